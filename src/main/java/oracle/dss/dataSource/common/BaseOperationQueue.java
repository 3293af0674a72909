/*
 * Collects Operation objects in order and runs them through the subclass's update() method. With
 * no QueryManager set, operations are held and m_heldOps marks that. Otherwise, when auto update
 * is on, each added operation triggers update(), and the queue is flushed afterwards whether
 * update succeeds or throws. Turning auto update on while a manager is set also runs update() on
 * the queued operations, without flushing them.
 */
package oracle.dss.dataSource.common;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import oracle.dss.util.Operation;

  /**
   * Queue of operations for a QueryManager. Operations are held while
   * no QueryManager is set, and run at once when auto update is on.
   */

public abstract class BaseOperationQueue implements Serializable
{
  private boolean m_autoUpdate = true;
  private boolean m_holdForProxy = false;
  protected boolean m_heldOps = false;
  protected transient QueryManager m_client = null;
  protected Vector m_operations = new Vector();
  protected int m_id;

  /**
   * Exceptions from an initial update() are swallowed, so construction with auto update on never
   * fails.
   */
  public BaseOperationQueue(boolean autoUpdate, QueryManager client, int id) {
    setID(id);
    try {
	setQueryManager(client);
	setAutoUpdate(autoUpdate);
    }
    catch (Throwable t) { }
  }

  public void setQueryManager(QueryManager client) {
    m_client = client;
    // A null manager switches on holding, so later additions are kept rather than run.
    setHoldForProxy(m_client == null);
  }

  public void setAutoUpdate(boolean autoUpdate) throws Throwable {
    m_autoUpdate = autoUpdate;
    if (isAutoUpdate() && !isHoldForProxy()) {
      update();
    }
  }

  public boolean isAutoUpdate() {
    return m_autoUpdate;
  }

  public void setHoldForProxy(boolean holdForProxy) {
    m_holdForProxy = holdForProxy;
  }

  public boolean isHoldForProxy() {
    return m_holdForProxy;
  }

  public boolean areOpsHeldForProxy() {
    return m_heldOps;
  }

  public boolean isUpdatePending() {
    return (m_operations.size() > 0);
  }

  public int getID() {
    return m_id;
  }

  public void setID(int id) {
    m_id = id;
  }

  public void flush() {
    m_heldOps = false;
    m_operations.removeAllElements();
  }

  public Object addOperation(Operation op) throws Throwable {
    return addOperation(op, -1);
  }

  /**
   * A location of -1 appends; any other value inserts at that index, which Vector rejects if it is
   * out of range.
   */
  public Object addOperation(Operation op, int location) throws Throwable {
    if (location == -1) {
      m_operations.addElement(op);
    }
    else {
      m_operations.insertElementAt(op, location);
    }
    Object o = null;
    if (isHoldForProxy()) { m_heldOps = true; }
    else if (isAutoUpdate()) {
      try {
        o = update();
      }
      catch (InvocationTargetException e) {
        // The wrapped cause is rethrown after flushing, so a failed update leaves an empty queue.
        flush();
        Throwable t = e.getTargetException();
        throw t;
      }
      flush();
    }
    return o;
  }

  public void removeOperation(Operation op) {
    m_operations.removeElement(op);
    if (m_operations.size() == 0)
      m_heldOps = false;
  }

  public abstract Object update() throws Throwable;

  public Vector getOperations() {
    return m_operations;
  }

  public Operation getLastCursorGeneratingOperation() {
    if (getOperations() == null || getOperations().size() == 0) {
      return null;
    }
    Operation op = null;
    for (int i = getOperations().size()-1; i>=0; i--) {
      op = (Operation)getOperations().elementAt(i);
      if (op != null && op.generatesCursor()) {
        return op;
      }
    }
    // If no operation generates a cursor, the last one is returned, even if it is null.
    return (Operation)getOperations().lastElement();
  }
}
