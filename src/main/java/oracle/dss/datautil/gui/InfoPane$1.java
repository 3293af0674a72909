/*
 * Declares an empty package-private class with no members, so it holds no state or behavior.
 */
package oracle.dss.datautil.gui;

class InfoPane$1
{
}
