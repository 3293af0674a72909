package oracle.ewt.dataSource;

import java.util.EventObject;

/**
 * Event describing a range of items of a OneDDataSource that was added, removed or
 * changed.
 */
public class OneDDataSourceEvent extends EventObject
{
  /**
   * These ids share the values 2001 to 2003 with TwoDDataSourceEvent's column ids, so the id alone
   * does not tell which kind of event it is.
   */
  public static final int ITEMS_ADDED = 2001;
  public static final int ITEMS_REMOVED = 2002;
  public static final int INVALIDATE_ITEMS = 2003;

  /**
   * Neither the id nor the range is checked; startIndex and count are kept as given.
   */
  public OneDDataSourceEvent(Object source, int id, int startIndex, int count)
  {
    super(source);
    _id = id;
    _start = startIndex;
    _count = count;
  }

  /** The data source whose items changed: the event's source when it is one, else null. */
  public OneDDataSource getOneDDataSource()
  {
    return (getSource() instanceof OneDDataSource) ? (OneDDataSource)getSource() : null;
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
