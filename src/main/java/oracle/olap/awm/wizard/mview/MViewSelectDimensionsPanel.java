/*
 * Builds the grid that lists a cube's dimensions, one row each, with an editable tick column, a
 * name column and a hidden column that holds the DimensionDO itself. jbInit creates the table and
 * layout once. initialiseDimensionsGrid refills the rows, and the owning page reads the ticks back
 * through getDimensionTwoDModel. actionPerformed is empty, so registering this panel as a listener
 * has no effect.
 */
package oracle.olap.awm.wizard.mview;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.dataobject.olapcatalog.DimensionDO;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class MViewSelectDimensionsPanel extends WizardPanel implements ActionListener
{
    public MViewSelectDimensionsPanel(MViewWizard wizard)
    {
        super("wizard_aggplan_measures");
        m_wizard = wizard;
        jbInit();
    }
    
    public Grid getGrid()
    {
    	return m_grid;
    }
    
    /**
     * Model column indices used both here and by MViewSelectDimensions.onLeavePage; keep these in
     * step with the header array in jbInit.
     */
    public static final int COLUMN_SELECTED = 0;
    public static final int COLUMN_DIMENSION_NAME = 1;
    public static final int COLUMN_DIMENSION_OBJECT = 2;
    
    /**
     * Clears the grid and then adds one row per DimensionDO in v, each ticked by default. For
     * example, a vector of three dimensions produces rows 0 to 2, each holding TRUE, the dimension
     * name and the object.
     */
    public void initialiseDimensionsGrid(CubeDO cubeDO, Vector v)
    {
    	//first remove all rows
		 if(m_dimensionTwoDModel.getRowCount() != 0)
		 {
		     // Removing from row 0 across the full count empties the model, so a second call
		     // replaces the rows instead of appending to them.
		     m_dimensionTwoDModel.removeRows(0, m_dimensionTwoDModel.getRowCount());
		 }
		
		    for (int i=0; i<v.size(); i++)
		    {
		        DimensionDO ddo = (DimensionDO)v.get(i);                    
		        String name = ddo.getName();
		        // Rows were cleared first, so inserting at index i always appends at the end and
		        // row i matches v.get(i).
		        m_dimensionTwoDModel.addRows(i,1);                    
		        m_dimensionTwoDModel.setData(COLUMN_SELECTED, i, Boolean.TRUE);
		        m_dimensionTwoDModel.setData(COLUMN_DIMENSION_NAME, i, name); 
		        m_dimensionTwoDModel.setData(COLUMN_DIMENSION_OBJECT, i, ddo); 
		    }
		    
    }

    /**
     * Returns the live model, not a copy, so ticks the user changes in the grid are visible to the
     * caller.
     */
    public ArrayTwoDModel getDimensionTwoDModel()
    {
        return m_dimensionTwoDModel;
    }
    
    private OneDModel m_columnHeaderModel = null;
    private Grid m_grid;
    private ArrayTwoDModel m_dimensionTwoDModel;
    private MViewWizard m_wizard;
    private JPanel jPanel1 = new JPanel();

    private void jbInit()
    {
        this.setLayout(new GridBagLayout());


            // The third header belongs to the object column, which is hidden below, so its text is
            // never shown.
            String[] columnHeaders = {
                ResourceUtils.getString("MVIEW_WIZARD.PAGE.SELECT_DIMENSIONS.CHOOSE_DIMENSIONS"),
                ResourceUtils.getString("MVIEW_WIZARD.PAGE.SELECT_DIMENSIONS.DIMENSION_NAME"),
                "hidden"};
        
        multiLineLabel.setTextWrapper(WordWrapper.getTextWrapper());
        multiLineLabel.setText(ResourceUtils.getString("MVIEW_WIZARD.PAGE.SELECT_DIMENSIONS.TOP_LABEL"));                
        m_columnHeaderModel = new ArrayOneDModel(columnHeaders);
        // The model has three columns to match the COLUMN_ constants; any starting rows are
        // removed by initialiseDimensionsGrid before it fills the grid.
        m_dimensionTwoDModel = new ArrayTwoDModel(3, 1);
        SpreadTable dimensionTable = new SpreadTable(m_dimensionTwoDModel, m_columnHeaderModel, null);
        dimensionTable.setRowHeaderVisible(false);
        dimensionTable.setColumnWidth(0, 100);
        dimensionTable.setColumnWidth(1, 300);
		dimensionTable.setColumnVisible(COLUMN_DIMENSION_OBJECT, false);
        
        m_grid = dimensionTable.getGrid();
        
        GeneralGridSelectionManager manager = new GeneralGridSelectionManager(0, 0, 0);
        m_grid.setGridSelectionManager(manager);        
                    
        // Column 0 gets a boolean input handler and a check painter, so each cell is drawn and
        // toggled as a checkbox holding a Boolean.
        dimensionTable.getGrid().setColumnCellInputHandler(0, BooleanInputHandler.getCellInputHandler());
        dimensionTable.getGrid().setColumnPainter(0, CheckPainter.getPainter());                
        
        Header columnHeader = dimensionTable.getColumnHeader();
		columnHeader.setCanMoveItems(true);
		columnHeader.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));
		        
        EWTScrollPane scrollPane = new EWTScrollPane();
        scrollPane.getViewport().add(dimensionTable);
        
        this.setLayout(new GridBagLayout());
        
        GridBagConstraints cons = new GridBagConstraints();
                
        cons.gridx = 0;
        cons.gridy = 0;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 1;
        // The label row has weight 0.1 and the table row has weight 1, so the table takes almost
        // all of the extra height.
        cons.weighty = .1;
        cons.insets = new Insets(0, 0, 5, 0);
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.anchor = GridBagConstraints.NORTH;
        
        this.add(multiLineLabel, cons);               
        
        cons.gridx = 0;
        cons.gridy = 1;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 1;
        cons.weighty = 1;
        // VERTICAL fill lets the table grow in height but keeps its preferred width, which comes
        // from the 100 and 300 column widths.
        cons.fill = GridBagConstraints.VERTICAL;
        cons.anchor = GridBagConstraints.SOUTH;
        
        this.add(scrollPane, cons);         
    }
    


 
	public void actionPerformed(ActionEvent e) 
	{
		
	} 
	private MultiLineLabel multiLineLabel = new MultiLineLabel();
}
