/*
 * One entry in a tree's edit log: the kind of change, the node concerned, a second node whose
 * meaning depends on the kind, and an optional property name. For REMOVE and REMOVEALL the second
 * node is the parent captured at construction, and for MOVE it is the new parent. getParentNode
 * returns the same field as getNode2.
 */
package oracle.olap.app.tree.model;

public class TreeChange {
    private Type type;
    private String propertyName;
    private Node node, node2;

    public static enum Type {
        REMOVE, NEW, MOVE, RENAME, REMOVEALL, SET_PROPERTY;
    }

    public TreeChange(Node node, Type type) {
        this.type = type;
        this.node = node;
        // The parent is read at construction, so it reflects the tree at the moment the change is
        // created.
        if (type == Type.REMOVE || type == Type.REMOVEALL) this.node2 = node.getParent();
    }

    public TreeChange(Node node, Type type, String propertyName) {
        this.type = type;
        this.node = node;
        this.propertyName = propertyName;
    }

    public TreeChange(Node node, Node node2, Type type) {
        this.type = type;
        this.node = node;
        this.node2 = node2;
    }

    public Type getType() {
        return type;
    }

    public Node getNode() {
        return node;
    }

    public Node getNode2() {
        return node2;
    }

    public void setNode2(Node node2) {
        this.node2 = node2;
    }

    public Node getParentNode() {
        return node2;
    }

    public String getPropertyName() {
        return propertyName;
    }
}
