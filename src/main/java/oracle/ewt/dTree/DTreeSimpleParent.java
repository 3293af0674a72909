/*
 * Holds a parent item's children in a list it owns, adding and removing them one at a time. Each
 * change sets or clears the child's parent under the item's lock, then tells the tree found
 * through getTree, which lays out its rows again. As a tree's root, it gets its tree from
 * DTree.setRoot.
 */
package oracle.ewt.dTree;

import java.awt.Image;
import java.util.Vector;

/**
 * An item with its own label and icon whose children are added to it one by one. Set as a tree's
 * root, it is the root.
 */
public class DTreeSimpleParent extends DTreeDeferredChild
{
  private final String m_label;
  private final Image m_icon;
  private final Vector m_children = new Vector();
  private boolean m_expanded = false;
  /**
   * Set by DTree.setRoot while this item is a tree's root; once the item has a parent, the tree is
   * the parent's.
   */
  private DTree m_tree;

  public DTreeSimpleParent(String label, Image icon)
  {
    m_label = label;
    m_icon = icon;
  }

  public String getLabel()
  {
    return m_label;
  }

  public Image getIcon()
  {
    return m_icon;
  }

  public DTree getTree()
  {
    return (getParent() != null) ? super.getTree() : m_tree;
  }

  void setTree(DTree tree)
  {
    m_tree = tree;
  }

  /**
   * The new child takes the last index, so the tree is told that one child changed at size - 1;
   * for example, a third child is reported as index 2, count 1.
   */
  public void addItem(DTreeItem item)
  {
    synchronized (this)
    {
      item.setParent(this);
      m_children.addElement(item);
    }
    changed(m_children.size() - 1, 1);
  }

  /**
   * An item that is not a child is ignored, and no notice is sent.
   */
  public void removeItem(DTreeItem item)
  {
    int index;
    synchronized (this)
    {
      index = m_children.indexOf(item);
      if (index < 0)
        return;
      m_children.removeElementAt(index);
      item.setParent(null);
    }
    changed(index, 1);
  }

  public synchronized int getItemCount()
  {
    return m_children.size();
  }

  public synchronized DTreeItem getItem(int index)
  {
    return (DTreeItem)m_children.elementAt(index);
  }

  synchronized int indexOf(DTreeItem item)
  {
    return m_children.indexOf(item);
  }

  /**
   * Without children the item shows no expand box, though DTree still collapses it if it is
   * expanded.
   */
  public boolean isExpandable()
  {
    return getItemCount() > 0;
  }

  public boolean isExpanded()
  {
    return m_expanded;
  }

  public void setExpanded(boolean expanded)
  {
    if (m_expanded != expanded)
    {
      m_expanded = expanded;
      // A count of -1 tells the tree that all children changed.
      changed(0, -1);
    }
  }

  private void changed(int index, int count)
  {
    DTree tree = getTree();
    if (tree != null)
      tree.itemsInvalidated(this, index, count);
  }
}
