package oracle.ewt.lwAWT;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * A component that is handed key events not consumed by the focused
 * component, after it had them.
 */
public interface KeyProcessor
{
  /**
   * Called with a key event that the focused component had and left unconsumed.
   */
  public void postProcessKey(KeyEvent e);
  public void addPostKeyListener(KeyListener l);
  public void removePostKeyListener(KeyListener l);
}
