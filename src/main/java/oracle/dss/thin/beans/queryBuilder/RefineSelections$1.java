/*
 * Declares an empty package-private class with no members.
 */
package oracle.dss.thin.beans.queryBuilder;

class RefineSelections$1
{
}
