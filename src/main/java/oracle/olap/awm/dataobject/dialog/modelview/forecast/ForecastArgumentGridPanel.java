package oracle.olap.awm.dataobject.dialog.modelview.forecast;

import java.util.Hashtable;
import java.util.Vector;

import oracle.AWXML.ForecastSolve;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.modeler.ForecastDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The advanced arguments of a forecast: one row per argument keyword, in the order of the
 * forecast's argument list (ALLOCLAST to WINDOWLEN), and its value. An empty value leaves the
 * argument out, so the forecast takes its default for it. Each edit is written to the forecast
 * data object at once; the rows with a fixed set of choices show the choice's text and store its
 * keyword.
 */
public class ForecastArgumentGridPanel extends AbstractGridPanel
{
  /** The argument keywords, one per grid row. */
  public static final String[] ARGUMENTS = {
    "ALLOCLAST", "ALPHA MAX", "ALPHA MIN", "ALPHA STEP", "APPROACH", "BETA MAX", "BETA MIN",
    "BETA STEP", "COMPSMOOTH", "CYCDECAY MAX", "CYCDECAY MIN", "GAMMA MAX", "GAMMA MIN",
    "GAMMA STEP", "MAXFCFACTOR", "MINFCFACTOR", "MPTDECAY MAX", "MPTDECAY MIN", "NTRIALS",
    "PERIODICITY", "RATIO", "SMOOTHING", "TRANSFORM", "TRENDHOLD MAX", "TRENDHOLD MIN",
    "TRENDHOLD STEP", "WINDOWLEN" };

  /**
   * Shared by the rows with a yes/no choice.
   */
  private static final String[] NO_YES = { "NO", "YES" };

  /**
   * The keywords of the rows edited with a choice of words, in the order
   * GridCellArgumentInputHandler lists their texts (MODELER.FORECAST.PARM.VALUE.keyword); null
   * for the rows that take a number.
   */
  private static final String[][] CHOICES = new String[ARGUMENTS.length][];
  /**
   * The indices are positions in ARGUMENTS: 0 ALLOCLAST, 4 APPROACH, 8 COMPSMOOTH, 21 SMOOTHING,
   * 22 TRANSFORM. Inserting a keyword into ARGUMENTS shifts them.
   */
  static
  {
    CHOICES[0] = NO_YES;
    CHOICES[4] = new String[] { "AUTOMATIC", "MANUAL" };
    CHOICES[8] = NO_YES;
    CHOICES[21] = NO_YES;
    CHOICES[22] = new String[] { "TRNOSEA", "TRSEA", "TRMPT" };
  }

  public ForecastArgumentGridPanel(PropertyPanel parentPanel)
  {
    super(parentPanel, new String[] { "Argument", "Value" });
    m_tableModel.addRows(0, ARGUMENTS.length);
    for (int row = 0; row < ARGUMENTS.length; row++)
      m_tableModel.setData(0, row, ARGUMENTS[row]);
    // The keyword column takes no input, so only the value column is editable.
    m_grid.setColumnCellInputHandler(0, NullInputHandler.getCellInputHandler());
    m_grid.setColumnCellInputHandler(1, new GridCellArgumentInputHandler(this));
    // The listener is added after the keywords are set, so filling them triggers no edit handling.
    addModelListener();
  }

  public ForecastDO getForecastDO()
  {
    return (ForecastDO)m_dataObject;
  }

  /** The argument keywords, in row order. */
  public Vector getForecastArgList()
  {
    return ArgumentList();
  }

  /**
   * Reads the arguments of an existing forecast into the data object, then shows them.
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    ForecastDO fdo = getForecastDO();
    // Only a forecast solve with a definition has arguments to read. The call is made for its
    // loading, and its result is not used.
    if (fdo.getBaseObject() instanceof ForecastSolve && fdo.getForecastDefinition() != null)
      fdo.getForecastArgVector();
    fillGridWithForecastArguments(true);
  }

  /**
   * Fills the value column from the data object's arguments, or empties it when
   * fromDataObject is false. The filling itself marks nothing changed.
   */
  public void fillGridWithForecastArguments(boolean fromDataObject)
  {
    Hashtable args = getForecastDO() == null ? null : getForecastDO().getAdvancedForecastArguments();
    // With fromDataObject false the column is emptied even when the forecast has arguments.
    FillValues(this, fromDataObject ? args : null);
  }

  /** Puts the cursor on the value of the row last clicked, or of the first row. */
  public void setGridFocus()
  {
    // m_rowClicked below 0 falls back to row 0.
    m_grid.setFocusCell(1, Math.max(m_rowClicked, 0));
    m_grid.requestFocus();
  }

  /** Every value of a row that takes a number must be one. */
  public ValidationError validateFields(DataObject dataObject)
  {
    return Validate(this);
  }

  /** Drops every advanced argument, so that each takes its default again. */
  public void resetToDefaults()
  {
    if (getForecastDO() == null)
      return;
    getForecastDO().clearAdvancedForecastArguments();
    fillGridWithForecastArguments(true);
    // The data object was changed while FillValues marks nothing, so the change is reported here.
    getPropertyPanel().fieldValueChanged();
  }

  /** Writes an edited value to the data object. */
  public void cellValueChanged(int column, int row)
  {
    if (column != 1 || getForecastDO() == null)
      return;
    // Shown choice text is turned back into its keyword. A blank value removes the argument, so
    // the forecast takes its default.
    String value = ToKeyword(row, m_tableModel.getData(1, row));
    if (value.length() == 0)
      getForecastDO().getAdvancedForecastArguments().remove(ARGUMENTS[row]);
    else
      getForecastDO().addAdvancedForecastArgument(ARGUMENTS[row], value);
  }

  /** Shows the keyword of the focused row in the selection panel's description area. */
  protected void onFocusCell(int row, int column)
  {
    // The row is bounds-checked before ARGUMENTS is indexed.
    if (getPropertyPanel() instanceof ForecastSelectionPanel && row >= 0 && row < ARGUMENTS.length)
      ((ForecastSelectionPanel)getPropertyPanel()).getDescriptionArea().setText(ARGUMENTS[row]);
  }

  protected void upButtonClicked()
  {
  }

  protected void downButtonClicked()
  {
  }

  // helpers shared with the OLAP API step's grid ///////////////////////////

  public static Vector ArgumentList()
  {
    Vector list = new Vector();
    for (String argument : ARGUMENTS)
      list.add(argument);
    return list;
  }

  /**
   * The value column from the arguments (keyword to value); null empties it. The panel's model
   * listener is off meanwhile, so that nothing is marked changed or written back.
   */
  public static void FillValues(AbstractGridPanel panel, Hashtable args)
  {
    // The finally block restores the listener even if setData throws.
    panel.removeModelListener();
    try
    {
      for (int row = 0; row < ARGUMENTS.length; row++)
      {
        Object value = args == null ? null : args.get(ARGUMENTS[row]);
        panel.m_tableModel.setData(1, row, value == null ? "" : ToDisplay(row, value.toString()));
      }
    }
    finally
    {
      panel.addModelListener();
    }
    panel.repaint();
  }

  /** The first row whose value should be a number and is not, as a validation error. */
  public static ValidationError Validate(AbstractGridPanel panel)
  {
    for (int row = 0; row < ARGUMENTS.length; row++)
    {
      // Choice rows are never checked as numbers.
      if (CHOICES[row] != null)
        continue;
      String value = ToKeyword(row, panel.m_tableModel.getData(1, row));
      if (value.length() == 0)
        continue;
      try
      {
        // For example, "0.3" and "1e2" pass, and "abc" fails.
        Double.parseDouble(value);
      }
      catch (NumberFormatException e)
      {
        // Only the first bad row is reported.
        return new ValidationError(null, ARGUMENTS[row] + ": " + value, panel.getPropertyPanel(), panel.m_table, e);
      }
    }
    return null;
  }

  /** The text shown for a stored value: a choice's text, or the value itself. */
  public static String ToDisplay(int row, String value)
  {
    if (CHOICES[row] != null)
    {
      for (String keyword : CHOICES[row])
      {
        // The match ignores case, so a stored "yes" shows YES's text. A value that matches no
        // choice is shown as stored.
        if (keyword.equalsIgnoreCase(value))
          return ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE." + keyword);
      }
    }
    return value;
  }

  /** The value stored for a shown text: a choice's keyword, or the trimmed text. */
  public static String ToKeyword(int row, Object text)
  {
    String value = text == null ? "" : text.toString().trim();
    if (CHOICES[row] != null)
    {
      for (String keyword : CHOICES[row])
      {
        // The trimmed text must equal a choice's text exactly. Anything else, such as a typed
        // keyword, is stored as typed.
        if (value.equals(ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE." + keyword)))
          return keyword;
      }
    }
    return value;
  }
}
