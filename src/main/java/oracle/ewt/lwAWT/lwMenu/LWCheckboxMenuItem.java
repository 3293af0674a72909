package oracle.ewt.lwAWT.lwMenu;

import java.awt.Graphics;

/**
 * A menu item with a check mark that choosing it turns on and off.
 */
public class LWCheckboxMenuItem extends LWMenuItem
{
  public LWCheckboxMenuItem()
  {
    this("");
  }

  public LWCheckboxMenuItem(String label)
  {
    this(label, false);
  }

  public LWCheckboxMenuItem(String label, boolean state)
  {
    super(label);
    _state = state;
  }

  public boolean getState()
  {
    return _state;
  }

  public void setState(boolean state)
  {
    if (_state != state)
    {
      _state = state;
      repaint();
    }
  }

  /**
   * Turns the check mark over, then fires the action.
   */
  public void activate()
  {
    if (!isEnabled())
      return;
    // The state flips before the action fires, so listeners read the new state from getState.
    setState(!_state);
    super.activate();
  }

  int getStateWidth()
  {
    return _CHECK_WIDTH;
  }

  void paintState(Graphics g, int x, int y, int width, int height)
  {
    if (!_state)
      return;
    // A two-pixel-thick tick centred on the row: with y 0 and height 20, cy is 10 and the mark
    // spans rows 7 to 13, within the 14-wide column.
    int cy = y + height / 2;
    g.drawLine(x + 1, cy, x + 3, cy + 2);
    g.drawLine(x + 3, cy + 2, x + 8, cy - 3);
    g.drawLine(x + 1, cy + 1, x + 3, cy + 3);
    g.drawLine(x + 3, cy + 3, x + 8, cy - 2);
  }

  private boolean _state;

  private static final int _CHECK_WIDTH = 14;
}
