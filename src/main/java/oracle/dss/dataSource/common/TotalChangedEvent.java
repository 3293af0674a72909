package oracle.dss.dataSource.common;

import oracle.dss.selection.step.TotalStep;

/**
 * This class represents Query-independent
 * total change events. Objects of this class
 * represent a specific change to a Total specification.
 * This type of event is fired after state
 * changes and when a non-state-changing action is
 * performed on the object that would otherwise
 * trigger stateChanged(), contentChanged().
 * This event represents an operation that has been received
 * by a Composite class (<code>Total</code>)
 * and has been successfully applied.
 */
public class TotalChangedEvent
  extends TotalEvent
{
  /**
   * Create a TotalChangedEvent object.
   * @param source the Query that is the source of the event
   * @param steps the parent TotalStep array
   * @param operation the operation
   * @param updateFlag the update flag
   */
  public TotalChangedEvent(
                           Object source,
                           TotalStep[] steps,
                           int[] operation,
                           int updateFlag)
  {
    // Only forwards to TotalEvent; this class stores no arrays of its own.
    super(source, steps, operation, updateFlag);
  }
}
