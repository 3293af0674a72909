package oracle.ewt.plaf;

import oracle.ewt.lwAWT.LWScrollbar;
import oracle.ewt.painter.Painter;

/**
 * The look and feel of scroll bars: the painters of their arrows, track,
 * thumb and of the part of the track being block scrolled.
 */
public interface ScrollBarUI extends ComponentUI
{
  /**
   * Each scroll bar part has its own painter, and the block track painter covers only the part of
   * the track being block scrolled.
   */
  public Painter getIncrementPainter(LWScrollbar scrollbar);
  public Painter getDecrementPainter(LWScrollbar scrollbar);
  public Painter getTrackPainter(LWScrollbar scrollbar);
  public Painter getThumbPainter(LWScrollbar scrollbar);
  public Painter getBlockTrackPainter(LWScrollbar scrollbar);
}
