package oracle.dss.util;

import java.awt.event.FocusEvent;

import javax.swing.JList;
import javax.swing.JTree;

/**
 * Moves the keyboard focus row of a list or tree to its first selected row when the component
 * gains the focus, so that the focus shows where the selection is.
 */
public class FocusUtility
{
    private FocusUtility()
    {
    }

    /**
     * Makes the first selected row of list the lead (focused) row; selects the first row when
     * nothing is selected.
     */
    public static void setFocusToFirstSelectedRow(JList list, FocusEvent e)
    {
        // Only a focus gain acts. Focus losses and null arguments do nothing.
        if (list == null || e == null || e.getID() != FocusEvent.FOCUS_GAINED)
            return;
        // An empty list has no row 0 to select.
        if (list.getModel().getSize() == 0)
            return;
        int first = list.getMinSelectionIndex();
        if (first < 0)
        {
            list.setSelectedIndex(0);
            return;
        }
        // addSelectionInterval makes the row the lead without dropping the rest of the selection.
        if (list.getLeadSelectionIndex() != first)
            list.addSelectionInterval(first, first);
    }

    /**
     * Makes the first selected row of tree the lead (focused) row; selects the first row when
     * nothing is selected.
     */
    public static void setFocusToFirstSelectedRow(JTree tree, FocusEvent e)
    {
        if (tree == null || e == null || e.getID() != FocusEvent.FOCUS_GAINED)
            return;
        // An empty tree has no row 0 to select.
        if (tree.getRowCount() == 0)
            return;
        int[] rows = tree.getSelectionRows();
        if (rows == null || rows.length == 0)
        {
            tree.setSelectionRow(0);
            return;
        }
        // The rows are not taken to be sorted. The loop finds the smallest, e.g. {5, 2, 7} gives
        // 2.
        int first = rows[0];
        for (int i = 1; i < rows.length; i++)
            first = Math.min(first, rows[i]);
        // Adding rather than setting the row keeps the rest of the selection.
        if (tree.getLeadSelectionRow() != first)
            tree.addSelectionRow(first);
    }
}
