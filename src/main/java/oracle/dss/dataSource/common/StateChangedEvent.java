package oracle.dss.dataSource.common;

import oracle.dss.selection.Selection;
import oracle.dss.util.AbstractMap;
import oracle.dss.util.Operation;

/**
 * This class represents Query-independent
 * state change events. Objects of this class
 * represent a specific change to a QueryState object.
 * This type of event is fired either after the state
 * changes or when a non-state-changing action is
 * performed on the object that would otherwise
 * trigger a state changing event. This event
 * represents an operation that has been received
 * by a QueryState class (<code>SelectionListState</code>
 * or <code>MetadataState</code>) it has been successfully
 * applied.
 */
public class StateChangedEvent
  extends StateChangeEvent 
{
  /**
   * Before state of object, if any
   */
  protected QueryState m_beforeState = null;

  /**
   * Creates a StateChangedEvent object.
   *
   * @param source the QueryState object that is the source of the event
   * @param op the Operation
   * @param id the id
   */
  public StateChangedEvent(Object source, Operation op, int id)
  {
    // No before state is kept. getStateBeforeChange returns null for every constructor except the
    // one taking a QueryState.
    super(source, op, id);
  }

  /**
   * Creates a StateChangedEvent object.
   *
   * @param source the QueryState object that is the source of the event
   * @param op the Operation
   * @param beforeState the before state
   * @param id the id
   */
  public StateChangedEvent(Object source, Operation op, QueryState beforeState, int id)
  {
    super(source, op, id);
    // The QueryState is stored as given; this class does not copy it.
    m_beforeState = beforeState;
  }
  
  /**
   * Creates a StateChangedEvent object with a name, map, and id.
   * @param source the state object
   * @param name the operation name
   * @param map the operation state
   * @param id a StateChangeEvent constant
   */
  public StateChangedEvent(Object source, String name, AbstractMap map, int id) 
  {
    super(source, name, map, id);
  }

  /**
   * Creates a StateChangedEvent object.
   */
  public StateChangedEvent(Object source, int id, AbstractMap map, int index)
  {
    // id and index come in a different order than in the (name, map, id) constructor. Swapping the
    // int arguments still compiles.
    super(source, id, map, index);
  }

  /**
   * Creates a StateChangedEvent object.
   *
   * @param source the QueryState object that is the source of the event
   * @param name the operation name
   * @param sel the Selection
   */      
  public StateChangedEvent(Object source, String name, Selection sel)
  {
    super(source, name, sel);
  }

  /**
   * Returns the state of the data source before the change.
   */
  public QueryState getStateBeforeChange()
  {
    return m_beforeState;
  }

  /**
   * Returns a String describing the event.
   *
   * @return a String describing the event
   */
  public String toString()
  {
    // Events without an Operation print as the class name followed by empty parentheses.
    if (this.getOperation() == null) 
    {
      return this.getClass().getName()+ "()";
    }
    else 
    {
      return this.getClass().getName()+ "(" + this.getOperation().toString() + ")";
    }    
  }
}
