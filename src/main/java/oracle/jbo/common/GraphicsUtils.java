package oracle.jbo.common;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Helpers for the images that ResourceManager loads.
 */
public class GraphicsUtils
{
  private GraphicsUtils()
  {
  }

  /**
   * Gives a loaded image as an icon for Swing components.
   */
  public static ImageIcon createImageIcon(Image image)
  {
    return new ImageIcon(image);
  }
}
