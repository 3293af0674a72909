/*
 * Lets a user object read and write values by column index and test a named column against a
 * search value.
 */
package oracle.olap.app.tree.model;

import oracle.olap.app.searchbar.SearchOptions;

public interface ColumnData {
  public void setData(int column, Object value);
  public Object getData(int column);
  public boolean matches(String columnName, Object value, SearchOptions options);
}
