package oracle.ewt.dTree;

import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;

/**
 * A parent whose children stand for the items of a data source. The children are counted from
 * the data source when the tree first asks for them, and each is created by the item factory
 * when first shown; afterwards the data source's events keep them in step.
 */
public class DTreeDeferredParent extends DTreeDeferredChild implements DTreeDeferringParent
{
  private final OneDDataSource m_dataSource;
  /** One slot a child, null until the child is created; null until the children are counted. */
  private Vector m_children = null;
  /**
   * Expanded state is kept here even while the item is in no tree.
   */
  private boolean m_expanded = false;

  public DTreeDeferredParent(OneDDataSource dataSource)
  {
    // The data source keeps the listener, and with it this parent, for as long as the source
    // lives.
    m_dataSource = dataSource;
    if (dataSource != null)
      dataSource.addDataSourceListener(new Listener());
  }

  public OneDDataSource getDataSource()
  {
    return m_dataSource;
  }

  public Object getChildData(int index)
  {
    return (m_dataSource != null) ? m_dataSource.getData(index) : null;
  }

  /** The data source, when it is an item factory, else null. */
  public DTreeItemFactory getItemFactory()
  {
    return (m_dataSource instanceof DTreeItemFactory) ? (DTreeItemFactory)m_dataSource : null;
  }

  public synchronized int getItemCount()
  {
    return getChildren().size();
  }

  public synchronized DTreeItem getItem(int index)
  {
    Vector children = getChildren();
    // A slot stays null until its row is first asked for.
    DTreeItem item = (DTreeItem)children.elementAt(index);
    if (item == null)
    {
      DTreeItemFactory factory = getItemFactory();
      if (factory != null)
        item = factory.createItem(this, index);
      if (item == null)
        item = new DTreeDeferredChild();
      // The parent is set before the slot is stored, so until then the item's getIndex is -1.
      item.setParent(this);
      children.setElementAt(item, index);
    }
    return item;
  }

  synchronized int indexOf(DTreeItem item)
  {
    return (m_children != null) ? m_children.indexOf(item) : -1;
  }

  public boolean isExpandable()
  {
    return true;
  }

  public boolean isExpanded()
  {
    return m_expanded;
  }

  public void setExpanded(boolean expanded)
  {
    // Only a real change tells the tree.
    if (m_expanded != expanded)
    {
      m_expanded = expanded;
      DTree tree = getTree();
      if (tree != null)
        tree.itemsInvalidated(this, 0, -1);
    }
  }

  private Vector getChildren()
  {
    // Counted only once; after that, the data source's events keep the slots in step.
    if (m_children == null)
    {
      int count = (m_dataSource != null) ? m_dataSource.getItemCount() : 0;
      m_children = new Vector(count);
      m_children.setSize(count);
    }
    return m_children;
  }

  private void changed(int index, int count)
  {
    DTree tree = getTree();
    if (tree != null)
      tree.itemsInvalidated(this, index, count);
  }

  private class Listener implements OneDDataSourceListener
  {
    public void itemsAdded(OneDDataSourceEvent e)
    {
      synchronized (DTreeDeferredParent.this)
      {
        // Before the children are counted, events are ignored, since the later count already
        // includes them.
        if (m_children == null)
          return;
        // Each null is inserted at the same start index, so count slots are opened there.
        for (int i = 0; i < e.getItemCount(); i++)
          m_children.insertElementAt(null, e.getStartIndex());
      }
      // The tree is told after the lock is released.
      changed(e.getStartIndex(), e.getItemCount());
    }

    public void itemsRemoved(OneDDataSourceEvent e)
    {
      synchronized (DTreeDeferredParent.this)
      {
        if (m_children == null)
          return;
        for (int i = 0; i < e.getItemCount(); i++)
        {
          // Removing at the start index each time takes count successive slots, as later slots
          // shift down.
          DTreeItem item = (DTreeItem)m_children.elementAt(e.getStartIndex());
          m_children.removeElementAt(e.getStartIndex());
          // A removed item is detached, so its getTree and getIndex no longer report this parent.
          if (item != null)
            item.setParent(null);
        }
      }
      changed(e.getStartIndex(), e.getItemCount());
    }

    public void invalidateItems(OneDDataSourceEvent e)
    {
      synchronized (DTreeDeferredParent.this)
      {
        if (m_children == null)
          return;
        // the items are created again from their new data
        for (int i = 0; i < e.getItemCount(); i++)
        {
          DTreeItem item = (DTreeItem)m_children.elementAt(e.getStartIndex() + i);
          m_children.setElementAt(null, e.getStartIndex() + i);
          if (item != null)
            item.setParent(null);
        }
      }
      changed(e.getStartIndex(), e.getItemCount());
    }
  }
}
