/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package oracle.dss.thin.beans.queryBuilder;

class EditInitialStep$1 {}
