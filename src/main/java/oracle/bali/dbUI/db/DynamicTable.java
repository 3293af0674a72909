/*
 * Keeps the DynamicTableListeners of a Table whose columns and keys change. After a change, a
 * subclass builds a DynamicTableEvent and passes it to fireTableEvent, which calls on each
 * listener the method matching the event's id.
 */
package oracle.bali.dbUI.db;

import java.util.Vector;

import oracle.bali.dbUI.db.event.DynamicTableEvent;
import oracle.bali.dbUI.db.event.DynamicTableListener;

/**
 * A Table whose columns and keys change, and which tells its listeners.
 */
public abstract class DynamicTable extends Table
{
  public void addTableListener(DynamicTableListener l)
  {
    _listeners.addElement(l);
  }

  public void removeTableListener(DynamicTableListener l)
  {
    _listeners.removeElement(l);
  }

  protected void fireTableEvent(DynamicTableEvent e)
  {
    // Dispatching over a copy keeps the loop stable if a listener adds or removes listeners while
    // it is being called.
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      DynamicTableListener l = (DynamicTableListener) listeners[i];
      // An id that matches none of the eight cases reaches no listener method, though the loop
      // still runs.
      switch (e.getID())
      {
        case DynamicTableEvent.COLUMN_ADDED:
          l.columnAdded(e);
          break;
        case DynamicTableEvent.COLUMN_REMOVED:
          l.columnRemoved(e);
          break;
        case DynamicTableEvent.PRIMARY_KEY_ADDED:
          l.primaryKeyAdded(e);
          break;
        case DynamicTableEvent.PRIMARY_KEY_REMOVED:
          l.primaryKeyRemoved(e);
          break;
        case DynamicTableEvent.FOREIGN_KEY_ADDED:
          l.foreignKeyAdded(e);
          break;
        case DynamicTableEvent.FOREIGN_KEY_REMOVED:
          l.foreignKeyRemoved(e);
          break;
        case DynamicTableEvent.UNIQUE_KEY_ADDED:
          l.uniqueKeyAdded(e);
          break;
        case DynamicTableEvent.UNIQUE_KEY_REMOVED:
          l.uniqueKeyRemoved(e);
          break;
      }
    }
  }

  private final Vector _listeners = new Vector();
}
