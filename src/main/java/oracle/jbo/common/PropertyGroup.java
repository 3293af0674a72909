/*
 * Defines a fixed set of property categories as static instances. Each one gets a sequential id
 * and is linked into a list in creation order, so callers can walk all groups through first/next
 * or elements(). Each group holds PropertyMetadata entries keyed by name; add fills them and
 * getProperties exposes them. The constructor reads and updates shared static state, so every
 * group is created during class initialization.
 */
package oracle.jbo.common;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;

// ---------------------------------------------------------------------
// ---    File: PropertyGroup
// ---    Description: Property heterogenous categories
// ---------------------------------------------------------------------
final public class PropertyGroup
{
  final public int id;

  private String pName;        // group name
  private String pDescription; // group description
  /**
   * Maps property name to PropertyMetadata, so adding a second descriptor with the same name
   * replaces the first.
   */
  private Hashtable _propdescs = new Hashtable(20);

  /**
   * These static fields are declared above the group constants so they are initialized first. If
   * the constants came earlier, these initializers would run afterwards and reset the counter and
   * list ends.
   */
  private static int s_upperbound = 0;

  private PropertyGroup m_prev = null;
  private PropertyGroup m_next = null;
  private static PropertyGroup s_first = null;
  private static PropertyGroup s_last = null;

  // ********************************************************************
  private PropertyGroup(String name, String description)
  {
    pName        = name;
    pDescription = description;
    // Ids follow creation order: AMPOOL gets 0, SECURITY 1, and so on up to EJB with 8.
    id = s_upperbound++;
    if (s_first==null) s_first = this;

    // Appends to the tail so the list keeps declaration order. Only the first group leaves m_prev
    // null.
    if (s_last!=null)
    { m_prev = s_last;
      s_last.m_next = this;
    }
    s_last = this;
  }

  // ********************************************************************
  public static PropertyGroup first()
  {
    return s_first;
  }

  // ********************************************************************
  public static PropertyGroup last()
  {
    return s_last;
  }

  // ********************************************************************
  public PropertyGroup next()
  {
    return m_next;
  }

  // ********************************************************************
  public static Enumeration elements()
  {
    return new Enumeration()
    {
      private PropertyGroup curr = PropertyGroup.first();
      public boolean hasMoreElements() { return curr!=null; }
      // Callers must check hasMoreElements first: once curr is null, calling curr.next() throws
      // NullPointerException.
      public Object nextElement() {
        PropertyGroup now = curr;
        curr = curr.next(); return now; }};
  }

  // ********************************************************************
  public String toString()
  {
    return pName;
  }

  // ********************************************************************
  public boolean equals(PropertyGroup other)
  {
    // Equality is by id alone. Since ids are unique per instance, this matches identity. A null
    // argument throws NullPointerException.
    return other.id == id;
  }

  // ********************************************************************
  public void add(PropertyMetadata pdesc)
  {
    _propdescs.put(pdesc.getName(), pdesc);
  }

  // ********************************************************************
  public Set getProperties()
  {
    // Returns the table's live entry view, whose entries are name-to-PropertyMetadata pairs, so
    // later add calls show up in it.
    return _propdescs.entrySet();
  }

  // ********************************************************************
  public static void main(String s[])
  {
    // Prints each group's property count and description, in list order.
    System.out.println("Num properties: " + PropertyMetadata.getExtentSize());
    Enumeration enumeration = elements();
    Object obj  = null;
    while (enumeration.hasMoreElements())
    {
      PropertyGroup group = (PropertyGroup) enumeration.nextElement();
      group.getProperties();
      Set properties = group.getProperties();
      System.out.println("(" + properties.size() + ") " + group +
                         ":  " + group.getDescription());
    }

    System.out.println("done testing");
  }

  // ********************************************************************
  public String getName() { return pName; }
  public String getDescription() { return pDescription; }

  // ****************************************************************
  // ****      Property Set Enum Definitions Follow
  // ****************************************************************
  public static final PropertyGroup AMPOOL    = new PropertyGroup("AM-Pool",       "Application Module Pool Control");
  public static final PropertyGroup SECURITY  = new PropertyGroup("Security",      "Security Policy");
  public static final PropertyGroup ORD       = new PropertyGroup("Intermedia",    "Oracle Intermedia Domains");
  public static final PropertyGroup DIAGNOSTIC= new PropertyGroup("Diagnostic",    "Debug stream control");
  public static final PropertyGroup DATABASE   = new PropertyGroup("Database",      "Database interaction");
  public static final PropertyGroup INTERNAL     = new PropertyGroup("Internal",      "Internal Use Only");
  public static final PropertyGroup DEPRECATED  = new PropertyGroup("Deprecated",    "Deprecated parameters");
public static final PropertyGroup CORE  = new PropertyGroup("Core",    "BC4J Core parameters");
  public static final PropertyGroup EJB  = new PropertyGroup("EJB",    "EJB related");

}
