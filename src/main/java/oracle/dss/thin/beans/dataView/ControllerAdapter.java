/*
 * Dispatches request events for a data view bean to handlers for rotate, page change, drill,
 * export, save and dimension swap. Each handler reads its inputs from query parameters whose names
 * join an event prefix with the bean name or event origin. Every handler works on the bean held in
 * m_view and reaches the data through its model's DataAccess; a DataException is rethrown as a
 * ThinException keyed by a numeric resource string. Export builds an ExportEvent and lets
 * listeners consume it; otherwise it writes CSV, tab-delimited or Excel HTML output to the HTTP
 * response, sometimes through temporary files registered with the session for deletion.
 * processPivotParameters is public and static, so it can decode pivot requests without an adapter
 * instance.
 */
package oracle.dss.thin.beans.dataView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Random;
import java.util.Vector;

import javax.servlet.ServletOutputStream;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.dss.export.TextExport;
import oracle.dss.gridView.GridViewExcelHTMLExport;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.crosstab.ThinCrosstabExcelHTMLExport;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.thin.beans.table.ThinTableExcelHTMLExport;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;

/**
Default Controller for a Data View bean.
<p>
The Controller constructor method receives a reference to the Data View bean being controlled.
<p>
The Controller processes well-known actions such as rotate, page change, drill, export, save,
and dimension swap. Each type of action has a corresponding method that can be overridden if desired.

@see oracle.dss.thin.beans.dataView.Controller
*/

public class ControllerAdapter implements Controller
{
  /**
  Constructs an instance of this class
  @param bean the Data View bean
  */
  public ControllerAdapter(ThinDataviewCommon bean)
  {
    // The bean is stored once and shared by every handler below; none of them checks it for null.
    m_view = bean;
  }

  /**
   * Used for handling specific events and returns the operation status.
   * @param params a QueryParameterProvider object
   * @return the operation status
   */
  public int handleEvent(QueryParameterProvider params) 
                                                      throws ThinException
  {
    // The "event" parameter chooses the handler; its value is compared with equals, so matching is
    // case-sensitive.
    String event = params.getQueryParameter("event");

    // Each recognized event returns its handler's status; any other event value falls through to a
    // status of 1.
    if (event.equals("bi_rotate")) 
       return handleRotateEvent(params);
    else if (event.equals("bi_page"))
      return handlePageChangeEvent(params);
    else if (event.equals("bi_drill"))
      return handleDrillEvent(params);
    else if (event.equals("bi_export")) 
      return handleExportEvent(params);
    else if (event.equals("bi_save")) 
      return handleSaveEvent(params);
    else if (event.equals("bi_swapDimension"))
      return handleSwapWithEdgeEvent(params);

    return 1;
  }

  
  /**
   Used for handling the changing of a page.
   @param params a QueryParameterProvider object
   @return the operation status
   @throws ThinException wraps a DataException thrown by the data model
  */
  public int handlePageChangeEvent(QueryParameterProvider params) 
                                                      throws ThinException
  {

    try
    {
      // Edge 2 is the edge whose layers drive the paging drop-downs, so every lookup in this
      // method passes 2 as the edge.
      DataAccess da = m_view.getModel().getDataAccess();
      // Find out how the user changed the drop-down menu
      // 
      int[] pageHPos = da.getEdgeCurrentHPos(2);
      // One slot per page layer holds the position the request asks for; changeLayer defaults to
      // the last layer.
      int[] newPageHPos = new int[da.getLayerCount(2)];
      int changeLayer = newPageHPos.length - 1;
      String[] pageValue = new String[newPageHPos.length];
      for (int i = 0; i < newPageHPos.length; i++)
      {
        // The parameter name is "bi_" + bean name + layer index, so bean "ct1" at layer 0 reads
        // "bi_ct10". A missing parameter keeps that layer's current position, and a non-numeric
        // value throws NumberFormatException.
        String ipStr = params.getQueryParameter("bi_" +
                                                m_view.getThinBeanName() +
                                                Integer.toString(i));
        if (ipStr != null)
          newPageHPos[i] = Integer.valueOf(ipStr).intValue();
        else
          newPageHPos[i] = pageHPos[i];

        // Position -1 stands for no member selected, so that layer has no value to compare later.
        if (newPageHPos[i] == -1)
        {
          pageValue[i] = null;
        }
        else
        {
          // The member's "value" metadata is looked up with the current positions of all layers as
          // context, and the requested position for layer i.
          Object obj = da.getMemberMetadata(2, pageHPos, 
                                                   i, newPageHPos[i], "value");
          if (obj != null)
            pageValue[i] = obj.toString();
          else
            pageValue[i] = null;
        }
      }

      // With autosubmit on, report the first layer whose value changed
      //
      if (m_view.isHTMLPagingControlAutosubmit())
      {

        // Only the first layer whose position differs is reported. For example, old {3,5} and new
        // {3,7} give changeLayer 1. Without autosubmit, or when nothing differs, the last layer
        // index is kept.
        for (int i = 0; i < newPageHPos.length; i++)
        {
          if (newPageHPos[i] != pageHPos[i])
          {
            changeLayer = i;
            break;
          }
        }
      }

      // The model applies the new positions and returns true when the view was refreshed; only
      // then are the resulting positions checked.
      boolean refresh = m_view.getModel().pageChangeHappened(m_view, 
                                                             newPageHPos,
                                                             changeLayer);

      if (refresh)
      {
        // Positions are read again because the refresh may have moved layers to members other than
        // the ones requested.
        pageHPos = da.getEdgeCurrentHPos(2);
        for (int i = 0; i < pageHPos.length; i++)
        {
          Object obj = null;
          String iStr = null;

          if (pageHPos[i] == -1)
          {
            iStr = null;
          }
          else
          {
            obj = da.getMemberMetadata(2, pageHPos, 
                                                  i, pageHPos[i], "value");
            if (obj != null)
              iStr = obj.toString();
            else
              iStr = null;
          }

          boolean haveRefreshError = false;
          // Both values present means they are compared by content. Otherwise at least one is
          // null, and the reference test is true only when exactly one of them is null.
          if (iStr != null && pageValue[i] != null)
          {
            if (!pageValue[i].equals(iStr))
            {
              haveRefreshError = true;
            }
          }
          else
          {
            if (iStr != pageValue[i])
              haveRefreshError = true;
          }

          // Communicate the refresh error back to the thin bean
          //
          if (haveRefreshError)
          {
            // A requested member that did not survive the refresh is reported on the bean as an
            // inline message of type 1, while the method still returns 0.
            m_view.setInlineMessage(m_view.getResourceString("InvalidPageItemsSelected"));
            m_view.setInlineMessageType(1);
          }
        }
      }

      return 0;
    }
    catch (DataException de)
    {
      // Errors from the data access or model are wrapped with resource key 19000.
      throw new ThinException("19000",
                              m_view.getResourceString("19000"),
                              de);
    }

  }

  /**
   * Used for handling the drill events.
   * @param params a QueryParameterProvider object
   * @return the operation status
   * @throws ThinException wraps a DataException thrown by the data model
   */
  protected int handleDrillEvent(QueryParameterProvider params) 
                                                      throws ThinException
  {


    try
    {
      // Edge, layer and slice are required numeric parameters; a missing or non-numeric one throws
      // NumberFormatException rather than ThinException.
      int edge = Integer.valueOf(params.getQueryParameter("bi_edge")).intValue();
      int layer = Integer.valueOf(params.getQueryParameter("bi_layer")).intValue();
      int hPos = Integer.valueOf(params.getQueryParameter("bi_slice")).intValue();
      int flag = 0;
      // An absent or empty bi_flag leaves the flag at 0.
      String flagStr = params.getQueryParameter("bi_flag");
      if (flagStr != null && flagStr.length() > 0)  
        flag = Integer.parseInt(flagStr);

      // The model performs the drill; its return value says whether the view changed and so
      // whether the start slice hook runs.
      boolean refresh = m_view.getModel().drillGestureHappened(m_view, 
                                                               edge, 
                                                               layer,
                                                               hPos,
                                                               flag);
      // let subclasses adjust the start slice after a drill
      //
      if (refresh)
        drillAdjustStartSlice(edge, layer, hPos);

      return 0;
    }
    catch (DataException de)
    {
      // Data errors during a drill are wrapped with resource key 19001.
      throw new ThinException("19001",
                              m_view.getResourceString("19001"),
                              de);
    }
  }

  /**
   * Called only after a drill that refreshed the view, with the edge, layer and slice of the
   * drill. It does nothing here and is left for subclasses to override.
   */
  protected void drillAdjustStartSlice(int drilledEdge, int drillLayer, int drillSlice) throws DataException
  {

  }

  /**
   * Used for handling dimension swaps.
   * @param params a QueryParameterProvider object
   * @return the operation status
   */
  protected int handleSwapWithEdgeEvent(QueryParameterProvider params) throws ThinException
  {
    // An empty or missing event origin falls back to the bean name for building the bi_from and
    // bi_to parameter names.
    String origin = BaseThinBeanUI.getEventOrigin(params);
    if (origin == null || origin.length() == 0)
        origin = m_view.getThinBeanName();
    String fromDim = params.getQueryParameter("bi_from" + origin);
    String toDim   = params.getQueryParameter("bi_to" + origin);

    // A request without both dimension parameters is not a swap request and returns status 1.
    if (fromDim == null || toDim == null)
      return 1;
        
    int fromEdge = -1;
    int fromLayer = -1;
    // The target must be a single character, read as an edge number; any longer value is rejected
    // with 19009.
    if (toDim.length() == 1)
    {
      int toEdge = Integer.parseInt(toDim);
      LayoutContext m_LayoutContext = (LayoutContext)m_view.getDataSource();
      LayoutAccess access = m_LayoutContext.createCubeLayoutAccess();
      DataAccess m_DA = m_view.getModel().getDataAccess();

        // This loop copies the current layout into a grid of dimension names indexed by edge and
        // layer, and records where fromDim sits. Matching ignores case, and if several layers
        // match, the last one wins.
        int edgeCount = m_DA.getEdgeCount();
        String[][] layout = new String[edgeCount][];

        for (int i = 0; i < edgeCount; i++)
        {
          try
          {
            int layerCount = m_DA.getLayerCount(i);
            layout[i] = new String[layerCount];
            for (int j=0; j<layerCount; j++)
            {

                String dim = (String)m_DA.getLayerMetadata(i, j, "dimName");
                layout[i][j] = dim;
                if (dim.equalsIgnoreCase(fromDim))
                {
                  fromEdge = i;
                  fromLayer = j;
                }
            }
          }
          catch (Exception e)
          {
            // Any failure while reading the layout, including a layer with no dimension name, is
            // wrapped with resource key 19009.
            throw new ThinException("19009",
                                    m_view.getResourceString("19009"),
                                    e);
          }
        }
        // The layout is rewritten only when fromDim was found on some edge; otherwise 19009 is
        // thrown with no cause.
        if (fromEdge != -1 && fromLayer != -1 && toEdge != -1)
        {
          // The source edge gets the target edge's dimensions followed by its own remaining ones,
          // and the target edge gets only fromDim. For example, edge 0 [A,B], edge 1 [C], fromDim
          // B and toEdge 1 give edge 0 [C,A] and edge 1 [B], in an array sized 2+1-1.
          String[] toDimArray = new String[layout[fromEdge].length + layout[toEdge].length - 1];
          for (int j=0; j<layout[toEdge].length; j++)
            toDimArray[j] = layout[toEdge][j];
          int pos = layout[toEdge].length;
          for (int j=0; j<layout[fromEdge].length; j++)
          {
            if (!layout[fromEdge][j].equalsIgnoreCase(fromDim))
            {
              toDimArray[pos] = layout[fromEdge][j];
              pos ++;
            }
          }
          layout[fromEdge] = toDimArray;
          layout[toEdge] = new String[] {fromDim};
          try
          {
            // The new grid is applied through a fresh cube layout access, with true passed to
            // applyLayoutAccess. Failures there are also wrapped with 19009.
            access.setLayout(layout);
            m_LayoutContext.applyLayoutAccess(access,true);
          }
          catch (Exception e)
          {
            throw new ThinException("19009",
                                    m_view.getResourceString("19009"),
                                    e);
          }
        }
        else
          throw new ThinException("19009",
                                  m_view.getResourceString("19009"),
                                  null);

    }
    else
    {
      throw new ThinException("19009",
                              m_view.getResourceString("19009"),
                              null);
    }

    return 0;
  }
  /**
   * Used for handling dimension rotates.
   * @param params a QueryParameterProvider object
   * @return the operation status
   */
  protected int handleRotateEvent(QueryParameterProvider params) 
                                                      throws ThinException

  {
    // Tables get this flag so that the pivot decoding skips edge 1 when it searches for
    // dimensions.
    boolean isUITable = (m_view instanceof ThinTable);
      
    try
    {
      // The returned array is {startEdge, endEdge, startLayer, endLayer, op}; null means the
      // request held no pivot parameters.
      int[] pivotParams = processPivotParameters(params, 
                                                 m_view.getThinBeanName(), 
                                                 m_view.getModel().getDataAccess(), 
                                                 isUITable, false);
      if (pivotParams == null)
        return 1;

      // The data director validates the pivot before the model is asked to carry it out.
      if (m_view.getModel().getDataDirector().pivotOK(pivotParams[0], 
                                                      pivotParams[1],
                                                      pivotParams[2], 
                                                      pivotParams[3], 
                                                      pivotParams[4]))
      {                                                          
        m_view.getModel().pivotGestureHappened(m_view, 
                                               pivotParams[0], 
                                               pivotParams[1],
                                               pivotParams[2], 
                                               pivotParams[3], 
                                               pivotParams[4]);
      }                                  
      else
      {
        // A refused pivot becomes an inline message of type 0 instead of an exception, and the
        // method still returns 0.
        String msg;
        // operations other than swap (0) and slice (1) are moves
        if (pivotParams[4] != 0 && 
            pivotParams[4] != 1)
          msg = m_view.getResourceString("InvalidMove");
        else
          msg = m_view.getResourceString("InvalidSwap");
        m_view.setInlineMessage(msg);
        m_view.setInlineMessageType(0);
      }
      return 0;
    }
    catch (DataException de)
    {
      // Data errors while decoding or validating the pivot are wrapped with resource key 19009.
      throw new ThinException("19009",
                              m_view.getResourceString("19009"),
                              de);
    }

  }


  /**
   * Used for handling data view exports.
   * @param params a QueryParameterProvider object
   * @return the operation status
   * @throws ThinException wraps a DataException thrown by the data model
   */
  protected int handleExportEvent(QueryParameterProvider params) 
                                                      throws ThinException
  {
    // determine parameters from the request: export format, export pages (single, selected, or all), 
    // pages per sheet, and exported banding
    //
    String origin = BaseThinBeanUI.getEventOrigin(params);
    // Unlike the swap and pivot code, a missing origin here becomes the empty string, not the bean
    // name.
    if (origin == null)
      origin = new String("");
    String exportPagesStr = params.getQueryParameter("bi_pr" + origin);
    String exportTypeStr  = params.getQueryParameter("bi_exf" + origin);
    String exportSheetStr = params.getQueryParameter("bi_exs" + origin);
    String exportBandingStr = params.getQueryParameter("bi_exb" + origin);
    // Banding counts as requested when its parameter is present and non-empty, whatever its value.
    boolean exportBanding = (exportBandingStr != null && exportBandingStr.length() != 0);
    Vector exportHPos = null;
    // init exportHPos and exportPagesStr if we have to
    //
    if (exportPagesStr == null)
      exportPagesStr = "curPage";  // current page only by default

    // Only the selected-pages range needs explicit page positions. They are collected into
    // exportHPos from the request, sized by the number of page layers. If the model has no data
    // access, exportHPos stays null.
    if (exportPagesStr.equals("selPage"))
    {
      DataAccess dataAccess = m_view.getModel().getDataAccess();

      if (dataAccess != null)
      {
        try
        {
        
          int pageCount = dataAccess.getLayerCount(2);
          exportHPos = new Vector();
          ThinBeanDialog._buildHPosData(params, origin, exportHPos,
                                        pageCount,0, new int[pageCount]);
        }
        catch (DataException d)
        {
          // Data errors while collecting page positions are wrapped with resource key 19003.
          throw new ThinException("19003",
                                  m_view.getResourceString("19003"),
                                  d);
        }

      }
    }

    // Listeners receive the event before any output and may consume it to take over the export
    // themselves.
    ExportEvent exportEvent = new ExportEvent(m_view, exportTypeStr, exportPagesStr, 
                                              exportHPos, exportSheetStr, exportBanding, params);
    m_view.fireExportingEvent(exportEvent);

  

    // An unconsumed event is exported here. Status 2 is returned whenever the response has been
    // written, either here or by a listener that marked it done.
    if (!exportEvent.isConsumed())
    {
      export(exportEvent);
      m_view.fireExportedEvent(exportEvent);
      return 2;
    }

    if (exportEvent.isResponseDone())
    {
      m_view.fireExportedEvent(exportEvent);
      return 2;
    }
    // A listener consumed the event without finishing the response, so status 0 lets the caller go
    // on.
    return 0;
  }

  /**
   * Builds the text exporter over the model's data access and data director, writing to the given
   * writer. The export method obtains its text exporter only through this method.
   */
  protected TextExport createTextExport(PrintWriter pw)
  {
    return new TextExport(m_view.getModel().getDataAccess(), m_view.getModel().getDataDirector(), pw);
  }
  /**
  * This method performs the export operation by getting the export parameters and exporting to the
  * appropriate output stream. 
  * @param exportEvent holds the option guidelines for the export operation.
  * @throws ThinException thrown if an exception occurs related to the ThinDataView itself.
  */
  protected void export(ExportEvent exportEvent) throws ThinException
  {
    // The event's source is cast back to the data view, so it must be a ThinDataviewCommon.
    ThinDataviewCommon dataView = (ThinDataviewCommon)exportEvent.getSource();
    String exportType = exportEvent.getExportFormat();
    String exportPages = exportEvent.getExportRange();
    Vector exportHPos = exportEvent.getExportHPos();
    HttpServletResponse resp = exportEvent.getQueryParameterProvider().getHttpServletResponse();
    String charEnc = dataView.getExportCharacterEncoding();
    // This flag selects the Excel HTML path (1) or the text path (0). Any format other than "htm"
    // takes the text path, but only "csv" and "tab" set headers and a format.
    int excelExportFlag = 0;
    // handle .htm export request specially for ThinGraphs
    //
    if (dataView instanceof ThinGraph && exportType.equals("htm"))
    {
        // Graphs cannot produce Excel HTML, so the request is changed to CSV and the substitution
        // is logged.
        exportType = "csv";
        ((ThinGraph) dataView).getErrorHandler().log("cannot export ThinGraph to Excel HTML; exporting to CSV instead", getClass().getName(), "protected void export(ExportEvent e)");
    }
    if (exportType.equals("csv"))
    {
      // set the response header
      //
      if (charEnc == null)
          charEnc = "UTF-8";
      
      // The charset defaults to UTF-8 when the view sets no export encoding, and the file name is
      // the bean name with a .csv extension.
      resp.setContentType("text/csv;charset=" + charEnc);
      resp.setHeader("Content-Disposition","inline; filename=" + dataView.getThinBeanName() + ".csv");
    }
    else if (exportType.equals("tab"))
    {

      if (charEnc == null)
          charEnc = "UTF-8";

      // set the response header
      //
      resp.setContentType("text/tab-separated-values;charset=" + charEnc);
      // Tab-delimited output is labelled as a .txt file named after the bean.
      resp.setHeader("Content-Disposition","inline; filename=" + dataView.getThinBeanName() + ".txt");
    }
    else if (exportType.equals("htm"))
    {
      excelExportFlag = 1;
    }


    // initialize the text export provider
    //
    PrintWriter out = null;
    OutputStream os = null;
    if (excelExportFlag == 0)
    {
      TextExport exporter = null;
      try
      {
        // The writer is taken after the headers above are set, so they are in place before the
        // exporter writes any data.
        out = getPrintWriter(resp);
        exporter = createTextExport(out);
      }
      catch (IOException e)
      {
        // Failure to get a writer for the response is wrapped with resource key 19010.
        throw new ThinException("19010",
                                m_view.getResourceString("19010"),
                                e);
      }

      if (exportType.equals("csv"))
        exporter.setExportFormat("csv");
      else if (exportType.equals("tab"))
        exporter.setExportFormat("tabdelimited");

      // Request ranges map to the exporter's page dimension ranges; only the selected range also
      // needs the page positions.
      if (exportPages.equals("allPages"))
        exporter.setExportRange("pagedim_all");
      else if (exportPages.equals("curPage"))
        exporter.setExportRange("pagedim_current");
      else if (exportPages.equals("selPage"))
      {
        exporter.setExportRange("pagedim_selected");
        exporter.setExportHPos(exportHPos);
      }
      // Title, subtitle and footnote are exported only when the view shows them externally and the
      // element itself is visible.
      if (m_view.isExternalTitleVisible() && m_view.getDataviewTitle().isVisible())
        exporter.setExportTitle(m_view.getDataviewTitle().getText());
      if (m_view.isExternalSubtitleVisible() && m_view.getDataviewSubtitle().isVisible())
        exporter.setExportSubtitle(m_view.getDataviewSubtitle().getText());
      if (m_view.isExternalFootnoteVisible() && m_view.getDataviewFootnote().isVisible())
        exporter.setExportFootnote(m_view.getDataviewFootnote().getText());

      try
      {
        exporter.export();
      }
      catch (Exception e)
      {
        // Any failure during the text export is wrapped with resource key 19004.
        throw new ThinException("19004",
                                m_view.getResourceString("19004"),
                                e);
      }
    }
    else
    {
      // Excel HTML export is handled only for grid views, and only crosstabs and tables get an
      // exporter; for any other view this branch writes nothing.
      if (dataView instanceof ThinGridView)
      {
        ThinGridView gridView = (ThinGridView)dataView;
        
        GridViewExcelHTMLExport exporter = null;
        
        if (dataView instanceof ThinCrosstab)
            exporter = new ThinCrosstabExcelHTMLExport((ThinCrosstab)dataView);
        else if (dataView instanceof ThinTable)
            exporter = new ThinTableExcelHTMLExport((ThinTable)dataView);
        
        if (exporter != null)
        {
          if (charEnc != null)
            exporter.setCharacterEncoding(charEnc);

        // set the export page range and any applicable additional info
        //
        if (exportPages.equals("allPages"))
        {
          // Page range codes passed to the exporter: 0 for all pages, 1 for the current page, 2
          // for a list of selected pages.
          exporter.setExportPageRange(0);
        }
        else if (exportPages.equals("curPage"))
        {
          exporter.setExportPageRange(1);
        }
        else if (exportPages.equals("selPage"))
        {
          exporter.setExportPageRange(2);
          exporter.setExportPageList(exportHPos);
        }

        boolean useResponseWriter = true;
        // "exa" puts all pages on one sheet (0). "exs" puts each page on its own sheet (1) and
        // stops writing through the response writer. Any other value leaves the exporter's
        // default.
        String formatStr = exportEvent.getExportPagesPerSheet();
        if (formatStr.equals("exa"))
        {
          exporter.setPagesPerSheet(0);
        }
        else if (formatStr.equals("exs"))
        {
          exporter.setPagesPerSheet(1);
          useResponseWriter = false;
        }

	// The banding choice from the request is passed to whichever of the two exporter types was
	// created.
	boolean bandingExported = exportEvent.isBandingExported();

	// set the banding mode
	//
        if (exporter instanceof ThinCrosstabExcelHTMLExport) 
            ((ThinCrosstabExcelHTMLExport)exporter).setBandingExported(bandingExported);
        else if (exporter instanceof ThinTableExcelHTMLExport) 
            ((ThinTableExcelHTMLExport)exporter).setBandingExported(bandingExported);



        // retrieve the user's browser preference (1 = IE, 0 = Netscape);
        // output modes: 1 = temp files on the server, 2 = zip, 3 = storage callback
        //
        int userPreferredOutputMode = -1;
        // The preferred output mode depends on the browser setting. Any browser value other than 0
        // or 1 leaves it at -1.
        if (gridView.getExportBrowser() == 1)
        {
          userPreferredOutputMode = gridView.getExcelExportIEOutputMode();
        }
        
        else if (gridView.getExportBrowser() == 0)
        {
          userPreferredOutputMode = gridView.getExcelExportNetscapeOutputMode();
        }
        // Storage callback mode (3) is impossible without a callback, so it drops to zip mode (2).
        if (userPreferredOutputMode == 3)
        {
          if (gridView.getStorageCallback() == null)
            userPreferredOutputMode = 2;
        }

        // all pages on one sheet: use the storage callback for IE when there is one
        //
        if (formatStr.equals("exa"))
        {
          // With all pages on one sheet, an IE export with a callback stores everything through
          // the callback. Otherwise the result goes to server temp files (1), and those files go
          // through the callback when there is one, else through the preferred mode.
          if ((gridView.getExportBrowser() == 1) && (gridView.getStorageCallback() != null))
          {
            exporter.setOutputMode(3);
            exporter.setTempFileOutputMode(3); 
            useResponseWriter = false;
          }
          else
          {
            exporter.setOutputMode(1);
            if (gridView.getStorageCallback() != null)
              exporter.setTempFileOutputMode(3);
            else
              exporter.setTempFileOutputMode(userPreferredOutputMode);
          }
        }
        else
        {
          // With one page per sheet, the result and the temp files both use the preferred mode.
          exporter.setOutputMode(userPreferredOutputMode); 
          exporter.setTempFileOutputMode(userPreferredOutputMode); 
        }

        // in zip mode, use the zip mime type and write to the output stream
        //

        int resultState = exporter.getOutputMode();
        // The exporter is asked for its modes rather than reusing the values set above, and the
        // rest of the method branches on these two.
        int tempState = exporter.getTempFileOutputMode();
        String exportMIMEType = "application/vnd.ms-excel";
        boolean zipMode = false;
        // Zip output is binary and goes to the raw output stream with a zip MIME type instead of
        // the Excel type.
        if (resultState == 2) 
        {
            exportMIMEType = "application/x-zip-compressed";
            useResponseWriter = false;
            zipMode = true;
        }
        if (charEnc == null)
            charEnc = "UTF-8";
        // The content type is set before the writer or stream is obtained, so its charset can
        // apply to the response writer.
        resp.setContentType(exportMIMEType + ";charset=" + charEnc);

        if (gridView.getStorageCallback() != null)
        {
          exporter.setStorageCallback(gridView.getStorageCallback());
        }
        
        try
        {
          // When neither the writer nor zip mode applies, the exporter is given no response
          // destination and writes through its path, file name or callback.
          if (useResponseWriter)
          {
            out = getPrintWriter(resp);
            exporter.setPrintWriter(out);
          }
          else if (zipMode)
          {
            os = _getOutputStream(resp);

            exporter.setOutputStream(os);
          }
        }
        catch (IOException io)
        {
          // Failure to get the writer or stream, including IllegalStateException when the other
          // one was already taken, is wrapped with 19010.
          throw new ThinException("19010",
                                  m_view.getResourceString("19010"),
                                  io);
        }
        catch (IllegalStateException ioe)
        {
          throw new ThinException("19010",
                                  m_view.getResourceString("19010"),
                                  ioe);
        }
  
        try
        {
          // A base URI is needed when one page per sheet goes to temp files or the callback, or
          // all pages on one sheet go to the callback.
          if ((exporter.getPagesPerSheet() == 1 && 
                ((resultState == 1) || (resultState == 3))) ||
              (exporter.getPagesPerSheet() == 0 && (resultState == 3)))
          {
            String baseURI = gridView.getExcelExportBaseURI();

            // A relative base URI is made absolute from the request. For example, server "host",
            // port 8080 and base "/x" give "http:" plus two URI separators plus "host:8080/x".
            if (!baseURI.startsWith("http"))
            {
              String serverName = exportEvent.getQueryParameterProvider().getHttpServletRequest().getServerName();
              int serverPort = exportEvent.getQueryParameterProvider().getHttpServletRequest().getServerPort();
              if (serverName != null)
              {
                baseURI = "http:" + FileUtils.getURISeparator() + FileUtils.getURISeparator() + serverName + ":" + serverPort + baseURI;
              }
            }
            exporter.setBaseURI(baseURI);
          }
          // In temp-file mode the configured export directory is created if it does not exist. A
          // temp file in it supplies a unique name.
          String tempPath = gridView.getExcelExportPath();
          File tempFile = null;
          if (resultState == 1)
          {
            File tempDir = new File(tempPath);
            boolean dirOK = false;
            if (tempDir.isDirectory())
              dirOK = true;
            else if (!tempDir.exists())
            {
              // A path that exists but is not a directory leaves dirOK false, so tempPath stays
              // the configured path.
              dirOK = tempDir.mkdirs();
            }
            if (dirOK)
            {
                // The prefix "e" plus a random non-negative number makes the name unique, and a
                // ".tmp" file is really created on disk.
                tempFile = File.createTempFile("e" + Math.abs(random.nextLong()), ".tmp", tempDir);
                if (tempFile != null)
                {
                  String absFilePath = tempFile.getAbsolutePath();
                  // The ".tmp" extension is replaced by ".jsp" for one page per sheet and by
                  // ".htm" otherwise. For example, ".../e42.tmp" becomes ".../e42.htm".
                  String resultFilePath = absFilePath.substring(0, absFilePath.lastIndexOf(".")); 
                  if (resultState == 1)
                  {
                    if (exporter.getPagesPerSheet() == 1)
                      resultFilePath = resultFilePath + ".jsp";
                    else
                      resultFilePath = resultFilePath + ".htm";
                  }
                  tempPath = resultFilePath;
                }
            }
          }

          String fileName = null;
          // Each output mode fixes the path and file name given to the exporter. Callback mode
          // uses "export.htm" with no path, and zip mode uses the bean name plus ".zip".
          if (resultState == 3)
          {
            tempPath = "";
            fileName = "export.htm";  
          }
          else if (resultState == 2)
          {
            int slashPos = tempPath.lastIndexOf(File.separator);
            fileName = gridView.getThinBeanName() + ".zip";

            tempPath = "";
          }
          else if (resultState == 1)
          {
            
            // Temp-file mode splits the full result path after its last separator into a
            // directory, kept with its trailing separator, and a bare file name.
            int slashPos = tempPath.lastIndexOf(File.separator);
            fileName = tempPath.substring(slashPos+1, tempPath.length());
            tempPath = tempPath.substring(0, slashPos+1);
          }

          exporter.setPath(tempPath);
          exporter.setFileName(fileName);
          String cdFileName = fileName;
          // A Content-Disposition header is set unless the temp-file result will be reached by
          // redirect through the response writer.
          if (resultState != 1 || !useResponseWriter)
          {
            resp.setHeader("Content-Disposition", "inline; filename=" + cdFileName);
          }

          exporter.export();

          // A session is created if needed so the temporary files can be tied to it for deletion.
          HttpSession sess = exportEvent.getQueryParameterProvider().getHttpServletRequest().getSession(true);
          int fileCount = 0;
          String baseName = null;
          // Deletion keys are the temp file's base name plus a running counter. For example,
          // e42.tmp registers as "e42_0", then the result file as "e42_1" and the subdirectory as
          // "e42_2".
          if (tempFile != null)
          {
            baseName = tempFile.getName();
            int extensionIndex = baseName.lastIndexOf(".");
            if (extensionIndex > -1)
              baseName = baseName.substring(0, extensionIndex);
            FileUtils.registerForDeletion(sess, tempFile, baseName + "_" + (fileCount++));
          }
          // The generated page and its subdirectory exist only in temp-file mode, so only there
          // are they registered.
          if (resultState == 1 && useResponseWriter)
          {
            String sessFileName = tempPath + fileName;
            FileUtils.registerForDeletion(sess, new File(sessFileName), baseName + "_" + (fileCount++));

            String subdirName = tempPath + exporter.getSubdirectoryName();
            FileUtils.registerForDeletion(sess, new File(subdirName), baseName + "_" + (fileCount++));
          }

          // In temp-file mode with the writer, and in callback mode, the browser is redirected to
          // the exporter's main URL instead of receiving the content.
          if (resultState == 1 && useResponseWriter || resultState == 3)
          {
              String redirectURL = exporter.getMainURL();

              resp.sendRedirect(redirectURL);
          }
        }
        catch (Exception e)
        {
          // Any failure in building, exporting or redirecting is wrapped with resource key 19004.
          throw new ThinException("19004",
                                  m_view.getResourceString("19004"),
                                  e);
        }
  
        }
      }
    }


    // close the output streams and exit
    //
    if (out != null)
    {

      // Closing the print writer flushes its buffer, which holds the text or Excel output written
      // to the response.
      out.close();
    }
    else if (os != null)
    {
      try
      {
        // An IOException while closing the zip stream is ignored so the export still finishes.
        os.close();
      }
      catch (IOException ie)
      {
        // ignored so the export can finish
      }
      
    }
  }


  /**
   * Used for handling save events.
   * @param params a QueryParameterProvider object
   * @return the operation status
   * @throws ThinException if the persistence helper cannot be loaded
   */
  protected int handleSaveEvent(QueryParameterProvider params) 
                                                      throws ThinException
  {
    // load the persistence helper by class name and let it handle the save

    PersistenceUtils saveUtils = null;
    try
    {
      // The persistence helper is loaded by class name at run time and must implement
      // PersistenceUtils.
      saveUtils = (PersistenceUtils)Class.forName("oracle.dss.thin.beans.persistence.PersistenceUtilsAdapter").newInstance();
    }
    catch (Exception e)
    {
      // Any failure to find, create or cast the helper is wrapped with resource key 19002.
      throw new ThinException("19002",
                              m_view.getResourceString("19002"),
                              e);
    }
    
    // The helper does the saving and returns the status for this event.
    return saveUtils.handleSaveEvent(params, m_view);
  }

  
  private OutputStream _getOutputStream(ServletResponse resp) throws IOException, IllegalStateException
  {
    // Throws IllegalStateException if the response's writer has already been taken.
    return resp.getOutputStream();
  }

  /**
   * Helper function to get a buffered PrintWriter that writes in the response's character encoding
   * @param response the original ServletResponse object.
   * @return the print writer to use for streaming output
   */
  private PrintWriter getPrintWriter(ServletResponse response) throws IOException
  {
    java.io.Writer out = null;

    try
    {
      // The output stream is preferred so that this method controls the encoding, which is taken
      // from the response.
      ServletOutputStream os = response.getOutputStream();
      if (os != null)
        out = _createOutputStreamWriter(os, response.getCharacterEncoding());
    }
    catch (IllegalStateException ie)
    {
      // this occurs because getWriter() has been called earlier.
      // just fall through
    }

    // The response's own writer is used only when the stream is unavailable or returned null.
    if (out == null)
      out = response.getWriter();

    // The writer is buffered, so output reaches the response only when it is flushed or closed.
    BufferedWriter outStream = new BufferedWriter(out);
    return new PrintWriter(outStream);
  }

  private static Writer _createOutputStreamWriter(OutputStream os, String encoding) throws UnsupportedEncodingException
  {
    try
    {
      return new OutputStreamWriter(os, encoding);
    }
    catch (UnsupportedEncodingException uee)
    {
      // When the JVM rejects the IANA name "TIS-620", the Java name "TIS620" is tried. Any other
      // unsupported encoding is rethrown.
      if (_THAI_CHARSET_IANA.equals(encoding))
        return new OutputStreamWriter(os, _THAI_CHARSET_JAVA);
      throw uee;
    }
  }

  /**
   * Parses the HTTP request parameters from a ThinDataviewCommon object and extracts the pivot parameter values.
   * @param qp an object containing the HTTP query parameters
   * @param thinBeanName the name of the ThinDataviewCommon bean
   * @param da the data source related to the ThinDataviewCommon object
   * @param isUITableDV a boolean indicating if the ThinDataviewCommon object is a table
   * @param useUnderscorePrefix whether the event origin is prefixed with an underscore
   * @return an int array containing the pivot parameter values, or null if the request has none
   * @throws DataException wraps a DataException thrown by the data model
   */
  public static int [] processPivotParameters(QueryParameterProvider qp, 
                                              String thinBeanName,
                                              DataAccess da, 
                                              boolean isUITableDV,
                                              boolean useUnderscorePrefix)
                                                      throws DataException
  {
    String origin = BaseThinBeanUI.getEventOrigin(qp);
    if (origin == null || origin.length() == 0)
        origin = thinBeanName;

    // With the prefix, origin "ct1" reads parameters such as "bi_from_ct1".
    if (useUnderscorePrefix)
        origin = "_" + origin;

    String fromDim = qp.getQueryParameter("bi_from" + origin);
    String toDim   = qp.getQueryParameter("bi_to"   + origin);
    String operation  = qp.getQueryParameter("bi_op" + origin);

    // Without both dimension parameters the request holds no pivot and null is returned. The
    // operation parameter is used below without a null check.
    if (fromDim == null || toDim == null)
      return null;

    int startEdge = -1;
    int startLayer = -1;
    int endEdge = -1;
    int endLayer = -1;
    // operations: 0 = swap, 1 = slice, 2 = move before, 3 = move after, 4 = move to end
    int op;
    String searchDim = null;
    String moveDim = null;

    // For a swap, a one-character fromDim is an edge number and asks for a whole-edge swap (op 0)
    // with no dimension search. Otherwise the first character is dropped from fromDim to give the
    // dimension to move, and toDim is searched as it stands (op 1).
    if (operation.equals(SWAP))
    {
      if (fromDim.length() == 1)
      {
        op = 0;
        endEdge = Integer.parseInt(toDim);
        startEdge = Integer.parseInt(fromDim);
        searchDim = toDim = null; // no need to search for any dims
      }
      else
      {
        op = 1;
        moveDim = fromDim.substring(1);
        searchDim = toDim;
      }
    }
    else             // move
    {
      // Any operation other than SWAP is a move. A one-character toDim is an edge and means a move
      // to the end of that edge (op 4, endLayer 0). Otherwise its first character picks before (op
      // 2, when it is MOVE_BEFORE) or after (op 3), and the rest names the target dimension.
      moveDim = fromDim.substring(1);
      
      if (toDim.length() == 1)
      {
        endEdge = Integer.parseInt(toDim);
        op = 4;
        endLayer = 0;
        searchDim = toDim = null; // no need to search for the destination dim
      }
      else
      {
        if (toDim.charAt(0) == MOVE_BEFORE)
          op = 2;
        else
          op = 3;

        searchDim = toDim.substring(1);
      }
    }
    int edgeCount = da.getEdgeCount();
    // The scan stops once both the moved and the target dimension are found; names are matched by
    // case-sensitive equals. For example, "move" with "1Product" and "0Time", Product at edge 0
    // layer 1 and Time at edge 2 layer 0, gives {0,2,1,0,2}. A name that is not found leaves -1 in
    // its slots.
    for (int i = 0; i < edgeCount && (moveDim != null || searchDim != null); i++)
    {
      if (isUITableDV && i == 1) // tables skip edge 1
          continue;

      int layerCount = da.getLayerCount(i);
      for (int j = 0; j < layerCount; j++)
      {
        // if we're done with searching, we're done with the loop
        //
        if (moveDim == null && searchDim == null)
          break;

        String dim = (String)da.getLayerMetadata(i,j, "dimName");
        if (moveDim != null && dim.equals(moveDim))
        {
          startEdge = i;
          startLayer = j;
          moveDim = null;
        }
        else if (searchDim != null && dim.equals(searchDim))
        {
          endEdge = i;
          endLayer = j;
          searchDim = null;
        }
      }
    }
    return new int[] {startEdge, endEdge, startLayer, endLayer, op};
  }


  /**
   * Set by the constructor and read by every handler, the export code and the resource lookups;
   * subclasses can reach it.
   */
  protected ThinDataviewCommon m_view = null;

  private static final String _THAI_CHARSET_IANA = "TIS-620";
  private static final String _THAI_CHARSET_JAVA = "TIS620";
  private static final String _DEFAULT_CHARSET = "UTF-8";
	
  public static final boolean DEBUG = false;

  
  /**
   * The operation parameter is compared with SWAP, and any other value is handled as a move.
   */
  public static final String SWAP = "swap";
  public static final String MOVE = "move";
  /**
   * First character of a move target that means inserting before the target dimension. Any other
   * first character means after.
   */
  public static final char MOVE_BEFORE = '0';
  public static final char MOVE_AFTER = '1';


  

  // a static Random object used to make temporary file names.
  private static final Random random = new Random();
}
