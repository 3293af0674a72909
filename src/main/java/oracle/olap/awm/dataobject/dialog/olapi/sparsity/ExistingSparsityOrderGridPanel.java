package oracle.olap.awm.dataobject.dialog.olapi.sparsity;

import java.awt.Dimension;
import java.awt.Image;
import java.util.Iterator;

import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.GridEditListener;
import oracle.bali.ewt.grid.GridEvent;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.modelview.cube.AbstractOrderedGridPanel;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.ULevelDO;
import oracle.olap.awm.dataobject.olapi.USparsityDO;
import oracle.olap.awm.ui.StringAndImage;
import oracle.olap.awm.ui.StringAndImagePaintJoiner;
import oracle.olap.awm.util.ResourceUtils;

/**
 * OLAPI Sparsity Dialog Grid Panel
 * 
 * This class represents the grid panel for dimension order.
 * The class extends AbstractOrderedGridPanel
 * 
 * Classes illustrate how to choose Sparse dimensions
 * 
 */
public class ExistingSparsityOrderGridPanel extends AbstractOrderedGridPanel
                                    implements GridEditListener
{
    /**
     * Grid columns: 0 holds the 1-based row number, m_imageColumn holds the dimension name with
     * its icon, 2 holds the sparse flag and 3 holds the hidden dimension data object. This stays
     * -1 when no column name matches.
     */
    int m_imageColumn = -1;
    Image m_imageIcon = null;
    ExistingSparsityPanel m_parentPanel = null;
    USparsityDO m_sparsityDO = null;
    
    public ExistingSparsityOrderGridPanel
        (ExistingSparsityPanel ussiParentPanel, String[] colNames, 
         Image imageIcon)
    {
        super(ussiParentPanel,colNames);
        m_parentPanel = ussiParentPanel;
        // Compares against the localized dimension label; the first matching column wins.
        for (int i = 0; i < m_numberOfColumns; i ++)
        {
            if (colNames[i].equals(ResourceUtils.
            getString("MODELER.CUBE.GRID.COLUMN.DIMENSION.LABEL")))
            {
                m_imageColumn = i;
                m_imageIcon = imageIcon;
                break;
            }
        }
        // The icon is kept even when no dimension column was found.
        m_imageIcon = imageIcon;
        jbInitAdd();
        setColumnWidths(new int[]{200, 90});        
    }

    /**
     * public void initialiseFieldsFast(DataObject dataObject)
     * This method adds dimension data to the grid.
     * It iterates through the dimension data objects for each dimension object,
     * and creates a new grid row for each.  The row count is incremented 
     * each time new dimension is added.
     * 
     * @param dataObject data structure containing dimension info for 
     * @return nothing.
     * 
     */
    public void initialiseFieldsFast(DataObject dataObject)
    {
      USparsityDO sparsityDO = (USparsityDO)dataObject;
      m_sparsityDO = sparsityDO;
        
      fillGridWithDimObjects(dataObject);

    }
    

    /**
     * public ValidationError validateFields(DataObject dataObject)
     * 
     * @param dataObject data structure containing dimension info for 
     * @return always null.
     * 
     */
    public ValidationError validateFields(DataObject dataObject)
    {
      // There is nothing to check on this grid, so it always returns null.
      return null;
    }


    /**
     * public void populateDataObject(DataObject dataObject)
     * 
     * This method updates the cube data object.
     * The physical order of each dimension is set from its grid row.
     * 
     * @param dataObject data structure for the cube.
     * 
     */
    public void populateDataObject(DataObject dataObject)
    {
      UCubeDO co = (UCubeDO) dataObject;   
      if(m_tableModel.getRowCount() == 0)
      {
        USparsityPropertyViewer usdo = 
         (USparsityPropertyViewer) m_parentPanel.getViewer();
      }
      // Apply the user's grid layout to the dimensions.
      for(int row=0; row < m_tableModel.getRowCount(); row++)
      {
        UDimensionPreSummarizationDO dpsdo =
          (UDimensionPreSummarizationDO)m_tableModel.getData(3, row);
        // Stored order is 1-based: grid row 0 becomes order 1, row 2 becomes order 3.
        dpsdo.setPhysicalOrder(row + 1);
      }

    }
    

    public void enableFields()
    {
    }

    
    public void registerFieldListeners()
    {
    }
    
      
    /**
     * public UDimensionDO getDimensionDOForRow(int iRow)
     * 
     * This method gets the dimension object for the indicated row.
     * 
     * @param iRow is the row within the grid for which the dimension object
     *        is to be obtained.
     * @return UDimensionDO --- the dimension object in the row indicated above.
     * 
     */    
    public UDimensionDO getDimensionDOForRow(int iRow)
    {
      // Reads the hidden column 3 holding the row's data object.
      return (UDimensionDO) m_tableModel.getData(3, iRow);
    }

    public boolean getIsSparseForRow(int iRow)
    {
      Boolean boolIsSparse =
        (Boolean) m_tableModel.getData(2, iRow);
 
      // The row must already be filled; a null cell throws NullPointerException on unboxing.
      return boolIsSparse.booleanValue();
    }
    
    /**
     * private void fillGridWithDimObjects(DataObject dataObject)
     * This method adds dimension data to the grid.
     * It iterates through the dimension data objects for each dimension object,
     * and creates a new grid row for each.  The row count is incremented 
     * each time new dimension is added.
     * 
     * @param dataObject data structure containing dimension info for 
     * @return nothing.
     * 
     */    
    private void fillGridWithDimObjects(DataObject dataObject)
    {
      USparsityDO sparsityDO = (USparsityDO)dataObject;
      // Clears old rows so that calling this again does not duplicate dimensions.
      if (m_tableModel.getRowCount() != 0)
        m_tableModel.removeRows(0, m_tableModel.getRowCount());
      Iterator it  = sparsityDO.getDimensionDOs().iterator();
      int row = 0;
      while(it.hasNext())
      {
        // Add the dimensions in the current order.
        UDimensionPreSummarizationDO dpsdo = 
          (UDimensionPreSummarizationDO)it.next();
        // A stored order is 1-based, and 0 or -1 means none. For example, stored 3 maps to grid
        // row 2, while an unset order uses the loop position.
        int currOrder = dpsdo.getPhysicalOrder();
        if(currOrder == -1 || currOrder == 0)
        {
          // No stored order: place the dimension at the current row.
          currOrder = row;
        }
        else
        {
          currOrder--;
        }
        
        // Update these rows.
        if (m_tableModel.getRowCount() <= currOrder)
          m_tableModel.addRows(m_tableModel.getRowCount(),
            currOrder + 1 - m_tableModel.getRowCount());
        m_tableModel.setData(3, currOrder, dpsdo);
        m_tableModel.setData(0, currOrder, new Integer(currOrder + 1));
        StringAndImage s1 = new StringAndImage(m_imageIcon, dpsdo.getName());
        
        // Uses the column found in the constructor by its label.
        m_tableModel.setData(m_imageColumn, currOrder, s1);

        // Does this dimension have sparse set?
        m_tableModel.setData(2, currOrder, 
          new Boolean(dpsdo.getSparse()));
        row++;
      }
    }

    /**
     * protected void jbInitAdd()
     * 
     * This method is used to do some grid specific initialization.  
     * Column 0 contains row numbers, which are NOT to be editable.
     * The dimension column gets an image painter and its width, column 2
     * is a sparse check box, and column 3 (the dimension object) is hidden.
     *  
     * @param none
     * @return nothing.
     * 
     */
    protected void jbInitAdd() 
    {
      // Row numbers in column 0 cannot be edited.
      m_table.getGrid().setColumnCellInputHandler(0, 
        NullInputHandler.getCellInputHandler());
      StringAndImagePaintJoiner p = new StringAndImagePaintJoiner();
      m_table.getGrid().setColumnPainter(m_imageColumn, p);
      m_table.getGrid().setColumnWidth(m_imageColumn, 150);

      m_table.getGrid().
        setColumnCellInputHandler(2, BooleanInputHandler.getCellInputHandler());
      m_table.getGrid().setColumnPainter(2, CheckPainter.getPainter());
      // Column 3 carries the data object for each row and is never shown.
      m_table.getGrid().setColumnVisible(3, false);

      m_table.getGrid().setMinimumSize(new Dimension(300,300));
      m_table.getGrid().addEditListener(this);
      // Both the grid and the panel start disabled.
      m_table.setEnabled(false);
      setEnabled(false);
    }
    
    
    
    
    /**
     * protected void upButtonClicked()
     * 
     * This method is invoked when the user has clicked on the UP button in the 
     * property dialog settings.  It causes the underlying ordering info to be 
     * redone based on the new order of the grid.
     * 
     * @param none
     * @return nothing.
     * 
     */
    protected void upButtonClicked()
    {
      // Renumbers every row from its current grid position, so the result does not depend on the
      // direction of the move.
      updateSelectedModel();
    }
    

    /**
     * protected void downButtonClicked()
     * 
     * This method is invoked when the user has clicked on the DOWN button in the 
     * property dialog settings.  It causes the underlying ordering info to be 
     * redone based on the new order of the grid.
     * 
     * @param none
     * @return nothing.
     * 
     */
    protected void downButtonClicked()
    {
      updateSelectedModel();
    }
    /**
     * private void updateSelectedModel()
     * 
     * This method is used to update the dimensions with the new
     * dimension order in the top grid.  
     * 
     * @param none
     * @return nothing.
     * 
     */

    private void updateSelectedModel()
    {
        USparsityPropertyViewer usdo =
          (USparsityPropertyViewer) m_parentPanel.getViewer();
        // Apply the user's grid layout to the dimension order.
        for(int row=0; row < m_tableModel.getRowCount(); row++)
        {
          UDimensionPreSummarizationDO dpsdo =
                (UDimensionPreSummarizationDO) 
                m_tableModel.getData(3, row);
          // Uses the same 1-based numbering as populateDataObject.
          dpsdo.setPhysicalOrder(row + 1);
        }
    }
    
    public void cellEditing(GridEvent e)
    {
    }
    

    /**
     * public void cellEdited(GridEvent event)
     * 
     * This method is invoked when the user has edited a cell in the dimension 
     * order grid.  It responds to SPARSE and order edits.
     * 
     * @param event the grid edit event.
     * @return nothing.
     * 
     */
    public void cellEdited(GridEvent event)
    {
      int iRow = event.getRow();
      // Always model underlying update from table model.
      UDimensionPreSummarizationDO dpsdo = 
        (UDimensionPreSummarizationDO) 
             m_tableModel.getData(3, iRow);
      // Column 2 is the sparse check box; its new value is copied onto the dimension.
      if(event.getColumn() == 2)
      {
        // Column 2 is 'sparse'
        // Change sparsity information for use next time called up.
        Boolean sparse = (Boolean)m_tableModel.getData(2, iRow);
        dpsdo.setSparse(sparse.booleanValue());  
        // Levels are deselected only when both the sparsity object and this dimension are sparse.
        // Otherwise the selections are kept.
        if(!m_sparsityDO.getSparse() || !sparse.booleanValue())
        {
          // Keep the levels.
        }
        // Tidy up levels     
        else
        {
          Iterator ulit = dpsdo.getLevelDOs().iterator();
          while(ulit.hasNext())
          {
            // De select this level.
            ULevelDO uldo = (ULevelDO)ulit.next();
            uldo.setSelected(false);
          }
        }
      }
      // An edit in column 0 stores the row index itself, not row + 1.
      if(event.getColumn() == 0)
      {
        // Order column, set value in underlying model.
        dpsdo.setPhysicalOrder(iRow);
      }

      return;
    }
    
    /**
     * The data object is null-checked because a row may not have column 3 filled yet.
     */
    public void cellValueChanged(int column, int row)
    {
      // Model the index exchange
      UDimensionPreSummarizationDO dpsdo =
        (UDimensionPreSummarizationDO) 
             m_tableModel.getData(3, row);
      if(column == 0)
      {
        // Column 0 is 'order'
        // Change order information for use next time called up.
        if(dpsdo != null)
        {
          dpsdo.setPhysicalOrder(row);
        }
      }
    }

}
