/*
 * Names one query in a FROM clause and prints only that query's name as an identifier; visitors
 * get a dedicated visitFromClauseElement call for it.
 */
package oracle.olapi.syntax;

/**
 * One query named in a FROM clause.
 */
public final class FromClauseElement extends SyntaxObject
{
  private final Query m_Query;

  public FromClauseElement(Query query)
  {
    validateValue(query);
    m_Query = query;
    initialize();
  }

  public Query getQuery()
  {
    return m_Query;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.appendIdentifier(m_Query.getQueryName());
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitFromClauseElement(this, data);
  }
}
