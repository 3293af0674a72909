package oracle.dss.util.gui.layout;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.beans.PropertyVetoException;

import oracle.bali.ewt.pivot.AbstractPivotHeaderCell;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.selection.TwoDSelection;

/**
 * Header for the row edge. Its model reports one column per row, and each cell is indented by its
 * row index, so items step rightwards down the header.
 */
public class RowHeader
  extends AbstractCrosstabHeader
{
  public RowHeader(Crosstab crosstab,
                   int      pageCount)
  {
    super(crosstab, 1, pageCount);

    // This default width is also the per-level indent step that _setSizes subtracts, so changing
    // it changes the last column's computed width.
    setDefaultColumnWidth(30);
    getColumnHeader().setCanResizeItems(false);
    setColumnHeaderHeight(10);

    setOutline(true);
  }

  public void setItems(String[] items)
  {
    // The superclass must store the items first, because _setSizes reads them back through getItem
    // and the model's column count.
    super.setItems(items);
    // adjust column widths
    _setSizes();
  }

  /**
   * A column selection takes precedence over a single selected cell. Returns -1 when neither
   * exists.
   */
  public int getSelectedIndex()
  {
    int index = -1;
    TwoDSelection tdsSelec = getGrid().getSelection();
    OneDSelection odsSelec = tdsSelec.getColumnSelection();

    if (!odsSelec.isEmpty())
    {
      index = odsSelec.getSingleItem();
    }
    else
    {
      // see if there is a single cell.  if so, return the row position.
      Cell cell = tdsSelec.getSingleCell();
      if (cell != null)
        index = cell.row;
    }

    return index;
  }

  protected CrosstabModel createModel()
  {
    return new RowModel();
  }

  protected void selectionChanged()
  {
    getCrosstab().rowSelectionChanged();
  }

  protected TwoDSelection getNewFocusSelection()
  {
    // Focus always starts on the first cell.
    return new TwoDSelection(0, 0);
  }

  protected void focusLost()
  {
    // need to remove whatever item is selected by clearing the column
    // header selection.
    try
    {
      // A vetoed deselect is ignored, so the previous selection stays visible.
      getColumnHeader().deselectAll();
    }
    catch (PropertyVetoException e)
    {

    }
  }

  //
  // DnD related methods

  protected void paintDropFeedback(Graphics g,
                                   int      dropIndex,
                                   boolean  columnDrop)
  {
    // column drops are painted by the superclass; row drops are painted
    // as a horizontal bar here.
    if (columnDrop)
    {
      super.paintDropFeedback(g, dropIndex, columnDrop);
      return;
    }

    Color oldColor = g.getColor();
    g.setColor(Color.black);

    int rowCount = getGrid().getRowCount();
    int pos = 0;
    // A drop index equal to the row count means "after the last row", so the bar goes below all
    // rows, or at 0 when the grid is empty.
    if (dropIndex != rowCount)
    {
      pos = getGrid().getRowPosition(dropIndex);
    }
    else
    {
      if (rowCount == 0)
        pos = 0;
      else
        pos = getRowGeometryManager().getTotalSize();
    }

    // The bar is 4 pixels high and spans the full header width, starting at the top edge of the
    // target row.
    g.fillRect(0, pos, getWidth(), 4);

    if (oldColor != null)
      g.setColor(oldColor);
  }

  protected int getDropIndex(Point   where,
                             boolean columnDrop,
                             boolean appendToEdge)
  {
    // if columndrop, defer to the superclass
    if (columnDrop)
      return super.getDropIndex(where, columnDrop, appendToEdge);

    // Row lookups work in canvas coordinates, so the outer point is converted first.
    Point newPoint = getGrid().convertOuterToCanvas(where.x, where.y);

    int pos = getGrid().getRowAt(newPoint.y);

    // if -1, see if we are below the total height of all rows.
    if (pos == -1)
    {
      // A point above the rows, or between the rows and the total size, stays -1, which means no
      // drop index.
      if (newPoint.y > getRowGeometryManager().getTotalSize())
        pos = getGrid().getRowCount();
    }
    else
    {
      int startPos = getGrid().getRowPosition(pos);
      int height = getGrid().getRowHeight(pos);

      // A point in the lower half inserts after the row. For a row at 40 with height 20, y=51
      // gives pos+1 and y=50 keeps pos.
      if (newPoint.y > startPos + height / 2)
        pos++;
    }

    return pos;
  }

  //
  // private'ness

  private void _setSizes()
  {
    int count = getModel().getColumnCount();

    // With no items there is no last column to size.
    if (count == 0)
      return;

    // the goal here is to make the text 'align' with the grid.  'I' will use
    // the word 'align' very loosely.

    int finalIndex = count - 1;
    int size = _getColumnSize(finalIndex);
    // Item i is indented (finalIndex - i) default widths, so that much is deducted. For 3 items,
    // width 30 and text widths 100, 50 and 35: the results are 40, 20 and 35, so the last column
    // gets 41.
    for (int i = 0; i < finalIndex; i++)
    {
      // get indent width so we can deduct
      int indent = finalIndex - i;
      int width = getDefaultColumnWidth();
      int total = indent * width;

      // get size
      int newSize = _getColumnSize(i) - total;
      if (newSize > size)
        size = newSize;
    }

    // Only the last column is resized. The earlier columns keep the default width, so the indents
    // stay aligned.
    setColumnWidth(finalIndex, size + 1);
    invalidate();
  }

  private int _getColumnSize(int index)
  {
    String s = getItem(index);
    return getElementWidth(s);
  }

  //
  // Inner class definitions

  /**
    * RowModel
    * This class contains the methods needed to create the row cell
    */
  private class RowModel extends CrosstabModel
  {
    public int getColumnCount()
    {
      return getRowCount();
    }

    protected AbstractPivotHeaderCell createCell(int row,
                                                 int pageCount)
    {
      AbstractCrosstabHeader.ExtendedCell c  = new ExtendedCell(0, pageCount, row, 1,
                                                                getElement(row));
      // The indent equals the row index, which is the same step count _setSizes deducts.
      c.setIndent(row);
      return c;
    }

    /**
     * Fires one pair of events for growth and another pair for shrinkage, always counting from
     * index 0. Nothing is fired when the count is unchanged.
     */
    protected void fireEvents(int oldCount,
                              int newCount)
    {
      // notify listeners of added or removed header columns
      int delta = newCount - oldCount;
      if (delta > 0)
      {
        fireModelEvent(2001, 0, delta);
        fireModelEvent(2004, 0, delta);
      }
      else if (delta < 0)
      {
        fireModelEvent(2002, 0, -delta);
        fireModelEvent(2005, 0, -delta);
      }
    }
  }
}
