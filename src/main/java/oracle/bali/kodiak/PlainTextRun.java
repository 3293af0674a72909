/*
 * Describes a run of text ending at a fixed index of the shared character array, drawn in the
 * current Graphics color. Widths come straight from FontMetrics, and pixelToIndex turns a
 * horizontal pixel offset into a character count bounded by getDisplayLength, so a trailing
 * newline is never a landing spot.
 */
package oracle.bali.kodiak;

import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A {@link TextRun} that paints its characters in the default style and color.
 *
 */
class PlainTextRun implements TextRun
{
  public PlainTextRun(int endIndex)
  {
    _endIndex = endIndex;
  }

  /**
   * Counts characters from startOffset up to _endIndex, dropping one when the last is a newline;
   * e.g. _endIndex 6, startOffset 2 and text[5] == '\n' give 3.
   */
  public int getDisplayLength(char [] text, int startOffset)
  {
    int endOffset = _endIndex;
    // Do not count a trailing newline.
    if (endOffset > startOffset && text[endOffset - 1] == '\n')
      endOffset--;

    return (endOffset - startOffset);
  }

  public int getLength(int startIndex)
  {
    return (_endIndex - startIndex);
  }

  static TextRun getTextRun(int endIndex)
  {
    // End index is a run's only state, so runs ending below 128 are shared per index in _runCache;
    // larger ones are built fresh.
    if (endIndex < _RUN_CACHE_SIZE)
    {
      TextRun tr = _runCache[endIndex];
      if (tr == null)
        _runCache[endIndex] = tr = new PlainTextRun(endIndex);
      return tr;
    }
    else
    {
      return new PlainTextRun(endIndex);
    }
  }

  public int measureWidth(
    FontMetrics   fm,
    char[]        text,
    int           column,
    int           startPixel,
    int           length)
  {
    return fm.charsWidth(text, column, length);
  }

  public void paintText(
    Graphics      g,
    char[]        text,
    TextStyleMap  textStyleMap,
    int           column,
    int           length,
    int           x,
    int           y)
  {
    g.drawChars(text, column, length, x, y);
  }

  public int pixelToIndex(
    FontMetrics   fm,
    char []       text,
    int           column,
    int           pixel)
  {
    if ((pixel <= 0) || (text == null))
      return 0;

    int estimatedIndex = 0;
    int tentativePixel = 0;
    int charWidth = fm.charWidth('e');

    int numberOfChars = getDisplayLength(text, column);

    // Guesses as if every character were as wide as 'e', capped at the displayable count, then
    // corrects by measuring.
    estimatedIndex = pixel / charWidth;
    if (estimatedIndex > numberOfChars)
      estimatedIndex = numberOfChars;

    tentativePixel = fm.charsWidth(text, column, estimatedIndex);

    // With 7-pixel characters and pixel 18, the guess is 2 (14 px); the forward walk stops when
    // the third character reaches 21 px, and since 18 + 3 >= 21 the click is past its midpoint,
    // giving 3.
    if (tentativePixel < pixel)
    {
      int currentCharWidth = 0;

      // traverse forward adding in character widths
      while (estimatedIndex < numberOfChars)
      {
        currentCharWidth = fm.charWidth(text[column + estimatedIndex]);
        tentativePixel += currentCharWidth;

        if (tentativePixel > pixel)
          break;

        estimatedIndex++;
      }

      // if we are passed halfway of the current character we will adjust
      // the selection to the end
      if ((estimatedIndex != numberOfChars) &&
          (pixel + (currentCharWidth >> 1)) >= tentativePixel)
        estimatedIndex++;
    }
    else
    {
      int currentCharWidth = 0;

      // traverse backwards taking off widths
      while (tentativePixel > pixel)
      {
        // Steps back until the measured prefix no longer exceeds pixel, then moves forward one if
        // pixel lies beyond the midpoint of the character just removed.
        estimatedIndex--;
        currentCharWidth = fm.charWidth(text[column + estimatedIndex]);
        tentativePixel -= currentCharWidth;
      }

      if ((tentativePixel + (currentCharWidth >> 1)) < pixel)
        estimatedIndex++;
    }

    return estimatedIndex;
  }

  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append(getClass().getName());
    buf.append("[");
    buf.append("endIndex = ");
    buf.append(_endIndex);
    buf.append("]");
    return new String(buf);
  }

  private static final int _RUN_CACHE_SIZE = 128;
  private static TextRun[] _runCache = new TextRun[_RUN_CACHE_SIZE];

  private int _endIndex;
}
