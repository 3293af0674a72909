package oracle.olapi.syntax;

/**
 * ComparisonCondition compares a left hand side expression with something else by an operator.
 */
public abstract class ComparisonCondition extends Condition
{
  public static final String EQ = "=";
  public static final String NE = "!=";
  public static final String LT = "<";
  public static final String LE = "<=";
  public static final String GT = ">";
  public static final String GE = ">=";

  /** The operators accepted, in any case. */
  static final String[] ALL_OPERATORS = { EQ, NE, "<>", "^=", LT, LE, GT, GE };

  /** The spelling kept for each entry of ALL_OPERATORS; "<>" and "^=" are kept as "!=". */
  static final String[] DEFAULT_ALL_OPERATORS = { EQ, NE, NE, NE, LT, LE, GT, GE };

  private TypedExpression m_Lhs;
  private final String m_Operator;

  ComparisonCondition(TypedExpression lhs, String operator)
  {
    validateValue(lhs);
    m_Lhs = lhs;
    // Stored in its kept spelling, so an operator given as "<>" is returned by getOperator as
    // "!=".
    m_Operator = validateEnum(operator, ALL_OPERATORS, DEFAULT_ALL_OPERATORS);
  }

  public final TypedExpression getLhsArgument()
  {
    return m_Lhs;
  }

  @Override
  public final String getOperator()
  {
    return m_Operator;
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    // The validated expression may be another object, so the field is reassigned.
    m_Lhs = context.validateExp(m_Lhs);
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    return m_Lhs.isDefinitionComplete();
  }
}
