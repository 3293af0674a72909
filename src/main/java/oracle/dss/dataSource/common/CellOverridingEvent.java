package oracle.dss.dataSource.common;

import oracle.dss.util.QDR;

/**
 * <p>This event reports that a set of cells will be overridden and provides an 
 * opportunity to cancel the operation.
 */

public class CellOverridingEvent extends CellOverrideEvent implements Consumable{

  /**
   * Creates an event for overriding an individual cell.
   * @param source Identifies the object reporting the event.
   * @param edge The edge in which the values will be overridden.
   * @param pos The position (relative to the selected slice) in the edge 
   * where the values will be overridden; 0 = first position.
   * @param index The index (relative to the entire set of data in the edge) 
   * of the values that will be overridden; 0 = first index.
   * @param values The values to set.
   * @param aspect The aspect that will be overridden.
   */
  public CellOverridingEvent (Object source, long edge, long pos, long index,
                              Object values, QDR aspect) {
    // All arguments go unchanged to CellOverrideEvent.
    super(source, edge, pos, index, values, aspect);
  }
  

  /**
   * Creates an event for overriding cell ranges. 
   * @param source Identifies the object reporting the event.
   * @param edge The edge in which the values will be overridden.
   * @param index The index (relative to the entire set of data in the edge) 
   * of the values that will be overridden; 0 = first index.
   * @param range Range information.
   * @param values The values.
   * @param aspect The aspect that will be overridden.
   */
  public CellOverridingEvent (Object source, long edge, long index, 
                              long[] range, 
                              Object values, QDR aspect) {
    // This form has no slice-relative position; the cells are given by index and range.
    super(source, edge, index, range, values, aspect);
  }
                              
  /**
   * Creates an event for overriding cell ranges.
   * @param source Identifies the object reporting the event.
   * @param edge The edge in which the values will be overridden.
   * @param pos The position (relative to the selected slice) in the edge 
   * where the values will be overridden; 0 is the first position.
   * @param index The index (relative to the entire set of data in the edge) 
   * of the values that will be overridden; 0 is the first index.
   * @param range Range information.
   * @param values The values.
   * @param aspect The aspect that will be overridden.
   */
  public CellOverridingEvent (Object source, long edge, long pos, long index, 
                              long[] range, 
                              Object values, QDR aspect) {
    super(source, edge, pos, index, range, values, aspect);
  }
  
  /**
   * Marks the event consumed. Further processing by other listeners stops.
   */
  public void consume() {
    // The consumed flag is held by the superclass. A listener that consumes this event stops the
    // override and stops other listeners from processing it.
    super.consume();
  }

  /**
   * Reports whether the event has been consumed.
   * @return True if the event has been consumed; false otherwise.
   */  
  public boolean isConsumed() {
    // Reports the flag set by consume on this same event.
    return super.isConsumed();
  }
  
}
