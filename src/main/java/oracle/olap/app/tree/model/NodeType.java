/*
 * Edit status of a node: unchanged, added, moved, removed or renamed.
 */
package oracle.olap.app.tree.model;

public enum NodeType {
    EXISTING, NEW, MOVED, REMOVED, RENAMED;
}
