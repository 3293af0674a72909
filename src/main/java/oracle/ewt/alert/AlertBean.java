package oracle.ewt.alert;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Locale;

import oracle.ewt.event.HelpListener;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.util.WindowUtils;

/**
 * This bean allows Alerts to be created easily.
 */
public class AlertBean implements Serializable
{
  /**
   * Keep this value fixed so previously serialized beans still deserialize.
   */
  private static final long serialVersionUID = 3642721842211265592L;
  private String  _message;
  private String  _title = "";
  private int     _type;
  private int     _buttons;
  private Locale  _locale;
  /**
   * These fields are not serialized; after deserialization the icon is null and the alert is
   * rebuilt on the next runAlert.
   */
  transient private Image   _icon;
  transient private Alert   _alert;
  private ListenerManager _helpListeners;

  static public final int TYPE_STOP       = 0;
  static public final int TYPE_CAUTION    = 1;
  static public final int TYPE_NOTE       = 2;
  static public final int TYPE_MISC       = 3;

  static public final int BUTTON_YES      = 1;
  static public final int BUTTON_NO       = 2;
  static public final int BUTTON_CANCEL   = 4;
  static public final int BUTTON_HELP     = 8;

  /**
   * Default constructor for the Bean
   */
  public AlertBean()
  {
    // The defaults are an empty message, a stop alert and a single Yes button.
    _message = "";
    _type = TYPE_STOP;
    _buttons = BUTTON_YES;
  }

  /**
   * Returns the appearance of the alert
   *
   * @return  A constant identifying the type of alert
   * @see #setType
   */
  public int getType() { return _type; }

  /**
   * Sets the appearance of the alert.
   *
   * @param type  Constant that identifies the look of the alert. One of
   *              TYPE_STOP, TYPE_CAUTION, TYPE_NOTE, or TYPE_MISC.
   */
  public void setType(int type)
  {
    if (_type != type)
    {
      // Only 0 to 3, the TYPE_ constants, are accepted, and only when the value actually changes.
      if ((type < 0) || (type > 3))
        throw new IllegalArgumentException();

      // The type is fixed when an Alert is built, so the cached one is dropped and recreated on
      // the next runAlert.
      if (_alert != null)
        _alert = null;
      _type = type;
    }
  }

  /**
   * Returns the message being displayed in the alert
   *
   * @return  The text of the alert
   */
  public String getMessage() { return _message; }

  /**
   * specifies the message for the alert
   *
   * @param msg  Text for the alert
   */
  public void setMessage(String msg)
  {
    _message = msg;
    // Message, title, icon and locale are pushed straight into a cached alert instead of
    // rebuilding it.
    if (_alert != null)
      _alert.setMessage(msg);
  }

  /**
   * Returns the title being displayed in the alert
   *
   * @return  The title of the alert
   */
  public String getTitle(){ return _title; }

  /**
   * Specifies the title for the alert
   *
   * @param title  Title for the alert
   */
  public void setTitle(String title)
  {
    _title = title;
    if (_alert != null)
      _alert.setTitle(title);
  }

  /**
   * Returns the user-specified icon
   *
   * @return  User-specified icon
   */
  public Image getIcon(){ return _icon; }

  /**
   * Specifies the icon for the alert
   *
   * @param icon  Icon for the alert
   */
  public void setIcon(Image icon)
  {
    _icon = icon;
    if (_alert != null)
      _alert.setIcon(icon);
  }

  /**
   * Returns the buttons on the alert
   *
   * @return  A bit mask of the buttons (one of BUTTON_YES, etc)
   * @see #setButtons
   */
  public int  getButtons() { return _buttons; }

  /**
   * Sets the set of buttons to display
   *
   * @param buttons  A bit mask of the buttons (one of BUTTON_YES, etc)
   * @see #getButtons
   */
  public void setButtons(int buttons)
  {
    _buttons = buttons;
    // Buttons are created in the Alert constructor, so the cached alert must be rebuilt; no range
    // check is made here.
    if (_alert != null)
      _alert = null;
  }

  /**
   * Returns the locale to use for the alert strings.
   */
  public Locale  getLocale() { return _locale; }

  /**
   * Set the locale to use for the alert strings.
   */
  public void setLocale(Locale locale)
  {
    _locale = locale;
    if (_alert != null)
      _alert.setLocale(locale);
  }

  /**
   * Add a help listener to the Alert
   */
  synchronized public void addHelpListener(HelpListener hl)
  {
    if (_helpListeners == null)
      _helpListeners = new ListenerManager();

    // The listener is kept here so that any alert rebuilt later gets it again.
    _helpListeners.addListener(hl);
    if (_alert != null)
    {
      _alert.addHelpListener(hl);
    }
    
  }

  /**
   * Remove a help listener from the Alert
   */
  synchronized public void removeHelpListener(HelpListener hl)
  {
    if (_helpListeners != null)
      _helpListeners.removeListener(hl);
    if (_alert != null)
    {
      _alert.removeHelpListener(hl);
    }
  }

  /**
   * Displays the alert relative to the specified component.
   *
   * @param center  Component to center the alert on
   *
   * @return        BUTTON_USER if the user clicked a user button, or one of
   *                BUTTON_YES, BUTTON_NO, BUTTON_CANCEL, or BUTTON_HELP if
   *                the user clicked one of the pre-defined buttons
   */
  public int runAlert(Component center)
  {
    Frame parent = WindowUtils.parentFrame(center);

    // The alert is owned by its frame, so a different parent frame means a new alert.
    if (((_alert == null) ||
         (_alert.getParent() != parent)))
    {
      _alert = _createAlert(parent);
    }

    // Centering is reset on every run, even when the cached alert is reused.
    _alert.setCenterOver(center);

    return _alert.runAlert();
  }

  private Alert _createAlert (Frame parent)
  {
    Alert alert = new Alert(parent, _message, _type, _buttons);

    // The title defaults to ""; a null title leaves the alert's own title unchanged.
    if (_title != null)
      alert.setTitle(_title);
      
    if (_icon != null)
      alert.setIcon(_icon);

    if (_locale != null)
      alert.setLocale(_locale);

    if (_helpListeners != null)
    {
      Enumeration listeners = _helpListeners.getListeners();
      if (listeners != null)
      {
        while (listeners.hasMoreElements())
        {
          alert.addHelpListener((HelpListener) 
            listeners.nextElement());
        }
      }
    }
    return alert;
  }

}
