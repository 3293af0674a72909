package oracle.dss.gauge;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

/**
 * One line of gauge text: measured with <code>getLabelDim</code> and drawn in
 * its box with its font and colour (black when none is set).
 */
class Label
{
  /**
   * Fonts for the callers to set on a label. Label itself never chooses one.
   */
  static final Font DEFAULT_9PT_FONT = new Font("Dialog", Font.PLAIN, 9);
  static final Font DEFAULT_10PT_FONT = new Font("Dialog", Font.PLAIN, 10);

  private Font m_font;
  private Color m_fontColor;

  void setFont(Font font)
  {
    m_font = font;
  }

  void setFontColor(Color color)
  {
    m_fontColor = color;
  }

  /**
   * The width and height of the text in the font; a null font measures with
   * the graphics' own font.
   */
  static Dimension getLabelDim(Graphics2D g, Font font, String text)
  {
    // Measured with the given font, not the label's own, so a caller can size a box before the
    // font is set.
    FontMetrics fm = font != null ? g.getFontMetrics(font) : g.getFontMetrics();
    return new Dimension(fm.stringWidth(text), fm.getHeight());
  }

  /**
   * Draws the text from the box's left edge, on the baseline of the box's first
   * line; what passes the box is clipped.
   */
  void drawLabel(Graphics2D g, String text, Rectangle rect)
  {
    Font oldFont = g.getFont();
    Color oldColor = g.getColor();
    // Font, colour and clip are saved so the caller's graphics is the same afterwards.
    Shape oldClip = g.getClip();
    if (m_font != null)
      g.setFont(m_font);
    g.setColor(m_fontColor != null ? m_fontColor : Color.black);
    // clipRect intersects with the clip already set, so the text stays inside both.
    g.clipRect(rect.x, rect.y, rect.width, rect.height);
    // Ascent is read after setFont, so the top of the glyphs meets the box's top.
    g.drawString(text, rect.x, rect.y + g.getFontMetrics().getAscent());
    g.setClip(oldClip);
    g.setColor(oldColor);
    g.setFont(oldFont);
  }
}
