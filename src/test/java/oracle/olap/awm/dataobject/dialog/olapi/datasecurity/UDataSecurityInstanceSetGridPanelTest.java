package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import static org.junit.Assert.assertSame;

import oracle.olap.awm.dataobject.olapi.UInstanceSetDO;

import org.junit.Test;

/**
 * The data security policies of the grid: a row gives back the policy it shows, also after the
 * general panel has deleted a row above it.
 */
public class UDataSecurityInstanceSetGridPanelTest
{
  @Test
  public void rowGivesItsPolicyAfterAnEarlierRowIsDeleted()
  {
    UDataSecurityInstanceSetGridPanel grid = new UDataSecurityInstanceSetGridPanel(null);
    UInstanceSetDO first = new UInstanceSetDO(null, null, null, null);
    UInstanceSetDO second = new UInstanceSetDO(null, null, null, null);
    grid.addModelDO(first);
    grid.addModelDO(second);
    assertSame(first, grid.getInstanceSetDO(0));
    // as the general panel's Delete Data Policy button does
    grid.m_tableModel.removeRows(0, 1);
    assertSame(second, grid.getInstanceSetDO(0));
  }
}
