package oracle.dss.util;

/**
 * Implemented by the beans that report to an ErrorHandler an application can set.
 */
public interface ErrorHandlerCallback
{
  /**
   * Makes errorHandler the handler of this bean's errors and messages.
   */
  public void addErrorHandler(ErrorHandler errorHandler);

  /**
   * Goes back to the bean's default handler.
   */
  public void removeErrorHandler();
}
