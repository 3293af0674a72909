/*
 * Replacement for the outside library type oracle.aurora.ejb.persistence.PmException (the vendor's Java VM inside its database, not served by any
 * registry): a failure to keep or find an entity bean.
 */
package oracle.aurora.ejb.persistence;

public class PmException extends Exception
{
  public PmException(String message)
  {
    super(message);
  }
}
