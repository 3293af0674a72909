/*
 * Builds a Runnable for each event that reads the listener list when it runs and calls each
 * listener by the event ID. deliverEvent runs it directly on the dispatch thread and otherwise
 * hands it to SwingUtilitiesWrapper.invokeAndWait, so listener code runs on the dispatch thread in
 * both paths.
 */
package oracle.olap.awm.navigator;

import java.util.Enumeration;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.bali.share.event.ListenerManager;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.SwingUtilitiesWrapper;

/**
 * Keeps a list of one-dimensional model listeners and delivers model events
 * to them on the event dispatch thread, waiting for the delivery when called
 * from another thread.
 */
public class ModelHelper
{
  public ModelHelper(){}
  
  
  public void addModelListener(OneDModelListener listener)
  {
    m_listenerManager.addListener(listener);
  }

  public void removeModelListener(OneDModelListener listener)
  {
    m_listenerManager.removeListener(listener);
  }

  public void deliverEvent(OneDModelEvent event)
  {
    Runnable deliverer = new EventDeliverer(m_listenerManager, event);

    // On the dispatch thread the listeners run inline, before this method returns.
    if (SwingUtilities.isEventDispatchThread())
    {
      deliverer.run();
    }
    else
    {
      try
      {
        SwingUtilitiesWrapper.invokeAndWait(deliverer);
      }
      catch(Exception e)
      {
        // An exception from the hand-off is only logged, so deliverEvent never throws it to its
        // caller.
        Logger.logError("ModelHelper.deliverEvent", e);
      }
    }
  }

  private class EventDeliverer implements Runnable
  {
    public EventDeliverer(ListenerManager listenerManager,
                          OneDModelEvent  event)
    {
      m_listenerManager = listenerManager;
      m_event = event;
    }

    public void run()
    {
      // The list is read when run() executes, not when the event was created, so listeners added
      // in between also receive it.
      Enumeration listeners = m_listenerManager.getListeners();

      if (listeners != null)
      {
        int eventID = m_event.getID();

        while (listeners.hasMoreElements())
        {
          OneDModelListener listener =
                             (OneDModelListener)listeners.nextElement();

          // event ids: items added, items removed, items invalidated
          switch (eventID)
          {
            // An event ID other than these three reaches no listener.
            case 2001:
              listener.itemsAdded(m_event);
              break;

            case 2002:
              listener.itemsRemoved(m_event);
              break;

            case 2003:
              listener.invalidateItems(m_event);
              break;
          }
        }
      }
    }

    private ListenerManager m_listenerManager = null;
    private OneDModelEvent  m_event           = null;
  }

  /**
   * Each deliverer gets this same manager, so add and remove calls affect deliveries that have not
   * yet run.
   */
  private ListenerManager m_listenerManager = new ListenerManager();
}
