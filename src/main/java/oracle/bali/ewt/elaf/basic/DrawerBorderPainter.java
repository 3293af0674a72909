package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.SwingConstants;
import javax.swing.border.Border;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The border of an opened drawer: a raised edge on the three sides away
 * from its button, none on the side facing it. The same drawing as the older
 * toolkit's drawer border, for this toolkit's painters.
 */
public class DrawerBorderPainter extends AbstractBorderPainter
{
  /**
   * The border of a drawer opening to the orientation's side (SwingConstants
   * TOP, LEFT, BOTTOM or RIGHT).
   */
  public static Border getDrawerBorder(int orientation)
  {
    int index = _getIndex(orientation);
    // Made on first use for each side and shared after that; both caches are indexed by
    // orientation minus one.
    if (_sBorders[index] == null)
      _sBorders[index] = new BorderAdapter(getDrawerBorderPainter(orientation));
    return _sBorders[index];
  }

  public static DrawerBorderPainter getDrawerBorderPainter(int orientation)
  {
    int index = _getIndex(orientation);
    if (_sInstances[index] == null)
      _sInstances[index] = new DrawerBorderPainter(index);
    return _sInstances[index];
  }

  private DrawerBorderPainter(int index)
  {
    super(null, new FixedBorderPainter(1, 1, 1, 1));
    _index = index;
  }

  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    // The zero inset falls on the side that paintBorder leaves undrawn for the same index.
    return _BORDER_INSETS[_index];
  }

  protected void paintBorder(PaintContext ctx, Graphics g, int x, int y,
                             int width, int height)
  {
    Color oldColor = g.getColor();
    // b and r are the last row and column inside the bounds.
    int b = y + height - 1;
    int r = x + width - 1;
    // Dark gray when the defaults give no dark shadow color.
    Color dshadow = ctx.getPaintUIDefaults().getColor(LookAndFeel.CONTROL_DK_SHADOW);
    if (dshadow == null)
      dshadow = Color.darkGray;

    // White on the top and left, the shadow on the bottom and right, so the edge looks raised.
    // Each case leaves out one side.
    switch (_index)
    {
      case 0:
        g.setColor(Color.white);
        g.drawLine(x, y, r - 1, y);
        g.setColor(dshadow);
        g.drawLine(x, b, r - 1, b);
        g.drawLine(r, y + 1, r, b - 1);
        break;
      case 1:
        g.setColor(Color.white);
        g.drawLine(x, y + 1, x, b);
        g.drawLine(x + 1, y, r - 1, y);
        g.setColor(dshadow);
        g.drawLine(r, y + 1, r, b);
        break;
      case 2:
        g.setColor(Color.white);
        g.drawLine(x, y, x, b - 1);
        g.setColor(dshadow);
        g.drawLine(x + 1, b, r - 1, b);
        g.drawLine(r, y, r, b - 1);
        break;
      default:
        g.setColor(Color.white);
        g.drawLine(x + 1, y, r, y);
        g.drawLine(x, y + 1, x, b - 1);
        g.setColor(dshadow);
        g.drawLine(x + 1, b, r, b);
    }
    // Restores the caller's color.
    g.setColor(oldColor);
  }

  private static int _getIndex(int orientation)
  {
    if ((orientation < SwingConstants.TOP) || (orientation > SwingConstants.RIGHT))
      throw new IllegalArgumentException("orientation " + orientation);
    // Maps TOP to RIGHT (1 to 4) onto 0 to 3.
    return orientation - 1;
  }

  // [top, left, bottom, right] insets for drawers opening to TOP, LEFT, BOTTOM, RIGHT
  private static final ImmInsets[] _BORDER_INSETS =
  {
    new ImmInsets(1, 0, 1, 1),
    new ImmInsets(1, 1, 0, 1),
    new ImmInsets(0, 1, 1, 1),
    new ImmInsets(1, 1, 1, 0)
  };

  /**
   * Filled on first use, one slot per orientation.
   */
  private static final DrawerBorderPainter[] _sInstances = new DrawerBorderPainter[4];
  private static final Border[] _sBorders = new Border[4];

  private final int _index;
}
