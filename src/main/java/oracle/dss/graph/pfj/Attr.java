/*
 * Defines graph attributes as shared static Attr constants, each with an integer id, a name, a
 * default value and, when built with the five-argument constructor, an inclusive numeric range.
 * Callers read a default with getDefault and may replace it with setDefault, which changes it for
 * every user of that constant. Before a value is accepted, rangeCheckIfPossible throws
 * AssertionException only when checking is on for that Attr and a Number falls outside its bounds.
 * Equality uses the id and the name, and the hash uses the id alone, so Attrs can serve as map
 * keys and a deserialized copy compares equal to its static constant. Two static blocks fill the
 * per-index colour and date-format arrays, and each group colour is derived from the series colour
 * at the same index.
 */
package oracle.dss.graph.pfj;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Defines all internal Viewable attributes. An Attr has a local identifier, a name, default
 * value, and (optionally) an acceptable range of values.
 */

public final class Attr
	implements Serializable
{
	/**
	 * Returned by toString and compared in equals, so it is both display text and part of
	 * identity. It need not match the Java field name, as GrayishPinkColor shows.
	 */
	private String m_name;		// My name
	/**
	 * The same object is handed to every caller of getDefault. For mutable defaults such as
	 * Rectangle, changing the returned object changes the default for all later readers.
	 */
	private Object m_defaultValue;	// My default value
	/**
	 * Inclusive lower bound; rangeCheckIfPossible reads it only when m_bCanRangeCheck is true.
	 */
	private double m_min;		// Minimum allowed value
	/**
	 * Inclusive upper bound, read under the same condition as m_min.
	 */
	private double m_max;		// Maximum allowed value
	/**
	 * Set to true only by the five-argument constructor. When it is false, rangeCheckIfPossible
	 * returns without examining the value, whatever its type.
	 */
	private boolean m_bCanRangeCheck;// Can I perform range checking?
	/**
	 * The only input to hashCode and the first test in equals. A new Attr must not reuse an id
	 * already taken here, or two constants would share a hash bucket and could only be told apart
	 * by name.
	 */
	private int m_attrID;		// My unique id

	/**
	 * Creates an attribute without range checking, so any value later passed to
	 * rangeCheckIfPossible is accepted.
	 */
	public Attr(int attrID, String name, Object defaultValue)
	{
		m_name = name;
		m_defaultValue = defaultValue;
		m_bCanRangeCheck = false;
		m_attrID = attrID;
		// Preload range values as needed
		if (defaultValue instanceof Number)
		{
			// For a numeric default, the bounds span the widest finite double range, from
			// -Double.MAX_VALUE to Double.MAX_VALUE, because max is the negation of min. The check
			// flag stays false, so rangeCheckIfPossible does not consult them.
			m_min = -Double.MAX_VALUE;
			m_max = -m_min;
		}
	}
	/**
	 * Creates a range-checked attribute with inclusive bounds. The default is stored without being
	 * checked, so it is up to the declaration to keep it in range. For PieRotate (0..359), the
	 * values 0 and 359 pass and 360 throws.
	 */
	public Attr(int attrID, String name, Object defaultValue, double min, double max)
	{
		m_name = name;
		m_defaultValue = defaultValue;
		m_min = min;
		m_max = max;
		m_bCanRangeCheck = true;
		m_attrID = attrID;
	}
	/**
	 * Replaces the default on a shared static instance, so every later getDefault call in the JVM
	 * sees the new object. The new value is not range-checked here, so call rangeCheckIfPossible
	 * first if a bound matters.
	 */
	public void setDefault(Object defaultValue)
	{
		m_defaultValue = defaultValue;
	}
	/**
	 * Returns the stored object itself. The Boolean, Integer and Double defaults are each built
	 * with new, so compare them with equals, not ==.
	 */
	public Object getDefault()
	{
		return m_defaultValue;
	}
	/**
	 * Returns the construction-time name, so printing Attr.PieRotate gives "PieRotate".
	 */
	public String toString()
	{
		return m_name;
	}
	/**
	 * A null or non-Attr argument fails the instanceof test and yields false. Two Attrs are equal
	 * only when both id and name match.
	 */
	public boolean equals(Object obj)
	{
		if (obj instanceof Attr)
		{
			Attr that = (Attr) obj;
			// The cheap int comparison runs first, so most mismatches are rejected before any
			// string comparison.
			if (m_attrID != that.m_attrID)
				return false;
			// Reached only when the ids match. An Attr with the same id but a different name is
			// unequal, yet it still hashes the same.
			if (!m_name.equals(that.m_name))
				return false;
			return true;
		}
		return false;
	}

	/**
	 * Uses only the id. This keeps hashCode consistent with equals, because equal Attrs always
	 * share an id.
	 */
	public int hashCode() 
	{
		return m_attrID;
	}
	
	/**
	 * Exposes the numeric id for code that keys by number rather than by Attr object.
	 */
	public int getAttrID() { return m_attrID; }

	/**
	 * Used as the SeriesLooping default, inside that attribute's 1..128 range. Because it is a
	 * static final int with a constant value, other classes that read it have the number copied in
	 * at compile time.
	 */
	public static final int DEFAULT_LOOPING = 30;


	// Begin attribute definitions

	public static final Attr ConnectLineMarkers            = new Attr( 1, "ConnectLineMarkers",           new Boolean(true)); // For Line, Line (Step) and Area
	/**
	 * A Boolean default with no range. rangeCheckIfPossible returns early for it because checking
	 * is off.
	 */
	public static final Attr ConnectScatterMarkers         = new Attr( 2, "ConnectScatterMarkers",        new Boolean(false));  //if set to true makes surrouding bubble area linear instead of squared.
	/**
	 * A Double range of 0..100. The check compares as double, so 0.0 and 100.0 pass while -0.1 and
	 * 100.5 throw.
	 */
	public static final Attr CubeFocusFactor               = new Attr( 3, "CubeFocusFactor",              new Double(50), 0, 100);  //view distance.
	public static final Attr CubeSizeX                     = new Attr( 4, "CubeSizeX",                    new Double(30), 0, 100);  //Xview scaling -only relavant for isometric view.
	public static final Attr CubeSizeY                     = new Attr( 5, "CubeSizeY",                    new Double(25), 0, 100);
	public static final Attr CubeSizeZ                     = new Attr( 6, "CubeSizeZ",                    new Double(30), 0, 100);
	public static final Attr CubeTranslationX              = new Attr( 7, "CubeTranslationX",             new Double(65), 0, 100);  //view position
	public static final Attr CubeTranslationY              = new Attr( 8, "CubeTranslationY",             new Double(42), 0, 100);
	public static final Attr CubeTranslationZ              = new Attr( 9, "CubeTranslationZ",             new Double(50), 0, 100);
	public static final Attr CubeViewerX                   = new Attr(10, "CubeViewerX",                  new Double(50), 0, 100);
	public static final Attr CubeViewerY                   = new Attr(11, "CubeViewerY",                  new Double(49), 0, 100);
	/**
	 * The default 36.8 is fractional. Values between whole numbers pass because the bounds are
	 * doubles, not ints.
	 */
	public static final Attr CubeViewerZ                   = new Attr(12, "CubeViewerZ",                  new Double(36.8), 0, 100);
	public static final Attr CubeIsometricProjection       = new Attr(13, "CubeIsometricProjection",              new Boolean(false));  //ortho view when enabled.
	public static final Attr SquareMarkers                 = new Attr(14, "SquareMarkers",                new Boolean(true));   //used in Bubble for scatter points
	public static final Attr CubeSquareRisers              = new Attr(15, "CubeSquareRisers",             new Boolean(true));   //cube section from group axis
	/**
	 * Only 0, 1 and 2 pass. An Integer 3 becomes 3.0, exceeds the max of 2.0 and throws.
	 */
	public static final Attr ColorMode                     = new Attr(16, "ColorMode",                    new Integer(1), 0, 2);   //color from group or series
	public static final Attr Autoshading                   = new Attr(17, "Autoshading",                  new Boolean(true));   //3d shading
	public static final Attr ManualRedraw                  = new Attr(18, "ManualRedraw",                 new Boolean(false));  //causes cached bitmap to be drawn instead of enter drawKernel code.
	public static final Attr CubeWallThickX                = new Attr(19, "CubeWallThickX",               new Double(20), 0, 100);  
	public static final Attr CubeWallThickY                = new Attr(20, "CubeWallThickY",               new Double(20), 0, 100);
	public static final Attr CubeWallThickZ                = new Attr(21, "CubeWallThickZ",               new Double(20), 0, 100);
	public static final Attr CubeZoomFactor                = new Attr(22, "CubeZoomFactor",               new Double(50), 0, 100);   //viewing zoom only!
	public static final Attr DataItemsAlongSeries          = new Attr(23, "DataItemsAlongSeries",         new Boolean(true));   //table oriented
	/**
	 * The lower bound of -1 admits exactly one negative integer. A value of -2 throws, as does 22.
	 */
	public static final Attr DataTextFormat                = new Attr(24, "DataTextFormat",               new Integer(0), -1, 21);
	public static final Attr DataTextAngleDefault          = new Attr(25, "DataTextAngleDefault",         new Integer(90), 0, 360); //degrees
	/**
	 * No range, so any Integer, including a negative one, passes the check.
	 */
	public static final Attr DrillLabelFontStyle           = new Attr(26, "DrillLabelFontStyle",          new Integer(4));
	public static final Attr DataTextRadiusDefault         = new Attr(27, "DataTextRadiusDefault",        new Integer(25), 0, 100); //% of frame minimum size from center
	public static final Attr DepthAngle                    = new Attr(28, "DepthAngle",                   new Integer(45), 0, 180); //degrees
	public static final Attr DepthRadius                   = new Attr(29, "DepthRadius",                  new Integer(0),  0, 100);
	public static final Attr Display3DFloor                = new Attr(30, "Display3DFloor",               new Boolean(true));
	public static final Attr Display3DLeftWall             = new Attr(31, "Display3DLeftWall",            new Boolean(true));
	public static final Attr Display3DRightWall            = new Attr(32, "Display3DRightWall",           new Boolean(true));
	/**
	 * The range 10..90 is narrower than the 0..100 many neighbours use, so 5 and 95 throw even
	 * though the default of 50 sits midway.
	 */
	public static final Attr DualAxisSplitPosition         = new Attr(33, "DualAxisSplitPosition",        new Integer(50), 10, 90);
	public static final Attr FootnoteDisplay               = new Attr(35, "FootnoteDisplay",              new Boolean(false));
	public static final Attr FootnoteString                = new Attr(36, "FootnoteString",               ""); //default value
	public static final Attr FrameDisplay                  = new Attr(37, "FrameDisplay",                 new Boolean(true));
	public static final Attr Grid3DFloorDisplayX           = new Attr(38, "Grid3DFloorDisplayX",          new Boolean(false));
	public static final Attr Grid3DFloorDisplayZ           = new Attr(39, "Grid3DFloorDisplayZ",          new Boolean(false));
	public static final Attr Grid3DLeftWallDisplayY        = new Attr(40, "Grid3DLeftWallDisplayY",       new Boolean(false));
	public static final Attr Grid3DLeftWallDisplayZ        = new Attr(41, "Grid3DLeftWallDisplayZ",       new Boolean(true));
	public static final Attr Grid3DRightWallDisplayX       = new Attr(42, "Grid3DRightWallDisplayX",      new Boolean(false));
	public static final Attr Grid3DRightWallDisplayY       = new Attr(43, "Grid3DRightWallDisplayY",      new Boolean(true));
	public static final Attr Grid3DRiserDisplayX           = new Attr(44, "Grid3DRiserDisplayX",          new Boolean(false));
	public static final Attr Grid3DRiserDisplayY           = new Attr(45, "Grid3DRiserDisplayY",          new Boolean(false));
	public static final Attr Grid3DRiserDisplayZ           = new Attr(46, "Grid3DRiserDisplayZ",          new Boolean(false));
	public static final Attr LegendAutomatic               = new Attr(47, "LegendAutomatic",              new Boolean(false));
	public static final Attr LegendDisplay                 = new Attr(48, "LegendDisplay",                new Boolean(true));
	/**
	 * Values 0 through 4 pass; 5 throws.
	 */
	public static final Attr LegendMarkerPosition          = new Attr(49, "LegendMarkerPosition",         new Integer(0), 0, 4);
	public static final Attr MarkerDisplay                 = new Attr(51, "MarkerDisplay",                new Boolean(false));
	public static final Attr MarkerSizeDefault             = new Attr(52, "MarkerSizeDefault",            new Integer(30), 0, 100); //% of minimum frame side
	public static final Attr O1ExcludeMaxLabel             = new Attr(54, "O1ExcludeMaxLabel",            new Boolean(false));
	public static final Attr O1ExcludeMinLabel             = new Attr(55, "O1ExcludeMinLabel",            new Boolean(false));
	public static final Attr O1LabelDisplay                = new Attr(57, "O1LabelDisplay",               new Boolean(true));
	public static final Attr O1LabelWrap                   = new Attr(59, "O1LabelWrap",                  new Boolean(false));
	public static final Attr O1MajorGridDisplay            = new Attr(60, "O1MajorGridDisplay",           new Boolean(true));
	public static final Attr O1MajorGridStyle              = new Attr(61, "O1MajorGridStyle",             new Integer(0), 0, 4);
	public static final Attr O1MinorGridStyle              = new Attr(63, "O1MinorGridStyle",             new Integer(0), 0, 4);
	public static final Attr O1TitleString                 = new Attr(66, "O1TitleString",                ""); //frame label (used for 1 axes not in 3dMode)
	public static final Attr O2ExcludeMaxLabel             = new Attr(67, "O2ExcludeMaxLabel",            new Boolean(false));
	public static final Attr O2ExcludeMinLabel             = new Attr(68, "O2ExcludeMinLabel",            new Boolean(false));
	public static final Attr O2LabelDisplay                = new Attr(70, "O2LabelDisplay",               new Boolean(true));
	public static final Attr StockCloseTicksDisplay        = new Attr(71, "StockCloseTicksDisplay",       new Boolean(true));
	public static final Attr StockOpenTicksDisplay         = new Attr(72, "StockOpenTicksDisplay",        new Boolean(true)); //used in Stock Wizard
	public static final Attr StockCloseSplitDisplay        = new Attr(73, "StockCloseSplitDisplay",       new Boolean(false));
	public static final Attr UseOffScreen                  = new Attr(74, "UseOffScreen",                 new Boolean(true));  //used to create image
	public static final Attr O2LabelWrap                   = new Attr(75, "O2LabelWrap",                  new Boolean(false));
	public static final Attr O2TitleString                 = new Attr(78, "O2TitleString",                ""); //frame label (used if Y2 on left axes)
	public static final Attr CubePanX                      = new Attr(79, "CubePanX",                     new Double( 39.3 ), 0, 100);  //view position
	public static final Attr CubePanY                      = new Attr(80, "CubePanY",                     new Double( 60.7 ), 0, 100);
	public static final Attr PieDepth                      = new Attr(81, "PieDepth",                     new Integer(0), 0, 100);  //pie colume depth
	/**
	 * Values 0 through 3 pass, and the default of 1 is inside that set.
	 */
	public static final Attr PieFeelerTextDisplay          = new Attr(82, "PieFeelerTextDisplay",         new Integer(1), 0, 3); //autoplacement
	public static final Attr PieFeelerTextFormat           = new Attr(83, "PieFeelerTextFormat",          new Integer(2), -1, 21);
	public static final Attr PieLabelDisplay               = new Attr(84, "PieLabelDisplay",              new Integer(1), 0, 3); //autoplacement
	public static final Attr PieRingSize                   = new Attr(85, "PieRingSize",                  new Integer(30), 0, 100); //% 
	public static final Attr PieRingTotalDisplay           = new Attr(86, "PieRingTotalDisplay",          new Boolean(true));  //show total nummers 
	/**
	 * The range ends at 359 and the check does not wrap angles, so 360 throws.
	 */
	public static final Attr PieRotate                     = new Attr(87, "PieRotate",                    new Integer(0), 0, 359);  //degrees
	/**
	 * Both 0 and 32 pass; 33 throws.
	 */
	public static final Attr PiesPerRow                    = new Attr(88, "PiesPerRow",                   new Integer(0), 0, 32);  //if 0 then choose autoplacement.
	public static final Attr PieTilt                       = new Attr(89, "PieTilt",                      new Integer(0), 0, 100);
	public static final Attr ReshapeEnable                 = new Attr(90, "ReshapeEnable",                new Boolean(true));   //if not 3d then false
	public static final Attr ResizeBarMode                 = new Attr(91, "ResizeBarMode",                new Boolean(false));  //impacts how update layout code works.
	/**
	 * The minimum is 1, so a count of 0 throws.
	 */
	public static final Attr GridCount                     = new Attr(92, "GridCount",                    new Integer(1), 1, 500);//used in Stock Wizard
	/**
	 * Numeric but built without a range, so any Double passes, including one below
	 * Stock52WeekLowValue.
	 */
	public static final Attr Stock52WeekHighValue          = new Attr(93, "Stock52WeekHighValue",         new Double(40));//used in Stock Wizard
	public static final Attr ReverseGroups                 = new Attr(94, "ReverseGroups",                new Boolean(false)); //new plotting order flag
	public static final Attr ReverseSeries                 = new Attr(95, "ReverseSeries",                new Boolean(false)); //new plotting order flag
	public static final Attr Riser3DThicknessY             = new Attr(96, "Riser3DThicknessY",            new Integer(75), 0, 100);    //used in Bar/Stock
	public static final Attr RiserBarGroupSpacing          = new Attr(97, "RiserBarGroupSpacing",         new Integer(0), 0, 100);    //used in Bar
	public static final Attr RiserWidth                    = new Attr(98, "RiserWidth",                   new Integer(75), 0, 100);  //width of manipulation area used by Bar and Stock Classes.
	public static final Attr ScaleFromZero                 = new Attr(99, "ScaleFromZero",                new Boolean(true));
	/**
	 * Six values, 0 through 5, pass.
	 */
	public static final Attr SelectionEnable               = new Attr(100, "SelectionEnable",             new Integer(1), 0, 5);
	public static final Attr SelectionEnableMove           = new Attr(101, "SelectionEnableMove",         new Boolean(false));  //drag/drop moving
	public static final Attr SeriesAreRows                 = new Attr(102, "SeriesAreRows",               new Boolean(true));  //orientation of data
	/**
	 * Negative offsets are allowed here, from -20 to 20. ShadowXOffset below only admits 0..20, so
	 * -2 passes here but throws there.
	 */
	public static final Attr ShadowXOffsetDefault          = new Attr(103, "ShadowXOffsetDefault",        new Integer(2), -20, 20);  //2d shadow only!
	public static final Attr ShadowYOffsetDefault          = new Attr(104, "ShadowYOffsetDefault",        new Integer(2), -20, 20);    //2d shadow only!
	public static final Attr StockMovingAverageDisplay     = new Attr(107, "StockMovingAverageDisplay",   new Boolean(true)); //used in Stock Wizard
	public static final Attr StockTickLength               = new Attr(108, "StockTickLength",             new Integer(50), 0, 100);    //used in Stock Wizard
	public static final Attr SubtitleDisplay               = new Attr(110, "SubtitleDisplay",             new Boolean(false));
	public static final Attr SubtitleString                = new Attr(111, "SubtitleString",              ""); //used in Stock Wizard
	public static final Attr TitleDisplay                  = new Attr(113, "TitleDisplay",                new Boolean(false));
	public static final Attr TitleString                   = new Attr(114, "TitleString",                 ""); //used in Stock Wizard
	public static final Attr ToolTipDisplay                = new Attr(115, "ToolTipDisplay",              new Boolean(true));
	public static final Attr ToolTipMode                   = new Attr(116, "ToolTipMode",                 new Boolean(true));
	public static final Attr UseSeriesShapes               = new Attr(117, "UseSeriesShapes",             new Boolean(false));  //used in Bubble
	/**
	 * The default of -1 sits exactly on the lower bound, so it passes; -2 throws.
	 */
	public static final Attr Viewing3DAnglePreset          = new Attr(118, "Viewing3DAnglePreset",        new Integer(-1), -1, 15);
	public static final Attr X1AxisDescending              = new Attr(119, "X1AxisDescending",            new Boolean(true));
	public static final Attr X1OffScaleDisplay             = new Attr(121, "X1OffScaleDisplay",           new Boolean(true));
	public static final Attr X1ExcludeMaxLabel             = new Attr(122, "X1ExcludeMaxLabel",           new Boolean(false));
	public static final Attr X1ExcludeMinLabel             = new Attr(123, "X1ExcludeMinLabel",           new Boolean(false));
	public static final Attr X1LabelDisplay                = new Attr(126, "X1LabelDisplay",              new Boolean(true));
	public static final Attr X1LabelFormat                 = new Attr(127, "X1LabelFormat",               new Integer(0), -1, 21);
	public static final Attr X1LogScale                    = new Attr(129, "X1LogScale",                  new Boolean(false));
	public static final Attr X1MajorGridDisplay            = new Attr(130, "X1MajorGridDisplay",          new Boolean(true));
	public static final Attr X1MajorGridStep               = new Attr(131, "X1MajorGridStep",             new Double(20));
	public static final Attr X1MajorGridStepAuto           = new Attr(132, "X1MajorGridStepAuto",         new Boolean(true));
	public static final Attr X1MajorGridStyle              = new Attr(133, "X1MajorGridStyle",            new Integer(0), 0, 4);
	public static final Attr X1MinorGridStep               = new Attr(135, "X1MinorGridStep",             new Double(10));
	public static final Attr X1MinorGridStepAuto           = new Attr(136, "X1MinorGridStepAuto",         new Boolean(true));
	public static final Attr X1MinorGridStyle              = new Attr(137, "X1MinorGridStyle",            new Integer(0), 0, 4);
	public static final Attr X1MustIncludeZero             = new Attr(138, "X1MustIncludeZero",           new Boolean(true));
	/**
	 * No range, so rangeCheckIfPossible does not relate this to X1ScaleMaxAuto or to any minimum.
	 */
	public static final Attr X1ScaleMax                    = new Attr(139, "X1ScaleMax",                  new Double(100));
	public static final Attr X1ScaleMaxAuto                = new Attr(140, "X1ScaleMaxAuto",              new Boolean(true));
	public static final Attr X1ScaleMinAuto                = new Attr(142, "X1ScaleMinAuto",              new Boolean(true));
	public static final Attr X1TitleString                 = new Attr(145, "X1TitleString",               ""); //frame label (used with X1 not in 3dmod)
	public static final Attr Y1AxisDescending              = new Attr(147, "Y1AxisDescending",            new Boolean(true));
	public static final Attr Y1OffScaleDisplay             = new Attr(149, "Y1OffScaleDisplay",           new Boolean(true));
	public static final Attr Y1ExcludeMaxLabel             = new Attr(150, "Y1ExcludeMaxLabel",           new Boolean(false));
	/**
	 * Values 0, 1 and 2 pass.
	 */
	public static final Attr AutoSkip                      = new Attr(154, "AutoSkip",                    new Integer(1), 0, 2);  //used to increment Grid Skip counter during decimate process.
	public static final Attr SkipBegin                     = new Attr(155, "SkipBegin",                   new Integer(0));
	public static final Attr SkipCount                     = new Attr(156, "SkipCount",                   new Integer(0));
	public static final Attr QuadrantLineValueX            = new Attr(157, "QuadrantLineValueX",          new Double(1.234567E301));
	public static final Attr QuadrantLineValueY            = new Attr(158, "QuadrantLineValueY",          new Double(1.234567E301));
	public static final Attr ExactColorByHeight            = new Attr(159, "ExactColorByHeight",          new Boolean(true));	// Used when ColorMode is HEIGHT_MODE
	public static final Attr ViewableSeries                = new Attr(160, "ViewableSeries",              new Integer(0), 0, 100);
	/**
	 * The bound is inclusive, so 10000000 passes and 10000001 throws.
	 */
	public static final Attr ViewableGroups                = new Attr(161, "ViewableGroups",              new Integer(0), 0, 10000000); // Only 7 digits for now
	public static final Attr ViewableSeriesStock           = new Attr(162, "ViewableSeriesStock",         new Integer(0), 0, 100);
	public static final Attr ViewableGroupsStock           = new Attr(163, "ViewableGroupsStock",         new Integer(0), 0, 10000000); // Only 7 digits for now
	public static final Attr ScrollOffsetSeries            = new Attr(164, "ScrollOffsetSeries",          new Integer(0), 0, 10000);
	public static final Attr ScrollOffsetGroup             = new Attr(165, "ScrollOffsetGroup",           new Integer(0), 0, 10000);
	/**
	 * The default comes from DEFAULT_LOOPING (30). A value of 0 throws because the minimum is 1.
	 */
	public static final Attr SeriesLooping                 = new Attr(166, "SeriesLooping",               new Integer( DEFAULT_LOOPING), 1, 128);//looping lineType.
	/**
	 * The minimum is 20, so 19.9 throws while 20.0 passes.
	 */
	public static final Attr ZoomPercentage                = new Attr(167, "ZoomPercentage",              new Double(50.0), 20, 100); //amount of zooming.
	public static final Attr RiserBorderMode               = new Attr(168, "RiserBorderMode",             new Integer(2), 0, 2); //border mode used for bar and stock data elements
	public static final Attr OtherSeries                   = new Attr(169, "OtherSeries",                 new Boolean(false));
	/**
	 * A fractional lower bound: 0 and 0.005 throw, 0.01 passes. The default is 0.50.
	 */
	public static final Attr OtherPercentage               = new Attr(170, "OtherPercentage",             new Double(0.50), 0.01, 50);
	public static final Attr CubeRiserInterpolation        = new Attr(171, "CubeRiserInterpolation",      new Integer(0), 0, 2);  //Auto_Interpolate, Single_, Overlap_
	public static final Attr OverdrawSkip                  = new Attr(172, "OverdrawSkip",                new Boolean(true));	// Set to false when doing order sensitive drawing
	public static final Attr InterpretAsHLOC               = new Attr(173, "InterpretAsHLOC",             new Boolean(false)); //Else interpret basic bar as C-HLOC
	public static final Attr UseSeriesBorderDefaults       = new Attr(174, "UseSeriesBorderDefaults",     new Boolean(false));
	/**
	 * A Color default has no range and is never range-checked. java.awt.Color is immutable, so
	 * sharing the Color.black constant cannot change the default through getDefault.
	 */
	public static final Attr SeriesDefaultBorderColor      = new Attr(175, "SeriesDefaultBorderColor",    Color.black);
	public static final Attr SeriesDefaultTransparentBorderColor   = new Attr(176,"SeriesDefaultTransparentBorderColor",   new Boolean(false));
	public static final Attr StackedDataValueSum = new Attr(177, "StackedDataValueSum", new Boolean(false));

	/**
	 * Values 0 to 10 pass, so a minimum of 0 groups is accepted even though the default is 1.
	 */
	public static final Attr ValidGroupsMin                = new Attr(178, "ValidGroupsMin",              new Integer ( 1 ), 0, 10);
	public static final Attr ValidSeriesMin                = new Attr(179, "ValidSeriesMin",              new Integer ( 1 ), 0, 10);

	public static final Attr CurveFitType                  = new Attr(180, "CurveFitType",                new Integer ( 0 ), 0, 11);
	/**
	 * The order may be 0 through 10; 11 throws.
	 */
	public static final Attr CurveFitPolynomialOrder       = new Attr(181, "CurveFitPolynomialOrder",     new Integer ( 3 ), 0, 10);
	/**
	 * At least 1 segment is required, so 0 throws.
	 */
	public static final Attr CurveFitNumSegments           = new Attr(182, "CurveFitNumSegments",         new Integer ( 50 ), 1, 200);

	public static final Attr CurveFitEquationDisplay       = new Attr(183, "CurveFitEquationDisplay",     new Boolean ( false ));
	public static final Attr CurveFitHighOrderFirst        = new Attr(184, "CurveFitHighOrderFirst",      new Boolean ( true  ));

	public static final Attr DeadZonePercent               = new Attr(185, "DeadZonePercent",             new Integer ( 60 ), 0, 100);
	public static final Attr DisplaySystemConsoleMessages  = new Attr(186, "DisplaySystemConsoleMessages", new Boolean ( false ));

	public static final Attr FillMissingData               = new Attr(187, "FillMissingData",             new Integer ( 0 ), 0, 2);
	/**
	 * Values 1 through 25 pass.
	 */
	public static final Attr NumMissingDataSegments        = new Attr(188, "NumMissingDataSegments",      new Integer ( 3 ), 1, 25);

	public static final Attr FontSizeAbsolute              = new Attr(189, "FontSizeAbsolute",            new Boolean ( true ));
	/**
	 * The start allows up to 9999999, while LegendSeriesCount on the next line caps at 999.
	 */
	public static final Attr LegendSeriesStart             = new Attr(190, "LegendSeriesStart",           new Integer ( 0 ), 0, 9999999);
	public static final Attr LegendSeriesCount             = new Attr(191, "LegendSeriesCount",           new Integer ( 0 ), 0, 999);
	/**
	 * The minimum is 1, so a marker size of 0 throws.
	 */
	public static final Attr LegendMarkerSize              = new Attr(192, "LegendMarkerSize",            new Integer ( 11 ), 1, 9999999);

	public static final Attr O1LabelAutoAngle              = new Attr(193, "O1LabelAutoAngle",            new Integer( 2 ), 0, 2);

	public static final Attr LegendScroll                  = new Attr(194, "LegendScroll",                new Integer( 0 ), 0, 2);

	public static final Attr Y1ExcludeMinLabel             = new Attr(198, "Y1ExcludeMinLabel",           new Boolean ( false ));

	public static final Attr Y1LabelDisplay                = new Attr(200, "Y1LabelDisplay",              new Boolean ( true  ));
	/**
	 * The bounds continue on the next line: -1 to 21, the same as X1LabelFormat.
	 */
	public static final Attr Y1LabelFormat                 = new Attr(201, "Y1LabelFormat",               new Integer ( 0 ), 
	                                                                          -1, 21);
	public static final Attr Y1LogScale                    = new Attr(203, "Y1LogScale",                  new Boolean ( false ));
	public static final Attr Y1MajorGridDisplay            = new Attr(204, "Y1MajorGridDisplay",          new Boolean ( true  ));
	public static final Attr Y1MajorGridStep               = new Attr(205, "Y1MajorGridStep",             new Double  ( 20.0  ));
	public static final Attr Y1MajorGridStepAuto           = new Attr(206, "Y1MajorGridStepAuto",         new Boolean ( true  ));
	public static final Attr Y1MajorGridStyle              = new Attr(207, "Y1MajorGridStyle",            new Integer ( 0 ), 0, 4);
	public static final Attr Y1MinorGridStep               = new Attr(209, "Y1MinorGridStep",             new Double  ( 10.0  ));
	public static final Attr Y1MinorGridStepAuto           = new Attr(210, "Y1MinorGridStepAuto",         new Boolean ( true  ));
	public static final Attr Y1MinorGridStyle              = new Attr(211, "Y1MinorGridStyle",            new Integer ( 0 ), 0, 4);
	public static final Attr Y1MustIncludeZero             = new Attr(212, "Y1MustIncludeZero",           new Boolean ( true  ));
	public static final Attr Y1ScaleMax                    = new Attr(213, "Y1ScaleMax",                  new Double  ( 70.0  ));
	public static final Attr Y1ScaleMaxAuto                = new Attr(214, "Y1ScaleMaxAuto",              new Boolean ( true  ));
	public static final Attr Y1ScaleMinAuto                = new Attr(216, "Y1ScaleMinAuto",              new Boolean ( true  ));
	public static final Attr Y1TitleString                 = new Attr(219, "Y1TitleString",               ""); //frame label (used when ony y1 used)

	public static final Attr Y2AxisDescending              = new Attr(221, "Y2AxisDescending",            new Boolean ( true  ));
	/**
	 * The default here is 1, whereas the generic AxisSide defaults to 0. Both allow 0..2.
	 */
	public static final Attr Y2AxisSide                    = new Attr(222, "Y2AxisSide",                  new Integer ( 1 ), 0, 2);
	public static final Attr Y2OffScaleDisplay             = new Attr(223, "Y2OffScaleDisplay",           new Boolean ( true  ));
	public static final Attr Y2ExcludeMaxLabel             = new Attr(224, "Y2ExcludeMaxLabel",           new Boolean ( false ));
	public static final Attr Y2ExcludeMinLabel             = new Attr(225, "Y2ExcludeMinLabel",           new Boolean ( false ));

	public static final Attr Y2LabelDisplay                = new Attr(227, "Y2LabelDisplay",              new Boolean ( true  ));
	public static final Attr Y2LabelFormat                 = new Attr(228, "Y2LabelFormat",               new Integer ( 0 ),
																  -1, 21);
	public static final Attr Y2LogScale                    = new Attr(230, "Y2LogScale",                  new Boolean ( false ));
	public static final Attr Y2MajorGridDisplay            = new Attr(231, "Y2MajorGridDisplay",          new Boolean ( true  ));
	public static final Attr Y2MajorGridStep               = new Attr(232, "Y2MajorGridStep",             new Double  ( 20.0  ));
	public static final Attr Y2MajorGridStepAuto           = new Attr(233, "Y2MajorGridStepAuto",         new Boolean ( true  ));
	public static final Attr Y2MajorGridStyle              = new Attr(234, "Y2MajorGridStyle",            new Integer ( 0 ), 0, 4);
	public static final Attr Y2MinorGridStep               = new Attr(236, "Y2MinorGridStep",             new Double  ( 10.0  ));
	public static final Attr Y2MinorGridStepAuto           = new Attr(237, "Y2MinorGridStepAuto",         new Boolean ( true  ));
	public static final Attr Y2MinorGridStyle              = new Attr(238, "Y2MinorGridStyle",            new Integer ( 0 ), 0, 4);
	public static final Attr Y2MustIncludeZero             = new Attr(239, "Y2MustIncludeZero",           new Boolean ( true  ));
	public static final Attr Y2ScaleMax                    = new Attr(240, "Y2ScaleMax",                  new Double  ( 80.0  ));
	public static final Attr Y2ScaleMaxAuto                = new Attr(241, "Y2ScaleMaxAuto",              new Boolean ( true  ));
	/**
	 * Not range-checked, so nothing keeps it below Y2ScaleMax.
	 */
	public static final Attr Y2ScaleMin                    = new Attr(242, "Y2ScaleMin",                  new Double  ( 10.0  ));
	public static final Attr Y2ScaleMinAuto                = new Attr(243, "Y2ScaleMinAuto",              new Boolean ( true  ));

	/**
	 * -1 through 4 pass. AxisAssignmentY2 has the same range with a default of 1.
	 */
	public static final Attr AxisAssignment                = new Attr(245, "AxisAssignment",              new Integer ( 0 ), -1, 4);

	public static final Attr Autofit                       = new Attr(246, "Autofit",                     new Boolean ( false ));
	public static final Attr O1MinorGridCount              = new Attr(247, "O1MinorGridCount",            new Integer ( 1 ), 1, 500);
	public static final Attr DataTextPosition              = new Attr(248, "DataTextPosition",            new Integer ( 1 ), 0, 5);

	public static final Attr PieRingTotalFormat            = new Attr(249, "PieRingTotalFormat",          new Integer ( 0 ), -1, 21);

	public static final Attr X1AxisLineDisplay             = new Attr(250, "X1AxisLineDisplay",           new Boolean ( false ));
	public static final Attr Y1AxisLineDisplay             = new Attr(251, "Y1AxisLineDisplay",           new Boolean ( false ));
	public static final Attr Y2AxisLineDisplay             = new Attr(252, "Y2AxisLineDisplay",           new Boolean ( false ));
	public static final Attr O1AxisLineDisplay             = new Attr(253, "O1AxisLineDisplay",           new Boolean ( false ));

	public static final Attr DualAxisLineDisplay           = new Attr(254, "DualAxisLineDisplay",         new Boolean ( false ));
	public static final Attr Stock52WeekLowValue           = new Attr(255, "Stock52WeekLowValue",         new Double  ( 10.0 ));
	public static final Attr UseSampleData                 = new Attr(256, "UseSampleData",               new Boolean ( false ));

	/**
	 * The range 0.01..1.0 rejects 0 and anything above 1.
	 */
	public static final Attr NumPieArcSegmentsPerPixel     = new Attr(257, "NumPieArcSegmentsPerPixel",   new Double ( 0.15 ), 0.01, 1.0);

	// Generic per-axis attributes, used by all axes instead of the X1/Y1 specific ones.
	public static final Attr AxisDescending                = new Attr(258, "AxisDescending",              new Boolean ( false ));
	/**
	 * The generic counterpart of Y2AxisSide, with the same 0..2 range but a default of 0.
	 */
	public static final Attr AxisSide                      = new Attr(259, "AxisSide",                    new Integer ( 0 ), 0, 2);
	/**
	 * The same 0..360 range and default of 90 as DataTextAngleDefault. Unlike
	 * DataTextAngleDefault, 360 passes here too, because both bounds are inclusive.
	 */
	public static final Attr DataTextAngle                 = new Attr(260, "DataTextAngle",               new Integer(90), 0, 360); //degrees
	/**
	 * The default is 20, whereas DataTextRadiusDefault uses 25. Both allow 0..100.
	 */
	public static final Attr DataTextRadius                = new Attr(261, "DataTextRadius",              new Integer(20), 0, 100); //% of frame minimum size from center
	public static final Attr Display                       = new Attr(262, "Display",                     new Boolean ( true    ));
	public static final Attr DisplayOffScale               = new Attr(263, "DisplayOffScale",             new Boolean ( true    ));
	public static final Attr ExcludeMaxLabel               = new Attr(264, "ExcludeMaxLabel",             new Boolean ( false   ));
	public static final Attr ExcludeMinLabel               = new Attr(265, "ExcludeMinLabel",             new Boolean ( false   ));
	/**
	 * "SansSerif" is one of the Java logical font names. The default is a distinct String
	 * instance, so compare it with equals.
	 */
	public static final Attr FontName                      = new Attr(266, "FontName",                    new String  ("SansSerif"));
	/**
	 * No range, so any Integer passes.
	 */
	public static final Attr FontSizeVC                    = new Attr(267, "FontSizeVC",                  new Integer ( 1000  ));
	public static final Attr FontStyle                     = new Attr(268, "FontStyle",                   new Integer( 0 ));
	public static final Attr GridStep                      = new Attr(269, "GridStep",                    new Double  ( 15.0    ));
	public static final Attr GridStepAuto                  = new Attr(270, "GridStepAuto",                new Boolean ( true    ));
	/**
	 * This range is 0..5, while the axis-specific major and minor grid styles stop at 4, so a 5
	 * passes here but throws for X1MajorGridStyle.
	 */
	public static final Attr GridStyle                     = new Attr(271, "GridStyle",                   new Integer ( 0 ), 0, 5);

	public static final Attr LabelStagger                  = new Attr(273, "LabelStagger",                new Boolean( false ));
	public static final Attr LogScale                      = new Attr(274, "LogScale",                    new Boolean( false ));
	/**
	 * The same 0..100 range and default of 30 as MarkerSizeDefault.
	 */
	public static final Attr MarkerSize                    = new Attr(275, "MarkerSize",                  new Integer ( 30    ), 0, 100);
	public static final Attr PieSliceDelete                = new Attr(276, "PieSliceDelete"  ,            new Boolean(false));
	public static final Attr PieSliceDetach                = new Attr(277, "PieSliceDetach"  ,            new Integer ( 0 ),     0, 100);	// 0 to 100 (percentage)

	/**
	 * The default is an empty Rectangle at the origin. Rectangle is mutable and the same instance
	 * is returned by every getDefault, so callers should copy it before changing it.
	 */
	public static final Attr Rect                          = new Attr(278, "Rect",                        new Rectangle(  ));
	public static final Attr ScaleMax                      = new Attr(279, "ScaleMax",                    new Double  ( 150.0 ));
	public static final Attr ScaleMaxAuto                  = new Attr(280, "ScaleMaxAuto",                new Boolean ( true  ));
	/**
	 * Not range-checked, so nothing keeps it below ScaleMax (150.0).
	 */
	public static final Attr ScaleMin                      = new Attr(281, "ScaleMin",                    new Double  ( 0     ));
	public static final Attr ScaleMinAuto                  = new Attr(282, "ScaleMinAuto",                new Boolean ( true  ));
	public static final Attr ScaleMustIncludeZero          = new Attr(283, "ScaleMustIncludeZero",        new Boolean ( true  ));

	public static final Attr ShadowDisplay                 = new Attr(285, "ShadowDisplay",               new Boolean ( false     ));
	/**
	 * The minimum is 0, so -2 throws here although ShadowXOffsetDefault accepts it.
	 */
	public static final Attr ShadowXOffset                 = new Attr(286, "ShadowXOffset",               new Integer ( 2         ), 0, 20);
	public static final Attr ShadowYOffset                 = new Attr(287, "ShadowYOffset",               new Integer ( 2         ), 0, 20);

	/**
	 * The bounds continue on the next line, -1 to 21, the same as the other format presets.
	 */
	public static final Attr TextFormatPreset              = new Attr(288, "TextFormatPreset",            new Integer ( 0 ), 
		-1, 21);
	/**
	 * Values 0 through 3 pass, one more than TextJustVert allows.
	 */
	public static final Attr TextJustHoriz                 = new Attr(289, "TextJustHoriz",               new Integer ( 1 ), 0, 3);
	/**
	 * Only 0, 1 and 2 pass; 3 throws.
	 */
	public static final Attr TextJustVert                  = new Attr(290, "TextJustVert",                new Integer ( 1 ), 0, 2);
	/**
	 * Values 0 through 2 pass. Y1TextRotation and Y2TextRotation share this range with defaults of
	 * 1 and 2.
	 */
	public static final Attr TextRotation                  = new Attr(291, "TextRotation",                new Integer ( 0 ), 0, 2);
	public static final Attr TextString                    = new Attr(292, "TextString",                  new String  (""         ));
	public static final Attr TextWrap                      = new Attr(293, "TextWrap",                    new Boolean ( false     ));

	public static final Attr URL                           = new Attr(294, "URL",                         new String  (""         ));
	/**
	 * Values 0 through 32 pass, the same range SpectralMarkerShape uses.
	 */
	public static final Attr MarkerShape                   = new Attr(295, "MarkerShape",                 new Integer( 0 ), 0, 32);

	public static final Attr URLTarget                     = new Attr(296, "URLTarget",                   new String  (""         ));
	/**
	 * Values 0 through 3 pass.
	 */
	public static final Attr SeriesType                    = new Attr(297, "SeriesType",                  new Integer( 0 ), 0, 3);
	/**
	 * The minimum is 1, so a thickness of 0 throws here, while SeriesLineWidthDefault allows 0.
	 */
	public static final Attr DataLineThickness             = new Attr(298, "DataLineThickness",           new Integer( 30 ), 1, 100);
	public static final Attr LegendReverse                 = new Attr(299, "LegendReverse",               new Boolean( false ));

	public static final Attr Y2TitleString                 = new Attr(300, "Y2TitleString",              ""); //frame label (used if Y1 on right axes)

	public static final Attr FillColor                     = new Attr(301, "FillColor",                   Color.white      );
	/**
	 * Any integer from 0 to 105 passes. The default of 17 is inside that range.
	 */
	public static final Attr GraphType                     = new Attr(302, "GraphType",                   new Integer(17), 0, 105);
	public static final Attr DisplayBarAsPictograph        = new Attr(303, "DisplayBarAsPictograph",      new Boolean( false ));

	public static final Attr BorderColor             	   = new Attr(304, "BorderColor",                 Color.black      );
	public static final Attr DropShadowColor         	   = new Attr(305, "DropShadowColor",             Color.black      );
	public static final Attr GradientPinLeftColor    	   = new Attr(306, "GradientPinLeftColor",        Color.white      );
	public static final Attr GradientPinRightColor   	   = new Attr(307, "GradientPinRightColor",       Color.white      );
	public static final Attr LineWidth               	   = new Attr(308, "LineWidth",                   new Integer(1)   );
	/**
	 * The bounds continue on the next line as 1..3, so 0 throws. CBHFillType uses the same range
	 * with a default of 2.
	 */
	public static final Attr FillType                	   = new Attr(309, "FillType",                    new Integer(1), 
		1, 3);
	/**
	 * The bounds continue on the next line as 1..14, so 0 and 15 throw.
	 */
	public static final Attr GradientDirection       	   = new Attr(310, "GradientDirection",           new Integer(1), 
		1, 14);

	public static final Attr DataTextTemplateHiLo    	   = new Attr(311, "DataTextTemplateHiLo",        ""		    );

	public static final Attr TextFormatPattern			   = new Attr(312, "TextFormatPattern",		      new String("#.#")	);

	/**
	 * At least 1 pin and at most 64 pass.
	 */
	public static final Attr GradientNumPins			   = new Attr(313, "GradientNumPins",			  new Integer(2), 1, 64 );
	public static final Attr DataTextFormatPattern		   = new Attr(314, "DataTextFormatPattern",		  new String("#.#")	);

	/**
	 * The default of 0.5 is the midpoint of the inclusive 0.0..1.0 range. A value of 1.01 throws.
	 */
	public static final Attr GradientPinPosition		   = new Attr(315, "GradientPinPosition",		  new Double(0.5), 0.0 /* left */, 1.0 /* right */ );

	/**
	 * Only 0 and 1 pass.
	 */
	public static final Attr TextureDisplayMode		       = new Attr(316, "TextureDisplayMode",		  new Integer(0), 0, 1 );

	public static final Attr TextureURL			           = new Attr(317, "TextureURL",		           ""		    );

	public static final Attr TransparentBorderColor        = new Attr(318, "TransparentBorderColor",       new Boolean( false )); 
	public static final Attr TransparentFillColor          = new Attr(319, "TransparentFillColor",         new Boolean( false ));
	/**
	 * The range is 0..100 for each light-source axis. The defaults for X, Y and Z are 0, 40 and
	 * 100, so X sits on the lower bound and Z on the upper.
	 */
	public static final Attr CubeLightSourceX			   = new Attr(320, "CubeLightSourceX",			  new Double(0), 0, 100);
	public static final Attr CubeLightSourceY			   = new Attr(321, "CubeLightSourceY",			  new Double(40), 0, 100);

    public static final Attr PieFeelerTextFormatPattern	   = new Attr(322, "PieFeelerTextFormatPattern",  new String("#.#"));
    public static final Attr PieRingTotalFormatPattern     = new Attr(323, "PieRingTotalFormatPattern",   new String("#.#"));
    public static final Attr X1LabelFormatPattern	       = new Attr(324, "X1LabelFormatPattern",        new String("#.#"));

	/**
	 * Values 1 through 10 pass, the same as QuadrantLineCountY, so a count of 0 throws.
	 */
	public static final Attr QuadrantLineCountX			   = new Attr(325, "QuadrantLineCountX",		  new Integer(1), 1, 10);

	public static final Attr ToolTipCustomString		   = new Attr(331, "ToolTipCustomString",		  new String ("")	);
									
	public static final Attr CubeLightSourceZ			   = new Attr(332, "CubeLightSourceZ",			  new Double(100), 0, 100);

    public static final Attr Y1LabelFormatPattern	       = new Attr(333, "Y1LabelFormatPattern",        new String("#.#"));
    public static final Attr Y2LabelFormatPattern	       = new Attr(334, "Y2LabelFormatPattern",        new String("#.#"));
	
	/**
	 * No range is attached to either this or TextAutofitMax, so rangeCheckIfPossible does not
	 * enforce min at or below max.
	 */
	public static final Attr TextAutofitMin                = new Attr(335, "TextAutofitMin",              new Integer(600));	// VC units. (6 points)
	public static final Attr TextAutofitMax                = new Attr(336, "TextAutofitMax",              new Integer(1100));
	public static final Attr QuadrantLineCountY			   = new Attr(337, "QuadrantLineCountY",		  new Integer(1), 1, 10);

	/**
	 * Only 0, 1 and 2 pass.
	 */
	public static final Attr ZoomDirection				   = new Attr(338, "ZoomDirection",				 new Integer( 0 ), 0, 2);
	public static final Attr IgnoreSeries                  = new Attr(339, "IgnoreSeries",                new Boolean(false));
	public static final Attr DataScrollerPresenceGroups    = new Attr(340, "DataScrollerPresenceGroups",	new Integer( 0 ), 0, 2 );

	/**
	 * Values 0 through 511 pass.
	 */
	public static final Attr PieBarSeries				   = new Attr(341, "PieBarSeries",				  new Integer( 0 ), 0, 511);

	/**
	 * Same 0..100 range as LabelMargin on the next line, but with a default of 5 instead of 0.
	 */
	public static final Attr O1LabelMargin				   = new Attr(342, "O1LabelMargin",				  new Integer(5), 0, 100);
	public static final Attr LabelMargin			   	   = new Attr(343, "LabelMargin",				  new Integer(0), 0, 100);


	public static final Attr DataScrollerPresenceSeries    = new Attr(344, "DataScrollerPresenceSeries",	new Integer( 0 ), 0, 2 );
	public static final Attr BiDirectional    			   = new Attr(345, "BiDirectional",		        new Boolean( false ) );

	// new axis text autofit tokens:
	public static final Attr AxisTextAutofitMax            = new Attr(346, "AxisTextAutofitMax",              new Integer(1100));
	/**
	 * The defaults match TextAutofitMin and TextAutofitMax (600 and 1100). As there, no range ties
	 * the two together.
	 */
	public static final Attr AxisTextAutofitMin                = new Attr(347, "AxisTextAutofitMin",              new Integer(600));	// VC units. (6 points)
	public static final Attr AxisTextAutofitMode            = new Attr(348, "AxisTextAutofitMode",             new Integer(0), 0, 2);
	/**
	 * A percentage from 0 to 100 inclusive; the default is 10.
	 */
	public static final Attr AxisTextAutofitPercent            = new Attr(349, "AxisTextAutofitPercent",          new Integer(10), 0, 100);

	public static final Attr NestedLabels                  = new Attr(350, "NestedLabels",               new Boolean ( false ));
	public static final Attr NestedLabelsUniformStyle      = new Attr(351, "NestedLabelsUniformStyle",   new Boolean ( false ));

	public static final Attr DataTextTemplateScatter	   = new Attr(352, "DataTextTemplateScatter",	 new String ("[X], [Y]")	);
	public static final Attr DataTextTemplateBubble 	   = new Attr(353, "DataTextTemplateBubble", 	 new String ("[SIZE]")	    );
	
	/**
	 * The upper bound Integer.MAX_VALUE converts exactly to double, so in practice only the lower
	 * bound of 1 can fail: a size of 0 throws.
	 */
	public static final Attr FontSize					   = new Attr(354, "FontSize",					 new Integer (10), 1, Integer.MAX_VALUE);

	/**
	 * Values 0 through 9999 pass.
	 */
	public static final Attr LegendMarkersPerRow           = new Attr(355, "LegendMarkersPerRow",        new Integer (0), 0, 9999);
	/**
	 * The default of 2 sits on the upper bound, so 3 throws.
	 */
	public static final Attr LegendOrient                  = new Attr(356, "LegendOrient",               new Integer (2), 0, 2);
	public static final Attr TextDirection                 = new Attr(357, "TextDirection",              new Integer (0));	
	
	/**
	 * No range, so any Double, including 1.0 or 0, passes the check.
	 */
	public static final Attr LogScaleBase                  = new Attr(358, "LogScaleBase",               new Double(10.0));

	public static final Attr MoveAxisTitles				   = new Attr(359, "MoveAxisTitles",			 new Boolean( false ));

	// For pie bar
	public static final Attr PieBarLabelString			   = new Attr(360, "PieBarLabelString",			 "");
	public static final Attr PieBarLabelDisplay            = new Attr(361, "PieBarLabelDisplay",         new Boolean ( true ));

	// For Gantt and 3D chart depth
	public static final Attr Cascade					   = new Attr(362, "Cascade",					 new Boolean( true ));

	/**
	 * Values 0 through 3 pass.
	 */
	public static final Attr TextureFlipMode			   = new Attr(363, "TextureFlipMode",			 new Integer(0), 0, 3 );

	public static final Attr ExtendToFrameEdge			   = new Attr(364, "ExtendToFrameEdge",			 new Boolean( true ));

	//for Gantt
	//the start date is the leftmost date on the axis,
	//the end date is the rightmost date on the axis,
	//the current date is the date that matches the current date line
	public static final Attr StartDate					   = new Attr(365, "StartDate",						 new Double( 0.0 ));
	public static final Attr EndDate 					   = new Attr(366, "EndDate",						 new Double( 0.0 ));
	public static final Attr CurrentDate 				   = new Attr(367, "CurrentDate", 					 new Double( 0.0 ));
	/**
	 * Values 0 through 5000 pass.
	 */
	public static final Attr TaskHeight 				   = new Attr(368, "TaskHeight", 					new Integer(0), 0, 5000);
	/**
	 * Values 0 through 4 pass; the default is 1.
	 */
	public static final Attr DateScale 					   = new Attr(369, "DateScale", 					 new Integer(1), 0, 4);

	public static final Attr DisplayParetoSeries           = new Attr(378, "DisplayParetoSeries",         new Integer( 0 ), 0, 9999);
    public static final Attr ConnectParetoBars             = new Attr(379, "ConnectParetoBars",           new Boolean ( false ));

    public static final Attr ExtraTimeDisplay              = new Attr(380, "ExtraTimeDisplay",            new Boolean ( true ));

    /**
     * A Double range of 1..500, so 0.5 throws while the default of 10.0 passes.
     */
    public static final Attr ParetoY2MajorGridStep         = new Attr(381, "ParetoY2MajorGridStep",       new Double(10.0), 1, 500 );
	// For Stock Gantt
    public static final Attr AlertLabel                    = new Attr(384, "AlertLabel",                  new String( ""  ));
    public static final Attr PercentCompleteDisplay        = new Attr(385, "PercentCompleteDisplay",      new Boolean ( true ));

	/**
	 * AxisSize and AxisOffset below both allow 0..100 with a default of 0.
	 */
	public static final Attr AxisSize                      = new Attr(386, "AxisSize",                    new Integer ( 0 ), 0, 100);
	public static final Attr AxisOffset                    = new Attr(387, "AxisOffset",                  new Integer ( 0 ), 0, 100);


	public static final Attr PrimitiveAntialiasing         = new Attr(388, "PrimitiveAntialiasing",	    new Boolean ( false ));
	public static final Attr TextAntialiasing              = new Attr(389, "TextAntialiasing",		    new Boolean ( false ));

	public static final Attr TextTruncate                  = new Attr(390, "TextTruncate",                new Boolean ( false ));

	// For Pareto Display Threashold
    public static final Attr ParetoDisplayThreshold        = new Attr(391, "ParetoDisplayThreshold",     new Integer( -1 ), -1, 100 );

	/**
	 * The check admits three values: 0, 1 and 2.
	 */
	public static final Attr QOEnabled				       = new Attr(392, "QOEnabled", 				new Integer(0), 0, 2 ); //on or off
	
	public static final Attr NonZeroBaseline		       = new Attr(393, "NonZeroBaseline", 				new Boolean( false ) ); //if true, other bars go from value to 0 			

	public static final Attr TransparentMarkers			   = new Attr(394, "TransparentMarkers", 			new Boolean( true ) ); //if false, marker color is same as the defined Data Series color
	/**
	 * The same 0..100 range and default of 30 as MarkerSize.
	 */
	public static final Attr TransparentMarkerSize		   = new Attr(395, "TransparentMarkerSize", 		new Integer( 30 ), 0, 100 );

	public static final Attr NonZeroBaselineValue          = new Attr(396, "NonZeroBaselineValue", 				new Double( 0.0 ) ); //includes what the other bars compare to
	
	/**
	 * Values 0 through 63 pass.
	 */
	public static final Attr QONumColorRanges			   = new Attr(397, "QONumColorRanges",				new Integer( 3 ), 0, 63); //array of colors and ranges list
	public static final Attr QORangeValue				   = new Attr(398, "QORangeValue",					new Double( 0.0 ) );//array of colors and ranges list
	public static final Attr QOColor					   = new Attr(399, "QOColor",						Color.black); //array of colors and ranges list
	public static final Attr QOLabel					   = new Attr(400, "QOLabel",						new String("")); //array of colors and ranges list
 
	// for databars on Axes
	public static final Attr IgnoreGridSkip                = new Attr(401, "IgnoreGridSkip",              new Boolean( false ) );
	
	public static final Attr ToolTipTimeOutEnabled         = new Attr(402, "ToolTipTimeOutEnabled",       new Boolean(true));
	public static final Attr ToolTipDisplayTimeOut         = new Attr(403, "ToolTipDisplayTimeOut",       new Boolean(false)); // disabled by default
	
	public static final Attr UseDefaultBubbleMarker        = new Attr(404, "UseDefaultBubbleMarker",  new Boolean( false ) );
	
	public static final Attr SizeToContainer               = new Attr(405, "SizeToContainer",  new Boolean( true ) );
	/**
	 * Allows 0 through 100, so a width of 0 passes here although DataLineThickness rejects it.
	 */
	public static final Attr SeriesLineWidthDefault         = new Attr(406, "SeriesLineWidthDefault",  new Integer(3), 0, 100 );
	
	/**
	 * No range, so any Double, including a negative one, is accepted.
	 */
	public static final Attr MinAutoGridStep               = new Attr(407, "MinAutoGridStep", new Double( 0.0 ));
	
	public static final Attr NoDisplay                     = new Attr(408, "NoDisplay", new Boolean ( false ));
	
	public static final Attr TextFillColor = new Attr(409, "TextFillColor", Color.black);
	public static final Attr TitleFontStyle = new Attr(410, "TitleFontStyle", new Integer( 2 ));
	public static final Attr TitleTextWrap = new Attr(411, "TitleTextWrap", new Boolean(   true ));
	public static final Attr LabelFontSizeVC = new Attr(412, "LabelFontSizeVC", new Integer(1099));
	/**
	 * Its id, 522, falls after BLAFTitleColor's 521 rather than in the run of ids around it. Any
	 * Attr added later must avoid 522 as well.
	 */
	public static final Attr TitleFontSizeVC = new Attr(522, "TitleFontSizeVC", new Integer(1539));	
	/**
	 * The same pattern as FontSize: the minimum of 1 is the only bound that can fail.
	 */
	public static final Attr ScrollerFontSize = new Attr(413, "ScrollerFontSize", new Integer(8), 1, Integer.MAX_VALUE);
	public static final Attr TitleFontSize = new Attr(414, "TitleFontSize", new Integer(17), 1, Integer.MAX_VALUE);	
	public static final Attr SubtitleFontSize = new Attr(415, "SubtitleFontSize", new Integer(14), 1, Integer.MAX_VALUE);	
	public static final Attr OtherLineWidth = new Attr(416, "OtherLineWidth", new Integer(2) );
	/**
	 * Same 0..3 range as TextJustHoriz. The defaults differ: 0 here, 2 for RightTextJustHoriz, and
	 * 1 for TextJustHoriz.
	 */
	public static final Attr LeftTextJustHoriz			   = new Attr(417, "LeftTextJustHoriz",				 new Integer( 0 ), 0, 3);
	public static final Attr RightTextJustHoriz			   = new Attr(418, "RightTextJustHoriz",				 new Integer( 2 ), 0, 3);
	
	public static final Attr TransparentColor			   = new Attr(419, "TransparentColor",				 new Boolean( true ) ); 
	public static final Attr RedColor                      = new Attr(420, "RedColor",                  Color.red );
	
	public static final Attr ScrollerFillColor			   = new Attr(421, "ScrollerFillColor",				 Color.lightGray); 
	public static final Attr ThumbFillColor			   = new Attr(422, "ThumbFillColor",				 Color.gray); 
	
	/**
	 * Same 0..2 range as TextRotation. The default is 1 here and 2 for Y2TextRotation.
	 */
	public static final Attr Y1TextRotation				   = new Attr(423, "Y1TextRotation",				 new Integer( 1 ), 0, 2);
	public static final Attr Y2TextRotation				   = new Attr(424, "Y2TextRotation",				 new Integer( 2 ), 0, 2);
	
    // Quadrant Object 
	public static final Attr QuadrantLineBorderColor       = new Attr(425, "QuadrantLineBorderColor", new Color(153, 153, 153));
	public static final Attr QuadrantLineWidth             = new Attr(426, "QuadrantLineWidth", new Integer(3));
	
	/**
	 * Allocated with 30 null slots and filled by the static block below. Static initialisation
	 * runs in textual order, so this declaration must precede that block, or the block would index
	 * a null array.
	 */
	public static final Attr[] SeriesFillColor = new Attr[30];
	/**
	 * Must be at least as long as SeriesFillColor, because the block below indexes it with
	 * SeriesFillColor's length.
	 */
	public static final Attr[] GroupFillColor = new Attr[30];
	/**
	 * Runs once during class initialisation, after every field above and before GrayishPinkColor.
	 * An exception here aborts class loading with ExceptionInInitializerError, and Attr then
	 * cannot be used at all.
	 */
	static
	{
		// Each group color is the matching series color lightened toward white
		double lightenFactor = 0.7;
		// These are packed RGB ints, one per SeriesFillColor slot. java.awt.Color(int) uses only
		// the low 24 bits and sets alpha to 255, so the high bits that make these values negative
		// have no effect. Fewer than 30 entries would throw ArrayIndexOutOfBoundsException during
		// initialisation.
		int[] seriesColors = {-13408615, -6697729, -6710989, -10066279, -3368653, -16751002, -13395457, -6737152, -3355495,
				-10066330, -13210, -10053172, -10079386, -6710836, -3355444, -10053223, -3355546, -3381760, -6710785,
				-16750900, -6697780, -6710887, -13312, -16737895, -6697933, -26368, -6710938, -10040116, -13395610,
				-3355597};
		// Slot i gets id 427+i for its series colour and 457+i for its group colour. So i = 0
		// gives 427 and 457, and i = 29 gives 456 and 486, leaving 487 for GrayishPinkColor. The
		// names run from "SeriesFillColor0" to "SeriesFillColor29".
		for ( int i = 0; i < SeriesFillColor.length; i++)
		{
			SeriesFillColor[i] = new Attr( 427+i , "SeriesFillColor"+i, new Color(seriesColors[i]) );
			// Reads the colour back from the Attr just built so the group colour is derived from
			// exactly the stored default.
			Color color = (Color) SeriesFillColor[i].getDefault();
			int red = color.getRed();
			int green = color.getGreen();
			int blue = color.getBlue();
			// The cast truncates only the added amount. That amount is at most 255 - c, so each
			// channel stays within 0..255 and the Color constructor never sees an out-of-range
			// component.
			GroupFillColor[i] = new Attr( 457+i , "GroupFillColor"+i,
				new Color(red + (int) ((255 - red) * lightenFactor), green + (int) ((255 - green) * lightenFactor),
				blue + (int) ((255 - blue) * lightenFactor)) );
		}
	}

	/**
	 * The name passed in is "GrayishPink", not the field name, so toString and equals use
	 * "GrayishPink".
	 */
	public static final Attr GrayishPinkColor = new Attr(487,"GrayishPink",new Color(255,225,225) );
	public static final Attr GreenColor       = new Attr(488,"GreenColor" , Color.green );
	public static final Attr YellowColor      = new Attr(489,"YellowColor", Color.yellow );
	public static final Attr StockFallingRiserColor = new Attr(490,"StockFallingRiserColor",new Color(0xCC0000));
	public static final Attr StockLowerRiserColor   = new Attr(491,"StockLowerRiserColor"  ,new Color(106,189,187));
	public static final Attr StockRisingRiserColor  = new Attr(492,"StockRisingRiserColor" ,new Color(0x00CC00));
	public static final Attr StockVolumeRiserColor  = new Attr(493,"StockVolumeRiserColor" ,new Color(0x0000CC));

	
	/**
	 * It spans x and y from -16000 to 16000 (-16000 + 32000), a square centred on the origin. Like
	 * every Rectangle default, it is one mutable instance shared by all readers.
	 */
	public static final Attr ChartBackgroundRect         = new Attr(494,"ChartBackgroundRect"        ,new Rectangle(-16000,-16000,32000,32000));
	/**
	 * It spans x from 8000 to 16000 and y from 0 to 4000.
	 */
	public static final Attr CurveFitEquationTextRect    = new Attr(495,"CurveFitEquationTextRect"   ,new Rectangle(8000,0,8000,4000));
	public static final Attr FootnoteRect       = new Attr(496,"FootnoteRect"         ,new Rectangle(-15569,-15845, 31138, 1574));
	/**
	 * It spans x from -11360 to 9451 and y from -11007 to 11807 (origin plus width or height).
	 */
	public static final Attr FrameRect          = new Attr(497,"FrameRect"            ,new Rectangle(-11360,-11007, 20811, 22814));
	/**
	 * It spans x from 10141 to 15676, so it starts to the right of FrameRect's right edge at 9451.
	 */
	public static final Attr LegendAreaRect     = new Attr(498,"LegendAreaRect"       ,new Rectangle(10141,-13239,  5535, 25051));
	public static final Attr PieFrameRect       = new Attr(499,"PieFrameRect"         ,new Rectangle(-11381,-10061, 20800, 22400));
	public static final Attr SubtitleRect       = new Attr(500,"SubtitleRect"         ,new Rectangle(-13278,12642, 25806,  1539));
	/**
	 * It spans y from 14020 to 15820 and x from -15340 to 14510.
	 */
	public static final Attr TitleRect          = new Attr(501,"TitleRect"            ,new Rectangle(-15340,14020, 29850,  1800));
	public static final Attr Y2TitleRect                 = new Attr(502,"Y2TitleRect",new Rectangle(0,-15500,15000,2000));
	
	/**
	 * Same -1..4 range as AxisAssignment, but with a default of 1 instead of 0.
	 */
	public static final Attr AxisAssignmentY2 = new Attr(503, "AxisAssignmentY2", new Integer ( 1 ), -1, 4);
	
	
	public static final Attr SpectralMarkerShape = new Attr(504, "SpectralMarkerShape", new Integer( 0 ), 0, 32);
	
	public static final Attr PieRingLabelAutofit = new Attr(505, "PieRingLabelAutofit",               new Boolean(   true ) );

	/**
	 * The default of 2 matches PieFeelerTextFormat's default; the bounds continue on the next line
	 * as -1..21.
	 */
	public static final Attr SliceLabelTextFormatPreset              = new Attr(506, "SliceLabelTextFormatPreset",            new Integer ( 2 ), 
		-1, 21);

	public static final Attr CBHFillType                  = new Attr(507, "CBHFillType",                    new Integer(2), 
		1, 3);
	public static final Attr CBHGradientPinLeftColor      = new Attr(508, "CBHGradientPinLeftColor",        Color.red      );
	public static final Attr CBHGradientPinRightColor     = new Attr(509, "CBHGradientPinRightColor",       Color.blue      );
	/**
	 * The default 0.0 sits on the lower bound, while CBHGradientPinPosition1 defaults to the upper
	 * bound, 1.0.
	 */
	public static final Attr CBHGradientPinPosition0			   = new Attr(510, "CBHGradientPinPosition0",		  new Double(0.0), 0.0 /* left */, 1.0 /* right */ );
	public static final Attr CBHGradientPinPosition1			   = new Attr(511, "CBHGradientPinPosition1",		  new Double(1.0), 0.0 /* left */, 1.0 /* right */ );

	/**
	 * Same 0..2 range as TextJustVert, but with a default of 0 instead of 1.
	 */
	public static final Attr TopTextJustVert                  = new Attr(512, "TopTextJustVert"       , new Integer( 0 ), 0, 2);
	
	/**
	 * Five slots, filled by the next static block with ids 513 to 517, so LineStyle follows at
	 * 518.
	 */
	public static final Attr[] TimeAxisDateFormat = new Attr[5];
	static
	{
		// Each slot gets its own new String("AUTO") instance, so compare defaults with equals. The
		// names run from "TimeAxisDateFormat0" to "TimeAxisDateFormat4".
		for ( int i = 0; i < TimeAxisDateFormat.length; i++)
			TimeAxisDateFormat[i] = new Attr( 513+i , "TimeAxisDateFormat"+i, new String("AUTO") );
	}
	
	/**
	 * No range, so any value passes rangeCheckIfPossible.
	 */
	public static final Attr LineStyle                  = new Attr(518, "LineStyle",       new Integer(Perspective.SOLID)  );
	public static final Attr FillTransparentColor                 = new Attr(519, "FillTransparentColor",         new Boolean( true ));
	public static final Attr BLAFBorderColor      		= new Attr(520, "BLAFBorderColor",        new Color(0xCCCCCC)      );
	public static final Attr BLAFTitleColor      		= new Attr(521, "BLAFTitleColor",        new Color( 0x333399 )      );

    /**
	 * Checks whether the passed value is in-range, for Attrs that were specified with a range of permissible values.
	 *
	 * @param value the value to range-check.
	 * @exception AssertionException If the passed value is out-of-range.
	 */
	public void rangeCheckIfPossible(Object value) throws AssertionException
	{
		// Attrs built without a range skip everything below, so no value, of any type, can make
		// them throw.
		if (m_bCanRangeCheck)
		{
			double d;

			// null, Boolean, String, Color and Rectangle all fail this test and return without
			// error, so only numeric values are ever compared.
			if (value instanceof Number)
			{
				Number n = (Number) value;
				// Integer and Double convert exactly. A Long beyond 2^53 may round to a nearby
				// double before the comparison.
				d = n.doubleValue();
			}
			else // Can't range check strings
				return;

			// The bounds are inclusive. NaN makes both comparisons false, so it passes. Example:
			// PieRotate with 360 gives 360.0 > 359.0, which throws AssertionException("PieRotate",
			// 0.0, 359.0, 360.0).
			if ( d < m_min || d > m_max ) 
				throw new AssertionException(m_name, m_min, m_max, d);
		}
	}
}
