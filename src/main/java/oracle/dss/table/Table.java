package oracle.dss.table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Image;
import java.io.InputStream;
import java.sql.Date;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.bigCell.BigCellTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.FixedImagePainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PainterTiler;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.text.WrappedText;
import oracle.bali.ewt.util.ImmInsets;
import oracle.dss.dataView.ColumnComponentHandle;
import oracle.dss.dataView.ColumnRangeComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.DataRangeComponentHandle;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.DataviewXML;
import oracle.dss.dataView.EdgeComponentHandle;
import oracle.dss.dataView.EdgeRangeComponentHandle;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.GridViewAttribute;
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
import oracle.dss.gridView.GridViewDatabodyStyleManager;
import oracle.dss.gridView.GridViewExcelHTMLExport;
import oracle.dss.gridView.GridViewFormatManager;
import oracle.dss.gridView.GridViewFormatUtils;
import oracle.dss.gridView.GridViewHeader;
import oracle.dss.gridView.GridViewHeaderStyleManager;
import oracle.dss.gridView.GridViewSelectionManager;
import oracle.dss.gridView.GridViewTable;
import oracle.dss.gridView.UIFormat;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.Mergeable;
import oracle.dss.rules.Rule;
import oracle.dss.rules.discriminator.CompositeDiscriminator;
import oracle.dss.rules.discriminator.DateValueDiscriminator;
import oracle.dss.rules.discriminator.NumberValueDiscriminator;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.rules.discriminator.StringValueDiscriminator;
import oracle.dss.table.managers.TableRuleSizing;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.QDR;
import oracle.dss.util.Range;
import oracle.dss.util.RowComponentInfo;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;

/**
 * Table is a view to display data in tabular format.
 * <p>
 * A <code>Table</code> is a type of {@link GridView}. It shows a column header,
 * a row header and a databody, and supports incremental fetch, cell editing,
 * drilling, automatic and manual sizing, and selection of its components.
 */
public class Table extends GridView implements GridViewAttribute, TableCommon, TableAttributes, UITable
{
	/**
	 * ID of table view.
	 */
	public static final int TABLE = 21;
	
	private static final boolean DEBUG = false;

	public static final String TABLE_NAME = "Table";

    /**
     * Construct a default <code>Table</code>.
     */
    public Table()
    {
    	super();
    	
		updateResourceBundle();
		setTableModel (new TableModelAdapter (this));
        setDataSource (null);
        
        // The spread table is built from the model's table, column and row data sources, so the
        // model must be set first. Every later step that calls getTable or the header getters
        // needs this object.
        table = new TableSpreadTable(getTableModel().getTableDataSource(), getTableModel().getColumnDataSource(), getTableModel().getRowDataSource());

		table.init(this);
		table.setAlwaysDrawFocusCellHighlite(true);
		addSubcomponent(table.getTableDatabody());
		addSubcomponent(table.getTableColumnHeader());
		addSubcomponent(table.getTableRowHeader());

		setSwapAllowed(TableDefaultValues.isSwapAllowed());
		setCornerComponentColor(new Color(TableDefaultValues.getCornerComponentColor()));
		// The default corner color goes through the setter, which marks the color as user-set.
		// Clearing the flag lets setDefaultCornerComponentColor still replace it.
		setCornerComponentColorUsed(false);
	
		scrollBox = new JScrollPane(table, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED)
		{
			public JScrollBar createHorizontalScrollBar()
			{
				JScrollBar sb = super.createHorizontalScrollBar();
				// Each scroll bar gets its own model, so scrolling can flag the view and repaint
				// the header that moves with it.
				ScrollBarModel hsbModel = new ScrollBarModel(true);
				sb.setModel(hsbModel);
				return sb;
			}
	
			public JScrollBar createVerticalScrollBar()
			{
				JScrollBar sb = super.createVerticalScrollBar();
				ScrollBarModel sbModel = new ScrollBarModel(false);
				sb.setModel(sbModel);
				return sb;
			}
			
			class ScrollBarModel extends DefaultBoundedRangeModel
			{
				ScrollBarModel(boolean bHoriz)
				{
					// Value 0, extent 10, range 0 to 100. These are only starting values; the
					// scroll pane replaces them as the view is laid out.
					super(0, 10, 0, 100);
					m_bHoriz = bHoriz;
				}
				
				protected void fireStateChanged()
				{
					// Listeners notified by super.fireStateChanged run with the during-scroll flag
					// set, and the flag is cleared right after them.
					if (Table.this != null)
						Table.this.setDuringScroll(true);
					super.fireStateChanged();
					if (Table.this != null)
					{
						Table.this.setDuringScroll(false);
						// A horizontal scroll moves the columns, so the column header is
						// repainted; a vertical scroll repaints the row header.
						if (m_bHoriz)
							Table.this.getTableColumnHeader().repaint();
						else
							Table.this.getTableRowHeader().repaint();
					}
				}
				
				private boolean m_bHoriz = true;
			}
		};
        // The controller must exist before setTableSizingManager below, which does nothing while
        // there is no controller. The selection manager setter follows the same rule.
        setTableController (new TableControllerAdapter (this));

		// So that changing one image doesn't recalc sizes because we're setting the other too
		m_bResizeForDrillImages = false;
		_setDrillImage (2, getTableColumnHeader().getDrilledImage());
		_setDrillImage (1, getTableColumnHeader().getDrillImage());
		m_bResizeForDrillImages = true;

		setTableSizingManager(new TableRuleSizing(this));
		
		setManualColumnSizingEnabled (TableDefaultValues.isManualColumnSizingEnabled());
		setManualRowSizingEnabled (TableDefaultValues.isManualRowSizingEnabled());

		// Set on the spread table directly rather than through setStartRow and setStartColumn,
		// which reject any index not below the grid's current count.
		table.setFirstRowOnScreen(TableDefaultValues.getStartRow());
		table.setFirstColumnOnScreen(TableDefaultValues.getStartColumn());
	
		// Created here but attached to the grid only when setCellEditingAllowed(true) is called.
		editListener = new TableEdit(this);
		// Initial sizes: auto-fit when any scope bit is set, otherwise apply the stored sizes.
		if (isAnythingAutoFit())
			autoFit();
		else
			doSizing();
		add(scrollBox, BorderLayout.CENTER);

		_tableXML = new TableXML(this);
		
        setUserOverrideMode(true);
		setStyleOverrideMode(true);
    }


    /**
     * Loads TableBundle for the current locale. On a missing bundle the failure is logged and
     * localStrings becomes null, which getIntlTableString then passes on.
     */
    protected void updateResourceBundle()
	{
		// OK to load if locale is null: the default bundle is loaded then.
		try
		{	
			if (getLocale() != null)
			{
				localStrings = ResourceBundle.getBundle("oracle.dss.table.resource.TableBundle", getLocale());
			}
			else
			{
				localStrings = ResourceBundle.getBundle("oracle.dss.table.resource.TableBundle");
			}

		}
		catch (MissingResourceException e)
		{
			getErrorHandler().log("Missing Table Resource exception", getClass().getName(), m_method_updateResourceBundle);
			localStrings = null;
		}
	}
    
    /**
     * Freezes repaints while the new data is being processed.
     *
     * @param e The event of type DataAvailableEvent.
     */
    public void modelDataAvailable(DataAvailableEvent e)
        {
            // Repaints stay frozen while the base class processes the new data, so no frame shows
            // partly updated cells.
            freezeRepaints();
            super.modelDataAvailable(e);
            unfreezeRepaints();
        }
		
    /**
     * Set the model for this table.
     *
     * @param inTableModel		model to set
     */
    public void setTableModel(TableModel inTableModel)
    {
    	// The base class gets the same object as its grid view model. On the first call the
    	// event's old value is null.
    	super.setGridViewModel(inTableModel);
        TableModel old = tableModel;
        tableModel = inTableModel;
        firePropertyChange(this, "TableModel", old, tableModel);
    }
    
	/**
	 * Retrieves the model for this table.
	 * @return the current model for this table.
	 */
	public TableModel getTableModel()
    {
    	return tableModel;
    } 
    
    /**
     * Sets the <code>TableController</code> for this table. The previous controller is cleaned up.
     * @param inTableController		controller to set
     */
    public void setTableController(TableController inTableController)
    {
    	// still need to set it for GridView to refer to
    	super.setGridViewController(inTableController);
        // The new controller goes to the base class first so GridView code sees it. The outgoing
        // controller is cleaned up before the field is replaced.
        TableController oldController = tableController;
        if (oldController != null)
            oldController.cleanUp();
        tableController = inTableController;
        firePropertyChange(this, "TableController", oldController, tableController);
    }
    
    /**
     * Returns the controller for this table.
     * @return the current controller for this table.
     */
    public TableController getTableController()
    {
    	return tableController;
    } 

    /**
     * Sets the <code>GridViewSelectionManager</code> for this table.
     * Does nothing if there is no controller.
     * @param gvsm the GridViewSelectionManager for this table.
     * @see #getGridViewSelectionManager()
     */
	public void setGridViewSelectionManager(GridViewSelectionManager gvsm)
	{
		// The selection manager lives in the controller, so without one the call is ignored and no
		// event fires.
		if (tableController != null)
		{
			GridViewSelectionManager oldGvsm = tableController.getGridViewSelectionManager();
			tableController.setGridViewSelectionManager(gvsm);
			firePropertyChange(this,"GridViewSelectionManager",oldGvsm,gvsm);
		}
	}

    /**
     * Returns the <code>GridViewSelectionManager</code> for this table.
     * @return the current selection manager in use, or null if there is no controller.
     */
    public GridViewSelectionManager getGridViewSelectionManager()
    {
		if (tableController != null)
		{
			return tableController.getGridViewSelectionManager();
		}
		return null;
	}
    
    /**
     * Set the Locale for this <code>Table</code>.
     * Reloads the resources and refreshes the value formats.
     * @param locale the <code>Locale</code> to be used by this table
     */
	public void setLocale(Locale locale)
	{
		super.setLocale(locale);


		// Nothing below runs until m_bSuperCalled is set, because the steps below need the model,
		// format manager and resource bundle.
		if (m_bSuperCalled == false) 
			return;
	
		updateResourceBundle();

		if (getViewFormat() != null)
		{
			getViewFormat().setLocale(locale);
		}

		if (getTableModel() != null && getTableModel().getViewFormat() != null)
		{
			getTableModel().getViewFormat().setLocale(locale);
		}

		// Both the view's and the model's formats take the new locale before value formats are
		// recomputed.
		GridViewFormatManager mgr = getGridViewFormatManager();
		if (mgr != null)
		{
			mgr.valueFormatChanged();
		}
		
		dataFormatChanged();

		repaint();
	}

    public void setTableSizingManager(TableSizingManager tsm)
	{
		// The sizing manager lives in the controller. Without one the call is ignored, and
		// getTableSizingManager then returns null, which the sizing methods treat as nothing to
		// do.
		if (tableController != null)
		{
			TableSizingManager oldTsm = tableController.getTableSizingManager();
			tableController.setTableSizingManager(tsm);
			firePropertyChange(this,"TableSizingManager",oldTsm,tsm);
		}
	}

    public TableSizingManager getTableSizingManager()
	{
		if (tableController != null)
		{
			return tableController.getTableSizingManager();
		}
		return null;
	}

    /**
     * Select this table or part of table.
     * <br><br>NULL to select nothing.
     * @param componentHandle   the information of which component to be selected.
     * @return <code>true</code> if successful.
     */
    public boolean selectObject(ComponentHandle componentHandle)
    {
        // A null handle clears the selection.
        if (componentHandle == null)
            return tableController.setSelectedObject(null, true);
		int id = componentHandle.getID();
		// Each case checks the handle's class, and a handle whose class does not match its ID
		// returns false without changing the selection. The flag passed with the new handle is
		// false for whole components and true for cells, edges, rows, columns and ranges.
		switch(id)
		{
			case TITLE:
			case SUBTITLE:
			case FOOTNOTE:
			case DATABODY:
			case DATABODY_HIGHLIGHTER:
			case TABLE:
				// The databody highlighter selects every cell of the databody
				if (id == DATABODY_HIGHLIGHTER)
					TableUtils.selectAllCells(true, getTableDatabody(), this);
				return tableController.setSelectedObject(new NonDataComponentHandle(id, getNameFromID(id), getComponentFromID(id)), false);
			case PAGE_ITEM:
			{
				PageItemComponentHandle pich;
    				
				try
				{
					pich = (PageItemComponentHandle)componentHandle;
				}
				catch (ClassCastException e)
				{
					return false;
				}

		    	int pageItem = pich.getPageItem();
		        
				return tableController.setSelectedObject(new PageItemComponentHandle(id, getNameFromID(id), getComponentFromID(id), pageItem), false);
			}
			case COL_HEADER:
			{
				EdgeComponentHandle colHeaderHandle;
				try
				{
					colHeaderHandle = (EdgeComponentHandle)componentHandle;
				}
				catch(ClassCastException e)
				{
					return false;
				}
				TableEdgeComponentInfo colHeaderInfo = new TableEdgeComponentInfo (colHeaderHandle.getEdge(), colHeaderHandle.getDepth());

				TableUtils.selectCell (colHeaderInfo, getTableColumnHeader().getEdge(), getTableColumnHeader(), this);
                return tableController.setSelectedObject(new TableEdgeComponentHandle(id, getNameFromID(id), getComponentFromID(id), colHeaderInfo), true);
			}
			case ROW_HEADER:
			{
				EdgeComponentHandle rowHeaderHandle;
				try
				{
					rowHeaderHandle = (EdgeComponentHandle)componentHandle;
				}
				catch(ClassCastException e)
				{
					return false;
				}
				TableEdgeComponentInfo rowHeaderInfo = new TableEdgeComponentInfo (rowHeaderHandle.getEdge(), rowHeaderHandle.getDepth());
				TableUtils.selectCell (rowHeaderInfo, getTableRowHeader().getEdge(), getTableRowHeader(), this);
                return tableController.setSelectedObject(new TableEdgeComponentHandle(id, getNameFromID(id), getComponentFromID(id), rowHeaderInfo), true);
			}
			case DATA_CELL:
			{
				DataComponentHandle dataBodyHandle;
				try
				{
					dataBodyHandle = (DataComponentHandle)componentHandle;
				}
				catch(ClassCastException e)
				{
					return false;
				}
				DataComponentInfo dci = new DataComponentInfo (dataBodyHandle.getRow(), dataBodyHandle.getColumn());
				Cell cell;
				// Cell takes the column before the row, while DataComponentInfo takes the row
				// before the column.
				cell = new Cell (dci.getColumn(), dci.getRow());
				TableUtils.selectCells (new DataComponentInfo[] {dci}, getTableDatabody(), this);
				return  tableController.setSelectedObject(new DataComponentHandle(id, getNameFromID(id), cell, dci), true);
			}
			case DATA_COLUMN:
			{
				ColumnComponentHandle columnHandle;
				try
				{
					columnHandle = (ColumnComponentHandle)componentHandle;
				}
				catch(ClassCastException e)
				{
					return false;
				}
				ColumnComponentInfo columnInfo = new ColumnComponentInfo (columnHandle.getColumn());
				
				TableUtils.selectColumn (columnInfo, getTableDatabody(), this);
				return tableController.setSelectedObject(new ColumnComponentHandle(id, getNameFromID(id), getComponentFromID(id), columnInfo.getColumn()), true);
			}
			case DATA_ROW:
			{
				RowComponentHandle rowHandle;
				try
				{
					rowHandle = (RowComponentHandle)componentHandle;
				}
				catch(ClassCastException e)
				{
					return false;
				}
				RowComponentInfo rowInfo = new RowComponentInfo (rowHandle.getRow());

				TableUtils.selectRow (rowInfo, getTableDatabody(), this);
				return tableController.setSelectedObject(new RowComponentHandle(id, getNameFromID(id), getComponentFromID(id), rowInfo.getRow()), true);
			}
			case DATA_CELL_RANGE:
			{
				DataRangeComponentHandle databodyRangeHandle;
				try
				{
					databodyRangeHandle = (DataRangeComponentHandle)componentHandle;
				}
				catch(ClassCastException e)
				{
					return false;
				}

				DataComponentInfo dataInfo[] = databodyRangeHandle.getLocationList();

				TableUtils.selectCells (dataInfo, getTableDatabody(), this);
				return tableController.setSelectedObject(new DataRangeComponentHandle(id, getNameFromID(id), getTableDatabody(), dataInfo), true);
			}
			case COL_HEADER_RANGE:
			{
				TableEdgeRangeComponentHandle colHeaderRHandle;
				try
				{
					// Header range handles must be TableEdgeRangeComponentHandle; a plain
					// EdgeRangeComponentHandle fails the cast and returns false.
					colHeaderRHandle = (TableEdgeRangeComponentHandle)componentHandle;
				}
				catch(ClassCastException e)
				{
					return false;
				}

				// The location list must be a TableEdgeComponentInfo array. This cast is outside
				// the try, so any other array type throws.
				TableEdgeComponentInfo eci1[] = (TableEdgeComponentInfo []) colHeaderRHandle.getLocationList();

				TableUtils.selectCells (eci1, getTableColumnHeader().getEdge(), getTableColumnHeader(), this);
				return tableController.setSelectedObject(new TableEdgeRangeComponentHandle(id, getNameFromID(id), getTableDatabody(), eci1), true);
			}
			case ROW_HEADER_RANGE:
			{
				TableEdgeRangeComponentHandle rowHeaderRHandle;
				try
				{
					rowHeaderRHandle = (TableEdgeRangeComponentHandle)componentHandle;
				}
				catch(ClassCastException e)
				{
					return false;
				}
          
				TableEdgeComponentInfo eci2[] = (TableEdgeComponentInfo []) rowHeaderRHandle.getLocationList();

				TableUtils.selectCells (eci2, getTableRowHeader().getEdge(), getTableRowHeader(), this);
				return tableController.setSelectedObject(new TableEdgeRangeComponentHandle(id, getNameFromID(id), getTableDatabody(), eci2), true);
			}
			case DATA_COLUMN_RANGE:
			{
				ColumnRangeComponentHandle columnRHandle;
				try
				{
					columnRHandle = (ColumnRangeComponentHandle)componentHandle;
				}
				catch(ClassCastException e)
				{
					return false;
				}
          
				ColumnComponentInfo []ci = columnRHandle.getLocationList();

				TableUtils.selectColumns (ci, getTableDatabody(), this);
				return tableController.setSelectedObject(new ColumnRangeComponentHandle(id, getNameFromID(id), getTableDatabody(), ci), true);
			}
			case DATA_ROW_RANGE:
			{
				RowRangeComponentHandle rowRHandle;
				try
				{
					rowRHandle = (RowRangeComponentHandle)componentHandle;
				}
				catch(ClassCastException e)
				{
					return false;
				}
				RowComponentInfo []ri = rowRHandle.getLocationList();
          
				TableUtils.selectRows (ri, getTableDatabody(), this);
				return tableController.setSelectedObject(new RowRangeComponentHandle(id, getNameFromID(id), getTableDatabody(), ri), true);
			}
			default:
				// Unknown IDs are logged and leave the selection unchanged.
				getErrorHandler().log("invalid component ID", getClass().getName(), m_method_selectobject);
				return false;
		}
    }
        
	/**
	 * Set the starting row of data to be displayed.
	 * An out-of-range row is logged and ignored.
	 * @param m_tmpStartRow  the index of the row to display at the top
	 */
	public void setStartRow(int m_tmpStartRow)
    {
		// While a view loads from persistence, the requested row is kept even if it is out of
		// range now, because the grid may not have its rows yet. refreshData applies it once data
		// arrives and then clears it.
		if (isLoadingViewFromPersistence())
			this.m_tmpStartRow = m_tmpStartRow;
        // Valid rows run from 0 to the row count minus 1; with 50 rows, 50 is logged and ignored.
        if (m_tmpStartRow < 0 || m_tmpStartRow >= table.getGrid().getModel().getRowCount())
		{
			getErrorHandler().log("invalid row index", getClass().getName(), m_method_setstartrow);
			return;
		}
		int oldRow = getStartRow();
		// The desired start row is recorded even when it equals the current one. The grid is
		// scrolled and the event fired only on a change.
		setDesiredStartRow(m_tmpStartRow);
		if (oldRow != m_tmpStartRow)
		{
			table.setFirstRowOnScreen(m_tmpStartRow);
			firePropertyChange(this, "StartRow", new Integer(oldRow),new Integer(m_tmpStartRow));
		}
	}

	/**
	 * Get the index of the row currently at the top of the view.
	 * @return index of the row displayed at the top
	 */
	public int getStartRow()
	{
		return table.getFirstRowOnScreen();
	}


	/**
	 * Set the column at the left of the view.
	 * An out-of-range column is logged and ignored.
	 * @param m_tmpStartColumn  index of the column to display at the left
	 */
	public void setStartColumn(int m_tmpStartColumn)
	{
		// Kept during a persistence load for the same reason as in setStartRow; refreshData
		// applies it later.
		if (isLoadingViewFromPersistence())
			this.m_tmpStartColumn = m_tmpStartColumn;
        if (m_tmpStartColumn < 0 || m_tmpStartColumn >= table.getGrid().getModel().getColumnCount())
		{
			getErrorHandler().log("invalid column index", getClass().getName(), m_method_setstartcolumn);
			return;
		}
		int oldCol = getStartColumn();
		setDesiredStartColumn(m_tmpStartColumn);
		if (oldCol != m_tmpStartColumn)
		{
			table.setFirstColumnOnScreen(m_tmpStartColumn);
			firePropertyChange(this, "StartColumn", new Integer(oldCol),new Integer(m_tmpStartColumn));
		}
	}

	/**
	 * Get the index of the column currently at the left of the view.
	 * @return index of the column displayed at the left
	 */
	public int getStartColumn()
	{
		return table.getFirstColumnOnScreen();
	}


	/**
	 * Set the visibility of horizontal grid lines.
	 * @param b <code>true</code> if visible
	 */
	public void setHGridVisible(boolean b)
	{
		boolean oldHGrid = isHGridVisible();
		table.setHorizontalSeparatorsVisible(b);
		firePropertyChange(this, "HGridVisible", new Boolean(oldHGrid),new Boolean(b));
	}

	/**
	 * Returns the visibility of horizontal grid lines.
	 * @return visibilty of hGrid
	 */
	public boolean isHGridVisible()
	{
		return table.getHorizontalSeparatorsVisible();
	}

	/**
	* Set the visibility of vertical grid lines.
	* @param b <code>true</code> if visible
	*/
	public void setVGridVisible(boolean b)
	  {
	  boolean oldVGrid = isVGridVisible();
	  table.setVerticalSeparatorsVisible(b);
	  firePropertyChange(this, "VGridVisible", new Boolean(oldVGrid),new Boolean(b));
	  }

	/**
	 * Returns the visibility of vertical grid lines.
	 * @return visibilty of vGrid
	 */
	public boolean isVGridVisible()
	{
		return table.getVerticalSeparatorsVisible();
	}

    /**
     * Set property to enable or disable incremental fetch. With incremental
	 * fetch, rows are fetched in chunks as the user scrolls through the data.
	 * Does nothing if there is no model.
	 *
     * @param enabled <code>true</code> to use incremental fetch
	 */
	public void setIncrementalFetchEnabled(boolean enabled)
	{
		if (tableModel != null)
		{
			boolean oldIncFetch = tableModel.isIncrementalFetchEnabled();
			tableModel.setIncrementalFetchEnabled(enabled);
			firePropertyChange(this, "IncrementalFetchEnabled", new Boolean(oldIncFetch), 	new Boolean(enabled));
		}
	}

	/**
	 * Return the state of the incremental fetch.
	 * @return <code>true</code> if incremental fetch is enabled.
	 */
	public boolean isIncrementalFetchEnabled()
	{
		if (tableModel != null)
		{
			return tableModel.isIncrementalFetchEnabled();
		}
		else
		{
			return false;
		}
	}

	/**
	 * Return the visibility of the incremental fetch row.
	 * @return <code>true</code> if the incremental fetch row is visible
	 */
	public boolean isIncrementalFetchRowVisible()
	{
		return getTable().isIncrementalFetchRowVisible();
	}

	/**
	 * Set the text used as the header for the incremental fetch row.
	 * @param text string that appears in the header of the incremental 
	 *         fetch row
	 */
	public void setFetchMessage(String text)
	{
		if (tableModel != null)
		{
			String old = tableModel.getFetchMessage();
			tableModel.setFetchMessage(text);
		
			firePropertyChange(this, "FetchMessage", new String(old), 	new String(text));
		}
	}

	/**
	 * Return the fetch message property.
	 * @return string that appears in the header of the incremental 
	 *         fetch row, or an empty string if there is no model
	 */
	public String getFetchMessage()
	{
		if (tableModel != null)
		{
			return tableModel.getFetchMessage();
		}
		else
		{
			return new String("");
		}
	}

	/**
	 * Set the fetch increment property, the number of rows fetched at one time.
	 * Negative values are logged and ignored.
	 * @param i the number of rows we will fetch at a time.
	 */
	public void setFetchIncrement(int i)
	{
		if (i < 0)
		{
			getErrorHandler().log("invalid number of rows to fetch", getClass().getName(), m_method_setfetchincrement);
			return;
		}
		if (tableModel != null)
		{
			int old = tableModel.getFetchIncrement();
			tableModel.setFetchIncrement(i);

			firePropertyChange(this, "FetchIncrement", new Integer(old), 	new Integer(i));
		}
	}

	/**
	 * Return the fetch increment property.
	 * @return the number of rows we will fetch at a time, or -1 if there is no model
	 */
	public int getFetchIncrement()
	{
		if (tableModel != null)
		{
			return tableModel.getFetchIncrement();
		}
		else
		{
			return -1;
		}
	}

	/**
	 * Set the user's ability to go into edit mode for cells.
	 * If <code>b</code> is <code>true</code>, the edit listener handles input in the databody.
	 * @param b whether cells are editable
	 */
	public void setCellEditingAllowed(boolean b)
	{
		Grid grid = table.getGrid();
		boolean oldCellEdit = isCellEditingAllowed();
		cellEditingAllowed = b;
		// Listeners are swapped only on a change, so the edit listener is never added twice. With
		// editing off, the grid gets a new TableDatabodyInputHandler.
		if (b != oldCellEdit)
		{
			if (cellEditingAllowed)
			{
				table.addEditListener (editListener);
				grid.setDefaultInputHandler(editListener);
			}
			else
			{
				table.removeEditListener (editListener);
				grid.setDefaultInputHandler(new TableDatabodyInputHandler (this));
			}

			getTableDatabody().setCellEditingAllowed(b);
			
			firePropertyChange(this, "CellEditingAllowed", new Boolean(oldCellEdit),new Boolean(cellEditingAllowed));
		}
	}

	/**
	 * Clears the cached column widths and checks them again.
	 */
	public void updateColumnWidth()
	{
		// Skipped during autoFit, which fills the width caches itself.
		if (table != null && !m_bAutoFitting)
		{
			getTable().clearColumnWidthsCache();
			getTable().checkResizeColumnWidths();
		}
	}
    
	/**
	 * Clears the cached row heights and checks them again.
	 */
	public void updateRowHeights()
	{
		// Also skipped while the spread table checks column widths. Wrapped cell text is measured
		// against column widths, so heights computed then could use widths that are still
		// changing.
		if (table != null && !m_bAutoFitting && !getTable().m_bCheckingColWidths)
		{
			getTable().clearRowHeightsCache();
			getTable().checkResizeRowHeights();
		}
	}

	/*
	 * Sets row header column width when the row header width is auto-fitted.
	 */
	protected void updateRowHeaderWidths()
	{
		// 8: auto-fit of the row header width
		if (table != null && table.isRowHeaderVisible() && (getAutoFitScope() & 8) >= 1 )
		{
			// The row header width is fitted over the auto-fit row range. A range that ends before
			// it starts is logged, and nothing changes.
			Range rowRange = getAutoFitRowRange();
			int startRow = rowRange.begin;
			int endRow = rowRange.end;
			if (endRow < startRow)
			{
				getErrorHandler().log("invalid row range", getClass().getName(), m_method_updateRowHeaderWidths);
				return;
			}
			int newRowHeaderWidth = calcAutoFitRowHeaderWidth(startRow, endRow);
			// The row range callback is told the fit has ended before the width is stored and
			// applied.
			if (getAutoFitRowRangeCallback() != null)
				getAutoFitRowRangeCallback().endAutoFit();
			getTableSizingManager().setCalculatedRowHeaderColumnWidth(newRowHeaderWidth);
		
			sizeRowHeaderColumnWidths();
		}
	}

	/**
	 * Called internally to refresh the data source, data styles, and header styles.
	 */
    protected void refreshData()
	{
		// Freeze repaints so that the table doesn't show the old data during the refresh.
		freezeRepaints();
		
		// Remove the incremental fetch row before the data source changes
		if ((getTable() != null) && (getTable().isIncrementalFetchRowVisible()))
		{
			getTable().setIncrementalFetchRowVisible(false);
		}
		
		// Pending wait-for-data markers belong to the old data and are dropped first.
		clearWaitDataForAllRows();
		
		// All three data sources are recreated together, and the spread table is then pointed at
		// the new ones.
		tableModel.newDataSource();
		tableModel.newRowDataSource();
		tableModel.newColDataSource();

		if (table != null)
		{
			table.setModels(tableModel.getTableDataSource(), tableModel.getColumnDataSource(), tableModel.getRowDataSource());			
			// so sizes are calculated with the new data
			table.clearRowHeightsCache();
			table.clearColumnWidthsCache();
		}
		// The cached cells of the databody and both headers belong to the old data.
		if (getTableDatabody() != null)
		{
			getTableDatabody().clearCache();
		}
		if (getTableRowHeader() != null)
		{
			getTableRowHeader().clearCache();
		}
		if (getTableColumnHeader() != null)
		{
			getTableColumnHeader().clearCache();
		}

		// The style and format managers must exist here, because they are called without a null
		// check.
		GridViewDatabodyStyleManager gvdsm = getGridViewDatabodyStyleManager();
		gvdsm.dataStyleChanged();
		GridViewHeaderStyleManager gvhsm = getGridViewHeaderStyleManager();
		gvhsm.metadataStyleChanged();
		updatePagingControlStyles();
		
		GridViewFormatManager gvfm = getGridViewFormatManager();
		gvfm.valueFormatChanged();
		gvfm.metadataFormatChanged();

		if (getTableSizingManager() != null)
			getTableSizingManager().dataChanged();

		dataFormatChanged();

		if (getTableController() != null)
			getTableController().setSelectedObject(null, false); // deselect

		// Add the incremental fetch row if incremental fetch is enabled
		// and the column and row count of the model are both greater than 0
		if (tableModel.isIncrementalFetchEnabled())
		{
			int colCount = table.getGrid().getModel().getColumnCount(); 
			int rowCount = table.getGrid().getModel().getRowCount();
			if (getTable() != null)
			{
				if ((rowCount > 0) && (colCount > 0))
				{
					getTable().setIncrementalFetchRowVisible(getTable().addIncrementalFetchRow());
					// if the incremental fetch row was not added, just remove it.
					if (!getTable().isIncrementalFetchRowVisible())
					{
						getTable().removeIncrementalFetchRow();
					}
				}
			}
		}

		// Sizing runs once data, styles, formats and the fetch row are all in place.
		if (isAnythingAutoFit())
			autoFit();
		else
			doSizing();
			
		// When loading from persistence, scroll back to the start row/column that was set during loading.
		if (isLoadingViewFromPersistence() && isLoadingDataSourceFromPersistence())
		{
			// The saved start column applies only if it lies within the new data source. The
			// actual scroll is left to the re-scroll flag.
			if (m_tmpStartColumn > -1 &&
	            m_tmpStartColumn < getGridViewModel().getGridViewDataSource().getColumnCount())
			{
				setDesiredStartColumn(m_tmpStartColumn);
				setMustReScroll(true);
			}
			
			if (m_tmpStartRow > -1 && m_tmpStartRow < getGridViewModel().getGridViewDataSource().getRowCount())
			{
				setDesiredStartRow(m_tmpStartRow);
				setMustReScroll(true);
			}
		}
		// The persistence flags and saved start positions are cleared on every refresh, so a later
		// refresh never applies them again.
		setLoadingViewFromPersistence(false);
		setLoadingDataSourceFromPersistence(false);
		m_tmpStartColumn = -1;
		m_tmpStartRow = -1;
		// Unfreeze repaints before calling repaint to actually redraw!
		unfreezeRepaints();
		repaint();
		// After the redraw, focus returns to the page item that had it, but only if the paging
		// component reports a page item as selected.
		int pageItemIndex = getPagingControl().getPreviousPageItemIndex();

		if (pageItemIndex != -1  &&  getPagingControl().getPagingComponent().isPageItemSelected())
		{
			getPagingControl().getPagingComponent().getItem(pageItemIndex).requestFocus();
			getPagingControl().getPagingComponent().setPageItemSelected(false);
		}
		TableHeader rowHeader = getTableRowHeader();
		// restore focus to the incremental fetch cell
		if ((rowHeader != null) && (rowHeader.getIncFetchFocusCell() != null)) 
		{
			rowHeader.setCellFocus (rowHeader.getIncFetchFocusCell());
			rowHeader.setIncFetchFocusCell(null);
		}
		TableDatabody databody = getTableDatabody();
		// The databody gets the same focus restore as the row header.
		if ((databody != null)  &&  (databody.getIncFetchFocusCell() != null))
		{
			databody.setCellFocus(databody.getIncFetchFocusCell());
			databody.setIncFetchFocusCell(null);
		}		
	}

	/**
	 * Get the databody.
	 * @return the Databody, or null if it doesn't exist yet.
	 */
    protected TableDatabody getTableDatabody()
    {	
		return table != null ? table.getTableDatabody() : null;
	}

    public GridViewDatabody getDatabody()
    {
		return table != null ? table.getTableDatabody() : null;
	}

    public GridViewTable getGridViewTable()
    {
		return table;
	}

	/**
	 * Get the column header.
	 * @return the column header, or null if it doesn't exist yet.
	 */
    protected TableHeader getTableColumnHeader()
    {	
		return table != null ? table.getTableColumnHeader() : null;
	}

	/**
	 * Get the row header.
	 * @return the row header, or null if it doesn't exist yet.
	 */
    protected TableHeader getTableRowHeader()
    {	
		return table != null ? table.getTableRowHeader() : null;
	}

    public GridViewHeader getColumnHeader()
    {
		return table != null ? table.getTableColumnHeader() : null;
	}

    public GridViewHeader getRowHeader()
    {
		return table != null ? table.getTableRowHeader() : null;
	}

    /**
	 * Set visibility of column header.
	 *
     * @param b new visibility column header flag
	 *
	 */
    public void setColumnHeaderVisible( boolean b )
    {
		// The flag is kept here and returned by the getter, separately from the spread table's own
		// state.
		boolean oldb = m_colHeaderVisible;
    	m_colHeaderVisible = b; // used by getter

		getTable().setColumnHeaderVisible( b );

		// Only when going from hidden to shown: widths first, then header height, then row
		// heights, because wrapped text height depends on column width.
		if( b && !oldb )
		{
			updateColumnWidth();
			updateColumnHeaderRowHeights();	
        	updateRowHeights();
   		}
	}

    /**
	 * Return visibility of column header flag.
	 *
     * @return <code>true</code> if column header is visible
	 *
	 */
    public boolean isColumnHeaderVisible()
    {
    	return m_colHeaderVisible;
    }

    /**
	 * Set visibility of row header flag.
	 *
     * @param b new visibility row header flag
	 *
	 */
     public void setRowHeaderVisible( boolean b )
    {
		boolean oldb = m_rowHeaderVisible;	
		m_rowHeaderVisible = b; // used by getter
		getTable().setRowHeaderVisible( b );

		// Only when the header becomes visible. The row header width is fitted before row heights,
		// since wrapped row header text is measured against that width.
		if( b && !oldb )
       	{
       	    updateRowHeaderWidths();
       	    updateRowHeights();
        }
   	}

    /**
	 * Return visibility of row header flag.
	 *
     * @return <code>true</code> if row header is visible
	 *
	 */
    public boolean  isRowHeaderVisible()
    {
    	return m_rowHeaderVisible;
    }
    
    /**
	 * Return TableSpreadTable, the actual visual table ui object.
	 *
     * @return current TableSpreadTable for this Table
	 *
	 */

    public TableSpreadTable getTable()
    {
        return table;
    }
    
    /**
     * Sets the zoom factor and rescales the view. Values of zero or less are logged and ignored.
     */
    public void setZoomFactor(int n)
    {
    
	// require only positive zoom
	if( n <= 0 )
	{
		getErrorHandler().log("invalid zoom factor", getClass().getName(), m_method_setzoomfactor);
		return; 
	}
	// prevent redundant calculation
	int oldZoomFactor = getZoomFactor();
        // The new factor is stored before doSizing, since every size* method scales stored sizes
        // by zoomFactor.
        if (oldZoomFactor != n)
        {
	    zoomFactor = n;
	    scaleImages();
	    
	    // The headers, title, subtitle, footnote and paging control each take the factor before
	    // sizing. The title objects must be the concrete Title, Subtitle and Footnote classes for
	    // the casts below.
	    getTableRowHeader().setZoomFactor(n);
	    getTableColumnHeader().setZoomFactor(n);
	    
	    
	    ((Title)getDataviewTitle()).setZoomFactor(n);
	    ((Subtitle)getDataviewSubtitle()).setZoomFactor(n);
	    ((Footnote)getDataviewFootnote()).setZoomFactor(n);
	    getPagingControl().setZoomFactor(n);

	    doSizing();
		    
	    invalidate();
	    repaint();
	    firePropertyChange(this, "ZoomFactor", new Integer(oldZoomFactor), new Integer(n));
        }
    }

	/**
	 * Set the background image, tiled across the databody.
	 * @param  image background image
	 */
	public void setBackgroundImage(Image image)
	    {
	    setBackgroundImage(image, false);
	    }

	protected void setBackgroundImage(Image image, boolean tiled)
	{
		super.setBackgroundImage(image, tiled);
		// The databody fill tiles the image whenever the base class holds one, and is set to null
		// otherwise.
		if (getBackgroundImage() != null)
			getTableDatabody().setFill(new PainterTiler(new FixedImagePainter (getBackgroundImage(), 0)));
		else
			getTableDatabody().setFill(null);
	}

	/**
	 * Gets default drill image used on view level.
	 */
	protected Image getDefaultDrillImage()
	{
		return getTableColumnHeader().getDrillImage();
	}

	/**
	 * Gets default drilled image used on view level.
	 */
	protected Image getDefaultDrilledImage()
	{
		return getTableColumnHeader().getDrilledImage();
	}

	/**
	 * Called when drill image changes; clears the headers' cached blank images.
	 */

	protected void drillImageChanged()
	{
		// Auto-fit measures drill icons by the headers' blank image width, so the cached blank
		// images are dropped before the base class reacts.
		getTableColumnHeader().clearUnscaledBlankImage();
		getTableColumnHeader().clearScaledBlankImage();
		getTableRowHeader().clearUnscaledBlankImage();
		getTableRowHeader().clearScaledBlankImage();
		
		super.drillImageChanged();
	}
	
		
		/**
		 * Set the color for the corner component. A null color is logged and ignored.
		 */
		public void setCornerComponentColor(Color color)
	   	{
			if (color == null)
			{
				getErrorHandler().log("invalid color", getClass().getName(), m_method_setcornercomponentcolor);
				return;
			}
		   	Color oldC = getCornerComponentColor();
			getTable().getCornerComponent("UPPER_LEFT_CORNER").setBackground(color);
			// Any direct set marks the color as user-chosen, so later default changes leave it
			// alone.
			setCornerComponentColorUsed(true);
	   		firePropertyChange(this, "CornerComponentColor", oldC,color);
	   	}

	
		public Color getCornerComponentColor()
	   	{
			return getTable().getCornerComponent("UPPER_LEFT_CORNER").getBackground();
	   	}
	
		
	   	/**
			* Set the default color for the corner components. For use when resetting, and so forth.
	   	*/
		public void setDefaultCornerComponentColor(Color color)
	   	{
			if (color == null)
			{
				getErrorHandler().log("invalid color", getClass().getName(),"public void setDefaultCornerComponentColor(Color c)");
				return;
			}
			_tableXML.setDefaultCornerComponentColor(color); // update default for xml
	   		if (!isCornerComponentColorUsed()) // set it if we haven't directly manipulated it
	   		{
	   			setCornerComponentColor(color);   // change internal color
				setCornerComponentColorUsed(false);// undo setCornerComponent...Used() "damage"
	   		}
	   	}
		
	
    /**
     * Set the width of the column in a <code>Table</code>.
     * An invalid index or a negative width is logged and ignored.
     * @param column    index of column
     * @param width     width of column to set, in pixels
     */
    public void setColumnWidth(int column, int width)
    {
        if (column < 0 || column > table.getGrid().getModel().getColumnCount())
		    getErrorHandler().log("invalid column index", getClass().getName(), m_method_setcolumnwidth);
        else if (width < 0)
            getErrorHandler().log("invalid column width", getClass().getName(),m_method_setcolumnwidth);
        else
		{
			int oldVal = getColumnWidth(column);
			getTableSizingManager().setPreferredColumnWidth(column, width);
		    firePropertyChange(this, "ColumnWidth", new Integer(oldVal),new Integer(width));
		}
    }
  
    /**
     * Set the width of the row header column in a <code>Table</code>.
     * A negative width is logged and ignored.
     * @param width width of the column to set, in pixels
     */
    public void setRowHeaderColumnWidth(int width)
	{
		if (width < 0) 
		{
			getErrorHandler().log("invalid width", getClass().getName(), m_method_setrowheadercolumnwidth);
			return;
		}

		int oldVal = getRowHeaderColumnWidth();
		getTableSizingManager().setPreferredRowHeaderColumnWidth(width);
		firePropertyChange(this, "RowHeaderColumnWidth", new Integer(oldVal),new Integer(width));
    }

    public int getRowHeaderColumnWidth()
    {
   		return getTableSizingManager().getRowHeaderColumnWidth();
    }

    
    /**
     * Set the height of the row in a <code>Table</code>.
     * An invalid index or a negative height is logged and ignored.
     * @param pos       index of the row
     * @param height    height of row to set, in pixels
     */
    public void setRowHeight(int pos, int height)
    {
        if (pos < 0 || pos > table.getGrid().getModel().getRowCount())
		    getErrorHandler().log("invalid index", getClass().getName(), m_method_setrowheight);
        else if (height < 0)
		    getErrorHandler().log("invalid row height", getClass().getName(), m_method_setrowheight);
        else
		{
			int oldVal = getRowHeight(pos);
		    getTableSizingManager().setPreferredRowHeight(pos, height);
			firePropertyChange(this, "RowHeight", new Integer(oldVal),new Integer(height));
		}
    }


    public void setColumnHeaderRowHeight(int height)
	{
		if (height < 0) 
		{
			getErrorHandler().log("invalid height", getClass().getName(), m_method_setcolumnheaderrowheight);
			return;
		}

		int oldVal = getColumnHeaderRowHeight();
    	getTableSizingManager().setPreferredColumnHeaderRowHeight(height);

		firePropertyChange(this, "ColumnHeaderRowHeight", new Integer(oldVal),new Integer(height));
    }

    public int getColumnHeaderRowHeight()
    {
   		return getTableSizingManager().getColumnHeaderRowHeight();
    }

    protected int resizeRowHeight(int row, int startCol, int endCol)
    {
	    if (row < 0 || row >= getTableModel().getTableDataSource().getRowCount())
	    {
		    getErrorHandler().log("invalid row", getClass().getName(), m_method_resizerowheight);
		    return -1;
	    }
	    // m_calculatedRowHeights caches auto-fit results, with -1 meaning not yet calculated. A
	    // miss computes just this row, which also fills the cache.
	    if (getTable().m_calculatedRowHeights[row] != -1)
			return getTable().m_calculatedRowHeights[row];
	    else
	    {
	    	int [] heights = calcAutoFitRowHeights(startCol, endCol, row, row);
			return heights[0];
	    }
    }

    protected int resizeColumnWidth(int col, int startRow, int endRow)
    {
	    if (col < 0 || col >= getTableModel().getTableDataSource().getColumnCount())
	    {
		    getErrorHandler().log("invalid column", getClass().getName(), m_method_resizeColumnWidth);
		    return -1;
	    }
	    // Same cache rule for widths: -1 means not calculated, and computing one column fills its
	    // entry.
	    if (getTable().m_calculatedColWidths[col] != -1)
			return getTable().m_calculatedColWidths[col];
	    else
	    {
		    int [] widths = calcAutoFitColumnWidths(col, col, startRow, endRow);
		    return widths[0];
	    }
    }
    
  protected Range getAutoFitColumnRange()
  {
    return super.getAutoFitColumnRange();
  }
    
  protected Range getAutoFitColumnRange(int firstRowOnScreen)
  {
    return super.getAutoFitColumnRange(firstRowOnScreen);    
  }
    
  protected Range getAutoFitRowRange()
  {
    return super.getAutoFitRowRange();
  }
    
  protected Range getAutoFitRowRange(int i)
  {
    return super.getAutoFitRowRange(i);
  }
  
	/**
	 * Recalculates the column header height when it is auto-fitted.
	 */
	 
	public void updateColumnHeaderRowHeights()
	{
		if (table != null && !m_bAutoFitting && !getTable().m_bCheckingColWidths && table.isColumnHeaderVisible())
		{
			// 4: auto-fit of the column header height
			if ((getAutoFitScope() & 4) < 1)
				return;

			// Fitted over the auto-fit column range. An inverted range is logged, and the height
			// is left as it was.
			Range colRange = getAutoFitColumnRange();
			int startCol = colRange.begin;
			int endCol = colRange.end;
			if (endCol < startCol)
			{
				getErrorHandler().log("invalid column range", getClass().getName(), m_method_updateColumnHeaderRowHeights);
				return;
			}
            int heightForColHeaderRow = -1;
            heightForColHeaderRow = calcAutoFitColHeaderHeight(startCol, endCol);
            if (getAutoFitColumnRangeCallback() != null)
                getAutoFitColumnRangeCallback().endAutoFit();
            getTableSizingManager().setCalculatedColumnHeaderRowHeight(heightForColHeaderRow);                      
            sizeColumnHeaderRowHeights();
		
		}
	}

	public void autoFit()
	{
		// Without a sizing manager there is nowhere to store results, so nothing is fitted.
		if (getTableSizingManager() == null)
			return;

		// auto-fit scope bits: 1 rows, 2 columns, 4 column header height, 8 row header width
		boolean autoFitRowHeight = (getAutoFitScope() & 1) > 0;
		boolean autoFitColumnWidth = (getAutoFitScope() & 2) > 0;
		boolean autoFitColHeaderHeight = (getAutoFitScope() & 4) > 0;
		boolean autoFitRowHeaderWidth = (getAutoFitScope() & 8) > 0;

		if (!autoFitRowHeight && !autoFitColumnWidth && !autoFitColHeaderHeight && !autoFitRowHeaderWidth)
			return;

		int startCol = 0, endCol = 0;
		boolean colsValid = true, rowsValid = true;
		// The column range is needed for row heights, column widths and header height. The row
		// range is needed for row heights, column widths and the row header width. An inverted
		// range is logged, and only the fits that need it are skipped.
		if (autoFitRowHeight || autoFitColumnWidth || autoFitColHeaderHeight)
		{
			Range colRange = getAutoFitColumnRange();
			startCol = colRange.begin;
			endCol = colRange.end;
			if (endCol < startCol)
			{
				getErrorHandler().log("invalid column range", getClass().getName(), m_method_autoFit);
				colsValid = false;
			}
		}

		int startRow = 0, endRow = 0;

		if ( autoFitRowHeight || autoFitColumnWidth || autoFitRowHeaderWidth)
		{
			Range rowRange = getAutoFitRowRange();
			startRow = rowRange.begin;
			endRow = rowRange.end;
			if (endRow < startRow)
			{
				getErrorHandler().log("invalid row range", getClass().getName(), m_method_autoFit);
				rowsValid = false;
			}
		}

		
		// These flags make doSizing, the size* methods and the update* methods return early.
		// Storing each calculated size therefore does not trigger a resize in the middle of the
		// fit. All of them are restored below, before the single doSizing call.
		canResizeHeights = false;
		canResizeWidths = false;
		m_bAutoFitting = true;
		// Counts are inclusive: columns 2 to 4 give numCols 3.
		int numCols = endCol - startCol + 1;
		int numRows = endRow - startRow + 1;

		if (autoFitRowHeaderWidth && table.isRowHeaderVisible() && rowsValid)
		{
			int newRowHeaderWidth = calcAutoFitRowHeaderWidth(startRow, endRow);
			if (newRowHeaderWidth != -1)	// was still -1 (invalid). Ignore.
				getTableSizingManager().setCalculatedRowHeaderColumnWidth(newRowHeaderWidth);
		}
		

		if (autoFitColumnWidth && colsValid)
		{
			int [] cols = calcAutoFitColumnWidths(startCol, endCol, startRow, endRow);
			int sum = 0;
			int avgWidth = 0;
			if (cols != null)
			{
				for (int ci = startCol; ci <= endCol; ci++)
				{
					sum += cols[ci - startCol]; // sum all widths
					getTableSizingManager().setCalculatedColumnWidth(ci, cols[ci - startCol]);
				}
				if (numCols > 0)
				{
					// The average becomes the default width for columns not yet fitted. For
					// example, widths 80, 100 and 121 give 301 / 3 = 100, with the remainder
					// dropped. The accumulated totals grow with every fit.
					avgWidth = sum / numCols;  // compute average width
					getTable().m_calculatedColCount += numCols;
					getTable().m_accumulatedCalculatedColWidth += sum;
					getTableSizingManager().setDefaultColumnWidth(avgWidth);
				}	
			}
		}
 
		if (autoFitColHeaderHeight && table.isColumnHeaderVisible() && colsValid)
		{
            int heightForColHeaderRow = -1;
            // A negative end column means there are no columns. In that case -1 is stored as the
            // header height, which sizeColumnHeaderRowHeights ignores.
            if (endCol >= 0)
		        heightForColHeaderRow = calcAutoFitColHeaderHeight(startCol, endCol);
            getTableSizingManager().setCalculatedColumnHeaderRowHeight(heightForColHeaderRow);                      
		}

		if (autoFitRowHeight && rowsValid)
		{
			// Row heights are calculated after column widths. The rows array holds one entry per
			// row, starting at startRow.
			int [] rows =  calcAutoFitRowHeights(startCol, endCol, startRow, endRow);
			int avgHeight = 0;
			int sum = 0;

			for (int ri = startRow; ri <= endRow; ri++)
			{
				sum += rows[ri - startRow];
				getTableSizingManager().setCalculatedRowHeight(ri, rows[ri - startRow]);
			}
			if (numRows > 0)
			{
				// Same averaging as for columns: heights 20, 20 and 23 give 63 / 3 = 21 as the
				// default row height.
				avgHeight = sum / numRows;
				getTable().m_calculatedRowCount += numRows;
				getTable().m_accumulatedCalculatedRowHeight += sum;
				getTableSizingManager().setDefaultRowHeight(avgHeight);
			}
		}
		
		// Each range callback is told the fit has ended only if its range was used.
		if ((autoFitRowHeight || autoFitColumnWidth || autoFitColHeaderHeight) && getAutoFitColumnRangeCallback() != null)
			 getAutoFitColumnRangeCallback().endAutoFit();
		if ((autoFitRowHeight || autoFitColumnWidth || autoFitRowHeaderWidth ) && getAutoFitRowRangeCallback() != null)
			getAutoFitRowRangeCallback().endAutoFit();
		canResizeHeights = true;
		canResizeWidths = true;
		m_bAutoFitting = false;
		
		// Calculated sizes are applied once here, then listeners are told that the whole table was
		// sized.
		doSizing();
		tableController.fireComponentSized(this, new NonDataComponentHandle(TABLE, TABLE_NAME, this));
	}

	public int autoFitColumnWidth(int col)
    {    	
    	int newWidth = calcAutoFitColumnWidth(col);
	    // -1 means the width could not be calculated, and nothing changes.
	    if (newWidth != -1)
	    {
		    getGridViewSizingManager().setCalculatedColumnWidth(col, newWidth);
		    
		    // If there's a preferred column width, clear it, otherwise update sizes.
		    if (getGridViewSizingManager().getPreferredColumnWidth(col) != -1)
		    	getGridViewSizingManager().setPreferredColumnWidth(col, -1);
		    else
				updateSizes(1);
	    }
	    return newWidth;
    }

    /** 
     * Clones the <code>Table</code> for printing. 
     * @return new view
     */
    public Table cloneForPrint()
    {
        Table otable = new Table ();
        
		otable.setVisible(isVisible());
		otable.setEnabled(isEnabled());
		
		// If the model cannot be cloned, the copy keeps the default model its constructor created.
		try
        {
            otable.setTableModel((TableModel)getTableModel().clone());
        }
        catch(CloneNotSupportedException e)
        {
            getErrorHandler().log("clone not supported", getClass().getName(), m_method_cloneForPrint);
        }

		// The cloned controller is bound to the new view. It must be set before the sizing and
		// selection managers below, whose setters store them in the controller.
		otable.setTableController ((TableController) (getTableController().cloneForNewView(otable)));

		otable.setDataSource (getDataSource());


		// A clone failure is logged once and skips the remaining managers in this block; those
		// keep the copy's defaults.
		try
		{
			otable.setGridViewFormatManager((GridViewFormatManager)getGridViewFormatManager().clone());

			otable.setGridViewHeaderStyleManager ((GridViewHeaderStyleManager) getGridViewHeaderStyleManager().clone());
			otable.setGridViewDatabodyStyleManager ((GridViewDatabodyStyleManager) getGridViewDatabodyStyleManager().clone());


			otable.setTableSizingManager((TableSizingManager) (getTableSizingManager().clone()));
			otable.setGridViewSelectionManager((GridViewSelectionManager)(getGridViewSelectionManager().clone()));

			otable.setRolloverTextManager((RolloverTextManager)(getRolloverTextManager().clone()));
			
		}
        catch(CloneNotSupportedException e)
        {
            getErrorHandler().log("clone not supported", getClass().getName(), m_method_cloneForPrint);
        }
	
		
		otable.setHGridVisible(isHGridVisible());
		otable.setVGridVisible(isVGridVisible());
		
		// Min/Max cell sizes are set before the column/row sizes are copied to the new table

		otable.setCellMaxHeight(getCellMaxHeight());
		otable.setCellMinHeight(getCellMinHeight());
		otable.setCellMaxWidth(getCellMaxWidth());
		otable.setCellMinWidth(getCellMinWidth());

		// Drill images are copied from index 1 up to getDrillImageCount() - 1.
		for (int i=1; i < getDrillImageCount(); i++)
		{
			otable.setDrillImage(i, getDrillImage(i));
		}


		otable.getTableDatabody().getViewStyle().setEditBackground(getTableDatabody().getViewStyle().getEditBackground());
		otable.getTableDatabody().getViewStyle().setEditForeground(getTableDatabody().getViewStyle().getEditForeground());
		
		// The zoom is set before the spread table copy, so the doSizing it triggers runs before
		// the copied sizes overwrite it.
		otable.setZoomFactor(getZoomFactor());

		copyTableSpreadTable(otable.getTable(),getTable());

        return otable;
    }

	public void sizeColumnHeaderRowHeights()
	{
		if (m_bAutoFitting)
			return;
			
		TableSizingManager tableSizingManager = getTableSizingManager();
		if (tableSizingManager == null)
			return;

		int columnHeaderHeight = tableSizingManager.getColumnHeaderRowHeight();

		// A stored height of -1 means none is known, and the header keeps its current height.
		if (columnHeaderHeight != -1)
		{
			// Stored sizes are unzoomed, so the height and both cell limits are scaled by the same
			// factor before clamping. The minimum is applied before the maximum, so if the minimum
			// exceeds the maximum, the maximum wins.
			int minH, maxH; // min/max scaled by the current zoom factor
			minH = DataviewUtils.scaleByZoom(cellMinHeight, zoomFactor);
			maxH = DataviewUtils.scaleByZoom(cellMaxHeight, zoomFactor);


			int zoomedColumnHeaderHeight = DataviewUtils.scaleByZoom(columnHeaderHeight, zoomFactor);

			if ( zoomedColumnHeaderHeight < minH)
				zoomedColumnHeaderHeight = minH;
			if (zoomedColumnHeaderHeight > maxH)
				zoomedColumnHeaderHeight = maxH;
			getTable().setColumnHeaderHeight(zoomedColumnHeaderHeight);
		}
	}


	public void sizeRowHeaderColumnWidths()
	{
		if (m_bAutoFitting)
			return;
			
		TableSizingManager tableSizingManager = getTableSizingManager();
		if (tableSizingManager == null)
			return;

		TableHeader rowHeader = getTableRowHeader();

		int rowHeaderColWidth = tableSizingManager.getRowHeaderColumnWidth();

		if (rowHeaderColWidth != -1)	// was still -1 (invalid). Ignore.
		{
			int minW, maxW;
			minW = DataviewUtils.scaleByZoom(cellMinWidth, zoomFactor);
			maxW = DataviewUtils.scaleByZoom(cellMaxWidth, zoomFactor);


			// Scaled and clamped like the column header height: minimum first, then maximum.
			int zoomedRowHeaderWidth = DataviewUtils.scaleByZoom(rowHeaderColWidth, zoomFactor);

			if ( zoomedRowHeaderWidth < minW)
				zoomedRowHeaderWidth = minW;
			if (zoomedRowHeaderWidth > maxW)
				zoomedRowHeaderWidth = maxW;

			getTable().setRowHeaderWidth(zoomedRowHeaderWidth);
		}
	}

	public void sizeRowHeights()
	{
		if (m_bAutoFitting)
			return;
			
		TableSizingManager tableSizingManager = getTableSizingManager();
		if (tableSizingManager == null)
			return;
			
		if (getTableModel().getTableDataSource().getRowCount() < 1)
			return;

		int minH, maxH;
		minH = DataviewUtils.scaleByZoom(cellMinHeight, zoomFactor);
		maxH = DataviewUtils.scaleByZoom(cellMaxHeight, zoomFactor);


		int defaultRowHeight = tableSizingManager.getDefaultRowHeight();

		if (defaultRowHeight != -1)	// was still -1 (invalid). Ignore.
		{
			int zoomedDefaultRowHeight = DataviewUtils.scaleByZoom(defaultRowHeight, zoomFactor);

			if ( zoomedDefaultRowHeight < minH)
				zoomedDefaultRowHeight = minH;
			if (zoomedDefaultRowHeight > maxH)
				zoomedDefaultRowHeight = maxH;
			if (getTable().getDefaultRowHeight() != zoomedDefaultRowHeight) // only do if changed
				getTable().setDefaultRowHeight(zoomedDefaultRowHeight);
		}

		// Size the rows on screen, then keep sizing the rows that became visible
		// until the visible range stops growing.
		if (!getTable().m_bCheckingRowHeights)
		{
            // Sized-row flags are cleared so that sizeRowHeights(int, int) marks only the rows
            // sized in this pass. The enclosing check skips this whole block while the spread
            // table is itself checking row heights.
            getTable().clearSizedRowFlags();
			int firstRowVar = getTable().getFirstRowOnScreen();
			if (firstRowVar < 0)
				firstRowVar = 0;	// account for possible -1
			
			// The last visible row is inclusive: first row 5 with 10 rows on screen gives 14. With
			// no rows on screen the range falls back to the first row alone.
			int lastRowVar = getTable().getOnScreenRowCount() + firstRowVar -1;
			
			if (lastRowVar < firstRowVar)
				lastRowVar = firstRowVar;

			sizeRowHeights(firstRowVar, lastRowVar);
			
			boolean noNewDimensions = false;
			
			// Setting heights can change how many rows fit on screen, so each pass sizes only the
			// rows newly visible on either side. For example, rows 0 to 9 are sized, then 12 rows
			// fit, so rows 10 and 11 are sized next. The loop ends when no new rows appear, which
			// also happens when the visible range shrinks.
			while (noNewDimensions == false)
			{
				int oldFirstRowVar = firstRowVar, oldLastRowVar = lastRowVar;
				
				firstRowVar = getTable().getFirstRowOnScreen();
				if (firstRowVar < 0)
					firstRowVar = 0;	// account for possible -1
				
				lastRowVar = getTable().getOnScreenRowCount() + firstRowVar -1;
				
				if (lastRowVar < firstRowVar)
					lastRowVar = firstRowVar;
					
				boolean addedVisibleToLeft = firstRowVar < oldFirstRowVar;
				boolean addedVisibleToRight = lastRowVar > oldLastRowVar;
				
				if (addedVisibleToLeft || addedVisibleToRight)
				{
					if (addedVisibleToLeft)
						sizeRowHeights(firstRowVar, oldFirstRowVar -1); // -1 to avoid recalculating a row already done
					if (addedVisibleToRight)
						sizeRowHeights(oldLastRowVar +1, lastRowVar);// +1 to not recalculate a row already done
				}
				else
					noNewDimensions = true;	// no new rows, so we escape
			}
		}
	}

	protected void sizeRowHeights(int firstRow, int lastRow)
	{
		if (m_bAutoFitting)
			return;

		// Negative bounds are logged and ignored. The range is inclusive, and lastRow must be
		// within m_sizedRowFlags.
		if (firstRow < 0 || lastRow < 0)
		{
			getErrorHandler().log("invalid row index", getClass().getName(), m_method_sizeRowHeights);		
			return;
		}

		TableSizingManager tableSizingManager = getTableSizingManager();
		if (tableSizingManager == null)
			return;

		int rowHeight;
		int zoomedRowHeight = 0;


		int minH, maxH;
		minH = DataviewUtils.scaleByZoom(cellMinHeight, zoomFactor);
		maxH = DataviewUtils.scaleByZoom(cellMaxHeight, zoomFactor);


		for(int ri=firstRow; ri <= lastRow; ri++)
		{
			rowHeight = tableSizingManager.getRowHeight(ri);
			if (rowHeight != -1)	// was still -1 (invalid). Ignore.
			{

				zoomedRowHeight = DataviewUtils.scaleByZoom(rowHeight, zoomFactor);

				if ( zoomedRowHeight < minH)
					zoomedRowHeight = minH;
				if (zoomedRowHeight > maxH)
					zoomedRowHeight = maxH;
				// Records that this row got an explicit height in this pass. Rows whose stored
				// height is -1 keep the default row height.
				getTable().m_sizedRowFlags[ri] = true;
				getTable().setRowHeight(ri, zoomedRowHeight);
			}
		}
	}

	public void sizeColumnWidths()
	{
		if (m_bAutoFitting)
			return;
			
		TableSizingManager tableSizingManager = getTableSizingManager();
		if (tableSizingManager == null)
			return;
		
		int minW, maxW;
		minW = DataviewUtils.scaleByZoom(cellMinWidth, zoomFactor);
		maxW = DataviewUtils.scaleByZoom(cellMaxWidth, zoomFactor);

		int defaultColumnWidth = tableSizingManager.getDefaultColumnWidth();

		if (defaultColumnWidth != -1)	// was still -1 (invalid). Ignore.
		{
			int zoomedDefaultColumnWidth = DataviewUtils.scaleByZoom(defaultColumnWidth, zoomFactor);
			if ( zoomedDefaultColumnWidth < minW)
				zoomedDefaultColumnWidth = minW;
			if (zoomedDefaultColumnWidth > maxW)
				zoomedDefaultColumnWidth = maxW;
			if (getTable().getDefaultColumnWidth() != zoomedDefaultColumnWidth)	// only if changed
				getTable().setDefaultColumnWidth(zoomedDefaultColumnWidth);
		}
		
		// Size the columns on screen, then keep sizing the columns that became visible
		// until the visible range stops growing. Skipped if already calculating.
		if (!getTable().m_bCheckingColWidths)
		{
            getTable().clearSizedColumnFlags();
			int firstColVar = getTable().getFirstColumnOnScreen();

			if (firstColVar < 0)
				firstColVar = 0;	// account for possible -1
				
			// The last visible column is inclusive: first column 3 with 6 on screen gives 8.
			int lastColVar = getTable().getOnScreenColumnCount() + firstColVar -1;
			
			if (lastColVar < firstColVar)
				lastColVar = firstColVar;
				
			sizeColumnWidths(firstColVar, lastColVar);

            boolean noNewDimensions = false;

            // Same growth loop as in sizeRowHeights, over columns. Setting widths can change how
            // many columns fit, so each pass sizes only the newly visible ones.
            while (noNewDimensions == false)
            {
			    int oldFirstColVar = firstColVar, oldLastColVar = lastColVar;
			    firstColVar = getTable().getFirstColumnOnScreen();

			    if (firstColVar < 0)
    				firstColVar = 0;	// account for possible -1
				
			    lastColVar = getTable().getOnScreenColumnCount() + firstColVar -1;

                if (lastColVar < firstColVar)
    				lastColVar = firstColVar;
				
                boolean addedVisibleToLeft = firstColVar < oldFirstColVar;
                boolean addedVisibleToRight = lastColVar > oldLastColVar;
				
                if (addedVisibleToLeft || addedVisibleToRight)
                {
				    if (addedVisibleToLeft)
    					sizeColumnWidths(firstColVar, oldFirstColVar -1); // -1 to avoid recalculating a single column already done
				    if (addedVisibleToRight)
     					 sizeColumnWidths(oldLastColVar +1, lastColVar);// +1 to not recalculate single column already done
			    }
                else
                  noNewDimensions = true; // no new columns, so we escape
            }
		}
	}

	protected void sizeColumnWidths(int firstCol, int lastCol)
	{
		if (m_bAutoFitting)
			return;

		if (firstCol < 0 || lastCol < 0)
		{
			getErrorHandler().log("invalid column index", getClass().getName(), m_method_sizecolumnwidths);		
			return;
		}

		TableSizingManager tableSizingManager = getTableSizingManager();
		if (tableSizingManager == null)
			return;
			
		// Unlike the row version, the empty check sits here. An empty data source therefore still
		// has its default column width set by sizeColumnWidths().
		if (getTableModel().getTableDataSource().getColumnCount() < 1)
			return;

		int colWidth;
		int zoomedColWidth = 0;
		
		int minW, maxW;
		minW = DataviewUtils.scaleByZoom(cellMinWidth, zoomFactor);
		maxW = DataviewUtils.scaleByZoom(cellMaxWidth, zoomFactor);

		for(int ci=firstCol; ci <= lastCol; ci++)
		{
			colWidth = tableSizingManager.getColumnWidth(ci);
			if (colWidth != -1)	// was still -1 (invalid). Ignore.
			{
				zoomedColWidth = DataviewUtils.scaleByZoom(colWidth, zoomFactor);

				if ( zoomedColWidth < minW)
					zoomedColWidth = minW;
				if (zoomedColWidth > maxW)
					zoomedColWidth = maxW;
				getTable().m_sizedColFlags[ci] = true;
				getTable().setColumnWidth(ci, zoomedColWidth);
			}
		}
	}
	
	public void doSizing()
	{
		// Skipped while XML is being applied. setXML(ObjectNode, int) sizes once after all
		// properties are set.
		if (xmlMode)
			return;
			
		// Also skipped while autoFit or another doSizing is running, since both clear these flags.
		if (!(canResizeHeights && canResizeWidths))
			return;
		
		if (m_bAutoFitting)
			return;

		if (getTableSizingManager() == null)
			return;

		// Cleared so that setters called during sizing cannot start a nested doSizing.
		canResizeHeights = false;
		canResizeWidths = false;

		// Order: column header height, row header width, row heights, then column widths.
		sizeColumnHeaderRowHeights();

		sizeRowHeaderColumnWidths();

		sizeRowHeights();

		sizeColumnWidths();

		canResizeHeights = true;
		canResizeWidths = true;
	}

    /**
     * Set column visibility. Hidden columns are kept in a sorted list.
     * @param column    index of column
     * @param visible   flag indicating if column should be visible
	 */
    public void setColumnVisible(int column, boolean visible)
    {
		if (column < 0 || column > table.getGrid().getModel().getColumnCount())
		{
			getErrorHandler().log("invalid column index", getClass().getName(), m_method_setcolumnvisible);
			return;
		}
		
		// find the column, or its insert position, in the sorted invisibleColumn list
        int size = invisibleColumn.size();
		int index=0;
        boolean found = false, doNotSearch= true;
        // invisibleColumn holds Integer column indexes in ascending order. The scan stops at a
        // match, leaving index one past it, or at the first larger entry, leaving index on it. For
        // example, with the list [2, 5, 9], column 5 leaves index at 2 and is removed at 1, and
        // column 6 also leaves index at 2 and is inserted there, giving [2, 5, 6, 9]. A column
        // past every entry leaves index equal to size, so it is appended.
        while (index < size && found == false && doNotSearch == true)
	    {
        	if (((Integer)invisibleColumn.elementAt(index)).intValue() == column)
            found = true;

        	if (((Integer)invisibleColumn.elementAt(index)).intValue() > column)
            {
			doNotSearch= false;
                index--;
		    }
			index++;

        }
		
		// Add column to invisibleColumn list.
		if (!found && !visible)
            invisibleColumn.insertElementAt(new Integer(column), index);

		// Remove column from invisibleColumn list.
		if (found && visible)
            invisibleColumn.removeElementAt(index-1);
		// The spread table is updated even when the list does not change, for example when hiding
		// a column that is already hidden.
		getTable().setColumnVisible(column,  visible);
	}

    /**
     * Returns column visibility.
     * @param column    index of column
     * @return <code>true</code> if column is visible, and <code>false</code> otherwise
     *
     */
    public boolean isColumnVisible(int column)
    {
		if (column < 0 || column > table.getGrid().getModel().getColumnCount())
		{
			getErrorHandler().log("invalid column index", getClass().getName(), m_method_iscolumnvisible);
			return false;
		}
		return getTable().isColumnVisible(column);
    }

 
   /**
    * Set row visibility. Hidden rows are kept in a sorted list.
    * @param row index
    * @param visible      <b>true</b> if row should be visible.
    */
    public void setRowVisible(int row, boolean visible)
    {
        if (row < 0 || row > table.getGrid().getModel().getRowCount())
		{
			getErrorHandler().log("invalid row index", getClass().getName(), m_method_setrowvisible);
			return;
		}

        // find the row, or its insert position, in the sorted invisibleRow list
        int size = invisibleRow.size();
        int index = 0;
        boolean found = false, doNotSearch = true;
	// Same sorted search as setColumnVisible, over invisibleRow: after the scan a match sits at
	// index - 1, otherwise index is the insert position that keeps the list ascending.
	while (index < size && found == false && doNotSearch == true)
	    {
        	if (((Integer)invisibleRow.elementAt(index)).intValue() == row)
				found = true;
						
			if (((Integer)invisibleRow.elementAt(index)).intValue() > row)
			{				
				index--;
				doNotSearch= false;
			}
			index++;
		}
		
	// Add row to invisibleRow list.
	if (!found && !visible)
            invisibleRow.insertElementAt(new Integer(row), index);

        // Remove row from invisibleRows list.
        if (found && visible)
            invisibleRow.removeElementAt(index-1);
		
		getTable().setRowVisible (row, visible);
    }

    /**
     * Get the row visibility.
     * @param row      row number
     * @return        <code>true</code> if row is visible, and <code>false</code> otherwise
     *
     */
    public boolean isRowVisible(int row)
    {
        if (row < 0 || row > table.getGrid().getModel().getRowCount())
		{
			getErrorHandler().log("invalid row index", getClass().getName(), m_method_isrowvisible);
			return false;
		}
        return getTable().isRowVisible(row);
    }
    
	/**
	 * Adds a TableDataListener to the model.
	 * @param tableDataListener TableDataListener to be added.
	 */
    public void addTableDataListener(TableDataListener tableDataListener)
    {
		if (tableModel != null)
			tableModel.addTableDataListener(tableDataListener);
	}
    /**
     * Removes a TableDataListener from the model.
	 * @param tableDataListener TableDataListener to be removed.
     */
    public void removeTableDataListener(TableDataListener tableDataListener)
    {
		if (tableModel != null)
			tableModel.removeTableDataListener(tableDataListener);
	}

	protected String getIntlTableString( String token )
	{
			return getIntlString (token, localStrings);
	}

	/**
	 * Set manual row height sizing mode. This enables or disables manual row sizing from the row header.
	 * @param	b boolean on or off
	 */

		 public void setManualRowSizingEnabled(boolean b)
		 {
		 	// getRowHeader must return a TableHeader and the spread table must already exist,
		 	// which the constructor ensures before calling this.
		 	boolean oldVal =  m_bManualRowSizingEnabled;
		 	m_bManualRowSizingEnabled = b;
			
    	    ((TableHeader)getRowHeader()).setCanResizeItems(b);
			
			firePropertyChange(this, "ManualRowSizingEnabled", new Boolean(oldVal),new Boolean(b));
		 }

	/**
	 * Set manual column width sizing mode. This enables or disables manual column sizing from the column header.
	 * @param	b boolean on or off
	 */
    public void setManualColumnSizingEnabled(boolean b)
    {
        boolean oldVal =    m_bManualColumnSizingEnabled;
   			   	m_bManualColumnSizingEnabled = b; 
		((TableHeader)getColumnHeader()).setCanResizeItems(b);

	   	firePropertyChange(this, "ManualColumnSizingEnabled", new Boolean(oldVal),new Boolean(b));
    }

	/**
	 * Sets a custom annotation callback and clears the databody's annotation cache.
	 * @param cb the annotation callback.
	 */
	public void setCustomAnnotationCallback(CustomAnnotationCallback cb)
	{
		// Annotations cached under the old callback are dropped before the new one is installed.
		getTableDatabody().getTableData().clearAnnotationCache();
		super.setCustomAnnotationCallback(cb);
	}
    
    /**
     * Copies header visibility, every column width and row height as currently laid out, then the
     * databody and header styles.
     */
    private void copyTableSpreadTable(TableSpreadTable to, TableSpreadTable from)
    {
		to.setColumnHeaderVisible(from.isColumnHeaderVisible());
		for(int i=0; i < from.getGrid().getModel().getColumnCount(); i++)
		{
			to.setColumnWidth(i, from.getColumnWidth(i));
		}

		to.setRowHeaderVisible(from.isRowHeaderVisible());
		for(int i=0; i < from.getGrid().getModel().getRowCount(); i++)
		{
			to.setRowHeight(i, from.getRowHeight(i));
		}

		copyGrid(to.getTableDatabody(), from.getTableDatabody());
		copyHeader(to.getTableColumnHeader(), from.getTableColumnHeader());
		copyHeader(to.getTableRowHeader(), from.getTableRowHeader());
    }

	    private void copyHeader(TableHeader to, TableHeader from)
	    {
		    for(int i=0; i < from.getModel().getItemCount(); i++)
		    {
		    }
		    for(int i=0; i < from.getModel().getItemCount(); i++)
		    {
		    }

		DataviewUtils.copyStyleProperties(to, from);

	    }


	    private void copyGrid(TableDatabody to, TableDatabody from)
	    {
			super.copyGrid(to, from);
    	}


   /**
    * Gets the object associated with the given id.
    * Handles the Table id in addition to the base class ids.
	*/
	public Object getComponentFromID(int componentID)
	{
		// The base class is asked first; TABLE is resolved here only if it returns null.
		Object obj = super.getComponentFromID(componentID);
		if (obj != null)
			return obj;
		switch (componentID)
		{
			case TABLE:
				return this;
			default:
				break;
		}
		return null;
	}
	
	/**
	 * Gets the name of a component, given its ID.
	 * Handles the Table id in addition to the base class ids.
	 */
	protected String getNameFromID(int componentID)
	{
		String name = super.getNameFromID(componentID);
		if (name != null)
			return name;

		switch (componentID)
		{
			case TABLE:
				return "Table";
			default:
				break;
		}
	
		return null;
	}
	
	/**
	 * Overrides method in base class to set zoom factor to 100% before calculating the width.
	 */
	protected int[] calcAutoFitColumnWidths(int startCol, int endCol, int startRow, int endRow)
	{
		TableHeader colHeader = getTableColumnHeader();
        colHeader.refreshHeaderStyle(startCol, endCol);
	    
		// Sizes are measured at zoom 100 and stored unzoomed, and the size* methods scale them
		// later. The previous factor is restored before returning, and the cell limits below are
		// likewise unscaled.
		int oldZoomFactor = zoomFactor;
		this.zoomFactor = 100;

		int minW, maxW;
		minW = cellMinWidth;
		maxW = cellMaxWidth;
		int numCols = endCol - startCol + 1;

		GridViewAppearanceMgr appearanceManager = (GridViewAppearanceMgr)getTableDatabody().getAppearanceManager();
		Grid grid = getTableDatabody();
		BigCellTwoDModel model = (BigCellTwoDModel)table.getGrid().getModel();
		OneDModel colHeaderModel = colHeader.getModel();
		
		int calculatedWidth = 0;
		int [] widths = new int[numCols];
		for (int c = startCol; c <= endCol; c++)
		{
			int itemWidth = 0;
			if (table.isColumnHeaderVisible())
			{
				PaintContext colHeaderContext = colHeader.getItemPaintContext(c);
				ViewStyle style = colHeader.getStyle(c);
				FontMetrics m = colHeaderContext.getFontMetrics(style.getFont());

				// A null header counts as an empty string. A header item needs its text, the drill
				// icon, the sticky image plus one pixel, three sets of insets and 2 more pixels.
				// For example, text 40, drill icon 10, no sticky image and insets of 4, 2 and 2
				// give 40 + 10 + 8 + 2 = 60.
				String header = (String)((TableHeaderCell)colHeaderModel.getData(c)).getData();
				if (header == null)
					header = "";
				ImmInsets b1Insets = style.getBorderPainter().getInsets(colHeaderContext);
				ImmInsets b2Insets = style.getInsets();
				ImmInsets b3Insets = colHeader.getHeaderItemBorderPainter().getInsets(colHeaderContext);
				int borderWidth = b1Insets.left + b1Insets.right + b2Insets.left + b2Insets.right + b3Insets.left + b3Insets.right;
				borderWidth += 2;
				int drillWidth = 0;
				// Drill icons and sticky images take no width in print or preview mode.
				if(isDrillingEnabled() && !isPrintOrPreviewMode())
				{
					if(colHeader.isDrilledOrDrillable(c))
						drillWidth = colHeader.getBlankImage().getWidth(null);
				}

				// Sticky image
				int stickyWidth = 0;
				Image img = colHeader.getGraphicImage (c, false);
				if (img != null && !isPrintOrPreviewMode())
				{
					stickyWidth = img.getWidth(colHeaderContext.getImageObserver());
					stickyWidth++;// plus one space
				}
				int headerWidth = m.stringWidth(header);
				headerWidth += drillWidth + stickyWidth + borderWidth;
				itemWidth = headerWidth;
			}

			int maxCellAncillaryWidth = 0;
			// The column takes the widest of its header item and every cell in the row range. The
			// result is then clamped to the cell limits, minimum first.
			for (int r = startRow; r <= endRow; r++)
			{
				ViewStyle cellAppearance = appearanceManager.getCellAppearance(c, r);
				PaintContext context = grid.getCellPaintContext(c, r);
				FontMetrics metrics = context.getFontMetrics(cellAppearance.getFont());

				ImmInsets b1Insets = cellAppearance.getBorderPainter().getInsets(context);
				ImmInsets b2Insets = cellAppearance.getInsets();
				
				// Sticky image
				Image img = ((TableDatabody)getDatabody()).getGraphicImage(c, r, false);

				// the incremental fetch row contributes no text
				int stringWidth = 0;
				if (!(isIncrementalFetchEnabled() && getTable().isIncrementalFetchRowVisible() && r >= getTableModel().getTableDataSource().getRowCount()-1))
          			stringWidth = metrics.stringWidth(model.getData(c, r).toString());

				int stickyWidth = 0;
				if (img != null && !isPrintOrPreviewMode())
				{
					stickyWidth = img.getWidth(context.getImageObserver());
					stickyWidth++;// plus one space
				}

				int annotWidth = 0;
				// The annotation icon counts only when icons are shown, when printing allows it,
				// and when the cell has an annotation.
				if (isAnnotationIconVisible() &&
					(!isPrintOrPreviewMode() || isAnnotationIconPrinted()) &&
					getGridViewModel().getGridViewDataSource().getAnnotation(c, r) != null)
				{
					Image icon = getAnnotationImage();
					annotWidth = icon.getWidth(context.getImageObserver());
					annotWidth++;// plus one space
				}

				int spaceWidth = b1Insets.left + b1Insets.right + b2Insets.left + b2Insets.right;
				spaceWidth += 2;// pixel between each field
				int cellAncillaryWidth = stringWidth + stickyWidth + spaceWidth + annotWidth;
				maxCellAncillaryWidth = Math.max(cellAncillaryWidth, maxCellAncillaryWidth);
			}
			
			if (itemWidth < maxCellAncillaryWidth)
				itemWidth = maxCellAncillaryWidth;
			if (itemWidth < minW)
				itemWidth = minW;
			if (itemWidth > maxW)
				itemWidth = maxW;

			// Written into the spread table's cache, which resizeColumnWidth reads.
			table.m_calculatedColWidths[c] = itemWidth;

			widths[c - startCol] = itemWidth;
		}
		this.zoomFactor = oldZoomFactor;
		// When the view is zoomed, the applied-style flags of the measured header items are
		// cleared so that their styles are applied again.
		if (getZoomFactor() != DEFAULT_ZOOM_FACTOR)
		{
			// clear cache of whole col header
			for (int c = startCol; c <= endCol; c++)
				colHeader.clearAppliedStyleFlag(c);
		}
		return widths;
	}

	protected int calcAutoFitColHeaderHeight(int colStart, int colEnd)
	{
		int oldZoomFactor = zoomFactor;
		this.zoomFactor = 100;
		
		TableHeader colHeader = getTableColumnHeader();
        colHeader.refreshHeaderStyle(colStart, colEnd);
		int scaledMinHeight = DataviewUtils.scaleByZoom(cellMinHeight, zoomFactor);
		int scaledMaxHeight = DataviewUtils.scaleByZoom(cellMaxHeight, zoomFactor);

        int maxStickyHeight = 0;
        int maxItemHeight = 0;
        int maxTextHeight = 0;

        OneDModel model = getTableColumnHeader().getModel();

        int highestItemHeight = 0;
		for (int c = colStart; c <= colEnd; c++)
		{
			PaintContext context = colHeader.getItemPaintContext(c);
			ViewStyle style = colHeader.getStyle(c);
		    ImmInsets b1Insets = style.getBorderPainter().getInsets(context);
		    ImmInsets b2Insets = style.getInsets();
			ImmInsets b3Insets = colHeader.getHeaderItemBorderPainter().getInsets(context);
			int fontEnhanceHeight = DataviewUtils.adjustForEnhancedFont(0, style.isUnderline(), style.isDoubleUnderline());
			int borderHeight = b1Insets.top + b1Insets.bottom + b2Insets.top + b2Insets.bottom + b3Insets.top + b3Insets.bottom + fontEnhanceHeight;

			int drillWidth=0, drillHeight=0;
			if(isDrillingEnabled() && !isPrintOrPreviewMode())
			{
				if(colHeader.isDrilledOrDrillable(c))
				{
					drillWidth = colHeader.getBlankImage().getWidth(null);
					drillHeight = colHeader.getBlankImage().getHeight(null);
				}
			}

			// Sticky image
			int stickyWidth = 0;
			Image img = colHeader.getGraphicImage(c, false);

			if (img != null && (!isPrintOrPreviewMode()))
			{
				stickyWidth = img.getWidth(context.getImageObserver());
				stickyWidth++;// plus one space
			}
			// end sticky

			int spaceWidth = b1Insets.left + b1Insets.right + b2Insets.left + b2Insets.right + b3Insets.left + b3Insets.right + drillWidth + stickyWidth;
			spaceWidth += 2;// pixel between each field
			int textHeight = 0;
		    if (style.isWordWrapEnabled())
		    {
                PaintContext pContext = context;
                FontMetrics m = pContext.getFontMetrics(style.getFont());
			    String headerValue = (java.lang.String)((TableHeaderCell)model.getData(c)).getData();
			    WordWrapper ww = WordWrapper.getTextWrapper();
			    int cWidth = getColumnWidth(c) - spaceWidth;
			    WrappedText wt = new WrappedText (headerValue, ww, cWidth, m, pContext.getPaintLocale(), false);
			    int lines = wt.getLineCount();
			    // Wrapped height example: 3 lines at font height 14 with leading 2 give 3 * 14 - 2
			    // = 40.
			    textHeight = lines * m.getHeight() - m.getLeading();
		    }
            else
                textHeight = context.getFontMetrics(style.getFont()).getHeight();

			int stickyHeight = 0;
            // Text, sticky image and drill icon share one line, and the tallest of them sets the
            // item height.
            if (img != null)
            {
                stickyHeight = img.getHeight(context.getImageObserver());
                if (stickyHeight > textHeight)
                    textHeight = stickyHeight;
            }

			if (drillHeight > textHeight)
				textHeight = drillHeight;
			// The header height is the tallest item in the range, clamped to the limits scaled at
			// zoom 100.
			int totalHeight = textHeight + borderHeight;

			if (totalHeight > maxItemHeight)
				maxItemHeight = totalHeight;
		}
			
		if (maxItemHeight < scaledMinHeight)
			maxItemHeight = scaledMinHeight;
		if (maxItemHeight > scaledMaxHeight)
			maxItemHeight = scaledMaxHeight;

		this.zoomFactor = oldZoomFactor;	
		if (getZoomFactor() != DEFAULT_ZOOM_FACTOR)
		{
			for (int i = colStart; i <= colEnd; i++)
				colHeader.clearAppliedStyleFlag(i);
		}
		return maxItemHeight;
	}

	protected int[] calcAutoFitRowHeights(int startCol, int endCol, int startRow, int endRow)
	{
		int oldZoomFactor = zoomFactor;
		this.zoomFactor = 100;


		TableHeader rowHeader = getTableRowHeader();
        rowHeader.refreshHeaderStyle(startRow, endRow);
		int scaledMinHeight = DataviewUtils.scaleByZoom(cellMinHeight, zoomFactor);
		int scaledMaxHeight = DataviewUtils.scaleByZoom(cellMaxHeight, zoomFactor);
		
		int numRows = endRow - startRow + 1;

		int maxWidth = 0, maxSticky = 0;
        int maxItemHeight = 0;
        int maxTextHeight;
        int rowHeight = 0;
		boolean sizingItems = true;

		Grid grid = getTableDatabody();
		GridViewAppearanceMgr appearanceManager = (GridViewAppearanceMgr)getTableDatabody().getAppearanceManager();
        TableHeader rowHeaderComponent = getTableRowHeader();
        OneDModel rowHeaderModel = getTableRowHeader().getModel();
        TwoDModel model = getTableDatabody().getModel();

		int [] heights = new int[numRows];
		// The cells of each row are measured first, then the row header item.
		for (int r = startRow; r <= endRow; r++)
		{
			// reset row height
			maxItemHeight = 0;
		    rowHeight = getRowHeight(r);

			for (int c = startCol; c <= endCol; c++)
			{
				PaintContext context = grid.getCellPaintContext(c, r);
                ViewStyle style = appearanceManager.getCellAppearance(c, r);

			    ImmInsets b1Insets = style.getBorderPainter().getInsets(context);
  			    ImmInsets b2Insets = style.getInsets();
				
				int fontEnhanceHeight = DataviewUtils.adjustForEnhancedFont(0, style.isUnderline(), style.isDoubleUnderline());
				int borderHeight = b1Insets.top + b1Insets.bottom + b2Insets.top + b2Insets.bottom + fontEnhanceHeight;
				borderHeight += 2;// pixel between each field

				// Sticky image
				int stickyWidth = 0;
				Image img = ((TableDatabody)getDatabody()).getGraphicImage(c, r, false);

				if (img != null  &&  !isPrintOrPreviewMode())
				{
					stickyWidth = img.getWidth(context.getImageObserver());
					stickyWidth++;// plus one space
				}

				// Annotation image
				int annotWidth = 0;
				boolean hasAnnotation = isAnnotationIconVisible()  &&
										(!isPrintOrPreviewMode() || isAnnotationIconPrinted())  &&
										getGridViewModel().getGridViewDataSource().getAnnotation(c, r) != null;
				Image iconImage = null;
				if (hasAnnotation)
				{
					iconImage = getAnnotationImage();
					annotWidth = iconImage.getWidth(context.getImageObserver());
					annotWidth++;// plus one space
				}

				int textHeight = 0;
                if (style.isWordWrapEnabled())
                {
                    PaintContext pContext = context;
                    FontMetrics m = pContext.getFontMetrics(style.getFont());
			        // With word wrap on, the model value must be a String; otherwise this cast
			        // fails.
			        String displayValue = (java.lang.String)model.getData(c, r);
					WordWrapper ww = WordWrapper.getTextWrapper();
					int spaceWidth = b1Insets.left + b1Insets.right + stickyWidth + b2Insets.left + b2Insets.right + annotWidth;
					spaceWidth += 2;// pixel between each field
					// The wrap width is the current column width less borders, sticky image,
					// annotation icon and 2 pixels.
					int wrapWidth = getColumnWidth(c) - spaceWidth;
					WrappedText wt = new WrappedText (displayValue, ww, wrapWidth, m, pContext.getPaintLocale(), false);
					int lines = wt.getLineCount();
					textHeight = lines * m.getHeight() - m.getLeading();
                }
				else
					textHeight = context.getFontMetrics(style.getFont()).getHeight();

				// The tallest of text, sticky image and annotation icon sets the cell height.
				if (img != null)
				{
					int imgHeight = img.getHeight(context.getImageObserver());
					if (imgHeight > textHeight)
						textHeight = imgHeight;
				}
				if (hasAnnotation)
				{
					int imgHeight = getAnnotationImage().getHeight(context.getImageObserver());
					if (imgHeight > textHeight)
						textHeight = imgHeight;
				}

				int totalHeight = textHeight + borderHeight;

				if (totalHeight > maxItemHeight)
					maxItemHeight = totalHeight;
			}

			// check the row header item height
			if (table.isRowHeaderVisible())
			{
				maxTextHeight = 0;
				PaintContext itemContext = rowHeaderComponent.getItemPaintContext(r);
                ViewStyle style = rowHeaderComponent.getStyle(r);
				ImmInsets b1Insets = style.getBorderPainter().getInsets(itemContext);
  			    ImmInsets b2Insets = style.getInsets();
				ImmInsets b3Insets = rowHeaderComponent.getHeaderItemBorderPainter().getInsets(itemContext);
				
				int fontEnhanceHeight = DataviewUtils.adjustForEnhancedFont(0, style.isUnderline(), style.isDoubleUnderline());
				// Unlike databody cells, no 2-pixel gap is added for the row header item.
				int rowHeaderBorderHeight = b1Insets.top + b1Insets.bottom + b2Insets.top + b2Insets.bottom + b3Insets.top + b3Insets.bottom + fontEnhanceHeight;
				
				int drillWidth=0, drillHeight=0;
				if(isDrillingEnabled() && !isPrintOrPreviewMode())
				{
					if(rowHeaderComponent.isDrilledOrDrillable(r))
					{
						drillWidth = rowHeaderComponent.getBlankImage().getWidth(null);
						drillHeight = rowHeaderComponent.getBlankImage().getHeight(null);
					}
				}

				// Sticky image
				int stickyWidth = 0;
				Image img = rowHeaderComponent.getGraphicImage (r, false);
				if (img != null && (!isPrintOrPreviewMode()))
				{
					stickyWidth = img.getWidth(itemContext.getImageObserver());
					stickyWidth++;// plus one space
				}
				// end sticky

				int spaceWidth = b1Insets.left + b1Insets.right + b2Insets.left + b2Insets.right + b3Insets.left + b3Insets.right + stickyWidth + drillWidth;

                if (style.isWordWrapEnabled())
                {
                    FontMetrics m = itemContext.getFontMetrics(style.getFont());
			        String headerValue = (java.lang.String)((TableHeaderCell)rowHeaderModel.getData(r)).getData();
			        WordWrapper ww = WordWrapper.getTextWrapper();
     			    // Row header text wraps within the row header column width, so that width must
     			    // be settled before row heights.
     			    int cWidth = getRowHeaderColumnWidth() - spaceWidth;
			        WrappedText wt = new WrappedText (headerValue, ww, cWidth, m, itemContext.getPaintLocale(), false);
			        int lines = wt.getLineCount();
			        maxTextHeight = lines * m.getHeight() - m.getLeading();
                }
                else
                    maxTextHeight = itemContext.getFontMetrics(style.getFont()).getHeight();

                if (img != null)
                {
                    int stickyHeight = img.getHeight(itemContext.getImageObserver());
                    if (stickyHeight > maxTextHeight)
                        maxTextHeight = stickyHeight;
                }

    			if (drillHeight > maxTextHeight)
    				maxTextHeight = drillHeight;

				int itemHeight = maxTextHeight + rowHeaderBorderHeight;
				if (itemHeight > maxItemHeight)
					maxItemHeight = itemHeight;
			}

			// The row takes the tallest of its cells and its header item, clamped to the limits.
			// The result also fills the height cache that resizeRowHeight reads.
			if (maxItemHeight < scaledMinHeight)
				maxItemHeight = scaledMinHeight;
			if (maxItemHeight > scaledMaxHeight)
				maxItemHeight = scaledMaxHeight;

			table.m_calculatedRowHeights[r] = maxItemHeight;

			heights[r - startRow] = maxItemHeight;
    	}

		this.zoomFactor = oldZoomFactor;
		if (getZoomFactor() != DEFAULT_ZOOM_FACTOR)
		{
			// clear cache of whole row header
			for (int r = startRow; r <= endRow; r++)
				rowHeader.clearAppliedStyleFlag(r);
		}
		return heights;
	}

    protected int calcAutoFitRowHeaderWidth(int startRow, int endRow)
    {
        int oldZoomFactor = zoomFactor;
		this.zoomFactor = 100;

		TableHeader rowHeader = getTableRowHeader();
        rowHeader.refreshHeaderStyle(startRow, endRow);
        int scaledMinWidth = cellMinWidth;
		int scaledMaxWidth = cellMaxWidth;

		int maxWidth = 0;
        String headerValue = null;
        boolean sizingItems = true;

		OneDModel rowHeaderModel = getTableRowHeader().getModel();
        boolean allRowsNumeric = true;
		// A null or empty header does not stop the rows from being treated as numeric. The first
		// header that does not parse as an int does.
		for (int r = startRow; r <= endRow; r++)
		{
            headerValue = (String)((TableHeaderCell)rowHeaderModel.getData(r)).getData();

			if (headerValue != null  &&  headerValue.length() > 0)
			{
				try
				{
					Integer.parseInt(headerValue);
				}
				catch (NumberFormatException e)
				{
					allRowsNumeric = false;
					break;
				}
			}
        }
		
		// numeric headers are measured as a string of zeros as long as the item count
        if (allRowsNumeric)
		{
			// For example, 250 items give "000". The width then depends only on the digit count of
			// the item count, not on which rows are in the range.
			String size = Integer.toString(rowHeaderModel.getItemCount());
			headerValue = "";
			for (int i = 0; i < size.length(); i++)
			{
				headerValue += "0";
			}
		}

		for (int r = startRow; r <= endRow; r++)
		{
            PaintContext itemContext = rowHeader.getItemPaintContext(r);
            ViewStyle style = rowHeader.getStyle(r);
            FontMetrics m = itemContext.getFontMetrics(style.getFont());

			// Only non-numeric headers are measured row by row.
			if (!allRowsNumeric)
	            headerValue = (String)((TableHeaderCell)rowHeaderModel.getData(r)).getData();

			ImmInsets b1Insets = style.getBorderPainter().getInsets(itemContext);
  			ImmInsets b2Insets = style.getInsets();
			ImmInsets b3Insets = rowHeader.getHeaderItemBorderPainter().getInsets(itemContext);
			int borderWidth = b1Insets.left + b1Insets.right + b2Insets.left + b2Insets.right + b3Insets.left + b3Insets.right;
			borderWidth += 2;// pixel between each field
			// drill icon width
			int stickyDrillWidth = 0;
			// The drill icon adds its width with no extra pixel, while the sticky image adds one.
			if (isDrillingEnabled() && !isPrintOrPreviewMode() && rowHeader.isDrilledOrDrillable(r))
			{
				stickyDrillWidth = rowHeader.getBlankImage().getWidth(null);
			}

			// Sticky image
			int stickyWidth = 0;
			Image img = rowHeader.getGraphicImage (r, false);
			if (img != null  &&  !isPrintOrPreviewMode())
			{
				stickyWidth = img.getWidth(itemContext.getImageObserver());
				stickyWidth++;// plus one space
			}
			// end sticky

			int headerWidth = borderWidth + stickyWidth + stickyDrillWidth;
			if (headerValue != null)
			    headerWidth += m.stringWidth(headerValue);
			if (headerWidth > maxWidth)
				maxWidth = headerWidth;
		}

		// The limits here are unscaled, matching the unzoomed result.
		if (maxWidth < scaledMinWidth)
			maxWidth = scaledMinWidth;
		if (maxWidth > scaledMaxWidth)
			maxWidth = scaledMaxWidth;
        
		this.zoomFactor = oldZoomFactor;
		if (getZoomFactor() != DEFAULT_ZOOM_FACTOR)
		{
			// clear cache of whole row header
			for (int r = startRow; r <= endRow; r++)
				rowHeader.clearAppliedStyleFlag(r);
		}

        return maxWidth;
    }

    protected void firePropertyChange(Object bean, String property, Object oldvalue, Object newvalue)
    {
    	super.firePropertyChange(bean,property,oldvalue,newvalue);
    }
    
    protected void firePrintBegin(Object bean)
	{
		super.firePrintBegin(bean);
	}

    protected void firePrintEnd(Object bean)
	{
		super.firePrintEnd(bean);
	}
  
    protected void setFirstPrintedRow(int row)
	{
		m_iFirstPrintedRow = row;
	}

    protected int getFirstPrintedRow()
	{
		return m_iFirstPrintedRow;
	}

	/**
	* Wait status handler.
	* Clears the calculated sizes of the rows that are waiting for data, so they are recalculated.
	*/
	public void modelWaitDataAvailable(WaitDataAvailableEvent waitDataAvailableEvent)
	{
			if (m_waitDataForRows != null)
			{
				// Rows with a pending wait entry lose their cached height and sized flag, so they
				// are recalculated when data arrives. m_waitDataForRows is indexed by row.
				for (int i = 0; i < m_waitDataForRows.length; i++)
				{	
					if (m_waitDataForRows[i] != null)
					{						
						// initialize calculated heights as -1
						getTable().m_calculatedRowHeights[i] = -1;
						getTable().m_sizedRowFlags[i] = false;
					}
				}
			}
			
			super.modelWaitDataAvailable(waitDataAvailableEvent);
	}

	public int getViewType()
	{
		return 2;
	}

	/**
	*    see DataView.setXML
	*/
	public boolean setXML (String xmlString, boolean reset) throws BIIOException,BISAXException,BIParseException
	{
		// true maps to reset level 2, and false to 0.
		int resetInt = 0;

		if (reset)
		{
			resetInt = 2;
		}
		return setXML (xmlString, resetInt);
	}
	
	/**
	 *	 see DataView.setXML
	 */
    public boolean setXML (String xmlString, int reset) throws BIIOException,BISAXException,BIParseException
	{
		// try to construct reader for this string--throws BIIOException
		XMLObjectReader reader = new XMLObjectReader(xmlString);
		
		// With validation on, a DTD syntax error is printed and reading continues.
		if (m_validate)
		{
			reader.setValidationMode(true);
			try
			{
				reader.setDTD ("/oracle/dss/table/Table.dtd","Table");
			}
			catch (BIParseException e)
			{
				System.out.println ("Syntax error in DTD in line number "+e.getLineNumber());
			}
		}
		// try to get object node--throws BISAXException
		ObjectNode node = reader.readObjectNode();
		int reset1 = reset;
		// Reset levels outside 0 to 4 are logged and treated as 0. A nonzero level resets the view
		// before the XML is applied.
		if (reset < 0 || reset > 4)
		{
			getErrorHandler().log("invalid reset argument", getClass().getName(),"setXML(String xmlString, int reset)");
			reset1 = 0;
		}
		if (reset1 != 0)
		{
			resetToDefault(reset1);
		}
		
		setXML(node, reset1);

		return true;
	}
	
   	public boolean readXML(InputStream inStream, boolean reset) throws BIIOException,BISAXException,BIParseException
	{
		int resetInt = 0;

		if (reset)
		{
			resetInt = 2;
		}
		return readXML (inStream, resetInt);
	}

	/**
	 *	see DataView.readXML
	 *
	 */
    public boolean readXML(InputStream inStream, int reset) throws BIIOException,BISAXException,BIParseException
	{
		// try to construct reader for this stream--throws BIIOException
		XMLObjectReader reader = new XMLObjectReader(inStream);
		
		if (m_validate)
		{
			reader.setValidationMode(true);
			try
			{
				reader.setDTD ("/oracle/dss/table/Table.dtd","Table");
			}
			catch (BIParseException e)
			{
				System.out.println ("Syntax error in DTD in line number "+e.getLineNumber());
			}
		}
		// try to get object node--throws BISAXException
		ObjectNode node = reader.readObjectNode();
		int reset1 = reset;
		// Same reset rules as setXML: out-of-range levels become 0, and any other nonzero level
		// resets first.
		if (reset < 0 || reset > 4)
		{
			getErrorHandler().log("invalid reset argument", getClass().getName(),"readXML(InputStream stream, int reset)");
			reset1 = 0;
		}
		if (reset1 != 0)
		{
			resetToDefault(reset1);
		}
		
		setXML(node, reset1);

		return true;
	}

	public void resetToDefault(int level, String url)
	{
		// Level 0 is RESET_NONE and is rejected. Levels 2 and 4 replace the model, data source and
		// controller, while 1 and 3 only clear the selection.
		if (level < 0 || level > 4)
		{
			getErrorHandler().log("invalid reset argument", getClass().getName(),"resetToDefault(int reset)");
			return;
		}
		
		if (level == 0)
		{
			getErrorHandler().log("attempt to reset to default with argument of RESET_NONE", getClass().getName(),"resetToDefault(int reset)");
			return;
		}		

		// The XML defaults are reset before the base class reset.
		_tableXML.resetTableXML(level);
		super.resetToDefault(level, url);

		if (level == 4 || level == 2)
		{
			setTableModel( new TableModelAdapter(this));
			removeErrorHandler();
			setDataSource(null);
			setTableController(new TableControllerAdapter(this));
		}
		else if (level == 3 || level == 1)
		{
			getTableController().setSelectedObject(null, false);
		}

		m_bResizeForDrillImages = false;// so changing one doesn't cause sizing because of setting the other
		// Drill images are read again from the column header once it is reset.
		setDrillImage(2, getTableColumnHeader().getDrilledImage());
		setDrillImage(1, getTableColumnHeader().getDrillImage());
		m_bResizeForDrillImages = true;
		
		getTableDatabody().resetToDefault(level);
		getTableRowHeader().resetToDefault(level);
		getTableColumnHeader().resetToDefault(level);
		
		if (isAnythingAutoFit())
			autoFit();
		else
			doSizing();
    }

    /**
     * Get a XML node object of layers and attributes that contain
     * information of this table instance.
     * @param clientFullSet true if XML node object contain all information.
     *
     * @return The current ObjectNode of Table currently being used.
     */
	protected ObjectNode getObjectNode(boolean clientFullSet)
	{
		return _tableXML.getObjectNode(clientFullSet);
	}

	protected void setXML(ObjectNode root, int reset )
	{
		// xmlMode makes doSizing return at once while the XML fires many property changes; sizing
		// then runs once.
		xmlMode = true;
		_tableXML.setXML(root, reset);// fires many changes
		xmlMode = false;
		if (isAnythingAutoFit())
			autoFit();
		else
			doSizing();
	}
	
	 protected void setContext()
	 {
		// The sizing manager must be a TableRuleSizing, and it gets the same context.
		_tableXML.setContext(m_context);
		super.setContext();

		((TableRuleSizing)getTableSizingManager()).setContext(this.m_context);
	 }

	protected DataviewXML getViewXML()
	{
		return _tableXML;
	}

    /**
     * Sets the XML as <code>String</code> for this dataview.
	*/
	public boolean setXMLAsString(String xmlString) throws BIPersistenceException
	{
		try
		{
			// Marking the load and clearing the saved start row and column lets setStartRow and
			// setStartColumn record positions read from the XML; refreshData applies and clears
			// them. Reset level 0 applies the XML over the current state.
			setLoadingViewFromPersistence(true);
			m_tmpStartColumn = -1;
			m_tmpStartRow = -1;
			return setXML(xmlString,
                  0);
		}
		catch (Exception e)
		{
			// On failure the loading flag is cleared and the cause is wrapped.
			setLoadingViewFromPersistence(false);
			throw new BIPersistenceException(e.getMessage(), e);
		}
	}

	public PersistableAttributes getPersistableAttributes (PersistableAttributes  persistableAttributes)
    {

		// start from the view's stored attributes, if any, and merge the given ones
		PersistableAttributes attrs = null;
		// m_attrs is cloned, so merging the given attributes leaves it unchanged. Type, title and
		// version are set last and override merged values.
		if (m_attrs == null)
			attrs = new PersistableAttributes();
		else
			attrs = (PersistableAttributes)m_attrs.clone();

		if (persistableAttributes != null)
			attrs.merge(persistableAttributes);
		
		attrs.setObjectType(TABLE_NAME);
		attrs.setTitle(((Title)getDataviewTitle()).getText());
		attrs.setObjectTypeVersion(1);
    		
		return attrs;
	}	

	public ViewFormat getComponentViewFormat (ComponentHandle handle)
   	{
		return _getComponentViewFormat (this, getGridViewFormatManager(), handle);
	}

	public static ViewFormat _getComponentViewFormat (GridViewCommon gridViewCommon, GridViewFormatManager gvfm, ComponentHandle handle)
   	{
		// Null and unsupported handles give null. Ranges use their first location, so the list
		// must not be empty. A column uses row 0, and ID 13 uses cell 0, 0.
		if (handle == null)
   			return null;

	   	ViewFormat vf = null;
		if (handle instanceof DataComponentHandle)
		{
			// getDataCellViewFormat takes the row before the column.
			vf = gvfm.getDataCellViewFormat (gridViewCommon, ((DataComponentHandle) handle).getRow (),
								   									 ((DataComponentHandle) handle).getColumn ());
		}
		else if (handle instanceof DataRangeComponentHandle)
		{
			DataComponentInfo [] di = ((DataRangeComponentHandle) handle).getLocationList ();
			vf = gvfm.getDataCellViewFormat (gridViewCommon, di [0].getRow (), di [0].getColumn ());
		}
		else if (handle instanceof ColumnComponentHandle)
		{
			vf = gvfm.getDataCellViewFormat (gridViewCommon, 0, ((ColumnComponentHandle) handle).getColumn ());
		}
		else if (handle.getID() == DATABODY_HIGHLIGHTER)
		{
			vf = gvfm.getDataCellViewFormat (gridViewCommon, 0, 0);
		}
		
		return vf;
	}

	public ViewStyle getComponentViewStyle (ComponentHandle handle)
   	{
		if (handle == null)
			return null;

		ViewStyle vs = null;
	
		// Any exception while resolving the style is logged, and null is returned.
		try
	   	{
			GridViewHeaderStyleManager gvhsm = getGridViewHeaderStyleManager();
			GridViewDatabodyStyleManager gvdsm = getGridViewDatabodyStyleManager();
	
			// edges: 0 column, 1 row, 2 databody
			if (handle instanceof EdgeComponentHandle)
			{
				int edge = ((EdgeComponentHandle)handle).getEdge();
				int depth = ((EdgeComponentHandle)handle).getDepth();
				int index = ((EdgeComponentHandle)handle).getIndex();
                ViewStyle viewStyle = null;
	
				if (edge == 0)
					viewStyle = getTableColumnHeader().getViewStyle();
				else if (edge == 1)
					viewStyle = getTableRowHeader().getViewStyle();
				else if (edge == 2)
					viewStyle = getTableDatabody().getViewStyle();
					
				java.lang.Object object = new java.lang.String("");
				vs = gvhsm.getMetadataStyle(this, object, viewStyle, edge, depth, 0);			
			}
			else if (handle instanceof EdgeRangeComponentHandle)
			{
				EdgeComponentInfo eci = (EdgeComponentInfo)((EdgeRangeComponentHandle)handle).getComponentInfo();
				int edge = eci.getEdge();	
				int depth = eci.getDepth();	
				int index = eci.getIndex();
			    ViewStyle viewStyle = null;
				if (edge == 0)
					viewStyle = getTableColumnHeader().getViewStyle();
				else if (edge == 1)
					viewStyle = getTableRowHeader().getViewStyle();
				else if (edge == 2)
					viewStyle = getTableDatabody().getViewStyle();
				java.lang.Object object = new java.lang.String("");
				vs = gvhsm.getMetadataStyle(this, object, viewStyle, edge, depth, 0);				
			}
			else if (handle instanceof ColumnComponentHandle)
			{
				int column = ((ColumnComponentHandle)handle).getColumn();
				// getRawData takes the column before the row, while getDataStyle takes the row
				// before the column.
				java.lang.Object object = this.getDatabody().getGridViewData().getRawData(column, 0);
				ViewStyle baseStyle = getTableDatabody().getViewStyle();
				vs = gvdsm.getDataStyle(this, object, baseStyle, 0, column, getTableModel().getDataAccess().getEdgeCurrentHPos(2));
			}		
			else if (handle instanceof ColumnRangeComponentHandle)
			{
				int column = ((ColumnRangeComponentHandle)handle).getLocationList () [0].getColumn();
				java.lang.Object object = this.getDatabody().getGridViewData().getRawData(column, 0);
		    	ViewStyle baseStyle = getTableDatabody().getViewStyle();
				vs = gvdsm.getDataStyle(this, object, baseStyle, 0, column, getTableModel().getDataAccess().getEdgeCurrentHPos(2));
			}
			else if (handle instanceof RowComponentHandle)
			{
				int row = ((RowComponentHandle)handle).getRow();
				java.lang.Object object = this.getDatabody().getGridViewData().getRawData(0, row);
				ViewStyle baseStyle = getTableDatabody().getViewStyle();
				vs = gvdsm.getDataStyle(this, object, baseStyle, row, 0, getTableModel().getDataAccess().getEdgeCurrentHPos(2));
			}
			else if (handle instanceof RowRangeComponentHandle)
			{
				int row = ((RowRangeComponentHandle)handle).getLocationList () [0].getRow();
				java.lang.Object object = this.getDatabody().getGridViewData().getRawData(0,row);
				ViewStyle baseStyle = getTableDatabody().getViewStyle();
				vs = gvdsm.getDataStyle(this, object, baseStyle, row, 0, getTableModel().getDataAccess().getEdgeCurrentHPos(2));
			}	
			else if (handle instanceof DataComponentHandle)
			{
				int row = ((DataComponentHandle)handle).getRow();
				int column = ((DataComponentHandle)handle).getColumn();
				java.lang.Object object = this.getDatabody().getGridViewData().getRawData(column, row);
				ViewStyle baseStyle = getTableDatabody().getViewStyle();
				vs = gvdsm.getDataStyle(this, object, baseStyle, row, column, getTableModel().getDataAccess().getEdgeCurrentHPos(2));
			}	
			else if (handle instanceof DataRangeComponentHandle)
			{
				DataComponentInfo [] di = ((DataRangeComponentHandle)handle).getLocationList ();
				int row = di [0].getRow();
				int column = di [0].getColumn ();
				java.lang.Object object = this.getDatabody().getGridViewData().getRawData(column, row);
				ViewStyle baseStyle = getTableDatabody().getViewStyle();
				vs = gvdsm.getDataStyle(this, object, baseStyle, row, column, getTableModel().getDataAccess().getEdgeCurrentHPos(2));
			}
			else if (handle instanceof PageItemComponentHandle)
			{
            	// Page items resolve through the header style manager with a new ViewStyle based
            	// on the paging control's style, using the page item index as depth.
            	vs = gvhsm.getMetadataStyle(this, (Object) null, new ViewStyle(this, getPagingControl().getViewStyle()), 2, ((PageItemComponentHandle) handle).getPageItem(), 0);
			}
			else if (handle.getID() == DATABODY_HIGHLIGHTER)
			{
				java.lang.Object object = this.getDatabody().getGridViewData().getRawData(0, 0);
				ViewStyle baseStyle = getTableDatabody().getViewStyle();
				vs = gvdsm.getDataStyle(this, object, baseStyle, 0, 0, getTableModel().getDataAccess().getEdgeCurrentHPos(2));
			}
	   	}
		catch (Exception e)
	   	{                      
	   		getErrorHandler().log("can't get component view style", getClass().getName(), m_method_getComponentViewStyle);
	   	}

		return vs;
	}

	// applying toolbar formats
	public void applyViewFormat (ComponentHandle handle, ViewFormat vf)
	{
		// A new UIFormat is detected only by the vector being longer than before. It is then named
		// from the toolbarformat pattern with the running count; a count of 3 fills {0} with "3".
		int numOfUIFormat;
		// Initializing Vector
		if (getUIFormats()==null)
			setUIFormats(new Vector(0)); 
		// remember content of Vector
		numOfUIFormat = getUIFormats().size();
		// change the set of our layer rules.
		if (vf != null)
			_applyFormatting (this, getGridViewFormatManager(), handle, vf, getUIFormats());
		// add ui format to Vector in GridView if layer rule is added.
		if (getUIFormats().size() > numOfUIFormat)
		{
			setToolbarUIFormatCount ( getToolbarUIFormatCount()+1 );
			((UIFormat) getUIFormats().lastElement()).
				setName(MessageFormat.format(	localStrings.getString("toolbarformat"), 
							new String[] {String.valueOf(getToolbarUIFormatCount())}	));
			
			// add category to the format
			int catSelect = isSelectionNumberOrDate (handle);
			if ( vf.getNumberType() == 1 )
			{
				if ( catSelect == 0 )
					((UIFormat) getUIFormats().lastElement()).
						setNumberOrDateCategory(48);
				else if ( catSelect == 2 )
					((UIFormat) getUIFormats().lastElement()).
						setNumberOrDateCategory(63);
				else
					((UIFormat) getUIFormats().lastElement()).
						setNumberOrDateCategory(32);
			}
			else if( vf.getNumberType() == 2 )
			{
				if ( catSelect == 0 )
					((UIFormat) getUIFormats().lastElement()).
						setNumberOrDateCategory(64);
				else if ( catSelect == 2 )
					((UIFormat) getUIFormats().lastElement()).
						setNumberOrDateCategory(79);
				else
					((UIFormat) getUIFormats().lastElement()).
						setNumberOrDateCategory(32);
			}
			else   // other number types
			{
				if ( catSelect == 0 )
					((UIFormat) getUIFormats().lastElement()).
						setNumberOrDateCategory(32);
				else if ( catSelect == 2 )
					((UIFormat) getUIFormats().lastElement()).
						setNumberOrDateCategory(47);
				else
					((UIFormat) getUIFormats().lastElement()).
						setNumberOrDateCategory(32);
			}
			firePropertyChange(this,"ToolbarFormat",null,((UIFormat) getUIFormats().lastElement()));
		}
	}
	

	// applying toolbar styles
	public void applyViewStyle (ComponentHandle handle, ViewStyle vs)
	{
		
		int numOfUIFormat;
		if (vs != null)
		{
			// Initializing Vector
			if (getUIFormats()==null)
				setUIFormats(new Vector(0)); 
			// remember content of Vector
			numOfUIFormat = getUIFormats().size();
			// change the set of our layer rules.
			if ((handle instanceof EdgeComponentHandle)
					|| (handle instanceof EdgeRangeComponentHandle)
					|| (handle instanceof PageItemComponentHandle) )
			{
				_applyFormatting (this, getGridViewHeaderStyleManager(), handle, vs, getUIFormats());
				// ui format group
				if ( getUIFormats().size() > numOfUIFormat )
				{
					((UIFormat) getUIFormats().lastElement()).setMergeableType( 0 );
					((UIFormat) getUIFormats().lastElement()).setGroup( 1 );
				}
			}
			else
			{
				_applyFormatting (this, getGridViewDatabodyStyleManager(), handle, vs, getUIFormats());
			}
			// add ui format to Vector in GridView if layer rule is added.
			if (getUIFormats().size() > numOfUIFormat)
			{
				setToolbarUIFormatCount ( getToolbarUIFormatCount()+1 );
				((UIFormat) getUIFormats().lastElement()).
					setName(MessageFormat.format(	localStrings.getString("toolbarformat"), 
								new String[] {String.valueOf(getToolbarUIFormatCount())}	));
				firePropertyChange(this,"ToolbarFormat",null,((UIFormat) getUIFormats().lastElement()));
			}
			// add category to the format 
			if ( getUIFormats().size() > 0 )
			{
				int catSelect = isSelectionNumberOrDate (handle);
				if ( catSelect == 0 )
					((UIFormat) getUIFormats().lastElement()).setNumberOrDateCategory(32);
				else if ( catSelect == 1 )
					((UIFormat) getUIFormats().lastElement()).setNumberOrDateCategory(240);
				else
					((UIFormat) getUIFormats().lastElement()).setNumberOrDateCategory(47);
			}
		}
	}

	/*
	 * Apply the given formatting to the component described by the handle.
	 */
		protected void applyFormatting(UIBundle rules, ComponentHandle handle, Mergeable mergeable)
		{
			_applyFormatting (this, rules, handle, mergeable);
		}

		
		public static void _applyFormatting(GridViewCommon gridViewCommon, UIBundle rules, ComponentHandle handle, Mergeable mergeable)
		{
			_applyFormatting (gridViewCommon, rules, handle, mergeable, null);
		}
		
		
		/**
		 * Applies formatting at the parts of component indicated by handle, with the properties of the mergeable.
		 *
		 * @param rules The <code>UIBundle</code> to which the new formatting should be added.
		 * @param handle a <code>ComponentHandle</code> describing the component to which the formatting is to be applied.
		 * @param mergeable the <code>UIFormat</code> or <code>UIStyle</code> to apply.
		 */

		protected static void _applyFormatting(GridViewCommon gridViewCommon, UIBundle rules, ComponentHandle handle, Mergeable mergeable, Vector uiFormats)
		{
			DataAccess dataAccess = gridViewCommon.getModel().getDataAccess();

			TableFormatUtil tfu;
			try
			{
				// If no TableFormatUtil can be built for the handle, nothing is applied and no
				// error is reported.
				tfu = new TableFormatUtil(gridViewCommon, handle);
			}
			catch (Exception e)
			{
				return;
			}

			GridViewFormatUtils.applyFormat(gridViewCommon, rules, tfu.getDiscriminator(), mergeable);
		}

		/**
		* Builds a discriminator matching the value and position of one cell.
		*/
	private static CompositeDiscriminator _getCellCompositeDiscriminator(DataAccess dataAccess, int column, int row)
	{
		QDR qdr;
		QDRDiscriminator qdrDisc;
		Object valueObject;

		// Any failure reading the QDR or the value gives null.
		try
		{
			qdr = dataAccess.getLayerQDR(0, row, 0);
			qdrDisc = new QDRDiscriminator(qdr, 4);
			valueObject = dataAccess.getValue(column, row, "dataUnformatted");
		}
		catch (Exception e)
		{
			return null;
		}

    CompositeDiscriminator compositeDiscriminator = null;
    // The value must be a String, a Number or a java.sql.Date. Numbers are compared as double, and
    // any other type gives null.
    if (valueObject instanceof String)
    {
    	StringValueDiscriminator stringDisc = new StringValueDiscriminator ((String)valueObject, 0);
      compositeDiscriminator = new CompositeDiscriminator (stringDisc, qdrDisc, 0);
	  }
    else if (valueObject instanceof Number)
    {
	    NumberValueDiscriminator numberDisc = new NumberValueDiscriminator (((Number)valueObject).doubleValue(), 0);
      compositeDiscriminator = new CompositeDiscriminator (numberDisc, qdrDisc, 0);
	  }
    else if (valueObject instanceof Date)
	    {
        DateValueDiscriminator dateDisc = new DateValueDiscriminator ((Date)valueObject, 0);
      compositeDiscriminator = new CompositeDiscriminator (dateDisc, qdrDisc, 0);
		}
		else
    {
      return null;
    }

		return compositeDiscriminator;
	}

/**
	* Creates a Rule that returns the given mergeable when the position of a cell is within
	* a QDR.
	*/
	protected Rule createQDRRule(QDR qdr, Mergeable mergeable, int strictness)
	{
		return _createQDRRule(qdr, mergeable, strictness);
	}
	
	public static Rule _createQDRRule(QDR qdr, Mergeable mergeable, int strictness)
	{
		QDRDiscriminator discriminator = new QDRDiscriminator(qdr, strictness);
		return new DiscriminatorRule(discriminator, mergeable);
	}



    protected void setDataGroupsortSupported(boolean dataGroupsortSupported)
    {
		m_dataGroupsortSupported = dataGroupsortSupported;
	}
	
    public boolean isDataGroupsortSupported()
    {
		return m_dataGroupsortSupported;
	}
	
	protected void setDataNameSupported(boolean dataNameSupported)
    {
        m_dataNameSupported  = dataNameSupported;
    }

    protected boolean isDataNameSupported()
    {
        return m_dataNameSupported;
    }
    
    protected void setLayerMetaCanPivotSupported(boolean canPivotSupported)
    {
    	m_bLayerMetadataCanPivotSupported = canPivotSupported;
    }
    
    protected boolean isLayerMetaCanPivotSupported()
    {
    	return m_bLayerMetadataCanPivotSupported;
    }
    protected boolean isDataAnnotationSupported()     
    {
        return super.isDataAnnotationSupported();
    }

	protected boolean isFocusRequestedForCell()
	{
		return m_bFocusRequestedForCell; 
	}

	public GridViewExcelHTMLExport getGridViewExcelHTMLExport()
	{
		return new TableExcelHTMLExport(this);
	}

	protected boolean saveExportState(GridViewExportState state)
	{
		boolean autofit = super.saveExportState(state);

		// Store current first row & col on screen
		state.setFirstRowOnScreen(getTable().getFirstRowOnScreen());
		state.setFirstColOnScreen(getTable().getFirstColumnOnScreen());
		return autofit;
	}

	protected void resizeViewAfterExport(int savedFirstCol, int savedFirstRow)
	{
		autoFit();
		// Scroll to the correct place again after the autofit
		if(savedFirstRow >= 0  && savedFirstRow < getTable().getGrid().getModel().getRowCount())
			getTable().setFirstRowOnScreen(savedFirstRow);
		// Saved positions outside the current grid are ignored.
		if (savedFirstCol >= 0  &&  savedFirstCol < getTable().getGrid().getModel().getColumnCount())
			getTable().setFirstColumnOnScreen(savedFirstCol);
	}
	
	/**
	 * No repainting until unfreeze repaints is called
	 */
	protected void freezeRepaints()
	{
		super.freezeRepaints();
		
		// getTable() is null until the constructor builds the spread table.
		if(getTable() != null)
			getTable().freezeSpreadTableRepaints();
	}
	
	
	/**
	 * Enables repainting
	 */
	protected void unfreezeRepaints()
	{
		super.unfreezeRepaints();
		
		if(getTable() != null)
			getTable().unfreezeSpreadTableRepaints();		
	}

	public String getVersion()
	{
		return "3.2.0.21";
	}
	
	protected TableModel tableModel = null;
    protected TableController tableController = null;
	/**
	 * Transient, so the spread table is not serialized with the view.
	 */
	protected transient TableSpreadTable table = null;

	/**
	 * Cleared together by autoFit and doSizing, as a guard against nested sizing.
	 */
	protected boolean canResizeHeights = true;
	protected boolean canResizeWidths = true;
	/**
	 * True only inside autoFit. The size* and update* methods return early while it is set.
	 */
	protected boolean m_bAutoFitting = false;
	
	protected int     m_iFirstPrintedRow = -1;

    protected boolean m_dataGroupsortSupported = false;
    protected boolean m_dataNameSupported = false;
    protected boolean m_bLayerMetadataCanPivotSupported = false;
    
	protected boolean m_colHeaderVisible = TableDefaultValues.isColumnHeaderVisible();
	protected boolean m_rowHeaderVisible = TableDefaultValues.isRowHeaderVisible();


	private ResourceBundle localStrings = null;

	private static final String m_method_setcolumnheaderrowheight = "setColumnHeaderRowHeight (int height)";

	private static final String m_method_setcolumnvisible = "setColumnVisible (int column, boolean visible)";
	private static final String m_method_iscolumnvisible = "isColumnVisible (int column)";
	private static final String m_method_setcolumnwidth = "setColumnWidth (int index, int width)";
	private static final String m_method_setcornercomponentcolor = "setCornerComponentColor (Component c)";
	private static final String m_method_setfetchincrement = "setFetchIncrement (int i)";
	private static final String m_method_setrowheadercolumnwidth = "setRowHeaderColumnWidth (int width)";
	private static final String m_method_setrowheight = "setRowHeight (int index, int height)";
	private static final String m_method_setrowvisible = "setRowVisible (int row, boolean visible)";
	private static final String m_method_isrowvisible = "isRowVisible (int row)";
	private static final String m_method_setstartcolumn = "setStartColumn (int c)";
	private static final String m_method_setstartrow = "setStartRow (int r)";
	private static final String m_method_setzoomfactor = "setZoomFactor (int f)";
	private static final String m_method_resizerowheight = "protected int resizeRowHeight(int row, int startCol, int endCol)";
	private static final String m_method_selectobject = "selectObject (ComponentHandle ID)";
	private static final String m_method_autoFit = "autoFit()";
	private static final String m_method_sizeRowHeights = "sizeRowHeights(int firstRow, int lastRow)";
	private static final String m_method_updateResourceBundle = "updateResourceBundle()";
	private static final String m_method_cloneForPrint = "cloneForPrint()";
	private static final String m_method_getComponentViewStyle = "getComponentViewStyle(ComponentHandle componentHandle)";

	private static final String m_method_updateRowHeaderWidths = "protected void updateRowHeaderWidths()";	
	private static final String m_method_updateColumnWidth = "public void updateColumnWidth()";
	private static final String m_method_updateColumnHeaderRowHeights = "public void updateColumnHeaderRowHeights()";
	private static final String m_method_sizecolumnwidths = "protected void sizeColumnWidths(int firstCol, int lastCol)";
	private static final String m_method_resizeColumnWidth = "protected int resizeColumnWidth(int col, int startRow, int endRow)";		

/**
 * Handles xml stuff.
 */
private TableXML _tableXML;

}
