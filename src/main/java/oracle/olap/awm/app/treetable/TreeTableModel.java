package oracle.olap.awm.app.treetable;

import javax.swing.tree.TreeModel;

/**
 * A tree whose nodes have values in columns, for a table whose first column shows the tree:
 * that column's class is TreeTableModel itself.
 */
public interface TreeTableModel extends TreeModel {

    int getColumnCount();

    String getColumnName(int column);

    Class getColumnClass(int column);

    /**
     * Gives the value of node in the column; the adapter asks by node, never by row.
     */
    Object getValueAt(Object node, int column);

    boolean isCellEditable(Object node, int column);

    /**
     * Called with the node of the edited row; what it stores is up to the model.
     */
    void setValueAt(Object value, Object node, int column);
}
