package oracle.ewt.laf.basic;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.TreeUI;

/**
 * The tree UI: an item is painted as a list item is, its icon and label, on the highlight color
 * when selected.
 */
public class BasicTreeUI extends BasicListUI implements TreeUI
{
  public BasicTreeUI()
  {
  }

  public Painter getItemPainter(LWComponent tree, DTreeItem item)
  {
    // Every item gets the same painter as a list item; the item itself is not looked at.
    return getItemPainter(tree);
  }
}
