/*
 * Records each cut or pasted item with its parent and its index there at construction; the tool's
 * canvas content item stands in as parent for an item that has none. Undo and redo then reinsert
 * or remove the items using those records: a cut is undone by reinserting, a paste by removing.
 */
package oracle.bali.jle.tool.undo;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.tool.ClipboardTool;

/**
 * Undoes a cut (the items go back to their parents) or a paste (the pasted
 * items are taken out again).
 */
public class ClipboardUndo extends LocalizedEdit
{
  public ClipboardUndo(LayoutItem[] items, boolean cut, ClipboardTool tool)
  {
    if (items == null)
      throw new IllegalArgumentException();
    // Cloned so later changes to the caller's array don't alter which items are restored.
    _items = items.clone();
    _cut = cut;
    _tool = tool;

    // a cut item has left its parent already; a pasted one has one
    _parents = new LayoutItem[_items.length];
    _indexes = new int[_items.length];
    for (int i = 0; i < _items.length; i++)
    {
      LayoutItem parent = _items[i].getItemParent();
      _parents[i] = (parent != null) ? parent
                                     : tool.getCanvas().getContentItem();
      // This is -1 when the item is not among the parent's children, as for a cut item; _add then
      // appends it at the end.
      _indexes[i] = _indexOf(_parents[i], _items[i]);
    }
  }

  public String getBaseKey()
  {
    return _cut ? "CUT" : "PASTE";
  }

  public void undo()
  {
    super.undo();
    if (_cut)
      _add();
    else
      _remove();
  }

  public void redo()
  {
    super.redo();
    if (_cut)
      _remove();
    else
      _add();
  }

  public void die()
  {
    super.die();
    _items = null;
    _parents = null;
    _tool = null;
  }

  private void _add()
  {
    for (int i = 0; i < _items.length; i++)
    {
      // An item already in a parent is left where it is, so a repeated add never inserts it twice.
      if (_items[i].getItemParent() == null)
      {
        int index = _indexes[i];
        // An index of -1 or past the parent's current count falls back to appending; for example,
        // -1 with 3 children inserts at 3.
        if (index < 0 || index > _parents[i].getItemCount())
          index = _parents[i].getItemCount();
        _parents[i].addItem(_items[i], index);
      }
    }
  }

  private void _remove()
  {
    // Each index is taken just before its item is removed, so a later _add puts the item back
    // where it was.
    for (int i = _items.length - 1; i >= 0; i--)
    {
      LayoutItem parent = _items[i].getItemParent();
      if (parent != null)
      {
        _indexes[i] = _indexOf(parent, _items[i]);
        parent.removeItem(_items[i]);
      }
    }
  }

  private static int _indexOf(LayoutItem parent, LayoutItem item)
  {
    for (int i = 0; i < parent.getItemCount(); i++)
      if (parent.getItem(i) == item)
        return i;
    return -1;
  }

  private LayoutItem[] _items;
  private LayoutItem[] _parents;
  private int[] _indexes;
  private final boolean _cut;
  private ClipboardTool _tool;
}
