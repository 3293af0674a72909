package oracle.ewt.grid.hGrid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleState;

import oracle.ewt.UIManager;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.AccessibleGrid;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.ProxyInputHandler;
import oracle.ewt.painter.NullPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.PaintContextProxy;
import oracle.ewt.painter.Painter;
import oracle.ewt.util.ImmInsets;

/**
 * Partial implementation of a special CellInputHandler and Painter required
 * to render and interact with cells in an HGrid.  They are composed with
 * other CellInputHandlers and Painters so are not complete implementations on
 * their own.  That is, this is to support CellInputHandlers and Painters that
 * render static cells or handling interaction limited to them.
 *
*/
public abstract class AbstractCellHandler extends ProxyInputHandler implements
                                                                      Painter
{
  /**
   * Create an AbstractCellHandler with the default cell Painter and a
   * NullInputHandler cell input handler
   */
  public AbstractCellHandler()
  {
    this(UIManager.getPainter("DefaultCellPainter"));
  }

  /**
   * Create an AbstractCellHandler with the specified Painter and a
   * NullInputHandler.CellHandler
   * @param painter the Painter
   */
  public AbstractCellHandler(Painter painter)
  {
    this(painter, NullInputHandler.getCellInputHandler());
  }

  /**
   * Create an AbstractCellHandler with the specified CellInputHandler and the
   * default cell Painter
   * @param proxy the CellInputHandler
   */
  public AbstractCellHandler(CellInputHandler proxy)
  {
    this(UIManager.getPainter("DefaultCellPainter"), proxy);
  }

  /**
   * Create an AbstractCellHandler with the specified painter and CellInputHandler
   */
  public AbstractCellHandler(Painter painter,
                             CellInputHandler proxy)
  {
    super(proxy);

    if (painter == null)
    {
      // Keeps _painter non-null, so the size and paint calls use it without checks.
      painter = NullPainter.getPainter();
    }

    _painter = painter;
    _expandedPainter = UIManager.getPainter("ExpandedNodePainter");
    _collapsedPainter = UIManager.getPainter("CollapsedNodePainter");
    _indentWidth = _DEFAULT_INDENT_WIDTH;
    _contextProxy = new Context();
  }

  /**
   * Return the painter associated with this cell.
   * @return the painter.
   */
  public Painter getPainter()
  {
    return _painter;
  }

  /**
   * Set the width of the indentation for each cell.
   */
  public void setIndentWidth(int width)
  {
    // No repaint or relayout is requested here.
    _indentWidth = width;
  }

  /**
   * Get the width of the indentation for each cell.
   */
  public int getIndentWidth()
  {
    return _indentWidth;
  }

  /**
   * Returns the Painter to use for expanded cell indicators.
   * @return expanded painter.
   */
  public Painter getExpandedPainter()
  {
    return _expandedPainter;
  }

  /**
   * Set the Painter to use for expanded cell indicators.
   * @param painter the Painter.
   */
  public void setExpandedPainter(Painter painter)
  {
    _expandedPainter = painter;
  }

  /**
   * Returns the Painter to use for collapsed cell indicators.
   * @return collapsed painter.
   */
  public Painter getCollapsedPainter()
  {
    return _collapsedPainter;
  }

  /**
   * Set the Painter to use for collapsed cell indicators.
   * @param painter the Painter.
   */
  public void setCollapsedPainter(Painter painter)
  {
    _collapsedPainter = painter;
  }

  /**
   * Notify this CellInputHandler that the specified mouse press occurred.
   */
  public void mousePressed(
    MouseEvent event,
    Grid       grid,
    int        column,
    int        row)
  {
    // Let toggle of button take priority over parent.

    if (!event.isConsumed())
    {
      // The expand button sees the press before the proxied handler, so a click on it toggles
      // instead of reaching the proxied handler.
      processButtonMousePressed(event, grid, column, row);
    }

    if (!event.isConsumed())
    {
      super.mousePressed(event, grid, column, row);
    }
    else
    {
      // A press taken by the button, or consumed earlier, makes the following drag and release be
      // swallowed too. The proxied handler then never sees a drag or release without its press.
      _consumeMouseEvents = true;
    }
  }

  /**
   * Notify this CellInputHandler that the specified mouse drag occurred.
   */
  public void mouseDragged(MouseEvent event,
                           Grid       grid,
                           int        column,
                           int        row)
  {
    if (_consumeMouseEvents)
    {
      event.consume();
    }
    else
    {
      super.mouseDragged(event, grid, column, row);
    }
  }


  /**
   * Notify this CellInputHandler that the specified mouse release occurred.
   */
  public void mouseReleased(MouseEvent event,
                            Grid       grid,
                            int        column,
                            int        row)
  {
    if (_consumeMouseEvents)
    {
      event.consume();
      // Release ends the gesture, and clearing the flag here lets the next press start fresh.
      _consumeMouseEvents = false;
    }
    else
    {
      super.mouseReleased(event, grid, column, row);
    }
  }

  public void keyPressed(
    KeyEvent event,
    Grid     grid,
    int      column,
    int      row)
  {
    // Let child consume first event, if it wants to.
    super.keyPressed(event, grid, column, row);

    if (event.isConsumed())
    {
      return;
    }

    int keyCode = event.getKeyCode();

    if ( (keyCode == KeyEvent.VK_RIGHT) || (keyCode == KeyEvent.VK_LEFT) )
    {
      // Right arrow expands and left collapses, whatever the reading direction.
      boolean                  expand = (keyCode == KeyEvent.VK_RIGHT);
      AccessibleGrid           agrid;
      Accessible               child;
      AccessibleState          ostate;
      AccessibleState          nstate;

      boolean modified = setCellExpansionState(grid.getDataSource(),
                                               column,
                                               row,
                                               expand);
      agrid = grid.getAccessibleGrid();

      // Notify accessiblity listeners that expansion state has changed.
      if (agrid != null)
      {
        if (expand)
        {
          ostate = AccessibleState.COLLAPSED;
          nstate = AccessibleState.EXPANDED;
        }
        else
        {
          ostate = AccessibleState.EXPANDED;
          nstate = AccessibleState.COLLAPSED;
        }

        // Retrieve accessible child for this cell
        child = agrid.getAccessibleChild(agrid.getAccessibleIndexAt(column,
                                                                    row));
        
        // Inform table accessibility listeners
        agrid.firePropertyChange("AccessibleState",
                                 ostate,
                                 nstate);

        //Inform cell accessibility listeners
        child.getAccessibleContext().firePropertyChange("AccessibleState",
                                                             ostate,
                                                             nstate);
      }

      // The key is consumed only when the expansion state actually changed; otherwise it stays
      // available to later handlers.
      if (modified)
      {
        event.consume();
      }
    }
  }

  //
  // CellInputHandler method that gets called on keypress.
  // This method should take a 'true' value of 'expand' to mean
  // the cell is expanded and 'false' to mean it is collapsed.
  //
  protected abstract boolean setCellExpansionState(TwoDDataSource dataSource,
                                                   int            column,
                                                   int            row,
                                                   boolean        expand);

  /**
   * Decides whether the indicator is painted and whether presses near the button toggle.
   */
  protected abstract boolean cellHasChildren(TwoDDataSource dataSource,
                                             int            column,
                                             int            row);

  /**
   * Depth 0 is the outermost level, and each level adds getIndentWidth() pixels of indent.
   */
  protected abstract int getCellDepth(TwoDDataSource dataSource,
                                      int            column,
                                      int            row);

  public Rectangle getEditControlBounds(Grid grid,
                                        int  column,
                                        int  row)
  {
    Rectangle rect = super.getEditControlBounds(grid, column, row);
    int       indent = _getIndentAt(grid, column, row);
    // reading direction 1 places the indent on the left
    boolean   r2l = grid.getActualReadingDirection() == 1;

    if (indent != 0)
    {
      // When the proxied handler supplies no bounds, the whole cell at the origin is used before
      // the indent is removed.
      if (rect == null)
      {
        int cellHeight  = grid.getRowHeight(row);
        int cellWidth   = grid.getColumnWidth(column);
        rect            = new Rectangle(0, 0, cellWidth, cellHeight);
      }

      // Only right-to-left moves the origin. Left-to-right keeps x and just narrows, which leaves
      // the indent on the right.
      if (r2l)
      {
        rect.x += indent;
      }

      rect.width -= indent;
    }

    return rect;
  }

  /**
   * Return the data to use for the given data object; by default the object
   * itself.
   * @return the data object
   */
  public Object getWrappedData(Object data)
  {
    return data;
  }

  /**
   * Notify this CellInputHandler to begin editing.
   */
  public void startEdit(
    Grid   grid,
    int    column,
    int    row,
    Object data)
  {
    // The proxied handler edits the wrapped form of the data, matching what is painted.
    super.startEdit(grid, column, row, getWrappedData(data));
  }


  /*
  ** Painter implementation methods
  */

  /**
   * Return the size that this Painter requires.
   * @return Dimension
   */
  public Dimension getSize(
    PaintContext context,
    int width,
    int height)
  {
    return new Dimension(width, height);
  }

  /**
   * Get this renderer's preferred size.
   */
  public Dimension getPreferredSize(PaintContext context)
  {
    Context  contextProxy = _contextProxy;

    // The content painter is queried through the proxy, so any data it fetches passes through
    // getWrappedData.
    contextProxy.setPaintContext(context);

    return _addIndentDepth(
      _painter.getPreferredSize(contextProxy),
      context);
  }

  /**
   * Get this renderer's minimum size.
   */
  public Dimension getMinimumSize(PaintContext context)
  {
    Context  contextProxy = _contextProxy;

    contextProxy.setPaintContext(context);

    return _addIndentDepth(
      _painter.getMinimumSize(contextProxy),
      context);
  }

  /**
   * Get this renderer's maximum size.
   */
  public Dimension getMaximumSize(PaintContext context)
  {
    Context  contextProxy = _contextProxy;

    contextProxy.setPaintContext(context);

    return _addIndentDepth(
      _painter.getMaximumSize(contextProxy),
      context);
  }


  private Dimension _addIndentDepth(
    Dimension    dim,
    PaintContext context)
  {
    // The context must carry "DataSource" and "Cell" paint data.
    TwoDDataSource ds     = (TwoDDataSource) context.getPaintData("DataSource");
    Cell           cell   = (Cell)           context.getPaintData("Cell");

    int            indent =
                     _getIndentAtDepth(
                       context,
                       getCellDepth(ds, cell.column, cell.row));
    // Adds the indent for this cell's depth to the width the wrapped painter asked for. The
    // Dimension it returned is changed in place.
    dim.width +=indent;
    return dim;
  }

  protected boolean isBackgroundUsed()
  {
    // Subclasses return false to leave the indent strip unfilled. The indicator is then painted
    // with the unmodified context.
    return true;
  }

  /**
   * Render the cell in this cellInputHandler.
   */
  public void paint(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    int               origWidth = width;
    TwoDDataSource    ds        = (TwoDDataSource) context.getPaintData(
                                    "DataSource");
    Cell              cell      = (Cell) context.getPaintData("Cell");
    int               depth     = getCellDepth(ds, cell.column, cell.row);
    boolean           children  = cellHasChildren(ds,
                                                  cell.column,
                                                  cell.row);
    Object            data      = getWrappedData(context.getPaintData(null));
    Context           proxy     = _contextProxy;
    int               indent    = _getIndentAtDepth(context, depth);
    boolean           r2l       =
      context.getReadingDirection() == 1;
    Appearance        appearance = null;
    Color             bg        = null;
    ImmInsets               insets = null;

    // Right-to-left puts the indent strip on the left, so content starts after it. Left-to-right
    // keeps x, and the strip lies at the right end of the cell.
    if (r2l)
    {
      x += indent;
    }

    width -= indent;

    // Paint background if not selected (state bit 0x1) and opaque (0x80)
    int paintState = context.getPaintState();

    if (((paintState & 1) == 0) &&
        ((paintState & 0x80) != 0))
    {
     if (isBackgroundUsed())
     {
      appearance = (Appearance) context.getPaintData("Appearance");

      if (appearance != null)
      {
        Color oldColor = g.getColor();

        insets = appearance.getInsets();

        if (insets == null)
        {
          insets = ImmInsets.getEmptyInsets();
        }

        bg = appearance.getBackground();
        g.setColor(bg);

        if (r2l)
        {
          // Right-to-left fills from the cell's left edge, covering the left inset, up to where
          // the content starts.
          g.fillRect(x - indent - insets.left,
                     y - insets.top,
                     indent + insets.left,
                     height + insets.top + insets.bottom);
        }
        else
        {
          // The strip starts at the content's right edge, past the left inset, and is as wide as
          // the indent. Its height also spans the appearance's top and bottom insets.
          g.fillRect(x + insets.left + width,
                     y - insets.top,
                     indent,
                     height + insets.top + insets.bottom);
        }

        g.setColor(oldColor);
      }
     }
    }

    if (children)
    {
      // Render node indicator
      Painter indicator = isCellExpanded(ds, cell.column, cell.row)
                            ? getExpandedPainter()
                            : getCollapsedPainter();

      if (indicator != null)
      {
        Dimension iSize = indicator.getPreferredSize(context);
        int       iX;

        if (r2l)
        {
          // Right-to-left: x was already shifted right by the indent, so the button ends one
          // margin before the content.
          iX = x - _BUTTON_MARGIN - iSize.width;
        }
        else
        {
          // Left-to-right places the button past the content area, one margin into the indent
          // strip at the trailing edge.
          iX = x + origWidth - indent + _BUTTON_MARGIN;

          // Need to resize the hit region so that it
          // doesn't extend into the button painting space.
          width = iX - x - _BUTTON_MARGIN;

          // bg is set only when the indent strip was filled above, and that also set insets, so
          // insets is non-null here.
          if (bg != null)
          {
            Color oldColor = g.getColor();

            g.setColor(bg);
            g.fillRect(
              iX,
              y - insets.top,
              iSize.width + _BUTTON_MARGIN + 1,
              height+insets.top  + insets.bottom);
            g.setColor(oldColor);
          }
        }

        // Centre the indicator vertically: a row height of 20 and an icon height of 11 give iY = y
        // + 4.
        int iY = y + (height - iSize.height) / 2;

        if (appearance != null)
        {
          // The Context proxy is a single shared instance whose wrapped context and colors are
          // changed here, so painting through it is serialized on it.
          synchronized (proxy)
          {
            Color oldColor = g.getColor();
            proxy.setPaintContext(context);
            if (isBackgroundUsed())
            {
              proxy.setPaintBackground(appearance.getBackground());
              proxy.setPaintForeground(appearance.getForeground());
            }
            g.setColor(appearance.getForeground());
            indicator.paint(proxy,
                            g,
                            iX,
                            iY,
                            iSize.width,
                            iSize.height);
            g.setColor(oldColor);

            // Clearing the color overrides makes the content painter below fall back to the
            // wrapped context's colors.
            proxy.setPaintBackground(null);
            proxy.setPaintForeground(null);
          }
        }
        else
        {
          indicator.paint(context, g, iX, iY, iSize.width, iSize.height);
        }
      }

    }
    else
    {
      if (!r2l)
      {
        Painter painter = getExpandedPainter();

        if (painter != null)
        {
          Dimension pSize = painter.getPreferredSize(context);

          // Leaf cells have no button, so in left-to-right the content may run one margin into the
          // indent strip.
          width = origWidth - indent + _BUTTON_MARGIN;
        }
      }
    }

    // Cell content is painted through the shared proxy, so its getPaintData calls see wrapped
    // data.
    synchronized (proxy)
    {
      proxy.setPaintContext(context);
      _painter.paint(proxy, g, x, y, width, height);
    }
  }

  /**
   * Returns whether the cell at the specified location contains the
   * coordinates.
   */
  public final boolean contains(
    PaintContext context,
    int          width,
    int          height,
    int          x,
    int          y)
  {
    // Any point inside the width and height is a hit, since getPainterAt never looks below this
    // painter.
    return getPainterAt(context,width,height,x,y,null) != null;
  }

  /**
   * Querys a painter that contains the point.
   */
  public Painter getPainterAt(
    PaintContext context,
    int width,
    int height,
    int x,
    int y,
    Painter previousFind)
  {
    if (   (x >= 0)
        && (y >= 0)
        && (x < width)
        && (y < height))
    {
      // The whole cell rectangle, indent included, counts as this painter; previousFind is not
      // consulted.
      return this;
    }

    return null;
  }

  /**
   * Returns whether the point at the specified location is transparent.
   * @return true if the point is transparent.
   */
  public boolean isTransparent(PaintContext context)
  {
    return true;
  }

  /**
   * Returns the flags that indicates the component should be fully repainted.
   */
  public int getRepaintFlags(PaintContext context)
  {
    // A change reported by any of the three painters forces a repaint of the cell.
    return _painter.getRepaintFlags(context) |
           _expandedPainter.getRepaintFlags(context) |
           _collapsedPainter.getRepaintFlags(context);
  }

  /**
   * Returns the flags that indicates the component should be relayed.
   */
  public int getInvalidateFlags(PaintContext context)
  {
    return _painter.getInvalidateFlags(context) |
           _expandedPainter.getInvalidateFlags(context) |
           _collapsedPainter.getInvalidateFlags(context);
  }

  //
  // CellInputHandler method
  //
  protected abstract boolean isCellExpanded(TwoDDataSource ds,
                                           int             column,
                                           int             row);

  protected void processButtonMousePressed(MouseEvent event,
                                           Grid       grid,
                                           int        column,
                                           int        row)
  {
    TwoDDataSource  ds        = grid.getDataSource();
    if (cellHasChildren(ds, column, row))
    {
      boolean  r2l     = grid.getActualReadingDirection() == 1;
      int      height  = grid.getRowHeight(row);
      int      width   = grid.getColumnWidth(column);
      int      x       = event.getX();
      int      buttonWidth = _getButtonWidth(grid.getPaintContext());
      int      indentX = _getButtonX(getCellDepth(ds, column, row));
      boolean  toggle;


      if (r2l)
      {
        // Right-to-left cells keep the button at the left edge, and the hit area runs from 0
        // through the button's right side.
        toggle = (x <= indentX + buttonWidth);
      }
      else
      {
        // Left-to-right cells keep the button at the right edge, so the hit area is measured back
        // from the column width. With width 100, depth 0 and an 11-pixel button, a press toggles
        // when x >= 100-(2+11) = 87. Only x is tested, so any y within the row counts.
        toggle = (x >= width - (indentX + buttonWidth));
      }

      if (toggle)
      {
        event.consume();
        setCellExpansionState(ds, column, row, !isCellExpanded(ds, column, row));
      }
    }
  }


  protected void translateMouseEvent(MouseEvent event,
                                     Grid       grid,
                                     int        column,
                                     int        row,
                                     boolean    reverse)
  {
    int indent = _getIndentAt(grid, column, row);

    // reverse undoes an earlier translation by shifting back by the same indent.
    if (reverse)
    {
      indent = -indent;
    }

    // Only x is shifted; y is never changed.
    event.translatePoint(indent, 0);
  }


  private int _getButtonWidth(PaintContext context)
  {
    return _expandedPainter.getPreferredSize(context).width;
  }

  private int _getIndentAt(Grid grid, int column, int row)
  {
    return _getIndentAtDepth(
      grid.getPaintContext(),
      getCellDepth(grid.getDataSource(), column, row));
  }

  private int _getIndentAtDepth(
    PaintContext context,
    int          depth)
  {
    // Indent is the button's left offset, plus the expanded painter's preferred width, plus one
    // more margin. With indent width 18, depth 2 and an 11-pixel button: 2*18+2 = 38, then 38+11+2
    // = 51 pixels. Depth 0 still gives 2+11+2 = 15, so every cell is indented.
    return _getButtonX(depth) + _getButtonWidth(context) + _BUTTON_MARGIN;
  }

  private int _getButtonX(int depth)
  {
    return depth * getIndentWidth() + _BUTTON_MARGIN;
  }

  // PaintContext proxy.  Simply unwraps the data object before
  // returning it.
  private class Context extends PaintContextProxy
  {
    public void setPaintContext(PaintContext context)
    {
      _context = context;
    }

    protected PaintContext getPaintContext()
    {
      return _context;
    }

    public void setPaintBackground(Color color)
    {
      _background = color;
    }

    public Color getPaintBackground()
    {
      // A null override falls back to the wrapped context's color.
      return (_background != null)
        ? _background
        : super.getPaintBackground();
    }


    public void setPaintForeground(Color color)
    {
      _foreground = color;
    }

    public Color getPaintForeground()
    {
      return (_foreground != null)
        ? _foreground
        : super.getPaintForeground();
    }



    public Object getPaintData(Object key)
    {
      // Every key's value passes through getWrappedData, not just the cell data. With the default
      // identity wrapping, nothing changes.
      return
        AbstractCellHandler.this.getWrappedData(super.getPaintData(key));
    }

    private PaintContext _context;
    private Color        _foreground;
    private Color        _background;
  }

  private Context _contextProxy;


  private int     _indentWidth;
  private Painter _painter;
  private Painter _expandedPainter;
  private Painter _collapsedPainter;

  private boolean _consumeMouseEvents;

  private static final int _DEFAULT_INDENT_WIDTH = 18;
  private static final int _BUTTON_MARGIN =  2;
  private static final int _DEFAULT_BUTTON_SIZE = 11;
}
