package oracle.dss.dataView.managers;
import java.awt.Font;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import oracle.bali.ewt.graphics.Appearance;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.rules.Mergeable;
import oracle.dss.rules.MergeableXML;

/**
 * Style that tracks, per property, whether it was set explicitly ("used"). Only used properties
 * are copied by merge, and mergeDefaults fills in only the ones that are not used.
 */
public class ViewStyle extends Appearance implements MergeableXML, Serializable, Cloneable
{    	
	protected String m_fontName;
	protected int m_fontSize;
	protected boolean m_fontBold;
	protected boolean m_fontItalic;
	protected List m_drillOutLinks = null;
	/**
	 * Cached font. Every font setter clears it when its value actually changes, so it is never
	 * kept out of step with name, size, bold or italic.
	 */
	protected Font m_font = null;
	/**
	 * Receives styleChanged(code, name, old, new) only when a value really changes and
	 * m_bUseCallback is true.
	 */
	protected ViewStyleCallback m_vsCallback = null;

	// default values taken over by mergeDefaults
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

	// one bit per property, set when the property is used
	protected BitSet m_propertyUsedFlags;
	/**
	 * Cleared for the length of merge and mergeDefaults so that copying many properties raises no
	 * styleChanged calls. Those methods set it back to true at the end.
	 */
	protected boolean m_bUseCallback = true;

	/**
	 * Method to indicate that all the font properties in given style are used.
	 * @param used, a boolean, the value is true indicates the used state to set
	 */
	public void setFontUsed(boolean used)
	{
		// Only the four used flags change here. The font values stay as they are and no callback
		// fires.
		setFontBoldUsed(used);
		setFontItalicUsed(used);
		setFontNameUsed(used);
		setFontSizeUsed(used);
	}


	/**
	 * Sets the name of the font in the <code>ViewStyle</code> for the current
	 * dataview object. If the fontName parameter is <code>null</code>, this method
	 * logs an error to the error handler. Otherwise, this
	 * method sets the name to the argument <code>fontName</code>.
	 *
	 * @param fontName A <code>String</code> that specifies the font name.
	 * @see ViewStyle#getFontName()
	 * @see ViewStyle#isFontNameUsed()
	 */
	public void setFontName(String fontName)
	{
		// A null name is logged and ignored. The used flag is left as it was, so a rejected name
		// never marks the property as used.
		if (fontName == null)
		{
			if (_getErrorHandler() != null)
				_getErrorHandler().log("invalid fontName", getClass().toString(), "setFontName");
			return;
		}

		// The flag is set even when the name is unchanged, so setting a value equal to the current
		// one still makes it count as explicit.
		setFontNameUsed(true);

		// The callback and cache reset happen only on a real change. For example, changing "Arial"
		// to "Arial" fires nothing, while changing "Arial" to "Dialog" fires code 11 with both
		// names.
		if (!m_fontName.equals(fontName))
		{
			String oldFontName = m_fontName;
			m_font = null;
			m_fontName = fontName;
			if (m_bUseCallback && m_vsCallback != null)
				m_vsCallback.styleChanged(11, "FontName", oldFontName, fontName);
		}
		m_fontName = fontName;
	}
		
	/**
	 * Gets the name of font in the <code>ViewStyle</code> for the current
	 * dataview object.
	 *
	 * @return A <code>String</code> that indicates the name of the font in
	 * the <code>ViewStyle</code>.
	 * @see ViewStyle#setFontName(String)
	 * @see ViewStyle#isFontNameUsed()
	 */
	public String getFontName()
	{
		return m_fontName;
	}
		
	/**
	 * Determines whether font name is used in style in the <code>ViewStyle</code> for the current
	 * dataview object.
	 *
	 * @return A <code>boolean</code> that indicates the used state of the font name. A value of
	 * <code>true</code> indicate the font name is used. A value of <code>false</code> indicates
	 * font name is not used.
	 * @see ViewStyle#getFontName()
	 * @see ViewStyle#setFontName(String)
	 */
	public boolean isFontNameUsed()
	{
		// Bits 14 to 17 of m_propertyUsedFlags belong to the font name, size, bold and italic.
		// These indexes must not collide with the bits used for other properties.
		return m_propertyUsedFlags.get(14);
	}
		
	/**
	 * Sets whether the font name is used in the <code>ViewStyle</code>.
	 *
	 * @param isUsed A <code>boolean</code> that indicates the used state of the font name. A value
	 * of <code>true</code> indicate to set the font name is used. A value of <code>false</code>
	 * indicates to set the font name is not used.
	 * @see ViewStyle#getFontName()
	 * @see ViewStyle#setFontName(String)
	 */
	public void setFontNameUsed(boolean isUsed)
	{
		if (isUsed)
			m_propertyUsedFlags.set(14);
		else 
			m_propertyUsedFlags.clear(14);
	}		
	
	/**
	 * Sets the font size of the font in the <code>ViewStyle</code> for the current
	 * dataview object.
	 *
	 * @param fontSize The specified size in points of the font. If the specified font size
	 * is equal to or less than 0, a message is logged to the error handler.
	 * @see ViewStyle#getFontSize()
	 * @see ViewStyle#isFontSizeUsed()
	 */
	public void setFontSize(int fontSize)
	{
		// Zero and negative sizes are logged and ignored. Neither the used flag nor the size
		// changes, which matters in mergeDefaults: a source size of 0 leaves this size untouched.
		if (fontSize <= 0)
		{
			if (getErrorHandler() != null)
				getErrorHandler().log("invalid fontSize", getClass().getName(), "public void setFontSize(int fontSize)");
			return;
		}
		setFontSizeUsed(true);
		// Callback code 12 is sent with boxed old and new sizes. For example, going from 10 to 12
		// sends (12, "FontSize", 10, 12).
		if (m_fontSize != fontSize)
		{
			int oldFontSize = m_fontSize;	
			m_font = null;
			m_fontSize = fontSize;
			if (m_bUseCallback && m_vsCallback != null)
				m_vsCallback.styleChanged(12, "FontSize", new Integer(oldFontSize), new Integer(fontSize));
		}
	}
		
	/**
	 * Gets font size in <code>ViewStyle</code> for the current
	 * dataview object.
	 *
	 * @return An <code>int</code> that indicates the font size of the font in
	 * <code>ViewStyle</code>.
	 * @see ViewStyle#setFontSize(int)
	 * @see ViewStyle#isFontSizeUsed()
	 */
	public int getFontSize()
	{
		return (m_fontSize);
	}
		
	/**
	 * Computes the <code>int</code> <code>Font</code> style for the given bold and italic values.
	 *
	 * @param bold A <code>boolean</code> variable indicating the font weight.
	 * @param italic A <code>boolean</code> variable indicating the font slope.
	 * @return An <code>int</code> that indicates the font style.
	 * @see ViewStyle#getFontStyle()
	 */
	public static int fontStyle(boolean bold, boolean italic)
	{
		return DataviewUtils.fontStyle(bold,italic);
	}
	
	/**
	 * Gets <code>int</code> style properties of <code>Font</code>.
	 *
	 * @return An <code>int</code> that indicates the font style of the font in
	 * the <code>ViewStyle</code>.
	 */
	public int getFontStyle()
	{
		// Combines the current bold and italic flags into one Font style int.
		return fontStyle(m_fontBold,m_fontItalic);
	}

	/**
	 * Determines whether font size is used in style in the <code>ViewStyle</code> for the current
	 * dataview object.
	 *
	 * @return A <code>boolean</code> that indicates the used state of the font size. A value of
	 * <code>true</code> indicate the font size is used. A value of <code>false</code> indicates
	 * font size is not used.
	 * @see ViewStyle#setFontSize(int)
	 * @see ViewStyle#setFontSizeUsed(boolean)
	 */
	public boolean isFontSizeUsed()
	{
		return m_propertyUsedFlags.get(15);
	}
		

	/**
	 * Specifies the font as <code>font size</code> that is used in style in the <code>ViewStyle</code> for the current
	 * dataview object.
	 * @param isUsed, <code>true</code> indicates the font size is used. 
	 */
	public void setFontSizeUsed(boolean isUsed)
	{
		if (isUsed)
			m_propertyUsedFlags.set(15);
		else 
			m_propertyUsedFlags.clear(15);
	}	
	
	/**
	 * Sets the font style to bold. Makes the font bold if true is passed as a
	 * parameter, and non-bold if false is passed as a parameter.
	 *
	 * @param bold If the <code>bold</code> parameter is <code>true</code>, then
	 * bold is specified. If the parameter is <code>false</code>, bold is cancelled.
	 * @see ViewStyle#isFontBold()
	 * @see ViewStyle#isFontBoldUsed()
	 */
	public void setFontBold(boolean bold)
	{
		// As with the font name, the used flag is set before the comparison. A call that changes
		// nothing still marks bold as explicit.
		setFontBoldUsed(true);
		if (m_fontBold != bold)
		{
			boolean oldFontBold = m_fontBold;
			m_font = null;
			m_fontBold = bold;
			if (m_bUseCallback && m_vsCallback != null)
				m_vsCallback.styleChanged(9, "FontBold", new Boolean(oldFontBold), new Boolean(bold));
		}
	}
		
	/**
	 * Determines whether or not the <code>Font</code> of the ViewStyle is bold.
	 *
	 * @return A <code>boolean</code> that indicates that the font is bold when
	 * set to <code>true</code> and that the font is not bold when set to
	 * <code>false</code>.
	 * @see ViewStyle#setFontBold(boolean)
	 * @see ViewStyle#isFontBoldUsed()
	 */
	public boolean isFontBold()
	{
		return (m_fontBold);
	}

	/**
	 * Returns whether font bold is used in style in the <code>ViewStyle</code> for the current
	 * dataview object.
	 *
	 * @return A <code>boolean</code> that indicates the used state of the font bold. A value of
	 * <code>true</code> indicate the font bold is used. A value of <code>false</code> indicates
	 * font bold is not used.
	 * @see ViewStyle#setFontBold(boolean)
	 * @see ViewStyle#isFontBold()
	 */
	public boolean isFontBoldUsed()
	{
		return m_propertyUsedFlags.get(16);
	}
		
	/**
	 * Sets whether <code>font bold</code> is used in style in the <code>ViewStyle</code> for the current
	 * dataview object.
	 *
	 * @param isUsed A <code>boolean</code> that indicates the used state of the font bold. A value of
	 * <code>true</code> indicate the font bold is used. A value of <code>false</code> indicates
	 * font bold is not used.
	 * @see ViewStyle#setFontBold(boolean)
	 * @see ViewStyle#isFontBold()
	 */
	public void setFontBoldUsed(boolean isUsed)
	{
		if (isUsed)
			m_propertyUsedFlags.set(16);
		else 
			m_propertyUsedFlags.clear(16);
	}	

	
	/**
	 * Sets the style of the <code>Font</code> of the <code>ViewStyle</code> to
	 * italic. Italicizes the font if true is passed as a parameter, and if false
	 * is passed as a parameter, cancels italics.
	 *
	 * @param italic A <code>boolean</code> value which, when set to <code>true</code>,
	 * sets the font to italic and when set to false, cancels italic font setting.
	 * @see ViewStyle#isFontItalic()
	 * @see ViewStyle#isFontItalicUsed()
	 */
	public void setFontItalic(boolean italic)
	{
		// The used flag is set even when italic is already at the requested value. Callback code
		// 10 fires only on a real change.
		setFontItalicUsed(true);
		if (m_fontItalic != italic)
		{
			boolean oldFontItalic = m_fontItalic;
			m_font = null;
			m_fontItalic = italic;
			if (m_bUseCallback && m_vsCallback != null)
				m_vsCallback.styleChanged(10, "FontItalic", new Boolean(oldFontItalic), new Boolean(italic));
		}
	}		
	
	/**
	 * Determines whether or not the font of the <code>ViewStyle</code> is
	 * italic.
	 *
	 * @return A <code>boolean</code> value which, when set to <code>true</code>,
	 * means that the font is italic, and when set to <code>false</code>, means
	 * that the font is non-italic.
	 * @see ViewStyle#setFontItalic(boolean)
	 * @see ViewStyle#isFontItalicUsed()
	 */
	public boolean isFontItalic()
	{
		return (m_fontItalic);
	}

	/**
	 * Returns whether font italic is used in style in the <code>ViewStyle</code> for the current
	 * dataview object.
	 *
	 * @return A <code>boolean</code> that indicates the used state of the font italic. A value of
	 * <code>true</code> indicate the font italic is used. A value of <code>false</code> indicates
	 * font italic is not used.
	 * @see ViewStyle#setFontItalic(boolean)
	 * @see ViewStyle#isFontItalic()
	 */
	public boolean isFontItalicUsed()
	{
		return m_propertyUsedFlags.get(17);
	}

	/**
	 * Sets whether <code>font italic</code> is used in style in the <code>ViewStyle</code> for the current
	 * dataview object.
	 *
	 * @param isUsed A <code>boolean</code> that indicates the used state of the font italic. A value of
	 * <code>true</code> indicate the font italic is used. A value of <code>false</code> indicates
	 * font italic is not used.
	 * @see ViewStyle#setFontItalic(boolean)
	 * @see ViewStyle#isFontItalic()
	 */
	public void setFontItalicUsed(boolean isUsed)
	{
		if (isUsed)
			m_propertyUsedFlags.set(17);
		else 
			m_propertyUsedFlags.clear(17);
	}

	
	/**
	 * Merges a given <code>ViewStyle</code> object into this <code>ViewStyle</code>
	 * object. The style elements that are used in the given <code>ViewStyle</code>
	 * replace those of this <code>ViewStyle</code>; drill out links are added
	 * unless a link with the same ID is already present.
	 * Any other type is logged to the error handler.
	 *
	 * @param mergeable A reference to the <code>ViewStyle</code> that will be
	 * merged into this <code>ViewStyle</code>.
	 */	
	@Override
	public void merge(Mergeable mergeable)
	{
		ViewStyle from = null;
		// Only another ViewStyle can be merged. Any other Mergeable is logged and this style is
		// left unchanged.
		if (mergeable instanceof ViewStyle)
		{
			from = (ViewStyle)mergeable;
			// Callbacks are suppressed so the setters below raise no styleChanged calls. Listeners
			// see no individual changes from a merge.
			m_bUseCallback = false;
			// Only properties that were explicitly used in the source are copied. Because the
			// setters mark the target as used, a merged value then wins over later defaults.
			if (from.isBackgroundUsed())
				setBackground(from.getBackground());
			if (from.isForegroundUsed())
				setForeground (from.getForeground());
			if (from.isHorizontalAlignmentUsed())
				setHorizontalAlignment (from.getHorizontalAlignment());
			if (from.isVerticalAlignmentUsed())
				setVerticalAlignment (from.getVerticalAlignment());
			if (from.isUnderlineUsed())
				setUnderline (from.isUnderline());
			if (from.isDoubleUnderlineUsed())
				setDoubleUnderline (from.isDoubleUnderline());
			if (from.isStrikeThroughUsed())
				setStrikeThrough (from.isStrikeThrough());
			if (from.isWordWrapEnabledUsed())
				setWordWrapEnabled (from.isWordWrapEnabled());
			// Border sides are merged one at a time with the single-side masks 1, 2, 4 and 8. The
			// combined mask 15 (1|2|4|8) is not merged here.
			if (from.isBorderColorUsed(1))
				setBorderColor(1, from.getBorderColor(1));
			if (from.isBorderColorUsed(2))
				setBorderColor(2, from.getBorderColor(2));
			if (from.isBorderColorUsed(4))
				setBorderColor(4, from.getBorderColor(4));
			if (from.isBorderColorUsed(8))
				setBorderColor(8, from.getBorderColor(8));
			if (from.isBorderWidthUsed(1))
				setBorderWidth(1, from.getBorderWidth(1));
			if (from.isBorderWidthUsed(2))
				setBorderWidth(2, from.getBorderWidth(2));
			if (from.isBorderWidthUsed(4))
				setBorderWidth(4, from.getBorderWidth(4));
			if (from.isBorderWidthUsed(8))
				setBorderWidth(8, from.getBorderWidth(8));
			if (from.isBorderStyleUsed(1))
				setBorderStyle(1, from.getBorderStyle(1));
			if (from.isBorderStyleUsed(2))
				setBorderStyle(2, from.getBorderStyle(2));
			if (from.isBorderStyleUsed(4))
				setBorderStyle(4, from.getBorderStyle(4));
			if (from.isBorderStyleUsed(8))
				setBorderStyle(8, from.getBorderStyle(8));
			if (from.isFontNameUsed())
				setFontName (from.getFontName());
			if (from.isFontSizeUsed())
				setFontSize (from.getFontSize());
			if (from.isFontBoldUsed())
				setFontBold (from.isFontBold());
			if (from.isFontItalicUsed())
				setFontItalic (from.isFontItalic());
			if (from.isSelectBackgroundUsed())
				setSelectBackground(from.getSelectBackground());
			if (from.isSelectForegroundUsed())
				setSelectForeground(from.getSelectForeground());
			if (from.isGraphicImageIndexUsed())
				setGraphicImageIndex(from.getGraphicImageIndex());
			if (from.isGraphicImageTooltipUsed())
				setGraphicImageTooltip(from.getGraphicImageTooltip());
			if (from.isCellEditStyleUsed())
				setCellEditStyle(from.getCellEditStyle());
			if (from.isEditBackgroundUsed())
				setEditBackground(from.getEditBackground());
			if (from.isEditForegroundUsed())
				setEditForeground(from.getEditForeground());
			if (from.isGraphicBarColorUsed())
				setGraphicBarColor(from.getGraphicBarColor());
			if (from.isGraphicBarVisibleUsed())
				setGraphicBarVisible(from.isGraphicBarVisible());
			if (from.isHPageBreakUsed())
				setHPageBreak(from.isHPageBreak());
			if (from.isVPageBreakUsed())
				setVPageBreak(from.isVPageBreak());
			if (from.isDrillOutLinksUsed())
			{
				// When this style has no links yet, a new list is built holding the same
				// DrillOutLink objects as the source. Adding to this list later does not change
				// the source's list.
				if (m_drillOutLinks == null && from.getDrillOutLinks() != null)
				{
					List oldDrillOutLinks = new ArrayList(from.getDrillOutLinks().size());
					for (int i=0; i<from.getDrillOutLinks().size(); i++)
					{
						DrillOutLink d = (DrillOutLink)from.getDrillOutLinks().get(i);
						oldDrillOutLinks.add(d);	
					}
					setDrillOutLinks(oldDrillOutLinks);
				}
				else if (m_drillOutLinks != null && from.getDrillOutLinks() != null)
				{
					// Otherwise each source link is appended unless a link with an equal non-null
					// ID is already present. Links with a null ID never match, so they are always
					// appended. Each source link is checked against every existing link, so with n
					// source links and m existing ones this does n times m comparisons.
					boolean bExist = false;
					for (int i=0; i<from.getDrillOutLinks().size(); i++)
					{
						bExist = false;
						DrillOutLink drillOutLink = (DrillOutLink)from.getDrillOutLinks().get(i);
						for (int j=0; j<getDrillOutLinks().size(); j++)
						{
							DrillOutLink preDrillOutLink = (DrillOutLink)getDrillOutLinks().get(j);
							if (preDrillOutLink.getID() != null && drillOutLink.getID() != null
								&& (preDrillOutLink.getID().equals(drillOutLink.getID())))
							{
								bExist = true;
								break;
							}
						}
						// Links appended during this loop take part in later checks, so two source
						// links with the same ID add only the first.
						if (bExist == false)
							m_drillOutLinks.add(drillOutLink);
					}
				}
			}
			// Callbacks are re-enabled only on the ViewStyle branch. The error branch never
			// disables them.
			m_bUseCallback = true;
		}
		else
		{
			if (getErrorHandler() != null)
				getErrorHandler().log("incompatible type Mergeable", getClass().getName(), "void merge(Mergeable from)");
		}
	}	
	
	
	/**
	 * Adds ViewStyle's default properties. The used properties will override the NOT
	 * used properties.
	 *
	 * @param from A reference to the <code>ViewStyle</code> the default properties of which
	 * will be merged in.
	 */
	public void  mergeDefaults(ViewStyle from)
	{		
		// from must not be null, because its used flags are read straight away. Callbacks stay off
		// until the end, so filling in defaults notifies no one.
		m_bUseCallback = false;
		if (from.isBackgroundUsed())
		{
			// Every property used in from is recorded as a default, even when this style already
			// has its own value. Colors are stored as packed RGB ints taken from getRGB().
			d_background = from.getBackground().getRGB();
			if (!isBackgroundUsed())
			{
				// The default is copied only when this style has no explicit value. The used flag
				// is then cleared again, because the setter may have set it. This keeps the
				// property counted as not used: a later merge or mergeDefaults can still replace
				// it, and merge will not pass it on as explicit. The copy must come before the
				// clear.
				setBackground(from.getBackground());
				setBackgroundUsed(false);
			}
		}
		if (from.isForegroundUsed())
		{
			d_foreground = from.getForeground().getRGB();
			if (!isForegroundUsed())
			{
				setForeground (from.getForeground());
				setForegroundUsed(false);
			}
		}
		if (from.isSelectBackgroundUsed())
		{
			d_selectBackground = from.getSelectBackground().getRGB();
			if (!isSelectBackgroundUsed())
			{
				setSelectBackground (from.getSelectBackground());
				setSelectBackgroundUsed(false);
			}
		}
		if (from.isSelectForegroundUsed())
		{
			d_selectForeground = from.getSelectForeground().getRGB();
			if (!isSelectForegroundUsed())
			{
				setSelectForeground (from.getSelectForeground());
				setSelectForegroundUsed(false);
			}
		}
		
		if (from.isHorizontalAlignmentUsed())
		{
			d_horizontalAlignment = from.getHorizontalAlignment();
			if (!isHorizontalAlignmentUsed())
			{
				setHorizontalAlignment (from.getHorizontalAlignment());
				setHorizontalAlignmentUsed(false);
			}
		}
		if (from.isVerticalAlignmentUsed())
		{
			d_verticalAlignment = from.getVerticalAlignment();
			if (!isVerticalAlignmentUsed())
			{
				setVerticalAlignment (from.getVerticalAlignment());
				setVerticalAlignmentUsed (false);
			}
		}
		if (from.isUnderlineUsed())
		{
			d_underline = from.isUnderline();
			if (!isUnderlineUsed())
			{
				setUnderline (from.isUnderline());
				setUnderlineUsed (false);
			}
		}
		if (from.isDoubleUnderlineUsed())
		{
			d_doubleUnderline = from.isDoubleUnderline();
			if (!isDoubleUnderlineUsed())
			{
				setDoubleUnderline (from.isDoubleUnderline());
				setDoubleUnderlineUsed (false);
			}
		}
		if (from.isStrikeThroughUsed())
		{
			d_strikeThrough = from.isStrikeThrough();
			if (!isStrikeThroughUsed())
			{
				setStrikeThrough (from.isStrikeThrough());
				setStrikeThroughUsed (false);
			}
		}
		if (from.isWordWrapEnabledUsed())
		{
			d_wordWrapEnabled = from.isWordWrapEnabled();
			if (!isWordWrapEnabledUsed())
			{
				setWordWrapEnabled (from.isWordWrapEnabled());
				setWordWrapEnabledUsed (false);
			}
		}
		// Mask 15 (1|2|4|8) stands for all four sides. It is handled first, so the per-side
		// defaults that follow (1 top, 2 left, 4 bottom, 8 right, as the d_ field names show) are
		// applied after it.
		if (from.isBorderColorUsed(15))
		{
			d_borderColor = from.getBorderColor(15).getRGB();
			if (!isBorderColorUsed(15))
			{
				setBorderColor(15, from.getBorderColor(15));
				setBorderColorUsed(15, false);
			}
		}
		if (from.isBorderColorUsed(1))
		{
			d_borderTopColor = from.getBorderColor(1).getRGB();
			if (!isBorderColorUsed(1))
			{
				setBorderColor(1, from.getBorderColor(1));
				setBorderColorUsed(1, false);
			}
		}
		if (from.isBorderColorUsed(2))
		{
			d_borderLeftColor = from.getBorderColor(2).getRGB();
			if (!isBorderColorUsed(2))
			{
				setBorderColor(2, from.getBorderColor(2));
				setBorderColorUsed(2, false);
			}
		}
		if (from.isBorderColorUsed(4))
		{
			d_borderBottomColor = from.getBorderColor(4).getRGB();
			if (!isBorderColorUsed(4))
			{
				setBorderColor(4, from.getBorderColor(4));
				setBorderColorUsed(4, false);
			}
		}
		if (from.isBorderColorUsed(8))
		{
			d_borderRightColor = from.getBorderColor(8).getRGB();
			if (!isBorderColorUsed(8))
			{
				setBorderColor(8, from.getBorderColor(8));
				setBorderColorUsed(8, false);
			}
		}
		
		// Same order as for colors. The all-sides width goes first, then top, left, bottom and
		// right.
		if (from.isBorderWidthUsed(15))
		{
			d_borderWidth = from.getBorderWidth(15);
			if (!isBorderWidthUsed(15))
			{
				setBorderWidth(15, from.getBorderWidth(15));
				setBorderWidthUsed(15, false);
			}
		}
		if (from.isBorderWidthUsed(1))
		{
			d_borderTopWidth = from.getBorderWidth(1);
			if (!isBorderWidthUsed(1))
			{
				setBorderWidth(1, from.getBorderWidth(1));
				setBorderWidthUsed(1, false);
			}
		}
		if (from.isBorderWidthUsed(2))
		{
			d_borderLeftWidth = from.getBorderWidth(2);
			if (!isBorderWidthUsed(2))
			{
				setBorderWidth(2, from.getBorderWidth(2));
				setBorderWidthUsed(2, false);
			}
		}
		if (from.isBorderWidthUsed(4))
		{
			d_borderBottomWidth = from.getBorderWidth(4);
			if (!isBorderWidthUsed(4))
			{
				setBorderWidth(4, from.getBorderWidth(4));
				setBorderWidthUsed(4, false);
			}
		}
		if (from.isBorderWidthUsed(8))
		{
			d_borderRightWidth = from.getBorderWidth(8);
			if (!isBorderWidthUsed(8))
			{
				setBorderWidth(8, from.getBorderWidth(8));
				setBorderWidthUsed(8, false);
			}
		}
		// Border styles are taken per side only. No all-sides default is recorded for them.
		if (from.isBorderStyleUsed(1))
		{
			d_borderTopStyle = from.getBorderStyle(1);
			if (!isBorderStyleUsed(1))
			{
				setBorderStyle(1, from.getBorderStyle(1));
				setBorderStyleUsed(1, false);
			}
		}
		if (from.isBorderStyleUsed(2))
		{
			d_borderLeftStyle = from.getBorderStyle(2);
			if (!isBorderStyleUsed(2))
			{
				setBorderStyle(2, from.getBorderStyle(2));
				setBorderStyleUsed(2, false);
			}
		}
		if (from.isBorderStyleUsed(4))
		{
			d_borderBottomStyle = from.getBorderStyle(4);
			if (!isBorderStyleUsed(4))
			{
				setBorderStyle(4, from.getBorderStyle(4));
				setBorderStyleUsed(4, false);
			}
		}
		if (from.isBorderStyleUsed(8))
		{
			d_borderRightStyle = from.getBorderStyle(8);
			if (!isBorderStyleUsed(8))
			{
				setBorderStyle(8, from.getBorderStyle(8));
				setBorderStyleUsed(8, false);
			}
		}
		
		if (from.isFontNameUsed())
		{
			d_fontName = from.getFontName();
			if (!isFontNameUsed())
			{
				// If from's font name is null, setFontName ignores it and the existing name stays.
				// The used flag is still cleared afterwards.
				setFontName (from.getFontName());
				setFontNameUsed (false);
			}
		}
		if (from.isFontSizeUsed())
		{
			d_fontSize = from.getFontSize();
			if (!isFontSizeUsed())
			{
				// A source size of 0 or less is rejected by setFontSize. d_fontSize still records
				// it, but the current size does not change.
				setFontSize (from.getFontSize());
				setFontSizeUsed (false);
			}
		}
		if (from.isFontBoldUsed())
		{
			d_fontBold = from.isFontBold();
			if (!isFontBoldUsed())
			{
				setFontBold (from.isFontBold());
				setFontBoldUsed (false);
			}
		}
		if (from.isFontItalicUsed())
		{
			d_fontItalic = from.isFontItalic();
			if (!isFontItalicUsed())
			{
				setFontItalic (from.isFontItalic());
				setFontItalicUsed (false);
			}
		}

		if (from.isGraphicImageIndexUsed())
		{
			d_graphicImageIndex = from.getGraphicImageIndex();
			if (!isGraphicImageIndexUsed())
			{
				setGraphicImageIndex (from.getGraphicImageIndex());
				setGraphicImageIndexUsed (false);
			}
		}
		if (from.isGraphicImageTooltipUsed())
		{
			d_graphicImageTooltip = from.getGraphicImageTooltip();
			if (!isGraphicImageTooltipUsed())
			{
				setGraphicImageTooltip (from.getGraphicImageTooltip());
				setGraphicImageTooltipUsed (false);
			}
		}
		if (from.isCellEditStyleUsed())
		{
			d_cellEditStyle = from.getCellEditStyle();
			if (!isCellEditStyleUsed())
			{
				setCellEditStyle(from.getCellEditStyle());
				setCellEditStyleUsed(false);
			}
		}
		if (from.isEditBackgroundUsed())
		{
			d_editBackground = from.getEditBackground().getRGB();
			if (!isEditBackgroundUsed())
			{
				setEditBackground(from.getEditBackground());
				setEditBackgroundUsed(false);
			}
		}
		if (from.isEditForegroundUsed())
		{
			d_editForeground = from.getEditForeground().getRGB();
			if (!isEditForegroundUsed())
			{
				setEditForeground(from.getEditForeground());
				setEditForegroundUsed(false);
			}
		}

		if (from.isGraphicBarColorUsed())
		{
			d_graphicBarColor = from.getGraphicBarColor().getRGB();
			if (!isGraphicBarColorUsed())
			{
				setGraphicBarColor(from.getGraphicBarColor());
				setGraphicBarColorUsed(false);
			}
		}
		if (from.isGraphicBarVisibleUsed())
		{
			d_graphicBarVisible = from.isGraphicBarVisible();
			if (!isGraphicBarVisibleUsed())
			{
				setGraphicBarVisible(from.isGraphicBarVisible());
				setGraphicBarVisibleUsed(false);
			}
		}

		if (from.isHPageBreakUsed())
		{
			d_hPageBreak = from.isHPageBreak();
			if (!isHPageBreakUsed())
			{
				setHPageBreak(from.isHPageBreak());
				setHPageBreakUsed(false);
			}
		}
		if (from.isVPageBreakUsed())
		{
			d_vPageBreak = from.isVPageBreak();
			if (!isVPageBreakUsed())
			{
				setVPageBreak(from.isVPageBreak());
				setVPageBreakUsed(false);
			}
		}
		
		if (from.isDrillOutLinksUsed())
		{
			// The default links refer to whatever list from.getDrillOutLinks() returns. Unlike
			// merge, no new list is built here.
			d_drillOutLinks = from.getDrillOutLinks();		
			if (!isDrillOutLinksUsed())
			{
				setDrillOutLinks(from.getDrillOutLinks());
				setDrillOutLinksUsed(false);
			}
		}
		
		// Set back to true rather than to any earlier value, so callbacks are on after every
		// completed call.
		m_bUseCallback = true;
	}

}
