package oracle.bali.ewt.header;

import java.awt.event.KeyEvent;

/**
 * Handles the keys pressed on a Header.
 */
public interface HeaderKeyHandler
{
  /**
   * The standard handler acts only on key presses and consumes the keys it uses.
   */
  public void handleKeyEvent(Header header, KeyEvent event);
}
