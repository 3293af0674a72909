package oracle.bali.ewt.graphics;

import java.awt.Image;

import oracle.bali.ewt.painter.PaintContext;

/**
 * An image set made from one image: the image itself, and a grayed copy,
 * made on first use, for the disabled state.
 */
public class SynthesizingImageSet extends ImageSet
{
  public SynthesizingImageSet(Image image)
  {
    _image = image;
  }

  public Image getImage(int paintState)
  {
    if (_image == null)
      return null;

    // The disabled bit wins, whatever other state bits are set.
    if ((paintState & PaintContext.STATE_DISABLED) != 0)
    {
      // The gray copy is made once and kept.
      if (_disabled == null)
        _disabled = ImageUtils.createDisabledImage(_image);
      return _disabled;
    }
    return _image;
  }

  private final Image _image;
  private Image _disabled;
}
