package oracle.bali.jle.tool;

import java.util.EventObject;

import oracle.bali.jle.LayoutItem;

/**
 * Tells of an item selected, deselected or deleted.  Ids: 1 selecting,
 * 2 selected, 3 deselecting, 4 deselected, 5 deleting, 6 deleted.
 */
public class SelectionEvent extends EventObject
{
  /**
   * Each change has an odd id told before it and the next even id told after it, e.g.
   * ITEM_DELETING then ITEM_DELETED.
   */
  public static final int ITEM_SELECTING = 1;
  public static final int ITEM_SELECTED = 2;
  public static final int ITEM_DESELECTING = 3;
  public static final int ITEM_DESELECTED = 4;
  public static final int ITEM_DELETING = 5;
  public static final int ITEM_DELETED = 6;

  /**
   * EventObject rejects a null source with IllegalArgumentException; item and cause are kept as
   * given.
   */
  public SelectionEvent(Object source, int id, LayoutItem item,
                        EventObject cause)
  {
    super(source);
    _id = id;
    _item = item;
    _cause = cause;
  }

  public int getID()
  {
    return _id;
  }

  public LayoutItem getItem()
  {
    return _item;
  }

  /** The event that caused this one, or null. */
  public EventObject getCause()
  {
    return _cause;
  }

  private final int _id;
  private final LayoutItem _item;
  private final EventObject _cause;
}
