package oracle.ewt.alert;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.event.HelpListener;

/**
 * Creates an alert window to display notices, warnings, etc, and to get a response.
 */
public class Alert
  extends BaseAlert
{
  /**
   * Button label constant
   */
  public static final int BUTTON_YES    = 1;

  /**
   * Button label constant
   */
  public static final int BUTTON_NO     = 2;

  /**
   * Button label constant
   */
  public static final int BUTTON_CANCEL = 4;

  /**
   * Button label constant
   */
  public static final int BUTTON_HELP   = 8;

  /**
   * Button label constant
   */
  public static final int BUTTON_USER   = 0;

  //-------------------------------------------------------------------------
  //  Public API
  //-------------------------------------------------------------------------

  /**
   * Create an alert with an alert type and a set of button labels
   */
  public Alert(int alert_type, int button_type)
  {
    // With no owner frame the alert is centered over null, and no parent Dialog is involved.
    this((Frame) null, "", alert_type, button_type);
  }

  /**
   * Create an alert with a message, an alert type, and a set of button labels
   */
  public Alert(String message, int alert_type, int button_type)
  {
    this((Frame) null, message, alert_type, button_type);
  }
  /**
   * Create an alert with an alert type and a set of button labels
   */
  public Alert(Frame parent, int alert_type, int button_type)
  {
    this(parent, "", alert_type, button_type);
  }
  
   /**
   * Create an alert with a message, an alert type, and a set of button labels
   */
  public Alert(Dialog parent, String message, int alert_type, int button_type)
  {
    // The dialog's own parent must be a Frame or null, or this cast fails. The alert is then owned
    // by that frame, not by the dialog.
    this((Frame) parent.getParent(), message, alert_type, button_type);
  }
  
  /**
   * Create an alert with a message, an alert type, and a set of button labels
   */ 
   public Alert(Frame parent, String message, int alert_type, int button_type)
  {
    super(parent, message, alert_type);

    AlertPane pane = getAlertPane();

    // Every action the pane reports dismisses the alert. The source component is recorded so
    // runAlert can map it back to a button constant.
    pane.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        dismissAlert((Component) e.getSource());
      }
    });

    // button_type is a bit mask of the BUTTON_ constants; for example, BUTTON_YES | BUTTON_NO is
    // 3.
    pane.createButtons(button_type);
  }
  /**
   * Retrieve the AlertPane used for this Alert
   */
  final public AlertPane getAlertPane()
  {
    // This cast holds because createPane returns an AlertPane; a subclass overriding createPane
    // must keep doing so.
    return (AlertPane) getPane();
  }

  /**
   * Creates the container used for this dialog.
   */
  protected BaseAlertPane  createPane(String message, int alert_type)
  {
    // This is called from the BaseAlert constructor, before any Alert constructor body runs, so it
    // must not rely on Alert state.
    return new AlertPane(message, alert_type);
  }
  
    /**
   * Displays the alert modally. The user must respond before the
   * function will return.
   *
   * @return Button identifier that the user responded with.
   */
  public int runAlert()
  {
    // The dialog is modal, so this blocks until dismissAlert or a close hides it.
    setVisible(true);
    // getPressed is null if the alert was hidden without any component being recorded.
    return getAlertPane().whichButton(getPressed());
  }

  /**
   * Retrieve one of the button labels
   */
  public String getButtonLabel(int which)
  {
    return getAlertPane().getButtonLabel(which);
  }

  /**
   * Set the label of a specific button.
   */
  public void setButtonLabel(int which, String label)
  {
    getAlertPane().setButtonLabel(which, label);
  }

  /**
   * Set the mnemonic index of a specific button.
   *
   * @see Button#setMnemonicIndex
   */
  public void setButtonMnemonicIndex(int which, int index)
  {
    getAlertPane().setButtonMnemonicIndex(which, index);
  }

  /**
   * Get the mnemonic index of a specific button.
   *
   * @see Button#getMnemonicIndex
   */
  public int getButtonMnemonicIndex(int which)
  {
    return getAlertPane().getButtonMnemonicIndex(which);
  }

  /**
   * Set the mnemonic character of a specific button.
   *
   * @see Button#setMnemonicChar
   */
  public void setButtonMnemonicChar(int which, char mnemonic)
  {
    getAlertPane().setButtonMnemonicChar(which, mnemonic);
  }

  /**
   * Get the mnemonic character of a specific button.
   *
   * @see Button#getMnemonicChar
   */
  public char getButtonMnemonicChar(int which)
  {
    return getAlertPane().getButtonMnemonicChar(which);
  }

  /**
   * Retrieve the default button
   */
  public int getDefaultButton()
  {
    return getAlertPane().getDefaultButton();
  }

  /**
   * Set which button is the default button
   *
   * @param which Must be one of the BUTTON_YES, etc. constants
   */
  public void setDefaultButton(int which)
  {
    getAlertPane().setDefaultButton(which);
  }

  /**
   * Add a help listener to the Alert
   */
  synchronized public void addHelpListener(HelpListener hl)
  {
    getAlertPane().addHelpListener(hl);
  }
  
  /**
   * Remove a help listener from the Alert
   */
  synchronized public void removeHelpListener(HelpListener hl)
  {
    getAlertPane().removeHelpListener(hl);
  }

  /**
   * Add a dismissing button to the alert.
   */
  public void addDismissButton(String label, PushButton b)
  {
    // With the pane as listener, this button's click goes through the same path as the built-in
    // buttons and dismisses the alert.
    b.addActionListener(getAlertPane());
    getAlertPane().addUserButton(
      label,
      b);
  }

  /**
   * Add a dismissing button to the alert.
   */
  final public void addDismissButton(PushButton b)
  {
    b.addActionListener(getAlertPane());
    getAlertPane().addUserButton(b);
  }
}
