package oracle.ewt.font;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ResourceBundle;

import oracle.ewt.LookAndFeel;
import oracle.ewt.graphics.GraphicUtils;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.LocaleUtils;

/**
 * FontPreviewArea provides a preview area which displays sample text in the specified or current font.
 * This class provides properties such as:
 * <li> font color
 * <li> font background color
 * <li> font border color
 * <li> showing/hiding baseline indicator
 * <li> setting font style
 * <li> setting font baseline style
 * <li> example text for this preview area
 * <li> showing/hiding border on font background
 * <li> setting font horizontal alignment
 * <li> setting font vertical alignment
 * <p>
 */
public class FontPreviewArea extends LWComponent {
  //---------------------------------------------------------------------------
  //---- Private static members --------------------------------------
  //---------------------------------------------------------------------------

  /**
   * Base resource key for the example text
   */
  private static final String _KEY_EXAMPLE_TEXT = "FONTPANE.EXAMPLE_TEXT";

  /**
   * Minimum width of the font preview area
   */
  private static final int _MIN_WIDTH = 100;

  /**
   * Minimum height of the font preview area
   */
  private static final int _MIN_HEIGHT = 100;

  /**
   * Margins between the component border and the font background
   */
  private static final int _OUTER_HINSETS = 8;
  private static final int _OUTER_VINSETS = 8;

  /**
   * Margins between the font background and the text
   */
  private static final int _INNER_HINSETS = 4;
  private static final int _INNER_VINSETS = 4;

  /**
   * Resource Bundle
   */
  private static final String _RESOURCE = "oracle.ewt.font.resource.FontBundle";

  /**
   * Font Color
   */
  private Color _fontColor;

  /**
   * Font Border Color
   */
  private Color _fontBorderColor;

  /**
   * Font Background Color
   */
  private Color _fontBackground;

  /**
   * Font Horizontal Alignment
   */
  private int _hAlignment;

  /**
   * Font Vertical Alignment
   */
  private int _vAlignment;

  /**
   * Font Style flags
   */
  private int _fontStyle;

  /**
   * Font Baseline Style
   */
  private int _fontBaselineStyle;

  /**
   * Example text for this preview area
   */
  private String _exampleText;

  /**
   * true if Font Border is visible
   */
  private boolean _fontBorderVisible;

  /**
   * true if Baseline is visible
   */
  private boolean _baselineVisible;

  /**
   * Current Font
   */
  private Font _currentFont;

  //---------------------------------------------------------------------------
  //---- Public constructors -------------------------------------------------
  //---------------------------------------------------------------------------

  /**
   * Constructs a FontPreviewArea.
   */
  public FontPreviewArea() {

    // Set the defaults
    setBackground(Color.white);

    // Horizontal alignment 1 is the centered case in paintInterior's switch.
    _hAlignment = 1;
    // Vertical alignment 6 matches neither 5 (top) nor 7 (bottom), so it falls to the centered
    // default in paintInterior.
    _vAlignment = 6;

    _fontStyle = Font.PLAIN;
    // Baseline style 1 is neither 2 (superscript) nor 3 (subscript), so the text sits on the
    // normal baseline.
    _fontBaselineStyle = 1;

  }

  /**
   * @return The Current Font
   */
  public Font getCurrentFont() {
    // The fallback is cached, so a later change to the component font is not picked up until
    // setCurrentFont is called.
    if (_currentFont == null)
    {
      _currentFont = getFont();
    }
    return _currentFont;
  }

  /**
   * Sets the Current Font and only apply bold/italic styles to the font preview area
   * @param font The font
   */
  public void setCurrentFont(
    Font font) {
    //If font is null, use the application font
    if (font == null)
    {
      font = getFont();
    }

    //Keep reference
    if (_currentFont != font)
    {
      // This is a reference comparison, so an equal but distinct Font still runs the style sync
      // below.
      _currentFont = font;
    }
    else
    {
      // We are already set on this font.
      // It is a hassle to constantly keep looking for opposite
      // styles of _currentFont and font, so just
      // returning here.
      return;
    }

    // Get the selected style values
    int fontStyle = getFontStyle();
    boolean bold1 = ((fontStyle & Font.BOLD) != 0);
    boolean ital1 = ((fontStyle & Font.ITALIC) != 0);
    // Get the actual style values
    int style = _currentFont.getStyle();
    boolean bold2 = ((style & Font.BOLD) != 0);
    boolean ital2 = ((style & Font.ITALIC) != 0);
    // since the _currentFont is only using bold/italic styles,
    // just use it to update field's bold/italic values if
    // necessary
    if (bold1 != bold2)
    {
      // Flipping the bit on a mismatch leaves it equal to the font's bold state. Bits other than
      // bold and italic, such as underline (4) and strikeout (8), are kept. Example: style 5
      // (BOLD|4) with a plain font gives 4.
      fontStyle = ((bold1) ? (fontStyle & ~Font.BOLD) :
                   (fontStyle | Font.BOLD));
    }
    if (ital1 != ital2)
    {
      fontStyle = ((ital1) ? (fontStyle & ~Font.ITALIC) :
                   (fontStyle | Font.ITALIC));
    }
    // The field is written directly rather than through setFontStyle, because setFontStyle calls
    // back into this method.
    _fontStyle = fontStyle;

    repaint();
  }

  /**
   * Specifies the color to draw the text
   * @param newColor Specifies font color
   */
  public void setFontColor(
    Color newColor) {
    // Null is accepted and makes getFontColor fall back to the look-and-feel text color on its
    // next call.
    if (_fontColor != newColor)
    {
      _fontColor = newColor;
      repaint();
    }
  }

  /**
   * @return font color for this text preview area.
   */
  public Color getFontColor() {
    if (_fontColor == null)
    {
      // The default is stored in the field, so later calls return this cached color.
      _fontColor = getUIDefaults().getColor(LookAndFeel.TEXT_TEXT);
    }
    return _fontColor;
  }

  /**
   * Specifies the font background color
   * @param newColor Specifies font background color
   */
  public void setFontBackgroundColor(
    Color newColor) {
    if (_fontBackground != newColor)
    {
      _fontBackground = newColor;
      repaint();
    }
  }

  /**
   * @return font background color for this text preview area.
   */
  public Color getFontBackgroundColor() {
    if (_fontBackground == null)
    {
      _fontBackground = getUIDefaults().getColor(LookAndFeel.TEXT);
    }
    return _fontBackground;
  }

  /**
   * Specifies the font border color
   * @param newColor Specifies font border color
   */
  public void setFontBorderColor(
    Color newColor) {
    if (_fontBorderColor != newColor)
    {
      _fontBorderColor = newColor;
      // The border color is only painted while the border is visible, so no repaint is needed
      // otherwise.
      if (isFontBorderVisible())
      {
        repaint();
      }
    }
  }

  /**
   * @return font border color for this text preview area.
   */
  public Color getFontBorderColor() {
    if (_fontBorderColor == null)
    {
      // The border defaults to the font background color and caches that value. A visible border
      // therefore blends in until a color is set, and it does not follow later background changes.
      _fontBorderColor = getFontBackgroundColor();
    }
    return _fontBorderColor;
  }

  /**
   * Returns whether a border is painted around the font background
   */
  public boolean isFontBorderVisible() {
    return _fontBorderVisible;
  }

  /**
   * Sets a border on the font background
   */
  public void setFontBorderVisible(
    boolean newVal) {
    if (_fontBorderVisible != newVal)
    {
      _fontBorderVisible = newVal;
      repaint();
    }

  }
  /**
   * Sets the horizontal alignment for the text in the font preview area
   * @param alignment Defines the value of the alignment of the font
   */
  public void setFontHorizontalAlignment(
    int alignment) {
    if (_hAlignment != alignment)
    {
         _hAlignment = alignment;
      repaint();
    }
  }

  /**
   * Returns the font horizontal alignment for the
   * text in this preview area.
   * @return Returns the value representing the alignment
   * of the text in this preview area.
   */
  public int getFontHorizontalAlignment() {
    return _hAlignment;
  }

  /**
   * Sets the vertical alignment for the text in the font preview area
   * @param alignment Defines the value of the vertical alignment of the font
   */
  public void setFontVerticalAlignment(
    int alignment) {
    if (_vAlignment != alignment)
    {
         _vAlignment = alignment;
      repaint();
    }
  }

  /**
   * Returns the font vertical alignment for the
   * text in this preview area.
   * @return Returns the value representing the vertical alignment
   * of the text in this preview area.
   */
  public int getFontVerticalAlignment() {
    return _vAlignment;
  }

  /**
   * Sets the style flags for the font in the font preview area,
   * such as Font.BOLD or Font.ITALIC, plus underline and strikeout.
   * @param style The Style of the font
   */
  public void setFontStyle(
    int style) {
    if (_fontStyle != style)
    {
         // The new style must be stored before setCurrentFont runs. That method rebuilds the
         // non-bold/italic bits from getFontStyle(), and would otherwise drop the new underline or
         // strikeout bits.
         _fontStyle = style;

      // Get the selected values
      boolean bold1 = ((style & Font.BOLD) != 0);
      boolean ital1 = ((style & Font.ITALIC) != 0);
      // Get the actual values
      Font font = getCurrentFont();
      // getCurrentFont can return null when the component has no font.
      if (font != null &&
          (font.isBold() != bold1 || font.isItalic() != ital1))
      {
        int fontStyle = Font.PLAIN;
        if (bold1)
        {
            fontStyle |= Font.BOLD;
        }
        if (ital1)
        {
            fontStyle |= Font.ITALIC;
        }
        // Only the name, size and bold/italic flags carry over to the new font. setCurrentFont
        // then finds _fontStyle already matching and leaves it unchanged.
        setCurrentFont(new Font(font.getName(), fontStyle, font.getSize()));
      }

      // A repaint is needed even when the font is unchanged, since underline or strikeout may have
      // changed.
      repaint();
    }
  }

  /**
   * Returns the font style flags for the
   * text in this preview area.
   * @return Returns the value representing the style
   * of the text in this preview area.
   */
  public int getFontStyle() {
    return _fontStyle;
  }

  /**
   * Specifies the font baseline style
   * @param style Defines the value of the baseline style of the font
   */
  public void setFontBaselineStyle(
    int style) {
    if (_fontBaselineStyle != style)
    {
         _fontBaselineStyle = style;
      repaint();
    }
  }

  /**
   * @return the font baseline style
   */
  public int getFontBaselineStyle() {
    return _fontBaselineStyle;
  }

  /**
   * @return boolean return whether baseline indicator is visible
   */
  public boolean isBaselineVisible() {
    return _baselineVisible;
  }

  /**
   * @param newVal if true, baseline indicator is visible
   */
  public void setBaselineVisible(
    boolean newVal) {
    if (_baselineVisible != newVal)
    {
      _baselineVisible = newVal;
      repaint();
    }
  }

  /**
   * Specifies the example text for this preview area
   * @param exampleText Text to display in this preview area
   */
  public void setPreviewText(
    String exampleText) {
    // Null is accepted and makes getPreviewText reload the bundle text on its next call.
    if (_exampleText != exampleText)
    {
      _exampleText = exampleText;
      repaint();
    }
  }

  /**
   * @return String return example text for this preview area
   */
  public String getPreviewText() {
    if (_exampleText == null)
    {
      // The text is read once, in the component's translation locale, and cached. ResourceBundle
      // throws MissingResourceException if the bundle or key is absent.
      ResourceBundle bundle = ResourceBundle.getBundle(_RESOURCE, LocaleUtils.getTranslationLocale(LocaleUtils.getDefaultableLocale(this)));

      _exampleText = bundle.getString(_KEY_EXAMPLE_TEXT);
    }
    return _exampleText;
  }

  //---------------------------------------------------------------------------
  //---- Public methods ----
  //---------------------------------------------------------------------------

  /**
   * Paints the preview area.
   * @param g Specifies Graphics object to draw component
   */
  @Override
  public void paintInterior(
    Graphics g) {
    // Get the inner dimensions
    int innerWidth = getInnerWidth();
    int innerHeight = getInnerHeight();

    // Paint the background
    PaintContext context = getPaintContext();
    // Paint state bit 1 marks the disabled state
    boolean isEnabled = ((context.getPaintState() & 1) == 0);

    ImmInsets insets = getBorderInsets();
    if (isEnabled)
    {
      g.setColor(getBackground());
    }
    else
    {
      g.setColor(context.getPaintUIDefaults().getColor("lightIntensity"));
    }

    // This fills the whole interior. The font background below is inset 8 pixels on each side.
    g.fillRect(insets.left, insets.top, innerWidth, innerHeight);

    // Adjust the sizes with the outside inset values
    insets = new ImmInsets(insets.top + _OUTER_VINSETS,  insets.left + _OUTER_HINSETS,
                           insets.bottom + _OUTER_VINSETS, insets.right + _OUTER_HINSETS);

    // Example: an inner width of 200 with border insets of 1 on each side gives 200 - (9 + 9) =
    // 182.
    innerWidth  -= (insets.left + insets.right);
    innerHeight -= (insets.top + insets.bottom);

    // Paint the background
    if (isEnabled)
    {
      g.setColor(getFontBackgroundColor());
    }
    else
    {
      g.setColor(context.getPaintUIDefaults().getColor("lightIntensity"));
    }

    g.fillRect(insets.left, insets.top, innerWidth, innerHeight);

    // Paint a border
    if (isFontBorderVisible())
    {
      g.setColor(getFontBorderColor());
      // drawRect covers width + 1 pixels, hence the -1. The second, inner rectangle makes the
      // border 2 pixels thick.
      g.drawRect(insets.left, insets.top, innerWidth - 1, innerHeight - 1);
      g.drawRect(insets.left + 1, insets.top + 1, innerWidth - 3, innerHeight - 3);
    }

    // Set the font
    g.setFont (getCurrentFont());

    String s = getPreviewText();
    FontMetrics fm = getFontMetrics(g.getFont());
    int stringWidth = fm.stringWidth(s);
    int x = 0;
    // The labeled block lets each case leave both the switch and the block.
    switch2: {   // leading/trailing depend on the Arabic locale
      int alignment = getFontHorizontalAlignment();
      // Only the Arabic locale is treated as right-to-left, and the test compares references.
      boolean isLeftToRight = (LocaleUtils.getDefaultableLocale(this) != LocaleUtils.ARABIC);
      // 3 = leading, 4 = trailing; mapped to 0 = left, 2 = right
      if (alignment == 3) {
	alignment = isLeftToRight ?
	  0 : 2;
      } else if (alignment == 4) {
	alignment = isLeftToRight ?
	  2 : 0;
      }
      switch (alignment) {
      case 1:
        // Center the details in the bounds
        x = (getInnerWidth() - stringWidth) / 2;
        break switch2;
      case 2:
        // Right justify the details in the area
        x = getInnerWidth() - (insets.right + _INNER_HINSETS) - stringWidth;
        break switch2;
      case 0:
      default:
        // Left justify the details in the area
        x = insets.left + _INNER_HINSETS;
        break switch2;
      }
    }
    
    // So that the text does not bump against the border.
    int y = 0;
    switch (getFontVerticalAlignment())
    {
        case 5: // top
            // The baseline is placed one ascent plus 4 pixels below the top of the font
            // background.
            y = insets.top + fm.getAscent() + 4;
        break;

        case 7: // bottom
           y = getInnerHeight() - (insets.bottom + 
               fm.getDescent() + 4);
        break;

        default: // center
            // This centers the ascent-to-descent box. Example: height 60, ascent 12 and descent 4
            // give (60 + 12 - 4) / 2 = 34, plus insets.top.
            y = (innerHeight + fm.getAscent() - fm.getDescent()) / 2;
            y += insets.top;
            break;
    }
    
    // The indicator is drawn before the superscript/subscript shift, so it marks the unshifted
    // baseline.
    if (isBaselineVisible())
    {
      g.setColor(Color.gray);
      // Each end gets an inward-pointing marker of 7, 5 and 3 pixel lines. The loop between them
      // draws 2-pixel dashes every 3 pixels.
      int xPos1 = insets.left + 1;
      int xPos2 = getInnerWidth() - (insets.right + 3);
      g.drawLine(xPos1, y - 3, xPos1, y + 3);
      xPos1++;
      g.drawLine(xPos1, y - 2, xPos1, y + 2);
      xPos1++;
      g.drawLine(xPos1, y - 1, xPos1, y + 1);

      g.drawLine(xPos2, y - 3, xPos2, y + 3);
      xPos2--;
      g.drawLine(xPos2, y - 2, xPos2, y + 2);
      xPos2--;
      g.drawLine(xPos2, y - 1, xPos2, y + 1);

      for (int i = xPos1; i < xPos2; i += 3)
      {
        g.drawLine(i, y, i + 1, y);
      }
    }

    // Set the baseline offset by moving y position if necessary
    switch (getFontBaselineStyle())
    {
      case 2: // superscript
        // Superscript and subscript move the text by a fixed 3 pixels, whatever the font size.
        y -= 3;
        break;

      case 3: // subscript
        y += 3;
        break;
    }

    g.setColor(getFontColor());
    // clipRect intersects with the current clip, so the text and its lines cannot spill past the
    // font background.
    g.clipRect(insets.left, insets.top, innerWidth, innerHeight);
    GraphicUtils.drawString(g, s, x, y);

    // Draw a line for under-line and strikeout
    int scaledWidth = g.getFont().getSize() / 10 + 1;
    // Under-line
    int fontStyle = getFontStyle();
    // Bits 4 (underline) and 8 (strikeout) lie outside Font.BOLD (1) and Font.ITALIC (2), so they
    // are drawn here and not by the font.
    if ((fontStyle & 4) != 0)
    {
      g.fillRect(x, y + 2, stringWidth, scaledWidth);
    }

    // Strikeout
    if ((fontStyle & 8) != 0)
    {
      // Strikeout sits half the ascent above the baseline.
      g.fillRect(x, (y - (fm.getAscent() / 2)), stringWidth, scaledWidth);
    }
  }

  // Used by the layout manager
  @Override
  public Dimension getMinimumSize() {
    // The minimum size is fixed at 100 x 100, whatever the font or text.
    return new Dimension(_MIN_WIDTH, _MIN_HEIGHT);
  }
}
