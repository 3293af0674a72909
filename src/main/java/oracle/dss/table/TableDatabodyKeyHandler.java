package oracle.dss.table;

import java.awt.event.KeyEvent;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridKeyHandler;
import oracle.bali.ewt.selection.Cell;

/**
 * The keys of a table's databody besides the arrows: Home and End move the focus to the first
 * or last column of the row (with Ctrl, to the first or last cell of the table).
 */
public class TableDatabodyKeyHandler implements GridKeyHandler
{
  private Table m_table;

  public TableDatabodyKeyHandler(Table table)
  {
    m_table = table;
  }

  public void handleKeyEvent(Grid grid, KeyEvent event)
  {
    // Only key presses are handled; a disabled table takes no keys, while a null table is treated
    // as enabled.
    if (event.getID() != KeyEvent.KEY_PRESSED || (m_table != null && !m_table.isEnabled()))
      return;
    Cell focus = grid.getFocusCell();
    if (focus == null)
      return;
    int column;
    // Without Ctrl the focus stays on its row.
    int row = focus.row;
    switch (event.getKeyCode())
    {
      case KeyEvent.VK_HOME:
        // The search starts at -1, before the first column; End searches from getColumnCount(),
        // after the last.
        column = grid.getNextVisibleColumn(-1);
        if (event.isControlDown())
          row = grid.getNextVisibleRow(-1);
        break;
      case KeyEvent.VK_END:
        column = grid.getPreviousVisibleColumn(grid.getColumnCount());
        if (event.isControlDown())
          row = grid.getPreviousVisibleRow(grid.getRowCount());
        break;
      default:
        return;
    }
    // With no visible column or row the focus and the event are left alone, so other handlers can
    // take the key.
    if (column >= 0 && row >= 0)
    {
      grid.setFocusCell(column, row);
      event.consume();
    }
  }
}
