package oracle.dss.graph;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.util.DataSource;
import oracle.dss.util.ErrorHandler;

public class Graph extends Dataview implements UIGraph, DataviewAttributes,
	ExportableGraph
{
	/**
	 * Supplies the underlying objects that several component wrappers are built on. It must be
	 * non-null before _createComponentObjects runs.
	 */
	protected PFJ m_pfj;

	/** Whether components are placed automatically. Valid values are
	 * ACP_ALWAYS and ACP_NEVER. */
	protected int m_automaticComponentPlacement;
	/** The effect applied to series. Valid values are SE_NONE, SE_GRADIENT
	 * and SE_AUTO_GRADIENT.
	 */
	protected int m_seriesEffect;

	
	/** The graph title. */
	protected GraphTitle m_Title;
	/** The graph subtitle. */
	protected GraphSubtitle m_Subtitle;
	/** The graph footnote. */
	protected GraphFootnote m_Footnote;

	/** The graph area, which surrounds the entire graph. */
	protected GraphBackground m_Background;
	/** The connector lines. */
	protected Connector m_Connector;
	/** The data markers of line risers. */
	protected DataMarker m_DataMarker;
	/** A riser in a 2-D graph. */
	protected TwoDMarker m_2DMarker;
	/** A riser in a 3-D graph. */
	protected ThreeDMarker m_3DMarker;
	/** The area riser markers. */
	protected AreaMarker m_AreaMarker;
	/** The stock riser markers. */
	protected StockMarker m_StockMarker;
	/** controls the formatting of Pareto Line */
	protected ParetoLine m_ParetoLine;
	/** controls the formatting of Pareto Markers */
	protected ParetoMarker m_ParetoMarker;
	/** the data lines of line risers */
	protected DataLine m_DataLine;
	/** the fit line */
	protected Fitline m_Fitline;
	/** the legend area */
	protected LegendArea m_LegendArea;
	/** the legend marker */
	protected LegendMarker m_LegendMarker;
	/** the legend text */
	protected LegendText m_LegendText;
	/** the marker text format*/
	protected MarkerText m_MarkerText;
	/** the pie feeler lines  */
	protected PieFeeler m_PieFeeler;
	/** the pie labels */
	protected PieLabel m_PieLabel;

	/** The plot area for graph. */
	protected PlotArea m_PlotArea;
	/**  The frame of a pie graph. */
	protected PieFrame m_PieFrame;
	/**  The quadrant lines in a scatter/bubble graph type. */
	protected QuadrantLine m_QuadrantLine;
	/** The total label of a ring graph. */
	protected RingTotalLabel m_RingTotalLabel;
	/** The series for the graph */
	protected Series m_Series;
	/** The slices for a Pie/Ring graph*/
	protected Slice m_Slice;
	/** The label format for a Pie/Ring graph */
	protected SliceLabel m_SliceLabel;
	/** The dividing line between two half pies.  */
	protected SplitDivider m_SplitDivider;
	/** The O1 axis */
	protected O1Axis m_O1Axis;
	/** The tick marks on the O1 axis.  */
	protected O1MajorTick m_O1MajorTick;
	/** The labels on the O1 axis. */
	protected O1TickLabel m_O1TickLabel;
	/** The title text for the O1 axis. */
	protected O1Title m_O1Title;
	/** The X1 axis */
	protected X1Axis m_X1Axis;
	/** The tick marks on the X1 axis. */
	protected X1MajorTick m_X1MajorTick;
	/** The X panel grid. */
	protected XPanelGrid m_XPanelGrid;
	/** The labels on the X1 axis. */
	protected X1TickLabel m_X1TickLabel;
	/** The title text for the X1 axis. */
	protected X1Title m_X1Title;
	/** The Y1 axis */
	protected Y1Axis m_Y1Axis;
	/** The tick marks on the Y1 axis. */
	protected Y1MajorTick m_Y1MajorTick;
	/** The Y panel grid. */
	protected YPanelGrid m_YPanelGrid;
	/** The labels on the Y1 axis. */
	protected Y1TickLabel m_Y1TickLabel;
	/** The title text for the Y1 axis. */
	protected Y1Title m_Y1Title;
	/** The zero line for the Y1 axis */
	protected Y1ZeroLine m_Y1ZeroLine;
	/** The Y2 axis */
	protected Y2Axis m_Y2Axis;
	/** The tick marks on the Y2 axis. */
	protected Y2MajorTick m_Y2MajorTick;
	/** The base line for the first Y axis (Y1) */
	protected Y1BaseLine m_Y1BaseLine;
	/** The base line for the second Y axis (Y2) */
	protected Y2BaseLine m_Y2BaseLine;
	/** The reference line for the X1 axis */
	protected X1ReferenceLine m_X1ReferenceLine;
	/** The reference line for the Y1Axis */
	protected Y1ReferenceLine m_Y1ReferenceLine;
	/** The reference line for the Second Y Axis */
	protected Y2ReferenceLine m_Y2ReferenceLine;
	/** The marker format for the reference line  */
	protected ReferenceLineMarker m_ReferenceLineMarker;
	/** The text format for reference line */
	protected ReferenceLineText m_ReferenceLineText;
	/** The labels on the Y2 axis. */
	protected Y2TickLabel m_Y2TickLabel;
	/** The title text for the Y2 axis. */
	protected Y2Title m_Y2Title;
	/** The zero line for the second Y axis */
	protected Y2ZeroLine m_Y2ZeroLine;
	/** The Y3DMarkerGrid objects */
	protected Y3DMarkerGrid m_Y3DMarkerGrid;
	/** The Z panel grid object */
	protected ZPanelGrid m_ZPanelGrid;
	/** The Z tick label object */
	protected ZTickLabel m_ZTickLabel;
	/** The Z axis title object */
	protected ZTitle m_ZTitle;
	/** The 3DFloor object */
	protected ThreeDFloor m_3DFloor;
	/** The leftside wall of the 3D graph type */
	protected ThreeDLeftWall m_3DLeftWall;
	/** The rightside wall of the 3D graph type */
	protected ThreeDRightWall m_3DRightWall;
	/** The volume marking object of stock volume line graph */
	protected VolumeMarker m_VolumeMarker;
	
	/**	Wraps miscellaneous graph components.	 */
	protected UndefinedComponent m_undefined;




	/** The O1 drill labels */
	protected O1DrillLabel m_O1DrillLabel;

	/** The Z drill labels */
	protected ZDrillLabel m_ZDrillLabel;

	/** The Text Format for drill labels */
	protected DrillText m_DrillText;

	/** The drill label marker */
	protected DrillMarker m_DrillMarker;
		
	/** Property values, initialized from GraphDefaultValues. */
	protected int graphType;
	/**
	 * Each of these fields gets its starting value in _initDefaultValues. The d_ prefixed fields
	 * hold defaults under the same scheme.
	 */
	protected boolean enabled;
	protected int depthangle;
	protected int depthRadius;
	protected int pieDepth;
	protected int seriesTooltipLabelType;
	protected int groupTooltipLabelType;
	protected int markerTooltipType;
	protected int d_dataDirectorType;
	protected boolean datarowshownasaseries;
	protected int displaygroups;
	protected int displaygroupslimit;
	protected int displayseries;
	protected int displayserieslimit;
	protected boolean linedatalinedisplayed;
	protected boolean markerdisplayed;
	protected boolean markershapeinlegend;
	protected int mouseactions;
	protected boolean paretoBarsConnected;
	protected boolean mousemovingenabled;
	protected int pieBarSeries;
	protected int pierotation;
	protected int pietilt;
	protected boolean scatterdatalinedisplayed;
	protected int seriesobjectcount;
	protected int scrollbarpresencegroups;
	protected int scrollbarpresenceseries;
	protected int startgroup;
	protected int startseries;
	protected int tooltipdelay;
	protected int zoomdirection;
	protected boolean fontsizeabsolute;
	protected boolean fitToContainer;
	protected boolean frameSizeAutomatic;
	protected int d_legendSeriesCount;
	protected int d_legendSeriesStart;
	protected int d_legendScrollbarPresence;
	protected int d_maxBarWidth;
	protected int d_maxTickLabelAutoFontSize;
	protected int d_minTickLabelAutoFontSize;
	protected int d_imageHeight;
	protected int d_imageWidth;

	

	/**
	 * A constructor for a Graph object without a data source.
	 */
	public Graph()
	{
		// Defaults are loaded before _setupGraphView runs, so setup sees the configured values
		// rather than Java's zero and false field defaults. The same order holds in every
		// constructor.
		_initDefaultValues();

		// With no data source, the graph uses the DDT_CUBE data director type. Graph(ErrorHandler)
		// does the same.
		_setupGraphView(null, null, null, DDT_CUBE);
	}

	/**
	 * A constructor for a Graph object, using the DDT_CUBE data director type.
	 *
	 * @param	source	a graph DataSource object
	 */
	public Graph(DataSource source)
	{
		_initDefaultValues();

		_setupGraphView(null, null, source, DDT_CUBE);
	}

	/**
	 * A constructor for a Graph object.
	 *
	 * @param	source	a graph DataSource object
	 * @param	dataDirectorType	the data director type, DDT_CUBE or
	 *		DDT_RELATIONAL
	 */
	public Graph(DataSource source, int dataDirectorType)
	{
		_initDefaultValues();

		// The caller's director type goes straight to setup. It is expected to be DDT_CUBE or
		// DDT_RELATIONAL.
		_setupGraphView(null, null, source, dataDirectorType);
	}

	/** 
	 * <p>
     * Constructor that registers the given ErrorHandler before the
     * graph is set up.
     * </p>
	 * 
	 * @param handler - ErrorHandler 
	 */

	public Graph(ErrorHandler handler)
	{
		// The handler is added before defaults are loaded and before setup, so it is already
		// registered while the graph is built.
		addErrorHandler(handler);
		_initDefaultValues();

		_setupGraphView(null, null, null, DDT_CUBE);
	}

	/**
	 * Builds one wrapper per graph part, each bound to this graph. m_pfj must already be set
	 * before this runs. The markers, data line, plot area, pie frame, slice and volume marker are
	 * built from objects taken from m_pfj, so a null m_pfj fails here with a NullPointerException.
	 */
	private void _createComponentObjects()
	{
		// For graph title
	    m_Title = new GraphTitle(this);
		m_Subtitle = new GraphSubtitle(this);
		m_Footnote = new GraphFootnote(this);

		m_DataMarker = new DataMarker(this, m_pfj.getLineMarker());
		m_2DMarker = new TwoDMarker(this, m_pfj.getBarRiser());
		m_3DMarker = new ThreeDMarker(this, m_pfj.getCubeRiserFace());
		m_AreaMarker = new AreaMarker(this, m_pfj.getAreaRiser());
		m_StockMarker = new StockMarker(this, m_pfj.getStockRiser());
		m_ParetoLine = new ParetoLine(this);
		m_ParetoMarker = new ParetoMarker(this);
		m_DataLine = new DataLine(this, m_pfj.getLineRiser());
		m_Fitline = new Fitline(this);
		m_Background = new GraphBackground(this);
		m_Connector = new Connector(this);
		m_LegendArea = new LegendArea(this);
		m_LegendMarker = new LegendMarker(this);
		m_LegendText = new LegendText(this);
		m_MarkerText = new MarkerText(this);
		m_PieFeeler = new PieFeeler(this);
		m_PieLabel = new PieLabel(this);
		m_PlotArea = new PlotArea(this, m_pfj.getFrame());
		m_PieFrame = new PieFrame(this, m_pfj.getPieFrame());
		m_QuadrantLine = new QuadrantLine(this);
		m_RingTotalLabel = new RingTotalLabel(this);
		m_Series = new Series(this);
		m_Slice = new Slice(this, m_pfj.getSlice());
		m_SliceLabel = new SliceLabel(this);
		m_SplitDivider = new SplitDivider(this);
		m_O1Axis = new O1Axis(this);
		m_O1MajorTick = new O1MajorTick(this);
		m_O1TickLabel = new O1TickLabel(this);
		m_O1Title = new O1Title(this);
		m_X1Axis = new X1Axis(this);
		m_X1MajorTick = new X1MajorTick(this);
		m_XPanelGrid = new XPanelGrid(this);
		m_X1TickLabel = new X1TickLabel(this);
		m_X1Title = new X1Title(this);
		m_Y1Axis = new Y1Axis(this);
		m_Y1MajorTick = new Y1MajorTick(this);
		m_YPanelGrid = new YPanelGrid(this);
		m_Y1TickLabel = new Y1TickLabel(this);
		m_Y1Title = new Y1Title(this);
		m_Y1ZeroLine = new Y1ZeroLine(this);
		m_Y2Axis = new Y2Axis(this);
		m_Y2MajorTick = new Y2MajorTick(this);
		m_Y1BaseLine = new Y1BaseLine(this);
		m_Y2BaseLine = new Y2BaseLine(this);
		m_X1ReferenceLine = new X1ReferenceLine(this);
		m_Y1ReferenceLine = new Y1ReferenceLine(this);
		m_Y2ReferenceLine = new Y2ReferenceLine(this);
		m_ReferenceLineMarker = new ReferenceLineMarker(this);
		m_ReferenceLineText = new ReferenceLineText(this);
		m_Y2TickLabel = new Y2TickLabel(this);
		m_Y2Title = new Y2Title(this);
		m_Y2ZeroLine = new Y2ZeroLine(this);
		m_Y3DMarkerGrid = new Y3DMarkerGrid(this);
		m_ZPanelGrid = new ZPanelGrid(this);
		m_ZTickLabel = new ZTickLabel(this);
		m_ZTitle = new ZTitle(this);
		m_3DFloor = new ThreeDFloor(this);
		m_3DLeftWall = new ThreeDLeftWall(this);
		m_3DRightWall = new ThreeDRightWall(this);
		m_VolumeMarker = new VolumeMarker(this, m_pfj.getStockVolumeRiser());
		m_O1DrillLabel = new O1DrillLabel(this) ;
		m_ZDrillLabel = new ZDrillLabel(this) ;
		m_DrillText = new DrillText(this) ;
		m_DrillMarker = new DrillMarker(this) ;
		m_undefined = new UndefinedComponent(this);
	}

	/**
	 * Copies every default from GraphDefaultValues into its field. A new property field stays at
	 * zero, false or null until a line for it is added here.
	 */
	private void _initDefaultValues()
	{
		graphType = GraphDefaultValues.getGraphType();
		enabled = GraphDefaultValues.isGraphEnabled();
		depthangle = GraphDefaultValues.getDepthAngle();
		depthRadius = GraphDefaultValues.getDepthRadius();
		pieDepth = GraphDefaultValues.getPieDepth();
		seriesTooltipLabelType = GraphDefaultValues.getSeriesTooltipLabelType();
		groupTooltipLabelType = GraphDefaultValues.getGroupTooltipLabelType();
		markerTooltipType = GraphDefaultValues.getMarkerTooltipType();

		datarowshownasaseries = GraphDefaultValues.isDataRowShownAsASeries();
		linedatalinedisplayed = GraphDefaultValues.isLineDataLinedDisplayed();
		pietilt = GraphDefaultValues.getPieTilt();
		seriesobjectcount = GraphDefaultValues.getSeriesObjectCount();
        d_dataDirectorType = GraphDefaultValues.getDataDirectorType();
		displaygroups = GraphDefaultValues.getDisplaygroups();
		displaygroupslimit = GraphDefaultValues.getDisplaygroupslimit();
		displayseries = GraphDefaultValues.getDisplayseries();
		displayserieslimit = GraphDefaultValues.getDisplayserieslimit();
		markerdisplayed = GraphDefaultValues.isMarkerdisplayed();
		markershapeinlegend = GraphDefaultValues.isMarkershapeinlegend();
		mouseactions = GraphDefaultValues.getMouseactions();
		mousemovingenabled = GraphDefaultValues.isMousemovingenabled();
		paretoBarsConnected = GraphDefaultValues.isParetoBarsConnected();
		pieBarSeries = GraphDefaultValues.getPieBarSeries();
		pierotation = GraphDefaultValues.getPierotation();
		scatterdatalinedisplayed =
			GraphDefaultValues.isScatterdatalinedisplayed();
		scrollbarpresencegroups =
			GraphDefaultValues.getScrollbarpresencegroups();
		scrollbarpresenceseries =
			GraphDefaultValues.getScrollbarpresenceseries();
		startgroup = GraphDefaultValues.getStartgroup();
		startseries = GraphDefaultValues.getStartseries();
		tooltipdelay = GraphDefaultValues.getTooltipdelay();
		zoomdirection = GraphDefaultValues.getZoomdirection();
		fontsizeabsolute = GraphDefaultValues.isFontsizeabsolute();
		
		frameSizeAutomatic = GraphDefaultValues.isFrameSizeAutomatic();
		scatterDataModel = GraphDefaultValues.getScatterDataModel();
		fitToContainer = GraphDefaultValues.isFitToContainer();
		d_legendSeriesCount = GraphDefaultValues.getLegendSeriesCount();
		d_legendSeriesStart = GraphDefaultValues.getLegendSeriesStart();

		d_legendScrollbarPresence =
			GraphDefaultValues.getLegendScrollbarPresence();

		d_maxBarWidth = GraphDefaultValues.getMaxBarWidth();
		// The working bar width starts equal to the default, while d_maxBarWidth keeps the default
		// as a separate value.
		m_maxBarWidth = d_maxBarWidth;
		d_maxTickLabelAutoFontSize =
			GraphDefaultValues.getMaxTickLabelAutoFontSize();
		d_minTickLabelAutoFontSize =
			GraphDefaultValues.getMinTickLabelAutoFontSize();
		d_imageHeight = GraphDefaultValues.getImageHeight();
		d_imageWidth = GraphDefaultValues.getImageWidth();
		d_dataErrorFontBold = GraphDefaultValues.isDataErrorFontBold();
		d_dataErrorFontItalic = GraphDefaultValues.isDataErrorFontItalic();
		d_dataErrorFontSize = GraphDefaultValues.getDataErrorFontSize();
		d_dataErrorFontTypeface =
			GraphDefaultValues.getDataErrorFontTypeface();
		d_autoLayout = GraphDefaultValues.getAutoLayout();
		d_colorMode = GraphDefaultValues.getColorMode();
		
		m_automaticComponentPlacement = 
				GraphDefaultValues.getAutomaticComponentPlacement();
		m_seriesEffect = GraphDefaultValues.getSeriesEffect();		


		// One slot per time level, indexed directly by YEAR (0), MONTH (1), DAY (2) and TIME (3).
		// QUARTER is 4 and has no slot, so indexing this array with it throws
		// ArrayIndexOutOfBoundsException. Renumbering those constants would move or break these
		// slots.
		d_timeAxisDateFormat = new String[4];
		d_timeAxisDateFormat[0] =
			GraphDefaultValues.getTimeAxisDateFormat(YEAR);
		d_timeAxisDateFormat[1] =
			GraphDefaultValues.getTimeAxisDateFormat(MONTH);
		d_timeAxisDateFormat[2] = GraphDefaultValues.getTimeAxisDateFormat(DAY);
		d_timeAxisDateFormat[3] =
			GraphDefaultValues.getTimeAxisDateFormat(TIME);
	}

	

	

	
	/**
	 * The MTT_CUM_VAL value for markerTooltipType. Specifies a tool tip
	 * displaying the cumulative value represented by the component.
	 */
	public static final int	MTT_CUM_VAL = 0x0002;
	/**
	 * The MTT_PERCENT_VAL value for markerTooltipType. Specifies a tool tip
	 * displaying the relative contribution of the component within its series.
	 */
	public static final int	MTT_PERCENT_VAL = 0x0004;
	/**
	 * The MTT_TEXT value for markerTooltipType.
	 */
	public static final int	MTT_TEXT = 0x0008;
	/**
	 * The MTT_PERCENT_VAL_VALUES value for markerTooltipType.
	 */
	public static final int	MTT_PERCENT_VAL_VALUES = 0x0005;
		/**
	 * The MTT_PERCENT_VAL_TEXT value for markerTooltipType.
	 */
	public static final int	MTT_PERCENT_VAL_TEXT = 0x000C;
	/**
	 * The MTT_PERCENT_VAL_VALUES_TEXT value for markerTooltipType.
	 */
	public static final int	MTT_PERCENT_VAL_VALUES_TEXT = 0x000D;
	/**
	 * The MTT_VALUES_TEXT value for markerTooltipType.
	 */
	public static final int	MTT_VALUES_TEXT = 0x0009;

	/**
	 * Name strings for the marker tooltip values, one per value, spelled exactly like the constant
	 * names.
	 */
	protected static final String mtt_none = "MTT_NONE";
	protected static final String mtt_values = "MTT_VALUES";
	protected static final String mtt_cum_val = "MTT_CUM_VAL";
	protected static final String mtt_percent_val = "MTT_PERCENT_VAL";
	protected static final String mtt_text = "MTT_TEXT";
	protected static final String mtt_percent_val_values = "MTT_PERCENT_VAL_VALUES";
	protected static final String mtt_percent_val_text = "MTT_PERCENT_VAL_TEXT";
	protected static final String mtt_percent_val_values_text =
		"MTT_PERCENT_VAL_VALUES_TEXT";
	protected static final String mtt_values_text = "MTT_VALUES_TEXT";
	
	public static final int MA_NONE = 0;
	public static final int MA_SELECT = 1;
	public static final int MA_SCROLL_ZOOM = 5;
	protected static final String ma_none = "MA_NONE";
	protected static final String ma_select = "MA_SELECT";
	protected static final String ma_scroll_zoom = "MA_SCROLL_ZOOM";

	/**
	 * Ordered from never (0) to always (2), with SP_AS_NEEDED in between. AL_ values below follow
	 * the same numbering.
	 */
	public static final int SP_NEVER = 0;
	public static final int SP_AS_NEEDED = 1;
	public static final int SP_ALWAYS = 2;
	protected static final String sp_never = "SP_NEVER";
	protected static final String sp_as_needed = "SP_AS_NEEDED";
	protected static final String sp_always = "SP_ALWAYS";

	public static final int DDT_CUBE = 0;
	public static final int DDT_RELATIONAL = 1;
	protected static final String ddt_cube = "DDT_CUBE";
	protected static final String ddt_relational = "DDT_RELATIONAL";

	public static final int ACP_NEVER = 0;
	public static final int ACP_ALWAYS = 1;
	protected static final String acp_never = "ACP_NEVER";
	protected static final String acp_always = "ACP_ALWAYS";

	public static final int AL_NEVER = 0;
	public static final int AL_AS_NEEDED = 1;
	public static final int AL_ALWAYS = 2;
	protected static final String al_never = "AL_NEVER";
	protected static final String al_as_needed = "AL_AS_NEEDED";
	protected static final String al_always = "AL_ALWAYS";

	/**
	 * Color modes start at 1, so 0 is not a color mode.
	 */
	public static final int COLOR_BY_SERIES = 1;
	public static final int COLOR_BY_GROUP = 2;
	protected static final String color_by_series = "COLOR_BY_SERIES";
	protected static final String color_by_group = "COLOR_BY_GROUP";

	/**
	 * Each CPS value is a distinct power of two, so several can be combined with bitwise OR. For
	 * example, CPS_O1LABEL_SKIP | CPS_O1LABEL_ROTATE is 3.
	 */
	public static final int CPS_O1LABEL_SKIP = 1;
	public static final int CPS_O1LABEL_ROTATE = 2;
	public static final int CPS_O1LABEL_WRAP = 4;
	public static final int CPS_O1LABEL_TRUNCATION = 8;
	public static final int CPS_O1TITLE_ADJUSTMENT = 16;
	public static final int CPS_Y1TITLE_ADJUSTMENT = 32;
	public static final int CPS_Y2TITLE_ADJUSTMENT = 64;

	public static final int SE_NONE = 0;
	public static final int SE_GRADIENT = 1;
	public static final int SE_AUTO_GRADIENT = 2;
	protected static final String se_none = "SE_NONE";
	protected static final String se_gradient = "SE_GRADIENT";
	protected static final String se_auto_gradient = "SE_AUTO_GRADIENT";

	public static final int TLT_NONE = 0;
	public static final int TLT_MEMBER = 1;
	public static final int TLT_DIM_MEMBER = 2;
	protected static final String tlt_none = "TLT_NONE";
	protected static final String tlt_member = "TLT_MEMBER";
	protected static final String tlt_dim_member = "TLT_DIM_MEMBER";

	public static final int ZD_BOTH_AXES = 0;
	public static final int ZD_XAXIS_ONLY = 1;
	public static final int ZD_YAXIS_ONLY = 2;

	public static final int GROUPANDSERIESLIMIT = 10000;
	public static final int SERIESOBJECTCOUNTLIMIT = 128;
	/**
	 * TEXT_COMPONENTS_ALL is -1, so it cannot be confused with a count of zero
	 * (TEXT_COMPONENTS_NONE).
	 */
	public static final int TEXT_COMPONENTS_ALL = -1;
	public static final int TEXT_COMPONENTS_NONE = 0;
	public static final int HONOR_PROPERTIES = 1;
	public static final int RESET_PROPERTIES = 2;

	protected static final String zd_both_axes = "ZD_BOTH_AXES";
	protected static final String zd_xaxis_only = "ZD_XAXIS_ONLY";
	protected static final String zd_yaxis_only = "ZD_YAXIS_ONLY";

	public static final int YEAR = 0;
	public static final int MONTH = 1;
	public static final int DAY = 2;
	public static final int TIME = 3;
	public static final int QUARTER = 4;
	/**
	 * These public strings are the date and time format patterns themselves. Note that AUTOMATIC
	 * holds "AUTO" and YEAR_LONG holds "YYYY".
	 */
	public static final String AUTOMATIC = "AUTO";
	public static final String NONE = "NONE";
	public static final String YEAR_LONG = "YYYY";
	public static final String YEAR_LONG_WITH_COMMA = "Y,YYY";
	public static final String YEAR_SHORT = "YY";
	public static final String YEAR_SHORT_WITH_APOSTROPHE = "'YY";
	public static final String QUARTER_LONG = "Quarter";
	public static final String QUARTER_SHORT = "Qtr";
	
	public static final String QUARTER_SINGLE_LETTER = "Q";
	
	public static final String MONTH_LONG = "Month";
	public static final String MONTH_SHORT = "Mon";
	public static final String MONTH_NUMBER = "MM";
	public static final String MONTH_SINGLE_LETTER = "M";
	
	public static final String DAY_OF_WEEK_NUMBER = "D";
	public static final String DAY_OF_WEEK = "Day";
	public static final String DAY_OF_MONTH = "DD";
	public static final String DAY_OF_WEEK_ABBR = "Dy";
	
	public static final String DAY_SINGLE_LETTER = "DS"; // DS is the short form 
							     // of 'DAY_SINGLE_LETTER'
	
	public static final String HOUR = "HH";
	public static final String HOUR24 = "HH24";
	public static final String HOUR_MINUTE = "HH:MI";
	public static final String HOUR24_MINUTE = "HH24:MI";
	public static final String HOUR_MINUTE_SECOND = "HH:MI:SS";
	public static final String HOUR24_MINUTE_SECOND = "HH24:MI:SS";


	/**
	 * The default scatter data model.
	 */
	public static final int SCATTER_DEFAULT_MODEL = 0;
	/**
	 * The Excel scatter data model.
	 */
	public static final int SCATTER_EXCEL_MODEL = 1;
	/**
	 * The desktop scatter data model.
	 */
	public static final int SCATTER_DESKTOP_MODEL = 2;
	
	/**
	 * Name strings for the three scatter data models, spelled like the constant names.
	 */
	protected static final String scatter_default = "SCATTER_DEFAULT_MODEL";
	protected static final String scatter_excel = "SCATTER_EXCEL_MODEL";
	protected static final String scatter_desktop = "SCATTER_DESKTOP_MODEL";

	/**
	 * These private strings are the names of the public format constants, not their patterns.
	 * year_long holds "YEAR_LONG", whereas YEAR_LONG holds "YYYY", so the two sets must not be
	 * swapped.
	 */
	private static final String automatic = "AUTOMATIC";
	private static final String none = "NONE";
	private static final String year_long = "YEAR_LONG";
	private static final String year_long_with_comma = "YEAR_LONG_WITH_COMMA";
	private static final String year_short = "YEAR_SHORT";
	private static final String year_short_with_apostrophe =
		"YEAR_SHORT_WITH_APOSTROPHE";
	private static final String quarter_long = "QUARTER_LONG";
	private static final String quarter_short = "QUARTER_SHORT";
	
	private static final String quarter_single_letter = "QUARTER_SINGLE_LETTER";
	
	private static final String month_long = "MONTH_LONG";
	private static final String month_short = "MONTH_SHORT";
	private static final String month_number = "MONTH_NUMBER";
	private static final String month_single_letter = "MONTH_SINGLE_LETTER";
	
	
	private static final String day_of_week_number = "DAY_OF_WEEK_NUMBER";
	private static final String day_of_week = "DAY_OF_WEEK";
	private static final String day_of_month = "DAY_OF_MONTH";
	private static final String day_of_week_abbr = "DAY_OF_WEEK_ABBR";
	
	private static final String day_single_letter = "DAY_SINGLE_LETTER";
	
	private static final String hour = "HOUR";
	private static final String hour24 = "HOUR24";
	private static final String hour_minute = "HOUR_MINUTE";
	private static final String hour24_minute = "HOUR24_MINUTE";
	private static final String hour_minute_second = "HOUR_MINUTE_SECOND";
	private static final String hour24_minute_second = "HOUR24_MINUTE_SECOND";
	
	
	/**
	 * m_version and GRAPH_XML_VERSION_NUMBER hold the same string. Changing one without the other
	 * makes them disagree.
	 */
	protected static final String m_version = "3.2.0.22";
	public static final String GRAPH_XML_VERSION_NUMBER = "3.2.0.22";
   
	/**
	 * Earlier version strings, listed newest first.
	 */
	protected static final String m_version_3_1_0_3 = "3.1.0.3";
	protected static final String m_version_2_6_0_23 = "2.6.0.23";
	protected static final String m_version_2_5_0_5 = "2.5.0.5";
	protected static final String m_version_1_5_0_5 = "1.5.0.5";
    
};
