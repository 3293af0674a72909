package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.Image;

/**
 * A double buffer with one image that answers null, and so lets the caller
 * paint unbuffered, while the image is in use.
 */
public class BalkingDoubleBuffer extends DoubleBuffer2
{
  public synchronized Image getOffscreenBuffer(Component comp, int width, int height)
  {
    // A second caller, while the image is out, gets null and paints unbuffered.
    if (_inUse)
      return null;

    Image image = getImage(comp, width, height);
    // Only a real image marks the buffer in use, so a null answer needs no release.
    _inUse = (image != null);
    return image;
  }

  public synchronized void releaseOffscreenBuffer(Image buffer)
  {
    // Clears the mark whatever image is passed.
    _inUse = false;
  }

  private boolean _inUse;
}
