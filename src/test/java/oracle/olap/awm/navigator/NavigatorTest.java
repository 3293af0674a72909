/*
 * Drives a Navigator and its nodes directly on the test thread, with no window shown, and checks
 * what a user would see: which nodes open, which node is selected and reported to listeners, and
 * which items each node's menu offers. The Folder class and the show helper build small trees
 * whose items are a holder's children. The menu tests build data objects with a name and a
 * database mode and compare the labels of the menu that comes back. Two tests open real
 * connections: one to check that a disconnect closes it, one through the Oracle driver to create a
 * workspace, dimension, cube and measure before a menu is built. Each test makes its own navigator
 * or model, so none depends on another's state.
 */
package oracle.olap.awm.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.bali.ewt.dTree.DTreeDeferringRoot;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.BaseNodeModel;
import oracle.olap.awm.navigator.node.DatabaseNode;
import oracle.olap.awm.navigator.node.TopLevelNode;
import oracle.olap.awm.navigator.node.WorkspaceNode;
import oracle.olap.awm.navigator.node.olapi.UCubeFolderNode;
import oracle.olap.awm.navigator.node.olapi.UCubeNode;
import oracle.olap.awm.navigator.node.olapi.UDimensionFolderNode;
import oracle.olap.awm.navigator.node.olapi.UDimensionNode;
import oracle.olap.awm.util.jdbc.ConnectionDetails;

import org.junit.Test;

/**
 * The navigator's tree as the main window drives it: nodes that open their children as they
 * open, the selection and the node menus reaching the navigator, disconnecting a database, and
 * the top nodes of the views.
 */
public class NavigatorTest
{
  /** A node with the given children that opens the first child of type CHILD when it opens. */
  private static class Folder extends BaseNode
  {
    /**
     * Every Folder reports the plugin type CHILD, so a Folder that opens asks its first Folder
     * child to open, and that child does the same further down.
     */
    Folder(String label, BaseNode... children)
    {
      super("folder.gif");
      setLabel(label);
      for (BaseNode child : children)
        m_children.add(child);
    }

    /**
     * Returns a new Vector on each call, so a caller that changes it leaves m_children as the
     * constructor built it.
     */
    public Vector getChildren()
    {
      return new Vector(m_children);
    }

    public String getPluginType()
    {
      return "CHILD";
    }

    public void itemExpanded()
    {
      // Counts each call, which lets the tests tell a real opening from a repeated
      // setExpanded(true); expandNode then opens the first CHILD-typed child, with null as its
      // second argument.
      m_expandedCount++;
      expandNode("CHILD", null);
    }

    public JPopupMenu getPopupMenu(InputEvent event)
    {
      // Records that the menu was asked for and returns null, so the tests check the request
      // rather than a menu.
      m_menuAsked = true;
      return null;
    }

    private final List<BaseNode> m_children = new ArrayList<BaseNode>();
    /**
     * Package-private so the tests in this class read them directly.
     */
    int m_expandedCount;
    boolean m_menuAsked;
  }

  /** The tree shows the children of the holder. */
  private static void show(Navigator navigator, BaseNode holder)
  {
    // The cast requires the holder's model to be a BaseNodeModel; any other model type fails here
    // with ClassCastException. The holder never becomes an item itself, so the tests pass the
    // nodes they want visible as its children.
    BaseNodeModel model = (BaseNodeModel)holder.getModel();
    model.refreshData();
    navigator.setRoot(new DTreeDeferringRoot("root", null, model, model));
  }

  @Test
  public void aNodeThatOpensItsChildWhenOpenedIsToldOnce()
  {
    Navigator navigator = new Navigator();
    Folder leaf = new Folder("leaf");
    Folder schemas = new Folder("schemas", leaf);
    Folder database = new Folder("database", schemas);
    show(navigator, new Folder("holder", database));

    // Expanding database calls its itemExpanded, which opens schemas, which in turn opens leaf;
    // leaf has no children, so the chain stops there and database and schemas are each told once.
    database.setExpanded(true);

    assertEquals(1, database.m_expandedCount);
    assertTrue(database.isExpanded());
    assertTrue(schemas.isExpanded());
    assertEquals(1, schemas.m_expandedCount);
    // opening an open node again reads its children again, and is no new opening
    database.setExpanded(true);
    // Still 1: the second setExpanded(true) did not call itemExpanded again.
    assertEquals(1, database.m_expandedCount);
  }

  /** The selected folder that shows no children opens on a create's refresh (it names classes), not on the whole tree's at the start. */
  @Test
  public void onlyARefreshAfterACreateOpensTheSelectedFolder()
  {
    Navigator navigator = new Navigator();
    Folder databases = new Folder("databases", new Folder("mydb"));
    show(navigator, new Folder("holder", databases));
    // The refreshes below act on this selected folder.
    navigator.setSelectedNode(databases);

    // run() is called directly, so the refresh finishes on the test thread before the assertion;
    // with null in place of class lists, the folder stays shut.
    new RefreshThread(navigator, null, null, null).run();
    assertFalse(databases.isExpanded());
    // With Folder.class passed as the node classes, as a create of a Folder would pass it, the
    // same selected folder is opened.
    new RefreshThread(navigator, null, new Class[] { Folder.class }, null).run();
    assertTrue(databases.isExpanded());
  }

  @Test
  public void selectionAndNodeMenusReachTheNavigator()
  {
    Navigator navigator = new Navigator();
    Folder first = new Folder("first");
    Folder second = new Folder("second");
    show(navigator, new Folder("holder", first, second));
    // Collects every node the listener is told about, so the last entry is the latest selection.
    final List<BaseNode> told = new ArrayList<BaseNode>();
    navigator.addNavigatorListener(new NavigatorListener()
    {
      public void selectionChanged(NavigatorEvent event)
      {
        told.add(event.getNode());
      }
    });

    navigator.setSelectedNode(first);
    assertEquals(first, told.get(told.size() - 1));

    // a right press on the second node selects it and asks it for its menu
    Rectangle bounds = navigator.getItemBounds(second);
    // The press lands 2 pixels inside the top-left corner of second's bounds, with button 3 and
    // the popup-trigger flag set, as a right press would; dispatchEvent delivers it synchronously
    // to the tree component.
    navigator.getTreeComponent().dispatchEvent(new MouseEvent(navigator.getTreeComponent(),
        MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, bounds.x + 2, bounds.y + 2, 1,
        true, MouseEvent.BUTTON3));
    assertSame(second, navigator.getSelectedNode());
    assertSame(second, told.get(told.size() - 1));
    assertTrue(second.m_menuAsked);
    // first was never pressed, so its menu must not be asked for; this shows the press reached
    // only the node under it.
    assertFalse(first.m_menuAsked);
  }

  @Test
  public void theNodeMenuOffersCreateTheNodesOwnItemsAndDelete()
  {
    // An anonymous node with one create type, its own one-item menu and permission to delete, so
    // every section of getNavigatorMenu appears.
    BaseNode folder = new BaseNode("folder.gif")
    {
      public Class[] getCreateDataObjectTypes()
      {
        return new Class[] { UHierarchyDO.class };
      }

      public JPopupMenu getPopupMenu(InputEvent event)
      {
        JPopupMenu own = new JPopupMenu();
        own.add("Maintain");
        return own;
      }

      public boolean canDelete()
      {
        return true;
      }
    };
    JPopupMenu menu = folder.getNavigatorMenu(null);
    List<String> labels = new ArrayList<String>();
    // Separators are not JMenuItems and are recorded as "-", so the list shows where
    // getNavigatorMenu puts its dividers.
    for (Component item : menu.getComponents())
      labels.add(item instanceof JMenuItem ? ((JMenuItem)item).getText() : "-");
    // The order is the create items, a divider, the node's own items, a divider, then Delete;
    // Create Hierarchy... stands for the single create type UHierarchyDO.
    assertEquals(Arrays.asList("Create Hierarchy...", "-", "Maintain", "-", "Delete"), labels);
  }

  /** A dimension's menu: Maintain, View Data, Save to Template (as the cube's), Create and Delete. */
  @Test
  public void aDimensionOffersMaintainViewDataAndSaveToTemplate()
  {
    DatabaseDO database = new DatabaseDO("prod", "dbhost:1521/orcl");
    // The 11g mode is set here, and the expected labels below depend on it.
    database.setMode(ConnectionDetails.OLAP11G);
    WorkspaceDO workspace = new WorkspaceDO(database);
    workspace.setName("SALESAW");
    UDimensionDO dimension = new UDimensionDO(workspace, null);
    dimension.setName("PRODUCT");
    JPopupMenu menu = new UDimensionNode(dimension, true).getNavigatorMenu(null);
    List<String> labels = new ArrayList<String>();
    for (Component item : menu.getComponents())
      labels.add(item instanceof JMenuItem ? ((JMenuItem)item).getText() : "-");
    // Four sections separated by dividers: create, the dimension's Maintain and View Data items
    // named after it, Save to Template, then Delete.
    assertEquals(Arrays.asList("Create Hierarchy...", "-", "Maintain Dimension PRODUCT...",
                               "View Data of PRODUCT", "-", "Save Dimension PRODUCT to Template...",
                               "-", "Delete"), labels);
  }

  /**
   * The Cubes and Dimensions folders only name their workspace; Maintain from them (the build
   * wizard asks the launching node for its connection) needs the workspace's database.
   */
  @Test
  public void aFolderOfAWorkspaceWorksThroughItsDatabase()
  {
    DatabaseDO database = new DatabaseDO("prod", "dbhost:1521/orcl");
    WorkspaceDO workspace = new WorkspaceDO(database);
    workspace.setName("SALESAW");
    // Both folders are given only the workspace, yet each returns the very DatabaseDO the
    // workspace was built with.
    assertSame(database, new UCubeFolderNode(workspace).getDatabaseDO());
    assertSame(database, new UDimensionFolderNode(workspace).getDatabaseDO());
  }

  /** An 11g workspace is exported to an EIF file from its menu; a 10g one is not offered that. */
  @Test
  public void anOlap11gWorkspaceOffersItsEifExport()
  {
    DatabaseDO database = new DatabaseDO("prod", "dbhost:1521/orcl");
    database.setMode(ConnectionDetails.OLAP11G);
    WorkspaceDO workspace = new WorkspaceDO(database);
    workspace.setName("SALESAW");
    JPopupMenu menu = new WorkspaceNode(workspace, true, 0).getNavigatorMenu(null);
    // In 11g the first item is the EIF export, named after the workspace.
    assertEquals("Export SALESAW to EIF File...", ((JMenuItem)menu.getComponent(0)).getText());

    // The mode is changed on the shared DatabaseDO and a new node is built, which shows the menu
    // follows the database's current mode; in 10g the first item is Attach instead.
    database.setMode(ConnectionDetails.OLAP10G);
    menu = new WorkspaceNode(workspace, true, 0).getNavigatorMenu(null);
    assertEquals("Attach Analytic Workspace...", ((JMenuItem)menu.getComponent(0)).getText());
  }

  @Test
  public void disconnectClosesTheConnectionAndCollapsesTheDatabase() throws Exception
  {
    // An in-memory H2 connection gives isClosed a real state to report after the disconnect.
    Connection connection = DriverManager.getConnection("jdbc:h2:mem:navigatortest");
    DatabaseDO database = new DatabaseDO("prod", "dbhost:1521/orcl");
    database.setConnection(connection);
    database.setUsername("SCOTT");
    // The mode comes from a ConnectionDetails built with a null fourth argument; the label
    // asserted below shows it is the 11g mode.
    database.setMode(new ConnectionDetails("SCOTT", "tiger", "dbhost:1521/orcl", null).getMode());
    final Folder schemas = new Folder("schemas");
    // schemas learns the database here, which is how its own disconnect reaches the database
    // further down.
    schemas.setDatabaseDO(database);
    // Overrides getChildren to return schemas alone and makes itemExpanded do nothing, so opening
    // this node runs none of DatabaseNode's own expansion.
    DatabaseNode node = new DatabaseNode(database, 0)
    {
      public Vector getChildren()
      {
        Vector children = new Vector();
        children.add(schemas);
        return children;
      }

      public void itemExpanded()
      {
      }
    };
    Navigator navigator = new Navigator();
    show(navigator, new Folder("holder", node));
    node.setExpanded(true);
    assertTrue(node.isExpanded());
    // While connected, the label adds the user and the mode to the database name.
    assertEquals("prod (SCOTT) - OLAP 11g", node.getLabel());

    // from a node below the database, as File > Disconnect does for the selected node
    schemas.disconnect();

    // disconnect, called on the child, closed the connection and cleared it from both the
    // DatabaseDO and the node; it also put the label back to the bare name and collapsed the node.
    assertTrue(connection.isClosed());
    assertNull(database.getConnection());
    assertNull(node.getDatabaseDO());
    assertEquals("prod", node.getLabel());
    assertFalse(node.isExpanded());
  }

  @Test
  public void everyViewHasItsTopNode()
  {
    // One model holds all four views; each showTree call below adds the top node of its view.
    RootNodeModel model = new RootNodeModel();
    int[] views = { RootNodeModel.WORKSPACE_NAVIGATOR, RootNodeModel.OLAP_CATALOG_NAVIGATOR,
                    RootNodeModel.OLAP_MODEL_VIEW_NAVIGATOR, RootNodeModel.OLAP_MODELER_NAVIGATOR };
    for (int view : views)
    {
      model.showTree(null, view, true);
      BaseNode top = model.getTopNode(view);
      assertTrue(top instanceof TopLevelNode);
      // identifyTree maps a top node back to the view constant it was shown for.
      assertEquals(view, model.identifyTree(top));
    }
    // After four showTree calls the model has four items, one per view, and item 0 carries data.
    assertEquals(views.length, model.getItemCount());
    assertNotNull(model.getData(0));
  }

  /** An OLAP 11g cube's menu, whose View Data item asks the workspace's languages. */
  @Test
  public void anOlap11gCubeOffersViewData() throws Exception
  {
    // The target URL property is set before the driver class is loaded and the connection opened.
    // The database name belongs to this test alone, and DB_CLOSE_DELAY=-1 keeps the in-memory
    // database alive between connections until the JVM exits.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:NavigatorTestCube;MODE=Oracle;DB_CLOSE_DELAY=-1");
    // Loading the driver class runs its static setup, which for a JDBC driver registers it with
    // DriverManager.
    Class.forName("oracle.jdbc.OracleDriver");
    Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    DatabaseDO db = new DatabaseDO(conn);
    db.setUsername("SCOTT");
    db.setMode(ConnectionDetails.OLAP11G);
    WorkspaceDO ws = new WorkspaceDO(db);
    ws.setName("MENUAW");
    ws.setOwner("SCOTT");
    ws.create(conn);
    db.flushMetadataCache();
    UDimensionDO dim = new UDimensionDO(ws, null);
    dim.setName("PRODUCT");
    dim.setHierarchyRule(UDimensionDO.HierarchyRule.CONSISTENT);
    // initLevels comes before addLevel; ITEM is the dimension's only level.
    dim.initLevels();
    dim.addLevel("ITEM", "Item", "Item", "Items");
    dim.create(conn);
    UCubeDO cube = new UCubeDO(ws, null);
    cube.setName("SALES");
    // The cube is dimensioned by PRODUCT through a pre-summarization entry built from the
    // dimension's model object.
    cube.getDimensionDOs().add(new UDimensionPreSummarizationDO(ws, dim.getDimension()));
    cube.create(conn);
    UMeasureDO units = new UMeasureDO(ws, cube, null);
    units.setName("UNITS");
    units.create(conn);

    JPopupMenu menu = new UCubeNode(cube, true).getNavigatorMenu(null);
    List<String> labels = new ArrayList<String>();
    for (Component item : menu.getComponents())
      if (item instanceof JMenuItem && item.isEnabled())
        labels.add(((JMenuItem)item).getText());
    assertTrue(labels.toString(), labels.contains("View Data SALES"));
  }
}
