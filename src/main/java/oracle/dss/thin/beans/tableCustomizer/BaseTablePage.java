/*
 * Base class for table customizer pages. It finds the ThinTable being edited through the page
 * context and keeps it in m_table. A new table is created when the context is a table context
 * without a view, or when an editable facet renders with no table at all.
 */
package oracle.dss.thin.beans.tableCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext;
import oracle.dss.thin.beans.gridViewCustomizer.BaseGridViewPage;
import oracle.dss.thin.beans.table.ThinTable;

public abstract class BaseTablePage extends BaseGridViewPage
{
  protected ThinTable m_table = null;

  /**
   * The table is fetched from the context only while none is cached, and only from a
   * TableCustomizerContext. Otherwise the result stays null.
   */
  public ThinTable getTable()
  {
    if (this.m_table == null)
    {
      DataviewPageContext context = getDataviewPageContext();
      if ((context instanceof TableCustomizerContext))
        this.m_table = (ThinTable)context.getView();
    }
    return this.m_table;
  }

  /**
   * A table created here for an editable facet is cached in this page but is not stored back into
   * the context.
   */
  public ThinTable getTable(RenderingContext context)
  {
    getTable();

    if ((this.m_table == null) && 
      (CaboUtils.isEditableFacet(context))) {
      this.m_table = new ThinTable();
    }

    return this.m_table;
  }

  /**
   * The cached table is cleared first, so a table from an earlier context is never reused. A table
   * context with no view gets a new table, stored into the context before the superclass sees it.
   */
  public void setDataviewPageContext(DataviewPageContext context)
  {
    this.m_table = null;
    if ((context instanceof TableCustomizerContext))
    {
      this.m_table = (ThinTable)context.getView();
      if (this.m_table == null) {
        this.m_table = new ThinTable();
        context.setView(this.m_table);
      }
    }
    super.setDataviewPageContext(context);
  }
}
