package oracle.dss.dataView.managers;

import java.awt.Color;
import java.io.Serializable;
import java.util.BitSet;
import java.util.List;
import oracle.bali.ewt.graphics.Appearance;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.rules.MergeableXML;

/**
 * Cell style that adds graphic, cell-edit, page-break and drill-out properties to Appearance. Each
 * property has a current m_ value, od_ and d_ default copies, and a used bit in
 * m_propertyUsedFlags.
 */
public class ViewStyle extends Appearance implements MergeableXML, Serializable, Cloneable {

  // Graphic properties
  protected int m_graphicImageIndex = -1;
  /**
   * Starts as an empty string, not null. The setter rejects null, so only a direct field write can
   * make this null.
   */
  protected String m_graphicImageTooltip = "";

  // CellEdit properties
  protected int m_cellEditStyle = 2;
  protected Color m_editBackground = Color.white;
  protected Color m_editForeground = Color.blue;

  protected Color m_graphicBarColor = Color.gray;
  protected boolean m_graphicBarVisible = false;

  protected boolean m_hPageBreak = false;
  protected boolean m_vPageBreak = false;
  /**
   * Null until set. The setter stores the caller's list itself, so later changes the caller makes
   * to that list show up here.
   */
  protected List m_drillOutLinks = null;

  /**
   * With no callback set, the setters still update values and used bits but notify no one.
   */
  protected ViewStyleCallback m_vsCallback = null;
  protected DataviewCommon m_view;

  // Original defaults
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

  // Defaults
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

  // One bit per property, set when the property has been explicitly used
  protected BitSet m_propertyUsedFlags;
  /**
   * When false, setters still store values and mark them used but send no styleChanged events.
   */
  protected boolean m_bUseCallback = true;


  /**
   * Copies only the od_ and d_ defaults. Current values, used flags, the callback and the view are
   * left unchanged.
   */
  private void _copyDefaults(ViewStyle that) {
    // Appearance
    this.od_background = that.od_background;
    this.od_foreground = that.od_foreground;
    this.od_selectBackground = that.od_selectBackground;
    this.od_selectForeground = that.od_selectForeground;
    this.od_horizontalAlignment = that.od_horizontalAlignment;
    this.od_verticalAlignment = that.od_verticalAlignment;
    this.od_underline = that.od_underline;
    this.od_doubleUnderline = that.od_doubleUnderline;
    this.od_strikeThrough = that.od_strikeThrough;
    this.od_wordWrapEnabled = that.od_wordWrapEnabled;
    this.od_borderColor = that.od_borderColor;
    this.od_borderTopColor = that.od_borderTopColor;
    this.od_borderLeftColor = that.od_borderLeftColor;
    this.od_borderBottomColor = that.od_borderBottomColor;
    this.od_borderRightColor = that.od_borderRightColor;
    this.od_borderWidth = that.od_borderWidth;
    this.od_borderTopWidth = that.od_borderTopWidth;
    this.od_borderLeftWidth = that.od_borderLeftWidth;
    this.od_borderBottomWidth = that.od_borderBottomWidth;
    this.od_borderRightWidth = that.od_borderRightWidth;
    this.od_borderLeftStyle = that.od_borderLeftStyle;
    this.od_borderRightStyle = that.od_borderRightStyle;
    this.od_borderTopStyle = that.od_borderTopStyle;
    this.od_borderBottomStyle = that.od_borderBottomStyle;
    this.od_fontName = that.od_fontName;
    this.od_fontSize = that.od_fontSize;
    this.od_fontBold = that.od_fontBold;
    this.od_fontItalic = that.od_fontItalic;

    // ViewStyle
    this.od_graphicImageIndex = that.od_graphicImageIndex;
    this.od_graphicImageTooltip = that.od_graphicImageTooltip;
    this.od_cellEditStyle = that.od_cellEditStyle;
    this.od_editBackground = that.od_editBackground;
    this.od_editForeground = that.od_editForeground;
    this.od_graphicBarColor = that.od_graphicBarColor;
    this.od_graphicBarVisible = that.od_graphicBarVisible;
    this.od_hPageBreak = that.od_hPageBreak;
    this.od_vPageBreak = that.od_vPageBreak;
    // This copies a reference, so both styles share one default link list, and changing it through
    // one changes the other.
    this.od_drillOutLinks = that.od_drillOutLinks;

    // Appearance
    this.d_background = that.d_background;
    this.d_foreground = that.d_foreground;
    this.d_selectBackground = that.d_selectBackground;
    this.d_selectForeground = that.d_selectForeground;
    this.d_horizontalAlignment = that.d_horizontalAlignment;
    this.d_verticalAlignment = that.d_verticalAlignment;
    this.d_underline = that.d_underline;
    this.d_doubleUnderline = that.d_doubleUnderline;
    this.d_strikeThrough = that.d_strikeThrough;
    this.d_wordWrapEnabled = that.d_wordWrapEnabled;
    this.d_borderColor = that.d_borderColor;
    this.d_borderTopColor = that.d_borderTopColor;
    this.d_borderLeftColor = that.d_borderLeftColor;
    this.d_borderBottomColor = that.d_borderBottomColor;
    this.d_borderRightColor = that.d_borderRightColor;
    this.d_borderWidth = that.d_borderWidth;
    this.d_borderTopWidth = that.d_borderTopWidth;
    this.d_borderLeftWidth = that.d_borderLeftWidth;
    this.d_borderBottomWidth = that.d_borderBottomWidth;
    this.d_borderRightWidth = that.d_borderRightWidth;
    this.d_borderLeftStyle = that.d_borderLeftStyle;
    this.d_borderRightStyle = that.d_borderRightStyle;
    this.d_borderTopStyle = that.d_borderTopStyle;
    this.d_borderBottomStyle = that.d_borderBottomStyle;
    this.d_fontName = that.d_fontName;
    this.d_fontSize = that.d_fontSize;
    this.d_fontBold = that.d_fontBold;
    this.d_fontItalic = that.d_fontItalic;

    // ViewStyle
    this.d_graphicImageIndex = that.d_graphicImageIndex;
    this.d_graphicImageTooltip = that.d_graphicImageTooltip;
    this.d_cellEditStyle = that.d_cellEditStyle;
    this.d_editBackground = that.d_editBackground;
    this.d_editForeground = that.d_editForeground;
    this.d_graphicBarColor = that.d_graphicBarColor;
    this.d_graphicBarVisible = that.d_graphicBarVisible;
    this.d_hPageBreak = that.d_hPageBreak;
    this.d_vPageBreak = that.d_vPageBreak;
    this.d_drillOutLinks = that.d_drillOutLinks;
  }

  // ---------------------------------------------------------------------------------------------
  // Setter and Getter methods for the properties

  /**
   * Sets graphicImageIndex
   * @param imageIndex
   */
  public void setGraphicImageIndex(int imageIndex) {
    // The used bit is set first and there is no equality check. Setting the same index again still
    // marks it used and fires event 29.
    setGraphicImageIndexUsed(true);

    int oldImageIndex = m_graphicImageIndex;
    m_graphicImageIndex = imageIndex;
    if (m_bUseCallback && m_vsCallback != null) {
      m_vsCallback.styleChanged(29, "GraphicImageIndex",
                                new Integer(oldImageIndex), new Integer(m_graphicImageIndex));
    }

  }

  /**
   * Returns the graphic image index
   * @return graphic image index
   */
  public int getGraphicImageIndex() {
    return m_graphicImageIndex;
  }

  /**
   * Checks whether the GraphicImageIndex property is used
   */
  public boolean isGraphicImageIndexUsed() {
    return m_propertyUsedFlags.get(28);
  }

  /**
   * Sets the GraphicImageIndex property as used
   */
  public void setGraphicImageIndexUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(28);
    else
      m_propertyUsedFlags.clear(28);
  }

  /**
   * Sets the graphicImageTooltip property
   * @param tooltip
   */
  public void setGraphicImageTooltip(String tooltip) {
    // A null tooltip is rejected before the used bit is touched, so the property keeps its old
    // value and used state. The log is written only if an error handler exists.
    if (tooltip == null) {
      if (getErrorHandler() != null)
        getErrorHandler().log("null tooltip", getClass().getName(),
          "void setGraphicImageTooltip(String tooltip)");

      return;
    }
    // Non-null tooltips always fire event 30, even when the text is unchanged.
    setGraphicImageTooltipUsed(true);

    String oldTooltip = m_graphicImageTooltip;
    m_graphicImageTooltip = tooltip;
    if (m_bUseCallback && m_vsCallback != null) {
      m_vsCallback.styleChanged(30, "GraphicImageTooltip",
                                oldTooltip, m_graphicImageTooltip);
    }

  }

  /**
   * Returns the graphic image tooltip
   * @return tooltip
   */
  public String getGraphicImageTooltip() {
    return m_graphicImageTooltip;
  }

  /**
   * Checks whether the GraphicImageTooltip property is used
   */
  public boolean isGraphicImageTooltipUsed() {
    return m_propertyUsedFlags.get(29);
  }

  /**
   * Sets the GraphicImageTooltip property as used
   */
  public void setGraphicImageTooltipUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(29);
    else
      m_propertyUsedFlags.clear(29);
  }


  /**
   * Sets the cellEditStyle property to one of the allowed values (1 or 2)
   * @param style
   */
  public void setCellEditStyle(int style) {
    // Only 1 and 2 are accepted. Any other value is logged, when a handler exists, and ignored
    // without marking the property used.
    if (style != 1 && style != 2) {
      if (getErrorHandler() != null)
        getErrorHandler().log("invalid CellEditStyle", getClass().getName(),
          "void setCellEditStyle(int style)");

      return;
    }
    setCellEditStyleUsed(true);

    int oldCellEditStyle = m_cellEditStyle;
    m_cellEditStyle = style;
    if (m_bUseCallback && m_vsCallback != null) {
      m_vsCallback.styleChanged(31, "CellEditStyle",
                                new Integer(oldCellEditStyle), new Integer(m_cellEditStyle));
    }

  }

  /**
   * Returns the cellEditStyle property
   */
  public int getCellEditStyle() {
    return m_cellEditStyle;
  }

  /**
   * Checks whether the cellEditStyle property is used
   */
  public boolean isCellEditStyleUsed() {
    return m_propertyUsedFlags.get(30);
  }

  /**
   * Sets the cellEditStyle as used
   */
  public void setCellEditStyleUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(30);
    else
      m_propertyUsedFlags.clear(30);
  }

  /**
   * Sets the editBackground property
   */
  public void setEditBackground(Color background) {
    setEditBackgroundUsed(true);

    // This is a reference comparison. An equal Color in a different instance still counts as a
    // change and fires event 32. Null is not rejected here.
    if(m_editBackground != background) {
      Color oldBackground = m_editBackground;
      m_editBackground = background;
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(32, "EditBackground",
            oldBackground, background);
      }
    }

  }

  /**
   * Returns the editBackground color
   */
  public Color getEditBackground() {
    return m_editBackground;
  }

  /**
   * Checks whether the editBackground property is used
   */
  public boolean isEditBackgroundUsed() {
    return m_propertyUsedFlags.get(31);
  }

  /**
   * Sets the EditBackground as used
   */
  public void setEditBackgroundUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(31);
    else
      m_propertyUsedFlags.clear(31);
  }

  /**
   * Sets the editForeground property
   */
  public void setEditForeground(Color foreground) {
    // Null is rejected. If m_view is null the rejection is silent. The error handler comes from
    // the view, not from getErrorHandler().
    if (foreground == null) {
      if (m_view != null)
        m_view.getErrorHandler().log("invalid Color value", getClass().toString(),
          "setEditForeground(Color foreground)");

      return;
    }

    // Marked used before the comparison, so passing the current Color instance marks it used
    // without firing event 33.
    setEditForegroundUsed(true);

    if(m_editForeground != foreground) {
      Color oldForeground = m_editForeground;
      m_editForeground = foreground;
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(33, "EditForeground", oldForeground,
            m_editForeground);
      }
    }

  }

  /**
   * Returns the editForeground color
   */
  public Color getEditForeground() {
    return m_editForeground;
  }

  /**
   * Checks whether the editForeground property is used
   */
  public boolean isEditForegroundUsed() {
    return m_propertyUsedFlags.get(32);
  }

  /**
   * Sets the editForeground as used
   */
  public void setEditForegroundUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(32);
    else
      m_propertyUsedFlags.clear(32);
  }

  /**
   * Sets the graphicBarColor property
   */
  public void setGraphicBarColor(Color color) {
    if (color == null) {
      if (m_view != null)
        m_view.getErrorHandler().log("invalid Color value", getClass().toString(),
          "setGraphicBarColor(Color color)");

      return;
    }

    // Same rule as the edit colors: null is rejected, and any non-null value, even the current
    // one, marks the property used.
    setGraphicBarColorUsed(true);

    if(m_graphicBarColor != color){
      Color oldColor = m_graphicBarColor;
      m_graphicBarColor = color;
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(34, "GraphicBarColor",
            oldColor, m_graphicBarColor);
      }
    }
  }

  /**
   * Returns the GraphicBarColor property
   */
  public Color getGraphicBarColor() {
    return m_graphicBarColor;
  }

  /**
   * Checks whether the GraphicBarColor property is used
   */
  public boolean isGraphicBarColorUsed() {
    return m_propertyUsedFlags.get(33);
  }

  /**
   * Sets the GraphicBarColor as used
   */
  public void setGraphicBarColorUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(33);
    else
      m_propertyUsedFlags.clear(33);
  }

  /**
   * Sets the graphicBarVisible property
   */
  public void setGraphicBarVisible(boolean visible) {
    setGraphicBarVisibleUsed(true);

    // Booleans fire event 35 only on a real change, but the used bit is set either way.
    if(m_graphicBarVisible != visible)
    {
      boolean oldVisible = m_graphicBarVisible;
      m_graphicBarVisible = visible;
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(35, "GraphicBarVisible",
            new Boolean(oldVisible), new Boolean(visible));
      }
    }

  }

  /**
   * Returns the GraphicBarVisible property
   */
  public boolean isGraphicBarVisible() {
    return m_graphicBarVisible;
  }

  /**
   * Checks whether the GraphicBarVisible property is used
   */
  public boolean isGraphicBarVisibleUsed() {
    return m_propertyUsedFlags.get(34);
  }

  /**
   * Sets the GraphicBarVisible as used
   */
  public void setGraphicBarVisibleUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(34);
    else
      m_propertyUsedFlags.clear(34);
  }

  /**
   * Sets the HPageBreak property
   * @param hPageBreak
   */
  public void setHPageBreak(boolean hPageBreak) {
    setHPageBreakUsed(true);

    // Event 36 fires only when the flag actually flips.
    if(m_hPageBreak != hPageBreak) {
      boolean oldHPageBreak = m_hPageBreak;
      m_hPageBreak = hPageBreak;
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(36, "HPageBreak", new Boolean(oldHPageBreak),
            new Boolean(m_hPageBreak));
      }
    }

  }

  /**
   * Returns the HPageBreak property
   */
  public boolean isHPageBreak() {
    return m_hPageBreak;
  }

  /**
   * Sets the VPageBreak property
   * @param vPageBreak
   */
  public void setVPageBreak(boolean vPageBreak) {
    setVPageBreakUsed(true);

    // Event 37 fires only when the flag actually flips.
    if (m_vPageBreak != vPageBreak)
    {
      boolean oldVPageBreak = m_vPageBreak;
      m_vPageBreak = vPageBreak;
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(37, "VPageBreak", new Boolean(oldVPageBreak),
            new Boolean(m_vPageBreak));
      }
    }

  }

  /**
   * Returns the VPageBreak property
   */
  public boolean isVPageBreak() {
    return m_vPageBreak;
  }

  /**
   * Checks whether the HPageBreak property is used
   */
  public boolean isHPageBreakUsed() {
    return m_propertyUsedFlags.get(35);
  }

  /**
   * Sets the HPageBreak as used
   */
  public void setHPageBreakUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(35);
    else
      m_propertyUsedFlags.clear(35);
  }

  /**
   * Checks whether the VPageBreak property is used
   */
  public boolean isVPageBreakUsed() {
    return m_propertyUsedFlags.get(36);
  }

  /**
   * Sets the VPageBreak as used
   */
  public void setVPageBreakUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(36);
    else
      m_propertyUsedFlags.clear(36);
  }


  /**
   * Sets the drillOutLinks property
   * @param links
   */
  public void setDrillOutLinks(List links) {
    setDrillOutLinksUsed(true);

    // This is a reference comparison. Passing back the same list after changing it in place fires
    // no event 38.
    if (m_drillOutLinks != links)
    {
      List oldDrillOutLinks = m_drillOutLinks;
      m_drillOutLinks = links;

      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(38, "DrillOutLinks",
                                  oldDrillOutLinks, links);
      }
    }

  }

  /**
   * Returns the DrillOutLinks property
   */
  public List getDrillOutLinks() {
    return m_drillOutLinks;
  }

  /**
   * Checks whether the DrillOutLinks property is used
   */
  public boolean isDrillOutLinksUsed() {
    return m_propertyUsedFlags.get(37);
  }

  /**
   * Sets the DrillOutLinks as used
   */
  public void setDrillOutLinksUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(37);
    else
      m_propertyUsedFlags.clear(37);
  }

  /**
   * @return Whether or not this ViewStyle is identical to the given ViewStyle.
   * This compares the used flags and then all the difference bits.
   */
  @Override
  public boolean equals(Object object) {
    if (object == null)
      return false;

    ViewStyle vs;
    try {
      // A failed cast means "not equal". Subclass instances pass the cast and are compared as
      // ViewStyles.
      vs = (ViewStyle)object;
    } catch (ClassCastException e) {
      return false;
    }

    // need to check the used flags
    if ( !this.m_propertyUsedFlags.equals(vs.m_propertyUsedFlags) ) {
      return false;
    }

    // create a bitset representing all the diffs between styles
    BitSet diffs = ViewStyle.createDifferencesBitSet(this, vs);

    // if there is any difference .. then its not equal!
    for (int i=0; i<diffs.size(); i++) {
      if ( diffs.get(i) ) { return false; }
    }

    return true;
  }

}
