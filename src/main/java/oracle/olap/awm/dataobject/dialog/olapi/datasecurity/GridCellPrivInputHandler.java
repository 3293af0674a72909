/*
 * Decides which cells of an ACEAccessSettingPanel grid can be edited and what a click stores.
 * getCellInputHandler gives the read-only handler for rows past the panel's actual row count, for
 * column 1, for rows whose column 1 holds the security role label and for rows whose column 6 user
 * type is DocumentChild. Every other cell gets the boolean handler. getNewValue keeps the value
 * for DocumentChild rows and column 0, and otherwise flips a Boolean.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.ComboBoxInputHandler;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.olap.awm.util.ResourceUtils;

// Selection input of Grid of Checkbox control
class GridCellPrivInputHandler extends BooleanInputHandler implements ItemListener
{
  private Grid m_grid;
  private int m_row, m_column;
  protected ComboBoxInputHandler m_comboBoxInputHandler;
  private BooleanInputHandler m_booleanInputHandler;
  ACEAccessSettingPanel m_parentPanel;

  public GridCellPrivInputHandler(ACEAccessSettingPanel parentPanel)
  {
    this(NullInputHandler.getCellInputHandler());
    m_parentPanel = parentPanel;
  }
  public GridCellPrivInputHandler(CellInputHandler handler)
  {
  }

  public void itemStateChanged(ItemEvent e)
  {
  }

  /**
   * Example: TRUE in column 3 of an ordinary row becomes FALSE and FALSE becomes TRUE; a null
   * value returns null before the row is read; a value that is not a Boolean in an editable column
   * gives null.
   */
  public Object getNewValue(Grid grid, int column, int row, Object oValue)
  {
    if(oValue == null)
    {
      return null;
    }
    else
    {
      String sUserType = (String)m_parentPanel.m_tableModel.getData(6, row); // User Type
      if(sUserType.compareToIgnoreCase("DocumentChild") == 0)
      {
        // Special case for non-editable item
        return oValue;
      }
    }
    // editable values only
    if (column == 0 )
    {
      return oValue;  // Cannot uncheck
    }
    if(oValue instanceof Boolean)
    {
      if(((Boolean) oValue).compareTo(new Boolean(true)) == 0)
      {
        // Toggle true/false
        return new Boolean(false);
      }
      else
      {
        return new Boolean(true);
      }

    }
    return null;
  }

  protected CellInputHandler getCellInputHandler(Grid grid, int column, int row)
  {
    m_booleanInputHandler = (BooleanInputHandler) BooleanInputHandler.getCellInputHandler();
    if (row >= m_parentPanel.getActualTableRowCount() || column == 1 )
    {
      return NullInputHandler.getCellInputHandler();
    }
    else if (((String)m_parentPanel.m_tableModel.getData(1, row)).compareToIgnoreCase(ResourceUtils.getString("MODELER.DS.ACCESS_SETTING_PANEL.SECURITY_ROLE.LABEL")) == 0 ) // user  readonly
    {
      return NullInputHandler.getCellInputHandler();
    }
    else if(((String)m_parentPanel.m_tableModel.getData(6, row)).compareToIgnoreCase("DocumentChild") == 0) // User Type
    {
      return NullInputHandler.getCellInputHandler();
    }
    else
    {
      return m_booleanInputHandler;
    }
  }
}
