/*
 * Lists the view names of one ViewFolderItem node and reports list changes to tree listeners
 * through a ModelHelper. The node supplies the names through getChildren. createItem turns each
 * name into a JDBCTable tree item, choosing a column-expanding or plain item from the schema
 * tree's setting. Collapsing the node reports every row removed and sets a flag, so the next
 * refresh does not report those rows removed a second time. setNode must be called before
 * refreshData or createItem, since both read m_node.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import oracle.bali.dbUI.util.jdbc.JDBCTable;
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

public class ViewFilterModel
  implements OneDModel, DTreeItemFactory, DTreeExpansionListener
{

  public void setNode(ViewFolderItem node)
  {
      this.m_node = node;
  }
  public Object getData(int pIndex) 
  {
    // Indexes straight into the cached name list, so pIndex must lie between 0 and getItemCount()
    // - 1.
    return m_children.elementAt(pIndex);
  }  

  public void setData(int pIndex, Object pData) 
  { // no-op for this model
  } 
  
  public int getItemCount()
  {
    return m_children.size();
  }  
  
  // Event ids: 2001 = items added, 2002 = items deleted
  public void refreshData( boolean pRequestFresh )
  {
    // Rows a collapse already reported removed are not reported removed again.
    boolean rowsRemoved = m_rowsRemoved;
    m_rowsRemoved = false;
    // The node is queried only when a fresh read is asked for or nothing is cached yet. Otherwise
    // the cached list is announced again as added.
    if (pRequestFresh == true || m_children.size() == 0)
    {
      Vector children = m_node.getChildren();
      // When nothing was cached and the query also returns nothing, no event is sent and the list
      // stays empty.
      if (m_children.size() == 0)
      {
        if (children.size() > 0)
        {
          m_children = children;
          OneDModelEvent lEvent = 
            new OneDModelEvent(this,2001, 0,
                               m_children.size());
          m_modelHelper.deliverEvent(lEvent);
        }
      }
      else
      {
        // Use case: The model is now empty, so we remove all
        // the old items.
        if (children.size() == 0)
        {
          // For example, after a collapse of 4 rows, a refresh that finds 6 views reports a
          // removal of 0 rows and then 6 added rows.
          int oldSize = rowsRemoved ? 0 : m_children.size();
          m_children = children;
          OneDModelEvent lEvent = 
            new OneDModelEvent(this,2002, 0,
                               oldSize);
          m_modelHelper.deliverEvent(lEvent);          
        } 
        else // Use case: The model has refreshed with new contents
        {
        // Remove all old items from the model, wait 1000ms, then
        // add the new items.
          int oldSize = rowsRemoved ? 0 : m_children.size();
          m_children = children;
          OneDModelEvent lEvent = 
            new OneDModelEvent(this,2002, 0,
                               oldSize);
          m_modelHelper.deliverEvent(lEvent);
          new Thread();
          try
          {
            // The calling thread pauses one second between the removal and the addition events.
            Thread.sleep(1000);
          }
          catch(InterruptedException e)
          {
            // After an interrupt, only a message is printed and the addition event is still
            // delivered.
            System.out.println("Sleep thread interrupted!");
          }
          lEvent = 
            new OneDModelEvent(this,2001, 0,
                               m_children.size());
          m_modelHelper.deliverEvent(lEvent);
        }
      }
    }
    else
    {
      OneDModelEvent lEvent = 
        new OneDModelEvent(this,2001, 0,
                           m_children.size());
      m_modelHelper.deliverEvent(lEvent);
    }
   
  }
  
  public void addModelListener(OneDModelListener pListen)
  {
    m_modelHelper.addModelListener(pListen);
  }  
  
  public void removeModelListener(OneDModelListener pListen)
  {
    m_modelHelper.removeModelListener(pListen);  
  }  
  
  public DTreeItem createItem( DTreeDeferringParent item, int index )
  {
      // The name at index is cast to String, so the node's list must hold view names as strings.
      MapSchemaViewer tree = m_node.getSchemaTree();
      JDBCTable pJDBCTable = 
      new JDBCTable(m_node.getConnectionForCreateItem(),
                       m_node.getSchemaForCreateItem(), 
                       (String) m_children.get(index));
      
      if(tree.showTableWithColumns())
      {
          return new ViewWithColumnsItems(pJDBCTable);
      } else
      {
          return new ViewItem(pJDBCTable);
      }
  }

    public void dTreeItemExpanding(DTreeItemEvent dtreeitemevent)
    {
        // do nothing
    }
    
    public void dTreeItemCollapsed(DTreeItemEvent dtreeitemevent)
    {
      // The cached list is kept. Only the listeners are told that every row is gone.
      int oldSize = m_children.size();
      // Clearing the node's refresh state makes the next expand reuse the cached names without
      // querying the database again.
      m_node.setDatabaseRefreshState(false);
      m_rowsRemoved = true;
      OneDModelEvent lEvent = 
        new OneDModelEvent(this,2002, 0,
                           oldSize);
      m_modelHelper.deliverEvent(lEvent);
    }
    
    public void dTreeItemExpanded(DTreeItemEvent dtreeitemevent)
    {
      // do nothing
    }
    
    public void dTreeItemCollapsing(DTreeItemEvent event)
    {
      // do nothing
    }
    
    public ModelHelper getModelHelper()
    {
        return m_modelHelper;
    }
  /**
   * Holds the registered listeners and delivers every event this model raises.
   */
  private ModelHelper m_modelHelper = new ModelHelper();
  private ViewFolderItem m_node = null;
  private Vector m_children = new Vector();
  /**
   * Set only by a collapse and consumed by the next refreshData call.
   */
  private boolean m_rowsRemoved = false;

}
