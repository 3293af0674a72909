/*
 * Compares a left and a right expression by an operator. The superclass keeps the left side and
 * the operator, and this class adds the right side. Validation runs the superclass step first,
 * then replaces the right side. The condition prints as "lhs op rhs".
 */
package oracle.olapi.syntax;

/**
 * The comparison of two expressions by an operator, such as "a >= b".
 */
public final class ValueComparisonCondition extends ComparisonCondition
{
  private TypedExpression m_Rhs;

  public ValueComparisonCondition(TypedExpression lhs, String operator, TypedExpression rhs)
  {
    super(lhs, operator);
    validateValue(rhs);
    m_Rhs = rhs;
    initialize();
  }

  public TypedExpression getRhsArgument()
  {
    return m_Rhs;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.print(getLhsArgument());
    context.append(" ");
    context.append(getOperator());
    context.append(" ");
    context.print(m_Rhs);
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    super.validate(context);
    // The field is reassigned because validation may return a different object, such as a
    // MetadataObjectReference in place of a resolved UnresolvedMetadataObjectReference.
    m_Rhs = context.validateExp(m_Rhs);
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    // Complete only when both the superclass parts and the right side are complete.
    return super.checkIfDefinitionIsComplete() && m_Rhs.isDefinitionComplete();
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitValueComparisonCondition(this, data);
  }
}
