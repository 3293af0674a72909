/*
 * Extends the node tool tip so that a cell whose port is a ModelPort with a non-empty source
 * column name shows that name after an equals sign. It also reports that the tip is displayed for
 * every cell at all times.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.util.List;

import oracle.bali.dbUI.graph.NodeToolTipClient;
import oracle.bali.dbUI.graph.Port;
import oracle.bali.ewt.grid.Grid;
import oracle.olap.awm.dataobject.modeler.ModelDO;

public class LogicalNodeToolTipClient extends NodeToolTipClient
{
  public String getCellToolTipValue(Grid grid, int row, int col)
  {
    String toolTip = super.getCellToolTipValue(grid, row, col);
    Object obj = grid.getModel().getData(row, col);
    Port port = getPort(obj);
    if(port instanceof ModelPort)
    {
      ModelDO modelDO = ((ModelPort)port).getModelDO();
      // Example: a base tip "A" with source column "T.C" becomes "A=T.C"; a null or empty source
      // leaves the tip unchanged.
      if(modelDO != null && modelDO.getSourceColumnName() != null && 
      modelDO.getSourceColumnName().length() > 0  )
        toolTip += "=" + modelDO.getSourceColumnName();
    }
    return toolTip;
  }
  public boolean shouldDisplay(Grid grid, Object value, int row, int col)
  {
    return true;
  }
  /**
   * The argument is ignored, and getAlwaysDisplayed keeps returning true.
   */
  public void setAlwaysDisplayed(boolean b)
  {
  }
  public boolean getAlwaysDisplayed()
  {
    // always is displayed
    return true;
  }
  private List m_toolTipList;
}
