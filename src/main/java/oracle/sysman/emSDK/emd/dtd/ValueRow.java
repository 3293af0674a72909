package oracle.sysman.emSDK.emd.dtd;

/**
 * One row of a metric's result, read by column position or name.
 */
public class ValueRow
{
  private final MetricResult result;
  private final String[] values;

  ValueRow(MetricResult result, String[] values)
  {
    this.result = result;
    // Not copied; the row shares the array MetricResult was given.
    this.values = values;
  }

  /** The value at position, or null for a position the row does not have (such as -1). */
  public String getValue(int position)
  {
    return position >= 0 && position < values.length ? values[position] : null;
  }

  public String getValue(String column)
  {
    // An unknown column name gives -1 and so null.
    return getValue(result.findColPos(column));
  }
}
