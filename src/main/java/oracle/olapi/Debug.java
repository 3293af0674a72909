package oracle.olapi;

/**
 * Prints trace messages of the OLAP API when the system property oracle.olapi.debug is true.
 */
public final class Debug
{
  /**
   * The property is read once, when the class loads; setting it later has no effect.
   */
  private static final boolean ENABLED = Boolean.getBoolean("oracle.olapi.debug");

  private Debug()
  {
  }

  public static void println(String message)
  {
    if (ENABLED)
      System.err.println(message);
  }
}
