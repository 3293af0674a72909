package oracle.bali.ewt.elaf.basic;

import java.awt.image.RGBImageFilter;

/**
 * Turns every pixel of an image white, keeping its transparency: a dark
 * glyph becomes a white one to draw on a dark background.
 */
public class WhiteFilter extends RGBImageFilter
{
  public WhiteFilter()
  {
    canFilterIndexColorModel = true;
  }

  public int filterRGB(int x, int y, int rgb)
  {
    // Keeps the alpha byte and sets red, green and blue all to 255.
    return (rgb & 0xff000000) | 0x00ffffff;
  }
}
