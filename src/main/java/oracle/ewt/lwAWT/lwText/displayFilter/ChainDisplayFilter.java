/*
 * Runs a value through two filters in turn, the inner one first, so the outer filter treats the
 * inner filter's display string as its own value. Each index mapping rebuilds that intermediate
 * string, because the outer filter's methods must be given the string it actually sees.
 * Value-to-display mapping goes inner then outer, and display-to-value mapping goes the other way.
 */
package oracle.ewt.lwAWT.lwText.displayFilter;

/**
 * Applies two display filters in turn: the outer filter displays what the
 * inner filter makes of the value.
 */
public class ChainDisplayFilter implements DisplayStringFilter
{
  public ChainDisplayFilter(DisplayStringFilter inner, DisplayStringFilter outer)
  {
    _inner = inner;
    _outer = outer;
  }

  public DisplayStringFilter getInnerFilter()
  {
    return _inner;
  }

  public DisplayStringFilter getOuterFilter()
  {
    return _outer;
  }

  public String convertString(String value)
  {
    return _outer.convertString(_inner.convertString(value));
  }

  public int valueIndexToDisplayIndex(String value, int valueIndex)
  {
    // The intermediate string is rebuilt on every call and not cached, so it always matches the
    // value passed in.
    String middle = _inner.convertString(value);
    return _outer.valueIndexToDisplayIndex(
             middle, _inner.valueIndexToDisplayIndex(value, valueIndex));
  }

  public int displayIndexToValueIndex(String value, int displayIndex)
  {
    String middle = _inner.convertString(value);
    // The order is the reverse of the forward mapping: the outer filter first turns the display
    // index into an index of the intermediate string, and the inner filter then maps that to the
    // value.
    return _inner.displayIndexToValueIndex(
             value, _outer.displayIndexToValueIndex(middle, displayIndex));
  }

  public Range[] getDisplaySelectionRanges(String value, int start, int end)
  {
    String middle = _inner.convertString(value);
    // Each inner range is in intermediate-string indices, and the outer filter may split it
    // further; for example, two inner ranges where the first splits in two give three ranges, in
    // order. No inner ranges give an empty array.
    Range[] inner = _inner.getDisplaySelectionRanges(value, start, end);
    java.util.Vector<Range> ranges = new java.util.Vector<Range>();
    for (int i = 0; i < inner.length; i++)
    {
      Range[] outer = _outer.getDisplaySelectionRanges(middle, inner[i].start,
                                                       inner[i].end);
      for (int j = 0; j < outer.length; j++)
        ranges.addElement(outer[j]);
    }
    Range[] result = new Range[ranges.size()];
    ranges.copyInto(result);
    return result;
  }

  private final DisplayStringFilter _inner;
  private final DisplayStringFilter _outer;
}
