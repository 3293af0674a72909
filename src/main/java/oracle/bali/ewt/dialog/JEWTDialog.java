package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.util.WindowUtils;

/**
 * A modal dialog holding a content component above a row of buttons chosen by a mask: OK (1) and
 * Cancel (2). runDialog shows it and tells whether it was closed with OK.
 */
public class JEWTDialog extends JDialog
{
  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;

  /**
   * A dialog with OK and Cancel.
   */
  public JEWTDialog()
  {
    // The cast picks the Window constructor among the overloads.
    this((Window)null, null, BUTTON_OK | BUTTON_CANCEL);
  }

  public JEWTDialog(Frame owner)
  {
    this(owner, null, BUTTON_OK | BUTTON_CANCEL);
  }

  public JEWTDialog(Frame owner, String title)
  {
    this(owner, title, BUTTON_OK | BUTTON_CANCEL);
  }

  public JEWTDialog(Dialog owner)
  {
    this(owner, null, BUTTON_OK | BUTTON_CANCEL);
  }

  public JEWTDialog(Dialog owner, String title)
  {
    this(owner, title, BUTTON_OK | BUTTON_CANCEL);
  }

  public JEWTDialog(Window owner, String title, int buttonMask)
  {
    // Application-modal, so setVisible(true) in runDialog blocks until the dialog is hidden.
    super(owner, title, ModalityType.APPLICATION_MODAL);
    _buttons = new DialogButtonBar();
    _buttons.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    ActionListener closer = new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Any source other than the OK button counts as a cancel.
          dismissDialog(e.getSource() != _okButton);
        }
      };
    if ((buttonMask & BUTTON_OK) != 0)
    {
      _okButton = new JButton(_label("OK"));
      _okButton.addActionListener(closer);
      _buttons.add(_okButton);
      // Enter presses OK.
      getRootPane().setDefaultButton(_okButton);
    }
    if ((buttonMask & BUTTON_CANCEL) != 0)
    {
      _cancelButton = new JButton(_label("Cancel"));
      _cancelButton.addActionListener(closer);
      _buttons.add(_cancelButton);
    }
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(_buttons, BorderLayout.SOUTH);
    // The window is not closed by the platform; windowClosing routes it through
    // dismissDialog(true), so closing counts as Cancel and subclasses can keep the dialog open.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter()
      {
        public void windowOpened(WindowEvent e)
        {
          // Focus is asked for once the window is open, since a component can't take it earlier.
          if (_initialFocus != null)
            _initialFocus.requestFocusInWindow();
        }

        public void windowClosing(WindowEvent e)
        {
          dismissDialog(true);
        }
      });
  }

  /**
   * A dialog owned by the window of the parent component.
   */
  public static JEWTDialog createDialog(Component parent, String title, int buttonMask)
  {
    // A Window parent owns the dialog itself; otherwise its window ancestor does, and a null
    // parent gives no owner.
    Window owner = (parent instanceof Window) ? (Window)parent :
                   ((parent == null) ? null : SwingUtilities.getWindowAncestor(parent));
    return new JEWTDialog(owner, title, buttonMask);
  }

  public void setContent(Component content)
  {
    // The old content is removed first so that the centre holds one component.
    if (_content != null)
      getContentPane().remove(_content);
    _content = content;
    getContentPane().add(content, BorderLayout.CENTER);
  }

  public Component getContent()
  {
    return _content;
  }

  /**
   * The component that has the focus when the dialog opens.
   */
  public void setInitialFocus(Component component)
  {
    _initialFocus = component;
  }

  /**
   * Shows the dialog over its owner and waits until it is closed.
   *
   * @return whether it was closed with OK
   */
  public boolean runDialog()
  {
    // Reset on every run, so a dialog hidden by any means other than OK reports false.
    _ok = false;
    pack();
    // Centred over _centerOver when set, else over its owner.
    WindowUtils.centerWindow(this, (_centerOver != null) ? _centerOver : getOwner());
    setVisible(true);
    return _ok;
  }

  /**
   * The component the dialog is centered over when it is run; null centers
   * it over its owner.
   */
  public void setCenterOver(Component centerOver)
  {
    _centerOver = centerOver;
  }

  public void setPreferredSize(int width, int height)
  {
    setPreferredSize(new java.awt.Dimension(width, height));
  }

  /**
   * Closes the dialog from its buttons; subclasses override it to keep the
   * dialog open, for instance while an entry is missing.
   *
   * @param cancel true for Cancel, false for OK
   */
  protected void dismissDialog(boolean cancel)
  {
    // Closing with OK is first offered to the vetoable change listeners, with the new value
    // true; a veto keeps the dialog open.
    if (!cancel)
    {
      try
      {
        // The values differ, so the listeners are always asked.
        _vetoes.fireVetoableChange(DISMISS_PROPERTY, Boolean.FALSE, Boolean.TRUE);
      }
      catch (PropertyVetoException e)
      {
        return;
      }
    }
    // Set before hiding, since setVisible(false) lets the blocked runDialog return and read _ok.
    _ok = !cancel;
    setVisible(false);
    if (cancel)
      firePropertyChange("closed", false, true);
  }

  /**
   * The listener is asked before the dialog closes with OK; it may veto the closing.
   */
  public void addVetoableChangeListener(VetoableChangeListener listener)
  {
    _vetoes.addVetoableChangeListener(listener);
  }

  public void removeVetoableChangeListener(VetoableChangeListener listener)
  {
    _vetoes.removeVetoableChangeListener(listener);
  }

  /**
   * Shows the OK (1) and Cancel (2) buttons whose bits are in buttonMask, and takes away the
   * others.
   */
  public void setButtonMask(int buttonMask)
  {
    // Each button made here gets its own closer, treating every source other than the current OK
    // button as a cancel.
    ActionListener closer = new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          dismissDialog(e.getSource() != _okButton);
        }
      };
    if ((buttonMask & BUTTON_OK) != 0 && _okButton == null)
    {
      _okButton = new JButton(_label("OK"));
      _okButton.addActionListener(closer);
      // Inserted at the count of custom buttons, so OK comes after them and before Cancel.
      _buttons.add(_okButton, _customButtons);
    }
    else if ((buttonMask & BUTTON_OK) == 0 && _okButton != null)
    {
      // Listeners added through addActionListener go with the removed button; a later OK button
      // starts without them.
      _buttons.remove(_okButton);
      _okButton = null;
    }
    if ((buttonMask & BUTTON_CANCEL) != 0 && _cancelButton == null)
    {
      _cancelButton = new JButton(_label("Cancel"));
      _cancelButton.addActionListener(closer);
      // Cancel always goes at the end of the row.
      _buttons.add(_cancelButton);
    }
    else if ((buttonMask & BUTTON_CANCEL) == 0 && _cancelButton != null)
    {
      _buttons.remove(_cancelButton);
      _cancelButton = null;
    }
    // The bar has to be laid out again after buttons come or go.
    _buttons.revalidate();
  }

  /**
   * Makes the OK (1) or Cancel (2) button the one that Enter presses.
   */
  public void setDefaultButton(int button)
  {
    // Any value other than BUTTON_CANCEL means OK; a missing button passes null, so Enter presses
    // no button.
    getRootPane().setDefaultButton((button == BUTTON_CANCEL) ? _cancelButton : _okButton);
  }

  public void setOKButtonMnemonic(int keyCode)
  {
    if (_okButton != null)
      _okButton.setMnemonic(keyCode);
  }

  /**
   * Adds a listener that hears the OK and Cancel buttons pressed.
   */
  public void addActionListener(ActionListener listener)
  {
    // Only the buttons present now get the listener; buttons made later by setButtonMask do not.
    if (_okButton != null)
      _okButton.addActionListener(listener);
    if (_cancelButton != null)
      _cancelButton.addActionListener(listener);
  }

  public void removeActionListener(ActionListener listener)
  {
    if (_okButton != null)
      _okButton.removeActionListener(listener);
    if (_cancelButton != null)
      _cancelButton.removeActionListener(listener);
  }

  public void setOKButtonEnabled(boolean enabled)
  {
    if (_okButton != null)
      _okButton.setEnabled(enabled);
  }

  public void setOKButtonText(String text)
  {
    if (_okButton != null)
      _okButton.setText(text);
  }

  public void setCancelButtonText(String text)
  {
    if (_cancelButton != null)
      _cancelButton.setText(text);
  }

  /**
   * Adds a button of the caller's to the row of buttons, before OK and Cancel.
   */
  public void addCustomButton(JButton button)
  {
    // Inserted at the running count, so custom buttons keep their order and stay ahead of OK and
    // Cancel. They close nothing on their own.
    _buttons.add(button, _customButtons++);
  }

  /**
   * The property whose vetoable change is fired when the dialog closes with OK.
   */
  public static final String DISMISS_PROPERTY = "dismiss";

  private static String _label(String key)
  {
    // Texts come from Swing's OptionPane resources in the default locale; any key other than "OK"
    // gives the Cancel text.
    return javax.swing.UIManager.getString("OptionPane." + (key.equals("OK") ? "okButtonText" :
                                                            "cancelButtonText"),
                                           Locale.getDefault());
  }

  private DialogButtonBar _buttons;
  private Component _centerOver;
  private JButton         _okButton;
  private JButton         _cancelButton;
  /**
   * The number of custom buttons, which is also the index where OK is inserted.
   */
  private int             _customButtons;
  private final VetoableChangeSupport _vetoes = new VetoableChangeSupport(this);
  private Component       _content;
  private Component       _initialFocus;
  private boolean         _ok;
}
