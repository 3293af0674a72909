/*
 * Declares a graph rectangle type that has no members of its own.
 */
package oracle.dss.graph;

public interface Rect {
}
