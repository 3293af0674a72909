/*
 * Minimal data contract exposing a key that identifies a node's data.
 */
package oracle.olap.app.tree.model;

public interface NodeData  {

    public Object getKey();
}
