package oracle.ewt.graphics;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;

import oracle.ewt.painter.PaintContext;

/**
 * An image set cut from a strip of square images side by side. layout is the side of an image
 * in pixels, plus 1 when the strip holds a second, disabled image after the normal one.
 */
public class ImageStrip extends ImageSet
{
  private final Image m_strip;
  private final int m_size;
  private final boolean m_hasDisabled;
  private final Image[] m_images = new Image[2];

  public ImageStrip(Image strip, int layout)
  {
    m_strip = strip;
    // The low bit is the flag and the rest is the side. Layout 33 gives 32-pixel images with a
    // disabled image; layout 16 gives 16-pixel images without one.
    m_size = layout & ~1;
    m_hasDisabled = (layout & 1) != 0;
  }

  public Image getImage(int paintState)
  {
    // The disabled state takes the second image only when the strip holds one.
    int index = (m_hasDisabled && (paintState & PaintContext.STATE_DISABLED) != 0) ? 1 : 0;
    if (m_strip == null)
      return null;
    if (m_images[index] == null)
    {
      // A width of -1 means the width is not known yet, and the crop is made anyway. A strip known
      // to be too narrow is returned whole, and nothing is cached.
      int width = m_strip.getWidth(null);
      if (width >= 0 && width < (index + 1) * m_size)
        return m_strip;
      // Cropped once per index and reused.
      m_images[index] = Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(
        m_strip.getSource(), new CropImageFilter(index * m_size, 0, m_size, m_size)));
    }
    return m_images[index];
  }
}
