package oracle.olap.awm.ui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDCell;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.table.SpreadTable;

/**
 * A spread table that can size a column to its widest value and hands out its selected cells.
 */
public class SpreadTable2 extends SpreadTable
{
  /** Room left beside the widest text of a column. */
  private static final int PADDING = 8;

  public SpreadTable2(TwoDModel dataModel, OneDModel columnHeaderModel,
                      OneDModel rowHeaderModel)
  {
    super(dataModel, columnHeaderModel, rowHeaderModel);
  }

  /** The grid, whose rows can be disabled. */
  public Grid2 getGrid2()
  {
    return (Grid2)getGrid();
  }

  /**
   * getGrid2's cast relies on the grid coming from this factory.
   */
  protected Grid createGrid(TwoDModel model)
  {
    return new Grid2(model);
  }

  /** Sets the column's width to its widest text, the header's included. */
  public void autoResizeColumn(int column)
  {
    Grid grid = getGrid();
    // The grid's font, else the table's. With neither, the width is left unchanged.
    Font font = grid.getFont() != null ? grid.getFont() : getFont();
    if (font == null)
      return;
    FontMetrics fm = grid.getFontMetrics(font);
    int width = 0;
    OneDModel header = getColumnHeader().getModel();
    // The header counts only when it has this column. Null values count as width 0.
    if (header != null && column < header.getItemCount())
      width = _width(fm, header.getData(column));
    TwoDModel model = getModel();
    if (model != null)
      for (int row = 0; row < model.getRowCount(); row++)
        width = Math.max(width, _width(fm, model.getData(column, row)));
    // Example: a widest text of 72 pixels gives a width of 80.
    setColumnWidth(column, width + PADDING);
  }

  /** The selected cells; the cells of whole selected rows or columns are not listed. */
  public CellSelection getCellSelection()
  {
    TwoDSelection selection = getSelection();
    // Each cell is copied into a new TwoDCell.
    List cells = new ArrayList();
    Cell[] selected = selection.getCells();
    for (int i = 0; i < selected.length; i++)
      cells.add(new TwoDCell(selected[i].column, selected[i].row));
    return new CellSelection((TwoDCell[]) cells.toArray(new TwoDCell[cells.size()]));
  }

  private static int _width(FontMetrics fm, Object data)
  {
    return (data == null) ? 0 : fm.stringWidth(data.toString());
  }

  /** The cells of a selection. */
  public static class CellSelection
  {
    public CellSelection(TwoDCell[] cells)
    {
      _cells = cells;
    }

    public TwoDCell[] getCells()
    {
      // The clone keeps callers from changing the stored array. The cells themselves are shared.
      return _cells.clone();
    }

    private final TwoDCell[] _cells;
  }
}
