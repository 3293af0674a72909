/*
 * Holds the display style of a data view cell on top of an Appearance: colors, alignment, font
 * parts, per-side border color, width and style, text decorations, a graphic image, edit colors,
 * page breaks and drill-out links. Property setters mark each accepted value in a BitSet of used
 * flags and report updates to an optional ViewStyleCallback unless callbacks are switched off.
 * Custom defaults (d_), seeded from original defaults (od_), decide what getXML leaves out and
 * what resetToDefault restores. merge, mergeDefaults, initWithString, setXML and the compact state
 * nodes all work through those setters, and border setters rebuild the CellBorderPainter via
 * setBorder.
 */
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
import java.util.ArrayList;
import oracle.dss.rules.Mergeable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.UIManager;
import oracle.bali.ewt.LookAndFeel;
import oracle.dss.dataView.CellBorderPainter;
import oracle.dss.util.ErrorHandler;
import java.util.Enumeration;
import javax.swing.JLabel;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import java.util.Iterator;
import javax.swing.SwingConstants;
import oracle.dss.util.Utility;

public class ViewStyle extends Appearance implements MergeableXML, Serializable, Cloneable {
    
  /**
   * Fallback color that getBorderColor(ALL_BORDERS) returns when the four sides differ. No method here
   * assigns it, so it stays black unless a subclass changes it.
   */
  protected Color   m_borderColor=Color.black;


    /**
     * Per-side border colors, black until set. getBorderColor(side) returns these. setBorder
     * compares them with equals to choose between one shared painter and per-side settings. The
     * constructors that take a single border color copy it into all four sides.
     */
    protected Color m_borderTopColor = Color.black;


    protected Color m_borderLeftColor = Color.black;


    protected Color m_borderBottomColor = Color.black;


    protected Color m_borderRightColor = Color.black;

  
  /**
   * Fallback width that getBorderWidth(ALL_BORDERS) returns when the sides differ or share a width of zero
   * or less.
   */
  protected int     m_borderWidth=1;


    /**
     * Per-side border widths, 1 until set. setBorderWidth changes them, and scaleStyle writes
     * scaled values straight into them. getBorderWidth(ALL_BORDERS) reports a shared width only
     * when all four sides match and the width is above zero.
     */
    protected int m_borderTopWidth = 1;


    protected int m_borderLeftWidth = 1;


    protected int m_borderBottomWidth = 1;


    protected int m_borderRightWidth = 1;

  
  /**
   * Per-side border styles, each one of the BORDER_STYLE_ codes 0 to 7. They stay at 0,
   * BORDER_STYLE_NOT_USED, until a constructor, setBorderStyle or a parsed line-style token
   * changes them.
   */
  protected int        m_borderLeftStyle;

  
  protected int        m_borderRightStyle;

  
  protected int        m_borderTopStyle;

  
  protected int        m_borderBottomStyle;

    	
	/**
	 * Font parts kept apart from the cached m_font. The part setters change these and clear
	 * m_font, and getFont rebuilds a Font from name, combined bold and italic style, and size on
	 * its next call.
	 */
	protected String m_fontName;


    protected int m_fontSize;


    protected boolean m_fontBold;


    protected boolean m_fontItalic;


  // Graphic properties
  protected int m_graphicImageIndex = -1;

  /**
   * Tooltip text, empty until set. setGraphicImageTooltip refuses null, and getXML calls equals on
   * this value when comparing it with its custom default.
   */
  protected String m_graphicImageTooltip = "";


  // CellEdit properties
  protected int m_cellEditStyle = CELL_NOT_EDITABLE;


    /**
     * Colors used while a cell is edited. White and blue here are the same values initDefaults
     * puts into od_editBackground and od_editForeground.
     */
    protected Color m_editBackground = Color.white;


    protected Color m_editForeground = Color.blue;


    /**
     * Bar color gray matches od_graphicBarColor, so a fresh style's bar color equals its default
     * and getXML leaves it out.
     */
    protected Color m_graphicBarColor = Color.gray;


    protected boolean m_graphicBarVisible = false;


    /**
     * Page break flags, stored here only and reported as HPAGEBREAK and VPAGEBREAK when they
     * change.
     */
    protected boolean m_hPageBreak = false;


    protected boolean m_vPageBreak = false;

  /**
   * DrillOutLink objects for the cell, null until set. The list is stored by reference. clone, the
   * copy constructor and mergeDefaults share it with another style, and merge, setXML and
   * setStateAsObjectNode may append to it in place.
   */
  protected List m_drillOutLinks = null;

	/**
	 * Cached Font built from the font parts, where null means getFont must rebuild it. Every
	 * font-part setter that changes a value resets it to null. The constructor that takes a whole
	 * Font keeps that Font object here.
	 */
	protected Font m_font = null;


    /**
     * View this style belongs to, which may be null. When it is set, getFont asks its font list
     * for fonts, _getErrorHandler falls back to its handler, and scaleStyle reads its zoom factor
     * and font scaling.
     */
    protected DataviewCommon m_view;


  // Original defaults
  protected int od_background;


    /**
     * Original defaults, with colors stored as packed RGB ints from Color.getRGB. initDefaults
     * fills them from fixed values and the static default colors. The Appearance constructor
     * replaces some with that Appearance's values. resetCustomDefaultsToOriginalValues copies them
     * into the d_ fields.
     */
    protected int od_foreground;


    protected int od_selectBackground;


    protected int od_selectForeground;


    protected int od_horizontalAlignment;


    protected boolean od_doubleUnderline;


    protected boolean od_strikeThrough;


    protected boolean od_wordWrapEnabled;


    protected String od_fontName;


    protected int od_fontSize;


    protected boolean od_fontBold;


    protected boolean od_fontItalic;

	// default values that the properties are compared against and reset to

    protected int d_background;


    /**
     * Colors are packed RGB ints. getXML compares getRGB() of the live color with them, and
     * resetToDefault rebuilds a color from them with new Color(int), which gives an opaque color.
     */
    protected int d_foreground;


    protected int d_selectBackground;


    protected int d_selectForeground;


    protected int d_horizontalAlignment;


    protected boolean d_underline;


    protected String d_fontName;


    protected int d_fontSize;


    protected boolean d_fontBold;


    protected boolean d_fontItalic;

  /**
   * One bit per property, indexed by the private *PropertyBit constants 0 to 37. A set bit marks
   * the property as explicitly used. merge copies only used properties, getXML always writes used
   * ones, and mergeDefaults applies a default only where the bit is clear. Every constructor
   * assigns a new BitSet before any of this class's property setters run, since those setters
   * touch it.
   */
  protected BitSet m_propertyUsedFlags;

	/**
	 * When false, setters still store values and mark used bits but skip styleChanged. clone,
	 * merge, mergeDefaults, initWithString, resetToDefault and scaleStyle clear it for their bulk
	 * updates and set it to true at the end, not back to its earlier value.
	 */
	protected boolean m_bUseCallback = true;


  /**
   * Size hint for every used-flag BitSet. 38 covers the property bits 0 through 37,
   * DrillOutLinksPropertyBit being the last.
   */
  protected static int NumberOfPropertyBits = 38;


    /**
     * Shared empty BitSet that isAnythingOverridden compares against. The code here only ever
     * clears its bits, in each constructor and in the instance initializer.
     */
    private static BitSet NoBitsSet = new BitSet();


    /**
     * Fallback font, Dialog plain 12 point. It is used when a constructor or Appearance gives no
     * font, and it is the source of the od_ font name, size, bold and italic values.
     */
    private static Font defaultFont = new Font("Dialog", Font.PLAIN, 12);


    /**
     * Gates the System.err traces in initWithString, processLineStyle and RGBColor.
     */
    private boolean DEBUG = false;


    /**
     * Border style codes. setBorderStyle accepts exactly this range, 0 to 7. processLineStyle only
     * passes 0 to 6, so BORDER_STYLE_NO_LINE cannot come from a line token in an initWithString
     * string.
     */
    public static final int BORDER_STYLE_NOT_USED = 0;


    public static final int BORDER_STYLE_SOLID = 1;


    public static final int BORDER_STYLE_DASH = 2;


    public static final int BORDER_STYLE_DOT = 3;


    public static final int BORDER_STYLE_DOT_DASH = 4;


    public static final int BORDER_STYLE_DASH_DOT_DOT = 5;


    public static final int BORDER_STYLE_DOUBLE = 6;


    public static final int BORDER_STYLE_NO_LINE = 7;


    /**
     * One- and two-letter property keys of the compact state nodes. getStateAsObjectNode and
     * setStateAsObjectNode use the same letters as literals. A key ending in u carries a used flag
     * rather than a value.
     */
    protected static final String s_background = "b";


    protected static final String s_foreground = "f";


    protected static final String s_underline = "u";


    protected static final String s_fontBold = "d";


    protected static final String s_fontItalic = "i";


    protected static final String s_borderLeftStyle = "m";


    protected static final String s_borderRightStyle = "n";


    protected static final String s_borderTopStyle = "p";


    protected static final String s_borderBottomStyle = "q";


    protected static final String s_borderLeftColor = "r";


    protected static final String s_borderRightColor = "s";


    protected static final String s_borderTopColor = "t";


    protected static final String s_borderBottomColor = "v";


    protected static final String s_borderLeftWidth = "w";


    protected static final String s_borderRightWidth = "x";


    protected static final String s_borderTopWidth = "y";


    protected static final String s_borderBottomWidth = "z";


    protected static final String s_drillOutLinks = "c";


    protected static final String s_backgroundUsed = "bu";


    protected static final String s_foregroundUsed = "fu";


    protected static final String s_underlineUsed = "uu";


    protected static final String s_fontBoldUsed = "du";


    protected static final String s_fontItalicUsed = "iu";


    protected static final String s_borderLeftStyleUsed = "mu";


    protected static final String s_borderRightStyleUsed = "nu";


    protected static final String s_borderTopStyleUsed = "pu";


    protected static final String s_borderBottomStyleUsed = "qu";


    protected static final String s_drillOutLinksUsed = "cu";


    protected static final String s_borderLeftColorUsed = "ru";


    protected static final String s_borderRightColorUsed = "su";


    protected static final String s_borderTopColorUsed = "tu";


    protected static final String s_borderBottomColorUsed = "vu";


    protected static final String s_borderWidthUsed = "aw";


    protected static final String s_borderLeftWidthUsed = "wu";


    protected static final String s_borderRightWidthUsed = "xu";


    protected static final String s_borderTopWidthUsed = "yu";


    protected static final String s_borderBottomWidthUsed = "zu";


    protected static final boolean propertyUsed = false;


    /**
     * Same text as the literal setXML passes to DataviewUtils.compareXMLVersions when it decides
     * whether a document is legacy.
     */
    protected static final String m_version_2_2_0_11 = "2.2.0.11";


    /**
     * Border style names that addStyleToNode writes and applyStyleFromNode reads back. Those two
     * methods use the same text as literals.
     */
    protected static final String border_style_not_used = "BORDER_STYLE_NOT_USED";


    protected static final String border_style_solid = "BORDER_STYLE_SOLID";


    protected static final String border_style_dash = "BORDER_STYLE_DASH";


    protected static final String border_style_dot = "BORDER_STYLE_DOT";


    protected static final String border_style_dot_dash = "BORDER_STYLE_DOT_DASH";


    protected static final String border_style_dash_dot_dot = "BORDER_STYLE_DASH_DOT_DOT";


    protected static final String border_style_double = "BORDER_STYLE_DOUBLE";


    protected static final String border_style_no_line = "BORDER_STYLE_NO_LINE";


    /**
     * Horizontal alignment names that getXML writes and setXML maps back to the JLabel and
     * SwingConstants alignment values.
     */
    public static final String left = "LEFT";


    public static final String center = "CENTER";


    public static final String right = "RIGHT";


    public static final String leading = "LEADING";


    /**
     * Vertical alignment names. With CENTER they are the three values of the verticalAlignment XML
     * property.
     */
    protected static final String top = "TOP";


    protected static final String bottom = "BOTTOM";


    /**
     * Cell edit style names that convertCellEditStyleIntToString and
     * convertCellEditStyleStringToInt translate to and from CELL_EDITABLE and CELL_NOT_EDITABLE.
     */
    protected static final String cell_editable = "CELL_EDITABLE";


    protected static final String cell_not_editable = "CELL_NOT_EDITABLE";


    /**
     * Name of the node getXML creates, passed there as the literal "ViewStyle".
     */
    protected static final String NAME_VIEWSTYLE = "ViewStyle";


    /**
     * XML property names. getXML writes them and setXML reads them under the same text, given as
     * literals. The value names come first, then one ...Used name per used flag.
     */
    public static final String a_background = "background";


    public static final String a_foreground = "foreground";


    public static final String a_underline = "underline";


    public static final String a_fontName = "fontName";


    public static final String a_fontSize = "fontSize";


    public static final String a_fontBold = "fontBold";


    public static final String a_fontItalic = "fontItalic";


    protected static final String a_horizontalAlignment = "horizontalAlignment";


    protected static final String a_selectBackground = "selectBackground";


    protected static final String a_selectForeground = "selectForeground";


    protected static final String a_verticalAlignment = "verticalAlignment";


    protected static final String a_doubleUnderline = "doubleUnderline";


    protected static final String a_strikeThrough = "strikeThrough";


    protected static final String a_wordWrapEnabled = "wordWrapEnabled";


    /**
     * setXML reads borderColor and borderWidth and applies each to all four sides at once. getXML
     * writes only the per-side names listed after them.
     */
    protected static final String a_borderColor = "borderColor";


    protected static final String a_borderWidth = "borderWidth";


    protected static final String a_borderLeftStyle = "borderLeftStyle";


    protected static final String a_borderRightStyle = "borderRightStyle";


    protected static final String a_borderTopStyle = "borderTopStyle";


    protected static final String a_borderBottomStyle = "borderBottomStyle";


    protected static final String a_borderLeftColor = "borderLeftColor";


    protected static final String a_borderRightColor = "borderRightColor";


    protected static final String a_borderTopColor = "borderTopColor";


    protected static final String a_borderBottomColor = "borderBottomColor";


    protected static final String a_borderLeftWidth = "borderLeftWidth";


    protected static final String a_borderRightWidth = "borderRightWidth";


    protected static final String a_borderTopWidth = "borderTopWidth";


    protected static final String a_borderBottomWidth = "borderBottomWidth";


    protected static final String a_graphicImageIndex = "graphicImageIndex";


    protected static final String a_graphicImageTooltip = "graphicImageTooltip";


    protected static final String a_cellEditStyle = "cellEditStyle";


    protected static final String a_editBackground = "editBackground";


    protected static final String a_editForeground = "editForeground";


    protected static final String a_graphicBarColor = "graphicBarColor";


    protected static final String a_graphicBarVisible = "graphicBarVisible";


    protected static final String a_hPageBreak = "hPageBreak";


    protected static final String a_vPageBreak = "vPageBreak";


    /**
     * Names of the used-flag properties. setXML reads them after all values, so a stored flag
     * replaces whatever the value setters had marked, in legacy and newer documents alike.
     */
    protected static final String a_backgroundUsed = "backgroundUsed";


    protected static final String a_foregroundUsed = "foregroundUsed";


    protected static final String a_selectBackgroundUsed = "selectBackgroundUsed";


    protected static final String a_selectForegroundUsed = "selectForegroundUsed";


    protected static final String a_horizontalAlignmentUsed = "horizontalAlignmentUsed";


    protected static final String a_verticalAlignmentUsed = "verticalAlignmentUsed";


    protected static final String a_underlineUsed = "underlineUsed";


    protected static final String a_doubleUnderlineUsed = "doubleUnderlineUsed";


    protected static final String a_strikeThroughUsed = "strikeThroughUsed";


    protected static final String a_wordWrapEnabledUsed = "wordWrapEnabledUsed";


    protected static final String a_borderColorUsed = "borderColorUsed";


    protected static final String a_borderWidthUsed = "borderWidthUsed";


    protected static final String a_borderLeftStyleUsed = "borderLeftStyleUsed";


    protected static final String a_borderRightStyleUsed = "borderRightStyleUsed";


    protected static final String a_borderTopStyleUsed = "borderTopStyleUsed";


    protected static final String a_borderBottomStyleUsed = "borderBottomStyleUsed";


    protected static final String a_borderLeftColorUsed = "borderLeftColorUsed";


    protected static final String a_borderRightColorUsed = "borderRightColorUsed";


    protected static final String a_borderTopColorUsed = "borderTopColorUsed";


    protected static final String a_borderBottomColorUsed = "borderBottomColorUsed";


    protected static final String a_borderLeftWidthUsed = "borderLeftWidthUsed";


    protected static final String a_borderRightWidthUsed = "borderRightWidthUsed";


    protected static final String a_borderTopWidthUsed = "borderTopWidthUsed";


    protected static final String a_borderBottomWidthUsed = "borderBottomWidthUsed";


    protected static final String a_fontNameUsed = "fontNameUsed";


    protected static final String a_fontSizeUsed = "fontSizeUsed";


    protected static final String a_fontBoldUsed = "fontBoldUsed";


    protected static final String a_fontItalicUsed = "fontItalicUsed";


    protected static final String a_graphicImageIndexUsed = "graphicImageIndexUsed";


    protected static final String a_graphicImageTooltipUsed = "graphicImageTooltipUsed";


    protected static final String a_cellEditStyleUsed = "cellEditStyleUsed";


    protected static final String a_editBackgroundUsed = "editBackgroundUsed";


    protected static final String a_editForegroundUsed = "editForegroundUsed";


    protected static final String a_graphicBarColorUsed = "graphicBarColorUsed";


    protected static final String a_graphicBarVisibleUsed = "graphicBarVisibleUsed";


    protected static final String a_hPageBreakUsed = "hPageBreakUsed";


    protected static final String a_vPageBreakUsed = "vPageBreakUsed";


    protected static final String a_drillOutLinksUsed = "drillOutLinksUsed";


    /**
     * Container name for the drill-out links, both in the XML that getXML writes and in the XML
     * that setXML reads.
     */
    protected static final String DRILL_OUT_LINKS_NAME = "DrillOutLinks";


    /**
     * Text decoration and wrap flags kept in this class, not in Appearance. Changes are reported
     * with the UNDERLINE, DOUBLEUNDERLINE, STRIKETHROUGH and WORDWRAPENABLED constants.
     */
    protected boolean m_underline;


    protected boolean m_doubleUnderline;


    protected boolean m_strikeThrough;


    protected boolean m_wordWrapEnabled;


    /**
     * True when any used bit is set. BitSet.equals compares only which bits are set, so the sizes
     * of the two BitSets do not affect the answer.
     */
    public boolean isAnythingOverridden() {
        return !m_propertyUsedFlags.equals(NoBitsSet);
    }


    @Override
    public Object clone() {
        // Builds the copy with the Font constructor from the current values. That constructor
        // gives all four sides the fallback border color and width m_borderColor and
        // m_borderWidth, so the per-side values are copied again below. Alignment goes through the
        // Swing conversion and back again.
        ViewStyle clonedStyle = new ViewStyle(getBackground(), getForeground(), getFont(), DataviewUtils.convertHorizAlignToJava(getHorizontalJustify()), DataviewUtils.convertVertAlignToJava(getVerticalJustify()), m_underline, m_doubleUnderline, m_strikeThrough, m_wordWrapEnabled, m_borderColor, m_borderWidth, m_borderLeftStyle, m_borderRightStyle, m_borderTopStyle, m_borderBottomStyle, getSelectBackground(), getSelectForeground());
        // The copy has no callback yet, so this only keeps the setters below from reporting. It is
        // set back to true at the end.
        clonedStyle.m_bUseCallback = false;
        // The constructor recorded its arguments as custom defaults. Copying this style's od_ and
        // d_ values replaces them, so getXML on the copy judges changes against the same defaults
        // as this style.
        clonedStyle._copyDefaults(this);
        clonedStyle.setInsets(getInsets());
        clonedStyle.setReadingDirection(getReadingDirection());
        clonedStyle.setBorderPainter(getBorderPainter());
        clonedStyle.setErrorHandler(getErrorHandler());
        // Per-side widths and colors go through the setters, which mark them used and rebuild the
        // painter. Those marks are replaced by setPropertyUsedFlags below.
        clonedStyle.setBorderWidth(TOP_BORDER, getBorderWidth(TOP_BORDER));
        clonedStyle.setBorderWidth(LEFT_BORDER, getBorderWidth(LEFT_BORDER));
        clonedStyle.setBorderWidth(BOTTOM_BORDER, getBorderWidth(BOTTOM_BORDER));
        clonedStyle.setBorderWidth(RIGHT_BORDER, getBorderWidth(RIGHT_BORDER));
        clonedStyle.setBorderColor(TOP_BORDER, getBorderColor(TOP_BORDER));
        clonedStyle.setBorderColor(LEFT_BORDER, getBorderColor(LEFT_BORDER));
        clonedStyle.setBorderColor(BOTTOM_BORDER, getBorderColor(BOTTOM_BORDER));
        clonedStyle.setBorderColor(RIGHT_BORDER, getBorderColor(RIGHT_BORDER));
        clonedStyle.setGraphicImageIndex(getGraphicImageIndex());
        clonedStyle.setGraphicImageTooltip(getGraphicImageTooltip());
        clonedStyle.setCellEditStyle(getCellEditStyle());
        // Edit colors, bar values and page breaks are assigned directly, with no setter. The
        // drill-out list is shared, not copied.
        clonedStyle.m_editBackground = m_editBackground;
        clonedStyle.m_editForeground = m_editForeground;
        clonedStyle.m_graphicBarColor = m_graphicBarColor;
        clonedStyle.m_graphicBarVisible = m_graphicBarVisible;
        clonedStyle.m_hPageBreak = m_hPageBreak;
        clonedStyle.m_vPageBreak = m_vPageBreak;
        clonedStyle.m_drillOutLinks = m_drillOutLinks;
        // Must come after every setter above. It replaces all the used bits they marked with a
        // clone of this style's flags, so the copy's used state matches exactly.
        clonedStyle.setPropertyUsedFlags(getPropertyUsedFlags());
        // setBorderApplied(true) rebuilds the painter from the copied border values. The next line
        // then installs this style's own painter over it.
        clonedStyle.setBorderApplied(isBorderApplied());
        clonedStyle.setBorderPainter(this.getBorderPainter());
        clonedStyle.m_bUseCallback = true;
        // The copy gets no view and no ViewStyleCallback. The error handler, insets, reading
        // direction and border painter are copied.
        return clonedStyle;
    }


    /**
     * Creates a style from the static defaults: look-and-feel colors, the Dialog 12 point font, no
     * decorations, and black one-pixel borders with style 0. No property is marked used.
     */
    public ViewStyle() {
        // Clears the shared empty BitSet again. The instance initializer has already cleared it
        // for this object.
        for (int i = 0; i < NumberOfPropertyBits; i++) {
            NoBitsSet.clear(i);
        }
        // The flag set must exist before any property setter runs. initDefaults then fills the od_
        // values and copies them to d_.
        m_propertyUsedFlags = new BitSet(NumberOfPropertyBits);
        initDefaults();
        super.setBackground(getDefaultBackground());
        super.setForeground(getDefaultForeground());
        super.setSelectBackground(getDefaultSelectBackground());
        super.setSelectForeground(getDefaultSelectForeground());
        // The justify values are given here in Appearance's own codes directly, not converted from
        // Swing constants as the other constructors do.
        super.setHorizontalJustify(3);
        super.setVerticalJustify(1);
        // initDefaults has just copied od_ into d_, so d_underline and the od_ values used for the
        // other flags hold the same defaults.
        m_underline = d_underline;
        m_doubleUnderline = od_doubleUnderline;
        m_strikeThrough = od_strikeThrough;
        m_wordWrapEnabled = od_wordWrapEnabled;
        m_font = defaultFont;
        m_fontName = d_fontName;
        m_fontSize = d_fontSize;
        m_fontBold = d_fontBold;
        m_fontItalic = d_fontItalic;
        super.setFont(m_font);
        // Installs a CellBorderPainter for the default borders, since m_bBorderApplied starts
        // true.
        setBorder();
    }


    /**
     * Wraps an existing Appearance. init copies its colors, font, alignment, insets and border
     * painter. The Appearance's four colors, font parts and horizontal alignment then become both
     * the original and the custom defaults, so getXML leaves them out while they stay unchanged.
     */
    public ViewStyle(DataviewCommon view, Appearance appearance) {
        for (int i = 0; i < NumberOfPropertyBits; i++) {
            NoBitsSet.clear(i);
        }
        // init assigns m_view and gives the style a fresh, empty used-flag BitSet.
        init(view, appearance);
        // Resets every od_ and d_ value to the fixed defaults before the Appearance's values
        // replace some of them below. A null color or font leaves the fixed default in place.
        initDefaults();
        Color color = appearance.getBackground();
        if (color != null) {
            od_background = color.getRGB();
        }
        Font font = appearance.getFont();
        if (font != null) {
            od_fontBold = font.isBold();
            od_fontItalic = font.isItalic();
            od_fontName = font.getName();
            od_fontSize = font.getSize();
        }
        color = appearance.getForeground();
        if (color != null) {
            od_foreground = color.getRGB();
        }
        // Stored as the Swing constant that getHorizontalAlignment returns, so getXML can compare
        // the two directly.
        od_horizontalAlignment = DataviewUtils.convertHorizAlignToJava(appearance.getHorizontalJustify());
        color = appearance.getSelectBackground();
        if (color != null) {
            od_selectBackground = color.getRGB();
        }
        color = appearance.getSelectForeground();
        if (color != null) {
            od_selectForeground = color.getRGB();
        }
        // The custom defaults follow the originals for these nine values. The others keep what
        // initDefaults set.
        d_background = od_background;
        d_fontBold = od_fontBold;
        d_fontItalic = od_fontItalic;
        d_fontName = od_fontName;
        d_fontSize = od_fontSize;
        d_foreground = od_foreground;
        d_horizontalAlignment = od_horizontalAlignment;
        d_selectBackground = od_selectBackground;
        d_selectForeground = od_selectForeground;
        // Rebuilds the border painter from the default border fields, replacing the painter init
        // copied from the Appearance, since m_bBorderApplied starts true.
        setBorder();
    }


    /**
     * Copies another ViewStyle for a given view: its defaults, decorations, graphic and edit
     * values, border sides, used flags and drill-out list reference. The source's callback is not
     * copied.
     */
    public ViewStyle(DataviewCommon view, ViewStyle viewStyle) {
        for (int i = 0; i < NumberOfPropertyBits; i++) {
            NoBitsSet.clear(i);
        }
        init(view, viewStyle);
        // When true, this already rebuilds the painter while the border fields hold their
        // defaults. The setBorder call at the end rebuilds it from the copied values.
        setBorderApplied(viewStyle.isBorderApplied());
        setBorderPainter(viewStyle.getBorderPainter());
        _copyDefaults(viewStyle);
        m_doubleUnderline = viewStyle.isDoubleUnderline();
        m_strikeThrough = viewStyle.isStrikeThrough();
        m_underline = viewStyle.isUnderline();
        m_wordWrapEnabled = viewStyle.isWordWrapEnabled();
        m_graphicImageIndex = viewStyle.getGraphicImageIndex();
        m_graphicImageTooltip = viewStyle.getGraphicImageTooltip();
        m_cellEditStyle = viewStyle.getCellEditStyle();
        m_editBackground = viewStyle.getEditBackground();
        m_editForeground = viewStyle.getEditForeground();
        m_graphicBarColor = viewStyle.getGraphicBarColor();
        m_graphicBarVisible = viewStyle.isGraphicBarVisible();
        m_hPageBreak = viewStyle.isHPageBreak();
        m_vPageBreak = viewStyle.isVPageBreak();
        m_drillOutLinks = viewStyle.getDrillOutLinks();
        // The fallbacks are read through getBorderWidth and getBorderColor with ALL_BORDERS. Those
        // return the shared side value when all four sides agree, so they can differ from the
        // source's own fallback fields.
        m_borderWidth = viewStyle.getBorderWidth(ALL_BORDERS);
        m_borderTopWidth = viewStyle.getBorderWidth(TOP_BORDER);
        m_borderLeftWidth = viewStyle.getBorderWidth(LEFT_BORDER);
        m_borderBottomWidth = viewStyle.getBorderWidth(BOTTOM_BORDER);
        m_borderRightWidth = viewStyle.getBorderWidth(RIGHT_BORDER);
        m_borderColor = viewStyle.getBorderColor(ALL_BORDERS);
        m_borderTopColor = viewStyle.getBorderColor(TOP_BORDER);
        m_borderLeftColor = viewStyle.getBorderColor(LEFT_BORDER);
        m_borderBottomColor = viewStyle.getBorderColor(BOTTOM_BORDER);
        m_borderRightColor = viewStyle.getBorderColor(RIGHT_BORDER);
        m_borderTopStyle = viewStyle.getBorderStyle(TOP_BORDER);
        m_borderLeftStyle = viewStyle.getBorderStyle(LEFT_BORDER);
        m_borderBottomStyle = viewStyle.getBorderStyle(BOTTOM_BORDER);
        m_borderRightStyle = viewStyle.getBorderStyle(RIGHT_BORDER);
        // Set after init, which had replaced the flags with an empty BitSet. A clone is stored, so
        // the two styles' flags stay independent.
        setPropertyUsedFlags(viewStyle.getPropertyUsedFlags());
        setBorder();
    }


    /**
     * Copies an Appearance into this style without marking anything used. Colors and font go
     * through the superclass setters, which bypass this class's setters that set used bits and
     * fire callbacks. It ends by giving the style a fresh, empty used-flag BitSet.
     */
    protected void init(DataviewCommon view, Appearance appearance) {
        m_view = view;
        super.setForeground(appearance.getForeground());
        super.setBackground(appearance.getBackground());
        super.setSelectForeground(appearance.getSelectForeground());
        super.setSelectBackground(appearance.getSelectBackground());
        m_font = appearance.getFont();
        // A missing font falls back to Dialog 12, so the font parts below are never read from
        // null.
        if (m_font == null) {
            m_font = defaultFont;
        }
        super.setFont(m_font);
        m_fontName = m_font.getName();
        m_fontSize = m_font.getSize();
        m_fontBold = m_font.isBold();
        m_fontItalic = m_font.isItalic();
        setSelectFont(appearance.getSelectFont());
        setHorizontalJustify(appearance.getHorizontalJustify());
        setVerticalJustify(appearance.getVerticalJustify());
        setInsets(appearance.getInsets());
        setReadingDirection(appearance.getReadingDirection());
        setBorderPainter(appearance.getBorderPainter());
        m_propertyUsedFlags = new BitSet(NumberOfPropertyBits);
    }


  /**
   * Further original defaults, filled by initDefaults and copied by _copyDefaults. The border
   * colors are packed RGB ints.
   */
  protected int od_verticalAlignment;


  protected boolean od_underline;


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

    /**
     * Further custom defaults. initCustomDefaults sets the border, alignment, decoration and font
     * ones from constructor arguments, and mergeDefaults replaces any whose property is used in
     * the merged style.
     */
    protected int d_verticalAlignment;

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


  /**
   * Fills every od_ field with a fixed default: the look-and-feel colors for the four Appearance
   * colors, black one-pixel borders with style 0, the Dialog 12 point font, no decorations, image
   * index -1, an empty tooltip, not editable, white and blue edit colors, a gray hidden bar, no
   * page breaks and no links.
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
    od_cellEditStyle = CELL_NOT_EDITABLE;
    od_editBackground = Color.white.getRGB();
    od_editForeground = Color.blue.getRGB();
    od_graphicBarColor = Color.gray.getRGB();
    od_graphicBarVisible = false;
    od_hPageBreak = false;
    od_vPageBreak = false;
    od_drillOutLinks = null;
    // Must run last so the d_ values copy the od_ values just set.
    resetCustomDefaultsToOriginalValues();
  }


  /**
   * Makes every custom default equal to its original default. It is called at the end of
   * initDefaults and by resetToDefault for reset types 1 and 2.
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

	/**
	 * Single listener told of property changes through styleChanged(property constant, name, old
	 * value, new value). Null means no notifications.
	 */
	protected ViewStyleCallback m_vsCallback = null;


  // returns the bit flags with which a client can determine what
  // properties for the ViewStyle have been set to be considered used.
  public BitSet getPropertyUsedFlags() {
    // Returns the live BitSet, not a copy, so changing it changes this style's used flags.
    // clearUsedBits replaces the object, after which a reference taken earlier no longer tracks
    // the style.
    return (m_propertyUsedFlags);
  }


  public void setPropertyUsedFlags(BitSet BFlags) {
    // Stores a clone, so later changes to BFlags do not reach this style. A null argument throws
    // NullPointerException.
    m_propertyUsedFlags = (BitSet) BFlags.clone();
  }


  public DataviewCommon getView() {
    return m_view;
  }


  /**
   * With a view set, the own error handler is dropped so that _getErrorHandler falls back to the
   * view's handler. Setting null keeps the current handler.
   */
  public void setView(DataviewCommon view) {
    m_view = view;
    if (m_view != null) {
      setErrorHandler(null);
    }
  }


  /**
   * Builds a default style and then applies the backslash-separated tokens parsed by
   * initWithString. Only the properties named in the string end up marked used.
   */
  public ViewStyle(String s) {
    this();
    initWithString(s);
    // The border setters reached from initWithString already rebuild the painter when they change
    // something. This final call rebuilds it also when the string changed no border.
    setBorder();
  }


  {
    // Runs before every constructor body and clears the bits of the shared empty BitSet.
    int index;
    for (index = 0; index < NumberOfPropertyBits; index++)
      NoBitsSet.clear(index);
  }


  /**
   * Builds a style from separate font parts, Swing alignment constants, one border color and width
   * for all sides, and per-side styles. The arguments also become the custom defaults, so getXML
   * skips these values until they change or are marked used. No property is marked used.
   */
  public ViewStyle(Color background, Color foreground, String fontName, int fontSize, boolean fontBold, boolean fontItalic, int horizontalAlignment, int verticalAlignment, boolean underline, boolean doubleUnderline, boolean strikeThrough, boolean wordWrapEnabled, Color borderColor, int borderWidth, int borderLeftStyle, int borderRightStyle, int borderTopStyle, int borderBottomStyle,
	  Color selectBackground, Color selectForeground) {

    initDefaults();

    // Null colors are not applied. initCustomDefaults then keeps the initDefaults value as their
    // default.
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

    // Alignments arrive as Swing constants and are stored in Appearance's own codes.
    super.setVerticalJustify(DataviewUtils.
      convertVertAlignToEWT(verticalAlignment));

    super.setHorizontalJustify(DataviewUtils.convertHorizAlignToEWT(horizontalAlignment));

    m_underline = underline;
    m_doubleUnderline = doubleUnderline;
    m_strikeThrough = strikeThrough;
    m_wordWrapEnabled = wordWrapEnabled;
    // A null border color leaves the four sides at their black field defaults. The fallbacks
    // m_borderColor and m_borderWidth are not taken from these arguments.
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

    // A null name falls back to Dialog. Size, bold and italic are stored without checks, unlike
    // setFontSize, which refuses sizes of zero or less.
    if (fontName != null) m_fontName = fontName;
    else  m_fontName = defaultFont.getName();
    m_fontSize = fontSize;
    m_fontBold = fontBold;
    m_fontItalic = fontItalic;

    // m_font is still null here, and so is m_view, so getFont builds a plain Font from the parts
    // just stored.
    super.setFont(getFont());
    // The flags are created only now. The code above uses only superclass setters and field
    // writes, which do not touch them.
    m_propertyUsedFlags = new BitSet(NumberOfPropertyBits);
    initCustomDefaults(background, foreground, selectBackground, selectForeground, 
      horizontalAlignment, verticalAlignment, underline, doubleUnderline, strikeThrough, wordWrapEnabled, borderColor, 
      borderWidth, borderLeftStyle, borderRightStyle, borderTopStyle, borderBottomStyle, fontName, fontSize, fontBold,
      fontItalic );
    setBorder();
  }


  /**
   * Same as the font-part constructor but takes a whole Font. A null font means Dialog 12, and the
   * given Font object is kept as m_font, so getFont returns that same instance until a font part
   * changes.
   */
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
    if(m_font == null) m_font = defaultFont;
    super.setFont(m_font);
    // The parts are read back from the font, so the custom font defaults recorded below match it.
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
   * Records constructor arguments as the custom d_ defaults. The parameters share names with the
   * d_ fields and shadow them, hence the this. prefix on every assignment. Null colors and a null
   * font name leave the existing d_ value.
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
    // One border color becomes the default for the fallback and all four sides. With null, the
    // black defaults from initDefaults remain. The width below likewise fills all five width
    // defaults.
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

  
  
  /**
   * Unlike the other Appearance color setters, this accepts null, which getXML then writes as an
   * empty string. The used bit is set even when nothing changes. The comparison is by reference,
   * so an equal but distinct Color, such as new Color(0, 0, 0) against Color.black, is still
   * stored and reported.
   */
  public void setBackground(Color background) {

    setBackgroundUsed(true);
    Color oldColor = super.getBackground();
    if (oldColor != background) {
      super.setBackground(background);
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(BACKGROUND,
            "Background", oldColor, background );
      }
    }
  }


  /**
   * Returns Appearance's value, which may be null after setBackground(null) or after setXML read
   * an empty background.
   */
  public Color getBackground() {
    return super.getBackground();
  }


  /**
   * Reads bit 0 of the used flags.
   */
  public boolean isBackgroundUsed() {
    return (m_propertyUsedFlags.get(BackgroundPropertyBit));
  }


  /**
   * Changes only the flag, not the value. mergeDefaults and setXML use this after a setter call to
   * undo the mark the setter made.
   */
  public void setBackgroundUsed(boolean used) {
    if (used) {
      m_propertyUsedFlags.set(BackgroundPropertyBit);
    } else {
      m_propertyUsedFlags.clear(BackgroundPropertyBit);
    }
  }


  /**
   * A null color is logged to _getErrorHandler, which is the style's handler or else the view's,
   * and ignored without marking the property used. Otherwise the property is marked used and, when
   * the reference differs, stored and reported as FOREGROUND.
   */
  public void setForeground(Color foreground) {
    if (foreground == null) {
      if( _getErrorHandler() != null ) _getErrorHandler().log("invalid foreground color", this.getClass().toString(), "setForeground");
      return;
    }

    setForegroundUsed(true);
    Color oldColor = super.getForeground();
    if (oldColor != foreground) {
      super.setForeground(foreground);
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(FOREGROUND,
            "Foreground",	oldColor, foreground );
      }
    }
  }


  public Color getForeground() {
    return super.getForeground();
  }


  public boolean isForegroundUsed() {
    return (m_propertyUsedFlags.get(ForegroundPropertyBit));
  }


  public void setForegroundUsed(boolean used) {

    if (used) {
      m_propertyUsedFlags.set(ForegroundPropertyBit);
    } else {
      m_propertyUsedFlags.clear(ForegroundPropertyBit);
    }
  }


  /**
   * Same rules as setForeground for the selection background, reported as SELECTBACKGROUND.
   */
  public void setSelectBackground(Color selectBackground) {
    if (selectBackground == null) {
      if( _getErrorHandler() != null ) _getErrorHandler().log("invalid selectBackground color", this.getClass().toString(), "setSelectBackground");
      return;
    }

    setSelectBackgroundUsed(true);
    Color oldColor = super.getSelectBackground();
    if (oldColor != selectBackground) {
      super.setSelectBackground(selectBackground);
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(SELECTBACKGROUND,
            "SelectBackground", oldColor, selectBackground );
      }
    }
  }


  public Color getSelectBackground() {
    return super.getSelectBackground();
  }


  public boolean isSelectBackgroundUsed() {
    return (m_propertyUsedFlags.get(SelectBackgroundPropertyBit));
  }


  public void setSelectBackgroundUsed(boolean used) {
    if (used) {
      m_propertyUsedFlags.set(SelectBackgroundPropertyBit);
    } else {
      m_propertyUsedFlags.clear(SelectBackgroundPropertyBit);
    }
  }


  /**
   * Same rules as setForeground for the selection foreground, reported as SELECTFOREGROUND.
   */
  public void setSelectForeground(Color selectForeground) {
    if (selectForeground == null) {
      if( _getErrorHandler() != null ) _getErrorHandler().log("invalid selectForeground color", this.getClass().toString(), "setSelectForeground");
      return;
    }

    setSelectForegroundUsed(true);
    Color oldColor = super.getSelectForeground();
    if (oldColor != selectForeground) {
      super.setSelectForeground(selectForeground);
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(SELECTFOREGROUND,
            "SelectForeground", oldColor, selectForeground );
      }
    }
  }


  public Color getSelectForeground() {
    return super.getSelectForeground();
  }


  public boolean isSelectForegroundUsed() {
    return (m_propertyUsedFlags.get(SelectForegroundPropertyBit));
  }


  public void setSelectForegroundUsed(boolean used) {
    if (used) {
      m_propertyUsedFlags.set(SelectForegroundPropertyBit);
    } else {
      m_propertyUsedFlags.clear(SelectForegroundPropertyBit);
    }
  }


  /**
   * Takes a Swing alignment constant and stores it converted to Appearance's justify code. The
   * property is marked used whatever the outcome.
   */
  public void setHorizontalAlignment(int horizontalAlignment) {
    setHorizontalAlignmentUsed(true);
    // Read back through the conversion to Swing, so the comparison below is between Swing
    // constants.
    int oldValue = getHorizontalAlignment();
    // LEADING fires the callback even when it equals the current alignment, but the justify
    // setting is only pushed to Appearance when the value actually differs.
    if (oldValue != horizontalAlignment || horizontalAlignment == SwingConstants.LEADING) {
      if(oldValue != horizontalAlignment) {
        super.setHorizontalJustify(DataviewUtils.convertHorizAlignToEWT(horizontalAlignment));
      }

      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(HORIZONTALALIGNMENT,
             "HorizontalAlignment",new Integer(oldValue),new Integer(horizontalAlignment));
      }
    }
  }


  /**
   * Converts the stored justify code back to a Swing constant. getXML, merge,
   * createDifferencesBitSet and mergeDefaults all work with these converted values.
   */
  public int getHorizontalAlignment() {
    return DataviewUtils.convertHorizAlignToJava(super.getHorizontalJustify());
  }


  public boolean isHorizontalAlignmentUsed() {
    return (m_propertyUsedFlags.get(HorizontalAlignmentPropertyBit));
  }


  public void setHorizontalAlignmentUsed(boolean used) {
    if (used) {
      m_propertyUsedFlags.set(HorizontalAlignmentPropertyBit);
    } else {
      m_propertyUsedFlags.clear(HorizontalAlignmentPropertyBit);
    }
  }


  /**
   * Like setHorizontalAlignment without the LEADING case. A call with the current value marks the
   * property used and does nothing else.
   */
  public void setVerticalAlignment(int verticalAlignment) {
    setVerticalAlignmentUsed(true);
    int oldValue = getVerticalAlignment();
    if (oldValue != verticalAlignment) {
      super.setVerticalJustify(DataviewUtils.
        convertVertAlignToEWT(verticalAlignment));
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(VERTICALALIGNMENT,
            "VerticalAlignment", new Integer(oldValue),
            new Integer(verticalAlignment) );
      }
    }
  }


  /**
   * Converted back to a Swing constant such as SwingConstants.TOP, the same form setXML and
   * initWithString pass in.
   */
  public int getVerticalAlignment() {
    return DataviewUtils.convertVertAlignToJava(super.getVerticalJustify());
  }


  public boolean isVerticalAlignmentUsed() {
    return (m_propertyUsedFlags.get(VerticalAlignmentPropertyBit));
  }


  public void setVerticalAlignmentUsed(boolean used) {
    if (used) {
      m_propertyUsedFlags.set(VerticalAlignmentPropertyBit);
    } else {
      m_propertyUsedFlags.clear(VerticalAlignmentPropertyBit);
    }
  }


  /**
   * Marks underline used even when the value is unchanged. The flag lives only in this class, and
   * a change is reported as UNDERLINE with Boolean old and new values.
   */
  public void setUnderline(boolean underline) {
    setUnderlineUsed(true);
    if (m_underline != underline) {
      boolean oldValue = this.m_underline;
      this.m_underline = underline;
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(UNDERLINE,
            "Underline", new Boolean(oldValue), new Boolean(underline) );
      }
    }
  }


 /**
  * Check if "underline" style is set.
  * @return boolean true if "underline" style is set.
  */
  public boolean isUnderline()
  {
    return m_underline;
  }


 /**
  * Check if "underline" style is used or not.
  * @return boolean true if "underline" style is used.
  */
  public boolean isUnderlineUsed()
  {
     return m_propertyUsedFlags.get(UnderlinePropertyBit);
  }


 /**
  * call to use or not to use this property. 
  * @param used set if the "underline" is used
  */
  public void setUnderlineUsed(boolean used)
  {
    if (used)
      m_propertyUsedFlags.set(UnderlinePropertyBit);
    else
      m_propertyUsedFlags.clear(UnderlinePropertyBit);
  }



 /**
  * Sets the double underline.
  * @param doubleUnderline the double underline
  */
  public void setDoubleUnderline(boolean doubleUnderline) 
  {
		// Used is marked first, so a repeated call with the same value still counts as an explicit
		// setting for merge and getXML.
		setDoubleUnderlineUsed(true);
    if (m_doubleUnderline != doubleUnderline)
    {
      boolean oldDoubleUnderline = m_doubleUnderline;
    	m_doubleUnderline = doubleUnderline;
    	if (m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(DOUBLEUNDERLINE, "DoubleUnderline", new Boolean(oldDoubleUnderline), new Boolean(doubleUnderline));
    }
  }


 /**
  * Gets the double underline.
  * @return boolean get double underline
  */
  public boolean isDoubleUnderline()
  {
    return m_doubleUnderline;
  }


 /**
  * Check if "double Underline" style is used or not.
  * @return boolean true if "double Underline" style is used.
  */
  public boolean isDoubleUnderlineUsed()
  {
     return m_propertyUsedFlags.get(DoubleUnderlinePropertyBit);
  }


 /**
  * call to use or not to use this property. 
  * @param used set if the "double Underline" is used
  */
  public void setDoubleUnderlineUsed(boolean used)
  {
    if (used)
      m_propertyUsedFlags.set(DoubleUnderlinePropertyBit);
    else
      m_propertyUsedFlags.clear(DoubleUnderlinePropertyBit);
  }



 /**
  * Sets the strike through.
  * @param strikeThrough the strike through
  */
  public void setStrikeThrough(boolean strikeThrough) 
  {
		setStrikeThroughUsed(true);
    if (m_strikeThrough != strikeThrough)
    {
      boolean oldStrikeThrough = m_strikeThrough;
    	m_strikeThrough = strikeThrough;
    	if (m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(STRIKETHROUGH, "StrikeThrough", new Boolean(oldStrikeThrough), new Boolean(strikeThrough));
    }
  }


 /**
  * Gets the strike through.
  * @return boolean get strike through
  */
  public boolean isStrikeThrough()
  {
    return m_strikeThrough;
  }


 /**
  * Check if "strikeThrough" style is used or not.
  * @return boolean true if "strikeThrough" style is used.
  */
  public boolean isStrikeThroughUsed()
  {
     return m_propertyUsedFlags.get(StrikeThroughPropertyBit);
  }


 /**
  * call to use or not to use this property. 
  * @param used set if the "strikeThrough" is used
  */
  public void setStrikeThroughUsed(boolean used)
  {
    if (used)
      m_propertyUsedFlags.set(StrikeThroughPropertyBit);
    else
      m_propertyUsedFlags.clear(StrikeThroughPropertyBit);
  }



 /**
  * Sets the word wrap
  * @param wordWrapEnabled the new value of word wrap
  */
	public void setWordWrapEnabled(boolean wordWrapEnabled)
	{  
		setWordWrapEnabledUsed(true);
    if (this.m_wordWrapEnabled != wordWrapEnabled) 
    {
        boolean oldWordWrapEnabled = this.m_wordWrapEnabled;
		    this.m_wordWrapEnabled = wordWrapEnabled;
        if (m_bUseCallback && m_vsCallback != null)
    	    m_vsCallback.styleChanged(WORDWRAPENABLED, "WordWrapEnabled", new Boolean(oldWordWrapEnabled), new Boolean(wordWrapEnabled));
    }
	}


 /**
  * Get the word wrap
  * @return boolean word wrap
  */
	public boolean isWordWrapEnabled() { return m_wordWrapEnabled; }

    
		/**
		  * Check if "wordWrapEnabled" style is used or not.
		  * @return boolean true if "wordWrapEnabled" style is used.
		  */
		public boolean isWordWrapEnabledUsed()
		{
			 return m_propertyUsedFlags.get(WordWrapEnabledPropertyBit);
		}


		/**
		  * call to use or not to use this property. 
		  * @param used set if the "wordWrapEnabled" is used
		  */
		public void setWordWrapEnabledUsed(boolean used)
		{
			if (used)
				m_propertyUsedFlags.set(WordWrapEnabledPropertyBit);
			else
				m_propertyUsedFlags.clear(WordWrapEnabledPropertyBit);
		}


    
 /**
  * Sets the border color for one side (top, bottom, left or right).
  * @param side position constant that can be any combination of top (1), left (2), bottom (4) and right (8).
  * @param borderColor the color of the border for the specified side
  */
  public void setBorderColor(int side, Color borderColor) 
  {
    // side is a mask of TOP_BORDER 1, LEFT_BORDER 2, BOTTOM_BORDER 4 and RIGHT_BORDER 8, so 5 sets
    // top and bottom. Bits above 15 are ignored, so 17 acts as top only, while 16 has no side bit
    // and is rejected.
    boolean changed = false;
		// A null color is logged and dropped before anything is marked used. The same holds for a
		// mask with no side bit below.
		if (borderColor == null)
		{
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid borderColor color",getClass().toString(),"setBorderColor");
		  return;
		}
    if ((side & ALL_BORDERS) == 0)
    {
    	if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"setBorderColor(int side,Color borderColor)");
			return;
		}
        
		// Every side in the mask is marked used, even a side whose color is already the given one.
		setBorderColorUsed(side, true);
    // The old colors of all four sides are kept so that, after the updates, one callback per
    // changed side can be sent.
    Color oldBottomColor = this.m_borderBottomColor;
    Color oldLeftColor = this.m_borderLeftColor;
    Color oldRightColor = this.m_borderRightColor;
    Color oldTopColor = this.m_borderTopColor;
    // Changes are detected by reference: passing the same Color object twice changes nothing,
    // while an equal but new object is stored.
    if ((side & TOP_BORDER) != 0 && m_borderTopColor != borderColor)
    {
      m_borderTopColor = borderColor;
      changed = true;
    }
    if ((side & LEFT_BORDER) != 0 && m_borderLeftColor != borderColor)
    {
      m_borderLeftColor = borderColor;
      changed = true;
    }
    if ((side & BOTTOM_BORDER) != 0 && m_borderBottomColor != borderColor)
    {
      m_borderBottomColor = borderColor;
      changed = true;
    }
    if ((side & RIGHT_BORDER) != 0 && m_borderRightColor != borderColor)
    {
      m_borderRightColor = borderColor;
      changed = true;
    }
    if (changed)
    {
      setBorder(); // call after all args is changed
      // Callbacks go out only after setBorder has rebuilt the painter, one per changed side, in
      // the order bottom, left, right, top, each with that side's constant such as
      // BORDERBOTTOMCOLOR.
      if (oldBottomColor != this.m_borderBottomColor && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(BORDERBOTTOMCOLOR, "BorderBottomColor", oldBottomColor, m_borderBottomColor);
      if (oldLeftColor != this.m_borderLeftColor && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(BORDERLEFTCOLOR, "BorderLeftColor", oldLeftColor, m_borderLeftColor);
      if (oldRightColor != this.m_borderRightColor && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(BORDERRIGHTCOLOR, "BorderRightColor", oldRightColor, m_borderRightColor);
      if (oldTopColor != this.m_borderTopColor && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(BORDERTOPCOLOR, "BorderTopColor", oldTopColor, m_borderTopColor);
    }
  }


 /**
  * Gets the border color for a side (top, bottom, left, or right).
  * @param side location for which to find border
  * @return Color border color for that side
  */
  public Color getBorderColor(int side)
  {
    // A mask with no side bit is logged and answered with the fallback m_borderColor.
    if ((side & ALL_BORDERS) == 0)
    {
    	if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"getBorderColor(int side)");
			return m_borderColor;
		}
     // return when all the colors are the same
    if (side == ALL_BORDERS)
    {
      // Sides are compared with equals, so four distinct but equal Color objects count as one
      // shared color. If the top color is null, the fallback is returned.
      if (m_borderTopColor != null && m_borderTopColor.equals(m_borderLeftColor) &&
          m_borderTopColor.equals(m_borderRightColor) && m_borderTopColor.equals(m_borderBottomColor))
        return   m_borderTopColor;
      else
       return (m_borderColor);
    }
    // For a partial mask, the first side found in the order top, left, bottom, right wins. A mask
    // of 6, left and bottom, returns the left color.
    if ((side & TOP_BORDER) != 0)
      return m_borderTopColor;
    else if ((side & LEFT_BORDER) != 0)
      return m_borderLeftColor;
    else if ((side & BOTTOM_BORDER) != 0)
      return m_borderBottomColor;
    else if ((side & RIGHT_BORDER) != 0)
      return m_borderRightColor;

    return m_borderTopColor;
  }


 /**
  * Check if "border Color" style is used or not.
  * @param side corrent side
  * @return boolean true if "border Color" style is used.
  */
  public boolean isBorderColorUsed(int side)
  {
    // An invalid mask is logged and answered with the top side's bit.
    if ((side & ALL_BORDERS) == 0)
    {
    	if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"isBorderColorUsed(int side)");
      return m_propertyUsedFlags.get(BorderTopColorPropertyBit);
		}
    else if (side == ALL_BORDERS)
    {
      // For ALL_BORDERS the answer is true only when all four side bits are set. With top and left
      // used but bottom clear, the bits differ and false is returned.
      boolean bUsed = (m_propertyUsedFlags.get(BorderTopColorPropertyBit) == m_propertyUsedFlags.get(BorderLeftColorPropertyBit) &&  m_propertyUsedFlags.get(BorderTopColorPropertyBit) == m_propertyUsedFlags.get(BorderBottomColorPropertyBit) && m_propertyUsedFlags.get(BorderTopColorPropertyBit) == m_propertyUsedFlags.get(BorderRightColorPropertyBit));
      if (bUsed)
        return   (m_propertyUsedFlags.get(BorderTopColorPropertyBit));
      else
        return   false;
    }
    else if ((side & TOP_BORDER) != 0)
      return m_propertyUsedFlags.get(BorderTopColorPropertyBit);
    else if ((side & LEFT_BORDER) != 0)
      return m_propertyUsedFlags.get(BorderLeftColorPropertyBit);
    else if ((side & BOTTOM_BORDER) != 0)
      return m_propertyUsedFlags.get(BorderBottomColorPropertyBit);
    else if ((side & RIGHT_BORDER) != 0)
      return m_propertyUsedFlags.get(BorderRightColorPropertyBit);

    return m_propertyUsedFlags.get(BorderTopColorPropertyBit);
  }


 /**
  * call to use or not to use the property. 
  * @param used set if the "border Color" is used
  */
  public void setBorderColorUsed(int side, boolean used)
  {
    // Sets or clears the bit of each side in the mask, so ALL_BORDERS changes all four at once.
    // setXML and mergeDefaults rely on this to restore or clear them together.
    if ((side & ALL_BORDERS) == 0)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"setBorderColorUsed(int side,boolean used)");
      return;
		}
    if ((side & TOP_BORDER) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(BorderTopColorPropertyBit);
    	else       m_propertyUsedFlags.clear(BorderTopColorPropertyBit);
		}
    if ((side & LEFT_BORDER) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(BorderLeftColorPropertyBit);
    	else       m_propertyUsedFlags.clear(BorderLeftColorPropertyBit);
		}
    if ((side & BOTTOM_BORDER) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(BorderBottomColorPropertyBit);
    	else       m_propertyUsedFlags.clear(BorderBottomColorPropertyBit);
		}
    if ((side & RIGHT_BORDER) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(BorderRightColorPropertyBit);
    	else       m_propertyUsedFlags.clear(BorderRightColorPropertyBit);
		}
  }


 /**
  * Sets the border width for one side (top, bottom, left or right).
  * @param side position constant that can be any combination of top (1), left (2), bottom (4) and right (8).
  * @param borderWidth    the width of the new border for the specified side
  */
  public void setBorderWidth(int side, int borderWidth) 
  {
    // Same mask rules as setBorderColor. The width is not range-checked, so zero or negative
    // widths are stored, and getBorderWidth(ALL_BORDERS) then reports the fallback m_borderWidth
    // instead.
    boolean changed = false;
    if ((side & ALL_BORDERS) == 0)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"setBorderWidth(int side,Width borderWidth)");
      return;
		}
    // Every side in the mask is marked used before the change check.
    setBorderWidthUsed(side,true);
    int oldBottomWidth = this.m_borderBottomWidth;
    int oldLeftWidth = this.m_borderLeftWidth;
    int oldRightWidth = this.m_borderRightWidth;
    int oldTopWidth = this.m_borderTopWidth;
    if ((side & TOP_BORDER) != 0 && m_borderTopWidth != borderWidth)
    {
      m_borderTopWidth = borderWidth;
      changed = true;
    }
    if ((side & LEFT_BORDER) != 0 && m_borderLeftWidth != borderWidth)
    {
      m_borderLeftWidth = borderWidth;
      changed = true;
    }
    if ((side & BOTTOM_BORDER) != 0 && m_borderBottomWidth != borderWidth)
    {
      m_borderBottomWidth = borderWidth;
      changed = true;
    }
    if ((side & RIGHT_BORDER) != 0 && m_borderRightWidth != borderWidth)
    {
      m_borderRightWidth = borderWidth;
      changed = true;
    }
    if (changed)
    {
      setBorder(); // call after all args is changed
      // One callback per changed side after setBorder, in the order bottom, left, right, top, with
      // Integer old and new widths.
      if (oldBottomWidth != this.m_borderBottomWidth && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(BORDERBOTTOMWIDTH, "BorderBottomWidth", new Integer(oldBottomWidth), new Integer(m_borderBottomWidth));
      if (oldLeftWidth != this.m_borderLeftWidth && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(BORDERLEFTWIDTH, "BorderLeftWidth", new Integer(oldLeftWidth), new Integer(m_borderLeftWidth));
      if (oldRightWidth != this.m_borderRightWidth && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(BORDERRIGHTWIDTH, "BorderRightWidth", new Integer(oldRightWidth), new Integer(m_borderRightWidth));
      if (oldTopWidth != this.m_borderTopWidth && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(BORDERTOPWIDTH, "BorderTopWidth", new Integer(oldTopWidth), new Integer(m_borderTopWidth));
    }
  }


 /**
  * Gets the border width for a side (top, bottom, left, or right).
  * @param side the side to get border width for
  * @return the border width for that side
  */
  public int getBorderWidth(int side)
  {
    // An invalid mask is logged and answered with the top width, unlike getBorderColor, which
    // answers with its fallback.
    if ((side & ALL_BORDERS) == 0)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"getBorderWidth(int side)");
      return m_borderTopWidth;
		}
     // return when all the widths are the same
    if (side == ALL_BORDERS)
    {
      // Worked cases: sides 2, 2, 2, 2 return 2; sides 2, 2, 2, 3 or 0, 0, 0, 0 return
      // m_borderWidth, which is 1 unless changed.
      if ((m_borderTopWidth  == m_borderLeftWidth)   &&
          (m_borderTopWidth == m_borderRightWidth)  &&
          (m_borderTopWidth == m_borderBottomWidth) &&
					(m_borderTopWidth  > 0))
        return  m_borderTopWidth;
      else
        return  m_borderWidth;
    }
    // Partial masks return the first side in the order top, left, bottom, right, so a mask of 12,
    // bottom and right, returns the bottom width.
    if ((side & TOP_BORDER) != 0)
      return m_borderTopWidth;
    else if ((side & LEFT_BORDER) != 0)
      return m_borderLeftWidth;
    else if ((side & BOTTOM_BORDER) != 0)
      return m_borderBottomWidth;
    else if ((side & RIGHT_BORDER) != 0)
      return m_borderRightWidth;

    return m_borderTopWidth;
  }


 /**
  * Check if "border Width" style is used or not.
  * @param side corrent side
  * @return boolean true if "border Width" style is used.
  */
  public boolean isBorderWidthUsed(int side)
  {
    // An invalid mask is logged and answered with the top side's width bit.
    if ((side & ALL_BORDERS) == 0)
    {
    	if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"isBorderWidthUsed(int side)");
      return m_propertyUsedFlags.get(BorderTopWidthPropertyBit);
		}
    else if (side == ALL_BORDERS)
    {
      // For ALL_BORDERS, true only when all four width bits are set.
      boolean bUsed = (m_propertyUsedFlags.get(BorderTopWidthPropertyBit) == m_propertyUsedFlags.get(BorderLeftWidthPropertyBit) &&  m_propertyUsedFlags.get(BorderTopWidthPropertyBit) == m_propertyUsedFlags.get(BorderBottomWidthPropertyBit) && m_propertyUsedFlags.get(BorderTopWidthPropertyBit) == m_propertyUsedFlags.get(BorderRightWidthPropertyBit));
      if (bUsed)
        return   (m_propertyUsedFlags.get(BorderTopWidthPropertyBit));
      else
        return   false;
    }
    else if ((side & TOP_BORDER) != 0)
      return m_propertyUsedFlags.get(BorderTopWidthPropertyBit);
    else if ((side & LEFT_BORDER) != 0)
      return m_propertyUsedFlags.get(BorderLeftWidthPropertyBit);
    else if ((side & BOTTOM_BORDER) != 0)
      return m_propertyUsedFlags.get(BorderBottomWidthPropertyBit);
    else if ((side & RIGHT_BORDER) != 0)
      return m_propertyUsedFlags.get(BorderRightWidthPropertyBit);

    return m_propertyUsedFlags.get(BorderTopWidthPropertyBit);
  }


 /**
  * call to use or not to use this property. 
  * @param used set if the "border Width" is used
  */
  public void setBorderWidthUsed(int side, boolean used)
  {
    if ((side & ALL_BORDERS) == 0)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"setBorderWidthUsed(int side,boolean used)");
      return;
		}
    if ((side & TOP_BORDER) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(BorderTopWidthPropertyBit);
    	else       m_propertyUsedFlags.clear(BorderTopWidthPropertyBit);
		}
    if ((side & LEFT_BORDER) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(BorderLeftWidthPropertyBit);
    	else       m_propertyUsedFlags.clear(BorderLeftWidthPropertyBit);
		}
    if ((side & BOTTOM_BORDER) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(BorderBottomWidthPropertyBit);
    	else       m_propertyUsedFlags.clear(BorderBottomWidthPropertyBit);
		}
    if ((side & RIGHT_BORDER) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(BorderRightWidthPropertyBit);
    	else       m_propertyUsedFlags.clear(BorderRightWidthPropertyBit);
		}
  }




 /**
  * Specifies the border for one side (top, bottom, left or right).
  * @param side position constant that can be any combination of top (1), left (2), bottom (4) and right (8).
  * @param borderStyle    the type of new border for the specified side
  */
  public void setBorderStyle(int side, int borderStyle) 
  {
    // The style is checked before the side. Values outside 0 to 7 are logged and dropped, and
    // nothing is marked used.
    boolean changed = false;
    
    if (borderStyle < 0 || borderStyle > 7)
    {
    	if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input borderStyle",getClass().getName(),"setBorderStyle(int side,int borderStyle)");
      return;
		}
    if ((side & ALL_BORDERS) == 0)
    {
      if (_getErrorHandler() != null)	
        _getErrorHandler().log("invalid input side",getClass().getName(),"setBorderStyle(int side,Style borderStyle)");
      return;
		}
    setBorderStyleUsed(side,true);
    int oldBottomStyle = this.m_borderBottomStyle;
    int oldLeftStyle = this.m_borderLeftStyle;
    int oldRightStyle = this.m_borderRightStyle;
    int oldTopStyle = this.m_borderTopStyle;
    // Styles are ints, so unlike colors the change check is by value.
    if ((side & TOP_BORDER) != 0 && m_borderTopStyle != borderStyle)
    {
      m_borderTopStyle = borderStyle;
      changed = true;
    }
    if ((side & LEFT_BORDER) != 0 && m_borderLeftStyle != borderStyle)
    {
      m_borderLeftStyle = borderStyle;
      changed = true;
    }
    if ((side & BOTTOM_BORDER) != 0 && m_borderBottomStyle != borderStyle)
    {
      m_borderBottomStyle = borderStyle;
      changed = true;
    }
    if ((side & RIGHT_BORDER) != 0 && m_borderRightStyle != borderStyle)
    {
      m_borderRightStyle = borderStyle;
      changed = true;
    }
    if (changed)
    {
      setBorder(); // call after all args is changed
      // After setBorder, one callback per changed side in the order bottom, left, right, top, with
      // Integer old and new styles.
      if (oldBottomStyle != this.m_borderBottomStyle && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(BORDERBOTTOMSTYLE, "BorderBottomStyle", new Integer(oldBottomStyle), new Integer(m_borderBottomStyle));
      if (oldLeftStyle != this.m_borderLeftStyle && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(BORDERLEFTSTYLE, "BorderLeftStyle", new Integer(oldLeftStyle), new Integer(m_borderLeftStyle));
      if (oldRightStyle != this.m_borderRightStyle && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(BORDERRIGHTSTYLE, "BorderRightStyle", new Integer(oldRightStyle), new Integer(m_borderRightStyle));
      if (oldTopStyle != this.m_borderTopStyle && m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(BORDERTOPSTYLE, "BorderTopStyle", new Integer(oldTopStyle), new Integer(m_borderTopStyle));
    }
  }


 /**
  * Gets the type of border for a side (top, bottom, left, or right).
  * @param side location for which to find border
  * @return int    the type of new border for that side
  */
  public int getBorderStyle(int side)
  {
    // There is no special case for ALL_BORDERS: a mask of 15 returns the top style because top is
    // checked first.
    if ((side & ALL_BORDERS) == 0)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"getBorderStyle(int side)");
      return m_borderTopStyle;
		}
    if ((side & TOP_BORDER) != 0)
      return m_borderTopStyle;
    else if ((side & LEFT_BORDER) != 0)
      return m_borderLeftStyle;
    else if ((side & BOTTOM_BORDER) != 0)
      return m_borderBottomStyle;
    else if ((side & RIGHT_BORDER) != 0)
      return m_borderRightStyle;

    return m_borderTopStyle;
  }


 /**
  * Check if "border Style" style is used or not.
  * @param side corrent side
  * @return boolean true if "border Style" style is used.
  */
  public boolean isBorderStyleUsed(int side)
  {
    // Likewise, ALL_BORDERS reports only the top style bit here, unlike isBorderColorUsed and
    // isBorderWidthUsed, which need all four.
    if ((side & ALL_BORDERS) == 0)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"isBorderStyleUsed(int side)");
      return m_propertyUsedFlags.get(BorderTopStylePropertyBit);
		}
    else if ((side & TOP_BORDER) != 0)
      return m_propertyUsedFlags.get(BorderTopStylePropertyBit);
    else if ((side & LEFT_BORDER) != 0)
      return m_propertyUsedFlags.get(BorderLeftStylePropertyBit);
    else if ((side & BOTTOM_BORDER) != 0)
      return m_propertyUsedFlags.get(BorderBottomStylePropertyBit);
    else if ((side & RIGHT_BORDER) != 0)
      return m_propertyUsedFlags.get(BorderRightStylePropertyBit);

    return m_propertyUsedFlags.get(BorderTopStylePropertyBit);
  }


 /**
  * call to use or not to use this property. 
  * @param used set if the "border Style" is used
  */
  public void setBorderStyleUsed(int side, boolean used)
  {
    if ((side & ALL_BORDERS) == 0)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid input side",getClass().getName(),"setBorderStyleUsed(int side,boolean used)");
      return;
		}
    if ((side & TOP_BORDER) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(BorderTopStylePropertyBit);
    	else       m_propertyUsedFlags.clear(BorderTopStylePropertyBit);
		}
    if ((side & LEFT_BORDER) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(BorderLeftStylePropertyBit);
    	else       m_propertyUsedFlags.clear(BorderLeftStylePropertyBit);
		}
    if ((side & BOTTOM_BORDER) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(BorderBottomStylePropertyBit);
    	else       m_propertyUsedFlags.clear(BorderBottomStylePropertyBit);
		}
    if ((side & RIGHT_BORDER) != 0)
    {
    	if (used)  m_propertyUsedFlags.set(BorderRightStylePropertyBit);
    	else       m_propertyUsedFlags.clear(BorderRightStylePropertyBit);
		}
  }



////////////////////////////////////////////////////////
// Property: Fonts
////////////////////////////////////////////////////////

 /**
  * call to set the Font. 
  * @param font set the "Font" 
  */
  public void setFont(Font font) 
  {
    // A null font is logged to _getErrorHandler and ignored.
    if (font == null)
    {
			if (_getErrorHandler() != null)
        _getErrorHandler().log("invalid font",getClass().toString(),"setFont");
		  return;
		}
	// All four font parts are marked used before any change check, so even passing the current
	// Font object marks them.
	setFontUsed(true);

    // Compared with the cached m_font by reference. After any font-part change m_font is null, so
    // every non-null font then passes.
    if (m_font != font)
    {
      Font oldFont = m_font;
      // The Font is split into its parts through their setters, which may each report FONTNAME,
      // FONTSIZE, FONTBOLD or FONTITALIC before FONT is reported. A size of zero or less is
      // refused by setFontSize and leaves the old size.
      setFontName(font.getName());
      setFontSize(font.getSize());
      setFontBold(font.isBold());
      setFontItalic(font.isItalic());
      // Drops the cache so that getFont rebuilds from the parts. With a view, the rebuilt Font
      // comes from its font list, so getFont need not return the object passed in.
      m_font = null; // set it to null
  		if (m_bUseCallback && m_vsCallback != null)
      	  m_vsCallback.styleChanged(FONT, "Font", oldFont, font);
    }
  }


 /**
  * Gets the font
  * @return the font
  */
  public Font getFont() 
  {
		// Lazily rebuilds the Font from name, style and size and caches it until a font-part
		// setter clears the cache. With a view, the font list supplies it; otherwise a new Font is
		// made.
		if (m_font == null)
    {
			if (m_view != null)
        m_font = m_view.getFontList().getFont(getFontName(), getFontStyle(), getFontSize());
			else
			  m_font = new Font(getFontName(), getFontStyle(), getFontSize());
		}
    return m_font;
  }


 /**
  * Check if Style is used by this context
  * @return boolean true if its style is used.
  */
  public boolean isFontUsed()
  {
    // True if any one of the four parts is used, unlike the ALL_BORDERS checks, which need all
    // four sides.
    return (isFontBoldUsed() || isFontItalicUsed() || 
            isFontNameUsed() || isFontSizeUsed());
  }


	/**
	 * Method to indicate that all the font properties in given style are used.
	 * @param used, a boolean, the value is true indicates the used state to set
	 */
	public void setFontUsed(boolean used)
	{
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
		if (fontName == null)
		{
			if (_getErrorHandler() != null)
				_getErrorHandler().log("invalid fontName", getClass().toString(), "setFontName");
			return;
		}

		setFontNameUsed(true);

		// Compared with equals, so a name equal to the current one is neither replaced nor
		// reported. A change clears the cached Font.
		if (!m_fontName.equals(fontName))
		{
			String oldFontName = m_fontName;
			m_font = null;
			m_fontName = fontName;
			if (m_bUseCallback && m_vsCallback != null)
				m_vsCallback.styleChanged(FONTNAME, "FontName", oldFontName, fontName);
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
		return m_propertyUsedFlags.get(FontNamePropertyBit);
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
			m_propertyUsedFlags.set(FontNamePropertyBit);
		else 
			m_propertyUsedFlags.clear(FontNamePropertyBit);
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
		// Logs through getErrorHandler, which is this style's own handler only, not the view's
		// handler that _getErrorHandler would fall back to.
		if (fontSize <= 0)
		{
			if (getErrorHandler() != null)
				getErrorHandler().log("invalid fontSize", getClass().getName(), "public void setFontSize(int fontSize)");
			return;
		}
		setFontSizeUsed(true);
		if (m_fontSize != fontSize)
		{
			int oldFontSize = m_fontSize;	
			m_font = null;
			m_fontSize = fontSize;
			if (m_bUseCallback && m_vsCallback != null)
				m_vsCallback.styleChanged(FONTSIZE, "FontSize", new Integer(oldFontSize), new Integer(fontSize));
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
		// The combined style int comes from DataviewUtils.fontStyle, and getFont passes it as the
		// Font style argument.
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
		// Combines the stored bold and italic flags. getFont uses it to rebuild the cached font.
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
		return m_propertyUsedFlags.get(FontSizePropertyBit);
	}

		

	/**
	 * Specifies the font as <code>font size</code> that is used in style in the <code>ViewStyle</code> for the current
	 * dataview object.
	 * @param isUsed, <code>true</code> indicates the font size is used. 
	 */
	public void setFontSizeUsed(boolean isUsed)
	{
		if (isUsed)
			m_propertyUsedFlags.set(FontSizePropertyBit);
		else 
			m_propertyUsedFlags.clear(FontSizePropertyBit);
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
		// Marks bold used, and on a change clears the cached Font so that the next getFont picks
		// up the new weight.
		setFontBoldUsed(true);
		if (m_fontBold != bold)
		{
			boolean oldFontBold = m_fontBold;
			m_font = null;
			m_fontBold = bold;
			if (m_bUseCallback && m_vsCallback != null)
				m_vsCallback.styleChanged(FONTBOLD, "FontBold", new Boolean(oldFontBold), new Boolean(bold));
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
		return m_propertyUsedFlags.get(FontBoldPropertyBit);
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
			m_propertyUsedFlags.set(FontBoldPropertyBit);
		else 
			m_propertyUsedFlags.clear(FontBoldPropertyBit);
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
		setFontItalicUsed(true);
		if (m_fontItalic != italic)
		{
			boolean oldFontItalic = m_fontItalic;
			m_font = null;
			m_fontItalic = italic;
			if (m_bUseCallback && m_vsCallback != null)
				m_vsCallback.styleChanged(FONTITALIC, "FontItalic", new Boolean(oldFontItalic), new Boolean(italic));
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
		return m_propertyUsedFlags.get(FontItalicPropertyBit);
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
			m_propertyUsedFlags.set(FontItalicPropertyBit);
		else 
			m_propertyUsedFlags.clear(FontItalicPropertyBit);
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
		// Callbacks are off for the whole copy, so no styleChanged fires. The setters also mark
		// each copied property used here, so afterwards this style's used bits include all of
		// from's. Properties not used in from keep this style's values and flags.
		ViewStyle from = null;
		if (mergeable instanceof ViewStyle)
		{
			from = (ViewStyle)mergeable;
			m_bUseCallback = false;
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
			// Border properties are copied side by side, so a side used in from overrides only
			// that side here.
			if (from.isBorderColorUsed(TOP_BORDER))
				setBorderColor(TOP_BORDER, from.getBorderColor(TOP_BORDER));
			if (from.isBorderColorUsed(LEFT_BORDER))
				setBorderColor(LEFT_BORDER, from.getBorderColor(LEFT_BORDER));
			if (from.isBorderColorUsed(BOTTOM_BORDER))
				setBorderColor(BOTTOM_BORDER, from.getBorderColor(BOTTOM_BORDER));
			if (from.isBorderColorUsed(RIGHT_BORDER))
				setBorderColor(RIGHT_BORDER, from.getBorderColor(RIGHT_BORDER));
			if (from.isBorderWidthUsed(TOP_BORDER))
				setBorderWidth(TOP_BORDER, from.getBorderWidth(TOP_BORDER));
			if (from.isBorderWidthUsed(LEFT_BORDER))
				setBorderWidth(LEFT_BORDER, from.getBorderWidth(LEFT_BORDER));
			if (from.isBorderWidthUsed(BOTTOM_BORDER))
				setBorderWidth(BOTTOM_BORDER, from.getBorderWidth(BOTTOM_BORDER));
			if (from.isBorderWidthUsed(RIGHT_BORDER))
				setBorderWidth(RIGHT_BORDER, from.getBorderWidth(RIGHT_BORDER));
			if (from.isBorderStyleUsed(TOP_BORDER))
				setBorderStyle(TOP_BORDER, from.getBorderStyle(TOP_BORDER));
			if (from.isBorderStyleUsed(LEFT_BORDER))
				setBorderStyle(LEFT_BORDER, from.getBorderStyle(LEFT_BORDER));
			if (from.isBorderStyleUsed(BOTTOM_BORDER))
				setBorderStyle(BOTTOM_BORDER, from.getBorderStyle(BOTTOM_BORDER));
			if (from.isBorderStyleUsed(RIGHT_BORDER))
				setBorderStyle(RIGHT_BORDER, from.getBorderStyle(RIGHT_BORDER));
			// Each font part clears the cached Font, and getFont rebuilds it once at its next
			// call.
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
				// With no list here, a new ArrayList holding from's links is installed. The list
				// is new, but the DrillOutLink objects are shared with from.
				if (m_drillOutLinks == null && from.getDrillOutLinks() != null)
				{
					List oldDrillOutLinks = new ArrayList(from.getDrillOutLinks().size());
					for (int i=0; i<from.getDrillOutLinks().size(); i++)
					{
						DrillOutLink d = (DrillOutLink)from.getDrillOutLinks().get(i);
						oldDrillOutLinks.add(d);	
					}
					// setDrillOutLinks marks the links used. Callbacks are off, so nothing is
					// reported.
					setDrillOutLinks(oldDrillOutLinks);
				}
				else if (m_drillOutLinks != null && from.getDrillOutLinks() != null)
				{
					// Otherwise each of from's links is appended to this list in place unless a
					// link here has an equal non-null ID. Links with a null ID are always
					// appended. For example, from holding IDs A and B merged into a list holding B
					// adds only A.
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
						if (bExist == false)
							m_drillOutLinks.add(drillOutLink);
					}
				}
			}
			// Sets callbacks to true, whatever the flag was before merge started.
			m_bUseCallback = true;
		}
		else
		{
			// Any other Mergeable is only logged, through getErrorHandler.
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
		// For each property used in from, from's value becomes this style's custom default. If the
		// property is not used here, the value is also applied and the used bit is cleared again,
		// so the style shows from's value while getXML, which compares against the d_ fields,
		// still leaves it out.
		m_bUseCallback = false;
		if (from.isBackgroundUsed())
		{
			d_background = from.getBackground().getRGB();
			if (!isBackgroundUsed())
			{
				// The setter marks the property used, so the next line clears the bit again.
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
		// This step runs only when all four sides are used in from, since
		// isBorderColorUsed(ALL_BORDERS) needs every side bit. Its value is from's shared color
		// or, if from's sides differ, from's fallback.
		if (from.isBorderColorUsed(ALL_BORDERS))
		{
			d_borderColor = from.getBorderColor(ALL_BORDERS).getRGB();
			if (!isBorderColorUsed(ALL_BORDERS))
			{
				setBorderColor(ALL_BORDERS, from.getBorderColor(ALL_BORDERS));
				setBorderColorUsed(ALL_BORDERS, false);
			}
		}
		if (from.isBorderColorUsed(TOP_BORDER))
		{
			d_borderTopColor = from.getBorderColor(TOP_BORDER).getRGB();
			if (!isBorderColorUsed(TOP_BORDER))
			{
				setBorderColor(TOP_BORDER, from.getBorderColor(TOP_BORDER));
				setBorderColorUsed(TOP_BORDER, false);
			}
		}
		if (from.isBorderColorUsed(LEFT_BORDER))
		{
			d_borderLeftColor = from.getBorderColor(LEFT_BORDER).getRGB();
			if (!isBorderColorUsed(LEFT_BORDER))
			{
				setBorderColor(LEFT_BORDER, from.getBorderColor(LEFT_BORDER));
				setBorderColorUsed(LEFT_BORDER, false);
			}
		}
		if (from.isBorderColorUsed(BOTTOM_BORDER))
		{
			d_borderBottomColor = from.getBorderColor(BOTTOM_BORDER).getRGB();
			if (!isBorderColorUsed(BOTTOM_BORDER))
			{
				setBorderColor(BOTTOM_BORDER, from.getBorderColor(BOTTOM_BORDER));
				setBorderColorUsed(BOTTOM_BORDER, false);
			}
		}
		if (from.isBorderColorUsed(RIGHT_BORDER))
		{
			d_borderRightColor = from.getBorderColor(RIGHT_BORDER).getRGB();
			if (!isBorderColorUsed(RIGHT_BORDER))
			{
				setBorderColor(RIGHT_BORDER, from.getBorderColor(RIGHT_BORDER));
				setBorderColorUsed(RIGHT_BORDER, false);
			}
		}
		
		// The same for width: from's shared width, or its fallback when the sides differ or are
		// not above zero.
		if (from.isBorderWidthUsed(ALL_BORDERS))
		{
			d_borderWidth = from.getBorderWidth(ALL_BORDERS);
			if (!isBorderWidthUsed(ALL_BORDERS))
			{
				setBorderWidth(ALL_BORDERS, from.getBorderWidth(ALL_BORDERS));
				setBorderWidthUsed(ALL_BORDERS, false);
			}
		}
		if (from.isBorderWidthUsed(TOP_BORDER))
		{
			d_borderTopWidth = from.getBorderWidth(TOP_BORDER);
			if (!isBorderWidthUsed(TOP_BORDER))
			{
				setBorderWidth(TOP_BORDER, from.getBorderWidth(TOP_BORDER));
				setBorderWidthUsed(TOP_BORDER, false);
			}
		}
		if (from.isBorderWidthUsed(LEFT_BORDER))
		{
			d_borderLeftWidth = from.getBorderWidth(LEFT_BORDER);
			if (!isBorderWidthUsed(LEFT_BORDER))
			{
				setBorderWidth(LEFT_BORDER, from.getBorderWidth(LEFT_BORDER));
				setBorderWidthUsed(LEFT_BORDER, false);
			}
		}
		if (from.isBorderWidthUsed(BOTTOM_BORDER))
		{
			d_borderBottomWidth = from.getBorderWidth(BOTTOM_BORDER);
			if (!isBorderWidthUsed(BOTTOM_BORDER))
			{
				setBorderWidth(BOTTOM_BORDER, from.getBorderWidth(BOTTOM_BORDER));
				setBorderWidthUsed(BOTTOM_BORDER, false);
			}
		}
		if (from.isBorderWidthUsed(RIGHT_BORDER))
		{
			d_borderRightWidth = from.getBorderWidth(RIGHT_BORDER);
			if (!isBorderWidthUsed(RIGHT_BORDER))
			{
				setBorderWidth(RIGHT_BORDER, from.getBorderWidth(RIGHT_BORDER));
				setBorderWidthUsed(RIGHT_BORDER, false);
			}
		}
		// Styles are merged per side only, with no ALL_BORDERS step.
		if (from.isBorderStyleUsed(TOP_BORDER))
		{
			d_borderTopStyle = from.getBorderStyle(TOP_BORDER);
			if (!isBorderStyleUsed(TOP_BORDER))
			{
				setBorderStyle(TOP_BORDER, from.getBorderStyle(TOP_BORDER));
				setBorderStyleUsed(TOP_BORDER, false);
			}
		}
		if (from.isBorderStyleUsed(LEFT_BORDER))
		{
			d_borderLeftStyle = from.getBorderStyle(LEFT_BORDER);
			if (!isBorderStyleUsed(LEFT_BORDER))
			{
				setBorderStyle(LEFT_BORDER, from.getBorderStyle(LEFT_BORDER));
				setBorderStyleUsed(LEFT_BORDER, false);
			}
		}
		if (from.isBorderStyleUsed(BOTTOM_BORDER))
		{
			d_borderBottomStyle = from.getBorderStyle(BOTTOM_BORDER);
			if (!isBorderStyleUsed(BOTTOM_BORDER))
			{
				setBorderStyle(BOTTOM_BORDER, from.getBorderStyle(BOTTOM_BORDER));
				setBorderStyleUsed(BOTTOM_BORDER, false);
			}
		}
		if (from.isBorderStyleUsed(RIGHT_BORDER))
		{
			d_borderRightStyle = from.getBorderStyle(RIGHT_BORDER);
			if (!isBorderStyleUsed(RIGHT_BORDER))
			{
				setBorderStyle(RIGHT_BORDER, from.getBorderStyle(RIGHT_BORDER));
				setBorderStyleUsed(RIGHT_BORDER, false);
			}
		}
		
		if (from.isFontNameUsed())
		{
			d_fontName = from.getFontName();
			if (!isFontNameUsed())
			{
				setFontName (from.getFontName());
				setFontNameUsed (false);
			}
		}
		if (from.isFontSizeUsed())
		{
			d_fontSize = from.getFontSize();
			if (!isFontSizeUsed())
			{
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
			// The drill-out list is taken by reference, both as the default and as the applied
			// value.
			d_drillOutLinks = from.getDrillOutLinks();		
			if (!isDrillOutLinksUsed())
			{
				setDrillOutLinks(from.getDrillOutLinks());
				setDrillOutLinksUsed(false);
			}
		}
		
		// Callbacks are set to true at the end, whatever they were before.
		m_bUseCallback = true;
	}



  /**
   * Copies all od_ and d_ values from that style, sharing the drill-out default lists rather than
   * copying them. clone and the copy constructor call it so that the new style judges changes
   * against the same defaults.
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
    // Any index is accepted, and the callback fires even when the index is unchanged, unlike the
    // setters that compare first.
    setGraphicImageIndexUsed(true);

    int oldImageIndex = m_graphicImageIndex;
    m_graphicImageIndex = imageIndex;
    if (m_bUseCallback && m_vsCallback != null) {
      m_vsCallback.styleChanged(GRAPHICIMAGEINDEX, "GraphicImageIndex",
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
    return m_propertyUsedFlags.get(GraphicImageIndexPropertyBit);
  }


  /**
   * Sets the GraphicImageIndex property as used
   */
  public void setGraphicImageIndexUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(GraphicImageIndexPropertyBit);
    else
      m_propertyUsedFlags.clear(GraphicImageIndexPropertyBit);
  }


  /**
   * Sets the graphicImageTooltip property
   * @param tooltip
   */
  public void setGraphicImageTooltip(String tooltip) {
    // A null tooltip is logged through getErrorHandler and ignored. Otherwise it is stored and
    // reported even when it equals the current text.
    if (tooltip == null) {
      if (getErrorHandler() != null)
        getErrorHandler().log("null tooltip", getClass().getName(),
          "void setGraphicImageTooltip(String tooltip)");

      return;
    }
    setGraphicImageTooltipUsed(true);

    String oldTooltip = m_graphicImageTooltip;
    m_graphicImageTooltip = tooltip;
    if (m_bUseCallback && m_vsCallback != null) {
      m_vsCallback.styleChanged(GRAPHICIMAGETOOLTIP, "GraphicImageTooltip",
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
    return m_propertyUsedFlags.get(GraphicImageTooltipPropertyBit);
  }


  /**
   * Sets the GraphicImageTooltip property as used
   */
  public void setGraphicImageTooltipUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(GraphicImageTooltipPropertyBit);
    else
      m_propertyUsedFlags.clear(GraphicImageTooltipPropertyBit);
  }



  /**
   * Sets the cellEditStyle property to one of the allowed values (1 or 2)
   * @param style
   */
  public void setCellEditStyle(int style) {
    // Only CELL_EDITABLE (1) and CELL_NOT_EDITABLE (2) pass. The -1 that
    // convertCellEditStyleStringToInt returns for an unknown XML name is logged here and dropped.
    if (style != CELL_EDITABLE && style != CELL_NOT_EDITABLE) {
      if (getErrorHandler() != null)
        getErrorHandler().log("invalid CellEditStyle", getClass().getName(),
          "void setCellEditStyle(int style)");

      return;
    }
    setCellEditStyleUsed(true);

    // Reported even when the style is unchanged.
    int oldCellEditStyle = m_cellEditStyle;
    m_cellEditStyle = style;
    if (m_bUseCallback && m_vsCallback != null) {
      m_vsCallback.styleChanged(CELLEDITSTYLE, "CellEditStyle",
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
    return m_propertyUsedFlags.get(CellEditStylePropertyBit);
  }


  /**
   * Sets the cellEditStyle as used
   */
  public void setCellEditStyleUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(CellEditStylePropertyBit);
    else
      m_propertyUsedFlags.clear(CellEditStylePropertyBit);
  }


  /**
   * Sets the editBackground property
   */
  public void setEditBackground(Color background) {
    // Accepts null, which setXML passes for an empty editBackground value and getXML writes back
    // as an empty string. Change detection is by reference.
    setEditBackgroundUsed(true);

    if(m_editBackground != background) {
      Color oldBackground = m_editBackground;
      m_editBackground = background;
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(EDITBACKGROUND, "EditBackground",
            oldBackground, background);
      }
    }

  }


  /**
   * Returns the editBackground color
   */
  public Color getEditBackground() {
    // May be null after setEditBackground(null).
    return m_editBackground;
  }


  /**
   * Checks whether the editBackground property is used
   */
  public boolean isEditBackgroundUsed() {
    return m_propertyUsedFlags.get(EditBackgroundPropertyBit);
  }


  /**
   * Sets the EditBackground as used
   */
  public void setEditBackgroundUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(EditBackgroundPropertyBit);
    else
      m_propertyUsedFlags.clear(EditBackgroundPropertyBit);
  }


  /**
   * Sets the editForeground property
   */
  public void setEditForeground(Color foreground) {
    // A null color is rejected. The message goes to the view's error handler, and only when a view
    // is set, not to this style's own handler.
    if (foreground == null) {
      if (m_view != null)
        m_view.getErrorHandler().log("invalid Color value", getClass().toString(),
          "setEditForeground(Color foreground)");

      return;
    }

    setEditForegroundUsed(true);

    if(m_editForeground != foreground) {
      Color oldForeground = m_editForeground;
      m_editForeground = foreground;
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(EDITFOREGROUND, "EditForeground", oldForeground,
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
    return m_propertyUsedFlags.get(EditForegroundPropertyBit);
  }


  /**
   * Sets the editForeground as used
   */
  public void setEditForegroundUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(EditForegroundPropertyBit);
    else
      m_propertyUsedFlags.clear(EditForegroundPropertyBit);
  }


  /**
   * Sets the graphicBarColor property
   */
  public void setGraphicBarColor(Color color) {
    // Same null handling as setEditForeground. A different Color object is stored and reported as
    // GRAPHICBARCOLOR.
    if (color == null) {
      if (m_view != null)
        m_view.getErrorHandler().log("invalid Color value", getClass().toString(),
          "setGraphicBarColor(Color color)");

      return;
    }

    setGraphicBarColorUsed(true);

    if(m_graphicBarColor != color){
      Color oldColor = m_graphicBarColor;
      m_graphicBarColor = color;
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(GRAPHICBARCOLOR, "GraphicBarColor",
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
    return m_propertyUsedFlags.get(GraphicBarColorPropertyBit);
  }


  /**
   * Sets the GraphicBarColor as used
   */
  public void setGraphicBarColorUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(GraphicBarColorPropertyBit);
    else
      m_propertyUsedFlags.clear(GraphicBarColorPropertyBit);
  }


  /**
   * Sets the graphicBarVisible property
   */
  public void setGraphicBarVisible(boolean visible) {
    setGraphicBarVisibleUsed(true);

    if(m_graphicBarVisible != visible)
    {
      boolean oldVisible = m_graphicBarVisible;
      m_graphicBarVisible = visible;
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(GRAPHICBARVISIBLE, "GraphicBarVisible",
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
    return m_propertyUsedFlags.get(GraphicBarVisiblePropertyBit);
  }


  /**
   * Sets the GraphicBarVisible as used
   */
  public void setGraphicBarVisibleUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(GraphicBarVisiblePropertyBit);
    else
      m_propertyUsedFlags.clear(GraphicBarVisiblePropertyBit);
  }


  /**
   * Sets the HPageBreak property
   * @param hPageBreak
   */
  public void setHPageBreak(boolean hPageBreak) {
    // Marks the horizontal page break used and reports HPAGEBREAK only on a change.
    setHPageBreakUsed(true);

    if(m_hPageBreak != hPageBreak) {
      boolean oldHPageBreak = m_hPageBreak;
      m_hPageBreak = hPageBreak;
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(HPAGEBREAK, "HPageBreak", new Boolean(oldHPageBreak),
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

    if (m_vPageBreak != vPageBreak)
    {
      boolean oldVPageBreak = m_vPageBreak;
      m_vPageBreak = vPageBreak;
      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(VPAGEBREAK, "VPageBreak", new Boolean(oldVPageBreak),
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
    return m_propertyUsedFlags.get(HPageBreakPropertyBit);
  }


  /**
   * Sets the HPageBreak as used
   */
  public void setHPageBreakUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(HPageBreakPropertyBit);
    else
      m_propertyUsedFlags.clear(HPageBreakPropertyBit);
  }


  /**
   * Checks whether the VPageBreak property is used
   */
  public boolean isVPageBreakUsed() {
    return m_propertyUsedFlags.get(VPageBreakPropertyBit);
  }


  /**
   * Sets the VPageBreak as used
   */
  public void setVPageBreakUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(VPageBreakPropertyBit);
    else
      m_propertyUsedFlags.clear(VPageBreakPropertyBit);
  }



  /**
   * Sets the drillOutLinks property
   * @param links
   */
  public void setDrillOutLinks(List links) {
    // Stores the list itself, not a copy, and marks it used. A change is detected by reference, so
    // adding to the current list and passing it again reports nothing.
    setDrillOutLinksUsed(true);

    if (m_drillOutLinks != links)
    {
      List oldDrillOutLinks = m_drillOutLinks;
      m_drillOutLinks = links;

      if (m_bUseCallback && m_vsCallback != null) {
        m_vsCallback.styleChanged(DRILLOUTLINKS, "DrillOutLinks",
                                  oldDrillOutLinks, links);
      }
    }

  }


  /**
   * Returns the DrillOutLinks property
   */
  public List getDrillOutLinks() {
    // Returns the stored list itself. merge, setXML and setStateAsObjectNode append to it in
    // place, and callers can change it the same way.
    return m_drillOutLinks;
  }


  /**
   * Checks whether the DrillOutLinks property is used
   */
  public boolean isDrillOutLinksUsed() {
    return m_propertyUsedFlags.get(DrillOutLinksPropertyBit);
  }


  /**
   * Sets the DrillOutLinks as used
   */
  public void setDrillOutLinksUsed(boolean used) {
    if(used)
      m_propertyUsedFlags.set(DrillOutLinksPropertyBit);
    else
      m_propertyUsedFlags.clear(DrillOutLinksPropertyBit);
  }


  /**
   * @return Whether or not this ViewStyle is identical to the given ViewStyle.
   * This compares the used flags and then all the difference bits.
   */
  @Override
  public boolean equals(Object object) {
    // Two styles are equal when their used-flag sets match exactly and createDifferencesBitSet
    // finds no difference. That comparison covers colors, alignment, decorations, font, per-side
    // borders, graphic, edit and page-break values, but not drill-out links or the border
    // fallbacks, so styles that differ only there compare equal.
    if (object == null)
      return false;

    ViewStyle vs;
    try {
      // A non-ViewStyle argument fails the cast and gives false.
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

	
	/**
	 * Own error handler. setView clears it when a view is given, and _getErrorHandler falls back
	 * to the view's handler while it is null.
	 */
	protected ErrorHandler m_eh = null;

	
	/**
	 * When false, setBorder still builds a painter but does not install it.
	 */
	private boolean m_bBorderApplied = true;


	/**
	 * Look-and-feel colors cached by the getDefault methods on first use and shared by all styles.
	 */
	protected static Color defaultForeground;

	protected static Color defaultBackground;

	protected static Color defaultSelectForeground;

	protected static Color defaultSelectBackground;

	
	/**
	* Initialize the given ViewStyle from the given string
	* @param s the iws string to parse for the information.
	*/
	public void initWithString(String s) {
		
		// Callbacks stay off while parsing. Tokens are separated by a single backslash and chosen
		// by their first letter: u, b and i set underline, bold and italic (no digit or 1 means
		// true, 0 false); ha0 to ha2 and va0 to va2 set alignment; ls(style,target) sets border
		// styles; ff"name" and fs followed by a number set the font; cf, cb and cl followed by
		// (r,g,b) set colors.
		m_bUseCallback = false;
		
		// Clearing first means only properties named in the string end up used. Values not named
		// keep their current settings.
		clearUsedBits();
	
		// For example b1\ha1\fs14\cf(255,0,0) sets bold, centered text, size 14 and a red
		// foreground, and marks exactly those four properties used.
		StringTokenizer st = new StringTokenizer(s, "\\", false);
	
		if (DEBUG) System.err.println("String in iws is "+s);
	
		String nextTok = null;
		while (st.hasMoreTokens()) {
			nextTok = st.nextToken();
			if (DEBUG) System.err.println("iws(): Next token is "+nextTok);
			if (nextTok == null || nextTok.length() < 1) {
				continue;
			}
			switch(nextTok.charAt(0)) {
				case 'u' :
					if (nextTok.equals("u") || nextTok.equals("u1")) {
						setUnderline(true);
					}
					else if (nextTok.equals("u0")) {
						setUnderline(false);
					}
					break;
				// Here b means bold; the background comes from the cb color token.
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
					// An unknown ha or va code calls no setter, so alignment and its used bit stay
					// unchanged.
					if (nextTok.equals("ha0")) {
						setHorizontalAlignment(SwingConstants.LEFT);
					}
					if (nextTok.equals("ha1")) {
						setHorizontalAlignment(SwingConstants.CENTER);
					}
					if (nextTok.equals("ha2")) {
						setHorizontalAlignment(SwingConstants.RIGHT);
					}
					break;
				case 'v' :
					if (nextTok.equals("va0")) {
						setVerticalAlignment(SwingConstants.TOP);
					}
					if (nextTok.equals("va1")) {
						setVerticalAlignment(SwingConstants.CENTER);
					}
					if (nextTok.equals("va2")) {
						setVerticalAlignment(SwingConstants.BOTTOM);
					}
					break;
				case 'l' :
					// The shortest valid token is ls(0,1), seven characters. The text between the
					// parentheses goes to processLineStyle.
					if (nextTok.length() < 7) break;
					if (nextTok.charAt(1) == 's' &&
						nextTok.charAt(2) == '(' &&
						nextTok.charAt(nextTok.length()-1) == ')') {
	
						processLineStyle(nextTok.substring(3,nextTok.length()-1));
					} 
					break;
				case 'f' :
					// ff = font (name)
					// fs = font size
					if (nextTok.length() < 3) break;
					switch(nextTok.charAt(1)) {
						case 'f' :
							// The name must be quoted. ff"A" is the shortest form that passes,
							// five characters, and sets the font name to A.
							if (nextTok.length() < 5) break;
							String fontname = nextTok.substring(2);
							if (fontname.charAt(0) == '"' &&
								fontname.charAt(fontname.length()-1) == '"') {
								setFontName(fontname.substring(1,fontname.length()-1));
							}
							break;
						case 's' :
							// A non-numeric size keeps the current size. A size of zero or less is
							// refused by setFontSize.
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
					// RGBColor returns three ints in 0 to 255, or null, in which case the token is
					// ignored.
					Vector v = RGBColor(nextTok.substring(2));
					if (DEBUG) System.err.println("iws(): Got the Vector of Integers");
					if (v != null && v.size() == 3) {
						if (DEBUG) System.err.println("iws(): Vector passes test");
						Color c = new Color(((Integer)v.elementAt(0)).intValue(),
											((Integer)v.elementAt(1)).intValue(),
											((Integer)v.elementAt(2)).intValue());
						if (DEBUG) System.err.println("iws(): Casing to see which area to set the color for - character is "+nextTok.charAt(1));
						switch(nextTok.charAt(1)) {
							case 'f' :
								if (DEBUG) System.err.println("Setting Foreground color");
								setForeground(c);
								break;
							case 'b' :
								setBackground(c);
								break;
							case 'l' :							
								// cl sets all four sides, which marks all four border colors used.
								setBorderColor(ALL_BORDERS, c);
						}
					}
					break;	
			}
		}
		
		m_bUseCallback = true;
	}

	
	/**
	 * Replaces the BitSet rather than clearing it, so a reference taken earlier from
	 * getPropertyUsedFlags keeps the old bits.
	 */
	public void clearUsedBits() {
		m_propertyUsedFlags = new BitSet(NumberOfPropertyBits);
	}

	
	/**
	* Set the ViewStyleCallback for this ViewStyle
	*/
	public void setViewStyleCallback(ViewStyleCallback vsCallback) {
		// Replaces any previous callback. clone and the copy constructor do not carry it to the
		// new style.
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
	 * Own handler first, then the view's; null when neither exists, and callers then log nothing.
	 * Only some methods use this; others call getErrorHandler, which never consults the view.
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
		// Both numbers are parsed as ints: the first is the border style, 0 to 6, and the second
		// picks the sides, 1 all, 2 top, 3 bottom, 4 left, 5 right. For example 3,2 sets the top
		// border to BORDER_STYLE_DOT, while 7,1 or 3,6 are ignored.
		if (DEBUG) System.err.println("pls: string is "+s);
		// parse line style (ls), type (t)
		if (s == null) {
			return;
		}
		// The shortest usable text, such as 0,1, has three characters.
		if (s.length() < 3) {
			return;
		}
	
		StringTokenizer st = new StringTokenizer(s, ",", false);
		int t = 0;
		int ls = 0;
		Integer tempInt = null;
	
		// A missing number or non-numeric text ends parsing silently. Tokens after the second are
		// ignored.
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
	
		if (t < 1 || t > 5) {
			return;
		}
		if (ls < 0 || ls > 6) {
			return;
		}
	
		switch(t) {
			case 1 :
				setBorderStyle(ALL_BORDERS, ls);
				break;
			case 2 :
				setBorderStyle(TOP_BORDER, ls);
				break;
			case 3 :
				setBorderStyle(BOTTOM_BORDER, ls);
				break;
			case 4 :
				setBorderStyle(LEFT_BORDER, ls);
				break;
			case 5 :
				setBorderStyle(RIGHT_BORDER, ls);
				break;
		}
	}


	/**
	* Extracts the RGB values of the color stored at the given setting.
	* Only a Foreground(f), Background(b) or Line(l) can be set
	*
	*/
	private Vector RGBColor(String str) {
		// Expects (r,g,b). The tokenizer also returns the commas, so an empty part counts as 0 and
		// missing trailing parts are 0: (7) gives 7,0,0 and (,5,) gives 0,5,0. A fourth part, as
		// in (1,2,3,4), is ignored. Spaces or other non-digits make the parse fail and return
		// null, as does any part outside 0 to 255.
		if (DEBUG) System.err.println("RGBColor, String is : "+str);
		if (str == null) return null;
		if (str.length() < 3) return null;
	
		if (str.charAt(0) != '(') return null;
		if (str.charAt(str.length()-1) != ')') return null;
	
		String RGBs = str.substring(1,str.length()-1);
	
		if (DEBUG) System.err.println("RGB: About to tokenize "+RGBs);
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
		// Same as clone. scaleStyle builds its copy through this.
		return (Appearance)clone();
	}

	
	protected void setBorder() {
		// Builds a CellBorderPainter from the current border fields. The border setters, the
		// constructors, scaleStyle and setBorderApplied call it after changing values.
		CellBorderPainter cbp = null;
		// When all four sides share one width and one colour, a single shared painter is used.
		// Otherwise each side's width and colour are set separately. getBorderColor(LEFT_BORDER) must be
		// non-null here, because equals is called on it.
		if (getBorderWidth(LEFT_BORDER) == getBorderWidth(TOP_BORDER) &&
			getBorderWidth(LEFT_BORDER) == getBorderWidth(RIGHT_BORDER) &&
			getBorderWidth(LEFT_BORDER) == getBorderWidth(BOTTOM_BORDER) &&
			(getBorderColor(LEFT_BORDER)).equals(getBorderColor(TOP_BORDER)) &&
			(getBorderColor(LEFT_BORDER)).equals(getBorderColor(RIGHT_BORDER)) &&
			(getBorderColor(LEFT_BORDER)).equals(getBorderColor(BOTTOM_BORDER)) )  {
	
			cbp = CellBorderPainter.getPainter(getBorderColor(ALL_BORDERS),
									getBorderWidth(ALL_BORDERS),
									getBorderStyle(TOP_BORDER),
									getBorderStyle(LEFT_BORDER),
									getBorderStyle(BOTTOM_BORDER),
									getBorderStyle(RIGHT_BORDER),
									false);
		} else {
			// When the sides differ, the base color and width passed are the fallbacks returned by
			// the ALL_BORDERS getters, and each side's width and color is then set on the painter
			// separately.
			cbp = CellBorderPainter.getPainter(getBorderColor(ALL_BORDERS),
									getBorderWidth(ALL_BORDERS),
									getBorderStyle(TOP_BORDER),
									getBorderStyle(LEFT_BORDER),
									getBorderStyle(BOTTOM_BORDER),
									getBorderStyle(RIGHT_BORDER),
									true);
			cbp.setBorderTopLineWidth(getBorderWidth(TOP_BORDER));
			cbp.setBorderLeftLineWidth(getBorderWidth(LEFT_BORDER));
			cbp.setBorderBottomLineWidth(getBorderWidth(BOTTOM_BORDER));
			cbp.setBorderRightLineWidth(getBorderWidth(RIGHT_BORDER));
			
			cbp.setBorderTopColor(getBorderColor(TOP_BORDER));
			cbp.setBorderLeftColor(getBorderColor(LEFT_BORDER));
			cbp.setBorderBottomColor(getBorderColor(BOTTOM_BORDER));
			cbp.setBorderRightColor(getBorderColor(RIGHT_BORDER));

			cbp.setBorderSeparateSetting(true);
		}

		// this handles allowing the view to activate the border
		if (isBorderApplied()) {
			setBorderPainter(cbp);
		}
	}

	
	/**
	 * Turning borders on rebuilds and installs the painter at once. Turning them off leaves the
	 * current painter in place and only stops later rebuilds from installing theirs.
	 */
	public void setBorderApplied(boolean b) {
		m_bBorderApplied = b;
		if (m_bBorderApplied) {
			setBorder();
		}
	}

	
	public boolean isBorderApplied() {
		return m_bBorderApplied;
	}

	
	/**
	 * Returns a copy sized for the view's zoom. Without a view it is a plain copy, and
	 * newDefaultFont is ignored.
	 */
	public ViewStyle scaleStyle(Font newDefaultFont) {
		ViewStyle newStyle = (ViewStyle)copy();
		if (m_view != null) {
			newStyle.m_bUseCallback = false;
			int zoomFactor = m_view.getZoomFactor();
			// The view scales the given font by its zoom factor. setFont on the copy marks its
			// four font parts used.
			Font f = m_view.scaleFont(newDefaultFont, zoomFactor);
			// The copy has no view, since clone does not pass it on, so its getFont later builds a
			// plain Font from the scaled parts rather than asking a font list.
			newStyle.setFont(f);
			// Widths are written straight into the fields, so their used bits stay as copied.
			// setBorder then rebuilds the painter from them.
			newStyle.m_borderWidth = DataviewUtils.scaleByZoom(m_borderWidth, zoomFactor);
			
			newStyle.m_borderTopWidth = DataviewUtils.scaleByZoom(m_borderTopWidth, zoomFactor);
			newStyle.m_borderBottomWidth = DataviewUtils.scaleByZoom(m_borderBottomWidth, zoomFactor);
			newStyle.m_borderLeftWidth = DataviewUtils.scaleByZoom(m_borderLeftWidth, zoomFactor);
			newStyle.m_borderRightWidth = DataviewUtils.scaleByZoom(m_borderRightWidth, zoomFactor);
			newStyle.setBorder();
			newStyle.setSelectFont(f);
			newStyle.m_bUseCallback = true;
		}
		return newStyle;
	}

	
	/**
	 * Asks UIManager once for the LookAndFeel.CONTROL color, falls back to white, and keeps the
	 * result in the static field for later calls.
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

	
	/**
	 * Same lazy lookup for LookAndFeel.CONTROL_TEXT, falling back to black.
	 */
	public static Color getDefaultForeground() {
		if (defaultForeground == null) {
			defaultForeground = UIManager.getColor(LookAndFeel.CONTROL_TEXT);
			if (defaultForeground == null) {
				defaultForeground = Color.black;
			}
		}
	
		return defaultForeground;
	}

	
	/**
	 * Same lazy lookup for LookAndFeel.TEXT_HIGHLIGHT, falling back to blue.
	 */
	public static Color getDefaultSelectBackground() {
		if (defaultSelectBackground == null) {
			defaultSelectBackground = UIManager.getColor(LookAndFeel.TEXT_HIGHLIGHT);
			if (defaultSelectBackground == null) {
				defaultSelectBackground = Color.blue;
			}
		}
		return defaultSelectBackground;
	}

	
	/**
	 * Same lazy lookup for LookAndFeel.TEXT_HIGHLIGHT_TEXT, falling back to white.
	 */
	public static Color getDefaultSelectForeground() {
		if (defaultSelectForeground == null) {
			defaultSelectForeground = UIManager.getColor(LookAndFeel.TEXT_HIGHLIGHT_TEXT);
			if (defaultSelectForeground == null) {
				defaultSelectForeground = Color.white;
			}
		}
		return defaultSelectForeground;
	}

	
	/**
	 * The shared Dialog 12 point font, also the fallback when an Appearance or constructor gives
	 * no font.
	 */
	public static Font getDefaultFont() {
		return defaultFont;
	}

	
	/**
	 * Bits use the public property constants, BACKGROUND (0) to DRILLOUTLINKS (38), not the
	 * private used-flag indices. A number outside 0 to 38 gives an empty set.
	 */
	public static BitSet createDifferencesBitSet(int propertyName) {
		BitSet b = new BitSet(VIEWSTYLE_END);
		if (propertyName > -1 && propertyName < VIEWSTYLE_END) {
			b.set(propertyName);
		}
		return b;
	}

	
	/**
	 * Sets one bit per differing property, numbered by the public property constants. Object
	 * values use equals with null as a value of its own, so null against null is no difference.
	 * vs2 must not be null. getFont may build and cache fonts on both styles. BORDERCOLOR,
	 * BORDERWIDTH and DRILLOUTLINKS are never set here.
	 */
	public static BitSet createDifferencesBitSet(ViewStyle vs1, ViewStyle vs2) {
		BitSet b = new BitSet(VIEWSTYLE_END);

		if ( (vs1.getBackground() != null && !vs1.getBackground().equals(vs2.getBackground())) ||
			 (vs1.getBackground() == null && vs2.getBackground() != null) ) {
			b.set(BACKGROUND);
		}
		
		// border colour changes
		if ( (vs1.getBorderColor(TOP_BORDER) != null && !vs1.getBorderColor(TOP_BORDER).equals(vs2.getBorderColor(TOP_BORDER))) ||
			 (vs1.getBorderColor(TOP_BORDER) == null && vs2.getBorderColor(TOP_BORDER) != null)) {
			b.set(BORDERTOPCOLOR);
		}
		
		if ( (vs1.getBorderColor(LEFT_BORDER) != null && !vs1.getBorderColor(LEFT_BORDER).equals(vs2.getBorderColor(LEFT_BORDER))) ||
			 (vs1.getBorderColor(LEFT_BORDER) == null && vs2.getBorderColor(LEFT_BORDER) != null)) {
			b.set(BORDERLEFTCOLOR);
		}

		if ( (vs1.getBorderColor(BOTTOM_BORDER) != null && !vs1.getBorderColor(BOTTOM_BORDER).equals(vs2.getBorderColor(BOTTOM_BORDER))) ||
			 (vs1.getBorderColor(BOTTOM_BORDER) == null && vs2.getBorderColor(BOTTOM_BORDER) != null)) {
			b.set(BORDERBOTTOMCOLOR);
		}	

		if ( (vs1.getBorderColor(RIGHT_BORDER) != null && !vs1.getBorderColor(RIGHT_BORDER).equals(vs2.getBorderColor(RIGHT_BORDER))) ||
			 (vs1.getBorderColor(RIGHT_BORDER) == null && vs2.getBorderColor(RIGHT_BORDER) != null)) {
			b.set(BORDERRIGHTCOLOR);
		}	

		// border width changes
		if (vs1.getBorderWidth(TOP_BORDER) != vs2.getBorderWidth(TOP_BORDER)) {
			b.set(BORDERTOPWIDTH);
		}
	
		if (vs1.getBorderWidth(LEFT_BORDER) != vs2.getBorderWidth(LEFT_BORDER)) {
			b.set(BORDERLEFTWIDTH);
		}	

		if (vs1.getBorderWidth(BOTTOM_BORDER) != vs2.getBorderWidth(BOTTOM_BORDER)) {
			b.set(BORDERBOTTOMWIDTH);
		}

		if (vs1.getBorderWidth(RIGHT_BORDER) != vs2.getBorderWidth(RIGHT_BORDER)) {
			b.set(BORDERRIGHTWIDTH);
		}

		if (vs1.getBorderStyle(TOP_BORDER) != vs2.getBorderStyle(TOP_BORDER)) {
			b.set(BORDERTOPSTYLE);
		}

		if (vs1.getBorderStyle(LEFT_BORDER) != vs2.getBorderStyle(LEFT_BORDER)) {
			b.set(BORDERLEFTSTYLE);
		}

		if (vs1.getBorderStyle(BOTTOM_BORDER) != vs2.getBorderStyle(BOTTOM_BORDER)) {
			b.set(BORDERBOTTOMSTYLE);
		}

		if (vs1.getBorderStyle(RIGHT_BORDER) != vs2.getBorderStyle(RIGHT_BORDER)) {
			b.set(BORDERRIGHTSTYLE);
		}	

		if (vs1.isDoubleUnderline() != vs2.isDoubleUnderline()) {
			b.set(DOUBLEUNDERLINE);
		}

		// Besides the separate name, size, bold and italic bits, the built Font objects are
		// compared as a whole under FONT.
		if ( (vs1.getFont() != null && !vs1.getFont().equals(vs2.getFont())) ||
			 (vs1.getFont() == null && vs2.getFont() != null) ) {
			b.set(FONT);
		}

		if (vs1.isFontBold() != vs2.isFontBold()) {
			b.set(FONTBOLD);
		}

		if (vs1.isFontItalic() != vs2.isFontItalic()) {
			b.set(FONTITALIC);
		}

		if ( (vs1.getFontName() != null && !vs1.getFontName().equals(vs2.getFontName())) ||
			 (vs1.getFontName() == null && vs2.getFontName() != null) ) {
			b.set(FONTNAME);
		}

		if (vs1.getFontSize() != vs2.getFontSize()) {
			b.set(FONTSIZE);
		}

		if ( (vs1.getForeground() != null && !vs1.getForeground().equals(vs2.getForeground())) ||
			 (vs1.getForeground() == null && vs2.getForeground() != null) ) {
			b.set(FOREGROUND);
		}

		if (vs1.getHorizontalAlignment() != vs2.getHorizontalAlignment()) {
			b.set(HORIZONTALALIGNMENT);
		}

		if (vs1.isStrikeThrough() != vs2.isStrikeThrough()) {
			b.set(STRIKETHROUGH);
		}

		if (vs1.isUnderline() != vs2.isUnderline()) {
			b.set(UNDERLINE);
		}

		if (vs1.getVerticalAlignment() != vs2.getVerticalAlignment()) {
			b.set(VERTICALALIGNMENT);
		}

		if (vs1.isWordWrapEnabled() != vs2.isWordWrapEnabled()) {
			b.set(WORDWRAPENABLED);
		}
 
		if ( (vs1.getSelectBackground() != null && !vs1.getSelectBackground().equals(vs2.getSelectBackground())) ||
			 (vs1.getSelectBackground() == null && vs2.getSelectBackground() != null) ) {
			b.set(SELECTBACKGROUND);
		}

		if ( (vs1.getSelectForeground() != null && !vs1.getSelectForeground().equals(vs2.getSelectForeground())) ||
			 (vs1.getSelectForeground() == null && vs2.getSelectForeground() != null) ) {
			b.set(SELECTFOREGROUND);
		}
		
		if (vs1.getGraphicImageIndex() !=  vs2.getGraphicImageIndex()) {
			b.set(GRAPHICIMAGEINDEX);
		}

		if ( (vs1.getGraphicImageTooltip() != null && !vs1.getGraphicImageTooltip().equals(vs2.getGraphicImageTooltip())) ||
			 (vs1.getGraphicImageTooltip() == null && vs2.getGraphicImageTooltip() != null) ) {
			b.set(GRAPHICIMAGETOOLTIP);
		}

		if (vs1.getCellEditStyle() != vs2.getCellEditStyle()) {
			b.set(CELLEDITSTYLE);
		}

		if ( (vs1.getEditBackground() != null && !vs1.getEditBackground().equals(vs2.getEditBackground())) ||
			 (vs1.getEditBackground() == null && vs2.getEditBackground() != null) ) {
			b.set(EDITBACKGROUND);
		}
		
		if ( (vs1.getEditForeground() != null && !vs1.getEditForeground().equals(vs2.getEditForeground())) ||
			 (vs1.getEditForeground() == null && vs2.getEditForeground() != null) ) {
			b.set(EDITFOREGROUND);
		}
		
		if ( (vs1.getGraphicBarColor() != null && !vs1.getGraphicBarColor().equals(vs2.getGraphicBarColor())) ||
			 (vs1.getGraphicBarColor() == null && vs2.getGraphicBarColor() != null) ) {
			b.set(GRAPHICBARCOLOR);
		}
	
		if (vs1.isGraphicBarVisible() !=  vs2.isGraphicBarVisible()) {
			b.set(GRAPHICBARVISIBLE);
		}
		
		if (vs1.isHPageBreak() !=  vs2.isHPageBreak()) {
			b.set(HPAGEBREAK);
		}
		
		if (vs1.isVPageBreak() !=  vs2.isVPageBreak()) {
			b.set(VPAGEBREAK);
		}
		
		return b;
		
	}


    /**
     * Reads every property present in node through the normal setters, so callbacks fire if one is
     * set, then reads the ...Used properties, which override the used bits. Always returns true;
     * saveCurrentState is not read.
     */
    public boolean setXML(ObjectNode node, String version, int saveCurrentState) 
    {
        int nXMLVerRetCode = DataviewUtils.compareXMLVersions(version, "2.2.0.11");
        // For newer documents, setting a value keeps its previous "used" flag;
        // the flags are read separately from the "...Used" properties below.
        boolean bIsLegacy = (nXMLVerRetCode < 0);

        PropertyNode pn = node.getProperty("background");
        if (pn != null) 
        {
            boolean used = isBackgroundUsed();
            String value = pn.getValueAsString();
            // An empty background value stands for null, which is how getXML writes a null
            // background.
            if (value.equals(""))
                setBackground(null);
            else
                setBackground(new Color(hexStringToInt(value)));
            
            if(!bIsLegacy && used != isBackgroundUsed())
                setBackgroundUsed(used);
        }
        
        pn = node.getProperty("foreground");
        if (pn != null) 
        {
            boolean used = isForegroundUsed();
            // Colors are hex strings turned into ints by hexStringToInt. new Color(int) ignores
            // any alpha bits, so the result is opaque.
            setForeground(new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && used != isForegroundUsed())
                setForegroundUsed(used);
        }
        
        pn = node.getProperty("selectBackground");
        if (pn != null) 
        {
            boolean used = isSelectBackgroundUsed();
            setSelectBackground(new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && used != isSelectBackgroundUsed())
                setSelectBackgroundUsed(used);
        }

        pn = node.getProperty("selectForeground");
        if (pn != null) 
        {
            boolean used = isSelectForegroundUsed();
            setSelectForeground(new Color(hexStringToInt(pn.getValueAsString())));
            
            if(!bIsLegacy && used != isSelectForegroundUsed())
                setSelectForegroundUsed(used);
        }

        pn = node.getProperty("horizontalAlignment");
        if (pn != null) 
        {
            boolean bUsed = isHorizontalAlignmentUsed();
            String value = pn.getValueAsString();
            // An unknown alignment name calls no setter, so the property keeps its value and used
            // bit.
            if (value.equals("LEFT"))
                setHorizontalAlignment(JLabel.LEFT);
            else if (value.equals("CENTER"))
                setHorizontalAlignment(JLabel.CENTER);
            else if (value.equals("RIGHT"))
                setHorizontalAlignment(JLabel.RIGHT);
            else if (value.equals("LEADING"))
                setHorizontalAlignment(JLabel.LEADING);

            if(!bIsLegacy && bUsed != isHorizontalAlignmentUsed())
                setHorizontalAlignmentUsed(bUsed);
        }
        
        pn = node.getProperty("verticalAlignment");
        if (pn != null) 
        {
            boolean bUsed = isVerticalAlignmentUsed();
            String value = pn.getValueAsString();
            if (value.equals("TOP"))
                setVerticalAlignment(JLabel.TOP);
            else if (value.equals("CENTER"))
                setVerticalAlignment(JLabel.CENTER);
            else if (value.equals("BOTTOM"))
                setVerticalAlignment(JLabel.BOTTOM);

            if(!bIsLegacy && bUsed != isVerticalAlignmentUsed())
                setVerticalAlignmentUsed(bUsed);
        }
        
        // Boolean properties are read with getValueAsBoolean and passed straight to their setters.
        pn = node.getProperty("underline");
        if (pn != null)
        {
            boolean bUsed = isUnderlineUsed();
            setUnderline(pn.getValueAsBoolean());

            if(!bIsLegacy && bUsed != isUnderlineUsed())
                setUnderlineUsed(bUsed);
        }

        pn = node.getProperty("doubleUnderline");
        if (pn != null) 
        {
            boolean bUsed = isDoubleUnderlineUsed();
            setDoubleUnderline(pn.getValueAsBoolean());
            
            if(!bIsLegacy && bUsed != isDoubleUnderlineUsed())
                setDoubleUnderlineUsed(bUsed);
        }
        
        pn = node.getProperty("strikeThrough");
        if (pn != null) 
        {
            boolean bUsed = isStrikeThroughUsed();
            setStrikeThrough(pn.getValueAsBoolean());
            
            if(!bIsLegacy && bUsed != isStrikeThroughUsed())
                setStrikeThroughUsed(bUsed);
        }

        pn = node.getProperty("wordWrapEnabled");
        if (pn != null) 
        {
            boolean bUsed = isWordWrapEnabledUsed();

            setWordWrapEnabled(pn.getValueAsBoolean());
            
            if(!bIsLegacy && bUsed != isWordWrapEnabledUsed())
                setWordWrapEnabledUsed(bUsed);
        }

        // borderColor and borderWidth apply to all four sides, and their used state is checked
        // across all four. The per-side properties read later override single sides.
        pn = node.getProperty("borderColor");
        if (pn != null) 
        {
            boolean bUsed = isBorderColorUsed(ALL_BORDERS);

            setBorderColor(ALL_BORDERS, new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isBorderColorUsed(ALL_BORDERS))
                setBorderColorUsed(ALL_BORDERS, bUsed);
        }

        pn = node.getProperty("borderWidth");
        if (pn != null) 
        {
            boolean bUsed = isBorderWidthUsed(ALL_BORDERS);

            setBorderWidth(ALL_BORDERS, pn.getValueAsInteger());

            if(!bIsLegacy && bUsed != isBorderWidthUsed(ALL_BORDERS))
                setBorderWidthUsed(ALL_BORDERS, bUsed);
        }

        pn = node.getProperty("borderLeftStyle");
        if (pn != null) 
        {
            boolean bUsed = isBorderStyleUsed(LEFT_BORDER);

            // Side masks are given as numbers here: 2 left, 8 right, 1 top and 4 bottom, matching
            // the side constants.
            applyStyleFromNode(2, pn.getValueAsString());

            if(!bIsLegacy && bUsed != isBorderStyleUsed(LEFT_BORDER))
                setBorderStyleUsed(LEFT_BORDER, bUsed);
        }

        pn = node.getProperty("borderRightStyle");
        if (pn != null) 
        {
            boolean bUsed = isBorderStyleUsed(RIGHT_BORDER);

            applyStyleFromNode(8, pn.getValueAsString());

            if(!bIsLegacy && bUsed != isBorderStyleUsed(RIGHT_BORDER))
                setBorderStyleUsed(RIGHT_BORDER, bUsed);
        }

        pn = node.getProperty("borderTopStyle");
        if (pn != null) 
        {
            boolean bUsed = isBorderStyleUsed(TOP_BORDER);

            applyStyleFromNode(1, pn.getValueAsString());

            if(!bIsLegacy && bUsed != isBorderStyleUsed(TOP_BORDER))
                setBorderStyleUsed(TOP_BORDER, bUsed);
        }

        pn = node.getProperty("borderBottomStyle");
        if (pn != null) 
        {
            boolean bUsed = isBorderStyleUsed(BOTTOM_BORDER);

            applyStyleFromNode(4, pn.getValueAsString());

            if(!bIsLegacy && bUsed != isBorderStyleUsed(BOTTOM_BORDER))
                setBorderStyleUsed(BOTTOM_BORDER, bUsed);
        }

        pn = node.getProperty("borderLeftColor");   
        if (pn != null) 
        {
            boolean bUsed = isBorderColorUsed(LEFT_BORDER);

            setBorderColor(LEFT_BORDER, new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isBorderColorUsed(LEFT_BORDER))
                setBorderColorUsed(LEFT_BORDER, bUsed);
        }

        pn = node.getProperty("borderRightColor");
        if (pn != null) 
        {
            boolean bUsed = isBorderColorUsed(RIGHT_BORDER);

            setBorderColor(RIGHT_BORDER, new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isBorderColorUsed(RIGHT_BORDER))
                setBorderColorUsed(RIGHT_BORDER, bUsed);
        }

        pn = node.getProperty("borderTopColor");
        if (pn != null) 
        {
            boolean bUsed = isBorderColorUsed(TOP_BORDER);

            setBorderColor(TOP_BORDER, new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isBorderColorUsed(TOP_BORDER))
                setBorderColorUsed(TOP_BORDER, bUsed);
        }

        pn = node.getProperty("borderBottomColor");
        if (pn != null) 
        {
            boolean bUsed = isBorderColorUsed(BOTTOM_BORDER);

            setBorderColor(BOTTOM_BORDER, new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isBorderColorUsed(BOTTOM_BORDER))
                setBorderColorUsed(BOTTOM_BORDER, bUsed);
        }

        pn = node.getProperty("borderLeftWidth");
        if (pn != null) 
        {
            boolean bUsed = isBorderWidthUsed(LEFT_BORDER);

            setBorderWidth(LEFT_BORDER, pn.getValueAsInteger());

            if(!bIsLegacy && bUsed != isBorderWidthUsed(LEFT_BORDER))
                setBorderWidthUsed(LEFT_BORDER, bUsed);
        }

        pn = node.getProperty("borderRightWidth");       
        if (pn != null) 
        {
            boolean bUsed = isBorderWidthUsed(RIGHT_BORDER);

            setBorderWidth(RIGHT_BORDER, pn.getValueAsInteger());

            if(!bIsLegacy && bUsed != isBorderWidthUsed(RIGHT_BORDER))
                setBorderWidthUsed(RIGHT_BORDER, bUsed);
        }

        pn = node.getProperty("borderTopWidth");
        if (pn != null) 
        {
            boolean bUsed = isBorderWidthUsed(TOP_BORDER);

            setBorderWidth(TOP_BORDER, pn.getValueAsInteger());

            if(!bIsLegacy && bUsed != isBorderWidthUsed(TOP_BORDER))
                setBorderWidthUsed(TOP_BORDER, bUsed);
        }

        pn = node.getProperty("borderBottomWidth");
        if (pn != null) 
        {
            boolean bUsed = isBorderWidthUsed(BOTTOM_BORDER);

            setBorderWidth(BOTTOM_BORDER, pn.getValueAsInteger());

            if(!bIsLegacy && bUsed != isBorderWidthUsed(BOTTOM_BORDER))
                setBorderWidthUsed(BOTTOM_BORDER, bUsed);
        }

        pn = node.getProperty("fontName");
        if (pn != null) 
        {
            boolean bUsed = isFontNameUsed();

            setFontName(pn.getValueAsString());
            
            if(!bIsLegacy && bUsed != isFontNameUsed())
                setFontNameUsed(bUsed);
        }

        // Worked case: a newer document with fontSize 14 and no fontSizeUsed sets the size to 14
        // and restores the used bit as it was; a legacy document leaves it marked used by
        // setFontSize.
        pn = node.getProperty("fontSize");
        if (pn != null) 
        {
            boolean bUsed = isFontSizeUsed();

            setFontSize(pn.getValueAsInteger());

            if(!bIsLegacy && bUsed != isFontSizeUsed())
                setFontSizeUsed(bUsed);
        }

        pn = node.getProperty("fontBold");
        if (pn != null) 
        {
            boolean bUsed = isFontBoldUsed();
            
            setFontBold(pn.getValueAsBoolean());

            if(!bIsLegacy && bUsed != isFontBoldUsed())
                setFontBoldUsed(bUsed);
        }

        pn = node.getProperty("fontItalic");
        if (pn != null) 
        {
            boolean bUsed = isFontItalicUsed();
            
            setFontItalic(pn.getValueAsBoolean());

            if(!bIsLegacy && bUsed != isFontItalicUsed())
                setFontItalicUsed(bUsed);
        }

        // Any integer index is accepted, with no range check.
        pn = node.getProperty("graphicImageIndex");
        if (pn != null) 
        {
            boolean bUsed = isGraphicImageIndexUsed();
            
            setGraphicImageIndex(pn.getValueAsInteger());

            if(!bIsLegacy && bUsed != isGraphicImageIndexUsed())
                setGraphicImageIndexUsed(bUsed);
        }

        pn = node.getProperty("graphicImageTooltip");
        if (pn != null) 
        {
            boolean bUsed = isGraphicImageTooltipUsed();

            setGraphicImageTooltip(pn.getValueAsString());

            if(!bIsLegacy && bUsed != isGraphicImageTooltipUsed())
                setGraphicImageTooltipUsed(bUsed);
        }
        
        pn = node.getProperty("cellEditStyle");
        if (pn != null) 
        {
            boolean bUsed = isCellEditStyleUsed();

            // An unknown name gives -1, which setCellEditStyle logs and drops.
            setCellEditStyle(convertCellEditStyleStringToInt(pn.getValueAsString()));

            if(!bIsLegacy && bUsed != isCellEditStyleUsed())
                setCellEditStyleUsed(bUsed);
        }

        pn = node.getProperty("editBackground");
        if (pn != null) 
        {
            boolean bUsed = isEditBackgroundUsed();
            
            // Empty means null, as getXML writes for a null edit background.
            if (pn.getValueAsString().equals(""))
                setEditBackground(null);
            else
                setEditBackground(new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isEditBackgroundUsed())
                setEditBackgroundUsed(bUsed);
        }
        
        pn = node.getProperty("editForeground");
        if (pn != null) 
        {
            boolean bUsed = isEditForegroundUsed();

            setEditForeground(new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isEditForegroundUsed())
                setEditForegroundUsed(bUsed);
        }        
        
        pn = node.getProperty("graphicBarColor");   
        if (pn != null)
        {
            boolean bUsed = isGraphicBarColorUsed();

            setGraphicBarColor(new Color(hexStringToInt(pn.getValueAsString())));

            if(!bIsLegacy && bUsed != isGraphicBarColorUsed())
                setGraphicBarColorUsed(bUsed);
        }

        pn = node.getProperty("graphicBarVisible");   
        if (pn != null)
        {
            boolean bUsed = isGraphicBarVisibleUsed();

            setGraphicBarVisible(pn.getValueAsBoolean());

            if(!bIsLegacy && bUsed != isGraphicBarVisibleUsed())
                setGraphicBarVisibleUsed(bUsed);
        }
        
        pn = node.getProperty("hPageBreak");   
        if (pn != null)
        {
            boolean bUsed = isHPageBreakUsed();
            setHPageBreak(pn.getValueAsBoolean());

            if(!bIsLegacy && bUsed != isHPageBreakUsed())
                setHPageBreakUsed(bUsed);
        }

        pn = node.getProperty("vPageBreak");   
        if (pn != null)
        {
            boolean bUsed = isVPageBreakUsed();
            setVPageBreak(pn.getValueAsBoolean());

            if(!bIsLegacy && bUsed != isVPageBreakUsed())
                setVPageBreakUsed(bUsed);
        }
        
        // Links are appended to the current list in place when one exists, otherwise to a new
        // ArrayList. Null elements are skipped. Each link is built empty and then filled from its
        // own node.
        ContainerNode cn = node.getContainer("DrillOutLinks");
        if (cn != null)
        {
            List drillOutLinks = getDrillOutLinks();
            
            Enumeration enumer = cn.getContainedObject();
            while (enumer.hasMoreElements())
            {
                ObjectNode rule = (ObjectNode) enumer.nextElement();
                DrillOutLink drillOutLink = new DrillOutLink(0, null, null, null);
         
                if (rule != null)
                {
                    drillOutLink.setXML(rule);
                    
                    // Add drillOutLink to the list
                    if (drillOutLinks == null)
                        drillOutLinks = new ArrayList();
                    drillOutLinks.add(drillOutLink);
                }
            }
            // When the list already existed, setDrillOutLinks sees the same reference and reports
            // nothing, but still marks the links used.
            setDrillOutLinks(drillOutLinks);
        }
        
        // From here the stored used flags are read. Coming after all values, they override
        // whatever the setters above marked, in legacy documents too.
        pn = node.getProperty("backgroundUsed");
        if(pn != null)
        {
            setBackgroundUsed(pn.getValueAsBoolean());
        }
        
        pn = node.getProperty("foregroundUsed");
        if(pn != null)
        {
            setForegroundUsed(pn.getValueAsBoolean());
        }
        
        pn = node.getProperty("selectBackgroundUsed");
        if(pn != null)
        {
            setSelectBackgroundUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("selectForegroundUsed");
        if(pn != null)
        {
            setSelectForegroundUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("horizontalAlignmentUsed");
        if(pn != null)
        {
            setHorizontalAlignmentUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("verticalAlignmentUsed");
        if(pn != null)
        {
            setVerticalAlignmentUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("underlineUsed");
        if(pn != null)
        {
            setUnderlineUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("doubleUnderlineUsed");
        if(pn != null)
        {
            setDoubleUnderlineUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("strikeThroughUsed");
        if(pn != null)
        {
            setStrikeThroughUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("wordWrapEnabledUsed");
        if(pn != null)
        {
            setWordWrapEnabledUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderColorUsed");
        if(pn != null)
        {
            // Applies to all four sides; the per-side flags read below can then change single
            // sides.
            setBorderColorUsed(ALL_BORDERS, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderWidthUsed");
        if(pn != null)
        {
            setBorderWidthUsed(ALL_BORDERS, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderLeftStyleUsed");
        if(pn != null)
        {
            setBorderStyleUsed(LEFT_BORDER, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderRightStyleUsed");
        if(pn != null)
        {
            setBorderStyleUsed(RIGHT_BORDER, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderTopStyleUsed");
        if(pn != null)
        {
            setBorderStyleUsed(TOP_BORDER, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderBottomStyleUsed");
        if(pn != null)
        {
            setBorderStyleUsed(BOTTOM_BORDER, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderLeftColorUsed");
        if(pn != null)
        {
            setBorderColorUsed(LEFT_BORDER, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderRightColorUsed");
        if(pn != null)
        {
            setBorderColorUsed(RIGHT_BORDER, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderTopColorUsed");
        if(pn != null)
        {
            setBorderColorUsed(TOP_BORDER, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderBottomColorUsed");
        if(pn != null)
        {
            setBorderColorUsed(BOTTOM_BORDER, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderLeftWidthUsed");
        if(pn != null)
        {
            setBorderWidthUsed(LEFT_BORDER, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderRightWidthUsed");
        if(pn != null)
        {
            setBorderWidthUsed(RIGHT_BORDER, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderTopWidthUsed");
        if(pn != null)
        {
            setBorderWidthUsed(TOP_BORDER, pn.getValueAsBoolean());
        }

        pn = node.getProperty("borderBottomWidthUsed");
        if(pn != null)
        {
            setBorderWidthUsed(BOTTOM_BORDER, pn.getValueAsBoolean());
        }

        pn = node.getProperty("fontNameUsed");
        if(pn != null)
        {
            setFontNameUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("fontSizeUsed");
        if(pn != null)
        {
            setFontSizeUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("fontBoldUsed");
        if(pn != null)
        {
            setFontBoldUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("fontItalicUsed");
        if(pn != null)
        {
            setFontItalicUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("graphicImageIndexUsed");
        if(pn != null)
        {
            setGraphicImageIndexUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("graphicImageTooltipUsed");
        if(pn != null)
        {
            setGraphicImageTooltipUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("cellEditStyleUsed");
        if(pn != null)
        {
            setCellEditStyleUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("editBackgroundUsed");
        if(pn != null)
        {
            setEditBackgroundUsed(pn.getValueAsBoolean());
        }
                
        pn = node.getProperty("editForegroundUsed");
        if(pn != null)
        {
            setEditForegroundUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("graphicBarColorUsed");
        if(pn != null)
        {
            setGraphicBarColorUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("graphicBarVisibleUsed");
        if(pn != null)
        {
            setGraphicBarVisibleUsed(pn.getValueAsBoolean());
        }
        
        pn = node.getProperty("hPageBreakUsed");
        if(pn != null)
        {
            setHPageBreakUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("vPageBreakUsed");
        if(pn != null)
        {
            setVPageBreakUsed(pn.getValueAsBoolean());
        }

        pn = node.getProperty("drillOutLinksUsed");
        if(pn != null)
        {
            setDrillOutLinksUsed(pn.getValueAsBoolean());
        }
        
        return true;
    }


    /**
     *Returns integer value representing the cellEditStyle string defined in XML file
     *@see ViewStyle#getCellEditStyle
     *@see ViewStyle#setCellEditStyle
     */
    protected static int convertCellEditStyleStringToInt(String str){
	// Names must match exactly. Any other text, including a different case, gives -1.
	if (str.equals("CELL_EDITABLE"))
	    return CELL_EDITABLE;
	else if (str.equals("CELL_NOT_EDITABLE"))
	    return CELL_NOT_EDITABLE;
	else
	    return -1;
    }


	/**
	 * Delegates to DataviewUtils. getXML and the state nodes write colors in this form.
	 */
	public static String toHexString(int color) {
		return DataviewUtils.toHexString(color);
	}


	/**
	 * Inverse of toHexString, used when reading colors back in setXML and setStateAsObjectNode.
	 */
	public static int hexStringToInt(String hexString) {
		return DataviewUtils.hexStringToInt(hexString);
	}


    /**
     *Returns string value representing an integer cellEditStyle used internally
     *@see ViewStyle#getCellEditStyle
     *@see ViewStyle#setCellEditStyle
     */
    protected static String convertCellEditStyleIntToString(int value){
	// Any value other than the two constants is written as CELL_NOT_EDITABLE.
	String ret = "CELL_NOT_EDITABLE";
	switch (value) {
	case CELL_EDITABLE:
	    ret = "CELL_EDITABLE";
	    break;
	case CELL_NOT_EDITABLE:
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
	ObjectNode obj = new ObjectNode("ViewStyle");

	// Set to 1 when anything is written. It decides between returning the node and returning null.
	int tagOpen = 0;

	// A property is written when xml forces everything, when it is used, or when it differs from
	// its custom default. A null background is written as an empty string, which setXML reads back
	// as null.
	if (xml || isBackgroundUsed() || (getBackground() != null && getBackground().getRGB() != d_background)) {
	  if (getBackground() == null) {
		obj.addProperty("background", "");
	  } else {
		obj.addProperty("background", toHexString(getBackground().getRGB()));
	  }
	  tagOpen = 1;
	}

	// Foreground and the select colors are compared with their d_ values as packed RGB ints.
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
	
	// Alignments are written as names. A value other than LEFT, CENTER, RIGHT or LEADING writes no
	// property but still counts as written.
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

	// Likewise a vertical value other than TOP, CENTER or BOTTOM writes nothing but still counts
	// as written.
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

	// Border styles are written per side as BORDER_STYLE_ names by addStyleToNode. There is no
	// combined border style property.
	if (xml || isBorderStyleUsed(LEFT_BORDER) || (getBorderStyle(LEFT_BORDER) != d_borderLeftStyle)) {
	  addStyleToNode(obj, getBorderStyle(LEFT_BORDER), "borderLeftStyle");
	  tagOpen = 1;
	}
	
	if (xml || isBorderStyleUsed(RIGHT_BORDER) || (getBorderStyle(RIGHT_BORDER) != d_borderRightStyle)) {
	  addStyleToNode(obj, getBorderStyle(RIGHT_BORDER), "borderRightStyle");
	  tagOpen = 1;
	}

	if (xml || isBorderStyleUsed(TOP_BORDER) || (getBorderStyle(TOP_BORDER) != d_borderTopStyle)) {
	  addStyleToNode(obj, getBorderStyle(TOP_BORDER), "borderTopStyle");
	  tagOpen = 1;
	}
	
	if (xml || isBorderStyleUsed(BOTTOM_BORDER) || (getBorderStyle(BOTTOM_BORDER) != d_borderBottomStyle)) {
	  addStyleToNode(obj, getBorderStyle(BOTTOM_BORDER), "borderBottomStyle");
	  tagOpen = 1;
	}
	
	// Per-side colors are written. The combined borderColor that setXML also reads is not written
	// here.
	if (xml || isBorderColorUsed(LEFT_BORDER) || (getBorderColor(LEFT_BORDER).getRGB() != d_borderLeftColor)) {
	  obj.addProperty("borderLeftColor",
		toHexString(getBorderColor(LEFT_BORDER).getRGB()));
	  tagOpen = 1;
	}
	
	if (xml || isBorderColorUsed(RIGHT_BORDER) || (getBorderColor(RIGHT_BORDER).getRGB() != d_borderRightColor)) {
	  obj.addProperty("borderRightColor",
		toHexString(getBorderColor(RIGHT_BORDER).getRGB()));
	  tagOpen = 1;
	}

	if (xml || isBorderColorUsed(TOP_BORDER) || (getBorderColor(TOP_BORDER).getRGB() != d_borderTopColor)) {
	  obj.addProperty("borderTopColor",
		toHexString(getBorderColor(TOP_BORDER).getRGB()));
	  tagOpen = 1;
	}
	
	if (xml || isBorderColorUsed(BOTTOM_BORDER) || (getBorderColor(BOTTOM_BORDER).getRGB() != d_borderBottomColor)) {
	  obj.addProperty("borderBottomColor",
		toHexString(getBorderColor(BOTTOM_BORDER).getRGB()));
	  tagOpen = 1;
	}
	
	if (xml || isBorderWidthUsed(LEFT_BORDER) || (getBorderWidth(LEFT_BORDER) != d_borderLeftWidth)) {
	  obj.addProperty("borderLeftWidth", (getBorderWidth(LEFT_BORDER)));
	  tagOpen = 1;
	}
	
	if (xml || isBorderWidthUsed(RIGHT_BORDER) || (getBorderWidth(RIGHT_BORDER) != d_borderRightWidth)) {
	  obj.addProperty("borderRightWidth", (getBorderWidth(RIGHT_BORDER)));
	  tagOpen = 1;
	}

	if (xml || isBorderWidthUsed(TOP_BORDER) || (getBorderWidth(TOP_BORDER) != d_borderTopWidth)) {
	  obj.addProperty("borderTopWidth", (getBorderWidth(TOP_BORDER)));
	  tagOpen = 1;
	}
	
	if (xml || isBorderWidthUsed(BOTTOM_BORDER) || (getBorderWidth(BOTTOM_BORDER) != d_borderBottomWidth)) {
	  obj.addProperty("borderBottomWidth", (getBorderWidth(BOTTOM_BORDER)));
	  tagOpen = 1;
	}
	
	// Compared with equals, so a font name equal to the default is left out unless it is used.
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

     // Written as a name through convertCellEditStyleIntToString.
     if (xml || isCellEditStyleUsed() || (getCellEditStyle() != d_cellEditStyle)) {
	 obj.addProperty("cellEditStyle",
		convertCellEditStyleIntToString(getCellEditStyle()));
	 tagOpen = 1;
     }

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

	// The drill-out list is compared with its default by reference, so an equal but different list
	// object counts as a difference. A container is added only if at least one link returns a
	// node, so an empty list writes nothing.
	if (xml || isDrillOutLinksUsed() || (getDrillOutLinks() != d_drillOutLinks)) {
	  boolean addedDrillOutNode = false;
	  ContainerNode drillOutNode = null;
	  
	  if (getDrillOutLinks() != null) {
		Iterator	iter = getDrillOutLinks().iterator();
		if (getDrillOutLinks().size() > 0) {
		  drillOutNode = new ContainerNode("DrillOutLinks");
		}
		
		while (iter.hasNext()) {
		  DrillOutLink def = (DrillOutLink) iter.next();

		  // xml is passed on to the link's own getXML.
		  ObjectNode node = def.getXML(xml);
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

	// The used flags follow the values. Each is written only when set, or when xml forces output,
	// so a false flag appears only in forced output.
	if (xml || isBackgroundUsed()) {
	  obj.addProperty("backgroundUsed", isBackgroundUsed());
	  tagOpen = 1;
	}

	if (xml || isForegroundUsed()) {
	  obj.addProperty("foregroundUsed", isForegroundUsed());
	  tagOpen = 1;
	}

	if (xml || isSelectBackgroundUsed()) {
	  obj.addProperty("selectBackgroundUsed", m_propertyUsedFlags.get(SelectBackgroundPropertyBit));
	  tagOpen = 1;
	}

	if (xml || isSelectForegroundUsed()) {
	  obj.addProperty("selectForegroundUsed", m_propertyUsedFlags.get(SelectForegroundPropertyBit));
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

	if (xml || isBorderStyleUsed(LEFT_BORDER)) {
	  obj.addProperty("borderLeftStyleUsed", isBorderStyleUsed(LEFT_BORDER));
	  tagOpen = 1;
	}
	
	if (xml || isBorderStyleUsed(RIGHT_BORDER)) {
	  obj.addProperty("borderRightStyleUsed", isBorderStyleUsed(RIGHT_BORDER));
	  tagOpen = 1;
	}

	if (xml || isBorderStyleUsed(TOP_BORDER)) {
	  obj.addProperty("borderTopStyleUsed", isBorderStyleUsed(TOP_BORDER));
	  tagOpen = 1;
	}
	
	if (xml || isBorderStyleUsed(BOTTOM_BORDER)) {
	  obj.addProperty("borderBottomStyleUsed", isBorderStyleUsed(BOTTOM_BORDER));
	  tagOpen = 1;
	}
	
	if (xml || isBorderColorUsed(LEFT_BORDER)) {
	  obj.addProperty("borderLeftColorUsed", isBorderColorUsed(LEFT_BORDER));
	  tagOpen = 1;
	}
	
	if (xml || isBorderColorUsed(RIGHT_BORDER)) {
	  obj.addProperty("borderRightColorUsed", isBorderColorUsed(RIGHT_BORDER));
	  tagOpen = 1;
	}

	if (xml || isBorderColorUsed(TOP_BORDER)) {
	  obj.addProperty("borderTopColorUsed", isBorderColorUsed(TOP_BORDER));
	  tagOpen = 1;
	}
	
	if (xml || isBorderColorUsed(BOTTOM_BORDER)) {
	  obj.addProperty("borderBottomColorUsed", isBorderColorUsed(BOTTOM_BORDER));
	  tagOpen = 1;
	}
	
	if (xml || isBorderWidthUsed(LEFT_BORDER)) {
	  obj.addProperty("borderLeftWidthUsed", isBorderWidthUsed(LEFT_BORDER));
	  tagOpen = 1;
	}
	
	if (xml || isBorderWidthUsed(RIGHT_BORDER)) {
	  obj.addProperty("borderRightWidthUsed", isBorderWidthUsed(RIGHT_BORDER));
	  tagOpen = 1;
	}

	if (xml || isBorderWidthUsed(TOP_BORDER)) {
	  obj.addProperty("borderTopWidthUsed", isBorderWidthUsed(TOP_BORDER));
	  tagOpen = 1;
	}
	
	if (xml || isBorderWidthUsed(BOTTOM_BORDER)) {
	  obj.addProperty("borderBottomWidthUsed", isBorderWidthUsed(BOTTOM_BORDER));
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
	
	// A style whose properties all equal their d_ defaults and carry no used bit writes nothing
	// and returns null, unless keepObjectIfEmpty asks for the empty node.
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

	// Types 3 and 4 skip this and reset to the custom defaults as they stand, such as those
	// recorded by a constructor or by mergeDefaults.
	if ((reset == 1) || (reset == 2)) {
	  resetCustomDefaultsToOriginalValues();
	}
  
	// Colors are rebuilt from the packed ints with new Color(int), giving opaque colors. The
	// setters mark everything used, which clearUsedBits undoes at the end.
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
	setBorderColor(ALL_BORDERS, new Color(d_borderColor));
	// The per-side values are set after the combined one, so each side ends with its own d_ value.
	setBorderColor(TOP_BORDER, new Color(d_borderTopColor));
	setBorderColor(LEFT_BORDER, new Color(d_borderLeftColor));
	setBorderColor(BOTTOM_BORDER, new Color(d_borderBottomColor));
	setBorderColor(RIGHT_BORDER, new Color(d_borderRightColor));
	setBorderWidth(ALL_BORDERS, d_borderWidth);
	setBorderWidth(TOP_BORDER, d_borderTopWidth);
	setBorderWidth(LEFT_BORDER, d_borderLeftWidth);
	setBorderWidth(BOTTOM_BORDER, d_borderBottomWidth);
	setBorderWidth(RIGHT_BORDER, d_borderRightWidth);
	setBorderStyle(LEFT_BORDER, d_borderLeftStyle);
	setBorderStyle(RIGHT_BORDER, d_borderRightStyle);
	setBorderStyle(TOP_BORDER, d_borderTopStyle);
	setBorderStyle(BOTTOM_BORDER, d_borderBottomStyle);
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

	// The default drill-out list is installed by reference.
	setDrillOutLinks(d_drillOutLinks);
	  
	// Clearing last leaves no property used, even though every setter above marked one.
	clearUsedBits();

	// listen to callbacks again...
	m_bUseCallback = true;
  }


  /**
   * Writes the style's BORDER_STYLE_ name. A value outside 0 to 7 writes no property.
   */
  private void addStyleToNode(ObjectNode obj, int style, String attrName) {
	if (style == BORDER_STYLE_NOT_USED) obj.addProperty(attrName, "BORDER_STYLE_NOT_USED");
	else if (style == BORDER_STYLE_SOLID) obj.addProperty(attrName, "BORDER_STYLE_SOLID");
	else if (style == BORDER_STYLE_DASH) obj.addProperty(attrName, "BORDER_STYLE_DASH");
	else if (style == BORDER_STYLE_DOT) obj.addProperty(attrName, "BORDER_STYLE_DOT");
	else if (style == BORDER_STYLE_DOT_DASH) obj.addProperty(attrName, "BORDER_STYLE_DOT_DASH");
	else if (style == BORDER_STYLE_DASH_DOT_DOT) obj.addProperty(attrName, "BORDER_STYLE_DASH_DOT_DOT");
	else if (style == BORDER_STYLE_DOUBLE) obj.addProperty(attrName, "BORDER_STYLE_DOUBLE");
	else if (style == BORDER_STYLE_NO_LINE) obj.addProperty(attrName, "BORDER_STYLE_NO_LINE");
  }


  /**
   * Maps a BORDER_STYLE_ name back to its code and sets it on the sides in the direction mask. An
   * unknown name changes nothing and marks nothing used.
   */
  private void applyStyleFromNode(int direction, String style) {
	if (style.equals("BORDER_STYLE_NOT_USED")) {
	  setBorderStyle(direction, BORDER_STYLE_NOT_USED);
	} else if (style.equals("BORDER_STYLE_SOLID")) {
	  setBorderStyle(direction, BORDER_STYLE_SOLID);
	} else if (style.equals("BORDER_STYLE_DASH")) {
	  setBorderStyle(direction, BORDER_STYLE_DASH);
	} else if (style.equals("BORDER_STYLE_DOT")) {
	  setBorderStyle(direction, BORDER_STYLE_DOT);
	} else if (style.equals("BORDER_STYLE_DOT_DASH")) {
	  setBorderStyle(direction, BORDER_STYLE_DOT_DASH);
	} else if (style.equals("BORDER_STYLE_DASH_DOT_DOT")) {
	  setBorderStyle(direction, BORDER_STYLE_DASH_DOT_DOT);
	} else if (style.equals("BORDER_STYLE_DOUBLE")) {
	  setBorderStyle(direction, BORDER_STYLE_DOUBLE);
	} else if (style.equals("BORDER_STYLE_NO_LINE")) {
	  setBorderStyle(direction, BORDER_STYLE_NO_LINE);
	}
  }

	/**
	 * Applies a compact state node written by getStateAsObjectNode against the same old state. For
	 * each property, a value key is applied through its setter, which marks it used. Without a
	 * value key, the old state's value is applied and the used flag then comes from the u key or,
	 * failing that, from the old state.
	 */
	public void setStateAsObjectNode(ObjectNode state, ViewStyle oldState)
	{
		// A null state changes nothing. A null oldState is replaced by a fresh default ViewStyle,
		// the same baseline getStateAsObjectNode uses.
		if( state == null ) return;
		// Only bold, italic, underline, foreground, background, per-side borders and drill-out
		// links are handled. Font name and size, alignment and the other properties are left
		// untouched. Callbacks stay on, so each change is reported if a callback is set.
		if( oldState == null) oldState = new ViewStyle();

		// Font bold
		PropertyNode p = state.getProperty( "d" );
		if( p != null ){
			// The used key is not read in this branch, since the writer sends a value only for a
			// used property and the setter marks it used.
			setFontBold( Utility.getValueAsBoolean( p ) );
		} else {
			// The old value is applied first and marks the property used, so the used flag set
			// next must come after it to take effect.
			setFontBold( oldState.isFontBold() );

			// Font bold used
			p = state.getProperty( "du" );
			if( p != null ){
				setFontBoldUsed( Utility.getValueAsBoolean( p ) );
			} else {
				setFontBoldUsed( oldState.isFontBoldUsed() );
			}
		}

		// Font italic
		p = state.getProperty( "i" );
		if( p != null ){
			setFontItalic( Utility.getValueAsBoolean( p ) );
		} else {
			setFontItalic( oldState.isFontItalic() );

			// Font italic used
			p = state.getProperty( "iu" );
			if( p != null ){
				setFontItalicUsed( Utility.getValueAsBoolean( p ) );
			} else {
				setFontItalicUsed( oldState.isFontItalicUsed() );
			}
		}

		// Underline
		p = state.getProperty( "u" );
		if( p != null ){
			setUnderline( Utility.getValueAsBoolean( p ) );
		} else {
			setUnderline( oldState.isUnderline() );

			// Underline Used
			p = state.getProperty( "uu" );
			if( p != null ){
				setUnderlineUsed( Utility.getValueAsBoolean( p ) );
			} else {
				setUnderlineUsed( oldState.isUnderlineUsed() );
			}
		}

		// Foreground
		p = state.getProperty( "f" );
		if( p != null ){
			setForeground( new Color( hexStringToInt( p.getValueAsString() ) ) );
		} else {
			setForeground( oldState.getForeground() );

			// Foreground Used
			p = state.getProperty( "fu" );
			if( p != null ){
				setForegroundUsed( Utility.getValueAsBoolean( p ) );
			} else {
				setForegroundUsed( oldState.isForegroundUsed() );
			}
		}

		// Background
		p = state.getProperty( "b" );
		// An empty b value stands for a null background, matching what the writer sends for one.
		if( p != null ){
			String colorString = p.getValueAsString();
			if( colorString != null && colorString.length() > 0 ){
				setBackground( new Color( hexStringToInt( p.getValueAsString() ) ) );
			} else {
				setBackground( null );
			}
		} else {
			setBackground( oldState.getBackground() );

			// Background Used
			p = state.getProperty( "bu" );
			if( p != null ){
				setBackgroundUsed( Utility.getValueAsBoolean( p ) );
			} else {
				setBackgroundUsed( oldState.isBackgroundUsed() );
			}
		}

		// BorderStyle - edge 2
		p = state.getProperty( "m" );
		if( p != null ){
			// Borders use the same scheme per side: m, n, p, q for the left, right, top and bottom
			// styles, r, s, t, v for colors, w, x, y, z for widths. Styles arrive as numbers here,
			// not as names.
			setBorderStyle( LEFT_BORDER, p.getValueAsInteger() );
		} else {
			setBorderStyle( LEFT_BORDER, oldState.getBorderStyle( LEFT_BORDER ) );

			// BorderStyle Used - edge 2
			p = state.getProperty( "mu" );
			if( p != null ){
				setBorderStyleUsed( LEFT_BORDER, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderStyleUsed( LEFT_BORDER, oldState.isBorderStyleUsed( LEFT_BORDER ) );
			}
		}

		// BorderStyle - edge 8
		p = state.getProperty( "n" );
		if( p != null ){
			setBorderStyle( RIGHT_BORDER, p.getValueAsInteger() );
		} else {
			setBorderStyle( RIGHT_BORDER, oldState.getBorderStyle( RIGHT_BORDER ) );

			// BorderStyle Used - edge 8
			p = state.getProperty( "nu" );
			if( p != null ){
				setBorderStyleUsed( RIGHT_BORDER, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderStyleUsed( RIGHT_BORDER, oldState.isBorderStyleUsed( RIGHT_BORDER ) );
			}
		}

		// BorderStyle - edge 1
		p = state.getProperty( "p" );
		if( p != null ){
			setBorderStyle( TOP_BORDER, p.getValueAsInteger() );
		} else {
			setBorderStyle( TOP_BORDER, oldState.getBorderStyle( TOP_BORDER ) );

			// BorderStyle Used - edge 1
			p = state.getProperty( "pu" );
			if( p != null ){
				setBorderStyleUsed( TOP_BORDER, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderStyleUsed( TOP_BORDER, oldState.isBorderStyleUsed( TOP_BORDER ) );
			}
		}

		// BorderStyle - edge 4
		p = state.getProperty( "q" );
		if( p != null ){
			setBorderStyle( BOTTOM_BORDER, p.getValueAsInteger() );
		} else {
			setBorderStyle( BOTTOM_BORDER, oldState.getBorderStyle( BOTTOM_BORDER ) );

			// BorderStyle Used - edge 4
			p = state.getProperty( "qu" );
			if( p != null ){
				setBorderStyleUsed( BOTTOM_BORDER, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderStyleUsed( BOTTOM_BORDER, oldState.isBorderStyleUsed( BOTTOM_BORDER ) );
			}
		}

		// BorderColor - edge 2
		p = state.getProperty( "r" );
		if( p != null ){
			setBorderColor( LEFT_BORDER, new Color( hexStringToInt( p.getValueAsString() ) ) );
		} else {
			setBorderColor( LEFT_BORDER, oldState.getBorderColor( LEFT_BORDER ) );

			// BorderColor Used - edge 2
			p = state.getProperty( "ru" );
			if( p != null ){
				setBorderColorUsed( LEFT_BORDER, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderColorUsed( LEFT_BORDER, oldState.isBorderColorUsed( LEFT_BORDER ) );
			}
		}

		// BorderColor - edge 8
		p = state.getProperty( "s" );
		if( p != null ){
			setBorderColor( RIGHT_BORDER, new Color( hexStringToInt( p.getValueAsString() ) ) );
		} else {
			setBorderColor( RIGHT_BORDER, oldState.getBorderColor( RIGHT_BORDER ) );

			// BorderColor Used - edge 8
			p = state.getProperty( "su" );
			if( p != null ){
				setBorderColorUsed( RIGHT_BORDER, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderColorUsed( RIGHT_BORDER, oldState.isBorderColorUsed( RIGHT_BORDER ) );
			}
		}

		// BorderColor - edge 1
		p = state.getProperty( "t" );
		if( p != null ){
			setBorderColor( TOP_BORDER, new Color( hexStringToInt( p.getValueAsString() ) ) );
		} else {
			setBorderColor( TOP_BORDER, oldState.getBorderColor( TOP_BORDER ) );

			// BorderColor Used - edge 1
			p = state.getProperty( "tu" );
			if( p != null ){
				setBorderColorUsed( TOP_BORDER, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderColorUsed( TOP_BORDER, oldState.isBorderColorUsed( TOP_BORDER ) );
			}
		}

		// BorderColor - edge 4
		p = state.getProperty( "v" );
		if( p != null ){
			setBorderColor( BOTTOM_BORDER, new Color( hexStringToInt( p.getValueAsString() ) ) );
		} else {
			setBorderColor( BOTTOM_BORDER, oldState.getBorderColor( BOTTOM_BORDER ) );

			// BorderColor Used - edge 4
			p = state.getProperty( "vu" );
			if( p != null ){
				setBorderColorUsed( BOTTOM_BORDER, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderColorUsed( BOTTOM_BORDER, oldState.isBorderColorUsed( BOTTOM_BORDER ) );
			}
		}

		// BorderWidth - edge 2
		p = state.getProperty( "w" );
		if( p != null ){
			setBorderWidth( LEFT_BORDER, p.getValueAsInteger() );
		} else {
			setBorderWidth( LEFT_BORDER, oldState.getBorderWidth( LEFT_BORDER ) );

			// BorderWidth Used - edge 2
			p = state.getProperty( "wu" );
			if( p != null ){
				setBorderWidthUsed( LEFT_BORDER, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderWidthUsed( LEFT_BORDER, oldState.isBorderWidthUsed( LEFT_BORDER ) );
			}
		}

		// BorderWidth - edge 8
		p = state.getProperty( "x" );
		if( p != null ){
			setBorderWidth( RIGHT_BORDER, p.getValueAsInteger() );
		} else {
			setBorderWidth( RIGHT_BORDER, oldState.getBorderWidth( RIGHT_BORDER ) );

			// BorderWidth Used - edge 8
			p = state.getProperty( "xu" );
			if( p != null ){
				setBorderWidthUsed( RIGHT_BORDER, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderWidthUsed( RIGHT_BORDER, oldState.isBorderWidthUsed( RIGHT_BORDER ) );
			}
		}

		// BorderWidth - edge 1
		p = state.getProperty( "y" );
		if( p != null ){
			setBorderWidth( TOP_BORDER, p.getValueAsInteger() );
		} else {
			setBorderWidth( TOP_BORDER, oldState.getBorderWidth( TOP_BORDER ) );

			// BorderWidth Used - edge 1
			p = state.getProperty( "yu" );
			if( p != null ){
				setBorderWidthUsed( TOP_BORDER, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderWidthUsed( TOP_BORDER, oldState.isBorderWidthUsed( TOP_BORDER ) );
			}
		}

		// BorderWidth - edge 4
		p = state.getProperty( "z" );
		if( p != null ){
			setBorderWidth( BOTTOM_BORDER, p.getValueAsInteger() );
		} else {
			setBorderWidth( BOTTOM_BORDER, oldState.getBorderWidth( BOTTOM_BORDER ) );

			// BorderWidth Used - edge 4
			p = state.getProperty( "zu" );
			if( p != null ){
				setBorderWidthUsed( BOTTOM_BORDER, Utility.getValueAsBoolean( p ) );
			} else {
				setBorderWidthUsed( BOTTOM_BORDER, oldState.isBorderWidthUsed( BOTTOM_BORDER ) );
			}
		}
		// Grab the DrillOutLink objects
		ContainerNode c = state.getContainer( "c" );
		// Links in c are appended to the current list, or to a new ArrayList if there is none. The
		// cu key is only read when c is absent.
		if( c != null ){
			List tempOutLinks = getDrillOutLinks();
			Enumeration e = c.getContainedObject();
			while( e.hasMoreElements() ){
				ObjectNode childNode = (ObjectNode) e.nextElement();
				DrillOutLink tempLink = new DrillOutLink( 0, null, null, null );
				if ( childNode != null ){
					tempLink.setStateAsObjectNode( childNode );
					if( tempOutLinks == null ){
						tempOutLinks = new ArrayList();
					}
					tempOutLinks.add( tempLink );
				}
			}
			setDrillOutLinks( tempOutLinks );
		} else {
			// Without c, the old state's list is installed by reference.
			setDrillOutLinks( oldState.getDrillOutLinks() );

			// DrillOutLinks Used
			p = state.getProperty( "cu" );
			if( p != null ){
				setDrillOutLinksUsed( Utility.getValueAsBoolean( p ) );
			} else {
				setDrillOutLinksUsed( oldState.isDrillOutLinksUsed() );
			}
		}
	}


	// Writes only what differs from oldStyle; returns null when nothing differs.
	public ObjectNode getStateAsObjectNode(String objName, ViewStyle oldStyle)
	{
		boolean dirty = false;
		// A null oldStyle is replaced by a fresh default ViewStyle, as setStateAsObjectNode does,
		// so both ends use the same baseline.
		if( oldStyle == null) oldStyle = new ViewStyle();

		// Each property writes at most one key: its value when used here and different from
		// oldStyle, otherwise its used flag when the used bits differ. For example, bold used and
		// true here against an old style with bold false writes d; bold unused here but used in
		// oldStyle writes du with false.
		ObjectNode n = new ObjectNode( objName );

		// Font bold
		if( isFontBoldUsed() && ( oldStyle.isFontBold() != isFontBold() ) ){
			n.addProperty( "d", Utility.getBooleanAsChar( isFontBold() ) );
			dirty = true;
		} else if( isFontBoldUsed() != oldStyle.isFontBoldUsed() ){
			n.addProperty( "du", Utility.getBooleanAsChar( isFontBoldUsed() ) );
			dirty = true;
		}

		// Font italic
		if( isFontItalicUsed() && ( oldStyle.isFontItalic() != isFontItalic() ) ){
			n.addProperty( "i", Utility.getBooleanAsChar( isFontItalic() ) );
			dirty = true;
		} else if( isFontItalicUsed() != oldStyle.isFontItalicUsed() ){
			n.addProperty( "iu", Utility.getBooleanAsChar( isFontItalicUsed() ) );
			dirty = true;
		}

		// Underline
		if( isUnderlineUsed() && ( oldStyle.isUnderline() != isUnderline() ) ){
			n.addProperty( "u", Utility.getBooleanAsChar( isUnderline() ) );
			dirty = true;
		} else if( isUnderlineUsed() != oldStyle.isUnderlineUsed() ){
			n.addProperty( "uu", Utility.getBooleanAsChar( isUnderlineUsed() ) );
			dirty = true;
		}

		// Background
		if( isBackgroundUsed() && !Utility.compareObj( oldStyle.getBackground(), getBackground() ) ){
			// A null background is sent as an empty string. Colors are compared with
			// Utility.compareObj.
			String s = "";
			if( getBackground() != null ){
				s = toHexString( getBackground().getRGB() );
			}
			n.addProperty( "b", s );
			dirty = true;
		} else if( isBackgroundUsed() != oldStyle.isBackgroundUsed() ){
			n.addProperty( "bu", Utility.getBooleanAsChar( isBackgroundUsed() ) );
			dirty = true;
		}

		// Foreground
		if( isForegroundUsed() && !Utility.compareObj( oldStyle.getForeground(), getForeground() ) ){
			n.addProperty( "f", toHexString( getForeground().getRGB() ) );
			dirty = true;
		} else if( isForegroundUsed() != oldStyle.isForegroundUsed() ){
			n.addProperty( "fu", Utility.getBooleanAsChar( isForegroundUsed() ) );
			dirty = true;
		}

		// BorderStyle - edge 2
		if( isBorderStyleUsed( LEFT_BORDER ) && ( oldStyle.getBorderStyle( LEFT_BORDER ) != getBorderStyle( LEFT_BORDER ) ) ){
			// Border styles go out as plain numbers.
			n.addProperty( "m", getBorderStyle( LEFT_BORDER ) );
			dirty = true;
		} else if( isBorderStyleUsed( LEFT_BORDER ) != oldStyle.isBorderStyleUsed( LEFT_BORDER ) ){
			n.addProperty( "mu", Utility.getBooleanAsChar( isBorderStyleUsed( LEFT_BORDER ) ) );
			dirty = true;
		}

		// BorderStyle - edge 8
		if( isBorderStyleUsed( RIGHT_BORDER ) && ( oldStyle.getBorderStyle( RIGHT_BORDER ) != getBorderStyle( RIGHT_BORDER ) ) ){
			n.addProperty( "n", getBorderStyle( RIGHT_BORDER ) );
			dirty = true;
		} else if( isBorderStyleUsed( RIGHT_BORDER ) != oldStyle.isBorderStyleUsed( RIGHT_BORDER ) ){
			n.addProperty( "nu", Utility.getBooleanAsChar( isBorderStyleUsed( RIGHT_BORDER ) ) );
			dirty = true;
		}

		// BorderStyle - edge 1
		if( isBorderStyleUsed( TOP_BORDER ) && ( oldStyle.getBorderStyle( TOP_BORDER ) != getBorderStyle( TOP_BORDER ) ) ){
			n.addProperty( "p", getBorderStyle( TOP_BORDER ) );
			dirty = true;
		} else if( isBorderStyleUsed( TOP_BORDER ) != oldStyle.isBorderStyleUsed( TOP_BORDER ) ){
			n.addProperty( "pu", Utility.getBooleanAsChar( isBorderStyleUsed( TOP_BORDER ) ) );
			dirty = true;
		}

		// BorderStyle - edge 4
		if( isBorderStyleUsed( BOTTOM_BORDER ) && ( oldStyle.getBorderStyle( BOTTOM_BORDER ) != getBorderStyle( BOTTOM_BORDER ) ) ){
			n.addProperty( "q", getBorderStyle( BOTTOM_BORDER ) );
			dirty = true;
		} else if( isBorderStyleUsed( BOTTOM_BORDER ) != oldStyle.isBorderStyleUsed( BOTTOM_BORDER ) ){
			n.addProperty( "qu", Utility.getBooleanAsChar( isBorderStyleUsed( BOTTOM_BORDER ) ) );
			dirty = true;
		}

		// BorderColor - edge 2
		if( isBorderColorUsed( LEFT_BORDER ) && !Utility.compareObj( oldStyle.getBorderColor( LEFT_BORDER ), getBorderColor( LEFT_BORDER ) ) ){
			n.addProperty( "r", toHexString( getBorderColor( LEFT_BORDER ).getRGB() ) );
			dirty = true;
		} else if( isBorderColorUsed( LEFT_BORDER ) != oldStyle.isBorderColorUsed( LEFT_BORDER ) ){
			n.addProperty( "ru", Utility.getBooleanAsChar( isBorderColorUsed( LEFT_BORDER ) ) );
			dirty = true;
		}

		// BorderColor - edge 8
		if( isBorderColorUsed( RIGHT_BORDER ) && !Utility.compareObj( oldStyle.getBorderColor( RIGHT_BORDER ), getBorderColor( RIGHT_BORDER ) ) ){
			n.addProperty( "s", toHexString( getBorderColor( RIGHT_BORDER ).getRGB() ) );
			dirty = true;
		} else if( isBorderColorUsed( RIGHT_BORDER ) != oldStyle.isBorderColorUsed( RIGHT_BORDER ) ){
			n.addProperty( "su", Utility.getBooleanAsChar( isBorderColorUsed( RIGHT_BORDER ) ) );
			dirty = true;
		}

		// BorderColor - edge 1
		if( isBorderColorUsed( TOP_BORDER ) && !Utility.compareObj( oldStyle.getBorderColor( TOP_BORDER ), getBorderColor( TOP_BORDER ) ) ){
			n.addProperty( "t", toHexString( getBorderColor( TOP_BORDER ).getRGB() ) );
			dirty = true;
		} else if( isBorderColorUsed( TOP_BORDER ) != oldStyle.isBorderColorUsed( TOP_BORDER ) ){
			n.addProperty( "tu", Utility.getBooleanAsChar( isBorderColorUsed( TOP_BORDER ) ) );
			dirty = true;
		}

		// BorderColor - edge 4
		if( isBorderColorUsed( BOTTOM_BORDER ) && !Utility.compareObj( oldStyle.getBorderColor( BOTTOM_BORDER ), getBorderColor( BOTTOM_BORDER ) ) ){
			n.addProperty( "v", toHexString( getBorderColor( BOTTOM_BORDER ).getRGB() ) );
			dirty = true;
		} else if( isBorderColorUsed( BOTTOM_BORDER ) != oldStyle.isBorderColorUsed( BOTTOM_BORDER ) ){
			n.addProperty( "vu", Utility.getBooleanAsChar( isBorderColorUsed( BOTTOM_BORDER ) ) );
			dirty = true;
		}

		// BorderWidth - edge 2
		if( isBorderWidthUsed( LEFT_BORDER ) && ( oldStyle.getBorderWidth( LEFT_BORDER ) != getBorderWidth( LEFT_BORDER ) ) ){
			n.addProperty( "w", getBorderWidth( LEFT_BORDER ) );
			dirty = true;
		} else if( isBorderWidthUsed( LEFT_BORDER ) != oldStyle.isBorderWidthUsed( LEFT_BORDER ) ){
			n.addProperty( "wu", Utility.getBooleanAsChar( isBorderWidthUsed( LEFT_BORDER ) ) );
			dirty = true;
		}

		// BorderWidth - edge 8
		if( isBorderWidthUsed( RIGHT_BORDER ) && ( oldStyle.getBorderWidth( RIGHT_BORDER ) != getBorderWidth( RIGHT_BORDER ) ) ){
			n.addProperty( "x", getBorderWidth( RIGHT_BORDER ) );
			dirty = true;
		} else if( isBorderWidthUsed( RIGHT_BORDER ) != oldStyle.isBorderWidthUsed( RIGHT_BORDER ) ){
			n.addProperty( "xu", Utility.getBooleanAsChar( isBorderWidthUsed( RIGHT_BORDER ) ) );
			dirty = true;
		}

		// BorderWidth - edge 1
		if( isBorderWidthUsed( TOP_BORDER ) && ( oldStyle.getBorderWidth( TOP_BORDER ) != getBorderWidth( TOP_BORDER ) ) ){
			n.addProperty( "y", getBorderWidth( TOP_BORDER ) );
			dirty = true;
		} else if( isBorderWidthUsed( TOP_BORDER )!= oldStyle.isBorderWidthUsed( TOP_BORDER) ){
			n.addProperty( "yu", Utility.getBooleanAsChar( isBorderWidthUsed( TOP_BORDER ) ) );
			dirty = true;
		}

		// BorderWidth - edge 4
		if( isBorderWidthUsed( BOTTOM_BORDER ) && ( oldStyle.getBorderWidth( BOTTOM_BORDER ) != getBorderWidth( BOTTOM_BORDER ) ) ){
			n.addProperty( "z", getBorderWidth( BOTTOM_BORDER ) );
			dirty = true;
		} else if( isBorderWidthUsed( BOTTOM_BORDER ) != oldStyle.isBorderWidthUsed( BOTTOM_BORDER ) ){
			n.addProperty( "zu", Utility.getBooleanAsChar( isBorderWidthUsed( BOTTOM_BORDER ) ) );
			dirty = true;
		}

		// Drill Out Links
		if( isDrillOutLinksUsed() && ( oldStyle.getDrillOutLinks() != getDrillOutLinks() ) ){
			// Links are compared by list reference. When the list is used and differs but yields
			// no link nodes, nothing is written, and the cu branch is not tried either, since it
			// is an else.
			boolean addThis = false;
			ContainerNode childList = null;
			if( getDrillOutLinks() != null ){
				Iterator iter = getDrillOutLinks().iterator();
				if( getDrillOutLinks().size() > 0 ){
					childList = new ContainerNode( "c" );
				}
				while( iter.hasNext() ){
					DrillOutLink temp = (DrillOutLink) iter.next();
					ObjectNode drillOutLinkNode = temp.getStateAsObjectNode();
					if( drillOutLinkNode != null){
						childList.addContainedObject( drillOutLinkNode );
						addThis = true;
					}
				}
			}
			if( addThis ){
				n.addContainer( childList );
				dirty = true;
			}
		} else if( isDrillOutLinksUsed() != oldStyle.isDrillOutLinksUsed() ){
			n.addProperty( "cu", Utility.getBooleanAsChar( isDrillOutLinksUsed() ) );
			dirty = true;
		}
		if( dirty ){
			return n;
		} else {
			return null;
		}
	}

   /**
    * Indices into m_propertyUsedFlags, 0 to 37. They follow their own order and do not match the
    * public property constants below: background is 0 in both, but the foreground bit is 1 while
    * FOREGROUND is 13.
    */
   private static final int BackgroundPropertyBit = 0;

   private static final int ForegroundPropertyBit = 1;

   private static final int HorizontalAlignmentPropertyBit = 2;

   private static final int VerticalAlignmentPropertyBit = 3;

   private static final int UnderlinePropertyBit = 4;

   private static final int DoubleUnderlinePropertyBit = 5;

   private static final int StrikeThroughPropertyBit = 6;

   private static final int WordWrapEnabledPropertyBit = 7;

   private static final int BorderColorPropertyBit = 8;

   private static final int BorderWidthPropertyBit = 9;

   private static final int BorderLeftStylePropertyBit = 10;

   private static final int BorderRightStylePropertyBit = 11;

   private static final int BorderTopStylePropertyBit = 12;

   private static final int BorderBottomStylePropertyBit = 13;

   private static final int FontNamePropertyBit = 14;

   private static final int FontSizePropertyBit = 15;

   private static final int FontBoldPropertyBit = 16;

   private static final int FontItalicPropertyBit = 17;

   private static final int SelectBackgroundPropertyBit = 18;

   private static final int SelectForegroundPropertyBit = 19;

   private static final int BorderTopColorPropertyBit = 20;

   private static final int BorderLeftColorPropertyBit = 21;

   private static final int BorderBottomColorPropertyBit = 22;

   private static final int BorderRightColorPropertyBit = 23;

   private static final int BorderTopWidthPropertyBit = 24;

   private static final int BorderLeftWidthPropertyBit = 25;

   private static final int BorderBottomWidthPropertyBit = 26;

   private static final int BorderRightWidthPropertyBit = 27;

   private static final int GraphicImageIndexPropertyBit = 28;

   private static final int GraphicImageTooltipPropertyBit = 29;

   private static final int CellEditStylePropertyBit = 30;

   private static final int EditBackgroundPropertyBit = 31;

   private static final int EditForegroundPropertyBit = 32;

   private static final int GraphicBarColorPropertyBit = 33;

   private static final int GraphicBarVisiblePropertyBit = 34;

   private static final int HPageBreakPropertyBit = 35;

   private static final int VPageBreakPropertyBit = 36;

   private static final int DrillOutLinksPropertyBit = 37;

   /**
    * Property identifiers passed to styleChanged and used as bit numbers by
    * createDifferencesBitSet, 0 to 38.
    */
   public static final int BACKGROUND = 0;

   public static final int BORDERBOTTOMSTYLE = 1;

   public static final int BORDERCOLOR = 2;

   public static final int BORDERLEFTSTYLE = 3;

   public static final int BORDERRIGHTSTYLE = 4;

   public static final int BORDERTOPSTYLE = 5;

   public static final int BORDERWIDTH = 6;

   public static final int DOUBLEUNDERLINE = 7;

   public static final int FONT = 8;

   public static final int FONTBOLD = 9;

   public static final int FONTITALIC = 10;

   public static final int FONTNAME = 11;

   public static final int FONTSIZE = 12;

   public static final int FOREGROUND = 13;

   public static final int HORIZONTALALIGNMENT = 14;

   public static final int STRIKETHROUGH = 15;

   public static final int UNDERLINE = 16;

   public static final int VERTICALALIGNMENT = 17;

   public static final int WORDWRAPENABLED = 18;

   public static final int SELECTBACKGROUND = 19;

   public static final int SELECTFOREGROUND = 20;

   public static final int BORDERTOPCOLOR = 21;

   public static final int BORDERLEFTCOLOR = 22;

   public static final int BORDERBOTTOMCOLOR = 23;

   public static final int BORDERRIGHTCOLOR = 24;

   public static final int BORDERTOPWIDTH = 25;

   public static final int BORDERLEFTWIDTH = 26;

   public static final int BORDERBOTTOMWIDTH = 27;

   public static final int BORDERRIGHTWIDTH = 28;

   public static final int GRAPHICIMAGEINDEX = 29;

   public static final int GRAPHICIMAGETOOLTIP = 30;

   public static final int CELLEDITSTYLE = 31;

   public static final int EDITBACKGROUND = 32;

   public static final int EDITFOREGROUND = 33;

   public static final int GRAPHICBARCOLOR = 34;

   public static final int GRAPHICBARVISIBLE = 35;

   public static final int HPAGEBREAK = 36;

   public static final int VPAGEBREAK = 37;

   public static final int DRILLOUTLINKS = 38;

   /**
    * One past DRILLOUTLINKS. It is the size of the differences BitSet and the upper bound checked
    * by createDifferencesBitSet(int).
    */
   protected static final int VIEWSTYLE_END = 39;

   /**
    * Side mask bits, combined by OR. ALL_BORDERS (15) is all four together.
    */
   public static final int TOP_BORDER = 1;

   public static final int LEFT_BORDER = 2;

   public static final int BOTTOM_BORDER = 4;

   public static final int RIGHT_BORDER = 8;

   public static final int ALL_BORDERS = 15;

   /**
    * Cell edit styles. setCellEditStyle accepts only these two values.
    */
   public static final int CELL_EDITABLE = 1;

   public static final int CELL_NOT_EDITABLE = 2;

   private static final String m_method_setBackground = "setBackground";

   private static final String m_method_setForeground = "setForeground";

   private static final String m_method_setSelectBackground = "setSelectBackground";

   private static final String m_method_setSelectForeground = "setSelectForeground";

   private static final String m_method_setBorderColor = "setBorderColor";

   private static final String m_method_setFont = "setFont";

   private static final String m_method_setFontName = "setFontName";

   /**
    * Same text as the method label setFontSize passes to ErrorHandler.log.
    */
   private static final String m_method_setFontSize = "public void setFontSize(int fontSize)";

   private static final String m_method_merge = "void merge(Mergeable from)";

   private static final String m_method_setEditForeground = "setEditForeground(Color foreground)";

   private static final String m_method_setGraphicBarColor = "setGraphicBarColor(Color color)";

   private static final String m_method_setCellEditStyle = "void setCellEditStyle(int style)";

   private static final String m_method_setGraphicImageTooltip = "void setGraphicImageTooltip(String tooltip)";

   private static final String m_method_resetToDefault = "void resetToDefault(int reset)";
}
