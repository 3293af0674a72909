/*
 * Adapts a TreeTableModel to a Swing TableModel. Columns come from the model, while rows are the
 * rows the JTree shows now, each mapped to its node through the tree's path for that row. The
 * constructor adds an expansion listener that refreshes the whole table whenever a node opens or
 * closes.
 */
package oracle.olap.awm.app.treetable;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

/**
 * Shows a tree table model as a table: one row for each row the tree shows now, so that the
 * table changes as nodes are expanded and collapsed.
 */
public class TreeTableModelAdapter extends AbstractTableModel {

    public TreeTableModelAdapter(TreeTableModel treeTableModel, JTree tree) {
        m_tree = tree;
        m_model = treeTableModel;
        tree.addTreeExpansionListener(new TreeExpansionListener() {
            public void treeExpanded(TreeExpansionEvent event) {
                // Expanding inserts rows below the node, so every later row index shifts and the
                // whole table is refreshed.
                fireTableDataChanged();
            }

            public void treeCollapsed(TreeExpansionEvent event) {
                fireTableDataChanged();
            }
        });
    }

    public int getColumnCount() {
        return m_model.getColumnCount();
    }

    public String getColumnName(int column) {
        return m_model.getColumnName(column);
    }

    public Class getColumnClass(int column) {
        return m_model.getColumnClass(column);
    }

    public int getRowCount() {
        return m_tree.getRowCount();
    }

    /**
     * The row must be one the tree shows, 0 to getRowCount() minus 1. For any other row
     * getPathForRow gives null and this throws NullPointerException.
     */
    protected Object nodeForRow(int row) {
        TreePath path = m_tree.getPathForRow(row);
        return path.getLastPathComponent();
    }

    public Object getValueAt(int row, int column) {
        // For example, with only the root and its first child expanded, row 3 is the fourth node
        // the tree draws.
        return m_model.getValueAt(nodeForRow(row), column);
    }

    public boolean isCellEditable(int row, int column) {
        return m_model.isCellEditable(nodeForRow(row), column);
    }

    public void setValueAt(Object value, int row, int column) {
        m_model.setValueAt(value, nodeForRow(row), column);
    }

    private final JTree m_tree;
    private final TreeTableModel m_model;
}
