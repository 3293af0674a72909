package oracle.ewt.dTree;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.graphics.ImageSet;
import oracle.ewt.graphics.SynthesizingImageSet;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.PaintContextProxy;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.TreeUI;

/**
 * An item without children. Its label and icon are, by default, those its deferring parent's
 * child data gives (the data's string form), so a parent's item factory may create it with no
 * arguments. It is sized and painted by the item painter of its tree's TreeUI.
 */
public class DTreeDeferredChild implements DTreeItem
{
  /**
   * Null while the item is under no parent; then it has no tree, no index and an empty label.
   */
  private DTreeItem m_parent;

  public DTreeDeferredChild()
  {
  }

  public String getLabel()
  {
    // The label is read from the data at each call, never stored, so a changed datum shows after
    // the parent invalidates the row.
    DTreeDeferringParent p = getDeferringParent();
    if (p != null)
    {
      Object data = p.getChildData(getIndex());
      if (data != null)
        return data.toString();
    }
    // An item under a non-deferring parent, or whose datum is null, has an empty label.
    return "";
  }

  public Image getIcon()
  {
    return null;
  }

  public DTreeItem getParent()
  {
    return m_parent;
  }

  public void setParent(DTreeItem parent)
  {
    m_parent = parent;
  }

  /** The parent, when it is a deferring parent, else null. */
  public DTreeDeferringParent getDeferringParent()
  {
    DTreeItem parent = getParent();
    return (parent instanceof DTreeDeferringParent) ? (DTreeDeferringParent)parent : null;
  }

  public DTree getTree()
  {
    DTreeItem parent = getParent();
    return (parent != null) ? parent.getTree() : null;
  }

  /**
   * A linear search of the parent's children; -1 when the parent is neither kind of parent known
   * here.
   */
  public int getIndex()
  {
    DTreeItem parent = getParent();
    if (parent instanceof DTreeDeferredParent)
      return ((DTreeDeferredParent)parent).indexOf(this);
    if (parent instanceof DTreeSimpleParent)
      return ((DTreeSimpleParent)parent).indexOf(this);
    return -1;
  }

  public int getItemCount()
  {
    return 0;
  }

  public DTreeItem getItem(int index)
  {
    // A leaf has no children, so every index is out of range.
    throw new ArrayIndexOutOfBoundsException(index);
  }

  public boolean isExpandable()
  {
    return false;
  }

  public boolean isExpanded()
  {
    return false;
  }

  public void setExpanded(boolean expanded)
  {
  }

  /**
   * An item in no tree takes no room.
   */
  public Dimension getSize()
  {
    DTree tree = getTree();
    if (tree == null)
      return new Dimension(0, 0);
    return getPainter(tree).getPreferredSize(getPaintContext());
  }

  public void paint(Graphics g, boolean selected, boolean hasFocus, int width, int height)
  {
    DTree tree = getTree();
    if (tree != null)
      getPainter(tree).paint(getPaintContext(selected, hasFocus), g, 0, 0, width, height);
  }

  public DTreeDragSource getDragSource()
  {
    return null;
  }

  public DTreeDropTarget getDropTarget()
  {
    return null;
  }

  /** The paint context of the item, neither selected nor focused. */
  public PaintContext getPaintContext()
  {
    return getPaintContext(false, false);
  }

  /**
   * The paint context of the item: its tree's, with the item's label and icon as paint data and,
   * when selected, the selected state (0x80); when focused, the focused state.
   */
  public PaintContext getPaintContext(boolean selected, boolean hasFocus)
  {
    return new ItemPaintContext(getTree(), selected, hasFocus);
  }

  /**
   * The tree's UI must be a TreeUI, or the cast throws.
   */
  private Painter getPainter(LWComponent tree)
  {
    return ((TreeUI)tree.getUI()).getItemPainter(tree, this);
  }

  public String toString()
  {
    return getLabel();
  }

  private class ItemPaintContext extends PaintContextProxy
  {
    private final LWComponent m_tree;
    private final int m_state;

    ItemPaintContext(LWComponent tree, boolean selected, boolean hasFocus)
    {
      m_tree = tree;
      m_state = (selected ? 0x80 : 0) | (hasFocus ? PaintContext.STATE_FOCUSED : 0);
    }

    protected PaintContext getPaintContext()
    {
      return m_tree.getPaintContext();
    }

    /**
     * The tree's own focused bit is cleared, so only this item's focus shows; the tree's other
     * state bits pass through.
     */
    public int getPaintState()
    {
      return (super.getPaintState() & ~PaintContext.STATE_FOCUSED) | m_state;
    }

    public Object getPaintData(Object key)
    {
      if (PaintContext.LABEL_KEY.equals(key))
        return getLabel();
      // The icon is wrapped in a new SynthesizingImageSet at each call; no icon gives no image
      // set.
      if (PaintContext.IMAGESET_KEY.equals(key))
      {
        Image icon = getIcon();
        return (icon != null) ? (ImageSet)new SynthesizingImageSet(icon) : null;
      }
      if (PaintContext.IMAGE_KEY.equals(key))
        return getIcon();
      return super.getPaintData(key);
    }
  }
}
