package oracle.sysman.vtx;

import java.awt.Component;

import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.LWChoice;

/**
 * Edits a grid cell with a choice: the handler's one LWChoice is the edit control, the edit starts
 * on the cell's value and commits the selected item.
 */
public class VtxChoiceInputHandler extends CellInputHandler
{
	private LWChoice _choice;

	public Component getEditControl(Grid grid, int column, int row)
	{
		// One choice is created lazily and shared by every cell this handler edits. The caller
		// fills its items.
		if (_choice == null)
			_choice = new LWChoice();
		return _choice;
	}

	public void startEdit(Grid grid, int column, int row, Object cellValue)
	{
		LWChoice choice = (LWChoice) getEditControl(grid, column, row);
		// A null cell value leaves the previous selection in place.
		if (cellValue != null)
			choice.select(cellValue.toString());
	}

	public Object commitEdit(Grid grid, int column, int row)
	{
		return ((LWChoice) getEditControl(grid, column, row)).getSelectedItem();
	}
}
