package oracle.sysman.emSDK.eml.util.iAS;

import oracle.sysman.emSDK.emd.comm.EMDClient;

/**
 * Operations on an application server target through the management agent.
 */
public class IASControlOperations
{
  /**
   * No instances: the class only holds static operations.
   */
  private IASControlOperations()
  {
  }

  /** The target's OracleHome property, or null when it has none. */
  public static String getOracleHome(EMDClient client, String targetType, String targetName)
      throws Exception
  {
    // The agent is asked for the metadata on every call; nothing is cached here.
    return client.getTargetMetadata(targetType, targetName).getProperty("OracleHome");
  }
}
