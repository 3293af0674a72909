/*
 * Shows a maintenance script's build items as rows of an ordered grid. Each row holds a step
 * number, the object name with its icon, a plural name, a type label, and a hidden column that
 * keeps the item object itself. initialiseFieldsFast loads rows from the script's editable
 * build-item list, addModelDO appends items while skipping duplicates, and populateDataObject
 * writes the rows back in grid order. setRowData fills every column of one row and is shared by
 * loading and adding. Focusing a cell sets the owning general panel's edit and delete step
 * buttons, and a tooltip handler shows build specification syntax for cube, cube script and
 * dimension rows.
 */
package oracle.olap.awm.dataobject.dialog.olapi.mntscript;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridToolTipManager;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UAbstractOrderedGridPanel;
import oracle.olap.awm.dataobject.olapi.UAggregateStepDO;
import oracle.olap.awm.dataobject.olapi.UAllocateStepDO;
import oracle.olap.awm.dataobject.olapi.UAnalyzeStepDO;
import oracle.olap.awm.dataobject.olapi.UClearDataStepDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeScriptDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UForecastStepDO;
import oracle.olap.awm.dataobject.olapi.ULoadStepDO;
import oracle.olap.awm.dataobject.olapi.UMntScriptDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.dataobject.olapi.UModelStepDO;
import oracle.olap.awm.dataobject.olapi.UOLAPDMLStepDO;
import oracle.olap.awm.dataobject.olapi.UPLSQLStepDO;
import oracle.olap.awm.dataobject.olapi.USolveDO;
import oracle.olap.awm.ui.StringAndImage;
import oracle.olap.awm.ui.StringAndImagePaintJoiner;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.deployment.PrimaryDimensionOrganization;

public class UMntScriptCommOrderGridPanel extends UAbstractOrderedGridPanel
{
  /**
   * These indexes must match the order of the header strings passed to the superclass constructor.
   * Column 4 stores the UModelDO itself and is hidden in jbInitAdd, so the other methods read each
   * row's object back from it.
   */
  private static final int COL_SOLVE_ORDER = 0;
  private static final int COL_SOLVE_OBJNM = 1;
  private static final int COL_SOLVE_NAME  = 2;
  private static final int COL_SOLVE_TYPE  = 3;
  private static final int COL_SOLVE_OBJECT = 4;
  
  public UMntScriptCommOrderGridPanel( PropertyPanel ppObj )
  {
    super( ppObj, new String[]
                  {
                    ResourceUtils.getString( "MODELER.CALC.PLAN.STEP" ),
                    StringUtils.stripMnemonic(ResourceUtils.getString( "APP.MENU.OBJECTS.NAME" )),
                    ResourceUtils.getString( "MODELER.CUBE.SCRIPT.STEP.DESC" ),
                    ResourceUtils.getString( "MODELER.CUBE.SCRIPT.STEP.TYPE" ),
                    "hidden.object"
                  }
         );                          
    
    // jbInitAdd works on m_table, which the superclass builds, so it must run after super.
    jbInitAdd();                    
  }

  /**
   * Fill the grid with the editable build items of the maintenance script.
   */
  public void initialiseFieldsFast( UMntScriptDO mntScriptDO )
  {
    int i = 0;

    // Keeps the loaded script in the field; it stays null until this method is called.
    m_mntScriptDO = mntScriptDO;

    // Existing rows are removed first so that a reload replaces the rows rather than appending to
    // them. One row is added before the loop for the first item, and the loop adds one more for
    // each later item, so row i holds list element i. An empty list leaves the grid empty.
    if (m_tableModel.getRowCount() > 0)
      m_tableModel.removeRows(0, m_tableModel.getRowCount());
    if (mntScriptDO.getEditBuildItemDOList().size() > 0)
      m_tableModel.addRows(0,1);

    for ( UModelDO item : mntScriptDO.getEditBuildItemDOList() )
    {
      if ( i != 0 )
        m_tableModel.addRows( i, 1 );

      setRowData(item, i);      
      
      i++;
    }
  }

  /**
   * Validate the data on the panel.
   * @return always null.
   */
  public ValidationError validateFields( DataObject dataObj )
  {
    return null;
  }

  /**
   * Populate the data object with data from the GUI
   * @param umsdo Data object to be populated in.
   */
  public void populateDataObject( UMntScriptDO umsdo )
  {
    //save the updates
    umsdo.getBuildItemDOList().clear();
    umsdo.getEditBuildItemDOList().clear();
    // Rows are read top to bottom, so the grid order becomes the build order.
    for(int i=0; i<m_tableModel.getRowCount(); i++)
    {
      UModelDO umdo = (UModelDO)m_tableModel.getData(COL_SOLVE_OBJECT,i);
      // The row's object goes into the saved list as is, and a clone of it goes into the editable
      // list.
      umsdo.getBuildItemDOList().add(umdo);
      try
      {
        umsdo.getEditBuildItemDOList().add((UModelDO)umdo.clone());
      }
      catch (CloneNotSupportedException e)
      {
        // If cloning fails, the error is shown and that row is left out of the editable list only;
        // the saved list still has it.
        e.fillInStackTrace();
        MiscUtils.showError(e);
      }
    }
  }
  
  public void enableFields()
  {
  }
  
  public void registerFieldListeners()
  {
  }  
  
  /**
   * Returns the object from the hidden column for the row, with no range check on nRow.
   */
  public UModelDO getModelDO(int nRow)
  {
    UModelDO obj = null;
    
    obj = (UModelDO) m_tableModel.getData(COL_SOLVE_OBJECT, nRow);
    
    
    return obj;
  }
  
  public void addModelDO(UModelDO obj)
  {
    int nRow = m_tableModel.getRowCount();
    // A new row is appended at the end, so setRowData numbers it nRow + 1. A duplicate is ignored
    // without any message.
    if((!isAlreadyAdded(obj)))
    {
      m_tableModel.addRows(nRow, 1);
      setRowData(obj, nRow);
    }
  }
  
  /**
   * USolveDO items never count as duplicates, so the same kind of step may appear many times.
   * Other items are compared with equals against every row that is not a USolveDO. For example,
   * adding a cube that is already listed returns true, while adding a second aggregate step
   * returns false.
   */
  public boolean isAlreadyAdded(UModelDO obj)
  {
    boolean bAlreadyAdded = false;

    // Allow multiple USolveDO
    if(!(obj instanceof USolveDO))
    {
      for(int i=0; i<m_tableModel.getRowCount(); i++)
      {
        UModelDO tempObj = (UModelDO) m_tableModel.getData(COL_SOLVE_OBJECT,i);
        if(!(tempObj instanceof USolveDO))
        {
          if(obj.equals(tempObj))
            bAlreadyAdded = true;
        }
      }
    }

    return bAlreadyAdded;
  }
  
  public void setRowData(UModelDO umdo,int nRow)
  {
    String name= "";
    StringAndImage step = null;
    // The step column shows the 1-based position, so row 0 shows "1".
    m_tableModel.setData(COL_SOLVE_ORDER,nRow,Integer.toString( nRow + 1 ));
    // For a USolveDO step, the name column shows the ID of its owning cube instead of the step's
    // own ID.
    if(umdo instanceof USolveDO)
    {
      USolveDO usdo = (USolveDO)umdo;
      step = new StringAndImage(DataObjectUtils.getImage(umdo), usdo.getOwnerCubeDO().getID());
    }
    else
    {
      step = new StringAndImage(DataObjectUtils.getImage(umdo), umdo.getID());
    }

    name = umdo.getPluralName();
    m_tableModel.setData(COL_SOLVE_NAME,nRow,name);
    m_tableModel.setData(COL_SOLVE_OBJNM,nRow,step);

    // The label comes from the first instanceof test that matches, so the order of the tests
    // decides the label for subclasses. A type that matches none of them leaves the type cell
    // unset by this method.
    if(umdo instanceof UAggregateStepDO)
    {
      m_tableModel.setData(COL_SOLVE_TYPE,nRow,ResourceUtils.getString("MODELER.CALC.PANEL.AGGREGATION"));
    }
    else if(umdo instanceof UAllocateStepDO)
    {
      m_tableModel.setData(COL_SOLVE_TYPE,nRow,ResourceUtils.getString("MODELER.CALC.PANEL.ALLOCATION"));
    }
    else if (umdo instanceof UForecastStepDO)
    {
      m_tableModel.setData(COL_SOLVE_TYPE,nRow,ResourceUtils.getString("MODELER.CALC.PANEL.FORECAST"));
    }
    else if (umdo instanceof ULoadStepDO)
    {
      m_tableModel.setData(COL_SOLVE_TYPE,nRow,ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.ULOADSTEPDO"));
    }
    else if (umdo instanceof UClearDataStepDO)
    {
      m_tableModel.setData(COL_SOLVE_TYPE,nRow,ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UCLEARDATASTEPDO"));
    }    
    else if (umdo instanceof UOLAPDMLStepDO)
    {
      m_tableModel.setData(COL_SOLVE_TYPE,nRow,ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UOLAPDMLSTEPDO"));
    }
    else if (umdo instanceof UPLSQLStepDO)
    {
      m_tableModel.setData(COL_SOLVE_TYPE,nRow,ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UPLSQLSTEPDO"));
    }
    else if (umdo instanceof UAnalyzeStepDO)
    {
      m_tableModel.setData(COL_SOLVE_TYPE,nRow,ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UANALYZESTEPDO"));
    }
    else if (umdo instanceof UModelStepDO)
    {
      m_tableModel.setData(COL_SOLVE_TYPE,nRow,ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UMODELSTEPDO"));
    }
    else if (umdo instanceof UCubeDO)
    {
      m_tableModel.setData(COL_SOLVE_TYPE,nRow,ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UCUBEDO"));
    }    
    else if (umdo instanceof UCubeScriptDO)
    {
      m_tableModel.setData(COL_SOLVE_TYPE,nRow,ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UCUBESCRIPTDO"));
    }    
    else if (umdo instanceof UDimensionDO)
    {
      m_tableModel.setData(COL_SOLVE_TYPE,nRow,ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UDIMENSIONDO"));
    }
    
    
    // The object is stored in the hidden column, where getModelDO, isAlreadyAdded,
    // populateDataObject, onFocusCell and the tooltip read it back.
    m_tableModel.setData(COL_SOLVE_OBJECT,nRow,umdo);

  }
  
  /**
   * Build the grid panel.
   */
  protected void jbInitAdd()
  {
    StringAndImagePaintJoiner si_pj = new StringAndImagePaintJoiner();

    // The name column holds StringAndImage values, so it needs the joiner painter to draw the icon
    // and the text together.
    m_table.getGrid().setColumnPainter(COL_SOLVE_OBJNM, si_pj );
    m_table.setColumnVisible(COL_SOLVE_OBJECT, false);
    
    m_table.setColumnWidth(COL_SOLVE_OBJNM,250);
    m_table.setColumnWidth(COL_SOLVE_NAME,175);    
    m_table.getGrid().setToolTipManager( new MyToolTipHandler() );      
  }
  
  /**
   * Called when up row button clicked.
   */
  protected void upButtonClicked()
  {
  }

  /**
   * Called when down row button clicked.
   */
  protected void downButtonClicked()
  {
  }  
  
  /**
   * Edit starts off and delete on. Only USolveDO rows can turn edit on, so cube, cube script and
   * dimension rows can be deleted but not edited. The cast below means this grid must belong to a
   * UMntScriptGeneralPanel.
   */
  protected void onFocusCell( int row, int col )
  {    
    UModelDO obj = null;
    boolean enableEdit = false;
    boolean enableDelete = true;
    
    obj = (UModelDO) m_tableModel.getData(COL_SOLVE_OBJECT, row);
    if(obj instanceof USolveDO)
    {
      if (obj instanceof UAggregateStepDO
            || obj instanceof ULoadStepDO
            || obj instanceof UOLAPDMLStepDO
            || obj instanceof UClearDataStepDO
            || obj instanceof UPLSQLStepDO
            || obj instanceof UModelStepDO)
      {
        enableEdit = true;
        enableDelete = true;
      }
  
      // Allocation steps are editable only when the workspace supports allocation
      if( (obj.getWorkspaceDO().isSupported("ALLOCATION"))
            &&(obj instanceof UAllocateStepDO))
      {
        enableEdit = true;
        enableDelete = true;
      }   
  
      if( (obj.getWorkspaceDO().isSupported("FORECAST"))
          && (obj instanceof UForecastStepDO) )
      {
        enableEdit = true;
        enableDelete = true;
      }
      // This check runs last, so an analyze step is never editable, even if an earlier test
      // matched it.
      if(obj instanceof UAnalyzeStepDO)
      {
        enableEdit = false;
        enableDelete = true;
      }
      
    }    

    ((UMntScriptGeneralPanel)getPropertyPanel()).enableEditStepButton(enableEdit);
    ((UMntScriptGeneralPanel)getPropertyPanel()).enableDeleteStepButton(enableDelete);    
  }

  /**
   * Shows the text of String cells and of StringAndImage cells. Any other cell gets an empty
   * tooltip unless the type-column rule below replaces it.
   */
  class MyToolTipHandler implements GridToolTipManager
  {

    /**
     * Construct a new MyToolTipHandler
     */
      MyToolTipHandler()
    {
    }
  
    /**
     * Get the text for the tool tip
     * @param grid
     * @param column
     * @param row
     * @return the tooltip string
     */
    public String getCellToolTipValue(Grid grid, int column, int row )
    {
      String value = "";
      TwoDModel model = grid.getModel();
      StringAndImage obj = null;
      Object obj1 = model.getData(column, row);

      if( obj1 instanceof String)
      {
      value = (String) obj1;
      }
      else if( obj1 instanceof StringAndImage)
      {
        obj = (StringAndImage) obj1;

        value = obj.text;
      }
      
      // The type column shows the build specification syntax
      if(column == COL_SOLVE_TYPE)
      {
        obj1 = model.getData(COL_SOLVE_OBJECT, row);
        if(obj1!= null)
        {
          if(obj1 instanceof UDimensionDO)
          {
            UDimensionDO dimPreSumm = (UDimensionDO)obj1;
            PrimaryDimensionOrganization orgPri = dimPreSumm.getDimension().getOrganization();
            // Only an AW primary organization supplies a default build specification; for other
            // organizations the tooltip keeps the type label.
            if(orgPri instanceof AWPrimaryDimensionOrganization)
            {
              value = ((AWPrimaryDimensionOrganization)orgPri).getDefaultBuildSpecification().toSyntax();
            }
          }  
          else if(obj1 instanceof UCubeDO)
          {
            UCubeDO ucube = (UCubeDO)obj1;
            // Getting the cube's default script can throw CloneNotSupportedException. In that case
            // the error is shown and the tooltip keeps the type label.
            try
            {
              value = ucube.getDefaultCubeScriptDO().getBuildSpecification().toSyntax();
            }
            catch (CloneNotSupportedException e)
            {
              MiscUtils.showError(e);
            }
            
          }
          else if(obj1 instanceof UCubeScriptDO)
          {
            UCubeScriptDO ucube = (UCubeScriptDO)obj1;
            value = ucube.getBuildSpecification().toSyntax();
          }
        }
      }      
      
      return value;
    }    
  }

  private UMntScriptDO m_mntScriptDO = null;
}
