package oracle.dss.datautil;

/**
 * An object that reports its errors through an ExceptionListener that can be set on it.
 */
public interface ExceptionListenerCallback
{
  /**
   * Sets the listener that errors are passed to.
   */
  public void addExceptionListener(ExceptionListener listener);

  /**
   * The listener set through addExceptionListener.
   */
  public ExceptionListener getExceptionListener();

  /**
   * Drops the listener: errors are then thrown.
   */
  public void removeExceptionListener();
}
