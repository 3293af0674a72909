/*
 * Makes the hierarchy viewer editable and turns the tree's recorded changes into persisted member
 * edits. init enables editing, loads menu actions from hierarchyMenu.xml and adds a Save button
 * that closes the dialog only when save succeeds. save resets the HierarchyPersist, replays each
 * recorded TreeChange as calls on it, shows the resulting commands for confirmation and commits
 * only on Yes. If setting up the actions throws, the exception is printed and the Save button is
 * not added.
 */
package oracle.olap.app.hierarchyviewer;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import oracle.olap.app.Resources;
import oracle.olap.app.db.Database;
import oracle.olap.app.tree.loader.TreeLoader;
import oracle.olap.app.tree.model.HierarchyNodeData;
import oracle.olap.app.tree.model.Node;
import oracle.olap.app.tree.model.Tree;
import oracle.olap.app.tree.model.TreeChange;
import oracle.olap.app.tree.view.JTreeV;

public class HierarchyEditorDialog extends HierarchyViewerDialog {
    private HierarchyPersist hierarchyPersist;

    public HierarchyEditorDialog(Frame f, Database db, String title, TreeLoader treeLoader, List<String> columnLabels, HierarchyPersist hierarchyPersist,
                Resources res) throws Exception {
        super(f, db, title, treeLoader, columnLabels, res);
        init(hierarchyPersist);
    }

    public HierarchyEditorDialog(JDialog d, Database db, String title, TreeLoader treeLoader, List<String> columnLabels, HierarchyPersist hierarchyPersist,
                Resources res) throws Exception {
        super(d, db, title, treeLoader, columnLabels, res);
        init(hierarchyPersist);
    }

    private void init(HierarchyPersist hierarchyPersist) {
        this.hierarchyPersist= hierarchyPersist;
        JTreeV tv= getTree();
        tv.setEditable(true);
        try {
            tv.setActions(getClass(), "hierarchyMenu.xml");

            JButton b= new JButton("Save");
            b.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // A declined or failed save keeps the dialog open.
                    if (save()) {
                        dispose();
                    }
                }
            });
            {
                addDialogSaveButton(b);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean save() {
        // With HierarchyPersistOLAP this empties the command list, so pressing Save again after a
        // No or a failed commit rebuilds the commands from all changes instead of appending
        // duplicates.
        hierarchyPersist.init();
        Tree tree= getTree().getDataTree();

        // Changes are replayed in the order the tree recorded them, so each command runs after
        // those for earlier edits.
        for (TreeChange change : tree.getChanges()) {

            // A removed member's children are first detached with a null parent, so they remain as
            // top-level members before the member itself is deleted.
            if (change.getType() == TreeChange.Type.REMOVE && change.getNode().getUserObject() instanceof HierarchyNodeData) {
                String myName= ((HierarchyNodeData) change.getNode().getUserObject()).getName();

                for (Node child : (List<Node>) change.getNode().getChildren()) {
                    if (child.getUserObject() instanceof HierarchyNodeData) {
                        HierarchyNodeData data= (HierarchyNodeData) child.getUserObject();
                        hierarchyPersist.updateMemberParent(data.getName(), null);
                    }
                }
                hierarchyPersist.removeMember(myName);
            }

            // REMOVEALL deletes the whole subtree through removeAll instead of detaching children.
            if (change.getType() == TreeChange.Type.REMOVEALL && change.getNode().getUserObject() instanceof HierarchyNodeData) {
                removeAll(change.getNode());
            }

            if (change.getType() == TreeChange.Type.NEW && change.getNode().getUserObject() instanceof HierarchyNodeData) {

                Node newNode= change.getNode();
                String newName= ((HierarchyNodeData) newNode.getUserObject()).getName();
                // The level comes from the new node's depth; for example, a node at depth 2 takes
                // the tree's level name for depth 2.
                String newLevel= tree.getLevelName(newNode.getDepth());

                Node parentNode= change.getNode().getParent();
                String parentName= null;
                // A node without a parent is inserted with a null parent, making it a top-level
                // member.
                if (parentNode != null) {
                    parentName= ((HierarchyNodeData) parentNode.getUserObject()).getName();
                }

                hierarchyPersist.newMember(newName, parentName, newLevel);

            }
            if (change.getType() == TreeChange.Type.MOVE && change.getNode().getUserObject() instanceof HierarchyNodeData) {
                String movingName= ((HierarchyNodeData) change.getNode().getUserObject()).getName();
                // For a move, getNode2 is the node it was placed under, which becomes the new
                // parent.
                String newParentName= ((HierarchyNodeData) change.getNode2().getUserObject()).getName();
                hierarchyPersist.updateMemberParent(movingName, newParentName);
            }

            if (change.getType() == TreeChange.Type.RENAME && change.getNode().getUserObject() instanceof HierarchyNodeData) {
                HierarchyNodeData data= (HierarchyNodeData) change.getNode().getUserObject();
                String name= data.getName();
                // Column 1 of the node data holds the edited description, written to the attribute
                // named LONG_DESCRIPTION.
                String desc= (String) data.getData(1);
                hierarchyPersist.setAttribute(name, "LONG_DESCRIPTION", desc);
            }

            if (change.getType() == TreeChange.Type.SET_PROPERTY && change.getNode().getUserObject() instanceof HierarchyNodeData) {
                HierarchyNodeData hi= (HierarchyNodeData) change.getNode().getUserObject();
                String property= change.getPropertyName();
            }
        }
        List<String> commands= hierarchyPersist.getCommands();
        StringBuffer sb= new StringBuffer();
        for (String s : commands) {
            sb.append(s + "\n");
        }

        String text= sb.toString();
        String title= "Hierarchy Commands";
        JTextArea ta= new JTextArea();
        ta.setEditable(false);
        ta.setText(text);
        // Borrowing a label's background makes the read-only commands look like message text
        // rather than an input box.
        ta.setBackground(new JLabel().getBackground());

        // Only an explicit Yes commits. Closing this window cancels the save.
        int ok= JOptionPane.showConfirmDialog(this, ta, title, JOptionPane.YES_NO_OPTION);

        if (ok != JOptionPane.YES_OPTION) {
            return false;
        }

        try {
            hierarchyPersist.commit();
            return true;
        }

        catch (Exception e) {

            String t= "Hierarchy Commit Error";
            // The exception's class name is shown when it carries no message.
            String m= e.getClass().toString();
            if (e.getMessage() != null) {
                m= e.getMessage();
            }

            JOptionPane.showMessageDialog(this, m, t, JOptionPane.ERROR_MESSAGE);
            System.out.println(e);
        }
        return false;
    }

    /**
     * Walks the subtree post-order, so each child's removal is queued before its parent's and no
     * member is deleted ahead of its descendants.
     */
    private void removeAll(Node node) {
        for (Node child : (List<Node>) node.getChildren()) {
            removeAll(child);
        }

        if (node.getUserObject() instanceof HierarchyNodeData) {
            String myName= ((HierarchyNodeData) node.getUserObject()).getName();
            hierarchyPersist.removeMember(myName);
        }

    }

}
