/*
 * One WHEN/THEN branch of a simple CASE, in which both the matched value and the result are typed
 * expressions. Printing writes "WHEN v THEN r". Validation sends both parts through validateExp
 * and replaces each with what comes back. The branch is complete only when both parts are
 * complete.
 */
package oracle.olapi.syntax;

/**
 * One branch of a simple CASE: "WHEN value THEN result".
 */
public final class SimpleCase extends SyntaxObject
{
  private TypedExpression m_WhenExpression;
  private TypedExpression m_ThenExpression;

  public SimpleCase(TypedExpression whenExpression, TypedExpression thenExpression)
  {
    validateValue(whenExpression);
    validateValue(thenExpression);
    m_WhenExpression = whenExpression;
    m_ThenExpression = thenExpression;
    initialize();
  }

  public TypedExpression getWhenExpression()
  {
    return m_WhenExpression;
  }

  public TypedExpression getThenExpression()
  {
    return m_ThenExpression;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.append("WHEN ");
    context.print(m_WhenExpression);
    context.append(" THEN ");
    context.print(m_ThenExpression);
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    // Both parts go through validateExp, whereas SearchedCase sends its WHEN part through
    // validateCond. The WHEN value is validated first, matching the printed order.
    m_WhenExpression = context.validateExp(m_WhenExpression);
    m_ThenExpression = context.validateExp(m_ThenExpression);
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    // The && stops at an incomplete WHEN value, so the result is checked only when the WHEN value
    // is complete.
    return m_WhenExpression.isDefinitionComplete() && m_ThenExpression.isDefinitionComplete();
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSimpleCase(this, data);
  }
}
