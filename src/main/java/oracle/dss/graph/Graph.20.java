package oracle.dss.graph;

import java.util.TimeZone;
import java.util.Vector;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.ExportableGraph;

/**
 * Graph extends Dataview and implements UIGraph, DataviewAttributes and ExportableGraph. The
 * private a_ constants hold attribute names as strings, and the protected fields below hold the
 * graph's own state. Renaming any a_ string changes the name under which that attribute is known,
 * not just the Java identifier.
 */
public class Graph extends Dataview implements
        // public interface
        UIGraph,

        // implemented interfaces
        DataviewAttributes, ExportableGraph {

    /**
     * Attribute for the type of Text to be displayed for a series in 
     * the Tooltip of the Graph.
     */
    private static final String a_seriesTooltipLabelType = "seriesTooltipLabelType";

    /**
     * Attribute for the type of Text to be displayed for a group in 
     * the Tooltip of the Graph.
     */
    private static final String a_groupTooltipLabelType = "groupTooltipLabelType";

    /**
     * Attribute for states of Tooltip type for Markers in 
     * the Tooltip of the Graph.
     */    
    private static final String a_markerTooltipType = "markerTooltipType";

    /**
     * Attribute for states of the color mode for the Graph.
     */    
    private static final String a_colorMode = "colorMode";

    /**
     * Attribute for states of Placement Mode for the Graph.
     */
    private static final String a_dataDirectorType = "dataDirectorType";

    /**
     * Attribute for the boldness of the font used to display the data error message in the Graph.  
     */
    private static final String a_dataErrorFontBold = "dataErrorFontBold";

    /**
     * Attribute for the italicization of the font used to display the 
     * data error message in the Graph.  
     */
    private static final String a_dataErrorFontItalic = "dataErrorFontItalic";

    /**
     * Attribute for the size of the font used to display the data error message in the Graph.  
     */
    private static final String a_dataErrorFontSize = "dataErrorFontSize";

    /**
     * Attribute for the typeface of the font used to display the data error message in the Graph.  
     */
    private static final String a_dataErrorFontTypeface = "dataErrorFontTypeface";

    /**
     * Attribute to specify whether the data role and orientation of the data 
     * should be changed where possible.  
     */
    private static final String a_dataRowShownAsASeries = "dataRowShownAsASeries";

    /**
     * Attribute to specify how many groups will be displayed.
     */
    private static final String a_displayGroups = "displayGroups";

    /**
     * Attribute to specify how many groups will be displayed.  
     * This setting overrides autoscrolling for the group direction.
     */
    private static final String a_displayGroupsLimit = "displayGroupsLimit";

    /**
     * Attribute to specify how many series will be displayed.
     */
    private static final String a_displaySeries = "displaySeries";

    /**
     * Attribute to specify how many series will be displayed.  
     * This setting overrides autoscrolling for the series direction. 
     */
    private static final String a_displaySeriesLimit = "displaySeriesLimit";

    /** 
     *  This is used to turn on graphic anti-aliasing of the graphical elements in the graph.
     */
    private static final String a_graphicAntialiasing = "graphicAntialiasing"; 
   
    /**
     * Attribute to specify how many groups will be displayed.  
     */
    private static final String a_group = "group";

    /**
     * Attribute to specify the Graph's height.  
     */
    private static final String a_height = "height";
    
    /**
     * Attribute to specify the Graph's image size 
     */
    private static final String a_imageSize = "ImageSize";

    /**
    * Attribute to specify when scrollbar for legend should be shown. 
    */
    private static final String a_legendScrollbarPresence = "legendScrollbarPresence";

    /**
     * Attribute to specify number legend entries to show
     */
    private static final String a_legendSeriesCount = "legendSeriesCount";

    /**
     * Attribute to specify the first legend entry to show
     */
    private static final String a_legendSeriesStart = "legendSeriesStart";

    /**
     * Attribute for whether lines should be drawn for quadrant line data. 
     */
    private static final String a_lineDataLineDisplayed = "lineDataLineDisplayed";

    /**
     * Attribute for whether markers should be displayed for the Graph.
     */    
    private static final String a_markerDisplayed = "markerDisplayed";

    /**
     * Attribute for whether shapes should be displayed as markers in the legend.  
     * <p>
     * <i> Note that this attribute is related to the 
     * {@link Graph#a_markerDisplayed graph.markerDisplayed} attribute</i>.
     */    
    private static final String a_markerShapeInLegend = "markerShapeInLegend";

    /**
     * Attribute for the maximum bar width of the Graph's bar and pareto charts.
     */    
    private static final String a_maxBarWidth = "maxBarWidth";
    
    /** 
     *  This attribute controls at which tick label font size to stop resizing (growing) the tick label fonts.
     */    
    private static final String a_maxTickLabelAutoFontSize = "maxTickLabelAutoFontSize"; 
    
   /** 
    *  This attribute controls at which tick label font size to stop resizing (shrinking) the tick label fonts.
    */   
   private static final String a_minTickLabelAutoFontSize = "minTickLabelAutoFontSize"; 

    /**
     * Attribute to specify which actions will be performed by clicking the mouse 
     * on the Graph.  
     */
    private static final String a_mouseActions = "mouseActions";

    /**
     * Attribute for whether users can move the mouse.  
     */
    private static final String a_mouseMovingEnabled = "mouseMovingEnabled";

    /**
     * Attribute for whether the bars in the pareto section should be connected 
     * by a line. 
     */
    private static final String a_paretoBarsConnected = "paretoBarsConnected";

    /**
     * Attribute for the pie bar series of the Graph.
     */
    private static final String a_pieBarSeries = "pieBarSeries";

    /**
     * Attribute for the rotation of the Graph in pie mode.
     */
    private static final String a_pieRotation = "pieRotation";

    /**
     * Attribute for the tilt of the Graph in pie mode.
     */
    private static final String a_pieTilt = "pieTilt";

    /**
     * Attribute for whether lines should be drawn for scatter data.  
     */
    private static final String a_scatterDataLineDisplayed = "scatterDataLineDisplayed";

    /**
     * Attribute for the Graph's series.
     */
    private static final String a_series = "series";


    /** 
     * Attribute for the effect used for the Graph's series.
     */
    private static final String a_seriesEffect = "seriesEffect";
    
    /**
     * Attribute for the maximum number of objects/slices to display.
     */
    private static final String a_seriesObjectCount = "seriesObjectCount";

    /**
     * Attribute for when the scrollbar for groups should be shown.
     */
    private static final String a_scrollbarPresenceGroups = "scrollbarPresenceGroups"; 

    /**
     * Attribute for when the scrollbar for series should be shown.
     */
    private static final String a_scrollbarPresenceSeries = "scrollbarPresenceSeries";  

    /**
     * Attribute for the group in the Graph where data should start displaying.  
     */
    private static final String a_startGroup = "startGroup"; 

    /**
     * Attribute for the column in the Graph where data should start displaying.
     */
    private static final String a_startColumn = "startColumn";

    /**
     * Attribute for the series in the Graph where data should start displaying.  
     */
    private static final String a_startSeries = "startSeries";

    /**
     * Attribute for the row in the Graph where data should start displaying.
     */
    private static final String a_startRow = "startRow";

    /**
     * Attribute for whether the Graph should perform antialiasing on text.
     */
    private static final String a_textAntialiasing = "textAntialiasing"; 

    // Attributes for the date formats of the time axis
    private static final String a_timeAxisDayFormat          = "timeAxisDayFormat";
    /**
     * Each date-format attribute covers one time unit. Keep the spelling of these strings exactly
     * as shown, because the attribute is known by the string and not by the constant's name.
     */
    private static final String a_timeAxisMonthFormat        = "timeAxisMonthFormat";
    private static final String a_timeAxisTimeFormat         = "timeAxisTimeFormat"; 
    private static final String a_timeAxisYearFormat         = "timeAxisYearFormat";
    private static final String a_timeAxisQuarterFormat      = "timeAxisQuarterFormat"; 
    

    /**
     * Attribute for the number of milliseconds to wait before displaying the Tooltip.
     */
    private static final String a_toolTipDelay = "toolTipDelay";

    /**
     * Attribute for the Graph's width.
     */
    private static final String a_width = "width";

    /** 
     * The attribute, which helps to determine the direction in which the
     * graph will zoom to.
     */     
    private static final String a_zoomDirection = "zoomDirection";

    /**
     * Attribute for whether the Graphs font is absoluteSize.
     */
    protected static final String a_fontSizeAbsolute = "fontSizeAbsolute"; 

    /**
     * Attribute for whether some text in the graph is resized to fit the container
     * when the graph's size is changed.
     */
    protected static final String a_fitToContainer = "fitToContainer"; 

    /**
     * Attribute for whether the graph's frame is automatically sized.
     */
    protected static final String a_frameSizeAutomatic = "frameSizeAutomatic";

    /** 
     * Attribute which specifies which scatter data model to use.
     */
    protected static final String a_scatterDataModel = 
        "scatterDataModel"; 

    // ==========================================================================
    // == Resource bundle
    // ==========================================================================

    /**
     * Name of the method which updates the Resource Bundle for strings displayed by the
     * Graph.
     */
    private static final String m_updateResourceBundle = "updateResourceBundle";

    /**
     * The graph's type.
     */
    protected int graphType;

    /**
     * Whether this graph is enabled.
     */
    protected boolean enabled;

    // 3D parameters

    /**
     * The depth angle, which adds the effect of depth to the graph.
     */
    protected int depthangle;

    /**
     * The depth radius, which adds the effect of depth to a pie graph.
     */
    protected int depthRadius;

    /**
     * The depth of a pie graph.
     */
    protected int pieDepth;


    /**
     * These hold the series and group tooltip label types. Like the other int fields without an
     * initializer, they are 0 until assigned.
     */
    protected int seriesTooltipLabelType;    
    protected int groupTooltipLabelType;     

    /**
     * The tooltip type for markers in this graph.
     */
    protected int markerTooltipType;

    /**
     * The Placement Mode, which describes how to parse the data.
     */
    protected int d_dataDirectorType;

    /**
     * If this boolean changes, the data role and orientation of the data is changed where possible. 
     */
    protected boolean datarowshownasaseries;

    /**
     * How many groups will be displayed by the graph.
     */
    protected int displaygroups;

    /**
     * How many groups will be displayed by the graph.
     * This setting overrides Autoscrolling for the Group direction.
     */
    protected int displaygroupslimit;

    /**
     * How many series will be displayed by the graph.
     */
    protected int displayseries;

    /**
     * How many series will be displayed by the graph.
	 * This setting overrides Autoscrolling for the Series direction.
     */
    protected int displayserieslimit;

    /** 
     * Turns on graphic anti-aliasing of the graphical elements in the graph.
     */
    protected boolean graphicAntialiasing;

    /**
     * Whether lines should be drawn for quadrant line data. 
     */
    protected boolean linedatalinedisplayed;

    /**
     * Whether markers should be displayed for the graph.  
     */
    protected boolean markerdisplayed;

    /**
     * Whether shapes from markers should be displayed in the legend.
     */
    protected boolean markershapeinlegend;

    /**
     * Flags which determines which actions the graph will perform when the
     * mouse button is clicked.
     */
    protected int mouseactions;

    /**
     * Whether the bars in the pareto section should be connected by a line. 
     */
    protected boolean paretoBarsConnected;

    /**
     * The mouseMovingEnabled flag, which indicates whether the user is allowed
     * to move the mouse.
     */
    protected boolean mousemovingenabled;

    /**
     * The pie bar series setting of the graph.
     */
    protected int pieBarSeries;

    /**
     * The rotation of the graph in pie mode.
     */
    protected int pierotation;

    /**
     * The tilt of the graph in pie mode.
     */
    protected int pietilt;

    /** 
     * Whether lines should be drawn for scatter data.
     */
    protected boolean scatterdatalinedisplayed;

    /**
     * The maximum number of objects to display per series.
     */
    protected int seriesobjectcount;

    /**
     * Determines when the scroll bar for the group shows up. 
     */
    protected int scrollbarpresencegroups;  

    /**
     * Determines when the scroll bar for the series shows up.
     */
    protected int scrollbarpresenceseries;

    /**
     * The group in the graph where data will start displaying.
     */
    protected int startgroup;   

    /**
     * The series in the graph where data will start displaying.
     */
    protected int startseries;

    /**
     * Whether the graph should perform text antialiasing.
     */
    protected boolean textAntialiasing;

    /**
     * The number of milliseconds to wait before displaying the tooltip.
     */
    protected int tooltipdelay;

    /**
     * The graph's zoom direction.
     */
    protected int zoomdirection;

    /**
     * Whether the fonts should be absoluteSize.
     */
    protected boolean fontsizeabsolute;  

    /**
     * Whether the size of some text in the graph should automatically be changed in
     * order to display properly in the container.
     */
    protected boolean fitToContainer;    

    /**
     * Whether the size of the frame is automatically set.
     */
    protected boolean frameSizeAutomatic; 

    /** 
     * Which scatter data model to use for the graph.
     */
    protected int scatterDataModel;
    
    /**
     * The legend entry count, first entry and scrollbar presence all start at 0, so a new instance
     * begins at legend entry 0 with a count of 0 until these are assigned.
     */
    protected int d_legendSeriesCount;

    protected int d_legendSeriesStart;

    protected int d_legendScrollbarPresence;

    /**
     * The maximum bar width of the bar and pareto portions of the graph.
     */
    protected int d_maxBarWidth;
    
    /**
     * These are the upper and lower stopping points for automatic tick label font sizing. Per the
     * attribute docs, growth stops at the max and shrinking stops at the min. Both start at 0, so
     * any range check between them sees 0 and 0 until one is set.
     */
    protected int d_maxTickLabelAutoFontSize;
    protected int d_minTickLabelAutoFontSize;

    /**
     * The height of image map in pixels
     */
    protected int d_imageHeight;

    /**
     * The width of the image map in pixels
     */
    protected int d_imageWidth;

    /**
     * Whether the data error font should be bold.
     */
    protected boolean d_dataErrorFontBold;

    /**
     * Whether the data error font should be italic.
     */
    protected boolean d_dataErrorFontItalic;

    /**
     * This is the size for the data error font. It starts at 0, while the typeface below starts as
     * null.
     */
    protected int d_dataErrorFontSize;

    /**
     * The typeface of the data error font.
     */
    protected String d_dataErrorFontTypeface;

    /**
     * This has no initializer, so it is 0 until assigned.
     */
    protected int d_autoLayout;

    /**
     * This holds the color mode value. It is 0 until assigned.
     */
    protected int d_colorMode;

    /**
     * The array itself is null until assigned. Nothing here sizes it or fills it.
     */
    protected String d_timeAxisDateFormat[];

    /**
     * Field initializers run in declaration order, and d_maxBarWidth has no initializer. So this
     * copies the default 0 once, at construction. Later changes to d_maxBarWidth are not reflected
     * here.
     */
    protected int m_maxBarWidth = d_maxBarWidth;

    /**
     * Both the date format and the time zone start as null. Code that reads them has to handle the
     * unset case.
     */
    protected PFJDateFormat m_pfjDateFormat = null;
    protected TimeZone m_timeZone = null;

    /**
     * Each instance gets its own empty Vector. It is package-private, so code in oracle.dss.graph
     * can read and replace it directly.
     */
    Vector vector = new Vector();

    /**
     * This field and each of the per-element font size fields below start at 0. An unset size is
     * therefore indistinguishable from an explicit 0.
     */
    private int m_gifFontScaled = 0;
    private int titleFontSize = 0;
    private int subtitleFontSize = 0;
    private int footnoteFontSize = 0;
    private int o1TickLabelFontSize = 0;
    private int x1TickLabelFontSize = 0;
    private int y1TickLabelFontSize = 0;
    private int y2TickLabelFontSize = 0;
    private int zTickLabelFontSize = 0;
    private int legendTextFontSize = 0;
    private int o1TitleFontSize = 0;
    private int x1TitleFontSize = 0;
    private int y1TitleFontSize = 0;
    private int y2TitleFontSize = 0;
    private int zTitleFontSize = 0;
    private int markerTextFontSize = 0;
    private int pieLabelFontSize = 0;
    private int sliceLabelFontSize = 0;
    private int ringTLabelFontSize = 0;


    /**
     * These image dimensions start at 400 by 400, which is 160,000 pixels. The d_imageHeight and
     * d_imageWidth fields are separate and start at 0, so the two pairs disagree until one of them
     * is set.
     */
    private int imageHeight = 400;
    private int imageWidth = 400;

    /**
     * This is null until a drill dimension is assigned.
     */
    private String m_drillDimension = null;

    /**
     * This has no initializer, so it is null until a layout object is assigned.
     */
    protected BILabelLayout m_biLabelLayout;

    /**
     * This is null until assigned.
     */
    private GraphXML _graphXML;

    /**
     * This starts as false.
     */
    private boolean m_bExporting = false;

    /**
     * Drill state starts as true while m_drillEnabled below starts as false, so the two flags
     * begin with opposite values.
     */
    private boolean m_drillState = true;
    
   /** Boolean to keep track of whether the drill is enabled or not.<BR> */
    private boolean m_drillEnabled = false;

    /**
     * Despite the constant-style name, this is a protected, non-final instance field. Subclasses
     * and package code can change it per instance from its starting value of 1000.
     */
    protected int MAX_IMAGEMAP_MARKERS = 1000;

}
