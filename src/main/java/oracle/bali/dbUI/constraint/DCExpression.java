package oracle.bali.dbUI.constraint;

import java.io.Serializable;

/**
 * DCExpression is the base class for all logical expressions, relational
 * expressions and arithmetic expressions.
 * Its direct subclasses are:
 * <ul> 
 *  <li> DCUnaryExpression : represents a Unary expression.
 *  <li> DCBetweenExpression : represents a BETWEEN expression.
 *  <li> DCNaryExpression: represents an n-ary expression.
 *  <li> DCBinaryExpression: represents a binary expression.
 * </ul>
 * <p>
 */
public abstract class DCExpression implements DataConstraint, Serializable {

  private static final long serialVersionUID = 1957935183821488988L;
  
  /**
   * Constructs an expression with the specified operand.
   * The operand indicates the operator of the expression.
   * The following is a list of possible operators.
   * AND, OR, NOT, ADD, SUBTRACT, MULTIPLY, DIVIDE etc
   *
   * @param operand The operand.
   */
  public DCExpression(int operand) {
    // The number is not checked here; subclasses that restrict operands check them after this
    // call.
    _operand = operand;
  }
  
  /**
   * Returns the operand of the expression.
   *
   * @return The operand of the expression.
   */
  public int getOperand() {
    return _operand;
  }

  /**
   * Returns the arity of the expression. A Unary expression has an
   * arity of 1, a binary expression has an arity of 2, a BETWEEN has an
   * arity of 3 and n-ary expression has an arity of n.
   * 
   * @return The arity of the expression.
   */
  public abstract int getConstraintCount();
  
  /**
   * Returns the constraints held by the expression at the specified index.
   * The index-th branch or node of the constraint expression tree is returned.
   * @param index The index expression node.
   *
   * @return The DataConstrint held at the specified index.
   */
  public abstract DataConstraint getConstraint(int index);


  /**
   * @return Returns true if the specified object is an
   * equivalent DCExpression for this one, false otherwise.
   *
   */
  public boolean equals(Object other) {
    // Equal when the operand, the arity and each constraint match in order. Subclasses add a class
    // check because operand numbers are reused across kinds.
    boolean ret = false;
    if (other instanceof DCExpression) {
      DCExpression otherExp = (DCExpression) other;
      ret = otherExp.getOperand() == getOperand() && 
      otherExp.getConstraintCount() == getConstraintCount();
      if (ret) {
        for (int i=0; i < otherExp.getConstraintCount(); i++) {
          // Constraints of the other expression must be non-null; a null one throws
          // NullPointerException here.
          if (otherExp.getConstraint(i).equals(getConstraint(i)) == false ) {
            ret = false;
            break;
          }
        }
      }
    }
    return ret;
  }
  
  private final int _operand;
}
