package oracle.olap.app.tree.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.olap.app.searchbar.SearchOptions;

/**
 * An implementation for the <code>Node</code> interface.
 * This class is used by default to represent nodes in a <code>Tree</code>.
 */
public class DefaultNode implements Node {
  private Tree tree;
  private Node parent;
  private List<Node> children;
  private Object nodeData;
	/**
	 * A root is 0; each child is its parent's depth plus one.
	 */
	private int depth;
  private NodeType nodeType;
  /**
   * Only insert checks this; getAllowsChildren always returns true.
   */
  protected boolean allowsChildren;
  
  /**
   * Shared and stateless: hasMoreElements is always false and nextElement always throws.
   */
  public static final Enumeration<TreeNode> EMPTY_ENUMERATION = new Enumeration<TreeNode>() {
    public boolean hasMoreElements() { return false; }

    public TreeNode nextElement() { 
      throw new NoSuchElementException("No more elements"); 
    }
  };
  
  /**
   * The node adds itself to parent's children, so callers must not call addChild again or it
   * appears twice. New nodes start as EXISTING.
   */
  public DefaultNode(Tree tree, Node parent, Object nodeData) {
    this.tree = tree;
    this.parent = parent;
    this.nodeData = nodeData;
    this.allowsChildren = true;
    this.nodeType = NodeType.EXISTING;
    
    this.children = new ArrayList<Node>();

    if (parent != null) {
			this.depth = parent.getDepth()+1;
      parent.addChild(this);
		}
  }

  public Tree getTree() {
    return this.tree;
  }

  public int getDepth() {
		return this.depth;
	}

  public void setDepth(int depth) {
		this.depth = depth;
	}

  public Node getParent() {
    return this.parent;
  }

  public boolean hasChildren() {
    return this.children.size() != 0;
  }

  public void addChild(Node child) {
    this.children.add(child);
  }

  public List<Node> getChildren() {
    return this.children;
  }

  public Node getChild(int index) {
    return this.children.get(index);
  }

  public void removeAllChildren() {
    this.children.clear();
  }

  public void removeChild(Node child) {
    this.children.remove(child);
  }

  public NodeType getNodeType() {
    return this.nodeType;
  }

  public void setNodeType(NodeType nodeType) {
    this.nodeType = nodeType;
  }

  public void print(int indentSize) {
    for (int i = 0; i < indentSize; i++)
      System.out.print(" ");

    if (this.nodeData != null)
      System.out.println(this.nodeData);

    for (Node child : this.getChildren())
      child.print(indentSize + 2);
  }

  public String toString() {
    if(this.nodeData!=null){
      return this.nodeData.toString();
    }else{
      return  "";
    }
  }

  public boolean matches(String columnName, Object value, SearchOptions options) {
    int idx = 0;
    boolean match = false;

    if (this.nodeData instanceof ColumnData)
      match = ((ColumnData)this.nodeData).matches(columnName, value, options);
    else
      match = this.nodeData.equals(value);

    return match;
  }
  
  /**
   * Compares nodeData with obj itself, not with obj's data. Two distinct nodes are therefore equal
   * only if one's data equals the other node. indexOf and remove on child lists rely on this.
   */
  public boolean equals(Object obj) {
    if (this == obj)
      return true;

    return this.nodeData.equals(obj);
  }
  
  // ********************************************************************
  // TreeNode interface implementation
  // *******************************************************************
  
  /**
   * Returns the child <code>TreeNode</code> at index
   * <code>childIndex</code>.
   */
  public TreeNode getChildAt(int index) {
      // An index past the end returns null; a negative index throws from the list.
      if(children!=null && index<children.size()){
        return children.get(index);
      }else {
        return null;
      }
  }

  /**
   * Returns the number of children <code>TreeNode</code>s the receiver
   * contains.
   */
  public int getChildCount() {
      if(children!=null){
        return children.size();
      }else{
        return 0;
      }

  }

  /**
   * Returns the index of <code>node</code> in the receivers children.
   * If the receiver does not contain <code>node</code>, -1 will be
   * returned.
   */
  public int getIndex(TreeNode node) {
      return getChildren().indexOf(node);
  }

  /**
   * Returns true always; the receiver allows children.
   */
  public boolean getAllowsChildren() {
      return true;
  }

  /**
   * Returns true if the receiver has no children.
   */
  public boolean isLeaf() {
      return !hasChildren();
  }

  /**
   * Returns the children of the reciever as an <code>Enumeration</code>.
   */
  public Enumeration children() {
      if(children==null) {
  	  return EMPTY_ENUMERATION;
      } else {
  	  return Collections.enumeration(children);
      }
  }
  
  // ********************************************************************
  // MutableTreeNode interface implementation
  // ********************************************************************
  
  /**
   * Adds <code>child</code> to the receiver.
   * <code>child</code> will be messaged with <code>setParent</code>.
   */
  public void insert(MutableTreeNode child, int index) {
      // A node counts as its own ancestor, so inserting a node into itself is rejected. setParent
      // places the child at the end of children, and it is then moved to index.
      if (!allowsChildren) {
    	  throw new IllegalStateException("node does not allow children");
      } else if (child == null) {
	  throw new IllegalArgumentException("new child is null");
      } else if (isNodeAncestor(child)) {
	  throw new IllegalArgumentException("new child is an ancestor");
      }

      // The old parent must be a MutableTreeNode or this cast fails.
      MutableTreeNode oldParent = (MutableTreeNode)child.getParent();

      if (oldParent != null) {
          oldParent.remove(child);
      }
      child.setParent(this);
      if (this.children == null) {
          this.children = new ArrayList<Node>();
      }
      this.children.add(index, this.children.remove(this.children.size() - 1));
  }

  /**
   * Removes the child at <code>index</code> from the receiver.
   */
  public void remove(int index) {
      // The child is fetched before removal, because afterwards the index points elsewhere.
      // setParent(null) clears the child's parent field.
      MutableTreeNode child = (MutableTreeNode)getChildAt(index);

      this.children.remove(index);
      child.setParent(null);
  }

  /**
   * Removes <code>node</code> from the receiver.  <code>setParent</code>
   * will be messaged on the node.
   */
  public void remove(MutableTreeNode node) {
      if (node == null) {
          throw new IllegalArgumentException("argument is null");
      } else if (!isNodeChild(node)) {
	  throw new IllegalArgumentException("argument is not a child");
      } else {
          remove(getIndex(node));
      }
  }

  /**
   * Sets the user object of the receiver.
   */
  public void setUserObject(Object object) {
      // A String is treated as a rename: it goes into column 1 of ColumnData, and the node is
      // marked RENAMED and logged. A String for other data is ignored.
      if (object instanceof String) {
          // To support renaming node use the base type String
        if (this.nodeData instanceof ColumnData) {
          ((ColumnData)this.nodeData).setData(1, object);
          this.nodeType = NodeType.RENAMED;
          this.tree.logRenameNode(this);
        }
      } else {
          nodeData = object;
      }
  }

  /**
   * Returns the user object associated with this node.
   */
  public Object getUserObject() {
      return nodeData;
  }

  public void removeFromParent() {
  }

  /**
   * Resets the parent of the receiver to <code>newParent</code>.
   */
  public void setParent(MutableTreeNode newParent) {
    // After the move, depths are recomputed for the whole subtree. For example, a new parent at
    // depth 2 gives this node 3 and its children 4.
    if(newParent==null) {
      parent = null;
      return;
    }

    ((DefaultNode)newParent).addChild(this);
    parent = (Node) newParent;
    this.depth=parent.getDepth()+1;
    updateChildrenDepth(depth);
  }

  private void updateChildrenDepth(int depth) {
    this.depth=depth;

    for (Node child : this.getChildren()) {
      ((DefaultNode)child).updateChildrenDepth(depth+1);
    }
  }

  // *******************************************************************
  // Tree management methods
  // *******************************************************************
  
  /**
   * Returns true if <code>anotherNode</code> is an ancestor of the
   * receiver.
   */
  public boolean isNodeAncestor(TreeNode anotherNode) {
      if (anotherNode == null) {
          return false;
      }

      TreeNode ancestor = this;

      do {
          if (ancestor == anotherNode){
	      return true;
	  }
      } while((ancestor = ancestor.getParent()) != null);

      return false;
  }

  /**
   * Returns true if <code>aNode</code> is a child of the receiver.
   */
  public boolean isNodeChild(TreeNode aNode) {
      // Membership is judged by the child's parent reference, not by searching children.
      boolean retval;

      if (aNode == null) {
	  retval = false;
      } else {
	  if (getChildCount() == 0) {
	      retval = false;
	  } else {
              retval = (aNode.getParent() == (TreeNode)this);
	  }
      }
      return retval;
  }
}
