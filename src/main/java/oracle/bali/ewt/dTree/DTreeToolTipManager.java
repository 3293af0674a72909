package oracle.bali.ewt.dTree;

import java.awt.Rectangle;

import javax.swing.JTree;

/**
 * Decides the tool tip of each item of a DTree. By default an item shows
 * its label, and only while the label doesn't fit in the tree's view.
 */
public class DTreeToolTipManager
{
  public DTreeToolTipManager()
  {
  }

  /**
   * The tool tip text of the item, or null for none.
   */
  public String getToolTipValue(DTree tree, DTreeItem item)
  {
    Object value = getToolTipDataValue(tree, item);
    // Any value is turned into text with toString; null means no tip.
    return (value == null) ? null : value.toString();
  }

  /**
   * The value the tool tip shows: the item's label.
   */
  protected Object getToolTipDataValue(DTree tree, DTreeItem item)
  {
    return item.getLabel();
  }

  /**
   * Whether the item shows a tool tip: when the item reaches past the
   * visible part of the tree.
   */
  protected boolean shouldDisplay(DTree tree, DTreeItem item)
  {
    Rectangle bounds = tree.getItemBounds(item);
    // An item with no bounds shows no tip.
    if (bounds == null)
      return false;
    // The tree's component is taken to be a JTree.
    JTree component = (JTree)tree.getTreeComponent();
    // Any part lying outside the visible rectangle is enough, for instance a label cut off at the
    // right edge.
    return !component.getVisibleRect().contains(bounds);
  }

  /**
   * The tool tip text shown for the item, null where it shows none.
   */
  String getToolTip(DTree tree, DTreeItem item)
  {
    // shouldDisplay comes first, so the value is only asked for where a tip will show.
    return shouldDisplay(tree, item) ? getToolTipValue(tree, item) : null;
  }
}
