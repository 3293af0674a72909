/*
 * Splits text into lines no wider than a pixel width measured with FontMetrics. wrapText cuts the
 * text at CR LF, LF or CR, then wrapParagraph walks the locale's line break points, growing the
 * line while its width without trailing whitespace fits and emitting it at the last break that
 * fitted. A segment too wide on its own is cut between characters by _breakWord. The locale is
 * stored in a field that wrapParagraph reads, so the single instance from getTextWrapper carries
 * it from call to call.
 */
package oracle.bali.ewt.text;

import java.awt.FontMetrics;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Locale;

/**
 * TextWrapper that breaks lines between words; a word wider than the width
 * is broken between characters.
 */
public class WordWrapper implements TextWrapper
{
  public static WordWrapper getTextWrapper()
  {
    if (_sInstance == null)
      _sInstance = new WordWrapper();
    return _sInstance;
  }

  public String[] wrapText(String text, FontMetrics metrics, int width)
  {
    return wrapText(text, metrics, width, Locale.getDefault());
  }

  public String[] wrapText(String text, FontMetrics metrics, int width,
                           Locale locale)
  {
    _locale = (locale == null) ? Locale.getDefault() : locale;
    ArrayList lines = new ArrayList();
    if (text == null)
      text = "";

    // The limit -1 keeps trailing empty paragraphs, so "a\n" gives "a" and an empty line; each
    // paragraph adds at least one line.
    String[] paragraphs = text.split("\r\n|\n|\r", -1);
    for (int p = 0; p < paragraphs.length; p++)
      wrapParagraph(paragraphs[p], metrics, width, lines);

    return (String[]) lines.toArray(new String[lines.size()]);
  }

  /**
   * Adds the lines of one paragraph, which holds no line feed.
   */
  protected void wrapParagraph(String text, FontMetrics metrics, int width,
                               ArrayList lines)
  {
    BreakIterator breaks = BreakIterator.getLineInstance(_locale);
    breaks.setText(text);

    int lineStart = 0;
    // A value of -1 means no break point has fitted yet.
    int lastFit = -1;
    for (int end = breaks.next(); end != BreakIterator.DONE;
         end = breaks.next())
    {
      // Trailing spaces do not count toward the width.
      String line = _trimEnd(text.substring(lineStart, end));
      if (metrics.stringWidth(line) <= width)
      {
        lastFit = end;
        continue;
      }

      if (lastFit > lineStart)
      {
        lines.add(_trimEnd(text.substring(lineStart, lastFit)));
        lineStart = lastFit;
        // the word that did not fit starts the next line
        if (metrics.stringWidth(_trimEnd(text.substring(lineStart, end))) <=
            width)
        {
          lastFit = end;
          continue;
        }
      }

      // a single word wider than the line is broken between characters
      lineStart = _breakWord(text, lineStart, end, metrics, width, lines);
      lastFit = end;
    }

    lines.add(_trimEnd(text.substring(lineStart)));
  }

  private int _breakWord(String text, int start, int end, FontMetrics metrics,
                         int width, ArrayList lines)
  {
    int lineStart = start;
    // With each character 10 wide and width 30, "abcdefg" emits "abc" and "def" and returns 6,
    // leaving "g"; the i - 1 > lineStart test keeps at least one character per chunk even when a
    // single character is too wide.
    for (int i = start + 1; i <= end; i++)
    {
      if (metrics.stringWidth(text.substring(lineStart, i)) > width &&
          i - 1 > lineStart)
      {
        lines.add(text.substring(lineStart, i - 1));
        lineStart = i - 1;
      }
    }
    return lineStart;
  }

  private static String _trimEnd(String s)
  {
    int len = s.length();
    while (len > 0 && Character.isWhitespace(s.charAt(len - 1)))
      len--;
    return s.substring(0, len);
  }

  protected WordWrapper()
  {
  }

  private static WordWrapper _sInstance;
  private Locale _locale = Locale.getDefault();
}
