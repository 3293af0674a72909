/*
 * Returns the same Appearance for every column and row, so changing that one object changes the
 * look of every cell.
 */
package oracle.bali.ewt.grid;

import oracle.bali.ewt.graphics.Appearance;

/**
 * Paints every cell with one appearance.
 */
public class SingleAppearanceManager implements AppearanceManager
{
  public SingleAppearanceManager()
  {
    // With no argument, a new blank Appearance is used.
    this(new Appearance());
  }

  public SingleAppearanceManager(Appearance appearance)
  {
    _appearance = appearance;
  }

  public Appearance getAppearance()
  {
    return _appearance;
  }

  public void setAppearance(Appearance appearance)
  {
    _appearance = appearance;
  }

  public Appearance getCellPaintingAppearance(int column, int row)
  {
    return _appearance;
  }

  private Appearance _appearance;
}
