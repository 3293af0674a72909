package oracle.olap.awm.navigator.node.aw;

/**
 * A formula of a workspace, shown as itself in the workspace's object view; the frame's View Filter
 * applies to it.
 */
public class FormulaNode extends AwNode
{
  /**
   * nodeName goes unchanged to AwNode; this class adds no state or behaviour.
   */
  public FormulaNode(String nodeName)
  {
    super(nodeName);
  }
}
