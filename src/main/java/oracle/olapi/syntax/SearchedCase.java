/*
 * One WHEN/THEN branch of a searched CASE, pairing a condition with a result expression. Printing
 * writes "WHEN c THEN r". Validation sends the condition through validateCond and the result
 * through validateExp, and replaces each with what comes back. The branch is complete only when
 * both parts are complete.
 */
package oracle.olapi.syntax;

/**
 * One branch of a searched CASE: "WHEN condition THEN result".
 */
public final class SearchedCase extends SyntaxObject
{
  private Condition m_WhenCondition;
  private TypedExpression m_ThenExpression;

  public SearchedCase(Condition whenCondition, TypedExpression thenExpression)
  {
    validateValue(whenCondition);
    validateValue(thenExpression);
    m_WhenCondition = whenCondition;
    m_ThenExpression = thenExpression;
    initialize();
  }

  public Condition getWhenCondition()
  {
    return m_WhenCondition;
  }

  public TypedExpression getThenExpression()
  {
    return m_ThenExpression;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.append("WHEN ");
    context.print(m_WhenCondition);
    context.append(" THEN ");
    context.print(m_ThenExpression);
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    // The condition is validated before the result, so the context sees the two parts in the order
    // in which they print.
    m_WhenCondition = context.validateCond(m_WhenCondition);
    m_ThenExpression = context.validateExp(m_ThenExpression);
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    // The && stops at an incomplete condition, so the result is checked only when the condition is
    // complete.
    return m_WhenCondition.isDefinitionComplete() && m_ThenExpression.isDefinitionComplete();
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSearchedCase(this, data);
  }
}
