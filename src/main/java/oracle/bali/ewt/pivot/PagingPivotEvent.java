package oracle.bali.ewt.pivot;

/**
 * A pivot request whose source or destination is a paging component.
 */
public class PagingPivotEvent extends PivotEvent
{
  /**
   * IDs are as in PivotEvent: PIVOT moves an item and SWAP exchanges two.
   */
  public PagingPivotEvent(Object source, int id, Object destination, int sourceIndex,
                          int destinationIndex)
  {
    super(source, id, destination, sourceIndex, destinationIndex);
  }
}
