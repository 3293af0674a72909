package oracle.bali.ewt.dTree;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;

import oracle.bali.ewt.painter.PaintContext;

/**
 * An item of a DTree with a label and an icon of its own and no items below
 * it. Mouse and key events that reach it go to the protected methods named
 * after the event, for subclasses to handle.
 */
public class DTreeSimpleChild implements DTreeItem
{
  /**
   * The label and icon are stored as given, and either may be null.
   */
  public DTreeSimpleChild(String label, Icon icon)
  {
    _label = label;
    _icon = icon;
  }

  public String getLabel()
  {
    return _label;
  }

  public void setLabel(String label)
  {
    _label = label;
    _changed();
  }

  public Icon getIcon()
  {
    return _icon;
  }

  public void setIcon(Icon icon)
  {
    _icon = icon;
    _changed();
  }

  /**
   * The parent the item was added to, or null.
   */
  public DTreeSimpleParent getParent()
  {
    return _parent;
  }

  public DTree getTree()
  {
    // An item with a parent always takes its tree from that parent, so only a top item's own _tree
    // is ever read.
    return (_parent == null) ? _tree : _parent.getTree();
  }

  /**
   * The drag source of the item, null where it can't be dragged.
   */
  public DTreeDragSource getDragSource()
  {
    return null;
  }

  public int getItemCount()
  {
    return 0;
  }

  public DTreeItem getItem(int index)
  {
    // A simple child never has items below it, so every index throws, in keeping with getItemCount
    // of 0.
    throw new IndexOutOfBoundsException("No item " + index + " below " + _label);
  }

  public boolean isExpandable()
  {
    return false;
  }

  public boolean isExpanded()
  {
    DTree tree = getTree();
    // Without a tree the item is never expanded, and setExpanded below does nothing.
    return (tree != null) && tree.isExpanded(this);
  }

  public void setExpanded(boolean expanded)
  {
    DTree tree = getTree();
    if (tree != null)
      tree.setExpanded(this, expanded);
  }

  /**
   * Does nothing; items that do something when activated override it.
   */
  public void activate()
  {
  }

  /**
   * The index of the item below its parent, or -1 without a parent.
   */
  public int getIndex()
  {
    if (_parent == null)
      return -1;
    // Siblings are matched by identity, not equals, so an equal but distinct item is not found;
    // the search takes one step per sibling.
    for (int i = 0; i < _parent.getItemCount(); i++)
    {
      if (_parent.getItem(i) == this)
        return i;
    }
    // The parent no longer holds this item.
    return -1;
  }

  public void processMouseEvent(MouseEvent event)
  {
    // Only pressed, released and clicked are passed on; moved, dragged, entered and exited events
    // are dropped here.
    switch (event.getID())
    {
      case MouseEvent.MOUSE_PRESSED:
        mousePressed(event);
        break;
      case MouseEvent.MOUSE_RELEASED:
        mouseReleased(event);
        break;
      case MouseEvent.MOUSE_CLICKED:
        mouseClicked(event);
        break;
      default:
    }
  }

  public void processKeyEvent(KeyEvent event)
  {
    switch (event.getID())
    {
      case KeyEvent.KEY_PRESSED:
        keyPressed(event);
        break;
      case KeyEvent.KEY_RELEASED:
        keyReleased(event);
        break;
      case KeyEvent.KEY_TYPED:
        keyTyped(event);
        break;
      default:
    }
  }

  public String toString()
  {
    // Without a label, for instance on a root, Object's text is used.
    return (_label == null) ? super.toString() : _label;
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
    // Only the height is handed on, for centring the icon and label.
    DTreeItemPainting.paint(this, getPaintContext(), g, height);
  }

  protected void mousePressed(MouseEvent event)
  {
  }

  protected void mouseReleased(MouseEvent event)
  {
  }

  protected void mouseClicked(MouseEvent event)
  {
  }

  protected void keyPressed(KeyEvent event)
  {
  }

  protected void keyReleased(KeyEvent event)
  {
  }

  protected void keyTyped(KeyEvent event)
  {
  }

  /**
   * Set by DTreeSimpleParent when the item is added, and cleared when it is removed.
   */
  void setParent(DTreeSimpleParent parent)
  {
    _parent = parent;
  }

  void setTree(DTree tree)
  {
    _tree = tree;
  }

  private void _changed()
  {
    // Changes made before the item reaches a tree are not reported to any tree.
    DTree tree = getTree();
    if (tree != null)
      tree.itemChanged(this);
  }

  private String            _label;
  private Icon              _icon;
  private DTreeSimpleParent _parent;
  private DTree             _tree;
}
