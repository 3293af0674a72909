package oracle.bali.ewt.model;

/**
 * OneDModel that numbers its items: item i holds the Integer i + 1, as the
 * rows of a table header are numbered.  Only the count of items is kept.
 */
public class NumericOneDModel extends AbstractOneDModel
{
  public NumericOneDModel()
  {
    this(0);
  }

  public NumericOneDModel(int count)
  {
    // A negative count gives an empty model.
    _count = Math.max(0, count);
  }

  public int getItemCount()
  {
    return _count;
  }

  public Object getData(int index)
  {
    // Computed from the index alone, so any index answers, even one past the count. Index 0 gives
    // 1.
    return Integer.valueOf(index + 1);
  }

  /**
   * The numbers are fixed by position, so setting one changes nothing.
   */
  public void setData(int index, Object data)
  {
  }

  public void addItems(int index, int count)
  {
    if (count <= 0)
      return;
    _count += count;
    // index is not checked; it is only passed on in the event.
    fireModelEvent(OneDModelEvent.ITEMS_ADDED, index, count);
  }

  /**
   * Removes count items from index on, or as many as there are.
   */
  public void removeItems(int index, int count)
  {
    // For example, 5 items, index 3 and count 4 remove 2. Later items renumber, since values come
    // from position.
    count = Math.min(count, _count - index);
    if (count <= 0)
      return;
    _count -= count;
    fireModelEvent(OneDModelEvent.ITEMS_REMOVED, index, count);
  }

  private int _count;
}
