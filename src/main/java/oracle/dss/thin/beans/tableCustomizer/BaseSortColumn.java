/*
 * Abstract base for one sort column in a table customizer dialog. Subclasses supply the column's
 * inner bean and the sort logic: init, apply and setRowData. This class wraps that bean in a
 * text-format column built once, and refreshes the header from the current title on each render.
 */
package oracle.dss.thin.beans.tableCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;

public abstract class BaseSortColumn extends ThinBeanDialog
{
  protected ColumnBean m_column = null;
  protected String m_title = null;

  protected abstract BaseWebBean createColumnBean(RenderingContext context);

  protected abstract void init(SortData[] sortInfo, List gridViewDimensionList);

  protected abstract int apply(QueryParameterProvider provider, SortData[] sortInfo);

  protected abstract int setRowData(RenderingContext context, DictionaryData data, String jsFunction, int row, int column, String[] properties);

  public String getTitle()
  {
    return this.m_title;
  }

  public void setTitle(String title)
  {
    this.m_title = title;
  }

  /**
   * createColumnBean is called only once per instance, on the first render. The header is rebuilt
   * on every call, so a title set after the first render shows up the next time.
   */
  public UINode getContentUINode(RenderingContext context)
  {
    if (this.m_column == null)
    {
      this.m_column = new ColumnBean();
      this.m_column.setColumnFormat(TableStyle.getTextFormat());
      this.m_column.addIndexedChild(createColumnBean(context));
    }
    this.m_column.setColumnHeader(new TextNode(getTitle()));
    return this.m_column;
  }
}
