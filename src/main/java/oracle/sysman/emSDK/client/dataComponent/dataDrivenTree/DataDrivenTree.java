package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * A tree whose nodes come from TreeDataSources, in the console runtime whose registration adds
 * the nodes that applications integrate. The selection of a node is handed to the node's proxy,
 * which may show the node's detail in the tree's detail view or cancel the change; the tree
 * belongs to an application component.
 */
public class DataDrivenTree extends DTree
{
  private ClientRuntime m_clientRuntime;
  private DetailView m_detailView = null;
  private Object m_appComponent = null;

  public DataDrivenTree()
  {
    // The default runtime is used until setClientRuntime replaces it.
    this(ClientRuntime.getDefault());
  }

  public DataDrivenTree(ClientRuntime clientRuntime)
  {
    m_clientRuntime = clientRuntime;
    // Both phases are handed to the node's proxy. Items that are not TreeItems, or that have no
    // proxy, never reach any proxy.
    addSelectionListener(new DTreeSelectionListener()
    {
      public void selectionChanging(DTreeSelectionEvent event)
      {
        TreeItem node = getNode(event);
        if (node != null)
          node.getProxy().treeSelectionChanging(event, node);
      }

      public void selectionChanged(DTreeSelectionEvent event)
      {
        TreeItem node = getNode(event);
        if (node != null)
          node.getProxy().treeSelectionChanged(event, node);
      }
    });
  }

  /** The node of the event, when it has a proxy to hand it to. */
  private static TreeItem getNode(DTreeSelectionEvent event)
  {
    // Returns null for a plain DTreeItem, and for a TreeItem without a proxy.
    DTreeItem item = event.getItem();
    if (item instanceof TreeItem && ((TreeItem)item).getProxy() != null)
      return (TreeItem)item;
    return null;
  }

  public ClientRuntime getClientRuntime()
  {
    return m_clientRuntime;
  }

  public void setClientRuntime(ClientRuntime clientRuntime)
  {
    m_clientRuntime = clientRuntime;
  }

  public DetailView getDetailView()
  {
    return m_detailView;
  }

  public void setDetailView(DetailView detailView)
  {
    m_detailView = detailView;
  }

  public Object getAppComponent()
  {
    return m_appComponent;
  }

  public void setAppComponent(Object appComponent)
  {
    m_appComponent = appComponent;
  }

  /**
   * The context of a node: the type and id of each node from the root down to it, as
   * "type:id" joined by "/".
   */
  public String constructContext(TreeItem node)
  {
    // Walks from the node up to the root and puts each part in front, so the root comes first. For
    // a root of type "a" and id "1" with a child of type "b" and id "2", the child gives
    // "a:1/b:2". A null node gives "".
    StringBuffer context = new StringBuffer();
    for (DTreeItem item = node; item != null; item = item.getParent())
    {
      String part = (item instanceof TreeItem)
        ? ((TreeItem)item).getType() + ":" + ((TreeItem)item).getID()
        : item.getLabel();
      // The "/" goes in before the new part, so it lands only between parts, never at either end.
      if (context.length() > 0)
        context.insert(0, '/');
      context.insert(0, part);
    }
    return context.toString();
  }
}
