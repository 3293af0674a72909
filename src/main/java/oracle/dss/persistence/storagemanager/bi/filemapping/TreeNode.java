/*
 * Builds a graph of state agents in which a node can have several parents; setChild records the
 * child and then calls setParent on it, so both directions stay in step. search walks the children
 * depth-first comparing agents by identity, and destroy tears down the whole subtree.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping;

import oracle.dss.persistence.state.StateAgent;

/**
 * EN_US BEGIN
 * This file is the class for tree node;
 * EN_US END
 */

public class TreeNode
{
  private StateAgent  m_obj        = null;
  private TreeNode[]  m_parents    = null;
  private TreeNode[]  m_children   = null;
  private int         m_parentCount     = 0;
  private int         m_childrenCount   = 0;

  public TreeNode( StateAgent obj )
  {
    m_obj = obj;
  }
  
  public void setParent( TreeNode parent )
  {
    if ( parent == null )
      return;
    if ( m_parents == null )
      m_parents = new TreeNode[10];
    // The array grows by ten slots when full; for example, the eleventh parent copies ten entries
    // into a new array of twenty.
    if ( m_parentCount == m_parents.length )
    {
      TreeNode[] nodeNew = new TreeNode[m_parents.length + 10];
      System.arraycopy( m_parents, 0, nodeNew, 0, m_parents.length );
      m_parents = nodeNew;
    }
    m_parents[m_parentCount++] = parent;    
  }
  
  public void setChild( TreeNode child )
  {
	  if ( m_children == null )
		  m_children = new TreeNode[10];
	  if ( m_childrenCount == m_children.length )
	  {
		  TreeNode[] nodeNew = new TreeNode[m_children.length + 10];
		  System.arraycopy( m_children, 0, nodeNew, 0, m_children.length );
		  m_children = nodeNew;
	  }
	  m_children[m_childrenCount++] = child;
	  child.setParent( this );
  }
  
  /**
   * Returns the backing array, which is null before any link and may hold unused trailing slots,
   * so read only the first getParentCount entries.
   */
  public TreeNode[] getParents( )
  {
	  return m_parents;
  }
  
  public TreeNode[] getChildren( )
  {
	  return m_children;
  }
  
  /**
   * EN_US BEGIN
   * Find the node that status agent is obj
   * EN_US END
   */
  public TreeNode search( Object obj )
  {
	  // Identity, not equals, decides a match, and the first hit in pre-order wins.
	  if( m_obj == obj )
		  return this;
	  TreeNode ret = null;
	  int i = 0;
	  
	  while( ret == null && i < m_childrenCount )
		  ret = m_children[i++].search( obj );
	  return ret;
  }
  
  public StateAgent getStateAgent( )
  {
	  return m_obj;
  }
  
  public int getParentCount()
  {
	  return m_parentCount;
  }

  public int getChildCount()
  {
	  return m_childrenCount;
  }
  
  public void destroy( )
  {
	  for( int i=0; i<m_childrenCount; i++ )
		  m_children[i].destroy( );
	  m_parents = null;
	  m_children = null;
	  // a node shared by several parents may be destroyed more than once
	  m_parentCount = 0;
	  m_childrenCount = 0;
	  m_obj = null;
  }
};
