package oracle.olapi.syntax;

/**
 * A Query is a named source of rows that expressions may refer to.
 */
public abstract class Query extends DataObject
{
  /** The name by which expressions refer to the query. */
  public abstract String getQueryName();
}
