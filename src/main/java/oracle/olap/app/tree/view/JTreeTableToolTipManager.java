/*
 * Supplies per-cell tooltip text for a JTreeTable; null shows none.
 */
package oracle.olap.app.tree.view;

public interface JTreeTableToolTipManager
{

    public String getCellToolTipValue(JTreeTable treeTable, int column, int row);
}
