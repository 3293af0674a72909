package oracle.ewt.lwAWT.lwText.displayFilter;

/**
 * Turns the value of a text component into the string it displays, such as
 * a masked password or text in visual bidirectional order, and maps
 * character indices between the two.
 */
public interface DisplayStringFilter
{
  /**
   * The string displayed for the value; the index mappings below are between the value and this
   * string.
   */
  public String convertString(String value);

  /**
   * The display index of the character at a value index; the length of
   * the value maps to the length of the display string.
   */
  public int valueIndexToDisplayIndex(String value, int valueIndex);

  /**
   * The value index of the character at a display index of the display
   * string of the value.
   */
  public int displayIndexToValueIndex(String value, int displayIndex);

  /**
   * The ranges of the display string that show the value's characters from
   * start to end.
   */
  public Range[] getDisplaySelectionRanges(String value, int start, int end);
}
