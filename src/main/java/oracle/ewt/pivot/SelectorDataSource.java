/*
 * Gives a selector strip one item per column, or per row, of a two-dimensional data source; every
 * item's data is an empty string. It listens to that source and turns its column (or row)
 * additions and removals into item events. Replacing the source reports every old item removed and
 * every new one added.
 */
package oracle.ewt.pivot;

import oracle.ewt.dataSource.AbstractOneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;

/**
 * The items of a selector strip of a pivot table: one unlabelled item for
 * each column (or row) of a two-dimensional data source, following it as
 * columns (rows) come and go.
 */
class SelectorDataSource extends AbstractOneDDataSource
  implements TwoDDataSourceListener
{
  public SelectorDataSource(TwoDDataSource source, boolean columns)
  {
    _columns = columns;
    // _columns must be set first, because setSource calls getItemCount, which reads it.
    setSource(source);
  }

  public void setSource(TwoDDataSource source)
  {
    // Stops listening to the old source so its changes no longer reach this strip.
    if (_source != null)
      _source.removeDataSourceListener(this);
    // Taken before _source changes, since getItemCount reads _source. Example: going from a source
    // with 3 columns to one with 5 fires ITEMS_REMOVED (0, 3) and then ITEMS_ADDED (0, 5).
    int oldCount = getItemCount();
    _source = source;
    if (source != null)
      source.addDataSourceListener(this);
    if (oldCount > 0)
      fireDataSourceEvent(OneDDataSourceEvent.ITEMS_REMOVED, 0, oldCount);
    int count = getItemCount();
    if (count > 0)
      fireDataSourceEvent(OneDDataSourceEvent.ITEMS_ADDED, 0, count);
  }

  public int getItemCount()
  {
    if (_source == null)
      return 0;
    return _columns ? _source.getColumnCount() : _source.getRowCount();
  }

  public Object getData(int index)
  {
    return "";
  }

  public void setData(int index, Object data)
  {
  }

  /**
   * Column changes matter only to a strip of columns; a row strip ignores them, and the row
   * methods below do the reverse.
   */
  public void columnsAdded(TwoDDataSourceEvent e)
  {
    if (_columns)
      fireDataSourceEvent(OneDDataSourceEvent.ITEMS_ADDED,
                          e.getColumnStartIndex(), e.getColumnCount());
  }

  public void columnsRemoved(TwoDDataSourceEvent e)
  {
    if (_columns)
      fireDataSourceEvent(OneDDataSourceEvent.ITEMS_REMOVED,
                          e.getColumnStartIndex(), e.getColumnCount());
  }

  /**
   * The items carry no data, so invalidations change nothing here.
   */
  public void invalidateColumns(TwoDDataSourceEvent e)
  {
  }

  public void rowsAdded(TwoDDataSourceEvent e)
  {
    if (!_columns)
      fireDataSourceEvent(OneDDataSourceEvent.ITEMS_ADDED,
                          e.getRowStartIndex(), e.getRowCount());
  }

  public void rowsRemoved(TwoDDataSourceEvent e)
  {
    if (!_columns)
      fireDataSourceEvent(OneDDataSourceEvent.ITEMS_REMOVED,
                          e.getRowStartIndex(), e.getRowCount());
  }

  public void invalidateRows(TwoDDataSourceEvent e)
  {
  }

  public void invalidateCells(TwoDDataSourceEvent e)
  {
  }

  private final boolean _columns;
  private TwoDDataSource _source;
}
