/*
 * Replacement for the outside library type oracle.aurora.ejb.persistence.GenericQuery (the vendor's Java VM inside its database, not served by any
 * registry): a query that names a finder and its arguments.
 */
package oracle.aurora.ejb.persistence;

public class GenericQuery extends Query
{
  public GenericQuery(String namedFinder, Object[] params)
  {
    this.namedFinder = namedFinder;
    this.params = params;
  }

  public String namedFinder;
  public Object[] params;
}
