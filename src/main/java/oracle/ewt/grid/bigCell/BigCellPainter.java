package oracle.ewt.grid.bigCell;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.PrintGraphics;
import java.awt.Rectangle;
import java.awt.Shape;

import oracle.ewt.UIManager;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.graphics.GraphicsProxy;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.PaintContextProxy;
import oracle.ewt.painter.Painter;
import oracle.ewt.util.ImmInsets;

/**
 * Paints a grid cell, or a big cell that spans several columns and rows. For a big cell, the paint
 * context is replaced by a Proxy built on the anchor cell's context. The rectangle is recomputed
 * from the spanned column widths and row heights and then clipped. The caller's clip is always
 * restored before returning.
 */
public class BigCellPainter extends AbstractPainter
{
  public BigCellPainter()
  {
    this(null);
  }

  /**
   * The grid argument is ignored; this behaves like BigCellPainter(painter).
   */
  public BigCellPainter(Painter painter, Grid grid)
  {
    this(painter);
  }

  public BigCellPainter(Painter painter)
  {
    _painter   = painter;
    _horizontalSeparatorsVisible = true;
    _verticalSeparatorsVisible   = true;
  }

  /**
   * No grid is kept. paint reads the grid from the context's "Grid" data each time, and getGrid
   * always returns null.
   */
  public void setGrid(Grid grid)
  {
  }

  public Grid getGrid()
  {
    return null;
  }

  public void setPainter(Painter painter)
  {
    if (_painter != painter)
      _painter = painter;
  }

  /**
   * With no painter set, the "DefaultCellPainter" from UIManager is looked up and cached. That
   * cached painter is returned until setPainter replaces it.
   */
  public Painter getPainter()
  {
    if (_painter == null)
      _painter = UIManager.getPainter("DefaultCellPainter");
    return _painter;
  }

  public boolean getHorizontalSeparatorsVisible()
  {
    return _horizontalSeparatorsVisible;
  }

  public void setHorizontalSeparatorsVisible(boolean horizontalSeparatorsVisible)
  {
    _horizontalSeparatorsVisible = horizontalSeparatorsVisible;
  }

  public boolean getVerticalSeparatorsVisible()
  {
    return _verticalSeparatorsVisible;
  }

  public void setVerticalSeparatorsVisible(boolean verticalSeparatorsVisible)
  {
    _verticalSeparatorsVisible = verticalSeparatorsVisible;
  }

  public boolean isCellBorderVisible()
  {
    return _isBorderVisible;
  }

  public void setCellBorderVisible(boolean visible)
  {
    _isBorderVisible = visible;
  }

  @Override
  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    // Without a "Grid" entry nothing is painted. Every path below also needs a non-null
    // "Appearance" entry.
    Grid grid = (Grid)context.getPaintData("Grid");
    if (grid == null)
       return;

    ImmInsets insets = ((Appearance)context.getPaintData("Appearance")).getInsets();

    // Expand the paint rectangle by the appearance insets.
    x -= insets.left;
    // The rectangle grows by the appearance insets. With insets of 2 on every side, x = 10 and
    // width = 50 become x = 8 and width = 54.
    y -= insets.top;

    width  += (insets.left + insets.right);
    height += (insets.top + insets.bottom);

    // Only a reading direction of 1 is taken as left to right; any other value takes the
    // right-to-left path.
    boolean leftToRight = (context.getReadingDirection() == 1);

    // save old clip so we can leave with what we came in.
    Shape oldClip = g.getClip();
    Appearance a = null;

    BorderPainter borderPainter = null;
    ImmInsets borderInsets = null;
    ImmInsets aInsets = null;
    Painter p = null;

    boolean  isPaintingForPrinting = (g instanceof PrintGraphics);

    // the big cell, if this paint is for one
    Object bigCell = context.getPaintData(null);
    PaintContext oldC = null;

    if (bigCell instanceof AbstractBigCell)
    {
      AbstractBigCell acell = (AbstractBigCell) bigCell;

      int row = acell.getRow();
      int col = acell.getColumn();

      int colCount = acell.getColumnCount();
      int rowCount = acell.getRowCount();

      // set x, y and width, height according to start col/row and
      // width and height
      y = grid.getRowPosition(row);
      x = grid.getColumnPosition(col);

      // fix x
      if (!leftToRight)
      {
        // the cell starts on the rhs. we need to know where this thing starts
        // at (lhs)...
        x = grid.getColumnPosition(col + colCount - 1);
      }

      // When printing, the print context is used so that colors and fonts follow the printed form
      // of the anchor cell.
      if (!isPaintingForPrinting)
        oldC = grid.getCellPaintContext(col, row);
      else
        oldC = grid.getCellPrintPaintContext(g, col, row);

      // override the paint context!
      context = new Proxy(grid, oldC, acell, acell.getData());

      // override the width and height according
      // to the number of columns/rows taken up by the big cell.
      width = 0;
      for (int i = 0; i < colCount; i++)
      {
        width += grid.getColumnWidth(col + i);
      }

      height = 0;
      for (int i = 0; i < rowCount; i++)
      {
        height += grid.getRowHeight(row + i);
      }

      Rectangle paintRect;

      // Clipping against the parents happens in outer coordinates, and the result is converted
      // back to canvas coordinates before it becomes the clip.
      if (!isPaintingForPrinting)
      {
        // convert to outer coordinates so the grid can clip the
        // rectangle against its parents.
        Point pt = grid.convertCanvasToOuter(x, y);

        paintRect = new Rectangle(pt.x, pt.y, width, height);

        grid.clipToParents(paintRect);

        // convert the clipped rectangle back to canvas coords.
        pt = grid.convertOuterToCanvas(paintRect.x, paintRect.y);
        paintRect.x = pt.x;
        paintRect.y = pt.y;
        g.setClip(paintRect);
      }
      else
      {
        paintRect = new Rectangle(x, y, width, height);

        // intersect with the grid's print clip, if the graphics carries one.
        if (g instanceof GraphicsProxy)
        {
          GraphicsProxy gp = (GraphicsProxy) g;
          Object obj = gp.get("grid.clipRect");

          if (obj instanceof Rectangle)
          {
            Rectangle r2 = (Rectangle) obj;

            // intersect
            paintRect = paintRect.intersection(r2);
            g.setClip(paintRect);
          }
        }
      }

      // When set, the cell is laid out in its visible part only, so content stays in view while
      // part of the span is scrolled off.
      if (isKeepCellsVisible())
      {
        // paint only the part of the cell that is visible.
        x = paintRect.x;
        y = paintRect.y;

        width = paintRect.width;
        height = paintRect.height;
      }

      // border and insets come from the grid's cell appearance.
      a = grid.getAppearanceManager().getCellPaintingAppearance(col, row);

      // A big cell gets a border only when isCellBorderVisible is true. A regular cell always uses
      // the appearance's border painter, whatever that flag says.
      if (isCellBorderVisible())
        borderPainter = a.getBorderPainter();

      aInsets = a.getInsets();
    }
    else // regular cell.
    {
      Cell cell = (Cell) context.getPaintData("Cell");

      a = grid.getAppearanceManager().getCellPaintingAppearance(cell.column, cell.row);

      borderPainter = a.getBorderPainter();

      aInsets = a.getInsets();
    }

    // paint big cell or cell
    g.setColor(context.getPaintBackground());
    g.fillRect(x, y, width, height);

    g.setColor(context.getPaintForeground());
    g.setFont(context.getPaintFont());

    // get the content painter
    p =  getPainter();

    if (borderPainter != null)
    {
      // The usual AWT outline convention of width - 1 and height - 1 keeps the right and bottom
      // edges inside the filled rectangle.
      borderPainter.paint(context, g, x, y, width -1, height-1);
      borderInsets = borderPainter.getInsets(context);

      // the content is painted inside the border and the appearance insets.
      if (p != null)
        p.paint(context, g,
                x + borderInsets.left + aInsets.left,
                y + borderInsets.top  + aInsets.top,
                width  - (borderInsets.left + borderInsets.right)
                       - (aInsets.left + aInsets.right),
                height - (borderInsets.top  + borderInsets.bottom)
                       - (aInsets.top + aInsets.bottom));
    }
    else if (p != null)
    {
      // use this appearance for the user data.
      p.paint(context, g,
              x + aInsets.left, y + aInsets.top,
              width - (aInsets.left + aInsets.right),
              height - (aInsets.top + aInsets.bottom));
    }

    // now do the separators, one for the horizontal...one for the
    // vertical!
    if (getHorizontalSeparatorsVisible())
    {
      // draw a horizontal separator
      Painter hSeparatorPainter = grid.getHorizontalSeparatorPainter();

      // The separator sits at the bottom edge, raised by its preferred height.
      int cury = y + height - hSeparatorPainter.getPreferredSize(context).height;

      hSeparatorPainter.paint(context, g, x,
                              cury,
                              width,
                              y + height - cury);
    }

    if (getVerticalSeparatorsVisible())
    {
      // draw a vertical separator
      Painter vSeparatorPainter = grid.getVerticalSeparatorPainter();

      // The separator sits at the right edge, moved in by its preferred width.
      int curx = x + width - vSeparatorPainter.getPreferredSize(context).width;

      vSeparatorPainter.paint(context, g, curx, y, x + width - curx, height);
    }

    // leave with what you came in.
    g.setClip(oldClip);
  }

  /**
   * Same as setKeepCellsVisible.
   */
  public void setVisiblePaintRect(boolean visible)
  {
    setKeepCellsVisible(visible);
  }

  public boolean isVisiblePaintRect()
  {
    return isKeepCellsVisible();
  }

  public void setKeepCellsVisible(boolean visibleOnCanvas)
  {
     _keepCellsVisible = visibleOnCanvas;
  }

  public boolean isKeepCellsVisible()
  { return _keepCellsVisible; }

  /**
   * Falls back to 0 x 0 when no content painter can be found.
   */
  @Override
  public Dimension getMinimumSize(PaintContext context)
  {
    if (getPainter() != null)
      return getPainter().getMinimumSize(context);
    return new Dimension(0,0);
  }

  @Override
  public int getRepaintFlags(PaintContext ctx)
  {
    return 0;
  }

  private boolean _keepCellsVisible = false ;
  private boolean _isBorderVisible = true;
  private boolean _horizontalSeparatorsVisible;
  private boolean _verticalSeparatorsVisible;
  private Painter _painter;
  /**
   * Same literal that the Proxy answers with the big cell.
   */
  final static public String BIG_CELL_KEY = "BigCell";
  
  /**
   * A paint context that delegates to the anchor cell's context while exposing the big cell and
   * its data.
   */
  private class Proxy extends PaintContextProxy
  {
    public Proxy(Grid grid, PaintContext toProxy, AbstractBigCell bigCell, Object realData)
    {
      _grid = grid;
      _toProxy = toProxy;
      _bigCell = bigCell;
      _realData = realData;
    }

    @Override
    public Object getPaintData(Object key)
    {
      // "Cell", "Appearance", "Grid" and "DataSource" pass straight through. The null key, and any
      // key whose underlying value is the big cell object itself, yield the big cell's data
      // instead.
      if ("BigCell".equals(key))
      {
        return _bigCell;
      }
      else if ("Cell".equals(key))
      {
        return super.getPaintData(key);
      }
      else if ("Appearance".equals(key))
      {
        return super.getPaintData(key);
      }
      else if ("Grid".equals(key))
      {
        return super.getPaintData(key);
      }
      else if ("DataSource".equals(key))
      {
        return super.getPaintData(key);
      }
      else if (key != null)
      {
        Object o = super.getPaintData(key);

        // Identity comparison, so only that exact big cell instance is replaced by its data.
        if (!(o == _bigCell))
        {
          return o;
        }
      }

      return _realData;
    }

    @Override
    protected PaintContext getPaintContext()
    {
      return _toProxy;
    }
    
    private Grid _grid;
    private PaintContext _toProxy;
    private Object _realData;
    private Object _bigCell;
  }
}
