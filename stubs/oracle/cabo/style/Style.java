// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A set of CSS properties, readable as text or parsed (colors, font sizes, families, style and weight).
package oracle.cabo.style;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import oracle.bali.share.collection.ImmutableArray;
import oracle.cabo.style.util.CSSUtils;

public abstract class Style
{
  public static final String BACKGROUND_KEY = "background-color";
  public static final String FOREGROUND_KEY = "color";
  public static final String FONT_FAMILIES_KEY = "font-family";
  public static final String FONT_SIZE_KEY = "font-size";
  public static final String FONT_STYLE_KEY = "font-style";
  public static final String FONT_WEIGHT_KEY = "font-weight";
  public static final String TEXT_ANTIALIAS_KEY = "text-antialias";

  public static final Object PLAIN_FONT_STYLE = "normal";
  public static final Object ITALIC_FONT_STYLE = "italic";
  public static final Object PLAIN_FONT_WEIGHT = "normal";
  public static final Object BOLD_FONT_WEIGHT = "bold";

  public abstract String getProperty(String name);

  public abstract Enumeration getPropertyNames();

  public String toInlineString()
  {
    StringBuffer buffer = new StringBuffer();
    for (Enumeration names = getPropertyNames(); names.hasMoreElements();)
    {
      String name = (String) names.nextElement();
      if (buffer.length() > 0)
        buffer.append(';');
      buffer.append(name).append(':').append(getProperty(name));
    }
    return buffer.toString();
  }

  // The value of a property as an object: Color, Integer (points), ImmutableArray of family names,
  // one of the font style and weight constants, or Boolean; null if unset or unreadable.
  public Object getParsedProperty(String key)
  {
    String value = getProperty(key);
    if (value == null)
      return null;
    value = value.trim();
    try
    {
      if (BACKGROUND_KEY.equals(key) || FOREGROUND_KEY.equals(key))
        return CSSUtils.parseColor(value);
      if (FONT_SIZE_KEY.equals(key))
        return CSSUtils.parseFontSize(value);
    }
    catch (PropertyParseException e)
    {
      return null;
    }
    if (FONT_FAMILIES_KEY.equals(key))
    {
      List<String> families = new ArrayList<String>();
      for (String family : value.split(","))
      {
        family = family.trim();
        if (family.length() > 1 && (family.startsWith("\"") || family.startsWith("'")))
          family = family.substring(1, family.length() - 1);
        if (family.length() > 0)
          families.add(family);
      }
      return new ImmutableArray(families.toArray());
    }
    String lower = value.toLowerCase(Locale.ENGLISH);
    if (FONT_STYLE_KEY.equals(key))
      return ("italic".equals(lower) || "oblique".equals(lower)) ? ITALIC_FONT_STYLE : PLAIN_FONT_STYLE;
    if (FONT_WEIGHT_KEY.equals(key))
    {
      if ("bold".equals(lower) || "bolder".equals(lower))
        return BOLD_FONT_WEIGHT;
      try
      {
        return (Integer.parseInt(lower) >= 600) ? BOLD_FONT_WEIGHT : PLAIN_FONT_WEIGHT;
      }
      catch (NumberFormatException e)
      {
        return PLAIN_FONT_WEIGHT;
      }
    }
    if (TEXT_ANTIALIAS_KEY.equals(key))
      return Boolean.valueOf("true".equals(lower));
    return value;
  }
}
