package oracle.bali.ewt.pivot;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.beans.PropertyVetoException;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.AbstractOneDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.selection.Cell;

/**
 * The data body of a pivot table: a grid of the data, made by
 * createPivotGridGrid, with a header of handles above its columns and one
 * beside its rows (made by createPivotGridColumnHeader and
 * createPivotGridRowHeader) whose items follow the columns and rows of the
 * data.
 */
public class PivotGrid extends SpreadTable
{
  public PivotGrid()
  {
    this(null);
  }

  public PivotGrid(TwoDModel model)
  {
    super(true);
    // The create methods run inside this constructor, before a subclass's own fields are set. The
    // grid is made before the headers, whose HandleModels count its columns and rows.
    _grid = createPivotGridGrid(model);
    _columnHeader = createPivotGridColumnHeader(new HandleModel(true));
    _rowHeader = createPivotGridRowHeader(new HandleModel(false));
    setLayout(new BorderLayout());
    add(_grid, BorderLayout.CENTER);
    javax.swing.JPanel top = new javax.swing.JPanel(new BorderLayout());
    top.setOpaque(false);
    // _corner and _modelListener are field initializers, so they are set before this body runs.
    // The corner, as wide as the row header, keeps the column handles lined up over the columns.
    top.add(_corner, BorderLayout.WEST);
    top.add(_columnHeader, BorderLayout.CENTER);
    add(top, BorderLayout.NORTH);
    add(_rowHeader, BorderLayout.WEST);
    // Listening starts only once both headers exist, because _listenTo brings their HandleModels
    // in step with the model.
    _listenTo(_grid.getModel());
    // cells, rows and columns of the data may be selected, one or many
    _grid.setGridSelectionManager(new GeneralGridSelectionManager(
      GeneralGridSelectionManager.MULTIPLE_SELECTION,
      GeneralGridSelectionManager.MULTIPLE_SELECTION,
      GeneralGridSelectionManager.MULTIPLE_SELECTION));
    // a resize of a handle sizes its column or row and is a resize of this table
    addHeaderResizeListeners();
    // a selection of the cells is a selection of this table
    _grid.addVetoableChangeListener(new java.beans.VetoableChangeListener()
    {
      public void vetoableChange(java.beans.PropertyChangeEvent e)
        throws PropertyVetoException
      {
        // Only the selection property is passed on. A veto from this table's listeners is thrown
        // back out of the grid's change.
        if ("selection".equals(e.getPropertyName()))
          fireVetoableChange("selection", e.getOldValue(), e.getNewValue());
      }
    });
  }

  /**
   * Called from the constructor, so overrides must not rely on a subclass's fields.
   */
  protected PivotGridGrid createPivotGridGrid(TwoDModel model)
  {
    return new PivotGridGrid(model);
  }

  protected PivotGridHeader createPivotGridColumnHeader(OneDModel model)
  {
    return new PivotGridHeader(model, Adjustable.HORIZONTAL);
  }

  protected PivotGridHeader createPivotGridRowHeader(OneDModel model)
  {
    return new PivotGridHeader(model, Adjustable.VERTICAL);
  }

  public Grid getGrid()
  {
    return _grid;
  }

  public Header getColumnHeader()
  {
    return _columnHeader;
  }

  public Header getRowHeader()
  {
    return _rowHeader;
  }

  /**
   * The component at a corner where the headers of handles meet; only the
   * upper left corner (ScrollPaneConstants.UPPER_LEFT_CORNER) has one.
   */
  public Component getCornerComponent(String key)
  {
    // Any other key, null included, gives null.
    return javax.swing.ScrollPaneConstants.UPPER_LEFT_CORNER.equals(key) ? _corner : null;
  }

  /** The width of the header of row handles, 0 while it is hidden. */
  public int getRowHeaderWidth()
  {
    return _rowHeader.isVisible() ? _rowHeader.getPreferredSize().width : 0;
  }

  public int getDefaultRowHeight()
  {
    return _grid.getDefaultRowHeight();
  }

  public void setColumnHeaderVisible(boolean visible)
  {
    _columnHeader.setVisible(visible);
    // Hiding a header changes the corner's size and the layout, hence the revalidate.
    revalidate();
  }

  public void setRowHeaderVisible(boolean visible)
  {
    _rowHeader.setVisible(visible);
    revalidate();
  }

  /** The pivot table this grid is the data body of, or null. */
  public PivotTable getPivotTable()
  {
    return _table;
  }

  /**
   * Package-private, so only classes of this package set the table.
   */
  void setPivotTable(PivotTable table)
  {
    _table = table;
  }

  public TwoDModel getModel()
  {
    return _grid.getModel();
  }

  public void setModel(TwoDModel model)
  {
    _grid.setModel(model);
    // Listens to the grid's model as it stands after setModel.
    _listenTo(_grid.getModel());
  }

  public AppearanceManager getAppearanceManager()
  {
    return _grid.getAppearanceManager();
  }

  public void setAppearanceManager(AppearanceManager manager)
  {
    _grid.setAppearanceManager(manager);
  }

  public int getColumnWidth(int column)
  {
    return _grid.getColumnWidth(column);
  }

  /** Sizes the column of the data and its handle. */
  public void setColumnWidth(int column, int width)
  {
    // The grid and the handle are sized together so the handle stays over its column.
    _grid.setColumnWidth(column, width);
    _columnHeader.setItemSize(column, width);
  }

  /** Sizes the row of the data and its handle. */
  public void setRowHeight(int row, int height)
  {
    // The grid and the handle are sized together so the handle stays beside its row.
    _grid.setRowHeight(row, height);
    _rowHeader.setItemSize(row, height);
  }


  public int getFirstColumnOnScreen()
  {
    return PivotGrid.firstOnScreen(_grid, true);
  }

  public int getFirstRowOnScreen()
  {
    return PivotGrid.firstOnScreen(_grid, false);
  }

  /** The number of columns wholly on screen. */
  public int getOnScreenColumnCount()
  {
    return PivotGrid.onScreenCount(_grid, true);
  }

  /** The number of rows wholly on screen. */
  public int getOnScreenRowCount()
  {
    return PivotGrid.onScreenCount(_grid, false);
  }

  public boolean isColumnVisible(int column)
  {
    return _grid.isColumnVisible(column);
  }

  public void setColumnVisible(int column, boolean visible)
  {
    // The handle is hidden or shown with its column.
    _grid.setColumnVisible(column, visible);
    _columnHeader.setItemVisible(column, visible);
    revalidate();
  }

  public boolean isRowVisible(int row)
  {
    return _grid.isRowVisible(row);
  }

  public void setRowVisible(int row, boolean visible)
  {
    // The handle is hidden or shown with its row.
    _grid.setRowVisible(row, visible);
    _rowHeader.setItemVisible(row, visible);
    revalidate();
  }

  /** The painter of the lines below the cells of the data; null draws plain lines. */
  public Painter getHorizontalSeparatorPainter()
  {
    return _grid.getHorizontalSeparatorPainter();
  }

  public void setHorizontalSeparatorPainter(Painter painter)
  {
    _grid.setHorizontalSeparatorPainter(painter);
  }

  /** The painter of the lines right of the cells of the data; null draws plain lines. */
  public Painter getVerticalSeparatorPainter()
  {
    return _grid.getVerticalSeparatorPainter();
  }

  public void setVerticalSeparatorPainter(Painter painter)
  {
    _grid.setVerticalSeparatorPainter(painter);
  }

  public boolean getVerticalSeparatorsVisible()
  {
    return _grid.getVerticalSeparatorsVisible();
  }

  public void setVerticalSeparatorsVisible(boolean visible)
  {
    _grid.setVerticalSeparatorsVisible(visible);
  }

  public boolean getHorizontalSeparatorsVisible()
  {
    return _grid.getHorizontalSeparatorsVisible();
  }

  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    _grid.setHorizontalSeparatorsVisible(visible);
  }

  public int getRowHeight(int row)
  {
    return _grid.getRowHeight(row);
  }

  public int getDefaultColumnWidth()
  {
    return _grid.getDefaultColumnWidth();
  }

  public boolean isColumnHeaderVisible()
  {
    return _columnHeader.isVisible();
  }

  public boolean isRowHeaderVisible()
  {
    return _rowHeader.isVisible();
  }

  public void setFocusCell(Cell cell)
  {
    _grid.setFocusCell(cell);
  }

  /** The first column (or row) of a grid at least partly on screen, or -1. */
  static int firstOnScreen(Grid grid, boolean columns)
  {
    Rectangle view = grid.getVisibleRect();
    return columns ? grid.getColumnAt(view.x) : grid.getRowAt(view.y);
  }

  /** The number of columns (or rows) of a grid wholly on screen. */
  static int onScreenCount(Grid grid, boolean columns)
  {
    Rectangle view = grid.getVisibleRect();
    int start = columns ? view.x : view.y;
    int end = start + (columns ? view.width : view.height);
    int count = 0;
    // Walks visible items from the first on screen until one ends past the view. One that starts
    // before the view is partly hidden and is not counted. For a view from 100 to 400 with items
    // 80 wide at 80, 160, 240 and 320, the one at 80 is skipped and the next three count, giving
    // 3.
    for (int i = firstOnScreen(grid, columns); i >= 0;
         i = columns ? grid.getNextVisibleColumn(i) : grid.getNextVisibleRow(i))
    {
      int pos = columns ? grid.getColumnPosition(i) : grid.getRowPosition(i);
      if (pos + (columns ? grid.getColumnWidth(i) : grid.getRowHeight(i)) > end)
        break;
      if (pos >= start)
        count++;
    }
    return count;
  }

  private void _listenTo(TwoDModel model)
  {
    // The old model is let go first, so a model set again is not listened to twice. On the first
    // call there is none.
    if (_model != null)
      _model.removeModelListener(_modelListener);
    _model = model;
    // Listens to the new model, then brings the handle counts in step with its columns and rows.
    model.addModelListener(_modelListener);
    ((HandleModel) _columnHeader.getModel()).changed();
    ((HandleModel) _rowHeader.getModel()).changed();
  }

  /** The grid of a pivot grid. */
  public class PivotGridGrid extends Grid
  {
    public PivotGridGrid()
    {
      this(null);
    }

    public PivotGridGrid(TwoDModel model)
    {
      super(model);
    }

    /**
     * Not static, so each one belongs to the PivotGrid that made it.
     */
    public PivotGrid getPivotGrid()
    {
      return PivotGrid.this;
    }
  }

  /** A header of the handles of the columns or rows of a pivot grid. */
  public class PivotGridHeader extends Header
  {
    public PivotGridHeader(OneDModel model, int orientation)
    {
      super(model, orientation);
    }

    public PivotGrid getPivotGrid()
    {
      return PivotGrid.this;
    }
  }

  /** One empty handle per column or row of the data. */
  private class HandleModel extends AbstractOneDModel
  {
    HandleModel(boolean columns)
    {
      _columns = columns;
    }

    public int getItemCount()
    {
      // Counts 0 while there is no grid yet.
      if (_grid == null)
        return 0;
      return _columns ? _grid.getColumnCount() : _grid.getRowCount();
    }

    public Object getData(int index)
    {
      // Handles have no text: every item reads as an empty string, and setData ignores what it is
      // given.
      return "";
    }

    public void setData(int index, Object data)
    {
    }

    void changed()
    {
      // Fires only the difference from the last count. With 5 known and 8 now, it fires
      // ITEMS_ADDED at 5 for 3; with 8 known and 5 now, ITEMS_REMOVED at 5 for 3. Equal counts
      // fire nothing.
      int count = getItemCount();
      if (count < _count)
        fireModelEvent(OneDModelEvent.ITEMS_REMOVED, count, _count - count);
      else if (count > _count)
        fireModelEvent(OneDModelEvent.ITEMS_ADDED, _count, count - _count);
      // _count starts at 0, so the first call reports every column or row as added.
      _count = count;
    }

    private final boolean _columns;
    private int _count;
  }

  /**
   * The counts are used, not the event's range, so handles are always added or removed at the end.
   */
  private final TwoDModelAdapter _modelListener = new TwoDModelAdapter()
  {
    public void columnsAdded(TwoDModelEvent e)
    {
      ((HandleModel) _columnHeader.getModel()).changed();
    }

    public void columnsRemoved(TwoDModelEvent e)
    {
      ((HandleModel) _columnHeader.getModel()).changed();
    }

    public void rowsAdded(TwoDModelEvent e)
    {
      ((HandleModel) _rowHeader.getModel()).changed();
    }

    public void rowsRemoved(TwoDModelEvent e)
    {
      ((HandleModel) _rowHeader.getModel()).changed();
    }
  };

  /** Above the row handles, beside the column handles: as wide and high as they are. */
  private final Component _corner = new LWComponent()
  {
    // A hidden header gives 0 in its direction, so the corner shrinks with it.
    public java.awt.Dimension getPreferredSize()
    {
      return new java.awt.Dimension(
        _rowHeader.isVisible() ? _rowHeader.getPreferredSize().width : 0,
        _columnHeader.isVisible() ? _columnHeader.getPreferredSize().height : 0);
    }
  };
  private final PivotGridGrid _grid;
  private final PivotGridHeader _columnHeader;
  private final PivotGridHeader _rowHeader;
  /**
   * The model being listened to, kept so it can be let go when replaced.
   */
  private TwoDModel _model;
  private PivotTable _table;
}
