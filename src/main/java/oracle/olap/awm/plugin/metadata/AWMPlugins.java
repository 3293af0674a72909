package oracle.olap.awm.plugin.metadata;

/**
 * The plugins one archive of the plugin folder holds.
 */
public class AWMPlugins
{
  /**
   * The source is the archive's path, or "awm" for the program's own plugins.
   */
  public AWMPlugins(String source, Plugin[] plugins)
  {
    m_source = source;
    m_plugins = plugins;
  }

  /**
   * @return the archive the plugins came from.
   */
  public String getSource()
  {
    return m_source;
  }

  public Plugin[] getPlugins()
  {
    return m_plugins;
  }

  private final String m_source;
  private final Plugin[] m_plugins;
}
