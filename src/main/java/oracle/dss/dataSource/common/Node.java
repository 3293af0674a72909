package oracle.dss.dataSource.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A dimension in the query's layout (DimTree): its name, whether its selection is asymmetric,
 * and the dimensions that depend on it. Two nodes are the same node when their names are equal,
 * so a node made from a name finds the node of that dimension in a tree.
 */
public class Node implements Serializable
{
    protected String m_name = null;
    protected boolean m_asymmetric = false;
    protected List m_dependents = null;

    public Node(String name)
    {
        m_name = name;
    }

    public Node(String name, boolean asymmetric, List dependents)
    {
        m_name = name;
        m_asymmetric = asymmetric;
        // The list is kept as given, not copied, so later changes by the caller show through this
        // node.
        m_dependents = dependents;
    }

    public String getName()
    {
        return m_name;
    }

    public boolean isAsymmetric()
    {
        return m_asymmetric;
    }

    public List getDependentDimensions()
    {
        return m_dependents;
    }

    /**
     * Only the name decides equality; the asymmetric flag and the dependents are ignored, so nodes
     * with equal names but different flags are equal.
     */
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Node))
            return false;
        String name = ((Node)obj).getName();
        return m_name == null ? name == null : m_name.equals(name);
    }

    public int hashCode()
    {
        // Must agree with equals: a null name hashes to 0, as two nodes with null names are equal.
        return m_name == null ? 0 : m_name.hashCode();
    }

    public String toString()
    {
        return m_name;
    }

    /**
     * Builds the nodes of a layout, one array of dimension names per edge. The asymmetric flags
     * and dependent dimensions have the same shape and may be null; a null edge stays null.
     */
    public static Node[][] getNodeArray(String[][] names, boolean[][] asym, List[][] dependents)
    {
        if (names == null)
            return null;
        Node[][] nodes = new Node[names.length][];
        for (int i = 0; i < names.length; i++)
        {
            if (names[i] == null)
                continue;
            nodes[i] = new Node[names[i].length];
            for (int j = 0; j < names[i].length; j++)
            {
                // Where an asym row is not null it must be at least as long as names[i], or
                // indexing throws.
                boolean a = asym != null && asym[i] != null && asym[i][j];
                // The same length rule holds for a dependents row that is not null.
                List d = (dependents != null && dependents[i] != null) ? dependents[i][j] : null;
                nodes[i][j] = new Node(names[i][j], a, d);
            }
        }
        return nodes;
    }

    /**
     * Builds the nodes of one list of dimension names; the flags and dependents may be null.
     */
    public static List getNodeList(String[] names, boolean[] asym, List[] dependents)
    {
        if (names == null)
            return null;
        List nodes = new ArrayList(names.length);
        for (int i = 0; i < names.length; i++)
        {
            // A null asym gives false and a null dependents gives null for every node.
            nodes.add(new Node(names[i], asym != null && asym[i],
                               dependents != null ? dependents[i] : null));
        }
        return nodes;
    }

    /**
     * The dimension names of a layout, one array per edge; a null edge stays null.
     */
    public static String[][] getStringArray(Node[][] nodes)
    {
        if (nodes == null)
            return null;
        String[][] names = new String[nodes.length][];
        for (int i = 0; i < nodes.length; i++)
        {
            if (nodes[i] == null)
                continue;
            names[i] = new String[nodes[i].length];
            for (int j = 0; j < nodes[i].length; j++)
                names[i][j] = nodes[i][j] != null ? nodes[i][j].getName() : null;
        }
        return names;
    }
}
