/*
 * Receives a TwoDModel's changes, with one method for each event id of TwoDModelEvent: columns or
 * rows added, removed or invalidated, and cells invalidated.
 */
package oracle.bali.ewt.model;

import java.util.EventListener;

/**
 * Listener for changes in a TwoDModel.
 */
public interface TwoDModelListener extends EventListener
{
  public void columnsAdded(TwoDModelEvent e);

  public void columnsRemoved(TwoDModelEvent e);

  public void invalidateColumns(TwoDModelEvent e);

  public void rowsAdded(TwoDModelEvent e);

  public void rowsRemoved(TwoDModelEvent e);

  public void invalidateRows(TwoDModelEvent e);

  public void invalidateCells(TwoDModelEvent e);
}
