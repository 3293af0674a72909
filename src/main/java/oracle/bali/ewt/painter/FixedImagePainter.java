package oracle.bali.ewt.painter;

import java.awt.Image;

/**
 * An {@link ImagePainter} that paints one given image rather than the
 * image of the paint data.
 */
public class FixedImagePainter extends ImagePainter
{
  public FixedImagePainter(Image image, int scalingModel)
  {
    super(scalingModel);
    _image = image;
  }

  public Image getImage()
  {
    return _image;
  }

  /**
   * Ignores the paint data and the key; the scaling model still applies.
   */
  protected Image getImageData(PaintContext ctx)
  {
    return _image;
  }

  private final Image _image;
}
