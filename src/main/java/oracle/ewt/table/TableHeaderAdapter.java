package oracle.ewt.table;

import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderEvent;
import oracle.ewt.header.HeaderFocusListener;
import oracle.ewt.header.HeaderMoveListener;
import oracle.ewt.header.HeaderResizeListener;
import oracle.ewt.header.HeaderScrollListener;
import oracle.ewt.header.HeaderSelectListener;
import oracle.ewt.header.HeaderValidateEvent;

/**
 * Passes the events of a spread table's column or row header on as column
 * or row events of the table, and makes the grid follow an item the user
 * resized or moved in the header.  A table listener that cancels a "-ing"
 * event cancels the header's change.
 */
class TableHeaderAdapter implements HeaderSelectListener, HeaderResizeListener,
                                    HeaderMoveListener, HeaderScrollListener,
                                    HeaderFocusListener
{
  /**
   * The header should be this table's column or row header; any header that is not the column
   * header has its events passed on as row events.
   */
  public TableHeaderAdapter(SpreadTable table, Header header)
  {
    _table = table;
    _header = header;
  }

  public void itemSelecting(HeaderEvent e)
  {
    _validate(e, 2009, 2005);
  }

  public void itemSelected(HeaderEvent e)
  {
    _fire(e, 2010, 2006);
  }

  public void itemDeselecting(HeaderEvent e)
  {
    _validate(e, 2011, 2007);
  }

  public void itemDeselected(HeaderEvent e)
  {
    _fire(e, 2012, 2008);
  }

  public void itemResizing(HeaderEvent e)
  {
    _validate(e, 2013, 2015);
  }

  public void itemResized(HeaderEvent e)
  {
    int item = e.getItem();
    int size = _header.getItemSize(item);
    // The header's item size takes in the separator, and the table's width or height does not, so
    // the separator is taken off. For example, a header size of 80 with a separator of 1 gives a
    // column width of 79.
    if (_isColumnHeader())
      _table.setColumnWidth(item, size - _table.getVerticalSeparatorSize());
    else
      _table.setRowHeight(item, size - _table.getHorizontalSeparatorSize());
    // The table is sized before its listeners hear of the resize, so they see the new size.
    _fire(e, 2014, 2016);
  }

  public void itemMoving(HeaderEvent e)
  {
    _validate(e, 2023, 2025);
  }

  public void itemMoved(HeaderEvent e)
  {
    int item = e.getItem();
    // The grid takes the visible index the header has just given the item, so cells stay under
    // their header.
    int index = _header.getItemVisibleIndex(item);
    if (_isColumnHeader())
      _table.getGrid().setColumnVisibleIndex(item, index);
    else
      _table.getGrid().setRowVisibleIndex(item, index);
    _fire(e, 2024, 2026);
  }

  public void itemScrolling(HeaderEvent e)
  {
    _validate(e, 2019, 2021);
  }

  public void itemScrolled(HeaderEvent e)
  {
    _fire(e, 2020, 2022);
  }

  /**
   * The header's focus item is its own; the table's focus is a cell.
   */
  public void focusItemChanging(HeaderEvent e)
  {
  }

  public void focusItemChanged(HeaderEvent e)
  {
  }

  private boolean _isColumnHeader()
  {
    // This is decided at each event by identity with the table's current column header.
    return _header == _table.getColumnHeader();
  }

  private void _validate(HeaderEvent e, int columnId, int rowId)
  {
    boolean cancelled = _isColumnHeader()
      ? _table.fireCancelableColumnEvent(columnId, e.getItem())
      : _table.fireCancelableRowEvent(rowId, e.getItem());
    // Only a HeaderValidateEvent can be cancelled. For any other event, a listener's cancel is
    // dropped and the header's change goes ahead.
    if (cancelled && (e instanceof HeaderValidateEvent))
      ((HeaderValidateEvent) e).cancel();
  }

  private void _fire(HeaderEvent e, int columnId, int rowId)
  {
    if (_isColumnHeader())
      _table.fireColumnEvent(columnId, e.getItem());
    else
      _table.fireRowEvent(rowId, e.getItem());
  }

  private final SpreadTable _table;
  private final Header _header;
}
