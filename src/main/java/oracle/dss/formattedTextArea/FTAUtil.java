package oracle.dss.formattedTextArea;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.StyleSheet;

/**
 * Helpers shared by the formatted text area, its editor pane and its panels.
 */
public class FTAUtil
{
  public static final String SPACE = " ";
  /**
   * U+00A0. A run of these is not collapsed like plain spaces.
   */
  public static final String NON_BREAKING_SPACE = "\u00a0";

  // A point is 4/3 of a pixel: 10px is 7.5pt.
  private static final float POINTS_PER_PIXEL = 0.75f;

  /**
   * Only double-quoted href values match. Groups 1 and 3 put back the attribute name and the
   * quotes exactly as they were.
   */
  private static final Pattern HREF =
    Pattern.compile("(href\\s*=\\s*\")([^\"]*)(\")", Pattern.CASE_INSENSITIVE);

  /**
   * Only decimal references are matched. Six digits at most keep parseInt in range and the value
   * below 0x10FFFF, so Character.toChars cannot fail.
   */
  private static final Pattern CHAR_REF = Pattern.compile("&#([0-9]{1,6});");

  private static StyleSheet s_styleSheet;
  private static Graphics s_graphics;

  private FTAUtil()
  {
  }

  /**
   * Replaces every occurrence of <code>from</code> in <code>text</code> by
   * <code>to</code>.
   */
  public static String replaceString(String text, String from, String to)
  {
    // String.replace with an empty target would insert to between every character, so an empty
    // from is refused. A null to removes the matches.
    if (text == null || from == null || from.length() == 0)
      return text;
    return text.replace(from, to == null ? "" : to);
  }

  /**
   * The style sheet that CSS attributes and colours are made with.
   */
  public static synchronized StyleSheet styleSheet()
  {
    if (s_styleSheet == null)
      s_styleSheet = new StyleSheet();
    return s_styleSheet;
  }

  /**
   * A graphics to measure fonts with while no component is displayed.
   */
  public static synchronized Graphics getGraphics()
  {
    if (s_graphics == null)
      s_graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
    return s_graphics;
  }

  /**
   * The size, in points, that a CSS font size value stands for: "14pt" is 14,
   * "10px" is 7.5, a bare number is points. A value that is no length gives 0.
   */
  public static float getAttrValue(Object value)
  {
    if (value == null)
      return 0;
    // Lower-cased so that "14PT" reads too. "12" gives 12, "1.5em" and "50%" give 0.
    String s = value.toString().trim().toLowerCase();
    float factor = 1;
    if (s.endsWith("pt"))
      s = s.substring(0, s.length() - 2);
    else if (s.endsWith("px"))
    {
      s = s.substring(0, s.length() - 2);
      factor = POINTS_PER_PIXEL;
    }
    try
    {
      return Float.parseFloat(s.trim()) * factor;
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }

  /**
   * The element, from <code>elem</code> up through its parents, that holds a
   * link (an A tag among its attributes), or null.
   */
  public static Element findLinkElementUp(Element elem)
  {
    for (Element e = elem; e != null; e = e.getParentElement())
    {
      // In the HTML document a link is an A attribute on the text element, with an attribute set
      // as its value, not an element of its own. An A without HREF is passed over.
      Object a = e.getAttributes().getAttribute(HTML.Tag.A);
      if (a instanceof AttributeSet && ((AttributeSet)a).getAttribute(HTML.Attribute.HREF) != null)
        return e;
    }
    return null;
  }

  /**
   * The element, from <code>elem</code> up through its parents, whose name is
   * <code>tagName</code>, or null.
   */
  public static Element findElementUp(String tagName, Element elem)
  {
    for (Element e = elem; e != null; e = e.getParentElement())
    {
      // Compared ignoring case. A null elem gives null.
      if (tagName.equalsIgnoreCase(e.getName()))
        return e;
    }
    return null;
  }

  /**
   * Encodes, in the given character encoding, the characters of the HTML's link
   * addresses that may not stand in a URL as they are: spaces, control and
   * non-ASCII characters. What is encoded already is kept, so the text may pass
   * through more than once. An unknown encoding leaves the text as it is.
   */
  public static String encodeURLString(String html, String encoding)
  {
    if (html == null || encoding == null)
      return html;
    try
    {
      Matcher m = HREF.matcher(html);
      StringBuffer out = new StringBuffer();
      while (m.find())
      {
        String url = encodeURL(m.group(2), encoding);
        // quoteReplacement keeps a $ or \ in an address from being read as a group reference.
        m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + url + m.group(3)));
      }
      m.appendTail(out);
      return out.toString();
    }
    catch (UnsupportedEncodingException e)
    {
      return html;
    }
  }

  private static String encodeURL(String url, String encoding) throws UnsupportedEncodingException
  {
    // The HTML writer puts non-ASCII characters as numeric references: read them back first.
    Matcher ref = CHAR_REF.matcher(url);
    StringBuffer chars = new StringBuffer();
    while (ref.find())
      ref.appendReplacement(chars, Matcher.quoteReplacement(
        new String(Character.toChars(Integer.parseInt(ref.group(1))))));
    ref.appendTail(chars);
    url = chars.toString();

    StringBuffer out = new StringBuffer();
    for (int i = 0; i < url.length(); i++)
    {
      char c = url.charAt(i);
      // Printable ASCII is kept as it is, '%' included. That is why an address that is encoded
      // already comes out the same. A space becomes "%20".
      if (c > ' ' && c < 0x7f)
      {
        out.append(c);
        continue;
      }
      int end = i + 1;
      // A surrogate pair is encoded as one code point. Halves encoded on their own would not give
      // its bytes.
      if (Character.isHighSurrogate(c) && end < url.length())
        end++;
      byte[] bytes = url.substring(i, end).getBytes(encoding);
      for (int j = 0; j < bytes.length; j++)
      {
        out.append('%');
        // & 0xf drops the sign bits that a negative byte carries after the shift. For example,
        // byte 0xC3 gives 'C' then '3'.
        out.append(Character.toUpperCase(Character.forDigit((bytes[j] >> 4) & 0xf, 16)));
        out.append(Character.toUpperCase(Character.forDigit(bytes[j] & 0xf, 16)));
      }
      // Moves past the low surrogate too, when one was taken.
      i = end - 1;
    }
    return out.toString();
  }
}
