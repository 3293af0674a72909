package oracle.bali.ewt.dTree;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;

import oracle.bali.ewt.painter.PaintContext;

/**
 * An item created by a deferring parent. It knows its parent and its index there, and where the
 * tree shows it.
 */
public class DTreeDeferredChild implements DTreeItem
{
  public DTreeDeferredChild()
  {
  }

  /**
   * The parent that created the item, or null for a root.
   */
  public DTreeDeferringParent getDeferringParent()
  {
    return _parent;
  }

  /**
   * The parent the item stands below, the same as getDeferringParent.
   */
  public DTreeItem getParent()
  {
    return _parent;
  }

  public int getIndex()
  {
    return _index;
  }

  public DTree getTree()
  {
    // A root has no parent and keeps the tree given to setTree; any other item takes its parent's
    // tree.
    return (_parent == null) ? _tree : _parent.getTree();
  }

  /**
   * The model data of the item, as its label.
   */
  public String getLabel()
  {
    // Without a parent there is no model, so a root's label is null unless a subclass overrides
    // this.
    Object data = (_parent == null) ? null : _parent.getChildData(_index);
    return (data == null) ? null : data.toString();
  }

  public Icon getIcon()
  {
    return null;
  }

  public boolean isExpanded()
  {
    return false;
  }

  public boolean isExpandable()
  {
    return false;
  }

  public int getItemCount()
  {
    return 0;
  }

  public DTreeItem getItem(int index)
  {
    // The item never has items below it, so every index is out of range.
    throw new IndexOutOfBoundsException("No item " + index + " below " + getLabel());
  }

  /**
   * The state the item is drawn in, PaintContext STATE_ bits; disabled with a disabled tree.
   * Items add their own states.
   */
  public int getPaintState()
  {
    return DTreeItemPainting.getPaintState(this);
  }

  /**
   * The context the item is drawn and measured in: the colors and font of its tree, the item's
   * own paint state, and its label and icon as paint data. Null without a tree.
   */
  public PaintContext getPaintContext()
  {
    return DTreeItemPainting.getPaintContext(this, getPaintState());
  }

  /**
   * The size of the item drawn by paint: its icon, a gap and its label, as high as the higher.
   */
  public Dimension getSize()
  {
    return DTreeItemPainting.getSize(this, getPaintContext());
  }

  /**
   * Draws the icon and then the label from the left of the item's area, both centred in its
   * height, in the graphics' color and the tree's font.
   */
  public void paint(Graphics g, boolean isHover, boolean hasFocus, int width, int height)
  {
    // Hover, focus and width are not used; the height alone centres the icon and label.
    DTreeItemPainting.paint(this, getPaintContext(), g, height);
  }

  public void setExpanded(boolean expanded)
  {
    DTree tree = getTree();
    if (tree != null)
      tree.setExpanded(this, expanded);
  }

  /**
   * The item's left edge in the tree's coordinates; 0 while it is not shown.
   */
  public int getX()
  {
    Rectangle bounds = _bounds();
    return (bounds == null) ? 0 : bounds.x;
  }

  /**
   * 0 while the item is not shown, as with getX.
   */
  public int getY()
  {
    Rectangle bounds = _bounds();
    return (bounds == null) ? 0 : bounds.y;
  }

  /**
   * The tree itself selects and expands items; subclasses may act on other events.
   */
  /**
   * Does nothing; items that do something when activated override it.
   */
  public void activate()
  {
  }

  /**
   * Hands a press to mousePressed, as DTreeSimpleChild does.
   */
  public void processMouseEvent(MouseEvent event)
  {
    // Only presses reach mousePressed; releases, clicks and drags are dropped.
    if (event.getID() == MouseEvent.MOUSE_PRESSED)
      mousePressed(event);
  }

  /**
   * Hands a pressed or released key to keyPressed or keyReleased.
   */
  public void processKeyEvent(KeyEvent event)
  {
    // Typed key events reach neither handler.
    if (event.getID() == KeyEvent.KEY_PRESSED)
      keyPressed(event);
    else if (event.getID() == KeyEvent.KEY_RELEASED)
      keyReleased(event);
  }

  protected void mousePressed(MouseEvent event)
  {
  }

  protected void keyPressed(KeyEvent event)
  {
  }

  protected void keyReleased(KeyEvent event)
  {
  }

  /**
   * Set by the parent when it creates the item. The index is the item's entry in the parent's
   * model, so the parent drops its items when the model changes.
   */
  void setParent(DTreeDeferringParent parent, int index)
  {
    _parent = parent;
    _index = index;
  }

  /**
   * Used only by a root; an item with a parent takes the parent's tree instead.
   */
  void setTree(DTree tree)
  {
    _tree = tree;
  }

  private Rectangle _bounds()
  {
    DTree tree = getTree();
    // Asks the tree on each call, so no bounds are kept here.
    return (tree == null) ? null : tree.getItemBounds(this);
  }

  private DTreeDeferringParent _parent;
  private int                  _index;
  private DTree                _tree;
}
