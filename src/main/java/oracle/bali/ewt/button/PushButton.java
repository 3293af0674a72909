package oracle.bali.ewt.button;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A push button; in a ButtonBar the leftmost and rightmost buttons of a
 * group are marked so that the bar can space the groups.
 */
public class PushButton extends JButton
{
  public PushButton()
  {
  }

  public PushButton(String text)
  {
    super(text);
  }

  public PushButton(Icon icon)
  {
    super(icon);
  }

  public PushButton(String text, Icon icon)
  {
    super(text, icon);
  }

  /**
   * The flag is only stored here; the button's own drawing does not read it.
   */
  public void setLeftmost(boolean leftmost)
  {
    _leftmost = leftmost;
  }

  public boolean isLeftmost()
  {
    return _leftmost;
  }

  public void setRightmost(boolean rightmost)
  {
    _rightmost = rightmost;
  }

  public boolean isRightmost()
  {
    return _rightmost;
  }

  /**
   * Both flags start false.
   */
  private boolean _leftmost;
  private boolean _rightmost;
}
