/*
 * Builds an AppAlert for a Frame or Dialog parent and keeps the exception so callers can get it
 * back through getException. Two constructors make the text with describe and pass alert type 0
 * and button type 1; the other two take the caller's message and types as they are.
 */
package oracle.sysman.vxx.standby;

import java.awt.Dialog;
import java.awt.Frame;
import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;

/**
 * The alert of a failed standby operation: a message of its own, or the exception's message,
 * followed, when asked, by its stack trace.
 */
class StandbyExceptionAlert extends AppAlert
{
  private final Exception m_exception;

  StandbyExceptionAlert(Frame parent, Exception exception, boolean showStackTrace)
  {
    super(parent, describe(exception, showStackTrace), 0, 1);
    m_exception = exception;
  }

  StandbyExceptionAlert(Frame parent, Exception exception, String message, int alertType,
                        int buttonType)
  {
    super(parent, message, alertType, buttonType);
    m_exception = exception;
  }

  StandbyExceptionAlert(Dialog parent, Exception exception, boolean showStackTrace)
  {
    super(parent, describe(exception, showStackTrace), 0, 1);
    m_exception = exception;
  }

  StandbyExceptionAlert(Dialog parent, Exception exception, String message, int alertType,
                        int buttonType)
  {
    super(parent, message, alertType, buttonType);
    m_exception = exception;
  }

  Exception getException()
  {
    return m_exception;
  }

  /**
   * Static because it is called inside the super call, before the object exists. A null message
   * falls back to the class name, so an IOException without one reads java.io.IOException; the
   * trace follows after a blank line.
   */
  private static String describe(Exception exception, boolean showStackTrace)
  {
    String text = (exception.getMessage() != null) ? exception.getMessage()
                                                   : exception.getClass().getName();
    if (showStackTrace)
    {
      StringWriter trace = new StringWriter();
      exception.printStackTrace(new PrintWriter(trace));
      text += "\n\n" + trace;
    }
    return text;
  }
}
