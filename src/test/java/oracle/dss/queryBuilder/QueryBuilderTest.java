/*
 * Checks two QueryBuilder behaviours on builders made by one helper, which shares a metadata
 * manager between the builder and its query client and selects MDM!GEOGRAPHY. The first check is
 * that a builder made by the copy constructor still accepts a custom panel. The second is that a
 * TreeShuttlePanel places inserted nodes under the root its tree model shows once refreshTree has
 * run.
 */
package oracle.dss.queryBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

import oracle.dss.dataSource.client.QueryClient;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.selection.Selection;

import org.junit.Test;

public class QueryBuilderTest
{
  private static QueryBuilder builder() throws Exception
  {
    MetadataManager mm = new MetadataManager();
    QueryManager manager = new QueryManager();
    manager.setMetadataManager(mm);
    QueryBuilder builder = new QueryBuilder();
    builder.setMetadataManager(mm);
    builder.setQuery(new QueryClient(manager));
    builder.setSelectedQueryAccess(new Selection("MDM!GEOGRAPHY"));
    return builder;
  }

  // A builder copied from another takes custom panels like any other builder.
  @Test
  public void aCopiedBuilderTakesCustomPanels() throws Exception
  {
    QueryBuilder copy = new QueryBuilder(builder());
    assertTrue(copy.addPanel(new DefaultStandardPanel(), "custom"));
  }

  // After refreshTree, inserted items go under the root the tree shows.
  @Test
  public void itemsInsertedAfterRefreshShowInTheTree() throws Exception
  {
    TreeShuttlePanel panel = new TreeShuttlePanel(builder());
    // refreshTree runs before insertNode, and that order is what this test checks: the inserted
    // node must end up as the single child of the root that the model reports.
    panel.refreshTree();
    panel.insertNode(new DefaultMutableTreeNode("EAST"));

    TreeModel model = panel.getTree().getModel();
    assertEquals(1, model.getChildCount(model.getRoot()));
  }
}
