package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import oracle.ewt.button.PushButton;

/**
 * Pushes a button when its key is pressed in the window listened to, such as Cancel on Escape. A
 * disabled button is left alone.
 */
public class ButtonKeyListener extends KeyAdapter
{
  private final int m_keyCode;
  private final PushButton m_button;

  public ButtonKeyListener(int keyCode, PushButton button)
  {
    m_keyCode = keyCode;
    m_button = button;
  }

  public void keyPressed(KeyEvent e)
  {
    // For a disabled button the key is neither acted on nor consumed.
    if (e.getKeyCode() == m_keyCode && m_button.isEnabled())
    {
      m_button.simulatePush();
      // Consumed so that later handling of the same key event skips it.
      e.consume();
    }
  }
}
