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
    private String[] m_objectTypes = null;

    public TreeSorter()
    {
    }

    /**
     * A sorter that puts siblings in the order of their object types in objectTypes (types not
     * named there come last), and by name within one type.
     */
    public TreeSorter(String[] objectTypes)
    {
        m_objectTypes = objectTypes;
    }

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
        // Insertion sort, in place, on the node's index array. It is stable, so siblings that
        // compare equal keep their current order.
        for (int i = 1; i < indexes.length; i++)
        {
            int v = indexes[i];
            int j = i - 1;
            // Only a strictly greater neighbour moves, which stops equal siblings from passing
            // each other.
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
        Object n1 = parent.getChildAt(a);
        Object n2 = parent.getChildAt(b);
        // the type order holds both ways; names go up or down
        int c = typeRank(n1) - typeRank(n2);
        if (c != 0)
            return c;
        // Names come from each child's toString. The collator uses the default locale's rules, so
        // case and accents compare by that locale.
        c = m_collator.compare(String.valueOf(n1), String.valueOf(n2));
        return up ? c : -c;
    }

    private int typeRank(Object node)
    {
        if (m_objectTypes == null)
            return 0;
        String type = (node instanceof DefaultDirTreeNode) ? ((DefaultDirTreeNode)node).getObjectType() : null;
        for (int i = 0; i < m_objectTypes.length; i++)
        {
            // equalsIgnoreCase is false for a null type, so a child without an object type ranks
            // after every listed type.
            if (m_objectTypes[i].equalsIgnoreCase(type))
                return i;
        }
        // Unlisted types share the last rank. With types {"A", "B"}, A ranks 0, B ranks 1 and
        // anything else ranks 2.
        return m_objectTypes.length;
    }
}
