package oracle.dss.metadataUtil;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A set of properties by name, in the order they were first set. Typed getters give the value
 * of a property or, when there is none, null (0 for numbers).
 */
public class PropertyBag implements Cloneable, java.io.Serializable
{
  /**
   * m_properties maps a name to its Property. m_names holds each name once, in first-set order,
   * and gives the bag its order and its size.
   */
  private Hashtable m_properties = new Hashtable();
  private Vector m_names = new Vector();

  public PropertyBag()
  {
  }

  public Property getProperty(String name)
  {
    // A null name gives null, since Hashtable takes no null keys.
    return (name == null) ? null : (Property)m_properties.get(name);
  }

  /**
   * The properties in the order they were first set.
   */
  public Property[] getProperties()
  {
    Property[] props = new Property[m_names.size()];
    for (int i = 0; i < props.length; i++)
      props[i] = (Property)m_properties.get(m_names.elementAt(i));
    return props;
  }

  /**
   * Adds prop, replacing the property of the same name.
   */
  public void putProperty(Property prop)
  {
    // A property without a name is ignored.
    if (prop == null || prop.getName() == null)
      return;
    // Replacing a property keeps its name's first place.
    if (!m_properties.containsKey(prop.getName()))
      m_names.addElement(prop.getName());
    m_properties.put(prop.getName(), prop);
  }

  public Property removeProperty(String name)
  {
    if (name == null)
      return null;
    // An absent name leaves the bag unchanged and returns null.
    m_names.removeElement(name);
    return (Property)m_properties.remove(name);
  }

  public int size()
  {
    return m_names.size();
  }

  /**
   * Copies every property of bag into this bag.
   */
  public void setPropertyBag(PropertyBag bag)
  {
    if (bag == null)
      return;
    Property[] props = bag.getProperties();
    // The copies are clones, so later changes to their names or flags do not reach bag, but the
    // values themselves are shared.
    for (int i = 0; i < props.length; i++)
      putProperty((Property)props[i].clone());
  }

  /**
   * Copies every property of bag into this bag, adding flags to the flags of each copy.
   */
  public void setPropertyBag(PropertyBag bag, int flags)
  {
    if (bag == null)
      return;
    Property[] props = bag.getProperties();
    for (int i = 0; i < props.length; i++)
    {
      Property copy = (Property)props[i].clone();
      // The flags are ORed: a copy with 1 and flags 16 gets 17.
      copy.setFlags(copy.getFlags() | flags);
      putProperty(copy);
    }
  }

  /**
   * Puts a property of the name, without a value, in the bag, and returns it.
   */
  public Property createProperty(String name)
  {
    // With a null name the property is returned but not put in the bag.
    Property prop = new Property(name, null, 0);
    putProperty(prop);
    return prop;
  }

  /**
   * Whether the bag holds a property of prop's name (compared without case when ignoreNameCase)
   * whose value equals prop's.
   */
  public boolean contains(Property prop, boolean ignoreNameCase)
  {
    if (prop == null || prop.getName() == null)
      return false;
    // Walks every property, since the name may differ in case from the key.
    Property[] props = getProperties();
    for (int i = 0; i < props.length; i++)
    {
      String name = props[i].getName();
      boolean sameName = ignoreNameCase ? prop.getName().equalsIgnoreCase(name) : prop.getName().equals(name);
      if (sameName)
      {
        Object v = props[i].getObjValue();
        if ((v == null) ? prop.getObjValue() == null : v.equals(prop.getObjValue()))
          return true;
      }
    }
    return false;
  }

  /**
   * Copies each property of source into target, replacing the property of the same name.
   */
  public static void mergePropertyBags(PropertyBag target, PropertyBag source)
  {
    if (target == null || source == null)
      return;
    Property[] props = source.getProperties();
    for (int i = 0; i < props.length; i++)
      target.putProperty((Property)props[i].clone());
  }

  public Object getObjPropertyValue(String name)
  {
    Property p = getProperty(name);
    return (p == null) ? null : p.getObjValue();
  }

  public int setObjPropertyValue(String name, Object value)
  {
    return setObjPropertyValue(name, value, 0);
  }

  /**
   * Sets the value of the property name, creating it with flags when there is none. Returns 1.
   */
  public int setObjPropertyValue(String name, Object value, int flags)
  {
    Property p = getProperty(name);
    // An existing property keeps its flags; flags is used only when one is created. A null name
    // stores nothing but still returns 1.
    if (p == null)
      putProperty(new Property(name, value, flags));
    else
      p.setObjValue(value);
    return 1;
  }

  public String getStrPropertyValue(String name)
  {
    Property p = getProperty(name);
    return (p == null) ? null : p.getStrValue();
  }

  public int setStrPropertyValue(String name, String value)
  {
    return setObjPropertyValue(name, value, 0);
  }

  public int setStrPropertyValue(String name, String value, int flags)
  {
    return setObjPropertyValue(name, value, flags);
  }

  public int getIntPropertyValue(String name)
  {
    Object v = getObjPropertyValue(name);
    // A Number is narrowed: the Double 2.9 gives 2.
    if (v instanceof Number)
      return ((Number)v).intValue();
    if (v != null)
    {
      try
      {
        // The text is trimmed: " 42 " gives 42, while "4.2" or "x" gives 0.
        return Integer.parseInt(v.toString().trim());
      }
      catch (NumberFormatException e)
      {
        return 0;
      }
    }
    return 0;
  }

  public int setIntPropertyValue(String name, int value)
  {
    return setObjPropertyValue(name, new Integer(value), 0);
  }

  public int setIntPropertyValue(String name, int value, int flags)
  {
    return setObjPropertyValue(name, new Integer(value), flags);
  }

  public long getLongPropertyValue(String name)
  {
    Object v = getObjPropertyValue(name);
    if (v instanceof Number)
      return ((Number)v).longValue();
    if (v != null)
    {
      try
      {
        // " 42 " gives 42; text that is not a whole number gives 0.
        return Long.parseLong(v.toString().trim());
      }
      catch (NumberFormatException e)
      {
        return 0;
      }
    }
    return 0;
  }

  public int setLongPropertyValue(String name, long value)
  {
    return setObjPropertyValue(name, new Long(value), 0);
  }

  public int setLongPropertyValue(String name, long value, int flags)
  {
    return setObjPropertyValue(name, new Long(value), flags);
  }

  public Object clone()
  {
    try
    {
      PropertyBag bag = (PropertyBag)super.clone();
      // New containers, filled with clones, so the copy does not share its Property objects or its
      // order with this bag.
      bag.m_properties = new Hashtable();
      bag.m_names = new Vector();
      bag.setPropertyBag(this);
      return bag;
    }
    catch (CloneNotSupportedException e)
    {
      return null;
    }
  }
}
