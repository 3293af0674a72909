package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.SwingConstants;
import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The outline of one tab of a tabbed pane: a two pixel edge on the three
 * sides away from the pane's content, with cut corners, around the tab's
 * background; the side facing the content stays open. The placement is one
 * of SwingConstants TOP, LEFT, BOTTOM and RIGHT; the position tells a tab at
 * the start of its row (1) or at its end (2) from the others (0).
 */
public class OracleTabPainter extends AbstractBorderPainter
{
  public OracleTabPainter(Painter wrappedPainter, int placement, int position)
  {
    super(wrappedPainter);
    _placement = placement;
    // position is kept for getPosition; the painting here does not use it.
    _position = position;
  }

  public int getPlacement()
  {
    return _placement;
  }

  public int getPosition()
  {
    return _position;
  }

  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    // Two pixels on every side except the one facing the content; TOP and any unknown placement
    // leave the bottom open.
    switch (_placement)
    {
      case SwingConstants.BOTTOM:
        return new ImmInsets(0, 2, 2, 2);
      case SwingConstants.LEFT:
        return new ImmInsets(2, 2, 2, 0);
      case SwingConstants.RIGHT:
        return new ImmInsets(2, 0, 2, 2);
      default:
        return new ImmInsets(2, 2, 0, 2);
    }
  }

  protected void paintBorder(PaintContext ctx, Graphics g, int x, int y,
                             int width, int height)
  {
    if ((width <= 0) || (height <= 0))
      return;

    Color old = g.getColor();
    Color background = ctx.getPaintBackground();
    if (background != null)
    {
      g.setColor(background);
      // The background fills inside a one pixel margin; the edge lines go on top of it.
      g.fillRect(x + 1, y + 1, width - 2, height - 2);
    }

    UIDefaults defaults = ctx.getPaintUIDefaults();
    Color light = defaults.getColor("TabbedPane.lightBorder");
    Color dark = defaults.getColor("TabbedPane.darkShadow");
    if (light == null)
      light = Color.white;
    if (dark == null)
      dark = Color.gray;

    // Each edge is one pixel wide inside the two pixel insets; r and b are the last pixel column
    // and row.
    int r = x + width - 1;
    int b = y + height - 1;
    switch (_placement)
    {
      case SwingConstants.BOTTOM:
        g.setColor(light);
        // Every case leaves the content side undrawn and stops its lines one pixel short of the
        // corners, so the corner pixels stay unset.
        g.drawLine(x, y, x, b - 1);
        g.setColor(dark);
        g.drawLine(x + 1, b, r - 1, b);
        g.drawLine(r, y, r, b - 1);
        break;
      case SwingConstants.LEFT:
        g.setColor(light);
        g.drawLine(x + 1, y, r, y);
        g.drawLine(x, y + 1, x, b - 1);
        g.setColor(dark);
        g.drawLine(x + 1, b, r, b);
        break;
      case SwingConstants.RIGHT:
        g.setColor(light);
        g.drawLine(x, y, r - 1, y);
        g.setColor(dark);
        g.drawLine(r, y + 1, r, b - 1);
        g.drawLine(x, b, r - 1, b);
        break;
      // TOP and any unrecognized placement.
      default:
        g.setColor(light);
        g.drawLine(x, y + 1, x, b);
        g.drawLine(x + 1, y, r - 1, y);
        g.setColor(dark);
        g.drawLine(r, y + 1, r, b);
    }
    g.setColor(old);
  }

  protected boolean isBorderTransparent(PaintContext ctx)
  {
    // Without a background, the inside of the tab shows through.
    return ctx.getPaintBackground() == null;
  }

  private final int _placement;
  private final int _position;
}
