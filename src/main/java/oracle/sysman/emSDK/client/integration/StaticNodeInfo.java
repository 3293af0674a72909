package oracle.sysman.emSDK.client.integration;

/**
 * A node that is always there under its parent type, with a fixed id.
 */
public class StaticNodeInfo extends NodeInfo
{
  /**
   * The fixed id of the one node of this type shown under its parent.
   */
  public String id;

  public StaticNodeInfo()
  {
  }

  public StaticNodeInfo(String type, String id, String datasourceClassName, String proxyClassName,
                        String displayDriverClassName, int displayPolicy)
  {
    super(type, datasourceClassName, proxyClassName, displayDriverClassName, displayPolicy);
    this.id = id;
  }
}
