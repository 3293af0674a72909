package oracle.bali.dbUI.constraint;

import java.io.Serializable;

/**
 * This class holds a Variable (column name) in the constraint expression.
 * <p>
 */
public class DCVariable implements DataConstraint, Serializable {

  private static final long serialVersionUID = -9220304167162730241L;
  /**
   * Creates a column_name.
   */
  public DCVariable(Object var) {
    // Any object may identify the column, including null.
    _variable = var;
  }

  /**
   * Returns the column_name held by this expression.
   *
   * @return The column_name value held by this expression.
   */
  public Object getVariable() {
    return _variable;
  }

  /**
   * Compares the specified object to this one for equality.
   * <p>
   * @return true if the specified object is equal to this one, false otherwise.
   */
  public boolean equals(Object other) {

    boolean equals = false;

    if (other instanceof DCVariable) {
      Object thisValue = ((DCVariable) other).getVariable();
      Object otherValue = getVariable();

      // Equal when both variables are null or when the variables' own equals says so, so matching
      // relies on the variable type's equals.
      equals = ((thisValue == null) && (otherValue == null));

      if (!equals && (thisValue != null) && (otherValue != null)) {
        equals = (thisValue.equals(otherValue));
      }
    }

    return equals;
  }

  private Object _variable;
}
