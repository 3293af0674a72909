/*
 * A DragTree built on a given root node whose cells are drawn by the standard tree cell renderer.
 */
package oracle.dss.queryBuilder;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.dss.datautil.gui.StandardTreeCellRenderer;

public class StandardTree extends DragTree
{
  /**
   * The renderer is set after the superclass constructor runs, so it replaces any renderer
   * installed there.
   */
  public StandardTree(DefaultMutableTreeNode dmtnRoot)
  {
    // Forward
    super(dmtnRoot);

    // Set the standard cell renderer.
    setCellRenderer(new StandardTreeCellRenderer());
  }
}
