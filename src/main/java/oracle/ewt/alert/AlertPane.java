/*
 * Builds the standard buttons of an alert from a bit mask and keeps them in fixed slots that line
 * up with the Alert.BUTTON_ constants and the bundle keys, so the label, mnemonic and default
 * accessors can find a button by its constant. Until createButtons has run, and for a constant
 * left out of the mask, the getters return null or the NONE values and the setters do nothing.
 * Presses go to the inherited action handling, except a press of the help button, which goes only
 * to the help listeners.
 */
package oracle.ewt.alert;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.ewt.button.PushButton;
import oracle.ewt.event.HelpEvent;
import oracle.ewt.event.HelpListener;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.StringUtils;

/**
 * The alert pane with the standard buttons of Alert: Yes (or OK when there
 * is no No), No, Cancel and Help, labelled from the AlertBundle. Help tells
 * the help listeners instead of dismissing the alert.
 */
public class AlertPane extends BaseAlertPane
{
  public AlertPane(String message, int alertType)
  {
    super(message, alertType);
  }

  /**
   * Adds the buttons of the mask of Alert.BUTTON_ constants, in the order
   * Yes, No, Cancel, Help; the first is the default, and Cancel (else No,
   * else the default) stands for closing the window.
   */
  public void createButtons(int buttonMask)
  {
    // Also clears the default, cancel and help components, so the default check below picks the
    // first button made.
    removeAllComponents();
    for (int i = 0; i < _BUTTONS.length; i++)
      _buttons[i] = null;

    boolean hasNo = (buttonMask & Alert.BUTTON_NO) != 0;

    for (int i = 0; i < _BUTTONS.length; i++)
    {
      int which = _BUTTONS[i];
      if ((buttonMask & which) == 0)
        continue;

      // Yes is labelled OK whenever the mask has no No.
      String key = ((which == Alert.BUTTON_YES) && !hasNo) ? "OK" : _KEYS[i];
      // The label may carry a mnemonic marker, which is stripped for the text and turned into the
      // mnemonic index.
      String label = _getString(key);
      PushButton button = new PushButton(StringUtils.stripMnemonic(label));
      button.setMnemonicIndex(StringUtils.getMnemonicIndex(label));
      _buttons[i] = button;
      addUserButton(button);

      // Buttons are made in the order Yes, No, Cancel, Help: for the mask Yes|Help, OK becomes the
      // default and the cancel component, and Help the help component.
      if (getDefaultComponent() == null)
        setDefaultComponent(button);
    }

    // Slots 2 and 1 hold Cancel and No; with an empty mask these and the default are all null, so
    // the cancel component becomes null.
    Component cancel = _buttons[2];
    if (cancel == null)
      cancel = _buttons[1];
    setCancelComponent((cancel != null) ? cancel : getDefaultComponent());
    setHelpComponent(_buttons[3]);
  }

  /**
   * The Alert.BUTTON_ constant of the component, BUTTON_USER for any other.
   */
  public int whichButton(Component comp)
  {
    for (int i = 0; i < _BUTTONS.length; i++)
    {
      // The null check stops a null component from matching an empty slot and returning a standard
      // constant.
      if ((comp != null) && (_buttons[i] == comp))
        return _BUTTONS[i];
    }
    return Alert.BUTTON_USER;
  }

  public String getButtonLabel(int which)
  {
    PushButton button = _getButton(which);
    return (button != null) ? button.getLabel() : null;
  }

  public void setButtonLabel(int which, String label)
  {
    PushButton button = _getButton(which);
    if (button != null)
      button.setLabel(label);
  }

  public void setButtonMnemonicIndex(int which, int index)
  {
    PushButton button = _getButton(which);
    if (button != null)
      button.setMnemonicIndex(index);
  }

  public int getButtonMnemonicIndex(int which)
  {
    PushButton button = _getButton(which);
    return (button != null) ? button.getMnemonicIndex() : PushButton.MNEMONIC_INDEX_NONE;
  }

  public void setButtonMnemonicChar(int which, char mnemonic)
  {
    PushButton button = _getButton(which);
    if (button != null)
      button.setMnemonicChar(mnemonic);
  }

  public char getButtonMnemonicChar(int which)
  {
    PushButton button = _getButton(which);
    return (button != null) ? button.getMnemonicChar() : PushButton.MNEMONIC_CHAR_NONE;
  }

  public int getDefaultButton()
  {
    return whichButton(getDefaultComponent());
  }

  public void setDefaultButton(int which)
  {
    PushButton button = _getButton(which);
    if (button != null)
      setDefaultComponent(button);
  }

  public void addHelpListener(HelpListener listener)
  {
    _helpListeners.addListener(listener);
  }

  public void removeHelpListener(HelpListener listener)
  {
    _helpListeners.removeListener(listener);
  }

  public void actionPerformed(ActionEvent e)
  {
    // A help press ends here: the action listeners never see it, so it does not act as an answer
    // to the alert.
    if ((e.getSource() == getHelpComponent()) && (getHelpComponent() != null))
    {
      HelpEvent event = new HelpEvent(this);
      Enumeration listeners = _helpListeners.getListeners();
      while ((listeners != null) && listeners.hasMoreElements())
        ((HelpListener)listeners.nextElement()).helpRequested(event);
      return;
    }
    super.actionPerformed(e);
  }

  private PushButton _getButton(int which)
  {
    // Slot indexes are shared by _BUTTONS and _buttons, so a matching constant gives its button,
    // or null if it was not made.
    for (int i = 0; i < _BUTTONS.length; i++)
      if (_BUTTONS[i] == which)
        return _buttons[i];
    return null;
  }

  private String _getString(String key)
  {
    // The locale comes from this pane and is passed through LocaleUtils to choose the translation.
    Locale locale = LocaleUtils.getTranslationLocale(LocaleUtils.getDefaultableLocale(this));
    try
    {
      return ResourceBundle.getBundle(_BUNDLE, locale).getString(key);
    }
    catch (MissingResourceException e)
    {
      // A missing bundle or key falls back to the key itself, such as "YES", which then serves as
      // the label.
      return key;
    }
  }

  /**
   * Indexed like _BUTTONS; a slot is null for a button that was not made.
   */
  private final PushButton[] _buttons = new PushButton[4];
  private final ListenerManager _helpListeners = new ListenerManager();

  private static final int[] _BUTTONS =
  {
    Alert.BUTTON_YES, Alert.BUTTON_NO, Alert.BUTTON_CANCEL, Alert.BUTTON_HELP
  };
  private static final String[] _KEYS = { "YES", "NO", "CANCEL", "HELP" };
  private static final String _BUNDLE = "oracle.ewt.alert.resource.AlertBundle";
}
