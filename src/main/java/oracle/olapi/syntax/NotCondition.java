/*
 * Negates a single condition. Printing writes NOT before the inner condition, validation replaces
 * the inner condition with the one the context returns, and the negation is complete exactly when
 * the inner condition is.
 */
package oracle.olapi.syntax;

/**
 * The negation of a condition: "NOT c".
 */
public final class NotCondition extends Condition
{
  private Condition m_Condition;

  public NotCondition(Condition condition)
  {
    validateValue(condition);
    m_Condition = condition;
    initialize();
  }

  public Condition getCondition()
  {
    return m_Condition;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.append("NOT ");
    context.print(m_Condition);
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    m_Condition = context.validateCond(m_Condition);
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    return m_Condition.isDefinitionComplete();
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitNotCondition(this, data);
  }
}
