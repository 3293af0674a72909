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

/**
 * The TableFilterModel class defines an object that contains the table children
 * of a given node and forwards along tree events when called by a node
 * parent.
 */
public class TableFilterModel
  implements OneDModel, DTreeItemFactory, DTreeExpansionListener
{
  /**
   * Listeners registered on this model are kept by the helper, and every model event goes out
   * through it.
   */
  private ModelHelper m_modelHelper = new ModelHelper();
  
  private TableFolderItem m_node = null;
  private Vector m_children = new Vector();
  private boolean m_rowsRemoved = false;
 
  /**
   * Class constructor.
   */
  public TableFilterModel()
  {
  }

  /**
   * Sets the node owner of this model.
   *
   * @param node the node owner.
   */
  
  public void setNode(TableFolderItem node)
  {
    m_node = node;
  }

  // implements abstract methods of  OneDModel

  public Object getData(int index)
  {
    return m_children.elementAt(index);
  }

  /**
   * Does nothing: m_children changes only through refreshData.
   */
  public void setData(int index , Object data)
  {
  }

  public int getItemCount()
  {
    return m_children.size();
  }

  
  public void refreshData(boolean with_database_refresh)
  {
    // Without a database refresh, a non-empty cached list is reused and event 2001 is re-sent over
    // all its rows. An empty cache falls through to a query.
    if (with_database_refresh == false && m_children.size() > 0)
    {
      // refresh items in memory
      m_rowsRemoved = false;
      OneDModelEvent ev = new OneDModelEvent(this, 2001, 0, m_children.size());
      getModelHelper().deliverEvent(ev); 
      return;
    }
    
    Vector new_children = m_node.getChildren();
    // workout the difference between the present model and the length needed
    if (m_children.size() == 0)
    {
      //special case for empty model
      if (new_children.size() > 0)
      {
        // m_children becomes the Vector returned by getChildren. If the query returns nothing, the
        // model stays empty and no event is sent.
        m_children = new_children;
        m_rowsRemoved = false;
        OneDModelEvent ev = new OneDModelEvent(this, 2001, 0, m_children.size());
        getModelHelper().deliverEvent(ev); 
      }
      return;
    }
    else
    {
      // general case
      if (new_children.size() == 0)
      {
        // supress items
        int how_many = m_rowsRemoved ? 0 : m_children.size();
        m_children = new_children;
        OneDModelEvent ev = new OneDModelEvent(this, 2002, 0, how_many);
        if (how_many > 0)
          getModelHelper().deliverEvent(ev); 
      }
      else
      {
        // load new good children list 
        int how_many = m_rowsRemoved ? 0 : m_children.size();
        // Event 2002 covers the old row count and event 2001 the new one, so the two lists may
        // differ in length. The pause between them blocks the calling thread for about a second.
        m_children = new_children;
        OneDModelEvent ev = new OneDModelEvent(this, 2002, 0, how_many);
        if (how_many > 0)
          getModelHelper().deliverEvent(ev); 
        //sleep for 1 second and add again new ones
        Thread t = new Thread();
        try
        {
          // try to sleep for a second as planned to make sure the clear was made
          t.sleep(1000); 
        }
        catch(InterruptedException ex)
        {
          // just in case, we get a feedback
          System.out.println("Sleep thread interrupted!");
        }
        m_rowsRemoved = false;
        ev = new OneDModelEvent(this, 2001, 0, m_children.size());
        getModelHelper().deliverEvent(ev);
      }
    }
  }
  
  // end of the implementation of OneDModel

  
  public void addModelListener(OneDModelListener l)
  {
    getModelHelper().addModelListener(l);
  }
  
  public void removeModelListener(OneDModelListener l)
  {
    getModelHelper().removeModelListener(l);
  }

  // implements DTreeItemFactory
  public DTreeItem createItem(DTreeDeferringParent parent, int in_index)
  {
    // Each child is a table name. The tree setting decides whether the item can be expanded into
    // columns.
    MapSchemaViewer schemaTree = m_node.getSchemaTree();
    JDBCTable jdbcTable = new JDBCTable(m_node.getConnectionForCreateItem(),
                                   m_node.getSchemaForCreateItem() , (String)m_children.get(in_index)); 
    
    if(schemaTree.showTableWithColumns())
      return new TableWithColumnsItem(jdbcTable);
    else
      return new TableItem(jdbcTable);
    
  }
  // end of implementation of DTreeItemFactory

  // implementation DTreeExpandListener methods
  public void dTreeItemExpanding(DTreeItemEvent ev)
  {        
  }
   
  public void dTreeItemCollapsed(DTreeItemEvent ev)
  {
    // Rows are reported as gone, but m_children is kept. Refresh state false lets the next expand
    // re-send 2001 from this cached list without a query.
    int how_many = m_children.size();
    m_node.setDatabaseRefreshState(false);
    m_rowsRemoved = true;
    OneDModelEvent model_event = new OneDModelEvent(this, 2002, 0 , how_many);
    getModelHelper().deliverEvent(model_event);
  }
  
  public void dTreeItemExpanded(DTreeItemEvent ev)
  {
  }
  
  public void dTreeItemCollapsing(DTreeItemEvent ev)
  {        
  }
  // End of implementation of DTreeExpandListener methods

  public ModelHelper getModelHelper()
  {
    return m_modelHelper;
  }
  
} // TableFilterModel
