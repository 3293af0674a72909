/*
 * Displays the value unchanged, so both index maps return the index as given and a selection is
 * one range; one shared instance serves all callers.
 */
package oracle.ewt.lwAWT.lwText.displayFilter;

/**
 * The display filter that displays the value as it is.
 */
public class IdentityDisplayFilter implements DisplayStringFilter
{
  public static DisplayStringFilter getDisplayStringFilter()
  {
    // The instance is created on the first request and reused after that.
    if (_sInstance == null)
      _sInstance = new IdentityDisplayFilter();
    return _sInstance;
  }

  private IdentityDisplayFilter()
  {
  }

  public String convertString(String value)
  {
    return value;
  }

  public int valueIndexToDisplayIndex(String value, int valueIndex)
  {
    return valueIndex;
  }

  public int displayIndexToValueIndex(String value, int displayIndex)
  {
    return displayIndex;
  }

  public Range[] getDisplaySelectionRanges(String value, int start, int end)
  {
    // A new array is returned on each call, with start and end exactly as given.
    return new Range[] { new Range(start, end) };
  }

  private static DisplayStringFilter _sInstance;
}
