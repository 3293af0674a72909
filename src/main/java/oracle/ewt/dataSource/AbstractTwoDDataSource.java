/*
 * Keeps the listeners of a two-dimensional data source and delivers its events, turning each event
 * id into a call of the matching listener method. Subclasses fire row or column changes with a
 * start and a count, or cell changes with a column range and a row range. Cells cannot be written
 * unless a subclass overrides setData.
 */
package oracle.ewt.dataSource;

import java.util.Vector;

/**
 * Base class of TwoDDataSources that keeps the listeners and delivers the events.
 */
public abstract class AbstractTwoDDataSource implements TwoDDataSource
{
  /**
   * Writing is refused here; ArrayTwoDDataSource overrides this method.
   */
  public void setData(int column, int row, Object data)
  {
    throw new UnsupportedOperationException();
  }

  public void addDataSourceListener(TwoDDataSourceListener listener)
  {
    if (!_listeners.contains(listener))
      _listeners.addElement(listener);
  }

  public void removeDataSourceListener(TwoDDataSourceListener listener)
  {
    _listeners.removeElement(listener);
  }

  /**
   * Used for a range of rows or of columns, as the id tells.
   */
  protected void fireDataSourceEvent(int id, int startIndex, int count)
  {
    processDataSourceEvent(new TwoDDataSourceEvent(this, id, startIndex, count));
  }

  protected void fireDataSourceEvent(int id, int columnStart, int columnCount,
                                int rowStart, int rowCount)
  {
    processDataSourceEvent(new TwoDDataSourceEvent(this, id, columnStart, columnCount,
                                         rowStart, rowCount));
  }

  protected void processDataSourceEvent(TwoDDataSourceEvent e)
  {
    // Listeners are copied first, so one added or removed during delivery takes effect from the
    // next event.
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      TwoDDataSourceListener l = (TwoDDataSourceListener) listeners[i];
      // An unknown id reaches no listener.
      switch (e.getID())
      {
        case TwoDDataSourceEvent.COLUMNS_ADDED:
          l.columnsAdded(e);
          break;
        case TwoDDataSourceEvent.COLUMNS_REMOVED:
          l.columnsRemoved(e);
          break;
        case TwoDDataSourceEvent.INVALIDATE_COLUMNS:
          l.invalidateColumns(e);
          break;
        case TwoDDataSourceEvent.ROWS_ADDED:
          l.rowsAdded(e);
          break;
        case TwoDDataSourceEvent.ROWS_REMOVED:
          l.rowsRemoved(e);
          break;
        case TwoDDataSourceEvent.INVALIDATE_ROWS:
          l.invalidateRows(e);
          break;
        case TwoDDataSourceEvent.INVALIDATE_CELLS:
          l.invalidateCells(e);
          break;
      }
    }
  }

  private Vector _listeners = new Vector();
}
