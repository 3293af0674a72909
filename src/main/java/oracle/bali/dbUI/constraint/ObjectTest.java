package oracle.bali.dbUI.constraint;

/**
 * A test of one row of objects against a constraint.
 */
interface ObjectTest
{
  /**
   * True when the row meets the constraint this test was generated from.
   */
  public boolean test(ObjectTestRow row);
}
