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

public class UIGraphAdapter extends UIDataviewAdapter implements UIGraph {

    /** The data filter of the graph. */
    protected DataFilterAdapter m_dataFilter;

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

    /** Tracks the data director's data events. */
    protected DataDirectorListener m_dataDirectorListener = null;
    
    /** Tracks which properties have been set. 
    ***/
    protected java.util.BitSet m_propertyChangedFlags;
    
    public static final int UNKNOWN = 0;
    public static final int TIME_AXIS = 1;
    public static final int NO_TIME_AXIS = 2;
       
    protected boolean m_dataRowShownAsASeries;
    protected int m_columnCount;
    protected int m_rowCount;
    
    /** The type of graph that will be created. */
    protected int m_graphType;
    
    /** The type of series tooltip labels that will be shown. */
    protected int m_seriesTooltipLabelType;
    protected int m_groupTooltipLabelType;
    
    protected int m_markerTooltipType;
    
    /** true if the data line is displayed; false, if not. */
    protected boolean m_dataLineDisplayed;
    
    public UIGraphAdapter() {
        super();
        
        _init();
        
        initDefaultValues();
        
        // The series is created outside _init and after the defaults, and it is handed this graph.
        m_series = new UISeriesAdapter(this);
        
        // the default converter
        GraphTypeConverterAdapter adapter = new GraphTypeConverterAdapter();
        setGraphTypeConverter(adapter);
        // The locale is applied to the adapter after it has been registered as the converter.
        adapter.setLocale(getLocale());
        
        // Create the bitset to track the initial values
        m_propertyChangedFlags = new java.util.BitSet(13);   
        
        // create a local data source
        setDataSource(new LocalDataSource());
        // Clears the changed flag right after the default local source is installed, so that
        // source does not count as a data source change.
        setDataSourceChanged(false);
    }
    
    /**
     * Unlike the no-argument constructor, this one neither calls initDefaultValues nor installs a
     * LocalDataSource. Its state comes from initFromGraph instead.
     */
    public UIGraphAdapter(Graph graph) {
        _init();
    
        m_series = new UISeriesAdapter(this);
        
        // set the default converter
        if (graph.getGraphTypeConverter() != null) {
            // Shares the graph's own converter object rather than making a new one.
            setGraphTypeConverter(graph.getGraphTypeConverter());
        }
        else {
            GraphTypeConverterAdapter adapter = new GraphTypeConverterAdapter();
            setGraphTypeConverter(adapter);
            // The fallback converter takes the source graph's locale, not this adapter's.
            adapter.setLocale(graph.getLocale());
        }
        //Create the bitset to track the initial values
        m_propertyChangedFlags = new java.util.BitSet(13); 

        // Runs last, once the sub-objects, the series, the converter and the property flag set are
        // all in place.
        initFromGraph(graph);        
    }
    
    /**
     * Creates every sub-object except the series. Both constructors call this first, so later
     * setup can assume none of these fields is null.
     */
    private void _init() {
        m_title = new UITitleAdapter();
        m_subtitle = new UITitleAdapter();
        m_footnote = new UITitleAdapter();
        
        m_O1Title = new UITitleAdapter();
        
        m_X1Title = new UITitleAdapter();
        m_Y1Title = new UITitleAdapter();
        m_Y2Title = new UITitleAdapter();
        
        m_legendArea = new UILegendAreaAdapter();
        m_legendText = new UILegendTextAdapter();
        
        m_markerText = new UIMarkerTextAdapter();
        m_pieFrame = new UIBaseFrameAdapter();
        
        m_slice = new LabelPositionAdapter();
        
        m_plotArea = new UIBaseFrameAdapter();
        // All three frames must exist before the cross-linking below, which gives each one the
        // other two. Creating one later would leave stale links.
        m_3DFloor = new UIBase3DPanelAdapter();
        
        ((UIBaseFrameAdapter)m_pieFrame).setUIBaseFrameAdapter(m_plotArea,
                m_3DFloor);            
        ((UIBaseFrameAdapter)m_plotArea).setUIBaseFrameAdapter(m_pieFrame,
                m_3DFloor);            
        ((UIBaseFrameAdapter)m_3DFloor).setUIBaseFrameAdapter(m_plotArea,
                m_pieFrame);
            
        m_X1Tick = new MajorTickAdapter();
        m_Y1Tick = new MajorTickAdapter();
        m_Y2Tick = new MajorTickAdapter();    
        m_O1Tick = new MajorTickAdapter();
    
        m_X1Axis = new UIDataAxisAdapter(this, 41);
        m_Y1Axis = new UIDataAxisAdapter(this, 46);
        m_Y2Axis = new UIDataAxisAdapter(this, 51);
        
        m_O1Axis = new UIO1AxisAdapter();
        
        m_X1DataTickLabel = 
            new UIDataTickLabelAdapter();
        m_Y1DataTickLabel = 
            new UIDataTickLabelAdapter();
        m_Y2DataTickLabel = 
            new UIDataTickLabelAdapter();    
        m_O1TickLabel = new UITickLabelAdapter();
        
        m_sliceLabel = new UISliceLabelAdapter();
        
        // The data filter keeps a reference to this graph.
        m_dataFilter = new DataFilterAdapter(this);    
        // The listener is an inner class that writes this adapter's m_dataAccess and
        // m_dataUnavailable.
        m_dataDirectorListener = new MyDataDirectorListener();
        
        m_paretoLine = new UIParetoLineAdapter();       
        
        m_X1ReferenceLine = new UIReferenceLineAdapter();
        m_Y1ReferenceLine = new UIReferenceLineAdapter();
        m_Y2ReferenceLine = new UIReferenceLineAdapter();
        
        m_Y1AssignedValue = new  UIAssignedValueAdapter();
        m_Y2AssignedValue = new  UIAssignedValueAdapter();
                        
    }
    
     /**
      * Non-static, so each instance updates the fields of the adapter that created it.
      */
     class MyDataDirectorListener implements DataDirectorListener {

        /**
         * Only replaces the data access. The unavailable flag is left as it was.
         */
        public void viewDataChanged(DataChangedEvent e) {       
            m_dataAccess = e.getDataAccess();
    
        }

        /**
         * Event type 1 only raises the unavailable flag and keeps the previous data access. Any
         * other type clears the flag and takes the event's data access.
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
         * Wait notifications are ignored.
         */
        public void waitDataAvailable(WaitDataAvailableEvent e) {
        }
    }
    
}
