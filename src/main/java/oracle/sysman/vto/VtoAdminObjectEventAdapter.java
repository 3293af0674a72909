/*
 * Relays each created, modified or removed event it gets, acting as one listener, to every
 * listener registered with it, in the order they were added.
 */
package oracle.sysman.vto;

import java.util.Vector;

/**
 * Hands the events of the administration objects it listens to on to its own listeners.
 */
public class VtoAdminObjectEventAdapter implements VtoAdminObjectListener
{
  private final Vector m_listeners = new Vector();

  public void addVtoAdminObjectListener(VtoAdminObjectListener l)
  {
    // Adding a listener that is already present does nothing, so each listener gets an event once.
    if (!m_listeners.contains(l))
      m_listeners.addElement(l);
  }

  public void removeVtoAdminObjectListener(VtoAdminObjectListener l)
  {
    m_listeners.removeElement(l);
  }

  private VtoAdminObjectListener[] listeners()
  {
    // Copying into an array lets a listener add or remove listeners during an event without
    // disturbing the loop in progress.
    VtoAdminObjectListener[] l = new VtoAdminObjectListener[m_listeners.size()];
    m_listeners.copyInto(l);
    return l;
  }

  public void objectCreated(VtoAdminObjectEvent e)
  {
    VtoAdminObjectListener[] l = listeners();
    for (int i = 0; i < l.length; i++)
      l[i].objectCreated(e);
  }

  public void objectModified(VtoAdminObjectEvent e)
  {
    VtoAdminObjectListener[] l = listeners();
    for (int i = 0; i < l.length; i++)
      l[i].objectModified(e);
  }

  public void objectRemoved(VtoAdminObjectEvent e)
  {
    VtoAdminObjectListener[] l = listeners();
    for (int i = 0; i < l.length; i++)
      l[i].objectRemoved(e);
  }
}
