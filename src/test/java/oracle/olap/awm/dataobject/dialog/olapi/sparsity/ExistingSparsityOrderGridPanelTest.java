package oracle.olap.awm.dataobject.dialog.olapi.sparsity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.USparsityDO;
import oracle.olap.awm.util.ResourceUtils;

import org.junit.Test;

/**
 * The cube's dimensions in the sparsity dialog's grid: each on the row of the order stored on it,
 * whatever the order the cube lists them in.
 */
public class ExistingSparsityOrderGridPanelTest
{
  @Test
  public void dimensionsTakeTheRowsOfTheirStoredOrder()
  {
    USparsityDO sparsity = new USparsityDO(null, null);
    UDimensionPreSummarizationDO first = new UDimensionPreSummarizationDO(null, null);
    UDimensionPreSummarizationDO second = new UDimensionPreSummarizationDO(null, null);
    first.setPhysicalOrder(1);
    second.setPhysicalOrder(2);
    // The dimensions are added in reverse of their physical order, so the grid must place them by
    // the stored order, not by list order.
    sparsity.getDimensionDOs().add(second);
    sparsity.getDimensionDOs().add(first);
    // Of the four column headings, only the dimension's comes from the resources.
    ExistingSparsityOrderGridPanel grid = new ExistingSparsityOrderGridPanel(null, new String[] {
      "", ResourceUtils.getString("MODELER.CUBE.GRID.COLUMN.DIMENSION.LABEL"), "", "" }, null);
    grid.initialiseFieldsFast(sparsity);
    // One row per dimension, no more.
    assertEquals(2, grid.m_tableModel.getRowCount());
    assertSame(first, grid.getDimensionDOForRow(0));
    assertSame(second, grid.getDimensionDOForRow(1));
  }
}
