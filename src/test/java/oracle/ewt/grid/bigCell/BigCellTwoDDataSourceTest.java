package oracle.ewt.grid.bigCell;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BigCellTwoDDataSourceTest
{
  /**
   * A big cell on columns 2 to 5 loses columns 2 and 3 when columns 1 to 3 are removed, so it
   * keeps old columns 4 and 5, now 1 and 2.
   */
  @Test
  public void bigCellStartingInRemovedColumnsKeepsItsTail()
  {
    BigCellTwoDDataSource source = new BigCellTwoDDataSource(7, 1);
    source.setBigCellData(2, 0, 4, 1, "x");
    source.removeColumns(1, 3);
    AbstractBigCell cell = (AbstractBigCell) source.getData(1, 0);
    assertEquals(1, cell.getColumn());
    assertEquals(2, cell.getColumnCount());
  }
}
