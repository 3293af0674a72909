package oracle.ewt.plaf;

import oracle.ewt.graphics.Appearance;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.Painter;

/**
 * The look and feel of table headers: the painter of an item's data, the
 * borders of the items, of the first and last item and of the focus item,
 * the fill past the last item and the default appearance of an item.
 */
public interface TableHeaderUI extends ComponentUI
{
  public Painter getDefaultPainter(LWComponent header);
  public BorderPainter getHeaderItemBorderPainter(LWComponent header);
  /**
   * The first and last items have border painters of their own. The other items use the item
   * border.
   */
  public BorderPainter getFirstItemBorderPainter(LWComponent header);
  public BorderPainter getLastItemBorderPainter(LWComponent header);
  public BorderPainter getFocusItemPainter(LWComponent header);
  /**
   * Fills the part of the header past the last item.
   */
  public Painter getExtraCanvasPainter(LWComponent header);
  public Appearance getDefaultAppearance(LWComponent header);
}
