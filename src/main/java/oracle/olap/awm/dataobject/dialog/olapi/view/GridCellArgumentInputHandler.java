package oracle.olap.awm.dataobject.dialog.olapi.view;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.ProxyInputHandler;
import oracle.bali.ewt.grid.TextFieldInputHandler;

/**
 * Text field input handler for the cells of the view column grid: a committed edit marks the
 * property panel as changed.
 */
class GridCellArgumentInputHandler extends ProxyInputHandler
{
  GridCellArgumentInputHandler(UViewDimDetailGridPanel parentPanel)
  {
    // Editing is left to the standard text field cell handler; only the commit is added to.
    super(TextFieldInputHandler.getCellInputHandler());
    m_parentPanel = parentPanel;
  }

  public Object commitEdit(Grid grid, int column, int row)
  {
    // The edit is committed first and the panel marked afterwards, so the panel sees the new
    // value; the committed value is returned unchanged.
    Object value = super.commitEdit(grid, column, row);
    m_parentPanel.getPropertyPanel().fieldValueChanged();
    return value;
  }

  private final UViewDimDetailGridPanel m_parentPanel;
}
