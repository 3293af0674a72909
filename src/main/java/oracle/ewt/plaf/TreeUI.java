package oracle.ewt.plaf;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.Painter;

/**
 * The look and feel of trees: the painter of an item's row content.
 */
public interface TreeUI extends ComponentUI
{
  /**
   * Takes the item, so each item may get its own painter.
   */
  public Painter getItemPainter(LWComponent tree, DTreeItem item);
}
