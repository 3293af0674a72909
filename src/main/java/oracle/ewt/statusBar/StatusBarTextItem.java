/*
 * A status item that draws one line of text and sizes itself either from a fixed width or from the
 * measured width of a prototype text or its own text. Null text is stored as the empty string, so
 * painting and measuring always get a string. The minimum size is the same as the preferred size.
 */
package oracle.ewt.statusBar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A status bar item showing a line of text; its width is given, or that of
 * a prototype text.
 */
public class StatusBarTextItem extends StatusBarItem
{
  public StatusBarTextItem(String text, int width, boolean resizable)
  {
    super(resizable);
    _text = (text == null) ? "" : text;
    _width = width;
  }

  public StatusBarTextItem(String text, String prototypeValue, boolean resizable)
  {
    super(resizable);
    _text = (text == null) ? "" : text;
    _prototype = prototypeValue;
    // A width of -1 means the width is measured; a prototype keeps it the same while the shown
    // text changes.
    _width = -1;
  }

  public String getText()
  {
    return _text;
  }

  public void setText(String text)
  {
    _text = (text == null) ? "" : text;
    repaint();
  }

  public Dimension getPreferredSize()
  {
    FontMetrics fm = getFontMetrics(_getFont());
    // A non-negative width is used as it is; otherwise the measured width gets 6 more, 3 pixels on
    // each side, which matches the x offset of 3 used in painting; the height is the font height
    // plus 4.
    int width = (_width >= 0) ? _width
      : fm.stringWidth((_prototype != null) ? _prototype : _text) + 6;
    return new Dimension(width, fm.getHeight() + 4);
  }

  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  public void paintInterior(Graphics g)
  {
    Font font = _getFont();
    FontMetrics fm = getFontMetrics(font);
    Dimension size = getInnerSize();
    Color fg = getForeground();
    g.setFont(font);
    g.setColor((fg != null) ? fg : Color.black);
    // The baseline centres the font's height in the inner height; with an inner height of 20, a
    // font height of 15 and an ascent of 12, it is 20 - 15 = 5, halved to 2, plus 12, which is 14.
    g.drawString(_text, 3, (size.height - fm.getHeight()) / 2 + fm.getAscent());
  }

  private Font _getFont()
  {
    Font font = getFont();
    // A fallback font lets the item measure and paint while it has no font of its own.
    return (font != null) ? font : new Font("Dialog", Font.PLAIN, 12);
  }

  private String _text;
  private String _prototype;
  private final int _width;
}
