/*
 * Tracks dragging of the group and series scroll thumbs, and turns arrow keys into changes of the
 * scroll offsets and viewable counts held by the parent Perspective. A drag runs
 * mousePressedScroll, then mouseDraggedScroll for each move, then mouseReleasedScroll. The press
 * point and the last drawn outline are the state shared between those calls. While dragging, only
 * an XOR outline is drawn, and the offset is set once on release from where the outline ended. The
 * keyboard methods read and write the Perspective's offsets directly, stopping at 0 at the low end
 * and where the shown window reaches the total at the high end.
 */
package oracle.dss.graph.pfj;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.Serializable;

import oracle.dss.graph.pfj.draw.DetObj;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 *  ScrollData implements the scrolling of the group and series labels, and
 *  the VDR.  ScrollData handle mouse and key events that occur.
 *
 **/

public class ScrollData implements Serializable
{
	/**
	 *  Parent Perspective.
	 */
	protected Perspective m_Perspective;

	/** starting point of the scrollbar */
	protected Point m_ptScrollRect = null;

	/** bounds of the old scrollbar dragging */
	   public Rectangle m_rOldScroll = null;

	/**
	 *  Constructor.
	 */
	public ScrollData(Perspective perspective)
	{
		// All handlers read and write scroll state through this Perspective.
		m_Perspective = perspective;
	}

	/**
	 * Starts a drag by recording the press point that later drag distances are measured from. It
	 * also clears the outline, so the first drag event has nothing to erase.
	 */
	public void mousePressedScroll (Point ptStart)
	{
		m_ptScrollRect = ptStart;
		m_rOldScroll = null;
	}

	/**
	 * Erases the last drag outline, because drawing the same rectangle again in XOR mode restores
	 * the pixels under it. Nothing visible happens when no outline is recorded.
	 */
	public void drawScroller (Graphics g)
	{
		g.setXORMode (Color.yellow);

		if (m_rOldScroll != null)
			g.drawRect (m_rOldScroll.x, m_rOldScroll.y, m_rOldScroll.width, m_rOldScroll.height);


		// Restores normal painting so later drawing on g is not XORed.
		g.setPaintMode();
	}

	/**
	 * Ends a drag of the group (20) or series (26) thumb, and any other object ID does nothing.
	 * The outline's position along the bar becomes a fraction of the thumb's free travel. That
	 * fraction scales the number of hidden groups or series into the new offset.
	 */
	public void mouseReleasedScroll( MouseEvent eventMouse, int objectID, Graphics g  )
	{

		switch (objectID)
		{
			case 20: // group scroller
			case 26: // series scroller
				boolean horz;
				JGraphType jGType   = null;
				Rectangle  rScrollBar  = null;

				jGType = m_Perspective.getJGraphType();

				if (objectID == 20)
				{
					// If horz, rScrollBar is actually vertical.
					rScrollBar = m_Perspective.m_VC.virtToDest (m_Perspective.getRect( m_Perspective.getGroupScroller() ) );
				}
				else
				{
					rScrollBar = m_Perspective.m_VC.virtToDest (m_Perspective.getRect( m_Perspective.getSeriesScroller() ) );
				}


				// Erases the outline before m_rOldScroll is read and then cleared. Without this
				// step, the last outline would stay on screen.
				drawScroller (g);

				// No outline means the thumb never moved, so the offset is left as it is.
				if (m_rOldScroll != null)
				{
					// adjust scroll offset
					if (objectID == 20)
						horz = jGType.isOrientHorz();
					else
						horz = m_Perspective.m_chart.m_Legend.isHorz();

					double fraction ;
					// A horizontal layout has a vertical bar, so the y axis is measured.
					if (horz)
						fraction = (double)(m_rOldScroll.y - rScrollBar.y) / (double)(rScrollBar.height - m_rOldScroll.height);
					else
						fraction = (double)(m_rOldScroll.x - rScrollBar.x) / (double)(rScrollBar.width - m_rOldScroll.width);

					// Example: a bar at y=100 with height 200, and a thumb of height 50 released
					// at y=175, gives (175-100)/(200-50)=0.5. With 30 total groups and 10 shown,
					// 0.5*20=10 becomes the new group offset.
					double db = 0;
					if (objectID == 20)
						db = fraction * (m_Perspective.getNumTotalGroups() - m_Perspective.getNumGroups());
					else
						db = fraction * (m_Perspective.getNumTotalSeries() - m_Perspective.getNumSeries());

					int nOffset = (int) Math.round(db);

					if (objectID == 20)
						m_Perspective.setScrollOffsetGroup ( nOffset );
					else
						m_Perspective.setScrollOffsetSeries ( nOffset );
				}

				// Cleared on every handled release so the next drag starts without a stale
				// outline.
				m_rOldScroll = null;
				break;
		}


	}

	/**
	 * Moves the drag outline for a scroller thumb and does nothing unless identObj is a thumb. It
	 * needs mousePressedScroll first, since m_ptScrollRect is dereferenced. The selected object's
	 * bounds are shifted by the whole distance from the press point, then clamped inside the bar.
	 */
	public void mouseDraggedScroll( MouseEvent eventMouse, IdentObj identObj, Graphics g )
	{
		// With a null identObj the ID is -3, and the test below then skips the body.
		int objectID = identObj == null ? -3 : identObj.getObjectID();


		if (identObj != null && identObj.isScrollerThumb())
		{
			// Dragging the scroll bar thumb.

			JGraphType jGType   = m_Perspective.getJGraphType();
			DetObj selDetObj   = m_Perspective.m_selList. firstDetObjElement  ();
			// The thumb being dragged is taken to be the first selected object.
			PfjAssert.pfjAssert(selDetObj);


			Rectangle  rNewScrollRect = m_Perspective.m_VC.virtToDest ( selDetObj.getBounds() );
			Rectangle  rScrollBar  = null;
			// Any ID other than 20 uses the series bar.
			if (objectID == 20)
			{
				// If horz, rScrollBar is actually vertical.
				rScrollBar = m_Perspective.m_VC.virtToDest (m_Perspective.getRect( m_Perspective.getGroupScroller() ) );
			}
			else
			{
				rScrollBar = m_Perspective.m_VC.virtToDest (m_Perspective.getRect( m_Perspective.getSeriesScroller() ) );
			}
			Point pPointClick = new Point (eventMouse.getX(), eventMouse.getY() );


			boolean horz;


			if (objectID == 20)
				horz = jGType.isOrientHorz();
			else
				horz = m_Perspective.m_chart.m_Legend.isHorz();

			// We'll do the following only if "horz"oriented,
			// because the group labels are oriented horizontally,
			// and so we need to then draw the scroller vertically.
			if (horz)
			{
				// Example: a bar at y=0 with height 100, a thumb of height 20 at y=70, and the
				// pointer 20 below the press point give 70+20=90. Since 90+20>100, y becomes 80.
				int deltaY = pPointClick.y - m_ptScrollRect.y ;
				rNewScrollRect.y += deltaY;
				if (rNewScrollRect.y < rScrollBar.y)
					rNewScrollRect.y = rScrollBar.y;
				else if  (rNewScrollRect.y + rNewScrollRect.height > rScrollBar.y + rScrollBar.height)
					rNewScrollRect.y = rScrollBar.y + rScrollBar.height - rNewScrollRect.height;
			}
			else
			{
				int deltaX = pPointClick.x - m_ptScrollRect.x ;
				rNewScrollRect.x += deltaX;
				if (rNewScrollRect.x < rScrollBar.x)
					rNewScrollRect.x = rScrollBar.x;
				else if  (rNewScrollRect.x + rNewScrollRect.width > rScrollBar.x + rScrollBar.width)
					rNewScrollRect.x = rScrollBar.x + rScrollBar.width - rNewScrollRect.width;
			}


			// Erases the old outline and draws the new one, both in XOR mode.
			g.setXORMode (Color.yellow);

			if (m_rOldScroll != null)
				g.drawRect (m_rOldScroll.x, m_rOldScroll.y, m_rOldScroll.width, m_rOldScroll.height);

			g.drawRect (rNewScrollRect.x, rNewScrollRect.y, rNewScrollRect.width, rNewScrollRect.height);



			g.setPaintMode();


			// Remembered so the next drag can erase it and the release can compute the offset from
			// it.
			m_rOldScroll = rNewScrollRect;
		}

	}


    /** return true if keystroke is editing scroller, regardless of success of edit */
	public boolean keyEditOfScroller (int nKeyASCII, int ObjectID)
    {
        // The viewable counts are read once, before any change, so each case works from the values
        // at entry. Left and right arrows act only on IDs 22, 23, 24, 28, 29 and 30. Any other key
        // or ID returns false.
        boolean fResult = false;
        int nScrollOffset;
  		int nViewableGroups;
        int nViewableSeries;
        nViewableGroups = m_Perspective.getEffectiveViewableGroups();
        nViewableSeries = m_Perspective.getEffectiveViewableSeries();
		switch (nKeyASCII)
		{
			// On the right arrow, 22 and 28 step the group and series offsets forward, and 24 and
			// 30 step them back; the left arrow reverses each.
			case KeyEvent.VK_RIGHT:
				switch (ObjectID)
                {
					case 22:
                        incrementScrollOffset (false);
                        fResult = true;
						break;
					case 23:
                        // Grows the viewable group count by one, up to the total. If the window
                        // would then run past the end, the offset moves back one. Example: with 10
                        // groups and 5 shown from offset 5, the count becomes 6, and 5+6>10, so
                        // the offset becomes 4.
                        if ( nViewableGroups < m_Perspective.getNumTotalGroups())
                        {
                            nScrollOffset = nViewableGroups + 1;
                            m_Perspective.setViewableGroups (nScrollOffset);

                            if ( (m_Perspective.getEffectiveGroupOffset() + nScrollOffset) > m_Perspective.getNumTotalGroups())
                                m_Perspective.setScrollOffsetGroup ( m_Perspective.getEffectiveGroupOffset() - 1 );
                        }
                        fResult = true;
						break;
					case 24:
                        decrementScrollOffset (false);
                        fResult = true;
						break;
					case 28:
                        incrementScrollOffset (true);
                        fResult = true;
						break;
					case 29:
                        // Same as the group case, applied to series.
                        if ( nViewableSeries < m_Perspective.getNumTotalSeries())
                        {
                            nScrollOffset = nViewableSeries + 1;
                            m_Perspective.setViewableSeries (nScrollOffset);

                            if ( (m_Perspective.getEffectiveSeriesOffset() + nScrollOffset) > m_Perspective.getNumTotalSeries())
                                m_Perspective.setScrollOffsetSeries ( m_Perspective.getEffectiveSeriesOffset() - 1 );
                        }
                        fResult = true;
						break;
					case 30:
                        decrementScrollOffset (true);
                        fResult = true;
						break;
					default:
						break;
				}
				break;
			case KeyEvent.VK_LEFT:
				switch(ObjectID)
                {
					case 22:
                        decrementScrollOffset (false);
                        fResult = true;
						break;
					case 23:
                        // Shrinks the count by one but never below 1.
                        if ( nViewableGroups > 1)
                        {
                            nScrollOffset = nViewableGroups - 1;
                            m_Perspective.setViewableGroups (nScrollOffset);
                        }
                        fResult = true;
						break;
					case 24:
                        incrementScrollOffset (false);
                        fResult = true;
						break;
					case 28:
                        decrementScrollOffset (true);
                        fResult = true;
						break;
					case 29:
                        if ( nViewableSeries > 1)
                        {
                            nScrollOffset = nViewableSeries - 1;
                            m_Perspective.setViewableSeries (nScrollOffset);
                        }
                        fResult = true;
						break;
					case 30:
                        incrementScrollOffset (true);
                        fResult = true;
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}


        return fResult;
    }

    /**
     *  keyEditOfVDR: Alter VDR diminator using keyboard.  VDR here means
     *  Viewable Data Range, the area (specifying both groups and series
     *  range) that will be shown in the graph.
     *
     *  @return true if the key was an arrow key.
     */
	public boolean keyEditOfVDR (int nKeyASCII) {
        boolean fResult = false;

        // With seriesAreRows true, left and right move the group offset and up and down move the
        // series offset. When it is false, the pairs swap.
        boolean seriesAreRows = m_Perspective.getSeriesAreRows();

		switch (nKeyASCII)
		{
			case KeyEvent.VK_RIGHT:
        		incrementScrollOffset (!seriesAreRows);
                fResult = true;
				break;
 			case KeyEvent.VK_LEFT:
        		decrementScrollOffset (!seriesAreRows);
                fResult = true;
				break;
 			case KeyEvent.VK_DOWN:
        		incrementScrollOffset (seriesAreRows);
                fResult = true;
				break;
 			case KeyEvent.VK_UP:
        		decrementScrollOffset (seriesAreRows);
                fResult = true;
				break;
            default:  // ignore
				break;
		}

        return fResult;
    }

    /**
     *  decrementScrollOffset: Decrement scroll offset.  (used by keyboard handlers.)
     *
     *  @param fSeries: If true, manipulate series offset, otherwise
     *          manipulate group offset.
     *
     */
    private void decrementScrollOffset (boolean fSeries)
    {
        // Steps back only while the offset is above 0, so this path never makes it negative.
        int nOffsetOfDiminator;
        if (fSeries) {
            if ( (nOffsetOfDiminator = m_Perspective.getScrollOffsetSeries ()) > 0) {
                nOffsetOfDiminator--;
                m_Perspective.setScrollOffsetSeries (nOffsetOfDiminator);
            }
        }
        else {
            if ( (nOffsetOfDiminator = m_Perspective.getScrollOffsetGroup()) > 0) {
                nOffsetOfDiminator--;
                m_Perspective.setScrollOffsetGroup (nOffsetOfDiminator);
            }
        }
    }

    /**
     *  incrementScrollOffset: Increment scroll offset.  (used by keyboard handlers.)
     *
     *  @param fSeries: If true, manipulate series offset, otherwise
     *          manipulate group offset.
     *
     */
    private void incrementScrollOffset (boolean fSeries)
    {
        int nOffsetOfDiminator;

        // Advances only while the window end (offset plus viewable count) is short of the total,
        // so the last item stays at the end. Example: with 10 series and 4 shown from offset 6,
        // 6+4 is not below 10, so nothing changes.
        int nOldOffsetGroup = m_Perspective.getEffectiveGroupOffset ();
        int nOldOffsetSeries = m_Perspective.getEffectiveSeriesOffset ();
        int nViewableGroups = m_Perspective.getEffectiveViewableGroups ();
        int nViewableSeries = m_Perspective.getEffectiveViewableSeries ();

        if (fSeries) {
            if (nOldOffsetSeries + nViewableSeries < m_Perspective.getNumTotalSeries())
            {
                nOffsetOfDiminator = nOldOffsetSeries + 1;
                m_Perspective.setScrollOffsetSeries(nOffsetOfDiminator);
            }
        }
        else {
           if (nOldOffsetGroup + nViewableGroups < m_Perspective.getNumTotalGroups())
            {
                nOffsetOfDiminator = nOldOffsetGroup + 1;
                m_Perspective.setScrollOffsetGroup(nOffsetOfDiminator);
            }
        }
    }

	/**
	 * Drops the Perspective. Every other method dereferences it, so none may be called afterwards.
	 */
	public void  releaseReferences( )
	{
		m_Perspective = null;
	}

}
