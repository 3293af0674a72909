package oracle.olap.app.calcfactory.stringexpr;

/**
 * A node of the parse tree of a naming rule expression.
 */
public interface Node {

  /** Called when the node is made current. */
  public void jjtOpen();

  /** Called once all the node's children have been added. */
  public void jjtClose();

  /**
   * The parser sets the parent before it adds the child to that parent.
   */
  public void jjtSetParent(Node n);

  public Node jjtGetParent();

  /** Adds the node as child i. */
  public void jjtAddChild(Node n, int i);

  public Node jjtGetChild(int i);

  public int jjtGetNumChildren();
}
