/*
 * Callbacks that a two-dimensional source calls, one for each TwoDDataSourceEvent id; column
 * changes carry the column range, row changes the row range, and cell changes carry both.
 */
package oracle.ewt.dataSource;

import java.util.EventListener;

/**
 * Listener for changes in a TwoDDataSource.
 */
public interface TwoDDataSourceListener extends EventListener
{
  public void columnsAdded(TwoDDataSourceEvent e);

  public void columnsRemoved(TwoDDataSourceEvent e);

  public void invalidateColumns(TwoDDataSourceEvent e);

  public void rowsAdded(TwoDDataSourceEvent e);

  public void rowsRemoved(TwoDDataSourceEvent e);

  public void invalidateRows(TwoDDataSourceEvent e);

  public void invalidateCells(TwoDDataSourceEvent e);
}
