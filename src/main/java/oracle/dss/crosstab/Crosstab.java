package oracle.dss.crosstab;
import java.awt.BorderLayout;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import oracle.bali.ewt.pivot.PivotHeaderPainter;
import oracle.bali.ewt.selection.Cell;
import oracle.dss.dataView.ColumnComponentHandle;
import oracle.dss.dataView.ColumnRangeComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.DataRangeComponentHandle;
import oracle.dss.dataView.EdgeComponentHandle;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.RowComponentHandle;
import oracle.dss.dataView.RowRangeComponentHandle;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.GridViewFormatManager;
import oracle.dss.gridView.GridViewSelectionManager;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.RowComponentInfo;
import oracle.dss.util.Timer;

public class Crosstab extends GridView implements GridViewAttribute, UICrosstab,
                                                  CrosstabAttributes, CrosstabCommon
{

  
  //=================================================================================================       
  // Members
  //=================================================================================================       

  /** the Crosstab's model class
   * @see #setCrosstabModel(CrosstabModel crosstabModel)
   * @see #getCrosstabModel()
   */
  protected CrosstabModel              crosstabModel       = null;

  /** the Crosstab's controller class
   * @see #setCrosstabController(CrosstabController crosstabController)
   * @see #getCrosstabController()
   */
  protected CrosstabController         crosstabController  = null;

  /**
   ************************************************************************************************
   * @incubate
   * the pivot table holding the databody, the column header and the row header.
   */
  protected transient CrosstabPivotTable  pivotTable               = null;    

  /**
   ************************************************************************************************
   * @incubate
   */
  private ResourceBundle             localStrings        = null;

  /**
   ************************************************************************************************
   * @incubate
   */
  private CrosstabXML _crosstabXML;

  // timer identifiers
  public static String TIMER_BIB_CROSSTAB_CONSTRUCTOR = "BIB_Crosstab_Constructor";
  /**
   * Keys passed to Timer.getEnable and Timer.getTimer.
   */
  public static String TIMER_BIB_CROSSTAB_AUTOFIT_DOSIZING = "BIB_Crosstab_Autofit_DoSizing";
  
  
  //===============================================================================================
  // Constants
  //===============================================================================================
                                                                              
  public static final int CROSSTAB = 21;
  /**
   * Component IDs in the same number space as ComponentHandle.getID(); selectObject switches on
   * them.
   */
  public static final int ROW_HIGHLIGHTER = 22;
  public static final int COL_HIGHLIGHTER = 23;
  public static final int ROW_GRABBER = 24;
  public static final int COL_GRABBER = 25;

  /**
   ************************************************************************************************
   * @incubate
   */
  private static final boolean DEBUG = false;   
  
  /**
   * Names matching the component IDs above.
   */
  public static final String CROSSTAB_NAME = "Crosstab";
  public static final String COL_HIGHLIGHTER_NAME = "ColumnHighlighter";
  public static final String ROW_HIGHLIGHTER_NAME = "RowHighlighter";
  public static final String COL_GRABBER_NAME = "ColumnGrabber";
  public static final String ROW_GRABBER_NAME = "RowGrabber";
  
  /**
   * Reorder modes.
   */
  public final static int NO_REORDER                = 0;
  public final static int REORDER_MEASURE_DIMENSION = 1;
  public final static int REORDER_ALL_DIMENSIONS    = 2;

  //===============================================================================================
  // Constructors
  //===============================================================================================
  
  /**
  ************************************************************************************************
  * Creates a default crosstab with its model, pivot table, scroll pane and controller.
  ************************************************************************************************
  */
  public Crosstab()
  {
    // Create a default crosstab and return.
    if(Timer.getEnable(TIMER_BIB_CROSSTAB_CONSTRUCTOR))
      {
        Timer.getTimer(TIMER_BIB_CROSSTAB_CONSTRUCTOR, 20L, 1).start("");
      }        
    
    // The bundle is loaded first, before the model and subcomponents are created.
    updateResourceBundle();

    // Create the model.
    setCrosstabModel( new CrosstabModelAdapter(this) );

    // Initialize the DataSource.
    setDataSource( null );

    // Make a container to hold the scrollpane and view controls.
    if(Timer.getEnable(TIMER_BIB_CROSSTAB_CONSTRUCTOR))
      {
        Timer.getTimer(TIMER_BIB_CROSSTAB_CONSTRUCTOR, 20L, 1).interval("new CrosstabPivotTable <start>");
      }
    
    // Built after the model and data source are set; each part receives this crosstab.
    pivotTable = new CrosstabPivotTable( new CrosstabDatabody(this),
                                         new ColPivotHeader(this),
                                         new RowPivotHeader(this),
                                         this ); 
    
    if(Timer.getEnable(TIMER_BIB_CROSSTAB_CONSTRUCTOR))
      {
        Timer.getTimer(TIMER_BIB_CROSSTAB_CONSTRUCTOR, 20L, 1).interval("new CrosstabPivotTable <end>");
      }
    
    // set crosstab to behave like table with respect to when the focus
    // cell is drawn after losing focus
    pivotTable.setAlwaysDrawFocusCellHighlite(true);
    
        
    // The databody and both headers are registered as subcomponents.
    addSubcomponent(pivotTable.getCrosstabDatabody());
    addSubcomponent(pivotTable.getCrosstabColumnHeader());
    addSubcomponent(pivotTable.getCrosstabRowHeader());
    
    setSwapAllowed(CrosstabDefaultValues.isSwapAllowed());

    scrollBox = new JScrollPane(pivotTable,
                                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED)
                                {
                                  // JScrollPane builds its bars through these factory methods, so
                                  // both bars get a ScrollBarModel without replacing them later.
                                  public JScrollBar createHorizontalScrollBar()
                                  {
                                    JScrollBar hsb = super.createHorizontalScrollBar();
                                    hsb.setModel(new ScrollBarModel());
                                    return hsb;
                                  }
                                
                                  public JScrollBar createVerticalScrollBar()
                                  {
                                    JScrollBar vsb = super.createVerticalScrollBar();
                                    vsb.setModel(new ScrollBarModel());
                                    return vsb;
                                  }
                                
                                  // marks the crosstab as scrolling while the scroll bar notifies its listeners
                                  class ScrollBarModel extends DefaultBoundedRangeModel
                                  {
                                    ScrollBarModel()
                                    {
                                      // Starts at value 0 and extent 10 in a range of 0 to 100.
                                      // The scroll pane replaces these with real values once the
                                      // viewport lays out.
                                      super(0,10,0,100);
                                    }
                                                                
                                    protected void fireStateChanged()
                                    {
                                      // Set before the listeners run and cleared after, so any
                                      // listener reacting to a scroll sees isDuringScroll true.
                                      // The reset is not in a finally block, so a listener that
                                      // throws leaves the flag set.
                                      if (Crosstab.this != null)
                                        Crosstab.this.setDuringScroll(true);
                                      super.fireStateChanged();
                                      if (Crosstab.this != null)
                                        Crosstab.this.setDuringScroll(false);
                                    }
                                  }
                                };
    
    //Add listeners to Scroll Bars
    scrollBox.getHorizontalScrollBar().addAdjustmentListener(
    new AdjustmentListener()
    {
      public void adjustmentValueChanged(AdjustmentEvent e)
      {
        // force the column header to repaint itself
        pivotTable.getCrosstabColumnHeader().repaint();
      }
    }
    );
    
    //Add listeners to Scroll Bars
    scrollBox.getVerticalScrollBar().addAdjustmentListener(
    new AdjustmentListener()
    {
      public void adjustmentValueChanged(AdjustmentEvent e)
      {
        // force the row header to repaint itself
        pivotTable.getCrosstabRowHeader().repaint();
      }
    }
    );
    
    if(Timer.getEnable(TIMER_BIB_CROSSTAB_CONSTRUCTOR))
      {
        Timer.getTimer(TIMER_BIB_CROSSTAB_CONSTRUCTOR, 20L, 1).interval("after Scrollpane");
      }

    //set drill image (1) / drilled image (2) for resizing
    m_bResizeForDrillImages = false;
    // m_bResizeForDrillImages is off while both images are installed, so neither call resizes the
    // headers; it is turned back on after the second image.
    _setDrillImage( 2, getCrosstabColumnHeader().getDrilledImage());
    _setDrillImage( 1, getCrosstabColumnHeader().getDrillImage());
    m_bResizeForDrillImages = true;

    // Create the controller.
    setCrosstabController( new CrosstabControllerAdapter(this) );

    // set defaults
    setColumnHeaderGridVisible(CrosstabDefaultValues.isColumnHeaderGridVisible());    
    setRowHeaderGridVisible(CrosstabDefaultValues.isRowHeaderGridVisible());    
     
    setManualColumnSizingEnabled(CrosstabDefaultValues.isManualColumnSizingEnabled());
    setManualRowSizingEnabled(CrosstabDefaultValues.isManualRowSizingEnabled());
    setManualColumnHeaderRowSizingEnabled(CrosstabDefaultValues.isManualColumnHeaderRowSizingEnabled());
    setManualRowHeaderColumnSizingEnabled(CrosstabDefaultValues.isManualRowHeaderColumnSizingEnabled());                

    // get the styles right when the crosstab gets instantiated
    pivotTable.getCrosstabColumnHeader().refreshPivotHandleStyle();
    pivotTable.getCrosstabRowHeader().refreshPivotHandleStyle();
    
    // set the initial position of the pivot tabel
    pivotTable.setFirstRowOnScreen(CrosstabDefaultValues.getStartRow());
    pivotTable.setFirstColumnOnScreen(CrosstabDefaultValues.getStartColumn());
    
    // Initial sizing runs once every default above is applied and before the scroll pane is added.
    if(isAnythingAutoFit())
      {
        autoFit();
      }
    else
      {
        doSizing();
      }
    
    add(scrollBox, BorderLayout.CENTER);
    // Get our XML helper class
    _crosstabXML = new CrosstabXML(this);

    // Both override modes are turned on only after all the defaults above have been set.
    setUserOverrideMode(true);
    setStyleOverrideMode(true);

    if(Timer.getEnable(TIMER_BIB_CROSSTAB_CONSTRUCTOR))
      {
        Timer.getTimer(TIMER_BIB_CROSSTAB_CONSTRUCTOR, 20L, 1).stop("");
      }
    
  }




  // ================================================================================================
  // Methods
  // ================================================================================================
  
  /** @incubate */
  protected void updateResourceBundle()
  {
    try
    {
      // With no locale, the bundle for the JVM default locale is used.
      if ( getLocale() != null )
        localStrings = ResourceBundle.getBundle("oracle.dss.crosstab.resource.CrosstabBundle", getLocale());
      else
        localStrings = ResourceBundle.getBundle("oracle.dss.crosstab.resource.CrosstabBundle");
    } catch(MissingResourceException ex)
    {
      // A missing bundle is reported and leaves localStrings null, so code reading it must handle
      // null.
      getErrorHandler().error(ex, getClass().getName(), "updateResourceBundle()");
      localStrings = null;
    }
  }

  /**
  ************************************************************************************************
  * Called when data becomes available. An event of type 1 only stops repaints; any other
  * event updates the crosstab and keeps the data director's outline mode in line with
  * this crosstab.
  * @see oracle.dss.util.DataAvailableEvent
  ************************************************************************************************
  */
  public void modelDataAvailable(DataAvailableEvent e)
  {
    // A type 1 event only blocks repaints and is not passed on to GridView; the next event of any
    // other type lifts the block.
    if(e.getType() == 1) {
	m_stopRepaints = true;

	return;
    }

    m_stopRepaints = false;
    // Repaints stay frozen while the data is reapplied and the outline mode is synced, so the view
    // paints once at the end.
    freezeRepaints();
    super.modelDataAvailable(e);
    // The data director's outline mode follows this crosstab, not the other way round. A
    // DataDirectorException is reported and swallowed, so unfreezeRepaints still runs.
    if(isOutline() != getDataDirector().isOutline()) {
      try{getDataDirector().setOutline(isOutline());}
      catch(DataDirectorException me) {
      getErrorHandler().error(me, getClass().getName(), "modelDataAvailable");
      }
    }
    unfreezeRepaints();
  }

  /** @incubate */
  public void setCrosstabModel( CrosstabModel crosstabModel )
  {

    // GridView gets the new model before the property change fires, so listeners see it installed.
    super.setGridViewModel(crosstabModel);
    CrosstabModel oldValue = this.crosstabModel;
    this.crosstabModel = crosstabModel;
    firePropertyChange( this, "CrosstabModel", oldValue, this.crosstabModel);


  }

  /** @incubate */
  public CrosstabModel getCrosstabModel()
  {
    return crosstabModel;
  }

  /** @incubate */
  public void setCrosstabController( CrosstabController crosstabController )
  {

    // The controller is handed to GridView before the old one is cleaned up. A null old
    // controller, on the first call, is skipped.
    super.setGridViewController(crosstabController);
    CrosstabController oldValue = this.crosstabController;
    if(oldValue != null) oldValue.cleanUp();                           

    this.crosstabController = crosstabController;
    firePropertyChange( this, "CrosstabController", oldValue, this.crosstabController );

  }

  /** @incubate */
  public CrosstabController getCrosstabController()
  {
    return crosstabController;
  }


  
  /**
  ************************************************************************************************
  * This method sets the
  * {@link oracle.dss.gridView.GridViewSelectionManager GridViewSelectionManager} object for this
  * crosstab controller.
  ************************************************************************************************
  */
  public void setGridViewSelectionManager (GridViewSelectionManager gridViewSelectionManager) {
    // With no controller the manager is dropped silently and no event fires.
    if(crosstabController != null) {
      GridViewSelectionManager oldValue = crosstabController.getGridViewSelectionManager();
      crosstabController.setGridViewSelectionManager( gridViewSelectionManager );
      firePropertyChange( this, "GridViewSelectionManager",
			  oldValue, gridViewSelectionManager );
    }
  }

  /**
  ************************************************************************************************
  * This method gets the
  * {@link oracle.dss.gridView.GridViewSelectionManager GridViewSelectionManager} that this
  * crosstab controller is using.  If a controller does not yet exist, null is returned.
  ************************************************************************************************
  */
  public GridViewSelectionManager getGridViewSelectionManager () {
    if ( crosstabController != null ) {
      return crosstabController.getGridViewSelectionManager();
    }
    return null;
  }
  
  /**
   * This method sets the {@link CrosstabSizingManager CrosstabSizingManager}
   * object for this crosstab controller.  
   */
  public void setCrosstabSizingManager (CrosstabSizingManager CrosstabSizingManager)
  {
    // With no controller the manager is dropped silently and no event fires.
    if(crosstabController != null)
    {
      CrosstabSizingManager oldValue = crosstabController.getCrosstabSizingManager();
      crosstabController.setCrosstabSizingManager( CrosstabSizingManager );
      firePropertyChange( this, "CrosstabSizingManager", oldValue, CrosstabSizingManager );
    }
  }

  /**
   * This method gets the {@link CrosstabSizingManager CrosstabSizingManager}
   * that this crosstab controller is using.  If a controller does not yet exist, 
   * null is returned.
   */
  public CrosstabSizingManager getCrosstabSizingManager ()
  {
    if ( crosstabController != null ) 
    {
      return crosstabController.getCrosstabSizingManager();
    }
    return null;
  }

  /**
  ***********************************************************************************************
  * @incubate
  * Sets the locale
  ***********************************************************************************************
  */
  public void setLocale(Locale locale)
  {
    //set our locale first
    super.setLocale(locale);

    // Returns early until m_bSuperCalled is set. The locale is still stored by super, but the
    // bundle, view formats and display are not refreshed.
    if(!m_bSuperCalled) return;

    // set resource bundle with new local
    updateResourceBundle();

    // set corresponding view formats
    if(getViewFormat() != null) getViewFormat().setLocale(locale);
    if((getCrosstabModel() != null) &&
	(getCrosstabModel().getViewFormat() != null))
	getCrosstabModel().getViewFormat().setLocale(locale);

    // force redisplay
    GridViewFormatManager formatManager = getGridViewFormatManager();
    if(formatManager != null) formatManager.valueFormatChanged();
    dataFormatChanged();
    repaint();
  }

  /**
   ********************************************************************************************
   * Selects the object by its handle.
   * @param objID the handle to the object whose ID is located at oracle.dss.dataView.ComponentHandle.getID()
   * @see ColumnComponentHandle, NonDataComponentHandle, PageItemComponentHandle,
   *   RowComponentHandle, DataComponentHandle, EdgeComponentHandle
   *********************************************************************************************
   */
   public boolean selectObject(ComponentHandle objID) {
    int type = 0;
    if(objID == null) {
      // A null handle clears the selection. Every path here calls crosstabController, so a
      // controller must already be set.
      return crosstabController.setSelectedObject(null,true);
    }
    type = objID.getID();
    // The handle's ID selects the branch. Each branch casts objID to the handle class for that ID.
    // A handle of the wrong class returns false and selects nothing.
    switch(type) {
      case 6:
      case 7:
      case 8:
      case 9:
      case 13:
      case CROSSTAB:
        {
          // 13 selects the whole data area
          if(type == 13)
            CrosstabUtils.selectAllCells(true,getCrosstabDatabody().getGrid(),this);

          return crosstabController.setSelectedObject(new NonDataComponentHandle(type, getNameFromID(type),
                                                                                 getComponentFromID(type)),false);
        }

      case 4: {
        PageItemComponentHandle handle;
        try { handle = (PageItemComponentHandle)objID;
             } catch(ClassCastException cce) { return false; }
        int page = handle.getPageItem();
        PageItemComponentHandle pageHandle =
          new PageItemComponentHandle(type, getNameFromID(type),
                                      getComponentFromID(type),
                                      page);
        return crosstabController.setSelectedObject(pageHandle,false);
      }

      case 20: {
        RowRangeComponentHandle myObj;
        try { myObj = (RowRangeComponentHandle)objID;
             } catch(ClassCastException cce) { return false; }
        RowComponentInfo []rci = myObj.getLocationList();
        CrosstabUtils.selectRows(rci,getCrosstabDatabody().getGrid(),this);
        // Range handles are rebuilt with the databody as their component rather than
        // getComponentFromID.
        return crosstabController.setSelectedObject(new RowRangeComponentHandle(type, getNameFromID(type),
                                                                                getCrosstabDatabody(),
                                                                                rci),true);
      }

      case 15:
      case ROW_HIGHLIGHTER:
      case COL_GRABBER: {
        RowComponentHandle myObj;
        try { myObj = (RowComponentHandle)objID;
             } catch(ClassCastException cce) { return false; }
        RowComponentInfo r = new RowComponentInfo(myObj.getRow());
        // A column grabber selects a row of the column header grid; otherwise the row is selected
        // in the databody.
        if (type == COL_GRABBER) {
          CrosstabUtils.selectRow(r,getCrosstabColumnHeader().getGrid(),this);
        } else {
          CrosstabUtils.selectRow(r,getCrosstabDatabody().getGrid(),this);
        }
        crosstabController.setSelectedObject(new RowComponentHandle(type, getNameFromID(type),
                                                                    getComponentFromID(type),
                                                                    r.getRow()),true);
        // Returns true whatever setSelectedObject reports, unlike the other branches.
        return true;
      }
        
      case 14:
      case COL_HIGHLIGHTER:
      case ROW_GRABBER: {

        ColumnComponentHandle myObj;
        try { myObj = (ColumnComponentHandle)objID;
             } catch(ClassCastException cce) { return false; }
        ColumnComponentInfo  c = new ColumnComponentInfo(myObj.getColumn());
        // A row grabber selects a column of the row header grid; otherwise the column is selected
        // in the databody.
        if (type == ROW_GRABBER) {
          CrosstabUtils.selectColumn(c,getCrosstabRowHeader().getGrid(),this);
        } else {
          CrosstabUtils.selectColumn(c,getCrosstabDatabody().getGrid(),this);
        }

        return crosstabController.setSelectedObject(new ColumnComponentHandle(type, getNameFromID(type),
                                                                              getComponentFromID(type),
                                                                              c.getColumn()),true);
      }

      case 19: {
        ColumnRangeComponentHandle myObj;
        try { myObj = (ColumnRangeComponentHandle)objID;
             } catch(ClassCastException cce) { return false; }
        ColumnComponentInfo [] ci = myObj.getLocationList();
        CrosstabUtils.selectColumns(ci,getCrosstabDatabody().getGrid(),this);
        return crosstabController.setSelectedObject(new ColumnRangeComponentHandle(type, getNameFromID(type),
                                                                                   getCrosstabDatabody(),
                                                                                   ci),true);
      }

      case 12: {
        DataComponentHandle myObj;
        try { myObj = (DataComponentHandle)objID;
             } catch(ClassCastException cce) { return false; }
        DataComponentInfo d = new DataComponentInfo(myObj.getRow(),myObj.getColumn());
        // Cell takes the column first. Row 3, column 5 becomes Cell(5, 3).
        Cell cell = new Cell(d.getColumn(),d.getRow());
        DataComponentInfo [] l = new DataComponentInfo[1];
        l[0] = d;

        DataComponentHandle retHandle = new DataComponentHandle(type, getNameFromID(type),
                                                                cell,d);

        CrosstabUtils.selectCells(l,getCrosstabDatabody().getGrid(),this);

        return crosstabController.setSelectedObject(retHandle,true);
      }
      case 16: {
        DataRangeComponentHandle myObj;
        try { myObj = (DataRangeComponentHandle)objID;
             } catch(ClassCastException cce) { return false; }
        DataComponentInfo [] loc = myObj.getLocationList();

        CrosstabUtils.selectCells(loc,getCrosstabDatabody().getGrid(),this);
        return crosstabController.setSelectedObject(new DataRangeComponentHandle(type, getNameFromID(type),
                                                                                 getCrosstabDatabody(),
                                                                                 loc),true);
      }
    case 10:
    case 11: {
      EdgeComponentHandle myObj;
      try { myObj = (EdgeComponentHandle)objID;
           } catch(ClassCastException cce) { return false; }

      EdgeComponentInfo d = new EdgeComponentInfo(myObj.getEdge(),myObj.getDepth(),myObj.getIndex());

      // set selection to be the label cell; 10 is the column edge, 11 the row edge
      CrosstabPivotHeader header = (type == 10)?
        getCrosstabColumnHeader():
        getCrosstabRowHeader();
      CrosstabUtils.selectCell(d,header.getEdge(),header.getGrid(),this);
      return crosstabController.setSelectedObject(new EdgeComponentHandle(type, getNameFromID(type),
                                                                          getComponentFromID(type), d), true);
    }
    }
    // Reached only for IDs with no case above.
    getErrorHandler().log("invalid component ID",
                          getClass().getName(),
                          "selectObject (ComponentHandle id)");
    return false;
  }

  /**
  *************************************************************************
  * This method sets the scroll position at the given start row.
  * @param m_tmpStartRow the row number for the upper left corner.
  * @see #getStartRow()
  *************************************************************************
  */
  public void setStartRow(int m_tmpStartRow)
  {
    // While a view loads from persistence, the requested row is stored before the range check, so
    // it is kept even when the grid has no rows yet to validate against.
    if (isLoadingViewFromPersistence())
    {
      this.m_tmpStartRow = m_tmpStartRow;
    }


    // Valid rows are 0 to rowCount - 1: with 10 rows, 0 through 9. With no rows every value is
    // rejected.
    if ((m_tmpStartRow < 0) ||
        (m_tmpStartRow >= pivotTable.getGridModel().getRowCount())) {
      getErrorHandler().log("invalid row index",
                            getClass().getName(),
                            "setStartRow (int r)");
      return;
    }


    int oldValue = getStartRow();
    // The desired row is recorded even when it equals the current one; scrolling and the event
    // happen only on a change.
    setDesiredStartRow(m_tmpStartRow);
    if(oldValue != m_tmpStartRow) {
      pivotTable.setFirstRowOnScreen(m_tmpStartRow);
      firePropertyChange(this, "StartRow",
                         new Integer(oldValue),
                         new Integer(m_tmpStartRow));
    }
  }

  /**
  *************************************************************************
  * This method returns the starting row of the upper left corner.
  * @see #setStartRow(int)
  * @return the row number for the upper left corner.
  *************************************************************************
  */
  public int getStartRow()
  {
    // Read from the grid, so this reports the row actually on screen, not the last value
    // requested.
    return pivotTable.getPivotGrid().getFirstRowOnScreen();
  }

  /**
  *************************************************************************
  * This method sets the scroll position at the given start column.
  * @param m_tmpStartColumn the column number for the upper left corner.
  * @see #getStartColumn()
  *************************************************************************
  */
  public void setStartColumn(int m_tmpStartColumn)
  {
    // Same order as setStartRow: stored before the check, which uses the column count.
    if (isLoadingViewFromPersistence())
    {
      this.m_tmpStartColumn = m_tmpStartColumn;
    }

    if ((m_tmpStartColumn < 0) ||
        (m_tmpStartColumn >= pivotTable.getGridModel().getColumnCount())) {
      getErrorHandler().log("invalid column index",
                            getClass().getName(),
                            "setStartColumn (int c)");

      return;
    }

    // The desired column is recorded on every valid call; scrolling and the event happen only on a
    // change.
    int oldValue = getStartColumn();
    setDesiredStartColumn(m_tmpStartColumn);
    if(oldValue != m_tmpStartColumn) {
      pivotTable.setFirstColumnOnScreen(m_tmpStartColumn);
      firePropertyChange(this, "StartColumn",
                         new Integer(oldValue),
                         new Integer(m_tmpStartColumn));
    }
  }

  /**
  *************************************************************************
  * This method returns the starting column of the upper left corner.
  * @see #setStartColumn(int)
  * @return the column number for the upper left corner.
  *************************************************************************
  */
  public int getStartColumn()
  {
    return pivotTable.getPivotGrid().getFirstColumnOnScreen();
  }

  public void setHGridVisible(boolean visible)
  {
    boolean oldValue = isHGridVisible();

    pivotTable.getPivotGrid().setHorizontalSeparatorsVisible(visible);
    // Horizontal separators take row space, so heights are recomputed when updateHeights is set.
    // Vertical separators get no matching width update.
    if(updateHeights) updateRowHeights();
    firePropertyChange(this, "HGridVisible", new Boolean(oldValue),
                                             new Boolean(visible));
  }

  public boolean isHGridVisible()
  {
    return pivotTable.getPivotGrid().getHorizontalSeparatorsVisible();
  }

  public void setVGridVisible(boolean visible)
  {
    boolean oldValue = isVGridVisible();

    pivotTable.getPivotGrid().setVerticalSeparatorsVisible(visible);
    firePropertyChange(this, "VGridVisible", new Boolean(oldValue),
                                             new Boolean(visible));
  }

  public boolean isVGridVisible()
  {
    return pivotTable.getPivotGrid().getVerticalSeparatorsVisible();
  }

  /**
   ***********************************************************************
   * 
   * @param bVisible the borders around the column header cells.
   * @see #isColumnHeaderGridVisible()
   *************************************************************************
   */
  public void setColumnHeaderGridVisible(boolean bVisible)
  {
    // Only a PivotHeaderPainter supports cell borders. With any other painter the call is logged
    // and changes nothing.
    if (getCrosstabColumnHeader().getDefaultPainter() instanceof PivotHeaderPainter)
    {
      ((PivotHeaderPainter)getCrosstabColumnHeader().getDefaultPainter()).setCellBorderVisible(bVisible);      
      getCrosstabColumnHeader().repaint();
      
    }
    else
    {
       getErrorHandler().log("column pivot header painter not type PivotHeaderPainter",
                            getClass().getName(),
                            "public void setColumnHeaderGridVisible(boolean bVisible)");         
    }
  }
    
}//end class
