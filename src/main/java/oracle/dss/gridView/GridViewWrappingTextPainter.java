package oracle.dss.gridView;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.Serializable;
import java.util.Locale;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.WrappingTextPainter;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.text.WrappedText;

/**
 * Paints the text of a grid view cell over as many lines as its width needs, broken at words.
 * The lines and where they start come from getWrappedTextHandle, which subclasses override to
 * indent or narrow the text; when the lines do not all fit in the height, the last line that
 * fits takes the rest of the text and ends in an ellipsis.
 */
public class GridViewWrappingTextPainter extends WrappingTextPainter implements Serializable
{
  public GridViewWrappingTextPainter()
  {
    super(WordWrapper.getTextWrapper());
  }

  public GridViewWrappingTextPainter(Object key)
  {
    super(WordWrapper.getTextWrapper(), key);
  }

  /**
   * The size the wrapped text takes in bounds of the given width: its widest line, no wider than
   * the bounds, and the height of all its lines.
   */
  public Dimension getSize(PaintContext context, int boundsWidth, int boundsHeight)
  {
    String s = getStringData(context);
    Font font = context.getPaintFont();
    // No text or no font measures 0 by 0.
    if (s == null || font == null)
      return new Dimension(0, 0);
    FontMetrics fm = context.getFontMetrics(font);
    // Measured from x 0; only the width matters here.
    WrappedTextHandle handle = getWrappedTextHandle(s, boundsWidth, fm,
                                                    context.getPaintLocale(), context, 0);
    int width = 0;
    for (int i = 0; i < handle.getLineCount(); i++)
      width = Math.max(width, fm.stringWidth(handle.getLine(i)));
    // Example: three lines of a font 15 pixels high take 45 pixels.
    return new Dimension(Math.min(width, boundsWidth), handle.getLineCount() * fm.getHeight());
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    String s = getStringData(context);
    Font font = context.getPaintFont();
    if (s == null || font == null)
      return;

    Color old = g.getColor();
    Color fg = context.getPaintForeground();
    if (fg != null)
      g.setColor(fg);
    g.setFont(font);
    FontMetrics fm = context.getFontMetrics(font);
    WrappedTextHandle handle = getWrappedTextHandle(s, width, fm, context.getPaintLocale(),
                                                    context, x);
    int lines = handle.getLineCount();
    int lineHeight = fm.getHeight();
    // At least one line is painted even in a cell lower than a line, and the inner max keeps a
    // zero line height from dividing by zero. Example: height 40 and line height 15 fit 2 lines.
    int fitting = Math.max(1, height / Math.max(1, lineHeight));
    float alignment = context.getInteriorAlignmentX();
    int ellipsisWidth = fm.stringWidth(_ELLIPSIS);
    for (int i = 0; i < lines && i < fitting; i++)
    {
      String line = handle.getLine(i);
      if (i == fitting - 1 && i < lines - 1)
      {
        // The last line that fits carries the rest, which paintText cuts to an ellipsis.
        StringBuffer rest = new StringBuffer(line);
        for (int j = i + 1; j < lines; j++)
          rest.append(' ').append(handle.getLine(j));
        line = rest.toString();
        // Joined text that fits would not be cut, so the ellipsis is added to show that lines were
        // dropped.
        if (fm.stringWidth(line) <= handle.getWidth())
          line = line + _ELLIPSIS;
      }
      // y is the top of the cell; each line's baseline is its top plus the font's ascent.
      paintText(context, g, fm, line, handle.getTextX(), y + i * lineHeight + fm.getAscent(),
                handle.getWidth(), alignment, ellipsisWidth);
    }
    // The color is put back; the font set above is not.
    g.setColor(old);
  }

  /**
   * The text broken into lines no wider than width, by the line breaking rules of the locale.
   */
  protected WrappedText _getWrappedText(String string, int width, FontMetrics fontMetrics,
                                        Locale paintLocale)
  {
    // A negative width is wrapped as 0.
    return new WrappedText(string, getTextWrapper(), Math.max(0, width), fontMetrics,
                           paintLocale, false);
  }

  /**
   * The lines of the text with the x they start at and the width they may take: here the text
   * wrapped to the whole width from textX.
   */
  protected WrappedTextHandle getWrappedTextHandle(String string, int width,
                                                   FontMetrics fontMetrics, Locale paintLocale,
                                                   PaintContext paintContext, int textX)
  {
    return new WrappedTextHandle(textX, width, _getWrappedText(string, width, fontMetrics,
                                                               paintLocale));
  }

  /**
   * Wrapped text with the x its lines start at and the width they are painted in.
   */
  protected static class WrappedTextHandle
  {
    public WrappedTextHandle(int textX, int width, WrappedText wrappedText)
    {
      _textX = textX;
      _width = width;
      _wrappedText = wrappedText;
    }

    public int getTextX()
    {
      return _textX;
    }

    public int getWidth()
    {
      return _width;
    }

    public WrappedText getWrappedText()
    {
      return _wrappedText;
    }

    public int getLineCount()
    {
      // Without wrapped text there are no lines.
      return (_wrappedText == null) ? 0 : _wrappedText.getLineCount();
    }

    public String getLine(int index)
    {
      return _wrappedText.getLine(index);
    }

    private final int _textX;
    private final int _width;
    private final WrappedText _wrappedText;
  }

  private static final String _ELLIPSIS = "...";
}
