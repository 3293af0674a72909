package oracle.ewt.grid;

import java.awt.Color;
import java.awt.Font;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.graphics.Appearance;

/**
 * Paints every cell of a grid with one appearance; the values it leaves
 * null are taken from the grid and its look and feel.
 */
public class SingleAppearanceManager extends AbstractAppearanceManager
{
  public SingleAppearanceManager()
  {
  }

  public Appearance getCellPaintingAppearance(int column, int row)
  {
    // A completed copy is made on each call, so _appearance keeps its null values and follows
    // later changes to the grid's colours and font.
    return completeAppearance(_appearance);
  }

  /**
   * A copy of the appearance with the values it leaves null taken from the
   * grid and its look and feel.
   */
  protected Appearance completeAppearance(Appearance appearance)
  {
    // Values are filled in on the clone, never on _appearance itself.
    Appearance app = (Appearance) appearance.clone();
    Grid grid = getParent();
    // Without a grid, the null values stay null.
    if (grid == null)
      return app;
    if (app.getForeground() == null)
      app.setForeground(grid.getForeground());
    if (app.getBackground() == null)
      app.setBackground(grid.getBackground());
    Font font = app.getFont();
    if (font == null)
      app.setFont(grid.getFont());
    // Foreground and background are filled in first, because the selection colours below may fall
    // back to them.
    UIDefaults defaults = grid.getUIDefaults();
    if (app.getSelectForeground() == null)
    {
      Color c = (defaults == null) ? null
                  : defaults.getColor(LookAndFeel.TEXT_HIGHLIGHT_TEXT);
      // With no look-and-feel highlight colour, a selected cell swaps the normal colours: the
      // select foreground becomes the background, and the select background becomes the
      // foreground.
      app.setSelectForeground((c == null) ? app.getBackground() : c);
    }
    if (app.getSelectBackground() == null)
    {
      Color c = (defaults == null) ? null
                  : defaults.getColor(LookAndFeel.TEXT_HIGHLIGHT);
      app.setSelectBackground((c == null) ? app.getForeground() : c);
    }
    // A reading direction of 0 counts as unset and takes the grid's actual direction.
    if (app.getReadingDirection() == 0)
      app.setReadingDirection(grid.getActualReadingDirection());
    return app;
  }

  private final Appearance _appearance = new Appearance();
}
