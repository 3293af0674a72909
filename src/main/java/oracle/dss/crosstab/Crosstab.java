package oracle.dss.crosstab;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.InputStream;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import oracle.bali.ewt.elaf.basic.PivotGrippyPainter;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.FixedImagePainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.PainterTiler;
import oracle.bali.ewt.pivot.PivotHeaderPainter;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.text.WrappedText;
import oracle.bali.ewt.util.ImmInsets;
import oracle.dss.crosstab.managers.CrosstabRuleSizing;
import oracle.dss.dataView.ColumnComponentHandle;
import oracle.dss.dataView.ColumnRangeComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.DataRangeComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.DataviewXML;
import oracle.dss.dataView.EdgeComponentHandle;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.LocalDataSource;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.RolloverTextManager;
import oracle.dss.dataView.RowComponentHandle;
import oracle.dss.dataView.RowRangeComponentHandle;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.dataView.UIBundle;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.CustomAnnotationCallback;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.GridViewAppearanceMgr;
import oracle.dss.gridView.GridViewCommon;
import oracle.dss.gridView.GridViewDatabody;
import oracle.dss.gridView.GridViewDatabodyInputHandler;
import oracle.dss.gridView.GridViewDatabodyStyleManager;
import oracle.dss.gridView.GridViewExcelHTMLExport;
import oracle.dss.gridView.GridViewFormatManager;
import oracle.dss.gridView.GridViewFormatUtils;
import oracle.dss.gridView.GridViewHeader;
import oracle.dss.gridView.GridViewHeaderStyleManager;
import oracle.dss.gridView.GridViewSelectionManager;
import oracle.dss.gridView.GridViewTable;
import oracle.dss.gridView.GridViewTextPainter;
import oracle.dss.gridView.UIFormat;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.Mergeable;
import oracle.dss.rules.Rule;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.Range;
import oracle.dss.util.RowComponentInfo;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.Timer;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;

/**
 * The Crosstab component creates and displays a crosstabular layout of data&#46;
 * It presents data in column and row format, with row headers, column headers and a databody:
 * a grid view over a pivot table, with pivot headers. It adds auto-fit sizing for pivot header
 * layers and pivot handles, sized through a CrosstabSizingManager. Stored sizes of -1 mean
 * none is set, and such rows or columns are left as they are.
 */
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
      case DATAVIEW_TITLE:
      case DATAVIEW_SUBTITLE:
      case DATAVIEW_FOOTNOTE:
      case DATABODY:
      case DATABODY_HIGHLIGHTER:
      case CROSSTAB:
        {
          // The databody highlighter selects the whole data area
          if(type == DATABODY_HIGHLIGHTER)
            CrosstabUtils.selectAllCells(true,getCrosstabDatabody().getGrid(),this);

          return crosstabController.setSelectedObject(new NonDataComponentHandle(type, getNameFromID(type),
                                                                                 getComponentFromID(type)),false);
        }

      case PAGE_ITEM: {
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

      case DATA_ROW_RANGE: {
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

      case DATA_ROW:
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
        
      case DATA_COLUMN:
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

      case DATA_COLUMN_RANGE: {
        ColumnRangeComponentHandle myObj;
        try { myObj = (ColumnRangeComponentHandle)objID;
             } catch(ClassCastException cce) { return false; }
        ColumnComponentInfo [] ci = myObj.getLocationList();
        CrosstabUtils.selectColumns(ci,getCrosstabDatabody().getGrid(),this);
        return crosstabController.setSelectedObject(new ColumnRangeComponentHandle(type, getNameFromID(type),
                                                                                   getCrosstabDatabody(),
                                                                                   ci),true);
      }

      case DATA_CELL: {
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
      case DATA_CELL_RANGE: {
        DataRangeComponentHandle myObj;
        try { myObj = (DataRangeComponentHandle)objID;
             } catch(ClassCastException cce) { return false; }
        DataComponentInfo [] loc = myObj.getLocationList();

        CrosstabUtils.selectCells(loc,getCrosstabDatabody().getGrid(),this);
        return crosstabController.setSelectedObject(new DataRangeComponentHandle(type, getNameFromID(type),
                                                                                 getCrosstabDatabody(),
                                                                                 loc),true);
      }
    case COL_HEADER:
    case ROW_HEADER: {
      EdgeComponentHandle myObj;
      try { myObj = (EdgeComponentHandle)objID;
           } catch(ClassCastException cce) { return false; }

      EdgeComponentInfo d = new EdgeComponentInfo(myObj.getEdge(),myObj.getDepth(),myObj.getIndex());

      // set selection to be the label cell
      CrosstabPivotHeader header = (type == COL_HEADER)?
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

  
  /**
   * This is the default highlighter size until setHighlighterSize sets it explicitly.
   */
  protected int highlighterSize
    = CrosstabDefaultValues.getHighlighterSize();

	/**
	 * This stays false until the highlighter size is set explicitly, so the default can be told
	 * apart from a chosen value.
	 */
	protected boolean m_highlighterSizeSet = false;

  
  /**
   * While this is true, updateRowHeights does nothing.
   */
  protected boolean m_bAutoFitting = false;


  protected boolean m_colHeaderVisible
    = CrosstabDefaultValues.isColumnHeaderVisible();

    
  protected boolean m_rowHeaderVisible
    = CrosstabDefaultValues.isRowHeaderVisible();


  /**
   * Is the column pivot header grid visible?
   * @return boolean indicating whether the gridline for the column pivot header
   * is visible
   */
  public boolean isColumnHeaderGridVisible()
  {
    // When the painter is not a PivotHeaderPainter, false is returned after logging, so false does
    // not prove the grid is hidden.
    if (getCrosstabColumnHeader().getDefaultPainter() instanceof 
      PivotHeaderPainter)
      return ((PivotHeaderPainter) getCrosstabColumnHeader().
              getDefaultPainter()).isCellBorderVisible();
    else {
      getErrorHandler().log("column pivot header painter not type " +
        "PivotHeaderPainter", getClass().getName(), "public boolean " +
        "isColumnHeaderGridVisible()");
      return false;
    }
  }


  /**
   * Set whether the row header grid display is visible.
   * @param bVisible boolean indicating whether the row header grid lines 
   * should be visible
   */
  public void setRowHeaderGridVisible(boolean bVisible)
  {
    // When the painter is of another type, nothing is changed or repainted and only a log entry is
    // written.
    if (getCrosstabRowHeader().getDefaultPainter() instanceof 
      PivotHeaderPainter) {
      ((PivotHeaderPainter) getCrosstabRowHeader().getDefaultPainter()).
        setCellBorderVisible(bVisible);
      getCrosstabRowHeader().repaint();
    }
    else 
      getErrorHandler().log("row pivot header painter not type " +
        "PivotHeaderPainter", getClass().getName(), "public void " +
          "setRowHeaderGridVisible(boolean bVisible)");
  }


  /**
   * Is the row header grid visible?
   * @return boolean indicating whether the gridline for the row header
   * is visible
   */
  public boolean isRowHeaderGridVisible()
  {
    if (getCrosstabRowHeader().getDefaultPainter() instanceof 
        PivotHeaderPainter)
      return ((PivotHeaderPainter) getCrosstabRowHeader().getDefaultPainter()).
        isCellBorderVisible();
    else {
      getErrorHandler().log("row pivot header painter not type " +
        "PivotHeaderPainter", getClass().getName(), "public boolean " +
        "isRowHeaderGridVisible()");
      return false;
    }
  }

  
  /**
   * Sets whether the row and column headers are 3D headers.
   * @param drawRaised when <code>true</code> the headers will raised, otherwise they will be flat
   */
  public void setHeader3D(boolean drawRaised)
  {
    // Borders are applied only on flat headers. Raised headers get back the border painter of
    // their default appearance.
    getCrosstabColumnHeader().getViewStyle().setBorderApplied(!drawRaised);
    getCrosstabRowHeader().getViewStyle().setBorderApplied(!drawRaised);
    if(drawRaised)
    {
      getCrosstabColumnHeader().getViewStyle().setBorderPainter(getCrosstabColumnHeader().getDefaultAppearance().getBorderPainter());
      getCrosstabRowHeader().getViewStyle().setBorderPainter(getCrosstabRowHeader().getDefaultAppearance().getBorderPainter());
    }

    // Caches are cleared after the style change so that headers do not paint cells built with the
    // old borders.
    getCrosstabColumnHeader().clearCache();
    getCrosstabRowHeader().clearCache();
    getPivotTable().setDrawRaised(drawRaised);
    // Raised and flat headers can differ in size, so auto-fit is redone when any auto-fit is
    // active.
    if(isAnythingAutoFit())
      autoFit();
    repaint();
  }


  /**
   * Gets whether the row and column headers are 3D headers.
   * @return boolean indicating whether the headers are/will be raised
   */
  public boolean isHeader3D()
  {
    return getPivotTable().getDrawRaised();
  }



  /** Sets whether the cell is editable if the underlying data source
   *  supports editing.
   *  <br>If cellEditingAllowed is true then the cell can be edited if the 
   *        underlying data source supports it.
   *  <br>If cellEditingAllowed is false then the cell can not be edited 
   *        regardless of the underlying data source.
   *  @param cellEditingAllowed boolean indicating whether to allow the cell to be editable
   */
  public void setCellEditingAllowed(boolean cellEditingAllowed)
  {
    Grid grid = pivotTable.getPivotGrid().getGrid();

    // The old value must be read before the field is assigned, or no change would ever be
    // detected.
    boolean previousCellEditingAllowed = isCellEditingAllowed();

    this.cellEditingAllowed = cellEditingAllowed;

    // The edit listener is added or removed only when the value changes, so it is never registered
    // twice.
    if(cellEditingAllowed != previousCellEditingAllowed) {
      if(cellEditingAllowed) {
        pivotTable.addEditListener(editListener);
        grid.setDefaultInputHandler(editListener);
      }
      else {
        pivotTable.removeEditListener(editListener);
        // Each time editing is turned off, a new default input handler replaces the edit listener.
        grid.setDefaultInputHandler(
          new GridViewDatabodyInputHandler(this));
      }
      getCrosstabDatabody().setCellEditingAllowed(cellEditingAllowed);
      firePropertyChange(this, "CellEditingAllowed",
                    new Boolean(previousCellEditingAllowed),
                    new Boolean(cellEditingAllowed));
    }
  }


  /**
   * Sets the default column width to the widest width needed by the
   * columns and rows of the auto-fit range, then resizes the columns.
   */
  public void updateColumnWidth()
  {
    // only when column auto-fitting is in scope
    if((getAutoFitScope() & 2) == 0)
      return;

    if (getCrosstabSizingManager() == null)
    {
      // cannot resize if not sizing manager
      return;
    }

    Range columnRange = getAutoFitColumnRange();
    int beginColumn = columnRange.begin;
    int endColumn = columnRange.end;
    
    // Ranges are inclusive, so begin 2 and end 5 cover 4 columns. An end below the begin is logged
    // and nothing is resized.
    if (endColumn < beginColumn) {
      getErrorHandler().log("invalid column range", getClass().getName(),
        "public void updateColumnWidth()");
      return;
    }
    
    Range rowRange = getAutoFitRowRange();
    int beginRow = rowRange.begin;
    int endRow = rowRange.end;

    if (endRow < beginRow) {
      getErrorHandler().log("invalid row range", getClass().getName(),
        "public void updateColumnWidth()");
      return;
    }

    int nCols = endColumn - beginColumn + 1;
    int nRows = endRow - beginRow + 1;
    int widths[] = calcAutoFitColumnWidths(beginColumn, endColumn, 
      beginRow, endRow);

    // The start value of -1 means that an empty widths array, or one with no positive width,
    // leaves the default column width unchanged.
    int maxwidth = -1;
    for(int i=0; i<widths.length; i++)
    {
      if(maxwidth < widths[i])
        maxwidth = widths[i];
    }

    if(maxwidth > 0)
      getCrosstabSizingManager().setDefaultColumnWidth(maxwidth);

    // The auto-fit callback is ended before the columns are resized to the new default width.
    if(getAutoFitRowRangeCallback() != null)
      getAutoFitRowRangeCallback().endAutoFit();
    sizeColumnWidths();

    crosstabController.fireComponentSized(this,
      new NonDataComponentHandle(
       21, "Crosstab", this));
  }


  /**
   * Clears the cached row heights and resizes the rows, unless in XML mode
   * or while auto-fitting.
   */
  public void updateRowHeights()
  {
    if(pivotTable != null)
    {
      // Row heights are left alone in XML mode and while auto-fitting is in progress.
      if(!xmlMode && !m_bAutoFitting)
      {
        pivotTable.clearRowHeightsCache();
        pivotTable.checkResizeRowHeights();
      }
    }
  }


  /**
   * Refreshes all data sources of the model, sets them on the pivot table,
   * clears the caches and resizes the view.
   */
  protected void refreshData()
  {
    // Repaints stay frozen until unfreezeRepaints below, so the view is not painted while the
    // models are half replaced.
    freezeRepaints();
    clearWaitDataForAllRows();
    
    // All data sources are recreated before any of them is read, so the getters below return the
    // new models.
    crosstabModel.newDataSource();
    crosstabModel.newRowDataSource();
    crosstabModel.newColDataSource();
    crosstabModel.newRowPivotHandleDataSource();
    crosstabModel.newColumnPivotHandleDataSource();
    
    if (pivotTable != null) {    
      AbstractTwoDModel columnModel = crosstabModel.getColumnDataSource();
      AbstractTwoDModel rowModel = crosstabModel.
        getRowDataSource();
      // With no row data source and no layers on edge 1, a placeholder model sized by the edge
      // extent is used. An extent of 0 leaves the model null.
      if(rowModel == null)
      {
        try
        {
          if(crosstabModel.getDataAccess().getLayerCount(
            1) == 0)
          {
            int count = crosstabModel.getDataAccess().
              getEdgeExtent(1);
            if(count > 0)
              rowModel = new ArrayTwoDModel(0, count);
          }
        }
        catch(EdgeOutOfRangeException e)
        {
          getErrorHandler().error(e, getClass().getName(), "refreshData");
        }
      }
      try
      {
        // This is the column counterpart of the row fallback for edge 0, with the two
        // ArrayTwoDModel arguments in swapped positions.
        if(columnModel == null 
          && crosstabModel.getDataAccess().getLayerCount(
            0) == 0)
        {
          int count =  crosstabModel.getDataAccess().
            getEdgeExtent(0);
          if(count > 0)
            columnModel = new ArrayTwoDModel(count, 0);
        }
      }
      catch(EdgeOutOfRangeException e)
      {
        getErrorHandler().error(e, getClass().getName(), "refreshData");
      }
      pivotTable.setModels(
          crosstabModel.getCrosstabDataSource(),
        columnModel,
        rowModel);
      pivotTable.getCrosstabRowHeader().setAxisLabelModel(
        crosstabModel.getRowHeaderHandleDataSource());
      pivotTable.getCrosstabColumnHeader().setAxisLabelModel(
        crosstabModel.getColumnHeaderHandleDataSource());
      // The model's header visibility is applied only while the view-level flag is on, so a header
      // hidden on the view stays hidden.
      if(isColumnHeaderVisible())
        getPivotTable().setColumnPivotHeaderVisible
          (getCrosstabModel().isColumnHeaderVisible());
      if(isRowHeaderVisible())
        getPivotTable().setRowPivotHeaderVisible(
        getCrosstabModel().isRowHeaderVisible());
      pivotTable.clearRowHeightsCache();
    }
    checkAxisLabelVisibility();
    // The current highlighter settings are written back to the databody after the models have been
    // replaced.
    CrosstabDatabody db = getCrosstabDatabody();
    if(db != null)
    {
      db.setRowHighlighterVisible(isRowHighlighterVisible());
      db.setColumnHighlighterVisible(isColumnHighlighterVisible());
    }

    if (getCrosstabDatabody() != null)
    {
      getCrosstabDatabody().clearCache();
    }
    if (getCrosstabRowHeader() != null)
    {
      getCrosstabRowHeader().clearCache();
    }
    if (getCrosstabColumnHeader() != null)
    {
      getCrosstabColumnHeader().clearCache();
    }

    // got to mark the style.
    getGridViewDatabodyStyleManager().dataStyleChanged();
    // Styles and formats are marked changed before sizing, so autoFit or doSizing measures with
    // the new formats.
    getGridViewHeaderStyleManager().metadataStyleChanged();
    updatePagingControlStyles();
    getGridViewFormatManager().valueFormatChanged();
    getGridViewFormatManager().metadataFormatChanged();

    // got to mark the label size.
    if (getCrosstabSizingManager() != null)
    {
      getCrosstabSizingManager().dataChanged();
    }

    dataFormatChanged();

    // does the controller selected object no longer exist?
    if (getCrosstabController() != null)
    {
      // The old selection may refer to an object that no longer exists in the new data, so it is
      // cleared.
      getCrosstabController().setSelectedObject(null, false);
    }

    if(isAnythingAutoFit())
      autoFit();
    else
      doSizing();
    // the handles take the size of the new layers' labels
    updatePivotHandleSize();

    // A saved start column or row is restored only when both persistence flags are set and the
    // index lies within the current data, for example 0 to 9 for ten columns. The value -1 means
    // nothing was saved.
    if(isLoadingViewFromPersistence() && isLoadingDataSourceFromPersistence())
	  {
      if(m_tmpStartColumn > -1 && m_tmpStartColumn < 
          getGridViewModel().getGridViewDataSource().getColumnCount())
	    {
        setDesiredStartColumn(m_tmpStartColumn);
        setMustReScroll(true);
	    }
		if(m_tmpStartRow > -1 && m_tmpStartRow < 
          getGridViewModel().getGridViewDataSource().getRowCount())
	    {
        setDesiredStartRow(m_tmpStartRow);
        setMustReScroll(true);
      }
    }
    // The flags and saved positions are reset on every refresh, so a restore applies only to the
    // first refresh after loading.
    setLoadingViewFromPersistence(false);
    setLoadingDataSourceFromPersistence(false);
    m_tmpStartColumn = -1;
    m_tmpStartRow = -1;

    // Repaints are unfrozen before the explicit repaint, or that repaint would be suppressed.
    unfreezeRepaints();
    
    repaint();
    
    // Give the focus back to the page item that was selected in the paging control.
    int pageItemIndex = getPagingControl().getPreviousPageItemIndex();
    // An index of -1 means no page item was selected before the refresh.
    if(pageItemIndex != -1) {
      if(getPagingControl().getPagingComponent().isPageItemSelected()) {
        getPagingControl().getPagingComponent().getItem(pageItemIndex).requestFocus();
        getPagingControl().getPagingComponent().setPageItemSelected(false);
      }
    }
  }


  /*
   * Return the body of the pivot table.
   * @return CrosstabDatabody refers to the CrosstabDatabody
   */
  protected CrosstabDatabody getCrosstabDatabody()
  {
    // These getters return null when there is no pivot table. Several callers below dereference
    // the result directly, so they need a pivot table.
    return (pivotTable != null) ? pivotTable.getCrosstabDatabody() : null;
  }


  /*
   * Return the body of the pivot table.
   * @return CrosstabDatabody refers to the CrosstabDatabody
   */
  public GridViewDatabody getDatabody()
  {
    return (pivotTable != null) ? pivotTable.getCrosstabDatabody() : null;
  }


  public GridViewTable getGridViewTable()
  {
    return pivotTable;
  }


  /*
   * Return the column header of the pivot table.
   * @return CrosstabPivotHeader refers to the CrosstabPivotHeader class
   */
  protected CrosstabPivotHeader getCrosstabColumnHeader()
  {
    return (pivotTable != null) ? pivotTable.getCrosstabColumnHeader() : null;
  }


  /*
   * Return the row header of the pivot table.
   * @return CrosstabPivotHeader refers to the CrosstabPivotHeader class
   */
  protected CrosstabPivotHeader getCrosstabRowHeader()
  {
    return (pivotTable != null) ? pivotTable.getCrosstabRowHeader() : null;
  }


  public GridViewHeader getColumnHeader()
  {
    return (pivotTable != null) ? pivotTable.getCrosstabColumnHeader() : null;
  }


  public GridViewHeader getRowHeader()
  {
    return (pivotTable != null) ? pivotTable.getCrosstabRowHeader() : null;
  }


  /**
   * Shows and hides the column header.
   * @param bVisible boolean indicating whether the column header
   * should be visible.  To hide the column header, set bVisible to false.
   * To make the component visible, set bVisible to true.
   */
  public void setColumnHeaderVisible(boolean bVisible)
  {
    // The header is resized only on a change from hidden to visible. Hiding it or setting the same
    // value does not resize.
    boolean oldValue = m_colHeaderVisible;
    m_colHeaderVisible = bVisible;
    getPivotTable().setColumnPivotHeaderVisible(bVisible);
    // resize when the header becomes visible
    if(bVisible && !oldValue)
    {
      updateColumnWidth();
      updateColumnHeaderRowHeights();
      updateRowHeights();
    }
  }


  /**
   * Is the column header visible?
   * @return boolean indicating whether the column header is visible.
   */
  public boolean isColumnHeaderVisible()
  {
    return m_colHeaderVisible;
  }


  /**
   * Makes the row header visible.
   * @param bVisible boolean indicating whether the row header
   * should be visible.
   * To hide the row header, set bVisible to false.  To make it visible, set
   * bVisible to true.
   */
  public void setRowHeaderVisible(boolean bVisible)
  {
    // Same rule as the column header: row widths and heights are redone only when the header goes
    // from hidden to visible.
    boolean oldValue = m_rowHeaderVisible;
    m_rowHeaderVisible = bVisible;
    getPivotTable().setRowPivotHeaderVisible(bVisible);
    // resize when the header becomes visible
    if(bVisible && !oldValue)
    {
      updateRowHeaderWidths();
      updateRowHeights();
    }
  }


  /**
   * Is the row header visible?
   * @return boolean indicating whether the row header is visible.
   */
  public boolean isRowHeaderVisible()
  {
    return m_rowHeaderVisible;
  }


  /**
   * Sets whether the row header labels are hierarchically indented.
   * Does nothing when there is no model.
   * @param bIndentEnabled boolean indicating whether row header labels
   * are indented when <CODE>true</CODE>
   */
  public void setIndentEnabled(boolean bIndentEnabled)
  {
    // Without a model this does nothing and fires no event.
    if(crosstabModel != null)
    {
      boolean oldValue = isIndentEnabled();
      crosstabModel.setIndentEnabled(bIndentEnabled);
      firePropertyChange(this, "IndentEnabled", new Boolean(oldValue), new Boolean(bIndentEnabled));
    }
  }


  /**
   * Returns whether the row header labels are indented.
   * @return boolean indicating whether row header labels
   * are indented when <CODE>true</CODE>
   */
  public boolean isIndentEnabled()
  {
    if(crosstabModel != null)
      return crosstabModel.isIndentEnabled();
    else
      return false;
  }


  /**
   * Sets the number of spaces to indent (if indenting is enabled).
   * @param i integer specifying how much the row header labels
   * should be indented for automatic sub levels.
   * Valid values are all integers greater than or equal to zero.
   */
  public void setAutoIndent(int i)
  {
    // A negative count is logged and ignored.
    if(i < 0)
      getErrorHandler().log("invalid number of spaces", getClass().getName(),
        "setAutoIndent (int i)");
    else if(crosstabModel != null)
    {
      int oldValue = getAutoIndent();
      crosstabModel.setAutoIndent(i);
      firePropertyChange(this, "AutoIndent", new Integer(oldValue), new Integer(i));
    }
  }


  /**
   * Returns the number of spaces to indent (if indenting is enabled).
   * @see #setAutoIndent(int)
   * @see #setIndentEnabled(boolean)
   * @return int specifying how much the row header labels
   * should be indented for automatic sub levels; 1 when there is no model.
   */
  public int getAutoIndent()
  {
    // 1 is returned when there is no model.
    if(crosstabModel != null)
      return crosstabModel.getAutoIndent();
    else
      return 1;
  }


/**
   * Return the Crosstab's PivoTable.
   * @return CrosstabPivotTable refers to the CrosstabPivotTable class.
   */
  public CrosstabPivotTable getPivotTable()
  {
      return pivotTable;
  }


  /**
   * Sets whether the selection highlighter that is painted on the cell
   * gets drawn on top of the cell.
   * @param bVisible boolean indicating whether the selection highlighter
   * is visible on top of the selected body cells.  To show the highlighter,
   * set bVisible to true.  To hide it, set bVisible to false.
   */
  public void setBodyHighlighterVisible(boolean bVisible)
  {
    // The property change event fires only when the value actually changes.
    boolean oldValue = isBodyHighlighterVisible();
    if(oldValue != bVisible)
    {
      getCrosstabDatabody().setBodyHighlighterVisible(bVisible);
      firePropertyChange(this, "BodyHighlighterVisible", new Boolean(oldValue), new Boolean(bVisible));
    }
  }


  /**
   * Gets whether the selection highlighter that is painted on the body
   * cell is drawn on top of the cell.
   * @return boolean indicating whether the selection highlighter
   * is visible when <CODE>true</CODE>
   */
  public boolean isBodyHighlighterVisible()
  {
    return getCrosstabDatabody().isBodyHighlighterVisible();
  }


  /**
   * Sets whether the selection highlighter in the column header is visible.
   * @param bVisible Set to true if the selection highlighter
   * for the column group is visible.
   */
  public void setColumnHighlighterVisible(boolean bVisible)
  {
    boolean oldValue = isColumnHighlighterVisible();
    if(oldValue != bVisible)
    {
      getCrosstabDatabody().setColumnHighlighterVisible(bVisible);
      firePropertyChange(this, "ColumnHighlighterVisible", new Boolean(oldValue), new Boolean(bVisible));
    }
  }


  /**
   * Gets whether the selection highlighter in the column header is visible.
   * @return boolean indicating whether the selection highlighter
   * for the column group is visible when <CODE>true</CODE>
   */
  public boolean isColumnHighlighterVisible()
  {
    return getCrosstabDatabody().isColumnHighlighterVisible();
  }


  /**
   * Sets whether the selection highlighter in the row header is visible.
   * @param bVisible boolean indicating whether the row group
   * superseding highlighter is visible.
   * To show the highlighter, set bVisible to true.
   * To hide it, set bVisible to false.
   */
  public void setRowHighlighterVisible(boolean bVisible)
  {
    boolean oldValue = isRowHighlighterVisible();
    if(oldValue != bVisible)
    {
      getCrosstabDatabody().setRowHighlighterVisible(bVisible);
      firePropertyChange(this, "RowHighlighterVisible", new Boolean(oldValue), new Boolean(bVisible));
    }
  }


  /**
   * Gets whether the selection highlighter in the row header is visible.
   * @return boolean indicating whether the row group
   * superseding highlighter is visible when <CODE>true</CODE>
   */
  public boolean isRowHighlighterVisible()
  {
    return getCrosstabDatabody().isRowHighlighterVisible();
  }


  /**
   * Sets the highlighter size.
   * @param s integer indicating the size of the highlighter in the
   * row and column headers.
   * Valid values are all integers greater than or equal to zero.
   */
  public void setHighlighterSize(int s)
  {
    // A negative size is logged, and the size and the explicit-size flag stay unchanged.
    if(s < 0)
      getErrorHandler().log("invalid highlighter size", getClass().getName(),
        "setHighlighterSize (int s)");
    else {
      int oldValue = getHighlighterSize();
      if(oldValue != s)
      {
        // The flag marks the size as explicitly set, which setZoomFactor relies on.
        // redoHighlighters receives the unscaled size.
        highlighterSize = s;
        m_highlighterSizeSet = true;
        getPivotTable().
          redoHighlighters(highlighterSize);
        updateColumnHeaderRowHeights();
        firePropertyChange(this, "HighlighterSize", new Integer(oldValue), new Integer(s));
      }
    }
  }


  /**
   * Returns the highlighter size.
   * @return integer indicating the size of the highlighter in the
   * row and column headers.
   */
  public int getHighlighterSize()
  {
    return highlighterSize;
  }


  /**
   * Set the zooming factor.
   * The percentage in the zooming factor is applied to the titles, the
   * paging control, the headers, the highlighters and the images.
   * @param f percentage of zoom; must be greater than zero.
   */
  public void setZoomFactor(int f) {

    // Zero or a negative value is logged and ignored, and no event is fired.
    if(f <= 0) {
      getErrorHandler().log("invalid zoom factor", getClass().getName(),
        "setZoomFactor (int f)");
      return;
    }
    int oldValue = getZoomFactor();
    if (oldValue != f) {
      zoomFactor = f;
      scaleImages();
      ((Title) getDataviewTitle()).setZoomFactor(f);
      ((Subtitle) getDataviewSubtitle()).setZoomFactor(f);
      ((Footnote) getDataviewFootnote()).setZoomFactor(f);
      getPagingControl().setZoomFactor(f);
      pivotTable.getCrosstabRowHeader().refreshPivotHandleStyle();
      pivotTable.getCrosstabColumnHeader().refreshPivotHandleStyle();

      // Selector sizes are rescaled only after an explicit setHighlighterSize call. Until then the
      // pivot table keeps its own sizes.
      if(m_highlighterSizeSet)
      {
          getPivotTable().setColumnSelectorWidth
            (DataviewUtils.scaleByZoom(highlighterSize, zoomFactor));
          getPivotTable().setRowSelectorHeight(
            DataviewUtils.scaleByZoom(highlighterSize, zoomFactor));
      }

      getCrosstabRowHeader().setZoomFactor(f);

      getCrosstabColumnHeader().setZoomFactor(f);

      // Header widths and heights are recomputed only after both headers have the new zoom.
      // doSizing then lays out the body.
      updateRowHeaderWidths();
      updateColumnHeaderRowHeights();

      doSizing();
      invalidate();
      repaint();

      firePropertyChange(this, "ZoomFactor", new Integer(oldValue), new Integer(f));
    }
  }


  /**
   * The method sets a component in the upper left corner.
   * @param component the component to set in the corner
   * @see #getCornerComponent
   */
  public void setCornerComponent(Component component)
  {
    getPivotTable().setCornerComponent(component);
  }


  /**
   * The method returns a component from the upper left corner.
   * @return Component returns the <CODE>Component</CODE> class 
   * @see #setCornerComponent
   */
  public Component getCornerComponent()
  {
    return getPivotTable().getCornerComponent();
  }

  
  /**
   * Set the background image.
   * @param image  sets a specified <CODE>Image</CODE> in the background of the
   * view.
   */  
  public void setBackgroundImage(Image image)
  {
    setBackgroundImage(image, false);
  }


  protected void setBackgroundImage(Image image, boolean bCallBase)
  {
    super.setBackgroundImage(image, bCallBase);

    // A non-null image is tiled across the body grid, and a null image removes the fill.
    if(getBackgroundImage() != null)
      getCrosstabDatabody().getGrid().setFill(new PainterTiler(new FixedImagePainter(getBackgroundImage(), 0)));
    else
      getCrosstabDatabody().getGrid().setFill(null);
  }


  protected Image getDefaultDrillImage()
  {
    // Both default drill images come from the column header only.
    return getCrosstabColumnHeader().getDrillImage();
  }


  protected Image getDefaultDrilledImage()
  {
    return getCrosstabColumnHeader().getDrilledImage();
  }


  /**
   * The cached blank images of both headers are dropped before the base class handles the new
   * drill image, so they are rebuilt.
   */
  protected void drillImageChanged()
  {
    getCrosstabColumnHeader().clearUnscaledBlankImage();
    getCrosstabColumnHeader().clearScaledBlankImage();
     getCrosstabRowHeader().clearUnscaledBlankImage();
    getCrosstabRowHeader().clearScaledBlankImage();
    super.drillImageChanged();
  }


  /**
   * Sets the color of the corner component at the intersection
   * of the row and column headers.
   * @param c the color to use in the non-selected state.
   * @see #getCornerComponentColor
   */
  public void setCornerComponentColor(Color c)
  {
    // A null color is logged and ignored, and the corner keeps its color.
    if (c == null) {
      getErrorHandler().log("invalid color", getClass().getName(),
        "setCornerComponentColor (Color c)");
      return;
    }
    Color oldValue = getCornerComponentColor();
    getPivotTable().getCornerComponent().setBackground(c);
    // The color is marked as explicitly set, so later default colors will not replace it.
    setCornerComponentColorUsed(true);
    firePropertyChange(this, "CornerComponentColor", oldValue, c);
  }


  /**
   * Return the color of the corner component (in the non-selected state).
   * @return the color used in the non-selected state.
   * @see #setCornerComponentColor
   */
  public Color getCornerComponentColor()
  {
    return getPivotTable().getCornerComponent().getBackground();
  }


  /**
   * Sets the default color of the corner component at the intersection
   * of the row and column headers.
   * If setCornerComponentColor is called this value is overridden.
   * @param c the default color to use in the non-selected state.
   * @see #setCornerComponentColor
   */
  public void setDefaultCornerComponentColor(Color c)
  {
    if (c == null) {
        getErrorHandler().log("invalid color", getClass().getName(),
          "public void setDefaultCornerComponentColor(Color c)");

      return;
    }
    // The default is always stored, but it is shown only when no explicit color has been set.
    _crosstabXML.setDefaultCornerComponentColor(c);
    if(!isCornerComponentColorUsed())
    {
      setCornerComponentColor(c);
      setCornerComponentColorUsed(false); //reset so that default settable
    }
  }


	/**
	 * Cleared for the duration of autoFit and set back before doSizing runs.
	 */
	protected boolean canResizeHeights = true;

    protected boolean canResizeWidths           = true;


	@Override
	public void setColumnWidth(int index, int width) {
		if (index < 0 || index > pivotTable.getGridModel().getColumnCount()) {
			getErrorHandler().log("invalid column index",
					getClass().getName(), "setColumnWidth (int index, int width)");
			return;
		}
		if (width < 0) {
			getErrorHandler().log("invalid column width", getClass().getName(),
					"setColumnWidth (int index, int width)");
			return;
		}
		// The old width is read before the new one is stored so the event carries both values. Bad
		// input is logged and ignored, and no event is fired.
		int oldWidth = getColumnWidth(index);
		getCrosstabSizingManager().setPreferredColumnWidth(index, width);
		firePropertyChange(this, "ColumnWidth", new Integer(oldWidth),
				new Integer(width));
	}


	public void setRowHeaderColumnWidth(int index, int width) {
		if (index < 0 || index >= getCrosstabRowHeader().getModel().getColumnCount()) {
			getErrorHandler().log("invalid row header column index",
					getClass().getName(), "setRowHeaderColumnWidth (int index, int width)");
			return;
		}
		if (width < 0) {
			getErrorHandler().log("invalid row header column width", getClass().getName(),
					"setRowHeaderColumnWidth (int index, int width)");
			return;
		}
		int oldWidth = getRowHeaderColumnWidth(index);
		getCrosstabSizingManager().setPreferredRowHeaderColumnWidth(index, width);
		firePropertyChange(this, "RowHeaderColumnWidth", new Integer(oldWidth),
				new Integer(width));
	}


	/**
	 * An out-of-range index is logged and reads as 0, not as an exception.
	 */
	public int getRowHeaderColumnWidth(int index) {
		if (index < 0 || index >= getCrosstabRowHeader().getModel().getColumnCount()) {
			getErrorHandler().log("invalid row header column index",
					getClass().getName(), "getRowHeaderColumnWidth (int index)");
			return 0;
		}
		return getCrosstabSizingManager().getRowHeaderColumnWidth(index);
	}


	@Override
	public void setRowHeight(int index, int height) {
		if (index < 0 || index >= pivotTable.getGridModel().getRowCount()) {
			getErrorHandler().log("invalid row index", getClass().getName(),
					"setRowHeight (int index, int height)");
			return;
		}
		if (height < 0) {
			getErrorHandler().log("invalid row height", getClass().getName(),
					"setRowHeight (int index, int height)");
			return;
		}
		int oldHeight = getRowHeight(index);
		getCrosstabSizingManager().setPreferredRowHeight(index, height);
		firePropertyChange(this, "RowHeight",
				new Integer(oldHeight), new Integer(height));
	}


	public void setColumnHeaderRowHeight(int index, int height) {
		if (index < 0 || index >= getCrosstabColumnHeader().getModel().getRowCount()) {
			getErrorHandler().log("invalid column header row index",
					getClass().getName(), "setColumnHeaderRowHeight (int index, int height)");
			return;
		}
		if (height < 0) {
			getErrorHandler().log("invalid column header row height", getClass().getName(),
					"setColumnHeaderRowHeight (int index, int height)");
			return;
		}
		int oldHeight = getColumnHeaderRowHeight(index);
		getCrosstabSizingManager().setPreferredColumnHeaderRowHeight(index, height);
		firePropertyChange(this, "ColumnHeaderRowHeight",
				new Integer(oldHeight), new Integer(height));
	}


	public int getColumnHeaderRowHeight(int index) {
		if (index < 0 || index >= getCrosstabColumnHeader().getModel().getRowCount()) {
			getErrorHandler().log("invalid column header row index",
					getClass().getName(), "getColumnHeaderRowHeight (int index)");
			return 0;
		}
		return getCrosstabSizingManager().getColumnHeaderRowHeight(index);
	}


	@Override
	public void autoFit() {
		if (getCrosstabSizingManager() == null) {
			return;
		}

		// scope bits: 1 row heights, 2 column widths, 4 column header heights, 8 row header widths
		boolean fitRowHeights =   (getAutoFitScope() & 1) > 0;
		boolean fitColumnWidths = (getAutoFitScope() & 2) > 0;
		boolean fitColHdrHeights = (getAutoFitScope() & 4) > 0;
		boolean fitRowHdrWidths = (getAutoFitScope() & 8) > 0;
		if (fitRowHeights || fitColumnWidths || fitColHdrHeights || fitRowHdrWidths) {
			if (Timer.getEnable(TIMER_BIB_CROSSTAB_AUTOFIT_DOSIZING)) {
				Timer.getTimer(TIMER_BIB_CROSSTAB_AUTOFIT_DOSIZING, 20L, 1).start("autoFit()", true);
			}
			boolean validColumnRange = true;
			boolean validRowRange = true;
			int firstColumnIndex = 0;
			int lastColumnIndex = 0;
			// Get column range only if we'll need it
			if (fitRowHeights || fitColumnWidths || fitColHdrHeights) {
				Range columnRange = getAutoFitColumnRange();
				firstColumnIndex = columnRange.begin;
				lastColumnIndex = columnRange.end;
				if (lastColumnIndex < firstColumnIndex) {
					getErrorHandler().log("invalid column range",
							getClass().getName(), "autoFit()");
					validColumnRange = false;
				}
			}
			int firstRowIndex = 0;
			int lastRowIndex = 0;
			// Get row range only if we'll need it
			if (fitRowHeights || fitColumnWidths || fitRowHdrWidths) {
				Range rowRange = getAutoFitRowRange();
				firstRowIndex = rowRange.begin;
				lastRowIndex = rowRange.end;
				if (lastRowIndex < firstRowIndex) {
					getErrorHandler().log("invalid row range",
							getClass().getName(), "autoFit()");
					validRowRange = false;
				}
			}

			// While m_bAutoFitting is set, every size* method returns at once. The calculated
			// sizes are only stored here and are applied once by doSizing afterwards.
			canResizeHeights = false;
			canResizeWidths = false;
			m_bAutoFitting = true;

			int columnCount = lastColumnIndex - firstColumnIndex + 1;
			// For rows 10..19 this gives 10. An invalid range gives zero or less, which the
			// rowCount > 0 guard relies on.
			int rowCount = lastRowIndex - firstRowIndex + 1;

			if (fitRowHdrWidths && 
				pivotTable.isRowPivotHeaderVisible() &&
				getCrosstabModel().isRowHeaderVisible() && validRowRange) {
				int[] widths;
				if (isOutline()) {
					widths = calcAutoFitOutlineRowHeaderWidths(
						firstRowIndex, lastRowIndex);
				} else {
					widths = calcAutoFitInlineRowHeaderWidths(
						firstRowIndex, lastRowIndex);
				}

				// The result is indexed by row header column from 0, not by row.
				for (int i = 0; i < widths.length; i++) {
					getCrosstabSizingManager().setCalculatedRowHeaderColumnWidth(i, widths[i]);
				}
			}

			// widths of body columns
			if (fitColumnWidths && validColumnRange) {
				int[] columnWidths = calcAutoFitColumnWidths(firstColumnIndex, lastColumnIndex, firstRowIndex, lastRowIndex);
				int maxWidth = 0;
				for (int i = 0; i < columnWidths.length; i++) {
					if (columnWidths[i] > maxWidth)
						maxWidth = columnWidths[i];
				}
				// Every body column gets the widest calculated width as its default. For example,
				// widths {40, 72, 55} give 72.
				getCrosstabSizingManager().setDefaultColumnWidth(maxWidth);
			}
			// heights of column header rows
			if (fitColHdrHeights &&
			    pivotTable.isColumnPivotHeaderVisible() &&
				getCrosstabModel().isColumnHeaderVisible() && 
				validColumnRange) {
				int[] heights = calcAutoFitColHeaderHeights(firstColumnIndex, lastColumnIndex);

				for (int i = 0; i < heights.length; i++) {
					getCrosstabSizingManager().setCalculatedColumnHeaderRowHeight(i, heights[i]);
				}
			}

			if (fitRowHeights && validRowRange) {
				int[] rowHeights = calcAutoFitRowHeights(firstColumnIndex, lastColumnIndex, firstRowIndex, lastRowIndex);
				int totalHeight = 0;
				int maxHeight = 0;
				for (int r = firstRowIndex; r <= lastRowIndex; r++) {
					// rowHeights is indexed relative to firstRowIndex.
					int newHeight = rowHeights[r - firstRowIndex];
					totalHeight += newHeight;
					getCrosstabSizingManager().setCalculatedRowHeight(r, newHeight);
				}
				if (rowCount > 0) {
					// Integer mean of the fitted rows. For example, heights totalling 253 over 10
					// rows give 25.
					int defaultHeight = totalHeight / rowCount;
					// These totals add up across autoFit calls and are never reset here.
					getPivotTable().m_calculatedRowCount += rowCount;
					getPivotTable().m_accumulatedCalculatedRowHeight += totalHeight;
					getCrosstabSizingManager().setDefaultRowHeight(defaultHeight);
				}

			}

			// clean up
			if ((fitRowHeights || fitColumnWidths || fitColHdrHeights) && getAutoFitColumnRangeCallback() != null) {
				// endAutoFit is called only on callbacks whose range was requested above.
				getAutoFitColumnRangeCallback().endAutoFit();
			}
			if ((fitRowHeights || fitColumnWidths || fitRowHdrWidths) && getAutoFitRowRangeCallback() != null) {
				getAutoFitRowRangeCallback().endAutoFit();
			}
			canResizeHeights = true;
			canResizeWidths = true;
			m_bAutoFitting = false;

			doSizing();
			crosstabController.fireComponentSized(this, new NonDataComponentHandle(
					21, "Crosstab", this));
			if (Timer.getEnable(TIMER_BIB_CROSSTAB_AUTOFIT_DOSIZING)) {
				Timer.getTimer(TIMER_BIB_CROSSTAB_AUTOFIT_DOSIZING, 20L, 1).stop("autoFit()", true, true);
			}
		}
	}


	/**
	 * Builds a separate Crosstab for printing. The managers and the model are cloned, while the
	 * data source is passed as the same reference.
	 */
	public Crosstab cloneForPrint() {
		Crosstab copy = new Crosstab();
		copy.setVisible(isVisible());
		copy.setEnabled(isEnabled());
		try {
			copy.setCrosstabModel((CrosstabModel) getCrosstabModel().clone());
			copy.setCrosstabController((CrosstabController) getCrosstabController()
					.cloneForNewView(copy));
			copy.setDataSource(getDataSource());
			copy.setGridViewFormatManager((GridViewFormatManager) getGridViewFormatManager()
					.clone());
			copy.setGridViewDatabodyStyleManager((GridViewDatabodyStyleManager) getGridViewDatabodyStyleManager()
					.clone());
			copy.setGridViewHeaderStyleManager((GridViewHeaderStyleManager) getGridViewHeaderStyleManager()
					.clone());
			copy.setCrosstabSizingManager((CrosstabSizingManager) getCrosstabSizingManager()
					.clone());
			copy.setGridViewSelectionManager((GridViewSelectionManager) getGridViewSelectionManager()
					.clone());
			copy.setRolloverTextManager((RolloverTextManager) getRolloverTextManager()
					.clone());
		}
		catch (CloneNotSupportedException e) {
			getErrorHandler().error(e, getClass().getName(), "cloneForPrint()");
		}

		copy.setHGridVisible(isHGridVisible());
		copy.setVGridVisible(isVGridVisible());
		copy.setCellMaxHeight(getCellMaxHeight());
		copy.setCellMinHeight(getCellMinHeight());
		copy.setCellMaxWidth(getCellMaxWidth());
		copy.setCellMinWidth(getCellMinWidth());
		for (int i = 1; i < getDrillImageCount(); i++)
			copy.setDrillImage(i, getDrillImage(i));
		copy.getDatabody().getViewStyle().setEditBackground(
				getDatabody().getViewStyle().getEditBackground());
		copy.getDatabody().getViewStyle().setEditForeground(
				getDatabody().getViewStyle().getEditForeground());
		copy.setBodyHighlighterVisible(isBodyHighlighterVisible());
		copy.setRowHighlighterVisible(isRowHighlighterVisible());
		copy.setColumnHighlighterVisible(isColumnHighlighterVisible());
		copy.setHighlighterSize(getHighlighterSize());
		copy.setZoomFactor(getZoomFactor());
		copyCrosstabPivotTable(copy.getPivotTable(), getPivotTable());
		return copy;
	}


	@Override
	public void sizeColumnHeaderRowHeights() {
		if (m_bAutoFitting)
			return;
		CrosstabSizingManager sizeMgr = getCrosstabSizingManager();
		if (sizeMgr == null) {
			return;
		}

		CrosstabPivotHeader pivHeader = getCrosstabColumnHeader();

		// Both limits are scaled like the heights. Max is applied last, so it wins if scaled min
		// exceeds scaled max.
		int min = DataviewUtils.scaleByZoom(cellMinHeight, zoomFactor);
		int max = DataviewUtils.scaleByZoom(cellMaxHeight, zoomFactor);

		for (int row = 0, rows = pivHeader.getModel().getRowCount(); row < rows; row++) {
			int height = sizeMgr.getColumnHeaderRowHeight(row);
			if (height != -1) {
				height = DataviewUtils.scaleByZoom(height, zoomFactor);
				if (height < min) {
					height = min;
				}
				if (height > max) {
					height = max;
				}
				pivHeader.setRowHeight(row, height);
			}
		}
	}


	@Override
	public void sizeRowHeaderColumnWidths() {
		if (m_bAutoFitting)
			return;
		CrosstabSizingManager sizeMgr = getCrosstabSizingManager();
		if (sizeMgr == null) {
			return;
		}

		CrosstabPivotHeader pivHeader = getCrosstabRowHeader();

		int min = DataviewUtils.scaleByZoom(cellMinWidth, zoomFactor);
		int max = DataviewUtils.scaleByZoom(cellMaxWidth, zoomFactor);

		for (int col = 0, cols = pivHeader.getModel().getColumnCount(); col < cols; ++col) {
			int width = sizeMgr.getRowHeaderColumnWidth(col);
			if (width != -1) {
				width = DataviewUtils.scaleByZoom(width, zoomFactor);
				if (width < min) {
					width = min;
				}
				if (width > max) {
					width = max;
				}
				pivHeader.setColumnWidth(col, width);
			}
		}

		// The row pivot handle is resized to follow the new header column widths.
		updateRowPivotHandleSize();
	}


	@Override
	public void sizeRowHeights() {
		if (m_bAutoFitting)
			return;
		CrosstabSizingManager sizeMgr = getCrosstabSizingManager();
		if (sizeMgr == null)
			return;

		// With no data rows there is nothing to size, and the default height is left unchanged.
		if (getCrosstabModel().getCrosstabDataSource().getRowCount() < 1)
			return;

		int min = DataviewUtils.scaleByZoom(cellMinHeight, zoomFactor);
		int max = DataviewUtils.scaleByZoom(cellMaxHeight, zoomFactor);

		int defaultHeight = sizeMgr.getDefaultRowHeight();
		if (defaultHeight != -1) {
			defaultHeight = DataviewUtils.scaleByZoom(defaultHeight, zoomFactor);
			if (defaultHeight < min) {
				defaultHeight = min;
			}
			if (defaultHeight > max) {
				defaultHeight = max;
			}
			// The default row height is pushed to the pivot table only when it differs from the
			// databody's current value.
			if (getCrosstabDatabody().getDefaultRowHeight() != defaultHeight) {
				getPivotTable().setDefaultRowHeight(defaultHeight);
			}
		}

		// skip the on-screen sizing while row heights are being checked
		if (!getPivotTable().m_bCheckingRowHeights) {
			// Flags are cleared first so that only rows sized in this pass are marked.
			getPivotTable().clearSizedRowFlags();

			int firstOnScreenRow = getPivotTable().getFirstRowOnScreen();
			if (firstOnScreenRow < 0) {
				firstOnScreenRow = 0;
			}
			int lastOnScreenRow = firstOnScreenRow
					+ getCrosstabDatabody().getOnScreenRowCount() - 1;
			// At least one row is always sized, even when the databody reports no on-screen rows.
			if (lastOnScreenRow < firstOnScreenRow) {
				lastOnScreenRow = firstOnScreenRow;
			}
			sizeRowHeights(firstOnScreenRow, lastOnScreenRow);

			// re-check to make sure we got everything
			boolean bDone = false;
			while (!bDone) {
				int oldFirstOnScreenRow = firstOnScreenRow;
				int oldLastOnScreenRow = lastOnScreenRow;
				// get the current firstRow
				firstOnScreenRow = getCrosstabDatabody().getFirstRowOnScreen();
				if (firstOnScreenRow < 0) {
					firstOnScreenRow = 0;
				}
				lastOnScreenRow = firstOnScreenRow
						+ getCrosstabDatabody().getOnScreenRowCount() - 1;
				if (lastOnScreenRow < firstOnScreenRow) {
					lastOnScreenRow = firstOnScreenRow;
				}

				// if they're the same, we're done
				boolean bScrolledUp = firstOnScreenRow < oldFirstOnScreenRow;
				boolean bScrolledDown = lastOnScreenRow > oldLastOnScreenRow;
				if (!bScrolledUp && !bScrolledDown) {
					bDone = true;
					continue;
				}

				if (bScrolledUp) {
					sizeRowHeights(firstOnScreenRow, oldFirstOnScreenRow - 1);
				}
				if (bScrolledDown) {
					sizeRowHeights(oldLastOnScreenRow + 1, lastOnScreenRow);
				}
			}
		}
	}


	/**
	 * Sizes rows firstOnScreenRow..lastOnScreenRow inclusive. Only rows with a stored height are
	 * set and marked in m_sizedRowFlags. No upper bound is checked, so callers must keep
	 * lastOnScreenRow within the pivot table's rows.
	 */
	protected void sizeRowHeights(int firstOnScreenRow, int lastOnScreenRow) {
		if (m_bAutoFitting)
			return;
		if (firstOnScreenRow < 0 || lastOnScreenRow < 0) {
			getErrorHandler().log("invalid row index", getClass().getName(),
					"sizeRowHeights(int firstRow, int lastRow)");
			return;
		}
		CrosstabSizingManager sizeMgr = getCrosstabSizingManager();
		if (sizeMgr == null) {
			return;
		}

		int min = DataviewUtils.scaleByZoom(cellMinHeight, zoomFactor);
		int max = DataviewUtils.scaleByZoom(cellMaxHeight, zoomFactor);

		for (int row = firstOnScreenRow; row <= lastOnScreenRow; row++) {
			int height = sizeMgr.getRowHeight(row);
			if (height != -1) {
				height = DataviewUtils.scaleByZoom(height, zoomFactor);
				if (height < min) {
					height = min;
				}
				if (height > max) {
					height = max;
				}
				getPivotTable().m_sizedRowFlags[row] = true;
				getPivotTable().setRowHeight(row, height);
			}
		}
	}

    
    public void sizeColumnWidths()
    {
        // Auto-fitting sets widths itself; explicit sizing is skipped while it runs.
        if( m_bAutoFitting ) 
        {
            return;
        }
        
        CrosstabSizingManager csm = getCrosstabSizingManager();
        
        if( csm == null  )
            return;

        // With no data columns there is nothing to size.
        if( getCrosstabModel().getCrosstabDataSource().getColumnCount() < 1 )
            return;
        
        // Limits are scaled by zoom here because the widths being set are the zoomed, on-screen
        // widths.
        int minWidth = DataviewUtils.scaleByZoom(cellMinWidth,  zoomFactor);
        int maxWidth = DataviewUtils.scaleByZoom(cellMaxWidth, zoomFactor);
        
        int defColWidth = csm.getDefaultColumnWidth();
        // -1 means no default width is defined, so the databody default is left as it is.
        if( defColWidth != -1 )
        {
            int scaledColWidth =DataviewUtils.scaleByZoom(defColWidth,  zoomFactor);
            if( scaledColWidth < minWidth )
                scaledColWidth = minWidth;
            if( scaledColWidth > maxWidth )
                scaledColWidth = maxWidth;

            // The pivot table default is updated only when the clamped value differs from the
            // current one.
            if( getCrosstabDatabody().getDefaultColumnWidth() != scaledColWidth )
                getPivotTable().setDefaultColumnWidth(scaledColWidth);
        }
        
        // Flags from an earlier pass are cleared first, so afterwards only the columns sized in
        // this call are marked.
        getPivotTable().clearSizedColumnFlags();

        // A negative first column is treated as 0. The right index is never below the left, so at
        // least one column is always sized.
        int leftIndex = getPivotTable().getFirstColumnOnScreen();
        if( leftIndex < 0 )
            leftIndex = 0;
        int rightIndex = (getCrosstabDatabody().getOnScreenColumnCount() + leftIndex) - 1;
        if( rightIndex < leftIndex )
            rightIndex = leftIndex;

        sizeColumnWidths(leftIndex,rightIndex);

        boolean edgeReached = false;
        // Setting widths changes how many columns fit on screen. The visible range is read again
        // after each pass, and only the newly exposed columns on either side are sized. The loop
        // stops once a pass exposes nothing new.
        while( !edgeReached )
        {
            int oldLeft = leftIndex;
            int oldRight = rightIndex;
                                                                                                       
            leftIndex = getCrosstabDatabody().getFirstColumnOnScreen();
            if( leftIndex < 0 )
                leftIndex = 0;
            rightIndex = (getCrosstabDatabody().getOnScreenColumnCount() + leftIndex) - 1;
            if( rightIndex < leftIndex )
                rightIndex = leftIndex;
                                                                                                       
            boolean leftExtended = leftIndex < oldLeft;
            boolean rightExtended = rightIndex > oldRight;
            if( leftExtended || rightExtended )
            {
                if( leftExtended )
                    sizeColumnWidths(leftIndex,oldLeft - 1);
                if( rightExtended )
                    sizeColumnWidths(oldRight + 1,rightIndex);
            }
            else
                edgeReached = true;
        }
    }

    
    protected void sizeColumnWidths(int leftColumn,int rightColumn)
    {
        if( m_bAutoFitting ) 
        {
            return;
        }
        
        // Negative indices are logged and the call is ignored.
        if( leftColumn < 0 || rightColumn < 0 )
        {
            getErrorHandler().log
                ("invalid column index", getClass().getName(),
                 "protected void sizeColumnWidths(int firstCol, int lastCol)");
            return;
        }
        
        CrosstabSizingManager csm = getCrosstabSizingManager();
        
        if( csm == null  )
            return;
       
        int minWidth = DataviewUtils.scaleByZoom(cellMinWidth,  zoomFactor);
        int maxWidth = DataviewUtils.scaleByZoom(cellMaxWidth, zoomFactor);
        
        int c=0; int colWidth;
        for( c=leftColumn; c<=rightColumn; c++ )
        {
            // every column with an explicit width is flagged as sized
            colWidth = csm.getColumnWidth(c);
            // -1 means no explicit width, so such a column keeps its current width and stays
            // unflagged.
            if( colWidth != -1 )
            {
                int scaledColWidth =DataviewUtils.scaleByZoom(colWidth,  zoomFactor);
                if( scaledColWidth < minWidth )
                    scaledColWidth = minWidth;
                if( scaledColWidth > maxWidth )
                    scaledColWidth = maxWidth;
                
                getPivotTable().m_sizedColFlags[c] = true;
                getPivotTable().setColumnWidth(c,scaledColWidth);
            }
        }
    }

    
    public void doSizing()  
    {
        // No sizing is done in XML mode.
        if( xmlMode )
            return;

        if( canResizeHeights && canResizeWidths ) 
        {
            if( m_bAutoFitting ) 
            {
                return;
            }
         
            CrosstabSizingManager csm = getCrosstabSizingManager();
            
            if( csm == null  )
                return;

            // Both flags stay false for the whole sequence, so a nested call to doSizing made
            // while sizing is under way does nothing. They are set back to true only after all
            // four steps finish.
            canResizeHeights = false;
            canResizeWidths = false;
            sizeColumnHeaderRowHeights();
            sizeRowHeaderColumnWidths();
            sizeRowHeights();
            sizeColumnWidths();
            canResizeHeights = true;
            canResizeWidths = true;
        }
    }

    
    protected int[] calcAutoFitColumnWidths(int iBeginCol, int iEndCol, int iBeginRow, int iEndRow)
    {
        // Measurements are taken at 100% zoom, so the returned widths are unscaled and are clamped
        // against the raw cellMinWidth/cellMaxWidth. The saved zoom is put back just before the
        // return.
        int nTmpZoomFactor = zoomFactor;
        zoomFactor = 100;
        
        CrosstabPivotHeader colHeader = getCrosstabColumnHeader();
        
        int cellMinW = cellMinWidth;
        int cellMaxW = cellMaxWidth;
        // This holds a column count, not a pixel width. Columns 3..7 give 5 entries, and entry i
        // belongs to column iBeginCol+i.
        int maxWidth = iEndCol - iBeginCol + 1;
      
        ImmInsets borderIns = new ImmInsets(0,0,0,0);
        ImmInsets cellInsets = borderIns;
        int[] columnWidths = null;
        
        Grid colHeaderGrid = colHeader.getGrid();
        TwoDModel colHeaderModel = colHeader.getModel();
        int colValueRows = colHeaderModel.getRowCount();
        int beginRow = colValueRows - 1;
        int width = 0;
        
        Grid dataGrid = getCrosstabDatabody().getGrid();
        TwoDModel dataModel = pivotTable.getGridModel();
        GridViewAppearanceMgr dataAm = (GridViewAppearanceMgr)getCrosstabDatabody().getAppearanceManager();
        
        PaintContext pc = null;
        ViewStyle style = null;
        ImmInsets borderInsets = null;
        ImmInsets cellPaddingInsets = null;
        String strValue = null;
        int maxColWidth = 0;
  
        columnWidths = new int[maxWidth];
        for( int i=0,c=iBeginCol; c<=iEndCol; c++,i++ ) 
        {
            width = 0;
            // start with column header
            
            // we need width paddings from column headers    
            if( pivotTable.isColumnPivotHeaderVisible() && 
                    getCrosstabModel().isColumnHeaderVisible() && colValueRows > 0 ) 
            {    
                 
                pc = colHeaderGrid.getCellPaintContext(c,beginRow);
                FontMetrics fm = pc.getFontMetrics(colHeader.getStyle(c,beginRow).getFont());
                
                // Header cell data is cast to String; a null label is measured as an empty string.
                strValue = (String)((CrosstabHeaderCell)colHeaderModel.getData(c,beginRow)).getData();
                if( strValue == null )
                    strValue = "";
                
                style = colHeader.getStyle(c,beginRow);
                if( style.getBorderPainter() != null )
                {
                    borderInsets = style.getBorderPainter().getInsets(pc);
                }
                else
                {
                    borderInsets = borderIns;
                }
                cellPaddingInsets = colHeader.getStyle(c,beginRow).getInsets();
                
                int extSpaceForFixMySave  = borderInsets.left + borderInsets.right + cellPaddingInsets.left + cellPaddingInsets.right; 

                // Each header cell gets 2 horizontal padding pixels plus 1 right drawing offset.
                // For example, borders 1+1 and padding 2+2 give 6+3 = 9 extra pixels.
                extSpaceForFixMySave +=2; // horizontal padding pixels
                //   for each cell
                extSpaceForFixMySave++; // right drawing offeset pixel
               
                int iSpaceForDrillHandle = 0;
                        
                if( this.isDrillingEnabled() && !isPrintOrPreviewMode() && colHeader.isDrilledOrDrillable(c, beginRow))
                {
                    // Room for the drill handle is added only when drilling is on, the view is not
                    // printing or previewing, and the header cell can be drilled.
                    iSpaceForDrillHandle = colHeader.getBlankImage().getWidth(null);
                }
                
                int extraImageSpace = 0;
                Image img = colHeader.getGraphicImage(c, beginRow,false);
                // Graphic images take no width when printing or previewing.
                if(img != null  && !isPrintOrPreviewMode() )
                { 
                    extraImageSpace  = img.getWidth(pc.getImageObserver());
                    // width used for painting==image width - 1 + 1 right drawing offset pixel
                    extraImageSpace = extraImageSpace + 1;  
                }
                
                width = fm.stringWidth(strValue) + iSpaceForDrillHandle + extraImageSpace +
                    extSpaceForFixMySave;
            }
 
             // if headers are hidden or width more than the header width, use the data content width
            int wrappedWidth = 0;
            
            // start looping through the data cells of the column
            for( int r=iBeginRow; r <= iEndRow; r++ ) 
            {
                style = dataAm.getCellAppearance(c,r);
                pc = dataGrid.getCellPaintContext(c,r);
                FontMetrics fm = pc.getFontMetrics(style.getFont());
                // pad based on border insets
                if( style.getBorderPainter() != null )
                {
                    borderInsets = style.getBorderPainter().getInsets(pc);
                }
                else
                {
                    borderInsets = borderIns;
                }
                cellPaddingInsets = style.getInsets();

                Image img = ((CrosstabDatabody)getDatabody()).getGraphicImage( c, r, false );
                
                // The cell value must not be null here, because toString is called on it directly.
                strValue = dataModel.getData(c, r).toString();

                int iDataWidth = fm.stringWidth( strValue );
                int iImageWidth = 0;
                
                if(img != null && !isPrintOrPreviewMode() )
                {
       
                    iImageWidth  = img.getWidth(pc.getImageObserver());
                    // width used for painting==image width - 1 + 1 right drawing offset pixel
                    iImageWidth = iImageWidth + 1;  
                }
                
                int iAnnotationImageWidth = 0;
                // add the special icon for annotation
                if( this.isAnnotationIconVisible() && (!isPrintOrPreviewMode() || isAnnotationIconPrinted()) && this.getGridViewModel().getGridViewDataSource().getAnnotation( c, r ) != null )
                {
                    iAnnotationImageWidth = getAnnotationImage().getWidth(pc.getImageObserver()); 
                    // width used for painting==image width - 1 + 1 right drawing offset pixel
                    iAnnotationImageWidth = iAnnotationImageWidth + 1;  
                }
                int dataCellPadding = iImageWidth + iDataWidth + iAnnotationImageWidth + borderInsets.left + borderInsets.right +
                        cellPaddingInsets.left + cellPaddingInsets.right;
       
                // A column is as wide as its widest data cell or its header cell, whichever is
                // larger.
                width = Math.max(dataCellPadding, width );
            }
            
            if( width < wrappedWidth )
                width = wrappedWidth;
            
            // The result is clamped into [cellMinW, cellMaxW] after header and data widths are
            // combined.
            if( width < cellMinW )
                width = cellMinW;
            if (width > cellMaxW)
                width = cellMaxW;
            
            columnWidths[i] = width;
            if( width > maxColWidth )
                maxColWidth = width;
        }
        zoomFactor = nTmpZoomFactor;
        return columnWidths;
    }

    
    protected int[] calcAutoFitRowHeights(int iBeginCol, int iEndCol, int iBeginRow, int iEndRow)
    {
        // Row heights are measured at 100% zoom, like the column widths, and the caller's zoom is
        // restored before returning.
        int nTmpZoomFactor = zoomFactor;
        zoomFactor = 100;
        
        int cellMinH = cellMinHeight;
        int cellMaxH = cellMaxHeight;
        // This holds a row count; entry r - iBeginRow belongs to row r.
        int maxHeight = iEndRow - iBeginRow + 1;

        Grid grid = null;
        TwoDModel model = null;
        GridViewAppearanceMgr am = null;

        int contentHeight = 0;
        int contentWidth = 0;
        int background = 0;

        GridViewTextPainter painter = new GridViewTextPainter(this);
                
        ImmInsets borderIns = new ImmInsets(0,0,0,0);
        ImmInsets borderInsets = null;
        int[] rowHeights = null;

        int hdrCols = getCrosstabRowHeader().getModel().getColumnCount();

        grid = getCrosstabDatabody().getGrid();
        am = (GridViewAppearanceMgr)getCrosstabDatabody().getAppearanceManager();
   
        Grid hdrGrid = getCrosstabRowHeader().getGrid();
        CrosstabPivotHeader rowHeader = getCrosstabRowHeader();
        ImmInsets cellInsets = borderIns;
        ViewStyle style = null;
        model = getCrosstabRowHeader().getModel();
        rowHeights = new int[maxHeight];
        for( int r=iBeginRow; r <= iEndRow; r++ ) 
        {        
            int cellHeight = 0;
            int pivotHeight = getRowHeight(r);
            for( int c=iBeginCol; c <= iEndCol; c++ ) 
            {              
                contentHeight = 0;
                
                PaintContext pc = grid.getCellPaintContext(c,r);

                style = am.getCellAppearance(c,r);
                cellInsets = style.getInsets();

                if( style.getBorderPainter() != null )
                {
                    borderInsets = style.getBorderPainter().getInsets(pc);
                }
                else
                {
                    borderInsets = borderIns;
                }

                // Starting from 0, this yields only the extra height that underline or double
                // underline needs.
                int extraHeight = DataviewUtils.adjustForEnhancedFont(0, style.isUnderline(), style.isDoubleUnderline());

                int cellPadding = borderInsets.top + borderInsets.bottom  + cellInsets.top + cellInsets.bottom + 
                    extraHeight;

                Image img = ((CrosstabDatabody)getDatabody()).getGraphicImage( c, r, false );

                int iImageWidth = 0;

                if(img != null && !isPrintOrPreviewMode() )
                {   
                    iImageWidth  = img.getWidth(pc.getImageObserver());
                    // width used for painting==image width - 1 + 1 right drawing offset pixel
                    iImageWidth = iImageWidth + 1;  
                }
                int iAnnotationImageWidth = 0;
                // add the space for annotation
                if( this.isAnnotationIconVisible() && (!isPrintOrPreviewMode() || this.isAnnotationIconPrinted()) && this.getGridViewModel().getGridViewDataSource().getAnnotation( c, r ) != null )
                {
                    iAnnotationImageWidth = getAnnotationImage().getWidth(pc.getImageObserver());
                    // width used for painting==image width - 1 + 1 right drawing offset pixel
                    iAnnotationImageWidth = iAnnotationImageWidth + 1; 
                }
                int dataCellPadding = borderInsets.left + borderInsets.right + iImageWidth + 
                        cellInsets.left + cellInsets.right + iAnnotationImageWidth;
                
                if( style.isWordWrapEnabled() )
                {
                    final PaintContext fContext;
                    final Font fFont;
                    fContext = pc;
                    fFont = style.getFont();                
                    // The proxy hands the painter this cell's paint context and font. The captured
                    // locals are final so the anonymous class can use them.
                    contentHeight = painter.getSize(new PaintContextProxy()
                    {
                        protected PaintContext getPaintContext()
                        {
                            return fContext;
                        }
                        public Font getPaintFont()
                        {
                            return fFont;
                        }
                    },getColumnWidth(c) - dataCellPadding,pivotHeight).height;
                } 
                else 
                {
                    FontMetrics fm = pc.getFontMetrics(style.getFont());
                    contentHeight = fm.getHeight();
                }
             
               if( img != null )
                {
                    int imgHeight  = img.getHeight(pc.getImageObserver());
                    if( imgHeight  > contentHeight)
                        contentHeight  = imgHeight;
                }
               
               // get the height for annotation
                if( this.isAnnotationIconVisible() && (!isPrintOrPreviewMode() || this.isAnnotationIconPrinted()) && this.getGridViewModel().getGridViewDataSource().getAnnotation( c, r ) != null )
                {
                    int imgHeight = getAnnotationImage().getHeight(pc.getImageObserver());
                    if( imgHeight > contentHeight)
                        contentHeight = imgHeight;
                }
                
                // add top and bottom cell padding        
                contentHeight += cellPadding;     
                
                if( contentHeight > cellHeight )
                    cellHeight = contentHeight;
            }
                   
            // take the max height between that taken by row header column volumes and data columns
            if( pivotTable.isRowPivotHeaderVisible() && getCrosstabModel().isRowHeaderVisible() && hdrCols > 0 ) 
            {
                // Only the innermost (last) row header column is measured against the data cells.
                final int hModelHdrCol = hdrCols - 1;
                PaintContext pc = hdrGrid.getCellPaintContext(hModelHdrCol, r);
                style = rowHeader.getStyle(hModelHdrCol,r);
                if( style.getBorderPainter() != null )
                {
                    borderInsets = style.getBorderPainter().getInsets(pc);
                }
                else
                {
                    borderInsets = borderIns;
                }             
                cellInsets = style.getInsets();
                
                int extraHeight = DataviewUtils.adjustForEnhancedFont(0, style.isUnderline(), style.isDoubleUnderline());
                int height = borderInsets.top + borderInsets.bottom + cellInsets.top + cellInsets.bottom + extraHeight;
                
                // One more pixel is added to the header's vertical padding.
                height++;
                
                int iDrillHandleWidth  = rowHeader.getBlankImage().getWidth(null);
                int iDrillHandleHeight = rowHeader.getBlankImage().getHeight(null);
                int iImageWidth = 0;
                Image img = rowHeader.getGraphicImage( hModelHdrCol, r, false );
                if(img != null && !isPrintOrPreviewMode())
                { 
                    iImageWidth  = img.getWidth(pc.getImageObserver());
                    // width used for painting==image width - 1 + 1 right drawing offset pixel
                    iImageWidth = iImageWidth + 1;  
                }
                
                int contWidth = borderInsets.left + borderInsets.right + cellInsets.left + cellInsets.right +
                    iDrillHandleWidth + iImageWidth;
                // horizontal padding pixels
                contWidth += 2;
                // right drawing offset pixel
                contWidth += 1; 
     
                int contentHeightes = 0;
                if( style.isWordWrapEnabled() ) 
                {       
                    FontMetrics fm = pc.getFontMetrics(style.getFont());
                    String strVal = (String)((CrosstabHeaderCell)model.getData(hModelHdrCol,r)).getData();
                    WrappedText wrapText = new WrappedText(strVal,WordWrapper.getTextWrapper() ,getRowHeaderColumnWidth(hModelHdrCol)-contWidth,fm
                                    , pc.getPaintLocale(),false);
                    // Wrapped height leaves out the leading after the last line. For example, 3
                    // lines with height 15 and leading 2 give 3*15-2 = 43.
                    contentHeightes = wrapText.getLineCount()*fm.getHeight()-fm.getLeading();
                     
                } 
                else 
                {
                    FontMetrics fm = pc.getFontMetrics(style.getFont());
                    contentHeightes = fm.getHeight();
                }
               
                if( img != null )
                {
                    int imgHeight  = img.getHeight(pc.getImageObserver());
                    if( imgHeight  > contentHeightes)
                        contentHeightes  = imgHeight;
                }
 
                // The drill handle's height is reserved in every visible row header cell, whether
                // or not the cell is drillable.
                if( iDrillHandleHeight > contentHeightes)
                        contentHeightes  = iDrillHandleHeight;
                height =contentHeightes + height;
                   
                if( height > cellHeight )
                    cellHeight = height;
            }
            // clamp to the allowed range
            if( cellHeight < cellMinH )
                cellHeight = cellMinH;
            if( cellHeight > cellMaxH )
                cellHeight = cellMaxH;
       
            // The cache is indexed by absolute row, unlike the returned array. resizeRowHeight
            // treats -1 as "not yet calculated" and otherwise returns the cached value.
            pivotTable.m_calculatedRowHeights[r] = cellHeight;
            rowHeights[r - iBeginRow] = cellHeight;
        }
        zoomFactor = nTmpZoomFactor;
        return rowHeights;
    }


    protected int resizeRowHeight(int r, int startCol, int endCol)
    {
        // Rows outside 0..rowCount-1 are logged and reported as -1.
        if( r >= 0 && r <= pivotTable.getGridModel().getRowCount()-1 )
        {
            if( pivotTable.m_calculatedRowHeights[r] != -1 )
                return pivotTable.m_calculatedRowHeights[r];
            // A single row is measured, so the result is the only element of the array.
            return calcAutoFitRowHeights(startCol,endCol,r,r)[0];
        }
        else
        {
            getErrorHandler().log
                ("invalid row index", getClass().getName(),
                 "protected int resizeRowHeight(int row, int startCol, int endCol)");
            return -1;
        }
    }


    protected  Range getAutoFitColumnRange()
    {
        return super.getAutoFitColumnRange();
    }

    
    protected Range getAutoFitColumnRange(int nIndex)
    {
        return super.getAutoFitColumnRange(nIndex);
    }

    
    protected void metadataLabelTypeChanged() 
    {
        // Both handle caches are cleared before the superclass reacts, so handle sizes are rebuilt
        // from the new label type. The handles are then resized and the view repainted.
        getCrosstabModel().getColumnHeaderHandleDataSource().clearCache();
        getCrosstabModel().getRowHeaderHandleDataSource().clearCache();
        
        super.metadataLabelTypeChanged();
        updatePivotHandleSize();
        repaint();
    }

    protected int highlighterWidth = CrosstabDefaultValues.getHighlighterSize();

    protected int highlighterHeight = CrosstabDefaultValues.getHighlighterSize();

    protected boolean m_bSwapMembers = CrosstabDefaultValues.isSwapMembersAllowed();

    protected int reorderType = CrosstabDefaultValues.getReorderType();

    protected boolean m_bManualRowHeaderColumnSizingEnabled = CrosstabDefaultValues.isManualRowHeaderColumnSizingEnabled();

 // the pivot table that this crosstab uses

  // save the incoming AggregateInfo values for total row/column
  // see setPersistableComponents (AggregateInfo)
  protected Total m_rowTotal = null;

  /**
   * Held only until setPersistableComponents applies it; it is then set back to null.
   */
  protected Total m_tmpRowTotal = null;

    protected Total				m_columnTotal = null;

    protected Total				m_tmpColumnTotal = null;


    private boolean m_bPivotLabelVisible = CrosstabDefaultValues.isPivotLabelVisible();

   

	protected void updateRowPivotHandleSize()
	{
		Header rowHeader = null;		

		// Sizing is skipped while there is no pivot table, in XML mode, or once the highlighter
		// size has been set explicitly.
		if ((pivotTable != null) && (!xmlMode) && (!m_highlighterSizeSet))
		{  
            // find out how many dimensions we have
            int nRowDimCount = 0;
            //we'll operate with 100% zoom, and then scale the calculated highlighter to the current zoom
            int currentZoom = zoomFactor;
            
            //set the zoom to 100%
             this.zoomFactor = 100;
			// Measurement runs at 100% zoom. The result is scaled to the restored zoom at the end,
			// and highlighterHeight keeps the unscaled value.
			rowHeader = pivotTable.getCrosstabRowHeader().getColumnHeader();
			try 
			{ 
				// If the layer count throws, it stays 0. The loop is then skipped and the default
				// highlighter size is used.
				nRowDimCount = crosstabModel.getDataAccess().getLayerCount(1); 
			} 
			catch (EdgeOutOfRangeException e) 
			{ 
				getErrorHandler().error(e, getClass().getName(), "updateRowPivotHandleSize"); 
			}

			FontMetrics fm = null;
			PaintContext context = null;
			String str = null;
			boolean fIconsVisible = isPivotHandleDrillIconVisible(1);

			// Despite its name, this holds the row highlighter height. It starts from the default
			// size and only grows.
			int nMinimalWidth = CrosstabDefaultValues.getHighlighterSize();
		  
			if ((isPivotLabelVisible() || fIconsVisible))
			{
				int fontAdjust = 0;

				if (pivotTable.isRowPivotHeaderVisible())
				{
					CrosstabPivotHeader header = pivotTable.getCrosstabRowHeader();
	
					for (int ii=0; ii<nRowDimCount; ii++)
					{
						ViewStyle style = header.getPivotHandleViewStyle(ii);

						int height = 0;

						context = rowHeader.getItemPaintContext(ii);

                        ImmInsets borderInsets = rowHeader.getHeaderItemBorderPainter().getInsets(context);
                        	
						if (style != null)
						{
							ImmInsets insets = style.getInsets();
							fm = context.getFontMetrics(style.getFont());

                            fontAdjust = DataviewUtils.adjustForEnhancedFont(0, 
                                style.isUnderline(),
                                style.isDoubleUnderline());

							// check text bounds
							int textHeight = 0;
							int grippyHeight = 0;
							
							if (isPivotLabelVisible())
							{
								PivotHandleCell cell = (PivotHandleCell)rowHeader.getModel().getData(ii);
								str = (String)cell.getData();
								grippyHeight = PivotGrippyPainter.getPainter(false).getMinimumSize(context).height;
							}
							
							if (str != null)
							{
								textHeight = fm.getHeight() + fontAdjust;
							}

							// The text height plus style and border insets competes with the
							// grippy height. With a font height of 13, fontAdjust 1, style insets
							// 2+2 and borders 1+1, text needs 20; with a grippy of 8, the height
							// is 20.
							height = Math.max(textHeight
								+ insets.top + insets.bottom
								+ borderInsets.top + borderInsets.bottom,
								grippyHeight);

							if (nMinimalWidth > height)
							{
								height = nMinimalWidth;
							}
						}

						int iconHeight = 0;

						if (fIconsVisible)
						{
							// make room for the image
							iconHeight = getCrosstabRowHeader().getBlankImage().getHeight(null);
						}

						if (style != null)
						{
							ImmInsets insets = style.getInsets();
							// The insets are added even when icons are hidden, so iconHeight is
							// then just the padding.
							iconHeight += (insets.top + insets.bottom +
                                borderInsets.top + borderInsets.bottom);
						}
                        
						height = Math.max(iconHeight, height);

                        // No row highlighter may be shorter than the default header item painter's
                        // minimum height.
                        int paintPref = header.getPivotHeaderUI().
                            getDefaultHeaderItemPainter(header, false).
                            getMinimumSize(null).height;

						height = Math.max(paintPref, height);

                        if (style!=null && isPivotLabelVisible() &&
                                style.isWordWrapEnabled())
                        {
                            // The original zoom is passed here, although the rest of the
                            // measurement runs at 100%.
                            int wrapHt = getRowHeaderWrapHeight(style, context, 
                                currentZoom, str, ii, fm, fontAdjust);
                            
                            height = Math.max(wrapHt, height);
                        }

						nMinimalWidth = Math.max(height, nMinimalWidth);
					}
				}
			}
			
            highlighterHeight = nMinimalWidth;
            
            //restore previous zoom factor
            this.zoomFactor = currentZoom;
            
            //we want to set adequate highlighter to pivotTable 
			if (zoomFactor == DEFAULT_ZOOM_FACTOR)
			{
             	// At the default zoom the measured height is used as it is; otherwise it is scaled
             	// by the restored zoom first.
             	getPivotTable().setRowSelectorHeight(nMinimalWidth);
            }
            else
            {
               nMinimalWidth = DataviewUtils.scaleByZoom(nMinimalWidth, zoomFactor);
               getPivotTable().setRowSelectorHeight(nMinimalWidth);
            }
		}
	}


	
	protected void updateColPivotHandleSize()
	{
		// check layer count
		Header columnHeader = null;
		int nColDimCount = 0;

		if ((pivotTable != null) && (!xmlMode) && (!m_highlighterSizeSet))
		{  
			//we'll operate with 100% zoom, and then scale the calculated highlighter to the current zoom
			int currentZoom = zoomFactor;
			
            //set the zoom to 100%
            this.zoomFactor = 100;

			columnHeader = pivotTable.getCrosstabColumnHeader().getRowHeader();
			try 
			{
				// If the layer count throws, it stays 0, and the width falls back to the default
				// highlighter size.
				nColDimCount = crosstabModel.getDataAccess().getLayerCount(0); 
			}
			catch (EdgeOutOfRangeException e)
			{
				getErrorHandler().error(e, getClass().getName(), "updateColPivotHandleSize"); 
			}

			int nMinimalHeight = CrosstabDefaultValues.getHighlighterSize();
			int nTmpWidth = 0;
			PaintContext context = null;
			FontMetrics fm = null;
			String str = null;
			boolean fIconsVisible = isPivotHandleDrillIconVisible(0);

			if ((isPivotLabelVisible() || fIconsVisible))
			{
				if (pivotTable.isColumnPivotHeaderVisible())
				{
					for (int ii=0; ii<nColDimCount; ii++)
					{
						ViewStyle style = pivotTable.getCrosstabColumnHeader().getPivotHandleViewStyle(ii);
						int nTextWidth = 0;

						context = columnHeader.getItemPaintContext(ii);
                        
                        ImmInsets borderInsets = columnHeader.getHeaderItemBorderPainter().getInsets(context);

						if (style != null)
						{
							ImmInsets insets = style.getInsets();
							fm = context.getFontMetrics(style.getFont());

							if (isPivotLabelVisible())
							{
								PivotHandleCell cell = (PivotHandleCell)columnHeader.getModel().getData(ii);
								str = (String)cell.getData();
							}

							// 2 pix for left + right border
							nTextWidth += 2;

							if (str != null)
							{
								nTextWidth += insets.right;
								// With text 40 wide, insets 2+2 and borders 1+1, this gives 2 + 2
								// + 40 + 2 + 1 + 1 + 3 = 51. Adding a highlighter size of 10 and
								// an icon 12 wide gives 73.
								nTextWidth += fm.stringWidth(str)+insets.left+
                                                borderInsets.left+borderInsets.right;
								nTextWidth += 3;
							}
						}

						int iconWidth = 0;

						if (fIconsVisible)
						{
							//make room for the image
							iconWidth = getCrosstabColumnHeader().getBlankImage().getWidth(null);
						}

						nTmpWidth = nTextWidth + getHighlighterSize() + iconWidth; 
						nMinimalHeight = Math.max(nTmpWidth, nMinimalHeight);
					}
				}
			}
			
            // The width is stored unscaled, at 100% zoom.
            highlighterWidth = nMinimalHeight;
            
			//restore previous zoom factor.
            zoomFactor = currentZoom;

			// Scaling applies only when the zoom differs from the default and labels are hidden.
			// With labels shown, the unscaled width is passed to the pivot table.
			if ((this.zoomFactor != DEFAULT_ZOOM_FACTOR) && !isPivotLabelVisible())
			{
				// get the scaled value
				int nScaledWidth = DataviewUtils.scaleByZoom(nMinimalHeight, zoomFactor);
				getPivotTable().setColumnSelectorWidth(nScaledWidth);
            }
			else
			{
				//we want to set adequate highlighter to pivotTable 
				getPivotTable().setColumnSelectorWidth(nMinimalHeight);
			}
		}
	}

	

	/**
	 * Updates the size of both the column and row highlighters&#46; 
	 *
	 */		
	protected void updatePivotHandleSize()
	{  
		updateRowPivotHandleSize();
		updateColPivotHandleSize();
	}


    /**
     * Specifies that column axis header row heights should be changed
     * immediately.
     */
	@Override
	public void updateColumnHeaderRowHeights()
	{  
        if ((pivotTable == null) || xmlMode || m_bAutoFitting) 
            return; 

        if (!pivotTable.isColumnPivotHeaderVisible()) {
            return; 
        }

       // Bit value 4 of the auto-fit scope enables column-header fitting; without it nothing is
       // resized.
       if((getAutoFitScope() & 4) < 1)
            return;  //column header scope not activated
        
        Range r = getAutoFitColumnRange();
        int nStart = r.begin, nEnd = r.end;

		if (nEnd<nStart)
		{
			getErrorHandler().log("invalid column range", this.getClass().getName(), 
				"public void updateColumnHeaderRowHeights()");
			return;
		}

        int[] cellHeight = calcAutoFitColHeaderHeights(nStart, nEnd);
		// endAutoFit is called before the null check, so the callback is closed even when no
		// heights could be computed.
		if(getAutoFitColumnRangeCallback() != null)
			getAutoFitColumnRangeCallback().endAutoFit();
			
		if (cellHeight == null) 
			return;  //we were not able to compute autoFit

        // Entry i is the height of column header row i. The stored heights are applied afterwards
        // in one sizing pass.
        for (int i=0; i<cellHeight.length; i++)
        {
            getCrosstabSizingManager().setCalculatedColumnHeaderRowHeight(i, cellHeight[i]);
        }

        sizeColumnHeaderRowHeights();
	}


	
    /**
     * Sets the visibility of a column&#46;
	 *
     * @param column The column's index number&#46;
     * @param visible The visiblity setting&#58; <code>true</code> to show the 
     * column, <code>false</code> to hide it&#46;
	 *
     * @see       UICrosstab#isColumnVisible(int) 
     */
	@Override
	public void setColumnVisible(int column, boolean visible)
	{
		// A column index outside the grid model's column range is logged and the call is ignored,
		// leaving the hidden-column list and both headers unchanged.
		if (column < 0 || column > pivotTable.getGridModel().getColumnCount())
		{
			getErrorHandler().log("invalid column index", this.getClass().getName(), 
				"setColumnVisible (int column, boolean visible)");
			return;
		}
	
		int nSize = invisibleColumn.size();

		int nPos = 0;
		boolean fFound = false;
		boolean fSearch = true;
		
		// invisibleColumn is kept in ascending order. The loop stops on a match or at the first
		// larger index, and nPos ends one past the element examined last. For [2,5,9] and column
		// 6, it stops at 9, steps back to 1 and is bumped to 2, so 6 is inserted at index 2,
		// giving [2,5,6,9]. If nothing is larger, nPos equals the size and the index is appended.
		for (; nPos<nSize && !fFound && fSearch; nPos++)
		{
			if (((Integer)invisibleColumn.elementAt(nPos)).intValue() == column)
			{
				fFound = true;
			}				

			if (((Integer)invisibleColumn.elementAt(nPos)).intValue() > column)
			{
				//dont search further
				fSearch = false;
				nPos--;
			}
		}

		if (!fFound && !visible)
		{
			//store into array
			invisibleColumn.insertElementAt(new Integer(column), nPos);		    		
		}

		// On a match, nPos was already advanced past the matching element, so the element to
		// remove sits at nPos-1. For [2,5,9] and column 5, nPos ends at 2 and index 1 is removed.
		if (fFound && visible)
		{
			invisibleColumn.removeElementAt(nPos-1);		
		}

		// The header and the databody are both updated, even when the list already held the right
		// state, so the two stay aligned.
		getCrosstabColumnHeader().setColumnVisible(column, visible);
 	
		getCrosstabDatabody().setColumnVisible(column, visible);
	}



    /**
     * Sets the visibility of a row&#46;
     *
	 * @param row The row's index number&#46;
	 * @param visible The visiblity setting&#58; <code>true</code> to show the row,
	 * <code>false</code> to hide it&#46;
	 *
	 * @see		 		 UICrosstab#isRowVisible(int) 
	 */
	@Override
	public void setRowVisible(int row, boolean visible)
	{
		if (row < 0 ||  row >= pivotTable.getGridModel().getRowCount())
		{
			getErrorHandler().log("invalid row index", this.getClass().getName(), 
				"setRowVisible (int row, boolean visible)");
			return;
		}

		int nSize = invisibleRow.size();
		int nPos = 0;
		boolean fFound = false;
		boolean fSearch = true;
		
		// Same ordered search as in setColumnVisible: nPos ends at the insertion point for a new
		// index, or one past a match.
		for (; nPos<nSize && !fFound && fSearch; nPos++)
		{
			if (((Integer)invisibleRow.elementAt(nPos)).intValue() == row)
			{
				fFound = true;
			}				

			if (((Integer)invisibleRow.elementAt(nPos)).intValue() > row)
			{
				//dont search further
				fSearch = false;
				nPos--;
			}
		}

		if (!fFound && !visible)
		{
			//store into array
			invisibleRow.insertElementAt(new Integer(row), nPos);		    		
		}

		if (fFound && visible)
		{
			// The match lies one slot before nPos because the loop advanced after finding it.
			invisibleRow.removeElementAt(nPos-1);		
		}		
		
		getCrosstabRowHeader().setRowVisible(row, visible);
 	
		getCrosstabDatabody().setRowVisible(row, visible);
	}


	
    /**
     * Returns the visibility state of a row&#46;
	 *
	 * @param row The row's index number&#46;
	 * @return <code>true</code> the row is visible, <code>false</code> it hidden&#46;
	 *
	 * @see		 		 UICrosstab#setRowVisible(int, boolean) 
	 */
	@Override
	public boolean isRowVisible(int row)
	{
		if (row < 0 || row >= pivotTable.getGridModel().getRowCount())
		{
			getErrorHandler().log("invalid row index", this.getClass().getName(), 
				"isRowVisible (int row)");
			return false;
		}

        return getCrosstabDatabody().isRowVisible(row);
    }


	
    /**
     * Returns the visibility state of a column&#46;
	 *
	 * @param col The column's index number&#46;
	 * @return <code>true</code> the column is visible, <code>false</code> it hidden&#46;
	 *
	 * @see		 		 UICrosstab#setColumnVisible(int, boolean) 
	 */
	@Override
	public boolean isColumnVisible(int col)
	{
		if (col < 0 || col > pivotTable.getGridModel().getColumnCount())
		{
			getErrorHandler().log("invalid column index", this.getClass().getName(), 
				"isColumnVisible (int col)");
			return false;
		}

		return getCrosstabDatabody().isColumnVisible(col);
	}



    /**
     * Specifies whether axis labels (titles) are visible or not&#46;
     *
	 * @param fVisible <code>true</code> label is visible, <code>false</code> is hidden&#46;  
	 *
     * @see       UICrosstab#isPivotLabelVisible
     */
    public void setPivotLabelVisible(boolean fVisible)
    {
        // The flag must be set before the updates below, because the handle and row-header sizing
        // read isPivotLabelVisible.
        boolean old = isPivotLabelVisible();
        m_bPivotLabelVisible = fVisible;
        checkAxisLabelVisibility();
        updatePivotHandleSize();
        updateRowHeaderWidths(); 
        firePropertyChange(this, "PivotLabelVisible", new Boolean(old), new Boolean(fVisible));
    }

    /**
     * Returns current axis label visibility setting&#46;
	 *
     * @return <code>true</code> labels are visible, <code>false</code> the labels are hidden&#46;
	 *
     * @see       UICrosstab#setPivotLabelVisible(boolean)
     */
    public boolean isPivotLabelVisible()
    {
        return m_bPivotLabelVisible;
    }

    /**
     * Establishes the reorder options that are available to end users
     * when interacting with the Crosstab&#46; Valid values are 0 to 2&#46;
	 *
	 * @param nType An integer defining the valid reorder settings for this Crosstab&#46;
	 *
     * @see       UICrosstab#getReorderType   
     */
	public void setReorderType(int nType)
	{
		// check bounds
		if (nType < 0 || nType > 2)
		{
			// Values outside 0 to 2 are logged; the type stays unchanged and no event is fired.
			getErrorHandler().log("invalid reorder type", this.getClass().getName(), 
				"setReorderType (int type)");
			return;
		}

		int old = getReorderType();
		reorderType = nType;
		firePropertyChange(this, "ReorderType", new Integer(old), new Integer(nType));
	}

	
    /**
     * Returns the current reorder setting&#46;
	 *
     * @return nType An integer that represents the current reorder setting&#46;
     *
     * @see       UICrosstab#setReorderType(int)
     */
	public int getReorderType()
	{
		return reorderType;
	}

	
    /**
     * Specifies whether members can be swapped through an axis or not&#46;
	 *
	 * @param fSwap <code>true</code> enables member swapping, <code>false</code>
	 * prevents it&#46;
	 *
     * @see       UICrosstab#isSwapMembersAllowed
     */
	public void setSwapMembersAllowed(boolean fSwap)
    {
		boolean old =  isSwapMembersAllowed();
        m_bSwapMembers = fSwap;
		firePropertyChange(this, "SwapMembersAllowed", new Boolean(old), new Boolean(fSwap));
    }


    /**
     * Returns a boolean value to indicate if swapping members is allowed or
     * not&#46;
	 *
     * @return <code>true</code> indicating swapping is allowed, <code>false</code>
     * preventing swapping&#46;
	 *
     * @see       UICrosstab#setSwapMembersAllowed(boolean)
     */
    public boolean isSwapMembersAllowed()
	{
		return m_bSwapMembers;
	}

	
    protected String getIntlCrosstabString(String key)
	{
		return getIntlString(key, localStrings);
	}



    /**
     * Sets a total on an axis&#46;
	 *
     * @param edge <code>1</code> for the row axis, <code>0</code> for the column axis&#46;
	 * @param total The total object&#46;
	 *
     * @see       UICrosstab#getTotal
     */
	public void setTotal(int edge, Total total)
	{
		// While a view is loading from persistence, totals are only parked in the temporary fields
		// and the data director is not touched.
		if (isLoadingViewFromPersistence()) 
		{
			if (edge == 1)
                m_tmpRowTotal = total; 
			else
                m_tmpColumnTotal = total;
        }
		else
		{
			// The stored total changes only when the data director update succeeded. On failure
			// the previous total is kept.
			if (setTotal(getClass().getName(), getDataDirector(), 
					getErrorHandler(), edge, total, m_rowTotal, m_columnTotal))
			{
				if (edge == 1)
					m_rowTotal = total;
				else
					m_columnTotal = total;
			}
		}
	}


    /**
     * Sets a total on an axis&#46;
	 *
	 * @param className The class name used when reporting errors&#46;
	 * @param dataDirector The DataDirector that receives the total&#46;
	 * @param errorHandler The ErrorHandler that reports errors&#46;
	 * @param edge <code>1</code> for the row axis, <code>0</code> for the column axis&#46;
	 * @param total The Total object&#46;
	 * @param rowTotal The Total currently set on the row axis&#46;
	 * @param columnTotal The Total currently set on the column axis&#46;
	 * @return <code>true</code> if the total was set&#46;
	 */
	public static boolean setTotal(String className, DataDirector dataDirector, 
			ErrorHandler errorHandler, int edge, 
			Total total, Total rowTotal, Total columnTotal)
	{
		// Only edge 1 (rows) and 0 (columns) are accepted; a null total is also rejected with a
		// log entry.
		if ((edge != 1 && edge != 0))
		{
			errorHandler.log("invalid edge", className, 
				"public void setTotal(int edge, Total total)");
			return false;
		}
	
		if (total == null)
		{
			errorHandler.log("invalid total", className, 
				"public void setTotal(int edge, Total total)");
			return false;
		}
	
		Total prevTotal = (edge == 1) ? rowTotal : columnTotal;

		try
		{
			switch(total.getLayer())
			{
				// Layer -2 means no total: the previous total's calc is deleted unless it was also
				// -2. It returns true even when there was nothing to delete.
				case -2: 
					// remove the previous total
					if (prevTotal != null && prevTotal.getLayer() != -2)
					{
						if (!dataDirector.deleteMemberCalc(edge, prevTotal.getLayer(), -1))
						{
							errorHandler.log("invalid operation", className, 
								"public void setTotal(int edge, Total total)");
							return false;
						}
					}
				
				return true;
			
				case -1:
				case 0:
				
					// Manual update mode batches the delete and insert so the single update() call
					// below applies them together.
					dataDirector.setManualUpdate();
				
					// The previous calc is deleted only when it sits on another layer and is a
					// real total; a total on the same layer is not deleted first.
					if (prevTotal != null && prevTotal.getLayer() != total.getLayer()
						&& prevTotal.getLayer() != -2)
					{
						if (!dataDirector.deleteMemberCalc(edge, prevTotal.getLayer(), -1))
						{
							errorHandler.log("invalid operation", className, 
								"public void setTotal(int edge, Total total)");
							return false;
						}
					}
				
					if (!dataDirector.insertMemberCalc(edge, total.getLayer(), -1, //insert at the end
						total.getType(), total.getLabel()))
					{
						errorHandler.log("invalid operation", className, 
							"public void setTotal(int edge, Total total)");
						return false;
					}

					dataDirector.update();
				
					return true;
			
				// Any other layer changes nothing in the data director but still reports success,
				// so the caller stores the total.
				default:
	
				return true;
			}
		}
		catch (EdgeOutOfRangeException e)
		{
			errorHandler.error(e, className, "public void setTotal(int edge, Total total)");
		}
		catch (LayerOutOfRangeException e)
		{
			errorHandler.error(e, className, "public void setTotal(int edge, Total total)");
		}
		catch (SliceOutOfRangeException e)
		{
			errorHandler.error(e, className, "public void setTotal(int edge, Total total)");
		}
		catch (DataDirectorException e)
		{
			errorHandler.error(e, className, "public void setTotal(int edge, Total total)");
		}

		// Reached only through one of the caught exceptions, which have already been reported.
		return false;
	}


    /**
     * Returns a Total on a row or column axis&#46;
	 *
	 * @param edge <code>1</code> for the row axis, <code>0</code> for the column axis&#46;
	 * @return The Total object set on specified edge&#46;
	 *
     * @see       UICrosstab#setTotal(int, Total)
     */	
	public Total getTotal(int edge)
	{
		return getTotal(getClass().getName(), getErrorHandler(), edge, m_rowTotal, m_columnTotal);
	}


    /**
     * Returns a Total on a row or column axis&#46;
	 *
     * @param edge <code>1</code> for the row axis, <code>0</code> for the column axis&#46;
	 * @return The Total object set on specified edge&#46;
	 *
     * @see       UICrosstab#setTotal(int, Total)
     */	
	public static Total getTotal(String className, ErrorHandler errorHandler, int edge, Total rowTotal, Total columnTotal)
	{
		// A fresh Total is returned, so changing it does not alter the stored one. An unset edge
		// yields a default Total rather than null.
		Total total = null;

        if ((edge != 1 && edge != 0))
		{
			errorHandler.log("invalid edge", className, 
				"public Total getTotal(int edge)");
			return null;
		}
	
		if (edge == 1)
		{
            if (rowTotal == null)
                total = new Total();
			else
 			    total = new Total(rowTotal.getLayer(), rowTotal.getType(), rowTotal.getLabel());

		}
		else
		{
            if (columnTotal == null)
                total = new Total();
			else
 			    total = new Total(columnTotal.getLayer(), columnTotal.getType(), columnTotal.getLabel());
		}
	
		return total;
	}

	
    /**
     * Sets the outline on the row axis&#46;
	 *
	 * @param fOutline <code>true</code> sets the outline, <code>false</code> unsets 
	 * the outline&#46;
	 *
     * @see       UICrosstab#isOutline
     */	
	public void setOutline(boolean fOutline)
	{
		// check whether it should be set.
		boolean oldOutline = isOutline();
		
		// Nothing happens, and no event fires, unless the value actually changes.
		if (oldOutline != fOutline)
		{
			crosstabModel.setOutline(fOutline);

			// freeze repaints until after outline items are done refreshing.
			freezeRepaints();

			getCrosstabRowHeader().setOutline(fOutline);
			
			// A failure in the data director is reported, but the pivot handle styles are still
			// refreshed, repaints resumed and the event fired.
			try{getDataDirector().setOutline(fOutline);}
			catch(DataDirectorException due) {
				getErrorHandler().error(due, getClass().getName(), "setOutline");
			}
			
			pivotTable.getCrosstabRowHeader().refreshPivotHandleStyle();
			pivotTable.getCrosstabColumnHeader().refreshPivotHandleStyle();

			// now enable repaints
			unfreezeRepaints();
	
			firePropertyChange(this, "Outline", new Boolean(oldOutline), new Boolean(fOutline));
		}
	}


    /**
     * Identifies whether the Crosstab can be outlined&#46;
	 *
	 * @return <code>true</code> identifies the outline, <code>false</code> does not
	 * identify the outline&#46;
	 *
     * @see       UICrosstab#setOutline(boolean)
     */	
	public boolean isOutline()
	{
		// the row header may not have been created yet
		return getCrosstabRowHeader() == null ? false : getCrosstabRowHeader().isOutline();
	}


	/**
	 * Sets whether end users can resize rows manually.
	 *
	 * @param enabled <code>true</code> enables manual row sizing.
	 */
	@Override
	public void setManualRowSizingEnabled(boolean enabled)
	{
		// The new flag is passed to the databody row header so user resizing follows it at once.
		boolean oldisEnabled = m_bManualRowSizingEnabled;
		m_bManualRowSizingEnabled = enabled;
		((CrosstabDatabody)getDatabody()).getRowHeader().setCanResizeItems(m_bManualRowSizingEnabled);

		firePropertyChange(this, "ManualRowSizingEnabled", new Boolean(oldisEnabled), new Boolean(enabled));
	}


	/**
	 * Sets whether end users can resize columns manually.
	 *
	 * @param enabled <code>true</code> enables manual column sizing.
	 */
	@Override
	public void setManualColumnSizingEnabled(boolean enabled)
	{
		// The new flag is passed to the databody column header so user resizing follows it at
		// once.
		boolean oldisEnabled = m_bManualColumnSizingEnabled;
		m_bManualColumnSizingEnabled = enabled;
		((CrosstabDatabody)getDatabody()).getColumnHeader().setCanResizeItems(m_bManualColumnSizingEnabled);

		firePropertyChange(this, "ManualColumnSizingEnabled", new Boolean(oldisEnabled), new Boolean(enabled));
	}


    /**
     * Sets the capability for sizing columns in the row-header on the
     * row axis&#46;  A value of <code>true</code> sets the Crosstab to allow 
	 * end users to resize columns in the row axis header&#46;
	 *
	 * @param fEnable <code>true</code> enables row-header column sizing, <code>false</code>
	 * disables it&#46;
	 *
     * @see       UICrosstab#isManualRowHeaderColumnSizingEnabled
     */
	
	public void setManualRowHeaderColumnSizingEnabled(boolean fEnable)
	{
		boolean old = m_bManualRowHeaderColumnSizingEnabled;
		m_bManualRowHeaderColumnSizingEnabled = fEnable;
		((CrosstabPivotHeader)getRowHeader()).getColumnHeader()
			.setCanResizeItems(m_bManualRowHeaderColumnSizingEnabled);

		firePropertyChange(this, "ManualRowHeaderColumnSizingEnabled", 
			new Boolean(old), new Boolean(fEnable));
	}

	
    /**
     * Returns a value indicating whether the Crosstab is set to allow
     * end users to widen or narrow columns in the row-header area on the row
     * axis&#46;
	 *
     * @return <code>true</code> indicates that end users can perform a resize 
     * operation, <code>false</code> prevents end users from resizing&#46;
	 *
     * @see       UICrosstab#setManualRowHeaderColumnSizingEnabled(boolean)
     */
	public boolean isManualRowHeaderColumnSizingEnabled()
	{
		return m_bManualRowHeaderColumnSizingEnabled;
	}

  /**
   * Starts from the crosstab default. The setter also applies it to the column header's row
   * header.
   */
  protected boolean m_bManualColumnHeaderRowSizingEnabled = CrosstabDefaultValues.isManualColumnHeaderRowSizingEnabled();


  /**
   * Stores the flag, enables or disables resizing of column header rows to match, then fires a
   * property change with the old and new values.
   */
  public void setManualColumnHeaderRowSizingEnabled(boolean enabled)
  {
    boolean oldEnabled = m_bManualColumnHeaderRowSizingEnabled;
    m_bManualColumnHeaderRowSizingEnabled = enabled;
    ((CrosstabPivotHeader)getColumnHeader()).getRowHeader().setCanResizeItems(enabled);
    firePropertyChange(this, "ManualColumnHeaderRowSizingEnabled", new Boolean(oldEnabled), new Boolean(enabled));
  }


  public boolean isManualColumnHeaderRowSizingEnabled()
  {
    return m_bManualColumnHeaderRowSizingEnabled;
  }


  public void setCustomAnnotationCallback(CustomAnnotationCallback callback)
  {
    // The annotation cache is cleared before the callback is replaced, so annotations built with
    // the old callback are not reused.
    getCrosstabDatabody().getCrosstabData().clearAnnotationCache();
    super.setCustomAnnotationCallback(callback);
  }


  private int getRowHeaderWrapHeight(ViewStyle viewStyle, PaintContext paintContext, int zoom, String text, int column, FontMetrics fontMetrics, int lineAdjust)
  {
    int padding = 0;
    ImmInsets borderInsets = null;
    int drillIconWidth = 0;
    if(viewStyle.getBorderPainter() != null)
      borderInsets = viewStyle.getBorderPainter().getInsets(paintContext);
    else
      borderInsets = new ImmInsets(0, 0, 0, 0);
    ImmInsets styleInsets = viewStyle.getInsets();
    padding += borderInsets.left + borderInsets.right;
    padding += styleInsets.left + styleInsets.right;
    padding += 2;
    padding++;
    padding += 3;
    // Padding is scaled from the given zoom to the default zoom
    padding = Math.round((float)padding * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)zoom));
    int grippyWidth = PivotGrippyPainter.getPainter(false).getMinimumSize(paintContext).width;
    grippyWidth = Math.round((float)grippyWidth * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)zoom));
    if(isPivotHandleDrillIconVisible(1))
      drillIconWidth = getCrosstabRowHeader().getBlankImage().getWidth(null);
    WrappedText wrappedText = new WrappedText(text, WordWrapper.getTextWrapper(), getCrosstabRowHeader().getColumnWidth(column) - (padding + drillIconWidth + grippyWidth), fontMetrics, paintContext.getPaintLocale(), false);
    return wrappedText.getLineCount() * (fontMetrics.getHeight() + lineAdjust) - fontMetrics.getLeading();
  }


  /**
   * Returns the height needed by the wrapped pivot-handle label of column header layer row,
   * including insets. The zoom argument scales padding and grippy width back to the default zoom,
   * so with a zoom twice the default, 10 pixels of padding become 5.
   */
  private int getColHeaderWrapHeight(ViewStyle viewStyle, int zoom, int row)
  {
    ImmInsets styleInsets = viewStyle.getInsets();
    Header header = pivotTable.getCrosstabColumnHeader().getRowHeader();
    PaintContext paintContext = header.getItemPaintContext(row);
    FontMetrics fontMetrics = paintContext.getFontMetrics(viewStyle.getFont());
    PivotHandleCell handleCell = (PivotHandleCell)header.getModel().getData(row);
    String label = (String)handleCell.getData();
    int labelWidth = 0;
    if(label != null)
    {
      labelWidth = styleInsets.right + fontMetrics.stringWidth(label) + styleInsets.left;
      labelWidth += 2;
    }
    int drillIconWidth = 0;
    if(isPivotHandleDrillIconVisible(0))
    {
      drillIconWidth = getCrosstabColumnHeader().getBlankImage().getWidth(null);
      drillIconWidth += 2;
    }
    int highlighterSize;
    // An explicitly set highlighter size is used as is. Otherwise the size grows to fit the label
    // and drill icon on top of the current size.
    if(m_highlighterSizeSet)
      highlighterSize = getHighlighterSize();
    else
      highlighterSize = labelWidth + (getHighlighterSize() + drillIconWidth);
    CrosstabPivotHeader crosstabPivotHeader = pivotTable.getCrosstabColumnHeader();
    int fontAdjust = DataviewUtils.adjustForEnhancedFont(0, viewStyle.isUnderline(), viewStyle.isDoubleUnderline());
    int grippyWidth = PivotGrippyPainter.getPainter(false).getMinimumSize(paintContext).width;
    grippyWidth = Math.round((float)grippyWidth * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)zoom));
    ImmInsets borderInsets;
    if(viewStyle.getBorderPainter() != null)
      borderInsets = viewStyle.getBorderPainter().getInsets(paintContext);
    else
      borderInsets = new ImmInsets(0, 0, 0, 0);
    int padding = 0;
    padding += borderInsets.left + borderInsets.right;
    padding += styleInsets.left + styleInsets.right;
    padding += 2;
    padding++;
    padding += 3;
    padding = Math.round((float)padding * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)zoom));
    padding += drillIconWidth + grippyWidth;
    int wrapWidth;
    if(m_highlighterSizeSet)
      wrapWidth = getHighlighterSize() - padding;
    else
      wrapWidth = Math.max(highlighterSize, getHighlighterSize()) - padding;
    WrappedText wrappedText = new WrappedText(label, WordWrapper.getTextWrapper(), wrapWidth, fontMetrics, paintContext.getPaintLocale(), false);
    // The last line's leading is not counted. For example, 3 lines with a height of 15, an adjust
    // of 1 and a leading of 2 give 3 * 16 - 2 = 46.
    int height = wrappedText.getLineCount() * (fontMetrics.getHeight() + fontAdjust) - fontMetrics.getLeading();
    height += borderInsets.top + borderInsets.bottom;
    height += styleInsets.top + styleInsets.bottom;
    height += 2;
    height++;
    int drillIconHeight = 0;
    if(isPivotHandleDrillIconVisible(0))
    {
      drillIconHeight = getCrosstabColumnHeader().getBlankImage().getHeight(null);
      drillIconHeight += 2;
    }
    drillIconHeight += styleInsets.top + styleInsets.bottom;
    // The result is never shorter than the drill icon plus vertical insets, nor than the default
    // header item painter's minimum height.
    height = Math.max(drillIconHeight, height);
    height = Math.max(crosstabPivotHeader.getPivotHeaderUI().getDefaultHeaderItemPainter(crosstabPivotHeader, false).getMinimumSize(null).height, height);
    return height;
  }


  private void copyCrosstabPivotTable(CrosstabPivotTable target, CrosstabPivotTable source)
  {
    target.setColumnPivotHeaderVisible(source.isColumnPivotHeaderVisible());
    target.setEqualSizedColumns(source.getEqualSizedColumns());
    for(int column = 0; column < source.getGridModel().getColumnCount(); column++)
      target.setColumnWidth(column, source.getColumnWidth(column));

    target.setRowPivotHeaderVisible(source.isRowPivotHeaderVisible());
    target.setEqualSizedRows(source.getEqualSizedRows());
    for(int row = 0; row < source.getGridModel().getRowCount(); row++)
      target.setRowHeight(row, source.getRowHeight(row));

    copyPivotGrid(target.getCrosstabDatabody(), source.getCrosstabDatabody());
    copyPivotHeader(target.getCrosstabColumnHeader(), source.getCrosstabColumnHeader());
    copyPivotHeader(target.getCrosstabRowHeader(), source.getCrosstabRowHeader());
  }


  private void copyPivotHeader(CrosstabPivotHeader target, CrosstabPivotHeader source)
  {
    target.setKeepHeaderCellsVisible(source.getKeepHeaderCellsVisible());
    for(int column = 0; column < source.getModel().getColumnCount(); column++)
      target.setColumnWidth(column, source.getColumnWidth(column));

    for(int row = 0; row < source.getModel().getRowCount(); row++)
      target.setRowHeight(row, source.getRowHeight(row));

    DataviewUtils.copyStyleProperties(target, source);
  }


  private void copyPivotGrid(CrosstabDatabody target, CrosstabDatabody source)
  {
    super.copyGrid(target, source);
  }


  /**
   * pivotTable starts out null, so the pivot table is frozen only once it exists.
   */
  protected void freezeRepaints()
  {
    super.freezeRepaints();
    if(getPivotTable() != null)
      getPivotTable().freezePivotTableRepaints();
  }


  /**
   * Mirrors freezeRepaints. The pivot table is unfrozen only if it exists.
   */
  protected void unfreezeRepaints()
  {
    super.unfreezeRepaints();
    if(getPivotTable() != null)
      getPivotTable().unfreezePivotTableRepaints();
  }


  /**
   * The superclass resolves IDs first. IDs CROSSTAB to COL_GRABBER are handled here only when it
   * returns null. Keep these IDs in step with getNameFromID.
   */
  public Object getComponentFromID(int id)
  {
    Object component = super.getComponentFromID(id);
    if(component != null)
      return component;
    switch(id)
    {
    case CROSSTAB:
      return this;

    case ROW_HIGHLIGHTER:
      return getCrosstabDatabody().getRowHeader();

    case COL_HIGHLIGHTER:
      return getCrosstabDatabody().getColumnHeader();

    case ROW_GRABBER:
      return getCrosstabRowHeader().getColumnHeader();

    case COL_GRABBER:
      return getCrosstabColumnHeader().getRowHeader();
    }
    return null;
  }


  /**
   * The names match the components returned by getComponentFromID for the same IDs.
   */
  protected String getNameFromID(int id)
  {
    String name = super.getNameFromID(id);
    if(name != null)
      return name;
    switch(id)
    {
      case CROSSTAB:
        return "Crosstab";

      case ROW_HIGHLIGHTER:
        return "RowHighlighter";

      case COL_HIGHLIGHTER:
        return "ColumnHighlighter";

      case ROW_GRABBER:
        return "RowGrabber";

      case COL_GRABBER:
        return "ColumnGrabber";
    }
    return null;
  }


  /**
   * Toggling drilling changes whether drill icons take room in the pivot handles, so their sizes
   * are recomputed.
   */
  protected void drillingEnabledToggled()
  {
    super.drillingEnabledToggled();
    updatePivotHandleSize();
  }


  /**
   * Returns one height per column header layer, measured over columns firstColumn through
   * lastColumn inclusive. zoomFactor is forced to 100 while measuring and restored before
   * returning. Padding is scaled by the saved zoom instead.
   */
  protected int[] calcAutoFitColHeaderHeights(int firstColumn, int lastColumn)
  {
    updateColPivotHandleSize();
    int savedZoomFactor = zoomFactor;

    zoomFactor = 100;
    int minHeight = cellMinHeight;
    int maxHeight = cellMaxHeight;
    int layerCount = getCrosstabColumnHeader().getModel().getRowCount();
    Grid grid = getCrosstabColumnHeader().getGrid();
    Header header = getCrosstabColumnHeader().getRowHeader();
    CrosstabPivotHeader crosstabPivotHeader = getCrosstabColumnHeader();
    TwoDModel model = getCrosstabColumnHeader().getModel();
    ImmInsets emptyInsets = new ImmInsets(0, 0, 0, 0);
    int heights[] = new int[layerCount];
    for(int layer = 0; layer < layerCount; layer++)
    {
      int layerHeight = 0;
      int step;
      // Spanning cells are visited once, at their first slice
      for(int slice = firstColumn; slice <= lastColumn; slice += step)
      {
        CrosstabHeaderCell headerCell = (CrosstabHeaderCell)model.getData(slice, layer);
        // Step is the distance to the end of the cell, so a spanning cell is measured once. For
        // example, a cell starting at 3 with extent 4, met at slice 5, gives a step of 2 and a
        // next slice of 7. The loop relies on each cell covering the slice it is fetched at, so
        // step is at least 1.
        step = headerCell.getStartSlice() + headerCell.getExtent() - slice;
        // A cell spanning several layers is counted only in the layer where it starts.
        if(headerCell.getStartLayer() == layer)
        {
          PaintContext paintContext = grid.getCellPaintContext(slice, layer);
          ViewStyle viewStyle = crosstabPivotHeader.getStyle(slice, layer);
          ImmInsets borderInsets;
          if(viewStyle.getBorderPainter() != null)
            borderInsets = viewStyle.getBorderPainter().getInsets(paintContext);
          else
            borderInsets = emptyInsets;
          ImmInsets styleInsets = viewStyle.getInsets();
          int fontAdjust = DataviewUtils.adjustForEnhancedFont(0, viewStyle.isUnderline(), viewStyle.isDoubleUnderline());
          int verticalPadding = 0;
          verticalPadding += borderInsets.top + borderInsets.bottom;
          verticalPadding += styleInsets.top + styleInsets.bottom;
          verticalPadding += fontAdjust;
          verticalPadding++;
          int drillIconWidth = 0;
          int drillIconHeight = 0;
          // Drill icons are allowed for only when drilling is on and the view is not printing or
          // previewing.
          if(isDrillingEnabled() && !isPrintOrPreviewMode() && crosstabPivotHeader.isDrilledOrDrillable(slice, layer))
          {
            drillIconWidth = crosstabPivotHeader.getBlankImage().getWidth(null);
            drillIconHeight = crosstabPivotHeader.getBlankImage().getHeight(null);
          }
          int imageWidth = 0;
          Image image = crosstabPivotHeader.getGraphicImage(slice, layer, false);
          if(image != null && !isPrintOrPreviewMode())
          {
            imageWidth = image.getWidth(paintContext.getImageObserver());
            // The extra pixel leaves a gap after the image.
            imageWidth++;
          }
          int horizontalPadding = 0;
          horizontalPadding += borderInsets.left + drillIconWidth + imageWidth + borderInsets.right;
          horizontalPadding += styleInsets.left + styleInsets.right;
          horizontalPadding += 2;
          horizontalPadding++;
          int cellHeight;
          if(viewStyle.isWordWrapEnabled())
          {
            int cellWidth = 0;
            int cellStart = headerCell.getStartSlice();
            int extent = headerCell.getExtent();
            int onScreenColumns = getCrosstabDatabody().getOnScreenColumnCount();
            // Wrap within no more columns than are shown on screen
            if(onScreenColumns > 0 && extent > onScreenColumns)
              extent = onScreenColumns;
            for(int offset = 0; offset < extent; offset++)
              cellWidth += getColumnWidth(cellStart + offset);

            FontMetrics fontMetrics = paintContext.getFontMetrics(viewStyle.getFont());
            String text = (String)((CrosstabHeaderCell)model.getData(slice, layer)).getData();
            WrappedText wrappedText = new WrappedText(text, WordWrapper.getTextWrapper(), cellWidth - horizontalPadding, fontMetrics, paintContext.getPaintLocale(), false);
            // The font adjustment is not applied here. It is added through verticalPadding
            // instead.
            cellHeight = wrappedText.getLineCount() * fontMetrics.getHeight() - fontMetrics.getLeading();
          } else
          {
            FontMetrics fontMetrics = paintContext.getFontMetrics(viewStyle.getFont());
            cellHeight = fontMetrics.getHeight();
          }
          if(image != null)
          {
            int imageHeight = image.getHeight(paintContext.getImageObserver());
            if(imageHeight > cellHeight)
              cellHeight = imageHeight;
          }
          if(drillIconHeight > cellHeight)
            cellHeight = drillIconHeight;
          PaintContext itemPaintContext = header.getItemPaintContext(layer);
          int grippyHeight = PivotGrippyPainter.getPainter(false).getMinimumSize(itemPaintContext).height;
          if(grippyHeight > cellHeight)
            cellHeight = grippyHeight;
          // Padding is scaled from the saved zoom to the default zoom. The text was measured at
          // zoomFactor 100.
          cellHeight += Math.round((float)verticalPadding * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)savedZoomFactor));
          if(cellHeight > layerHeight)
            layerHeight = cellHeight;
        }
      }

      // The minimum is applied before the maximum, so if the minimum exceeds the maximum, the
      // maximum wins.
      if(layerHeight < minHeight)
        layerHeight = minHeight;
      if(layerHeight > maxHeight)
        layerHeight = maxHeight;
      int wrapHeight = 0;
      ViewStyle handleViewStyle = pivotTable.getCrosstabColumnHeader().getPivotHandleViewStyle(layer);
      // The pivot label's wrap height is applied after clamping, so it can make a layer taller
      // than cellMaxHeight.
      if(handleViewStyle != null && isPivotLabelVisible() && handleViewStyle.isWordWrapEnabled())
        wrapHeight = getColHeaderWrapHeight(handleViewStyle, savedZoomFactor, layer);
      if(wrapHeight > layerHeight)
        layerHeight = wrapHeight;
      heights[layer] = layerHeight;
    }

    zoomFactor = savedZoomFactor;
    return heights;
  }


  /**
   * Returns one width per row header layer, measured over rows firstRow through lastRow inclusive.
   * This header's model is indexed (layer, slice), the reverse of the column header. zoomFactor is
   * forced to 100 and restored before returning.
   */
  protected int[] calcAutoFitInlineRowHeaderWidths(int firstRow, int lastRow)
  {
    int savedZoomFactor = zoomFactor;

    zoomFactor = 100;
    CrosstabPivotHeader crosstabPivotHeader = getCrosstabRowHeader();
    int minWidth = cellMinWidth;
    int maxWidth = cellMaxWidth;
    int layerCount = crosstabPivotHeader.getModel().getColumnCount();
    ImmInsets emptyInsets = new ImmInsets(0, 0, 0, 0);
    Grid grid = crosstabPivotHeader.getGrid();
    TwoDModel model = crosstabPivotHeader.getModel();
    int widths[] = new int[layerCount];
    for(int layer = 0; layer < layerCount; layer++)
    {
      int layerWidth = 0;
      boolean drillIconVisible = isPivotHandleDrillIconVisible(1);
      // The pivot handle label and its drill icon set a lower bound for the layer width, which the
      // header cells below can only raise.
      if(isPivotLabelVisible() || drillIconVisible)
      {
        Header header = getPivotTable().getRowPivotHeader().getColumnHeader();
        // A missing handle cell or label is measured as an empty string.
        PivotHandleCell handleCell = (PivotHandleCell)getCrosstabModel().getRowHeaderHandleDataSource().getData(layer);
        String label = "";
        if(isPivotLabelVisible() && handleCell != null && handleCell.getData() != null)
          label = (String)handleCell.getData();
        PaintContext paintContext = header.getItemPaintContext(layer);
        Appearance appearance = header.getItemAppearance(layer);
        // The font is rebuilt at the size it has at the default zoom, truncated to an int. For
        // example, size 12 at twice the default zoom becomes 6.
        int fontSize = (int)((float)appearance.getFont().getSize() * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)savedZoomFactor));
        FontMetrics fontMetrics = paintContext.getFontMetrics(fontList.getFont(appearance.getFont().getName(), appearance.getFont().getStyle(), fontSize));
        ImmInsets borderInsets;
        if(appearance.getBorderPainter() != null)
          borderInsets = appearance.getBorderPainter().getInsets(paintContext);
        else
          borderInsets = emptyInsets;
        ImmInsets itemInsets = appearance.getInsets();
        int padding = 0;
        padding += borderInsets.left + borderInsets.right;
        padding += itemInsets.left + itemInsets.right;
        padding += 2;
        padding++;
        padding += 3;
        padding += 3;
        int grippyWidth = PivotGrippyPainter.getPainter(false).getMinimumSize(paintContext).width;
        grippyWidth = Math.round((float)grippyWidth * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)savedZoomFactor));
        // Padding is scaled only after all fixed allowances are added, so they scale with it.
        padding = Math.round((float)padding * ((float)Dataview.DEFAULT_ZOOM_FACTOR / (float)savedZoomFactor));
        int drillIconWidth = 0;
        if(drillIconVisible)
          drillIconWidth = crosstabPivotHeader.getBlankImage().getWidth(null);
        int labelWidth = fontMetrics.stringWidth(label) + padding;
        labelWidth += grippyWidth;
        labelWidth += drillIconWidth;
        layerWidth = Math.max(labelWidth, layerWidth);
      }
      int step;
      // Spanning cells are visited once, at their first slice
      for(int slice = firstRow; slice <= lastRow; slice += step)
      {
        CrosstabHeaderCell headerCell = (CrosstabHeaderCell)model.getData(layer, slice);
        step = headerCell.getStartSlice() + headerCell.getExtent() - slice;
        if(headerCell.getStartLayer() == layer)
        {
          PaintContext paintContext = grid.getCellPaintContext(layer, slice);
          FontMetrics fontMetrics = paintContext.getFontMetrics(crosstabPivotHeader.getStyle(layer, slice).getFont());
          String text = (String)((CrosstabHeaderCell)model.getData(layer, slice)).getData();
          // A null header text is measured as empty.
          if(text == null)
            text = "";
          ViewStyle viewStyle = crosstabPivotHeader.getStyle(layer, slice);
          ImmInsets borderInsets;
          if(viewStyle.getBorderPainter() != null)
            borderInsets = viewStyle.getBorderPainter().getInsets(paintContext);
          else
            borderInsets = emptyInsets;
          ImmInsets styleInsets = viewStyle.getInsets();
          int cellWidth = 0;
          cellWidth += borderInsets.left + borderInsets.right;
          cellWidth += styleInsets.left + styleInsets.right;
          cellWidth += 2;
          cellWidth++;
          int drillIconWidth = 0;
          if(isDrillingEnabled() && !isPrintOrPreviewMode() && crosstabPivotHeader.isDrilledOrDrillable(layer, slice))
            drillIconWidth = crosstabPivotHeader.getBlankImage().getWidth(null);
          int imageWidth = 0;
          Image image = crosstabPivotHeader.getGraphicImage(layer, slice, false);
          if(image != null && !isPrintOrPreviewMode())
          {
            imageWidth = image.getWidth(paintContext.getImageObserver());
            imageWidth++;
          }
          cellWidth += drillIconWidth;
          cellWidth += imageWidth;
          cellWidth += fontMetrics.stringWidth(text);
          layerWidth = Math.max(cellWidth, layerWidth);
        }
      }

      // Unlike column heights, nothing here can push a width past cellMaxWidth after clamping.
      if(layerWidth < minWidth)
        layerWidth = minWidth;
      if(layerWidth > maxWidth)
        layerWidth = maxWidth;
      widths[layer] = layerWidth;
    }

    zoomFactor = savedZoomFactor;
    return widths;
  }


  /**
   * Returns one width per row-header column for the outline layout, measured across rows nTop to
   * nBottom inclusive and clamped to cellMinWidth and cellMaxWidth.
   */
  protected int[] calcAutoFitOutlineRowHeaderWidths(int nTop, int nBottom)
  {
    // we need to deal with zoom factor for the gridview
    // so, we force it to 100% and restore it at the end.
    int nSaveZoomFactor = zoomFactor;
    // Widths are measured at 100% zoom, and zoomFactor is put back before returning, so callers
    // see their zoom unchanged.
    zoomFactor = 100;

    CrosstabPivotHeader headerPH = getCrosstabRowHeader();

    int min = cellMinWidth;
    int max = cellMaxWidth;
    int iMaxCount = headerPH.getModel().getColumnCount();

    ImmInsets myEmptyInsets = new ImmInsets(0, 0, 0, 0);
    Appearance appearance;
    ViewStyle style;
    ImmInsets styleInsets;
    ImmInsets styleBorderInsets;
    PaintContext headerPC;
    FontMetrics fmTemp;
    Grid gridPH;
    TwoDModel model;
    int[] arrWidth = new int[iMaxCount];
    int iCellWidth;
    CrosstabHeaderCell headerCell;

    gridPH = headerPH.getGrid();
    model = headerPH.getModel();

    int iAutoIndent = getAutoIndent();

    //Create the indent string
    StringBuffer strIndentBuf = new StringBuffer();
    for(int i=0; i < iAutoIndent; i++)
     strIndentBuf.append( RowHeaderCell.INDENT_UNIT );

    // for pivot label(False), width = insets(border+pivotH) + pivotG min width
    // for pivot label(True), width = insets(border+pivotH+label)+pivotg+pivotDrill
    for (int iCol = 0; iCol < iMaxCount; iCol++)
    {
      arrWidth[iCol] = 0;
      int iFontSize;

      Header header = getPivotTable().getRowPivotHeader().getColumnHeader();
      headerPC = header.getItemPaintContext(iCol);
      appearance = header.getItemAppearance(iCol);

      // Rescales the font to the default zoom. If DEFAULT_ZOOM_FACTOR is 100, a 12-point font at a
      // saved zoom of 200 gives 6. A saved zoom of zero makes the float ratio infinite, and the
      // int cast then yields Integer.MAX_VALUE.
      iFontSize = (int) (((float) appearance.getFont().getSize()) *  ((float) Dataview.DEFAULT_ZOOM_FACTOR / (float) nSaveZoomFactor));

      fmTemp = headerPC.getFontMetrics(fontList.getFont(
        appearance.getFont().getName(),  appearance.getFont().getStyle(), iFontSize));

      if (appearance.getBorderPainter() != null)
      {
        styleBorderInsets = appearance.getBorderPainter().getInsets(headerPC);
      }
      else
      {
        styleBorderInsets = myEmptyInsets;
      }

      styleInsets = appearance.getInsets();
      arrWidth[iCol] += styleBorderInsets.left + styleBorderInsets.right +
                        styleInsets.left + styleInsets.right;

      arrWidth[iCol] += 2;

      arrWidth[iCol]++;

      arrWidth[iCol] += 3; //add space between label and grippy
      boolean bDrillButtonVisible = isPivotHandleDrillIconVisible(1);

      if ( !isPivotLabelVisible()  && ( !bDrillButtonVisible ) )
      {
          // pivot label not visible and no drill button:
          // only the grippy needs room
          arrWidth[iCol] += PivotGrippyPainter.getPainter(true).getMinimumSize(headerPC).width;
      }
      else
      {
          // pivot label visible, or drill icon visible
         arrWidth[iCol] += 3;

         // this is a handle data cell
         PivotHandleCell phCell = (PivotHandleCell)
                                  getCrosstabModel().getRowHeaderHandleDataSource().getData(iCol);

         String s;
         if ( isPivotLabelVisible() && (phCell != null) && (phCell.getData() != null) )
           s = (String) phCell.getData();
         else
           s = "";

         int iDrillIconWidth = 0;

         // get space for drill buttons
         if (bDrillButtonVisible)
         {
           iDrillIconWidth = headerPH.getBlankImage().getWidth(null);
         }

         // adding the minimum size for pivot grippy also
         iDrillIconWidth += Math.round(((float) PivotGrippyPainter.getPainter(false).getMinimumSize(headerPC).width) *
                                   ((float) Dataview.DEFAULT_ZOOM_FACTOR / (float) nSaveZoomFactor));

         /* use scaled up cellPadding */
         int iAdjustedCellPadding = Math.round(((float) arrWidth[iCol]) *
                                   ((float) Dataview.DEFAULT_ZOOM_FACTOR / (float) nSaveZoomFactor));

         // Plain assignment, not +=: the padding summed so far is already inside
         // iAdjustedCellPadding, rescaled to the zoom in force before this call, so adding it
         // again would count it twice.
         arrWidth[iCol] = fmTemp.stringWidth( s ) +
                            iAdjustedCellPadding +
                            iDrillIconWidth;
      }

      //
      // update with CELL width
      //
      headerCell = (CrosstabHeaderCell) model.getData(iCol, nTop);

      /*
        the border also takes up space
      */

      headerPC = gridPH.getCellPaintContext(iCol, nTop);

      style = headerPH.getStyle(iCol, nTop);

      if (style.getBorderPainter() != null)
      {
        styleBorderInsets = style.getBorderPainter().getInsets(headerPC);
      }
      else
      {
        styleBorderInsets = myEmptyInsets;
      }

      styleInsets = style.getInsets();
      iCellWidth = styleBorderInsets.left + styleBorderInsets.right +
                   styleInsets.left + styleInsets.right;

      iCellWidth += 2;

      iCellWidth += 1;

      fmTemp = headerPC.getFontMetrics(headerPH.getStyle(iCol, nTop).getFont());
      iCellWidth += fmTemp.stringWidth(strIndentBuf.toString());
      // The column keeps the larger of the pivot handle width and the header cell width at nTop.
      arrWidth[iCol] = Math.max(iCellWidth, arrWidth[iCol]);

      // use max pivot grippy width
      int iGrippySize = Math.round(((float) PivotGrippyPainter.getPainter(false).getMinimumSize(headerPC).width) *
                                   ((float) Dataview.DEFAULT_ZOOM_FACTOR / (float) nSaveZoomFactor));

      // Below the grippy size the width is raised to it, but not in print or preview mode, where
      // the width may stay smaller.
      if ((arrWidth[iCol] < iGrippySize) && (printOrPreviewMode == false))
      {
        arrWidth[iCol] = iGrippySize;
      }
    } // of for iCol

    /*
      For the outline view, the last column must hold the widest member label
      of the rows in range, including its cumulative indentation.
    */
    int iMaxStringWidth = 0;
    int iSumIndentWidth = 0;
    int iIndentIndex;
    // Assumes the row header has at least one column; the last column holds the member labels.
    int iMaxCol = iMaxCount - 1;

    for (int iRow = nTop; iRow <= nBottom; iRow++)
    {
      headerCell = (CrosstabHeaderCell) model.getData(iMaxCol, iRow);

      /*
        the border also takes up space
      */

      headerPC = gridPH.getCellPaintContext(iMaxCol, iRow);

      style = headerPH.getStyle(iMaxCol, iRow);

      if (style.getBorderPainter() == null)
        styleBorderInsets = myEmptyInsets;
      else
        styleBorderInsets = style.getBorderPainter().getInsets(headerPC);

      styleInsets = style.getInsets();
      iCellWidth = styleBorderInsets.left + styleBorderInsets.right +
                   styleInsets.left + styleInsets.right;

      iCellWidth += 2;

      iCellWidth += 1;

      // reserve room for the drill icon only if drilling is enabled
      // and the cell is drilled or drillable
      iSumIndentWidth = 0;
      // The drill icon and graphic image widths count only on screen; in print or preview mode
      // neither is added.
      if (isDrillingEnabled() && !isPrintOrPreviewMode())
      {
        boolean bDrilled = headerPH.isDrilledOrDrillable(iMaxCol, iRow);
        if (bDrilled)
          iSumIndentWidth = headerPH.getBlankImage().getWidth(null);
      }

      Image graphicImage = headerPH.getGraphicImage(iMaxCol, iRow, false);
      if (graphicImage != null)
      {
        if (!isPrintOrPreviewMode())
        {
          iSumIndentWidth += graphicImage.getWidth(headerPC.getImageObserver());
          iSumIndentWidth += 1;
        }
      }

      // get string width in this font, for the label at this cell.
      fmTemp = headerPC.getFontMetrics(headerPH.getStyle(iMaxCol, iRow).getFont());

      String s = ((String) (headerCell.getData()));
      if (s == null) s = "";

      iCellWidth += fmTemp.stringWidth(s);
      iCellWidth += iSumIndentWidth;

      // now we need the ADDITIONAL INDENT, based on indent level for this sequence
      for (iIndentIndex = 0; iIndentIndex < headerCell.getIndent(); iIndentIndex++)
      {
        // In outline view a label at indent level n sits to the right of the first n columns, so
        // their widths count toward its span; with indent 2 and widths 40 and 30 this adds 70.
        // getIndent() must not exceed the column count.
        iCellWidth += arrWidth[iIndentIndex];
      }

      iMaxStringWidth = Math.max(iCellWidth, iMaxStringWidth);
    }  // of for iRow

    // now, adjust the total width such that this max = the largest label
    // we just calculated.
    iSumIndentWidth = 0;
    for (iIndentIndex = 0; iIndentIndex < iMaxCol; iIndentIndex++)
    {
      iSumIndentWidth += arrWidth[iIndentIndex];
    }

    // Only the last column grows, so the columns together fit the widest label; with a widest
    // label of 200, earlier columns summing to 120 and a last column of 50, the last column
    // becomes 80. It never shrinks here.
    arrWidth[iMaxCol] = Math.max((iMaxStringWidth - iSumIndentWidth), arrWidth[iMaxCol]);

    // now, we need to apply MIN and MAX bounds
    for (int iCol = 0; iCol < iMaxCount; iCol++)
    {
      // The minimum is applied before the maximum, so if cellMinWidth exceeds cellMaxWidth the
      // maximum wins.
      int iColWidth = arrWidth[iCol];

      if (iColWidth < min)
      {
        iColWidth = min;
      }

      if (iColWidth > max)
      {
        iColWidth = max;
      }

      arrWidth[iCol] = iColWidth;
    }

/*
    Go back to user based zoom for gridview
*/
    zoomFactor = nSaveZoomFactor;

    return arrWidth;
  }


  @Override
  protected void updateRowHeaderWidths()
  {
    // Skipped while xmlMode is set, so loading XML does not autofit column by column; setXML sizes
    // everything once afterwards.
    if (this.pivotTable.isRowPivotHeaderVisible() &&
            (getAutoFitScope() & 8) >= 1 &&
            xmlMode == false)
    {
      // need to get the first row and last row in the autofit range.
      Range r = getAutoFitRowRange();
      int nTop = r.begin;
      int nBottom = r.end;

      // A range with nBottom equal to nTop is one row and is measured; only a reversed range is
      // logged and ignored.
      if (nBottom < nTop)
      {
        getErrorHandler().log("invalid row range", getClass().getName(),
                              "void updateRowHeaderWidths()");
        return;
      }

      int[] arr;
      if (isOutline())
        arr = this.calcAutoFitOutlineRowHeaderWidths(nTop, nBottom);
      else
        arr = this.calcAutoFitInlineRowHeaderWidths(nTop, nBottom);

      // endAutoFit is sent before the null check, so the callback is closed even when no widths
      // come back.
      if (this.getAutoFitRowRangeCallback() != null)
      {
        getAutoFitRowRangeCallback().endAutoFit();
      }

      if (arr == null)
      {
        return;
      }

      // cache the calculated widths in the sizing manager
      for (int j = 0; j < arr.length; j++)
        getCrosstabSizingManager().setCalculatedRowHeaderColumnWidth(j, arr[j]);

        // now, cause fg to set those values into the gridview.
      sizeRowHeaderColumnWidths();

    }
  }



  /**
   * Test a member to tell if it is a total member.
   *
   * @param axis the axis to test, 0 or 1
   * @param index the column (for a column member) or the row (for a row member) to test.
   * @return false if the axis is not zero or one, if there is no data access,
   * or if the metadata cannot be read
   * @warning This call can be relatively expensive if many hierarchies
   * exist on a given axis. The routine assumes the total member is a label field visible to the user.
   * For example, the assumption that Year is a total member can only be made if Year is visible.
   * In the case where there are more than one hierarchies on an axis, the
   * programmer can have knowledge of the hierarchies, and if the total member can be guessed at.
   * In that case, the programmer should just check the label value  and take action on those
   * (in whatever way is programmatically correct).
   **/
  public boolean isTotalSlice(int axis, int index)
  {
    boolean bIsTotal = false;

    if (isMetadataIsTotalSupported())
    {
      if ((axis == 0) || (axis == 1))
      {
        DataAccess access = getModel().getDataAccess();

        if (access != null)
        {
          String mdName = "isTotal";
          int byCount = 0;
          int mdLimit = 0;
          CrosstabPivotHeader pivotHeader = null;

          if (axis == 0)
          {
            pivotHeader = getCrosstabColumnHeader();
            mdLimit = pivotHeader.getModel().getRowCount();
          }
          else
            if (axis == 1)
          {
            pivotHeader = getCrosstabRowHeader();
            mdLimit = pivotHeader.getModel().getColumnCount();
          }

          if (mdLimit > 0)
          {
            while ( (!bIsTotal) && (byCount < mdLimit))
            {
              Object isTotal = null;

              try
              {
                isTotal = access.getMemberMetadata(axis, byCount, index, mdName);
              }
              catch (DataException e)
              {
                getErrorHandler().log("problem getting ISTOTAL metadata",
                                      getClass().getName(), "isTotalSlice");
                // Any metadata read failure ends the search and reports the member as not a total.
                return false;
              }

              if (isTotal != null)
              {
                // Metadata that is not a Boolean is ignored and the search moves on to the next
                // level.
                if (isTotal instanceof Boolean)
                {
                  // axis could be 0 or 1, index will identify the heading
                  // starting at 0.
                  bIsTotal = ( ( (Boolean) isTotal).booleanValue());
                  if (bIsTotal == true)
                  {
                    break;
                  }
                }
              }

              // not a total: skip ahead by the depth of the current
              // header cell.
              int theRow;
              int theColumn;

              // row header, row number is the first value
              theRow = byCount;
              theColumn = index;

              // the current field is a column header
              // so, the column number is the first value
              if (axis == 0)
              {
                theRow = index;
                theColumn = byCount;
              }
              else if (axis == 1)
              {
                // current field is row header
                theRow = byCount;
                theColumn = index;
              }

              // The model is addressed as (column, row), as in the width code above, so for axis 0
              // index picks the column and byCount the header level, and for axis 1 the reverse.
              Object obj = pivotHeader.getModel().getData(theRow, theColumn);
              if (obj instanceof CrosstabHeaderCell)
              {
                // Skip the levels this header cell spans. With a depth of 2 at level 0 the next
                // level tested is 2. A depth below 1 would leave byCount unchanged and the loop
                // would not end.
                byCount = byCount + ( (CrosstabHeaderCell) obj).getDepth();
              }
              else
                byCount++;
            }
          }
        }
      }
    }
    return bIsTotal;
  }


  @Override
  protected void firePropertyChange(Object source, String attrName, Object oldVal,
                           Object newVal)
  {
    super.firePropertyChange(source, attrName, oldVal, newVal);
  }


  @Override
  protected void firePrintBegin(Object oSrc)
  {
    super.firePrintBegin(oSrc);
  }


  @Override
  protected void firePrintEnd(Object oSrc)
  {
    super.firePrintEnd(oSrc);
  }


  @Override
  protected ObjectNode getObjectNode(boolean fullVersion)
  {
    return _crosstabXML.getObjectNode(fullVersion);
  }


  protected void setXML(ObjectNode objectNode, int resetMode)
  {
    // xmlMode stays set for the whole parse so repaints and autofit wait until every attribute is
    // in place; sizing then runs once.
    xmlMode = true;// suppress repaints
    _crosstabXML.setXML(objectNode, resetMode);
    xmlMode = false;// turn repaints back on

    if (this.isAnythingAutoFit())
    {
      autoFit();
    }
    else
    {
      doSizing();
    }

    // We wont repaint here
    this.updateColumnHeaderRowHeights();
    this.updateRowHeights();

    updatePivotHandleSize();
  }


  @Override
  protected void setContext()
  {
    _crosstabXML.setContext(m_context);
    super.setContext();
    ((CrosstabRuleSizing)this.getCrosstabSizingManager()).setContext(m_context);
  }


/**
 * Get the XML element associated with this Crosstab
 */
  @Override
  protected DataviewXML getViewXML()
  {
    return _crosstabXML;
  }


  @Override
  public boolean setXMLAsString(String xmlDataView) throws BIPersistenceException
  {
    try
    {
      setLoadingViewFromPersistence(true);
      // The start column and row are set to -1 before loading. The loading flag is cleared here
      // only when the load fails.
      m_tmpStartColumn = -1;
      m_tmpStartRow = -1;
      return setXML(xmlDataView, 0);
    }
    catch (Exception e)
    {
      setLoadingViewFromPersistence(false);
      throw new BIPersistenceException(e.getMessage(), e);
    }
  }


  /**
   * Copies the attributes set in init/restore into the given attributes.
   */
  @Override
  public PersistableAttributes getPersistableAttributes(PersistableAttributes neededAttrs)
  {
    PersistableAttributes combined = null;
    if (m_attrs == null)
    {
      combined = new PersistableAttributes();
    }
    else
    {
      // A clone, so merging neededAttrs leaves m_attrs as it was.
      combined = (PersistableAttributes)m_attrs.clone();
    }
    if (neededAttrs != null)
    {
      combined.merge(neededAttrs);
    }

    // replace attributes set through init call
    combined.setObjectType("Crosstab");

    String title = ((Title)getDataviewTitle()).getText();
    combined.setTitle(title);

    int v = 1;
    combined.setObjectTypeVersion(v);

    return combined;
  }


  @Override
  public void setPersistableComponents(AggregateInfo [] aggsInfo)
  {
    //get the last known state for Crosstab totals.
    super.setPersistableComponents(aggsInfo);

    // we may store some total info

    if (m_tmpRowTotal != null)
    {
     // The base class restores its state first; pending totals then go to axis 1 for rows and axis
     // 0 for columns.
     if (setTotal(getClass().getName(), getDataDirector(), getErrorHandler(), 1,  m_tmpRowTotal, m_rowTotal, m_columnTotal))
       m_rowTotal = m_tmpRowTotal;
    }
    if (m_tmpColumnTotal != null)
    {
     if (setTotal(getClass().getName(), getDataDirector(), getErrorHandler(), 0,  m_tmpColumnTotal, m_rowTotal, m_columnTotal))
       m_columnTotal = m_tmpColumnTotal;
    }

    // cleanup
    m_tmpRowTotal = null;
    m_tmpColumnTotal = null;
  }



  @Override
public void modelWaitDataAvailable(WaitDataAvailableEvent evt)
  {
    if(m_waitDataForRows!=null)
     {
	for(int waitcount=0;waitcount<m_waitDataForRows.length;waitcount++)
	 {
	   // Each row still waiting for data has its cached height set to -1 and its sized flag
	   // cleared so it is measured again. The height and flag arrays must be at least as long as
	   // m_waitDataForRows.
	   if(m_waitDataForRows[waitcount]!=null)
	    {
			getPivotTable().m_calculatedRowHeights[waitcount]=-1;
			getPivotTable().m_sizedRowFlags[waitcount]=false;
	    }
	 }
     }
    super.modelWaitDataAvailable(evt);
  }

      
  
  @Override
  public int getViewType()
  {
    return 0;
  }


  @Override
  public String getVersion()
  {
    return "3.2.0.21";
  }


  public boolean setXML(String xmlDataView, boolean bResetAll)
          throws BIIOException, BISAXException, BIParseException
  {
    int nResetMode = 0;

    // true maps to reset mode 2 and false to 0.
    if (bResetAll) nResetMode = 2;

    return setXML(xmlDataView, nResetMode);
  }


  /**
   * OVERRIDE to load the crosstab XML from a string
   */
  @Override
  public boolean setXML(String xmlDataView, int nResetMode)
          throws BIIOException, BISAXException, BIParseException
  {
    XMLObjectReader xmlReader = new XMLObjectReader(xmlDataView);

    if (m_validate)
    {
      xmlReader.setValidationMode(true);
      try
      {
        xmlReader.setDTD("/oracle/dss/crosstab/Crosstab.dtd", "Crosstab");
      }
      catch(BIParseException exception)
      {
        System.out.println("Syntax error in DTD in line number " +
                           exception.getLineNumber());
      }
    }

    // The XML is parsed before any reset, so a parse exception leaves the current state untouched.
    ObjectNode root = xmlReader.readObjectNode();

    // A reset mode outside 0 to 4 is logged and treated as 0, which keeps the current state.
    if (nResetMode < 0 || nResetMode > 4)
    {
      // if this is an invalid reset mode, default to nothing
      getErrorHandler().log("invalid reset argument",
                            this.getClass().getName(), "setXML(String xmlString, int reset)");
      nResetMode = 0;
    }

    // if reset mode is any setting but no reset, restore to defaults
    if (nResetMode != 0)
    {
      // Defaults are restored before the XML is applied, so attributes the XML does not name end
      // up at their defaults.
      resetToDefault(nResetMode);
    }

    // populate the object using XML
    setXML(root, nResetMode);

    return true;
  }


  /**
   * OVERRIDE to load the crosstab XML from a stream
   */
  public boolean readXML(InputStream is, boolean bResetAll)
          throws BIIOException, BISAXException, BIParseException
  {
    int nResetMode = 0;

    if (bResetAll) nResetMode = 2;

    return readXML(is, nResetMode);
  }


  @Override
  public boolean readXML(InputStream is, int nResetMode)
          throws BIIOException, BISAXException, BIParseException
  {

    XMLObjectReader xmlReader = new XMLObjectReader(is);
    if (m_validate)
    {
      xmlReader.setValidationMode(true);
      try
      {
        xmlReader.setDTD("/oracle/dss/crosstab/Crosstab.dtd", "Crosstab");
      }
      catch(BIParseException exception)
      {
        System.out.println("Syntax error in DTD in line number " +
                           exception.getLineNumber());
      }
    }

    ObjectNode root = xmlReader.readObjectNode();

    if (nResetMode < 0 || nResetMode > 4)
    {
      // if this is an invalid reset mode, default to nothing
      getErrorHandler().log("invalid reset argument",
                            this.getClass().getName(), "readXML(InputStream stream, int reset)");
      nResetMode = 0;
    }

    // if reset mode is any setting but no reset, restore to defaults
    if (nResetMode != 0)
    {
      resetToDefault(nResetMode);
    }

    // populate the object using XML
    setXML(root, nResetMode);

    return true;
  }


  @Override
  public void resetToDefault(int nResetMode, String sPageID)
  {
    // Mode 0 and out-of-range modes are logged and change nothing.
    if (nResetMode < 0 || nResetMode > 4)
    {
      // invalid reset mode, do nothing
      getErrorHandler().log("invalid reset argument", this.getClass().getName(),
                            "resetToDefault(int reset)");
      return;
    }
    if (nResetMode == 0)
    {
      getErrorHandler().log(
              "attempt to reset to default with argument of RESET_NONE",
              this.getClass().getName(), "resetToDefault(int reset)");
      return;
    }

    // xmlMode is held across the reset so updateRowHeaderWidths does not autofit, and sizing runs
    // once at the end.
    xmlMode = true;

    // this order of calls sequencing is very important.
    _crosstabXML.resetCrosstabXML(nResetMode);

    super.resetToDefault(nResetMode, sPageID);

    // Modes 2 and 4 replace the model, error handler, data source and controller. Modes 1 and 3
    // keep them and only clear the selection.
    if ( (nResetMode == 2) || (nResetMode == 4))
    {
      setCrosstabModel(new CrosstabModelAdapter(this));

      // reset the list of error listeners
      removeErrorHandler();

      // and, default empty gridview
      setDataSource(new LocalDataSource());

      setCrosstabController(new CrosstabControllerAdapter(this));
    }
    else
      if ( (nResetMode == 3) || (nResetMode == 1))
    {
      getCrosstabController().setSelectedObject(null,false);
    }

    // reload drill images without resizing for them
    m_bResizeForDrillImages = false;

    setDrillImage(2, getCrosstabColumnHeader().getDrilledImage());
    setDrillImage(1, getCrosstabColumnHeader().getDrillImage());

    m_bResizeForDrillImages = true;

    getCrosstabDatabody().resetToDefault(nResetMode);
    getCrosstabRowHeader().resetToDefault(nResetMode);
    getCrosstabColumnHeader().resetToDefault(nResetMode);

    // Pivot handle styles are refreshed only after the headers have been reset.
    pivotTable.getCrosstabColumnHeader().refreshPivotHandleStyle();
    pivotTable.getCrosstabRowHeader().refreshPivotHandleStyle();

    // now, need to look at some attributes and recalculate sizes

    xmlMode = false;
    if (this.isAnythingAutoFit())
    {
      this.autoFit();
    }
    else
    {
      // any prior sizing, as the state is restored, will be innaccurate
      doSizing();
    }

    updatePivotHandleSize();
  }


  /** Give the Component view format for a specific ComponentHandle. This is useful for customizing the visual attributes of a component. This is used to format data on a specific ComponentHandle.
   * @param componentHandle a handle to the component you want the view format.
   * @return the view format
   */
  public ViewFormat getComponentViewFormat(ComponentHandle componentHandle)
  {
    return _getComponentViewFormat(this, getGridViewFormatManager(), componentHandle);
  }


  /* reusable code for crosstab layout */
  static public ViewFormat _getComponentViewFormat(GridViewCommon gvc,
                                            GridViewFormatManager gvfm,
                                            ComponentHandle componentHandle)
  {
    // A null handle, and any handle type not matched below, gives null.
    if (componentHandle == null)
    {
      return null;
    }

    ViewFormat f = null;

    if (componentHandle instanceof DataComponentHandle)
    {
      DataComponentHandle h = (DataComponentHandle)componentHandle;
      f = gvfm.getDataCellViewFormat(gvc, h.getRow(), h.getColumn());
    }
    else if (componentHandle instanceof DataRangeComponentHandle)
    {
      DataRangeComponentHandle h = (DataRangeComponentHandle)componentHandle;
      DataComponentInfo[] a = h.getLocationList();
      // Range handles use only their first location, so the location list must not be empty.
      int row = a[0].getRow();
      int col = a[0].getColumn();
      f = gvfm.getDataCellViewFormat(gvc, row, col);
    }
    else if (componentHandle instanceof RowComponentHandle)
    {
      // A row handle with ID COL_GRABBER is not resolved, and null is returned.
      if ( ( (RowComponentHandle)componentHandle).getID() != COL_GRABBER)
      {
        RowComponentHandle h = (RowComponentHandle)componentHandle;
        int row = h.getRow();
        // Row handles are resolved at column 0; column handles below are resolved at row 0.
        f = gvfm.getDataCellViewFormat(gvc, row, 0);
      }
      // else don't know exactly which row is referred to
    }
    else if (componentHandle instanceof RowRangeComponentHandle)
    {
      RowRangeComponentHandle h = (RowRangeComponentHandle)componentHandle;
      DataComponentInfo[] a = h.getLocationList();
      int row = a[0].getRow();
      f = gvfm.getDataCellViewFormat(gvc, row, 0);
    }
    else if (componentHandle instanceof ColumnComponentHandle)
    {
      // A column handle with ID ROW_GRABBER is not resolved, and null is returned.
      if ( ( (ColumnComponentHandle)componentHandle).getID() != ROW_GRABBER)
      {
        ColumnComponentHandle h = (ColumnComponentHandle)componentHandle;
        int col = h.getColumn();
        f = gvfm.getDataCellViewFormat(gvc, 0, col);
      }
      // else don't know exactly which column is referred to
    }
    else if (componentHandle instanceof ColumnRangeComponentHandle)
    {
      ColumnRangeComponentHandle h = (ColumnRangeComponentHandle)componentHandle;
      DataComponentInfo[] a = h.getLocationList();
      int col = a[0].getColumn();
      f = gvfm.getDataCellViewFormat(gvc, 0, col);
    }
    else if (componentHandle.getID() == DATABODY_HIGHLIGHTER)
    {
      f = gvfm.getDataCellViewFormat(gvc, 0, 0);
    }
    return f;
  }


	/**
	 * Gets the ViewStyle of a cell or cell range defined by a component handle.
	 *
	 * @return  a style, or null if there is no style
	 * @param   cphHandle a handle to a cell or cell range.
	 *
	 * @see oracle.dss.dataView.managers.ViewStyle
	 * @see oracle.dss.dataView.ComponentHandle
	 *
	 */
	public ViewStyle getComponentViewStyle(ComponentHandle cphHandle) {
		// A null handle yields no style rather than an exception.
		if (cphHandle == null) return null;

		ViewStyle vs = null;
		// Any exception raised while resolving the style is swallowed, and the method then returns
		// null. This includes an empty location list or an index outside the grid.
		try {
			GridViewDatabodyStyleManager gvDBManager = getGridViewDatabodyStyleManager();
			GridViewHeaderStyleManager gvHDRManager = getGridViewHeaderStyleManager();

			// Only the header and pivot handle branches read from the header style manager.
			// applyViewStyle routes exactly these handles to that manager, so the two methods must
			// be kept in step.
			if (cphHandle instanceof EdgeComponentHandle) {
				/* Get the style for one or more cells in a header edge. */
				int location = ((EdgeComponentHandle) cphHandle).getEdge();
				int level = ((EdgeComponentHandle) cphHandle).getDepth();
				int column = ((EdgeComponentHandle) cphHandle).getIndex();
				ViewStyle baseStyle = null;
				// Location 0 takes the column header style, 1 the row header style and 2 the
				// databody style. Any other location leaves the base style null.
				if (location == 0)
					baseStyle = getCrosstabColumnHeader().getViewStyle();
				else if (location == 1)
					baseStyle = getCrosstabRowHeader().getViewStyle();
				else if (location == 2)
					baseStyle = getCrosstabDatabody().getViewStyle();

				String header = new String("");
				vs = gvHDRManager.getMetadataStyle(this, header, baseStyle, location, level, column);

			} else if (cphHandle instanceof DataComponentHandle) {
				/* Get the style for the cell at <Column, Row> */
				int row = ((DataComponentHandle) cphHandle).getRow();
				int col = ((DataComponentHandle) cphHandle).getColumn();
				// getRawData takes the column first and then the row, while getDataStyle takes the
				// row before the column.
				vs = gvDBManager.getDataStyle(this,
						getDatabody().getGridViewData().getRawData(col, row),
						getCrosstabDatabody().getViewStyle(), row, col,
						getCrosstabModel().getDataAccess().getEdgeCurrentHPos(2));

			} else if (cphHandle instanceof DataRangeComponentHandle) {
				/* Get the style for the cell range at
				 * DataComponentInfo{<Row, Column>}. */
				DataComponentInfo[] dciList = ((DataRangeComponentHandle) cphHandle).getLocationList();
				// Only the first location in the range decides the style of the whole range. An
				// empty list throws, and the catch below turns that into null.
				int row = dciList[0].getRow();
				int col = dciList[0].getColumn();
				vs = gvDBManager.getDataStyle(this,
						getDatabody().getGridViewData().getRawData(col, row),
						getCrosstabDatabody().getViewStyle(), row, col,
						getCrosstabModel().getDataAccess().getEdgeCurrentHPos(2));

			} else if (cphHandle instanceof RowComponentHandle) {
				/* Get the style for a row, or for a column header level
				 * when the handle is a row header pivot handle. */
				if (((RowComponentHandle) cphHandle).getID() != COL_GRABBER) {
					// For a row handle whose ID is not COL_GRABBER, the style of the row's cell in
					// column 0 stands for the whole row.
					int row = ((RowComponentHandle) cphHandle).getRow();
					vs = gvDBManager.getDataStyle(this,
							getDatabody().getGridViewData().getRawData(0, row),
							getCrosstabDatabody().getViewStyle(), row, 0,
							getCrosstabModel().getDataAccess().getEdgeCurrentHPos(2));
				} else
					vs = gvHDRManager.getMetadataStyle(this,(Object) null,
						getCrosstabColumnHeader().getViewStyle(), 0,
						((RowComponentHandle) cphHandle).getRow(), 0);

			} else if (cphHandle instanceof RowRangeComponentHandle) {
				/* Get the style for the row range at
				 * DataComponentInfo[]{<Row, Column>}. */
				DataComponentInfo[] dciList = ((RowRangeComponentHandle) cphHandle).getLocationList();
				// Only the row of the first location is used, and it is read at column 0.
				int row = dciList[0].getRow();
				vs = gvDBManager.getDataStyle(this,
						getDatabody().getGridViewData().getRawData(0, row),
						getCrosstabDatabody().getViewStyle(), row, 0,
						getCrosstabModel().getDataAccess().getEdgeCurrentHPos(2));

			} else if (cphHandle instanceof ColumnComponentHandle) {
				/* Get the style for a column, or for a row header level
				 * when the handle is a column header pivot handle. */
				if (((ColumnComponentHandle) cphHandle).getID() != ROW_GRABBER) {
					// For a column handle whose ID is not ROW_GRABBER, the style of the column's cell
					// in row 0 stands for the whole column.
					int column = ((ColumnComponentHandle) cphHandle).getColumn();
					vs = gvDBManager.getDataStyle(this,
							getDatabody().getGridViewData().getRawData(column, 0),
							getCrosstabDatabody().getViewStyle(), 0, column,
							getCrosstabModel().getDataAccess().getEdgeCurrentHPos(2));
				} else
					vs = gvHDRManager.getMetadataStyle(this,(Object) null,
						getCrosstabRowHeader().getViewStyle(), 1,
						((ColumnComponentHandle) cphHandle).getColumn(), 0);

			} else if (cphHandle instanceof ColumnRangeComponentHandle) {
				/* Get the style for the column range at
				 * DataComponentInfo[]{<Row, Column>}. */
				DataComponentInfo[] dciList = ((
						ColumnRangeComponentHandle) cphHandle).getLocationList();
				// Only the column of the first location is used, and it is read at row 0.
				int col = dciList[0].getColumn();
				vs = gvDBManager.getDataStyle(this,
						getDatabody().getGridViewData().getRawData(col, 0),
						getCrosstabDatabody().getViewStyle(), 0, col,
						getCrosstabModel().getDataAccess().getEdgeCurrentHPos(2));

			} else if (cphHandle instanceof PageItemComponentHandle) {
				/* Get the style for the page control item at int Row. */
				vs = gvHDRManager.getMetadataStyle(this,(Object) null,
						new ViewStyle(this, getPagingControl().getViewStyle()), 2,
						((PageItemComponentHandle) cphHandle).getPageItem(), 0);

			} else if (cphHandle.getID() == DATABODY_HIGHLIGHTER) {
				// the corner component uses the style of the first cell in the databody
				vs = gvDBManager.getDataStyle(this,
						getDatabody().getGridViewData().getRawData(0, 0),
						getCrosstabDatabody().getViewStyle(), 0, 0,
						getCrosstabModel().getDataAccess().getEdgeCurrentHPos(2));
			}
		} catch (Exception ex) {}

		// This is null when no branch matched or when a lookup failed.
		return vs;
	}


	/**
	 * Applies a format to the specified component.
	 *
	 * @param component the component of the Crosstab to apply the format to
	 * @param format the format to apply to the component
	 */
	public void applyViewFormat(ComponentHandle component, ViewFormat format) {

		// a null format is ignored
		if (format != null) {
			// The format list is created lazily so that getUIFormats() can be dereferenced below.
			if (getUIFormats() == null)
				setUIFormats(new Vector<>());
			int numOfUIFormat = getUIFormats().size();
			_applyFormatting(this, getGridViewFormatManager(), component, format, getUIFormats());
			// The event is fired only when a format was added to the list. The old value is always
			// null, so listeners receive the event even when the format is equal to a previous one.
			if (getUIFormats().size() > numOfUIFormat)
				firePropertyChange(this, "ToolbarFormat", null, (UIFormat) getUIFormats().lastElement());
		}
	}


	/**
	 * Formats the specified component or cell range with the specified style definition.
	 *
	 * @param component   a component specific to a cell or set of data cells.
	 * @param style       the style definition to apply to the specified component or cell range.
	 */
	public void applyViewStyle(ComponentHandle component, ViewStyle style) {

		// a null style is ignored
		if (style != null) {
			if (getUIFormats() == null)
				setUIFormats(new Vector<>());
			int numOfUIFormat = getUIFormats().size();
			// Edge handles, page items and the two pivot handle IDs (ROW_GRABBER on columns,
			// COL_GRABBER on rows) are header components and are styled by the header manager.
			// Everything else goes to the databody manager.
			if (component instanceof EdgeComponentHandle
					|| component instanceof PageItemComponentHandle
					|| (component instanceof ColumnComponentHandle
						&& ((ColumnComponentHandle) component).getID() == ROW_GRABBER)
					|| (component instanceof RowComponentHandle
						&& ((RowComponentHandle) component).getID() == COL_GRABBER)) {
				_applyFormatting(this, getGridViewHeaderStyleManager(), component,
						style, getUIFormats());
			} else {
				_applyFormatting(this, getGridViewDatabodyStyleManager(), component,
						style, getUIFormats());
			}
			if (getUIFormats().size() > numOfUIFormat)
				firePropertyChange(this, "ToolbarFormat", null, (UIFormat) getUIFormats().lastElement());
		}
	}


	protected void applyFormatting(UIBundle bundle, ComponentHandle component, Mergeable format) {

		// The list may still be null here, because only the applyView methods create it.
		_applyFormatting(this, bundle, component, format, getUIFormats());
	}


	protected static void _applyFormatting(GridViewCommon gridViewCom, UIBundle bundle, ComponentHandle component,
			Mergeable style, Vector uiForms) {

		// do the calculations that will be needed, regardless of what type
		// of formatting object we have
		CrosstabFormatUtil formUtil = new CrosstabFormatUtil(gridViewCom, component);
		// The discriminator built from the handle selects which cells the merged style applies to.
		// The same code path serves both formats and styles.
		GridViewFormatUtils.applyFormat(gridViewCom, bundle, formUtil.getDiscriminator(), style);
	}


	public static void _applyFormatting(GridViewCommon gridViewCom, UIBundle bundle, ComponentHandle component,
			Mergeable style) {

		// This overload passes no format list.
		_applyFormatting(gridViewCom, bundle, component, style, null);
	}


	/**
	 * Returns a rule that applies the mergeable to the cells matched by a QDR discriminator.
	 */
	public static Rule _createQDRRule(QDR qdr, Mergeable mergeable, int gapSize) {

		// return the new DiscriminatorRule
		QDRDiscriminator discriminator = new QDRDiscriminator(qdr, gapSize);
		// gapSize is handed unchanged to the QDR discriminator, which matches cells against the
		// QDR.
		return new DiscriminatorRule(discriminator, mergeable);
	}


	/**
	 * Returns true if an annotation delegate supports cell annotations.
	 */
	@Override
	protected boolean isDataAnnotationSupported() {
		// This keeps the inherited answer unchanged.
		return super.isDataAnnotationSupported();
	}


	protected void setMetadataIndentSupported(boolean value) {
		m_metaIndentSupported = value;
	}


	/**
	 * Returns true if the metadataDrill delegate supports member indenting.
	 */
	public boolean isMetadataIndentSupported() {
		return m_metaIndentSupported;
	}


	protected void setMetadataRelIndentSupported(boolean value) {
		m_metaRelIndentSupported = value;
	}


	/**
	 * Returns true if the metadataDrill delegate supports relational member indenting.
	 */
	public boolean isMetadataRelIndentSupported() {
		return m_metaRelIndentSupported;
	}


	/**
	 * Sets the flag for determining if the metadataDrill delegate supports determining the member IS_TOTAL attribute.
	 */
	protected void setMetadataIsTotalSupported(boolean value) {
		m_metaIsTotalSupported = value;
	}


	protected boolean isMetadataIsTotalSupported() {
		return m_metaIsTotalSupported;
	}


	/**
	 * Sets the flag for determining if the drillingDelegate is a layer meta and supports drilling state
	 */
	protected void setLayerMetaDrillStateSupported(boolean value) {
		m_bLayerMetaDrillStateSupported = value;
	}


	protected boolean isLayerMetaDrillStateSupported() {
		return m_bLayerMetaDrillStateSupported;
	}


	protected void setLayerMetaMeasureSupported(boolean value) {
		m_bLayerMetaMeasureSupported = value;
	}


	protected boolean isLayerMetaMeasureSupported() {
		return m_bLayerMetaMeasureSupported;
	}


	/**
	 * Determines if the measure pivot label text should be displayed on the pivot handles
	 */
	public boolean isMeasurePivotLabelTextDisplayed() {
		return m_bMeasurePivotLabelTextDisplayed;
	}


	public void setMeasurePivotLabelTextDisplayed(boolean isDisplayed) {
		// When the value does not change, the caches are left intact and no property change event
		// is fired.
		if (isDisplayed != m_bMeasurePivotLabelTextDisplayed) {
			boolean oldValue = m_bMeasurePivotLabelTextDisplayed;
			m_bMeasurePivotLabelTextDisplayed = isDisplayed;

			// clear the caches and repaint
			getCrosstabModel().getColumnHeaderHandleDataSource().clearCache();
			getCrosstabModel().getRowHeaderHandleDataSource().clearCache();
			// Handle sizes and row header widths only depend on the label text while pivot labels
			// are shown. Otherwise the cleared caches are refilled on next use.
			if (isPivotLabelVisible()) {
				updatePivotHandleSize();
				updateRowHeaderWidths();
				repaint();
			}

			// Listeners receive the old and new values as Boolean objects.
			this.firePropertyChange(this, "MeasurePivotLabelTextDisplayed",
					new Boolean(oldValue), new Boolean(m_bMeasurePivotLabelTextDisplayed));
		}

	}


	protected boolean isFocusRequestedForCell() {
		return m_bFocusRequestedForCell;
	}

	protected boolean m_metaIndentSupported = false;

	protected boolean m_metaRelIndentSupported = false;

	protected boolean m_metaIsTotalSupported = false;

	private boolean m_bLayerMetaDrillStateSupported = false;

	private boolean m_bLayerMetaMeasureSupported = false;

	private boolean m_bMeasurePivotLabelTextDisplayed = CrosstabDefaultValues.isMeasurePivotLabelTextDisplayed();

	private static final String m_method_selectobject = "selectObject (ComponentHandle id)";

	private static final String m_method_setstartrow = "setStartRow (int r)";

	private static final String m_method_setstartcolumn = "setStartColumn (int c)";

	private static final String m_method_setautoindent = "setAutoIndent (int i)";

	private static final String m_method_sethighlightersize = "setHighlighterSize (int s)";

	private static final String m_method_setzoomfactor = "setZoomFactor (int f)";

	private static final String m_method_setcornercomponentcolor = "setCornerComponentColor (Color c)";

	private static final String m_method_setcolumnwidth = "setColumnWidth (int index, int width)";

	private static final String m_method_setrowheadercolumnwidth = "setRowHeaderColumnWidth (int index, int width)";

	private static final String m_method_getrowheadercolumnwidth = "getRowHeaderColumnWidth (int index)";

	private static final String m_method_setrowheight = "setRowHeight (int index, int height)";

	private static final String m_method_setcolumnheaderrowheight = "setColumnHeaderRowHeight (int index, int height)";

	private static final String m_method_getcolumnheaderrowheight = "getColumnHeaderRowHeight (int index)";

	private static final String m_method_sizerowheights = "sizeRowHeights(int firstRow, int lastRow)";

	private static final String m_method_sizecolumnwidths = "protected void sizeColumnWidths(int firstCol, int lastCol)";

	private static final String m_method_resizerowheight = "protected int resizeRowHeight(int row, int startCol, int endCol)";

	private static final String m_method_setcolumnvisible = "setColumnVisible (int column, boolean visible)";

	private static final String m_method_setrowvisible = "setRowVisible (int row, boolean visible)";

	private static final String m_method_isrowvisible = "isRowVisible (int row)";

	private static final String m_method_iscolumnvisible = "isColumnVisible (int col)";

	private static final String m_method_setreordertype = "setReorderType (int type)";

	private static final String m_method_autoFit = "autoFit()";

	private static final String m_method_updateResourceBundle = "updateResourceBundle()";

	private static final String m_method_cloneForPrint = "cloneForPrint()";

	private static final String m_method_updateRowHeaderWidths = "void updateRowHeaderWidths()";

	private static final String m_method_updateColumnWidth = "public void updateColumnWidth()";

	private static final String m_method_updateColumnHeaderRowHeights = "public void updateColumnHeaderRowHeights()";

	private static final String m_method_setTotal = "public void setTotal(int edge, Total total)";

	private static final String m_method_getTotal = "public Total getTotal(int edge)";

	private static final String m_method_setColumnHeaderGridVisible = "public void setColumnHeaderGridVisible(boolean bVisible)";

	private static final String m_method_setRowHeaderGridVisible = "public void setRowHeaderGridVisible(boolean bVisible)";

	private static final String m_method_isColumnHeaderGridVisible = "public boolean isColumnHeaderGridVisible()";

	private static final String m_method_isRowHeaderGridVisible = "public boolean isRowHeaderGridVisible()";


    /**
     * Returns true if any of the PivotHandles in the column header handle data source
     * (side 0) or the row header handle data source (other sides) has a drill state.
     */
    boolean isPivotHandleDrillIconVisible(int side) {
        // isPivotHandleDrillIconVisible currently only handles on column header and row header
        if(isPrintOrPreviewMode() || !isLayerMetaDrillStateSupported() || !isDrillingEnabled()) return false;

        // The method returns false whenever the handle container is missing or no handle carries a
        // drill state.
        boolean isDrillIconVisible = false;
        ArrayOneDModel physicalHandleContainer = null;
        // Side 0 reads the column header handles. Every other side value reads the row header
        // handles.
        if(side == 0) {
            physicalHandleContainer = getCrosstabModel().getColumnHeaderHandleDataSource();
        }
        else {
            physicalHandleContainer = getCrosstabModel().getRowHeaderHandleDataSource();
        }
        if(physicalHandleContainer == null) {
            return isDrillIconVisible;
        }
        for(int i = 0; i < physicalHandleContainer.getItemCount(); i++) {
            // Entries are cast to PivotHandleCell, and null entries are skipped. A drill state of
            // 0 counts as no drill state.
            PivotHandleCell handle = (PivotHandleCell)physicalHandleContainer.getData(i);
            if(handle != null && handle.getDrillState() != 0) {
                isDrillIconVisible = true;
                // The first handle with a drill state is enough, so the scan stops there.
                break;
            }
        }
        return isDrillIconVisible;
    }

	
	void checkAxisLabelVisibility() {
		if (pivotTable == null) return;
		// Each side's axis labels show if pivot labels are on, or if that side has a handle with a
		// drill state. As a result, drill icons stay reachable even while pivot labels are hidden.
		boolean newIsAxisLabelsVisibleValue = isPivotLabelVisible() || isPivotHandleDrillIconVisible(0);
		pivotTable.getColumnPivotHeader().setAxisLabelsVisible(newIsAxisLabelsVisibleValue);

		newIsAxisLabelsVisibleValue = isPivotLabelVisible() || isPivotHandleDrillIconVisible(1);
		pivotTable.getRowPivotHeader().setAxisLabelsVisible(newIsAxisLabelsVisibleValue);
	}

	
	public GridViewExcelHTMLExport getGridViewExcelHTMLExport() {
		// A new export object is built on every call, so state is not shared between exports.
		return new CrosstabExcelHTMLExport(this);
	}

	
	protected class CrosstabExportState extends GridView.GridViewExportState {
		int defaultColumnWidth;
		protected CrosstabExportState() {
			super();
		}
		void setDefaultColumnWidth(int width) {
			defaultColumnWidth = width;
		}
		int getDefaultColumnWidth() {
			return defaultColumnWidth;
		}
	}

	
	@Override
	protected GridViewExportState createExportState() {
		return new CrosstabExportState();
	}

	
	@Override
	protected boolean saveExportState(GridViewExportState state) {
		boolean result = super.saveExportState(state);
		// The default column width is only saved for a CrosstabExportState. The scroll position
		// below is saved for any state.
		if (state instanceof CrosstabExportState) {
			((CrosstabExportState) state).setDefaultColumnWidth(getCrosstabSizingManager().getDefaultColumnWidth());
		}
		// remember the scroll position so it can be restored after the export
		state.setFirstRowOnScreen(getPivotTable().getFirstRowOnScreen());
		state.setFirstColOnScreen(getPivotTable().getFirstColumnOnScreen());
		return result;
	}

	
	@Override
	protected boolean restoreExportState(GridViewExportState state) {
        boolean result = super.restoreExportState(state);
		if (state instanceof CrosstabExportState) {
			// A negative saved width leaves the current default column width unchanged.
			int colWidth = ((CrosstabExportState) state).getDefaultColumnWidth();
			if (colWidth > -1)
				getCrosstabSizingManager().setDefaultColumnWidth(colWidth);
		}
		return result;
	}

	
	@Override
	protected void resizeViewAfterExport(int origFirstCol, int origFirstRow) {
		// autoFit and the pivot handle update run before the scroll position is restored, so the
		// bounds checks use the row and column counts after resizing.
		autoFit();
		updatePivotHandleSize();
		// restore the scroll position if it is still within the grid
		if(origFirstRow >= 0 && origFirstRow < getPivotTable().getGridModel().getRowCount()) {
 			getPivotTable().setFirstRowOnScreen(origFirstRow);
 		}
		if ( origFirstCol >= 0 && origFirstCol < getPivotTable().getGridModel().getColumnCount() ) {
 			getPivotTable().setFirstColumnOnScreen(origFirstCol);
		}
		
	};
}
