package oracle.olap.awm.navigator.node.aw;

/**
 * A model of a workspace, shown as itself in the workspace's object view; the frame's View Filter
 * applies to it.
 */
public class ModelNode extends AwNode
{
  /**
   * nodeName goes unchanged to AwNode; this class adds no state or behaviour.
   */
  public ModelNode(String nodeName)
  {
    super(nodeName);
  }
}
