/*
 * Declares a package-private class in the graph package with no members.
 */
package oracle.dss.graph;

class BILabelLayout$1 {
}
