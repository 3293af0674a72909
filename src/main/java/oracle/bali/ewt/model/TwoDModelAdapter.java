/*
 * Implements all seven TwoDModelListener methods as no-ops, so a listener can extend it and
 * override only the column, row or cell events it handles.
 */
package oracle.bali.ewt.model;

/**
 * Empty implementation of TwoDModelListener.
 */
public class TwoDModelAdapter implements TwoDModelListener
{
  public void columnsAdded(TwoDModelEvent e)
  {
  }

  public void columnsRemoved(TwoDModelEvent e)
  {
  }

  public void invalidateColumns(TwoDModelEvent e)
  {
  }

  public void rowsAdded(TwoDModelEvent e)
  {
  }

  public void rowsRemoved(TwoDModelEvent e)
  {
  }

  public void invalidateRows(TwoDModelEvent e)
  {
  }

  public void invalidateCells(TwoDModelEvent e)
  {
  }
}
