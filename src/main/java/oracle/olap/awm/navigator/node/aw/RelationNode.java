package oracle.olap.awm.navigator.node.aw;

/**
 * A relation of a workspace, shown as itself in the workspace's object view; the frame's View Filter
 * applies to it.
 */
public class RelationNode extends AwNode
{
  /**
   * nodeName goes unchanged to AwNode; this class adds no state or behaviour.
   */
  public RelationNode(String nodeName)
  {
    super(nodeName);
  }
}
