/*
 * Gives the shuttle its button layouts and the arrow painters for its buttons. Both layouts are
 * new on each call and center the buttons with a gap of 5 between them. Button painters come from
 * a fixed array of 12 shared painters taken by index, each drawing one or two arrow heads centered
 * in its area.
 */
package oracle.ewt.laf.basic;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager;

import oracle.ewt.layout.EqualColumnLayout;
import oracle.ewt.layout.EqualRowLayout;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.ShuttleUI;
import oracle.ewt.shuttle.Shuttle;

/**
 * The shuttle UI: buttons stacked in a column beside the lists, or in a
 * row between them, drawn as single and double arrows.
 */
public class BasicShuttleUI extends BasicComponentUI implements ShuttleUI
{
  public BasicShuttleUI()
  {
  }

  public LayoutManager getHorizontalButtonLayout(Shuttle shuttle)
  {
    return new EqualColumnLayout(EqualColumnLayout.ALIGN_CENTER,
                                 EqualColumnLayout.ALIGN_CENTER, _GAP);
  }

  public LayoutManager getVerticalButtonLayout(Shuttle shuttle)
  {
    return new EqualRowLayout(EqualRowLayout.ALIGN_CENTER,
                              EqualRowLayout.ALIGN_CENTER, _GAP);
  }

  public Painter getButtonPainter(Shuttle shuttle, int index)
  {
    // The index is not range checked: any value outside 0 to 11 throws
    // ArrayIndexOutOfBoundsException.
    return _sArrows[index];
  }

  // One or two arrow heads pointing right, left, down or up.
  private static class Arrows extends AbstractPainter
  {
    Arrows(int direction, int count)
    {
      _direction = direction;
      _count = count;
    }

    public Dimension getMinimumSize(PaintContext ctx)
    {
      // Leaves room for _count heads of _SIZE each along the row, plus 4; two heads need at least
      // 20 by 12.
      return new Dimension(_SIZE * _count + 4, _SIZE + 4);
    }

    public void paint(PaintContext ctx, Graphics g,
                      int x, int y, int width, int height)
    {
      // Each head is n = 4 lines deep; the heads sit side by side, spanning _count * n pixels
      // centered on the middle of the area.
      int n = _SIZE / 2;
      boolean across = (_direction == _RIGHT) || (_direction == _LEFT);
      int total = _count * n;
      int cx = x + width / 2;
      int cy = y + height / 2;

      for (int k = 0; k < _count; k++)
      {
        // Shifts head k along its axis: with two heads, offsets are -4 and 0, so together they
        // span cx - 4 to cx + 3.
        int offset = k * n - total / 2;
        for (int i = 0; i < n; i++)
        {
          switch (_direction)
          {
            case _RIGHT:
              // Line i is 2(n - 1 - i) + 1 long, shrinking from 7 to 1, so the point faces right;
              // _DOWN below does the same vertically.
              g.drawLine(cx + offset + i, cy - (n - 1 - i), cx + offset + i, cy + (n - 1 - i));
              break;
            case _LEFT:
              // Line i grows from 1 to 2i + 1, so the point is on the left; the default case
              // builds the upward point the same way.
              g.drawLine(cx + offset + i, cy - i, cx + offset + i, cy + i);
              break;
            case _DOWN:
              g.drawLine(cx - (n - 1 - i), cy + offset + i, cx + (n - 1 - i), cy + offset + i);
              break;
            default:
              g.drawLine(cx - i, cy + offset + i, cx + i, cy + offset + i);
              break;
          }
        }
      }
    }

    public int getRepaintFlags(PaintContext ctx)
    {
      return 1; // enabledness
    }

    private final int _direction;
    private final int _count;
  }

  private static final int _RIGHT = 0;
  private static final int _LEFT = 1;
  private static final int _DOWN = 2;
  private static final int _UP = 3;
  private static final int _SIZE = 8;
  private static final int _GAP = 5;

  /**
   * Entries 0 to 7 pair one and two heads for right, left, down and up; entries 8 to 11 repeat
   * single up and down heads.
   */
  private static final Painter[] _sArrows =
  {
    new Arrows(_RIGHT, 1), new Arrows(_RIGHT, 2), new Arrows(_LEFT, 1), new Arrows(_LEFT, 2),
    new Arrows(_DOWN, 1), new Arrows(_DOWN, 2), new Arrows(_UP, 1), new Arrows(_UP, 2),
    new Arrows(_UP, 1), new Arrows(_DOWN, 1), new Arrows(_UP, 1), new Arrows(_DOWN, 1)
  };
}
