package oracle.bali.ewt.shuttle;

import java.awt.datatransfer.Transferable;
import java.util.EventObject;

/**
 * Tells that items were moved to the "to" picker of a Shuttle, removed from
 * it, or reordered in it.
 */
public class ShuttleEvent extends EventObject
{
  public static final int ITEMS_MOVED = 1;
  public static final int ITEMS_REMOVED = 2;
  public static final int ITEMS_REORDERED = 3;

  /**
   * id is ITEMS_MOVED, ITEMS_REMOVED or ITEMS_REORDERED; a Shuttle sends any other id to its
   * listeners as a reorder.
   */
  public ShuttleEvent(Shuttle source, int id, Transferable[] items)
  {
    super(source);
    _id = id;
    _items = items;
  }

  public int getID()
  {
    return _id;
  }

  public Transferable[] getItems()
  {
    // The array given to the constructor, not a copy.
    return _items;
  }

  private final int _id;
  private final Transferable[] _items;
}
