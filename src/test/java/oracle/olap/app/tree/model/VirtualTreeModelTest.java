package oracle.olap.app.tree.model;

import static org.junit.Assert.assertEquals;

import javax.swing.JTree;

import org.junit.Test;

/** The hierarchy viewer's model: filtering to a depth lists that depth's nodes under a hidden root. */
public class VirtualTreeModelTest
{
  @Test
  public void aViewOfTheModelShowsTheNodesOfTheFilterDepth()
  {
    Tree tree = new Tree();
    Node world = new DefaultNode(tree, null, "World");
    new DefaultNode(tree, world, "France");
    new DefaultNode(tree, world, "Germany");
    tree.addRoot(world);
    VirtualTreeModel model = new VirtualTreeModel(tree);
    JTree view = new JTree(model);

    model.setFilterDepth(1);

    // the root row and its two children
    assertEquals(3, view.getRowCount());
  }

  /** Removing the only root, shown as the model root, leaves its children as the roots. */
  @Test
  public void theOnlyRootCanBeRemoved()
  {
    Tree tree = new Tree();
    Node world = new DefaultNode(tree, null, "World");
    new DefaultNode(tree, world, "France");
    new DefaultNode(tree, world, "Germany");
    tree.addRoot(world);
    VirtualTreeModel model = new VirtualTreeModel(tree);

    model.removeNodeOnly(world);

    assertEquals(2, model.getChildCount(model.getRoot()));
  }
}
