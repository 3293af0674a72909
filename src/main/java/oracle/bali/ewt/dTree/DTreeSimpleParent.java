package oracle.bali.ewt.dTree;

import java.util.ArrayList;

import javax.swing.Icon;

/**
 * An item of a DTree with a label, an icon and the items added below it.
 */
public class DTreeSimpleParent extends DTreeSimpleChild
{
  public DTreeSimpleParent(String label, Icon icon)
  {
    super(label, icon);
  }

  /**
   * Adds the item at the end of this one's items.
   */
  public void addItem(DTreeItem item)
  {
    // Only DTreeSimpleChild items learn their parent; other item kinds are added without one. The
    // parent is set before the tree is told.
    if (item instanceof DTreeSimpleChild)
      ((DTreeSimpleChild)item).setParent(this);
    _items.add(item);
    _itemsChanged();
  }

  /**
   * Inserts the item among this one's items at the index; an index past the end adds it at the
   * end.
   */
  public void addItem(DTreeItem item, int index)
  {
    if (item instanceof DTreeSimpleChild)
      ((DTreeSimpleChild)item).setParent(this);
    // The index is clamped to 0..size: with 3 items, 7 adds at 3 (the end) and -2 adds at 0.
    _items.add(Math.max(0, Math.min(index, _items.size())), item);
    _itemsChanged();
  }

  /**
   * Removes count items, starting at the index.
   */
  public void removeItems(int index, int count)
  {
    // Removing from the highest index down keeps the lower indices in place: index 2, count 3
    // removes 4, 3, then 2.
    for (int i = index + count - 1; i >= index; i--)
    {
      Object item = _items.remove(i);
      if (item instanceof DTreeSimpleChild)
        ((DTreeSimpleChild)item).setParent(null);
    }
    // A count of 0 removes nothing but still tells the tree.
    _itemsChanged();
  }

  public int getItemCount()
  {
    return _items.size();
  }

  public DTreeItem getItem(int index)
  {
    return (DTreeItem)_items.get(index);
  }

  public boolean isExpandable()
  {
    return true;
  }

  private void _itemsChanged()
  {
    DTree tree = getTree();
    if (tree != null)
      tree.itemsChanged(this);
  }

  private final ArrayList _items = new ArrayList();
}
