package oracle.olap.awm.util;

/**
 * Loads the icons the workspace manager's frame shows first, at start-up, so that they are
 * ready in MiscUtils' cache when the frame is built.
 */
public class IconCache
{
  private static final String[] START_ICONS = { "appIcon.gif" };

  private static IconCache s_instance = null;

  private IconCache()
  {
    // Each load leaves the icon in MiscUtils' cache; this instance keeps nothing itself.
    for (String name : START_ICONS)
      MiscUtils.getIcon(name);
  }

  /**
   * Synchronized so that the icons are loaded once.
   */
  public static synchronized IconCache getInstance()
  {
    if (s_instance == null)
      s_instance = new IconCache();
    return s_instance;
  }
}
