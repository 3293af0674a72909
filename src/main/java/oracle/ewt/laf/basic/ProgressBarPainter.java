/*
 * Paints a progress bar from a StringRangeModel found under the "Model" paint data key. The bar is
 * filled with the highlight color in proportion to the value, and the model's string is centered
 * over it. Text over the filled part uses the highlight text color, and a string that crosses the
 * fill edge is drawn twice under complementary clips so each part gets its own color. Size methods
 * derive the minimum from font metrics and the model's longest string, and the preferred width
 * from the model's range, capped at 100. getPercent and getModel fall back to zero and to a shared
 * empty model when the data is missing or of another type.
 */
package oracle.ewt.laf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Shape;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.graphics.GraphicUtils;
import oracle.ewt.meter.BoundedRangeModel;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.StringRangeModel;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/**
 * Basic LAF painter for ProgressBar.
 *
 * @version $Id$
 */

public class ProgressBarPainter extends AbstractPainter
{

    protected ProgressBarPainter()
    {
        // Scope defined to protect instances of class from creation
    }

    public static Painter getPainter()
    {
        // Created lazily on first request and then shared.
        if (_sInstance == null)
            _sInstance = new ProgressBarPainter();
        return _sInstance;
    }

    public void paint(PaintContext ctx, Graphics g,
                      int x, int y, int width, int height)
    {
        Color oldColor = g.getColor();

        StringRangeModel model = getModel(ctx);
        double percent = getPercent(model);
        UIDefaults defs = ctx.getPaintUIDefaults();

        Color fillColor = defs.getColor(LookAndFeel.TEXT_HIGHLIGHT);
        // Example: width 200 and percent 0.3 give endX 60; at percent 0 nothing is filled.
        int endX = (int) (width * percent);

        if (endX > 0)
        {
            g.setColor(fillColor);
            g.fillRect(x, y, endX, height);
            g.setColor(oldColor);
        }

        String value = model.getStringValue(ctx.getPaintLocale());
        if (value != null)
        {
            final Font fnt = ctx.getPaintFont();
            final FontMetrics fm = ctx.getFontMetrics(fnt);
            int stringWidth = fm.stringWidth(value);
            // Horizontal centering is clamped at 0, so a string wider than the bar starts at the
            // left edge and runs off the right.
            int stringX = (width - stringWidth) / 2;
            if (stringX < 0)
                stringX = 0;
            int ascent = fm.getAscent();
            // The baseline is placed so that the ascent-plus-descent box sits vertically centered.
            int stringY = (height - (ascent + fm.getDescent())) / 2 + ascent;
            // Example: endX 60, stringX 40, stringWidth 50 means the fill ends mid-string, so the
            // split path runs; with stringX 75 the fill ends before the text and it is drawn in
            // the plain color.
            if (endX > stringX)
            {
                Color textHilite = defs.getColor(LookAndFeel.TEXT_HIGHLIGHT_TEXT);
                g.setColor(textHilite);
                if (endX < stringX + stringWidth)
                {
                    // The string straddles the filled part: draw each half
                    // clipped in its own color.
                    Shape oclip = g.getClip();
                    // endX and stringX are relative to x, so the offset is added here just as it
                    // is for the drawn string.
                    g.clipRect(x, y, endX, height);
                    GraphicUtils.drawString(g, value, x + stringX, y + stringY);
                    g.setClip(oclip);
                    g.setColor(oldColor);
                    // The second pass clips to the unfilled remainder and draws the same string in
                    // the original color.
                    g.clipRect(x + endX, y, width - endX, height);
                    GraphicUtils.drawString(g, value, x + stringX, y + stringY);
                    g.setClip(oclip);
                }
                else
                {
                    GraphicUtils.drawString(g, value, x + stringX, y + stringY);
                    g.setColor(oldColor);
                }
            }
            else
            {
                g.setColor(oldColor);
                GraphicUtils.drawString(g, value, x + stringX, y + stringY);
            }
        }
    }

    public Dimension getMinimumSize(PaintContext ctx)
    {
        // Height is one line of the paint font, and width is the model's longest string.
        return new Dimension(getMinimumWidth(ctx), getMinimumHeight(ctx));
    }

    @Override
    public Dimension getPreferredSize(PaintContext ctx)
    {
        BoundedRangeModel model = (BoundedRangeModel)
            ctx.getPaintData("Model");

        Dimension ps = getMinimumSize(ctx);

        if (model != null)
        {
            // There is a limit to the displayable range
            int len = model.getMaximum() - model.getMinimum();
            // Example: a range of 500 is capped at 100, and that replaces the minimum width only
            // when it is larger.
            if (len > _MAX_PREFERRED_RANGE)
                len = _MAX_PREFERRED_RANGE;
            if (len > ps.width)
                ps.width = len;
        }

        return ps;
    }

    @Override
    public int getRepaintFlags(PaintContext ctx)
    {
        // Reports no state dependencies for repainting.
        return 0;
    }


    protected int getMinimumWidth(PaintContext ctx)
    {
      StringRangeModel model = getModel(ctx);

      final Font fnt = ctx.getPaintFont();
      final FontMetrics fm = ctx.getFontMetrics(fnt);

      String maxVal =
        model.getMaximumLengthString(ctx.getPaintLocale(), fm);

      // With no longest string from the model the minimum width is 0.
      if (maxVal != null)
        return fm.stringWidth(maxVal);

      return 0;
    }

    protected int getMinimumHeight(PaintContext ctx)
    {
      final Font fnt = ctx.getPaintFont();
      FontMetrics fm = ctx.getFontMetrics(fnt);

      return fm.getAscent() + fm.getDescent();
    }


    // Given the model, returns the value as a fraction between 0 and 1.

    protected double getPercent(BoundedRangeModel model)
    {
      int value = 0;
      int min = 0;
      int max = 0;

      // A null model leaves value, min and max at 0, giving 0.0.
      if (model != null)
      {
        value = model.getValue();
        min = model.getMinimum();
        max = model.getMaximum();
      }

      // If value == min, then the percentage is 0.0.
      // If value == max, then the percentage is 1.0.
      // Otherwise, the percentage is (value - min) / (max - min)

      double percentage = 0.0;

      // Testing value == min first also returns 0.0 when min equals max, so the division below
      // never runs with a zero range. Example: value 25, min 0, max 200 gives 0.125.
      if (value == min)
        percentage = 0.0;
      else if (value == max)
        percentage = 1.0;
      else
        percentage = ((double)value - min) / (max - min);

      return percentage;
    }

    protected StringRangeModel getModel(PaintContext ctx)
    {
        // We might not have a model, or our data might be of the wrong type.
        // In that case an empty range model is used.

        Object data = ctx.getPaintData("Model");

        // Other data types are ignored rather than cast.
        if (data != null && (data instanceof StringRangeModel))
            return (StringRangeModel) data;
        else
        {
            // The fallback model has min, max and value all 0, so the bar paints empty; it is
            // created once and reused.
            if (_sFullRangeModel == null)
                _sFullRangeModel = new BoundedRangeModelImpl(0, 0, 0);
            return _sFullRangeModel;
        }
    }

    // The maximum range we support for determining the preferred width
    private static final int _MAX_PREFERRED_RANGE = 100;

    private static Painter _sInstance;
    /**
     * Shared empty model returned by getModel when no usable model is present.
     */
    private static StringRangeModel _sFullRangeModel;

}
