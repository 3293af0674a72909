// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Reads the accessibility mode ("default", "inaccessible" or "screenReader") of a configuration.
package oracle.cabo.share.config;

public class AccessibilityMode
{
  public static final String DEFAULT_MODE = "default";
  public static final String INACCESSIBLE_MODE = "inaccessible";
  public static final String SCREEN_READER_MODE = "screenReader";

  private AccessibilityMode()
  {
  }

  public static boolean isInaccessibleMode(Configuration configuration)
  {
    return INACCESSIBLE_MODE.equals(_getMode(configuration));
  }

  public static boolean isScreenReaderMode(Configuration configuration)
  {
    return SCREEN_READER_MODE.equals(_getMode(configuration));
  }

  private static Object _getMode(Configuration configuration)
  {
    return (configuration == null) ? null : configuration.getProperty(Configuration.ACCESSIBILITY_MODE);
  }
}
