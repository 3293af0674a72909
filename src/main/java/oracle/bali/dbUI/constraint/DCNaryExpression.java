package oracle.bali.dbUI.constraint;

import java.io.Serializable;

/**
 * DCNaryExpression represents an n-ary logical expression.
 * <p>
 */
public abstract class DCNaryExpression extends DCExpression implements Serializable {

  private static final long serialVersionUID = 3409900466051963585L;
  /**
   * Constructs a DCNaryExpression with the specified array of operands
   * and the operand.
   * 
   * @param constraints The operands of this expression.
   *
   * @param operand The operand which can be a Boolean operator
   *       like AND, OR etc.
   */
  public DCNaryExpression(DataConstraint[] constraints, int operand) {
    super(operand);

    if (constraints == null) {
      throw new IllegalArgumentException("constraints must be non-null");

    }

    // An empty list is refused, so every n-ary expression has at least one operand.
    if (constraints.length == 0) {
      throw new IllegalArgumentException("constraints must contain " +
                                         " items");

    }

    // Copied so later changes to the caller's array do not alter this expression; null elements
    // are kept as given.
    _constraints = new DataConstraint[constraints.length];
    System.arraycopy(constraints, 0, _constraints, 0, constraints.length);
  }

  /**
   * Returns the constraint count which is the number of operands.
   *
   * @return The constraint coount, equal to the number of operands.
   */
  public int getConstraintCount() {
    return _constraints.length;
  }

  /**
   * Returns the constraint at the specified index.
   *
   * @return The requested DataConstraint
   */
  public DataConstraint getConstraint(int index) {
    // Indexes outside 0 to getConstraintCount() - 1 throw ArrayIndexOutOfBoundsException.
    return _constraints[index];
  }
  private final DataConstraint[] _constraints;
}
