package oracle.dss.gridView;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Date;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.util.WindowUtils;
import oracle.dss.dataView.CSSStyleDefaults;
import oracle.dss.dataView.ColumnComponentHandle;
import oracle.dss.dataView.ColumnRangeComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.DataRangeComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.RowComponentHandle;
import oracle.dss.dataView.RowRangeComponentHandle;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.dataView.UIBundle;
import oracle.dss.dataView.managers.Formattable;
import oracle.dss.dataView.managers.Styleable;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewFormatCallback;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.managers.GridViewDatabodyRuleStyles;
import oracle.dss.gridView.managers.GridViewHeaderRuleStyles;
import oracle.dss.gridView.managers.GridViewRuleFormatter;
import oracle.dss.rules.Rule;
import oracle.dss.rules.RuleBundle;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.DataException;
import oracle.dss.util.Range;
import oracle.dss.util.RowComponentInfo;

/**
 * <P/>This abstract class is the view component for the <code>Grid View</code> data visualization
 * component (DVC). A grid view DVC displays cross-classified data in a spreadsheet-like table
 * made of a databody (containing the cell values), column headers and row headers.
 */

public abstract class GridView extends Dataview implements UIGridView, Formattable, ViewFormatCallback, GridViewCommon
{

    /**
     * This type constant represents the databody.
     */
    public static final int DATABODY = 9;
    /**
     * This type constant represents the column header.
     */
    public static final int COL_HEADER = 10;
    /**
     * This type constant represents the row header.
     */
    public static final int ROW_HEADER = 11;
    /**
     * This type constant represents an individual data cell.
     */
    public static final int DATA_CELL = 12;
    /**
     * This type constant represents the databody highlighter.
     */
    public static final int DATABODY_HIGHLIGHTER = 13;
    /**
     * This type constant represents a data column.
     */
    public static final int DATA_COLUMN = 14;
    /**
     * This type constant represents a data row.
     */
    public static final int DATA_ROW = 15;
    /**
     * This type constant represents a range of selected data cells.
     */
    public static final int DATA_CELL_RANGE = 16;
    /**
     * This type constant represents a range of selected column headers.
     */
    public static final int COL_HEADER_RANGE = 17;
    /**
     * This type constant represents a range of selected row headers.
     */
    public static final int ROW_HEADER_RANGE = 18;
    /**
     * This type constant represents a range of selected data columns.
     */
    public static final int DATA_COLUMN_RANGE = 19;
    /**
     * This type constant represents a range of selected data rows.
     */
    public static final int DATA_ROW_RANGE = 20;
    /**
     * Used internally for error checking.
     */
    protected static final int GRIDVIEW_END = 21;

    /**
     * Null when the GridViewBundle cannot be found. It is reloaded by every setLocale after
     * construction.
     */
    private ResourceBundle localStrings = null;
    //
    protected GridViewModel gridViewModel = null;
    // GridViewController
    protected GridViewController gridViewController = null;
    //
    protected GridViewEdit editListener=new GridViewEdit(this);
    //
    protected boolean cellEditingAllowed = GridViewDefaultValues.isCellEditingAllowed();
    protected int cellMaxHeight = GridViewDefaultValues.getCellMaxHeight();
    protected int cellMinHeight = GridViewDefaultValues.getCellMinHeight();
    protected int cellMaxWidth = GridViewDefaultValues.getCellMaxWidth();
    protected int cellMinWidth = GridViewDefaultValues.getCellMinWidth();
    //
    protected int m_iAutoFitRowCount = GridViewDefaultValues.getAutoFitRowCount();
    protected int m_iAutoFitColumnCount = GridViewDefaultValues.getAutoFitColumnCount();
    protected AutoFitRowRangeCallback m_autoFitRowRangeCallback = null;
    protected AutoFitColumnRangeCallback m_autoFitColumnRangeCallback = null;
    protected int m_iAutoFitScope = GridViewDefaultValues.getAutoFitScope();
    //
    protected boolean m_bManualRowSizingEnabled = GridViewDefaultValues.isManualRowSizingEnabled();
    protected boolean m_bManualColumnSizingEnabled = GridViewDefaultValues.isManualColumnSizingEnabled();
    //
    /**
     * The zoom factor of the view, returned by getZoomFactor().
     */
    protected int zoomFactor = GridViewDefaultValues.getZoomFactor();
    //
    protected boolean updateHeights = true;
    //
    protected boolean m_bResizeForDrillImages = true;
    //
    protected boolean m_bMustReScroll = true;
    // scroll position to restore on the next paint
    protected int m_lDesiredStartColumn = 0;
    protected int m_lDesiredStartRow = 0;
    //
    // truncated numeric data format
    //
    protected int numericDataFormat = GridViewDefaultValues.getTruncatedNumericDataFormat();
    //
    // Offscreen Image
    protected Image offscreenImage = null;
    // main body
    protected JScrollPane scrollBox = null;
    // images
    /**
     * This field contains the collection of drill images.
     */
    protected Vector drillImages = null;
    protected Vector m_drillImagePaths = null;
    /**
     * This field contains the collection of graphic images.
     */
    protected Vector graphicImages = null;
    protected Vector m_graphicImagePaths = null;
    // image loaded by the last successful setImagePath call
    private transient Image m_pathImage = null;
    //
    protected Vector scaledDrillImages = null;
    protected Vector scaledGraphicImages = null;
    protected Image m_backgroundImage = null;
    protected String m_backgroundImagePath = GridViewDefaultValues.getBackgroundImagePath();
    //
    protected boolean m_dataFormattedSupported = false;
    protected boolean m_dataRatioSupported = false;
    protected boolean m_dataViewStyleSupported = false;
    protected boolean m_dataAnnotationSupported = false;
    protected boolean m_dataIsTotalSupported = false;
    protected boolean m_metaDrillSupported = false;
    //
    public static final int FILL_WITH_HASHMARKS = 0;
    public static final int TRUNCATE_WITHOUT_ELLIPSIS = 1;
    public static final int TRUNCATE_WITH_ELLIPSIS = 2;
    public static final String fill_with_hashmarks = "FILL_WITH_HASHMARKS";
    public static final String truncate_without_ellipsis = "TRUNCATE_WITHOUT_ELLIPSIS";
    public static final String truncate_with_ellipsis = "TRUNCATE_WITH_ELLIPSIS";
    /*
     * Auto-fit scope selectors.
     */
    public static final int AUTOFIT_SCOPE_NONE = 0 << 0; // autofit is turned off on the Grid.
    public static final int AUTOFIT_SCOPE_ROW_HEIGHTS = 1 << 0; // 0001; rows are resized
    public static final int AUTOFIT_SCOPE_COLUMN_WIDTHS = 1 << 1; // 0010; columns are resized
    public static final int AUTOFIT_SCOPE_COLUMN_HEADER_ROW_HEIGHTS = 1 << 2; // 0100; the column header's rows are resized.
    public static final int AUTOFIT_SCOPE_ROW_HEADER_COLUMN_WIDTHS = 1 << 3; // 1000; all columns on the row header are resized.
    /**
     * 255 sets bits 0 to 7, but only bits 0 to 3 are read, so this acts like the four scopes
     * combined (15).
     */
    public static final int AUTOFIT_SCOPE_ALL = 255; // all of the above
    // Combinations
    public static final int AUTOFIT_SCOPE_COLWDS_ROWHTS = AUTOFIT_SCOPE_COLUMN_WIDTHS | AUTOFIT_SCOPE_ROW_HEIGHTS;
    public static final int AUTOFIT_SCOPE_COLWDS_COLHDRROWHTS = AUTOFIT_SCOPE_COLUMN_WIDTHS | AUTOFIT_SCOPE_COLUMN_HEADER_ROW_HEIGHTS;
    public static final int AUTOFIT_SCOPE_COLWDS_ROWHDRCOLWDS = AUTOFIT_SCOPE_COLUMN_WIDTHS | AUTOFIT_SCOPE_ROW_HEADER_COLUMN_WIDTHS;
    public static final int AUTOFIT_SCOPE_ROWHTS_COLHDRROWHTS = AUTOFIT_SCOPE_ROW_HEIGHTS | AUTOFIT_SCOPE_COLUMN_HEADER_ROW_HEIGHTS;
    public static final int AUTOFIT_SCOPE_ROWHTS_ROWHDRCOLWDS = AUTOFIT_SCOPE_ROW_HEIGHTS | AUTOFIT_SCOPE_ROW_HEADER_COLUMN_WIDTHS;
    public static final int AUTOFIT_SCOPE_COLHDRROWHTS_ROWHDRCOLWDS = AUTOFIT_SCOPE_COLUMN_HEADER_ROW_HEIGHTS | AUTOFIT_SCOPE_ROW_HEADER_COLUMN_WIDTHS;
    // Triple combinations
    public static final int AUTOFIT_SCOPE_COLWDS_ROWHTS_COLHDRROWHTS = AUTOFIT_SCOPE_COLUMN_WIDTHS | AUTOFIT_SCOPE_ROW_HEIGHTS | AUTOFIT_SCOPE_COLUMN_HEADER_ROW_HEIGHTS;
    public static final int AUTOFIT_SCOPE_COLWDS_ROWHTS_ROWHDRCOLWDS = AUTOFIT_SCOPE_COLUMN_WIDTHS | AUTOFIT_SCOPE_ROW_HEIGHTS | AUTOFIT_SCOPE_ROW_HEADER_COLUMN_WIDTHS;
    public static final int AUTOFIT_SCOPE_COLWDS_COLHDRROWHTS_ROWHDRCOLWDS = AUTOFIT_SCOPE_COLUMN_WIDTHS | AUTOFIT_SCOPE_COLUMN_HEADER_ROW_HEIGHTS | AUTOFIT_SCOPE_ROW_HEADER_COLUMN_WIDTHS;
    public static final int AUTOFIT_SCOPE_ROWHTS_COLHDRROWHTS_ROWHDRCOLWDS = AUTOFIT_SCOPE_ROW_HEIGHTS | AUTOFIT_SCOPE_COLUMN_HEADER_ROW_HEIGHTS | AUTOFIT_SCOPE_ROW_HEADER_COLUMN_WIDTHS;
    public static final String autofit_scope_none = "AUTOFIT_SCOPE_NONE";
    public static final String autofit_scope_row_heights = "AUTOFIT_SCOPE_ROW_HEIGHTS";
    public static final String autofit_scope_column_widths = "AUTOFIT_SCOPE_COLUMN_WIDTHS";
    public static final String autofit_scope_column_header_row_heights = "AUTOFIT_SCOPE_COLUMN_HEADER_ROW_HEIGHTS";
    public static final String autofit_scope_row_header_column_widths = "AUTOFIT_SCOPE_ROW_HEADER_COLUMN_WIDTHS";
    public static final String autofit_scope_all = "AUTOFIT_SCOPE_ALL";
    public static final String autofit_scope_colwds_rowhts = "AUTOFIT_SCOPE_COLWDS_ROWHTS";
    public static final String autofit_scope_colwds_colhdrrowhts = "AUTOFIT_SCOPE_COLWDS_COLHDRROWHTS";
    public static final String autofit_scope_colwds_rowhdrcolwds = "AUTOFIT_SCOPE_COLWDS_ROWHDRCOLWDS";
    public static final String autofit_scope_rowhts_colhdrrowhts = "AUTOFIT_SCOPE_ROWHTS_COLHDRROWHTS";
    public static final String autofit_scope_rowhts_rowhdrcolwds = "AUTOFIT_SCOPE_ROWHTS_ROWHDRCOLWDS";
    public static final String autofit_scope_colhdrrowhts_rowhdrcolwds = "AUTOFIT_SCOPE_COLHDRROWHTS_ROWHDRCOLWDS";
    public static final String autofit_scope_colwds_rowhts_colhdrrowhts = "AUTOFIT_SCOPE_COLWDS_ROWHTS_COLHDRROWHTS";
    public static final String autofit_scope_colwds_rowhts_rowhdrcolwds = "AUTOFIT_SCOPE_COLWDS_ROWHTS_ROWHDRCOLWDS";
    public static final String autofit_scope_colwds_colhdrrowhts_rowhdrcolwds = "AUTOFIT_SCOPE_COLWDS_COLHDRROWHTS_ROWHDRCOLWDS";
    public static final String autofit_scope_rowhts_colhdrrowhts_rowhdrcolwds = "AUTOFIT_SCOPE_ROWHTS_COLHDRROWHTS_ROWHDRCOLWDS";
    //
    // XML component names
    public static final String COL_HEADER_NAME = "ColumnHeader";
    public static final String ROW_HEADER_NAME = "RowHeader";
    public static final String DATA_CELL_NAME = "DataCell";
    public static final String DATA_CELL_RANGE_NAME = "DataCellRange";
    public static final String DATABODY_HIGHLIGHTER_NAME = "DatabodyHighlighter";
    public static final String DATA_ROW_NAME = "DataRow";
    public static final String DATA_COLUMN_NAME = "DataColumn";
    public static final String COL_HEADER_RANGE_NAME = "ColumnHeaderRange";
    public static final String ROW_HEADER_RANGE_NAME = "RowHeaderRange";
    public static final String DATABODY_NAME = "Databody";
    public static final String DATA_COLUMN_RANGE_NAME = "DataColumnRange";
    public static final String DATA_ROW_RANGE_NAME = "DataRowRange";
    public static final String INVISIBLE_COLUMNS_NAME = "InvisibleColumns";
    public static final String INVISIBLE_ROWS_NAME = "InvisibleRows";
    public static final String SIZING_MANAGER_NAME = "SizingManager";
    public static final String DRILL_IMAGES_PATHS_NAME = "DrillImagesPaths";
    public static final String GRAPHIC_IMAGES_PATHS_NAME = "GraphicImagesPaths";
    public static final String IMAGE_PATH_NAME = "ImagePath";
    //
    public static final String col_header = "COL_HEADER";
    public static final String row_header = "ROW_HEADER";
    public static final String databody = "DATABODY";
    //
    private static boolean DEBUG = false;
    //
    protected Vector invisibleColumn = new Vector();
    protected Vector invisibleRow = new Vector();
    //
    protected int m_banding = GridViewDefaultValues.getBanding();
    //
    protected int m_htmlColumnSizing = GridViewDefaultValues.getHTMLColumnSizing();
    //
    protected int m_htmlRowBlockSize = GridViewDefaultValues.getHTMLRowBlockSize();
    //
    protected int m_htmlColumnBlockSize = GridViewDefaultValues.getHTMLColumnBlockSize();
    //
    protected Integer m_htmlTableCellPadding = GridViewDefaultValues.getHTMLTableCellPadding();
    //
    protected String m_htmlTableWidth = GridViewDefaultValues.getHTMLTableWidth();
    //
    protected int m_htmlTextInputSize = GridViewDefaultValues.getHTMLTextInputSize();
    //
    protected int m_formatCount = 0;
    //
    protected int m_toolbarFormatCount = 0;
    //
    protected Vector m_UIFormats;
    //
    protected FormatModel m_formatModel = null;
    //
    protected String m_badColor = GridViewDefaultValues.getBadColor();
    protected String m_warningColor = GridViewDefaultValues.getWarningColor();
    protected String m_goodColor = GridViewDefaultValues.getGoodColor();
    //
    protected boolean m_isHideData = GridViewDefaultValues.isHideData();
    //
    protected transient String m_baseImageURI = "";
    //
    protected transient Image m_annotationImage = null;
    /**
     * This field contains the annotation image path
     */
    protected String m_annotationImagePath = GridViewDefaultValues.getAnnotationImagePath();
    /**
     * This field contains whether annotation icon is visible or not.
     */
    protected boolean m_annotationIconVisible = GridViewDefaultValues.isAnnotationIconVisible();
    /**
     * This field contains the callback that customizes annotation display.
     */
    protected CustomAnnotationCallback m_customAnnotationCallback = null;
    /**
     * This field contains whether annotation icon is printed or not.
     */
    protected boolean m_annotationIconPrinted = GridViewDefaultValues.isAnnotationIconPrinted();
    //
    /**
     * This field contains the state of the GridView saved before an export.
     */
    private GridViewExportState m_exportState = null;
    /**
     * This field contains whether an export is in progress.
     */
    private boolean m_bExporting = false;
    //
    private transient boolean m_bLoadingViewFromPersistence = false;
    //
    protected boolean xmlMode = false;
    //
    protected transient int m_tmpStartColumn = -1;
    //
    protected transient int m_tmpStartRow = -1;
    //
    protected transient boolean m_bFocusRequestedForCell = true;
    //
    private boolean m_bCornerComponentColorUsed = false;
    //
    private boolean m_bImagesScaled = true;
    //
    protected boolean m_bHeaderResizing = false;
    //
    private boolean m_bDuringScroll = false;
    //
    // This field contains whether the wait cursor is currently visible.
    private boolean m_bScrollWaitCursor = false;
    /**
     * This field contains the number of milliseconds to wait before
     * showing the scroll wait cursor, if data has not loaded yet.
     */
    private static final long SCROLL_WAIT_CURSOR_DELAY = 1000;
    /**
     * Null after cleanUp(). The scroll-time fetch methods then read directly on the calling
     * thread.
     */
    private DataFetchThread m_dataFetchThread = null;
    private DataFetchLock m_dataFetchLock = null;
    //
    protected static final int NUMBER_DATE = 0;
    protected static final int DATE_ONLY = 1;
    protected static final int NUMBER_ONLY = 2;
    //
    private static final String ANNOTATION_IMAGE_PATH = "images/commentind_active.gif";
    //
    // Method names used in exception handler.
    //
    private static final String m_method_applyCSSStyleDefaults = "static void applyCSSStyleDefaults(GridViewCommon view, CSSStyleDefaults defaults)";
    private static final String m_method_setgridcolor = "setGridColor (Color color)";
    private static final String m_method_setVGridcolor = "setVGridColor (Color color)";
    private static final String m_method_setHGridcolor = "setHGridColor (Color color)";
    private static final String m_method_getGridColor = "getGridColor()";
    private static final String m_method_getVGridColor = "getVGridColor()";
    private static final String m_method_getHGridColor = "getHGridColor()";
    private static final String m_method_isGrid3D = "isGrid3D()";
    private static final String m_method_setcellmaxheight = "setCellMaxHeight (int height)";
    private static final String m_method_setcellmaxwidth = "setCellMaxWidth (int width)";
    private static final String m_method_setcellminheight = "setCellMinHeight (int height)";
    private static final String m_method_setcellminwidth = "setCellMinWidth (int width)";
    private static final String m_method_setgraphicimage = "setGraphicImage(int index, Image image, boolean bSetFromPath)";
    private static final String m_method_settruncatednumericdataformat = "setTruncatedNumericDataFormat (int format)";
    private static final String m_method_setdesiredstartrow = "setDesiredStartRow (int row)";
    private static final String m_method_setdesiredstartcolumn = "setDesiredStartColumn (int column)";
    private static final String m_method_getcolumnwidth = "getColumnWidth(int index)";
    private static final String m_method_getrowheight = "getRowHeight(int index)";
    private static final String m_method_formatChanged = "formatChanged(int attributeId, String attributeName, Object oldValue, Object newValue)";
    private static final String m_method_autoFitRowHeight = "autoFitRowHeight(int row)";
    private static final String m_method_setAutoFitRowCount = "setAutoFitRowCount(int rowCount)";
    private static final String m_method_getAutoFitRowRange = "getAutoFitRowRange(int firstRow)";
    private static final String m_method_setAutoFitColumnCount = "setAutoFitColumnCount(int colCount)";
    private static final String m_method_getAutoFitColumnRange = "getAutoFitColumnRange(int firstCol)";
    private static final String m_method_setAutoFitScope = "setAutoFitScope(int scope)";
    private static final String m_method_setLocale = "setLocale (Locale loc)";
    private static final String m_method_GridView = "GridView()";
    private static final String m_method_setViewFormat = "setViewFormat(ViewFormat vf)";
    private static final String m_method_updateSizes = "updateSizes(int type)";
    private static final String m_method_setBaseImageURI = "void setBaseImageURI(String baseImageURI)";
    private static final String m_method_setImagePath = "Image setImagePath(int index, String path, Vector imagePathsVector)";
    private static final String m_method_getImagePath = "String getImagePath(int index, Vector imagePathsVector)";
    private static final String m_method_setDrillImagePath = "void setDrillImagePath(int index, String path)";
    private static final String m_method_getDrillImagePath = "String getDrillImagePath(int index)";
    private static final String m_method_setBackgroundImagePath = "void setBackgroundImagePath(String path)";
    private static final String m_method_getAnnotationImage = "protected Image getAnnotationImage()";
    private static final String m_method_setAnnotationImagePath = "void setAnnotationImagePath(String path)";

    /**
     * Default constructor. You can change the default grid view behavior using the
     * {@link GridViewDefaultValues} class.
     */
    public GridView()
    {
        try
        {
            if (getLocale() != null)
            {
                localStrings = ResourceBundle.getBundle( "oracle.dss.gridView.resource.GridViewBundle", getLocale() );
            }
            else
            {
                localStrings = ResourceBundle.getBundle( "oracle.dss.gridView.resource.GridViewBundle" );
            }
        }
        catch (MissingResourceException e)
        {
            // A missing bundle is reported and leaves localStrings null, and construction carries
            // on.
            getErrorHandler().error( e, getClass().getName(), m_method_GridView );
            localStrings = null;
        }
        pagingControl = new GridViewPagingControl( this, getGridViewModel() );
        addSubcomponent( pagingControl );
        pagingControl.setVisible( GridViewDefaultValues.isPagingControlVisible() );
        positionPagingControl( GridViewDefaultValues.getPagingControlPosition() );
        // Drill Images
        drillImages = new Vector();
        m_drillImagePaths = new Vector();
        graphicImages = new Vector();
        m_graphicImagePaths = new Vector();
        scaledDrillImages = new Vector();
        scaledGraphicImages = new Vector();
        m_dataFetchThread = new DataFetchThread();
        m_dataFetchLock = new DataFetchLock();
        // The fetch thread starts here and runs until cleanUp() calls stopRunning. Its loop begins
        // by waiting, so it does no work until a scroll-time fetch is posted.
        m_dataFetchThread.start();
    }

    /********************************************************************************
     * The following methods are from UIGridView
     */
    /**
     * Returns the <code>GridViewModel</code> for the <code>GridView</code> data visualization component.
     * @return the <code>GridViewModel</code> for the <code>GridView</code> data visualization component
     */
    public GridViewModel getGridViewModel()
    {
        return gridViewModel;
    }

    /**
     * Sets the <code>GridViewModel</code> for the <code>GridView</code> data visualization component.
     * @param model a <code>GridViewModel</code> instance
     */
    public void setGridViewModel(GridViewModel model)
    {
        // super.setModel runs before the field changes, so during that call gridViewModel still
        // holds the old model.
        super.setModel( model );
        GridViewModel pOldValue = gridViewModel;
        gridViewModel = model;
        // trigger PropertyChange
        firePropertyChange( this, "GridViewModel", pOldValue, gridViewModel );
    }

    /**
     * Sets the <code>GridView</code> controller.
     * @param controller The GridView controller.
     */
    public void setGridViewController(GridViewController controller)
    {
        super.setController( controller );
        GridViewController pOldValue = gridViewController;
        gridViewController = controller;
        // trigger PropertyChange
        firePropertyChange( this, "GridViewController", pOldValue, gridViewController );
    }

    /**
     * Retrieves the <code>GridView</code> controller.
     * @return <code>GridViewController</code>
     */
    public GridViewController getGridViewController()
    {
        return gridViewController;
    }

    /**
     * Gets the <code>GridView FormatManager</code>, which stores the <code>UIFormat</code>
     * and <code>UIBundle</code> components for a <code>GridView</code>.
     * @return GridViewFormatManager The <code>GridViewFormatManager</code> instance
     */
    public GridViewFormatManager getGridViewFormatManager()
    {
        if (getGridViewModel() != null)
        {
            return getGridViewModel().getGridViewFormatManager();
        }
        return null;
    }

    /********************************************************************************
     * The following methods are from Formattable
     */
    /**
     * Sets the format manager.
     * @param formatManager
     */
    public void setGridViewFormatManager(GridViewFormatManager formatManager)
    {
        // Without a model the new manager is dropped and no event fires. The two style manager
        // setters below follow the same rule.
        if (gridViewModel != null)
        {
            // Store old value of format manager
            GridViewFormatManager vfm = gridViewModel.getGridViewFormatManager();
            gridViewModel.setGridViewFormatManager( formatManager );
            // trigger PropertyChange
            firePropertyChange( this, "GridViewFormatManager", vfm, formatManager );
        }
    }

    /********************************************************************************
     * The following methods are from UIGridView
     */
    public GridViewSelectionManager getGridViewSelectionManager()
    {
        if (getGridViewController() != null)
        {
            return getGridViewController().getGridViewSelectionManager();
        }
        return null;
    }

    /**
     * Gets the <code>GridView SizingManager</code>, which stores the <code>UISize</code>
     * components for a <code>GridView</code>.
     * @return GridViewSizingManager The <code>GridViewSizingManager</code> instance
     */
    public GridViewSizingManager getGridViewSizingManager()
    {
        if (getGridViewController() != null)
        {
            return getGridViewController().getGridViewSizingManager();
        }
        return null;
    }

    /**
     * Gets the <code>GridViewHeaderStyleManager</code>, which stores the
     * <code>UIStyle</code> components for the header areas of a <code>GridView</code>.
     * @return GridViewHeaderStyleManager The <code>GridViewHeaderStyleManager</code> instance
     */
    public GridViewHeaderStyleManager getGridViewHeaderStyleManager()
    {
        if (getGridViewModel() != null)
        {
            return getGridViewModel().getGridViewHeaderStyleManager();
        }
        return null;
    }

    /**
     * Gets the <code>GridViewDatabodyStyleManager</code>, which stores the <code>UIStyle</code>
     * components for the databody area of a <code>GridView</code>.
     * @return GridViewDatabodyStyleManager The <code>GridViewDatabodyStyleManager</code> instance
     */
    public GridViewDatabodyStyleManager getGridViewDatabodyStyleManager()
    {
        if (getGridViewModel() != null)
        {
            return getGridViewModel().getGridViewDatabodyStyleManager();
        }
        return null;
    }

    /**
     * Sets the <code>GridViewHeaderStyleManager</code>.
     * @param styleManager	A <code>GridViewHeaderStyleManager</code> instance
     */
    public void setGridViewHeaderStyleManager(GridViewHeaderStyleManager styleManager)
    {
        if (gridViewModel != null)
        {
            // Store old value of styleManager
            GridViewHeaderStyleManager vfm = gridViewModel.getGridViewHeaderStyleManager();
            gridViewModel.setGridViewHeaderStyleManager( styleManager );
            // trigger PropertyChange
            firePropertyChange( this, "GridViewHeaderStyleManager", vfm, styleManager );
        }
    }

    /**
     * Sets the <code>GridViewDatabodyStyleManager</code>.
     * @param styleManager	The <code>GridViewDatabodyStyleManager</code> instance
     */
    public void setGridViewDatabodyStyleManager(GridViewDatabodyStyleManager styleManager)
    {
        if (gridViewModel != null)
        {
            // Store old value of styleManager
            GridViewDatabodyStyleManager vfm = gridViewModel.getGridViewDatabodyStyleManager();
            gridViewModel.setGridViewDatabodyStyleManager( styleManager );
            // trigger PropertyChange
            firePropertyChange( this, "GridViewDatabodyStyleManager", vfm, styleManager );
        }
    }

    /**
     * Called when the data style, the format or the metadata style has changed.
     * Clears the caches, updates the sizes and repaints the view.
     */
    public void dataStyleAndFormatAndMetadataStyleChanged()
    {
        // data format or metadata styles has change
        getDatabody().clearCache();
        // All caches are cleared before any size is recomputed, so widths and heights are measured
        // with the new styles and formats, not with cached results.
        getRowHeader().clearCache();
        getColumnHeader().clearCache();
        getGridViewModel().clearMetadataCache();
        getGridViewModel().getGridViewDataSource().clearCache();
        updateRowHeaderWidths();
        updateColumnWidth();
        updateColumnHeaderRowHeights();
        updateRowHeights();
        updatePagingControlStyles();
        repaint();
    }

    /**
     * Called when the data and metadata styles have changed. It clears the caches,
     * updates the sizes, then repaints.
     */
    public void dataAndMetadataStyleChanged()
    {
        // data and metadata styles have changed
        getDatabody().clearCache();
        getRowHeader().clearCache();
        getColumnHeader().clearCache();
        updateRowHeaderWidths();
        updateColumnWidth();
        updateColumnHeaderRowHeights();
        updateRowHeights();
        repaint();
        updatePagingControlStyles();
    }

    /**
     * This method is called when metadata styles have changed. It repaints the view if needed.
     */
    public void metadataStyleChanged()
    {
        // metadata styles have changed
        getRowHeader().clearCache();
        getColumnHeader().clearCache();
        updateRowHeaderWidths();
        updateColumnWidth();
        updateColumnHeaderRowHeights();
        updateRowHeights();
        repaint();
        updatePagingControlStyles();
    }

    /**
     * This method is called when data styles have changed. It repaints the view if needed.
     */
    public void dataStyleChanged()
    {
        // data styles have changed
        getDatabody().clearCache();
        updateColumnWidth();
        updateColumnHeaderRowHeights();
        updateRowHeights();
        repaint();
        updatePagingControlStyles();
    }

    /**
     * This method updates the column widths.
     */
    public abstract void updateColumnWidth();

    /**
     * This method is called when the data format has changed. It clears the caches,
     * updates the sizes and repaints.
     */
    public void dataFormatChanged()
    {
        // Only the metadata cache and the data source cache are cleared here; the databody and
        // header caches are kept.
        getGridViewModel().clearMetadataCache();
        getGridViewModel().getGridViewDataSource().clearCache();
        updateColumnWidth();
        updateColumnHeaderRowHeights();
        updateRowHeights();
        repaint();
    }

    /**
     * This method is called when metadata labels have changed. The cached Metadata labels are cleared,
     * then the row header widths are reset, the column widths reset, the column header row heights reset,
     * the row heights reset and finally the view is repainted.
     */
    protected void metadataLabelTypeChanged()
    {
        super.metadataLabelTypeChanged();
        getGridViewModel().clearMetadataCache();
        updateRowHeaderWidths();
        updateColumnWidth();
        updateColumnHeaderRowHeights();
        updateRowHeights();
        repaint();
    }

    /**
     * Sets the locale to be used with the GridView.
     * @param loc The locale to be used with the GridView.
     */
    public void setLocale(Locale loc)
    {
        super.setLocale( loc );
        // we haven't been initialized yet
        if (!m_bSuperCalled)
        {
            // Only the superclass part runs until m_bSuperCalled is set. If this is reached from
            // the superclass constructor, this class's fields are not initialized yet, and the
            // localStrings initializer would later overwrite anything loaded here with null.
            return;
        }
        // Grab the NLS resource strings.
        try
        {
            if (loc != null)
            {
                localStrings = ResourceBundle.getBundle( "oracle.dss.gridView.resource.GridViewBundle", loc );
            }
            else
            {
                localStrings = ResourceBundle.getBundle( "oracle.dss.gridView.resource.GridViewBundle" );
            }
        }
        catch (MissingResourceException e)
        {
            getErrorHandler().error( e, getClass().getName(), m_method_setLocale );
            // Without a bundle, localStrings stays null and getIntlGridViewString passes null on
            // as its bundle. The rest of the method still runs.
            localStrings = null;
        }
        //
        if (getViewFormat() != null)
        {
            getViewFormat().setLocale( loc );
        }
        if (getGridViewModel() != null && getGridViewModel().getViewFormat() != null)
        {
            getGridViewModel().getViewFormat().setLocale( loc );
        }

        GridViewFormatManager vfm = this.getGridViewFormatManager();
        if (vfm != null)
        {
            // Values are formatted per locale, so the format manager re-formats after the
            // ViewFormat locale has changed.
            vfm.valueFormatChanged();
        }
        if (getFormatModel() != null)
        {
            getFormatModel().setLocale( loc );
        }
    }

    /**
     * The <code>setViewFormat</code> method is used to set the format information on a <code>GridView</code>.
     * A null <code>ViewFormat</code> is logged and ignored.
     * @param vf Set the <code>Viewformat</code> to this value.
     */
    public void setViewFormat(ViewFormat vf)
    {
        if (vf == null)
        {
            getErrorHandler().log( "invalid ViewFormat", getClass().getName(), m_method_setViewFormat );
            return;
        }
        // Without a model the format is dropped and no event fires.
        if (gridViewModel != null)
        {
            // Store old value of format manager
            ViewFormat oldViewFormat = gridViewModel.getViewFormat();
            // The model is updated first, so the format manager, the cache clearing and the
            // resizing below all work from the new format. The event fires last, after the sizes
            // have been recomputed.
            gridViewModel.setViewFormat( vf );
            getGridViewModel().getGridViewFormatManager().valueFormatChanged();
            getGridViewModel().getGridViewDataSource().clearCache();
            updateColumnWidth();
            updateColumnHeaderRowHeights();
            updateRowHeights();
            repaint();
            firePropertyChange( this, "ViewFormat", oldViewFormat, vf );
        }
    }

    /**
     * Retrieve the <code>ViewFormat</code> information.
     * @return ViewFormat The <code>ViewFormat</code> instance or null
     */
    public ViewFormat getViewFormat()
    {
        if (gridViewModel != null)
        {
            return gridViewModel.getViewFormat();
        }
        return null;
    }

    /**
     * Attribute ids 0 to 37 are accepted and any other id is only logged. Without a model an
     * accepted change is ignored, including its property change event.
     */
    public void formatChanged(int attributeId, String attributeName, Object oldValue, Object newValue)
    {
        // valid view format attribute ids are 0 through 37
        if (attributeId >= 0 && attributeId <= 37)
        {
            if (getGridViewModel() != null)
            {
                getGridViewModel().getGridViewFormatManager().valueFormatChanged();
                getGridViewModel().getGridViewDataSource().clearCache();
                updateColumnWidth();
                updateColumnHeaderRowHeights();
                updateRowHeights();
                repaint();
                firePropertyChange( this, attributeName, oldValue, newValue );
            }
        }
        else
        {
            getErrorHandler().log( "invalid view style attribute", getClass().getName(), m_method_formatChanged );
        }
    }

    /**
     * getPresentationHeight  from interface DataView
     * Get the height of the presentation.  Note that presentation area is not
     * necessarily the same as the overall height of the view.
     *
     * @return int presentation height
     */
    public int getPresentationHeight()
    {
        return (getGridViewTable().getBounds().height);
    }

    /**
     * getPresentationWidth  from interface DataView
     * Get the width of the presentation.  Note that presentation area is not
     * necessarily the same as the overall width of the view.
     *
     * @return int presentation width
     */
    public int getPresentationWidth()
    {
        return (getGridViewTable().getBounds().width);
    }

    /**
     * Returns a localized String object.
     *
     * @param key  key to be used in localization
     */
    public String getIntlGridViewString(String key)
    {
        return getIntlString( key, localStrings );
    }

    /*****************************************************************************
     * methods internal to GridView
     */
    // selected object
    public ComponentHandle getSelectedObject()
    {
        return gridViewController.getSelectedObject();
    }

    public void setVisible(boolean b)
    {
        // The old value is read before super changes it, so the event carries both states.
        boolean bOldValue = isVisible();
        super.setVisible( b );
        firePropertyChange( this, "Visible", new Boolean( bOldValue ), new Boolean( b ) );
    }

    public boolean isVisible()
    {
        return super.isVisible();
    }

    public abstract void setHGridVisible(boolean b);

    public abstract boolean isHGridVisible();

    public abstract void setVGridVisible(boolean b);

    public abstract boolean isVGridVisible();

    // Row and Column headers
    public abstract void setColumnHeaderVisible(boolean visible);

    public abstract boolean isColumnHeaderVisible();

    public abstract void setRowHeaderVisible(boolean visible);

    public abstract boolean isRowHeaderVisible();

    /**
     * Set the valued associated with the grid color.
     * @param color    color of the grid
     */
    public void setGridColor(Color color)
    {
        if (color == null)
        {
            getErrorHandler().log( "invalid color", getClass().getName(), m_method_setgridcolor );
            return;
        }
        // Without a databody there are no painters, so the call does nothing and fires no event.
        if (getDatabody() == null)
        {
            return;
        }
        // The old value is read from the horizontal painter only.
        Color oldValue = getGridColor();
        // This is an identity test. An equal Color held in a different object still updates both
        // painters and fires the event.
        if (oldValue == color)
        {
            return;
        }
        // If either painter is not a GridlinePainter, that side is logged and left unchanged,
        // while the other side is still recolored.
        Painter painter = getDatabody().getHorizontalSeparatorPainter();
        if (painter != null && painter instanceof GridlinePainter)
        {
            ((GridlinePainter)painter).setColor( color );
        }
        else
        {
            getErrorHandler().log( "horizontal GridlinePainter not set", getClass().getName(), m_method_setgridcolor );
        }
        painter = getDatabody().getVerticalSeparatorPainter();
        if (painter != null && painter instanceof GridlinePainter)
        {
            ((GridlinePainter)painter).setColor( color );
        }
        else
        {
            getErrorHandler().log( "vertical GridlinePainter not set", getClass().getName(), m_method_setgridcolor );
        }
        repaint();
        // trigger PropertyChange
        firePropertyChange( this, "GridColor", oldValue, color );
    }

    /**
     * Get the color used for the grid
     * @return Color of the grid.
     */
    public Color getGridColor()
    {
        Color color = null;
        if (getDatabody() == null)
        {
            return color;
        }
        Painter painter = getDatabody().getHorizontalSeparatorPainter();
        if (painter != null && painter instanceof GridlinePainter)
        {
            color = ((GridlinePainter)painter).getColor();
        }
        else
        {
            getErrorHandler().log( "horizontal GridlinePainter not set", getClass().getName(), m_method_getGridColor );
        }
        return color;
    }

    /**
     * Set the color of the vertical gridlines.
     * @param color    vertical gridline color
     **/
    public void setVGridColor(Color color)
    {
        Painter painter = getDatabody().getVerticalSeparatorPainter();
        if (painter != null && painter instanceof GridlinePainter)
        {
            ((GridlinePainter)painter).setColor( color );
            repaint();
        }
        else
        {
            getErrorHandler().log( "vertical GridlinePainter not set", getClass().getName(), m_method_setVGridcolor );
        }
    }

    /**
     * Set the color of the horizontal gridlines
     * @param color     horizontal gridline color
     **/
    public void setHGridColor(Color color)
    {
        Painter painter = getDatabody().getHorizontalSeparatorPainter();
        if (painter != null && painter instanceof GridlinePainter)
        {
            ((GridlinePainter)painter).setColor( color );
            repaint();
        }
        else
        {
            getErrorHandler().log( "horizonal GridlinePainter not set", getClass().getName(), m_method_setHGridcolor );
        }
    }

    /**
     * Return the color of the vertical gridlines.
     * @return vertical gridline color
     **/
    public Color getVGridColor()
    {
        Color color = null;
        if (getDatabody() == null)
        {
            return color;
        }
        Painter painter = getDatabody().getVerticalSeparatorPainter();
        if (painter != null && painter instanceof GridlinePainter)
        {
            color = ((GridlinePainter)painter).getColor();
        }
        else
        {
            getErrorHandler().log( "vertical GridlinePainter not set", getClass().getName(), m_method_getVGridColor );
        }
        return color;
    }

    /**
     * Return the color of the horizontal gridlines
     * @return horizontal gridline color
     **/
    public Color getHGridColor()
    {
        Color color = null;
        if (getDatabody() == null)
        {
            return color;
        }
        Painter painter = getDatabody().getHorizontalSeparatorPainter();
        if (painter != null && painter instanceof GridlinePainter)
        {
            color = ((GridlinePainter)painter).getColor();
        }
        else
        {
            getErrorHandler().log( "horizontal GridlinePainter not set", getClass().getName(), m_method_getHGridColor );
        }
        return color;
    }

    /**
     * Turn 3D Grid appearance on/off.
     * @param grid3D    boolean flag indicating the 3D grid appearance
     */
    public void setGrid3D(boolean grid3D)
    {
        if (getDatabody() == null)
        {
            return;
        }
        boolean old3D = isGrid3D();
        if (old3D == grid3D)
        {
            return;
        }

        // new painters carry the 3D setting
        getDatabody().setHorizontalSeparatorPainter( new GridlinePainter( true, grid3D ) );
        // The 3D flag is a constructor argument of GridlinePainter, so changing it replaces both
        // painters instead of updating them.
        getDatabody().setVerticalSeparatorPainter( new GridlinePainter( false, grid3D ) );

        // Row heights are recomputed only while updateHeights is true. The repaint and the event
        // happen either way.
        if (updateHeights)
        {
            updateRowHeights();
        }
        repaint();

        // trigger PropertyChange
        firePropertyChange( this, "Grid3D", new Boolean( old3D ), new Boolean( grid3D ) );
    }

    /**
     * Return the 3D grid appearance flag.
     * @return boolean flag indicating the 3D grid appearance
     **/
    public boolean isGrid3D()
    {
        boolean bool = false;
        if (getDatabody() == null)
        {
            return bool;
        }
        // Only the horizontal painter is consulted. A missing painter, or one that is not a
        // GridlinePainter, reads as false.
        Painter painter = getDatabody().getHorizontalSeparatorPainter();
        if (painter != null && painter instanceof GridlinePainter)
        {
            bool = ((GridlinePainter)painter).is3D();
        }
        else
        {
            getErrorHandler().log( "horizontal GridlinePainter not set", getClass().getName(), m_method_isGrid3D );
        }
        return bool;
    }

    public abstract void setZoomFactor(int factorParam);

    public int getZoomFactor()
    {
        return zoomFactor;
    }

    /**
     * Sets the background picture to the image specified.
     * @param image image to display as background
     **/
    public void setBackgroundImage(Image image)
    {
        setBackgroundImage( image, false );
    }

    /**
     * false means the image came straight from the caller, so a stored path no longer describes it
     * and is cleared.
     */
    protected void setBackgroundImage(Image image, boolean bSetFromPath)
    {
        m_backgroundImage = image;
        if (!bSetFromPath)
        {
            m_backgroundImagePath = "";
        }
    }

    /**
     * Return the background image.
     * @return Image background image
     **/
    public Image getBackgroundImage()
    {
        return m_backgroundImage;
    }

    /**
     * Set the background picture to the image specified by the path.
     * @param path    path to the image to display as background
     **/
    public void setBackgroundImagePath(String path)
    {
        if (path == null)
        {
            getErrorHandler().log( "null path", getClass().getName(), m_method_setBackgroundImagePath );
            return;
        }
        Image image = null;
        // An empty path clears the image and records the empty path.
        if (path.equals( "" ))
        {
            m_backgroundImagePath = path;
            setBackgroundImage( image, true );
            return;
        }

        // try two ways of loading the image -- URL first, then classpath
        String imagePath = getBaseImageURI() + path;
        URL url = null;
        try
        {
            // new URL throws MalformedURLException for a string without a scheme, such as
            // "images/bg.gif" with an empty base URI. The classpath lookup below then handles it.
            url = new URL( imagePath );
            image = this.getToolkit().getImage( url );
        }
        catch (MalformedURLException e)
        {
            ;
        }
        if (image == null)
        {
            image = ImageUtils.getImageResource( GridView.class, imagePath );
        }

        // A missing or unloadable image is replaced by the not-loaded placeholder. The path is
        // still stored, so getBackgroundImagePath returns what was asked for.
        if (image == null)
        {
            getErrorHandler().log( "null image", getClass().getName(), m_method_setBackgroundImagePath );
            image = ImageUtils.getNotLoadedImage();
            ImageUtils.loadImage( image );
        }
        else if (!ImageUtils.loadImage( image ))
        {
            getErrorHandler().log( "unable to load image",
                getClass().getName(),
                m_method_setBackgroundImagePath );
            image = ImageUtils.getNotLoadedImage();
            ImageUtils.loadImage( image );
        }

        m_backgroundImagePath = path;
        // true keeps setBackgroundImage from clearing the path assigned just above.
        setBackgroundImage( image, true );
    }

    /**
     * Returns the background image path.
     * @return String background image path
     **/
    public String getBackgroundImagePath()
    {
        return m_backgroundImagePath;
    }

    public void paint(Graphics g)
    {
        // m_stopRepaints is set by modelDataAvailable while a type 1 event says the data is about
        // to change. Painting is skipped until a later event clears it.
        if (m_stopRepaints)
        {
            return;
        }
        // In print or preview mode this only copies the snapshot that setPrintOrPreviewMode drew
        // into offscreenImage.
        if (!printOrPreviewMode)
        {
            // The first live paint uses up a pending scroll restore. The flag is cleared before
            // the positions are tested, so a position outside the current data is dropped and not
            // retried on later paints.
            if (mustReScroll())
            {
                // set this back to false so that a scroll is done only once
                setMustReScroll( false );
                // Restore the scroll positions if they are valid
                if (getDesiredStartColumn() >= 0 && getDesiredStartColumn() < gridViewModel.getGridViewDataSource().getColumnCount())
                {
                    getGridViewTable().setFirstColumnOnScreen( getDesiredStartColumn() );
                }
                if (getDesiredStartRow() >= 0 && getDesiredStartRow() < gridViewModel.getGridViewDataSource().getRowCount())
                {
                    getGridViewTable().setFirstRowOnScreen( getDesiredStartRow() );
                }
            }
            super.paint( g );
        }
        else
        {
            // painting with offscreenImage (printing or preview)
            g.drawImage( offscreenImage, 0, 0, null );
        }
    }

    // Auto-fit properties

    /**
     * Sets the maximum height to which cell rows can be resized automatically.
     *  @param height the maximum height, in pixels, to which cells can be resized.
     */
    public void setCellMaxHeight(int height)
    {
        // Negative values are logged and ignored, while 0 is accepted. The same rule holds for the
        // other three cell size limits, and each fires its event only when the value really
        // changes.
        if (height < 0)
        {
            getErrorHandler().log( "invalid cell maximum height", getClass().getName(), m_method_setcellmaxheight );
            return;
        }
        int oldHeight = getCellMaxHeight();
        if (height != oldHeight)
        {
            this.cellMaxHeight = height;
            // trigger PropertyChange
            firePropertyChange( this, "CellMaxHeight", new Integer( oldHeight ), new Integer( height ) );
        }
    }

    public int getCellMaxHeight()
    {
        return cellMaxHeight;
    }

    /**
     * Sets the minimum height to which cell rows can be resized automatically.
     *  @param height the minimum height, in pixels, to which cells can be resized.
     */
    public void setCellMinHeight(int height)
    {
        if (height < 0)
        {
            getErrorHandler().log( "invalid cell minimum height", getClass().getName(), m_method_setcellminheight );
            return;
        }
        int oldHeight = getCellMinHeight();
        if (height != oldHeight)
        {
            this.cellMinHeight = height;
            // trigger PropertyChange
            firePropertyChange( this, "CellMinHeight", new Integer( oldHeight ), new Integer( height ) );
        }
    }

    public int getCellMinHeight()
    {
        return cellMinHeight;
    }

    /**
     * Sets the maximum width to which cell columns can be resized automatically.
     *  @param width the maximum width, in pixels, to which cells can be resized.
     */
    public void setCellMaxWidth(int width)
    {
        if (width < 0)
        {
            getErrorHandler().log( "invalid cell maximum width", getClass().getName(), m_method_setcellmaxwidth );
            return;
        }
        int oldWidth = getCellMaxWidth();
        if (width != oldWidth)
        {
            this.cellMaxWidth = width;
            // trigger PropertyChange
            firePropertyChange( this, "CellMaxWidth", new Integer( oldWidth ), new Integer( width ) );
        }
    }

    public int getCellMaxWidth()
    {
        return cellMaxWidth;
    }

    /**
     * Sets the minimum width to which cell columns can be resized automatically.
     *  @param width the minimum width, in pixels, to which cells can be resized.
     */
    public void setCellMinWidth(int width)
    {
        if (width < 0)
        {
            getErrorHandler().log( "invalid cell minimum width", getClass().getName(), m_method_setcellminwidth );
            return;
        }
        int oldWidth = getCellMinWidth();
        if (width != oldWidth)
        {
            this.cellMinWidth = width;
            // trigger PropertyChange
            firePropertyChange( this, "CellMinWidth", new Integer( oldWidth ), new Integer( width ) );
        }
    }

    public int getCellMinWidth()
    {
        return cellMinWidth;
    }

    public void setEnabled(boolean b)
    {
        // The table, title, subtitle and footnote follow the view's enabled state. The last three
        // must be Title, Subtitle and Footnote instances for the casts to succeed.
        boolean bOldValue = isEnabled();
        super.setEnabled( b );
        // cascade to children
        getGridViewTable().setEnabled( b );
        ((Title)getDataviewTitle()).setEnabled( b );
        ((Subtitle)getDataviewSubtitle()).setEnabled( b );
        ((Footnote)getDataviewFootnote()).setEnabled( b );
        // trigger PropertyChange
        firePropertyChange( this, "Enabled", new Boolean( bOldValue ), new Boolean( b ) );
    }

    /**
     * Returns the width of the specified column.
     * @param index     index of the column
     * @return int width of the specified column
     */
    public int getColumnWidth(int index)
    {
        // A negative index returns 0 after logging. The upper bound is left to the sizing manager.
        if (index < 0)
        {
            getErrorHandler().log( "invalid column index", getClass().getName(), m_method_getcolumnwidth );
            return 0;
        }
        return getGridViewSizingManager().getColumnWidth( index );
    }

    public abstract void setColumnWidth(int width, int index);

    public abstract void updateRowHeights();

    public abstract void updateColumnHeaderRowHeights();

    protected abstract void updateRowHeaderWidths();

    /**
     * Returns the height of the specified row.
     * @param index    index of the row
     * @return int the height of the specified row
     */
    public int getRowHeight(int index)
    {
        if (index < 0)
        {
            getErrorHandler().log( "invalid row index", getClass().getName(), m_method_getrowheight );
            return 0;
        }
        return getGridViewSizingManager().getRowHeight( index );
    }

    public abstract void setRowHeight(int height, int index);

    public abstract void autoFit();

    // auto-fit properties

    /**
     * This method sets the number of rows to be autofitted.
     * @param rowCount  The number of rows to auto-fit, or -1 for all rows
     */
    public void setAutoFitRowCount(int rowCount)
    {
        // Valid counts are -1 (all rows) and 1 or more. 0 and other negatives are logged and the
        // old count is kept.
        if (rowCount < 1 && rowCount != -1)
        {
            getErrorHandler().log( "invalid rowCount", getClass().getName(), m_method_setAutoFitRowCount );
            return;
        }
        m_iAutoFitRowCount = rowCount;
    }

    public int getAutoFitRowCount()
    {
        return m_iAutoFitRowCount;
    }

    /**
     * This method sets the number of columns to be autofitted.
     * @param colCount  The number of columns to auto-fit, or -1 for all columns
     */
    public void setAutoFitColumnCount(int colCount)
    {
        // Valid counts are -1 (all columns) and 1 or more. 0 and other negatives are logged and
        // the old count is kept.
        if (colCount < 1 && colCount != -1)
        {
            getErrorHandler().log( "invalid colCount", getClass().getName(), m_method_setAutoFitColumnCount );
            return;
        }
        m_iAutoFitColumnCount = colCount;
    }

    public int getAutoFitColumnCount()
    {
        return m_iAutoFitColumnCount;
    }

    /**
     * Use this method to set the callback
     * instance that can specify what rows
     * to autofit.
     * The default autofit behavior is desribed in the getAutoFitRowRange method.
     * @param callback The callback
     */
    public void setAutoFitRowRangeCallback(AutoFitRowRangeCallback callback)
    {
        m_autoFitRowRangeCallback = callback;
    }

    public AutoFitRowRangeCallback getAutoFitRowRangeCallback()
    {
        return m_autoFitRowRangeCallback;
    }

    /**
     * Use this method to set the callback
     * instance that can specify what columns
     * to autofit.
     * The default autofit behavior is desribed in the getAutoFitColumnRange method.
     * @param callback The callback
     */
    public void setAutoFitColumnRangeCallback(AutoFitColumnRangeCallback callback)
    {
        m_autoFitColumnRangeCallback = callback;
    }

    public AutoFitColumnRangeCallback getAutoFitColumnRangeCallback()
    {
        return m_autoFitColumnRangeCallback;
    }

    /**
     * This method sets the rows and columns which can be autofitted.
     * @param scope One or more scope flags (combined with |) which
     * specify whether and what type of resizing takes place:
     * <ul>
     * <li>{@link #AUTOFIT_SCOPE_NONE}</li>
     * <li>{@link #AUTOFIT_SCOPE_ROW_HEIGHTS}</li>
     * <li>{@link #AUTOFIT_SCOPE_COLUMN_WIDTHS}</li>
     * <li>{@link #AUTOFIT_SCOPE_COLUMN_HEADER_ROW_HEIGHTS}</li>
     * <li>{@link #AUTOFIT_SCOPE_ROW_HEADER_COLUMN_WIDTHS}</li>
     * <li>{@link #AUTOFIT_SCOPE_ALL}</li>
     * <li>{@link #AUTOFIT_SCOPE_COLWDS_ROWHTS}</li>
     * <li>{@link #AUTOFIT_SCOPE_COLWDS_COLHDRROWHTS}</li>
     * <li>{@link #AUTOFIT_SCOPE_COLWDS_ROWHDRCOLWDS}</li>
     * <li>{@link #AUTOFIT_SCOPE_ROWHTS_COLHDRROWHTS}</li>
     * <li>{@link #AUTOFIT_SCOPE_ROWHTS_ROWHDRCOLWDS}</li>
     * <li>{@link #AUTOFIT_SCOPE_COLHDRROWHTS_ROWHDRCOLWDS}</li>
     * <li>{@link #AUTOFIT_SCOPE_COLWDS_ROWHTS_COLHDRROWHTS}</li>
     * <li>{@link #AUTOFIT_SCOPE_COLWDS_ROWHTS_ROWHDRCOLWDS}</li>
     * <li>{@link #AUTOFIT_SCOPE_COLWDS_COLHDRROWHTS_ROWHDRCOLWDS}</li>
     * <li>{@link #AUTOFIT_SCOPE_ROWHTS_COLHDRROWHTS_ROWHDRCOLWDS}</li>
     * </ul>
     */
    public void setAutoFitScope(int scope)
    {
        // all autofit is turned off if no column or row autofits are enabled.
        if (
            (scope & AUTOFIT_SCOPE_ROW_HEIGHTS) <= 0 &&
            (scope & AUTOFIT_SCOPE_COLUMN_WIDTHS) <= 0 &&
            (scope & AUTOFIT_SCOPE_COLUMN_HEADER_ROW_HEIGHTS) <= 0 &&
            (scope & AUTOFIT_SCOPE_ROW_HEADER_COLUMN_WIDTHS) <= 0)
        {
            // Each test uses a single-bit mask, so (scope & bit) is either 0 or the bit itself,
            // and <= 0 means that bit is clear. A scope with none of the four bits set, such as 0
            // or 16, is stored as AUTOFIT_SCOPE_NONE.
            m_iAutoFitScope = AUTOFIT_SCOPE_NONE;
        }
        else
        {
            // Any other value is stored unchanged, higher bits included. AUTOFIT_SCOPE_ALL stays
            // 255 and is not reduced to 15.
            m_iAutoFitScope = scope;
        }

    }

    public int getAutoFitScope()
    {
        return m_iAutoFitScope;
    }

    /**
     * Names must match the constants above exactly, including case. An unknown name returns -1,
     * and a null name throws NullPointerException. -1 has every bit set, so if setAutoFitScope
     * were given it, all four scopes would be on.
     */
    public static int convertAutoFitScopeToInt(String scope)
    {
        if (scope.equals( autofit_scope_none ))
        {
            return AUTOFIT_SCOPE_NONE;
        }
        else if (scope.equals( autofit_scope_row_heights ))
        {
            return AUTOFIT_SCOPE_ROW_HEIGHTS;
        }
        else if (scope.equals( autofit_scope_column_widths ))
        {
            return AUTOFIT_SCOPE_COLUMN_WIDTHS;
        }
        else if (scope.equals( autofit_scope_column_header_row_heights ))
        {
            return AUTOFIT_SCOPE_COLUMN_HEADER_ROW_HEIGHTS;
        }
        else if (scope.equals( autofit_scope_row_header_column_widths ))
        {
            return AUTOFIT_SCOPE_ROW_HEADER_COLUMN_WIDTHS;
        }
        else if (scope.equals( autofit_scope_all ))
        {
            return AUTOFIT_SCOPE_ALL;
        }
        else if (scope.equals( autofit_scope_colwds_rowhts ))
        {
            return AUTOFIT_SCOPE_COLWDS_ROWHTS;
        }
        else if (scope.equals( autofit_scope_colwds_colhdrrowhts ))
        {
            return AUTOFIT_SCOPE_COLWDS_COLHDRROWHTS;
        }
        else if (scope.equals( autofit_scope_colwds_rowhdrcolwds ))
        {
            return AUTOFIT_SCOPE_COLWDS_ROWHDRCOLWDS;
        }
        else if (scope.equals( autofit_scope_rowhts_colhdrrowhts ))
        {
            return AUTOFIT_SCOPE_ROWHTS_COLHDRROWHTS;
        }
        else if (scope.equals( autofit_scope_rowhts_rowhdrcolwds ))
        {
            return AUTOFIT_SCOPE_ROWHTS_ROWHDRCOLWDS;
        }
        else if (scope.equals( autofit_scope_colhdrrowhts_rowhdrcolwds ))
        {
            return AUTOFIT_SCOPE_COLHDRROWHTS_ROWHDRCOLWDS;
        }
        else if (scope.equals( autofit_scope_colwds_rowhts_colhdrrowhts ))
        {
            return AUTOFIT_SCOPE_COLWDS_ROWHTS_COLHDRROWHTS;
        }
        else if (scope.equals( autofit_scope_colwds_rowhts_rowhdrcolwds ))
        {
            return AUTOFIT_SCOPE_COLWDS_ROWHTS_ROWHDRCOLWDS;
        }
        else if (scope.equals( autofit_scope_colwds_colhdrrowhts_rowhdrcolwds ))
        {
            return AUTOFIT_SCOPE_COLWDS_COLHDRROWHTS_ROWHDRCOLWDS;
        }
        else if (scope.equals( autofit_scope_rowhts_colhdrrowhts_rowhdrcolwds ))
        {
            return AUTOFIT_SCOPE_ROWHTS_COLHDRROWHTS_ROWHDRCOLWDS;
        }
        return -1;
    }

    public static String convertAutoFitScopeToString(int scope)
    {
        String scopeName = GridView.autofit_scope_none;
        // Only the four low bits name a scope. 255 (AUTOFIT_SCOPE_ALL) masks to 0xf and reads back
        // as ALL, and 0x13 reads as COLWDS_ROWHTS. All sixteen values of the mask have a case, so
        // the default is never reached.
        switch (scope & 0xf)
        {
            case AUTOFIT_SCOPE_NONE:
                scopeName = GridView.autofit_scope_none;
                break;
            case AUTOFIT_SCOPE_ROW_HEIGHTS:
                scopeName = GridView.autofit_scope_row_heights;
                break;
            case AUTOFIT_SCOPE_COLUMN_WIDTHS:
                scopeName = GridView.autofit_scope_column_widths;
                break;
            case AUTOFIT_SCOPE_COLUMN_HEADER_ROW_HEIGHTS:
                scopeName = GridView.autofit_scope_column_header_row_heights;
                break;
            case AUTOFIT_SCOPE_ROW_HEADER_COLUMN_WIDTHS:
                scopeName = GridView.autofit_scope_row_header_column_widths;
                break;
            case 0xf: // all four scope bits set
                scopeName = GridView.autofit_scope_all;
                break;
            case AUTOFIT_SCOPE_COLWDS_ROWHTS:
                scopeName = GridView.autofit_scope_colwds_rowhts;
                break;
            case AUTOFIT_SCOPE_COLWDS_COLHDRROWHTS:
                scopeName = GridView.autofit_scope_colwds_colhdrrowhts;
                break;
            case AUTOFIT_SCOPE_COLWDS_ROWHDRCOLWDS:
                scopeName = GridView.autofit_scope_colwds_rowhdrcolwds;
                break;
            case AUTOFIT_SCOPE_ROWHTS_COLHDRROWHTS:
                scopeName = GridView.autofit_scope_rowhts_colhdrrowhts;
                break;
            case AUTOFIT_SCOPE_ROWHTS_ROWHDRCOLWDS:
                scopeName = GridView.autofit_scope_rowhts_rowhdrcolwds;
                break;
            case AUTOFIT_SCOPE_COLHDRROWHTS_ROWHDRCOLWDS:
                scopeName = GridView.autofit_scope_colhdrrowhts_rowhdrcolwds;
                break;
            case AUTOFIT_SCOPE_COLWDS_ROWHTS_COLHDRROWHTS:
                scopeName = GridView.autofit_scope_colwds_rowhts_colhdrrowhts;
                break;
            case AUTOFIT_SCOPE_COLWDS_ROWHTS_ROWHDRCOLWDS:
                scopeName = GridView.autofit_scope_colwds_rowhts_rowhdrcolwds;
                break;
            case AUTOFIT_SCOPE_COLWDS_COLHDRROWHTS_ROWHDRCOLWDS:
                scopeName = GridView.autofit_scope_colwds_colhdrrowhts_rowhdrcolwds;
                break;
            case AUTOFIT_SCOPE_ROWHTS_COLHDRROWHTS_ROWHDRCOLWDS:
                scopeName = GridView.autofit_scope_rowhts_colhdrrowhts_rowhdrcolwds;
                break;
            default:
                break;
        }

        return scopeName;
    }

    /**
     * This method resizes the rows or columns of the given type.
     * @param type   0 for row heights, 1 for column widths, 2 for column header row heights,
     * 3 for row header column widths
     */
    public void updateSizes(int type)
    {
        // Types are 0 for row heights, 1 for column widths, 2 for column header row heights and 3
        // for row header column widths; others are logged. New column widths are followed by new
        // column header row heights and row heights, and new row header widths by new row heights.
        switch (type)
        {
            case 0:
                sizeRowHeights();
                break;
            case 1:
                sizeColumnWidths();
                updateColumnHeaderRowHeights();
                updateRowHeights();
                break;
            case 2:
                sizeColumnHeaderRowHeights();
                break;
            case 3:
                sizeRowHeaderColumnWidths();
                updateRowHeights();
                break;
            default:
                getErrorHandler().log( "invalid type", getClass().getName(), m_method_updateSizes );
                return;
        }
    }

    /**
    * Sets the annotation callback instance that can customize the
    * annotation display of a cell.
    * @param customAnnotationCallbackParam The annotation callback
    */
    public void setCustomAnnotationCallback(CustomAnnotationCallback customAnnotationCallbackParam)
    {
        m_customAnnotationCallback = customAnnotationCallbackParam;
        annotationChanged();
    }

    public CustomAnnotationCallback getCustomAnnotationCallback()
    {
        return m_customAnnotationCallback;
    }

    /**
     * Whether the icons are to be visible at all
     * @param bAnnotationIconVisible Whether the icons are to be visible at all.
     */
    public void setAnnotationIconVisible(boolean bAnnotationIconVisible)
    {
        m_annotationIconVisible = bAnnotationIconVisible;
        annotationChanged();
    }

    public boolean isAnnotationIconVisible()
    {
        return m_annotationIconVisible;
    }

    /**
     * Whether the icons are to be printed for annotations
     * @param annotationIconPrintedParam Whether the icons are
     * to be printed for annotations.
     */
    public void setAnnotationIconPrinted(boolean annotationIconPrintedParam)
    {
        m_annotationIconPrinted = annotationIconPrintedParam;
    }

    public boolean isAnnotationIconPrinted()
    {
        return m_annotationIconPrinted;
    }

    public void setAnnotationImage(Image image)
    {
        m_annotationImage = image;
        annotationChanged();
        // The path is blanked because it no longer describes an image set directly. Path-based
        // callers assign the path again afterwards.
        m_annotationImagePath = "";
    }

    /**
     * Get the annotation image icon
     * @return Image
     */
    public Image getAnnotationImage()
    {
        // The image is loaded lazily from the classpath and cached. If loading fails, the
        // not-loaded placeholder is cached instead and is kept until a later setAnnotationImage or
        // setAnnotationImagePath replaces it.
        if (null == m_annotationImage)
        {
            Image image = ImageUtils.getImageResource( GridView.class, ANNOTATION_IMAGE_PATH );
            if (image == null)
            {
                getErrorHandler().log( "null annotation image", getClass().getName(), m_method_getAnnotationImage );
                image = ImageUtils.getNotLoadedImage();
                ImageUtils.loadImage( image );
            }
            else if (!ImageUtils.loadImage( image ))
            {
                getErrorHandler().log( "unable to load annotation image",
                    getClass().getName(),
                    m_method_getAnnotationImage );
                image = ImageUtils.getNotLoadedImage();
                ImageUtils.loadImage( image );
            }
            m_annotationImage = image;
        }

        return m_annotationImage;
    }

    public void setAnnotationImagePath(String path)
    {
        if (path == null)
        {
            getErrorHandler().log( "null path", getClass().getName(), m_method_setAnnotationImagePath );
            return;
        }

        if (path.equals( "" ))
        {
            m_annotationImagePath = path;
            // With a null image the built-in icon is loaded again on the next getAnnotationImage.
            setAnnotationImage( null );
            return;
        }

        // try two ways of loading the image -- URL first, then classpath
        String imagePath = getBaseImageURI() + path;
        URL url = null;
        Image image = null;
        try
        {
            url = new URL( imagePath );
            image = this.getToolkit().getImage( url );
        }
        catch (MalformedURLException e)
        {
            ;
        }
        if (image == null)
        {
            image = ImageUtils.getImageResource( GridView.class, imagePath );
        }

        // Unlike the background image, a failed load leaves no placeholder here. The null image
        // makes getAnnotationImage fall back to the built-in annotation icon.
        if (image == null || image.equals( ImageUtils.getNotLoadedImage() ))
        {
            image = null;
            getErrorHandler().log( "unable to load image", getClass().getName(), m_method_setAnnotationImagePath );
        }
        // setAnnotationImage blanks m_annotationImagePath, so the path must be assigned after this
        // call, not before it.
        setAnnotationImage( image );
        m_annotationImagePath = path;
        annotationChanged();
    }

    public String getAnnotationImagePath()
    {
        return m_annotationImagePath;
    }

    /**
     * This abstract method autofits all the rows or columns in the Databody
     */
    public abstract void doSizing();

    /**
     * This abstract method sizes the heights of the rows in the Databody.
     */
    public abstract void sizeRowHeights();

    public abstract void sizeColumnHeaderRowHeights();

    public abstract void sizeColumnWidths();

    public abstract void sizeRowHeaderColumnWidths();

    // End Auto-fit Properties

    public abstract void setColumnVisible(int col, boolean visible);

    public abstract void setRowVisible(int row, boolean visible);

    public abstract boolean isRowVisible(int row);

    public abstract boolean isColumnVisible(int col);

    public void setTruncatedNumericDataFormat(int numericDataFormat)
    {
        // Valid values run from FILL_WITH_HASHMARKS (0) to TRUNCATE_WITH_ELLIPSIS (2); others are
        // logged and ignored. An unchanged value still causes a repaint.
        if (numericDataFormat < FILL_WITH_HASHMARKS || numericDataFormat > TRUNCATE_WITH_ELLIPSIS)
        {
            getErrorHandler().log( "invalid truncated numeric data format",
                getClass().getName(),
                m_method_settruncatednumericdataformat );
            return;
        }
        int oldValue = getTruncatedNumericDataFormat();
        this.numericDataFormat = numericDataFormat;
        repaint();
        // trigger PropertyChange
        firePropertyChange( this, "TruncatedNumericDataFormat", new Integer( oldValue ), new Integer( numericDataFormat ) );
    }

    public int getTruncatedNumericDataFormat()
    {
        return this.numericDataFormat;
    }

    public abstract GridViewDatabody getDatabody();

    public abstract GridViewTable getGridViewTable();

    public abstract GridViewHeader getColumnHeader();

    public abstract GridViewHeader getRowHeader();

    /**
     * Sets the graphic image at the specified index.
     * The image is stored in a <code>Vector</code> of graphic images, using the index as the position
     * in the array.
     * @param index    integer index of the next image
     * @param image    graphic image
     **/
    public void setGraphicImage(int index, Image image)
    {
        setGraphicImage( index, image, false );
    }

    /**
     * Stores image at index and pads the image vector, the path vector and, when zoomed, the
     * scaled vector with null entries. Scaled copies are kept only while zoomFactor differs from
     * DEFAULT_ZOOM_FACTOR; at the default zoom getScaledGraphicImage returns the original.
     */
    protected void setGraphicImage(int index, Image image, boolean bSetFromPath)
    {
        if (index < 0)
        {
            getErrorHandler().log( "index is less than 0 ",
                getClass().getName(),
                m_method_setgraphicimage );
            return;
        }

        // Set up graphicImages
        if (graphicImages == null)
        {
            graphicImages = new Vector();
            // scaled images are only kept when zoomed
            if (zoomFactor != DEFAULT_ZOOM_FACTOR)
            {
                scaledGraphicImages = new Vector();
            }
        }
        if (m_graphicImagePaths == null)
        {
            m_graphicImagePaths = new Vector();
        }
        // if the index is too large then resize the Vector
        if (index >= graphicImages.size())
        {
            // setSize pads with nulls: index 5 in an empty vector gives size 6, with entries 0 to
            // 4 null.
            graphicImages.setSize( index +1 );
            if (zoomFactor != DEFAULT_ZOOM_FACTOR)
            {
                scaledGraphicImages.setSize( index +1 );
            }
        }
        if (index >= m_graphicImagePaths.size())
        {
            m_graphicImagePaths.setSize( index +1 );
        }

        // store the replaced image
        Image oldImage = (Image)graphicImages.elementAt( index );

        // add the image to graphicImages
        graphicImages.setElementAt( image, index );

        if (zoomFactor != DEFAULT_ZOOM_FACTOR)
        {
            if (image != null)
            {
                Image scaledImage = image.getScaledInstance( DataviewUtils.scaleByZoom( image.getWidth( null ), zoomFactor ),
                    DataviewUtils.scaleByZoom( image.getHeight( null ), zoomFactor ), Image.SCALE_DEFAULT );
                ImageUtils.loadImage( scaledImage );
                scaledGraphicImages.setElementAt( scaledImage, index );
            }
            else
            {
                // clear the saved, scaled image
                scaledGraphicImages.setElementAt( null, index );
            }
        }

        // if this image was set manually, then we assume the path is now invalid
        if (!bSetFromPath && m_graphicImagePaths != null && index < m_graphicImagePaths.size())
        {
            m_graphicImagePaths.setElementAt( "", index );
        }

        // trigger PropertyChange
        firePropertyChange( this, "GraphicImage", oldImage, image );

        // Heights are recomputed after every graphic image change, and only then is the view
        // repainted.
        updateColumnHeaderRowHeights();
        updateRowHeights();
        repaint();
    }

    // get the graphic image at the specified index from the vector
    public Image getGraphicImage(int index)
    {
        // An index out of range, negative ones included, is logged and gives null. A stored null
        // also gives null.
        if (index >= 0 && index < graphicImages.size())
        {
            return (Image)graphicImages.elementAt( index );
        }
        getErrorHandler().log( "index is less than 0 or greater than the size of graphic images vector",
            getClass().getName(),
            "getGraphicImage()" );
        return null;
    }

    public void setGraphicImagePath(int index, String path)
    {
        Image image = null;
        // The path is recorded by setImagePath. true then keeps setGraphicImage from blanking that
        // path again.
        if (setImagePath( index, path, m_graphicImagePaths, image ))
        {
            setGraphicImage( index, m_pathImage, true );
        }
    }

    public String getGraphicImagePath(int index)
    {
        return getImagePath( index, m_graphicImagePaths );
    }

    public void setBaseImageURI(String baseImageURI)
    {
        // The base URI is joined to every image path by plain string concatenation, so it needs
        // its own trailing separator. Base "file:/img/" and path "a.gif" give "file:/img/a.gif". A
        // null base is logged and the old one kept.
        if (baseImageURI == null)
        {
            getErrorHandler().log( "null baseImageURI", getClass().getName(), m_method_setBaseImageURI );
            return;
        }
        m_baseImageURI = baseImageURI;
    }

    public String getBaseImageURI()
    {
        return m_baseImageURI;
    }

    /**
     * Records path at index in imagePaths, padding the vector with null entries as needed. The
     * loaded image, or null for an empty path, is kept for the caller and any failure is logged, and the path is recorded
     * whether or not the image loads. Returns false only for a negative index or a null path.
     */
    protected boolean setImagePath(int index, String path, Vector imagePaths, Image image)
    {
        if (index < 0)
        {
            getErrorHandler().log( "index is less than 0 ",
                getClass().getName(),
                m_method_setImagePath );
            return false;
        }

        if (path == null)
        {
            getErrorHandler().log( "null path", getClass().getName(), m_method_setImagePath );
            return false;
        }

        if (imagePaths == null)
        {
            // create the vector if need be
            imagePaths = new Vector();
        }
        // if the index is too large then resize the array
        if (index >= imagePaths.size())
        {
            imagePaths.setSize( index +1 );
        }

        String imagePath = null;
        URL url = null;
        imagePath = path;
        // An empty path is recorded without any load attempt.
        if (imagePath.equals( "" ))
        {

            // add this path to the array
            imagePaths.setElementAt( path, index );
            m_pathImage = null;
            return true;
        }

        // try two ways of loading the image -- URL first, then classpath
        imagePath = getBaseImageURI() + path;
        url = null;
        Image image2 = null;
        try
        {
            url = new URL( imagePath );
            image2 = this.getToolkit().getImage( url );
        }
        catch (MalformedURLException e)
        {
            ;
        }
        if (image2 == null)
        {
            image2 = ImageUtils.getImageResource( GridView.class, imagePath );
        }

        if (image2 == null)
        {
            getErrorHandler().log( "null image", getClass().getName(), m_method_setImagePath );
            ImageUtils.loadImage( ImageUtils.getNotLoadedImage() );
        }
        else if (!ImageUtils.loadImage( image2 ))
        {
            getErrorHandler().log( "unable to load image", getClass().getName(), m_method_setImagePath );
            ImageUtils.loadImage( ImageUtils.getNotLoadedImage() );
        }

        // add this image path to the array
        imagePaths.setElementAt( path, index );
        m_pathImage = image2;
        return true;
    }

    /**
     * Inside the range, a null or non-String entry reads as the empty string. Outside it the call
     * is logged and returns null, so callers must tell "" apart from null.
     */
    protected String getImagePath(int index, Vector imagePaths)
    {
        String path = "";
        if (index >= 0 && index < imagePaths.size())
        {
            Object obj = imagePaths.elementAt( index );
            if (obj != null && obj instanceof String)
            {
                path = (String)obj;
            }
            return path;
        }
        getErrorHandler().log( "index is less than 0 or greater than the size of image paths vector",
            getClass().getName(),
            m_method_getImagePath );
        return null;
    }

    public Image getScaledGraphicImage(int index)
    {

        // At the default zoom the original is returned, because no scaled copy is kept then.
        if (index >= 0 && index < graphicImages.size())
        {
            if (zoomFactor == DEFAULT_ZOOM_FACTOR)
            {
                return (Image)graphicImages.elementAt( index );
            }
            return (Image)scaledGraphicImages.elementAt( index );
        }
        getErrorHandler().log( "index is less than 0 or greater than the size of graphic images vector",
            getClass().getName(),
            "getScaledGraphicImage()" );
        return null;
    }

    public int getGraphicImageCount()
    {
        return graphicImages.size();
    }

    public void setDrillImage(int index, Image image)
    {
        setDrillImage( index, image, false );
    }

    protected void setDrillImage(int index, Image image, boolean bSetFromPath)
    {

        // setDrillImage adds the height updates and the repaint. _setDrillImage alone stores the
        // image and notifies, without them.
        _setDrillImage( index, image, bSetFromPath );

        updateColumnHeaderRowHeights();
        updateRowHeights();
        repaint();
    }

    protected void _setDrillImage(int index, Image image)
    {
        _setDrillImage( index, image, false );
    }

    protected void _setDrillImage(int index, Image image, boolean bSetFromPath)
    {
        // Drill images are numbered from 1. Index 0 and negative indexes are logged and ignored,
        // which matches getDrillImage and getScaledDrillImage, since they accept only 1 and up.
        if (index <= 0)
        {
            getErrorHandler().log( "index is less than or equal to 0 ", getClass().getName(), "_setDrillImage()" );
            return;
        }

        // create the vector if need be
        if (drillImages == null)
        {
            drillImages = new Vector();
            // scaled images are only kept when zoomed
            if (zoomFactor != DEFAULT_ZOOM_FACTOR)
            {
                scaledDrillImages = new Vector();
            }
        }
        if (m_drillImagePaths == null)
        {
            m_drillImagePaths = new Vector();
        }
        // if the index is too large then resize the Vector
        if (index >= drillImages.size())
        {
            drillImages.setSize( index +1 );
            if (zoomFactor != DEFAULT_ZOOM_FACTOR)
            {
                scaledDrillImages.setSize( index +1 );
            }
        }
        if (index >= m_drillImagePaths.size())
        {
            m_drillImagePaths.setSize( index +1 );
        }

        // store the replaced image
        Image oldImage = (Image)drillImages.elementAt( index );

        // if the image passed in is null and it's the drill or drilled image
        // use the default instead
        if (image == null)
        {
            // A null at index 1 or 2 is replaced by the subclass's default drill or drilled image,
            // so those two slots never hold null. Other indexes store the null.
            if (index == 1)
            {
                image = getDefaultDrillImage();
            }
            else if (index == 2)
            {
                image = getDefaultDrilledImage();
            }
        }

        // add the image to drillImages
        drillImages.setElementAt( image, index );

        if (zoomFactor != DEFAULT_ZOOM_FACTOR)
        {
            if (image != null)
            {
                Image scaledImage = image.getScaledInstance( DataviewUtils.scaleByZoom( image.getWidth( null ), zoomFactor ),
                    DataviewUtils.scaleByZoom( image.getHeight( null ), zoomFactor ), Image.SCALE_DEFAULT );
                ImageUtils.loadImage( scaledImage );
                scaledDrillImages.setElementAt( scaledImage, index );
            }
            else
            {
                // clear the saved, scaled image
                scaledDrillImages.setElementAt( null, index );
            }
        }

        // if this image was set manually, then we assume the path is now invalid
        if (!bSetFromPath && m_drillImagePaths != null && index < m_drillImagePaths.size())
        {
            m_drillImagePaths.setElementAt( "", index );
        }

        // drillImageChanged resizes only while m_bResizeForDrillImages is true.
        drillImageChanged();

        // trigger PropertyChange
        firePropertyChange( this, "DrillImage", oldImage, image );
    }

    // get the drill image at the specified index from the vector
    public Image getDrillImage(int index)
    {

        if (index >= 1 && index < drillImages.size())
        {
            return (Image)drillImages.elementAt( index );
        }
        getErrorHandler().log( "index is less than 1 or greater than the size of drill images vector",
            getClass().getName(),
            "getDrillImage()" );
        return null;
    }

    protected abstract Image getDefaultDrillImage();

    protected abstract Image getDefaultDrilledImage();

    protected void drillImageChanged()
    {
        // Every header and body size is recomputed only when m_bResizeForDrillImages is true.
        // Otherwise a drill image change leaves all sizes as they were.
        if (m_bResizeForDrillImages)
        {
            updateRowHeaderWidths();
            updateColumnWidth();
            updateColumnHeaderRowHeights();
            updateRowHeights();
        }
    }

    public void setDrillImagePath(int index, String path)
    {
        // Only 0 is checked here. Negative indexes are rejected inside setImagePath.
        if (index == 0)
        {
            getErrorHandler().log( "index is 0", getClass().getName(), m_method_setDrillImagePath );
            return;
        }
        Image image = null;
        if (setImagePath( index, path, m_drillImagePaths, image ))
        {
            // true keeps the path just recorded from being blanked.
            setDrillImage( index, m_pathImage, true );
        }
    }

    public String getDrillImagePath(int index)
    {
        if (index == 0)
        {
            getErrorHandler().log( "index is 0", getClass().getName(), m_method_getDrillImagePath );
            return null;
        }
        return getImagePath( index, m_drillImagePaths );
    }

    public Image getScaledDrillImage(int index)
    {
        if (index >= 1 && index < drillImages.size())
        {
            if (zoomFactor == DEFAULT_ZOOM_FACTOR)
            {
                return (Image)drillImages.elementAt( index );
            }
            return (Image)scaledDrillImages.elementAt( index );
        }
        getErrorHandler().log( "index is less than 1 or greater than the size of drill images vector",
            getClass().getName(),
            "getScaledDrillImage()" );
        return null;
    }

    public int getDrillImageCount()
    {
        return drillImages.size();
    }

    public void setDrillingEnabled(boolean bDrill)
    {
        boolean bFrom = isDrillingEnabled();
        super.setDrillingEnabled( bDrill );
        // While xmlMode is on, or when the value does not change, auto-fit is not re-run.
        if (!xmlMode && bFrom != bDrill)
        {
            drillingEnabledToggled();
        }
    }

    protected void drillingEnabledToggled()
    {
        // Drilling being turned on or off re-runs auto-fit only when some scope is active.
        if (isAnythingAutoFit())
        {
            autoFit();
        }
    }

    public void modelDataChanged(DataChangedEvent event)
    {
        // Repaints of the paging component are frozen while super handles the change, and released
        // afterwards.
        freezeRepaints();
        super.modelDataChanged( event );
        unfreezeRepaints();
    }

    /**
     * Called when Data Director is about to change data in DV's DataSource's DataAccess.
     * @param event An event object.
     */
    public void modelDataAvailable(DataAvailableEvent event)
    {
        // type 1: data is about to change, stop repainting until it is available
        if (event.getType() == 1)
        {
            // Returning before the managers are told keeps the old layout and caches until the
            // data arrives.
            m_stopRepaints = true;
            return;
        }
        else
        {
            // Any other event type ends the pause and is handled as new data.
            m_stopRepaints = false;
        }

        // notify the managers that the data source has changed
        if (getGridViewSizingManager() != null)
        {
            // Every manager that exists is told about the new data source before
            // super.modelDataAvailable runs.
            getGridViewSizingManager().dataSourceChanged();
        }
        if (getGridViewFormatManager() != null)
        {
            getGridViewFormatManager().dataSourceChanged();
        }
        if (getGridViewHeaderStyleManager() != null)
        {
            getGridViewHeaderStyleManager().dataSourceChanged();
        }
        if (getGridViewDatabodyStyleManager() != null)
        {
            getGridViewDatabodyStyleManager().dataSourceChanged();
        }
        if (getGridViewSelectionManager() != null)
        {
            getGridViewSelectionManager().dataSourceChanged();
        }
        if (getRolloverTextManager() != null)
        {
            getRolloverTextManager().dataSourceChanged();
        }

        // re-scroll back to position (0,0) on the next paint
        setDesiredStartColumn( 0 );
        setDesiredStartRow( 0 );
        // The next live paint uses this to scroll to the top-left. It is set before super so that
        // a paint triggered from there already sees it.
        setMustReScroll( true );
        super.modelDataAvailable( event );

    }

    public boolean isCellEditingAllowed()
    {
        return this.cellEditingAllowed;
    }

    public abstract void setCellEditingAllowed(boolean b);

    /**
     * Autofits the width of the specified column.
     * @param column column that needs to change its width
     * @return int width of the specified column
     */
    public int autoFitColumnWidth(int column)
    {
        return doubleClickAutoFitColumnWidth( column );
    }

    /**
     * This method sets the column width to autofit the longest value within the
     * column.
     *
     * @param column column that needs to change its width
     * @return int width of the specified column
     */
    public int doubleClickAutoFitColumnWidth(int column)
    {
        int width = calcAutoFitColumnWidth( column );
        // -1 means the column index or the row range was invalid, or nothing was measured. The
        // sizing manager is then left unchanged and -1 is returned.
        if (width != -1)
        {
            getGridViewSizingManager().setPreferredColumnWidth( column, width );
        }
        return width;
    }

    /**
     * This method returns the column width that would result if an autofit
     * were applied to the specified column
     *
     * @param column column that needs to change its width
     * @return int width of the specified column
     */
    protected int calcAutoFitColumnWidth(int column)
    {
        if (column < 0 || column >= getGridViewModel().getGridViewDataSource().getColumnCount())
        {
            getErrorHandler().log( "invalid column index", getClass().getName(), "protected int calcAutoFitColumnWidth(int column)" );
            return -1;
        }

        // The width is measured only over the auto-fit row range, so a long value in a row outside
        // that window does not widen the column.
        Range range = getAutoFitRowRange();
        int firstRow = range.begin;
        int lastRow = range.end;
        // An empty range, as produced when the data has no rows, ends here with -1.
        if (lastRow < firstRow)
        {
            getErrorHandler().log( "invalid row range", getClass().getName(),
                "protected int calcAutoFitColumnWidth(int column)" );
            return -1;
        }
        // The column range is this single column, so only the first entry of the result is used.
        int[] returnValues = calcAutoFitColumnWidths(column, column, firstRow, lastRow );
        // Closes the startAutoFit made while the row range above was computed.
        if (getAutoFitRowRangeCallback() != null)
        {
            getAutoFitRowRangeCallback().endAutoFit();
        }
        if (returnValues == null)
        {
            return -1;
        }
        return returnValues[0];
    }

    /**
     * Autofits the height of the specified row.
     * @param row row that needs to change its height
     * @return int height of the specified row
     */
    public int autoFitRowHeight(int row)
    {
        if (row < 0 || row >= getGridViewModel().getGridViewDataSource().getRowCount())
        {
            getErrorHandler().log( "invalid row index", getClass().getName(), m_method_autoFitRowHeight );
            return -1;
        }

        // The height is measured only over the auto-fit column range, so wide cells outside that
        // window do not affect it.
        Range range = getAutoFitColumnRange();
        int firstCol = range.begin;
        int lastCol = range.end;
        if (lastCol < firstCol)
        {
            getErrorHandler().log( "invalid column range", getClass().getName(), m_method_autoFitRowHeight );
            return -1;
        }
        int[] returnValues = calcAutoFitRowHeights( firstCol, lastCol, row, row );

        if (getAutoFitColumnRangeCallback() != null)
        {
            getAutoFitColumnRangeCallback().endAutoFit();
        }
        if (returnValues == null)
        {
            return -1;
        }
        // Unlike calcAutoFitColumnWidth, this stores the result as the row's preferred height. The
        // column counterpart does that in doubleClickAutoFitColumnWidth.
        getGridViewSizingManager().setPreferredRowHeight( row, returnValues[0] );
        return returnValues[0];
    }

    public void addGridViewDataListener(GridViewDataListener l)
    {
        if (gridViewModel != null)
        {
            gridViewModel.addGridViewDataListener( l );
        }
    }

    public void removeGridViewDataListener(GridViewDataListener l)
    {
        if (gridViewModel != null)
        {
            gridViewModel.removeGridViewDataListener( l );
        }
    }

    /**
     * Access to the scroll pane
     * @return JScrollPane
     */
    public JScrollPane getScrollPane()
    {
        return scrollBox;
    }

    protected void resetToDefault(int resetType, String resetObject)
    {
        // Types 0 to 4 are valid, and 0 (RESET_NONE) is rejected too. Types 1 and 3 reset styles,
        // formats and sizes, while 2 and 4 reset the callbacks. The GridView-specific part after
        // that runs for every accepted type.
        if (resetType < 0 || resetType > 4)
        {
            getErrorHandler().log( "invalid reset argument", getClass().getName(), "resetToDefault(int reset)" );
            return;
        }
        if (resetType == 0)
        {
            getErrorHandler().log( "attempt to reset to default with argument of RESET_NONE",
                getClass().getName(),
                "resetToDefault(int reset)" );
            return;
        }
        ((GridViewXML)getViewXML()).resetGridViewXML();
        super.resetToDefault( resetType, resetObject );

        if (resetType == 1 || resetType == 3)
        {
            // styles
            getGridViewDatabodyStyleManager().setUIBundle( this, null );
            getGridViewDatabodyStyleManager().setBundles( this, null );
            getGridViewHeaderStyleManager().setUIBundle( this, null );
            getGridViewHeaderStyleManager().setBundles( this, null );
            getGridViewFormatManager().setUIBundle( this, null );
            getGridViewFormatManager().setBundles( this, null );
            // The new ViewFormat goes through setViewFormat, so when a model exists the caches are
            // cleared, the sizes recomputed and a ViewFormat event fired.
            setViewFormat( new ViewFormat() );
            getGridViewSizingManager().reset();
        }
        else if (resetType == 2 || resetType == 4)
        {
            // properties
            setAutoFitColumnRangeCallback( null );
            setAutoFitRowRangeCallback( null );
            m_customAnnotationCallback = null;
        }
        // GridView-specific properties
        pagingControl.setVisible( false );
        m_backgroundImage = null;
        m_backgroundImagePath = "";
        drillImages = new Vector();
        m_drillImagePaths = new Vector();
        graphicImages = new Vector();
        m_graphicImagePaths = new Vector();
        m_annotationImage = null;
        m_annotationImagePath = GridViewDefaultValues.getAnnotationImagePath();
        m_annotationIconVisible = GridViewDefaultValues.isAnnotationIconVisible();
        m_annotationIconPrinted = GridViewDefaultValues.isAnnotationIconPrinted();
        scaledDrillImages = new Vector();
        scaledGraphicImages = new Vector();
        // make hidden columns and rows visible again
        for (int i = 0; i < invisibleColumn.size(); i++)
        {
            // The recorded hidden indexes are made visible before the lists are replaced, because
            // the new empty vectors keep no record of what was hidden.
            setColumnVisible( ( (Integer)invisibleColumn.elementAt( i ) ).intValue(), true );
        }
        for (int i = 0; i < invisibleRow.size(); i++)
        {
            setRowVisible( ( (Integer)invisibleRow.elementAt( i ) ).intValue(), true );
        }
        // New vectors replace the old ones, so a Vector obtained earlier from getInvisibleColumn
        // or getInvisibleRow keeps its old entries.
        invisibleColumn = new Vector();
        invisibleRow = new Vector();
    }

    /**
     * The three managers must be the rule-based types named in the casts, or a ClassCastException
     * is thrown. Every element of getUIFormats() must be a UIFormat.
     */
    protected void setContext()
    {
        ((GridViewDatabodyRuleStyles)getGridViewDatabodyStyleManager()).setContext( m_context );
        ((GridViewRuleFormatter)getGridViewFormatManager()).setContext( m_context );
        ((GridViewHeaderRuleStyles)getGridViewHeaderStyleManager()).setContext( m_context );
        if (getUIFormats() != null)
        {
            int size = getUIFormats().size();
            for (int i = 0; i < size; i++)
            {
                ((UIFormat)getUIFormats().elementAt( i )).setContext( m_context );
            }
        }
    }

    public int convertComponentTypeToInteger(String componentType)
    {
        // Names known to super take precedence. This class adds only "DATABODY", "COL_HEADER" and
        // "ROW_HEADER", and anything else gives -1.
        int intType = super.convertComponentTypeToInteger( componentType );
        if (intType != -1)
        {
            return intType;
        }
        if (componentType.equals( databody ))
        {
            return DATABODY;
        }
        else if (componentType.equals( col_header ))
        {
            return COL_HEADER;
        }
        else if (componentType.equals( row_header ))
        {
            return ROW_HEADER;
        }
        return -1;
    }

    public String convertComponentTypeToString(int componentType)
    {
        String name = super.convertComponentTypeToString( componentType );
        if (name != null)
        {
            return name;
        }
        switch (componentType)
        {
            case DATABODY:
                return databody;
            case COL_HEADER:
                return col_header;
            case ROW_HEADER:
                return row_header;
            default:
                return null;
        }
    }

    /**
     * This method can be used to set the color of the corner component within the
     * grid.
     *   @param colorParam    The preferred color for the corner component
     */
    public abstract void setCornerComponentColor(Color colorParam);

    public abstract Color getCornerComponentColor();

    public void setCornerComponentColorUsed(boolean bCornerComponentColorUsedParam)
    {
        m_bCornerComponentColorUsed = bCornerComponentColorUsedParam;
    }

    public boolean isCornerComponentColorUsed()
    {
        return m_bCornerComponentColorUsed;
    }

    public abstract void setDefaultCornerComponentColor(Color colorParam);

    /**
     * Sets whether the user can resize the height of rows.
     * @param bManualRowSizing vertical resize available
     */
    public abstract void setManualRowSizingEnabled(boolean bManualRowSizing);

    public boolean isManualRowSizingEnabled()
    {
        return m_bManualRowSizingEnabled;
    }

    /**
     * Sets whether the user can resize the width of columns.
     * @param bManualColumnSizing horizontal resize available
     */
    public abstract void setManualColumnSizingEnabled(boolean bManualColumnSizing);

    public boolean isManualColumnSizingEnabled()
    {
        return m_bManualColumnSizingEnabled;
    }

    public void setSwapAllowed(boolean swapAllowed)
    {
        // Nothing changes and no event fires unless both the table and the paging component exist,
        // so the two settings are always changed together.
        if (getGridViewTable() != null && getPagingControl().getPagingComponent() != null)
        {
            boolean old = this.getGridViewTable().isSwapAllowed();
            this.getGridViewTable().setSwapAllowed( swapAllowed );
            getPagingControl().getPagingComponent().setSwapAllowed( swapAllowed );
            firePropertyChange( this, "SwapAllowed", new Boolean( old ), new Boolean( swapAllowed ) );
        }
    }

    public boolean isSwapAllowed()
    {
        if (getGridViewTable() != null)
        {
            return getGridViewTable().isSwapAllowed();
        }
        return false;
    }

    /********************************************************************************
     * Protected methods internal to GridView
     */
    protected boolean mustReScroll()
    {
        return m_bMustReScroll;
    }

    protected void setMustReScroll(boolean m_bMustReScroll)
    {
        this.m_bMustReScroll = m_bMustReScroll;
    }

    /**
     * Notifies all listeners that have registered interest for notification on this event type.
     * @param source The source for the event.
     * @param property The property having changed value in the event.
     * @param oldValue The value of property before the change has occurred.
     * @param newValue The value of property after the change has occurred.
     */
    protected void firePropertyChange(Object source, String property, Object oldValue, Object newValue)
    {
        // Nothing is sent while boundSupport is null. If it is a java.beans.PropertyChangeSupport,
        // equal non-null old and new values fire nothing, so setting a property to its current
        // value sends no event.
        if (boundSupport != null)
        {
            boundSupport.firePropertyChange( property, oldValue, newValue );
        }
    }

    protected void copyGrid(GridViewDatabody fromGrid, GridViewDatabody toGrid)
    {
        DataviewUtils.copyStyleProperties( fromGrid, toGrid );
    }

    protected abstract int[] calcAutoFitColumnWidths(int startColumn, int endColumn, int startRow, int endRow);

    protected abstract int[] calcAutoFitRowHeights(int startColumn, int endColumn, int startRow, int endRow);

    /**
     * Turns print or preview mode on or off. When turned on, the current
     * appearance is painted into an offscreen image, which is then drawn
     * by paint() until the mode is turned off.
     * @param bPrintOrPreview whether print or preview mode is on
     */
    public void setPrintOrPreviewMode(boolean bPrintOrPreview)
    {
        Dimension dim;
        Graphics offscreenGraphics = null;
        if (bPrintOrPreview)
        {

            dim = getSize();
            // An existing offscreen image is reused whatever its size. It is dropped only when the
            // mode is turned off.
            if (offscreenImage == null)
            {
                offscreenImage = createImage( dim.width, dim.height );
            }
            // createImage can return null, for instance while the component is not displayable.
            // The mode is still switched on in that case.
            if (offscreenImage != null)
            {
                offscreenGraphics = offscreenImage.getGraphics();
                offscreenGraphics.setClip( 0, 0, dim.width, dim.height );
                // paint runs here before printOrPreviewMode is turned on, so it takes the live
                // path and renders the view into the image. Switching the flag first would make
                // paint copy the offscreen image onto itself.
                paint( offscreenGraphics );
            }
            this.printOrPreviewMode = bPrintOrPreview;
        }
        else
        {
            this.printOrPreviewMode = bPrintOrPreview;
            // Release the old graphics
            if (offscreenGraphics != null)
            {
                offscreenGraphics.dispose();
            }
            offscreenImage = null;
        }
    }

    public boolean isPrintOrPreviewMode()
    {
        return printOrPreviewMode;
    }

    protected void setDesiredStartRow(int desiredStartRow)
    {
        if (desiredStartRow < 0)
        {
            getErrorHandler().log( "invalid start row", getClass().getName(), m_method_setdesiredstartrow );
            return;
        }
        this.m_lDesiredStartRow = desiredStartRow;
    }

    protected int getDesiredStartRow()
    {
        return this.m_lDesiredStartRow;
    }

    protected void setDesiredStartColumn(int desiredStartColumn)
    {
        if (desiredStartColumn < 0)
        {
            getErrorHandler().log( "invalid start column", getClass().getName(), m_method_setdesiredstartcolumn );
            return;
        }
        this.m_lDesiredStartColumn = desiredStartColumn;
    }

    protected int getDesiredStartColumn()
    {
        return this.m_lDesiredStartColumn;
    }

    /**
     * convert an integer containing an RGB value to HTML hex value
     * @param fgColor an integer containing the RGB value
     * @return a string containing the hex value in the form '#nnnnnn'
     */
    public static String toHexString(int fgColor)
    {
        // Masking with 0xFFFFFF drops the alpha byte of a Color.getRGB() value. The digits come
        // out lowercase and padded to six: 0xFF0000FF (opaque blue) gives "#0000ff", while 0xFFFF8000 gives
        // "#ff8000".
        String hexString = Integer.toHexString( ( fgColor & 0xFFFFFF ) | 0x1000000 ).substring( 1 );
        StringBuffer sb = new StringBuffer( "#" );
        sb.append( hexString );
        return sb.toString();
    }

    /**
     * convert an HTML hex value to an integer containing the RGB value
     * @param hexColor a string containing the RGB value in the form '#nnnnnn'
     * @return an integer containing the hex value
     */
    public static int hexStringToInt(String hexColor)
    {
        // The first character is skipped without being checked, so "#ff8000" gives 0xFF8000
        // (16744448). "#0000ff" from toHexString parses back to 255, so the round trip holds. An
        // empty string throws StringIndexOutOfBoundsException, and "#" alone or a
        // non-hex digit throws NumberFormatException.
        return Integer.parseInt( hexColor.substring( 1 ), 16 );
    }

    /**
     * Gets the Grid View component defined by the ID.
     * @param id The ID which defines the component.
     */
    public Object getComponentFromID(int id)
    {
        Object obj = super.getComponentFromID( id );
        if (obj != null)
        {
            return obj;
        }
        switch (id)
        {
            // When super does not resolve them, PAGE_HEADER and PAGE_ITEM both give the paging
            // component and PAGE_CONTROL gives the paging control. DATA_CELL gives a new Cell(0, 0) on every call. The
            // highlighter, column and row IDs, and every range ID, give null.
            case PAGE_HEADER:
            case PAGE_ITEM:
                return getPagingControl().getPagingComponent();
            case PAGE_CONTROL:
                return getPagingControl();
            case DATABODY:
                return getDatabody();
            case COL_HEADER:
                return getColumnHeader();
            case ROW_HEADER:
                return getRowHeader();
            case DATA_CELL:
                return new Cell( 0, 0 );
            case DATABODY_HIGHLIGHTER:
                return null;
            case DATA_COLUMN:
                return null;
            case DATA_ROW:
                return null;
            default:
        }
        return null;
    }

    /**
    * Gets a name string for hashtables given an id.
    * @param id The ID which defines the component.
    */
    protected String getNameFromID(int id)
    {
        // Unlike getComponentFromID, the range IDs 16 to 20 have names here.
        String obj = super.getNameFromID( id );
        if (obj != null)
        {
            return obj;
        }
        switch (id)
        {
            case DATABODY:
                return DATABODY_NAME;
            case COL_HEADER:
                return COL_HEADER_NAME;
            case ROW_HEADER:
                return ROW_HEADER_NAME;
            case DATA_CELL:
                return DATA_CELL_NAME;
            case DATABODY_HIGHLIGHTER:
                return DATABODY_HIGHLIGHTER_NAME;
            case DATA_COLUMN:
                return DATA_COLUMN_NAME;
            case DATA_ROW:
                return DATA_ROW_NAME;
            case DATA_CELL_RANGE:
                return DATA_CELL_RANGE_NAME;
            case COL_HEADER_RANGE:
                return COL_HEADER_RANGE_NAME;
            case ROW_HEADER_RANGE:
                return ROW_HEADER_RANGE_NAME;
            case DATA_COLUMN_RANGE:
                return DATA_COLUMN_RANGE_NAME;
            case DATA_ROW_RANGE:
                return DATA_ROW_RANGE_NAME;
            default:
                return null;
        }
    }

    /**
     * Returns the range of rows to autofit, starting at the first row on screen.
     */
    protected Range getAutoFitRowRange()
    {
        // The range starts at the first row on screen. A missing table, or a negative first row,
        // starts it at 0.
        int firstRow = 0;
        if (getGridViewTable() != null)
        {
            firstRow = getGridViewTable().getFirstRowOnScreen();
        }
        if (firstRow < 0)
        {
            firstRow = 0;
        }
        return getAutoFitRowRange( firstRow );
    }

    /**
     * Rows to auto-fit, starting at firstRow. A range from the callback wins when there is one and
     * is only clipped to the data. Otherwise getAutoFitRowCount() rows are taken from firstRow and
     * moved back when they run past the last row. The result is empty (end < begin) when the data
     * has no rows.
     */
    protected Range getAutoFitRowRange(int firstRow)
    {
        Range range = null;
        if (firstRow < 0)
        {
            firstRow = 0;
        }
        int numRows = getGridViewModel().getGridViewDataSource().getRowCount();
        // if the user specified a callback to set the row range
        if (getAutoFitRowRangeCallback() != null)
        {
            // startAutoFit is called on every lookup that has a callback, even when it returns
            // null. The callers pair it with endAutoFit after measuring.
            range = getAutoFitRowRangeCallback().startAutoFit( firstRow );
            // if the user-set range is null then fall back to the default range
            if (range == null)
            {
                getErrorHandler().log( "null RowRange", getClass().getName(), "getAutoFitRowRange(int firstRow)" );
            }
            else
            {
                // A callback range is clipped at both ends but not moved. With 50 rows, 40 to 70
                // becomes 40 to 49, and a callback range with begin past end stays empty.
                if (range.begin < 0)
                {
                    range.begin = 0;
                }
                if (range.end > numRows - 1)
                {
                    range.end = numRows - 1;
                }
                return range;
            }
        }

        // default range: m_iAutoFitRowCount rows from the first row
        if (range == null)
        {
            range = new Range();
            range.begin = firstRow;
            int rows = getAutoFitRowCount();
            // -1 means all rows
            if (rows == -1)
            {
                // -1 can only be stored through setAutoFitRowCount, which accepts it as meaning
                // all rows.
                rows = numRows;
            }
            // With a count of 20 from row 90, this gives 90 to 109.
            range.end = range.begin + rows - 1;
        }
        // don't auto-fit more rows than actually exist
        if (range.end > numRows - 1)
        {
            // The window keeps its size by moving back. With 100 rows, 90 to 109 is 10 rows over,
            // so it becomes 80 to 99. It stops at row 0, so a count of -1 from row 90 gives 0 to
            // 99. With no rows, numRows - 1 is -1 and the range becomes 0 to -1, which the callers
            // reject as empty.
            int over = range.end - (numRows - 1);
            range.end = numRows - 1;
            if (range.begin - over < 0)
            {
                range.begin = 0;
            }
            else
            {
                range.begin = range.begin - over;
            }
        }
        return range;
    }

    protected Range getAutoFitColumnRange()
    {
        int firstCol = 0;
        if (getGridViewTable() != null)
        {
            firstCol = getGridViewTable().getFirstColumnOnScreen();
        }
        if (firstCol < 0)
        {
            firstCol = 0;
        }
        return getAutoFitColumnRange( firstCol );
    }

    /**
     * Same rules as getAutoFitRowRange(int), applied to columns. With 10 columns, a count of 4
     * from column 8 gives 6 to 9.
     */
    protected Range getAutoFitColumnRange(int firstCol)
    {
        Range range = null;
        if (firstCol < 0)
        {
            firstCol = 0;
        }

        int numCols = getGridViewModel().getGridViewDataSource().getColumnCount();

        // if the user specified a range callback
        if (getAutoFitColumnRangeCallback() != null)
        {
            range = getAutoFitColumnRangeCallback().startAutoFit( firstCol );

            // a null range falls back to the default range
            if (range == null)
            {
                getErrorHandler().log( "null ColumnRange", getClass().getName(), "getAutoFitColumnRange(int firstCol)" );
            }
            else
            {

                // the callback range may not be constrained
                if (range.begin < 0)
                {
                    range.begin = 0;
                }
                if (range.end > numCols - 1)
                {
                    range.end = numCols - 1;
                }
                return range;
            }
        }
        if (range == null)
        {
            range = new Range();
            range.begin = firstCol;
            int cols = getAutoFitColumnCount();
            // -1 means all columns
            if (cols == -1)
            {
                cols = numCols;
            }
            range.end = range.begin + cols - 1;
        }
        // don't autofit more columns than exist
        if (range.end > numCols - 1)
        {
            int over = range.end - (numCols - 1);
            range.end = numCols - 1;
            if (range.begin - over < 0)
            {
                range.begin = 0;
            }
            else
            {
                range.begin = range.begin - over;
            }
        }
        return range;
    }

    protected boolean isAnythingAutoFit()
    {
        if (
            (getAutoFitScope() & AUTOFIT_SCOPE_ROW_HEIGHTS) <= 0 &&
            (getAutoFitScope() & AUTOFIT_SCOPE_COLUMN_WIDTHS) <= 0 &&
            (getAutoFitScope() & AUTOFIT_SCOPE_COLUMN_HEADER_ROW_HEIGHTS) <= 0 &&
            (getAutoFitScope() & AUTOFIT_SCOPE_ROW_HEADER_COLUMN_WIDTHS) <= 0)
        {
            // This is the same four-bit test as setAutoFitScope. It returns false only when none
            // of the row height, column width, column header row height or row header column width
            // bits is set.
            return false;
        }
        return true;
    }

    //
    // Methods for showing which data actions are supported
    //

    protected void setDataUnformattedSupported(boolean dataUnformattedSupported)
    {
        super.setDataUnformattedSupported( dataUnformattedSupported );
    }

    protected void setDataFormattedSupported(boolean dataFormattedSupported)
    {
        this.m_dataFormattedSupported = dataFormattedSupported;
    }

    public boolean isDataFormattedSupported()
    {
        return m_dataFormattedSupported;
    }

    protected void setDataRatioSupported(boolean dataRatioSupported)
    {
        this.m_dataRatioSupported = dataRatioSupported;
    }

    public boolean isDataRatioSupported()
    {
        return m_dataRatioSupported;
    }

    protected void setDataViewStyleSupported(boolean dataViewStyleSupported)
    {
        this.m_dataViewStyleSupported = dataViewStyleSupported;
    }

    public boolean isDataViewStyleSupported()
    {
        return m_dataViewStyleSupported;
    }

    protected void setDataViewFormatSupported(boolean dataViewFormatSupported)
    {

        m_dataViewFormatSupported = dataViewFormatSupported;
    }

    protected boolean isDataAnnotationSupported()
    {
        return m_dataAnnotationSupported;
    }

    protected void setDataAnnotationSupported(boolean dataAnnotationSupported)
    {
        this.m_dataAnnotationSupported = dataAnnotationSupported;
    }

    /**
     * Can the value for the data point hold both the data and the total value?
     * @return boolean
     */
    public boolean isDataIsTotalSupported()
    {
        return m_dataIsTotalSupported;
    }

    /**
     * Can the value for the data point hold both the data and the total value?
     * @param bHoldBoth whether the value for the data point can hold
     * both the data and the total value.
     */
    protected void setDataIsTotalSupported(boolean bHoldBoth)
    {
        m_dataIsTotalSupported = bHoldBoth;
    }

    //
    // Methods for showing which metadata actions are supported
    //

    protected void setMetadataLongLabelSupported(boolean metadataLongLabelSupported)
    {
        super.setMetadataLongLabelSupported( metadataLongLabelSupported );
    }

    protected void setMetadataMediumLabelSupported(boolean metadataMediumLabelSupported)
    {
        super.setMetadataMediumLabelSupported( metadataMediumLabelSupported );
    }

    protected void setMetadataShortLabelSupported(boolean metadataShortLabelSupported)
    {
        super.setMetadataShortLabelSupported( metadataShortLabelSupported );
    }

    protected void setMetadataValueSupported(boolean metadataValueSupported)
    {
        super.setMetadataValueSupported( metadataValueSupported );
    }

    protected void setMetadataDrillSupported(boolean metadataDrillSupported)
    {
        this.m_metaDrillSupported = metadataDrillSupported;
    }

    public boolean isMetadataDrillSupported()
    {
        return m_metaDrillSupported;
    }

    protected void setMetadataViewStyleSupported(boolean metadataViewStyleSupported)
    {
        this.m_metaViewStyleSupported = metadataViewStyleSupported;
    }

    //
    // Methods for showing which layer meta actions are supported
    //

    protected void setLayerMetaShortLabelSupported(boolean layerMetaShortLabelSupported)
    {
        super.setLayerMetaShortLabelSupported( layerMetaShortLabelSupported );
    }

    protected void setLayerMetaMediumLabelSupported(boolean layerMetaMediumLabelSupported)
    {
        super.setLayerMetaMediumLabelSupported( layerMetaMediumLabelSupported );
    }

    protected void setLayerMetaLongLabelSupported(boolean layerMetaLongLabelSupported)
    {
        super.setLayerMetaLongLabelSupported( layerMetaLongLabelSupported );
    }

    protected void setLayerMetaNameSupported(boolean layerMetaNameSupported)
    {
        super.setLayerMetaNameSupported( layerMetaNameSupported );
    }

    /**
     * Hides the columns or rows whose indexes are listed, separated by spaces, in the string.
     * @param bCol true to hide columns, false to hide rows
     * @param visible space separated list of indexes
     */
    public void setRowOrColumnVisible(boolean bCol, String visible)
    {

        // Indexes are separated by spaces only. "3 7" hides 3 and then 7, and repeated spaces are
        // dropped by the trim in getNextNumber. A tab or comma stays inside its token, and a token
        // that is not an integer makes new Integer throw NumberFormatException after the indexes
        // before it have already been hidden.
        if (visible != null)
        {
            String next = null;
            boolean bAgain = true;
            while (bAgain)
            {
                next = getNextNumber( visible );
                if (next == null)
                {
                    bAgain = false;
                    continue;
                }
                String temp = visible.trim();
                int num = temp.indexOf( " " );
                if (num == -1)
                {
                    visible = "";
                }
                else
                {
                    // The remainder keeps its leading space. For "3 7", num is 1 and visible
                    // becomes " 7", which the next trim removes.
                    visible = temp.substring( num, temp.length() );
                }
                if (bCol)
                {
                    setColumnVisible( new Integer( next ).intValue(), false );
                }
                else
                {
                    setRowVisible( new Integer( next ).intValue(), false );
                }
            }
        }
    }

    protected void scaleImages()
    {
        // Scaled vectors are rebuilt only away from the default zoom. At the default zoom the
        // getters return the originals and never read the scaled vectors.
        if (zoomFactor != DEFAULT_ZOOM_FACTOR)
        {
            scaledDrillImages = new Vector();
            scaleImages( drillImages, scaledDrillImages );
            scaledGraphicImages = new Vector();
            scaleImages( graphicImages, scaledGraphicImages );
        }
    }

    protected void scaleImages(Vector images, Vector scaledImages)
    {
        if (images != null)
        {
            Image image;
            // setSize keeps the scaled vector aligned by index with the originals. A null original
            // leaves a null slot.
            scaledImages.setSize( images.size() );
            for (int i = 0; i < images.size(); i++)
            {
                image = (Image)images.elementAt( i );
                if (image != null)
                {
                    int tempWidth = DataviewUtils.scaleByZoom( image.getWidth( null ), zoomFactor );
                    // getWidth(null) is -1 while the size is not known yet, and getScaledInstance
                    // treats a negative size as "keep the aspect ratio" and rejects zero. Each
                    // scaled size is therefore clamped to at least one pixel.
                    if( tempWidth <= 0 )
                    {
                        tempWidth = 1;
                    }
                    int tempHeight = DataviewUtils.scaleByZoom( image.getHeight( null ), zoomFactor );
                    if( tempHeight <= 0)
                    {
                        tempHeight = 1;
                    }
                    image = image.getScaledInstance(
                            tempWidth, tempHeight,
                            Image.SCALE_DEFAULT );
                    ImageUtils.loadImage( image );
                    scaledImages.setElementAt( image, i );
                }
            }
        }
    }

    protected void addRule(UIBundle uibundle, Rule rule)
    {
        _addRule( this, uibundle, rule );
    }

    public static void _addRule(GridViewCommon view, UIBundle uibundle, Rule rule)
    {
        // A bundle without a RuleBundle gets a new one. The bundle is always set back through
        // setUIBundle, so the change goes through the setter even when the existing RuleBundle was
        // changed in place.
        RuleBundle ruleBundle = uibundle.getUIBundle();
        if (ruleBundle == null)
        {
            ruleBundle = new RuleBundle();
        }
        ruleBundle.addRule( rule );
        uibundle.setUIBundle( view, ruleBundle );
    }

    /**
     * Returns the first space-delimited token after trimming, or null when nothing is left. "  12
     * 5" gives "12"; "" and "   " give null.
     */
    private String getNextNumber(String visible)
    {

        // trimmed
        String temp = visible.trim();
        // locate a space
        int num = temp.indexOf( " " );
        // if no space and there's no more number
        if (num == -1 && temp.length() == 0)
        {
            return null;
        }
        // if no space, but there's still something.
        else if (num == -1)
        {
            num = temp.length();
        }
        // return the next number available.
        String nextNum = temp.substring( 0, num );
        return nextNum.trim();
    }

    private void annotationChanged()
    {
        updateColumnWidth();
        updateRowHeights();
        repaint();
    }

    /**
     * The set of columns which are invisible
     * @param invisibleColumn This association contains
     * the set of columns which are invisible.
     */
    public void setInvisibleColumn(Vector invisibleColumn)
    {
        this.invisibleColumn = invisibleColumn;
    }

    /**
     * The set of columns which are invisible
     * @return Vector This association contains
     * the set of columns which are invisible.
     */
    public Vector getInvisibleColumn()
    {
        return invisibleColumn;
    }

    /**
     * The set of rows which are invisible
     * @param invisibleRow This association contains the
     * set of rows which are invisible.
     */
    public void setInvisibleRow(Vector invisibleRow)
    {
        this.invisibleRow = invisibleRow;
    }

    /**
     * The set of rows which are invisible
     * @return Vector This association contains the
     * set of rows which are invisible.
     */
    public Vector getInvisibleRow()
    {
        return invisibleRow;
    }

    /**
     * Merges the CSS style defaults into the view styles of the components they name.
     * @param view the grid view whose components are styled
     * @param defaults the CSS style defaults to apply
     */
    public static void applyCSSStyleDefaults(GridViewCommon view, CSSStyleDefaults defaults)
    {
        // A null view has no error handler to log to, so it returns silently.
        if (view == null)
        {
            return;
        }
        if (defaults == null)
        {
            view.getErrorHandler().log( "null CSSStyleDefaults object", view.getClass().getName(), m_method_applyCSSStyleDefaults );
            return;
        }
        int[] ids = defaults.getComponentIDs();
        if (ids == null)
        {
            view.getErrorHandler().log( "null array of component IDs", view.getClass().getName(), m_method_applyCSSStyleDefaults );
            return;
        }
        for (int i = 0; i < ids.length; i++)
        {
            // A failure for one ID (no component, a component that is not Styleable, or no CSS
            // style) is logged and skipped. The remaining IDs are still applied.
            Object component = view.getComponentFromID( ids[i] );
            if (component == null)
            {
                view.getErrorHandler().log( "null component", view.getClass().getName(), m_method_applyCSSStyleDefaults );
                continue;
            }
            if (!(component instanceof Styleable))
            {
                view.getErrorHandler().log( "component not a Styleable", view.getClass().getName(), m_method_applyCSSStyleDefaults );
                continue;
            }
            Styleable styleable = (Styleable)component;
            // The current style is cloned and the merged clone set back, so the component receives
            // a new ViewStyle object rather than having its own changed in place.
            ViewStyle style = (ViewStyle)styleable.getViewStyle().clone();
            ViewStyle cssDefaults = defaults.getCSSDefaults( ids[i] );
            if (cssDefaults == null)
            {
                view.getErrorHandler().log( "null ViewStyle", view.getClass().getName(), m_method_applyCSSStyleDefaults );
                continue;
            }
            style.mergeDefaults( cssDefaults );
            styleable.setViewStyle( style );
            // the corner component follows the row header background
            if (ids[i] == ROW_HEADER && cssDefaults.isBackgroundUsed() && !style.isBackgroundUsed())
            {
                // This applies only when the CSS defaults name a background that the merged row
                // header style still does not use.
                view.setDefaultCornerComponentColor( cssDefaults.getBackground() );
            }
        }
    }

// ---------------------------------------------------------------------------------------------------------------

    /**
     * Sets whether the grids should display with a banding graphical effect.
     * @param iBanding banding effect
     */
    public void setBanding(int iBanding)
    {
        this.m_banding = iBanding;
    }

    public int getBanding()
    {
        return this.m_banding;
    }

    /**
     * Sets the HTML column width setting
     * @param iHTMLColumnSizing the HTML column sizing mode
     */
    public void setHTMLColumnSizing(int iHTMLColumnSizing)
    {
        this.m_htmlColumnSizing = iHTMLColumnSizing;
    }

    public int getHTMLColumnSizing()
    {
        return this.m_htmlColumnSizing;
    }

   /**
    * Sets the maximum number of the rows in the HTML table
    * before the table is broken into multiple tables.
    * @param iHTMLRowBlockSize the maximum number of rows
    * in the HTML table
    */
    public void setHTMLRowBlockSize(int iHTMLRowBlockSize)
    {
        this.m_htmlRowBlockSize = iHTMLRowBlockSize;
    }

   /**
    * Gets the maximum number of the rows in the HTML table
    * before the table is broken into multiple tables.
    * @return the maximum number of rows in the HTML table
    */
    public int getHTMLRowBlockSize()
    {
        return this.m_htmlRowBlockSize;
    }

   /**
    * The maximum number of columns in the HTML table
    * before the table is broken into multiple tables.
    * @param iHTMLColumnBlockSize the maximum number of columns
    * in the HTML table
    */
    public void setHTMLColumnBlockSize(int iHTMLColumnBlockSize)
    {
        this.m_htmlColumnBlockSize = iHTMLColumnBlockSize;
    }

   /**
    * The maximum number of columns in the HTML table
    * before the table is broken into multiple tables.
    * @return the maximum number of columns in the HTML table
    */
    public int getHTMLColumnBlockSize()
    {
        return this.m_htmlColumnBlockSize;
    }

   /**
    * HTML table cell padding.
    * @return HTML table cell padding.
    */
    public Integer getHTMLTableCellPadding()
    {
        return this.m_htmlTableCellPadding;
    }

   /**
    * HTML table cell padding.
    * @param m_htmlTableCellPadding HTML table cell padding.
    */
    public void setHTMLTableCellPadding(Integer m_htmlTableCellPadding)
    {
        this.m_htmlTableCellPadding = m_htmlTableCellPadding;
    }

   /**
    * HTML table width.
    * @return HTML table width.
    */
    public String getHTMLTableWidth()
    {
        return this.m_htmlTableWidth;
    }

   /**
    * HTML table width.
    * @param m_htmlTableWidth HTML table width.
    */
    public void setHTMLTableWidth(String m_htmlTableWidth)
    {
        this.m_htmlTableWidth = m_htmlTableWidth;
    }

   /**
    * HTML text input size.
    * @param m_htmlTextInputSize HTML text input size.
    */
    public void setHTMLTextInputSize(int m_htmlTextInputSize)
    {
        this.m_htmlTextInputSize = m_htmlTextInputSize;
    }

   /**
    * HTML text input size.
    * @return HTML text input size.
    */
    public int getHTMLTextInputSize()
    {
        return this.m_htmlTextInputSize;
    }

   /**
    * returns the number of UIFormat instances that have been created
    * for this Dataview
    */
    public int getUIFormatCount()
    {
        return this.m_formatCount;
    }

    /**
    * set the number of UIFormat instances that have been created
    * for this Dataview
    */
    public void setUIFormatCount(int count)
    {
        this.m_formatCount = count;
    }

   /**
    * returns the number of toolbar UIFormat instances that have been created
    * for this Dataview
    */
    public int getToolbarUIFormatCount()
    {
        return m_toolbarFormatCount;
    }

    /**
    * set the number of toolbar UIFormat instances that have been created
    * for this Dataview
    */
    public void setToolbarUIFormatCount(int count)
    {
        m_toolbarFormatCount = count;
    }

   /**
    * set the Vector containing all the toolbar and rule based UIFormat instances.
    */
    public void setUIFormats(Vector uiformats)
    {
        this.m_UIFormats = uiformats;
    }

   /**
    * gets the Vector containing all the toolbar and rule based UIFormat instances.
    */
    public Vector getUIFormats()
    {
        return m_UIFormats;
    }

    /**
     * Get the Bad data point color.
     * @return String color string used to denote a Bad value
     */
    public String getBadColor()
    {
        return m_badColor;
    }

    /**
    * Sets the Bad data point color.
    * @param badColor    color string used to denote a Bad value
     */
    public void setBadColor(String badColor)
    {
        m_badColor = badColor;
    }

    /**
    * Get the Warning data point color.
    * @return String color string used to denote a Warning value
    */
    public String getWarningColor()
    {
        return m_warningColor;
    }

    /**
    * Sets the Warning data point color.
    * @param warningColor    color string used to denote a Warning value
    */
    public void setWarningColor(String warningColor)
    {
        m_warningColor = warningColor;
    }

    /**
    * Get the good data point color.
    * @return String color string used to denote a Good value
    */
    public String getGoodColor()
    {
        return m_goodColor;
    }

    /**
    * Sets the good data point color.
    * @param goodColor    color string used to denote a Good value
    */
    public void setGoodColor(String goodColor)
    {
        m_goodColor = goodColor;
    }

    /**
    * Get whether data in the grid is hidden.
    * @return boolean   true if the data is hidden
    */
    public boolean isHideData()
    {
        return m_isHideData;
    }

    /**
     * Set hiding existence of actual data.
     * @param isHideData    true if you hide the existence of actual data.
     */
    public void setHideData(boolean isHideData)
    {
        m_isHideData = isHideData;
    }

   /**
    * Sets the start row of the current page in the table of this
    * grid.
    * @param startY     the database row start
    */
    public abstract void setStartRow(int startY);

   /**
    * Gets the start row from the current page in the table of
    * this grid.
    * @return    the database row start.
    */
    public abstract int getStartRow();

   /**
    * Sets the start column of the current page in the table of
    * this grid.
    * @param startX    the database column start
    */
    public abstract void setStartColumn(int startX);

   /**
    * Gets the start column from the current page in the table of
    * this grid.
    * @return the database column start
    */
    public abstract int getStartColumn();

    /**
     * Exports the grid to Excel-compatible HTML.
     * @param what the page range to export
     * @param pageList    list of pages to export
     * @param path    location of the file to be exported
     * @param fileName    name of the file to be exported
     * @param printWriter    writer for the output; if null, the exporter's default is used
     * @param pagesPerSheet    number of pages per sheet
     * @param listener listener notified of the export progress
     */
    public void exportExcelHTML(int what, List pageList, String path, String fileName, PrintWriter printWriter, int pagesPerSheet, ExportProgressListener listener) throws Exception
    {
        // get Excel HTML exporter
        GridViewExcelHTMLExport excelHTMLExport = getGridViewExcelHTMLExport();

        // set options
        excelHTMLExport.setPath(path);
        excelHTMLExport.setFileName(fileName);
        excelHTMLExport.setExportPageRange(what);
        excelHTMLExport.setPagesPerSheet(pagesPerSheet);
        excelHTMLExport.setExportPageList(pageList);

        // if specified, set user-specified print writer
        if (printWriter != null)
            excelHTMLExport.setPrintWriter(printWriter);

        // if specified, add the progress listener
        if (listener != null)
            excelHTMLExport.addExportProgressListener(listener);

        // All options are set before export() runs. A null printWriter leaves the exporter's own
        // writer in place, and a null listener adds nothing.
        excelHTMLExport.export();
    }

    /**
     *  This method must be invoked prior to export. This
     * example shows the calling sequence of the method.
     * <PRE>
     * if(startExport())
     * {
     *    try
     *    {
     *         // Export Methods here
     *    }
     *    finally
     *    {
     *       endExport();
     *    }
     * }
     * </PRE>
     * @return boolean true if the state of the view could be saved. The state
     * is restored by a matching call to {@link #endExport()}
     */
    public boolean startExport()
    {
        m_bExporting = true;
        boolean bRet = true;
        // The live view is captured into the offscreen image before paging repaints are frozen.
        // paint() shows that snapshot until endExport.
        setPrintOrPreviewMode( true );
        freezeRepaints();
        int iBytes = 1;

        // Save original state
        m_exportState = createExportState();
        // false when no state object could be created or the current page position could not be
        // read. The exporting flag, print mode and frozen repaints are set in either case.
        if (m_exportState != null)
        {
            bRet = saveExportState( m_exportState );
        }
        else
        {
            bRet = false;
        }
        return bRet;
    }

    /**
     * This method must be invoked after export.
     * This example shows the calling sequence of the method.
     * <PRE>
     * if(startExport())
     * {
     *    try
     *    {
     *         // Export Methods here
     *    }
     *    finally
     *    {
     *       endExport();
     *    }
     * }
     * </PRE>
     */
    public void endExport()
    {
        m_bExporting = false;
        int firstRowAtStart = -1;
        int firstColAtStart = -1;
        // The starting scroll positions are taken from the state before it is restored and
        // dropped. Without saved state both stay -1, which resizeViewAfterExport takes as no valid
        // position.
        if (m_exportState != null)
        {
            firstRowAtStart = m_exportState.getFirstRowOnScreen();
            firstColAtStart = m_exportState.getFirstColOnScreen();
            restoreExportState( m_exportState );
        }
        m_exportState = null;
        // Print mode ends only after the page, selection and focus are back. Repaints are unfrozen
        // last, just before the final repaint.
        setPrintOrPreviewMode( false );

        // See if GridView needs restore to original size.
        resizeViewAfterExport( firstColAtStart, firstRowAtStart );

        unfreezeRepaints();
        repaint();
    }

    /**
     * Method called during endExport() to layout user's grid view after
     * it's been resized for printing.
     * @param firstColAtStart first col at start time (-1 if invalid).
     * @param firstRowAtStart first row at start time (-1 if invalid).
     */
    protected abstract void resizeViewAfterExport(int firstColAtStart, int firstRowAtStart);

    /**
    * Whether this is currently in the process of exporting.
    * @return boolean Whether this is currently in the process of
    * exporting.
    */
    public boolean isExporting()
    {
        return m_bExporting;
    }

    /**
     * Freeze repaints
     */
    protected void freezeRepaints()
    {
        getPagingControl().getPagingComponent().freezeRepaints();
    }

    /**
     * Stop freezing repaints to the screen
     */
    protected void unfreezeRepaints()
    {
        getPagingControl().getPagingComponent().unfreezeRepaints();
    }

    public ViewStyle getDatabodyViewStyle()
    {
        return getDatabody().getViewStyle();
    }

    public ViewStyle getColumnHeaderViewStyle()
    {
        return getColumnHeader().getViewStyle();
    }

    public ViewStyle getRowHeaderViewStyle()
    {
        return getRowHeader().getViewStyle();
    }


    public ViewStyle getPagingControlViewStyle()
    {
        return getPagingControl().getViewStyle();
    }

    protected GridViewExportState createExportState()
    {
        return new GridViewExportState();
    }

    protected boolean saveExportState(GridViewExportState gridViewExportState)
    {
        boolean bRet = true;
        // Save the current page (edge 2 is the page edge)
        try
        {
            // A failure to read the page position is logged and reported as false, but the
            // selection and cell focus below are still saved.
            gridViewExportState.setPageHPos( getModel().getDataAccess().getEdgeCurrentHPos( 2 ) );
        }
        catch (DataException dE)
        {
            getErrorHandler().log( "problem getting current page hPos", getClass().getName(), "saveExportState" );
            bRet = false;
        }
        // Save the selection and the cell focus
        gridViewExportState.setSelectedObject( getSelectedObject() );
        gridViewExportState.setColHeaderCellFocus( getColumnHeader().getCellFocus() );
        gridViewExportState.setRowHeaderCellFocus( getRowHeader().getCellFocus() );
        gridViewExportState.setDatabodyCellFocus( getDatabody().getCellFocus() );
        return bRet;
    }

    protected boolean restoreExportState(GridViewExportState gridViewExportState)
    {
        boolean bRet = true;
        // Restore page (edge 2 is the page edge)
        try
        {
            // The page is changed only when a position was saved and it differs from the current
            // one, so an export that stayed on the same page causes no page change.
            if ((gridViewExportState.getPageHPos() != null) &&
                !GridViewUtils.equalsHPos( getModel().getDataAccess().getEdgeCurrentHPos( 2 ), gridViewExportState.getPageHPos() ))
            {
                int nSlice = -1;
                int nIndex = gridViewExportState.getPageHPos().length -1;
                getModel().getDataDirector().changeEdgeCurrentHPos(
                    2, gridViewExportState.getPageHPos(), nIndex );
            }
        }
        catch (DataException dE)
        {
            getErrorHandler().log( "problem changing pages in data source", getClass().getName(), "restoreExportState" );
            bRet = false;
        }

        // Restore the selection and the cell focus
        selectObject( gridViewExportState.getSelectedObject() );
        // m_bFocusRequestedForCell is false only while the saved cell focus is reapplied, and it
        // is set back to true right after. Code that reads it during these three calls sees false.
        setFocusRequestedForCell( false );
        getColumnHeader().setCellFocus( gridViewExportState.getColHeaderCellFocus() );
        getRowHeader().setCellFocus( gridViewExportState.getRowHeaderCellFocus() );
        getDatabody().setCellFocus( gridViewExportState.getDatabodyCellFocus() );
        setFocusRequestedForCell( true );
        return bRet;
    }

    private void setFocusRequestedForCell(boolean bFocusRequestedForCell)
    {
        this.m_bFocusRequestedForCell = bFocusRequestedForCell;
    }

    /**
     * Determine whether the selected cells contains number or not.
     * NUMBER_DATE is number and Date mixed cells
     * DATE_ONLY is Date only cells
     * NUMBER_ONLY is number only cells
     */
    protected int isSelectionNumberOrDate(ComponentHandle componentHandle)
    {
        // Unformatted values are classified. Only java.sql.Date, the Date imported here, counts as
        // a date, so a plain java.util.Date value is not counted. Each scan stops once both kinds
        // have been seen.
        DataAccess dataAccess = getModel().getDataAccess();
        boolean bDate = false, bNumber = false;

        if (componentHandle instanceof DataRangeComponentHandle)
        {
            DataComponentInfo[] pLocationList = ((DataRangeComponentHandle)componentHandle).getLocationList();

            for (int i = 0; i < pLocationList.length; i++)
            {
                try
                {
                    // A cell that cannot be read is skipped. No read error reaches the caller.
                    Object pValue = dataAccess.getValue( pLocationList[i].getRow(), pLocationList[i].getColumn(), "dataUnformatted" );
                    if (pValue instanceof Date)
                    {
                        bDate = true;
                    }
                    if (pValue instanceof Number)
                    {
                        bNumber = true;
                    }
                }
                catch (Exception ex)
                {
                }
                if (bNumber && bDate)
                {
                    break;
                }
            }
        }
        else
        if (componentHandle instanceof DataComponentHandle) // data cell
        {
            Object pValue = null;
            try
            {
                pValue = dataAccess.getValue( ( (DataComponentHandle)componentHandle ).getRow(), ( (DataComponentHandle)componentHandle ).getColumn(), "dataUnformatted" );
            }
            catch (Exception ex)
            {
            }
            if (pValue instanceof Date)
            {
                bDate = true;
            }
            if (pValue instanceof Number)
            {
                bNumber = true;
            }
        }
        else
        if (componentHandle instanceof ColumnComponentHandle) // data column
        {
            // The handle's ComponentInfo must be a ColumnComponentInfo here, and a
            // RowComponentInfo in the row case below. This cast is outside the try, so a mismatch
            // throws ClassCastException.
            int col = ( (ColumnComponentInfo)componentHandle.getComponentInfo() ).getColumn();
            int rows = 0;
            try
            {
                // edge 1 is the row edge
                rows = dataAccess.getEdgeExtent( 1 );
                for (int i = 0; i < rows; i++)
                {
                    try
                    {
                        Object pValue = dataAccess.getValue( i, col, "dataUnformatted" );
                        if (pValue instanceof Date)
                        {
                            bDate = true;
                        }
                        if (pValue instanceof Number)
                        {
                            bNumber = true;
                        }
                    }
                    catch (Exception ex)
                    {
                    }
                    if (bNumber && bDate)
                    {
                        break;
                    }
                }
            }
            catch (Exception ex)
            {
            }
        }
        else
        if (componentHandle instanceof RowComponentHandle) // data row
        {
            int row = ( (RowComponentInfo)componentHandle.getComponentInfo() ).getRow();
            int cols = 0;
            try
            {
                // edge 0 is the column edge
                cols = dataAccess.getEdgeExtent( 0 );
                for (int i = 0; i < cols; i++)
                {
                    try
                    {
                        Object pValue = dataAccess.getValue( row, i, "dataUnformatted" );
                        if (pValue instanceof Date)
                        {
                            bDate = true;
                        }
                        if (pValue instanceof Number)
                        {
                            bNumber = true;
                        }
                    }
                    catch (Exception ex)
                    {
                    }
                    if (bNumber && bDate)
                    {
                        break;
                    }
                }
            }
            catch (Exception ex)
            {
            }
        }
        else
        if (componentHandle instanceof ColumnRangeComponentHandle)
        {
            ColumnComponentInfo[] pLocationList = ((ColumnRangeComponentHandle)componentHandle).getLocationList();
            for (int j = 0; j < pLocationList.length; j++)
            {
                int col = pLocationList[j].getColumn();
                int rows = 0;
                try
                {
                    rows = dataAccess.getEdgeExtent( 1 );
                    for (int i = 0; i < rows; i++)
                    {
                        try
                        {
                            Object pValue = dataAccess.getValue( i, col, "dataUnformatted" );
                            if (pValue instanceof Date)
                            {
                                bDate = true;
                            }
                            if (pValue instanceof Number)
                            {
                                bNumber = true;
                            }
                        }
                        catch (Exception ex)
                        {
                        }
                        if (bNumber && bDate) {
                            break;
                        }
                    }
                }
                catch (Exception ex)
                {
                }
            }
        }
        else
        if (componentHandle instanceof RowRangeComponentHandle)
        {
            RowComponentInfo[] pLocationList = ((RowRangeComponentHandle)componentHandle).getLocationList();
            for (int j = 0; j < pLocationList.length; j++)
            {
                int row = pLocationList[j].getRow();
                int cols = 0;
                try
                {
                    cols = dataAccess.getEdgeExtent( 0 );
                    for (int i = 0; i < cols; i++)
                    {
                        try
                        {
                            Object pValue = dataAccess.getValue( row, i, "dataUnformatted" );
                            if (pValue instanceof Date)
                            {
                                bDate = true;
                            }
                            if (pValue instanceof Number)
                            {
                                bNumber = true;
                            }
                        }
                        catch (Exception ex)
                        {
                        }
                        if (bNumber && bDate) {
                            break;
                        }
                    }
                }
                catch (Exception ex)
                {
                }
            }
        }

        // When neither kind is found, as with an empty selection, text-only cells or a handle type
        // not listed above, the result is still NUMBER_ONLY.
        if (bDate && bNumber)
        {
            return NUMBER_DATE;
        }
        else
        if (bDate)
        {
            return DATE_ONLY;
        }
        else
        {
            return NUMBER_ONLY;
        }
    }

    protected void setLoadingViewFromPersistence(boolean m_bLoadingViewFromXML)
    {
        this.m_bLoadingViewFromPersistence = m_bLoadingViewFromXML;
    }

    protected boolean isLoadingViewFromPersistence()
    {
        return m_bLoadingViewFromPersistence;
    }

    /**
     * Returns the format model
     * @return FormatModel the format object
     */
    public FormatModel getFormatModel()
    {
        return m_formatModel;
    }

    /**
     * Sets the format model
     * @param formatModel the format object
     */
    public void setFormatModel(FormatModel formatModel)
    {
        m_formatModel = formatModel;
    }

    /**
     * Sets whether the images are to be scaled as well as the grid
     * with zoom operations.
     * @param bScaled whether the images are to be scaled.
     */
    public void setImagesScaled(boolean bScaled)
    {
        this.m_bImagesScaled = bScaled;
    }

    public boolean isImagesScaled()
    {
        return this.m_bImagesScaled;
    }

    public void setHeaderResizing(boolean bHeaderResizing)
    {
        m_bHeaderResizing = bHeaderResizing;
    }

    public boolean isHeaderResizing()
    {
        return m_bHeaderResizing;
    }

    /**
     * Stops the background data fetch thread, if it exists.
     */
    public void cleanUp()
    {
        // stopRunning wakes the waiting thread so it leaves its loop. Dropping the reference also
        // makes later fetch calls take the direct path, since they require m_dataFetchThread to be
        // non-null.
        if (m_dataFetchThread != null)
        {
            m_dataFetchThread.stopRunning();
            m_dataFetchThread = null;
        }
        super.cleanUp();
    }

    public void setDuringScroll(boolean bDuringScroll)
    {
        this.m_bDuringScroll = bDuringScroll;
    }

    public boolean isDuringScroll()
    {
        return m_bDuringScroll;
    }

    /**
     * If the flag is true, then the wait cursor is shown in
     * the grid window, via setCursor().
     * @param bScrollWaitCursor whether the wait cursor is shown.
     */
    public void setScrollWaitCursor(boolean bScrollWaitCursor)
    {
        boolean bOldVal = m_bScrollWaitCursor;
        m_bScrollWaitCursor = bScrollWaitCursor;
        // Repeated calls with the same value return here, so the window cursor changes only on a
        // real transition.
        if (bOldVal == m_bScrollWaitCursor)
        {
            return;
        }
        if (bScrollWaitCursor)
        {
            DataviewUtils.setCursor( WindowUtils.getWindow( this ),
                getGridViewController().getCursorType( 2 ) );
            // The switch back to the normal cursor is queued on the event thread rather than tied
            // to the fetch finishing. When the caller is itself on the event thread, the reset
            // runs only after the current event, the one waiting for data, has returned.
            SwingUtilities.invokeLater( new Runnable()
            {
                public void run()
                {
                    setScrollWaitCursor( false );
                }
            } );
        }
        else
        {
            DataviewUtils.setCursor( WindowUtils.getWindow( this ),
                getGridViewController().getCursorType( 0 ) );
        }
    }

    public boolean isScrollWaitCursor()
    {
        return m_bScrollWaitCursor;
    }

    /**
     * During scrolling the data fetch is sent to a background thread,
     * and the caller waits for up to SCROLL_WAIT_CURSOR_DELAY milliseconds.
     * If no value has arrived by then, the wait cursor is shown and the
     * caller waits until the value arrives.
     * @param iCol column index
     * @param iRow row index
     * @param pszSliceId type of data
     * @param da data access object
     */
    public Object getValueFromDataAccess(
        int iCol, int iRow, String pszSliceId, DataAccess da)
        throws DataException
    {
        Object pValue = null;
        // Only fetches made during scrolling go through the background thread, and only while no
        // wait cursor is already showing. A call made on the fetch thread itself must read
        // directly, because waiting there for a result that only the same thread could produce
        // would never end.
        if (isDuringScroll() && !isScrollWaitCursor() && m_dataFetchThread != null
            && Thread.currentThread() != m_dataFetchThread)
        {
            try
            {
                // The caller holds m_dataFetchLock from posting the request until it has read the
                // result. Object.wait releases this monitor while it waits, and that is what lets
                // the fetch thread enter its own synchronized block on m_dataFetchLock to hand the
                // value back.
                synchronized (m_dataFetchLock)
                {
                    // init must run before the request is posted. Otherwise a done flag and result
                    // left over from the previous fetch would pass the isDone test below, and the
                    // old value would be returned.
                    m_dataFetchLock.init();
                    // This call takes m_executionLock. The fetch thread holds that lock at all
                    // times except inside its wait(), so a request can only be stored while the
                    // thread is waiting for one, and the notifyAll that posts it cannot be missed.
                    m_dataFetchThread.startDataValueFetch( iCol, iRow, pszSliceId, da );
                    // Wait the initial delay period
                    m_dataFetchLock.wait( SCROLL_WAIT_CURSOR_DELAY );
                    // If the fetch has not finished yet, show the wait cursor and keep waiting
                    if (!m_dataFetchLock.isDone())
                    {
                        // From here on isScrollWaitCursor() is true, so later fetches skip the
                        // background thread and read directly until the queued reset clears the
                        // cursor. The wait that follows has no timeout and ends when the fetch
                        // thread signals the lock or this thread is interrupted.
                        setScrollWaitCursor( true );
                        m_dataFetchLock.wait(); // indefinite
                    }
                    pValue = m_dataFetchLock.getResult();
                }
            }
            catch (InterruptedException ex)
            {
                // The interrupt flag is set again after logging so callers further up the stack
                // can still see it. The value returned is null.
                pValue = null;
                getErrorHandler().log( "thread interrupted while trying to fetch data",
                    getClass().getName(),
                    "protected Object getValueFromDataAccess(...)" );
                Thread.currentThread().interrupt();
            }
        }
        else
        {
            // DataAccess.getValue takes the row first, the reverse of this method's parameter
            // order.
            pValue = da.getValue( iRow, iCol, pszSliceId );
        }
        return pValue;
    }

    /**
     * Fetches member metadata, asynchronously during scrolling, in the
     * same way as <code>getValueFromDataAccess()</code>.
     */
    public Object getMetadataFromDataAccess(
        int iEdge, int iLayer, int iSlice, String pszSliceId, DataAccess da)
        throws DataException
    {
        Object pValue = null;
        if (isDuringScroll() && !isScrollWaitCursor() && m_dataFetchThread != null
            && Thread.currentThread() != m_dataFetchThread)
        {
            try
            {
                // Same request, delay, wait-cursor and result protocol as getValueFromDataAccess.
                synchronized (m_dataFetchLock)
                {
                    m_dataFetchLock.init();
                    m_dataFetchThread.startMemberMetadataFetch( iEdge, iLayer, iSlice, pszSliceId, da );
                    // Wait the initial delay period
                    m_dataFetchLock.wait( SCROLL_WAIT_CURSOR_DELAY );
                    // If the fetch has not finished yet, show the wait cursor and keep waiting
                    if (!m_dataFetchLock.isDone())
                    {
                        setScrollWaitCursor( true );
                        m_dataFetchLock.wait(); // indefinite
                    }
                    pValue = m_dataFetchLock.getResult();
                }
            }
            catch (InterruptedException ex)
            {
                pValue = null;
                getErrorHandler().log( "thread interrupted while trying to fetch data",
                    getClass().getName(),
                    "protected Object getMetadataFromDataAccess(...)" );
                Thread.currentThread().interrupt();
            }
        }
        else
        {
            pValue = da.getMemberMetadata( iEdge, iLayer, iSlice, pszSliceId );
        }
        return pValue;
    }

    /**
     * Fetches a header style, asynchronously during scrolling, in the
     * same way as <code>getValueFromDataAccess()</code>.
     */
    public ViewStyle getHeaderStyleFromManager(int iEdge, int iLayer, int iSlice, Object metadata, ViewStyle style)
    {
        Object pValue = null;
        if (isDuringScroll() && !isScrollWaitCursor() && m_dataFetchThread != null
            && Thread.currentThread() != m_dataFetchThread)
        {
            try
            {
                // Same protocol as getValueFromDataAccess, with the header style manager doing the
                // work on the fetch thread.
                synchronized (m_dataFetchLock)
                {
                    m_dataFetchLock.init();
                    m_dataFetchThread.startHeaderStyleFetch( iEdge, iLayer, iSlice, metadata, style );
                    // Wait the initial delay period
                    m_dataFetchLock.wait( SCROLL_WAIT_CURSOR_DELAY );
                    // If the fetch has not finished yet, show the wait cursor and keep waiting
                    if (!m_dataFetchLock.isDone())
                    {
                        setScrollWaitCursor( true );
                        m_dataFetchLock.wait(); // indefinite
                    }
                    // A DataException from getResult is turned into a null style here, because
                    // this method declares no checked exception.
                    try
                    {
                        pValue = m_dataFetchLock.getResult();
                    }
                    catch (DataException ex)
                    {
                        pValue = null;
                    }
                }
            }
            catch (InterruptedException ex)
            {
                pValue = null;
                getErrorHandler().log( "thread interrupted while trying to fetch data",
                    getClass().getName(),
                    "protected ViewStyle getHeaderStyleFromManager(...)" );
                Thread.currentThread().interrupt();
            }
        }
        else
        {
            pValue = getGridViewHeaderStyleManager().getMetadataStyle( this, metadata, style, iEdge, iLayer, iSlice );
        }
        // Anything that is not a ViewStyle, including the null left by an interrupt or an
        // exception, is returned as null.
        if (pValue instanceof ViewStyle)
        {
            return (ViewStyle)pValue;
        }
        return null;
    }

    //
    // inner classes
    //

    // Holds the result of a background fetch.
    private static class DataFetchLock
    {
        DataFetchLock()
        {
            init();
        }

        /**
         * Resets the lock for a new request. Each fetch caller calls it under the lock before
         * posting, and the constructor calls it once. m_bDone is what tells a delivered null
         * result apart from no result yet.
         */
        void init()
        {
            m_bDone = false;
            m_result = null;
            m_dataException = null;
        }

        void setDone(boolean done)
        {
            m_bDone = done;
        }

        boolean isDone()
        {
            return m_bDone;
        }

        void setDataException(DataException ex)
        {
            m_dataException = ex;
        }

        void setResult(Object res)
        {
            m_result = res;
        }

        Object getResult()
            throws DataException
        {
            return m_result;
        }

        private boolean m_bDone;
        private Object m_result;
        private DataException m_dataException;
    }

    /**
     * A single worker that carries out one fetch per request for the scroll-time fetch methods.
     * Requests are written into its fields under m_executionLock, and results come back through
     * m_dataFetchLock.
     */
    private class DataFetchThread
        extends Thread
    {
        DataFetchThread()
        {
            super( "GridView.DataFetchThread" );
            m_executionLock = new Object();
        }

        /**
         * This takes m_executionLock, so if a fetch is in progress it blocks until the thread is
         * waiting again. The notifyAll then wakes the thread, and the re-check after wait() ends
         * its loop.
         */
        synchronized void stopRunning()
        {
            synchronized (m_executionLock)
            {
                m_bContinueRunning = false;
                m_executionLock.notifyAll();
            }
        }

        /**
         * The index fields that a value fetch does not use are reset to -1 before the thread is
         * woken.
         */
        void startDataValueFetch(
            int iCol, int iRow, String pszSliceId, DataAccess da)
        {
            synchronized (m_executionLock)
            {
                m_mode = MODE_DATA_VALUE;
                m_col = iCol;
                m_row = iRow;
                m_type = pszSliceId;
                m_da = da;
                m_edge = -1;
                m_layer = -1;
                m_slice = -1;
                m_executionLock.notifyAll();
            }
        }

        void startMemberMetadataFetch(
            int iEdge, int iLayer, int iSlice,
            String pszSliceId, DataAccess da)
        {
            synchronized (m_executionLock)
            {
                m_mode = MODE_MEMBER_METADATA;
                m_edge = iEdge;
                m_layer = iLayer;
                m_slice = iSlice;
                m_type = pszSliceId;
                m_da = da;
                m_col = -1;
                m_row = -1;
                m_executionLock.notifyAll();
            }
        }

        /**
         * Header style requests carry no DataAccess or slice type, so m_da and m_type are cleared.
         */
        void startHeaderStyleFetch(
            int iEdge, int iLayer, int iSlice,
            Object metadata, ViewStyle pInitStyle)
        {
            synchronized (m_executionLock)
            {
                m_mode = MODE_HEADER_STYLE;
                m_metadata = metadata;
                m_initStyle = pInitStyle;
                m_edge = iEdge;
                m_layer = iLayer;
                m_slice = iSlice;
                m_col = -1;
                m_row = -1;
                m_type = null;
                m_da = null;
                m_executionLock.notifyAll();
            }
        }

        public void run()
        {
            synchronized (m_executionLock)
            {
                // The thread holds m_executionLock for its whole life and gives it up only inside
                // wait(). The start...Fetch methods and stopRunning rely on this to find the
                // thread waiting.
                while (m_bContinueRunning)
                {
                    // wait for the next fetch request
                    try
                    {
                        // Each wake-up is treated as one request. The request fields are read
                        // below while the lock is still held, so a new request cannot overwrite
                        // them in the middle of a fetch.
                        m_executionLock.wait();
                    }
                    catch (InterruptedException ex)
                    {
                        getErrorHandler().log( "thread interrupted",
                            getClass().getName(),
                            "run()" );
                    }

                    // must test again that we want to run
                    if (!m_bContinueRunning)
                    {
                        // This re-check is what lets stopRunning end the thread: it clears
                        // m_bContinueRunning and then wakes the wait above.
                        break;
                    }

                    Object pValue = null;
                    DataException ex1 = null;
                    try
                    {
                        // MODE_HEADER_STYLE does not use m_da and calls the header style manager
                        // instead. An unknown mode leaves pValue null.
                        switch (m_mode)
                        {
                            case MODE_DATA_VALUE:
                                pValue = m_da.getValue( m_row, m_col, m_type );
                                break;
                            case MODE_MEMBER_METADATA:
                                pValue = m_da.getMemberMetadata( m_edge, m_layer, m_slice, m_type );
                                break;
                            case MODE_HEADER_STYLE:
                                pValue = getGridViewHeaderStyleManager().getMetadataStyle(
                                    GridView.this, m_metadata, m_initStyle, m_edge, m_layer, m_slice );
                                break;
                            default:
                                break;
                        }
                    }
                    catch (DataException ex)
                    {
                        ex1 = ex;
                    }
                    finally
                    {
                        // release references to the request
                        m_da = null;
                        m_metadata = null;
                        m_initStyle = null;
                        m_type = null;
                    }

                    // hand the result to the waiting caller
                    synchronized (m_dataFetchLock)
                    {
                        // The exception, the result and done=true are stored together under
                        // m_dataFetchLock before notifyAll. This block can be entered only while
                        // the caller is inside its wait() or has already left its synchronized
                        // block, so a waiting caller cannot miss the signal.
                        m_dataFetchLock.setDataException( ex1 );
                        m_dataFetchLock.setResult( pValue );
                        m_dataFetchLock.setDone( true );
                        m_dataFetchLock.notifyAll();
                    }
                }
            }
        }

        private int m_col = -1;
        private int m_row = -1;
        private int m_edge = 0;
        private int m_layer = -1;
        private int m_slice = -1;
        private String m_type = null;
        private DataAccess m_da = null;
        private Object m_metadata = null;
        private ViewStyle m_initStyle = null;
        private boolean m_bContinueRunning = true;
        private Object m_executionLock = null;
        private int m_mode = MODE_DATA_VALUE;
        private static final int MODE_DATA_VALUE = 1;
        private static final int MODE_MEMBER_METADATA = 2;
        private static final int MODE_HEADER_STYLE = 3;
    }

    // Holds the state of the view saved during an export.
    public class GridViewExportState
    {
        /**
         * Instances are made through createExportState, which subclasses can override.
         * firstRowOnScreen and firstColOnScreen are public and default to 0.
         */
        protected GridViewExportState()
        {
        }

        void setSelectedObject(ComponentHandle selectedObject)
        {
            this.selectedObj = selectedObject;
        }

        ComponentHandle getSelectedObject()
        {
            return selectedObj;
        }

        void setPageHPos(int[] hPos)
        {
            this.hPos = hPos;
        }

        int[] getPageHPos()
        {
            return hPos;
        }

        public void setFirstRowOnScreen(int firstRowOnScreen)
        {
            this.firstRowOnScreen = firstRowOnScreen;
        }

        public int getFirstRowOnScreen()
        {
            return this.firstRowOnScreen;
        }

        public void setFirstColOnScreen(int firstColOnScreen)
        {
            this.firstColOnScreen = firstColOnScreen;
        }

        public int getFirstColOnScreen()
        {
            return this.firstColOnScreen;
        }

        public void setDatabodyCellFocus(ComponentInfo databodyCellFocus)
        {
            this.databodyCellFocus = databodyCellFocus;
        }

        public ComponentInfo getDatabodyCellFocus()
        {
            return this.databodyCellFocus;
        }

        public void setColHeaderCellFocus(ComponentInfo colHeaderCellFocus)
        {
            this.colHeaderCellFocus = colHeaderCellFocus;
        }

        public ComponentInfo getColHeaderCellFocus()
        {
            return this.colHeaderCellFocus;
        }

        public void setRowHeaderCellFocus(ComponentInfo rowHeaderCellFocus)
        {
            this.rowHeaderCellFocus = rowHeaderCellFocus;
        }

        public ComponentInfo getRowHeaderCellFocus()
        {
            return this.rowHeaderCellFocus;
        }
        ComponentHandle selectedObj;
        ComponentInfo databodyCellFocus;
        ComponentInfo colHeaderCellFocus;
        ComponentInfo rowHeaderCellFocus;
        int[] hPos;
        public int firstRowOnScreen;
        public int firstColOnScreen;
    }
}
