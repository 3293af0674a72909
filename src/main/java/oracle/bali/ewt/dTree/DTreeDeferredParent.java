package oracle.bali.ewt.dTree;

import java.util.HashMap;

import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;

/**
 * A deferred item with children: one for each entry of its model, created through its item
 * factory when the tree first needs it. A change of the model drops the children made so far.
 */
public class DTreeDeferredParent extends DTreeDeferredChild implements DTreeDeferringParent
{
  public DTreeDeferredParent(OneDModel model)
  {
    _model = model;
    // Every add, remove or invalidation in the model reaches this item through the tracker.
    _model.addModelListener(new ModelTracker());
  }

  public OneDModel getModel()
  {
    return _model;
  }

  public Object getChildData(int index)
  {
    return _model.getData(index);
  }

  /**
   * The factory of the children; without one the item has none.
   */
  public DTreeItemFactory getItemFactory()
  {
    // A plain deferred parent has no children; subclasses such as DTreeDeferringRoot return a
    // factory.
    return null;
  }

  public int getItemCount()
  {
    // 0 without a factory, which matches getItem returning null then.
    return (getItemFactory() == null) ? 0 : _model.getItemCount();
  }

  public DTreeItem getItem(int index)
  {
    // Items are kept by index, so each call returns the same object until the model changes.
    Integer key = Integer.valueOf(index);
    DTreeItem item = (DTreeItem)_items.get(key);
    // If the factory returns null, it is asked again on the next call, since null is never found
    // in the map.
    if (item == null && getItemFactory() != null)
    {
      item = getItemFactory().createItem(this, index);
      // Only deferred children are given their parent and index; other items get no call.
      if (item instanceof DTreeDeferredChild)
        ((DTreeDeferredChild)item).setParent(this, index);
      _items.put(key, item);
    }
    return item;
  }

  public boolean isExpandable()
  {
    return true;
  }

  public boolean isExpanded()
  {
    DTree tree = getTree();
    return (tree != null) && tree.isExpanded(this);
  }

  private class ModelTracker implements OneDModelListener
  {
    public void itemsAdded(OneDModelEvent e)
    {
      _changed();
    }

    public void itemsRemoved(OneDModelEvent e)
    {
      _changed();
    }

    public void invalidateItems(OneDModelEvent e)
    {
      _changed();
    }

    private void _changed()
    {
      // Any change can shift indexes, so every cached child is dropped and is created again when
      // next asked for.
      _items.clear();
      DTree tree = getTree();
      if (tree != null)
        tree.itemsChanged(DTreeDeferredParent.this);
    }
  }

  private OneDModel _model;
  private HashMap   _items = new HashMap();
}
