package oracle.bali.dbUI.constraint;

import java.io.Serializable;

/**
 * This DataConstraints represents an arithmetic expression.
 *
 */
public final class DCArithmeticExpression extends DCBinaryExpression
  implements Serializable {

  private static final long serialVersionUID = -336658019768013738L;
  
  /**
   * The add expression operand.
   */
  public static final int ADD_EXPRESSION = 1;

  /**
   * The subtract expression operand.
   */
  public static final int SUBTRACT_EXPRESSION = 2;

  /**
   * The multiply expression operand.
   */
  public static final int MULTIPLY_EXPRESSION = 3;

  /**
   * The divide expression operand.
   */
  public static final int DIVIDE_EXPRESSION = 4;

  /**
   * Constructs a DCArithemticExpression with the specified left and
   * right constraints and the operand.
   *
   * @param left The left constraint.
   *
   * @param right The right constraint.
   *
   * @param operand The operand.
   */
  public DCArithmeticExpression(DataConstraint left,
                                DataConstraint right,
                                int operand) {
    // The superclass rejects null sides first, so a null side fails before the operand is checked.
    super(left, right, operand);
    if ((operand == ADD_EXPRESSION) || (operand == SUBTRACT_EXPRESSION) ||
        (operand == MULTIPLY_EXPRESSION) || (operand == DIVIDE_EXPRESSION)) {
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

    // Operand numbers repeat across expression classes: ADD_EXPRESSION and GREATER_THAN_EXPRESSION
    // are both 1. The class check keeps a sum from equalling a comparison of the same sides.
    if (other instanceof DCArithmeticExpression) {
      equals = super.equals(other);
    }

    return equals;
  }
}
