/*
 * Lets a user object decide, column by column, whether its cell is editable.
 */
package oracle.olap.app.tree.model;

public interface ColumnEditable {
  public boolean isEditable(int column);
}
