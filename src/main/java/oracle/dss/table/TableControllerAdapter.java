package oracle.dss.table;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.EventListener;

import javax.swing.JTextPane;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.pivot.CollapseEvent;
import oracle.bali.ewt.pivot.CollapseListener;
import oracle.bali.ewt.pivot.DrillEvent;
import oracle.bali.ewt.pivot.DrillListener;
import oracle.bali.ewt.pivot.PageItem;
import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.bali.ewt.pivot.PagingPivotListener;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.CellRange;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.util.WindowUtils;
import oracle.dss.dataView.BaseTitle;
import oracle.dss.dataView.ColumnComponentHandle;
import oracle.dss.dataView.ColumnRangeComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.DataviewPagingComponent;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.RowComponentHandle;
import oracle.dss.dataView.RowRangeComponentHandle;
import oracle.dss.dataView.ViewComponent;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.GridViewControllerAdapter;
import oracle.dss.table.managers.TableRuleSizing;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.RowComponentInfo;

/**
 * This class should be the parent class of user supplied classes that implement
 * the TableController interface. This gives access to the primary controller
 * methods that do the work to implement the Table behaviors.
 * <p>
 * A {@link oracle.dss.table.TableController TableController} is attached to a
 * Table displayed component. A TableController is a listener for mouse events,
 * component selection, column resize, row resize, drill requests, selecting,
 * sizing, pivot, vetoable events, and property changes. This class supplies
 * default implementation for these request. Specific behavior can be implemented
 * by extending this class and only overriding the specific methods to support
 * the specific behaviors.
 * <p>
 * The TableControllerAdapter implements a basic set of default controller
 * behaviors supported by the Table. These default behaviors implement basic
 * tasks like component selection or drilling and rely on the
 * {@link oracle.dss.table.TableModel TableModel} to
 * enable, disable, and support those tasks and perform the custom work related
 * to the task.
 *
 * @see oracle.dss.table.Table
 * @see oracle.dss.table.TableModel
 */
public class TableControllerAdapter extends GridViewControllerAdapter
   implements TableController, CollapseListener, DrillListener, PagingPivotListener
{
   protected TableSizingManager tableSizingManager = null;
   private Table table = null;
   private static final String m_method_unselectGridView = "unselectGridView()";

   /**
    * Constructor
    *
    * @param table table to which this controller is attached
    */
   public TableControllerAdapter(Table table)
   {
      // Every listener added here has a matching removal in cleanUp. Keep the two lists in step
      // when adding or dropping a registration.
      super(table);
      this.table = table;
        // hook on the drill, pivot, collapse
      TableSpreadTable sTable = this.table.getTable();

      sTable.addDrillListener(this);
      sTable.addCollapseListener(this);
      sTable.addPivotListener(this);
      table.getPagingControl().getPagingComponent().addPivotListener(this);

      sTable.getTableDatabody().addFocusListener(this);
         // add Listeners
      sTable.getGrid().addMouseMotionListener(this);
      this.table.getTableRowHeader().addMouseMotionListener(this);
      this.table.getTableColumnHeader().addMouseMotionListener(this);
      sTable.getCornerComponent("UPPER_LEFT_CORNER").addMouseMotionListener(this);

      sTable.getGrid().addMouseListener(this);
      this.table.getTableRowHeader().addMouseListener(this);
      this.table.getTableColumnHeader().addMouseListener(this);
      sTable.getCornerComponent("UPPER_LEFT_CORNER").addMouseListener(this);

      sTable.getGrid().addKeyListener(this);
      this.table.getTableRowHeader().addKeyListener(this);
      this.table.getTableColumnHeader().addKeyListener(this);
      sTable.getCornerComponent("UPPER_LEFT_CORNER").addKeyListener(this);
   
      // The sizing manager is installed last, after the listeners. setTableSizingManager
      // immediately resizes the table.
      setTableSizingManager(new TableRuleSizing(this.table));

      // 12 = data body, 11 = row header, 10 = column header
      this.table.getTableDatabody().setToolTipManager(new TableTips(this.table, this, 12));
      this.table.getTableRowHeader().setToolTipManager(new TableTips(this.table, this, 11));
      this.table.getTableColumnHeader().setToolTipManager(new TableTips(this.table, this, 10));

   }

   /**
    * Method handles a request to collapse or expand a column header or row header
    * based on the drill state of the header cell.
    *
    * @param e collapse event
    */
   public void collapse(CollapseEvent e)
   {
      // Collapse is ignored when drilling is disabled or the table is disabled.
      if ((table.getTableModel().isDrillingEnabled() == false) || (table.isEnabled() == false))
        return;

      // Drill requests are acted on only when metadata drilling is supported. The member's
      // drillState is read first and passed along with the event. A refusal from canDrill drops
      // the request silently.
      if (table.isMetadataDrillSupported()) {
        try {
           int nDrillState;
           nDrillState = (Integer) table.getTableModel().getDataAccess().getMemberMetadata(_getEdge(e), _getDepth(e), _getIndex(e), "drillState");
           if (table.getTableModel().getControllerActions().canDrill(this.table, _getEdge(e), _getDepth(e), _getIndex(e), 0))
           {
              table.getTable().fireDrillEvent(e.getOrientation(), e.getColumn(), e.getRow(), Integer.valueOf(nDrillState));
           }
        }
        catch (DataException ex) {
           table.getErrorHandler().error(ex, getClass().getName(), "collapse");
        }
     }
   }

   /**
    * This method notifies the controller when a drill request occurred on a row or
    * column header item.
    *
    * @param e drill event
    */
   public void headerCellDrillRequest(DrillEvent e)
   {
     if (table.isMetadataDrillSupported()) {
        try {
           int nDrillState;
           nDrillState = (Integer) table.getTableModel().getDataAccess().getMemberMetadata(_getEdge(e), _getDepth(e), _getIndex(e), "drillState");
           if (table.getTableModel().getControllerActions().canDrill(table, _getEdge(e), _getDepth(e), _getIndex(e), 0))
           {
              table.getTable().fireDrillEvent(e.getOrientation(), e.getColumn(), e.getRow(), Integer.valueOf(nDrillState));
           }
        }
        catch (DataException ex) {
           table.getErrorHandler().error(ex, getClass().getName(), "headerCellDrillRequest");
        }
     }
   }

   /**
    * Method handles a request to change a view based on a pivot event. This method
    * can be used to pivot row or column items, or to pivot edge items in the paging area.
    *
    * @param e pagingpivot event
    */
   public void pivot(PagingPivotEvent e)
   {
     try {
       int  ntype;

       int  nSourceIndex = e.getSourceIndex();
       int  nDestIndex = e.getDestinationIndex();

       // Within one edge, the move direction sets the type: forwards is 3 and backwards is 2.
       // Across edges, an empty target edge with index 0 gives 4. An index past the last layer
       // gives 3, and the index is lowered by one to name the last existing layer. For example,
       // with 3 layers and a destination of 3, the type is 3 and the index is 2. The empty-edge
       // test comes first, so the index is never lowered to -1.
       if (_getSourceEdge(e) == _getDestEdge(e)) {
          if (nDestIndex > nSourceIndex)   // move forwards
            ntype = 3;
          else                             // move backwards
            ntype = 2;
       }
       else  {
         int nLayers = table.getTableModel().getDataAccess().getLayerCount(_getDestEdge(e));

         if ((nDestIndex == 0) && (nLayers == 0))
           ntype = 4;                      // move onto an empty edge
         else
           if (nDestIndex >= nLayers) {
             ntype = 3;
             nDestIndex--;
           }
           else
             ntype = 2;
       }
         //  ask the model what it allows
       setCursor(WindowUtils.getWindow(table), getCursorType(2));
       if (table.getTableModel().getControllerActions().canPivot(table, _getSourceEdge(e), _getDestEdge(e), nSourceIndex, nDestIndex, ntype))
         table.getTableModel().getControllerActions().pivotGestureHappened(table, _getSourceEdge(e), _getDestEdge(e), nSourceIndex, nDestIndex, ntype);
     }
     catch(DataException ex) {
       table.getErrorHandler().error(ex, getClass().getName(), "pivot");
     }
     finally {
       setCursor(WindowUtils.getWindow(table), getCursorType(0));
     }
   }

   /**
    * Method handles swap events as a view changes.
    * @param e pagingpivot event
    */
   public void swap(PagingPivotEvent e)
   {
      try
      {
         int  ntype, nIndex1 = 0, nIndex2 = 0;

         int  nSourceIndex = e.getSourceIndex();
         int  nDestIndex = e.getDestinationIndex();

         // swap gesture type
         ntype = 1;
         setCursor(WindowUtils.getWindow(table), getCursorType(2));
         if (table.getTableModel().getControllerActions().
                canPivot(table,_getSourceEdge(e),
                _getDestEdge(e),nSourceIndex,nDestIndex,ntype))
            table.getTableModel().getControllerActions().
                  pivotGestureHappened(table,_getSourceEdge(e),
                  _getDestEdge(e),nSourceIndex,nDestIndex,ntype);
      }
      catch (DataException ex)
      {
         table.getErrorHandler().error(ex,getClass().getName(),"swap");
      }
      finally
      {
         setCursor(WindowUtils.getWindow(table),getCursorType(0));
      }
   }

   /** 
    * Method handles a drilling based on a single header item.
    * 
    * @param e drill event
    */
   public void headerCellDrill(DrillEvent e)
   {
      // Drilling is ignored when it is disabled or the table is disabled. The cursor set below is
      // always reset in finally.
      if (table.getTableModel().isDrillingEnabled() == false ||
          table.isEnabled() == false)
        return;
      try
      {
        setCursor(WindowUtils.getWindow(table),getCursorType(2));
        table.getTableModel().getControllerActions().
                drillGestureHappened(table,_getEdge(e),_getDepth(e),
                _getIndex(e),0);
      }
      catch (DataException ex)
      {
         table.getErrorHandler().error(ex,getClass().getName(),"headerCellDrill");
      }
      finally
      {
        setCursor(WindowUtils.getWindow(table),getCursorType(0));
      }
   }

    /**
     * Method passes a focus event for the component whose focus cell has changed.
     * 
     * @param evt a TableEvent object
     */
  @Override
  public void focusCellChanged(TableEvent evt)
   {
       
       // A row-header source uses the event row and a column-header source uses its column. Any
       // other source is treated as the data body, and the focus event is raised on the grid.
       if(evt.getSource() == table.getTableRowHeader()){    
           this.processViewFocusEvent(new FocusEvent((Component) evt.getSource(), FocusEvent.FOCUS_GAINED),
                   TableUtils.createRangeComponent(table,11,table.getNameFromID(11), evt.getSource(), evt.getRow(), null, false)
                   );
       }
       else if(evt.getSource() == table.getTableColumnHeader()){
           this.processViewFocusEvent(new FocusEvent((Component)evt.getSource(), FocusEvent.FOCUS_GAINED), 
                   TableUtils.createRangeComponent(table,10,table.getNameFromID(10),evt.getSource(), evt.getColumn(), null, false)
                   );
       }
       else{           
           this.processViewFocusEvent(new FocusEvent(table.getTable().getGrid(), FocusEvent.FOCUS_GAINED), 
                   TableUtils.createDataComponent(table,12,table.getNameFromID(12),evt.getSource(), evt.getRow(),evt.getColumn(), null, false) 
                   ); 
       }
   }
    /**
     * Method is called when the selection has happened on the table and
     * notifies registered listeners about component selection. The method
     * creates a select event to fire based on the current selection.
     *
     * @param evt property change event
     * @exception PropertyVetoException if selection change it vetoed by any
     *  of the listeners
     */
    @Override
    public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException
    {
        if(evt.getSource() instanceof DataviewPagingComponent){              
            // Paging selections are checked only while inSetSelectedObject is set. Any other
            // change from a paging component passes through unchecked.
            if(inSetSelectedObject==false) return;  
            
           if(evt.getPropertyName()=="selectedIndex"){
             DataviewPagingComponent pc=(DataviewPagingComponent)evt.getSource();
             int index = pc.getIndex(pc.getSelectedItem()); 
             
             PageItemComponentHandle ch=new PageItemComponentHandle(4,"PageItem",pc,index);
            
             // An index of -1 means the selected item is not in the component, so the change is
             // let through without any checks.
             if( index==-1 ) return;
                 
             // The checks short-circuit in a fixed order: the model's general permission, then its
             // permission for this handle, then the selecting listeners. setSelectedObject runs
             // only if all three agree. A false result at any step becomes a
             // PropertyVetoException, which rejects the new selection.
             boolean doselect=gridViewSelectionManager.canSelectComponents(table) &&
                              gridViewSelectionManager.canSelectComponent(table,ch) && 
                              fireComponentSelecting( table,ch); 
                               
             if(doselect)
               doselect = setSelectedObject(ch,false);
                           
             if(doselect) 
                return;
            
             throw new PropertyVetoException("Crosstab",evt);          
           }  
          return;    
       }
		// Only "selection" changes are examined. While selectingCells is set, for example during
		// unselectGridView, the change is accepted without asking the model or firing events.
		if(evt.getPropertyName().equals("selection")) {
			if(selectingCells) return;
		}
		else return;

		Object source=evt.getSource();

        if( source== table.getTableColumnHeader()) {
			OneDSelection sel=(OneDSelection)evt.getNewValue();
			// An empty header selection is accepted without checks or events.
			if(sel.isEmpty()) return; 
			Cell cell=new Cell(((OneDSelection)evt.getNewValue()).getSingleItem(),0);  
            
            ComponentHandle ch=TableUtils.createRangeComponent(table,10,table.getNameFromID(10),
			               table.getTableColumnHeader(),cell.column,sel.getRanges(),true); 

			boolean doselect=gridViewSelectionManager.canSelectComponent(table,ch) && 
			                 fireComponentSelecting( table,ch);  

			if(doselect)
				doselect = setSelectedObject(ch,true);
								
			if(doselect) 
				return;
			
			throw new PropertyVetoException("Table",evt);
        }

        if( source==table.getTableRowHeader() ) {
			OneDSelection sel=(OneDSelection)evt.getNewValue();
			if(sel.isEmpty()) return; 
			Cell cell=new Cell(0,((OneDSelection)evt.getNewValue()).getSingleItem());  
            
            ComponentHandle ch=TableUtils.createRangeComponent(table,11,table.getNameFromID(11),
			               table.getTableRowHeader(),cell.row,sel.getRanges(),true); 

			boolean doselect=gridViewSelectionManager.canSelectComponent(table,ch) && 
			                 fireComponentSelecting( table,ch);  

			if(doselect)
				doselect = setSelectedObject(ch,true);
								
			if(doselect) 
				return;
			
			throw new PropertyVetoException("Table",evt);
        }

        if( source==table.getTableDatabody() ) {
			TwoDSelection sel=(TwoDSelection)evt.getNewValue(); 
			if(sel.isEmpty()) return; 
			
			OneDSelection colsel=sel.getColumnSelection();
			OneDSelection rsel=sel.getRowSelection();

			if(colsel.isEmpty()==false) { //column selection  
		
				ComponentHandle ch=TableUtils.createRangeComponent(table,14,table.getNameFromID(14),
							   table.getTableColumnHeader(),colsel.getSingleItem(),colsel.getRanges(),true); 
		
				boolean doselect=gridViewSelectionManager.canSelectComponents(table) &&
				                 gridViewSelectionManager.canSelectComponent(table,ch); 
								 
				if(doselect)
				{ 
		             if(ch instanceof ColumnRangeComponentHandle){
					   // Every column in the range must pass canSelectColumn. The loop stops at
					   // the first refusal, and the listeners are told only when all columns pass.
					   int nc=1;
					   ColumnComponentInfo info[]=((ColumnRangeComponentHandle)ch).getLocationList();
					   for(int i=0;doselect && i<info.length;i++)
						   doselect=gridViewSelectionManager.canSelectColumn( 
						     table.getTableModel().getDataFromTableCol(info[i].getColumn()) );
					   
					   if(doselect)
						 doselect = fireComponentSelecting( table,ch) && setSelectedObject(ch,true); 
				   }
				   else if(ch instanceof ColumnComponentHandle){
						 doselect=gridViewSelectionManager.canSelectColumn( 
							 table.getTableModel().getDataFromTableCol(((ColumnComponentHandle)ch).getColumn())  ); 

					     doselect = doselect && fireComponentSelecting( table,ch) && setSelectedObject(ch,true);
				   }
				   else
					 doselect = false;
					  
				   if(doselect) 
					 return;
				}
				
				throw new PropertyVetoException("Table",evt);
			}
			
			if(rsel.isEmpty()==false) {  
		
			    ComponentHandle ch=TableUtils.createRangeComponent(table,15,table.getNameFromID(15),
							   table.getTableRowHeader(),rsel.getSingleItem(),rsel.getRanges(),true); 

			    boolean doselect=gridViewSelectionManager.canSelectComponents(table) &&
				                 gridViewSelectionManager.canSelectComponent(table,ch); 
								 
			    if(doselect)
			    { 
					if(ch instanceof RowRangeComponentHandle){
					  int nc=1;
					  RowComponentInfo info[]=((RowRangeComponentHandle)ch).getLocationList();
					  // Every row in the range must pass canSelectRow. The loop stops at the first
					  // refusal, and the listeners are told only when all rows pass.
					  for(int i=0;doselect && i<info.length;i++)
						 doselect=gridViewSelectionManager.canSelectRow( 
							table.getTableModel().getDataFromTableRow(info[i].getRow()) ); 
				
						if(doselect)
							doselect = fireComponentSelecting( table,ch) && setSelectedObject(ch,true); 
					} 
					else if(ch instanceof RowComponentHandle){
							doselect=gridViewSelectionManager.canSelectRow( 
							                 table.getTableModel().getDataFromTableRow(((RowComponentHandle)ch).getRow())  ); 
	 
							doselect = doselect && fireComponentSelecting( table,ch) && setSelectedObject(ch,true);
					}
					else
						doselect = false;
				
					if(doselect) 
						return;
				}
				
				throw new PropertyVetoException("Table",evt);
			}
			
			ComponentHandle ch=TableUtils.createDataComponent(table,12,
                  table.getNameFromID(12),table.getTableDatabody(),
				  sel.getSingleCell().row,sel.getSingleCell().column,sel.getCellRanges(),true); 
							   
			boolean doselect=gridViewSelectionManager.canSelectComponents(table) &&
							 gridViewSelectionManager.canSelectComponent(table,ch); 
							 
			if(doselect)
			{
				boolean cCell;
				if(ch instanceof DataComponentHandle)
					cCell = gridViewSelectionManager.canSelectCell(
						 table.getTableModel().getDataFromTableRow(((DataComponentHandle)ch).getRow()),
                         table.getTableModel().getDataFromTableCol(((DataComponentHandle)ch).getColumn())); 
				else {
					// For a multi-cell handle, only the upper limit of the last cell range is
					// checked with canSelectCell.
					CellRange cRange[]=sel.getCellRanges();
					Cell cell=cRange[cRange.length-1].getUpperLimit();

					cCell = gridViewSelectionManager.canSelectCell(
						table.getTableModel().getDataFromTableRow(cell.row),
						table.getTableModel().getDataFromTableCol(cell.column));
				 				 
				}
				
				if(cCell)
				{
					doselect= fireComponentSelecting( table,ch);

					if(doselect)
					{
						// While a click-drag selection is in progress, the listeners are still
						// asked, but the selected object is not stored. The change is accepted
						// either way.
						if(!clickDragSelection) 
							setSelectedObject(ch,true); 
						return;
					}
				}
			}  
			
			throw new PropertyVetoException("Table",evt);
		}
    }

   /**
    * This method notifies the controller when a column has been resized.
    *
    * @param e table event with change specifics
    */
   @Override
   public void columnResized(TableEvent e)
   {
      super.columnResized(e);

      TableDatabody dbody = table.getTableDatabody();
      // The stored preference has the current zoom factor removed, so it stays valid when the zoom
      // changes.
      tableSizingManager.setPreferredColumnWidth(e.getColumn(), DataviewUtils.
	      	scaleDownByZoom(dbody.getColumnWidth(e.getColumn()), table.getZoomFactor()));
   }

   /**
    * This method notifies the controller when a row has been resized.
    *
    * @param e table event with change specifics
    */
   @Override
   public void rowResized(TableEvent e)
   {
       super.rowResized(e);
       
       TableDatabody dbody = table.getTableDatabody(); 
       tableSizingManager.setPreferredRowHeight(e.getRow(), DataviewUtils.
   	      	scaleDownByZoom(dbody.getRowHeight(e.getRow()), table.getZoomFactor()));
   }

    /**
     * This method notifies the controller when a mouse click has been received
     * by a Table component.
     *
     * @param ev mouse event
     */
@Override
    public void mouseClicked(MouseEvent ev){
        mouseEvent=ev;

        ComponentHandle componentHandle=getComponentFromGrid(ev.getSource(),
               ev.getX(), ev.getY(), false);

        // A disabled table still passes the click on to the view listeners. Only the resize and
        // autofit handling is skipped.
        if(table.isEnabled()==false) {
          processViewMouseEvent( ev, componentHandle);         
          return;
        }

        // autofit on a multi-click over a resize border; a click nearer the
        // start of the item applies to the previous item
        if(componentHandle.getID()==GridView.DATA_COLUMN && inResize &&
           ev.getClickCount()==AUTOFIT_CLICKS) {

           int nColumn = ((ColumnComponentHandle)componentHandle).getColumn();

           try {
             int nStart = ((Header) ev.getSource()).getItemPosition(nColumn);
             int nLength = ((Header) ev.getSource()).getItemSize(nColumn);

             int nMouse = ev.getX();
             if (nMouse - nStart < nStart + nLength - nMouse &&
                 nColumn != table.getTableModel().getDataAccess().getEdgeExtent(0)) nColumn--;
           }
           catch (EdgeOutOfRangeException ex) {
             table.getErrorHandler().error(ex, getClass().getName(), "mouseClicked");
           }
           table.doubleClickAutoFitColumnWidth(nColumn);
           inResize = false;
           ev.consume();
        }

        // The same half-item rule applies to row borders, using y and the extent of edge 1.
        if(componentHandle.getID()==GridView.DATA_ROW && inResize &&
           ev.getClickCount()==AUTOFIT_CLICKS) {

           int nRow = ((RowComponentHandle)componentHandle).getRow();

           try {
             int nStart = ((Header) ev.getSource()).getItemPosition(nRow);
             int nLength = ((Header) ev.getSource()).getItemSize(nRow);

             int nMouse = ev.getY();
             if (nMouse - nStart < nStart + nLength - nMouse &&
                nRow != table.getTableModel().getDataAccess().getEdgeExtent(1)) nRow--;
           }
           catch (EdgeOutOfRangeException ex) {
             table.getErrorHandler().error(ex, getClass().getName(), "mouseClicked");
           }
           table.autoFitRowHeight(nRow);
           inResize = false;
           ev.consume();
       }
       // This runs even after an autofit has consumed the event.
       processViewMouseEvent( ev, componentHandle);

    }

    /**
     * This method notifies the controller when a mouse pressed has been received
     * by a Table component.
     *
     * @param ev mouse event
     */
@Override
    public void mousePressed(MouseEvent ev)
    {
        mouseEvent=ev;

        ComponentHandle componentHandle=getComponentFromGrid(ev.getSource(),
               ev.getX(), ev.getY(), false);

        // a press on the corner selects everything
        if (table.isEnabled() && componentHandle.getID()==GridView.DATABODY_HIGHLIGHTER)
        {
		  	table.getTable().requestFocus();
		  	if (table.getTable().isColumnHeaderVisible() &&
			    table.getTable().isRowHeaderVisible() &&
			    table.getTable().isSelectAllEnabled())
		  	{
             try {
                 table.getTable().getGrid().selectAll();
             }
             catch (PropertyVetoException pve) {}
             ev.consume();
          }
        }
        super.mousePressed(ev);
    }

    /**
     * Sets {@link oracle.dss.table.TableSizingManager TableSizingManager} to
     * manage the sizing for the header, page, and data areas. The sizing
     * manager is also set as the GridView sizing manager.
     * @param sm custom GridView sizing manager
     */
    public void setTableSizingManager(TableSizingManager sm)
    {
       // The base class and this class share one manager, so both references are set before
       // doSizing runs.
       setGridViewSizingManager(sm);
       tableSizingManager  = sm;
	   table.doSizing();
    }

    /**
     * Returns the TableSizingManager set on this table.
     *
     * @return current sizing manager for the TableView
     */
    public TableSizingManager getTableSizingManager()
    {
        return tableSizingManager;
    }

    /**
     * This method is called when the Table component is being removed from the application.
     * It removes the listeners this controller added to the table.
     */
@Override
    public void cleanUp() 
    {
        super.cleanUp();

        // unhook Drill and PivotListeners
        TableSpreadTable sTable = this.table.getTable();
        sTable.removeDrillListener(this);
        sTable.removeCollapseListener(this);
        sTable.removePivotListener(this);

           // unhook the focus and mouse motion listeners
        sTable.getTableDatabody().removeFocusListener(this);
        sTable.getGrid().removeMouseMotionListener(this);
        sTable.getColumnHeader().removeMouseMotionListener(this);
        sTable.getRowHeader().removeMouseMotionListener(this);
        sTable.getCornerComponent("UPPER_LEFT_CORNER").removeMouseMotionListener(this);

           // unhook the mouse listeners
        sTable.getGrid().removeMouseListener(this);
        sTable.getColumnHeader().removeMouseListener(this);
        sTable.getRowHeader().removeMouseListener(this);
        sTable.getCornerComponent("UPPER_LEFT_CORNER").removeMouseListener(this);

           // unhook the key listeners
        sTable.getGrid().removeKeyListener(this);
        sTable.getColumnHeader().removeKeyListener(this);
        sTable.getRowHeader().removeKeyListener(this);
        sTable.getCornerComponent("UPPER_LEFT_CORNER").removeKeyListener(this);
    }

    /**
     * Creates a copy of this controller to associate with a new Table. The
     * listeners registered on this controller are copied to the new one.
     *
     * @param tbl new table view for which to create a controller
     * @return new TableControllerAdapter with listeners copied from this instance
     */
    public Object cloneForNewView(Table tbl)
    {
        TableControllerAdapter c = new TableControllerAdapter(tbl);
		Object[] oL = listenerList.getListenerList();

		// The listener list stores class and listener in alternating pairs, hence the step of 2.
		// The new controller registers its own table listeners in its constructor.
		for(int i=0;i<oL.length;i+=2)
			c.listenerList.add( (Class)oL[i], (EventListener)oL[i+1] );

        return c;
    }

    /**
     *  This method is called when sizing row, column or page component.
     */ 
    @Override
    protected boolean fireSizingEvent( ComponentHandle cHandle)
    {
       // The handle is stored before firing, so it is still available after the listeners return.
       sizingComponent=cHandle;

       return fireComponentSizing(table, sizingComponent);
    }

    /**
     * Returns the last mouse event.
     */
    @Override
    protected MouseEvent getMouseEvent()
    {
        return super.getMouseEvent();
    }

    /**
     * This method returns componentHandle from specified
     * Grid and certain coordinates.
     * Can be overriden by specific controllers.
     */
    @Override
    protected ComponentHandle getComponentFromGrid(Object obj, int x, int y, boolean copyProperties)
    {
      int row=-1, column=-1;
      if( obj instanceof PageItem ) {
        return createComponentFromPageItem(obj);
      }
      // The grid test must come before the header and ViewComponent tests, because the data body
      // is handled as a Grid here.
      if(obj instanceof Grid || obj instanceof TableDatabody) {
         TableDatabody tableDatabody = null;
         Grid grid=(Grid)obj;

         if( obj instanceof TableDatabody )
            tableDatabody = (TableDatabody) obj;
         
         // Row and column are found in canvas coordinates, so the event point is converted first.
         // A -1 on either axis means the point is outside any cell and gives a non-data handle.
         Point p = grid.convertOuterToCanvas(x, y);
         column = grid.getColumnAt(p.x); 
         row = grid.getRowAt(p.y);

         if ((row == -1) || (column == -1) )
           return getNonDataComponent(tableDatabody);

         return TableUtils.createDataComponent(table,12,table.getNameFromID(12),
                   new Cell(column, row), row, column, table.getTable().getSelection().getCellRanges(), copyProperties);
      }
      else if( obj instanceof TableHeader ) {
         if( obj instanceof RowHeader ) {
           row=((Header)obj).getItemAt(x,y);
           if( row==-1 ) return getNonDataComponent((ViewComponent)obj);
           return TableUtils.createRangeComponent(table,15,table.getNameFromID(15),
                      obj,row,table.getTableRowHeader().getSelection().getRanges(),copyProperties);
         }
         if( obj instanceof ColHeader ) {
           column=((Header)obj).getItemAt(x,y);
           if( column==-1 ) return getNonDataComponent((ViewComponent)obj);
           return TableUtils.createRangeComponent(table,14,table.getNameFromID(14),
                      obj,column,table.getTableColumnHeader().getSelection().getRanges(),copyProperties);
         }
      }
      else if( obj instanceof ViewComponent ) {
        return getNonDataComponent((ViewComponent)obj);
      }
      else if( obj==table.getTable().getCornerComponent("UPPER_LEFT_CORNER") ) {
        return new NonDataComponentHandle(13,table.getNameFromID(13),table);
      }
      else if( obj instanceof JTextPane ) {    
        javax.swing.text.JTextComponent tc=(javax.swing.text.JTextComponent)obj;
        if( tc.getParent() instanceof BaseTitle)
          return getNonDataComponent((ViewComponent)tc.getParent());
      }
		
      // Any source not matched above gets a generic non-data handle.
      return new NonDataComponentHandle(21,"Table",obj);     
    }

    @Override
    protected ComponentHandle getComponentFromGrid(Object obj, boolean copyProperties)
    {
      int row=-1, column=-1;
      if( obj instanceof PageItem ) {
        return createComponentFromPageItem(obj);
      }
      if(obj instanceof Grid) {
         TableDatabody tableDatabody = null;
         Grid grid=(Grid)obj;
    
         if( obj instanceof TableDatabody )
            tableDatabody = (TableDatabody) obj;

         // This overload locates the cell from the focus cell, not from a point. With no focus
         // cell, row and column stay -1 and a non-data handle is returned.
         if(grid.getFocusCell()!=null) {
            column=grid.getFocusCell().column; 
            row = grid.getFocusCell().row;
         }

         if ((row == -1) || (column == -1) )
           return getNonDataComponent(tableDatabody);

         return TableUtils.createDataComponent(table,12,table.getNameFromID(12),
                   new Cell(column, row), row, column, table.getTable().getSelection().getCellRanges(), copyProperties);
      }
      else if( obj instanceof TableHeader ) {
         if( obj instanceof RowHeader ) {
			   // Headers are located from the last stored mouse event. With none stored, the index
			   // stays -1 and a non-data handle is returned.
			   if(mouseEvent!=null) row=((Header)obj).getItemAt(mouseEvent.getX(),mouseEvent.getY());   
            if( row==-1 ) return getNonDataComponent((ViewComponent)obj);
            return TableUtils.createRangeComponent(table,15,table.getNameFromID(15),
                        obj,row,table.getTableRowHeader().getSelection().getRanges(),copyProperties);
         }
         if( obj instanceof ColHeader ) {
			   if(mouseEvent!=null) column=((Header)obj).getItemAt(mouseEvent.getX(),mouseEvent.getY());   
            if( column==-1 ) return getNonDataComponent((ViewComponent)obj);
            return TableUtils.createRangeComponent(table,14,table.getNameFromID(14),
                        obj,column,table.getTableColumnHeader().getSelection().getRanges(),copyProperties);
         }
      }
      else if( obj instanceof ViewComponent ) {
        return getNonDataComponent((ViewComponent)obj);
      }
      else if( obj==table.getTable().getCornerComponent("UPPER_LEFT_CORNER") ) {
        return new NonDataComponentHandle(13,table.getNameFromID(13),table);
      }
      else if( obj instanceof JTextPane ) {    
        javax.swing.text.JTextComponent tc=(javax.swing.text.JTextComponent)obj;
        if( tc.getParent() instanceof BaseTitle)
          return getNonDataComponent((ViewComponent)tc.getParent());
      }
		
      return new NonDataComponentHandle(21,"Table",obj);     
    }

    /**
     * Deselects all cells of the table without firing selection events.
     */
    @Override
    protected void unselectGridView()
    {
        // selectingCells makes vetoableChange accept the deselection silently. The previous value
        // is restored, not simply cleared, so an outer caller that already set it keeps it set.
        boolean oldDisableSelectionFiring = selectingCells;

        setSelectingCells(true);
        try{
          table.getTable().deselectAll();  
        }catch (PropertyVetoException pve) {
          table.getErrorHandler().log("can't deselect all", 
            getClass().getName(), m_method_unselectGridView);
        }
        setSelectingCells(oldDisableSelectionFiring);
    }

    /**
     * Orientation 0 maps to edge 0, with depth taken from the column and index from the row. Any
     * other orientation maps to edge 1, with the roles swapped.
     */
    private int _getEdge(DrillEvent e)
    {
       return e.getOrientation() == 0 ? 0 : 1;
    }
    private int _getEdge(CollapseEvent e)
    {
       return e.getOrientation() == 0 ? 0 : 1;
    }
    /**
     * This returns -1 when the source is neither a table header nor a paging component.
     */
    private int _getSourceEdge(PagingPivotEvent e)
    {
      Object source = e.getSource();
      if( source instanceof TableHeader ) return ((TableHeader)source).getEdge();
      else if( source instanceof DataviewPagingComponent ) return ((DataviewPagingComponent)source).getEdge();
      return -1;
    }
    /**
     * This returns -1 when the destination is neither a table header nor a paging component.
     */
    private int _getDestEdge(PagingPivotEvent e)
    {
      Object dest = e.getDestination();
      if( dest instanceof TableHeader ) return ((TableHeader)dest).getEdge();
      else if( dest instanceof DataviewPagingComponent ) return ((DataviewPagingComponent)dest).getEdge();
      return -1;
    }
    private int _getDepth(DrillEvent e)
    {
       return e.getOrientation() == 0 ? e.getColumn() : e.getRow();
    }
    private int _getDepth(CollapseEvent e)
    {
       return e.getOrientation() == 0 ? e.getColumn() : e.getRow();
    }
    private int _getIndex(DrillEvent e)
    {
       return e.getOrientation() == 0 ? e.getRow() : e.getColumn();
    }
    private int _getIndex(CollapseEvent e)
    {
       return e.getOrientation() == 0 ? e.getRow() : e.getColumn();
    }
}
