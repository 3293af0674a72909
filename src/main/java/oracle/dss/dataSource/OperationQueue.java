package oracle.dss.dataSource;

import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;

import oracle.dss.dataSource.common.BaseOperationQueue;
import oracle.dss.dataSource.common.QueryManager;
import oracle.dss.util.Operation;

/**
 * Queue of operations that are held and later run together against the query registered under this
 * queue's ID.
 */
public class OperationQueue extends BaseOperationQueue {
  // ***********************************************************
  // Methods and Constructors
  // ***********************************************************

  /** @invisible

				The constructor of OperationQueue
	   */
  public OperationQueue(boolean callback, QueryManager manager, int ID) {
    super(callback, manager, ID);
  }

  /** @invisible

				This method performs the sequence of operations that were queued up while the held parameter was true.
	   */
  @Override
  public Object update() throws InvocationTargetException {
    // The held flag is cleared before the queued operations run.
    m_heldOps = false;

    Object rval = null;
    java.util.Enumeration e = getOperations().elements();

    Object frag = null;

    // Operations run in queue order. The result of the last one is returned, or null if none are
    // queued. If one throws, the rest are not run.
    while (e.hasMoreElements()) {
      rval = ((Operation)e.nextElement()).execute(m_client.getQuery(getID()));
    }

    return rval;
  }
}
