package oracle.dss.graph.pfj;

import java.io.Serializable;

// JChart's type
public final class JGraphType implements Serializable {
   /**
    * Must stay declared ahead of the JGT_ constants. Static fields initialize in textual order,
    * and the constructor can call LOG.warn while those constants are being built, so LOG must
    * already be set by then.
    */
   static final CategoryIF LOG = Perspective.getInstance("ENGINE.JGraphType");

   // JGraphType's unique integer identifier
   private int m_id;

   // for var-ling or debugging, give this graph type a name:
   private String m_name;

   // JChart class name
   private String m_class;

   // DataFormat
   private DataFormat m_dataformat;

   // what type of riser is used?
   private int m_riserType;

   // does this graph type need a dual Y scale?
   private boolean m_bDualY;

   // does this graph type need a bipolar Y scale?
   private boolean m_bBipolar;

   // orientation: horizontal or vertical?
   private int m_orientation;

   // scaling method
   private int m_scalingMethod;

   // specify the descriptor that defines the axes for this type
   private AxisDescriptor m_axisDescriptor;

   // JChart class names

   // ...for 3D charts
   static final String JCHART_3D = "JChart_3D";

   // ...for 3D surface charts
   static final String JCHART_3D_SURFACE = "JChart_3D_Surf";

   // ...for 2D (column, area, line) charts
   static final String JCHART_2D_BLA = "JChart_2D_BLA";

   // ...for 2D (hlc and ohlc) charts
   static final String JCHART_2D_HILO = "JChart_2D_Hilo";

   // ...for 2D (x-y) charts
   static final String JCHART_2D_SCAT = "JChart_2D_Scat";

   // ...for 2D (x-y) spectral map charts
   static final String JCHART_2D_SPEC = "JChart_2D_Spec";
   /**
    * Class for the two histogram types. No class test here matches it; isHistogram() finds those
    * types by name.
    */
   static final String JCHART_2D_HIST = "JChart_2D_Hist";

   // ...for 2D (circular) charts
   static final String JCHART_2D_PIE = "JChart_2D_Pie";
   /**
    * Class for the pie bar types. isPieType() accepts it alongside JCHART_2D_PIE, so pie bar
    * charts also count as pies.
    */
   static final String JCHART_2D_PIEBAR = "JChart_2D_PieBar";

   // ...for 2D radar charts
   static final String JCHART_2D_RADAR = "JChart_2D_Radar";

   // ...for 2D polar charts
   static final String JCHART_2D_POLAR = "JChart_2D_Polar";

   // ...for 2D break-even charts
   static final String JCHART_2D_BREAKEVEN = "JChart_2D_Breakeven";

   // ...for 2D gantt charts
   static final String JCHART_2D_GANTT = "JChart_2D_Gantt";

   // ...for 2D pareto charts
   static final String JCHART_2D_PARETO = "JChart_2D_Pareto";

   // ...for 2D resource return matrix charts
   static final String JCHART_2D_RESOURCE = "JChart_2D_Resource";

   // ...for 2D product positioning map charts
   static final String JCHART_2D_PPA = "JChart_2D_PPA";

   // ...for 2D balanced scorecard map charts
   static final String JCHART_2D_BALSCORE = "JChart_2D_BalScore";

   // ...for waterfall charts
   static final String JCHART_2D_WATERFALL = "JChart_2D_Waterfall";

   // resize
   //
   // what direction handles do we offer to resize the graph?

   // resize in the X directoin
   public static final int RESIZE_X = 0;

   // resize in the Y directoin
   public static final int RESIZE_Y = 1;

   // orientation (is the graph's Y (data) axis horizontal or vertical?)
   // vertical is the default

   // horizontal axis for data
   public static final int ORIENT_HORZ = 1;

   // vertical axis for data
   public static final int ORIENT_VERT = 2;

   // riserType
   //
   //what type of element to denote Y value

   // undefined
   public static final int RISER_UNSPECIFIED = 0;

   // bar (column)
   public static final int RISER_BAR = 1;

   // riser for line-like chart is generally a point (the vertex of line/area)
   public static final int RISER_MARKER = 2;

   // riser for area-like chart is a filled area
   public static final int RISER_AREA = 3;

   // riser for 3D chart is 3D solid
   public static final int RISER_3D_BAR = 4;

   // riser for 3D floating charts is a floating 3D solid
   public static final int RISER_3D_FLOATING = 5;

   // floating 3D connect series type (ribbon chart)
   public static final int RISER_3D_CONN_SERIES = 6;

   // riser for 3D chart is 3D surface
   public static final int RISER_3D_SURFACE = 7;

   // riser for 3D marker chart is 3D marker
   public static final int RISER_3D_MARKER = 8;

   // riser for pie chart is a slice
   public static final int RISER_SLICE = 9;

   // riser is a cell
   public static final int RISER_CELL = 10;

   // 3D connect groups type
   public static final int RISER_3D_CONN_GROUPS = 11;

   /**
    * A riser type, not a graph-type id; it is used only by JGT_PARETO. The value 12 also appears
    * as THREED_SURFACE, but within this class riser types and ids are never compared with each
    * other. Since it is neither RISER_BAR nor RISER_MARKER, isRiserBar(), isRiserMarker() and
    * isRiserLine() are all false for Pareto.
    */
   public static final int PARETO_LINE_BAR = 12;


   // scaling
   //
   // how do we scale risers?

   // each riser is scaled absolutely according to its value
   public static final int SCALING_ABSOLUTE = 1;

   // risers are scaled stacked
   public static final int SCALING_STACKED = 2;

   // each riser is scaled as a percent of the whole
   public static final int SCALING_PERCENT = 3;

   // each riser is scaled as a histogram
   public static final int SCALING_HIST = 4;

   // each riser is scaled as a waterfall chart
   public static final int SCALING_WATERFALL = 5;

   // risers represent an outline of the graph type with a solid interior.
   // risers can be 3d solids or combinations of any number of primitive
   // 3d solid geometries in JChart

   // 3D bar
   public static final int THREED_BAR = 0;

   // whose riser is a 3d pyramid
   public static final int THREED_PYRAMID = 1;

   // whose riser is a 3d octagon
   public static final int THREED_OCTAGON = 2;

   // whose riser is a 3d cube
   public static final int THREED_CUBE = 4;

   // whose riser is a 3d diamond
   public static final int THREED_DIAMOND = 5;

   // 3D area series type
   public static final int THREED_AREASERIES = 6;

   // 3D ribbon (connect-series) type
   public static final int THREED_RIBBONSERIES = 7;

   // 3D area group type
   public static final int THREED_AREAGROUP = 9;

   // 3D group floating bar (connect-series) type
   public static final int THREED_RIBBONGROUP = 10;

   // 3D surface map
   public static final int THREED_SURFACE = 12;

   // surface map with sides
   public static final int THREED_SURFACESIDES = 13;

   // honey comb surface map
   public static final int THREED_SURFACEHONEYCOMB = 14;

   // Bar Line and Area charts
   // (a riser is a bar or point on line graph that represents a value on the Y axis)

   // for vertical, this is a side by side (grouped) bar/areapoint/line chart
   public static final int BARVERT_SIDESIDE = 17;

   // for vertical, this is a stacked bar/area/line chart
   public static final int BARVERT_STACKED = 18;

   // for vertical, this is a side by side (grouped) bar/area/point/line (dual Y)chart
   public static final int BARVERT_SIDEDUAL = 19;

   // for vertical, this is a stacked bar/area/line (dual Y) chart
   public static final int BARVERT_STACKEDDUAL = 20;

   // for vertical, this is a side by side (grouped) bar/area/line (bipolar Y) chart
   public static final int BARVERT_SIDEBIPOLAR = 21;

   // for vertical, this is a stacked bar/area/line (bipolar Y) chart
   public static final int BARVERT_STACKEDBIPOLAR = 22;

   // for vertical, this is a percent bar/area/line chart
   public static final int BARVERT_PERCENT = 23;

   // for horizontal, this is a side by side (grouped) bar/area/line chart
   public static final int BARHORIZ_SIDESIDE = 24;

   // for horizontal, this is a stacked bar/area/line chart
   public static final int BARHORIZ_STACKED = 25;

   // for horizontal, this is a side by side (grouped) bar/area/line (dual Y) chart
   public static final int BARHORIZ_SIDEDUAL = 26;

   // for horizontal, this is a stacked bar/area/line (dual Y) chart
   public static final int BARHORIZ_STACKEDDUAL = 27;

   // for horizontal, this is a side by side (grouped) bar/area/line (bipolar Y) chart
   public static final int BARHORIZ_SIDEBIPOLAR = 28;

   // for horizontal, this is a stacked bar/area/line (bipolar Y) chart
   public static final int BARHORIZ_STACKEDBIPOLAR = 29;

   // for horizontal, this is a percent bar/area/line chart
   public static final int BARHORIZ_PERCENT = 30;

   // Line and Area Charts

   // for vertical, this is an absolute line pt(marker)/area chart
   public static final int AREAVERT_ABS = 31;

   // for vertical, this is an stacked line pt/area chart
   public static final int AREAVERT_STACKED = 32;

   // for vertical, this is an absolute bipolar line pt/area chart
   public static final int AREAVERT_ABSBIPOLAR = 33;

   // for vertical, this is an stacked bipolar line pt/area chart
   public static final int AREAVERT_STACKEDBIPOLAR = 34;

   // for vertical, this is an percent line pt/area chart
   public static final int AREAVERT_PERCENT = 35;

   // for horizontal, this is an absolute line pt/area chart
   public static final int AREAHORIZ_ABS = 36;

   // for horizontal, this is an stacked line pt/area chart
   public static final int AREAHORIZ_STACKED = 37;

   // for horizontal, this is an absolute bipolar line pt/area chart
   public static final int AREAHORIZ_ABSBIPOLAR = 38;

   // for horizontal, this is an stacked bipolar line pt/area chart
   public static final int AREAHORIZ_STACKEDBIPOLAR = 39;

   // for horizontal, this is an percent line pt/area chart
   public static final int AREAHORIZ_PERCENT = 40;

   // for vertical, this is an absolute line pt/area chart
   public static final int LINEVERT_ABS = 41;

   // for vertical, this is an stacked line pt/area chart
   public static final int LINEVERT_STACKED = 42;

   // for vertical, this is an absolute dual Y line pt/area chart
   public static final int LINEVERT_ABSDUAL = 43;

   // for vertical, this is an stacked dual Y line pt/area chart
   public static final int LINEVERT_STACKEDDUAL = 44;

   // for vertical, this is an absolute bipolar line pt/area chart
   public static final int LINEVERT_ABSBIPOLAR = 45;

   // for vertical, this is an stacked bipolar line pt/area chart
   public static final int LINEVERT_STACKEDBIPOLAR = 46;

   // for vertical, this is an percent line pt/area chart
   public static final int LINEVERT_PERCENT = 47;

   // for horizontal, this is an absolute line pt/area chart
   public static final int LINEHORIZ_ABS = 48;

   // for horizontal, this is an stacked line pt/area chart
   public static final int LINEHORIZ_STACKED = 49;

   // for horizontal, this is an absolute dual Y line pt/area chart
   public static final int LINEHORIZ_ABSDUAL = 50;

   // for horizontal, this is an stacked dual Y line pt/area chart
   public static final int LINEHORIZ_STACKEDDUAL = 51;

   // for horizontal, this is an absolute bipolar line pt/area chart
   public static final int LINEHORIZ_ABSBIPOLAR = 52;

   // for horizontal, this is an stacked bipolar line pt/area chart
   public static final int LINEHORIZ_STACKEDBIPOLAR = 53;

   // for horizontal, this is an percent line pt/area chart
   public static final int LINEHORIZ_PERCENT = 54;

   // PIE CHARTS

   // circular pie chart
   public static final int PIE = 55;

   // ring pie (absolute)
   public static final int PIE_RING = 56;

   // multiple pies (absolute)
   public static final int PIE_MULT = 57;

   // multiple ring pies (absolute)
   public static final int PIE_RINGMULT = 58;

   // proportional multiple pies
   public static final int PIE_MULTPROP = 59;

   // proportional multiple ring pies
   public static final int PIE_RINGMULTPROP = 60;

   // SCATTER AND BUBBLE CHARTS

   // scatter chart (no labels)
   public static final int SCATTER = 61;

   // scatter chart (no labels) (dual Y)
   public static final int SCATTER_DUAL = 62;

   // scatter chart (with labels)
   public static final int SCATTER_LABELS = 63;

   // scatter chart (with labels) (dual Y)
   public static final int SCATTER_LABELSDUAL = 64;

   // polar chart (no labels)
   public static final int POLAR = 65;

   // polar chart (no labels) (dual Y)
   public static final int POLAR_DUAL = 66;

   // radar chart
   public static final int RADAR_LINE = 67;

   // radar chart filled
   public static final int RADAR_AREA = 68;

   // radar chart (dual Y)
   public static final int RADAR_LINE_DUAL = 69;

   // stock high/low, non-dualY
   public static final int STOCKHILO = 73;

   // stock high/low, dualY
   public static final int STOCKHILO_DUAL = 74;

   // stock high/low, bipolar
   public static final int STOCKHILO_BIPOLAR = 75;

   // stock hlc, non-dualY
   public static final int STOCKHILO_CLOSE = 76;

   // stock hlc, dualY
   public static final int STOCKHILO_CLOSEDUAL = 77;

   // stock hlc, bipolar
   public static final int STOCKHILO_CLOSEBIPOLAR = 78;

   // stock ohlc, non-dualY
   public static final int STOCKHILO_OPENCLOSE = 79;

   // stock ohlc, dualY
   public static final int STOCKHILO_OPENCLOSEDUAL = 80;

   // stock ohlc, bipolar
   public static final int STOCKHILO_OPENCLOSEBIPOLAR = 81;

   // stock high/low/volume
   public static final int STOCKHILO_VOLUME = 82;

   // stock high/low/close/volume
   public static final int STOCKHILO_CLOSE_VOLUME = 88;

   // stock open/high/low/close/volume
   public static final int STOCKHILO_OPENCLOSE_VOLUME = 83;

   // candle
   public static final int STOCKHILO_CANDLE = 70;

   // candle
   public static final int STOCKHILO_CANDLE_VOLUME = 71;

   // candle
   public static final int STOCK_CANDLE = 72;

   // candle
   public static final int STOCK_CANDLE_VOLUME = 84;

   /**
    * Histogram ids. Their constants pair JCHART_2D_HIST with SCALING_HIST on an XY descriptor.
    */
   public static final int HIST_VERT = 85;
   public static final int HIST_HORIZ = 86;


   /**
    * Spectral map id. isSpectralMap() matches the type by the name "SPECTRAL", not by this id.
    */
   public static final int SPECTRAL = 87;

   // bubble chart (no labels)
   public static final int BUBBLE = 89;

   // bubble chart (with labels)
   public static final int BUBBLE_LABELS = 90;

   // bubble chart (dual Y)
   public static final int BUBBLE_DUAL = 91;

   // bubble chart (labels) (dual Y)
   public static final int BUBBLE_LABELSDUAL = 92;

   // multiple pie bar chart
   public static final int PIE_BAR = 93;

   // multiple ring pie bar chart
   public static final int PIE_BAR_RING = 94;

   // resource return matrix chart
   public static final int RESOURCE_RETURN = 95;

   // product positioning map chart
   public static final int PRODUCT_POSITIONING = 96;

   // balanced scorecard map chart
   public static final int BALANCED_SCORECARD = 97;

   // break-even chart
   public static final int BREAKEVEN = 98;

   // gantt chart
   public static final int GANTT = 99;

   // waterfall chart
   public static final int WATERFALL_VERT = 100;

   // waterfall chart
   public static final int WATERFALL_HORZ = 101;

   // pareto chart
   public static final int PARETO = 102;

   // for vertical, this is a side by side (grouped) bar/areapoint/line (three Y) chart
   public static final int BARVERT_SIDESIDE_THREEY = 103;

   // for vertical, this is a side by side (grouped) bar/areapoint/line (four Y) chart
   public static final int BARVERT_SIDESIDE_FOURY = 104;

   // for vertical, this is a side by side (grouped) bar/areapoint/line (five Y) chart
   public static final int BARVERT_SIDESIDE_FIVEY = 105;


   // =======================================================================================
   // 3D GRAPH TYPE DEFINITIONS

   // 3D bar
   public static final JGraphType JGT_THREED_BAR =
         new JGraphType(THREED_BAR, "THREED_BAR",
               JCHART_3D,
               RISER_3D_BAR,
               AxisDescriptor.AD_3D);

   // 3D pyramids
   public static final JGraphType JGT_THREED_PYRAMID =
         new JGraphType(THREED_PYRAMID, "THREED_PYRAMID",
               JCHART_3D,
               RISER_3D_BAR,
               AxisDescriptor.AD_3D);

   // 3D octagons
   public static final JGraphType JGT_THREED_OCTAGON =
         new JGraphType(THREED_OCTAGON, "THREED_OCTAGON",
               JCHART_3D,
               RISER_3D_BAR,
               AxisDescriptor.AD_3D);

   // 3D cubes
   public static final JGraphType JGT_THREED_CUBE =
         new JGraphType(THREED_CUBE, "THREED_CUBE",
               JCHART_3D,
               RISER_3D_FLOATING,
               AxisDescriptor.AD_3D);

   // 3D diamonds
   public static final JGraphType JGT_THREED_DIAMOND =
         new JGraphType(THREED_DIAMOND, "THREED_DIAMOND",
               JCHART_3D,
               RISER_3D_FLOATING,
               AxisDescriptor.AD_3D);

   // 3D area series
   public static final JGraphType JGT_THREED_AREASERIES =
         new JGraphType(THREED_AREASERIES, "THREED_AREASERIES",
               JCHART_3D,
               RISER_3D_CONN_SERIES,
               AxisDescriptor.AD_3D);

   // 3D ribbon floating series type
   public static final JGraphType JGT_THREED_RIBBONSERIES =
         new JGraphType(THREED_RIBBONSERIES, "THREED_RIBBONSERIES",
               JCHART_3D,
               RISER_3D_CONN_SERIES,
               AxisDescriptor.AD_3D);

   // 3D group area type
   public static final JGraphType JGT_THREED_AREAGROUP =
         new JGraphType(THREED_AREAGROUP, "THREED_AREAGROUP",
               JCHART_3D,
               RISER_3D_CONN_GROUPS,
               AxisDescriptor.AD_3D);

   // 3D group floating ribbon type
   public static final JGraphType JGT_THREED_RIBBONGROUP =
         new JGraphType(THREED_RIBBONGROUP, "THREED_RIBBONGROUP",
               JCHART_3D,
               RISER_3D_CONN_GROUPS,
               AxisDescriptor.AD_3D);

   // 3D surface chart
   public static final JGraphType JGT_THREED_SURFACE =
         new JGraphType(THREED_SURFACE, "THREED_SURFACE",
               JCHART_3D_SURFACE,
               RISER_3D_SURFACE,
               AxisDescriptor.AD_3D);

   // 3D sided surface chart
   public static final JGraphType JGT_THREED_SURFACESIDES =
         new JGraphType(THREED_SURFACESIDES, "THREED_SURFACESIDES",
               JCHART_3D_SURFACE,
               RISER_3D_SURFACE,
               AxisDescriptor.AD_3D);

   // 3D honey comb surface chart
   public static final JGraphType JGT_THREED_SURFACEHONEYCOMB =
         new JGraphType(THREED_SURFACEHONEYCOMB, "THREED_SURFACEHONEYCOMB",
               JCHART_3D_SURFACE,
               RISER_3D_SURFACE,
               AxisDescriptor.AD_3D);

   // =======================================================================================
   // 2D BAR, LINE, AREA GRAPH TYPE DEFINITIONS

   // these are a combination of Bar,Line,Area Charts

   // for vertical, this is a side by side (grouped) bar/areapoint/line chart
   public static final JGraphType JGT_BARVERT_SIDESIDE =
         new JGraphType(BARVERT_SIDESIDE, "BARVERT_SIDESIDE",
               JCHART_2D_BLA,
               RISER_BAR,
               false,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD);

   // for vertical, this is a stacked bar/area/line chart
   public static final JGraphType JGT_BARVERT_STACKED =
         new JGraphType(BARVERT_STACKED, "BARVERT_STACKED",
               JCHART_2D_BLA,
               RISER_BAR,
               false,
               false,
               ORIENT_VERT,
               SCALING_STACKED,
               AxisDescriptor.AD_STD);

   // for vertical, this is a side by side (grouped) bar/area/line (dual Y)chart
   public static final JGraphType JGT_BARVERT_SIDEDUAL =
         new JGraphType(BARVERT_SIDEDUAL, "BARVERT_SIDEDUAL",
               JCHART_2D_BLA,
               RISER_BAR,
               true,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // for vertical, this is a stacked bar/area/line (dual Y) chart
   public static final JGraphType JGT_BARVERT_STACKEDDUAL =
         new JGraphType(BARVERT_STACKEDDUAL, "BARVERT_STACKEDDUAL",
               JCHART_2D_BLA,
               RISER_BAR,
               true,
               false,
               ORIENT_VERT,
               SCALING_STACKED,
               AxisDescriptor.AD_STD_DY);

   // for vertical, this is a side by side (grouped) bar/area/line (bipolar Y) chart
   public static final JGraphType JGT_BARVERT_SIDEBIPOLAR =
         new JGraphType(BARVERT_SIDEBIPOLAR, "BARVERT_SIDEBIPOLAR",
               JCHART_2D_BLA,
               RISER_BAR,
               true,
               true,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // for vertical, this is a stacked bar/area/line (bipolar Y) chart
   public static final JGraphType JGT_BARVERT_STACKEDBIPOLAR =
         new JGraphType(BARVERT_STACKEDBIPOLAR, "BARVERT_STACKEDBIPOLAR",
               JCHART_2D_BLA,
               RISER_BAR,
               true,
               true,
               ORIENT_VERT,
               SCALING_STACKED,
               AxisDescriptor.AD_STD_DY);

   // for vertical, this is a percent bar/area/line chart
   public static final JGraphType JGT_BARVERT_PERCENT =
         new JGraphType(BARVERT_PERCENT, "BARVERT_PERCENT",
               JCHART_2D_BLA,
               RISER_BAR,
               false,
               false,
               ORIENT_VERT,
               SCALING_PERCENT,
               AxisDescriptor.AD_STD);

   // for horizontal, this is a side by side (grouped) bar/area/line chart
   public static final JGraphType JGT_BARHORIZ_SIDESIDE =
         new JGraphType(BARHORIZ_SIDESIDE, "BARHORIZ_SIDESIDE",
               JCHART_2D_BLA,
               RISER_BAR,
               false,
               false,
               ORIENT_HORZ,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD);

   // for horizontal, this is a stacked bar/area/line chart
   public static final JGraphType JGT_BARHORIZ_STACKED =
         new JGraphType(BARHORIZ_STACKED, "BARHORIZ_STACKED",
               JCHART_2D_BLA,
               RISER_BAR,
               false,
               false,
               ORIENT_HORZ,
               SCALING_STACKED,
               AxisDescriptor.AD_STD);

   // for horizontal, this is a side by side (grouped) bar/area/line (dual Y) chart
   public static final JGraphType JGT_BARHORIZ_SIDEDUAL =
         new JGraphType(BARHORIZ_SIDEDUAL, "BARHORIZ_SIDEDUAL",
               JCHART_2D_BLA,
               RISER_BAR,
               true,
               false,
               ORIENT_HORZ,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // for horizontal, this is a stacked bar/area/line (dual Y) chart
   public static final JGraphType JGT_BARHORIZ_STACKEDDUAL =
         new JGraphType(BARHORIZ_STACKEDDUAL, "BARHORIZ_STACKEDDUAL",
               JCHART_2D_BLA,
               RISER_BAR,
               true,
               false,
               ORIENT_HORZ,
               SCALING_STACKED,
               AxisDescriptor.AD_STD_DY);

   // for horizontal, this is a side by side (grouped) bar/area/line (bipolar Y) chart
   public static final JGraphType JGT_BARHORIZ_SIDEBIPOLAR =
         new JGraphType(BARHORIZ_SIDEBIPOLAR, "BARHORIZ_SIDEBIPOLAR",
               JCHART_2D_BLA,
               RISER_BAR,
               true,
               true,
               ORIENT_HORZ,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // for horizontal, this is a stacked bar/area/line (bipolar Y) chart
   public static final JGraphType JGT_BARHORIZ_STACKEDBIPOLAR =
         new JGraphType(BARHORIZ_STACKEDBIPOLAR, "BARHORIZ_STACKEDBIPOLAR",
               JCHART_2D_BLA,
               RISER_BAR,
               true,
               true,
               ORIENT_HORZ,
               SCALING_STACKED,
               AxisDescriptor.AD_STD_DY);

   // for horizontal, this is a percent bar/area/line chart
   public static final JGraphType JGT_BARHORIZ_PERCENT =
         new JGraphType(BARHORIZ_PERCENT, "BARHORIZ_PERCENT",
               JCHART_2D_BLA,
               RISER_BAR,
               false,
               false,
               ORIENT_HORZ,
               SCALING_PERCENT,
               AxisDescriptor.AD_STD);

   // for vertical, this is an absolute line pt(marker)/area chart
   public static final JGraphType JGT_AREAVERT_ABS =
         new JGraphType(AREAVERT_ABS, "AREAVERT_ABS",
               JCHART_2D_BLA,
               RISER_AREA,
               false,
               false,
               ORIENT_VERT, SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD);

   // for vertical, this is an stacked line pt/area chart
   public static final JGraphType JGT_AREAVERT_STACKED =
         new JGraphType(AREAVERT_STACKED, "AREAVERT_STACKED",
               JCHART_2D_BLA,
               RISER_AREA,
               false,
               false,
               ORIENT_VERT,
               SCALING_STACKED,
               AxisDescriptor.AD_STD);

   // for vertical, this is an absolute bipolar line pt/area chart
   public static final JGraphType JGT_AREAVERT_ABSBIPOLAR =
         new JGraphType(AREAVERT_ABSBIPOLAR, "AREAVERT_ABSBIPOLAR",
               JCHART_2D_BLA,
               RISER_AREA,
               true,
               true,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // for vertical, this is an stacked bipolar line pt/area chart
   public static final JGraphType JGT_AREAVERT_STACKEDBIPOLAR =
         new JGraphType(AREAVERT_STACKEDBIPOLAR, "AREAVERT_STACKEDBIPOLAR",
               JCHART_2D_BLA,
               RISER_AREA,
               true,
               true,
               ORIENT_VERT,
               SCALING_STACKED,
               AxisDescriptor.AD_STD_DY);

   // for vertical, this is an percent line pt/area chart
   public static final JGraphType JGT_AREAVERT_PERCENT =
         new JGraphType(AREAVERT_PERCENT, "AREAVERT_PERCENT",
               JCHART_2D_BLA,
               RISER_AREA,
               false,
               false,
               ORIENT_VERT,
               SCALING_PERCENT,
               AxisDescriptor.AD_STD);

   // for horizontal, this is an absolute line pt/area chart
   public static final JGraphType JGT_AREAHORIZ_ABS =
         new JGraphType(AREAHORIZ_ABS, "AREAHORIZ_ABS",
               JCHART_2D_BLA,
               RISER_AREA,
               false,
               false,
               ORIENT_HORZ,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD);

   // for horizontal, this is an stacked line pt/area chart
   public static final JGraphType JGT_AREAHORIZ_STACKED =
         new JGraphType(AREAHORIZ_STACKED, "AREAHORIZ_STACKED",
               JCHART_2D_BLA,
               RISER_AREA,
               false,
               false,
               ORIENT_HORZ,
               SCALING_STACKED,
               AxisDescriptor.AD_STD);

   // for horizontal, this is an absolute bipolar line pt/area chart
   public static final JGraphType JGT_AREAHORIZ_ABSBIPOLAR =
         new JGraphType(AREAHORIZ_ABSBIPOLAR, "AREAHORIZ_ABSBIPOLAR",
               JCHART_2D_BLA,
               RISER_AREA,
               true,
               true,
               ORIENT_HORZ,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // for horizontal, this is an stacked bipolar line pt/area chart
   public static final JGraphType JGT_AREAHORIZ_STACKEDBIPOLAR =
         new JGraphType(AREAHORIZ_STACKEDBIPOLAR, "AREAHORIZ_STACKEDBIPOLAR",
               JCHART_2D_BLA,
               RISER_AREA,
               true,
               true,
               ORIENT_HORZ,
               SCALING_STACKED,
               AxisDescriptor.AD_STD_DY);

   // for horizontal, this is an percent line pt/area chart
   public static final JGraphType JGT_AREAHORIZ_PERCENT =
         new JGraphType(AREAHORIZ_PERCENT, "AREAHORIZ_PERCENT",
               JCHART_2D_BLA,
               RISER_AREA,
               false,
               false,
               ORIENT_HORZ,
               SCALING_PERCENT,
               AxisDescriptor.AD_STD);

   // for vertical, this is an absolute line pt/area chart
   public static final JGraphType JGT_LINEVERT_ABS =
         new JGraphType(LINEVERT_ABS,
               "LINEVERT_ABS",
               JCHART_2D_BLA,
               RISER_MARKER,
               false,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD);

   // for vertical, this is an stacked line pt/area chart
   public static final JGraphType JGT_LINEVERT_STACKED =
         new JGraphType(LINEVERT_STACKED, "LINEVERT_STACKED",
               JCHART_2D_BLA,
               RISER_MARKER,
               false,
               false,
               ORIENT_VERT,
               SCALING_STACKED,
               AxisDescriptor.AD_STD);

   // for vertical, this is an absolute dual Y line pt/area chart
   public static final JGraphType JGT_LINEVERT_ABSDUAL =
         new JGraphType(LINEVERT_ABSDUAL, "LINEVERT_ABSDUAL",
               JCHART_2D_BLA,
               RISER_MARKER,
               true,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // for vertical, this is an stacked dual Y line pt/area chart
   public static final JGraphType JGT_LINEVERT_STACKEDDUAL =
         new JGraphType(LINEVERT_STACKEDDUAL, "LINEVERT_STACKEDDUAL",
               JCHART_2D_BLA,
               RISER_MARKER,
               true,
               false,
               ORIENT_VERT,
               SCALING_STACKED,
               AxisDescriptor.AD_STD_DY);

   // for vertical, this is an absolute bipolar line pt/area chart
   public static final JGraphType JGT_LINEVERT_ABSBIPOLAR =
         new JGraphType(LINEVERT_ABSBIPOLAR, "LINEVERT_ABSBIPOLAR",
               JCHART_2D_BLA,
               RISER_MARKER,
               true,
               true,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // for vertical, this is an stacked bipolar line pt/area chart
   public static final JGraphType JGT_LINEVERT_STACKEDBIPOLAR =
         new JGraphType(LINEVERT_STACKEDBIPOLAR, "LINEVERT_STACKEDBIPOLAR",
               JCHART_2D_BLA,
               RISER_MARKER,
               true,
               true,
               ORIENT_VERT,
               SCALING_STACKED,
               AxisDescriptor.AD_STD_DY);

   // for vertical, this is an percent line pt/area chart
   public static final JGraphType JGT_LINEVERT_PERCENT =
         new JGraphType(LINEVERT_PERCENT, "LINEVERT_PERCENT",
               JCHART_2D_BLA,
               RISER_MARKER,
               false,
               false,
               ORIENT_VERT,
               SCALING_PERCENT,
               AxisDescriptor.AD_STD);

   // for horizontal, this is an absolute line pt/area chart
   public static final JGraphType JGT_LINEHORIZ_ABS =
         new JGraphType(LINEHORIZ_ABS, "LINEHORIZ_ABS",
               JCHART_2D_BLA,
               RISER_MARKER,
               false,
               false,
               ORIENT_HORZ,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD);

   // for horizontal, this is an stacked line pt/area chart
   public static final JGraphType JGT_LINEHORIZ_STACKED =
         new JGraphType(LINEHORIZ_STACKED, "LINEHORIZ_STACKED",
               JCHART_2D_BLA,
               RISER_MARKER,
               false,
               false,
               ORIENT_HORZ,
               SCALING_STACKED,
               AxisDescriptor.AD_STD);

   // for horizontal, this is an absolute dual Y line pt/area chart
   public static final JGraphType JGT_LINEHORIZ_ABSDUAL =
         new JGraphType(LINEHORIZ_ABSDUAL, "LINEHORIZ_ABSDUAL",
               JCHART_2D_BLA,
               RISER_MARKER,
               true,
               false,
               ORIENT_HORZ,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // for horizontal, this is an stacked dual Y line pt/area chart
   public static final JGraphType JGT_LINEHORIZ_STACKEDDUAL =
         new JGraphType(LINEHORIZ_STACKEDDUAL, "LINEHORIZ_STACKEDDUAL",
               JCHART_2D_BLA,
               RISER_MARKER,
               true,
               false,
               ORIENT_HORZ,
               SCALING_STACKED,
               AxisDescriptor.AD_STD_DY);

   // for horizontal, this is an absolute bipolar line pt/area chart
   public static final JGraphType JGT_LINEHORIZ_ABSBIPOLAR =
         new JGraphType(LINEHORIZ_ABSBIPOLAR, "LINEHORIZ_ABSBIPOLAR",
               JCHART_2D_BLA,
               RISER_MARKER,
               true,
               true,
               ORIENT_HORZ,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // for horizontal, this is an stacked bipolar line pt/area chart
   public static final JGraphType JGT_LINEHORIZ_STACKEDBIPOLAR =
         new JGraphType(LINEHORIZ_STACKEDBIPOLAR, "LINEHORIZ_STACKEDBIPOLAR",
               JCHART_2D_BLA,
               RISER_MARKER,
               true,
               true,
               ORIENT_HORZ,
               SCALING_STACKED,
               AxisDescriptor.AD_STD_DY);

   // for horizontal, this is an percent line pt/area chart
   public static final JGraphType JGT_LINEHORIZ_PERCENT =
         new JGraphType(LINEHORIZ_PERCENT, "LINEHORIZ_PERCENT",
               JCHART_2D_BLA,
               RISER_MARKER,
               false,
               false,
               ORIENT_HORZ,
               SCALING_PERCENT,
               AxisDescriptor.AD_STD);

   // =======================================================================================
   // 2D PIE GRAPH TYPE DEFINITIONS

   // simple pie
   public static final JGraphType JGT_PIE =
         new JGraphType(PIE,
               "PIE",
               JCHART_2D_PIE,
               RISER_SLICE,
               AxisDescriptor.AD_PIE);

   // simple ring pie
   public static final JGraphType JGT_PIE_RING =
         new JGraphType(PIE_RING,
               "PIE_RING",
               JCHART_2D_PIE,
               RISER_SLICE,
               AxisDescriptor.AD_PIE);

   // multiple pies
   public static final JGraphType JGT_PIE_MULT =
         new JGraphType(PIE_MULT,
               "PIE_MULT",
               JCHART_2D_PIE,
               RISER_SLICE,
               AxisDescriptor.AD_PIE);

   // multiple ring pies
   public static final JGraphType JGT_PIE_RINGMULT =
         new JGraphType(PIE_RINGMULT,
               "PIE_RINGMULT",
               JCHART_2D_PIE,
               RISER_SLICE,
               AxisDescriptor.AD_PIE);

   // multiple proportional pies
   public static final JGraphType JGT_PIE_MULTPROP =
         new JGraphType(PIE_MULTPROP,
               "PIE_MULTPROP",
               JCHART_2D_PIE,
               RISER_SLICE,
               AxisDescriptor.AD_PIE);

   // multiple proportional ring pies
   public static final JGraphType JGT_PIE_RINGMULTPROP =
         new JGraphType(PIE_RINGMULTPROP,
               "PIE_RINGMULTPROP",
               JCHART_2D_PIE,
               RISER_SLICE,
               AxisDescriptor.AD_PIE);

   // =======================================================================================
   // 2D X-Y, RADAR GRAPH TYPE DEFINITIONS

   // scatter plot
   public static final JGraphType JGT_SCATTER =
         new JGraphType(SCATTER,
               "SCATTER",
               JCHART_2D_SCAT,
               DataFormat.DF_XY,
               RISER_MARKER,
               AxisDescriptor.AD_XY);

   // scatter plot (dual Y)
   public static final JGraphType JGT_SCATTER_DUAL =
         new JGraphType(SCATTER_DUAL,
               "SCATTER_DUAL",
               JCHART_2D_SCAT,
               DataFormat.DF_XY,
               RISER_MARKER,
               true,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_XY_DY);

   // scatter plot with labels
   public static final JGraphType JGT_SCATTER_LABELS =
         new JGraphType(SCATTER_LABELS,
               "SCATTER_LABELS",
               JCHART_2D_SCAT,
               DataFormat.DF_XY_LBL,
               RISER_MARKER,
               AxisDescriptor.AD_XY);

   // scatter plot with labels (dual Y)
   public static final JGraphType JGT_SCATTER_LABELSDUAL =
         new JGraphType(SCATTER_LABELSDUAL,
               "SCATTER_LABELSDUAL",
               JCHART_2D_SCAT,
               DataFormat.DF_XY_LBL,
               RISER_MARKER,
               true,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_XY_DY);

   // polar chart
   public static final JGraphType JGT_POLAR =
         new JGraphType(POLAR,
               "POLAR",
               JCHART_2D_POLAR,
               DataFormat.DF_XY,
               RISER_MARKER,
               AxisDescriptor.AD_XY);

   // polar chart (dual Y)
   public static final JGraphType JGT_POLAR_DUAL =
         new JGraphType(POLAR_DUAL,
               "POLAR_DUAL",
               JCHART_2D_POLAR,
               DataFormat.DF_XY,
               RISER_MARKER,
               true,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_XY_DY);

   // simple radar plot
   public static final JGraphType JGT_RADAR_LINE =
         new JGraphType(RADAR_LINE,
               "RADAR_LINE",
               JCHART_2D_RADAR,
               RISER_MARKER,
               false,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD);

   // filled radar area plot
   public static final JGraphType JGT_RADAR_AREA =
         new JGraphType(RADAR_AREA,
               "RADAR_AREA",
               JCHART_2D_RADAR,
               RISER_AREA,
               false,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD);

   // radar plot (dual Y)
   public static final JGraphType JGT_RADAR_LINE_DUAL =
         new JGraphType(RADAR_LINE_DUAL,
               "RADAR_LINE_DUAL",
               JCHART_2D_RADAR,
               RISER_MARKER,
               true,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // gantt chart
   public static final JGraphType JGT_GANTT =
         new JGraphType(GANTT,
               "GANTT",
               JCHART_2D_GANTT,
               DataFormat.DF_GANTT,
               RISER_MARKER,
               AxisDescriptor.AD_XY);

   // =======================================================================================
   // 2D STOCK TYPE GRAPH TYPE DEFINITIONS

   // stockhilo chart
   public static final JGraphType JGT_STOCKHILO =
         new JGraphType(STOCKHILO,
               "STOCKHILO",
               JCHART_2D_HILO,
               DataFormat.DF_HL,
               RISER_BAR,
               AxisDescriptor.AD_STD);

   // stockhilo chart
   public static final JGraphType JGT_STOCKHILO_DUAL =
         new JGraphType(STOCKHILO_DUAL,
               "STOCKHILO_DUAL",
               JCHART_2D_HILO,
               DataFormat.DF_HL,
               RISER_BAR,
               true,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // stockhilo chart
   public static final JGraphType JGT_STOCKHILO_BIPOLAR =
         new JGraphType(STOCKHILO_BIPOLAR,
               "STOCKHILO_BIPOLAR",
               JCHART_2D_HILO,
               DataFormat.DF_HL,
               RISER_BAR,
               true,
               true,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // stockhilo chart
   public static final JGraphType JGT_STOCKHILO_CLOSE =
         new JGraphType(STOCKHILO_CLOSE,
               "STOCKHILO_CLOSE",
               JCHART_2D_HILO,
               DataFormat.DF_HLC,
               RISER_BAR,
               AxisDescriptor.AD_STD);

   // stockhilo close chart
   public static final JGraphType JGT_STOCKHILO_CLOSEDUAL =
         new JGraphType(STOCKHILO_CLOSEDUAL,
               "STOCKHILO_CLOSEDUAL",
               JCHART_2D_HILO,
               DataFormat.DF_HLC,
               RISER_BAR,
               true,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // stockhilo close chart
   public static final JGraphType JGT_STOCKHILO_CLOSEBIPOLAR =
         new JGraphType(STOCKHILO_CLOSEBIPOLAR,
               "STOCKHILO_CLOSEBIPOLAR",
               JCHART_2D_HILO,
               DataFormat.DF_HLC,
               RISER_BAR,
               true,
               true,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // stockhilo chart
   public static final JGraphType JGT_STOCKHILO_OPENCLOSE =
         new JGraphType(STOCKHILO_OPENCLOSE,
               "STOCKHILO_OPENCLOSE",
               JCHART_2D_HILO,
               DataFormat.DF_OHLC,
               RISER_BAR,
               AxisDescriptor.AD_STD);

   // stockhilo close chart
   public static final JGraphType JGT_STOCKHILO_OPENCLOSEDUAL =
         new JGraphType(STOCKHILO_OPENCLOSEDUAL,
               "STOCKHILO_OPENCLOSEDUAL",
               JCHART_2D_HILO,
               DataFormat.DF_OHLC,
               RISER_BAR,
               true,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // stockhilo close chart
   public static final JGraphType JGT_STOCKHILO_OPENCLOSEBIPOLAR =
         new JGraphType(STOCKHILO_OPENCLOSEBIPOLAR,
               "STOCKHILO_OPENCLOSEBIPOLAR",
               JCHART_2D_HILO,
               DataFormat.DF_OHLC,
               RISER_BAR, true,
               true,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_DY);

   // stockhilo volume
   public static final JGraphType JGT_STOCKHILO_VOLUME =
         new JGraphType(STOCKHILO_VOLUME,
               "STOCKHILO_VOLUME",
               JCHART_2D_HILO,
               DataFormat.DF_HL_VOL,
               RISER_BAR,
               AxisDescriptor.AD_STD_DY);

   // stockhilo volume
   public static final JGraphType JGT_STOCKHILO_CLOSE_VOLUME =
         new JGraphType(STOCKHILO_CLOSE_VOLUME,
               "STOCKHILO_CLOSE_VOLUME",
               JCHART_2D_HILO,
               DataFormat.DF_HLC_VOL,
               RISER_BAR,
               AxisDescriptor.AD_STD_DY);

   // stockhilo volume
   public static final JGraphType JGT_STOCKHILO_OPENCLOSE_VOLUME =
         new JGraphType(STOCKHILO_OPENCLOSE_VOLUME,
               "STOCKHILO_OPENCLOSE_VOLUME",
               JCHART_2D_HILO,
               DataFormat.DF_OHLC_VOL,
               RISER_BAR,
               AxisDescriptor.AD_STD_DY);

   // stockhilo chart
   public static final JGraphType JGT_STOCKHILO_CANDLE =
         new JGraphType(STOCKHILO_CANDLE,
               "STOCKHILO_CANDLE",
               JCHART_2D_HILO,
               DataFormat.DF_OHLC,
               RISER_BAR,
               AxisDescriptor.AD_STD);

   // stockhilo volume
   public static final JGraphType JGT_STOCKHILO_CANDLE_VOLUME =
         new JGraphType(STOCKHILO_CANDLE_VOLUME,
               "STOCKHILO_CANDLE_VOLUME",
               JCHART_2D_HILO,
               DataFormat.DF_OHLC_VOL,
               RISER_BAR,
               AxisDescriptor.AD_STD);

   // stockhilo chart
   public static final JGraphType JGT_STOCK_CANDLE =
         new JGraphType(STOCK_CANDLE,
               "STOCK_CANDLE",
               JCHART_2D_HILO,
               DataFormat.DF_OC,
               RISER_BAR,
               AxisDescriptor.AD_STD);

   // stockhilo volume
   public static final JGraphType JGT_STOCK_CANDLE_VOLUME =
         new JGraphType(STOCK_CANDLE_VOLUME,
               "STOCK_CANDLE_VOLUME",
               JCHART_2D_HILO,
               DataFormat.DF_OC_VOL,
               RISER_BAR,
               AxisDescriptor.AD_STD);

   /**
    * Vertical histogram: bar risers scaled with SCALING_HIST. It differs from the horizontal
    * variant only in orientation.
    */
   public static final JGraphType JGT_HIST_VERT =
         new JGraphType(HIST_VERT,
               "HIST_VERT",
               JCHART_2D_HIST,
               RISER_BAR,
               false,
               false,
               ORIENT_VERT,
               SCALING_HIST,
               AxisDescriptor.AD_XY);

   /**
    * Horizontal histogram; getPreferredResizeDirection() returns RESIZE_X for it on orientation
    * alone.
    */
   public static final JGraphType JGT_HIST_HORIZ =
         new JGraphType(HIST_HORIZ,
               "HIST_HORIZ",
               JCHART_2D_HIST,
               RISER_BAR,
               false,
               false,
               ORIENT_HORZ,
               SCALING_HIST,
               AxisDescriptor.AD_XY);

   /**
    * Spectral map: a marker riser on a 3D axis descriptor, but with the 2D spectral chart class.
    * is3DType() is therefore false for it, while isExceptionalAllowed() keeps it true through the
    * spectral exemption.
    */
   public static final JGraphType JGT_SPECTRAL =
         new JGraphType(SPECTRAL,
               "SPECTRAL",
               JCHART_2D_SPEC,
               RISER_MARKER,
               AxisDescriptor.AD_3D);


   // bubble chart
   public static final JGraphType JGT_BUBBLE =
         new JGraphType(BUBBLE,
               "BUBBLE",
               JCHART_2D_SCAT,
               DataFormat.DF_XYZ,
               RISER_MARKER,
               AxisDescriptor.AD_XYZ);

   // bubble chart with labels
   public static final JGraphType JGT_BUBBLE_LABELS =
         new JGraphType(BUBBLE_LABELS,
               "BUBBLE_LABELS",
               JCHART_2D_SCAT,
               DataFormat.DF_XYZ_LBL,
               RISER_MARKER,
               AxisDescriptor.AD_XYZ);

   // bubble chart
   public static final JGraphType JGT_BUBBLE_DUAL =
         new JGraphType(BUBBLE_DUAL,
               "BUBBLE_DUAL",
               JCHART_2D_SCAT,
               DataFormat.DF_XYZ,
               RISER_MARKER,
               true,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_XYZ_DY);

   // bubble chart with labels
   public static final JGraphType JGT_BUBBLE_LABELSDUAL =
         new JGraphType(BUBBLE_LABELSDUAL,
               "BUBBLE_LABELSDUAL",
               JCHART_2D_SCAT,
               DataFormat.DF_XYZ_LBL,
               RISER_MARKER,
               true,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_XYZ_DY);


   // multiple pie bar chart
   public static final JGraphType JGT_PIE_BAR =
         new JGraphType(PIE_BAR,
               "PIE_BAR",
               JCHART_2D_PIEBAR,
               RISER_SLICE,
               AxisDescriptor.AD_PIE);

   // multiple ring pie bar chart
   public static final JGraphType JGT_PIE_BAR_RING =
         new JGraphType(PIE_BAR_RING,
               "PIE_BAR_RING",
               JCHART_2D_PIEBAR,
               RISER_SLICE,
               AxisDescriptor.AD_PIE);

   // resource return matrix chart
   public static final JGraphType JGT_RESOURCE_RETURN =
         new JGraphType(RESOURCE_RETURN,
               "RESOURCE_RETURN",
               JCHART_2D_RESOURCE,
               DataFormat.DF_RESOURCE,
               RISER_BAR,
               false,
               false,
               ORIENT_VERT,
               SCALING_STACKED,
               AxisDescriptor.AD_XY);

   // product positioning map chart
   public static final JGraphType JGT_PRODUCT_POSITIONING =
         new JGraphType(PRODUCT_POSITIONING,
               "PRODUCT_POSITIONING",
               JCHART_2D_PPA,
               DataFormat.DF_XYZ,
               RISER_MARKER,
               AxisDescriptor.AD_XYZ);

   // balanced scorecard chart
   public static final JGraphType JGT_BALANCED_SCORECARD =
         new JGraphType(BALANCED_SCORECARD,
               "BALANCED_SCORECARD",
               JCHART_2D_BALSCORE,
               RISER_BAR,
               false,
               false,
               ORIENT_HORZ,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD);

   // break-even chart
   public static final JGraphType JGT_BREAKEVEN =
         new JGraphType(BREAKEVEN,
               "BREAKEVEN",
               JCHART_2D_BREAKEVEN,
               DataFormat.DF_BREAKEVEN,
               RISER_MARKER,
               AxisDescriptor.AD_XY);

   // waterfall chart
   public static final JGraphType JGT_WATERFALL_VERT =
         new JGraphType(WATERFALL_VERT,
               "WATERFALL_VERT",
               JCHART_2D_WATERFALL,
               DataFormat.DF_GENERAL,
               RISER_BAR,
               false,
               false,
               ORIENT_VERT,
               SCALING_WATERFALL,
               AxisDescriptor.AD_STD);

   // waterfall chart
   public static final JGraphType JGT_WATERFALL_HORZ =
         new JGraphType(WATERFALL_HORZ,
               "WATERFALL_HORZ",
               JCHART_2D_WATERFALL,
               DataFormat.DF_GENERAL,
               RISER_BAR,
               false,
               false,
               ORIENT_HORZ,
               SCALING_WATERFALL,
               AxisDescriptor.AD_STD);


   // pareto chart
   public static final JGraphType JGT_PARETO =
         new JGraphType(PARETO,
               "PARETO",
               JCHART_2D_PARETO,
               PARETO_LINE_BAR,
               false,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_PARETO);

   // for vertical, this is a side by side (grouped) bar/areapoint/line (three Y) chart
   public static final JGraphType JGT_BARVERT_SIDESIDE_THREEY =
         new JGraphType(BARVERT_SIDESIDE_THREEY, "BARVERT_SIDESIDE",
               JCHART_2D_BLA,
               RISER_BAR,
               false,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_THREEY);

   // for vertical, this is a side by side (grouped) bar/areapoint/line (four Y) chart
   public static final JGraphType JGT_BARVERT_SIDESIDE_FOURY =
         new JGraphType(BARVERT_SIDESIDE_FOURY, "BARVERT_SIDESIDE",
               JCHART_2D_BLA,
               RISER_BAR,
               false,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_FOURY);

   // for vertical, this is a side by side (grouped) bar/areapoint/line (five Y) chart
   public static final JGraphType JGT_BARVERT_SIDESIDE_FIVEY =
         new JGraphType(BARVERT_SIDESIDE_FIVEY, "BARVERT_SIDESIDE",
               JCHART_2D_BLA,
               RISER_BAR,
               false,
               false,
               ORIENT_VERT,
               SCALING_ABSOLUTE,
               AxisDescriptor.AD_STD_FIVEY);

   // ---------------------------------------------------------------------------------------

   // normal constructor
   private JGraphType (int id, String name, String
                       javaClassName, int riserType,
                       AxisDescriptor axisDescriptor)

   {
      // Defaults: DF_GENERAL data, single vertical Y scale, not bipolar, absolute scaling. The 3D,
      // pie, pie bar and spectral types come through here, so the dual-Y warning can never fire
      // for them.
      this(id, name, javaClassName,
            DataFormat.DF_GENERAL, riserType,
            false, false, ORIENT_VERT,
            SCALING_ABSOLUTE, axisDescriptor);
   }

   // normal constructor
   private JGraphType (int id, String name, String
                       javaClassName, int riserType,
                       boolean bDualY, boolean bBipolar, int orientation,
                       int scalingMethod, AxisDescriptor axisDescriptor)

   {
      // Keeps all layout flags but defaults the data format to DF_GENERAL. Bar/line/area, radar,
      // histogram, balanced scorecard, Pareto and multi-Y types come through here.
      this(id, name, javaClassName,
            DataFormat.DF_GENERAL, riserType,
            bDualY, bBipolar, orientation,
            scalingMethod, axisDescriptor);
   }

   // normal constructor
   private JGraphType (int id, String name, String
                       javaClassName, DataFormat data,
                       int riserType, AxisDescriptor
                       axisDescriptor)
   {
      // Takes the data format but defaults the layout: not dual-Y, not bipolar, vertical,
      // absolute. The stock volume types come through here with a dual-Y descriptor yet a false
      // dual-Y flag.
      this(id, name, javaClassName, data, riserType,
            false, false, ORIENT_VERT,
            SCALING_ABSOLUTE, axisDescriptor);
   }

   // normal constructor
   private JGraphType (int id, String name, String javaClassName, DataFormat
                       data, int riserType, boolean bDualY, boolean bBipolar, int
                       orientation, int scalingMethod, AxisDescriptor axisDescriptor) {
      // Main constructor; the other three supply defaults and end here. Every constant is built
      // during class initialization, so an exception thrown here fails the loading of the whole
      // class.
      m_id = id;
      m_name = name;
      m_class = javaClassName;
      m_dataformat = data;
      m_riserType = riserType;
      m_bDualY = bDualY;
      m_bBipolar = bBipolar;
      m_orientation = orientation;
      m_scalingMethod = scalingMethod;

      // dualY implies availability of 'Y2' axis
      if (bDualY && !axisDescriptor.hasY2()) {
         // Only a warning: the type is still built and keeps its dual-Y flag. The descriptor is
         // touched only when bDualY is true, so with a false flag it is never dereferenced here.
         LOG.warn(">>> DY problem: name = " + name);
      }
      m_axisDescriptor = axisDescriptor;
   }

   // ---------------------------------------------------------------------------------------

   public boolean equals (int id) {
      // An overload, not an override of Object.equals: only a primitive int argument reaches it.
      // An Integer argument binds to equals(Object) and returns false.
      return ((id == m_id) ? true : false);
   }

   /**
    * Equality is by id alone; name, class, descriptor and flags are ignored. This class defines no
    * readResolve, so deserialized instances are new objects. Compare them with equals, not ==.
    */
   public boolean equals (Object jgt) {

      // wrong data type
      if (!(jgt instanceof JGraphType))
         return false;

      JGraphType jgtCompare = (JGraphType)jgt;

      // if the id's don't match
      if (m_id != jgtCompare.m_id) {
         return false;
      }
      return true;
   }

   // ---------------------------------------------------------------------------------------

   public AxisDescriptor getAxisDescriptor() {
      return m_axisDescriptor;
   }

   public String getChartClass() {
      return m_class;
   }

   public String getChartName() {
      return m_name;
   }

   public DataFormat getDataFormat() {
      return m_dataformat;
   }

   public int getIntegerGraphType() {
      return m_id;
   }

   /**
    * Must stay consistent with equals(Object); both use only m_id.
    */
   public int hashCode() {
      return m_id;
   }

   /**
    * Maps an integer id to its shared constant. Ids with no case return null, including the gaps
    * in the numbering such as 3, 8, 11, 15 and 16, so callers must null-check. A new graph type
    * needs a case here as well as its constant and id.
    */
   public static JGraphType getJGraphType (int iGraphType) {

      JGraphType jgt = null;

      switch (iGraphType) {

         case THREED_BAR:
            jgt = JGraphType.JGT_THREED_BAR;
            break;

         case THREED_PYRAMID:
            jgt = JGraphType.JGT_THREED_PYRAMID;
            break;

         case THREED_OCTAGON:
            jgt = JGraphType.JGT_THREED_OCTAGON;
            break;

         case THREED_CUBE:
            jgt = JGraphType.JGT_THREED_CUBE;
            break;

         case THREED_DIAMOND:
            jgt = JGraphType.JGT_THREED_DIAMOND;
            break;

         case THREED_AREASERIES:
            jgt = JGraphType.JGT_THREED_AREASERIES;
            break;

         case THREED_RIBBONSERIES:
            jgt = JGraphType.JGT_THREED_RIBBONSERIES;
            break;

         case THREED_AREAGROUP:
            jgt = JGraphType.JGT_THREED_AREAGROUP;
            break;

         case THREED_RIBBONGROUP:
            jgt = JGraphType.JGT_THREED_RIBBONGROUP;
            break;

         case THREED_SURFACE:
            jgt = JGraphType.JGT_THREED_SURFACE;
            break;

         case THREED_SURFACESIDES:
            jgt = JGraphType.JGT_THREED_SURFACESIDES;
            break;

         case THREED_SURFACEHONEYCOMB:
            jgt = JGraphType.JGT_THREED_SURFACEHONEYCOMB;
            break;

         case BARVERT_SIDESIDE:
            jgt = JGraphType.JGT_BARVERT_SIDESIDE;
            break;

         case BARVERT_STACKED:
            jgt = JGraphType.JGT_BARVERT_STACKED;
            break;

         case BARVERT_SIDEDUAL:
            jgt = JGraphType.JGT_BARVERT_SIDEDUAL;
            break;

         case BARVERT_STACKEDDUAL:
            jgt = JGraphType.JGT_BARVERT_STACKEDDUAL;
            break;

         case BARVERT_SIDEBIPOLAR:
            jgt = JGraphType.JGT_BARVERT_SIDEBIPOLAR;
            break;

         case BARVERT_STACKEDBIPOLAR:
            jgt = JGraphType.JGT_BARVERT_STACKEDBIPOLAR;
            break;

         case BARVERT_PERCENT:
            jgt = JGraphType.JGT_BARVERT_PERCENT;
            break;

         case BARHORIZ_SIDESIDE:
            jgt = JGraphType.JGT_BARHORIZ_SIDESIDE;
            break;

         case BARHORIZ_STACKED:
            jgt = JGraphType.JGT_BARHORIZ_STACKED;
            break;

         case BARHORIZ_SIDEDUAL:
            jgt = JGraphType.JGT_BARHORIZ_SIDEDUAL;
            break;

         case BARHORIZ_STACKEDDUAL:
            jgt = JGraphType.JGT_BARHORIZ_STACKEDDUAL;
            break;

         case BARHORIZ_SIDEBIPOLAR:
            jgt = JGraphType.JGT_BARHORIZ_SIDEBIPOLAR;
            break;

         case BARHORIZ_STACKEDBIPOLAR:
            jgt = JGraphType.JGT_BARHORIZ_STACKEDBIPOLAR;
            break;

         case BARHORIZ_PERCENT:
            jgt = JGraphType.JGT_BARHORIZ_PERCENT;
            break;

         case AREAVERT_ABS:
            jgt = JGraphType.JGT_AREAVERT_ABS;
            break;

         case AREAVERT_STACKED:
            jgt = JGraphType.JGT_AREAVERT_STACKED;
            break;

         case AREAVERT_ABSBIPOLAR:
            jgt = JGraphType.JGT_AREAVERT_ABSBIPOLAR;
            break;

         case AREAVERT_STACKEDBIPOLAR:
            jgt = JGraphType.JGT_AREAVERT_STACKEDBIPOLAR;
            break;

         case AREAVERT_PERCENT:
            jgt = JGraphType.JGT_AREAVERT_PERCENT;
            break;

         case AREAHORIZ_ABS:
            jgt = JGraphType.JGT_AREAHORIZ_ABS;
            break;

         case AREAHORIZ_STACKED:
            jgt = JGraphType.JGT_AREAHORIZ_STACKED;
            break;

         case AREAHORIZ_ABSBIPOLAR:
            jgt = JGraphType.JGT_AREAHORIZ_ABSBIPOLAR;
            break;

         case AREAHORIZ_STACKEDBIPOLAR:
            jgt = JGraphType.JGT_AREAHORIZ_STACKEDBIPOLAR;
            break;

         case AREAHORIZ_PERCENT:
            jgt = JGraphType.JGT_AREAHORIZ_PERCENT;
            break;

         case LINEVERT_ABS:
            jgt = JGraphType.JGT_LINEVERT_ABS;
            break;

         case LINEVERT_STACKED:
            jgt = JGraphType.JGT_LINEVERT_STACKED;
            break;

         case LINEVERT_ABSDUAL:
            jgt = JGraphType.JGT_LINEVERT_ABSDUAL;
            break;

         case LINEVERT_STACKEDDUAL:
            jgt = JGraphType.JGT_LINEVERT_STACKEDDUAL;
            break;

         case LINEVERT_ABSBIPOLAR:
            jgt = JGraphType.JGT_LINEVERT_ABSBIPOLAR;
            break;

         case LINEVERT_STACKEDBIPOLAR:
            jgt = JGraphType.JGT_LINEVERT_STACKEDBIPOLAR;
            break;

         case LINEVERT_PERCENT:
            jgt = JGraphType.JGT_LINEVERT_PERCENT;
            break;

         case LINEHORIZ_ABS:
            jgt = JGraphType.JGT_LINEHORIZ_ABS;
            break;

         case LINEHORIZ_STACKED:
            jgt = JGraphType.JGT_LINEHORIZ_STACKED;
            break;

         case LINEHORIZ_ABSDUAL:
            jgt = JGraphType.JGT_LINEHORIZ_ABSDUAL;
            break;

         case LINEHORIZ_STACKEDDUAL:
            jgt = JGraphType.JGT_LINEHORIZ_STACKEDDUAL;
            break;

         case LINEHORIZ_ABSBIPOLAR:
            jgt = JGraphType.JGT_LINEHORIZ_ABSBIPOLAR;
            break;

         case LINEHORIZ_STACKEDBIPOLAR:
            jgt = JGraphType.JGT_LINEHORIZ_STACKEDBIPOLAR;
            break;

         case LINEHORIZ_PERCENT:
            jgt = JGraphType.JGT_LINEHORIZ_PERCENT;
            break;

         case PIE:
            jgt = JGraphType.JGT_PIE;
            break;

         case PIE_RING:
            jgt = JGraphType.JGT_PIE_RING;
            break;

         case PIE_MULT:
            jgt = JGraphType.JGT_PIE_MULT;
            break;

         case PIE_RINGMULT:
            jgt = JGraphType.JGT_PIE_RINGMULT;
            break;

         case PIE_MULTPROP:
            jgt = JGraphType.JGT_PIE_MULTPROP;
            break;

         case PIE_RINGMULTPROP:
            jgt = JGraphType.JGT_PIE_RINGMULTPROP;
            break;

         case SCATTER:
            jgt = JGraphType.JGT_SCATTER;
            break;

         case SCATTER_DUAL:
            jgt = JGraphType.JGT_SCATTER_DUAL;
            break;

         case SCATTER_LABELS:
            jgt = JGraphType.JGT_SCATTER_LABELS;
            break;

         case SCATTER_LABELSDUAL:
            jgt = JGraphType.JGT_SCATTER_LABELSDUAL;
            break;

         case POLAR:
            jgt = JGraphType.JGT_POLAR;
            break;

         case POLAR_DUAL:
            jgt = JGraphType.JGT_POLAR_DUAL;
            break;

         case RADAR_LINE:
            jgt = JGraphType.JGT_RADAR_LINE;
            break;

         case RADAR_AREA:
            jgt = JGraphType.JGT_RADAR_AREA;
            break;

         case RADAR_LINE_DUAL:
            jgt = JGraphType.JGT_RADAR_LINE_DUAL;
            break;

         case STOCKHILO_CANDLE:
            jgt = JGraphType.JGT_STOCKHILO_CANDLE;
            break;

         case STOCKHILO_CANDLE_VOLUME:
            jgt = JGraphType.JGT_STOCKHILO_CANDLE_VOLUME;
            break;

         case STOCK_CANDLE:
            jgt = JGraphType.JGT_STOCK_CANDLE;
            break;

         case STOCKHILO:
            jgt = JGraphType.JGT_STOCKHILO;
            break;

         case STOCKHILO_DUAL:
            jgt = JGraphType.JGT_STOCKHILO_DUAL;
            break;

         case STOCKHILO_BIPOLAR:
            jgt = JGraphType.JGT_STOCKHILO_BIPOLAR;
            break;

         case STOCKHILO_CLOSE:
            jgt = JGraphType.JGT_STOCKHILO_CLOSE;
            break;

         case STOCKHILO_CLOSEDUAL:
            jgt = JGraphType.JGT_STOCKHILO_CLOSEDUAL;
            break;

         case STOCKHILO_CLOSEBIPOLAR:
            jgt = JGraphType.JGT_STOCKHILO_CLOSEBIPOLAR;
            break;

         case STOCKHILO_OPENCLOSE:
            jgt = JGraphType.JGT_STOCKHILO_OPENCLOSE;
            break;

         case STOCKHILO_OPENCLOSEDUAL:
            jgt = JGraphType.JGT_STOCKHILO_OPENCLOSEDUAL;
            break;

         case STOCKHILO_OPENCLOSEBIPOLAR:
            jgt = JGraphType.JGT_STOCKHILO_OPENCLOSEBIPOLAR;
            break;

         case STOCKHILO_VOLUME:
            jgt = JGraphType.JGT_STOCKHILO_VOLUME;
            break;

         case STOCKHILO_OPENCLOSE_VOLUME:
            jgt = JGraphType.JGT_STOCKHILO_OPENCLOSE_VOLUME;
            break;

         case STOCK_CANDLE_VOLUME:
            jgt = JGraphType.JGT_STOCK_CANDLE_VOLUME;
            break;

         case HIST_VERT:
            jgt = JGraphType.JGT_HIST_VERT;
            break;

         case HIST_HORIZ:
            jgt = JGraphType.JGT_HIST_HORIZ;
            break;

         case SPECTRAL:
            jgt = JGraphType.JGT_SPECTRAL;
            break;

         case STOCKHILO_CLOSE_VOLUME:
            jgt = JGraphType.JGT_STOCKHILO_CLOSE_VOLUME;
            break;

         case BUBBLE:
            jgt = JGraphType.JGT_BUBBLE;
            break;

         case BUBBLE_LABELS:
            jgt = JGraphType.JGT_BUBBLE_LABELS;
            break;

         case BUBBLE_DUAL:
            jgt = JGraphType.JGT_BUBBLE_DUAL;
            break;

         case BUBBLE_LABELSDUAL:
            jgt = JGraphType.JGT_BUBBLE_LABELSDUAL;
            break;

         case PIE_BAR:
            jgt = JGraphType.JGT_PIE_BAR;
            break;

         case PIE_BAR_RING:
            jgt = JGraphType.JGT_PIE_BAR_RING;
            break;

         case RESOURCE_RETURN:
            jgt = JGraphType.JGT_RESOURCE_RETURN;
            break;

         case PRODUCT_POSITIONING:
            jgt = JGraphType.JGT_PRODUCT_POSITIONING;
            break;

         case BALANCED_SCORECARD:
            jgt = JGraphType.JGT_BALANCED_SCORECARD;
            break;

         case BREAKEVEN:
            jgt = JGraphType.JGT_BREAKEVEN;
            break;

         case GANTT:
            jgt = JGraphType.JGT_GANTT;
            break;

         case WATERFALL_VERT:
            jgt = JGraphType.JGT_WATERFALL_VERT;
            break;

         case WATERFALL_HORZ:
            jgt = JGraphType.JGT_WATERFALL_HORZ;
            break;

         case PARETO:
            jgt = JGraphType.JGT_PARETO;
            break;

         case BARVERT_SIDESIDE_THREEY:
            jgt = JGraphType.JGT_BARVERT_SIDESIDE_THREEY;
            break;

         case BARVERT_SIDESIDE_FOURY:
            jgt = JGraphType.JGT_BARVERT_SIDESIDE_FOURY;
            break;

         case BARVERT_SIDESIDE_FIVEY:
            jgt = JGraphType.JGT_BARVERT_SIDESIDE_FIVEY;
            break;

         // An unknown id falls through with jgt still null.
         default:
            break;
      }

      // compare the ids directly rather than via equals()
      if (jgt != null && jgt.getIntegerGraphType() != iGraphType) {
       // Reached only when a case hands back a constant whose id differs from the one requested,
       // that is, a case wired to the wrong constant. An unknown id leaves jgt null and skips this
       // block. When the block is entered, the condition passed to pfjAssert is always false.
       PfjAssert.pfjAssert(jgt != null && jgt.getIntegerGraphType()==iGraphType, "graphtype " + iGraphType + " not found!");
      }

      return jgt;
   }

   // ---------------------------------------------------------------------------------------

   public int getOrientation () {
      return m_orientation;
   }

   public int getRiserType() {
      return m_riserType;
   }

   public int getScalingMethod () {
      return m_scalingMethod;
   }

   /**
    * True only when the descriptor has both X1 and Y1 axes. Unlike the resize methods, exceptions
    * from the descriptor are not caught here.
    */
   public boolean getCanSwitchDirection () {
      boolean rc = false;

      if (getAxisDescriptor().hasX1() && getAxisDescriptor().hasY1()) {
         rc = true;
      }
      return rc;
   }

   /**
    * Vertical types without an X1 axis get RESIZE_Y. Horizontal orientation or an X1 axis each
    * give RESIZE_X, and the X1 test never switches back to Y.
    */
   public int getPreferredResizeDirection () {

      // default
      int resizeDirection = RESIZE_Y;

      // if horz orientation
      if (isOrientHorz()) {
         resizeDirection = RESIZE_X;
      }

      // if there is an X1 axis
      try {
         // An exception from the descriptor is swallowed, and the orientation-based choice stands.
         if (getAxisDescriptor().hasX1()) {
            resizeDirection = RESIZE_X;
         }
      }
      catch (Exception e) {
      }

      return resizeDirection;
   }

   // ---------------------------------------------------------------------------------------

   public DataItem getPreferredResizeItem () {

      // Returns DI_GENERAL unless the descriptor has an X1 axis; in that case it returns the first
      // item of this type's data format.
      DataFormat dataFormat = this.getDataFormat();
      DataItem dataItem = DataItem.DI_GENERAL;

      // if there is an X1 axis
      try {
         // If either the axis test or the item lookup throws, DI_GENERAL is returned.
         if (getAxisDescriptor().hasX1())
            dataItem = dataFormat.getDataItem(0);
      }
      catch (Exception e) {
      }

      return dataItem;
   }

   // ---------------------------------------------------------------------------------------

   public boolean is3DConnectGroups() {
      return(getRiserType() == RISER_3D_CONN_GROUPS);
   }

   public boolean is3DConnectSeries () {
      return(getRiserType() == RISER_3D_CONN_SERIES);
   }

   public boolean is3DFloating() {
      return(getRiserType() == RISER_3D_FLOATING);
   }

   /**
    * Only THREED_BAR, THREED_PYRAMID and THREED_OCTAGON use this riser; cube and diamond are
    * floating instead.
    */
   public boolean is3DRiser() {
      return(getRiserType() == RISER_3D_BAR);
   }

   public boolean is3DSurface() {
      return(getRiserType() == RISER_3D_SURFACE);
   }

   /**
    * Covers the floating cube and diamond plus the two ribbon ids. The area series and area group
    * types stay on the normal origin.
    */
   public boolean is3DRaisedOrigin() {
      return is3DFloating() || is3DRibbonType();
   }

   public boolean is3DRibbonType() {
      // Tested by id, not by riser type. THREED_AREASERIES and THREED_AREAGROUP share riser types
      // with the two ribbon types but are not ribbons.
      return(m_id == THREED_RIBBONSERIES || m_id == THREED_RIBBONGROUP);
   }

   /**
    * Decided by chart class. SPECTRAL uses a 3D axis descriptor but the 2D spectral class, so it
    * is not a 3D type.
    */
   public boolean is3DType() {
      return m_class.equals(JCHART_3D) || m_class.equals(JCHART_3D_SURFACE);
   }

   public boolean isBalScore() {
      return m_class.equals(JCHART_2D_BALSCORE);
   }

   /**
    * Every bipolar constant is also built with the dual-Y flag set, so for the defined types
    * isBipolar() true implies isDualY() true.
    */
   public boolean isBipolar() {
      return(m_bBipolar);
   }

   /**
    * Reflects only the flag given to the constructor, not the descriptor. The stock volume types
    * carry AD_STD_DY yet return false here.
    */
   public boolean isDualY() {
      return(m_bDualY);
   }

   // is this a three y axis chart
   public boolean isThreeY() {
      // Tested by id because the three-, four- and five-Y types are all built with the name
      // "BARVERT_SIDESIDE". A name check, getChartName() or toString() cannot tell them from the
      // plain side-by-side type. They are also built with the dual-Y flag off, so isDualY() is
      // false for them.
      return(m_id == BARVERT_SIDESIDE_THREEY);
   }

   // is this a four y axis chart
   public boolean isFourY() {
      return(m_id == BARVERT_SIDESIDE_FOURY);
   }

   // is this a five y axis chart
   public boolean isFiveY() {
      return(m_id == BARVERT_SIDESIDE_FIVEY);
   }

   // is this a multi y axis chart
   public boolean isMultiY() {
      return(isThreeY() || isFourY() || isFiveY());
   }

   /**
    * Worked through: BARVERT_SIDESIDE (bar riser, DF_GENERAL) gives true. LINEVERT_ABS is a marker
    * outside the exemptions, so false. SCATTER passes the marker test but is built with DF_XY, so
    * the format check makes it false. SPECTRAL is a marker built with DF_GENERAL and stays true.
    * Stock types are false through their formats.
    */
   public boolean isExceptionalAllowed () {

      boolean rc = true;

      // flag as false for cases where exceptional points are not shown:
      //
      // example - area type
      // example - connect series
      // example - 3D surface
      // example - markers (only if not a scatter, bubble, polar or spectral map)
      //
      if (isRiserArea() ||
          is3DConnectGroups() ||
          is3DConnectSeries() ||
          is3DSurface()) {
         rc = false;
      }
      else if (isRiserMarker() && !isScatter() && !isBubble() && !isPolar() && !isSpectralMap()) {
         // With the current constants, only SPECTRAL gains from this exemption. The scatter,
         // bubble and polar types are all built with a data format other than DF_GENERAL, so the
         // check below decides them.
         rc = false;
      }

      // non-general data formats are not allowed
      // to have their exceptional points displayed
      //
      if (!m_dataformat.equals(DataFormat.DF_GENERAL)) {
         // Runs last and overrides the riser-based result, so it can only turn true into false.
         rc = false;
      }

      return rc;
   }

   /**
    * Only ORIENT_HORZ counts as horizontal. Every type built through a defaulting constructor is
    * vertical.
    */
   public boolean isOrientHorz() {
      return (m_orientation == ORIENT_HORZ);
   }

   /**
    * Same test as isScalingPercent().
    */
   public boolean isPercent() {
      return (getScalingMethod() == SCALING_PERCENT);
   }

   /**
    * Pareto counts as bar/line/area through its class, which is how wantDepthEffect() includes it.
    */
   public boolean isBLAType () {
      return m_class.equals(JCHART_2D_BLA) || m_class.equals(JCHART_2D_PARETO);
   }

   /**
    * An explicit id list of the ten area and fourteen line ids. Radar types are excluded, even
    * RADAR_AREA with its area riser, as are bar types. A new area or line id must be added here by
    * hand.
    */
   public boolean isLAType () {

      switch (m_id) {

         case AREAHORIZ_ABS:
         case AREAHORIZ_ABSBIPOLAR:
         case AREAHORIZ_PERCENT:
         case AREAHORIZ_STACKED:
         case AREAHORIZ_STACKEDBIPOLAR:
         case AREAVERT_ABS:
         case AREAVERT_ABSBIPOLAR:
         case AREAVERT_PERCENT:
         case AREAVERT_STACKED:
         case AREAVERT_STACKEDBIPOLAR:
         case LINEHORIZ_ABS:
         case LINEHORIZ_ABSBIPOLAR:
         case LINEHORIZ_ABSDUAL:
         case LINEHORIZ_PERCENT:
         case LINEHORIZ_STACKED:
         case LINEHORIZ_STACKEDBIPOLAR:
         case LINEHORIZ_STACKEDDUAL:
         case LINEVERT_ABS:
         case LINEVERT_ABSBIPOLAR:
         case LINEVERT_ABSDUAL:
         case LINEVERT_PERCENT:
         case LINEVERT_STACKED:
         case LINEVERT_STACKEDBIPOLAR:
         case LINEVERT_STACKEDDUAL:
            return true;

         default:
            return false;
      }
   }

   /**
    * Includes the pie bar types as well; use isPieBarType() to tell them apart.
    */
   public boolean isPieType () {
      return m_class.equals(JCHART_2D_PIE) || m_class.equals(JCHART_2D_PIEBAR);
   }

   public boolean isPieBarType () {
      return m_class.equals(JCHART_2D_PIEBAR);
   }

   public boolean isRadarType () {
      return m_class.equals(JCHART_2D_RADAR);
   }

   public boolean isResourceReturn () {
      return m_class.equals(JCHART_2D_RESOURCE);
   }

   public boolean isWaterfall() {
      return m_class.equals(JCHART_2D_WATERFALL);
   }

   public boolean isRiserArea() {
      return(m_riserType == RISER_AREA);
   }

   public boolean isRiserBar() {
      return(m_riserType == RISER_BAR);
   }

   public boolean isRiserUnspecified() {
      return(m_riserType == RISER_UNSPECIFIED);
   }

   /**
    * Only markers on bar/line/area or radar charts count as lines. Markers on scatter, bubble,
    * polar, gantt, break-even, product positioning and spectral charts do not.
    */
   public boolean isRiserLine() {
      return(isRiserMarker() && (isBLAType() || isRadarType()));
   }

   /**
    * Also accepts RISER_3D_MARKER, although no constant in this class is built with it.
    */
   public boolean isRiserMarker() {
      return((m_riserType == RISER_MARKER) || (m_riserType == RISER_3D_MARKER));
   }

   public boolean isScalingAbs() {
      return(m_scalingMethod == SCALING_ABSOLUTE);
   }

   public boolean isScalingPercent() {
      return(m_scalingMethod == SCALING_PERCENT);
   }

   public boolean isScalingStacked() {
      return(m_scalingMethod == SCALING_STACKED);
   }

   public boolean isScalingWaterfall() {
      return(m_scalingMethod == SCALING_WATERFALL);
   }

   /**
    * The name-based tests compare m_name against the literal names passed to the constructors.
    * Changing a constant's name string silently breaks these tests as well as toString().
    */
   public boolean isBubble() {
      if(m_name.equals("BUBBLE") ||
            m_name.equals("BUBBLE_LABELS") ||
            m_name.equals("BUBBLE_DUAL") ||
            m_name.equals("BUBBLE_LABELSDUAL") ) {
         return true;
      }
      return false;
   }

   public boolean isSpectralMap() {
      if(m_name.equals("SPECTRAL")) {
         return true;
      }
      return false;
   }

   public boolean isPolar() {
      if(m_name.equals("POLAR") ||
            m_name.equals("POLAR_DUAL") ) {
         return true;
      }
      return false;
   }

   public boolean isHistogram() {
      if (m_name.equals("HIST_VERT") ||
         m_name.equals("HIST_HORIZ") ) {
         return true;
      }
      return false;
   }

   public boolean isHoneyComb() {
      if(m_name.equals("THREED_SURFACEHONEYCOMB")) {
         return true;
      }
      return false;
   }

   public boolean isSurfaceWithSides() {
      if(m_name.equals("THREED_SURFACESIDES")) {
         return true;
      }
      return false;
   }

   public boolean isScatter() {
      if(m_name.equals("SCATTER") ||
            m_name.equals("SCATTER_DUAL") ||
            m_name.equals("SCATTER_LABELS") ||
            m_name.equals("SCATTER_LABELSDUAL") ) {
         return true;
      }
      return false;
   }

   /**
    * Covers the labelled bubble types as well as the labelled scatter types.
    */
   public boolean isScatterWithLabel() {
      if (m_name.equals("SCATTER_LABELS") ||
         m_name.equals("SCATTER_LABELSDUAL") ||
         m_name.equals("BUBBLE_LABELS") ||
         m_name.equals("BUBBLE_LABELSDUAL") ) {
         return true;
      }
      return false;
   }

   /**
    * Matched by name; these are ids 70, 71, 72 and 84, which sit apart from the other stock ids.
    */
   public boolean isStockCandleType () {

      return(m_name.equals("STOCKHILO_CANDLE") ||
              m_name.equals("STOCKHILO_CANDLE_VOLUME") ||
              m_name.equals("STOCK_CANDLE") ||
              m_name.equals("STOCK_CANDLE_VOLUME"));
   }

   /**
    * All stock, candle and volume types share the JCHART_2D_HILO class.
    */
   public boolean isStockType() {
      return(m_class.equals(JCHART_2D_HILO));
   }

   /**
    * A class test followed by a fixed name list, so a new stock type with volume must be added to
    * the list.
    */
   public boolean isStockTypeWithVolume() {

      return(m_class.equals(JCHART_2D_HILO) &&
              (m_name.equals("STOCKHILO_VOLUME") ||
                      m_name.equals("STOCKHILO_CLOSE_VOLUME") ||
                      m_name.equals("STOCKHILO_OPENCLOSE_VOLUME") ||
                      m_name.equals("STOCKHILO_CANDLE_VOLUME") ||
                      m_name.equals("STOCK_CANDLE_VOLUME")));
   }

   /**
    * Returns the name, so the three multi-Y types print as BARVERT_SIDESIDE.
    */
   public String toString () {
      return(m_name);
   }

   /**
    * Excludes pie, radar, stock, histogram, spectral and all 3D types. Pareto and the multi-Y
    * types qualify through the bar/line/area class.
    */
   public boolean wantDepthEffect () {
      return (isBLAType() || isScatter() || isBubble() || isPolar() || isBalScore());
   }

   public boolean isParetoType() {
      return this.m_class.equals(JGraphType.JCHART_2D_PARETO);
   }
}
