package oracle.sysman.emSDK.client.guiComponent.util;

import java.awt.event.WindowEvent;

/**
 * A component that decides what closing its window does; the WindowClosingAdapter finds it in the
 * window and calls it.
 */
public interface ClosableWindow
{
  /**
   * Called on the window-closing event; the window stays open unless this closes it.
   */
  public void closeWindow(WindowEvent e);
}
