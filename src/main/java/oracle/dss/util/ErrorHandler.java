package oracle.dss.util;

/**
 * Receives the errors, log messages and trace messages of a bean. The class and method name
 * tell where the message comes from.
 */
public interface ErrorHandler
{
  /**
   * t may be null. DefaultErrorHandler then writes only the location, with no stack trace.
   */
  public void error(Throwable t, String className, String methodName);

  public void log(String message, String className, String methodName);

  public void trace(String message, String className, String methodName);
}
