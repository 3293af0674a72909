package oracle.olapi.metadata.conversion;

/**
 * Thrown at the end of a test upgrade that succeeded, so that nothing of it is committed.
 */
public class TestUpgradeSucceededException extends RuntimeException
{
  /**
   * Being unchecked, it passes up through methods that don't declare it.
   */
  public TestUpgradeSucceededException(String message)
  {
    super(message);
  }
}
