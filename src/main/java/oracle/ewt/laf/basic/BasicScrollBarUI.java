/*
 * Hands out shared painters for the parts of a scroll bar: arrows chosen by the bar's orientation,
 * a track, a thumb and a block track. The painters keep no per-bar state and fetch their colors
 * through _color on each paint, so changed defaults show on the next repaint. The arrow array is
 * indexed by the _UP to _RIGHT constants, which must stay 0 to 3 in the order the array is built.
 */
package oracle.ewt.laf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.lwAWT.LWScrollbar;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.FGBGColorChange;
import oracle.ewt.painter.FilledRectPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.ScrollBarUI;

/**
 * The scroll bar UI read from the UI defaults: arrows pointing along the
 * bar, a track in the scroll bar color, a raised thumb, and the block
 * scrolled part in the foreground color.
 */
public class BasicScrollBarUI extends BasicComponentUI implements ScrollBarUI
{
  public BasicScrollBarUI()
  {
  }

  public Painter getIncrementPainter(LWScrollbar scrollbar)
  {
    // A vertical bar increments with the down arrow; any other orientation gets the right arrow.
    return (scrollbar.getOrientation() == LWScrollbar.VERTICAL) ?
      _sArrows[_DOWN] : _sArrows[_RIGHT];
  }

  public Painter getDecrementPainter(LWScrollbar scrollbar)
  {
    return (scrollbar.getOrientation() == LWScrollbar.VERTICAL) ?
      _sArrows[_UP] : _sArrows[_LEFT];
  }

  public Painter getTrackPainter(LWScrollbar scrollbar)
  {
    return _sTrack;
  }

  public Painter getThumbPainter(LWScrollbar scrollbar)
  {
    return _sThumb;
  }

  public Painter getBlockTrackPainter(LWScrollbar scrollbar)
  {
    return _sBlockTrack;
  }

  /**
   * Uses the fallback both when the context has no defaults and when the key has no color.
   */
  private static Color _color(PaintContext ctx, Object key, Color fallback)
  {
    UIDefaults defaults = ctx.getPaintUIDefaults();
    Color color = (defaults != null) ? defaults.getColor(key) : null;
    return (color != null) ? color : fallback;
  }

  // A triangle pointing up, down, left or right, in the graphics color.
  private static class Arrow extends AbstractPainter
  {
    Arrow(int direction)
    {
      _direction = direction;
    }

    public Dimension getMinimumSize(PaintContext ctx)
    {
      return new Dimension(_SIZE, _SIZE);
    }

    public void paint(PaintContext ctx, Graphics g,
                      int x, int y, int width, int height)
    {
      int cx = x + width / 2;
      int cy = y + height / 2;
      // The arrow size is a quarter of the shorter side, but never under 2 rows; a 16 by 16 area
      // gives n = 4.
      int n = Math.max(2, Math.min(width, height) / 4);

      // Row i is 2i + 1 pixels long; for _UP in a 16 by 16 area at 0,0 the rows lie at y 6 to 9
      // with lengths 1, 3, 5 and 7, the point at the top.
      for (int i = 0; i < n; i++)
      {
        switch (_direction)
        {
          case _UP:
            g.drawLine(cx - i, cy - n / 2 + i, cx + i, cy - n / 2 + i);
            break;
          case _DOWN:
            g.drawLine(cx - i, cy + n / 2 - i, cx + i, cy + n / 2 - i);
            break;
          case _LEFT:
            g.drawLine(cx - n / 2 + i, cy - i, cx - n / 2 + i, cy + i);
            break;
          // Every direction other than the three above, _RIGHT included, draws a point facing
          // right.
          default:
            g.drawLine(cx + n / 2 - i, cy - i, cx + n / 2 - i, cy + i);
            break;
        }
      }
    }

    public int getRepaintFlags(PaintContext ctx)
    {
      return 1; // enabledness
    }

    private final int _direction;
  }

  private static class Track extends AbstractPainter
  {
    public void paint(PaintContext ctx, Graphics g,
                      int x, int y, int width, int height)
    {
      // Fills the whole given area, which is why isTransparent reports false.
      g.setColor(_color(ctx, LookAndFeel.SCROLLBAR, Color.lightGray));
      g.fillRect(x, y, width, height);
    }

    public boolean isTransparent(PaintContext ctx)
    {
      return false;
    }
  }

  private static class Thumb extends AbstractPainter
  {
    public Dimension getMinimumSize(PaintContext ctx)
    {
      // With _SIZE 16 the thumb is at least 10 by 10.
      return new Dimension(_SIZE / 2 + 2, _SIZE / 2 + 2);
    }

    public void paint(PaintContext ctx, Graphics g,
                      int x, int y, int width, int height)
    {
      // Right and bottom edges are the last pixel inside the area, so the frame lines stay within
      // width by height.
      int r = x + width - 1;
      int b = y + height - 1;
      g.setColor(_color(ctx, LookAndFeel.CONTROL, Color.lightGray));
      g.fillRect(x, y, width, height);
      g.setColor(_color(ctx, LookAndFeel.CONTROL_LT_HIGHLIGHT, Color.white));
      g.drawLine(x, y, r, y);
      g.drawLine(x, y, x, b);
      g.setColor(_color(ctx, LookAndFeel.CONTROL_DK_SHADOW, Color.gray));
      g.drawLine(x, b, r, b);
      g.drawLine(r, y, r, b);
    }

    public boolean isTransparent(PaintContext ctx)
    {
      return false;
    }
  }

  private static final int _UP = 0;
  private static final int _DOWN = 1;
  private static final int _LEFT = 2;
  private static final int _RIGHT = 3;
  private static final int _SIZE = 16;

  private static final Painter[] _sArrows =
  {
    new Arrow(_UP), new Arrow(_DOWN), new Arrow(_LEFT), new Arrow(_RIGHT)
  };
  private static final Painter _sTrack = new Track();
  private static final Painter _sThumb = new Thumb();
  /**
   * The block track is the filled rectangle painter wrapped in a color change.
   */
  private static final Painter _sBlockTrack =
    new FGBGColorChange(FilledRectPainter.getPainter(), true);
}
