package oracle.bali.ewt.text;

import java.awt.Component;
import java.awt.FontMetrics;
import java.util.Locale;

/**
 * A text split into lines by a TextWrapper.
 */
public class WrappedText
{
  /**
   * Wraps the text to the width by the line breaking rules of the locale;
   * with stripLineFeeds, line feeds in the text count as spaces.
   */
  public WrappedText(String text, TextWrapper wrapper, int width,
                     FontMetrics metrics, Locale locale,
                     boolean stripLineFeeds)
  {
    // The text is kept as given, null included; a null text is wrapped as "".
    _text = text;
    String s = (text == null) ? "" : text;
    if (stripLineFeeds)
      s = s.replaceAll("\\r\\n|\\n|\\r", " ");
    _lines = wrapper.wrapText(s, metrics, width, locale);
  }

  /**
   * Wraps the text at word boundaries to the width of the component, and
   * returns it with its lines joined by line feeds.
   */
  public static String wrapText(String text, Component component)
  {
    // Before layout the component is 0 wide, so words break at every character.
    FontMetrics metrics = component.getFontMetrics(component.getFont());
    WrappedText wrapped = new WrappedText(text, WordWrapper.getTextWrapper(),
                                          component.getSize().width, metrics,
                                          component.getLocale(), false);
    // Lines are joined with "\n" alone, whatever breaks the text held.
    return String.join("\n", wrapped._lines);
  }

  public String getText()
  {
    return _text;
  }

  public int getLineCount()
  {
    return _lines.length;
  }

  public String getLine(int index)
  {
    return _lines[index];
  }

  private final String _text;
  private final String[] _lines;
}
