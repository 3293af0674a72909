package oracle.ewt.laf.oracle;

import java.awt.Color;
import java.awt.image.ImageFilter;
import java.awt.image.RGBImageFilter;

import oracle.ewt.ColorScheme;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;

/**
 * A color scheme of the Oracle look and feel, made of a ramp of five tinted
 * intensities and two highlight colors. Each of the first five ints of the
 * color array is a tinted color whose alpha byte holds the gray level it
 * stands for (0xFF, 0xCC, 0x99, 0x66, 0x33); then come the text color, the
 * focus color and the light and strong highlights. Gray pixels of images
 * are colorized along the same ramp.
 */
public class OracleColorScheme extends ColorScheme
{
  public static final String HEADER = "header";
  public static final String HEADER_TEXT = "headerText";
  public static final String GRID = "grid";
  public static final String GRID_TEXT = "gridText";
  public static final String CONTROL_LT_HIGHLIGHT_VERY_DARK = "controlLtHighlightVeryDark";

  public OracleColorScheme(String name, String description, int[] colors,
                           int schemeIndex)
  {
    super(name, description);
    // Fewer than nine ints throw. Ints after the ninth are ignored.
    if (colors.length < 9)
      throw new IllegalArgumentException();

    // The ramp keeps the level bytes, and _colorize searches them all, so the five may come in any
    // order.
    _ramp = new int[5];
    for (int i = 0; i < 5; i++)
      _ramp[i] = colors[i];
    // Only the low 24 bits are used, so these colors are opaque.
    _text = new Color(colors[5] & 0xFFFFFF);
    _focus = new Color(colors[6] & 0xFFFFFF);
    _lightHighlight = new Color(colors[7] & 0xFFFFFF);
    _highlight = new Color(colors[8] & 0xFFFFFF);
    _schemeIndex = schemeIndex;
  }

  /**
   * A scheme with the hue and saturation of the control color; the
   * highlight is the given one, or when deriveHighlight is true one made
   * from the ramp.
   */
  public OracleColorScheme(String name, String description, Color control,
                           Color highlight, boolean deriveHighlight,
                           int schemeIndex)
  {
    this(name, description,
         _createColors(control, highlight, deriveHighlight), schemeIndex);
  }

  /** The position of the scheme among the look and feel's schemes. */
  public int getSchemeIndex()
  {
    return _schemeIndex;
  }

  /**
   * The tinted color of the ramp for a gray level of 0 to 255.
   */
  public Color getIntensity(int level)
  {
    // Example with the Browser ramp: level 0xB3 lies between 0x99 (0xCCCCCC) and 0xCC (0xEEEEEE).
    // t = 26/51, and 204 + 34 × 0.51 rounds to 221, giving 0xDDDDDD.
    return new Color(_colorize(level));
  }

  /**
   * Recolors the gray pixels of images along the scheme's ramp.
   */
  public ImageFilter createColorizingFilter()
  {
    return new RGBImageFilter()
    {
      {
        // Lets the filter recolor palette entries once, instead of each pixel.
        canFilterIndexColorModel = true;
      }

      public int filterRGB(int x, int y, int argb)
      {
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        // Only gray pixels, with equal red, green and blue, are recolored. Others keep their
        // color.
        if ((r != g) || (g != b))
          return argb;
        // The pixel's own alpha is kept.
        return (argb & 0xFF000000) | _colorize(r);
      }
    };
  }

  /**
   * Puts the colors every luminance shares.
   */
  public void initializeCommonColors(UIDefaults defaults)
  {
    Color white = getIntensity(0xFF);
    Color light = getIntensity(0xCC);
    Color normal = getIntensity(0x99);
    Color dark = getIntensity(0x66);
    Color veryDark = getIntensity(0x33);

    defaults.put(LookAndFeel.LIGHT_INTENSITY, light);
    defaults.put(LookAndFeel.NORMAL_INTENSITY, normal);
    defaults.put(LookAndFeel.DARK_INTENSITY, dark);
    defaults.put(LookAndFeel.VERY_DARK_INTENSITY, veryDark);
    defaults.put(LookAndFeel.CONTROL, light);
    defaults.put(LookAndFeel.DIALOG, light);
    defaults.put(LookAndFeel.DARK_LOOK, normal);
    defaults.put(LookAndFeel.CONTROL_SHADOW, normal);
    defaults.put(LookAndFeel.CONTROL_DK_SHADOW, dark);
    defaults.put(LookAndFeel.CONTROL_LT_HIGHLIGHT, white);
    defaults.put(CONTROL_LT_HIGHLIGHT_VERY_DARK, veryDark);
    defaults.put(LookAndFeel.DESKTOP, dark);
    defaults.put(LookAndFeel.SCROLLBAR, light);
    defaults.put(LookAndFeel.MENU, light);
    defaults.put(LookAndFeel.WINDOW, white);
    defaults.put(LookAndFeel.TEXT, white);
    defaults.put(HEADER, light);
    defaults.put(GRID, white);
    defaults.put(LookAndFeel.TEXT_HIGHLIGHT, _highlight);
    defaults.put(LookAndFeel.SECONDARY_TEXT_HIGHLIGHT, _lightHighlight);
    defaults.put(LookAndFeel.TEXT_HIGHLIGHT_TEXT, _text);
    defaults.put(LookAndFeel.TEXT_TEXT, _text);
    defaults.put(LookAndFeel.WINDOW_TEXT, _text);
    defaults.put(LookAndFeel.INFO_TEXT, _text);
    defaults.put(HEADER_TEXT, _text);
    defaults.put(GRID_TEXT, _text);
    defaults.put("focus", _focus);
  }

  /**
   * Puts the colors of components on a light surrounding color.
   */
  public void initializeLightColors(UIDefaults defaults)
  {
    defaults.put(LookAndFeel.CONTROL_TEXT, _text);
    defaults.put(LookAndFeel.CONTROL_INACTIVE_TEXT, getIntensity(0x99));
    defaults.put(LookAndFeel.TEXT_INACTIVE_TEXT, getIntensity(0x99));
  }

  /**
   * Puts the colors of components on a dark surrounding color.
   */
  public void initializeDarkColors(UIDefaults defaults)
  {
    defaults.put(LookAndFeel.CONTROL_TEXT, getIntensity(0xFF));
    defaults.put(LookAndFeel.CONTROL_INACTIVE_TEXT, getIntensity(0xCC));
    defaults.put(LookAndFeel.TEXT_INACTIVE_TEXT, getIntensity(0xCC));
  }

  /**
   * Puts the scheme's defaults that are read from the other colors.
   */
  void __initCommonDefaults(UIDefaults colors, UIDefaults dest)
  {
    dest.put("EWTDialog.background", colors.getColor(LookAndFeel.DIALOG));
  }

  // The ramp color for the gray level, interpolated between the two
  // nearest levels; below the darkest level it runs to black.
  private int _colorize(int level)
  {
    // upper becomes the entry with the smallest level at or above the given one, and lower the
    // largest at or below. Each stays -1 when there is none.
    int upper = -1;
    int lower = -1;
    for (int i = 0; i < _ramp.length; i++)
    {
      int l = (_ramp[i] >>> 24);
      if ((l >= level) && ((upper < 0) || (l < (_ramp[upper] >>> 24))))
        upper = i;
      if ((l <= level) && ((lower < 0) || (l > (_ramp[lower] >>> 24))))
        lower = i;
    }

    // Above the brightest level the ramp runs to white. Example with the Browser ramp: level 0x19
    // has no lower entry, so it mixes black with 0x666666 at t = 25/51, giving 0x323232.
    int hiLevel = (upper < 0) ? 0xFF : (_ramp[upper] >>> 24);
    int hiRGB = (upper < 0) ? 0xFFFFFF : (_ramp[upper] & 0xFFFFFF);
    int loLevel = (lower < 0) ? 0 : (_ramp[lower] >>> 24);
    int loRGB = (lower < 0) ? 0 : (_ramp[lower] & 0xFFFFFF);

    // An exact level returns its color unchanged. This also avoids dividing by zero.
    if (hiLevel == loLevel)
      return hiRGB;

    double t = (level - loLevel) / (double)(hiLevel - loLevel);
    return (_mix(loRGB >> 16, hiRGB >> 16, t) << 16) |
           (_mix(loRGB >> 8, hiRGB >> 8, t) << 8) |
           _mix(loRGB, hiRGB, t);
  }

  private static int _mix(int a, int b, double t)
  {
    // Callers pass shifted whole RGB ints, and the masks keep one channel.
    a &= 0xFF;
    b &= 0xFF;
    return (int)Math.round(a + (b - a) * t);
  }

  private static int[] _createColors(Color control, Color highlight,
                                     boolean deriveHighlight)
  {
    float[] hsb = Color.RGBtoHSB(control.getRed(), control.getGreen(),
                                 control.getBlue(), null);
    int[] levels = { 0xFF, 0xCC, 0x99, 0x66, 0x33 };
    int[] colors = new int[9];

    for (int i = 0; i < levels.length; i++)
    {
      // Each level becomes the brightness, keeping the control's hue and saturation. The level
      // goes into the alpha byte, as the array constructor expects.
      int rgb = Color.HSBtoRGB(hsb[0], hsb[1], levels[i] / 255.0f);
      colors[i] = (levels[i] << 24) | (rgb & 0xFFFFFF);
    }
    colors[5] = 0;
    // The focus color always comes from highlight, so highlight must not be null even when
    // deriveHighlight is true.
    colors[6] = highlight.getRGB() & 0xFFFFFF;
    // Derived, the strong highlight is the 0x99 ramp color. The light highlight is always its
    // brighter().
    Color strong = deriveHighlight ? new Color(colors[2] & 0xFFFFFF) : highlight;
    colors[7] = strong.brighter().getRGB() & 0xFFFFFF;
    colors[8] = strong.getRGB() & 0xFFFFFF;
    return colors;
  }

  private final int[] _ramp;
  private final Color _text;
  private final Color _focus;
  private final Color _lightHighlight;
  private final Color _highlight;
  private final int _schemeIndex;
}
