/*
 * Supplies list items with one shared item painter that keeps no state and reads the label, image
 * set, font, paint state and colors from the paint context on each call. getMinimumSize and paint
 * lay an item out the same way (a gap, the image if any, another gap, then the label), so the
 * reported size fits what is drawn. Any color missing from the defaults falls back to a fixed AWT
 * color. The content fill is the inherited default fill.
 */
package oracle.ewt.laf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.graphics.ImageSet;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.ListUI;

/**
 * The list UI read from the UI defaults: an item is its image and label,
 * on the highlight color when selected (paint state 0x80), framed when it
 * has the focus.
 */
public class BasicListUI extends BasicComponentUI implements ListUI
{
  public BasicListUI()
  {
  }

  public Painter getItemPainter(LWComponent list)
  {
    return _sItemPainter;
  }

  public int getItemOutset(LWComponent list)
  {
    return 1;
  }

  /**
   * Gives the background painter only when the UI defaults hold a background color under this
   * list's key, else no fill.
   */
  public Painter getContentFill(LWComponent list)
  {
    return getDefaultFill(list);
  }

  private static class ItemPainter extends AbstractPainter
  {
    public Dimension getMinimumSize(PaintContext ctx)
    {
      // A context without a font is measured with the Dialog 12 fallback that paint also uses, so
      // size and drawing agree.
      Font font = ctx.getPaintFont();
      FontMetrics fm = ctx.getFontMetrics((font != null) ? font : _FONT);
      Object label = ctx.getPaintData(PaintContext.LABEL_KEY);
      Image image = _getImage(ctx);
      int width = (label == null) ? 0 : fm.stringWidth(label.toString());
      int height = fm.getHeight();
      if (image != null)
      {
        // An image that is not yet loaded reports a negative width; clamping it to 0 keeps the gap
        // but adds no width.
        width += Math.max(0, image.getWidth(ctx.getImageObserver())) + _GAP;
        height = Math.max(height, image.getHeight(ctx.getImageObserver()));
      }
      // Example: a label 40 wide, a 16 by 16 image and a font 15 high give 40 + 16 + 2 + 4 = 62
      // wide and max(15, 16) + 2 = 18 high.
      return new Dimension(width + 2 * _GAP, height + 2);
    }

    public void paint(PaintContext ctx, Graphics g,
                      int x, int y, int width, int height)
    {
      int state = ctx.getPaintState();
      UIDefaults defaults = ctx.getPaintUIDefaults();
      Color old = g.getColor();

      // The highlight fills the whole item rectangle before the image and label are drawn, so they
      // sit on top of it.
      if ((state & 0x80) != 0)
      {
        g.setColor(_color(defaults, LookAndFeel.TEXT_HIGHLIGHT, Color.blue));
        g.fillRect(x, y, width, height);
        g.setColor(_color(defaults, LookAndFeel.TEXT_HIGHLIGHT_TEXT, Color.white));
      }
      else
        g.setColor(old);

      int tx = x + _GAP;
      Image image = _getImage(ctx);
      if (image != null)
      {
        int ih = Math.max(0, image.getHeight(ctx.getImageObserver()));
        // Centers the image vertically: an item 18 high with a 16 high image draws it at y + 1.
        g.drawImage(image, tx, y + (height - ih) / 2, ctx.getImageObserver());
        tx += Math.max(0, image.getWidth(ctx.getImageObserver())) + _GAP;
      }

      Object label = ctx.getPaintData(PaintContext.LABEL_KEY);
      if (label != null)
      {
        Font font = ctx.getPaintFont();
        if (font == null)
          font = _FONT;
        FontMetrics fm = ctx.getFontMetrics(font);
        g.setFont(font);
        // Centers the text line vertically: with height 18, a font height of 15 and an ascent of
        // 12, the baseline is y + 1 + 12.
        g.drawString(label.toString(), tx,
                     y + (height - fm.getHeight()) / 2 + fm.getAscent());
      }

      if ((state & 0x20) != 0)
        g.drawRect(x, y, width - 1, height - 1);

      // Puts back the color found on entry, so the caller's graphics color is unchanged after
      // painting.
      g.setColor(old);
    }

    public int getRepaintFlags(PaintContext ctx)
    {
      // enabledness, focus, font, foreground
      return 1 | 0x20 | 0x100 | 0x200;
    }

    private static Image _getImage(PaintContext ctx)
    {
      // The image set picks its image by the paint state, so a selected item can show another
      // image; paint data that is not an ImageSet means no image.
      Object data = ctx.getPaintData(PaintContext.IMAGESET_KEY);
      if (data instanceof ImageSet)
        return ((ImageSet)data).getImage(ctx.getPaintState());
      return null;
    }

    private static Color _color(UIDefaults defaults, Object key, Color fallback)
    {
      Color color = (defaults != null) ? defaults.getColor(key) : null;
      return (color != null) ? color : fallback;
    }
  }

  private static final int _GAP = 2;
  private static final Font _FONT = new Font("Dialog", Font.PLAIN, 12);
  /**
   * One painter instance serves every list, which works only because it keeps no per-item state.
   */
  private static final Painter _sItemPainter = new ItemPainter();
}
