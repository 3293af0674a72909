package oracle.ewt.lwAWT.lwText.displayFilter;

/**
 * A range of character indices, from start (inclusive) to end (exclusive).
 */
public class Range
{
  /**
   * The bounds are kept as given; nothing checks that start is no more than end.
   */
  public Range(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  public int start;
  public int end;
}
