package oracle.dss.persistence.persistencemanager.common;

/**
 * Exception thrown when an operation is cancelled by the user (as opposed to Aborting due to
 * some error)
 */
public class PersistenceManagerCancelException extends PersistenceManagerAbortException
{
  /**
   * Subclass of the abort exception, so catch it first to tell a cancel from an abort.
   */
  public PersistenceManagerCancelException()
  {
    super("");
  }
}
