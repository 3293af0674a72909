package oracle.ewt.lwAWT.lwWindow;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * The modal style of a system modal window: while it is up, no other
 * window gets the keyboard or presses of the mouse.
 */
public class SystemModalStyle implements ModalStyle
{
  public static ModalStyle getSystemModalStyle()
  {
    return _sInstance;
  }

  protected SystemModalStyle()
  {
  }

  public boolean grabKeyEvent(LWWindow window, KeyEvent event)
  {
    // Every key event is kept, whatever the window or key.
    return true;
  }

  /**
   * Presses, releases and clicks are kept; moves are not.
   */
  public boolean grabMouseEvent(LWWindow window, MouseEvent event)
  {
    int id = event.getID();
    // Moves and drags are not kept, so other windows still see the pointer pass over them.
    return (id == MouseEvent.MOUSE_PRESSED) ||
           (id == MouseEvent.MOUSE_RELEASED) ||
           (id == MouseEvent.MOUSE_CLICKED);
  }

  private static final ModalStyle _sInstance = new SystemModalStyle();
}
