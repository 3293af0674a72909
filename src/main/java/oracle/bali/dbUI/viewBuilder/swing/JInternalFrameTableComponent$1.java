/*
 * Declares an empty package-private class with no members or behavior.
 */
package oracle.bali.dbUI.viewBuilder.swing;

class JInternalFrameTableComponent$1
{
}
