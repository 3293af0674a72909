package oracle.dss.table;

import java.awt.image.RGBImageFilter;

/*
 * BlackFilter changes all the colors in an image to black,
 * preserving the alpha channel.
 */
 
class BlackFilter extends RGBImageFilter
{
  /**
   * Lets a palette-based image be recoloured through its color model instead of pixel by pixel.
   */
  public BlackFilter()
  {
    // We can filter IndexColorModels
    canFilterIndexColorModel = true;
  }

  // this method filters the individual pixels of the image
  public int filterRGB(int x, int y, int rgb)
  {
    int mask = 0x00000000;
    // Keeps the alpha byte and clears the three color bytes, so 0x80FF8040 becomes 0x80000000.
    rgb = rgb & ~0x00FFFFFF | mask;
    return rgb;
  }
}
