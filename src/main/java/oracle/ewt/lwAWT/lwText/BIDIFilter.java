/*
 * Caches one bidirectional layout of the last value passed. Every public method calls _layout
 * first, and _layout rebuilds the display string and the two index maps only when the value
 * differs, so repeated calls with the same value share one computation. _toValue and _toDisplay
 * are inverse permutations between display positions and value positions. setReadingDirection
 * clears the cached value to force a rebuild.
 */
package oracle.ewt.lwAWT.lwText;

import java.text.Bidi;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.lwAWT.lwText.displayFilter.DisplayStringFilter;
import oracle.ewt.lwAWT.lwText.displayFilter.Range;

/**
 * Displays a value in visual order, as the Unicode bidirectional algorithm
 * orders mixed left-to-right and right-to-left text for the reading
 * direction (2 is right to left).  A selection of consecutive characters
 * may show as several ranges of the display string.
 */
public class BIDIFilter implements DisplayStringFilter
{
  public BIDIFilter(int readingDirection, Locale locale)
  {
    _readingDirection = readingDirection;
  }

  public void setReadingDirection(int readingDirection)
  {
    _readingDirection = readingDirection;
    _value = null;
  }

  public String convertString(String value)
  {
    _layout(value);
    return _display;
  }

  public int valueIndexToDisplayIndex(String value, int valueIndex)
  {
    _layout(value);
    // Indices outside the text, such as the caret position just past the last character, are
    // returned unchanged.
    if ((valueIndex < 0) || (valueIndex >= _toDisplay.length))
      return valueIndex;
    return _toDisplay[valueIndex];
  }

  public int displayIndexToValueIndex(String value, int displayIndex)
  {
    _layout(value);
    if ((displayIndex < 0) || (displayIndex >= _toValue.length))
      return displayIndex;
    return _toValue[displayIndex];
  }

  public Range[] getDisplaySelectionRanges(String value, int start, int end)
  {
    _layout(value);
    Vector<Range> ranges = new Vector<Range>();
    Range current = null;
    for (int d = 0; d < _toValue.length; d++)
    {
      int v = _toValue[d];
      if ((v >= start) && (v < end))
      {
        // A selected character at the display position right after the current range extends that
        // range; otherwise a new range starts. With _toValue [0,1,3,2] and selection 1 to 3, d 1
        // gives Range(1,2), and d 3 is not adjacent, so it gives Range(3,4).
        if ((current != null) && (current.end == d))
          current.end = d + 1;
        else
        {
          current = new Range(d, d + 1);
          ranges.addElement(current);
        }
      }
    }
    Range[] result = new Range[ranges.size()];
    ranges.copyInto(result);
    return result;
  }

  /**
   * The display index of the first right-to-left character of the last
   * string converted, or -1 when it has none.
   */
  public int __getFirstR2LChar()
  {
    return _firstR2L;
  }

  private void _layout(String value)
  {
    // A null value is laid out as empty text, so both maps have length zero.
    if (value == null)
      value = "";
    if (value.equals(_value) && (_display != null))
      return;
    int n = value.length();
    _toValue = new int[n];
    _toDisplay = new int[n];
    _firstR2L = -1;
    Bidi bidi = new Bidi(value, (_readingDirection == 2)
                                  ? Bidi.DIRECTION_RIGHT_TO_LEFT
                                  : Bidi.DIRECTION_LEFT_TO_RIGHT);
    byte[] levels = new byte[n];
    Integer[] order = new Integer[n];
    for (int i = 0; i < n; i++)
    {
      levels[i] = (byte) bidi.getLevelAt(i);
      order[i] = Integer.valueOf(i);
    }
    // reorderVisually permutes order so that order[d] is the value index shown at display position
    // d; for example, levels [0,0,1,1] yield [0,1,3,2].
    if (n > 0)
      Bidi.reorderVisually(levels, 0, order, 0, n);
    StringBuffer display = new StringBuffer(n);
    for (int d = 0; d < n; d++)
    {
      int v = order[d].intValue();
      _toValue[d] = v;
      _toDisplay[v] = d;
      display.append(value.charAt(v));
      // Odd embedding levels run right to left, so in the example above _firstR2L becomes 2.
      if ((_firstR2L == -1) && ((levels[v] & 1) != 0))
        _firstR2L = d;
    }
    _display = display.toString();
    _value = value;
  }

  private int _readingDirection;
  private String _value;
  private String _display;
  private int[] _toValue;
  private int[] _toDisplay;
  private int _firstR2L = -1;
}
