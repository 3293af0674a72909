/*
 * Tests DTree, which shows DTreeItem objects through a Swing JTree. The first tests use simple
 * parents: a range selection, a relabelled child and removed children are checked against the
 * selection and the JTree rows, and a vetoed selection must keep the old one even when the JTree
 * itself is clicked. The last tests use deferring parents, which build child items from a
 * one-dimensional model through a DTreeItemFactory. They check that expansion events reach a
 * listening model, and that expanding a JTree row calls the item's own setExpanded once.
 */
package oracle.bali.ewt.dTree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;

import oracle.bali.ewt.model.ArrayOneDModel;

import org.junit.Test;

public class DTreeTest
{
  /**
   * Sets a fresh simple root on the tree, adds one child per label and expands the root. The root
   * itself is not a row, so the children are the only rows.
   */
  private static DTreeSimpleRoot _root(DTree tree, String... labels)
  {
    DTreeSimpleRoot root = new DTreeSimpleRoot();
    tree.setRoot(root);
    for (String label : labels)
      root.addItem(new DTreeSimpleChild(label, null));
    root.setExpanded(true);
    return root;
  }

  @Test
  public void selectsRangesAndShowsRelabeledItems()
  {
    DTree tree = new DTree();
    DTreeSimpleRoot root = _root(tree, "a", "b", "c");
    JTree jtree = (JTree)tree.getTreeComponent();
    assertEquals(3, jtree.getRowCount());

    // Installs a manager that allows several selected items, since the range below covers two.
    tree.setSelectionManager(new DTreeMultipleSelectionManager());
    DTreeSelection selection = new DTreeSelection();
    // The range runs from index 1 to index 2 inclusive, which is b and c, with b first.
    selection.addRange(new DTreeRange(root, 1, 2));
    try
    {
      tree.setSelection(selection);
    }
    catch (PropertyVetoException e)
    {
      fail("nobody vetoes");
    }
    assertEquals(2, tree.getSelection().getItemCount());
    assertSame(root.getItem(1), tree.getSelection().getFirstItem());

    ((DTreeSimpleChild)root.getItem(0)).setLabel("z");
    // Relabelling the child changes the JTree row's text with no call on the tree.
    assertEquals("z", jtree.getPathForRow(0).getLastPathComponent().toString());

    // Removes all three children, leaving no rows.
    root.removeItems(0, 3);
    assertEquals(0, jtree.getRowCount());
  }

  @Test
  public void vetoedSelectionStays()
  {
    DTree tree = new DTree();
    DTreeSimpleRoot root = _root(tree, "a", "b");
    tree.setSelectedItem(root.getItem(0));
    // This listener vetoes every change, so from here on no selection change can go through.
    tree.addVetoableChangeListener(e -> {
      throw new PropertyVetoException("kept", e);
    });

    DTreeSelection selection = new DTreeSelection();
    selection.addRange(new DTreeRange(root, 1, 1));
    try
    {
      tree.setSelection(selection);
      fail("vetoed");
    }
    catch (PropertyVetoException e)
    {
      // expected
    }
    ((JTree)tree.getTreeComponent()).setSelectionRow(1);
    // Neither the DTree call nor selecting row 1 directly in the JTree changed the selected item;
    // item 0 is still selected.
    assertSame(root.getItem(0), tree.getSelectedItem());
  }

  /** A model that is also the expansion listener, as the program's node models are. */
  private static class ListeningModel extends ArrayOneDModel implements DTreeExpansionListener
  {
    /**
     * Records the expansion callbacks in the order they arrive; the expanding call also records
     * the item's label, and collapsing is ignored.
     */
    final List<String> calls = new ArrayList<String>();

    ListeningModel(Object[] data)
    {
      super(data);
    }

    public void dTreeItemExpanding(DTreeItemEvent event)
    {
      calls.add("expanding " + event.getItem().getLabel());
    }

    public void dTreeItemExpanded(DTreeItemEvent event)
    {
      calls.add("expanded");
    }

    public void dTreeItemCollapsing(DTreeItemEvent event)
    {
    }

    public void dTreeItemCollapsed(DTreeItemEvent event)
    {
      calls.add("collapsed");
    }
  }

  @Test
  public void expandingADeferringParentTellsItsModel()
  {
    DTree tree = new DTree();
    // Makes the root a row of its own.
    tree.setRootVisible(true);
    ListeningModel model = new ListeningModel(new Object[] { "x", "y" });
    // The root gets one child for each of the model's two entries, each made by the factory as a
    // plain DTreeDeferredChild.
    DTreeDeferringRoot root = new DTreeDeferringRoot("top", null, model,
      new DTreeItemFactory()
      {
        public DTreeItem createItem(DTreeDeferringParent parent, int index)
        {
          return new DTreeDeferredChild();
        }
      });
    tree.setRoot(root);

    // Collapses and then expands, so the expansion under test always starts from a collapsed root.
    root.setExpanded(false);
    root.setExpanded(true);
    // The listening model must hear both expanding, with the root's label, and expanded. The
    // recorded call list is the failure message.
    assertTrue(model.calls.toString(), model.calls.contains("expanding top"));
    assertTrue(model.calls.contains("expanded"));
    // The children take their labels from the model entries, so item 1 shows y.
    assertEquals("y", root.getItem(1).getLabel());
  }

  /** A folder that fills its model in setExpanded, as the program's table and node folders do. */
  private static class LoadingFolder extends DTreeDeferredParent implements DTreeItemFactory
  {
    /**
     * Counts how many times the model has been filled.
     */
    int loads;

    LoadingFolder()
    {
      super(new ArrayOneDModel());
    }

    public DTreeItemFactory getItemFactory()
    {
      return this;
    }

    public DTreeItem createItem(DTreeDeferringParent parent, int index)
    {
      return new DTreeDeferredChild();
    }

    /**
     * Fills the model only when expanding while it is still empty, so a later expand adds nothing,
     * then lets the superclass do the expansion.
     */
    public void setExpanded(boolean expanded)
    {
      if (expanded && getModel().getItemCount() == 0)
      {
        loads++;
        ((ArrayOneDModel)getModel()).addItems(0, new Object[] { "t1", "t2" });
      }
      super.setExpanded(expanded);
    }
  }

  @Test
  public void userExpandReachesTheItemsSetExpandedOnce()
  {
    DTree tree = new DTree();
    final LoadingFolder folder = new LoadingFolder();
    // The factory turns the root's single model entry into the one shared folder.
    DTreeDeferringRoot root = new DTreeDeferringRoot("top", null,
      new ArrayOneDModel(new Object[] { "folder" }), new DTreeItemFactory()
      {
        public DTreeItem createItem(DTreeDeferringParent parent, int index)
        {
          return folder;
        }
      });
    tree.setRoot(root);
    // The root is not shown, so once it is expanded the folder is row 0 of the JTree.
    root.setExpanded(true);
    JTree jtree = (JTree)tree.getTreeComponent();

    // Expanding through the JTree, as a user would, must reach the folder's setExpanded, which
    // loads t1 and t2.
    jtree.expandRow(0);
    assertEquals(1, folder.loads);
    assertTrue(folder.isExpanded());
    // Three rows: the folder and its two loaded children, with t2 last at row 2.
    assertEquals(3, jtree.getRowCount());
    assertEquals("t2", ((DTreeItem)jtree.getPathForRow(2).getLastPathComponent()).getLabel());

    jtree.collapseRow(0);
    // Collapsing the folder hides its children and leaves only the folder row.
    assertEquals(1, jtree.getRowCount());
  }
}
