package oracle.jbo.server;

/**
 * Keeps the objects that must be validated before a commit.
 */
public interface ValidationManager
{
  /**
   * The listener is validated before the commit.
   */
  public void addToValidationListeners(ValidationListener listener);
}
