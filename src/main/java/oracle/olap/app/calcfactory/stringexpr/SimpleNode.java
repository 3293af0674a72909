/*
 * Holds a node's parent, its ordered children and a kind id. Children are kept in a plain array
 * that the parser fills by index, and the array grows on demand as children are added.
 */
package oracle.olap.app.calcfactory.stringexpr;

/**
 * The base of the parse tree nodes: its parent, its children in order and the kind of node.
 */
public class SimpleNode implements Node {
  protected Node parent;
  protected Node[] children;
  protected int id;
  protected StringExprParser parser;

  public SimpleNode(int i) {
    id = i;
  }

  public SimpleNode(StringExprParser p, int i) {
    this(i);
    parser = p;
  }

  public void jjtOpen() {
  }

  public void jjtClose() {
  }

  public void jjtSetParent(Node n) {
    parent = n;
  }

  public Node jjtGetParent() {
    return parent;
  }

  /**
   * The array grows to exactly i + 1 and keeps the old entries, so adding at index 2 to a
   * one-child node gives length 3 with slot 1 left null.
   */
  public void jjtAddChild(Node n, int i) {
    if (children == null) {
      children = new Node[i + 1];
    } else if (i >= children.length) {
      Node[] c = new Node[i + 1];
      System.arraycopy(children, 0, c, 0, children.length);
      children = c;
    }
    children[i] = n;
  }

  public Node jjtGetChild(int i) {
    return children[i];
  }

  /**
   * This is the array length, so it counts any null gap left by out-of-order adds.
   */
  public int jjtGetNumChildren() {
    return (children == null) ? 0 : children.length;
  }

  public String toString() {
    return getClass().getSimpleName();
  }
}
