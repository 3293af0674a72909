package oracle.olap.awm.dataobject.dialog.olapi.aggregate;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.ComboBoxInputHandler;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.grid.ProxyInputHandler;
import oracle.olap.awm.dataobject.olapi.UAggregateDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olapi.metadata.mdm.MdmMeasure;

/**
 * Proxy that edits the measure a weighted operator is based on through a combo box of the
 * measures of the cube and of the cubes dimensioned like it. A row whose operator is not weighted
 * cannot be edited here.
 */
class GridCellBasedOnInputHandler extends ProxyInputHandler
{
  private UDimensionModelOperatorGridPanel m_parentPanel = null;
  private ComboBoxInputHandler m_handler;

  public GridCellBasedOnInputHandler(UDimensionModelOperatorGridPanel propertyPanel)
  {
    // The null handler is the fallback, so rows the combo box does not serve cannot be edited.
    this(NullInputHandler.getCellInputHandler());
    this.m_parentPanel = propertyPanel;
    this.m_handler = new ComboBoxInputHandler();
  }

  /**
   * Sets neither the panel nor the combo box, though getCellInputHandler uses both; the other
   * constructor sets them.
   */
  public GridCellBasedOnInputHandler(CellInputHandler handler)
  {
    super(handler);
  }

  @Override
  public CellInputHandler getCellInputHandler(Grid grid, int column, int row)
  {
    // The combo box under edit keeps its items while the mouse passes other rows.
    if (grid.getEditComponent() == this.m_handler.getEditControl(grid, column, row))
      return this.m_handler;
    String operator = this.m_parentPanel.getOperator(row);
    UAggregateDO aggregateDO = this.m_parentPanel.getAggregateDO();
    // A missing operator or aggregation is treated like an operator that is not weighted.
    if (operator == null || !UAggregateDO.IsWeightedOperator(operator) || aggregateDO == null)
      return super.getCellInputHandler(grid, column, row);
    // Names are cube-qualified, CUBE.MEASURE, the form the cube looks measure ids up by.
    String cubeName = aggregateDO.getOwnerCubeDO().getName();
    List<String> names = new ArrayList<String>();
    for (UMeasureDO measure : aggregateDO.getOwnerCubeDO().getMeasureDOs())
      names.add(cubeName + "." + measure.getName());
    // Measures of cubes dimensioned alike come after the cube's own, and each name is listed once.
    for (MdmMeasure measure : aggregateDO.getOwnerCubeDO().getLikeDimensionMeasures())
    {
      String name = measure.getCube().getName() + "." + measure.getName();
      if (!names.contains(name))
        names.add(name);
    }
    // The items are rebuilt on each call, so they follow measures added or removed.
    this.m_handler.setItems(names.toArray(new String[names.size()]));
    return this.m_handler;
  }
}
