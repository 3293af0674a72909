/*
 * Holds a set of text-styling values and paints a sample string with them. Setters that can change
 * the preferred size go through _changed, which revalidates and repaints; color, border and
 * alignment setters only repaint. getPreviewFont derives the drawn font from the base font, style
 * bits, width code and baseline style, while getPreferredSize measures the base font as given.
 * paintInterior places the text by the alignments, shifts it for raised or lowered text, then
 * draws background, border, text, underline and strikethrough in that order.
 */
package oracle.bali.ewt.chooser.font;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.font.TextAttribute;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingConstants;

import oracle.bali.ewt.LWComponent;

/**
 * Shows a sample text as a {@link FontPane}'s choices would draw it: font,
 * style (bold, italic, underline, strikethrough), baseline (superscript,
 * subscript), width, text, background and border colors and alignment.
 * A pane's own preview is kept up to date by the pane; another preview
 * follows a pane given to {@link #setFontPane}.
 */
public class FontPreviewArea extends LWComponent
{
  public FontPreviewArea()
  {
    setOpaque(true);
  }

  /**
   * Follows the pane's choices from now on; null stops following.
   */
  public void setFontPane(FontPane pane)
  {
    // The old pane is unhooked first, so the area follows at most one pane.
    if (_pane != null)
      _pane.removePropertyChangeListener(_paneListener);
    _pane = pane;
    if (pane != null)
    {
      pane.addPropertyChangeListener(_paneListener);
      // The values are copied now, because the listener only reacts to later changes.
      _copyFromPane();
    }
  }

  public FontPane getFontPane()
  {
    return _pane;
  }

  public void setPreviewText(String text)
  {
    // Null becomes the empty string, so measuring and drawing always get a string.
    _text = (text == null) ? "" : text;
    _changed();
  }

  public String getPreviewText()
  {
    return _text;
  }

  public void setCurrentFont(Font font)
  {
    _font = font;
    _changed();
  }

  public Font getCurrentFont()
  {
    return _font;
  }

  /**
   * The style bits of {@link FontPane}: STYLE_BOLD, STYLE_ITALIC,
   * STYLE_UNDERLINE and STYLE_STRIKETHROUGH.
   */
  public void setFontStyle(int style)
  {
    _style = style;
    _changed();
  }

  public int getFontStyle()
  {
    return _style;
  }

  /**
   * One of FontPane's BASELINE_STYLE_REGULAR, _SUPERSCRIPT and _SUBSCRIPT.
   */
  public void setFontBaselineStyle(int style)
  {
    _baselineStyle = style;
    _changed();
  }

  public int getFontBaselineStyle()
  {
    return _baselineStyle;
  }

  /**
   * Whether the baseline is drawn, with room above and below it for raised
   * and lowered text.
   */
  public void setBaselineVisible(boolean visible)
  {
    _baselineVisible = visible;
    _changed();
  }

  public boolean isBaselineVisible()
  {
    return _baselineVisible;
  }

  /**
   * The width code of {@link FontPane#setFontWidth}, from condensed (0) to
   * expanded (4); 2 is regular.
   */
  public void setFontWidth(int width)
  {
    // Not checked here; getPreviewFont clamps it to the table when used.
    _width = width;
    _changed();
  }

  public int getFontWidth()
  {
    return _width;
  }

  public void setFontColor(Color color)
  {
    _color = color;
    // Colors do not affect the preferred size, so a repaint is enough.
    repaint();
  }

  public Color getFontColor()
  {
    return _color;
  }

  /**
   * The background of the text; null for none.
   */
  public void setFontBackgroundColor(Color color)
  {
    _backgroundColor = color;
    repaint();
  }

  public Color getFontBackgroundColor()
  {
    return _backgroundColor;
  }

  public void setFontBorderColor(Color color)
  {
    _borderColor = color;
    repaint();
  }

  public Color getFontBorderColor()
  {
    return _borderColor;
  }

  public void setFontBorderVisible(boolean visible)
  {
    _borderVisible = visible;
    repaint();
  }

  public boolean isFontBorderVisible()
  {
    return _borderVisible;
  }

  /**
   * One of FontPane's HORIZONTAL_ALIGNMENT values.
   */
  public void setFontHorizontalAlignment(int alignment)
  {
    _horizontalAlignment = alignment;
    repaint();
  }

  public int getFontHorizontalAlignment()
  {
    return _horizontalAlignment;
  }

  /**
   * One of FontPane's VERTICAL_ALIGNMENT values.
   */
  public void setFontVerticalAlignment(int alignment)
  {
    _verticalAlignment = alignment;
    repaint();
  }

  public int getFontVerticalAlignment()
  {
    return _verticalAlignment;
  }

  /**
   * The font the text is drawn in: the current font with the style's bold
   * and italic, the width, and a smaller size when raised or lowered.
   */
  public Font getPreviewFont()
  {
    // The base font falls back to the component's font, then to 12-point plain Dialog.
    Font font = (_font != null) ? _font : getFont();
    if (font == null)
      font = new Font("Dialog", Font.PLAIN, 12);

    // Bold and italic are only added to the base font's style, so a bold base font stays bold with
    // style 0.
    int awtStyle = font.getStyle();
    if ((_style & FontPane.STYLE_BOLD) != 0)
      awtStyle |= Font.BOLD;
    if ((_style & FontPane.STYLE_ITALIC) != 0)
      awtStyle |= Font.ITALIC;

    float size = font.getSize2D();
    // Raised or lowered text is two thirds of the size: 12 points give 8.
    if (_baselineStyle != FontPane.BASELINE_STYLE_REGULAR)
      size = size * 2 / 3;

    Map attributes = new HashMap();
    // The width code is clamped to the table: 7 gives index 4 and factor 1.5, and -1 gives 0.75.
    attributes.put(TextAttribute.WIDTH,
                   Float.valueOf(_WIDTHS[Math.max(0, Math.min(_width, _WIDTHS.length - 1))]));
    return font.deriveFont(awtStyle, size).deriveFont(attributes);
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();

    // Uses the base font rather than getPreviewFont, so bold, width and the reduced size leave the
    // preferred size unchanged.
    Font font = (_font != null) ? _font : getFont();
    if (font == null)
      font = new Font("Dialog", Font.PLAIN, 12);
    FontMetrics metrics = getFontMetrics(font);
    // Example: metrics height 15 with the baseline shown gives 30 + 8 + 2 = 40.
    int height = metrics.getHeight() * (_baselineVisible ? 2 : 1);
    return new Dimension(metrics.stringWidth(_text) + 2 * _MARGIN + 2,
                         height + 2 * _MARGIN + 2);
  }

  protected void paintInterior(Graphics g)
  {
    Dimension size = getInnerSize();
    Font font = getPreviewFont();
    g.setFont(font);
    FontMetrics metrics = g.getFontMetrics();
    int textWidth = metrics.stringWidth(_text);
    int textHeight = metrics.getAscent() + metrics.getDescent();

    int x;
    switch (_horizontalAlignment)
    {
      case SwingConstants.CENTER:
        // Centering ignores the margin, and text wider than the area gets a negative x.
        x = (size.width - textWidth) / 2;
        break;
      case SwingConstants.RIGHT:
        x = size.width - _MARGIN - textWidth;
        break;
      case SwingConstants.TRAILING:
        // LEADING and TRAILING follow the component orientation, so right-to-left swaps the two
        // ends.
        x = getComponentOrientation().isLeftToRight() ? size.width - _MARGIN - textWidth : _MARGIN;
        break;
      case SwingConstants.LEADING:
        x = getComponentOrientation().isLeftToRight() ? _MARGIN : size.width - _MARGIN - textWidth;
        break;
      default:
        // LEFT and any unknown value start at the left margin.
        x = _MARGIN;
    }

    int top;
    switch (_verticalAlignment)
    {
      case SwingConstants.TOP:
        top = _MARGIN;
        break;
      case SwingConstants.BOTTOM:
        top = size.height - _MARGIN - textHeight;
        break;
      default:
        // CENTER and any unknown value center the text's ascent plus descent.
        top = (size.height - textHeight) / 2;
    }
    // The guide line uses the unshifted top, so raised or lowered text moves away from the line
    // that is drawn.
    int baseline = top + metrics.getAscent();

    int shift = 0;
    // The shift uses the metrics of the reduced preview font. With ascent 9, superscript gives -9
    // / 2 = -4; with descent 2, subscript gives +3.
    if (_baselineStyle == FontPane.BASELINE_STYLE_SUPERSCRIPT)
      shift = -metrics.getAscent() / 2;
    else if (_baselineStyle == FontPane.BASELINE_STYLE_SUBSCRIPT)
      shift = metrics.getDescent() + 1;

    if (_baselineVisible)
    {
      g.setColor(Color.lightGray);
      g.drawLine(0, baseline, size.width, baseline);
    }

    // The background and border boxes use the shifted top, so they move with the text.
    int textY = top + shift;
    if (_backgroundColor != null)
    {
      g.setColor(_backgroundColor);
      // The background reaches one pixel past the text on each side, and the border's drawRect
      // spans x-2 to x+textWidth+1, just outside it.
      g.fillRect(x - 1, textY - 1, textWidth + 2, textHeight + 2);
    }
    if (_borderVisible && (_borderColor != null))
    {
      g.setColor(_borderColor);
      g.drawRect(x - 2, textY - 2, textWidth + 3, textHeight + 3);
    }

    Color color = (_color != null) ? _color : getForeground();
    // Disabled, the text and its lines are gray, while the background and border keep their
    // colors.
    g.setColor(isEnabled() ? color : Color.gray);
    int textBaseline = baseline + shift;
    g.drawString(_text, x, textBaseline);
    if ((_style & FontPane.STYLE_UNDERLINE) != 0)
      g.drawLine(x, textBaseline + 1, x + textWidth, textBaseline + 1);
    if ((_style & FontPane.STYLE_STRIKETHROUGH) != 0)
    {
      // The strike line sits a third of the ascent above the baseline: with ascent 9 it is 3
      // pixels up.
      int y = textBaseline - metrics.getAscent() / 3;
      g.drawLine(x, y, x + textWidth, y);
    }
  }

  private void _changed()
  {
    revalidate();
    repaint();
  }

  private void _copyFromPane()
  {
    // Border visibility, baseline visibility and the text are not taken from the pane and stay as
    // set on this area.
    FontPane pane = _pane;
    _font = pane.getCurrentFont();
    _style = pane.getFontStyle();
    _baselineStyle = pane.getFontBaselineStyle();
    _width = pane.getFontWidth();
    _color = pane.getFontColor();
    _backgroundColor = pane.getFontBackgroundColor();
    _borderColor = pane.getBorderColor();
    _horizontalAlignment = pane.getFontHorizontalAlignment();
    _verticalAlignment = pane.getFontVerticalAlignment();
    _changed();
  }

  /**
   * Kept in a field so that setFontPane can remove the same listener object it added. Any property
   * change of the pane causes a full copy.
   */
  private final PropertyChangeListener _paneListener = new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        if (_pane != null)
          _copyFromPane();
      }
    };

  private static final int _MARGIN = 4;
  /**
   * Glyph width factors indexed by width code; code 2 gives 1.0.
   */
  private static final float[] _WIDTHS = { 0.75f, 0.875f, 1.0f, 1.25f, 1.5f };

  private FontPane _pane;
  private String _text = "AaBbYyZz";
  private Font _font;
  private int _style;
  private int _baselineStyle = FontPane.BASELINE_STYLE_REGULAR;
  private boolean _baselineVisible;
  private int _width = 2;
  private Color _color;
  private Color _backgroundColor;
  private Color _borderColor;
  private boolean _borderVisible;
  private int _horizontalAlignment = SwingConstants.LEFT;
  private int _verticalAlignment = SwingConstants.CENTER;
}
