package oracle.sysman.emSDK.client.appContainer;

import java.awt.Image;
import java.net.URL;

/**
 * Loads the images of an application, from its resources or from a URL; each returns null when
 * the image cannot be had.
 */
public interface ImageLoader
{
  /**
   * Returns null when the image cannot be had, so callers must check.
   */
  public Image getImage(String filename);

  public Image getImage(URL url);

  public Image getImage(URL url, String filename);
}
