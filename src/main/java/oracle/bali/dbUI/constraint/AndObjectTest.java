package oracle.bali.dbUI.constraint;

class AndObjectTest extends NaryObjectTest {

  /**
   * Constructor for building an "AND" object test out of the
   * object tests.
   * <p>
   *
   * @param objectTests The object test instances to combine.
   */
  public AndObjectTest(ObjectTest[] objectTests) {
    super(objectTests);
  }

  /**
   * Stops at the first failing test; with no tests it returns true.
   */
  public boolean test(ObjectTestRow row) {
    for (int index = 0; index < getTestCount(); index++) {
      if (!getTest(index).test(row)) {
        return false;
      }
    }

    return true;
  }
}
