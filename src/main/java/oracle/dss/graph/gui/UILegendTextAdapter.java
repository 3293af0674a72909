package oracle.dss.graph.gui;

import java.awt.Font;

import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.UIGraphFont;
import oracle.dss.graph.UILegendText;

/**
 * Adapter class to {@link UILegendText}. This class enables the end user 
 * to change the properties of a Graph control legend. 
 * 
 */
public class UILegendTextAdapter implements UILegendText
{
  /**
   * Constructor method for the UILegendTextAdapter
   */

  public UILegendTextAdapter()
  {
    super();
    // The alignment is assigned directly, but the font defaults go through the UIGraphFontAdapter
    // setters. After construction the font's typeface, style, color and size flags, and through
    // the style its bold, italic and underline flags, are therefore already true. m_fontChanged
    // stays false because setFont is not called.
    m_align = GraphDefaultValues.getLegendHorizontalAlignment();
    this.getUIGraphFont().setGraphFontTypeface(GraphDefaultValues.getLegendFontTypeface());
    this.getUIGraphFont().setGraphFontStyle(GraphDefaultValues.getLegendFontStyle());
    this.getUIGraphFont().setGraphFontColor(GraphDefaultValues.getLegendFontColor());
    this.getUIGraphFont().setGraphFontSize(GraphDefaultValues.getLegendFontSize());
  }

  /**
   * This property returns an interface whose methods allow you to change properties 
   * common to all graph fonts.
   * 
   * @return UIGraphFont object
   */    
  public UIGraphFont getUIGraphFont()
  {
    // The constructor makes the first call here, so m_font is non-null until cleanUp.
    if (m_font == null) {
       m_font = new UIGraphFontAdapter();
    }
    return m_font;
  }

  /**
   * Set the java.awt.Font font properties
   * 
   * @see java.awt.Font
   * 
   * @param font the java.awt.Font class
   */
  public void setFont(Font font)
  {
    // Raised before delegating, so a null font still marks the font changed while leaving it
    // untouched.
    setFontChanged(true);
    if (m_font == null) {
       m_font = new UIGraphFontAdapter();
    }
    m_font.setFont(font);
  }

  /**
   * Return the java.awt.Font font properties
   * 
   * @see java.awt.Font
   * 
   * @return the java.awt.Font class
   */
  public Font getFont()
  {
    if (m_font == null) {
       m_font = new UIGraphFontAdapter();
    }
    return m_font.getFont();
  }

  /**
   * Internal method for setting fontChanged
   * 
   * @param fontChanged boolean to set
   */
  public void setFontChanged(boolean fontChanged)
  {
    this.m_fontChanged = fontChanged;
  }

  /**
   * Method to detect if the user modified the font API call.
   */
  public boolean isFontChanged()
  {
    return m_fontChanged;
  }

  /**
   * This method sets how the legend text is aligned.
   * 
   * @see oracle.dss.graph.Graph
   * 
   *      return
   *      Graph.ALIGNMENT_LEFT
   *      left-justifies the text in the available space
   *      Graph.ALIGNMENT_CENTER
   *      center-justifies the text in the available space
   *      Graph.ALIGNMENT_RIGHT
   *      right-justifies the text in the available space
   * 
   * @param align the align to set
   */
  public void setHorizontalAlignment(int align) {
    this.setHorizontalAlignmentChanged(true);
    this.m_align = align;
  }
  
  /**
   * An accessor method to get the horizontal alignment that is set.
   * 
   * @return m_align the current alignment
   */
  public int getHorizontalAlignment() {
    return m_align;
  }
  
  /**
   * Internal method for setting align
   * 
   * @param alignChanged boolean to set
   */
  public void setHorizontalAlignmentChanged(boolean alignChanged) {
    this.m_alignChanged = alignChanged;
  }
  
  /**
   * Method to detect if the user modified the Align API call.
   */
  public boolean isHorizontalAlignmentChanged() {
    return m_alignChanged;
  }
  
  /**
   * Clean all references to objects so the garbage collector can free up memory.
   */
  protected void cleanUp()
  {
    // After cleanUp, the next font access creates a new adapter without the legend defaults.
    if (m_font != null)
       ((UIGraphFontAdapter)m_font).cleanUp();
    m_font = null;
  }

  private UIGraphFont m_font;
  private boolean m_fontChanged = false;
  private int m_align;
  private boolean m_alignChanged = false;
}
