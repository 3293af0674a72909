package oracle.jbo;

/**
 * Indicates that a problem occurred while executing the afterCommit transaction
 * hook callback.
 * 
 */
public class AfterCommitException extends JboException
{
  /**
   * Creates an AfterCommitException object with detail messages from a list of exceptions.
   * @param list   A list of exceptions
   */
  public AfterCommitException(Exception[] list)
   {
    super(CSMessageBundle.class, "26100", null);
    // The message takes no parameters, so the causes are carried only as details.
    setDetails(list);
  }

  static final long serialVersionUID = 1596207183567128210L;
}
