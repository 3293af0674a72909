/*
 * Listeners are kept in two registries guarded by the adapter's lock: a list for every command,
 * and a map from command number to that number's list. commandIssued copies the matching listeners
 * while holding the lock and calls them after releasing it, so a listener may add or remove
 * listeners during delivery without disturbing the current event.
 */
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Vector;

/**
 * Hands an application's commands to their listeners: those registered for the command's number
 * and those registered for every command. As an ActionListener of menu items it issues the item's
 * command.
 */
public class ApplicationAdapter implements ActionListener
{
  private final Vector m_allListeners = new Vector();
  /**
   * Keyed by the boxed command number; a number's list is created on its first registration and
   * stays in the map even after removals empty it.
   */
  private final HashMap m_listeners = new HashMap();

  public synchronized void addCommandListener(CommandListener l)
  {
    m_allListeners.addElement(l);
  }

  public synchronized void addCommandListener(CommandListener l, int commandId)
  {
    Integer key = Integer.valueOf(commandId);
    Vector v = (Vector)m_listeners.get(key);
    if (v == null)
    {
      v = new Vector();
      m_listeners.put(key, v);
    }
    v.addElement(l);
  }

  public synchronized void removeCommandListener(CommandListener l)
  {
    m_allListeners.removeElement(l);
    // Takes l out of each per-command list; removeElement drops only the first occurrence, so a
    // listener added twice under one number keeps one registration.
    Object[] lists = m_listeners.values().toArray();
    for (int i = 0; i < lists.length; i++)
      ((Vector)lists[i]).removeElement(l);
  }

  public void commandIssued(CommandEvent e)
  {
    Object[] targets;
    synchronized (this)
    {
      Vector v = (Vector)m_listeners.get(Integer.valueOf(e.getCommandId()));
      // Listeners for every command are called first, then those of this number; a listener
      // registered both ways hears the event twice.
      Vector all = new Vector(m_allListeners);
      if (v != null)
        all.addAll(v);
      targets = all.toArray();
    }
    for (int i = 0; i < targets.length; i++)
      ((CommandListener)targets[i]).commandIssued(e);
  }

  public void actionPerformed(ActionEvent e)
  {
    commandIssued(new CommandEvent(e));
  }
}
