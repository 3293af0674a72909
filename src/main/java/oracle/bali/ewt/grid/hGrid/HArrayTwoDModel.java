package oracle.bali.ewt.grid.hGrid;

import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.grid.hGrid.HArrayTwoDDataSource;

/**
 * A hierarchical TwoDModel kept in arrays.  It stands on the toolkit's
 * HArrayTwoDDataSource, which keeps the rows (the expanded store) and the
 * visible rows; this model shows the visible rows and passes the data
 * source's events on as model events.  Row arguments of the expanded
 * methods are rows of the store, the others visible rows.
 */
public class HArrayTwoDModel extends AbstractTwoDModel implements HTwoDModel
{
  public HArrayTwoDModel(int columns, int rows)
  {
    // The data source keeps both the full store and the visible rows; this model only delegates.
    _source = new HArrayTwoDDataSource(columns, rows);
    // Every data source event is forwarded to model listeners through fireModelEvent.
    _source.addDataSourceListener(new Forwarder());
  }

  public int getColumnCount()
  {
    return _source.getColumnCount();
  }

  public int getRowCount()
  {
    // Counts visible rows only; getExpandedRowCount counts every row of the store.
    return _source.getRowCount();
  }

  /** The data of the visible cell; column 0 holds an HDataObject. */
  public Object getData(int column, int row)
  {
    return _source.getData(column, row);
  }

  public void setData(int column, int row, Object data)
  {
    _source.setData(column, row, data);
  }

  /**
   * The column is passed on together with the row.
   */
  public void expandRow(int column, int row)
  {
    _source.expandRow(column, row);
  }

  public void collapseRow(int column, int row)
  {
    _source.collapseRow(column, row);
  }

  public int getExpandedRowCount()
  {
    return _source.getExpandedRowCount();
  }

  public Object getExpandedData(int column, int row)
  {
    return _source.getExpandedData(column, row);
  }

  public void setExpandedData(int column, int row, Object data)
  {
    _source.setExpandedData(column, row, data);
  }

  /**
   * Maps a visible row to its row in the store; getVisibleIndex maps the other way.
   */
  public int getExpandedIndex(int visibleRow)
  {
    return _source.getExpandedIndex(visibleRow);
  }

  public int getVisibleIndex(int row)
  {
    return _source.getVisibleIndex(row);
  }

  public void addRootRows(int row, int count)
  {
    _source.addRootRows(row, count);
  }

  public void addChildrenRows(int row, int count)
  {
    _source.addChildrenRows(row, count);
  }

  /** Adds rows after the row's subtree, at its depth; returns where. */
  public int addSiblingRows(int row, int count)
  {
    return _source.addSiblingRows(row, count);
  }

  public int removeRows(int row, int count)
  {
    return _source.removeRows(row, count);
  }

  public void claimRowHasChildren(int row, boolean state)
  {
    _source.claimRowHasChildren(row, state);
  }

  public int getParentRow(int row)
  {
    return _source.getParentRow(row);
  }

  public int getDescendantCount(int row)
  {
    return _source.getDescendantCount(row);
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

    /**
     * The ID and ranges are passed on unchanged.
     */
    private void _forward(TwoDDataSourceEvent e)
    {
      fireModelEvent(e.getID(), e.getColumnStartIndex(), e.getColumnCount(),
                     e.getRowStartIndex(), e.getRowCount());
    }
  }

  private final HArrayTwoDDataSource _source;
}
