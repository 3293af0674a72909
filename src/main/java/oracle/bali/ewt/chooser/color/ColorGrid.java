/*
 * Draws a palette model as a grid of square swatches and turns mouse presses into selections. A
 * press is mapped to a cell by dividing its pixel position by the cell size. The cell's Color goes
 * to setSelectedColor, which stores it, repaints and fires the property change. paintInterior then
 * outlines every cell equal to the selection in black. The grid keeps the model object itself, so
 * cells changed through it show only after a repaint.
 */
package oracle.bali.ewt.chooser.color;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModel;

/**
 * A grid of color swatches taken from a palette model, whose cells hold
 * <code>Color</code>s (an empty cell holds null). Clicking a swatch selects its
 * color and fires a <code>selectedColor</code> property change, even when it
 * was selected already.
 */
public class ColorGrid extends LWComponent
{
  public static final String PROPERTY_SELECTED_COLOR = "selectedColor";

  public ColorGrid()
  {
    // Each call builds a fresh copy of palette 0, so grids made this way never share cells.
    this(getColorPalette(0));
  }

  public ColorGrid(TwoDModel colorPalette)
  {
    setColorPalette(colorPalette);
    addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          if (!isEnabled())
            return;
          // Example: with 16-pixel cells, a press at (37, 20) gives column 2, row 1.
          int column = e.getX() / _CELL_SIZE;
          int row = e.getY() / _CELL_SIZE;
          TwoDModel palette = getColorPalette();
          // A press in the extra pixel of the preferred size, such as x = 128 with 8 columns,
          // gives column 8 and is ignored here.
          if ((palette != null) && (column < palette.getColumnCount()) &&
              (row < palette.getRowCount()))
          {
            Color color = (Color)palette.getData(column, row);
            // Empty cells do nothing, so the current selection stays.
            if (color != null)
            {
              // A click on the selected color is reported as well.
              boolean same = color.equals(getSelectedColor());
              // same is computed before this call, because afterwards the selected color always
              // equals color.
              setSelectedColor(color);
              if (same)
                firePropertyChange(PROPERTY_SELECTED_COLOR, null, color);
            }
          }
        }
      });
  }

  /**
   * Returns a new copy of one of the built-in palettes, 8 columns wide:
   * 0 is the 16 basic colors, 1 adds three rows of tints and shades (40
   * colors) and 2 adds a row of grays (48 colors).
   *
   * @exception IllegalArgumentException If there is no such palette.
   */
  public static TwoDModel getColorPalette(int palette)
  {
    // Valid indexes are 0 to 2, one per entry of _PALETTE_ROWS.
    if ((palette < 0) || (palette >= _PALETTE_ROWS.length))
      throw new IllegalArgumentException("No color palette " + palette);

    // Each palette takes the first rows of the one table, so palette 1 uses rows 0 to 4 and
    // extends palette 0.
    int rows = _PALETTE_ROWS[palette];
    ArrayTwoDModel model = new ArrayTwoDModel(_COLUMNS, rows);
    for (int row = 0; row < rows; row++)
      for (int column = 0; column < _COLUMNS; column++)
        model.setData(column, row, new Color(_PALETTE[row][column]));
    return model;
  }

  public void setColorPalette(TwoDModel colorPalette)
  {
    // Null is allowed: the grid then paints nothing, prefers 0 by 0 and ignores presses.
    _palette = colorPalette;
    revalidate();
    repaint();
  }

  public TwoDModel getColorPalette()
  {
    return _palette;
  }

  public Color getSelectedColor()
  {
    return _selected;
  }

  public void setSelectedColor(Color color)
  {
    Color old = _selected;
    _selected = color;
    repaint();
    firePropertyChange(PROPERTY_SELECTED_COLOR, old, color);
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();

    TwoDModel palette = getColorPalette();
    if (palette == null)
      return new Dimension(0, 0);
    // The extra pixel holds the last cell's black outline, which drawRect makes one pixel wider
    // than a cell; 8 columns give 129.
    return new Dimension(palette.getColumnCount() * _CELL_SIZE + 1,
                         palette.getRowCount() * _CELL_SIZE + 1);
  }

  protected void paintInterior(Graphics g)
  {
    TwoDModel palette = getColorPalette();
    if (palette == null)
      return;

    for (int row = 0; row < palette.getRowCount(); row++)
    {
      for (int column = 0; column < palette.getColumnCount(); column++)
      {
        int x = column * _CELL_SIZE;
        int y = row * _CELL_SIZE;
        Color color = (Color)palette.getData(column, row);
        if (color != null)
        {
          // Disabled, every swatch is light gray, but the selection outline is still drawn.
          g.setColor(isEnabled() ? color : Color.lightGray);
          // With 16-pixel cells the fill spans x+2 to x+14 inside the gray frame at x+1 to x+15.
          // The selection outline uses x and x+16, pixels no neighbour draws on.
          g.fillRect(x + 2, y + 2, _CELL_SIZE - 3, _CELL_SIZE - 3);
        }
        g.setColor(Color.gray);
        g.drawRect(x + 1, y + 1, _CELL_SIZE - 2, _CELL_SIZE - 2);
        if ((color != null) && color.equals(_selected))
        {
          g.setColor(Color.black);
          g.drawRect(x, y, _CELL_SIZE, _CELL_SIZE);
        }
      }
    }
  }

  private static final int _CELL_SIZE = 16;
  private static final int _COLUMNS = 8;
  /**
   * Rows per palette; its length is the number of palettes, and no entry may exceed the rows of
   * _PALETTE.
   */
  private static final int[] _PALETTE_ROWS = { 2, 5, 6 };
  private static final int[][] _PALETTE =
  {
    { 0x000000, 0x800000, 0x008000, 0x808000, 0x000080, 0x800080, 0x008080, 0xC0C0C0 },
    { 0x808080, 0xFF0000, 0x00FF00, 0xFFFF00, 0x0000FF, 0xFF00FF, 0x00FFFF, 0xFFFFFF },
    { 0xFF9999, 0xFFCC99, 0xFFFF99, 0x99FF99, 0x99FFFF, 0x99CCFF, 0x9999FF, 0xFF99FF },
    { 0xFF6600, 0xFF9900, 0x99CC00, 0x339966, 0x33CCCC, 0x3366FF, 0x663399, 0xCC3399 },
    { 0x993300, 0x996600, 0x666600, 0x003300, 0x003366, 0x000066, 0x330066, 0x660033 },
    { 0x111111, 0x333333, 0x555555, 0x777777, 0x999999, 0xAAAAAA, 0xDDDDDD, 0xEEEEEE },
  };

  private TwoDModel _palette;
  private Color _selected;
}
