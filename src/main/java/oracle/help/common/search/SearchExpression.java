package oracle.help.common.search;

/**
 * A boolean search expression. Operator 0 is a list of words, 1 both expressions (AND), 2 either
 * (OR), 3 not expression 1 (NOT) and 4 expression 1 but not expression 2.
 */
public class SearchExpression
{
  /**
   * These numbers are the operators listed in the class comment; code that walks the tree switches
   * on them.
   */
  public static final int STRING = 0;
  public static final int AND = 1;
  public static final int OR = 2;
  public static final int NOT = 3;
  public static final int AND_NOT = 4;

  /**
   * NOT uses only expression1. STRING nodes have no children and are built as StringExpression,
   * the only class that answers words.
   */
  public SearchExpression(int operator, SearchExpression expression1,
                          SearchExpression expression2)
  {
    _operator = operator;
    _expression1 = expression1;
    _expression2 = expression2;
  }

  public int getOperator()
  {
    return _operator;
  }

  public SearchExpression getExpression1()
  {
    return _expression1;
  }

  public SearchExpression getExpression2()
  {
    return _expression2;
  }

  /**
   * The words of a string expression; null for the other operators.
   */
  public String[] getData()
  {
    // The base class always answers null and false here; StringExpression overrides both.
    return null;
  }

  public boolean isCaseSensitive()
  {
    return false;
  }

  private int              _operator;
  private SearchExpression _expression1;
  private SearchExpression _expression2;
}
