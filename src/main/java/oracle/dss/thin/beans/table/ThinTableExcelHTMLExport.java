/*
 * Exports the thin table as HTML for Excel. It adds a data-body banding CSS class to the style
 * list when banding export is on, and maps each data-body cell to the banded class or the plain
 * class. The class choice follows the style name the browser renderer gives that cell, so exported
 * banding matches what is shown on screen.
 */
package oracle.dss.thin.beans.table;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.CSSStyle;
import oracle.dss.table.TableExcelHTMLExport;
import oracle.dss.thin.laf.browser.gridView.GridViewRenderer;

public class ThinTableExcelHTMLExport extends TableExcelHTMLExport
{
  protected static final String DATABODY_BANDING_STYLE_CLASS = "bibdbband";
  private boolean m_bBandingExported = false;
  private ThinTable m_thinTable;

  public ThinTableExcelHTMLExport(ThinTable thinTable)
  {
    super(thinTable);
    this.m_thinTable = thinTable;
  }

  public void setBandingExported(boolean b)
  {
    this.m_bBandingExported = b;
  }

  public boolean isBandingExported()
  {
    return this.m_bBandingExported;
  }

  /**
   * A cell counts as editable only when the superclass agrees and the view style's cell edit style
   * equals 1.
   */
  protected boolean isCellEditable(ViewStyle style, ComponentHandle gridView)
  {
    boolean ret = super.isCellEditable(style, gridView);
    ret = (ret) && (style.getCellEditStyle() == 1);

    return ret;
  }

  protected boolean isEditableColorShown() {
    return false;
  }

  /**
   * The banding style is added only for the grid view this exporter holds, only when one of the
   * two low bits of the exported view type is set, and only when banding export is on. The
   * superclass styles are always added first.
   */
  protected void populateStyleList(Object gridView)
  {
    super.populateStyleList(gridView);
    Object thinTable = null;

    if ((this.m_gridView == null) || (gridView != this.m_gridView))
      return;
    if ((getViewTypeExported() & 0x3) == 0)
    {
      return;
    }

    if (isBandingExported())
    {
      CSSStyle style = createDatabodyBandingCSSStyle();

      if (style != null)
        this.m_styleList.add(style);
    }
  }

  /**
   * The banding class gets a data-body CSS style with a fixed background colour.
   */
  protected CSSStyle createDatabodyBandingCSSStyle()
  {
    CSSStyle style = null;

    String styleClass = getStyleClass("bibdbband");
    style = createDatabodyCSSStyle(styleClass);

    int bkColor = 16777215;

    String colorHexString = colorToHexString(bkColor);
    style.setProperty("background-color", colorHexString);

    return style;
  }

  /**
   * Cells that the renderer styles as "OraBIDatabodyBand" get the banding class, and every other
   * cell gets the plain data-body class.
   */
  protected String getDatabodyStyleClass(int macroRow, int macroColumn)
  {
    String cellStyleName = GridViewRenderer.getDatabodyCellStyle(null, this.m_thinTable, macroRow, macroColumn, null);

    if (cellStyleName.equals("OraBIDatabodyBand"))
      return getStyleClass("bibdbband");
    return getStyleClass("bibdb");
  }
}
