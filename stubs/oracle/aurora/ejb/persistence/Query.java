/*
 * Replacement for the outside library type oracle.aurora.ejb.persistence.Query (the vendor's Java VM inside its database, not served by any
 * registry): a finder query that the EJB container hands in.
 */
package oracle.aurora.ejb.persistence;

public class Query
{
  public Query()
  {
  }
}
