package oracle.dss.crosstab;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * The members of an edge, as the export engine gathers them, in a tree: each
 * member is a child of the member of the layer outside it.
 */
public class EdgeTreeModel extends DefaultTreeModel
{
  /**
   * The root stands above the members of the outermost layer.
   */
  public EdgeTreeModel(TreeNode root)
  {
    super(root);
  }
}
