/*
 * Wraps one expression and a negation flag. toSyntax appends IS NULL or IS NOT NULL after the
 * printed expression, and validate replaces the expression with its validated form.
 */
package oracle.olapi.syntax;

/**
 * Tests an expression for NULL: "e IS NULL", or "e IS NOT NULL" when negated, which holds for
 * every member.
 */
public final class IsCondition extends Condition
{
  private TypedExpression m_Expression;
  /**
   * True selects the negated form; for example, expression X prints as "X IS NOT NULL".
   */
  private final boolean m_IsNot;

  public IsCondition(TypedExpression expression, boolean isNot)
  {
    validateValue(expression);
    m_Expression = expression;
    m_IsNot = isNot;
    initialize();
  }

  public TypedExpression getExpression()
  {
    return m_Expression;
  }

  public boolean isNot()
  {
    return m_IsNot;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.print(m_Expression);
    context.append(m_IsNot ? " IS NOT NULL" : " IS NULL");
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    m_Expression = context.validateExp(m_Expression);
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    // Completeness follows the wrapped expression alone.
    return m_Expression.isDefinitionComplete();
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSyntaxObject(this, data);
  }
}
