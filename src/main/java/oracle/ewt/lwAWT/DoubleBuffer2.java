package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Image;

/**
 * A DoubleBuffer that sizes the image to the area painted and keeps one
 * image, grown as needed, for reuse.
 */
public abstract class DoubleBuffer2 extends DoubleBuffer
{
  /**
   * An offscreen image of at least width by height, or null when none can
   * be had.
   */
  public abstract Image getOffscreenBuffer(Component comp, int width, int height);

  public Image getOffscreenBuffer(Component comp)
  {
    return getOffscreenBuffer(comp, comp.getWidth(), comp.getHeight());
  }

  /**
   * The kept image, made larger when it is smaller than asked.
   */
  protected synchronized Image getImage(Component comp, int width, int height)
  {
    // There is no image for an empty area, or where there is no display.
    if ((width <= 0) || (height <= 0) || GraphicsEnvironment.isHeadless())
      return null;

    if ((_image == null) ||
        (_image.getWidth(null) < width) || (_image.getHeight(null) < height))
    {
      // Each side grows to the larger of asked and held, so one image serves every size asked so
      // far. A 100x50 image asked for 80x70 becomes 100x70.
      int w = Math.max(width, (_image == null) ? 0 : _image.getWidth(null));
      int h = Math.max(height, (_image == null) ? 0 : _image.getHeight(null));
      // The old image is flushed before it is replaced.
      if (_image != null)
        _image.flush();
      _image = comp.createImage(w, h);
    }
    return _image;
  }

  public synchronized void flush()
  {
    if (_image != null)
    {
      _image.flush();
      // The next getImage makes a new image.
      _image = null;
    }
  }

  private Image _image;
}
