package oracle.dss.table;

import oracle.dss.gridView.GridViewModel;

/**
 * The model of a table: its relational data director and the data sources of its databody and
 * headers, built from the director's DataAccess, and the settings of its incremental fetch.
 *
 * @see TableModelAdapter
 */
public interface TableModel extends GridViewModel, Cloneable
{
  /**
   * Each new* method rebuilds one data source; the matching getter returns the last one built.
   */
  public void newDataSource();
  public void newRowDataSource();
  public void newColDataSource();

  public TableData getTableDataSource();
  public ColHeaderData getColumnDataSource();
  public RowHeaderData getRowDataSource();

  /**
   * These incremental fetch settings are only stored and returned through this interface.
   */
  public void setIncrementalFetchEnabled(boolean enabled);
  public boolean isIncrementalFetchEnabled();
  public void setFetchMessage(String message);
  public String getFetchMessage();
  public void setFetchIncrement(int increment);
  public int getFetchIncrement();

  public void addTableDataListener(TableDataListener listener);
  public void removeTableDataListener(TableDataListener listener);

  /**
   * Public here, unlike Object.clone, so a table can copy its model.
   */
  public Object clone() throws CloneNotSupportedException;
}
