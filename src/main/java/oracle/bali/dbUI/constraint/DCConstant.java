package oracle.bali.dbUI.constraint;

import java.io.Serializable;

/**
 * This class holds a constant value in the constraint expression.
 * <p>
 * The constant can be a number, string or
 * collection or anything that extends java.lang.Object.
 * <p>
 */
public class DCConstant implements DataConstraint, Serializable {

  private static final long serialVersionUID = -1783889948165724651L;
  /**
   * Creates a constant.
   */
  public DCConstant(Object obj) {
    // Any value is allowed, including null.
    _value = obj;
  }

  /**
   * Returns the constant held by this expression.
   *
   * @return The constant value held by this expression.
   */
  public Object getValue() {
    return _value;
  }

  /**
   * Returns the shared constant holding a null value.
   * <p>
   * @return A DataConstraint whose value is null.
   */
  public static DataConstraint getNullConstant() {
    // Created on first use and returned on every later call.
    if (_sNULL == null) {
      _sNULL = new DCConstant();
    }
    
    return _sNULL;
  }
  
  /**
   * Compares the specified object to this one for equality.
   * <p>
   * @return true if the specified object is equal to this one, false otherwise.
   */
  public boolean equals(Object other) {

    boolean equals = false;

    if (other instanceof DCConstant) {
      Object thisValue = ((DCConstant) other).getValue();
      Object otherValue = getValue();

      // Two null values are equal; otherwise the values' own equals decides. So any
      // DCConstant(null) equals the shared null constant.
      equals = ((thisValue == null) && (otherValue == null));

      if (!equals && (thisValue != null) && (otherValue != null)) {
        equals = (thisValue.equals(otherValue));
      }
    }

    return equals;
  }

  private Object _value;
  static private DataConstraint _sNULL;
  private DCConstant() {
    this(null);
  }
}
