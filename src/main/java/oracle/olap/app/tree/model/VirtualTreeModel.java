package oracle.olap.app.tree.model;

import java.util.List;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import oracle.olap.app.searchbar.SearchOptions;

/**
 * An extension of default tree model that uses the complete tree internally.
 */
public class VirtualTreeModel extends DefaultTreeModel {

    private Tree tree;
    private boolean multipleRoot;

    /**
     * Registers itself with the tree before loading, since the tree calls back into this model
     * when a root is removed.
     */
    public VirtualTreeModel(Tree tree) {
        super(null);
        this.tree = tree;
        this.tree.setModel(this);
        loadCompleteTree();
    }

    public Tree getTree() {
        return tree;
    }

    public Node findNode(String lookFor, String desc, SearchOptions options) {
        return tree.findNode(lookFor, desc, options);
    }

    public void reinit() {
        loadCompleteTree();
    }

    /**
     * One root is shown as is; otherwise, including with no roots, a DUMMY_ROOT holds all roots
     * and multipleRoot is set.
     */
    private void loadCompleteTree() {
        multipleRoot = false;
        if (tree.getRoots().size() == 1) setRoot((Node) tree.getRoots().get(0));
        else {
            DefaultNode dummyRoot = new DefaultNode(tree, null, "DUMMY_ROOT");
            for (Node node : tree.getRoots()) {
                dummyRoot.addChild(node);
            }
            // set once it holds the roots, so that the tree expands it (it is hidden)
            setRoot(dummyRoot);
            multipleRoot = true;
        }
    }

    public boolean isMultipleRoot() {
        return multipleRoot;
    }

    public void setRoot(TreeNode treeNode) {
        super.setRoot(treeNode);
    }

    /**
     * -1 restores the full tree; any other depth lists every node at that depth flat under a new
     * DUMMY_ROOT, e.g. depth 2 shows the grandchildren of all roots.
     */
    public void setFilterDepth(int depth) {
        if (depth == -1) {
            loadCompleteTree();
            return;
        }
        if (root instanceof Node) {
            DefaultNode dummyRoot = new DefaultNode(tree, null, "DUMMY_ROOT");
            multipleRoot = true;
            for (Node node : tree.getRoots()) {
                addNodesAtDepth(dummyRoot, node, depth);
            }
            setRoot(dummyRoot);
        }
    }

    /**
     * The walk stops at the target depth, so nodes below it stay under their own parents, and
     * branches already deeper are skipped.
     */
    private void addNodesAtDepth(Node parent, Node node, int depth) {
        if (node.getDepth() == depth) {
            parent.addChild(node);
            return;
        } else if (depth < node.getDepth()) {
            return;
        } else {
            for (Node childNode : (List<Node>) node.getChildren()) {
                addNodesAtDepth(parent, childNode, depth);
            }
        }
    }

    /**
     * Child access waits for depth + 1 so children are not read before the loader has added them.
     */
    @Override
    public Object getChild(Object parent, int index) {
        Node node = getNode(parent);
        tree.waitTillDepthLoaded(node.getDepth() + 1); //only waits when depth + 1 is not loaded
        return node.getChild(index);
    }

    @Override
    public int getChildCount(Object parent) {
        Node node = getNode(parent);
        tree.waitTillDepthLoaded(node.getDepth() + 1); //only waits when depth + 1 is not loaded
        return node.getChildren().size();
    }

    private Node getNode(Object parent) {
        return (Node) parent;
    }


    @Override
    public boolean isLeaf(Object node) {
        // Goes through getChildCount, so it also waits for the next depth.
        return getChildCount(node) == 0;
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        return ((Node) parent).getChildren().indexOf(child);
    }

    /**
     * Only a null parent adds a root and rebuilds the model; the change is logged as NEW in both
     * cases.
     */
    public Node newNode(DefaultNode parentNode, HierarchyNodeData data) {
        Node node = new DefaultNode(tree, parentNode, data);
        node.setNodeType(NodeType.NEW);
        if (parentNode == null) //only if it is the root
            tree.addRoot(node); //adding it to the root
        //logs new node is added as child of the parent
        tree.logNewNodeChange(node);
        if (parentNode == null) loadCompleteTree();
        return node;
    }

    public void removeNodeOnly(Node node) {
        tree.removeNode(node); //logs in the removed node and its parent
        //reload the complete model
        loadCompleteTree();
    }

    /**
     * Inserted as the first child of the new parent, then logged; a node still logged as NEW only
     * gets its parent updated.
     */
    public void moveNode(Node node, Node newParent) {
        node.setNodeType(NodeType.MOVED);
        insertNodeInto(node, newParent, 0);
        tree.moveNodeChange(node, newParent); //logs old parent is replaced with this one

    }

    /**
     * A parentless node is taken from the model root, which holds the roots when there are
     * several.
     */
    public void removeNodeFromParent(Node node) {
        node.setNodeType(NodeType.REMOVED); //marks the node as removed

        Node parentOfNode = node.getParent();
        int index = 0;
        //a node without parent is removed from the root
        if (parentOfNode == null) {
            parentOfNode = (Node) getRoot();
            index = 1;
        }
        //a single root is the model root itself, so the model is left without a root
        if (parentOfNode == node) {
            setRoot(null);
            return;
        }
        int[] childIndices = new int[1];
        Object[] removedChildren = new Object[1];
        // The index is read before removal because nodesWereRemoved needs the old position.
        childIndices[0] = parentOfNode.getIndex(node);
        parentOfNode.remove(childIndices[0]);
        removedChildren[0] = node;
        nodesWereRemoved(parentOfNode, childIndices, removedChildren);
    }
}
