package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

/**
 * The font of a graph text component. The typeface, color, style and sizes are
 * kept by the renderer for the component's <code>IdentObj</code>; every setter
 * marks the component's font as set by the application.
 *
 * The style is a sum of <code>BaseGraphComponent.FS_ITALIC</code> (1),
 * <code>FS_BOLD</code> (2) and <code>FS_UNDERLINE</code> (4), as the renderer keeps it.
 */
public class GraphFont implements UIGraphFont
{
  GraphFont(BaseText text)
  {
    // Every property is read from and written to this text component's renderer object; nothing is
    // cached here.
    m_text = text;
  }

  public String getGraphFontTypeface()
  {
    return m_text.m_pfj.getFontName(m_text.m_identObj);
  }

  public void setGraphFontTypeface(String fontFace)
  {
    if (fontFace == null)
    {
      m_text.m_graph.getErrorHandler().log("invalid font typeface", getClass().getName(), "setGraphFontTypeface(String fontFace)");
      return;
    }
    m_text.m_pfj.setFontName(m_text.m_identObj, fontFace);
    m_text.setPropertyOverrideFlags(BaseText.ATTR_FONT);
  }

  public Color getGraphFontColor()
  {
    return m_text.m_pfj.getFillColor(m_text.m_identObj);
  }

  public void setGraphFontColor(Color fontColor)
  {
    if (fontColor == null)
    {
      m_text.m_graph.getErrorHandler().log("invalid font color", getClass().getName(), "setGraphFontColor(Color fontColor)");
      return;
    }
    m_text.m_pfj.setFillColor(m_text.m_identObj, fontColor);
    m_text.setPropertyOverrideFlags(BaseText.ATTR_FONT);
  }

  public int getGraphFontStyle()
  {
    return m_text.m_pfj.getFontStyle(m_text.m_identObj);
  }

  public void setGraphFontStyle(int fontStyle)
  {
    // This is only a range check, so any combination of the style bits passes.
    if (fontStyle < BaseGraphComponent.FS_PLAIN || fontStyle > BaseGraphComponent.FS_BOLD_ITALIC_UNDERLINE)
    {
      m_text.m_graph.getErrorHandler().log("invalid font style", getClass().getName(), "setGraphFontStyle(int fontStyle)");
      return;
    }
    m_text.m_pfj.setFontStyle(m_text.m_identObj, fontStyle);
    m_text.setPropertyOverrideFlags(BaseText.ATTR_FONT);
  }

  /**
   * The point size, used while the graph's font sizes are absolute.
   */
  public int getGraphFontSize()
  {
    return m_text.m_pfj.getFontSize(m_text.m_identObj);
  }

  public void setGraphFontSize(int fontSize)
  {
    // Zero and negative sizes are rejected, and there is no upper bound.
    if (fontSize < 1)
    {
      m_text.m_graph.getErrorHandler().log("invalid font size", getClass().getName(), "setGraphFontSize(int fontSize)");
      return;
    }
    m_text.m_pfj.setFontSize(m_text.m_identObj, fontSize);
    m_text.setPropertyOverrideFlags(BaseText.ATTR_FONT);
  }

  /**
   * The size in virtual coordinates, used while the graph's font sizes are
   * not absolute, so that the text grows and shrinks with the graph.
   */
  public int getGraphProportionalFontSize()
  {
    return m_text.m_pfj.getFontSizeVC(m_text.m_identObj);
  }

  public void setGraphProportionalFontSize(int fontSize)
  {
    if (fontSize < 1)
    {
      m_text.m_graph.getErrorHandler().log("invalid font size", getClass().getName(), "setGraphProportionalFontSize(int fontSize)");
      return;
    }
    m_text.m_pfj.setFontSizeVC(m_text.m_identObj, fontSize);
    m_text.setPropertyOverrideFlags(BaseText.ATTR_FONT);
  }

  public boolean isFontBold()
  {
    // Example: style 6 (bold plus underline) reports bold and underline but not italic.
    return (getGraphFontStyle() & BaseGraphComponent.FS_BOLD) != 0;
  }

  public void setFontBold(boolean fontBold)
  {
    setStyleBit(BaseGraphComponent.FS_BOLD, fontBold);
  }

  public boolean isFontItalic()
  {
    return (getGraphFontStyle() & BaseGraphComponent.FS_ITALIC) != 0;
  }

  public void setFontItalic(boolean fontItalic)
  {
    setStyleBit(BaseGraphComponent.FS_ITALIC, fontItalic);
  }

  public boolean isUnderline()
  {
    return (getGraphFontStyle() & BaseGraphComponent.FS_UNDERLINE) != 0;
  }

  public void setUnderline(boolean fontUnderline)
  {
    setStyleBit(BaseGraphComponent.FS_UNDERLINE, fontUnderline);
  }

  /**
   * The font in Java's terms: typeface, bold and italic, and point size.
   * Underline has no place in a <code>Font</code> style.
   */
  public Font getFont()
  {
    // Java's style constants differ from the renderer's bits, so each bit is mapped by name rather
    // than copied.
    int style = Font.PLAIN;
    if (isFontBold())
      style |= Font.BOLD;
    if (isFontItalic())
      style |= Font.ITALIC;
    // Uses the absolute point size even while the graph's font sizes are proportional.
    return new Font(getGraphFontTypeface(), style, getGraphFontSize());
  }

  /**
   * Takes the typeface, bold, italic and point size of a Java font; the
   * underline stays as it is.
   */
  public void setFont(Font font)
  {
    if (font == null)
    {
      m_text.m_graph.getErrorHandler().log("invalid font", getClass().getName(), "setFont(Font font)");
      return;
    }
    // Only the current underline bit is kept, and bold and italic come from the font. Example:
    // style 5 (italic and underline) with a plain bold font gives 6.
    int style = getGraphFontStyle() & BaseGraphComponent.FS_UNDERLINE;
    if (font.isBold())
      style |= BaseGraphComponent.FS_BOLD;
    if (font.isItalic())
      style |= BaseGraphComponent.FS_ITALIC;
    // These are three separate setters, each with its own check. A size below 1 is logged while
    // the typeface and style still change.
    setGraphFontTypeface(font.getName());
    setGraphFontStyle(style);
    setGraphFontSize(font.getSize());
  }

  /**
   * Whether a style set the font property (0 typeface, 1 size, 2 color, 3 bold, 4 italic). The
   * properties of the font share the one font flag of its text component.
   */
  public boolean isStyleOverrideFlag(int id)
  {
    return m_text.isStyleOverrideFlag(BaseText.ATTR_FONT);
  }

  private void setStyleBit(int bit, boolean on)
  {
    int style = getGraphFontStyle();
    // Example: style 3 with bit 2 cleared gives 1, and with bit 4 set gives 7.
    setGraphFontStyle(on ? (style | bit) : (style & ~bit));
  }

  // The text component whose font this is
  private BaseText m_text;
}
