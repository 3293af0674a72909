/*
 * Holds a fixed list of child tests for a subclass to combine; the array is cloned, so later
 * changes to the caller's array leave this test unchanged.
 */
package oracle.bali.dbUI.constraint;

/**
 * Base class for tests that combine any number of tests.
 */
abstract class NaryObjectTest implements ObjectTest
{
  public NaryObjectTest(ObjectTest[] objectTests)
  {
    if (objectTests == null)
      throw new IllegalArgumentException("objectTests must be non-null");

    _tests = objectTests.clone();
  }

  public int getTestCount()
  {
    return _tests.length;
  }

  public ObjectTest getTest(int index)
  {
    return _tests[index];
  }

  public abstract boolean test(ObjectTestRow row);

  private final ObjectTest[] _tests;
}
