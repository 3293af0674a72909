package oracle.bali.dbUI.constraint;

import java.io.Serializable;

/**
 *
 * DCBooleanExpression help to create a n-ary Boolean logical OR or AND expression.
 * <p>
 */
public final class DCBooleanExpression extends DCNaryExpression
  implements Serializable {

  private static final long serialVersionUID = -2707135917288140782L;
  /**
   * The 'AND' (logical AND) expression.
   */
  public static final int AND_EXPRESSION = 1;

  /**
   * The 'OR' (logical OR) expression.
   */
  public static final int OR_EXPRESSION = 2;

  /**
   * Creates a logical 'And' or 'Or' Boolean expression.
   * 
   * @param constraints The array of
   *                expressions on which the Boolean operation specified by the
   *                operand parameter is to be performed.
   * @param operand The Boolean operator needed on the list of expressions.
   *                It can be either DCBooleanExpression.AND_EXPRESSION
   *                which the Boolean logical AND operation performed on the
   *                list of expressions or
   *                DCBooleanExpression.OR_EXPRESSION which the Boolean logical
   *                OR operation performed on the list of expressions.
   */
  public DCBooleanExpression(DataConstraint[] constraints, int operand) {
    // The superclass rejects a null or empty array and copies it before the operand is checked
    // here.
    super(constraints, operand);
   
    if ((operand == AND_EXPRESSION) || (operand == OR_EXPRESSION)) {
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

    // AND_EXPRESSION and OR_EXPRESSION reuse the values 1 and 2 from other expression classes, so
    // equality also requires this class. Element order matters: AND(a, b) does not equal AND(b,
    // a).
    if (other instanceof DCBooleanExpression) {
      equals = super.equals(other);
    }

    return equals;
  }
}
