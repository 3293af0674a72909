/*
 * Holds a forest of nodes together with the loader that fills it and the Swing model that shows
 * it, and appends each edit to an ordered change log. Removals first log the change and then
 * detach the node. A node with no parent is removed through the model, so a model must be set
 * beforehand. Searches walk the roots in order, depth first, either by each node's matches method
 * or by equality at a fixed depth. The depth search caches the last node it found.
 */
package oracle.olap.app.tree.model;

import java.util.ArrayList;
import java.util.List;

import oracle.olap.app.searchbar.SearchOptions;
import oracle.olap.app.tree.loader.TreeLoader;

public class Tree {
    /**
     * Top-level nodes in insertion order; removing a node can append its children here, and every
     * search visits roots in this order.
     */
    private List<Node> roots = new ArrayList<Node>();
    /**
     * Set only by callers; it is never derived from the nodes.
     */
    private int count;
    /**
     * Cache for findNode(Object, int), compared by user object before any walk.
     */
    private Node lastFoundNode;
    private List<String> levelNames = new ArrayList<String>();
    private TreeLoader treeLoader;
    private VirtualTreeModel treeModel;
    private List<TreeChange> treeChangeLog;
    /**
     * Static, so it is shared by every Tree instance. It is reset at the start of each depth
     * search, and findNodeDepthFirst raises and lowers it so it tracks how far the current node is
     * below its root.
     */
    private static int depthCount; //used to find the node at a specific depth


    public Tree(TreeLoader treeLoader, VirtualTreeModel treeModel) {

        this.treeLoader = treeLoader;
        this.treeModel = treeModel;
        this.treeChangeLog = new ArrayList<TreeChange>();

    }

    public Tree() {
        this.treeChangeLog = new ArrayList<TreeChange>();

    }

    public void setModel(VirtualTreeModel model) {
        treeModel = model;
    }

    public void setLevelNames(List<String> levelNames) {
        // Names are appended, so a second call extends the list rather than replacing it.
        this.levelNames.addAll(levelNames);
    }

    public String getLevelName(int level) {
        // A level past the known names gives null; for example, level 3 with two names returns
        // null.
        if (level < levelNames.size()) return levelNames.get(level);
        return null;
    }

    public void addRoot(Node node) {
        roots.add(node);
    }

    public void removeRoot(Node node) {
        roots.remove(node);
    }

    public List<Node> getRoots() {
        return roots;
    }

    public boolean isMultipleRoots() {
        return roots.size() > 1;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public List<TreeChange> getChanges() {
        return treeChangeLog;
    }

    public void logPropertyChange(Node node, String property) {
        treeChangeLog.add(new TreeChange(node, TreeChange.Type.SET_PROPERTY, property));
    }

    public void logNewNodeChange(Node node) {
        treeChangeLog.add(new TreeChange(node, TreeChange.Type.NEW));
    }

    //a node that is still logged as new only gets its new parent updated;
    //otherwise a move is logged

    public void moveNodeChange(Node node, Node newParent) {
        // Updating the recorded parent keeps a single NEW entry that carries the latest parent,
        // instead of a NEW entry followed by a MOVE entry.
        for (TreeChange change : treeChangeLog) {
            if (change.getType() == TreeChange.Type.NEW && change.getNode().equals(node)) {
                change.setNode2(newParent);
                return;
            }
        }
        treeChangeLog.add(new TreeChange(node, newParent, TreeChange.Type.MOVE));
    }

    public void logRenameNode(Node node) {
        treeChangeLog.add(new TreeChange(node, TreeChange.Type.RENAME));
    }

    //removes a node together with its children from tree and models
    public void removeAllNode(Node node) {
        // Logged before detaching, because the TreeChange constructor reads the node's parent for
        // REMOVEALL.
        treeChangeLog.add(new TreeChange(node, TreeChange.Type.REMOVEALL));
        removeNodeAndChildren(node);
    }

    //removes only a node and makes its children roots; the removal is logged
    public void removeNode(Node node) {
        treeChangeLog.add(new TreeChange(node, TreeChange.Type.REMOVE));
        removeNodeOnly(node);
    }

    private void removeNodeAndChildren(Node node) {
        Node parentNode = node.getParent();
        // A node with a parent is only unlinked from it; a parentless node leaves both the Swing
        // model and the roots list.
        if (parentNode != null) parentNode.removeChild(node);
        else {
            //this should be a new - root node
            treeModel.removeNodeFromParent(node);
            removeRoot(node);
        }
    }

    private void removeNodeOnly(Node node) {
        Node parentNode = node.getParent();
        if (parentNode != null) {
            parentNode.removeChild(node);
            //move the children as roots
            for (Node child : (List<Node>) node.getChildren()) {
                // Each child of a removed inner node is appended to the roots and marked MOVED.
                roots.add(child);
                child.setNodeType(NodeType.MOVED);
            }
        } else {
            //this should be a new - root node
            treeModel.removeNodeFromParent(node);
            removeRoot(node);
            //put the children as roots
            for (Node child : (List<Node>) node.getChildren()) {
                // Children of a removed root are appended to the roots without changing their node
                // type.
                roots.add(child);
            }
        }
    }

    public void waitTillDepthLoaded(int depth) {
        if (treeLoader != null) {
            // Without a loader, the call returns at once.
            treeLoader.waitTillDepthLoaded(depth);
        }
    }

    public void setTreeLoader(TreeLoader treeLoader) {
        this.treeLoader = treeLoader;
    }

    public TreeLoader getTreeLoader() {
        return this.treeLoader;
    }

    public Node findNode(Object userObject, int depth) {
        Node lookForNode = null;
        // The shared depth counter restarts at 0, so the walk from each root counts depth from
        // that root.
        depthCount = 0;
        // The cache is compared by user object only, so a hit is returned even when the depth
        // argument differs from the earlier search.
        if (lastFoundNode != null && lastFoundNode.getUserObject().equals(userObject)) lookForNode =
                lastFoundNode;
        else {
            for (Node rootNode : roots) {
                lookForNode = findNodeDepthFirst(rootNode, userObject, depth);
                if (lookForNode != null) {
                    lastFoundNode = lookForNode;
                    break;
                }
            }
        }
        return lookForNode;
    }

    public Node findNodeDepthFirst(Node node, Object userObject, int depth) {
        Node foundNode = null;
        //depth first search
        if (depthCount == depth && node.equals(userObject)) return node;
        if (depthCount > depth) return foundNode; // we verified the nodes until the specified level, so no point searching further
        for (Node childNode : (List<Node>) node.getChildren()) {
            // Incrementing before the recursive call and decrementing after it keep the counter
            // equal to the child's depth, even when the loop breaks early on a match.
            depthCount++;
            foundNode = findNodeDepthFirst(childNode, userObject, depth);
            depthCount--;
            if (foundNode != null) break;
        }
        return foundNode;
    }

    public Node findNode(Object userObject) {
        // A plain lookup is a KEY search with exact equality, since no search options are passed.
        return findNode("KEY", userObject, null);
    }

    public Node findNode(String lookFor, Object value, SearchOptions options) {
        Node lookForNode = null;
        for (Node rootNode : roots) {
            // Roots are tried in order, and the first match in depth-first preorder wins; each
            // subtree is walked with no depth limit.
            lookForNode = findNodeDepthFirst(rootNode, lookFor, value, options);
            if (lookForNode != null) break;
        }
        return lookForNode;
    }

    public Node findNodeDepthFirst(Node node, String lookFor, Object value, SearchOptions options) {
        Node foundNode = null;
        //depth first search
        if (node.matches(lookFor, value, options)) return node;
        for (Node childNode : (List<Node>) node.getChildren()) {
            foundNode = findNodeDepthFirst(childNode, lookFor, value, options);
            if (foundNode != null) break;
        }
        return foundNode;
    }

    public void print() {
        for(Node node: roots) {
            node.print(0);
        }
    }
}
