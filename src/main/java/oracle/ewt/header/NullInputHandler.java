/*
 * Supplies one shared header item input handler whose seven mouse methods do nothing. The
 * protected constructor lets subclasses override only the events they need.
 */
package oracle.ewt.header;

import java.awt.event.MouseEvent;

/**
 * The header item input handler that ignores input; subclasses handle the
 * events they need.
 */
public class NullInputHandler implements HeaderItemInputHandler
{
  public static HeaderItemInputHandler getHeaderItemInputHandler()
  {
    // Created on the first call and reused afterwards, so every caller gets the same instance.
    if (_sInstance == null)
      _sInstance = new NullInputHandler();
    return _sInstance;
  }

  protected NullInputHandler()
  {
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

  private static HeaderItemInputHandler _sInstance;
}
