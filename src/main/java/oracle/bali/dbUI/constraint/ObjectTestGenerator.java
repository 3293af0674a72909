/*
 * Compiles a DataConstraint tree into nested ObjectTest and ObjectTestExpression objects:
 * getObjectTest handles the logical, between, comparison and collection nodes and calls
 * getExpression for their operands. Variables are matched to a column index once, when the test is
 * built. The provider is the only state, so one generator can build any number of tests. Each test
 * then reads row objects by the provider's descriptor order.
 */
package oracle.bali.dbUI.constraint;

import java.util.Date;

import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;

/**
 * Turns a DataConstraint expression tree into an ObjectTest that checks the
 * rows of a model.  Variables are resolved to columns through the
 * DataDescriptorProvider: a variable names the column whose descriptor equals
 * it, or has the same name.
 */
class ObjectTestGenerator
{
  public ObjectTestGenerator(DataDescriptorProvider provider)
  {
    _provider = provider;
  }

  public ObjectTest getObjectTest(DataConstraint constraint)
  {
    // Each operand is compiled recursively, so nested groups become nested tests; any operand
    // other than AND_EXPRESSION builds an OR test.
    if (constraint instanceof DCBooleanExpression)
    {
      DCBooleanExpression exp = (DCBooleanExpression) constraint;
      ObjectTest[] tests = new ObjectTest[exp.getConstraintCount()];
      for (int i = 0; i < tests.length; i++)
        tests[i] = getObjectTest(exp.getConstraint(i));

      if (exp.getOperand() == DCBooleanExpression.AND_EXPRESSION)
        return new AndObjectTest(tests);
      return new OrObjectTest(tests);
    }
    else if (constraint instanceof DCUnaryExpression)
    {
      // Every unary expression is compiled as the negation of its first operand; its operand code
      // is not read.
      return new NotObjectTest(getObjectTest(
                       ((DCUnaryExpression) constraint).getConstraint(0)));
    }
    else if (constraint instanceof DCBetweenExpression)
    {
      DCBetweenExpression exp = (DCBetweenExpression) constraint;
      // The last argument is true only for NOT_BETWEEN_EXPRESSION, so every other between operand
      // tests inside the range.
      return new BetweenObjectTest(
                   getExpression(exp.getCheckConstraint()),
                   getExpression(exp.getFirstConstraint()),
                   getExpression(exp.getSecondConstraint()),
                   exp.getOperand() ==
                     DCBetweenExpression.NOT_BETWEEN_EXPRESSION);
    }
    else if (constraint instanceof DCComparisonExpression)
    {
      DCComparisonExpression exp = (DCComparisonExpression) constraint;
      return new ComparisonTest(getExpression(exp.getConstraint(0)),
                                getExpression(exp.getConstraint(1)),
                                exp.getOperand());
    }
    else if (constraint instanceof DCCollectionExpression)
    {
      DCCollectionExpression exp = (DCCollectionExpression) constraint;
      ObjectTestExpression left = getExpression(exp.getConstraint(0));
      ObjectTestExpression right = getExpression(exp.getConstraint(1));
      // The negative forms wrap the positive test in NotObjectTest, so a null value, which fails
      // AffixTest, passes DOES_NOT_START_WITH and DOES_NOT_END_WITH.
      switch (exp.getOperand())
      {
        case DCCollectionExpression.STARTS_WITH_EXPRESSION:
          return new AffixTest(left, right, true);
        case DCCollectionExpression.DOES_NOT_START_WITH_EXPRESSION:
          return new NotObjectTest(new AffixTest(left, right, true));
        case DCCollectionExpression.ENDS_WITH_EXPRESSION:
          return new AffixTest(left, right, false);
        case DCCollectionExpression.DOES_NOT_END_WITH_EXPRESSION:
          return new NotObjectTest(new AffixTest(left, right, false));
        case DCCollectionExpression.CONTAINS_EXPRESSION:
          return new ContainsObjectTest(left, right);
        // Every operand not listed above, not only a negated contains, becomes a negated
        // ContainsObjectTest.
        default:
          return new NotObjectTest(new ContainsObjectTest(left, right));
      }
    }

    // A bare variable or constant passes when its value is Boolean.TRUE.
    final ObjectTestExpression value = getExpression(constraint);
    return new ObjectTest()
    {
      public boolean test(ObjectTestRow row)
      {
        return Boolean.TRUE.equals(value.getValue(row));
      }
    };
  }

  ObjectTestExpression getExpression(DataConstraint constraint)
  {
    if (constraint instanceof DCVariable)
    {
      // The column index is resolved now and captured; when no descriptor matches it is -1 and the
      // expression yields null for every row.
      final int column = _getColumn(((DCVariable) constraint).getVariable());
      return new ObjectTestExpression()
      {
        public Object getValue(ObjectTestRow row)
        {
          return (column < 0) ? null : row.getObject(column);
        }
      };
    }
    else if (constraint instanceof DCArithmeticExpression)
    {
      DCArithmeticExpression exp = (DCArithmeticExpression) constraint;
      return new ArithmeticExpression(getExpression(exp.getConstraint(0)),
                                      getExpression(exp.getConstraint(1)),
                                      exp.getOperand());
    }

    // Any node that is neither a variable, arithmetic nor a constant, such as a boolean expression
    // used as an operand, yields a constant null.
    final Object value = (constraint instanceof DCConstant)
                           ? ((DCConstant) constraint).getValue() : null;
    return new ObjectTestExpression()
    {
      public Object getValue(ObjectTestRow row)
      {
        return value;
      }
    };
  }

  /**
   * Returns the index of the first descriptor that equals the variable or has its name, and -1
   * with no provider or no match. A variable that is not a descriptor is matched by its string
   * form, so a variable "SAL" finds the descriptor named SAL.
   */
  private int _getColumn(Object variable)
  {
    if (_provider == null)
      return -1;

    String name = (variable instanceof DataDescriptor)
                    ? ((DataDescriptor) variable).getName()
                    : String.valueOf(variable);

    for (int i = 0; i < _provider.getDescriptorCount(); i++)
    {
      DataDescriptor d = _provider.getDescriptor(i);
      if (d != null && (d.equals(variable) ||
                        (name != null && name.equals(d.getName()))))
        return i;
    }
    return -1;
  }

  /**
   * Orders two values of a like kind: numbers, dates, or anything else as
   * strings.
   */
  static int compare(Object left, Object right)
  {
    // Both values must be non-null; ComparisonTest checks for null before calling. Numbers compare
    // as doubles, so Integer 5 and Double 5.0 are equal; any other mix falls back to strings, so
    // 10 against "9" compares "10" with "9" and orders 10 first.
    if (left instanceof Number && right instanceof Number)
      return Double.compare(((Number) left).doubleValue(),
                            ((Number) right).doubleValue());
    if (left instanceof Date && right instanceof Date)
      return ((Date) left).compareTo((Date) right);
    return left.toString().compareTo(right.toString());
  }

  private static class OrObjectTest extends NaryObjectTest
  {
    public OrObjectTest(ObjectTest[] tests)
    {
      super(tests);
    }

    /**
     * Stops at the first passing test; with no tests the result is false.
     */
    public boolean test(ObjectTestRow row)
    {
      for (int i = 0; i < getTestCount(); i++)
        if (getTest(i).test(row))
          return true;
      return false;
    }
  }

  private static class NotObjectTest implements ObjectTest
  {
    public NotObjectTest(ObjectTest test)
    {
      _test = test;
    }

    public boolean test(ObjectTestRow row)
    {
      return !_test.test(row);
    }

    private final ObjectTest _test;
  }

  private static class ComparisonTest extends BinaryExpressionTest
  {
    public ComparisonTest(ObjectTestExpression left,
                          ObjectTestExpression right, int operand)
    {
      super(left, right);
      _operand = operand;
    }

    public boolean test(ObjectTestRow row)
    {
      Object left = getLeftExpression().getValue(row);
      Object right = getRightExpression().getValue(row);

      // With a null on either side only the equality tests can pass, and two nulls count as equal:
      // null = null is true, null != 5 is true, null > 5 is false.
      if (left == null || right == null)
      {
        boolean same = (left == right);
        if (_operand == DCComparisonExpression.EQUAL_TO_EXPRESSION)
          return same;
        if (_operand == DCComparisonExpression.NOT_EQUAL_TO_EXPRESSION)
          return !same;
        return false;
      }

      int c = compare(left, right);
      switch (_operand)
      {
        case DCComparisonExpression.GREATER_THAN_EXPRESSION:
          return c > 0;
        case DCComparisonExpression.LESS_THAN_EXPRESSION:
          return c < 0;
        case DCComparisonExpression.EQUAL_TO_EXPRESSION:
          return c == 0;
        case DCComparisonExpression.NOT_EQUAL_TO_EXPRESSION:
          return c != 0;
        case DCComparisonExpression.GREATER_THAN_OR_EQUAL_TO_EXPRESSION:
          return c >= 0;
        // Reached for LESS_THAN_OR_EQUAL_TO and for any other operand code.
        default:
          return c <= 0;
      }
    }

    private final int _operand;
  }

  private static class AffixTest extends BinaryExpressionTest
  {
    public AffixTest(ObjectTestExpression left, ObjectTestExpression right,
                     boolean prefix)
    {
      super(left, right);
      _prefix = prefix;
    }

    public boolean test(ObjectTestRow row)
    {
      Object left = getLeftExpression().getValue(row);
      Object right = getRightExpression().getValue(row);
      if (left == null || right == null)
        return false;

      // Both sides are compared by their string forms, so the number 12345 starts with the
      // constant 12; an empty affix matches every non-null value.
      String s = left.toString();
      String affix = right.toString();
      return _prefix ? s.startsWith(affix) : s.endsWith(affix);
    }

    private final boolean _prefix;
  }

  private static class ArithmeticExpression implements ObjectTestExpression
  {
    public ArithmeticExpression(ObjectTestExpression left,
                                ObjectTestExpression right, int operand)
    {
      _left = left;
      _right = right;
      _operand = operand;
    }

    public Object getValue(ObjectTestRow row)
    {
      Object left = _left.getValue(row);
      Object right = _right.getValue(row);
      // A null or non-numeric operand gives null; all arithmetic is done in double, so 7 / 2 gives
      // 3.5.
      if (!(left instanceof Number) || !(right instanceof Number))
        return null;

      double l = ((Number) left).doubleValue();
      double r = ((Number) right).doubleValue();
      switch (_operand)
      {
        case DCArithmeticExpression.ADD_EXPRESSION:
          return Double.valueOf(l + r);
        case DCArithmeticExpression.SUBTRACT_EXPRESSION:
          return Double.valueOf(l - r);
        case DCArithmeticExpression.MULTIPLY_EXPRESSION:
          return Double.valueOf(l * r);
        // Reached for division and any other operand code; dividing by zero yields null instead of
        // an infinite or NaN double.
        default:
          return (r == 0) ? null : Double.valueOf(l / r);
      }
    }

    private final ObjectTestExpression _left;
    private final ObjectTestExpression _right;
    private final int _operand;
  }

  /**
   * May be null, in which case every variable resolves to -1 and reads as null.
   */
  private final DataDescriptorProvider _provider;
}
