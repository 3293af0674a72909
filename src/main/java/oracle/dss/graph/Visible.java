/*
 * Declares no members, so a type only takes on this marker by implementing it.
 */
package oracle.dss.graph;

public interface Visible {
}
