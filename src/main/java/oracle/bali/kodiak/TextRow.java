package oracle.bali.kodiak;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.painter.PaintContext;

/**
 * One line of text with its runs. The text and runs are replaced together under the row's lock.
 */
final class TextRow
{
  public TextRow(
    String text,
    int    startIndex,
    int    endIndex,
    TextComposer composer,
    int           endState)
  {
    if (composer == null)
    {
      throw new IllegalArgumentException();
    }

    // A one-slot array that createTextRuns can fill or grow.
    _textRuns = new TextRun[1];

    setRowString(text, startIndex, endIndex, composer, endState);
  }

  /**
   * Length without the line terminator, so "ab\n" gives 2.
   */
  public int getDisplayLength()
  {
    int length;

    length = _text.length;
    if (length > 0)
    {
      if (_text[length-1] == '\n')
      {
        length--;
      }
    }

    // Test the \r now
    if (length > 0)
    {
      if (_text[length-1] == '\r')
      {
        length--;
      }
    }

    return length;
  }

  public int getEndState()
  {
    return _endState;
  }

 /**
  * Returns the total length of this row, including newline.
  * The length may be zero.
  */
  public int getLength()
  {
    return _text.length;
  }

  public char[] getText()
  {
    return _text;
  }

 /**
  * Measure the width of this row, between the specified
  * range.
  */
  public int measureWidth(
    FontMetrics metrics,
    int         start,
    int         length)
  {
    int startPosition;

    // A run's width may depend on the pixel position it starts at, so the text before start is
    // measured first to find that position.
    startPosition = measureWidth(metrics, 0, 0, start);

    return measureWidth(metrics, startPosition, start, length);
  }

 /**
  * Measure the width of this row, between the specified
  * range, starting at the given position.
  */
  protected int measureWidth(
    FontMetrics metrics,
    int         originalStartPosition,
    int         start,
    int         length)
  {
    int currentWidth = 0;  // local var keeps track of pos
    int runIndex;
    int lastIndex;
    int runLength;
    int nextStart;
    TextRun[] runArray;
    TextRun currentRun;

    synchronized (this)
    {
      runIndex = _findRunIndex(start);

      lastIndex = start + length;
      runArray = _textRuns;

      while (runIndex < runArray.length)
      {
        currentRun = runArray[runIndex];

        // Add up the run lengths.  Right now this
        //   is a linear process
        runLength = currentRun.getLength(start);
        nextStart = start + runLength;

        // Only measure up to the end of the range
        if (nextStart >= lastIndex)
        {
          // Clip the last run to the end of the requested range.
          runLength = lastIndex-start;
        }

        currentWidth+= currentRun.measureWidth(
          metrics, _text, start, originalStartPosition+currentWidth,
          runLength);

        // Jump out if we're finished
        if(nextStart >= lastIndex)
        {
          break;
        }

        // Keep going
        ++runIndex;
        start = nextStart;
      }

      return currentWidth;
    }
  }

 /**
  * Paint the insertion point.
  */
  public void paintInsertionPoint(
    Graphics g,
    int  x,
    int  y,
    int  index,
    boolean isVisible)
  {
    FontMetrics fm;

    if (isVisible)
    {
      fm = g.getFontMetrics();
      // The caret is never placed past the line terminator.
      x+= measureWidth(fm, 0, Math.min(index, getDisplayLength()));

      g.drawLine(x, y, x, y+fm.getHeight()-1);
    }
  }

 /**
  * Paint the selection range.
  */
  public void paintSelectionRange(
    PaintContext paintContext,
    Graphics g,
    int x,
    int y,
    int selectionStart,
    int selectionEnd,
    boolean hasChanges)
  {
    FontMetrics fontMetrics;
    Color oldColor;
    UIDefaults defaults;
    int height;

    // When the selection runs past the end of the line, the
    //   highlight is painted out to the right.
    int width;

    fontMetrics = g.getFontMetrics();
    height = fontMetrics.getHeight();
    x+= measureWidth(fontMetrics, 0, selectionStart);


    int displayLength;
    displayLength = getDisplayLength();
    if (selectionEnd > displayLength)
    {
      // The terminator is not painted, but the highlight runs far to the right to show that the
      // selection continues.
      selectionEnd = displayLength;
      width = 20000;
    }
    else
    {
      width = measureWidth(fontMetrics, x,
                           selectionStart, selectionEnd-selectionStart);
    }

    // Save the current color and temporarily replace it
    //   with the selection background color, then draw the
    //   text with the highlight text color
    defaults = paintContext.getPaintUIDefaults();

    oldColor = g.getColor();
    g.setColor(hasChanges ?
      defaults.getColor(LookAndFeel.TEXT_HIGHLIGHT) :
      defaults.getColor(
        LookAndFeel.SECONDARY_TEXT_HIGHLIGHT));
    g.fillRect(x, y, width, height);

    g.setColor(defaults.getColor(LookAndFeel.TEXT_HIGHLIGHT_TEXT));
    _paintText(g, null, selectionStart, selectionEnd-selectionStart, x,
      y+fontMetrics.getAscent()+fontMetrics.getLeading());

    g.setColor(oldColor);
  }

 /**
  * Paint this row.  Does not take into account selection
  * range.
  */
  public void paintText(
    Graphics g,
    TextStyleMap styleMap,
    int         x,
    int         y)
  {
    int length;

    length = getDisplayLength();
    if (length != 0)
    {
      _paintText(g, styleMap, 0, length, x, y);
    }
  }

 /**
  * Convert a position on the x axis to an index in the
  * strings character array.
  */
  public int pixelToIndex(
    FontMetrics fontMetrics,
    int         x)
  {
    char[] chars;
    TextRun currentRun;
    TextRun[] textRuns;
    int index;   // Defines x,y coordinate
    int currentWidth;

    chars = _text;
    // Any x at or left of the row start maps to index 0.
    if ((x <= 0) || (chars == null))
    {
      return 0;
    }

    index = 0;  // Ranges from 0...n, n = num. chars in string
    currentWidth = 0; // index in between index and index+1 -
                      //   ranges from 0...width*(n-1)

    textRuns = _textRuns;

    synchronized (this)
    {
      int widthAddition;  // temporary storage
      int runLength;

      // Short circuit for a single run
      if (textRuns.length == 1)
      {
        currentRun = textRuns[0];
      }
      else
      {
        int i = 0;
        while (true)
        {
          currentRun = textRuns[i];

          runLength = currentRun.getLength(index);
          widthAddition = currentRun.measureWidth(fontMetrics, chars, index,
                                                  currentWidth,
                                                  runLength);

          // Stop at the run containing x, or at the last run
          if ((widthAddition+currentWidth >= x) || (++i >= textRuns.length))
          {
            break;
          }
          currentWidth+= widthAddition;
          index+= runLength;
        }
      }
    }

    // Will return the correct index
    index+= currentRun.pixelToIndex(fontMetrics, chars, index,
                                    x-currentWidth);

    return index;
  }

  public synchronized void rewrap(TextComposer composer, int state)
  {
    // Recomposes the runs for a new start state without changing the text.
    _textRuns = composer.createTextRuns(this, _textRuns, state);
  }

  public void setEndState(int state)
  {
    _endState = state;
  }

  /**
   * Change the contents of this row
   * @param endIndex exclusive
   */
  public synchronized void setRowString(
    String text,
    int    startIndex,
    int    endIndex,
    TextComposer composer,
    int          state)
  {
    int len;
    char[] array;

    len = endIndex-startIndex;

    // A trailing \r\n is kept as a single character, so
    //   that the row only has to deal with \n.
    if ((len >= 2) && text.startsWith("\r\n", endIndex-2))
    {
      // "ab\r\n" over [0,4) becomes "ab\r", and the \r then becomes \n, so the row ends in a
      // single \n.
      endIndex--;
      len--;
    }

    array = new char[len];
    text.getChars(startIndex, endIndex, array, 0);

    // Test to see if the last character is an \r-- if so
    //   then replace it with \n
    if ((len > 0) && (array[len-1] == '\r'))
    {
      // A lone trailing \r is also stored as \n.
      array[len-1] = '\n';
    }

    _text = array;

    // This must come after _text is set, because createTextRuns reads the text back from the row.
    _textRuns = composer.createTextRuns(this, _textRuns, state);
  }

  public String toString()
  {
    return getClass().getName() + "[text = " + _text + "]";
  }

  /**
   * Find the run index given a text index.  Does not lock,
   *   must be locked before calling this method
   */
  private int _findRunIndex(
    int index)
  {
    TextRun[] array;
    int runIndex;
    int position;
    int runLength;

    array = _textRuns;
    position = 0;
    runIndex = 0;
    // An index on a run boundary belongs to the following run, and one past the end gives the last
    // run. With run lengths 3 and 4, index 2 gives run 0 and index 3 gives run 1. At least one run
    // must exist.
    do
    {
      runLength = array[runIndex].getLength(position);
      position+= runLength;
      ++runIndex;
    } while ((index >= position) && (runIndex < array.length));

    return --runIndex;
  }

  /**
   * Paint the text only.  Handles the task of figuring out
   *   which run or runs contain the text to be painted.
   *
   * Note that we must seek through the run array each time
   *   we want to access the data.  Also, this method locks
   *   the TextRow until the painting is over
   */
  private void _paintText(
    Graphics g,
    TextStyleMap styleMap,
    int  index,
    int  length,
    int  x,
    int  y)
  {
    int currentLength;
    int currentIndex;
    TextRun[] textRuns;
    TextRun currentRun;
    FontMetrics metrics;
    int maxLength;

    textRuns = _textRuns;

    synchronized (this)
    {
      currentIndex = _findRunIndex(index);

      // Looking up the font metrics is expensive, so only do
      //   it when more than one run is left to paint
      if (textRuns.length-currentIndex > 1)
      {
        // Widths are only needed to move x to the next run. The last run breaks out before
        // measuring, so a single remaining run needs no metrics.
        metrics = g.getFontMetrics();
      }
      else
      {
        metrics = null;
      }

      // The length itself is not valid going forward-- must
      //   consider only position
      maxLength = Math.min(index+length, getDisplayLength());
      // The range is clipped to the display length, so the terminator is never painted. A start
      // beyond it paints nothing.
      if (maxLength >= index)
      {
        char[] primitive;
        int nextIndex;

        primitive = _text;

        do
        {
          currentRun = textRuns[currentIndex];

          currentLength = currentRun.getLength(index);
          nextIndex = index + currentLength;
          if (nextIndex >= maxLength)
          {
            currentLength = maxLength - index;
          }

          currentRun.paintText(g, primitive, styleMap,
                               index,
                               currentLength, x, y);

          if (nextIndex >= maxLength)
          {
            break;
          }
          x+= currentRun.measureWidth(metrics, primitive,
                                      index,
                                      x, currentLength);
          currentIndex++;
          index = nextIndex;
        } while (true);
      }
    }
  }

  private char[] _text;
  private TextRun[] _textRuns;
  private int _endState;
}
