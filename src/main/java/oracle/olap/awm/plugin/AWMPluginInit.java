package oracle.olap.awm.plugin;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.query.QueryXML;
import oracle.olap.awm.plugin.metadata.AWMPlugins;
import oracle.olap.awm.plugin.metadata.Plugin;
import oracle.olap.awm.util.Logger;
import oracle.AWXML.AW;

/**
 * Loads the program's own plugins and those of the folder the AWM.PLUGIN_DIRNAME preference
 * names, once, at the start.
 * Each archive (.jar) of the folder names its plugin classes the JDK's service-provider way
 * (META-INF/services/ followed by the interface name: AWMPlugin, ViewerPlugin or EditorPlugin);
 * its manifest's Implementation-Title and Implementation-Version describe them. The query files
 * (.xml) of the folder and of its archives become the plugin queries the navigator nodes read.
 * Without the preference, or without the folder, only the program's own plugins are loaded.
 */
public class AWMPluginInit
{
  /**
   * These are the service types looked up in each class loader, in this order.
   */
  private static final Class[] PLUGIN_TYPES = { AWMPlugin.class, ViewerPlugin.class, EditorPlugin.class };

  /** The query files of the program's own plugins, beside awmtree.xml. */
  private static final String[] OWN_QUERY_FILES = { "calcmodelcube.xml", "programworkspace.xml" };

  private static AWMPluginInit s_instance;

  private final List<AWMPlugins> m_metadata = new ArrayList<AWMPlugins>();
  private final List<Object> m_plugins = new ArrayList<Object>();
  private final List<QueryXML> m_queryXMLs = new ArrayList<QueryXML>();

  public static synchronized AWMPluginInit getInstance()
  {
    if (s_instance == null)
      s_instance = new AWMPluginInit();
    return s_instance;
  }

  /**
   * Loads the program's own plugins (the service lists on its class path) and query files, then
   * the plugins and query files of the folder; a null or missing folder loads nothing more.
   */
  public void initPlugin(String dirname)
  {
    // The program's own plugins and queries load only on the first call; a later call adds only
    // its folder's.
    if (m_metadata.isEmpty())
    {
      // The program's own plugins have no archive, version or title.
      m_metadata.add(new AWMPlugins("awm", loadPlugins(AWMPluginInit.class.getClassLoader(), null, null, null)));
      for (String file : OWN_QUERY_FILES)
        m_queryXMLs.add(new QueryXML(file, true));
    }
    if (dirname == null || dirname.length() == 0)
      return;
    File dir = new File(dirname);
    // This is null when the path is not a readable folder, and then nothing more is loaded.
    File[] files = dir.listFiles();
    if (files == null)
      return;
    // Sorted, so archives and query files load and are listed in path order.
    java.util.Arrays.sort(files);
    for (File file : files)
    {
      // The name is lowercased only for the extension test, so ".JAR" and ".XML" count too.
      String name = file.getName().toLowerCase();
      try
      {
        if (name.endsWith(".jar"))
          loadArchive(file);
        else if (name.endsWith(".xml"))
          m_queryXMLs.add(new QueryXML(file.getPath(), false));
      }
      catch (Exception e)
      {
        // A file that fails is logged and the remaining files still load.
        Logger.logError("AWMPluginInit.initPlugin " + file, e);
      }
    }
  }

  private void loadArchive(File file) throws IOException
  {
    // The program's loader is the parent, so a plugin's classes resolve the plugin interfaces to
    // the program's own classes and the instanceof checks hold.
    URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() },
                                               AWMPluginInit.class.getClassLoader());
    String title = null;
    String version = null;
    try (JarFile jar = new JarFile(file))
    {
      Manifest manifest = jar.getManifest();
      if (manifest != null)
      {
        title = manifest.getMainAttributes().getValue(Attributes.Name.IMPLEMENTATION_TITLE);
        version = manifest.getMainAttributes().getValue(Attributes.Name.IMPLEMENTATION_VERSION);
      }
      for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); )
      {
        String entry = e.nextElement().getName();
        // Entries under META-INF/ are not taken as queries.
        if (entry.toLowerCase().endsWith(".xml") && !entry.startsWith("META-INF/"))
          m_queryXMLs.add(new QueryXML(file.getPath() + "!/" + entry, true));
      }
    }
    // The version and title are null when the archive has no manifest or lacks those attributes.
    m_metadata.add(new AWMPlugins(file.getPath(), loadPlugins(loader, file.getName(), version, title)));
  }

  /**
   * Loads the plugins the loader's service lists name that are not loaded yet; a plugin that
   * offers its entry on the Tools menu (isSupported with TOOLS_MENU alone) is recorded with it.
   */
  private Plugin[] loadPlugins(ClassLoader loader, String fileName, String version, String title)
  {
    List<Plugin> plugins = new ArrayList<Plugin>();
    for (Class type : PLUGIN_TYPES)
    {
      // The loop is driven by hand so that a ServiceConfigurationError from hasNext or next skips
      // only that entry and the loop goes on.
      for (java.util.Iterator it = ServiceLoader.load(type, loader).iterator(); ; )
      {
        Object plugin;
        try
        {
          if (!it.hasNext())
            break;
          plugin = it.next();
        }
        catch (java.util.ServiceConfigurationError e)
        {
          // A class that cannot be loaded is listed as skipped.
          Logger.logError("AWMPluginInit.loadPlugins " + fileName, e);
          // A skipped class is recorded under the archive's file name, with the error text as its
          // description.
          plugins.add(new Plugin(fileName, version, e.getMessage(), true, null));
          continue;
        }
        // The archive's loader also sees the program's own service lists through its parent. A
        // plugin whose class is already loaded is therefore dropped, not loaded twice.
        if (getPluginClasses(plugin.getClass()).isEmpty())
        {
          m_plugins.add(plugin);
          // Every plugin of an archive gets the archive's version and title.
          plugins.add(new Plugin(plugin.getClass().getName(), version, title, false, getToolsMenu(plugin)));
        }
      }
    }
    return plugins.toArray(new Plugin[plugins.size()]);
  }

  private static String getToolsMenu(Object plugin)
  {
    if (!(plugin instanceof AWMPlugin))
      return null;
    // The plugin sees TOOLS_MENU set to true and every other argument null.
    Map params = new java.util.HashMap();
    params.put("TOOLS_MENU", true);
    AWMPlugin p = (AWMPlugin)plugin;
    return p.isSupported(null, null, null, null, params) ? p.getMenu(null, null, null, null, params) : null;
  }

  /**
   * @return one element per archive loaded.
   */
  public List<AWMPlugins> getAWMPluginsMetadata()
  {
    // This is the live list; its first element holds the program's own plugins, under the source
    // "awm".
    return m_metadata;
  }

  /**
   * @return the plugin query files found.
   */
  public QueryXML[] getQueryXMLs()
  {
    return m_queryXMLs.toArray(new QueryXML[m_queryXMLs.size()]);
  }

  /**
   * @return a new list of the loaded plugins that are of the given type.
   */
  public List getPluginClasses(Class type)
  {
    // Plugins come back in the order they were loaded.
    List list = new ArrayList();
    for (Object plugin : m_plugins)
    {
      if (type.isInstance(plugin))
        list.add(plugin);
    }
    return list;
  }

  /**
   * Runs the plugins that support the node and whose menu text for it is the given one.
   */
  public void pluginHandle(Connection conn, String type, Object obj, AW aw, String menuText, Map params)
  {
    // Every matching plugin runs, not just the first; a null menu text runs none.
    for (Object p : getPluginClasses(AWMPlugin.class))
    {
      AWMPlugin plugin = (AWMPlugin)p;
      if (plugin.isSupported(conn, type, obj, aw, params)
          && menuText != null && menuText.equals(plugin.getMenu(conn, type, obj, aw, params)))
        plugin.handle(AwmFrame.getInstance(), conn, type, obj, aw, params);
    }
  }
}
