package oracle.olap.awm.buildlog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;

import oracle.olap.awm.app.treetable.AbstractCellEditor;
import oracle.olap.awm.app.treetable.TreeTableModel;
import oracle.olap.awm.app.treetable.TreeTableModelAdapter;

/**
 *  table repersentation of the tree 
 */
public class UBuildTreeTable extends JTable {
    
    /**
     * 
     *  rendering the tree 
     */
    protected TreeTableCellRenderer tree;
    
    /**
     * 
     *  @param treeTableModel: the tree table model
     */
    public UBuildTreeTable(TreeTableModel treeTableModel) {
        super(); // initialize the default mainly the main data structure
        tree = new TreeTableCellRenderer(treeTableModel);
        
        // switch to table entries
        super.setModel(new TreeTableModelAdapter(treeTableModel, tree));
       
        // treetable  ok table selection model mapping
        tree.setSelectionModel(
                new DefaultTreeSelectionModel() { {setSelectionModel(listSelectionModel);}}
            );
        
        // having the same sizes 
        tree.setRowHeight(getRowHeight());
        
        // default table editor, uses default tree editor
        setDefaultRenderer(TreeTableModel.class, tree);
        // The editor hands back the tree itself, so clicks in the tree column reach the JTree for
        // expanding and collapsing.
        setDefaultEditor(TreeTableModel.class, new TreeTableCellEditor());

        // no grid lines
        setShowGrid(false);

        // no gap.
        setIntercellSpacing(new Dimension(0, 0));

        tree.setExpandsSelectedPaths(true);
    }

    /**
     * Set the modeel 
    */
    public void setTreeModel(TreeTableModel treeTableModel) {
        // Builds a new renderer tree for the new model. The selection sharing, row height and
        // editor must be set up again for it.
        tree = new TreeTableCellRenderer(treeTableModel);
        
        // switch to table entries
        super.setModel(new TreeTableModelAdapter(treeTableModel, tree));
        
        // treetable  ok table selection model mapping
        tree.setSelectionModel(
                new DefaultTreeSelectionModel() { {setSelectionModel(listSelectionModel);}}
            );
        
        // table height is trr height.  
        tree.setRowHeight(getRowHeight());
        tree.setExpandsSelectedPaths(true);
        // keep the tree in expanded mode
        for(int row = 0; row < tree.getRowCount(); row++)
            tree.expandRow(row);
        
        // default table editor, uses default tree editor
        setDefaultRenderer(TreeTableModel.class, tree);
        setDefaultEditor(TreeTableModel.class, new TreeTableCellEditor());
        
        // no grid lines
        setShowGrid(false);
        // no gap.
        setIntercellSpacing(new Dimension(0, 0));
    }
    
    /**
     * Returns -1 while the tree column is being edited.
     */
    public int getEditingRow() {
        return (getColumnClass(editingColumn) == TreeTableModel.class) ? -1 :
                                                                         editingRow;
    }

    /**
     * TreeTableCellRenderer
     * 
     *  A specific cell editor/renderer for tree table tree
     */
    public class TreeTableCellRenderer extends JTree implements
            TableCellRenderer {
        
        // specific row of the component
        protected int visibleRow;

        private MyTreeCellRenderer mycell;

        /**
         * 
         * TreeTableCellRenderer constructor
         */
        public TreeTableCellRenderer(TreeModel treeModel) {
            super(treeModel);
        }

        /**
         * 
         * method to bind the coloumn width and the tree row height
         */
        public void setBounds(int x, int y, int w, int h) {
            // The tree always spans the full table height from y 0. Each cell then shows only its
            // own slice of the tree.
            super.setBounds(x, 0, w, UBuildTreeTable.this.getHeight());
        }

        /**
         * 
         * Overwrites the jtree paint mechnism. Translate the table UI to render properly
         */
        public void paint(Graphics g) {
            // Shifts the drawing up so the cell's row lands at the top. For example, row 3 with a
            // row height of 16 is shifted by -48.
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
        }

        /**
         * 
         * reset the tree model for the cell renderer 
         */
        public void setTreeModel(TreeModel treeModel) {
            super.setModel(treeModel);
        }

        /**
         * 
         * render all constants w.r.t to the coloumn and row to which the cell 
         * render to be implemented
         */
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            if (isSelected) {
                setBackground(table.getSelectionBackground());
            } else
                setBackground(table.getBackground());

            mycell = new MyTreeCellRenderer();
            setCellRenderer(mycell);

            // Records which row is being painted, for the translation in paint.
            visibleRow = row;
            return this;
        }

        protected void setValue(Object value) {
        }
    }

    /**
     * 
     *  Tree Table Cell editor implements the type of render editing
     */
    public class TreeTableCellEditor extends AbstractCellEditor
            implements TableCellEditor {
        public Component getTableCellEditorComponent(
                JTable table, Object value, boolean isSelected,
                    int r, int c) {
            return tree;
        }
    }
}
