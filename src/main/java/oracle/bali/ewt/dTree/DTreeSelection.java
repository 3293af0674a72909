package oracle.bali.ewt.dTree;

import java.util.ArrayList;

/**
 * The selected items of a DTree, as ranges of items below their parents,
 * in the order added; an item that has no parent, the root, is held alone.
 */
public class DTreeSelection
{
  public DTreeSelection()
  {
  }

  public void addRange(DTreeRange range)
  {
    _entries.add(range);
  }

  /**
   * All selected items, the items of each range in turn.
   */
  public DTreeItem[] getItems()
  {
    ArrayList items = new ArrayList();
    for (int i = 0; i < _entries.size(); i++)
    {
      Object entry = _entries.get(i);
      if (entry instanceof DTreeRange)
      {
        DTreeRange range = (DTreeRange)entry;
        // Each range's items are looked up now, so they reflect the parent at the time of the
        // call.
        for (int j = 0; j < range.getCount(); j++)
          items.add(range.getItem(j));
      }
      else
      {
        // A root entry stands for one item.
        items.add(entry);
      }
    }
    return (DTreeItem[])items.toArray(new DTreeItem[items.size()]);
  }

  public int getItemCount()
  {
    int count = 0;
    for (int i = 0; i < _entries.size(); i++)
    {
      Object entry = _entries.get(i);
      // Counts without looking any item up.
      count += (entry instanceof DTreeRange) ? ((DTreeRange)entry).getCount() : 1;
    }
    return count;
  }

  /**
   * The first selected item, or null when nothing is selected.
   */
  public DTreeItem getFirstItem()
  {
    // Builds every item in order to return the first.
    DTreeItem[] items = getItems();
    return (items.length == 0) ? null : items[0];
  }

  void addRoot(DTreeItem root)
  {
    // The root has no parent to make a range under, so it is stored as the item itself.
    _entries.add(root);
  }

  private final ArrayList _entries = new ArrayList();
}
