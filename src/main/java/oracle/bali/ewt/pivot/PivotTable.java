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
    // The HORIZONTAL header is the column header above the data; the VERTICAL one is the row
    // header beside it.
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

  /** The component in the corner above the row header; an opaque one until another is set. */
  public Component getCornerComponent()
  {
    // Created once and stored in the pane, so later calls return the same component.
    Component corner = _pane.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER);
    if (corner == null)
    {
      corner = new LWComponent();
      ((LWComponent) corner).setOpaque(true);
      _pane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, corner);
    }
    return corner;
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
    // The column header may have fewer columns than the data; only the columns it has are sized in
    // it.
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
    // Likewise, only rows the row header has are sized in it.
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
    // Clamped so the view never scrolls past the end: with data 800 wide and an extent 300 wide, x
    // stops at 500. A negative column counts as column 0.
    int max = Math.max(0, _pivotGrid.getWidth() -
                          viewport.getExtentSize().width);
    // The grid's x adds the width of the handles that come before the data columns in the pivot
    // grid.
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
    // The old grid loses its focus cell when focus moves to another component or is cleared;
    // within the same grid, setFocusCell below replaces it.
    if (_focusComponent instanceof Grid &&
        (_focusComponent != component || cell == null))
      ((Grid) _focusComponent).setFocusCell(null);
    _focusCell = cell;
    // A null cell clears the component as well, so the two fields are null together.
    _focusComponent = (cell == null) ? null : component;
    if (_focusComponent instanceof Grid)
      ((Grid) _focusComponent).setFocusCell(cell);
  }

  public PivotTableSelection getSelection()
  {
    // Each call builds a new selection from the current selections of the three grids.
    return new PivotTableSelection(_columnHeader.getGrid().getSelection(),
                                   _rowHeader.getGrid().getSelection(),
                                   _grid().getSelection());
  }

  /** Sets the selections of the column header, the row header and the data. */
  public void setSelection(PivotTableSelection selection)
    throws PropertyVetoException
  {
    // Applied in this order; a veto from a later grid leaves the earlier ones already changed.
    _columnHeader.getGrid().setSelection(selection.getColumnSelection());
    _rowHeader.getGrid().setSelection(selection.getRowSelection());
    _grid().setSelection(selection.getGridSelection());
  }

  public void addPivotListener(PivotListener listener)
  {
    // Each listener is added to both headers, so it hears pivots of either; removal goes through
    // both as well.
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
    // Any orientation other than HORIZONTAL goes to the row header.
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
   * of the data grid, beside the headers: as many whole columns and rows as
   * fit.  Its x and y are the width and height of that data, its width and
   * height take the headers (the pivot headers and the handles of the data) in.
   */
  public java.awt.Rectangle getPageBounds(
    oracle.bali.ewt.painter.PaintContext context,
    java.util.Dictionary printProperties, int x, int y, int width, int height)
  {
    Point headers = _pageHeaders(printProperties, x, y);
    // The room the headers take is subtracted from the page before the columns and rows are
    // fitted.
    java.awt.Rectangle fit = oracle.bali.ewt.table.SpreadTable.getPageBounds(
      _grid(), x, y, width - headers.x, height - headers.y);
    // With headers 120 by 40 on a 600 by 800 page, the data is fitted into 480 by 760; if 450 by
    // 740 fits, the result is (450, 740, 570, 780).
    return new java.awt.Rectangle(fit.width, fit.height, fit.width + headers.x,
                                  fit.height + headers.y);
  }

  /**
   * The width of the row headers and the height of the column headers (each
   * with the handles of the data) on the page at x, y of the data: 0 past the
   * first pages when the print properties say they are not duplicated.
   */
  private Point _pageHeaders(java.util.Dictionary printProperties, int x, int y)
  {
    // The grid's origin in this table's coordinates gives the size of everything before the data:
    // the row header plus the row handles in x, and the column header plus the column handles in
    // y.
    Point headers = javax.swing.SwingUtilities.convertPoint(
      _pane.getViewport(), _grid().getX(), _grid().getY(), this);
    // The row header is dropped only on pages past the first column of pages, and only when the
    // property is exactly Boolean.FALSE; a missing property keeps it.
    if (x > 0 && printProperties != null &&
        Boolean.FALSE.equals(printProperties.get(DUPLICATE_ROW_PIVOT_HEADER)))
      headers.x = 0;
    if (y > 0 && printProperties != null &&
        Boolean.FALSE.equals(printProperties.get(DUPLICATE_COLUMN_PIVOT_HEADER)))
      headers.y = 0;
    return headers;
  }

  /** The size of what the pages show of the data: the whole data grid. */
  public Dimension getDocumentSize(oracle.bali.ewt.painter.PaintContext context,
                                   java.util.Dictionary printProperties)
  {
    // Totals come from the geometry managers, so columns and rows off screen count as well.
    return new Dimension(_grid().getColumnGeometryManager().getTotalSize(),
                         _grid().getRowGeometryManager().getTotalSize());
  }

  /**
   * Prints the page whose part of the data the graphics' clip shows (the printer translates the
   * graphics by the page's offset into the data grid): that part of the data and of its handles,
   * with the column and row pivot headers above and beside it, as getPageBounds lays them out.
   */
  public void printPage(oracle.bali.ewt.painter.PaintContext context,
                        java.util.Dictionary printProperties, java.awt.Graphics g)
  {
    java.awt.Rectangle clip = g.getClipBounds();
    if (clip == null)
    {
      super.printPage(context, printProperties, g);
      return;
    }
    Component data = _pane.getViewport().getView();
    Component columns = _columnHeader.isVisible() ? _columnHeader : null;
    Component rows = _rowHeader.isVisible() ? _rowHeader : null;
    // the data and the headers whole, at the sizes the printer gave the columns and rows
    for (Component c : new Component[] {data, _columnHeader, _rowHeader})
    {
      Dimension size = c.getPreferredSize();
      c.setSize(Math.max(c.getWidth(), size.width), Math.max(c.getHeight(), size.height));
      _layout(c);
    }
    // where the data starts in the pivot grid: after its handles, which are as wide and as high
    // as the layer labels of the headers
    int gx = _grid().getX();
    int gy = _grid().getY();
    Point headers = _pageHeaders(printProperties, clip.x, clip.y);
    // the pivot headers' band, and the handles, when the page shows them
    Point band = new Point(Math.max(0, headers.x - gx), Math.max(0, headers.y - gy));
    int hw = headers.x - band.x;
    int hh = headers.y - band.y;
    // What is left of the page for the data cells.
    int w = clip.width - headers.x;
    int h = clip.height - headers.y;
    java.awt.Graphics page = g.create();
    // Parts are placed from the page's corner; the scrolling parts read from the clip's offset
    // into the grid.
    page.translate(clip.x, clip.y);
    // Eight parts, each clipped to its own rectangle: the column header over the handles, then
    // over the data; the row header beside the handles, then beside the data; then the corner
    // handles, column handles, row handles and data cells.
    _printPart(page, columns, 0, 0, band.x, 0, hw, band.y);
    _printPart(page, columns, gx + clip.x, 0, headers.x, 0, w, band.y);
    _printPart(page, rows, 0, 0, 0, band.y, band.x, hh);
    _printPart(page, rows, 0, gy + clip.y, 0, headers.y, band.x, h);
    _printPart(page, data, 0, 0, band.x, band.y, hw, hh);
    _printPart(page, data, gx + clip.x, 0, headers.x, band.y, w, hh);
    _printPart(page, data, 0, gy + clip.y, band.x, headers.y, hw, h);
    _printPart(page, data, gx + clip.x, gy + clip.y, headers.x, headers.y, w, h);
    page.dispose();
  }

  /** Lays the component and everything in it out, whether or not it is shown. */
  private static void _layout(Component c)
  {
    // Recursive, so containers nested in the headers are laid out too, even when they are not
    // showing.
    if (c instanceof java.awt.Container)
    {
      c.doLayout();
      for (Component child : ((java.awt.Container) c).getComponents())
        _layout(child);
    }
  }

  /** Prints the part of the component from x, y into width by height at pageX, pageY. */
  private static void _printPart(java.awt.Graphics g, Component c, int x, int y, int pageX,
                                 int pageY, int width, int height)
  {
    // Empty parts are skipped, as are hidden headers passed as null.
    if (c == null || width <= 0 || height <= 0)
      return;
    java.awt.Graphics part = g.create(pageX, pageY, width, height);
    // Moves the component's point x, y to the part's corner; the clip from create keeps the rest
    // off the page.
    part.translate(-x, -y);
    c.print(part);
    part.dispose();
  }

  public Dimension getPreferredSize()
  {
    // An explicitly set preferred size wins; otherwise the scroll pane's is used.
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
