package oracle.ewt.header;

import java.awt.event.MouseEvent;

/**
 * Handles the mouse input of the items of a header; events come in the
 * coordinates of the item.
 */
public interface HeaderItemInputHandler
{
  /**
   * Each call names its header and item, so one stateless instance can serve every header, as
   * NullInputHandler's shared instance does.
   */
  public void mouseClicked(MouseEvent event, Header header, int item);
  public void mousePressed(MouseEvent event, Header header, int item);
  public void mouseReleased(MouseEvent event, Header header, int item);
  public void mouseEntered(MouseEvent event, Header header, int item);
  public void mouseExited(MouseEvent event, Header header, int item);
  public void mouseMoved(MouseEvent event, Header header, int item);
  public void mouseDragged(MouseEvent event, Header header, int item);
}
