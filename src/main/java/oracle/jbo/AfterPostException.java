package oracle.jbo;

/**
 * Indicates that a problem occurred while executing the afterPost transaction
 * hook callback.
 * 
 */
public class AfterPostException extends JboException
{
  /**
   * Creates an AfterPostException object with detail messages from a list of exceptions.
   * @param list   A list of exceptions
   */
  public AfterPostException(Exception[] list)
   {
    super(CSMessageBundle.class, "26101", null);
    // The causes are kept as details, not as message parameters.
    setDetails(list);
  }

  static final long serialVersionUID = -4121620920434148893L;
}
