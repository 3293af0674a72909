package oracle.olapi.syntax;

/**
 * A column of a query, written as
 * <PRE>
 * &lt;query&gt;.&lt;column&gt;
 * </PRE>
 * such as a measure column of the query of a cube.
 */
public final class ColumnExpression extends TypedExpression
{
  /** The query that holds the column. */
  private final Query m_Query;

  /** The name of the column in the query. */
  private final String m_ColumnName;

  /**
   * @param query
   *          the query that holds the column
   * @param columnName
   *          the name of the column
   */
  public ColumnExpression(Query query, String columnName)
  {
    validateValue(query);
    validateValue(columnName);
    m_Query = query;
    m_ColumnName = columnName;
    initialize();
  }

  /** @return the query that holds the column */
  public Query getQuery()
  {
    return m_Query;
  }

  /** @return the name of the column */
  public String getColumnName()
  {
    return m_ColumnName;
  }

  /**
   * Prints the query followed by a dot and the column, for example "SALES_CUBE.REVENUE".
   */
  void toSyntax(SyntaxPrintingContext context)
  {
    // The query prints itself, e.g. a BaseQuery as its query name, before the dot.
    context.print(m_Query);
    context.append(".");
    context.appendIdentifierComponent(m_ColumnName, true);
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSyntaxObject(this, data);
  }
}
