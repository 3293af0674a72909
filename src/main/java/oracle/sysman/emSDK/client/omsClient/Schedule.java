package oracle.sysman.emSDK.client.omsClient;

/**
 * When a job runs: its schedule details (such as ImmediateScheduleDetails).
 */
public class Schedule
{
  /**
   * Only immediate details can be given, yet getDetails returns them as Object.
   */
  private final Object m_details;

  public Schedule(ImmediateScheduleDetails details)
  {
    m_details = details;
  }

  public Object getDetails()
  {
    return m_details;
  }
}
