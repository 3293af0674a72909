package oracle.bali.ewt.graphics;

import java.awt.Color;

/**
 * Conversions between colors and their RGB, HSB, HSL and HTML forms.
 */
public class ColorUtils
{
  /**
   * Returns the color as an HTML value, such as "#ff8000".
   */
  public static String colorToHTML(Color color)
  {
    // Masking drops alpha; the hex text has no leading zeros, so it is padded to six digits, e.g.
    // 0x00ff80 gives "ff80" and then "#00ff80".
    String hex = Integer.toHexString(color.getRGB() & 0xffffff);
    return "#" + "000000".substring(hex.length()) + hex;
  }

  /**
   * Returns the color of an HTML value such as "#ff8000" or "ff8000", or
   * null when it is not one.
   */
  public static Color htmlToColor(String html)
  {
    if (html == null)
      return null;
    String s = html.trim();
    if (s.startsWith("#"))
      s = s.substring(1);
    try
    {
      // The result is opaque; only the low 24 bits of the number are used.
      return new Color(Integer.parseInt(s, 16));
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  public static int[] colorToRGB(Color color)
  {
    return new int[]{color.getRed(), color.getGreen(), color.getBlue()};
  }

  public static Color rgbToColor(int[] rgb)
  {
    return new Color(rgb[0], rgb[1], rgb[2]);
  }

  public static float[] colorToHSB(Color color)
  {
    return Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(),
                          null);
  }

  public static Color hsbToColor(float[] hsb)
  {
    return Color.getHSBColor(hsb[0], hsb[1], hsb[2]);
  }

  /**
   * Returns hue (0 to 360), saturation and lightness (0 to 1) of RGB values
   * from 0 to 255.
   */
  public static float[] rgbToHSL(int r, int g, int b)
  {
    float rf = r / 255f;
    float gf = g / 255f;
    float bf = b / 255f;
    float max = Math.max(rf, Math.max(gf, bf));
    float min = Math.min(rf, Math.min(gf, bf));
    float l = (max + min) / 2;
    float h = 0;
    float s = 0;
    if (max != min)
    {
      float d = max - min;
      // The formula depends on which half of the range l lies in. Pure red (255, 0, 0) gives l
      // 0.5, d 1, s 1.
      s = (l > 0.5f) ? d / (2 - max - min) : d / (max + min);
      // Hue in sixths of a turn; the 6 keeps the red sector from going negative, e.g. magenta
      // (255, 0, 255) gives -1 + 6 = 5, times 60 is 300.
      if (max == rf)
        h = (gf - bf) / d + ((gf < bf) ? 6 : 0);
      else if (max == gf)
        h = (bf - rf) / d + 2;
      else
        h = (rf - gf) / d + 4;
      h *= 60;
    }
    return new float[]{h, s, l};
  }

  /**
   * Returns the RGB values (0 to 255) of a hue (0 to 360), saturation and
   * lightness (0 to 1).
   */
  public static int[] hslToRGB(float h, float s, float l)
  {
    // Gray: all three channels equal the lightness.
    if (s == 0)
    {
      int v = Math.round(l * 255);
      return new int[]{v, v, v};
    }
    float q = (l < 0.5f) ? l * (1 + s) : l + s - l * s;
    float p = 2 * l - q;
    // Hue as a fraction of a turn; red and blue sit a third of a turn either side of green.
    float hk = (h % 360) / 360f;
    return new int[]{Math.round(_hue(p, q, hk + 1f / 3) * 255),
                     Math.round(_hue(p, q, hk) * 255),
                     Math.round(_hue(p, q, hk - 1f / 3) * 255)};
  }

  /**
   * Returns the approximate luminance of the color, from 0 (black) to 255
   * (white).
   */
  /**
   * The color seen when the color is painted with the alpha (0 transparent,
   * 255 opaque) over the base color.
   */
  public static Color getTransparentColor(Color base, Color color, int alpha)
  {
    // Alpha outside 0 to 255 is clamped.
    int a = Math.max(0, Math.min(255, alpha));
    return new Color(_blend(base.getRed(), color.getRed(), a),
                     _blend(base.getGreen(), color.getGreen(), a),
                     _blend(base.getBlue(), color.getBlue(), a));
  }

  private static int _blend(int base, int value, int alpha)
  {
    // Adding 127 rounds to nearest instead of down: base 0, value 255, alpha 128 gives (32640 +
    // 127) / 255 = 128.
    return (base * (255 - alpha) + value * alpha + 127) / 255;
  }

  public static int getApproximateLuminance(Color color)
  {
    // The weights sum to 100, so white gives 255 and black 0.
    return (color.getRed() * 30 + color.getGreen() * 59 +
            color.getBlue() * 11) / 100;
  }

  /**
   * Returns a color a little lighter than the given one.
   */
  public static Color lighterShadeColor(Color color)
  {
    float[] hsl = rgbToHSL(color.getRed(), color.getGreen(), color.getBlue());
    // Moves lightness halfway toward white, e.g. 0.4 becomes 0.7.
    float l = Math.min(1f, hsl[2] + (1f - hsl[2]) / 2);
    int[] rgb = hslToRGB(hsl[0], hsl[1], l);
    return new Color(rgb[0], rgb[1], rgb[2]);
  }

  private static float _hue(float p, float q, float t)
  {
    // One step of wrapping is enough for hues from 0 to 360, as t is then off by at most a third.
    if (t < 0)
      t += 1;
    if (t > 1)
      t -= 1;
    if (t < 1f / 6)
      return p + (q - p) * 6 * t;
    if (t < 1f / 2)
      return q;
    if (t < 2f / 3)
      return p + (q - p) * (2f / 3 - t) * 6;
    return p;
  }

  private ColorUtils()
  {
  }
}
