package oracle.dss.graph.pfj;

import java.awt.Rectangle;
import java.io.Serializable;

import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;

/** A scroller for the legend that uses the legend's settings for
  * starting location and number of items it can show.
  */
public class LegendScroller implements Serializable
{
    /*---------------------------------------------------------------------*
                      NESTED CLASSES AND INTERFACES
     *---------------------------------------------------------------------*/
     // none

     /*---------------------------------------------------------------------*
                         STATIC VARIABLES
     *---------------------------------------------------------------------*/
     public final static int PRESENCE_NEVER = 0;       // modes for when presence occurs
     /**
      * NEVER, SOMETIMES and ALWAYS are compared against the perspective's legend scroll setting in
      * LegendObj.canScrollLegend().
      */
     public final static int PRESENCE_SOMETIMES = 1;
     public final static int PRESENCE_ALWAYS = 2;

     /*---------------------------------------------------------------------*
        INSTANCE VARIABLES - "CONSTANTS"
     *---------------------------------------------------------------------*/
     protected int m_nScrollerThicknessHorz = 12;
     protected int m_nScrollerThicknessVert = 8;

     /*---------------------------------------------------------------------*
                  INSTANCE VARIABLES - GENERAL FIELDS
     *---------------------------------------------------------------------*/
     protected Perspective m_Perspective;
     protected LegendObj m_Legend;

     protected Rectangle m_rFrame;                     // legend frame rectangle
     protected Rectangle m_rScroller;                  // a rectangle that is essentially one of the scrollers

     protected boolean m_bVert;                        // true if in this direction

     protected int m_nTotal;                        // total number of items in the legend
     protected int m_nCount;                        // number displayed
     protected int m_nStart;                           // series starts

     /*---------------------------------------------------------------------*
                      INSTANCE VARIABLES - TEMPORARY PER CALCULATION*
     *---------------------------------------------------------------------*/
     // none

     /*---------------------------------------------------------------------*
                           USER API METHODS
     *---------------------------------------------------------------------*/
     // none

     /*---------------------------------------------------------------------*
            PRIVATE methods
     *---------------------------------------------------------------------*/
     // none

     /*---------------------------------------------------------------------*
              FRIENDLY Methods
     *---------------------------------------------------------------------*/
     /** Construct a scroller.
       */
     public LegendScroller(Perspective Perspective, LegendObj Legend, Rectangle Frame, boolean bVert)
     {
        // note that the frame is in virtual(not dest) coordinates
        m_Perspective = Perspective;
        m_Legend = Legend;
        m_rFrame = Frame;
        m_bVert = bVert;

        // These are snapshots. LegendObj builds a new scroller on every init, so they stay current
        // per calc.
        m_nTotal = m_Legend.getNumItemsInLegend();
        m_nCount = m_Legend.getSeriesCount();
        m_nStart = m_Legend.getSeriesStart();
     }

     /** Perform calculations.
       */
     public void calc()
     {
        // With no frame, nothing is registered.
        if(m_rFrame == null)
            return;

        // set the size of the scrollers
        adjustScrollerThickness();

        // construct the rectangles
        IdentObj idFrame = m_Perspective.getLegendScroller();
        IdentObj idThumb = m_Perspective.getLegendScrollerThumb();
        BlackBoxObj boxFrame = new BlackBoxObj(m_Perspective, idFrame);
        BlackBoxObj boxThumb = new BlackBoxObj(m_Perspective, idThumb);
        int nEnd = m_nTotal - (m_nStart + m_nCount);    // remainder beyond the count

        Rectangle rScrollFrame;
        Rectangle rThumb;
        int nWidth;
        int nLength;

        // Vertical runs the full frame height at the frame's x, y corner. Horizontal runs the full
        // frame width.
        if(m_bVert)
        {
            // vertical
            nLength = m_rFrame.height;
            nWidth = m_Perspective.m_VC.destToVirtWidth(m_nScrollerThicknessHorz);
            rScrollFrame =
          new Rectangle(m_rFrame.x, m_rFrame.y, nWidth, nLength);
        }
        else
        {
            // horizontal
            nLength = m_Perspective.m_VC.destToVirtHeight(m_nScrollerThicknessVert);
            nWidth = m_rFrame.width;
            rScrollFrame =
          new Rectangle(m_rFrame.x, m_rFrame.y, nWidth, nLength);
        }

		  // entire scroller frame
        DetRect oFrame = new DetRect(m_Perspective.m_Detectiv, idFrame, rScrollFrame,
                boxFrame, null);

        // update perspective
        m_Perspective.setRect(m_Perspective.getLegendScroller(), rScrollFrame);

        // now for the thumb
        int nRemaining = m_nTotal - m_nCount;
        if(m_bVert)
        {
            // Multiplying before dividing keeps precision. Example: a height of 1200, a count of 3
            // and a total of 12 give 300. A total of 0 throws.
            int nHeight = rScrollFrame.height * m_nCount / m_nTotal;    // percentage
            int nMinSize = m_Perspective.m_VC.destToVirtHeight(m_nScrollerThicknessHorz);

            if(nHeight < nMinSize)
                nHeight = nMinSize;

            int nY;
            if(nRemaining == 0)
                nY = rScrollFrame.y + rScrollFrame.height - nHeight / 2;    // just center it
            else
            {
                // This is the thumb centre. Start 0 puts the thumb at the y + height end, and
                // start == nRemaining puts it at frame.y. Example: height 1200, thumb 300,
                // remaining 9, start 3 gives 750, so the top is at 600.
                nY = rScrollFrame.y + rScrollFrame.height - nHeight / 2 -
                    m_nStart * (rScrollFrame.height - nHeight) / nRemaining;  // follow the series start
            }
            int nX = rScrollFrame.x;
            rThumb = new Rectangle(nX, nY - nHeight / 2, nWidth, nHeight);
        }
        else
        {
            // Example: a width of 1200, a count of 3 and a total of 12 give 300. A total of 0 throws.
            int nWidthThumb = rScrollFrame.width * m_nCount / m_nTotal;    // percentage
            int nMinSize = m_Perspective.m_VC.destToVirtWidth(m_nScrollerThicknessVert);

            if(nWidthThumb < nMinSize)
                nWidthThumb = nMinSize;

            int nX;
            if(nRemaining == 0)
                nX = rScrollFrame.x + nWidthThumb / 2;    // just center it
            else
                nX = rScrollFrame.x + nWidthThumb / 2 + m_nStart * (rScrollFrame.width - nWidthThumb) / nRemaining;

            int nY = rScrollFrame.y;
            rThumb = new Rectangle(nX - nWidthThumb / 2, nY, nWidthThumb, nLength);
        }

        // thumb
        DetRect oThumb = new DetRect(m_Perspective.m_Detectiv, idThumb, rThumb,
                boxThumb, rScrollFrame);
    }

     // HELPER METHODS ----------------------------------------------------------------
     /** Adjust the scroller thickness.
       */
     protected void adjustScrollerThickness()
     {
        // the scroller thickness depends on the size of the legend rectangle
        Rectangle rOriginalLegend = m_Perspective.getLegendRect();

        // check if we need to resize the vertical thickness
        if(rOriginalLegend.height > 3250)
            m_nScrollerThicknessVert = 10;

        // check if we need to resize the horizontal thickness
        if(rOriginalLegend.width < 3250)
            m_nScrollerThicknessHorz = 10;

        // for narrow legends, reduce the size again
        if(rOriginalLegend.width < 2000)
            m_nScrollerThicknessHorz = 8;
     }


    /** return the scroller thickness in virtual coord.
     */
    public int getScrollerHeightVC()
    {
		// return the height of this particular scroller
      return m_Perspective.m_VC.destToVirtHeight(m_nScrollerThicknessVert);
    }

    /** return the scroller width in virtual coord.
     */
    public int getScrollerWidthVC()
    {
		// return the width of this particular scroller
      return m_Perspective.m_VC.destToVirtWidth(m_nScrollerThicknessHorz);
    }


    public void releaseReferences()
    {
        // The legend reference is kept.
        m_Perspective = null;
    }

}
