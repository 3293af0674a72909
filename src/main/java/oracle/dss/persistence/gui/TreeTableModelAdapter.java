package oracle.dss.persistence.gui;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

/**
 * Shows a TreeTableModel as a table: row i is the node shown in row i of the tree, and the
 * columns are those of the model. The table is told to refresh when the tree expands or
 * collapses a node.
 */
public class TreeTableModelAdapter extends AbstractTableModel
{
    private JTree m_tree;
    private TreeTableModel m_treeTableModel;

    public TreeTableModelAdapter(TreeTableModel treeTableModel, JTree tree)
    {
        m_tree = tree;
        m_treeTableModel = treeTableModel;
        // Expanding or collapsing moves every row below the node, so the whole table is refreshed.
        // The listener stays on the tree for as long as the tree lives.
        tree.addTreeExpansionListener(new TreeExpansionListener()
        {
            public void treeExpanded(TreeExpansionEvent event)
            {
                fireTableDataChanged();
            }

            public void treeCollapsed(TreeExpansionEvent event)
            {
                fireTableDataChanged();
            }
        });
    }

    public int getColumnCount()
    {
        return m_treeTableModel.getColumnCount();
    }

    public String getColumnName(int column)
    {
        return m_treeTableModel.getColumnName(column);
    }

    public Class getColumnClass(int column)
    {
        return m_treeTableModel.getColumnClass(column);
    }

    public int getRowCount()
    {
        // Only the rows the tree shows count; children of collapsed nodes have no row.
        return m_tree.getRowCount();
    }

    protected Object nodeForRow(int row)
    {
        TreePath treePath = m_tree.getPathForRow(row);
        // A row outside the tree gives null, which is passed on to the model as the node.
        return (treePath == null) ? null : treePath.getLastPathComponent();
    }

    public Object getValueAt(int row, int column)
    {
        return m_treeTableModel.getValueAt(nodeForRow(row), column);
    }

    public boolean isCellEditable(int row, int column)
    {
        return m_treeTableModel.isCellEditable(nodeForRow(row), column);
    }

    public void setValueAt(Object value, int row, int column)
    {
        m_treeTableModel.setValueAt(value, nodeForRow(row), column);
    }
}
