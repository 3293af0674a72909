package oracle.bali.ewt.pivot;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.beans.PropertyVetoException;
import java.util.Vector;

import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.elaf.EWTPivotHeaderUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.SingleAppearanceManager;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.HeaderEvent;
import oracle.bali.ewt.header.HeaderResizeListener;
import oracle.bali.ewt.model.AbstractOneDModel;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.painter.Painter;

/**
 * The header of a pivot table: a grid of AbstractPivotHeaderCells, one
 * row (HORIZONTAL header, above the data) or one column (VERTICAL header,
 * beside the data) per layer, in a PivotScrollPaneView with a header of the
 * layers beside it (the row header of a horizontal pivot header, the
 * column header of a vertical one).  A cell that can be drilled fires a DrillEvent when clicked; an
 * item dragged from one layer onto another fires a PivotEvent (a swap when
 * it is dropped onto the middle of the other layer).
 */
public class PivotHeader extends SpreadTable
{
  public PivotHeader()
  {
    this(null, Adjustable.HORIZONTAL);
  }

  public PivotHeader(TwoDModel model, int orientation)
  {
    super(true);
    _orientation = orientation;
    // The grid starts without a model. setModel, further down, installs one and its listener once
    // the layer headers exist.
    _grid = createPivotHeaderGrid(null);
    _grid.setDefaultPainter(new PivotHeaderPainter(this));
    _columnHeader = createPivotHeaderColumnHeader(new LayerModel(true));
    _rowHeader = createPivotHeaderRowHeader(new LayerModel(false));
    _pane = new PivotScrollPaneView(_grid);
    _pane.setHorizontalScrollBarPolicy(
      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    _pane.setVerticalScrollBarPolicy(
      ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
    _pane.setBorder(null);
    // Only one layer header is placed in the pane. The other one is still kept and sized, but it
    // is not shown.
    if (orientation == Adjustable.HORIZONTAL)
      _pane.setRowHeaderView(_rowHeader);
    else
      _pane.setColumnHeaderView(_columnHeader);
    setLayout(new BorderLayout());
    add(_pane, BorderLayout.CENTER);
    _layerHeader().addMouseMotionListener(new MouseMotionAdapter()
    {
      public void mouseMoved(MouseEvent e)
      {
        Header layers = _layerHeader();
        int layer = layers.getItemAt(e.getX(), e.getY());
        // A null cursor makes the label header inherit its parent's cursor away from a layer.
        layers.setCursor((layer < 0) ? null : getAxisLabelDrillCursor(layer));
      }
    });
    _columnHeader.addResizeListener(new LayerResize(true));
    _rowHeader.addResizeListener(new LayerResize(false));
    setInputHandler(new PivotHeaderInputHandler());
    setModel(model);
    updateUI();
    // cells, rows and columns of the header may be selected, one or many
    _grid.setGridSelectionManager(new GeneralGridSelectionManager(
      GeneralGridSelectionManager.MULTIPLE_SELECTION,
      GeneralGridSelectionManager.MULTIPLE_SELECTION,
      GeneralGridSelectionManager.MULTIPLE_SELECTION));
    // a selection of the cells is a selection of this table
    _grid.addVetoableChangeListener(new java.beans.VetoableChangeListener()
    {
      public void vetoableChange(java.beans.PropertyChangeEvent e)
        throws PropertyVetoException
      {
        // Only the selection is forwarded. A PropertyVetoException thrown by this table's
        // listeners propagates back to the grid and vetoes the change there.
        if ("selection".equals(e.getPropertyName()))
          fireVetoableChange("selection", e.getOldValue(), e.getNewValue());
      }
    });
  }

  public String getUIClassID()
  {
    return "EWTPivotHeaderUI";
  }

  public void updateUI()
  {
    // The basic delegate is registered only when none is registered for this ID, so a look and
    // feel may supply its own.
    if (UIManager.get(getUIClassID()) == null)
      UIManager.put(getUIClassID(),
                    "oracle.bali.ewt.elaf.basic.BasicEWTPivotHeaderUI");
    setUI(UIManager.getUI(this));
  }

  /** The look and feel delegate: swap colors and drill images. */
  public EWTPivotHeaderUI getPivotHeaderUI()
  {
    // A ui of any other type, or none, is installed afresh before the cast.
    if (!(ui instanceof EWTPivotHeaderUI))
      updateUI();
    return (EWTPivotHeaderUI) ui;
  }

  protected PivotHeaderGrid createPivotHeaderGrid(TwoDModel model)
  {
    return new PivotHeaderGrid(model);
  }

  protected PivotHeaderHeader createPivotHeaderColumnHeader(OneDModel model)
  {
    return new PivotHeaderHeader(model, Adjustable.HORIZONTAL);
  }

  protected PivotHeaderHeader createPivotHeaderRowHeader(OneDModel model)
  {
    return new PivotHeaderHeader(model, Adjustable.VERTICAL);
  }

  /** The model of the labels of the layers. */
  public OneDModel getAxisLabelModel()
  {
    return _layerHeader().getModel();
  }

  /** Whether the labels of the layers are shown beside (or above) the cells. */
  public boolean isAxisLabelsVisible()
  {
    return _layerHeader().isVisible();
  }

  public void setAxisLabelsVisible(boolean visible)
  {
    // The header is laid out again, because showing or hiding the labels changes its size.
    _layerHeader().setVisible(visible);
    revalidate();
    repaint();
  }

  /** Sets the model of the labels of the layers. */
  public void setAxisLabelModel(OneDModel model)
  {
    // A model that is not a LayerModel is left alone when layers are added or removed.
    _layerHeader().setModel(model);
  }

  /**
   * The layer a drag from a point of the grid moves: the row under it in a
   * horizontal header, the column in a vertical one; -1 when there is none.
   * A diagonal drag takes the same layer.
   */
  /** The layer being dragged, -1 while no layer is. */
  public int getDragIndex()
  {
    return _dragIndex;
  }

  void setDragIndex(int index)
  {
    _dragIndex = index;
  }

  protected int getDragIndex(Point p, boolean diagonal)
  {
    // An empty grid gives -1 before any position lookup.
    if (_grid.getRowCount() == 0 || _grid.getColumnCount() == 0)
      return -1;
    return isHorizontal() ? _grid.getRowAt(p.y) : _grid.getColumnAt(p.x);
  }

  public Grid getGrid()
  {
    return _grid;
  }

  public Header getRowHeader()
  {
    return _rowHeader;
  }

  public Header getColumnHeader()
  {
    return _columnHeader;
  }

  public int getOrientation()
  {
    return _orientation;
  }

  public boolean isHorizontal()
  {
    return _orientation == Adjustable.HORIZONTAL;
  }

  /** The header of the layers: the row header of a horizontal pivot header, else the column header. */
  private Header _layerHeader()
  {
    return isHorizontal() ? _rowHeader : _columnHeader;
  }

  /** The painter of the labels of the layers. */
  public Painter getAxisLabelPainter()
  {
    return _layerHeader().getDefaultPainter();
  }

  public void setAxisLabelPainter(Painter painter)
  {
    _layerHeader().setDefaultPainter(painter);
  }

  /** The cursor over the label of a layer that can be drilled. */
  protected Cursor getAxisLabelDrillCursor(int layer)
  {
    return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
  }

  /** The appearance the cells are painted with when the appearance manager gives none. */
  public Appearance getDefaultAppearance()
  {
    AppearanceManager manager = getAppearanceManager();
    // Only a SingleAppearanceManager gives an appearance here. Any other manager falls back to the
    // layer header's appearance.
    if (manager instanceof SingleAppearanceManager)
      return ((SingleAppearanceManager) manager).getAppearance();
    return _layerHeader().getAppearance();
  }

  public TwoDModel getModel()
  {
    return _grid.getModel();
  }

  public void setModel(TwoDModel model)
  {
    TwoDModel old = _grid.getModel();
    // The listener comes off the old model before the swap, so the old model no longer reaches
    // this header.
    if (old != null && _modelListener != null)
      old.removeModelListener(_modelListener);
    // A null model becomes the NullTwoDModel, so getModel() and the listener below never meet
    // null.
    _grid.setModel((model == null) ? NullTwoDModel.getTwoDModel() : model);
    // Only added or removed rows and columns change the number of layers, so changes to cell data
    // are not listened for here.
    _modelListener = new TwoDModelAdapter()
    {
      public void columnsAdded(TwoDModelEvent e)
      {
        _layersChanged();
      }

      public void columnsRemoved(TwoDModelEvent e)
      {
        _layersChanged();
      }

      public void rowsAdded(TwoDModelEvent e)
      {
        _layersChanged();
      }

      public void rowsRemoved(TwoDModelEvent e)
      {
        _layersChanged();
      }
    };
    _grid.getModel().addModelListener(_modelListener);
    // The layer headers are brought up to the row and column counts of the new model.
    _layersChanged();
  }

  /** The number of layers: rows of a horizontal header, columns of a vertical one. */
  public int getLayerCount()
  {
    return (_orientation == Adjustable.HORIZONTAL) ? _grid.getRowCount()
                                                   : _grid.getColumnCount();
  }

  /** The cell of the header at a grid column and row, or null. */
  public AbstractPivotHeaderCell getCell(int column, int row)
  {
    // Out-of-range indices give null, as does data that is not an AbstractPivotHeaderCell.
    if (column < 0 || row < 0 || column >= _grid.getColumnCount() ||
        row >= _grid.getRowCount())
      return null;
    Object data = getModel().getData(column, row);
    return (data instanceof AbstractPivotHeaderCell)
             ? (AbstractPivotHeaderCell) data : null;
  }

  public void setInputHandler(PivotHeaderInputHandler handler)
  {
    // The old handler is detached first, so it no longer points to this header. A null handler is
    // allowed and is passed on to the grid as well.
    if (_inputHandler != null)
      _inputHandler.setPivotHeader(null);
    _inputHandler = handler;
    if (handler != null)
      handler.setPivotHeader(this);
    _grid.setDefaultInputHandler(handler);
  }

  public PivotHeaderInputHandler getInputHandler()
  {
    return _inputHandler;
  }

  public void setGridFocusTraversable(boolean traversable)
  {
    _grid.setFocusable(traversable);
  }

  public AppearanceManager getAppearanceManager()
  {
    return _grid.getAppearanceManager();
  }

  public void setAppearanceManager(AppearanceManager manager)
  {
    _grid.setAppearanceManager(manager);
  }

  public Painter getDefaultPainter()
  {
    return _grid.getDefaultPainter();
  }

  public void setDefaultPainter(Painter painter)
  {
    _grid.setDefaultPainter(painter);
  }

  public int getColumnWidth(int column)
  {
    return _grid.getColumnWidth(column);
  }

  public void setColumnWidth(int column, int width)
  {
    _grid.setColumnWidth(column, width);
    // The column header item is kept the same size as the grid column.
    _columnHeader.setItemSize(column, width);
    revalidate();
  }

  public int getRowHeight(int row)
  {
    return _grid.getRowHeight(row);
  }

  public void setRowHeight(int row, int height)
  {
    _grid.setRowHeight(row, height);
    // The row header item is kept the same size as the grid row.
    _rowHeader.setItemSize(row, height);
    revalidate();
  }

  public int getDefaultColumnWidth()
  {
    return _grid.getDefaultColumnWidth();
  }

  public void setDefaultColumnWidth(int width)
  {
    _grid.setDefaultColumnWidth(width);
    // The column header's default item size is kept the same as the grid's default column width.
    _columnHeader.setDefaultItemSize(width);
    revalidate();
  }

  public oracle.bali.ewt.geometry.GeneralGeometryManager getRowGeometryManager()
  {
    return _grid.getRowGeometryManager();
  }

  public oracle.bali.ewt.geometry.GeneralGeometryManager getColumnGeometryManager()
  {
    return _grid.getColumnGeometryManager();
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
    _grid.setColumnVisible(column, visible);
    revalidate();
  }

  public boolean isRowVisible(int row)
  {
    return _grid.isRowVisible(row);
  }

  public void setRowVisible(int row, boolean visible)
  {
    _grid.setRowVisible(row, visible);
    revalidate();
  }

  /** The pivot table whose header this is, or null. */
  public PivotTable getPivotTable()
  {
    return _table;
  }

  void setPivotTable(PivotTable table)
  {
    _table = table;
  }

  /**
   * Whether the text of a cell partly scrolled off stays in the part of the
   * cell still on screen.
   */
  public boolean getKeepHeaderCellsVisible()
  {
    return _keepCellsVisible;
  }

  public void setKeepHeaderCellsVisible(boolean keep)
  {
    _keepCellsVisible = keep;
    repaint();
  }

  /** The width of the header of the layers beside a horizontal header. */
  public int getRowHeaderWidth()
  {
    return _rowHeaderWidth;
  }

  public void setRowHeaderWidth(int width)
  {
    _rowHeaderWidth = width;
    // Only the width is replaced; the row header keeps the height it prefers.
    _rowHeader.setPreferredSize(new Dimension(width,
                                  _rowHeader.getPreferredSize().height));
    revalidate();
  }

  /** The height of the header of the layers above a vertical header. */
  public int getColumnHeaderHeight()
  {
    return _columnHeaderHeight;
  }

  public void setColumnHeaderHeight(int height)
  {
    _columnHeaderHeight = height;
    // Only the height is replaced; the column header keeps the width it prefers.
    _columnHeader.setPreferredSize(new Dimension(
                                     _columnHeader.getPreferredSize().width,
                                     height));
    revalidate();
  }

  /** Whether the cells are drawn as an outline, indented by their level. */
  public boolean isOutline()
  {
    return _outline;
  }

  public void setOutline(boolean outline)
  {
    _outline = outline;
    repaint();
  }

  /** The width of the whole header: its cells, and the layer labels beside a horizontal one. */
  public int getCanvasWidth()
  {
    int width = _grid.getCanvasSize().width;
    // The row header adds its width only beside a horizontal header, and only while it is shown.
    if (_orientation == Adjustable.HORIZONTAL && _rowHeader.isVisible())
      width += _rowHeader.getPreferredSize().width;
    return width;
  }

  /** The height of the whole header: its cells, and the layer labels above a vertical one. */
  public int getCanvasHeight()
  {
    int height = _grid.getCanvasSize().height;
    if (_orientation != Adjustable.HORIZONTAL && _columnHeader.isVisible())
      height += _columnHeader.getPreferredSize().height;
    return height;
  }

  public int getCanvasOriginX()
  {
    return _grid.getCanvasOrigin().x;
  }

  public int getCanvasOriginY()
  {
    return _grid.getCanvasOrigin().y;
  }

  public Dimension getPreferredScrollableViewportSize()
  {
    Dimension d = _grid.getPreferredScrollableViewportSize();
    // The stored width or height is added whether or not the labels are shown, and it is 0 until
    // it is set. For example, a grid 400 by 60 with a row header width of 80 gives 480 by 60.
    if (_orientation == Adjustable.HORIZONTAL)
      d.width += _rowHeaderWidth;
    else
      d.height += _columnHeaderHeight;
    return d;
  }

  public void addPivotListener(PivotListener listener)
  {
    // A listener that was already added is not added a second time.
    if (!_pivotListeners.contains(listener))
      _pivotListeners.addElement(listener);
  }

  public void removePivotListener(PivotListener listener)
  {
    _pivotListeners.removeElement(listener);
  }

  public void addDrillListener(DrillListener listener)
  {
    if (!_drillListeners.contains(listener))
      _drillListeners.addElement(listener);
  }

  public void removeDrillListener(DrillListener listener)
  {
    _drillListeners.removeElement(listener);
  }

  public void addCollapseListener(CollapseListener listener)
  {
    if (!_collapseListeners.contains(listener))
      _collapseListeners.addElement(listener);
  }

  public void removeCollapseListener(CollapseListener listener)
  {
    _collapseListeners.removeElement(listener);
  }

  /** Tells the collapse listeners that the drilled-down cell at column, row collapses. */
  public void fireCollapseEvent(int column, int row)
  {
    CollapseEvent e = new CollapseEvent(this, CollapseEvent.COLLAPSE,
                                        _orientation, column, row);
    // Listeners are called from a snapshot, so one may add or remove listeners while the event is
    // being delivered.
    Object[] l = _collapseListeners.toArray();
    for (int i = 0; i < l.length; i++)
      ((CollapseListener) l[i]).collapse(e);
  }

  public void addPivotHeaderResListener(PivotHeaderResListener listener)
  {
    if (!_resListeners.contains(listener))
      _resListeners.addElement(listener);
  }

  public void removePivotHeaderResListener(PivotHeaderResListener listener)
  {
    _resListeners.removeElement(listener);
  }

  /** Tells the pivot listeners that an item moved from one layer to another. */
  protected void firePivotEvent(Object source, int oldIndex, Object dest,
                                int newIndex)
  {
    _firePivot(new PivotEvent(source, PivotEvent.PIVOT, dest, oldIndex,
                              newIndex));
  }

  /** Tells the pivot listeners that two layers swap places. */
  protected void fireSwapEvent(Object source, int oldIndex, Object dest,
                               int newIndex)
  {
    _firePivot(new PivotEvent(source, PivotEvent.SWAP, dest, oldIndex,
                              newIndex));
  }

  /**
   * Asks the drill listeners to drill the cell at column, row: a
   * DRILL_REQUEST that a listener may consume; a listener that grants it
   * drills through fireDrillEvent(column, row, content).  Returns whether
   * the request was not consumed.
   */
  public boolean fireDrillEvent(int column, int row)
  {
    // With no cell there, the request carries null content.
    AbstractPivotHeaderCell cell = getCell(column, row);
    Object content = (cell == null) ? null : cell.getData();
    DrillEvent request = new DrillEvent(this, DrillEvent.DRILL_REQUEST,
                                        _orientation, column, row, content,
                                        this);
    Object[] l = _drillListeners.toArray();
    for (int i = 0; i < l.length; i++)
      ((DrillListener) l[i]).headerCellDrillRequest(request);
    // The result is true when no listener consumed the request, including when there are no
    // listeners.
    return !request.isConsumed();
  }

  /**
   * Drills the cell: the drill listeners hear headerCellDrill with the
   * content given (a listener that granted a drill request fires it).
   */
  public void fireDrillEvent(int column, int row, Object headerContent)
  {
    DrillEvent drill = new DrillEvent(this, DrillEvent.DRILL, _orientation,
                                      column, row, headerContent, this);
    Object[] l = _drillListeners.toArray();
    for (int i = 0; i < l.length; i++)
      ((DrillListener) l[i]).headerCellDrill(drill);
  }

  /**
   * Whether an item dragged to a point of the grid swaps with the layer
   * there rather than moving beside it: the point is over a layer and more
   * than a quarter of the layer's size inside both its ends.  A diagonal
   * drag is judged the same way.
   */
  protected boolean isSwap(Point p, boolean diagonal)
  {
    boolean horizontal = isHorizontal();
    int layer = horizontal ? _grid.getRowAt(p.y) : _grid.getColumnAt(p.x);
    if (layer < 0)
      return false;
    int pos = horizontal ? _grid.getRowPosition(layer)
                         : _grid.getColumnPosition(layer);
    int size = horizontal ? _grid.getRowHeight(layer)
                          : _grid.getColumnWidth(layer);
    int at = (horizontal ? p.y : p.x) - pos;
    // The swap band is the middle half of the layer, both ends exclusive, with integer quarters. A
    // row at 100 that is 40 high gives size / 4 = 10, so p.y from 111 to 129 swaps; outside it the
    // drop lands beside the layer.
    return at > size / 4 && at < size - size / 4;
  }

  /**
   * The index of the layer a drop at a point of the grid goes before: the
   * nearer edge of the layer under it, the layer count past the last.
   */
  protected int getDropIndex(Point where, boolean columnDrop,
                             boolean appendToEdge)
  {
    int count = columnDrop ? _grid.getColumnCount() : _grid.getRowCount();
    // An edge drop appends past the last layer and never looks at the point.
    if (appendToEdge)
      return count;
    // Only this method turns the point from the grid's outer coordinates into canvas coordinates
    // before the lookup.
    Point p = _grid.convertOuterToCanvas(where.x, where.y);
    int at = columnDrop ? p.x : p.y;
    int index = columnDrop ? _grid.getColumnAt(at) : _grid.getRowAt(at);
    // A point off the grid goes before the first layer when it lies before the start, and past the
    // last layer (the count) when it lies after the end.
    if (index < 0)
      return (at < 0) ? 0 : count;
    int pos = columnDrop ? _grid.getColumnPosition(index)
                         : _grid.getRowPosition(index);
    int size = columnDrop ? _grid.getColumnWidth(index)
                          : _grid.getRowHeight(index);
    // A drop goes after the layer only when strictly past its middle. A column at 200 that is 50
    // wide takes at 226 to give index + 1; at 225 it gives index.
    return (at - pos > size / 2) ? index + 1 : index;
  }

  /** Paints a bar before the column (or row) dropIndex of the grid. */
  protected void paintDropFeedback(Graphics g, int dropIndex,
                                   boolean columnDrop)
  {
    int count = columnDrop ? _grid.getColumnCount() : _grid.getRowCount();
    int pos;
    // A drop index equal to the count puts the bar at the far end of all the layers.
    if (dropIndex < count)
      pos = columnDrop ? _grid.getColumnPosition(dropIndex)
                       : _grid.getRowPosition(dropIndex);
    else
      pos = columnDrop ? _grid.getColumnGeometryManager().getTotalSize()
                       : _grid.getRowGeometryManager().getTotalSize();
    Color old = g.getColor();
    g.setColor(Color.black);
    if (columnDrop)
      g.fillRect(pos - 1, 0, 2, _grid.getHeight());
    else
      g.fillRect(0, pos - 1, _grid.getWidth(), 2);
    // The caller's color is put back on the Graphics.
    g.setColor(old);
  }

  private void _firePivot(PivotEvent e)
  {
    Object[] l = _pivotListeners.toArray();
    for (int i = 0; i < l.length; i++)
      if (e.getID() == PivotEvent.SWAP)
        ((PivotListener) l[i]).swap(e);
      else
        ((PivotListener) l[i]).pivot(e);
  }

  /**
   * Both layer models are kept in step, even though only one of them is on screen.
   */
  private void _layersChanged()
  {
    // A layer header given its own label model (setAxisLabelModel) keeps that model's items.
    if (_columnHeader.getModel() instanceof LayerModel)
      ((LayerModel) _columnHeader.getModel()).changed();
    if (_rowHeader.getModel() instanceof LayerModel)
      ((LayerModel) _rowHeader.getModel()).changed();
    revalidate();
    repaint();
  }

  /** The grid of the cells of a pivot header. */
  public class PivotHeaderGrid extends Grid
  {
    public PivotHeaderGrid(TwoDModel model)
    {
      super(model);
    }

    public PivotHeader getPivotHeader()
    {
      return PivotHeader.this;
    }

    protected Grid.AccessibleGrid createAccessibleGrid()
    {
      return new PivotHeaderAccessibleGrid();
    }

    /** Names a cell by the data of the header cell over it. */
    public class PivotHeaderAccessibleGrid extends Grid.AccessibleGrid
    {
      public PivotHeaderAccessibleGrid()
      {
      }

      protected String getAccessibleName(int column, int row, Object userData)
      {
        // A header cell is named by its data rather than by the cell object itself.
        if (userData instanceof AbstractPivotHeaderCell)
          userData = ((AbstractPivotHeaderCell) userData).getData();
        return (userData == null) ? "" : userData.toString();
      }
    }
  }

  /** The header of the layers of a pivot header. */
  public class PivotHeaderHeader extends Header
  {
    public PivotHeaderHeader(OneDModel model, int orientation)
    {
      super(model, orientation);
    }

    public PivotHeader getPivotHeader()
    {
      return PivotHeader.this;
    }

    public class PivotHeaderAccessibleHeader extends Header.AccessibleHeader
    {
    }
  }

  /** One empty item per grid column (column header) or row (row header). */
  private class LayerModel extends AbstractOneDModel
  {
    LayerModel(boolean columns)
    {
      _columns = columns;
    }

    public int getItemCount()
    {
      return _columns ? _grid.getColumnCount() : _grid.getRowCount();
    }

    public Object getData(int index)
    {
      // Every layer label is empty, and setData ignores what it is given.
      return "";
    }

    public void setData(int index, Object data)
    {
    }

    void changed()
    {
      // _count is the count last announced, starting at 0, so the first call after the model is
      // set fires ITEMS_ADDED for every layer. Items are only added or removed at the tail: going
      // from 5 to 3 fires ITEMS_REMOVED at 3 for 2 items. An unchanged count fires nothing.
      int count = getItemCount();
      if (count < _count)
        fireModelEvent(OneDModelEvent.ITEMS_REMOVED, count, _count - count);
      else if (count > _count)
        fireModelEvent(OneDModelEvent.ITEMS_ADDED, _count, count - _count);
      _count = count;
    }

    private final boolean _columns;
    private int _count;
  }

  /** Keeps the grid's layers sized as the layer headers and tells the resize listeners. */
  private class LayerResize implements HeaderResizeListener
  {
    LayerResize(boolean columns)
    {
      _columns = columns;
    }

    public void itemResizing(HeaderEvent e)
    {
      PivotHeaderEvent pe = _event(true, e);
      Object[] l = _resListeners.toArray();
      for (int i = 0; i < l.length; i++)
        if (_columns)
          ((PivotHeaderResListener) l[i]).headerColumnResizing(pe);
        else
          ((PivotHeaderResListener) l[i]).headerRowResizing(pe);
      // A resizing listener that consumes the pivot event consumes the header's event too.
      if (pe.isConsumed())
        e.consume();
    }

    public void itemResized(HeaderEvent e)
    {
      // The grid takes the new size before the listeners hear of it, so they see the resized
      // layer.
      if (_columns)
        _grid.setColumnWidth(e.getItem(), e.getNewSize());
      else
        _grid.setRowHeight(e.getItem(), e.getNewSize());
      PivotHeaderEvent pe = _event(false, e);
      Object[] l = _resListeners.toArray();
      for (int i = 0; i < l.length; i++)
        if (_columns)
          ((PivotHeaderResListener) l[i]).headerColumnResized(pe);
        else
          ((PivotHeaderResListener) l[i]).headerRowResized(pe);
    }

    private PivotHeaderEvent _event(boolean resizing, HeaderEvent e)
    {
      int id = _columns ? (resizing ? PivotHeaderEvent.COLUMN_RESIZING
                                    : PivotHeaderEvent.COLUMN_RESIZED)
                        : (resizing ? PivotHeaderEvent.ROW_RESIZING
                                    : PivotHeaderEvent.ROW_RESIZED);
      // A column resize carries row -1, and a row resize carries column -1.
      return new PivotHeaderEvent(PivotHeader.this, id, _orientation,
                                  _columns ? e.getItem() : -1,
                                  _columns ? -1 : e.getItem(),
                                  e.getNewSize());
    }

    private final boolean _columns;
  }

  private final int _orientation;
  private final Grid _grid;
  private final PivotScrollPaneView _pane;
  private final Header _columnHeader;
  private final Header _rowHeader;
  private PivotHeaderInputHandler _inputHandler;
  private TwoDModelAdapter _modelListener;
  private int _rowHeaderWidth;
  private int _columnHeaderHeight;
  private boolean _outline;
  private boolean _keepCellsVisible;
  private PivotTable _table;
  private final Vector _pivotListeners = new Vector();
  private final Vector _drillListeners = new Vector();
  private final Vector _resListeners = new Vector();
  private final Vector _collapseListeners = new Vector();
  private int _dragIndex = -1;
}
