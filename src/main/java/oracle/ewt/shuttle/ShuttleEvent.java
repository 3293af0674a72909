package oracle.ewt.shuttle;

import java.awt.datatransfer.Transferable;

import oracle.ewt.event.EwtEvent;

/**
 *  An event fired by a Shuttle to indicate a user action on the picker.
 */
public class ShuttleEvent extends EwtEvent
{
  /**
   *  Base id of the shuttle events.
   */
  private static final int _SHUTTLE_EVENT = 2000;

  /**
   *  A  move shuttle event.
   */
  public static final int MOVE = _SHUTTLE_EVENT;

  /**
   *  A move all shuttle event.
   */
  public static final int MOVE_ALL = _SHUTTLE_EVENT + 1;

  /**
   *  A copy shuttle event.
   */
  public static final int COPY = _SHUTTLE_EVENT + 2;

  /**
   *  A copy all shuttle event.
   */
  public static final int COPY_ALL = _SHUTTLE_EVENT + 3;

  /**
   *  A remove shuttle event.
   */
  public static final int REMOVE = _SHUTTLE_EVENT + 4;

  /**
   *  A remove all shuttle event.
   */
  public static final int REMOVE_ALL = _SHUTTLE_EVENT + 5;

  /**
   *  A reorder up shuttle event.
   */
  public static final int REORDER_UP = _SHUTTLE_EVENT + 6;

  /**
   *  A reorder down shuttle event.
   */
  public static final int REORDER_DOWN = _SHUTTLE_EVENT + 7;

  /**
   * The items involved in the operation.
   */
  private Transferable[] _items;

  /**
   *  Create a shuttle event.
   *
   *  @param  source  The object that originated the event.
   *  @param  id      The specific type of shuttle event.
   */
  public ShuttleEvent(Object source, int id)
  {
    // Events built this way carry null items.
    this(source, id, null);
  }

  /**
   *  Create a shuttle event.
   *
   *  @param  source  The object that originated the event.
   *  @param  id      The specific type of shuttle event.
   *  @param  items   Reference to operation items.
   */
  public ShuttleEvent(Object source, int id, Transferable[] items)
  {
    super(source, id);
    // The array is kept as passed, not copied.
    _items = items;
  }

  /**
   *  Get the items involved in this event.
   *
   *  @return The selected items involved in this shuttle event.
   */
  public Transferable[] getItems()
  {
    return _items;
  }

  /**
   *  All shuttle events encoded into paramString.
   *
   *  @return The String representing the ShuttleEvent.
   */
  @Override
  public String paramString()
  {
    String  type = "";

    // The ids run from 2000 for MOVE to 2007 for REORDER_DOWN. Any other id leaves the type text
    // blank.
    switch (getID())
    {
    case MOVE:
      type = "MOVE";
      break;

    case MOVE_ALL:
      type = "MOVE ALL";
      break;

    case COPY:
      type = "COPY";
      break;

    case COPY_ALL:
      type = "COPY ALL";
      break;

    case REMOVE:
      type = "REMOVE";
      break;

    case REMOVE_ALL:
      type = "REMOVE ALL";
      break;

    case REORDER_UP:
      type = "REORDER UP";
      break;

    case REORDER_DOWN:
      type = "REORDER DOWN";
      break;

    default:
      break;
    } // end switch

    return type;
  }

}
