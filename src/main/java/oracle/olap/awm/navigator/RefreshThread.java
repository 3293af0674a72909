package oracle.olap.awm.navigator;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.dTree.DTreeItem;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.BaseNodeModel;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;

/**
 * Refreshes the expanded nodes of a navigator: each one reads its children again, on the event
 * thread, top down. The refresh may be restricted to the nodes that hold data objects of given
 * classes, or nodes of given classes, as their NodeInfo declares; with neither, every expanded
 * node is refreshed. Afterwards the node of the new data object, if one is given, is selected,
 * and the navigator is told the refresh is done.
 */
public class RefreshThread extends Thread
{
  public RefreshThread(Navigator navigator, Class[] dataObjectClasses, Class[] nodeClasses,
                       DataObject newDataObject)
  {
    super("Navigator.RefreshThread");
    m_navigator = navigator;
    m_dataObjectClasses = dataObjectClasses;
    m_nodeClasses = nodeClasses;
    m_newDataObject = newDataObject;
  }

  /**
   * The label the node of the new data object is shown with; null keeps its own.
   */
  public void setCustomExpandLabel(String label)
  {
    m_customLabel = label;
  }

  public void run()
  {
    try
    {
      // invokeAndWait keeps every tree change on the event thread and makes this thread wait until
      // the refresh is over.
      SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
          DTreeItem root = m_navigator.getRoot();
          // Top down: a parent rereads its children before the recursion walks them.
          for (int i = 0; i < root.getItemCount(); i++)
            refresh(root.getItem(i));
          // Searched after the refresh, so the node of the new object exists by then.
          BaseNode newNode = (m_newDataObject == null) ? null : find(root, m_newDataObject);
          if (newNode != null)
          {
            if (m_customLabel != null)
              newNode.setLabel(m_customLabel);
            m_navigator.setSelectedNode(newNode);
          }
        }
      });
    }
    catch (Exception e)
    {
      Logger.logError("RefreshThread.run", e);
    }
    finally
    {
      // Posted even after a failure, so the navigator is always told the refresh is over.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          m_navigator.refreshDone();
        }
      });
    }
  }

  private void refresh(DTreeItem item)
  {
    if (!(item instanceof BaseNode))
      return;
    BaseNode node = (BaseNode)item;
    // The selected node that shows no children yet (a folder a create started from) opens to show those it has now;
    // a refresh of the whole tree (the one at the start) opens none, as a create's refresh names the classes it made.
    if (!item.isExpanded() && 0 == item.getItemCount() && node == m_navigator.getSelectedNode()
        && (m_dataObjectClasses != null || m_nodeClasses != null) && isAffected(node.getClass()))
      node.setExpanded(true);
    // Collapsed nodes are skipped; they read their children again when they expand.
    if (!item.isExpanded())
      return;
    // Children of an unaffected node are still visited, as deeper nodes may be affected.
    if (isAffected(node.getClass()))
      ((BaseNodeModel)node.getModel()).refreshData();
    for (int i = 0; i < node.getItemCount(); i++)
      refresh(node.getItem(i));
  }

  /**
   * Whether nodes of the class hold children the refresh is restricted to.
   */
  boolean isAffected(Class nodeClass)
  {
    // With no restriction, every node is affected.
    if (m_dataObjectClasses == null && m_nodeClasses == null)
      return true;
    if (m_dataObjectClasses != null)
    {
      for (int i = 0; i < m_dataObjectClasses.length; i++)
        if (NodeInfo.hasDirectChildDataObjectClass(nodeClass, m_dataObjectClasses[i]))
          return true;
    }
    if (m_nodeClasses != null)
    {
      for (int i = 0; i < m_nodeClasses.length; i++)
        if (nodeClass == m_nodeClasses[i]
            || NodeInfo.hasDirectChildNodeClass(nodeClass, m_nodeClasses[i]))
          return true;
    }
    return false;
  }

  private static BaseNode find(DTreeItem item, DataObject dataObject)
  {
    if (item instanceof BaseNode && dataObject.equals(((BaseNode)item).getDataObject()))
      return (BaseNode)item;
    // The search never enters a collapsed node; the root, which is not a BaseNode, is always
    // searched.
    if (!item.isExpanded() && item instanceof BaseNode)
      return null;
    for (int i = 0; i < item.getItemCount(); i++)
    {
      BaseNode found = find(item.getItem(i), dataObject);
      if (found != null)
        return found;
    }
    return null;
  }

  private final Navigator m_navigator;
  private final Class[] m_dataObjectClasses;
  private final Class[] m_nodeClasses;
  private final DataObject m_newDataObject;
  private String m_customLabel = null;
}
