package oracle.bali.dbUI.constraint;

import java.io.Serializable;

/**
 * Base class for binary data constraints.  This object takes two
 * constraints and evaluates them based on some derived class specific
 * rule.
 * The specified DataConstraint objects must be non-null.
 * <p>
 * The relational expressions like GT (greater than), LT (less than)
 * etc., are instances of this class.
 * <p>
 */
public abstract class DCBinaryExpression extends DCExpression
   implements Serializable {

   private static final long serialVersionUID = -2589241182392296538L;

   /**
    * Creates a binary query expression. Subclasses include:
    * <ul>
    *   <li> DCArithmeticExpression (add, subtract, multiply, divide)
    *   <li> DCComparisonExpression (greater than, less than, equal to, etc.)
    *   <li> DCCollectionExpression (starts with, ends with, contains, etc.)
    * </ul>
    *
    * @param left   The left side of the query expression.
    * @param right  The right side of the query expression.
    * @param operand The binary operand of the expression, as defined by the
    *                subclass.
    */
   public DCBinaryExpression(DataConstraint left, DataConstraint right, int operand) {
     super(operand);

     // Both sides are required, so getConstraint never returns null. The message shows both values
     // so the missing side can be seen.
     if ((left == null) || (right == null)) {
         String message = "The DataConstraints must be non-null: " + left + " " + right;
         throw new IllegalArgumentException(message);
     }

     _firstConstraint = left;
     _secondConstraint = right;
   }

   /**
    * @return 2 always.
    */
   public int getConstraintCount() {
      return 2;
   }

   /**
    * @return The left constraint if the index is 0, the right constraint for other
    *         indices.
    */
   public DataConstraint getConstraint(int index) {
      // Only 0 picks the left side; 1, negative and larger indexes all give the right side.
      if (index == 0)
          return _firstConstraint;
      else
          return _secondConstraint;
   }

  private final DataConstraint _firstConstraint;
  private final DataConstraint _secondConstraint;
}
