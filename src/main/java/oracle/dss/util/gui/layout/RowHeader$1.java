/*
 * Declares an empty package-private class with no fields or methods.
 */
package oracle.dss.util.gui.layout;

class RowHeader$1 {}
