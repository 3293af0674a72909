/*
 * Mouse handler whose every method ignores its event, so a Header can be given one where no item
 * handling is wanted, and a subclass can override only the methods it needs.
 */
package oracle.bali.ewt.header;

import java.awt.event.MouseEvent;

/**
 * A HeaderItemInputHandler that does nothing, to subclass.
 */
public class NullInputHandler implements HeaderItemInputHandler
{
  public NullInputHandler()
  {
  }

  /**
   * Creates the shared instance on the first call and returns that same instance on every later
   * call.
   */
  public static HeaderItemInputHandler getItemInputHandler()
  {
    if (_sHandler == null)
      _sHandler = new NullInputHandler();
    return _sHandler;
  }

  public void mouseClicked(MouseEvent event, Header header, int item)
  {
  }

  public void mousePressed(MouseEvent event, Header header, int item)
  {
  }

  public void mouseReleased(MouseEvent event, Header header, int item)
  {
  }

  public void mouseEntered(MouseEvent event, Header header, int item)
  {
  }

  public void mouseExited(MouseEvent event, Header header, int item)
  {
  }

  public void mouseMoved(MouseEvent event, Header header, int item)
  {
  }

  public void mouseDragged(MouseEvent event, Header header, int item)
  {
  }

  private static HeaderItemInputHandler _sHandler;
}
