package oracle.bali.dbUI.constraint;

import java.io.Serializable;

/**
 * This DataConstraint represents a comparison expression.
 * <p>
 */
public final class DCComparisonExpression extends DCBinaryExpression
  implements Serializable {

  private static final long serialVersionUID = 364145947174702212L;
  /**
   * The Greater Than query expression operand.
   */
  public static final int GREATER_THAN_EXPRESSION = 1;

  /**
   * The Less Than query expression operand.
   */
  public static final int LESS_THAN_EXPRESSION = 2;

  /**
   * The Equal To query expression operand.
   */
  public static final int EQUAL_TO_EXPRESSION = 3;

  /**
   * The Not Equal To query expression operand.
   */
  public static final int NOT_EQUAL_TO_EXPRESSION = 4;

  /**
   * The Greater Than Or Equal To query expression operand.
   */
  public static final int GREATER_THAN_OR_EQUAL_TO_EXPRESSION = 5;

  /**
   * The Less Than Or Equal To query expression operand.
   */
  public static final int LESS_THAN_OR_EQUAL_TO_EXPRESSION = 6;

  /**
   * Constructs a DCComparisonExpression with the specified left and
   * right constraints and the operand.
   *
   * @param left The left constraint.
   *
   * @param right The right constraint.
   *
   * @param operand The operand.
   */
  public DCComparisonExpression(DataConstraint left,
                                DataConstraint right,
                                int operand) {
    // The superclass rejects null sides before this operand check.
    super(left, right, operand);

    // Operands are 1 to 6. NOT_EQUAL_TO_EXPRESSION negates EQUAL_TO_EXPRESSION, and 5 and 6 are
    // the inclusive forms of 1 and 2.
    if ((operand == GREATER_THAN_EXPRESSION) ||
        (operand == LESS_THAN_EXPRESSION) ||
        (operand == EQUAL_TO_EXPRESSION) ||
        (operand == NOT_EQUAL_TO_EXPRESSION) ||
        (operand == GREATER_THAN_OR_EQUAL_TO_EXPRESSION) ||
        (operand == LESS_THAN_OR_EQUAL_TO_EXPRESSION)) {
      // ok.
    } else {
      throw new IllegalArgumentException("The operand is invalid " + operand);
    }

  }

  /**
   * Compares the specified object to this one for equality.
   * <p>
   * @return true if the specified object is equal to this one, false otherwise.
   */
  public boolean equals(Object other) {

    boolean equals = false;

    // Comparison and collection operands share the range 1 to 6. Without the class check,
    // EQUAL_TO_EXPRESSION would equal ENDS_WITH_EXPRESSION on the same sides.
    if (other instanceof DCComparisonExpression) {
      equals = super.equals(other);
    }

    return equals;
  }
}
