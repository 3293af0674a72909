/*
 * Wizard panel that lets the user choose, for each dimension of the cube, which levels an
 * aggregation plan should precompute. Level data lives in m_dimensionLevelTable, keyed by
 * dimension name, with each entry holding the dimension object and its ordered AwLevelDO list. The
 * grid shows one dimension's levels at a time and writes its check boxes back into those level
 * objects. Callers must fill the table with initialiseDimensionLevelHashtable before filling the
 * names with initialiseDimensionListComboBox, because showing a dimension looks its entry up in
 * the table. isOneLevelSelectedPerDimension reads only the flags stored on the level objects, so
 * it sees ticks in the visible grid only after saveLevelGridSelections has run.
 */
package oracle.olap.awm.wizard.aggplanner;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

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
import oracle.olap.awm.businessobject.aw.LevelBO;
import oracle.olap.awm.businessobject.olapcatalog.AggPlanBO;
import oracle.olap.awm.dataobject.olapcatalog.AggPlanDO;
import oracle.olap.awm.dataobject.olapcatalog.AwDimensionDO;
import oracle.olap.awm.dataobject.olapcatalog.AwLevelDO;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class AggPlanSelectLevelPanel extends WizardPanel implements 
   ActionListener {
    
    /**
     * When the wizard already holds a plan, so an existing plan is being edited, the help page is
     * switched to the edit variant. jbInit runs last, so the grid model, table and selectors all
     * exist once the constructor returns.
     */
    public   AggPlanSelectLevelPanel (AggPlanWizard wizard) {
        super("wizard_aggplan_precompute");
        m_wizard = wizard ;
        if(m_wizard.getAggPlanDO() != null){
            setWizardHelpPage("wizard_aggedit_precompute");
        }
        this.jbInit () ;
    }
    
    /**
     * Copies each row's check-box Boolean into the AwLevelDO kept in the hidden column, so ticks
     * survive when the grid is cleared for another dimension. Rows without a level object are
     * skipped. The model starts with one empty row (n_maxRows = 1), so a call made before any
     * dimension is shown changes nothing.
     */
    public void  saveLevelGridSelections () {
        int rows = m_levelGrid.getRowCount();
         for(int i = 0; i< rows; i++){
             AwLevelDO levelDO= (AwLevelDO)m_levelGrid.getData(COLUMN_LEVELDO, i);
             Boolean selected = (Boolean)m_levelGrid.getData(COLUMN_SELECTED, i);
             if( levelDO != null  ){ 
                  levelDO.setSelected(selected);
             }
         } 
    }
    /**
     * Validates that at least One level from each Dimension 
     * has been selected.
     * Return: true - pass because each dimension has a selected level
     *         false - fail because a dimension has no selected level
     */
    
    public boolean isOneLevelSelectedPerDimension(){
        
        // enumerate over an dimension in the hashtable
        Enumeration dimensionKeys = m_dimensionLevelTable.keys();
        // The outer loop stops at the first dimension that has no selected level. An empty table
        // yields true, and a dimension with an empty level list yields false. Example: dimension A
        // with levels {x selected, y} and dimension B with {z unselected} give false once B is
        // reached, whatever order the hashtable returns its keys in.
        boolean success = true;
        boolean atLeastOneSelected = false;
        while( success  && dimensionKeys.hasMoreElements()  ) {
            // find at least ONE selected level for dimension
            // enumerate over level for a dimension
            String key = (String)dimensionKeys.nextElement();
            Object[] objectArray = (Object[])m_dimensionLevelTable.get(key);
            ArrayList levelVector = (ArrayList) objectArray[1];
            Iterator iter = levelVector.iterator();
            atLeastOneSelected = false;
            // Stops at the first level whose stored flag is set; unsaved grid cells are not
            // consulted.
            while(  !atLeastOneSelected && iter.hasNext()  ) {
                AwLevelDO awLevelObj = (AwLevelDO)iter.next();
                atLeastOneSelected = awLevelObj.isSelected();
                if ( !atLeastOneSelected ){
                    continue;
                } 
            }  
            // this dimension has no selected level
            if ( !atLeastOneSelected ){
                success = false;
                continue;
            } 
        }// end while
        return success;
    }
    
    /**
     * Returns the value in the first grid column of the given row
     * @param clickedRow
     */
    public String getDimensionName(int clickedRow){

        return m_levelGrid.getData(0, clickedRow).toString();
    }
    
    public Grid getGridConfig(){
        return m_grid;
    }
    /**
     * Initialise the dimension listComboBox based on 
     * the dimnensions of interset 
     * @param dimVector
     */
    public void  initialiseDimensionListComboBox ( Vector dimVector) {
       // The combo box and the list model are both emptied first, so repeated calls replace the
       // names instead of appending them. Both are then filled in dimVector's order. Adding the
       // first item to an empty JComboBox selects it, which fires the item listener and shows that
       // dimension's levels, so the level table must already hold that name. With an empty vector,
       // m_dimensionSelected keeps its previous value.
       int numberOfDimensions = dimVector.size();
        m_dimensionListCB.removeAllItems();
        m_dimensionListModel.removeAllElements();
       for( int i=0; i< numberOfDimensions; i++){
           AwDimensionDO awDimensionDO = (AwDimensionDO)dimVector.get(i);
            m_dimensionListCB.addItem(awDimensionDO.getName());
            m_dimensionListModel.addElement(awDimensionDO.getName());
            if(i == 0 ) {
               m_dimensionSelected  = awDimensionDO.getName();  
            }
        }
    }

    public Hashtable getDimensionLevelTable (){
        return m_dimensionLevelTable;
    }
    /**
     * Intialis the level for the a dimension, 
     *  Populate a hashtable with an Object[] containing the AwDimension + a list of the 
     *   level on that dimension's hierarchy eg 
     *   Objec[ AwDimensionDO, (ArrayList) levels ]
     *      
     * @param dimVector
     */
    public void  initialiseDimensionLevelHashtable (Vector dimVector) {
        
        // For an existing plan, the levels the plan already owns are fetched once, before the
        // loop. Each dimension's ordered levels are then fetched, and a level is flagged when it
        // equals one of the owned levels. A new plan instead preselects a dimension's level only
        // when that dimension has exactly one level.
        int numberOfDimensions = dimVector.size();
       
        Vector levelListMarkedForPrecompute = null ;
        AggPlanDO aggPlanDO =  m_wizard.getAggPlanDO();
        try {
            if( aggPlanDO != null){
                levelListMarkedForPrecompute = AggPlanBO.getLevelsOwnedByAggPlan(m_wizard.getWorkspaceDO().getConnection(),
                    m_wizard.getWorkspaceDO(), m_wizard.getAwCubeDO(), aggPlanDO);
            } 
            for( int i=0; i< numberOfDimensions; i++){
                AwDimensionDO awDimensionDO = (AwDimensionDO)dimVector.get(i);
                String key = awDimensionDO.getName();
                // Populate table of levels only
                Hashtable hLevels = null;
                ArrayList levelsAList  = LevelBO.getOrderedLevelsForDimensionInAW(m_wizard.getWorkspaceDO().getConnection(),
                        m_wizard.getWorkspaceDO().getOwner(), m_wizard.getWorkspaceDO().getName(),awDimensionDO.getName()  );
                // for a new plan
                if( aggPlanDO == null ){
                    // Preselect the level if its only one on the dimension.
                    if( levelsAList.size() == 1 ) {
                        ((AwLevelDO)levelsAList.get(0)).setSelected(true);
                    }
                }
                hLevels  = new Hashtable();
                Iterator iter = levelsAList.iterator();
                AwLevelDO levelObject = null;
                // hashtable on store all level
                while(iter.hasNext()){
                    levelObject = (AwLevelDO) iter.next();  
                    //   mark as selected if precompute exists iin OLAP catalog
                    if(levelListMarkedForPrecompute != null){
                        // Every owned level is compared by equals. A match only ever sets the
                        // flag, so this loop adds selections and never removes them.
                        for(int j=0; j< levelListMarkedForPrecompute.size(); j++){
                            AwLevelDO awLevelDO = (AwLevelDO)levelListMarkedForPrecompute.elementAt(j);
                            System.out.println("selectedLevel=" +awLevelDO.toString());
                            System.out.println("awLevelDO=" + levelObject.toString() );
                            // compare to Level in AGGPlan
                            if(awLevelDO.equals(levelObject))
                                levelObject.setSelected(true);               
                        }   
                    }
                    hLevels.put(  levelObject.getName(), levelObject);
                } 
                // replace entry
                Object[] dimObject = { awDimensionDO, levelsAList };
                // Stored under the dimension name, replacing any earlier entry with the same name.
                // The grid and isOneLevelSelectedPerDimension read this same ArrayList, so flags
                // set on its elements are seen by both.
                m_dimensionLevelTable.put(key, dimObject );
            }// end for
        } catch (Exception e){
            // Any exception ends the loop. Dimensions handled before it stay in the table, later
            // ones are missing, and an error dialog is shown.
            System.out.println("AggPlanSelectLevelPanel" + e);
            MiscUtils.showError(ResourceUtils.getString("AGGPLAN_GET_LEVEL_ERROR"), e);
        }
    }

    /**
     *
     *  initialise datagrid containing attributes for 
     *   dimension  selected in gridDimension Pane
     *  called when a dimension is return if default new dimension is selected
     * @param selectedDimensionName
     */
    public void  initialiseDimensionNameGrid ( String selectedDimensionName) {
        System.out.println("dimension Name = " + selectedDimensionName);
        // A null name, as read when the list or combo box has no selection, leaves the grid and
        // the stored flags untouched.
        if( selectedDimensionName == null) return;
        int numGridRows = m_levelGrid.getRowCount(); 
        
        // save levels selected
        saveLevelGridSelections() ;
        // Saving must come before the rows are removed, or ticks made for the dimension shown
        // until now would be lost with them.
        if(  m_levelGrid.getRowCount() != 0 ) {
            // remove all rows 
            m_levelGrid.removeRows( 0 , m_levelGrid.getRowCount() );
        }
        // The name must be a key filled by initialiseDimensionLevelHashtable. Index 1 of the
        // stored array is the level list.
        Object[] objectArray = (Object[])m_dimensionLevelTable.get( selectedDimensionName );
        ArrayList levels = (ArrayList) objectArray[1];

        if(levels == null ) {return;}
        Iterator iter = levels.iterator();
        int i = 0;
        // Rows are appended one at a time in list order, so three levels fill rows 0, 1 and 2. The
        // hidden column keeps each level object so that saveLevelGridSelections can later write
        // the tick back to it.
        while(iter.hasNext ()) {
            AwLevelDO awLevelDO = (AwLevelDO)iter.next();
            m_levelGrid.addRows(i, 1);
            m_levelGrid.setData( COLUMN_SELECTED, i, new Boolean ( awLevelDO.isSelected()  ) );
            m_levelGrid.setData( COLUMN_LEVELNAME, i, awLevelDO.getName());
            m_levelGrid.setData( COLUMN_LEVELDISPLAYNAME, i, awLevelDO.getDisplayName());
            m_levelGrid.setData( COLUMN_LEVELDO, i, awLevelDO );
            i++;
        }
    }
    
    /**
     * 
     * @return JComboBox dimensionListNameCB;
     */
    public JComboBox getDimensionNameCB(){
        return m_dimensionListCB;  
    }
    public JList getDimensionNameList(){
        return m_dimensionList;  
    }
    
   
    /**
     * 
     * @return the level grid model
     */
    public ArrayTwoDModel getDimensionNameGrid(){
        return  m_levelGrid;
    }
    
    public void actionPerformed(ActionEvent ae){
        ;
    }
    

    private JPanel jPanel1 = new JPanel();

    private void jbInit () 
    {
        // Builds a four-column level table: a check box, the level name, the display name, and a
        // hidden column holding the AwLevelDO. The model starts with a single empty row.
        setLayout( new GridBagLayout() );
        String[] columnNames  = {  ResourceUtils.getString("AGGPLANER_WIZARD.PAGE.SELECT_OBJECTS_REFRESH.REFRESH"),
                        ResourceUtils.getString("AGGPLANER_WIZARD.PAGE.LEVEL_NAME"),
                        ResourceUtils.getString("AGGPLANER_WIZARD.PAGE.SELECT_LEVEL_NAME.LEVEL_NAME_HEADER"),
                        "hidden"};
        multiLineLabel.setText(ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.SELECT_LEVEL_DIM_NAME.TOP_LABEL"));
        multiLineLabel.setTextWrapper(WordWrapper.getTextWrapper());
        labelSelectDimension.setText(ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.SELECT_DIM_NAME.DIM_SELECT_LABEL"));
        
        m_columnHeaderModel = new ArrayOneDModel( columnNames );
        m_levelGrid  = new ArrayTwoDModel( COLUMN_TOTAL, n_maxRows);
        m_table = new SpreadTable( m_levelGrid , m_columnHeaderModel, null ); 
        m_table.setRowHeaderVisible(false);
        m_table.setColumnWidth( COLUMN_SELECTED, 100 );
        m_table.setColumnWidth( COLUMN_LEVELNAME, 150 );
        m_table.setColumnWidth( COLUMN_LEVELDISPLAYNAME, 250 );
        m_table.setColumnVisible(COLUMN_LEVELDO, false);

        m_grid = m_table.getGrid();

        GeneralGridSelectionManager selMgr = new GeneralGridSelectionManager( 0, 0, 0 );

        m_grid.setGridSelectionManager( selMgr );
        // Giving column 0 a boolean input handler and a check painter makes a click toggle the
        // Boolean that saveLevelGridSelections reads.
        m_table.getGrid().setColumnCellInputHandler( COLUMN_SELECTED, BooleanInputHandler.getCellInputHandler());
        m_table.getGrid().setColumnPainter( COLUMN_SELECTED, CheckPainter.getPainter());
        
        Header header = m_table.getColumnHeader();
        header.setCanMoveItems(true);
        header.setHeaderSelectionManager( new GeneralHeaderSelectionManager( 1 ) );
        
//      Scroll pane holding the level table
        EWTScrollPane scrollPane = new EWTScrollPane();
        
        scrollPane.getViewport().add(m_table);
        
        EWTScrollPane dimesionListScrollPane = new EWTScrollPane();
        dimesionListScrollPane.getViewport().add(m_dimensionList);
     
        
        // Row 0 holds the instruction label across both columns with a vertical weight of 0.15.
        // Row 1 holds the dimension list on the left and the level table on the right, and they
        // share extra width 0.3 to 1.0: of 130 spare pixels, the list gets 30 and the table 100.
        this.setLayout( new GridBagLayout() );  
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;  // horizontal cell position
        constraints.gridy = 0;
        constraints.gridwidth = 2; // spans both columns
        constraints.gridheight = 1;
        constraints.weightx  = 0.0;
        constraints.weighty = 0.15;
        constraints.fill = GridBagConstraints.BOTH; // tells component to stretch to fill up it cell.
         constraints.anchor = GridBagConstraints.WEST;
        this.add(multiLineLabel, constraints);
        
        constraints.ipadx = 0;
        constraints.gridx =  0;  // horizontal cell position
        constraints.gridy =  1;
        constraints.gridwidth   = 1;
        constraints.gridheight  = 1;
        constraints.weightx     = 0.3;
        constraints.weighty     = 1.0; 
        constraints.fill        = GridBagConstraints.BOTH; // tells component to stretch to fill up it cell.
        constraints.anchor      = GridBagConstraints.CENTER;
        // Insets are set after the label has been added, so only the list and the table get the
        // 4-pixel margin.
        constraints.insets = new Insets(4, 4, 4, 4); // top left bottom right
        this.add(dimesionListScrollPane, constraints);

        constraints.gridx       = 1;      // horizontal cell position
        constraints.gridy       = 1;  
        constraints.weightx     = 1.0;
        constraints.gridwidth   = 1;
        this.add(scrollPane, constraints);
        
        // Both selectors react the same way: they rebuild the grid for the chosen name, then
        // record that name. An item listener receives both the deselect and the select event, and
        // each time reads the currently selected item.
        m_dimensionListCB.addItemListener( new ItemListener(){
                public void itemStateChanged(ItemEvent e){
                    String newDimensionName = (String)m_dimensionListCB.getSelectedItem();
                    initialiseDimensionNameGrid(newDimensionName);
                    m_dimensionSelected  = newDimensionName;  
                }
        } );
        // JList can send several valueChanged events for one click. Each one reruns the
        // save-and-rebuild for the current selection.
        m_dimensionList.addListSelectionListener( new ListSelectionListener(){
                public void valueChanged(ListSelectionEvent e){
                    String newDimensionName = (String)m_dimensionList.getSelectedValue();
                    initialiseDimensionNameGrid(newDimensionName);
                    m_dimensionSelected  = newDimensionName;  
                }

        } );
    }
    

    private SpreadTable             m_table                 = null;
    private OneDModel               m_columnHeaderModel     = null;
    /**
     * Maps dimension name to Object[]{AwDimensionDO, ArrayList of AwLevelDO}. The level objects
     * carry the selection flags that outlive grid refreshes.
     */
    private Hashtable               m_dimensionLevelTable       = new Hashtable();
    private Vector                  m_dimVector             = new Vector();
    /**
     * Name of the dimension chosen last; empty until a dimension is set.
     */
    private String                  m_dimensionSelected     = "";
    private Grid                    m_grid;
    private MultiLineLabel          multiLineLabel          = new MultiLineLabel();
    private MultiLineLabel               multiLineLabel1         = new MultiLineLabel();
    private JLabel                  labelSelectDimension    = new JLabel();
    private JComboBox               m_dimensionListCB       = new JComboBox();
    private DefaultListModel        m_dimensionListModel    = new DefaultListModel();
    private JList                   m_dimensionList         = new JList(m_dimensionListModel);
    /**
     * Backing model of the level table, COLUMN_TOTAL columns wide.
     */
    private ArrayTwoDModel                     m_levelGrid;
    private  AggPlanWizard                              m_wizard;
    private  int                                 n_maxRows = 1;
    /**
     * Column indices into m_levelGrid. COLUMN_TOTAL is the column count, and the COLUMN_LEVELDO
     * column is hidden in the table.
     */
    private static final int
        COLUMN_SELECTED = 0,
        COLUMN_LEVELNAME = 1,
        COLUMN_LEVELDISPLAYNAME = 2,
        COLUMN_LEVELDO  = 3,
        COLUMN_TOTAL = 4;
    

}
