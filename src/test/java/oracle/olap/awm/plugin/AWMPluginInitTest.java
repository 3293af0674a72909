/*
 * Tests how AWMPlugin classes are loaded and offered in the navigator. The first test writes a jar
 * whose META-INF/services file lists the two nested plugins and loads that folder. It checks the
 * loaded plugins' menu metadata, then builds a PluginNode from a reports XML over an H2 table of
 * jobs. On the Jobs rows, JobPlugin's item must head the popup, and a click must reach handle,
 * which records its arguments in CALLS. The second test loads the program's own plug-ins and
 * checks Stop Job on a running job row. The helpers child and item return null when nothing
 * matches.
 */
package oracle.olap.awm.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.AWXML.AW;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.query.QueryXML;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.PluginNode;
import oracle.olap.awm.plugin.metadata.AWMPlugins;
import oracle.olap.awm.plugin.metadata.Plugin;

import org.junit.Test;

public class AWMPluginInitTest
{
  /** Offered on the rows of the Jobs report, as Stop Job is on running jobs. */
  public static class JobPlugin implements AWMPlugin
  {
    /**
     * Static so the test can read what handle received after the click; each handle call adds one
     * entry, and the test expects exactly one.
     */
    static final List<Object[]> CALLS = new ArrayList<Object[]>();

    public boolean isSupported(Connection conn, String type, Object obj, AW aw, Map params)
    {
      // Supported only for type "awmtree_Jobs" with a non-null job_name bound, which a job row has
      // and the folder node lacks; params must hold a BIND_MAP map.
      return "awmtree_Jobs".equals(type) && ((Map)params.get("BIND_MAP")).get("job_name") != null;
    }

    public String getMenu(Connection conn, String type, Object obj, AW aw, Map params)
    {
      // The text after the comma, "Inspect Job", is what the popup item shows.
      return "2,Inspect Job\n";
    }

    public void handle(Frame frame, Connection conn, String type, Object obj, AW aw, Map params)
    {
      // Records the connection, the node type, the node itself and the bound job name, in that
      // order.
      CALLS.add(new Object[] { conn, type, obj, ((Map)params.get("BIND_MAP")).get("job_name") });
    }
  }

  /** An entry of the Tools menu only. */
  public static class ToolPlugin implements AWMPlugin
  {
    public boolean isSupported(Connection conn, String type, Object obj, AW aw, Map params)
    {
      // Supported only where params has a TOOLS_MENU key, so this plugin shows in the Tools menu
      // and in no node popup.
      return params.containsKey("TOOLS_MENU");
    }

    public String getMenu(Connection conn, String type, Object obj, AW aw, Map params)
    {
      return "Run Tool";
    }

    public void handle(Frame frame, Connection conn, String type, Object obj, AW aw, Map params)
    {
    }
  }

  /** A folder's plugin shows in the popup of the report rows it supports, not of other nodes, and runs. */
  @Test
  public void aFolderPluginIsOfferedWhereItAppliesAndRuns() throws Exception
  {
    File dir = Files.createTempDirectory("plugins").toFile();
    try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(dir, "jobs.jar"))))
    {
      // ServiceLoader format: the entry is named for the AWMPlugin interface and lists one class
      // per line, JobPlugin first, which is the order loaded[0] and loaded[1] expect.
      jar.putNextEntry(new JarEntry("META-INF/services/" + AWMPlugin.class.getName()));
      jar.write((JobPlugin.class.getName() + "\n" + ToolPlugin.class.getName() + "\n").getBytes("UTF-8"));
    }
    AWMPluginInit.getInstance().initPlugin(dir.getPath());
    List<AWMPlugins> metadata = AWMPluginInit.getInstance().getAWMPluginsMetadata();
    // The last metadata entry is expected to hold this folder's plugins.
    Plugin[] loaded = metadata.get(metadata.size() - 1).getPlugins();
    // JobPlugin has no Tools menu item, while ToolPlugin's item text is "Run Tool".
    assertFalse(loaded[0].hasMenuItem());
    assertEquals("Run Tool", loaded[1].getMenuItemText());

    Connection conn = DriverManager.getConnection("jdbc:h2:mem:plugintest");
    // One table with one row, J1, gives the Jobs folder a single row node.
    conn.createStatement().execute("CREATE TABLE jobs (job_name VARCHAR(30)); INSERT INTO jobs VALUES ('J1')");
    DatabaseDO database = new DatabaseDO("prod", "dbhost:1521/orcl");
    database.setConnection(conn);
    File file = new File(dir, "reports.xml");
    try (FileWriter out = new FileWriter(file))
    {
      // Node 0 is the Jobs folder and node 1 the Cubes report.
      out.write("<folder name='Reports'><folder name='Jobs'><sql>SELECT job_name FROM jobs</sql></folder>" +
                "<report name='Cubes'><sql>SELECT 1 FROM dual</sql></report></folder>");
    }
    Vector nodes = new PluginNode(database, new QueryXML(file.getPath(), false), new HashMap()).getChildren();
    BaseNode row = (BaseNode)((BaseNode)nodes.get(0)).getChildren().get(0);
    // Neither the Jobs folder itself nor the Cubes report binds a job_name, so neither may offer
    // Inspect Job.
    assertNull(item((BaseNode)nodes.get(0), "Inspect Job"));
    assertNull(item((BaseNode)nodes.get(1), "Inspect Job"));

    JPopupMenu menu = row.getNavigatorMenu(null);
    JMenuItem item = (JMenuItem)menu.getComponent(0);
    assertEquals("Inspect Job", item.getText());
    // A separator follows the plugin item in the row's popup.
    assertTrue(menu.getComponent(1) instanceof JPopupMenu.Separator);
    // Zero press time clicks at once; the item's action must call handle on JobPlugin.
    item.doClick(0);
    assertEquals(1, JobPlugin.CALLS.size());
    Object[] call = JobPlugin.CALLS.get(0);
    // handle must get the row's own connection and node, not copies, and J1 from the row's bind
    // map.
    assertSame(conn, call[0]);
    assertEquals("awmtree_Jobs", call[1]);
    assertSame(row, call[2]);
    assertEquals("J1", call[3]);
  }

  /** The program's own plug-ins load at the start: Stop Job is offered on a running job of awmtree.xml. */
  @Test
  public void stopJobIsOfferedOnARunningJob() throws Exception
  {
    // A null folder loads only the plug-ins that ship with the program.
    AWMPluginInit.getInstance().initPlugin(null);
    Connection conn = DriverManager.getConnection("jdbc:h2:mem:stopjobtest");
    // The table stands in for the scheduler's running jobs view with one SCOTT job, BUILD_JOB.
    conn.createStatement().execute("CREATE TABLE all_scheduler_running_jobs (owner VARCHAR(30), job_name VARCHAR(30));" +
                                   "INSERT INTO all_scheduler_running_jobs VALUES ('SCOTT', 'BUILD_JOB')");
    DatabaseDO database = new DatabaseDO("prod", "dbhost:1521/orcl");
    database.setConnection(conn);
    database.setUsername("scott");
    BaseNode reports = (BaseNode)new PluginNode(database, "awmtree.xml", new HashMap()).getChildren().get(0);
    BaseNode running = child(child(reports, "Maintenance Reports"), "Jobs Running");
    // Stop Job is offered on the running job's row but not on the Jobs Running folder.
    assertNull(item(running, "Stop Job"));
    assertTrue(item(child(running, "BUILD_JOB"), "Stop Job").isEnabled());
  }

  private static BaseNode child(BaseNode node, String label)
  {
    for (Object child : node.getChildren())
      if (label.equals(((BaseNode)child).getLabel()))
        return (BaseNode)child;
    return null;
  }

  private static JMenuItem item(BaseNode node, String text)
  {
    // getNavigatorMenu(null) also holds separators; only JMenuItems are compared by text.
    for (Component item : node.getNavigatorMenu(null).getComponents())
      if (item instanceof JMenuItem && text.equals(((JMenuItem)item).getText()))
        return (JMenuItem)item;
    return null;
  }
}
