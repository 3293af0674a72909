/*
 * Contract for a Swing mutable tree node in this model. The node knows its owning Tree and its
 * parent, stores a depth, manages a child list, carries a user object and an edit status, and
 * answers key or description searches.
 */
package oracle.olap.app.tree.model;

import java.util.List;

import javax.swing.tree.MutableTreeNode;

import oracle.olap.app.searchbar.SearchOptions;

public interface Node<E> extends MutableTreeNode {

    public Tree getTree();

    public Node getParent();

    public int getDepth();

    public void setDepth(int depth);

    public boolean hasChildren();

    public void addChild(Node child);

    public void removeChild(Node node);

    public void removeAllChildren();

    public List<Node> getChildren();

    public Node getChild(int index);

    public Object getUserObject();

    public NodeType getNodeType();

    public void setNodeType(NodeType type);

    public boolean matches(String lookFor, Object value, SearchOptions options);

    public void print(int dept);
}
