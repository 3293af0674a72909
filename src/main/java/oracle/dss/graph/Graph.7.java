package oracle.dss.graph;
import java.awt.Polygon;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.Titles;
import oracle.dss.dataView.UIParetoLine;
import oracle.dss.dataView.UISeriesColor;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.XMLObjectReader;

/**
 * Graph is a dataview that owns one object per visual part of the chart and passes scrolling,
 * zoom, tooltip and layout requests on to its m_pfj engine. Many parts are exposed twice, once as
 * the concrete class and once through a UI interface, and both getters return the same object.
 */
public class
Graph
   extends Dataview
   implements UIGraph
            , DataviewAttributes
            , ExportableGraph
{
   /**
    * When this is true, the graph is resized to the image size before the image map is computed.
    */
   protected boolean m_fitToContainer = true;
   protected PFJ m_pfj;
   protected ThreeDViewMatrix m_3DViewMatrix = null;
   protected DataErrorTextCallback m_dataErrorTextCallback = null;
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
   protected Series m_Series;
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
   protected Y1BaseLine m_Y1BaseLine;
   protected Y2BaseLine m_Y2BaseLine;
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
   /**
    * Callbacks are held by slot index rather than by axis id. See setTickLabelCallback for the
    * mapping.
    */
   protected TickLabelCallback[] m_tickLabelCallback;
   /**
    * Font scaling for image export is applied only when this holds -1. The default of 0 disables
    * it.
    */
   private int m_gifFontScaled = 0;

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
   // Axis ids map to fixed slots: 24 to 0, 43 to 1, 48 to 2, 53 to 3 and 59 to 4. The array needs
   // at least five entries, and the same mapping must stay in step with getTickLabelCallback.
   switch(id){
      case 24:
         m_tickLabelCallback[0] = callback;
      break;
      case 43:
         m_tickLabelCallback[1] = callback;
      break;
      case 48:
         m_tickLabelCallback[2] = callback;
      break;
      case 53:
         m_tickLabelCallback[3] = callback;
      break;
      case 59:
         // this axis does not trigger a recalculation
         m_tickLabelCallback[4] = callback;
      // Returning here skips the recalculation request below, so a change for id 59 takes effect
      // only on the next recalculation triggered by something else.
      return;
      default:
         // An unknown id stores nothing and requests no recalculation. It is only logged.
         success = false;
         getErrorHandler().log("Invalid axis ID", getClass().getName(), "setTickLabelCallback");
   }
   // Only ids 24, 43, 48 and 53 reach this point with success still true, and a recalculation is
   // requested even when a null callback is stored.
   if (success)
      m_pfj.needRecalc();
   }

   public TickLabelCallback getTickLabelCallback(int id){
      TickLabelCallback callback=null;
   switch(id){
      case 24:
         callback = m_tickLabelCallback[0];
         break;
      case 43:
         callback = m_tickLabelCallback[1];
         break;
      case 48:
         callback = m_tickLabelCallback[2];
         break;
      case 53:
         callback = m_tickLabelCallback[3];
      break;
      case 59:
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

}
