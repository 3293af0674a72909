// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Formats a java.awt.Color as "#RRGGBB" and parses it back.
package oracle.cabo.share.text;

import java.awt.Color;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;

public class RGBColorFormat extends Format
{
  private final String _pattern;

  public RGBColorFormat(String pattern)
  {
    _pattern = pattern;
  }

  public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos)
  {
    Color color = (Color) obj;
    toAppendTo.append('#');
    _hex(toAppendTo, color.getRed());
    _hex(toAppendTo, color.getGreen());
    _hex(toAppendTo, color.getBlue());
    return toAppendTo;
  }

  public Object parseObject(String source, ParsePosition pos)
  {
    int start = pos.getIndex();
    if (source == null || source.length() < start + 7 || source.charAt(start) != '#')
    {
      pos.setErrorIndex(start);
      return null;
    }
    try
    {
      int rgb = Integer.parseInt(source.substring(start + 1, start + 7), 16);
      pos.setIndex(start + 7);
      return new Color(rgb);
    }
    catch (NumberFormatException e)
    {
      pos.setErrorIndex(start);
      return null;
    }
  }

  public Color parse(String source) throws ParseException
  {
    return (Color) parseObject(source);
  }

  public Object parseObject(String source) throws ParseException
  {
    ParsePosition pos = new ParsePosition(0);
    Object result = parseObject(source, pos);
    if (result == null)
      throw new ParseException("Not a " + _pattern + " color: " + source, pos.getErrorIndex());
    return result;
  }

  private static void _hex(StringBuffer buffer, int value)
  {
    if (value < 16)
      buffer.append('0');
    buffer.append(Integer.toHexString(value).toUpperCase());
  }
}
