package oracle.jbo;

/**
 * Indicates that a problem occurred while executing the afterRollback transaction
 * hook callback.
 * 
 */
public class AfterRollbackException extends JboException
{
  /**
   * Creates an AfterRollbackException object with detail messages from a list of exceptions.
   * @param list   A list of exceptions
   */
  public AfterRollbackException(Exception[] list)
   {
    super(CSMessageBundle.class, "26102", null);
    // The message takes no parameters, so the causes are carried only as details.
    setDetails(list);
  }

  static final long serialVersionUID = -1649196638847056286L;
}
