package oracle.dss.datautil.persistence;

import java.util.Vector;

/**
 * Keeps listeners in add order and calls them in that order. A listener added twice is called
 * twice, and remove drops only the first equal entry.
 */
public class PersistenceListenerHandler implements java.lang.Cloneable
{
  // Store all of the listeners for the List
  protected Vector m_vPersistenceListeners;

  // --------------------------- PUBLIC CONSTRUCTORS --------------------------- //
  public PersistenceListenerHandler()
  {
    m_vPersistenceListeners = new Vector();
  }

  // --------------------------- PUBLIC METHODS --------------------------- //
  /**
   * This method adds to the listener list
   */
  public void add(PersistenceListener l)
  {
    // Add the listener object to the vector list
    getListeners().addElement(l);
  }

  /**
   * This method removes from the listener list
   */
  public void remove(PersistenceListener l)
  {
    // Remove the listener object from the vector list
    getListeners().removeElement(l);
  }

  /**
   * This method removes from the listener list all listeners
   */
  public void removeAll()
  {
    // Remove all listener objects from the vector list
    getListeners().removeAllElements();
  }

  /**
   * This method returns the size of the current listener list
   */
  public int size()
  {
    return getListeners().size();
  }

  public Object clone()
  throws CloneNotSupportedException
  {
    // super.clone() is shallow, so the copy gets its own listener Vector holding the same
    // listeners. Adding or removing on one does not affect the other.
    PersistenceListenerHandler handler = (PersistenceListenerHandler)super.clone();
    handler.m_vPersistenceListeners = (Vector)m_vPersistenceListeners.clone();
    return handler;
  }

  /**
   * This method sends the saving event to all listeners
   * 
   * @param e
   *          The PersistenceListenerEvent object that is to be sent to the listeners
   */
  public void fireSavingEvent(PersistenceListenerEvent e)
  {
    // size() is read on every pass, so a listener added during the loop is called in this round
    // too. Return values are ignored, and an exception from one listener stops the rest.
    for (int i=0; i < getListeners().size(); i++)
    {
      getListener(i).saving(e);
    }
  }

  public void fireSavedEvent(PersistenceListenerEvent e)
  {
    for (int i=0; i < getListeners().size(); i++)
    {
      getListener(i).saved(e);
    }
  }

  public void fireLoadingEvent(PersistenceListenerEvent e)
  {
    for (int i=0; i < getListeners().size(); i++)
    {
      getListener(i).loading(e);
    }
  }

  public void fireLoadedEvent(PersistenceListenerEvent e)
  {
    for (int i=0; i < getListeners().size(); i++)
    {
      getListener(i).loaded(e);
    }
  }

  public Vector getListeners()
  {
    return m_vPersistenceListeners;
  }

  // --------------------------- PRIVATE METHODS --------------------------- //
  private PersistenceListener getListener(int i)
  {
    return (PersistenceListener)getListeners().elementAt(i);
  }
}
