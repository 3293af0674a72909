package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.Serializable;

import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.Detectiv;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * Lays out the legend. It picks an orientation and a column count, reserves room for a data
 * scroller or a legend scroller, and splits what is left of the virtual legend box into equal
 * cells. Cell queries need calc() to have run, because m_dimCell is only set by layoutCells().
 */
public class LegendObj implements Serializable
{
	/*---------------------------------------------------------------------*
					  NESTED CLASSES AND INTERFACES
	 *---------------------------------------------------------------------*/
	 // none

	 /*---------------------------------------------------------------------*
	 					     STATIC VARIABLES
	 *---------------------------------------------------------------------*/
	 // LAYOUT constants
	 public static final int LAYOUT_VERT = 0;
	 public static final int LAYOUT_HORZ = 1;
	 public static final int LAYOUT_AUTO = 2;

	 /*---------------------------------------------------------------------*
	 				   INSTANCE VARIABLES - "CONSTANTS"
	 *---------------------------------------------------------------------*/
	 public int BOX_MARGIN_HT;				// empty margin in virtual coords within the legend box
	 /**
	  * The DOUBLE_ values are computed once in the constructor. If a BOX_MARGIN_ value is changed
	  * later, its double must be updated as well.
	  */
	 public int DOUBLE_BOX_MARGIN_HT;	// box margin * 2
	 public int BOX_MARGIN_W;			// ditto for horizontal direction
	 public int DOUBLE_BOX_MARGIN_W;	// 2 * BOX_MARGIN_W

	 /*---------------------------------------------------------------------*
					INSTANCE VARIABLES - GENERAL FIELDS
	 *---------------------------------------------------------------------*/
	 protected Perspective m_Perspective;		// needed to get settings
	 protected Detectiv m_Detectiv;
	 protected IdentObj m_id;					   // for "black box" detectible rectangle
	 protected Access m_Access;
	 protected JChart_Base m_Chart;

	 // Text direction
	 protected boolean m_bLegendReverse;
	 protected boolean m_nBiDirectionalText;	// telling whether the text
	 													// goes RTL and vice versa

	 // Layout of the legend itself
	 protected Rectangle m_rVirtLegendBoxCell;	// the part of the legend allocated for the markers and labels,
	 									// in virtual coords; starts as a copy of the legend rect
	 										// and gets adjusted when a scroller is shown

	 protected Rectangle m_rLegendBox;		// the box containing the entire legend in its final form

	 protected Dimension m_dimCell;			// the size that each cell in the legend is given.

	 protected int m_nLayoutOrient;			// orientation of legend LAYOUTS defined above

	 protected boolean m_bAutomatic;			// true if we should figure out standard layout

	 protected DataScroller m_ScrollerSeries;

	 protected LegendScroller m_ScrollerLegend;
	 protected boolean m_bDataScrollerActive;	// true if the data scroller is to be displayed
	 protected boolean m_bLegendScrollerActive;


	 // Layout of the markers and labels within the legend
	 protected int m_nNumberCol;		// number of columns in the legend
	 protected int m_nNumberRow;		// number of rows in the legend

	 // Marker vectors and corresponding labels
	 protected LegendMarkersLabels m_MarkersLabels;

	 protected boolean m_bSpectralLegend;

	 /*---------------------------------------------------------------------*
			  INSTANCE VARIABLES - TEMPORARY PER CALCULATION(DYNAMIC)*
	*---------------------------------------------------------------------*/
		// none

	 /*---------------------------------------------------------------------*
										 FRIENDLY Methods
	 *---------------------------------------------------------------------*/
	/** Create the legend.
	  */
	public LegendObj(Perspective oPerspective, Access oAccess, JChart_Base oChart, boolean bSpectralLegend)
	{
		m_Perspective = oPerspective;
		m_id = new IdentObj(12);
		m_Access = oAccess;
		m_Chart = oChart;
		m_Detectiv = m_Perspective.getDetectiv();

		m_bSpectralLegend = bSpectralLegend;

		// distance from the box corners to the text and markers and middle between columns
		// we define these in virtual, so don't have to convert every time we need them,
		// although these values are different between the virtual coord system and the
		// destination coord system
		BOX_MARGIN_W = m_Perspective.getVC().destToVirtWidth(4);
		// The margins are fixed at construction, 4 destination units wide and 2 high, converted
		// once rather than on every use.
		DOUBLE_BOX_MARGIN_W = 2 * BOX_MARGIN_W;
		BOX_MARGIN_HT = m_Perspective.getVC().destToVirtHeight(2);
		DOUBLE_BOX_MARGIN_HT = 2 * BOX_MARGIN_HT;

		// create helper classes
		m_MarkersLabels = new LegendMarkersLabels(m_Perspective, m_Access, m_Chart, this);
	}

	/** Initialize the legend.
	  */
	public void init()
	{
		// The cell box below is a new Rectangle, so the scroller adjustments that move and shrink
		// it leave m_rLegendBox as the perspective returned it.
		m_rLegendBox = m_Perspective.getLegendRect();

		// create virt legend cell box
		m_rVirtLegendBoxCell =
			new Rectangle(m_rLegendBox.x, m_rLegendBox.y, m_rLegendBox.width, m_rLegendBox.height);

		m_nBiDirectionalText = m_Perspective.getBiDirectional();
		m_bAutomatic = m_Perspective.getLegendAutomatic();

		// set legend text order; these graph types always list the legend reversed
		m_bLegendReverse = m_Perspective.getLegendReverse();
		// These graph-type codes force reversed order whatever the perspective says. The
		// bidirectional flip below runs afterwards, so for these types a right-to-left horizontal
		// legend ends up not reversed.
		switch(m_Perspective.getGraphType())
		{
			case 18:
			case 20:
			case 22:
			case 23:
			case 32:
			case 34:
			case 35:
			case 42:
			case 44:
			case 46:
			case 47:
				m_bLegendReverse = true;
				break;
		}

		// set legend orientation
		m_nLayoutOrient = m_Perspective.getLegendOrient();

		// evaluate LAYOUT_AUTO to the correct value
		if(m_nLayoutOrient == LAYOUT_AUTO)
			m_nLayoutOrient = (m_rVirtLegendBoxCell.width > m_rVirtLegendBoxCell.height ?
																	LAYOUT_HORZ : LAYOUT_VERT);

		// adjust for bidirectional text
		if(m_nBiDirectionalText && (m_nLayoutOrient == LAYOUT_HORZ))
			m_bLegendReverse = !m_bLegendReverse;

		// init and load the markers and labels
		m_MarkersLabels.init();
		// Labels must be loaded before the column count is worked out, because getSeriesCount()
		// reads the label count.
		m_MarkersLabels.loadDrillMarker();
		if(m_bSpectralLegend)
		{
			m_MarkersLabels.loadSpectralVectors();
		}
		else
		{
			m_MarkersLabels.loadSeriesVectors();
		}

		// one legend label for each type of refline object
		m_MarkersLabels.loadReferenceLineVectors();

		// now we can determine the number of columns
		if(m_bAutomatic)
		{
			// determine number of rows and columns for a good layout
			double AspectRatio = (double)m_rVirtLegendBoxCell.height / (double)m_rVirtLegendBoxCell.width;

			m_nNumberCol = getNumColByNumSeriesAndAspectRatio(getSeriesCount(), AspectRatio);

		}
		else
			m_nNumberCol =  m_Perspective.getLegendMarkersPerRow();

		// fall back to a default column count
		if(m_nNumberCol <= 0)
		{
		switch(m_nLayoutOrient)
		{
			case LAYOUT_VERT:
				m_nNumberCol = 1;
				break;
			case LAYOUT_HORZ:
			default:
				m_nNumberCol = getSeriesCount();

		}
		}




		// instantiate scrollers
		m_ScrollerSeries = new DataScroller(m_Perspective, m_rLegendBox, (m_nLayoutOrient == LAYOUT_VERT), false);
		m_ScrollerLegend = new LegendScroller(m_Perspective, this, m_rLegendBox, (m_nLayoutOrient == LAYOUT_VERT));
	}

	/**
	 * Get the number of columns for the number of series and the aspect ratio of the legend.
	 */
	protected int getNumColByNumSeriesAndAspectRatio(int nNumSeries, double AspectRatio)
	{
		// A nice way to calculate the number of columns and rows for a pleasing
		// legend layout is to take the square root of the number of items in the legend
		// and use that as a base value. It doesn't matter if the calculation yields a
		// number of columns or rows; by adjusting the base value in the other
		// direction, the resulting grid will come out very nice.
		//
		// This base value is then adjusted up or down depending upon the shape of the
		// legend box, with AspectRatio = height / width. If our legend box is tall and
		// skinny, we need fewer columns, so we subtract (AspectRatio - 1) * base value.
		// If on the other hand our legend box is short and wide, we need more columns,
		// so we add (1 - AspectRatio) * base value. This formula yields
		// values for columns and rows that have a nice, even, balance, creating a grid
		// that is not unseemly narrow and tall, or short and wide.

		double dBaseValue = Math.sqrt(nNumSeries);
		// Example: 9 series give a base of 3. A ratio of 0.5 gives 3 + 1.5 = 4.5, so 4 columns. A
		// ratio of 1.5 gives 1.5, so 1 column. Any ratio of 2 or more clamps to 1 column.
		double dColumns;

		if(AspectRatio < 1.0)
		{
			// the legend is wide and short, so we'll want as few rows as possible.
			dColumns = dBaseValue + (dBaseValue * (1.0 - AspectRatio));
		}
		else
		{
			// we'll need more rows or as few columns as possible.
			dColumns = dBaseValue - (dBaseValue * (AspectRatio - 1.0));

			if(dColumns <= 1.0)
				dColumns = 1.0;
		}

		// The cast truncates rather than rounds, so 4.5 becomes 4.
		return (int)dColumns;

	}
	/** Perform calculations.
	 */
	public void calc()
	{
		// init() runs on every calc, so the legend rect, orientation, labels and scrollers are
		// rebuilt each time.
		init();

		// With no labels nothing below runs, and m_dimCell stays null on a first calc.
		if(m_MarkersLabels.getNumLabels() > 0)
		{
			// layoutCells should be called even if the legend is not displayed so that the
			// perspective knows how it normally lays out
            layoutCells();

			m_MarkersLabels.calcMarkerSize();
			m_MarkersLabels.calcLabelSize();

			calcLegendBox();

			m_MarkersLabels.calcMarkers();
			m_MarkersLabels.calcLabels();

			if(m_bDataScrollerActive)
				m_ScrollerSeries.calc();

			if(m_bLegendScrollerActive)
				m_ScrollerLegend.calc();
		}
	}

	/** Whether or not we can scroll legend series.
	 */
	public boolean canScrollLegend()
	{
		// NEVER always gives false. ALWAYS needs only the data scroller to be absent. SOMETIMES
		// also needs a nonzero series count smaller than the item count: a count of 5 with 12
		// items scrolls, a count of 12 does not.
		boolean bResult = (m_Perspective.getLegendScroll() == LegendScroller.PRESENCE_SOMETIMES) &&
					(m_Perspective.getLegendSeriesCount() != 0);
		bResult =  bResult || ((m_Perspective.getLegendScroll() == LegendScroller.PRESENCE_ALWAYS));

		// check to see if it's already too long, don't use the scroller otherwise
		if(m_Perspective.getLegendScroll() == LegendScroller.PRESENCE_SOMETIMES)
			bResult = bResult && (m_Perspective.getLegendSeriesCount() < getNumItemsInLegend());

		// don't show both scrollers; the data scroller takes precedence
      bResult = bResult && !m_ScrollerSeries.isPresent();
		return bResult;
	}

	// HELPER METHODS -----------------------------------------------------------------------------------
	/** Set up cell sizes.
	  * The cell size is the available size divided by the number of columns
	  * and the number of rows those columns need.
	  */
	private Dimension cellDimFromCols(Dimension orient, int nCols)
	{
		// nCols must be positive, otherwise the division below throws.
		PfjAssert.pfjAssert(nCols > 0);

		int nNumGraphs = m_MarkersLabels.getNumLabels();

		PfjAssert.pfjAssert(nNumGraphs > 0);

		// The rows come from the series count, not the label count, and this call also stores
		// m_nNumberRow.
		int  nRows = getNumOfRows(nCols);
		int nCellsPerNumLabels = orient.width / nCols;
		int nCellsPerGraphs = orient.height / nRows;

		// Example: a width of 900 over 3 columns gives 300. 7 series give 3 rows, so a height of
		// 600 gives 200. Division remainders are left unused.
		return  new Dimension(nCellsPerNumLabels, nCellsPerGraphs);
	}

	/** Get the number of rows in the legend.
	  */
	public int getNumOfRows(int nCols)
	{
		int nSeriesCount = getSeriesCount();
		// This is ceiling division, so 7 series in 3 columns give 3 rows. nCols of 0 throws
		// ArithmeticException.
		int nRows = nSeriesCount / nCols;

		if((nSeriesCount % nCols) != 0)
			++nRows;

		m_nNumberRow = nRows;
		return m_nNumberRow;
	}

	/** Get the number of columns in the legend.
	  */
	public int getNumOfCols()
	{
		return m_nNumberCol;
	}

	/** Get the number of rows in the legend.
	  */
	public int getNumOfRows()
	{
		// This returns the value cached by the last getNumOfRows(int) call, or 0 before any such
		// call.
		return m_nNumberRow;
	}

	/** Get the cell rect.
	  */
	public Rectangle getCellRect(int nItem)
	{
		// nItem is assumed to be zero-based
		int nBottom = m_rVirtLegendBoxCell.y + m_rVirtLegendBoxCell.height;
		int nCol;
		int nRow;

		// Vertical fills each column top to bottom before moving right. Horizontal fills each row
		// left to right. Example: vertical, 7 items, 2 columns gives 4 rows, so item 5 lands in
		// column 1, row 1.
		switch(m_nLayoutOrient)
		{
			case LAYOUT_VERT:
			{
				nRow = getNumOfRows(m_nNumberCol);
				nCol = nItem / nRow;
				nRow = nItem % nRow;

				break;
			}

			case LAYOUT_HORZ:
			default:
			{
				nCol = nItem % m_nNumberCol;
				nRow = nItem / m_nNumberCol;
				break;
			}
		}

		// these determine the position of the upper left corner
		int nX = m_rVirtLegendBoxCell.x + BOX_MARGIN_W + nCol * m_dimCell.width;
		// Row 0 sits at the largest y. Example: a box with y 0 and height 1000, margin 20 and cell
		// height 100 puts row 1 at 1000 - 20 - 100 - 100 = 780.
		int nY = nBottom - BOX_MARGIN_HT - m_dimCell.height - nRow * m_dimCell.height;

		Rectangle rResult = new Rectangle(m_dimCell);
		rResult.translate(nX, nY);
		return rResult;

	}

	/** Calc the legend box.
	  */
	public void calcLegendBox()
	{
		// Registers the whole legend rect as one detectable rectangle identified by m_id.
		BlackBoxObj oBlack = new BlackBoxObj(m_Perspective, m_id);
		DetRect oDet = new DetRect(m_Detectiv, m_id,
			m_rLegendBox.x, m_rLegendBox.y,
			m_rLegendBox.width,m_rLegendBox.height,
			oBlack, true, true);
    }

	/** Wether or not this is horz.
	  */
	public boolean isHorz()
	{
		return (m_nLayoutOrient == LAYOUT_VERT);
	}

	/** Get the rectangle for each cell.
	  */
	public void layoutCells()
	{
		// prepare an orientation rect so that the cell and number of rows
		// is calculated according to the legend's orientation
		Dimension oOrientation = new Dimension(m_rVirtLegendBoxCell.width, m_rVirtLegendBoxCell.height);

		// make room for the box margins(and at least part of room for the text)
		oOrientation.width -= DOUBLE_BOX_MARGIN_W;		// left and right of box
		oOrientation.height -= DOUBLE_BOX_MARGIN_HT;	// top and bottom of box

		// check for scrolling now, to see if we shouldn't use up space in our rectangle
		// sets m_rVirtLegendBoxCell
		adjustForDataScroller(oOrientation);

		// sets up m_bLegendScrollerActive
		adjustForLegendScroller(oOrientation);

		// divide the remaining space into cells
		m_dimCell = cellDimFromCols(oOrientation, m_nNumberCol);

	}

	/** Adjust for the data scroller.
	  */
	public void adjustForDataScroller(Rectangle rLegend)
	{
		// the scroller may take at most 1/3 of the legend,
		// otherwise the scroller is not displayed
		if(m_ScrollerSeries.isPresent())
		{
			if(m_nLayoutOrient == LAYOUT_VERT)
			{
				// check if we take up too much of the legend box
				int nScrollerWidth = m_ScrollerSeries.getScrollerWidthVC();
				// The rect grows outward by the scroller thickness, and x moves left. Example:
				// width 600 with a scroller of 100 passes because 100 < 700/3, giving width 700
				// and x - 100. This overload does not set m_bDataScrollerActive.
				if(nScrollerWidth < (rLegend.width + nScrollerWidth) / 3)
				{
					rLegend.width += nScrollerWidth;
					rLegend.x -= nScrollerWidth;
                    // When moving left would take x below -16000, x is restored, so the rect only
                    // widens.
                    if(rLegend.x < -16000)
                        rLegend.x += nScrollerWidth;
				}
			}
			else
			{
				int nScrollerHeight = m_ScrollerSeries.getScrollerHeightVC();
				if(nScrollerHeight < (rLegend.height + nScrollerHeight) / 3)
				{
					rLegend.height += nScrollerHeight;
					rLegend.y -= nScrollerHeight;
				}
			}
		}
	}

	/** Adjust for the legend scroller.
	  */
	public void adjustForLegendScroller(Rectangle rLegend)
	{
		m_bLegendScrollerActive = false;
		// Unlike the data-scroller overload, this one also sets m_bLegendScrollerActive.
		if(canScrollLegend())
		{
			if(m_nLayoutOrient == LAYOUT_VERT)
			{
				int nScrollerWidth = m_ScrollerLegend.getScrollerWidthVC();
				if(nScrollerWidth < (rLegend.width + nScrollerWidth) / 3)
				{
					m_bLegendScrollerActive = true;
					rLegend.width += nScrollerWidth;
					rLegend.x -= nScrollerWidth;
                    if(rLegend.x < -16000)
                        rLegend.x += nScrollerWidth;

				}
			}
			else
			{
				int nScrollerHeight = m_ScrollerLegend.getScrollerHeightVC();
				if(nScrollerHeight < (rLegend.height + nScrollerHeight) / 3)
				{
					m_bLegendScrollerActive = true;
					rLegend.height += nScrollerHeight;
					rLegend.y -= nScrollerHeight;
				}
			}
		}
	}

	/** Make room in the cell box for the data scroller.
	  */
	protected void adjustForDataScroller(Dimension oOrientation)
	{
		boolean bPresent = m_ScrollerSeries.isPresent();
		// The flag is reset on every layout, so a scroller that no longer fits is turned off.
		m_bDataScrollerActive = false;
		if(bPresent)
		{
			if(m_nLayoutOrient == LAYOUT_VERT)
			{
				// the scroller may take less than 1/3 of the legend box
				int nScrollerWidth = m_ScrollerSeries.getScrollerWidthVC();
				// The limit is measured against the cell box, not oOrientation, and is strict.
				// Example: a width of 900 allows a scroller of up to 299. A scroller of 120 moves
				// x by 120, leaving width 780.
				if(nScrollerWidth < m_rVirtLegendBoxCell.width / 3)
				{
					m_bDataScrollerActive = true;
					oOrientation.width -= nScrollerWidth;
					m_rVirtLegendBoxCell.x += nScrollerWidth;
					m_rVirtLegendBoxCell.width -= nScrollerWidth;
				}
			}
			else
			{
				int nScrollerHeight = m_ScrollerSeries.getScrollerHeightVC();
				if(nScrollerHeight < m_rVirtLegendBoxCell.height / 3)
				{
					m_bDataScrollerActive = true;
					oOrientation.height -= nScrollerHeight;
					m_rVirtLegendBoxCell.y += nScrollerHeight;
					m_rVirtLegendBoxCell.height -= nScrollerHeight;
				}
			}
		}
	}

	/** Make room in the cell box for the legend scroller.
	  */
	protected void adjustForLegendScroller(Dimension oOrientation)
	{
		m_bLegendScrollerActive = false;
		if(canScrollLegend())
		{
			if(m_nLayoutOrient == LAYOUT_VERT)
			{
				int nScrollerWidth = m_ScrollerLegend.getScrollerWidthVC();
				// By now the cell box may already be narrowed by the data scroller, so the
				// one-third limit is taken from what remains.
				if(nScrollerWidth < m_rVirtLegendBoxCell.width / 3)
				{
					m_bLegendScrollerActive = true;
					oOrientation.width -= nScrollerWidth;
					m_rVirtLegendBoxCell.x += nScrollerWidth;
					m_rVirtLegendBoxCell.width -= nScrollerWidth;
				}
			}
			else
			{
				int nScrollerHeight = m_ScrollerLegend.getScrollerHeightVC();
				if(nScrollerHeight < m_rVirtLegendBoxCell.height / 3)
				{
					m_bLegendScrollerActive = true;
					oOrientation.height -= nScrollerHeight;
					m_rVirtLegendBoxCell.y += nScrollerHeight;
					m_rVirtLegendBoxCell.height -= nScrollerHeight;
				}
			}
		}
	}

	/** Since we allow for the ability to reduce the number of legend items
	     that are drawn there are three things happening here. First,
		 we need to remember that we can still only draw limited number of items.
		 We may need to adjust the start point so that we don't draw beyond the
		 number of items available. Second, we don't want to allow the user to
		 move the start point when the scroller is present(or for that matter,
		 if data hunt is in effect). Third, there may not be any series count,
		 in which case the count will be OK as long as we don't draw to many items.
	  */
	public int getSeriesStart()
	{
		int nResult = 0;
		int nSeriesCount = m_Perspective.getLegendSeriesCount();	// used for correcting the translation
		boolean bDataHunt = dataScrolling();

		// start at the first item when there is no series count or scrolling is active
		if(nSeriesCount == 0 || m_bDataScrollerActive || bDataHunt)
			return 0;


		// the start point can only be as big as the end of the items, but
		// had better be no less than zero
		nResult = m_Perspective.getLegendSeriesStart();
		int nNumItems = getNumItemsInLegend();
		// Example: 10 items, a count of 4 and a requested start of 8 give a maximum start of 6, so
		// 6. A count above the item count makes this negative, and the start then clamps to 0.
		int nMaxStart = nNumItems - nSeriesCount;

		if(nResult > nMaxStart)
			nResult = nMaxStart;

		if(nResult < 0)
			nResult = 0;

		// With no items, any start collapses to 0.
		if(nResult >= nNumItems)
			nResult = 0;

		return nResult;
	}



   private boolean dataScrolling()
   {
      int nViewableSeries = m_Perspective.getViewableSeries();
      // A viewable-series value of 0 or less means no limit.
      return (nViewableSeries > 0 && nViewableSeries < getNumItemsInLegend());

   }

	/** Get the number of items in the legend.
	  */
	public int getNumItemsInLegend()
	{
		return m_MarkersLabels.getNumLabels();
	}


	/** Get the number of series in the legend.
	  */
	public int getSeriesCount()
	{
		int nResult = 0;
		int nStart = getSeriesStart();
		int nAvail = getNumItemsInLegend();
		int nSeriesCount = m_Perspective.getLegendSeriesCount();
		boolean bDataHunt = dataScrolling();

		// Example: with a count of 0, every item is shown. Under a data scroller or data hunt, a
		// nonzero count still caps the result.
		if(nSeriesCount == 0 || m_bDataScrollerActive || bDataHunt)
		{
			nResult = nAvail;
			if(m_bDataScrollerActive || bDataHunt)// lets see if there is a limit on it
			{
				if(nSeriesCount != 0 && nSeriesCount < nResult)
					nResult = nSeriesCount;
			}
		}
		else
		{
			// the series count can be larger than the available items,
			// so don't go beyond the end
			nResult = nSeriesCount;
			// Example: 10 items with start 6 and count 5 give 4, because 6 + 5 >= 10.
			if (getSeriesStart()+nResult  >= nAvail)
				nResult = nAvail - nStart;	// we are at the end
		}
		return nResult;
	}

	/** Get the series range.
	  */
	public int getSeriesRange()
	{
		// This is the end index, exclusive, capped at the item count.
		int nResult = getSeriesStart() + getSeriesCount() ;
		int nAvail = getNumItemsInLegend();
		if (nResult > nAvail)
			nResult = nAvail;

		return nResult;
	}


	/** Get the m_MarkersLabels member.
	  */
	public LegendMarkersLabels getMarkersLabels()
	{
		return m_MarkersLabels;
	}

	/** Get the m_bLegendReverse member.
	  */
	public boolean getLegendReverse()
	{
		return m_bLegendReverse;
	}

	/** Get the layout orientation.
	  */
	public int getLayoutOrient()
	{
		return m_nLayoutOrient;
	}

	/** Return the cell dimensions.
	  */
	public Dimension getDimCell()
	{
		return m_dimCell;
	}

	/** Return true if this is a spectral legend.
	  */
	public boolean isSpectralLegend()
	{
		return m_bSpectralLegend;
	}

	/** Return true if the data scroller is active.
	  */
	public boolean isDataScrollerActive()
	{
		return m_bDataScrollerActive;
	}

	/** set the y1 axis for the markers and labels
	  */
	public void setY1Axis(RelativeAxisObj oY1)
	{
		m_MarkersLabels.setY1Axis(oY1);
	}

	/** Release references.
	  */
	public void releaseReferences()
	{
		m_ScrollerSeries.releaseReferences();
		m_ScrollerLegend.releaseReferences();

		m_MarkersLabels.releaseReferences();
		// Only the perspective is dropped. The legend must not be calculated again after this.
		m_Perspective = null;
	}

}
