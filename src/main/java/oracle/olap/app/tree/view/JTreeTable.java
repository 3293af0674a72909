/*
 * Shows a tree model as a table whose tree column is painted and edited by one JTree. The table
 * and the tree share a row selection model. Each TreeTableModel is wrapped in a
 * TreeTableModelAdapter built with the tree, and the tree gets the same model. To paint a cell,
 * the tree is sized to the whole table and shifted up so that only the wanted row lands in the
 * cell. Tooltips come from an optional JTreeTableToolTipManager.
 */
package oracle.olap.app.tree.view;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;

import oracle.olap.app.tree.model.DefaultTreeTableModel;
import oracle.olap.app.tree.model.Node;
import oracle.olap.app.tree.model.TreeTable;
import oracle.olap.app.tree.model.TreeTableModel;

public class JTreeTable
        extends JTable
{

    private TreeTableCellRenderer jTree;
    private TreeTableModel treeTableModel;
    private JTreeTableToolTipManager toolTipManager;

    public JTreeTable()
    {
        init();
    }

    public JTreeTable(TreeTableModel model)
    {
        // Set before init so the tree is built on this model.
        treeTableModel = model;
        init();
        // Install a tableModel representing the visible rows in the tree.
        setModel(model);
    }

    public JTreeTable(TreeTable model)
    {
        init();
        // Install a tableModel representing the visible rows in the tree.
        setModel(model);
    }

    private void init()
    {

        // Makes the table stop editing when focus leaves it.
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setCellSelectionEnabled(true);
        jTree = new TreeTableCellRenderer(treeTableModel);

        // Force the JTable and JTree to share their row selection models.
        jTree.setSelectionModel(new DefaultTreeSelectionModel()
        {
            {
                // The anonymous class has no setSelectionModel, so this calls the table's, and the
                // table adopts the tree selection model's own list selection model.
                setSelectionModel(listSelectionModel);
            }
        });
        // Equal row heights keep each tree row level with its table row, and the paint offset
        // depends on this.
        jTree.setRowHeight(getRowHeight());
        jTree.setShowsRootHandles(true);
        ImageIcon folderIcon = new ImageIcon(getClass().getResource("folder.png"));
        ImageIcon leafIcon = new ImageIcon(getClass().getResource("member.png"));
        jTree.setLeafIcon(leafIcon);
        jTree.setFolderIcon(folderIcon);

        // Install the tree renderer and editor.
        setDefaultRenderer(TreeTableModel.class, jTree);
        // The editor returns the same tree, so the live JTree sits in the cell during editing.
        setDefaultEditor(TreeTableModel.class, new TreeTableCellEditor());
        // No grid.
        setShowGrid(false);
        // No intercell spacing
        setIntercellSpacing(new Dimension(0, 0));
    }

    public void setModel(TreeTableModel t)
    {
        // Uses jTree, so init must have run first, as every constructor ensures.
        super.setModel(new TreeTableModelAdapter(t, jTree));
        jTree.setModel(t);
        Object o = t.getRoot();
        // Reset on every new model; only a Node root whose user object equals DUMMY_ROOT is
        // hidden, so its children become the top rows.
        jTree.setRootVisible(true);
        if (o instanceof Node)
        {
            Node n = (Node) o;
            if (n.getUserObject().equals("DUMMY_ROOT"))
            {
                jTree.setRootVisible(false);
            }
        }
        // Invalidates the parent as well, so the layout around the table is recomputed for the new
        // model.
        if (getParent() != null)
        {
            getParent().invalidate();
        }
        invalidate();
    }

    public void setModel(TreeTable t)
    {
        // Wraps the TreeTable in a DefaultTreeTableModel and keeps it in treeTableModel.
        treeTableModel = new DefaultTreeTableModel(t);
        setModel(treeTableModel);
    }

    public void setLeafIcon(Icon i)
    {
        jTree.setLeafIcon(i);
    }

    public void setFolderIcon(Icon i)
    {
        jTree.setFolderIcon(i);
    }

    public void expandAll(boolean expand)
    {
        // The row count is read again on each pass, so rows revealed by expanding are visited too.
        // For example, root (row 0) expands to show A (row 1), then A expands to show B (row 2).
        for (int i = 0; i < jTree.getRowCount(); i++)
        {
            if (expand)
            {
                jTree.expandRow(i);
            }
            else
            {
                jTree.collapseRow(i);
            }
        }
    }

    public void setToolTipManager(JTreeTableToolTipManager m)
    {
        toolTipManager = m;
    }

    public String getToolTipText(MouseEvent e)
    {
        // Stays null, meaning no tooltip, when no manager is set.
        String text = null;
        if (toolTipManager != null)
        {
            // Outside the cells these return -1, which is passed on unchanged.
            int row = rowAtPoint(e.getPoint());
            int col = columnAtPoint(e.getPoint());
            text = toolTipManager.getCellToolTipValue(this, col, row);
        }
        return text;
    }

    public class TreeTableCellRenderer
            extends JTree
            implements TableCellRenderer
    {

        /**
         * Table row being rendered, set just before paint.
         */
        private int visibleRow;
        private CustomTreeCellRenderer cellRenderer = new CustomTreeCellRenderer();

        public TreeTableCellRenderer(TreeModel model)
        {
            super(model);
            setCellRenderer(cellRenderer);
        }

        public void setLeafIcon(Icon i)
        {
            cellRenderer.setLeafIcon(i);
        }

        public void setFolderIcon(Icon i)
        {
            cellRenderer.setFolderIcon(i);
        }

        @Override
        public void setBounds(int x, int y, int w, int h)
        {
            // Ignores the cell's y and height and spans the whole table, so the full tree is laid
            // out inside every cell.
            super.setBounds(x, 0, w, JTreeTable.this.getHeight());
        }

        @Override
        public void paint(Graphics g)
        {
            // Moves the tree up by the rows above this one. For example, row 3 with 16-pixel rows
            // shifts it up 48 pixels, so row 3 falls in the cell.
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            if (isSelected)
            {
                setBackground(table.getSelectionBackground());

            }
            else
            {
                setBackground(table.getBackground());
            }
            // Stored so the following paint call knows which slice to show.
            visibleRow = row;
            return this;
        }
    }

    /**
     * TreeTableCellEditor implementation. Component returned is the JTree.
     */
    public class TreeTableCellEditor
            extends AbstractCellEditor
            implements TableCellEditor
    {

        public Component getTableCellEditorComponent(JTable table, Object value,
                boolean isSelected, int r, int c)
        {
            return jTree;
        }
    }

    @Override
    public int getEditingRow()
    {
        // Returning -1 for the tree column stops the table treating that cell as being edited, so
        // it keeps painting it through the renderer.
        return (getColumnClass(editingColumn) == TreeTableModel.class) ? -1
                : editingRow;
    }
}
