package oracle.help.java.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;

import oracle.help.common.Target;

/**
 * Loads the images of the help windows. The help system's own images are resources beside its
 * classes; where such an image is missing, a blank placeholder of icon size stands in for it.
 */
public class ImageLoader
{
  /**
   * Only static methods; no instances are made.
   */
  private ImageLoader()
  {
  }

  /**
   * The image stored as a resource of the class, or a blank 16x16 placeholder when there is none.
   */
  public static Image loadImage(Class baseClass, String path)
  {
    URL url = baseClass.getResource(path);
    if (url == null)
      return new BufferedImage(_PLACEHOLDER_SIZE, _PLACEHOLDER_SIZE, BufferedImage.TYPE_INT_ARGB);
    return _load(url);
  }

  /**
   * The image the target names, or null when there is no target or it does not resolve.
   */
  public static Image loadImage(Target target)
  {
    if (target == null)
      return null;
    URL url = target.getURL();
    if (url == null)
      return null;
    return _load(url);
  }

  /**
   * The icon of the help windows, or null when none is given.
   */
  public static Image getIconImage()
  {
    URL url = ImageLoader.class.getResource(_ICON);
    return (url == null) ? null : _load(url);
  }

  /**
   * Loads the image completely, so that callers can read its size at once.
   */
  private static Image _load(URL url)
  {
    Image image = Toolkit.getDefaultToolkit().createImage(url);
    // ImageIcon waits until the image has loaded, so its width and height are known on return.
    return new javax.swing.ImageIcon(image).getImage();
  }

  private static final int _PLACEHOLDER_SIZE = 16;
  private static final String _ICON = "images/helpicon.gif";
}
