// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Parses CSS values.
package oracle.cabo.style.util;

import java.awt.Color;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.cabo.style.PropertyParseException;

public class CSSUtils
{
  private static final Map<String, Color> _NAMED = new HashMap<String, Color>();
  static
  {
    _NAMED.put("black", Color.black);
    _NAMED.put("white", Color.white);
    _NAMED.put("red", new Color(0xFF0000));
    _NAMED.put("green", new Color(0x008000));
    _NAMED.put("blue", new Color(0x0000FF));
    _NAMED.put("yellow", new Color(0xFFFF00));
    _NAMED.put("gray", new Color(0x808080));
    _NAMED.put("silver", new Color(0xC0C0C0));
    _NAMED.put("maroon", new Color(0x800000));
    _NAMED.put("navy", new Color(0x000080));
    _NAMED.put("olive", new Color(0x808000));
    _NAMED.put("purple", new Color(0x800080));
    _NAMED.put("teal", new Color(0x008080));
    _NAMED.put("aqua", new Color(0x00FFFF));
    _NAMED.put("fuchsia", new Color(0xFF00FF));
    _NAMED.put("lime", new Color(0x00FF00));
  }

  private CSSUtils()
  {
  }

  // "#RRGGBB", "#RGB", "rgb(r,g,b)" or a CSS color name; null for "transparent".
  public static Color parseColor(String value) throws PropertyParseException
  {
    if (value == null)
      return null;
    String v = value.trim().toLowerCase(Locale.ENGLISH);
    try
    {
      if (v.startsWith("#") && v.length() == 7)
        return new Color(Integer.parseInt(v.substring(1), 16));
      if (v.startsWith("#") && v.length() == 4)
      {
        int r = Character.digit(v.charAt(1), 16);
        int g = Character.digit(v.charAt(2), 16);
        int b = Character.digit(v.charAt(3), 16);
        if (r >= 0 && g >= 0 && b >= 0)
          return new Color(r * 17, g * 17, b * 17);
      }
      if (v.startsWith("rgb(") && v.endsWith(")"))
      {
        String[] parts = v.substring(4, v.length() - 1).split(",");
        if (parts.length == 3)
          return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                           Integer.parseInt(parts[2].trim()));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw new PropertyParseException("Not a color: " + value);
    }
    if ("transparent".equals(v))
      return null;
    Color named = _NAMED.get(v);
    if (named == null)
      throw new PropertyParseException("Not a color: " + value);
    return named;
  }

  // A font size in points from "12pt", "16px" (at 96 dots an inch) or a bare number of points.
  public static Integer parseFontSize(String value) throws PropertyParseException
  {
    String v = value.trim().toLowerCase(Locale.ENGLISH);
    try
    {
      if (v.endsWith("pt"))
        return Integer.valueOf((int) Math.round(Double.parseDouble(v.substring(0, v.length() - 2))));
      if (v.endsWith("px"))
        return Integer.valueOf((int) Math.round(Double.parseDouble(v.substring(0, v.length() - 2)) * 3 / 4));
      return Integer.valueOf((int) Math.round(Double.parseDouble(v)));
    }
    catch (NumberFormatException e)
    {
      throw new PropertyParseException("Not a font size: " + value);
    }
  }
}
