package oracle.dss.graph.gui;

import java.awt.Font;

import oracle.dss.graph.UIGraphFont;
import oracle.dss.graph.UIGraphFontAttribute;

/**
 * A composite property for a graph attribute (eg. title, subtitle, etc) that 
 * enables an end user to change an attribute via the {@link UIGraphFont} interface.
 * <!doccategory="Common Graph Fonts">
 */
public class UIGraphFontAttributeAdapter implements UIGraphFontAttribute
{
  /**
   * Constructor method for a UIGraphFontAttributeAdapter that an attribute 
   * uses to manage changes in graphics based on graph fonts.
   */
  public UIGraphFontAttributeAdapter()
  {
  }

  /**
   * Return the font associated with an attribute. This method is used by all classes who's font 
   * can be set or changed.
   * 
   * @return the font object that can be set or changed
   */
  public UIGraphFont getUIGraphFont()
  {
    // Created lazily, so a fresh attribute gets a font adapter with plain style, size 0, no
    // typeface and none of its Changed flags raised.
    if (m_font == null) {
       m_font = new UIGraphFontAdapter();
    }
    return m_font;
  }

  /**
   * Set the media Font to this attribute. This method is used by all classes who's font
   * property will be charted, as well as the Graph itself.
   * 
   * @param font java.awt.Font object
   */
  public void setFont(Font font)
  {
    // The flag is raised before delegating, so it is set even for a null font, which
    // UIGraphFontAdapter ignores.
    setFontChanged(true);
    if (m_font == null) {
       m_font = new UIGraphFontAdapter();
    }
    m_font.setFont(font);
  }

  /**
   * Return the media Font associated with this attribute. This method is used by all classes who's font
   * property will be charted, as well as the Graph itself.
   * 
   * @return java.awt.Font class associated with this attribute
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
   * Used to determine if font has been changed by the user.
   *
   * @return boolean true if the font has been changed
   */

  public boolean isFontChanged()
  {
    return m_fontChanged;
  }

  /**
   * Clean all references to objects so the garbage collector can free up memory.
   */
  protected void cleanUp()
  {
     // The cast holds because this class only ever stores a UIGraphFontAdapter. After this, the
     // next font access creates a new default adapter.
     if (m_font != null)
        ((UIGraphFontAdapter)m_font).cleanUp();
     m_font = null;
  }

  private UIGraphFont m_font;
  /*
   * boolean to determine if font has changed 
   */
  private boolean  m_fontChanged = false;
}
