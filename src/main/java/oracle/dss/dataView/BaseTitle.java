/*
 * Renders a title as a Swing label that measures and paints its own multi-line, word-wrapped text
 * and records which style attributes have been set explicitly. When the owning Dataview is a Java
 * component, visibility and font changes go to the JLabel and trigger validation or repaint.
 * Otherwise they are held in m_visible and m_font. Text enters through setText, which truncates it
 * and expands tokens, and getText expands the stored raw text again. Each successful style setter
 * marks its attribute id in the override bit sets, which the XML helper and reset methods rebuild.
 * getPreferredSize, paintComponent and drawAlignedString share the fm and baseline fields.
 */
package oracle.dss.dataView;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.BeanInfo;
import java.io.Serializable;
import java.util.BitSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.Border;

import oracle.dss.util.xml.ObjectNode;

/**
 * The XML, style and reset methods delegate to _baseTitleXML, and initializeFont reads d_fontSize.
 * This class assigns neither of them, so a subclass supplies both, along with getComponentName.
 */
public abstract class BaseTitle extends JLabel implements DataviewTitles,
		ViewComponent, Serializable, BaseTitleAttributes {

	/**
	 * Defaults go through the super setters, so they never mark override flags. The flag sets are
	 * also created last, replacing anything marked earlier. Visibility reaches the JLabel only for
	 * a Java-component Dataview.
	 */
	public BaseTitle(String text, Dataview dataView) {
		this.dataView = dataView;
		if (this.dataView != null && this.dataView.isJavaComponent())
			super.setVisible(DataviewDefaultValues.isBaseTitleVisible());

		super.setForeground(DataviewDefaultValues.getBaseTitleForeground());
		super.setBackground(DataviewDefaultValues.getBaseTitleBackground());
		super.setHorizontalAlignment(DataviewDefaultValues
				.getBaseTitleHorizontalAlignment());
		// Registering with the shared ToolTipManager is what makes Swing call
		// getToolTipText(MouseEvent) below.
		ToolTipManager.sharedInstance().registerComponent(this);

		setText(text);
		setOpaque(true);

		// m_version stays the empty string when there is no Dataview.
		m_version = "";
		if (dataView != null)
			m_version = dataView.getVersion();

		createPropertyOverrideFlags();
	}

	public void setXML(ObjectNode node, String version, int xmlType) {
		_baseTitleXML.setXML(node, version, xmlType);
	}

	public ObjectNode getXML(boolean saveDefaults) {
		return _baseTitleXML.getXML(saveDefaults);
	}

	/**
	 * Only the root node is passed on; the version and xmlType arguments are not used.
	 */
	public void setStyleXML(ObjectNode root, String version, int xmlType) {
		_baseTitleXML.setStyleXML(root);
	}

	public ObjectNode getStyleXML(boolean saveDefaults) {
		return _baseTitleXML.getStyleXML(saveDefaults);
	}

	/**
	 * Reads the Dataview's current version, so this overload needs a non-null dataView.
	 */
	public void resetToDefault(int id) {
		resetToDefault(id, dataView.getVersion());
	}

	public void resetToDefault(int id, String version) {
		_baseTitleXML.resetToDefault(id, version);
		// The override bit sets are recreated through the Dataview, discarding marks made by
		// earlier setters.
		createPropertyOverrideFlags();
	}

	/**
	 * Builds the default title font at size d_fontSize, through the Dataview's font list when
	 * attached. It stores the font in m_font as well as returning it. setFont is not called, so no
	 * override flag is set.
	 */
	protected Font initializeFont() {
		if (dataView != null) {
			m_font = dataView.getFontList().getFont(
					DataviewDefaultValues.getBaseTitleFontName(), // font name
					DataviewUtils.fontStyle( // font style
							DataviewDefaultValues.isBaseTitleFontBold(),
							DataviewDefaultValues.isBaseTitleFontItalic()),
					d_fontSize); // font size
		} else {
			m_font = new Font(DataviewDefaultValues.getBaseTitleFontName(),
					DataviewUtils.fontStyle(
							DataviewDefaultValues.isBaseTitleFontBold(),
							DataviewDefaultValues.isBaseTitleFontItalic()),
					d_fontSize);
		}

		return m_font;
	}

	/**
	 * Both sets are sized by ATTR_STYLE_MAXID and indexed by the ATTR_* ids. Without a Dataview
	 * both stay null, and the flag queries then answer false.
	 */
	public void createPropertyOverrideFlags() {
		// we have one bit per attribute - "false" is don't override default
		if (dataView != null) {
			_userOverrideFlags = dataView
					.createPropertyOverrideFlags(ATTR_STYLE_MAXID);
			_styleOverrideFlags = dataView
					.createPropertyOverrideFlags(ATTR_STYLE_MAXID);
		}
	}

	/**
	 * Marking is left to the Dataview, which receives both sets; with no Dataview nothing is
	 * recorded.
	 */
	private void setPropertyOverrideFlags(int id) {
		if (dataView != null)
			dataView.setPropertyOverrideFlags(id, _userOverrideFlags,
					_styleOverrideFlags);
	}

	public boolean isUserOverrideFlag(int id) {
		if (dataView == null)
			return false;
		return dataView.isPropertyOverrideFlag(id, _userOverrideFlags);
	}

	public boolean isStyleOverrideFlag(int id) {
		if (dataView == null)
			return false;
		return dataView.isPropertyOverrideFlag(id, _styleOverrideFlags);
	}

	public void resetStyle() {
		_baseTitleXML.resetStyle();
		createPropertyOverrideFlags();
	}

	public abstract String getComponentName();

	/**
	 * Titles are skipped by keyboard focus traversal; selection is shown through setSelected and
	 * paintFocus instead.
	 */
	public boolean isFocusTraversable() {
		return false;
	}

	/**
	 * The early equality check avoids a needless validate. For a Java-component Dataview the
	 * JLabel flag changes and the Dataview is revalidated, so layout can give or take the title's
	 * space.
	 */
	public void setVisible(boolean visible) {
		if (isVisible() != visible) {
			if (dataView == null || !dataView.isJavaComponent())
				m_visible = visible;
			else {
				super.setVisible(visible);
				dataView.validate();
			}
		}
	}

	public boolean isVisible() {
		if (dataView == null || !dataView.isJavaComponent())
			return m_visible;
		else
			return super.isVisible();
	}

	/**
	 * Null is logged and ignored. Empty text hides the title and any other text shows it, before
	 * the change test below. With a Dataview, the raw value is truncated, expanded and compared
	 * with the current expanded text. The label, m_text and layout are updated only when they
	 * differ.
	 */
	public void setText(String value) {
		if (value == null) {
			if (dataView != null)
				dataView.getErrorHandler().log(m_errorMsg,
						this.getClass().getName(), m_method_setText);
			return;
		}

		if (!value.equals(""))
			setVisible(true);
		else
			setVisible(false);

		if (dataView != null) {
			// getText returns the expansion of the previous m_text, so the comparison below is
			// between expanded strings.
			String uncompText = getText();

			TokenSubstitution tokenSubst = dataView.getTokenSubstitution();
			String[] tokens = null;

			if (tokenSubst != null) {
				tokens = tokenSubst.getListItems();

				// Each list item is replaced in place by its token string, which truncateText then
				// searches for.
				for (int i = 0; i < tokens.length; ++i)
					tokens[i] = tokenSubst.getToken(tokens[i]);
			}

			value = truncateText(value, tokens);

			String compText = tokenSubst.getParsedString(value);

			// if text changes, then repaint
			if ((uncompText != null && !uncompText.equals(compText))
					|| (uncompText == null && compText != null)) {
				super.setText(compText);

				// m_text changes only inside this branch, so a new raw value that expands to the
				// same display text leaves m_text as it was.
				m_text = value;
				if (dataView != null && dataView.isJavaComponent()) {
					this.invalidate();
					dataView.validate();
					this.repaint();
				}
			}
		} else {
			// Without a Dataview there are no tokens to protect, and the label text is set
			// unconditionally.
			value = truncateText(value);
			super.setText(value);
			m_text = value;
		}
	}

	/**
	 * Truncates the text to at most 1024 characters without breaking the
	 * last word.
	 * 
	 * @param value
	 *            text to truncate
	 * @return truncated text
	 */
	private String truncateText(String value) {
		return truncateText(value, null);
	}

	/**
	 * Cuts the value to MAX_TEXT_LEN characters, then backs up to a word boundary without dropping
	 * the last token found in the cut text. Example with no tokens: a 1030-character value with a
	 * letter at index 1024 and its last earlier space at 1010 returns the first 1010 characters.
	 * If index 1024 is a space, all 1024 are kept.
	 */
	private String truncateText(String value, String tokens[]) {
		int MAX_TEXT_LEN = 1024;
		if (value.length() <= MAX_TEXT_LEN)
			return value;

		String compText = value.substring(0, MAX_TEXT_LEN);

		int lastTokenIndex = 0, foundTokenIndex, tokenLen = 0;
		lastTokenIndex = -1;

		if (tokens != null) {
			for (int i = 0; i < tokens.length; i++) {
				String token = tokens[i];

				// find the last token inside the truncated text
				foundTokenIndex = compText.lastIndexOf(token);
				// Keeps the token with the rightmost start; on equal starts the earlier token in
				// the array wins.
				if (foundTokenIndex > lastTokenIndex) {
					lastTokenIndex = foundTokenIndex;
					tokenLen = token.length();
				}
			}
		}

		// check the last next character after truncated point
		if (lastTokenIndex == -1) {
			// A space right after the cut means the cut already lies between words. If the cut
			// text has no space at all, all 1024 characters are kept.
			if (value.charAt(MAX_TEXT_LEN) != ' ') {
				int lastSpace = compText.lastIndexOf(' ');
				if (lastSpace != -1)
					compText = compText.substring(0, lastSpace);
			}
		} else {
			if (value.charAt(MAX_TEXT_LEN) != ' ') {
				// last character break the word - truncate whole word at the
				// end
				int lastSpace = compText.lastIndexOf(' ');
				// Cutting at a space before the token's start would remove the token, so the text
				// is kept up to the token's end instead. Example: a token at 1000 of length 10
				// with the last space at 995 keeps 1010 characters.
				if (lastSpace != -1) {
					// find last space position
					if (lastSpace > lastTokenIndex)
						compText = compText.substring(0, lastSpace);
					else {
						// lastSpace is before a token
						compText = compText.substring(0, lastTokenIndex
								+ tokenLen);
					}
				} else {
					// no space - keep the text up to the end of the last token
					compText = compText.substring(0, lastTokenIndex
							+ tokenLen);
				}
			}
		}
		return compText;
	}

	/**
	 * With a Dataview this is the token-expanded m_text rather than the JLabel text;
	 * getUnParseText gives the raw form.
	 */
	public String getText() {
		if (dataView == null)
			return super.getText();
		return dataView.getTokenSubstitution().getParsedString(m_text);
	}

	public String getUnParseText() {
		return m_text;
	}

	/**
	 * Non-null colours are applied and flagged as explicitly set. A null colour is logged when a
	 * Dataview exists and is silently ignored otherwise.
	 */
	public void setBackground(Color c) {
		if (c != null) {
			super.setBackground(c);
			setPropertyOverrideFlags(ATTR_BACKGROUND);
		} else if (dataView != null)
			dataView.getErrorHandler().log(m_errorBG,
					this.getClass().getName(), m_method_setBG);
	}

	/**
	 * Same null handling as setBackground, flagging ATTR_FOREGROUND.
	 */
	public void setForeground(Color c) {
		if (c != null) {
			super.setForeground(c);
			setPropertyOverrideFlags(ATTR_FOREGROUND);
		} else if (dataView != null)
			dataView.getErrorHandler().log(m_errorFG,
					this.getClass().getName(), m_method_setFG);
	}

	/**
	 * The size must be positive. All four font flags are marked because name, bold, italic and
	 * size are replaced together. m_font is always updated; the JLabel font is updated only for a
	 * Java-component Dataview.
	 */
	public void setFont(Font font) {
		if (font.getSize() > 0) {
			m_font = font;
			if (dataView != null && dataView.isJavaComponent())
				super.setFont(m_font);
			setPropertyOverrideFlags(ATTR_FONTNAME);
			setPropertyOverrideFlags(ATTR_FONTBOLD);
			setPropertyOverrideFlags(ATTR_FONTITALIC);
			setPropertyOverrideFlags(ATTR_FONTSIZE);
		} else if (dataView != null)
			dataView.getErrorHandler().log(m_errorSetFont,
					this.getClass().getName(), m_method_setFont);
	}

	/**
	 * The unscaled font is scaled by zoomFactor through the Dataview. getUnscaledFont chooses
	 * m_font or the JLabel font by the same Java-component test the setters use.
	 */
	public Font getFont() {
		Font f = getUnscaledFont();
		if (dataView != null) {
			return dataView.scaleFont(f, zoomFactor);
		} else
			return f;
	}

	public Font getUnscaledFont() {
		if (dataView == null || !dataView.isJavaComponent())
			return m_font;
		else
			return super.getFont();
	}

	/**
	 * This getter and the three below read the zoom-scaled font from getFont, not m_font directly.
	 */
	public int getFontSize() {
		return getFont().getSize();
	}

	public String getFontName() {
		return getFont().getName();
	}

	public boolean isFontBold() {
		return getFont().isBold();
	}

	public boolean isFontItalic() {
		return getFont().isItalic();
	}

	/**
	 * Keeps the name and style of getFont, replaces the size and flags only ATTR_FONTSIZE.
	 */
	public void setFontSize(int fSize) {
		Font font = getFont();
		m_font = new Font(font.getName(), font.getStyle(), fSize);

		if (dataView != null && dataView.isJavaComponent())
			super.setFont(m_font);

		setPropertyOverrideFlags(ATTR_FONTSIZE);
	}

	public void setFontName(String name) {
		Font font = getUnscaledFont();
		m_font = new Font(name, font.getStyle(), font.getSize());

		if (dataView != null && dataView.isJavaComponent())
			super.setFont(m_font);

		setPropertyOverrideFlags(ATTR_FONTNAME);
	}

	/**
	 * The bold bit is first set, then cleared when bold is false, so other style bits survive.
	 * Example: ITALIC with bold true gives BOLD|ITALIC; with bold false it stays ITALIC.
	 */
	public void setFontBold(boolean bold) {
		Font font = getUnscaledFont();
		int style = (font.getStyle() | Font.BOLD);

		if (bold == false)
			style = style & ~Font.BOLD;

		m_font = new Font(font.getName(), style, font.getSize());

		if (dataView != null && dataView.isJavaComponent())
			super.setFont(m_font);

		setPropertyOverrideFlags(ATTR_FONTBOLD);
	}

	/**
	 * Same bit handling as setFontBold, applied to Font.ITALIC.
	 */
	public void setFontItalic(boolean italic) {
		Font font = getUnscaledFont();
		int style = (font.getStyle() | Font.ITALIC);

		if (italic == false)
			style = style & ~Font.ITALIC;

		m_font = new Font(font.getName(), style, font.getSize());

		if (dataView != null && dataView.isJavaComponent())
			super.setFont(m_font);

		setPropertyOverrideFlags(ATTR_FONTITALIC);
	}

	/**
	 * Ids other than the four font ids are ignored. A non-numeric size makes Integer.valueOf throw
	 * NumberFormatException. Boolean.valueOf treats anything but a case-insensitive "true" as
	 * false.
	 */
	public void setStyleProperty(int id, String value) {
		switch (id) {
		case ATTR_FONTNAME:
			setFontName(value);
			break;
		case ATTR_FONTSIZE:
			setFontSize(Integer.valueOf(value).intValue());
			break;
		case ATTR_FONTBOLD:
			setFontBold((Boolean.valueOf(value)).booleanValue());
			break;
		case ATTR_FONTITALIC:
			setFontItalic((Boolean.valueOf(value)).booleanValue());
			break;
		}
	}

	public void setUnderline(boolean value) {
		if (m_underline != value) {
			m_underline = value;

			if (dataView != null && dataView.isJavaComponent()) {
				this.invalidate();
				this.repaint();
			}
		}
		// The flag is marked even when the value is unchanged, so setting the current value still
		// counts as an explicit choice.
		setPropertyOverrideFlags(ATTR_UNDERLINE);
	}

	public boolean isUnderline() {
		return m_underline;
	}

	/**
	 * Accepts LEFT, CENTER, RIGHT, LEADING and the value 4, which drawAlignedString treats as
	 * right aligned. Any other value is logged and leaves both the alignment and the flags
	 * unchanged.
	 */
	public void setHorizontalAlignment(int value) {
		// LEADING is also accepted, for Arabic/Hebrew locales
		if (value != LEFT && value != CENTER && value != RIGHT && value != LEADING
				&& value != 4) {
			if (dataView != null)
				dataView.getErrorHandler().log(m_errorSetHA,
						this.getClass().getName(),
						m_method_setHA);
		} else {
			super.setHorizontalAlignment(value);
			setPropertyOverrideFlags(ATTR_HORIZONTALALIGNMENT);
		}
	}

	public int getHorizontalAlignment() {
		return super.getHorizontalAlignment();
	}

	public boolean isBorderOpaque() {
		return false;
	}

	public BeanInfo getBeanInfo() { // supress all the properties
		return null;
	}

	/**
	 * With a Dataview, the text comes from its rollover text manager. The handle passed in is
	 * built from this title's id and component name, together with the mouse position and
	 * modifiers.
	 */
	public String getToolTipText(MouseEvent evt) {
		if (dataView == null)
			return super.getToolTipText(evt);
		ViewComponent vc = (ViewComponent) this;
		NonDataComponentHandle ndch = new NonDataComponentHandle(vc.getID(), vc
				.getComponentName(), vc);
		return dataView.getRolloverTextManager().getRolloverText(dataView,
				ndch, evt.getX(), evt.getY(), evt.getModifiers());
	}

	/**
	 * Height is one font line for each CR/LF-separated line plus the lines added by wrapping;
	 * width is the widest line, capped at the constraint width. Example: a 250-pixel line under a
	 * 100-pixel constraint adds 2 extra lines, leaves 50 as its remainder and sets width to 100.
	 */
	public Dimension getPreferredSize() {
		Dimension size = adjustForEnhancements(super.getPreferredSize());
		String s = this.getText();
		if (s == null)
			return size;
		Border b = getBorder();
		Insets borderInsets;
		if (b != null)
			borderInsets = b.getBorderInsets(this);
		else
			borderInsets = new Insets(0, 0, 0, 0);

		// Find the length of the longest substring
		StringTokenizer st = new StringTokenizer(s, "\r\n");

		int stringcount = st.countTokens();
		int extralines = 0;	
		int width = 0;
		// fm is shared with painting and is set back to null once measuring ends.
		fm = getToolkit().getFontMetrics(getFont());

		int len = 0;

		for (int i = 0; i < stringcount; i++) {
			len = fm.stringWidth(st.nextToken());		
				
			// The constraint is this title's own width in print or preview mode or without a
			// Dataview. Otherwise it is the grandparent container's width.
			if (dataView == null || dataView.isPrintOrPreviewMode())
				constrainWidth = this.getBounds().width;
			else
				constrainWidth=this.getParent().getParent().getBounds().width;
			
			if ((len>constrainWidth) && (constrainWidth !=0)){ //empty string results in constraintWidth being 0.
				extralines += len/constrainWidth;
				len %= constrainWidth;
				width = constrainWidth;
			}

			if (len > width)
				width = len;

		}
				
		int height = (stringcount + extralines) * fm.getHeight();
		fm = null;
		return adjustForEnhancements(new Dimension((width + borderInsets.left + borderInsets.right), (height + borderInsets.top + borderInsets.bottom)));
	}	

	/**
	 * Fills the background, then wraps each line into whole words that fit lineWidth. A word too
	 * wide for the line is broken by characters. The block is then centred vertically, and the
	 * focus rectangle is drawn when the title is selected.
	 */
	public void paintComponent(Graphics g) {
		String s = getText();
		Border b = getBorder();
		Insets borderInsets = null;
		if (b != null)
			borderInsets = b.getBorderInsets(this);
		else
			borderInsets = new Insets(0, 0, 0, 0);

		fm = getToolkit().getFontMetrics(getFont());
		baseline = fm.getMaxAscent();
		int lineX = borderInsets.left;
		int lineY = borderInsets.top;
		int lineWidth = this.getWidth() - borderInsets.right
				- borderInsets.left;
		int lineHeight = this.getHeight() - borderInsets.bottom
				- borderInsets.top;

		Color c = g.getColor();
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(c);

		int i;
		if (s != null) {
			// Split the text into lines
			StringTokenizer st = new StringTokenizer(s, "\r\n");

			// Store the delimited strings in an array of Strings
			String sArray[] = new String[st.countTokens()];
			i = 0;
			while (st.hasMoreTokens())
				sArray[i++] = st.nextToken();

			// Reformat each string to fit the width of the component
			Vector unwrap = new Vector();
			i = 0;
			while (lineY <= lineHeight && i < sArray.length) {
				String sLine = sArray[i++];
				int iStart = 0;
				while (lineY <= lineHeight && iStart != -1) {// paint line by line
					// Leading spaces are skipped, so a wrapped line does not begin with the space
					// that ended the previous one.
					while (iStart < sLine.length() && sLine.charAt(iStart) == ' ') {
						iStart++;
						if (iStart >= sLine.length())
							break;
					}
					int iTo = -1;
					String sTemp = null;
					// take as many whole words as fit into the line width
					for (int j = iStart; j >= iStart; j++) {
						j = sLine.indexOf(' ', j);
						String sTemp2;
						if (j == -1)
							sTemp2 = sLine.substring(iStart);
						else
							sTemp2 = sLine.substring(iStart, j);
						if (fm.stringWidth(sTemp2) > lineWidth)
							break;
						sTemp = sTemp2;
						iTo = j;
						if (j == -1)
							break;
					}

					if (sTemp == null) {
						// not even one word fits - break it by characters
						int width = 0;
						int k;
						for (k = iStart; k < sLine.length(); k++) {
							int w = fm.charWidth(sLine.charAt(k));
							if (width + w > lineWidth)
								break;
							width += w;
						}

						unwrap.addElement(sLine.substring(iStart, k));
						iStart = k;
					} else {
						unwrap.addElement(sTemp);
						iStart = iTo;// store the start pos of next line
					}
					lineY += fm.getHeight();
				} // while
			}

			/*
			 * vertically centering
			 */
			lineY = borderInsets.top
					+ (lineHeight - unwrap.size() * fm.getHeight()) / 2;
			// Example: lineHeight 100 with three 20-pixel lines starts 20 below the top inset.
			// When the lines need more height than is available, the offset turns negative and is
			// clamped to the top inset.
			if (lineY < borderInsets.top) // ensure text top edge won't be
											// clipped
				lineY = borderInsets.top;

			// Drawing stops once the next line would start below lineHeight.
			for (int u = 0; u < unwrap.size(); u++) {
				drawAlignedString(g, (String) unwrap.elementAt(u), lineX, lineY,
						lineWidth, false);
				lineY += fm.getHeight();
				if (lineY > lineHeight)
					break;
			}
			fm = null;
			unwrap = null;
		}

		if (isSelected())
			paintFocus(g, new Rectangle(borderInsets.left, borderInsets.top,
					lineWidth, lineHeight));

	}

	public static void drawEnhancedAdornments(FontMetrics fm, Graphics g,
			int x, int y, int width, boolean underline, boolean doubleUnderline,
			boolean overline) {
		if (underline) {
			g.drawLine(x, y + 2, x + width, y + 2);
		} else if (doubleUnderline) {
			g.drawLine(x, y + 2, x + width, y + 2);
			g.drawLine(x, y + 2 + 2, x + width, y + 2 + 2);
		}
		if (overline) {
			g.drawLine(x, y - fm.getAscent() / 2 + 1, x + width, y
					- fm.getAscent() / 2 + 1);
		}
	}

	/**
	 * Negative values are logged and ignored, while zero is accepted. The new factor takes effect
	 * through getFont on the next layout and paint.
	 */
	public void setZoomFactor(int zoom_factor) {
		if (zoom_factor >= 0) {
			zoomFactor = zoom_factor;

			if (dataView != null && dataView.isJavaComponent()) {
				this.invalidate();
				this.repaint();
			}
		} else if (dataView != null)
			dataView.getErrorHandler().log(m_errorSetZoom,
					this.getClass().getName(), m_method_setZoomFactor);
	}

	/**
	 * Repaints only on a real change, so paintComponent adds or removes the focus rectangle.
	 */
	public void setSelected(boolean selected) {
		if (selected != isSelected()) {

			this.selected = selected;
			repaint();
		}
	}

	public boolean isSelected() {
		return selected;
	}

	public String toString() {
		return this.getClass().getName();
	}

	public boolean isForegroundUsed() {
		return isUserOverrideFlag(ATTR_FOREGROUND);
	}

	public boolean isBackgroundUsed() {
		return isUserOverrideFlag(ATTR_BACKGROUND);
	}

	/**
	 * Width and height are reduced by one so the right and bottom edges stay inside rc. The
	 * Graphics colour is restored afterwards.
	 */
	protected void paintFocus(Graphics g, Rectangle rc) {
		Color oldColor = g.getColor();
		g.setColor(focusColor);
		g.drawRect(rc.x, rc.y, rc.width - 1, rc.height - 1);
		g.setColor(oldColor);
	}

	/**
	 * Relies on fm and baseline set by paintComponent. Centred text gets half the free width and
	 * alignment 4 all of it. Alignment 10 under locale language ar, he or iw is also pushed right.
	 * Example: width 200 and text 80 wide moves x by 60 when centred and by 120 when right
	 * aligned. bDelAreaOnly skips the text but still draws the underline.
	 */
	protected void drawAlignedString(Graphics g, String str, int x, int y,
			int width, boolean bDelAreaOnly) {



		int fmStringWidth = fm.stringWidth(str);
		if ((dataView != null) && (dataView.getLocale() != null)){

                	if((getHorizontalAlignment() == 10))
                	{
                        	String strLang = this.getLocale().getLanguage();

                        	if (strLang.equals("ar") || strLang.equals("he") || strLang.equals("iw")){
                                	x += width - fmStringWidth;
                        	}
                	}
                }

		if (getHorizontalAlignment() == CENTER)
			x += (width - fmStringWidth) / 2;
		else if (getHorizontalAlignment() == 4) { // right aligned
			x += (width - fmStringWidth);
		}
		if (bDelAreaOnly == false)
			g.drawString(str, x, y + baseline);

		drawEnhancedAdornments(fm, g, x, y + baseline, fmStringWidth,
				isUnderline(), false, false);
	}

	/**
	 * Keeps the width and lets DataviewUtils adjust the height for the underline, with double
	 * underline always passed as false.
	 */
	protected Dimension adjustForEnhancements(Dimension preferredSize) {
		/*
		 * shift down the baseline of a string if it's underlined to draw a line
		 * under the text
		 */
		Dimension enhancedSize = new Dimension(preferredSize);
		enhancedSize.setSize(preferredSize.width, DataviewUtils
				.adjustForEnhancedFont(preferredSize.height, isUnderline(),
						false));
		return enhancedSize;
	}

	// tells whether this title is a part of Dataview
	protected Dataview dataView = null;

	/**
	 * The user set backs isForegroundUsed and isBackgroundUsed.
	 */
	protected BitSet _userOverrideFlags = null;
	protected BitSet _styleOverrideFlags = null;

	protected boolean m_underline = DataviewDefaultValues.isBaseTitleUnderline();

	protected int m_horzAlign = DataviewDefaultValues
			.getBaseTitleHorzAlign();

	/**
	 * The font source when not a Java component; the setters update it in both modes.
	 */
	protected Font m_font;

	/**
	 * Assigned at the start of measuring or painting and nulled afterwards, so it is valid only
	 * during those calls.
	 */
	protected FontMetrics fm; // to calculate the preferred size
	protected int baseline; // to track the baseline of font
	/**
	 * Recomputed for each line in getPreferredSize; it stays -1 until the first measurement.
	 */
	protected int constrainWidth = -1; // for the max width of a single line, to
										// know where to wrap
	protected int zoomFactor = Dataview.DEFAULT_ZOOM_FACTOR;
	/**
	 * Raw, unexpanded text as last stored by setText, after truncation.
	 */
	protected String m_text = DataviewDefaultValues.getBaseTitleText();

	protected static final String m_errorMsg = "Text is null";
	protected static final String m_errorBG = "Background is null";
	protected static final String m_errorFG = "Foreground is null";
	protected static final String m_errorSetFont = "Font size is less or equal to 0";
	protected static final String m_errorSetZoom = "Zoom factor is negative";
	protected static final String m_errorSetHA = "Invalid value for Horizontal Alignment";

	protected static final String m_method_setText = "setText";
	protected static final String m_method_setBG = "setBackground";
	protected static final String m_method_setFG = "setForeground";
	protected static final String m_method_setFont = "setFont";
	protected static final String m_method_setZoomFactor = "setZoomFactor";
	protected static final String m_method_setHA = "setHorizontalAlignment";

	/**
	 * Read from the UIManager once, when the title is created.
	 */
	private Color focusColor = UIManager.getColor("Button.focus");
	private boolean selected = DataviewDefaultValues.isBaseTitleSelected();
	/**
	 * Consulted only when no Java-component Dataview is attached.
	 */
	private boolean m_visible = DataviewDefaultValues.isBaseTitleVisible();


	protected BaseTitleXML _baseTitleXML;

	/**
	 * Size used by initializeFont for the default font.
	 */
	protected int d_fontSize;
	protected String m_version; 
}
