/*
 * Checks the color conversions of ColorUtils and the gray-tinting filter of an OracleColorScheme.
 */
package oracle.ewt.graphics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

import oracle.ewt.laf.oracle.OracleColorScheme;

import org.junit.Test;

public class ColorUtilsTest
{
  /** HSL and HTML colors convert both ways; bad HTML gives no color. */
  @Test
  public void convertsColors()
  {
    // Pure red gives hue 0, saturation 100 and lightness 50; the last two use a 0 to 100 scale.
    double[] hsl = ColorUtils.rgbToHSL(255, 0, 0);
    assertEquals(0.0, hsl[0], 0.001);
    assertEquals(100.0, hsl[1], 0.001);
    assertEquals(50.0, hsl[2], 0.001);
    // Lightness 25 at full saturation gives green at half strength: 0.5 × 255 = 127.5, which
    // rounds to 128.
    assertArrayEquals(new int[] { 0, 128, 0 },
                      ColorUtils.hslToRGB(120.0, 100.0, 25.0));

    assertEquals("#00FF80", ColorUtils.colorToHTML(new Color(0, 255, 128)));
    assertEquals(new Color(0x12AB34), ColorUtils.htmlToColor("#12ab34"));
    // Five digits, or letters outside hex, give null instead of a color.
    assertNull(ColorUtils.htmlToColor("#12ab3"));
    assertNull(ColorUtils.htmlToColor("#12zz34"));
  }

  /** Gray pixels take the scheme's tint along its ramp; colors stay. */
  @Test
  public void schemeColorizesGrays()
  {
    OracleColorScheme scheme = new OracleColorScheme("Blue", "Blue",
      new int[]{ -1, -858993460, -1718246217, 1717532051, 858339404,
                 0, 255, 14674679, 11849708 }, 0);
    RGBImageFilter filter = (RGBImageFilter)scheme.createColorizingFilter();

    // A mid gray takes the scheme's tint, while black and the colored pixel pass through
    // unchanged; getIntensity gives the same tint for gray level 0x99.
    assertEquals(0xFF95A4B7, filter.filterRGB(0, 0, 0xFF999999));
    assertEquals(0xFF000000, filter.filterRGB(0, 0, 0xFF000000));
    assertEquals(0xFF123456, filter.filterRGB(0, 0, 0xFF123456));
    assertEquals(new Color(0x95A4B7), scheme.getIntensity(0x99));
  }
}
