package oracle.bali.ewt.header;

import java.awt.event.MouseEvent;

/**
 * Handles the mouse on the items of a Header; item is the item under the
 * mouse, or -1.
 */
public interface HeaderItemInputHandler
{
  /**
   * Every method may get item -1, when the mouse is over no item.
   */
  public void mouseClicked(MouseEvent event, Header header, int item);

  public void mousePressed(MouseEvent event, Header header, int item);

  public void mouseReleased(MouseEvent event, Header header, int item);

  public void mouseEntered(MouseEvent event, Header header, int item);

  public void mouseExited(MouseEvent event, Header header, int item);

  public void mouseMoved(MouseEvent event, Header header, int item);

  public void mouseDragged(MouseEvent event, Header header, int item);
}
