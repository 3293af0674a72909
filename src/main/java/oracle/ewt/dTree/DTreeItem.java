package oracle.ewt.dTree;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * An item of a DTree: its label and icon, its place under its parent, its children and whether
 * they show, and how it is sized and painted in its row.
 */
public interface DTreeItem
{
  /**
   * The text shown in the item's row.
   */
  public String getLabel();

  /**
   * May be null for no icon.
   */
  public Image getIcon();

  /** The item above this one, or null for the root. */
  public DTreeItem getParent();

  /** Puts the item under parent; the parent's own calls set it. */
  public void setParent(DTreeItem parent);

  /** The tree the item is shown in, or null while it is in none. */
  public DTree getTree();

  /** The index of the item among its parent's children, or -1. */
  public int getIndex();

  /**
   * Zero for a leaf.
   */
  public int getItemCount();

  /**
   * Index runs from 0 to getItemCount() - 1.
   */
  public DTreeItem getItem(int index);

  /** Whether the item may have children, even before they are known. */
  public boolean isExpandable();

  public boolean isExpanded();

  /**
   * Has no effect on an item that cannot expand.
   */
  public void setExpanded(boolean expanded);

  /** The size of the item's row content, without its indentation. */
  public Dimension getSize();

  /**
   * Paints the row content into a width by height area of g.
   */
  public void paint(Graphics g, boolean selected, boolean hasFocus, int width, int height);

  /** The source of drags that start on the item, or null when it is not dragged. */
  public DTreeDragSource getDragSource();

  /** The target of drops on the item, or null when nothing is dropped on it. */
  public DTreeDropTarget getDropTarget();
}
