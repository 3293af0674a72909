package oracle.olap.app.tree.loader;

import java.util.Stack;

import oracle.olap.app.tree.model.DefaultNode;
import oracle.olap.app.tree.model.Node;
import oracle.olap.app.tree.model.Tree;

/**
 * Class that implements the Depth-First traversal algorithm when loading data into a Multi-Column Tree.
 * 
 */
public class TreeLoaderDepthFirst extends TreeLoader {
  /**
   * Current path from the root. Stack depth equals the level of the top node, with levels counted
   * from 1.
   */
  private Stack<Node> stack;

  
  public TreeLoaderDepthFirst(Tree tree) {
    super(tree);
    stack = new Stack<Node>();
  }

  /**
   * This method converts the given information into one node of the Multi-Column Tree.
   * @param level - level is the position in the stack
   * @param data - value of the node
   * @return the new node
   */
  public Node load(int level, Object data) {

    Node parent = null;

    if (level > stack.size()) {
      // parent is the top of stack
      if (stack.size() > 0) {
        parent = stack.peek();
      }
    }
    else {
      // find the correct parent - pop elements
      while ((level - 1) < stack.size()) {
        if (stack.size() > 0) {
          stack.pop();
        }
        else {
          // Reached only for level 0 or below, which empties the stack.
          break;
        }
      }

      // parent is now on the top of stack
      if (stack.size() > 0) {
        parent = stack.peek();
      }
    }

    DefaultNode node = new DefaultNode(this.getTree(), parent, data);
    if(parent == null) {
      this.getTree().addRoot(node);
    }
    // Push new item on the stack.
    if (level > stack.size()) {
      stack.push(node);
    }

    return node;
  }
}
