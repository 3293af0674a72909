package oracle.jbo;

/**
 * Receives the exceptions and warnings that an application module reports back to its client.
 */
public interface JboExceptionHandler
{
  /**
   * @param ex the exception raised.
   * @param isAnExceptionBundle whether ex is the last one of a bundle of exceptions.
   */
  public void handleException(Exception ex, boolean isAnExceptionBundle);

  /**
   * ApplicationModuleImpl passes warnings here only when a handler is set. Otherwise it drops
   * them.
   */
  public void handleWarning(JboWarning warning);
}
