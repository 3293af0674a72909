package oracle.dss.graph;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.DrillComponentHandle;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.NonDataIndexComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.util.DataSource;
import oracle.dss.util.GroupComponentInfo;
import oracle.dss.util.VersionInfo;

/**
 * Graph class supports all of the varieties of graphical displays.
 * <p/>
 * Each graph can be used independently of any other component, given some data
 * via a {@linkplain oracle.dss.graph.GraphModel GraphModel}
 * and knowledge of what type of graph is desired.
 * Data for the Graph component is supplied through the {@linkplain #setDataSource(DataSource)}
 * method.
 *
 * @see Dataview
 * @see GraphModel
 * @see oracle.dss.util.DataSource
 */
public class Graph
    extends Dataview
    implements UIGraph, DataviewAttributes, ExportableGraph
{

    //determines if the graph is set by the setXML() method
    boolean m_settingXML = false;
    //determines if the marker in legend value is set with setXML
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

    private ResourceBundle localStrings = null;



    /**
     * Stays null unless isJavaComponent() was true during setup; m_pane below follows the same
     * rule.
     */
    protected JPanel   m_pfjContainer;
    protected JScrollPane      m_pane;


    protected PFJ      m_pfj;

    /**
     * Callback from PFJ to get data.
     */
    protected DataCallback m_dataCallback;

    protected GraphModel m_graphModel;

    protected GraphController m_graphController;

    /**
     * Callback from PFJ to format numbers.
     */
    protected GraphNumberFormatCallback m_numberFormatCallback;


    protected GraphTypeConverter m_converter = null;
    protected ToolTipTextCallback m_tooltipCallback = null;
    protected int m_dataDirectorType;
    protected int m_colorMode;
    protected GraphBadDogCallback m_badDogCallback = null;
    protected GraphTitle m_Title;
    protected GraphSubtitle m_Subtitle;
    protected GraphFootnote m_Footnote;
    protected GraphBackground m_Background;
    protected Connector m_Connector;
    protected DataMarker m_DataMarker;
    protected TwoDMarker m_2DMarker;
    protected ThreeDMarker m_3DMarker;
    protected AreaMarker m_AreaMarker;
    protected StockMarker m_StockMarker;
    protected ParetoLine m_ParetoLine;
    protected ParetoMarker m_ParetoMarker;
    protected DataLine m_DataLine;
    protected Fitline m_Fitline;
    protected LegendArea m_LegendArea;
    protected LegendMarker m_LegendMarker;
    protected LegendText m_LegendText;
    protected MarkerText m_MarkerText;
    protected PieFeeler m_PieFeeler;
    protected PieLabel m_PieLabel;
    protected PlotArea m_PlotArea;
    protected PieFrame m_PieFrame;
    protected QuadrantLine m_QuadrantLine;
    protected RingTotalLabel m_RingTotalLabel;
    protected Slice m_Slice;
    protected SliceLabel m_SliceLabel;
    protected SplitDivider m_SplitDivider;
    protected O1Axis m_O1Axis;
    protected O1MajorTick m_O1MajorTick;
    protected O1TickLabel m_O1TickLabel;
    protected O1Title m_O1Title;
    protected X1Axis m_X1Axis;
    protected X1MajorTick m_X1MajorTick;
    protected XPanelGrid m_XPanelGrid;
    protected X1TickLabel m_X1TickLabel;
    protected X1Title m_X1Title;
    protected Y1Axis m_Y1Axis;
    protected Y1MajorTick m_Y1MajorTick;
    protected YPanelGrid m_YPanelGrid;
    protected Y1TickLabel m_Y1TickLabel;
    protected Y1Title m_Y1Title;
    protected Y1ZeroLine m_Y1ZeroLine;
    protected Y2Axis m_Y2Axis;
    protected Y2MajorTick m_Y2MajorTick;
    protected X1ReferenceLine m_X1ReferenceLine;
    protected Y1ReferenceLine m_Y1ReferenceLine;
    protected Y2ReferenceLine m_Y2ReferenceLine;
    protected ReferenceLineMarker m_ReferenceLineMarker;
    protected ReferenceLineText m_ReferenceLineText;
    protected Y2TickLabel m_Y2TickLabel;
    protected Y2Title m_Y2Title;
    protected Y2ZeroLine m_Y2ZeroLine;
    protected Y3DMarkerGrid m_Y3DMarkerGrid;
    protected ZPanelGrid m_ZPanelGrid;
    protected ZTickLabel m_ZTickLabel;
    protected ZTitle m_ZTitle;
    protected ThreeDFloor m_3DFloor;
    protected ThreeDLeftWall m_3DLeftWall;
    protected ThreeDRightWall m_3DRightWall;
    protected VolumeMarker m_VolumeMarker;
    protected UndefinedComponent m_undefined;
    protected TickLabelCallback[] m_tickLabelCallback;

    protected O1DrillLabel m_O1DrillLabel;
    protected ZDrillLabel m_ZDrillLabel;
    protected DrillText m_DrillText;
    protected DrillMarker m_DrillMarker;

    /**
     * Default image height and width, handed to the PFJ during setup before any layout.
     */
    protected int d_imageHeight;

    protected int d_imageWidth;


    /**
     * Passed to setAutoLayout during setup.
     */
    protected int d_autoLayout;

    protected PFJDateFormat m_pfjDateFormat = null;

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
                if (getGraphType() != 12)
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
                if (getGraphType() != 12)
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
                if (getGraphType() == 12) {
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
      if ( ( nGraphType >= 61 && nGraphType <= 64 )
           || ( nGraphType >= 89 && nGraphType <= 92 )
           || ( nGraphType >= 65 && nGraphType <= 66 ) )
      {
        bMarkerShapeInLegend = true;
      } else
        if ( ( nGraphType >= 41 && nGraphType <= 47 )
            || ( nGraphType >= 67 && nGraphType <= 69 )
            || nGraphType == 102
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



}
