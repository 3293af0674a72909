package oracle.dss.dataSource.common;

import java.util.List;

/**
 * Fired before overridden cells are submitted; a listener may consume it to stop the submit.
 */
public class CellsSubmittingEvent extends CellsSubmitEvent implements Consumable
{
  public CellsSubmittingEvent(Object source, List qdrColl)
  {
    super(source, qdrColl);
  }

  public void consume()
  {
    // Both only delegate to the superclass, which keeps the consumed flag, so they can be reached
    // through Consumable.
    super.consume();
  }

  public boolean isConsumed()
  {
    return super.isConsumed();
  }
}
