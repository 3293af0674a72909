package oracle.ewt.graphics;

import java.awt.Color;

/**
 * Color conversions: RGB components 0 to 255, hue in degrees 0 to 360,
 * saturation, luminance and brightness in percent 0 to 100, and HTML
 * colors written as '#' and six hex digits.
 */
public final class ColorUtils
{
  private ColorUtils()
  {
  }

  /**
   * A luminance of 0 (black) to 255 (white) from the weighted components.
   */
  public static int getApproximateLuminance(Color color)
  {
    // The weights sum to 100, so white gives 255 and black gives 0. For pure red, 255 * 30 / 100 =
    // 76.
    return (color.getRed() * 30 + color.getGreen() * 59 +
            color.getBlue() * 11) / 100;
  }

  public static int[] colorToRGB(Color color)
  {
    return new int[] { color.getRed(), color.getGreen(), color.getBlue() };
  }

  public static Color rgbToColor(int red, int green, int blue)
  {
    return new Color(red, green, blue);
  }

  /**
   * Hue, saturation and brightness of the color.
   */
  public static double[] colorToHSB(Color color)
  {
    float[] hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(),
                                 color.getBlue(), null);
    // Color.RGBtoHSB gives fractions from 0 to 1. They are scaled here to degrees and percent.
    return new double[] { hsb[0] * 360.0, hsb[1] * 100.0, hsb[2] * 100.0 };
  }

  public static Color hsbToColor(double hue, double saturation,
                                 double brightness)
  {
    // Takes the same ranges that colorToHSB returns.
    return new Color(Color.HSBtoRGB((float)(hue / 360.0),
                                    (float)(saturation / 100.0),
                                    (float)(brightness / 100.0)));
  }

  /**
   * Hue, saturation and luminance of the RGB components.
   */
  public static double[] rgbToHSL(int red, int green, int blue)
  {
    double r = red / 255.0;
    double g = green / 255.0;
    double b = blue / 255.0;
    double max = Math.max(r, Math.max(g, b));
    double min = Math.min(r, Math.min(g, b));
    double lum = (max + min) / 2.0;
    double hue = 0.0;
    double sat = 0.0;

    // A gray (max equal to min) keeps hue and saturation 0, which also avoids dividing by d = 0.
    if (max != min)
    {
      double d = max - min;
      // Saturation is scaled by the distance of the luminance from the nearer extreme.
      sat = (lum > 0.5) ? d / (2.0 - max - min) : d / (max + min);

      if (max == r)
        hue = (g - b) / d + ((g < b) ? 6.0 : 0.0);
      else if (max == g)
        hue = (b - r) / d + 2.0;
      else
        hue = (r - g) / d + 4.0;
      hue *= 60.0;
    }

    return new double[] { hue, sat * 100.0, lum * 100.0 };
  }

  /**
   * RGB components of the hue, saturation and luminance.
   */
  public static int[] hslToRGB(double hue, double saturation, double luminance)
  {
    double s = saturation / 100.0;
    double l = luminance / 100.0;
    // Java's % keeps the sign, so a hue of -30 becomes -1/12 and then 11/12, which is 330 degrees.
    double h = (hue % 360.0) / 360.0;
    if (h < 0)
      h += 1.0;

    double r, g, b;

    // Zero saturation is a gray of the luminance.
    if (s == 0.0)
    {
      r = g = b = l;
    }
    else
    {
      double q = (l < 0.5) ? l * (1.0 + s) : l + s - l * s;
      double p = 2.0 * l - q;
      r = _hueToRGB(p, q, h + 1.0 / 3.0);
      g = _hueToRGB(p, q, h);
      b = _hueToRGB(p, q, h - 1.0 / 3.0);
    }

    // Each component is rounded to the nearest step and held to 0 to 255.
    return new int[] { _clamp(r), _clamp(g), _clamp(b) };
  }

  /**
   * The color as '#' and six hex digits, for example "#FF0000".
   */
  public static String colorToHTML(Color color)
  {
    // The mask drops alpha. toHexString writes no leading zeros, so the result is padded: blue
    // gives "FF" and then "#0000FF".
    String hex = Integer.toHexString(color.getRGB() & 0xFFFFFF).toUpperCase();
    return "#000000".substring(0, 7 - hex.length()) + hex;
  }

  /**
   * The color of '#' and six hex digits, the '#' optional; null when the
   * text is no such color.
   */
  public static Color htmlToColor(String text)
  {
    if (text == null)
      return null;

    text = text.trim();
    if (text.startsWith("#"))
      text = text.substring(1);
    // Exactly six digits are needed after the optional '#'.
    if (text.length() != 6)
      return null;

    try
    {
      return new Color(Integer.parseInt(text, 16));
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  private static double _hueToRGB(double p, double q, double t)
  {
    // Brings t back into 0 to 1 after the offsets of plus or minus 1/3.
    if (t < 0.0)
      t += 1.0;
    if (t > 1.0)
      t -= 1.0;
    if (t < 1.0 / 6.0)
      return p + (q - p) * 6.0 * t;
    if (t < 0.5)
      return q;
    if (t < 2.0 / 3.0)
      return p + (q - p) * (2.0 / 3.0 - t) * 6.0;
    return p;
  }

  private static int _clamp(double value)
  {
    int v = (int)Math.round(value * 255.0);
    return Math.max(0, Math.min(255, v));
  }
}
