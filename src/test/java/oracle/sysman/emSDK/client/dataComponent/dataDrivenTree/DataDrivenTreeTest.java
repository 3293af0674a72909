/*
 * Drives a DataDrivenTree with a small in-memory TreeDataSource whose leaves are string labels,
 * checking what the tree shows and tells its listeners. LeafSource supplies the item count, each
 * row's TreeItemData and the node objects. DetailProxy turns a selected node into a detail string,
 * and RecordingView stores it, with a flag that can refuse a change of selection. The tests cover
 * children sorted by label on expansion, a node's context path, a vetoed selection, the selection
 * cleared on collapse, refresh reporting only rows that left or arrived, and a batch merged into
 * held rows in sorted order.
 */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import oracle.ewt.UIManager;
import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.laf.basic.SingletonUIInstantiator;
import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class DataDrivenTreeTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
    // A tree needs a look and feel, so TreeUI is mapped to a singleton instantiator before any
    // tree is made.
    UIManager.getLookAndFeel().getDefaults(null).put("TreeUI", new SingletonUIInstantiator());
  }

  /** Leaves named by labels, created as TreeChildNodes with the test's proxy. */
  static class LeafSource extends TreeDataSource
  {
    /**
     * Not final, so a test can swap the labels and call refreshData to make the source report
     * changed data.
     */
    String[] labels;
    final TreeProxy proxy;

    LeafSource(DataDrivenTree tree, TreeProxy proxy, String[] labels)
    {
      super(tree);
      this.proxy = proxy;
      this.labels = labels;
    }

    protected int internal_getItemCount()
    {
      return labels.length;
    }

    protected Object internal_getData(int index)
    {
      // The label is passed both as the item's ID and as its label, so the sorted order and the
      // IDs checked later agree.
      return new TreeItemData("leaf", labels[index], labels[index], null);
    }

    protected DTreeItem internal_createItem(DTreeDeferringParent parent, int index)
    {
      // Every row's node shares the test's proxy, which is what turns a selection into detail for
      // the view.
      return new TreeChildNode(proxy, "leaf");
    }
  }

  static class DetailProxy extends TreeProxy
  {
    protected Object getDetailObject(TreeItem node)
    {
      return "detail of " + node.getID();
    }
  }

  static class RecordingView implements DetailView
  {
    Object detail;
    boolean allow = true;

    public boolean detailChanging()
    {
      return allow;
    }

    public void detailChanged(Object detail)
    {
      this.detail = detail;
    }
  }

  /**
   * Joins the labels of the visible rows with commas, root first, so expansion and collapse can be
   * checked as one string.
   */
  private static String labels(DataDrivenTree tree)
  {
    StringBuffer sb = new StringBuffer();
    DTreeItem[] items = tree.getVisibleItems();
    for (int i = 0; i < items.length; i++)
      sb.append(i == 0 ? "" : ",").append(items[i].getLabel());
    return sb.toString();
  }

  @Test
  public void expandingShowsSortedChildrenAndSelectionShowsTheirDetail()
  {
    DataDrivenTree tree = new DataDrivenTree();
    DetailProxy proxy = new DetailProxy();
    proxy.setTree(tree);
    RecordingView view = new RecordingView();
    tree.setDetailView(view);
    // Labels are given out of order; expansion must still show them as a, b, c.
    LeafSource source = new LeafSource(tree, proxy, new String[] { "c", "a", "b" });
    TreeRootNode root = new TreeRootNode("root", null, source, proxy, "rootType");
    tree.setRoot(root);
    assertEquals("root", labels(tree));

    root.setExpanded(true);
    assertEquals("root,a,b,c", labels(tree));
    // Four visible rows, the root plus three leaves, need at least four minimum-height rows.
    assertTrue(tree.getPreferredSize().height >= 4 * DTree.MIN_ROW_HEIGHT);
    // Index 2 is b: the root is 0 and a is 1.
    TreeItem b = (TreeItem)tree.getVisibleItems()[2];
    assertEquals("b", b.getID());
    // The context is each ancestor's type and ID, root first, joined by a slash: rootType:root,
    // then leaf:b.
    assertEquals("rootType:root/leaf:b", tree.constructContext(b));

    tree.setSelectedItem(b);
    assertEquals("detail of b", view.detail);

    // a detail view that refuses to let go keeps the selection
    view.allow = false;
    // With the view refusing, setSelectedItem returns false and the selection stays on b.
    assertFalse(tree.setSelectedItem(tree.getVisibleItems()[1]));
    assertSame(b, tree.getSelectedItem());

    root.setExpanded(false);
    assertEquals("root", labels(tree));
    // Collapsing hides b, so the selection is dropped.
    assertNull(tree.getSelectedItem());
  }

  @Test
  public void refreshTellsOnlyTheItemsRemovedAndAdded()
  {
    DataDrivenTree tree = new DataDrivenTree();
    DetailProxy proxy = new DetailProxy();
    LeafSource source = new LeafSource(tree, proxy, new String[] { "a", "b", "c" });
    TreeRootNode root = new TreeRootNode("root", null, source, proxy, "rootType");
    tree.setRoot(root);
    root.setExpanded(true);

    final Vector events = new Vector();
    source.addDataSourceListener(new OneDDataSourceListener()
    {
      public void itemsAdded(OneDDataSourceEvent e)
      {
        events.addElement("+" + e.getStartIndex() + "/" + e.getItemCount());
      }

      public void itemsRemoved(OneDDataSourceEvent e)
      {
        events.addElement("-" + e.getStartIndex() + "/" + e.getItemCount());
      }

      public void invalidateItems(OneDDataSourceEvent e)
      {
      }
    });
    // Old rows a,b,c become b,c,d,e once sorted. a leaves at index 0 as one item, then d and e
    // arrive together at index 2 after b and c. Because b and c stay in place, no other event is
    // sent.
    source.labels = new String[] { "e", "b", "d", "c" };
    source.refreshData();

    assertEquals("[-0/1, +2/2]", events.toString());
    assertEquals("root,b,c,d,e", labels(tree));
  }

  @Test
  public void aBatchWithAnItemAlreadyHeldIsAddedInOrder()
  {
    // addData only merges data into the source, so no tree or proxy is needed.
    LeafSource source = new LeafSource(null, null, new String[0]);
    source.addData(new Object[] { leaf("b"), leaf("d"), leaf("f") });
    // The second batch repeats b; both copies are kept, and c and e fall into place, giving
    // bbcdef.
    source.addData(new Object[] { leaf("b"), leaf("c"), leaf("e") });
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < source.getItemCount(); i++)
      sb.append(((TreeItemData)source.getData(i)).label);
    assertEquals("bbcdef", sb.toString());
  }

  private static TreeItemData leaf(String label)
  {
    return new TreeItemData("leaf", label, label, null);
  }
}
