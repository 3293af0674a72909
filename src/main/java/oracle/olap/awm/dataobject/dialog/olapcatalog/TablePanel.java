/*
 * Shows the rows of a two-dimensional data model in a read-only spreadsheet grid inside a scroll
 * pane, with one header label per column. The constructor stores the dialog, model, column names
 * and optional widths, then builds the whole layout in jbInit. jbInit creates the table, makes
 * every column non-editable, applies any given widths, sets up selection, tooltips and a movable
 * column header, then places the scroll pane. Finally it puts focus on a starting cell and sets an
 * initial selection.
 */
package oracle.olap.awm.dataobject.dialog.olapcatalog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyVetoException;

import javax.swing.JLabel;

import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.table.SpreadTable;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

/**
 *  A panel that displays data, in the form of spreadsheet versus a JTable.
 */
public class TablePanel extends WizardPanel
{

  /**
   *
   * @param dialog The TableDialog that supplies the number of displayed rows.
   * @param tableModel The row data model
   * @param columnNames Column labels.
   * @param columnWidth Column widths, or null to keep the defaults.
   */
  public TablePanel(TableDialog dialog, ArrayTwoDModel tableModel,
                    String columnNames[], int columnWidth[])
  {
    super(null);
    this.m_dialog = dialog;
    this.m_columnNames = columnNames;
    this.m_tableDataModel = tableModel;
    m_columnWidth = columnWidth;
    // jbInit reads every field assigned above, so it must run after them.
    jbInit();
  }


  private void jbInit()
  {
    setLayout(new GridBagLayout());

    GridBagConstraints constraints = null;

    // The column names are wrapped in a one-dimensional model that supplies the header labels.
    ArrayOneDModel columns = new ArrayOneDModel(m_columnNames);
    m_table = new SpreadTable(m_tableDataModel, columns, null);
    // The loop bound is the model's column count, not the length of the names array. Each column
    // first gets width 200 and its own text-field input handler whose field is set non-editable,
    // so cells can be shown but not changed.
    for(int ii = 0; ii < m_tableDataModel.getColumnCount(); ii++ )
    {
      m_table.setColumnWidth(ii, 200);
      TextFieldInputHandler cellInput =
        TextFieldInputHandler.createTextFieldInputHandler();
      cellInput.getJTextField().setEditable(false);
      m_table.getGrid().setColumnCellInputHandler(ii, cellInput);
    }

    // set column widths if there are any specified.
    if( m_columnWidth != null )
      setColumnWidths(m_columnWidth);

    Grid grid = m_table.getGrid();
    grid.setGridSelectionManager(new GeneralGridSelectionManager(1, 1, 1));
    grid.setToolTipManager(new MyToolTipHandler());

    Header columnHeader = m_table.getColumnHeader();
    // Header items can be moved, so the user may reorder columns by dragging their headers.
    columnHeader.setCanMoveItems(true);
    columnHeader.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));

    // hide the row header
    m_table.setRowHeaderVisible(false);

    EWTScrollPane scroll = new EWTScrollPane();
    scroll.getViewport().add(m_table);
    // The minimum size keeps GridBagLayout from shrinking the scroll pane below 250 by 350 pixels.
    scroll.setMinimumSize(new Dimension(250, 350));


    // Components go in column 0, each in the next free row (RELATIVE), and fill both directions.
    constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = GridBagConstraints.RELATIVE;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 1.0;
    constraints.weighty = 0.0;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    constraints.insets = new Insets(5, 0, 5, 0);
    JLabel label = new JLabel(ResourceUtils.getString("TABLE.DIALOG.FETCHED.N.ROWS",
                                                      m_dialog.getRowsDisplayed()));

    // This overrides the weighty of 0.0 set above, so the scroll pane takes all extra vertical
    // space.
    constraints.weighty = 1.0;
    constraints.gridheight = 1;
    constraints.fill = GridBagConstraints.BOTH;
    this.add(scroll, constraints);

    // select the first cell and give it focus
    Cell cell = (Cell)m_table.getGrid().getCellPaintContext(0, 1).getPaintData("Cell");
    m_table.getGrid().setFocusCell(cell);
    try
    {
      m_table.setSelection(new TwoDSelection(0, true));
    }
    catch(PropertyVetoException e)
    {
      // A vetoed selection is only logged at debug level, and the panel is still built.
      Logger.logDebug("TablePanel.jbInit",e);
    }
  }


  /**
   * Sets the width of each column from the given array.
   */
  private void setColumnWidths(int widths[])
  {
    // Columns beyond the end of the array keep the width 200 set in jbInit. For example, widths
    // {100,150} on four columns give 100, 150, 200, 200.
    for( int ii = 0; ii < widths.length; ii++ )
    {
      m_table.setColumnWidth(ii, widths[ii]);

    }
  }

  private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
  private ArrayTwoDModel m_tableDataModel;
  private SpreadTable m_table;
  /**
   * Queried once in jbInit for the fetched-row count used in the label text.
   */
  private TableDialog m_dialog;
  private String[] m_columnNames;
  /**
   * Null means every column keeps the width 200.
   */
  private int[] m_columnWidth = null;

}
