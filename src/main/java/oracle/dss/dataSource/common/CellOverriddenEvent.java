package oracle.dss.dataSource.common;

import oracle.dss.util.QDR;

/**
 * <p>This event indicates that a set of data cells has been overridden.
 */
public class CellOverriddenEvent extends CellOverrideEvent{  
  
  /**
   * Creates an event for overriding an individual cell.
   * @param source Identifies the object reporting the event.
   * @param edge The edge in which the values were overridden.
   * @param pos The position (relative to the selected slice) in the edge 
   * where the values were overridden; 0 = first position.
   * @param index The index (relative to the entire set of data in the edge) 
   * of the values that were overridden; 0 = first index.
   * @param values The values.
   * @param aspect The aspect that will be overridden.
   */
  public CellOverriddenEvent (Object source, long edge, long pos, long index,
                              Object values, QDR aspect) {
    // All arguments go unchanged to CellOverrideEvent. This event follows an override that has
    // already happened. Unlike CellOverridingEvent it is not Consumable.
    super (source, edge, pos, index, values, aspect);
  }
  
  /**
   * Creates an event for overriding cell ranges. 
   * @param source Identifies the object reporting the event.
   * @param edge The edge in which the values were overridden.
   * @param index The index (relative to the entire set of data in the edge) 
   * of the values that were overridden; 0 = first index.
   * @param range Range information.
   * @param values The values.
   * @param aspect The aspect that will be overridden.
   */
  public CellOverriddenEvent (Object source, long edge, long index, 
                              long[] range, 
                              Object values, QDR aspect) {
    // This form has no slice-relative position; the cells are given by index and range.
    super (source, edge, index, range, values, aspect);
  }
                              
  /**
   * Creates an event for overriding cell ranges. 
   * @param source Identifies the object reporting the event.
   * @param edge The edge in which the values were overridden.
   * @param pos The position (relative to the selected slice) in the edge 
   * where the values were overridden; 0 = first position.
   * @param index The index (relative to the entire set of data in the edge) 
   * of the values that were overridden; 0 = first index.
   * @param range Range information.
   * @param values The values.
   * @param aspect The aspect that will be overridden.
   */
  public CellOverriddenEvent (Object source, long edge, long pos, long index, 
                              long[] range, 
                              Object values, QDR aspect) {
    // This form carries both the slice-relative position and the range.
    super (source, edge, pos, index, range, values, aspect);
  }
}
