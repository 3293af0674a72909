package oracle.help.navigator;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JToolBar;

import oracle.help.common.Topic;

/**
 * The toolbar of a navigator window. Items added as depending on the selection are enabled only
 * while the selected topic has a target.
 */
public class NavigatorToolBar extends JToolBar implements NavigatorListener
{
  public NavigatorToolBar()
  {
    setFloatable(false);
  }

  /**
   * Adds the item before another one, or at the end when that is null or not on the toolbar.
   */
  public void addItem(Component item, Component before)
  {
    addItem(item, before, false);
  }

  public void addItem(Component item, Component before, boolean enableBasedOnSelection)
  {
    int index = -1;
    if (before != null)
    {
      Component[] items = getComponents();
      for (int i = 0; i < items.length; i++)
      {
        if (items[i] == before)
          index = i;
      }
    }
    // An index of -1, when before is null or not found, appends the item.
    add(item, index);
    enableItemBasedOnSelection(enableBasedOnSelection, item);
  }

  public void removeItem(Component item)
  {
    // The item stops following the selection before it is removed, so the toolbar keeps no
    // reference to it.
    enableItemBasedOnSelection(false, item);
    remove(item);
  }

  /**
   * Whether the item follows the selection from now on; it then takes the current state.
   */
  public void enableItemBasedOnSelection(boolean enable, Component item)
  {
    if (enable)
    {
      if (!_selectionItems.contains(item))
        _selectionItems.addElement(item);
      // A newly following item takes the last reported state at once, disabled before any
      // selection.
      item.setEnabled(_hasTarget);
    }
    else
      _selectionItems.removeElement(item);
  }

  public void topicSelected(NavigatorEvent e)
  {
    Topic topic = e.getTopic();
    // A cleared selection or a topic without a target disables every following item.
    _hasTarget = (topic != null) && topic.hasTarget();
    for (int i = 0; i < _selectionItems.size(); i++)
      ((Component)_selectionItems.elementAt(i)).setEnabled(_hasTarget);
  }

  public void topicActivated(NavigatorEvent e)
  {
  }

  private Vector  _selectionItems = new Vector();
  private boolean _hasTarget;
}
