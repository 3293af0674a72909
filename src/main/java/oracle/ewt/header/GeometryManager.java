package oracle.ewt.header;

/**
 * Lays out the items of a header along its axis, as the grid lays out its
 * columns and rows.
 */
class GeometryManager extends oracle.ewt.grid.GeometryManager
{
  /**
   * count is the number of header items, handed to the grid's layout.
   */
  public GeometryManager(int count)
  {
    super(count);
  }
}
