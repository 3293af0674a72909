package oracle.bali.dbUI.constraint;

import java.io.Serializable;

/**
 * This DataConstraint represents a collection expression.
 * <p>
 */
public final class DCCollectionExpression extends DCBinaryExpression
  implements Serializable {

  private static final long serialVersionUID = 7189924641483980247L;
  /**
   * The Starts With query expression operand.
   */
  public static final int STARTS_WITH_EXPRESSION = 1;

  /**
   * The does not 'Starts With' query expression operand.
   */
  public static final int DOES_NOT_START_WITH_EXPRESSION = 2;

  /**
   * The Ends With query expression operand.
   */
  public static final int ENDS_WITH_EXPRESSION = 3;

  /**
   * The does not 'Ends With' query expression operand.
   */
  public static final int DOES_NOT_END_WITH_EXPRESSION = 4;

  /**
   * The 'Contains' query expression operand.
   */
  public static final int CONTAINS_EXPRESSION = 5;

  /**
   * The does not 'Contains' query expression operand.
   */
  public static final int DOES_NOT_CONTAIN_EXPRESSION = 6;

  /**
   * Constructs a DCCollectionExpression with the specified left and
   * right constraints and the operand.
   *
   * @param left The left constraint.
   *
   * @param right The right constraint.
   *
   * @param operand The operand.
   */
  public DCCollectionExpression(DataConstraint left,
                                DataConstraint right,
                                int operand) {
    // Null sides are rejected by the superclass before this operand check runs.
    super(left, right, operand);

    // Valid operands are 1 to 6, each positive form followed by its negation: 1 and 2 for starts
    // with, 3 and 4 for ends with, 5 and 6 for contains.
    if ((operand == STARTS_WITH_EXPRESSION) ||
        (operand == DOES_NOT_START_WITH_EXPRESSION) ||
        (operand == ENDS_WITH_EXPRESSION) ||
        (operand == DOES_NOT_END_WITH_EXPRESSION) ||
        (operand == DOES_NOT_CONTAIN_EXPRESSION) ||
        (operand == CONTAINS_EXPRESSION)) {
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

    // Operand values 1 to 6 also occur in comparison expressions. The class check keeps
    // CONTAINS_EXPRESSION, for example, from equalling a comparison with operand 5.
    if (other instanceof DCCollectionExpression) {
      equals = super.equals(other);
    }

    return equals;
  }
}
