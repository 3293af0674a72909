package oracle.olap.awm.dataobject.dialog.olapi.cube;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.GridEditListener;
import oracle.bali.ewt.grid.GridEvent;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UAbstractOrderedGridPanel;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.ui.StringAndImage;
import oracle.olap.awm.ui.StringAndImagePaintJoiner;

/**
 * The grid of the storage tab of a cube: its dimensions in their physical order (moved with the
 * up and down buttons), each with a sparse check box. Column 0 holds the 1-based order, 1 the
 * dimension's name and icon, 2 the sparse flag and 3, hidden, the dimension's data object.
 */
public class UDimensionOrderSparsityGridPanel extends UAbstractOrderedGridPanel
                                              implements GridEditListener
{
  public UDimensionOrderSparsityGridPanel(PropertyPanel parentPanel, String[] colNames, Image imageIcon)
  {
    super(parentPanel, colNames);
    m_imageIcon = imageIcon;
    // The order and name columns take no input, so only the sparse check box can be edited.
    m_table.getGrid().setColumnCellInputHandler(0, NullInputHandler.getCellInputHandler());
    m_table.getGrid().setColumnCellInputHandler(1, NullInputHandler.getCellInputHandler());
    m_table.getGrid().setColumnPainter(1, new StringAndImagePaintJoiner());
    m_table.getGrid().setColumnCellInputHandler(2, BooleanInputHandler.getCellInputHandler());
    m_table.getGrid().setColumnPainter(2, CheckPainter.getPainter());
    // The data object stays in its row's hidden column, so it moves along when rows are reordered.
    m_table.getGrid().setColumnVisible(3, false);
    m_table.getGrid().addEditListener(this);
    // Only the three visible columns get a width.
    setColumnWidths(new int[] { 60, 200, 90 });
  }

  /** Fills the grid with the cube's dimensions in their physical order. */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    // The array is copied into a list, so fill takes the same input here as in stateChanged.
    UDimensionPreSummarizationDO[] ordered = ((UCubeDO) dataObject).getOrderedDimensions();
    List<UDimensionPreSummarizationDO> dimensions = new ArrayList<UDimensionPreSummarizationDO>();
    for (UDimensionPreSummarizationDO dimension : ordered)
      dimensions.add(dimension);
    fill(dimensions);
  }

  /**
   * Follows a change of the cube's dimensions: those still there keep their place, new ones are
   * added at the end.
   */
  public void stateChanged(List<UDimensionPreSummarizationDO> presumdos)
  {
    // Example: the rows are A, B, C and presumdos is [C, D, A]. The rows kept are A and C, in
    // their old order, and D is added after them, giving A, C, D.
    List<UDimensionPreSummarizationDO> dimensions = new ArrayList<UDimensionPreSummarizationDO>();
    for (int row = 0; row < m_tableModel.getRowCount(); row++)
    {
      UDimensionPreSummarizationDO dimension = getDimensionDOForRow(row);
      // Matching is by equals on the dimension data objects, so a dimension that was removed and
      // added again keeps its place.
      if (presumdos.contains(dimension))
        dimensions.add(dimension);
    }
    for (UDimensionPreSummarizationDO dimension : presumdos)
      if (!dimensions.contains(dimension))
        dimensions.add(dimension);
    fill(dimensions);
  }

  /** Gives every dimension its row's place, from 1, and its sparse flag. */
  public void populateDataObject(DataObject dataObject)
  {
    for (int row = 0; row < m_tableModel.getRowCount(); row++)
    {
      UDimensionPreSummarizationDO dimension = getDimensionDOForRow(row);
      // The physical order is 1-based: row 0 gets 1.
      dimension.setPhysicalOrder(row + 1);
      Boolean sparse = (Boolean) m_tableModel.getData(2, row);
      // A cell with no value counts as not sparse.
      dimension.setSparse(sparse != null && sparse.booleanValue());
    }
  }

  public UDimensionPreSummarizationDO getDimensionDOForRow(int row)
  {
    return (UDimensionPreSummarizationDO) m_tableModel.getData(3, row);
  }

  private void fill(List<UDimensionPreSummarizationDO> dimensions)
  {
    tableModelClear();
    // The table is cleared first, so the new rows are exactly 0 to n-1.
    m_tableModel.addRows(0, dimensions.size());
    for (int row = 0; row < dimensions.size(); row++)
    {
      UDimensionPreSummarizationDO dimension = dimensions.get(row);
      // The order column is numbered from the row index, so every fill renumbers it from 1.
      m_tableModel.setData(0, row, Integer.valueOf(row + 1));
      m_tableModel.setData(1, row, new StringAndImage(m_imageIcon, dimension.getName()));
      m_tableModel.setData(2, row, Boolean.valueOf(dimension.getSparse()));
      m_tableModel.setData(3, row, dimension);
    }
  }

  /** The rows were swapped in every column but the order, which stays numbered by row. */
  protected void upButtonClicked()
  {
  }

  protected void downButtonClicked()
  {
  }

  public void cellEditing(GridEvent e)
  {
  }

  /** A sparse check box that changes is copied onto its dimension at once. */
  public void cellEdited(GridEvent event)
  {
    // Only the sparse column can be edited. Edits anywhere else are ignored.
    if (event.getColumn() != 2)
      return;
    int row = event.getRow();
    Boolean sparse = (Boolean) m_tableModel.getData(2, row);
    getDimensionDOForRow(row).setSparse(sparse != null && sparse.booleanValue());
    // This tells the parent panel, so the viewer sees that there is an unsaved change.
    m_parentPanel.fieldValueChanged();
  }

  private Image m_imageIcon;
}
