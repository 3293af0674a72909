/*
 * Converts a grid view's display settings to and from the properties of an XML object node, on top
 * of the dataview handling inherited from DataviewXML. setXML reads each named property found on a
 * node and pushes it into the GridViewAttributes held in _gridview. getObjectNode writes the
 * settings back, either all of them or only those that differ from the d_ default fields.
 * resetGridViewXML copies those defaults back into the attributes. The d_ fields are filled by
 * initDefaults and setDefaultCornerComponentColor; until they run, the fields hold Java's zero,
 * false and null values, and getObjectNode and resetGridViewXML compare against or restore those.
 */
package oracle.dss.gridView;

import java.awt.Color;

import oracle.dss.dataView.DataviewXML;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class GridViewXML extends DataviewXML {
	// HTML Column Sizing enumerations
	public static final String no_column_sizing = "NO_COLUMN_SIZING";
	/**
	 * setXML maps this string to column-sizing value 1 and getObjectNode maps 1 back to it. The
	 * three column-sizing constants stand for 0, 1 and 2 in the order declared, and an
	 * unrecognised string read from a node becomes 0.
	 */
	public static final String absolute_column_sizing = "ABSOLUTE_COLUMN_SIZING";
	public static final String relative_column_sizing = "RELATIVE_COLUMN_SIZING";

	// Banding enumerations
	public static final String no_banding = "NO_BANDING";
	/**
	 * Banding uses the same scheme as column sizing: NO_BANDING, ROW_BANDING and COLUMN_BANDING
	 * stand for 0, 1 and 2. For example, a node holding "COLUMN_BANDING" leads to setBanding(2).
	 */
	public static final String row_banding = "ROW_BANDING";
	public static final String column_banding = "COLUMN_BANDING";
	// Autofit properties
	public static final String a_autoFitRowCount = "autoFitRowCount";
	/**
	 * Each a_ constant is the property key used both when reading a node in setXML and when
	 * writing one in getObjectNode. Renaming a key changes the stored format, and nodes saved
	 * under the old key stop being applied for that setting.
	 */
	public static final String a_autoFitColumnCount = "autoFitColumnCount";
	public static final String a_autoFitScope = "autoFitScope";
	
	// Background properties
	public static final String a_backgroundImagePath = "backgroundImagePath";
	
	// Grid/Table properties
	public static final String a_hGridVisible = "hGridVisible";
	public static final String a_vGridVisible = "vGridVisible";
	public static final String a_zoomFactor = "zoomFactor";	
	public static final String a_cornerComponentColor = "cornerComponentColor";		
	public static final String a_cellEditingAllowed = "cellEditingAllowed";
	public static final String a_visible = "visible";
	public static final String a_gridColor = "gridColor";
	/**
	 * setXML reads gridColor, hGridColor and vGridColor as separate keys, but getObjectNode writes
	 * only the horizontal and vertical ones. It compares both of those against the single
	 * d_gridColor default.
	 */
	public static final String a_hGridColor = "hGridColor";
	public static final String a_vGridColor = "vGridColor";
	public static final String a_grid3D = "grid3D";
	
	public static final String a_cellMaxHeight = "cellMaxHeight";
	public static final String a_cellMinHeight = "cellMinHeight";
	public static final String a_cellMaxWidth  = "cellMaxWidth";
	public static final String a_cellMinWidth  = "cellMinWidth";

	// misc
	public static final String a_enabled = "enabled";
	public static final String a_startRow = "startRow";
	public static final String a_startColumn = "startColumn";
	public static final String a_truncatedNumericDataFormat = "truncatedNumericDataFormat";
	public static final String a_manualRowSizingEnabled = "manualRowSizingEnabled";
	public static final String a_manualColumnSizingEnabled = "manualColumnSizingEnabled";
	public static final String a_columnHeaderVisible = "columnHeaderVisible";
	public static final String a_rowHeaderVisible = "rowHeaderVisible";
	public static final String a_swapAllowed = "swapAllowed";
	public static final String a_index = "index";
	public static final String a_path = "path";

	// conditional formatting
	public static final String a_badColor = "badColor";
	public static final String a_warningColor = "warningColor";
	public static final String a_goodColor = "goodColor";

	public static final String a_hideData = "hideData";

	// Banding
	public static final String a_banding = "banding";

	// HTML properties
	public static final String a_htmlColumnSizing = "htmlColumnSizing";
	public static final String a_htmlRowBlockSize = "htmlRowBlockSize";
	public static final String a_htmlColumnBlockSize = "htmlColumnBlockSize";
	public static final String a_htmlTableCellPadding = "htmlTableCellPadding";
	public static final String a_htmlTableWidth = "htmlTableWidth";
	public static final String a_htmlTextInputSize = "htmlTextInputSize";
	
	// UIFormat properties
	public static final String a_toolbarFormatCount = "toolbarFormatCount";
	public static final String a_formatCount = "formatCount";
	public static final String a_UIFormats = "UIFormats";
	
	// Annotation icon properties
 	public static final String a_annotationImagePath = "annotationImagePath";
	public static final String a_annotationIconVisible = "annotationIconVisible";
	public static final String a_annotationIconPrinted = "annotationIconPrinted";	
	
	/**
	 * Defaults copied in by initDefaults. getObjectNode compares the live attribute values against
	 * these to skip unchanged settings, and resetGridViewXML writes them back into the attributes.
	 */
	protected boolean d_manualRowSizingEnabled;
	protected boolean d_manualColumnSizingEnabled;
	protected int d_autoFitRowCount;
	protected int d_autoFitColumnCount;
	protected int d_autoFitScope;
	protected String d_backgroundImagePath;
	protected String d_annotationImagePath;
	protected boolean d_annotationIconVisible;
	protected boolean d_annotationIconPrinted;	
	protected int d_startRow;
	protected int d_startColumn;	
	protected boolean d_hGridVisible;
	protected boolean d_vGridVisible;	
	protected int d_zoomFactor;
	/**
	 * Held as a packed RGB int rather than a Color. resetGridViewXML rebuilds a Color from it, and
	 * setDefaultCornerComponentColor can replace it. getObjectNode does not compare against it; it
	 * relies on the attributes' "used" flag instead.
	 */
	protected int d_cornerComponentColor;
	protected boolean d_cellEditingAllowed;
	protected boolean d_visible;
	/**
	 * One default serves both grid directions. getObjectNode compares the RGB of the horizontal
	 * and of the vertical colour against it, and resetGridViewXML passes it to setGridColor.
	 */
	protected int d_gridColor;
	protected boolean d_grid3D;	
	protected int d_cellMaxHeight;
	protected int d_cellMinHeight;
	protected int d_cellMaxWidth;
	protected int d_cellMinWidth;
	protected boolean d_enabled;
	/**
	 * Uses the same 0, 1 and 2 codes that setXML and getObjectNode translate to and from
	 * FILL_WITH_HASHMARKS, TRUNCATE_WITHOUT_ELLIPSIS and TRUNCATE_WITH_ELLIPSIS.
	 */
	protected int d_truncatedNumericDataFormat;
	protected boolean d_columnHeaderVisible;
	protected boolean d_rowHeaderVisible;
	protected boolean d_swapAllowed;	
	/**
	 * The conditional-formatting colours stay strings throughout this class. They are compared
	 * with equals and are never parsed into Color objects here.
	 */
	protected String d_badColor;
	protected String d_warningColor;
	protected String d_goodColor;
	protected boolean d_hideData;
	protected int d_banding;
	protected int d_htmlColumnSizing;
	protected int d_htmlRowBlockSize;
	protected int d_htmlColumnBlockSize;
	/**
	 * Nullable on purpose: null means no padding is set. getObjectNode writes a null padding as an
	 * empty string, and setXML turns an empty string back into null.
	 */
	protected Integer d_htmlTableCellPadding;
	protected String d_htmlTableWidth;
	protected int d_htmlTextInputSize;
	/**
	 * The two format counts are restored by resetGridViewXML but are neither read by setXML nor
	 * written by getObjectNode.
	 */
	protected int d_toolbarFormatCount;
	protected int d_formatCount;

	/**
	 * Holds the same object that was handed to the superclass, kept under its grid-specific type.
	 * Every read and write of grid settings in this class goes through it.
	 */
	private GridViewAttributes _gridview;
		
	public GridViewXML( GridViewAttributes gvAttr ) {
		super( gvAttr );
		_gridview = gvAttr;

	}
	
	 /**
	  * Calls the superclass first so the inherited defaults are in place, then copies each grid
	  * default into its d_ field. Almost every value comes from a static getter on
	  * GridViewDefaultValues; the drilling flag is the one value read through the gridDefaults
	  * instance.
	  */
	 protected void initDefaults( GridViewDefaultValues gridDefaults ) {
		super.initDefaults( gridDefaults );

		this.d_manualRowSizingEnabled = GridViewDefaultValues.isManualRowSizingEnabled();
		this.d_manualColumnSizingEnabled = GridViewDefaultValues.isManualColumnSizingEnabled();		
		// d_drillingEnabled is not declared here; this sets the inherited field from the instance
		// passed in.
		this.d_drillingEnabled = gridDefaults.isDrillingEnabled();
		this.d_autoFitRowCount = GridViewDefaultValues.getAutoFitRowCount();
		this.d_autoFitColumnCount = GridViewDefaultValues.getAutoFitColumnCount();
		this.d_autoFitScope = GridViewDefaultValues.getAutoFitScope();	
		this.d_backgroundImagePath = GridViewDefaultValues.getBackgroundImagePath();
		this.d_annotationImagePath = GridViewDefaultValues.getAnnotationImagePath();
		this.d_annotationIconVisible = GridViewDefaultValues.isAnnotationIconVisible();
		this.d_annotationIconPrinted = GridViewDefaultValues.isAnnotationIconPrinted();
		this.d_startRow = GridViewDefaultValues.getStartRow();
		this.d_startColumn = GridViewDefaultValues.getStartColumn();
		this.d_hGridVisible = GridViewDefaultValues.isHGridVisible();
		this.d_vGridVisible = GridViewDefaultValues.isVGridVisible();
		this.d_zoomFactor = GridViewDefaultValues.getZoomFactor();
		this.d_cornerComponentColor = GridViewDefaultValues.getCornerComponentColor();
		this.d_cellEditingAllowed = GridViewDefaultValues.isCellEditingAllowed();
		this.d_visible = GridViewDefaultValues.isVisible();
		this.d_gridColor = GridViewDefaultValues.getGridColor();
		this.d_grid3D = GridViewDefaultValues.isGrid3D();
		this.d_cellMaxHeight = GridViewDefaultValues.getCellMaxHeight();
		this.d_cellMinHeight = GridViewDefaultValues.getCellMinHeight();
		this.d_cellMaxWidth = GridViewDefaultValues.getCellMaxWidth();
		this.d_cellMinWidth = GridViewDefaultValues.getCellMinWidth();
		this.d_enabled = GridViewDefaultValues.isEnabled();
		this.d_truncatedNumericDataFormat = GridViewDefaultValues.getTruncatedNumericDataFormat();
		this.d_columnHeaderVisible = GridViewDefaultValues.isColumnHeaderVisible();
		this.d_rowHeaderVisible = GridViewDefaultValues.isRowHeaderVisible();
		this.d_swapAllowed = GridViewDefaultValues.isSwapAllowed();
		this.d_banding = GridViewDefaultValues.getBanding();
		this.d_htmlColumnSizing = GridViewDefaultValues.getHTMLColumnSizing();
		this.d_htmlRowBlockSize = GridViewDefaultValues.getHTMLRowBlockSize();
		this.d_htmlColumnBlockSize = GridViewDefaultValues.getHTMLColumnBlockSize();
		this.d_htmlTableCellPadding = GridViewDefaultValues.getHTMLTableCellPadding();
		this.d_htmlTableWidth = GridViewDefaultValues.getHTMLTableWidth();
		this.d_htmlTextInputSize = GridViewDefaultValues.getHTMLTextInputSize();
		this.d_formatCount = GridViewDefaultValues.getUIFormatCount();
		this.d_toolbarFormatCount = GridViewDefaultValues.getToolbarUIFormatCount();
		this.d_badColor = GridViewDefaultValues.getBadColor();
		this.d_warningColor = GridViewDefaultValues.getWarningColor();
		this.d_goodColor = GridViewDefaultValues.getGoodColor();		
		this.d_hideData = GridViewDefaultValues.isHideData();	
	}	
	 
	 /**
	  * Lets the superclass apply its properties first, then applies each grid property that is
	  * present on the node. Keys that are absent leave the current attribute value untouched; they
	  * are not reset to defaults. Because gridColor is applied before hGridColor and vGridColor, a
	  * node carrying all three has the direction-specific colours applied last.
	  */
	 public void setXML( ObjectNode node ) {
		super.setXML( node );

		PropertyNode tempProp = node.getProperty( a_startRow );
		if( tempProp != null ) {
			_gridview.setStartRow( tempProp.getValueAsInteger() );
		}
	 
		tempProp = node.getProperty( a_startColumn );
		if( tempProp != null ) {
			_gridview.setStartColumn( tempProp.getValueAsInteger() );
		}

		tempProp = node.getProperty( a_autoFitColumnCount );
		if( tempProp != null ) {
			_gridview.setAutoFitColumnCount( tempProp.getValueAsInteger() );
		}
		
		tempProp = node.getProperty( a_autoFitRowCount );
		if( tempProp != null ) {
			_gridview.setAutoFitRowCount( tempProp.getValueAsInteger() );
		}
		
		tempProp = node.getProperty( a_autoFitScope );
		if( tempProp != null ) {
			// The scope is stored as a string and converted with
			// GridView.convertAutoFitScopeToInt. getObjectNode uses convertAutoFitScopeToString
			// for the reverse direction.
			_gridview.setAutoFitScope( GridView.convertAutoFitScopeToInt( tempProp.getValueAsString() ) );
		}
		
		tempProp = node.getProperty( a_backgroundImagePath );
		if( tempProp != null ) {
			_gridview.setBackgroundImagePath( tempProp.getValueAsString() );
		}
		
		tempProp = node.getProperty( a_annotationImagePath );
		if( tempProp != null ) {
			_gridview.setAnnotationImagePath( tempProp.getValueAsString() );
		}
		
		tempProp = node.getProperty( a_annotationIconVisible );
		if( tempProp != null) {
			_gridview.setAnnotationIconVisible(tempProp.getValueAsBoolean());
		}

		tempProp = node.getProperty( a_annotationIconPrinted );
		if( tempProp != null) {
			_gridview.setAnnotationIconPrinted(tempProp.getValueAsBoolean());
		}
		
		tempProp = node.getProperty( a_hGridVisible );
		if( tempProp != null ) {
			_gridview.setHGridVisible( tempProp.getValueAsBoolean() );
		}
		
		tempProp = node.getProperty( a_vGridVisible );
		if( tempProp != null ) {
			_gridview.setVGridVisible( tempProp.getValueAsBoolean() );
		}
		
		tempProp = node.getProperty( a_cornerComponentColor );
		if( tempProp != null ) {
			// The hex string is parsed by GridView.hexStringToInt and wrapped with new Color(int).
			// That constructor makes an opaque colour, so any alpha bits in the parsed value are
			// dropped.
			_gridview.setCornerComponentColor( new java.awt.Color( GridView.hexStringToInt( tempProp.getValueAsString() ) ) );
		}
		
		tempProp = node.getProperty( a_cellEditingAllowed );
		if( tempProp != null ) {
			_gridview.setCellEditingAllowed( tempProp.getValueAsBoolean() );
		}
	
		tempProp = node.getProperty( a_swapAllowed );
		if( tempProp != null ) {
			_gridview.setSwapAllowed( tempProp.getValueAsBoolean() );
		}

		tempProp = node.getProperty( a_visible );
		if( tempProp != null ) {
			_gridview.setVisible( tempProp.getValueAsBoolean() );
		}

		tempProp = node.getProperty( a_grid3D );
		if( tempProp != null ) {
			_gridview.setGrid3D( tempProp.getValueAsBoolean() );
		}

		tempProp = node.getProperty( a_cellMaxHeight );
		if( tempProp != null ) {
			_gridview.setCellMaxHeight( tempProp.getValueAsInteger() );
		}
		
		tempProp = node.getProperty( a_cellMinHeight );
		if( tempProp != null ) {
			_gridview.setCellMinHeight( tempProp.getValueAsInteger() );
		}
		
		tempProp = node.getProperty( a_cellMaxWidth );
		if( tempProp != null ) {
			_gridview.setCellMaxWidth( tempProp.getValueAsInteger() );
		}
		
		tempProp = node.getProperty( a_cellMinWidth );
		if( tempProp != null ) {
			_gridview.setCellMinWidth( tempProp.getValueAsInteger() );
		}
		
		tempProp = node.getProperty( a_manualRowSizingEnabled );
		if( tempProp != null ) {
			_gridview.setManualRowSizingEnabled( tempProp.getValueAsBoolean() );
		}

		tempProp = node.getProperty( a_manualColumnSizingEnabled );
		if( tempProp != null ) {
			_gridview.setManualColumnSizingEnabled( tempProp.getValueAsBoolean() );
		}

		tempProp = node.getProperty( a_truncatedNumericDataFormat );
		if( tempProp != null ) {
			// Only the three exact strings are recognised, mapping to 0, 1 and 2. Any other string
			// leaves the attribute unchanged, whereas an unknown banding or column-sizing string
			// falls back to 0.
			String temp = tempProp.getValueAsString();
		
			if( temp.equals( "FILL_WITH_HASHMARKS" ) )
				_gridview.setTruncatedNumericDataFormat(0);
			else if( temp.equals( "TRUNCATE_WITHOUT_ELLIPSIS" ) )
				_gridview.setTruncatedNumericDataFormat(1);
			else if( temp.equals( "TRUNCATE_WITH_ELLIPSIS" ) )
				_gridview.setTruncatedNumericDataFormat(2);
		}
				
		tempProp = node.getProperty( a_enabled );
		if( tempProp != null ) {		
			_gridview.setEnabled( tempProp.getValueAsBoolean() );
		}
		
		tempProp = node.getProperty( a_gridColor );
		if( tempProp != null ) {
			_gridview.setGridColor( new java.awt.Color( GridView.hexStringToInt(tempProp.getValueAsString() ) ) );
		}

		tempProp = node.getProperty( a_hGridColor );

		if( tempProp != null ) {
			_gridview.setHGridColor( new java.awt.Color( GridView.hexStringToInt(tempProp.getValueAsString() ) ) );
		}

		tempProp = node.getProperty( a_vGridColor );
		if( tempProp != null ) {
			_gridview.setVGridColor( new java.awt.Color( GridView.hexStringToInt(tempProp.getValueAsString() ) ) );
		}

		tempProp = node.getProperty( a_columnHeaderVisible );
		if( tempProp != null ) {
			_gridview.setColumnHeaderVisible( tempProp.getValueAsBoolean() );
		}

		tempProp = node.getProperty( a_rowHeaderVisible );
		if( tempProp != null ) {
			_gridview.setRowHeaderVisible( tempProp.getValueAsBoolean() );
		}
		
		tempProp = node.getProperty( a_banding );
		if( tempProp != null ) {
			String temp = tempProp.getValueAsString();
			
			// Starting at 0 means any unrecognised string is applied as no banding rather than
			// being ignored. For example, "ROW_BANDING" gives 1, and "DIAGONAL" gives 0.
			int val = 0;
			if( temp.equals( no_banding ) )
				val = 0;
			else if( temp.equals( row_banding ) )
				val = 1;
			else if( temp.equals( column_banding ) )
				val = 2;
			
			_gridview.setBanding( val );
		}
		
		tempProp = node.getProperty( a_htmlColumnSizing );
		if( tempProp != null ) {
			String temp = tempProp.getValueAsString();
			
			// Works the same way as banding: ABSOLUTE_COLUMN_SIZING gives 1,
			// RELATIVE_COLUMN_SIZING gives 2, and anything else gives 0.
			int val = 0;
			if( temp.equals( no_column_sizing ) )
				val = 0;
			else if( temp.equals( absolute_column_sizing ) )
				val = 1;
			else if( temp.equals( relative_column_sizing ) )
				val = 2;
			
			_gridview.setHTMLColumnSizing( val );
		}
		
		tempProp = node.getProperty( a_htmlColumnBlockSize );
		if( tempProp != null) {
			_gridview.setHTMLColumnBlockSize( tempProp.getValueAsInteger() );
		}

		tempProp = node.getProperty( a_htmlRowBlockSize );
		if( tempProp != null) {
			_gridview.setHTMLRowBlockSize( tempProp.getValueAsInteger() );
		}
		
		tempProp = node.getProperty( a_htmlTableCellPadding );
		if( tempProp != null ) {
			// An empty or null string clears the padding to null, which mirrors getObjectNode
			// writing "" for a null padding. Otherwise the value is read as an integer and boxed.
			String temp = tempProp.getValueAsString();
			if( temp == null || temp.length() == 0 ) {
				_gridview.setHTMLTableCellPadding( null );				
			}
			else {
				_gridview.setHTMLTableCellPadding( new Integer( tempProp.getValueAsInteger() ) );			
			}
		}

		tempProp = node.getProperty( a_htmlTableWidth );
		if( tempProp != null ) {
			// The width is kept as a string, not parsed, and an empty value clears it to null in
			// the same way as the padding.
			String temp = tempProp.getValueAsString();
			if( temp == null || temp.length() == 0 ) {
				_gridview.setHTMLTableWidth( null );				
			}
			else {
				_gridview.setHTMLTableWidth( temp );
			}
		}
		
		tempProp = node.getProperty( a_htmlTextInputSize );
		if( tempProp != null ) {
			_gridview.setHTMLTextInputSize( tempProp.getValueAsInteger() );
		}

		// The three status colours are passed through as raw strings, unlike the grid and corner
		// colours, which are converted from hex into Color objects.
		tempProp = node.getProperty( a_badColor );
		if( tempProp != null ) {
			_gridview.setBadColor( tempProp.getValueAsString() );
		}

		tempProp = node.getProperty( a_warningColor );
		if( tempProp != null ) {
			_gridview.setWarningColor( tempProp.getValueAsString() );
		}

		tempProp = node.getProperty( a_goodColor );
		if( tempProp != null ) {
			_gridview.setGoodColor( tempProp.getValueAsString() );
		}		

		tempProp = node.getProperty( a_hideData );
		if( tempProp != null ) {
			_gridview.setHideData( tempProp.getValueAsBoolean() );
		}		
	}
	

	/**
	 * Fills the given node in place and returns it. The superclass properties are written first,
	 * then each grid setting is added when retrieveAll is true or the live value differs from its
	 * d_ default. For example, with a default start row of 0, a live start row of 5 writes
	 * startRow=5, while a live value of 0 writes nothing unless retrieveAll is set.
	 */
	public ObjectNode getObjectNode( ObjectNode node, boolean retrieveAll ) {
	
		super.getObjectNode( node, retrieveAll );

		if( retrieveAll || ( _gridview.getStartRow() != d_startRow ) )
			node.addProperty( a_startRow, _gridview.getStartRow() );

		if( retrieveAll || ( _gridview.getStartColumn() != d_startColumn ) )
			node.addProperty( a_startColumn, _gridview.getStartColumn() );

		if( retrieveAll || ( _gridview.getAutoFitColumnCount() != d_autoFitColumnCount ) )
			node.addProperty( a_autoFitColumnCount, _gridview.getAutoFitColumnCount() );

		if( retrieveAll || ( _gridview.getAutoFitRowCount() != d_autoFitRowCount ) )
			node.addProperty( a_autoFitRowCount, _gridview.getAutoFitRowCount() );
		
		if( retrieveAll || ( _gridview.getAutoFitScope() != d_autoFitScope ) ) {			
			node.addProperty( a_autoFitScope, GridView.convertAutoFitScopeToString( _gridview.getAutoFitScope() ) );
		}
		
		if( retrieveAll || ( _gridview.getBackgroundImagePath() != d_backgroundImagePath ) ) {
			node.addProperty( a_backgroundImagePath, _gridview.getBackgroundImagePath() );
		}
	
		if (retrieveAll || (_gridview.getAnnotationImagePath() != d_annotationImagePath)) {
			node.addProperty (a_annotationImagePath, _gridview.getAnnotationImagePath());
		}

		if (retrieveAll || (_gridview.isAnnotationIconVisible() != d_annotationIconVisible)) {
			node.addProperty (a_annotationIconVisible, _gridview.isAnnotationIconVisible());
		}

		if (retrieveAll || (_gridview.isAnnotationIconPrinted() != d_annotationIconPrinted)) {
			node.addProperty (a_annotationIconPrinted, _gridview.isAnnotationIconPrinted());
		}
		
		if( retrieveAll || ( _gridview.isHGridVisible() != d_hGridVisible ) )
			node.addProperty( a_hGridVisible, _gridview.isHGridVisible() );
		
		if( retrieveAll || ( _gridview.isVGridVisible() != d_vGridVisible ) )
			node.addProperty( a_vGridVisible, _gridview.isVGridVisible() );
		
		// The corner colour is never compared with d_cornerComponentColor. It is written as hex
		// only when it is non-null and either retrieveAll is set or the attributes report that the
		// colour is in use. A null colour is skipped even when retrieveAll is true.
		if( _gridview.getCornerComponentColor() != null ) {
			if( retrieveAll || _gridview.isCornerComponentColorUsed() ) {
				node.addProperty( a_cornerComponentColor, GridView.toHexString( _gridview.getCornerComponentColor().getRGB() ) );
			}
		}
		
		if( retrieveAll || ( _gridview.isCellEditingAllowed() != d_cellEditingAllowed ) )
			node.addProperty( a_cellEditingAllowed, _gridview.isCellEditingAllowed() );

		if( retrieveAll || ( _gridview.isSwapAllowed() != d_swapAllowed ) )
			node.addProperty( a_swapAllowed, _gridview.isSwapAllowed() );

		if( retrieveAll || ( _gridview.isVisible() != d_visible ) )
			node.addProperty( a_visible, _gridview.isVisible());

		// A null horizontal or vertical colour is skipped even when retrieveAll is true. Otherwise
		// its getRGB value is compared with d_gridColor and written as hex when it differs.
		if( _gridview.getHGridColor() != null && ( retrieveAll || _gridview.getHGridColor().getRGB() != d_gridColor ) )
			node.addProperty( a_hGridColor, GridView.toHexString( _gridview.getHGridColor().getRGB() ) );

		if( _gridview.getVGridColor() != null && ( retrieveAll || _gridview.getVGridColor().getRGB() != d_gridColor ) )
			node.addProperty( a_vGridColor, GridView.toHexString( _gridview.getVGridColor().getRGB() ) );
			
		if( retrieveAll || ( _gridview.isGrid3D() != d_grid3D ) )
			node.addProperty( a_grid3D, _gridview.isGrid3D() );
			
		if( retrieveAll || ( _gridview.getCellMaxHeight() != d_cellMaxHeight ) )
			node.addProperty( a_cellMaxHeight, _gridview.getCellMaxHeight() );
		
		if( retrieveAll || ( _gridview.getCellMinHeight() != d_cellMinHeight ) )
			node.addProperty( a_cellMinHeight, _gridview.getCellMinHeight() );	
		
		if( retrieveAll || ( _gridview.getCellMaxWidth() != d_cellMaxWidth ) )
			node.addProperty( a_cellMaxWidth, _gridview.getCellMaxWidth() );	

		if( retrieveAll || ( _gridview.getCellMinWidth() != d_cellMinWidth ) )
			node.addProperty( a_cellMinWidth, _gridview.getCellMinWidth() );			
			
		if( retrieveAll || ( _gridview.isManualRowSizingEnabled() != d_manualRowSizingEnabled ) )
			node.addProperty( a_manualRowSizingEnabled, _gridview.isManualRowSizingEnabled() );
			
		if( retrieveAll || ( _gridview.isManualColumnSizingEnabled() != d_manualColumnSizingEnabled ) )
			node.addProperty( a_manualColumnSizingEnabled, _gridview.isManualColumnSizingEnabled() );
			
		if( retrieveAll || ( _gridview.isEnabled() != d_enabled ) )
			node.addProperty( a_enabled, _gridview.isEnabled() );
			
		// Only the codes 0, 1 and 2 have string forms. Any other code writes nothing, even when
		// retrieveAll is true.
		if( retrieveAll || ( _gridview.getTruncatedNumericDataFormat() != d_truncatedNumericDataFormat ) ) {			
			int temp = _gridview.getTruncatedNumericDataFormat();

			if( temp == 0 ) {
				node.addProperty( a_truncatedNumericDataFormat, "FILL_WITH_HASHMARKS" );		
			}
			else if( temp == 1 ) {
				node.addProperty( a_truncatedNumericDataFormat, "TRUNCATE_WITHOUT_ELLIPSIS" );
			}
			else if( temp == 2  ) {
				node.addProperty( a_truncatedNumericDataFormat, "TRUNCATE_WITH_ELLIPSIS" );
			}
		}

		if( retrieveAll || ( _gridview.isColumnHeaderVisible() != d_columnHeaderVisible ) )
			node.addProperty( a_columnHeaderVisible, _gridview.isColumnHeaderVisible() );

		if( retrieveAll || ( _gridview.isRowHeaderVisible() != d_rowHeaderVisible ) )
			node.addProperty( a_rowHeaderVisible, _gridview.isRowHeaderVisible() );			

		// temp starts as NO_BANDING, so a code outside 0 to 2 is written as NO_BANDING. For
		// example, a banding code of 1 is written as "ROW_BANDING".
		if( retrieveAll || ( _gridview.getBanding() != d_banding ) ) {
			String temp = no_banding;
			switch( _gridview.getBanding() ) {
				case 0:
					temp = no_banding;
					break;
				case 1:
					temp = row_banding;
					break;
				case 2:
					temp = column_banding;
					break;
			}
			
			node.addProperty( a_banding, temp );
		}
		
		// Uses the same mapping as banding: a code outside 0 to 2 is written as NO_COLUMN_SIZING.
		if( retrieveAll || ( _gridview.getHTMLColumnSizing() != d_htmlColumnSizing ) ) {
			String temp = no_column_sizing;
			switch( _gridview.getHTMLColumnSizing() ) {
				case 0:
					temp = no_column_sizing;
					break;
				case 1:
					temp = absolute_column_sizing;
					break;
				case 2:
					temp = relative_column_sizing;
					break;
			}
			
			node.addProperty( a_htmlColumnSizing, temp );
		}

		if( retrieveAll || ( _gridview.getHTMLColumnBlockSize() != d_htmlColumnBlockSize ) )
			node.addProperty( a_htmlColumnBlockSize, _gridview.getHTMLColumnBlockSize() );				
		
		if( retrieveAll || ( _gridview.getHTMLRowBlockSize() != d_htmlRowBlockSize ) )			
			node.addProperty( a_htmlRowBlockSize, _gridview.getHTMLRowBlockSize() );
		
		// Handles a nullable Integer by covering three cases: exactly one side is null, or both
		// are set with different int values. For example, a default of null with a live value of 4
		// writes 4, and a default of 2 with a live null writes "".
		if( retrieveAll || ( _gridview.getHTMLTableCellPadding() != null && d_htmlTableCellPadding == null ) || 
									( _gridview.getHTMLTableCellPadding() == null && d_htmlTableCellPadding != null ) || 
									( _gridview.getHTMLTableCellPadding() != null &&
									  d_htmlTableCellPadding != null &&
									  _gridview.getHTMLTableCellPadding().intValue() != d_htmlTableCellPadding.intValue() ) ) {
			if( _gridview.getHTMLTableCellPadding() == null ) {
				node.addProperty( a_htmlTableCellPadding, "" );
			}
			else {
				node.addProperty( a_htmlTableCellPadding, _gridview.getHTMLTableCellPadding().intValue() );
			}
		}

		// Follows the same three-case null-aware test as the padding, but compares the strings
		// with equals. A null live width is written as "", which setXML reads back as null.
		if( retrieveAll || ( _gridview.getHTMLTableWidth() != null && d_htmlTableWidth == null ) || 
									( _gridview.getHTMLTableWidth() == null && d_htmlTableWidth != null ) || 
									( _gridview.getHTMLTableWidth() != null &&
									  d_htmlTableWidth != null &&
									  _gridview.getHTMLTableWidth().equals( d_htmlTableWidth ) == false ) )	 {
			if( _gridview.getHTMLTableWidth() == null ) {
				node.addProperty( a_htmlTableWidth, "" );
			}
			else {
				node.addProperty( a_htmlTableWidth, _gridview.getHTMLTableWidth() );
			}					
		}
		
		if( retrieveAll || ( _gridview.getHTMLTextInputSize() != d_htmlTextInputSize ) )
			node.addProperty( a_htmlTextInputSize, _gridview.getHTMLTextInputSize() );

		// Outside retrieveAll, a status colour is written only when it is non-null and differs
		// from its default, so a live null is never written. With retrieveAll, the value is
		// written even if it is null.
		String temp = _gridview.getBadColor();
		if( retrieveAll || ( temp != null && temp.equals( d_badColor ) == false  ) )
			node.addProperty( a_badColor, _gridview.getBadColor() );

		temp = _gridview.getWarningColor();
		if( retrieveAll || ( temp != null && temp.equals( d_warningColor ) == false  ) )
			node.addProperty( a_warningColor, _gridview.getWarningColor() );

		temp = _gridview.getGoodColor();
		if( retrieveAll || ( temp != null && temp.equals( d_goodColor ) == false  ) )
			node.addProperty( a_goodColor, _gridview.getGoodColor() );
		
		if( retrieveAll || ( _gridview.isHideData() != d_hideData ) )
			node.addProperty( a_hideData, _gridview.isHideData() );
			
		// Returns the same node instance that was passed in, now carrying both the inherited and
		// the grid properties.
		return node;
	}
	
	/**
	 * Pushes every stored default back into the attributes, including the UI format counts, which
	 * the XML methods do not handle. The grid colour is restored only through setGridColor, built
	 * from d_gridColor; there are no separate horizontal and vertical calls.
	 */
	public void resetGridViewXML()
	{		
		_gridview.setAutoFitRowCount( d_autoFitRowCount );
		_gridview.setAutoFitColumnCount( d_autoFitColumnCount );
		_gridview.setAutoFitScope( d_autoFitScope );
		_gridview.setBackgroundImagePath( d_backgroundImagePath );
		_gridview.setAnnotationImagePath( d_annotationImagePath );		
		_gridview.setAnnotationIconVisible(d_annotationIconVisible);
		_gridview.setAnnotationIconPrinted(d_annotationIconPrinted);		
		_gridview.setHGridVisible( d_hGridVisible );
		_gridview.setVGridVisible( d_vGridVisible );
		_gridview.setCellEditingAllowed( d_cellEditingAllowed );
		_gridview.setVisible( d_visible );
		_gridview.setGridColor( new java.awt.Color( d_gridColor ) );
		_gridview.setGrid3D( d_grid3D );
		_gridview.setCellMaxHeight( d_cellMaxHeight );
		_gridview.setCellMinHeight( d_cellMinHeight );
		_gridview.setCellMaxWidth( d_cellMaxWidth );
		_gridview.setCellMinWidth( d_cellMinWidth );
		_gridview.setManualRowSizingEnabled( d_manualRowSizingEnabled );
		_gridview.setManualColumnSizingEnabled( d_manualColumnSizingEnabled );
		_gridview.setEnabled( d_enabled );
		_gridview.setTruncatedNumericDataFormat( d_truncatedNumericDataFormat );
		_gridview.setStartRow( d_startRow );
		_gridview.setStartColumn( d_startColumn );
		// The used flag is cleared after the colour is set. As a result, getObjectNode omits the
		// corner colour unless retrieveAll is true, even if setCornerComponentColor itself marks
		// the colour as used.
		_gridview.setCornerComponentColor( new java.awt.Color( d_cornerComponentColor ) );
		_gridview.setCornerComponentColorUsed( false );
		_gridview.setSwapAllowed( d_swapAllowed );
		_gridview.setColumnHeaderVisible( d_columnHeaderVisible );
		_gridview.setRowHeaderVisible( d_rowHeaderVisible );
		_gridview.setBanding( d_banding );
		_gridview.setHTMLColumnSizing( d_htmlColumnSizing );
		_gridview.setHTMLColumnBlockSize( d_htmlColumnBlockSize );
		_gridview.setHTMLRowBlockSize( d_htmlRowBlockSize );
		_gridview.setHTMLTableCellPadding( d_htmlTableCellPadding );
		_gridview.setHTMLTableWidth( d_htmlTableWidth );
		_gridview.setHTMLTextInputSize( d_htmlTextInputSize );
		_gridview.setUIFormatCount( d_formatCount );
		_gridview.setToolbarUIFormatCount( d_toolbarFormatCount );
		_gridview.setBadColor( d_badColor );
		_gridview.setWarningColor( d_warningColor );
		_gridview.setGoodColor( d_goodColor );
		_gridview.setHideData( d_hideData );
	}
	
	/**
	 * Replaces only the stored corner default, as a packed RGB int taken from color.getRGB(); a
	 * null color throws NullPointerException. The new value takes effect at the next
	 * resetGridViewXML and does not alter what getObjectNode writes.
	 */
	public void setDefaultCornerComponentColor( java.awt.Color color )
	{
		d_cornerComponentColor = color.getRGB();
	}
}
