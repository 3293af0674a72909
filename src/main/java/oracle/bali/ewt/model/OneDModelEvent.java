package oracle.bali.ewt.model;

import java.util.EventObject;

/**
 * Event describing a range of items of a OneDModel that was added, removed or
 * changed.
 */
public class OneDModelEvent extends EventObject
{
  /**
   * Each id matches one listener method: added, removed, invalidated. getID returns the one given.
   */
  public static final int ITEMS_ADDED = 2001;
  public static final int ITEMS_REMOVED = 2002;
  public static final int INVALIDATE_ITEMS = 2003;

  /**
   * count is the number of items from startIndex on, not an end index.
   */
  public OneDModelEvent(Object source, int id, int startIndex, int count)
  {
    super(source);
    _id = id;
    _start = startIndex;
    _count = count;
  }

  public int getID()
  {
    return _id;
  }

  public int getStartIndex()
  {
    return _start;
  }

  public int getItemCount()
  {
    return _count;
  }

  private int _id;
  private int _start;
  private int _count;
}
