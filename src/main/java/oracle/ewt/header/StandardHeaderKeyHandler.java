package oracle.ewt.header;

import java.awt.event.KeyEvent;

/**
 * The usual header keys: the arrow keys along the header move the focus
 * item to the next visible item (selecting it, or with Shift extending the
 * selection from the anchor), Home and End go to the ends, and Space selects
 * the focus item.  Keys with Alt are left to the header, which moves and
 * resizes items with them.
 */
public class StandardHeaderKeyHandler implements HeaderKeyHandler
{
  public static HeaderKeyHandler getHeaderKeyHandler()
  {
    if (_sInstance == null)
      _sInstance = new StandardHeaderKeyHandler();
    return _sInstance;
  }

  protected StandardHeaderKeyHandler()
  {
  }

  public void handleKeyEvent(Header header, KeyEvent event)
  {
    // Acts on key presses only; keys with Alt are left to the header's move and resize.
    if ((event.getID() != KeyEvent.KEY_PRESSED) || event.isAltDown())
      return;
    int focus = header.getFocusItem();
    boolean horizontal = header.isHorizontal();
    // A reading direction of 2 swaps the meaning of Left and Right, on horizontal headers only.
    boolean rightToLeft = horizontal &&
                          (header.getActualReadingDirection() == 2);
    int item;
    switch (event.getKeyCode())
    {
      case KeyEvent.VK_LEFT:
      case KeyEvent.VK_UP:
      case KeyEvent.VK_RIGHT:
      case KeyEvent.VK_DOWN:
      {
        int code = event.getKeyCode();
        boolean along = horizontal ? ((code == KeyEvent.VK_LEFT) ||
                                      (code == KeyEvent.VK_RIGHT))
                                   : ((code == KeyEvent.VK_UP) ||
                                      (code == KeyEvent.VK_DOWN));
        // Arrows across the header are neither used nor consumed.
        if (!along)
          return;
        boolean back = (code == KeyEvent.VK_LEFT) || (code == KeyEvent.VK_UP);
        if (rightToLeft)
          back = !back;
        item = back ? header.getPreviousVisibleItem(focus)
                    : header.getNextVisibleItem(focus);
        break;
      }
      case KeyEvent.VK_HOME:
        // -1 and the item count act as places before the first item and after the last, so these
        // calls find the first and last visible items.
        item = header.getNextVisibleItem(-1);
        break;
      case KeyEvent.VK_END:
        item = header.getPreviousVisibleItem(header.getItemCount());
        break;
      case KeyEvent.VK_SPACE:
        // Space toggles the focus item, leaving the anchor as it is.
        if (focus != -1)
        {
          HeaderSelection selection = header.getHeaderSelection();
          selection.setItemSelected(focus, !selection.isItemSelected(focus));
          event.consume();
        }
        return;
      default:
        return;
    }
    // The key is consumed even when the focus cannot move, as at either end.
    event.consume();
    // setFocusItem may refuse the move; then nothing scrolls or changes selection.
    if ((item == -1) || (item == focus) || !header.setFocusItem(item))
      return;
    header.scrollItemIntoView(item);
    HeaderSelection selection = header.getHeaderSelection();
    // Shift extends from the anchor. Ctrl moves only the focus. Otherwise the item alone is
    // selected and becomes the anchor.
    if (event.isShiftDown() && (header.getAnchorItem() != -1))
      selection.selectItemRange(item, header.getAnchorItem());
    else if (!event.isControlDown())
    {
      selection.selectItemRange(item, item);
      header.setAnchorItem(item);
    }
  }

  private static HeaderKeyHandler _sInstance;
}
