package oracle.dss.persistence.storagemanager.bi.mapping;

import oracle.dss.persistence.state.StateAgent;

/**
 * This class is used to store a tree object. The TreeNode has utilities
 * methods to set parent and children and then to make a complete tree.
 *
 */
public class TreeNode {

    /** object corresponding to this node */
    private StateAgent m_obj=null;

    /** array of parents */
    private TreeNode[] m_parents = null;

    /** array of children */
    private TreeNode[] m_children = null;

    /** parent count */
    private int m_parentCount = 0;

    /** children count */
    private int m_childrenCount = 0;

    /**
     * TreeNode constructor
     *
     * @param obj StateAgent object
     */
    public TreeNode(StateAgent obj)
    {
        // A node can have several parents. setChild links both ways, but setParent alone adds only
        // the upward link.
        m_obj = obj;
    }

    /** sets parent */
    public void setParent(TreeNode tn)
    {
        if( tn == null )
            return;

        // Both arrays are created on first use with 10 slots and grow by 10, so the 11th parent
        // moves them into a 20-slot array.
        if( m_parents == null )
            m_parents = new TreeNode[10];

        if( m_parentCount == m_parents.length )
        {
            TreeNode[] temp = new TreeNode[m_parents.length +10 ];
            System.arraycopy( m_parents, 0, temp, 0, m_parents.length );
            m_parents = temp;
        }

        m_parents[m_parentCount++] = tn;
    }

    /** sets child */
    public void setChild(TreeNode tn)
    {
        // tn must not be null, because the back link at the end dereferences it after it has been
        // stored.
        if( m_children == null )
            m_children = new TreeNode[10];

        if( m_childrenCount == m_children.length )
        {
            TreeNode[] temp = new TreeNode[m_children.length +10 ];
            System.arraycopy( m_children, 0, temp, 0, m_children.length );
            m_children = temp;
        }

        m_children[m_childrenCount++] = tn;

        tn.setParent( this );
    }

    /** returns parents */
    public TreeNode[] getParents()
    {
        // Returns the backing array itself. It is null before the first parent is added and has
        // trailing null slots, so use getParentCount for the length.
        return m_parents;
    }

    /** returns children */
    public TreeNode[] getChildren()
    {
        // Same as getParents: use getChildCount for the length, because the array may be null or
        // only partly filled.
        return m_children;
    }

    /** searches and returns the appropriate tree node */
    public TreeNode search(Object obj)
    {
        TreeNode foundValue = null;

        // Matching uses reference identity, not equals. The search is depth-first and stops at the
        // first match.
        if( m_obj == obj )
            return this;

        for( int i=0; foundValue == null && i<m_childrenCount; i++ )
        {
            foundValue = m_children[i].search( obj );
        }

        return foundValue;
    }

    /** returns state agent */
    public StateAgent getStateAgent()
    {
        return m_obj;
    }

    /** returns parent count */
    public int getParentCount()
    {
        return m_parentCount;
    }

    /** returns child count */
    public int getChildCount()
    {
        return m_childrenCount;
    }

    public void destroy()
    {
        // The whole subtree is released depth-first. A node reachable through several parents is
        // visited once for each path.
        for( int i=0; i<m_childrenCount; i++ )
            m_children[i].destroy();

        m_parents = null;
        m_children = null;
        m_parentCount = 0;
        m_childrenCount = 0;
        m_obj = null; // make it eligible for GC
    }
}
