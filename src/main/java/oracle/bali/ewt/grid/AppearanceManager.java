package oracle.bali.ewt.grid;

import oracle.bali.ewt.graphics.Appearance;

/**
 * Gives the appearance the cells of a Grid paint with.
 */
public interface AppearanceManager
{
  /** The appearance of the cell; null for the grid's own colors and font. */
  public Appearance getCellPaintingAppearance(int column, int row);
}
