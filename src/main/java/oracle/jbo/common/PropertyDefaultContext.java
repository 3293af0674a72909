package oracle.jbo.common;

import java.util.Hashtable;

// ---------------------------------------------------------------------
// ---    File: PropertyDefaultContext
// ---    Description: bc4j-root default context for static properties
// ---------------------------------------------------------------------
public class PropertyDefaultContext implements PropertyContext
{
  public static final String NAME = "Default";

  private static PropertyDefaultContext theInstance = null;

  // properties that have been explicitly set through this context
  private static Hashtable s_overriddenProperties = new Hashtable(10);

  // ============================================================
  // This is a singleton, so only this class can construct itself
  // ============================================================
  private PropertyDefaultContext()
  {
  }

  static public PropertyDefaultContext getInstance()
  {
    if (theInstance == null)
      theInstance = new PropertyDefaultContext();
    return theInstance;
  }

  static public Hashtable getOverriddenProperties()
  {
    // Returns the shared static table itself, so callers see, and can change, the record of every
    // value setDirect stored.
    return s_overriddenProperties;
  }

  public static void main(String args[])
  {
  }

  // ============================================================
  // Returns the value of a MOM or Diagnostic owned property;
  // any other property cannot be read from this context.
  // ============================================================
  public Object getDirect(String propname)
  {
     PropertyMetadata desc = PropertyMetadata.findByName(propname);

     // Only MOM- and DIAGNOSTIC-owned properties are readable here. Owners are compared by id, and
     // any other owner ends in the RuntimeException below.
     if (desc.getOwner().id == Owner.MOM.id)
        return MOMProperties.getProperty(propname, null);

     if (desc.getOwner().id == Owner.DIAGNOSTIC.id)
        return DiagnosticFactory.getProperty(propname);

     throw new RuntimeException("Error: cannot get non-static property: " + propname);
  }

  public Object getRecursive(String propname)
  {
        // As the root, this context has no parent to recurse into, so a recursive read equals a
        // direct read.
        return getDirect(propname);
  }

  // ============================================================
  // Sets a MOM or Diagnostic owned property and records it as overridden.
  // ============================================================
  public void setDirect(String propname, Object propvalue)
  {
    boolean valueset = false;

    PropertyMetadata desc = PropertyMetadata.findByName(propname);
    // A null propvalue throws NullPointerException here, before any store is touched. Values are
    // stored as their toString text.
    String value = propvalue.toString();

    if (desc.getOwner().id == Owner.MOM.id)
    {
      MOMProperties.setProperty(propname, value);
      valueset = true;
    }

    if (desc.getOwner().id == Owner.DIAGNOSTIC.id)
    {
      DiagnosticFactory.setProperty(propname, value);
      valueset = true;
    }

    // A name is recorded as overridden only after one of the stores took the value. Names with
    // another owner throw and leave the table unchanged.
    if (valueset)
      s_overriddenProperties.put(propname, value);
    else
      throw new RuntimeException("Error: cannot set non-static property: " +
                                 propname);
  }

  public void setRecursive(String propname, Object propvalue, String propkey)
  {
      throw new RuntimeException("Top context cannot set recursive");
  }


  // ============================================================
  //** PropertyContext Interface **
  // ============================================================
  public PropertyContext getParent()
  {
    // A null parent marks this context as the root of the chain.
    return null;
  }

  public String getName()
  {
    return NAME;
  }

  // ============================================================
  // You cannot set the name/parent of this context
  // ============================================================
  public void setName(String name)
  {
    throw new RuntimeException("Top context cannot have name set");
  }

  public void setParent(PropertyContext parentLevel)
  {
    throw new RuntimeException("Top context cannot have parent set");
  }
}
