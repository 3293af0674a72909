package oracle.ewt.grid.bigCell;

/**
 * A cell of a grid that spans several columns and rows: where it starts,
 * how far it reaches and the data painted across it.
 */
public abstract class AbstractBigCell
{
  /**
   * The column and row of the first cell covered; the counts give the span.
   */
  public abstract int getColumn();
  public abstract int getRow();
  public abstract int getColumnCount();
  public abstract int getRowCount();
  public abstract Object getData();
}
