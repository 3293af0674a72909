package oracle.jbo.server.util;

/**
 * The change of an attribute's value, passed to the attribute and entity validators before and
 * after it is made: the row as source, the attribute's name, the old and the new value.
 */
public class PropertyChangeEvent extends java.beans.PropertyChangeEvent
{
  /**
   * The listeners of this package take this type, so a plain java.beans event cannot be passed to
   * them.
   */
  public PropertyChangeEvent(Object source, String propertyName, Object oldValue, Object newValue)
  {
    super(source, propertyName, oldValue, newValue);
  }
}
