package oracle.dss.graph;

import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.GraphAttribute;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.util.DataSource;
import oracle.dss.util.ErrorHandler;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.DrillComponentHandle;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.NonDataIndexComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.util.GroupComponentInfo;
import oracle.dss.util.VersionInfo;
import java.awt.Color;
import java.awt.Rectangle;
import oracle.dss.dataView.AlertEvent;
import oracle.dss.dataView.AlertListener;
import oracle.dss.dataView.LocalDataSource;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.SeriesOutOfRangeException;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.graph.pfj.ObjClassID;
import oracle.dss.graph.pfj.TDGMouseState;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataException;
import oracle.dss.util.Utility;
import java.awt.Font;
import java.awt.Polygon;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import oracle.dss.dataView.Titles;
import oracle.dss.dataView.UIParetoLine;
import oracle.dss.dataView.UISeriesColor;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.XMLObjectReader;
import java.awt.Graphics;
import java.awt.Image;
import java.util.MissingResourceException;
import oracle.dss.dataView.DataviewXML;
import oracle.dss.graph.managers.GraphRuleFormatter;
import oracle.dss.graph.managers.GraphRuleStyles;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import oracle.dss.util.CustomStyle;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import java.text.ChoiceFormat;
import java.text.Format;
import java.text.NumberFormat;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.DataAccess;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import java.awt.FontMetrics;
import oracle.dss.graph.pfj.AssertionException;
import oracle.dss.graph.pfj.BadDogCallback;
import oracle.dss.graph.pfj.JGraphType;
import java.awt.Point;
import java.util.NoSuchElementException;
import oracle.dss.graph.pfj.draw.DetObj;
import oracle.dss.util.xml.XMLObjectWriter;
import java.util.BitSet;

/**
 * A dataview that renders its data as a graph.
 */
public class Graph extends Dataview implements UIGraph, DataviewAttributes, ExportableGraph, GraphAttribute {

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
    public static final int UNDEFINED = GRAPH + 58;

  // value = 67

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
    public static final int THREED_END = THREED_SURFACE_HONEYCOMB;

 // 14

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




  /**
   * Cascade on this object is switched off while style XML is applied and on again afterwards.
   * needRecalc is called on it once _setXML has applied a document.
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


  //Axis fields of the graph
  protected X1Axis      m_X1Axis;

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

    /**
     * The fields from here to scatterDataModel hold baseline values. A property is written only
     * when its current getter differs from the baseline, unless all is true.
     */
    protected int graphType;

	/**
	 * Each of these fields gets its starting value in _initDefaultValues. The d_ prefixed fields
	 * hold defaults under the same scheme.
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
     * Default image height and width, handed to the PFJ during setup before any layout.
     */
    protected int d_imageHeight;


    /**
     * The width of the image map in pixels
     */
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

	
	public static final String DAY_SINGLE_LETTER = "DS";

 // DS is the short form 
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

	/**
	 * True while style is being read from XML; it decides whether an incoming markerShapeInLegend
	 * counts as an explicit choice.
	 */
	boolean m_settingXML = false;

	/**
	 * Records that markerShapeInLegend came from XML, which is only noted while m_settingXML is
	 * true.
	 */
	boolean m_bMarkerShapeInLegendExplicitlySet = false;


    /**
     * @hide
     *
     */
    protected class PfjContainer extends JPanel
    {
      /**
       * Holds the PFJ for Java components and adds it in its constructor, so m_pfj must be set
       * before this is constructed.
       */
      public PfjContainer()
      {
        super();
        // With no layout manager, the PFJ is positioned only by doLayout below.
        super.setLayout(null);
        this.add(m_pfj); // add the pfj
      }

      // override doLayout
      /**
       * @hide
       *
       */
      public void doLayout()
      {
        // Fit mode stretches the PFJ over the whole panel; otherwise it keeps the image size,
        // anchored at the top-left corner.
        if (isFitToContainer())
          m_pfj.setBounds(0, 0, this.getWidth(), this.getHeight());
        else
          m_pfj.setBounds(0, 0, getImageSize().width, getImageSize().height);

        this.revalidate();
      }


      // override getPreferredSize
      /**
       * @hide
       *
       */
      public Dimension getPreferredSize()
      {
        // Reporting the fixed image size lets the enclosing scroll pane scroll when the image is
        // larger than the viewport.
        if (!isFitToContainer())
        {
          return new Dimension(getImageSize().width, getImageSize().height);
        }
        else
        {
          return super.getPreferredSize();
        }
      }
    }


  //common strings
  private ResourceBundle localStrings = null;




    /**
     * Stays null unless isJavaComponent() was true during setup; m_pane below follows the same
     * rule.
     */
    protected JPanel   m_pfjContainer;

    
    /**
     * A scroll pane that holds the graph container.
     */
    protected JScrollPane m_pane;


    /**
     * Callback from PFJ to get data.
     */
    protected DataCallback m_dataCallback;


    protected GraphModel   m_graphModel;

    protected GraphController   m_graphController;


    /**
     * Callback from PFJ to format numbers.
     */
    protected GraphNumberFormatCallback m_numberFormatCallback;


    //  Graph type converter
    protected GraphTypeConverter m_converter = null;


    // Tool tip callback
    protected ToolTipTextCallback m_tooltipCallback = null;


	// Graph properties
	protected int m_dataDirectorType;

    protected int m_colorMode;


    /**
     * The Bad Dog call back used to determine when data is ready to paint the graph.
     */
    protected GraphBadDogCallback m_badDogCallback = null;

   /**
    * Callbacks are held by slot index rather than by axis id. See setTickLabelCallback for the
    * mapping.
    */
   protected TickLabelCallback[] m_tickLabelCallback;


    /**
     * This has no initializer, so it is 0 until assigned.
     */
    protected int d_autoLayout;


  /**
   * Parses non-millisecond date labels. setDateFormat changes it for every later parse, including
   * parses in other data loads.
   */
  protected PFJDateFormat m_pfjDateFormat = null;


    /**
     * This is null until assigned.
     */
    private GraphXML _graphXML;


    /**
     * Common setup code called from constructors.
     * @param model the model used to initialize the graph.
     * @param controller the controller used to initialize the graph.
     * @param source the data source used when no model is given.
     * @param dataDirector the data director type.
     */
    private void _setupGraphView(GraphModel model,
                                GraphController controller,
                                DataSource source,
                                int dataDirector)
    {
      String buildVersion =
          VersionInfo.getProperty(Graph.class,
                                  "ComponentBuildVersion");
      String message = "BI Beans Graph version [" + buildVersion + "]";
      getErrorHandler().trace(message, null, null);

      // Turn off property override mode during setup
      setUserOverrideMode(false);
      setStyleOverrideMode(false);

      // Check if graphics environment correctly established
      checkGraphicsEnvironment();



      // create an instance of PFJ (not initialized)
      m_pfj = createPFJ();
      // The thin-graph flag must agree with the isJavaComponent check that later decides whether a
      // Swing container is built.
      m_pfj.setThinGraph(!isJavaComponent());

      // Set default size on PFJ in case the PFJ is embedded into
      // a non-JCL (Thin Graph) in which case no actual paint framework
      // will be set and PFJ will need a default size.
      m_pfj.setImageSize(new Dimension(d_imageWidth, d_imageHeight));
      // Until a container lays it out, the PFJ's size is the image size built from d_imageWidth
      // and d_imageHeight.
      m_pfj.setSize(m_pfj.getImageSize());

      // Store the dataDirectorType
      m_dataDirectorType = dataDirector;

      // Construct and register data model.
      GraphModel graphModel = model;
      // A model passed in is used as is; otherwise an adapter is built, bound to source only when
      // source is not null.
      if (graphModel == null)
      {
        if (source == null)
          graphModel = new GraphModelAdapter(this);
        else
          // create data model with a source
          graphModel = new GraphModelAdapter(this, source);
      }
      m_graphModel = graphModel;

      // Create the default PagingControl.
      createPagingControl();

      //Allow for data swaps
      setSwapAllowed(true);

      // Construct and register controller.
      GraphController controllerIn = controller;
      // The default controller is built on the same model that is registered, whether that model
      // was passed in or created.
      if (controllerIn == null)
      {
        // create instance of GraphControllerAdapter
        controllerIn = new GraphControllerAdapter(this, graphModel);
      }
      m_graphController = controllerIn;
      // Both fields are assigned before the superclass receives them.
      super.setModel(m_graphModel);
      super.setController(m_graphController);

      // Create objects to fill the container.
      _createComponentObjects();

      // Construct DataCallback, required for data retrieval.
      m_dataCallback = new DataCallback(m_graphModel);

      // Construct NumberFormatCallback, required for number formatting.
      m_numberFormatCallback = new GraphNumberFormatCallback(this);
      // The number format callback must exist before the tooltip callback, which is constructed
      // with it.
      m_pfj.setNumberFormatCallBack(m_numberFormatCallback);

      // Get the default color mode.
      m_colorMode = GraphDefaultValues.getColorMode();

      // Set Auto-Layout
      setAutoLayout(d_autoLayout);

      // Register the PFJ data callback.
      m_pfj.setDataFromCallBack(m_dataCallback);

      // Register tooltip callback.
      m_tooltipCallback = new ToolTipTextCallback(this, m_numberFormatCallback);
      m_pfj.setToolTipCallBack(m_tooltipCallback);

      // hook up drill callbacks
      m_pfj.setDrillCallback(new DrillDataCallback(this));

      // Register "Bad Dog" callback.
      m_badDogCallback = new GraphBadDogCallback();
      m_pfj.setBadDogCallback(m_badDogCallback);

      // New PFJ DateFormatter required to lay out Time-based graphs.
      m_pfjDateFormat = new PFJDateFormat();
      m_pfjDateFormat.setErrorHandler(getErrorHandler());
      m_pfj.setTDGDateFormat(m_pfjDateFormat);

      // Must set this correctly so the data callback will scan the data correctly for labels.
      m_dataCallback.setDataRowShownAsASeries(isDataRowShownAsASeries());

      // Set data accessor in the model.
      setDataSource(getGraphModel().getDataSource());

      // set PagingControl invisible by default
      pagingControl.setVisible(false);

      // Set the graph type to the data callback
      m_dataCallback.setGraphType(getGraphType());

      // Create and set default data error font.
      setDataErrorFont(_createDefaultDataErrorFont());

      // Assemble components into view
      addSubcomponent(m_pfj);
      // Only Java components get the scroll pane and PfjContainer; for thin graphs m_pfjContainer
      // and m_pane stay null. PfjContainer's constructor adds m_pfj, so the PFJ must already exist
      // here.
      if(isJavaComponent()) {
        m_pfjContainer = new PfjContainer();
        m_pane = new JScrollPane();
        m_pane.setViewportView(m_pfjContainer);
    	add(m_pane, BorderLayout.CENTER);
      }

      // Register the paging control as a subcomponent
      addSubcomponent(pagingControl);


      //Initialize Tick Labels Callback Array
      m_tickLabelCallback = new TickLabelCallback[5];

      // Set PFJ resourceBundle
      updateResourceBundle();

      // create the private _graphXML
      _graphXML = new GraphXML(this);

      // create the property override flags
      createPropertyOverrideFlags();

      // Turn on property override mode
      setUserOverrideMode(true);
      // Re-enabled only after createPropertyOverrideFlags has run, so every default applied above
      // is set with both override modes off.
      setStyleOverrideMode(true);
    }


    /**
     * Checks if the java.awt.Toolkit class can be initialized successfully.
     * @exception RuntimeException thrown if graphics initialization fails.
     */
    private void checkGraphicsEnvironment()
    {
      // Catches Throwable, so errors as well as exceptions thrown while loading the toolkit
      // surface as a RuntimeException.
      try
      {
        // try to create an instance of Abstract Windows Toolkit
        Toolkit.getDefaultToolkit();
      }
      catch( Throwable e )
      {
        // The check runs before setup's own updateResourceBundle call, so the bundle is refreshed
        // here before the message is looked up.
        updateResourceBundle();

        String id   = "7000";
        String msg  = getIntlString( id, localStrings );
        // With id 7000 the message reads "BIB-7000 " followed by the localized text.
        String s_msg = MessageFormat.format("BIB-{0} {1}", new String[]{id, msg});

        throw new RuntimeException( s_msg );
      }
    }


    /**
     * Builds the component handle for a PFJ callback.
     * @param index1  Callback's component type index.
     * @param index2  Callback's index 2.
     * @param index3  Callback's index 3.
     * @param index4  Callback's index 4 (axis index for O1 tick labels).
     */
    private ComponentHandle getGraphComponentHandle(int index1,
                                                    int index2,
                                                    int index3,
                                                    int index4)
    {
        ComponentHandle handle = null;

        boolean bLinear = isDataRowShownAsASeries();

        int series = 0;
        int group = 0;
        // Y1 axis unless the reference line callback names another axis
        int axisId = 46;

        // Translate the indices as necessary.
        if (bLinear) {
          series = index2;
          // In linear mode index2 is the series and index3 the group; otherwise the two swap. The
          // index3 side is scaled by the PFJ's columns per group, so index3 3 with 2 columns per
          // group gives 6.
          group = index3 * getPFJ().getNumColumnsInGroup();
        } else {
          series = index3 * getPFJ().getNumColumnsInGroup();
          group = index2;
        }

        // Row and column are looked up for every callback, though only the DataComponentHandle
        // cases use them.
        int dataRow = m_dataCallback.getDataAccessRow(series, group);
        int dataCol = m_dataCallback.getDataAccessColumn(series, group);

        int axisIndex   = index4;

        // Construct the appropriate component handle based on the
        // PFJ CallBack type index.

        switch (index1)
        {
            case 1:   // Background
                handle = new NonDataComponentHandle(11, "Background", m_Background);
                break;

            case 2:
            case 15:
            case 16:   // Plot area
                handle = new NonDataComponentHandle(29, "PlotArea", m_PlotArea);
                break;

            case 3:   // Footnote
                handle = new NonDataComponentHandle(2, "Footnote", m_Footnote);
                break;

            case 4:   // Subtitle
                handle = new NonDataComponentHandle(1, "Subtitle", m_Subtitle);
                break;

            case 5:   // Title
                handle = new NonDataComponentHandle(0, "Title", m_Title);
                break;

            case 6:   // Y1Title
                handle = new NonDataComponentHandle(49, "Y1Title", m_Y1Title);
                break;

            case 7:   // Y2Title
                handle = new NonDataComponentHandle(54, "Y2Title", m_Y2Title);
                break;

            case 8:   // O1Title
                handle = new NonDataComponentHandle(25, "O1Title", m_O1Title);
                break;

            case 9:   // ZTitle
                handle = new NonDataComponentHandle(60, "ZTitle", m_ZTitle);
                break;

            case 10:   // X1Title
                handle = new NonDataComponentHandle(44, "X1Title", m_X1Title);
                break;

            case 12:   // Legend area
                handle = new NonDataComponentHandle(16, "LegendArea", m_LegendArea);
                break;

            case 13:   // Legend marker
                // The last argument is 1 when data rows are shown as series, 0 otherwise.
                handle = new SeriesComponentHandle(17, "LegendMarker", m_LegendMarker,
                                                   index2,
                                                   (bLinear ? 1 : 0));
                break;

            case 14:   // Legend text
                // For graph type 12 the legend text handle carries no series index; every other
                // type indexes it by series.
                if (getGraphType() != THREED_SURFACE)
                {
                  handle = new SeriesComponentHandle(18, "LegendText", m_LegendText,
                                                     index2,
                                                     (bLinear ? 1 : 0));
                }
                else
                {
                  handle = new NonDataComponentHandle(18, "LegendText", m_LegendText);
                }
                break;

            case 17:   // Split divider
                handle = new NonDataComponentHandle(34, "SplitDivider", m_SplitDivider);
                break;

            case 18:
                // For graph type 12 this callback stands for the legend marker as a whole; for
                // other types it maps to the NotDefined handle.
                if (getGraphType() != THREED_SURFACE)
                {
                  handle = new NonDataComponentHandle(67, "NotDefined", m_undefined);
                }
                else
                {
                  handle = new NonDataComponentHandle(17, "LegendMarker", m_LegendMarker);
                }
                break;

            case 41:   // Fitline
                handle = new SeriesComponentHandle(15, "Fitline", m_Fitline,
                                                   index2,
                                                   (bLinear ? 1 : 0));
                break;

            case 232:   // O1 drill label
                // The O1 drill label takes the inverse flag of the Z drill label and series-side
                // handles.
                handle = new DrillComponentHandle(70, "O1DrillLabel", m_O1DrillLabel,
                                                  (bLinear ? 0 : 1),
                                                  0);
                break;

            case 233:   // Z drill label
                handle = new DrillComponentHandle(71, "ZDrillLabel", m_ZDrillLabel,
                                                  (bLinear ? 1 : 0),
                                                  0);
                break;

            case 234:   // Drill marker
                handle = new DrillComponentHandle(73, "DrillMarker", m_DrillMarker,
                                                  (bLinear ? 1 : 0),
                                                  0);
                break;

            case 235:   // Drill text
                handle = new DrillComponentHandle(72, "DrillText", m_DrillText,
                                                  (bLinear ? 1 : 0),
                                                  0);
                break;

            case 248:   // Reference line text
                // index3 names the axis callback the reference line belongs to
                switch (index3)
                {
                    // Axis callback indices 279, 283 and 287 map to 41, 46 and 51, the ids used
                    // below for the X1Axis, Y1Axis and Y2Axis handles. Any other index3 keeps the
                    // Y1 default of 46.
                    case 279:
                        axisId = 41;
                        break;
                    case 283:
                        axisId = 46;
                        break;
                    case 287:
                        axisId = 51;
                        break;
                    default:
                        break;
                }
                handle = new NonDataIndexComponentHandle(69, "ReferenceLineText", m_ReferenceLineText,
                                                         index2,
                                                         axisId);
                break;

            case 249:   // Reference line marker
                switch (index3)
                {
                    // Same axis mapping as the reference line text case; the two switches must
                    // stay in step.
                    case 279:
                        axisId = 41;
                        break;
                    case 283:
                        axisId = 46;
                        break;
                    case 287:
                        axisId = 51;
                        break;
                    default:
                        break;
                }
                handle = new NonDataIndexComponentHandle(68, "ReferenceLineMarker", m_ReferenceLineMarker,
                                                         index2,
                                                         axisId);
                break;

            case 256:
            case 314:
            case 315:
            case 316:   // Area marker
                handle = new SeriesComponentHandle(10, "AreaMarker", m_AreaMarker,
                                                   index2,
                                                   (bLinear ? 1 : 0));
                break;

            case 258:
            case 317:
            case 318:   // Data line
                handle = new SeriesComponentHandle(13, "DataLine", m_DataLine,
                                                   index2,
                                                   (bLinear ? 1 : 0));
                break;

            case 259:   // Data marker
                handle = new DataComponentHandle(14, "DataMarker", m_DataMarker,
                                                 dataRow, dataCol, index3, index2);
                break;

            case 260:   // Marker text
                handle = new DataComponentHandle(21, "MarkerText", m_MarkerText,
                                                 dataRow, dataCol, index3, index2);
                break;

            case 269:   // O1Axis
                handle = new NonDataComponentHandle(22, "O1Axis", m_O1Axis);
                break;

            case 270:   // O1Label
                // A zero or negative axis index builds the handle without an axis. A positive one
                // is packed with the group and its scaled column into a GroupComponentInfo.
                if (axisIndex <= 0)
                {
                  handle = new GroupComponentHandle(24, "O1TickLabel", m_O1TickLabel,
                                   index3,
                                   (bLinear ? 0 : 1),
                                   index3 * getPFJ().getNumColumnsInGroup());
                }
                else
                {
                  handle = new GroupComponentHandle(24, "O1TickLabel", m_O1TickLabel,
                                  new GroupComponentInfo(index3,
                                              axisIndex,
                                              (bLinear ? 0 : 1),
                                              index3 * getPFJ().getNumColumnsInGroup()));
                }
                break;

            case 271:   // O1MajorTick
                handle = new NonDataComponentHandle(23, "O1MajorTick", m_O1MajorTick);
                break;

            case 274:   // Z tick label
                handle = new SeriesComponentHandle(59, "ZTickLabel", m_ZTickLabel,
                                                   index2,
                                                   (bLinear ? 1 : 0));
                break;

            case 277:
            case 312:
            case 313:
            case 331:
            case 334:
            case 335:   // 2D marker
                handle = new DataComponentHandle(40, "TwoDMarker", m_2DMarker,
                                                 dataRow, dataCol, index3, index2);
                break;

            case 279:   // X1Axis
                handle = new NonDataComponentHandle(41, "X1Axis", m_X1Axis);
                break;

            case 280:   // X1TickLabel
                handle = new NonDataComponentHandle(43, "X1TickLabel", m_X1TickLabel);
                break;

            case 281:   // X1MajorTick
                handle = new NonDataComponentHandle(42, "X1MajorTick", m_X1MajorTick);
                break;

            case 283:   // Y1Axis
                handle = new NonDataComponentHandle(46, "Y1Axis", m_Y1Axis);
                break;

            case 284:   // Y1TickLabel
                handle = new NonDataComponentHandle(48, "Y1TickLabel", m_Y1TickLabel);
                break;

            case 285:   // Y1MajorTick
                handle = new NonDataComponentHandle(47, "Y1MajorTick", m_Y1MajorTick);
                break;

            case 287:   // Y2Axis
                handle = new NonDataComponentHandle(51, "Y2Axis", m_Y2Axis);
                break;

            case 288:   // Y2 Tick Labels
                handle = new NonDataComponentHandle(53, "Y2TickLabel", m_Y2TickLabel);
                break;

            case 289:   // Y2MajorTick
                handle = new NonDataComponentHandle(52, "Y2MajorTick", m_Y2MajorTick);
                break;

            case 292:   // Y1ZeroLine
                handle = new NonDataComponentHandle(50, "Y1ZeroLine", m_Y1ZeroLine);
                break;

            case 293:   // Y2ZeroLine
                handle = new NonDataComponentHandle(55, "Y2ZeroLine", m_Y2ZeroLine);
                break;

            case 294:   // Pie Feeler
                handle = new DataComponentHandle(26, "PieFeeler", m_PieFeeler,
                                                 dataRow, dataCol, index3, index2);
                break;

            case 295:   // SliceLabel
                handle = new DataComponentHandle(33, "SliceLabel", m_SliceLabel,
                                                 dataRow, dataCol, index3, index2);
                break;

            case 296:   // PieLabel
                handle = new GroupComponentHandle(28, "PieLabel", m_PieLabel,
                                                  index3,
                                                  (bLinear ? 0 : 1),
                                                  index3 * getPFJ().getNumColumnsInGroup());
                break;

            case 297:   // Ring total label
                handle = new GroupComponentHandle(62, "RingTotalLabel", m_RingTotalLabel,
                                                  index3,
                                                  (bLinear ? 0 : 1),
                                                  index3 * getPFJ().getNumColumnsInGroup());
                break;

            case 298:
            case 299:
            case 300:   // Slice
                handle = new DataComponentHandle(32, "Slice", m_Slice,
                                                 dataRow, dataCol, index3, index2);
                break;

            case 301:   // Pie connector
                handle = new NonDataComponentHandle(12, "Connector", m_Connector);
                break;

            case 302:   // Pie frame
                handle = new NonDataComponentHandle(27, "PieFrame", m_PieFrame);
                break;

            case 303:
            case 306:
            case 307:
            case 308:
            case 319:
            case 320:
            case 321:
            case 322:   // Stock marker
                handle = new DataComponentHandle(35, "StockMarker", m_StockMarker,
                                                 dataRow, dataCol, index3, index2);
                break;

            case 310:   // Volume marker
                handle = new DataComponentHandle(61, "VolumeMarker", m_VolumeMarker,
                                                 dataRow, dataCol, index3, index2);
                break;

            case 328:
            case 329:   // Quadrant line
                handle = new NonDataComponentHandle(30, "QuadrantLine", m_QuadrantLine);
                break;

            case 332:
            case 333:   // Slice as a series component
                handle = new SeriesComponentHandle(32, "Slice", m_Slice,
                                                   index2,
                                                   (bLinear ? 1 : 0));
                break;

            case 358:   // Reference line
                // index3 names the axis; other axes yield no handle
                switch (index3)
                {
                    case 279:
                        handle = new NonDataIndexComponentHandle(64, "X1ReferenceLine", m_X1ReferenceLine,
                                                                 index2, 41);
                        break;
                    case 283:
                        handle = new NonDataIndexComponentHandle(65, "Y1ReferenceLine", m_Y1ReferenceLine,
                                                                 index2, 46);
                        break;
                    case 287:
                        handle = new NonDataIndexComponentHandle(66, "Y2ReferenceLine", m_Y2ReferenceLine,
                                                                 index2, 51);
                        break;
                    // handle stays null here, and the method returns that null.
                    default:
                        break;
                }
                break;

            case 473:
            case 475:
            case 476:   // Pareto line
                handle = new SeriesComponentHandle(63, "ParetoLine", m_ParetoLine,
                                                   index2,
                                                   (bLinear ? 1 : 0));
                break;

            case 474:   // Pareto marker
                handle = new DataComponentHandle(74, "ParetoMarker", m_ParetoMarker,
                                                 dataRow, dataCol, index3, index2);
                break;

            case 514:   // Cube floor
                handle = new NonDataComponentHandle(36, "ThreeDFloor", m_3DFloor);
                break;

            case 515:   // Cube left wall
                handle = new NonDataComponentHandle(37, "ThreeDLeftWall", m_3DLeftWall);
                break;

            case 516:   // Cube right wall
                handle = new NonDataComponentHandle(39, "ThreeDRightWall", m_3DRightWall);
                break;

            case 517:   // 3D marker
                handle = new DataComponentHandle(38, "ThreeDMarker", m_3DMarker,
                                                 dataRow, dataCol, index3, index2);

                // For graph type 12 the 3D marker handle is flagged as not a series component.
                if (getGraphType() == THREED_SURFACE) {
                    ((DataComponentHandle)handle).setSeriesComponent(false);
                }
                break;

            case 519:   // 3D marker grid
                handle = new NonDataComponentHandle(56, "Y3DMarkerGrid", m_Y3DMarkerGrid);
                break;

            case 525:
            case 529:   // X panel grid
                handle = new NonDataComponentHandle(45, "XPanelGrid", m_XPanelGrid);
                break;

            case 526:
            case 528:   // Z panel grid
                handle = new NonDataComponentHandle(58, "ZPanelGrid", m_ZPanelGrid);
                break;

            case 527:
            case 530:   // Y panel grid
                handle = new NonDataComponentHandle(57, "YPanelGrid", m_YPanelGrid);
                break;

            // Unknown callback types get the NotDefined handle, so the method returns null only
            // from the reference line case with an unmatched axis.
            default:
                handle = new NonDataComponentHandle(67, "NotDefined", m_undefined);
                break;
        }
        return handle;
    }


    /**
     * Derives from the graph type whether legend entries show marker shapes, and applies the
     * result only when it differs from the current value.
     */
    private void _setMarkerShapeInLegend()
    {
      boolean bMarkerShapeInLegend = false;

      int nGraphType = getGraphType();

      // Types 61 to 66 and 89 to 92 always show marker shapes in the legend.
      if ( ( nGraphType >= SCATTER && nGraphType <= SCATTER_LABELS_2Y )
           || ( nGraphType >= BUBBLE && nGraphType <= BUBBLE_LABELS_2Y )
           || ( nGraphType >= POLAR && nGraphType <= POLAR_2Y ) )
      {
        bMarkerShapeInLegend = true;
      } else
        if ( ( nGraphType >= LINE_VERT_ABS && nGraphType <= LINE_VERT_PERCENT )
            || ( nGraphType >= RADAR_LINE && nGraphType <= RADAR_LINE_2Y )
            || nGraphType == PARETO
            || ( m_converter != null &&
                m_converter.isCombinationType( this ) ) )
        {
          // Types 41 to 47, 67 to 69 and 102 follow whether markers are displayed. Combination
          // types do too, but only when a converter is set.
          bMarkerShapeInLegend = isMarkerDisplayed();
        } else
        {
          bMarkerShapeInLegend = false;
        }

      // Keep a value set explicitly while setting XML; otherwise apply the default.
      if((m_settingXML && m_bMarkerShapeInLegendExplicitlySet))
      {
          //do nothing
      }
      else if(bMarkerShapeInLegend != isMarkerShapeInLegend())
      {
        // The setter is called only on a change, so an unchanged value causes no update.
        setMarkerShapeInLegend(bMarkerShapeInLegend);
      }
    }

    /**
     * While false, metadataLabelTypeChanged skips m_pfj.needRecalc(); only beginAxisChanges and
     * endAxisChanges toggle it.
     */
    protected boolean m_invokeCWD = true;

 

    /** 
     * Which scatter data model to use for the graph.
     */
    protected int scatterDataModel;


    /**
     * This has no initializer, so it is null until a layout object is assigned.
     */
    protected BILabelLayout m_biLabelLayout;

    
    /**
     * Maps a title id to its title and axis objects; any other id returns without changing
     * anything. Justification values written here are 0, 1 and 2, and side 2 or any rotation not
     * listed always gets 1.
     */
    void autoSetAxisTitleVerticalAlignment(int title) {
        
		IdentObj pfc = null;
        IdentObj axisObject = null;

        switch(title) {
            case 10:
            case 2003:
                pfc = m_pfj.getX1Title();
                axisObject = m_pfj.getX1Axis();
                break;
            case 6:
            case 2004:
                pfc = m_pfj.getY1Title();
                axisObject = m_pfj.getY1Axis();
                break;
            case 7:
            case 2005:
                pfc = m_pfj.getY2Title();
                axisObject = m_pfj.getY2Axis();
                break;
            default:
                return;
        }
        // for graph types 93 and 94 only the text rotation is a factor
        if (m_pfj.getGraphType() >= JGraphType.PIE_BAR && m_pfj.getGraphType() <= JGraphType.PIE_BAR_RING){
            // For types 93 and 94, rotation 1 gets 2 and rotation 2 gets 0. Any other rotation
            // leaves the current justification unchanged, and the axis side is never consulted.
            switch(m_pfj.getTextRotation(pfc)){
                case 1:
                    m_pfj.setTextJustVert(pfc, 2);
                    break;
                case 2:
                    m_pfj.setTextJustVert(pfc, 0);
                    break;
            }
            return;
        }
        
        // axis on side 2: center the title vertically
        if(m_pfj.getAxisSide(axisObject) == 2){
            m_pfj.setTextJustVert(pfc, 1);
            return;
        }

        // Rotations 0 and 1 put the title at 0 only when the axis is on side 0. Rotation 2 puts it
        // at 0 only on side 1. Every other side gets 2.
        switch(m_pfj.getTextRotation(pfc)){
            case 0:
            case 1:
                switch(m_pfj.getAxisSide(axisObject)){
                    case 0:
                        m_pfj.setTextJustVert(pfc, 0);
                        break;
                    default:
                        m_pfj.setTextJustVert(pfc, 2);
                }
                break;
            case 2:
                switch(m_pfj.getAxisSide(axisObject)){
                    case 1:
                        m_pfj.setTextJustVert(pfc, 0);
                        break;
                    default:
                        m_pfj.setTextJustVert(pfc, 2);
                }
                break;
            default:
                m_pfj.setTextJustVert(pfc, 1);
        }
    }

    
    protected void processAlertEvent(int type)
    {
        AlertEvent evt = new AlertEvent(this, type);
        // The listener list stores class and listener pairs, so even slots hold the class and the
        // next slot holds the listener. Walking back two at a time notifies the most recently
        // added alert listener first.
        Object []listeners = listenerList.getListenerList();
        for(int i = listeners.length - 2; i >= 0; i -=2)
        {
            if(listeners[i] == AlertListener.class)
            {
                ((AlertListener)listeners[i+1]).alert(evt);
            }
        }
    }

    protected boolean isPie(int gt)
    {
        // Covers only 55 through 60 inclusive. Types 93 and 94 also get a pie frame in
        // getPieFrameRect but do not count as pie here.
        if (gt >= 55 && gt <= 60)
            return true;
        else
            return false;
    }


    protected boolean isDualY(int gt)
	{
		switch(gt)
		{
			case 19:
			case 20:
			case 21:
			case 22:
			case 26:
			case 27:
			case 28:
			case 29:
			case 33:
			case 34:
			case 38:
			case 39:
			case 43:
			case 44:
			case 45:
			case 46:
			case 50:
			case 51:
			case 52:
			case 53:
			case 62:
			case 64:
			case 66:
			case 69:
			case 71:
			case 74:
			case 75:
			case 77:
			case 78:
			case 80:
			case 81:
			case 82:
			case 83:
			case 84:
			case 88:
			case 91:
			case 92:
			case 102:
				return true;
			default:
				return false;
		}
	}

	

    protected  PFJ createPFJ() 
    {
		PFJ pfj = new PFJ();
		m_biLabelLayout = new BILabelLayout(this);
		pfj.setAutoLabelLayout(m_biLabelLayout);
		pfj.setErrorHandler(getErrorHandler());
        return pfj;
    }

    
    protected void createPagingControl() {
        pagingControl = new GraphPagingControl(this,getGraphModel());
    }

    
	@Override
	protected void firePropertyChange(Object source, String property,
									  Object oldObj, Object newObj)
	{
        boundSupport.firePropertyChange(property,oldObj,newObj);
	}

    
	protected void setFrameSize(int graphType)
	{
		Rectangle rect;
		int position = m_LegendArea.getPosition();

		// The pie frame table is checked first, and the general frame table is used only when it
		// has no entry. If neither has an entry, the frame is left as it is.
		if ((rect = getPieFrameRect(graphType, position)) != null)
		{
			// The tables give y as the top edge, and the frame rect wants the bottom. For example,
			// pie position 0 has y 9518 and height 22481, which gives 9518 - 22481 = -12963.
			rect = new Rectangle(rect.x, rect.y - rect.height, rect.width, rect.height);
			m_pfj.setRect(m_pfj.getPieFrame(), rect);
		}
		else if ((rect = getFrameRect(graphType, position)) != null)
		{
			rect = new Rectangle(rect.x, rect.y - rect.height, rect.width, rect.height);
			m_pfj.setRect(m_pfj.getFrame(), rect);
		}
	}


	/**
	 * Returns null for any other graph type, or for a legend position outside 0 to 3.
	 */
	protected Rectangle getPieFrameRect(int graphType, int position)
	{
		Rectangle rect = null;
		switch (graphType)
		{
			case 55:
			case 56:
			case 57:
			case 58:
			case 59:
			case 60:
				switch (position)
				{
					case 0:
						rect = new Rectangle(-15405,  9518, 30540, 22481);
						break;
					case 1:
						rect = new Rectangle(-15405, 11795, 30540, 22481);
						break;
					case 2:
						rect = new Rectangle(-15405, 11795, 24864, 24992);
						break;
					case 3:
						rect = new Rectangle(-9459,  11795, 24864, 24992);
						break;
				}
				break;
			case 93:
			case 94:
				switch (position)
				{
					case 0:
						rect = new Rectangle(-15405,  9460, 27459, 22131);
						break;
					case 1:
						rect = new Rectangle(-15405, 11735, 27459, 22131);
						break;
					case 2:
						rect = new Rectangle(-15405, 11735, 21729, 24934);
						break;
					case 3:
						rect = new Rectangle(-9135,  11737, 21729, 24934);
						break;
				}
				break;
		}
		return rect;
	}


	/**
	 * Returns null for unlisted graph types. For most types it also returns null when the position
	 * is outside 0 to 3.
	 */
	protected Rectangle getFrameRect(int graphType, int position)
	{
		Rectangle rect = null;
		switch (graphType)
		{
			case 17:
			case 18:
			case 23:
			case 61:
			case 76:
			case 89:
			    switch (position)
				{
				    case 0:
						rect = new Rectangle(-11360,  9460, 26540, 19912);
					    break;
				    case 1:
						rect = new Rectangle(-11360, 11807, 26540, 19912);
					    break;
				    case 2:
						rect = new Rectangle(-11360, 11807, 20811, 22814);
					    break;
				    case 3:
						rect = new Rectangle(-5459,  11778, 20811, 22814);
					    break;
				}
			    break;
            case 19:
            case 20:
            case 21:
            case 22:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 62:
            case 91:
			switch (position)
			{
				case 0:
					rect = new Rectangle(-11360,  9460, 23567, 19912);
					break;
				case 1:
					rect = new Rectangle(-11360, 11807, 23567, 19912);
					break;
				case 2:
					rect = new Rectangle(-11360, 11807, 17190, 22814);
					break;
				case 3:
					rect = new Rectangle(-5459,  11778, 17190, 22814);
					break;
			}
			break;
			case 24:
			case 25:
			case 30:
				switch (position)
				{
					case 0:
						rect = new Rectangle(-10604,  9460, 25729, 19854);
						break;
					case 1:
						rect = new Rectangle(-10604, 11807, 25729, 19854);
						break;
					case 2:
						rect = new Rectangle(-10604, 11807, 20054, 22814);
						break;
					case 3:
						rect = new Rectangle(-4648,  11807, 20054, 22814);
						break;
				}
				break;
			case 26:
			case 27:
			case 28:
			case 29:
                switch (position)
                {
                    case 0:
                        rect = new Rectangle(-10604, 7708, 25729, 18277);
                        break;
                    case 1:
                        rect = new Rectangle(-10604, 10006, 25729, 18277);
                        break;
                    case 2:
                        rect = new Rectangle(-10604, 10006, 20054, 21013);
                        break;
                    case 3:
                        rect = new Rectangle(-4648, 10006, 20054, 21013);
                        break;
                }
                break;
			case 65:
			case 67:
			switch (position)
			{
				case 0:
					rect = new Rectangle(-13677,  9577, 28108, 21781);
					break;
				case 1:
					rect = new Rectangle(-13677, 11735, 28108, 21781);
					break;
				case 2:
					rect = new Rectangle(-13677, 11735, 21837, 23824);
					break;
				case 3:
					rect = new Rectangle(-7945,  11735, 21837, 23824);
					break;
			}
			break;
			// Types 70, 71 and 102 use one rect whatever the legend position.
			case 70:
				rect = new Rectangle(-11792, 11807, 26972, 22814);
				break;
			case 71:
				rect = new Rectangle(-11792, 11807, 23567, 22814);
				break;
			case 88:
                switch (position)
                {
                    case 0:
                        rect = new Rectangle(-11360,  9518, 22540, 20496);
                        break;
                    case 1:
						rect = new Rectangle(-11360, 11807, 22540, 20496);
                        break;
                    case 3:
                        rect = new Rectangle(-5459, 11778, 17190, 23474);
                        break;
                    // For type 88, position 2 and any position outside 0 to 3 share this rect.
                    default:
                        rect = new Rectangle(-11360, 11807, 17190, 23474);
                        break;
                }
                break;
			case 102:
				rect = new Rectangle(-11360, 11807, 23567, 22814);
				break;
		}
		return rect;
	}

	
    /**
     * Adjusts the position and justification of the titles, sub-titles and footnotes 
     * for a legend that appears along an edge.
     * @param legendPosition the position of the legend.
     * @param legendVisible true if the legend is visible.
     */
    void adjustTitlesForLegendAlongEdge(int legendPosition,boolean legendVisible) {
        
        // Each call starts again from the default rects, so repeated calls do not accumulate
        // legend offsets. If the legend is hidden, or its position is not 0 to 3, the defaults are
        // used unchanged.
        Rectangle titleRect = new Rectangle(GraphDefaultValues.getTitleRectX(),
                                            GraphDefaultValues.getTitleRectY(),
                                            GraphDefaultValues.getTitleRectWidth(),
                                            GraphDefaultValues.getTitleRectHeight());
        Rectangle subtitleRect = new Rectangle(GraphDefaultValues.getSubtitleRectX(),
                                            GraphDefaultValues.getSubtitleRectY(),
                                            GraphDefaultValues.getSubtitleRectWidth(),
                                            GraphDefaultValues.getSubtitleRectHeight());
        Rectangle footnoteRect = new Rectangle(GraphDefaultValues.getFootnoteRectX(),
                                            GraphDefaultValues.getFootnoteRectY(),
                                            GraphDefaultValues.getFootnoteRectWidth(),
                                            GraphDefaultValues.getFootnoteRectHeight());
        if(legendVisible){
            Rectangle legendRect = getLegendArea().getRect();
            if(legendPosition == 0){
                // Position 0 moves the title and subtitle down by the legend height. Position 1
                // moves the footnote up by it.
                titleRect.y -= legendRect.height;
                subtitleRect.y -= legendRect.height;
            }
            else if(legendPosition == 1){
                footnoteRect.y += legendRect.height;
            }
            else if(legendPosition == 3){
                // Centres each rect in the 32000-wide span from -16000, after the legend width is
                // reserved on the low-x side. For example, legend width 4000 and title width 30000
                // give a width of 26000 and x = -16000 + 4000 + (32000 - 4000 - 26000)/2 = -11000.
                titleRect.width -= legendRect.width;
                subtitleRect.width -= legendRect.width;
                footnoteRect.width -= legendRect.width;
                // center the titles in the width left beside the legend
                titleRect.x =   -16000 + 
                        legendRect.width + 
                        (32000 - legendRect.width - titleRect.width )/2;
                subtitleRect.x =   -16000 + 
                        legendRect.width + 
                        (32000 - legendRect.width - subtitleRect.width   )/2;
                footnoteRect.x =   -16000 + 
                        legendRect.width + 
                        (32000 - legendRect.width - footnoteRect.width )/2;
            }
            else if(legendPosition == 2){
                // The same centring applies here, but the legend width is reserved on the high-x
                // side, so x is not offset by it.
                titleRect.width -= legendRect.width;
                subtitleRect.width -= legendRect.width;
                footnoteRect.width -= legendRect.width;
                titleRect.x =   -16000 + 
                        (32000 - legendRect.width - titleRect.width )/2;
                subtitleRect.x =   -16000 + 
                        (32000 - legendRect.width -subtitleRect.width    )/2;
                footnoteRect.x =   -16000 + 
                        (32000 - legendRect.width - footnoteRect.width)/2;
            }
        }
        ((GraphTitle)getTitle()).setRect(titleRect);
        ((GraphSubtitle)getSubtitle()).setRect(subtitleRect);
        ((GraphFootnote)getFootnote()).setRect(footnoteRect);
        // overriding setRect sets the default to false, reset it to true.
        ((GraphTitle)getTitle()).setRectDefault(true);
        ((GraphSubtitle)getSubtitle()).setRectDefault(true);
        ((GraphFootnote)getFootnote()).setRectDefault(true);
    }

    
    /**
    Resets the Dataview to its original default settings. 
	This is the same as <code>Graph.resetToDefault(2)</code>.
    */
	@Override
	public void resetToDefault()
	{
		resetToDefault( 2 );		
	}

    
	public void placeComponents()
	{
	}

	
   /** 
    * Resets the Dataview to its original default settings 
    *
    * @param reset The level of reset to apply to the Dataview, from 0 to 4; 0 takes no action.
	*/
	@Override
	public void resetToDefault(int reset)
	{
        String gxmlVersion ="3.2.0.22";

		// Only 1 to 4 reset anything. A value of 0 or an out-of-range value is logged and nothing
		// else happens. This path always passes the current XML version string.
		if(reset >= 0 && reset <= 4)
		{
			if( reset == 0 )
			{
		        getErrorHandler().log("attempt to reset to default with argument of RESET_NONE", getClass().getName(), "resetToDefault(int reset)");
				return;
			}
			resetToDefault(reset, gxmlVersion);
		}
		else
		{
	        getErrorHandler().log("invalid reset argument", getClass().getName(), "resetToDefault(int reset)");
		}
	}

	
	@Override
	protected void resetToDefault(int reset, String gxmlVersion)
	{
		// Override recording is off while defaults are written. It is turned back on only after
		// clearOverrideFlags at the end.
		setUserOverrideMode(false);
		setStyleOverrideMode(false);

        // Guards against nested resets. Only the outermost call clears m_invokeCWD and later sets
        // it back and calls needRecalc. A nested call leaves the flag false for its caller.
        int cwdNested = 0;

        if(!m_invokeCWD){
            cwdNested = 1;
        }else{
            m_invokeCWD = false;
        }
        _graphXML.resetGraphXML(reset);

		super.resetToDefault(reset, gxmlVersion);

		if(reset == 4 || reset == 2)
		{
			setDataErrorTextCallback(null);

			// The model must be created before the controller, which takes it. The old controller
			// is cleaned up before it is dropped, and the data callback is rebuilt on the new
			// model.
			m_graphModel = new GraphModelAdapter( this );

			removeErrorHandler();

			m_graphController.cleanUp();  

			m_graphController = new GraphControllerAdapter(this, m_graphModel);

			setModel( m_graphModel );
			setController( m_graphController );

			m_dataCallback = new DataCallback( m_graphModel );
			
			setDataSource(new LocalDataSource());
		}
		else if(reset == 3 || reset == 1)
		{
			// Levels 1 and 3 keep the current model and controller. They only clear the selection
			// and the bundles, then mark the view dirty.
			getGraphController().setSelectedObject(null); 
			
			getGraphStyleManager().setUIBundle(this, null);
			getGraphStyleManager().setBundles(this, null);

			getGraphFormatManager().setUIBundle(this, null);
			getGraphFormatManager().setBundles(this, null);
     
			setDirty(true);
		}

		destroyAllExceptionalRisers();
		setFitToContainer(fitToContainer);
		setFrameSizeAutomatic(frameSizeAutomatic);
        setAutoLayout(d_autoLayout);

        setScatterDataModel(scatterDataModel);
        m_pfj.restoreDefaults();
        
        m_pfj.setNumberFormatCallBack(m_numberFormatCallback);

        m_LegendArea.resetToDefault();
        m_X1ReferenceLine.resetToDefault();
        m_Y1ReferenceLine.resetToDefault();
        m_Y2ReferenceLine.resetToDefault();

		m_dataDirectorType = d_dataDirectorType;
		m_pfj.setDataFromCallBack(m_dataCallback);
        m_pfj.setToolTipDelay(100);
		m_pfj.setToolTipCallBack(m_tooltipCallback);
		// m_tooltipCallback starts out null and is dereferenced here, so it must already be set
		// before any reset runs.
		m_tooltipCallback.setGraphType(m_pfj.getGraphType());
        m_tooltipCallback.setDataRowShownAsASeries(isDataRowShownAsASeries());
		setImageSize(new Dimension(d_imageWidth, d_imageHeight));
		setDefaultImageSize(new Dimension(d_imageWidth, d_imageHeight));
		m_pfj.setBadDogCallback(m_badDogCallback);
		m_dataCallback.setDataRowShownAsASeries(isDataRowShownAsASeries());

		setDataErrorFont(_createDefaultDataErrorFont());
        setDisplayGroupsLimit(50);
        setDisplaySeriesLimit(50);
        
		getMarkerText().resetToDefault();
		getSliceLabel().resetToDefault();
		getX1Axis().resetToDefault();  
		getY1Axis().resetToDefault();
		getY2Axis().resetToDefault();
		((GraphTitle)getTitle()).resetToDefault();
		((GraphSubtitle)getSubtitle()).resetToDefault();
		((GraphFootnote)getFootnote()).resetToDefault();
		
		getO1Title().resetToDefault();  
		getY1Title().resetToDefault();
		getY2Title().resetToDefault();
		getX1Title().resetToDefault();
		getZTitle().resetToDefault();
        pagingControl.setVisible(false);
        
		setSwapAllowed(true);
        setSeriesTooltipLabelType(seriesTooltipLabelType);
        setGroupTooltipLabelType(groupTooltipLabelType);
        setMarkerTooltipType(markerTooltipType);
        

        // overriding setRect sets the default to false, reset it to true.
        ((GraphTitle)getTitle()).setRectDefault(true);
        ((GraphSubtitle)getSubtitle()).setRectDefault(true);
        ((GraphFootnote)getFootnote()).setRectDefault(true);

		clearOverrideFlags();		
		setUserOverrideMode(true);
		setStyleOverrideMode(true);
    
        // The version returned must be non-null. Each older version first applies every newer
        // step-back, in order from newest to oldest. Skipping a step leaves that version's
        // defaults unapplied.
        String version =null;
        // step the defaults back to those of an older XML version
        version = _determineXMLVersion(gxmlVersion);
        if(version.equals("3.1.0.3")){
           resetDefaultsFrom_3_2_0_22_To_3_1_0_3();
        }
        if(version.equals("2.6.0.23")){
           resetDefaultsFrom_3_2_0_22_To_3_1_0_3();
           resetDefaultsFrom_3_1_0_3_To_2_6_0_23();
        }
        if(version.equals("2.5.0.5")){
           resetDefaultsFrom_3_2_0_22_To_3_1_0_3();
           resetDefaultsFrom_3_1_0_3_To_2_6_0_23();
           resetDefaultsFrom_2_6_0_23_To_2_5_0_5();
        }
        if(version.equals("1.5.0.5")){
           resetDefaultsFrom_3_2_0_22_To_3_1_0_3();
           resetDefaultsFrom_3_1_0_3_To_2_6_0_23();
           resetDefaultsFrom_2_6_0_23_To_2_5_0_5();
           resetDefaultsFrom_2_5_0_5_To_1_5_0_5();
        }

        if(cwdNested == 0){
            m_invokeCWD = true;
            m_pfj.needRecalc();
        }
	}


   /**
    * Restores the defaults of version 3.1.0.3.
    */
    protected void resetDefaultsFrom_3_2_0_22_To_3_1_0_3()
    {
		// The series colours cycle through 30 entries, so series 31 gets entry 1.
		int[] colors_1_2_0_15 = {
			  -16737895, -6684673, -16724992, -103, -3381556, -16750951, -26215, -6684775, -16737844, -3355495
			, -6711040, -6736999, -26317, -3342337, -16724788, -13421671, -16738048, -154, -26113, -16751002
			, -16724737, -10066432, -10092442, -3381658, -13108, -10092544, -3381709, -16751104, -6710785, -16777114
		  };
		  
	      // A SeriesOutOfRangeException ends the colouring loop early, and the settings after it
	      // still run.
	      try{
			// set colors to a set of predefined colors
			for (int i=0; i<getSeriesObjectCount(); i++) {
				getSeries().setColor(new Color(colors_1_2_0_15[i % 30]), i); // set the color
			}
		  } catch (SeriesOutOfRangeException e){
			;
		  }
		//set LegendArea BorderColor properties
		getLegendArea().setBorderColor(Color.black);
		getLegendArea().setBorderTransparent(true);
		//set the colors for 01,x1,y1,y2 major ticks
		getO1MajorTick().setLineColor(Color.black);
		getO1MajorTick().setVisible(true);
		getX1MajorTick().setLineColor(Color.black);
		getY1MajorTick().setLineColor(Color.black);
		getY2MajorTick().setLineColor(Color.black);
		//set the PlotArea Border color
		getPlotArea().setBorderColor(Color.black);
		//set the QuadRantLine color
		getQuadrantLine().setLineColor(new Color(0x0064FF));
		
		//fonts for the GraphTitle, GraphSubtitle 
		((GraphTitle)getTitle()).getGraphFont().setGraphFontSize(18);
		((GraphTitle)getTitle()).getGraphFont().setGraphFontColor(Color.black);
		((GraphSubtitle)getSubtitle()).getGraphFont().setGraphFontColor(Color.black);
		((GraphSubtitle)getSubtitle()).getGraphFont().setGraphFontSize(15);
		// default marker shape -1
		getSeries().setDefaultMarkerShape(-1);
		
    }


   /**
    * Restores the defaults of version 2.6.0.23.
    */
    protected void resetDefaultsFrom_3_1_0_3_To_2_6_0_23()
    {
		// setScrollBarPresenceSeries to 1
		setScrollbarPresenceSeries(1);
    
		// setScrollBarPresenceGroups to 1
		setScrollbarPresenceGroups(1);
    }


   /**
    * Restores the defaults of version 2.5.0.5.
    */
    protected void resetDefaultsFrom_2_6_0_23_To_2_5_0_5()
    {
		getLegendArea().setAutomaticPlacement(0);
		//set the pieDepth
		setPieDepth(30);
		//set the pie tilt
		setPieTilt(10);
		//set the imageMap mode
		setMouseMovingEnabled(true);
		
		// set the defaults for 3D
		// 3DFloor
		Color c = new Color(0xcc, 0xcc, 0xcc);
		// The floor and both walls get the same grey. Their override flags are zeroed so the
		// colour is not recorded as a user override.
		m_pfj.setFillColor(m_pfj.getCubeFloor(), c);
		get3DFloor().setPropertyOverrideFlags(0);
		// 3DLeftWall
		m_pfj.setFillColor(m_pfj.getCubeLeftWall(), c);
		get3DLeftWall().setPropertyOverrideFlags(0);
		// 3DRightWall
		m_pfj.setFillColor(m_pfj.getCubeRightWall(), c);
		get3DRightWall().setPropertyOverrideFlags(0);
		
		// set the values for footnote
		getFootnote().setHorizontalAlignment(SwingConstants.RIGHT);
		int width = 14709;  
		int height = 1574;
		// Same bottom-edge convention as the frame: y = -14271 - 1574 = -15845.
		Rectangle rect = new Rectangle(860 , -14271 - height, width, height); 
		m_pfj.setRect(m_pfj.getFootnote(), rect);
		//tell the Footnote that we are <b>not</b> displaying the default rect
		((GraphFootnote)getFootnote()).setRectDefault(false);
		
		// reset the auto layout mode for the components
		setAutoLayout(1);
		// set the marker mode to be displayed
		setMarkerDisplayed(true);
	
        m_pfj.setTransparentFillColor(m_pfj.getPieFrame(),true);
        getPieFrame().setPropertyOverrideFlags(1);
    }


    /**
     * When this is true, the exports revalidate m_pfjContainer after writing, if the container
     * exists and is showing.
     */
    protected boolean m_fitToContainer = true;


    // Data source used when creating a sample graph
    protected SampleDataSource m_sampleDataSource = null;


    // Data error text callback
    protected DataErrorTextCallback m_dataErrorTextCallback = null;


    // Time zone used for date formatting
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


    protected void resetDefaultsFrom_2_5_0_5_To_1_5_0_5() {

        resetToDefaultColorPalette();
        getLegendArea().setPosition(1);

        // Update the modified property values
        m_pfj.setLegendRect(new Rectangle(-14180, -13600, 25072, 2063));
        // The y of each rectangle is moved by its height. For the footnote below, this gives
        // -13852 - 1574 = -15426.
        m_pfj.setRect(m_pfj.getPieFrame(), new Rectangle(PieFrame.rect_X, PieFrame.rect_Y - PieFrame.rect_Height, PieFrame.rect_Width, PieFrame.rect_Height));
        // The override flag is set after each rectangle so the new value is kept.
        getPieFrame().setPropertyOverrideFlags(4);
        m_pfj.setRect(m_pfj.getFrame(), new Rectangle(PlotArea.rect_X, PlotArea.rect_Y - PlotArea.rect_Height, PlotArea.rect_Width, PlotArea.rect_Height));
        getPlotArea().setPropertyOverrideFlags(4);
        setDepthRadius(15);
        m_pfj.setO1LabelAutoSkip(0);
        // For horizontal graphs, this flag is replaced by 2 further down, so the order of these
        // calls matters.
        getO1TickLabel().setPropertyOverrideFlags(6);
        m_pfj.setO2LabelAutoSkip(0);
        getZTickLabel().setPropertyOverrideFlags(3);
        setMarkerTooltipType(1);
        setMaxBarWidth(-1);
        getO1TickLabel().setAutomaticRotation(0);
        setFrameSizeAutomatic(false);
        getLegendArea().setRectDefault(false);
        get3DViewMatrix().setViewerY(53.0);
        m_pfj.setAxisTextAutofitMax(2000);
        m_pfj.setAxisTextAutofitMin(500);
        getLegendText().setMaxAutoFontSize(1600);
        getLegendText().setMinAutoFontSize(50);
        getX1Title().getGraphFont().setGraphProportionalFontSize(500);
        int footnoteHeight = 1574;
        int footnoteWidth = 14709;
        m_pfj.setRect(m_pfj.getFootnote(), new Rectangle(860, -13852 - footnoteHeight, footnoteWidth, footnoteHeight));
        ((GraphFootnote)getFootnote()).setRectDefault(false);
        m_pfj.setLegendSeriesCount(0);

        if(isHorizontal())
        {
            m_pfj.setTextJustHoriz(m_pfj.getO1Label(), 2);
            // Overrides the flag value 6 set earlier for the O1 tick label.
            getO1TickLabel().setPropertyOverrideFlags(2);
        }

        // Change the decimalDigit to 2
        getMarkerText().getViewFormat(0).setDecimalDigit(2);
        // Each marker format gets 2 decimal digits but is marked as not using them. The same pair
        // of calls is applied to formats 0 through 4 and to the slice and axis formats.
        getMarkerText().getViewFormat(0).setDecimalDigitUsed(false);
        getMarkerText().getViewFormat(1).setDecimalDigit(2);
        getMarkerText().getViewFormat(1).setDecimalDigitUsed(false);
        getMarkerText().getViewFormat(2).setDecimalDigit(2);
        getMarkerText().getViewFormat(2).setDecimalDigitUsed(false);
        getMarkerText().getViewFormat(3).setDecimalDigit(2);
        getMarkerText().getViewFormat(3).setDecimalDigitUsed(false);
        getMarkerText().getViewFormat(4).setDecimalDigit(2);
        getMarkerText().getViewFormat(4).setDecimalDigitUsed(false);
        getSliceLabel().getViewFormat().setDecimalDigit(2);
        getSliceLabel().getViewFormat().setDecimalDigitUsed(false);
        getX1Axis().getViewFormat().setDecimalDigit(2);
        getX1Axis().getViewFormat().setDecimalDigitUsed(false);
        getY1Axis().getViewFormat().setDecimalDigit(2);
        getY1Axis().getViewFormat().setDecimalDigitUsed(false);
        getY2Axis().getViewFormat().setDecimalDigit(2);
        getY2Axis().getViewFormat().setDecimalDigitUsed(false);


        getO1TickLabel().getGraphFont().setGraphFontSize( 12 );
        getX1TickLabel().getGraphFont().setGraphFontSize( 12 );
        getY1TickLabel().getGraphFont().setGraphFontSize( 12 );
        getY2TickLabel().getGraphFont().setGraphFontSize( 12 );
        getZTickLabel().getGraphFont().setGraphFontSize( 12 );
        getO1Title().getGraphFont().setGraphFontSize( 12 );
        getX1Title().getGraphFont().setGraphFontSize( 12 );
        getY1Title().getGraphFont().setGraphFontSize( 12 );
        getY2Title().getGraphFont().setGraphFontSize( 12 );
        getZTitle().getGraphFont().setGraphFontSize( 12 );
        getLegendText().getGraphFont().setGraphFontSize( 12 );
        getMarkerText().getGraphFont().setGraphFontSize( 12 );
        getPieLabel().getGraphFont().setGraphFontSize( 12 );
        getRingTotalLabel().getGraphFont().setGraphFontSize( 12 );
        getSliceLabel().getGraphFont().setGraphFontSize( 12 );
        ((GraphFootnote)getFootnote()).getGraphFont().setGraphFontSize( 12 );

        // The floor and both walls get the same gray, and their override flags are cleared after
        // each color is set.
        m_pfj.setFillColor(m_pfj.getCubeFloor(), new Color(0xC0C0C0));
        get3DFloor().setPropertyOverrideFlags(0);
        m_pfj.setFillColor(m_pfj.getCubeLeftWall(), new Color(0xC0C0C0));
        get3DLeftWall().setPropertyOverrideFlags(0);
        m_pfj.setFillColor(m_pfj.getCubeRightWall(), new Color(0xC0C0C0));
        get3DRightWall().setPropertyOverrideFlags(0);
        setSwapAllowed(false);

        m_pfj.setTextJustVert(m_pfj.getO1Label(), 1);
        m_pfj.setExtendToFrameEdge(false);
     }


    /**
    * Resets the defaults to the given version if every
    * dot-separated part of it is numeric.
    */
    public boolean setVersion(String s)
    {
        // The tokens are parsed only to check them and the values are dropped. Empty parts are
        // skipped, so "1..5" passes as two tokens. A part too large for an int, such as
        // "99999999999", fails, and the method returns false.
        StringTokenizer stringtokenizer = new StringTokenizer(s, ".", false);

        while(stringtokenizer.hasMoreTokens()) {
            try {
               Integer.parseInt(stringtokenizer.nextToken());
            }
            catch(NumberFormatException _ex) {
                return false;
            }
        }


        // Reached only when every token parsed; a string made only of dots has no tokens and also
        // gets here.
        resetToDefault(1, s);
        return true;
    }


    /**
    * Retrieves the current version of the Graph Bean.
    * <p>
    * @return The current version of the Graph Bean
    *         as a String.
    */
    public String getVersion()
    {
        return "3.2.0.22";
    }


    /**
    * Return the corresponding schema version
    * given a xml version.
    */
    private String _determineXMLVersion(String xmlVersion)
    {
        String schemaVersion;
        int compared=-1;
        // Default result when no listed version compares as anything other than -1. It matches the
        // last list entry and getVersion().
        schemaVersion="3.2.0.22";
        String versions[]=
        {
         "1.5.0.5",
         "2.5.0.5",
         "2.6.0.23",
         "3.1.0.3",
         "3.2.0.22"
       };
       for(int i=versions.length-1;i>=-1;i--)
       {
         // Set proper schema version
         if(compared!=-1)
         { // for last case where the xmlVersion > list of versions then compared to greatest in list
           schemaVersion = versions[i+1];
           break;
         }
         else if (i==-1)
         {
           break;
         }
         compared=Utility.compareXMLVersions(xmlVersion,versions[i]);
       }

       return schemaVersion;
    }



    /**
    * Releases the resources held by the Graph.
    */
    public void cleanUp()
    {

        // Teardown order matters. destroyAllExceptionalRisers and the callback resets below all
        // use m_pfj, so they must run before it is nulled. Once this method returns, listener
        // registration, the exports and the other methods that use m_pfj or m_graphController will
        // throw NullPointerException.
        m_graphController.cleanUp();
        m_graphController = null;

        destroyAllExceptionalRisers();


        // Set null so the PFJ cannot ask for data,
        // tool tips and number format any more
        m_pfj.setToolTipCallBack( null );
        m_pfj.setTDGDateFormat( null );
        m_tooltipCallback = null;
        m_pfj.setNumberFormatCallBack( null );
        m_numberFormatCallback = null;
        m_pfj.setBadDogCallback( null );
        m_badDogCallback = null;
        m_sampleDataSource = null;
        // Every callback is cleared before the PFJ is removed and cleaned up, so it cannot call
        // back into this Graph during its own cleanup.
        m_pfj.setDataFromCallBack( null );



        remove(m_pfj);

        m_pfj.cleanUp();
        m_pfj = null;

        m_dataErrorTextCallback = null;

        // The superclass is cleaned up last, after all of this class's references are released.
        super.cleanUp();
    }



    /**
    * Registers a MouseMotionListener with this <I>Graph</I> Bean.
    * <p>
    * @param l This is a MouseMotionListener object
    *          to register with this <I>Graph</I> Bean.
    * <p>
    * @see  #removeMouseMotionListener
    */

    public synchronized void addMouseMotionListener(MouseMotionListener l) {
        // Each listener is registered on both the Graph and the PFJ panel, so events on the
        // drawing surface reach it as well. The matching remove method must undo both
        // registrations.
        super.addMouseMotionListener(l);
        m_pfj.addMouseMotionListener(l);
    }


    /**
    * Removes a registered MouseMotionListener from this <I>Graph</I> Bean.
    * <p>
    * @param l This is a MouseMotionListener object
    *          to unregister from this <I>Graph</I> Bean.
    * <p>
    * @see  #addMouseMotionListener
    */
    public synchronized void removeMouseMotionListener(MouseMotionListener l) {
        super.removeMouseMotionListener(l);
        m_pfj.removeMouseMotionListener(l);
    }


    /**
    * Registers a MouseListener to receive MouseEvents
    * generated by the mouse actions performed on the <I>Graph</I> Bean.
    *
    * <p>
    * @param l This is a MouseListener object to register
    *          with the <I>Graph</I> Bean.
    * <p>
    * @see  #removeMouseListener
    */
    public synchronized void addMouseListener(MouseListener l) {
        super.addMouseListener(l);
        m_pfj.addMouseListener(l);
    }


    /**
    * Removes a registered MouseListener from this <I>Graph</I> Bean.
    * <p>
    * @param l This is a MouseListener object to remove
    *          from the <I>Graph</I> Bean.
    * <p>
    * @see #addMouseListener
    */
    public synchronized void removeMouseListener(MouseListener l) {
        super.removeMouseListener(l);
        m_pfj.removeMouseListener(l);
    }


   /*
    * Registers a KeyListener to receive KeyEvents generated on the <I>Graph</I> Bean.
    * <p>
    * @param l This is a KeyListener object to register
    *          with the <I>Graph</I> Bean.
    * <p>
    * @see  #removeKeyListener
    */
    public synchronized void addKeyListener(KeyListener l) {
        super.addKeyListener(l);
        m_pfj.addKeyListener(l);
    }


   /*
    * Removes a registered KeyListener from the <I>Graph</I> Bean.
    * <p>
    * @param l This is a KeyListener object to remove
    *          from the <I>Graph</I> Bean.
    * <p>
    * @see  #addKeyListener
    */
    public synchronized void removeKeyListener(KeyListener l) {
        super.removeKeyListener(l);
        m_pfj.removeKeyListener(l);
    }



    /**
    * Registers an AlertListener to receive AlertEvents generated by the 
    * the Graph Bean.
    *
    * <p>
    * @param listener This is a AlertListener object to register
    *          with the Graph Bean.
    * <p>
    * @see  #removeAlertListener
    */
    public synchronized void addAlertListener(AlertListener listener) {

         // Alert listeners live only in this component's listener list and are not passed to the
         // PFJ. Adding the same listener twice registers it twice.
         listenerList.add(AlertListener.class, listener);

     }



   /**
    * Removes a registered AlertListener from a Graph.
    * <p>
    * @param listener This is a AlertListener object
    *          to unregister from a Graph
    * <p>
    * @see  #addAlertListener
    */
    public synchronized void removeAlertListener(AlertListener listener) {

         listenerList.remove(AlertListener.class, listener);

     }




    /**
    * Exports the Graph Bean to a given stream in JPEG format.
    *
    * <p>
    * @param stream The stream to which the
    *               Graph Bean should write the JPEG image.
    * @param quality The quality of image to export.
    */

    public void exportToJPEG(OutputStream stream, int quality) {
       // Unlike the GIF and PNG exports, this does not force a full fetch or scale fonts, so the
       // image holds only the data already fetched.
       m_pfj.sendJPEGToStream(stream, quality);
       if( isShowing()==true ) {
            // Change the container size to ensure that the JPEG
            // image which has been drawn at new resolution is scaled
            // for display at the correct size.
            if( m_fitToContainer && m_pfjContainer!=null ) {
                m_pfjContainer.revalidate();
            }
         }
    }


    /**
    * Exports the Graph Bean to a given stream in GIF format.
    * <p>
    * @param stream This is an OutputStream to which the Graph Bean
    *          should write the GIF image.
    */

    public void exportToGIF(OutputStream stream) {
        // Fetch all the data to include in the GIF
        if( fetchAllData() ) {
            setDirty( true );
        }
        // Font sizes are scaled for the image only when m_gifFontScaled is -1. They are saved
        // first and reset after the write, so the on-screen graph keeps its sizes.
        if( m_gifFontScaled == -1 ) {
            saveFontSizes();
            applyFontSizes( calcFontRatio() );
        }
        m_pfj.sendGIFToFile( stream );
        if( m_gifFontScaled == -1 ) {
            resetFontSizes();
        }
        if( isShowing()==true ) {
            // Change the container size to ensure that the GIF
            // image which has been drawn at new resolution is scaled
            // for display at the correct size.
            if( m_fitToContainer && m_pfjContainer!=null ) {
                m_pfjContainer.revalidate();
            }
        }
    }


    // From ExportableGraph

    public void exportToGIFWithException(OutputStream out) throws IOException, Exception {
        // Fetch all the data to include in the GIF
        if( fetchAllData() ) {
            setDirty( true );
        }
        if( m_gifFontScaled == -1 ) {
            saveFontSizes();
            applyFontSizes( calcFontRatio() );
        }
        // If this throws, the resetFontSizes call below is skipped and the scaled sizes stay in
        // place.
        m_pfj.sendGIFToFileExc( out );
        if( m_gifFontScaled == -1 ) {
            resetFontSizes();
        }
        if( isShowing()==true ) {
            // Change the container size to ensure that the GIF
            // image which has been drawn at new resolution is scaled
            // for display at the correct size.
            if( m_fitToContainer && m_pfjContainer!=null ) {
                m_pfjContainer.revalidate();
            }
        }
    }


    /**
    * Exports the Graph Bean to a given stream in PNG format.
    * <p>
    * @param stream This is an OutputStream to which the Graph Bean
    *          should write the PNG image.
    */

    public void exportToPNG(OutputStream stream) {
        // Fetch all the data to include in the PNG
        if( fetchAllData() ) {
            setDirty( true );
        }
        if( m_gifFontScaled == -1 ) {
            saveFontSizes();
            applyFontSizes( calcFontRatio() );
        }

        m_pfj.sendPNGToStream( stream );
        if( m_gifFontScaled == -1 ) {
            resetFontSizes();
        }
        if( isShowing()==true ) {
            // Change the container size to ensure that the PNG
            // image which has been drawn at new resolution is scaled
            // for display at the correct size.
            if( m_fitToContainer && m_pfjContainer!=null ) {
                m_pfjContainer.revalidate();
            }
        }
    }


    public void exportToPNGWithException(OutputStream out) throws IOException, Exception {
        // Fetch all the data to include in the PNG
        if( fetchAllData() ) {
            setDirty( true );
        }
        if( m_gifFontScaled == -1 ) {
            saveFontSizes();
            applyFontSizes( calcFontRatio() );
        }
        m_pfj.sendPNGToStreamExc( out );
        if( m_gifFontScaled == -1 ) {
            resetFontSizes();
        }
        if( isShowing()==true ) {
            // Change the container size to ensure that the PNG
            // image which has been drawn at new resolution is scaled
            // for display at the correct size.
            if( m_fitToContainer && m_pfjContainer!=null ) {
                m_pfjContainer.revalidate();
            }
        }
    }


    // Used for export so that an entire set of pages can be
    // included

    protected boolean fetchAllData() {
        // Returns true only when the data was not already fetched and forceFetch succeeded. An
        // already fetched range, a failed fetch and a DataException all return false, so callers
        // mark the graph dirty only when new data arrived.
        boolean fetched = false;
        try {
            // Fetch the data for all the pages
            int[] start = new int[2];
            int[] size  = new int[2];

            start[0] = 0;
            // Slot 0 holds the column extent and slot 1 the row extent, both asked of the data
            // callback at the last row and last column.
            size[0] = m_dataCallback.getDataAccessColumn(
                                            getRowCount() - 1,
                                            getColumnCount() - 1);
            start[1] = 0;
            size[1] = m_dataCallback.getDataAccessRow(
                                            getRowCount() - 1,
                                            getColumnCount() - 1);

            if( !getModel().getDataAccess().isFetched(start, size) ) {
                if( !getModel().getDataAccess().forceFetch(start, size) ) {
                    getErrorHandler().log("could not fetch data",
                                           getClass().getName(),
                                           "fetchAllData");
                }
                else {
                    // Set all the wait data objects to null
                    for( int i=start[1]; i<=size[1]; i++ ) {
                        if( getWaitDataForRow( i ) != null ) {
                            setWaitDataForRow( i, null );
                        }
                    }
                    // The lazy fetch message is cleared only after the per-row wait data has been
                    // reset, the same order refreshData uses.
                    m_pfj.setLazyDataFetchMessage( null );
                    fetched = true;
                }
            }
        }
        catch (DataException e) {
            getErrorHandler().error(e,
                                    getClass().getName(),
                                    "fetchAllData");
        }
        return fetched;
    }






    /**
    * Returns whether the current graph type supports the O1 axis.
    */
    public boolean isO1AxisSupported()
    {
        int graphType = m_pfj.getGraphType();
        // Types 55 through 66, 85 through 87 and 89 through 94 have no O1 axis; type 88 and all
        // others do.
        if ( (graphType >= JGraphType.PIE && graphType <= JGraphType.POLAR_DUAL) ||
             (graphType >= JGraphType.HIST_VERT && graphType <= JGraphType.SPECTRAL) ||
             (graphType >= JGraphType.BUBBLE && graphType <= JGraphType.PIE_BAR_RING)
        )
        {
            return false;
        }
        else
        {
            return true;
        }
    }


    /**
    * Returns a Component handle for the Graph named component.
    *
    * <p>
    * @return A Component handle for the <I>Graph</I> named
    *         component.
    */
    public ComponentHandle getGraphComponentHandle(TDGMouseState mouseState) {
        return getGraphComponentHandle( mouseState, false );
    }


    public ComponentHandle getGraphComponentHandle(TDGMouseState mouseState, boolean stripOffset) {

        return getGraphComponentHandle(mouseState.getElementObjectID(),
                                       mouseState.getElementSeriesID(),
                                       mouseState.getElementGroupID(),
                                       mouseState.getElementInstanceID());

    }

    /**
    * Description:
    *  Returns the GraphController for the <I>Graph</I> Bean.
    * <p>
    *
    * @return The GraphController for the <I>Graph</I>
    *         Bean.
    * <p>
    * @see  #setGraphController
    */
    public GraphController getGraphController() {
        return m_graphController;
    }



    /**
    * Description:
    *  Sets the GraphController for the <I>Graph</I> Bean.
    * <p>
    *
    * @param controller  This is the GraphController for the Graph.
    * <p>
    * @see #getGraphController
    */
    public void setGraphController(GraphController controller) {
        // The old controller is cleaned up before it is replaced, so the event below carries a
        // controller that is already cleaned up. Passing in the current controller cleans it up
        // and then installs it again.
        super.setController(controller);
        GraphController oldGraphController = m_graphController;
        if (m_graphController != null) {
            m_graphController.cleanUp();
        }
        m_graphController = controller;
        firePropertyChange(this, "GraphController", oldGraphController, m_graphController);
    }


    /**
    * Returns the GraphFormatManager for the <I>Graph</I> Bean.
    * <p>
    * @return The GraphFormatManager for the <I>Graph</I>
    *         Bean.
    * <p>
    * @see  #setGraphFormatManager
    */

    public GraphFormatManager getGraphFormatManager() {
        if( m_graphModel != null ) {
            return m_graphModel.getGraphFormatManager();
        }
        return null;
    }



    /**
    * Sets the GraphFormatManager for the <I>Graph</I> Bean.
    * <p>
    * @param gfm This is the GraphFormatManager for the Graph.
    * <p>
    * @see #getGraphFormatManager
    */
    public void setGraphFormatManager( GraphFormatManager gfm ) {
        // When there is no model, this does nothing and fires no event. Otherwise
        // m_tooltipCallback must be non-null.
        if( m_graphModel != null ) {
            GraphFormatManager old = m_graphModel.getGraphFormatManager();
            m_graphModel.setGraphFormatManager( gfm );
            firePropertyChange( this, "GraphFormatManager", old, gfm );
            // Update the format manager for the tool tip callback
            m_tooltipCallback.setGraphFormatManager( gfm );
        }
    }


    /**
    * Returns the GraphStyleManager for the <I>Graph</I> Bean.
    * <p>
    * @return The GraphStyleManager for the <I>Graph</I>
    *         Bean.
    * <p>
    * @see  #setGraphStyleManager
    */


    public GraphStyleManager getGraphStyleManager() {
        if( m_graphModel != null ) {
            return m_graphModel.getGraphStyleManager();
        }
        return null;
    }



    /**
    * Sets the GraphStyleManager for the <I>Graph</I> Bean.
    * <p>
    * @param gsm  This is the GraphStyleManager for the Graph.
    * <p>
    * @see #getGraphStyleManager
    */
    public void setGraphStyleManager( GraphStyleManager gsm ) {
        if( m_graphModel != null ) {
            GraphStyleManager old = m_graphModel.getGraphStyleManager();
            m_graphModel.setGraphStyleManager( gsm );
            firePropertyChange( this, "GraphStyleManager", old, gsm );
        }
    }



   /**
    * Returns the GraphModel for the <I>Graph</I>.
    * <p>
    * @return The GraphModel of the <I>Graph</I>.
    * <p>
    * @see  #setGraphModel
    */
    public GraphModel getGraphModel()
    {
        return m_graphModel;
    }



   /**
    * Sets the GraphModel for the <I>Graph</I>.
    * <p>
    * @param model This is the GraphModel for the Graph.
    * <p>
    * @see #getGraphModel
    */

    public void setGraphModel( GraphModel model )
    {
        super.setModel(model);
        GraphModel  oldModel = m_graphModel;
        m_graphModel = model;
        // Pass the data model to the data callback
        m_dataCallback.setGraphModel(m_graphModel);
        firePropertyChange(this, "GraphModel", oldModel, m_graphModel);
    }



    /**
    * Description:
    *  Returns the PFJ for the <I>Graph</I> Bean.<br>
    * <p>
    *
    * @return The PFJ for the <I>Graph</I> Bean.
    */
    public PFJ getPFJ()
    {
        return m_pfj;
    }


    /**
    * Returns the selected object in the the <I>Graph</I> Bean.
    * <p>
    * @return The selected object, otherwise <CODE>null</CODE> if
    * no object has been selected.
    *
    * @see #selectObject
    */
    public ComponentHandle getSelectedObject() {

        // A selection held by the controller, such as a title or page item set by selectObject,
        // takes priority over the PFJ's own selection.
        if(getGraphController().getSelectedObject()!=null) {
            return getGraphController().getSelectedObject();
        }
        IdentObj identobj = m_pfj.getSelectionID();
        if(identobj == null) {
            return null;
        }
        else {
            // The exceptional offset is stripped from the object ID before the handle is built.
            return getGraphComponentHandle(
                         ObjClassID.stripExceptionalOffset(identobj.getObjectID()),
                         identobj.getSeriesID(),
                         identobj.getGroupID(),
                         identobj.getMiscID());
        }
    }


    /**
    * Called when data changes.
    * @param evt Data Change Event.
    */
    public void modelDataChanged(DataChangedEvent evt)
    {
        super.modelDataChanged(evt);
        m_tooltipCallback.getDataAccess();
        setDirty( true );
        if ( m_invokeCWD ) {
            // Recalculation happens only while m_invokeCWD is true; the graph is marked dirty
            // either way.
            m_pfj.needRecalc();
        }
        clearDrillState();
    }


    /**
    * Called when the Model fires the specified event.
    * @param evt Data Available Event.
    */
    public void modelDataAvailable(DataAvailableEvent evt)
    {
        // Type 1 only stops repaints and returns early, without calling the superclass or
        // recalculating. Any other type turns repaints back on first.
        if (evt.getType() == 1) {
            m_stopRepaints = true;
            return;
        }
        m_stopRepaints = false;
        super.modelDataAvailable(evt);
        m_tooltipCallback.getDataAccess();

        setDirty( true );
        if ( m_invokeCWD ) {
            m_pfj.needRecalc();
        }
        clearDrillState();
    }


    /**
     * Deferred row data is cleared and the selection reset before the data callback is marked
     * dirty and the graph is repainted.
     */
    protected void refreshData()
    {
        // Clear the deferred fetch data
        clearWaitDataForAllRows();
        // Clear the PFJ's lazy message after deferred data has
        // been set back to null
        m_pfj.setLazyDataFetchMessage(null);
        if (getGraphController() != null) {
            getGraphController().setSelectedObject(null);
        }
        m_dataCallback.setDirty(true);
        invalidate();
        repaint();
    }


    public void setDataSource(DataSource ds)
    {
        super.setDataSource(ds);
        // Makes the tooltip callback read its data access again after the source changes.
        m_tooltipCallback.getDataAccess();
    }


    public boolean selectObject(ComponentHandle compHandle) {

        // A null handle clears the selection in both the PFJ and the controller, and counts as
        // success.
        if(compHandle == null) {
            getPFJ().setSelection((IdentObj) null);
            getGraphController().setSelectedObject(null);
            return true;
        }

        // Page items and titles are selected only in the controller; the PFJ selection is left
        // alone.
        if(compHandle instanceof PageItemComponentHandle) {
              getGraphController().setSelectedObject(new PageItemComponentHandle(compHandle.getID(),
                                  getNameFromID(compHandle.getID()), getPagingControl(),
                                  ((PageItemComponentHandle) compHandle).getPageItem()));
              return true;
        }

        if(compHandle.getComponent() instanceof oracle.dss.dataView.BaseTitle)
        {
            getGraphController().setSelectedObject(compHandle);
            return true;
        }
        // The controller's selection is cleared so getSelectedObject below reads the PFJ's
        // selection.
        getGraphController().setSelectedObject(null);
        int serIndex=0, groupIndex=0;
        if(compHandle instanceof SeriesComponentHandle) {
            serIndex = ((SeriesComponentHandle) compHandle).getSeries();
        } else
        if(compHandle instanceof GroupComponentHandle) {
            // For a group handle, the layer is used as the series index. Handles of other types
            // select series 0, group 0 unless set above.
            serIndex   = ((GroupComponentHandle) compHandle).getLayer();
            groupIndex = ((GroupComponentHandle) compHandle).getGroup();
        } else
        if(compHandle instanceof DataComponentHandle) {
            serIndex   = ((DataComponentHandle) compHandle).getSeries();
            groupIndex = ((DataComponentHandle) compHandle).getGroup();
        } else
        if(compHandle instanceof NonDataIndexComponentHandle) {
            // A reference line handle passes the index of its line as the series index.
            serIndex   = ((NonDataIndexComponentHandle) compHandle).getIndex();
        }
        ((BaseGraphComponent) compHandle.getComponent()).selectObject(serIndex, groupIndex);
        // Succeeds only if the PFJ now reports a selection whose ID matches the handle's.
        if(getSelectedObject()!=null && compHandle.getID() == getSelectedObject().getID()) {
            return true;
        }
        else {
            return false;
        }
    }



    /**
    * Specifies to the Graph Bean that it must redraw itself. Calling this
    * method will cause the graphical image of data to be recalculated.
    */
    public void setDirty( boolean dirty ) {
        m_dataCallback.setDirty(dirty);
    }



    /**
    * Controls whether the user may interact with the graph.
    * <p>
    * @param enabled Specifies whether the <I>Graph</I> Bean would
    *                respond to user interaction or not.
    * <p>
    */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // Enabling keeps any nonzero mouse action setting and sets 1 only when actions are 0.
            // A value set before disabling is not remembered, so disabling and then enabling gives
            // 1.
            if (getMouseActions() == 0)
                setMouseActions(1);
        }
        else {
            setMouseActions(0);
        }
    }



    /**
    * Gets the callback class which converts values being displayed.
    */
    public GraphTypeConverter getGraphTypeConverter() {
        return m_converter;
    }


    /**
    * Sets the callback class which converts values being displayed.
    *
    * <p>
    * @param callback Specifies the class which will be
    *                 used for converting values.
    */
    public void setGraphTypeConverter( GraphTypeConverter callback ) {
        m_converter = callback;
    }



    /**
    * Sets the locale for this <I>Graph</I> Bean.
    *
    * <p>
    * @param locale The locale for the Graphs output displays.
    */
    public void setLocale(java.util.Locale locale) {

    // Let the ViewFormat's know that the locale has changed
     super.setLocale(locale);

     // Returns before any of the code below, which uses m_pfj, m_tooltipCallback and
     // m_pfjDateFormat, while m_bSuperCalled is false.
     if(m_bSuperCalled == false)
      return;

    // Set the locale on the ViewFormat's
    ViewFormat values[] = new ViewFormat[9];
    MarkerText tooltips = getMarkerText();
    SliceLabel slicetip = getSliceLabel();

    values[0] = getX1Axis().getViewFormat();
    values[1] = getY1Axis().getViewFormat();
    values[2] = getY2Axis().getViewFormat();
    values[3] = slicetip.getViewFormat();
    // Marker text value formats go into slots 4-8
    for (int i=0; i <= 4; i++)
    {
        // Marker formats 0 through 4 fill slots 4 through 8; for example, i = 2 goes to values[6].
        // The array size of 9 must stay equal to 4 plus 5.
        values[i-0+4] = tooltips.getViewFormat(i);
    }
    for (int i = 0; i < 9; i++)
    {
        // Missing formats are skipped, not passed the locale.
        if (values[i] != null)
        {
            values[i].setLocale(locale);
        }
    }
    // update the resource bundle in all titles
    updateResourceBundle();
    getY1Title().updateResourceBundle();
    getY2Title().updateResourceBundle();
    getZTitle().updateResourceBundle();
    getX1Title().updateResourceBundle();
    getO1Title().updateResourceBundle();
    ((BaseGraphTitle)this.getTitle()).updateResourceBundle();
    ((BaseGraphTitle)this.getSubtitle()).updateResourceBundle();
    ((BaseGraphTitle)this.getFootnote()).updateResourceBundle();

    // update the resource bundle in the default tooltip callback
    m_tooltipCallback.updateResourceBundle();

    // update the resource bundle in the PFJ
    m_pfj.setLocale(locale);

    // Pass locale to PFJ date format
    m_pfjDateFormat.setLocale(locale);

    // Pass locale to user defined converters
    if (getGraphTypeConverter() != null) {
        getGraphTypeConverter().setLocale(locale);
    }
    // Pass locale to data sources
    if (getGraphModel().getDataSource() instanceof SampleDataSource) {
        ((SampleDataSource) getGraphModel().getDataSource()).setLocale(locale);
    }
    // Like the data change handlers, this recalculates only while m_invokeCWD is true.
    if ( m_invokeCWD ) {
        m_pfj.needRecalc();
        }

    }

    public void setTimeZone(TimeZone tz) {
        m_timeZone = tz;
        m_pfjDateFormat.setTimeZone(m_timeZone);
        // Unlike setLocale, this recalculates whether or not m_invokeCWD is set.
        m_pfj.needRecalc();
    }

    public TimeZone getTimeZone() {
        return m_timeZone;
    }

    /**
    * Returns the number of columns in any
    * particular group in the <I>Graph</I> data model.
    *
    * <p>
    * @param group  This is the group in the <I>Graph</I> data model.
    *
    * <p>
    * @return The number of columns in the given group.
    */



    public int getGroupSize(int group) {
        return m_pfj.getNumColumnsInGroup(group);
    }



    /**
    * Returns the minimum number of groups allowed in any given
    * <I>Graph</I> type.
    *
    * <p>
    * @param graphType The graph type you need the
                        minimum number of groups for.
    * <p>
    * @return the minimum number of groups.
    */


    public int getMinimumGroups(int graphType) {
        // For types 31 through 40, this returns 2 without asking the PFJ.
        if (graphType >= 31 && graphType <= 40) // these types need at least two groups
            return 2;

        return m_pfj.getMinNumGroups(graphType);
    }



    /*
     * Returns the minimum number of series allowed in any <I>Graph</I> type.
     * <p>
     * @param graphType The graph type you need the
                        minimum number of series for.
     */
    public int getMinimumSeries(int graphType) {
        return m_pfj.getMinNumSeries(graphType);
    }


    /**
     * Returns null when the PFJ does not allow exceptional risers, so callers must check the
     * result.
     */
    public ExceptionalRiser createExceptionalRiser(int gr, int ser)  {
       if ( m_pfj.isExceptionalAllowed() )  {
          ExceptionalRiser exr= new ExceptionalRiser(this, gr, ser);
          vector.addElement(exr);
          return exr;
       }

       return (ExceptionalRiser)null;
    }


    public void destroyAllExceptionalRisers()
    {
        // Clears both this Graph's list and the PFJ's risers so the two stay in step.
        vector.removeAllElements();
        m_pfj.setNoExceptionalRiser();
    }


    /**
     * Returns the automatic component placement setting.
     * <p>
    */

    public int getAutomaticComponentPlacement() {
        return m_automaticComponentPlacement;
    }

  protected int m_DisplayGroupsLimit = 50;

  protected int m_DisplaySeriesLimit = 50;

  protected boolean m_fontSizeAbsolute = true;

  protected boolean m_isAuto = true;

  protected int m_autoLayout;

  protected int m_componentPlacementScope = 0;



    /**
     * These image dimensions start at 400 by 400, which is 160,000 pixels. The d_imageHeight and
     * d_imageWidth fields are separate and start at 0, so the two pairs disagree until one of them
     * is set.
     */
    private int imageHeight = 400;

    private int imageWidth = 400;


  /**
   * Placement 0 maps to auto layout 0, and every other value maps to 1; auto layout 2 is never
   * reached from here.
   */
  public void setAutomaticComponentPlacement(int placementControl) {
    m_automaticComponentPlacement = placementControl;
    switch (placementControl) {
    case 0:
      setAutoLayout(0);
      break;
    default:
      setAutoLayout(1);   
    }
  }


  /**
   * Only 0 to 2 are accepted; other values are logged and leave layout and override flags
   * unchanged.
   */
  public void setAutoLayout(int autoLayout) {
    if ((autoLayout < 0) || (autoLayout > 2)) {
      getErrorHandler().log("invalid value for AutoLayout", getClass()
        .getName(), "public void setAutoLayout(int auto)");
      return;
    }
    m_autoLayout = autoLayout;
    m_pfj.needRecalc();
    setPropertyOverrideFlags(0);
  }


  public int getAutoLayout()
  {
    return m_autoLayout;
  }


  public void doAutoLayout(int type)
  {
    if ((type < 1) || (type > 2)) {
      getErrorHandler().log("invalid level", getClass().getName(), "doAutoLayout(int level)");
      return;
    }

    // Level 2 also resets legend placement, O1 tick label skipping and rotation, and the legend
    // series count before the layout pass.
    if (type == 2) {
      getLegendArea().setAutomaticPlacement(1);
      getO1TickLabel().setTickLabelSkipMode(1);
      getO1TickLabel().setAutomaticRotation(2);
      getO1TickLabel().setTextRotation(0);
      setLegendSeriesCount(0);
    }
    // The layout pass is bracketed by the true/false calls; the layout is computed without
    // drawing, then needRecalc makes the next draw recompute with the result.
    m_biLabelLayout.doAutoLayoutAndReset(true);
    m_pfj.calcWithoutDrawing();
    m_pfj.needRecalc();
    m_biLabelLayout.doAutoLayoutAndReset(false);
  }


  public void setColorMode(int value)
  {
    if ((value < 1) || (value > 2)) {
      getErrorHandler().log("invalid color mode", getClass().getName(), "setColorMode(int mode)");
      return;
    }
    // For types 12 to 14 the mode is only stored, not pushed to m_pfj; setGraphType applies it
    // when the graph switches to another type.
    if ((getGraphType() < THREED_SURFACE) || (getGraphType() > THREED_SURFACE_HONEYCOMB)) {
      m_pfj.setColorMode(value);
    }
    m_colorMode = value;
    setPropertyOverrideFlags(1);
  }


  public int getColorMode() {
    return m_colorMode;
  }


  public int getComponentPlacementScope() {
    return m_componentPlacementScope;
  }


  public void setComponentPlacementScope(int scope) {
    m_componentPlacementScope = scope;
  }


  public int getDataDirectorType() {
    return m_dataDirectorType;
  }


  public void setDataDirectorType(int value) {
    if ((value < 0) || (value > 1))
      getErrorHandler().log("invalid data directory type", getClass().getName(), "setDataDirectorType(int type)");
    else
      m_dataDirectorType = value;
  }


  public boolean isDataRowShownAsASeries()
  {
    return m_pfj.getSeriesAreRows();
  }


  public void setDataRowShownAsASeries(boolean value)
  {
    m_tooltipCallback.setDataRowShownAsASeries(value);
    m_dataCallback.setDataRowShownAsASeries(value);
    // This compares against the value m_pfj still holds, so it must run before setSeriesAreRows
    // below.
    if ((isDataRowShownAsASeries() != value) && (getScatterDataModel() != 0))
      m_dataCallback.setDirty(true);
    // Titles are swapped only on a real change, so setting the same value twice does not swap them
    // back.
    if (m_pfj.getSeriesAreRows() != value) {
      m_pfj.setSeriesAreRows(value);
      getO1Title().swapTitles();
    }
  }


  public int getDepthAngle()
  {
    return m_pfj.getDepthAngle();
  }


  public void setDepthAngle(int value)
  {
    // The angle must be 0 to 180; out-of-range values are logged and ignored.
    if ((value < 0) || (value > 180)) {
      getErrorHandler().log("invalid angle", getClass().getName(), "setDepthAngle(int angle)");
      return;
    }
    m_pfj.setDepthAngle(value);
    setPropertyOverrideFlags(2);
  }


  public int getDepthRadius() {
    return m_pfj.getDepthRadius();
  }


  public void setDepthRadius(int value) {
    if ((value < 0) || (value > 100)) {
      getErrorHandler().log("invalid depth", getClass().getName(), "setDepthRadius(int depth)");
      return;
    }
    m_pfj.setDepthRadius(value);
    setPropertyOverrideFlags(3);
  }


  public int getDisplayGroups()
  {
    return m_pfj.getViewableGroups();
  }


  public void setDisplayGroups(int value) {
    // Values above the limit are clamped and logged, not rejected: with limit 50, a request for 80
    // shows 50 groups.
    if (value > m_DisplayGroupsLimit) {
      value = m_DisplayGroupsLimit;
      getErrorHandler().log("number of groups exceeds DisplayGroupsLimit", getClass().getName(), "setDisplayGroups (int maxGroup)");
    }
    else if (value < 0) {
      getErrorHandler().log("invalid maximum number of Groups", getClass().getName(), "setDisplayGroups (int maxGroup)");
      return;
    }
    m_pfj.setViewableGroups(value);
    m_pfj.setViewableGroupsStock(value);
  }


  public int getDisplayGroupsLimit()
  {
    return m_DisplayGroupsLimit;
  }


  public void setDisplayGroupsLimit(int value) {
    // The limit must be 1 to 10,000,000.
    if ((value <= 0) || (value > 10000000)) {
      getErrorHandler().log("invalid display groups limit", getClass().getName(), "setDisplayGroupsLimit (int maxDisplayGroups)");
      return;
    }

    // Lowering the limit does not re-clamp the groups already set on m_pfj.
    m_DisplayGroupsLimit = value;
  }


  public int getDisplaySeries()
  {
    return m_pfj.getViewableSeries();
  }


  public void setDisplaySeries(int value)
  {
    // Unlike setDisplayGroups, clamping to the series limit here is silent.
    if (value > m_DisplaySeriesLimit)
      value = m_DisplaySeriesLimit;
    else if (value < 0) {
      getErrorHandler().log("invalid maximum number of Series", getClass().getName(), "setDisplaySeries (int maxSeries)");
      return;
    }
    m_pfj.setViewableSeries(value);
    m_pfj.setViewableSeriesStock(value);
  }


  public int getDisplaySeriesLimit()
  {
    return m_DisplaySeriesLimit;
  }


  public void setDisplaySeriesLimit(int value) {
    // Zero is ignored without a log entry; only negative values are reported.
    if (value > 0)
      m_DisplaySeriesLimit = value;
    else if (value < 0)
      getErrorHandler().log("invalid display series limit", getClass().getName(), "setDisplaySeriesLimit (int maxDisplaySeries)");
  }


  public boolean isFitToContainer()
  {
    return m_fitToContainer;
  }


  public void setFitToContainer(boolean value) {
    m_fitToContainer = value;
    // The container lays out again only if one is attached.
    if (m_pfjContainer != null)
      m_pfjContainer.doLayout();
  }


  public boolean isFrameSizeAutomatic()
  {
    return m_isAuto;
  }


  public void setFrameSizeAutomatic(boolean initAutoFrameSize) {
    m_isAuto = initAutoFrameSize;
  }


  public int getGraphType() {
    return m_pfj.getGraphType();
  }


  /**
   * The color mode is synced to the new type before anything else: types 12 to 14 force mode 0,
   * and any other type restores the stored m_colorMode.
   */
  public void setGraphType(int value) {
    int oldGraphType = m_pfj.getGraphType();
    int colorModeToUse;
    if ((value < THREED_SURFACE) || (value > THREED_SURFACE_HONEYCOMB))
      colorModeToUse = m_colorMode;
    else {
      colorModeToUse = 0;
    }
    if (m_pfj.getColorMode() != colorModeToUse) {
      m_pfj.setColorMode(colorModeToUse);
    }
    // Valid types are 0 to 94 and 102; other values are logged and the type is not changed.
    if (((value < THREED_START) || (value > RING_BAR)) && (value != PARETO)) {
      getErrorHandler().log("invalid graph type", getClass().getName(), "setGraphType(int type)");
      return;
    }
    // This must run before m_pfj.setGraphType, because m_pfj.getGraphType() still returns the old
    // type here and the legend is given old and new.
    getLegendArea().graphTypeChanged(m_pfj.getGraphType(), value);

    m_pfj.setGraphType(value);
    m_dataCallback.setDirty(true);
    clearDrillState();
    m_tooltipCallback.setGraphType(value);
    _setMarkerShapeInLegend();
    // This uses oldGraphType, captured at the top, because m_pfj already holds the new type by
    // now.
    getSeries().displayMarkers(oldGraphType);
    m_dataCallback.setGraphType(value);

    if (isFrameSizeAutomatic()) {
      setFrameSize(value);
    }
    getO1TickLabel().setAutoHorizAlignment();
    getZTickLabel().setAutoHorizAlignment();

    if (!isPie(value)) {
      autoSetAxisTitleVerticalAlignment(6);
      if (isDualY(value)) {
        autoSetAxisTitleVerticalAlignment(7);
      }
      if (!isO1AxisSupported()) {
        autoSetAxisTitleVerticalAlignment(10);
      }
   }
    // The stored series effect is reapplied so the new type's series and stock risers get the
    // gradients again; effect 0 or below is skipped.
    if (getSeriesEffect() >= 1)
      setSeriesEffect(getSeriesEffect());
  }


  public int getGroupTooltipLabelType()
  {
    return m_tooltipCallback.getGroupTooltipLabelType();
  }


  public void setGroupTooltipLabelType(int value) {
    if ((value < 0) || (value > 2))
      getErrorHandler().log("invalid tool tip type", getClass().getName(), "setGroupTooltipLabelType(int type)");
    else {
      m_tooltipCallback.setGroupTooltipLabelType(value);
      setPropertyOverrideFlags(6);
    }
  }


  public Dimension getImageSize()
  {
    return m_pfj.getImageSize();
  }


  public void setImageSize(Dimension inNewValue) {
    m_pfj.setImageSize(inNewValue);
    // The container lays out again only when the graph is not fitted to it, because a fitted graph
    // takes its size from the container.
    if ((!m_fitToContainer) && (m_pfjContainer != null))
      m_pfjContainer.doLayout();
  }


  public Dimension getDefaultImageSize()
  {
    return new Dimension(imageWidth, imageHeight);
  }


  /**
   * This is stored apart from m_pfj and does not resize the current image; size must not be null.
   */
  public void setDefaultImageSize(Dimension size) {
    imageWidth = size.width;
    imageHeight = size.height;
  }


  public boolean isLineDataLineDisplayed()
  {
    return m_pfj.getConnectLineMarkers();
  }


  public void setLineDataLineDisplayed(boolean value) {
    m_pfj.setConnectLineMarkers(value);
    setPropertyOverrideFlags(9);

    // Turning the data line off forces markers on, so line data keeps either a line or markers.
    if ((!value) && (!isMarkerDisplayed()))
      setMarkerDisplayed(true);
  }


  public boolean isGraphicAntialiasing()
  {
    return m_pfj.getPrimitiveAntialiasing();
  }


  public void setGraphicAntialiasing(boolean value) {
    m_pfj.setPrimitiveAntialiasing(value);
    setPropertyOverrideFlags(8);
  }


  public boolean isTextAntialiasing() {
    return m_pfj.getTextAntialiasing();
  }


  public void setTextAntialiasing(boolean value) {
    m_pfj.setTextAntialiasing(value);
    setPropertyOverrideFlags(19);
  }


  public boolean isMarkerDisplayed()
  {
    return m_pfj.getMarkerDisplay();
  }


  public void setMarkerDisplayed(boolean value) {
    m_pfj.setMarkerDisplay(value);
    _setMarkerShapeInLegend();

    setPropertyOverrideFlags(10);
  }


  public boolean isMarkerShapeInLegend()
  {
    return m_pfj.getUseSeriesShapes();
  }


  public void setMarkerShapeInLegend(boolean value) {
    m_pfj.setUseSeriesShapes(value);
    setPropertyOverrideFlags(11);
  }


  public int getMarkerTooltipType()
  {
    return m_tooltipCallback.getMarkerTooltipType();
  }


  public void setMarkerTooltipType(int value) {
    // Valid types are 0 to 15.
    if ((value < 0) || (value >= 16))
      getErrorHandler().log("invalid marker tooltip type", getClass().getName(), "setMarkerTooltipType(int type)");
    else {
      m_tooltipCallback.setMarkerTooltipType(value);
      setPropertyOverrideFlags(7);
    }
  }


  public int getMouseActions() {
    return m_pfj.getSelectionEnable();
  }


  public void setMouseActions(int value)
  {
    // Only 0, 1 and 5 are accepted; other values are logged and ignored.
    switch (value)
    {
    case 0:
    case 1:
    case 5:
      m_pfj.setSelectionEnable(value);
      break;
    default:
      getErrorHandler().log("invalid mouse actions", getClass().getName(), "setMouseActions(int actions)");
    }
  }


  public boolean isMouseMovingEnabled()
  {
    return m_pfj.getSelectionEnableMove();
  }


  public void setMouseMovingEnabled(boolean value) {
    m_pfj.setSelectionEnableMove(value);
  }


  public boolean isFontSizeAbsolute() {
    return m_fontSizeAbsolute;
  }


  public void setFontSizeAbsolute(boolean inNewValue) {
    // This sets the same absolute flag on each listed text object in m_pfj before recording it
    // locally.
    m_pfj.setFontSizeAbsolute(m_pfj.getDataText(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getTitle(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getSubtitle(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getFootnote(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getLegendText(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getY1Label(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getO1Label(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getY2Label(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getX1Label(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getPieLabel(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getPieSliceLabel(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getPieRingLabel(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getO1Title(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getX1Title(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getY1Title(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getY2Title(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getO2Title(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getO2Label(), inNewValue);

    m_fontSizeAbsolute = inNewValue;
    setPropertyOverrideFlags(13);
  }


  public void setFontName(String value)
  {
    // A null name is logged and nothing is changed.
    if (value == null) {
      getErrorHandler().log("null font name", getClass().getName(), "void setFontName(String name)");
      return;
    }

    // Each font keeps its style and size; only the typeface changes.
    Font _font = getDataErrorFont();
    setDataErrorFont(new Font(value, _font.getStyle(), _font.getSize()));

    ((GraphTitle)getTitle()).getGraphFont().setGraphFontTypeface(value);
    ((GraphSubtitle)getSubtitle()).getGraphFont().setGraphFontTypeface(value);
    ((GraphFootnote)getFootnote()).getGraphFont().setGraphFontTypeface(value);
    getO1Title().getGraphFont().setGraphFontTypeface(value);
    getX1Title().getGraphFont().setGraphFontTypeface(value);
    getY1Title().getGraphFont().setGraphFontTypeface(value);
    getY2Title().getGraphFont().setGraphFontTypeface(value);
    getZTitle().getGraphFont().setGraphFontTypeface(value);
    getLegendText().getGraphFont().setGraphFontTypeface(value);
    getMarkerText().getGraphFont().setGraphFontTypeface(value);
    getO1TickLabel().getGraphFont().setGraphFontTypeface(value);
    getPieLabel().getGraphFont().setGraphFontTypeface(value);
    getRingTotalLabel().getGraphFont().setGraphFontTypeface(value);
    getSliceLabel().getGraphFont().setGraphFontTypeface(value);
    getX1TickLabel().getGraphFont().setGraphFontTypeface(value);
    getY1TickLabel().getGraphFont().setGraphFontTypeface(value);
    getY2TickLabel().getGraphFont().setGraphFontTypeface(value);
    getZTickLabel().getGraphFont().setGraphFontTypeface(value);
    getPagingControl().getViewStyle().setFontName(value);

    Font f = getDataviewTitle().getFont();
    Font fc = new Font(value, f.getStyle(), f.getSize());
    getDataviewTitle().setFont(fc);

    f = getDataviewSubtitle().getFont();
    fc = new Font(value, f.getStyle(), f.getSize());
    getDataviewSubtitle().setFont(fc);

    f = getDataviewFootnote().getFont();
    fc = new Font(value, f.getStyle(), f.getSize());
    getDataviewFootnote().setFont(fc);
  }


  public boolean isParetoBarsConnected()
  {
    return m_pfj.getConnectParetoBars();
  }


  public void setParetoBarsConnected(boolean value) {
    m_pfj.setConnectParetoBars(value);
    setPropertyOverrideFlags(14);
  }


  public int getPieDepth()
  {
    return m_pfj.getPieDepth();
  }


  public void setPieDepth(int value) {
    if ((value < 0) || (value > 100)) {
      getErrorHandler().log("invalid depth", getClass().getName(), "setPieDepth(int depth)");
      return;
    }
    m_pfj.setPieDepth(value);
    setPropertyOverrideFlags(4);
  }


  public int getPieRotation()
  {
    return m_pfj.getPieRotate();
  }


  public void setPieRotation(int rotation) {
    // The rotation must be 0 to 359, so 360 is rejected rather than wrapped to 0.
    if ((rotation < 0) || (rotation > 359)) {
      getErrorHandler().log("invalid degrees", getClass().getName(), "setPieRotation(int degrees)");
      return;
    }
    m_pfj.setPieRotate(rotation);
    setPropertyOverrideFlags(15);
  }


  public int getPieTilt()
  {
    return m_pfj.getPieTilt();
  }


  public void setPieTilt(int tilt) {
    if ((tilt < 0) || (tilt > 100)) {
      getErrorHandler().log("invalid pie tilt", getClass().getName(), "setPieTilt(int tilt)");
      return;
    }
    m_pfj.setPieTilt(tilt);
    setPropertyOverrideFlags(16);
  }


  @Override
  public int getPresentationHeight() {
    return m_pfj.getBounds().height;
  }


  @Override
  public int getPresentationWidth() {
    return  m_pfj.getBounds().width;
  }


  public boolean isScatterDataLineDisplayed()
  {
    return m_pfj.getConnectScatterMarkers();
  }


  public void setScatterDataLineDisplayed(boolean value) {
    m_pfj.setConnectScatterMarkers(value);
    setPropertyOverrideFlags(17);
  }


  public int getSeriesEffect() {
    return m_seriesEffect;
  }


  public void setSeriesEffect(int seriesEffect) {
    m_seriesEffect = seriesEffect;
    getSeries().clearSFX();

    IdentObj[] stockRisers = { m_pfj.getStockRisingRiser(), m_pfj.getStockFallingRiser(), m_pfj.getStockVolumeRiser() };
    // Effects 1 and 2 turn on antialiasing and the stock riser gradients. Any other value turns
    // antialiasing off, overriding setGraphicAntialiasing.
    switch (seriesEffect) {
    case 1:
    case 2:
      m_pfj.setPrimitiveAntialiasing(true);
      // This covers only the current series count; series added later get the effect in
      // setSeriesObjectCount.
      for (int i = 0; i < getSeriesObjectCount(); ++i) {
        m_pfj.setSeriesGradientEffect(i, seriesEffect);
      }
      for (int i = 0; i < stockRisers.length; ++i) {
        m_pfj.setStockRiserGradientEffect(stockRisers[i], true);
      }

      break;
    default:
      m_pfj.setPrimitiveAntialiasing(false);
      for (int i = 0; i < getSeriesObjectCount(); ++i) {
        m_pfj.setSeriesGradientEffect(i, seriesEffect);
      }
      for (int i = 0; i < stockRisers.length; ++i) {
        m_pfj.setStockRiserGradientEffect(stockRisers[i], false);
      }
    }

    setPropertyOverrideFlags(26);
  }

  public int getSeriesObjectCount() {
    return m_pfj.getSeriesLooping();
  }


  public void setSeriesObjectCount(int value) {
    // The count must be 1 to 128.
    if ((value < 1) || (value > 128)) {
      getErrorHandler().log("invalid series object count", getClass().getName(), "setSeriesObjectCount(int count)");
      return;
    }
    // The old count is read before the looping changes; it bounds the range of newly added series
    // below.
    int prevnum = m_pfj.getSeriesLooping();
    setPropertyOverrideFlags(18);
    m_pfj.setSeriesLooping(value);
    if (getSeries() == null)
      return;
    // Both override modes are turned off while default colors and effects are assigned, and
    // restored to their previous values afterwards.
    boolean enable = isUserOverrideMode();
    boolean styleoverridemode = isStyleOverrideMode();
    setUserOverrideMode(false);
    setStyleOverrideMode(false);
    try {
      // Colors are assigned only when the count grows past 30, and they wrap over the 30 defaults.
      // For example, going from 28 to 40 gives indices 28 to 39 the defaults 28, 29, then 0 to 9.
      if ((value > 30) && (prevnum < value)) {
        for (int i = prevnum; i < value; i++)
          getSeries().setColor(new Color(GraphDefaultValues.getDefaultSeriesColor()[(i % 30)]), i);
      }
    }
    catch (SeriesOutOfRangeException sor) {
      getErrorHandler().log("Series out of range", getClass().toString(), "setSeriesObjectCount(int count)");
    }

    // Only the added series get the current effect; existing series keep theirs.
    for (int i = prevnum; i < value; ++i) {
      m_pfj.setSeriesGradientEffect(i, getSeriesEffect());
    }
    setUserOverrideMode(enable);
    setStyleOverrideMode(styleoverridemode);
  }


  public int getSeriesTooltipLabelType()
  {
    return m_tooltipCallback.getSeriesTooltipLabelType();
  }


  public void setSeriesTooltipLabelType(int type) {
    if ((type >= 0) && (type <= 2)) {
      m_tooltipCallback.setSeriesTooltipLabelType(type);
      setPropertyOverrideFlags(5);
    }
    else
      getErrorHandler().log("invalid tooltip label type", getClass().getName(), "setSeriesTooltipLabelType(int type)");
  }


  public int getScrollbarPresenceGroups() {
    return m_pfj.getDataScrollerPresenceGroups();
  }

    /**
     * Null until a view matrix exists. resetStyle and clearOverrideFlags only touch it when it is
     * set.
     */
    protected ThreeDViewMatrix m_3DViewMatrix = null;


   public void setScrollbarPresenceGroups(int scroll) {
      // Only 0, 1 and 2 are passed on. Any other value is logged and the current setting is kept.
      switch (scroll) {
         case 0 :
         case 1 :
         case 2 :
            m_pfj.setDataScrollerPresenceGroups(scroll);
            break;
         default :
            getErrorHandler().log("invalid scroll type",
               getClass().getName(),
               "setScrollbarPresenceGroups(int scroll)");
            break;
      }
   }

   public int  getScrollbarPresenceSeries() {
      return m_pfj.getDataScrollerPresenceSeries();
   }

   public void setScrollbarPresenceSeries(int scroll) {
      switch (scroll) {
         case 0 :
         case 1 :
         case 2 :
            m_pfj.setDataScrollerPresenceSeries(scroll);
            break;
         default :
            getErrorHandler().log("invalid scroll type",
               getClass().getName(),
               "setScrollbarPresenceSeries(int scroll)");
            break;
      }
   }


   public int  getStartGroup () {
      return m_pfj.getScrollOffsetGroup();
   }

   public void setStartGroup (int group) {
      // Out-of-range values, meaning below 0 or above 10000, are logged and ignored, so the group
      // offset keeps its previous value.
      if (group < 0 || group > 10000)
         getErrorHandler().log("invalid group number",
            getClass().getName(),
            "setStartGroup(int group)");
      else
         m_pfj.setScrollOffsetGroup(group);
   }

   @Override
   public int getStartColumn() {
      // This is the mirror of getStartRow: column reads the group offset when rows are shown as
      // series, and the series offset otherwise.
      return isDataRowShownAsASeries() ? m_pfj.getScrollOffsetGroup()
            : m_pfj.getScrollOffsetSeries();
   }

   @Override
   public void setStartColumn(int column) {
      // The accepted range is 0 to 10000 inclusive. Values outside it are logged and leave the
      // current offset unchanged.
      if (column < 0 || column > 10000)
         getErrorHandler().log("invalid column",
            getClass().getName(),
            "setStartColumn(int column)");
      else {
         // Whether a column means a group or a series depends on the current data orientation. The
         // same value can therefore move a different scroll offset after the orientation changes.
         if (isDataRowShownAsASeries())
            m_pfj.setScrollOffsetGroup(column);
         else
            m_pfj.setScrollOffsetSeries(column);
      }
   }

   public int     getStartSeries () {
      return m_pfj.getScrollOffsetSeries();
   }

   public void    setStartSeries (int series){
      // The same range of 0 to 10000 applies as for groups. A rejected value is only logged.
      if (series < 0 || series > 10000)
         getErrorHandler().log("invalid series",
            getClass().getName(),
            "setStartSeries(int series)");
      else
         m_pfj.setScrollOffsetSeries(series);
   }


   @Override
   public int    getStartRow () {
      return isDataRowShownAsASeries() ? m_pfj.getScrollOffsetSeries() :
         m_pfj.getScrollOffsetGroup();
   }


   @Override
   public void     setStartRow(int row){
      if (row < 0 || row > 10000)
         getErrorHandler().log("invalid row",
            getClass().getName(),
            "setStartRow(int row)");
      else {
         // This is the mirror of setStartColumn: a row is a series when rows are shown as series,
         // and a group otherwise.
         if (isDataRowShownAsASeries())
            m_pfj.setScrollOffsetSeries(row);
         else
            m_pfj.setScrollOffsetGroup(row);
      }
   }


   public int getToolTipDelay()  {
      return m_pfj.getToolTipDelay();
   }

   public void setToolTipDelay (int delay) {
      if (delay < 0)
         getErrorHandler().log("invalid delay",
            getClass().getName(),
            "setToolTipDelay(int delay)");
      m_pfj.setToolTipDelay(delay);
   }


   public int getZoomDirection() {
      return m_pfj.getZoomDirection();
   }


   public void setZoomDirection(int axes) {
      // Only 0, 1 and 2 reach the chart engine. Anything else is logged and the zoom direction
      // stays as it was.
      switch (axes) {
         case 0 :
         case 1 :
         case 2 :
            m_pfj.setZoomDirection(axes);
            break;
         default :
            getErrorHandler().log("invalid axes",
               getClass().getName(),
               "setZoomDirection(int axes)");
            break;
      }

   }



   public boolean isHorizontal() {
      return m_pfj.isChartOrientHorz();
   }


   public CustomToolTipCallback getCustomToolTipCallback () {
      // This assumes the installed tooltip callback is a ToolTipTextCallback. Any other type makes
      // the cast throw a ClassCastException.
      return( (ToolTipTextCallback)m_pfj.getToolTipCallBack()).getCustomToolTipCallback ();
   }

   public void setCustomToolTipCallback(CustomToolTipCallback toolTipCallback) {
      ((ToolTipTextCallback)m_pfj.getToolTipCallBack()).setCustomToolTipCallback (toolTipCallback);
   }


   public DataErrorTextCallback getDataErrorTextCallback() {
      return(m_dataErrorTextCallback);
   }

   public void setDataErrorTextCallback(DataErrorTextCallback errorCallback) {
      m_dataErrorTextCallback = errorCallback;
   }




   public AreaMarker getAreaMarker () {
      return(m_AreaMarker);
   }


   public Connector getConnector () {
      return(m_Connector);
   }




   public DataLine getDataLine () {
      return(m_DataLine);
   }


   public DataMarker getDataMarker () {
      return(m_DataMarker);
   }


   public GraphBackground getGraphBackground () {
      return(m_Background);
   }


   public Titles getFootnote () {
      return(m_Footnote);
   }


   public UITitle getUIFootnote () {
      return(m_Footnote);
   }


   public LegendArea getLegendArea() {
      return(m_LegendArea);
   }


   public UILegendArea getUILegendArea() {
      return(m_LegendArea);
   }


   public LegendMarker getLegendMarker() {
      return(m_LegendMarker);
   }


   public LegendText getLegendText() {
      return(m_LegendText);
   }


   public UILegendText getUILegendText() {
      return(m_LegendText);
   }


   public Fitline getFitline() {
      return(m_Fitline);
   }


   public MarkerText getMarkerText() {
      return(m_MarkerText);
   }


   public UIMarkerText getUIMarkerText() {
      return(m_MarkerText);
   }


   public O1Axis getO1Axis() {
      return(m_O1Axis);
   }

   public UIO1Axis getUIO1Axis() {
      return(m_O1Axis);
   }


   public O1MajorTick getO1MajorTick() {
      return(m_O1MajorTick);
   }


   public MajorTick getUIO1MajorTick() {
      return(m_O1MajorTick);
   }


   public O1TickLabel getO1TickLabel() {
      return(m_O1TickLabel);
   }


   public UITickLabel getUIO1TickLabel() {
      return(m_O1TickLabel);
   }


   public O1Title getO1Title() {
      return(m_O1Title);
   }


   public UITitle getUIO1Title() {
      return(m_O1Title);
   }


   public PieFeeler getPieFeeler() {
      return(m_PieFeeler);
   }


   public PieFrame getPieFrame() {
      return(m_PieFrame);
   }

   public UIBaseFrame getUIPieFrame() {
      return(m_PieFrame);
   }


   public PieLabel getPieLabel() {
      return(m_PieLabel);
   }


   public PlotArea getPlotArea() {
      return(m_PlotArea);
   }

   public UIBaseFrame getUIPlotArea() {
      return(m_PlotArea);
   }


   public QuadrantLine getQuadrantLine() {
      return(m_QuadrantLine);
   }


   public RingTotalLabel getRingTotalLabel() {
      return(m_RingTotalLabel);
   }


   public Series getSeries() {
      return(m_Series);
   }

   public UISeriesColor getUISeriesColor() {
      return(m_Series);
   }

   public UISeries getUISeries() {
      return(m_Series);
   }



   public Slice getSlice() {
      return(m_Slice);
   }

   public LabelPosition getUISlice() {
      return(m_Slice);
   }


   public SliceLabel getSliceLabel() {
      return(m_SliceLabel);
   }


   public UISliceLabel getUISliceLabel() {
      return(m_SliceLabel);
   }



   public StockMarker getStockMarker () {
      return(m_StockMarker);
   }


   public UIParetoLine getParetoLine () {
      return(m_ParetoLine);
   }


   public ParetoMarker getParetoMarker () {
      return(m_ParetoMarker);
   }


   public Titles getSubtitle () {
      return(m_Subtitle);
   }


   public UITitle getUISubtitle () {
      return(m_Subtitle);
   }



   public ThreeDFloor get3DFloor () {
      return(m_3DFloor);
   }

   public UIBase3DPanel getUI3DFloor () {
      return(m_3DFloor);
   }

   public ThreeDLeftWall get3DLeftWall () {
      return(m_3DLeftWall);
   }


   public ThreeDRightWall get3DRightWall () {
      return(m_3DRightWall);
   }


   public ThreeDMarker get3DMarker () {
      return(m_3DMarker);
   }


   public ThreeDViewMatrix get3DViewMatrix() {
      // The matrix is created lazily on first request, and later calls return that same instance.
      if (m_3DViewMatrix==null)
         m_3DViewMatrix = new ThreeDViewMatrix(this, m_pfj);
      return m_3DViewMatrix;
   }


   public SplitDivider getSplitDivider () {
      return(m_SplitDivider);
   }


   public Titles getTitle () {
      return(m_Title);
   }

   public UITitle getUITitle () {
      return(m_Title);
   }


   public TwoDMarker get2DMarker () {
      return(m_2DMarker);
   }


   public VolumeMarker getVolumeMarker () {
      return(m_VolumeMarker);
   }


   public X1Axis getX1Axis () {
      return(m_X1Axis);
   }

   public UIDataAxis getUIX1Axis () {
      return(m_X1Axis);
   }


   public X1MajorTick getX1MajorTick () {
      return(m_X1MajorTick);
   }


   public MajorTick getUIX1MajorTick () {
      return(m_X1MajorTick);
   }


   public X1TickLabel getX1TickLabel () {
      return(m_X1TickLabel);
   }


   public UIGraphFontAttribute getUIX1TickLabel () {
      return(m_X1TickLabel);
   }

   public UIDataTickLabel getUIDataX1TickLabel() {
      return(m_X1TickLabel);
   }


   public X1Title getX1Title () {
      return(m_X1Title);
   }


   public UITitle getUIX1Title () {
      return(m_X1Title);
   }


   public XPanelGrid getXPanelGrid() {
      return m_XPanelGrid;
   }


   public Y1Axis getY1Axis () {
      return(m_Y1Axis);
   }

   public UIDataAxis getUIY1Axis () {
      return(m_Y1Axis);
   }


   public Y1MajorTick getY1MajorTick () {
      return(m_Y1MajorTick);
   }


   public MajorTick getUIY1MajorTick () {
      return(m_Y1MajorTick);
   }


   public Y1TickLabel getY1TickLabel () {
      return(m_Y1TickLabel);
   }


   public UIGraphFontAttribute getUIY1TickLabel () {
      return(m_Y1TickLabel);
   }


   public UIDataTickLabel getUIDataY1TickLabel() {
      return(m_Y1TickLabel);
   }


   public Y1Title getY1Title () {
      return(m_Y1Title);
   }


   public UITitle getUIY1Title () {
      return(m_Y1Title);
   }


   public Y1ZeroLine getY1ZeroLine () {
      return(m_Y1ZeroLine);
   }


   public Y2Axis getY2Axis () {
      return(m_Y2Axis);
   }

   public UIDataAxis getUIY2Axis () {
      return(m_Y2Axis);
   }



   public Y2MajorTick getY2MajorTick () {
      return(m_Y2MajorTick);
   }


   public MajorTick getUIY2MajorTick () {
      return(m_Y2MajorTick);
   }


   public Y1BaseLine getY1BaseLine () {
      return(m_Y1BaseLine);
   }


   public Y2BaseLine getY2BaseLine () {
      return(m_Y2BaseLine);
   }


   public UIAssignedValue getUIY1Baseline() {
      return(m_Y1BaseLine);
   }


   public UIAssignedValue getUIY2Baseline() {
      return(m_Y2BaseLine);
   }


   public X1ReferenceLine getX1ReferenceLine() {
      return m_X1ReferenceLine;
   }


   public Y1ReferenceLine getY1ReferenceLine() {
      return m_Y1ReferenceLine;
   }

   public Y2ReferenceLine getY2ReferenceLine() {
      return m_Y2ReferenceLine;
   }


   public ReferenceLineMarker getReferenceLineMarker() {
      return m_ReferenceLineMarker;
   }

   public ReferenceLineText getReferenceLineText() {
      return m_ReferenceLineText;
   }


   public UIReferenceLine getUIX1ReferenceLine() {
      return m_X1ReferenceLine;
   }


   public UIReferenceLine getUIY1ReferenceLine() {
      return m_Y1ReferenceLine;
   }

   public UIReferenceLine getUIY2ReferenceLine() {
      return m_Y2ReferenceLine;
   }


   public Y2TickLabel getY2TickLabel () {
      return(m_Y2TickLabel);
   }


   public UIGraphFontAttribute getUIY2TickLabel () {
      return(m_Y2TickLabel);
   }


   public UIDataTickLabel getUIDataY2TickLabel() {
      return(m_Y2TickLabel);
   }


   public Y2Title getY2Title () {
      return(m_Y2Title);
   }


   public UITitle getUIY2Title () {
      return(m_Y2Title);
   }


   public Y2ZeroLine getY2ZeroLine () {
      return(m_Y2ZeroLine);
   }


   public Y3DMarkerGrid getY3DMarkerGrid()
   {
      return m_Y3DMarkerGrid;
   }


   public YPanelGrid getYPanelGrid()
   {
      return m_YPanelGrid;
   }


   public ZPanelGrid getZPanelGrid()
   {
      return m_ZPanelGrid;
   }


   public ZTickLabel getZTickLabel() {
      return(m_ZTickLabel);
   }


   public ZTitle getZTitle () {
      return(m_ZTitle);
   }


   /*
    * Sets the tick label callback
    * providing custom tick labels for the specified axis.
    */
   public void setTickLabelCallback(TickLabelCallback  callback, int id) {
      boolean success = true;
   // Axis ids map to fixed slots 0 to 4 in the order below. The array needs at least five
   // entries, and the same mapping must stay in step with getTickLabelCallback.
   switch(id){
      case O1TICKLABEL:
         m_tickLabelCallback[0] = callback;
      break;
      case X1TICKLABEL:
         m_tickLabelCallback[1] = callback;
      break;
      case Y1TICKLABEL:
         m_tickLabelCallback[2] = callback;
      break;
      case Y2TICKLABEL:
         m_tickLabelCallback[3] = callback;
      break;
      case ZTICKLABEL:
         // this axis does not trigger a recalculation
         m_tickLabelCallback[4] = callback;
      // Returning here skips the recalculation request below, so a change for ZTICKLABEL takes
      // effect only on the next recalculation triggered by something else.
      return;
      default:
         // An unknown id stores nothing and requests no recalculation. It is only logged.
         success = false;
         getErrorHandler().log("Invalid axis ID", getClass().getName(), "setTickLabelCallback");
   }
   // Only the other four ids reach this point with success still true, and a recalculation is
   // requested even when a null callback is stored.
   if (success)
      m_pfj.needRecalc();
   }


   public TickLabelCallback getTickLabelCallback(int id){
      TickLabelCallback callback=null;
   switch(id){
      case O1TICKLABEL:
         callback = m_tickLabelCallback[0];
         break;
      case X1TICKLABEL:
         callback = m_tickLabelCallback[1];
         break;
      case Y1TICKLABEL:
         callback = m_tickLabelCallback[2];
         break;
      case Y2TICKLABEL:
         callback = m_tickLabelCallback[3];
      break;
      case ZTICKLABEL:
         callback = m_tickLabelCallback[4];
      break;
      // An unknown id is logged and returns null, which a caller cannot tell apart from a valid
      // axis with no callback set.
      default:
         getErrorHandler().log("Invalid axis ID", getClass().getName(), "getTickLabelCallback");
   }
      return callback;
   }


   /**
    * Return a reference to the undefined component for this data view.
    */
   public UndefinedComponent getUndefinedComponent(){
      return m_undefined;
   }



   public boolean setXML( String XMLDoc, boolean forceType ) throws BIIOException, BISAXException, BIParseException {
      int flags = 0;
      // forceType true becomes flag value 2, and false becomes 0. Both overloads then share the
      // int-flag path.
      if (forceType)
         flags = 2;
      return setXML( XMLDoc, flags );
   }

   @Override
   public boolean setXML(String XMLDoc, int flags) throws BIIOException, BISAXException, BIParseException {
      XMLObjectReader reader = new XMLObjectReader( XMLDoc );
      return _setXML( reader, flags );
   }

   public boolean readXML( InputStream is, boolean forceType) throws BIIOException, BISAXException, BIParseException {
      int flags = 0;
      // This uses the same mapping as setXML: forceType true becomes 2, and otherwise 0.
      if (forceType)
         flags = 2;
      return readXML( is, flags );
   }

   @Override
   public boolean readXML( InputStream is, int flags) throws BIIOException, BISAXException, BIParseException {
      XMLObjectReader reader = new XMLObjectReader( is );
      return _setXML( reader, flags );
   }


   public Enumeration getImagemapEnumeration(int filter) {
      // A filter with none of the low six bits set is logged but not rejected, and the enumeration
      // is still built with that filter.
      if ((filter & 0x3f) == 0)
         getErrorHandler().log("invalid filter type", getClass().getName(), "getImagemapEnumeration(int)");

      // The value -1 is the only setting that scales fonts here: sizes are saved and scaled before
      // the resize and placement below, so the image map geometry matches a font-scaled image. Any
      // other value, including the default 0, leaves fonts untouched.
      if (m_gifFontScaled == -1) {
         saveFontSizes();
         applyFontSizes(calcFontRatio());
      }
      // When fit-to-container is on, the graph is resized to the image size before any placement
      // check. A size change can therefore leave placement stale, so this must stay ahead of the
      // isCalculated test.
      if (m_fitToContainer && !m_pfj.getSize().equals(getImageSize()))
         m_pfj.setSize(getImageSize());
      //
      // recalculate the placement if it is not up to date
      //
      if (!m_pfj.isCalculated())
         calculatePlacement();

      ImagemapEnumeration enumeration = new ImagemapEnumeration(filter);
      // The fonts are restored only after the enumeration has been built from the scaled
      // placement. Moving this reset above the constructor would produce regions for the unscaled
      // layout.
      if(m_gifFontScaled == -1) {
          resetFontSizes();
      }
      return enumeration;
   }



   public void writeImagemapXML(OutputStream s, int filter) {
      // The PrintWriter is flushed but never closed, so the stream stays open and remains owned by
      // the caller.
      writeImagemapXML(new PrintWriter(s), filter);
   }

   public void writeImagemapXML(PrintWriter w, int filter) {
      Enumeration e = getImagemapEnumeration(filter);
      w.println("<?xml version='1.0'?>");
      w.println(
         "<!-- This document contains information for image map generation-->");
      w.println("<GraphMap>");
      while (e.hasMoreElements()) {
         ImagemapComponent comp = (ImagemapComponent) e.nextElement();
         ComponentHandle handle = comp.getComponentHandle();
         Polygon placement = comp.getPlacement();
         w.print("<");
         w.print(handle.getName());
         w.println(">");
         // A value of -1 means the handle carries no group or series, and the matching element is
         // left out of the output.
         int series = -1, group = -1;
         // A data handle supplies both indexes. A series handle or group handle supplies only one.
         if (handle instanceof DataComponentHandle) {
            series = ((DataComponentHandle)handle).getSeries();
            group = ((DataComponentHandle)handle).getGroup();
         }
         else if (handle instanceof SeriesComponentHandle)
            series = ((SeriesComponentHandle)handle).getSeries();
         else if (handle instanceof GroupComponentHandle)
            group = ((GroupComponentHandle)handle).getGroup();
         if (group >= 0) {
            w.print("<Group>");
            w.print(group);
            w.println("</Group>");
         }
         if (series >= 0) {
            w.print("<Series>");
            w.print(series);
            w.println("</Series>");
         }
         String tooltips[] = comp.getTooltips();
         // A null or empty tooltip array omits the Tooltip element. If every line is empty, an
         // empty Tooltip element is still written.
         if  (tooltips!=null && tooltips.length > 0)
         {
            w.println("<Tooltip>");
            for (int i = 0; i < tooltips.length; i++) {
               // Empty tooltip lines are skipped rather than written as empty Line elements.
               if (tooltips[i].length()>0) {
                  w.print("<Line>");
                  // escape markup characters so the tooltip text stays valid XML content
                  w.print(tooltips[i].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
                  w.println("</Line>");
               }
            }
            w.println("</Tooltip>");
         }
         int npoints = placement.npoints;
         w.println("<Geometry>");
         // Each polygon point becomes one Vertex, in polygon order. For example, a four-point
         // rectangle yields four Vertex elements.
         for (int i = 0; i < npoints; i++) {
            w.print("<Vertex x=\"");
            w.print(placement.xpoints[i]);
            w.print("\" y=\"");
            w.print(placement.ypoints[i]);
            w.println("\" />");
         }
         w.println("</Geometry>");
         w.print("</");
         w.print(handle.getName());
         w.println(">");
      }
      w.println("</GraphMap>");
      w.flush();
   }


   public void setScaleFontSizeForGIF(int factor){
      // The stored factor is used only as a flag in getImagemapEnumeration, where the value -1
      // turns on font scaling.
      m_gifFontScaled = factor;
   }


   public int getScaleFontSizeForGIF() {
      return(m_gifFontScaled);
   }


        /**
     * The offscreen image that the graph is painted to.
     */
    protected Image m_offscreenImage = null;

 
    
    /**
     * If the graph is being painted in print or preview mode.
     */ 
    protected boolean m_printOrPreviewMode = false;


    /**
     * Sets the background transparent if the value of <code>isOn</code> is true
     * Otherwise the background is set as opaque.
     */
    protected void setBackgroundTransparent(boolean isOn){
    	// Every layer that can paint a background must change together, or an opaque layer would
    	// keep covering what lies beneath.
    	boolean opaque =!isOn;
		setOpaque(opaque);
		// The scroll pane, its viewport and the container are used only for a Java component.
		// m_pfj is updated in every case.
		if (isJavaComponent()){
			m_pane.getViewport().setOpaque(opaque);
			m_pane.setOpaque(opaque);
			m_pfjContainer.setOpaque(opaque);
		}
	    m_pfj.setOpaque(opaque);    	
    }


    /*
     * Paints the graph, or the offscreen image when in print or preview mode.
     * @param graphics The graphics context with which to paint the graph.
     */
    public void paint(Graphics graphics){
		// While repaints are stopped nothing is drawn, not even the offscreen image.
		if (m_stopRepaints) {
			return;
		}
		if (m_printOrPreviewMode == false){
			super.paint(graphics);
		} else {
			// In print or preview mode the cached image is drawn at the origin instead of
			// repainting live. With no image the area is left untouched.
			if (m_offscreenImage != null) {
				graphics.drawImage(m_offscreenImage, 0, 0, null);
			}
		}
    }

	

    /**
     * Listener for data loading events.  This method handles the
     * redraw of the graph after the delay due to lazy data loading.
     */
    public void modelWaitDataAvailable(WaitDataAvailableEvent eve){
	    // Set the lazy data fetch message to null so that
	    // the loading data message isn't painted anymore
	    m_pfj.setLazyDataFetchMessage(null);
		setDirty(true);		
		// The recalc is skipped when m_invokeCWD is false, but the graph is still marked dirty.
		if (m_invokeCWD)
      			m_pfj.needRecalc();
      	super.modelWaitDataAvailable(eve);
      	// clear the drill state now that the data has been loaded
        clearDrillState();
    }

    
	/**
	 * Sets the series if it is not negative, otherwise it logs an error message.
	 * @param series The series to draw.
	 */
    public void setPieBarSeries(int series){
		// Zero is a valid series. A negative value is only logged, and the previous series stays
		// in effect.
		if (series >= 0)
       		m_pfj.setPieBarSeries(series);
		else
			getErrorHandler().log( "invalid series number", this.getClass().getName(),"setPieBarSeries(int series)");
    }


	/**
	 * Returns the series to draw.
	 */ 
    public int getPieBarSeries(){
    	return m_pfj.getPieBarSeries();
    }


    /**
     * Returns true if graph type is dual y.
     */
    public boolean isDualY(){
    	// Decided from the current graph type through the overload that takes a type code.
    	return isDualY(getGraphType());
    }


    /**
     * Set the printOrPreviewMode flag for the graph.
     * If value of <code>isOn</code> is true then use the offscreen buffer and call paint to 
     * paint the graph.
     * @param isOn If true the graph will be painted to a offscreen buffer and call paint to 
     * paint the graph.
     */
    public void setPrintOrPreviewMode (boolean isOn){
    	Graphics gr = null;
    	
    	// m_pfj is told about the mode change before the offscreen image is painted, so that image
    	// is rendered in the new mode.
    	m_pfj.setPrintOrPreviewMode( isOn );
    	
		if (isOn == true) {
			Dimension size = getSize();
			// An existing image is reused at the size it was created with; it is recreated at the
			// current size only after the mode has been turned off, which drops it.
			if (m_offscreenImage == null) {
				m_offscreenImage = createImage(size.width, size.height);
			}
			// Component.createImage returns null when the component is not displayable. In that
			// case nothing is rendered, but the mode still turns on, and paint then draws nothing.
			if ( m_offscreenImage != null ) {
			Graphics offscreenGraphics = m_offscreenImage.getGraphics();			
			offscreenGraphics.setClip( 0, 0, size.width, size.height );
			paint(offscreenGraphics);
			}
			// The flag is set only after the offscreen paint, so the paint call above still goes
			// through super.paint and renders the real graph into the image. Setting it first
			// would make paint copy the image onto itself, leaving it blank.
			m_printOrPreviewMode = isOn;
		} else {		
			m_printOrPreviewMode = isOn;
			// gr is never assigned in this method, so this branch does not run.
			if (gr != null) {
				gr.dispose();
			}
			// Dropping the image means the next switch into print or preview mode builds a fresh
			// one at the component's size at that time.
			m_offscreenImage = null;
		}

    }

    
    /**
     * Returns true if the graph is being printed or preview'd.
     */
    public boolean isPrintOrPreviewMode(){
    	return m_printOrPreviewMode;
    }

    
    /**
     * Fire print begin to all the listeners
     * 
     * @param e the event to fire on the listeners.
     */
    protected void firePrintBegin(Object e) {
    	super.firePrintBegin(e);
    }


    /**
     * Fire print end to all listeners
     * 
     * @param e the event to fire on the listeners.
     */
    protected void firePrintEnd(Object e){
    	
    	super.firePrintEnd(e);
    }

    
    /**
     * May return null; the field starts as null.
     */
    protected GraphBadDogCallback getGraphBadDogCallback(){
    	return m_badDogCallback;
    }

    
    /**
     * 
     * Gets the resource bundle for Graph. 
     * 
     */
    protected void	updateResourceBundle(){
       try {
       		// A null locale falls back to the bundle for the default locale.
       		if (getLocale() != null)
        		localStrings = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle", getLocale());
   	   		else
       			localStrings = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle");
       } catch (MissingResourceException e) {
        	getErrorHandler().log( "Missing Graph Resource exception", this.getClass().getName(), "updateResourceBundle");
       		// Callers must handle a null bundle after this failure, since no fallback strings are
       		// loaded.
       		localStrings = null;
      }
      return;     
    }

 
    /**
     * This method converts a Tooltip label type from a string to an int.
     * @param type
     * @return int 
     */
    protected int convertTooltipLabelTypeToInt(String type){
 		int ret = 0;
 		// A null type throws NullPointerException. Any unrecognised name gives -1.
 		if (type.equals("TLT_NONE")) {
 			ret = 0;
 		} else if (type.equals("TLT_MEMBER") ) {
 			ret = 1;
 		} else if (type.equals("TLT_DIM_MEMBER")) {
 			ret = 2;
 		} else {
 			ret = -1;
 		}
 		return ret;
	}

     
    /**
	 * This method converts a Tooltip label type from an int to a string.
	 * @param type
	 * @return String 
	 */
    protected String convertTooltipLabelTypeToString(int type){
 		// Every value other than 1 or 2, including -1 from the reverse conversion, comes back as
 		// "TLT_NONE", so invalid codes do not round-trip.
 		String ret = "TLT_NONE";
 		switch (type) {
 			case 0:
	 			ret = "TLT_NONE";
	 			break;
 			case 1:
	 			ret = "TLT_MEMBER";
	 			break;
 			case 2:
	 			ret = "TLT_DIM_MEMBER";
	 			break;
 			default:
 		}
 		return ret;
	}

   
 	/**
 	 * Converts a marker tooltip code to its name. Combined names carry the sum of their parts'
 	 * codes: 5 = 4 + 1, 9 = 8 + 1, 12 = 8 + 4, 13 = 8 + 4 + 1. Any code not listed, such as 3 or
 	 * 6, gives "MTT_NONE".
 	 */
 	protected String convertMarkerTooltipTypeToString(int type){
 		String ret = "MTT_NONE";
 		switch (type) {
 			case 0:
	 			ret = "MTT_NONE";
	 			break;
 			case 1:
	 			ret = "MTT_VALUES";
	 			break;
 			case 2:
	 			ret = "MTT_CUM_VAL";
	 			break;
	 		case 5:
	 			ret = "MTT_PERCENT_VAL_VALUES";
	 			break;
 			case 4:
	 			ret = "MTT_PERCENT_VAL";
	 			break;
 			case 8:
	 			ret = "MTT_TEXT";
	 			break;
	 		case 12:
	 			ret = "MTT_PERCENT_VAL_TEXT";
	 			break;
	 		case 13:
	 			ret = "MTT_PERCENT_VAL_VALUES_TEXT";
	 			break;
	 		case 9:
	 			ret = "MTT_VALUES_TEXT";
	 			break; 			 			 			
 			default:
 		}
 		return ret;
	}

    	
    
    /**
     * Reverse of convertMarkerTooltipTypeToString. Any name not listed gives -1, and a null type
     * throws NullPointerException.
     */
    protected int convertMarkerTooltipTypeToInt(String type){
 		int ret = 0;
 		if (type.equals("MTT_NONE")) {
 			ret = 0;
 		} else if (type.equals("MTT_VALUES") ) {
 			ret = 1;
 		} else if (type.equals("MTT_CUM_VAL")) {
 			ret = 2;
 		} else if (type.equals("MTT_PERCENT_VAL")) {
 			ret = 4;			
 		} else if (type.equals("MTT_TEXT")) {
 			ret = 8;			
 		} else if (type.equals("MTT_PERCENT_VAL_VALUES")) {
 			ret = 5;
 		} else if (type.equals("MTT_PERCENT_VAL_TEXT")) {
 			ret = 12;
 		} else if (type.equals("MTT_PERCENT_VAL_VALUES_TEXT")) {
 			ret = 13;
 		} else if (type.equals("MTT_VALUES_TEXT")) {
 			ret = 9; 			
 		}
 		else {
 			ret = -1;
 		}
 		return ret;
	}

    	

    /**
     * Converts a graph type code to its name. Codes not listed, such as 3, 8 or 11, fall back to
     * "BAR_VERT_CLUST", which converts back to 17 rather than the code passed in.
     */
    public static String convertGraphTypeToString(int gType){
		String ret = "BAR_VERT_CLUST";
		switch (gType){	
			case 31:
				ret = "AREA_VERT_ABS";
				break;
			case 33:
				ret = "AREA_VERT_ABS_SPLIT2Y";
				break;	
			case 35:
				ret = "AREA_VERT_PERCENT";
				break;	
			case 32:
				ret = "AREA_VERT_STACK";
				break;	
			case 34:
				ret = "AREA_VERT_STACK_SPLIT2Y";
				break;		
			case 24:
				ret = "BAR_HORIZ_CLUST";
				break;	
			case 26:
				ret = "BAR_HORIZ_CLUST_2Y";
				break;	
			case 28:
				ret = "BAR_HORIZ_CLUST_SPLIT2Y";
				break;
			case 25:
				ret = "BAR_HORIZ_STACK";
				break;	
			case 27:
				ret = "BAR_HORIZ_STACK_2Y";
				break;	
			case 29:
				ret = "BAR_HORIZ_STACK_SPLIT2Y";
				break;		
			case 17:
				ret = "BAR_VERT_CLUST";
				break;	
			case 21:
				ret = "BAR_VERT_CLUST_SPLIT2Y";
				break;	
			case 19:
				ret = "BAR_VERT_CLUST2Y";
				break;
			case 23:
				ret = "BAR_VERT_PERCENT";
				break;	
			case 18:
				ret = "BAR_VERT_STACK";
				break;	
			case 22:
				ret = "BAR_VERT_STACK_SPLIT2Y";
				break;	
			case 20:
				ret = "BAR_VERT_STACK2Y";
				break;	
			case 89:
				ret = "BUBBLE";
				break;	
			case 91:
				ret = "BUBBLE_2Y";
				break;	
			case 41:
				ret = "LINE_VERT_ABS";
				break;	
			case 43:
				ret = "LINE_VERT_ABS_2Y";
				break;	
			case 45:
				ret = "LINE_VERT_ABS_SPLIT2Y";
				break;
			case 47:
				ret = "LINE_VERT_PERCENT";
				break;	
			case 42:
				ret = "LINE_VERT_STACK";
				break;	
			case 44:
				ret = "LINE_VERT_STACK_2Y";
				break;	
			case 46:
				ret = "LINE_VERT_STACK_SPLIT2Y";
				break;	
			case 102:
				ret = "PARETO";
				break;	
			case 55:
				ret = "PIE";
				break;	
			case 93:
				ret = "PIE_BAR";				
				break;				
			case 57:
				ret = "PIE_MULTI";
				break;	
			case 65:
				ret = "POLAR";
				break;	
			case 66:	
				ret = "POLAR_2Y";
				break;	
			case 67:
				ret = "RADAR_LINE";
				break;
			case 56:
				ret = "RING";
				break;	
			case 94:
				ret = "RING_BAR";				
				break;
			case 58:
				ret = "RING_MULTI";
				break;	
			case 61:
				ret = "SCATTER";
				break;	
			case 62:
				ret = "SCATTER_2Y";
				break;			
			case 76:
				ret = "STOCK_HILO_CLOSE";
				break;	
			case 88:
				ret = "STOCK_HILO_CLOSE_VOLUME";
				break;	
			case 70:
				ret = "STOCK_OHLC_CANDLE";
				break;	
			case 71:
				ret = "STOCK_OHLC_CANDLE_VOLUME";
				break;			
			case 79:
				ret = "STOCK_OPEN_HILO_CLOSE";
				break;	
			case 6:
				ret = "THREED_AREA_SERIES";
				break;	
			case 0:
				ret = "THREED_BAR";
				break;	
			case 4:
				ret = "THREED_CUBE";
				break;				
			case 7:
				ret = "THREED_RIBBON_SERIES";
				break;
			case 13:
				ret = "THREED_SURFACE_SIDES";
				break;
			case 36:
				ret = "AREA_HORIZ_ABS";
				break;	
			case 38:
				ret = "AREA_HORIZ_ABS_SPLIT2Y";
				break;	
			case 40:
				ret = "AREA_HORIZ_PERCENT";
				break;	
			case 37:
				ret = "AREA_HORIZ_STACK";
				break;	
			case 39:
				ret = "AREA_HORIZ_STACK_SPLIT2Y";
				break;
			case 30:
				ret = "BAR_HORIZ_PERCENT";
				break;	
			case 90:
				ret = "BUBBLE_LABELS";
				break;	
			case 92:
				ret = "BUBBLE_LABELS_2Y";
				break;		
			case 86:
				ret = "HIST_HORIZ";
				break;
			case 85:
				ret = "HIST_VERT";
				break;	
			case 48:
				ret = "LINE_HORIZ_ABS";
				break;	
			case 50:
				ret = "LINE_HORIZ_ABS_2Y";
				break;		
			case 52:
				ret = "LINE_HORIZ_ABS_SPLIT2Y";
				break;
			case 54:
				ret = "LINE_HORIZ_PERCENT";
				break;	
			case 49:
				ret = "LINE_HORIZ_STACK";
				break;	
			case 51:
				ret = "LINE_HORIZ_STACK_2Y";
				break;	
			case 53:
				ret = "LINE_HORIZ_STACK_SPLIT2Y";
				break;		
			case 59:
				ret = "PIE_MULTI_PROP";
				break;	
			case 68:
 				ret = "RADAR_AREA";
 				break;
  			case 69:
 				ret = "RADAR_LINE_2Y";
 				break; 		
			case 60:
				ret = "RING_MULTI_PROP";
				break;		
			case 63:
				ret = "SCATTER_LABELS";
				break;	
			case 64:
				ret = "SCATTER_LABELS_2Y";
				break;		
			case 87:
				ret = "SPECTRAL";
				break;	
			case 80:
				ret = "STOCK_2Y";
				break;
			case 72:
				ret = "STOCK_CANDLE";
				break;	
			case 84:
				ret = "STOCK_CANDLE_VOLUME";
				break;	
			case 73:
				ret = "STOCK_HILO";
				break;
			case 74:
				ret = "STOCK_HILO_2Y";
				break;	
			case 77:
				ret = "STOCK_HILO_CLOSE2Y";
				break;	
			case 78:
				ret = "STOCK_HILO_CLOSE_SPLIT2Y";
				break;	
			case 75:
				ret = "STOCK_HILO_SPLIT2Y";
				break;	
			case 82:
				ret = "STOCK_HILO_VOLUME";
				break;	
			case 81:
				ret = "STOCK_SPLIT_2Y";
				break;	
			case 83:
				ret = "STOCK_VOLUME";
				break;	
			case 9:
				ret = "THREED_AREA_GROUP";
				break;	
			case 5:
				ret = "THREED_DIAMOND";
				break;	
			case 2:
				ret = "THREED_OCTAGON";
				break;	
			case 1:
				ret = "THREED_PYRAMID";
				break;
			case 10:
				ret = "THREED_RIBBON_GROUP";
				break;		
			case 12:
				ret = "THREED_SURFACE";
				break;					
			case 14:
				ret = "THREED_SURFACE_HONEYCOMB";
				break;
		}
		return ret;
    }

    
    
    /**
     * Reverse of convertGraphTypeToString. A null name throws NullPointerException, and any name
     * not listed gives -1.
     */
    public static int convertGraphTypeToInt(String gType){
		int ret = 24;
		if (gType.equals("AREA_VERT_ABS")) {
			ret = 31;
		} else if (gType.equals("AREA_VERT_ABS_SPLIT2Y")) {
			ret = 33;
		} else if (gType.equals("AREA_VERT_PERCENT")) {
			ret = 35;
		} else if (gType.equals("AREA_VERT_STACK")) {
			ret = 32;
		} else if (gType.equals("AREA_VERT_STACK_SPLIT2Y")) {
			ret = 34;
		} else if (gType.equals("BAR_HORIZ_CLUST")) {
			ret = 24;
		} else if (gType.equals("BAR_HORIZ_CLUST_2Y")) {
			ret = 26;
		} else if (gType.equals("BAR_HORIZ_CLUST_SPLIT2Y")) {
			ret = 28;
		} else if (gType.equals("BAR_HORIZ_STACK")) {
			ret = 25;
		} else if (gType.equals("BAR_HORIZ_STACK_2Y")) {
			ret = 27;
		} else if (gType.equals("BAR_HORIZ_STACK_SPLIT2Y")) {
			ret = 29;
		} else if (gType.equals("BAR_VERT_CLUST")) {
			ret = 17;
		} else if (gType.equals("BAR_VERT_CLUST_SPLIT2Y")) {
			ret = 21;
		} else if (gType.equals("BAR_VERT_CLUST2Y")) {
			ret = 19;	
		} else if (gType.equals("BAR_VERT_PERCENT")) {
			ret = 23;
		} else if (gType.equals("BAR_VERT_STACK")) {
			ret = 18;	
		} else if (gType.equals("BAR_VERT_STACK_SPLIT2Y")) {
			ret = 22;	
		} else if (gType.equals("BAR_VERT_STACK2Y")) {
			ret = 20;
		} else if (gType.equals("BUBBLE")) {
			ret = 89;
		} else if (gType.equals("BUBBLE_2Y")) {
			ret = 91;
		} else if (gType.equals("LINE_VERT_ABS")) {
			ret = 41;
		} else if (gType.equals("LINE_VERT_ABS_2Y")) {
			ret = 43;	
		} else if (gType.equals("LINE_VERT_ABS_SPLIT2Y")) {
			ret = 45;
		} else if (gType.equals("LINE_VERT_PERCENT")) {
			ret = 47;	
		} else if (gType.equals("LINE_VERT_STACK")) {
			ret = 42;	
		} else if (gType.equals("LINE_VERT_STACK_2Y")) {
			ret = 44;
		} else if (gType.equals("LINE_VERT_STACK_SPLIT2Y")) {
			ret = 46;
		} else if (gType.equals("PARETO")) {
			ret = 102;	
		} else if (gType.equals("PIE")) {
			ret = 55;
		} else if (gType.equals("PIE_BAR")) {
			ret = 93;			
		} else if (gType.equals("PIE_MULTI")) {
			ret = 57;
		} else if (gType.equals("POLAR")) {
			ret = 65;
		} else if (gType.equals("POLAR_2Y")) {
			ret = 66;
		} else if (gType.equals("RADAR_LINE")) {
			ret = 67;
		} else if (gType.equals("RING")) {
			ret = 56;
		} else if (gType.equals("RING_BAR")) {
			ret = 94;				    
		} else if (gType.equals("RING_MULTI")) {
			ret = 58;
		} else if (gType.equals("SCATTER")) {
			ret = 61;	
		} else if (gType.equals("SCATTER_2Y")) {
			ret = 62;	
		} else if (gType.equals("STOCK_HILO_CLOSE")) {
			ret = 76;
		} else if (gType.equals("STOCK_HILO_CLOSE_VOLUME")) {
			ret = 88;
		} else if (gType.equals("STOCK_OHLC_CANDLE")) {
			ret = 70;
		} else if (gType.equals("STOCK_OHLC_CANDLE_VOLUME")) {
			ret = 71;	
		} else if (gType.equals("STOCK_OPEN_HILO_CLOSE")) {
			ret = 79;	
		} else if (gType.equals("THREED_AREA_SERIES")) {
			ret = 6;
		} else if (gType.equals("THREED_BAR")) {
			ret = 0;
		} else if (gType.equals("THREED_CUBE")) {
			ret = 4;
		} else if (gType.equals("THREED_RIBBON_SERIES")) {
			ret = 7;
		} else if (gType.equals("THREED_SURFACE_SIDES")) {
			ret = 13;
		} else if (gType.equals("AREA_HORIZ_ABS")) {
			ret = 36;	
		} else if (gType.equals("AREA_HORIZ_ABS_SPLIT2Y")) {
			ret = 38;		
		} else if (gType.equals("AREA_HORIZ_PERCENT")) {
			ret = 40;	
		} else if (gType.equals("AREA_HORIZ_STACK")) {
			ret = 37;	
		} else if (gType.equals("AREA_HORIZ_STACK_SPLIT2Y")) {
			ret = 39;	
		} else if (gType.equals("BAR_HORIZ_PERCENT")) {
			ret = 30;
		} else if (gType.equals("BUBBLE_LABELS")) {
			ret = 90;
		} else if (gType.equals("BUBBLE_LABELS_2Y")) {
			ret = 92;	
		} else if (gType.equals("HIST_HORIZ")) {
			ret = 86;
		} else if (gType.equals("HIST_VERT")) {
			ret = 85;
		} else if (gType.equals("LINE_HORIZ_ABS")) {
			ret = 48;	
		} else if (gType.equals("LINE_HORIZ_ABS_2Y")) {
			ret = 50;	
		} else if (gType.equals("LINE_HORIZ_ABS_SPLIT2Y")) {
			ret = 52;	
		} else if (gType.equals("LINE_HORIZ_PERCENT")) {
			ret = 54;	
		} else if (gType.equals("LINE_HORIZ_STACK")) {
			ret = 49;	
		} else if (gType.equals("LINE_HORIZ_STACK_2Y")) {
			ret = 51;	
		} else if (gType.equals("LINE_HORIZ_STACK_SPLIT2Y")) {
			ret = 53;	
		} else if (gType.equals("PIE_MULTI_PROP")) {
			ret = 59;		
  		} else if (gType.equals("RADAR_AREA")) {
  			ret = 68;
  		} else if (gType.equals("RADAR_LINE_2Y")) {
  			ret = 69;
		} else if (gType.equals("RING_MULTI_PROP")) {
			ret = 60;
		} else if (gType.equals("SCATTER_LABELS")) {
			ret = 63;
		} else if (gType.equals("SCATTER_LABELS_2Y")) {
			ret = 64;
		} else if (gType.equals("SPECTRAL")) {
			ret = 87;
		} else if (gType.equals("STOCK_2Y")) {
			ret = 80;
		} else if (gType.equals("STOCK_CANDLE")) {
			ret = 72;	
		} else if (gType.equals("STOCK_CANDLE_VOLUME")) {
			ret = 84;
		} else if (gType.equals("STOCK_HILO")) {
			ret = 73;
		} else if (gType.equals("STOCK_HILO_2Y")) {
			ret = 74;	
		} else if (gType.equals("STOCK_HILO_CLOSE2Y")) {
			ret = 77;	
		} else if (gType.equals("STOCK_HILO_CLOSE_SPLIT2Y")) {
			ret = 78;	
		} else if (gType.equals("STOCK_HILO_SPLIT2Y")) {
			ret = 75;	
		} else if (gType.equals("STOCK_HILO_VOLUME")) {
			ret = 82;	
		} else if (gType.equals("STOCK_SPLIT_2Y")) {
			ret = 81;
		} else if (gType.equals("STOCK_VOLUME")) {
			ret = 83;		
		} else if (gType.equals("THREED_AREA_GROUP")) {
			ret = 9;
		} else if (gType.equals("THREED_DIAMOND")) {
			ret = 5;	
		} else if (gType.equals("THREED_OCTAGON")) {
			ret = 2;
		} else if (gType.equals("THREED_PYRAMID")) {
			ret = 1;
		} else if (gType.equals("THREED_RIBBON_GROUP")) {
			ret = 10;	
		} else if (gType.equals("THREED_START")) {
			ret = 0;
		} else if (gType.equals("THREED_SURFACE")) {
			ret = 12;
		} else if (gType.equals("THREED_SURFACE_HONEYCOMB")) {
			ret = 14;
		} 
		// the obsolete END value is still accepted
		else if (gType.equals("THREED_END")) {
			// Maps to 14, which converts back to "THREED_SURFACE_HONEYCOMB", not "THREED_END".
			ret = 14;
		} else {
			ret = -1;
		}
	return ret;
	}

    	

	/**
     * Set the context for the graph.
     */
    public void setContext () {
		((GraphRuleFormatter)getGraphFormatManager()).setContext(m_context);
		((GraphRuleStyles)getGraphStyleManager()).setContext(m_context);
    }


    protected DataviewXML getViewXML() {
        return _graphXML;
    }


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


    @Override
    protected ObjectNode getObjectNode(boolean all) {
        ObjectNode node = new ObjectNode("Graph");
        node.addProperty("version", "3.2.0.22");
        
        // Inherited Dataview properties go into the node before any graph-specific property.
        super.getObjectNode(node,all);
        
        getGraphStyleAttributes(all,node); // get style rules associated with the grapher 
        
        if (all || getGraphType() != graphType) {
            node.addProperty("graphType",convertGraphTypeToString(getGraphType()));
        }
        if (all || isEnabled() != enabled) {
            node.addProperty("enabled",isEnabled());
        }       
        if (all || getDataDirectorType() != d_dataDirectorType) {
            int t = getDataDirectorType();
            // Types other than 0 and 1 write no dataDirectorType property, even when the value
            // differs from the baseline.
            if(t==0)
                node.addProperty("dataDirectorType", "DDT_CUBE");
            else if(t==1)
                node.addProperty("dataDirectorType", "DDT_RELATIONAL");
        }       
        if (all || isDataRowShownAsASeries() != datarowshownasaseries) {
            node.addProperty("dataRowShownAsASeries",isDataRowShownAsASeries());
        }       
        if (all || getDataErrorFont().isBold() != d_dataErrorFontBold) {
            node.addProperty("dataErrorFontBold", getDataErrorFont().isBold());
        }       
        if (all || getDataErrorFont().isItalic() != d_dataErrorFontItalic) {
            node.addProperty("dataErrorFontItalic", getDataErrorFont().isItalic());
        }       
        if (all || getDataErrorFont().getSize() != d_dataErrorFontSize) {
            node.addProperty("dataErrorFontSize", getDataErrorFont().getSize());
        }       
        // If d_dataErrorFontTypeface is null, equals returns false, so the typeface is always
        // written.
        if (all || !getDataErrorFont().getName().equals(d_dataErrorFontTypeface)) {
            node.addProperty("dataErrorFontTypeface", getDataErrorFont().getName());
        }       
        if (all || getDisplayGroups() != displaygroups) {
            node.addProperty("displayGroups", getDisplayGroups());
        }        
        if (all || getDisplayGroupsLimit() != displaygroupslimit) {
            node.addProperty("displayGroupsLimit", getDisplayGroupsLimit());
        }        
        if (all || getDisplaySeries() != displayseries) {
            node.addProperty("displaySeries", getDisplaySeries());
        }        
        if (all || getDisplaySeriesLimit() != displayserieslimit) {
            node.addProperty("displaySeriesLimit", getDisplaySeriesLimit());
        }       
        if (all || getLegendScrollbarPresence() != d_legendScrollbarPresence) {
            int t = getLegendScrollbarPresence();
            // Values other than 0, 1 and 2 are skipped silently. The same applies to both
            // scrollbar presence properties below.
            if(t==0)
                node.addProperty("legendScrollbarPresence", "SP_NEVER");
            else if(t==1)
                node.addProperty("legendScrollbarPresence", "SP_AS_NEEDED");
            else if(t==2)
                node.addProperty("legendScrollbarPresence", "SP_ALWAYS");

        }        
        if (all || getLegendSeriesCount() != d_legendSeriesCount) {
            node.addProperty("legendSeriesCount", getLegendSeriesCount());
        }        
        if (all || getLegendSeriesStart() != d_legendSeriesStart) {
            node.addProperty("legendSeriesStart", getLegendSeriesStart());
        }        
        if (all || getMaxTickLabelAutoFontSize() != d_maxTickLabelAutoFontSize) {
            node.addProperty("maxTickLabelAutoFontSize", getMaxTickLabelAutoFontSize());
        }        
        if (all || getMinTickLabelAutoFontSize() != d_minTickLabelAutoFontSize) {
            node.addProperty("minTickLabelAutoFontSize", getMinTickLabelAutoFontSize());
        }        
        if (all || getMouseActions() != mouseactions) {
            int t = getMouseActions();
            // Only 0, 1 and 5 have names here. Any other mouse action value writes nothing.
            if(t==0)
                node.addProperty("mouseActions", "MA_NONE");
            else if(t==1)
            	node.addProperty("mouseActions", "MA_SELECT");
            else if(t==5)
            	node.addProperty("mouseActions", "MA_SCROLL_ZOOM");
        }        
        if (all || isMouseMovingEnabled() != mousemovingenabled) {
            node.addProperty("mouseMovingEnabled",isMouseMovingEnabled());
        }        
        if (all || getPieBarSeries() != pieBarSeries) {
            node.addProperty("pieBarSeries",getPieBarSeries());
        }
        if (all || getScrollbarPresenceGroups() != scrollbarpresencegroups) {
            int t = getScrollbarPresenceGroups();
            if(t==0)
                node.addProperty("scrollbarPresenceGroups", "SP_NEVER");
            else if(t==1)
                node.addProperty("scrollbarPresenceGroups", "SP_AS_NEEDED");
            else if(t==2)
                node.addProperty("scrollbarPresenceGroups", "SP_ALWAYS");
        }        
        if (all || getScrollbarPresenceSeries() != scrollbarpresenceseries) {
            int t = getScrollbarPresenceSeries();
            if(t==0)
                node.addProperty("scrollbarPresenceSeries", "SP_NEVER");
            else if(t==1)
                node.addProperty("scrollbarPresenceSeries", "SP_AS_NEEDED");
            else if(t==2)
                node.addProperty("scrollbarPresenceSeries", "SP_ALWAYS");
        }       
        if (all || getStartGroup() != startgroup) {
            node.addProperty("startGroup", getStartGroup());
        } 
		if (all || getStartSeries() != startseries) {
            node.addProperty("startSeries", getStartSeries());
        }
		// There is no baseline field for this property, so it is written only when swapping is
		// disallowed or when all is set.
		if (all || !isSwapAllowed()) {
            node.addProperty("swapAllowed",isSwapAllowed());
        }
		if (all || getToolTipDelay() != tooltipdelay) {
            node.addProperty("toolTipDelay", getToolTipDelay());
        }
		if (all || getZoomDirection() != zoomdirection) {
            int t = getZoomDirection();
            // Only 0, 1 and 2 are mapped. Other zoom directions are dropped.
            if(t==0)
                node.addProperty("zoomDirection", "ZD_BOTH_AXES");
            else if(t==1)
            	node.addProperty("zoomDirection", "ZD_XAXIS_ONLY");
            else if(t==2)
                node.addProperty("zoomDirection", "ZD_YAXIS_ONLY");
        }
        
		if (all || isFitToContainer() != fitToContainer) {
            node.addProperty("fitToContainer",isFitToContainer());
        }
 		if (all || isFrameSizeAutomatic() != frameSizeAutomatic) {
            node.addProperty("frameSizeAutomatic",isFrameSizeAutomatic());
        }		
		if (all || getScatterDataModel() != scatterDataModel) {
            int t =  getScatterDataModel();
            // This chain has no skip case: any value other than 0 or 1, such as 7, is written as
            // SCATTER_DESKTOP_MODEL.
            if ( t == 0)
            	node.addProperty("scatterDataModel","SCATTER_DEFAULT_MODEL");
            else if ( t == 1) 
            	node.addProperty("scatterDataModel","SCATTER_EXCEL_MODEL");
            else
            	node.addProperty("scatterDataModel","SCATTER_DESKTOP_MODEL");
        }	

        ObjectNode xml;
        xml = m_Background.getXML(all,true);
        if (xml != null)
            node.addProperty(xml);
        xml = m_dataCallback.getXML(all);
        if (xml != null)
            node.addProperty(xml);
        xml = m_DataMarker.getXML(all);
        if (xml != null)
            node.addProperty(xml);
        // The dataview footnote, subtitle and title are cast to their Dataview types. Any other
        // implementation throws ClassCastException.
        xml = ((Footnote) getDataviewFootnote()).getXML(all);
        if (xml != null)
            node.addProperty(xml);
        xml = ((Subtitle) getDataviewSubtitle()).getXML(all);
        if (xml != null)
            node.addProperty(xml);
        xml = ((Title) getDataviewTitle()).getXML(all);
        if (xml != null)
            node.addProperty(xml);

        boolean found;
        int ict;
        // The outer test and the inner tests use the same conditions, so the size node is only
        // created when at least one of its attributes will be written.
        if (all || imageWidth != d_imageWidth || imageHeight != d_imageHeight) {
        	ObjectNode size = new ObjectNode("DefaultImageSize");
            if (all || imageWidth != d_imageWidth) {
            	size.addProperty("width", imageWidth);
            }
            if (all || imageHeight != d_imageHeight) {
                size.addProperty("height", imageHeight);
            }
            node.addProperty(size);
        }

        found=false;
        // An empty vector, or risers that all return null, produce no ExceptionalRisers container.
        ict = vector.size();
        ContainerNode vn = new ContainerNode("ExceptionalRisers");
        for(int i=0;i<ict;i++) {
                ObjectNode n = ((ExceptionalRiser) vector.elementAt(i)).getXML(all,true);
                if(n!=null) {
                    found=true;
                    vn.addContainedObject(n);
                }
            }
            if(found)
                node.addContainer(vn);
// ------- rest of them -------------            
            xml = m_Footnote.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            // Only a GraphRuleFormatter contributes XML. Any other format manager is skipped. Its
            // context is set before getXML is called.
            if (getGraphFormatManager() != null && getGraphFormatManager() instanceof GraphRuleFormatter) {
            	((GraphRuleFormatter)getGraphFormatManager()).setContext(m_context);
                xml = ((GraphRuleFormatter)getGraphFormatManager()).getXML(all, this);
                if (xml != null)
                    node.addProperty(xml);
            }
            // getImageSize() is called again for every comparison and every write, rather than
            // being read once.
            if (all || getImageSize().width != d_imageWidth || getImageSize().height != d_imageHeight) {
                ObjectNode size = new ObjectNode("ImageSize");
                if (all || getImageSize().width != d_imageWidth) {
                    size.addProperty("width", getImageSize().width);
                }
                if (all || getImageSize().height != d_imageHeight) {
                    size.addProperty("height", getImageSize().height);
                }
                node.addProperty(size);
            }
            xml = m_LegendArea.getXML(all,true);
            if (xml != null)
                node.addProperty(xml);
            xml = m_LegendMarker.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_LegendText.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_MarkerText.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_O1Axis.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_O1MajorTick.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_O1TickLabel.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_O1Title.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = getPagingControl().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = ((ParetoLine) getParetoLine()).getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = getParetoMarker().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_PlotArea.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_PieFrame.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_PieLabel.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            // Quadrant and reference lines add their own properties directly into node instead of
            // returning one for the caller to add.
            m_QuadrantLine.getXML(all, node);
            xml = m_RingTotalLabel.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            // Series are written as a container node, not as a property.
            ContainerNode nc = m_Series.getXML(all, true);
            if(nc!=null)
                node.addContainer(nc);
            xml = m_Slice.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_SliceLabel.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_StockMarker.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            // Only a GraphRuleStyles style manager is written. Its context is set before
            // serialization, in the same way as the format manager.
            if (getGraphStyleManager() != null && getGraphStyleManager() instanceof GraphRuleStyles) {
            	((GraphRuleStyles)getGraphStyleManager()).setContext(m_context);
                xml = ((GraphRuleStyles)getGraphStyleManager()).getXML(all, this);
                if (xml != null)
                    node.addProperty(xml);
            }
            xml = m_Subtitle.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_3DFloor.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_3DLeftWall.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_3DRightWall.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = get3DViewMatrix().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            // getTitle() must return a GraphTitle, otherwise the cast throws.
            xml = ((GraphTitle) getTitle()).getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_VolumeMarker.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_X1Axis.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_X1MajorTick.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            m_X1ReferenceLine.getXML(all, node);
            // Tick labels and titles for X1, Y1 and Y2 are read through getters rather than
            // fields, but are serialized the same way.
            xml = getX1TickLabel().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = getX1Title().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_XPanelGrid.getXML(all);
            if (xml != null)
                node.addProperty(xml);

            xml = m_Y1Axis.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_Y1BaseLine.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_Y1MajorTick.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            m_Y1ReferenceLine.getXML(all, node);
            xml = getY1TickLabel().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = getY1Title().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_Y1ZeroLine.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = getY2Axis().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_Y2BaseLine.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_Y2MajorTick.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            m_Y2ReferenceLine.getXML(all, node);
            xml = m_Y2TickLabel.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = getY2Title().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_Y2ZeroLine.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_Y3DMarkerGrid.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_YPanelGrid.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_ZPanelGrid.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_ZTickLabel.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_ZTitle.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            return node;
        }

    
	/**
	 * Applies a serialized graph node to this graph. A null node returns at once and changes
	 * nothing, not even m_settingXML. Child objects are updated only for the properties and
	 * containers that are present.
	 */
	protected void setXML(ObjectNode node, int loadFlags) {
		
		if(node == null)
			return;
		
		// Captured before any property is applied, so the graphType check below compares against
		// the type the graph had before this load, not one set by resetToDefault.
		int oldGraphType = getGraphType();
        m_settingXML = true;
		
		PropertyNode pn = node.getProperty("version");
		// Used when the node has no "version" property. The same string goes to resetToDefault and
		// to every child setXML that takes a version.
		String graphVersion = "3.2.0.22";
		if (pn != null)
		{
			String version = pn.getValueAsString();
			graphVersion = version;
		}
		
		// With loadFlags 0 nothing is reset, so any property missing from the node keeps its
		// current value and the XML is merged over the live graph.
		if(loadFlags != 0) {
			//start with default dataview attributes
			resetToDefault(loadFlags, graphVersion);
		}
		
		if (graphVersion.equals("1.5.0.5")) 
		{	// manually call Dataview's properties
			String NULL_STRING = "NULL";
			pn = node.getProperty("name");
			if(pn != null)
			{
			    String tmp = pn.getValueAsString();
			    if(tmp.equals(NULL_STRING))
			    	setName("");
			    else
			    	setName(tmp);
			}
			
			pn = node.getProperty("localName");
			if(pn != null)
			{
				String tmp = pn.getValueAsString();
				if(tmp.equals(NULL_STRING))
					setLocalName("");
				else
			    	setLocalName(tmp);
			}
			
			pn = node.getProperty("description");
			if(pn != null)
			{
				String tmp = pn.getValueAsString();

				if(tmp.equals(NULL_STRING))
					setDescription("");
				else
					setDescription(tmp);
			}
			
			pn = node.getProperty("pagingControlVisible");
			if(pn != null){
			    setPagingControlVisible(pn.getValueAsBoolean());
			}
		} 
		else 
		{
			setStylePathXML(node);
			super.setXML(node);
		}
		
		setGraphStyleAttributes(node, loadFlags);
		
		pn = node.getProperty("automaticComponentPlacement");
		if(pn != null)
		{
			String str = pn.getValueAsString();

			// Unrecognized strings here and in the other enum properties below leave the current
			// setting unchanged.
			if(str.equals("ACP_NEVER"))
				setAutomaticComponentPlacement(0);
			else if(str.equals("ACP_ALWAYS"))
				setAutomaticComponentPlacement(1);
		}

		pn = node.getProperty("graphType");
		if (pn != null)
		{
			int newType = convertGraphTypeToInt(pn.getValueAsString());
			setGraphType(newType);
			// if the graph types have a different group size,
			// mark the graph dirty
			if(oldGraphType != newType)
				if(getGroupSize(oldGraphType) != getGroupSize(newType))
					setDirty(true);
		}
		
		pn = node.getProperty("enabled");
		if (pn != null)
			setEnabled(pn.getValueAsBoolean());
		
		pn = node.getProperty("colorMode");
		if (pn != null)
		{
			String cm = pn.getValueAsString();
			
			if(cm.equals("COLOR_BY_SERIES"))
				setColorMode(1);
			else if(cm.equals("COLOR_BY_GROUP"))
				setColorMode(2);
		}
		
		pn = node.getProperty("dataDirectorType");
		if (pn != null)
		{
			String tmp = pn.getValueAsString();
			
			if(tmp.equals("DDT_CUBE"))
				setDataDirectorType(0);
			else if(tmp.equals("DDT_RELATIONAL"))
				setDataDirectorType(1);
		}
		
		pn = node.getProperty("dataRowShownAsASeries");
		if (pn != null)
		{
			setDataRowShownAsASeries(pn.getValueAsBoolean());
		}
		
		// Starts from the current data error font, so a node that gives only some of the four
		// parts keeps the rest. For example, with only dataErrorFontBold true on a plain 10pt
		// font, the result is the same typeface at 10pt with style Font.BOLD.
		Font fnt = getDataErrorFont();
		String typeface = fnt.getName();
		int size = fnt.getSize();
		boolean boldBool = fnt.isBold();
		boolean italicBool = fnt.isItalic();
		int style = 0;
		boolean specifiedTypeface = false, specifiedSize = false,
				specifiedBold = false, specifiedItalic = false;
		
		pn = node.getProperty("dataErrorFontTypeface");
		if(pn != null) {
			typeface = pn.getValueAsString();
			specifiedTypeface = true;
		}
		pn = node.getProperty("dataErrorFontSize");
		if(pn != null) {
			size = pn.getValueAsInteger();
			specifiedSize = true;
		}
		pn = node.getProperty("dataErrorFontBold");
		if(pn != null) {
			boldBool = pn.getValueAsBoolean();
			specifiedBold = true;
		}
		pn = node.getProperty("dataErrorFontItalic");
		if(pn != null) {
			italicBool = pn.getValueAsBoolean();
			specifiedItalic = true;
		}
		// No new Font is built unless at least one part was given. The style is rebuilt only from
		// the two booleans, so other style bits of the old font are dropped.
		if(specifiedTypeface || specifiedSize || specifiedBold || specifiedItalic) {
			if (boldBool)
				style |= Font.BOLD;
			if (italicBool)
				style |= Font.ITALIC;
			setDataErrorFont(new Font(typeface, style, size));
		}
	    
		pn = node.getProperty("displayGroups");
		if (pn != null)
			setDisplayGroups(pn.getValueAsInteger());
		
		pn = node.getProperty("displayGroupsLimit");
		if(pn != null)
			setDisplayGroupsLimit(pn.getValueAsInteger());
		
		pn = node.getProperty("displaySeries");
		if(pn != null)
			setDisplaySeries(pn.getValueAsInteger());
		
		pn = node.getProperty("displaySeriesLimit");
		if(pn != null)
			setDisplaySeriesLimit(pn.getValueAsInteger());
		
		pn = node.getProperty("legendScrollbarPresence");
		if (pn != null)
		{
			String tmp = pn.getValueAsString();
			if(tmp.equals("SP_NEVER"))
				setLegendScrollbarPresence(0);
			else if(tmp.equals("SP_AS_NEEDED"))
				setLegendScrollbarPresence(1);
			else if(tmp.equals("SP_ALWAYS"))
				setLegendScrollbarPresence(2);
		}
		
		pn = node.getProperty("legendSeriesCount");
		if(pn != null)
			setLegendSeriesCount(pn.getValueAsInteger());
		
		pn = node.getProperty("legendSeriesStart");
		if(pn != null)
			setLegendSeriesStart(pn.getValueAsInteger());
		
		pn = node.getProperty("maxTickLabelAutoFontSize");
		if(pn != null)
			setMaxTickLabelAutoFontSize(pn.getValueAsInteger());
		
		pn = node.getProperty("minTickLabelAutoFontSize");
		if(pn != null)
			setMinTickLabelAutoFontSize(pn.getValueAsInteger());
		
		pn = node.getProperty("mouseActions");
		if (pn != null)
		{
			String tmp = pn.getValueAsString();
			if(tmp.equals("MA_NONE"))
				setMouseActions(0);
			else if(tmp.equals("MA_SELECT"))
				setMouseActions(1);
			else if(tmp.equals("MA_SCROLL_ZOOM"))
				setMouseActions(5);
		}
		
		pn = node.getProperty("mouseMovingEnabled");
		if(pn != null)
			setMouseMovingEnabled(pn.getValueAsBoolean());
		
		pn = node.getProperty("pieBarSeries");
		if(pn != null)
			setPieBarSeries(pn.getValueAsInteger());
		
		pn = node.getProperty("scrollbarPresenceGroups");
		if (pn != null)
		{
			String tmp = pn.getValueAsString();
			if(tmp.equals("SP_NEVER"))
				setScrollbarPresenceGroups(0);
			else if(tmp.equals("SP_AS_NEEDED"))
				setScrollbarPresenceGroups(1);
			else if(tmp.equals("SP_ALWAYS"))
				setScrollbarPresenceGroups(2);
		}
		
		pn = node.getProperty("scrollbarPresenceSeries");
		if (pn != null)
		{
			String tmp = pn.getValueAsString();
			if(tmp.equals("SP_NEVER"))
				setScrollbarPresenceSeries(0);
			else if(tmp.equals("SP_AS_NEEDED"))
				setScrollbarPresenceSeries(1);
			else if(tmp.equals("SP_ALWAYS"))
				setScrollbarPresenceSeries(2);
		}
		
		pn = node.getProperty("startGroup");
		if(pn != null)
			setStartGroup(pn.getValueAsInteger());
		
		pn = node.getProperty("startColumn");
		if(pn != null)
			setStartColumn(pn.getValueAsInteger());
		
		pn = node.getProperty("startSeries");
		if(pn != null)
			setStartSeries(pn.getValueAsInteger());
		
		pn = node.getProperty("startRow");
		if(pn != null)
			setStartRow(pn.getValueAsInteger());
		
		pn = node.getProperty("swapAllowed");
		if(pn != null) {
			setSwapAllowed(pn.getValueAsBoolean());
		}
		
		pn = node.getProperty("toolTipDelay");
		if(pn != null)
			setToolTipDelay(pn.getValueAsInteger());
		
		pn = node.getProperty("zoomDirection");
		if (pn != null)
		{
			String tmp = pn.getValueAsString();
			if(tmp.equals("ZD_BOTH_AXES"))
				setZoomDirection(0);
			else if(tmp.equals("ZD_XAXIS_ONLY"))
				setZoomDirection(1);
			else if(tmp.equals("ZD_YAXIS_ONLY"))
				setZoomDirection(2);	
		}
		
		pn = node.getProperty("fitToContainer");
		if (pn != null)
			setFitToContainer(pn.getValueAsBoolean());
		
		pn = node.getProperty("frameSizeAutomatic");
		if (pn != null)
			setFrameSizeAutomatic(pn.getValueAsBoolean());

		pn = node.getProperty("scatterDataModel");
		if (pn != null) 
		{
			String tmp = pn.getValueAsString();
			if(tmp.equals("SCATTER_DEFAULT_MODEL"))
				setScatterDataModel(0);
			else if(tmp.equals("SCATTER_EXCEL_MODEL"))
				setScatterDataModel(1);
			else 
				setScatterDataModel(2);
		}

		ObjectNode on = null;
	    
		on = node.getPropertyValueAsObjectNode("Background", true);
	    if(on != null)
	    	getGraphBackground().setXML(on, true);
	    
	    on = node.getPropertyValueAsObjectNode("DataFilter", true);
	    if(on != null)
	    	m_dataCallback.setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("DataMarker", true);
	    if(on != null)
	    	getDataMarker().setXML(on);

	    on = node.getPropertyValueAsObjectNode("DataviewFootnote", true);
	    if(on != null)
	    	((Footnote)getDataviewFootnote()).setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("DataviewSubtitle", true);
	    if(on != null)
	    	((Subtitle)getDataviewSubtitle()).setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("DataviewTitle", true);
	    if(on != null)
	    	((Title)getDataviewTitle()).setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("DefaultImageSize", true);
	    if(on != null) {
	    	PropertyNode widthNode = on.getProperty("width");
			PropertyNode heightNode = on.getProperty("height");
			int width = 0, height = 0;
			boolean setWidth = false, setHeight = false;
			
			if(widthNode != null) {
				width = widthNode.getValueAsInteger();
				setWidth = true;
			}
			else
				width = getDefaultImageSize().width;
			
			if(heightNode != null) {
				height = heightNode.getValueAsInteger();
				setHeight = true;
			}
			else
				height = getDefaultImageSize().height;
			
			if(setWidth || setHeight)
				setImageSize(new Dimension(width, height));
	    }
	    
	    ContainerNode cn = node.getContainer("ExceptionalRisers");
	    if(cn != null) {
		    Enumeration exceptionalRiserEnum = cn.getContainedObject();
		    while(exceptionalRiserEnum.hasMoreElements()) {
		    	on = (ObjectNode)exceptionalRiserEnum.nextElement();
		    	PropertyNode seriesNode = on.getProperty("series");
		    	PropertyNode groupNode = on.getProperty("group");
		    	// Each contained object must carry both "series" and "group". The riser is created
		    	// at that position before its own XML is applied.
		    	createExceptionalRiser(seriesNode.getValueAsInteger(), groupNode.getValueAsInteger()).setXML(on, true);
		    }
	    }
	    
	    on = node.getPropertyValueAsObjectNode("Footnote", true);
	    if(on != null)
	    	((GraphFootnote)getFootnote()).setXML(on);
	    
	    // Format rules load only when the manager is a GraphRuleFormatter. The context is handed
	    // over before setXML so the rules load against it.
	    if (getGraphFormatManager() != null && getGraphFormatManager() instanceof GraphRuleFormatter) {
	    	cn = node.getContainer("FormatManager");
		    if(cn != null) {
			    // Only set this up if the container is present
		    	((GraphRuleFormatter)getGraphFormatManager()).setContext(m_context);
		    	((GraphRuleFormatter)getGraphFormatManager()).setXML(cn, this, graphVersion, loadFlags);
		    }
	    }
	    
	    on = node.getPropertyValueAsObjectNode("ImageSize", true);
	    if(on != null) {
	    	PropertyNode widthNode = on.getProperty("width");
			PropertyNode heightNode = on.getProperty("height");
			int width = 0, height = 0;
			boolean setWidth = false, setHeight = false;
			
			// A missing dimension falls back to the current image size. For example, width 400
			// with no height gives 400 by the present height.
			if(widthNode != null) {
				width = widthNode.getValueAsInteger();
				setWidth = true;
			}
			else
				width = getImageSize().width;
			
			if(heightNode != null) {
				height = heightNode.getValueAsInteger();
				setHeight = true;
			}
			else
				height = getImageSize().height;
			
			if(setWidth || setHeight)
				setImageSize(new Dimension(width, height));
	    }
	    
	    on = node.getPropertyValueAsObjectNode("LegendArea", true);
	    if(on != null)
	    	getLegendArea().setXML(on, true);
	    
	    on = node.getPropertyValueAsObjectNode("LegendMarker", true);
	    if(on != null)
	    	getLegendMarker().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("LegendText", true);
	    if(on != null)
	    	getLegendText().setXML(on);	    
	    
	    on = node.getPropertyValueAsObjectNode("MarkerText", true);
	    if(on != null)
	    	getMarkerText().setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("O1Axis", true);
	    if(on != null)
	    	getO1Axis().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("O1MajorTick", true);
	    if(on != null)
	    	getO1MajorTick().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("O1TickLabel", true);
	    if(on != null)
	    	getO1TickLabel().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("O1Title", true);
	    if(on != null)
	    	getO1Title().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("PageHeader", true);
	    if(on != null)
	    	getPagingControl().setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("PlotArea", true);
	    if(on != null)
	    	getPlotArea().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("PieFrame", true);
	    if(on != null)
	    	getPieFrame().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("PieLabel", true);
	    if(on != null)
	    	getPieLabel().setXML(on);
	    
	    cn = node.getContainer("QuadrantLine");
	    if(cn != null)
	    	getQuadrantLine().setXML(cn);
	    
	    on = node.getPropertyValueAsObjectNode("RingTotalLabel", true);
	    if(on != null)
	    	getRingTotalLabel().setXML(on);
	    
	    cn = node.getContainer("SeriesItems");
	    if(cn != null) {
	    		getSeries().setXML(cn, true);
	    }
	    
	    on = node.getPropertyValueAsObjectNode("ParetoLine", true);
	    if(on != null)
	    	((ParetoLine)getParetoLine()).setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("ParetoMarker", true);
	    if(on != null)
	    	getParetoMarker().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Slice", true);
	    if(on != null)
	    	getSlice().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("SliceLabel", true);
	    if(on != null)
	    	getSliceLabel().setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("StockMarker", true);
	    if(on != null)
	    	getStockMarker().setXML(on);
	    
	    // Same pattern as the format manager: the context is set on the GraphRuleStyles before its
	    // XML is applied.
	    if (getGraphStyleManager() != null && getGraphStyleManager() instanceof GraphRuleStyles) {
	    	cn = node.getContainer("StyleManager");
		    if(cn != null) {
		    	// Only set this up if the container is present
		    	((GraphRuleStyles)getGraphStyleManager()).setContext(m_context);
		    	((GraphRuleStyles)getGraphStyleManager()).setXML(cn, this, graphVersion, loadFlags); 
		    }
	    }

	    on = node.getPropertyValueAsObjectNode("Subtitle", true);
	    if(on != null)
	    	((GraphSubtitle)getSubtitle()).setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("ThreeDFloor", true);
	    if(on != null)
	    	get3DFloor().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("ThreeDLeftWall", true);
	    if(on != null)
	    	get3DLeftWall().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("ThreeDRightWall", true);
	    if(on != null)
	    	get3DRightWall().setXML(on);

	    on = node.getPropertyValueAsObjectNode("ThreeDViewMatrix", true);
	    if(on != null)
	    	get3DViewMatrix().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Title", true);
	    if(on != null)
	    	((GraphTitle)getTitle()).setXML(on);
	    
	    // X1Axis is read here, but the VolumeMarker is applied before it.
	    ObjectNode on1 = node.getPropertyValueAsObjectNode("X1Axis", true);
		 ObjectNode xon = node.getPropertyValueAsObjectNode("VolumeMarker", true);
		 if(xon != null)
		    getVolumeMarker().setXML(xon);
	    
	    	// The axis and tick-label fields are used directly rather than through getters, so
	    	// they must already be set when a node contains them.
	    	if(on1 != null)
	    		m_X1Axis.setXML(on1, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("X1MajorTick", true);
	    if(on != null)
	    	getX1MajorTick().setXML(on);
	    
	    cn = node.getContainer("X1ReferenceLine");
	    if(cn != null)
	    	getX1ReferenceLine().setXML(cn);
	    
	    
	    on = node.getPropertyValueAsObjectNode("X1TickLabel", true);
	    if(on != null)
	    	m_X1TickLabel.setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("X1Title", true);
	    if(on != null)
	    	getX1Title().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("XPanelGrid", true);
	    if(on != null)
	    	getXPanelGrid().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y1Axis", true);
	    if(on != null)
	    	m_Y1Axis.setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("Y1BaseLine", true);
	    if(on != null)
	    	getY1BaseLine().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y1MajorTick", true);
	    if(on != null)
	    	getY1MajorTick().setXML(on);
	    
	    cn = node.getContainer("Y1ReferenceLine");
	    if(cn != null)
	    	getY1ReferenceLine().setXML(cn);
	    
	    on = node.getPropertyValueAsObjectNode("Y1TickLabel", true);
	    if(on != null)
	    	m_Y1TickLabel.setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y1Title", true);
	    if(on != null)
	    	getY1Title().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y1ZeroLine", true);
	    if(on != null)
	    	getY1ZeroLine().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y2Axis", true);
	    if(on != null)
	    	m_Y2Axis.setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("Y2BaseLine", true);
	    if(on != null)
	    	getY2BaseLine().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y2MajorTick", true);
	    if(on != null)
	    	getY2MajorTick().setXML(on);
	    
	    cn = node.getContainer("Y2ReferenceLine");
	    if(cn != null)
	    	getY2ReferenceLine().setXML(cn);
	    
	    on = node.getPropertyValueAsObjectNode("Y2TickLabel", true);
	    if(on != null)
	    	getY2TickLabel().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y2Title", true);
	    if(on != null)
	    	getY2Title().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y2ZeroLine", true);
	    if(on != null)
	    	getY2ZeroLine().setXML(on);

	    on = node.getPropertyValueAsObjectNode("Y3DMarkerGrid", true);
	    if(on != null)
	    	getY3DMarkerGrid().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("YPanelGrid", true);
	    if(on != null)
	    	getYPanelGrid().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("ZPanelGrid", true);
	    if(on != null)
	    	getZPanelGrid().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("ZTickLabel", true);
	    if(on != null)
	    	getZTickLabel().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("ZTitle", true);
	    if(on != null)
	    	getZTitle().setXML(on);
	    
	    // the data source is set last
	    on = node.getPropertyValueAsObjectNode("LocalGridData", true);
	    // LocalGridData takes precedence; LocalRelationalData is consulted only when no grid data
	    // object is present. If the create call returns null, the current data source stays.
	    if(on != null) {
	   		LocalXMLDataSource localDataSource = createLocalGridDataSource(on);
	   		if(localDataSource != null) {
	   			setDataSource(localDataSource);
	   		}
	    }
	    else {
	    	cn = node.getContainer("LocalRelationalData");
	    	if(cn != null) {
	    		LocalXMLDataSource localDataSource = createLocalRelationalDataSource(cn);
	    		if(localDataSource != null) {
	    			setDataSource(localDataSource);
	    		}
	    	}
	    }
	    
	    // Both flags are cleared only here, at the end of a full load. The explicit legend
	    // marker-shape flag does not survive an XML load.
	    m_settingXML = false;
	    m_bMarkerShapeInLegendExplicitlySet = false;
	}

  /**
   * Stands in for an empty cell in the data maps, because a Hashtable cannot hold null values. One
   * shared instance is created on first use.
   */
  private static class NullObject {
    public static NullObject getNullObject() {
      if( m_nullObj == null ) {
        m_nullObj = new NullObject();
      }
      return m_nullObj;
    }

    private static NullObject m_nullObj = null;
  }


  //------------------------
  // Base style
  //------------------------

  private CustomStyle _baseStyle = null;

  /**
   * Style XML kept by setXMLAsString until loadCompleted applies it. It is null when nothing is
   * pending.
   */
  private String      _saveXML    = null;


  private boolean getStylePathXML(boolean bExport,
                                     ObjectNode parentNode)
  {
    boolean wrote = false;

    // The style path is written on export, or when user override flag 20 is set. Returns true only
    // if a property was added.
    if (bExport || isUserOverrideFlag(20))
    {
      if (getStylePath() != null)
      {
        parentNode.addProperty("stylePath", getStylePath());
        wrote = true;
      }
    }
    return wrote;
  }


  private void setStylePathXML(ObjectNode parentNode)
  {
    PropertyNode pPropNode = parentNode.getProperty("stylePath");
    if (pPropNode != null)
    {
      String stylePath = pPropNode.getValueAsString();
      // An unknown style path is logged, not thrown, so the rest of the load goes on with the
      // current style.
      try
      {
        setStylePath(stylePath);
      }
      catch (Exception e)
      {
        getErrorHandler().log("Style '" + stylePath + "'" + " not found.",
          getClass().getName(), "setStylePath(String stylePath)");
      }
    }
  }



  /////////// Persistable
  public boolean setXMLAsString(String xml) throws BIPersistenceException
  {
    try
    {
      // Only stored here. Nothing is applied until loadCompleted runs.
      _saveXML = xml;
      return true;
    } catch (Exception e)
    {
      throw new BIPersistenceException(e.getMessage(), e);
    }
  }



  /**
   * Get the PersistableAttributes for this object
   * 
   * @param aggregatedAttributes PersistableAttributes being persisted by parent
   * @return The PersistableAttributes object for this object
   */
  public PersistableAttributes getPersistableAttributes(
    PersistableAttributes aggregatedAttributes)
  {
    // clone the attributes so we don't change the original
    PersistableAttributes attrs;
    if (m_attrs == null)
      attrs = new PersistableAttributes();
    else
      attrs = (PersistableAttributes) m_attrs.clone();

    // merge in the properties set by the parent
    if (aggregatedAttributes != null)
      attrs.merge(aggregatedAttributes);

    // This attribute denotes the type of object that the PersistableAttributes
    // belongs to.
    attrs.setObjectType("Graph"); //$NON-NLS-1$
    String tmpString = null;
    // An empty dataview title falls back to the graph title's text, so the saved title is never
    // taken from an empty dataview title.
    if( !getDataviewTitle().getText().equals("")) { //$NON-NLS-1$
      tmpString = getDataviewTitle().getText();
    }
    else {
      tmpString = ((GraphTitle)this.getTitle()).getText();
    }
    attrs.setTitle(tmpString);
    attrs
      .setCompSubType1(convertGraphTypeToString(this.getGraphType()));
    attrs.setObjectTypeVersion(1);

    return attrs;
  }


  /**
   * @return array of aggregate info structs, which allows MetaData to save and load contained object data
   */
  public AggregateInfo[] getPersistableComponents() {
    AggregateInfo[] parentComponents = super.getPersistableComponents();
    CustomStyle s = getBaseStyle();
    // The base style is saved only when it has XML. Otherwise the parent's components come back
    // unchanged.
    if( s != null && s.getXMLAsString() != null ) {
      int numParentComponents = parentComponents == null ? 0 :
        parentComponents.length;
      AggregateInfo[] components = new AggregateInfo[numParentComponents +
                                                     1];

      int i = 0;
      for(; i < numParentComponents; i++) {
        components[i] = parentComponents[i];
      }

      // The style always goes last, at index numParentComponents. For example, two parent
      // components give an array of three with the style at index 2.
      components[i] = new AggregateInfo(s, numParentComponents);
      return components;
    }

    return parentComponents;
  }


  /**
   * @param components array of aggregate info structs, which allows MetaData to save and load contained object data
   */
  public void setPersistableComponents(AggregateInfo[] components) {
      if (components != null){
          super.setPersistableComponents(components);
          // Only the first CustomStyle found becomes the base style. Any later ones are ignored.
          for(int i = 0; i < components.length; i++) {
            Persistable persistable = components[i].getPersistable();

            if( persistable instanceof CustomStyle ) {
              setBaseStyle((CustomStyle)persistable);
              break;
            }
          }
      }

      // This runs even when components is null, so pending XML from setXMLAsString is still
      // applied. Its exceptions are swallowed.
      try {
          loadCompleted();
      } catch (Exception e){
          // failures while applying the saved style are ignored
      }
  }


  public void loadCompleted() throws BIPersistenceException
  {
    if (_saveXML != null)
    {
      CustomStyle p = new CustomStyle(_saveXML);
      // The current base style is attached before getBaseStyle is read back, so the saved XML is
      // applied on top of it.
      p.setBaseStyle(_baseStyle);
      try {
      setBaseStyle(p.getBaseStyle());
      applyStyle(p, 0, false);
      }
      catch (Exception e)
      {
        throw new BIPersistenceException(e.getMessage(), e);
      }
      // Cleared only after a successful apply, so a second call does nothing. After an exception
      // the XML stays pending.
      _saveXML = null;
    }
  }


  protected LocalXMLDataSource createLocalRelationalDataSource(ContainerNode dataNode) {
    int numCols = 0;
    int numRows = 0;

    boolean bTimeAxis = false;
    int milliseconds = 1;
    PropertyNode timeProp = dataNode.getProperty("timeAxis");
    if (timeProp != null)
      bTimeAxis = timeProp.getValueAsBoolean();
    PropertyNode dateFormatPropNode = dataNode.getProperty("dateFormat");
    if (dateFormatPropNode != null)
    {
      String dateFormat = dateFormatPropNode.getValueAsString();
      // With "milliseconds" or no dateFormat, time-axis column keys are parsed as epoch
      // milliseconds. Any other value becomes the pattern for m_pfjDateFormat.
      if (dateFormat.equals("milliseconds"))
      {
        milliseconds = 1;
      }
      else
      {
        milliseconds = 0;
        m_pfjDateFormat.setDateFormat(dateFormat);
      }
    }
    else
    {
      milliseconds = 1;
    }

    PropertyNode rowCountPropNode = dataNode.getProperty("RowKeyCount");
    // RowKeyCount and ColumnKeyCount are optional. When present they must be at least 1. When
    // absent, the distinct key counts are used instead.
    if (rowCountPropNode != null) {
      numRows = rowCountPropNode.getValueAsInteger();
      if (numRows < 1) {
        getErrorHandler().log("row count less than 1",
            getClass().getName(), "createLocalRelationalDataSource");
        return null;
      }
    }

    PropertyNode colCountPropNode = dataNode.getProperty("ColumnKeyCount");
    if (colCountPropNode != null) {
      numCols = colCountPropNode.getValueAsInteger();
      if (numCols < 1) {
        getErrorHandler().log("column count less than 1",
            getClass().getName(), "createLocalRelationalDataSource");
        return null;
      }
    }

    int numRowKeys     = 0;
    int numColumnKeys  = 0;

    Hashtable<Object, Integer>  rowKeyMap      = new Hashtable<Object, Integer>();
    Hashtable<Object, Integer>  columnKeyMap   = new Hashtable<Object, Integer>();
    Hashtable<String, Object>  dataMap         = new Hashtable<String, Object>();
    List<Object>              rowKeyList      = new ArrayList<Object>();
    List<Object>              columnKeyList   = new ArrayList<Object>();

    Object columnKey = null;
    Object dataValue = null;
    StringBuffer rowColumnKey = null;
    String emptyString = "";
    Object prevEntry = null;

    // process the <Row> containers
    Enumeration enumRows = dataNode.getContainedObject("Row");
    String rowKeyString = null;
    String dataValueString = null;
    while (enumRows.hasMoreElements()) {
      ObjectNode rowNode = (ObjectNode) enumRows.nextElement();
      if (rowNode != null) {
        try {
          rowKeyString = rowNode.getPropertyValueAsString("rowKey");
        } catch (NoSuchPropertyException npe) {
          getErrorHandler().error(npe,
              getClass().getName(), "createLocalRelationDataSource");
          // A missing rowKey becomes the empty string, so every such row shares one row key.
          rowKeyString = emptyString;
        }

        // Row and column indexes follow first appearance. A key seen again keeps its first index.
        if (!rowKeyMap.containsKey(rowKeyString)) {
          rowKeyMap.put(rowKeyString, new Integer(numRowKeys++));
          rowKeyList.add(rowKeyString);
        }

        try
        {
          if (bTimeAxis == false)
              columnKey = rowNode.getPropertyValueAsString("columnKey");
          else
          {
              if (milliseconds != 0)
              {
                  long timeAxisTicks = Long.parseLong(rowNode.getPropertyValueAsString("columnKey"));
                  columnKey = new Date(timeAxisTicks);
              }
              else
              {
                  columnKey = (Object) m_pfjDateFormat.stringToDate(rowNode.getPropertyValueAsString("columnKey")); //$NON-NLS-1$
                  // A date that cannot be parsed leaves columnKey null. It is then not added as a
                  // column, but the cell is still stored under the row key plus a bare comma.
                  if( columnKey == null ) {
                    getErrorHandler().log("stringToDate() returned null, ParseException in ViewFormat",
                                           getClass().getName() , "createLocalRelationalDataSource");
                  }
              }


          }
        }
          catch (NoSuchPropertyException npe) {
          getErrorHandler().error(npe,
              getClass().getName(), "createLocalRelationalDataSource");
          columnKey = (Object) emptyString;
        }


        if (columnKey != null && !columnKeyMap.containsKey(columnKey)) {
          columnKeyMap.put(columnKey, new Integer(numColumnKeys++));
          columnKeyList.add(columnKey);
        }

        // The cell key is "row,column", using getTime for dates. For example, row "East" with a
        // column date of 86400000 ms gives "East,86400000".
        rowColumnKey = new StringBuffer(rowKeyString.toString()).append(",");
        if (columnKey != null)
        {
          if (columnKey instanceof Date)
            rowColumnKey.append(((Date)columnKey).getTime());
          else
            rowColumnKey.append(columnKey.toString());
        }

        try {
          dataValueString = rowNode.getPropertyValueAsString("dataValue");
        } catch (NoSuchPropertyException npe) {
          getErrorHandler().error(npe,
              getClass().getName(), "createLocalRelationalDataSource");
          dataValueString = emptyString;
        }

        // An empty dataValue is an empty cell, not a parse error.
        if (dataValueString.equals(emptyString))
          dataValue = null;
        else
          try {
                dataValue = new Double(rowNode.getPropertyValueAsDouble("dataValue"));
          } catch (NoSuchPropertyException npe) {
                getErrorHandler().error(npe,
                getClass().getName(), "createLocalRelationalDataSource");
                dataValue = null;
            }

        prevEntry = dataMap.get(rowColumnKey.toString());
        // A duplicate is only logged. The put below replaces the earlier value, so the last row
        // wins.
        if (prevEntry != null) {
          getErrorHandler().log("duplicate data at (row,column) = ("
              + rowColumnKey + ")",
              getClass().getName(),
              "createLocalRelationalDataSource");
        }

        if (dataValue != null)
          dataMap.put(rowColumnKey.toString(), dataValue);
        else
          dataMap.put(rowColumnKey.toString(), NullObject.getNullObject());

      } else {
        getErrorHandler().log("null Row node",
            getClass().getName(), "createLocalRelationalDataSource");
      }
    }

    if (numRowKeys < 1 || numColumnKeys < 1) {
      getErrorHandler().log("fewer than 1 column or 1 row of data provided",
          getClass().getName(), "createLocalRelationalDataSource");
      return null;
    }

    // When no counts were given, the arrays are sized from the distinct keys.
    numRows = numRows < 1 ? numRowKeys : numRows;
    numCols = numCols < 1 ? numColumnKeys : numCols;

    Object[] rowLabels = new Object[numRows];
    Object[] colLabels = new Object[numCols];
    // Data is indexed [column][row] here and in every other builder in this class.
    Object[][] data    = new Object[numCols][numRows];

    _fillRelationalDataArrays(numCols, numRows, columnKeyList, rowKeyList,
                              dataMap, colLabels, rowLabels, data);

    return new LocalXMLDataSource(colLabels, rowLabels, data);
  }


  protected LocalXMLDataSource createLocalGridDataSource(ObjectNode dataNode) {
    int numRows;
    int numCols;
    int rowIndex;
    int colIndex;

    boolean bTimeAxis = false;
    int milliseconds = 1;

    // rowCount and colCount are both required and must be at least 1. Otherwise nothing is built.
    PropertyNode rowCountPropNode = dataNode.getProperty("rowCount");
    if (rowCountPropNode != null) {
      numRows = rowCountPropNode.getValueAsInteger();
      if (numRows < 1) {
        getErrorHandler().log("row count less than 1",
            getClass().getName(), "createLocalGridDataSource");
        return null;
      }

      PropertyNode colCountPropNode = dataNode.getProperty("colCount");
      if (colCountPropNode != null) {
        numCols = colCountPropNode.getValueAsInteger();
        PropertyNode timeProp = dataNode.getProperty("timeAxis");
        if (timeProp != null)
          bTimeAxis = timeProp.getValueAsBoolean();
        // The date format is set before numCols is checked, so a node rejected for its column
        // count still changes m_pfjDateFormat.
        PropertyNode dateFormatPropNode = dataNode.getProperty("dateFormat");
        if (dateFormatPropNode != null) {
          String dateFormat = dateFormatPropNode.getValueAsString();
          if (dateFormat.equals("milliseconds"))
            milliseconds = 1;
          else {
          milliseconds = 0;
          m_pfjDateFormat.setDateFormat(dateFormat);
          }
        }
        else
          milliseconds = 1;
        if (numCols < 1) {
          getErrorHandler().log("column count less than 1",
              getClass().getName(), "createLocalGridDataSource");
          return null;
        }
      } else {
        getErrorHandler().log("no column count provided",
            getClass().getName(), "createLocalGridDataSource");
        return null;
      }
    } else {
      getErrorHandler().log("no row count provided",
          getClass().getName(), "createLocalGridDataSource");
      return null;
    }

    Object[] rowLabels = new Object[numRows];
    Object[] colLabels = new Object[numCols];
    Object[][] data = new Object[numCols][numRows];

    // process the <RowLabels> container
    ContainerNode rowLabelsNode = dataNode.getContainer("RowLabels");
    if (rowLabelsNode != null) {
      rowIndex = 0;
      Enumeration rowLabels_enum =
        rowLabelsNode.getPropertyNodes("Label");
      while (rowLabels_enum.hasMoreElements()) {
        PropertyNode labelNode = (PropertyNode) rowLabels_enum.nextElement();
        if (labelNode != null) {
          // Labels past numRows are logged and dropped. A null label node still uses up an index.
          if (rowIndex < numRows) {
            rowLabels[rowIndex] = labelNode.getValueAsString();
          } else {
            getErrorHandler().log("label for out of bounds row index " + rowIndex,
                getClass().getName(), "createLocalGridDataSource");
          }
        }
        else {
          if (rowIndex < numRows) {
            rowLabels[rowIndex] = null;
            getErrorHandler().log("null label node for row index " + rowIndex,
                getClass().getName(), "createLocalGridDataSource");
          }
          else {
            getErrorHandler().log("null label node for out of bounds row index " + rowIndex,
                getClass().getName(), "createLocalGridDataSource");
          }
        }
        rowIndex++;
      }

      // Rows without a label keep a null label. Each one is logged.
      for (; rowIndex < numRows; rowIndex++) {
        rowLabels[rowIndex] = null;
        getErrorHandler().log("label missing for row index " + rowIndex,
            getClass().getName(), "createLocalGridDataSource");
      }
    }
    else {
      for (rowIndex = 0; rowIndex < numRows; rowIndex++) {
        rowLabels[rowIndex] = null;
        getErrorHandler().log("no row labels: row index " + rowIndex,
            getClass().getName(), "createLocalGridDataSource");
      }
    }

    // process the <ColLabels> container
    ContainerNode colLabelsNode = dataNode.getContainer("ColLabels");
    if (colLabelsNode != null) {
      colIndex = 0;
      Enumeration colLabels_enum =
        colLabelsNode.getPropertyNodes("Label");
      while (colLabels_enum.hasMoreElements()) {
        PropertyNode labelNode =
          (PropertyNode) colLabels_enum.nextElement();
        if (labelNode != null) {
          if (colIndex < numCols) {
            // Time-axis column labels are converted the same way as relational column keys: epoch
            // milliseconds, or parsed with m_pfjDateFormat.
            if (bTimeAxis == false)
              colLabels[colIndex] = labelNode.getValueAsString();
            else
            {
              if (milliseconds != 0)
              {
                  long timeAxisTicks = Long.parseLong(labelNode.getValueAsString());
                  colLabels[colIndex] = new Date(timeAxisTicks);
              }
              else
                  colLabels[colIndex] = (Object) m_pfjDateFormat.stringToDate(labelNode.getValueAsString()); //$NON-NLS-1$
            }
          } else {
            getErrorHandler().log("label for out of bounds column index " + colIndex,
                getClass().getName(), "createLocalGridDataSource");
          }
        }
        else {
          if (colIndex < numCols) {
            colLabels[colIndex] = null;
            getErrorHandler().log("null label node for column index " + colIndex,
                getClass().getName(), "createLocalGridDataSource");
          }
          else {
            getErrorHandler().log("null label node for out of bounds column index " + colIndex,
                getClass().getName(), "createLocalGridDataSource");
          }
        }
        colIndex++;
      }

      for (; colIndex < numCols; colIndex++) {
        colLabels[colIndex] = null;
        getErrorHandler().log("label missing for column index " + colIndex,
            getClass().getName(), "createLocalGridDataSource");
      }
    }
    else {
      for (colIndex = 0; colIndex < numCols; colIndex++) {
        colLabels[colIndex] = null;
        getErrorHandler().log("no column labels: column index " + colIndex,
            getClass().getName(), "createLocalGridDataSource");
      }
    }

    String dataString;

    ContainerNode dataValuesNode = dataNode.getContainer("DataValues");
    if (dataValuesNode != null) {
      rowIndex = 0;
      // Each RowData is one row and each Cell in it is the next column, stored at
      // data[colIndex][rowIndex].
      Enumeration dataRows_enum = dataValuesNode.getContainerNodes("RowData");
      while (dataRows_enum.hasMoreElements()) {
        ContainerNode dataRowNode = (ContainerNode) dataRows_enum.nextElement();
        if (dataRowNode != null) {
          colIndex = 0;
          Enumeration dataCells_enum = dataRowNode.getPropertyNodes("Cell");
          while (dataCells_enum.hasMoreElements()) {
            PropertyNode cellNode = (PropertyNode) dataCells_enum.nextElement();
            if (cellNode != null) {
              if (colIndex < numCols && rowIndex < numRows) {
                dataString = cellNode.getValueAsString();
                // An empty or null cell string gives a null cell. Anything else is read as a
                // double.
                if (dataString != null && !dataString.equals("")) {
                  //extract the value for the Cell element,
                  // convert it from String to double, and set
                  // the value in data[][] at [colIndex][rowIndex].
                  data[colIndex][rowIndex] =
                    new Double(cellNode.getValueAsDouble());
                }
                else {
                  data[colIndex][rowIndex] = null;
                }
              } else {
                getErrorHandler().log("cell at out of bounds (col, row) indexes"
                    + " (" + colIndex
                    + ", " + rowIndex + ")",
                    getClass().getName(), "createLocalGridDataSource");
              }
            }
            else {
              if (colIndex < numCols && rowIndex < numRows) {
                data[colIndex][rowIndex] = null;
                getErrorHandler().log("null cell node at (col, row) indexes"
                    + " (" + colIndex
                    + ", " + rowIndex + ")",
                    getClass().getName(), "createLocalGridDataSource");
              }
              else {
                getErrorHandler().log("null cell node at out of bounds (col, row) indexes"
                    + " (" + colIndex
                    + ", " + rowIndex + ")",
                    getClass().getName(), "createLocalGridDataSource");
              }
            }
            colIndex++;
          }

          // A short row is padded with null cells up to numCols.
          for (; colIndex < numCols; colIndex++) {
            if (rowIndex < numRows) {
              data[colIndex][rowIndex] = null;
              getErrorHandler().log("missing data for column index " + colIndex +
                  " at row index " + rowIndex,
                  getClass().getName(), "createLocalGridDataSource");
            }
            else {
              getErrorHandler().log("missing data for column index " + colIndex +
                  " at out of bounds row index " + rowIndex,
                  getClass().getName(), "createLocalGridDataSource");
            }
          }
        }
        else {

          if (rowIndex < numRows) {
            for (colIndex = 0; colIndex < numCols; colIndex++) {
              data[colIndex][rowIndex] = null;
              getErrorHandler().log("null row data node at (col, row) indexes"
                  + " (" + colIndex
                  + ", " + rowIndex + ")",
                  getClass().getName(), "createLocalGridDataSource");
            }
          }
          else {
            for (colIndex = 0; colIndex < numCols; colIndex++) {
              getErrorHandler().log("null row data node at out of bounds (col, row) indexes"
                  + " (" + colIndex
                  + ", " + rowIndex + ")",
                  getClass().getName(), "createLocalGridDataSource");
            }
          }
        }
        rowIndex++;
      }

      // Rows missing after the last RowData are filled with nulls.
      for (; rowIndex < numRows; rowIndex++) {
        for (colIndex = 0; colIndex < numCols; colIndex++) {
          data[colIndex][rowIndex] = null;
          getErrorHandler().log("missing data for row index " + rowIndex +
              " at column index " + colIndex,
              getClass().getName(), "createLocalGridDataSource");
        }
      }
    }
    else {
      // set null data
      for (rowIndex = 0; rowIndex < numCols; rowIndex++) {
        // Here rowIndex counts columns and colIndex counts rows, which matches data[column][row]
        // and the "(column, row)" wording of the log.
        for (colIndex = 0; colIndex < numRows; colIndex++) {
          data[rowIndex][colIndex] = null;
          getErrorHandler().log("no data for cell at "
              + "(column, row) indexes"
              + " (" + rowIndex
              + ", " + colIndex + ")",
              getClass().getName(), "createLocalGridDataSource");
        }
      }
    }

    return new LocalXMLDataSource(colLabels, rowLabels, data);
  }

  
  
  /**
   * Each element of tableRows is an Object[] of {column key, row key, value}. Note that column
   * comes first. Extra elements are ignored. Returns false and keeps the current data source when
   * the list is null or has no valid rows.
   */
  public boolean setTabularData( List tableRows )
  {
    if ( tableRows == null )
    {
      getErrorHandler().log("tableRows list null",
        getClass().getName(), "setTabularData");
      return false;
    }

    int     numCols = 0;
    int     numRows = 0;
    Object  rowKey;

    // map from row/column key to indexes
    Hashtable       rowKeyMap = new Hashtable();
    Hashtable       colKeyMap = new Hashtable();
    Hashtable       dataMap = new Hashtable();
    List            rowKeyList = new ArrayList();
    List            colKeyList = new ArrayList();
    StringBuffer rowColKey = null;
    Object prevEntry = null;

    boolean bOneRowGood = false;
    for (Object row : tableRows)
    {
      Object  data, colKey;
      
      if ( row == null )
      {
        getErrorHandler().log("element of tableRows list null",
          getClass().getName(), "setTabularData");
        continue;
      }
      else if (!(row instanceof Object[])) {
        getErrorHandler().log("element of tableRows list not Object[]",
          getClass().getName(), "setTabularData");
        continue;
      }
      bOneRowGood = true;
      Object[] rowAsArray = (Object[])row;
      Object[] newArray = null;
      // Shorter arrays are padded with null. A missing value becomes an empty cell, and a missing
      // key becomes "" below.
      if (rowAsArray.length < 3) {
        newArray = new Object[3];
        for (int j=0; j<rowAsArray.length; j++)
          newArray[j] = rowAsArray[j];
      }
      else {
        newArray = rowAsArray;
      }

      // add column key to map if not already there
      colKey = newArray[0];
      if (colKey == null) {
        getErrorHandler().log("null column label",
          getClass().getName(), "setTabularData");
        // Null keys become "", so null and empty-string labels merge into one column or row.
        colKey = "";
      }
      if (!colKeyMap.containsKey(colKey))
      {
        colKeyMap.put(colKey, new Integer(numCols++));
        colKeyList.add(colKey);
      }

      // add row key to map if not already there
      rowKey = newArray[1];
      if (rowKey == null) {
        getErrorHandler().log("null row label",
          getClass().getName(), "setTabularData");
        rowKey = "";
      }
      if (!rowKeyMap.containsKey(rowKey))
      {
        rowKeyMap.put(rowKey, new Integer(numRows++));
        rowKeyList.add(rowKey);
      }
      
      // combine the z column as a cell value in the combined row/column data table
      rowColKey = new StringBuffer(rowKey.toString()).append(",");
      if (colKey instanceof Date)
        rowColKey.append(((Date)colKey).getTime());
      else        
        rowColKey.append(colKey.toString());
      data = newArray[2];
      
      prevEntry = dataMap.get(rowColKey.toString());
      // As in the relational XML path, a duplicate is logged and the last value wins.
      if (prevEntry != null) {
        getErrorHandler().log("duplicate data at (row,column) = ("
                 + rowColKey + ")",
          getClass().getName(), "setTabularData");
      }
      if (data != null)
        dataMap.put(rowColKey.toString(), data);
      else
        dataMap.put(rowColKey.toString(), NullObject.getNullObject());
    }

    if (!bOneRowGood) {
      getErrorHandler().log("all relational rows are null",
        getClass().getName(), "setTabularData");
      return false;
    }
    
    if (numRows < 1 || numCols < 1)
    {
      getErrorHandler().log("fewer than 1 column or 1 row of data provided",
        getClass().getName(), "setTabularData");
      return false;
    }

    Object[] rowLabels = new Object[numRows];
    Object[] colLabels = new Object[numCols];
    // Dimensions come only from the distinct keys. There are no declared counts here.
    Object[][] data    = new Object[numCols][numRows];

    _fillRelationalDataArrays(numCols, numRows, colKeyList, rowKeyList,
                              dataMap, colLabels, rowLabels, data);

    LocalXMLDataSource ds = new LocalXMLDataSource( colLabels, rowLabels, data );

    // The data source is replaced only after every check has passed.
    this.setDataSource(ds);
    return true;
  }


  //
  // INSTANCE data
  //


  protected boolean m_metaDateSupported = false;

    protected boolean m_metaDrillParentDateSupported = false;

    protected boolean m_metaDrillParentDateSpanSupported = false;

    protected boolean m_metaDateSpanSupported = false;

    protected boolean m_metaDrillSupported = false;


    /**
     * Each saved size stays 0 until saveFontSizes runs, so applying or resetting before then uses
     * 0 for every text object.
     */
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
     * Fills rowarr, colarr and datarr in place from the label lists and from h, whose keys are
     * "row,column" strings. datarr is column-major, [column][row]. Entries are removed from h as
     * they are matched, so h is emptied of every cell that was found.
     */
    private void _fillRelationalDataArrays(int ncol, int nrow, List collist, List rowlist, Hashtable h, Object[] colarr, Object[] rowarr, Object[][] datarr)
    {
        int irow = 0;
        int icol = 0;
        Object refobj = null;

        int clen = rowlist.size();
        for (int i = 0; i < clen; i++)
        {
            refobj = rowlist.get(i);

            // Labels beyond nrow are logged and dropped, but irow still advances, so the fill loop
            // below only runs when the list is short.
            if (irow < nrow)
                rowarr[irow] = refobj;
            else
                getErrorHandler().log("label for out of bounds row index " + irow, getClass().getName(), "_fillRelationalDataArrays");
            irow++;
        }

        // Slots the list did not reach are set to null, so no stale entry from the caller's array
        // is kept.
        for ( ; irow < nrow; irow++)
        {
            getErrorHandler().log("missing label for row index " + irow, getClass().getName(), "_fillRelationalDataArrays");
            rowarr[irow] = null;
        }

        clen = collist.size();
        for (int i = 0; i < clen; i++)
        {
            refobj = collist.get(i);

            if (icol < ncol)
                colarr[icol] = refobj;
            else
                getErrorHandler().log("label for out of bounds column index " + icol, getClass().getName(), "_fillRelationalDataArrays");
            icol++;
        }

        for ( ; icol < ncol; icol++)
        {
            getErrorHandler().log("missing label for column index " + icol, getClass().getName(), "_fillRelationalDataArrays");
            colarr[icol] = null;
        }

        Object value;
        String rc_key;
        Object rwobj;
        Object clobj;

        int code = ncol * nrow;
        for (int ci, ri = 0; ri < nrow; ri++)
        {
            // A null label becomes "", so its cell key is built from an empty part, as in "East,"
            // for a null column.
            rwobj = rowarr[ri];
            if (rwobj == null)
                rwobj = "";

            for (ci = 0; ci < ncol; ci++)
            {
                clobj = colarr[ci];
                if (clobj == null)
                    clobj = "";

                // Only a column label that is a java.sql.Date is keyed by its millisecond time;
                // row labels always use toString. For row "East" and a Date column with time
                // 86400000, the key is "East,86400000".
                rc_key = rwobj.toString() + ",";
                if (clobj instanceof Date)
                    rc_key += ((Date) clobj).getTime();
                else
                    rc_key += clobj.toString();

                // remove rather than get, so that only unmatched keys are left in h for the loop
                // below.
                value = h.remove(rc_key);
                if (value != null)
                {
                    // A NullObject entry counts as found, so it is not logged, but it is stored as
                    // null.
                    if (value instanceof NullObject)
                        value = null;
                    else
                        code--;
                }
                else
                {
                    // With no entry, value is still null, so the cell is stored as null.
                    getErrorHandler().log("missing data for cell at (row,column) = (" + rc_key + ")", getClass().getName(), "_fillRelationalDataArrays");
                }

                datarr[ci][ri] = value;
            }
        }

        // Only keys that matched no row and column pair remain here; they are logged and otherwise
        // ignored.
        for (Enumeration enumeration = h.keys(); enumeration.hasMoreElements();)
        {
            rc_key = (String) enumeration.nextElement();

            getErrorHandler().log("unused data for (row,column) = (" + rc_key + ")", getClass().getName(), "_fillRelationalDataArrays");
        }

    }


    /**
     * The first call creates the sample source bound to this graph; later calls reapply it through
     * setSampleDataSource.
     */
    public void applySampleData()
    {
        if (m_sampleDataSource == null)
            m_sampleDataSource = new SampleDataSource(this);
        else
            m_sampleDataSource.setSampleDataSource();
    }


    /**
     * Expects column-major data: with 3 column labels and 2 row labels, datarr.length must be 3
     * and each non-null datarr[ci] must have length 2. Any shape mismatch or null array returns
     * false, and the data source is left unchanged.
     */
    public boolean setGridData(Object colarr[], Object rowarr[], Object datarr[][])
    {
        if (colarr == null)
        {
            getErrorHandler().log("columnLabels array null", getClass().getName(), "setGridData");
            return false;
        }

        if (rowarr == null)
        {
            getErrorHandler().log("rowLabels array null", getClass().getName(), "setGridData");
            return false;
        }

        if (datarr == null)
        {
            getErrorHandler().log("data array null", getClass().getName(), "setGridData");
            return false;
        }

        int clen = colarr.length;   // number of columns
        int rlen = rowarr.length;   // number of rows

        if (datarr.length != clen)
        {
            getErrorHandler().log("data column count different from column label count", getClass().getName(), "setGridData");
            return false;
        }

        for (int ci = 0; ci < clen; ci++)
        {
            // A null column array passes the shape check, and every cell in it is logged below.
            if (datarr[ci] != null)
            {
                if (datarr[ci].length != rlen)
                {
                    getErrorHandler().log("data row count different from row label count", getClass().getName(), "setGridData");
                    return false;
                }
            }
        }

        // Null labels and null data columns are only logged; they do not reject the data.
        for (int ci = 0; ci < clen; ci++)
        {
            if (colarr[ci] == null)
                getErrorHandler().log("column label null at column " + ci, getClass().getName(), "setGridData");
        }

        for (int ri = 0; ri < rlen; ri++)
        {
            if (rowarr[ri] == null)
                getErrorHandler().log("row label null at row " + ri, getClass().getName(), "setGridData");
        }

        for (int ci = 0; ci < clen; ci++)
        {
            for (int ri = 0; ri < rlen; ri++)
            {
                if (datarr[ci] == null)
                    getErrorHandler().log("data cell null at column " + ci + ", row " + ri, getClass().getName(), "setGridData");
            }
        }

        // The new source is installed only after every shape check has passed.
        LocalXMLDataSource local_ds = new LocalXMLDataSource(colarr, rowarr, datarr);
        setDataSource(local_ds);

        return true;
    }


    /**
     * Scales all font sizes (Graph fonts) associated with this Dataview by the specified scale factor.
     * @see #saveFontSizes()
     * @see #resetFontSizes()
     *
     * @param scaleFactor a scale factor as a multiplier on the saved font sizes
     */
    public void applyFontSizes(float scaleFactor)
    {
        // Turn off the override modes while the sizes change.
        boolean userOverride = isUserOverrideMode();
        boolean styleOverride = isStyleOverrideMode();
        setUserOverrideMode(false);
        setStyleOverrideMode(false);

        // Apply the scaled font size to each text object.
        ((GraphTitle) getTitle()).getGraphFont().setGraphFontSize(calcFontSize(titleFontSize, scaleFactor));
        ((GraphSubtitle) getSubtitle()).getGraphFont().setGraphFontSize(calcFontSize(subtitleFontSize, scaleFactor));
        ((GraphFootnote) getFootnote()).getGraphFont().setGraphFontSize(calcFontSize(footnoteFontSize, scaleFactor));
        getO1TickLabel().getGraphFont().setGraphFontSize(calcFontSize(this.o1TickLabelFontSize, scaleFactor));
        getX1TickLabel().getGraphFont().setGraphFontSize(calcFontSize(this.x1TickLabelFontSize, scaleFactor));
        getY1TickLabel().getGraphFont().setGraphFontSize(calcFontSize(this.y1TickLabelFontSize, scaleFactor));
        getY2TickLabel().getGraphFont().setGraphFontSize(calcFontSize(this.y2TickLabelFontSize, scaleFactor));
        getZTickLabel().getGraphFont().setGraphFontSize(calcFontSize(this.zTickLabelFontSize, scaleFactor));
        getLegendText().getGraphFont().setGraphFontSize(calcFontSize(this.legendTextFontSize, scaleFactor));
        getO1Title().getGraphFont().setGraphFontSize(calcFontSize(this.o1TitleFontSize, scaleFactor));
        getX1Title().getGraphFont().setGraphFontSize(calcFontSize(this.x1TitleFontSize, scaleFactor));
        getY1Title().getGraphFont().setGraphFontSize(calcFontSize(this.y1TitleFontSize, scaleFactor));
        getY2Title().getGraphFont().setGraphFontSize(calcFontSize(this.y2TitleFontSize, scaleFactor));
        getZTitle().getGraphFont().setGraphFontSize(calcFontSize(this.zTitleFontSize, scaleFactor));
        getMarkerText().getGraphFont().setGraphFontSize(calcFontSize(this.markerTextFontSize, scaleFactor));
        getPieLabel().getGraphFont().setGraphFontSize(calcFontSize(this.pieLabelFontSize, scaleFactor));
        getSliceLabel().getGraphFont().setGraphFontSize(calcFontSize(this.sliceLabelFontSize, scaleFactor));
        getRingTotalLabel().getGraphFont().setGraphFontSize(calcFontSize(this.ringTLabelFontSize, scaleFactor));

        // Restore the override modes.
        setUserOverrideMode(userOverride);
        setStyleOverrideMode(styleOverride);
    }


    /**
     * Saves the font sizes (Graph fonts) associated with this Dataview.
     * @see #applyFontSizes(float)
     * @see #resetFontSizes()
     */
    public void saveFontSizes()
    {
        // Record the current font size of each text object.
        this.titleFontSize = ((GraphTitle)getTitle()).getGraphFont().getGraphFontSize();
        this.subtitleFontSize = ((GraphSubtitle)getSubtitle()).getGraphFont().getGraphFontSize();
        this.footnoteFontSize = ((GraphFootnote)getFootnote()).getGraphFont().getGraphFontSize();
        this.o1TickLabelFontSize = getO1TickLabel().getGraphFont().getGraphFontSize();
        this.x1TickLabelFontSize = getX1TickLabel().getGraphFont().getGraphFontSize();
        this.y1TickLabelFontSize = getY1TickLabel().getGraphFont().getGraphFontSize();
        this.y2TickLabelFontSize = getY2TickLabel().getGraphFont().getGraphFontSize();
        this.zTickLabelFontSize = getZTickLabel().getGraphFont().getGraphFontSize();
        this.legendTextFontSize = getLegendText().getGraphFont().getGraphFontSize();
        this.o1TitleFontSize = getO1Title().getGraphFont().getGraphFontSize();
        this.x1TitleFontSize = getX1Title().getGraphFont().getGraphFontSize();
        this.y1TitleFontSize = getY1Title().getGraphFont().getGraphFontSize();
        this.y2TitleFontSize = getY2Title().getGraphFont().getGraphFontSize();
        this.zTitleFontSize = getZTitle().getGraphFont().getGraphFontSize();
        this.markerTextFontSize = getMarkerText().getGraphFont().getGraphFontSize();
        this.pieLabelFontSize = getPieLabel().getGraphFont().getGraphFontSize();
        this.sliceLabelFontSize = getSliceLabel().getGraphFont().getGraphFontSize();
        this.ringTLabelFontSize = getRingTotalLabel().getGraphFont().getGraphFontSize();
    }


    /**
     * Resets all font sizes (Graph fonts) associated with this Dataview to the sizes previously saved on this Dataview.
     * @see #applyFontSizes(float)
     * @see #saveFontSizes()
     */
    protected void resetFontSizes()
    {
        // Turn off the override modes while the sizes change.
        boolean userOverride = isUserOverrideMode();
        boolean styleOverride = isStyleOverrideMode();
        setUserOverrideMode(false);
        setStyleOverrideMode(false);

        // Apply the saved font size to each text object.
        ((GraphTitle) getTitle()).getGraphFont().setGraphFontSize(this.titleFontSize);
        ((GraphSubtitle) getSubtitle()).getGraphFont().setGraphFontSize(this.subtitleFontSize);
        ((GraphFootnote) getFootnote()).getGraphFont().setGraphFontSize(this.footnoteFontSize);
        getO1TickLabel().getGraphFont().setGraphFontSize(this.o1TickLabelFontSize);
        getX1TickLabel().getGraphFont().setGraphFontSize(this.x1TickLabelFontSize);
        getY1TickLabel().getGraphFont().setGraphFontSize(this.y1TickLabelFontSize);
        getY2TickLabel().getGraphFont().setGraphFontSize(this.y2TickLabelFontSize);
        getZTickLabel().getGraphFont().setGraphFontSize(this.zTickLabelFontSize);
        getLegendText().getGraphFont().setGraphFontSize(this.legendTextFontSize);
        getO1Title().getGraphFont().setGraphFontSize(this.o1TitleFontSize);
        getX1Title().getGraphFont().setGraphFontSize(this.x1TitleFontSize);
        getY1Title().getGraphFont().setGraphFontSize(this.y1TitleFontSize);
        getY2Title().getGraphFont().setGraphFontSize(this.y2TitleFontSize);
        getZTitle().getGraphFont().setGraphFontSize(this.zTitleFontSize);
        getMarkerText().getGraphFont().setGraphFontSize(this.markerTextFontSize);
        getPieLabel().getGraphFont().setGraphFontSize(this.pieLabelFontSize);
        getSliceLabel().getGraphFont().setGraphFontSize(this.sliceLabelFontSize);
        getRingTotalLabel().getGraphFont().setGraphFontSize(this.ringTLabelFontSize);

        // Restore the override modes.
        setUserOverrideMode(userOverride);
        setStyleOverrideMode(styleOverride);
    }


    /**
     * m_dataCallback must be set before this or the other data accessors run.
     */
    public int getColumnCount() throws EdgeOutOfRangeException
    {
        return m_dataCallback.getColumns();
    }


    public int getRowCount() throws EdgeOutOfRangeException
    {
        return m_dataCallback.getRows();
    }


    public Object getDataAccessSliceLabel(int dimension, int sliceNumber, String valFmt) throws EdgeOutOfRangeException, SliceOutOfRangeException
    {
        // dimension 1 is the row edge
        if (dimension == 1)
        {
            return m_dataCallback.rowLabel(sliceNumber);
        }

        // Any dimension other than 1, including values outside the edge range, reads a column
        // label.
        return m_dataCallback.columnLabel(sliceNumber);
    }


    protected void setMetadataDrillSupported(boolean newValue)
    {
        m_metaDrillSupported = newValue;
    }


    protected boolean isMetadataDrillSupported()
    {
        return m_metaDrillSupported;
    }


    protected void setDataUnformattedSupported(boolean newValue)
    {
        super.setDataUnformattedSupported(newValue);
    }


    protected void setMetadataLongLabelSupported(boolean newValue)
    {
        super.setMetadataLongLabelSupported(newValue);
    }


    protected void setMetadataMediumLabelSupported(boolean newValue)
    {
        super.setMetadataMediumLabelSupported(newValue);
    }


    protected void setMetadataShortLabelSupported(boolean newValue)
    {
        super.setMetadataShortLabelSupported(newValue);
    }


    protected void setMetadataValueSupported(boolean newValue)
    {
        super.setMetadataValueSupported(newValue);
    }


    protected void setMetadataViewStyleSupported(boolean newValue)
    {
        m_metaViewStyleSupported = newValue;
    }


    protected void setMetadataDateSupported(boolean newValue)
    {
        m_metaDateSupported = newValue;
    }


    protected boolean isMetadataDateSupported()
    {
        return m_metaDateSupported;
    }


    protected void setMetadataDrillParentDateSupported(boolean newValue)
    {
        m_metaDrillParentDateSupported = newValue;
    }


    protected boolean isMetadataDrillParentDateSupported()
    {
        return m_metaDrillParentDateSupported;
    }


    protected void setMetadataDrillParentDateSpanSupported(boolean newValue)
    {
        m_metaDrillParentDateSpanSupported = newValue;
    }


    protected boolean isMetadataDrillParentDateSpanSupported()
    {
        return m_metaDrillParentDateSpanSupported;
    }


    protected void setMetadataDateSpanSupported(boolean newValue)
    {
        m_metaDateSpanSupported = newValue;
    }


    protected boolean isMetadataDateSpanSupported()
    {
        return m_metaDateSpanSupported;
    }


    protected void setLayerMetaMediumLabelSupported(boolean newValue)
    {
        super.setLayerMetaMediumLabelSupported(newValue);
    }


    protected void setLayerMetaShortLabelSupported(boolean newValue)
    {
        super.setLayerMetaShortLabelSupported(newValue);
    }


    protected void setLayerMetaNameSupported(boolean newValue)
    {
        super.setLayerMetaNameSupported(newValue);
    }


    protected void metadataLabelTypeChanged()
    {
        super.metadataLabelTypeChanged();
        setDirty(true);
        // Outside a beginAxisChanges/endAxisChanges pair the recalculation is requested at once;
        // inside a pair it is skipped, and endAxisChanges does not request it later.
        if (m_invokeCWD)
            m_pfj.needRecalc();
        repaint();
    }


    public int convertComponentTypeToInteger(String compType)
    {
        // Superclass IDs take precedence; 62 to 68 are only reached for names it does not know,
        // and must match convertComponentTypeToString so the mapping works in both directions.
        int superReturn = super.convertComponentTypeToInteger(compType);
        if (superReturn != -1)
        {
            return superReturn;
        }
        else if (compType.equals("XVALUE"))
        {
            return 62;
        }
        else if (compType.equals("Y1VALUE"))
        {
            return 63;
        }
        else if (compType.equals("Y2VALUE"))
        {
            return 64;
        }
        else if (compType.equals("ZVALUE"))
        {
            return 65;
        }
        else if (compType.equals("XTICKLBL"))
        {
            return 66;
        }
        else if (compType.equals("Y1TICKLBL"))
        {
            return 67;
        }
        else if (compType.equals("Y2TICKLBL"))
        {
            return 68;
        }
        else
            return -1;
    }


    public String convertComponentTypeToString(int typeID)
    {
        // An ID the superclass maps keeps its superclass name; an unknown ID other than -1 gives
        // null.
        String superReturn = super.convertComponentTypeToString(typeID);
        if (superReturn != null)
        {
            return superReturn;
        }
        else if (typeID == 62)
        {
            return "XVALUE";
        }
        else if (typeID == 63)
        {
            return "Y1VALUE";
        }
        else if (typeID == 64)
        {
            return "Y2VALUE";
        }
        else if (typeID == 65)
        {
            return "ZVALUE";
        }
        else if (typeID == 66)
        {
            return "XTICKLBL";
        }
        else if (typeID == 67)
        {
            return "Y1TICKLBL";
        }
        else if (typeID == 68)
        {
            return "Y2TICKLBL";
        }
        else if (typeID == -1)
        {
            // -1, which convertComponentTypeToInteger returns for an unknown name, maps back to
            // this name.
            return "UNDEFINEDTYPE";
        }
        else
            return null;
    }


    /**
     * This is a flag and not a counter: after nested begin calls, one endAxisChanges turns
     * recalculation back on.
     */
    public void beginAxisChanges()
    {
        m_invokeCWD = false;
    }


    public void endAxisChanges()
    {
        m_invokeCWD = true;
    }


    public void setSwapAllowed(boolean swapAllowed)
    {
        // The old value is read before the change so the property event carries both values.
        boolean oldValue = getPagingControl().isSwapAllowed();
        getPagingControl().setSwapAllowed(swapAllowed);
        firePropertyChange(this, "SwapAllowed", new Boolean(oldValue), new Boolean(swapAllowed));
    }


    public boolean isSwapAllowed()
    {
        return getPagingControl().isSwapAllowed();
    }


    protected void setLayerMetaLongLabelSupported(boolean newValue)
    {
        super.setLayerMetaLongLabelSupported(newValue);
    }

    
	protected int m_scatterDataModel = 0;

    protected Font m_dataErrorFont = null;

  /**
   * Five consecutive ids, one per time-axis date format index. The next constant therefore starts
   * at 26.
   */
  protected static final int[] ATTR_TIMEAXISDATEFORMAT      = {21,22,23,24,25};



  /**
   * Method notEnoughData
   *
   * Called if there is not enough data to draw the
   * graph and thus nothing will be rendered
   *
   */
  public void notEnoughData(NotEnoughData neData)
  {
    String[] message = null;
    MessageFormat mf = new MessageFormat("");
    mf.setLocale(getLocale());

    // Each MessageFormat gets the same count twice. Argument 0 is printed as a locale number, and
    // argument 1 picks the noun through a ChoiceFormat with limits 0, 1 and 2. A count of 1 gives
    // the singular; 0, 2 and above give the plural. For example, requiredRowCount 3 yields "3" and
    // "rows". A negative count falls below the first limit and also gets the plural.
    switch (neData.insufficientDataCondition)
    {
      case 3 :
      {
        getErrorHandler().log("insufficient data: not enough columns and rows", getClass().getName(), "void notEnoughData(NotEnoughData neData)");

        double[] choiceLimits = { 0, 1, 2 };
        // Seven lines: the row heading, required and provided rows, a blank separator, then the
        // same three lines for columns. A callback that indexes into this array depends on that
        // layout.
        message = new String[7];
        message[0] = getIntlString("insufficient rows", localStrings);
        String[] nounStrings = { getIntlString("rows", localStrings), getIntlString("row", localStrings), getIntlString("rows", localStrings) };
        ChoiceFormat cf = new ChoiceFormat(choiceLimits, nounStrings);
        mf.applyPattern(getIntlString("required data", localStrings));
        Format[] formats = { NumberFormat.getInstance(getLocale()), cf };
        mf.setFormats(formats);
        Object[] objArray = { new Integer(neData.requiredRowCount), new Integer(neData.requiredRowCount) };
        message[1] = mf.format( objArray );
        // applyPattern replaces the formats with those parsed from the new pattern, so setFormats
        // must be called again after every applyPattern. Otherwise the ChoiceFormat would be lost
        // and the noun would print as a raw number.
        mf.applyPattern(getIntlString("provided data", localStrings));
        mf.setFormats(formats);
        Object[] objArray2 = { new Integer(neData.actualRowCount), new Integer(neData.actualRowCount) };
        message[2] = mf.format( objArray2 );

        // empty space
        message[3] = new String ("");

        message[4] = getIntlString("insufficient columns", localStrings);
        String[] nounStrings2 = { getIntlString("columns", localStrings), getIntlString("column", localStrings), getIntlString("columns", localStrings) };
        ChoiceFormat cf2 = new ChoiceFormat(choiceLimits, nounStrings2);
        mf.applyPattern(getIntlString("required data", localStrings));
        Format[] formats2 = { NumberFormat.getInstance(getLocale()), cf2 };
        mf.setFormats(formats2);
        Object[] objArray3 = { new Integer(neData.requiredColumnCount), new Integer(neData.requiredColumnCount) };
        message[5] = mf.format( objArray3 );
        mf.applyPattern(getIntlString("provided data", localStrings));
        mf.setFormats(formats2);
        Object[] objArray4 = { new Integer(neData.actualColumnCount), new Integer(neData.actualColumnCount) };
        message[6] = mf.format( objArray4 );
        break;
      }

      case 1 :
      {
        getErrorHandler().log("insufficient data: not enough columns", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
        double[] choiceLimits = { 0, 1, 2 };
        message = new String[3];
        message[0] = getIntlString("insufficient columns", localStrings);
        String[] nounStrings = { getIntlString("columns", localStrings), getIntlString("column", localStrings), getIntlString("columns", localStrings) };
        ChoiceFormat cf = new ChoiceFormat(choiceLimits, nounStrings);
        mf.applyPattern(getIntlString("required data", localStrings));
        Format[] formats = { NumberFormat.getInstance(getLocale()), cf };
        mf.setFormats(formats);
        Object[] objArray = { new Integer(neData.requiredColumnCount), new Integer(neData.requiredColumnCount) };
        message[1] = mf.format( objArray );
        mf.applyPattern(getIntlString("provided data", localStrings));
        mf.setFormats(formats);
        Object[] objArray2 = { new Integer(neData.actualColumnCount), new Integer(neData.actualColumnCount) };
        message[2] = mf.format( objArray2 );
        break;
      }

      case 2 :
      {
        getErrorHandler().log("insufficient data: not enough rows", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
        double[] choiceLimits = { 0, 1, 2 };
        message = new String[3];
        message[0] = getIntlString("insufficient rows", localStrings);
        String[] nounStrings = { getIntlString("rows", localStrings), getIntlString("row", localStrings), getIntlString("rows", localStrings) };
        ChoiceFormat cf = new ChoiceFormat(choiceLimits, nounStrings);
        mf.applyPattern(getIntlString("required data", localStrings));
        Format[] formats = { NumberFormat.getInstance(getLocale()), cf };
        mf.setFormats(formats);
        Object[] objArray = { new Integer(neData.requiredRowCount), new Integer(neData.requiredRowCount) };
        message[1] = mf.format( objArray );
        mf.applyPattern(getIntlString("provided data", localStrings));
        mf.setFormats(formats);
        Object[] objArray2 = { new Integer(neData.actualRowCount), new Integer(neData.actualRowCount) };
        message[2] = mf.format( objArray2 );
        break;
      }

      // For an unknown condition only the log is written and message stays null. The callback and
      // setNotEnoughDataMessage then receive null.
      default :
      {
        getErrorHandler().log("unknown insufficient data condition", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
      }
    }

    DataErrorTextCallback cb = getDataErrorTextCallback();

    if (cb != null)
    {
      String[] userMessage = cb.getDataErrorText(message, neData);

      if (userMessage != null)
      {
        // The callback's array replaces the default text only if at least one element is non-null.
        // An array of all nulls, or a null array, is logged and the default message is kept.
        boolean done = false;

        for (int i = 0; i < userMessage.length && !done; ++i)
        {
          if (userMessage[i] != null)
          {
            done = true;
          }
        }

        if (done)
        {
          message = userMessage;
        }

        else
        {
          getErrorHandler().log("DataErrorTextCallback returned only null strings", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
        }
      }

      else
      {
        getErrorHandler().log("DataErrorTextCallback returned null array", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
      }
    }

    getGraphBadDogCallback().setNotEnoughDataMessage(message);
  }


  /**
   * Returns whether the Y values for a given chart series
   * can be successfully aggregated for a group tooltip.
   */
  public boolean isGroupSeriesTooltipSupported(int seriesIndex)
  {
    DataAccess da = getGraphModel().getDataAccess();

    // A null data access or a negative index gives false without querying anything.
    if (da != null && seriesIndex >= 0)
    {
      try
      {
        // More than one layer on the series means aggregation is refused. Zero layers is accepted
        // outright. With exactly one layer the answer depends on whether the first slice names a
        // member of the measure dimension.
        if (da.getLayerCount(seriesIndex) > 1)
        {
          return false;
        }
        else if (da.getLayerCount(seriesIndex) == 0)
        {
          return true;
        }

        QDR qdr = da.getSliceQDR(seriesIndex, 0, 0);

        if (qdr != null && qdr.getDimMember(qdr.getMeasureDim()) != null)
        {
          return true;
        }
      }
      catch (Exception ex)
      {
        // Return false indicating failure
      }
    }

    return false;
  }


  /**
   * Returns the callback that allows each data point to be filtered out
   * of the drawing.
   */
  public DataFilter getDataFilter()
  {
    return m_dataCallback;
  }


  /**
   * -1 is the one accepted value below 1. Zero and other negatives are logged and leave the
   * current width unchanged.
   */
  public void setMaxBarWidth( int width )
  {
    if( width < 1 && width != -1 )
    {
      getErrorHandler().log("invalid maximum bar width", getClass().getName(), "void setMaxBarWidth(int width)");
      return;
    }

    // The stored value, the renderer and the override flag are updated together, so the getter and
    // the drawn width stay consistent.
    m_maxBarWidth = width;
    getPFJ().setMaxBarWidth( width );
    setPropertyOverrideFlags( 12 );
  }


  public int getMaxBarWidth()
  {
    return m_maxBarWidth;
  }


    /**
     * Field initializers run in declaration order, and d_maxBarWidth has no initializer. So this
     * copies the default 0 once, at construction. Later changes to d_maxBarWidth are not reflected
     * here.
     */
    protected int m_maxBarWidth = d_maxBarWidth;


    /**
     * This is null until a drill dimension is assigned.
     */
    private String m_drillDimension = null;


  /**
   * Enable or disable creation of drill information for legend, axis labels,
   * and data values.
   */
  @Override
  public void setDrillingEnabled( boolean val )
  {
    // Set value in superclass as well
    super.setDrillingEnabled( val );

    // Drill information is built during calculation, so toggling it forces a recalculation.
    m_pfj.needRecalc();
  }


  /**
   * Sets the drill dimension.
   */
  public void setDrillDimension(String dimensionName)
  {
    m_drillDimension = dimensionName;
  }


  /**
   * Returns the drill dimension.
   */
  public String getDrillDimension()
  {
    return m_drillDimension;
  }


  /**
   * Returns the maximum allowed point size for auto-scaled tick labels.
   */
  public int getMaxTickLabelAutoFontSize()
  {
    return m_pfj.getAxisTextAutofitMax();
  }


  /**
   * Sets the maximum allowed point size for auto-scaled tick labels.
   */
  public void setMaxTickLabelAutoFontSize(int size)
  {
    // Values below 1 are rejected and logged. Min and max are not checked against each other.
    if (size < 1)
    {
      getErrorHandler().log("invalid size", getClass().getName(), "void setMaxTickLabelAutoFontSize(int size)");
      return;
    }

    m_pfj.setAxisTextAutofitMax( size );
  }


  /**
   * Returns the minimum allowed point size for auto-scaled tick labels.
   */
  public int getMinTickLabelAutoFontSize()
  {
    return m_pfj.getAxisTextAutofitMin();
  }


  /**
   * Sets the minimum allowed point size for auto-scaled tick labels.
   */
  public void setMinTickLabelAutoFontSize(int size)
  {
    if (size < 1)
    {
      getErrorHandler().log("invalid size", getClass().getName(), "void setMinTickLabelAutoFontSize(int size)");
      return;
    }

    m_pfj.setAxisTextAutofitMin( size );
  }


  /**
   * Returns the total number of legend items to obtain from the DataCallback.
   */
  public int getLegendSeriesCount()
  {
    return m_pfj.getLegendSeriesCount();
  }


  /**
   * Sets the total number of legend items to obtain from the DataCallback.
   */
  public void setLegendSeriesCount(int count)
  {
    // Zero is accepted; only negative counts are rejected.
    if (count < 0)
    {
      getErrorHandler().log("invalid count", getClass().getName(), "void setLegendSeriesCount(int count)");
      return;
    }

    m_pfj.setLegendSeriesCount( count );
  }


  /**
   * Returns the index of the first legend series to obtain from the
   * DataCallback.
   */
  public int getLegendSeriesStart()
  {
    return m_pfj.getLegendSeriesStart();
  }


  /**
   * Sets the index of the first legend series to obtain from the
   * DataCallback.
   */
  public void setLegendSeriesStart(int start)
  {
    // The accepted range is 0 to 10000 inclusive.
    if (start < 0 || start > 10000)
    {
      getErrorHandler().log("invalid start", getClass().getName(), "void setLegendSeriesStart(int start)");
      return;
    }

    m_pfj.setLegendSeriesStart( start );
  }


  /**
   * Returns the scroll bars settings for the Graph legend.
   */
  public int getLegendScrollbarPresence()
  {
    return m_pfj.getLegendScroll();
  }


  /**
   * Sets the scroll bars settings for the Graph legend.
   */
  public void setLegendScrollbarPresence(int presence)
  {
    // Only 0, 1 and 2 are accepted.
    if (presence < 0 || presence > 2 )
    {
      getErrorHandler().log("invalid presence", getClass().getName(), "void setLegendScrollbarPresence(int presence)");
      return;
    }

    m_pfj.setLegendScroll( presence );
  }


  /**
   * Lays out the components in the DataView and calculates any changes to
   * their bounding boxes.  Note that <b>calculatePlacement</b> does <b>not</b>
   * cause any redrawing to occur.
   */
  public void calculatePlacement()
  {
    m_pfj.calcWithoutDrawing();
  }


  /**
   * Adds an <i>ErrorHandler</i> to the vector of handlers.
   */
  @Override
  public void addErrorHandler( ErrorHandler errorHandler )
  {
    // Catch all the errors thrown by the superclass as well
    super.addErrorHandler( errorHandler );

    // The renderer receives the handler only if it already exists. Otherwise the handler is
    // registered only with the superclass.
    if( m_pfj != null )
    {
      m_pfj.setErrorHandler( errorHandler );
    }
  }


  /**
   * Returns the view style associated with the component indicated
   * by the <b>ComponentHandle</b>.
   */
  public ViewStyle getComponentViewStyle( ComponentHandle handle )
  {
    // Only page-item handles have a view style here; every other handle gets null.
    if( handle instanceof PageItemComponentHandle )
    {
      return getGraphStyleManager().getMetadataStyle(this, (Object) null,
        getPagingControl().getViewStyle(), 2,
        ((PageItemComponentHandle)handle).getPageItem(), 0);
    }

    return null;
  }


  /**
   * Sets the view style for the component indicated by the supplied component handle.
   * <i><p>Note that some component types may not be affected by this method,
   * even though the call will succeed.</i>
   */
  public void applyViewStyle( ComponentHandle handle, ViewStyle viewStyle )
  {
    DataAccess da = getGraphModel().getDataAccess();

    if( da == null )
    {
      return;
    }

    // Only page-item handles are styled; other handle types return silently.
    if( handle instanceof PageItemComponentHandle )
    {
      try
      {
        QDR qdr = da.getLayerQDR(2,
          ((PageItemComponentHandle)handle).getPageItem(), 0);

        // The target member is the dimension name read from the layer 2 metadata of the same page
        // item. That is the same layer the QDR was fetched from.
        qdr.setTarget( new QDRMember( da.getLayerMetadata(2,
          ((PageItemComponentHandle)handle).getPageItem(),
          "dimName").toString() ) );

        QDRDiscriminator discriminator = new QDRDiscriminator( qdr, 4 );

        DiscriminatorRule rule = new DiscriminatorRule(discriminator, viewStyle);

        // A null bundle list is replaced by a new Vector, and an empty one gets a fresh
        // RuleBundle. Every page-item style therefore lands in the first bundle, and setBundles
        // must push the list back or a newly created list would never be attached.
        Vector bundles = getGraphStyleManager().getBundles();

        if( bundles == null )
        {
          bundles = new Vector();
        }

        RuleBundle ruleBundle= null;

        if( bundles.size() == 0 )
        {
          ruleBundle = new RuleBundle();
          bundles.addElement( ruleBundle );
        }
        else
        {
          ruleBundle = (RuleBundle)bundles.elementAt( 0 );
        }

        // Remove duplicates for this rule
        int num = ruleBundle.getCount();

        for( int ii=0; ii<num; ii++ )
        {
          if( ruleBundle.getRule( ii ) instanceof DiscriminatorRule &&
              rule != null &&
              ((DiscriminatorRule)ruleBundle.getRule( ii )).equals( rule ) )
          {
            ruleBundle.removeRule( ii );
            break;
          }
        }

        ruleBundle.addRule( rule );

        getGraphStyleManager().setBundles(this, bundles);
      }
      catch( Exception ex )
      {
        // Failures while updating the bundles are ignored
      }
    }
  }


  /**
   * Returns the view type of a graph.
   */
  @Override
  public int getViewType()
  {
    return 1;
  }


  /**
   * Returns the font used for data error messages when no data can be displayed.
   */
  public Font getDataErrorFont()
  {
    // The default font is built lazily on first use and then cached.
    if( m_dataErrorFont == null )
    {
      m_dataErrorFont = _createDefaultDataErrorFont();
    }

    return m_dataErrorFont;
  }


  /**
   * Sets the font used for data error messages when no data can be displayed.
   */
  public void setDataErrorFont( Font font )
  {
    // Passing null resets to the default font instead of keeping the previous one, and the null is
    // logged.
    if( font == null )
    {
      getErrorHandler().log("null DataErrorFont", getClass().getName(), "public void setDataErrorFont(Font font)");
      m_dataErrorFont = _createDefaultDataErrorFont();
    }
    else
    {
      m_dataErrorFont = font;
    }
  }


  public void setScatterDataModel(int scatterDataModel)
  {
    // The callback is marked dirty before the recalculation is requested, so the next calculation
    // refetches data under the new model.
    m_scatterDataModel = scatterDataModel;
    m_dataCallback.setScatterDataModel( scatterDataModel );
    m_dataCallback.setDirty( true );
    m_pfj.needRecalc();
  }


  public int getScatterDataModel()
  {
    return m_scatterDataModel;
  }


  /**
   * Creates the default font used for data error messages when no data can be displayed.
   */
  protected Font _createDefaultDataErrorFont()
  {
    // The style bits combine, so both flags set give BOLD | ITALIC. Neither set gives Font.PLAIN
    // (0).
    int attr = 0;

    if( d_dataErrorFontBold ) attr |= Font.BOLD;
    if( d_dataErrorFontItalic ) attr |= Font.ITALIC;

    return new Font(d_dataErrorFontTypeface, attr, d_dataErrorFontSize);
  }


  public boolean isExcelOrDeskTop()
  {
    int type = getGraphType();
    // Model 0 always yields false, whatever the graph type.
    if ( (m_scatterDataModel != 0) && (type == SCATTER || type == SCATTER_2Y || type == POLAR || type == POLAR_2Y) )
    {
      return true;
    }
    return false;
  }


  /**
   * Sets the date format to use for the specified date element, like
   * MONTH (Month, Mon, MM, M), QUARTER (Quarter, Qtr, Q),
   * DAY (Day, Dy, DD, D, DS), TIMEOFDAY (HH, HH24, HH:MI, etc), or
   * YEAR (YYYY, Y,YYY, YY).
   */
  public void setTimeAxisDateFormat(int whichUnit, String dateFormat)
  {
    // The element is checked first because it indexes ATTR_TIMEAXISDATEFORMAT, which has exactly
    // five entries for elements 0 to 4.
    if (!_isValidTimeAxisElement(whichUnit))
    {
      getErrorHandler().log("invalid element", getClass().getName(), "public void setTimeAxisDateFormat(int element, String format)");
      return;
    }

    // The null check has to come before format validation, which calls equals on the string.
    if (dateFormat == null)
    {
      getErrorHandler().log("null format", getClass().getName(), "public void setTimeAxisDateFormat(int element, String format)");
      return;
    }

    if (!_isValidTimeAxisFormat(whichUnit, dateFormat))
    {
      getErrorHandler().log("invalid format", getClass().getName(), "public void setTimeAxisDateFormat(int element, String format)");
      return;
    }

    m_pfj.setTimeAxisDateFormat(whichUnit, dateFormat);
    // Each time axis element has its own override flag, so setting one element's format marks only
    // that element.
    setPropertyOverrideFlags( ATTR_TIMEAXISDATEFORMAT[whichUnit] );
  }


  /**
   * Gets the date format to use for the specified date element, like
   * MONTH (Month, Mon, MM, M), QUARTER (Quarter, Qtr, Q),
   * DAY (Day, Dy, DD, D, DS), TIMEOFDAY (HH, HH24, HH:MI, etc), or
   * YEAR (YYYY, Y,YYY, YY).
   */
  public String getTimeAxisDateFormat(int whichUnit)
  {
    if (!_isValidTimeAxisElement(whichUnit))
    {
      getErrorHandler().log("invalid element", getClass().getName(), "public String getTimeAxisDateFormat(int element)");
      // An invalid element returns "NONE", the same string as a valid NONE format. Callers cannot
      // tell the two apart from the result.
      return ("NONE");
    }

    return (m_pfj.getTimeAxisDateFormat(whichUnit));
  }


  //  Checks to see if the time axis element is of a valid type
  private boolean _isValidTimeAxisElement(int whichUnit)
  {
    // Exactly the elements 0 to 4 are valid, matching the indices of ATTR_TIMEAXISDATEFORMAT.
    switch (whichUnit)
    {
      case (0): return (true);
      case (4): return (true);
      case (1): return (true);
      case (2): return (true);
      case (3): return (true);
    }

    return (false);
  }


  //  Checks whether the date format is allowed for the time axis element
  private boolean _isValidTimeAxisFormat(int whichUnit, String dateFormatType)
  {
    // Matching is case-sensitive and exact; "auto" or "yyyy" are rejected. Every element accepts
    // AUTO and NONE in addition to its own formats. An element outside 0 to 4 returns false.
    switch (whichUnit)
    {
      // Year element. "'YY" includes the leading apostrophe as part of the accepted string.
      case (0):
        if (dateFormatType.equals("AUTO") ||
            dateFormatType.equals("NONE") ||
            dateFormatType.equals("YYYY") ||
            dateFormatType.equals("Y,YYY") ||
            dateFormatType.equals("YY") ||
            dateFormatType.equals("'YY"))
        {
          return true;
        }
        else
        {
          return false;
        }

      case (4):
        if (dateFormatType.equals("AUTO") ||
            dateFormatType.equals("NONE") ||
            dateFormatType.equals("Quarter") ||
            dateFormatType.equals("Qtr") ||
            dateFormatType.equals("Q"))
        {
          return true;
        }
        else
        {
          return false;
        }

      case (1):
        if (dateFormatType.equals("AUTO") ||
            dateFormatType.equals("NONE") ||
            dateFormatType.equals("Month") ||
            dateFormatType.equals("Mon") ||
            dateFormatType.equals("MM") ||
            dateFormatType.equals("M"))
        {
          return true;
        }
        else
        {
          return false;
        }

      case (2):
        if (dateFormatType.equals("AUTO") ||
            dateFormatType.equals("NONE") ||
            dateFormatType.equals("D") ||
            dateFormatType.equals("Day") ||
            dateFormatType.equals("DD") ||
            dateFormatType.equals("Dy") ||
            dateFormatType.equals("DS"))
        {
          return true;
        }
        else
        {
          return false;
        }

      case (3):
        if (dateFormatType.equals("AUTO") ||
            dateFormatType.equals("NONE") ||
            dateFormatType.equals("HH") ||
            dateFormatType.equals("HH24") ||
            dateFormatType.equals("HH:MI") ||
            dateFormatType.equals("HH24:MI") ||
            dateFormatType.equals("HH:MI:SS") ||
            dateFormatType.equals("HH24:MI:SS"))
        {
          return true;
        }
        else
        {
          return false;
        }
    }

    return (false);
  }


  /**
   * Returns an internal string that represents the date format.
   */
  private static String _convertTimeAxisFormatToString(int whichUnit, String dateFormatType)
  {
    // This mapping and _convertTimeAxisFormatToConstant must stay exact inverses of each other,
    // and both must cover the same strings as _isValidTimeAxisFormat. For example, element 0 with
    // "Y,YYY" maps to "YEAR_LONG_WITH_COMMA" and back. An unknown element or format returns null,
    // and a null format throws on equals.
    switch (whichUnit)
    {
      case (0):
        if (dateFormatType.equals("AUTO"))
        {
          return "AUTOMATIC";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("YYYY"))
        {
          return "YEAR_LONG";
        }
        else if (dateFormatType.equals("Y,YYY"))
        {
          return "YEAR_LONG_WITH_COMMA";
        }
        else if (dateFormatType.equals("YY"))
        {
          return "YEAR_SHORT";
        }
        else if (dateFormatType.equals("'YY"))
        {
          return "YEAR_SHORT_WITH_APOSTROPHE";
        }
        break;

      case (4):
        if (dateFormatType.equals("AUTO"))
        {
          return "AUTOMATIC";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("Quarter"))
        {
          return "QUARTER_LONG";
        }
        else if (dateFormatType.equals("Qtr"))
        {
          return "QUARTER_SHORT";
        }
        else if (dateFormatType.equals("Q"))
        {
          return "QUARTER_SINGLE_LETTER";
        }
        break;

      case (1):
        if (dateFormatType.equals("AUTO"))
        {
          return "AUTOMATIC";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("Month"))
        {
          return "MONTH_LONG";
        }
        else if (dateFormatType.equals("Mon"))
        {
          return "MONTH_SHORT";
        }
        else if (dateFormatType.equals("MM"))
        {
          return "MONTH_NUMBER";
        }
        else if (dateFormatType.equals("M"))
        {
          return "MONTH_SINGLE_LETTER";
        }
        break;

      case (2):
        if (dateFormatType.equals("AUTO"))
        {
          return "AUTOMATIC";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("D"))
        {
          // "D" maps to the day-of-week number and "DS" to the single-letter day; these two are
          // easy to swap.
          return "DAY_OF_WEEK_NUMBER";
        }
        else if (dateFormatType.equals("Day"))
        {
          return "DAY_OF_WEEK";
        }
        else if (dateFormatType.equals("DD"))
        {
          return "DAY_OF_MONTH";
        }
        else if (dateFormatType.equals("Dy"))
        {
          return "DAY_OF_WEEK_ABBR";
        }
        else if (dateFormatType.equals("DS"))
        {
          return "DAY_SINGLE_LETTER";
        }
        break;

      case (3):
        if (dateFormatType.equals("AUTO"))
        {
          return "AUTOMATIC";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("HH"))
        {
          return "HOUR";
        }
        else if (dateFormatType.equals("HH24"))
        {
          return "HOUR24";
        }
        else if (dateFormatType.equals("HH:MI"))
        {
          return "HOUR_MINUTE";
        }
        else if (dateFormatType.equals("HH24:MI"))
        {
          return "HOUR24_MINUTE";
        }
        else if (dateFormatType.equals("HH:MI:SS"))
        {
          return "HOUR_MINUTE_SECOND";
        }
        else if (dateFormatType.equals("HH24:MI:SS"))
        {
          return "HOUR24_MINUTE_SECOND";
        }
        break;
    }

    return null;
  }


  /**
   * Returns an API constant that represents the date format.
   */
  private static String _convertTimeAxisFormatToConstant(int whichUnit, String dateFormatType)
  {
    // Reverse of _convertTimeAxisFormatToString. AUTOMATIC maps back to "AUTO" while NONE keeps
    // its spelling. An unmatched string returns null.
    switch (whichUnit)
    {
      case (0):
        if (dateFormatType.equals("AUTOMATIC"))
        {
          return "AUTO";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("YEAR_LONG"))
        {
          return "YYYY";
        }
        else if (dateFormatType.equals("YEAR_LONG_WITH_COMMA"))
        {
          return "Y,YYY";
        }
        else if (dateFormatType.equals("YEAR_SHORT"))
        {
          return "YY";
        }
        else if (dateFormatType.equals("YEAR_SHORT_WITH_APOSTROPHE"))
        {
          return "'YY";
        }
        break;

      case (4):
        if (dateFormatType.equals("AUTOMATIC"))
        {
          return "AUTO";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("QUARTER_LONG"))
        {
          return "Quarter";
        }
        else if (dateFormatType.equals("QUARTER_SHORT"))
        {
          return "Qtr";
        }
        else if (dateFormatType.equals("QUARTER_SINGLE_LETTER"))
        {
          return "Q";
        }
        break;

      case (1):
        if (dateFormatType.equals("AUTOMATIC"))
        {
          return "AUTO";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("MONTH_LONG"))
        {
          return "Month";
        }
        else if (dateFormatType.equals("MONTH_SHORT"))
        {
          return "Mon";
        }
        else if (dateFormatType.equals("MONTH_NUMBER"))
        {
          return "MM";
        }
        else if (dateFormatType.equals("MONTH_SINGLE_LETTER"))
        {
          return "M";
        }
        break;

      case (2):
        if (dateFormatType.equals("AUTOMATIC"))
        {
          return "AUTO";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("DAY_OF_WEEK_NUMBER"))
        {
          return "D";
        }
        else if (dateFormatType.equals("DAY_OF_WEEK"))
        {
          return "Day";
        }
        else if (dateFormatType.equals("DAY_OF_MONTH"))
        {
          return "DD";
        }
        else if (dateFormatType.equals("DAY_OF_WEEK_ABBR"))
        {
          return "Dy";
        }
        else if (dateFormatType.equals("DAY_SINGLE_LETTER"))
        {
          return "DS";
        }
        break;

      case (3):
        if (dateFormatType.equals("AUTOMATIC"))
        {
          return "AUTO";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("HOUR"))
        {
          return "HH";
        }
        else if (dateFormatType.equals("HOUR24"))
        {
          return "HH24";
        }
        else if (dateFormatType.equals("HOUR_MINUTE"))
        {
          return "HH:MI";
        }
        else if (dateFormatType.equals("HOUR24_MINUTE"))
        {
          return "HH24:MI";
        }
        else if (dateFormatType.equals("HOUR_MINUTE_SECOND"))
        {
          return "HH:MI:SS";
        }
        else if (dateFormatType.equals("HOUR24_MINUTE_SECOND"))
        {
          return "HH24:MI:SS";
        }
        break;
    }

    return null;
  }


  /**
   * Returns the common DataView object.
   *
   * @return The common DataView object.
   */
  public DataviewCommon getDataviewCommon()
  {
    // The graph itself serves as its common Dataview object.
    return this;
  }


    
    public ViewStyle getMetadataStyle(Object layerKey, ViewStyle vs, int position, int type, int levelNum) {
        return getGraphStyleManager().getMetadataStyle(this, layerKey, vs, position, type, levelNum);
    }


    public ViewStyle getPagingControlViewStyle() {
        return getPagingControl().getViewStyle();
    }


	/** This class is a callback, which is used by the graph to post messages
	 * due to problems with the data.  If the data is not sufficient to display
	 * a meaningful graph this callback should place a message into the graph.
	 * Right now this class places a single message in the center of the Graph.
	 * This class may be subclassed to display a different message or to draw
	 * all sorts of things into the Graph.
	 */
	protected class GraphBadDogCallback implements BadDogCallback {
		/**
	     * Not supported; always throws an AssertionException.	
	     */
		public boolean isValidChart() {
			// Callers must not rely on this method; every call throws.
			throw new AssertionException();
		}

		/**
		 * Draws the image that informs the user that the Graph lacks sufficient
		 * data.	
		 */
		public void drawBadDog(Graphics g) {
			_paintNotEnoughDataMessage(g);
		}
        
        /**
         * Sets the insufficient data message
         * @param s String[]
         */
        protected void setNotEnoughDataMessage(String s[]) {
            m_sNotEnoughDataMessage = s;
        }
        
		/**************************************************************
		 * 
		 * Paints a message in the center of the graph
		 * 
		 **************************************************************/
		private void _paintNotEnoughDataMessage(Graphics g) {
			Color oldColor = g.getColor();	// save the current color
			Font oldFont = g.getFont();	// save the current font
			// Everything is laid out against the size of m_pfj, not the Graphics clip, so the
			// white fill covers the whole component.
			Dimension d = m_pfj.getSize();	// get the actual size

			g.setColor(Color.white);	// paint the background white
			g.fillRect(0, 0, d.width, d.height);

			if (m_sNotEnoughDataMessage != null) {
                Font f = getDataErrorFont();
				g.setColor(Color.black);		// use black letters
				g.setFont(f);

				FontMetrics fm = g.getFontMetrics(f);	// get a font metrics object
				int h = fm.getHeight();			// height of one line of text
                int w = 0;
				int log = 0;
				int x = 0;						// x coordinate of the string
				int y = 0;						// y coordinate of the string
                
                // Calculate the length of the longest message and store it in w
                for (int i = 0; i < m_sNotEnoughDataMessage.length; i++) {
                    if (m_sNotEnoughDataMessage[i] != null) {   
                        int l = fm.stringWidth(m_sNotEnoughDataMessage[i]);
                        if (l > w) {
                            w = l;
                        }
                    }    
                }
                
				// Every line is drawn at this same x, so the block is centred on its widest line
				// and shorter lines line up on the left. Example: width 400 and widest line 200
				// give x = 100.
				x = d.width / 2 - w / 2;		// center the first string
				// A line wider than the component would give a negative x. It is pinned one max
				// advance in from the left edge instead, so its start stays visible.
				if (x < fm.getMaxAdvance())
					x = fm.getMaxAdvance();	// protect against large strings

				// The block height counts every array entry, including null ones, because each
				// entry is drawn on its own line.
				log = h * m_sNotEnoughDataMessage.length;
                
				// y is the baseline of the first line, which is why the ascent and leading are
				// added. Example: height 300, h = 15 and 3 lines give log = 45, so y = 150 - 22 +
				// ascent + leading.
				y = d.height / 2 - log / 2 + fm.getAscent() + fm.getLeading();
				// When the block is taller than the component, the first line is kept fully inside
				// the top edge. Later lines may still run off the bottom.
				if ( y < (fm.getAscent() + fm.getLeading()) )
					y = fm.getAscent() + fm.getLeading();		// protect against large strings

				// go through the array of strings and draw every line centered
				for (int i = 0; i < m_sNotEnoughDataMessage.length; i++) {
					String s = m_sNotEnoughDataMessage[i];
					// A null entry is drawn as an empty string so the following lines keep their
					// positions.
					if (s == null)
						s = "";
					g.drawString(s, x, y + i * h);
				}

			} else {
			    // The background has already been painted white, so the user sees a blank graph
			    // and the missing message is only logged.
			    getErrorHandler ().log( "insufficient data message not initialized",
										this.getClass().getName(), 
										"_paintNotEnoughDataMessage");
			}

			// The Graphics object belongs to the caller, so its font and colour are put back as
			// they were.
			g.setFont(oldFont);			// set the old font
			g.setColor(oldColor);		// set the old color
		}

        private String m_sNotEnoughDataMessage[] = null;
	}


    
	private int calcFontSize(int size, float ratio) {
		// The cast truncates toward zero and the result is never below 1. Example: size 10 at
		// ratio 0.45 gives 4, and at ratio 0.05 it gives 0, which becomes 1.
		int fontSize = (int) (size * ratio);
		if (fontSize < 1) {
			fontSize = 1;
		}
        return fontSize;
    }

            

    private float calcFontRatio() {
        float verRatio, horRatio, ratio;
        // The smaller of the two scale factors against the 400 x 400 reference is used, so text
        // fits the tighter dimension. Example: an 800 x 200 image gives 0.5 vertically and 2.0
        // horizontally, so the ratio is 0.5.
        verRatio = (float) getImageSize().height / (float) imageHeight; 
        horRatio = (float) getImageSize().width / (float) imageWidth;
        ratio = verRatio;
        if (horRatio < verRatio)
            ratio = horRatio;
        return ratio;
    }


	/** Clears the saved drill state. */
	protected void clearDrillState() {
		m_rowDrillState = null;
		m_columnDrillState = null;
		m_rowDrillUpLabel = null;
		m_columnDrillUpLabel = null;
		// true means no drill state is saved. saveDrillState sets it to false only after a
		// complete save.
		m_drillState = true;
	}


	/** Returns true if no drill state is saved. */
	protected boolean isDrillStateClear() {
		return m_drillState;
	}


	/** Saves the drillability of every row and column and the drill up labels. */
	protected void saveDrillState() {
		// This clears the arrays and labels but leaves m_drillState unchanged.
		if (!isMetadataDrillSupported()) {
			m_rowDrillState = null;
			m_columnDrillState = null;
			m_rowDrillUpLabel = null;
			m_columnDrillUpLabel = null;
			return;
		}
		try {
			int rowCount = getRowCount();
			int columnCount = getColumnCount();
			// The arrays are sized by the current row and column counts. getDrillState indexes
			// them with no bounds check.
			m_rowDrillState = new boolean[rowCount];
			m_columnDrillState = new boolean[columnCount];
			// Edge 0 holds the columns and edge 1 the rows. An edge with no layers keeps all false
			// entries.
			if (getModel().getDataAccess().getLayerCount(0) > 0) {
				for (int i = 0; i < columnCount; i++) {
					m_columnDrillState[i] = getModel().getDataDirector()
						.drillOK(0, 0, getDataFilter().getDataAccessColumn(i), 1);
				}
			}
			if (getModel().getDataAccess().getLayerCount(1) > 0) {
				for (int i = 0; i < rowCount; i++) {
					m_rowDrillState[i] = getModel().getDataDirector()
						.drillOK(1, 0, getDataFilter().getDataAccessRow(i), 1);
				}
			}
			// A drill-up label is fetched only when drill type 16 is allowed on layer 0, member 0
			// of that edge. Otherwise the label stays as it was.
			if (getModel().getDataAccess().getLayerCount(1) > 0
				&& getModel().getControllerActions().canDrill(this, 1, 0, 0, 16)) {
				m_rowDrillUpLabel = (String) getModel().getDataAccess()
					.getMemberMetadata(1, 0, 0, "drillParentLongName");
			}
			if (getModel().getDataAccess().getLayerCount(0) > 0
				&& getModel().getControllerActions().canDrill(this, 0, 0, 0, 16)) {
				m_columnDrillUpLabel = (String) getModel().getDataAccess()
					.getMemberMetadata(0, 0, 0, "drillParentLongName");
			}
			// When a DataException is raised, this line is skipped. The arrays may then be only
			// partly filled and the clear flag keeps its previous value.
			m_drillState = false;
		} catch (DataException e) {
			getErrorHandler().error(e, getClass().getName(), "saveDrillState");
		}
	}


	/** Returns the saved drillability of a member on the given edge (1 = row, 0 = column). */
	protected boolean getDrillState(int edge, int index) {
		// Returns false when nothing is saved for the edge, or when the edge is neither 0 nor 1.
		boolean state = false;
		if (edge == 1 && m_rowDrillState != null) {
			state = m_rowDrillState[index];
		} else if (edge == 0 && m_columnDrillState != null) {
			state = m_columnDrillState[index];
		}
		return state;
	}


	/** Returns the saved drill up label of the given edge (1 = row, 0 = column). */
	protected String getDrillUpLabel(int edge) {
		String label = null;
		if (edge == 1) {
			label = m_rowDrillUpLabel;
		} else if (edge == 0) {
			label = m_columnDrillUpLabel;
		}
		return label;
	}


	/** Returns whether the current graph type supports drilling. */
	public boolean isDrillingSupported() {
		boolean supported = false;
		int type = getGraphType();
		// Excel or desktop mode never supports drilling, whatever the graph type.
		if (isExcelOrDeskTop()) {
			return false;
		}
		// The set of types that can drill depends on whether each group has exactly one column.
		if (getPFJ().getNumColumnsInGroup() == 1) {
			if (type == PIE_BAR || type == RING_BAR || (type >= THREED_BAR && type <= THREED_DIAMOND)
				|| (type >= BAR_VERT_CLUST && type <= RING_MULTI_PROP)) {
				supported = true;
			}
		} else if ((type >= SCATTER && type <= POLAR_2Y) || (type >= BUBBLE && type <= BUBBLE_LABELS_2Y)) {
			supported = true;
		}
		return supported;
	}


	/** Returns the drill parameters {edge, layer, member, drill type} for the
	 * given component, or null if it cannot be drilled.
	 */
	public int[] getDrillParameters(ComponentHandle handle) {
		int[] params = null;
		if (isDrillingSupported()) {
			int id = handle.getID();
			// An edge of -1 means the component is not drillable, and null is returned.
			int edge = -1;
			int member = -1;
			int drillType = 1;
			int type = getGraphType();
			// graph types 93 and 94 drill differently on TWODMARKER and SLICE
			boolean specialType = type == PIE_BAR || type == RING_BAR;
			switch (id) {
				case AREAMARKER:
				case DATALINE:
				case LEGENDMARKER:
				case LEGENDTEXT:
				case ZTICKLABEL:
					{
						SeriesComponentHandle seriesHandle = (SeriesComponentHandle) handle;
						member = seriesHandle.getSeries();
						edge = seriesHandle.getEdge();
						break;
					}
				case TWODMARKER:
					if (specialType) {
						member = ((DataComponentHandle) handle).getGroup();
						if (isDataRowShownAsASeries()) {
							edge = 0;
							break;
						}
						edge = 1;
						break;
					}
					// falls through
				case SLICE:
					if (specialType) {
						SeriesComponentHandle seriesHandle = (SeriesComponentHandle) handle;
						member = seriesHandle.getSeries();
						edge = seriesHandle.getEdge();
						break;
					}
					// falls through
				case DATAMARKER:
				case THREEDMARKER:
					member = ((DataComponentHandle) handle).getSeries();
					if (isDataRowShownAsASeries()) {
						edge = 1;
					} else {
						edge = 0;
					}
					break;
				case O1TICKLABEL:
				case PIELABEL:
					{
						GroupComponentHandle groupHandle = (GroupComponentHandle) handle;
						GroupComponentInfo componentInfo = (GroupComponentInfo) handle.getComponentInfo();
						// the outer level of a two level time axis is not drillable
						if (m_pfj.isTimeAxis() && componentInfo.getLayer() == 0
							&& m_pfj.getO1LabelCallBack().getNumLevels() == 2) {
							// Leaving before edge is set makes the outer level of a two-level time
							// axis return null.
							break;
						}
						member = groupHandle.getGroup();
						edge = groupHandle.getEdge();
						break;
					}
				case O1DRILLLABEL:
					{
						DrillComponentHandle drillHandle = (DrillComponentHandle) handle;
						// O1DRILLLABEL takes the opposite edge from the other drill components.
						// getAlternativeText uses the same pairing.
						if (isDataRowShownAsASeries()) {
							edge = 0;
						} else {
							edge = 1;
						}
						member = 0;
						drillType = 16;
						break;
					}
				case ZDRILLLABEL:
				case DRILLTEXT:
				case DRILLMARKER:
					{
						DrillComponentHandle drillHandle = (DrillComponentHandle) handle;
						if (isDataRowShownAsASeries()) {
							edge = 1;
						} else {
							edge = 0;
						}
						member = 0;
						drillType = 16;
						break;
					}
				default:
					break;
			}
			// member is a view index until here. It is converted to a data access index before the
			// saved state is checked.
			if (edge != -1) {
				if (edge == 1) {
					member = getDataFilter().getDataAccessRow(member);
				} else if (edge == 0) {
					member = getDataFilter().getDataAccessColumn(member);
				}
				// Drill type 16 skips the saved drillability check. Layer 0 is always reported.
				if (getDrillState(edge, member) || drillType == 16) {
					params = new int[4];
					params[0] = edge;
					params[1] = 0;
					params[2] = member;
					params[3] = drillType;
				}
			}
		}
		return params;
	}


	/** Returns the drill text for the given component. */
	public String getAlternativeText(ComponentHandle handle) {
		int id = handle.getID();
		// -3 marks a series or group that this handle type does not carry.
		int series = -3;
		int group = -3;
		if (handle instanceof DataComponentHandle) {
			series = ((DataComponentHandle) handle).getSeries();
			group = ((DataComponentHandle) handle).getGroup();
		} else if (handle instanceof SeriesComponentHandle) {
			series = ((SeriesComponentHandle) handle).getSeries();
		} else if (handle instanceof GroupComponentHandle) {
			group = ((GroupComponentHandle) handle).getGroup();
		}
		String label;
		switch (id) {
			case LEGENDMARKER:
			case LEGENDTEXT:
			case ZTICKLABEL:
				label = m_pfj.getSeriesLabel(series);
				break;
			case O1TICKLABEL:
			case PIELABEL:
				label = m_pfj.getGroupLabel(group);
				break;
			case O1DRILLLABEL:
				label = getDrillUpLabel(isDataRowShownAsASeries() ? 0 : 1);
				break;
			case ZDRILLLABEL:
			case DRILLTEXT:
			case DRILLMARKER:
				label = getDrillUpLabel(isDataRowShownAsASeries() ? 1 : 0);
				break;
			default:
				label = "";
				break;
		}
		// The label is passed as the single {0} argument of the "drill" resource pattern.
		return MessageFormat.format(localStrings.getString("drill"), new String[]{label});
	}

	protected boolean[] m_rowDrillState;

	protected boolean[] m_columnDrillState;

	protected String m_rowDrillUpLabel;

	protected String m_columnDrillUpLabel;


	private static final String m_method_setMaxBarWidth =
		"void setMaxBarWidth(int width)";

	private static final String m_method_setMaxTickLabelAutoFontSize =
		"void setMaxTickLabelAutoFontSize(int size)";

	private static final String m_method_setMinTickLabelAutoFontSize =
		"void setMinTickLabelAutoFontSize(int size)";

	private static final String m_method_setLegendSeriesCount =
		"void setLegendSeriesCount(int count)";

	private static final String m_method_setLegendSeriesStart =
		"void setLegendSeriesStart(int start)";

	private static final String m_method_setLegendScrollbarPresence =
		"void setLegendScrollbarPresence(int presence)";

	private static final String m_method_notEnoughData =
		"void notEnoughData(NotEnoughData neData)";

	private static final String m_method_setFontName =
		"void setFontName(String name)";

     
    private static final String m_method_setDataErrorFont = 
        "public void setDataErrorFont(Font font)";

 
	private static final String m_method_setTabularData = "setTabularData";

	private static final String m_method_setGridData = "setGridData";

                
	private static final String m_method__fillRelationalDataArrays = "_fillRelationalDataArrays";

    private static final String m_method_setTickLabelCallback = "setTickLabelCallback";

              
    private static final String m_method_getTickLabelCallback = "getTickLabelCallback";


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


	/** Called when image export is starting; drilling is switched off
	 * for the export and the graph is put into print mode.
	 */
    public boolean startExport() {
        m_bExporting = true;
        // Drilling is switched off only when it was on, and endExport turns it back on only in
        // that case.
        if ( isDrillingEnabled() ) {
            m_drillEnabled = true;
            super.setDrillingEnabled( false );
        }
        setPrintOrPreviewMode( true );      
        return true;
    }

	    
    /** Called when image export is ended
     */
    public void endExport() {
        // Print mode is switched off before the exporting flag is cleared.
        setPrintOrPreviewMode( false );        
        m_bExporting = false;
        if ( m_drillEnabled )
            super.setDrillingEnabled( true );
     }

	    

    /** Returns whether the graph is in the process of exporting.
     * @return true if yes, otherwise false.
     */
    public boolean isExporting() {
        return m_bExporting;
    }


	/** Installs the default color palette for series, fit lines and stock risers. */
	void setNewColorPalette() {
		// For each default colour, the series and its fit line get the same colour. The stock
		// risers are then given fixed colours, which Color(int) reads as packed RGB.
		m_pfj.setSeriesLooping(30);
		for (int i = 0; i < GraphDefaultValues.defaultColor.length; i++) {
			Color color = new Color(GraphDefaultValues.defaultColor[i]);
			m_pfj.setFillColor(m_pfj.getSeries(i), color);
			m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(i), color);
		}
		m_pfj.setFillColor(m_pfj.getStockFallingRiser(), new Color(-3407872));
		m_pfj.setFillColor(m_pfj.getStockRisingRiser(), new Color(-16724992));
		m_pfj.setFillColor(m_pfj.getStockVolumeRiser(), new Color(-16777012));
	}


    /**
     * Restores the built-in palette: 32 series colors plus the stock falling, rising and volume
     * colors. Each series index gets its fill first and then has its override flag set.
     */
    private void resetToDefaultColorPalette()
    {
        // Kept equal to the number of series indices colored below, 0 to 31. Change the two
        // together.
        m_pfj.setSeriesLooping(32);

       //series color 0
        setPropertyOverrideFlags(18);
        // The series riser and its curve fit line get the same color, so a fitted line matches its
        // series. The same three steps repeat for every index up to 31.
        m_pfj.setFillColor(m_pfj.getSeries(0), new Color(0,0,255));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(0), new Color(0,0,255));
        getSeries().setSeriesPropertyOverrideFlags(2,0);

        //series color 1
        m_pfj.setFillColor(m_pfj.getSeries(1), new Color(0,255,0));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(1), new Color(0,255,0));
        getSeries().setSeriesPropertyOverrideFlags(2,1);

        //series color 2
        m_pfj.setFillColor(m_pfj.getSeries(2), new Color(255,0,255));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(2), new Color(255,0,255));
        getSeries().setSeriesPropertyOverrideFlags(2,2);

        //series color 3
        m_pfj.setFillColor(m_pfj.getSeries(3), new Color(255,255,0));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(3), new Color(255,255,0));
        getSeries().setSeriesPropertyOverrideFlags(2,3);

        //series color 4
        m_pfj.setFillColor(m_pfj.getSeries(4), new Color(255,0,0));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(4), new Color(255,0,0));
        getSeries().setSeriesPropertyOverrideFlags(2,4);

        //series color 5
        m_pfj.setFillColor(m_pfj.getSeries(5), new Color(255,200,0));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(5), new Color(255,200,0));
        getSeries().setSeriesPropertyOverrideFlags(2,5);

        //series color 6
        m_pfj.setFillColor(m_pfj.getSeries(6), new Color(255,175,175));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(6), new Color(255,175,175));
        getSeries().setSeriesPropertyOverrideFlags(2,6);

        //series color 7
        m_pfj.setFillColor(m_pfj.getSeries(7), new Color(0,255,255));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(7), new Color(0,255,255));
        getSeries().setSeriesPropertyOverrideFlags(2,7);

        //series color 8
        m_pfj.setFillColor(m_pfj.getSeries(8), new Color(206,0,54));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(8), new Color(206,0,54));
        getSeries().setSeriesPropertyOverrideFlags(2,8);

        //series color 9
        m_pfj.setFillColor(m_pfj.getSeries(9), new Color(255,239,0));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(9), new Color(255,239,0));
        getSeries().setSeriesPropertyOverrideFlags(2,9);

        //series color 10
        m_pfj.setFillColor(m_pfj.getSeries(10), new Color(0,152,82));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(10), new Color(0,152,82));
        getSeries().setSeriesPropertyOverrideFlags(2,10);

        //series color 11
        m_pfj.setFillColor(m_pfj.getSeries(11), new Color(0,174,227));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(11), new Color(0,174,227));
        getSeries().setSeriesPropertyOverrideFlags(2,11);

        //series color 12
        m_pfj.setFillColor(m_pfj.getSeries(12), new Color(42,19,109));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(12), new Color(42,19,109));
        getSeries().setSeriesPropertyOverrideFlags(2,12);

        //series color 13
        m_pfj.setFillColor(m_pfj.getSeries(13), new Color(206,0,121));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(13), new Color(206,0,121));
        getSeries().setSeriesPropertyOverrideFlags(2,13);

        //series color 14
        m_pfj.setFillColor(m_pfj.getSeries(14), new Color(243,169,136));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(14), new Color(243,169,136));
        getSeries().setSeriesPropertyOverrideFlags(2,14);

        //series color 15
        m_pfj.setFillColor(m_pfj.getSeries(15), new Color(248,190,145));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(15), new Color(248,190,145));
        getSeries().setSeriesPropertyOverrideFlags(2,15);

        //series color 16
        m_pfj.setFillColor(m_pfj.getSeries(16), new Color(253,211,154));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(16), new Color(253,211,154));
        getSeries().setSeriesPropertyOverrideFlags(2,16);

        //series color 17
        m_pfj.setFillColor(m_pfj.getSeries(17), new Color(255,243,172));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(17), new Color(255,243,172));
        getSeries().setSeriesPropertyOverrideFlags(2,17);

        //series color 18
        m_pfj.setFillColor(m_pfj.getSeries(18), new Color(217,229,171));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(18), new Color(217,229,171));
        getSeries().setSeriesPropertyOverrideFlags(2,18);

        //series color 19
        m_pfj.setFillColor(m_pfj.getSeries(19), new Color(191,218,170));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(19), new Color(191,218,170));
        getSeries().setSeriesPropertyOverrideFlags(2,19);

        //series color 20
        m_pfj.setFillColor(m_pfj.getSeries(20), new Color(165,208,169));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(20), new Color(165,208,169));
        getSeries().setSeriesPropertyOverrideFlags(2,20);

        //series color 21
        m_pfj.setFillColor(m_pfj.getSeries(21), new Color(163,211,208));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(21), new Color(163,211,208));
        getSeries().setSeriesPropertyOverrideFlags(2,21);

        //series color 22
        m_pfj.setFillColor(m_pfj.getSeries(22), new Color(158,213,243));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(22), new Color(158,213,243));
        getSeries().setSeriesPropertyOverrideFlags(2,22);

        //series color 23
        m_pfj.setFillColor(m_pfj.getSeries(23), new Color(179,151,191));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(23), new Color(179,151,191));
        getSeries().setSeriesPropertyOverrideFlags(2,23);

        //series color 24
        m_pfj.setFillColor(m_pfj.getSeries(24), new Color(200,158,193));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(24), new Color(200,158,193));
        getSeries().setSeriesPropertyOverrideFlags(2,24);

        //series color 25
        m_pfj.setFillColor(m_pfj.getSeries(25), new Color(240,171,196));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(25), new Color(240,171,196));
        getSeries().setSeriesPropertyOverrideFlags(2,25);

        //series color 26
        m_pfj.setFillColor(m_pfj.getSeries(26), new Color(242,171,168));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(26), new Color(242,171,168));
        getSeries().setSeriesPropertyOverrideFlags(2,26);

        //series color 27
        m_pfj.setFillColor(m_pfj.getSeries(27), new Color(230,121,88));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(27), new Color(230,121,88));
        getSeries().setSeriesPropertyOverrideFlags(2,27);

        //series color 28
        m_pfj.setFillColor(m_pfj.getSeries(28), new Color(240,159,97));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(28), new Color(240,159,97));
        getSeries().setSeriesPropertyOverrideFlags(2,28);

        //series color 29
        m_pfj.setFillColor(m_pfj.getSeries(29), new Color(248,191,106));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(29), new Color(248,191,106));
        getSeries().setSeriesPropertyOverrideFlags(2,29);

        //series color 30
        m_pfj.setFillColor(m_pfj.getSeries(30), new Color(255,239,121));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(30), new Color(255,239,121));
        getSeries().setSeriesPropertyOverrideFlags(2,30);

        //series color 31
        m_pfj.setFillColor(m_pfj.getSeries(31), new Color(195,218,125));
        m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(31), new Color(195,218,125));
        getSeries().setSeriesPropertyOverrideFlags(2,31);

        //stock falling, stock rising and volume colors
        m_pfj.setFillColor(m_pfj.getStockFallingRiser(), new Color(200, 0, 0));
        // The falling marker takes override flag 0 and the rising marker takes flag 1, each set
        // right after its color.
        getStockMarker().setPropertyOverrideFlags(0);

        m_pfj.setFillColor(m_pfj.getStockRisingRiser(), new Color(0, 200, 0));
        getStockMarker().setPropertyOverrideFlags(1);

        m_pfj.setFillColor(m_pfj.getStockVolumeRiser(), new Color(0, 0, 200));
        getVolumeMarker().setPropertyOverrideFlags(0);
    }


    // Edges / Axes


    /**
     * Given a layer and an item find its parameters for unsuppressing the edges.
     *
     * @param layer the found layer.
     * @param item the found item.
     * @return a int[3] array, [0] is the layer, [1] the level, [2] the item.
     */
    private int[] getDrillParametersForEdges(int layer, int item, int fi, int si)
    {
        // A null result means nothing can be drilled: either no drillOK check passed or a
        // DataException was reported. Callers must handle null before indexing.
        int[] retVal = null;

        DataAccess dataAccess = getModel().getDataAccess();

        // Stays false unless a drillOK call succeeds. The fallback below relies on this to decide
        // whether it still has to run.
        boolean drillOK = false;
        try{

        int drillLayer = -1, drillLevel = -1, drillItem = -1;

        //check to see if we are suppose to drill on a particular dimension
        String drillOnDimension = getDrillDimension();
        // Only level 0 of the given layer is compared with the drill dimension. A layer with no
        // "dimName" metadata never matches, because equalsIgnoreCase returns false for a null
        // argument.
        if( drillOnDimension != null)
        {
            int layer2Check = layer;
            int item2Check = item;
            dataAccess.getLayerCount(layer2Check);
            int level2Check = 0;

            //find out if this layer contains this dimension
            Object dimensionMetadata = dataAccess.getLayerMetadata(layer2Check, level2Check, "dimName");
            String dimensionName = null;
            if (dimensionMetadata != null)
            {
                dimensionName = dimensionMetadata.toString();
            }

                    if (drillOnDimension.equalsIgnoreCase( dimensionName ))
                    {
                        //just check to make sure that we can drill on this index
                        drillOK = getModel().getDataDirector().drillOK( layer2Check, level2Check, item2Check, 1 );
                        if (drillOK)
                        {
                            drillLayer = layer2Check;
                            drillLevel = level2Check;
                            drillItem  = item2Check;
                        }
                    }
        }

        // Fallback used when no drill dimension is set, when level 0 of this layer is not that
        // dimension, or when drilling there was refused. It then tries the same layer, level 0 and
        // item directly.
        if (!drillOK)
        {
            dataAccess.getLayerCount(layer);

            //just check to make sure that we can drill on this index
            drillOK = getModel().getDataDirector().drillOK( layer, 0, item, 1 );
            if (drillOK)
            {
                drillLayer = layer;
                drillLevel = 0;
                drillItem  = item;
            }
        }

        if(drillOK)
        {
            // Only built once a drillOK check has passed, so the array never holds the -1
            // placeholders. For example, layer 1 and item 4 give {1, 0, 4}; the level is always 0
            // on both paths.
            retVal = new int[3];

            retVal[0] = drillLayer;
            retVal[1] = drillLevel;
            retVal[2] = drillItem;
        }

        } catch (DataException de)
        {
            // The error is reported to the model's error handler instead of being thrown. The
            // caller then gets null, because the array is assigned only after every data call has
            // returned.
            getModel().getErrorHandler().error( de,  getClass().getName(), "getDrillParametersForEdges" );
        }

        return retVal;
    }


  // Extended Attributes for Style recording the location of the Style
  private String _stylePath = null;


    /**
     * Despite the constant-style name, this is a protected, non-final instance field. Subclasses
     * and package code can change it per instance from its starting value of 1000.
     */
    protected int MAX_IMAGEMAP_MARKERS = 1000;


    private class ImagemapEnumeration implements Enumeration {
        public ImagemapEnumeration( int filter ) {
            m_PFJVector = m_pfj.getDetectiv().getVectorList( );
         m_currIndex = m_PFJVector.size() - 1;
         m_Filter = filter;
            // The next component is found ahead of time, so hasMoreElements only has to test
            // m_Next.
            m_Next = getNextComponent();
        }
      public boolean hasMoreElements( ) {
         return m_Next != null;
      }
      public Object nextElement( ) throws NoSuchElementException {
            ImagemapComponent result = null;
            if ( m_Next == null )
                throw new NoSuchElementException();
            result =  m_Next;
            m_Next = getNextComponent();
            return result;
         }
      
      // Object IDs of the parts that are merged into one imagemap area
      private final int[] LINE_IDS = { ObjClassID.kLineRiser, ObjClassID.kLineRiserSide, ObjClassID.kLineRiserTop };
      private final int[] BAR_IDS = { ObjClassID.kBarRiser, ObjClassID.kBarRiserSide, ObjClassID.kBarRiserBottom };
      private final int[] PIEBAR_IDS = { ObjClassID.kPieBarRiser, ObjClassID.kPieBarRiserSide, ObjClassID.kPieBarRiserTop };
      private final int[] AREA_IDS = { ObjClassID.kAreaRiser, ObjClassID.kAreaRiserSide, ObjClassID.kAreaRiserTop, ObjClassID.kAreaRiserBottom };
      private final int[] LINEMARKER_IDS = { ObjClassID.kLineMarker };
      private final int[] PARETOLINEMARKER_IDS = { ObjClassID.kParetoLineMarker };
      private final int[] PARETOLINE_IDS = { ObjClassID.kParetoLineRiser, ObjClassID.kParetoLineRiserTop, ObjClassID.kParetoLineRiserSide };

      // This filter allows you do set the object types you want nextElement to return.
      
      private ImagemapComponent m_Next = null;
      private int m_Filter;
        private int m_currIndex;
        private java.util.Vector m_PFJVector;
        private DetObj m_PendingDetObj = null;

        /**
         * Returns the next object that the filter admits and that has both a shape and a handle.
         * The detective vector is scanned from its last element to its first. Objects matching no
         * case are skipped. Returns null once the pending object and the vector are both used up.
         */
        private ImagemapComponent getNextComponent() {
         ImagemapComponent result = null;
         int ID, seriesGroup, group, tid;
         // Example: 25 series × 40 groups = 1000 reaches MAX_IMAGEMAP_MARKERS, so no data parts
         // are mapped, while the objects in the last switch still are.
         int objCount = m_pfj.getNumTotalSeries() * m_pfj.getNumTotalGroups();
            do {
                DetObj detobj = null;
                Polygon poly = null;
                ComponentHandle cmpHandle = null;
                String[] strings = null;
                // A pending object is one that collectPolygons read ahead but did not merge. It
                // must be handled before the next vector element.
                if( m_PendingDetObj != null ) {
                    detobj = m_PendingDetObj;
                    m_PendingDetObj = null;
                } else if( m_currIndex >= 0 ) {
                    detobj = (DetObj)m_PFJVector.elementAt( m_currIndex-- );
                }
                if( detobj == null )
                    return result;

                ID = ObjClassID.stripExceptionalOffset(detobj.getObjectID());
                group = detobj.getGroupID();
                seriesGroup = detobj.getSeriesID();
                tid = detobj.getIdentID().getMiscID();

                // Data markers are only mapped while their number stays below the limit
                if (objCount < MAX_IMAGEMAP_MARKERS) {

                    if (m_pfj.isChartBLAType() || m_pfj.isChart3DType()) {
                        switch (ID) {
                        // area parts
                        case ObjClassID.kAreaRiser:
                        case ObjClassID.kAreaRiserTop:
                        case ObjClassID.kAreaRiserSide:
                        case ObjClassID.kAreaRiserBottom:
                            // Bit 1 of m_Filter admits the data parts in these switches and the
                            // line markers. Bit 4 admits pie objects kPieSliceLabel and kPieLabel.
                            // Bits 2, 8, 0x10 and 0x20 admit the groups in the last switch.
                            if ((m_Filter & 1) != 0) {
                                poly = collectPolygons( AREA_IDS, seriesGroup, group, m_pfj.getVC().virtToDest( detobj.getShape(m_pfj.getVC()))  );
                                // Merged area parts all get the handle of kAreaRiser, whichever part
                                // came first. Line parts likewise use kLineRiser, while bar parts keep
                                // their own ID.
                                cmpHandle = getGraphComponentHandle(ObjClassID.kAreaRiser, seriesGroup, group, tid);
                            }
                            break;
                        // line parts
                        case ObjClassID.kLineRiser:
                        case ObjClassID.kLineRiserSide:
                        case ObjClassID.kLineRiserTop:
                            if ((m_Filter & 1) != 0) {
                                poly = collectPolygons( LINE_IDS, seriesGroup, group, m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()) ));
                                cmpHandle = getGraphComponentHandle(ObjClassID.kLineRiser, seriesGroup, group, tid);
                            }
                            break;
                        // bar parts
                        case ObjClassID.kBarRiser:
                        case ObjClassID.kBarRiserSide:
                        case ObjClassID.kBarRiserBottom:
                            if ((m_Filter & 1) != 0) {
                                cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                strings = m_pfj.getUserTooltipStrings(detobj);
                                poly = collectPolygons( BAR_IDS, seriesGroup, group, m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()) ));
                            }
                            break;
                        // pareto line parts
                        case ObjClassID.kParetoLineRiser:
                        case ObjClassID.kParetoLineRiserTop:
                        case ObjClassID.kParetoLineRiserSide:
                            if ((m_Filter & 1) != 0) {
                                cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                poly = collectPolygons(PARETOLINE_IDS, seriesGroup, group, m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC())));
                            }
                            break;
                        // pareto line marker
                        case ObjClassID.kParetoLineMarker:
                            if ((m_Filter & 1) != 0) {
                                cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                strings = m_pfj.getUserTooltipStrings(detobj);
                                poly = collectPolygons(PARETOLINEMARKER_IDS, seriesGroup, group, m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC())));
                            }
                            break;
                        case ObjClassID.kCubeRiserFace:
                            if ((m_Filter & 1) != 0) {
                                cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                strings = m_pfj.getUserTooltipStrings(detobj);
                                poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                            }
                        default:
                            break;
                        }
                    }

                    if (m_pfj.isChartPieType()) {
                        {
                            switch (ID) {
                            case ObjClassID.kPieSliceLabel:
                                if ((m_Filter & 4) != 0) {
                                    cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                    strings = m_pfj.getUserTooltipStrings(detobj);
                                    poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                                }
                                break;

                            case ObjClassID.kPieLabel:
                                if ((m_Filter & 4) != 0) {
                                    cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                    poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                                }
                                break;
                            case ObjClassID.kSlice:
                            case ObjClassID.kPieBarSlice:
                                if ((m_Filter & 1) != 0) {
                                    cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                    strings = m_pfj.getUserTooltipStrings(detobj);
                                    poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                                }
                                break;
                            // pie bar parts
                            case ObjClassID.kPieBarRiser:
                            case ObjClassID.kPieBarRiserSide:
                            case ObjClassID.kPieBarRiserTop:
                                if ((m_Filter & 1) != 0) {
                                    cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                    strings = m_pfj.getUserTooltipStrings(detobj);
                                    poly = collectPolygons( PIEBAR_IDS, seriesGroup, group, m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC())));
                                }
                                break;
                            default:
                                break;
                            }
                        }

                    }

                    if (m_pfj.getJGraphType().isStockType()) {
                        switch (ID) {
                        case ObjClassID.kStockRiser:
                        case ObjClassID.kStockLowerRiser:
                        case ObjClassID.kStockCloseTick:
                        case ObjClassID.kStockOpenTick:
                        case ObjClassID.kStockVolumeRiser:
                        case ObjClassID.kStockRisingRiser:
                        case ObjClassID.kStockFallingRiser:
                        case ObjClassID.kStockHighLine:
                        case ObjClassID.kStockLowLine:
                            if ((m_Filter & 1) != 0) {
                                cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                strings = m_pfj.getUserTooltipStrings(detobj);
                                poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC())) ;
                            }
                            break;
                        default:
                            break;
                        }

                    }
                    switch (ID) {
                    // line marker
                    case ObjClassID.kLineMarker:
                        if ((m_Filter & 1) != 0) {
                            cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                            strings = m_pfj.getUserTooltipStrings(detobj);
                            poly = collectPolygons(LINEMARKER_IDS, seriesGroup, group, m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC())));
                        }
                        break;
                    case ObjClassID.kDataText:
                        if ((m_Filter & 1) != 0) {
                            cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                            poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                        }
                        break;
                    default:
                        break;
                    }
                }
                // Objects mapped regardless of the marker count
                switch (ID) {
                case ObjClassID.kFootnote:
                case ObjClassID.kSubtitle:
                case ObjClassID.kTitle:
                case ObjClassID.kY1Title:
                case ObjClassID.kY2Title:
                case ObjClassID.kO1Title:
                case ObjClassID.kO2Title:
                case ObjClassID.kX1Title:
                    if ((m_Filter & 0x20) != 0) {
                        cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                        strings = m_pfj.getUserTooltipStrings(detobj);
                        poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()) );
                    }
                    break;
                case ObjClassID.kLegendMarker:
                case ObjClassID.kLegendText:
                case ObjClassID.kDrillMarker:
                case ObjClassID.kDrillText:
                    if ((m_Filter & 2) != 0) {
                        cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                        strings = m_pfj.getUserTooltipStrings(detobj);
                        poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                    }
                    break;
                case ObjClassID.kO1DrillLabel:
                case ObjClassID.kO2DrillLabel:
                case ObjClassID.kO1Label:
                case ObjClassID.kO2Label:
                    if ((m_Filter & 8) != 0) {
                        cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                        poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                    }
                    break;
                case ObjClassID.kX1Label:
                case ObjClassID.kY1Label:
                case ObjClassID.kY2Label:
                    if ((m_Filter & 0x10) != 0) {
                        cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                        poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                    }
                    break;
                default:
                    break;
                }

                // When a filter bit is off, poly stays null and the loop moves on to the next
                // object.
                if (poly != null && cmpHandle != null)
                    result = new ImagemapComponent(cmpHandle, poly, strings);

            } while (result == null);

            return result;
        }

        // Gathers the following objects of the same series and group whose IDs are in objTypes
        // and merges their shapes with poly.
        private Polygon collectPolygons( int [] objTypes, int seriesGroup, int group, Polygon poly ) {
            int objID1, groupID1;
            java.util.Vector vectPolyPoints = null;
            Polygon result = poly;
            int loop;
            boolean valid = true;

            while( m_currIndex >= 0 ) {
                m_PendingDetObj = ((DetObj)m_PFJVector.elementAt( m_currIndex-- ));
                objID1 = ObjClassID.stripExceptionalOffset(m_PendingDetObj.getObjectID());
                groupID1 = m_PendingDetObj.getGroupID();
                if( m_PendingDetObj.getSeriesID() != seriesGroup || groupID1 != group )
                    break;

                valid = false;
                for( loop = 0;loop < objTypes.length && valid == false;loop++ )
                    valid = objTypes[loop] == objID1;

                if( !valid )
                    break;

                if( vectPolyPoints == null )
                    vectPolyPoints = new java.util.Vector();

                vectPolyPoints.addElement( m_pfj.getVC().virtToDest( m_PendingDetObj.getShape( m_pfj.getVC() ) ) );
                // Cleared once merged so the object is not emitted on its own later.
                m_PendingDetObj = null;
            }
            if( vectPolyPoints != null ) {
                vectPolyPoints.insertElementAt(poly,0);
                result = mergePolygons( vectPolyPoints );
            }
            return result;
        }

        /**
         * Builds one outline from several shapes. Pooled points come from all the polygons, and a
         * point repeated from an earlier polygon is pooled once. The walk starts at the first
         * point with the largest x and follows the outline, and points it never reaches are
         * dropped. A polygon with no points throws ArrayIndexOutOfBoundsException at the
         * closing-point test.
         */
        private Polygon mergePolygons( java.util.Vector vectPolygons ) {
            Polygon aPolygon;
            java.util.Vector mergedPoints;
            int loop, loop2, pointCount, usedPoints, nextPoint, loop3;
            boolean found;
            Point picked = null;

            pointCount = 0;

            for( loop = 0;loop < vectPolygons.size();loop++ )
                pointCount += ((Polygon)vectPolygons.elementAt( loop )).npoints;

            // The sum of all npoints is an upper bound on the pooled points.
            mergedPoints = new java.util.Vector( pointCount );

            // nextPoint holds the largest x so far, picked the first point having it
            nextPoint = -1;
            for( loop = 0;loop < vectPolygons.size();loop++ ) {
                aPolygon = (Polygon)vectPolygons.elementAt( loop );
                pointCount = aPolygon.npoints;
                // A closing point equal to the first is dropped so the same corner is not pooled
                // twice.
                if( aPolygon.xpoints[0] == aPolygon.xpoints[pointCount - 1] &&
                        aPolygon.ypoints[0] == aPolygon.ypoints[pointCount - 1] ) {
                    pointCount--;
                }

                // points added from this polygon are not checked for duplicates
                usedPoints = 0;
                for( loop2 = 0;loop2 < pointCount;loop2++ ) {
                    found = false;
                    if( loop != 0 ) {
                        // Repeats inside the first polygon are all kept. A later polygon's points
                        // are checked only against points pooled before it, because usedPoints
                        // counts its own additions at the end of mergedPoints.
                        for( loop3 = 0;loop3 < mergedPoints.size() - usedPoints && found == false;loop3++ ) {
                            if( aPolygon.xpoints[loop2] == ((Point)mergedPoints.elementAt( loop3 )).x &&
                                    aPolygon.ypoints[loop2] == ((Point)mergedPoints.elementAt( loop3 )).y )
                                found = true;
                        }
                    }
                    if( found == false ) {
                        usedPoints++;
                        mergedPoints.addElement( new Point( aPolygon.xpoints[loop2], aPolygon.ypoints[loop2] ) );
                        if( aPolygon.xpoints[loop2] > nextPoint ) {
                            nextPoint = aPolygon.xpoints[loop2];
                            picked = (Point)mergedPoints.elementAt( mergedPoints.size() - 1 );
                        }
                    }
                }
            }
            // Reached only when no pooled x exceeds -1, the start value of nextPoint. With nothing
            // pooled this throws.
            if( picked == null )
                picked = (Point)mergedPoints.elementAt( 0 );

            java.util.Vector smallestPoints = new java.util.Vector( mergedPoints.size() );
            Point lastPoint, lastAdded;
            double distance, smallestAngle;
            int pickedIndex;

            pickedIndex = 0;
            // Starting at -1 means a point with picked's x and a smaller y (value -1) never wins.
            // If nothing beats -1, index 0 is used, which may be picked itself.
            smallestAngle = -1;

            lastPoint = lastAdded = picked;

            for( loop = 0;loop < mergedPoints.size();loop++ ) {
                if( mergedPoints.elementAt( loop ) != picked ) {
                    double current = 0;
                    lastAdded = (Point)mergedPoints.elementAt( loop );
                    distance = Math.sqrt( Math.pow( lastAdded.x - picked.x, 2 ) + Math.pow( lastAdded.y - picked.y, 2 ) );
                    // Example: picked (10,0) to (10,5) gives 5/5 = 1, and to (6,3) gives 3/5 =
                    // 0.6, so (10,5) is taken. A point equal to picked gives NaN and is skipped.
                    current = (lastAdded.y - picked.y) / distance;
                    if( current > smallestAngle ) {
                        pickedIndex = loop;
                        smallestAngle = current;
                    }
                }
            }
            lastAdded = (Point)mergedPoints.elementAt( pickedIndex );
            smallestPoints.addElement( lastAdded );
            mergedPoints.removeElementAt( pickedIndex );

            // Walk the outline: each step takes the point with the smallest cosine between
            // the edge back to the previous point and the edge to the candidate
            while( mergedPoints.size() > 0 ) {
                int finalIndex = 0;
                // Starting at 1 means a candidate must give a cosine below 1 to win. If none does,
                // index 0 is taken.
                double pickedCCW = 1;
                double dist1, dist2;
                Point test1, test2, test3;
                double dAX, dAY, dBX, dBY;
                double ccw;
                int upScale = 2;

                test1 = lastAdded;
                test2 = lastPoint;
                dist1 = Math.sqrt( Math.pow( test2.x - test1.x, upScale ) + Math.pow( test2.y - test1.y, upScale ) );
                for( loop = 0;loop < mergedPoints.size();loop++ ) {
                    test3 = (Point)mergedPoints.elementAt( loop );

                    dist2 = Math.sqrt( Math.pow( test3.x - test1.x, upScale ) + Math.pow( test3.y - test1.y, upScale ) );

                    dAX = test2.x - test1.x;
                    dAY = test2.y - test1.y;
                    dBX = test3.x - test1.x;
                    dBY = test3.y - test1.y;
                    // Example: lastPoint (0,0), lastAdded (5,0). Candidate (10,0) gives -1 and
                    // candidate (5,5) gives 0, so (10,0) is taken. A candidate on lastAdded gives
                    // NaN and never wins.
                    ccw = (dAX * dBX + dAY * dBY) / (dist1 * dist2);
                    if( ccw < pickedCCW ) {
                        pickedCCW = ccw;
                        finalIndex = loop;
                    }
                }

                lastPoint = lastAdded;
                lastAdded = (Point)mergedPoints.elementAt( finalIndex );
                // equals compares coordinates, so any remaining point with picked's coordinates
                // also ends the walk.
                if( lastAdded.equals( picked ) )
                    break;
                smallestPoints.addElement( lastAdded );

                mergedPoints.removeElementAt( finalIndex );

            }

            // picked closes the outline as its last point. The first point is the one chosen by
            // the sine pass.
            smallestPoints.addElement( picked );

            Point thePoint;
            Polygon p = new Polygon();

            for( loop = 0;loop < smallestPoints.size();loop++ ) {
                thePoint = (Point)smallestPoints.elementAt( loop );
                p.addPoint( thePoint.x, thePoint.y );
            }

            return p;
        }
   }


    /**
     * The base style chain is applied first, deepest base first, so each derived style's settings
     * go over those of its base.
     */
    private void _applyStyle(CustomStyle style, int reset, boolean isStyleDefault) throws BIIOException, BISAXException, BIParseException {
        if (style != null && style.getXMLAsString() != null) {
            String xmlStyle = style.getXMLAsString();
            XMLObjectReader reader = new XMLObjectReader(xmlStyle);
            ObjectNode node = reader.readObjectNode();
            if (m_validate) {
                reader.setValidationMode(true);
                // A DTD syntax error is only printed, and the style is still applied.
                try {
                    reader.setDTD("/oracle/dss/graph/" + "Graph" + ".dtd", "Graph");
                } catch (BIParseException e) {
                    System.out.println("Syntax error in DTD in line number " + e.getLineNumber());
                }
            }
            CustomStyle bStyle = style.getBaseStyle();
            // The base is applied with isStyleDefault true, so its settings are not marked as user
            // settings. reset is passed down, so the reset runs once, at the style with no base,
            // before anything is applied.
            if (bStyle != null)
                _applyStyle(bStyle, reset, true);
            // Reset before applying the new styling
            else if (reset != 0) {
                // Used when the style XML has no version property.
                String version = "3.2.0.22";
                PropertyNode versionNode = node.getProperty("version");
                
                if (versionNode != null)
                    version = versionNode.getValueAsString();

                resetToDefault(reset, version); 
            }
            // Settings from a style applied with isStyleDefault true are not recorded as user
            // overrides.
            setUserOverrideMode(!isStyleDefault);
            setStyleOverrideMode(true);
            if (node.getName().equals("Graph"))
                setXML(node, 0);
            else // If we're trying to apply Dataview style, push it 1 level deeper so we preserve attributes on Graph
                setStyleXML(node, 0);
        }
    }


    /**
     * Applies the given style to the view. A null style is ignored.
     *
     * @param style The style object to apply.
     * @param reset An option indicating what (non-user) settings should be reset before
     * applying the specified style, from 0 to 4. Other values are logged and treated as 0.
     * @param isStyleDefault if true, the settings of the style are not applied
     * as user settings.
     * @throws oracle.dss.util.xml.BIIOException If an I/O error occurs
     * @throws oracle.dss.util.xml.BIParseException If the XML cannot be parsed
     * @throws oracle.dss.util.xml.BISAXException If a general XML parse error occurs
     */
    protected void applyStyle(CustomStyle style, int reset, boolean isStyleDefault) throws BIIOException, BISAXException, BIParseException {
        // An out-of-range reset is logged and replaced by 0, which skips resetToDefault.
        if (reset < 0 ||
            reset>4)
        {
             getErrorHandler().log("invalid reset argument", this.getClass().getName(), "public void applyStyle(CustomStyle style, int reset, boolean isStyleDefault)");
             reset=0;
        }
        // Stays false while the style is applied and is set again only after the override modes
        // are restored.
        m_invokeCWD=false;
        clearStyleModified();
        // _applyStyle changes both modes, so they are saved here and restored afterwards.
        boolean userOverride = isUserOverrideMode();
        boolean styleOverride = isStyleOverrideMode();

        _applyStyle(style, reset, isStyleDefault);
            
        // Restore the override modes saved before applying the style
        setUserOverrideMode(userOverride);
        setStyleOverrideMode(styleOverride);
        m_invokeCWD=true;
        // m_pfj is marked for recalculation only after every setting of the style is in.
        m_pfj.needRecalc();
    }


    /**
     * Gets the base style object of this view.
     *
     * @return the base style object or null if none has been set.
     */
    public CustomStyle getStyle() {
        return getBaseStyle();
    }


    /**
     * Sets the style object to be applied to this view.
     * The style becomes the base style, the current styling is reset and
     * then the style, if not null, is applied.
     *
     * @param style the style object to apply, or null to only reset the styling.
     *
     * @exception oracle.dss.util.xml.BIIOException If an I/O error occurs
     * @exception oracle.dss.util.xml.BISAXException If a general XML parse error occurs
     * @exception oracle.dss.util.xml.BIParseException If the XML cannot be parsed
     * @see #createStyle
     */
    public void setStyle(CustomStyle style) throws BIIOException, BISAXException, BIParseException {
        // The style becomes the base style and is applied with isStyleDefault true, so none of its
        // settings count as user overrides.
        setBaseStyle(style); // Set base style
        resetStyle(); // Reset view
        if (style != null)     // If the style is not null, apply the style
            applyStyle(style, 0, true);
    }


    /**
     * This method Gets the file path for the style XML
     * as last set with setStylePath.
     */
    public String getStylePath() {
        return _stylePath;
    }


    /**
     * This method loads the style XML from the given resource path, resolved
     * relative to this class, and applies it as the style of this view.
     */
    public void setStylePath(String newPath) throws IOException, BIIOException, BISAXException, BIParseException
    {
        // A null path creates no style, so setStyle only resets the styling.
        CustomStyle cStyle=null;
        if (newPath != null) {
            // If loading throws, the current style and _stylePath are left unchanged.
            cStyle = new CustomStyle(getClass(), newPath);
        }
        setStyle(cStyle);
        // reapply the series effect after the style has been set
        setSeriesEffect(getSeriesEffect());
        // Stored only after the style has loaded and been applied.
        _stylePath=newPath;
        setPropertyOverrideFlags(20);
    }


    /**
     * Creates and assigns current view settings to a custom style.
     *
     * @return The new style object
     */
    public CustomStyle createStyle() {
        CustomStyle csn = new CustomStyle();
        csn.setPersistableObjectType("GraphStyle"); // Sets the type of style object to "GraphStyle"
        // csn is never null here, so the logging branch of updateStyle is not reached.
        updateStyle(csn);
        return csn;
    }


    /**
     * Sets the style object's XML into the view and
     * applies the XML to the view.
     * Before the style is applied, the current view settings are reset.
     *
     * @param style the style object to apply
     * @throws oracle.dss.util.xml.BIIOException If an I/O error occurs
     * @throws oracle.dss.util.xml.BIParseException If the XML cannot be parsed
     * @throws oracle.dss.util.xml.BISAXException If a general XML parse error occurs
     */
    public void editStyle(CustomStyle style) throws BIIOException, BISAXException, BIParseException {
        // A null style is only logged. No reset happens.
        if (style == null) {
            getErrorHandler().log("invalid style argument", this.getClass().getName(), "public void editStyle(CustomStyle style)");
        } else {
            // Reset the style
            //
             resetStyle(); // Reset styling
                
            // Set the base style, if one is present.
            // The base style would need to be set before applying the style.

            setBaseStyle(style.getBaseStyle());

            // Apply customized settings
            //
            applyStyle(style, 0, false);
        }
    }

    
    
    /**
     * This is a convenience method to create a style object that has the current
     * settings of the Graph base XML.
     *
     * @return The new style object
     */
    public CustomStyle createGraphStyle() {
        // Uses the full XML from getXML(false), not the style XML that updateStyle stores.
        CustomStyle csn = new CustomStyle(getXML(false));
        csn.setPersistableObjectType("Graph");    // Set style object type to Graph
        csn.setBaseStyle(this.getBaseStyle());
        return csn;
    }


    /**
     * The updateStyle() method sets the style XML of this view and its base
     * style into the specified style object.
     *
     * @param style the style object to update
     */
    public void updateStyle(CustomStyle style) {
        // A null style is only logged and nothing is written.
        if (style == null) {
            getErrorHandler().log("invalid style argument", this.getClass().getName(), "public void updateStyle(CustomStyle style)");
        } else {
            String xml = getStyleXML(false); // Get the non-user XML for the object
            style.setXMLAsString(xml); // Set the XML in the style object
            style.setBaseStyle(this.getBaseStyle());
        }
    }


    protected void resetStyle() {
        // Returns early when the style is unmodified, so an untouched graph skips the whole reset.
        if (!isStyleModified()) {
            return;
        }
        // Both override modes are off while components are reset, so the restored base-style
        // values are not recorded as user or style overrides. They are turned back on only at the
        // very end.
        setUserOverrideMode(false);
        setStyleOverrideMode(false);
        // do the graph level properties first
        resetToBuiltInBaseStyle();
        // do the base class style stuff
        ((Title) getDataviewTitle()).resetStyle();
        ((Subtitle) getDataviewSubtitle()).resetStyle();
        ((Footnote) getDataviewFootnote()).resetStyle();
        // the graph areas
        ((GraphTitle) getTitle()).resetStyle();
        ((GraphSubtitle) getSubtitle()).resetStyle();
        ((GraphFootnote) getFootnote()).resetStyle();
        getO1TickLabel().resetStyle();
        getO1Title().resetStyle();
        getX1TickLabel().resetStyle();
        getX1Title().resetStyle();
        getY1TickLabel().resetStyle();
        getY1Title().resetStyle();
        getY2TickLabel().resetStyle();
        getY2Title().resetStyle();
        getZTickLabel().resetStyle();
        getZTitle().resetStyle();
        getPieLabel().resetStyle();
        getRingTotalLabel().resetStyle();
        getSliceLabel().resetStyle();
        getLegendText().resetStyle();
        getMarkerText().resetStyle();
        getLegendMarker().resetStyle();
        getO1Axis().resetStyle();
        getO1MajorTick().resetStyle();
        getX1Axis().resetStyle();
        getX1MajorTick().resetStyle();
        getY1Axis().resetStyle();
        getY1MajorTick().resetStyle();
        getY1ZeroLine().resetStyle();
        getY2Axis().resetStyle();
        getY2MajorTick().resetStyle();
        getY2ZeroLine().resetStyle();
        getY3DMarkerGrid().resetStyle();
        getQuadrantLine().resetStyle();
        getSlice().resetStyle();
        // The view matrix is used only when the field is already set.
        if (m_3DViewMatrix != null) {
            get3DViewMatrix();
        }
        getLegendArea().resetStyle();
        getPlotArea().resetStyle();
        getPieFrame().resetStyle();
        get3DFloor().resetStyle();
        get3DLeftWall().resetStyle();
        get3DRightWall().resetStyle();
        getGraphBackground().resetStyle();
        getSeries().resetStyle();
        ((ParetoLine) getParetoLine()).resetStyle();
        getStockMarker().resetStyle();
        getVolumeMarker().resetStyle();
        getDataMarker().resetStyle();
        getXPanelGrid().resetStyle();
        getYPanelGrid().resetStyle();
        getZPanelGrid().resetStyle();
        // Runs after every component has been reset. Exceptional risers are removed rather than
        // reset.
        destroyAllExceptionalRisers();
        // Rebuilds this graph's own override flags after the resets, so the graph-level flags
        // start out clear.
        createPropertyOverrideFlags();
        setUserOverrideMode(true);
        setStyleOverrideMode(true);
    }


    /**
     * Clears override flags on the graph and each component but changes no property values.
     * resetStyle both restores values and clears flags.
     */
    public void clearOverrideFlags() {
        // Same guard as resetStyle: an unmodified style means nothing is cleared.
        if(!isStyleModified()) {
            return;
        }
        // clear the flags for this guy
        createPropertyOverrideFlags();
        // graph level components
        ((Title) getDataviewTitle()).createPropertyOverrideFlags();
        ((Subtitle) getDataviewSubtitle()).createPropertyOverrideFlags();
        ((Footnote) getDataviewFootnote()).createPropertyOverrideFlags();
        // the graph areas stuff comes next
        ((GraphTitle) getTitle()).createPropertyOverrideFlags();
        ((GraphSubtitle) getSubtitle()).createPropertyOverrideFlags();
        ((GraphFootnote) getFootnote()).createPropertyOverrideFlags();
        getO1TickLabel().createPropertyOverrideFlags();
        getO1Title().createPropertyOverrideFlags();
        getX1TickLabel().createPropertyOverrideFlags();
        getX1Title().createPropertyOverrideFlags();
        getY1TickLabel().createPropertyOverrideFlags();
        getY1Title().createPropertyOverrideFlags();
        getY2TickLabel().createPropertyOverrideFlags();
        getY2Title().createPropertyOverrideFlags();
        getZTickLabel().createPropertyOverrideFlags();
        getZTitle().createPropertyOverrideFlags();
        getPieLabel().createPropertyOverrideFlags();
        getRingTotalLabel().createPropertyOverrideFlags();
        getLegendText().createPropertyOverrideFlags();
        getMarkerText().createPropertyOverrideFlags();
        getLegendMarker().createPropertyOverrideFlags();
        getO1Axis().createPropertyOverrideFlags();
        getO1MajorTick().createPropertyOverrideFlags();
        getX1Axis().createPropertyOverrideFlags();
        getX1MajorTick().createPropertyOverrideFlags();
        getY1Axis().createPropertyOverrideFlags();
        getY1MajorTick().createPropertyOverrideFlags();
        getY1ZeroLine().createPropertyOverrideFlags();
        getY2Axis().createPropertyOverrideFlags();
        getY2MajorTick().createPropertyOverrideFlags();
        getY2ZeroLine().createPropertyOverrideFlags();
        getY3DMarkerGrid().createPropertyOverrideFlags();
        // The quadrant line and the series clear their flags through clearOverrideFlags, not
        // createPropertyOverrideFlags.
        getQuadrantLine().clearOverrideFlags();
        getSlice().createPropertyOverrideFlags();
        getSliceLabel().createPropertyOverrideFlags();
        // The view matrix is cleared only when the field is already set.
        if (m_3DViewMatrix != null) {
            get3DViewMatrix().createPropertyOverrideFlags();
        }
        getPlotArea().createPropertyOverrideFlags();
        getPieFrame().createPropertyOverrideFlags();
        get3DFloor().createPropertyOverrideFlags();
        get3DLeftWall().createPropertyOverrideFlags();
        get3DRightWall().createPropertyOverrideFlags();
        getGraphBackground().createPropertyOverrideFlags();
        getSeries().clearOverrideFlags();
        ((ParetoLine) getParetoLine()).createPropertyOverrideFlags();
        getParetoMarker().createPropertyOverrideFlags();
        getStockMarker().createPropertyOverrideFlags();
        getVolumeMarker().createPropertyOverrideFlags();
        getDataMarker().createPropertyOverrideFlags();
        getXPanelGrid().createPropertyOverrideFlags();
        getYPanelGrid().createPropertyOverrideFlags();
        getZPanelGrid().createPropertyOverrideFlags();
    }


    /**
     * Returns indented XML for the style, or null when there is no root node or writing fails. A
     * write failure is logged and not thrown.
     */
    public String getStyleXML(boolean allProperties) {
        String result = null;
        ObjectNode rootnode = getStyleObjectNode(allProperties);
        if (rootnode != null) {
            XMLObjectWriter output = new XMLObjectWriter();
            try {
                output.setIndentMode(1);
                output.writeObjectNode(rootnode);
                result = output.toString();
            } catch (BIIOException e) {
                getErrorHandler().log("oracle.dss.util.xml.BIIOException occured", getClass().getName(), "getStyleXML(boolean allProperties)");
            }
        }
        return result;
    }


    /**
     * Writes graph-level style properties into n. With allProperties false, a property is written
     * only when its user override flag is set. Returns true when the style path produced output or
     * any property block below was entered.
     */
    protected boolean getGraphStyleAttributes(boolean allProperties, ObjectNode n) {
        boolean hasStylePath = getStylePathXML(allProperties, n);
        // Flag indices are positional: 0 to 19 and 26 for the properties below, and 21 to 25 for
        // the time-axis formats. Properties are written in code order, not flag order; for
        // example, flag 8 is written after flags 9 and 10.
        if (allProperties || isUserOverrideFlag(0)) {
            int layout = getAutoLayout();
            // Only layout values 0, 1 and 2 map to a name. Any other value writes no property, but
            // hasStylePath is still set.
            if (layout == 0) {
                n.addProperty("autoLayout", "AL_NEVER");
            } else if (layout == 1) {
                n.addProperty("autoLayout", "AL_AS_NEEDED");
            } else if (layout == 2) {
                n.addProperty("autoLayout", "AL_ALWAYS");
            }
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(1)) {
            int mode = getColorMode();
            // Only color modes 1 and 2 are written. Any other mode writes no property, but
            // hasStylePath is still set.
            if (mode == 1) {
                n.addProperty("colorMode", "COLOR_BY_SERIES");
            } else if (mode == 2) {
                n.addProperty("colorMode", "COLOR_BY_GROUP");
            }
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(2)) {
            n.addProperty("depthAngle", getDepthAngle());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(3)) {
            n.addProperty("depthRadius", getDepthRadius());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(4)) {
            n.addProperty("pieDepth", getPieDepth());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(5)) {
            n.addProperty("seriesTooltipLabelType", convertTooltipLabelTypeToString(getSeriesTooltipLabelType()));
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(6)) {
            n.addProperty("groupTooltipLabelType", convertTooltipLabelTypeToString(getGroupTooltipLabelType()));
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(7)) {
            n.addProperty("markerTooltipType", convertMarkerTooltipTypeToString(getMarkerTooltipType()));
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(9)) {
            n.addProperty("lineDataLineDisplayed", isLineDataLineDisplayed());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(10)) {
            n.addProperty("markerDisplayed", isMarkerDisplayed());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(8)) {
            n.addProperty("graphicAntialiasing", isGraphicAntialiasing());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(19)) {
            n.addProperty("textAntialiasing", isTextAntialiasing());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(11)) {
            n.addProperty("markerShapeInLegend", isMarkerShapeInLegend());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(12)) {
            n.addProperty("maxBarWidth", getMaxBarWidth());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(13)) {
            n.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(14)) {
            n.addProperty("paretoBarsConnected", isParetoBarsConnected());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(15)) {
            n.addProperty("pieRotation", getPieRotation());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(16)) {
            n.addProperty("pieTilt", getPieTilt());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(17)) {
            n.addProperty("scatterDataLineDisplayed", isScatterDataLineDisplayed());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(26)) {
            int effect = getSeriesEffect();
            // Effects 0 to 2 are written by name. Any other value writes nothing but still sets
            // hasStylePath.
            if (effect == 0) {
                n.addProperty("seriesEffect", "SE_NONE");
            } else if (effect == 1) {
                n.addProperty("seriesEffect", "SE_GRADIENT");
            } else if (effect == 2) {
                n.addProperty("seriesEffect", "SE_AUTO_GRADIENT");
            }
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(18)) {
            n.addProperty("seriesObjectCount", getSeriesObjectCount());
            hasStylePath = true;
        }
        // Unlike the blocks above, each time-axis format sets hasStylePath only when the converted
        // format is non-null. The position passed to the getter and converter matches the
        // ATTR_TIMEAXISDATEFORMAT slot: 0 for year, giving flag 21.
        if (allProperties || isUserOverrideFlag(Graph.ATTR_TIMEAXISDATEFORMAT[0])) {
            String format = _convertTimeAxisFormatToString(0, getTimeAxisDateFormat(0));
            if (format != null) {
                n.addProperty("timeAxisYearFormat", format);
                hasStylePath = true;
            }
        }
        // Quarter is written right after year, even though its slot is 4 and its flag is 25.
        if (allProperties || isUserOverrideFlag(Graph.ATTR_TIMEAXISDATEFORMAT[4])) {
            String format = _convertTimeAxisFormatToString(4, getTimeAxisDateFormat(4));
            if (format != null) {
                n.addProperty("timeAxisQuarterFormat", format);
                hasStylePath = true;
            }
        }
        // Slot 1 (month) uses flag 22.
        if (allProperties || isUserOverrideFlag(Graph.ATTR_TIMEAXISDATEFORMAT[1])) {
            String format = _convertTimeAxisFormatToString(1, getTimeAxisDateFormat(1));
            if (format != null) {
                n.addProperty("timeAxisMonthFormat", format);
                hasStylePath = true;
            }
        }
        // Slot 2 (day) uses flag 23.
        if (allProperties || isUserOverrideFlag(Graph.ATTR_TIMEAXISDATEFORMAT[2])) {
            String format = _convertTimeAxisFormatToString(2, getTimeAxisDateFormat(2));
            if (format != null) {
                n.addProperty("timeAxisDayFormat", format);
                hasStylePath = true;
            }
        }
        // Slot 3 (time) uses flag 24.
        if (allProperties || isUserOverrideFlag(Graph.ATTR_TIMEAXISDATEFORMAT[3])) {
            String format = _convertTimeAxisFormatToString(3, getTimeAxisDateFormat(3));
            if (format != null) {
                n.addProperty("timeAxisTimeFormat", format);
                hasStylePath = true;
            }
        }
        return hasStylePath;
    }


	/**
	 * Gets the style XML object.
	 * 
	 * @param bSubStyle
	 *            true or false
	 * @return the style node, or null if nothing needs to be exported
	 */
	protected ObjectNode getStyleObjectNode(boolean bSubStyle) {
		// An unmodified style exports nothing at all, so callers must treat null as "keep the
		// defaults" rather than as an empty style.
		if (!isStyleModified())
			return null;
		ObjectNode graphNode = new ObjectNode("GraphStyle");
		// The version is written before anything is known to need export; if nothing else
		// contributes, the whole node, version included, is dropped.
		graphNode.addProperty("version", "3.2.0.22");
		super.getStyleXML(bSubStyle, graphNode);
		ObjectNode tempNode;
		// Add graph specific style attributes
		boolean bNeedsToBeExported = getGraphStyleAttributes(bSubStyle, graphNode);
		// Each part is appended in the order of these calls, so the order of properties in the
		// exported XML follows this sequence; moving a block changes the output order.
		tempNode = m_Background.getXML(bSubStyle, false);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_DataMarker.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = ((Footnote) getDataviewFootnote()).getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = ((Subtitle) getDataviewSubtitle()).getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = ((Title) getDataviewTitle()).getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		// The ExceptionalRisers container is attached only when at least one riser produced a
		// node, so an export never holds an empty riser list.
		ContainerNode containedGraph = new ContainerNode("ExceptionalRisers");
		boolean hasRisers = false;
		int riserSize = vector.size();
		for (int r = 0; r < riserSize; r++) {
			// Every element of vector is cast to ExceptionalRiser; anything else stored there
			// fails here with a ClassCastException.
			ExceptionalRiser riser = (ExceptionalRiser) vector.elementAt(r);
			tempNode = riser.getXML(bSubStyle, false);
			if (tempNode != null) {
				hasRisers = true;
				containedGraph.addContainedObject(tempNode);
			}
		}
		if (hasRisers) {
			graphNode.addContainer(containedGraph);
			bNeedsToBeExported = true;
		}
		tempNode = m_Footnote.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_LegendArea.getStyleXML(bSubStyle, false);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_LegendMarker.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_LegendText.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_MarkerText.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_O1Axis.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_O1MajorTick.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_O1TickLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_O1Title.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_ParetoLine.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_ParetoMarker.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_PieFrame.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_PieLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_PlotArea.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		// Quadrant and reference lines write their properties straight into graphNode and only
		// report whether they added anything, so there is no tempNode to attach here.
		if (m_QuadrantLine.getStyleXML(bSubStyle, graphNode))
			bNeedsToBeExported = true;
		tempNode = m_RingTotalLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		ContainerNode myObjectNode = m_Series.getXML(bSubStyle, false);
		if (myObjectNode != null) {
			graphNode.addContainer(myObjectNode);
		}
		tempNode = m_Slice.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_SliceLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_StockMarker.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Subtitle.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_3DFloor.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_3DLeftWall.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_3DRightWall.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Title.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_VolumeMarker.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_X1Axis.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_X1MajorTick.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		if (m_X1ReferenceLine.getStyleXML(bSubStyle, graphNode))
			bNeedsToBeExported = true;
		tempNode = m_X1TickLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_X1Title.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_XPanelGrid.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y1Axis.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y1MajorTick.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		if (m_Y1ReferenceLine.getStyleXML(bSubStyle, graphNode))
			bNeedsToBeExported = true;
		tempNode = m_Y1TickLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y1Title.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y1ZeroLine.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y2Axis.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y2MajorTick.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		if (m_Y2ReferenceLine.getStyleXML(bSubStyle, graphNode))
			bNeedsToBeExported = true;
		tempNode = m_Y2TickLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y2Title.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y2ZeroLine.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y3DMarkerGrid.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_YPanelGrid.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_ZPanelGrid.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_ZTickLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_ZTitle.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		// Only the graph-specific attributes and the parts checked above decide the result;
		// whatever super.getStyleXML wrote is returned only if at least one of them contributed.
		return ((bNeedsToBeExported) ? graphNode : null);
	}


	/**
	 * Sets the graph style attributes for this object.
	 * 
	 * @param styleNode
	 *            Contains all the style attributes
	 */
	protected void setGraphStyleAttributes(ObjectNode styleNode, int majorVersion) {
		PropertyNode node;
		node = styleNode.getProperty("autoLayout");
		if (node != null) {
			String layout = node.getValueAsString();
			// Maps the exported names to the layout codes: AL_NEVER is 0, AL_AS_NEEDED is 1,
			// AL_ALWAYS is 2. Any other string is ignored.
			if (layout.equals("AL_NEVER")) {
				setAutoLayout(0);
			} else if (layout.equals("AL_AS_NEEDED")) {
				setAutoLayout(1);
			} else if (layout.equals("AL_ALWAYS")) {
				setAutoLayout(2);
			}
		}

		node = styleNode.getProperty("colorMode");
		if (node != null) {
			String mode = node.getValueAsString();
			// Only COLOR_BY_SERIES (1) and COLOR_BY_GROUP (2) are read; other strings leave the
			// color mode as it was.
			if (mode.equals("COLOR_BY_SERIES")) {
				setColorMode(1);
			} else if (mode.equals("COLOR_BY_GROUP")) {
				setColorMode(2);
			}
		}

		node = styleNode.getProperty("depthAngle");
		if (node != null) {
			setDepthAngle(node.getValueAsInteger());
		}
		node = styleNode.getProperty("depthRadius");
		if (node != null) {
			setDepthRadius(node.getValueAsInteger());
		}
		node = styleNode.getProperty("pieDepth");
		if (node != null) {
			setPieDepth(node.getValueAsInteger());
		}
		node = styleNode.getProperty("seriesTooltipLabelType");
		if (node != null) {
			// The tooltip label type is stored as text in XML and turned back into its integer
			// code before it is set.
			setSeriesTooltipLabelType(convertTooltipLabelTypeToInt(node
					.getValueAsString()));
		}
		node = styleNode.getProperty("groupTooltipLabelType");
		if (node != null) {
			setGroupTooltipLabelType(convertTooltipLabelTypeToInt(node
					.getValueAsString()));
		}
		node = styleNode.getProperty("markerTooltipType");
		if (node != null) {
			setMarkerTooltipType(convertMarkerTooltipTypeToInt(node
					.getValueAsString()));
		}
		node = styleNode.getProperty("lineDataLineDisplayed");
		if (node != null) {
			setLineDataLineDisplayed(node.getValueAsBoolean());
		}
		node = styleNode.getProperty("markerDisplayed");
		if (node != null) {
			setMarkerDisplayed(node.getValueAsBoolean());
		}
		node = styleNode.getProperty("markerShapeInLegend");
		if (node != null) {
			setMarkerShapeInLegend(node.getValueAsBoolean());
			// A value set through setGraphStyleAttributes outside XML loading updates the legend
			// setting but not the explicitly-set flag.
			if (m_settingXML) {
				m_bMarkerShapeInLegendExplicitlySet = true;
			}
		}
		node = styleNode.getProperty("maxBarWidth");
		if (node != null) {
			setMaxBarWidth(node.getValueAsInteger());
		}
		node = styleNode.getProperty("fontSizeAbsolute");
		if (node != null) {
			setFontSizeAbsolute(node.getValueAsBoolean());
		}
		node = styleNode.getProperty("paretoBarsConnected");
		if (node != null) {
			setParetoBarsConnected(node.getValueAsBoolean());
		}
		node = styleNode.getProperty("pieRotation");
		if (node != null) {
			setPieRotation(node.getValueAsInteger());
		}
		node = styleNode.getProperty("pieTilt");
		if (node != null) {
			setPieTilt(node.getValueAsInteger());
		}
		node = styleNode.getProperty("scatterDataLineDisplayed");
		if (node != null) {
			setScatterDataLineDisplayed(node.getValueAsBoolean());
		}
		node = styleNode.getProperty("seriesEffect");
		if (node != null) {
			String effect = node.getValueAsString();
			// SE_NONE is 0, SE_GRADIENT is 1 and SE_AUTO_GRADIENT is 2; unknown names are skipped.
			if (effect.equals("SE_NONE")) {
				setSeriesEffect(0);
			} else if (effect.equals("SE_GRADIENT")) {
				setSeriesEffect(1);
			} else if (effect.equals("SE_AUTO_GRADIENT")) {
				setSeriesEffect(2);
			}
		}
		node = styleNode.getProperty("seriesObjectCount");
		if (node != null) {
			setSeriesObjectCount(node.getValueAsInteger());
		}
		node = styleNode.getProperty("graphicAntialiasing");
		if (node != null) {
			setGraphicAntialiasing(node.getValueAsBoolean());
		}
		node = styleNode.getProperty("textAntialiasing");
		if (node != null) {
			setTextAntialiasing(node.getValueAsBoolean());
		}
		node = styleNode.getProperty("timeAxisYearFormat");
		if (node != null) {
			// The same index is passed to the converter and the setter: year is 0, month 1, day 2,
			// time 3 and quarter 4, so the indices do not follow the order of these blocks. A null
			// result from the converter leaves the existing format in place.
			String format = _convertTimeAxisFormatToConstant(0, node.getValueAsString());
			if (format != null)
				setTimeAxisDateFormat(0, format);
		}
		node = styleNode.getProperty("timeAxisQuarterFormat");
		if (node != null) {
			String format = _convertTimeAxisFormatToConstant(4, node.getValueAsString());
			if (format != null)
				setTimeAxisDateFormat(4, format);
		}
		node = styleNode.getProperty("timeAxisMonthFormat");
		if (node != null) {
			String format = _convertTimeAxisFormatToConstant(1, node.getValueAsString());
			if (format != null)
				setTimeAxisDateFormat(1, format);
		}
		node = styleNode.getProperty("timeAxisDayFormat");
		if (node != null) {
			String format = _convertTimeAxisFormatToConstant(2, node.getValueAsString());
			if (format != null)
				setTimeAxisDateFormat(2, format);
		}
		node = styleNode.getProperty("timeAxisTimeFormat");
		if (node != null) {
			String format = _convertTimeAxisFormatToConstant(3, node.getValueAsString());
			if (format != null)
				setTimeAxisDateFormat(3, format);
		}
	}




  /**
   * Applies a style tree to the graph and its components. A null node returns before any flag
   * changes. m_settingXML and the cascade switch on m_pfj are set back only at the very end, so
   * every nested setStyleXML call below runs with cascade off.
   */
  protected void setStyleXML(ObjectNode objectNode, int reset) {
    if(objectNode==null)
      return;
    m_settingXML = true;
    m_pfj.setCascade(false);
    setStylePathXML(objectNode);
    PropertyNode p_versionStyle = objectNode.getProperty("version");
    // Used when the style carries no version property. Whichever version is chosen is passed to
    // the dataview title, subtitle and footnote readers below.
    String versionFromStyle     = "3.2.0.22";
    if(p_versionStyle!=null){
      versionFromStyle = p_versionStyle.getValueAsString();
    }
    // Runs after the style path is recorded and before the graph-level attributes and the
    // component nodes that follow.
    super.setStyleXML(objectNode);

    setGraphStyleAttributes(objectNode, reset);

    PropertyNode n_fontSize = objectNode.getProperty("fontSizeAbsolute");
    if (n_fontSize != null) setFontSizeAbsolute(n_fontSize.getValueAsBoolean());

    // DataviewTitle, DataviewSubtitle and DataviewFootnote are separate from the Title, Subtitle
    // and Footnote nodes further down. Both sets are read and applied to different objects.
    ObjectNode n_title = objectNode.getPropertyValueAsObjectNode("DataviewTitle", true);
    if (n_title != null) ((Title) getDataviewTitle()).setStyleXML(n_title, versionFromStyle,reset);

    ObjectNode n_subtitle = objectNode.getPropertyValueAsObjectNode("DataviewSubtitle", true);
    if (n_subtitle != null) ((Subtitle) getDataviewSubtitle()).setStyleXML(n_subtitle, versionFromStyle,reset);


    ObjectNode n_footnote = objectNode.getPropertyValueAsObjectNode("DataviewFootnote", true);
    if (n_footnote != null) ((Footnote) getDataviewFootnote()).setStyleXML(n_footnote, versionFromStyle,reset);

    ContainerNode n_riserContainer = objectNode.getContainer("ExceptionalRisers");
    if(n_riserContainer!=null) {
      ObjectNode n_riser =null;
      // Every contained node is cast to ObjectNode and must carry both a series and a group
      // property. Their integer values are passed to createExceptionalRiser before the node's XML
      // is applied with false.
      Enumeration containedNodes  = n_riserContainer.getContainedObject();
      while(containedNodes.hasMoreElements()){
        n_riser = (ObjectNode) containedNodes.nextElement();
        PropertyNode p = n_riser.getProperty("series");
        int series = p.getValueAsInteger();
        p = n_riser.getProperty("group");
        int group   = p.getValueAsInteger();
        createExceptionalRiser(series, group).setXML(n_riser, false);
      }
    }

    ObjectNode n_graphElement = objectNode.getPropertyValueAsObjectNode("Title", true);
    if(n_graphElement!=null){
      ((GraphTitle)getTitle()).setStyleXML(n_graphElement);
    }


    n_graphElement = objectNode.getPropertyValueAsObjectNode("Subtitle", true);
    if(n_graphElement!=null){
      ((GraphSubtitle)getSubtitle()).setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Footnote", true);
    if(n_graphElement!=null){
      ((GraphFootnote)getFootnote()).setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Background", true);
    if(n_graphElement!=null) {
      getGraphBackground()
       .setXML(n_graphElement, false);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("LegendArea", true);
    if(n_graphElement!=null){
     getLegendArea().setStyleXML(n_graphElement,false);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("LegendText", true);
    if(n_graphElement!=null) {
      getLegendText()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("MarkerText", true);
    if(n_graphElement!=null) {
      getMarkerText()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("O1Axis", true);
    if(n_graphElement!=null) {
      getO1Axis()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("O1MajorTick", true);
    if(n_graphElement!=null) {
      getO1MajorTick()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("O1TickLabel", true);
    if(n_graphElement!=null) {
      getO1TickLabel()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("O1Title", true);
    if(n_graphElement!=null) {
      getO1Title()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("PieFrame", true);
    if(n_graphElement!=null) {
      getPieFrame()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("PieLabel", true);
    if(n_graphElement!=null) {
      getPieLabel()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("PlotArea", true);
    if(n_graphElement!=null) {
      getPlotArea()
       .setStyleXML(n_graphElement);
    }

    // QuadrantLine, SeriesItems and the three reference lines arrive as containers rather than
    // object properties, so they are looked up with getContainer.
    ContainerNode n_contElement = objectNode.getContainer("QuadrantLine");
    if(n_contElement!=null){
      getQuadrantLine().setStyleXML(n_contElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("RingTotalLabel", true);
    if(n_graphElement!=null) {
      getRingTotalLabel()
       .setStyleXML(n_graphElement);
    }

    n_contElement = objectNode.getContainer("SeriesItems");
    if(n_contElement!=null){
      getSeries().setXML(n_contElement,false);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ParetoLine", true);
    if(n_graphElement!=null) {
      ((ParetoLine)getParetoLine())
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ParetoMarker", true);
    if(n_graphElement!=null) {
      getParetoMarker()
       .setStyleXML(n_graphElement);
    }

    n_graphElement= objectNode.getPropertyValueAsObjectNode("Slice", true);
    if(n_graphElement!=null){
      getSlice().setStyleXML(n_graphElement);
    }

   n_graphElement = objectNode.getPropertyValueAsObjectNode("SliceLabel", true);
    if(n_graphElement!=null) {
      getSliceLabel()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("StockMarker", true);
    if(n_graphElement!=null) {
      getStockMarker()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ThreeDFloor", true);
    if(n_graphElement!=null) {
      get3DFloor()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ThreeDLeftWall", true);
    if(n_graphElement!=null) {
      get3DLeftWall()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ThreeDRightWall", true);
    if(n_graphElement!=null) {
      get3DRightWall()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("VolumeMarker", true);
    if(n_graphElement!=null) {
      getVolumeMarker()
       .setStyleXML(n_graphElement);
    }

    // X1Axis, X1TickLabel, Y1Axis, Y1TickLabel and Y2Axis are applied through their fields rather
    // than getters, so those fields must be assigned before any style is applied.
    n_graphElement = objectNode.getPropertyValueAsObjectNode("X1Axis", true);
    if(n_graphElement!=null) {
      m_X1Axis.setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("X1MajorTick", true);
    if(n_graphElement!=null) {
      getX1MajorTick()
       .setStyleXML(n_graphElement);
    }

    n_contElement = objectNode.getContainer("X1ReferenceLine");
    if(n_contElement!=null){
      getX1ReferenceLine().setXML(n_contElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("X1TickLabel", true);
    if(n_graphElement!=null) {
      m_X1TickLabel.setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("X1Title", true);
    if(n_graphElement!=null) {
      getX1Title()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("XPanelGrid", true);
    if(n_graphElement!=null) {
      getXPanelGrid().setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y1Axis", true);
    if(n_graphElement!=null) {
      m_Y1Axis.setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y1MajorTick", true);
    if(n_graphElement!=null) {
      getY1MajorTick()
       .setStyleXML(n_graphElement);
    }

    n_contElement = objectNode.getContainer("Y1ReferenceLine");
    if(n_contElement!=null){
      getY1ReferenceLine().setXML(n_contElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y1TickLabel", true);
    if(n_graphElement!=null) {
      m_Y1TickLabel.setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y1Title", true);
    if(n_graphElement!=null) {
      getY1Title()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y1ZeroLine", true);
    if(n_graphElement!=null) {
      getY1ZeroLine()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y2Axis", true);
    if(n_graphElement!=null) {
      m_Y2Axis.setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y2MajorTick", true);
    if(n_graphElement!=null) {
      getY2MajorTick()
       .setStyleXML(n_graphElement);
    }

    n_contElement = objectNode.getContainer("Y2ReferenceLine");
    if(n_contElement!=null){
      getY2ReferenceLine().setXML(n_contElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y2TickLabel", true);
    if(n_graphElement!=null) {
      getY2TickLabel().setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y2Title", true);
    if(n_graphElement!=null) {
      getY2Title()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y2ZeroLine", true);
    if(n_graphElement!=null) {
      getY2ZeroLine()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y3DMarkerGrid", true);
    if(n_graphElement!=null){
      getY3DMarkerGrid().setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("YPanelGrid", true);
    if(n_graphElement!=null) {
      getYPanelGrid().setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ZPanelGrid", true);
    if(n_graphElement!=null) {
      getZPanelGrid().setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ZTickLabel", true);
    if(n_graphElement!=null) {
      getZTickLabel().setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ZTitle", true);
    if(n_graphElement!=null) {
      getZTitle()
       .setStyleXML(n_graphElement);
    }
    // Cascade and m_settingXML are restored only on this path.
    m_pfj.setCascade(true);
    m_settingXML = false;
  }


  /**
   * Reads one object tree from the reader and applies it as caller-set XML rather than as style.
   */
  private boolean _setXML(XMLObjectReader xmlObjectReader, int reset) throws BIIOException, BISAXException, BIParseException {

    m_invokeCWD     = false;  // no need to invoke changeWidthOrHeight() yet
    // Validation runs only when m_validate is set. If the bundled DTD fails to parse, its line
    // number is printed and reading continues with validation mode still on.
    if (m_validate) {
      xmlObjectReader.setValidationMode(true);
      try {
        xmlObjectReader.setDTD("/oracle/dss/graph/Graph.dtd","Graph");  // use the default DTD
      } catch (BIParseException e) {
        System.out.println("Syntax error in DTD in line number " + e.getLineNumber());
      }
    }
    ObjectNode objectNode = xmlObjectReader.readObjectNode();
    // reset must be 0 through 4. Any other value, such as -1 or 7, is logged through the error
    // handler and replaced by 0, so loading still goes ahead.
    int actualReset       =0;
    if(reset >= 0 && reset <= 4)
      actualReset  = reset;
    else {
      getErrorHandler().log("invalid reset argument",this.getClass().getName(),"setXML(String xmlString, int reset)");
      actualReset  = 0;
    }
    //Clear the styleModified flag so that
    //XML passed with setXML is not treated as style
    clearStyleModified();

    boolean tmpUser = isUserOverrideMode();
    boolean tmpStyle = isStyleOverrideMode();
    // Both override modes are forced on while the document is applied, then restored to the values
    // saved just above, so every value from setXML is recorded as caller-set.
    setUserOverrideMode(true);
    setStyleOverrideMode(true);

    setXML(objectNode, actualReset);

    //Restore the override modes
    setUserOverrideMode(tmpUser);
    setStyleOverrideMode(tmpStyle);

    //set the flag to true so that changeWidthOrHeightIfSizedToFitTrue() can be invoked
    m_invokeCWD = true;
    // needRecalc is called once, after every property from the document is in place and both
    // override modes are back.
    m_pfj.needRecalc();

    // Returns true whenever it completes. Reader and parse failures leave through the declared
    // exceptions instead.
    return true;
  }


  /**
   * Puts each graph-level style attribute back to its GraphDefaultValues value. Time-axis date
   * formats are reset for indices 0 to 3.
   */
  private void resetToBuiltInBaseStyle() {
    setFontSizeAbsolute    (GraphDefaultValues.isFontsizeabsolute());
    setDepthAngle          (GraphDefaultValues.getDepthAngle());
    setDepthRadius         (GraphDefaultValues.getDepthRadius());
    setPieDepth            (GraphDefaultValues.getPieDepth());
    setPieTilt             (GraphDefaultValues.getPieTilt());
    setColorMode           (GraphDefaultValues.getColorMode());
    setGraphicAntialiasing (GraphDefaultValues.isGraphGraphicAntialiasing());
    setTextAntialiasing    (GraphDefaultValues.isGraphTextAntialiasing());
    setSeriesTooltipLabelType
                           (GraphDefaultValues.getSeriesTooltipLabelType());
    setGroupTooltipLabelType
                           (GraphDefaultValues.getGroupTooltipLabelType());
    setMarkerTooltipType   (GraphDefaultValues.getMarkerTooltipType());
    setMarkerDisplayed     (GraphDefaultValues.isMarkerdisplayed());
    setLineDataLineDisplayed
                           (GraphDefaultValues.isLineDataLinedDisplayed());
    setScatterDataLineDisplayed
                           (GraphDefaultValues.isScatterdatalinedisplayed());
    setMarkerShapeInLegend (GraphDefaultValues.isMarkershapeinlegend());
    setParetoBarsConnected (GraphDefaultValues.isParetoBarsConnected());
    setPieRotation         (GraphDefaultValues.getPierotation());
    setMaxBarWidth         (GraphDefaultValues.getMaxBarWidth());
    setSeriesObjectCount   (GraphDefaultValues.getSeriesObjectCount());
    setAutoLayout          (GraphDefaultValues.getAutoLayout());
    setTimeAxisDateFormat (0, GraphDefaultValues.getTimeAxisDateFormat(0));
    setTimeAxisDateFormat (1, GraphDefaultValues.getTimeAxisDateFormat(1));
    setTimeAxisDateFormat (2, GraphDefaultValues.getTimeAxisDateFormat(2));
    setTimeAxisDateFormat (3, GraphDefaultValues.getTimeAxisDateFormat(3));
  }


	public CustomStyle getBaseStyle(){
	  return _baseStyle;
	}

	public void setBaseStyle(CustomStyle style){
		// Stores the reference passed in. Null clears the base style.
		_baseStyle = style;
	}


  /**
    * Allow the panels of the graph to coalesce in 3D
	* or add the depth radius to each panel in 3D.
    */
	public boolean isGroup3DPanels(){
		return _group3DPanels;
	}


	/**
	  * Allow the panels of the graph to coalesce in 3D
	  * or add the depth radius to each panel in 3D.
	  */
	public void setGroup3DPanels(boolean group3DPanels){
		_group3DPanels = group3DPanels;
	}


  /**
    *
	* This is a convenience method to turn on 3D or flatten the graph.
    */
  public void set3DEffect(boolean threeD){
    // Turning 3D on sets depth angle 50, depth radius 8, pie depth 30 and pie tilt 20. Turning it
    // off zeroes radius, pie depth and tilt but keeps the depth angle, so a later is3DEffect() is
    // false because of the zero radius alone.
    if (threeD) {
      setDepthAngle(50);
      setDepthRadius(8);
      setPieDepth(30);
      setPieTilt(20);
    }
	else {
      setDepthRadius(0);
      setPieDepth(0);
      setPieTilt(0);
    }
  }


   /**
    *
	*Checks for 3D settings by depth radius and depth angle.
    */
  public boolean is3DEffect(){
    // Both values must be positive. Angle 50 with radius 0 reports false.
    return (getDepthRadius()>0 &&  getDepthAngle()>0);
  }


	public boolean exportGraphToStream(OutputStream stream){
		// Returns true whenever exportToPNG returns normally. Nothing about the export result is
		// checked.
		exportToPNG(stream);
        return true;
    }


  	//////////////////////////
	// propertyOverrideFlags
	//
	// These objects are the collection of boolean flags used to tell if an attribute has
	// been set by the user or some other method (ex. setStyle/setXML).
	// These methods are visible to subclasses.

	protected void  createPropertyOverrideFlags()
	{
		// Both bit sets are sized by ATTR_STYLE_MAXID, so every ATTR_ index from 0 to 26 has a bit
		// in each.
		_userOverrideFlags = createPropertyOverrideFlags(ATTR_STYLE_MAXID);
		_styleOverrideFlags = createPropertyOverrideFlags(ATTR_STYLE_MAXID);
	}

	protected void  setPropertyOverrideFlags(int styleConstant)
	{
		// Updates the user and the style flag sets together for one ATTR_ index.
		setPropertyOverrideFlags(styleConstant, _userOverrideFlags,_styleOverrideFlags);
	}

	protected boolean isStyleOverrideFlag(int styleConstant)
	{
		return isPropertyOverrideFlag(styleConstant, _styleOverrideFlags);
	}

	protected boolean isUserOverrideFlag(int styleConstant)
	{
		return isPropertyOverrideFlag(styleConstant, _userOverrideFlags );
	}





  /////////////////////////
  // Style-only Attr Enumeration

  protected static final int ATTR_AUTOLAYOUT                = 0;

  protected static final int ATTR_COLORMODE                 = 1;

  protected static final int ATTR_DEPTHANGLE                = 2;

  protected static final int ATTR_DEPTHRADIUS               = 3;

  protected static final int ATTR_PIEDEPTH                  = 4;

  protected static final int ATTR_SERIESTOOLTIPLABELTYPE    = 5;

  protected static final int ATTR_GROUPTOOLTIPLABELTYPE     = 6;

  protected static final int ATTR_MARKERTOOLTIPTYPE         = 7;

  protected static final int ATTR_GRAPHICANTIALIASING       = 8;

  protected static final int ATTR_LINEDATALINEDISPLAYED     = 9;

  protected static final int ATTR_MARKERDISPLAYED           = 10;

  protected static final int ATTR_MARKERSHAPEINLEGEND       = 11;

  protected static final int ATTR_MAXBARWIDTH               = 12;

  protected static final int ATTR_FONTSIZEABSOLUTE          = 13;

  protected static final int ATTR_PARETOBARSCONNECTED       = 14;

  protected static final int ATTR_PIEROTATION               = 15;

  protected static final int ATTR_PIETILT                   = 16;

  protected static final int ATTR_SCATTERDATALINEDISPLAYED  = 17;

  protected static final int ATTR_SERIESOBJECTCOUNT         = 18;

  protected static final int ATTR_TEXTANTIALIASING          = 19;

  protected static final int ATTR_STYLEPATH                 = 20;

  protected static final int ATTR_SERIESEFFECT              = 26;


  /**
   * Must stay one above the largest ATTR_ id. A new attribute id needs this raised so the flag
   * sets cover it.
   */
  protected static final int ATTR_STYLE_MAXID =               27;


  //----------------
  // Instance data
  //----------------

  private BitSet _styleOverrideFlags = null;

  private BitSet _userOverrideFlags  = null;


  // allow the panels of the graph to coalesce in 3D
  private boolean _group3DPanels = true;


  //Attribute names for Graph level style and xml attributes which are not at the level of Graph2D
  private static final String a_stylePath                   = "stylePath";

  private static final String a_autoLayout                  = "autoLayout";

  private static final String a_automaticComponentPlacement = "automaticComponentPlacement";

  private static final String a_graphType                   = "graphType";

  private static final String a_enabled                     = "enabled";

  private static final String a_depthAngle                  = "depthAngle";

  private static final String a_depthRadius                 = "depthRadius";

  private static final String a_pieDepth                    = "pieDepth";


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
     * Turns on graphic anti-aliasing of the graphical elements in the graph.
     */
    protected boolean graphicAntialiasing;


    /**
     * Whether the graph should perform text antialiasing.
     */
    protected boolean textAntialiasing;


    /**
     * This holds the color mode value. It is 0 until assigned.
     */
    protected int d_colorMode;


    /**
     * The array itself is null until assigned. Nothing here sizes it or fills it.
     */
    protected String d_timeAxisDateFormat[];
}
