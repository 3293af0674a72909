/*
 * Reports the column names a class provides, as a string array.
 */
package oracle.olap.app.tree.model;

public interface Columns {
  public String []getNames();
}
