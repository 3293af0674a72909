package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.TextStyleObj;
import oracle.dss.graph.pfj.math.FP;

/**
 * <p>Axis2DObj class is a 2 dimensional axis representation. It contains 
 * logic to adjust label placement on axis.
 * 
 */
public class Axis2DObj extends RelativeAxisObj
{
	private static final int TITLE_HEIGHT            = 3;
	private static final int TITLE_HEIGHT_STAGGER    = 4;
	protected static final int kAUTOSKIP = 1;
	protected static final int kMANUALSKIP = 2;

	protected static final int MAX_TITLE_SIZE = 1300;
	protected static final int TITLE_AXISLABEL_DISTANCE = 50;
	private static final int TICKSIZE = 250;
	/**
	 * Extended ticks run to 1.15 times the depth offset, or start at the offset divided by 1.15.
	 */
	private static final double TICK_DEPTH_FACTOR = 1.15;

	public static final int LABEL_BOUNDS_MARGIN = 300;
	public static final int LABEL_MARGIN_INSIDE = 5;
	public static final int LABEL_MARGIN_OUTSIDE = 10;
	public static final int VERTICAL_LABEL_GAP = 5;

	private static final int DEFAULT_LABEL_VERT_MARGIN = 100;
	private static final int DEFAULT_LABEL_HORZ_MARGIN = 100;

	static final int BACK_WALL = 0;
	static final int LEFT_WALL = BACK_WALL + 700;
	static final int RIGHT_WALL = BACK_WALL + 800;
	static final int BOTTOM_WALL = BACK_WALL + 900;

	static final int GRID_OFFSET = 0;
	static final int TICK_OFFSET = 10000;

	/**
	 * The virtual edges are ±16000. The margins sit 100 inside them and are used as clamp targets
	 * for titles.
	 */
	static final int RIGHT_EDGE = 16000;
	static final int RIGHT_MARGIN = RIGHT_EDGE-100;

	static final int LEFT_EDGE = -16000;
	static final int LEFT_MARGIN = LEFT_EDGE+100;

	static final int BOTTOM_EDGE = -16000;
	static final int BOTTOM_MARGIN = BOTTOM_EDGE+100;

	static final int TOP_EDGE = 16000;
	static final int TOP_MARGIN = TOP_EDGE-100;

	protected boolean m_bVertScale;								// Vertical or horizontal axis
	protected boolean m_bDisplayOnCalc;
	protected boolean m_bLabelStagger;

	Rectangle m_rLegend;
	Rectangle m_rTitle;
	Rectangle m_rSubTitle;
	Rectangle m_rFootnote;

	/**
	 * Origin and length along the axis in virtual units. Both are 0 until calc runs initAxis.
	 */
	protected int m_axisLengthVC;
	protected int m_axisOrgVC;
	protected Point m_frameDepthOffset;
	protected Rectangle m_rFrame;

   /**
    * Constructor.
    * 
    * @param       perspective perspective of this data item
    * @param       access access of this data item
    * @param       axisTemplate template of this data item
    * @param       axis axis of this data item
    * @param       objIdP true for a vertical axis
    * @param       fNestedP is data item nested
    */
	public Axis2DObj(Perspective perspective, Access access,
					AxisTemplate axisTemplate, int axis, 
					boolean objIdP, boolean fNestedP)
	{
		super(perspective, access, axisTemplate, axis, fNestedP);
		// These constructors always display on calc.
		initVariables(objIdP, true);
	}

   /**
    * Constructor.
    * 
    * @param       perspective perspective of this data item
    * @param       access access of this data item
    * @param       axisTemplate template of this data item
    * @param       axis axis of this data item
    * @param       objIdP true for a vertical axis
    * @param       fNestedP is data item nested
    * @param       labelMode label mode
    * @param       strLenFactor string length factor
    */
	public Axis2DObj(Perspective perspective, Access access,
					AxisTemplate axisTemplate, int axis, boolean objIdP, 
					boolean fNestedP, int labelMode, int strLenFactor)
	{
		super(perspective, access, axisTemplate, axis, fNestedP,
				labelMode, strLenFactor);
		initVariables(objIdP, true);
	}

   /**
    * Constructor.
    * 
    * @param       perspective perspective of this data item
    * @param       access access of this data item
    * @param       axisTemplate template of this data item
    * @param       minMax object
    * @param       objIdP true for a vertical axis
    * @param       fNestedP is data item nested
    * @param       strLenFactor string length factor
    * @param       level level
    * @param       fDisplayOnCalcP should display on calc
    */
	public Axis2DObj(Perspective perspective, Access access,
					AxisTemplate axisTemplate, MinMaxObj minMax,
					boolean objIdP, boolean fNestedP,
					int strLenFactor, int level,
					boolean fDisplayOnCalcP)
	{
		super(perspective, access, axisTemplate, minMax, fNestedP,
				strLenFactor, level);
		initVariables(objIdP, fDisplayOnCalcP);
	}

   /**
    * Constructor.
    * 
    * @param       perspective perspective of this data item
    * @param       access access of this data item
    * @param       axisTemplate template of this data item
    * @param       minMax object
    * @param       objIdP true for a vertical axis
    * @param       fNestedP is data item nested
    * @param       strLenFactor string length factor
    * @param       level level
    */
	public Axis2DObj(Perspective perspective, Access access,
					AxisTemplate axisTemplate, MinMaxObj minMax,
					boolean objIdP, boolean fNestedP,
					int strLenFactor, int level)
	{
		// Delegates with display-on-calc set to true.
		this(perspective,access,axisTemplate,minMax,
			objIdP,fNestedP,strLenFactor,level,true);
	}

  /**
   * Adjust title position, pass 1.
   * 
   * @param position position of title
   * @param labelRects set of label rectangles
   * @param titleRect title rectangle
   */
	protected void adjustTitlePosPass1 (int position, Vector labelRects, Rectangle titleRect)
	{
		if (m_bVertScale){
			// Pie-bar types always put a vertical axis title on the right, whatever the position.
			// Positions other than 0, 1 and 2 leave titleRect unchanged.
			if (m_gt.isPieBarType())
				adjustTitleRightmost (labelRects, titleRect);
			else
			{
				switch (position) {
				case 0:
					adjustTitleLeftmost(labelRects, titleRect);
					break;

				case 1:
				case 2:
					adjustTitleRightmost(labelRects, titleRect);
					break;
				}
			}
		}
		else
		{
			switch (position) {
			case 0:
				adjustTitleLowest(labelRects, titleRect);
				break;

			case 1:
			case 2:
				adjustTitleHighest(labelRects, titleRect);
				break;
			}
		}
	}

   /**
    * Adjust title lowest..
    * 
    * @param labelRects set of label rectangles
    * @param titleRect title rectangle
    */
	protected void adjustTitleLowest (Vector labelRects, Rectangle titleRect)
	{
		// Starts at 16000 so any label lowers it. With no labels the title sits just below 16000.
		int 	y = RIGHT_EDGE;

		for (int i = 0; i < labelRects.size(); i++)
			y = Math.min (y, ((Rectangle) labelRects.elementAt(i)).y);

		titleRect.y = y - titleRect.height - m_Perspective.m_VC.destToVirtHeight(LABEL_MARGIN_OUTSIDE);

		// A title pushed below -16000 is placed at -15900, inside the virtual edge.
		if (titleRect.y < BOTTOM_EDGE)
			titleRect.y = BOTTOM_MARGIN;
	}

   /**
    * Adjust title highest..
    * 
    * @param labelRects set of label rectangles
    * @param titleRect title rectangle
    */
	protected void adjustTitleHighest (Vector labelRects, Rectangle titleRect)
	{
		// Starts at -16000 so any label's top edge raises it.
		int 	y = LEFT_EDGE;

		for (int i = 0; i < labelRects.size(); i++) {
			Rectangle labelRect = (Rectangle) labelRects.elementAt(i);
			y = Math.max (y, labelRect.y + labelRect.height);
		}

		titleRect.y = y + m_Perspective.m_VC.destToVirtHeight(LABEL_MARGIN_OUTSIDE);

		// A title running past 16000 is moved down so its top lands at 15900.
		if (titleRect.y + titleRect.height > RIGHT_EDGE)
			titleRect.y = RIGHT_MARGIN - titleRect.height;
	}

   /**
    * Adjust title leftmost..
    * 
    * @param labelRects set of label rectangles
    * @param titleRect title rectangle
    */
	protected void adjustTitleLeftmost (Vector labelRects, Rectangle titleRect)
	{
		int 	x = RIGHT_EDGE;

		for (int i = 0; i < labelRects.size(); i++)
			x = Math.min (x, ((Rectangle) labelRects.elementAt(i)).x);

		titleRect.x = x - titleRect.width - m_Perspective.m_VC.destToVirtWidth (LABEL_MARGIN_OUTSIDE);

		if (titleRect.x < LEFT_EDGE)
			titleRect.x = LEFT_MARGIN;
	}

   /**
    * Adjust title rightmost..
    * 
    * @param labelRects set of label rectangles
    * @param titleRect title rectangle
    */
	protected void adjustTitleRightmost (Vector labelRects, Rectangle titleRect)
	{
		int 	x = LEFT_EDGE;

		for (int i = 0; i < labelRects.size(); i++) {
			Rectangle labelRect = (Rectangle) labelRects.elementAt(i);
			x = Math.max (x, labelRect.x + labelRect.width);
		}

		titleRect.x = x + m_Perspective.m_VC.destToVirtWidth(LABEL_MARGIN_OUTSIDE);

		// As in adjustTitleHighest, the title is shifted back so its far edge lands at 15900.
		if (titleRect.x + titleRect.width > RIGHT_EDGE)
			titleRect.x = RIGHT_MARGIN - titleRect.width;
	}

   /**
    * Adjust title position, pass 2. Does nothing for 2D axes.
    * 
    * @param identObj ident object
    * @param position title position
    * @param titleRect rectangle around title box
    * @param titleSize size of rotated title
    */
	protected void adjustTitlePosPass2 (IdentObj identObj, int position, Rectangle titleRect, Dimension titleSize)
	{
	}	
	
	// 
	// public interface
	//

   /**
    * Calculate axis.
    */
	public void calc() 
	{
		// Origin and length are taken from the current frame before anything below maps values to
		// coordinates. Until this first call both are 0 from initVariables.
		initAxis();
		double clip = 0;

		super.calc();

		// Preview mode still runs the superclass calc, but no zero or baseline lines are built.
		if(m_Perspective.getAxesPreviewMode() == true)
			return; // we don't actually calc the axes.

		if (m_bNumericAxis && m_Perspective.getDisplay(m_template.getZeroLine()) && isZeroInRange() && !isLogScale())
			calcZeroLine();

		IdentObj objIdent = getAxisIdentObj();
		boolean bDoNZBaseline = m_Perspective.getNonZeroBaseline(objIdent);
		if (bDoNZBaseline && m_gt.isScalingAbs() &&
			!m_gt.isBubble() && !m_gt.isScatter() &&
			!m_gt.isStockType() && !m_gt.isParetoType())
		{
			// clip is only read here to reject negative baselines on log axes. calcNonZeroLine
			// fetches the value again itself.
			clip = m_Perspective.getNonZeroBaselineValue(objIdent);

			// Logarithmic axes do NOT display negative NB lines
			if (isLogScale() && clip < 0)
				bDoNZBaseline = false;

			if (bDoNZBaseline && m_bNumericAxis)
				calcNonZeroLine(objIdent);
		}
	}

   /**
    * Calculate axis body.
    */
	public void calcAxisBody()
	{
		if (!m_bDisplayOnCalc)
			return;
		if(!m_Perspective.getDisplay(m_template.getBody()))
			return;

		int side = getAxisSide();
		Rectangle rRect = new Rectangle(m_rFrame.x,m_rFrame.y,m_rFrame.width,m_rFrame.height);

		BlackBoxObj defaultBB = new BlackBoxObj(m_Perspective, m_template.getBody());

		// Width of axis depends on its border
		int width = m_Perspective.getLineWidth(m_template.getBody());

		// side: 0 = left or bottom, 1 = right or top, 2 = both
		if(m_bVertScale)
		{
			// The near-side body line is shifted back by the depth offset. The far-side line sits
			// on the frame edge with no depth shift.
			if(side == 0 || side == 2)
				new DetLine(m_Perspective.getDetectiv(), m_template.getBody(), rRect.x-m_frameDepthOffset.x, m_axisOrgVC - m_frameDepthOffset.y, 
											rRect.x-m_frameDepthOffset.x, m_axisOrgVC + m_axisLengthVC - m_frameDepthOffset.y,
											defaultBB, null, width);
			if(side == 1 || side == 2)
				new DetLine(m_Perspective.getDetectiv(), m_template.getBody(), rRect.x+rRect.width, m_axisOrgVC,
											rRect.x+rRect.width, m_axisOrgVC + m_axisLengthVC,
											defaultBB, null, width);
		}
		else
		{
			if(side == 0 || side == 2)
				new DetLine(m_Perspective.getDetectiv(), m_template.getBody(), m_axisOrgVC - m_frameDepthOffset.x, rRect.y-m_frameDepthOffset.y,
											m_axisOrgVC + m_axisLengthVC - m_frameDepthOffset.x, rRect.y-m_frameDepthOffset.y,
											defaultBB, null, width);
			if(side == 1 || side == 2)
				new DetLine(m_Perspective.getDetectiv(), m_template.getBody(), m_axisOrgVC, rRect.y+rRect.height,
											m_axisOrgVC + m_axisLengthVC, rRect.y+rRect.height,
											defaultBB, null, width);
		}
	}

   /**
    * Calculate major grid line.
    * 
    * @param identObj ident object
    * @param val double value
    * @param blackBoxObj BlackBoxIF object
    */
	protected void calcMajorGridLine (IdentObj identObj, double val, BlackBoxIF blackBoxObj)
	{
		int gridStyle = m_Perspective.getGridStyle(m_template.getMajor());
		// Graph type 102 on the Y2 axis always gets grid style 3 (ticks beyond the back end of the
		// depth in calcLineOnFrame), whatever style the template asks for.
		if(m_Perspective.getGraphType() == 102 &&
			(m_template.getAxis().getObjectID() == m_Perspective.getY2Axis().getObjectID()))
			gridStyle = 3;

		calcLineOnFrame(gridStyle,
						val,identObj,blackBoxObj,
						m_Perspective.getLineWidth(m_template.getMajor()), m_Perspective.getLineStyle(m_template.getMajor()));
	}

   /**
    * Calculate minor grid line.
    * 
    * @param identObj ident object
    * @param val double value
    * @param blackBoxObj BlackBoxIF object
    */
	protected void calcMinorGridLine (IdentObj identObj, double val, BlackBoxIF blackBoxObj)
	{
		// Minor lines are only built for relative values that FP.between accepts for 0 to 1, the
		// axis span.
		if (FP.between (val, 0, 1))
		{
			calcLineOnFrame(m_Perspective.getGridStyle(m_template.getMinor()),
							val,identObj,blackBoxObj,
							m_Perspective.getLineWidth(m_template.getMinor()), m_Perspective.getLineStyle(m_template.getMinor()));
		}
	}

   /**
    * Calculate zero line.
    */
	protected void calcZeroLine()
	{
		if (m_bNumericAxis)
		{
			// Value 0 is mapped through getValueRelCoord, so the line follows log or reversed
			// scaling. Grid style 0 extends it into the depth.
			calcLineOnFrame(0,
							getValueRelCoord(0),
							m_template.getZeroLine(),
							new BlackBoxObj(m_Perspective, m_template.getZeroLine()),
							m_Perspective.getLineWidth(m_template.getZeroLine()),
							m_Perspective.getLineStyle(m_template.getZeroLine()));
		}
		else
			throw new AssertionException ("Numerical method called by ordinal axis");
	}

   /**
    * Calculate non zero line.
    * 
    * @param identObj ident object
    */
	public void calcNonZeroLine(IdentObj identObj)
	{
		if (m_bNumericAxis)
		{
			IdentObj axis = null;
			switch(identObj.getObjectID())
			{
				case 2003:
					axis = m_Perspective.getX1AxisLine();
					break;
				case 2004:
					axis = m_Perspective.getY1AxisLine();
					break;
				case 2005:
					axis = m_Perspective.getY2AxisLine();
					break;
			}
			// Only object IDs 2003, 2004 and 2005 set axis. Any other ID leaves axis null and this
			// line throws NullPointerException, so callers must pass one of those three. The 253
			// ID is what calcLineOnFrame tests for its hit offset.
			IdentObj lineIdent = new IdentObj(253,axis.getObjectID(),identObj.getObjectID());

			IdentObj zeroLineIdent = m_Perspective.getNonZeroBaseLineZeroLine(identObj);
			if(m_Perspective.getDisplay(zeroLineIdent))
			{
				// Riser-line graphs get no baseline line even when its display is on.
				if(m_gt.isRiserLine())
					return;
				double clip = m_Perspective.getNonZeroBaselineValue(identObj);

				BlackBoxObj bb = new BlackBoxObj (m_Perspective, zeroLineIdent);
				bb.setBorderColor(m_Perspective.getFillColor(m_Perspective.getNonZeroBaseLineZeroLine(identObj)));
				calcLineOnFrame(0,getValueRelCoord(clip),lineIdent,bb,
								m_Perspective.getLineWidth(zeroLineIdent),m_Perspective.getLineStyle(zeroLineIdent));
			}
		}
		else
			throw new AssertionException ("Numerical method called by ordinal axis");
	}


	// 
	// Protected interface
	//

   /**
    * Flag indicating if we should display on calc.
    * 
    * @return true if we should display on calc
    */
	protected boolean doDisplayOnCalc()
	{
		return m_bDisplayOnCalc;
	}

   /**
    * Axis orientation.
    * 
    * @return true if vertical, false otherwise
    */
	protected boolean isVertical()
	{
		return m_bVertScale;
	}

   /**
    * Axis side.
    * 
    * @return axis side
    */
	protected int getAxisSide()
	{
		return m_Perspective.getAxisSide(m_template.getAxis());
	}

   /**
    * Is axis label visible.
    * 
    * @param axisSide axis side
    * 
    * @return true if axis label is visible, false otherwise
    */
	protected boolean isAxisLabelVisible(int axisSide)
	{
		return(true);
	}

   /**
    * Basic scale transformation for this axis. Returns position from host graphics device
    * coordinates for data item value=0.
    * 
    * @return position in pixels where data item value=0
    */
	public double getBaseCoord()
	{
		if (m_bNumericAxis)
			return m_axisOrgVC + getBaseRelCoord() * m_axisLengthVC;
		else
			throw new AssertionException ("Numerical method called by ordinal axis");
	}

   /**
    * Basic scale transformation for this axis. Returns center position of specified data 
    * item.
    * 
    * @param index index of data item
    * 
    * @return position in pixels where data item is centered
    */
	public double getCenterCoord(int index)
	{
		if (!m_bNumericAxis)
			return m_axisOrgVC + getCenterRelCoord(index) * m_axisLengthVC;
		else
			throw new AssertionException ("Numerical method called by ordinal axis");
	}

   /**
    * Basic scale transformation for this axis. Returns position for the center of specified 
    * value.
    * 
    * @param value data value
    * 
    * @return position in pixels where data item is centered
    */
	public double getCenterCoord(double value)
	{
		if (!m_bNumericAxis)
			return m_axisOrgVC + getCenterRelCoord(value) * m_axisLengthVC;
		else
			throw new AssertionException ("Numerical method called by ordinal axis");
	}

   /**
    * Basic scale transformation for this axis. Returns position to the right of left edge 
    * of specified data value.
    * 
    * @param index index of data item
    * @param side axis side
    * 
    * @return position in pixels where data item begins
    */
	public double getHighCoord(int index, int side)
	{
		if (!m_bNumericAxis)
			return m_axisOrgVC + getHighRelCoord(index,side) * m_axisLengthVC;
		else
			throw new AssertionException ("Numerical method called by ordinal axis");
	}

   /**
    * Get label position and title bounding rectangle.
    * 
    * @param position axis label position
    * @param numberOfLabels number of labels
    * @param labelRects set of label rectangles
    * @param labelValues location in adjacent axis for each label
    * @param labelAlignments set of label alignments
    * @param titleBox title rectangle
    * @param vertical axis orientation
    * @param labelHorizMargin label horizontal margin
    * @param labelVertMargin label vertical margin
    * @param labelGap gap between labels
    * @param tts title text style
    */
	protected void getLabelAndTitlePos (int position, int numberOfLabels, Vector labelRects,
		Vector labelValues, Vector labelAlignments, Rectangle titleBox, boolean vertical, 
		int labelHorizMargin, int labelVertMargin, int labelGap,
		TextStyleObj tts)
	{
		Rectangle spaceAvailableForLabelDC = getSpaceAvailableForLabel(position,m_Perspective.m_VC,null);
		// Staggering needs at least two labels, the same rule as adjustLabelPos.
		boolean isStagger = m_bLabelStagger && numberOfLabels > 1;  
		boolean hasTicks = m_frameDepthOffset.x >= 0;
		// The title is measured before the label space is final. Nested O1 labels must then
		// recompute the space with the title height removed.
		Dimension titleSize = calcTitleSpace(position, isStagger, spaceAvailableForLabelDC, titleBox);
		if (isO1WithNestedLabels() && titleSize.height != 0)
			spaceAvailableForLabelDC = getSpaceAvailableForLabel(position,m_Perspective.m_VC,titleSize);

		int titleRotation = getTitleRotation (m_template, position);
		// The outer margin is only added when there is a title. An empty or hidden title reserves
		// nothing.
		int titleSpace = titleSize.height;
		if (titleSpace > 0)
			if (isVertical())
				titleSpace += m_Perspective.m_VC.destToVirtWidth (LABEL_MARGIN_OUTSIDE);
			else
				titleSpace += m_Perspective.m_VC.destToVirtHeight (LABEL_MARGIN_OUTSIDE);

		calcLabelAlignments (position, numberOfLabels, labelAlignments);
		calcLabelPositions (position, numberOfLabels, labelValues,
			spaceAvailableForLabelDC, titleSpace, isStagger, labelRects);
		calcTitleBox (position, spaceAvailableForLabelDC, titleSize, hasTicks, titleBox);
	}

   /**
    * Calculate label position.
    * 
    * @param position label position
    * @param numberOfLabels number of labels
    * @param labelValues location in adjacent axis for each label
    * @param spaceAvailable space availavle
    * @param titleSpace space reserved for axis title
    * @param isStagger is axis staggered
    * @param labelRects set of label rectangles
    */
	protected void calcLabelPositions (int position, int numberOfLabels, Vector labelValues,
		Rectangle spaceAvailable, int titleSpace, boolean isStagger, Vector labelRects)
	{   
		boolean hasLeftTicks = (m_frameDepthOffset.x>=0);
		boolean hasRightTicks = (m_frameDepthOffset.x<0);

		IdentObj identObj = m_template.getLabel();
		int[] labelCoords = new int[numberOfLabels];
		int fontSize;

		// Build up an array of the coordinate values in VC
		for (int i = 0; i < numberOfLabels; i++)
		{
			// labelValues must hold at least numberOfLabels Double entries of relative position.
			// Any other element type throws ClassCastException.
			labelCoords[i] = (int)scaleToVC(((Double)labelValues.elementAt(i)).doubleValue());
			if(m_bVertScale)
			{ 
				// Labels on the side the depth extends to are moved by the depth offset. This
				// lines them up with the back ends of the wall grid lines, which end at lineCoord
				// minus the offset.
				if ((position == 0 && hasLeftTicks)||(position == 1 && hasRightTicks))
				{	
						labelCoords[i] -= m_frameDepthOffset.y;
				}
			}
			else
			{
				if (position == 0 && (hasLeftTicks||hasRightTicks))
					labelCoords[i] -= m_frameDepthOffset.x;
			}
		}

		// On oridinal axis if nesting = 1, we maximize value aligned labels.
		// On oridinal axis if nesting > 1, we traditionally centered things
		// Now we are differentiating between the two

		// Mutliple labels and label relationship
		// Get the sepearation between the labels and the label size
		int labelSize;
		// Get the size of the label text.
		if(!m_Perspective.getFontSizeAbsolute(identObj))
			fontSize = m_Perspective.getVC().virtToDestHeight(m_Perspective.getFontSizeVC(identObj));
		else
			fontSize = m_Perspective.getFontSize(identObj);

		//     WARNING: When doing rotated test, mutually exclusive
		//     constants need to be used - DO NOT use a bit-mask
		//     since that test will always pass false and you will
		//     get incorrect behavior  
		int textRotation = m_Perspective.getTextRotation(identObj);
		boolean isRotated= (textRotation == 2 ||
						textRotation == 1 );

		int labelGap;
		// If this is a vertical axis, then labels are available in which ever way they are orientated
		// If this is a horizontal axis, then allow plenty of room
		// Or if the label text is "rotated" ( thus, technically vertical )
		// similarly if horizontal axis and labels are vert
		if (( m_bVertScale && !isRotated)||( !m_bVertScale && isRotated))
			labelGap = VERTICAL_LABEL_GAP ;
		else
			labelGap = TextStyleObj.calcAxisLabelGap( fontSize );

		// convert labelgap to virtual
		if ( m_bVertScale )
			labelGap = m_Perspective.getVC().destToVirtHeight(labelGap);
		else
			labelGap = m_Perspective.getVC().destToVirtWidth(labelGap);

		if(numberOfLabels > 1)
		{
			// The label extent is the spacing of the first two labels minus the gap, so evenly
			// spaced labels are assumed. Coordinates 1000 and 1600 with a gap of 50 give 550.
			// Staggered labels alternate rows, so each may use two spacings: 1100.
			labelSize = Math.abs(labelCoords[1]-labelCoords[0]) - labelGap;
			if(isStagger)
				labelSize *= 2;
		}
		else
		{
			// A single label gets the whole span of the available space along the axis.
			if(m_bVertScale)
				labelSize = spaceAvailable.height;
			else
				labelSize = spaceAvailable.width;
		}

		// Calculate the label rectangles
		boolean swap = false;
		labelRects.removeAllElements();
		for (int i = 0; i < numberOfLabels; i++)
		{	
			Rectangle labelRect = new Rectangle(0,0,0,0);
			if (m_bVertScale)
			{	
				labelRect.y = labelCoords[i] - labelSize/2;
				labelRect.height = labelSize;
				labelRect.width = spaceAvailable.width-titleSpace;
				if (isStagger)
				{
					labelRect.width /= 2;
					labelRect.x = spaceAvailable.x;
					// Because swap starts false, even-indexed labels always take the half next to
					// the frame and odd ones the outer half, on either side.
					if (position == 0 && !swap || position == 1 && swap)
						labelRect.x += labelRect.width;
				}
				else
					labelRect.x = spaceAvailable.x;

				// On position 0 the title sits at the outer edge, x = spaceAvailable.x in
				// calcTitleBox, so labels move inward by the reserved title space.
				if(position == 0)
					labelRect.x = labelRect.x + titleSpace;
			}
			else
			{	
				// At nesting level 1 labels start at their value coordinate instead of being
				// centred on it.
				if (m_nNestingLevel == 1) 
					labelRect.x = labelCoords[i];   // maximize label alignment
				else 
					labelRect.x = labelCoords[i] - labelSize/2;  // center labels
				labelRect.width = labelSize;
				labelRect.height = spaceAvailable.height - titleSpace;
				if (isStagger) 
				{
					labelRect.height /= 2;
					labelRect.y = spaceAvailable.y;
					if (position == 0 && !swap || position == 1 && swap)
						labelRect.y += labelRect.height;
				}
				else
					labelRect.y = spaceAvailable.y;

				// As on vertical axes, position 0 keeps the outer strip for the title and pushes
				// labels toward the frame.
				if(position == 0)
					labelRect.y += titleSpace;
			}
			
			labelRects.addElement(labelRect);
			swap = !swap;

		}
	}

   /**
    * Calculate label alignments.
    * 
    * @param position label position
    * @param numLabels number of labels
    * @param labelAlignments set of label alignments
    */
	private void calcLabelAlignments (int position, int numLabels, Vector labelAlignments)
	{
		// The same Integer instance is inserted once per label at indexes 0 to numLabels-1, so any
		// existing entries move to the back.
		Integer alignment, alignmentR=new Integer(3);
		if (position == 0)
			if (m_bVertScale)
				alignment = new Integer(5);
			else
				alignment = new Integer(3);
		else
			if (m_bVertScale)
				alignment = new Integer(1);
			else
				alignment = new Integer(7);

		for (int i = 0; i < numLabels; i++)
			labelAlignments.insertElementAt (alignment, i);
	}

   /**
    * Allocate space for title. It is possible to have title on the east axis, west axis, north axis 
    * and south axis. There is 1 set of axis lines (axis and tick marks) around the data rectangle; 
    * each of which can have a label and a title.
    * 
    * @param position axis label position
    * @param staggerMode is axis staggered
    * @param availSpace space available
    * @param titleBox title rectangle
    * 
      @return title size
    */
	private Dimension calcTitleSpace (int position, boolean staggerMode, Rectangle availSpace,
		Rectangle titleBox)
	{
		Dimension titleSpace = new Dimension (0, 0);

		IdentObj identObj = getTitle();
		String title = m_Perspective.getTextString(identObj);
		TextStyleObj titleTextStyleObj;
		int fontSize;

		//	The title takes space only if it is displayed
		//	and there is SOMETHING to show.
		if(!m_Perspective.getDisplay(identObj) || title.length() == 0)
			return titleSpace;

		titleTextStyleObj = getTitleTextStyle(position);
		fontSize = getTitleFontSizeVC();

		// Get the dimension space needed to show the title text
		fontSize = m_Perspective.m_VC.virtToDestHeight(fontSize);
		Graphics g = m_Perspective.getGraphicsContext();
		// The 16000 x 16000 virtual area is converted to device units and passed as the bounds for
		// measuring.
		Dimension pSizeDC = new Dimension(16000, 16000);
		Dimension pSizeDC2 = m_Perspective.m_VC.virtToDest(pSizeDC);
		Dimension textSizeDC = titleTextStyleObj.getTextSizeDC(g, title, fontSize,
								m_Perspective.m_VC,
								pSizeDC2,
								null);

		if (isVertical())
		{
			// Swap the dimensions for the rotated title.
			titleSpace.width = m_Perspective.m_VC.destToVirtHeight(textSizeDC.width);
			// height is the title's thickness across the axis. Callers use it as the reserved
			// width on vertical axes and as the reserved height on horizontal ones.
			titleSpace.height = m_Perspective.m_VC.destToVirtWidth(textSizeDC.height);
		}
		else // convert horizontal too
		{
			titleSpace.width = m_Perspective.m_VC.destToVirtWidth(textSizeDC.width);
			titleSpace.height = m_Perspective.m_VC.destToVirtHeight(textSizeDC.height);
		}

		return titleSpace;
	}

   /**
    * Calculate title box.
    * 
    * @param position axis label position
    * @param spaceAvailable space available
    * @param titleSize size of title
    * @param hasTicks has ticks
    * @param titleBox title box
    */
	private void calcTitleBox (int position, Rectangle spaceAvailable, Dimension titleSize,
		boolean hasTicks, Rectangle titleBox)
	{
		// A null titleBox is left alone.
		if (titleBox != null)
		{
			if (m_bVertScale)
			{
				if (isNumericAxis())
				{
					// Numeric axes span from min to max coordinate in either order. Ordinal ones
					// use origin and length, which may be negative.
					titleBox.y = (int)Math.min (getMinCoord(), getMaxCoord());
					titleBox.height = (int)Math.abs (getMaxCoord()-getMinCoord());
				}
				else
				{
					// Reverse these boxes for labels that go from view top to bottom.
					titleBox.y = Math.min (m_axisOrgVC, m_axisOrgVC+m_axisLengthVC);
					titleBox.height = Math.abs (m_axisLengthVC);
				}

				if ((position == 0) && hasTicks)
				{
					// offset for ticks
					titleBox.y -= m_frameDepthOffset.y;
				}

				// The box thickness is the measured title height. Position 0 puts it at the outer
				// edge of the label space, other positions flush with the far edge.
				titleBox.width = titleSize.height;
				if (position == 0)
					titleBox.x = spaceAvailable.x;
				else
					titleBox.x = spaceAvailable.x + spaceAvailable.width - titleSize.height;
			}
			else
			{
				if (isNumericAxis())
				{
					titleBox.x = (int) Math.min (getMinCoord(), getMaxCoord());
					titleBox.width = (int) Math.abs (getMaxCoord()-getMinCoord());
				}
				else
				{
					titleBox.x = Math.min (m_axisOrgVC, m_axisOrgVC+m_axisLengthVC);
					titleBox.width = Math.abs (m_axisLengthVC);
				}

				if (position == 0)
                    // offset for depth
					titleBox.x -= m_frameDepthOffset.x;

				titleBox.height = titleSize.height;
				if (position == 0)
					titleBox.y = spaceAvailable.y;
				else
					titleBox.y = spaceAvailable.y + spaceAvailable.height - titleSize.height;
			}
		}
	}

   /**
    * Get axis actual labels.
    * 
    * @return Vector of axis labels.
    */
	protected Vector getLabels()
	{    
	
		Vector labels;
		int numberofLabels;

		
	
		if (m_bNumericAxis)
			return getNumericLabels();

		numberofLabels = getNumLabels();
		labels = new Vector (numberofLabels);
	
		if(useSeriesLabels()) {
			SeriesEnumerator seriesEnum = new SeriesEnumerator(m_Perspective, m_Access, true);
    	
			while(seriesEnum.hasMoreElements()){
				int series = seriesEnum.nextSeries();
								
				PfjAssert.pfjAssert(series >= 0  && series < m_Access.getNumTotalSeries());
				labels.addElement(m_Perspective.getSeriesLabel(series));
			}
		}
		else if(isO1WithNestedLabels()) {
				// Replaces the presized vector with the nested labels of this axis level.
				labels = m_cbO1Labels.getAllLabels(m_nNestingLevel);
		}
		else {
			GroupsEnumerator groupsEnum = new GroupsEnumerator(m_Perspective, m_Access, true);
		
			while (groupsEnum.hasMoreElements()) {
				int group = groupsEnum.nextGroup();

				PfjAssert.pfjAssert(group >= 0  && group < m_Access.getNumTotalGroups());
				labels.addElement(m_Perspective.getGroupLabel(group));
			}
		}
	
		return labels;
	}
    

   /**
    * Get labels Identification objects.
    * 
    * @return Vector of axis label identification objects.
    */
	protected Vector getLabelIdents()
	{ 
		Vector labels = null;
		int numberofLabels;
	
		// Numeric axes return null. Nested O1 labels take the group branch here, unlike in
		// getLabels.
		if (!m_bNumericAxis){
		
			numberofLabels = getNumLabels();
			labels = new Vector (numberofLabels);
	
			if(useSeriesLabels()) {
				SeriesEnumerator seriesEnum = new SeriesEnumerator(m_Perspective, m_Access, true);
    	
				while(seriesEnum.hasMoreElements()){
					int series = seriesEnum.nextSeries();
								
					PfjAssert.pfjAssert(series >= 0  && series < m_Access.getNumTotalSeries());
					labels.addElement(new IdentObj (-3, series));
				}
			}
			else {
				GroupsEnumerator groupsEnum = new GroupsEnumerator(m_Perspective, m_Access, true);
		
				while (groupsEnum.hasMoreElements()) {
					int group = groupsEnum.nextGroup();

					PfjAssert.pfjAssert(group >= 0  && group < m_Access.getNumTotalGroups());
					labels.addElement(new IdentObj (-3, -3, group));
				}
			}
	
			return labels;
		}
		return null;
	}


   /**
    * Basic scale transformation for this axis. Returns position to the right of right 
    * edge of specified data value; plus allows a fractional part of the bar to be shown. 
    * 
    * @param index index of data item
    * @param fPercentage percentage (fractional part of bar to be shown)
    * 
      @return position in pixels where data item begins
    */
	public double getLowCoord (double index, double fPercentage)
	{
		if (!m_bNumericAxis)
			return m_axisOrgVC + getLowRelCoord (index,fPercentage) * m_axisLengthVC;
		else
			throw new AssertionException ("Numerical method called by ordinal axis");
	}

   /**
    * Basic scale transformation for this axis. Returns position to the right of right 
    * edge of specified data value.
    * 
    * @param index index of data item
    * @param side axis side
    * 
      @return position in pixels where data item ends
    */
	public double getLowCoord(int index, int side)
	{
		if (!m_bNumericAxis)
			return m_axisOrgVC + getLowRelCoord(index,side) * m_axisLengthVC;
		else
			throw new AssertionException ("Numerical method called by ordinal axis");
	}

   /**
    * Major grid lines display indicator.
    * 
    * @param axisTemplate axis template
    * 
    * @return true if grid lines display, false otherwise
    */
	protected boolean getMajorGridDisplay(AxisTemplate axisTemplate)
	{
		return m_Perspective.getDisplay(axisTemplate.getMajor());
	}

   /**
    * Minor grid lines display indicator.
    * 
    * @param axisTemplate axis template
    * 
    * @return true if grid lines display, false otherwise
    */
	protected boolean getMinorGridDisplay(AxisTemplate axisTemplate)
	{
		return m_Perspective.getDisplay(axisTemplate.getMinor());
	}

   /**
    * Get space available for axis label.
    * 
    * @param position axis label position
    * @param vc VC
    * @param titleSize size of title
    * 
      @return space available for label
    */
	public Rectangle getSpaceAvailableForLabel (int position, VC vc, Dimension titleSize)
	{
		Rectangle spaceAvailable = getSpaceAvailable(position,vc);
		Rectangle rtemp =new Rectangle(spaceAvailable.x,spaceAvailable.y,
                                       spaceAvailable.width, spaceAvailable.height);

		if (isO1WithNestedLabels())
			rtemp = getNestedO1SpaceAvailableForLabel(rtemp,titleSize);

		return rtemp;
	}

   /**
    * Get nested and. O1 space available for labels.
    * 
    * @param spaceAvailable space available
    * @param titleSize size of title
    * 
      @return nested AND O1 space available for labels
    */
	private Rectangle getNestedO1SpaceAvailableForLabel (Rectangle spaceAvailable, Dimension titleSize)
	{
		double allocBracket = 0.0;


		if (titleSize != null)
		{
			int titleSpace = m_Perspective.m_VC.destToVirtHeight(LABEL_MARGIN_OUTSIDE);
			// With a title, the space loses the title height plus the outer margin at its low end.
			// This runs before the per-level split.
			spaceAvailable.height -= titleSize.height + titleSpace;
			spaceAvailable.y += titleSize.height + titleSpace;
		}

		if (m_cbO1Labels != null)
		{
			int numLevels = m_cbO1Labels.getNumLevels();
			// With one level or none, only the title adjustment applies.
			if (numLevels > 1)
			{
				int availSpace;
				if (m_bNestedLabelBrackets)
					allocBracket = 0.5;

				// Each nesting level gets one unit, and each gap between levels gets half a unit
				// when brackets are on. Three levels with brackets on a width of 3000 give nSpaces
				// 4, spacing 750 and a bracket gap of 375.
				double nSpaces = (double)numLevels + ((double)numLevels-1.0)*allocBracket;

				// Ver. scale are tough. We sit on the left since nesting level 0 is at the bottom.
				if (m_bVertScale)
				{
					double spacing = spaceAvailable.width / nSpaces;
					availSpace = (int) (allocBracket * spacing);
					spaceAvailable.width = (int) spacing;
					// Level 0 is placed farthest out: (750 + 375) * (3 - 1 - 0) = 2250 from x, so
					// it ends exactly at 3000. The highest level sits at x.
					spaceAvailable.x += (spaceAvailable.width + availSpace) * (numLevels-1-m_nNestingLevel);
				}
				else
				{
					double spacing = spaceAvailable.height / nSpaces;
					availSpace = (int) (allocBracket * spacing);
					spaceAvailable.height = (int) spacing;
					spaceAvailable.y += (spaceAvailable.height + availSpace) * (numLevels-1-m_nNestingLevel);
				}
			}
		}
		return spaceAvailable;
	}

   /**
    * Get space available for axis label.
    * 
    * @param position axis label position
    * @param vc VC
    * 
      @return space available for label
    */
	private Rectangle getSpaceAvailable(int position, VC vc)
	{
		// A copy, so the depth extension below never changes m_rFrame.
		Rectangle rRect = new Rectangle(m_rFrame.x,m_rFrame.y,m_rFrame.width,m_rFrame.height);
		Rectangle spaceAvailable = null;
		IdentObj identCur;
		Dimension vcTotalSpace = vc.getVirtDimension();

		boolean hasLeftTicks = (m_frameDepthOffset.x>=0);
		boolean hasRightTicks = (m_frameDepthOffset.x<0);

		// Get some informative rects...
		Rectangle rLegend = null;
		Rectangle rTitle = null;
		Rectangle rSub = null;
		Rectangle rFN = null;

		identCur = m_Perspective.getLegendArea();
		if(m_Perspective.getDisplay(identCur))
			rLegend = m_Perspective.getRect(identCur);

		identCur = m_Perspective.getTitle();
		if(m_Perspective.getDisplay(identCur))
			rTitle = m_Perspective.getRect(identCur);

		identCur = m_Perspective.getSubtitle();
		if(m_Perspective.getDisplay(identCur))
			rSub = m_Perspective.getRect(identCur);

		identCur = m_Perspective.getFootnote();
		if(m_Perspective.getDisplay(identCur))
			rFN = m_Perspective.getRect(identCur);

		if(position == 0)
		{
			if(m_bVertScale)
			{
				// Extend for depth
				if(hasLeftTicks)
				{
					rRect.x = rRect.x - m_frameDepthOffset.x;
					rRect.width += m_frameDepthOffset.x;
					rRect.y = rRect.y-m_frameDepthOffset.y;
				}

				// Extend the y coordinates to allow naming above or below the
				// bounding box as well.
				spaceAvailable = new Rectangle(-vcTotalSpace.width/2,rRect.y-DEFAULT_LABEL_VERT_MARGIN,
								rRect.x+vcTotalSpace.width/2,rRect.height+2*DEFAULT_LABEL_VERT_MARGIN);

				// If the legend is to the left, exclude it from the availible space
				if( rLegend != null &&
					((rLegend.x+rLegend.width) < (spaceAvailable.x+spaceAvailable.width)) &&
					(((rLegend.y+rLegend.height) > spaceAvailable.y) &&
					(rLegend.y < (spaceAvailable.y+spaceAvailable.height))) )
				{
					// The legend is cut away only when its right edge falls inside the space and
					// it overlaps vertically. The space then starts at the legend's right edge.
					int n = rLegend.x+rLegend.width;
					int w = spaceAvailable.x+spaceAvailable.width - n;
					spaceAvailable.x = n;
					spaceAvailable.width = w;
				}

				int leftMargin = m_Perspective.m_VC.destToVirtWidth(LABEL_MARGIN_INSIDE);
				int rightMargin = m_Perspective.m_VC.destToVirtWidth(LABEL_MARGIN_OUTSIDE);

				// The outer margin (LABEL_MARGIN_OUTSIDE) is applied at the far side and the inner
				// margin next to the frame. Both come off the width.
				spaceAvailable.x += rightMargin;
				spaceAvailable.width -= leftMargin + rightMargin;

			}
			else
			{
				// Extend for depth
				if(hasLeftTicks || hasRightTicks)
				{
					rRect.x = rRect.x - m_frameDepthOffset.x;
					rRect.width += m_frameDepthOffset.x;
					rRect.y = rRect.y-m_frameDepthOffset.y;
				}

				spaceAvailable = new Rectangle(rRect.x-DEFAULT_LABEL_HORZ_MARGIN,-vcTotalSpace.height/2,
								rRect.width+2*DEFAULT_LABEL_HORZ_MARGIN, vcTotalSpace.height/2+rRect.y);

				// newMax is the bottom of the label space. It is raised past a legend below the
				// frame, and past the footnote only when the footnote ends higher still.
				int newMax = spaceAvailable.y;

				// Don't overlap the legend
				if(rLegend != null && 
					((rLegend.y+rLegend.height) < (spaceAvailable.y+spaceAvailable.height)) &&
					((rLegend.x+rLegend.width) > spaceAvailable.x) &&
					(rLegend.x < (spaceAvailable.x+spaceAvailable.width)) )
				{
					int tempMax = rLegend.y+rLegend.height;
					newMax = tempMax;
				}

				// Don't have the maximum be past the rFN max if rFN exists
				if(rFN != null && ((rFN.y+rFN.height) < (spaceAvailable.y+spaceAvailable.height)) )
				{
					int tempMax = rFN.y+rFN.height;
					 if(tempMax > newMax)
 						newMax = tempMax;
 				}

				// Set the max. 
				spaceAvailable.height -= (newMax-spaceAvailable.y);
				spaceAvailable.y = newMax;

				int topMargin = m_Perspective.m_VC.destToVirtHeight(LABEL_MARGIN_INSIDE);
				int bottomMargin = m_Perspective.m_VC.destToVirtHeight(LABEL_MARGIN_OUTSIDE);
				int bottomExtra = m_Perspective.getAdditionalBottomAxisMargin();
				// Only a positive extra bottom margin widens the gap next to the frame.
				if(bottomExtra > 0)
					topMargin += bottomExtra;

				spaceAvailable.y += bottomMargin;
				spaceAvailable.height -= topMargin + bottomMargin;
			}
		}
		else
		{
			if(m_bVertScale)
			{
				// Extend for depth
				if(hasRightTicks)
				{
					rRect.width -= m_frameDepthOffset.x;
					rRect.y = rRect.y-m_frameDepthOffset.y;
				}

				spaceAvailable = new Rectangle(rRect.x+rRect.width, rRect.y - DEFAULT_LABEL_VERT_MARGIN,
								vcTotalSpace.width/2-rRect.x-rRect.width, rRect.height+2*DEFAULT_LABEL_VERT_MARGIN);

				// If the legend is to the right, exclude it from the availible space
				if(rLegend != null &&
					rLegend.x > spaceAvailable.x &&
					(((rLegend.y+rLegend.height) > spaceAvailable.y) &&
					(rLegend.y < (spaceAvailable.y+spaceAvailable.height))) )
				{
					// A legend to the right truncates the width at the legend's left edge.
					spaceAvailable.width = rLegend.x-spaceAvailable.x;
				}

				int leftMargin = m_Perspective.m_VC.destToVirtWidth(LABEL_MARGIN_INSIDE);
				int rightMargin = m_Perspective.m_VC.destToVirtWidth(LABEL_MARGIN_OUTSIDE);

				spaceAvailable.x += leftMargin;
				spaceAvailable.width -= leftMargin + rightMargin;

			} 
			else
			{
				spaceAvailable = new Rectangle(rRect.x - DEFAULT_LABEL_HORZ_MARGIN,rRect.y+rRect.height, 
							   rRect.width+2*DEFAULT_LABEL_HORZ_MARGIN,vcTotalSpace.width/2-(rRect.y+rRect.height));

				int newEnd = spaceAvailable.y + spaceAvailable.height;

				// If the legend is down below, exclude it from the
				// availible space
				if(rLegend != null &&
					rLegend.y > spaceAvailable.y &&
					(((rLegend.x+rLegend.width) > spaceAvailable.x) &&
					(rLegend.x < (spaceAvailable.x+spaceAvailable.width))))
				{
					// newEnd ends up at the lowest legend, title or subtitle edge lying inside the
					// space.
					newEnd = rLegend.y;
				}

				// Don't overlap the title
 				if(rTitle != null && 
					rTitle.y > spaceAvailable.y && 
					rTitle.y < newEnd)
 				{
 					 newEnd = rTitle.y;
 				}

				// Or the subtitle
				if(rSub != null && 
					rSub.y > spaceAvailable.y &&
					rSub.y < newEnd)
 				{
 					 newEnd = rSub.y;
 				}

				// Set the max. 
				spaceAvailable.height = newEnd - spaceAvailable.y;
				int topMargin = m_Perspective.m_VC.destToVirtHeight(LABEL_MARGIN_INSIDE);
				int bottomMargin = m_Perspective.m_VC.destToVirtHeight(LABEL_MARGIN_OUTSIDE);

				spaceAvailable.y += topMargin;
				spaceAvailable.height -= topMargin + bottomMargin;
			}
		}

		return spaceAvailable;
	}

   /**
    * Get axis title rotation.
    * 
    * @param axisTemplate axis template
    * @param position position of title
    * 
      @return title rotation
    */
	protected int getTitleRotation(AxisTemplate axisTemplate, int position)
	{
		int rotation;
		IdentObj identObj;

		identObj = getTitle();

		rotation = m_Perspective.getTextRotation(identObj);

		if(!m_Perspective.getMoveAxisTitles())
		{
			// Unless axis titles may be moved, vertical titles are forced to rotation 1 or 2:
			// position 0 keeps 2 only when asked, otherwise 1. Position 1 keeps 1 only when asked,
			// otherwise 2. All horizontal titles get 0.
			if(position == 0 && m_bVertScale)
			{
				if(m_Perspective.getTextRotation(identObj) == 2)
					rotation = 2;
				else
					rotation = 1;
			}
			else if(position == 1 && m_bVertScale)
			{
				if(m_Perspective.getTextRotation(identObj) == 1)
					rotation = 1;
				else
					rotation = 2;
			}
			else
				rotation = 0;
		}

		return rotation;
	}

   /**
    * Basic scale transformation for this axis. Returns position in host graphics device 
    * coordinates for the specified value.
    * 
    * @param value data value
    * 
      @return position in pixels where data item begins
    */
	public double getValueCoord(double value)
	{
		if (m_bNumericAxis)
			return m_axisOrgVC + getValueRelCoord(value) * m_axisLengthVC;
		else
			throw new AssertionException ("Numerical method called by ordinal axis");
	}

   /**
    * Basic scale transformation for this axis. Returns axis value for the specified position 
    * in host graphics device coordinates. Used to access data index shared by the pointing 
    * subsystem.
    * 
    * @param pos screen position in graphics coordinates
    * 
      @return data value
    */
	public double getValueFromCoord(int pos)
	{
		if (m_bNumericAxis)
			return getValueFromRelCoord (((double)pos - m_axisOrgVC)/m_axisLengthVC);
		else
			throw new AssertionException ("Numerical method called by ordinal axis");
	}

   /**
    * Get group above coordinate.
    * 
    * @param pos screen position in graphics coordinates
    * 
      @return data value at the end of the bar
    */
	public int getGroupAboveCoord(int pos)
	{
		if (!m_bNumericAxis)
			return getGroupAboveRelCoord (((double)pos - m_axisOrgVC)/m_axisLengthVC);
		else
			throw new AssertionException ("Ordinal Axis method call on numerical axis");
	}

   /**
    * Get group below coordinate.
    * 
    * @param pos screen position in graphics coordinates
    * 
      @return data value at the beginning of the bar
    */
	public int getGroupBelowCoord(int pos)
	{
		if (!m_bNumericAxis)
			return getGroupBelowRelCoord (((double)pos - m_axisOrgVC)/m_axisLengthVC);
		else
			throw new AssertionException ("Ordinal Axis method call on numerical axis");
	}

	//
	// private interface
	//

   /**
    * Initialize axis variables.
    */
	private void initAxis ()
	{
		// Vertical axes measure along the frame's y and height, horizontal ones along x and width.
		if (m_bVertScale)
		{
			m_axisLengthVC = m_rFrame.height;
			m_axisOrgVC = m_rFrame.y;
		}
		else
		{
			m_axisLengthVC = m_rFrame.width;
			m_axisOrgVC = m_rFrame.x;
		}
	}

   /**
    * Initialize variables.
    * 
    * @param objIdP true for a vertical axis
    * @param fDisplayOnCalcP flag indicating if data item should display on calculation
    */
	private void initVariables(boolean objIdP, boolean fDisplayOnCalcP)
	{
		boolean isY1Axis = (m_template.getAxis().getObjectID() == m_Perspective.getY1Axis().getObjectID());
		boolean isY2Axis = (m_template.getAxis().getObjectID() == m_Perspective.getY2Axis().getObjectID());

		// Are we vertical or horizontal.
		m_bVertScale = objIdP;

		m_axisLengthVC = 0;
		m_axisOrgVC = 0;

		// Depth offset in VC virtual coordniates
		m_frameDepthOffset = m_Perspective.getFrameDepthOffset();

		m_bLabelStagger = m_Perspective.getLabelStagger(m_template.getLabel());
		
		// Rectangles of legend, title, subtitle and footnote
		m_rLegend	 	= m_Perspective.getRect(new IdentObj(12));
		m_rTitle 	    = m_Perspective.getRect(new IdentObj(5));
		m_rSubTitle     = m_Perspective.getRect(new IdentObj(4));
		m_rFootnote     = m_Perspective.getRect(new IdentObj(3));

		m_bDisplayOnCalc = fDisplayOnCalcP;
		
		// Get frame rect without depth calc
		m_rFrame = m_Perspective.getFrameRect(false);

		// shrink height or width of axis for group scroller
		if (isY1Axis || isY2Axis) {
			// The group scroller takes 8 device units from a vertical axis or 12 from a horizontal
			// one. The origin moves by the converted amount and the length shrinks by the same
			// amount. This only applies to the Y1 and Y2 axes.
			if (m_Perspective.isGroupScrollerPresent()) {
				if (m_bVertScale) {
					int height = m_Perspective.m_VC.destToVirtHeight(8);
					m_rFrame.y += height;
					m_rFrame.height -= height;
				} else {
					int width = m_Perspective.m_VC.destToVirtWidth(12);
					m_rFrame.x += width;
					m_rFrame.width -= width;
				}
			}
		}
	}

   /**
    * Get object's frame.
    * 
    * @return object's frame
    */
	Rectangle getFrameRect()
	{
		return m_rFrame;
	}

   /**
    * Flag indicating if we display polar axis.
    * 
    * @return false always
    */
	protected boolean isPolarAxis()
	{
		return false;
	}

   /**
    * Translate value to the spacial coordinate (pixel position).
    * 
    * @param value data value
    * 
    * @return pixel coordinate corresponding to data value.
    */
	protected double scaleToVC (double value)
	{
		// value is relative along the axis. Origin 1000, length 4000 and value 0.25 give 2000.
		return m_axisOrgVC+value*m_axisLengthVC;
	}

   /**
    * Flag indicating if we have depth.
    * 
    * @return true if we have depth, false otherwise
    */
	private boolean hasDepth()
	{
		return (m_Perspective.getDepthRadius() > 0);
	}


   /**
    * Calculate line on frame.
    * 
    * @param gridStyle grid style
    * @param value data value
    * @param identObj identification object
    * @param blackBoxObj black Box object
    * @param lineWidth line width
    */
	protected void calcLineOnFrame(int gridStyle, double value, IdentObj identObj,
									BlackBoxIF blackBoxObj, int lineWidth)
	{
		// Uses a solid line style.
		calcLineOnFrame(gridStyle, value, identObj, blackBoxObj, lineWidth, Perspective.SOLID);
	}

   /**
    * Calculate line on frame.
    * 
    * @param gridStyle grid style
    * @param value data value
    * @param identObj identification object
    * @param blackBoxObj black Box object
    * @param lineWidth line width
    * @param lineStyle line style
    */
	protected void calcLineOnFrame(int gridStyle, double value, IdentObj identObj,
									BlackBoxIF blackBoxObj, int lineWidth,
									int lineStyle) {
		// Builds one grid or tick line at a relative axis value. Parts are told apart by adding an
		// offset to the ident's misc ID: GRID_OFFSET 0, TICK_OFFSET 10000, LEFT_WALL 700,
		// RIGHT_WALL 800, BOTTOM_WALL 900. A misc ID of 3 gives a left-wall tick of 10703. The IDs
		// only stay distinct while misc IDs are below 100, since the wall offsets are 100 apart.
		// lineCoord maps the relative value through the axis origin and length.
		int lineCoord = (int)scaleToVC(value);
		int iYStart, iYEnd;
		Rectangle rRect = new Rectangle(m_rFrame.x,m_rFrame.y,m_rFrame.width,m_rFrame.height);

		// side: 0 = left or bottom, 1 = right or top, 2 = both
		int side = getAxisSide();
		boolean left = (side == 0 || 
						side == 2);
		boolean right = (side == 1 || 
						side == 2);

		// Min and max of the axis
		if (m_bVertScale)
		{	iYStart = rRect.x;
			iYEnd = rRect.x + rRect.width;
		}
		else
		{	iYStart = rRect.y;
			iYEnd = rRect.y + rRect.height;
		}

		// Xoffset of the lines used for hit detection
		// Only the zero and non-zero lines need this offset
		int xoffset = 0;
		// Only idents with object ID 253 get this shift. That is the ID calcNonZeroLine gives its
		// baseline ident, so the zero line and the baseline do not share one hit position. Thin
		// lines (width 1) are never shifted.
		if (lineWidth > 1 && identObj.getObjectID() == ObjClassID.kNonZeroBaselineZeroLine)
			xoffset = 100;

		// Which side the depth extension goes to
		boolean hasLeftTicks;
		boolean hasRightTicks;
		// With no depth radius, an x offset of 0 means no wall extension on either side. With
		// depth, an x offset of 0 still counts as left, which matches hasTicks in
		// getLabelAndTitlePos.
		if (m_Perspective.getDepthRadius() == 0)
		{
			if (m_frameDepthOffset.x == 0)
			{
				hasLeftTicks = false;
				hasRightTicks = false;
			}
			else
			{
				hasLeftTicks = (m_frameDepthOffset.x > 0);
				hasRightTicks = (m_frameDepthOffset.x < 0);
			}
		}
		else
		{
			hasLeftTicks = (m_frameDepthOffset.x >= 0);
			hasRightTicks = (m_frameDepthOffset.x < 0);
		}

			// The early return sits after all setup, so an axis built with fDisplayOnCalcP false
			// creates no lines at all.
			if (!m_bDisplayOnCalc)  
			 	return;
		
			if (m_bVertScale)
			{
				// The clip rectangle passed to the full-length grid lines is grown by 2000 on both
				// ends along the axis. A frame y of 1000 and height 5000 becomes y -1000 and
				// height 9000.
				rRect.y -= 2000;
				rRect.height += 4000;
				switch (gridStyle)
				{
				 case 0: // line across the frame, extended into depth
				 {
					IdentObj id1 = new IdentObj(identObj);
					id1.setMiscID(GRID_OFFSET + identObj.getMiscID());
				   new DetLine(m_Perspective.getDetectiv(), id1, 
									iYStart, lineCoord+xoffset,
									iYEnd, lineCoord+xoffset,
									blackBoxObj, rRect,
									lineWidth,lineStyle);
					// The wall segment runs from the front frame edge back by the full depth
					// offset, ending at (iYStart - offset.x, lineCoord - offset.y).
					if(hasLeftTicks)
					{
					    Rectangle rLeft = new Rectangle(iYStart - m_frameDepthOffset.x, 
					                          rRect.y,
										    m_frameDepthOffset.x,
										    rRect.height);
					    IdentObj id2 = new IdentObj(identObj);
				        id2.setMiscID(LEFT_WALL + identObj.getMiscID());
			    	    new DetLine(m_Perspective.getDetectiv(), id2, 
												iYStart, lineCoord,
												iYStart-m_frameDepthOffset.x, lineCoord-m_frameDepthOffset.y, blackBoxObj, 
												rLeft, lineWidth,lineStyle);
					}
					else if(hasRightTicks)
					{
					    Rectangle rRight = new Rectangle(iYEnd, rRect.y,
										    -m_frameDepthOffset.x,
										    rRect.height);
					    IdentObj id2 = new IdentObj(identObj);
				        id2.setMiscID(RIGHT_WALL + identObj.getMiscID());
			    	    new DetLine(m_Perspective.getDetectiv(), id2, 
											iYEnd, lineCoord,
											iYEnd-m_frameDepthOffset.x, lineCoord-m_frameDepthOffset.y, blackBoxObj, 
											rRight,lineWidth,lineStyle);
					}
					break;
				 }
				 case 1: // line across the frame with ticks
				 {
					IdentObj id3 = new IdentObj(identObj);
					id3.setMiscID(GRID_OFFSET + identObj.getMiscID());
					new DetLine(m_Perspective.getDetectiv(), id3, 
									iYStart, lineCoord,
									iYEnd, lineCoord, blackBoxObj, 
									rRect,lineWidth,lineStyle);
					if(left)
					{
						if(hasLeftTicks) // Extended ticks
						{
							IdentObj id4 = new IdentObj(identObj);
							id4.setMiscID(TICK_OFFSET + LEFT_WALL + identObj.getMiscID());
							// Extended ticks reach TICK_DEPTH_FACTOR times the depth offset, 15%
							// past the back wall. With an offset x of 400 and iYStart 1000, the
							// back wall is at 600 and the tick ends at 540.
							new DetLine(m_Perspective.getDetectiv(), id4, 
												iYStart, lineCoord,
												(int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.x + iYStart), (int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.y + lineCoord), blackBoxObj, 
												null, lineWidth,lineStyle);
						}
						else
						{
							IdentObj id4 = new IdentObj(identObj);
							id4.setMiscID(TICK_OFFSET + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id4, 
												iYStart, lineCoord,
												iYStart-TICKSIZE, lineCoord, blackBoxObj, 
												null, lineWidth,lineStyle);
						}
					}
					else if(hasLeftTicks)
					{
					    Rectangle rLeft = new Rectangle(iYStart - m_frameDepthOffset.x, 
					                          	rRect.y,
										    	m_frameDepthOffset.x,
										    	rRect.height);
					    IdentObj id4 = new IdentObj(identObj);
				        id4.setMiscID(LEFT_WALL + identObj.getMiscID());
			    	    new DetLine(m_Perspective.getDetectiv(), id4, 
												iYStart, lineCoord,
												iYStart-m_frameDepthOffset.x, lineCoord-m_frameDepthOffset.y, blackBoxObj, 
												rLeft,lineWidth,lineStyle);
					}

					if(right)
					{
						if(hasRightTicks) // Extended ticks
						{
							IdentObj id4 = new IdentObj(identObj);
							id4.setMiscID(TICK_OFFSET + RIGHT_WALL + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id4, 
												iYEnd, lineCoord,
												(int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.x + iYEnd), (int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.y + lineCoord), blackBoxObj, 
												null, lineWidth,lineStyle);
						}
						else
						{
							IdentObj id4 = new IdentObj(identObj);
							id4.setMiscID(TICK_OFFSET + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id4, 
												iYEnd, lineCoord,
												iYEnd+TICKSIZE, lineCoord, blackBoxObj, 
												null, lineWidth,lineStyle);
						}
					}
					else if(hasRightTicks)
					{
					    Rectangle rRight = new Rectangle(iYEnd, rRect.y,
										    -m_frameDepthOffset.x,
										    rRect.height);
					    IdentObj id4 = new IdentObj(identObj);
				        id4.setMiscID(RIGHT_WALL + identObj.getMiscID());
			    	    new DetLine(m_Perspective.getDetectiv(), id4, 
												iYEnd, lineCoord,
												iYEnd-m_frameDepthOffset.x, lineCoord-m_frameDepthOffset.y, blackBoxObj, 
												rRight,lineWidth,lineStyle);
					}
					break;
				 }
				 // Case 2 starts at offset/1.15 and runs to the back wall. With an offset of 400
				 // and a start of 1000 it begins at (int)652.17 = 652 and ends at 600. The casts
				 // truncate the sum, not the offset alone.
				 case 2: // ticks at the back end of the depth
					if (left)
						if(hasLeftTicks) // Extended ticks
						{
							IdentObj id5 = new IdentObj(identObj);
							id5.setMiscID(TICK_OFFSET + LEFT_WALL + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id5, 
												(int)(-(double)m_frameDepthOffset.x/TICK_DEPTH_FACTOR + iYStart), (int)(-(double)m_frameDepthOffset.y/TICK_DEPTH_FACTOR + lineCoord),
												iYStart - m_frameDepthOffset.x, lineCoord-m_frameDepthOffset.y, blackBoxObj, 
												null, lineWidth,lineStyle);
						}
						else
						{
							IdentObj id5 = new IdentObj(identObj);
							id5.setMiscID(TICK_OFFSET + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id5,
												iYStart, lineCoord, 
												iYStart + TICKSIZE, lineCoord,
												blackBoxObj, null,lineWidth,lineStyle);
						}
					if(right) 
						if(hasRightTicks) // Extended ticks
						{
							IdentObj id5 = new IdentObj(identObj);
							id5.setMiscID(TICK_OFFSET + RIGHT_WALL + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id5,
												iYEnd - m_frameDepthOffset.x, lineCoord-m_frameDepthOffset.y, 
												(int)(-(double)m_frameDepthOffset.x/TICK_DEPTH_FACTOR + iYEnd), (int)(-(double)m_frameDepthOffset.y/TICK_DEPTH_FACTOR + lineCoord),
												blackBoxObj, null,lineWidth,lineStyle);
						}
						else 
						{
							IdentObj id5 = new IdentObj(identObj);
							id5.setMiscID(TICK_OFFSET + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id5,
												iYEnd, lineCoord,
												iYEnd - TICKSIZE, lineCoord,
												blackBoxObj, null, lineWidth,lineStyle);
						}
					break;
				 case 3: // ticks beyond the back end of the depth
					if (left)
						if(hasLeftTicks) // Extended ticks
						{
							IdentObj id6 = new IdentObj(identObj);
							id6.setMiscID(TICK_OFFSET + LEFT_WALL + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id6, 
												(int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.x + iYStart), (int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.y + lineCoord), 
												iYStart-m_frameDepthOffset.x, lineCoord-m_frameDepthOffset.y, blackBoxObj, 
												null, lineWidth,lineStyle);
						}
						else
						{
							IdentObj id6 = new IdentObj(identObj);
							id6.setMiscID(TICK_OFFSET + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id6,
												iYStart, lineCoord,
												iYStart-TICKSIZE, lineCoord,
												blackBoxObj, null, lineWidth,lineStyle);
						}
					if(right) 
						if(hasRightTicks) // Extended ticks
						{
							IdentObj id6 = new IdentObj(identObj);
							id6.setMiscID(TICK_OFFSET + RIGHT_WALL + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id6,
												iYEnd-m_frameDepthOffset.x, lineCoord-m_frameDepthOffset.y,
												(int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.x + iYEnd), (int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.y + lineCoord),
												blackBoxObj, null,0,lineStyle);
						}
						else
						{
							IdentObj id6 = new IdentObj(identObj);
							id6.setMiscID(TICK_OFFSET + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id6,
												iYEnd, lineCoord,
												iYEnd+TICKSIZE, lineCoord,
												blackBoxObj, null, lineWidth,lineStyle);
						}
					break;
				 // Case 4 spans both sides of the back wall, from 1.15 to 1/1.15 of the offset.
				 // With the numbers above that is 540 to 652.
				 case 4: // ticks crossing the back end of the depth
					if (left)
						if(hasLeftTicks) // Extended ticks
						{
							IdentObj id7 = new IdentObj(identObj);
							id7.setMiscID(TICK_OFFSET + LEFT_WALL + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id7, 
												(int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.x + iYStart), (int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.y + lineCoord), 
												(int)(-(double)m_frameDepthOffset.x/TICK_DEPTH_FACTOR + iYStart), (int)(-(double)m_frameDepthOffset.y/TICK_DEPTH_FACTOR + lineCoord),
												blackBoxObj, null,lineWidth,lineStyle);
						}
						else
						{
							IdentObj id7 = new IdentObj(identObj);
							id7.setMiscID(TICK_OFFSET + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id7,
												iYStart+TICKSIZE, lineCoord,
												iYStart-TICKSIZE, lineCoord,
												blackBoxObj, null, lineWidth,lineStyle);
						}
					if(right) 
						if(hasRightTicks) // Extended ticks
						{
							IdentObj id7 = new IdentObj(identObj);
							id7.setMiscID(TICK_OFFSET + RIGHT_WALL + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id7,
												(int)(-(double)m_frameDepthOffset.x/TICK_DEPTH_FACTOR + iYEnd), (int)(-(double)m_frameDepthOffset.y/TICK_DEPTH_FACTOR + lineCoord), 
												(int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.x + iYEnd), (int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.y + lineCoord), 
												blackBoxObj, null,lineWidth,lineStyle);
						}
						else
						{
							IdentObj id7 = new IdentObj(identObj);
							id7.setMiscID(TICK_OFFSET + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id7,
												iYEnd-TICKSIZE, lineCoord,
												iYEnd+TICKSIZE, lineCoord,
												blackBoxObj, null,lineWidth,lineStyle);
						}
					break;
				}
			}
			else  // horizontal axis
			{
				
				// On a horizontal axis the clip rectangle grows by 2000 on each side along x
				// instead of y.
				rRect.x -= 2000;
				rRect.width += 4000;

				switch (gridStyle)
				{
				 case 0: // line across the frame, extended into depth
				 {
					IdentObj id8 = new IdentObj(identObj);
					id8.setMiscID(GRID_OFFSET + identObj.getMiscID());
					new DetLine(m_Perspective.getDetectiv(), id8, 
									lineCoord-xoffset, iYStart,
									lineCoord-xoffset, iYEnd, 
									blackBoxObj, rRect,lineWidth,lineStyle);
					if (hasLeftTicks||hasRightTicks)
					{
						Rectangle rBottom = new Rectangle(rRect.x - m_frameDepthOffset.x,
											iYStart - m_frameDepthOffset.y,
											rRect.width + m_frameDepthOffset.x,
											m_frameDepthOffset.y);
						IdentObj id9 = new IdentObj(identObj);
						id9.setMiscID(LEFT_WALL + identObj.getMiscID());
						new DetLine(m_Perspective.getDetectiv(), id9, 
											lineCoord, iYStart,
											lineCoord - m_frameDepthOffset.x, iYStart - m_frameDepthOffset.y,
											blackBoxObj, rBottom, lineWidth,lineStyle);
					}
					break;
				 }
				 case 1: // line across the frame with ticks
				 {
					IdentObj id10 = new IdentObj(identObj);
					id10.setMiscID(GRID_OFFSET + identObj.getMiscID());
					new DetLine(m_Perspective.getDetectiv(), id10, 
										lineCoord, iYStart,
										lineCoord, iYEnd, 
										blackBoxObj, rRect,lineWidth,lineStyle);
					if(left)
					{
						if(!hasLeftTicks && !hasRightTicks)
						{
							IdentObj id11 = new IdentObj(identObj);
							id11.setMiscID(TICK_OFFSET + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id11, 
												lineCoord, iYStart,
												lineCoord, iYStart-TICKSIZE,
												blackBoxObj, null, lineWidth,lineStyle);
						}
						else 
						{
							IdentObj id11 = new IdentObj(identObj);
							id11.setMiscID(TICK_OFFSET + LEFT_WALL + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id11, 
												lineCoord, iYStart,
												(int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.x + lineCoord), (int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.y + iYStart),
												blackBoxObj, null, lineWidth,lineStyle);
						}
					}
					else if(hasLeftTicks || hasRightTicks)
					{
						// bottom wall
						IdentObj id11 = new IdentObj(identObj);
						id11.setMiscID(BOTTOM_WALL + identObj.getMiscID());
						new DetLine(m_Perspective.getDetectiv(), id11, 
											lineCoord, iYStart,
											lineCoord - m_frameDepthOffset.x, iYStart - m_frameDepthOffset.y,
											blackBoxObj, null, lineWidth,lineStyle);
					}

					if(right)
					{
						IdentObj id11 = new IdentObj(identObj);
						id11.setMiscID(TICK_OFFSET + RIGHT_WALL + identObj.getMiscID());
						new DetLine(m_Perspective.getDetectiv(), id11,
											lineCoord, iYEnd, 
											lineCoord, iYEnd+TICKSIZE,
											blackBoxObj, null, lineWidth,lineStyle);
					}
					break;
				 }
				 case 2: // ticks at the back end of the depth
					if (left)
						if(!hasLeftTicks && !hasRightTicks)
						{
							IdentObj id12 = new IdentObj(identObj);
							id12.setMiscID(TICK_OFFSET + identObj.getMiscID());
							new DetLine( m_Perspective.getDetectiv(), id12, 
												lineCoord, iYStart,
												lineCoord, iYStart+TICKSIZE,
												blackBoxObj, null, lineWidth,lineStyle);
						}
						else // Extended ticks
						{
							IdentObj id12 = new IdentObj(identObj);
							id12.setMiscID(TICK_OFFSET + LEFT_WALL + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id12,
												(int)(-(double)m_frameDepthOffset.x/TICK_DEPTH_FACTOR + lineCoord), (int)(-(double)m_frameDepthOffset.y/TICK_DEPTH_FACTOR + iYStart),
												lineCoord - m_frameDepthOffset.x, iYStart - m_frameDepthOffset.y,
												blackBoxObj, null,lineWidth,lineStyle);
						}
					if(right)
					{
						IdentObj id12 = new IdentObj(identObj);
						id12.setMiscID(TICK_OFFSET + RIGHT_WALL + identObj.getMiscID());
						new DetLine(m_Perspective.getDetectiv(), id12,
											lineCoord, iYEnd,
											lineCoord, iYEnd-TICKSIZE,
											blackBoxObj, null, lineWidth,lineStyle);
					}
					break;
				 case 3:	// ticks beyond the back end of the depth
					if (left)
					{
						 if(!hasLeftTicks && !hasRightTicks)
						 {
						    IdentObj id13 = new IdentObj(identObj);
						    id13.setMiscID(TICK_OFFSET + identObj.getMiscID());
						   	new DetLine(m_Perspective.getDetectiv(), id13,
								lineCoord, iYStart,
								lineCoord, iYStart-TICKSIZE,
								blackBoxObj, null, lineWidth,lineStyle);
						 }
						 else // Extended ticks
						 {
							IdentObj id13 = new IdentObj(identObj);
							id13.setMiscID(TICK_OFFSET + LEFT_WALL + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id13,
												lineCoord - m_frameDepthOffset.x, iYStart - m_frameDepthOffset.y,
												(int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.x + lineCoord), (int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.y + iYStart),
												blackBoxObj, null,lineWidth,lineStyle);
						 }
					}
					if(right)
					{
					    IdentObj id13 = new IdentObj(identObj);
					    id13.setMiscID(TICK_OFFSET + RIGHT_WALL + identObj.getMiscID());
					   	new DetLine(m_Perspective.getDetectiv(), id13,
											lineCoord, iYEnd,
											lineCoord, iYEnd+TICKSIZE,
											blackBoxObj, null, lineWidth,lineStyle);
					}

					break;
				 case 4:	// ticks crossing the back end of the depth
					if (left)
					{
						if(!hasLeftTicks && !hasRightTicks) 
						{
							IdentObj id14 = new IdentObj(identObj);
							id14.setMiscID(TICK_OFFSET + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id14,
											lineCoord, iYStart + TICKSIZE,
											lineCoord, iYStart - TICKSIZE,
											blackBoxObj, null, lineWidth,lineStyle);
						}
						else
						{
							IdentObj id14 = new IdentObj(identObj);
							id14.setMiscID(TICK_OFFSET + LEFT_WALL + identObj.getMiscID());
							new DetLine(m_Perspective.getDetectiv(), id14,
											 (int)(-(double)m_frameDepthOffset.x/TICK_DEPTH_FACTOR + lineCoord), (int)(-(double)m_frameDepthOffset.y/TICK_DEPTH_FACTOR + iYStart),
											 (int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.x + lineCoord), (int)(-TICK_DEPTH_FACTOR*m_frameDepthOffset.y + iYStart), 
											 blackBoxObj, null, lineWidth,lineStyle);
						}
					}
					if(right)
					{
						IdentObj id14 = new IdentObj(identObj);
						id14.setMiscID(TICK_OFFSET + RIGHT_WALL + identObj.getMiscID());
						new DetLine(m_Perspective.getDetectiv(), id14, 
										lineCoord, iYEnd - TICKSIZE,
										lineCoord, iYEnd + TICKSIZE,
										blackBoxObj, null, lineWidth,lineStyle);
					}
					break;
				}
		}

		return;
	}

   /**
    * Adjust label position.
    * 
    * @param position label position
    * @param numLabels number of labels
    * @param labelRects set of label rectangles
    */
	protected void adjustLabelPos (int position, int numLabels, Vector labelRects)
	{
		boolean swap = false;
		boolean doStag = m_bLabelStagger && numLabels > 1;

		if(doStag)
		{
			// labelRects must be non-empty here. Only odd-indexed labels move, one full label
			// width or height beyond the first label, outward for position 0 and the other way for
			// position 1.
			Rectangle first = (Rectangle)labelRects.elementAt(0);
			int len = labelRects.size();
			// Iterates over labelRects.size(), not numLabels.
			for (int i = 0; i < len; i++)
			{	
				Rectangle labelRect = (Rectangle)labelRects.elementAt(i);
				if (swap)
					if (m_bVertScale)
						if (position == 0)
							labelRect.x = first.x-first.width;
						else
							labelRect.x = first.x+first.width;
					else if (position == 0)
							 labelRect.y = first.y-first.height;
						 else
							labelRect.y = first.y+first.height;
				swap = !swap;
			}
		}
	}

   /**
    * Overwrites super-class method.
    * Get title vertical justification based on ident.
    * 
    * @param tempIdent ident of real title
    * @param position title position
    * 
      @return title justification
    */
	protected int getTitleJustVert(IdentObj tempIdent, int position)
	{
		return(m_Perspective.getTextJustVert(tempIdent));
	}

   /**
    * Overwrites super-class method.
    * Get title horizontal justification based on ident.
    * 
    * @param tempIdent ident of real title
    * @param position title position
    * 
      @return title justification
    */
	protected int getTitleJustHoriz(IdentObj tempIdent, int position)
	{
		return(m_Perspective.getTextJustHoriz(tempIdent));
	}

}
