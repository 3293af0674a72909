package oracle.dss.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.beans.BeanInfo;
import java.text.MessageFormat;
import java.util.BitSet;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.UIManager;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.bigCell.BigCellPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.util.ImmInsets;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.dataView.managers.ViewStyleCallback;
import oracle.dss.gridView.GridViewAppearanceMgr;
import oracle.dss.gridView.GridViewData;
import oracle.dss.gridView.GridViewDatabody;
import oracle.dss.gridView.GridViewDatabodyAttributes;
import oracle.dss.gridView.GridViewDatabodyXML;
import oracle.dss.gridView.GridViewTextPainter;
import oracle.dss.gridView.GridlinePainter;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.DataException;
import oracle.dss.util.WaitData;
import oracle.dss.util.xml.ObjectNode;

/**
* TableDatabody is a subclass of the Grid that provides functionality for displaying all non-header cells in the Table.
*/
public class TableDatabody extends Grid implements GridViewDatabody, ViewStyleCallback, GridViewDatabodyAttributes
{
	private static final boolean DEBUG	 = false ;

	/**
	* Creates empty Table DataBody
	* 
	* @param data     <p>Reference to data being used </p>
	*/
	public TableDatabody( TableData data )
	{
		super( data );
		_viewDatabodyXML = new GridViewDatabodyXML( this );
	}

	/**
	* Do initialization and set sensible defaults so others work.
	* 
	* @param table	<p>the table</p>
	* 
	* @see Table
	*/
	public void init( Table table )
	{
		this.table = table;

		updateResourceBundle( this.table.getLocale() );

		/*
		Create Appearance manager
		*/
		appearanceMgr = new TableAppearanceMgr( this.table, this );

		/*
		Set the initial Appearance manager
		*/
		setAppearanceManager( appearanceMgr );

		setPainter( new BigCellPainter( new GridViewTextPainter( this.table ) ) );
		setHorizontalSeparatorPainter( new GridlinePainter( true, false ) );
		setVerticalSeparatorPainter( new GridlinePainter( false, false ) );

		setSelectionTransparent( true );

		setDrawSelectionBorder( true );
		setHorizontalSeparatorsVisible( false );
		setVerticalSeparatorsVisible( false );
		// These two calls act only when the painter is a BigCellPainter, so they must come after
		// setPainter.
		setBigCellHorizontalSeparatorsVisible( true );
		setBigCellVerticalSeparatorsVisible( true );

		// The default style is built only after the appearance manager exists, and it registers
		// this databody so that attribute edits reach styleChanged.
		defaultViewStyle = new ViewStyle( this.table, getDefaultAppearance() );
		defaultViewStyle.setViewStyleCallback( this );
		appearanceMgr.setAppearance( defaultViewStyle );

		setGridSelectionManager( new GeneralGridSelectionManager( 2, 2, 2 ) );
		setDefaultInputHandler( new TableDatabodyInputHandler( this.table ) );
		setGridKeyHandler( new TableDatabodyKeyHandler( this.table ) );

	}

	/**
	 * Returns the TableData.
	 */
	public TableData getTableData()
	{
		// The model is the TableData given to the constructor, so this cast matches it.
		return ( TableData ) getModel();
	}

	public GridViewData getGridViewData(){
		return (GridViewData)getModel();
	}

	/**
	* Returns the data cell that has the focus, or null if the focus is not in the data area.
	*/
	public ComponentInfo getCellFocus()
	{
		Cell focusCell;
		Component   focusCellComponent;

		/*
		the focus should only return which cell in the data area
		has focus
		 if the focus is not in the data area it should return null
		*/
		focusCellComponent = table.getTable().getGlobalFocusCellComponent();
		// Focus is reported only when the global focus component is this table's grid. A focus
		// cell on any other component gives null.
		if( (focusCellComponent != null) && focusCellComponent == table.getTable().getGrid() )
		{
			focusCell = table.getTable().getGlobalFocusCell();
			// DataComponentInfo is built as (row, column), while Cell in setCellFocus is built as
			// (column, row).
			return new DataComponentInfo( focusCell.row, focusCell.column );
		}

		return null;
	}

	/**
	* Set the focus to the TableDatabody.
	*
	* @param info	<p>the row and column of the cell that will have the focus. The receiver of this information should know the context into which it is set.</p>
	*/
	public void setCellFocus( ComponentInfo info )
	{
		/*
		if info is null -- remove the focus from the data area
		*/
		if( info == null )
		{
			// A null info only clears the focus. It is not a DataComponentInfo, so nothing below
			// runs for it.
			table.getTable().setGlobalFocusCell( null, null );
		}

		if( info instanceof DataComponentInfo )
		{
			DataComponentInfo di = ( DataComponentInfo ) info;
			table.getTable().setGlobalFocusCell( new Cell( di.getColumn(), di.getRow() ), table.getTable().getGrid() );

			scrollCellIntoView( di.getColumn(), di.getRow() );

			// Keyboard focus is requested only when the table asks for it. Otherwise only the
			// logical focus cell moves.
			if(table.isFocusRequestedForCell())
				requestFocus();
		}
	}

	/**
	* Returns visibility state of the big cell's horizontal separators.
	*
	* @return
	* 				<p>true if big cell's horizontal separators are visible</p>
	*
	* @see TableDatabody
	*/
	public boolean getBigCellHorizontalSeparatorsVisible()
	{
		// If the painter is not a BigCellPainter, this reports false and the setters do nothing.
		if( getPainter() instanceof BigCellPainter )
		{
			return ( ( BigCellPainter ) getPainter() ).getHorizontalSeparatorsVisible();
		}
		else
		{
			return false;
		}
	}

	/**
	* Sets visibility state of the big cell's horizontal separators.
	*
	* @param setting
	* 				<p>set this to true to make big cell's horizontal separators visible</p>
	*
	* @see TableDatabody
	*/
	public void setBigCellHorizontalSeparatorsVisible( boolean setting )
	{
		if( getPainter() instanceof BigCellPainter )
		{
			( ( BigCellPainter ) getPainter() ).setHorizontalSeparatorsVisible( setting );
			repaintInterior();
		}
	}

	/**
	* Returns visibility state of the Big Cell's vertical separators.
	*
	* @return
	* 				<p>true if Big Cell's vertical separators are visible</p>
	*
	* @see TableDatabody
	*/
	public boolean getBigCellVerticalSeparatorsVisible()
	{
		if( getPainter() instanceof BigCellPainter )
		{
			return( ( BigCellPainter ) getPainter() ).getVerticalSeparatorsVisible();
		}
		else
		{
			return false;
		}
	}

	/**
	* Sets visibility state of the Big Cell's vertical separators.
	*
	* @param setting
	* 				<p>set this to true to make Big Cell's vertical separators visible</p>
	*
	* @see TableDatabody
	*/
	public void setBigCellVerticalSeparatorsVisible( boolean setting )
	{
		if( getPainter() instanceof BigCellPainter )
		{
			( ( BigCellPainter ) getPainter() ).setVerticalSeparatorsVisible( setting );
			repaintInterior();
		}
	}

	/**
	* Returns the ID of the databody.
	*
	* @return
	* 				<p>the ID of the databody</p>
	*/
	public int getID()
	{
		// getComponentName looks up the same id 9, so both must change together.
		return 9;
	}

	/**
	* Returns a name suitable for display
	*
	* @return
	* 				<p>The name string</p>
	*/
	public String getComponentName()
	{
		return table.getNameFromID( 9 );
	}

	/**
	* Returns infomation needed to reconstruct the component.
	*
	* @return
	* 				<p>The BeanInfo object</p>
	*/
	public BeanInfo getBeanInfo()
	{
		return null;
	}

	/**
	* Sets the ewt.painter.Painter for this component.
	*
	* @param painter       <p> The new painter. </p>
	*
	* @return void
	*/
	public void setPainter( Painter painter )
	{
		setDefaultPainter( painter );
	}

	/**
	* For this component, returns a single painter.
	*
	* @return     <p>The painter. </p>
	*/
	public Painter getPainter()
	{
		return getDefaultPainter();
	}

	/**
	* Shows or hides this component.
	*
	* @param b       <p> If true, shows this component; otherwise, hides
	* 			the component.
	* @return void
	*/
	public void setVisible( boolean b )
	{
		//get the old value before setting the value
		boolean oldValue = isVisible();

		// The old value is read first so the property change event carries the state from before
		// the call.
		super.setVisible( b );

		//fire event to indicate that visible property is changed
		table.firePropertyChange( this, "Visible",  new Boolean( oldValue ), new Boolean( b ) );
	}

	/**
	* For this component, returns true if it visible.
	*
	* @return     <p> true - visible; false - otherwise. </p>
	*/
	public boolean isVisible()
	{

		return super.isVisible();
	}

	/**
	* This method gets the <code>viewStyle</code>.
	*
	* @see <code>ViewStyle</code>
	* @return     <code>viewStyle</code>
	*/
	public ViewStyle getViewStyle()
	{
		return defaultViewStyle;
	}

	/**
	* This method sets/applies the <code>viewStyle</code> to the
	* <code>Table</code>.
	*
	* @see <code>ViewStyle</code>
	* @param s The <code>ViewStyle</code> to apply to the <code>Table</code>.
	*/
	public void setViewStyle( ViewStyle s )
	{
		if( s == null )
		{
			table.getErrorHandler().log( "invalid ViewStyle", getClass().getName(), "setViewStyle" );
			return;
		}
		ViewStyle oldValue = defaultViewStyle;
		// The table keeps a new ViewStyle built from s, not s itself. The callback must be
		// registered on that new instance, or later attribute edits would not reach styleChanged.
		defaultViewStyle = new ViewStyle( table,s );
		defaultViewStyle.setViewStyleCallback( this );

		// The bitset of differences between the old and new style decides which layout updates
		// run.
		updateForPropSet( ViewStyle.createDifferencesBitSet( oldValue, defaultViewStyle ) );

		table.firePropertyChange( this, "ViewStyle",  oldValue, defaultViewStyle );
	}

	protected void propSet()
	{

		// The style manager is notified before the appearance cache is cleared.
		table.getTableModel().getGridViewDatabodyStyleManager().dataStyleChanged();

		clearCache();
	}

	public void styleChanged( int attributeId, String attributeName, Object oldValue, Object newValue )
	{
		// Valid attribute ids are 0 to 37 inclusive. Anything outside that range is logged and
		// dropped without firing a property change.
		if( attributeId < 0 || attributeId > 37 )
		{
			table.getErrorHandler().log( "invalid view style attribute", getClass().getName(), "styleChanged(int attributeId, String attributeName, Object oldValue, Object newValue)" );
			return;
		}

		updateForPropSet( ViewStyle.createDifferencesBitSet( attributeId ) );

		table.firePropertyChange( this, attributeName,  oldValue, newValue );
	}

	protected void updateForPropSet( BitSet bs )
	{
		// propSet runs before the null check, so the style manager is notified and caches are
		// cleared even when the bitset is null.
		propSet();

		if( bs == null )
		{
			table.getErrorHandler().log( "invalid bitset", getClass().getName(), m_method_updateforpropset );
			return;
		}

		// The bits tested here and in the next two blocks choose which layout passes run. Adding a
		// view style attribute that affects size means adding its index to one or both lists.
		if( bs.get( 1 ) || bs.get( 3 ) || bs.get( 4 ) ||
		    bs.get( 5 ) || bs.get( 6 ) ||
		    bs.get( 27 ) || bs.get( 26 ) ||
		    bs.get( 28 ) ||
		    bs.get( 25 ) ||
		    bs.get( 7 ) ||
		    bs.get( 8 ) ||
		    bs.get( 36 ) || bs.get( 16 ) || bs.get( 18 ) )
		{
			table.updateRowHeights();
		}
		if( bs.get( 3 ) || bs.get( 4 ) ||
		    bs.get( 6 ) || bs.get( 26 ) ||
		    bs.get( 28 ) ||
		    bs.get( 8 ) ||
		    bs.get( 37 ) ||
		    bs.get( 18 ) )
		{
			table.updateColumnWidth();
		}

		// Bits 32 and 33 copy the edit colors from defaultViewStyle into the appearance manager's
		// current appearance. The appearance is then set again so the change takes effect.
		if( bs.get( 32 ) || bs.get( 33 ) )
		{
			if( appearanceMgr != null )
			{
				ViewStyle vs = ( ( GridViewAppearanceMgr ) getAppearanceManager() ).getAppearance();

				if( bs.get( 32 ) )
				{
					vs.setEditBackground( defaultViewStyle.getEditBackground() );
				}
				if( bs.get( 33 ) )
				{
					vs.setEditForeground( defaultViewStyle.getEditForeground() );
				}
				( ( GridViewAppearanceMgr ) getAppearanceManager() ).setAppearance( vs );
			}
		}
		table.repaint();
	}

	/**
	* This returns a boolean value indicating whether the cell
	* mouse position (x,y )represents drill value. This function uses
	* knowledge of the image size to determine if the user has clicked on a drillable cell.
	* Concerns: will not take interior/exterior justification into account if the image is
	* not sized to what should be displayed.
	*/
	public boolean isDrillOut( int column, int row, int x, int y )
	{
		if( column < 0 )
		{
			table.getErrorHandler().log( "invalid column value", getClass().getName(), m_method_isdrillout );
			return false;
		}
		if( row < 0 )
		{
			table.getErrorHandler().log( "invalid row value", getClass().getName(), m_method_isdrillout );
			return false;
		}

		boolean drillOutHit = false;
		int ImageLeft;
		int ImageRight;
		Image image = getGraphicImage( column, row );
		int height = getRowHeight( row );
		float verticalJustify = getCellPaintContext( column, row ).getInteriorAlignmentY();
		int ImageLeftDev = 0;
		int ImageRightDev = 0;

		if( image != null )
		{
			int imageWidth = image.getWidth( this );
			int imageHeight = image.getHeight( this );
			ViewStyle vs = ( ( GridViewAppearanceMgr ) getAppearanceManager() ).getCellAppearance( column, row );

			ImmInsets insets = vs.getInsets();

			if( 1 != 0 )
			{
				ImageLeft = ( ImageLeftDev + insets.left );
				ImageRight = ( ImageRightDev + insets.left + imageWidth );
			}
			else
			{
				int width = getColumnWidth( column );
				ImageLeft = ( ImageLeftDev + width - insets.right - imageWidth );
				ImageRight = ( ImageRightDev + width - insets.right );
			}

			Font font = vs.getFont();
			int fontHeight = 0;

			if( font == null )
			{
				font = getFont();
			}
			if( font != null )
			{
				fontHeight = getFontMetrics( font ).getHeight();
			}

			if( height < fontHeight )
			{
				height = fontHeight;
			}

			// The integer division (fontHeight - imageHeight) / 2 happens before the float
			// addition. With height 20, insets top and bottom 3, fontHeight 14, verticalJustify
			// 0.5 and imageHeight 10, this gives (20-3-3-14)*0.5 + 4/2 = 2, so y is shifted up by
			// 2 + 3.
			float imgVertJustDev = ( height - insets.top - insets.bottom - fontHeight ) * verticalJustify + ( fontHeight - imageHeight ) / 2;

			y = ( int ) ( y - imgVertJustDev ) - insets.top;

			// Both edges count as hits, so a click on x == ImageRight or y == imageHeight is
			// inside the image.
			drillOutHit = ( x >= ImageLeft && x <= ImageRight && y >= 0 && y <= imageHeight );
		}

		return drillOutHit;
	}

	/**
	* Returns an image associated with a cell
	* @param column
	*                               <p> index of column
	* @param row
	*                               <p> index of row
	*
	* @see TableAppearanceMgr
	*/
	public Image getGraphicImage( int column, int row )
	{
		return getGraphicImage( column, row, true );
	}

	/**
	* Returns an image associated with a cell
	* @param column
	*                               <p> index of column
	* @param row
	*                               <p> index of row
	* @param isScaled
	*                               <p> whether the scaled image is returned when the table scales images
	*
	* @see TableAppearanceMgr
	*/
	public Image getGraphicImage( int column, int row, boolean isScaled )
	{
		// Scaling is used only when the caller asks for it and the table scales images.
		isScaled = isScaled && table.isImagesScaled();

		if( column < 0 )
		{
			table.getErrorHandler().log( "invalid column index", getClass().getName(), m_method_getgraphicimage );
			return null;
		}
		if( row < 0 )
		{
			table.getErrorHandler().log( "invalid row index", getClass().getName(), m_method_getgraphicimage );
			return null;
		}
		int imageIndex = -1;
		// no image on the incremental fetch row
		if( table.isIncrementalFetchEnabled() && ( ( table.getTable().isIncrementalFetchRowVisible() && row >= getTableData().getRowCount() - 1 ) || ( !table.getTable().isIncrementalFetchRowVisible() && row >= getTableData().getRowCount() ) ) )
		{
			return null;
		}

		int dataCol = table.getTableModel().getDataFromTableCol( column );
		int dataRow = table.getTableModel().getDataFromTableRow( row );
		int rowType = getTableData().getGroupSortData( dataCol, dataRow );

		if( !table.isPrintOrPreviewMode() )
		{
			// A row still waiting for data shows no image.
			if( table.getWaitDataForRow( row ) != null )
			{
				return null;
			}

			//no icon on rows of group sort type 2 or 3
			if( rowType == 2 || rowType == 3 )
			{
				return null;
			}

			imageIndex = appearanceMgr.getCellAppearance( column, row ).getGraphicImageIndex();
		}
		else
		{
			if( table.getFirstPrintedRow() == row )
			{
				// In print or preview mode, the first printed row keeps its image even for row
				// types 2 and 3. Its entry in m_calculatedRowHeights is set to -1 instead.
				if( rowType == 2 || rowType == 3 )
				{
					table.getTable().m_calculatedRowHeights[ row ] = -1;
				}
				imageIndex = appearanceMgr.getCellAppearance( column, row ).getGraphicImageIndex();
			}
			else
			{
				if( rowType == 2 || rowType == 3 )
					return null;

				imageIndex = appearanceMgr.getCellAppearance( column, row ).getGraphicImageIndex();
			}
		}
		// An index outside 0 to getGraphicImageCount() - 1 means no image.
		if( imageIndex >= 0 && imageIndex < table.getGraphicImageCount() )
		{
			return isScaled ? table.getScaledGraphicImage( imageIndex ) : table.getGraphicImage( imageIndex );
		}
		return null;
	}

	/**
	* Clear the cached settings when view style associated with databody changed
	*/
	public void clearCache()
	{
		// Before init, appearanceMgr is null and clearing does nothing.
		if( appearanceMgr != null )
		{
			appearanceMgr.clearCache();
		}
	}

	/**
	* Returns the default appearance.
	*
	* @return
	* 				<p>the default appearance</p>
	*
	* @see TableDatabody
	*/
	public Appearance getDefaultAppearance()
	{
		// All later changes are made on the result of copy().
		Appearance appearance = ( ( Appearance ) UIManager.get( "Grid.DefaultAppearance" ) ).copy();
		ImmInsets inserts = appearance.getInsets();
		int left =  0;
		int right = 0;
		int top = 0;
		int bottom = 0;

		// Each inset is raised to at least 3 pixels. Default insets (top 1, left 5, bottom 0,
		// right 2) become (3, 5, 3, 3).
		if( inserts.left < 3 )
		{
			left = 3;
		}
		else
		{
			left = inserts.left;
		}
		if( inserts.right < 3 )
		{
			right = 3;
		}
		else
		{
			right = inserts.right;
		}
		if( inserts.top < 3 )
		{
			top = 3;
		}
		else
		{
			top = inserts.top;
		}
		if( inserts.bottom < 3 )
		{
			bottom = 3;
		}
		else
		{
			bottom = inserts.bottom;
		}
		// ImmInsets takes its arguments in the order top, left, bottom, right.
		inserts = new ImmInsets( top,left,bottom,right );
		appearance.setInsets( inserts );

		// The background is white regardless of the default. The foreground turns black only when
		// the default has none.
		appearance.setBackground( Color.white );
		if( appearance.getForeground() == null )
		{
			appearance.setForeground( Color.black );
		}

		appearance.setHorizontalJustify( 2 );
		appearance.setVerticalJustify( 1 );

		return appearance;
	}

	/**
	* Returns the graphic bar ratio
	*
	* @param column
	*               <p>index of column
	* @param row
	*               <p>index of row
	*
	* @return
	*               <p>the graphic bar ratio of the cell
	*
	* @see TableAppearanceMgr
	*/
	public float getGraphicBarRatio( int column, int row )
	{
		if( column < 0 )
		{
			table.getErrorHandler().log( "invalid column index", getClass().getName(), m_method_getgraphicbarratio );
			return 0.0F;
		}
		if( row < 0 )
		{
			table.getErrorHandler().log( "invalid row index", getClass().getName(), m_method_getgraphicbarratio );
			return 0.0F;
		}

		float ratio =  0.0F ;

		// no bar on the incremental fetch row
		if( table.isIncrementalFetchEnabled() && ( ( table.getTable().isIncrementalFetchRowVisible() && row >= getTableData().getRowCount() - 1 ) || ( !table.getTable().isIncrementalFetchRowVisible() && row >= getTableData().getRowCount() ) ) )
		{
			return ratio;
		}

		try
		{
			int dataCol = table.getTableModel().getDataFromTableCol( column );
			int dataRow = table.getTableModel().getDataFromTableRow( row );
			int rowType = getTableData().getGroupSortData( dataCol, dataRow );
			Object value = null;
			if( !table.isPrintOrPreviewMode() )
			{
				if( table.getWaitDataForRow( row ) != null )
					return 0.0F;
				if( table.isDataRatioSupported() )
				{
					// The ratio is fetched before the row type check, so a WaitData is recorded
					// for the row even when the row type is 2 or 3.
					value = table.getTableModel().getDataAccess().getValue( dataRow, dataCol, "dataRatio" );
					if( value instanceof WaitData )
					{
						table.setWaitDataForRow( row, ( WaitData ) value );
						return 0.0F;
					}
				}
				if( rowType == 2 || rowType == 3 )
				{
					return 0.0F;
				}
			}
			else
			{
				if( table.getFirstPrintedRow() == row )
				{
					if( table.isDataRatioSupported() )
					{
						value = table.getTableModel().getDataAccess().getValue( dataRow, dataCol, "dataRatio" );
					}
				}
				else
				{
					if( rowType != 2 && rowType != 3 )
					{
						if( table.isDataRatioSupported() )
						{
							value = table.getTableModel().getDataAccess().getValue( dataRow, dataCol, "dataRatio" );
						}

					}
				}
			}

			// Any value that is not a Float, including null, leaves the ratio at 0.
			if( value instanceof Float )
			{
				ratio = ( ( Float ) value ).floatValue();
			}

			return ratio;

		}
		catch( DataException e )
		{
			table.getErrorHandler().error( e, getClass().getName(), "getGraphicBarRatio" );
		}

		return ratio;
	}

	/**
	 *  Returns the table part assocated with this databody
	 */
	protected Table getTable()
	{
		return table;
	}

	/**
	 *	sets this component from the XML node
	 */
	public void setXML( ObjectNode objectNode, String sRef, int clbkData )
	{
		_viewDatabodyXML.setXML( objectNode,sRef,clbkData );
	}

	/**
	 *	return the XML node representing this component
	 */
	public ObjectNode getXML( boolean includeViewStyle  )
	{
		return _viewDatabodyXML.getXML( includeViewStyle );

	}




	private static final String m_method_stylechanged = "styleChanged(int attributeId, String attributeName, Object oldValue, Object newValue)";

	private static final String m_method_updateforpropset = "updateforpropset(BitSet bs)";
	private static final String m_method_getgraphicimage = "getGraphicImage(int column, int row)";
	private static final String m_method_getgraphicbarratio = "getGraphicBarRatio(int column, int row)";
	private static final String m_method_isdrillout = "isDrillOut(int column, int row, int x, int y)";
	private static final String m_method_isAnnotation = "isAnnotation(int column, int row, int x, int y)";
	    private GridViewDatabodyXML	_viewDatabodyXML;


	void setCellEditingAllowed( boolean set )
	{
			repaintInterior();
	}




	/**
	 * The XML state and the view style are reset first. The reset style is then pushed to the
	 * appearance manager before caches are cleared.
	 */
	protected void resetToDefault( int resetType )
	{
		_viewDatabodyXML.resetToDefault();
		defaultViewStyle.resetToDefault( resetType );
		appearanceMgr.setAppearance(defaultViewStyle);
		propSet();
	}

	private void updateResourceBundle(Locale locale)
	{
		// A null locale falls back to the default locale for both bundles.
		if (locale != null)
		{
			gBundle = ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle", locale);
			rBundle = ResourceBundle.getBundle("oracle.dss.table.resource.TableBundle", locale);
		}
		else
		{
			gBundle = ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle");
			rBundle = ResourceBundle.getBundle("oracle.dss.table.resource.TableBundle");
		}
	}
	/**
	* This return a boolean value indicating whether the mouse position
	* (x,y) represents annotation. This function uses
	* knowledge of the image size to determine if the user has clicked on the annotation icon.
	* Concerns: will not take interior/exterior justification into account if the image is
	* not sized to what should be displayed.
	*/
	public boolean isAnnotation( int column, int row, int x, int y )
	{
		if( column < 0 )
		{
			table.getErrorHandler().log( "invalid column index", getClass().getName(), m_method_isAnnotation );
			return false;
		}
		if( row < 0 )
		{
			table.getErrorHandler().log( "invalid row index", getClass().getName(), m_method_isAnnotation );
			return false;
		}

		if( !table.isAnnotationIconVisible() )
			return false;

		int ImageLeftDev = 0, ImageRightDev = 0;
		int ImageLeft, ImageRight;
		// Unlike getGraphicImage, the annotation lookup uses the table column and row without
		// mapping them to data coordinates.
		boolean bAnnotated =  table.getGridViewModel().getGridViewDataSource().getAnnotation( column, row ) != null ;
		boolean hitAnnotation =  false ;
		Image image = null;
		int deltaBarWidth = 0;
		if( bAnnotated )
		{
			//Get the annotation image
			image = table.getAnnotationImage();
			int height = getRowHeight( row );
			float verticalJustify = getCellPaintContext( column, row ).getInteriorAlignmentY();
			int imageWidth = image.getWidth( this );
			int imageHeight = image.getHeight( this );
			ViewStyle vs = ( ( GridViewAppearanceMgr ) getAppearanceManager() ).getCellAppearance( column, row );
			ImmInsets insets = vs.getInsets();

			if( false )
			{
				int width = getColumnWidth( column );
				ImageLeft = ( ImageLeftDev + width - insets.right - imageWidth );
				ImageRight = ( ImageRightDev + width - insets.right );

				//consider graphic image if present
				if( getGraphicImage( column, row ) != null )
				{
					ImageLeft = ImageLeft - getGraphicImage( column, row ).getWidth( this );
					ImageRight = ImageRight - getGraphicImage( column, row ).getWidth( this );
				}

			}
			else
			{
				ImageLeft = ( ImageLeftDev + insets.left );
				ImageRight = ( ImageRightDev + insets.left + imageWidth );
				//consider graphic image if present
				if( getGraphicImage( column, row ) != null )
				{
					// The annotation icon sits one pixel to the right of the graphic image. With
					// inset left 3, a 16-pixel graphic and an 8-pixel icon, the hit range is x 20
					// to 28.
					ImageLeft = ImageLeft + getGraphicImage( column, row ).getWidth( this ) + 1;
					ImageRight = ImageRight + getGraphicImage( column, row ).getWidth( this ) + 1;
				}

			}

			Font font = vs.getFont();
			int fontHeight = 0;

			if( font == null )
				font = getFont();

			if( font != null )
			{
				fontHeight = getFontMetrics( font ).getHeight();
			}
			if( height < fontHeight )
			{
				height = fontHeight;
			}

			float imgVertJustDev = ( height - insets.top - insets.bottom - fontHeight ) * verticalJustify + ( fontHeight - imageHeight ) / 2;
			y = ( int ) ( y - imgVertJustDev ) - insets.top;

			//Now Check if the the coordinates belong to annotation image
			hitAnnotation = ( x >= ImageLeft && x <= ImageRight && y >= 0 && y <= imageHeight );
		}

		return hitAnnotation;
	}

	/**
	* The instance returned generates an JFC-compatible name.
	*/
	protected Grid.AccessibleGrid createAccessibleGrid()
	{
		return new TableAccessibleGrid();
	}

	protected class TableAccessibleGrid extends AccessibleGrid
	{
		public TableAccessibleGrid()
		{
			super();
		}

		/**
		 * Wrapping order matters: image, then bar, then annotation, then page break. The page
		 * break text ends up outermost.
		 */
		protected String getAccessibleName( int column, int row, Object value )
		{
			String aName = super.getAccessibleName( column, row, value );
			boolean simpleValue = true;
			boolean showBar = false;
			boolean showBreak = false;
			Image image = getGraphicImage( column,row );
			if( image != null )
			{
				aName = MessageFormat.format( rBundle.getString( "Graphic Image" ), new String[]{ aName } );
				simpleValue = false;
			}

			Appearance a = getAppearanceManager().getCellPaintingAppearance( column, row );
			if( a instanceof ViewStyle )
			{
				showBar = ( ( ViewStyle ) a ).isGraphicBarVisible();
				showBreak = ( ( ViewStyle ) a ).isHPageBreak();
			}

			// The bar message differs depending on whether a graphic image was already named.
			if( showBar )
			{
				if( image != null )
				{
					aName = MessageFormat.format( rBundle.getString( "Bar 1" ), new String[]{ aName } );
				}
				else
				{
					aName = MessageFormat.format( rBundle.getString( "Bar 2" ), new String[]{ aName } );
				}
				simpleValue = false;
			}

			boolean hasAnnotation =  table.getGridViewModel().getGridViewDataSource().getAnnotation( column,row ) != null ;
			if( hasAnnotation )
			{
				// simpleValue is false when an image or bar was mentioned, and that selects the
				// first annotation message.
				if( !simpleValue )
				{
					aName = MessageFormat.format( gBundle.getString( "annotation 1" ), new String[]{ aName } );
				}
				else
				{
					aName = MessageFormat.format( gBundle.getString( "annotation 2" ), new String[]{ aName } );
				}
			}

			if( showBreak )
			{
				aName = MessageFormat.format( rBundle.getString( "horiz break" ), new String[]{ aName } );
			}

			return aName;
		}
	}

	// protected data
	protected Table table = null;
	protected GridViewAppearanceMgr appearanceMgr = null;
	protected TableTips tips = null;

	protected ViewStyle defaultViewStyle = null;
	private ResourceBundle gBundle = null;
	private ResourceBundle rBundle = null;

	private ComponentInfo incFetchFocusCell = null;
	protected ComponentInfo getIncFetchFocusCell()
	{
		return incFetchFocusCell;
	}
	protected void setIncFetchFocusCell(ComponentInfo incFetchFocusCell)
	{
		this.incFetchFocusCell = incFetchFocusCell;
	}

	// the table is marked as scrolling while the grid scrolls
	public void scrollColumnIntoView(int column)
	{
		// The table is null before init, so the scroll flag is set only once a table is attached.
		// The flag is cleared right after the grid scrolls.
		if (table != null)
			table.setDuringScroll(true);
		super.scrollColumnIntoView(column);
		if (table != null)
			table.setDuringScroll(false);
	}
	// the table is marked as scrolling while the grid scrolls
	public void scrollRowIntoView(int row)
	{
		if (table != null)
			table.setDuringScroll(true);
		super.scrollRowIntoView(row);
		if (table != null)
			table.setDuringScroll(false);
	}
	// the table is marked as scrolling while the grid scrolls
	public void scrollCellIntoView(int column, int row)
	{
		if (table != null)
			table.setDuringScroll(true);
		super.scrollCellIntoView(column,row);
		if (table != null)
			table.setDuringScroll(false);
	}
}
