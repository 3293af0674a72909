package oracle.dss.util;

import java.io.PrintStream;

/**
 * The error handler used when the application sets none: errors go with their stack trace to
 * the error stream, log messages to the output stream, and trace messages are dropped. The debug
 * mode is a mask of what is written: 1 traces, 2 errors, 4 log messages; it is 2 | 4 unless set,
 * and 255 writes everything.
 */
public class DefaultErrorHandler implements ErrorHandler, java.io.Serializable
{
  private int m_debugMode = 2 | 4;

  public DefaultErrorHandler()
  {
  }

  public void setDebugMode(int debugMode)
  {
    m_debugMode = debugMode;
  }

  public int getDebugMode()
  {
    return m_debugMode;
  }

  public void error(Throwable t, String className, String methodName)
  {
    // Bit 2 gates errors. With it cleared, nothing is written, not even the stack trace.
    if ((m_debugMode & 2) == 0)
      return;
    PrintStream out = System.err;
    // With a null throwable the location is still printed, e.g. "Foo.bar: null", and no stack
    // trace follows.
    out.println(format(t == null ? null : t.toString(), className, methodName));
    if (t != null)
      t.printStackTrace(out);
  }

  public void log(String message, String className, String methodName)
  {
    if ((m_debugMode & 4) != 0)
      System.out.println(format(message, className, methodName));
  }

  /**
   * Written only when bit 1 is set, which the default mask 6 lacks.
   */
  public void trace(String message, String className, String methodName)
  {
    if ((m_debugMode & 1) != 0)
      System.out.println(format(message, className, methodName));
  }

  private static String format(String message, String className, String methodName)
  {
    StringBuffer sb = new StringBuffer();
    if (className != null)
      sb.append(className);
    if (methodName != null)
      sb.append('.').append(methodName);
    // With neither a class nor a method name, the message is written alone, without the ": "
    // prefix.
    if (sb.length() > 0)
      sb.append(": ");
    sb.append(message);
    return sb.toString();
  }
}
