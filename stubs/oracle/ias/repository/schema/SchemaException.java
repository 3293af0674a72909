/*
 * Replacement for the outside library type oracle.ias.repository.schema.SchemaException (the vendor application server's repository, not served by any
 * registry): an error in a repository schema.
 */
package oracle.ias.repository.schema;

public class SchemaException extends Exception
{
  public SchemaException(String message)
  {
    super(message);
  }
}
