/*
 * Finds a combo box entry by matching toString() text rather than equals(), returning the first
 * matching index or -1.
 */
package oracle.olap.app.hyper;

import javax.swing.JComboBox;

public class Utils
{
    public static int indexOf(JComboBox combo, Object refItem)
    {
        int returnIndex = -1;

        // A null box or a null reference item gives -1 without searching.
        if (combo == null || refItem == null)
            return returnIndex;

        int count = combo.getItemCount();
        String refItemStr = refItem.toString();
        for (int i = 0; i < count ; i++ )
            if ( combo.getItemAt(i).toString().equals(refItemStr) )
                return i;

        return returnIndex;
    }
}
