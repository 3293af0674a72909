/*
 * Declares an empty package-private class with no fields or methods.
 */
package oracle.dss.thin.beans.graph;

class GraphPool$1 {}
