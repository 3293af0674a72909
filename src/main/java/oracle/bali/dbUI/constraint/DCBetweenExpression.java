package oracle.bali.dbUI.constraint;

import java.io.Serializable;

/**
 * This DataConstraint represents a between expression.
 * <p>
 */
public final class DCBetweenExpression extends DCExpression
  implements Serializable {

  private static final long serialVersionUID = 2784633710894608517L;
  /**
   * The BETWEEN query expression operand.
   */
  public static final int BETWEEN_EXPRESSION = 1;

  /**
   * The NOT BETWEEN query expression operand.
   */
  public static final int NOT_BETWEEN_EXPRESSION = 2;

  /**
   * Constructs a DCBetweenExpression with the specified degenerates.
   *
   * @param check The check value constraint
   * @param first The first value constraint.
   *
   * @param second The second value value constraint.
   *
   * @param operand The operand.
   *
   */
  public DCBetweenExpression(DataConstraint check,
                             DataConstraint first,
                             DataConstraint second,
                             int operand) {
    super(operand);

    // Unlike the binary expressions, null constraints are accepted here.
    _checkConstraint = check;
    _firstConstraint = first;
    _secondConstraint = second;

    // Checked after the fields are set, but an invalid operand still throws, so no object is
    // returned.
    if ((operand == BETWEEN_EXPRESSION) || (operand == NOT_BETWEEN_EXPRESSION)) {
      // ok.
    } else {
      throw new IllegalArgumentException("operand is invalid " + operand);
    }

  }

  /**
   * Returns the length of the arity of the constraint expression
   * which is always 3 for n-ary the between query expression.
   *
   * @return The constraint count which is always 3
   */
  public int getConstraintCount() {
    return 3;
  }

  /**
   * Returns the constraint at the specified index.  The available constraints
   * in this object are the check value constraint, the first value constraint,
   * and the second value constraint.
   *
   * @return The requested constraint.
   */
  public DataConstraint getConstraint(int index) {
    // Any index other than 0 or 1, including negative ones, returns the second constraint.
    switch (index) {
      case 0:
        return _checkConstraint;
      case 1:
        return _firstConstraint;
      default: //2
        return _secondConstraint;
    }
  }

  /**
   * Returns the checking value constraint.
   */
  public DataConstraint getCheckConstraint() {
    return getConstraint(0);
  }

  /**
   * Returns the first value constraint.
   */
  public DataConstraint getFirstConstraint() {
    return getConstraint(1);
  }

  /**
   * Returns the second value constraint.
   */
  public DataConstraint getSecondConstraint() {
    return getConstraint(2);
  }

  /**
   * Compares the specified object to this one for equality.
   * <p>
   * @return true if the specified object is equal to this one, false otherwise.
   */
  public boolean equals(Object other) {

    boolean equals = false;

    // The class check matters because BETWEEN_EXPRESSION shares the value 1 with other
    // expressions' operands. The superclass then compares the operand and all three constraints in
    // order.
    if (other instanceof DCBetweenExpression) {
      equals = super.equals(other);
    }

    return equals;
  }

  private DataConstraint _checkConstraint;
  private DataConstraint _firstConstraint;
  private DataConstraint _secondConstraint;
}
