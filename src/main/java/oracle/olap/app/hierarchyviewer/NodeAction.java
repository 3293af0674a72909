/*
 * Handles tree node commands in the hierarchy editor, chosen by the context's action string:
 * insert, remove, removeall and setequation. It acts only when the context source is a JTree with
 * a selection. It takes the selected node and its HierarchyNodeData, the Tree from the TREEDATA
 * property, and the owner dialog from the DIALOG property. Insert and setequation open the modal
 * NewMemberDialog or SetEquationDialog and change data only when they were not cancelled. The two
 * remove commands change the tree and move the selection to the parent path.
 */
package oracle.olap.app.hierarchyviewer;

import javax.swing.JDialog;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.olap.app.actions.ActionHandler;
import oracle.olap.app.context.Context;
import oracle.olap.app.tree.model.DefaultNode;
import oracle.olap.app.tree.model.HierarchyNodeData;
import oracle.olap.app.tree.model.Node;
import oracle.olap.app.tree.model.Tree;
import oracle.olap.app.tree.model.VirtualTreeModel;

public class NodeAction implements ActionHandler {
  
  public void handle(Object source, Context context) {
    Object dialogObject = context.getProperty("DIALOG");
    HierarchyEditorDialog dialog = null;
    if (dialogObject instanceof JDialog) {
      dialog = (HierarchyEditorDialog) dialogObject;
    }
    if (context.getSource() instanceof JTree) {
      JTree tree = (JTree) context.getSource();
      TreePath selectionPath = tree.getSelectionPath();
      TreeModel tModel = tree.getModel();
      VirtualTreeModel vModel = null;
      if (tModel instanceof VirtualTreeModel) {
        vModel = (VirtualTreeModel) tModel;
      }
      // With nothing selected, no command applies.
      if (selectionPath == null)
        return;
      Object lastPathObject = selectionPath.getLastPathComponent();
      Node node = null;
      if (lastPathObject instanceof Node) {
        node = (Node) lastPathObject;
      }
      Object uoObject = node.getUserObject();
      HierarchyNodeData nodeData = null;
      if (uoObject instanceof HierarchyNodeData) {
        nodeData = (HierarchyNodeData) node.getUserObject();
      }
      Object treeObject = context.getProperty("TREEDATA");
      Tree treeData = null;
      if (treeObject instanceof Tree) {
        treeData = (Tree) treeObject;
      }

      if (context.getAction().equals("insert")) {
        String parentMember = node.toString();
        // Depth plus one names the level of the new child: for example, a selected node at depth 0
        // gives level name 1, while level 0 is offered for a root member.
        String levelName = treeData.getLevelName(node.getDepth() + 1);
        String topLevel = treeData.getLevelName(0);
        NewMemberDialog newMemberDialog = new NewMemberDialog(dialog, parentMember, levelName, topLevel);
        newMemberDialog.setVisible(true);
        if (!newMemberDialog.isCancel()) {
          DefaultNode parentNode = (DefaultNode) node;
          // A null parent asks the model for a new root instead of a child of the selected node.
          if (newMemberDialog.isRoot())
            parentNode = null;
          HierarchyNodeData memberNodeData = new HierarchyNodeData(treeData);
          memberNodeData.dimKey = newMemberDialog.getMember();
          memberNodeData.desc = memberNodeData.dimKey;
          if (vModel != null) {
            Node newMember = vModel.newNode(parentNode, memberNodeData);
            // Root visibility is recomputed because a new root can leave the model with more than
            // one root.
            tree.setRootVisible(!vModel.isMultipleRoot());
            tree.setSelectionPath(selectionPath.pathByAddingChild(newMember));
          }
        }
        tree.updateUI();
      }
      if (context.getAction().equals("remove")) {
        DefaultNode parentNode = (DefaultNode) node;
        TreePath parentPath = selectionPath.getParentPath();
        // Only the selected node is removed through the virtual model, while removeall goes
        // through the Tree data; in both cases the selection moves to the parent because the
        // removed node's path no longer exists.
        vModel.removeNodeOnly(parentNode);
        tree.setRootVisible(!vModel.isMultipleRoot());
        tree.setSelectionPath(parentPath);
        tree.updateUI();
        tree.treeDidChange();
      }
      if (context.getAction().equals("removeall")) {
        DefaultNode parentNode = (DefaultNode) node;
        TreePath parentPath = selectionPath.getParentPath();
        treeData.removeAllNode(parentNode);
        tree.setSelectionPath(parentPath);
        tree.updateUI();
        tree.treeDidChange();
      }
      if (context.getAction().equals("setequation")) {
        String eq = node.toString();
        SetEquationDialog se = new SetEquationDialog(dialog, eq);
        se.setVisible(true);
        if (!se.isCancel()) {
          // The entered text is stored under the "equation" property of the selected node's data.
          nodeData.setProperty("equation", se.getEquation());
        }
      }
    }
  }
}
