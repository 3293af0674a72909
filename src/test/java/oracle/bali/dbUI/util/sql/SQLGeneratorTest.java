/*
 * Tests the SQL text the shared SQLGenerator writes for single constraints. A comparison with the
 * constant on the left is turned around, a subtraction keeps its operand order, and a BETWEEN on
 * strings quotes its bounds. Each expression comes out in parentheses with spaces between tokens,
 * and numeric constants are quoted too.
 */
package oracle.bali.dbUI.util.sql;

import static org.junit.Assert.assertEquals;

import oracle.bali.dbUI.constraint.DCArithmeticExpression;
import oracle.bali.dbUI.constraint.DCBetweenExpression;
import oracle.bali.dbUI.constraint.DCComparisonExpression;
import oracle.bali.dbUI.constraint.DCConstant;
import oracle.bali.dbUI.constraint.DCVariable;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.impl.DataDescriptorImpl;

import org.junit.Test;

public class SQLGeneratorTest
{
  /**
   * Passes only the constraint and null for the other three arguments; the expected strings hold
   * only the condition.
   */
  private static String _sql(DataConstraint constraint)
  {
    return SQLGenerator.getSQLGenerator().getSQLString(null, constraint, null,
                                                       null);
  }

  @Test
  public void writesAConditionAsItReads()
  {
    // The descriptor's second argument, EMP.SAL, is the text that stands for the variable in the
    // SQL.
    DataDescriptor sal = new DataDescriptorImpl(Integer.class, "EMP.SAL",
                                                "Salary", true, null);
    DataDescriptor ename = new DataDescriptorImpl(String.class, "EMP.ENAME",
                                                  "Name", true, null);

    // 1500 > SAL is SAL < 1500
    assertEquals("( EMP.SAL < '1500' )", _sql(new DCComparisonExpression(
      new DCConstant(Integer.valueOf(1500)), new DCVariable(sal),
      DCComparisonExpression.GREATER_THAN_EXPRESSION)));
    // 10000 - SAL is not SAL - 10000
    assertEquals("( '10000' - EMP.SAL )", _sql(new DCArithmeticExpression(
      new DCConstant(Integer.valueOf(10000)), new DCVariable(sal),
      DCArithmeticExpression.SUBTRACT_EXPRESSION)));
    // typed bounds are text
    assertEquals("( EMP.ENAME BETWEEN 'A' AND 'M' )", _sql(
      new DCBetweenExpression(new DCVariable(ename), new DCConstant("A"),
                              new DCConstant("M"),
                              DCBetweenExpression.BETWEEN_EXPRESSION)));
  }
}
