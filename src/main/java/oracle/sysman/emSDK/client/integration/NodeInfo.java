package oracle.sysman.emSDK.client.integration;

/**
 * How the console's trees show a type of node integrated by an application: the classes that
 * give its children (a TreeDataSource), act on it (a TreeProxy) and give its label and icon (a
 * DisplayDriver, or the DisplayFilter that the display policy names), each by class name or
 * null, and its display policy (see TreeDataSource.isDisplayPolicySatisfied).
 */
public class NodeInfo
{
  /**
   * Registration stores the info under this type, so another info with the same type replaces it.
   */
  public String type;
  public String datasourceClassName;
  public String proxyClassName;
  public String displayDriverClassName;
  public int displayPolicy;

  public NodeInfo()
  {
  }

  public NodeInfo(String type, String datasourceClassName, String proxyClassName,
                  String displayDriverClassName, int displayPolicy)
  {
    this.type = type;
    this.datasourceClassName = datasourceClassName;
    this.proxyClassName = proxyClassName;
    this.displayDriverClassName = displayDriverClassName;
    this.displayPolicy = displayPolicy;
  }

  /**
   * For logs: every field, with unset class names shown as "null".
   */
  public String toString()
  {
    return "NodeInfo[type=" + type + ", datasource=" + datasourceClassName + ", proxy=" +
           proxyClassName + ", displayDriver=" + displayDriverClassName + ", displayPolicy=" +
           displayPolicy + "]";
  }
}
