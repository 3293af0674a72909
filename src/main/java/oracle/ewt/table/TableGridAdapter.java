/*
 * Relays a spread table's grid events for selection, editing, scrolling and focus to the table,
 * mapping each grid callback to a fixed TableEvent id. The "-ing" callbacks go through _validate,
 * which fires a cancelable table event and cancels the grid's event when that fire returns true.
 * The "-ed" callbacks are fired with no check. The grid event's column and row are passed on
 * unchanged. The resizing ids 2013-2016 and the moving ids 2023-2026 are never sent from here.
 */
package oracle.ewt.table;

import oracle.ewt.grid.GridCellSelectListener;
import oracle.ewt.grid.GridColSelectListener;
import oracle.ewt.grid.GridEditListener;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridFocusListener;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.GridScrollListener;
import oracle.ewt.grid.GridValidateEvent;

/**
 * Passes the events of a spread table's grid on as events of the table.
 * A table listener that cancels a "-ing" event cancels the grid's change.
 */
class TableGridAdapter implements GridCellSelectListener, GridColSelectListener,
                                  GridRowSelectListener, GridFocusListener,
                                  GridEditListener, GridScrollListener
{
  public TableGridAdapter(SpreadTable table)
  {
    _table = table;
  }

  public void cellSelecting(GridEvent e)
  {
    // Each pair has an odd "-ing" id and the even "-ed" id after it; 2001 and 2002 are cell
    // selecting and selected.
    _validate(e, 2001);
  }

  public void cellSelected(GridEvent e)
  {
    _fire(e, 2002);
  }

  public void cellDeselecting(GridEvent e)
  {
    _validate(e, 2003);
  }

  public void cellDeselected(GridEvent e)
  {
    _fire(e, 2004);
  }

  public void rowSelecting(GridEvent e)
  {
    _validate(e, 2005);
  }

  public void rowSelected(GridEvent e)
  {
    _fire(e, 2006);
  }

  public void rowDeselecting(GridEvent e)
  {
    _validate(e, 2007);
  }

  public void rowDeselected(GridEvent e)
  {
    _fire(e, 2008);
  }

  public void columnSelecting(GridEvent e)
  {
    _validate(e, 2009);
  }

  public void columnSelected(GridEvent e)
  {
    _fire(e, 2010);
  }

  public void columnDeselecting(GridEvent e)
  {
    _validate(e, 2011);
  }

  public void columnDeselected(GridEvent e)
  {
    _fire(e, 2012);
  }

  public void cellEditing(GridEvent e)
  {
    _validate(e, 2017);
  }

  public void cellEdited(GridEvent e)
  {
    _fire(e, 2018);
  }

  /**
   * Column scrolling uses 2019-2020 and row scrolling uses 2021-2022, as the TableEvent ranges
   * list.
   */
  public void columnScrolling(GridEvent e)
  {
    _validate(e, 2019);
  }

  public void columnScrolled(GridEvent e)
  {
    _fire(e, 2020);
  }

  public void rowScrolling(GridEvent e)
  {
    _validate(e, 2021);
  }

  public void rowScrolled(GridEvent e)
  {
    _fire(e, 2022);
  }

  public void focusCellChanging(GridEvent e)
  {
    _validate(e, 2027);
  }

  public void focusCellChanged(GridEvent e)
  {
    _fire(e, 2028);
  }

  private void _validate(GridEvent e, int id)
  {
    // The table event is always fired first; a cancel only reaches the grid when its event is a
    // GridValidateEvent, and for any other event the grid's change goes ahead.
    if (_table.fireCancelableCellEvent(id, e.getColumn(), e.getRow()) &&
        (e instanceof GridValidateEvent))
      ((GridValidateEvent) e).cancel();
  }

  private void _fire(GridEvent e, int id)
  {
    // No result is checked, since these events report a change that has already been made.
    _table.fireCellEvent(id, e.getColumn(), e.getRow());
  }

  private final SpreadTable _table;
}
