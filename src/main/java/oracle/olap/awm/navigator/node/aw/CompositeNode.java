package oracle.olap.awm.navigator.node.aw;

/**
 * A composite of a workspace, shown as itself in the workspace's object view; the frame's View Filter
 * applies to it.
 */
public class CompositeNode extends AwNode
{
  /**
   * nodeName goes unchanged to AwNode; this class adds no state or behaviour.
   */
  public CompositeNode(String nodeName)
  {
    super(nodeName);
  }
}
