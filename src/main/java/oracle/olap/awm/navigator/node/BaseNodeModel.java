package oracle.olap.awm.navigator.node;

import java.util.Vector;

import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeExpansionListener;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemEvent;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.olap.awm.navigator.ModelHelper;
import oracle.olap.awm.navigator.Navigator;

/**
 * Model of the child nodes of a node, where the children themselves are nodes.
 * The children are supplied by {@link BaseNode#getChildren()}.
 */
public class BaseNodeModel implements OneDModel, DTreeItemFactory, DTreeExpansionListener
{
  public void setNode( BaseNode node )
  {
    m_node = node;
  }

  public Object getData( int row )
  {
    // pre:  none
    // post: the object at index position row is returned
    return m_children.elementAt( row );
  }

  public void setData( int row, Object newObject )
  {
    // pre:  none
    // post: no op
  }

  public int getItemCount()
  {
    // pre:  none
    // post: the size of the children array is returned
    return m_children.size();
  }

  /**
   * Reconciles the cached children with a fresh list from the node, reporting each change as its
   * own row event so listeners' row indices stay in step with m_children. Both lists must be in
   * the same relative order, and matching uses equals().
   */
  public void refreshData()
  {
    Vector children;

    children = m_node.getChildren();
    // event id 2001 reports inserted objects, 2002 removed objects
    if( m_children.size() == 0 )
    {
      if( children.size() > 0 )
      {
        // The fresh vector itself becomes the cache, so later refreshes insert into and remove
        // from that same vector.
        m_children = children;
        m_modelHelper.deliverEvent( new OneDModelEvent( this,
            2001,
            0,
            m_children.size() ) );
      }
    }
    else if( children.size() == 0 )
    {
      int size = m_children.size();
      for( int i = 0; i < size; i++ )
      {
        // Selection is cleared before the rows are dropped, so the navigator never keeps a
        // selected node that sits under a removed child.
        checkSelection( (BaseNode)m_children.elementAt( i ) );
      }
      m_children = children;
      m_modelHelper.deliverEvent( new OneDModelEvent( this,
          2002,
          0,
          size ) );
    }
    else
    {
      // Each search resumes after the previous match. A child whose position moved ahead of an
      // earlier match is therefore treated as removed, then re-inserted by the add pass below.
      int lastChildIndex = 0;

      for( int i = 0; i < m_children.size(); i++ )
      {
        boolean doRemove = true;
        // get the object at this index in the children data vector
        BaseNode node = (BaseNode)m_children.elementAt( i );
        // see if the node has been removed from the database
        for( int childIndex = lastChildIndex; childIndex < children.size(); childIndex++ )
        {
          BaseNode currentNode = (BaseNode)children.elementAt( childIndex );
          if( node.equals( currentNode ) )
          {
            // don't remove the node
            doRemove = false;
            // copy the data properties into the children data Vector
            node.setDataObject( currentNode.getDataObject() );
            // continue the search after the matched node
            lastChildIndex = childIndex + 1;
            break;
          }
        }
        // see if the nodes have actually been removed from the database
        if( doRemove )
        {
          checkSelection( node );
          // Every removal is reported at once, so index i already reflects earlier removals in the
          // listeners' view.
          m_children.removeElementAt( i );
          // deliver a removal event to the model listeners
          m_modelHelper.deliverEvent( new OneDModelEvent( this,
              2002,
              i,
              1 ) );
          // decrement to look at the next node again
          i--;
        }
      }
      // see if nodes have been added to the database
      boolean isEmpty = m_children.isEmpty();
      // dataIndex walks m_children in step with the fresh list. Example: cached [A, C], fresh [A,
      // B, C]. A matches and dataIndex becomes 1. B differs from C, so it is inserted at 1 and
      // dataIndex becomes 2. C then matches.
      int dataIndex = 0;
      for( int i = 0; i < children.size(); i++ )
      {
        // get the node that can potentially be added
        BaseNode node = (BaseNode)children.elementAt( i );
        // assume the object should be added
        boolean doAdd = true;
        // verify that the Node doesn't already exist in the list
        if( !isEmpty && dataIndex < m_children.size() )
        {
          if( ( (BaseNode)m_children.elementAt( dataIndex ) ).equals( node ) )
          {
            // don't add this node since it's already in the children Vector
            doAdd = false;
            //Increment the index since we might be adding nodes.
            dataIndex++;
          }
        }
        if( doAdd )
        {
          // add the node at the current position
          m_children.insertElementAt( node, dataIndex );
          // fire event
          m_modelHelper.deliverEvent( new OneDModelEvent( this,
              2001,
              dataIndex,
              1 ) );
          //Increment the index since we just added a node.
          dataIndex++;
        }
      }
    }
  }

  public void addModelListener( OneDModelListener listener )
  {
    // pre:  none
    // post: adds listener to the model helper instance variable
    m_modelHelper.addModelListener( listener );
  }

  public void removeModelListener( OneDModelListener listener )
  {
    // pre:  none
    // post: removes listener from the model helper instance variable
    m_modelHelper.removeModelListener( listener );
  }

  /**
   * Children are the tree items themselves, so the cast fails for any child that is not a
   * DTreeItem.
   */
  public DTreeItem createItem( DTreeDeferringParent parent, int index )
  {
    return (DTreeItem)getData( index );
  }

  public void dTreeItemExpanding( DTreeItemEvent event )
  {
    // pre:  none
    // post: expands the DTree
    refreshData();
  }

  public void dTreeItemCollapsing( DTreeItemEvent event )
  {
    // pre:  none
    // post: no op
  }

  /**
   * Dropping the cache and reporting every row as removed makes the next expansion's refreshData
   * take the empty-cache branch and insert all children again.
   */
  public void dTreeItemCollapsed( DTreeItemEvent event )
  {
    // pre:  none
    // post: Resets the children Vector to a clean state so that when
    //       dTreeItemExpanding is called again, objects will be re-added and fired 
    //       events to the model helper
    int size = m_children.size();
    // clear out the m_children vector
    m_children = new Vector();
    m_modelHelper.deliverEvent( new OneDModelEvent( this,
        2002,
        0,
        size ) );
  }

  public void dTreeItemExpanded( DTreeItemEvent event )
  {
    // pre:  none
    // post: if m_node is not null, then m_node's itemExpanded method is called
    if( m_node != null )
    {
      m_node.itemExpanded();
    }
  }

  public ModelHelper getModelHelper()
  {
    return m_modelHelper;
  }

  private ModelHelper m_modelHelper = new ModelHelper();

  /**
   * Clears the navigator selection when the selected node isDescendentOf the node being removed.
   */
  private void checkSelection( BaseNode deletedNode )
  {
    Navigator navigator = deletedNode.getNavigator();
    BaseNode selectedNode = navigator.getSelectedNode();
    if( selectedNode != null && selectedNode.isDescendentOf( deletedNode ) )
    {
      navigator.setSelectedNode( null );
    }
  }

  private BaseNode m_node = null;

  private Vector m_children = new Vector();
}
