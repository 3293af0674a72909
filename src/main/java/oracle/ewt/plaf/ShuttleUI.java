package oracle.ewt.plaf;

import java.awt.LayoutManager;

import oracle.ewt.painter.Painter;
import oracle.ewt.shuttle.Shuttle;

/**
 * The look and feel of shuttles: the layouts of the shuttle buttons beside
 * (horizontal) or between (vertical) the lists, and the painters of the
 * button arrows: 0 to 3 move, move all, remove and remove all across, 4 to
 * 7 the same up and down, 8 and 9 reorder up and down (10 and 11 when the
 * layout is reversed).
 */
public interface ShuttleUI extends ComponentUI
{
  public LayoutManager getHorizontalButtonLayout(Shuttle shuttle);
  public LayoutManager getVerticalButtonLayout(Shuttle shuttle);
  /**
   * The index runs from 0 to 11 as listed above; for example, 6 paints the remove arrow of the
   * up-and-down set.
   */
  public Painter getButtonPainter(Shuttle shuttle, int index);
}
