package oracle.dss.graph;

import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Base of the graph's titles: the graph title, subtitle and footnote, and the
 * axis titles. The text is kept as the application gave it, with its tokens
 * (the "unparsed" text); the renderer is given the text with the tokens
 * substituted.
 */
public abstract class GraphBaseTitle extends BaseText implements UITitle
{
  protected final static int ATTR_HORIZONTALALIGNMENT = 1;
  protected final static int ATTR_TEXTROTATION = 2;

  /**
   * One past the last title style attribute. getStylePropertyCount returns it.
   */
  protected final static int ATTR_STYLE_MAXID = ATTR_TEXTROTATION + 1;

  public GraphBaseTitle(Graph parent)
  {
    super(parent);
  }

  /**
   * Hands the text, with its tokens substituted, to the renderer.
   */
  protected abstract void setTitleString(String s);

  /**
   * The text with its tokens substituted.
   */
  public String getText()
  {
    TokenSubstitution tokenSubst = m_graph.getTokenSubstitution();
    // Without a token substitution, or with no text, the stored text is returned as it is.
    if (tokenSubst == null || m_text == null)
      return m_text;
    return tokenSubst.getParsedString(m_text);
  }

  /**
   * Sets the text, which may hold tokens. Non-empty text shows the title and
   * empty text hides it. Null is logged and the text is kept.
   */
  public void setText(String newText)
  {
    if (newText == null)
    {
      m_graph.getErrorHandler().log("invalid text", getClass().getName(), "setText(String text)");
      return;
    }
    m_text = newText;
    // The renderer gets the substituted text, while m_text keeps the tokens.
    setTitleString(getText());
    // Visibility follows the raw text, so a token that substitutes to nothing still shows the
    // title.
    setVisible(newText.length() > 0);
  }

  /**
   * The text as it was set, with its tokens.
   */
  public String getUnParseText()
  {
    return m_text;
  }

  public void setUnParseText(String newText)
  {
    setText(newText);
  }

  public boolean isVisible()
  {
    return m_pfj.getDisplay(m_identObj);
  }

  public void setVisible(boolean newVisible)
  {
    m_pfj.setDisplay(m_identObj, newVisible);
  }

  public int getHorizontalAlignment()
  {
    return convertPFJHAlignmentToSwing(m_pfj.getTextJustHoriz(m_identObj));
  }

  public void setHorizontalAlignment(int newAlignment)
  {
    int pfjAlignment = convertSwingHAlignmentToPFJ(newAlignment);
    // -1 means the alignment has no renderer equivalent, and the current alignment stays.
    if (pfjAlignment == -1)
    {
      m_graph.getErrorHandler().log("invalid horizontal aligment", getClass().getName(), "setHorizontalAlignment(int alignment)");
      return;
    }
    m_pfj.setTextJustHoriz(m_identObj, pfjAlignment);
    // Records that the alignment was set here rather than left at its default.
    setPropertyOverrideFlags(ATTR_HORIZONTALALIGNMENT);
  }

  public int getTextRotation()
  {
    return m_pfj.getTextRotation(m_identObj);
  }

  /**
   * @param nText one of the TEXTROT_ identifiers in Graph (0 to 2)
   */
  public void setTextRotation(int nText)
  {
    if (nText < 0 || nText > 2)
    {
      m_graph.getErrorHandler().log("invalid value for TextRotation", getClass().getName(), "setTextRotation(int orient)");
      return;
    }
    m_pfj.setTextRotation(m_identObj, nText);
    setPropertyOverrideFlags(ATTR_TEXTROTATION);
  }

  /**
   * Hands the text to the renderer again, with the tokens substituted for
   * the graph's current locale.
   */
  public void updateResourceBundle()
  {
    if (m_text != null)
      setTitleString(getText());
  }

  /**
   * Clears the text and the property override flags.
   */
  public void resetToDefault()
  {
    // The text is emptied, but it is not handed to the renderer and visibility does not change.
    m_text = "";
    createPropertyOverrideFlags();
  }

  protected int getStylePropertyCount()
  {
    return ATTR_STYLE_MAXID;
  }

  protected boolean getNonstyleXML(boolean forceAll, ObjectNode objectNode)
  {
    boolean more = super.getNonstyleXML(forceAll, objectNode);
    // The text is written only when it differs from the subclass default, unless forceAll is set.
    if (m_text != null && (forceAll || !m_text.equals(text)))
    {
      objectNode.addProperty("text", m_text);
      more = true;
    }
    // Visibility is likewise compared with the default visible.
    if (forceAll || isVisible() != visible)
    {
      objectNode.addProperty("visible", isVisible());
      more = true;
    }
    return more;
  }

  protected void setNonstyleXML(ObjectNode objectNode)
  {
    super.setNonstyleXML(objectNode);

    // Text first, because setting it also shows or hides the title.
    PropertyNode property = objectNode.getProperty("text");
    if (property != null)
      setText(property.getValueAsString());
    property = objectNode.getProperty("visible");
    if (property != null)
      setVisible(property.getValueAsBoolean());
  }

  protected boolean getStyleXML(boolean forceAll, ObjectNode objectNode)
  {
    boolean more = super.getStyleXML(forceAll, objectNode);
    if (forceAll || isUserOverrideFlag(ATTR_HORIZONTALALIGNMENT))
    {
      objectNode.addProperty("horizontalAlignment", convertHorizontalAlignmentToString(getHorizontalAlignment()));
      more = true;
    }
    if (forceAll || isUserOverrideFlag(ATTR_TEXTROTATION))
    {
      objectNode.addProperty("textRotation", convertTextRotationToString(getTextRotation()));
      more = true;
    }
    return more;
  }

  protected void setStyleXML(ObjectNode objectNode)
  {
    super.setStyleXML(objectNode);

    PropertyNode property = objectNode.getProperty("textRotation");
    if (property != null)
    {
      int rotation = convertTextRotationToInt(property.getValueAsString());
      // An unknown rotation name is skipped without a log.
      if (rotation != -1)
        setTextRotation(rotation);
    }
    property = objectNode.getProperty("horizontalAlignment");
    if (property != null)
      setHorizontalAlignment(convertHorizontalAlignmentToInt(property.getValueAsString()));
  }

  protected void resetStyle()
  {
    // Restores the defaults straight on the renderer, without the setters' checks or override
    // flags.
    m_pfj.setTextJustHoriz(m_identObj, convertSwingHAlignmentToPFJ(horizontalAlignment));
    m_pfj.setTextRotation(m_identObj, textRotation);
    super.resetStyle();
  }

  /**
   * Rotation 0, 1 and 2 as written to XML; any other is written as the last.
   */
  static String convertTextRotationToString(int rotation)
  {
    if (rotation == 0)
      return "TR_HORIZ";
    else if (rotation == 1)
      return "TR_HORIZ_ROTATE_90";
    else
      return "TR_HORIZ_ROTATE_270";
  }

  /**
   * Inverse of convertTextRotationToString; -1 for an unknown name.
   */
  static int convertTextRotationToInt(String rotation)
  {
    // Names must match exactly, case included, and a null name throws.
    if (rotation.equals("TR_HORIZ"))
      return 0;
    else if (rotation.equals("TR_HORIZ_ROTATE_90"))
      return 1;
    else if (rotation.equals("TR_HORIZ_ROTATE_270"))
      return 2;
    return -1;
  }

  // the text as set, with its tokens
  protected String m_text;

  // the defaults, set by the subclasses from GraphDefaultValues
  protected String text;
  protected boolean visible;
  protected int horizontalAlignment;
  protected int textRotation;
}
