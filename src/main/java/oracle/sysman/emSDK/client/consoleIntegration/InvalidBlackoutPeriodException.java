package oracle.sysman.emSDK.client.consoleIntegration;

/**
 * Thrown when a blackout period cannot be saved as it is; it names the period's id.
 */
public class InvalidBlackoutPeriodException extends Exception
{
  private final int m_invalidIndex;

  /**
   * invalidIndex is the period's id, or -1 when the failure is tied to no period.
   */
  public InvalidBlackoutPeriodException(String message, int invalidIndex)
  {
    super(message);
    m_invalidIndex = invalidIndex;
  }

  /** The id of the blackout period that is not valid. */
  public int getInvalidIndex()
  {
    return m_invalidIndex;
  }
}
