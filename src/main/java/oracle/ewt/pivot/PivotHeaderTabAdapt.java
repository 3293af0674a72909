/*
 * Sits between a pivot header and its pivot table. Each selection and resize of the header is
 * reposted as a PivotHeaderEvent on the table, with an id from 2001 to 2016. A resize or scroll of
 * a header axis that runs along the data is copied into the table's PivotGrid. A resize across the
 * levels is recorded for the table's feedback until it ends. Drill and collapse requests go to the
 * table's own fire methods.
 */
package oracle.ewt.pivot;

import oracle.ewt.table.TableCellSelectListener;
import oracle.ewt.table.TableColSelectListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollListener;

/**
 * Passes the selections and resizes of a pivot header on to its pivot
 * table as pivot header events, and its drill and collapse requests as the
 * table's drill and collapse events.  It keeps the data cells in line with
 * the header (sizes and scrolling) and shows the resize feedback of a level.
 */
class PivotHeaderTabAdapt
  implements TableCellSelectListener, TableColSelectListener,
             TableResizeListener, TableRowSelectListener, TableScrollListener,
             DrillListener, CollapseListener
{
  public PivotHeaderTabAdapt(PivotTable table)
  {
    _table = table;
  }

  /**
   * Only the three selecting calls go through _selecting, which may clear another part's
   * selection; the other nine events are just reposted.
   */
  public void cellSelecting(TableEvent e) { _selecting(e, 2001); }
  public void cellSelected(TableEvent e) { _post(e, 2002); }
  public void cellDeselecting(TableEvent e) { _post(e, 2003); }
  public void cellDeselected(TableEvent e) { _post(e, 2004); }

  public void columnSelecting(TableEvent e) { _selecting(e, 2005); }
  public void columnSelected(TableEvent e) { _post(e, 2006); }
  public void columnDeselecting(TableEvent e) { _post(e, 2007); }
  public void columnDeselected(TableEvent e) { _post(e, 2008); }

  public void rowSelecting(TableEvent e) { _selecting(e, 2009); }
  public void rowSelected(TableEvent e) { _post(e, 2010); }
  public void rowDeselecting(TableEvent e) { _post(e, 2011); }
  public void rowDeselected(TableEvent e) { _post(e, 2012); }

  /**
   * In the row header the levels are columns, so resizing a column there resizes a level; the
   * header and item are recorded for the table's feedback. In the column header a column is a data
   * column, which needs no feedback.
   */
  public void columnResizing(TableEvent e)
  {
    PivotHeader header = _header(e);
    if (!header.isHorizontal())
    {
      header.__setHeaderResizeItem(e.getColumn());
      _table.setResizeHeader(header);
    }
    _post(e, 2013);
  }

  /**
   * A column header column lines up with a data column, so its new width is copied to the grid; in
   * the row header the resized column was a level, so the feedback recorded in columnResizing is
   * cleared.
   */
  public void columnResized(TableEvent e)
  {
    PivotHeader header = _header(e);
    int column = e.getColumn();
    if (header.isHorizontal())
      _table.getPivotGrid().setColumnWidth(column, header.getColumnWidth(column));
    else
      _endResize(header);
    _post(e, 2014);
  }

  /**
   * Mirror of columnResizing: in the column header the levels are rows.
   */
  public void rowResizing(TableEvent e)
  {
    PivotHeader header = _header(e);
    if (header.isHorizontal())
    {
      header.__setHeaderResizeItem(e.getRow());
      _table.setResizeHeader(header);
    }
    _post(e, 2015);
  }

  /**
   * Mirror of columnResized: row header rows line up with data rows.
   */
  public void rowResized(TableEvent e)
  {
    PivotHeader header = _header(e);
    int row = e.getRow();
    if (!header.isHorizontal())
      _table.getPivotGrid().setRowHeight(row, header.getRowHeight(row));
    else
      _endResize(header);
    _post(e, 2016);
  }

  public void columnScrolling(TableEvent e)
  {
  }

  /**
   * Horizontal scrolling of the column header moves only the grid's x origin and keeps its y, so
   * the data columns stay under their labels.
   */
  public void columnScrolled(TableEvent e)
  {
    PivotHeader header = _header(e);
    if (header.isHorizontal())
    {
      PivotGrid grid = _table.getPivotGrid();
      grid.setCanvasOrigin(header.getCanvasOriginX(), grid.getCanvasOriginY());
    }
  }

  public void rowScrolling(TableEvent e)
  {
  }

  /**
   * Vertical scrolling of the row header moves only the grid's y origin.
   */
  public void rowScrolled(TableEvent e)
  {
    PivotHeader header = _header(e);
    if (!header.isHorizontal())
    {
      PivotGrid grid = _table.getPivotGrid();
      grid.setCanvasOrigin(grid.getCanvasOriginX(), header.getCanvasOriginY());
    }
  }

  /**
   * A drill request is handled exactly like a drill.
   */
  public void headerCellDrillRequest(DrillEvent e)
  {
    headerCellDrill(e);
  }

  public void headerCellDrill(DrillEvent e)
  {
    _table.fireDrillEvent(e.isColumn(), e.getHierarchyIndex(),
                          e.getChildIndex(), e.getDrillSource());
  }

  public void collapse(CollapseEvent e)
  {
    _table.fireCollapseEvent(e.isColumn(), e.getHierarchyIndex(),
                             e.getChildIndex());
  }

  /**
   * Undoes what columnResizing or rowResizing recorded: item -1 means none, and the table has no
   * resize header.
   */
  private void _endResize(PivotHeader header)
  {
    header.__setHeaderResizeItem(-1);
    _table.setResizeHeader(null);
  }

  /**
   * A selection starting in this header clears the selections that another
   * part of the table holds.
   */
  private void _selecting(TableEvent e, int id)
  {
    PivotHeader header = _header(e);
    // The part holding the selection is kept as a client property of the table. If another part
    // owns it, everything is deselected before this header takes over.
    Object owner = _table.getClientProperty(PivotGridTabAdapt.SELECTION_OWNER);
    if ((owner != null) && (owner != header))
      _table.deselectAll();
    _table.putClientProperty(PivotGridTabAdapt.SELECTION_OWNER, header);
    _post(e, id);
  }

  private void _post(TableEvent e, int id)
  {
    _table.postEvent(new PivotHeaderEvent(_table, id, _header(e),
                                          e.getColumn(), e.getRow()));
  }

  /**
   * Events from a source other than a PivotHeader are taken to come from the column pivot header.
   */
  private PivotHeader _header(TableEvent e)
  {
    Object source = e.getSource();
    if (source instanceof PivotHeader)
      return (PivotHeader) source;
    return _table.getColumnPivotHeader();
  }

  private final PivotTable _table;
}
