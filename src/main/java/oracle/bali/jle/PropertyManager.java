package oracle.bali.jle;

import java.beans.PropertyChangeListener;
import java.beans.VetoableChangeListener;

/**
 * Holds the properties of a LayoutItem.  A change is first offered to the
 * VetoableChangeListeners, which may refuse it, then told to the
 * PropertyChangeListeners; the property name is the key as a string.
 */
public interface PropertyManager
{
  /** What get and remove return for a key that holds no value. */
  public static final Object NOT_FOUND_OBJECT = new Object()
  {
    // Named so the marker reads plainly when printed; it equals only itself, so callers test it
    // with ==.
    public String toString()
    {
      return "NOT_FOUND_OBJECT";
    }
  };

  /** What put returns when a listener refused the value. */
  public static final Object REJECTED_VALUE = new Object()
  {
    // A refused put returns this marker instead of the old value, so compare put's result with it
    // by identity.
    public String toString()
    {
      return "REJECTED_VALUE";
    }
  };

  /**
   * The result may be NOT_FOUND_OBJECT rather than a value; check it by identity before use.
   */
  public Object get(Object key);

  /**
   * Sets the value, and returns the value it had (NOT_FOUND_OBJECT when
   * none), or REJECTED_VALUE.
   */
  public Object put(Object key, Object value);

  /**
   * Removes the value, and returns the value it had (NOT_FOUND_OBJECT when
   * none).
   */
  public Object remove(Object key);

  public void addPropertyChangeListener(PropertyChangeListener listener);

  public void removePropertyChangeListener(PropertyChangeListener listener);

  public void addVetoableChangeListener(VetoableChangeListener listener);

  public void removeVetoableChangeListener(VetoableChangeListener listener);
}
