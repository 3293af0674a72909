/*
 * Turns cell presses and select-all requests into TwoDSelection values, using three modes fixed at
 * construction. In cellPressed, cell mode wins over row mode, which wins over column mode, and
 * only the first kind that is not NO_SELECTION changes. Row and column presses go through _press.
 * _press keeps one anchor, shared by both kinds, for shift ranges.
 */
package oracle.bali.ewt.grid;

import java.util.ArrayList;

import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.selection.TwoDSelection;

/**
 * Selects cells, rows or columns, each in one of the modes NO_SELECTION,
 * SINGLE_SELECTION or MULTIPLE_SELECTION.  A click selects its cell when
 * cells may be selected, else its row, else its column.
 */
public class GeneralGridSelectionManager extends GridSelectionManager
{
  public static final int NO_SELECTION = 0;
  public static final int SINGLE_SELECTION = 1;
  public static final int MULTIPLE_SELECTION = 2;

  public GeneralGridSelectionManager(int cellMode, int rowMode,
                                     int columnMode)
  {
    _cellMode = cellMode;
    _rowMode = rowMode;
    _columnMode = columnMode;
  }

  public static GeneralGridSelectionManager createSingleCellSelectionManager()
  {
    return new GeneralGridSelectionManager(SINGLE_SELECTION, NO_SELECTION,
                                           NO_SELECTION);
  }

  public static GeneralGridSelectionManager createSingleRowSelectionManager()
  {
    return new GeneralGridSelectionManager(NO_SELECTION, SINGLE_SELECTION,
                                           NO_SELECTION);
  }

  public int getCellSelectionMode()
  {
    return _cellMode;
  }

  public int getRowSelectionMode()
  {
    return _rowMode;
  }

  public int getColumnSelectionMode()
  {
    return _columnMode;
  }

  /**
   * Only a MULTIPLE_SELECTION mode acts, checked as row, then column, then cell. When every mode
   * is single or none, the selection is left as it was.
   */
  public void selectAll(Grid grid)
  {
    if (_rowMode == MULTIPLE_SELECTION)
      setSelection(new TwoDSelection(null, _range(grid.getRowCount())));
    else if (_columnMode == MULTIPLE_SELECTION)
      setSelection(new TwoDSelection(_range(grid.getColumnCount()), null));
    else if (_cellMode == MULTIPLE_SELECTION)
    {
      // Lists every column-by-row cell, so a 10-column, 1000-row grid builds 10,000 Cell objects.
      ArrayList cells = new ArrayList();
      for (int c = 0; c < grid.getColumnCount(); c++)
        for (int r = 0; r < grid.getRowCount(); r++)
          cells.add(new Cell(c, r));
      setSelection(new TwoDSelection(null, null,
                                     (Cell[]) cells.toArray(new Cell[0])));
    }
  }

  public void cellPressed(Grid grid, int column, int row, boolean extend,
                          boolean toggle)
  {
    TwoDSelection old = getSelection();
    if (_cellMode != NO_SELECTION)
    {
      Cell cell = new Cell(column, row);
      ArrayList cells = new ArrayList();
      // Without toggle, or in single mode, the list starts empty, so the press replaces the
      // selection with this one cell. Extend has no effect on cells.
      if (_cellMode == MULTIPLE_SELECTION && toggle)
        cells.addAll(java.util.Arrays.asList(old.getCells()));
      // When the list was seeded with the old cells, a cell already in it is removed, which
      // toggles it off; otherwise it is added.
      if (!cells.remove(cell))
        cells.add(cell);
      setSelection(new TwoDSelection(null, null,
                                     (Cell[]) cells.toArray(new Cell[0])));
    }
    else if (_rowMode != NO_SELECTION)
      setSelection(new TwoDSelection(null,
                                     _press(old.getRowSelection(), row,
                                            _rowMode, extend, toggle)));
    else if (_columnMode != NO_SELECTION)
      setSelection(new TwoDSelection(_press(old.getColumnSelection(), column,
                                            _columnMode, extend, toggle),
                                     null));
  }

  private OneDSelection _press(OneDSelection old, int item, int mode,
                               boolean extend, boolean toggle)
  {
    // Gives a single item when ranges are not allowed, no modifier is held, or nothing was
    // selected yet. The item also becomes the anchor for later shift presses.
    if (mode != MULTIPLE_SELECTION || !(extend || toggle) || old.isEmpty())
    {
      _anchor = item;
      return new OneDSelection(new int[] { item });
    }
    // Toggle takes precedence when both modifiers are held, and it moves the anchor to the toggled
    // item.
    if (toggle)
    {
      _anchor = item;
      ArrayList items = new ArrayList();
      int[] was = old.getItems();
      for (int i = 0; i < was.length; i++)
        if (was[i] != item)
          items.add(Integer.valueOf(was[i]));
      if (!old.contains(item))
        items.add(Integer.valueOf(item));
      int[] now = new int[items.size()];
      for (int i = 0; i < now.length; i++)
        now[i] = ((Integer) items.get(i)).intValue();
      return new OneDSelection(now);
    }
    // Extend replaces the old items with the inclusive range between anchor and item. Anchor 5 and
    // item 2 give from 2, length 4, and items 2, 3, 4, 5. The anchor stays put, so repeated shift
    // presses pivot on it.
    int from = Math.min(_anchor, item);
    int[] now = new int[Math.abs(item - _anchor) + 1];
    for (int i = 0; i < now.length; i++)
      now[i] = from + i;
    return new OneDSelection(now);
  }

  private static OneDSelection _range(int count)
  {
    int[] items = new int[count];
    for (int i = 0; i < count; i++)
      items[i] = i;
    return new OneDSelection(items);
  }

  private final int _cellMode;
  private final int _rowMode;
  private final int _columnMode;
  /**
   * Starts at 0 and is set by every non-extend press, whether the press hits a row or a column.
   */
  private int _anchor;
}
