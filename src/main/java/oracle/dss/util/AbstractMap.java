package oracle.dss.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * An ordered set of type names, such as the data, metadata or layer metadata
 * types that a view asks a data source for, or that a data source supports.
 * The position of a type is the order in which it was added.
 */
public abstract class AbstractMap implements Cloneable, java.io.Serializable
{
  /**
   * Adds type at the end, if the map does not hold it yet.
   */
  public void addType(String type)
  {
    // Null and duplicate types are ignored, so each type holds exactly one position.
    if (type != null && !m_types.contains(type))
      m_types.addElement(type);
  }

  public void removeType(String type)
  {
    // The types after the removed one move down one position. Removing a type the map does not
    // hold changes nothing.
    m_types.removeElement(type);
  }

  /**
   * The position of type in the map, or -1 if the map does not hold it.
   */
  public int containsType(String type)
  {
    // Despite its name this answers a position, not a boolean, so test for -1 rather than for 0.
    return indexOf(type);
  }

  /**
   * The position of type in the map, or -1 if the map does not hold it.
   */
  public int indexOf(String type)
  {
    return m_types.indexOf(type);
  }

  /**
   * The types in the order they were added.
   */
  public Enumeration types()
  {
    return m_types.elements();
  }

  /**
   * A copy of the same class, holding the same types.
   */
  public Object clone()
  {
    try
    {
      AbstractMap map = (AbstractMap)super.clone();
      // super.clone shares the Vector. Cloning it keeps later adds and removes on the copy from
      // reaching this map.
      map.m_types = (Vector)m_types.clone();
      return map;
    }
    catch (CloneNotSupportedException e)
    {
      // Not reached, since the class implements Cloneable.
      return null;
    }
  }

  protected Vector m_types = new Vector();
}
