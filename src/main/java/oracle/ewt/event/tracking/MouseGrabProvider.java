package oracle.ewt.event.tracking;

import java.awt.Component;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Lets listeners grab the mouse: they see every mouse event of a window
 * before the component under the mouse does, and may consume it.
 */
public interface MouseGrabProvider
{
  public void addMouseGrab(MouseListener listener);
  public void removeMouseGrab(MouseListener listener);
  /**
   * For the window provider of TrackingUtils, motion grabs get moved and dragged events. Mouse
   * grabs get press, release, click, enter and exit.
   */
  public void addMouseMotionGrab(MouseMotionListener listener);
  public void removeMouseMotionGrab(MouseMotionListener listener);

  /**
   * The component that stands over the window while the mouse is grabbed,
   * or null.
   */
  public Component getProxyComponent();
}
