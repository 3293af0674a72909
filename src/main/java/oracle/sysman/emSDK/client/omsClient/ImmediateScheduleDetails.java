package oracle.sysman.emSDK.client.omsClient;

/**
 * A schedule that runs a job at once, when it is committed.
 */
public class ImmediateScheduleDetails
{
  /**
   * No fields: running at commit needs no time and no repeat.
   */
  public ImmediateScheduleDetails()
  {
  }
}
