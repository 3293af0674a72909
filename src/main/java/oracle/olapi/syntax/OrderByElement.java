/*
 * One ORDER BY item: an expression, a direction and the place of nulls. Only the expression is
 * replaced during validation and checked for completeness; the two flags are fixed at
 * construction.
 */
package oracle.olapi.syntax;

/**
 * One expression of an ORDER BY clause with its direction and the place of nulls.
 */
public final class OrderByElement extends SyntaxObject
{
  private TypedExpression m_Expression;
  private final boolean m_Ascending;
  private final boolean m_NullsFirst;

  public OrderByElement(TypedExpression expression, boolean ascending, boolean nullsFirst)
  {
    validateValue(expression);
    m_Expression = expression;
    m_Ascending = ascending;
    m_NullsFirst = nullsFirst;
    initialize();
  }

  public OrderByElement(TypedExpression expression)
  {
    // The default is ascending with nulls last, so new OrderByElement(e) prints as "e ASC NULLS
    // LAST".
    this(expression, true, false);
  }

  public TypedExpression getExpression()
  {
    return m_Expression;
  }

  public boolean isAscending()
  {
    return m_Ascending;
  }

  public boolean isNullsFirst()
  {
    return m_NullsFirst;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.print(m_Expression);
    // Both the direction and the nulls placement are always written out, even for the defaults.
    // For example, (e, false, true) prints as "e DESC NULLS FIRST".
    context.append(m_Ascending ? " ASC" : " DESC");
    context.append(m_NullsFirst ? " NULLS FIRST" : " NULLS LAST");
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    // The expression is replaced by the one the context returns, so getExpression gives the
    // validated expression after this call.
    m_Expression = context.validateExp(m_Expression);
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    return m_Expression.isDefinitionComplete();
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitOrderByElement(this, data);
  }
}
