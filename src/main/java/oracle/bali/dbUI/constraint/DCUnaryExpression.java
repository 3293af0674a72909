package oracle.bali.dbUI.constraint;

import java.io.Serializable;

/**
 * This DataConstraint represents a unary expression.
 * 
 * <p>
 */
public class DCUnaryExpression extends DCExpression
  implements Serializable {

  private static final long serialVersionUID = 8544499157950639243L;
  /**
   * The logical 'NOT' query expression operand.
   */
  public static final int NOT_EXPRESSION = 1;

  /**
   * Constructs a DCUnaryExpression with the specified constraint
   * and the operand.
   *
   * @param left The constraint.
   * @param operand The operand.
   */
  public DCUnaryExpression(DataConstraint left,
                           int operand) {
    // The operand is not validated, and the constraint may be null.
    super(operand);
    _constraint = left;
  }
  
  /**
   * @return 1 always.
   */
  public int getConstraintCount() {
    return 1;
  }
  
  /**
   * Returns the constraint held by this expression, whatever the index.
   *
   * @return The requested constraint.
   */
  public DataConstraint getConstraint(int index) {
      // Every index returns the same constraint, since the arity is 1.
      return _constraint;
  }

  /**
   * Compares the specified object to this one for equality.
   * <p>
   * @return true if the specified object is equal to this one, false otherwise.
   */
  public boolean equals(Object other) {

    boolean equals = false;

    // NOT_EXPRESSION shares the value 1 with other classes' operands, so the class check is
    // needed.
    if (other instanceof DCUnaryExpression) {
      equals = super.equals(other);
    }

    return equals;
  }
  
  private DataConstraint _constraint;
}
