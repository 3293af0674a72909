/*
 * Contract for a child that supplies one format-table column: its column bean and the cell values
 * it writes into each row.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.data.DictionaryData;

public interface ColumnAccess
{

  public abstract ColumnBean getColumnBean(RenderingContext renderingcontext);

  /**
   * index is the format's position in list and size is the list length. The row dictionary is
   * filled in place.
   */
  public abstract void setRowData(RenderingContext renderingcontext, DictionaryData dictionarydata, String s, String eventOrigin, String eventSource, String imageBaseURI, 
      List list, int index, int size);
}
