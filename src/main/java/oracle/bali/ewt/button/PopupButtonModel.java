package oracle.bali.ewt.button;

import javax.swing.AbstractButton;
import javax.swing.DefaultButtonModel;
import javax.swing.JPopupMenu;
import javax.swing.Timer;

import oracle.bali.ewt.util.MenuUtils;

/**
 * The model of a button that shows a popup menu below the button when it has been held down for
 * the delay (at once when the delay is not positive), as PopupButton does for its own button.
 */
public class PopupButtonModel extends DefaultButtonModel
{
  public PopupButtonModel(AbstractButton button, JPopupMenu menu)
  {
    _button = button;
    _menu = menu;
    _timer = new Timer(0, e -> _show());
    // One-shot, so a long hold shows the menu once.
    _timer.setRepeats(false);
    setDelay(500);
  }

  /** How long, in milliseconds, the button is held before the menu shows. */
  public void setDelay(int delay)
  {
    _delay = delay;
    _timer.setInitialDelay(Math.max(0, delay));
  }

  public int getDelay()
  {
    return _delay;
  }

  public JPopupMenu getPopupMenu()
  {
    return _menu;
  }

  public void setPressed(boolean pressed)
  {
    super.setPressed(pressed);
    // A press starts the wait; a release, or a press while disabled or without a menu, stops it.
    if (pressed && isEnabled() && _menu != null)
    {
      if (_delay <= 0)
        _show();
      else
        _timer.restart();
    }
    else
      _timer.stop();
  }

  private void _show()
  {
    // With no button the menu never shows.
    if (_menu != null && _button != null && _button.isShowing())
    {
      // Disarming first keeps the un-press from firing an action. super skips this class's timer
      // handling.
      setArmed(false);
      super.setPressed(false);
      MenuUtils.showPopupMenu(_menu, _button, 0, _button.getHeight());
    }
  }

  private final AbstractButton _button;
  private final JPopupMenu _menu;
  private int _delay;
  private final Timer _timer;
}
