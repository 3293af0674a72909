package oracle.ewt.grid.hGrid;

/**
 * The value of a cell of a hierarchical data source: the user value and
 * where its row stands in the hierarchy.
 */
public interface HDataObject extends oracle.bali.ewt.grid.hGrid.HDataObject
{
  public Object getData();
  /**
   * The row's nesting level; getParentRow names the row above it in the hierarchy.
   */
  public int getDepth();
  public boolean isExpanded();
  public boolean hasChildren();
  public int getParentRow();
}
