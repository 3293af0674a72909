package oracle.sysman.emSDK.emd.comm;

/**
 * The target has no metric of that name.
 */
public class NoSuchMetricException extends Exception
{
  /**
   * Thrown by EMDClient.getMetric for every metric of a known target.
   */
  public NoSuchMetricException()
  {
  }

  public NoSuchMetricException(String message)
  {
    super(message);
  }
}
