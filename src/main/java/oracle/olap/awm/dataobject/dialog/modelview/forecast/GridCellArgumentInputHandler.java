/*
 * A proxy cell input handler for the forecast argument grid that chooses an editor by row. Rows 0,
 * 4, 8, 18, 21, 22 and 26 get a fresh combo box with a fixed set of choices; every other row gets
 * a text field. The handler registers itself as item listener on each combo, so a choice change
 * calls fieldValueChanged on the owning property panel. It keeps the last combo and text handlers
 * it created so that updateUI can forward look-and-feel updates to them.
 */
package oracle.olap.awm.dataobject.dialog.modelview.forecast;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.ComboBoxInputHandler;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.grid.ProxyInputHandler;
import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.olap.awm.util.ResourceUtils;

//
// used when editing forecast arguments
//

class GridCellArgumentInputHandler extends ProxyInputHandler implements ItemListener {

  public GridCellArgumentInputHandler(final ForecastArgumentGridPanel parentPanel) {
    // Wraps the null handler, then records the panel. Only this constructor sets m_parentPanel,
    // which itemStateChanged dereferences.
    this(NullInputHandler.getCellInputHandler());
    m_parentPanel = parentPanel;
  }

  public GridCellArgumentInputHandler(CellInputHandler inputHandler) {
    super(inputHandler);
  }

  /**
   * A combo selection change fires both a DESELECTED and a SELECTED event, so the property panel
   * can be notified twice for one change.
   */
  public void itemStateChanged( ItemEvent ie ) {
    String selectedOption = (String)ie.getItem();
    //force a change event to be processed by the property panel
    m_parentPanel.getPropertyPanel().fieldValueChanged();
  }

  public Object commitEdit( Grid grid, int col, int row ) {
    // Keeps the committed value that the wrapped handler returns.
    m_textEntered = (String)super.commitEdit(grid, col, row);

    m_parentPanel.getForecastDO();
    m_parentPanel.getForecastArgList();

     return m_textEntered;
  }

  public void updateUI()
  {
    // Both handlers are created lazily by getCellInputHandler, so either can still be null when no
    // cell has been edited.
    if (m_textFieldInputHandler != null)
    {
      m_textFieldInputHandler.updateUI();
    }
    if (m_comboBoxInputHandler != null)
    {
      m_comboBoxInputHandler.updateUI();
    }
  }

  // Return a ComboBoxInputHandler or a TextFieldInputHandler which creates an editor compatible with the edited row
  public CellInputHandler getCellInputHandler( Grid grid, int col, int row ) {

    //remember the cell being edited
    m_column = col;
    m_row = row;
    m_grid = grid;

    //choose the editor by row
    switch (row) {
      case 0:  //Forecast Calendar
        m_comboBoxInputHandler = new ComboBoxInputHandler();
        m_comboBoxInputHandler.setItems(new String[] { ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.NO"), ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.YES") });
        JComboBox entryCB = (JComboBox)m_comboBoxInputHandler.getEditControl(grid, col, row);
        // Removing the listener before adding it keeps at most one registration of this handler on
        // that combo, even if the edit control is reused.
        entryCB.removeItemListener(this);
        entryCB.addItemListener(this);
        return m_comboBoxInputHandler;

      case 4:    //Smoothing Specification
        m_comboBoxInputHandler = new ComboBoxInputHandler();
        m_comboBoxInputHandler.setItems(new String[] { ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.AUTOMATIC"), ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.MANUAL") } );
        JComboBox smoothingEntryCB = (JComboBox)m_comboBoxInputHandler.getEditControl(grid, col, row);
        smoothingEntryCB.removeItemListener(this);
        smoothingEntryCB.addItemListener(this);
        return m_comboBoxInputHandler;

      case 8:    //Use Bias Control
        m_comboBoxInputHandler = new ComboBoxInputHandler();
        m_comboBoxInputHandler.setItems(new String[] { ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.NO"), ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.YES") } );
        JComboBox biasEntryCB = (JComboBox)m_comboBoxInputHandler.getEditControl(grid, col, row);
        biasEntryCB.removeItemListener(this);
        biasEntryCB.addItemListener(this);
        return m_comboBoxInputHandler;

      case 18:    //Trend Adjustment
        m_comboBoxInputHandler = new ComboBoxInputHandler();
        m_comboBoxInputHandler.setItems(new String[] { "1", "2", "3" } );
        JComboBox trendEntryCB = (JComboBox)m_comboBoxInputHandler.getEditControl(grid, col, row);
        trendEntryCB.removeItemListener(this);
        trendEntryCB.addItemListener(this);
        return m_comboBoxInputHandler;

      case 21:    //Seasonal Adjustment
        m_comboBoxInputHandler = new ComboBoxInputHandler();
        m_comboBoxInputHandler.setItems(new String[] { ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.NO"), ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.YES") } );
        JComboBox sadjustEntryCB = (JComboBox)m_comboBoxInputHandler.getEditControl(grid, col, row);
        sadjustEntryCB.removeItemListener(this);
        sadjustEntryCB.addItemListener(this);
        return m_comboBoxInputHandler;

      case 22:    //Seasonal Restraint Type
        m_comboBoxInputHandler = new ComboBoxInputHandler();
        m_comboBoxInputHandler.setItems(new String[] { ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.TRNOSEA"), ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.TRSEA"), ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.TRMPT") } );
        JComboBox seasEntryCB = (JComboBox)m_comboBoxInputHandler.getEditControl(grid, col, row);
        seasEntryCB.removeItemListener(this);
        seasEntryCB.addItemListener(this);
        return m_comboBoxInputHandler;

      case 26:    //Seasonal Moving Average Types
        m_comboBoxInputHandler = new ComboBoxInputHandler();
        m_comboBoxInputHandler.setItems(new String[] { "1", "3", "5", "7", "9", "11", "13" } );
        JComboBox seasMavEntryCB = (JComboBox)m_comboBoxInputHandler.getEditControl(grid, col, row);
        seasMavEntryCB.removeItemListener(this);
        seasMavEntryCB.addItemListener(this);
        return m_comboBoxInputHandler;

      default:
        // The shared handler comes from the static factory and is cast to TextFieldInputHandler.
        m_textFieldInputHandler = (TextFieldInputHandler)TextFieldInputHandler.getCellInputHandler();
        return m_textFieldInputHandler;

    }
  }

  private ForecastArgumentGridPanel m_parentPanel;
  //  the Grid
  private Grid m_grid;
  private int m_column;
  private int m_row;
  protected TextFieldInputHandler m_textFieldInputHandler;
  /**
   * Holds only the most recently created combo handler, so updateUI reaches only that one.
   */
  protected ComboBoxInputHandler m_comboBoxInputHandler;
  /**
   * The last value committed through commitEdit, or null before any commit.
   */
  String m_textEntered = null;
}
