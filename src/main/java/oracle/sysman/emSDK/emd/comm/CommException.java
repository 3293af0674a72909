package oracle.sysman.emSDK.emd.comm;

/**
 * The management agent could not be reached or answered wrongly.
 */
public class CommException extends Exception
{
  /**
   * Checked; declared by the EMDClient calls that reach the agent.
   */
  public CommException()
  {
  }

  public CommException(String message)
  {
    super(message);
  }
}
