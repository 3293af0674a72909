/*
 * Static helpers for the tools' windows. Error and exception boxes fall back to standard error
 * when no display exists, panels are enabled or disabled as a whole, and dialogs are packed and
 * centred.
 */
package oracle.sysman.sdo.sdox;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;

import oracle.ewt.alert.Alert;
import oracle.ewt.alert.AlertBean;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;

/**
 * Helpers of the spatial tools' windows: error boxes, enabling whole panels, placing dialogs.
 */
public class SdoxUtil
{
  private SdoxUtil()
  {
  }

  /** Puts component at the top (North) of a BorderLayout panel. */
  public static void addComponentToTopOfPanel(Component component, Container panel)
  {
    // The string form of add places the component at the top only when panel uses a BorderLayout.
    panel.add("North", component);
  }

  public static void displayErrorBox(String message)
  {
    // Checked first because creating a Frame throws HeadlessException when there is no display.
    if (GraphicsEnvironment.isHeadless())
    {
      System.err.println(message);
      return;
    }
    AppAlert alert = new AppAlert(new Frame(), message, AlertBean.TYPE_STOP, Alert.BUTTON_YES);
    alert.runAlert();
  }

  public static void displayExceptionBox(Throwable e)
  {
    displayExceptionBox((Frame)null, e);
  }

  public static void displayExceptionBox(Component parent, Throwable e)
  {
    if (GraphicsEnvironment.isHeadless())
    {
      e.printStackTrace();
      return;
    }
    Window w = (parent == null) ? null
      : (parent instanceof Window) ? (Window)parent : javax.swing.SwingUtilities.getWindowAncestor(parent);
    // The alert is owned by the enclosing Dialog if there is one, else by the enclosing Frame,
    // else by a new Frame.
    ExceptionAlert alert = (w instanceof Dialog) ? new ExceptionAlert((Dialog)w, e)
      : new ExceptionAlert((w instanceof Frame) ? (Frame)w : new Frame(), e);
    alert.runAlert();
  }

  /** Packs window and centres it over parent (or the screen). */
  public static void packAndSetLocation(Window window, Component parent)
  {
    window.pack();
    Dimension size = window.getSize();
    // getLocationOnScreen needs a showing parent. For example, a parent at (100, 50), 800 by 600,
    // and a 200 by 100 window give (400, 300); a negative result is raised to 0.
    if (parent != null && parent.isShowing())
    {
      Point p = parent.getLocationOnScreen();
      Dimension ps = parent.getSize();
      window.setLocation(Math.max(0, p.x + (ps.width - size.width) / 2),
                         Math.max(0, p.y + (ps.height - size.height) / 2));
    }
    else if (!GraphicsEnvironment.isHeadless())
    {
      // Centring on the screen is not clamped, and when headless no location is set at all.
      Dimension screen = window.getToolkit().getScreenSize();
      window.setLocation((screen.width - size.width) / 2, (screen.height - size.height) / 2);
    }
  }

  /** Enables or disables component and everything inside it. */
  public static void recursiveSetEnabled(Component component, boolean enabled)
  {
    if (component == null)
      return;
    component.setEnabled(enabled);
    if (component instanceof Container)
    {
      // Children are handled depth first, so nested containers are reached too.
      Component[] children = ((Container)component).getComponents();
      for (int i = 0; i < children.length; i++)
        recursiveSetEnabled(children[i], enabled);
    }
  }
}
