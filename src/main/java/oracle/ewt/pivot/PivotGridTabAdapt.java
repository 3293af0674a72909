package oracle.ewt.pivot;

import oracle.ewt.table.TableCellSelectListener;
import oracle.ewt.table.TableColSelectListener;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableFocusListener;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollListener;

/**
 * Passes the table events of the data cells of a pivot table on as events
 * of the pivot table, keeping the pivot headers in line with the cells: a
 * resized column or row resizes the header's, a scroll scrolls the header,
 * and a new selection clears the selections of the headers.
 */
class PivotGridTabAdapt
  implements TableCellSelectListener, TableColSelectListener, TableEditListener,
             TableFocusListener, TableResizeListener, TableRowSelectListener,
             TableScrollListener
{
  public PivotGridTabAdapt(PivotTable table)
  {
    _table = table;
  }

  /**
   * Only the "selecting" events check ownership; every other event is passed on unchanged.
   */
  public void cellSelecting(TableEvent e) { _selecting(e); }
  public void cellSelected(TableEvent e) { _post(e); }
  public void cellDeselecting(TableEvent e) { _post(e); }
  public void cellDeselected(TableEvent e) { _post(e); }

  public void columnSelecting(TableEvent e) { _selecting(e); }
  public void columnSelected(TableEvent e) { _post(e); }
  public void columnDeselecting(TableEvent e) { _post(e); }
  public void columnDeselected(TableEvent e) { _post(e); }

  public void rowSelecting(TableEvent e) { _selecting(e); }
  public void rowSelected(TableEvent e) { _post(e); }
  public void rowDeselecting(TableEvent e) { _post(e); }
  public void rowDeselected(TableEvent e) { _post(e); }

  public void cellEditing(TableEvent e) { _post(e); }
  public void cellEdited(TableEvent e) { _post(e); }

  public void focusCellChanging(TableEvent e) { _post(e); }
  public void focusCellChanged(TableEvent e) { _post(e); }

  public void columnResizing(TableEvent e) { _post(e); }

  public void columnResized(TableEvent e)
  {
    int column = e.getColumn();
    // The cells and the column header share column indices. Copying the width keeps the header
    // lined up over the cells.
    _table.getColumnPivotHeader().setColumnWidth(
      column, _table.getPivotGrid().getColumnWidth(column));
    // The header is adjusted before the event is posted, so listeners see them already in line.
    _post(e);
  }

  public void rowResizing(TableEvent e) { _post(e); }

  public void rowResized(TableEvent e)
  {
    int row = e.getRow();
    // The same for rows: the row header takes the new height of that row.
    _table.getRowPivotHeader().setRowHeight(
      row, _table.getPivotGrid().getRowHeight(row));
    _post(e);
  }

  public void columnScrolling(TableEvent e) { _post(e); }

  public void columnScrolled(TableEvent e)
  {
    PivotHeader header = _table.getColumnPivotHeader();
    // Only x follows the cells; the column header keeps its own y.
    header.setCanvasOrigin(_table.getPivotGrid().getCanvasOriginX(),
                           header.getCanvasOriginY());
    _post(e);
  }

  public void rowScrolling(TableEvent e) { _post(e); }

  public void rowScrolled(TableEvent e)
  {
    PivotHeader header = _table.getRowPivotHeader();
    // Only y follows the cells; the row header keeps its own x.
    header.setCanvasOrigin(header.getCanvasOriginX(),
                           _table.getPivotGrid().getCanvasOriginY());
    _post(e);
  }

  /**
   * A selection starting in the cells clears the selections that another
   * part of the table holds.
   */
  private void _selecting(TableEvent e)
  {
    // The owner is whichever part of the table last began a selection.
    Object owner = _table.getClientProperty(SELECTION_OWNER);
    // Clears only when another part holds the selection, so a selection already in the cells is
    // kept.
    if ((owner != null) && (owner != _table.getPivotGrid()))
      _table.deselectAll();
    // Set on every selecting event, so that a later selection in another part clears this one.
    _table.putClientProperty(SELECTION_OWNER, _table.getPivotGrid());
    _post(e);
  }

  private void _post(TableEvent e)
  {
    // Reposted with the table as the source. Only the id, column and row carry over from the cell
    // event.
    _table.postEvent(new TableEvent(_table, e.getID(), e.getColumn(), e.getRow()));
  }

  /** The client property of the table naming the part that last selected. */
  static final Object SELECTION_OWNER = "_pivotSelectionOwner";

  private final PivotTable _table;
}
