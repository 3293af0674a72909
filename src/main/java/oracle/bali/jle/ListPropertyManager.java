/*
 * Stores properties in two parallel vectors that are searched linearly by equality. Veto and
 * change support are created with the first listener of each kind. A put is first offered to veto
 * listeners; if rejected it returns REJECTED_VALUE without storing, otherwise it stores the value
 * and then fires a change. A missing key reads as NOT_FOUND_OBJECT, which events report as null.
 */
package oracle.bali.jle;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.util.Vector;

/**
 * PropertyManager keeping its few properties in a list, with the item as the
 * source of its events.
 */
public class ListPropertyManager implements PropertyManager
{
  public ListPropertyManager(Object source)
  {
    _source = source;
  }

  public Object get(Object key)
  {
    int index = _indexOf(key);
    // A stored null value comes back as null, while an absent key gives NOT_FOUND_OBJECT, so the
    // two cases stay distinct.
    return (index < 0) ? NOT_FOUND_OBJECT : _values.elementAt(index);
  }

  public Object put(Object key, Object value)
  {
    int index = _indexOf(key);
    Object old = (index < 0) ? NOT_FOUND_OBJECT : _values.elementAt(index);

    if (_vetoSupport != null)
    {
      try
      {
        // Event names are String.valueOf(key), so a null key fires as "null".
        _vetoSupport.fireVetoableChange(String.valueOf(key), _plain(old),
                                        value);
      }
      catch (PropertyVetoException e)
      {
        // Nothing is stored and no change event fires.
        return REJECTED_VALUE;
      }
    }

    if (index < 0)
    {
      // Keys and values are appended together, so a key's index is also its value's index.
      _keys.addElement(key);
      _values.addElement(value);
    }
    else
    {
      _values.setElementAt(value, index);
    }

    // PropertyChangeSupport skips the event when old and new are equal and non-null.
    if (_changeSupport != null)
      _changeSupport.firePropertyChange(String.valueOf(key), _plain(old),
                                        value);
    // Returns NOT_FOUND_OBJECT, not null, when the key was new.
    return old;
  }

  public Object remove(Object key)
  {
    int index = _indexOf(key);
    if (index < 0)
      return NOT_FOUND_OBJECT;

    Object old = _values.elementAt(index);
    _keys.removeElementAt(index);
    _values.removeElementAt(index);
    // Removal is not offered to veto listeners, and the event reports null as the new value.
    if (_changeSupport != null)
      _changeSupport.firePropertyChange(String.valueOf(key), old, null);
    return old;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    if (_changeSupport == null)
      _changeSupport = new PropertyChangeSupport(_source);
    _changeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    if (_changeSupport != null)
      _changeSupport.removePropertyChangeListener(listener);
  }

  public void addVetoableChangeListener(VetoableChangeListener listener)
  {
    if (_vetoSupport == null)
      _vetoSupport = new VetoableChangeSupport(_source);
    _vetoSupport.addVetoableChangeListener(listener);
  }

  public void removeVetoableChangeListener(VetoableChangeListener listener)
  {
    if (_vetoSupport != null)
      _vetoSupport.removeVetoableChangeListener(listener);
  }

  private int _indexOf(Object key)
  {
    for (int i = 0; i < _keys.size(); i++)
    {
      Object k = _keys.elementAt(i);
      // The k == key test matches a null key, and otherwise the stored key's equals decides.
      if (k == key || (k != null && k.equals(key)))
        return i;
    }
    return -1;
  }

  private static Object _plain(Object value)
  {
    return (value == NOT_FOUND_OBJECT) ? null : value;
  }

  private final Object _source;
  private final Vector _keys = new Vector();
  private final Vector _values = new Vector();
  private PropertyChangeSupport _changeSupport;
  private VetoableChangeSupport _vetoSupport;
}
