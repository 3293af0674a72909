package oracle.ewt.lwAWT.lwWindow;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Decides which events a modal window keeps from the rest of the desktop.
 */
public interface ModalStyle
{
  /**
   * Whether the key event, not used by the modal window, is kept from the
   * other windows.
   */
  public boolean grabKeyEvent(LWWindow window, KeyEvent event);

  /**
   * Whether the mouse event, outside the modal window, is kept from the
   * other windows.
   */
  public boolean grabMouseEvent(LWWindow window, MouseEvent event);
}
