/*
 * Keeps the TwoDModelListeners of a TwoDModel and delivers each event through the listener method
 * matching its id. Cells are read-only by default: setData throws unless a subclass overrides it.
 */
package oracle.bali.ewt.model;

import java.util.Vector;

/**
 * Base class of TwoDModels that keeps the listeners and delivers the events.
 */
public abstract class AbstractTwoDModel implements TwoDModel
{
  public void setData(int column, int row, Object data)
  {
    throw new UnsupportedOperationException();
  }

  public void addModelListener(TwoDModelListener listener)
  {
    if (!_listeners.contains(listener))
      _listeners.addElement(listener);
  }

  public void removeModelListener(TwoDModelListener listener)
  {
    _listeners.removeElement(listener);
  }

  /**
   * This form gives one range, as ArrayTwoDModel fires it for added or removed rows and columns;
   * the five-number form below takes a column range and a row range, as for cells.
   */
  protected void fireModelEvent(int id, int startIndex, int count)
  {
    processModelEvent(new TwoDModelEvent(this, id, startIndex, count));
  }

  protected void fireModelEvent(int id, int columnStart, int columnCount,
                                int rowStart, int rowCount)
  {
    processModelEvent(new TwoDModelEvent(this, id, columnStart, columnCount,
                                         rowStart, rowCount));
  }

  protected void processModelEvent(TwoDModelEvent e)
  {
    // Delivery works on a copy of the list, so listeners added or removed during an event do not
    // change this round; an id matching no case is dropped.
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      TwoDModelListener l = (TwoDModelListener) listeners[i];
      switch (e.getID())
      {
        case TwoDModelEvent.COLUMNS_ADDED:
          l.columnsAdded(e);
          break;
        case TwoDModelEvent.COLUMNS_REMOVED:
          l.columnsRemoved(e);
          break;
        case TwoDModelEvent.INVALIDATE_COLUMNS:
          l.invalidateColumns(e);
          break;
        case TwoDModelEvent.ROWS_ADDED:
          l.rowsAdded(e);
          break;
        case TwoDModelEvent.ROWS_REMOVED:
          l.rowsRemoved(e);
          break;
        case TwoDModelEvent.INVALIDATE_ROWS:
          l.invalidateRows(e);
          break;
        case TwoDModelEvent.INVALIDATE_CELLS:
          l.invalidateCells(e);
          break;
      }
    }
  }

  private Vector _listeners = new Vector();
}
