package oracle.bali.ewt.grid.bigCell;

import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.grid.bigCell.BigCellTwoDDataSource;

/**
 * A TwoDModel whose cells may be big cells spanning several columns and
 * rows; a big cell is found at every cell it covers.  It stands on the
 * toolkit's BigCellTwoDDataSource, which keeps the cells and moves the big
 * cells as columns and rows come and go, and passes its events on as model
 * events.
 */
public class BigCellTwoDModel extends AbstractTwoDModel
{
  public BigCellTwoDModel(int columns, int rows)
  {
    // The store keeps all cells; this model holds no data of its own.
    _source = new Store(columns, rows);
    // Added after the store is built, so anything it fires while being built does not reach this
    // model's listeners.
    _source.addDataSourceListener(new Forwarder());
  }

  public int getColumnCount()
  {
    return _source.getColumnCount();
  }

  public int getRowCount()
  {
    return _source.getRowCount();
  }

  /** The data of the cell: the big cell covering it, if one does. */
  public Object getData(int column, int row)
  {
    // Each cell a big cell covers returns the same big cell object.
    return _source.getData(column, row);
  }

  public void setData(int column, int row, Object data)
  {
    _source.setData(column, row, data);
  }

  /** The data of the cell, or of the big cell covering it. */
  public Object getRealData(int column, int row)
  {
    return _source.getRealData(column, row);
  }

  /** Makes the range one big cell holding the data. */
  public void setBigCellData(int column, int columnCount, int row,
                             int rowCount, Object data)
  {
    // The data source takes column, row, columnCount, rowCount, while this method takes column,
    // columnCount, row, rowCount. Keep the reordering when changing either signature.
    _source.setBigCellData(column, row, columnCount, rowCount, data);
  }

  public void addColumns(int startColumn, int count)
  {
    _source.addColumns(startColumn, count);
  }

  public final void addColumns(int count)
  {
    _source.addColumns(count);
  }

  public void removeColumns(int startColumn, int count)
  {
    _source.removeColumns(startColumn, count);
  }

  public final void removeColumns(int count)
  {
    _source.removeColumns(count);
  }

  public void addRows(int startRow, int count)
  {
    _source.addRows(startRow, count);
  }

  public final void addRows(int count)
  {
    _source.addRows(count);
  }

  public void removeRows(int startRow, int count)
  {
    _source.removeRows(startRow, count);
  }

  public final void removeRows(int count)
  {
    _source.removeRows(count);
  }

  /**
   * Stores data (usually a big cell) in every cell of the range, clearing
   * the big cells it overlaps.
   */
  protected void storeCell(int column, int columnCount, int row, int rowCount,
                           Object data)
  {
    // Same argument order as this method. Only Store can reach the data source's storeCell.
    _source.store(column, columnCount, row, rowCount, data);
  }

  /** The data source, opening storeCell to this model. */
  private static class Store extends BigCellTwoDDataSource
  {
    Store(int columns, int rows)
    {
      super(columns, rows);
    }

    void store(int column, int columnCount, int row, int rowCount,
               Object data)
    {
      storeCell(column, columnCount, row, rowCount, data);
    }
  }

  /** Passes the data source's events on to the model's listeners. */
  private class Forwarder implements TwoDDataSourceListener
  {
    public void columnsAdded(TwoDDataSourceEvent e)
    {
      _forward(e);
    }

    public void columnsRemoved(TwoDDataSourceEvent e)
    {
      _forward(e);
    }

    public void invalidateColumns(TwoDDataSourceEvent e)
    {
      _forward(e);
    }

    public void rowsAdded(TwoDDataSourceEvent e)
    {
      _forward(e);
    }

    public void rowsRemoved(TwoDDataSourceEvent e)
    {
      _forward(e);
    }

    public void invalidateRows(TwoDDataSourceEvent e)
    {
      _forward(e);
    }

    public void invalidateCells(TwoDDataSourceEvent e)
    {
      _forward(e);
    }

    private void _forward(TwoDDataSourceEvent e)
    {
      // The event ID and ranges are passed on unchanged, so model listeners receive the data
      // source's IDs.
      fireModelEvent(e.getID(), e.getColumnStartIndex(), e.getColumnCount(),
                     e.getRowStartIndex(), e.getRowCount());
    }
  }

  private final Store _source;
}
