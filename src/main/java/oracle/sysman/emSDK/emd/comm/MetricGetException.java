package oracle.sysman.emSDK.emd.comm;

/**
 * The agent could not collect the metric.
 */
public class MetricGetException extends Exception
{
  /**
   * Checked; declared by EMDClient.getMetric.
   */
  public MetricGetException()
  {
  }

  public MetricGetException(String message)
  {
    super(message);
  }
}
