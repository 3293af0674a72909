package oracle.dss.persistence.gui;

import javax.swing.tree.TreeModel;

/**
 * A <code>TreeModel</code> that also describes columns, specifying
 * the methods the <code>TreeTable</code> expects.
 */
public interface TreeTableModel extends TreeModel 
{
  /**
   * Returns number of columns.
   */
  public int getColumnCount();

  /**
   * Returns the name for column number column.
   *
   * @param column  The column.
   * @returns  The column name.
   */
  public String getColumnName(int column);

  /**
   * Returns the type for column number column.
   *
   * @param column  The column.
   * @returns  The column type.
   */
  public Class getColumnClass(int column);
   /**
    * Returns the value to be displayed
    * for node, column.
    *
    * @param node  The node in the tree table.
    * @param column  The column.
    * @returns  The object to be displayed.
    */
  public Object getValueAt(Object node, int column);

  /**
   * Determines whether the cell value can be modified and affects
   * whether the cell can be edited.
   *
   * @param node   The node in the tree table.
   * @param column The column.
   *
   * @returns Whether the cell is editable.
   */
  public boolean isCellEditable(Object node, int column);

  /**
   * Sets the value for node, column.
   *
   * @param aValue  The new value.
   * @param node  The node in the tree table.
   * @param column  The column.
   */
  public void setValueAt(Object aValue, Object node, int column);
}
