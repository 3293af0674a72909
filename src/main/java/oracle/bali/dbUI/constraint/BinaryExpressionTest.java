package oracle.bali.dbUI.constraint;

/**
 * This class forms the basis for a binary expression given a certain value
 * type.
 *
 */
abstract class BinaryExpressionTest implements ObjectTest {

  /**
   * Constructor the test.
   *
   * @param left The left expression
   *
   * @param right The right expression
   */
  public BinaryExpressionTest(ObjectTestExpression left,
                              ObjectTestExpression right) {
    // Both sides are required, so the getters and subclasses never see a null expression.
    if ((left == null) || (right == null)) {
      throw new IllegalArgumentException("left and right must be non-null");
    }

    _left = left;
    _right = right;
  }

  /**
   * @return The left expression.
   */
  public ObjectTestExpression getLeftExpression() {
    return _left;
  }

  /**
   * @return The right expression.
   */
  public ObjectTestExpression getRightExpression() {
    return _right;
  }

  /**
   * Returns true if the expression evaulates true, false otherwise.
   *
   * @param row The row to evaluate the expression upon.
   *
   * @return True if the expression evaluates to true with the specified row.
   */
  public abstract boolean test(ObjectTestRow row);

  /**
   * Set once in the constructor and never changed afterwards.
   */
  private ObjectTestExpression _left;
  private ObjectTestExpression _right;
}
