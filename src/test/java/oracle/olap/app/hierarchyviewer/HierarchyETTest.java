/*
 * Checks HierarchyET, which looks up a dimension's or a hierarchy's ET view in the catalog tables
 * and returns a TreeLoader for it. With a hierarchy it returns a HierarchyLoader that builds a
 * parent-child tree and names its levels. The loader may still be working after loadData returns,
 * so the test polls isLoading. Without a hierarchy it returns a DimensionLoader that lists the
 * members as roots, and its tree is read straight after loadData. The catalog and view tables live
 * in an in-memory H2 database, which reaches HierarchyET through a DatabaseImpl.
 */
package oracle.olap.app.hierarchyviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import oracle.olap.app.tree.loader.TreeLoader;
import oracle.olap.app.tree.model.HierarchyNodeData;
import oracle.olap.app.tree.model.Node;
import oracle.olap.app.tree.model.Tree;
import oracle.olap.app.tree.model.VirtualTreeModel;
import oracle.olap.app.tree.view.JTreeV;
import oracle.olap.awm.util.jdbc.DatabaseImpl;

/** The hierarchy viewer reads a dimension's or hierarchy's ET view into its tree. */
public class HierarchyETTest
{
  private Connection conn;
  private final DatabaseImpl db = new DatabaseImpl();

  @Before
  public void open() throws SQLException
  {
    // Oracle mode and NON_KEYWORDS=KEY let H2 accept Oracle-style SQL that uses KEY as a plain
    // name.
    conn = DriverManager.getConnection("jdbc:h2:mem:hierarchyet;MODE=Oracle;NON_KEYWORDS=KEY", "sa", "");
    db.setConnection(conn);
    Statement s = conn.createStatement();
    s.execute("create table all_cube_dim_views (owner varchar(30), dimension_name varchar(30), view_name varchar(30))");
    s.execute("create table all_cube_hier_views (owner varchar(30), dimension_name varchar(30),"
        + " hierarchy_name varchar(30), view_name varchar(30))");
    s.execute("create table all_cube_hier_levels (owner varchar(30), dimension_name varchar(30),"
        + " hierarchy_name varchar(30), level_name varchar(30), order_num int)");
    s.execute("insert into all_cube_dim_views values ('SCOTT', 'GEO', 'GEO_VIEW')");
    s.execute("insert into all_cube_hier_views values ('SCOTT', 'GEO', 'STD', 'GEO_STD_VIEW')");
    // The levels are inserted out of order. getLevelNames must return them by order_num: WORLD 0,
    // COUNTRY 1, CITY 2.
    s.execute("insert into all_cube_hier_levels values ('SCOTT', 'GEO', 'STD', 'CITY', 2),"
        + " ('SCOTT', 'GEO', 'STD', 'WORLD', 0), ('SCOTT', 'GEO', 'STD', 'COUNTRY', 1)");
    s.execute("create table geo_std_view (dim_key varchar(10), parent varchar(10), depth int, long_description varchar(30))");
    // The rows are mixed, so the tree has to be built from the parent links. ALL, with a null
    // parent, becomes the only root.
    s.execute("insert into geo_std_view values ('PARIS', 'FR', 2, 'Paris'), ('FR', 'ALL', 1, 'France'),"
        + " ('ALL', null, 0, 'World'), ('DE', 'ALL', 1, 'Germany'), ('LYON', 'FR', 2, 'Lyon')");
    s.execute("create table geo_view (dim_key varchar(10), long_description varchar(30))");
    s.execute("insert into geo_view values ('FR', 'France'), ('DE', 'Germany')");
    s.close();
  }

  @After
  public void close() throws SQLException
  {
    conn.close();
  }

  private static void waitTillLoaded(TreeLoader loader) throws InterruptedException
  {
    // Polls every 20 ms up to 100 times, about two seconds, then fails if the loader is still
    // loading.
    for (int i = 0; i < 100 && loader.isLoading(); i++)
      Thread.sleep(20);
    assertFalse(loader.isLoading());
  }

  @Test
  public void aHierarchyLoadsAsAParentChildTreeWithItsLevelNames() throws Exception
  {
    HierarchyET et = new HierarchyET(db, "SCOTT", "GEO", "STD");
    assertEquals(Arrays.asList("WORLD", "COUNTRY", "CITY"), et.getLevelNames());
    TreeLoader loader = et.getTreeLoader();
    assertTrue(loader instanceof HierarchyLoader);
    ((HierarchyLoader) loader).loadData();
    waitTillLoaded(loader);

    Tree tree = loader.getTree();
    assertEquals(1, tree.getRoots().size());
    Node world = tree.getRoots().get(0);
    // A node's text is the member key followed by its long description in parentheses.
    assertEquals("ALL (World)", world.toString());
    assertEquals(2, world.getChildren().size());
    Node france = world.getChild(0);
    assertEquals("FR (France)", france.toString());
    // The expected order matches the descriptions: France before Germany although DE sorts before
    // FR as a key, and Lyon before Paris although PARIS was inserted first.
    assertEquals("LYON (Lyon)", france.getChild(0).toString());
    assertEquals("PARIS (Paris)", france.getChild(1).toString());
    // Depth 1 is named COUNTRY, from order_num 1 in the level table.
    assertEquals("COUNTRY", tree.getLevelName(1));
  }

  @Test
  public void aDimensionWithoutHierarchyLoadsItsMembersAsRoots() throws Exception
  {
    HierarchyET et = new HierarchyET(db, "SCOTT", "GEO", null);
    DimensionLoader loader = (DimensionLoader) et.getTreeLoader();
    // Without a hierarchy, the view name comes from all_cube_dim_views.
    assertEquals("GEO_VIEW", loader.getETViewName());
    // The tree is read straight after loadData, with no wait.
    loader.loadData();
    Tree tree = loader.getTree();
    assertEquals(2, tree.getRoots().size());
    assertEquals("FR (France)", tree.getRoots().get(0).toString());
  }

  @Test
  public void aMemberInsertedAtTheTopInTheEditorShowsWithTheOtherRoots() throws Exception
  {
    DimensionLoader loader = (DimensionLoader) new HierarchyET(db, "SCOTT", "GEO", null).getTreeLoader();
    loader.loadData();
    VirtualTreeModel model = new VirtualTreeModel(loader.getTree());
    JTreeV view = new JTreeV(model);
    HierarchyNodeData member = new HierarchyNodeData(loader.getTree());
    member.dimKey = "IT";
    // A null parent places the new node at top level. Three rows in the view show the JTree was
    // told of the new root beside FR and DE.
    model.newNode(null, member);
    assertEquals(3, view.getRowCount());
  }
}
