package oracle.sysman.emSDK.client.guiComponent.util;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Gives the focus back to the component of a window that last held it when the window or the
 * frame itself is activated or focused.
 */
public class FocusTransferer extends FocusAdapter implements WindowListener
{
  /**
   * One shared instance that keeps no state, so it can listen to many windows.
   */
  private static final FocusTransferer s_instance = new FocusTransferer();

  public static FocusTransferer getFocusTransferer()
  {
    return s_instance;
  }

  private FocusTransferer()
  {
  }

  public void focusGained(FocusEvent e)
  {
    // Focus events whose source is not a window are ignored.
    if (e.getSource() instanceof Window)
      transfer((Window)e.getSource());
  }

  public void windowActivated(WindowEvent e)
  {
    transfer(e.getWindow());
  }

  private void transfer(Window w)
  {
    Component c = w.getMostRecentFocusOwner();
    // Nothing is done when no component held the focus, or when it was the window itself, which
    // already has it.
    if (c != null && c != w)
      c.requestFocus();
  }

  public void windowOpened(WindowEvent e) {}
  public void windowClosing(WindowEvent e) {}
  public void windowClosed(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowDeactivated(WindowEvent e) {}
}
