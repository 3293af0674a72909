/*
 * Declares an empty package-private class with no members.
 */
package oracle.dss.thin.beans.persistence;

class Explorer$1
{}
