/*
 * Builds the measure-choosing page of the aggregation plan wizard as a five-column spread table: a
 * checkbox column, the measure name, the aggregation operator, the measure object itself and a
 * dimension name. Only the checkbox and name columns are shown. initialiseMeasureGrid rebuilds the
 * rows from a measure list and copies each operator from a matching server measure. In edit mode
 * it checks only the measures the existing plan owns; otherwise it checks every row. Callers read
 * the choices back through getMeasureGrid or getGrid. Static helpers give the fixed operator list
 * and map relational operator names to AW ones.
 */
package oracle.olap.awm.wizard.aggplanner;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.ComboBoxInputHandler;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.grid.ProxyInputHandler;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.businessobject.olapcatalog.AggPlanBO;
import oracle.olap.awm.dataobject.olapcatalog.AggPlanDO;
import oracle.olap.awm.dataobject.olapcatalog.AwCubeDO;
import oracle.olap.awm.dataobject.olapcatalog.AwMeasureDO;
import oracle.olap.awm.dataobject.olapcatalog.MeasureDO;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Selecting measures panel in the aggregation planner wizard.
 *
 */

public class AggPlanSelectMeasuresPanel extends WizardPanel implements ActionListener
{

  // Column map
  public static final int MEASURE_SELECTED_COLUMN = 0;
  /**
   * Column indexes into m_measureGrid; their order must match the header array built in jbInit, or
   * headers and data would sit over the wrong columns.
   */
  public static final int MEASURE_NAME_COLUMN = 1;
  public static final int AGGREGATE_OPERATOR_COLUMN = 2;
  public static final int MEASURE_OBJECT_COLUMN = 3;
  public static final int DIMENSION_NAME_COLUMN = 4;

  /**
   * Backing model of the table, five columns wide; its rows are cleared and rebuilt on every
   * initialiseMeasureGrid call.
   */
  private ArrayTwoDModel m_measureGrid;
  private AggPlanWizard      m_wizard;

  /**
   * Initial row count given to the model in jbInit, before initialiseMeasureGrid clears it.
   */
  private int                 n_maxRows = 1;

  /**
   * A non-null AggPlanDO from the wizard marks edit mode, which here only switches the help page
   * and later decides which rows start checked.
   */
  public AggPlanSelectMeasuresPanel(AggPlanWizard wizard)
  {
    super("wizard_aggplan_measures");
    m_wizard = wizard;
    /*
     * If we are editing an agg plan, specify the add mode help ID
     */
    if ( m_wizard.getAggPlanDO() != null )
    {
      this.setWizardHelpPage("wizard_aggedit_measures");
    }
    jbInit();
  }


  private JPanel jPanel1 = new JPanel();

  private void jbInit()
  {
    setLayout(new GridBagLayout());
    // Initialize column header model
    String[] headers = new String[] {
      ResourceUtils.getString("AGGPLANER_WIZARD.PAGE.SELECT_MEASURES.CHOOSE_MEASURES"), 
      ResourceUtils.getString("AGGPLANER_WIZARD.PAGE.SELECT_MEASURES.MEASURES_NAME"),
      ResourceUtils.getString("AGGPLANER_WIZARD.PAGE.SELECT_MEASURES.MEASURES_OPERATORS"),
      "hidden",
      ResourceUtils.getString("AGGPLANER_WIZARD.PAGE.SELECT_MEASURES.MEASURES_OPERATOR_DIMENSION") };
    // One header per column constant, in the same order; the fourth entry is a plain literal
    // because that column is never made visible.
    m_columnHeaderModel = new ArrayOneDModel(headers);

    // get dummy basic data model for now
    m_measureGrid = new ArrayTwoDModel(5,n_maxRows);

    // Initialize spread table
    m_table = new SpreadTable(m_measureGrid, m_columnHeaderModel, null);

    String topLabelText
      = ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.SELECT_MEASURES.TOP_LABEL");
    // The resource text carries a mnemonic marker, which is stripped for display and turned into a
    // key code; setLabelFor makes that mnemonic move focus to the table.
    topLabel.setText(StringUtils.stripMnemonic(topLabelText));
    topLabel.setLabelFor(m_table);
    topLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(topLabelText));

    labelSchema.setText(ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.SELECT_DIM_NAME.DIM_SELECT_LABEL"));
    
    // Create cell input handler for the grid's aggregate operator column
    m_gridCellComboBox = new GridCellComboBoxInputHandler(this);
    // Each cell in the operator column asks this handler for its editor, which returns a fresh
    // combo box holding the fixed operator list.
    m_table.getGrid().setColumnCellInputHandler(
        AGGREGATE_OPERATOR_COLUMN,
        m_gridCellComboBox);

    // Hide row header
    m_table.setRowHeaderVisible(false);

    // Set default column widths
    m_table.setColumnWidth(MEASURE_SELECTED_COLUMN, 100);
    m_table.setColumnWidth(MEASURE_NAME_COLUMN, 400);
    m_table.setColumnWidth(AGGREGATE_OPERATOR_COLUMN, 150);
    m_table.setColumnWidth(DIMENSION_NAME_COLUMN, 150);
    
    // Hide columns
    m_table.setColumnVisible(AGGREGATE_OPERATOR_COLUMN, false);
    // With the calls on either side, this leaves only the checkbox and name columns on screen,
    // while the hidden object column still holds each row's AwMeasureDO.
    m_table.setColumnVisible(MEASURE_OBJECT_COLUMN, false);
    m_table.setColumnVisible(DIMENSION_NAME_COLUMN, false);
    // Cached so that getGrid returns the same grid configured here.
    m_grid = m_table.getGrid();

    GeneralGridSelectionManager selManager = new GeneralGridSelectionManager(0, 0, 0);
    m_grid.setGridSelectionManager(selManager);
    // The checkbox column edits and paints Boolean values, which is why initialiseMeasureGrid
    // stores Boolean.TRUE there.
    m_table.getGrid().setColumnCellInputHandler(MEASURE_SELECTED_COLUMN, BooleanInputHandler.getCellInputHandler());
    m_table.getGrid().setColumnPainter(MEASURE_SELECTED_COLUMN, CheckPainter.getPainter());
    Header ch = m_table.getColumnHeader();
    // Enable column header drag and drop
    ch.setCanMoveItems(true);

    ch.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));

    // Put spread table in scroll pane
    m_scrollPane = new EWTScrollPane();
    m_scrollPane.getViewport().add(m_table);

    // Add label and scroll pane
    setLayout(new GridBagLayout());
    // The label takes row 0 with weighty 0.15 and the scroll pane row 1 with weighty 1.0, so most
    // extra height goes to the table.
    GridBagConstraints gbcs = new GridBagConstraints();
    gbcs.gridx = 0;
    gbcs.gridy = 0;
    gbcs.gridwidth = 1;
    gbcs.gridheight = 1;
    gbcs.weightx = 1.0;
    gbcs.weighty = 0.15;
      gbcs.insets = new Insets(0,0,5,0); 
    gbcs.fill = GridBagConstraints.BOTH;
    gbcs.anchor = GridBagConstraints.NORTH;
    add(topLabel,gbcs);

    gbcs.gridx = 0;
    gbcs.gridy = 1;
    gbcs.gridwidth = 1;
    gbcs.gridheight = 1;
    gbcs.weightx = 1.0;
    gbcs.weighty = 1.0;
    gbcs.fill = GridBagConstraints.BOTH;
    gbcs.anchor = GridBagConstraints.SOUTH;
    add(m_scrollPane,gbcs);

  }  // end Init Code  --------


  public Grid getGrid()
  {
    return m_grid;
  }

  /**
   * Adds one row per measureList entry, in list order; the aObj and existingMeassures arguments
   * are not read. Every measureList entry must be an AwMeasureDO, because the cast happens outside
   * the per-row try, and every serverMeasures entry must be a MeasureDO.
   */
  public void initialiseMeasureGrid(AwCubeDO aObj, Vector measureList,Vector serverMeasures,Vector existingMeassures)
  {

    // reset the measure grid to 0 rows
    if (m_measureGrid.getRowCount() != 0)
      m_measureGrid.removeRows(0,m_measureGrid.getRowCount());

    // vector to hold the measures currently used in an AggPlan
    Vector aggPlanMeasures = null;
    Object          sourceMeasure = null;
    AwMeasureDO     aMeasure;
    int             sz =  measureList.size();
    // get the vector of measures belonging to an agg plan  if we are in edit mode
    AggPlanDO  aggPlanDO  = m_wizard.getAggPlanDO();
     // Edit mode loads the plan's measures from the database; if that throws SQLException the
     // error is shown, aggPlanMeasures stays null, and the else branch below then checks every
     // row.
     if ( aggPlanDO != null )
     {
       try
       {
         aggPlanMeasures = AggPlanBO.getMeasuresOwnedByAggPlan(m_wizard.getWorkspaceDO().getConnection(),
                                                               m_wizard.getWorkspaceDO(),
                                                               m_wizard.getAwCubeDO(),
                                                               aggPlanDO);
       }
       catch (SQLException ex)
       {
         MiscUtils.showError("error",ex);
       }
     }

      for (int i = 0; i < sz; i++)
      {
        aMeasure = (AwMeasureDO)measureList.get(i);
        sourceMeasure = aMeasure.getName();
        // A failure inside this block is shown to the user and the loop goes on with the next
        // measure.
        try
        {
          String measureOperator = "";
          String measureName = "";
          String measureDimension = "";
          // A linear scan that stops at the first match. For example, a measure whose source name
          // is SALES takes the operator of the first server MeasureDO named SALES; with no match
          // the operator stays the empty string.
          for (int k =0; k < serverMeasures.size(); k++)
          {
            MeasureDO anMDO = (MeasureDO) serverMeasures.elementAt(k);
           if (aMeasure.getSourceMeasureName().equals(anMDO.getName()))
             {
              measureOperator = ( anMDO).getAggregationOperator();
              anMDO.getDimensionOwner();
              anMDO.getDimensionName();
              break;
            }
          }
          // Inserts the row at position i, the same index every setData call below uses.
          m_measureGrid.addRows(i , 1);

          // select the measures included in the aggPLan if we are in edit mode 
          if (aggPlanMeasures != null)
          {
            // loop through agg plan measures if one is a equal to current measure selecte it

            for ( int j=0; j < aggPlanMeasures.size(); j++)
            {
              // Relies on AwMeasureDO.equals. Rows that match no plan measure get no checkbox
              // value set here.
              if ( ((AwMeasureDO)aggPlanMeasures.elementAt(j)).equals(aMeasure) )
                m_measureGrid.setData(MEASURE_SELECTED_COLUMN, i, Boolean.TRUE);
            }
          }
          else  
          { 
             // When a new plan is being created, every measure starts checked.
             m_measureGrid.setData(MEASURE_SELECTED_COLUMN, i, Boolean.TRUE );
          }

          // The visible name is the measure's own name, while the operator lookup above used its
          // source measure name.
          m_measureGrid.setData(MEASURE_NAME_COLUMN,     i, sourceMeasure);
          m_measureGrid.setData(MEASURE_OBJECT_COLUMN,   i, aMeasure);
          m_measureGrid.setData(AGGREGATE_OPERATOR_COLUMN,i, measureOperator);
        }
        catch (Exception ex)
        {
          System.out.println("Exception = "+ ex.getMessage());
          MiscUtils.showError("error",ex);
        }
      }
    }

  /**
   * Returns the live model, so callers see the current checkbox state and the AwMeasureDO kept in
   * the hidden object column.
   */
  public ArrayTwoDModel getMeasureGrid(){ return m_measureGrid; };

  /**
   * Matches by suffix. For example, SUM, WSUM and AVERAGE all map to SUM, COUNT maps to NOAGG, and
   * anything else, such as MAX, is returned unchanged; a null argument throws
   * NullPointerException.
   */
  public static String MapRelationalAggregationtoAWAggregation(String what)
  {
    // need to map each type of aggOperator to the correct AW equivilant
    if (what.endsWith("SUM")) return "SUM";
    if (what.endsWith("AVERAGE")) return "SUM";
    if (what.endsWith("COUNT")) return "NOAGG";

    return what;
  }

  public static String[] GetAggregationOperatorList()
  {
    // Builds a new array on each call, so a caller that changes it cannot affect other callers.
    return new String[] { "SUM", "WSUM", "SSUM", "AND","OR","FIRST","LAST","HFIRST","HLAST","MIN","MAX","NONE"  };
  }

  @Override
  public void actionPerformed( ActionEvent event )
  {
  }


  /**
   * Proxy handler that wraps a null handler and answers every cell request with its own combo box
   * editor.
   */
  public class GridCellComboBoxInputHandler extends ProxyInputHandler
  {
    private String[]  m_hierList = null;
    private AggPlanSelectMeasuresPanel m_panel = null;

    /**
     * Creates the handler for the given panel.
     *
     * @param panel containing this cell for processing events.
     */
    public GridCellComboBoxInputHandler(AggPlanSelectMeasuresPanel panel)
    {
      this(NullInputHandler.getCellInputHandler());
      m_panel = panel;
    }

   public GridCellComboBoxInputHandler(CellInputHandler handler)
    {
      super(handler);
    }

    /**
     * Return ComboBoxInputHandler for specified cell.
     *
     */
    @Override
    public CellInputHandler getCellInputHandler(Grid grid, int columnIndex, int rowIndex)
    {
      // Each request builds a new combo box filled from GetAggregationOperatorList, so no editor
      // state is shared between cells.
      ComboBoxInputHandler comboBox = new ComboBoxInputHandler();
      comboBox.setItems(AggPlanSelectMeasuresPanel.GetAggregationOperatorList());
      return comboBox;
    }

 }

  //****************************************
  // Data members
  private SpreadTable         m_table = null;
  private EWTScrollPane       m_scrollPane = null;
  private OneDModel           m_columnHeaderModel = null;

  private Grid               m_grid;
  private GridCellComboBoxInputHandler m_gridCellComboBox;

  private JLabel topLabel = new JLabel();
  private JLabel labelSchema = new JLabel();
}
