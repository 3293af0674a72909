package oracle.bali.dbUI.constraint;

/**
 * Base class for binary object tests.  This object takes two
 * tests and evaluates them based on some derived class specific
 * rule.
 * <p>
 *
 */
abstract class BinaryObjectTest implements ObjectTest {

  /**
   * Creates a binary test.
   *
   * @param left The left side of the test.
   * @param right The right side of the test.
   *
   * The specified ObjectTest objects must be non-null.
   */
  public BinaryObjectTest(ObjectTest left, ObjectTest right) {
    // Rejected here so that getLeftTest and getRightTest never return null and subclasses can use
    // them without checks.
    if ((left == null) || (right == null)) {
      throw new IllegalArgumentException("left and right must be non-null");
    }

    _left = left;
    _right = right;
  }

  /**
   * Returns the left test.
   *
   * @return The left test.
   */
  public ObjectTest getLeftTest() {
    return _left;
  }

  /**
   * Returns the right test.
   *
   * @return The right test.
   */
  public ObjectTest getRightTest() {
    return _right;
  }

  /**
   * Derived classes must implement this method to perform the
   * comparison on the left and right tests.
   */
  public abstract boolean test(ObjectTestRow row);

  /**
   * Assigned only in the constructor.
   */
  private ObjectTest _left;
  private ObjectTest _right;
}
