/*
 * Keeps the listeners of a one-dimensional data source and delivers its events to them. Subclasses
 * report a change with fireDataSourceEvent, which wraps the range in an event and calls the
 * listener method that matches its id.
 */
package oracle.ewt.dataSource;

import java.util.Vector;

/**
 * Base class of OneDDataSources that keeps the listeners and delivers the events.
 */
public abstract class AbstractOneDDataSource implements OneDDataSource
{
  public void addDataSourceListener(OneDDataSourceListener listener)
  {
    // A listener already present is not added twice, so it hears each event once.
    if (!_listeners.contains(listener))
      _listeners.addElement(listener);
  }

  public void removeDataSourceListener(OneDDataSourceListener listener)
  {
    _listeners.removeElement(listener);
  }

  protected void fireDataSourceEvent(int id, int startIndex, int count)
  {
    processDataSourceEvent(new OneDDataSourceEvent(this, id, startIndex, count));
  }

  protected void processDataSourceEvent(OneDDataSourceEvent e)
  {
    // Listeners are copied first, so one added or removed during delivery takes effect from the
    // next event.
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      OneDDataSourceListener l = (OneDDataSourceListener) listeners[i];
      // An id other than these three reaches no listener.
      switch (e.getID())
      {
        case OneDDataSourceEvent.ITEMS_ADDED:
          l.itemsAdded(e);
          break;
        case OneDDataSourceEvent.ITEMS_REMOVED:
          l.itemsRemoved(e);
          break;
        case OneDDataSourceEvent.INVALIDATE_ITEMS:
          l.invalidateItems(e);
          break;
      }
    }
  }

  private Vector _listeners = new Vector();
}
