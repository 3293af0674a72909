package oracle.dss.table;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridToolTipManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.HeaderToolTipManager;

/**
 * The tool tips of a part of a table: a cell of the databody (type 12) or an item of the column
 * (10) or row (11) header shows its whole text, which may be cut off on screen.
 */
public class TableTips implements GridToolTipManager, HeaderToolTipManager
{
  private Table m_table;
  private TableController m_controller;
  private int m_type;

  public TableTips(Table table, TableController controller, int type)
  {
    m_table = table;
    m_controller = controller;
    m_type = type;
  }

  public int getType()
  {
    return m_type;
  }

  public String getCellToolTipValue(Grid grid, int column, int row)
  {
    // Only a databody tip manager answers for cells. A disabled table, a missing model, or a
    // column or row past the model's end gives no tip.
    if (m_type != 12 || !_enabled() || grid.getModel() == null ||
        column >= grid.getModel().getColumnCount() || row >= grid.getModel().getRowCount())
      return null;
    return _text(grid.getModel().getData(column, row));
  }

  public String getItemToolTipValue(Header header, int item)
  {
    // Only the column or row header types answer for header items.
    if ((m_type != 10 && m_type != 11) || !_enabled() || header.getModel() == null ||
        item >= header.getModel().getItemCount())
      return null;
    return _text(header.getModel().getData(item));
  }

  private boolean _enabled()
  {
    // A tip manager without a table never shows tips.
    return m_table != null && m_table.isEnabled();
  }

  private static String _text(Object data)
  {
    if (data == null)
      return null;
    String text = data.toString();
    // Empty or all-blank text gives no tip rather than a blank one.
    return (text.trim().length() == 0) ? null : text;
  }
}
