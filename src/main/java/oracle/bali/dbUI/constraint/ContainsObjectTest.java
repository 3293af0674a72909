package oracle.bali.dbUI.constraint;

import java.util.Enumeration;

import oracle.bali.dbUI.util.Collection;

//
// Test representing a contains expression.
//
class ContainsObjectTest extends BinaryExpressionTest {

  /**
   * Creates a contains constraint.
   *
   * @param left The left side expression
   * @param right The right side expression
   */
  public ContainsObjectTest(ObjectTestExpression left,
                            ObjectTestExpression right) {
    super(left, right);
  }

  /**
   * Substring test for two strings, membership test when either side is a Collection; nulls and
   * other types give false.
   */
  public boolean test(ObjectTestRow row) {

    Object left = getLeftExpression().getValue(row);
    Object right = getRightExpression().getValue(row);
    boolean contains = false;

    //Check for Null
    if ((left == null) || (right == null)) {
      contains = false;
    } else {
      //Substring test for strings, membership test for collections
      if ((left instanceof String) && (right instanceof String)) {
        // An empty right string is found in any left string.
        contains = (((String) left).indexOf((String) right) != -1);
      } else if (left instanceof Collection) {
        contains = _testCollection((Collection) left, right);
      } else if (right instanceof Collection) {
        contains = _testCollection((Collection) right, left);
      }

    };

    return contains;
  }

  /**
   * Membership uses element.equals(value) and stops at the first match.
   */
  private boolean _testCollection(Collection collection, Object value) {
    Enumeration e = collection.getEnumeration();
    boolean found = false;

    for (; e.hasMoreElements(); ) {
      if (e.nextElement().equals(value)) {
        found = true;
        break;
      }
    }

    return found;

  }

}
