/*
 * Holds the deleted item, its former parent and its index there. Undo reinserts the item at that
 * index, and redo removes it again.
 */
package oracle.bali.jle.tool.undo;

import oracle.bali.jle.LayoutItem;

/**
 * Undoes the deletion of an item from its parent.
 */
public class DeleteUndo extends LocalizedEdit
{
  public DeleteUndo(LayoutItem deleted, LayoutItem parent, int index)
  {
    if (deleted == null || parent == null)
      throw new IllegalArgumentException();
    _deleted = deleted;
    _parent = parent;
    _index = index;
  }

  public String getBaseKey()
  {
    return "DELETE";
  }

  public LayoutItem getDeletedItem()
  {
    return _deleted;
  }

  public void undo()
  {
    super.undo();
    // The index is clamped to the parent's current count, so a parent now holding fewer children
    // still takes the item; index 5 with 2 children inserts at 2.
    _parent.addItem(_deleted, Math.min(_index, _parent.getItemCount()));
  }

  public void redo()
  {
    super.redo();
    _parent.removeItem(_deleted);
  }

  public void die()
  {
    super.die();
    _deleted = null;
    _parent = null;
  }

  private LayoutItem _deleted;
  private LayoutItem _parent;
  private final int _index;
}
