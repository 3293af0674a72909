package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.Image;

/**
 * The double buffer used when double buffering is off: it hands out no
 * image, so painting goes straight to the screen.
 */
public class NullDoubleBuffer extends DoubleBuffer
{
  /**
   * It holds nothing, so the one instance from getDoubleBuffer serves everyone.
   */
  private NullDoubleBuffer()
  {
  }

  public static DoubleBuffer getDoubleBuffer()
  {
    return _sInstance;
  }

  public Image getOffscreenBuffer(Component comp)
  {
    // Null tells the caller to paint straight to the screen.
    return null;
  }

  public void releaseOffscreenBuffer(Image buffer)
  {
  }

  public void flush()
  {
  }

  private static final NullDoubleBuffer _sInstance = new NullDoubleBuffer();
}
