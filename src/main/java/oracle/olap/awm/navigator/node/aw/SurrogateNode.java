package oracle.olap.awm.navigator.node.aw;

/**
 * A surrogate of a workspace, shown as itself in the workspace's object view; the frame's View Filter
 * applies to it.
 */
public class SurrogateNode extends AwNode
{
  /**
   * nodeName goes unchanged to AwNode; this class adds no state or behaviour.
   */
  public SurrogateNode(String nodeName)
  {
    super(nodeName);
  }
}
