/*
 * Tree node that reads cell values from its user object: it asks ColumnData.getData for the column
 * when the user object implements ColumnData, and yields null otherwise.
 */
package oracle.olap.app.tree.model;

public class DefaultNodeWithColumn extends DefaultNode {

    public DefaultNodeWithColumn(Tree tree, Node parent, NodeData data) {
        super(tree, parent, data);
    }

    public Object getValueAt(int column) {
        Object data = null;
        Object userData = this.getUserObject();
        if (userData != null && userData instanceof ColumnData)
            data = ((ColumnData) userData).getData(column);
        return data;
    }

    public void setValueAt(int column, Object value) {
    }
}
