package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.text.BreakIterator;

/**
 * Breaks a paragraph into lines at word boundaries so each line fits the
 * wrap width; a word wider than the width is broken between characters.
 */
public class WordWrapper implements TextWrapper
{
  private WordWrapper()
  {
  }

  public static TextWrapper getTextWrapper()
  {
    return _sInstance;
  }

  public void wrapParagraph(WrapInfo info, String text)
  {
    FontMetrics fm = info.getFontMetrics();
    int width = info.getWrapWidth();
    int length = text.length();

    // Without metrics or a positive width nothing can be measured, so the text stays on one line.
    // Text that already fits skips the break iterator.
    if ((fm == null) || (width <= 0) || (fm.stringWidth(text) <= width))
    {
      info.addLine(text, 0, length);
      return;
    }

    BreakIterator lines = BreakIterator.getLineInstance(info.getLocale());
    lines.setText(text);

    int start = 0;
    while (start < length)
    {
      int end = _fit(text, start, width, fm, lines);
      // A false answer from addLine ends the wrap, and no further lines are made.
      if (!info.addLine(text, start, end))
        return;
      // _fit always returns more than start, so the loop always moves on and ends.
      start = end;
    }
  }

  // The end of the longest line from start that fits: at a line break
  // when one fits, else between characters, and at least one character.
  private static int _fit(String text, int start, int width, FontMetrics fm,
                          BreakIterator lines)
  {
    int length = text.length();
    int lastFit = -1;

    // Breaks are tried in order from the first one after start; the last break that fits wins.
    for (int b = lines.following(start); b != BreakIterator.DONE; b = lines.next())
    {
      String line = text.substring(start, b);
      // Trailing white space is not measured, so a space at a break may hang past the width.
      if (fm.stringWidth(_trimEnd(line)) > width)
        break;
      lastFit = b;
      if (b >= length)
        break;
    }

    if (lastFit > start)
      return lastFit;

    // No break fits, so the line is cut between characters. It keeps at least one character even
    // when that character alone is wider than the width.
    int end = start + 1;
    while ((end < length) && (fm.stringWidth(text.substring(start, end + 1)) <= width))
      end++;
    return end;
  }

  private static String _trimEnd(String s)
  {
    int end = s.length();
    while ((end > 0) && Character.isWhitespace(s.charAt(end - 1)))
      end--;
    return s.substring(0, end);
  }

  private static final WordWrapper _sInstance = new WordWrapper();
}
