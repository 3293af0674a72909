package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.graph.UIGraphFont;

/**
 * This class adapts the UIGraphFont interface allowing an end user to adjust 
 * common font properties. The Adapter allows for a modification of the font 
 * name, size, color, and style.
 *
 * <!doccategory="Common Graph Fonts">
 */
public class UIGraphFontAdapter implements UIGraphFont
{
  /**
   * Constructor method for the UIGraphFontAdapter
   */
  public UIGraphFontAdapter()
  {
  }

  /**
   * Return the font style
   * 
   * @return int font style
   */
  public int getGraphFontStyle()
  {
    return fontStyle;
  }

  /**
   * Set the font style
   * 
   * @param fontStyle style of font
   */
  public void setGraphFontStyle(int fontStyle)
  {
    // the fontBold, fontItalic, and fontUnderline references MUST be
    // kept up to date  if true or false since they are used in the 
    // methods isFontBold, etc.  
    // Style bits: 1 = italic, 2 = bold, 4 = underline
    switch(fontStyle)
    {
    case 2:
      setFontBold (true);
      setFontItalic(false);
      setUnderline (false);
      break;
    case 1:
      setFontBold (false);
      setFontItalic(true);
      setUnderline(false);
      break;
    case 3:
      setFontBold(true);
      setFontItalic(true);
      setUnderline(false);
      break;
    case 4:
      setFontBold(false);
      setFontItalic(false);
      setUnderline(true);
      break;
    case 5:
      setFontBold(false);
      setFontItalic(true);
      setUnderline(true);
      break;
    case 6:
      setFontBold(true);
      setFontItalic(false);
      setUnderline(true);
      break;
    case 7:
      setFontBold(true);
      setFontItalic(true);
      setUnderline(true);
      break;
    // Anything outside 0 to 7, including negatives, clears all three flags here.
    case 0:
    default:
      setFontBold (false);
      setFontItalic(false);
      setUnderline (false);
      break;
    }
    
    // Each set call above raised its own Changed flag and rewrote one bit of fontStyle. The raw
    // value is then stored as given. For 0 to 7 the bits already match, e.g. 6 leaves bold and
    // underline true and italic false. Any other value takes the default branch, so 9 is stored as
    // 9 while isFontBold, isFontItalic and isUnderline all return false.
    setGraphFontStyleChanged(true);
    this.fontStyle = fontStyle;
  }

  /**
   * Used to determine if the Graph Font Style has been changed by the user.
   * 
   * @return boolean true if the property has been changed
   */
  public boolean isGraphFontStyleChanged()
  {
    return fontStyleChanged;
  }

  /**
   * Internal method for setting styleChanged
   * 
   * @param fontStyleChanged boolean to set
   */
  public void setGraphFontStyleChanged(boolean fontStyleChanged)
  {
      this.fontStyleChanged = fontStyleChanged;
  }

  /**
   * Return the color of the font
   * 
   * @return java.awt.Color font color
   * @see java.awt.Color
   */
  public Color getGraphFontColor()
  {
    return fontColor;
  }

  /**
   * Set the color of the font
   * 
   * @see java.awt.Color
   * 
   * @param fontColor java.awt.Color font color
   */
  public void setGraphFontColor(Color fontColor)
  {
    setGraphFontColorChanged(true);
    this.fontColor = fontColor;
  }

  /**
   * Used to determine if the Graph Font Color has been changed by
   * the user.
   * 
   * @return boolean true if the property has been changed
   */
  public boolean isGraphFontColorChanged()
  {
    return fontColorChanged;
  }

  /**
   * Internal method for setting colorChanged
   * 
   * @param fontColorChanged boolean to set
   */
  public void setGraphFontColorChanged(boolean fontColorChanged)
  {
    this.fontColorChanged = fontColorChanged;
  }

  /**
   * Set the font size in pts
   * 
   * @param fontSize int font size in pts
   */
  public void setGraphFontSize(int fontSize)
  {
    setGraphFontSizeChanged(true);
    this.fontSize = fontSize;
  }

  /**
   * Get the font size in pts
   * 
   * @return the fontSize int
   */
  public int getGraphFontSize()
  {
    return fontSize;
  }

  /**
   * Used to determine if the Graph Font Size has been changed by
   * the user.
   * 
   * @return boolean true if the property has been changed
   */
  public boolean isGraphFontSizeChanged()
  {
    return fontSizeChanged;
  }

  /**
   * Internal method for setting sizeChanged
   * 
   * @param fontSizeChanged boolean to set
   */
  public void setGraphFontSizeChanged(boolean fontSizeChanged)
  {
    this.fontSizeChanged = fontSizeChanged;
  }

  /**
   * Set the font typeface for a font
   * 
   * @param fontFace String font name
   */
  public void setGraphFontTypeface(String fontFace)
  {
    setGraphFontTypefaceChanged(true);
    this.fontFace = fontFace;
  }

  /**
   * Get the font typeface for a font
   * 
   * @return java.lang.String font name
   */
  public String getGraphFontTypeface()
  {
    return fontFace;
  }

  /**
   * Used to determine if the Graph Font Typeface has been changed by
   * the user.
   * 
   * @return boolean true if the property has been changed
   */
  public boolean isGraphFontTypefaceChanged()
  {
    return fontTypefaceChanged;
  }

  /**
   * Internal method for setting typefaceChanged
   * 
   * @param fontTypefaceChanged boolean to set
   */
  public void setGraphFontTypefaceChanged(boolean fontTypefaceChanged)
  {
    this.fontTypefaceChanged = fontTypefaceChanged;
  }

  /**
   * Return true if the font is bold.
   * 
   * @see #setFontBold
   * 
   * @return boolean returns true if the font is bold
   */
  public boolean isFontBold()
  {
    return fontBold;
  }

  /**
   * Set to true to set bold for this font.
   * 
   * @see #isFontBold
   * 
   * @param fontBold boolean value to set
   */
  public void setFontBold(boolean fontBold)
  {
    // The Changed flag is raised even when the bit already had this value. This keeps fontStyle in
    // step with isFontBold, e.g. style 5 with bold set becomes 7.
    setFontBoldChanged(true);
    // bit 2 is bold
    if(fontBold)
      fontStyle |= 2;
    else
      fontStyle &= ~2;
    this.fontBold = fontBold;
  }

  /**
   * Used to determine if the Graph Font Bold has been changed by
   * the user.
   */
  public boolean isFontBoldChanged()
  {
    return fontBoldChanged;
  }

  /**
   * Internal method for setting boldChanged
   * 
   * @param fontBoldChanged boolean to set
   */
  public void setFontBoldChanged(boolean fontBoldChanged)
  {
    this.fontBoldChanged = fontBoldChanged;
  }

  /**
   * Return true if the font is italic.
   * 
   * @see #setFontItalic
   * 
   * @return boolean returns true if the font is italic
   */
  public boolean isFontItalic()
  {
    return fontItalic;
  }

  /**
   * Set to true to set italic for this font.
   * 
   * @param fontItalic boolean value to set
   */
  public void setFontItalic(boolean fontItalic)
  {
    setFontItalicChanged(true);
    // bit 1 is italic
    if(fontItalic)
      fontStyle |= 1;
    else
      fontStyle &= ~1;
    this.fontItalic = fontItalic;
  }

  /**
   * Used to determine if the Graph Font Italic has been changed by
   * the user.
   * 
   * @return boolean true if the property has been changed
   */
  public boolean isFontItalicChanged()
  {
    return fontItalicChanged;
  }

  /**
   * Internal method for setting italicChanged
   * 
   * @param fontItalicChanged boolean to set
   */
  public void setFontItalicChanged(boolean fontItalicChanged)
  {
    this.fontItalicChanged = fontItalicChanged;
  }

  /**
   * Get the underline feature
   * 
   * @return boolean returns true if the font is underlined
   */
  public boolean isUnderline()
  {
    return fontUnderline;
  }

  /**
   * Set to true to enable underlining for this font
   * 
   * @param fontUnderline boolean flag
   */
  public void setUnderline(boolean fontUnderline)
  {
    setUnderlineChanged(true);
    // bit 4 is underline
    if(fontUnderline)
      fontStyle |= 4;
    else
      fontStyle &= ~4;
    this.fontUnderline = fontUnderline;
  }

  /**
   * Used to determine if the Graph Font Underline has been changed by
   * the user.
   * 
   * @return boolean true if the property has been changed
   */
  public boolean isUnderlineChanged()
  {
    return fontUnderlineChanged;
  }

  /**
   * Internal method for setting underlineChanged
   * 
   * @param fontUnderlineChanged boolean to set
   */
  public void setUnderlineChanged(boolean fontUnderlineChanged)
  {
    this.fontUnderlineChanged = fontUnderlineChanged;
  }

  /**
   * Set the java.awt.Font font properties
   * 
   * @see java.awt.Font
   * 
   * @param font java.awt.Font
   */
  public void setFont(Font font)
  {
    // A null font returns before any field or Changed flag is touched.
    if(font == null)
      return;

    int java_style = 0;
    // java.awt.Font uses BOLD = 1 and ITALIC = 2, the reverse of this class's bits, so the style
    // is translated case by case rather than copied. The cases cover every style Font reports,
    // because its constructor turns any other style into PLAIN.
    switch(font.getStyle())
    {
      case Font.PLAIN:
        java_style = 0;
        break;
      case Font.BOLD:
        java_style = 2;
        break;
      case Font.ITALIC:
        java_style = 1;
        break;
      case Font.BOLD | Font.ITALIC:
        java_style = 3;
        break;
    }

    // keep the current underline bit
    int oraclStyle =  java_style | (getGraphFontStyle() & 4 );
    // Example: current style 6 (bold and underline) with an italic Font gives 1 | 4 = 5, keeping
    // the underline that java.awt.Font cannot express. Size, style and typeface each raise their
    // Changed flag. The style call also raises the bold, italic and underline flags.
    setGraphFontSize(font.getSize());
    setGraphFontStyle(oraclStyle);
    setGraphFontTypeface(font.getName());
  }

  /**
   * Return the java.awt.Font font properties
   * 
   * @see java.awt.Font
   * 
   * @return java.awt.Font java.awt.Font class
   */
  public Font getFont()
  {
    // java.awt.Font has no underline style, so bit 4 is dropped: 5 maps to ITALIC and 6 to BOLD. A
    // style outside 0 to 7 matches no case and yields PLAIN.
    int style = getGraphFontStyle();

    int java_style = 0;
    switch(style)
    {
      case 0:
      case 4:
        java_style = Font.PLAIN;
        break;
      case 2:
      case 6:
        java_style = Font.BOLD;
        break;
      case 1:
      case 5:
        java_style = Font.ITALIC;
        break;
      case 3:
      case 7:
        java_style = Font.BOLD | Font.ITALIC;
        break;
    }
    // A new Font is built on every call. Typeface and size pass through unchanged, including a
    // null typeface or a size of 0 if they were never set.
    return new Font(getGraphFontTypeface(), java_style, getGraphFontSize());
  }

  /**
   * Clean all references to objects so the garbage collector can free up memory.
   */
  protected void cleanUp()
  {
    // Style, size and the boolean flags remain. Afterwards the typeface and color read back as
    // null.
    m_font = null;
    fontColor = null;
    fontFace = null;
  }

  private Font m_font;
  private int fontStyle;
  private Color fontColor;
  private int fontSize;
  private String fontFace;
  private boolean fontBold;
  private boolean fontItalic;
  private boolean fontUnderline;

  private boolean  fontStyleChanged = false,
                   fontColorChanged = false,
                   fontSizeChanged = false,
                   fontTypefaceChanged = false,
                   fontBoldChanged = false,
                   fontItalicChanged = false,
                   fontUnderlineChanged = false;
}
