package oracle.sysman.vxx;

import java.util.Vector;

/**
 * The managed object types known to the console, each with its index: the type's name as the
 * data names it, its built-in name, and the class of its administered object. The applications
 * that define types register them; an unknown name has index -1, and index -1 has no names.
 */
public class VxxTypeConstants
{
  private static final Vector s_typeNames = new Vector();
  private static final Vector s_vxxNames = new Vector();
  private static final Vector s_vtoClassNames = new Vector();

  private VxxTypeConstants()
  {
  }

  /** Registers a type; returns its index (the one it had, when registered before). */
  public static synchronized int addType(String typeName, String vxxName, String vtoClassName)
  {
    // A name registered again keeps its first index and names. The new vxxName and vtoClassName
    // are ignored.
    int index = s_typeNames.indexOf(typeName);
    if (index >= 0)
      return index;
    // The three vectors grow together, so one index finds all the entries of a type.
    s_typeNames.addElement(typeName);
    s_vxxNames.addElement(vxxName);
    s_vtoClassNames.addElement(vtoClassName);
    return s_typeNames.size() - 1;
  }

  public static synchronized int typeNameToIndex(String typeName)
  {
    return s_typeNames.indexOf(typeName);
  }

  public static synchronized String typeIndextoVxxName(int index)
  {
    // An index out of range, including the -1 of an unknown name, gives null instead of throwing.
    return (index >= 0 && index < s_vxxNames.size()) ? (String)s_vxxNames.elementAt(index) : null;
  }

  public static synchronized String typeIndextoVtoClassName(int index)
  {
    return (index >= 0 && index < s_vtoClassNames.size())
      ? (String)s_vtoClassNames.elementAt(index) : null;
  }
}
