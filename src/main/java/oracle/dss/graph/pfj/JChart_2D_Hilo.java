/*
 * Draws stock charts on top of the standard 2-D chart: high-low lines with open and close ticks or
 * split bars, candle sticks, volume bars, 52-week lines, a moving average line and data labels.
 * init records which of the open, high, low, close and volume items the data format holds.
 * copyParams and createAxes use those flags to limit the series and to split the value area
 * between the price axis Y1 and the volume axis Y2. calcDataAbsolute then draws the risers, which
 * fill m_DataLabel, m_VolumeDataLabel and m_dataOK, and the label passes read those arrays
 * afterwards. The get*Value accessors throw AssertionException for a null datum so the drawing
 * code can skip or mark that value.
 */
package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLabel;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.SimpleBlackBoxObj;
import oracle.dss.graph.pfj.draw.TextStyleObj;


/**
 * State passes between drawing steps through fields: the riser pass writes labels and OK flags per
 * series and group, and the averaging and label passes that follow read or rewrite them, so
 * calcDataAbsolute's order of calls matters.
 */
public class JChart_2D_Hilo extends JChart_2D_Standard
{

	// constants deemed to be specific to Stock charts
	public static final int TICK_LENGTH = 5;
	/**
	 * Device-pixel threshold: when auto gradient is on, a candle body or volume bar whose screen
	 * width or height is at most this is drawn with a SimpleBlackBoxObj instead of the regular
	 * box.
	 */
	public static final int RISER_TICK_THICKNESS = 3;

	// Moving Average types
	public static final int MA_SCIENTIFIC = 0;
	public static final int MA_FINANCIAL = 1;

	public static final int MISC_LOWER = 1;

	public static final int kMAX_HILO_ITEMS = 4;

	public static final int STOCK_SPLITBAR = 0;
	public static final int STOCK_TICKS = 1;

	public static final int VOLUME_SERIES = 1;

	// data formats
	protected DataFormat			m_df;				// what kind of data set
	/**
	 * Set once in init from m_df by the has*Value tests; they decide which items the drawing,
	 * label and limit code tries to read.
	 */
	protected boolean				m_bHasOpen;			// does the DataSet contain an Open dataItem?
	protected boolean				m_bHasClose;		// does the DataSet contain a Close dataItem?
	protected boolean				m_bHasVolume;		// does the DataSet contain a Volume dataItem?

	// used by stock charts only
	protected int					m_nLineWidthMA;
	/**
	 * Filled by copyParams from the perspective; the high and low widths are used for candle wicks
	 * and the MA width for moving average segments.
	 */
	protected int					m_nLineWidthCloseTick;
	protected int					m_nLineWidthOpenTick;
	protected int					m_nLineWidthHighWick;
	protected int					m_nLineWidthLowWick;

	// used by stock charts only
	protected boolean				m_bCloseSplitDisplay;
	protected boolean				m_bCloseTicksDisplay;
	protected boolean				m_bOpenTicksDisplay;
	/**
	 * When true, a DF_OHLC data set is read through the HLOC items for open, high and low.
	 */
	protected boolean				m_bInterpretAsHLOC;

	// used by stock charts only
	String[]						m_VolumeDataLabel;
	/**
	 * Visible-group enumerator created by calcDataAbsolute and used only to map an absolute group
	 * to its relative position on the O1 axis; calcVolumeBar, getCoords, getBottomCoords and the
	 * moving average depend on it, so it must exist before they run.
	 */
	GroupsEnumerator				m_gEnumReadOnly;


	/**
	 * Initializes the chart and records which stock data items the data set contains.
	 *
	 * @param perspective perspective object holding property values
	 */
	public void init(Perspective perspective)
	{
		super.init(perspective);

		// The three flags below are derived from this format once and reused by every later pass.
		m_df = m_Access.getDataFormat();

		m_bHasOpen = hasOpenValue(m_df);
		m_bHasClose = hasCloseValue(m_df);
		m_bHasVolume = hasVolumeValue(m_df);
	}

	/**
	 * Calculate the location for the high 52 week and low 52 week lines and draw them.
	 */
	protected void calc52WeekLines() 
	{
		double value;
		int y, xMin, xMax, yMin, yMax;

		// Each 52-week line is drawn with its own IdentObj and BlackBoxObj, 304 for high and 305
		// for low.
		IdentObj highLineId = new IdentObj(304);
		IdentObj lowLineId = new IdentObj(305);
		BlackBoxObj highLineBox = new BlackBoxObj(m_Perspective, highLineId); 
		BlackBoxObj lowLineBox = new BlackBoxObj(m_Perspective, lowLineId); 

		Rectangle clipRect = m_Perspective.getFrameRect(true);

		// Bipolar charts get no 52-week lines, just as findLimits adds the 52-week values to the
		// range only for non-bipolar charts.
		if (m_gt.isBipolar())
			return;

		if (m_Perspective.getStock52WeekHighDisplay()) 
		{
			value = m_Perspective.getStock52WeekHighValue();
			// left end
			xMin = clipRect.x;
			// Both lines are horizontal across the whole frame at the Y1 coordinate of the value;
			// for example, a frame at x 100 that is 500 wide gives a line from x 100 to 600.
			y = (int) m_Y1Axis.getValueCoord(value);
			yMin = y;
			// right end
			xMax = clipRect.x + clipRect.width;
			yMax = y;
			new DetLine(m_Detectiv, highLineId, xMin, yMin, xMax, yMax, highLineBox, m_rClip, m_Perspective.getLineWidth(m_Perspective.getStock52WeekHighLine()) );			
		}

		// LowLine
		if (m_Perspective.getStock52WeekLowDisplay()) 
		{
			value = m_Perspective.getStock52WeekLowValue();
			// left end
			xMin = clipRect.x;
			y = (int) m_Y1Axis.getValueCoord(value);
			yMin = y;
			// right end
			xMax = clipRect.x + clipRect.width;
			yMax = y;
			new DetLine(m_Detectiv, lowLineId, xMin, yMin, xMax, yMax, lowLineBox, m_rClip, m_Perspective.getLineWidth(m_Perspective.getStock52WeekLowLine()) );
		}
	}


	/**
	 * A generic reused routine for drawing HiLo and CandleStick type charts
	 * 
	 * @throws AssertionException if a rendering internal data sanity check fails
	 */
	protected void calcDataAbsolute()
	{
		// Both arrays are indexed [series][group] over all groups, hidden or not; the riser pass
		// fills them and the label passes read them, so they are reallocated at the start of each
		// draw.
		m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];	// alloc data labels
		m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];

		// Must be set before the risers are drawn, because calcVolumeBar and the coordinate
		// helpers map groups through it.
		m_gEnumReadOnly = new GroupsEnumerator(m_Perspective, m_Access, true);

		// Candle charts draw only series 0; the other style draws every visible series.
		if ( m_gt.isStockCandleType() )
			drawCandleRisers();
		else
			drawRisersAndTicks();

		// separator between the price and volume regions
		if ( (m_gt.isBipolar() || m_bHasVolume) && 
			 m_Perspective.getFrameDisplay() &&
			 m_Perspective.getDualAxisLineDisplay() )
		{
			// The split position is a percentage; for example, 30 becomes 0.30, the same value
			// createAxes used as Y1's start.
			double splitPercent = m_Perspective.getDualAxisSplitPosition() / 100.;
			m_Frame.drawSeparator(m_bHorz, splitPercent);
		}

		// 52 week lines on top
		calc52WeekLines();

		// moving average solid lines on top
		if (m_Perspective.getStockMovingAverageDisplay())
		{
			// Averaging also rewrites m_dataOK for each visible series from the close or high
			// item, so the data labels drawn below follow that item's availability.
			SeriesEnumerator sEnum= new SeriesEnumerator(m_Perspective, m_Access, true);
			// draw every visible series
			while ( sEnum.hasMoreElements() ) 
			{
				int nSeries= sEnum.nextSeries();
				PfjAssert.pfjAssert(nSeries >= 0 && nSeries < m_nTotalSeries);
				calcMovingAverageLine(nSeries);
			}
		}

		// dataLabel above everything
		if ( m_bDataTextDisplay ){
			// Volume labels are drawn after the price labels; m_VolumeDataLabel holds text only
			// when the riser pass ran with data text display on.
			drawDataValues();
			if (m_bHasVolume)
				drawVolumeDataValues();
		}
	}
	
	/**
	 * Makes two passes over the visible series and groups. The first gathers every label so
	 * formatAndAutofit can pick one text size for all of them. The second places each label whose
	 * datum is OK and whose text is not null at calcHiLoDataValuePosition. A series number at or
	 * past m_nTotalSeries ends either pass.
	 */
	protected void drawDataValues()
	{
		SeriesEnumerator sEnum = new SeriesEnumerator(m_Perspective, m_Access, true);
		GroupsEnumerator gEnum = new GroupsEnumerator(m_Perspective, m_Access, true);

		Graphics theContext = m_Perspective.getGraphicsContext();
		int height;

		// create text against my own id, not series id of dataLabel param
		IdentObj dataTextId = m_Perspective.getDataText();

		// vector of labels
		Vector vElements = new Vector(m_nSeries * m_nGroups);
		// get biggest text extent
		Dimension sizeBiggest = new Dimension(3000,3000);

		// tally all possible labels
		boolean legacy = m_Perspective.getFontSizeAbsolute(dataTextId);
		// sizeBiggest starts at 3000 by 3000 and is handed to formatAndAutofit with the gathered
		// labels; its size then serves as the box size for every label.
		TextStyleObj tStyle = new TextStyleObj(m_Perspective.m_fontCache,
											   m_Perspective.getFontName(dataTextId),
											   m_Perspective.getFontStyle(dataTextId),
											   legacy,
											   m_Perspective.getFontSize(dataTextId),
											   m_Perspective.getFontSizeVC(dataTextId),
											   m_Perspective.getTextRotation(dataTextId),
											   m_Perspective.getTextJustHoriz(dataTextId),
											   m_Perspective.getTextJustVert(dataTextId),
											   false, false,
											   m_Perspective.getTextWrap(dataTextId) );
		while ( sEnum.hasMoreElements() ) {
			int nSeries= sEnum.nextSeries();
			if (nSeries >= m_nTotalSeries)		// stop at series beyond the data set
				break;
			// The group enumerator is shared across series, so it is reset for each one.
			gEnum.reset();
			// draw every visible piece of dataset
			while ( gEnum.hasMoreElements() ) { 
				int nGroup = gEnum.nextGroup();
				PfjAssert.pfjAssert(nGroup >= 0 && nGroup < m_nTotalGroups);
				// Null labels from skipped groups are gathered too; only the draw pass filters
				// them out.
				vElements.addElement( m_DataLabel[nSeries][nGroup] );
			}
		}

		// figure out correct text size
		if (legacy)
			height = m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(dataTextId));
		else
			height = m_Perspective.getFontSizeVC(dataTextId);

		// Autofit settings come from object id 260; height is the font size in virtual units,
		// converted from device size when the size is absolute.
		tStyle.formatAndAutofit(theContext, m_Perspective, m_Perspective.getAutofit(new IdentObj(260)), m_Perspective.getTextAutofitMin(), m_Perspective.getTextAutofitMax(), height, vElements, sizeBiggest, m_Perspective.m_VC);

		BlackBoxObj dataTextBox = new BlackBoxObj(m_Perspective, dataTextId);

		// draw Data labels now that we know the text size
		sEnum.reset(); // to draw
		// The series enumerator is reset so the draw pass walks the same series as the gathering
		// pass.
		while ( sEnum.hasMoreElements() ) {
			int nSeries= sEnum.nextSeries();
			if (nSeries >= m_nTotalSeries)		// stop at series beyond the data set
				break;
			gEnum.reset();
			// draw every visible piece of dataset
			while ( gEnum.hasMoreElements() ) { 
				int nGroup = gEnum.nextGroup();
				PfjAssert.pfjAssert(nGroup >= 0 && nGroup < m_nTotalGroups);

				if (m_dataOK[nSeries][nGroup] && m_DataLabel[nSeries][nGroup] != null){
					Rectangle aRect = calcHiLoDataValuePosition(nSeries, nGroup, sizeBiggest);
					// Each label's id combines the data-text object with its series and group.
					IdentObj detId = new IdentObj(dataTextId.getObjectID(), nSeries, nGroup);
					new DetLabel(m_Detectiv, detId, m_DataLabel[nSeries][nGroup], aRect, tStyle, dataTextBox, false);
				}
			}
		}

	}


	/**
	 * Compute the position of a dataText label for candle, ohlc and hilo.
	 * Since they all have a low and high value, we can place the label
	 * relative to either.
	 */
	protected Rectangle calcHiLoDataValuePosition(int nSeries, int nGroup, Dimension sizeBiggest)
	{
		// The box starts centred on the top point from getCoords. The data text position then
		// moves it, and the frame's depth offset is subtracted last.
		Point thePoint = getCoords(nSeries, nGroup);
		Point bottomPoint = getBottomCoords(nSeries, nGroup);

		Rectangle aRect = new Rectangle(thePoint.x - sizeBiggest.width/2, 
										thePoint.y - sizeBiggest.height/2, 
										sizeBiggest.width, 
										sizeBiggest.height);

		switch (m_Perspective.getDataTextPosition())
		{
			// Position 0 moves the box by a polar offset of radius times 40 along the angle in
			// degrees; for example, angle 0 and radius 1 give x +40, y 0, and angle 90 with radius
			// 0.5 gives x 0, y +20.
			case 0:
				{
					double angle = m_Perspective.getDataTextAngle(nSeries, nGroup);
					double radius = m_Perspective.getDataTextRadius(nSeries, nGroup);

					int xOffset = (int)(Math.cos(angle * (Math.PI/180.)) * radius * 40.0);
					int yOffset = (int)(Math.sin(angle * (Math.PI/180.)) * radius * 40.0);

					aRect.x += xOffset;
					aRect.y += yOffset;
				}
				break;
			// Positions 1 and 3 move the box by half its height in opposite directions, and each
			// swaps direction when the series axis is not ascending.
			case 1:
				if (isAxisAscending(nSeries))
					aRect.y += (sizeBiggest.height/2);			// drop point
				else
					aRect.y -= (sizeBiggest.height/2);			// raise point
				break;
			case 3:
				if (isAxisAscending(nSeries))
					aRect.y -= (sizeBiggest.height/2);			// raise point
				else
					aRect.y += (sizeBiggest.height/2);			// drop point
				break;
			// Position 4 centres the box between the top and bottom points; for example, y 100 and
			// 300 with a text height of 20 give 100 + (200 - 20)/2 = 190, so the box spans 190 to
			// 210 around 200.
			case 4:
				aRect.y = Math.min(thePoint.y, bottomPoint.y)
						+ (Math.abs(thePoint.y - bottomPoint.y)				// delta
						- sizeBiggest.height)/2;							// go up half text height
				break;
			case 5:
				// Position 5 puts the box's top edge at the bottom point; any other value,
				// including 2, leaves the box centred on the top point.
				aRect.y = bottomPoint.y;					// low level
				break;
			default:
				break;
		}

		// Adjust for 3_D, if applicable
		Point theOffset = new Point(0,0);
		// With no frame the depth offset stays zero.
		if (m_Frame != null)
			theOffset = m_Frame.getDepthOffset(1.0);

		aRect.x-=theOffset.x;
		aRect.y-=theOffset.y;

		return aRect;
	}


	/**
	 * Mirrors drawDataValues for the volume strings: it autofits all of m_VolumeDataLabel, one
	 * entry per group, then draws each entry at calcVolumeDataValuePosition. The strings are per
	 * group, so every series would repeat them; copyParams keeps volume charts to a single series.
	 */
	protected void drawVolumeDataValues()
	{
		SeriesEnumerator sEnum = new SeriesEnumerator(m_Perspective, m_Access, true);
		GroupsEnumerator gEnum = new GroupsEnumerator(m_Perspective, m_Access, true);

		Graphics theContext = m_Perspective.getGraphicsContext();
		int height;

		// create text against my own id, not series id of dataLabel param
		IdentObj dataTextId = m_Perspective.getDataText();

		// vector of labels
		Vector vElements = new Vector(m_nSeries * m_nGroups);
		// get biggest text extent
		Dimension sizeBiggest = new Dimension(3000,3000);

		// tally all possible labels
		boolean legacy = m_Perspective.getFontSizeAbsolute(dataTextId);
		TextStyleObj tStyle = new TextStyleObj(m_Perspective.m_fontCache,
											   m_Perspective.getFontName(dataTextId),
											   m_Perspective.getFontStyle(dataTextId),
											   legacy,
											   m_Perspective.getFontSize(dataTextId),
											   m_Perspective.getFontSizeVC(dataTextId),
											   m_Perspective.getTextRotation(dataTextId),
											   m_Perspective.getTextJustHoriz(dataTextId),
											   m_Perspective.getTextJustVert(dataTextId),
											   false, false,
											   m_Perspective.getTextWrap(dataTextId) );
		// use the volume labels computed while drawing the risers
		while ( gEnum.hasMoreElements() ) { 
			int nGroup = gEnum.nextGroup();
			PfjAssert.pfjAssert(nGroup >= 0 && nGroup < m_nTotalGroups);
			vElements.addElement( m_VolumeDataLabel[nGroup] );
		}

		// figure out correct text size
		if (legacy)
			height = m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(dataTextId));
		else
			height = m_Perspective.getFontSizeVC(dataTextId);

		tStyle.formatAndAutofit(theContext, m_Perspective, m_Perspective.getAutofit(new IdentObj(260)), m_Perspective.getTextAutofitMin(), m_Perspective.getTextAutofitMax(), height, vElements, sizeBiggest, m_Perspective.m_VC);

		BlackBoxObj dataTextBox = new BlackBoxObj(m_Perspective, dataTextId);

		// draw Data labels now that we know the text size
		while ( sEnum.hasMoreElements() ) {
			int nSeries= sEnum.nextSeries();
			if (nSeries >= m_nTotalSeries)		// stop at series beyond the data set
				break;
			gEnum.reset();
			// draw every visible piece of dataset
			while ( gEnum.hasMoreElements() ) { 
				int nGroup = gEnum.nextGroup();
				PfjAssert.pfjAssert(nGroup >= 0 && nGroup < m_nTotalGroups);

				// A label is drawn only when the datum is OK for this series and group and a
				// volume string was made for the group.
				if (m_dataOK[nSeries][nGroup] && m_VolumeDataLabel[nGroup] != null){
					Rectangle aRect = calcVolumeDataValuePosition(nSeries, nGroup, sizeBiggest);
					IdentObj detId = new IdentObj(dataTextId.getObjectID(), nSeries, nGroup);
					new DetLabel(m_Detectiv, detId, m_VolumeDataLabel[nGroup], aRect, tStyle, dataTextBox, false);
				}
			}
		}

	}


	/**
	 * Rebuilds the volume bar's vertical extent on Y2 the way calcVolumeBar does, then positions
	 * the label box against it with the same rules as calcHiLoDataValuePosition.
	 */
	protected Rectangle calcVolumeDataValuePosition(int nSeries, int nGroup, Dimension sizeBiggest)
	{
		boolean flipped = m_Y2Axis.isDescending();
		// The group must be visible; the relative index is asserted to lie within the visible
		// group count.
		int nRelativeGroup = m_gEnumReadOnly.getRelativeGroup(nGroup);
		PfjAssert.pfjAssert(nRelativeGroup >= 0 && nRelativeGroup < m_nGroups);

		double dVal = getVolumeValue(nSeries, nGroup);
		int top = (int) (flipped ?
						 m_Y2Axis.getValueCoord(dVal) :
						 m_Y2Axis.getBaseCoord() );
		int bottom = (int) (flipped ?
							m_Y2Axis.getBaseCoord() :
							m_Y2Axis.getValueCoord(dVal) );
		int left = (int)m_O1Axis.getLowCoord(0, nRelativeGroup);
		int right = (int)m_O1Axis.getHighCoord(0, nRelativeGroup);

		// thePoint sits at the bar end held in bottom and highPoint at the end held in top, both
		// at the slot midpoint; for example, left 200 and right 240 give x 220.
		Point thePoint = new Point(left + (right-left)/2, bottom);
		Point highPoint = new Point(left + (right-left)/2, top);

		Rectangle aRect = new Rectangle(thePoint.x - sizeBiggest.width/2, 
										thePoint.y - sizeBiggest.height/2, 
										sizeBiggest.width, 
										sizeBiggest.height);

		switch (m_Perspective.getDataTextPosition())
		{
			case 0:
				{
					double angle = m_Perspective.getDataTextAngle(nSeries, nGroup);
					double radius = m_Perspective.getDataTextRadius(nSeries, nGroup);

					int xOffset = (int)(Math.cos(angle * (Math.PI/180.)) * radius * 40.0);
					int yOffset = (int)(Math.sin(angle * (Math.PI/180.)) * radius * 40.0);

					aRect.x += xOffset;
					aRect.y += yOffset;
				}
				break;
			case 1:
				if (isAxisAscending(nSeries))
					aRect.y += (sizeBiggest.height/2);			// drop point
				else
					aRect.y -= (sizeBiggest.height/2);			// raise point
				break;
			case 3:
				if (isAxisAscending(nSeries))
					aRect.y -= (sizeBiggest.height/2);			// raise point
				else
					aRect.y += (sizeBiggest.height/2);			// drop point
				break;
			case 4:
				// Position 4 centres the box between the two bar ends, and position 5 puts its top
				// edge at the end held in top.
				aRect.y = Math.min(thePoint.y, highPoint.y)
						+ (Math.abs(thePoint.y - highPoint.y)				// delta
						- sizeBiggest.height)/2;							// go up half text height
				break;
			case 5:
				aRect.y = highPoint.y;
				break;
			default:
				break;
		}

		// Adjust for 3_D, if applicable
		Point theOffset = new Point(0,0);
		if (m_Frame != null)
			theOffset = m_Frame.getDepthOffset(1.0);

		aRect.x-=theOffset.x;
		aRect.y-=theOffset.y;

		return aRect;
	}


	/**
	 * a simple moving average line
	 *
	 * @param nSeries series whose close (or high) values are averaged
	 */
	protected void calcMovingAverageLine(int nSeries)
	{
		// The averaged values are plotted against the series' own axis, which is Y2 when the
		// series is assigned 1.
		RelativeAxisObj theAxis = (getAxisAssignment(nSeries) == 1 ? m_Y2Axis : m_Y1Axis);

		// The type and window are fixed here: financial placement and a window of 6 groups.
		int nMAType = MA_FINANCIAL;
		int nOrder = 6;

		double[] yArr = new double[m_nTotalGroups];
		double[] cArr = new double[m_nTotalGroups];			// running sums of yArr
		int[] nArr = new int[m_nTotalGroups];				// running counts of non-null values

		// end point of the previous line segment
		int lastX = Integer.MIN_VALUE;
		int lastY = 0;

		if (nMAType != MA_SCIENTIFIC && nMAType != MA_FINANCIAL)
			throw new AssertionException("calcMovingAverageLine: unknown moving average type = " + nMAType);

		if (nOrder < 1)
			throw new AssertionException("calcMovingAverageLine: cannot average fewer than 1 point :-)");

		// The window is cut to one less than the visible group count and warning 3971 is sent; for
		// example, 4 visible groups reduce 6 to 3.
		if (nOrder >= m_nGroups) {
			// notify user of problem in error list
			m_Perspective.getErrorManager().notifyErrorListener(this, 3971, "WARNING: nOrder set to data points - 1.", null); 
			nOrder = m_nGroups-1;
		}

		// cache and cumulate "close" values to compute entire MA line with only one pass per group
		DataItem di;
		// Close values are averaged when the format has them, otherwise high values.
		if (m_bHasClose)
			di = getCloseItem();
		else 
			di = getHighItem();

		// Builds prefix sums over all groups, hidden or not: cArr[i] is the sum and nArr[i] the
		// count of non-null values in groups 0..i, and nulls add 0. For example, values 2, null, 4
		// give cArr 2, 2, 6 and nArr 1, 1, 2.
		for (int iG = 0; iG < m_nTotalGroups; iG++) {
			DatumObj d = getDataValue(nSeries, iG, di);
			yArr[iG] = d.m_bOK ? d.m_fValue : 0.0;
			// This overwrites the flags the riser pass set for this series.
			m_dataOK[nSeries][iG] = d.m_bOK;
			if (iG == 0) {
				cArr[iG] = yArr[iG];
				nArr[iG] = d.m_bOK ? 1 : 0;
			} else {
				cArr[iG] = cArr[iG-1] + yArr[iG];
				nArr[iG] = nArr[iG-1] + (d.m_bOK ? 1 : 0);
			}
		}

		// moving average line
		IdentObj bsId = new IdentObj(309);
		BlackBoxObj bsBox = new BlackBoxObj(m_Perspective, bsId);
	
		// The first point needs a full window of nOrder groups; with nOrder 6, points start at
		// group 5.
		for (int iG = nOrder-1; iG < m_nTotalGroups; iG++) {

			int nRelativeGroup = m_gEnumReadOnly.getRelativeGroup(iG);
			// Hidden groups get no point; the next segment joins the last drawn point to the next
			// visible one.
			if (nRelativeGroup == -1)
				continue;		// skip hidden points
			PfjAssert.pfjAssert(nRelativeGroup >= 0 && nRelativeGroup < m_nGroups);

			double sum;
			int count;
			// Only iG equal to nOrder-1 takes the first branch, which covers groups 0..nOrder-1.
			// Later windows subtract the prefix nOrder groups back; with nOrder 6 at group 8,
			// cArr[8] - cArr[2] covers groups 3 to 8.
			if (iG < nOrder) {
				sum = cArr[iG];
				count = nArr[iG];
			} else {
				sum = cArr[iG] - cArr[iG - nOrder];
				count = nArr[iG] - nArr[iG - nOrder];
			}
			// A window holding only nulls has count 0 and gets no point, which also prevents a
			// division by zero. The average divides by the non-null count, so 2, null, 4 averages
			// to 3.
			if (count == 0)
				continue;		// no values in the window
			double avg = sum / count;

			int axisPx;
			// Scientific placement uses the current group's centre. Financial placement uses the
			// midpoint between the centres of relative groups nRelativeGroup-nOrder+1 and
			// nRelativeGroup; for example, centres 100 and 350 give 225.
			if (nMAType == MA_SCIENTIFIC) {
				axisPx = (int)m_O1Axis.getCenterCoord(nRelativeGroup);
			} else {
				// place the point midway across the averaged range
				axisPx = (int)((m_O1Axis.getCenterCoord(nRelativeGroup)
						+ m_O1Axis.getCenterCoord(nRelativeGroup-nOrder+1)) / 2.);
			}

			int cpy = (int) theAxis.getValueCoord(avg);

			// The first point only sets the start; each later point draws a segment from the
			// previous one, with an id made from the MA object, the series and the group.
			if (lastX != Integer.MIN_VALUE) {
				IdentObj theLine = new IdentObj(bsId.getObjectID(), nSeries, iG);
				new DetLine(m_Detectiv, theLine, lastX, lastY, axisPx, cpy, bsBox, m_rClip, m_nLineWidthMA);	
			}
			lastX = axisPx;
			lastY = cpy;
		}
	}


	/**
	 * Stock charts only
	 * 
	 * @param nGroup   group of the volume bar
	 * @param pointVal volume value
	 */
	protected void calcVolumeBar(int nGroup, double pointVal)
	{
		// set axis to be the volume axis
		RelativeAxisObj theAxis;
		// Volume always uses the Y2 axis, which createAxes scales from volume values when the
		// chart is not dual-Y.
		theAxis = m_Y2Axis;

		// A descending Y2 swaps which of the base and value coordinates becomes the rectangle's
		// top.
		boolean flipped = theAxis.isDescending();
		int nRelativeGroup = m_gEnumReadOnly.getRelativeGroup(nGroup);
		PfjAssert.pfjAssert(nRelativeGroup >= 0 && nRelativeGroup < m_nGroups);

		int top = (int)(flipped ?
						theAxis.getValueCoord(pointVal) :
						theAxis.getBaseCoord());
		int bottom = (int)(flipped ?
						   theAxis.getBaseCoord() :
						   theAxis.getValueCoord(pointVal));

		// The bar fills the group's whole slot on O1, from its low to its high coordinate.
		int left = (int)m_O1Axis.getLowCoord(0, nRelativeGroup);
		int right = (int)m_O1Axis.getHighCoord(0, nRelativeGroup);

		Rectangle r = new Rectangle(left, 
									top, 
									(right-left), 
									(bottom-top));

		// Every bar's id uses object 310 with series 1 and the group, whichever series is drawn.
		IdentObj detectId;

		// When auto gradient is on and the bar is at most RISER_TICK_THICKNESS device pixels wide
		// or high, a SimpleBlackBoxObj that also takes m_bWantRiserBorder is used; otherwise the
		// regular box for 310 is used.
		BlackBoxIF bb;

		// volume bars
		detectId = new IdentObj(310, 1, nGroup);

		// Special handling for auto-drawn stock graphs
		if ((m_autoGradient && (m_Perspective.m_VC.virtToDestWidth(r.width) <= RISER_TICK_THICKNESS
								|| m_Perspective.m_VC.virtToDestHeight(r.height) <= RISER_TICK_THICKNESS)))
			bb = new SimpleBlackBoxObj(m_Perspective, new IdentObj(310), m_bWantRiserBorder);
		else
			bb = new BlackBoxObj(m_Perspective, new IdentObj(310));

		new DetRect(m_Detectiv, detectId, r, bb, m_rClip);
	}


	/*
	 * copies the stock related properties from the perspective
	 */
	protected void copyParams()
		{
		// The parent's parameters are copied first, then the stock line widths and tick and split
		// display flags.
		super.copyParams();

		m_nLineWidthMA = m_Perspective.getLineWidth(m_Perspective.getStockMALine()); 

		m_nLineWidthCloseTick = m_Perspective.getLineWidth(m_Perspective.getStockCloseTick());
		m_nLineWidthOpenTick = m_Perspective.getLineWidth(m_Perspective.getStockOpenTick());

		m_nLineWidthHighWick = m_Perspective.getLineWidth(m_Perspective.getStockHighLine());
		m_nLineWidthLowWick = m_Perspective.getLineWidth(m_Perspective.getStockLowLine());

		m_bCloseSplitDisplay = m_Perspective.getStockCloseSplitDisplay();
		m_bCloseTicksDisplay = m_Perspective.getStockCloseTicksDisplay();
		m_bOpenTicksDisplay = m_Perspective.getStockOpenTicksDisplay();

		m_bInterpretAsHLOC = m_Perspective.getInterpretAsHLOC();

		// Candle and volume charts keep one series: both the visible and total counts drop to 1,
		// so series loops that stop at m_nTotalSeries end after series 0.
		if ( isSingleSeriesOnly() ) {
			if ( m_nSeries > 1 )	// restrict to one series
				m_nSeries = m_nTotalSeries = 1;
		}
	}


	/**
	 * factory method:
	 */
	protected void createAxes()
	{
		// Y1 and Y2 share the value area only for bipolar or volume charts; otherwise the split is
		// 0 and Y1 spans the whole 0 to 100 percent.
		int splitPercent = (m_gt.isBipolar() || m_bHasVolume) ?
							m_Perspective.getDualAxisSplitPosition() : 0;

		// if there's a stock Y2 axis, shrink the Y1 axis region
		int posY1 = (splitPercent), extY1 = 100 - (posY1);

		// Y1 starts at the split and runs to 100. A bipolar Y2 takes the remaining range from 0;
		// otherwise Y2 shares Y1's range. For example, split 30 gives Y1 at 30 with extent 70 and
		// a bipolar Y2 at 0 with extent 30.
		int posY2;
		int extY2;
		if ( m_gt.isBipolar() ) {
			posY2 = 0;
			extY2 = 100 - (extY1);
		} else {
			posY2 = posY1;
			extY2 = extY1;
		}

		// Orientation 2 inverts the orientation flags each axis receives.
		boolean bOrientation = m_gt.getOrientation() == 2;

		m_O1Axis = new Axis2DObj(m_Perspective, m_Access,  AxisTemplate.O1_AXIS, 1, !bOrientation, bOrientation );		

		// findLimits scans the data items for Y1 (0) or Y2 (1); the must-include-zero setting is
		// passed through as the MinMaxObj flag.
		MinMaxObj noZperY1 = findLimits(0, m_Perspective.getY1MustIncludeZero());
		m_Y1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS, noZperY1, bOrientation, !m_Perspective.getY1AxisDescending(), posY1, extY1);

		if (m_gt.isDualY()) {
			MinMaxObj noZperY2 = findLimits(1, m_Perspective.getY2MustIncludeZero());
			m_Y2Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y2_AXIS, noZperY2, bOrientation, !m_Perspective.getY2AxisDescending(), posY2, extY2);		
		}
		else if (m_bHasVolume) {
			MinMaxObj noZperY2 = findVolumeLimits(m_Perspective.getY2MustIncludeZero());
			m_Y2Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y2_AXIS, noZperY2, bOrientation, !m_Perspective.getY2AxisDescending(), 0, splitPercent);		
		}

		// Calc axes
		if (m_O1Axis != null)
			m_O1Axis.calc();
		if (m_Y1Axis != null)
			m_Y1Axis.calc();
		if (m_Y2Axis != null)
			m_Y2Axis.calc();
	}


	/**
	 * Draws the candle stick bodies, wicks and volume bars of the first series
	 * and builds their data labels.
	 */
	protected void drawCandleRisers()
	{
		new SeriesEnumerator(m_Perspective, m_Access, true);
		// Groups are walked once, for series 0 only.
		GroupsEnumerator gEnum= new GroupsEnumerator(m_Perspective, m_Access, true);

		IdentObj riserHiUpId = new IdentObj(319); 
		IdentObj riserHiDnId = new IdentObj(320); 
	
		IdentObj highLineId = new IdentObj(321); 
		IdentObj lowLineId = new IdentObj(322); 

		double dHigh=0, dLow=0, dOpen=0, dClose=0, dVolume=0;
		boolean y1Flipped = m_Y1Axis.isDescending();

		// open/close only data sets have no wicks
		boolean hasHL = (m_df != DataFormat.DF_OC) && (m_df != DataFormat.DF_OC_VOL);

		// Formatting choices are read once; each value goes through the number-format callback
		// when one is set, otherwise through TDGNumberFormat.
		boolean numberFormatCallBack = m_Perspective.isNumberFormatCallBack();
		String[] dataTextParts = new String[4];	// open, high, low, close
		int dataFormat = m_Perspective.getDataTextFormat();
		String DataFormatPattern = m_Perspective.getDataTextFormatPattern();

		// Volume labels are allocated before the open-and-close check, so the array exists even
		// when no candles are drawn.
		if (m_bHasVolume)
			m_VolumeDataLabel = new String[m_nTotalGroups];

		// candle sticks need both open and close values
		if ( !(m_bHasClose  && m_bHasOpen) )
			return;

		String dataTextTemplate = m_Perspective.getDataTextTemplateHiLo();

		BlackBoxObj riserHiUpBox = new BlackBoxObj(m_Perspective, riserHiUpId);
		BlackBoxObj riserHiDnBox = new BlackBoxObj(m_Perspective, riserHiDnId);
		BlackBoxObj highLineBox = new BlackBoxObj(m_Perspective, highLineId);
		BlackBoxObj lowLineBox = new BlackBoxObj(m_Perspective, lowLineId);

		// candle charts show only the first series
		int nSeries = 0;

		gEnum.reset();
		while (gEnum.hasMoreElements()) {
			int nGroup = gEnum.nextGroup();
			PfjAssert.pfjAssert(nGroup >= 0 && nGroup < m_nTotalGroups);

			int nRelativeGroup = gEnum.getRelativeGroup(nGroup);
			PfjAssert.pfjAssert(nRelativeGroup >= 0 && nRelativeGroup < m_nGroups);

			// Assumed OK until a read fails or the candle turns out to be off scale.
			m_dataOK[nSeries][nGroup] = true;

			try {
				if (m_bHasOpen)
					dOpen = getOpenValue(nSeries, nGroup);

				if (hasHL) {
					dHigh = getHighValue(nSeries, nGroup);
					dLow = getLowValue(nSeries, nGroup);

					// High and low are swapped when reversed, so dLow <= dHigh from here on.
					if (dLow > dHigh) {
						double tmp = dLow;
						dLow = dHigh;
						dHigh = tmp;
					}
				}

				if (m_bHasClose)
					dClose = getCloseValue(nSeries, nGroup);

				if (m_bHasVolume)
					dVolume = getVolumeValue(nSeries, nGroup);

			} catch (AssertionException e) {
				// item not found or null
				m_dataOK[nSeries][nGroup] = false;
				// A missing open, high, low, close or volume skips the whole candle, including its
				// volume bar and labels.
				continue;
			}

			// bottom and top of the candle stick body
			double yLo, yHi;
			// The body spans open to close, whichever is higher; for example, open 12 and close 10
			// give yLo 10 and yHi 12.
			if (dClose > dOpen) {
				yLo = dOpen;
				yHi = dClose;
			} else {
				yLo = dClose;
				yHi = dOpen;
			}
			// yTop is the highest value drawn: the high when it lies above the body, otherwise the
			// body's top. The candle is skipped when isIgnoredOffScale rejects it.
			double yTop = (hasHL && dHigh > yHi) ? dHigh : yHi;

			if (isIgnoredOffScale(m_Y1Axis, yTop)) {
				m_dataOK[nSeries][nGroup] = false;
				continue;	// don't draw bar for empty item
			}

			// On a descending Y1, top comes from the body's high end; otherwise it comes from the
			// low end.
			int top = (int)(y1Flipped ? m_Y1Axis.getValueCoord(yHi) : m_Y1Axis.getValueCoord(yLo));
			int bottom = (int)(y1Flipped ? m_Y1Axis.getValueCoord(yLo) : m_Y1Axis.getValueCoord(yHi));
			int left = (int)m_O1Axis.getLowCoord(0, nRelativeGroup);
			int right = (int)m_O1Axis.getHighCoord(0, nRelativeGroup);
			int centerLeft = (int)m_O1Axis.getCenterCoord(nRelativeGroup);

			Rectangle aRect = new Rectangle(left, top, right-left, bottom-top);

			// keep the body at least 2 pixels high
			Rectangle screenRect = m_Perspective.m_VC.virtToDest(aRect);
			// The body is converted to device pixels; if it is under 2 pixels high it is set to 2
			// and converted back, so a candle with open equal to close still shows.
			if (screenRect.height < 2) {
				screenRect.height = 2;
				aRect = m_Perspective.m_VC.destToVirt(screenRect);
			}

			//// WICKS
			if (hasHL && dHigh > yHi) {
				IdentObj wickId = new IdentObj(highLineId.getObjectID(), nSeries, nGroup);
				int wickStart = y1Flipped ? top : bottom;
				int wickEnd = (int)m_Y1Axis.getValueCoord(dHigh);
				new DetLine(m_Detectiv, wickId, centerLeft, wickStart, centerLeft, wickEnd, highLineBox, m_rClip, m_nLineWidthHighWick);
			}
			if (hasHL && dLow < yLo) {
				IdentObj wickId = new IdentObj(lowLineId.getObjectID(), nSeries, nGroup);
				int wickStart = y1Flipped ? bottom : top;
				int wickEnd = (int)m_Y1Axis.getValueCoord(dLow);
				new DetLine(m_Detectiv, wickId, centerLeft, wickStart, centerLeft, wickEnd, lowLineBox, m_rClip, m_nLineWidthLowWick);
			}

			//*** Draw Bars
			if (dClose >= dOpen) {
				if (m_autoGradient && (screenRect.height <= RISER_TICK_THICKNESS || screenRect.width <= RISER_TICK_THICKNESS)) {
					SimpleBlackBoxObj bb = new SimpleBlackBoxObj(m_Perspective, riserHiUpId, m_bWantRiserBorder);
					new DetRect(m_Detectiv, new IdentObj(319, nSeries, nGroup), aRect, bb, m_rClip);
				} else {
					new DetRect(m_Detectiv, new IdentObj(319, nSeries, nGroup), aRect, riserHiUpBox, m_rClip);
				}
			} else if (m_autoGradient && (screenRect.height <= RISER_TICK_THICKNESS || screenRect.width <= RISER_TICK_THICKNESS)) {
				SimpleBlackBoxObj bb = new SimpleBlackBoxObj(m_Perspective, riserHiDnId, m_bWantRiserBorder);
				new DetRect(m_Detectiv, new IdentObj(320, nSeries, nGroup), aRect, bb, m_rClip);
			} else {
				new DetRect(m_Detectiv, new IdentObj(320, nSeries, nGroup), aRect, riserHiDnBox, m_rClip);
			}

			//*** Data labels
			if (m_bDataTextDisplay) {
				// Parts are stored as 0 open, 1 high, 2 low and 3 close, the order
				// processDataTextTemplate expects.
				if (m_bHasOpen) {
					if (numberFormatCallBack) {
						m_Perspective.getNumberFormatCallBack().setState(3,
								nSeries, nGroup, "OPEN", -1, -3);
						dataTextParts[0] = m_Perspective.getNumberFormatCallBack().toString(dOpen);
					} else {
						dataTextParts[0] = TDGNumberFormat.toString(m_Perspective, dataFormat,
								dOpen, DataFormatPattern);
					}
				}

				if (hasHL) {
					if (numberFormatCallBack) {
						m_Perspective.getNumberFormatCallBack().setState(3,
								nSeries, nGroup, "HIGH", -1, -3);
						dataTextParts[1] = m_Perspective.getNumberFormatCallBack().toString(dHigh);
					} else {
						dataTextParts[1] = TDGNumberFormat.toString(m_Perspective, dataFormat, dHigh,
								DataFormatPattern);
					}

					if (numberFormatCallBack) {
						m_Perspective.getNumberFormatCallBack().setState(3,
								nSeries, nGroup, "LOW", -1, -3);
						dataTextParts[2] = m_Perspective.getNumberFormatCallBack().toString(dLow);
					} else {
						dataTextParts[2] = TDGNumberFormat.toString(m_Perspective, dataFormat, dLow,
								DataFormatPattern);
					}
				}

				if (m_bHasClose) {
					if (numberFormatCallBack) {
						m_Perspective.getNumberFormatCallBack().setState(3,
								nSeries, nGroup, "CLOSE", -1, -3);
						dataTextParts[3] = m_Perspective.getNumberFormatCallBack().toString(dClose);
					} else {
						dataTextParts[3] = TDGNumberFormat.toString(m_Perspective, dataFormat, dClose,
								DataFormatPattern);
					}
				}
				// An empty template falls back to [CLOSE], or to [HIGH] when there is no close;
				// the default stays in the local for later groups.
				if ((dataTextTemplate == null) || (dataTextTemplate.length() < 1))
				{
					dataTextTemplate = (m_bHasClose ? "[CLOSE]" : "[HIGH]");	// default template
				}

				m_DataLabel[nSeries][nGroup] = processDataTextTemplate(dataTextParts, dataTextTemplate);

				// VOLUME string
				if ( m_bHasVolume ) {
					if (numberFormatCallBack) {
						m_Perspective.getNumberFormatCallBack().setState(5,
								nSeries, nGroup, "VOLUME", -1, -3);
						m_VolumeDataLabel[nGroup] = m_Perspective.getNumberFormatCallBack().toString(dVolume);
					} else {
						m_VolumeDataLabel[nGroup] = TDGNumberFormat.toString(m_Perspective,
								m_Perspective.getDataTextFormat(), dVolume, m_Perspective.getDataTextFormatPattern());
					}
				}
			}

			//*** Volume Bars
			if (m_bHasVolume)
				calcVolumeBar(nGroup, dVolume);
		}
	}

	
	/**
	 * draws the high-low lines together with the close split bars, open and close ticks
	 */
	protected void drawRisersAndTicks()
	{
		SeriesEnumerator sEnum = new SeriesEnumerator(m_Perspective, m_Access, true);
		GroupsEnumerator gEnum = new GroupsEnumerator(m_Perspective, m_Access, true);

		IdentObj closeTickId = new IdentObj(307); 
		IdentObj openTickId = new IdentObj(308); 

		double dOpen=0, dClose=0, dVolume=0;

		m_Perspective.getStockTickLength();

		boolean numberFormatCallBack = m_Perspective.isNumberFormatCallBack();
		String[] dataTextParts = new String[4];	// open, high, low, close
		int dataFormat = m_Perspective.getDataTextFormat();
		String DataFormatPattern = m_Perspective.getDataTextFormatPattern();

		// each problem is reported only once
		boolean reportedSwap = false;
		// The swap notice 3980 and the off-scale notice 3984 are each sent at most once per call.
		boolean reportedOffScale = false;

		if (m_bHasVolume)
			m_VolumeDataLabel = new String[m_nTotalGroups];

		String dataTextTemplate = m_Perspective.getDataTextTemplateHiLo();

		new BlackBoxObj(m_Perspective, closeTickId);
		new BlackBoxObj(m_Perspective, openTickId);

		// Series are drawn one by one, each against its assigned axis.
		while (sEnum.hasMoreElements()) {

			// draw every visible series
			int nSeries  = sEnum.nextSeries();
			if (nSeries >= m_nTotalSeries)		// stop at series beyond the data set
				break;

			IdentObj seriesId = new IdentObj(-3, nSeries);
			RelativeAxisObj theAxis = (getAxisAssignment(nSeries) == 1 ? m_Y2Axis : m_Y1Axis);

			boolean flipped = theAxis.isDescending();

			gEnum.reset();						// iterate over groups in each series separately
			while (gEnum.hasMoreElements()) {
				int nGroup = gEnum.nextGroup();
				PfjAssert.pfjAssert(nGroup >= 0 && nGroup < m_nTotalGroups);

				int nRelativeGroup = gEnum.getRelativeGroup(nGroup);
				PfjAssert.pfjAssert(nRelativeGroup >= 0 && nRelativeGroup < m_nGroups);

				m_dataOK[nSeries][nGroup] = true;

				// The series colour box is shared by the high-low line and both ticks; its border
				// takes the fill colour and turns transparent when the series fill is transparent.
				BlackBoxIF bb = assignSeriesColor(nSeries, nGroup);

				bb.setTransparentBorderColor(false);
				if (bb.getFillColor() != null) {
					bb.setBorderColor(bb.getFillColor());
				}
				if (m_Perspective.getTransparentFillColor(seriesId))
					bb.setTransparentBorderColor(true);

				boolean noClose = false;
				boolean noOpen = false;
				double dHigh;
				double dLow;

				try {
					// open and close values may be missing even when high and low are present
					if (m_bHasOpen) {
						// A missing open or close only sets noOpen or noClose and keeps the group;
						// a missing high, low or volume falls through to the outer catch and skips
						// the group.
						try
						{
							dOpen = getOpenValue(nSeries, nGroup);
						}
						catch (AssertionException ae)
						{
							noOpen = true;
						}
					}
					dHigh = getHighValue(nSeries, nGroup);
					dLow = getLowValue(nSeries, nGroup);

					// Reversed high and low are swapped so dLow <= dHigh before drawing.
					if (dLow > dHigh) {
						double tmp = dLow;
						dLow = dHigh;
						dHigh = tmp;
						if (!reportedSwap) {
							m_Perspective.getEventManager().notifyPerspectiveListener(m_Perspective, 3980, null);
							reportedSwap = true;
						}
					}
				
					if (m_bHasClose) {
						try
						{
							dClose = getCloseValue(nSeries, nGroup);
						}
						catch (AssertionException ae)
						{
							noClose = true;
						}
					}
					if (m_bHasVolume)
						dVolume = getVolumeValue(nSeries, nGroup);

					// If we have an open and a close
					if (m_bHasOpen && m_bHasClose && !reportedOffScale)
					{
						boolean openOffScale;
						if (noOpen)
							openOffScale = false;
						else
							openOffScale = (dOpen > dHigh || dOpen < dLow);

						boolean closeOffScale;
						if (noClose)
							closeOffScale = false;
						else
							closeOffScale = (dClose > dHigh || dClose < dLow);
						if (openOffScale || closeOffScale)
						{
							reportedOffScale = true;
							m_Perspective.getEventManager().notifyPerspectiveListener(m_Perspective, 3984, null);
						}
					}

				} catch (AssertionException e) {
					// item not found or null
					m_dataOK[nSeries][nGroup] = false;
					continue;
				}

				// A group whose high is rejected by isIgnoredOffScale draws nothing and is marked
				// not OK.
				if (isIgnoredOffScale(theAxis, dHigh)) {
					m_dataOK[nSeries][nGroup] = false;
					continue;	// don't draw bar for empty item
				}

				// top and bottom are the ends of the high-low line; which of high and low gives
				// top depends on the axis direction.
				int top = (int)(flipped ? theAxis.getValueCoord(dHigh) : theAxis.getValueCoord(dLow));
				int bottom = (int)(flipped ? theAxis.getValueCoord(dLow) : theAxis.getValueCoord(dHigh));
				int xCenter = (int)m_O1Axis.getCenterCoord(nRelativeGroup);

				// high-low line, or a small box when high equals low
				if (bottom == top) {
					Rectangle r = new Rectangle(xCenter - m_Perspective.getVC().destToVirtWidth(2), top,
							m_Perspective.getVC().destToVirtWidth(3),
							m_Perspective.getVC().destToVirtHeight(3));
					new DetRect(m_Detectiv, new IdentObj(303, nSeries, nGroup), r, bb, null, 2);
				} else {
					new DetLine(m_Detectiv, new IdentObj(303, nSeries, nGroup), xCenter, top, xCenter, bottom, bb, m_rClip, 3);
				}

				if (m_bHasClose && !noClose) {
					int yClose = (int)theAxis.getValueCoord(dClose);
					// The split bar covers the slot width from one end of the high-low line to the
					// close: on an ascending axis bottom moves to the close, on a descending one
					// top does. For example, top 100, bottom 300 and the close at 220 give a bar
					// from 100 to 220.
					if (m_bCloseSplitDisplay) {
						if (flipped)
							top = yClose;
						else
							bottom = yClose;
						int left = (int)m_O1Axis.getLowCoord(0, nRelativeGroup);
						int right = (int)m_O1Axis.getHighCoord(0, nRelativeGroup);
						Rectangle r = new Rectangle(left, top, right-left, bottom-top);
						IdentObj splitId = new IdentObj(306, nSeries, nGroup, -3, 1);
						BlackBoxObj splitBox = new BlackBoxObj(m_Perspective, splitId);
						new DetRect(m_Detectiv, splitId, r, splitBox, m_rClip);
					}
					if (m_bCloseTicksDisplay) {
						// The close tick runs 6 device pixels right of centre at the close; the
						// open tick below runs 5 pixels left of centre.
						int xRight = xCenter + m_Perspective.getVC().destToVirtWidth(6);
						IdentObj closeId = new IdentObj(closeTickId.getObjectID(), nSeries, nGroup);
						new DetLine(m_Detectiv, closeId, xCenter, yClose, xRight, yClose, bb, m_rClip, 3);
					}
				}

				if (m_bHasOpen && m_bOpenTicksDisplay && !noOpen) {
					int xLeft = xCenter - m_Perspective.getVC().destToVirtWidth(5);
					int yOpen = (int)theAxis.getValueCoord(dOpen);
					IdentObj openId = new IdentObj(openTickId.getObjectID(), nSeries, nGroup);
					new DetLine(m_Detectiv, openId, xLeft, yOpen, xCenter, yOpen, bb, m_rClip, 3);
				}

				//*** Data labels
				if (m_bDataTextDisplay) {
					// Open is cleared for each group because it may be missing; high and low are
					// always formatted.
					dataTextParts[0] = null;
					if (m_bHasOpen && !noOpen) {
						if (numberFormatCallBack) {
							m_Perspective.getNumberFormatCallBack().setState(3,
									nSeries, nGroup, "OPEN", -1, -3);
							dataTextParts[0] = m_Perspective.getNumberFormatCallBack().toString(dOpen);
						} else {
							dataTextParts[0] = TDGNumberFormat.toString(m_Perspective, dataFormat,
									dOpen, DataFormatPattern);
						}
					}

					if (numberFormatCallBack) {
						m_Perspective.getNumberFormatCallBack().setState(3,
								nSeries, nGroup, "HIGH", -1, -3);
						dataTextParts[1] = m_Perspective.getNumberFormatCallBack().toString(dHigh);
					} else {
						dataTextParts[1] = TDGNumberFormat.toString(m_Perspective, dataFormat, dHigh,
								DataFormatPattern);
					}

					if (numberFormatCallBack) {
						m_Perspective.getNumberFormatCallBack().setState(3,
								nSeries, nGroup, "LOW", -1, -3);
						dataTextParts[2] = m_Perspective.getNumberFormatCallBack().toString(dLow);
					} else {
						dataTextParts[2] = TDGNumberFormat.toString(m_Perspective, dataFormat, dLow,
								DataFormatPattern);
					}

					if (m_bHasClose && !noClose) {
						if (numberFormatCallBack) {
							m_Perspective.getNumberFormatCallBack().setState(3,
									nSeries, nGroup, "CLOSE", -1, -3);
							dataTextParts[3] = m_Perspective.getNumberFormatCallBack().toString(dClose);
						} else {
							dataTextParts[3] = TDGNumberFormat.toString(m_Perspective, dataFormat, dClose,
								DataFormatPattern);
						}
					}
					// Without a close the label is null, so drawDataValues skips it; the volume
					// string is still made.
					if (noClose)//we had no close value
						m_DataLabel[nSeries][nGroup] = null;
					else {
						if ((dataTextTemplate == null) || (dataTextTemplate.length() < 1))
						{
							dataTextTemplate = (m_bHasClose ? "[CLOSE]" : "[HIGH]");	// default template
						}
						m_DataLabel[nSeries][nGroup] = processDataTextTemplate(dataTextParts, dataTextTemplate);
					}

					// VOLUME string
					if ( m_bHasVolume ) {
						if (numberFormatCallBack) {
							m_Perspective.getNumberFormatCallBack().setState(5,
									nSeries, nGroup, "VOLUME", -1, -3);
							m_VolumeDataLabel[nGroup] = m_Perspective.getNumberFormatCallBack().toString(dVolume);
						} else {
							m_VolumeDataLabel[nGroup] = TDGNumberFormat.toString(m_Perspective,
									m_Perspective.getDataTextFormat(), dVolume,
									m_Perspective.getDataTextFormatPattern());
						}
					}
				}

				//*** Volume Bars
				if (m_bHasVolume)
					calcVolumeBar(nGroup, dVolume);

				// END GROUP
			}
		}
	}


	/**
	 * replaces the open, high, low and close macros of the template with the formatted values
	 */
	protected String processDataTextTemplate(String[] strArr, String originalTmplat)
	{
		// Each macro is passed to ReplaceMacro with the part at its index, in the order open,
		// high, low, close; a template such as [HIGH]-[LOW] therefore uses parts 1 and 2.
		String tmplat = originalTmplat;

		tmplat = ReplaceMacro(tmplat, "[OPEN]", strArr[0]);
		tmplat = ReplaceMacro(tmplat, "[HIGH]", strArr[1]);
		tmplat = ReplaceMacro(tmplat, "[LOW]",  strArr[2]);
		tmplat = ReplaceMacro(tmplat, "[CLOSE]", strArr[3]);

		return tmplat;
	}


	/**
	 * @param which        axis whose limits are sought (0 for Y1, 1 for Y2)
	 * @param bInBipolar   passed to the MinMaxObj
	 */
	protected MinMaxObj findLimits(int which, boolean bInBipolar)
	{
		// Pre-scaled limits are used when findPreScaledLimits returns them; otherwise the data is
		// scanned, and only absolute scaling (1) is accepted.
		int nScaling = m_gt.getScalingMethod();
		MinMaxObj mmo = findPreScaledLimits(which, nScaling, bInBipolar);

		if (mmo != null)
			return mmo;

		mmo = new MinMaxObj(bInBipolar);

		DataFormat df = m_Access.getDataFormat();
		int dataItemCount = df.getNumDataItems();

		// only absolute scaling is supported
		if (nScaling != 1)
			throw new AssertionException("This chart type only works with Absolute scaling!");

		// 52 week high & low lines (Stock Absolute only)
		if ( m_Perspective.getStock52WeekHighDisplay() && !m_gt.isBipolar() )
			mmo.testRawValue(m_Perspective.getStock52WeekHighValue());
		// The 52-week low, like the high above, is added only for non-bipolar charts, so both
		// lines drawn by calc52WeekLines fall inside the axis range.
		if ( m_Perspective.getStock52WeekLowDisplay() && !m_gt.isBipolar() )
			mmo.testRawValue(m_Perspective.getStock52WeekLowValue());

		for (int nSeries=0; nSeries<m_nTotalSeries; nSeries++) {
			// Only series assigned to this axis count; scanning Y2 also sets m_dualY as soon as a
			// series is assigned to it.
			if ((which == 0 || which == 1) && getAxisAssignment(nSeries) != which )
				continue;	// only this axis cares about these units
			if (which == 1)
				m_dualY = true;

			for (int iG = 0; iG < m_nTotalGroups; iG++) {
				for (int nDataItemNum = 0; nDataItemNum < dataItemCount; nDataItemNum++) {
					DataItem di = df.getDataItem(nDataItemNum);
					// Items flagged to be ignored in scaling, or tied to another axis type, are
					// skipped.
					if (di.ignoreInScaling())
						continue;

					if ( !AxisTemplate.isSameType(di.getAssocAxis(), which) )
						continue;

					DatumObj d = getDataValue(nSeries, iG, di);
					double d1 = d.m_fValue;
					// A value of 0 with m_bOK false is a null and is recorded per axis.
					if ( d1 == 0.0 && !d.m_bOK) {		// null
						if (which == 0)
							m_nullValY1 = true;
						else if (which == 1)
							m_nullValY2 = true;
					}
					// For values isBadValueInLogscale rejects, zero, null and negative are
					// recorded separately; any other value marks the axis as having positives.
					if (d1 <= 0.0 && isBadValueInLogscale(which, d1)) {	// pre-log(0 or - values)
						if (which == 0) {
							if ( d1 == 0.0 && d.m_bOK)				// zero
								m_zeroValY1 = true;
							else if ( d1 == 0.0 && !d.m_bOK)		// null
								m_nullValY1 = true;
							else
								m_negativeValY1 = true;
						} else if (which == 1) {
							if ( d1 == 0.0 && d.m_bOK)				// zero
								m_zeroValY2 = true;
							else if ( d1 == 0.0 && !d.m_bOK)		// null
								m_nullValY2 = true;
							else
								m_negativeValY2 = true;
						}
					} else {
						if (which == 0) {
							m_positiveValY1 = true;
						} else if (which == 1) {
							m_positiveValY2 = true;
						}
					}

					// Only non-null values move the limits.
					if ( d.m_bOK )
						mmo.testRawValue(d1);
				}
			}
		}

		return mmo;
	}


	/**
	 * @param bInBipolar   passed to the MinMaxObj
	 */
	protected MinMaxObj findVolumeLimits(boolean bInBipolar)
	{
		MinMaxObj mmo = new MinMaxObj(bInBipolar);

		// only absolute scaling is supported
		if (m_gt.getScalingMethod() != 1)
			throw new AssertionException("This chart type only works with Absolute scaling!");

		// Volume is read from the first visible series over all groups, hidden ones included; null
		// volumes are skipped.
		int nSeries = new SeriesEnumerator(m_Perspective, m_Access, true).getFirstSeries();

		PfjAssert.pfjAssert(nSeries >= 0 && nSeries < m_nTotalSeries);
		for (int iG = 0; iG < m_nTotalGroups; iG++) {			// enumerate even hidden pts

			double volVal;
			try {

				volVal = getVolumeValue(nSeries, iG);

			} catch (AssertionException e) {
				// item not found or null
				continue;
			}

			mmo.testRawValue(volVal);
		}

		return mmo;
	}


	/**
	 * Maps the data format to its close item; formats without a close, such as DF_HL, throw.
	 */
	private DataItem getCloseItem()
	{
		DataItem di;
		if ( m_df == DataFormat.DF_HLC)
			di = DataItem.DI_HLC_C;
		else if ( m_df == DataFormat.DF_HLC_VOL)
			di = DataItem.DI_HLC_VOL_C;
		else if ( m_df == DataFormat.DF_OHLC)
			di = DataItem.DI_OHLC_C;
		else if ( m_df == DataFormat.DF_OHLC_VOL)
			di = DataItem.DI_OHLC_VOL_C;
		else if ( m_df == DataFormat.DF_OC)
			di = DataItem.DI_OC_C;
		else if ( m_df == DataFormat.DF_OC_VOL)
			di = DataItem.DI_OC_VOL_C;
		else
			throw new AssertionException("getCloseItem used with wrong dataFormat: " + m_df.toString() );

		return di;
	}

	/**
	 * Reads the close item and returns its value; a null datum throws AssertionException, which
	 * the drawing code catches to skip the group or mark the close missing.
	 */
	public double getCloseValue(int nSeries, int iG) throws AssertionException
	{
		DatumObj del = getDataValue(nSeries, iG, getCloseItem());

		if (del.m_bOK) {
			return del.m_fValue;
		} else {
			throw new AssertionException();
		}
	}


	/** 
	 * Returns the top of the high-low line (or of the open-close range).
	 * 
	 * @param nSeries	which series dataLabel coords sought
	 * @param iGrp		which dataset of series dataLabel coords sought
	 * 
	 */
	protected Point getCoords(int nSeries, int iGrp)
	{
		// The series' own axis is used. The top is the high, or for open-close formats the larger
		// of open and close. If any read throws, y is 0, and horizontal charts swap the two
		// coordinates.
		RelativeAxisObj theAxis = (getAxisAssignment(nSeries) == 1 ? m_Y2Axis : m_Y1Axis);

		int cpx, yTop;

		boolean doHighLow = (m_df != DataFormat.DF_OC) && (m_df != DataFormat.DF_OC_VOL);

		int nRelativeGroup = m_gEnumReadOnly.getRelativeGroup(iGrp);
		PfjAssert.pfjAssert(nRelativeGroup >= 0 && nRelativeGroup < m_nGroups);

		cpx = (int)(m_O1Axis.getCenterCoord(nRelativeGroup));

		try {
			if (doHighLow)
				yTop = (int)theAxis.getValueCoord(getHighValue(nSeries, iGrp));
			else
				yTop = (int)theAxis.getValueCoord(Math.max(getCloseValue(nSeries, iGrp), getOpenValue(nSeries, iGrp)));
		} catch (Exception e2) {
			// values are missing
			yTop = 0;
		}

		Point thePoint;
		if (m_bHorz) {
			thePoint = new Point(yTop, cpx);
		} else {
			thePoint = new Point(cpx, yTop);
		}

		return thePoint;
	}

	/** 
	 * Returns the bottom of the high-low line (or of the open-close range).
	 * 
	 * @param nSeries	which series dataLabel coords sought
	 * @param iGrp		which dataset of series dataLabel coords sought
	 * 
	 */
	protected Point getBottomCoords(int nSeries, int iGrp)
	{
		// Same as getCoords, but uses the low, or for open-close formats the smaller of open and
		// close.
		RelativeAxisObj theAxis = (getAxisAssignment(nSeries) == 1 ? m_Y2Axis : m_Y1Axis);

		int cpx, yBot;

		boolean doHighLow = (m_df != DataFormat.DF_OC) && (m_df != DataFormat.DF_OC_VOL);

		int nRelativeGroup = m_gEnumReadOnly.getRelativeGroup(iGrp);
		PfjAssert.pfjAssert(nRelativeGroup >= 0 && nRelativeGroup < m_nGroups);

		cpx = (int)(m_O1Axis.getCenterCoord(nRelativeGroup));

		try {
			if (doHighLow)
				yBot = (int)theAxis.getValueCoord(getLowValue(nSeries, iGrp));
			else
				yBot = (int)theAxis.getValueCoord(Math.min(getCloseValue(nSeries, iGrp), getOpenValue(nSeries, iGrp)));
		} catch (Exception e2) {
			// values are missing
			yBot = 0;
		}

		Point thePoint;
		if (m_bHorz) {
			thePoint = new Point(yBot, cpx);
		} else {
			thePoint = new Point(cpx, yBot);
		}

		return thePoint;
	}


	/**
	 * DF_OHLC maps to the HLOC item when m_bInterpretAsHLOC is set; the open-close formats throw.
	 */
	private DataItem getHighItem()
	{
		DataItem di;
		if ( m_df == DataFormat.DF_HL )
			di = DataItem.DI_HL_H;
		else if ( m_df == DataFormat.DF_HL_VOL )
			di = DataItem.DI_HL_VOL_H;
		else if ( m_df == DataFormat.DF_HLC)
			di = DataItem.DI_HLC_H;
		else if ( m_df == DataFormat.DF_HLC_VOL)
			di = DataItem.DI_HLC_VOL_H;
		else if ( m_df == DataFormat.DF_OHLC)
			di = m_bInterpretAsHLOC ? DataItem.DI_HLOC_H : DataItem.DI_OHLC_H;	// also for HLOC
		else if ( m_df == DataFormat.DF_OHLC_VOL)
			di = DataItem.DI_OHLC_VOL_H;
		else
			throw new AssertionException("getHighItem used with wrong dataFormat: " + m_df.toString() );

		return di;
	}

	/**
	 * A null high throws, which makes the riser passes skip the group.
	 */
	public double getHighValue(int nSeries, int iG) throws AssertionException
	{
		DatumObj del = getDataValue(nSeries, iG, getHighItem());

		if (del.m_bOK) {
			return del.m_fValue;
		} else {
			throw new AssertionException();
		}
	}


	/**
	 * Mirrors getHighItem for the low value, with the same HLOC choice and the same formats
	 * rejected.
	 */
	private DataItem getLowItem()
	{
		DataItem di;
		if ( m_df == DataFormat.DF_HL )
			di = DataItem.DI_HL_L;
		else if ( m_df == DataFormat.DF_HL_VOL )
			di = DataItem.DI_HL_VOL_L;
		else if ( m_df == DataFormat.DF_HLC)
			di = DataItem.DI_HLC_L;
		else if ( m_df == DataFormat.DF_HLC_VOL)
			di = DataItem.DI_HLC_VOL_L;
		else if ( m_df == DataFormat.DF_OHLC)
			di = m_bInterpretAsHLOC ? DataItem.DI_HLOC_L : DataItem.DI_OHLC_L;	// also for HLOC
		else if ( m_df == DataFormat.DF_OHLC_VOL)
			di = DataItem.DI_OHLC_VOL_L;
		else
			throw new AssertionException("getLowItem used with wrong dataFormat: " + m_df.toString() );

		return di;
	}

	public double getLowValue(int nSeries, int iG) throws AssertionException
	{
		DatumObj del = getDataValue(nSeries, iG, getLowItem());

		if (del.m_bOK) {
			return del.m_fValue;
		} else {
			throw new AssertionException();
		}
	}


	/**
	 * Only the OHLC and OC formats have an open; DF_OHLC uses the HLOC item when
	 * m_bInterpretAsHLOC is set.
	 */
	private DataItem getOpenItem()
	{
		DataItem di;
		if ( m_df == DataFormat.DF_OHLC)		// also for HLOC
			di = m_bInterpretAsHLOC ? DataItem.DI_HLOC_O : DataItem.DI_OHLC_O;
		else if ( m_df == DataFormat.DF_OHLC_VOL)
			di = DataItem.DI_OHLC_VOL_O;
		else if ( m_df == DataFormat.DF_OC )
			di = DataItem.DI_OC_O;
		else if ( m_df == DataFormat.DF_OC_VOL)
			di = DataItem.DI_OC_VOL_O;
		else
			throw new AssertionException("getOpenItem used with wrong dataFormat: " + m_df.toString() );

		return di;
	}

	/**
	 * A null open throws; drawRisersAndTicks catches this and keeps the group without an open
	 * tick.
	 */
	public double getOpenValue(int nSeries, int iG) throws AssertionException
	{
		DatumObj del = getDataValue(nSeries, iG, getOpenItem());

		if (del.m_bOK) {
			return del.m_fValue;
		} else {
			throw new AssertionException();
		}
	}


	/**
	 * Only the _VOL formats carry a volume item.
	 */
	private DataItem getVolumeItem()
	{
		DataItem di;
		if ( m_df == DataFormat.DF_HL_VOL )
			di = DataItem.DI_HL_VOL_VOL;
		else if ( m_df == DataFormat.DF_HLC_VOL)
			di = DataItem.DI_HLC_VOL_VOL;
		else if ( m_df == DataFormat.DF_OHLC_VOL)
			di = DataItem.DI_OHLC_VOL_VOL;
		else if ( m_df == DataFormat.DF_OC_VOL)
			di = DataItem.DI_OC_VOL_VOL;
		else
			throw new AssertionException("getVolumeItem used with wrong dataFormat: " + m_df.toString() );

		return di;
	}

	/**
	 * A null volume throws; findVolumeLimits skips that group, and the riser passes skip the whole
	 * group.
	 */
	public double getVolumeValue(int nSeries, int iG) throws AssertionException
	{
		DatumObj del = getDataValue(nSeries, iG, getVolumeItem());

		if (del.m_bOK) {
			return del.m_fValue;
		} else {
			throw new AssertionException();
		}
	}


	/**
	   Candle charts and charts with volume show a single series only
     */
	public boolean isSingleSeriesOnly()
	{
		// Volume charts count as single-series whatever their type; copyParams uses this to cut
		// the series count.
		if ( m_gt.isStockCandleType() )
			return true;

		if ( m_bHasVolume )
			return true;

		return false;
	}


    /**
     * Candle charts have no legend.
     */
    public boolean wantLegend()
    {
        if ( m_gt.isStockCandleType())
			return false;
  		else
    		return true;
    }


    /**
     * High and low exist in every format except the open-close ones; open exists in OHLC and OC;
     * close exists in all but HL; volume exists in the _VOL forms.
     */
    public boolean hasHighValue(DataFormat df){
        return df == DataFormat.DF_HL
              || df == DataFormat.DF_HLC
              || df == DataFormat.DF_OHLC
              || df == DataFormat.DF_HL_VOL
              || df == DataFormat.DF_HLC_VOL
              || df == DataFormat.DF_OHLC_VOL;
    }
    
    public boolean hasLowValue(DataFormat df){
        return df == DataFormat.DF_HL
              || df == DataFormat.DF_HLC
              || df == DataFormat.DF_OHLC
              || df == DataFormat.DF_HL_VOL
              || df == DataFormat.DF_HLC_VOL
              || df == DataFormat.DF_OHLC_VOL;
    }

    public boolean hasOpenValue(DataFormat df){
        return df == DataFormat.DF_OHLC
              || df == DataFormat.DF_OHLC_VOL
              || df == DataFormat.DF_OC
              || df == DataFormat.DF_OC_VOL;
    }

    public boolean hasCloseValue(DataFormat df){
        return df == DataFormat.DF_HLC
              || df == DataFormat.DF_OHLC
              || df == DataFormat.DF_HLC_VOL
              || df == DataFormat.DF_OHLC_VOL
              || df == DataFormat.DF_OC
              || df == DataFormat.DF_OC_VOL;
    }

    public boolean hasVolumeValue(DataFormat df){
        return df == DataFormat.DF_HL_VOL
              || df == DataFormat.DF_HLC_VOL
              || df == DataFormat.DF_OHLC_VOL
              || df == DataFormat.DF_OC_VOL;
    }

}
