package oracle.olap.awm.wizard.refresh;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;

import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridEditListener;
import oracle.bali.ewt.grid.GridEvent;
import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.ui.CheckedList;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * <p>Description: The purpose of this panel is to allow the user to 
 * choose different types of cubes for aggregation that are available for refresh</p>
 */
public class RefreshChooseToAggregatePanel extends WizardPanel
                               implements ActionListener {

    /** Constructor 
     * @param refreshWizard
     */
    public RefreshChooseToAggregatePanel(RefreshWizard refreshWizard) {
        super("wizard_aw_refresh_refcube");
        m_refreshWizard = refreshWizard;
        jbInit();
    }

    /** Gets the grid of the spread table */
    public Grid getGridConfig() {
        return grid;
    }


    public CheckedList getSelectedList() {
        return null;
    }

    /**
     * Adds one row per cube, inserted at index i and checked by default, with the cube's name in
     * column 1. Rows already in the model are kept and shift down. Every element must be a CubeDO
     * or the cast fails. An empty vector adds nothing.
     */
    public void updateGrid(Vector cubeName) {
        for (int i=0; i<cubeName.size(); i++) {
            m_cubesToBeAggregated.addRows(i, 1);
            m_cubesToBeAggregated.setData(0, i, true);
            m_cubesToBeAggregated.setData(1, i, ((CubeDO) cubeName.get(i)).getName());
        }
    }

    /** Separate the cube list into two lists */
    public void separateCubeList() {

        // Sorts each row's name into the aggregate or not-aggregate list by its check value. Both
        // lists are only appended to, so each call adds every row again.
        int totalRows = m_cubesToBeAggregated.getRowCount();
        for (int i=0; i<totalRows; i++) {
            // This is an identity test. Only the Boolean.TRUE instance counts as checked, and
            // autoboxing the literal true yields that instance. Any other value, including null,
            // sends the name to the not-aggregate list.
            if( m_cubesToBeAggregated.getData(0,i) == Boolean.TRUE) {
                m_toAggCubes.add( m_cubesToBeAggregated.getData(1,i));
            } else {
                m_toNotAggCubes.add( m_cubesToBeAggregated.getData(1,i));
            }
        }
    }

    public Vector getCubesToAggregate() {
        return m_toAggCubes;
    }

        public Vector getCubesNotToBeAggregate() {
        return m_toNotAggCubes;
    }


    private void jbInit() {
        setLayout(new GridBagLayout());
        
        /* Column header labels */
        String[] colHeaders = { ResourceUtils.getString("REFRESH_WIZARD.PAGE.SPECIFY_AGGREGATE.AGGREGATION"), 
                                        ResourceUtils.getString("REFRESH_WIZARD.PAGE.SPECIFY_AGGREGATE.CUBE_NAME") 
                                        };

        //Updating label text
        multiLineLabel.setText(ResourceUtils.getString("REFRESH_WIZARD.PAGE.SPECIFY_AGGREGATE.TOP_LABEL"));


        
        /* Model for the Column Headers */
        m_columnHeaderModel = new ArrayOneDModel(colHeaders);

        /* Model for the actual cell content */
        m_cubesToBeAggregated = new ArrayTwoDModel( 2, 0);

        /* Instantiate the SpreadTable Component */
        m_table = new SpreadTable(m_cubesToBeAggregated,
                                  m_columnHeaderModel,
                                  null);
        
        /* No row Heading */           
        m_table.setRowHeaderVisible(false);

        // Column 0 holds the check value and column 1 the cube name. The model starts with no
        // rows; updateGrid adds them.
        m_table.setColumnWidth(0, 100);
        m_table.setColumnWidth(1, 200);

        grid = m_table.getGrid();

        GeneralGridSelectionManager selectionManager = new GeneralGridSelectionManager(
                           0,
                           0,
                           0);
        grid.setGridSelectionManager(selectionManager);

        grid.addEditListener( new GridEditListener() {
                 public void cellEditing(GridEvent e) {
                     // An edit started in the check column shows an unsupported error and leaves
                     // the value unchanged here. An edit started in another column flips the row's
                     // check value.
                     if (e.getColumn() == 0) {
                         MiscUtils.showError(ResourceUtils.getString("REFRESH_WIZARD.PAGE.SPECIFY_AGGREGATE.ERROR_NOT_SUPPORTED"), null);
                     } else if (m_cubesToBeAggregated.getData(0,e.getRow()) == Boolean.TRUE) {
                         m_cubesToBeAggregated.setData(0, e.getRow(), false);
                         } else
			     m_cubesToBeAggregated.setData(0, e.getRow(), true);
                 }
                
                    // Every finished edit flips the row's check value, whichever column was
                    // edited.
                    public void cellEdited(GridEvent e) {
                        if (m_cubesToBeAggregated.getData(0,e.getRow()) == Boolean.TRUE) {
                            m_cubesToBeAggregated.setData(0, e.getRow(), false);
                        } else 
			    m_cubesToBeAggregated.setData(0, e.getRow(), true);
                     }
         
                 });
      
       
        /* BooleanInputHandler is a predefined CellInputHandler class, 
           used with the model for the first column to turn check boxes on
           and off.  This can be added to a Grid by calling 
           setColumnCellInputHandler() with the column number and an instance
           of BooleanInputHandler
         */
        m_table.getGrid().setColumnCellInputHandler(0, 
          BooleanInputHandler.getCellInputHandler());           
      
        /* CheckPainter is a predefined CellPainter class used with 
           columns of check boxes.
         */
        m_table.getGrid().setColumnPainter(0, 
          CheckPainter.getPainter());

        m_table.getGrid().setColumnCellInputHandler(1, 
           TextFieldInputHandler.getCellInputHandler());

        /* Prevent column reorder */  
        Header ch = m_table.getColumnHeader();
        ch.setCanMoveItems(false);
        
        /* Prevent exclusive header selection */
        ch.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));

        /* Assemble the components */
        m_scrollPane = new EWTScrollPane();
        m_scrollPane.getViewport().add(m_table);

       setLayout(new GridBagLayout());

        /* Setup the label panel */
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        JPanel labelPanel = new JPanel();
        labelPanel.setLayout( new GridLayout(3,2));
        labelPanel.add(multiLineLabel);
        
          /* Activate the top label */
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 7;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1;
        // The label keeps its preferred height. With weighty 1 on the table below, all extra
        // vertical space goes to the table.
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        add ( labelPanel, 
              gridBagConstraints);
        
           
	/* The table fills the remaining space */
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add (m_scrollPane, gridBagConstraints);

                
    }

    /* No action handling is needed for this panel. */
    public void actionPerformed(ActionEvent e) {
    }


    private void initialiseShuttle() {
    }

    private void initialiseNavigator() {
    }

    private void installTree(int i) {
    }

    /* Variables declaration of components */
    private SpreadTable m_table = null;
    private EWTScrollPane m_scrollPane = null;
    private OneDModel m_columnHeaderModel = null;
    ArrayTwoDModel m_cubesToBeAggregated = null;
    RefreshWizard m_refreshWizard;
    private JPanel jPanel1 = new JPanel();
    private String[] hierList;
    private Grid grid;
    private MultiLineLabel multiLineLabel = new MultiLineLabel();
    /**
     * Both lists hold the name values from column 1, not CubeDO objects, and only separateCubeList
     * fills them.
     */
    Vector m_toAggCubes = new  Vector();
    Vector m_toNotAggCubes = new  Vector();
}
