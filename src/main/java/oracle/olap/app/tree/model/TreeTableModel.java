package oracle.olap.app.tree.model;

import javax.swing.tree.TreeModel;

/**
 * Tree model that also gives each node one value per column, so a node fills one table row.
 */
public interface TreeTableModel extends TreeModel {

    /**
     * Returns number of columns (leading columns are used for the tree itself)
     * 
     * @return
     */
    public int getColumnCount();

    /**
     * Name of ith column
     * 
     * @param column
     * @return
     */
    public String getColumnName(int column);

    /**
     * Type of ith column
     * 
     * @param column
     * @return
     */
    public Class getColumnClass(int column);

    /**
     * Returns data value for column
     * 
     * @param node
     * @param column
     * @return
     */
    public Object getValueAt(Object node, int column);

    public boolean isCellEditable(Object node, int column);

    /**
     * Updates new data value for column.
     * 
     * @param value
     * @param node
     * @param column
     */
    public void setValueAt(Object value, Object node, int column);
}
