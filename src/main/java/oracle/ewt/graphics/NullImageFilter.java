package oracle.ewt.graphics;

import java.awt.image.ImageFilter;

/**
 * The filter that leaves images as they are.
 */
public class NullImageFilter extends ImageFilter
{
  public static ImageFilter getImageFilter()
  {
    // One instance serves all callers. The base ImageFilter passes the image data through
    // unchanged.
    return _sInstance;
  }

  private static final NullImageFilter _sInstance = new NullImageFilter();
}
