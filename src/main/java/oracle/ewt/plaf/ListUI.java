package oracle.ewt.plaf;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.Painter;

/**
 * The look and feel of lists: the painter of an item, the space around
 * it, and the fill behind the items.
 */
public interface ListUI extends ComponentUI
{
  public Painter getItemPainter(LWComponent list);
  /**
   * The space left around each item.
   */
  public int getItemOutset(LWComponent list);
  /**
   * Painted behind all the items.
   */
  public Painter getContentFill(LWComponent list);
}
