/*
 * Holds registered listeners in a Vector and delivers each event to a snapshot of them in
 * registration order. An abort exception thrown by one listener stops delivery to the later
 * listeners and propagates to the caller.
 */
package oracle.dss.persistence.persistencemanager.common;

import java.util.Vector;

public class PersistenceManagerEventSupport
{
  private Vector m_listeners = new Vector();

  public void addPersistenceManagerListener(PersistenceManagerListener pml)
  {
    m_listeners.addElement(pml);
  }

  public void removePersistenceManagerListener(PersistenceManagerListener pml)
  {
    m_listeners.removeElement(pml);
  }

  public void firePersistenceManagerEvent(PersistenceManagerEvent e) throws PersistenceManagerAbortException
  {
    // Cloning lets listeners add or remove listeners during delivery without changing this loop's
    // size or order.
    Vector listeners = (Vector)m_listeners.clone();
    int numListeners = listeners.size();
    for (int index = 0; index < numListeners; index++)
    {
      PersistenceManagerListener pml = (PersistenceManagerListener)listeners.elementAt(index);
      pml.persistenceManagerAction(e);
    }
  }

  public Vector getPersistenceManagerListeners()
  {
    return m_listeners;
  }
}
