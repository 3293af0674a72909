package oracle.dss.dataSource.common;

import oracle.dss.selection.Selection;
import oracle.dss.util.AbstractMap;
import oracle.dss.util.Operation;

/**
 * This class represents Query-independent
 * state change events. Objects of this class
 * represent a specific change to a QueryState object.
 * This type of event is fired before the state
 * changes. This event represents an operation that
 * a QueryState clone (main instance (<code>SelectionListState</code>
 * or <code>MetadataState</code>) has received and
 * will attempt to apply.
 */
public class StateChangingEvent
  extends StateChangeEvent implements Consumable
{
  /**
   * Creates a StateChangingEvent object.
   *
   * @param source the QueryState object that is the source of the event
   * @param id the id
   */
  public StateChangingEvent(Object source, int id)
  {
    // The cast selects the superclass constructor that takes an Operation, with no Operation
    // given.
    super(source, (Operation) null, id);
  }
  
  /**
   * Creates a StateChangingEvent object with a name, map, and id.
   * @param source the QueryState object that is the source of the event
   * @param oper the operation name
   * @param map the operation state
   * @param id the StateChangeEvent constant
   */
  public StateChangingEvent(Object source, String oper, AbstractMap map, int id)
  {
    super(source, oper, map, id);
  }
  
  /**
   * Creates a StateChangingEvent with a name, map, and id.
   * @param source the state object
   * @param id the id
   * @param map The AbstractMap (Selection or MetadataMap) to apply
   * @param index the index on the list for the operation, if known
   */
  public StateChangingEvent(Object source, int id, AbstractMap map, int index)
  {
    super(source, id, map, index);
  }
  
  /**
   * Creates a StateChangingEvent object.
   *
   * @param source the QueryState object that is the source of the event
   * @param op the operation name
   * @param sel the Selection
   */
  public StateChangingEvent(Object source, String op, Selection sel)
  {
    super(source, op, sel);
  }
  
  /**
   * Consume the event.
   */
  public void consume()
  {
    // Consumable is met by delegation. The consumed flag lives in StateChangeEvent.
    super.consume();   
  }
  
  /**
   * Check whether or not this event has been consumed.
   * @return true if consumed
   */
  public boolean isConsumed()
  {
    // Reports the flag set by consume in the superclass.
    return super.isConsumed();
  }
}
