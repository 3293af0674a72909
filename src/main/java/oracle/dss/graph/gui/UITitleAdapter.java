package oracle.dss.graph.gui;

import java.awt.Font;

import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.graph.UIGraphFont;
import oracle.dss.graph.UITitle;

/**
 * Adapter class to {@link UITitle}. It holds the properties of a title (the graph's title,
 * subtitle, footnote or an axis title) that the end user changes, and which of them were
 * changed, so that only those are copied to the graph.
 */
public class UITitleAdapter implements UITitle
{
  public UITitleAdapter()
  {
    super();
  }

  /** Sets the tokens that getText replaces in the title's text. */
  public void setTokenSubstitution(TokenSubstitution tokenSubstitution)
  {
    m_tokenSubstitution = tokenSubstitution;
  }

  public UIGraphFont getUIGraphFont()
  {
    // The adapter is created on first use, so this never returns null, even after cleanUp.
    if (m_font == null)
      m_font = new UIGraphFontAdapter();
    return m_font;
  }

  public Font getFont()
  {
    // The cast holds because m_font is only ever set to a UIGraphFontAdapter.
    return ((UIGraphFontAdapter) getUIGraphFont()).getFont();
  }

  /** The text with its tokens replaced. */
  public String getText()
  {
    // Without a substitution, or with no text, the raw text is returned as is, which may be null.
    if (m_tokenSubstitution == null || m_text == null)
      return m_text;
    return m_tokenSubstitution.getParsedString(m_text);
  }

  /** The text as it was set, with its tokens. */
  public String getUnParseText()
  {
    return m_text;
  }

  public void setText(String text)
  {
    // Each setter marks its property changed even when the value is the same; the flags stay set
    // until set to false through their own setters.
    setTextChanged(true);
    m_text = text;
  }

  public boolean isVisible()
  {
    return m_visible;
  }

  public void setVisible(boolean visible)
  {
    setVisibleChanged(true);
    m_visible = visible;
  }

  public int getHorizontalAlignment()
  {
    return m_align;
  }

  public void setHorizontalAlignment(int align)
  {
    setHorizontalAlignmentChanged(true);
    m_align = align;
  }

  public int getTextRotation()
  {
    return m_rotation;
  }

  public void setTextRotation(int rotation)
  {
    setTextRotationChanged(true);
    m_rotation = rotation;
  }

  public boolean isTextChanged()
  {
    return m_textChanged;
  }

  public void setTextChanged(boolean changed)
  {
    m_textChanged = changed;
  }

  public boolean isVisibleChanged()
  {
    return m_visibleChanged;
  }

  public void setVisibleChanged(boolean changed)
  {
    m_visibleChanged = changed;
  }

  public boolean isHorizontalAlignmentChanged()
  {
    return m_alignChanged;
  }

  public void setHorizontalAlignmentChanged(boolean changed)
  {
    m_alignChanged = changed;
  }

  public boolean isTextRotationChanged()
  {
    return m_rotationChanged;
  }

  public void setTextRotationChanged(boolean changed)
  {
    m_rotationChanged = changed;
  }

  /** Clean all references to objects so the garbage collector can free up memory. */
  protected void cleanUp()
  {
    if (m_font != null)
      ((UIGraphFontAdapter) m_font).cleanUp();
    // Only the font and token references are released; text, alignment, rotation and the changed
    // flags keep their values.
    m_font = null;
    m_tokenSubstitution = null;
  }

  private UIGraphFont m_font;
  private TokenSubstitution m_tokenSubstitution;
  private String m_text;
  private boolean m_visible;
  private int m_align;
  private int m_rotation;
  private boolean m_textChanged = false;
  private boolean m_visibleChanged = false;
  private boolean m_alignChanged = false;
  private boolean m_rotationChanged = false;
}
