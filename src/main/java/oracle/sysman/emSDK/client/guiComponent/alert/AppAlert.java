package oracle.sysman.emSDK.client.guiComponent.alert;

import java.awt.Dialog;
import java.awt.Frame;

import oracle.ewt.alert.Alert;

/**
 * The console's alert: an Alert titled with the application's alert title, which can name the
 * help book and topic of its message.
 */
public class AppAlert extends Alert
{
  /**
   * Static, so one title is shared by every AppAlert. It starts empty so setTitle never gets null.
   */
  private static String s_title = "";

  private String m_helpBook;
  private String m_helpTopic;

  public AppAlert(Frame parent, int alertType, int buttonType)
  {
    this(parent, "", alertType, buttonType);
  }

  public AppAlert(Frame parent, String message, int alertType, int buttonType)
  {
    super(parent, message, alertType, buttonType);
    // The title is read when the alert is built, so setAppAlertTitle affects only alerts made
    // after it.
    setTitle(s_title);
  }

  public AppAlert(Dialog parent, String message, int alertType, int buttonType)
  {
    super(parent, message, alertType, buttonType);
    setTitle(s_title);
  }

  /** The title of the alerts created from now on. */
  public static void setAppAlertTitle(String title)
  {
    // A null title becomes empty, so s_title is never null.
    s_title = (title != null) ? title : "";
  }

  public static String getAppAlertTitle()
  {
    return s_title;
  }

  public void setHelpBook(String book)
  {
    m_helpBook = book;
  }

  public String getHelpBook()
  {
    return m_helpBook;
  }

  public void setHelpTopic(String topic)
  {
    m_helpTopic = topic;
  }

  public String getHelpTopic()
  {
    return m_helpTopic;
  }
}
