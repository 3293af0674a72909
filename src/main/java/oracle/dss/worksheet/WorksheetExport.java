package oracle.dss.worksheet;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.List;
import java.util.Map;

import javax.swing.event.EventListenerList;

import oracle.dss.crosstab.Crosstab;
import oracle.dss.crosstab.CrosstabExcelHTMLExport;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.graph.Graph;
import oracle.dss.gridView.ExportProgressListener;
import oracle.dss.gridView.GridViewCommon;
import oracle.dss.gridView.GridViewExcelHTMLExport;
import oracle.dss.gridView.GridViewExcelHTMLExportProvider;
import oracle.dss.gridView.StorageCallback;
import oracle.dss.table.Table;
import oracle.dss.table.TableExcelHTMLExport;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.crosstab.ThinCrosstabExcelHTMLExport;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.thin.beans.table.ThinTableExcelHTMLExport;
import oracle.dss.util.ErrorHandler;

public class WorksheetExport 
{
  public WorksheetExport(Worksheet[] worksheets)
  {
    // The listener list must exist before setWorksheets. init builds the main engine and copies
    // every registered listener from this list into it.
    m_listenerList = new EventListenerList();
    setWorksheets(worksheets);
  }

  public void     setWorksheets(Worksheet[] worksheets)
  {
    init(worksheets);
  }

  public Worksheet[]  getWorksheets()
  {
    return m_worksheets;
  }

  /**
   * Sets the view types exported for the Worksheet, as a bit mask.
   * If an invalid exported type is specified, an error message is sent
   * to the ErrorHandler.
   * Default exports all types.
   */
  public void setViewTypeExported(int type)
  {
    // A mask is rejected only when none of the bits in 3 or 4 is set. So 8 is rejected and 4 or 5
    // is accepted. _applyViewTypeExportedToExportEngine clears 3 for a hidden grid and 4 for a
    // hidden graph.
    if( (type & 3) == 0 &&
        (type & 4) == 0 )
    {
      if( m_eh != null )
      {
        m_eh.log("invalid type",this.getClass().getName(),
          "public void setViewTypeExported(int type)");
      }
      return;
    }
    m_viewTypeExported = type;
    if( getWorksheets() != null &&
        getWorksheets().length > 0 )
    {
      // Only the main engine is updated here. Engines for the other worksheets are built on
      // request by the provider and read the current value at that time.
      _applyViewTypeExportedToExportEngine(m_mainExport,getWorksheets()[0]);
    }
  }

  /**
   * Returns the bit mask specifying what type of data is exported.
   */
  public int getViewTypeExported()
  {
    return m_viewTypeExported;
  }

  protected void init(Worksheet[] worksheets)
  {
    m_worksheets = worksheets;
    if( m_worksheets != null &&
        m_worksheets.length > 0 )
    {
      DataviewCommon[]  dataviews = m_worksheets[0].getDataviews();
      if( dataviews != null &&
          dataviews.length > 0 )
      {
        m_eh = dataviews[0].getErrorHandler();
      }

      // The new engine copies every current export option and listener, so settings made before
      // setWorksheets carry over to it.
      m_mainExport = _createExportEngineForWorksheet(m_worksheets[0],true);

      // There is one label per worksheet. Only the first is set here; the rest are filled as the
      // provider builds their engines.
      m_worksheetLabels = new String[m_worksheets.length];
      m_worksheetLabels[0] = m_worksheets[0].getLabel();

      if( m_worksheets.length > 1 )
      {
        // Every dependent slot holds the same provider instance. It keeps no per-slot state and
        // builds a new engine from the index in the request map on each call.
        m_additionalExports = new GridViewExcelHTMLExportProvider[m_worksheets.length-1];
        GridViewExcelHTMLExportProviderImpl impl = new GridViewExcelHTMLExportProviderImpl();
        for(int i=1;i<m_worksheets.length;i++)
        {
          m_additionalExports[i-1] = impl;
        }
        m_mainExport.setDependentExports(m_additionalExports);
      }
    }
    else
    {
      // With no worksheets, the main engine is detached from its dependents and dropped. Until a
      // non-empty array is set, export, cancel and the forwarding setters have no engine to act
      // on. m_eh keeps its earlier value.
      if( m_mainExport != null )
        m_mainExport.setDependentExports(null);
      m_mainExport = null;
      if( m_additionalExports != null )
      {
        for(int i=0;i<m_additionalExports.length;i++)
        {
          m_additionalExports[i] = null;
        }
      }
      m_additionalExports = null;
    }
  }

  /*
   * Exports the worksheet to HTML.
   */
  public void export() throws Exception
  {
    // save off user-specified page range
    int exportPageRange = getExportPageRange();

    // Multiple worksheets: only the current logical page is exported.
    // A single worksheet with unlinked views: only the current logical page
    // or all logical pages are exported.
    // Otherwise the range specified by the user is exported.
    // If the range is overridden, a warning is sent to the ErrorHandler.
    int       effectiveRange = exportPageRange;
    boolean   bUseLabels = false;
    String    warningMsg = null;
    // This is reset on every call, since exporting a single unlinked worksheet leaves the engine
    // unlinked.
    m_mainExport.setViewsLinked(true);  // default, we assume the worksheet is always linked.  
    if (getWorksheets() != null) 
    {
      // multiple worksheets
      if (getWorksheets().length > 1) 
      {
        // Several worksheets always export range 1. A user range of 2 exports range 1, logs the
        // warning, and is put back on the engine afterwards.
        effectiveRange = 1;
        if (effectiveRange != exportPageRange) 
        {
          warningMsg = "can only export current logical page for multiple worksheets";
        }
        bUseLabels = true;
      } 
      // one worksheet with unlinked views
      else if (getWorksheets().length == 1 && !getWorksheets()[0].islinkedViewLayout()) 
      {
          m_mainExport.setViewsLinked(false);
          // Unlinked views accept range 0 or 1; range 2 is turned into 1 with a warning.
          if( exportPageRange != 1 &&
              exportPageRange != 0 )
          {
            effectiveRange = 1;
            warningMsg = "can only export current logical page or all logical pages for unlinked views";
          }
          // Labels go with range 1 only; range 0 for unlinked views exports without them.
          if (effectiveRange == 1) 
          {
            bUseLabels = true;
          }
      }
    }
    if (effectiveRange != m_mainExport.getExportPageRange()) 
    {
      m_mainExport.setExportPageRange(effectiveRange);
    }
    if (effectiveRange != exportPageRange) 
    {
      if (warningMsg != null) {
        if (m_eh != null) {
          m_eh.log(warningMsg, this.getClass().getName(),
              "public void export()");
        }
      }
    }
    if (bUseLabels) 
    {
      m_mainExport.setWorksheetLabels(m_worksheetLabels);
    } 
    else 
    {
      // This clears labels left on the engine by an earlier call that used them.
      m_mainExport.setWorksheetLabels(null);
    }

    // export worksheet
    m_mainExport.export();

    // restore user-specified page range
    if( exportPageRange != m_mainExport.getExportPageRange() )
    {
      // The user's range is put back on the engine, so the override lasts for this call only.
      m_mainExport.setExportPageRange(exportPageRange);
    }
  }

  /**
   * Cancels the export.
   */
  public synchronized void cancel() 
  {
    m_mainExport.cancel();
  }

  /*
   * Add ExportProgressListener to notify of the export status.
   */
  public void addExportProgressListener(ExportProgressListener listener)
  {
    // The listener is kept in both places. The list feeds engines built later by setWorksheets,
    // and the current engine is told directly.
    m_listenerList.add(ExportProgressListener.class,listener);
    m_mainExport.addExportProgressListener(listener);
  }

  /*
   * Remove an ExportProgressListener from receiving notification of the export status.
   */
  public void removeExportProgressListener(ExportProgressListener listener)
  {
    // The listener is removed from both places, so a later setWorksheets does not add it back.
    m_listenerList.remove(ExportProgressListener.class,listener);
    m_mainExport.removeExportProgressListener(listener);
  }

  /**
   * A indicator controlling a range of pages processed
   * during export.
   */
  public void setExportPageRange(int range)
  {
    // Only 0, 1 and 2 are accepted. Any other value is logged and the previous range is kept.
    if( range != 0 &&
        range != 1 &&
        range != 2 )
    {
      if( m_eh != null )
      {
        m_eh.log("invalid range",this.getClass().getName(),
          "public void setExportPageRange(int range)");
      }
      return;
    }
    m_exportPageRange = range;
    m_mainExport.setExportPageRange(m_exportPageRange);
  }

  public int getExportPageRange()
  {
    return m_exportPageRange;
  }

  /**
   * A list of page numbers indicating the pages of a
   * Dataview exported.
   */
  public void setExportPageList(List pageList)
  {
    m_exportPageList = pageList;
    m_mainExport.setExportPageList(m_exportPageList);
  }

  public List getExportPageList()
  {
    return m_exportPageList;
  }

  /* for export to file */

  /**
   * A name of a file used for exporting objects.
   */
  public void setFileName(String name)
  {
    if( name == null )
    {
      if( m_eh != null )
      {
        m_eh.log("null file name",this.getClass().getName(),
          "public void setFileName(String name)");
      }
      return;
    }
    // This check runs after the null check, so length() is never called on null. An empty name is
    // logged and ignored like null.
    if( name.length() < 1 )
    {
      if( m_eh != null )
      {
        m_eh.log("file name is empty string",this.getClass().getName(),
          "public void setFileName(String name)");
      }
      return;
    }
    m_fileName = name;
    m_mainExport.setFileName(m_fileName);
  }

  public String getFileName()
  {
    return m_fileName;
  }

  /**
   * A root path for exported files and URLs in HTML.
   */
  public void setPath(String path)
  {
    m_path = path;
    m_mainExport.setPath(m_path);
  }

  public String getPath()
  {
    return m_path;
  }

  /**
   * A writer for writing HTML during the export.
   */
  public void setPrintWriter(PrintWriter writer)
  {
    m_printWriter = writer;
    m_mainExport.setPrintWriter(m_printWriter);
  }

  public PrintWriter getPrintWriter()
  {
    return m_printWriter;
  }

  /**
   * Sets the number of logical pages to write out per Excel sheet.
   * Possible values are 0 and 1.
   */
  public void setPagesPerSheet(int pagesPerSheet)
  {
    if( pagesPerSheet != 0 &&
        pagesPerSheet != 1 )
    {
      if( m_eh != null )
      {
        m_eh.log("invalid value for PagesPerSheet",this.getClass().getName(),
          "public void setPagesPerSheet(int pages)");
      }
      return;
    }
    m_pagesPerSheet = pagesPerSheet;
    m_mainExport.setPagesPerSheet(m_pagesPerSheet);
  }

  public int getPagesPerSheet()
  {
    return m_pagesPerSheet;
  }

  /**
   * Specifies character encoding used in the generated HTML.
   */
  public void setCharacterEncoding(String characterEncoding)
  {
    m_characterEncoding = characterEncoding;
    m_mainExport.setCharacterEncoding(m_characterEncoding);
  }

  public String getCharacterEncoding()
  {
    return m_characterEncoding;
  }

  /*
   * Sets the base URI of the Web Server where images generated during the export are located.
   */
  public void setBaseURI(String uri)
  {
    m_baseURI = uri;
    m_mainExport.setBaseURI(m_baseURI);
  }

  public String getBaseURI()
  {
    return m_baseURI;
  }

  /**
   * A constant that specifies how the data is exported. Possible
   * values are 1, 2 and 3.
   */
  public void setOutputMode(int mode)
  {
    if( mode != 1 &&
        mode != 2 &&
        mode != 3 )
    {
      if( m_eh != null )
      {
        m_eh.log("invalid value for OutputMode",this.getClass().getName(),
          "public void setOutputMode(int mode)");
      }
      return;
    }
    m_outputMode = mode;
    m_mainExport.setOutputMode(m_outputMode);
  }

  public int getOutputMode()
  {
    return m_outputMode;
  }

  /**
   * A constant that specifies how the temporary file is exported. Possible
   * values are 1, 2 and 3.
   */
  public void setTempFileOutputMode(int mode)
  {
    if( mode != 1 &&
        mode != 2 &&
        mode != 3 )
    {
      if( m_eh != null )
      {
        m_eh.log("invalid value for TempFileOutputMode",this.getClass().getName(),
          "public void setTempFileOutputMode(int mode)");
      }
      return;
    }
    m_tempFileOutputMode = mode;
    m_mainExport.setTempFileOutputMode(m_tempFileOutputMode);
  }

  public int getTempFileOutputMode()
  {
    return m_tempFileOutputMode;
  }

  /**
   * Use the StorageCallback routines to store images and
   * temporary files generated during export. Sets the
   * callback object.
   */
  public void setStorageCallback(StorageCallback iobject)
  {
    m_storageCallback = iobject;
    m_mainExport.setStorageCallback(m_storageCallback);
  }

  public StorageCallback getStorageCallback()
  {
    return m_storageCallback;
  }

  /**
   * A stream used for exporting objects.
   */
  public void setOutputStream(OutputStream stream)
  {
    m_outputStream = stream;
    m_mainExport.setOutputStream(m_outputStream);
  }

  public OutputStream getOutputStream()
  {
    return m_outputStream;
  }

  /**
   * Gets an URL generated by the last export.
   */
  public String getMainURL()
  {
    return m_mainExport.getMainURL();
  }

  /* banding exported? */
  public void setThinGridViewBandingExported(boolean bExport)
  {
    m_bThinGridViewBandingExported = bExport;
    _applyThinGridViewBandingExportedToExportEngine(m_mainExport);
  }

  public boolean isThinGridViewBandingExported()
  {
    return m_bThinGridViewBandingExported;
  }

  /* group sort exported? */
  public void setTableGroupSortExported(boolean bExport)
  {
      m_bTableGroupSortExported = bExport;
      _applyTableGroupSortExportedToExportEngine(m_mainExport);
  }

  public boolean isTableGroupSortExported()
  {
    return m_bTableGroupSortExported;
  }

  public GridViewExcelHTMLExport getGridViewExcelHTMLExport()
  {
    return m_mainExport;
  }
  /*****
   * Sets flag to indicate whether or not to remove duplicate row labels
   * and the data cells that correspond to duplicate row labels.
   *
   ******/
  public void setExcludeDuplicateRows(boolean excludeDuplicates)
  {
    m_bExcludeDuplicateRows = excludeDuplicates;
    // The engine is null when no worksheets are set; in that case the flag is only stored.
    if (getGridViewExcelHTMLExport() != null)
    {
      getGridViewExcelHTMLExport().setExcludeDuplicateRows(m_bExcludeDuplicateRows);
    }
  }

  public boolean getExcludeDuplicateRows()
  {
    return m_bExcludeDuplicateRows;
  }

  /*****
   * Sets flag to indicate whether or not to remove duplicate col labels
   * and the data cells that correspond to duplicate col labels.
   * NOTE: it is up to the developer to check whether they should use this option.
   * Arbitrarily ignoring duplicate col labels may produce data that is harder to
   * interpret in the exported spreadsheet.
   ******/
  public void setExcludeDuplicateColumns(boolean excludeDuplicates)
  {
    m_bExcludeDuplicateColumns = excludeDuplicates;
    if (getGridViewExcelHTMLExport() != null)
    {
      getGridViewExcelHTMLExport().setExcludeDuplicateColumns(m_bExcludeDuplicateColumns);
    }
  }

  public boolean getExcludeDuplicateColumns()
  {
    return m_bExcludeDuplicateColumns;
  }

  /*****
   * Sets flag (<code>boolean</code>) to indicate whether to optimize export
   * performance.  By default, performance optimization is off.
   ******/

  public void setPerformanceOptimizationEnabled(boolean optimizationEnabled)
  {
    m_perfOptimizationEnabled = optimizationEnabled;
    if (getGridViewExcelHTMLExport() != null)
    {
      getGridViewExcelHTMLExport().setPerformanceOptimizationEnabled(m_perfOptimizationEnabled);
    }
  }

  public boolean getPerformanceOptimizationEnabled()
  {
    return m_perfOptimizationEnabled;
  }

  /*
   * Create export engine for specific view type.
   */
  private GridViewExcelHTMLExport _createExportEngineForView(DataviewCommon view)
  {
    // The first matching type wins, and any other view type yields null.
    if( view instanceof Crosstab )
    {
      Crosstab ct = (Crosstab)view;
      return new CrosstabExcelHTMLExport(ct);
    }
    else if( view instanceof Table )
    {
      Table table = (Table)view;
      return new TableExcelHTMLExport(table);
    }
    else if( view instanceof ThinCrosstab )
    {
      ThinCrosstab tct = (ThinCrosstab)view;
      return new ThinCrosstabExcelHTMLExport(tct);
    }
    else if( view instanceof ThinTable )
    {
      ThinTable ttb = (ThinTable)view;
      return new ThinTableExcelHTMLExport(ttb);
    }
    else if( view instanceof Graph )
    {
      // a graph is exported through a crosstab export engine without a crosstab
      return new CrosstabExcelHTMLExport(view.getLocale(),view.getErrorHandler());
    }
    return null;
  }

  /*
   * Create export engine for worksheet based on current worksheet settings.
   * Also takes care of calling _applyPropertiesToExportEngine() for property
   * harmonization across the 2 code paths (through Crosstab beans and through
   * this WorksheetExport class).
   */
  private GridViewExcelHTMLExport _createExportEngineForWorksheet(Worksheet worksheet, boolean bMainExport)
  {
    if( worksheet == null )
    {
      return null;
    }
    GridViewExcelHTMLExport worksheetExport = null;

    // setup the linked dataviews
    DataviewCommon[] dvs = worksheet.getDataviews();
    if( dvs != null &&
        dvs.length > 0 )
    {
      // A single view is exported alone. Two views are exported only as one grid plus one graph in
      // either order, with the graph handed to the grid's engine. Three or more views leave the
      // engine null.
      if( dvs.length == 1 )
      {
        worksheetExport = _createExportEngineForView(dvs[0]);
      }
      else if( dvs.length == 2 )
      {
        // there is one Grid and one Graph on the worksheet.
        if( dvs[0] instanceof GridViewCommon &&
            dvs[1] instanceof Graph )
        {
          worksheetExport = _createExportEngineForView(dvs[0]);
          worksheetExport.setExportableGraph((ExportableGraph)dvs[1]);
        }
        else if( dvs[0] instanceof Graph &&
                 dvs[1] instanceof GridViewCommon )
        {
          worksheetExport = _createExportEngineForView(dvs[1]);
          worksheetExport.setExportableGraph((ExportableGraph)dvs[0]);
        }
        // set graph orientation on page
        WorksheetLayout wl = worksheet.getWorksheetLayout();
        // TOP and LEFT put the graph at position 0, and BOTTOM and RIGHT put it at 1. NONE, ONLY
        // or any other orientation leaves the engine's position unchanged.
        if( worksheetExport != null &&
            (wl.getOrientation() == WorksheetLayout.TOP ||
            wl.getOrientation() == WorksheetLayout.LEFT) )
        {
          worksheetExport.setGraphPositionOnPage(0);
        }
        else if( worksheetExport != null &&
                 (wl.getOrientation() == WorksheetLayout.BOTTOM ||
                   wl.getOrientation() == WorksheetLayout.RIGHT) )
        {
          worksheetExport.setGraphPositionOnPage(1);
        }
      }

      // more than 2 dataviews on a worksheet are not exported
    }

    // set the title and text area of the worksheet on the export engine
    if( worksheetExport != null &&
        worksheet.getWorksheetLayout().isVisible(WorksheetLayout.TITLE) &&
        worksheet.getTitle() != null )
    {
      // Slot 0 carries the title and slot 1 the text area.
      worksheetExport.setFormattedText(0,worksheet.getTitle());
    }
    if( worksheetExport != null &&
        worksheet.getWorksheetLayout().isVisible(WorksheetLayout.TEXTAREA) &&
        worksheet.getTextArea() != null )
    {
      worksheetExport.setFormattedText(1,worksheet.getTextArea());
    }

    // Options, listeners and view flags are applied only when an engine was created.
    if( worksheetExport != null )
      _applyPropertiesToExportEngine(worksheetExport,worksheet,bMainExport);
    return worksheetExport;
  }

  /*
   * Also takes care of whether or not to set generic and view type export properties
   * across the 2 code paths (through Crosstab beans and through this WorksheetExport class).
   */
  private void _applyPropertiesToExportEngine(GridViewExcelHTMLExport worksheetExport,Worksheet worksheet,boolean bMainExport)
  {
    // Only the main engine receives output settings and listeners. Engines for other worksheets
    // get just the per-view flags below.
    if( bMainExport )
    {
      // generic properties for Export, not view specific
      // do not include setFormattedText() which is applied to Worksheet for layout and added here to worksheetExport
      // do not include exportable graph which is applied to worksheetExport
      worksheetExport.setBaseURI(getBaseURI());
      worksheetExport.setCharacterEncoding(getCharacterEncoding());
      worksheetExport.setExportPageList(getExportPageList());
      worksheetExport.setExportPageRange(getExportPageRange());
      // setFileName never stores null, so m_fileName is null only before the first valid name, and
      // then nothing is forwarded.
      if( getFileName() != null )
      {
        worksheetExport.setFileName(getFileName());
      }
      worksheetExport.setOutputMode(getOutputMode());
      worksheetExport.setOutputStream(getOutputStream());
      worksheetExport.setPagesPerSheet(getPagesPerSheet());
      worksheetExport.setPath(getPath());
      worksheetExport.setPrintWriter(getPrintWriter());
      worksheetExport.setStorageCallback(getStorageCallback());
      worksheetExport.setTempFileOutputMode(getTempFileOutputMode());
      // add all registered ExportProgressListeners
      Object[] listeners = m_listenerList.getListenerList();
      if( listeners.length > 0 )
      {
        // EventListenerList returns class and listener pairs: even slots hold the class and odd
        // slots the listener. Stepping by 2 walks the pairs, and entries of other listener classes
        // are skipped.
        for(int i=0;i<=listeners.length-2;i+=2)
        {
          if( listeners[i] == ExportProgressListener.class )
          {
            worksheetExport.addExportProgressListener((ExportProgressListener)listeners[i+1]);
          }
        }
      }
    }
    // applied for every export engine
    _applyThinGridViewBandingExportedToExportEngine(worksheetExport);
    _applyTableGroupSortExportedToExportEngine(worksheetExport);
    worksheetExport.setExcludeDuplicateRows(getExcludeDuplicateRows());
    worksheetExport.setExcludeDuplicateColumns(getExcludeDuplicateColumns());
    worksheetExport.setPerformanceOptimizationEnabled(getPerformanceOptimizationEnabled());
    // This uses the engine's own worksheet, so each worksheet's layout narrows the mask
    // separately.
    _applyViewTypeExportedToExportEngine(worksheetExport,worksheet);
  }

  private void _applyThinGridViewBandingExportedToExportEngine(GridViewExcelHTMLExport worksheetExport)
  {
    // only ever applies to the case of export engine specifically for a thin bean
    if( worksheetExport instanceof ThinCrosstabExcelHTMLExport )
    {
      ((ThinCrosstabExcelHTMLExport)worksheetExport).setBandingExported(isThinGridViewBandingExported());
    }
    else if( worksheetExport instanceof ThinTableExcelHTMLExport )
    {
      ((ThinTableExcelHTMLExport)worksheetExport).setBandingExported(isThinGridViewBandingExported());
    }
  }

  private void _applyTableGroupSortExportedToExportEngine(GridViewExcelHTMLExport worksheetExport)
  {
    // only ever applies to the case of export engine specifically for a Table bean
    if( worksheetExport instanceof TableExcelHTMLExport )
    {
      ((TableExcelHTMLExport)worksheetExport).setGroupSortExported(isTableGroupSortExported());
    }
  }

  private void _applyViewTypeExportedToExportEngine(GridViewExcelHTMLExport worksheetExport,Worksheet worksheet)
  {
    // view type exported is reset based on the orientation/visibility of the dataviews
    int vte = getViewTypeExported();
    int orientation = worksheet.getWorksheetLayout().getOrientation();
    // The mask is narrowed per worksheet. With the default 255, orientation NONE gives 251 and
    // ONLY gives 252, and a hidden graph or grid clears the same bits. The result is passed on as
    // is, even when it reaches 0.
    if( orientation == WorksheetLayout.NONE )
    {
      vte &= ~4;
    }
    else if( orientation == WorksheetLayout.ONLY )
    {
      vte &= ~3;
    }
    if( ! worksheet.getWorksheetLayout().isVisible(WorksheetLayout.GRAPH) )
    {
      vte &= ~4;
    }
    if( ! worksheet.getWorksheetLayout().isVisible(WorksheetLayout.GRID) )
    {
      vte &= ~3;
    }
    // set the view type exported for this worksheet
    worksheetExport.setViewTypeExported(vte);
  }

  /**
   * Supplies the main engine with an engine for each further worksheet. Engines are built when
   * asked for and use the outer instance's worksheets and labels.
   */
  class GridViewExcelHTMLExportProviderImpl implements GridViewExcelHTMLExportProvider
  {
    public GridViewExcelHTMLExport getGridViewExcelHTMLExport(Map args)
    {
      // get the current worksheet
      if( args == null )
        return null;
      // A missing, non-Integer or negative D_E_I value leaves the index below 0, and null is
      // returned.
      int dvExportIndex = -1;
      Object obj = args.get("D_E_I");
      if( obj instanceof Integer )
        dvExportIndex = ((Integer)obj).intValue();
      if( dvExportIndex < 0 )
        return null;
      // dependent exports start after the first worksheet, which is the main export
      dvExportIndex++;
      // D_E_I counts dependent exports from 0, so after the shift 0 maps to worksheet 1. An index
      // past the last worksheet yields null.
      if( getWorksheets() != null &&
          dvExportIndex <= getWorksheets().length-1 )
      {
        Worksheet worksheet = getWorksheets()[dvExportIndex];
        GridViewExcelHTMLExport gvhe = _createExportEngineForWorksheet(worksheet,false);
        // This fills the label slot that init left empty. It is the same array that export() hands
        // to the main engine when labels are used.
        m_worksheetLabels[dvExportIndex] = worksheet.getLabel();
        return gvhe;
      }
      return null;
    }

    public void releaseGridViewExcelHTMLExport(GridViewExcelHTMLExport gvhe)
    {
       // nothing to release, the exports are created on the fly
    }
  }

  // global setup options
  private Worksheet[]                           m_worksheets;
  private ErrorHandler                          m_eh;
  private GridViewExcelHTMLExport               m_mainExport;
  private GridViewExcelHTMLExportProvider[]     m_additionalExports;
  private String[]                              m_worksheetLabels;

  // export options
  private int                       m_viewTypeExported = 255;
  private EventListenerList         m_listenerList;
  /**
   * Default 1, one of the values 0, 1 and 2 that setExportPageRange accepts.
   */
  private int                       m_exportPageRange = 1;
  private java.util.List            m_exportPageList;
  private String                    m_fileName;
  private String                    m_path;
  private PrintWriter               m_printWriter;
  private int                       m_pagesPerSheet = 0;
  private String                    m_characterEncoding;
  private String                    m_baseURI;
  private int                       m_outputMode = 1;
  private int                       m_tempFileOutputMode = 1;
  private StorageCallback           m_storageCallback;
  private OutputStream              m_outputStream;
  private boolean                   m_bThinGridViewBandingExported = false;
  private boolean                   m_bTableGroupSortExported = false;
  private boolean                   m_bExcludeDuplicateRows = false;
  private boolean                   m_bExcludeDuplicateColumns = false;
  private boolean                   m_perfOptimizationEnabled = false;
}
