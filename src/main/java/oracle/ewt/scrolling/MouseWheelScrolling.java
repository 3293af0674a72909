package oracle.ewt.scrolling;

import java.awt.Component;

/**
 * A component scrolled by the mouse wheel through MouseWheelUtils.
 */
public interface MouseWheelScrolling
{
  /**
   * Scrolls for a wheel event: the AWT scroll type, the units to scroll
   * and the direction (negative up or left); returns whether it scrolled.
   */
  public boolean handleWheelScrolling(int scrollType, int units, int direction);

  /** The component whose wheel events scroll it. */
  public Component getMouseWheelScrollingComponent();
}
