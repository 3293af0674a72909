package oracle.bali.dbUI.constraint;

import java.util.Date;

/**
 * Inclusive BETWEEN over numbers, dates or strings, with the two bounds accepted in either order.
 */
class BetweenObjectTest implements ObjectTest {

  /**
   * Constructor for test
   *
   * @param checkExpression The expression that is checking to see if
   * the value expression is between
   *
   * @param value1Expression The first expression value to check
   *
   * @param value2Expression The second expression value to check
   *
   * @param notBetween If this is true, the method will test if checkExpression
   * is not between value1Expression and value2Expression
   */
  public BetweenObjectTest(ObjectTestExpression checkExpression,
                           ObjectTestExpression value1Expression,
                           ObjectTestExpression value2Expression,
                           boolean notBetween) {

    _toCheck = checkExpression;
    _first = value1Expression;
    _second = value2Expression;
    _not = notBetween;
  }

  public boolean test(ObjectTestRow row) {

    Object checkedObject = _toCheck.getValue(row);
    Object firstObject = _first.getValue(row);
    Object secondObject = _second.getValue(row);
    boolean between = false;
    boolean handled = false;

    //Check for Null
    if ((checkedObject == null) && (firstObject == null) && (secondObject == null)) {
      // All three null counts as between; any mix of null and non-null values falls through as
      // unhandled.
      between = true;
      handled = true;
    }

    //Check if all the objects are of the same type
    if ((checkedObject != null) && (firstObject != null) && (secondObject != null)) {
      if ((checkedObject instanceof Number) && (firstObject instanceof Number) && (secondObject instanceof Number)) {
        // Numbers compare as doubles, so mixed types work: Integer 5 lies between Long 10 and
        // Double 1.5.
        double checked = ((Number) checkedObject).doubleValue();
        double first = ((Number) firstObject).doubleValue();
        double second = ((Number) secondObject).doubleValue();

        // Either bound order works: 5 is between 1 and 10 and also between 10 and 1.
        if (((checked >= first) && (checked <= second)) || ((checked >= second) && (checked <= first))) {
          between = true;
        }

        handled = true;
      } else if ((checkedObject instanceof Date) && (firstObject instanceof Date) && (secondObject instanceof Date)) {
        Date checked = (Date) checkedObject;
        Date first = (Date) firstObject;
        Date second = (Date) secondObject;

        // The same inclusive test in both bound orders; equals covers the end points.
        if ((checked.equals(first) || checked.after(first)) && (second.equals(checked) || second.after(checked))) {
          between = true;
        } else if ((checked.equals(second) || checked.after(second)) && (first.equals(checked) || first.after(checked))) {
          between = true;
        }

        handled = true;
      } else if ((checkedObject instanceof String) && (firstObject instanceof String) && (secondObject instanceof String)) {
        String first = firstObject.toString();
        String second = secondObject.toString();
        String checked = checkedObject.toString();

        // Lexicographic by compareTo: "b" lies between "a" and "c" and also between "c" and "a".
        int firstCompare = first.compareTo(checked);
        int secondCompare = second.compareTo(checked);
        between = ((firstCompare <= 0) && (secondCompare >= 0)) || ((firstCompare >= 0) && (secondCompare <= 0));
        handled = true;
      }
    }

    // Unhandled covers partial nulls and mismatched or unsupported types. These count as not
    // between, so NOT BETWEEN reports them as true.
    if (!handled) {
      between = false;
    }

    //Handle NotBetween
    if (_not) {
      between = !between;
    }

    return between;

  }

  private ObjectTestExpression _toCheck;
  private ObjectTestExpression _first;
  private ObjectTestExpression _second;
  private boolean _not;

}
