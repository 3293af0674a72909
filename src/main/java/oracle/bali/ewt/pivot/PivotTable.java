package oracle.bali.ewt.pivot;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.beans.PropertyVetoException;

import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.selection.Cell;

/**
 * A spread table whose headers are pivot headers: the data in a PivotGrid,
 * the column pivot header (its layers stacked above the data) and the row
 * pivot header (its layers side by side before the data) scrolling with it
 * in a PivotScrollPaneView.  The widths of the data columns and the heights
 * of the data rows are kept the same in the grid and the headers; the pivot,
 * drill, collapse and resize listeners of the table hear both headers.
 */
public class PivotTable extends LWComponent
{
  /** Print property: the table is printed with raised header cells. */
  public static final String PRINT_RAISED = "pivotTable.printRaised";
  /** Print property: the layer selectors of the column header are printed. */
  public static final String DISPLAY_COLUMN_SELECTORS =
    "pivotTable.displayColumnSelectors";
  /** Print property: the layer selectors of the row header are printed. */
  public static final String DISPLAY_ROW_SELECTORS =
    "pivotTable.displayRowSelectors";
  /** Print property: the column pivot header is printed on every page. */
  public static final String DUPLICATE_COLUMN_PIVOT_HEADER =
    "pivotTable.duplicateColumnPivotHeader";
  /** Print property: the column handles of the data are printed on every page. */
  public static final String DUPLICATE_COLUMN_HEADER_DATA =
    "pivotTable.duplicateColumnHeaderData";
  /** Print property: the row pivot header is printed on every page. */
  public static final String DUPLICATE_ROW_PIVOT_HEADER =
    "pivotTable.duplicateRowPivotHeader";
  /** Print property: the row handles of the data are printed on every page. */
  public static final String DUPLICATE_ROW_HEADER_DATA =
    "pivotTable.duplicateRowHeaderData";

  public PivotTable()
  {
    this(new PivotGrid(),
         new PivotHeader(null, Adjustable.HORIZONTAL),
         new PivotHeader(null, Adjustable.VERTICAL));
  }

  public PivotTable(PivotGrid grid, PivotHeader columnHeader,
                    PivotHeader rowHeader)
  {
    _pivotGrid = grid;
    grid.setPivotTable(this);
    columnHeader.setPivotTable(this);
    rowHeader.setPivotTable(this);
    _columnHeader = columnHeader;
    _rowHeader = rowHeader;
    _pane = new PivotScrollPaneView(grid);
    _pane.setColumnHeaderView(columnHeader);
    _pane.setRowHeaderView(rowHeader);
    setLayout(new BorderLayout());
    add(_pane, BorderLayout.CENTER);
  }

  public PivotGrid getPivotGrid()
  {
    return _pivotGrid;
  }

  public PivotHeader getColumnPivotHeader()
  {
    return _columnHeader;
  }

  public PivotHeader getRowPivotHeader()
  {
    return _rowHeader;
  }

  public TwoDModel getGridModel()
  {
    return _pivotGrid.getModel();
  }

  /** Sets the data model and the models of the cells of the two headers. */
  public void setModels(TwoDModel dataModel, TwoDModel columnHeaderModel,
                        TwoDModel rowHeaderModel)
  {
    _pivotGrid.setModel(dataModel);
    _columnHeader.setModel(columnHeaderModel);
    _rowHeader.setModel(rowHeaderModel);
    revalidate();
    repaint();
  }

  public boolean isColumnPivotHeaderVisible()
  {
    return _columnHeader.isVisible();
  }

  public void setColumnPivotHeaderVisible(boolean visible)
  {
    _columnHeader.setVisible(visible);
    revalidate();
  }

  public boolean isRowPivotHeaderVisible()
  {
    return _rowHeader.isVisible();
  }

  public void setRowPivotHeaderVisible(boolean visible)
  {
    _rowHeader.setVisible(visible);
    revalidate();
  }

  public Component getCornerComponent()
  {
    return _pane.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER);
  }

  public void setCornerComponent(Component corner)
  {
    _pane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, corner);
  }

  public int getColumnWidth(int column)
  {
    return _grid().getColumnWidth(column);
  }

  /** Sizes the data column (and its handle) and the column of the column header above it. */
  public void setColumnWidth(int column, int width)
  {
    _pivotGrid.setColumnWidth(column, width);
    if (column < _columnHeader.getGrid().getColumnCount())
      _columnHeader.setColumnWidth(column, width);
    revalidate();
  }

  public int getRowHeight(int row)
  {
    return _grid().getRowHeight(row);
  }

  /** Sizes the data row (and its handle) and the row of the row header beside it. */
  public void setRowHeight(int row, int height)
  {
    _pivotGrid.setRowHeight(row, height);
    if (row < _rowHeader.getGrid().getRowCount())
      _rowHeader.setRowHeight(row, height);
    revalidate();
  }

  public void setDefaultColumnWidth(int width)
  {
    _pivotGrid.setDefaultColumnWidth(width);
    _columnHeader.setDefaultColumnWidth(width);
    revalidate();
  }

  public void setDefaultRowHeight(int height)
  {
    _pivotGrid.setDefaultRowHeight(height);
    _rowHeader.getGrid().setDefaultRowHeight(height);
    revalidate();
  }

  public int getFirstColumnOnScreen()
  {
    return _grid().getColumnAt(_grid().getVisibleRect().x);
  }

  public void setFirstColumnOnScreen(int column)
  {
    JViewport viewport = _pane.getViewport();
    int max = Math.max(0, _pivotGrid.getWidth() -
                          viewport.getExtentSize().width);
    int x = Math.min(max, _grid().getX() +
                          _grid().getColumnPosition(Math.max(0, column)));
    viewport.setViewPosition(new Point(x, viewport.getViewPosition().y));
  }

  public int getFirstRowOnScreen()
  {
    return _grid().getRowAt(_grid().getVisibleRect().y);
  }

  public void setFirstRowOnScreen(int row)
  {
    JViewport viewport = _pane.getViewport();
    int max = Math.max(0, _pivotGrid.getHeight() -
                          viewport.getExtentSize().height);
    int y = Math.min(max, _grid().getY() +
                          _grid().getRowPosition(Math.max(0, row)));
    viewport.setViewPosition(new Point(viewport.getViewPosition().x, y));
  }

  /** The cell that has the focus of the whole table, or null. */
  public Cell getGlobalFocusCell()
  {
    return _focusCell;
  }

  /** The grid (of the data or of a header) holding the focus cell, or null. */
  public Component getGlobalFocusCellComponent()
  {
    return _focusComponent;
  }

  /**
   * Moves the focus of the table to a cell of the data grid or of a header
   * grid; the grid that had it before loses its focus cell.
   */
  public void setGlobalFocusCell(Cell cell, Component component)
  {
    if (_focusComponent instanceof Grid && _focusComponent != component)
      ((Grid) _focusComponent).setFocusCell(null);
    _focusCell = cell;
    _focusComponent = (cell == null) ? null : component;
    if (_focusComponent instanceof Grid)
      ((Grid) _focusComponent).setFocusCell(cell);
  }

  public PivotTableSelection getSelection()
  {
    return new PivotTableSelection(_columnHeader.getGrid().getSelection(),
                                   _rowHeader.getGrid().getSelection(),
                                   _grid().getSelection());
  }

  /** Sets the selections of the column header, the row header and the data. */
  public void setSelection(PivotTableSelection selection)
    throws PropertyVetoException
  {
    _columnHeader.getGrid().setSelection(selection.getColumnSelection());
    _rowHeader.getGrid().setSelection(selection.getRowSelection());
    _grid().setSelection(selection.getGridSelection());
  }

  public void addPivotListener(PivotListener listener)
  {
    _columnHeader.addPivotListener(listener);
    _rowHeader.addPivotListener(listener);
  }

  public void removePivotListener(PivotListener listener)
  {
    _columnHeader.removePivotListener(listener);
    _rowHeader.removePivotListener(listener);
  }

  public void addDrillListener(DrillListener listener)
  {
    _columnHeader.addDrillListener(listener);
    _rowHeader.addDrillListener(listener);
  }

  public void removeDrillListener(DrillListener listener)
  {
    _columnHeader.removeDrillListener(listener);
    _rowHeader.removeDrillListener(listener);
  }

  public void addCollapseListener(CollapseListener listener)
  {
    _columnHeader.addCollapseListener(listener);
    _rowHeader.addCollapseListener(listener);
  }

  public void removeCollapseListener(CollapseListener listener)
  {
    _columnHeader.removeCollapseListener(listener);
    _rowHeader.removeCollapseListener(listener);
  }

  public void addPivotHeaderResListener(PivotHeaderResListener listener)
  {
    _columnHeader.addPivotHeaderResListener(listener);
    _rowHeader.addPivotHeaderResListener(listener);
  }

  public void removePivotHeaderResListener(PivotHeaderResListener listener)
  {
    _columnHeader.removePivotHeaderResListener(listener);
    _rowHeader.removePivotHeaderResListener(listener);
  }

  /** Drills the cell at column, row of the header of that orientation. */
  public boolean fireDrillEvent(int orientation, int column, int row)
  {
    PivotHeader header = (orientation == Adjustable.HORIZONTAL)
                           ? _columnHeader : _rowHeader;
    return header.fireDrillEvent(column, row);
  }

  /** Drills the cell of the header of that orientation, with the content given. */
  public void fireDrillEvent(int orientation, int column, int row,
                             Object headerContent)
  {
    PivotHeader header = (orientation == Adjustable.HORIZONTAL)
                           ? _columnHeader : _rowHeader;
    header.fireDrillEvent(column, row, headerContent);
  }

  /**
   * The part of the data a printed page of width by height shows from x, y
   * of the data grid: as many whole columns and rows as fit.
   */
  public java.awt.Rectangle getPageBounds(
    oracle.bali.ewt.painter.PaintContext context,
    java.util.Dictionary printProperties, int x, int y, int width, int height)
  {
    return oracle.bali.ewt.table.SpreadTable.getPageBounds(_grid(), x, y, width,
                                                           height);
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    return _pane.getPreferredSize();
  }

  private Grid _grid()
  {
    return _pivotGrid.getGrid();
  }

  private final PivotGrid _pivotGrid;
  private final PivotHeader _columnHeader;
  private final PivotHeader _rowHeader;
  private final PivotScrollPaneView _pane;
  private Cell _focusCell;
  private Component _focusComponent;
}
