package oracle.olapi.syntax;

import java.util.List;

// ****************************************************************
// ***** AND OR EXPRESSION
// ****************************************************************
/**
 * Represents the two most common binary operations for conditions, AND and OR.  They
 * are used to link together a set of simple boolean expressions to yield a compound
 * boolean expression.
 */
public final class BinaryOperatorCondition extends Condition
{
  /**
 * Indicates a conjunction
 */
  public static final String OP_AND = "AND"; //NOI18N

  /**
   * Indicates a disjunction.
   */
  public static final String OP_OR = "OR"; //NOI18N
  /**
   * These are the only operator strings validateEnum accepts for this class.
   */
  static final String[] ALL_OPERATORS = new String[]
  {
    OP_AND,
    OP_OR
  };
  private String m_Operator;
  private Condition[] m_Arguments;

  private Condition[] getArgumentsInternal()
  {
    return m_Arguments;
  }

  /**
   * {@inheritDoc }
   */
  void toSyntax(oracle.olapi.syntax.SyntaxPrintingContext argContext)
  {
    // Arguments are joined with the operator and no parentheses are added here. For example, three
    // arguments with OR print as "a OR b OR c".
    for (int i = 0; i < getArgumentsInternal().length; i++)
    {
      if (0 != i)
      {
        argContext.append(" ");
        argContext.append(getOperator());
        argContext.append(" ");
      }
      argContext.print(getArgumentsInternal()[i]);
    }
  }

  /**
   * {@inheritDoc }
   */
  public SyntaxObject validate(oracle.olapi.syntax.ValidationContext argContext)
  {
    argContext.validateComponents(this, getArgumentsInternal());
    return this;
  }

  /**
   * {@inheritDoc }
   */
  protected boolean checkIfDefinitionIsComplete()
  {
    return areComponentsComplete((SyntaxObject[]) getArgumentsInternal());
  }

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   * @param argArguments the array of <code>Conditions</code> to AND/OR.
   * @param argOperator the operator to apply.  Must one of the supported operator strings for this class.
   */
  public BinaryOperatorCondition(Condition[] argArguments, String argOperator)
  {
    m_Operator = validateEnum(argOperator, ALL_OPERATORS);
    // The arguments are validated before copying, and the array is cloned so later edits to the
    // caller's array do not reach this condition.
    validateValues(argArguments, 2);
    m_Arguments = argArguments.clone();
    initialize();
  } // BinaryOperatorCondition

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   * @param argArguments the list Conditions to AND/OR together.
   * @param argOperator the operator to apply.  Must one of the supported operator strings for this class.
   */
  public BinaryOperatorCondition(List<Condition> argArguments, String argOperator)
  {
    m_Operator = validateEnum(argOperator, ALL_OPERATORS);
    validateValues(argArguments, 2);
    // The list is copied into a new array that this condition owns.
    m_Arguments = new Condition[argArguments.size()];
    argArguments.toArray(m_Arguments);
    initialize();
  } // BinaryOperatorCondition

  /**
   * Creates an instance of this <code>SyntaxObject</code>.
   * @param argLeftArgument the first Condition to use in the binary expression.
   * @param argOperator the operator to apply.  Must one of the supported operator strings for this class.
   * @param argRightArgument the second Condition to use in the binary expression.
   */
  public BinaryOperatorCondition(Condition argLeftArgument, String argOperator, Condition argRightArgument)
  {
    m_Operator = validateEnum(argOperator, ALL_OPERATORS);
    // Both sides are checked separately because no caller array is validated here.
    validateValue(argLeftArgument);
    validateValue(argRightArgument);
    m_Arguments = new Condition[]
    { argLeftArgument, argRightArgument
    };
    initialize();
  } // BinaryOperatorCondition

  /**
   * {@inheritDoc }
   */
  public Object visit(SyntaxObjectVisitor argVisitor, Object argData)
  {
    return argVisitor.visitBinaryOperatorCondition(this, argData);
  } // visit

  /**
   * {@inheritDoc }
   */
  public String getOperator()
  {
    return m_Operator;
  }

  /**
   * Retrieves the arguments to apply the boolean operator.
   * @return the arguments
   */
  public Condition[] getArguments()
  {
    // This is a shallow copy, so the Condition objects are shared with this condition.
    return getArgumentsInternal().clone();
  }
}
