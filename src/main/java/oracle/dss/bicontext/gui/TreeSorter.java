package oracle.dss.bicontext.gui;

import java.text.Collator;

/**
 * Sorts the children of a directory tree node by their names, in the node's index array, so
 * that the model shows them in that order.
 */
public class TreeSorter
{
    private SortableModel m_model = null;
    private Collator m_collator = Collator.getInstance();

    public void setModel(SortableModel model)
    {
        m_model = model;
    }

    public SortableModel getModel()
    {
        return m_model;
    }

    /**
     * Orders the node's children by name, ascending when up.
     */
    public void sort(Object node, boolean up)
    {
        if (!(node instanceof DefaultDirTreeNode))
            return;
        DefaultDirTreeNode parent = (DefaultDirTreeNode)node;
        int[] indexes = parent.getIndexes();
        for (int i = 1; i < indexes.length; i++)
        {
            int v = indexes[i];
            int j = i - 1;
            while (j >= 0 && compare(parent, indexes[j], v, up) > 0)
            {
                indexes[j + 1] = indexes[j];
                j--;
            }
            indexes[j + 1] = v;
        }
    }

    private int compare(DefaultDirTreeNode parent, int a, int b, boolean up)
    {
        String s1 = String.valueOf(parent.getChildAt(a));
        String s2 = String.valueOf(parent.getChildAt(b));
        int c = m_collator.compare(s1, s2);
        return up ? c : -c;
    }
}
