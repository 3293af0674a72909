package oracle.bali.ewt.grid;

import java.awt.Color;

import oracle.bali.ewt.graphics.Appearance;

/**
 * Bands the rows of a grid: the rows go in groups of getRows() rows, and
 * every second group paints its background in getColor().
 */
public class RowGroupingAppearance implements AppearanceManager
{
  public RowGroupingAppearance()
  {
  }

  public Color getColor()
  {
    return _banded.getBackground();
  }

  public void setColor(Color color)
  {
    _banded.setBackground(color);
  }

  public int getRows()
  {
    return _rows;
  }

  public void setRows(int rows)
  {
    // The count is kept at least 1, so the division in getCellPaintingAppearance never divides by
    // zero.
    _rows = Math.max(1, rows);
  }

  public Appearance getCellPaintingAppearance(int column, int row)
  {
    // Groups count from 0, so with 3 rows per group, rows 0-2 are plain, 3-5 banded and 6-8 plain.
    return ((row / _rows) % 2 == 1) ? _banded : _plain;
  }

  private int _rows = 1;
  private final Appearance _banded = new Appearance();
  private final Appearance _plain = new Appearance();
}
