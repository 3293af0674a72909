package oracle.olapi.syntax;

/**
 * A Query is a named source of rows that expressions may refer to.
 */
public abstract class Query extends DataObject
{
  /** The name by which expressions refer to the query. */
  public abstract String getQueryName();

  /** The name of the query; the same as getQueryName. */
  public String getName()
  {
    return getQueryName();
  }

  /** The expression that stands for the named column of this query. */
  public ColumnExpression getColumnExpression(String columnName)
  {
    // A new ColumnExpression is made on each call. The column name is not checked against the
    // query here.
    return new ColumnExpression(this, columnName);
  }
}
