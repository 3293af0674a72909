package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

/**
 * One column that ExpandingColumnResizer sizes: the column, the least width it gets and its weight
 * in sharing the free space (no minimum and weight 1 unless given).
 */
class ResizeColumnInfo
{
  /**
   * The column is fixed once built; the least width and the weight may still change through the
   * setters.
   */
  private final int m_col;
  private int m_min;
  private int m_weight;

  ResizeColumnInfo(int col)
  {
    this(col, 0, 1);
  }

  ResizeColumnInfo(int col, int min, int weight)
  {
    m_col = col;
    m_min = min;
    m_weight = weight;
  }

  int getCol()
  {
    return m_col;
  }

  int getMin()
  {
    return m_min;
  }

  void setMin(int min)
  {
    m_min = min;
  }

  int getWeight()
  {
    return m_weight;
  }

  void setWeight(int weight)
  {
    m_weight = weight;
  }
}
