/*
 * Names one metric of one target by three strings, any of which may be null. equals compares them
 * pair by pair, treating two nulls as the same, and hashCode builds one string from the same three
 * fields, so queries that are equal always hash alike.
 */
package oracle.sysman.emSDK.emd.comm;

/**
 * A request for one metric of one target; equal queries name the same metric, so results can be
 * cached by query.
 */
public class MetricQuery
{
  private final String targetType;
  private final String targetName;
  private final String metricName;

  public MetricQuery(String targetType, String targetName, String metricName)
  {
    this.targetType = targetType;
    this.targetName = targetName;
    this.metricName = metricName;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public String getMetricName()
  {
    return metricName;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof MetricQuery))
      return false;
    MetricQuery q = (MetricQuery)o;
    return same(targetType, q.targetType) && same(targetName, q.targetName)
        && same(metricName, q.metricName);
  }

  public int hashCode()
  {
    // The '\0' separator keeps ("a/b", "c") and ("a", "b/c") from building the same string; a null
    // field adds "null".
    return (String.valueOf(targetType) + '\0' + targetName + '\0' + metricName).hashCode();
  }

  public String toString()
  {
    // EMDClient.getMetric uses this text as its exception message.
    return targetType + "/" + targetName + "/" + metricName;
  }

  private static boolean same(String a, String b)
  {
    return a == null ? b == null : a.equals(b);
  }
}
