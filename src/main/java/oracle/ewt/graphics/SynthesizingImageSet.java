package oracle.ewt.graphics;

import java.awt.Image;
import java.awt.image.ImageFilter;
import javax.swing.GrayFilter;

/**
 * An image set made from one image: the disabled state shows it grayed,
 * the others as it is.
 */
public class SynthesizingImageSet extends ImageSet
{
  /**
   * The UI defaults key of the filter for the image when the mouse is not
   * over the component.
   */
  public static final String NO_MOUSE_FILTER = "SynthesizingImageSet.noMouseFilter";

  public SynthesizingImageSet(Image image)
  {
    _image = image;
  }

  public Image getImage(int paintState)
  {
    if (_image == null)
      return null;

    // Bit 1 of the paint state selects the grayed image.
    if ((paintState & 1) != 0)
    {
      // The grayed image is made on first request and reused after that.
      if (_disabled == null)
        _disabled = ImageUtils.createFilteredImage(_image, _createDisablingFilter());
      return _disabled;
    }
    return _image;
  }

  private static ImageFilter _createDisablingFilter()
  {
    // Swing's GrayFilter: brightened, with a gray level of 50 percent.
    return new GrayFilter(true, 50);
  }

  private final Image _image;
  private Image _disabled;
}
