package oracle.ewt.graphics;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.net.URL;

/**
 * Image helpers of the EWT components.
 */
public final class ImageUtils
{
  private ImageUtils()
  {
  }

  /**
   * The image of the resource named relative to the class, or null when
   * there is no such resource.
   */
  public static Image getImageResource(Class<?> base, String name)
  {
    // Class.getResource resolves the name against the package of the class unless the name starts
    // with '/'.
    URL url = base.getResource(name);
    // The image may still be loading when it is returned.
    return (url == null) ? null : Toolkit.getDefaultToolkit().getImage(url);
  }

  /**
   * The image as changed by the filter.
   */
  public static Image createFilteredImage(Image image, ImageFilter filter)
  {
    // The filter applies each time the image is produced.
    return Toolkit.getDefaultToolkit().createImage(
      new FilteredImageSource(image.getSource(), filter));
  }
}
