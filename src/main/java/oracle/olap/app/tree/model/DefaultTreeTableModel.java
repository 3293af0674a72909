/*
 * Adapts a TreeTable to a tree-table model. Nodes are the model objects; children and cell values
 * come straight from each Node and its ColumnData user object, and the column count and names come
 * from the TreeTable.
 */
package oracle.olap.app.tree.model;

public class DefaultTreeTableModel extends AbstractTreeTableModel {
    
    private TreeTable tree;
    
    public DefaultTreeTableModel(TreeTable tree) {
        this.tree = tree;
        // With exactly one root, that root becomes the model root. With any other count, including
        // zero, a placeholder node adopts every root as a child so the model still has a single
        // root.
        if (tree.getRoots().size() == 1) setRoot((Node) tree.getRoots().get(0));
        else {
            Node dummyRoot = new DefaultNode(tree, null, "DUMMY_ROOT");
            for (Node node : tree.getRoots()) {
                dummyRoot.addChild(node);
            }
            setRoot(dummyRoot);
        }
    }
    

    @Override
    public Object getChild(Object parent, int index) {
        return ((Node) parent).getChild(index);
    }

    @Override
    public int getChildCount(Object parent) {
        return ((Node) parent).getChildren().size();
    }

    public Object getValueAt(Object node, int column) {
        // The user object is cast to ColumnData without a check, so a node holding any other user
        // object throws ClassCastException here, whereas DefaultNodeWithColumn.getValueAt returns
        // null in that case.
        return ((ColumnData) ((Node) node).getUserObject()).getData(column);
    }


    @Override
    public int getColumnCount() {
        return tree.getColumnCount();
    }

    @Override
    public String getColumnName(int column) {
        return tree.getColumnName(column);
    }
    
    public Class getColumnClass(int column) {
        if (column == 0) return TreeTableModel.class;
        return Object.class;
    }
}
