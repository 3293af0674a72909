/*
 * Replacement for the outside library type oracle.aurora.rdbms.ClassResolver (the vendor's Java VM inside its database, not served by any
 * registry): a plain stand-in for a class loader that loads through a Resolver: here it loads through the loader of this class.
 */
package oracle.aurora.rdbms;

public class ClassResolver extends ClassLoader
{
  public ClassResolver(Resolver resolver)
  {
    super(ClassResolver.class.getClassLoader());
  }
}
