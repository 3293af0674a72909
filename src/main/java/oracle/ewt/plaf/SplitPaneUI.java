package oracle.ewt.plaf;

import oracle.ewt.painter.Painter;
import oracle.ewt.splitter.Splitter;

/**
 * The look and feel of splitters: the painter of the bar between the
 * panes.
 */
public interface SplitPaneUI extends ComponentUI
{
  /**
   * Paints the bar that separates the panes.
   */
  public Painter getSplitterPainter(Splitter splitter);
}
