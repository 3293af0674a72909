package oracle.bali.ewt.button;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.Timer;

import oracle.bali.ewt.util.MenuUtils;

/**
 * A push button that shows a popup menu below itself when it is held down
 * for the delay, or at once when it has no action listeners; without action
 * listeners a press from the keyboard (its mnemonic, the space bar) shows it too.
 */
public class PopupButton extends PushButton
{
  public PopupButton(String text, Icon icon)
  {
    super(text, icon);
    addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          if (!isEnabled() || _menu == null)
            return;
          // With no action listeners the button has no action to wait for, so the menu shows on
          // the press. A delay of zero or less shows it at once too.
          if (getActionListeners().length == 0 || _delay <= 0)
            _show();
          else
            _timer.restart();
        }

        public void mouseReleased(MouseEvent e)
        {
          // Letting go before the delay cancels the menu.
          _timer.stop();
        }
      });
    _timer = new Timer(0, e -> _show());
    // One-shot, so a long hold shows the menu once.
    _timer.setRepeats(false);
    // Runs after the timer exists, because setDelay configures it. The default hold is 500 ms.
    setDelay(500);
  }

  public PopupButton(String text)
  {
    this(text, null);
  }

  public PopupButton(Icon icon)
  {
    this(null, icon);
  }

  public void setPopupMenu(JPopupMenu menu)
  {
    _menu = menu;
  }

  public JPopupMenu getPopupMenu()
  {
    return _menu;
  }

  /** How long, in milliseconds, the button is held before the menu shows. */
  public void setDelay(int delay)
  {
    _delay = delay;
    // A negative delay is kept as given, but the timer gets 0.
    _timer.setInitialDelay(Math.max(0, delay));
  }

  public int getDelay()
  {
    return _delay;
  }

  protected void fireActionPerformed(ActionEvent e)
  {
    // Without listeners a click, from the mouse or the keyboard, opens the menu. While it is open
    // the event goes through normally.
    if (getActionListeners().length == 0 && _menu != null && !_menu.isVisible())
      _show();
    else
      super.fireActionPerformed(e);
  }

  private void _show()
  {
    if (_menu != null && isShowing())
    {
      // Disarming before un-pressing keeps the release from firing the button's action, and the
      // button is no longer drawn pushed while the menu is up.
      getModel().setArmed(false);
      getModel().setPressed(false);
      // The menu's top-left corner sits at the button's bottom-left corner.
      MenuUtils.showPopupMenu(_menu, this, 0, getHeight());
    }
  }

  private JPopupMenu _menu;
  private int _delay;
  private final Timer _timer;
}
