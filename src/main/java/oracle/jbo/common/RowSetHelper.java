package oracle.jbo.common;

import com.sun.java.util.collections.ArrayList;

import java.util.Vector;

import oracle.jbo.DeleteEvent;
import oracle.jbo.InsertEvent;
import oracle.jbo.NavigationEvent;
import oracle.jbo.RangeRefreshEvent;
import oracle.jbo.RowSetManagementEvent;
import oracle.jbo.RowSetManagementListener;
import oracle.jbo.ScrollEvent;
import oracle.jbo.UpdateEvent;

/**
 * Base helper for row sets: holds the row set name and manages the row set
 * listeners and row set management listeners, firing events to them.
 */

public abstract class RowSetHelper extends PropertiesHelper {

  protected String mName;
  /**
   * Both lists stay null while empty. The add methods create them, and the remove methods null
   * them again when the last listener leaves, which hasListeners and hasManagementListeners rely
   * on.
   */
  protected ArrayList listeners = null; // Allocate only w/ first listener
  protected ArrayList mMgmtListeners = null; // Allocate only w/ first listener

  public void setName(String name) {
    mName = name;
  }

  public String getName() {
    return mName;
  }

  /**
   * Returns the live list, or null when there are no listeners, not a copy.
   */
  protected ArrayList getListenersList() {
    return listeners;
  }

  /**
   * @return a vector of listeners associated with the Row Set.
   */
  protected Vector getListeners() {
    return JboEnvUtil.convertArrayListToVector(listeners);
  }

  protected final boolean hasListeners() {
    return (listeners != null);
  }

  protected ArrayList getManagementListenersList() {
    return mMgmtListeners;
  }

  protected final boolean hasManagementListeners() {
    return (mMgmtListeners != null);
  }

  /**
   * This method allows a client to register a listener to be notified of all row set related events.
   *
   * @param listener to register to be invoked when an event fires
   */
  public synchronized void addListener(Object listener) {
    if (listeners == null) {
      listeners = new ArrayList();
    }
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  /**
   * This method allows a client to remove A listener from the list of listeners to be notified of row set events.
   * @param listener to unregister from being invoked when an event fires
   */

  public synchronized void removeListener(Object listener) {
    // When the last listener is removed the list is dropped, so the next add allocates a new one.
    if (listeners != null && listeners.contains(listener)) {
      listeners.remove(listener);
      if (listeners.size() == 0) {
        listeners = null;
      }
    }
  }

  /**
   * Same rules as addListener: the list is created lazily and duplicates are ignored.
   */
  public synchronized void addManagementListener(RowSetManagementListener listener) {
    if (mMgmtListeners == null) {
      mMgmtListeners = new ArrayList();
    }
    if (!mMgmtListeners.contains(listener)) {
      mMgmtListeners.add(listener);
    }
  }

  public synchronized void removeManagementListener(RowSetManagementListener listener) {
    if (mMgmtListeners != null && mMgmtListeners.contains(listener)) {
      mMgmtListeners.remove(listener);
      if (mMgmtListeners.size() == 0) {
        mMgmtListeners = null;
      }
    }
  }

  /**
   * This method fires a range refreshed event to be received by all registered RowSetListeners.
   * @see oracle.jbo.RangeRefreshEvent
   */
  public void fireRangeRefreshed(RangeRefreshEvent e) {
    if (listeners == null)
      return;
    // Each fire method loops over a clone, so a listener that adds or removes listeners during its
    // callback doesn't disturb this pass; such changes apply from the next event. An exception
    // from one listener stops delivery to the ones after it.
    ArrayList v = (ArrayList)listeners.clone();
    for (int i = 0; i < v.size(); i++)  
      ((oracle.jbo.RowSetListener)v.get(i)).rangeRefreshed(e);
  }

  public void fireRangeScrolled(ScrollEvent e) {
    if (listeners == null)
      return;
    ArrayList v = (ArrayList)listeners.clone();
    for (int i = 0; i < v.size(); i++)  
      ((oracle.jbo.RowSetListener)v.get(i)).rangeScrolled(e);
  }

  public void fireRowInserted(InsertEvent e) {
    if (listeners == null)
      return;
    ArrayList v = (ArrayList)listeners.clone();
    for (int i = 0; i < v.size(); i++)  
      ((oracle.jbo.RowSetListener)v.get(i)).rowInserted(e);
  }

  public void fireRowDeleted(DeleteEvent e) {
    if (listeners == null)
      return;
    ArrayList v = (ArrayList)listeners.clone();
    for (int i = 0; i < v.size(); i++)  
      ((oracle.jbo.RowSetListener)v.get(i)).rowDeleted(e);
  }

  public void fireRowUpdated(UpdateEvent e) {
    if (listeners == null)
      return;
    ArrayList v = (ArrayList)listeners.clone();
    for (int i = 0; i < v.size(); i++)  
      ((oracle.jbo.RowSetListener)v.get(i)).rowUpdated(e);
  }

  public void fireNavigationEvent(NavigationEvent e) {
    if (listeners == null)
      return;
    ArrayList v = (ArrayList)listeners.clone();
    for (int i = 0; i < v.size(); i++)  
      ((oracle.jbo.RowSetListener)v.get(i)).navigated(e);
  }

  public void fireMgmtIteratorReset(RowSetManagementEvent e) {
    if (mMgmtListeners == null)
      return;
    // Management events go only to the management listener list, never to the row set listeners.
    ArrayList v = (ArrayList)mMgmtListeners.clone();
    for (int i = 0; i < v.size(); i++)
      ((oracle.jbo.RowSetManagementListener)v.get(i)).iteratorReset(e);
  }

  public void fireMgmtIteratorClosed(RowSetManagementEvent e) {
    if (mMgmtListeners == null)
      return;
    ArrayList v = (ArrayList)mMgmtListeners.clone();
    for (int i = 0; i < v.size(); i++)
      ((oracle.jbo.RowSetManagementListener)v.get(i)).iteratorClosed(e);
  }
}
