/*
 * Keeps the OneDModelListeners of a OneDModel and delivers its events: fireModelEvent builds an
 * event, and processModelEvent hands it to each listener through the method matching its id.
 */
package oracle.bali.ewt.model;

import java.util.Vector;

/**
 * Base class of OneDModels that keeps the listeners and delivers the events.
 */
public abstract class AbstractOneDModel implements OneDModel
{
  /**
   * A listener already in the list is not added again, so it never gets the same event twice.
   */
  public void addModelListener(OneDModelListener listener)
  {
    if (!_listeners.contains(listener))
      _listeners.addElement(listener);
  }

  public void removeModelListener(OneDModelListener listener)
  {
    _listeners.removeElement(listener);
  }

  protected void fireModelEvent(int id, int startIndex, int count)
  {
    processModelEvent(new OneDModelEvent(this, id, startIndex, count));
  }

  protected void processModelEvent(OneDModelEvent e)
  {
    // Delivery works on a copy of the list, so a listener that adds or removes listeners does not
    // change this round; an id matching no case reaches nobody.
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      OneDModelListener l = (OneDModelListener) listeners[i];
      switch (e.getID())
      {
        case OneDModelEvent.ITEMS_ADDED:
          l.itemsAdded(e);
          break;
        case OneDModelEvent.ITEMS_REMOVED:
          l.itemsRemoved(e);
          break;
        case OneDModelEvent.INVALIDATE_ITEMS:
          l.invalidateItems(e);
          break;
      }
    }
  }

  private Vector _listeners = new Vector();
}
