/*
 * The constructor subscribes the adapter to each item already on the bar, then to the bar's
 * container events, so componentAdded and componentRemoved wire and unwire later items the same
 * way. Action events pass on unchanged. Mouse enter and exit become a ToolBarEvent holding the
 * item and its id. Each dispatch walks an array copy of its Vector of listeners.
 */
package oracle.sysman.emSDK.client.appContainer;

import java.awt.Component;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarButton;
import oracle.ewt.toolBar.ToolBarCheck;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.ewt.toolBar.ToolBarMouseListener;

/**
 * Hands the actions of the buttons and checks of the application's tool bar, and the mouse
 * entering and leaving its items, to the listeners of the application; items added to the bar
 * later are heard too.
 */
class ToolBarEventAdapter extends MouseAdapter
                          implements ToolBarActionListener, ContainerListener
{
  /**
   * Vectors keep duplicates, so a listener added twice is called twice per event, and one
   * removeElement drops only its first entry.
   */
  private final Vector m_actionListeners = new Vector();
  private final Vector m_mouseListeners = new Vector();

  ToolBarEventAdapter(ToolBar toolBar)
  {
    Component[] items = toolBar.getComponents();
    for (int i = 0; i < items.length; i++)
      listenTo(items[i]);
    // Registered after the existing items are wired, so each item present now is wired once here
    // and each later one through componentAdded.
    toolBar.addContainerListener(this);
  }

  private void listenTo(Component item)
  {
    if (item instanceof ToolBarButton)
      ((ToolBarButton)item).addToolBarActionListener(this);
    else if (item instanceof ToolBarCheck)
      ((ToolBarCheck)item).addToolBarActionListener(this);
    // Every item gets the mouse listener, not only buttons and checks; any other item is reported
    // with id 0 by idOf.
    item.addMouseListener(this);
  }

  public void componentAdded(ContainerEvent e)
  {
    listenTo(e.getChild());
  }

  public void componentRemoved(ContainerEvent e)
  {
    Component item = e.getChild();
    if (item instanceof ToolBarButton)
      ((ToolBarButton)item).removeToolBarActionListener(this);
    else if (item instanceof ToolBarCheck)
      ((ToolBarCheck)item).removeToolBarActionListener(this);
    // Undoes what listenTo did, so a removed item no longer reaches the application's listeners.
    item.removeMouseListener(this);
  }

  public void addToolBarActionListener(ToolBarActionListener l)
  {
    m_actionListeners.addElement(l);
  }

  public void removeToolBarActionListener(ToolBarActionListener l)
  {
    m_actionListeners.removeElement(l);
  }

  public void addToolBarMouseListener(ToolBarMouseListener l)
  {
    m_mouseListeners.addElement(l);
  }

  public void removeToolBarMouseListener(ToolBarMouseListener l)
  {
    m_mouseListeners.removeElement(l);
  }

  public void toolBarItemActionPerformed(ToolBarEvent event)
  {
    // Copied to an array so that a listener which adds or removes listeners while it is called
    // does not upset the loop; the change counts from the next event.
    Object[] listeners = m_actionListeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((ToolBarActionListener)listeners[i]).toolBarItemActionPerformed(event);
  }

  public void mouseEntered(MouseEvent e)
  {
    // A fresh event is built for each mouse event; its source is the item itself, not the tool
    // bar.
    ToolBarEvent event = new ToolBarEvent(e.getSource(), idOf(e.getSource()));
    Object[] listeners = m_mouseListeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((ToolBarMouseListener)listeners[i]).toolBarItemEntered(event);
  }

  public void mouseExited(MouseEvent e)
  {
    ToolBarEvent event = new ToolBarEvent(e.getSource(), idOf(e.getSource()));
    Object[] listeners = m_mouseListeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((ToolBarMouseListener)listeners[i]).toolBarItemExited(event);
  }

  private static int idOf(Object item)
  {
    if (item instanceof ToolBarButton)
      return ((ToolBarButton)item).getID();
    if (item instanceof ToolBarCheck)
      return ((ToolBarCheck)item).getID();
    return 0;
  }
}
