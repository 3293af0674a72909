package oracle.dss.util.persistence;

import java.util.Date;

import javax.naming.directory.BasicAttribute;

/**
 * An attribute that a component adds to the attributes saved with it. Its one value is kept as
 * an AttributeValue tagged with the type code of its class (see AttributeValue).
 */
public class ComponentAttribute extends BasicAttribute
{
  public ComponentAttribute(String id, boolean value)
  {
    // Each constructor's code must match typeOf, so that a value added later through add equals
    // one given here.
    super(id, new AttributeValue(8, Boolean.valueOf(value)));
  }

  public ComponentAttribute(String id, byte value)
  {
    super(id, new AttributeValue(1, Byte.valueOf(value)));
  }

  public ComponentAttribute(String id, char value)
  {
    super(id, new AttributeValue(2, Character.valueOf(value)));
  }

  public ComponentAttribute(String id, Date value)
  {
    super(id, new AttributeValue(10, value));
  }

  public ComponentAttribute(String id, double value)
  {
    super(id, new AttributeValue(3, Double.valueOf(value)));
  }

  public ComponentAttribute(String id, float value)
  {
    super(id, new AttributeValue(4, Float.valueOf(value)));
  }

  public ComponentAttribute(String id, int value)
  {
    super(id, new AttributeValue(5, Integer.valueOf(value)));
  }

  public ComponentAttribute(String id, long value)
  {
    super(id, new AttributeValue(6, Long.valueOf(value)));
  }

  public ComponentAttribute(String id, short value)
  {
    super(id, new AttributeValue(7, Short.valueOf(value)));
  }

  public ComponentAttribute(String id, String value)
  {
    super(id, new AttributeValue(9, value));
  }

  /**
   * The attribute's value, without its type tag.
   */
  public Object get() throws javax.naming.NamingException
  {
    // Callers always get the value's text or null, never the typed object; getValues keeps the
    // type.
    AttributeValue v = (AttributeValue)super.get();
    return (v != null) ? v.getValue() : null;
  }

  /**
   * An attribute with no value yet; values come through add.
   */
  public ComponentAttribute(String id)
  {
    super(id);
  }

  /**
   * Adds a value, tagged with the type code of its class; a null value is taken as a null String.
   * A value of another class is refused.
   */
  public boolean add(Object value)
  {
    // A null value gets code 9, so it is stored as a String-typed null.
    int type = typeOf(value);
    if (type == -1)
      return false;
    // BasicAttribute is unordered here and refuses a value equal to one it holds. Adding the same
    // type and value twice therefore returns false.
    return super.add(new AttributeValue(type, value));
  }

  private static int typeOf(Object value)
  {
    // Null is checked first, so it maps to String instead of failing every instanceof.
    if (value == null || value instanceof String)
      return 9;
    if (value instanceof Boolean)
      return 8;
    if (value instanceof Byte)
      return 1;
    if (value instanceof Character)
      return 2;
    if (value instanceof Date)
      return 10;
    if (value instanceof Double)
      return 3;
    if (value instanceof Float)
      return 4;
    if (value instanceof Integer)
      return 5;
    if (value instanceof Long)
      return 6;
    if (value instanceof Short)
      return 7;
    // -1 means the class has no type code, and add then refuses the value.
    return -1;
  }

  /**
   * The attribute's id with XML's special characters escaped; null for a null or empty id.
   */
  public String getName()
  {
    String name = getID();
    // The id is escaped by BaseNode.createEscapes for use in XML. An empty id counts as no name.
    return (name != null && name.length() > 0) ? oracle.dss.util.xml.BaseNode.createEscapes(name) : null;
  }

  /**
   * The values with their type tags; null when there is none.
   */
  public AttributeValue[] getValues()
  {
    // Returns null, not an empty array, when there are no values, so callers must check.
    if (size() == 0)
      return null;
    AttributeValue[] values = new AttributeValue[size()];
    // get(i) below size() is not expected to throw. If it does, the array holds nulls from that
    // index on.
    try
    {
      for (int i = 0; i < values.length; i++)
        values[i] = (AttributeValue)super.get(i);
    }
    catch (javax.naming.NamingException e)
    {
    }
    return values;
  }
}
