/*
 * Static helpers over Swing trees of DefaultMutableTreeNode: expanding paths, collecting and
 * clearing nodes, finding duplicates, reading the selection and turning nodes into selection
 * steps. Duplicate checks go through searchNode, which compares each user object's unique ID from
 * Utils.getUniqueID and falls back to toString. getStepNode either returns a StepNode user object
 * or wraps a "Selection" search result in a new one, and getStepView and getStep delegate to it.
 * Methods that take a JTree cast its model to DefaultTreeModel.
 */
package oracle.dss.queryBuilder;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.dss.bicontext.BISearchResult;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.persistence.MDSelectionAttributes;
import oracle.dss.queryBuilder.stepView.StepNode;
import oracle.dss.queryBuilder.stepView.StepView;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;

public class TreeUtils {
  /**
   * Expands only the root's first child; other children and deeper nodes keep their state.
   */
  public static void expandFirstNode(JTree tree) {
    DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
    if (model != null) {
      DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
      if (root.getChildCount() > 0)
        tree.expandPath(new TreePath(model.getPathToRoot((DefaultMutableTreeNode) root.getFirstChild())));
    }
  }

  /**
   * Levels follow getLevel, with the root at 0, so level 1 expands every child of the root; the
   * preorder walk expands parents before their descendants.
   */
  public static void expandLevel(JTree tree, int level) {
    DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
    if (model != null) {
      DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
      DefaultMutableTreeNode node = null;
      TreePath path = null;
      for (Enumeration enm = root.preorderEnumeration(); enm.hasMoreElements();) {
        node = (DefaultMutableTreeNode) enm.nextElement();
        if (node.getLevel() == level)
          tree.expandPath(new TreePath(model.getPathToRoot(node)));
      }
    }
  }

  /**
   * Uses the same tests as getStepNode, so it returns true exactly when getStepNode would return a
   * StepNode.
   */
  public static boolean hasStepNode(DefaultMutableTreeNode node) {
    if (node != null) {
      Object o = node.getUserObject();
      if (o != null) {
        if (o instanceof StepNode)
          return true;
        else if (o instanceof BISearchResult) {
          BISearchResult bisr = (BISearchResult) o;
          if ("Selection".equals(bisr.getObjectType()))
            return true;
        }
      }
    }
    return false;
  }

  public static StepNode getStepNode(DefaultMutableTreeNode node, QueryBuilder queryBuilder) {
    if (node != null) {
      Object o = node.getUserObject();
      if (o != null) {
        if (o instanceof StepNode)
          return (StepNode) o;
        else if (o instanceof BISearchResult) {
          final BISearchResult bisr = (BISearchResult) o;
          if ("Selection".equals(bisr.getObjectType())) {
            String dimension = MDSelectionAttributes.getDimension(bisr.getAttributes(), null);
            // A new step and StepNode are built on every call, with the dimension read from the
            // saved attributes and the name overridden to the search result's name.
            SavedSelectionStep ss = new SavedSelectionStep(dimension) {
              public String getName() {
                return bisr.getName();
              }
            };
            return new StepNode(ss, queryBuilder, false, true);
          }
        }
      }
    }
    return null;
  }

  public static StepView getStepView(DefaultMutableTreeNode node, QueryBuilder queryBuilder) {
    StepNode sn = getStepNode(node, queryBuilder);
    if (sn != null)
      return  sn.getStepView();
    return null;
  }

  public static Step getStep(DefaultMutableTreeNode node, QueryBuilder queryBuilder) {
    StepNode sn = getStepNode(node, queryBuilder);
    if (sn != null)
      return  sn.getStep();
    return null;
  }

  /**
   * Different placeholder strings stand in when both user objects have no ID and are null, so two
   * such nodes never count as equal.
   */
  private static boolean searchNode(DefaultMutableTreeNode curNode,
                            DefaultMutableTreeNode inputNode) {
    boolean found = false;
    Object curObj = curNode.getUserObject();
    Object searchObj = inputNode.getUserObject();
    String curUniqueID = Utils.getUniqueID(curObj, false, null);
    if (curUniqueID == null)
      curUniqueID = (curObj != null ? curObj.toString() : "a");

    String searchUniqueID = Utils.getUniqueID(searchObj, false, null);
    if (searchUniqueID == null)
      searchUniqueID = (searchObj != null ? searchObj.toString() : "b");

    found = (curUniqueID.equals(searchUniqueID));
    return (found);
  }

  /**
   * Preorder user objects of the whole subtree, starting with parent's own, and may include nulls.
   */
  public static Vector getUserObjects(DefaultMutableTreeNode parent) {
    DefaultMutableTreeNode node = null;
    Vector nodeVec = new Vector();

    for (Enumeration enm = parent.preorderEnumeration(); enm.hasMoreElements();) {
      node = (DefaultMutableTreeNode) enm.nextElement();
      nodeVec.addElement(node.getUserObject());
    }
    return (nodeVec);
  }

  /**
   * Returns user objects, not nodes, and only those whose class is exactly clazz; subclasses are
   * not matched.
   */
  public static Vector getNodes(DefaultMutableTreeNode parent, Class clazz) {
    Object curObj = null;
    DefaultMutableTreeNode node = null;
    Vector nodeVec = new Vector();

    for (Enumeration enm = parent.preorderEnumeration(); enm.hasMoreElements();) {
      node = (DefaultMutableTreeNode) enm.nextElement();
      curObj = node.getUserObject();
      if (curObj.getClass() == clazz)
        nodeVec.addElement(curObj);
    }
    return (nodeVec);
  }

  /**
   * Returns null only for a null parent; otherwise the array always starts with parent itself,
   * then its descendants in preorder.
   */
  public static Object[] getNodes(DefaultMutableTreeNode parent) {
    DefaultMutableTreeNode node = null;
    Vector nodeVec = null;
    Object[] nodes = null;
    if (parent != null) {
      nodeVec = new Vector();
      for (Enumeration enm = parent.preorderEnumeration(); enm.hasMoreElements();) {
        node = (DefaultMutableTreeNode) enm.nextElement();
        nodeVec.addElement(node);
      }
      if (nodeVec.size() > 0) {
        nodes = new Object[nodeVec.size()];
        nodeVec.copyInto(nodes);
      }
    }
    return (nodes);
  }

  /**
   * Does nothing when there are no children. Grandchildren are detached first, then children, and
   * one nodeStructureChanged lets the tree rebuild its rows.
   */
  public static void removeNodes(JTree tree, DefaultMutableTreeNode parent) {
    if (tree != null && parent != null && parent.getChildCount() > 0) {
      DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
      if (model != null) {
        for (Enumeration enm = parent.children(); enm.hasMoreElements();)
          ((DefaultMutableTreeNode) enm.nextElement()).removeAllChildren();
        parent.removeAllChildren();
        model.nodeStructureChanged(parent);
      }
    }
  }

  /**
   * First node in preorder, parent included, whose ID matches searchNode's, or null.
   */
  public static DefaultMutableTreeNode allNodeSearching(DefaultMutableTreeNode parent, DefaultMutableTreeNode searchNode) {
    int start = 0;
    DefaultMutableTreeNode curNode = null;
    for (Enumeration enm = parent.preorderEnumeration(); enm.hasMoreElements();) {
      curNode = (DefaultMutableTreeNode) enm.nextElement();
      if (searchNode(curNode, searchNode))
        return (curNode);
    }
    return (null);
  }

  /**
   * Searches the whole subtree including parent, unlike the model overload below.
   */
  public static boolean contains(DefaultMutableTreeNode parent, DefaultMutableTreeNode searchNode) {
    for (Enumeration enm = parent.preorderEnumeration(); enm.hasMoreElements();) {
      if (TreeUtils.searchNode((DefaultMutableTreeNode) enm.nextElement(), searchNode))
        return (true);
    }
    return (false);
  }

  /**
   * Prefers the first selected direct child, then the first child, and returns null for a leaf or
   * a null argument.
   */
  public static DefaultMutableTreeNode getFirstChild(JTree tree, DefaultMutableTreeNode unselectedNode) {
    DefaultMutableTreeNode selectedNode = null;
    if (tree != null && unselectedNode != null) {
      selectedNode = getFirstSelectedChild(tree, unselectedNode);
      if (selectedNode != null)
        return (selectedNode);

      if (unselectedNode.getChildCount() > 0)
        return (DefaultMutableTreeNode) unselectedNode.getFirstChild();
    }
    return (null);
  }

  /**
   * Checks direct children only, in index order, using each child's full path from its root.
   */
  public static DefaultMutableTreeNode getFirstSelectedChild(JTree tree, DefaultMutableTreeNode unselectedNode) {
    boolean selected = false;
    DefaultMutableTreeNode selectedNode = null;
    if (tree != null && unselectedNode != null) {
      for (int i = 0; i < unselectedNode.getChildCount(); i++) {
        selectedNode = (DefaultMutableTreeNode) unselectedNode.getChildAt(i);
        selected = tree.isPathSelected(new TreePath(selectedNode.getPath()));
        if (selected)
          return (selectedNode);
      }
    }
    return (null);
  }

  /**
   * Checks only the direct children of the model's root.
   */
  public static boolean contains(DefaultTreeModel model, DefaultMutableTreeNode searchNode) {
    if (model != null && searchNode != null) {
      Object root = model.getRoot();
      DefaultMutableTreeNode curNode = null;
      for (int i = 0, n = model.getChildCount(root); i < n; i++) {
        curNode = (DefaultMutableTreeNode) model.getChild(root, i);
        if (TreeUtils.searchNode(curNode, searchNode))
          return (true);
      }
    }
    return (false);
  }

  /**
   * Returns null, not an empty array, when no qualifying node is selected; the array's runtime
   * type is TreeNode[], in the order getSelectionPaths gives.
   */
  public static Object[] getSelectedItems(JTree tree) {
    Object nodes[] = null;
    Vector vec = new Vector();
    TreePath paths[];
    if (tree.getSelectionCount() > 0) {
      paths = tree.getSelectionPaths();
      boolean isRootVisible = tree.isRootVisible();
      for (int i = 0; i < paths.length; i++) {
        TreeNode node = (TreeNode) paths[ i ].getLastPathComponent();

        // A node without a parent is only returned when the root is visible;
        // otherwise only nodes with a non-null parent are selectable.

        if (isRootVisible || node.getParent() != null)
          vec.addElement(node);
      }

    } 
    if (vec.size() > 0) {
      int i = 0;
      nodes = new TreeNode[vec.size()];
      for (Enumeration enum2 = vec.elements(); enum2.hasMoreElements();)
        nodes[ i++ ] = (TreeNode) enum2.nextElement();
    }
    return (nodes);
  }
}
