package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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

  public JEWTDialog(Window owner, String title, int buttonMask)
  {
    super(owner, title, ModalityType.APPLICATION_MODAL);
    _buttons = new DialogButtonBar();
    _buttons.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    ActionListener closer = new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          dismissDialog(e.getSource() != _okButton);
        }
      };
    if ((buttonMask & BUTTON_OK) != 0)
    {
      _okButton = new JButton(_label("OK"));
      _okButton.addActionListener(closer);
      _buttons.add(_okButton);
      getRootPane().setDefaultButton(_okButton);
    }
    if ((buttonMask & BUTTON_CANCEL) != 0)
    {
      JButton cancel = new JButton(_label("Cancel"));
      cancel.addActionListener(closer);
      _buttons.add(cancel);
    }
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(_buttons, BorderLayout.SOUTH);
    setDefaultCloseOperation(HIDE_ON_CLOSE);
    addWindowListener(new WindowAdapter()
      {
        public void windowOpened(WindowEvent e)
        {
          if (_initialFocus != null)
            _initialFocus.requestFocusInWindow();
        }
      });
  }

  /**
   * A dialog owned by the window of the parent component.
   */
  public static JEWTDialog createDialog(Component parent, String title, int buttonMask)
  {
    Window owner = (parent instanceof Window) ? (Window)parent :
                   ((parent == null) ? null : SwingUtilities.getWindowAncestor(parent));
    return new JEWTDialog(owner, title, buttonMask);
  }

  public void setContent(Component content)
  {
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
    _ok = false;
    pack();
    WindowUtils.centerWindow(this, getOwner());
    setVisible(true);
    return _ok;
  }

  /**
   * Closes the dialog from its buttons; subclasses override it to keep the
   * dialog open, for instance while an entry is missing.
   *
   * @param cancel true for Cancel, false for OK
   */
  protected void dismissDialog(boolean cancel)
  {
    _ok = !cancel;
    setVisible(false);
  }

  private static String _label(String key)
  {
    return javax.swing.UIManager.getString("OptionPane." + (key.equals("OK") ? "okButtonText" :
                                                            "cancelButtonText"),
                                           Locale.getDefault());
  }

  private DialogButtonBar _buttons;
  private JButton         _okButton;
  private Component       _content;
  private Component       _initialFocus;
  private boolean         _ok;
}
