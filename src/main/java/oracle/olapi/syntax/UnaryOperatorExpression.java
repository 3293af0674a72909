/*
 * A prefix plus or minus applied to one typed expression. The operator must be one of
 * ALL_OPERATORS. The expression's type is copied from the argument at construction and copied
 * again after validation, once the argument has been checked against the number and interval
 * categories. Printing writes the operator straight before the argument, so MINUS applied to x
 * prints as "-x".
 */
package oracle.olapi.syntax;

/**
 * An operator applied to one typed expression, such as "-x".
 */
public final class UnaryOperatorExpression extends RowExpression
{
  public static final String MINUS = "-";
  public static final String PLUS = "+";

  static final String[] ALL_OPERATORS = { MINUS, PLUS };

  private final String m_Operator;
  private TypedExpression m_Argument;

  public UnaryOperatorExpression(String operator, TypedExpression argument)
  {
    // Only "-" and "+" are accepted, because ALL_OPERATORS lists exactly MINUS and PLUS.
    m_Operator = validateEnum(operator, ALL_OPERATORS);
    validateValue(argument);
    m_Argument = argument;
    // The type is taken from the argument as it is now, so a NUMBER argument makes this expression
    // NUMBER even before validation.
    setDataType(argument.getDataType());
    initialize();
  }

  @Override
  public String getOperator()
  {
    return m_Operator;
  }

  public TypedExpression getArgument()
  {
    return m_Argument;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.append(m_Operator);
    context.print(m_Argument);
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    m_Argument = context.validateExp(m_Argument);
    // The argument must fall in the number or interval category; the two category flags are
    // combined with a bitwise OR so that either one passes.
    m_Argument.getDataType().validateType(DataType.NUMBER_CATEGORY | DataType.INTERVAL_CATEGORY);
    // The type is set again because validation may have replaced the argument with one of a
    // different type.
    setDataType(m_Argument.getDataType());
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    return m_Argument.isDefinitionComplete();
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitUnaryOperatorExpression(this, data);
  }
}
