package oracle.olap.awm.dataobject.dialog.olapi.forecast;

import java.util.Vector;

import oracle.bali.ewt.grid.NullInputHandler;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.modelview.forecast.AbstractGridPanel;
import oracle.olap.awm.dataobject.dialog.modelview.forecast.ForecastArgumentGridPanel;
import oracle.olap.awm.dataobject.olapi.UForecastStepDO;

/**
 * The advanced arguments of a forecast step: one row per argument keyword (ALLOCLAST to
 * WINDOWLEN) and its value, as in the model view's forecast. An empty value leaves the argument
 * out, so the forecast takes its default for it. Each edit is written to the step at once.
 */
public class UForecastArgumentGridPanel extends AbstractGridPanel
{
  public UForecastArgumentGridPanel(PropertyPanel parentPanel)
  {
    super(parentPanel, new String[] { "Argument", "Value" });
    // Row i holds ARGUMENTS[i]. cellValueChanged and onFocusCell index ARGUMENTS by the grid row.
    m_tableModel.addRows(0, ForecastArgumentGridPanel.ARGUMENTS.length);
    for (int row = 0; row < ForecastArgumentGridPanel.ARGUMENTS.length; row++)
      m_tableModel.setData(0, row, ForecastArgumentGridPanel.ARGUMENTS[row]);
    m_table.getGrid().setColumnCellInputHandler(0, NullInputHandler.getCellInputHandler());
    m_table.getGrid().setColumnCellInputHandler(1, new GridCellArgumentInputHandler(this));
    addModelListener();
  }

  public UForecastStepDO getForecastDO()
  {
    return m_forecastDO;
  }

  /** The argument keywords, in row order. */
  public Vector getForecastArgList()
  {
    return ForecastArgumentGridPanel.ArgumentList();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    m_forecastDO = (UForecastStepDO)dataObject;
    // Each initialization refills the value column from the new step.
    fillGridWithForecastArguments(true);
  }

  /**
   * Fills the value column from the step's arguments, or empties it when fromDataObject is
   * false. The filling itself marks nothing changed.
   */
  public void fillGridWithForecastArguments(boolean fromDataObject)
  {
    // With no step, or when fromDataObject is false, FillValues gets null.
    ForecastArgumentGridPanel.FillValues(this, fromDataObject && getForecastDO() != null
                                               ? getForecastDO().getAdvancedForecastArguments() : null);
  }

  /** Puts the cursor on the value of the row last focused, or of the first row. */
  public void setGridFocus()
  {
    // m_focusRow is -1 until a cell is focused, which puts the cursor on row 0.
    m_table.getGrid().setFocusCell(1, Math.max(m_focusRow, 0));
    m_table.getGrid().requestFocus();
  }

  /** Every value of a row that takes a number must be one. */
  public ValidationError validateFields(DataObject dataObject)
  {
    return ForecastArgumentGridPanel.Validate(this);
  }

  /** Drops every advanced argument, so that each takes its default again. */
  public void resetToDefaults()
  {
    if (getForecastDO() == null)
      return;
    // The step's map is cleared in place before the grid is refilled from it and the panel is
    // marked changed.
    getForecastDO().getAdvancedForecastArguments().clear();
    fillGridWithForecastArguments(true);
    getPropertyPanel().fieldValueChanged();
  }

  /** Writes an edited value to the step. */
  public void cellValueChanged(int column, int row)
  {
    // Only the value column is written, and only when there is a step.
    if (column != 1 || getForecastDO() == null)
      return;
    String argument = ForecastArgumentGridPanel.ARGUMENTS[row];
    // The value is converted by ToKeyword. An empty result removes the argument, so the forecast
    // takes its default.
    String value = ForecastArgumentGridPanel.ToKeyword(row, m_tableModel.getData(1, row));
    if (value.length() == 0)
      getForecastDO().getAdvancedForecastArguments().remove(argument);
    else
      getForecastDO().getAdvancedForecastArguments().put(argument, value);
  }

  /** Shows the keyword of the focused row in the selection panel's description area. */
  protected void onFocusCell(int row, int column)
  {
    m_focusRow = row;
    // The row must be in range, and the description is set only when the parent is a selection
    // panel.
    if (getPropertyPanel() instanceof UForecastSelectionPanel && row >= 0
        && row < ForecastArgumentGridPanel.ARGUMENTS.length)
      ((UForecastSelectionPanel)getPropertyPanel()).getDescriptionArea().setText(ForecastArgumentGridPanel.ARGUMENTS[row]);
  }

  protected void upButtonClicked()
  {
  }

  protected void downButtonClicked()
  {
  }

  private UForecastStepDO m_forecastDO;
  private int m_focusRow = -1;
}
