package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;

/**
 * A request to move an item of a pivot component: PIVOT moves the item at
 * the source index of the source to the destination index of the
 * destination, SWAP exchanges the two items.
 */
public class PivotEvent extends AWTEvent
{
  /**
   * Both IDs lie above AWTEvent.RESERVED_ID_MAX, clear of the platform's own event IDs.
   */
  public static final int PIVOT = 2001;
  public static final int SWAP = 2002;

  /**
   * The indices count items within the source and within the destination.
   */
  public PivotEvent(Object source, int id, Object destination, int sourceIndex,
                    int destinationIndex)
  {
    super(source, id);
    _destination = destination;
    _sourceIndex = sourceIndex;
    _destinationIndex = destinationIndex;
  }

  /**
   * The component the item moves to.
   */
  public Object getDestination()
  {
    return _destination;
  }

  /** The pivot header the item comes from, or null when it comes from another component. */
  public PivotHeader getSourcePivotHeader()
  {
    return (getSource() instanceof PivotHeader) ? (PivotHeader) getSource()
                                                : null;
  }

  /** The pivot header the item goes to, or null when it goes to another component. */
  public PivotHeader getDestinationPivotHeader()
  {
    return (_destination instanceof PivotHeader) ? (PivotHeader) _destination
                                                 : null;
  }

  public int getSourceIndex()
  {
    return _sourceIndex;
  }

  public int getDestinationIndex()
  {
    return _destinationIndex;
  }

  public String paramString()
  {
    // Any ID other than SWAP is shown as PIVOT.
    return ((getID() == SWAP) ? "SWAP" : "PIVOT") + ",sourceIndex=" + _sourceIndex +
           ",destination=" + _destination + ",destinationIndex=" + _destinationIndex;
  }

  private final Object _destination;
  private final int _sourceIndex;
  private final int _destinationIndex;
}
