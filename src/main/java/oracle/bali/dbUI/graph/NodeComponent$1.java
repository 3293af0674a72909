/*
 * Declares an empty package-private class with no fields or methods.
 */
package oracle.bali.dbUI.graph;

class NodeComponent$1 {}
