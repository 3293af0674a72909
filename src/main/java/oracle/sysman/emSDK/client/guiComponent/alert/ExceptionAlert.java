package oracle.sysman.emSDK.client.guiComponent.alert;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * An alert telling of an exception: its message, or its class name when it has none.
 */
public class ExceptionAlert extends AppAlert
{
  private final Throwable m_exception;

  public ExceptionAlert(Frame parent, Throwable exception)
  {
    this(parent, exception, 0, 1);
  }

  public ExceptionAlert(Frame parent, Throwable exception, int alertType, int buttonType)
  {
    // describe runs before super, so a null exception throws NullPointerException before any
    // dialog exists.
    super(parent, describe(exception), alertType, buttonType);
    m_exception = exception;
  }

  /**
   * With showStackTrace, the message is followed by the exception's stack trace.
   */
  public ExceptionAlert(Frame parent, Throwable exception, boolean showStackTrace, int alertType,
                        int buttonType)
  {
    // A blank line separates the message from the trace.
    super(parent, showStackTrace ? describe(exception) + "\n\n" + stackTrace(exception)
                                 : describe(exception), alertType, buttonType);
    m_exception = exception;
  }

  /** An alert with a message of its own about the exception. */
  public ExceptionAlert(Frame parent, Throwable exception, String message, int alertType,
                        int buttonType)
  {
    // Here the exception does not shape the text. It is only kept for getException.
    super(parent, message, alertType, buttonType);
    m_exception = exception;
  }

  public ExceptionAlert(Dialog parent, Throwable exception)
  {
    super(parent, describe(exception), 0, 1);
    m_exception = exception;
  }

  public Throwable getException()
  {
    return m_exception;
  }

  private static String stackTrace(Throwable exception)
  {
    java.io.StringWriter trace = new java.io.StringWriter();
    // The trace is printed into a StringWriter so it can be joined to the message as text.
    exception.printStackTrace(new java.io.PrintWriter(trace));
    return trace.toString();
  }

  private static String describe(Throwable exception)
  {
    String message = exception.getMessage();
    // With no message, the class name is shown; for example, new IllegalStateException() reads
    // "java.lang.IllegalStateException".
    return (message != null) ? message : exception.getClass().getName();
  }
}
