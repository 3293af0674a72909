package oracle.olap.awm.dataobject.dialog.olapi.derivedmeasure;

import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

/**
 * Preorder walk over a TreeModel. The stack holds one child enumeration per open level.
 */
class PreorderEnumeration
  implements Enumeration {

    protected Stack stack;
    private TreeModel treeModel;

    private int depth = 0;
    /**
     * A TreeNode root is skipped and its children get depth 0. Any other root is returned first,
     * at depth 0.
     */
    public PreorderEnumeration(TreeModel model) {
        treeModel = model;
        Vector v = new Vector(1);
        Object rootNode = model.getRoot();

        // When the root is a TreeNode, start with its children so the
        // enumeration acts as if the root isn't there.

        if(rootNode instanceof TreeNode) {
            TreeNode root = (TreeNode)rootNode;
            for(int i = 0; i < root.getChildCount(); i++) {
                v.addElement(root.getChildAt(i));
            }
        }
        else {
            v.addElement(model.getRoot());
        }

        stack = new Stack();
        stack.push(v.elements());
    }

    public boolean hasMoreElements() {
        return (!stack.empty() &&
                ((Enumeration)stack.peek()).hasMoreElements());
    }

    public Object nextElement() {
        Enumeration enumer = (Enumeration)stack.peek();
        Object node = enumer.nextElement();
        // Depth is read before the enumeration can be popped. The first-level Vector enumeration
        // always yields 0.
        depth = (enumer instanceof ChildrenEnumeration)? ((ChildrenEnumeration) enumer).depth : 0;
        // Exhausted enumerations are popped before the children are pushed, so the parent's
        // siblings resume after the whole subtree.
        if (!enumer.hasMoreElements()) {
            stack.pop();
        }

        enumer = new ChildrenEnumeration(treeModel, node);
        // Children sit one level below the node just returned
        ((ChildrenEnumeration)enumer).depth = depth + 1;
        if (enumer.hasMoreElements()) {
            stack.push(enumer);
        }

        return node;
    }

    /**
     * Returns the depth of the element most recently returned by
     * nextElement; elements of the first level have depth 0.
     *
     * @return depth of the last returned element.
     */
    public int getDepth() {
        return depth;
    }
}
