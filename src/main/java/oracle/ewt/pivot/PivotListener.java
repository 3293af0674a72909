package oracle.ewt.pivot;

import java.util.EventListener;

/**
 * Told when the user pivots or swaps the levels of a pivot table.
 */
public interface PivotListener extends EventListener
{
  /**
   * Fired when the table allows pivoting. The level moves to the target place.
   */
  public void pivot(PivotEvent event);

  /**
   * Fired when only swapping is allowed. The level changes places with the target.
   */
  public void swap(PivotEvent event);
}
