package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.Image;

/**
 * Hands out an offscreen image to paint into, which is taken back when
 * painting ends.
 */
public abstract class DoubleBuffer
{
  /**
   * An offscreen image at least as large as the component, or null when
   * none can be had.
   */
  public abstract Image getOffscreenBuffer(Component comp);

  /** Takes back an image handed out by getOffscreenBuffer. */
  public abstract void releaseOffscreenBuffer(Image buffer);

  /** Lets go of the images held. */
  public abstract void flush();
}
