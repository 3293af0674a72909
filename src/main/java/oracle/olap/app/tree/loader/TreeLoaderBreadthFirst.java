package oracle.olap.app.tree.loader;

import oracle.olap.app.tree.model.DefaultNode;
import oracle.olap.app.tree.model.HierarchyNodeData;
import oracle.olap.app.tree.model.Node;
import oracle.olap.app.tree.model.Tree;

/**
 * 
 * This class is used to load data in Breadth-First Traversal inside a Multi-Column Tree.
 * 
 */
public class TreeLoaderBreadthFirst extends TreeLoader {
  public TreeLoaderBreadthFirst(Tree tree) {
    super(tree);
  }

  /**
   * This method converts the given information into one node of the Multi-Column Tree.
   * @param hierarchyNodeData
   * @param data
   * @param level
   * @return the new node
   */
  public Node load(HierarchyNodeData hierarchyNodeData, Object data, int level) {
    // Find the correct parent.
    Node parent = null;
    // The parent is looked up one level up, so parents must be loaded before their children.
    if(hierarchyNodeData.parent != null) {
      parent = this.getTree().findNode(hierarchyNodeData.parent, level-1);
    }
    
    DefaultNode node = new DefaultNode(this.getTree(), parent, data);
    // Any node left without a parent is added as a root.
    if(parent == null) {
      this.getTree().addRoot(node);
    }
    // Return node.
    return node;
  }
}
