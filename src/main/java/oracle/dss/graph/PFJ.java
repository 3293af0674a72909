/*
 * Wraps the Perspective graph renderer as a view component and adds three features: a print or
 * preview mode that paints a cached offscreen copy of the graph, a message painted in place of the
 * graph while data is fetched lazily, and a riser width derived from a maximum bar width. paint
 * picks one of three paths from m_printOrPreviewMode and m_lazyDataFetchMessage.
 * setPrintOrPreviewMode(true) must render into the offscreen image before it sets the flag.
 * calcRiserWidth asks _getBarCountPerGroup for the number of bars per group; that method
 * dispatches on graph type to two counters, which scan the series range chosen by
 * _isEverySeriesShown.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.BeanInfo;

import oracle.dss.dataView.ViewComponent;
import oracle.dss.graph.pfj.JGraphType;
import oracle.dss.graph.pfj.Perspective;

/**
 * A PFJ is derived directly from Perspective.
 *
 */
public class PFJ extends Perspective implements ViewComponent
{

  // constructor

  public PFJ()
  {
    super(null, null, false);
  }


  //  Clean up this instance and the associated Perspective.

  protected void cleanUp()
  {
    askForRelease();
  }

  // ViewComponent implementation

  /**
   * Gets THE ID of this class.
   * @return the component ID
   */
  public int getID()
  {
    return 9;
  }

  /**
   * Gets the name of this class.
   * @return name of the component
   */
  public String getComponentName()
  {
    return "Graph";
  }

  public BeanInfo getBeanInfo()
  {
    return null;
  }

  // end of ViewComponent implementation

  /**
   * PFJ extended to handle when we are in preview mode
   * i.e. we are previewing or printing.  If we are, we should just display the
   * graphic.  Otherwise we should let PFJ handle it.
   * @param g Graphics instance
   */
  public void paint(Graphics g)
  {
    // Outside print or preview mode, a pending lazy-fetch message takes priority over drawing the
    // graph. In that mode with no cached image, nothing is drawn at all.
    if (!m_printOrPreviewMode)
    {
      if (m_lazyDataFetchMessage != null)
      {
        paintLazyDataFetchMessage(g);
      }
      else
      {
        super.paint(g);
      }
    }
    else if (m_offscreenImage != null)
    {
      g.drawImage(m_offscreenImage, 0, 0, null);
    }
  }

  /**
   * Sets the print or preview mode.

   * @param flag
   */
  protected void setPrintOrPreviewMode(boolean flag)
  {
    Graphics g = null;
    if (flag)
    {
      Dimension dimension = getSize();
      // The image is created once per preview session and reused by later calls until preview is
      // turned off. createImage can return null when the component is not displayable, which the
      // next check handles.
      if (m_offscreenImage == null)
      {
        //first time in here for preview/print. Lets get our stuff set up.
        m_offscreenImage = createImage(dimension.width, dimension.height);
      }
      if (m_offscreenImage != null)
      {
        g = m_offscreenImage.getGraphics();
        g.setClip(0, 0, dimension.width, dimension.height);
        // The flag is still false here, so paint takes the normal path and captures the live
        // graph, or the fetch message, into the image. Setting the flag first would make paint try
        // to blit the image into itself.
        paint(g);
      }
      // Once the flag is set, later paint calls only copy the cached image, so the printed or
      // previewed picture stays fixed.
      m_printOrPreviewMode = flag;
    }
    else
    {
      m_printOrPreviewMode = flag;
      if (g != null)
      {
        g.dispose();
      }
      // Dropping the image makes the next preview create a fresh one at the component's size at
      // that time.
      m_offscreenImage = null;
    }

  }

  /**
   * Paints the Lazy data fetch message on the component.
   *
   * @param g Graphics to paint to
   */
  protected void paintLazyDataFetchMessage(Graphics g)
  {
    Dimension dim = getSize();
    g.clearRect(0, 0, dim.width, dim.height);
    Color old = g.getColor();
    Font font = g.getFont();
    Font nFont = null;
    if (font != null)
    {
      nFont=new Font(font.getName(), font.getStyle(), 10);
    }
    else
    {
      nFont=new Font("Dialog", Font.PLAIN, 10);
    }
    g.setColor(Color.black);
    g.setFont(nFont);
    FontMetrics fm = g.getFontMetrics(nFont);

    int textWidth = 0;
    int textHeight = fm.getHeight();
    int textX = 0;
    int textY = 0;

    textWidth = fm.stringWidth(m_lazyDataFetchMessage);
    // Centers the text horizontally. For example, a width of 400 and a text width of 100 give x =
    // 150. Text wider than the component would give a negative x, so x is clamped to one max
    // advance from the left edge.
    textX = (dim.width/2) - (textWidth/2);
    if (textX < fm.getMaxAdvance())
    {
      textX = fm.getMaxAdvance();
    }

    // Centers a box one line high and then moves down by ascent plus leading to reach the
    // baseline. For example, height 300, line height 13, ascent 10 and leading 0 give 150 - 6 + 10
    // = 154. The clamp keeps the top of the text inside the component.
    textY = (dim.height/2) - (textHeight/2) + fm.getAscent() + fm.getLeading();
    if (textY < fm.getAscent() + fm.getLeading())
    {
      textY = fm.getAscent() + fm.getLeading();
    }
    g.drawString(m_lazyDataFetchMessage, textX, textY);

    // Restores the caller's font and color so painting that follows is not affected.
    g.setFont(font);
    g.setColor(old);
  }

  protected void setLazyDataFetchMessage(String message)
  {
    m_lazyDataFetchMessage = message;
  }

  /**
   *
   * PFJ extended to handle maxBarWidth
   *
   */
  protected void setMaxBarWidth(int maxBarWidth)
  {
    m_maxBarWidth = maxBarWidth;
  }

/**
   * calculate riser width
   */
  protected int calcRiserWidth()
  {
    // Returns the riser width as a percentage of each bar's slot, between 1 and 100. The default
    // of 75 is returned when the maximum bar width is -1, there are no groups or no bars, or a
    // slot is narrower than one pixel.
    int retVal = 75;  // default value

    if (m_maxBarWidth == -1)
      return retVal;

    int numGroups = getNumGroups();
    if (numGroups < 1)
      return retVal;

    int barsPerGroup = _getBarCountPerGroup();

    if (barsPerGroup < 1)
      return retVal;

    int div = getRect(getFrame()).width / numGroups;
    div = div/barsPerGroup;
    if (div < 1)
      return retVal;

    // For example, a frame 600 wide with 3 groups and 2 bars per group gives a slot of 100. A
    // maximum bar width of 40 gives floor(40.0) = 40, which is below 75 and is returned. A maximum
    // of 90 gives 90, which is not below 75, so 75 is kept. The maximum can only narrow bars.
    double val = (double)m_maxBarWidth /(double) div;
    int newRiser = (int)Math.floor(100.0 * val);
    if (newRiser > 100)
    {
      newRiser = 100;
    }
    else if (newRiser < 1)
    {
      newRiser = 1;
    }
    if (newRiser < retVal)
    {
      retVal = newRiser;
    }
    return retVal;
  }

  protected boolean isCalculated()
  {
    // The chart counts as calculated once its chart state is above zero.
    return (getChartState() > 0);
  }


   // method that will count the number of bars per group
    private int _getBarCountPerGroup()
    {
        int nCount = 0;

        // Graph types not listed here, along with the 3D bar and pie-bar types, give 0, so
        // calcRiserWidth falls back to its default. Every listed stock type gives one bar per
        // group.
        switch( getGraphType() )
        {
        case JGraphType.THREED_BAR:
        case JGraphType.THREED_PYRAMID:
        case JGraphType.THREED_OCTAGON:
        case JGraphType.THREED_CUBE:
        case JGraphType.THREED_DIAMOND:
          nCount = 0;
          break;
        case JGraphType.BARVERT_SIDESIDE:
        case JGraphType.BARVERT_SIDEDUAL:
        case JGraphType.BARVERT_SIDEBIPOLAR:
        case JGraphType.BARHORIZ_SIDESIDE:
        case JGraphType.BARHORIZ_SIDEDUAL:
        case JGraphType.BARHORIZ_SIDEBIPOLAR:
          nCount = _getClusteredBarCountPerGroup( true );
          break;
        case JGraphType.BARVERT_STACKED:
        case JGraphType.BARVERT_PERCENT:
        case JGraphType.BARHORIZ_STACKED:
        case JGraphType.BARHORIZ_PERCENT:
          nCount = _getStackedBarCountPerGroup( true, false, false );
          break;
        case JGraphType.BARVERT_STACKEDDUAL:
        case JGraphType.BARHORIZ_STACKEDDUAL:
          nCount = _getStackedBarCountPerGroup( true, true, false );
          break;
        case JGraphType.BARVERT_STACKEDBIPOLAR:
        case JGraphType.BARHORIZ_STACKEDBIPOLAR:
          nCount = _getStackedBarCountPerGroup( true, true, true );
          break;
        case JGraphType.AREAVERT_ABS:
        case JGraphType.AREAVERT_ABSBIPOLAR:
        case JGraphType.AREAHORIZ_ABS:
        case JGraphType.AREAHORIZ_ABSBIPOLAR:
        case JGraphType.LINEVERT_ABS:
        case JGraphType.LINEVERT_ABSDUAL:
        case JGraphType.LINEVERT_ABSBIPOLAR:
        case JGraphType.LINEHORIZ_ABS:
        case JGraphType.LINEHORIZ_ABSDUAL:
        case JGraphType.LINEHORIZ_ABSBIPOLAR:
          nCount = _getClusteredBarCountPerGroup( false );
          break;
        case JGraphType.AREAVERT_STACKED:
        case JGraphType.AREAVERT_PERCENT:
        case JGraphType.AREAHORIZ_STACKED:
        case JGraphType.AREAHORIZ_PERCENT:
        case JGraphType.LINEVERT_STACKED:
        case JGraphType.LINEVERT_PERCENT:
        case JGraphType.LINEHORIZ_STACKED:
        case JGraphType.LINEHORIZ_PERCENT:
          nCount = _getStackedBarCountPerGroup( false, false, false );
          break;
        case JGraphType.AREAVERT_STACKEDBIPOLAR:
        case JGraphType.AREAHORIZ_STACKEDBIPOLAR:
        case JGraphType.LINEVERT_STACKEDBIPOLAR:
        case JGraphType.LINEHORIZ_STACKEDBIPOLAR:
          nCount = _getStackedBarCountPerGroup( false, true, true );
          break;
        case JGraphType.LINEVERT_STACKEDDUAL:
        case JGraphType.LINEHORIZ_STACKEDDUAL:
          nCount = _getStackedBarCountPerGroup( false, true, false );
          break;
        case JGraphType.STOCKHILO_CANDLE:
        case JGraphType.STOCKHILO_CANDLE_VOLUME:
        case JGraphType.STOCK_CANDLE:
        case JGraphType.STOCKHILO:
        case JGraphType.STOCKHILO_CLOSE:
        case JGraphType.STOCKHILO_OPENCLOSE:
        case JGraphType.STOCKHILO_VOLUME:
        case JGraphType.STOCKHILO_OPENCLOSE_VOLUME:
        case JGraphType.STOCK_CANDLE_VOLUME:
        case JGraphType.STOCKHILO_CLOSE_VOLUME:
          nCount = 1;
          break;
        case JGraphType.STOCKHILO_DUAL:
        case JGraphType.STOCKHILO_CLOSEDUAL:
        case JGraphType.STOCKHILO_OPENCLOSEDUAL:
          nCount = 1;
          break;
        case JGraphType.STOCKHILO_BIPOLAR:
        case JGraphType.STOCKHILO_CLOSEBIPOLAR:
        case JGraphType.STOCKHILO_OPENCLOSEBIPOLAR:
          nCount = 1;
          break;
        case JGraphType.PIE_BAR:
        case JGraphType.PIE_BAR_RING:
          nCount = 0;
          break;
        }
        return nCount;
    }

    /**
     * Counts the series in range whose type is 1, and also those of type 0 when bAll is set. Bar
     * types pass true, while area and line types pass false.
     */
    private int _getClusteredBarCountPerGroup( boolean bAll )
    {
        int nCount = 0;
        int nBegin = 0;
        int nEnd = 0;

        if( _isEverySeriesShown() )
        {
            nBegin = 0;
            nEnd = getNumSeries() - 1;
        }
        else
        {
            // When only part of the series is viewable, the scan starts at the scroll offset and
            // covers getNumSeries entries from there.
            nBegin = getScrollOffsetSeries();
            nEnd = nBegin + getNumSeries() - 1;
        }

        for( int n = nBegin; n <= nEnd; n++ )
        {
            int nType = getSeriesType( n );
            if( ( bAll && nType == 0 ) ||
                nType == 1 )
            {
                nCount++;
            }
        }
        return nCount;
    }

    private int _getStackedBarCountPerGroup( boolean bAll, boolean bPerAxis, boolean bStacked2 )
    {
        int nBegin = 0;
        int nEnd = 0;

        if( _isEverySeriesShown() )
        {
            nBegin = 0;
            nEnd = getNumSeries() - 1;
        }
        else
        {
            nBegin = getScrollOffsetSeries();
            nEnd = nBegin + getNumSeries() - 1;
        }

        // Without per-axis stacking, or when bStacked2 is set, all qualifying series form one
        // stack. The result is then 1 if any series qualifies and 0 otherwise.
        if( !bPerAxis || bStacked2 )
        {
            for( int n = nBegin; n <= nEnd; n++ )
            {
                int nType = getSeriesType( n );
                if( ( bAll && nType == 0 ) ||
                    nType == 1 )
                {
                    return 1;
                }
            }
            return 0;
        }

        boolean bLeft = false, bRight = false;

        for( int n = nBegin; n <= nEnd; n++ )
        {
            int nType = getSeriesType( n );
            if( ( bAll && nType == 0 ) ||
                nType == 1 )
            {
                // Per-axis stacking keeps one stack for series assigned to axis 1 and one for all
                // others, so the result is 2 when both sides have a qualifying series.
                if( getAxisAssignment( n ) == 1 )
                    bRight = true;
                else
                    bLeft = true;
            }
        }

        if( bLeft && bRight )
            return 2;
        else if( !bLeft && !bRight )
            return 0;
        return 1;
    }

   private boolean _isEverySeriesShown()
  {
     // A viewable count of 0, or one at least as large as the total, is treated as showing every
     // series, so the scan starts at series 0.
     if( getViewableSeries() == 0 ||
         getViewableSeries() >= getNumTotalSeries() )
         return true;

     return false;
  }

  // variables
  // offscreen copy of the graph used while printing or previewing
  protected Image m_offscreenImage = null;
  /**
   * Whether or not we are in print or preview mode
   */
  protected boolean m_printOrPreviewMode = false;
  /**
   * Null lets paint draw the graph. Any other value is painted in its place until it is cleared.
   */
  protected String m_lazyDataFetchMessage = null;

  /**
   * A value of -1 turns off the maximum-width adjustment in calcRiserWidth.
   */
  protected int m_maxBarWidth = GraphDefaultValues.getMaxBarWidth();

}
