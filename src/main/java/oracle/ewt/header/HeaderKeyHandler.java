package oracle.ewt.header;

import java.awt.event.KeyEvent;

/**
 * Handles the keys of a header: moving its focus item and selecting.
 */
public interface HeaderKeyHandler
{
  /**
   * Receives every key event of the header; StandardHeaderKeyHandler acts on key presses only.
   */
  public void handleKeyEvent(Header header, KeyEvent event);
}
