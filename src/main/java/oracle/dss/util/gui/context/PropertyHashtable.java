/*
 * Extends Hashtable with a setProperty that skips nulls, array snapshots of the keys and values,
 * and removeAll. getPropertyKeys and getPropertyValues return null rather than an empty array when
 * the table holds nothing, so callers must test for null before looping. main is a console
 * demonstration: it stores three properties, prints them, removes one, prints again, then clears
 * the table and prints once more.
 */
package oracle.dss.util.gui.context;

import java.util.Enumeration;
import java.util.Hashtable;

public class PropertyHashtable extends Hashtable
{
  public static final boolean INCLUDE_MAIN_METHOD = true;

  public static void main(String[] args)
  {
    PropertyHashtable   propTable = new PropertyHashtable();
    propTable.setProperty("Property1", new String("My first property"));
    propTable.setProperty("Property2", new Integer("2"));
    propTable.setProperty("Property3", new Boolean(true));

    System.out.println("Keys and Values");
    System.out.println("---------------");
    Object[] keys = propTable.getPropertyKeys();
    Object[] values = propTable.getPropertyValues();
    if (keys != null)
      for (int i=0; i<keys.length; i++)
        System.out.println(keys[i].toString() + " " + values[i].toString());

    propTable.remove("Property1");
    System.out.println();
    System.out.println("Keys and Values (remove Property1)");
    System.out.println("----------------------------------");
    keys = propTable.getPropertyKeys();
    values = propTable.getPropertyValues();
    if (keys != null)
      for (int i=0; i<keys.length; i++)
        System.out.println(keys[i].toString() + " " + values[i].toString());

    // After this call both arrays come back null, so the final loop prints nothing.
    propTable.removeAll();
    System.out.println();
    System.out.println("Keys and Values (remove all Properties)");
    System.out.println("---------------------------------------");
    keys = propTable.getPropertyKeys();
    values = propTable.getPropertyValues();
    if (keys != null)
      for (int i=0; i<keys.length; i++)
        System.out.println(keys[i].toString() + " " + values[i].toString());
  }

  public void setProperty(Object key, Object value)
  {
    // A pair with a null key or null value is skipped without error; Hashtable.put would otherwise
    // throw NullPointerException.
    if ((key != null) && (value != null))
      this.put(key, value);
  }

  public Object getProperty(Object key)
  {
    return this.get(key);
  }

  public Object[] getPropertyKeys()
  {
    // An empty table yields null, not a zero-length array.
    if (size() == 0)
      return null;
    Object[] keyArray = new Object[size()];
    Enumeration keys = keys();
    int i = 0;
    while (keys.hasMoreElements())
      keyArray[i++] = keys.nextElement();
    return keyArray;
  }

  public Object[] getPropertyValues()
  {
    // Same null-on-empty rule as getPropertyKeys.
    if (size() == 0)
      return null;

    Object[] valuesArray = new Object[size()];
    Enumeration values = elements();
    int i = 0;
    while (values.hasMoreElements())
      valuesArray[i++] = values.nextElement();
    return valuesArray;
  }

  public void removeAll()
  {
    Enumeration keys = keys();
    if (keys != null)
      while (keys.hasMoreElements())
        remove(keys.nextElement());
  }

}
