/*
 * Property-dialog panel that edits which child objects a modeled OLAP object owns, using a shuttle
 * that moves items between an "Available" and a "Selected" side. initialiseFieldsFast inspects the
 * wrapped base object and loads the selected side with its existing children: attribute
 * projections, hierarchy levels, or cube and solve-definition dimension refs. It loads the
 * available side with candidate objects from the owning dimension or the model workspace. For
 * cubes, measures and aggregation definitions the selected side is a grid instead of a list.
 * populateDataObject later turns what the user moved into new child objects, and removes existing
 * children that were moved back to the available side. Both passes communicate only through the
 * wrapped objects held in the two list models and column 0 of the table model.
 */
package oracle.olap.awm.dataobject.dialog.modelview.model;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.AWXML.AW;
import oracle.AWXML.AggregationDefinition;
import oracle.AWXML.Attribute;
import oracle.AWXML.AttributeProjection;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.CubeDimRef;
import oracle.AWXML.Dimension;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.HierarchyLevelAssociation;
import oracle.AWXML.Level;
import oracle.AWXML.Measure;
import oracle.AWXML.SolveDefDimRef;
import oracle.bali.ewt.border.TitledPane;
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
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.bali.ewt.table.SpreadTable;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.MetadataGridPicker;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.Logger;

public class SelectObjectPanel extends PropertyPanel
{    
  private static final String ICON_FILENAME = "dimensionLarge.gif";


 
  /**
   * An empty title makes a Hierarchy show its levels; a titled panel shows the hierarchy's
   * attribute projections instead.
   */
  public SelectObjectPanel(PropertyViewer ui )
  {   
    super(ui,"prop_dialog_dimension_basic_tab");
    m_title = "";
    jbInit();
  }
  
   /**
    * Any non-empty title switches Hierarchy objects into attribute-projection mode (see the
    * m_title check in initialiseFieldsFast).
    */
   public SelectObjectPanel(PropertyViewer ui, String title )
  {   
    super(ui,"prop_dialog_dimension_basic_tab");
    m_title = title;
    jbInit();
  }
      
    
  /**
   * Rebuilds both shuttle sides from scratch for the object in the ModelDO. Each branch fills the
   * selected side first and then calls fillAllListModel, because that filter hides only names
   * already in the selected list model. Existing children are wrapped as themselves (for example
   * AttributeProjection, HierarchyLevelAssociation or CubeDimRef). Candidates are wrapped as their
   * targets (Attribute, Level or Dimension). populateDataObject relies on that difference in type
   * to tell existing children from new picks.
   */
  public void initialiseFieldsFast( DataObject dataObject )
  {  
    Vector hierarchyLevelAssociation;
    
    ModelDO modelDO = (ModelDO)dataObject;
    AW modelAW = modelDO.getWorkspaceDO().getModelAW();
    // Clearing both models and restoring the list picker ensures that reloading a non-grid object
    // does not keep entries or the grid picker left from a previous Cube, Measure or
    // AggregationDefinition load.
    m_allObjectListModel.removeAllElements();
    m_selectedObjectListModel.removeAllElements();
    m_shuttle.setToPicker(m_toListPicker);
    
    if( modelDO != null )
    {
      BaseObject obj = modelDO.getBaseObject();
      if( obj instanceof Level )
      {
        Level level = (Level)obj;
        Vector attributes = level.getAttributes();
        fillSelectListModelWithAttrProjection(attributes);
        
        // A level's owner is taken to be its Dimension, and every attribute of that dimension is a
        // candidate apart from those whose names are already projected.
        Dimension dimension = (Dimension)level.getOwner();
        attributes = dimension.getAttributes();
        fillAllListModel(attributes);
      }//end of (obj instanceof Level)
      
      if(obj instanceof HierarchyLevelAssociation)
      {
        HierarchyLevelAssociation hla = (HierarchyLevelAssociation)obj;
        Vector attributes = hla.getAttributes();
        fillSelectListModelWithAttrProjection(attributes);
        
        // Two owner steps are taken here: the association's owner is the hierarchy, and that
        // hierarchy's owner is the dimension that supplies the candidate attributes.
        Dimension dimension = (Dimension)hla.getOwner().getOwner();
        attributes = dimension.getAttributes();
        fillAllListModel(attributes);
      }//end of (obj instanceof HierarchyLevelAssociation)
      
      if( obj instanceof Hierarchy  )
      {
        Hierarchy hier = (Hierarchy)obj;
        // The constructor's title chooses between editing the hierarchy's level list and editing
        // its attribute projections.
        if(m_title.length() == 0)
        {
          hierarchyLevelAssociation = hier.getHierarchyLevels();
          Iterator iter = hierarchyLevelAssociation.iterator();
          while( iter.hasNext() )
          {
            HierarchyLevelAssociation hla = (HierarchyLevelAssociation)iter.next();
            // The entry keeps the association itself but is labelled with the level's name, so the
            // dimension levels added next can be matched against it by name.
            Wrapper wrapper = new Wrapper(hla,hla.getLevel().getName());
            m_selectedObjectListModel.addElement(wrapper);
          }

          Dimension dimension = (Dimension)hier.getOwner();
          Vector levels = dimension.getLevels();
          fillAllListModel(levels);
        }
        else
        {
          Vector attributes = hier.getAttributes();
          fillSelectListModelWithAttrProjection(attributes);
          
          Dimension dimension = (Dimension)hier.getOwner();
          attributes = dimension.getAttributes();
          fillAllListModel(attributes);
        }
        
      }//end of (obj instanceof Hierarchy )
      
      if( obj instanceof Measure )
      {
        Measure measure = (Measure)obj;
        // Grid-based objects replace the reorderable list with the table picker on the selected
        // side.
        m_shuttle.setToPicker(m_gridPicker);
        // Rows are cleared because fillTableWithDimRef writes rows starting at index 0.
        if( m_tableModel.getRowCount() > 0 )  
        { 
          try
          {
            m_tableModel.removeRows(0,m_tableModel.getRowCount());
          }
          catch(Exception e)
          {
            Logger.logError("SelectObjectPanel.initialiseFieldsFast",e);
          }
        }
        
        Vector dimRef = measure.getCubeDimRef();
        fillTableWithDimRef(dimRef);
        
        // Every dimension of the model workspace becomes a candidate. The name filter in
        // fillAllListModel checks only the selected list model, and this branch leaves that model
        // empty, so dimensions already in the table are offered too.
        Vector dimensions = modelAW.getDimensions();
        fillAllListModel(dimensions);
      }//end of (obj instanceof Measure )
      
      if( obj instanceof Cube )
      {
        Cube cube = (Cube)obj;
        m_shuttle.setToPicker(m_gridPicker);
        if( m_tableModel.getRowCount() > 0 ) 
        { 
           m_tableModel.removeRows(0,m_tableModel.getRowCount());
        }
        
        Vector dimRef = cube.getCubeDimRefs();
        fillTableWithDimRef(dimRef);
        
        Vector dimensions = modelAW.getDimensions();
        fillAllListModel(dimensions);
      }//end of (obj instanceof Cube)
     
      if( obj instanceof AggregationDefinition )
      {
        AggregationDefinition aggDef = (AggregationDefinition)obj;
        m_shuttle.setToPicker(m_gridPicker);
        if( m_tableModel.getRowCount() > 0 ) 
        { 
           m_tableModel.removeRows(0,m_tableModel.getRowCount());
        }
        
        // Each solve-definition dimension ref becomes one table row, appended in iteration order
        // at index i starting from 0.
        Vector dimRef = aggDef.getSolveDefDimRefs();
        
        Iterator iter = dimRef.iterator();
        int i=0;
        while( iter.hasNext() )
        {
          SolveDefDimRef sddr = (SolveDefDimRef)iter.next();
          Wrapper wrapper = new Wrapper(sddr,sddr.getDimension().getName());
          try
          {
            m_tableModel.addRows(i,1);
          }
          catch(Exception e)
          {
            Logger.logError("SelectObjectPanel.initialiseFieldsFast",e);
          }
          // Row layout here is column 0 holding the hidden wrapper and column 1 holding the
          // dimension name; column 2 is left unset for the solve order.
          m_tableModel.setData(1,i,sddr.getDimension().getName());
          
          m_tableModel.setData(0,i,wrapper);

          i++;
        } 
            
        String columnNames[] =
         {
          "hidden",
          "Dimension",  
          "Solve Order", 
          };
        ArrayOneDModel headerModel = new ArrayOneDModel( columnNames );
        m_table.setModels(m_tableModel,headerModel,null);
        Grid grid = m_table.getGrid();
        
        // The solve-order column gets the null input handler rather than the boolean check editor
        // that the cube layout uses.
        grid.setColumnCellInputHandler(2,oracle.bali.ewt.grid.NullInputHandler.getCellInputHandler());
        
        // setModels installed a fresh header model, so the wrapper column is hidden again.
        m_table.setColumnVisible( 0, false );
        
        m_shuttle.setToPicker(m_gridPicker);
        Vector dimensions = modelAW.getDimensions();
        fillAllListModel(dimensions);
        
      }//end of (obj instanceof AggregationDefinition )
    }//end of (modelDO != null)
  }//end of initialiseFieldsFast
  
  
  /**
   * Only Cube objects are checked: an empty dimension table yields an error that points the dialog
   * at the selected list; every other case returns null.
   */
  public ValidationError validateFields( DataObject dataObject )
  { 
    String errorMessage = null;
    JList component = null;
    
    ModelDO modelDO = (ModelDO)dataObject;
    if( modelDO.getBaseObject() instanceof Cube )
    {
      // The row count is used, not the selected list, because cubes edit their dimensions through
      // the grid picker.
      if( m_tableModel.getRowCount() == 0 )
      {
        errorMessage = "Cube should contain atleast one dimension";
        component = m_selectedObjectList;
      }
    }
    
    ValidationError error = null;
    
    if( errorMessage != null )
    {
      error = new ValidationError(errorMessage, null, this, component, null);
    }
    
    return(error);
  }//end of validateFields
  
  
  /**
   * Applies the user's choices in three passes: table rows, then selected-list entries, then
   * available-list entries. Wrapped objects of candidate type (Dimension, Level, Attribute)
   * produce new children. Existing child types left on the available side are removed from the
   * owner. Create and delete actions are recorded on the ModelDO only when isEdit() is true;
   * otherwise only the model objects themselves change.
   */
  public void populateDataObject(  DataObject dataObject )
  {
    ModelDO modelDO = (ModelDO)dataObject;
    BaseObject thisObj = modelDO.getBaseObject();
    int rowCount = m_tableModel.getRowCount();
    Wrapper wrapper;
    BaseObject obj;
               
    // Pass 1 walks the grid. Rows loaded by fillTableWithDimRef hold CubeDimRef or SolveDefDimRef
    // wrappers, so only rows whose wrapper holds a Dimension create a new ref.
    for(int row =0 ; row<rowCount ; row++ )
    {
      wrapper = (Wrapper)m_tableModel.getData(0, row);
      obj = (BaseObject)wrapper.getObject();
      
      
      if( thisObj instanceof AggregationDefinition )
      {
        AggregationDefinition aggDef = (AggregationDefinition)thisObj;
        if( obj instanceof Dimension  )
        {           
          SolveDefDimRef solveDDR = aggDef.createSolveDefDimRef();
          Dimension dim = (Dimension)obj;
          solveDDR.setDimension(dim);
          // In edit mode the new ref is queued as a create action so that it is applied with the
          // rest of the edit.
          if(isEdit()) modelDO.addCreateAction(solveDDR);
        }
      }//end of (thisObj instanceof AggregationDefinition )
       
      if( thisObj instanceof Cube )
      {
        Cube cube = (Cube)thisObj;
        if( obj instanceof Dimension  )
        {           
          CubeDimRef cubeDimRef = cube.createCubeDimRef();
          Dimension dim = (Dimension)obj;
          // Column 2 is read back as a Boolean. A null cell leaves the new ref's sparse setting at
          // whatever createCubeDimRef gave it.
          Boolean sparse = (Boolean)m_tableModel.getData(2,row);
          if(sparse != null)
          {
            cubeDimRef.setSparse(sparse);
          }
          
          cubeDimRef.setDimension(dim);
          if(isEdit()) modelDO.addCreateAction(cubeDimRef);
        }
      }//end of (thisObj instanceof Cube)
      
    }//end of for
    
    // Pass 2 walks the selected list. Entries loaded by initialiseFieldsFast wrap existing
    // projections or associations and fall through every check here, so only picks moved over from
    // the available side create children.
    Enumeration iter = m_selectedObjectListModel.elements();
    while( iter.hasMoreElements() )
    {
      wrapper = (Wrapper)iter.nextElement();
      obj = (BaseObject)wrapper.getObject();
      
      if( thisObj instanceof Hierarchy )
      {
        Hierarchy hier = (Hierarchy)thisObj;
        // For a hierarchy, a picked Level becomes a new level association and a picked Attribute
        // becomes a new attribute projection.
        if( obj instanceof Level )
        {
          HierarchyLevelAssociation hla = hier.createHierarchyLevelAssociation();
          hla.setLevel((Level)obj);
          if(isEdit()) modelDO.addCreateAction(hla);
        }
    
        if( obj instanceof Attribute )
        {
          AttributeProjection ap = hier.createAttributeProjection();
          ap.setAttribute((Attribute)obj);
          if(isEdit()) modelDO.addCreateAction(ap);
        }
      }//end of (thisObj instanceof Hierarchy )
      
      if( thisObj instanceof Level )
      {
        Level level = (Level)thisObj;
        if( obj instanceof Attribute )
        {
          AttributeProjection ap = level.createAttributeProjection();
          ap.setAttribute((Attribute)obj);
          if(isEdit()) modelDO.addCreateAction(ap);
        }
      }//end of (thisObj instanceof Level )
      
      if( thisObj instanceof HierarchyLevelAssociation )
      {
        HierarchyLevelAssociation hla = (HierarchyLevelAssociation)thisObj;
        if( obj instanceof Attribute )
        {
          AttributeProjection ap = hla.createAttributeProjection();
          ap.setAttribute((Attribute)obj);
          if(isEdit()) modelDO.addCreateAction(ap);
        }
      }//end of (thisObj instanceof HierarchyLevelAssociation )
      
      if( thisObj instanceof Dimension )
      {
        Dimension dim = (Dimension)thisObj;
        if( obj instanceof Attribute )
        {
          AttributeProjection ap = dim.createAttributeProjection();
          ap.setAttribute((Attribute)obj);
          if(isEdit()) modelDO.addCreateAction(ap);
        }
      }//end of (thisObj instanceof Dimension )
      
      // Cubes normally use the grid, so this path covers only Dimension wrappers that reach the
      // selected list model.
      if( thisObj instanceof Cube )
      {
        Cube cube = (Cube)thisObj;
        if( obj instanceof Dimension  )
        {           
          CubeDimRef cubeDimRef = cube.createCubeDimRef();
          Dimension dim = (Dimension)obj;
          cubeDimRef.setDimension(dim);
          if(isEdit()) modelDO.addCreateAction(cubeDimRef);
        }
      }//end of (thisObj instanceof Cube)
      
    }//end of while
    
    // Pass 3 walks the available list. Candidates loaded there are Attributes, Levels or
    // Dimensions and are ignored. Only existing children that the user shuttled back
    // (associations, projections, dimension refs) are detached from the owner and, in edit mode,
    // queued for deletion.
    iter = m_allObjectListModel.elements();
    while( iter.hasMoreElements() )
    {
      wrapper = (Wrapper)iter.nextElement();

      if( thisObj instanceof Hierarchy )
      {
        Hierarchy hier = (Hierarchy)thisObj;
        obj = (BaseObject)wrapper.getObject();
        if( obj instanceof HierarchyLevelAssociation )
        {
          HierarchyLevelAssociation hla = (HierarchyLevelAssociation)obj; 
          hier.removeHierarchyLevelAssociation(hla);
          if(isEdit()) modelDO.addDeleteAction(obj);
        }
        
        if( obj instanceof AttributeProjection )
        {
          AttributeProjection ap = (AttributeProjection)obj;                    
          hier.removeAttributeProjection(ap);
          if(isEdit()) modelDO.addDeleteAction(obj);
        }
      }//end of (thisObj instanceOf Hierarchy)
      
      if( thisObj instanceof Level )
      {
        Level level = (Level)thisObj;
        obj = (BaseObject)wrapper.getObject();
        if( obj instanceof AttributeProjection )
        {
          AttributeProjection ap = (AttributeProjection)obj;          
          level.removeAttributeProjection(ap);
          if(isEdit()) modelDO.addDeleteAction(obj);
        }
      }//end of (thisObj instanceOf level)
      
      if( thisObj instanceof Dimension )
      {
        Dimension dim = (Dimension)thisObj;
        obj = (BaseObject)wrapper.getObject();
        if( obj instanceof AttributeProjection )
        {
          AttributeProjection ap = (AttributeProjection)obj;          
          dim.removeAttributeProjection(ap);
          if(isEdit()) modelDO.addDeleteAction(obj);
        }
      }//end of (thisObj instanceOf Dimension)
      
      if( thisObj instanceof HierarchyLevelAssociation )
      {
        HierarchyLevelAssociation hla = (HierarchyLevelAssociation)thisObj;
        obj = (BaseObject)wrapper.getObject();
        if( obj instanceof AttributeProjection )
        {
          AttributeProjection ap = (AttributeProjection)obj;          
          hla.removeAttributeProjection(ap);
          if(isEdit()) modelDO.addDeleteAction(obj);
        }
      }//end of (thisObj instanceOf HierarchyLevelAssociation)
      
      // A CubeDimRef can land here only if it was moved off the grid back to the available side.
      if( thisObj instanceof Cube )
      {
        Cube cube = (Cube)thisObj;
        obj = (BaseObject)wrapper.getObject();
        if( obj instanceof CubeDimRef )
        {
          CubeDimRef cdr = (CubeDimRef)obj;                   
          cube.removeCubeDimRef(cdr);
          if(isEdit()) modelDO.addDeleteAction(obj);
        }
      }//end of (thisObj instanceOf Cube)
      
      if( thisObj instanceof AggregationDefinition )
      {
        AggregationDefinition aggDef = (AggregationDefinition)thisObj;
        obj = (BaseObject)wrapper.getObject();
        if( obj instanceof SolveDefDimRef )
        {
          SolveDefDimRef sddr = (SolveDefDimRef)obj;
          aggDef.removeSolveDefDimRef(sddr);
          if(isEdit()) modelDO.addDeleteAction(obj);
        }
      }//end of (thisObj instanceOf AggregationDefinition)
      
    }//end of while
    
  }// end of populateDataObject
  
  public void enableFields()
  {    
    isCreate();
  }// end of enableFields

    
  /**
   * Nothing is registered here; the shuttle listener that reports edits is attached once in
   * jbInit.
   */
  public void registerFieldListeners() 
  {

  }//end of registerFieldListeners

    private JPanel   m_namePanel   = new JPanel();
    private TitledPane m_datatypeTitlePane = new TitledPane();
    /**
     * The from-picker is fixed, while the to-picker is swapped between m_toListPicker and
     * m_gridPicker depending on the object type being edited.
     */
    private Shuttle   m_shuttle;
    private JList     m_selectedObjectList;
    private JList     m_allObjectList;
    private ReorderableListPicker  m_toListPicker;
    private ListPicker m_fromListPicker;

    
    /**
     * Each entry is a Wrapper whose object is either an existing child or a candidate;
     * populateDataObject decides what to do purely from that object's type.
     */
    private DefaultListModel m_selectedObjectListModel ;
    private DefaultListModel m_allObjectListModel ;

    private EWTScrollPane m_scrollPaneTable; 
    //Grid
    private SpreadTable m_table;
    /**
     * Column 0 holds the Wrapper, column 1 the dimension name and column 2 the sparse flag or
     * solve order; populateDataObject reads columns 0 and 2 by index.
     */
    private ArrayTwoDModel m_tableModel;   
    private MetadataGridPicker m_gridPicker;
    
    /**
     * Never null: it is set to "" or the caller's title by a constructor before jbInit runs, and
     * initialiseFieldsFast tests its length.
     */
    private String m_title;

    /**
     * Appends one row per CubeDimRef, starting at row 0, so callers clear the table first. For
     * example, two refs fill rows 0 and 1, each with the wrapper, the dimension name and the ref's
     * sparse flag. The header model is then replaced with the three cube column names, and column
     * 2 becomes a check-box column.
     */
    private void fillTableWithDimRef( Vector vector )
    {
      Iterator iter = vector.iterator();
      int i=0;
      while( iter.hasNext() )
      {
        CubeDimRef cdr = (CubeDimRef)iter.next();
        Wrapper wrapper = new Wrapper(cdr,cdr.getDimension().getName());
        try
        {
          // A failed row insert is only logged; the setData calls below still target row i.
          m_tableModel.addRows(i,1);
        }
        catch(Exception e)
        {
          Logger.logError("SelectObjectPanel.fillTableWithDimRef",e);
        }
        m_tableModel.setData(1,i,cdr.getDimension().getName());
        m_tableModel.setData(2,i,cdr.isSparse());
        m_tableModel.setData(0,i,wrapper);

        i++;
      }
      String columnNames[] =
      {
       "hidden",
       "Dimension",  
       "Sparse", 
       };
      ArrayOneDModel headerModel = new ArrayOneDModel( columnNames );
      // Replacing the models resets the column setup, which is why column 0 is hidden and column 2
      // re-shown and sized afterwards.
      m_table.setModels(m_tableModel,headerModel,null);
      Grid grid = m_table.getGrid();

      grid.setColumnCellInputHandler(2,oracle.bali.ewt.grid.BooleanInputHandler.getCellInputHandler());

      grid.setColumnPainter(2,CheckPainter.getPainter() );
  
      m_table.setColumnVisible( 0, false );
      try
      {
        m_table.setColumnVisible(2,true);
        m_table.setColumnWidth(2,100);
      }
      catch(Exception e )
      {
        Logger.logError("SelectObjectPanel.fillTableWithDimRef",e);
      }
              
    }//end of fillTableWithDimRef
    
    
    /**
     * Each projection is kept as the wrapper's object but labelled with the projected attribute's
     * name, which is what the later name filter compares against.
     */
    private void fillSelectListModelWithAttrProjection( Vector attrs )
    {
      Iterator iter = attrs.iterator();
      while( iter.hasNext() )
      {
        AttributeProjection ap = (AttributeProjection)iter.next();
        Attribute attr = ap.getAttribute();
        Wrapper wrapper = new Wrapper(ap,attr.getName());
        m_selectedObjectListModel.addElement(wrapper);
      }
    }//end of fillSelectListModelWithAttrProjection
    
    // Adds the objects whose names are not already in the selected list
    private void fillAllListModel(Vector attrs )
    {
      // The scan of the selected list runs once per candidate and stops at the first match. For
      // candidates named A and B with a selected wrapper whose string is "A", only B is added.
      Iterator iter = attrs.iterator();
      while( iter.hasNext() )
      {
        BaseObject obj = (BaseObject)iter.next();        
        Wrapper wrapper = new Wrapper(obj, obj.getName());
        boolean add = true;
        Enumeration iter2 = m_selectedObjectListModel.elements();
        while( iter2.hasMoreElements() )
        {
          if( ((Wrapper)iter2.nextElement()).toString().equals(obj.getName()))
          {
            add = false;
            break;
          }
        }
        if( add ) m_allObjectListModel.addElement(wrapper);
      }
    }//end of fill All ListModel
    
  /**
   * Builds the shuttle with a list picker on each side and the hidden-column table that the grid
   * picker shows. It then places the shuttle inside m_namePanel and forwards every shuttle event
   * to fieldValueChanged.
   */
  private void jbInit() 
  {
    this.setLayout( new GridBagLayout() );

    m_allObjectListModel = new DefaultListModel();
    m_allObjectList = new JList( m_allObjectListModel );

    m_selectedObjectListModel = new DefaultListModel();
    m_selectedObjectList = new JList( m_selectedObjectListModel );
        
    m_shuttle = new Shuttle();
    m_shuttle.setButtonsShown( 5 );
        
    // The selected side is reorderable, so the user can change the order of entries such as
    // hierarchy levels; populateDataObject creates children in list order.
    m_toListPicker = new ReorderableListPicker( m_selectedObjectList  );
    m_shuttle.setToPicker( m_toListPicker );
    m_fromListPicker = new ListPicker( m_allObjectList  );
    m_shuttle.setFromPicker( m_fromListPicker );

    m_shuttle.add( new JLabel("Available"), "FromHeader" );
    m_shuttle.add( new JLabel("Selected"), "ToHeader" );
    m_shuttle.setMinimumSize( new java.awt.Dimension(250,350) );

   //Table
    String columnNames[] =
    {
      "hidden",
      "Dimension",  
      "Solve Order",       
      "Solve Defn"
    };
   
    ArrayOneDModel headerModel = new ArrayOneDModel( columnNames );
    // Created with four columns and no rows; fillTableWithDimRef and the aggregation branch later
    // swap in three-name header models.
    m_tableModel = new ArrayTwoDModel( columnNames.length,0 );  
    m_table =  new SpreadTable(m_tableModel,headerModel, null);
    m_table.setRowHeaderVisible( false );
    m_table.setDefaultColumnWidth( 125 );
    // Column 0 carries the Wrapper objects, which are data for populateDataObject and are not for
    // display.
    m_table.setColumnVisible( 0, false );      

    m_table.getGrid().setGridSelectionManager(new GeneralGridSelectionManager(0, 1, 0));
    Header header = m_table.getColumnHeader();
    header.setCanMoveItems(true);
    header.setHeaderSelectionManager(new GeneralHeaderSelectionManager( 1 ));

    m_scrollPaneTable = new EWTScrollPane();
    m_scrollPaneTable.getViewport().add( m_table );
    
    // Built once and reused; initialiseFieldsFast installs it as the shuttle's to-picker for
    // grid-based objects.
    m_gridPicker = new MetadataGridPicker(m_table,m_scrollPaneTable);

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.fill = GridBagConstraints.BOTH;


    gbc.insets = new Insets(5, 5, 5, 5);
    // The shuttle sits inside m_namePanel, which is given the full weight so that the shuttle
    // grows with the dialog.
    add( m_namePanel, gbc);
    
    gbc.insets = new Insets(10, 5, 5, 5);
    gbc.weighty = 1;

    m_namePanel.setLayout( new GridBagLayout() );
    
    gbc.gridx = GridBagConstraints.RELATIVE;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(5, 5, 5, 5);
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.gridy = 0;
    m_namePanel.add(m_shuttle,gbc);
    
    // Moves, removals and reorders all mark the panel as changed in the same way, so the dialog
    // notices every shuttle edit.
    m_shuttle.addShuttleListener( new ShuttleListener()
    {
     
      public void shuttleItemsMoved(ShuttleEvent shuttleEvent)
      {
        fieldValueChanged();
      }
      
      public void shuttleItemsRemoved(ShuttleEvent shuttleEvent)
      {
        fieldValueChanged();
      }
      
      public void shuttleItemsReordered(ShuttleEvent shuttleEvent)
      {
        fieldValueChanged();
      }
    }); 
    
  }  //end of jbInit
    
    /**
     * Proxy handler that supplies a combo-box editor for grid cells in place of its delegate.
     */
    public class GridCellComboBoxInputHandler extends ProxyInputHandler 
    {
      private String[] m_hierList = null;
      private SelectObjectPanel m_panel=null;
  
      /**
       * Delegates to the null input handler and keeps a reference to the owning panel.
       */
      public GridCellComboBoxInputHandler(SelectObjectPanel panel) {
	this( NullInputHandler.getCellInputHandler() );
        m_panel = panel;
	
      }
  
      public GridCellComboBoxInputHandler( final CellInputHandler delegate )
      {
	super( delegate );
       
      }
  
      /**
       * Returns a new combo-box handler with the same fixed two-item list for every cell; the
       * grid, row and column arguments are not consulted.
       */
      public CellInputHandler getCellInputHandler( final Grid grid, 
			 final int row, final int column)
      {
	ComboBoxInputHandler cbih=new ComboBoxInputHandler();
        
        cbih.setItems(new String[]{"Test1","Test2"});
        
        return cbih;
	
      }
  
      
    }//end of GridCellComboBoxInputHandler
}//end of class
