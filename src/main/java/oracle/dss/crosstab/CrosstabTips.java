package oracle.dss.crosstab;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridToolTipManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.HeaderToolTipManager;

/**
 * The tool tips of a part of a crosstab: a cell of the databody or of a pivot header shows its
 * whole text (it may be cut off in the cell); the handles of the databody's rows and columns and
 * the layer labels show none.  The type is the id the controller gives the part's handles
 * (12 databody, 11 row header, 10 column header, 22 to 25 the handles).
 */
public class CrosstabTips implements GridToolTipManager, HeaderToolTipManager
{
  private Crosstab m_crosstab;
  private CrosstabController m_controller;
  private int m_type;

  public CrosstabTips(Crosstab crosstab, CrosstabController controller, int type)
  {
    m_crosstab = crosstab;
    m_controller = controller;
    m_type = type;
  }

  public int getType()
  {
    return m_type;
  }

  public String getCellToolTipValue(Grid grid, int column, int row)
  {
    // No tip while there is no crosstab, it is disabled, or the grid has no model yet.
    if (m_crosstab == null || !m_crosstab.isEnabled() || grid.getModel() == null)
      return null;
    // Only the databody (12) and the two headers (11, 10) show their cell text; the handle types
    // 22 to 25 get null here.
    if (m_type != 10 && m_type != 11 && m_type != 12)
      return null;
    // Cells past the model's extent give no tip and never reach getData.
    if (column >= grid.getModel().getColumnCount() || row >= grid.getModel().getRowCount())
      return null;
    Object data = grid.getModel().getData(column, row);
    if (data == null)
      return null;
    String text = data.toString();
    // Text that is blank or only white space gives no tip, so an empty cell shows nothing.
    return (text.trim().length() == 0) ? null : text;
  }

  /**
   * Header items never show a tip, whatever the type.
   */
  public String getItemToolTipValue(Header header, int item)
  {
    return null;
  }
}
