/*
 * Replacement for the outside library type oracle.aurora.rdbms.Handle (the vendor's Java VM inside its database, not served by any
 * registry): a plain stand-in for its lookup of a class by a Resolver: here the class is looked up on this JVM's class path.
 */
package oracle.aurora.rdbms;

public class Handle
{
  protected Handle()
  {
  }

  /**
   * The class named, or null when there is none.
   */
  public static ClassHandle lookupClass(String className, Resolver resolver)
  {
    try
    {
      return new ClassHandle(Class.forName(className, false, Thread.currentThread().getContextClassLoader()));
    }
    catch (ClassNotFoundException e)
    {
      return null;
    }
  }
}
