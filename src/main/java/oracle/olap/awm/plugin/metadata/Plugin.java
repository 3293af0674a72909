package oracle.olap.awm.plugin.metadata;

/**
 * What the program knows of one loaded plugin class: its name, version and description (shown in
 * the About box), whether it is skipped, and the text of its Tools menu item, if it has one.
 */
public class Plugin
{
  /**
   * For a class that failed to load, the name is the archive's file name and the description is
   * the error text, with hide set to true.
   */
  public Plugin(String name, String version, String description, boolean hide, String menuItemText)
  {
    m_name = name;
    m_version = version;
    m_description = description;
    m_hide = hide;
    m_menuItemText = menuItemText;
  }

  public String getName()
  {
    return m_name;
  }

  public String getVersion()
  {
    return m_version;
  }

  public String getDescription()
  {
    return m_description;
  }

  /**
   * @return true when the plugin was found but not loaded.
   */
  public boolean getHide()
  {
    return m_hide;
  }

  public boolean hasMenuItem()
  {
    // An empty text counts as no menu item.
    return m_menuItemText != null && m_menuItemText.length() > 0;
  }

  public String getMenuItemText()
  {
    return m_menuItemText;
  }

  private final String m_name;
  private final String m_version;
  private final String m_description;
  private final boolean m_hide;
  private final String m_menuItemText;
}
