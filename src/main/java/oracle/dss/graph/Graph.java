package oracle.dss.graph;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.ExportableGraph;

/**
 * A dataview that renders its data as a graph.
 */
public class Graph extends Dataview implements UIGraph, DataviewAttributes, ExportableGraph {

    /***********************************************************************
     **** Constants specific to GraphType mapping method User Interface ****
     ***********************************************************************/
    /**
     * Name of the component subtype parameter.
     */
    public static final String GRAPH_TYPE = "comp_subtype1";

    /****************************************************************************
     **** Constants specific to GraphType sub-types                           ****
     ****************************************************************************/
    /**
     * Constant indicating the Graph itself.
     */
    public static final int GRAPH = 9;
    /**
     * Constant indicating the area marker. 
     */
    public static final int AREAMARKER = GRAPH + 1;
    /**
     * Constant indicating the Graph background.
     */
    public static final int BACKGROUND = GRAPH + 2;
    /**
     * Constant indicating the connector line between wedges in a Ring graph; 
     * also, lines connection data points in a Line, Area, or Stock Graph. 
     */
    public static final int CONNECTOR = GRAPH + 3;
    /**
     * Constant indicating the data line for a scatter graph. 
     */
    public static final int DATALINE = GRAPH + 4;
    /**
     * Constant indicating data markers. 
     */
    public static final int DATAMARKER = GRAPH + 5;
    /**
     * Constant indicating the linear regression plot. 
     */
    public static final int FITLINE = GRAPH + 6;
    /**
     * Constant indicating the legend area. 
     */
    public static final int LEGENDAREA = GRAPH + 7;
    /**
     * Constant indicating the legend marker. 
     */
    public static final int LEGENDMARKER = GRAPH + 8;
    /**
     * Constant indicating the legend text. 
     */
    public static final int LEGENDTEXT = GRAPH + 9;
    /**
     * Constant indicating the marker text. 
     */
    public static final int MARKERTEXT = GRAPH + 12;
    /**
     * Constant indicating the ordinal (x) axis.
     */
    public static final int O1AXIS = GRAPH + 13;
    /**
     * Constant indicating the ordinal axis major tick line. 
     */
    public static final int O1MAJORTICK = GRAPH + 14;
    /**
     * Constant indicating the x1 major tick labels. (x-tick labels) 
     */
    public static final int O1TICKLABEL = GRAPH + 15;
    /**
     * Constant indicating the x title text. 
     */
    public static final int O1TITLE = GRAPH + 16;
    /**
     * Constant indicating the feeler lines for multiple rings and pie. 
     */
    public static final int PIEFEELER = GRAPH + 17;
    /**
     * Constant indicating the frame around a wedge. (visible when exploded) 
     */
    public static final int PIEFRAME = GRAPH + 18;
    /**
     * Constant indicating the Pie/Ring value label. 
     */
    public static final int PIELABEL = GRAPH + 19;
    /**
     * Constant indicating the plot area. 
     */
    public static final int PLOTAREA = GRAPH + 20;
    /**
     * Constant indicating the quadrant lines. 
     */
    public static final int QUADRANTLINE = GRAPH + 21;
    /**
     * Constant indicating the series. Can be used with single or group index. 
     */
    public static final int SERIES = GRAPH + 22;
    /**
     * Constant indicating the Pie wedge, or Ring section, or a two-dimensional individual point. 
     */
    public static final int SLICE = GRAPH + 23;
    /**
     * Constant indicating the Pie/Ring label. 
     */
    public static final int SLICELABEL = GRAPH + 24;
    /**
     * Constant indicating the line dividing two Y axes. 
     */
    public static final int SPLITDIVIDER = GRAPH + 25;
    /**
     * Constant indicating the Stock open/close markers. 
     */
    public static final int STOCKMARKER = GRAPH + 26;
    /**
     * Constant indicating the three-dimensional floor. 
     */
    public static final int THREEDFLOOR = GRAPH + 27;
    /**
     * Constant indicating the three-dimensional left wall. 
     */
    public static final int THREEDLEFTWALL = GRAPH + 28;
    /**
     * Constant indicating the three-dimensional data markers. 
     */
    public static final int THREEDMARKER = GRAPH + 29;
    /**
     * Constant indicating the three-dimensional right wall. 
     */
    public static final int THREEDRIGHTWALL = GRAPH + 30;
    /**
     * Constant indicating the two-dimensional data markers. 
     */
    public static final int TWODMARKER = GRAPH + 31;
    /**
     * Constant indicating the x1 axis. 
     */
    public static final int X1AXIS = GRAPH + 32;
    /**
     * Constant indicating the x1 major tick line. (axis marks) 
     */
    public static final int X1MAJORTICK = GRAPH + 33;
    /**
     * Constant indicating the x-axis tick labels. 
     */
    public static final int X1TICKLABEL = GRAPH + 34;
    /**
     * Constant indicating the x title text. 
     */
    public static final int X1TITLE = GRAPH + 35;
    /**
     * Constant indicating the XZ plane gridline.
     */
    public static final int XPANELGRID = GRAPH + 36;
    /**
     * Constant indicating the y1 axis. 
     */
    public static final int Y1AXIS = GRAPH + 37;
    /**
     * Constant indicating the y1 major tick line.
     */
    public static final int Y1MAJORTICK = GRAPH + 38;
    /**
     * Constant indicating the y1 major tick labels. (y1-tick labels) 
     */
    public static final int Y1TICKLABEL = GRAPH + 39;
    /**
     * Constant indicating the y1 title text. 
     */
    public static final int Y1TITLE = GRAPH + 40;
    /**
     * Constant indicating the y1 zero line. 
     */
    public static final int Y1ZEROLINE = GRAPH + 41;
    /**
     * Constant indicating the y2 axis. 
     */
    public static final int Y2AXIS = GRAPH + 42;
    /**
     * Constant indicating the y2 major tick line. 
     */
    public static final int Y2MAJORTICK = GRAPH + 43;
    /**
     * Constant indicating the y2 major tick labels. 
     */
    public static final int Y2TICKLABEL = GRAPH + 44;
    /**
     * Constant indicating the y2 title text. 
     */
    public static final int Y2TITLE = GRAPH + 45;
    /**
     * Constant indicating the y2 zero line. 
     */
    public static final int Y2ZEROLINE = GRAPH + 46;
    /**
     * Constant indicating the three-dimensional marker gridlines. 
     */
    public static final int Y3DMARKERGRID = GRAPH + 47;
    /**
     * Constant indicating the XY plane gridline.
     */
    public static final int YPANELGRID = GRAPH + 48;
    /**
     * Constant indicating the ZY plane gridline.
     */
    public static final int ZPANELGRID = GRAPH + 49;
    /**
     * Constant indicating the z-axis tick labels. 
     */
    public static final int ZTICKLABEL = GRAPH + 50;
    /**
     * Constant indicating the z title text.
     */
    public static final int ZTITLE = GRAPH + 51;
    /**
     * Constant indicating the volume data markers. 
     */
    public static final int VOLUMEMARKER = GRAPH + 52;

    /**
     * Constant indicating the label of a ring centered on a multiple Pie graph.
     * Can be accessed with ring index. 
     */
    public static final int RINGTOTALLABEL = GRAPH + 53;

    /**
     * Constant indicating the Pareto line. 
     */
    public static final int PARETOLINE = GRAPH + 54;

    /**
     * Constant indicating the reference lines on the X-axis. </BR>
     * <B>value = 64</B>
     */
    public static final int X1REFERENCELINE = GRAPH + 55;

    /**
     * Constant indicating the reference lines on the first Y-axis. </BR>
     * <B>value = 65</B>
     */
    public static final int Y1REFERENCELINE = GRAPH + 56;

    /**
     * Constant indicating the reference lines on the second Y-axis. </BR>
     * <B>value = 66</B>
     */
    public static final int Y2REFERENCELINE = GRAPH + 57;

    /**
     * Constant representing an undefined component. </BR>
     * <B>value = 67</B></BR>
     */
    public static final int UNDEFINED = GRAPH + 58;  // value = 67

    /**
     * Constant indicating the reference line markers.
     * <B>value = 68</B>
     */
    public static final int REFERENCELINEMARKER = GRAPH + 59;
    /**
     * Constant indicating the reference line text. 
     * <B>value = 69</B>
     */
    public static final int REFERENCELINETEXT = GRAPH + 60;

    /**
     * Constant indicating the X-tick or cluster label of a clustered Bar Graph.
     * <BR><B>value = 70</B><BR>
     * Returned in the case of a clustered graph when the cursor is in the 
     * x-ticklabel region not on a particular series.<BR>
     */
    public static final int O1DRILLLABEL = GRAPH + 61;

    /**
     * Constant indicating the Z drill label.
     * <B>value = 71</B>
     */
    public static final int ZDRILLLABEL = GRAPH + 62;

    /**
     * Constant indicating the text of a series drill marker.
     * <BR><B>value = 72</B><BR>
     */
    public static final int DRILLTEXT = GRAPH + 63;
 
    /**
     * Constant indicating the Drill marker.
     * <BR><B>value = 73</B><BR>
     */
    public static final int DRILLMARKER = GRAPH + 64;
    
    /**
     * Constant indicating the Pareto line marker.
     * <BR><B>value = 74</B><BR>
     */
    public static final int PARETOMARKER = GRAPH + 65;

    
    /**
     * Constant indicating the last enumeration.
     */
    public static final int GRAPH_END = GRAPH + 66; 

    // ******************************************************************
    // Between Graph and GraphType there are the different 
    // GraphElementType names.
    //******************************************************************

    public static final String NAME_AREAMARKER = "AreaMarker";
   
    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_BACKGROUND = "Background";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_CONNECTOR = "Connector";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_DATALINE = "DataLine";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */ 
    public static final String NAME_DATAMARKER = "DataMarker";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_FITLINE = "Fitline";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_LEGENDAREA = "LegendArea";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_LEGENDMARKER = "LegendMarker";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_LEGENDTEXT = "LegendText";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */
    public static final String NAME_MARKERTEXT = "MarkerText";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */
    public static final String NAME_O1AXIS = "O1Axis";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */
    public static final String NAME_O1MAJORTICK = "O1MajorTick";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */
    public static final String NAME_O1TICKLABEL = "O1TickLabel";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */
    public static final String NAME_O1TITLE = "O1Title";
    
    /**
     * This is a GraphElementType <br>
     */
    public static final String NAME_O1DRILLLABEL = "O1DrillLabel";

    /**
     * This is a GraphElementType <br>
     */
    public static final String NAME_DRILLTEXT = "DrillText";
    
    /**
     * This is a GraphElementType <br>
     */
    public static final String NAME_DRILLMARKER = "DrillMarker";


    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */
    public static final String NAME_PIEFEELER = "PieFeeler";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_PIEFRAME = "PieFrame";
    
    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_PIELABEL = "PieLabel";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_PLOTAREA = "PlotArea";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_QUADRANTLINE = "QuadrantLine";
   
    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */
    public static final String NAME_RINGTOTALLABEL = "RingTotalLabel";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_SERIES = "Series";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_SLICE = "Slice";

   /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */
    public static final String NAME_SLICELABEL = "SliceLabel";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_SPLITDIVIDER = "SplitDivider";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_STOCKMARKER = "StockMarker";

    /**
     * This element name has no entry of its own above. It is spelled to match the VOLUMEMARKER
     * component constant (GRAPH + 52 = 61), in the same mixed-case form as the other element
     * names.
     */
    public static final String NAME_VOLUMEMARKER = "VolumeMarker";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */    
    public static final String NAME_THREEDFLOOR = "ThreeDFloor";
  
    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */    
    public static final String NAME_THREEDLEFTWALL = "ThreeDLeftWall";
   
    /**
     * This element name is spelled to match the THREEDMARKER component constant (GRAPH + 29 = 38),
     * in the same mixed-case form as the other element names.
     */
    public static final String NAME_THREEDMARKER = "ThreeDMarker";


    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */    
    public static final String NAME_THREEDRIGHTWALL = "ThreeDRightWall";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_TWODMARKER = "TwoDMarker";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_X1AXIS = "X1Axis";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_X1MAJORTICK = "X1MajorTick";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_X1TICKLABEL = "X1TickLabel";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_X1TITLE = "X1Title";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_XPANELGRID = "XPanelGrid";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_Y1AXIS = "Y1Axis";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType that is used for componens
     * which are not shown in the console<br>
     */  
    public static final String NAME_Y1BASELINE = "Y1BaseLine";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_Y1MAJORTICK = "Y1MajorTick";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_Y1TICKLABEL = "Y1TickLabel";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_Y1TITLE = "Y1Title";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_Y1ZEROLINE = "Y1ZeroLine";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_Y2AXIS = "Y2Axis";

    /**
     * This is a GraphElementType that is used for componens
     * which are not shown in the console<br>
     */  
    public static final String NAME_Y2BASELINE = "Y2BaseLine";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_Y2MAJORTICK = "Y2MajorTick";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_Y2TICKLABEL = "Y2TickLabel";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_Y2TITLE = "Y2Title";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_Y2ZEROLINE = "Y2ZeroLine";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */   
    public static final String NAME_Y3DMARKERGRID = "Y3DMarkerGrid";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_YPANELGRID = "YPanelGrid";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_ZPANELGRID = "ZPanelGrid";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */ 
    public static final String NAME_ZTICKLABEL = "ZTickLabel";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_ZDRILLLABEL = "ZDrillLabel";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_ZTITLE = "ZTitle";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */ 
    public static final String NAME_PARETOLINE = "ParetoLine";

    /**
     * This is a GraphElementType <br>
     */
    public static final String NAME_PARETOMARKER = "ParetoMarker";
    
    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */  
    public static final String NAME_X1REFERENCELINE = "X1ReferenceLine";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */
    public static final String NAME_Y1REFERENCELINE = "Y1ReferenceLine";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */
    public static final String NAME_Y2REFERENCELINE = "Y2ReferenceLine";

    /**
     * This is a GraphElementType <br>
     */
    public static final String NAME_REFERENCELINEMARKER = "ReferenceLineMarker";

    /**
     * This is a GraphElementType <br>
     */
    public static final String NAME_REFERENCELINETEXT = "ReferenceLineText";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */ 
    public static final String NAME_EXCEPTIONALRISER = "ExceptionalRiser";

    /**
     * This is a GraphElementType <br>
     *<br>
     * This identifies a GraphElementType, found in getComponentInfo, <br>
     * that is used in distinguishing this Graph element from other <br>
     * possible Graph elements. <br>
     *<br>
     * Note: It must be the same as the string passed back in <br>
     * the Instance method getLabel().Please take this into account <br>
     * when adding new types. <br>
     */
    public static final String NAME_EXCEPTIONALRISERS = "ExceptionalRisers";

    /** 
    * This is a GraphElementType  
    */
    public static final String NAME_GRAPHFONT = "GraphFont";

    /** 
    * This is a tag name
    */
    public static final String NAME_RECT = "Rect";

    /** 
    * This is a tag name
    */
    public static final String NAME_SFX = "SFX";

    /** 
    * This is a tag name
    */
    public static final String NAME_SERIESITEMS = "SeriesItems";

    /** 
    * This is a tag name
    */
    public static final String NAME_THREEDVIEWMATRIX = "ThreeDViewMatrix";

    /** 
    * This is a tag name
    */
    public static final String NAME_VIEWFORMAT = "ViewFormat";

     /** 
    * This is a tag name
    */
    public static final String NAME_REFERENCELINE = "ReferenceLine";

     /** 
    * This is a tag name 
    */
    public static final String NAME_DEFAULTIMAGESIZE = "DefaultImageSize";

     /** 
    * This is a tag name
    */
    public static final String NAME_LOCALGRIDDATA = "LocalGridData";

     /** 
    * This is a tag name
    */
    public static final String NAME_LOCALRELATIONALDATA = "LocalRelationalData";

     /** 
    * This is a tag name
    */
    public static final String NAME_ROWLABELS = "RowLabels";

     /** 
    * This is a tag name
    */
    public static final String NAME_COLLABELS = "ColLabels";

     /** 
    * This is a tag name
    */
    public static final String NAME_LABEL = "Label";

     /** 
    * This is a tag name
    */
    public static final String NAME_DATAVALUES = "DataValues";

     /** 
    * This is a tag name
    */
    public static final String NAME_ROWDATA = "RowData";

     /** 
    * This is a tag name
    */
    public static final String NAME_CELL = "Cell";

     /** 
    * This is a tag name
    */
    public static final String NAME_ROW = "Row";

    /** 
    * This is a tag name
    */
    public static final String NAME_ROWKEYCOUNT = "RowKeyCount";

    /** 
    * This is a tag name
    */
    public static final String NAME_COLUMNKEYCOUNT = "ColumnKeyCount";
 
    /** 
    * This is an attribute name
    */
    protected static final String a_colCount = "colCount";

    /** 
    * This is an attribute name
    */
    protected static final String a_rowCount = "rowCount";

    /** 
    * This is an attribute name
    */
    protected static final String a_label = "label";

    /** 
    * This is an attribute name
    */
    protected static final String a_columnKey = "columnKey";

    /** 
    * This is an attribute name
    */
    protected static final String a_rowKey = "rowKey";

    /** 
    * This is an attribute name
    */
    protected static final String a_dataValue = "dataValue";

    /** 
    * This is an attribute name
    */
    protected static final String a_timeAxis = "timeAxis";

    /** 
    * This is an attribute name
    */
    protected static final String a_dateFormat = "dateFormat";

    /**
     * UI map type for data items. Map types may be ORed together.
     */
    public static final int MAP_DATA = 1;
    
    /**
     * UI map type for the legend.
     */
    public static final int MAP_LEGEND = 2;

    /**
     * UI map type for data text.
     */
    public static final int MAP_DATATEXT = 4;
    
    /**
     * UI map type for ordinal axis labels.
     */
    public static final int MAP_ORDINALLABELS = 8;

    /**
     * UI map type for labels.
     */
    public static final int MAP_LABELS = 16;

    /**
     * UI map type for titles.
     */
    public static final int MAP_TITLES = 32;

    /**
     * This is a convenience constant that covers all map types.
     */
    public static final int MAP_ALL = 0xFFFFFFFF;

    /*********************************************************************/
    /*******    End of Constants specific to GraphType mapping method.*/
    /*********************************************************************/

    // ID: VERT 3-D FEATURE
    public static final int THREED_START = 0;
    /**
     * THREED_BAR shares 0 with THREED_START. Every other 3-D subtype is an offset from it, and
     * through THREED_END so is every 2-D subtype.
     */
    public static final int THREED_BAR = 0;
    /**
     * THREED_PYRAMID is 1.
     */
    public static final int THREED_PYRAMID = THREED_BAR + 1;
    /**
     * THREED_OCTAGON is 2.
     */
    public static final int THREED_OCTAGON = THREED_BAR + 2;
    /**
     * THREED_CUBE is THREED_BAR + 4 = 4. Offset 3 is skipped, so value 3 names no 3-D subtype
     * here, and a value inside the 3-D range is not guaranteed to be a declared subtype.
     */
    public static final int THREED_CUBE = THREED_BAR + 4;
    /**
     * THREED_DIAMOND is 5.
     */
    public static final int THREED_DIAMOND = THREED_BAR + 5;
    /**
     * THREED_AREA_SERIES is 6. The series and group variants of area and ribbon are separate
     * subtypes (6, 7 and 9, 10).
     */
    public static final int THREED_AREA_SERIES = THREED_BAR + 6;
    /**
     * THREED_RIBBON_SERIES is 7.
     */
    public static final int THREED_RIBBON_SERIES = THREED_BAR + 7;
    /**
     * THREED_AREA_GROUP is 9. Offset 8 is skipped, in the same way as 3.
     */
    public static final int THREED_AREA_GROUP = THREED_BAR + 9;
    /**
     * THREED_RIBBON_GROUP is 10.
     */
    public static final int THREED_RIBBON_GROUP = THREED_BAR + 10;
    /**
     * THREED_SURFACE is 12. Offset 11 is skipped, so the surface subtypes run 12 to 14.
     */
    public static final int THREED_SURFACE = THREED_BAR + 12;
    /**
     * THREED_SURFACE_SIDES is 13.
     */
    public static final int THREED_SURFACE_SIDES = THREED_BAR + 13;
    /**
     * THREED_SURFACE_HONEYCOMB is 14, the value THREED_END copies.
     */
    public static final int THREED_SURFACE_HONEYCOMB = THREED_BAR + 14;
    /**
     * THREED_END equals THREED_SURFACE_HONEYCOMB (14), the last 3-D subtype, so a 3-D range test
     * must include it: THREED_START (0) to THREED_END, inclusive. BAR_VERT_CLUST is built from
     * this value (14 + 3 = 17), so changing THREED_END, or any 3-D offset it rests on, moves every
     * 2-D subtype as well.
     */
    public static final int THREED_END = THREED_SURFACE_HONEYCOMB; // 14

    // ID: MAJ 2-D GRAPH
    // BAR
    public static final int BAR_VERT_CLUST = THREED_END + 3;
    /**
     * BAR_VERT_CLUST is THREED_END + 3 = 17, so 15 and 16 fall in no subtype block. This one is
     * 18. The vertical bar subtypes take offsets 0 to 6 (17 to 23) and the horizontal ones take 7
     * to 13 (24 to 30).
     */
    public static final int BAR_VERT_STACK = BAR_VERT_CLUST + 1;
    /**
     * BAR_VERT_CLUST2Y is 19. The vertical bar names put no underscore before 2Y, while the
     * horizontal ones do (BAR_HORIZ_CLUST_2Y). The string constants below copy each spelling
     * exactly.
     */
    public static final int BAR_VERT_CLUST2Y = BAR_VERT_CLUST + 2;
    /**
     * BAR_VERT_STACK2Y is 20.
     */
    public static final int BAR_VERT_STACK2Y = BAR_VERT_CLUST + 3;
    /**
     * BAR_VERT_CLUST_SPLIT2Y is 21.
     */
    public static final int BAR_VERT_CLUST_SPLIT2Y = BAR_VERT_CLUST + 4;
    /**
     * BAR_VERT_STACK_SPLIT2Y is 22.
     */
    public static final int BAR_VERT_STACK_SPLIT2Y = BAR_VERT_CLUST + 5;
    /**
     * BAR_VERT_PERCENT is 23, the last vertical bar subtype.
     */
    public static final int BAR_VERT_PERCENT = BAR_VERT_CLUST + 6;
    /**
     * BAR_HORIZ_CLUST is 24, the first horizontal bar subtype.
     */
    public static final int BAR_HORIZ_CLUST = BAR_VERT_CLUST + 7;
    public static final int BAR_HORIZ_STACK = BAR_VERT_CLUST + 8;
    /**
     * BAR_HORIZ_CLUST_2Y is 26.
     */
    public static final int BAR_HORIZ_CLUST_2Y = BAR_VERT_CLUST + 9;
    public static final int BAR_HORIZ_STACK_2Y = BAR_VERT_CLUST + 10;
    /**
     * BAR_HORIZ_CLUST_SPLIT2Y is 28.
     */
    public static final int BAR_HORIZ_CLUST_SPLIT2Y = BAR_VERT_CLUST + 11;
    public static final int BAR_HORIZ_STACK_SPLIT2Y = BAR_VERT_CLUST + 12;
    /**
     * BAR_HORIZ_PERCENT is 30, the last bar subtype, and the area block is built on it. Appending
     * a bar subtype at BAR_VERT_CLUST + 14 would give 31, the same value as AREA_VERT_ABS, unless
     * the area offsets are moved too.
     */
    public static final int BAR_HORIZ_PERCENT = BAR_VERT_CLUST + 13;

     // AREA
    public static final int AREA_VERT_ABS = BAR_HORIZ_PERCENT + 1;
    /**
     * AREA_VERT_STACK is 32. Area subtypes run 31 to 40: vertical 31 to 35, horizontal 36 to 40.
     * Area has split 2Y forms but no plain 2Y forms.
     */
    public static final int AREA_VERT_STACK = BAR_HORIZ_PERCENT + 2;
    public static final int AREA_VERT_ABS_SPLIT2Y = BAR_HORIZ_PERCENT + 3;
    public static final int AREA_VERT_STACK_SPLIT2Y = BAR_HORIZ_PERCENT + 4;
    public static final int AREA_VERT_PERCENT = BAR_HORIZ_PERCENT + 5;
    /**
     * AREA_HORIZ_ABS is 36, the first horizontal area subtype.
     */
    public static final int AREA_HORIZ_ABS = BAR_HORIZ_PERCENT + 6;
    public static final int AREA_HORIZ_STACK = BAR_HORIZ_PERCENT + 7;
    public static final int AREA_HORIZ_ABS_SPLIT2Y = BAR_HORIZ_PERCENT + 8;
    public static final int AREA_HORIZ_STACK_SPLIT2Y = BAR_HORIZ_PERCENT + 9;
    /**
     * AREA_HORIZ_PERCENT is 40, the last area subtype, and the line block is built on it. A new
     * area subtype at offset 11 would collide with LINE_VERT_ABS (41).
     */
    public static final int AREA_HORIZ_PERCENT = BAR_HORIZ_PERCENT + 10;

     // LINE
    public static final int LINE_VERT_ABS = AREA_HORIZ_PERCENT + 1;
    /**
     * LINE_VERT_STACK is 42. Line subtypes run 41 to 54: vertical 41 to 47, horizontal 48 to 54.
     * Each direction has seven forms in the same order.
     */
    public static final int LINE_VERT_STACK = AREA_HORIZ_PERCENT + 2;
    public static final int LINE_VERT_ABS_2Y = AREA_HORIZ_PERCENT + 3;
    public static final int LINE_VERT_STACK_2Y = AREA_HORIZ_PERCENT + 4;
    public static final int LINE_VERT_ABS_SPLIT2Y = AREA_HORIZ_PERCENT + 5;
    public static final int LINE_VERT_STACK_SPLIT2Y = AREA_HORIZ_PERCENT + 6;
    /**
     * LINE_VERT_PERCENT is 47, the last vertical line subtype.
     */
    public static final int LINE_VERT_PERCENT = AREA_HORIZ_PERCENT + 7;
    /**
     * LINE_HORIZ_ABS is 48, the first horizontal line subtype.
     */
    public static final int LINE_HORIZ_ABS = AREA_HORIZ_PERCENT + 8;
    public static final int LINE_HORIZ_STACK = AREA_HORIZ_PERCENT + 9;
    public static final int LINE_HORIZ_ABS_2Y = AREA_HORIZ_PERCENT + 10;
    public static final int LINE_HORIZ_STACK_2Y = AREA_HORIZ_PERCENT + 11;
    public static final int LINE_HORIZ_ABS_SPLIT2Y = AREA_HORIZ_PERCENT + 12;
    public static final int LINE_HORIZ_STACK_SPLIT2Y = AREA_HORIZ_PERCENT + 13;
    /**
     * LINE_HORIZ_PERCENT is 54. The pie, scatter and radar subtypes are all offsets 1 to 15 from
     * it (55 to 69), so the line block cannot grow without shifting them.
     */
    public static final int LINE_HORIZ_PERCENT = AREA_HORIZ_PERCENT + 14;

     // PIE
    public static final int PIE = LINE_HORIZ_PERCENT + 1;
    /**
     * RING is 56. Pie and ring alternate: PIE 55, RING 56, PIE_MULTI 57, RING_MULTI 58,
     * PIE_MULTI_PROP 59, RING_MULTI_PROP 60. Pie forms are odd and ring forms are even.
     */
    public static final int RING = LINE_HORIZ_PERCENT + 2;
    public static final int PIE_MULTI = LINE_HORIZ_PERCENT + 3;
    public static final int RING_MULTI = LINE_HORIZ_PERCENT + 4;
    public static final int PIE_MULTI_PROP = LINE_HORIZ_PERCENT + 5;
    public static final int RING_MULTI_PROP = LINE_HORIZ_PERCENT + 6;

     // SCATTER
    public static final int SCATTER = LINE_HORIZ_PERCENT + 7;
    /**
     * SCATTER_2Y is 62. SCATTER itself is 61.
     */
    public static final int SCATTER_2Y = LINE_HORIZ_PERCENT + 8;

    // SCATTER - LABELS
    public static final int SCATTER_LABELS = LINE_HORIZ_PERCENT + 9;
    /**
     * SCATTER_LABELS_2Y is 64. SCATTER_LABELS is 63.
     */
    public static final int SCATTER_LABELS_2Y = LINE_HORIZ_PERCENT + 10;

    // RADAR
    public static final int POLAR = LINE_HORIZ_PERCENT + 11;
    /**
     * POLAR_2Y is 66. POLAR itself is 65, and the polar and radar subtypes run 65 to 69.
     */
    public static final int POLAR_2Y = LINE_HORIZ_PERCENT + 12;
    /**
     * RADAR_LINE is 67.
     */
    public static final int RADAR_LINE = LINE_HORIZ_PERCENT + 13;
    /**
     * RADAR_AREA is 68.
     */
    public static final int RADAR_AREA = LINE_HORIZ_PERCENT + 14;
    /**
     * RADAR_LINE_2Y is 69. It is the base for every subtype that follows: stock, histogram,
     * spectral, bubble, pie-bar and Pareto. Changing any earlier block therefore shifts all of
     * them.
     */
    public static final int RADAR_LINE_2Y = LINE_HORIZ_PERCENT + 15;

    // STOCK
    public static final int STOCK_OHLC_CANDLE = RADAR_LINE_2Y + 1;
    /**
     * STOCK_OHLC_CANDLE_VOLUME is 71. STOCK_OHLC_CANDLE is 70, and the stock subtypes are
     * contiguous from 70 to 84, with one more at 88.
     */
    public static final int STOCK_OHLC_CANDLE_VOLUME = RADAR_LINE_2Y + 2;
    public static final int STOCK_CANDLE = RADAR_LINE_2Y + 3;
    public static final int STOCK_HILO = RADAR_LINE_2Y + 4;
    public static final int STOCK_HILO_2Y = RADAR_LINE_2Y + 5;
    public static final int STOCK_HILO_SPLIT2Y = RADAR_LINE_2Y + 6;
    /**
     * STOCK_HILO_CLOSE is 76.
     */
    public static final int STOCK_HILO_CLOSE = RADAR_LINE_2Y + 7;
    public static final int STOCK_HILO_CLOSE2Y = RADAR_LINE_2Y + 8;
    public static final int STOCK_HILO_CLOSE_SPLIT2Y = RADAR_LINE_2Y + 9;
    /**
     * STOCK_OPEN_HILO_CLOSE is 79.
     */
    public static final int STOCK_OPEN_HILO_CLOSE = RADAR_LINE_2Y + 10;
    public static final int STOCK_2Y = RADAR_LINE_2Y + 11;
    public static final int STOCK_SPLIT_2Y = RADAR_LINE_2Y + 12;
    public static final int STOCK_HILO_VOLUME = RADAR_LINE_2Y + 13;
    /**
     * STOCK_VOLUME is 83.
     */
    public static final int STOCK_VOLUME = RADAR_LINE_2Y + 14;
    /**
     * STOCK_CANDLE_VOLUME is 84, the end of the contiguous stock run.
     */
    public static final int STOCK_CANDLE_VOLUME = RADAR_LINE_2Y + 15;
    /**
     * STOCK_HILO_CLOSE_VOLUME is RADAR_LINE_2Y + 19 = 88, not the next free stock value. Values 85
     * to 87 go to HIST_VERT, HIST_HORIZ and SPECTRAL, so this stock subtype sits between SPECTRAL
     * (87) and BUBBLE (89). A range test from STOCK_OHLC_CANDLE (70) to STOCK_CANDLE_VOLUME (84)
     * does not include it.
     */
    public static final int STOCK_HILO_CLOSE_VOLUME = RADAR_LINE_2Y + 19;

     // HIST
    public static final int HIST_VERT = RADAR_LINE_2Y + 16;
    /**
     * HIST_HORIZ is 86 and HIST_VERT is 85. Both continue the offsets from RADAR_LINE_2Y rather
     * than from any stock constant.
     */
    public static final int HIST_HORIZ = RADAR_LINE_2Y + 17;

    // SPECTRAL
    public static final int SPECTRAL = RADAR_LINE_2Y + 18;

     // BUBBLE
    public static final int BUBBLE = RADAR_LINE_2Y + 20;
    /**
     * BUBBLE_LABELS is 90. BUBBLE is RADAR_LINE_2Y + 20 = 89, directly after
     * STOCK_HILO_CLOSE_VOLUME (88), and the bubble subtypes run 89 to 92.
     */
    public static final int BUBBLE_LABELS = RADAR_LINE_2Y + 21;
    public static final int BUBBLE_2Y = RADAR_LINE_2Y + 22;
    /**
     * BUBBLE_LABELS_2Y is 92, the last bubble subtype.
     */
    public static final int BUBBLE_LABELS_2Y = RADAR_LINE_2Y + 23;

    /**
     * PIE_BAR is 93.
     */
    public static final int PIE_BAR = RADAR_LINE_2Y + 24;
    /**
     * RING_BAR is 94, the last value before the unassigned gap that ends at PARETO.
     */
    public static final int RING_BAR = RADAR_LINE_2Y + 25;

    /**
     * PARETO is RADAR_LINE_2Y + 33 = 102. Values 95 through 101 are not assigned in this class.
     * 102 is the highest subtype value, so an array indexed directly by subtype needs length 103.
     */
    public static final int PARETO = RADAR_LINE_2Y + 33; 

    /**
     * Each string spells the name of the int subtype constant it stands for; for example,
     * area_vert_abs holds "AREA_VERT_ABS" for value 31. This block and the block of string
     * representations that follows together give a string for every subtype constant above. A new
     * subtype needs its string added with the same spelling.
     */
    protected static final String area_vert_abs = "AREA_VERT_ABS";
    protected static final String area_vert_abs_split2y = "AREA_VERT_ABS_SPLIT2Y";
    protected static final String area_vert_percent = "AREA_VERT_PERCENT";
    protected static final String area_vert_stack = "AREA_VERT_STACK";
    /**
     * The field name ends in a capital Y, unlike its neighbours. Its text still spells
     * AREA_VERT_STACK_SPLIT2Y (34).
     */
    protected static final String area_vert_stack_split2Y = "AREA_VERT_STACK_SPLIT2Y";
    protected static final String bar_horiz_clust = "BAR_HORIZ_CLUST";
    /**
     * The text keeps the horizontal bar spelling with an underscore before 2Y: BAR_HORIZ_CLUST_2Y
     * (26).
     */
    protected static final String bar_horiz_clust_2y = "BAR_HORIZ_CLUST_2Y";
    protected static final String bar_horiz_clust_split2y = "BAR_HORIZ_CLUST_SPLIT2Y";
    protected static final String bar_horiz_stack = "BAR_HORIZ_STACK";
    protected static final String bar_horiz_stack_2y = "BAR_HORIZ_STACK_2Y";
    protected static final String bar_horiz_stack_split2y = "BAR_HORIZ_STACK_SPLIT2Y";
    protected static final String bar_vert_clust = "BAR_VERT_CLUST";
    protected static final String bar_vert_clust_split2y = "BAR_VERT_CLUST_SPLIT2Y";
    /**
     * The text keeps the vertical bar spelling with no underscore before 2Y: BAR_VERT_CLUST2Y
     * (19).
     */
    protected static final String bar_vert_clust2y = "BAR_VERT_CLUST2Y";
    protected static final String bar_vert_percent = "BAR_VERT_PERCENT";
    protected static final String bar_vert_stack = "BAR_VERT_STACK";
    protected static final String bar_vert_stack_split2y = "BAR_VERT_STACK_SPLIT2Y";
    protected static final String bar_vert_stack2y = "BAR_VERT_STACK2Y";
    protected static final String bubble = "BUBBLE";
    protected static final String bubble_2y = "BUBBLE_2Y";
    protected static final String line_vert_abs = "LINE_VERT_ABS";  
    protected static final String line_vert_abs_2y = "LINE_VERT_ABS_2Y";
    protected static final String line_vert_abs_split2y = "LINE_VERT_ABS_SPLIT2Y";
    protected static final String line_vert_percent = "LINE_VERT_PERCENT";
    protected static final String line_vert_stack = "LINE_VERT_STACK";
    protected static final String line_vert_stack_2y = "LINE_VERT_STACK_2Y"; 
    protected static final String line_vert_stack_split2y = "LINE_VERT_STACK_SPLIT2Y"; 
    /**
     * The string for PARETO (102), the highest subtype value.
     */
    protected static final String pareto = "PARETO";
    protected static final String pie = "PIE";
    protected static final String pie_bar = "PIE_BAR";
    protected static final String pie_multi = "PIE_MULTI";
    protected static final String polar = "POLAR"; 
    protected static final String polar_2y = "POLAR_2Y";
    protected static final String radar_line = "RADAR_LINE";
    protected static final String ring = "RING";
    protected static final String ring_bar = "RING_BAR";
    protected static final String ring_multi = "RING_MULTI";        
    protected static final String scatter = "SCATTER";
    protected static final String scatter_2y = "SCATTER_2Y";
    protected static final String stock_hilo_close = "STOCK_HILO_CLOSE";
    /**
     * The string for STOCK_HILO_CLOSE_VOLUME (88), which lies outside the contiguous stock run.
     */
    protected static final String stock_hilo_close_volume = "STOCK_HILO_CLOSE_VOLUME";
    protected static final String stock_ohlc_candle = "STOCK_OHLC_CANDLE";
    protected static final String stock_ohlc_candle_volume = "STOCK_OHLC_CANDLE_VOLUME";
    protected static final String stock_open_hilo_close = "STOCK_OPEN_HILO_CLOSE";
    protected static final String threed_area_series = "THREED_AREA_SERIES"; 
    /**
     * The string for THREED_BAR, which shares value 0 with THREED_START.
     */
    protected static final String threed_bar = "THREED_BAR";            
    protected static final String threed_cube = "THREED_CUBE";            
    protected static final String threed_ribbon_series = "THREED_RIBBON_SERIES";
    protected static final String threed_surface_sides = "THREED_SURFACE_SIDES";

     // String representations of the subtypes
    protected static final String threed_start = "THREED_START";
    /**
     * The second group of strings covers the subtypes not named in the first group. Between them,
     * each subtype has exactly one string field.
     */
    protected static final String threed_area_group = "THREED_AREA_GROUP";
    protected static final String threed_diamond = "THREED_DIAMOND";
    protected static final String threed_octagon = "THREED_OCTAGON";
    protected static final String threed_pyramid = "THREED_PYRAMID";
    protected static final String threed_ribbon_group = "THREED_RIBBON_GROUP";
    protected static final String threed_surface = "THREED_SURFACE";            
    protected static final String threed_surface_honeycomb = "THREED_SURFACE_HONEYCOMB";
    /**
     * THREED_START and THREED_BAR are both 0, and THREED_END and THREED_SURFACE_HONEYCOMB are both
     * 14. A lookup from int value to one of these strings has two candidates for each of those
     * values and has to choose one.
     */
    protected static final String threed_end = "THREED_END";
    protected static final String area_horiz_abs = "AREA_HORIZ_ABS";
    protected static final String area_horiz_abs_split2y = "AREA_HORIZ_ABS_SPLIT2Y";
    protected static final String area_horiz_percent = "AREA_HORIZ_PERCENT";
    protected static final String area_horiz_stack = "AREA_HORIZ_STACK";
    protected static final String area_horiz_stack_split2y = "AREA_HORIZ_STACK_SPLIT2Y";
    protected static final String bar_horiz_percent = "BAR_HORIZ_PERCENT";  
    protected static final String bubble_labels = "BUBBLE_LABELS";
    protected static final String bubble_labels_2y = "BUBBLE_LABELS_2Y";
    protected static final String hist_horiz = "HIST_HORIZ";
    protected static final String hist_vert = "HIST_VERT";
    protected static final String line_horiz_abs = "LINE_HORIZ_ABS"; 
    protected static final String line_horiz_abs_2y = "LINE_HORIZ_ABS_2Y";
    protected static final String line_horiz_abs_split2y = "LINE_HORIZ_ABS_SPLIT2Y"; 
    protected static final String line_horiz_percent = "LINE_HORIZ_PERCENT";
    protected static final String line_horiz_stack = "LINE_HORIZ_STACK"; 
    protected static final String line_horiz_stack_2y = "LINE_HORIZ_STACK_2Y";  
    protected static final String line_horiz_stack_split2y = "LINE_HORIZ_STACK_SPLIT2Y";
    protected static final String pie_multi_prop = "PIE_MULTI_PROP";
    protected static final String radar_area = "RADAR_AREA";
    protected static final String radar_line_2y = "RADAR_LINE_2Y";
    protected static final String ring_multi_prop = "RING_MULTI_PROP";        
    protected static final String scatter_labels = "SCATTER_LABELS";
    protected static final String scatter_labels_2y = "SCATTER_LABELS_2Y";
    protected static final String spectral = "SPECTRAL";
    protected static final String stock_2y = "STOCK_2Y";
    protected static final String stock_candle = "STOCK_CANDLE";
    protected static final String stock_candle_volume = "STOCK_CANDLE_VOLUME";
    protected static final String stock_hilo = "STOCK_HILO";
    protected static final String stock_hilo_2y = "STOCK_HILO_2Y";
    /**
     * The text keeps the constant's spelling with no underscore before 2Y: STOCK_HILO_CLOSE2Y
     * (77).
     */
    protected static final String stock_hilo_close2y = "STOCK_HILO_CLOSE2Y";
    protected static final String stock_hilo_close_split2y = "STOCK_HILO_CLOSE_SPLIT2Y";
    protected static final String stock_hilo_split2y = "STOCK_HILO_SPLIT2Y";
    protected static final String stock_hilo_volume = "STOCK_HILO_VOLUME";
    protected static final String stock_split_2y = "STOCK_SPLIT_2Y";
    protected static final String stock_volume = "STOCK_VOLUME";

    /**
     * UNDEFINEDTYPE is -1, below THREED_START (0), so it lies outside every subtype value declared
     * here (0 to 102). It is not the same as the component constant UNDEFINED (67). The value 67
     * is also RADAR_LINE and Y1TICKLBL, so the two "undefined" constants cannot be swapped.
     */
    public static final int UNDEFINEDTYPE = -1;

    // points categories
    public static final int XVALUE = 62;
    /**
     * Y1VALUE is 63. The point categories run from XVALUE (62) to Y2TICKLBL (68), and they share
     * those ints with the graph subtypes SCATTER_2Y through RADAR_AREA. They also share them with
     * the component constants RINGTOTALLABEL (62) through REFERENCELINEMARKER (68). The int alone
     * does not say which set a value belongs to, so it must be read together with the parameter or
     * field it came from.
     */
    public static final int Y1VALUE = 63;
    /**
     * Y2VALUE is 64, which is also SCATTER_LABELS_2Y and X1REFERENCELINE.
     */
    public static final int Y2VALUE = 64;
    /**
     * ZVALUE is 65, which is also POLAR and Y1REFERENCELINE.
     */
    public static final int ZVALUE = 65;
    /**
     * XTICKLBL is 66, which is also POLAR_2Y and Y2REFERENCELINE.
     */
    public static final int XTICKLBL = 66;
    /**
     * Y1TICKLBL is 67, which is also RADAR_LINE and the component constant UNDEFINED.
     */
    public static final int Y1TICKLBL = 67;
    /**
     * Y2TICKLBL is 68, the last point category. The same int is RADAR_AREA and
     * REFERENCELINEMARKER.
     */
    public static final int Y2TICKLBL = 68;

    // points labels
    private static final String undefinedType = "UNDEFINEDTYPE";
    /**
     * Each label spells the name of its point category, from XVALUE (62) to Y2TICKLBL (68).
     * undefinedType spells UNDEFINEDTYPE, the -1 value.
     */
    private static final String xvalue = "XVALUE";
    private static final String y1value = "Y1VALUE";
    private static final String y2value = "Y2VALUE";
    private static final String zvalue = "ZVALUE";
    private static final String xticklbl = "XTICKLBL";
    private static final String y1ticklbl = "Y1TICKLBL";
    private static final String y2ticklbl = "Y2TICKLBL";

    /**
     * MTT_NONE is 0, so an int field of this kind left at its Java default reads as MTT_NONE.
     */
    public static final int MTT_NONE = 0;
    /**
     * MTT_VALUES is 1. The two MTT values are independent of the subtype and component numbering.
     */
    public static final int MTT_VALUES = 1;

}
