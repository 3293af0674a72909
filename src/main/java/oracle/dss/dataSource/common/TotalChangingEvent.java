/*
 * A TotalEvent that also implements Consumable, handing the source, total steps, changed indices
 * and reason unchanged to its superclass.
 */
package oracle.dss.dataSource.common;

import oracle.dss.selection.step.TotalStep;

public class TotalChangingEvent extends TotalEvent implements Consumable
{
  public TotalChangingEvent(Object source, TotalStep [] totals, 
            int [] changed, int reason)
  {
    super(source, totals, changed, reason);
  }
}
