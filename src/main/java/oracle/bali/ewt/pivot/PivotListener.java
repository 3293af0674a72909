package oracle.bali.ewt.pivot;

import java.util.EventListener;

/**
 * Told of requests to move the items of a pivot component.
 */
public interface PivotListener extends EventListener
{
  /** An item is to move (PivotEvent.PIVOT). */
  public void pivot(PivotEvent e);

  /** Two items are to change places (PivotEvent.SWAP). */
  public void swap(PivotEvent e);
}
