package oracle.dss.dataView.managers;

import oracle.dss.rules.Mergeable;

/**
 * A row height and a column width, in pixels, as a rule of a sizing manager
 * gives them. A negative size is not set; merging takes in only the sizes
 * that the other object sets.
 */
public class ViewSizing implements Mergeable
{
  private int m_rowHeight;
  private int m_columnWidth;

  /**
   * Neither size set.
   */
  public ViewSizing()
  {
    // -1 for both means neither size is set.
    this(-1, -1);
  }

  public ViewSizing(int rowHeight, int columnWidth)
  {
    m_rowHeight = rowHeight;
    m_columnWidth = columnWidth;
  }

  public int getRowHeight()
  {
    return m_rowHeight;
  }

  public void setRowHeight(int rowHeight)
  {
    m_rowHeight = rowHeight;
  }

  public int getColumnWidth()
  {
    return m_columnWidth;
  }

  public void setColumnWidth(int columnWidth)
  {
    m_columnWidth = columnWidth;
  }

  public boolean isRowHeightUsed()
  {
    // Zero counts as a set size; only negative values mean not set.
    return m_rowHeight >= 0;
  }

  public boolean isColumnWidthUsed()
  {
    return m_columnWidth >= 0;
  }

  /**
   * Takes the sizes that the given ViewSizing sets; any other object is
   * ignored.
   */
  public void merge(Mergeable mergeable)
  {
    if (!(mergeable instanceof ViewSizing))
      return;
    ViewSizing from = (ViewSizing)mergeable;
    // Only sizes that are set overwrite: (20, -1) merged with (-1, 80) gives (20, 80).
    if (from.isRowHeightUsed())
      m_rowHeight = from.m_rowHeight;
    if (from.isColumnWidthUsed())
      m_columnWidth = from.m_columnWidth;
  }

  public boolean isAnythingOverridden()
  {
    return isRowHeightUsed() || isColumnWidthUsed();
  }

  public Object clone()
  {
    return new ViewSizing(m_rowHeight, m_columnWidth);
  }
}
