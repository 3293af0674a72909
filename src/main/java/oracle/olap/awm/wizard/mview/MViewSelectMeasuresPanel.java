/*
 * Panel that shows one cube measure per row in a four-column grid: check box, measure name, an
 * operator column and the AwMeasureDO. Only the first two columns are visible.
 * initialiseMeasureGrid rebuilds the rows from a vector of measures. It checks each measure that
 * belongs to the wizard's aggregation plan, or every measure when there is no plan list. The
 * owning page reads the grid through getMeasureGrid to gather the checked rows.
 */
package oracle.olap.awm.wizard.mview;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JPanel;

import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.businessobject.olapcatalog.AggPlanBO;
import oracle.olap.awm.dataobject.olapcatalog.AggPlanDO;
import oracle.olap.awm.dataobject.olapcatalog.AwCubeDO;
import oracle.olap.awm.dataobject.olapcatalog.AwMeasureDO;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.jdbc.SQLParam;

public class MViewSelectMeasuresPanel extends WizardPanel
  implements ActionListener
{
  /**
   * Column 0 holds the check value, 1 the measure name, 2 the operator text and 3 the AwMeasureDO.
   */
  ArrayTwoDModel m_measureGrid;

  MViewWizard m_wizard;

  /**
   * Row count the grid model is created with; initialiseMeasureGrid removes these rows before
   * adding its own.
   */
  int n_maxRows = 1;



  public MViewSelectMeasuresPanel(MViewWizard wizard)
  {
    super("wizard_aggplan_measures");
    this.m_wizard = wizard;
    jbInit();
  }

  private JPanel jPanel1 = new JPanel();

  /**
   * Initialize
   */
  private void jbInit()
  {
    setLayout(new GridBagLayout());
    String[] columnHeaders =
    {
      ResourceUtils.getString("AGGPLANER_WIZARD.PAGE.SELECT_MEASURES.CHOOSE_MEASURES"),
      ResourceUtils.getString("AGGPLANER_WIZARD.PAGE.SELECT_MEASURES.MEASURES_NAME"),
      ResourceUtils.getString("AGGPLANER_WIZARD.PAGE.SELECT_MEASURES.MEASURES_OPERATORS"),
      "hidden"};

    multiLineLabel.setTextWrapper(WordWrapper.getTextWrapper());
    multiLineLabel.setText(ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.SELECT_MEASURES.TOP_LABEL"));
    labelSchema.setText(ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.SELECT_DIM_NAME.DIM_SELECT_LABEL"));

    // Create the column header of the the grid
    m_columnHeaderModel = new ArrayOneDModel(columnHeaders);
    m_measureGrid = new ArrayTwoDModel(4,n_maxRows);
    m_table = new SpreadTable(m_measureGrid, m_columnHeaderModel, null );
    m_table.setRowHeaderVisible(false);
    m_table.setColumnWidth(0,100);
    m_table.setColumnWidth(1,300);
    m_table.setColumnWidth(2,200);

    // The operator and object columns are hidden, so only the check box and the name are shown.
    m_table.setColumnVisible(2, false);
    m_table.setColumnVisible(3, false);

    // Getting the grid
    m_grid = m_table.getGrid();

    // Set the grid selection mode
    GeneralGridSelectionManager manager =
        new GeneralGridSelectionManager(0,
        0,
        0);
    m_grid.setGridSelectionManager(manager);

    // Set the grid input handler and painter
    m_table.getGrid().setColumnCellInputHandler(0, BooleanInputHandler.getCellInputHandler());
    m_table.getGrid().setColumnPainter(0, CheckPainter.getPainter());

    // Set the Header of the grid
    Header header = m_table.getColumnHeader();
    header.setCanMoveItems(true);
    header.setHeaderSelectionManager(new GeneralHeaderSelectionManager
      (1));

    // Create the scroll pane
    m_scrollPane = new EWTScrollPane();
    m_scrollPane.getViewport().add(m_table);

    this.setLayout(new GridBagLayout());
    GridBagConstraints constraint = new GridBagConstraints();

    JPanel labelPanel = new JPanel();
    // The grid layout has room for two rows, but only the top label is added.
    labelPanel.setLayout(new GridLayout(2,1));
    labelPanel.add(multiLineLabel);

    // Panel which contains the top label
    constraint.gridx = 0;
    constraint.gridy = 0;
    // The label panel and the grid both span seven columns, so they line up one above the other.
    constraint.gridwidth = 7;
    constraint.gridheight = 1;
    constraint.weightx = 1.0;
    constraint.weighty = 0;
    constraint.insets = new Insets(0,0,5,0);
    constraint.fill = GridBagConstraints.HORIZONTAL;
    constraint.anchor = GridBagConstraints.NORTH;
    this.add(labelPanel,constraint);

    // Measure grid
    constraint.gridx = 0;
    // No component sits in rows 1 to 4, so those rows take no height and the grid sits right below
    // the label panel.
    constraint.gridy = 5;
    constraint.gridwidth = 7;
    constraint.gridheight = 2;
    constraint.weightx = 1.0;
    // This is the only nonzero weighty, so the grid takes all extra height.
    constraint.weighty = 2.0;
    constraint.fill = GridBagConstraints.BOTH;
    this.add(m_scrollPane,constraint);
    
  }

  /**
   *
   * @return Grid
   */
  public Grid getGridConfig()
  {
    return m_grid;
  }

  /**
   *
   * @param cube AwCubeDO
   * @param measures Vector
   */
  public void initialiseMeasureGrid(AwCubeDO cube, Vector measures)
  {
    // Clears the grid, then adds one row per measure in the vector's order. If the wizard has an
    // aggregation plan, the plan's measures are loaded; a SQLException shows an error and leaves
    // that list null, which checks every row just as having no plan does. Example: measures SALES
    // and COST with a plan holding only COST give row 0 SALES unchecked, with its cell left null,
    // and row 1 COST checked.
    if (m_measureGrid.getRowCount() != 0)
      m_measureGrid.removeRows(0,m_measureGrid.getRowCount());

    Vector aggPlanMeasures = null;

    int size = measures.size();

    AggPlanDO aggplan = m_wizard.getAggPlanDO();

    if (aggplan != null)
    {
      try
      {
        aggPlanMeasures =
          AggPlanBO.getMeasuresOwnedByAggPlan(
            m_wizard.getWorkspaceDO().getConnection(),
            m_wizard.getWorkspaceDO(),
            m_wizard.getAwCubeDO(),
            aggplan);
      }
      catch (SQLException sqe)
      {
        MiscUtils.showError("error",sqe);
      }
    }


    for (int i=0; i< size; i++)
    {
      AwMeasureDO amdo = (AwMeasureDO)measures.get(i);
      String mdoName = amdo.getName();
      SQLParam param = null;

      // column 0: check box, column 1: measure name,
      // column 2: measure operator, column 3: measure object

      try
      {

        // mOperator stays empty, so the trimming step below is skipped and column 2 receives an
        // empty string.
        String mOperator ="";

        // The row is added at index i, so row numbers match positions in the measures vector.
        m_measureGrid.addRows(i,1);

        if (aggPlanMeasures != null)
        {
          for(int j=0; j < aggPlanMeasures.size(); j++)
          {
            // Matching uses AwMeasureDO.equals against each plan measure. A row with no match
            // keeps no value in column 0.
            if (((AwMeasureDO)aggPlanMeasures.elementAt(j)).equals(amdo))
            {
              m_measureGrid.setData(0, i, Boolean.TRUE);
            }
          }
        }
        else
        {
          m_measureGrid.setData(0, i, Boolean.TRUE);
        }

        m_measureGrid.setData(1, i, mdoName);
        m_measureGrid.setData(3, i, amdo);

        if (mOperator.length() > 0)
        {
          mOperator = mOperator.substring(0,mOperator.length()-1);
        }
        m_measureGrid.setData(2, i, mOperator);
      }
      catch (Exception e)
      {
        // An exception for one measure is printed and the loop goes on with the next, leaving that
        // row as far as it was filled.
        System.out.println("Exception = " + e.getMessage());
      }
      finally
      {

        if (param != null)
        {
          param.closeResultSet();
        }
      }
    }
  }

/**
 *
 * @return ArrayTwoDModel
 */
  public ArrayTwoDModel getMeasureGrid()
  {
    return m_measureGrid;
  }

/**
 * Do nothing
 * @param ae ActionEvent
 */
  public void actionPerformed(ActionEvent ae)
  {
  }


  //////
  // Private Members////////////////////////////////////////////////
  //////////////


  private SpreadTable m_table = null;

  private EWTScrollPane m_scrollPane = null;

  private OneDModel m_columnHeaderModel = null;


  // Grid we are using
   private Grid m_grid;


  private MultiLineLabel multiLineLabel = new MultiLineLabel();

  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();

  private MultiLineLabel labelSchema= new MultiLineLabel();

}
