package oracle.sysman.emSDK.client.guiComponent.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The shared window listener that hands a window's closing to the ClosableWindow it holds: the
 * window itself, or else the first one found among its components, depth first. A window that
 * holds none is left open.
 */
public class WindowClosingAdapter extends WindowAdapter
{
  private static final WindowClosingAdapter s_adapter = new WindowClosingAdapter();

  private WindowClosingAdapter()
  {
  }

  public static WindowClosingAdapter getWindowClosingAdapter()
  {
    return s_adapter;
  }

  public void windowClosing(WindowEvent e)
  {
    ClosableWindow closable = find(e.getWindow());
    // With no closable found, the event is dropped and the window stays open.
    if (closable != null)
      closable.closeWindow(e);
  }

  /**
   * Depth first, children in container order; the first match wins, so a closable nested deep in
   * an earlier branch beats one shallow in a later one.
   */
  static ClosableWindow find(Component component)
  {
    if (component instanceof ClosableWindow)
      return (ClosableWindow)component;
    if (component instanceof Container)
    {
      Component[] children = ((Container)component).getComponents();
      for (int i = 0; i < children.length; i++)
      {
        ClosableWindow closable = find(children[i]);
        if (closable != null)
          return closable;
      }
    }
    return null;
  }
}
