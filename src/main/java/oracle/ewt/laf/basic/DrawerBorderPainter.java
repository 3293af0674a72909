/*
 * Draws one-pixel drawer borders in four orientations, each leaving one side open where the drawer
 * attaches. Instances are created lazily and cached per orientation through
 * getDrawerBorderPainter, and the orientation indexes both the inset table and the switch in
 * paintBorder. Light edges are drawn white and shadow edges in the look and feel's dark shadow
 * color.
 */
package oracle.ewt.laf.basic;

import java.awt.Color;
import java.awt.Graphics;

import oracle.ewt.LookAndFeel;
import oracle.ewt.painter.AbstractBorderPainter;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.util.ImmInsets;

/**
 * Basic LAF border implementation for Drawers.
 *
 * @version $Id$
 */
public class DrawerBorderPainter extends AbstractBorderPainter
{
    /**
     * Indexed by orientation 0 to 3; each entry has a zero inset on the side that paintBorder
     * leaves undrawn, such as left for 0 and bottom for 1.
     */
    private static final ImmInsets[] _BORDER_INSETS =
    {
        // [TOP, LEFT, BOTTOM, RIGHT]
      new ImmInsets(1, 0, 1, 1),  // Top
      new ImmInsets(1, 1, 0, 1),  // Left
      new ImmInsets(0, 1, 1, 1),  // Bottom
      new ImmInsets(1, 1, 1, 0)   // Right
    };

    private static DrawerBorderPainter[] _sInstances =
      new DrawerBorderPainter[4];

    public static DrawerBorderPainter getDrawerBorderPainter(int orientation)
    {
      // An orientation outside 0 to 3 fails on this array access before any instance is built.
      DrawerBorderPainter instance = _sInstances[orientation];
      if (instance == null)
      {
        instance = new DrawerBorderPainter(orientation);
        _sInstances[orientation] = instance;
      }
      return instance;
    }

    private DrawerBorderPainter(int orientation)
    {
      // The wrapped fixed painter adds a further one-pixel inset on every side inside this border.
      super(new FixedBorderPainter(1, 1, 1, 1));
      _orientation = orientation;
    }

    @Override
    protected ImmInsets getOwnInsets(PaintContext ctx)
    {
      return _BORDER_INSETS[_orientation];
    }

    @Override
    protected void paintBorder(PaintContext ctx, Graphics g,
                               int x, int y, int width, int height)
    {
        Color oldColor = g.getColor();

        // b and r are the last pixel row and column inside the area, so lines drawn on them stay
        // within width and height.
        int b = y + height - 1;
        int r = x + width - 1;

        // Get the various shadow colors
        Color dshadow = ctx.getPaintUIDefaults().
            getColor(LookAndFeel.CONTROL_DK_SHADOW);

        switch(_orientation)
        {
            // Orientation 0: white top, shadow bottom and right, with no left edge, matching its
            // zero left inset.
            case 0:
              g.setColor(Color.white);
              g.drawLine(x, y, r-1, y);
              g.setColor(dshadow);
              g.drawLine(x, b, r-1, b);
              g.drawLine(r, y+1, r, b-1);
              break;
            // Orientation 1: white left and top, shadow right, with no bottom edge.
            case 1:
              g.setColor(Color.white);
              g.drawLine(x, y+1, x, b);
              g.drawLine(x+1, y, r-1, y);
              g.setColor(dshadow);
              g.drawLine(r, y+1, r, b);
              break;
            // Orientation 2: white left, shadow bottom and right, with no top edge.
            case 2:
              g.setColor(Color.white);
              g.drawLine(x, y, x, b-1);
              g.setColor(dshadow);
              g.drawLine(x+1, b, r-1, b);
              g.drawLine(r, y, r, b-1);
              break;
            // Orientation 3: white top and left, shadow bottom, with no right edge.
            case 3:
              g.setColor(Color.white);
              g.drawLine(x+1, y, r, y);
              g.drawLine(x, y+1, x, b-1);
              g.setColor(dshadow);
              g.drawLine(x+1, b, r, b);
              break;
            default:
              throw new IllegalArgumentException();
        }

        g.setColor(oldColor);
    }

    @Override
    protected boolean isBorderTransparent(PaintContext ctx)
    {
        return true;
    }

    private int _orientation;
}
