/*
 * Replacement for the outside library class oracle.bali.share.collection.Range (not served by any
 * registry): a run of indices from a lower to an upper limit, both included.
 */
package oracle.bali.share.collection;

public class Range
{
  public Range(int start, int end)
  {
    _start = start;
    _end = end;
  }

  public int getLowerLimit()
  {
    return _start;
  }

  public int getUpperLimit()
  {
    return _end;
  }

  private final int _start;
  private final int _end;
}
