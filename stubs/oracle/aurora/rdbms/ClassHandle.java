/*
 * Replacement for the outside library type oracle.aurora.rdbms.ClassHandle (the vendor's Java VM inside its database, not served by any
 * registry): a class found by Handle.
 */
package oracle.aurora.rdbms;

public class ClassHandle extends Handle
{
  ClassHandle(Class<?> type)
  {
    _type = type;
  }

  public Class loadClass() throws ObjectTypeChangedException
  {
    return _type;
  }

  private final Class<?> _type;
}
