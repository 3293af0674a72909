package oracle.olap.ExpressWorksheet;

/**
 * The worksheet's settings, kept in the user's preferences (java.util.prefs) under this package
 * so that they last from one run to the next.
 */
public class Preferences
{
  private static final String EXECUTE_ON_ENTER = "executeOnEnter";
  private static final String USE_COLOR = "useColor";
  private static final String DISPLAY_TOOL_TIPS = "displayToolTips";
  private static final String LAST_SERVER = "lastServer";

  private static Preferences s_instance;

  private final java.util.prefs.Preferences m_node;

  private Preferences()
  {
    m_node = java.util.prefs.Preferences.userNodeForPackage(Preferences.class);
  }

  public static synchronized Preferences getInstance()
  {
    if (s_instance == null)
      s_instance = new Preferences();
    return s_instance;
  }

  /** Whether Enter runs the command text at once; off by default. */
  public boolean getExecuteOnEnter()
  {
    return m_node.getBoolean(EXECUTE_ON_ENTER, false);
  }

  public void setExecuteOnEnter(boolean executeOnEnter)
  {
    m_node.putBoolean(EXECUTE_ON_ENTER, executeOnEnter);
  }

  /** Whether the program editors colour the code; on by default. */
  public boolean getUseColor()
  {
    return m_node.getBoolean(USE_COLOR, true);
  }

  public void setUseColor(boolean useColor)
  {
    m_node.putBoolean(USE_COLOR, useColor);
  }

  /** Whether the editors show tool tips; on by default. */
  public boolean getDisplayToolTips()
  {
    return m_node.getBoolean(DISPLAY_TOOL_TIPS, true);
  }

  public void setDisplayToolTips(boolean displayToolTips)
  {
    m_node.putBoolean(DISPLAY_TOOL_TIPS, displayToolTips);
  }

  /** The server last connected to, or "" (never null). */
  public String getLastServer()
  {
    return m_node.get(LAST_SERVER, "");
  }

  public void setLastServer(String server)
  {
    m_node.put(LAST_SERVER, server == null ? "" : server);
  }
}
