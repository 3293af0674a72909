package oracle.help.navigator;

import java.awt.Component;
import java.util.Enumeration;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.share.event.ListenerManager;
import oracle.help.common.Topic;

/**
 * Navigators on tabs. Its active navigator listeners hear of the topics chosen in the navigator
 * on the selected tab, and of that navigator's selection whenever another tab is selected. A
 * navigator is initialized when its tab is first shown.
 */
public class NavigatorTabPanel extends JTabbedPane
  implements NavigatorListener, ChangeListener
{
  public NavigatorTabPanel()
  {
    // The panel hears its own tab changes, to initialize and report the newly selected navigator.
    addChangeListener(this);
  }

  public void addNavigator(Navigator navigator)
  {
    navigator.addNavigatorListener(this);
    // The tab's label is read only once, when the navigator is added.
    addTab(navigator.getLabel(), navigator);
  }

  public void removeNavigator(Navigator navigator)
  {
    navigator.removeNavigatorListener(this);
    remove(navigator);
  }

  public Navigator[] getNavigators()
  {
    Navigator[] navigators = new Navigator[getTabCount()];
    for (int i = 0; i < navigators.length; i++)
      navigators[i] = (Navigator)getComponentAt(i);
    return navigators;
  }

  /**
   * The navigator on the selected tab, or null when there are no tabs.
   */
  public Navigator getActiveNavigator()
  {
    Component selected = getSelectedComponent();
    return (selected instanceof Navigator) ? (Navigator)selected : null;
  }

  public void addActiveNavigatorListener(NavigatorListener listener)
  {
    _listeners.addListener(listener);
  }

  public void removeActiveNavigatorListener(NavigatorListener listener)
  {
    _listeners.removeListener(listener);
  }

  public void addNotify()
  {
    // Initializes the navigator of the selected tab once the panel has its peer; tab changes made
    // before then leave navigators uninitialized.
    super.addNotify();
    _initializeActive();
  }

  /**
   * Another tab was selected: its navigator's selection is reported, with this panel as source.
   */
  public void stateChanged(ChangeEvent e)
  {
    // A navigator is built only while the panel is showing; until then addNotify catches up for
    // the selected one.
    if (isShowing())
      _initializeActive();
    Navigator active = getActiveNavigator();
    Topic topic = (active == null) ? null : active.getCurrentSelection();
    // Fired even when no tab is left, with a null topic, so that listeners clear their state.
    _fire(new NavigatorEvent(this, NavigatorEvent.TOPIC_SELECTED, topic));
  }

  public void topicSelected(NavigatorEvent e)
  {
    // Events from navigators on tabs not selected are dropped.
    if (e.getSource() == getActiveNavigator())
      _fire(e);
  }

  public void topicActivated(NavigatorEvent e)
  {
    if (e.getSource() == getActiveNavigator())
      _fire(e);
  }

  private void _initializeActive()
  {
    Navigator active = getActiveNavigator();
    if (active != null)
      active.initializeLazyNavigator();
  }

  private void _fire(NavigatorEvent event)
  {
    Enumeration listeners = _listeners.getListeners();
    while (listeners != null && listeners.hasMoreElements())
    {
      NavigatorListener listener = (NavigatorListener)listeners.nextElement();
      if (event.getID() == NavigatorEvent.TOPIC_SELECTED)
        listener.topicSelected(event);
      else
        listener.topicActivated(event);
    }
  }

  private ListenerManager _listeners = new ListenerManager();
}
