package oracle.dss.dataView.managers;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;
import java.util.BitSet;
import java.util.List;
import oracle.bali.ewt.graphics.Appearance;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.rules.MergeableXML;

/**
 * Style state is kept in three parallel sets. od_ fields hold the built-in defaults, d_ fields
 * hold the custom defaults given at construction, and m_ fields plus the inherited Appearance hold
 * the current values. Colors in the od_ and d_ sets are stored as packed ARGB ints from getRGB.
 */
public class ViewStyle extends Appearance implements MergeableXML, Serializable, Cloneable {
  protected int od_background;

  protected int od_foreground;

  protected int od_selectBackground;

  protected int od_selectForeground;

  protected int od_horizontalAlignment;

  protected int od_verticalAlignment;

  protected boolean od_underline;

  protected boolean od_doubleUnderline;

  protected boolean od_strikeThrough;

  protected boolean od_wordWrapEnabled;

  protected int od_borderColor;

  protected int od_borderTopColor;

  protected int od_borderLeftColor;

  protected int od_borderBottomColor;

  protected int od_borderRightColor;

  protected int od_borderWidth;

  protected int od_borderTopWidth;

  protected int od_borderLeftWidth;

  protected int od_borderBottomWidth;

  protected int od_borderRightWidth;

  protected int od_borderLeftStyle;

  protected int od_borderRightStyle;

  protected int od_borderTopStyle;

  protected int od_borderBottomStyle;

  protected String od_fontName;

  protected int od_fontSize;

  protected boolean od_fontBold;

  protected boolean od_fontItalic;

  protected int od_graphicImageIndex;

  protected String od_graphicImageTooltip;

  protected int od_cellEditStyle;

  protected int od_editBackground;

  protected int od_editForeground;

  protected int od_graphicBarColor;

  protected boolean od_graphicBarVisible;

  protected boolean od_hPageBreak;

  protected boolean od_vPageBreak;

  protected List od_drillOutLinks;

  protected int d_background;

  protected int d_foreground;

  protected int d_selectBackground;

  protected int d_selectForeground;

  protected int d_horizontalAlignment;

  protected int d_verticalAlignment;

  protected boolean d_underline;

  protected boolean d_doubleUnderline;

  protected boolean d_strikeThrough;

  protected boolean d_wordWrapEnabled;

  protected int d_borderColor;

  protected int d_borderTopColor;

  protected int d_borderLeftColor;

  protected int d_borderBottomColor;

  protected int d_borderRightColor;

  protected int d_borderWidth;

  protected int d_borderTopWidth;

  protected int d_borderLeftWidth;

  protected int d_borderBottomWidth;

  protected int d_borderRightWidth;

  protected int d_borderLeftStyle;

  protected int d_borderRightStyle;

  protected int d_borderTopStyle;

  protected int d_borderBottomStyle;

  protected String d_fontName;

  protected int d_fontSize;

  protected boolean d_fontBold;

  protected boolean d_fontItalic;

  protected int d_graphicImageIndex;

  protected String d_graphicImageTooltip;

  protected int d_cellEditStyle;

  protected int d_editBackground;

  protected int d_editForeground;

  protected int d_graphicBarColor;

  protected boolean d_graphicBarVisible;

  protected boolean d_hPageBreak;

  protected boolean d_vPageBreak;

  protected List d_drillOutLinks;

  /**
   * The od_ values must be set before the reset at the end, which copies them into the d_ set.
   * Constructors call this first so that initCustomDefaults can then overwrite the d_ values with
   * their arguments.
   */
  protected void initDefaults() {
    od_background = getDefaultBackground().getRGB();
    od_foreground = getDefaultForeground().getRGB();
    od_selectBackground = getDefaultSelectBackground().getRGB();
    od_selectForeground = getDefaultSelectForeground().getRGB();
    od_horizontalAlignment = 0;
    od_verticalAlignment = 0;
    od_underline = false;
    od_doubleUnderline = false;
    od_strikeThrough = false;
    od_wordWrapEnabled = false;
    od_borderColor = Color.black.getRGB();
    od_borderTopColor = Color.black.getRGB();
    od_borderLeftColor = Color.black.getRGB();
    od_borderBottomColor = Color.black.getRGB();
    od_borderRightColor = Color.black.getRGB();
    od_borderWidth = 1;
    od_borderTopWidth = 1;
    od_borderLeftWidth = 1;
    od_borderBottomWidth = 1;
    od_borderRightWidth = 1;
    od_borderLeftStyle = 0;
    od_borderRightStyle = 0;
    od_borderTopStyle = 0;
    od_borderBottomStyle = 0;
    od_fontName = defaultFont.getName();
    od_fontSize = defaultFont.getSize();
    od_fontBold = defaultFont.isBold();
    od_fontItalic = defaultFont.isItalic();
    od_graphicImageIndex = -1;
    od_graphicImageTooltip = "";
    od_cellEditStyle = 2;
    od_editBackground = Color.white.getRGB();
    od_editForeground = Color.blue.getRGB();
    od_graphicBarColor = Color.gray.getRGB();
    od_graphicBarVisible = false;
    od_hPageBreak = false;
    od_vPageBreak = false;
    od_drillOutLinks = null;
    resetCustomDefaultsToOriginalValues();
  }

  /**
   * Every d_ field has to be listed here. A property missing from this list would keep a stale
   * custom default after a reset. The drill-out list is shared by reference, not copied.
   */
  protected void resetCustomDefaultsToOriginalValues() {
    d_background                       = od_background;
    d_foreground                       = od_foreground;
    d_selectBackground               = od_selectBackground;
    d_selectForeground               = od_selectForeground;
    d_horizontalAlignment      = od_horizontalAlignment;
    d_verticalAlignment     = od_verticalAlignment;
    d_underline                               = od_underline;
    d_doubleUnderline                   = od_doubleUnderline;
    d_strikeThrough                       = od_strikeThrough;
    d_wordWrapEnabled               = od_wordWrapEnabled;
    d_borderColor                       = od_borderColor;
    d_borderTopColor                  = od_borderTopColor;
    d_borderLeftColor                  = od_borderLeftColor;
    d_borderBottomColor          = od_borderBottomColor;
    d_borderRightColor                  = od_borderRightColor;
    d_borderWidth                       = od_borderWidth;
    d_borderTopWidth                  = od_borderTopWidth;
    d_borderLeftWidth                  = od_borderLeftWidth;
    d_borderBottomWidth          = od_borderBottomWidth;
    d_borderRightWidth                  = od_borderRightWidth;
    d_borderLeftStyle                  = od_borderLeftStyle;
    d_borderRightStyle               = od_borderRightStyle;
    d_borderTopStyle                  = od_borderTopStyle;
    d_borderBottomStyle          = od_borderBottomStyle;
    d_fontName                       = od_fontName;
    d_fontSize                         = od_fontSize;
    d_fontBold                      = od_fontBold;
    d_fontItalic                       = od_fontItalic;
    d_graphicImageIndex                       = od_graphicImageIndex;
    d_graphicImageTooltip               = od_graphicImageTooltip;
    d_cellEditStyle                       = od_cellEditStyle;
    d_editBackground               = od_editBackground;
    d_editForeground                       = od_editForeground;
    d_graphicBarColor                       = od_graphicBarColor;
    d_graphicBarVisible                       = od_graphicBarVisible;
    d_hPageBreak                         = od_hPageBreak;
    d_vPageBreak                         = od_vPageBreak;
    d_drillOutLinks                       = od_drillOutLinks;
  }

  protected boolean m_underline;

  protected boolean m_doubleUnderline;

  protected boolean m_strikeThrough;

  protected boolean m_wordWrapEnabled;

  protected Color m_borderTopColor = Color.black;

  protected Color m_borderLeftColor = Color.black;

  protected Color m_borderBottomColor = Color.black;

  protected Color m_borderRightColor = Color.black;

  protected int m_borderTopWidth = 1;

  protected int m_borderLeftWidth = 1;

  protected int m_borderBottomWidth = 1;

  protected int m_borderRightWidth = 1;

  protected int m_borderLeftStyle;

  protected int m_borderRightStyle;

  protected int m_borderTopStyle;

  protected int m_borderBottomStyle;

  protected String m_fontName;

  protected int m_fontSize;

  protected boolean m_fontBold;

  protected boolean m_fontItalic;

  protected Font m_font = null;

  protected ViewStyleCallback m_vsCallback = null;

  protected DataviewCommon m_view;

  protected BitSet m_propertyUsedFlags;

  protected boolean m_bUseCallback = true;

  /**
   * Only bits 0, 1, 2, 3, 18 and 19 are used here. Bit indexes are not the same as the
   * styleChanged ids: background uses bit 0 with id 0, foreground bit 1 with id 13, select
   * background bit 18 with id 19, and select foreground bit 19 with id 20.
   */
  protected static int NumberOfPropertyBits = 38;

  private static BitSet NoBitsSet = new BitSet();

  // returns the bit flags with which a client can determine what
  // properties for the ViewStyle have been set to be considered used.
  public BitSet getPropertyUsedFlags() {
    // This returns the live set, not a copy, so a caller that changes it changes this style's
    // flags.
    return (m_propertyUsedFlags);
  }

  public void setPropertyUsedFlags(BitSet BFlags) {
    // The set is cloned, so later changes to the caller's set do not reach this style. A null
    // argument throws NullPointerException.
    m_propertyUsedFlags = (BitSet) BFlags.clone();
  }

  public DataviewCommon getView() {
    return m_view;
  }

  public void setView(DataviewCommon view) {
    m_view = view;
    if (m_view != null) {
      // A non-null view also resets the error handler to null. A null view leaves the handler as
      // it was.
      setErrorHandler(null);
    }
  }

  public ViewStyle(String s) {
    // The order matters here. The string is parsed after delegation, and setBorder runs last so
    // the border reflects the parsed values.
    this();
    initWithString(s);
    setBorder();
  }

  private static Font defaultFont = new Font("Dialog", Font.PLAIN, 12);

  {
    // This initializer runs for every instance before the constructor body, and it only clears
    // bits in the shared static set.
    int index;
    for (index = 0; index < NumberOfPropertyBits; index++)
      NoBitsSet.clear(index);
  }

  public ViewStyle(Color background, Color foreground, String fontName, int fontSize, boolean fontBold, boolean fontItalic, int horizontalAlignment, int verticalAlignment, boolean underline, boolean doubleUnderline, boolean strikeThrough, boolean wordWrapEnabled, Color borderColor, int borderWidth, int borderLeftStyle, int borderRightStyle, int borderTopStyle, int borderBottomStyle,
	  Color selectBackground, Color selectForeground) {

    initDefaults();

    // A null color argument leaves the color Appearance already holds.
    if (background != null) {
      super.setBackground(background);
    }

    if (foreground != null) {
      super.setForeground(foreground);
    }

    if (selectBackground != null) {
      super.setSelectBackground(selectBackground);
    }

    if (selectForeground != null) {
      super.setSelectForeground(selectForeground);
    }

    super.setVerticalJustify(DataviewUtils.
      convertVertAlignToEWT(verticalAlignment));

    super.setHorizontalJustify(DataviewUtils.convertHorizAlignToEWT(horizontalAlignment));

    m_underline = underline;
    m_doubleUnderline = doubleUnderline;
    m_strikeThrough = strikeThrough;
    m_wordWrapEnabled = wordWrapEnabled;
    // With a null border color, the four sides keep their black field defaults.
    if (borderColor != null) {
      m_borderTopColor = borderColor;
      m_borderLeftColor = borderColor;
      m_borderBottomColor = borderColor;
      m_borderRightColor = borderColor;
    }
    m_borderTopWidth = borderWidth;
    m_borderLeftWidth = borderWidth;
    m_borderBottomWidth = borderWidth;
    m_borderRightWidth = borderWidth;
    m_borderLeftStyle = borderLeftStyle;
    m_borderRightStyle = borderRightStyle;
    m_borderTopStyle = borderTopStyle;
    m_borderBottomStyle = borderBottomStyle;

    // A null font name falls back to the default "Dialog" font name. The raw argument is still
    // what goes to initCustomDefaults below.
    if (fontName != null) m_fontName = fontName;
    else  m_fontName = defaultFont.getName();
    m_fontSize = fontSize;
    m_fontBold = fontBold;
    m_fontItalic = fontItalic;

    // getFont is called only after name, size, bold and italic are assigned.
    super.setFont(getFont());
    // Any setter that goes through setXxxUsed dereferences m_propertyUsedFlags, and in this
    // constructor it is assigned only here. That is why the code above calls super.setXxx
    // directly. As a result, values passed to the constructor are neither marked used nor reported
    // to a callback.
    m_propertyUsedFlags = new BitSet(NumberOfPropertyBits);
    initCustomDefaults(background, foreground, selectBackground, selectForeground, 
      horizontalAlignment, verticalAlignment, underline, doubleUnderline, strikeThrough, wordWrapEnabled, borderColor, 
      borderWidth, borderLeftStyle, borderRightStyle, borderTopStyle, borderBottomStyle, fontName, fontSize, fontBold,
      fontItalic );
    // setBorder runs last, after every m_border field has been set.
    setBorder();
  }

  public ViewStyle(Color background, Color foreground, Font font,
	  int horizontalAlignment, int verticalAlignment, boolean underline,
	  boolean doubleUnderline, boolean strikeThrough,
	  boolean wordWrapEnabled, Color borderColor, int borderWidth,
	  int borderLeftStyle, int borderRightStyle, int borderTopStyle,
	  int borderBottomStyle,
	  Color selectBackground, Color selectForeground) {
    initDefaults();

    if (background != null) {
      super.setBackground(background);
    }
    if (foreground != null) {
      super.setForeground(foreground);
    }
    if (selectBackground != null) {
      super.setSelectBackground(selectBackground);
    }
    if (selectForeground != null) {
      super.setSelectForeground(selectForeground);
    }

    super.setVerticalJustify(DataviewUtils.
      convertVertAlignToEWT(verticalAlignment));

    super.setHorizontalJustify(DataviewUtils.convertHorizAlignToEWT(horizontalAlignment));

    m_underline = underline;
    m_doubleUnderline = doubleUnderline;
    m_strikeThrough = strikeThrough;
    m_wordWrapEnabled = wordWrapEnabled;
    if (borderColor != null) {
      m_borderTopColor = borderColor;
      m_borderLeftColor = borderColor;
      m_borderBottomColor = borderColor;
      m_borderRightColor = borderColor;
    }
    m_borderTopWidth = borderWidth;
    m_borderLeftWidth = borderWidth;
    m_borderBottomWidth = borderWidth;
    m_borderRightWidth = borderWidth;
    m_borderLeftStyle = borderLeftStyle;
    m_borderRightStyle = borderRightStyle;
    m_borderTopStyle = borderTopStyle;
    m_borderBottomStyle = borderBottomStyle;

    m_font = font;
    // A null font falls back to Dialog, plain, size 12, and the name, size and style fields are
    // then taken from whichever font was used.
    if(m_font == null) m_font = defaultFont;
    super.setFont(m_font);
    m_fontName = m_font.getName();
    m_fontSize = m_font.getSize();
    m_fontBold = m_font.isBold();
    m_fontItalic = m_font.isItalic();

    m_propertyUsedFlags = new BitSet(NumberOfPropertyBits);
    initCustomDefaults(background, foreground, selectBackground, selectForeground, horizontalAlignment, verticalAlignment, 
      underline, doubleUnderline, strikeThrough, wordWrapEnabled, borderColor, 
      borderWidth, borderLeftStyle, borderRightStyle, borderTopStyle, borderBottomStyle, m_fontName, m_fontSize, m_fontBold, m_fontItalic);
    setBorder();
  }

  /**
   * The parameters share names with the d_ fields, so every assignment needs "this."; without it a
   * parameter would just be assigned to itself. A null color or null font name leaves the d_ value
   * that initDefaults copied from the od_ set. For example, Color.black.getRGB() is 0xFF000000,
   * which is -16777216.
   */
  protected void initCustomDefaults(Color background, Color foreground, Color selectBackground, Color selectForeground, int d_horizontalAlignment, int d_verticalAlignment, boolean d_underline,
	  boolean d_doubleUnderline, boolean d_strikeThrough, 
	  boolean d_wordWrapEnabled, Color d_borderColor, 
      int d_borderWidth, int d_borderLeftStyle, int d_borderRightStyle, 
      int d_borderTopStyle, int d_borderBottomStyle,
      String d_fontName, int d_fontSize, boolean d_fontBold,
      boolean d_fontItalic ) {

    if (background != null) {
      this.d_background = background.getRGB();
    }
    if (foreground != null) {
      this.d_foreground = foreground.getRGB();
    }
    if (selectBackground != null) {
      this.d_selectBackground = selectBackground.getRGB();
    }
    if (selectForeground != null) {
      this.d_selectForeground = selectForeground.getRGB();
    }

    this.d_horizontalAlignment = d_horizontalAlignment;

    this.d_verticalAlignment = d_verticalAlignment;

    this.d_underline = d_underline;
    this.d_doubleUnderline = d_doubleUnderline;
    this.d_strikeThrough = d_strikeThrough;
    this.d_wordWrapEnabled = d_wordWrapEnabled;
    // A single border color and width fan out to the aggregate field and to all four sides.
    if (d_borderColor != null) {
      this.d_borderColor = d_borderColor.getRGB();
      this.d_borderTopColor = d_borderColor.getRGB();
      this.d_borderLeftColor = d_borderColor.getRGB();
      this.d_borderBottomColor = d_borderColor.getRGB();
      this.d_borderRightColor = d_borderColor.getRGB();
    }
    this.d_borderWidth = d_borderWidth;
    this.d_borderTopWidth = d_borderWidth;
    this.d_borderLeftWidth = d_borderWidth;
    this.d_borderBottomWidth = d_borderWidth;
    this.d_borderRightWidth = d_borderWidth;
    this.d_borderLeftStyle = d_borderLeftStyle;
    this.d_borderRightStyle = d_borderRightStyle;
    this.d_borderTopStyle = d_borderTopStyle;
    this.d_borderBottomStyle = d_borderBottomStyle;

    if ( d_fontName != null ) this.d_fontName = d_fontName;
    this.d_fontSize = d_fontSize;
    this.d_fontBold = d_fontBold;
    this.d_fontItalic = d_fontItalic;
  }
  
  
  public void setBackground(Color background) {

    setBackgroundUsed(true);
    // The used flag is set even when the value does not change. The comparison is by reference, so
    // an equal but distinct Color instance still replaces the old one and fires the callback.
    Color oldColor = super.getBackground();
    if (oldColor != background) {
      super.setBackground(background);
      // Notification needs both m_bUseCallback and a registered callback. The old color is
      // captured before the overwrite so it can be reported.
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(0,
            "Background", oldColor, background );
      }
    }
  }

  public Color getBackground() {
    return super.getBackground();
  }

  public boolean isBackgroundUsed() {
    return (m_propertyUsedFlags.get(0));
  }

  public void setBackgroundUsed(boolean used) {
    if (used) {
      m_propertyUsedFlags.set(0);
    } else {
      m_propertyUsedFlags.clear(0);
    }
  }

  public void setForeground(Color foreground) {
    // A null color is logged when an error handler exists and is otherwise ignored. The used flag
    // stays unchanged and no callback fires.
    if (foreground == null) {
      if( _getErrorHandler() != null ) _getErrorHandler().log("invalid foreground color", this.getClass().toString(), "setForeground");
      return;
    }

    setForegroundUsed(true);
    Color oldColor = super.getForeground();
    if (oldColor != foreground) {
      super.setForeground(foreground);
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(13,
            "Foreground",	oldColor, foreground );
      }
    }
  }

  public Color getForeground() {
    return super.getForeground();
  }

  public boolean isForegroundUsed() {
    return (m_propertyUsedFlags.get(1));
  }

  public void setForegroundUsed(boolean used) {

    if (used) {
      m_propertyUsedFlags.set(1);
    } else {
      m_propertyUsedFlags.clear(1);
    }
  }

  public void setSelectBackground(Color selectBackground) {
    // A null color is logged when an error handler exists and is otherwise ignored. The used flag
    // stays unchanged.
    if (selectBackground == null) {
      if( _getErrorHandler() != null ) _getErrorHandler().log("invalid selectBackground color", this.getClass().toString(), "setSelectBackground");
      return;
    }

    setSelectBackgroundUsed(true);
    Color oldColor = super.getSelectBackground();
    if (oldColor != selectBackground) {
      super.setSelectBackground(selectBackground);
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(19,
            "SelectBackground", oldColor, selectBackground );
      }
    }
  }

  public Color getSelectBackground() {
    return super.getSelectBackground();
  }

  public boolean isSelectBackgroundUsed() {
    return (m_propertyUsedFlags.get(18));
  }

  public void setSelectBackgroundUsed(boolean used) {
    if (used) {
      m_propertyUsedFlags.set(18);
    } else {
      m_propertyUsedFlags.clear(18);
    }
  }

  public void setSelectForeground(Color selectForeground) {
    // A null color is logged when an error handler exists and is otherwise ignored. The used flag
    // stays unchanged.
    if (selectForeground == null) {
      if( _getErrorHandler() != null ) _getErrorHandler().log("invalid selectForeground color", this.getClass().toString(), "setSelectForeground");
      return;
    }

    setSelectForegroundUsed(true);
    Color oldColor = super.getSelectForeground();
    if (oldColor != selectForeground) {
      super.setSelectForeground(selectForeground);
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(20,
            "SelectForeground", oldColor, selectForeground );
      }
    }
  }

  public Color getSelectForeground() {
    return super.getSelectForeground();
  }

  public boolean isSelectForegroundUsed() {
    return (m_propertyUsedFlags.get(19));
  }

  public void setSelectForegroundUsed(boolean used) {
    if (used) {
      m_propertyUsedFlags.set(19);
    } else {
      m_propertyUsedFlags.clear(19);
    }
  }

  public void setHorizontalAlignment(int horizontalAlignment) {
    setHorizontalAlignmentUsed(true);
    // The old value is read back through the EWT-to-Java conversion, so the comparison is made in
    // the Java alignment values.
    int oldValue = getHorizontalAlignment();
    // A value of 10 fires the callback even when it equals the current alignment, but the justify
    // setting is only pushed to Appearance when the value actually differs.
    if (oldValue != horizontalAlignment || horizontalAlignment == 10) {
      if(oldValue != horizontalAlignment) {
        super.setHorizontalJustify(DataviewUtils.convertHorizAlignToEWT(horizontalAlignment));
      }

      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(14,
             "HorizontalAlignment",new Integer(oldValue),new Integer(horizontalAlignment));
      }
    }
  }

  public int getHorizontalAlignment() {
    return DataviewUtils.convertHorizAlignToJava(super.getHorizontalJustify());
  }

  public boolean isHorizontalAlignmentUsed() {
    return (m_propertyUsedFlags.get(2));
  }

  public void setHorizontalAlignmentUsed(boolean used) {
    if (used) {
      m_propertyUsedFlags.set(2);
    } else {
      m_propertyUsedFlags.clear(2);
    }
  }

  public void setVerticalAlignment(int verticalAlignment) {
    setVerticalAlignmentUsed(true);
    int oldValue = getVerticalAlignment();
    // Unlike horizontal alignment, an unchanged value here never fires the callback.
    if (oldValue != verticalAlignment) {
      super.setVerticalJustify(DataviewUtils.
        convertVertAlignToEWT(verticalAlignment));
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(17,
            "VerticalAlignment", new Integer(oldValue),
            new Integer(verticalAlignment) );
      }
    }
  }

  public int getVerticalAlignment() {
    return DataviewUtils.convertVertAlignToJava(super.getVerticalJustify());
  }

  public boolean isVerticalAlignmentUsed() {
    return (m_propertyUsedFlags.get(3));
  }

  public void setVerticalAlignmentUsed(boolean used) {
    if (used) {
      m_propertyUsedFlags.set(3);
    } else {
      m_propertyUsedFlags.clear(3);
    }
  }

  public void setUnderline(boolean underline) {
    setUnderlineUsed(true);
    // Underline lives only in m_underline and not in Appearance, so the change check reads the
    // field directly.
    if (m_underline != underline) {
      boolean oldValue = this.m_underline;
      this.m_underline = underline;
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(16,
            "Underline", new Boolean(oldValue), new Boolean(underline) );
      }
    }
  }

}
