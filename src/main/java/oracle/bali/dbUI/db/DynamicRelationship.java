/*
 * Gives a Relationship two listener channels: property changes go through a PropertyChangeSupport,
 * and column additions and removals go to DynamicRelationshipListeners kept in a Vector.
 * Subclasses implement the setters and call firePropertyChange or fireRelationshipEvent after they
 * change state.
 */
package oracle.bali.dbUI.db;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import oracle.bali.dbUI.db.event.DynamicRelationshipEvent;
import oracle.bali.dbUI.db.event.DynamicRelationshipListener;

/**
 * A Relationship whose name, type and columns can be changed, and which
 * tells its listeners.
 */
public abstract class DynamicRelationship extends Relationship
{
  public abstract void setName(String name);

  public abstract void setRelationshipType(int type);

  public abstract void addColumn(Column column, Column referenced, int index);

  public abstract void removeColumn(Column column, Column referenced);

  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    _support.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    _support.removePropertyChangeListener(l);
  }

  /**
   * The same listener added twice is called twice per event, and one removal drops only one
   * occurrence.
   */
  public void addDynamicRelationshipListener(DynamicRelationshipListener l)
  {
    _listeners.addElement(l);
  }

  public void removeDynamicRelationshipListener(DynamicRelationshipListener l)
  {
    _listeners.removeElement(l);
  }

  /**
   * PropertyChangeSupport sends no event when the old and new values are equal and non-null.
   */
  protected void firePropertyChange(String name, Object oldValue,
                                    Object newValue)
  {
    _support.firePropertyChange(name, oldValue, newValue);
  }

  protected void fireRelationshipEvent(int id, Column column,
                                       Column referenced, int index)
  {
    DynamicRelationshipEvent e =
      new DynamicRelationshipEvent(this, id, column, referenced, index);
    // Copying to an array first lets a listener add or remove listeners during dispatch without
    // disturbing this loop.
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      DynamicRelationshipListener l = (DynamicRelationshipListener) listeners[i];
      // Any id other than COLUMN_ADDED is dispatched as a removal.
      if (id == DynamicRelationshipEvent.COLUMN_ADDED)
        l.columnAdded(e);
      else
        l.columnRemoved(e);
    }
  }

  private final PropertyChangeSupport _support = new PropertyChangeSupport(this);
  private final Vector _listeners = new Vector();
}
