package oracle.dss.dataView.managers;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;
import java.util.BitSet;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.UIManager;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.graphics.Appearance;
import oracle.dss.dataView.CellBorderPainter;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.ErrorHandler;

public class ViewStyle extends Appearance implements MergeableXML, Serializable, Cloneable {
	private boolean DEBUG = false;
	protected int m_borderWidth = 1;
	
	protected int m_borderTopWidth = 1;
	protected int m_borderLeftWidth = 1;
	protected int m_borderBottomWidth = 1;
	protected int m_borderRightWidth = 1;
	
	protected ErrorHandler m_eh = null;
	
	private boolean m_bBorderApplied = true;

	protected ViewStyleCallback m_vsCallback = null;
	protected DataviewCommon m_view;
	protected static Color defaultForeground;
	protected static Color defaultBackground;
	protected static Color defaultSelectForeground;
	protected static Color defaultSelectBackground;

	protected BitSet m_propertyUsedFlags;
	
	protected boolean m_bUseCallback = true;
	
	protected static int NumberOfPropertyBits = 38;
	
	private static Font defaultFont = new Font("Dialog", Font.PLAIN, 12);
	
	/**
	* Initialize the given ViewStyle from the given string
	* @param s the iws string to parse for the information.
	*/
	public void initWithString(String s) {
		
		// Changes made while parsing go through the setters with the callback switched off.
		m_bUseCallback = false;
		
		clearUsedBits();
	
		StringTokenizer st = new StringTokenizer(s, "\\", false);
	
		if (DEBUG) System.err.println("String in iws is "+s);
	
		String nextTok = null;
		while (st.hasMoreTokens()) {
			nextTok = st.nextToken();
			if (DEBUG) System.err.println("iws(): Next token is "+nextTok);
			if (nextTok == null || nextTok.length() < 1) {
				continue;
			}
			// Dispatch is on the first character. Unknown prefixes and unmatched values are
			// ignored, so a malformed token leaves that property as it was.
			switch(nextTok.charAt(0)) {
				case 'u' :
					// Only "u" or "u1" turns underline on and only "u0" turns it off; a token such
					// as "u2" is ignored.
					if (nextTok.equals("u") || nextTok.equals("u1")) {
						setUnderline(true);
					}
					else if (nextTok.equals("u0")) {
						setUnderline(false);
					}
					break;
				case 'b' :
					if (nextTok.equals("b") || nextTok.equals("b1")) {
						setFontBold(true);
					}
					else if (nextTok.equals("b0")) {
						setFontBold(false);
					}
					break;
				case 'i' :
					if (nextTok.equals("i") || nextTok.equals("i1")) {
						setFontItalic(true);
					}
					else if (nextTok.equals("i0")) {
						setFontItalic(false);
					}
					break;
				case 'h' :
					// 2 = left, 0 = center, 4 = right
					if (nextTok.equals("ha0")) {
						setHorizontalAlignment(2);
					}
					if (nextTok.equals("ha1")) {
						setHorizontalAlignment(0);
					}
					if (nextTok.equals("ha2")) {
						setHorizontalAlignment(4);
					}
					break;
				case 'v' :
					// 1 = top, 0 = center, 3 = bottom
					if (nextTok.equals("va0")) {
						setVerticalAlignment(1);
					}
					if (nextTok.equals("va1")) {
						setVerticalAlignment(0);
					}
					if (nextTok.equals("va2")) {
						setVerticalAlignment(3);
					}
					break;
				case 'l' :
					// Seven is the shortest well-formed token, as in "ls(1,1)". The text inside
					// the parentheses then meets processLineStyle's own three-character minimum.
					if (nextTok.length() < 7) break;
					if (nextTok.charAt(1) == 's' &&
						nextTok.charAt(2) == '(' &&
						nextTok.charAt(nextTok.length()-1) == ')') {
	
						// Passes only the text inside the parentheses: "ls(2,3)" gives "2,3".
						processLineStyle(nextTok.substring(3,nextTok.length()-1));
					} 
					break;
				case 'f' :
					// ff = font (name)
					// fs = font size
					if (nextTok.length() < 3) break;
					switch(nextTok.charAt(1)) {
						case 'f' :
							// Five is "ff", two quotes and at least one character, as in ff"A".
							// This keeps both charAt calls in range and the name non-empty.
							if (nextTok.length() < 5) break;
							String fontname = nextTok.substring(2);
							if (fontname.charAt(0) == '"' &&
								fontname.charAt(fontname.length()-1) == '"') {
								setFontName(fontname.substring(1,fontname.length()-1));
							}
							break;
						case 's' :
							// "fs12" gives 12. Any value that Integer parses, including a negative
							// one, reaches setFontSize with no range check here.
							String fontsize = nextTok.substring(2);
							Integer fontSizeInt = null;
							try {
								fontSizeInt = new Integer(fontsize);
							} catch (NumberFormatException nfe) {
								// select default by not calling setFontSize...
								break;
							}
							setFontSize(fontSizeInt.intValue());
							break;
					}
					break;
				case 'c' :
					// cf cb cl, etc
					if (nextTok.length() < 3) break;
					// Strips the two-letter prefix and leaves "(r,g,b)" for RGBColor.
					Vector v = RGBColor(nextTok.substring(2));
					if (DEBUG) System.err.println("iws(): Got the Vector of Integers");
					if (v != null && v.size() == 3) {
						if (DEBUG) System.err.println("iws(): Vector passes test");
						Color c = new Color(((Integer)v.elementAt(0)).intValue(),
											((Integer)v.elementAt(1)).intValue(),
											((Integer)v.elementAt(2)).intValue());
						if (DEBUG) System.err.println("iws(): Casing to see which area to set the color for - character is "+nextTok.charAt(1));
						// A colour with any other second letter is parsed and then discarded.
						switch(nextTok.charAt(1)) {
							case 'f' :
								if (DEBUG) System.err.println("Setting Foreground color");
								setForeground(c);
								break;
							case 'b' :
								setBackground(c);
								break;
							case 'l' :							
								// 15 applies the colour to all four sides.
								setBorderColor(15, c);
						}
					}
					break;	
			}
		}
		
		m_bUseCallback = false;
	}
	
	/**
	 * The constructor argument is only a size hint; the new set has every bit clear.
	 */
	public void clearUsedBits() {
		m_propertyUsedFlags = new BitSet(NumberOfPropertyBits);
	}
	
	/**
	* Set the ViewStyleCallback for this ViewStyle
	*/
	public void setViewStyleCallback(ViewStyleCallback vsCallback) {
		m_vsCallback = vsCallback;
	}
	
	/**
	* Get the ViewStyleCallback
	*/
	public ViewStyleCallback getViewStyleCallback() {
		return m_vsCallback;
	}
	
	/**
	* Sets the ErrorHandler to handle errors from this ViewStyle
	* @param eh the ErrorHandler to handle errors
	*/
	public void setErrorHandler(ErrorHandler eh) {
		m_eh = eh;
	}
	
	/**
	* Gets the ErrorHandler set for this ViewStyle
	* @return the ErrorHandler set for this ViewStyle
	*/
	public ErrorHandler getErrorHandler() {
		return m_eh;
	}
	
	/**
	 * Prefers this style's own handler, then the view's, and returns null when neither is set.
	 */
	private ErrorHandler _getErrorHandler() {
		if (m_eh != null) {
			return m_eh;
		}
		else if (m_view != null && m_view.getErrorHandler() != null) {
			return m_view.getErrorHandler();
		}
		return null;
	}

	/**
	* Style lines are of the form:  LineStyle,Type
	*/
	private void processLineStyle(String s) {
		if (DEBUG) System.err.println("pls: string is "+s);
		// parse line style (ls), type (t)
		if (s == null) {
			return;
		}
		// "l,t" is the shortest form that can hold two numbers.
		if (s.length() < 3) {
			return;
		}
	
		StringTokenizer st = new StringTokenizer(s, ",", false);
		int t = 0;
		int ls = 0;
		Integer tempInt = null;
	
		// Only the first two tokens are read; "2,3,9" gives ls 2 and t 3.
		try {
			tempInt = new Integer(st.nextToken());
			ls = tempInt.intValue();
			tempInt = new Integer(st.nextToken());
			t = tempInt.intValue();
		} catch (NoSuchElementException nsee) {
			if (DEBUG) System.err.println("pls: No such element exception");
			return;
		} catch (NumberFormatException nfe) {
			if (DEBUG) System.err.println("pls: Number format exception");
			return;
		}
	
		// An out-of-range type or line style drops the whole token.
		if (t < 1 || t > 5) {
			return;
		}
		if (ls < 0 || ls > 6) {
			return;
		}
	
		// border sides: 1 top, 2 left, 4 bottom, 8 right, 15 all
		switch(t) {
			case 1 :
				setBorderStyle(15, ls);
				break;
			case 2 :
				setBorderStyle(1, ls);
				break;
			case 3 :
				setBorderStyle(4, ls);
				break;
			case 4 :
				setBorderStyle(2, ls);
				break;
			case 5 :
				setBorderStyle(8, ls);
				break;
		}
	}

	/**
	* Extracts the RGB values of the color stored at the given setting.
	* Only a Foreground(f), Background(b) or Line(l) can be set
	*
	*/
	private Vector RGBColor(String str) {
		if (DEBUG) System.err.println("RGBColor, String is : "+str);
		if (str == null) return null;
		if (str.length() < 3) return null;
	
		if (str.charAt(0) != '(') return null;
		if (str.charAt(str.length()-1) != ')') return null;
	
		String RGBs = str.substring(1,str.length()-1);
	
		if (DEBUG) System.err.println("RGB: About to tokenize "+RGBs);
		// With the delimiters returned, an empty component appears as a bare comma and can be read
		// as 0.
		StringTokenizer st = new StringTokenizer(RGBs, ",", true);
		String redString = null;
		String greenString = null;
		String blueString = null;
		Integer redInt = null;
		Integer greenInt = null;
		Integer blueInt = null;
	
		try {
			if (!st.hasMoreTokens()) {
				if (DEBUG) System.err.println("RGB: ERROR - NO R, G, or B");
				return null;
			}
			redString = st.nextToken();
			if (redString.equals(",")) {
				redInt = new Integer(0);
			} else {
				redInt = new Integer(redString);
				if (st.hasMoreTokens()) {
					if (!st.nextToken().equals(",")) {
						throw new NoSuchElementException();
					}
				} 
			}
	
			if (st.hasMoreTokens()) {
				greenString = st.nextToken();
				if (greenString.equals(",")) {
					greenInt = new Integer(0);
				} else {
					greenInt = new Integer(greenString);
					if (st.hasMoreTokens()) {
						if (!st.nextToken().equals(",")) {
							throw new NoSuchElementException();
						}
					} 
				}
					
				if (st.hasMoreTokens()) {
					blueString = st.nextToken();
					if (blueString.equals(",")) {
						blueInt = new Integer(0);
					} else {
						blueInt = new Integer(blueString);
					}
				} else {
					blueInt = new Integer(0);
				}
			} else {
				greenInt = new Integer(0);
				blueInt = new Integer(0);
			}
		} catch (NoSuchElementException e) {
			return null;
		} catch (NumberFormatException e2) {
			return null;
		}
	
		if (DEBUG) System.err.println("RGB Checking to make sure we have non null Integers");
		if (redInt == null || greenInt == null || blueInt == null) {
			return null;
		}
	
		if (DEBUG) System.err.println("RGB: making sure they are valid");
		// An out-of-range value rejects the whole colour instead of clamping it; java.awt.Color
		// would otherwise throw IllegalArgumentException.
		if (redInt.intValue() < 0 || redInt.intValue() > 255 ||
			greenInt.intValue() < 0 || greenInt.intValue() > 255 ||
			blueInt.intValue() < 0 || blueInt.intValue() > 255) {
			return null;
		}
	
		if (DEBUG) System.err.println("RGB putting them in a vecotr and returning");
	
		Vector retVector = new Vector();
		retVector.addElement(redInt);
		retVector.addElement(greenInt);
		retVector.addElement(blueInt);
	
		return retVector;
	}
	
	/**
	* @see Appearance#copy
	*/
	public Appearance copy() {
		return (Appearance)clone();
	}
	
	protected void setBorder() {
		// border sides: 1 top, 2 left, 4 bottom, 8 right, 15 all
		CellBorderPainter cbp = null;
		// When all four sides share one width and one colour, a single shared painter is used.
		// Otherwise each side's width and colour are set separately. getBorderColor(2) must be
		// non-null here, because equals is called on it.
		if (getBorderWidth(2) == getBorderWidth(1) &&
			getBorderWidth(2) == getBorderWidth(8) &&
			getBorderWidth(2) == getBorderWidth(4) &&
			(getBorderColor(2)).equals(getBorderColor(1)) &&
			(getBorderColor(2)).equals(getBorderColor(8)) &&
			(getBorderColor(2)).equals(getBorderColor(4)) )  {
	
			cbp = CellBorderPainter.getPainter(getBorderColor(15),
									getBorderWidth(15),
									getBorderStyle(1),
									getBorderStyle(2),
									getBorderStyle(4),
									getBorderStyle(8),
									false);
		} else {
			cbp = CellBorderPainter.getPainter(getBorderColor(15),
									getBorderWidth(15),
									getBorderStyle(1),
									getBorderStyle(2),
									getBorderStyle(4),
									getBorderStyle(8),
									true);
			cbp.setBorderTopLineWidth(getBorderWidth(1));
			cbp.setBorderLeftLineWidth(getBorderWidth(2));
			cbp.setBorderBottomLineWidth(getBorderWidth(4));
			cbp.setBorderRightLineWidth(getBorderWidth(8));
			
			cbp.setBorderTopColor(getBorderColor(1));
			cbp.setBorderLeftColor(getBorderColor(2));
			cbp.setBorderBottomColor(getBorderColor(4));
			cbp.setBorderRightColor(getBorderColor(8));

			cbp.setBorderSeparateSetting(true);
		}

		// this handles allowing the view to activate the border
		if (isBorderApplied()) {
			setBorderPainter(cbp);
		}
	}
	
	public void setBorderApplied(boolean b) {
		m_bBorderApplied = b;
		if (m_bBorderApplied) {
			setBorder();
		}
	}
	
	public boolean isBorderApplied() {
		return m_bBorderApplied;
	}
	
	public ViewStyle scaleStyle(Font newDefaultFont) {
		// Only newStyle's fields are written; this style keeps its unscaled values.
		ViewStyle newStyle = (ViewStyle)copy();
		if (m_view != null) {
			// Stops the callback from firing for each of the property changes below and turns it
			// back on afterwards. Without a view, the copy is returned unscaled.
			newStyle.m_bUseCallback = false;
			int zoomFactor = m_view.getZoomFactor();
			Font f = m_view.scaleFont(newDefaultFont, zoomFactor);
			newStyle.setFont(f);
			// Scales from this style's unscaled widths, so scaling the same original again does
			// not compound.
			newStyle.m_borderWidth = DataviewUtils.scaleByZoom(m_borderWidth, zoomFactor);
			
			newStyle.m_borderTopWidth = DataviewUtils.scaleByZoom(m_borderTopWidth, zoomFactor);
			newStyle.m_borderBottomWidth = DataviewUtils.scaleByZoom(m_borderBottomWidth, zoomFactor);
			newStyle.m_borderLeftWidth = DataviewUtils.scaleByZoom(m_borderLeftWidth, zoomFactor);
			newStyle.m_borderRightWidth = DataviewUtils.scaleByZoom(m_borderRightWidth, zoomFactor);
			newStyle.setSelectFont(f);
			newStyle.m_bUseCallback = true;
		}
		return newStyle;
	}
	
	/**
	 * Read from UIManager once and cached in a static field that nothing shown here resets, so
	 * later look-and-feel changes are not picked up. White is used when the look and feel has no
	 * value.
	 */
	public static Color getDefaultBackground() {
		if (defaultBackground == null) {
			defaultBackground = UIManager.getColor(LookAndFeel.CONTROL);
			if (defaultBackground == null) {
				defaultBackground = Color.white;
			}
		}
		return defaultBackground;
	}
	
	public static Color getDefaultForeground() {
		if (defaultForeground == null) {
			defaultForeground = UIManager.getColor(LookAndFeel.CONTROL_TEXT);
			if (defaultForeground == null) {
				defaultForeground = Color.black;
			}
		}
	
		return defaultForeground;
	}
	
	public static Color getDefaultSelectBackground() {
		if (defaultSelectBackground == null) {
			defaultSelectBackground = UIManager.getColor(LookAndFeel.TEXT_HIGHLIGHT);
			if (defaultSelectBackground == null) {
				defaultSelectBackground = Color.blue;
			}
		}
		return defaultSelectBackground;
	}
	
	public static Color getDefaultSelectForeground() {
		if (defaultSelectForeground == null) {
			defaultSelectForeground = UIManager.getColor(LookAndFeel.TEXT_HIGHLIGHT_TEXT);
			if (defaultSelectForeground == null) {
				defaultSelectForeground = Color.white;
			}
		}
		return defaultSelectForeground;
	}
	
	public static Font getDefaultFont() {
		return defaultFont;
	}
	
	/**
	 * Valid indexes are 0 to 38; any other index gives an empty set.
	 */
	public static BitSet createDifferencesBitSet(int propertyName) {
		BitSet b = new BitSet(39);
		if (propertyName > -1 && propertyName < 39) {
			b.set(propertyName);
		}
		return b;
	}
	
	/**
	 * Each set bit marks one property that differs between the two styles. The numbering does not
	 * follow property order; for border styles it is bottom 1, left 3, right 4 and top 5. Bits 2
	 * and 6 are never set here. vs2 must be non-null.
	 */
	public static BitSet createDifferencesBitSet(ViewStyle vs1, ViewStyle vs2) {
		BitSet b = new BitSet(39);

		// Two null values count as equal; a difference is flagged when exactly one is null or when
		// vs1's value does not equal vs2's.
		if ( (vs1.getBackground() != null && !vs1.getBackground().equals(vs2.getBackground())) ||
			 (vs1.getBackground() == null && vs2.getBackground() != null) ) {
			b.set(0);
		}
		
		// border colour changes (sides: 1 top, 2 left, 4 bottom, 8 right)
		if ( (vs1.getBorderColor(1) != null && !vs1.getBorderColor(1).equals(vs2.getBorderColor(1))) ||
			 (vs1.getBorderColor(1) == null && vs2.getBorderColor(1) != null)) {
			b.set(21);
		}
		
		if ( (vs1.getBorderColor(2) != null && !vs1.getBorderColor(2).equals(vs2.getBorderColor(2))) ||
			 (vs1.getBorderColor(2) == null && vs2.getBorderColor(2) != null)) {
			b.set(22);
		}

		if ( (vs1.getBorderColor(4) != null && !vs1.getBorderColor(4).equals(vs2.getBorderColor(4))) ||
			 (vs1.getBorderColor(4) == null && vs2.getBorderColor(4) != null)) {
			b.set(23);
		}	

		if ( (vs1.getBorderColor(8) != null && !vs1.getBorderColor(8).equals(vs2.getBorderColor(8))) ||
			 (vs1.getBorderColor(8) == null && vs2.getBorderColor(8) != null)) {
			b.set(24);
		}	

		// border width changes
		if (vs1.getBorderWidth(1) != vs2.getBorderWidth(1)) {
			b.set(25);
		}
	
		if (vs1.getBorderWidth(2) != vs2.getBorderWidth(2)) {
			b.set(26);
		}	

		if (vs1.getBorderWidth(4) != vs2.getBorderWidth(4)) {
			b.set(27);
		}

		if (vs1.getBorderWidth(8) != vs2.getBorderWidth(8)) {
			b.set(28);
		}

		if (vs1.getBorderStyle(1) != vs2.getBorderStyle(1)) {
			b.set(5);
		}

		if (vs1.getBorderStyle(2) != vs2.getBorderStyle(2)) {
			b.set(3);
		}

		if (vs1.getBorderStyle(4) != vs2.getBorderStyle(4)) {
			b.set(1);
		}

		if (vs1.getBorderStyle(8) != vs2.getBorderStyle(8)) {
			b.set(4);
		}	

		if (vs1.isDoubleUnderline() != vs2.isDoubleUnderline()) {
			b.set(7);
		}

		if ( (vs1.getFont() != null && !vs1.getFont().equals(vs2.getFont())) ||
			 (vs1.getFont() == null && vs2.getFont() != null) ) {
			b.set(8);
		}

		if (vs1.isFontBold() != vs2.isFontBold()) {
			b.set(9);
		}

		if (vs1.isFontItalic() != vs2.isFontItalic()) {
			b.set(10);
		}

		if ( (vs1.getFontName() != null && !vs1.getFontName().equals(vs2.getFontName())) ||
			 (vs1.getFontName() == null && vs2.getFontName() != null) ) {
			b.set(11);
		}

		if (vs1.getFontSize() != vs2.getFontSize()) {
			b.set(12);
		}

		if ( (vs1.getForeground() != null && !vs1.getForeground().equals(vs2.getForeground())) ||
			 (vs1.getForeground() == null && vs2.getForeground() != null) ) {
			b.set(13);
		}

		if (vs1.getHorizontalAlignment() != vs2.getHorizontalAlignment()) {
			b.set(14);
		}

		if (vs1.isStrikeThrough() != vs2.isStrikeThrough()) {
			b.set(15);
		}

		if (vs1.isUnderline() != vs2.isUnderline()) {
			b.set(16);
		}

		if (vs1.getVerticalAlignment() != vs2.getVerticalAlignment()) {
			b.set(17);
		}

		if (vs1.isWordWrapEnabled() != vs2.isWordWrapEnabled()) {
			b.set(18);
		}
 
		if ( (vs1.getSelectBackground() != null && !vs1.getSelectBackground().equals(vs2.getSelectBackground())) ||
			 (vs1.getSelectBackground() == null && vs2.getSelectBackground() != null) ) {
			b.set(19);
		}

		if ( (vs1.getSelectForeground() != null && !vs1.getSelectForeground().equals(vs2.getSelectForeground())) ||
			 (vs1.getSelectForeground() == null && vs2.getSelectForeground() != null) ) {
			b.set(20);
		}
		
		if (vs1.getGraphicImageIndex() !=  vs2.getGraphicImageIndex()) {
			b.set(29);
		}

		if ( (vs1.getGraphicImageTooltip() != null && !vs1.getGraphicImageTooltip().equals(vs2.getGraphicImageTooltip())) ||
			 (vs1.getGraphicImageTooltip() == null && vs2.getGraphicImageTooltip() != null) ) {
			b.set(30);
		}

		if (vs1.getCellEditStyle() != vs2.getCellEditStyle()) {
			b.set(31);
		}

		if ( (vs1.getEditBackground() != null && !vs1.getEditBackground().equals(vs2.getEditBackground())) ||
			 (vs1.getEditBackground() == null && vs2.getEditBackground() != null) ) {
			b.set(32);
		}
		
		if ( (vs1.getEditForeground() != null && !vs1.getEditForeground().equals(vs2.getEditForeground())) ||
			 (vs1.getEditForeground() == null && vs2.getEditForeground() != null) ) {
			b.set(33);
		}
		
		if ( (vs1.getGraphicBarColor() != null && !vs1.getGraphicBarColor().equals(vs2.getGraphicBarColor())) ||
			 (vs1.getGraphicBarColor() == null && vs2.getGraphicBarColor() != null) ) {
			b.set(34);
		}
	
		if (vs1.isGraphicBarVisible() !=  vs2.isGraphicBarVisible()) {
			b.set(35);
		}
		
		if (vs1.isHPageBreak() !=  vs2.isHPageBreak()) {
			b.set(36);
		}
		
		if (vs1.isVPageBreak() !=  vs2.isVPageBreak()) {
			b.set(37);
		}
		
		return b;
		
	}
}
