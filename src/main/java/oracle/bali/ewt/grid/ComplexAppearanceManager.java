/*
 * Keeps appearances for single cells, whole rows and whole columns in three separate hash maps.
 * getCellPaintingAppearance resolves the appearance a cell is painted with by trying the cell
 * entry first, then the row, then the column, and finally the inherited default from
 * getAppearance.
 */
package oracle.bali.ewt.grid;

import java.util.HashMap;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.selection.Cell;

/**
 * An appearance for each cell, row or column, falling back in that order
 * to the default appearance.
 */
public class ComplexAppearanceManager extends SingleAppearanceManager
{
  public ComplexAppearanceManager()
  {
  }

  public void setColumnAppearance(int column, Appearance appearance)
  {
    _put(_columns, Integer.valueOf(column), appearance);
  }

  public Appearance getColumnAppearance(int column)
  {
    return (Appearance) _columns.get(Integer.valueOf(column));
  }

  public void setRowAppearance(int row, Appearance appearance)
  {
    _put(_rows, Integer.valueOf(row), appearance);
  }

  public Appearance getRowAppearance(int row)
  {
    return (Appearance) _rows.get(Integer.valueOf(row));
  }

  public void setCellAppearance(int column, int row, Appearance appearance)
  {
    // A new Cell is built for every set and get, so finding a stored entry depends on Cell
    // comparing equal by its column and row.
    _put(_cells, new Cell(column, row), appearance);
  }

  public Appearance getCellAppearance(int column, int row)
  {
    return (Appearance) _cells.get(new Cell(column, row));
  }

  public Appearance getCellPaintingAppearance(int column, int row)
  {
    Appearance a = getCellAppearance(column, row);
    if (a == null)
      a = getRowAppearance(row);
    if (a == null)
      a = getColumnAppearance(column);
    // Row beats column: with row 3 set to A and column 2 set to B, and no entry for cell (2, 3),
    // that cell gets A.
    return (a == null) ? getAppearance() : a;
  }

  /**
   * A null appearance removes the entry instead of storing null, so a later lookup falls through
   * to the next level.
   */
  private static void _put(HashMap map, Object key, Appearance appearance)
  {
    if (appearance == null)
      map.remove(key);
    else
      map.put(key, appearance);
  }

  private final HashMap _columns = new HashMap();
  private final HashMap _rows = new HashMap();
  private final HashMap _cells = new HashMap();
}
