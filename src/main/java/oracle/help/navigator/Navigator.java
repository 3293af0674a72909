package oracle.help.navigator;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;

import oracle.bali.share.event.ListenerManager;
import oracle.help.common.Topic;
import oracle.help.common.View;

/**
 * A way of finding help topics, such as a table of contents, over the views of one type that the
 * books of a help system hold. Navigators are created from the type named in the helpset, with
 * their no-argument constructor; they read their views only when first initialized.
 */
public abstract class Navigator extends JPanel
{
  /**
   * The selected topic, or null.
   */
  public abstract Topic getCurrentSelection();

  /**
   * The label of the navigator's tab when its views name none.
   */
  public abstract String getDefaultLabel();

  /**
   * Builds the navigator from its views, once.
   */
  public void initializeLazyNavigator()
  {
    // The flag is set before initialize runs, so a call made from within initialize, or after it
    // has thrown, does not start it again.
    if (!_initialized)
    {
      _initialized = true;
      initialize();
    }
  }

  public boolean isInitialized()
  {
    return _initialized;
  }

  public void addView(View view)
  {
    // A view already held, by equals, is not added twice.
    if (!_views.contains(view))
      _views.addElement(view);
  }

  public View[] getViews()
  {
    // A copy; changing the array does not change the navigator's views.
    View[] views = new View[_views.size()];
    _views.copyInto(views);
    return views;
  }

  /**
   * The label of the first view that has one, else the default label.
   */
  public String getLabel()
  {
    for (int i = 0; i < _views.size(); i++)
    {
      String label = ((View)_views.elementAt(i)).getLabel();
      // Views are tried in the order they were added, and a null label passes on to the next.
      if (label != null)
        return label;
    }
    return getDefaultLabel();
  }

  public void addNavigatorListener(NavigatorListener listener)
  {
    _listeners.addListener(listener);
  }

  public void removeNavigatorListener(NavigatorListener listener)
  {
    _listeners.removeListener(listener);
  }

  /**
   * Builds the navigator's contents from its views.
   */
  protected abstract void initialize();

  protected void fireTopicSelected(Topic topic)
  {
    _fire(new NavigatorEvent(this, NavigatorEvent.TOPIC_SELECTED, topic));
  }

  protected void fireTopicActivated(Topic topic, boolean newWindow)
  {
    // True becomes the window choice NEW_WINDOW (2), false CURRENT_WINDOW (1).
    _fire(new NavigatorEvent(this, NavigatorEvent.TOPIC_ACTIVATED, topic,
                             newWindow ? NavigatorEvent.NEW_WINDOW :
                                         NavigatorEvent.CURRENT_WINDOW));
  }

  private void _fire(NavigatorEvent event)
  {
    Enumeration listeners = _listeners.getListeners();
    while (listeners != null && listeners.hasMoreElements())
    {
      NavigatorListener listener = (NavigatorListener)listeners.nextElement();
      // Any ID other than TOPIC_SELECTED goes to topicActivated.
      if (event.getID() == NavigatorEvent.TOPIC_SELECTED)
        listener.topicSelected(event);
      else
        listener.topicActivated(event);
    }
  }

  private Vector          _views = new Vector();
  private boolean         _initialized;
  private ListenerManager _listeners = new ListenerManager();
}
