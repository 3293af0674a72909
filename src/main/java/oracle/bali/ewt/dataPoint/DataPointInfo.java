package oracle.bali.ewt.dataPoint;

/**
 * What a data point shows: the data under it.
 */
public interface DataPointInfo
{
  /**
   * May return null; GeneralToolTipManager then shows no tip.
   */
  public Object getData();
}
