package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.image.CropImageFilter;

import oracle.bali.ewt.painter.PaintContext;

/**
 * An image set cut from a strip of equally wide images laid side by side:
 * the first is shown normally and, when the strip has more than one, the
 * second while disabled.
 */
public class ImageStrip extends ImageSet
{
  public ImageStrip(Image strip, int count)
  {
    _strip = strip;
    // At least one slot, so a count of 0 or less still gives one image.
    _images = new Image[Math.max(1, count)];
  }

  public int getImageCount()
  {
    return _images.length;
  }

  public Image getImage(int paintState)
  {
    // A strip of one image shows that image while disabled too.
    int index = (((paintState & PaintContext.STATE_DISABLED) != 0) &&
                 (_images.length > 1)) ? 1 : 0;
    return getImageAt(index);
  }

  /**
   * The image at the index of the strip, or null when the strip has no image.
   */
  public Image getImageAt(int index)
  {
    if (_strip == null)
      return null;

    // Each image is cut once, on first use, and kept.
    if (_images[index] == null)
    {
      Image strip = ImageUtils.getLoadedImage(_strip);
      // Leftover width is dropped: a strip 50 wide of 3 gives images 16 wide.
      int width = strip.getWidth(null) / _images.length;
      int height = strip.getHeight(null);
      // Nothing is stored here, so a later call tries again.
      if ((width <= 0) || (height <= 0))
        return null;
      _images[index] = ImageUtils.createFilteredImage(
                         strip, new CropImageFilter(index * width, 0, width, height));
    }
    return _images[index];
  }

  private final Image _strip;
  private final Image[] _images;
}
