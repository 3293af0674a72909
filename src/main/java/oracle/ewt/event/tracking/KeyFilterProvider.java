package oracle.ewt.event.tracking;

import java.awt.event.KeyListener;

/**
 * A component whose key filters see the key events of all that it contains
 * before the focused component does, and may consume them.
 */
public interface KeyFilterProvider
{
  /**
   * With KeyFilterSupport, a filter added twice is called twice per event and needs two removes.
   */
  public void addKeyFilter(KeyListener listener);
  public void removeKeyFilter(KeyListener listener);
}
