/*
 * Holds the settings a dialog uses to export a view's data: format, range, pages per sheet and
 * whether banding is exported. The dialog is tied to a crosstab, graph or table view through
 * setView, and can borrow that view's error handler. getViewFormat reads the format from the view,
 * while the page buttons offer cancel and export, with labels and descriptions taken from resource
 * strings. The option fields start at fixed defaults until a caller changes them through the
 * setters.
 */
package oracle.dss.thin.beans.dataView;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.table.ThinTable;

/**
 *
 * The ExportOptions component class holds the options used when exporting
 * the data of a view.
 *
 */
public class ExportOptions extends ThinBeanDialog
{

  public ExportOptions()
  {
    setThinBeanName(m_defaultName);
  }

  public void setView(ThinDataviewCommon view)
  {
    m_view = view;
    // The view's error handler is added only while none is set yet. A later setView with another
    // view keeps the first handler.
    if (m_view!=null && m_errorHandler==null)
    {
        addErrorHandler(m_view.getErrorHandler());
    }

  }

  public ThinDataviewCommon getView()
  {
    return m_view;
  }

  protected ViewFormat getViewFormat()
  {
    if (m_view!=null)
    {
      // A graph yields no ViewFormat. A view of any other type also falls through to the null
      // return below.
      if (m_view instanceof ThinCrosstab)
        return ((ThinCrosstab)m_view).getViewFormat();
      else if (m_view instanceof ThinGraph)
        return null;
      else if (m_view instanceof ThinTable)
        return ((ThinTable)m_view).getViewFormat();
    }
    return null;
  }

  public String getExportFormat()
  {
    return m_format;
  }

  public void setExportFormat(String format)
  {
    m_format = format;
  }

  public String getExportRange()
  {
    return m_exportRange;
  }

  public void setExportRange(String exportRange)
  {
    m_exportRange = exportRange;
  }

  public String getExportPagesPerSheet()
  {
    return m_exportPagesPerSheet;
  }

  public void setExportPagesPerSheet(String exportPagesPerSheet)
  {
    m_exportPagesPerSheet = exportPagesPerSheet;
  }

  public boolean isBandingExported()
  {
    return m_bBandingExported;
  }

  public void setBandingExported(boolean value)
  {
    m_bBandingExported = value;
  }

  public String [] getPageButtonEvents()
  {
    // bi_export is labelled with the "apply" resource string, not an "export" one, by the two
    // lookups below.
    return new String [] {"bi_cancel",  "bi_export", };
  }

  public String getPageButtonEventLabel(String eventname)
  {
    // A null or unknown event name gives a null label, and the short description lookup below
    // behaves the same way.
    if (eventname==null)
      return null;
    else if (eventname.equals("bi_cancel"))
      return this.getResourceString("cancel");
    else if (eventname.equals("bi_export"))
      return this.getResourceString("apply");
    else
      return null;
  }

  public String getPageButtonEventShortDesc(String eventname)
  {
    if (eventname==null)
      return null;
    else if (eventname.equals("bi_cancel"))
      return this.getResourceString("cancelDesc");
    else if (eventname.equals("bi_export"))
      return this.getResourceString("applyDesc");
    else
      return null;
  }

  public void setPageLayoutRendered(boolean value)
  {
    m_pageLayoutRendered = value;
  }

  public boolean isPageLayoutRendered()
  {
    return m_pageLayoutRendered;
  }

  protected String getComponentPageTitle(RenderingContext rc)
  {
    return this.getResourceString("exportOptions");
  }

  protected String getPageStatusText()
  {
    return this.getResourceString("exportIntro");
  }

  protected String m_defaultName = "ext";

  protected ThinDataviewCommon m_view = null;

  protected UINode m_UINode = null;

  /**
   * By default only the current page is exported, as Excel HTML, because "htm" equals
   * EXPORT_FORMAT_EXCEL_HTML.
   */
  protected String m_exportRange = "curPage";

    protected String m_format = "htm";


  /**
   * Takes one of the two EXPORT_PAGES_PER_SHEET constants below and starts as the single-sheet
   * value "exs".
   */
  protected String m_exportPagesPerSheet = EXPORT_PAGES_PER_SHEET_SINGLE;
  protected boolean m_bBandingExported = false;
  protected boolean m_pageLayoutRendered = true;


  public static final String EXPORT_FORMAT_CSV = "csv";
  public static final String EXPORT_FORMAT_TAB_DELIMITED = "tab";

    /**
     * Constant for Excel HTML format.
     */
    public static final String EXPORT_FORMAT_EXCEL_HTML = "htm";



  public static  final String EXPORT_PAGES_PER_SHEET_ALL = "exa";
  public static  final String EXPORT_PAGES_PER_SHEET_SINGLE = "exs";

}
