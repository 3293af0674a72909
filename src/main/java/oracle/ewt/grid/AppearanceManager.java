package oracle.ewt.grid;

import oracle.ewt.graphics.Appearance;

/**
 * Gives the appearance each cell of a grid is painted with.  The grid tells
 * it of rows and columns being added and removed, so that appearances kept
 * per row or column can follow.
 */
public interface AppearanceManager
{
  /**
   * Called with the grid that asks for the appearances.
   */
  public void setParent(Grid grid);

  /**
   * The appearance of the cell, with every value filled in.
   */
  public Appearance getCellPaintingAppearance(int column, int row);

  /**
   * index is where the first new row goes and count is how many were added; the same holds for the
   * other three.
   */
  public void rowsAdded(int index, int count);

  public void rowsRemoved(int index, int count);

  public void columnsAdded(int index, int count);

  public void columnsRemoved(int index, int count);
}
