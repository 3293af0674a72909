/*
 * Declares a graph line type that has no members of its own.
 */
package oracle.dss.graph;

public interface Line {
}
