package oracle.dss.selection;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Vector;

/**
 * <p>Implements support for property change and fires related events.</p>
 *
 */
public class PropertySupport implements Serializable, Cloneable
{
  // listeners are not serialized
  private transient Vector listeners;
  /**
   * The object reported as the event source by the two-argument-shorter firePropertyChange
   * overloads.
   */
  private Object source;

  public PropertySupport(Object source) 
  {
    this.source = source;
  }
     
  /**
   * The same listener is registered only once, so a repeated add is ignored.
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
    if (listeners == null) 
    {
      listeners = new java.util.Vector();
    }
    if( listeners.indexOf( l ) == -1)
       listeners.addElement(l);
  }
     
  public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
    if (listeners == null) {
        return;
    }
    listeners.removeElement(l);
  }


  public synchronized void removeAllPropertyChangeListeners() 
  {
    // The Vector is recreated on the next add.
    listeners = null;
  }
     
  public void firePropertyChange(String propertyName, 
				 Object oldValue, 
				 Object newValue) 
  {
    firePropertyChange(source, propertyName, oldValue, newValue, null);
  }
     
  public void firePropertyChange(String propertyName, 
				 Object oldValue, 
				 Object newValue,
                                 Object propId) 
  {
    firePropertyChange(source, propertyName, oldValue, newValue, propId);
  }
   
  public void firePropertyChange(Object src, 
				 String propertyName, 
				 Object oldValue, 
				 Object newValue,
                                 Object propId) 
  {
    // will not fire if NoNotification flag is set
    if (m_bNoNotification) {
	return;
    }

    // Same reference, or equal old and new values, fire nothing. Two nulls also fire nothing. A
    // null old value with a non-null new one always fires.
    if( oldValue == newValue ) return;
    
    if (oldValue != null && oldValue.equals(newValue)) return;
    
    Vector targets;
    synchronized (this) 
    {
      if (listeners == null) 
      {
	  return;
      }
      // A copy of the list is taken under the lock, so listeners can add or remove listeners
      // during dispatch without affecting this round.
      targets = (Vector) listeners.clone();
    }
	
    // Tell a snapshot of our listeners about the change.
    PropertyChangeEvent evt = 
       new PropertyChangeEvent(src, 
                               propertyName, 
                               oldValue, 
                               newValue); 
    evt.setPropagationId(propId);
    for (int i = 0; i < targets.size(); i++) 
    {
      PropertyChangeListener target = 
		(PropertyChangeListener) targets.elementAt(i);
      // An exception thrown by a listener stops delivery to the remaining listeners.
      target.propertyChange(evt);
    }
  }

  /**
   * Sets NoNotification flag. When this flag is set, the property change will not
   * be fired.
   */
  public void setNoNotification( boolean bFlag )
  {
    m_bNoNotification = bFlag;
  }

  /**
   * Events fired by the copy report newSrc. The listener Vector is copied, but the listeners in it
   * are shared.
   */
  public Object clone( Object newSrc )
  {
    PropertySupport ps = new PropertySupport( newSrc );
    if( listeners != null )
      ps.listeners = (Vector)listeners.clone();
    ps.m_bNoNotification = m_bNoNotification;  // copy the flag value
    return ps;
  }

  // flag to turn on/off notification on this object
  private boolean m_bNoNotification = false;
}
