/*
 * Replacement for the outside library type oracle.aurora.rdbms.ObjectTypeChangedException (the vendor's Java VM inside its database, not served by any
 * registry): a class that changed since it was looked up.
 */
package oracle.aurora.rdbms;

public class ObjectTypeChangedException extends Exception
{
  public ObjectTypeChangedException(String message)
  {
    super(message);
  }
}
