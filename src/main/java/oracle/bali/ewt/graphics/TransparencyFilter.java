/*
 * Makes each pixel whose RGB equals the given color fully transparent, keeping its RGB; alpha is
 * ignored when comparing.
 */
package oracle.bali.ewt.graphics;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * Image filter that makes one color transparent.
 */
public class TransparencyFilter extends RGBImageFilter
{
  public TransparencyFilter(Color transparentColor)
  {
    _rgb = transparentColor.getRGB() | 0xff000000;
    canFilterIndexColorModel = true;
  }

  public int filterRGB(int x, int y, int rgb)
  {
    return ((rgb | 0xff000000) == _rgb) ? (rgb & 0x00ffffff) : rgb;
  }

  private final int _rgb;
}
