package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.util.ImmInsets;

/**
 * A border that joins a painter to one inner edge of the border within it:
 * the edge painter takes a strip along that edge, as thick as its preferred
 * size across the edge, and is painted centered along the strip.
 */
public class InnerEdgeBorderPainterJoiner extends AbstractBorderPainter
{
  public static final int EDGE_RIGHT = 0;
  public static final int EDGE_TOP = 1;
  public static final int EDGE_BOTTOM = 2;
  public static final int EDGE_LEFT = 3;

  /**
   * @param wrappedPainter the painter inside the border
   * @param border the border within this one, or null
   * @param edgePainter the painter joined to the edge
   * @param edge EDGE_RIGHT, EDGE_TOP, EDGE_BOTTOM or EDGE_LEFT
   */
  public InnerEdgeBorderPainterJoiner(Painter wrappedPainter, BorderPainter border,
                                      Painter edgePainter, int edge)
  {
    super(wrappedPainter, border);
    // Only the four edge constants, 0 to 3, are accepted.
    if ((edge < EDGE_RIGHT) || (edge > EDGE_LEFT))
      throw new IllegalArgumentException("edge " + edge);
    _edgePainter = edgePainter;
    _edge = edge;
  }

  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    Dimension size = _edgePainter.getPreferredSize(ctx);
    // The strip's thickness is the width for left and right edges and the height for top and
    // bottom; a negative size becomes 0.
    int across = Math.max(0, _isVertical() ? size.width : size.height);
    switch (_edge)
    {
      case EDGE_TOP:
        return new ImmInsets(across, 0, 0, 0);
      case EDGE_BOTTOM:
        return new ImmInsets(0, 0, across, 0);
      case EDGE_LEFT:
        return new ImmInsets(0, across, 0, 0);
      default:
        // EDGE_RIGHT.
        return new ImmInsets(0, 0, 0, across);
    }
  }

  protected void paintBorder(PaintContext ctx, Graphics g, int x, int y,
                             int width, int height)
  {
    Dimension size = _edgePainter.getPreferredSize(ctx);
    ImmInsets own = getOwnInsets(ctx);
    if (_isVertical())
    {
      // Only one of left and right is non-zero, so the sum is the strip's thickness.
      int across = own.left + own.right;
      // The edge painter's preferred length, capped at the edge, is centered along it: height 50
      // and length 20 start it at y + 15.
      int length = Math.min(Math.max(0, size.height), height);
      // A right-hand strip starts its thickness in from the right side.
      int at = (_edge == EDGE_LEFT) ? x : x + width - across;
      _edgePainter.paint(ctx, g, at, y + (height - length) / 2, across, length);
    }
    else
    {
      int across = own.top + own.bottom;
      int length = Math.min(Math.max(0, size.width), width);
      int at = (_edge == EDGE_TOP) ? y : y + height - across;
      _edgePainter.paint(ctx, g, x + (width - length) / 2, at, length, across);
    }
  }

  private boolean _isVertical()
  {
    return (_edge == EDGE_LEFT) || (_edge == EDGE_RIGHT);
  }

  private final Painter _edgePainter;
  private final int _edge;
}
