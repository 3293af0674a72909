package oracle.sysman.vtx;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.LWChoice;

/**
 * Choice-based input handler that can be bound directly to a
 * one-dimensional data source. When startEdit is called the choice
 * is bound to that data source; without one, only the cell value
 * is added to the choice.
 * 
 * To use this class,
 * 1. register it with a Grid.
 * 2. pass a OneDDataSource instance to the constructor or setDataSource
 */
public class VtxDSChoiceInputHandler extends VtxChoiceInputHandler
{
	/**
	 * _startString holds the cell value from the last startEdit; isDirty compares the selection
	 * against it.
	 */
	private OneDDataSource	_dataSrc;
	private String			_startString;
	/**
	 * Default constructor.
	 *
	 **/
	public VtxDSChoiceInputHandler()
	{
		this(null);
	}
	
	/**
	 * Convenience Constructor. 
	 *
	 **/
	public VtxDSChoiceInputHandler(OneDDataSource dataSrc)
	{
		setDataSource(dataSrc);
	}

	/**
	 * Determines whether the editor's value has been modified.
	 *
	 * @param grid grid.
	 * @param row row to be edited.
	 * @param column column to be edited. 
	 **/
	public boolean isDirty(Grid grid,int row,int column)
	{
		LWChoice combo = (LWChoice)getEditControl(grid, row, column);
		Object selected = combo.getSelectedItem();
		// A null start value equals only an empty selection; otherwise that edit counts as dirty.
		if ((selected == null ? _startString == null : selected.equals(_startString)) == true)
			return false;
		else
			return true;
	}

	/**
	 * Takes effect at the next startEdit; an edit already in progress keeps its binding.
	 */
	public void setDataSource(OneDDataSource ds)
	{
		_dataSrc = ds;
	}
	
	/**
	 * Initializes the editor with the value of the cell passed in.
	 * This editor assumes a <b>String cellValue</b>.
	 *
	 * @param grid grid.
	 * @param row row to be edited.
	 * @param column column to be edited. 
	 * @param cellValue value to be assigned to the editor component.
	 **/
	public void startEdit(Grid grid,int row,int column,Object cellValue)
	{
		VtxWindowsUtil.setBusyCursor(grid);
		LWChoice lwChoice = (LWChoice)getEditControl(grid, row, column);
		// Any earlier binding is cleared so the control starts unbound for this cell.
		lwChoice.setDataSource(null);

		// A cell value that is not a String throws ClassCastException here.
		String value = (String)cellValue;
		// With a data source the cell value is not added, so the choice lists only the source's
		// items.
		if (_dataSrc != null)
		{
			lwChoice.setDataSource(_dataSrc);
			if (value != null)
				lwChoice.select(value);
		}
		else if (value != null)
			lwChoice.add(value);
		
		_startString = value;
		VtxWindowsUtil.unsetBusyCursor(grid);
	}
}
