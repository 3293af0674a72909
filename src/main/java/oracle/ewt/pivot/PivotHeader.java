package oracle.ewt.pivot;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.AppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.util.ComponentUtils;
import oracle.ewt.util.InputEventUtils;

/**
 * A header of a pivot table: a spread table whose cells are the labels of
 * the levels (hierarchies) along the columns or the rows of the data.  The
 * column header stacks its levels as rows, the row header lines them up as
 * columns; the strip along the levels selects them and drags them to
 * another place.  A double click on a cell asks to drill into it, with
 * Shift to collapse it.
 */
public class PivotHeader extends SpreadTable
{
  /**
   * The two selector sources are built before the private constructor runs. That lets the same
   * objects reach the superclass and also be kept in fields. The first counts the data's columns,
   * the second its rows.
   */
  public PivotHeader(TwoDDataSource source, boolean isColumn)
  {
    this(source, isColumn, new SelectorDataSource(source, true),
         new SelectorDataSource(source, false));
  }

  private PivotHeader(TwoDDataSource source, boolean isColumn,
                      SelectorDataSource columns, SelectorDataSource rows)
  {
    // The superclass call must come first, which is why the selectors arrive as parameters and are
    // not built in this body.
    super(source, columns, rows);
    _isColumn = isColumn;
    _columns = columns;
    _rows = rows;
    // only the strip along the levels is shown
    if (isColumn)
      setColumnHeaderHeight(0);
    else
      setRowHeaderWidth(0);

    // Drill and collapse come from clicks on the cells. Dragging comes only from presses and
    // releases on the level strip.
    getGrid().addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        _cellClicked(e);
      }
    });
    MouseAdapter levelDrag = new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        _levelPressed(e);
      }

      public void mouseReleased(MouseEvent e)
      {
        _levelReleased(e);
      }
    };
    getHeader().addMouseListener(levelDrag);
  }

  public TwoDDataSource getDataSource()
  {
    return getGrid().getDataSource();
  }

  /**
   * Shows the levels and members of the data source.
   */
  public void setDataSource(TwoDDataSource source)
  {
    // The selectors move their listeners to the new source and report their new item counts before
    // the table is given the source.
    _columns.setSource(source);
    _rows.setSource(source);
    setDataSources(source, _columns, _rows);
  }

  /**
   * True for the column header, whose levels are rows.
   */
  public boolean isHorizontal()
  {
    return _isColumn;
  }

  /**
   * The header strip of the levels.
   */
  public Header getHeader()
  {
    // In the column header the levels are rows, so the strip is the row header, while its own
    // column header has height 0. The row header is the reverse.
    return _isColumn ? getRowHeader() : getColumnHeader();
  }

  /**
   * The level being resized, or -1.
   */
  public int getHeaderResizeItem()
  {
    return _resizeItem;
  }

  public void setDrillListener(DrillListener listener)
  {
    _drillListener = listener;
  }

  public void setCollapseListener(CollapseListener listener)
  {
    _collapseListener = listener;
  }

  /**
   * Whether levels may be dragged to pivot them.
   */
  public void setDragEnabled(boolean enabled)
  {
    _dragEnabled = enabled;
    // Turning dragging off drops a press already under way, so the next release moves nothing.
    if (!enabled)
      _dragLevel = -1;
  }

  public boolean isDragEnabled()
  {
    return _dragEnabled;
  }

  /**
   * Whether the cells that can be drilled show it; printing turns this off.
   */
  public void setDrillImagesDisplayed(boolean displayed)
  {
    if (_drillImagesDisplayed != displayed)
    {
      _drillImagesDisplayed = displayed;
      repaint();
    }
  }

  public boolean isDrillImagesDisplayed()
  {
    return _drillImagesDisplayed;
  }

  /**
   * Whether the label of a cell spanning several columns (or rows) stays
   * in view while the header scrolls.
   */
  public void setKeepHeaderCellsVisible(boolean keep)
  {
    if (_keepHeaderCellsVisible != keep)
    {
      _keepHeaderCellsVisible = keep;
      repaint();
    }
  }

  public boolean getKeepHeaderCellsVisible()
  {
    return _keepHeaderCellsVisible;
  }

  /**
   * The least breadth across the levels: the height of the column header,
   * the width of the row header.
   */
  public void setMinimumSize(int breadth)
  {
    _minimumBreadth = breadth;
  }

  /**
   * If the superclass asks for height 20 and setMinimumSize(40) was called, the column header
   * reports height 40 and its width is unchanged.
   */
  public Dimension getMinimumSize()
  {
    Dimension size = super.getMinimumSize();
    if (_isColumn)
      size.height = Math.max(size.height, _minimumBreadth);
    else
      size.width = Math.max(size.width, _minimumBreadth);
    return size;
  }

  public AppearanceManager getAppearanceManager()
  {
    return getGrid().getAppearanceManager();
  }

  public void setAppearanceManager(AppearanceManager manager)
  {
    getGrid().setAppearanceManager(manager);
  }

  /**
   * Records the level being resized, for the table's resize feedback.
   */
  void __setHeaderResizeItem(int item)
  {
    _resizeItem = item;
  }

  /**
   * A double click on a cell asks to drill into it, or with Shift to
   * collapse it: the level is the hierarchy, the position along it the
   * child.
   */
  private void _cellClicked(MouseEvent e)
  {
    // Only a left double click counts: the third click of a triple click has count 3 and is
    // ignored.
    if ((e.getClickCount() != 2) || !InputEventUtils.isLeftMouseButton(e))
      return;
    Grid grid = getGrid();
    // The position is converted to canvas coordinates before the column and row are looked up.
    Point p = grid.convertOuterToCanvas(e.getX(), e.getY());
    int column = grid.getColumnAt(p.x);
    int row = grid.getRowAt(p.y);
    // A click outside every cell finds a negative index and does nothing.
    if ((column < 0) || (row < 0))
      return;
    // In the column header a cell's row is the level and its column is the member; in the row
    // header it is the other way round.
    int hierarchy = _isColumn ? row : column;
    int child = _isColumn ? column : row;

    if (e.isShiftDown())
    {
      CollapseListener listener = _collapseListener;
      if (listener != null)
        listener.collapse(new CollapseEvent(this, CollapseEvent.COLLAPSE,
                                            _isColumn, hierarchy, child));
    }
    else
    {
      DrillListener listener = _drillListener;
      if (listener != null)
        listener.headerCellDrill(new DrillEvent(this, DrillEvent.DRILL,
                                                _isColumn, hierarchy, child,
                                                this));
    }
  }

  /**
   * Whether a level of some pivot header is being dragged.
   */
  static boolean __isLevelDragging()
  {
    return _sLevelDragging;
  }

  private void _levelPressed(MouseEvent e)
  {
    // A press with dragging off, with another button, or off every level leaves -1, which means no
    // drag.
    _dragLevel = _dragEnabled && InputEventUtils.isLeftMouseButton(e)
                 ? getHeader().getItemAt(e.getX(), e.getY()) : -1;
    // The flag is static, so all pivot headers share it and any of them can tell that a level drag
    // is under way.
    _sLevelDragging = (_dragLevel >= 0);
  }

  /**
   * A level released over the level strip of a pivot header of the same
   * table moves there (or, where only swapping is allowed, changes places
   * with the level there).
   */
  private void _levelReleased(MouseEvent e)
  {
    int level = _dragLevel;
    // The drag state is cleared before any return, so every release ends the drag, even one that
    // moves nothing.
    _dragLevel = -1;
    _sLevelDragging = false;
    // Only a header placed directly in a pivot table fires pivot or swap events.
    if ((level < 0) || !(getParent() instanceof PivotTable))
      return;
    PivotTable table = (PivotTable) getParent();

    Component source = e.getComponent();
    // The release goes to the strip where the press began, so the component under the pointer is
    // looked up from there.
    Component target = ComponentUtils.getTargetComponentOutside(source, e.getPoint());
    PivotHeader targetHeader = null;
    // Climbs from the component under the pointer to the nearest enclosing pivot header.
    for (Component c = target; c != null; c = c.getParent())
    {
      if (c instanceof PivotHeader)
      {
        targetHeader = (PivotHeader) c;
        break;
      }
    }
    // The drop must land on the level strip of a header of the same table. Over its cells or
    // anywhere else, nothing happens.
    if ((targetHeader == null) || (targetHeader.getParent() != table) ||
        (target != targetHeader.getHeader()))
      return;

    // Moves the point from the pressed strip's coordinates into those of the target strip.
    Point p = ComponentUtils.translatePoint(source, target, e.getX(), e.getY());
    int targetLevel = targetHeader.getHeader().getItemAt(p.x, p.y);
    // A drop past the last level targets the position after it: with 3 levels, index 3.
    if (targetLevel < 0)
      targetLevel = targetHeader.getHeader().getItemCount();
    // Dropping a level onto itself changes nothing.
    if ((targetHeader == this) && (targetLevel == level))
      return;

    // Pivoting wins when both pivoting and swapping are allowed. With neither allowed, the drop is
    // ignored.
    if (table.isPivotAllowed())
      table.firePivotEvent(this, level, targetHeader, targetLevel);
    else if (table.isSwapAllowed())
      table.fireSwapEvent(this, level, targetHeader, targetLevel);
  }

  private final boolean _isColumn;
  private final SelectorDataSource _columns;
  private final SelectorDataSource _rows;
  private DrillListener _drillListener;
  private CollapseListener _collapseListener;
  private boolean _dragEnabled;
  private int _dragLevel = -1;
  private boolean _drillImagesDisplayed = true;
  private boolean _keepHeaderCellsVisible;
  private int _minimumBreadth;
  /**
   * -1 while no level is being resized.
   */
  private int _resizeItem = -1;

  private static boolean _sLevelDragging;
}
