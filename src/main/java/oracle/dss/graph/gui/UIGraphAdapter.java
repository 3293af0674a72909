/*
 * Keeps a detached, editable copy of a graph's display settings and pushes only the edited ones
 * back onto a Graph. The copy is seeded from GraphDefaultValues by the no-argument constructor, or
 * from a Graph by initFromGraph, which runs each setter and then clears its changed flag. Setters
 * record changes in three places: the m_propertyChangedFlags bit set, the time-axis array, and
 * flags inside each component adapter. applyToGraph reads those flags and copies each flagged
 * value to the target, enclosing axis settings between beginAxisChanges and endAxisChanges.
 * setDataSource attaches a DataDirector whose events, through the inner listener, refresh the
 * cached DataAccess.
 */
package oracle.dss.graph.gui;

import oracle.dss.dataView.LocalDataSource;
import oracle.dss.dataView.UIDataviewAdapter;
import oracle.dss.dataView.UIParetoLine;
import oracle.dss.graph.Graph;
import oracle.dss.graph.LabelPosition;
import oracle.dss.graph.MajorTick;
import oracle.dss.graph.UIAssignedValue;
import oracle.dss.graph.UIBase3DPanel;
import oracle.dss.graph.UIBaseFrame;
import oracle.dss.graph.UIDataAxis;
import oracle.dss.graph.UIDataTickLabel;
import oracle.dss.graph.UIGraph;
import oracle.dss.graph.UILegendArea;
import oracle.dss.graph.UILegendText;
import oracle.dss.graph.UIMarkerText;
import oracle.dss.graph.UIO1Axis;
import oracle.dss.graph.UIReferenceLine;
import oracle.dss.graph.UISeries;
import oracle.dss.graph.UISliceLabel;
import oracle.dss.graph.UITickLabel;
import oracle.dss.graph.UITitle;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.WaitDataAvailableEvent;
import java.awt.Color;
import java.util.Locale;
import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;
import oracle.dss.graph.DataFilterImpl;
import oracle.dss.util.SeriesOutOfRangeException;
import java.util.BitSet;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.dataView.UISeriesColor;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.DataFilter;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.UIGraphFontAttribute;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.SliceOutOfRangeException;
import java.util.ResourceBundle;


/**
 * Each component field below is assigned once by _init and is cleared only by cleanUp. A getter
 * therefore hands callers the very object whose changed flags applyToGraph later reads, so edits
 * made through a returned component are seen by the next applyToGraph without any other call on
 * this class.
 */
public class UIGraphAdapter extends UIDataviewAdapter implements UIGraph {
/**
 * Built by _init with a back-reference to this adapter, and setGraphType forwards every new type
 * to it. initFromGraph loads total measures and measures from the graph's filter, plus the graph
 * type and row-as-series mode. applyToGraph writes all four back on every call.
 */
protected  DataFilterAdapter m_dataFilter;


    /** 
     * The "title" UITitle.  
     */
    protected UITitle m_title;

    
    /** 
     * The "subtitle" UITitle.  
     */
    protected UITitle m_subtitle;

    
    /** 
     * The "footnote" UITitle.  
     */
    protected UITitle m_footnote;

    
    /** The O1Title UITitle in the graph. 
     * This is the "Other-1" axis title. 
     */
    protected UITitle m_O1Title;

    
    /** The X1Title UITitle in the graph. 
     * This is the "Data-X1" axis title. 
     */
    protected UITitle m_X1Title;

    
    /** The Y1Title UITitle in the graph. 
     * This is the "Data-Y1" axis title. 
     */
    protected UITitle m_Y1Title;

        
    /** The Y2Title UITitle in the graph. 
     * This is the "Data-Y2" axis title. 
     */
    protected UITitle m_Y2Title;

        
    /** The Y1Tick MajorTick in the graph. 
     * This is the tick for the "Data-Y1" axis. 
     */
    protected MajorTick m_Y1Tick;

    
    /** The X1Tick MajorTick in the graph. 
     * This is the tick for the "Data-X1" axis. 
     */
    protected MajorTick m_X1Tick;

    
    /** The m_Y2Tick MajorTick in the graph. 
     * This is the tick for the "Data-Y2" axis. 
     */
    protected MajorTick m_Y2Tick;

    
    /** The O1Tick MajorTick in the graph. 
     * This is the "Other-1" axis tick. 
     */
    protected MajorTick m_O1Tick;

    
    /** The O1Axis UIO1Axis in the graph. 
     * This is the "Other-1" axis. 
     */
    protected UIO1Axis m_O1Axis;

    
    /** The O1TickLabel UITickLabel in the graph. 
     * This is the tick label for the "Other-1" axis. 
     */
    protected UITickLabel m_O1TickLabel;

    
    /** The m_X1Axis UIDataAxis in the graph. 
     * This is the "Data-X1" axis. 
     */
    protected UIDataAxis m_X1Axis;

    
    /** The m_Y1Axis UIDataAxis in the graph. 
     * This is the "Data-Y1" axis. 
     */
    protected UIDataAxis m_Y1Axis;

    
    /** The m_Y2Axis UIDataAxis in the graph. 
     * This is the "Data-Y2" axis. 
     */
    protected UIDataAxis m_Y2Axis;

        
    /** The m_X1DataTickLabel UIDataTickLabel in the graph. 
     * This is the tick label for the "Data-X1" axis. 
     */
    protected UIDataTickLabel m_X1DataTickLabel;

    
    /** The m_Y1DataTickLabel UIDataTickLabel in the graph. 
     * This is the tick label for the "Data-Y1" axis. 
     */
    protected UIDataTickLabel m_Y1DataTickLabel;

    
    /** The m_Y2DataTickLabel UIDataTickLabel in the graph. 
     * This is the tick label for the "Data-Y2" axis. 
     */
    protected UIDataTickLabel m_Y2DataTickLabel;

    
    /** The LegendArea UILegendArea in the graph. 
     * This is the legend area of the graph. 
     */
    protected UILegendArea m_legendArea;

    
    /** The LegendText UILegendText in the graph. 
     * This is the legend text of the graph. 
     */
    protected UILegendText m_legendText;

    
    /** The plot area. */
    protected UIBaseFrame m_plotArea;

    
    /** The m_3DFloor UIBase3DPanel in the graph. 
     * This is the 3D floor for the graph. 
     */
    protected UIBase3DPanel m_3DFloor;

    
    /** The pie area. */
    protected UIBaseFrame m_pieFrame;

    
    /** The MarkerText UIMarkerText in the graph. 
     * This is the marker text for the graph. 
     */
    protected UIMarkerText m_markerText;

    
    /**
     * The SliceLabel UISliceLabel in the graph. 
     * This is the slice label for the graph. 
     */                
    protected UISliceLabel m_sliceLabel;

    
    /** The Series UISeries in the graph. 
     * This is the common series attributes of the graph. 
     */
    protected UISeries m_series;

    
    /** The Slice LabelPosition in the graph. 
     * This is the slice label position for the graph. 
     */
    protected LabelPosition m_slice;

    
    /** The pareto line for the graph. */
    protected UIParetoLine m_paretoLine;

    
    /** The X1 reference line. */
    protected UIReferenceLine m_X1ReferenceLine;

    
    /** The Y1 reference line. */
    protected UIReferenceLine m_Y1ReferenceLine;

    
    /** The Y2 reference line. */
    protected UIReferenceLine m_Y2ReferenceLine;

    
    /** The Y1 assigned value. */
    protected UIAssignedValue m_Y1AssignedValue;

    
    /** The Y2 assigned value. */
    protected UIAssignedValue m_Y2AssignedValue;

  /**
   * Starts as null from this initializer and is replaced in _init. The same listener object is
   * moved from director to director by setDataSource and setDataDirector, and cleanUp detaches it
   * before dropping it.
   */
  protected DataDirectorListener                    m_dataDirectorListener = null;

	/**
	 * Changed flags for the thirteen top-level properties, indexed by the PropertyBit constants
	 * near the end of the class (0 to 12). Both constructors create it before any setter runs, and
	 * initFromGraph swaps in an empty set when it finishes. cleanUp sets it to null, after which
	 * any setter that marks a change fails with a NullPointerException.
	 */
	protected java.util.BitSet 				m_propertyChangedFlags;

    
    public static final int UNKNOWN = 0;

    public static final int TIME_AXIS = 1;

    public static final int NO_TIME_AXIS = 2;

  
  /**
   * Whether data rows become series. applyToGraph sends it through the graph setter only when
   * flagged, but it also copies it into the target's data filter on every call.
   */
  protected boolean         m_dataRowShownAsASeries;

    protected int m_columnCount;

    protected int m_rowCount;

    
    /** The type of graph that will be created. */
    protected int m_graphType;

    
    /** The type of series tooltip labels that will be shown. */
    protected int m_seriesTooltipLabelType;

  /**
   * Seeded from GraphDefaultValues or from the graph. setGroupTooltipLabelType sets
   * GroupTooltipLabelTypePropertyBit (4), so applyToGraph copies the value.
   */
  protected int                 m_groupTooltipLabelType;

  /**
   * Marker tooltip kind. Its setter flags it through MarkerTooltipTypePropertyBit (6), and
   * applyToGraph copies it back only when that bit is set.
   */
  protected int                 m_markerTooltipType;

    
    /** true if the data line is displayed; false, if not. */
    protected boolean m_dataLineDisplayed;

    
    /**
     * Builds a standalone copy seeded from GraphDefaultValues and backed by a fresh
     * LocalDataSource. The steps run in a fixed order: components first, then default values
     * written into them, then the series object, converter, flag set and data source.
     */
    public UIGraphAdapter() {
        super();
        
        // Must come first: initDefaultValues writes straight into the title, axis, tick and frame
        // objects that _init creates, and the data source step later needs the listener _init
        // builds.
        _init();
        
        // Assigns fields directly rather than through the public setters, because the setters mark
        // change bits and m_propertyChangedFlags does not exist yet at this point.
        initDefaultValues();
        
        // The series object is not made in _init, so each constructor creates it here, passing
        // this adapter to it.
        m_series = new UISeriesAdapter(this);
        
        // the default converter
        GraphTypeConverterAdapter adapter = new GraphTypeConverterAdapter();
        // A converter created here belongs to this adapter; setGraphTypeConverter only stores the
        // reference.
        setGraphTypeConverter(adapter);
        // Remembering ownership lets cleanUp dispose of this converter while leaving alone any
        // converter taken from a Graph.
        m_ownConverter = adapter;
        // Uses the locale held by the superclass at this point; later setLocale calls are
        // forwarded to the converter as well.
        adapter.setLocale(getLocale());
        
        // Create the bitset to track the initial values
        m_propertyChangedFlags = new java.util.BitSet(13);   
        
        // create a local data source
        setDataSource(new LocalDataSource());
        // setDataSource has just set the data-source bit, and clearing it means the built-in
        // LocalDataSource does not count as a pending change. The director type used for it comes
        // from GraphDefaultValues, loaded earlier by initDefaultValues.
        setDataSourceChanged(false);
    }

    
    /**
     * Builds a copy of an existing graph's settings without consulting GraphDefaultValues. No data
     * source is set until initFromGraph runs, and the superclass no-argument constructor runs
     * implicitly.
     */
    public UIGraphAdapter(Graph graph) {
        // Components first, as in the other constructor, since initFromGraph writes into every one
        // of them.
        _init();
    
        // Created before initFromGraph, which copies the default and per-series values into it.
        m_series = new UISeriesAdapter(this);
        
        // set the default converter
        if (graph.getGraphTypeConverter() != null) {
            // Shares the graph's own converter instance. m_ownConverter stays null, so cleanUp
            // leaves this converter untouched.
            setGraphTypeConverter(graph.getGraphTypeConverter());
        }
        else {
            // The graph has no converter, so this adapter makes its own, sets it to the graph's
            // locale, and records ownership for cleanUp.
            GraphTypeConverterAdapter adapter = new GraphTypeConverterAdapter();
            setGraphTypeConverter(adapter);
            m_ownConverter = adapter;
            adapter.setLocale(graph.getLocale());
        }
        //Create the bitset to track the initial values
        m_propertyChangedFlags = new java.util.BitSet(13); 

        // Must run after the flag set exists because it goes through setters that set change bits.
        // It repeats the converter choice made above and finishes by clearing every top-level
        // flag.
        initFromGraph(graph);        
    }

    
    /**
     * Creates every component object except the series. It is called once from each constructor,
     * before anything reads or writes the components.
     */
    private void _init() {
        // The three general titles and the four axis titles are separate UITitleAdapter instances,
        // so each carries its own text, font and changed flags.
        m_title = new UITitleAdapter();
        m_subtitle = new UITitleAdapter();
        m_footnote = new UITitleAdapter();
        
        m_O1Title = new UITitleAdapter();
        
        m_X1Title = new UITitleAdapter();
        m_Y1Title = new UITitleAdapter();
        m_Y2Title = new UITitleAdapter();
        
        // Legend box and legend text are tracked separately. applyToGraph copies position,
        // colours, visibility and placement from the box, and font and alignment from the text.
        m_legendArea = new UILegendAreaAdapter();
        m_legendText = new UILegendTextAdapter();
        
        m_markerText = new UIMarkerTextAdapter();
        m_pieFrame = new UIBaseFrameAdapter();
        
        // Holds the slice label position that applyToGraph copies through getUISlice.
        m_slice = new LabelPositionAdapter();
        
        // Plot area and 3D floor must exist, together with the pie frame, before the cross-linking
        // below, which gives each of the three frames the other two. The cast applied to the 3D
        // floor only works if UIBase3DPanelAdapter is itself a UIBaseFrameAdapter.
        m_plotArea = new UIBaseFrameAdapter();
        m_3DFloor = new UIBase3DPanelAdapter();
        
        ((UIBaseFrameAdapter)m_pieFrame).setUIBaseFrameAdapter(m_plotArea,
                m_3DFloor);            
        ((UIBaseFrameAdapter)m_plotArea).setUIBaseFrameAdapter(m_pieFrame,
                m_3DFloor);            
        ((UIBaseFrameAdapter)m_3DFloor).setUIBaseFrameAdapter(m_plotArea,
                m_pieFrame);
            
        // One major tick object per axis; none of them is tied to its axis object here.
        m_X1Tick = new MajorTickAdapter();
        m_Y1Tick = new MajorTickAdapter();
        m_Y2Tick = new MajorTickAdapter();    
        m_O1Tick = new MajorTickAdapter();
    
        // Data axes receive this adapter and their Graph axis constant, unlike the O1 axis created
        // just below, which takes no arguments.
        m_X1Axis = new UIDataAxisAdapter(this, Graph.X1AXIS);
        m_Y1Axis = new UIDataAxisAdapter(this, Graph.Y1AXIS);
        m_Y2Axis = new UIDataAxisAdapter(this, Graph.Y2AXIS);
        
        m_O1Axis = new UIO1AxisAdapter();
        
        // Data tick labels for X1, Y1 and Y2. Each field is also returned as a plain
        // UIGraphFontAttribute by getUIX1TickLabel and its Y counterparts.
        m_X1DataTickLabel = 
            new UIDataTickLabelAdapter();
        m_Y1DataTickLabel = 
            new UIDataTickLabelAdapter();
        m_Y2DataTickLabel = 
            new UIDataTickLabelAdapter();    
        // The O1 tick label is a UITickLabelAdapter, whose skip and automatic-rotation settings
        // applyToGraph copies in addition to its font and rotation.
        m_O1TickLabel = new UITickLabelAdapter();
        
        m_sliceLabel = new UISliceLabelAdapter();
        
        // The data filter keeps a back-reference to this adapter.
        m_dataFilter = new DataFilterAdapter(this);    
        // The listener must exist before the first setDataSource call, because setDataDirector
        // registers this exact object on the new director.
        m_dataDirectorListener = new MyDataDirectorListener();
        
        m_paretoLine = new UIParetoLineAdapter();       
        
        // Each reference line object covers three indexed lines (0 to 2), as the loops in
        // applyToGraph and initFromGraph show.
        m_X1ReferenceLine = new UIReferenceLineAdapter();
        m_Y1ReferenceLine = new UIReferenceLineAdapter();
        m_Y2ReferenceLine = new UIReferenceLineAdapter();
        
        // Baseline values for Y1 and Y2, exposed through getUIY1Baseline and getUIY2Baseline.
        m_Y1AssignedValue = new  UIAssignedValueAdapter();
        m_Y2AssignedValue = new  UIAssignedValueAdapter();
                        
    }

    
     /**
      * Declared as an inner class, not a static one, so its callbacks write straight into the
      * enclosing adapter's m_dataAccess and m_dataUnavailable.
      */
     class MyDataDirectorListener implements DataDirectorListener {

        /**
         * Any data change replaces the cached DataAccess read by getDataAccessSliceLabel and
         * isGroupSeriesTooltipSupported; the unavailable flag is left as it was.
         */
        public void viewDataChanged(DataChangedEvent e) {       
            m_dataAccess = e.getDataAccess();
    
        }

        /**
         * Branches on the event type. Type 1 sets the unavailable flag and keeps the previous
         * DataAccess; any other type clears the flag and takes the event's DataAccess.
         */
        public void viewDataAvailable(DataAvailableEvent e) {       
            // type 1 marks the data as unavailable
            if (e.getType() == 1) {
                m_dataUnavailable = true;
            }
            else {
                m_dataUnavailable = false;
                
                m_dataAccess = e.getDataAccess();                
            }
        }
        /**
         * No waiting state is kept, so this callback ignores the event.
         */
        public void waitDataAvailable(WaitDataAvailableEvent e) {
        }
    }


/**
 * Number of series that the per-series loops in applyToGraph and initFromGraph visit, from index 0
 * to this value minus one. setSeriesObjectCount limits it to 1 through 128, but initDefaultValues
 * copies the default straight in without that check.
 */
protected   int                   m_seriesObjectCount;

	/**
	 * Loaded from GraphDefaultValues or from the graph through the private setAutoLayout. It has
	 * no changed flag, and applyToGraph does not write it.
	 */
	protected int					  m_autoLayout;


  /**
   * setDataSource never leaves this null, because it substitutes a LocalDataSource; only cleanUp
   * clears it.
   */
  protected DataSource              m_dataSource;

  /**
   * Read by the switch in setDataSource to choose between createCubeDataDirector (0) and
   * createRelationalDataDirector (1). Changing it does not rebuild an existing director.
   */
  protected int                      m_dataDirectorType;

  /** Holds the MarkerDisplayed value. */
  protected boolean m_markerDisplayed;


  // Transient: reset to null after serialization and de-serialization
  protected transient DataDirector                  m_dataDirector = null;


  /**
   * Fills fields and component properties from GraphDefaultValues for the no-argument constructor.
   * Titles get visibility, text, alignment and font, and axis titles also get rotation. Data axes
   * get scaling, log, line and visibility settings plus fixed numeric ranges. Tick labels get
   * fonts, ticks get line settings, and the pie and plot frames get fill and border.
   */
  private void initDefaultValues() {
    
    // Initialize certain attributes
	m_autoLayout = GraphDefaultValues.getAutoLayout();


    // Top-level fields are assigned directly, so none of these marks a change bit; the bit set
    // does not exist yet.
    m_graphType = GraphDefaultValues.getGraphType();
    m_seriesTooltipLabelType = GraphDefaultValues.getSeriesTooltipLabelType();
    m_groupTooltipLabelType = GraphDefaultValues.getGroupTooltipLabelType();
    m_markerTooltipType = GraphDefaultValues.getMarkerTooltipType();
    m_dataRowShownAsASeries =  GraphDefaultValues.isDataRowShownAsASeries();
    m_dataLineDisplayed =  GraphDefaultValues.isLineDataLinedDisplayed();
    m_markerDisplayed =  GraphDefaultValues.isMarkerdisplayed();
    m_seriesObjectCount = GraphDefaultValues.getSeriesObjectCount();
    m_dataDirectorType = GraphDefaultValues.getDataDirectorType();

    // Major Title Default values 
    m_title.setVisible(GraphDefaultValues.isTitleVisible());
    m_title.setText (GraphDefaultValues.getTitleText());
    m_title.setHorizontalAlignment (
                                    GraphDefaultValues.getTitleHorizontalAlignment());
    // Font settings live on the separate UIGraphFont object each title returns, so typeface,
    // colour, style and size are set on it one by one.
    m_title.getUIGraphFont().setGraphFontTypeface (GraphDefaultValues.getTitleFontTypeface());
    m_title.getUIGraphFont().setGraphFontColor (GraphDefaultValues.getTitleFontColor());
    m_title.getUIGraphFont().setGraphFontStyle (GraphDefaultValues.getTitleFontStyle());
    m_title.getUIGraphFont().setGraphFontSize (GraphDefaultValues.getTitleFontSize());

    //Subtitle default values
    m_subtitle.setVisible(GraphDefaultValues.isSubtitleVisible());
    m_subtitle.setText (GraphDefaultValues.getSubtitleText());
    m_subtitle.setHorizontalAlignment (
                                    GraphDefaultValues.getSubtitleHorizontalAlignment());
    m_subtitle.getUIGraphFont().setGraphFontTypeface (GraphDefaultValues.getSubtitleFontTypeface());
    m_subtitle.getUIGraphFont().setGraphFontColor (GraphDefaultValues.getSubtitleFontColor());
    m_subtitle.getUIGraphFont().setGraphFontStyle (GraphDefaultValues.getSubtitleFontStyle());
    m_subtitle.getUIGraphFont().setGraphFontSize (GraphDefaultValues.getSubtitleFontSize());
 
    // Footnote default values
    m_footnote.setVisible(GraphDefaultValues.isFootnoteVisible());
    m_footnote.setText (GraphDefaultValues.getFootnoteText());
    m_footnote .setHorizontalAlignment (
                                    GraphDefaultValues.getFootnoteHorizontalAlignment());
    m_footnote.getUIGraphFont().setGraphFontTypeface (GraphDefaultValues.getFootnoteFontTypeface());
    m_footnote.getUIGraphFont().setGraphFontColor (GraphDefaultValues.getFootnoteFontColor());
    m_footnote.getUIGraphFont().setGraphFontStyle (GraphDefaultValues.getFootnoteFontStyle());
    m_footnote.getUIGraphFont().setGraphFontSize (GraphDefaultValues.getFootnoteFontSize());

    //O1Title default values
    m_O1Title.setVisible(GraphDefaultValues.isO1TitleVisible());
    m_O1Title.setText (GraphDefaultValues.getO1TitleText());
    m_O1Title.setHorizontalAlignment (
                                    GraphDefaultValues.getO1TitleHorizontalAlignment());
    m_O1Title.getUIGraphFont().setGraphFontTypeface (GraphDefaultValues.getO1TitleFontTypeface());
    m_O1Title.getUIGraphFont().setGraphFontColor (GraphDefaultValues.getO1TitleFontColor());
    m_O1Title.getUIGraphFont().setGraphFontStyle (GraphDefaultValues.getO1TitleFontStyle());
    m_O1Title.getUIGraphFont().setGraphFontSize (GraphDefaultValues.getO1TitleFontSize());
    // Only the axis titles receive a default text rotation; the three general titles above do not.
    m_O1Title.setTextRotation (GraphDefaultValues.getO1TitleTextRotation());

    //X1Title default values
    m_X1Title.setVisible(GraphDefaultValues.isX1TitleVisible());
    m_X1Title.setText (GraphDefaultValues.getX1TitleText());
    m_X1Title.setHorizontalAlignment (
                                    GraphDefaultValues.getX1TitleHorizontalAlignment());
    m_X1Title.getUIGraphFont().setGraphFontTypeface (GraphDefaultValues.getX1TitleFontTypeface());
    m_X1Title.getUIGraphFont().setGraphFontColor (GraphDefaultValues.getX1TitleFontColor());
    m_X1Title.getUIGraphFont().setGraphFontStyle (GraphDefaultValues.getX1TitleFontStyle());
    m_X1Title.getUIGraphFont().setGraphFontSize (GraphDefaultValues.getX1TitleFontSize());
    m_X1Title.setTextRotation (GraphDefaultValues.getX1TitleTextRotation());

    // Y1 Title Default values
    m_Y1Title.setVisible(GraphDefaultValues.isY1TitleVisible());
    m_Y1Title.setText (GraphDefaultValues.getY1TitleText());
    m_Y1Title.setHorizontalAlignment (
                                    GraphDefaultValues.getY1TitleHorizontalAlignment());
    m_Y1Title.getUIGraphFont().setGraphFontTypeface (GraphDefaultValues.getY1TitleFontTypeface());
    m_Y1Title.getUIGraphFont().setGraphFontColor (GraphDefaultValues.getY1TitleFontColor());
    m_Y1Title.getUIGraphFont().setGraphFontStyle (GraphDefaultValues.getY1TitleFontStyle());
    m_Y1Title.getUIGraphFont().setGraphFontSize (GraphDefaultValues.getY1TitleFontSize());
    m_Y1Title.setTextRotation (GraphDefaultValues.getY1TitleTextRotation());

    // Y2 title Default values
    m_Y2Title.setVisible(GraphDefaultValues.isY2TitleVisible());
    m_Y2Title.setText (GraphDefaultValues.getY2TitleText());
    m_Y2Title.setHorizontalAlignment (
                                    GraphDefaultValues.getY2TitleHorizontalAlignment());
    m_Y2Title.getUIGraphFont().setGraphFontTypeface (GraphDefaultValues.getY2TitleFontTypeface());
    m_Y2Title.getUIGraphFont().setGraphFontColor (GraphDefaultValues.getY2TitleFontColor());
    m_Y2Title.getUIGraphFont().setGraphFontStyle (GraphDefaultValues.getY2TitleFontStyle());
    m_Y2Title.getUIGraphFont().setGraphFontSize (GraphDefaultValues.getY2TitleFontSize());
    m_Y2Title.setTextRotation (GraphDefaultValues.getY2TitleTextRotation());

    // X1 Axis Default values
    m_X1Axis.setAxisMinAutoScaled(GraphDefaultValues.isX1AxisMinAutoScaled());
    m_X1Axis.setAxisMaxAutoScaled(GraphDefaultValues.isX1AxisMaxAutoScaled());
    m_X1Axis.setMajorTickStepAutomatic(
                GraphDefaultValues.isX1MajorTickStepAutomatic());
    m_X1Axis.setLogarithmicBase(GraphDefaultValues.getX1AxisLogBase());
    m_X1Axis.setScaledLogarithmic(
                GraphDefaultValues.isX1AxisScaledLogarithmic());
    m_X1Axis.setLineWidth(GraphDefaultValues.getX1AxisLineWidth());
    m_X1Axis.setLineColor(GraphDefaultValues.getX1AxisLineColor());
    m_X1Axis.setVisible(GraphDefaultValues.isX1AxisVisible());
    // X1 gets a literal range instead of defaults: 0 to 45 with a major step of 5, which puts
    // ticks at 0, 5, 10 and so on up to 45, ten ticks in all.
    m_X1Axis.setAxisMaxValue(45.0);
    m_X1Axis.setAxisMinValue(0.0);
    m_X1Axis.setMajorTickStep(5.0);

    // Y1 Axis Default values

    m_Y1Axis.setAxisMinAutoScaled(GraphDefaultValues.isY1AxisMinAutoScaled());
    m_Y1Axis.setAxisMaxAutoScaled(GraphDefaultValues.isY1AxisMaxAutoScaled());
    m_Y1Axis.setMajorTickStepAutomatic(
                        GraphDefaultValues.isY1MajorTickStepAutomatic());
    m_Y1Axis.setLogarithmicBase(GraphDefaultValues.getY1AxisLogBase());
    m_Y1Axis.setScaledLogarithmic(
                GraphDefaultValues.isY1AxisScaledLogarithmic());
    m_Y1Axis.setLineWidth(GraphDefaultValues.getY1AxisLineWidth());
    m_Y1Axis.setLineColor(GraphDefaultValues.getY1AxisLineColor());
    m_Y1Axis.setVisible(GraphDefaultValues.isY1AxisVisible());
    // Y1 takes its step from GraphDefaultValues, but its range is the literal 0 to 60. Here the
    // step is set before the range, the reverse of the X1 order above.
    m_Y1Axis.setMajorTickStep(GraphDefaultValues.getY1TickStep());
    m_Y1Axis.setAxisMaxValue(60.0);
    m_Y1Axis.setAxisMinValue(0.0);

    // Y2Axis Default values
    m_Y2Axis.setAxisMinAutoScaled(GraphDefaultValues.isY2AxisMinAutoScaled());
    m_Y2Axis.setAxisMaxAutoScaled(GraphDefaultValues.isY2AxisMaxAutoScaled());
    m_Y2Axis.setMajorTickStepAutomatic(
                GraphDefaultValues.isY2MajorTickStepAutomatic());
    m_Y2Axis.setLogarithmicBase(GraphDefaultValues.getY2AxisLogBase());
    m_Y2Axis.setScaledLogarithmic(
                GraphDefaultValues.isY2AxisScaledLogarithmic());
    m_Y2Axis.setLineWidth(GraphDefaultValues.getY2AxisLineWidth());
    m_Y2Axis.setLineColor(GraphDefaultValues.getY2AxisLineColor());
    m_Y2Axis.setVisible(GraphDefaultValues.isY2AxisVisible());
    m_Y2Axis.setMajorTickStep(GraphDefaultValues.getY2TickStep());
    // Y2 uses the literal range 10 to 80 with its default step; unlike X1 and Y1, its minimum is
    // not zero.
    m_Y2Axis.setAxisMaxValue(80.0);
    m_Y2Axis.setAxisMinValue(10.0);

    // X1 Data Tick Label Default values
    m_X1DataTickLabel.getUIGraphFont().setGraphFontTypeface (
                                GraphDefaultValues.getX1TickFontTypeface());
    // The default tick-label colour is an int, so it is wrapped in java.awt.Color, whose int
    // constructor takes red, green and blue from bits 16-23, 8-15 and 0-7 and makes the colour
    // opaque.
    m_X1DataTickLabel.getUIGraphFont().setGraphFontColor (
                                new Color( GraphDefaultValues.getX1TickFontColor()));
    m_X1DataTickLabel.getUIGraphFont().setGraphFontStyle (
                                 GraphDefaultValues.getX1TickFontStyle());
    m_X1DataTickLabel.getUIGraphFont().setGraphFontSize (
                                 GraphDefaultValues.getX1TickFontSize());
    m_X1DataTickLabel.setTextRotation(
                                 GraphDefaultValues.getX1TickTextRotation());

    // Y1 Data tick Label default values
    m_Y1DataTickLabel.getUIGraphFont().setGraphFontTypeface (
                                 GraphDefaultValues.getY1TickFontTypeface());
    m_Y1DataTickLabel.getUIGraphFont().setGraphFontColor (
                                 new Color( GraphDefaultValues.getY1TickFontColor()));
    m_Y1DataTickLabel.getUIGraphFont().setGraphFontStyle (
                                 GraphDefaultValues.getY1TickFontStyle());
    m_Y1DataTickLabel.getUIGraphFont().setGraphFontSize (
                                 GraphDefaultValues.getY1TickFontSize());
    // Tick-label rotation defaults are per axis and are taken from GraphDefaultValues alongside
    // the font.
    m_Y1DataTickLabel.setTextRotation(
                                 GraphDefaultValues.getY1TickTextRotation());

    // Y2 Data Tick Label Default values
    m_Y2DataTickLabel.getUIGraphFont().setGraphFontTypeface (
                                 GraphDefaultValues.getY2TickFontTypeface());
    m_Y2DataTickLabel.getUIGraphFont().setGraphFontColor (
                                 new Color( GraphDefaultValues.getY2TickFontColor()));
    m_Y2DataTickLabel.getUIGraphFont().setGraphFontStyle (
                                 GraphDefaultValues.getY2TickFontStyle());
    m_Y2DataTickLabel.getUIGraphFont().setGraphFontSize (
                                 GraphDefaultValues.getY2TickFontSize());
    m_Y2DataTickLabel.setTextRotation(
                                 GraphDefaultValues.getY2TickTextRotation());

    // O1Tick
    m_O1Tick.setVisible (GraphDefaultValues.isO1MajorTickVisible());
    // Tick line colours are also ints wrapped in Color, while width and style are passed through
    // as given.
    m_O1Tick.setLineColor (new Color(GraphDefaultValues.getO1MajorTickLineColor()));
    m_O1Tick.setLineWidth(GraphDefaultValues.getO1MajorTickLineWidth());
    m_O1Tick.setTickStyle(GraphDefaultValues.getO1MajorTickStyle());

    // X1Tick Default values
    m_X1Tick.setVisible (GraphDefaultValues.isX1MajorTickVisible());
    m_X1Tick.setLineColor (new Color(GraphDefaultValues.getX1MajorTickLineColor()));
    m_X1Tick.setLineWidth(GraphDefaultValues.getX1MajorTickLineWidth());
    m_X1Tick.setTickStyle(GraphDefaultValues.getX1MajorTickStyle());

    // Y1Tick default values
    m_Y1Tick.setVisible (GraphDefaultValues.isY1MajorTickVisible());
    m_Y1Tick.setLineColor (new Color(GraphDefaultValues.getY1MajorTickLineColor()));
    m_Y1Tick.setLineWidth(GraphDefaultValues.getY1MajorTickLineWidth());
    m_Y1Tick.setTickStyle(GraphDefaultValues.getY1MajorTickStyle());

    // Y2Tick Default values
    m_Y2Tick.setVisible (GraphDefaultValues.isY2MajorTickVisible());
    m_Y2Tick.setLineColor (new Color(GraphDefaultValues.getY2MajorTickLineColor()));
    m_Y2Tick.setLineWidth(GraphDefaultValues.getY2MajorTickLineWidth());
    m_Y2Tick.setTickStyle(GraphDefaultValues.getY2MajorTickStyle());

    // PieFrame Default Values
    m_pieFrame.setFillColor(GraphDefaultValues.getPieFillColor());
    m_pieFrame.setFillTransparent(GraphDefaultValues.isPieFillTransparent());
    m_pieFrame.setBorderColor(new Color(GraphDefaultValues.getPieBorderColor()));
    m_pieFrame.setBorderTransparent(GraphDefaultValues.isPieBorderTransparent());

    // PlotArea Default Values
    m_plotArea.setFillColor(GraphDefaultValues.getPlotAreaFillColor());
    m_plotArea.setFillTransparent(GraphDefaultValues.isPlotAreaFillTransparent());
    m_plotArea.setBorderColor(new Color(GraphDefaultValues.getPlotAreaBorderColor()));
    m_plotArea.setBorderTransparent(GraphDefaultValues.isPlotAreaBorderTransparent());

  }

// initDefaultValues

  /**
   * Sets the <code>Locale</code> for internationalization. If a <code>
   * GraphTypeConverter</code> has been created, then its locale will be set.
   */
  @Override
  public void setLocale(Locale locale) {

      // The superclass locale is updated first, and the converter follows.
      super.setLocale(locale);

      // The converter can be one shared from a Graph, since setGraphTypeConverter stores the
      // reference, so this call also changes that graph's converter locale.
      if (getGraphTypeConverter() != null) {
          getGraphTypeConverter().setLocale(locale);
      }

  }

//setLocale


  /**
   * Gets the <code>DataSource</code>.
   *
   * @return The currently active <code>DataSource</code>.
   */
  @Override
  public DataSource getDataSource() {

    // Null on the Graph-constructor path until initFromGraph sets a source, and again after
    // cleanUp.
    return m_dataSource;

  }

// getDataSource


  /**
   * Sets the <code>DataSource</code> and creates a <code>DataDirector</code>
   * using the DataDirectorType. The listener is removed from the old
   * DataDirector. A <code>null</code> DataSource is replaced by a
   * <code>LocalDataSource</code>.
   *
   * @param dataSource The <code>DataSource</code> object, or <code>null</code>.
   */
  @Override
  public void setDataSource(DataSource dataSource) {

    // The bit is set before anything else, including the case where the switch below ends in the
    // default branch.
    setDataSourceChanged(true);

    // Remove the data director listener since a new data source
    // corresponds to a different data provider.
    if(m_dataDirector != null) {
      // Detaches from the old director first, so its events stop updating m_dataAccess once the
      // source is replaced.
      m_dataDirector.removeDataDirectorListener(m_dataDirectorListener);
    }

    // always create a data director to work from
    if (dataSource == null) {
        // A null argument falls back to a new LocalDataSource, so a director can always be
        // requested from m_dataSource.
        m_dataSource = new LocalDataSource();
    }
    else {
        m_dataSource = dataSource;
    }

    // always create a data director
    switch (getDataDirectorType()) {
      // Type 0 asks the source for a cube director.
      case 0:
        setDataDirector(m_dataSource.createCubeDataDirector());
        break;

      // Type 1 asks the source for a relational director.
      case 1:
        setDataDirector(m_dataSource.createRelationalDataDirector());
        break;

      // Any other type only logs. No director is attached, and m_dataDirector still refers to the
      // old director from which the listener was just removed.
      default:
        getErrorHandler().log("Invalid DataDirectorType", this.getClass()
                              .getName(), "setDataSource");
        break;
    }// switch

  }

// setDataSource


  /**
   * Gets the <code>DataDirectorType</code> associated with this
   * graph. The <code>DataDirectorType</code> will either
   * be 0 (cube data director) or 1 (relational data director).
   *
   * @return the DataDirectorType
   */
  public int getDataDirectorType() {

    return m_dataDirectorType;

  }

// getDataDirectorType


  /**
   * Sets the <code>DataDirectorType</code>. The valid <code>
   * DataDirectorType</code> values are 0 (cube data director) and
   * 1 (relational data director). This method should
   * be called before calling <code>setDataSource()</code>. The <code>
   * DataSource</code> property can also be set using <code>setDataSource()
   * </code>.
   *
   * @param type : either 0 (cube) or 1 (relational).
   */
  public void setDataDirectorType(int type) {

	  // We need to make sure the input represents a valid DataDirector type, but we do
	  // NOT need a check for the same value twice. 
	  if( (type >= 0) && (type <= 1) ) {
		  // Storing the type does not rebuild the director; the new type takes effect at the next
		  // setDataSource. An out-of-range type is logged in the else branch and the previous type
		  // is kept.
		  m_dataDirectorType = type;
		  setDataDirectorTypeChanged(true);
	  } else 
	        getErrorHandler().log("invalid data directory type", this.getClass()
	                .getName(), "setDataDirectorType(int type)");
  }


/*
 * Copies every setting that was changed on this adapter onto the given graph.
 */
public void applyToGraph(Graph in)
  {
    // Base dataview settings are applied first, then this class's own flags are checked one by
    // one. No flag is cleared afterwards, so a second call sends the same changes again.
    super.applyToDataview(in);
    // The graph type is sent as a type and subtype pair worked out by this adapter's converter
    // from this adapter's state, not as the raw int.
    if( isGraphTypeChanged() )
    {
        // A target without a converter is given this adapter's converter instance, so both then
        // share it.
        if( in.getGraphTypeConverter() == null )
            in.setGraphTypeConverter(getGraphTypeConverter());
        in.getGraphTypeConverter().setTypeAndSubtype(in, getGraphTypeConverter().getTypeAndSubtype(this));
    }
    // The top-level properties follow, each guarded by its bit in m_propertyChangedFlags.
    if( is3DEffectChanged() )
        in.set3DEffect(is3DEffect());

    if( isLineDataLineDisplayedChanged() )
        in.setLineDataLineDisplayed(isLineDataLineDisplayed());
    if( isPagingControlVisibleChanged() )
        in.setPagingControlVisible(isPagingControlVisible());
    if( isDataRowShownAsASeriesChanged() )
        in.setDataRowShownAsASeries(isDataRowShownAsASeries());
    if( isMarkerTooltipTypeChanged() )
        in.setMarkerTooltipType(getMarkerTooltipType());
    if( isSeriesTooltipLabelTypeChanged() )
	in.setSeriesTooltipLabelType(getSeriesTooltipLabelType());
    if( isGroupTooltipLabelTypeChanged() )	
	in.setGroupTooltipLabelType(getGroupTooltipLabelType());
    if( isMarkerDisplayedChanged() )                 
        in.setMarkerDisplayed(isMarkerDisplayed());
    // Titles send back the text from getUnParseText, the same getter initFromGraph reads, so the
    // text moves in the same form in both directions.
    if( ((UITitleAdapter)getUITitle()).isTextChanged() )
        in.getUITitle().setText( getUITitle().getUnParseText() );
    if( ((UITitleAdapter)getUITitle()).isVisibleChanged() )
        in.getUITitle().setVisible( getUITitle().isVisible() );
    // Each font attribute has its own changed flag on the UIGraphFontAdapter. Changing only the
    // size therefore sends only the size and leaves the target's other font settings intact.
    if( ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isFontBoldChanged() )
        in.getUITitle().getUIGraphFont().setFontBold( getUITitle().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUITitle().getUIGraphFont().setGraphFontTypeface( getUITitle().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUITitle().getUIGraphFont().setGraphFontSize( getUITitle().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isFontBoldChanged() )
        in.getUITitle().getUIGraphFont().setFontBold( getUITitle().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isFontItalicChanged() )
        in.getUITitle().getUIGraphFont().setFontItalic( getUITitle().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isUnderlineChanged() )
        in.getUITitle().getUIGraphFont().setUnderline( getUITitle().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUITitle().getUIGraphFont().setGraphFontColor( getUITitle().getUIGraphFont().getGraphFontColor() );
    // Alignment and rotation come last for each title; their flags live on the title adapter, not
    // on its font.
    if( ((UITitleAdapter)getUITitle()).isHorizontalAlignmentChanged() )
        in.getUITitle().setHorizontalAlignment( getUITitle().getHorizontalAlignment() );
    if( ((UITitleAdapter)getUITitle()).isTextRotationChanged() )
        in.getUITitle().setTextRotation( getUITitle().getTextRotation() );
    // The subtitle and then the footnote follow the same sequence as the main title: text,
    // visibility, font attributes, colour, alignment, rotation.
    if( ((UITitleAdapter)getUISubtitle()).isTextChanged() )
        in.getUISubtitle().setText( getUISubtitle().getUnParseText() );
    if( ((UITitleAdapter)getUISubtitle()).isVisibleChanged() )
        in.getUISubtitle().setVisible( getUISubtitle().isVisible() );
    if( ((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUISubtitle().getUIGraphFont().setGraphFontTypeface( getUISubtitle().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUISubtitle().getUIGraphFont().setGraphFontSize( getUISubtitle().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).isFontBoldChanged() )
        in.getUISubtitle().getUIGraphFont().setFontBold( getUISubtitle().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).isFontItalicChanged() )
        in.getUISubtitle().getUIGraphFont().setFontItalic( getUISubtitle().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).isUnderlineChanged() )
        in.getUISubtitle().getUIGraphFont().setUnderline( getUISubtitle().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUISubtitle().getUIGraphFont().setGraphFontColor( getUISubtitle().getUIGraphFont().getGraphFontColor() );
    if( ((UITitleAdapter)getUISubtitle()).isHorizontalAlignmentChanged() )
        in.getUISubtitle().setHorizontalAlignment( getUISubtitle().getHorizontalAlignment() );
    if( ((UITitleAdapter)getUISubtitle()).isTextRotationChanged() )
        in.getUISubtitle().setTextRotation( getUISubtitle().getTextRotation() );
    if( ((UITitleAdapter)getUIFootnote()).isTextChanged() )
        in.getUIFootnote().setText( getUIFootnote().getUnParseText() );
    if( ((UITitleAdapter)getUIFootnote()).isVisibleChanged() )
        in.getUIFootnote().setVisible( getUIFootnote().isVisible() );
    if( ((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIFootnote().getUIGraphFont().setGraphFontTypeface( getUIFootnote().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIFootnote().getUIGraphFont().setGraphFontSize( getUIFootnote().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).isFontBoldChanged() )
        in.getUIFootnote().getUIGraphFont().setFontBold( getUIFootnote().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).isFontItalicChanged() )
        in.getUIFootnote().getUIGraphFont().setFontItalic( getUIFootnote().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).isUnderlineChanged() )
        in.getUIFootnote().getUIGraphFont().setUnderline( getUIFootnote().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIFootnote().getUIGraphFont().setGraphFontColor( getUIFootnote().getUIGraphFont().getGraphFontColor() );
    if( ((UITitleAdapter)getUIFootnote()).isHorizontalAlignmentChanged() )
        in.getUIFootnote().setHorizontalAlignment( getUIFootnote().getHorizontalAlignment() );
    if( ((UITitleAdapter)getUIFootnote()).isTextRotationChanged() )
        in.getUIFootnote().setTextRotation( getUIFootnote().getTextRotation() );
    // Legend box settings. Automatic placement is checked after position, so if both changed, the
    // target receives placement last.
    if( ((UILegendAreaAdapter)getUILegendArea()).isPositionChanged() )
        in.getUILegendArea().setPosition( getUILegendArea().getPosition() );
    if( ((UILegendAreaAdapter)getUILegendArea()).isBorderColorChanged() )
        in.getUILegendArea().setBorderColor( getUILegendArea().getBorderColor() );
    if( ((UILegendAreaAdapter)getUILegendArea()).isBorderTransparentChanged() )
        in.getUILegendArea().setBorderTransparent( getUILegendArea().isBorderTransparent() );
    if( ((UILegendAreaAdapter)getUILegendArea()).isVisibleChanged() )
        in.getUILegendArea().setVisible( getUILegendArea().isVisible() );
    if( ((UILegendAreaAdapter)getUILegendArea()).isFillColorChanged() )
        in.getUILegendArea().setFillColor( getUILegendArea().getFillColor());
    if( ((UILegendAreaAdapter)getUILegendArea()).isFillTransparentChanged() )
        in.getUILegendArea().setFillTransparent( getUILegendArea().isFillTransparent() );
    if( ((UILegendAreaAdapter)getUILegendArea()).isAutomaticPlacementChanged() )
        in.getUILegendArea().setAutomaticPlacement( getUILegendArea().getAutomaticPlacement() );
    // Legend text font attributes, then its horizontal alignment.
    if( ((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUILegendText().getUIGraphFont().setGraphFontTypeface( getUILegendText().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUILegendText().getUIGraphFont().setGraphFontSize( getUILegendText().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).isFontBoldChanged() )
        in.getUILegendText().getUIGraphFont().setFontBold( getUILegendText().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).isFontItalicChanged() )
        in.getUILegendText().getUIGraphFont().setFontItalic( getUILegendText().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).isUnderlineChanged() )
        in.getUILegendText().getUIGraphFont().setUnderline( getUILegendText().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUILegendText().getUIGraphFont().setGraphFontColor( getUILegendText().getUIGraphFont().getGraphFontColor() );
    if( ((UILegendTextAdapter)getUILegendText()).isHorizontalAlignmentChanged() )
        in.getUILegendText().setHorizontalAlignment( getUILegendText().getHorizontalAlignment() );
    // Changing any one of fill colour, border colour or border transparency on the 3D floor first
    // turns on panel sharing in the target, then sets the value.
    if( ((UIBase3DPanelAdapter)getUI3DFloor()).isFillColorChanged() ) {
        in.getUI3DFloor().setSharePanelProperties(true);
        in.getUI3DFloor().setFillColor( getUI3DFloor().getFillColor() );
    }
    if( ((UIBase3DPanelAdapter)getUI3DFloor()).isBorderColorChanged() ) {
        in.getUI3DFloor().setSharePanelProperties(true);
        in.getUI3DFloor().setBorderColor( getUI3DFloor().getBorderColor() );
    }
    if( ((UIBase3DPanelAdapter)getUI3DFloor()).isBorderTransparentChanged() ) {
        in.getUI3DFloor().setSharePanelProperties(true);
        in.getUI3DFloor().setBorderTransparent( getUI3DFloor().isBorderTransparent() );
    }
    // Checked after the three values above, so an explicit change of the sharing switch overrides
    // the true they forced. For example, with border colour changed and sharing turned off, the
    // target receives true, the colour, then false.
    if( ((UIBase3DPanelAdapter)getUI3DFloor()).isSharePanelPropertiesChanged() ) {
        in.getUI3DFloor().setSharePanelProperties( getUI3DFloor().isSharePanelProperties() );
    }
    // Pie frame: fill colour, border colour and border transparency only.
    if( ((UIBaseFrameAdapter)getUIPieFrame()).isFillColorChanged() )
        in.getUIPieFrame().setFillColor( getUIPieFrame().getFillColor() );
    if( ((UIBaseFrameAdapter)getUIPieFrame()).isBorderColorChanged() )
        in.getUIPieFrame().setBorderColor( getUIPieFrame().getBorderColor() );
    if( ((UIBaseFrameAdapter)getUIPieFrame()).isBorderTransparentChanged() )
        in.getUIPieFrame().setBorderTransparent( getUIPieFrame().isBorderTransparent() );
    // Slice label position, read through getUISlice.
    if( ((LabelPositionAdapter)getUISlice()).isLabelPositionChanged() )
        in.getUISlice().setLabelPosition( getUISlice().getLabelPosition() );
    // Plot area: the same three frame settings as the pie frame.
    if( ((UIBaseFrameAdapter)getUIPlotArea()).isFillColorChanged() )
        in.getUIPlotArea().setFillColor( getUIPlotArea().getFillColor() );
    if( ((UIBaseFrameAdapter)getUIPlotArea()).isBorderColorChanged() )
        in.getUIPlotArea().setBorderColor( getUIPlotArea().getBorderColor() );
    if( ((UIBaseFrameAdapter)getUIPlotArea()).isBorderTransparentChanged() )
        in.getUIPlotArea().setBorderTransparent( getUIPlotArea().isBorderTransparent() );
    // Major ticks for Y1, Y2, X1 and O1 send visibility, line width and line colour; tick style is
    // not among them.
    if( ((MajorTickAdapter)getUIY1MajorTick()).isVisibleChanged() )
        in.getUIY1MajorTick().setVisible( getUIY1MajorTick().isVisible() );
    if( ((MajorTickAdapter)getUIY1MajorTick()).isLineWidthChanged() )
        in.getUIY1MajorTick().setLineWidth( getUIY1MajorTick().getLineWidth() );
    if( ((MajorTickAdapter)getUIY1MajorTick()).isLineColorChanged() )
        in.getUIY1MajorTick().setLineColor( getUIY1MajorTick().getLineColor() );
    if( ((MajorTickAdapter)getUIY2MajorTick()).isVisibleChanged() )
        in.getUIY2MajorTick().setVisible( getUIY2MajorTick().isVisible() );
    if( ((MajorTickAdapter)getUIY2MajorTick()).isLineWidthChanged() )
        in.getUIY2MajorTick().setLineWidth( getUIY2MajorTick().getLineWidth() );
    if( ((MajorTickAdapter)getUIY2MajorTick()).isLineColorChanged() )
        in.getUIY2MajorTick().setLineColor( getUIY2MajorTick().getLineColor() );
    if( ((MajorTickAdapter)getUIX1MajorTick()).isVisibleChanged() )
        in.getUIX1MajorTick().setVisible( getUIX1MajorTick().isVisible() );
    if( ((MajorTickAdapter)getUIX1MajorTick()).isLineWidthChanged() )
        in.getUIX1MajorTick().setLineWidth( getUIX1MajorTick().getLineWidth() );
    if( ((MajorTickAdapter)getUIX1MajorTick()).isLineColorChanged() )
        in.getUIX1MajorTick().setLineColor( getUIX1MajorTick().getLineColor() );
    if( ((MajorTickAdapter)getUIO1MajorTick()).isVisibleChanged() )
        in.getUIO1MajorTick().setVisible( getUIO1MajorTick().isVisible() );
    if( ((MajorTickAdapter)getUIO1MajorTick()).isLineWidthChanged() )
        in.getUIO1MajorTick().setLineWidth( getUIO1MajorTick().getLineWidth() );
    if( ((MajorTickAdapter)getUIO1MajorTick()).isLineColorChanged() )
        in.getUIO1MajorTick().setLineColor( getUIO1MajorTick().getLineColor() );
    // Marker text visibility and placement, then its font attributes.
    if( ((UIMarkerTextAdapter)getUIMarkerText()).isVisibleChanged() )
        in.getUIMarkerText().setVisible( getUIMarkerText().isVisible() );
    if( ((UIMarkerTextAdapter)getUIMarkerText()).isMarkerTextPlaceChanged() )
        in.getUIMarkerText().setMarkerTextPlace( getUIMarkerText().getMarkerTextPlace() );
    if( ((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIMarkerText().getUIGraphFont().setGraphFontTypeface( getUIMarkerText().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIMarkerText().getUIGraphFont().setGraphFontSize(  getUIMarkerText().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).isFontBoldChanged() )
        in.getUIMarkerText().getUIGraphFont().setFontBold( getUIMarkerText().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).isFontItalicChanged() )
        in.getUIMarkerText().getUIGraphFont().setFontItalic( getUIMarkerText().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).isUnderlineChanged() )
        in.getUIMarkerText().getUIGraphFont().setUnderline( getUIMarkerText().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIMarkerText().getUIGraphFont().setGraphFontColor( getUIMarkerText().getUIGraphFont().getGraphFontColor() );
    // Slice label font attributes, then its text type.
    if( ((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUISliceLabel().getUIGraphFont().setGraphFontTypeface( getUISliceLabel().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUISliceLabel().getUIGraphFont().setGraphFontSize(  getUISliceLabel().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).isFontBoldChanged() )
        in.getUISliceLabel().getUIGraphFont().setFontBold( getUISliceLabel().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).isFontItalicChanged() )
        in.getUISliceLabel().getUIGraphFont().setFontItalic( getUISliceLabel().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).isUnderlineChanged() )
        in.getUISliceLabel().getUIGraphFont().setUnderline( getUISliceLabel().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUISliceLabel().getUIGraphFont().setGraphFontColor( getUISliceLabel().getUIGraphFont().getGraphFontColor() );
    if( ((UISliceLabelAdapter)getUISliceLabel()).isTextTypeChanged() )
        in.getUISliceLabel().setTextType( getUISliceLabel().getTextType() );
   
    if( isSeriesObjectCountChanged() ) {
        }
        // The series count is always applied, before the per-series settings below
        in.setSeriesObjectCount(getSeriesObjectCount());
    // All series settings share one try block. A SeriesOutOfRangeException from any setter
    // silently ends the remaining series work, and execution resumes at the axis section.
    try {
        // Default series attributes go first, so the per-index values set in the loop below are
        // applied after them.
        if( ((UISeriesAdapter)getUISeries()).isDefaultColorChanged() ) {
	    in.getUISeries().setDefaultColor(getUISeries().getDefaultColor() );
	}
        if( ((UISeriesAdapter)getUISeries()).isDefaultLineWidthChanged() ) 
	    in.getUISeries().setDefaultLineWidth(getUISeries().getDefaultLineWidth());
        if( ((UISeriesAdapter)getUISeries()).isDefaultMarkerShapeChanged() ) 
	    in.getUISeries().setDefaultMarkerShape(getUISeries().getDefaultMarkerShape());
        if( ((UISeriesAdapter)getUISeries()).isDefaultAssignedToY2Changed() ) 
	    in.getUISeries().setDefaultAssignedToY2(getUISeries().getDefaultAssignedToY2());
        if( ((UISeriesAdapter)getUISeries()).isDefaultMarkerTypeChanged() )
	    in.getUISeries().setDefaultMarkerType(getUISeries().getDefaultMarkerType());
        if( ((UISeriesAdapter)getUISeries()).isDefaultFitlineTypeChanged() )
	    in.getUISeries().setDefaultFitlineType(getUISeries().getDefaultFitlineType());
	// The loop bound is this adapter's count, which was just written to the target, so the target
	// has been given the same number of series before any index is used. With a count of 3, series
	// 0, 1 and 2 are checked.
	int _seriesCount = m_seriesObjectCount;
	for (int j=0; j < _seriesCount; j++) {
            // Per-series flags are kept by index inside UISeriesAdapter; only a series whose own
            // attribute changed is sent.
            if( ((UISeriesAdapter)getUISeries()).isColorChanged(j) ) {
		in.getUISeries().setColor(getUISeries().getColor(j), j);
	    }
            if( ((UISeriesAdapter)getUISeries()).isLineWidthChanged(j) )
		in.getUISeries().setLineWidth(getUISeries().getLineWidth(j), j);
            if( ((UISeriesAdapter)getUISeries()).isMarkerShapeChanged(j) )
		in.getUISeries().setMarkerShape(getUISeries().getMarkerShape(j), j);
            if( ((UISeriesAdapter)getUISeries()).isAssignedToY2Changed(j) )
		in.getUISeries().setAssignedToY2(getUISeries().isAssignedToY2(j), j);
            if( ((UISeriesAdapter)getUISeries()).isMarkerTypeChanged(j) ) 
		in.getUISeries().setMarkerType(getUISeries().getMarkerType(j), j);
            if( ((UISeriesAdapter)getUISeries()).isFitlineTypeChanged(j) )
		in.getUISeries().setFitlineType(getUISeries().getFitlineType(j), j);
	}

    } catch (SeriesOutOfRangeException e) { }

    // The target's beginAxisChanges and endAxisChanges enclose all O1, X1, Y1 and Y2 title, axis,
    // tick label, baseline and reference line settings. On this adapter those two methods are
    // empty.
    in.beginAxisChanges();
    if( ((UITitleAdapter)getUIO1Title()).isTextChanged() )
        in.getUIO1Title().setText( getUIO1Title().getUnParseText() );
    if( ((UITitleAdapter)getUIO1Title()).isVisibleChanged() )
        in.getUIO1Title().setVisible( getUIO1Title().isVisible() );
    if( ((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIO1Title().getUIGraphFont().setGraphFontTypeface( getUIO1Title().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIO1Title().getUIGraphFont().setGraphFontSize( getUIO1Title().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).isFontBoldChanged() )
        in.getUIO1Title().getUIGraphFont().setFontBold( getUIO1Title().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).isFontItalicChanged() )
        in.getUIO1Title().getUIGraphFont().setFontItalic( getUIO1Title().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).isUnderlineChanged() )
        in.getUIO1Title().getUIGraphFont().setUnderline( getUIO1Title().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIO1Title().getUIGraphFont().setGraphFontColor( getUIO1Title().getUIGraphFont().getGraphFontColor() );
    if( ((UITitleAdapter)getUIO1Title()).isHorizontalAlignmentChanged() )
        in.getUIO1Title().setHorizontalAlignment( getUIO1Title().getHorizontalAlignment() );
    if( ((UITitleAdapter)getUIO1Title()).isTextRotationChanged() )
        in.getUIO1Title().setTextRotation( getUIO1Title().getTextRotation() );
    // O1 axis line width, colour and visibility.
    if( ((UIO1AxisAdapter)getUIO1Axis()).isLineWidthChanged() )
        in.getUIO1Axis().setLineWidth( getUIO1Axis().getLineWidth() );
    if( ((UIO1AxisAdapter)getUIO1Axis()).isLineColorChanged() )
        in.getUIO1Axis().setLineColor( getUIO1Axis().getLineColor() );
    if( ((UIO1AxisAdapter)getUIO1Axis()).isVisibleChanged() )
        in.getUIO1Axis().setVisible( getUIO1Axis().isVisible() );
    // O1 tick label skip settings come before its font and rotation.
    if( ((UITickLabelAdapter)getUIO1TickLabel()).isTickLabelSkipCountChanged() )
        in.getUIO1TickLabel().setTickLabelSkipCount( getUIO1TickLabel().getTickLabelSkipCount() );
    if( ((UITickLabelAdapter)getUIO1TickLabel()).isTickLabelSkipFirstChanged() )
        in.getUIO1TickLabel().setTickLabelSkipFirst( getUIO1TickLabel().getTickLabelSkipFirst() );
    if( ((UITickLabelAdapter)getUIO1TickLabel()).isTickLabelSkipModeChanged() )
        in.getUIO1TickLabel().setTickLabelSkipMode( getUIO1TickLabel().getTickLabelSkipMode() );
    if( ((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIO1TickLabel().getUIGraphFont().setGraphFontTypeface( getUIO1TickLabel().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIO1TickLabel().getUIGraphFont().setGraphFontSize( getUIO1TickLabel().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).isFontBoldChanged() )
        in.getUIO1TickLabel().getUIGraphFont().setFontBold( getUIO1TickLabel().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).isFontItalicChanged() )
        in.getUIO1TickLabel().getUIGraphFont().setFontItalic( getUIO1TickLabel().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).isUnderlineChanged() )
        in.getUIO1TickLabel().getUIGraphFont().setUnderline( getUIO1TickLabel().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIO1TickLabel().getUIGraphFont().setGraphFontColor( getUIO1TickLabel().getUIGraphFont().getGraphFontColor() );
    // Automatic rotation is sent before the explicit text rotation.
    if( ((UITickLabelAdapter)getUIO1TickLabel()).isAutomaticRotationChanged() )
        in.getUIO1TickLabel().setAutomaticRotation( getUIO1TickLabel().getAutomaticRotation() );
    if( ((UITickLabelAdapter)getUIO1TickLabel()).isTextRotationChanged() )
        in.getUIO1TickLabel().setTextRotation( getUIO1TickLabel().getTextRotation() );
    if( ((UITitleAdapter)getUIX1Title()).isTextChanged() )
        in.getUIX1Title().setText( getUIX1Title().getUnParseText() );
    if( ((UITitleAdapter)getUIX1Title()).isVisibleChanged() )
        in.getUIX1Title().setVisible( getUIX1Title().isVisible() );
    if( ((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIX1Title().getUIGraphFont().setGraphFontTypeface( getUIX1Title().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIX1Title().getUIGraphFont().setGraphFontSize( getUIX1Title().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).isFontBoldChanged() )
        in.getUIX1Title().getUIGraphFont().setFontBold( getUIX1Title().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).isFontItalicChanged() )
        in.getUIX1Title().getUIGraphFont().setFontItalic( getUIX1Title().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).isUnderlineChanged() )
        in.getUIX1Title().getUIGraphFont().setUnderline( getUIX1Title().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIX1Title().getUIGraphFont().setGraphFontColor( getUIX1Title().getUIGraphFont().getGraphFontColor() );
    if( ((UITitleAdapter)getUIX1Title()).isTextRotationChanged() )
        in.getUIX1Title().setTextRotation( getUIX1Title().getTextRotation() );
    if( ((UITitleAdapter)getUIX1Title()).isHorizontalAlignmentChanged() )
        in.getUIX1Title().setHorizontalAlignment( getUIX1Title().getHorizontalAlignment() );
    // Data axis settings: line, auto-scale switches, explicit minimum and maximum, step, and
    // logarithmic scaling.
    if( ((UIDataAxisAdapter)getUIX1Axis()).isLineWidthChanged() )
        in.getUIX1Axis().setLineWidth( getUIX1Axis().getLineWidth() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isLineColorChanged() )
        in.getUIX1Axis().setLineColor( getUIX1Axis().getLineColor() );
    // For X1, the tick-step-automatic flag is checked here and again after the step value, so a
    // changed value is sent twice, the second time after the explicit step.
    if( ((UIDataAxisAdapter)getUIX1Axis()).isMajorTickStepAutomaticChanged() )
        in.getUIX1Axis().setMajorTickStepAutomatic( getUIX1Axis().isMajorTickStepAutomatic() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isAxisMaxAutoScaledChanged() )
        in.getUIX1Axis().setAxisMaxAutoScaled( getUIX1Axis().isAxisMaxAutoScaled() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isAxisMinAutoScaledChanged() )
        in.getUIX1Axis().setAxisMinAutoScaled( getUIX1Axis().isAxisMinAutoScaled() );
    // The minimum is sent before the maximum on each data axis.
    if( ((UIDataAxisAdapter)getUIX1Axis()).isAxisMinValueChanged() )
        in.getUIX1Axis().setAxisMinValue( getUIX1Axis().getAxisMinValue() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isAxisMaxValueChanged() )
        in.getUIX1Axis().setAxisMaxValue( getUIX1Axis().getAxisMaxValue() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isMajorTickStepChanged() )
        in.getUIX1Axis().setMajorTickStep( getUIX1Axis().getMajorTickStep() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isMajorTickStepAutomaticChanged() )
        in.getUIX1Axis().setMajorTickStepAutomatic( getUIX1Axis().isMajorTickStepAutomatic() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isScaledLogarithmicChanged() )
        in.getUIX1Axis().setScaledLogarithmic( getUIX1Axis().isScaledLogarithmic() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isLogarithmicBaseChanged() )
        in.getUIX1Axis().setLogarithmicBase( getUIX1Axis().getLogarithmicBase() );
    // X1 data tick label font attributes, then its rotation.
    if( ((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIDataX1TickLabel().getUIGraphFont().setGraphFontTypeface( getUIDataX1TickLabel().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIDataX1TickLabel().getUIGraphFont().setGraphFontSize( getUIDataX1TickLabel().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).isFontBoldChanged() )
        in.getUIDataX1TickLabel().getUIGraphFont().setFontBold( getUIDataX1TickLabel().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).isFontItalicChanged() )
        in.getUIDataX1TickLabel().getUIGraphFont().setFontItalic( getUIDataX1TickLabel().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).isUnderlineChanged() )
        in.getUIDataX1TickLabel().getUIGraphFont().setUnderline( getUIDataX1TickLabel().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIDataX1TickLabel().getUIGraphFont().setGraphFontColor( getUIDataX1TickLabel().getUIGraphFont().getGraphFontColor() );
    if( ((UIDataTickLabelAdapter)getUIDataX1TickLabel()).isTextRotationChanged() )
        in.getUIDataX1TickLabel().setTextRotation( getUIDataX1TickLabel().getTextRotation() );
    // The Y1 block mirrors X1: title, axis, then tick label.
    if( ((UITitleAdapter)getUIY1Title()).isTextChanged() )
        in.getUIY1Title().setText( getUIY1Title().getUnParseText() );
    if( ((UITitleAdapter)getUIY1Title()).isVisibleChanged() )
        in.getUIY1Title().setVisible( getUIY1Title().isVisible() );
    if( ((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIY1Title().getUIGraphFont().setGraphFontTypeface( getUIY1Title().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIY1Title().getUIGraphFont().setGraphFontSize( getUIY1Title().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).isFontBoldChanged() )
        in.getUIY1Title().getUIGraphFont().setFontBold( getUIY1Title().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).isFontItalicChanged() )
        in.getUIY1Title().getUIGraphFont().setFontItalic( getUIY1Title().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).isUnderlineChanged() )
        in.getUIY1Title().getUIGraphFont().setUnderline( getUIY1Title().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIY1Title().getUIGraphFont().setGraphFontColor( getUIY1Title().getUIGraphFont().getGraphFontColor() );
    if( ((UITitleAdapter)getUIY1Title()).isTextRotationChanged() )
        in.getUIY1Title().setTextRotation( getUIY1Title().getTextRotation() );
    if( ((UITitleAdapter)getUIY1Title()).isHorizontalAlignmentChanged() )
        in.getUIY1Title().setHorizontalAlignment( getUIY1Title().getHorizontalAlignment() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isLineWidthChanged() )
        in.getUIY1Axis().setLineWidth( getUIY1Axis().getLineWidth() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isLineColorChanged() )
        in.getUIY1Axis().setLineColor( getUIY1Axis().getLineColor() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isAxisMaxAutoScaledChanged() )
        in.getUIY1Axis().setAxisMaxAutoScaled( getUIY1Axis().isAxisMaxAutoScaled() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isAxisMinAutoScaledChanged() )
        in.getUIY1Axis().setAxisMinAutoScaled( getUIY1Axis().isAxisMinAutoScaled() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isAxisMinValueChanged() )
        in.getUIY1Axis().setAxisMinValue( getUIY1Axis().getAxisMinValue() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isAxisMaxValueChanged() )
        in.getUIY1Axis().setAxisMaxValue( getUIY1Axis().getAxisMaxValue() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isMajorTickStepChanged() )
        in.getUIY1Axis().setMajorTickStep( getUIY1Axis().getMajorTickStep() );
    // On Y1 and Y2, the tick-step-automatic flag is sent only after the explicit step.
    if( ((UIDataAxisAdapter)getUIY1Axis()).isMajorTickStepAutomaticChanged() )
        in.getUIY1Axis().setMajorTickStepAutomatic( getUIY1Axis().isMajorTickStepAutomatic() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isScaledLogarithmicChanged() )
        in.getUIY1Axis().setScaledLogarithmic( getUIY1Axis().isScaledLogarithmic() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isLogarithmicBaseChanged() )
        in.getUIY1Axis().setLogarithmicBase( getUIY1Axis().getLogarithmicBase() );
    if( ((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIDataY1TickLabel().getUIGraphFont().setGraphFontTypeface( getUIDataY1TickLabel().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIDataY1TickLabel().getUIGraphFont().setGraphFontSize( getUIDataY1TickLabel().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).isFontBoldChanged() )
        in.getUIDataY1TickLabel().getUIGraphFont().setFontBold( getUIDataY1TickLabel().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).isFontItalicChanged() )
        in.getUIDataY1TickLabel().getUIGraphFont().setFontItalic( getUIDataY1TickLabel().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).isUnderlineChanged() )
        in.getUIDataY1TickLabel().getUIGraphFont().setUnderline( getUIDataY1TickLabel().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIDataY1TickLabel().getUIGraphFont().setGraphFontColor( getUIDataY1TickLabel().getUIGraphFont().getGraphFontColor() );
    if( ((UIDataTickLabelAdapter)getUIDataY1TickLabel()).isTextRotationChanged() )
        in.getUIDataY1TickLabel().setTextRotation( getUIDataY1TickLabel().getTextRotation() );
    // The Y2 block repeats the same pattern as Y1.
    if( ((UITitleAdapter)getUIY2Title()).isTextChanged() )
        in.getUIY2Title().setText( getUIY2Title().getUnParseText() );
    if( ((UITitleAdapter)getUIY2Title()).isVisibleChanged() )
        in.getUIY2Title().setVisible( getUIY2Title().isVisible() );
    if( ((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIY2Title().getUIGraphFont().setGraphFontTypeface( getUIY2Title().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIY2Title().getUIGraphFont().setGraphFontSize( getUIY2Title().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).isFontBoldChanged() )
        in.getUIY2Title().getUIGraphFont().setFontBold( getUIY2Title().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).isFontItalicChanged() )
        in.getUIY2Title().getUIGraphFont().setFontItalic( getUIY2Title().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).isUnderlineChanged() )
        in.getUIY2Title().getUIGraphFont().setUnderline( getUIY2Title().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIY2Title().getUIGraphFont().setGraphFontColor( getUIY2Title().getUIGraphFont().getGraphFontColor() );
    if( ((UITitleAdapter)getUIY2Title()).isTextRotationChanged() )
        in.getUIY2Title().setTextRotation( getUIY2Title().getTextRotation() );
    if( ((UITitleAdapter)getUIY2Title()).isHorizontalAlignmentChanged() )
        in.getUIY2Title().setHorizontalAlignment( getUIY2Title().getHorizontalAlignment() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isLineWidthChanged() )
        in.getUIY2Axis().setLineWidth( getUIY2Axis().getLineWidth() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isLineColorChanged() )
        in.getUIY2Axis().setLineColor( getUIY2Axis().getLineColor() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isAxisMaxAutoScaledChanged() )
        in.getUIY2Axis().setAxisMaxAutoScaled( getUIY2Axis().isAxisMaxAutoScaled() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isAxisMinAutoScaledChanged() )
        in.getUIY2Axis().setAxisMinAutoScaled( getUIY2Axis().isAxisMinAutoScaled() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isAxisMinValueChanged() )
        in.getUIY2Axis().setAxisMinValue( getUIY2Axis().getAxisMinValue() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isAxisMaxValueChanged() )
        in.getUIY2Axis().setAxisMaxValue( getUIY2Axis().getAxisMaxValue() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isMajorTickStepChanged() )
        in.getUIY2Axis().setMajorTickStep( getUIY2Axis().getMajorTickStep() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isMajorTickStepAutomaticChanged() )
        in.getUIY2Axis().setMajorTickStepAutomatic( getUIY2Axis().isMajorTickStepAutomatic() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isScaledLogarithmicChanged() )
        in.getUIY2Axis().setScaledLogarithmic( getUIY2Axis().isScaledLogarithmic() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isLogarithmicBaseChanged() )
        in.getUIY2Axis().setLogarithmicBase( getUIY2Axis().getLogarithmicBase() );
    if( ((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIDataY2TickLabel().getUIGraphFont().setGraphFontTypeface( getUIDataY2TickLabel().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIDataY2TickLabel().getUIGraphFont().setGraphFontSize( getUIDataY2TickLabel().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).isFontBoldChanged() )
        in.getUIDataY2TickLabel().getUIGraphFont().setFontBold( getUIDataY2TickLabel().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).isFontItalicChanged() )
        in.getUIDataY2TickLabel().getUIGraphFont().setFontItalic( getUIDataY2TickLabel().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).isUnderlineChanged() )
        in.getUIDataY2TickLabel().getUIGraphFont().setUnderline( getUIDataY2TickLabel().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIDataY2TickLabel().getUIGraphFont().setGraphFontColor( getUIDataY2TickLabel().getUIGraphFont().getGraphFontColor() );
    if( ((UIDataTickLabelAdapter)getUIDataY2TickLabel()).isTextRotationChanged() )
        in.getUIDataY2TickLabel().setTextRotation( getUIDataY2TickLabel().getTextRotation() );
    // Baseline values for Y1 and Y2, each guarded by its own flag.
    if( ((UIAssignedValueAdapter)getUIY1Baseline()).isValueChanged() )
        in.getUIY1Baseline().setValue( getUIY1Baseline().getValue() );
    if( ((UIAssignedValueAdapter)getUIY2Baseline()).isValueChanged() )
        in.getUIY2Baseline().setValue( getUIY2Baseline().getValue() );
    for(int i = 0; i < 3; i++)
    {
        if( ((UIReferenceLineAdapter)getUIX1ReferenceLine()).isDisplayedInLegendChanged(i) )
            in.getUIX1ReferenceLine().setDisplayedInLegend( getUIX1ReferenceLine().isDisplayedInLegend(i),i );
        if( ((UIReferenceLineAdapter)getUIX1ReferenceLine()).isLineColorChanged(i) )
            in.getUIX1ReferenceLine().setLineColor( getUIX1ReferenceLine().getLineColor(i), i);
        if( ((UIReferenceLineAdapter)getUIX1ReferenceLine()).isLineWidthChanged(i) )
            in.getUIX1ReferenceLine().setLineWidth( getUIX1ReferenceLine().getLineWidth(i), i );
        if( ((UIReferenceLineAdapter)getUIX1ReferenceLine()).isTextChanged(i) )
            in.getUIX1ReferenceLine().setText( getUIX1ReferenceLine().getText(i), i );
        if( ((UIReferenceLineAdapter)getUIX1ReferenceLine()).isValueChanged(i) )
            in.getUIX1ReferenceLine().setValue( getUIX1ReferenceLine().getValue(i),i );
        if( ((UIReferenceLineAdapter)getUIX1ReferenceLine()).isVisibleChanged(i) )
            in.getUIX1ReferenceLine().setVisible( getUIX1ReferenceLine().isVisible(i), i );
        if( ((UIReferenceLineAdapter)getUIY1ReferenceLine()).isDisplayedInLegendChanged(i) )
            in.getUIY1ReferenceLine().setDisplayedInLegend( getUIY1ReferenceLine().isDisplayedInLegend(i), i);
        if( ((UIReferenceLineAdapter)getUIY1ReferenceLine()).isLineColorChanged(i) )
            in.getUIY1ReferenceLine().setLineColor( getUIY1ReferenceLine().getLineColor(i), i );
        if( ((UIReferenceLineAdapter)getUIY1ReferenceLine()).isLineWidthChanged(i) )
            in.getUIY1ReferenceLine().setLineWidth( getUIY1ReferenceLine().getLineWidth(i), i);
        if( ((UIReferenceLineAdapter)getUIY1ReferenceLine()).isTextChanged(i) )
            in.getUIY1ReferenceLine().setText( getUIY1ReferenceLine().getText(i), i );
        if( ((UIReferenceLineAdapter)getUIY1ReferenceLine()).isValueChanged(i) )
            in.getUIY1ReferenceLine().setValue( getUIY1ReferenceLine().getValue(i), i );
        if( ((UIReferenceLineAdapter)getUIY1ReferenceLine()).isVisibleChanged(i) )
            in.getUIY1ReferenceLine().setVisible( getUIY1ReferenceLine().isVisible(i), i );
        if( ((UIReferenceLineAdapter)getUIY2ReferenceLine()).isDisplayedInLegendChanged(i) )
            in.getUIY2ReferenceLine().setDisplayedInLegend( getUIY2ReferenceLine().isDisplayedInLegend(i), i );
        if( ((UIReferenceLineAdapter)getUIY2ReferenceLine()).isLineColorChanged(i) )
            in.getUIY2ReferenceLine().setLineColor( getUIY2ReferenceLine().getLineColor(i), i );
        if( ((UIReferenceLineAdapter)getUIY2ReferenceLine()).isLineWidthChanged(i) )
            in.getUIY2ReferenceLine().setLineWidth( getUIY2ReferenceLine().getLineWidth(i), i);
        if( ((UIReferenceLineAdapter)getUIY2ReferenceLine()).isTextChanged(i) )
            in.getUIY2ReferenceLine().setText( getUIY2ReferenceLine().getText(i), i );
        if( ((UIReferenceLineAdapter)getUIY2ReferenceLine()).isValueChanged(i) )
            in.getUIY2ReferenceLine().setValue( getUIY2ReferenceLine().getValue(i), i);
        if( ((UIReferenceLineAdapter)getUIY2ReferenceLine()).isVisibleChanged(i) )
            in.getUIY2ReferenceLine().setVisible( getUIY2ReferenceLine().isVisible(i), i );
       }
    // Closes the batch opened by beginAxisChanges; the settings after this point are outside it.
    in.endAxisChanges();
    // Pareto line colour, width and marker shape.
    if( ((UIParetoLineAdapter)getParetoLine()).isColorChanged() )
        in.getParetoLine().setColor( getParetoLine().getColor() );
    if( ((UIParetoLineAdapter)getParetoLine()).isWidthChanged() )
        in.getParetoLine().setWidth( getParetoLine().getWidth() );
    if( ((UIParetoLineAdapter)getParetoLine()).isMarkerShapeChanged() )
        in.getParetoLine().setMarkerShape( getParetoLine().getMarkerShape() );

    ((DataFilterImpl)in.getDataFilter()).setTotalMeasures(m_dataFilter.getTotalMeasures());
    // The data filter block is unconditional. Total measures (set on the target's DataFilterImpl
    // just above), measures, graph type and row-as-series mode are written on every call. The
    // casts require the target's filter to be a DataFilterImpl.
    m_dataFilter.applyMeasuresToGraph(in);
    ((DataFilterImpl)in.getDataFilter()).setGraphType(getGraphType());
    ((DataFilterImpl)in.getDataFilter()).setDataRowShownAsASeries(isDataRowShownAsASeries());

    // Time axis date formats for indices 0 to 3, each sent only if its entry in m_timeAxisChanged
    // is set.
    if (isTimeAxisDateFormatChanged(0)) in.setTimeAxisDateFormat(0, getTimeAxisDateFormat(0));
    if (isTimeAxisDateFormatChanged(1)) in.setTimeAxisDateFormat(1, getTimeAxisDateFormat(1));
    if (isTimeAxisDateFormatChanged(2)) in.setTimeAxisDateFormat(2, getTimeAxisDateFormat(2));
    if (isTimeAxisDateFormatChanged(3)) in.setTimeAxisDateFormat(3, getTimeAxisDateFormat(3));
  }

	/**
	 * How much data is streamed. setTimeAxisData sets it without a flag, initFromGraph resets it
	 * to 0, and applyToGraph does not send it.
	 */
	protected int m_timeAxisData = 0;


/**
   * Initializes accessor objects from the given graph's attributes.
   * 
   * @param graph oracle.dss.graph.Graph object
   */
   public void initFromGraph(Graph graph)
   {
	//--------------------------------------------------------------
	// --- Set the values of the objects on this interface from the
	// --- values in the given Graph object.
	// --- These values must also be saved so we know later if we need to
	// --- push any changes through to the engine.
	// --------------------------------------------------------------

	   super.initFromDataview(graph);
	 	// The graph's auto layout is copied through the private setter, which has no changed flag.
	 	setAutoLayout(graph.getAutoLayout());
	 	// setGraphType sets the graph-type bit and also updates m_dataFilter, and the bit is
	 	// cleared right after. The same pattern of calling a setter and then clearing its flag is
	 	// used for every property below.
	 	setGraphType( graph.getGraphType());
	 	setGraphTypeChanged(false);
	 	// Copy the graph type converter, or create one with the locale of the Graph.
	 	if (graph.getGraphTypeConverter() != null) { 
				// As in the Graph constructor, the graph's converter is shared; otherwise a new
				// one set to the graph's locale is created and owned.
				this.setGraphTypeConverter(graph.getGraphTypeConverter()); 
		}
		else {
			
			GraphTypeConverterAdapter typeconverter = new GraphTypeConverterAdapter();
			this.setGraphTypeConverter(typeconverter);
			m_ownConverter = typeconverter;
			typeconverter.setLocale(graph.getLocale());
		}
		 	
	 	
	 	// The director type is set before the data source, so setDataSource builds the same kind
	 	// of director the graph uses. An invalid graph value is logged and the previous type kept.
	 	setDataDirectorType(graph.getDataDirectorType());
	 	
	 	setDataDirectorTypeChanged(false);
	 	// Replaces any current source, removing the listener from the old director and registering
	 	// it on the new one. A null source from the graph becomes a LocalDataSource.
	 	setDataSource(graph.getDataSource());
	 	setDataSourceChanged(false);
	 	set3DEffect(graph.is3DEffect());
	 	set3DEffectChanged(false);
	 	
	 	setLineDataLineDisplayed(graph.isLineDataLineDisplayed());
	 	setLineDataLineDisplayedChanged(false);
	 	
	 	setPagingControlVisible(graph.isPagingControlVisible());
	 	setPagingControlVisibleChanged(false);
	 	
	 	setDataRowShownAsASeries(graph.isDataRowShownAsASeries());
	 	setDataRowShownAsASeriesChanged(false);
	 	
	 	// Copied before the titles, so the getTokenSubstitution calls that follow hand each title
	 	// the graph's substitution.
	 	setTokenSubstitution(graph.getTokenSubstitution());
	 	setTokenSubstitutionChanged(false);
		 	
		// Must come before the per-series loop, which runs to m_seriesObjectCount. A graph count
		// outside 1 to 128 is logged and the previous count kept. Growing past 30 first gives the
		// newly added indices default colours, which the loop then overwrites with the graph's
		// colours.
		setSeriesObjectCount(graph.getSeriesObjectCount());
	 	setSeriesObjectCountChanged(false);
	 		 	
	 	setMarkerDisplayed(graph.isMarkerDisplayed());
	 	setMarkerDisplayedChanged(false);
	 	
	 	((UITitleAdapter)getUITitle()).setTokenSubstitution(getTokenSubstitution());
	 	// The text is set after the title has been handed the token substitution on the line
	 	// above, and it is read with getUnParseText, matching applyToGraph.
	 	getUITitle().setText(graph.getUITitle().getUnParseText());
	 	((UITitleAdapter)getUITitle()).setTextChanged(false);
	 	getUITitle().setVisible(graph.getUITitle().isVisible());
	 	((UITitleAdapter)getUITitle()).setVisibleChanged(false);
	 	// All font attributes are set first and their five flags cleared together afterwards;
	 	// colour is handled separately below with its own flag.
	 	getUITitle().getUIGraphFont().setGraphFontTypeface(graph.getUITitle().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUITitle().getUIGraphFont().setGraphFontSize(graph.getUITitle().getUIGraphFont().getGraphFontSize());
	    getUITitle().getUIGraphFont().setFontBold(graph.getUITitle().getUIGraphFont().isFontBold());				 
	 	getUITitle().getUIGraphFont().setFontItalic(graph.getUITitle().getUIGraphFont().isFontItalic());				 
	 	getUITitle().getUIGraphFont().setUnderline(graph.getUITitle().getUIGraphFont().isUnderline());				 
	 	((UIGraphFontAdapter)getUITitle().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUITitle().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUITitle().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUITitle().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUITitle().getUIGraphFont()).setGraphFontSizeChanged(false);
	 	getUITitle().getUIGraphFont().setGraphFontColor(graph.getUITitle().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUITitle().getUIGraphFont()).setGraphFontColorChanged(false);
	 	// Alignment and rotation close each title block.
	 	getUITitle().setHorizontalAlignment(graph.getUITitle().getHorizontalAlignment());
	 	((UITitleAdapter)getUITitle()).setHorizontalAlignmentChanged(false);
	 	getUITitle().setTextRotation(graph.getUITitle().getTextRotation());
	 	((UITitleAdapter)getUITitle()).setTextRotationChanged(false);
	 	
	 	((UITitleAdapter)getUISubtitle()).setTokenSubstitution(getTokenSubstitution());
	 	getUISubtitle().setText(graph.getUISubtitle().getUnParseText());
	 	((UITitleAdapter)getUISubtitle()).setTextChanged(false);
	 	getUISubtitle().setVisible(graph.getUISubtitle().isVisible());
	 	((UITitleAdapter)getUISubtitle()).setVisibleChanged(false);
	 	getUISubtitle().getUIGraphFont().setGraphFontTypeface(graph.getUISubtitle().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUISubtitle().getUIGraphFont().setGraphFontSize(graph.getUISubtitle().getUIGraphFont().getGraphFontSize());
	    getUISubtitle().getUIGraphFont().setFontBold(graph.getUISubtitle().getUIGraphFont().isFontBold());				 
	 	getUISubtitle().getUIGraphFont().setFontItalic(graph.getUISubtitle().getUIGraphFont().isFontItalic());				 
	 	getUISubtitle().getUIGraphFont().setUnderline(graph.getUISubtitle().getUIGraphFont().isUnderline());				 
	 	((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).setGraphFontSizeChanged(false);
	 	getUISubtitle().getUIGraphFont().setGraphFontColor(graph.getUISubtitle().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).setGraphFontColorChanged(false);
	 	getUISubtitle().setHorizontalAlignment(graph.getUISubtitle().getHorizontalAlignment());
	 	((UITitleAdapter)getUISubtitle()).setHorizontalAlignmentChanged(false);
	 	getUISubtitle().setTextRotation(graph.getUISubtitle().getTextRotation());
	 	((UITitleAdapter)getUISubtitle()).setTextRotationChanged(false);
	 	
	 	((UITitleAdapter)getUIFootnote()).setTokenSubstitution(getTokenSubstitution());
	 	getUIFootnote().setText(graph.getUIFootnote().getUnParseText());
	 	((UITitleAdapter)getUIFootnote()).setTextChanged(false);
	 	getUIFootnote().setVisible(graph.getFootnote().isVisible());
	 	((UITitleAdapter)getUIFootnote()).setVisibleChanged(false);
	 	getUIFootnote().getUIGraphFont().setGraphFontTypeface(graph.getUIFootnote().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIFootnote().getUIGraphFont().setGraphFontSize(graph.getUIFootnote().getUIGraphFont().getGraphFontSize());
	    getUIFootnote().getUIGraphFont().setFontBold(graph.getUIFootnote().getUIGraphFont().isFontBold());				 
	 	getUIFootnote().getUIGraphFont().setFontItalic(graph.getUIFootnote().getUIGraphFont().isFontItalic());				 
	 	getUIFootnote().getUIGraphFont().setUnderline(graph.getUIFootnote().getUIGraphFont().isUnderline());				 
	 	((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).setGraphFontSizeChanged(false);
	 	getUIFootnote().getUIGraphFont().setGraphFontColor(graph.getUIFootnote().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).setGraphFontColorChanged(false);
	 	getUIFootnote().setHorizontalAlignment(graph.getUIFootnote().getHorizontalAlignment());
	 	((UITitleAdapter)getUIFootnote()).setHorizontalAlignmentChanged(false);
	 	getUIFootnote().setTextRotation(graph.getUIFootnote().getTextRotation());
	 	((UITitleAdapter)getUIFootnote()).setTextRotationChanged(false);
	 	
	 	// Legend box: placement first here, then position, colours, visibility and fill.
	 	getUILegendArea().setAutomaticPlacement(graph.getUILegendArea().getAutomaticPlacement());
	 	((UILegendAreaAdapter)getUILegendArea()).setAutomaticPlacementChanged(false);
	 	getUILegendArea().setPosition(graph.getUILegendArea().getPosition());
	 	((UILegendAreaAdapter)getUILegendArea()).setPositionChanged(false);
	 	getUILegendArea().setBorderColor(graph.getUILegendArea().getBorderColor());
	 	((UILegendAreaAdapter)getUILegendArea()).setBorderColorChanged(false);
	 	getUILegendArea().setBorderTransparent(graph.getUILegendArea().isBorderTransparent());
	 	((UILegendAreaAdapter)getUILegendArea()).setBorderTransparentChanged(false);
	 	getUILegendArea().setVisible(graph.getUILegendArea().isVisible());
	 	((UILegendAreaAdapter)getUILegendArea()).setVisibleChanged(false);
	 	getUILegendArea().setFillColor(graph.getUILegendArea().getFillColor());
	 	((UILegendAreaAdapter)getUILegendArea()).setFillColorChanged(false);
	 	getUILegendArea().setFillTransparent(graph.getUILegendArea().isFillTransparent());
	 	((UILegendAreaAdapter)getUILegendArea()).setFillTransparentChanged(false);
	 	
	 	// Legend text font attributes, then colour and alignment, each with its flag cleared.
	 	getUILegendText().getUIGraphFont().setGraphFontTypeface(graph.getUILegendText().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUILegendText().getUIGraphFont().setGraphFontSize(graph.getUILegendText().getUIGraphFont().getGraphFontSize());
	    getUILegendText().getUIGraphFont().setFontBold(graph.getUILegendText().getUIGraphFont().isFontBold());				 
	 	getUILegendText().getUIGraphFont().setFontItalic(graph.getUILegendText().getUIGraphFont().isFontItalic());				 
	 	getUILegendText().getUIGraphFont().setUnderline(graph.getUILegendText().getUIGraphFont().isUnderline());
	 	((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).setGraphFontSizeChanged(false);	 				 
	 	
	 	getUILegendText().getUIGraphFont().setGraphFontColor(graph.getUILegendText().getUIGraphFont().getGraphFontColor());
	 	((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).setGraphFontColorChanged(false);
	 	
	 	getUILegendText().setHorizontalAlignment(graph.getUILegendText().getHorizontalAlignment());
	 	((UILegendTextAdapter)getUILegendText()).setHorizontalAlignmentChanged(false);
	 	
	 	
	 	// setSharePanelProperties is set to true first, then the panel is initialized,
	 	// then it is set to the graph's current value.
	 	getUI3DFloor().setSharePanelProperties(true);
	 	getUI3DFloor().setFillColor(graph.getUI3DFloor().getFillColor());
	 	((UIBase3DPanelAdapter)getUI3DFloor()).setFillColorChanged(false);
	 	getUI3DFloor().setBorderColor(graph.getUI3DFloor().getBorderColor());
	 	((UIBase3DPanelAdapter)getUI3DFloor()).setBorderColorChanged(false);
	 	getUI3DFloor().setBorderTransparent(graph.getUI3DFloor().isBorderTransparent());
	 	((UIBase3DPanelAdapter)getUI3DFloor()).setBorderTransparentChanged(false);
	 	// Restores the graph's real sharing value after the forced true above, and clears its flag
	 	// so the temporary true never counts as a change.
	 	getUI3DFloor().setSharePanelProperties(graph.getUI3DFloor().isSharePanelProperties());
	 	((UIBase3DPanelAdapter)getUI3DFloor()).setSharePanelPropertiesChanged(false);
	 	
	 	// Pie frame, including fill transparency.
	 	getUIPieFrame().setFillColor(graph.getUIPieFrame().getFillColor());
	 	((UIBaseFrameAdapter)getUIPieFrame()).setFillColorChanged(false);
	 	getUIPieFrame().setFillTransparent(graph.getUIPieFrame().isFillTransparent());
	 	((UIBaseFrameAdapter)getUIPieFrame()).setFillTransparentChanged(false);
	 	getUIPieFrame().setBorderColor(graph.getUIPieFrame().getBorderColor());
	 	((UIBaseFrameAdapter)getUIPieFrame()).setBorderColorChanged(false);
	 	getUIPieFrame().setBorderTransparent(graph.getUIPieFrame().isBorderTransparent());
	 	((UIBaseFrameAdapter)getUIPieFrame()).setBorderTransparentChanged(false);
	 	
	 	// Slice label position.
	 	getUISlice().setLabelPosition(graph.getUISlice().getLabelPosition());
	 	((LabelPositionAdapter)getUISlice()).setLabelPositionChanged(false);
	 	
	 	// Plot area fill and border, the same four settings as the pie frame.
	 	getUIPlotArea().setFillColor(graph.getUIPlotArea().getFillColor());
	 	((UIBaseFrameAdapter)getUIPlotArea()).setFillColorChanged(false);
	 	getUIPlotArea().setFillTransparent(graph.getUIPlotArea().isFillTransparent());
	 	((UIBaseFrameAdapter)getUIPlotArea()).setFillTransparentChanged(false);
	 	getUIPlotArea().setBorderColor(graph.getUIPlotArea().getBorderColor());
	 	((UIBaseFrameAdapter)getUIPlotArea()).setBorderColorChanged(false);
	 	getUIPlotArea().setBorderTransparent(graph.getUIPlotArea().isBorderTransparent());
	 	((UIBaseFrameAdapter)getUIPlotArea()).setBorderTransparentChanged(false);
	 	
	 	// Major ticks copy visibility, width, colour and tick style, clearing each flag.
	 	getUIY1MajorTick().setVisible(graph.getUIY1MajorTick().isVisible());
	 	((MajorTickAdapter)getUIY1MajorTick()).setVisibleChanged(false);
	 	getUIY1MajorTick().setLineWidth(graph.getUIY1MajorTick().getLineWidth());
	 	((MajorTickAdapter)getUIY1MajorTick()).setLineWidthChanged(false);
	 	getUIY1MajorTick().setLineColor(graph.getUIY1MajorTick().getLineColor());
	 	((MajorTickAdapter)getUIY1MajorTick()).setLineColorChanged(false);
	 	// Tick style is copied and its flag cleared, although applyToGraph does not send tick
	 	// style back.
	 	getUIY1MajorTick().setTickStyle(graph.getUIY1MajorTick().getTickStyle());
	 	((MajorTickAdapter)getUIY1MajorTick()).setTickStyleChanged(false);
	 		 	
	 	getUIY2MajorTick().setVisible(graph.getUIY2MajorTick().isVisible());
	 	((MajorTickAdapter)getUIY2MajorTick()).setVisibleChanged(false);
	 	getUIY2MajorTick().setLineWidth(graph.getUIY2MajorTick().getLineWidth());
	 	((MajorTickAdapter)getUIY2MajorTick()).setLineWidthChanged(false);
	 	getUIY2MajorTick().setLineColor(graph.getUIY2MajorTick().getLineColor());
	 	((MajorTickAdapter)getUIY2MajorTick()).setLineColorChanged(false);
	 	getUIY2MajorTick().setTickStyle(graph.getUIY2MajorTick().getTickStyle());
	 	((MajorTickAdapter)getUIY2MajorTick()).setTickStyleChanged(false);		 	

	 	getUIX1MajorTick().setVisible(graph.getUIX1MajorTick().isVisible());
	 	((MajorTickAdapter)getUIX1MajorTick()).setVisibleChanged(false);
	 	getUIX1MajorTick().setLineWidth(graph.getUIX1MajorTick().getLineWidth());
	 	((MajorTickAdapter)getUIX1MajorTick()).setLineWidthChanged(false);
	 	getUIX1MajorTick().setLineColor(graph.getUIX1MajorTick().getLineColor());
	 	((MajorTickAdapter)getUIX1MajorTick()).setLineColorChanged(false);
	 	getUIX1MajorTick().setTickStyle(graph.getUIX1MajorTick().getTickStyle());
	 	((MajorTickAdapter)getUIX1MajorTick()).setTickStyleChanged(false);		 	

	 	getUIO1MajorTick().setVisible(graph.getUIO1MajorTick().isVisible());
	 	((MajorTickAdapter)getUIO1MajorTick()).setVisibleChanged(false);
	 	getUIO1MajorTick().setLineWidth(graph.getUIO1MajorTick().getLineWidth());
	 	((MajorTickAdapter)getUIO1MajorTick()).setLineWidthChanged(false);
	 	getUIO1MajorTick().setLineColor(graph.getUIO1MajorTick().getLineColor());
	 	((MajorTickAdapter)getUIO1MajorTick()).setLineColorChanged(false);
	 	getUIO1MajorTick().setTickStyle(graph.getUIO1MajorTick().getTickStyle());
	 	((MajorTickAdapter)getUIO1MajorTick()).setTickStyleChanged(false);		 	

	 	// Marker text visibility and placement, then its font.
	 	getUIMarkerText().setVisible(graph.getUIMarkerText().isVisible());	
	 	((UIMarkerTextAdapter)getUIMarkerText()).setVisibleChanged(false);	
	 	getUIMarkerText().setMarkerTextPlace(graph.getUIMarkerText().getMarkerTextPlace());	 	
	 	((UIMarkerTextAdapter)getUIMarkerText()).setMarkerTextPlaceChanged(false);   
	 	getUIMarkerText().getUIGraphFont().setGraphFontTypeface(graph.getUIMarkerText().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIMarkerText().getUIGraphFont().setGraphFontSize(graph.getUIMarkerText().getUIGraphFont().getGraphFontSize());
	    getUIMarkerText().getUIGraphFont().setFontBold(graph.getUIMarkerText().getUIGraphFont().isFontBold());				 
	 	getUIMarkerText().getUIGraphFont().setFontItalic(graph.getUIMarkerText().getUIGraphFont().isFontItalic());				 
	 	getUIMarkerText().getUIGraphFont().setUnderline(graph.getUIMarkerText().getUIGraphFont().isUnderline());				 
	 	((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).setGraphFontSizeChanged(false);
	 	
	 	getUIMarkerText().getUIGraphFont().setGraphFontColor(graph.getUIMarkerText().getUIGraphFont().getGraphFontColor());	 		
	 	((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).setGraphFontColorChanged(false);
	 	
	 	// Marker tooltip type is a top-level property, so its flag is a bit in
	 	// m_propertyChangedFlags rather than on a component.
	 	setMarkerTooltipType(graph.getMarkerTooltipType());
	 	setMarkerTooltipTypeChanged(false);
	 	 			 	
	 	// Slice label font attributes.
	 	getUISliceLabel().getUIGraphFont().setGraphFontTypeface(graph.getUISliceLabel().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUISliceLabel().getUIGraphFont().setGraphFontSize(graph.getUISliceLabel().getUIGraphFont().getGraphFontSize());
	    getUISliceLabel().getUIGraphFont().setFontBold(graph.getUISliceLabel().getUIGraphFont().isFontBold());				 
	 	getUISliceLabel().getUIGraphFont().setFontItalic(graph.getUISliceLabel().getUIGraphFont().isFontItalic());				 
	 	getUISliceLabel().getUIGraphFont().setUnderline(graph.getUISliceLabel().getUIGraphFont().isUnderline());
	 	((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).setGraphFontSizeChanged(false);
	 	
	 	getUISliceLabel().getUIGraphFont().setGraphFontColor(graph.getUISliceLabel().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).setGraphFontColorChanged(false);
	 	
	 	// Slice label text type.
	 	getUISliceLabel().setTextType(graph.getUISliceLabel().getTextType());	 	
	 	((UISliceLabelAdapter)getUISliceLabel()).setTextTypeChanged(false);
	 			 	 	
	 	// Series and group tooltip label types, again set and then unflagged.
	 	setSeriesTooltipLabelType(graph.getSeriesTooltipLabelType());
	 	setSeriesTooltipLabelTypeChanged( false);

	 	setGroupTooltipLabelType(graph.getGroupTooltipLabelType());
	 	setGroupTooltipLabelTypeChanged(false);
	 	
	 	// Series defaults and per-series values share one try block. A SeriesOutOfRangeException
	 	// abandons the rest silently, leaving later series with whatever they held.
	 	try
	 	{	 	
		 	// The defaults are copied before the per-index values.
		 	getUISeries().setDefaultColor(graph.getUISeries().getDefaultColor());
		 	((UISeriesAdapter)getUISeries()).setDefaultColorChanged(false);		 	
		 	getUISeries().setDefaultLineWidth(graph.getUISeries().getDefaultLineWidth());
		 	((UISeriesAdapter)getUISeries()).setDefaultLineWidthChanged(false);		 	
		 	getUISeries().setDefaultMarkerShape(graph.getUISeries().getDefaultMarkerShape());
		 	((UISeriesAdapter)getUISeries()).setDefaultMarkerShapeChanged(false);		 	
		 	getUISeries().setDefaultAssignedToY2(graph.getUISeries().getDefaultAssignedToY2());
		 	((UISeriesAdapter)getUISeries()).setDefaultAssignedToY2Changed(false);		 	
		 	getUISeries().setDefaultMarkerType(graph.getUISeries().getDefaultMarkerType());
		 	((UISeriesAdapter)getUISeries()).setDefaultMarkerTypeChanged(false);		 	
		 	getUISeries().setDefaultFitlineType(graph.getUISeries().getDefaultFitlineType());
		 	((UISeriesAdapter)getUISeries()).setDefaultFitlineTypeChanged(false);		 	
		 	
		 	// Runs from 0 to m_seriesObjectCount minus one, using the count just taken from the
		 	// graph. Each of the six attributes is copied and its per-index flag cleared.
		 	for (int i=0; i < m_seriesObjectCount; i++)
		 	{
			 	getUISeries().setColor(graph.getUISeries().getColor(i),i);
			 	((UISeriesAdapter)getUISeries()).setColorChanged(false,i);		 	
			 	getUISeries().setLineWidth(graph.getUISeries().getLineWidth(i),i);
			 	((UISeriesAdapter)getUISeries()).setLineWidthChanged(false,i);		 	
			 	getUISeries().setMarkerShape(graph.getUISeries().getMarkerShape(i),i);
			 	((UISeriesAdapter)getUISeries()).setMarkerShapeChanged(false,i);		 	
			 	getUISeries().setAssignedToY2(graph.getUISeries().isAssignedToY2(i),i);
			 	((UISeriesAdapter)getUISeries()).setAssignedToY2Changed(false,i);		 	
			 	getUISeries().setMarkerType(graph.getUISeries().getMarkerType(i),i);
			 	((UISeriesAdapter)getUISeries()).setMarkerTypeChanged(false,i);		 	
		 		getUISeries().setFitlineType(graph.getUISeries().getFitlineType(i),i);
			 	((UISeriesAdapter)getUISeries()).setFitlineTypeChanged(false,i);		 	

		 	}
		}
		catch (SeriesOutOfRangeException e)
		{}
		 	 	
	 	((UITitleAdapter)getUIO1Title()).setTokenSubstitution(getTokenSubstitution());
	 	// O1 title: same sequence as the main title.
	 	getUIO1Title().setText(graph.getUIO1Title().getUnParseText());
	 	((UITitleAdapter)getUIO1Title()).setTextChanged(false);
	 	getUIO1Title().setVisible(graph.getUIO1Title().isVisible());
	 	((UITitleAdapter)getUIO1Title()).setVisibleChanged(false);
	 	getUIO1Title().getUIGraphFont().setGraphFontTypeface(graph.getUIO1Title().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIO1Title().getUIGraphFont().setGraphFontSize(graph.getUIO1Title().getUIGraphFont().getGraphFontSize());
	    getUIO1Title().getUIGraphFont().setFontBold(graph.getUIO1Title().getUIGraphFont().isFontBold());				 
	 	getUIO1Title().getUIGraphFont().setFontItalic(graph.getUIO1Title().getUIGraphFont().isFontItalic());				 
	 	getUIO1Title().getUIGraphFont().setUnderline(graph.getUIO1Title().getUIGraphFont().isUnderline());
	 	((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).setGraphFontTypefaceChanged(false);	
	 	((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).setGraphFontSizeChanged(false);	
	 				 	
	 	getUIO1Title().getUIGraphFont().setGraphFontColor(graph.getUIO1Title().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).setGraphFontColorChanged(false);
	 	
	 	getUIO1Title().setHorizontalAlignment(graph.getUIO1Title().getHorizontalAlignment());
	 	((UITitleAdapter)getUIO1Title()).setHorizontalAlignmentChanged(false);	 	
	 	
	 	getUIO1Title().setTextRotation(graph.getUIO1Title().getTextRotation());
	 	((UITitleAdapter)getUIO1Title()).setTextRotationChanged(false);
	 	
		// O1 axis line width, colour and visibility.
		getUIO1Axis().setLineWidth(graph.getUIO1Axis().getLineWidth());
	 	((UIO1AxisAdapter)getUIO1Axis()).setLineWidthChanged(false);
	 	getUIO1Axis().setLineColor(graph.getUIO1Axis().getLineColor());
	 	((UIO1AxisAdapter)getUIO1Axis()).setLineColorChanged(false);
	 	getUIO1Axis().setVisible(graph.getUIO1Axis().isVisible());
	 	((UIO1AxisAdapter)getUIO1Axis()).setVisibleChanged(false);
	 
	 	// O1 tick label skip count, skip first and skip mode.
	 	getUIO1TickLabel().setTickLabelSkipCount(graph.getUIO1TickLabel().getTickLabelSkipCount());
	 	((UITickLabelAdapter)getUIO1TickLabel()).setTickLabelSkipCountChanged(false);
	 	getUIO1TickLabel().setTickLabelSkipFirst(graph.getUIO1TickLabel().getTickLabelSkipFirst());
	 	((UITickLabelAdapter)getUIO1TickLabel()).setTickLabelSkipFirstChanged(false);
	 	getUIO1TickLabel().setTickLabelSkipMode(graph.getUIO1TickLabel().getTickLabelSkipMode());
	 	((UITickLabelAdapter)getUIO1TickLabel()).setTickLabelSkipModeChanged(false);
	 
	 	getUIO1TickLabel().getUIGraphFont().setGraphFontTypeface(graph.getUIO1TickLabel().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIO1TickLabel().getUIGraphFont().setGraphFontSize(graph.getUIO1TickLabel().getUIGraphFont().getGraphFontSize());
	    getUIO1TickLabel().getUIGraphFont().setFontBold(graph.getUIO1TickLabel().getUIGraphFont().isFontBold());				 
	 	getUIO1TickLabel().getUIGraphFont().setFontItalic(graph.getUIO1TickLabel().getUIGraphFont().isFontItalic());				 
	 	getUIO1TickLabel().getUIGraphFont().setUnderline(graph.getUIO1TickLabel().getUIGraphFont().isUnderline());
	 	((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).setGraphFontSizeChanged(false);	 				 	
	 	
	 	getUIO1TickLabel().getUIGraphFont().setGraphFontColor(graph.getUIO1TickLabel().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).setGraphFontColorChanged(false);
	 	
	 	// Automatic rotation, then explicit rotation.
	 	getUIO1TickLabel().setAutomaticRotation(graph.getUIO1TickLabel().getAutomaticRotation());
	 	((UITickLabelAdapter)getUIO1TickLabel()).setAutomaticRotationChanged(false);
	 	getUIO1TickLabel().setTextRotation(graph.getUIO1TickLabel().getTextRotation());

	 	((UITickLabelAdapter)getUIO1TickLabel()).setTextRotationChanged(false);
	 	
	 	((UITitleAdapter)getUIX1Title()).setTokenSubstitution(getTokenSubstitution());
	 	// X1 title: same sequence as the other titles.
	 	getUIX1Title().setText(graph.getUIX1Title().getUnParseText());
	 	((UITitleAdapter)getUIX1Title()).setTextChanged(false);
	 	getUIX1Title().setVisible(graph.getUIX1Title().isVisible());
	 	((UITitleAdapter)getUIX1Title()).setVisibleChanged(false);
	 	getUIX1Title().getUIGraphFont().setGraphFontTypeface(graph.getUIX1Title().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIX1Title().getUIGraphFont().setGraphFontSize(graph.getUIX1Title().getUIGraphFont().getGraphFontSize());
	    getUIX1Title().getUIGraphFont().setFontBold(graph.getUIX1Title().getUIGraphFont().isFontBold());				 
	 	getUIX1Title().getUIGraphFont().setFontItalic(graph.getUIX1Title().getUIGraphFont().isFontItalic());				 
	 	getUIX1Title().getUIGraphFont().setUnderline(graph.getUIX1Title().getUIGraphFont().isUnderline());
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setGraphFontSizeChanged(false);	
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setGraphFontStyleChanged(false);				 	
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setGraphFontSizeChanged(false);				 	
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setGraphFontTypefaceChanged(false);				 	
	 	
	 	getUIX1Title().getUIGraphFont().setGraphFontColor(graph.getUIX1Title().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setGraphFontColorChanged(false);
	 		 	
	 	getUIX1Title().setTextRotation(graph.getUIX1Title().getTextRotation());	 	
	 	((UITitleAdapter)getUIX1Title()).setTextRotationChanged(false);

	 	getUIX1Title().setHorizontalAlignment(graph.getUIX1Title().getHorizontalAlignment());	 	
	 	((UITitleAdapter)getUIX1Title()).setHorizontalAlignmentChanged(false); 	
	 	
		// X1 data axis: every setting applyToGraph can send is copied and its flag cleared.
		getUIX1Axis().setLineWidth(graph.getUIX1Axis().getLineWidth());
		((UIDataAxisAdapter)getUIX1Axis()).setLineWidthChanged(false);
		getUIX1Axis().setVisible(graph.getUIX1Axis().isVisible());
		((UIDataAxisAdapter)getUIX1Axis()).setVisibleChanged(false);
		getUIX1Axis().setLineColor(graph.getUIX1Axis().getLineColor());
		((UIDataAxisAdapter)getUIX1Axis()).setLineColorChanged(false);
	 	// The tick-step-automatic value is copied both before and after the explicit step, so the
	 	// graph's value is the one set last.
	 	getUIX1Axis().setMajorTickStepAutomatic(graph.getUIX1Axis().isMajorTickStepAutomatic());
	 	((UIDataAxisAdapter)getUIX1Axis()).setMajorTickStepAutomaticChanged(false);
	 	getUIX1Axis().setAxisMaxAutoScaled(graph.getUIX1Axis().isAxisMaxAutoScaled());
	 	((UIDataAxisAdapter)getUIX1Axis()).setAxisMaxAutoScaledChanged(false);
	 	getUIX1Axis().setAxisMinAutoScaled(graph.getUIX1Axis().isAxisMinAutoScaled());
	 	((UIDataAxisAdapter)getUIX1Axis()).setAxisMinAutoScaledChanged(false);
	 	getUIX1Axis().setAxisMinValue(graph.getUIX1Axis().getAxisMinValue());
		((UIDataAxisAdapter)getUIX1Axis()).setAxisMinValueChanged(false);
	 	getUIX1Axis().setAxisMaxValue(graph.getUIX1Axis().getAxisMaxValue());
		((UIDataAxisAdapter)getUIX1Axis()).setAxisMaxValueChanged(false);
		getUIX1Axis().setMajorTickStep(graph.getUIX1Axis().getMajorTickStep());
		((UIDataAxisAdapter)getUIX1Axis()).setMajorTickStepChanged(false);
	 	getUIX1Axis().setMajorTickStepAutomatic(graph.getUIX1Axis().isMajorTickStepAutomatic());
	 	((UIDataAxisAdapter)getUIX1Axis()).setMajorTickStepAutomaticChanged(false);
	 	getUIX1Axis().setScaledLogarithmic(graph.getUIX1Axis().isScaledLogarithmic());
	 	((UIDataAxisAdapter)getUIX1Axis()).setScaledLogarithmicChanged(false);
	 	// After the log base, the graph's automatic maximum, minimum and major step are stored
	 	// through UIDataAxisAdapter setters. These have no changed flags, and applyToGraph does
	 	// not send them.
	 	getUIX1Axis().setLogarithmicBase(graph.getUIX1Axis().getLogarithmicBase());
	 	((UIDataAxisAdapter)getUIX1Axis()).setLogarithmicBaseChanged(false);
	 	((UIDataAxisAdapter)getUIX1Axis()).setAxisMaxAutoValue(graph.getUIX1Axis().getAxisMaxAutoValue());
	 	((UIDataAxisAdapter)getUIX1Axis()).setAxisMinAutoValue(graph.getUIX1Axis().getAxisMinAutoValue());
	 	((UIDataAxisAdapter)getUIX1Axis()).setAutoMajorTickStep(graph.getUIX1Axis().getAutoMajorTickStep());
	 		 	
	 	// X1 data tick label font attributes.
	 	getUIDataX1TickLabel().getUIGraphFont().setGraphFontTypeface(graph.getUIDataX1TickLabel().getUIGraphFont().getGraphFontTypeface());	 
	 	getUIDataX1TickLabel().getUIGraphFont().setGraphFontSize(graph.getUIDataX1TickLabel().getUIGraphFont().getGraphFontSize());	 
	 	getUIDataX1TickLabel().getUIGraphFont().setFontBold(graph.getUIDataX1TickLabel().getUIGraphFont().isFontBold());
	 	getUIDataX1TickLabel().getUIGraphFont().setFontItalic(graph.getUIDataX1TickLabel().getUIGraphFont().isFontItalic());
	 	getUIDataX1TickLabel().getUIGraphFont().setUnderline(graph.getUIDataX1TickLabel().getUIGraphFont().isUnderline());
	 	((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).setGraphFontSizeChanged(false);	 	
 
	 	getUIDataX1TickLabel().getUIGraphFont().setGraphFontColor(graph.getUIDataX1TickLabel().getUIGraphFont().getGraphFontColor());	 		
	 	((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).setGraphFontColorChanged(false);
	 		 	
	 	// X1 data tick label rotation.
	 	getUIDataX1TickLabel().setTextRotation(graph.getUIDataX1TickLabel().getTextRotation());
	 	((UIDataTickLabelAdapter)getUIDataX1TickLabel()).setTextRotationChanged(false);
 
	 	
	 	((UITitleAdapter)getUIY1Title()).setTokenSubstitution(getTokenSubstitution());
	 	// Y1 title.
	 	getUIY1Title().setText(graph.getUIY1Title().getUnParseText());
	 	((UITitleAdapter)getUIY1Title()).setTextChanged(false);
	 	getUIY1Title().setVisible(graph.getUIY1Title().isVisible());
	 	((UITitleAdapter)getUIY1Title()).setVisibleChanged(false);
	 	getUIY1Title().getUIGraphFont().setGraphFontTypeface(graph.getUIY1Title().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIY1Title().getUIGraphFont().setGraphFontSize(graph.getUIY1Title().getUIGraphFont().getGraphFontSize());
	    getUIY1Title().getUIGraphFont().setFontBold(graph.getUIY1Title().getUIGraphFont().isFontBold());				 
	 	getUIY1Title().getUIGraphFont().setFontItalic(graph.getUIY1Title().getUIGraphFont().isFontItalic());				 
	 	getUIY1Title().getUIGraphFont().setUnderline(graph.getUIY1Title().getUIGraphFont().isUnderline());				 
	 	((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).setGraphFontSizeChanged(false);	

	 	 	
	 	getUIY1Title().getUIGraphFont().setGraphFontColor(graph.getUIY1Title().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).setGraphFontColorChanged(false);
	 	
	 	getUIY1Title().setTextRotation(graph.getUIY1Title().getTextRotation());	 	
	 	((UITitleAdapter)getUIY1Title()).setTextRotationChanged(false);
 
	 	getUIY1Title().setHorizontalAlignment(graph.getUIY1Title().getHorizontalAlignment());	 	
	 	((UITitleAdapter)getUIY1Title()).setHorizontalAlignmentChanged(false);
	 		 	
		// Y1 data axis, following the same steps as X1.
		getUIY1Axis().setLineWidth(graph.getUIY1Axis().getLineWidth());
		((UIDataAxisAdapter)getUIY1Axis()).setLineWidthChanged(false);
		getUIY1Axis().setVisible(graph.getUIY1Axis().isVisible());
		((UIDataAxisAdapter)getUIY1Axis()).setVisibleChanged(false);
		getUIY1Axis().setLineColor(graph.getUIY1Axis().getLineColor());
		((UIDataAxisAdapter)getUIY1Axis()).setLineColorChanged(false);
	 	getUIY1Axis().setMajorTickStepAutomatic(graph.getUIY1Axis().isMajorTickStepAutomatic());
	 	((UIDataAxisAdapter)getUIY1Axis()).setMajorTickStepAutomaticChanged(false);
	 	getUIY1Axis().setAxisMaxAutoScaled(graph.getUIY1Axis().isAxisMaxAutoScaled());
	 	((UIDataAxisAdapter)getUIY1Axis()).setAxisMaxAutoScaledChanged(false);
	 	getUIY1Axis().setAxisMinAutoScaled(graph.getUIY1Axis().isAxisMinAutoScaled());
	 	((UIDataAxisAdapter)getUIY1Axis()).setAxisMinAutoScaledChanged(false);
	 	getUIY1Axis().setAxisMinValue(graph.getUIY1Axis().getAxisMinValue());
		((UIDataAxisAdapter)getUIY1Axis()).setAxisMinValueChanged(false);
	 	getUIY1Axis().setAxisMaxValue(graph.getUIY1Axis().getAxisMaxValue());
		((UIDataAxisAdapter)getUIY1Axis()).setAxisMaxValueChanged(false);
		getUIY1Axis().setMajorTickStep(graph.getUIY1Axis().getMajorTickStep());
		((UIDataAxisAdapter)getUIY1Axis()).setMajorTickStepChanged(false);
	 	getUIY1Axis().setMajorTickStepAutomatic(graph.getUIY1Axis().isMajorTickStepAutomatic());
	 	((UIDataAxisAdapter)getUIY1Axis()).setMajorTickStepAutomaticChanged(false);
	 	getUIY1Axis().setScaledLogarithmic(graph.getUIY1Axis().isScaledLogarithmic());
	 	((UIDataAxisAdapter)getUIY1Axis()).setScaledLogarithmicChanged(false);
	 	// The Y1 automatic values are stored the same way as for X1.
	 	getUIY1Axis().setLogarithmicBase(graph.getUIY1Axis().getLogarithmicBase());
	 	((UIDataAxisAdapter)getUIY1Axis()).setLogarithmicBaseChanged(false);
	 	((UIDataAxisAdapter)getUIY1Axis()).setAxisMaxAutoValue(graph.getUIY1Axis().getAxisMaxAutoValue());
	 	((UIDataAxisAdapter)getUIY1Axis()).setAxisMinAutoValue(graph.getUIY1Axis().getAxisMinAutoValue());
	 	((UIDataAxisAdapter)getUIY1Axis()).setAutoMajorTickStep(graph.getUIY1Axis().getAutoMajorTickStep());
	 
	 	// Y1 data tick label font.
	 	getUIDataY1TickLabel().getUIGraphFont().setGraphFontTypeface(graph.getUIDataY1TickLabel().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIDataY1TickLabel().getUIGraphFont().setGraphFontSize(graph.getUIDataY1TickLabel().getUIGraphFont().getGraphFontSize());
	    getUIDataY1TickLabel().getUIGraphFont().setFontBold(graph.getUIDataY1TickLabel().getUIGraphFont().isFontBold());				 
	 	getUIDataY1TickLabel().getUIGraphFont().setFontItalic(graph.getUIDataY1TickLabel().getUIGraphFont().isFontItalic());				 
	 	getUIDataY1TickLabel().getUIGraphFont().setUnderline(graph.getUIDataY1TickLabel().getUIGraphFont().isUnderline());
	 	((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).setGraphFontSizeChanged(false);	 		

	 	getUIDataY1TickLabel().getUIGraphFont().setGraphFontColor(graph.getUIDataY1TickLabel().getUIGraphFont().getGraphFontColor());	 		
	 	((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).setGraphFontColorChanged(false);

	 	getUIDataY1TickLabel().setTextRotation(graph.getUIDataY1TickLabel().getTextRotation());	 	
	 	((UIDataTickLabelAdapter)getUIDataY1TickLabel()).setTextRotationChanged(false);
 
	 	
	 	((UITitleAdapter)getUIY2Title()).setTokenSubstitution(getTokenSubstitution());
	 	// Y2 title.
	 	getUIY2Title().setText(graph.getUIY2Title().getUnParseText());
	 	((UITitleAdapter)getUIY2Title()).setTextChanged(false);
	 	getUIY2Title().setVisible(graph.getUIY2Title().isVisible());
	 	((UITitleAdapter)getUIY2Title()).setVisibleChanged(false);
	 	getUIY2Title().getUIGraphFont().setGraphFontTypeface(graph.getUIY2Title().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIY2Title().getUIGraphFont().setGraphFontSize(graph.getUIY2Title().getUIGraphFont().getGraphFontSize());
	    getUIY2Title().getUIGraphFont().setFontBold(graph.getUIY2Title().getUIGraphFont().isFontBold());				 
	 	getUIY2Title().getUIGraphFont().setFontItalic(graph.getUIY2Title().getUIGraphFont().isFontItalic());				 
	 	getUIY2Title().getUIGraphFont().setUnderline(graph.getUIY2Title().getUIGraphFont().isUnderline());				 
	 	((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).setGraphFontSizeChanged(false);	
 		
	 	getUIY2Title().getUIGraphFont().setGraphFontColor(graph.getUIY2Title().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).setGraphFontColorChanged(false);
	 	
	 	getUIY2Title().setTextRotation(graph.getUIY2Title().getTextRotation());	 	
	 	((UITitleAdapter)getUIY2Title()).setTextRotationChanged(false);
 
	 	getUIY2Title().setHorizontalAlignment(graph.getUIY2Title().getHorizontalAlignment());	 	
	 	((UITitleAdapter)getUIY2Title()).setHorizontalAlignmentChanged(false);
	 		 	
		// Y2 data axis, again following the X1 steps.
		getUIY2Axis().setLineWidth(graph.getUIY2Axis().getLineWidth());
		((UIDataAxisAdapter)getUIY2Axis()).setLineWidthChanged(false);
		getUIY2Axis().setVisible(graph.getUIY2Axis().isVisible());
		((UIDataAxisAdapter)getUIY2Axis()).setVisibleChanged(false);
		getUIY2Axis().setLineColor(graph.getUIY2Axis().getLineColor());
		((UIDataAxisAdapter)getUIY2Axis()).setLineColorChanged(false);
	 	getUIY2Axis().setMajorTickStepAutomatic(graph.getUIY2Axis().isMajorTickStepAutomatic());
	 	((UIDataAxisAdapter)getUIY2Axis()).setMajorTickStepAutomaticChanged(false);
	 	getUIY2Axis().setAxisMaxAutoScaled(graph.getUIY2Axis().isAxisMaxAutoScaled());
	 	((UIDataAxisAdapter)getUIY2Axis()).setAxisMaxAutoScaledChanged(false);
	 	getUIY2Axis().setAxisMinAutoScaled(graph.getUIY2Axis().isAxisMinAutoScaled());
	 	((UIDataAxisAdapter)getUIY2Axis()).setAxisMinAutoScaledChanged(false);
	 	getUIY2Axis().setAxisMinValue(graph.getUIY2Axis().getAxisMinValue());
		((UIDataAxisAdapter)getUIY2Axis()).setAxisMinValueChanged(false);
	 	getUIY2Axis().setAxisMaxValue(graph.getUIY2Axis().getAxisMaxValue());
		((UIDataAxisAdapter)getUIY2Axis()).setAxisMaxValueChanged(false);
		getUIY2Axis().setMajorTickStep(graph.getUIY2Axis().getMajorTickStep());
		((UIDataAxisAdapter)getUIY2Axis()).setMajorTickStepChanged(false);
	 	getUIY2Axis().setMajorTickStepAutomatic(graph.getUIY2Axis().isMajorTickStepAutomatic());
	 	((UIDataAxisAdapter)getUIY2Axis()).setMajorTickStepAutomaticChanged(false);
	 	getUIY2Axis().setScaledLogarithmic(graph.getUIY2Axis().isScaledLogarithmic());
	 	((UIDataAxisAdapter)getUIY2Axis()).setScaledLogarithmicChanged(false);
	 	// The Y2 automatic values are stored after its log base.
	 	getUIY2Axis().setLogarithmicBase(graph.getUIY2Axis().getLogarithmicBase());
	 	((UIDataAxisAdapter)getUIY2Axis()).setLogarithmicBaseChanged(false);
	 	((UIDataAxisAdapter)getUIY2Axis()).setAxisMaxAutoValue(graph.getUIY2Axis().getAxisMaxAutoValue());
	 	((UIDataAxisAdapter)getUIY2Axis()).setAxisMinAutoValue(graph.getUIY2Axis().getAxisMinAutoValue());
	 	((UIDataAxisAdapter)getUIY2Axis()).setAutoMajorTickStep(graph.getUIY2Axis().getAutoMajorTickStep());	 	
	 	
	 	// Y2 data tick label font and rotation.
	 	getUIDataY2TickLabel().getUIGraphFont().setGraphFontTypeface(graph.getUIDataY2TickLabel().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIDataY2TickLabel().getUIGraphFont().setGraphFontSize(graph.getUIDataY2TickLabel().getUIGraphFont().getGraphFontSize());
	    getUIDataY2TickLabel().getUIGraphFont().setFontBold(graph.getUIDataY2TickLabel().getUIGraphFont().isFontBold());				 
	 	getUIDataY2TickLabel().getUIGraphFont().setFontItalic(graph.getUIDataY2TickLabel().getUIGraphFont().isFontItalic());				 
	 	getUIDataY2TickLabel().getUIGraphFont().setUnderline(graph.getUIDataY2TickLabel().getUIGraphFont().isUnderline());				 
	 	((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).setGraphFontSizeChanged(false);	

 		
	 	getUIDataY2TickLabel().getUIGraphFont().setGraphFontColor(graph.getUIDataY2TickLabel().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).setGraphFontColorChanged(false);
	 	 	
	 	getUIDataY2TickLabel().setTextRotation(graph.getUIDataY2TickLabel().getTextRotation());	 	
	 	((UIDataTickLabelAdapter)getUIDataY2TickLabel()).setTextRotationChanged(false);
	 	
	 	 
	 	// Pareto line colour, width and marker shape.
	 	getParetoLine().setColor(graph.getParetoLine().getColor());
	 	((UIParetoLineAdapter)getParetoLine()).setColorChanged(false);
	 	getParetoLine().setWidth(graph.getParetoLine().getWidth());
	 	((UIParetoLineAdapter)getParetoLine()).setWidthChanged(false);
	 	getParetoLine().setMarkerShape(graph.getParetoLine().getMarkerShape());
	 	((UIParetoLineAdapter)getParetoLine()).setMarkerShapeChanged(false);
	 	 	 	 
	 	// Y1 and Y2 baseline values.
	 	getUIY1Baseline().setValue(graph.getUIY1Baseline().getValue());
	 	((UIAssignedValueAdapter)getUIY1Baseline()).setValueChanged(false);
	 	getUIY2Baseline().setValue(graph.getUIY2Baseline().getValue());
	 	((UIAssignedValueAdapter)getUIY2Baseline()).setValueChanged(false);

	 	
	 	// The same three indices per axis as in applyToGraph; each attribute is set and then its
	 	// per-index flag cleared.
	 	for (int i=0; i<3; i++)
	 	{
	 		getUIX1ReferenceLine().setDisplayedInLegend(graph.getUIX1ReferenceLine().isDisplayedInLegend(i),i);
	 		((UIReferenceLineAdapter)getUIX1ReferenceLine()).setDisplayedInLegendChanged(false,i);
	 		
	 		getUIX1ReferenceLine().setLineColor(graph.getUIX1ReferenceLine().getLineColor(i),i);
	 		((UIReferenceLineAdapter)getUIX1ReferenceLine()).setLineColorChanged(false,i);

	 		getUIX1ReferenceLine().setLineWidth(graph.getUIX1ReferenceLine().getLineWidth(i),i);
	 		((UIReferenceLineAdapter)getUIX1ReferenceLine()).setLineWidthChanged(false,i);	 		

	 		getUIX1ReferenceLine().setText(graph.getUIX1ReferenceLine().getText(i),i);
	 		((UIReferenceLineAdapter)getUIX1ReferenceLine()).setTextChanged(false,i);	 		

	 		getUIX1ReferenceLine().setValue(graph.getUIX1ReferenceLine().getValue(i),i);
	 		((UIReferenceLineAdapter)getUIX1ReferenceLine()).setValueChanged(false,i);	 		

	 		getUIX1ReferenceLine().setVisible(graph.getUIX1ReferenceLine().isVisible(i),i);
	 		((UIReferenceLineAdapter)getUIX1ReferenceLine()).setVisibleChanged(false,i);	 		

	 		getUIY1ReferenceLine().setDisplayedInLegend(graph.getUIY1ReferenceLine().isDisplayedInLegend(i),i);
	 		((UIReferenceLineAdapter)getUIY1ReferenceLine()).setDisplayedInLegendChanged(false,i);
	 		
	 		getUIY1ReferenceLine().setLineColor(graph.getUIY1ReferenceLine().getLineColor(i),i);
	 		((UIReferenceLineAdapter)getUIY1ReferenceLine()).setLineColorChanged(false,i);

	 		getUIY1ReferenceLine().setLineWidth(graph.getUIY1ReferenceLine().getLineWidth(i),i);
	 		((UIReferenceLineAdapter)getUIY1ReferenceLine()).setLineWidthChanged(false,i);	 		

	 		getUIY1ReferenceLine().setText(graph.getUIY1ReferenceLine().getText(i),i);
	 		((UIReferenceLineAdapter)getUIY1ReferenceLine()).setTextChanged(false,i);	 		

	 		getUIY1ReferenceLine().setValue(graph.getUIY1ReferenceLine().getValue(i),i);
	 		((UIReferenceLineAdapter)getUIY1ReferenceLine()).setValueChanged(false,i);	 		

	 		getUIY1ReferenceLine().setVisible(graph.getUIY1ReferenceLine().isVisible(i),i);
	 		((UIReferenceLineAdapter)getUIY1ReferenceLine()).setVisibleChanged(false,i);	 		

	 		getUIY2ReferenceLine().setDisplayedInLegend(graph.getUIY2ReferenceLine().isDisplayedInLegend(i),i);
	 		((UIReferenceLineAdapter)getUIY2ReferenceLine()).setDisplayedInLegendChanged(false,i);
	 		
	 		getUIY2ReferenceLine().setLineColor(graph.getUIY2ReferenceLine().getLineColor(i),i);
	 		((UIReferenceLineAdapter)getUIY2ReferenceLine()).setLineColorChanged(false,i);

	 		getUIY2ReferenceLine().setLineWidth(graph.getUIY2ReferenceLine().getLineWidth(i),i);
	 		((UIReferenceLineAdapter)getUIY2ReferenceLine()).setLineWidthChanged(false,i);	 		

	 		getUIY2ReferenceLine().setText(graph.getUIY2ReferenceLine().getText(i),i);
	 		((UIReferenceLineAdapter)getUIY2ReferenceLine()).setTextChanged(false,i);	 		

	 		getUIY2ReferenceLine().setValue(graph.getUIY2ReferenceLine().getValue(i),i);
	 		((UIReferenceLineAdapter)getUIY2ReferenceLine()).setValueChanged(false,i);	 		

	 		getUIY2ReferenceLine().setVisible(graph.getUIY2ReferenceLine().isVisible(i),i);
	 		((UIReferenceLineAdapter)getUIY2ReferenceLine()).setVisibleChanged(false,i);	 		

	 	}
	 	// All four time-axis formats are copied. setTimeAxisDateFormat marks each index, so each
	 	// flag is cleared right after.
	 	setTimeAxisDateFormat(0, graph.getTimeAxisDateFormat(0));
	 	setTimeAxisDateFormatChanged(false, 0);
	 	setTimeAxisDateFormat(1, graph.getTimeAxisDateFormat(1));
	 	setTimeAxisDateFormatChanged(false, 1);
	 	setTimeAxisDateFormat(2, graph.getTimeAxisDateFormat(2));
	 	setTimeAxisDateFormatChanged(false, 2);
	 	setTimeAxisDateFormat(3, graph.getTimeAxisDateFormat(3));
	 	setTimeAxisDateFormatChanged(false, 3);
	 	
	 	// The graph's filter is cast to DataFilterImpl to read its total measures; the measure
	 	// list itself then comes from initMeasuresFromGraph.
	 	m_dataFilter.setTotalMeasures(  ((DataFilterImpl)graph.getDataFilter()).getTotalMeasures());
	 	m_dataFilter.initMeasuresFromGraph(graph);
	 	// Graph type and row-as-series are pushed into the filter here as well, after setGraphType
	 	// already set the graph type earlier.
	 	m_dataFilter.setGraphType(graph.getGraphType());
	 	m_dataFilter.setDataRowShownAsASeries(graph.isDataRowShownAsASeries());
	 	
	 	// The streaming setting returns to 0, whatever its previous value.
	 	m_timeAxisData = 0; 
	 	
	 	// reset the property change flags, all false
		m_propertyChangedFlags = new BitSet(13);
	    
   }


	/**
	 * Backing value for isPagingControlVisible; its setter marks PagingControlVisiblePropertyBit
	 * (7).
	 */
	protected boolean                 m_isPagingControlVisible = false;

    /**
     * The series effect has no changed flag, and applyToGraph does not send it.
     */
    protected int                     m_seriesEffect           = 0;

    /**
     * Backing value for is3DEffect; set3DEffect marks ThreeDEffectPropertyBit (12).
     */
    protected boolean                 m_3DEffect               = false;

	/**
	 * The current converter, either created by this adapter or shared with a Graph. applyToGraph
	 * may also hand it to a target that has none.
	 */
	protected GraphTypeConverter 	m_converter;

	/**
	 * Set only when this adapter created the converter. cleanUp compares by identity, so a
	 * converter borrowed from a Graph is never disposed of here.
	 */
	private GraphTypeConverterAdapter m_ownConverter;

	/**
	 * Returned as is by getComponentViewStyle; applyViewStyle does not change it.
	 */
	protected ViewStyle				m_viewStyle;

	/**
	 * Written by the data director listener. It is null until a director reports data, and cleanUp
	 * sets it to null again.
	 */
	protected DataAccess				m_dataAccess;

	

    /**
     * Date formats for time axis indices 0 to 3. An entry stays null until setTimeAxisDateFormat
     * or initFromGraph sets it.
     */
    protected String[]                m_timeAxis               = new String[4];

    /**
     * Per-index changed flags kept apart from m_propertyChangedFlags, so the final BitSet reset in
     * initFromGraph does not touch them.
     */
    private   boolean[]              m_timeAxisChanged        = new boolean[4];

 

	
/**
 * Sets whether a data row should be shown as a series.
 * @param show boolean true if the row should be shown as a series.
 */
public void	 setDataRowShownAsASeries(boolean show)
{
	// The change bit is set before the field. The data filter is not updated here, but
	// applyToGraph copies the value into the target's filter regardless.
	setDataRowShownAsASeriesChanged(true);
	m_dataRowShownAsASeries = show;
}

/**
 * Gets a flag that indicates whether or not a data row should be shown as a series.
 * @returns boolean true if the row should be shown as a series.
 */
public boolean isDataRowShownAsASeries()
{
	return m_dataRowShownAsASeries;
}

/**
 * Gets the number of columns of data
 *
 * @returns int.
 */
public int getColumnCount()
	throws EdgeOutOfRangeException
{
    // The column count comes from the data filter, and any EdgeOutOfRangeException it raises
    // reaches the caller.
    return m_dataFilter.getColumns(); 
}

/**
 * Gets the number of rows of data
 *
 * @returns int.
 */
public int getRowCount()
	throws EdgeOutOfRangeException
{
    // The row count also comes from the data filter.
    return m_dataFilter.getRows();
}


/**
 * Returns null rather than throwing while the listener has not yet delivered any DataAccess.
 * Otherwise the call, and any exceptions it raises, pass straight through.
 */
public Object getDataAccessSliceLabel(int zDim, int slinckValue, String propName)
	throws EdgeOutOfRangeException, SliceOutOfRangeException
	{
		if(m_dataAccess == null)
			return null;
		return(m_dataAccess.getSliceLabel(zDim,slinckValue,propName)); 
	}

	
/**
 * Sets the graph type for this graph
 */
public void setGraphType(int type)
{
	// Flag first, then the data filter, then the field, so the filter and getGraphType agree once
	// this returns.
	setGraphTypeChanged(true); 
	m_dataFilter.setGraphType(type);
	m_graphType = type;
}

/**
 * Returns the graph type for this graph
 */
public int getGraphType()
{
	return m_graphType;
}

/**
 * Sets the tooltip type for series labels
 *
 * @param type int tooltip style to be set
 */
public void setSeriesTooltipLabelType(int type)
{
	// Sets SeriesTooltipLabelTypePropertyBit (9), so applyToGraph sends this value.
	setSeriesTooltipLabelTypeChanged(true);
	m_seriesTooltipLabelType = type;
}

/**
 * Gets the tooltip type for series labels style flag
 * @return int   The returned series tooltip label type.
 */
public int getSeriesTooltipLabelType()
{
	return m_seriesTooltipLabelType;
}


/**
 * Sets the tooltip type for group labels.
 *
 * @param type int tooltip style to be set
 */
public void setGroupTooltipLabelType(int type)
{
	// Sets GroupTooltipLabelTypePropertyBit (4) before storing.
	setGroupTooltipLabelTypeChanged(true);
	m_groupTooltipLabelType = type;
}


/**
 * Gets the tooltip type for group labels.
 * @return int   The returned group tooltip label type
 */
public int getGroupTooltipLabelType()
{
	return m_groupTooltipLabelType;
}

	
/**
 * Sets the tooltip type for series markers.
 *
 * @param type int tooltip style to be set
 */
public void setMarkerTooltipType(int type)
{
	// Sets MarkerTooltipTypePropertyBit (6) before storing.
	setMarkerTooltipTypeChanged(true);
	m_markerTooltipType = type;
}

/**
 * Gets the tooltip type for series markers.
 * @return int   The returned marker tooltip type.
 */
public int getMarkerTooltipType()
{
	return m_markerTooltipType;
}


public int getAutoLayout()
{
	return m_autoLayout;
}


/**
 * Private and without a flag, so after construction only initFromGraph changes this value.
 */
private void setAutoLayout(int autoLayout)
{
	m_autoLayout = autoLayout;
}

/**
 * Sets whether the line data displayer will display the lines.
 * @param display true if the lines are displayed.
 */
public void setLineDataLineDisplayed(boolean display)
{
	// Sets LineDataLineDisplayedPropertyBit (5) before storing.
	setLineDataLineDisplayedChanged(true); 
	m_dataLineDisplayed = display;
}


/**
 * Checks if the line data displayer will display the lines.
 * @returns boolean true means that the line data displayer will display the lines.
 */
public boolean isLineDataLineDisplayed()
{
	return m_dataLineDisplayed;
}

/**
 * Sets the TokenSubstitution used to replace tokens in the text of the UI objects
 * and marks the property as changed.
 * @param tokenSubstitution
 */
public void setTokenSubstitution(TokenSubstitution tokenSubstitution)
{
	// The value is handed to the superclass, and this override adds only the change bit.
	// initFromGraph clears that bit right after copying the graph's substitution.
	super. setTokenSubstitution(tokenSubstitution);
	setTokenSubstitutionChanged(true);
}

	
/**
 * The plain accessors from here on return the component fields directly, so callers edit the same
 * objects that applyToGraph inspects.
 */
public UITitle getUITitle()
{
	return m_title;
}

public UITitle getUISubtitle()
{
	return m_subtitle;
}

public UITitle getUIFootnote()
{
	return m_footnote;
}

public MajorTick getUIY1MajorTick()
{
	return m_Y1Tick;
}

public MajorTick getUIX1MajorTick()
{
	return m_X1Tick;
}

public MajorTick getUIY2MajorTick()
{
	return m_Y2Tick;
}

public MajorTick getUIO1MajorTick()
{
	return m_O1Tick;
}

public UITitle getUIO1Title()
{
	return m_O1Title;
}

public UIO1Axis getUIO1Axis()
{
	return m_O1Axis;
}

public UITickLabel getUIO1TickLabel()
{
	return m_O1TickLabel;
}

public UITitle getUIX1Title()
{
	return m_X1Title;
}

public UIDataAxis getUIX1Axis()
{
	return m_X1Axis;
}

public UITitle getUIY2Title()
{
	return m_Y2Title;	
}

public UIDataAxis getUIY2Axis()
{
	return m_Y2Axis;	
}

public UITitle getUIY1Title()
{
	return m_Y1Title;
}

public UIDataAxis getUIY1Axis()
{
	return m_Y1Axis;
}

/**
 * Returns the X1 data tick label through the narrower UIGraphFontAttribute type;
 * getUIDataX1TickLabel returns the same object as a UIDataTickLabel.
 */
public UIGraphFontAttribute getUIX1TickLabel()
{
	return m_X1DataTickLabel;
}

public UIDataTickLabel getUIDataX1TickLabel()
{
	return m_X1DataTickLabel;
}

public UIGraphFontAttribute getUIY1TickLabel()
{
	return m_Y1DataTickLabel;
}

public UIDataTickLabel getUIDataY1TickLabel()
{
	return m_Y1DataTickLabel;
}

public UIGraphFontAttribute getUIY2TickLabel()
{
	return m_Y2DataTickLabel;
}

public UIDataTickLabel getUIDataY2TickLabel()
{
	return m_Y2DataTickLabel;
}

public UILegendArea	getUILegendArea()
{
	return m_legendArea;
}

public UILegendText getUILegendText()
{
	return m_legendText;
}

public UIBaseFrame getUIPlotArea()
{
	return m_plotArea;
}

public UIBase3DPanel getUI3DFloor()
{
	return m_3DFloor;
}

public UIBaseFrame getUIPieFrame()
{
	return m_pieFrame;
}

public LabelPosition getUISlice()
{
	return m_slice;
}

public UIMarkerText getUIMarkerText()
{
	return m_markerText;
}

public UISliceLabel getUISliceLabel()
{
	return m_sliceLabel;
}

public UISeries getUISeries()
{
	return m_series;
}

/**
 * May be an owned or a shared converter; m_ownConverter tells which.
 */
public GraphTypeConverter getGraphTypeConverter()
{
	return m_converter;
}

/**
 * Stores the reference without copying it and without touching m_ownConverter. cleanUp therefore
 * disposes of a converter passed in here only if it is the owned one.
 */
public void setGraphTypeConverter(GraphTypeConverter converter)
{
	m_converter = converter;
}

/**
 * Returns a value that indicates whether the layout is horizontal.
 * @returns boolean  True if the current graph type has a horizontal layout.
 */
public boolean isHorizontal() 
{
    // False for any graph type not listed in the switch.
    boolean result = false;

    // Matches the horizontal bar, area and line variants plus the horizontal histogram. For
    // example, Graph.BAR_HORIZ_STACK returns true, while any unlisted type falls to the default.
    switch (getGraphType()) 
	{
        case Graph.BAR_HORIZ_CLUST:
        case Graph.BAR_HORIZ_STACK:
        case Graph.BAR_HORIZ_CLUST_2Y:
        case Graph.BAR_HORIZ_STACK_2Y:
        case Graph.BAR_HORIZ_CLUST_SPLIT2Y:
        case Graph.BAR_HORIZ_STACK_SPLIT2Y:
        case Graph.BAR_HORIZ_PERCENT:

        case Graph.AREA_HORIZ_ABS:
        case Graph.AREA_HORIZ_STACK:
        case Graph.AREA_HORIZ_ABS_SPLIT2Y:
        case Graph.AREA_HORIZ_STACK_SPLIT2Y:
        case Graph.AREA_HORIZ_PERCENT:

        case Graph.LINE_HORIZ_ABS:
        case Graph.LINE_HORIZ_STACK:
        case Graph.LINE_HORIZ_ABS_2Y:
        case Graph.LINE_HORIZ_STACK_2Y:
        case Graph.LINE_HORIZ_ABS_SPLIT2Y:
        case Graph.LINE_HORIZ_STACK_SPLIT2Y:
        case Graph.LINE_HORIZ_PERCENT:

        case Graph.HIST_HORIZ:
            result = true;
            break;
        default:
    }
    return result;
}

/**
 * Returns a value that indicates whether the graph type supports an O1 axis or not.
 * @returns boolean  True if the current graph type supports an O1 axis. 
 */
public boolean isO1AxisSupported()
{
	// Reads the field directly and relies on the Graph type constants forming contiguous ranges.
	// Any type from PIE to POLAR_2Y, from HIST_VERT to SPECTRAL, or from BUBBLE to RING_BAR, ends
	// included, has no O1 axis; every other type has one. For instance, m_graphType equal to
	// Graph.PIE gives false.
	if (
	    ( m_graphType >= Graph.PIE 
	      && m_graphType <= Graph.POLAR_2Y )
	    ||
		( m_graphType >= Graph.HIST_VERT 
		  && m_graphType <= Graph.SPECTRAL )
		||
	    ( m_graphType >= Graph.BUBBLE
		  && m_graphType <= Graph.RING_BAR )
	    ) 
		return false;
	else
		return true;
}

	
	  
/**
 * Returns whether the paging control is visible.
 * @return true if the paging control is visible.
 */
public boolean isPagingControlVisible()
{
    return m_isPagingControlVisible;
}


/**
 * Sets whether the paging control is visible.
 * @param flag <code>true</code> to show the paging control, <code>false</code> to hide it.
 */
public void setPagingControlVisible(boolean flag)
{
	// Sets PagingControlVisiblePropertyBit (7) before storing.
	setPagingControlVisibleChanged(true);
    m_isPagingControlVisible = flag;
}


/**
 * Empty on this adapter; applyToGraph calls the target graph's versions around its axis settings.
 */
public void beginAxisChanges() { }

public void endAxisChanges() { }

	
	
	
/**
 * Sets the number of series to display; valid counts are 1 to 128.
 *
 * @param count  	    number of series to display 
 */
public void setSeriesObjectCount(int count)
{
    // A rejected count is only logged; the field, flag and series object stay as they were.
    if ((count < 1) || (count > 128))
        getErrorHandler().log("invalid series object count", 
                              this.getClass().getName(),
                              "setSeriesObjectCount(int count)");
    else 
    {
		// The flag is set only for accepted counts.
		setSeriesObjectCountChanged(true);
        // The old count is kept so the colour loop below knows where the new series start.
        int oldCount = m_seriesObjectCount;
        m_seriesObjectCount = count;
        ( (UISeriesAdapter)m_series).setSeriesObjectCount(count); 
        
        // Past 30 series the default colors repeat; give every
        // newly added series its default color.
        try
        {
            // Runs only when the new count exceeds 30 and the count grows. Going from 25 to 35
            // colours indices 25 to 34 with default entries 25 to 29 and then 0 to 4, since i % 30
            // wraps after 29. Growing from 10 to 20 assigns nothing here.
            if (m_seriesObjectCount > 30 && oldCount < count)
            {
                for(int i = oldCount; i < count; i++)
                m_series.setColor (new Color(GraphDefaultValues.getDefaultSeriesColor()[i % 30]), i);
            }
        }
        catch (SeriesOutOfRangeException Exc)
        {
            // A SeriesOutOfRangeException from setColor is logged; colours already assigned by the
            // loop stay.
            getErrorHandler().log("Series out of range",
                              this.getClass().toString(),
                              "setSeriesObjectCount(int count)");
        }
    }
}


/**
 * Returns the current series effect setting.
 * @return The current series effect setting.
 */
public int getSeriesEffect()
{
    return m_seriesEffect;
}


/**
 * Sets the series effect.
 * @param effect the series effect
 */
public void setSeriesEffect(int effect)
{
    // No flag is set, so applyToGraph never sends the series effect.
    m_seriesEffect = effect;
}

public int getSeriesObjectCount()
{
    return m_seriesObjectCount;
}

/**
 * Indicates whether or not the display of group labels in the tooltips is supported.
 * It is not supported when the layer has more than one level or its first slice has no measure member.
 * @param layerIndex Which layer
 * @return boolean	true if group tooltip is supported
 */
public boolean isGroupSeriesTooltipSupported(int layerIndex)
{
    // No data yet, or a negative layer index, means unsupported.
    if((m_dataAccess == null)||(layerIndex < 0))
        return false;
        
    try
    {
        // More than one layer level means unsupported.
        if(m_dataAccess.getLayerCount(layerIndex) > 1)
            return false;
        // No levels at all counts as supported, without looking at any slice.
        if(m_dataAccess.getLayerCount(layerIndex) == 0)
            return true;
        // With exactly one level, the first slice's QDR at (layerIndex, 0, 0) must exist and name
        // a member for its measure dimension. A missing QDR or member makes the answer false.
        QDR qdr = m_dataAccess.getSliceQDR(layerIndex,0,0);
        if(qdr == null)
            return false;
        if(qdr.getDimMember(qdr.getMeasureDim()) == null)
            return false;
    }
    catch(Exception e)
    {
        // Any exception from the data access, including edge or slice range errors, is treated as
        // unsupported.
        return false;
    }        
    return true;        
}


/**
 * Returns the DataFilter object.
 *
 * @return The DataFilter used by this graph.
 */
public DataFilter getDataFilter()
{
    return m_dataFilter;
}


/**
 * Returns a UISeriesColor object representing the series color properties.
 * @returns UISeriesColor
 * @see UISeriesColor
 */
public UISeriesColor getUISeriesColor()
{
    // Returns the same series object as getUISeries, seen through its UISeriesColor type.
    return m_series;
}


/**
 * Returns a ViewStyle that describes the style of the requested Data View.
 * @param context ComponentHandle, not used
 * @returns ViewStyle the current ViewStyle.
 */
public ViewStyle getComponentViewStyle(ComponentHandle context) 
{
	// The context argument is ignored.
	return m_viewStyle;
}


/**
 * Does nothing in this adapter.
 * @param context not used
 * @param viewStyle not used
 */
public void applyViewStyle(ComponentHandle   context,
			   			   ViewStyle		 viewStyle)
{
}


/**
 * Returns the type of the current view.
 * @returns int the view type of this graph.
 */
public int getViewType()
{
	// A constant; no field backs it.
	return 1; 
}

	

/**
 * Returns a UIParetoLine interface representing the pareto line properties for this graph.
 * @returns UIParetoLine interface.
 */
public UIParetoLine getParetoLine()
{
    return m_paretoLine;
}


/**
 * Returns the X1 referenceLine.
 */
public UIReferenceLine getUIX1ReferenceLine()
{
    return m_X1ReferenceLine;
}


/**
 * Returns the Y1 referenceLine.
 */
public UIReferenceLine getUIY1ReferenceLine()
{
    return m_Y1ReferenceLine;
}


/**
 * Returns the Y2 referenceLine.
 */
public UIReferenceLine getUIY2ReferenceLine()
{
    return m_Y2ReferenceLine;
}


/**
 * Returns the Y1 baseline.
 */
public UIAssignedValue getUIY1Baseline()
{
    return m_Y1AssignedValue;
}


/**
 * The Y2 counterpart of getUIY1Baseline.
 */
public UIAssignedValue getUIY2Baseline()
{
    return m_Y2AssignedValue;
}


/** 
 * Returns the value to indicate whether selected marker currently be displayed.
 */
public boolean isMarkerDisplayed()
{
    return m_markerDisplayed;
}

/**
 * Set the value to indicate whether selected marker currently be displayed.
 */
public void setMarkerDisplayed(boolean markerDisplayed)
{
	// Sets MarkerDisplayPropertyBit (11) before storing.
	setMarkerDisplayedChanged(true);
    m_markerDisplayed = markerDisplayed;
}

/**
 * Sets the Time Axis to control how much of the data is streamed
 * @param value the time axis data setting
 */
public void setTimeAxisData(int value)
{
	// No flag is set; applyToGraph does not send this value, and initFromGraph resets it to 0.
	m_timeAxisData = value;
}

/**
 * Returns how much of the data is streamed
 * @returns int.
 */
public int getTimeAxisData()
{
	return m_timeAxisData;
}



/**
 *	when 3D Effect = true then graph will be drawn in 3D
 *  @param value true to turn graph 3D effect on, false to turn it off 
 */
public void set3DEffect(boolean value)
{
	// Field first, then ThreeDEffectPropertyBit (12) through set3DEffectChanged.
	m_3DEffect = value;
	set3DEffectChanged(true);
}

	

/**
 *	@return true if graph is drawn in 3D style
 */
public boolean is3DEffect() { return m_3DEffect; }



/**
 * @param axis index (0 to 3) of the time axis date format to set; other values are ignored
 * @param dateFormat  the date format for that index
 */
public void setTimeAxisDateFormat(int axis, String dateFormat)
{
	// Indices outside 0 to 3 fall through the switch with no effect and no error. A valid index is
	// marked changed even if the format is the same as before or null.
	switch(axis)
	{
		case 0  : 	m_timeAxis[0] = dateFormat;
								m_timeAxisChanged[0] = true;
								break;

		case 1   : 	m_timeAxis[1] = dateFormat;
								m_timeAxisChanged[1] = true;
								break;
								
		case 2  : 	m_timeAxis[2] = dateFormat;
								m_timeAxisChanged[2] = true;
								break;

		case 3  : 	m_timeAxis[3] = dateFormat;
								m_timeAxisChanged[3] = true;
								break;
	}
}

/**
 * 
 * @param axis index (0 to 3) of the time axis date format
 *
 * @return the time axis date format for that index, or null for other values.
 */ 
public  String getTimeAxisDateFormat(int axis)
{
	switch(axis)
	{
		case 0  :
		  return m_timeAxis[0];
		case 1   :
		  return m_timeAxis[1];
		case 2  :
		  return m_timeAxis[2];
		case 3  :
		  return m_timeAxis[3];
		default:
		  return null;
	}
}

 

// Set the propertyChanged flags.
protected void set3DEffectChanged(boolean changed)
{
	// Uses the literal 12, the same index as ThreeDEffectPropertyBit; the two must change together
	// if the bit layout changes.
	if(changed)
		m_propertyChangedFlags.set(12);
	else
		m_propertyChangedFlags.clear(12);
}

	
// check if the property is Changed.
protected boolean is3DEffectChanged()
{
	// Reads bit 12, which stays true after set3DEffect until initFromGraph resets the set.
	return m_propertyChangedFlags.get(12);
}

protected void setTimeAxisDateFormatChanged(boolean value,int axis)
{
	// Indexes the array directly, so an axis outside 0 to 3 throws ArrayIndexOutOfBoundsException
	// instead of being ignored as in setTimeAxisDateFormat.
	m_timeAxisChanged[axis] = value;
}


protected boolean isTimeAxisDateFormatChanged(int axis)
{
	// Same direct indexing: only 0 to 3 are valid.
	return m_timeAxisChanged[axis];
}

  protected boolean m_isHorizontal = false;

  /**
   * Set by the listener when an availability event of type 1 arrives, cleared by any other
   * availability event, and read through isDataUnavailable.
   */
  protected boolean m_dataUnavailable = false;

  protected boolean m_3DEffectChanged = false;

  protected UISeriesColor m_seriesColor;

  protected ResourceBundle rBundle;

  protected boolean m_markerDisplayedChanged;

  protected boolean m_bUseCallback = true;


  /**
   * Bit positions in m_propertyChangedFlags, one per top-level property, numbered 0 to 12 without
   * gaps.
   */
  private static final int DataDirectorTypePropertyBit = 0;

  private static final int DataRowShownAsASeriesPropertyBit = 1;

  private static final int DataSourcePropertyBit = 2;

  private static final int GraphTypePropertyBit = 3;

  private static final int GroupTooltipLabelTypePropertyBit = 4;

  private static final int LineDataLineDisplayedPropertyBit = 5;

  private static final int MarkerTooltipTypePropertyBit = 6;

  private static final int PagingControlVisiblePropertyBit = 7;

  private static final int SeriesObjectCountPropertyBit = 8;

  private static final int SeriesTooltipLabelTypePropertyBit = 9;

  private static final int TokenSubstitutionPropertyBit =  10;

  private static final int MarkerDisplayPropertyBit = 11 ;

  private static final int ThreeDEffectPropertyBit = 12;


  /**
   * Matches the 13 passed to new BitSet in both constructors and in initFromGraph. BitSet grows on
   * demand, so that number is only an initial size.
   */
  private static final int NumberOfPropertyBits          = 13;


  /**
   * Releases everything this adapter created. For the listener the order matters: it is removed
   * from the director while the reference is still held, and only then set to null.
   */
  @Override
  public void cleanUp() {
    // Superclass state is released first.
    super.cleanUp();

    m_dataAccess = null;
    // The director itself stays in m_dataDirector; only the listener is detached from it.
    if( m_dataDirector != null ) {
       m_dataDirector.removeDataDirectorListener(m_dataDirectorListener);
    }
    m_dataDirectorListener = null;
    m_dataSource           = null;

    // Each component adapter is told to clean up before its field is nulled; the null checks skip
    // components that are already gone.
    if( m_title != null ) ((UITitleAdapter)m_title).cleanUp();
    if( m_subtitle != null ) ((UITitleAdapter)m_subtitle).cleanUp();
    if( m_footnote != null ) ((UITitleAdapter)m_footnote).cleanUp();
    m_title = null;
    m_subtitle = null;
    m_footnote = null;

    if( m_O1Title != null ) ((UITitleAdapter)m_O1Title).cleanUp();
    if( m_X1Title != null ) ((UITitleAdapter)m_X1Title).cleanUp();
    if( m_Y1Title != null ) ((UITitleAdapter)m_Y1Title).cleanUp();
    if( m_Y2Title != null ) ((UITitleAdapter)m_Y2Title).cleanUp();
    m_O1Title = null;
    m_X1Title = null;
    m_Y1Title = null;
    m_Y2Title = null;

    if( m_legendArea != null ) ((UILegendAreaAdapter)m_legendArea).cleanUp();
    m_legendArea = null;
    if( m_legendText != null ) ((UILegendTextAdapter)m_legendText).cleanUp();
    m_legendText = null;
    if( m_markerText != null ) ((UIMarkerTextAdapter)m_markerText).cleanUp();
    m_markerText = null;
    // The slice position, and below it the two baselines, are dropped without a cleanUp call.
    m_slice = null;

    if( m_pieFrame != null ) ((UIBaseFrameAdapter)m_pieFrame).cleanUp();
    if( m_plotArea != null ) ((UIBaseFrameAdapter)m_plotArea).cleanUp();
    m_pieFrame = null;
    m_plotArea = null;
    if( m_3DFloor != null ) ((UIBase3DPanelAdapter)m_3DFloor).cleanUp();
    m_3DFloor = null;

    if( m_X1Tick != null ) ((MajorTickAdapter)m_X1Tick).cleanUp();
    m_X1Tick = null;
    if( m_Y1Tick != null ) ((MajorTickAdapter)m_Y1Tick).cleanUp();
    m_Y1Tick = null;
    if( m_Y2Tick != null ) ((MajorTickAdapter)m_Y2Tick).cleanUp();
    m_Y2Tick = null;
    if( m_O1Tick != null ) ((MajorTickAdapter)m_O1Tick).cleanUp();
    m_O1Tick = null;

    if( m_X1Axis != null ) ((UIDataAxisAdapter)m_X1Axis).cleanUp();
    if( m_Y1Axis != null ) ((UIDataAxisAdapter)m_Y1Axis).cleanUp();
    if( m_Y2Axis != null ) ((UIDataAxisAdapter)m_Y2Axis).cleanUp();
    m_X1Axis = null;
    m_Y1Axis = null;
    m_Y2Axis = null;
    if( m_O1Axis != null ) ((UIO1AxisAdapter)m_O1Axis).cleanUp();
    m_O1Axis = null;

    if( m_X1DataTickLabel != null ) ((UIDataTickLabelAdapter)m_X1DataTickLabel).cleanUp();
    m_X1DataTickLabel = null;
    if( m_Y1DataTickLabel != null ) ((UIDataTickLabelAdapter)m_Y1DataTickLabel).cleanUp();
    m_Y1DataTickLabel = null;
    if( m_Y2DataTickLabel != null ) ((UIDataTickLabelAdapter)m_Y2DataTickLabel).cleanUp();
    m_Y2DataTickLabel = null;
    if( m_O1TickLabel != null ) ((UITickLabelAdapter)m_O1TickLabel).cleanUp();
    m_O1TickLabel = null;

    if( m_sliceLabel != null ) ((UISliceLabelAdapter)m_sliceLabel).cleanUp();
    m_sliceLabel = null;

    // The data filter is cleaned and dropped, so getDataFilter returns null afterwards.
    if( m_dataFilter != null ) m_dataFilter.cleanUp();
    m_dataFilter = null;

    if( m_paretoLine != null ) ((UIParetoLineAdapter)m_paretoLine).cleanUp();
    m_paretoLine = null;

    m_Y1AssignedValue = null;
    m_Y2AssignedValue = null;

    if( m_series != null ) ((UISeriesAdapter)m_series).cleanUp();
    m_series = null;

    // An identity check against m_ownConverter: only a converter this adapter made is cleaned,
    // while a shared one from a Graph is just dereferenced.
    if( m_converter != null && m_converter == m_ownConverter ) ((GraphTypeConverterAdapter)m_converter).cleanUp();
    m_converter = null;
    m_ownConverter = null;

    // After this, setters that mark change bits throw NullPointerException, so the adapter cannot
    // be reused.
    m_propertyChangedFlags = null;
    rBundle = null;
  }


  /**
   * Nothing in this class reads this bit; setDataDirectorType sets it and initFromGraph clears it.
   */
  protected boolean isDataDirectorTypeChanged() {
    return m_propertyChangedFlags.get(DataDirectorTypePropertyBit);
  }

  /**
   * Each set...Changed helper maps true to BitSet.set and false to BitSet.clear on its own bit.
   */
  protected void setDataDirectorTypeChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(DataDirectorTypePropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(DataDirectorTypePropertyBit);
    }
  }


  /**
   * Consulted by applyToGraph before it sends the row-as-series setting through the graph setter.
   */
  protected boolean isDataRowShownAsASeriesChanged() {
    return m_propertyChangedFlags.get(DataRowShownAsASeriesPropertyBit);
  }

  protected void setDataRowShownAsASeriesChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(DataRowShownAsASeriesPropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(DataRowShownAsASeriesPropertyBit);
    }
  }


  /**
   * Set by setDataSource, and cleared by the default constructor and by initFromGraph right after
   * their own setDataSource calls.
   */
  protected boolean isDataSourceChanged() {
    return m_propertyChangedFlags.get(DataSourcePropertyBit);
  }

  protected void setDataSourceChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(DataSourcePropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(DataSourcePropertyBit);
    }
  }


  /**
   * Guards the converter-based type transfer in applyToGraph.
   */
  protected boolean isGraphTypeChanged() {
    return m_propertyChangedFlags.get(GraphTypePropertyBit);
  }

  protected void setGraphTypeChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(GraphTypePropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(GraphTypePropertyBit);
    }
  }


  /**
   * Guards the call to setLineDataLineDisplayed on the target.
   */
  protected boolean isLineDataLineDisplayedChanged() {
    return m_propertyChangedFlags.get(LineDataLineDisplayedPropertyBit);
  }

  protected void setLineDataLineDisplayedChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(LineDataLineDisplayedPropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(LineDataLineDisplayedPropertyBit);
    }
  }


  /**
   * Guards the call to setPagingControlVisible on the target.
   */
  protected boolean isPagingControlVisibleChanged() {
    return m_propertyChangedFlags.get(PagingControlVisiblePropertyBit);
  }

  protected void setPagingControlVisibleChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(PagingControlVisiblePropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(PagingControlVisiblePropertyBit);
    }
  }


  /**
   * Guards the call to setMarkerTooltipType on the target.
   */
  protected boolean isMarkerTooltipTypeChanged() {
    return m_propertyChangedFlags.get(MarkerTooltipTypePropertyBit);
  }


  protected void setMarkerTooltipTypeChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(MarkerTooltipTypePropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(MarkerTooltipTypePropertyBit);
    }
  }


  /**
   * Guards the call to setSeriesTooltipLabelType on the target.
   */
  protected boolean isSeriesTooltipLabelTypeChanged() {
    return m_propertyChangedFlags.get(SeriesTooltipLabelTypePropertyBit);
  }


  protected void setSeriesTooltipLabelTypeChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(SeriesTooltipLabelTypePropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(SeriesTooltipLabelTypePropertyBit);
    }
  }


  /**
   * Guards the call to setGroupTooltipLabelType on the target.
   */
  protected boolean isGroupTooltipLabelTypeChanged() {
    return m_propertyChangedFlags.get(GroupTooltipLabelTypePropertyBit);
  }


  protected void setGroupTooltipLabelTypeChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(GroupTooltipLabelTypePropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(GroupTooltipLabelTypePropertyBit);
    }
  }


  /**
   * Set by setSeriesObjectCount, but only when the count is accepted.
   */
  protected boolean isSeriesObjectCountChanged() {
      return m_propertyChangedFlags.get(SeriesObjectCountPropertyBit);
    }


  protected void setSeriesObjectCountChanged(boolean changed) {
      if (changed) {
        m_propertyChangedFlags.set(SeriesObjectCountPropertyBit);
      }
      else {
        m_propertyChangedFlags.clear(SeriesObjectCountPropertyBit);
      }
  }

  
  /**
   * Set by setTokenSubstitution and cleared by initFromGraph; nothing in this class reads it.
   */
  protected boolean isTokenSubstitutionChanged() {
    return m_propertyChangedFlags.get(TokenSubstitutionPropertyBit);
  }


  protected void setTokenSubstitutionChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(TokenSubstitutionPropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(TokenSubstitutionPropertyBit);
    }
  }

  
  /**
   * Guards the call to setMarkerDisplayed on the target in applyToGraph.
   */
  protected boolean isMarkerDisplayedChanged() {
    return m_propertyChangedFlags.get(MarkerDisplayPropertyBit);
  }

  protected void setMarkerDisplayedChanged(boolean changed) {
    if(changed)
    {
      m_propertyChangedFlags.set(MarkerDisplayPropertyBit);
    }
    else
    {
      m_propertyChangedFlags.clear(MarkerDisplayPropertyBit);
    }  
  }


  /**
   * Replaces the director reference and registers m_dataDirectorListener on it. The caller must
   * already have detached the listener from any previous director, as setDataSource does, and a
   * null director fails with a NullPointerException.
   */
  protected void setDataDirector(DataDirector dataDirector) {
    m_dataDirector = dataDirector;
    m_dataDirector.addDataDirectorListener(m_dataDirectorListener);
  }

  protected DataAccess getDataAccess() {
    // Null until the listener receives a DataAccess, and again after cleanUp.
    return m_dataAccess;
  }

  protected DataDirector getDataDirector() {
    // The director created by the last setDataSource that reached a valid type; cleanUp does not
    // clear it.
    return m_dataDirector;
  }

  protected boolean isDataUnavailable() {
      // True between a type 1 availability event and the next availability event of another type.
      return m_dataUnavailable;
  }
}
