package oracle.dss.thin.beans.dataView;

import java.awt.Color;
import java.awt.Font;
import java.beans.BeanInfo;
import java.util.BitSet;

import oracle.dss.dataView.BaseTitleAttributes;
import oracle.dss.dataView.BaseTitleXML;
import oracle.dss.dataView.DataviewDefaultValues;
import oracle.dss.dataView.ViewComponent;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Title text, visibility, font, alignment and colors for a dataview. Bit sets record which style
 * properties were set by the user and which by a stylesheet.
 */
public abstract class BaseTitle implements
                                ViewComponent,
                                BaseTitleAttributes
{
  /**
  * BaseTitle constructor
  */
  public BaseTitle(String name,
                   ThinDataview d)
  {
    // Assigned first because setText and the flag setters go through dataView.
    dataView = d;

    setText(name);

    // This overrides the visibility setText just derived from the name, so a new title starts with
    // the default visibility whatever its text is.
    setVisible(DataviewDefaultValues.isBaseTitleVisible());
    setUnderline(DataviewDefaultValues.isBaseTitleUnderline());
    setHorizontalAlignment(DataviewDefaultValues.getBaseTitleHorizontalAlignment());
    setForeground(ViewStyle.getDefaultForeground());
    setBackground(DataviewDefaultValues.getBaseTitleBackground());
  }

  /**
  * Set the visibility of the BaseTitle.
  *
  * @param flag The visibility of the BaseTitle
  */
  public void setVisible(boolean flag)
  {
    m_visible = flag;
  }

  /**
  * Return the visibility of the BaseTitle.
  *
  * @return Visibility of the BaseTitle
  */
  public boolean isVisible()
  {
    return m_visible;
  }

  /**
  * Set the text of the BaseTitle.
  *
  * @param text The text of the BaseTitle
  */
  public void setText(String text)
  {
    // Null is logged and ignored, and the previous text and visibility stay. Setting text also
    // sets visibility: empty text hides the title, and any other text shows it.
    if(text == null)
    {
      if(dataView != null)
        dataView.getErrorHandler().log(dataView.getIntlString("TITLE_TEXT_NULL"),
                                       getClass().getName(),
                                       m_method_setText);

      return;
    }
    else if(!text.equals(""))
      setVisible(true);
    else
      setVisible(false);

    m_text = text;
  }

  /**
  * Return the parsed text.
  *
  * @return The text of the BaseTitle.
  */
  public String getText()
  {
    // Returns the text after token substitution. It needs dataView to be set. getUnParseText
    // returns the stored raw text.
    return dataView.getTokenSubstitution().getParsedString(m_text);
  }

  /**
   * Return the pre-parsed text
   * @return UnParsed text of the BaseTitle.
   */
  public String getUnParseText()
  {
    return m_text;
  }

  /**
  * Set the font of the BaseTitle.
  *
  * @param f The font of the BaseTitle
  */
  public void setFont (Font f)
  {
    //Set the font only if the font size is > 0
    if(f.getSize() <= 0)
    {
      // A size of 0 or less is logged and the current font is kept.
      if(dataView != null)
        dataView.getErrorHandler().log(m_errorSetFont,
                                       getClass().getName(),
                                       m_method_setFont);

      return;
    }

    m_font = f;
    // property ids: 0 font name, 2 bold, 3 italic, 1 size
    setPropertyOverrideFlags(0);
    setPropertyOverrideFlags(2);
    setPropertyOverrideFlags(3);
    setPropertyOverrideFlags(1);
  }

  /**
  * Return the FONT of the BaseTitle.
  *
  * @return The FONT of the BaseTitle
  */
  public Font getFont()
  {
    return m_font;
  }

  /**
  * Return the font Size of the BaseTitle.
  *
  * @return The font size of the BaseTitle.
  */
  public int getFontSize()
  {
    return getFont().getSize();
  }

  /**
  * Set the font Size of the BaseTitle.
  *
  * @param size BaseTitle's font size.
  */
  public void setFontSize(int size)
  {
    Font tempFont = getFont();
    // Rebuilds the font with the same name and style and marks only the size flag (1).
    m_font = new Font(tempFont.getName(), tempFont.getStyle(), size);
    setPropertyOverrideFlags(1);
  }

  /**
  * Return the font name of the BaseTitle.
  *
  * @return The font name of the BaseTitle
  */
  public String getFontName ()
  {
    return getFont().getName();
  }

  /**
  * Sett the font name of the BaseTitle.
  *
  * @param fontName BaseTitle's font name.
  */
  public void setFontName(String fontName)
  {
    Font tempFont = getFont();
    m_font = new Font(fontName, tempFont.getStyle(), tempFont.getSize());
    setPropertyOverrideFlags(0);
  }

  /**
  * Return the font Bold of the BaseTitle.
  *
  * @return The font bold of the BaseTitle
  */
  public boolean isFontBold()
  {
    return getFont().isBold();
  }

  /**
  * Sett the font Bold of the BaseTitle.
  *
  * @param isBold BaseTitle's font bold.
  */
  public void setFontBold (boolean isBold)
  {
    Font tempFont   = getFont();
    int  fontStyle  = tempFont.getStyle();
    if(isBold)
    {
      // Style bits are combined. With Font.BOLD = 1 and Font.ITALIC = 2, clearing bold on style 3
      // leaves 2 (italic only).
      fontStyle |= Font.BOLD;
    }else{
      fontStyle &= ~Font.BOLD;
    }

    m_font = new Font(tempFont.getName(), fontStyle, tempFont.getSize());
    setPropertyOverrideFlags(2);
  }

  /**
  * Return the font Italic of the BaseTitle.
  *
  * @return The font Italic of the BaseTitle
  */
  public boolean isFontItalic()
  {
    return getFont().isItalic();
  }

  /**
  * Sett the font italic of the BaseTitle.
  *
  * @param isItalic BaseTitle's font italic.
  */
  public void setFontItalic(boolean isItalic)
  {
    Font tempFont   = getFont();
    int  fontStyle  = tempFont.getStyle();
    if(isItalic)
    {
      fontStyle |= Font.ITALIC;
    }else{
      fontStyle &= ~Font.ITALIC;
    }

    m_font = new Font(tempFont.getName(), fontStyle, tempFont.getSize());
    setPropertyOverrideFlags(3);
  }

  /**
  * Sett the property associated with BaseTitle.
  *
  * @param propNum: property ID
  * @param sValue: property value
  */
  public void setStyleProperty(int propNum, String sValue)
  {
    // Property ids match the override flag indices 0..3. Any other id is silently ignored. A
    // non-numeric size throws NumberFormatException, and the bold/italic values are true only for
    // "true", ignoring case.
    switch (propNum)
    {
      case 0:   setFontName (sValue);      // font name
                break;
      case 1:   setFontSize (Integer.valueOf(sValue).intValue());      // font size
                break;
      case 2:   setFontBold (Boolean.valueOf(sValue).booleanValue());  // bold
                break;
      case 3:   setFontItalic (Boolean.valueOf(sValue).booleanValue()); // italic
                break;
    }
  }

  /**
  * Sett the underline of the BaseTitle.
  *
  * @param flag underline flag
  */
  public void setUnderline (boolean flag)
  {
    m_underline = flag;
    // Flag indices used here: 4 foreground, 5 background, 6 underline. Visibility and alignment
    // set no flag.
    setPropertyOverrideFlags(6);
  }

  /**
  * Get the underline flag.
  *
  * @return underline flag.
  */
  public boolean isUnderline()
  {
    return m_underline;
  }

  /**
  * Set the horizontal alignment of the BaseTitle.
  *
  * @param newAlignment   alignment flag
  */
  public void setHorizontalAlignment(int newAlignment)
  {
    m_hAlign = newAlignment;
  }

  /**
  * Get the BaseTitle alignment flag.
  *
  * @return alignment flag.
  */
  public int getHorizontalAlignment()
  {
    return m_hAlign;
  }

  /**
  * Gets the background color for BaseTitle
  * @return background color for BaseTitle.
  */
  public Color getBackground()
  {
    return m_background;
  }

  /**
  * Sets the background color for BaseTitle
  * @param c background color
  */
  public void setBackground(Color c)
  {
    m_background = c;
    setPropertyOverrideFlags(5);
  }

  /**
  * Gets the foregroud color for BaseTitle
  * @return foreground color for BaseTitle.
  */
  public Color getForeground()
  {
    return m_foreground;
  }

  /**
  * Sets the foreground color for BaseTitle
  * @param c foreground color
  */
  public void setForeground(Color c)
  {
    m_foreground = c;
    setPropertyOverrideFlags(4);
  }


  // BaseTitle bean info class
  public BeanInfo getBeanInfo()
  {
    return null;
  }

  /**
   * Returns string representation of this object
   * @return string representation of this object
   */
  public String toString()
  {
    return this.getClass().getName();
  }

  /**
   * Returns name of this component.
   * @return name of this component.
   */
  abstract public String getComponentName();

  /**
   * Set XML.
   * @param xmlNode object node containing the XML.
   * @param xmlText xml text.
   * @param xmlUnit unit in which xmlText is provided.
   */
  public void setXML(ObjectNode xmlNode, String xmlText, int xmlUnit)
  {
    _baseTitleXML.setXML(xmlNode, xmlText, xmlUnit);
  }

  /**
   * Get XML as object node.
   * @param tagsOnly when true only opening and closing tags are created (without internal content).
   */
  public ObjectNode getXML(boolean tagsOnly)
  {
    return _baseTitleXML.getXML(tagsOnly);
  }

  /**
   * Restore all values to default and recreate the property override flags.
   * @param defaultsMode specifies default type.
   */
  public void resetToDefault(int defaultsMode)
  {
    // The flags are recreated so that overrides recorded before the reset are dropped.
    _baseTitleXML.resetToDefault(defaultsMode);
    createPropertyOverrideFlags();
  }

  /**
   * Is foreground property useable; meaning may be blended based on value.
   * @return true when foreground property is useable.
   */
  public boolean isForegroundUsed()
  {
    return isUserOverrideFlag(4);
  }

  /**
   * Is background property useable; meaning may be blended based on value.
   * @return true when background property is useable.
   */
  public boolean isBackgroundUsed()
  {
     return isUserOverrideFlag(5);
  }

  /**
   * Set styles XML. The style XML is a subset of object XML doc that set's styling properties of beans.
   * @param xmlNode objectNode containing styling XML.
   * @param xmlText xml text representing styling XML; ignored.
   * @param xmlUnit unit in which xmlText is provided; ignored.
   */
  public void setStyleXML(ObjectNode xmlNode, String xmlText, int xmlUnit)
  {
    _baseTitleXML.setStyleXML(xmlNode);
  }

  /**
   * Get XML containing styling properties, i.e., styling subset of beans XML. This XML is a subset of bean XML
   * representing styling properties of bean.
   * @param tagsOnly when true only opening and closing tags are created (without internal content).
   * @return object node containing styling XML with all the properties set.
   */
  public ObjectNode getStyleXML(boolean tagsOnly)
  {
    return _baseTitleXML.getStyleXML(tagsOnly);
  }

  protected void createPropertyOverrideFlags()
  {
    if (dataView != null) {
      // 8 bits cover the font and color properties
      _userOverrideFlags = dataView.createPropertyOverrideFlags(8);
      _styleOverrideFlags = dataView.createPropertyOverrideFlags(8);
    }
  }

  /**
   * Does nothing when there is no dataView.
   */
  private void setPropertyOverrideFlags(int index) {
    if (dataView != null) {
      dataView.setPropertyOverrideFlags(index, _userOverrideFlags, _styleOverrideFlags);
    }
  }

  public boolean isUserOverrideFlag(int index) {
    // Reports false when there is no dataView.
    if (dataView == null) return false;
    
    return dataView.isPropertyOverrideFlag(index, _userOverrideFlags);
  }

  public boolean isStyleOverrideFlag(int index) {
    if (dataView == null) return false;
    
    return dataView.isPropertyOverrideFlag(index, _styleOverrideFlags);
  }

  /**
   * Resets style.
   */
  protected void resetStyle()
  {
    _baseTitleXML.resetStyle();
  }

  /**
   * Initializes the ViewComponent
   */
  protected void init()
  {
    // Takes the base and checkpoint snapshots first, then creates fresh override flags.
    initState();
    createPropertyOverrideFlags();
  }

  protected void initState() {
    establishBaseState();
    establishCheckpointState();
  }
  
  public void establishBaseState() {
    m_baseState = _getBaseState(m_baseState);
  }
  
  public void establishCheckpointState() {
    m_checkpointState = _getBaseState(m_checkpointState);
  }

  /**
   * The first call creates the snapshot of the raw m_text. Later calls store the raw m_text again.
   */
  private TitleState _getBaseState(TitleState titleState) {
      if (titleState == null) {
          titleState = new TitleState(m_text, m_visible);
      }
      else {
          titleState.setText(m_text);
          titleState.setVisible(isVisible());
      }
      return titleState;
  }
  
  /**
   * Each property comes from the node when present, otherwise from the chosen snapshot. Text is
   * applied before visibility so that an explicit visibility wins over the one setText derives. A
   * snapshot must already exist.
   */
  public void setStateAsObjectNode(ObjectNode stateNode, boolean revertToCheckpoint) {
      
      TitleState titleState = revertToCheckpoint ? m_checkpointState : m_baseState;
      
      PropertyNode textProp = (stateNode == null) ? null : stateNode.getProperty(s_text);
      String text = (textProp == null) ? titleState.getText() : textProp.getValueAsString();
      setText(text);
      
      PropertyNode visibleProp = (stateNode == null) ? null : stateNode.getProperty(s_visible);
      boolean visible = (visibleProp == null) ? titleState.isVisible() : Utility.getValueAsBoolean(visibleProp);
      setVisible(visible);
  }

  /**
   * Writes only the properties that differ from the chosen snapshot. Returns null when nothing
   * differs.
   */
  public ObjectNode getStateAsObjectNode(String stateName, boolean rebase) {
      
      int numStateProps = 0;
      ObjectNode stateNode = new ObjectNode(stateName);
      
      TitleState titleState = rebase ? m_checkpointState : m_baseState;
      
      if (!Utility.compareObj(titleState.getText(), getUnParseText())) {
          numStateProps++;
          stateNode.addProperty(s_text, getUnParseText());
      }
      
      if (titleState.isVisible() != isVisible()) {
          numStateProps++;
          stateNode.addProperty(s_visible, Utility.getBooleanAsChar(isVisible()));
      }
      
      return (numStateProps > 0) ? stateNode : null;
  }

  /**
   * Snapshot of text and visibility. The no-arg form starts from the dataview defaults.
   */
  class TitleState {
      
      public TitleState() { }
      
      public TitleState(String text, boolean visible) {
          m_baseText = text;
          m_baseVisible = visible;
      }
      
      protected String getText() {
          return m_baseText;
      }
      
      protected void setText(String text) {
          m_baseText = text;
      }
      
      protected boolean isVisible() {
          return m_baseVisible;
      }
      
      protected void setVisible(boolean visible) {
          m_baseVisible = visible;
      }
      
      private String m_baseText = DataviewDefaultValues.getBaseTitleText();
      private boolean m_baseVisible = DataviewDefaultValues.isBaseTitleVisible();
  }

  protected TitleState m_baseState = null;
  protected TitleState m_checkpointState = null;

  /**
   * These short keys are the property names in state nodes. Renaming them stops older nodes from
   * being read back.
   */
  private static String s_text = "t";
  private static String s_visible = "v";

  protected BitSet _userOverrideFlags = null; // flags denoting that user overwritten property appeared
  protected BitSet _styleOverrideFlags = null; // flags denoting that stylesheet property appeared

  protected ThinDataview dataView = null;

  protected String       m_text;        // The text of the BaseTitle
  protected boolean      m_visible;     // The visibility of the BaseTitle
  protected java.awt.Font       m_font;        // The font of the BaseTitle
  protected boolean      m_underline;   // The BaseTitle underline
  protected int          m_hAlign;      // Horizontal text alignment
  protected java.awt.Color      m_background;  // title background color
  protected java.awt.Color      m_foreground;  // title font color

  protected static final String m_errorSetFont  = "Font size is less or equal to 0";
  protected static final String m_method_setText = "setText";
  protected static final String m_method_setFont = "setFont";

  protected BaseTitleXML _baseTitleXML;
}
