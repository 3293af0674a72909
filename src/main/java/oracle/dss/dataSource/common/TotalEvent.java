/*
 * An abstract QueryEvent that carries the affected total steps, an int array of changes and a
 * reason code, read back through plain getters. It defines constants for inserted, changed,
 * removed and unknown totals, and for set, layout and dimensionality change reasons.
 */
package oracle.dss.dataSource.common;

import oracle.dss.selection.step.TotalStep;

/**
 * This class implements a totals layout change event.
 */
abstract public class TotalEvent extends QueryEvent
{
  public static final int TOTAL_INSERTED = 0;
  public static final int TOTAL_CHANGED  = 1;
  public static final int TOTAL_REMOVED  = 2;
  public static final int TOTAL_UNKNOWN  = -1;

  /**
   * TOTAL_CHANGE_SET shares the value 1 with TOTAL_CHANGED, so compare a value only against the
   * constant group for the field it came from.
   */
  public static final int TOTAL_CHANGE_SET            = 1;
  public static final int TOTAL_CHANGE_LAYOUT         = 2;
  public static final int TOTAL_CHANGE_DIMENSIONALITY = 3;

  protected TotalStep[] m_totals    = null;
  protected int[]       m_changed   = null;
  protected int         m_reason    = -1;

  /**
   * The arrays are stored as given, not copied, so later changes by the caller show through the
   * getters.
   */
  public TotalEvent(Object source, TotalStep[] totals, 
                    int [] changed, int reason)
  {
    super(source);
    m_totals  = totals;
    m_changed = changed;
    m_reason  = reason;
  }

  public TotalStep[] getTotalSteps() { return m_totals; }
  public int[] getChanges() { return m_changed; }
  public int   getChangeReason() { return m_reason; }
}
