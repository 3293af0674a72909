package oracle.bali.ewt.graphics;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.net.URL;

import javax.swing.GrayFilter;

/**
 * Loading and filtering of images.
 */
public class ImageUtils
{
  /**
   * Loads an image resource found next to a class (a name that starts with
   * "/" is taken from the root of the class path).  A resource that cannot
   * be found gives the blank placeholder of getNotLoadedImage.
   */
  public static Image getImageResource(Class loadClass, String name)
  {
    // A null class is treated like a missing resource.
    URL url = (loadClass == null) ? null : loadClass.getResource(name);
    if (url == null)
      return getNotLoadedImage();
    return getLoadedImage(Toolkit.getDefaultToolkit().createImage(url));
  }

  /**
   * Waits until the image is loaded.
   * @return false when the image could not be loaded
   */
  public static boolean loadImage(Image image)
  {
    // False on failure, since getLoadedImage then returns the placeholder instead of the same
    // image.
    return image != null && getLoadedImage(image) == image;
  }

  /**
   * Waits until the image is loaded, and returns it, or the blank placeholder when it could not
   * be loaded.
   */
  public static Image getLoadedImage(Image image)
  {
    // A BufferedImage is already in memory, so there is nothing to wait for.
    if (image == null || image instanceof BufferedImage)
      return image;

    // The tracker needs some component; this one is never shown.
    MediaTracker tracker = new MediaTracker(_sComponent);
    tracker.addImage(image, 0);
    try
    {
      tracker.waitForID(0);
    }
    catch (InterruptedException e)
    {
      // Keeps the interrupt flag set for the caller; the image is still returned unless an error
      // was recorded.
      Thread.currentThread().interrupt();
    }
    return tracker.isErrorID(0) ? getNotLoadedImage() : image;
  }

  /**
   * Returns a grayed copy of the image, to show it disabled.
   */
  public static Image createDisabledImage(Image image)
  {
    if (image == null)
      return null;
    return getLoadedImage(GrayFilter.createDisabledImage(image));
  }

  public static Image createFilteredImage(Image image, ImageFilter filter)
  {
    if (image == null)
      return null;
    return getLoadedImage(Toolkit.getDefaultToolkit().createImage(
                       new FilteredImageSource(image.getSource(), filter)));
  }

  /**
   * Returns the blank placeholder that stands for an image that could not
   * be loaded.
   */
  public static Image getNotLoadedImage()
  {
    return _sNotLoaded;
  }

  private ImageUtils()
  {
  }

  private static final Component _sComponent = new Component()
  {
  };

  /**
   * Fully transparent, so a missing image draws nothing but keeps 16 by 16 pixels of room.
   */
  private static final Image _sNotLoaded =
    new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
}
