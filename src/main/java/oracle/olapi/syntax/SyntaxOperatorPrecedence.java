package oracle.olapi.syntax;

/**
 * The precedence of an operator while an expression is printed, with the count of its operands
 * printed so far. SyntaxPrintingContext compares them to decide on parentheses.
 */
final class SyntaxOperatorPrecedence
{
  /**
   * A single shared instance. Its operand count is shared by everything that holds it.
   */
  private static final SyntaxOperatorPrecedence DEFAULT =
    new SyntaxOperatorPrecedence(SyntaxPrintingContext.DEFAULT_PRECEDENCE, true);

  private final int m_Precedence;
  private final boolean m_IsAssociative;
  /**
   * Starts at zero and only grows, since nothing resets it.
   */
  private int m_OperandCount = 0;

  SyntaxOperatorPrecedence(int precedence, boolean isAssociative)
  {
    m_Precedence = precedence;
    m_IsAssociative = isAssociative;
  }

  static SyntaxOperatorPrecedence getDefaultPrecedence()
  {
    return DEFAULT;
  }

  /**
   * The comparison is strict. Equal precedence is told apart by eq.
   */
  boolean gt(SyntaxOperatorPrecedence other)
  {
    return m_Precedence > other.m_Precedence;
  }

  boolean eq(SyntaxOperatorPrecedence other)
  {
    return m_Precedence == other.m_Precedence;
  }

  boolean isAssociative()
  {
    return m_IsAssociative;
  }

  boolean isUnchangedPrecedence()
  {
    return SyntaxPrintingContext.UNCHANGED_PRECEDENCE == m_Precedence;
  }

  int getCurrentOperandCount()
  {
    return m_OperandCount;
  }

  void incrementOperands()
  {
    m_OperandCount++;
  }
}
