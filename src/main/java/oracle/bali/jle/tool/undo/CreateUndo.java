/*
 * Records a layout item being added to a parent so the addition can be reversed. Undo detaches the
 * item from the parent and remembers its child index; redo puts it back at that index. Both
 * repaint the parent. The assertions check that undo finds the item under _parent and that redo
 * finds it unparented.
 */
package oracle.bali.jle.tool.undo;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.Assert;

public class CreateUndo extends LocalizedEdit
{
  public CreateUndo(LayoutItem created, LayoutItem parent)
  {
    if (created == null || parent == null)
      throw new IllegalArgumentException();

    _created = created;
    _parent = parent;
  }

  public void die()
  {
    super.die();

    // Clearing these references means any later undo, redo or getCreatedBounds call throws
    // NullPointerException.
    _created = null;
    _parent = null;
  }

  public String getBaseKey()
  {
    return "CREATE";
  }

  public Rectangle2D getCreatedBounds()
  {
    return _created.getItemBounds();
  }

  public LayoutItem getCreatedItem()
  {
    return _created;
  }

  public LayoutItem getParentItem()
  {
    return _parent;
  }

  public void redo()
  {
    super.redo();

    Assert.assert__2(_created.getItemParent() == null,
                   "CreateUndo: item should not be parented for redo");

    // _createdIndex is filled in only by undo. For example, an item that was child 2 when undone
    // is reinserted at 2. Before any undo the index is still 0.
    _parent.addItem(_created, _createdIndex);
    _parent.repaintItem();
  }

  public void undo()
  {
    super.undo();

    Assert.assert__2(_created.getItemParent() == _parent,
                   "CreateUndo: item is not parented to expected parent");

    //
    // store the created index so we can put the item back in the
    // proper location
    //
    _createdIndex = ItemUtils.getItemIndex(_created, _parent);

    _parent.removeItem(_created);
    _parent.repaintItem();
  }

  private LayoutItem _created;
  private LayoutItem _parent;

  /**
   * getItemIndex scans the children from the last one down and returns -1 when the item is not
   * found.
   */
  private int        _createdIndex;
}
