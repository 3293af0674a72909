/*
 * Moves a Header's focus item with the arrow keys and selects it with the space bar, acting only
 * on key presses. Only the arrows along the header's orientation count; the other two arrows, like
 * any other key, leave the event unconsumed.
 */
package oracle.bali.ewt.header;

import java.awt.Adjustable;
import java.awt.event.KeyEvent;

/**
 * The keys of a Header: the arrows along the header move the focus item,
 * the space bar selects it.
 */
public class StandardHeaderKeyHandler implements HeaderKeyHandler
{
  public StandardHeaderKeyHandler()
  {
  }

  public void handleKeyEvent(Header header, KeyEvent event)
  {
    if (event.getID() != KeyEvent.KEY_PRESSED)
      return;
    boolean horizontal = header.getOrientation() == Adjustable.HORIZONTAL;
    int focus = header.getFocusItem();
    int next;
    switch (event.getKeyCode())
    {
      case KeyEvent.VK_LEFT:
        next = horizontal ? header.getPreviousVisibleItem(focus) : -1;
        break;
      case KeyEvent.VK_UP:
        next = horizontal ? -1 : header.getPreviousVisibleItem(focus);
        break;
      case KeyEvent.VK_RIGHT:
        next = horizontal ? header.getNextVisibleItem(focus) : -1;
        break;
      case KeyEvent.VK_DOWN:
        next = horizontal ? -1 : header.getNextVisibleItem(focus);
        break;
      // With no focus item (-1), nothing is selected and the event stays unconsumed; otherwise the
      // shift and control states go to the header with the focus item.
      case KeyEvent.VK_SPACE:
        if (focus >= 0)
        {
          header._pressSelection(focus, event.isShiftDown(),
                                 event.isControlDown());
          event.consume();
        }
        return;
      default:
        return;
    }
    if (next >= 0)
    {
      header.setFocusItem(next);
      event.consume();
    }
  }
}
