package oracle.dss.dataView.managers;

import java.awt.Color;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import javax.swing.SwingConstants;
import oracle.bali.ewt.graphics.Appearance;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;

/**
 * Cell style whose XML form holds only the properties that are flagged as used or differ from the
 * d_ defaults, plus a "...Used" entry for each used flag, so that reading it back can restore both
 * the values and the flags.
 */
public class ViewStyle extends Appearance
                       implements MergeableXML, Serializable, Cloneable
{
	// default values that the properties are compared against and reset to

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

    // Drill Out Links
    protected List d_drillOutLinks;
  
    // used flags of the properties; index 18 is selectBackground,
    // index 19 is selectForeground
    protected BitSet m_propertyUsedFlags;
    
    // false while the properties are reset explicitly, bypassing callbacks
    protected boolean m_bUseCallback = true;

    /**
     *Returns integer value representing the cellEditStyle string defined in XML file
     *@see ViewStyle#getCellEditStyle
     *@see ViewStyle#setCellEditStyle
     */
    protected static int convertCellEditStyleStringToInt(String str){
	// Any string other than the two names maps to -1; str must be non-null, because equals is
	// called on it.
	if (str.equals("CELL_EDITABLE"))
	    return 1;
	else if (str.equals("CELL_NOT_EDITABLE"))
	    return 2;
	else
	    return -1;
    }

	public static String toHexString(int color) {
		return DataviewUtils.toHexString(color);
	}

	public static int hexStringToInt(String hexString) {
		return DataviewUtils.hexStringToInt(hexString);
	}

    /**
     *Returns string value representing an integer cellEditStyle used internally
     *@see ViewStyle#getCellEditStyle
     *@see ViewStyle#setCellEditStyle
     */
    protected static String convertCellEditStyleIntToString(int value){
	// Every value other than 1 and 2 also gives CELL_NOT_EDITABLE, so an unknown name read as -1
	// is written back as CELL_NOT_EDITABLE, not dropped.
	String ret = "CELL_NOT_EDITABLE";
	switch (value) {
	case 1:
	    ret = "CELL_EDITABLE";
	    break;
	case 2:
	    ret = "CELL_NOT_EDITABLE";
	    break;
	}
	return ret;  
    }

  /**
   * Returns the ViewStyle XML node, as {@link #getXML(boolean)} does.
   * The two integer parameters are ignored.
   *@param forceEntireXML boolean parameter
   *@param hyperionFlags integer parameter 
   *@param hyperionStyle integer parameter
   *@return ObjectNode
   */
  public ObjectNode getXML(boolean forceEntireXML, int hyperionFlags, int hyperionStyle) {
    return getXML(forceEntireXML);
  }
  /**
   * Gets a ViewStyle XML node holding the style properties that are used or
   * differ from their defaults, or null if there are none. The xml parameter
   * should be set to true to force the XML representation of all style properties.
   */
  public ObjectNode getXML(boolean xml) {
	return getXML(xml, false);  
  } 

  /**
   * Gets a ViewStyle XML node holding the style properties that are used or
   * differ from their defaults, or all of them if xml is true. If nothing is
   * written, the empty node is returned when keepObjectIfEmpty is true and
   * null otherwise.
   */
  public ObjectNode getXML(boolean xml, boolean keepObjectIfEmpty) {
	// tagOpen records whether any property was added; the node is built either way, and only the
	// final check decides between the node and null.
	ObjectNode obj = new ObjectNode("ViewStyle");

	int tagOpen = 0;

	// A null background is compared only when xml is true or the flag is set, and is then written
	// as an empty string rather than a hex value.
	if (xml || isBackgroundUsed() || (getBackground() != null && getBackground().getRGB() != d_background)) {
	  if (getBackground() == null) {
		obj.addProperty("background", "");
	  } else {
		obj.addProperty("background", toHexString(getBackground().getRGB()));
	  }
	  tagOpen = 1;
	}

	if (xml || isForegroundUsed() || (getForeground().getRGB()) != d_foreground) {
	  obj.addProperty("foreground",
		toHexString(getForeground().getRGB()));
	  tagOpen = 1;
	}

	if (xml || isSelectBackgroundUsed() || (getSelectBackground().getRGB()) != d_selectBackground) {
	  obj.addProperty("selectBackground",
		toHexString(getSelectBackground().getRGB()));
	  tagOpen = 1;
	}

	if (xml || isSelectForegroundUsed() || (getSelectForeground().getRGB()) != d_selectForeground) {
	  obj.addProperty("selectForeground",
		toHexString(getSelectForeground().getRGB()));
	  tagOpen = 1;
	}
	
	// An alignment other than the four listed adds no property here but still sets tagOpen, so the
	// node counts as non-empty.
	if (xml || isHorizontalAlignmentUsed() || (getHorizontalAlignment() != d_horizontalAlignment)) {

	  int hAlign = getHorizontalAlignment();
	  if (hAlign == SwingConstants.LEFT) {
		obj.addProperty("horizontalAlignment", "LEFT");
	  }
	  else if(hAlign == SwingConstants.CENTER) {
		obj.addProperty("horizontalAlignment", "CENTER");
	  }
	  else if(hAlign == SwingConstants.RIGHT) {
		obj.addProperty("horizontalAlignment", "RIGHT");
	  }
	  else if(hAlign == SwingConstants.LEADING) {
		obj.addProperty("horizontalAlignment", "LEADING");
	  }
	  tagOpen = 1;
	}

	// Only TOP, CENTER and BOTTOM are written; any other vertical value writes nothing but still
	// sets tagOpen.
	if (xml || isVerticalAlignmentUsed() || (getVerticalAlignment() != d_verticalAlignment)) {
	  int vAlign = getVerticalAlignment();
	  if (vAlign == SwingConstants.TOP) {
		obj.addProperty("verticalAlignment", "TOP");
	  }
	  else if(vAlign == SwingConstants.CENTER) {
		obj.addProperty("verticalAlignment", "CENTER");
	  }
	  else if(vAlign == SwingConstants.BOTTOM) {
		obj.addProperty("verticalAlignment", "BOTTOM");
	  }
	  tagOpen = 1;
	}

	if (xml || isUnderlineUsed() || (isUnderline() != d_underline)) {
	  obj.addProperty("underline", isUnderline());
	  tagOpen = 1;
	}
	
	if (xml || isDoubleUnderlineUsed() || (isDoubleUnderline() != d_doubleUnderline)) {
	  obj.addProperty("doubleUnderline", isDoubleUnderline());
	  tagOpen = 1;
	}

	if (xml || isStrikeThroughUsed() || (isStrikeThrough())!= d_strikeThrough) {
	  obj.addProperty("strikeThrough", isStrikeThrough());
	  tagOpen = 1;
	}
	
	if (xml || isWordWrapEnabledUsed() || (isWordWrapEnabled() != d_wordWrapEnabled)) {
	  obj.addProperty("wordWrapEnabled", isWordWrapEnabled());
	  tagOpen = 1;
	}

	// border sides: 1 top, 2 left, 4 bottom, 8 right
	if (xml || isBorderStyleUsed(2) || (getBorderStyle(2) != d_borderLeftStyle)) {
	  addStyleToNode(obj, getBorderStyle(2), "borderLeftStyle");
	  tagOpen = 1;
	}
	
	if (xml || isBorderStyleUsed(8) || (getBorderStyle(8) != d_borderRightStyle)) {
	  addStyleToNode(obj, getBorderStyle(8), "borderRightStyle");
	  tagOpen = 1;
	}

	if (xml || isBorderStyleUsed(1) || (getBorderStyle(1) != d_borderTopStyle)) {
	  addStyleToNode(obj, getBorderStyle(1), "borderTopStyle");
	  tagOpen = 1;
	}
	
	if (xml || isBorderStyleUsed(4) || (getBorderStyle(4) != d_borderBottomStyle)) {
	  addStyleToNode(obj, getBorderStyle(4), "borderBottomStyle");
	  tagOpen = 1;
	}
	
	if (xml || isBorderColorUsed(2) || (getBorderColor(2).getRGB() != d_borderLeftColor)) {
	  obj.addProperty("borderLeftColor",
		toHexString(getBorderColor(2).getRGB()));
	  tagOpen = 1;
	}
	
	if (xml || isBorderColorUsed(8) || (getBorderColor(8).getRGB() != d_borderRightColor)) {
	  obj.addProperty("borderRightColor",
		toHexString(getBorderColor(8).getRGB()));
	  tagOpen = 1;
	}

	if (xml || isBorderColorUsed(1) || (getBorderColor(1).getRGB() != d_borderTopColor)) {
	  obj.addProperty("borderTopColor",
		toHexString(getBorderColor(1).getRGB()));
	  tagOpen = 1;
	}
	
	if (xml || isBorderColorUsed(4) || (getBorderColor(4).getRGB() != d_borderBottomColor)) {
	  obj.addProperty("borderBottomColor",
		toHexString(getBorderColor(4).getRGB()));
	  tagOpen = 1;
	}
	
	if (xml || isBorderWidthUsed(2) || (getBorderWidth(2) != d_borderLeftWidth)) {
	  obj.addProperty("borderLeftWidth", (getBorderWidth(2)));
	  tagOpen = 1;
	}
	
	if (xml || isBorderWidthUsed(8) || (getBorderWidth(8) != d_borderRightWidth)) {
	  obj.addProperty("borderRightWidth", (getBorderWidth(8)));
	  tagOpen = 1;
	}

	if (xml || isBorderWidthUsed(1) || (getBorderWidth(1) != d_borderTopWidth)) {
	  obj.addProperty("borderTopWidth", (getBorderWidth(1)));
	  tagOpen = 1;
	}
	
	if (xml || isBorderWidthUsed(4) || (getBorderWidth(4) != d_borderBottomWidth)) {
	  obj.addProperty("borderBottomWidth", (getBorderWidth(4)));
	  tagOpen = 1;
	}
	
	if (xml || isFontNameUsed() || !getFontName().equals(d_fontName)) {
	  obj.addProperty("fontName", getFontName());
	  tagOpen = 1;
	}
	
	if (xml || isFontSizeUsed() || (getFontSize() != d_fontSize)) {
	  obj.addProperty("fontSize", getFontSize());
	  tagOpen = 1;
	}

	if (xml || isFontBoldUsed() || (isFontBold() != d_fontBold)) {
	  obj.addProperty("fontBold", isFontBold());
	  tagOpen = 1;
	}
	
	if (xml || isFontItalicUsed() || (isFontItalic() != d_fontItalic)) {
	  obj.addProperty("fontItalic", isFontItalic());
	  tagOpen = 1;
	}

	if (xml || isGraphicImageIndexUsed() || (getGraphicImageIndex() != d_graphicImageIndex)) {
	  obj.addProperty("graphicImageIndex", (getGraphicImageIndex()));
	  tagOpen = 1;
	}
	
	if (xml || isGraphicImageTooltipUsed() || !getGraphicImageTooltip().equals(d_graphicImageTooltip)) {
	  obj.addProperty("graphicImageTooltip", getGraphicImageTooltip());
	  tagOpen = 1;
	}

     if (xml || isCellEditStyleUsed() || (getCellEditStyle() != d_cellEditStyle)) {
	 obj.addProperty("cellEditStyle",
		convertCellEditStyleIntToString(getCellEditStyle()));
	 tagOpen = 1;
     }

	// As with background, a null edit color is skipped unless forced or flagged used, and is then
	// written as an empty string.
	if (xml || isEditBackgroundUsed() || 
		(getEditBackground() != null && getEditBackground().getRGB() != d_editBackground)) {
	  if (getEditBackground() == null) {
		obj.addProperty("editBackground", "");
	  } else {
		obj.addProperty("editBackground", toHexString(getEditBackground().getRGB()));
	  }
	  tagOpen = 1;
	}

	if (xml || isEditForegroundUsed() ||
		(getEditForeground() != null  && (getEditForeground().getRGB() != d_editForeground))) {
	  if (getEditForeground() == null) {
		obj.addProperty("editForeground", "");
	  } else {
		obj.addProperty("editForeground", toHexString(getEditForeground().getRGB()));
	  }
	  tagOpen = 1;
	}

	if (xml || isGraphicBarColorUsed() || (getGraphicBarColor().getRGB() != d_graphicBarColor)) {
	  obj.addProperty("graphicBarColor", toHexString(getGraphicBarColor().getRGB()));
	  tagOpen = 1;
	}
	
	if (xml || isGraphicBarVisibleUsed() || (isGraphicBarVisible() != d_graphicBarVisible)) {
	  obj.addProperty("graphicBarVisible", isGraphicBarVisible());
	  tagOpen = 1;
	}

	if (xml || isHPageBreakUsed() || (isHPageBreak() != d_hPageBreak)) {
	  obj.addProperty("hPageBreak", isHPageBreak());
	  tagOpen = 1;
	}

	if (xml || isVPageBreakUsed() || (isVPageBreak() != d_vPageBreak)) {
	  obj.addProperty("vPageBreak", isVPageBreak());
	  tagOpen = 1;
	}

	// The lists are compared by reference, not content, so a different list holding equal links
	// still counts as changed and is written.
	if (xml || isDrillOutLinksUsed() || (getDrillOutLinks() != d_drillOutLinks)) {
	  boolean addedDrillOutNode = false;
	  ContainerNode drillOutNode = null;
	  
	  if (getDrillOutLinks() != null) {
		Iterator	iter = getDrillOutLinks().iterator();
		// The container exists only for a non-empty list, and the loop below runs only then, so
		// addContainedObject never sees a null container.
		if (getDrillOutLinks().size() > 0) {
		  drillOutNode = new ContainerNode("DrillOutLinks");
		}
		
		while (iter.hasNext()) {
		  DrillOutLink def = (DrillOutLink) iter.next();

		  ObjectNode node = def.getXML(xml);
		  // Links whose own XML is null are skipped; if every link gives null, no DrillOutLinks
		  // container is added and tagOpen is left as it was. For example, three links that all
		  // return null add nothing.
		  if (node != null) {
			drillOutNode.addContainedObject(node);
			addedDrillOutNode = true;
		  }
		}		
	  }
	  if (addedDrillOutNode) {
		obj.addContainer(drillOutNode);
		tagOpen = 1;
	  }
	}

	// The used flags are written after all values, each only when forced or set, so a value that
	// differs from its default but is not flagged used appears without a matching "...Used" entry.
	if (xml || isBackgroundUsed()) {
	  obj.addProperty("backgroundUsed", isBackgroundUsed());
	  tagOpen = 1;
	}

	if (xml || isForegroundUsed()) {
	  obj.addProperty("foregroundUsed", isForegroundUsed());
	  tagOpen = 1;
	}

	if (xml || isSelectBackgroundUsed()) {
	  // The bit is written directly; with xml true it may be false, in which case false is
	  // written.
	  obj.addProperty("selectBackgroundUsed", m_propertyUsedFlags.get(18));
	  tagOpen = 1;
	}

	if (xml || isSelectForegroundUsed()) {
	  obj.addProperty("selectForegroundUsed", m_propertyUsedFlags.get(19));
	  tagOpen = 1;
	}

	if (xml || isHorizontalAlignmentUsed()) {
	  obj.addProperty("horizontalAlignmentUsed", isHorizontalAlignmentUsed());
	  tagOpen = 1;
	}

	if (xml || isVerticalAlignmentUsed()) {
	  obj.addProperty("verticalAlignmentUsed", isVerticalAlignmentUsed());
	  tagOpen = 1;
	}

	if (xml || isUnderlineUsed()) {
	  obj.addProperty("underlineUsed", isUnderlineUsed());
	  tagOpen = 1;
	}
	
	if (xml || isDoubleUnderlineUsed()) {
	  obj.addProperty("doubleUnderlineUsed", isDoubleUnderlineUsed());
	  tagOpen = 1;
	}

	if (xml || isStrikeThroughUsed()) {
	  obj.addProperty("strikeThroughUsed", isStrikeThroughUsed());
	  tagOpen = 1;
	}
	
	if (xml || isWordWrapEnabledUsed()) {
	  obj.addProperty("wordWrapEnabledUsed", isWordWrapEnabledUsed());
	  tagOpen = 1;
	}

	if (xml || isBorderStyleUsed(2)) {
	  obj.addProperty("borderLeftStyleUsed", isBorderStyleUsed(2));
	  tagOpen = 1;
	}
	
	if (xml || isBorderStyleUsed(8)) {
	  obj.addProperty("borderRightStyleUsed", isBorderStyleUsed(8));
	  tagOpen = 1;
	}

	if (xml || isBorderStyleUsed(1)) {
	  obj.addProperty("borderTopStyleUsed", isBorderStyleUsed(1));
	  tagOpen = 1;
	}
	
	if (xml || isBorderStyleUsed(4)) {
	  obj.addProperty("borderBottomStyleUsed", isBorderStyleUsed(4));
	  tagOpen = 1;
	}
	
	if (xml || isBorderColorUsed(2)) {
	  obj.addProperty("borderLeftColorUsed", isBorderColorUsed(2));
	  tagOpen = 1;
	}
	
	if (xml || isBorderColorUsed(8)) {
	  obj.addProperty("borderRightColorUsed", isBorderColorUsed(8));
	  tagOpen = 1;
	}

	if (xml || isBorderColorUsed(1)) {
	  obj.addProperty("borderTopColorUsed", isBorderColorUsed(1));
	  tagOpen = 1;
	}
	
	if (xml || isBorderColorUsed(4)) {
	  obj.addProperty("borderBottomColorUsed", isBorderColorUsed(4));
	  tagOpen = 1;
	}
	
	if (xml || isBorderWidthUsed(2)) {
	  obj.addProperty("borderLeftWidthUsed", isBorderWidthUsed(2));
	  tagOpen = 1;
	}
	
	if (xml || isBorderWidthUsed(8)) {
	  obj.addProperty("borderRightWidthUsed", isBorderWidthUsed(8));
	  tagOpen = 1;
	}

	if (xml || isBorderWidthUsed(1)) {
	  obj.addProperty("borderTopWidthUsed", isBorderWidthUsed(1));
	  tagOpen = 1;
	}
	
	if (xml || isBorderWidthUsed(4)) {
	  obj.addProperty("borderBottomWidthUsed", isBorderWidthUsed(4));
	  tagOpen = 1;
	}
	
	if (xml || isFontNameUsed()) {
	  obj.addProperty("fontNameUsed", isFontNameUsed());
	  tagOpen = 1;
	}
	
	if (xml || isFontSizeUsed()) {
	  obj.addProperty("fontSizeUsed", isFontSizeUsed());
	  tagOpen = 1;
	}

	if (xml || isFontBoldUsed()) {
	  obj.addProperty("fontBoldUsed", isFontBoldUsed());
	  tagOpen = 1;
	}
	
	if (xml || isFontItalicUsed()) {
	  obj.addProperty("fontItalicUsed", isFontItalicUsed());
	  tagOpen = 1;
	}

	if (xml || isGraphicImageIndexUsed()) {
	  obj.addProperty("graphicImageIndexUsed", isGraphicImageIndexUsed());
	  tagOpen = 1;
	}
	
	if (xml || isGraphicImageTooltipUsed()) {
	  obj.addProperty("graphicImageTooltipUsed", isGraphicImageTooltipUsed());
	  tagOpen = 1;
	}

	 if (xml || isCellEditStyleUsed()) {
	 obj.addProperty("cellEditStyleUsed", isCellEditStyleUsed());
	 tagOpen = 1;
    }

    if (xml || isEditBackgroundUsed()) {
	  obj.addProperty("editBackgroundUsed", isEditBackgroundUsed());
	  tagOpen = 1;
	}
	
	if (xml || isEditForegroundUsed()) {
	  obj.addProperty("editForegroundUsed", isEditForegroundUsed());
	  tagOpen = 1;
	}
	
	if (xml || isGraphicBarColorUsed()) {
	  obj.addProperty("graphicBarColorUsed", isGraphicBarColorUsed());
	  tagOpen = 1;
	}
	
	if (xml || isGraphicBarVisibleUsed()) {
	  obj.addProperty("graphicBarVisibleUsed", isGraphicBarVisibleUsed());
	  tagOpen = 1;
	}

	if (xml || isHPageBreakUsed()) {
	  obj.addProperty("hPageBreakUsed", isHPageBreakUsed());
	  tagOpen = 1;
	}

	if (xml || isVPageBreakUsed()) {
	  obj.addProperty("vPageBreakUsed", isVPageBreakUsed());
	  tagOpen = 1;
	}

	if (xml || isDrillOutLinksUsed()) {
	  obj.addProperty("drillOutLinksUsed", isDrillOutLinksUsed());
	  tagOpen = 1;
	}
	
	// With nothing written, keepObjectIfEmpty decides between an empty ViewStyle node and null.
	if (tagOpen != 0) {
	  return obj;
	} else if (keepObjectIfEmpty) {
	  return obj;
	} else {
	  return null;
	}
  }

  /**
   * Resets all properties to the default values and clears the used flags.
   * 
   * <p>For reset 1 or 2 the custom defaults are first restored to their
   * original values. Reset 0 and values outside 0 to 4 are logged and
   * change nothing.
   *
   * @param reset the type of reset to perform
   */
  public void resetToDefault(int reset) {

	// Values outside 0 to 4 return before m_bUseCallback is touched, so nothing is reset and
	// callbacks stay on.
	if (reset < 0 || reset > 4) {
	  if (getErrorHandler() != null) getErrorHandler().log("invalid reset parameter", 
		  this.getClass().getName(), 
		  "void resetToDefault(int reset)");
	  return;
	}
	
	if (reset == 0) {
	  if (getErrorHandler() != null) getErrorHandler().log("attempt to reset to default with RESET_NONE parameter", 
		  this.getClass().getName(), 
		  "void resetToDefault(int reset)");      
	  return;
	}

	// by-pass callback mechanism and reset everything explicitly
	m_bUseCallback = false;

	if ((reset == 1) || (reset == 2)) {
	  // Must come before the setters below, so that they read the restored defaults rather than
	  // the custom ones.
	  resetCustomDefaultsToOriginalValues();
	}
  
	// new Color(int) makes an opaque color, so getRGB() afterwards carries alpha 0xFF; it matches
	// the default in getXML only when the default holds those bits too, e.g. 0xFFFFFFFF for white.
	setBackground(new Color(d_background));
	setFontBold(d_fontBold);
	setFontItalic(d_fontItalic);
	setFontName(d_fontName);
	setFontSize(d_fontSize);
	setForeground(new Color(d_foreground));
	setHorizontalAlignment(d_horizontalAlignment);
	setUnderline(d_underline);
	setVerticalAlignment(d_verticalAlignment);
	setDoubleUnderline(d_doubleUnderline);
	setStrikeThrough(d_strikeThrough);
	setWordWrapEnabled(d_wordWrapEnabled);
	// side 15 stands for all borders
	setBorderColor(15, new Color(d_borderColor));
	setBorderColor(1, new Color(d_borderTopColor));
	setBorderColor(2, new Color(d_borderLeftColor));
	setBorderColor(4, new Color(d_borderBottomColor));
	setBorderColor(8, new Color(d_borderRightColor));
	setBorderWidth(15, d_borderWidth);
	setBorderWidth(1, d_borderTopWidth);
	setBorderWidth(2, d_borderLeftWidth);
	setBorderWidth(4, d_borderBottomWidth);
	setBorderWidth(8, d_borderRightWidth);
	setBorderStyle(2, d_borderLeftStyle);
	setBorderStyle(8, d_borderRightStyle);
	setBorderStyle(1, d_borderTopStyle);
	setBorderStyle(4, d_borderBottomStyle);
	setGraphicImageIndex(d_graphicImageIndex);
	setGraphicImageTooltip(d_graphicImageTooltip);
     setCellEditStyle(d_cellEditStyle);
    setEditBackground(new Color(d_editBackground));
	setEditForeground(new Color(d_editForeground));

	setSelectBackground(new Color(d_selectBackground));
	setSelectForeground(new Color(d_selectForeground));
	setGraphicBarColor(new Color(d_graphicBarColor));
	setGraphicBarVisible(d_graphicBarVisible);
	setHPageBreak(d_hPageBreak);	
	setVPageBreak(d_vPageBreak);

	// The default list itself is passed, so the reference check in getXML finds no change
	// afterwards.
	setDrillOutLinks(d_drillOutLinks);
	  
	// Cleared after all setters, so the style ends with no used flags whatever the setters did to
	// them.
	clearUsedBits();

	// listen to callbacks again...
	m_bUseCallback = true;
  }

  /**
   * Maps a border style number 0 to 7 to its XML name; any other number adds no property, though
   * the caller still sets tagOpen.
   */
  private void addStyleToNode(ObjectNode obj, int style, String attrName) {
	if (style == 0) obj.addProperty(attrName, "BORDER_STYLE_NOT_USED");
	else if (style == 1) obj.addProperty(attrName, "BORDER_STYLE_SOLID");
	else if (style == 2) obj.addProperty(attrName, "BORDER_STYLE_DASH");
	else if (style == 3) obj.addProperty(attrName, "BORDER_STYLE_DOT");
	else if (style == 4) obj.addProperty(attrName, "BORDER_STYLE_DOT_DASH");
	else if (style == 5) obj.addProperty(attrName, "BORDER_STYLE_DASH_DOT_DOT");
	else if (style == 6) obj.addProperty(attrName, "BORDER_STYLE_DOUBLE");
	else if (style == 7) obj.addProperty(attrName, "BORDER_STYLE_NO_LINE");
  }

  /**
   * Inverse of addStyleToNode; an unknown name leaves the border style unchanged, and style must
   * be non-null because equals is called on it.
   */
  private void applyStyleFromNode(int direction, String style) {
	if (style.equals("BORDER_STYLE_NOT_USED")) {
	  setBorderStyle(direction, 0);
	} else if (style.equals("BORDER_STYLE_SOLID")) {
	  setBorderStyle(direction, 1);
	} else if (style.equals("BORDER_STYLE_DASH")) {
	  setBorderStyle(direction, 2);
	} else if (style.equals("BORDER_STYLE_DOT")) {
	  setBorderStyle(direction, 3);
	} else if (style.equals("BORDER_STYLE_DOT_DASH")) {
	  setBorderStyle(direction, 4);
	} else if (style.equals("BORDER_STYLE_DASH_DOT_DOT")) {
	  setBorderStyle(direction, 5);
	} else if (style.equals("BORDER_STYLE_DOUBLE")) {
	  setBorderStyle(direction, 6);
	} else if (style.equals("BORDER_STYLE_NO_LINE")) {
	  setBorderStyle(direction, 7);
	}
  }
}
