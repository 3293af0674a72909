package oracle.dss.persistence.persistencemanager.common;

import oracle.dss.util.BIBaseException;

/**
 * Base exception object used to indicate that an operation should be aborted.
 */
public class PersistenceManagerAbortException extends BIBaseException
{
  /**
   * Uses an empty message when no text is given. Catching this type also catches
   * PersistenceManagerCancelException.
   */
  public PersistenceManagerAbortException()
  {
    super("", null);
  }
  public PersistenceManagerAbortException(String msg)
  {
    super(msg, null);
  }
}
