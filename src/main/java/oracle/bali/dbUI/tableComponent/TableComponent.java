package oracle.bali.dbUI.tableComponent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.DynamicTable;
import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.db.event.DynamicTableAdapter;
import oracle.bali.dbUI.db.event.DynamicTableEvent;
import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.grid.ProxyInputHandler;
import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableMoveAdapter;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * Shows the columns of a database Table as the rows of a table: its display
 * name, and a check box whether the column is selected.  Typing selects the
 * next column whose name starts with what was typed.  Columns may be
 * highlighted (as the ends of links are).  It tells its
 * PropertyChangeListeners when the table changes ("table"), when a column's
 * box is checked or cleared ("columnSelected", with the column as the old
 * value) and when the places of the column rows change on screen
 * ("columnLocation").
 */
public class TableComponent extends LWComponent
{
  public TableComponent()
  {
    // Starts with no table and no rows.
    this(null);
  }

  public TableComponent(Table table)
  {
    setLayout(new BorderLayout());
    _model = new Model();
    _spreadTable = new SpreadTable();
    // Headers are hidden; each row stands for one column of the Table.
    _spreadTable.setRowHeaderVisible(false);
    _spreadTable.setColumnHeaderVisible(false);
    _spreadTable.setModels(_model, null, null);
    add(_spreadTable, BorderLayout.CENTER);

    Grid grid = _spreadTable.getGrid();
    // At most one row is selected at a time.
    grid.setGridSelectionManager(
      GeneralGridSelectionManager.createSingleRowSelectionManager());
    grid.setVerticalSeparatorsVisible(false);
    grid.setHorizontalSeparatorsVisible(false);
    // Grid column 0 shows the name, column 1 the check box.
    grid.setColumnCellInputHandler(0, new NameInputHandler());
    grid.setColumnPainter(1, CheckPainter.getPainter());
    grid.setColumnCellInputHandler(1, new ColumnSelectInputHandler(this));
    grid.setAppearanceManager(new Highlights());
    // Widths in pixels: 120 for the name, 20 for the box.
    _spreadTable.setColumnWidth(0, 120);
    _spreadTable.setColumnWidth(1, 20);

    // Moves and resizes of the grid or the table, and row moves, fire "columnLocation", so
    // whatever is drawn at the rows can follow.
    Listener listener = new Listener();
    grid.addComponentListener(listener);
    _spreadTable.addComponentListener(listener);
    _spreadTable.addMoveListener(listener);

    // With null, setTable returns at once since _table is already null. The empty arrays and zero
    // row count set by the field initialisers stand, and "table" is not fired.
    setTable(table);
  }

  public Table getTable()
  {
    return _table;
  }

  /** Shows the columns of the table, none for null. */
  public void setTable(Table table)
  {
    Table old = _table;
    if (old == table)
      return;
    // Only the shown table's column changes reach _columns.
    if (old instanceof DynamicTable)
      ((DynamicTable) old).removeTableListener(_columns);
    _table = table;
    if (table instanceof DynamicTable)
      ((DynamicTable) table).addTableListener(_columns);
    // Highlights belong to the old table's columns, so they are dropped.
    _highlighted.removeAllElements();
    _updateColumns();
    // Fired only after the rows are rebuilt.
    firePropertyChange("table", old, table);
  }

  public SpreadTable getSpreadTable()
  {
    return _spreadTable;
  }

  /** The column of the table shown in the row. */
  public Column getColumn(int row)
  {
    // A table must be set and the row must be within its columns.
    return _table.getColumn(row);
  }

  /** The row of the column, or -1. */
  public int getColumnIndex(Column column)
  {
    // Identity is tried first and equals second, so the very same Column object wins when several
    // are equal.
    int count = (_table == null) ? 0 : _table.getColumnCount();
    for (int i = 0; i < count; i++)
      if (_table.getColumn(i) == column)
        return i;
    for (int i = 0; i < count; i++)
      if (_table.getColumn(i).equals(column))
        return i;
    return -1;
  }

  public boolean isColumnSelected(Column column)
  {
    int row = getColumnIndex(column);
    return row >= 0 && _checked[row];
  }

  /** Checks the column's box. */
  public void setColumnSelected(Column column, boolean selected)
  {
    int row = getColumnIndex(column);
    // Goes through the model so the cell repaints and "columnSelected" fires. An unchanged box
    // does neither.
    if (row >= 0 && _checked[row] != selected)
      _model.setData(1, row, Boolean.valueOf(selected));
  }

  public boolean isColumnHighlighted(Column column)
  {
    return _highlighted.contains(column);
  }

  /** Shows the column's row in the selection colours. */
  public void setColumnHighlighted(Column column, boolean highlighted)
  {
    // Keeps _highlighted free of duplicates, so a single removeElement unhighlights.
    if (highlighted == isColumnHighlighted(column))
      return;
    if (highlighted)
      _highlighted.addElement(column);
    else
      _highlighted.removeElement(column);
    // Highlights reads _highlighted only when painting, so the grid must repaint.
    _spreadTable.getGrid().repaint();
  }

  /**
   * The y of the top of the column's row in this component's coordinates,
   * kept within the rows on screen.
   */
  public int getColumnLocation(Column column)
  {
    int row = getColumnIndex(column);
    if (row < 0)
      return 0;
    Grid grid = _spreadTable.getGrid();
    // The row's place in the grid's canvas, moved to the grid's outer coordinates, so scrolling is
    // applied.
    Point outer = grid.convertCanvasToOuter(0, grid.getRowPosition(row));
    // The lowest top at which a whole row still fits. For example, a grid 200 high with rows 18
    // high gives 182; a grid shorter than a row gives 0.
    int bottom = Math.max(0, grid.getHeight() - grid.getRowHeight(row));
    // A row scrolled above the view reports 0; one below reports the bottom place.
    outer.y = Math.max(0, Math.min(outer.y, bottom));
    return SwingUtilities.convertPoint(grid, outer, this).y;
  }

  /** Selects the row, scrolls it into view and gives it the focus. */
  public void selectRow(int row, KeyEvent event)
  {
    Grid grid = _spreadTable.getGrid();
    try
    {
      // If the selection is vetoed, nothing is scrolled or focused.
      grid.setSelection(new oracle.bali.ewt.selection.TwoDSelection(row, true));
    }
    catch (PropertyVetoException e)
    {
      return;
    }
    grid.scrollRowIntoView(row);
    // The focus goes to the row's check-box cell, column 1.
    grid.requestFocus(1, row, event);
  }

  private void _updateColumns()
  {
    int count = (_table == null) ? 0 : _table.getColumnCount();
    boolean[] checked = new boolean[count];
    Column[] shown = new Column[count];
    // A box keeps its state only while the very same Column object is still shown; new columns
    // start cleared.
    for (int i = 0; i < count; i++)
    {
      shown[i] = _table.getColumn(i);
      for (int j = 0; j < _shown.length; j++)
        if (_shown[j] == shown[i])
          checked[i] = _checked[j];
    }
    // Read before _rowCount changes, since getRowCount returns it.
    int old = _model.getRowCount();
    _checked = checked;
    _shown = shown;
    _rowCount = count;
    // All old rows are removed and all new rows added rather than diffed. Zero counts fire
    // nothing.
    if (old != 0)
      _model.fire(TwoDModelEvent.ROWS_REMOVED, 0, old);
    if (count != 0)
      _model.fire(TwoDModelEvent.ROWS_ADDED, 0, count);
    revalidate();
    repaint();
    _locationChanged();
  }

  private void _locationChanged()
  {
    firePropertyChange("columnLocation", null, null);
  }

  /**
   * The name column is not edited; its gestures go to a handler that
   * stands in front of the check box column (a ProxyInputHandler, such as
   * the view builder's join maker), which tells the columns apart.
   */
  private static class NameInputHandler extends ProxyInputHandler
  {
    /**
     * Both columns' gestures go to one proxy, which tells them apart by column.
     */
    public CellInputHandler getCellInputHandler(Grid grid, int column, int row)
    {
      CellInputHandler handler = grid.getColumnCellInputHandler(1);
      return (handler instanceof ProxyInputHandler)
             ? handler : NullInputHandler.getCellInputHandler();
    }
  }

  /** The name and the check box of each column. */
  private class Model extends AbstractTwoDModel
  {
    public int getColumnCount()
    {
      return 2;
    }

    public int getRowCount()
    {
      return _rowCount;
    }

    public Object getData(int column, int row)
    {
      // Column 1 is the box; any other column is the name, in the component's locale.
      if (column == 1)
        return Boolean.valueOf(_checked[row]);
      return _table.getColumn(row).getDisplayName(
        LocaleUtils.getDefaultableLocale(TableComponent.this));
    }

    public void setData(int column, int row, Object data)
    {
      // Anything but Boolean.TRUE clears the box, null included.
      boolean checked = Boolean.TRUE.equals(data);
      // Only the box column is editable, and an unchanged value fires nothing.
      if (column != 1 || _checked[row] == checked)
        return;
      _checked[row] = checked;
      fireModelEvent(TwoDModelEvent.INVALIDATE_CELLS, 1, 1, row, 1);
      // The old value is the Column and the new value the check state. The two are never equal, so
      // the change is always fired.
      firePropertyChange("columnSelected", getColumn(row),
                         Boolean.valueOf(checked));
    }

    void fire(int id, int start, int count)
    {
      // Lets _updateColumns fire whole-row events.
      fireModelEvent(id, start, count);
    }
  }

  /** Highlighted columns in the selection colours. */
  private class Highlights implements AppearanceManager
  {
    Highlights()
    {
      _normal = new Appearance();
      _highlight = new Appearance();
      // The look and feel's text selection colours, with blue on white's opposite (white on blue)
      // when it gives none.
      Color bg = UIManager.getColor("textHighlight");
      Color fg = UIManager.getColor("textHighlightText");
      _highlight.setBackground(bg != null ? bg : Color.blue);
      _highlight.setForeground(fg != null ? fg : Color.white);
    }

    public Appearance getCellPaintingAppearance(int column, int row)
    {
      // Rows at or past _rowCount are painted plainly; a highlight covers every cell of the row.
      return (_table != null && row < _rowCount &&
              _highlighted.contains(_table.getColumn(row))) ? _highlight : _normal;
    }

    private final Appearance _normal;
    private final Appearance _highlight;
  }

  /** The places of the rows on screen. */
  private class Listener extends ComponentAdapter implements
    oracle.bali.ewt.table.TableMoveListener
  {
    public void componentResized(ComponentEvent e)
    {
      _locationChanged();
    }

    public void componentMoved(ComponentEvent e)
    {
      _locationChanged();
    }

    /**
     * Only row moves shift the column rows.
     */
    public void columnMoving(TableEvent e)
    {
    }

    public void columnMoved(TableEvent e)
    {
    }

    public void rowMoving(TableEvent e)
    {
    }

    public void rowMoved(TableEvent e)
    {
      _locationChanged();
    }
  }

  /** Columns added to or removed from a dynamic table. */
  private class Columns extends DynamicTableAdapter
  {
    /**
     * Any added or removed column rebuilds all rows, keeping the boxes of the columns still there.
     */
    public void columnAdded(DynamicTableEvent e)
    {
      _updateColumns();
    }

    public void columnRemoved(DynamicTableEvent e)
    {
      _updateColumns();
    }
  }

  private final Model _model;
  private final SpreadTable _spreadTable;
  private final Vector _highlighted = new Vector();
  private final Columns _columns = new Columns();
  private Table _table;
  /**
   * _checked and _shown run in parallel, one entry per row, and _updateColumns replaces them
   * together.
   */
  private boolean[] _checked = new boolean[0];
  private Column[] _shown = new Column[0];
  private int _rowCount;
}
