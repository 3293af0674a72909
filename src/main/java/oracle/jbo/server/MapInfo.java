package oracle.jbo.server;

/**
 * Where the value of a view attribute lives: the index of the entity usage it comes from and the
 * attribute's index in that entity, or, for a source index of -1, its slot among the row's
 * calculated values.
 */
final class MapInfo
{
  private final int mIndex;
  private final int mSourceIndex;

  /**
   * A sourceIndex of -1 marks a calculated attribute; index is then its calculated-value slot.
   */
  MapInfo(int index, int sourceIndex)
  {
    mIndex = index;
    mSourceIndex = sourceIndex;
  }

  /**
   * @return the attribute's index in its entity, or its calculated-value slot.
   */
  int getIndex()
  {
    return mIndex;
  }

  /**
   * @return the index of the entity usage, or -1 for a calculated attribute.
   */
  int getSourceIndex()
  {
    return mSourceIndex;
  }
}
