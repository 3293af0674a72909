package oracle.bali.ewt.grid.hGrid;

/**
 * A row of a hierarchical grid: its data, its depth in the hierarchy, and
 * whether it has children and shows them.
 */
public interface HDataObject
{
  public Object getData();

  /**
   * The row's depth in the hierarchy.
   */
  public int getDepth();

  public boolean hasChildren();

  public boolean isExpanded();
}
