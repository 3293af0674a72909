package oracle.bali.ewt.dTree;

/**
 * A run of neighbouring items below one parent: count items from the
 * index start. The items are looked up when they are asked for.
 */
public class DTreeRange
{
  public DTreeRange(DTreeItem parent, int start, int count)
  {
    // An empty range is allowed; the end is not checked against the parent's item count.
    if (parent == null || start < 0 || count < 0)
      throw new IllegalArgumentException("Bad range " + start + "+" + count + " of " + parent);
    _parent = parent;
    _start = start;
    _count = count;
  }

  public DTreeItem getParent()
  {
    return _parent;
  }

  public int getStart()
  {
    return _start;
  }

  public int getCount()
  {
    return _count;
  }

  /**
   * The item at the index in the range.
   */
  public DTreeItem getItem(int index)
  {
    // The index counts from the start: with start 3, index 1 gives the parent's item 4.
    return _parent.getItem(_start + index);
  }

  private final DTreeItem _parent;
  private final int       _start;
  private final int       _count;
}
