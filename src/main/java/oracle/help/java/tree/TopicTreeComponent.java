package oracle.help.java.tree;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JPopupMenu;

import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeDeferringRoot;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.share.event.ListenerManager;
import oracle.help.common.TopicTreeNode;

/**
 * A tree of topics: one item for each TopicTreeNode of the root model, created by the factory,
 * and so on down. Its listeners hear of selected and activated topics, and fill the popup menu an
 * item asks for.
 */
public class TopicTreeComponent extends DTree
{
  public TopicTreeComponent(OneDModel rootModel, DTreeItemFactory factory)
  {
    setRoot(new DTreeDeferringRoot(null, null, rootModel, factory));
  }

  public void addTopicTreeListener(TopicTreeListener listener)
  {
    _listeners.addListener(listener);
  }

  public void removeTopicTreeListener(TopicTreeListener listener)
  {
    _listeners.removeListener(listener);
  }

  /**
   * The selected item, or null.
   */
  public TopicTreeItem getSelectedTopicItem()
  {
    DTreeItem item = getSelectedItem();
    return (item instanceof TopicTreeItem) ? (TopicTreeItem)item : null;
  }

  /**
   * Selects the item of the node, creating the items above it as needed. A node the tree does
   * not hold is ignored.
   */
  public void selectNode(TopicTreeNode node)
  {
    ArrayList chain = new ArrayList();
    // The chain runs from the outermost ancestor down to the node.
    for (TopicTreeNode next = node; next != null; next = next.getParent())
      chain.add(0, next);
    for (int i = 0; i < chain.size(); i++)
    {
      TopicTreeNode next = (TopicTreeNode)chain.get(i);
      // A node without client data has no item yet; asking its parent for every item is what makes
      // the deferring parent create them.
      if (next.getClientData() == null)
      {
        // The parent's client data is its item; the top of the chain, or a parent still without an
        // item, falls back to the tree's root.
        Object parent = (i == 0) ? null : ((TopicTreeNode)chain.get(i - 1)).getClientData();
        if (parent == null)
          parent = getRoot();
        if (parent instanceof DTreeDeferringParent)
        {
          DTreeDeferringParent items = (DTreeDeferringParent)parent;
          for (int j = 0; j < items.getItemCount(); j++)
            items.getItem(j);
        }
      }
    }
    // Selects only when the node ended up with an item, so a node the tree does not hold changes
    // nothing.
    if (node.getClientData() instanceof DTreeItem)
      setSelectedItem((DTreeItem)node.getClientData());
  }

  /**
   * Lets the listeners fill a popup menu for the event's item, and shows it at the point of the
   * tree when they put anything in it.
   */
  public void firePopupRequested(TopicTreeEvent event, Point point)
  {
    JPopupMenu menu = new JPopupMenu();
    Enumeration listeners = _listeners.getListeners();
    // The loop allows for getListeners giving null.
    while (listeners != null && listeners.hasMoreElements())
      ((TopicTreeListener)listeners.nextElement()).popupDisplayed(event.getItem(), menu);
    // A menu that no listener filled is not shown.
    if (menu.getComponentCount() > 0)
      menu.show(getTreeComponent(), point.x, point.y);
  }

  protected void itemSelected(DTreeItem item)
  {
    // An item that is not a topic item is reported as null, as for a cleared selection.
    TopicTreeItem topicItem = (item instanceof TopicTreeItem) ? (TopicTreeItem)item : null;
    Enumeration listeners = _listeners.getListeners();
    while (listeners != null && listeners.hasMoreElements())
      ((TopicTreeListener)listeners.nextElement()).topicSelected(topicItem);
  }

  protected void itemActivated(DTreeItem item)
  {
    // Only topic items are reported, and activation here never asks for a new window.
    if (!(item instanceof TopicTreeItem))
      return;
    Enumeration listeners = _listeners.getListeners();
    while (listeners != null && listeners.hasMoreElements())
      ((TopicTreeListener)listeners.nextElement()).topicActivated((TopicTreeItem)item, false);
  }

  private ListenerManager _listeners = new ListenerManager();
}
