/*
 * Scrolls the legend items. Dragging the legend's scroller thumb draws an XOR outline, and on
 * release that outline sets the index of the first legend item shown. Arrow keys step that index
 * by one. mousePressedScroll, mouseDraggedScroll and mouseReleasedScroll must run in that order,
 * sharing the press point and the last outline. Every start index this class writes is 0 or above.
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
 *  ScrollLegend implements the scrolling of the legend items.
 *  ScrollLegend handle mouse and key events that occur.
 *
 **/

public class ScrollLegend implements Serializable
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
	public ScrollLegend(Perspective perspective)
	{
		m_Perspective = perspective;
	}

	/**
	 * Records the press point that drag distances are measured from and clears any outline.
	 */
	public void mousePressedScroll (Point ptStart)
	{
		m_ptScrollRect = ptStart;
		m_rOldScroll = null;
	}

	/**
	 * Drawing the last outline again in XOR mode erases it.
	 */
	public void drawScroller (Graphics g)
	{
		g.setXORMode (Color.yellow);

		if (m_rOldScroll != null)
			g.drawRect (m_rOldScroll.x, m_rOldScroll.y, m_rOldScroll.width, m_rOldScroll.height);


		g.setPaintMode();
	}

	/**
	 * Only ID 66 is handled. Example: a bar at x=0 with width 120, and a thumb of width 20
	 * released at x=50, gives 50/100=0.5. With 12 legend items and 4 shown, 0.5*8=4 becomes the
	 * start.
	 */
	public void mouseReleasedScroll( MouseEvent eventMouse, int objectID, Graphics g  )
	{

		switch (objectID)
		{
			case 66: // legend scroller

				Rectangle  rScrollBar  = null;

				rScrollBar = m_Perspective.m_VC.virtToDest (m_Perspective.getRect( m_Perspective.getLegendScroller() ) );


				// Erases the outline before its bounds are used and then cleared.
				drawScroller (g);

				if (m_rOldScroll != null)
				{
					// adjust scroll offset

						boolean horz = m_Perspective.m_chart.m_Legend.isHorz();

					double fraction ;
					if (horz)
						fraction = (double)(m_rOldScroll.y - rScrollBar.y) / (double)(rScrollBar.height - m_rOldScroll.height);
					else
						fraction = (double)(m_rOldScroll.x - rScrollBar.x) / (double)(rScrollBar.width - m_rOldScroll.width);

					double db = 0;

					db = fraction * ( m_Perspective.m_chart.m_Legend.getNumItemsInLegend()  - m_Perspective.getLegendSeriesCount() );

					int nOffset = (int) Math.round(db);

					// Negative results are raised to 0.
					if ( nOffset < 0)
						nOffset = 0;

						m_Perspective.setLegendSeriesStart ( nOffset );
				}

				m_rOldScroll = null;
				break;
		}


	}

	/**
	 * Needs mousePressedScroll first. The selected object's bounds are shifted by the full
	 * distance from the press point and clamped inside the legend bar.
	 */
	public void mouseDraggedScroll( MouseEvent eventMouse, IdentObj identObj, Graphics g )
	{
        int objectID = identObj == null? -3 : identObj.getObjectID();


		if (identObj != null && identObj.isLegendScrollerThumb())
		{
				Rectangle  rNewScrollRect = null;
				Rectangle  rScrollBar  = null;

            DetObj selDetObj   = m_Perspective.m_selList. firstDetObjElement  ();
            PfjAssert.pfjAssert(selDetObj);

         	rNewScrollRect = m_Perspective.m_VC.virtToDest ( selDetObj.getBounds() );
			rScrollBar = m_Perspective.m_VC.virtToDest (m_Perspective.getRect( m_Perspective.getLegendScroller() ) );

			Point pPointClick = new Point (eventMouse.getX(), eventMouse.getY() );


			boolean horz;

				horz = m_Perspective.m_chart.m_Legend.isHorz();


			// A horizontal legend gets a vertical scroller.
			if (horz)
			{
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


			// Erases the old outline and draws the new one in XOR mode, then remembers the new one
			// for the next call.
			g.setXORMode (Color.yellow);

			if (m_rOldScroll != null)
				g.drawRect (m_rOldScroll.x, m_rOldScroll.y, m_rOldScroll.width, m_rOldScroll.height);

			g.drawRect (rNewScrollRect.x, rNewScrollRect.y, rNewScrollRect.width, rNewScrollRect.height);

			g.setPaintMode();

			m_rOldScroll = rNewScrollRect;
		}

	}


   /**
     *  keyEditOfVDR: Scroll the legend items using keyboard.
     *
     *  @return true if the key was an arrow key.
     */
	public boolean keyEditOfVDR (int nKeyASCII) {
        boolean fResult = false;



		// Right and down advance, and left and up go back, whatever the legend's orientation.
		switch (nKeyASCII)
		{
			case KeyEvent.VK_RIGHT:
			case KeyEvent.VK_DOWN:

        		incrementScrollOffset ();
                fResult = true;
				break;
 			case KeyEvent.VK_LEFT:
			case KeyEvent.VK_UP:
        		decrementScrollOffset ();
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
     */
    private void decrementScrollOffset ()
    {
        int nOffsetOfDiminator;

            // Only steps back from a positive start, so the start stays at 0 or above.
            if ( m_Perspective.getLegendSeriesStart () > 0) {
                nOffsetOfDiminator = m_Perspective.getLegendSeriesStart ();
                nOffsetOfDiminator--;
				if (nOffsetOfDiminator < 0)
					nOffsetOfDiminator = 0;
                m_Perspective.setLegendSeriesStart (nOffsetOfDiminator);
            }

    }

    /**
     *  incrementScrollOffset: Increment scroll offset.  (used by keyboard handlers.)
     *
     */
    private void incrementScrollOffset ()
    {
        int nOffsetOfDiminator;

        int nOldOffsetSeries = m_Perspective.getLegendSeriesStart ();
        int nViewableSeries = m_Perspective.getLegendSeriesCount ();


        // Advances only while the shown window ends before the last legend item. Example: with 12
        // items and 4 shown from 8, 8+4 is not below 12, so nothing changes.
        if ( (nOldOffsetSeries + nViewableSeries) < m_Perspective.m_chart.m_Legend.getNumItemsInLegend() )
        {
                nOffsetOfDiminator = m_Perspective.getLegendSeriesStart ();
                nOffsetOfDiminator++;
				if (nOffsetOfDiminator < 0)
					nOffsetOfDiminator = 0;
                m_Perspective.setLegendSeriesStart (nOffsetOfDiminator);
        }

    }


	/**
	 * Drops the Perspective, so no other method may be called afterwards.
	 */
	public void  releaseReferences( )
	{
		m_Perspective = null;
	}

}
