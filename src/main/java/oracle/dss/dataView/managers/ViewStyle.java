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
 * This is an Appearance that also keeps borders, edit and graphic settings, page breaks and
 * drill-out links. It holds a bit set recording which properties were explicitly used. The od_
 * fields hold values taken from a source appearance, and the d_ fields hold the current defaults.
 */
public class ViewStyle extends Appearance implements MergeableXML, Serializable, Cloneable {

    protected Color m_borderColor = Color.black;

    protected Color m_borderTopColor = Color.black;

    protected Color m_borderLeftColor = Color.black;

    protected Color m_borderBottomColor = Color.black;

    protected Color m_borderRightColor = Color.black;

    protected int m_borderWidth = 1;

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

    protected int m_graphicImageIndex = -1;

    protected String m_graphicImageTooltip = "";

    protected int m_cellEditStyle = 2;

    protected Color m_editBackground = Color.white;

    protected Color m_editForeground = Color.blue;

    protected Color m_graphicBarColor = Color.gray;

    protected boolean m_graphicBarVisible = false;

    protected boolean m_hPageBreak = false;

    protected boolean m_vPageBreak = false;

    protected List m_drillOutLinks = null;

    protected Font m_font = null;

    protected DataviewCommon m_view;

    protected int od_background;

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

    protected int d_background;

    protected int d_foreground;

    protected int d_selectBackground;

    protected int d_selectForeground;

    protected int d_horizontalAlignment;

    protected boolean d_underline;

    protected String d_fontName;

    protected int d_fontSize;

    protected boolean d_fontBold;

    protected boolean d_fontItalic;

    protected BitSet m_propertyUsedFlags;

    protected boolean m_bUseCallback = true;

    /**
     * This is the bit count for m_propertyUsedFlags and the range the constructors clear in
     * NoBitsSet. It is a mutable static, so changing it affects every later construction.
     */
    protected static int NumberOfPropertyBits = 38;

    /**
     * This is shared by all instances and is expected to hold no set bits. isAnythingOverridden
     * compares against it.
     */
    private static BitSet NoBitsSet = new BitSet();

    /**
     * Style 0 is Font.PLAIN, so this is Dialog, plain, 12 point. It is used whenever no font is
     * supplied.
     */
    private static Font defaultFont = new Font("Dialog", 0, 12);

    private boolean DEBUG = false;

    public static final int BORDER_STYLE_NOT_USED = 0;

    public static final int BORDER_STYLE_SOLID = 1;

    public static final int BORDER_STYLE_DASH = 2;

    public static final int BORDER_STYLE_DOT = 3;

    public static final int BORDER_STYLE_DOT_DASH = 4;

    public static final int BORDER_STYLE_DASH_DOT_DOT = 5;

    public static final int BORDER_STYLE_DOUBLE = 6;

    public static final int BORDER_STYLE_NO_LINE = 7;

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

    protected static final String m_version_2_2_0_11 = "2.2.0.11";

    protected static final String border_style_not_used = "BORDER_STYLE_NOT_USED";

    protected static final String border_style_solid = "BORDER_STYLE_SOLID";

    protected static final String border_style_dash = "BORDER_STYLE_DASH";

    protected static final String border_style_dot = "BORDER_STYLE_DOT";

    protected static final String border_style_dot_dash = "BORDER_STYLE_DOT_DASH";

    protected static final String border_style_dash_dot_dot = "BORDER_STYLE_DASH_DOT_DOT";

    protected static final String border_style_double = "BORDER_STYLE_DOUBLE";

    protected static final String border_style_no_line = "BORDER_STYLE_NO_LINE";

    public static final String left = "LEFT";

    public static final String center = "CENTER";

    public static final String right = "RIGHT";

    public static final String leading = "LEADING";

    protected static final String top = "TOP";

    protected static final String bottom = "BOTTOM";

    protected static final String cell_editable = "CELL_EDITABLE";

    protected static final String cell_not_editable = "CELL_NOT_EDITABLE";

    protected static final String NAME_VIEWSTYLE = "ViewStyle";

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

    protected static final String DRILL_OUT_LINKS_NAME = "DrillOutLinks";

    protected boolean m_underline;

    protected boolean m_doubleUnderline;

    protected boolean m_strikeThrough;

    protected boolean m_wordWrapEnabled;

    /**
     * This reports whether any property has been marked as used on this style.
     */
    public boolean isAnythingOverridden() {
        // BitSet.equals compares only which bits are set, not capacity, so this is true exactly
        // when at least one property-used bit is set. m_propertyUsedFlags must be non-null; every
        // constructor shown sets it.
        return !m_propertyUsedFlags.equals(NoBitsSet);
    }

    @Override
    public Object clone() {
        // Justification is converted to the Java alignment form before it is passed in, which
        // matches what the ViewStyle constructors store.
        ViewStyle clonedStyle = new ViewStyle(getBackground(), getForeground(), getFont(), DataviewUtils.convertHorizAlignToJava(getHorizontalJustify()), DataviewUtils.convertVertAlignToJava(getVerticalJustify()), m_underline, m_doubleUnderline, m_strikeThrough, m_wordWrapEnabled, m_borderColor, m_borderWidth, m_borderLeftStyle, m_borderRightStyle, m_borderTopStyle, m_borderBottomStyle, getSelectBackground(), getSelectForeground());
        // While the copy is being filled, its m_bUseCallback is false. It is set back to true at
        // the end, so any setter that checks the flag sees false only during copying.
        clonedStyle.m_bUseCallback = false;
        clonedStyle._copyDefaults(this);
        clonedStyle.setInsets(getInsets());
        clonedStyle.setReadingDirection(getReadingDirection());
        clonedStyle.setBorderPainter(getBorderPainter());
        clonedStyle.setErrorHandler(getErrorHandler());
        // Each side is copied on its own (1 top, 2 left, 4 bottom, 8 right) so that sides with
        // different widths or colours keep their own values.
        clonedStyle.setBorderWidth(1, getBorderWidth(1));
        clonedStyle.setBorderWidth(2, getBorderWidth(2));
        clonedStyle.setBorderWidth(4, getBorderWidth(4));
        clonedStyle.setBorderWidth(8, getBorderWidth(8));
        clonedStyle.setBorderColor(1, getBorderColor(1));
        clonedStyle.setBorderColor(2, getBorderColor(2));
        clonedStyle.setBorderColor(4, getBorderColor(4));
        clonedStyle.setBorderColor(8, getBorderColor(8));
        clonedStyle.setGraphicImageIndex(getGraphicImageIndex());
        clonedStyle.setGraphicImageTooltip(getGraphicImageTooltip());
        clonedStyle.setCellEditStyle(getCellEditStyle());
        clonedStyle.m_editBackground = m_editBackground;
        clonedStyle.m_editForeground = m_editForeground;
        clonedStyle.m_graphicBarColor = m_graphicBarColor;
        clonedStyle.m_graphicBarVisible = m_graphicBarVisible;
        clonedStyle.m_hPageBreak = m_hPageBreak;
        clonedStyle.m_vPageBreak = m_vPageBreak;
        // This shares the same List reference, so a change made to the list through either style
        // is visible through both.
        clonedStyle.m_drillOutLinks = m_drillOutLinks;
        // This comes after the individual setters so that the copy ends with the source's flags,
        // whatever those setters recorded along the way.
        clonedStyle.setPropertyUsedFlags(getPropertyUsedFlags());
        clonedStyle.setBorderApplied(isBorderApplied());
        clonedStyle.setBorderPainter(this.getBorderPainter());
        clonedStyle.m_bUseCallback = true;
        return clonedStyle;
    }

    /**
     * This builds a style purely from defaults, with no view and no properties marked as used.
     */
    public ViewStyle() {
        // NoBitsSet is a single static shared by every instance. Each construction clears bits 0
        // to NumberOfPropertyBits-1 so it stays the empty reference used by isAnythingOverridden.
        for (int i = 0; i < NumberOfPropertyBits; i++) {
            NoBitsSet.clear(i);
        }
        m_propertyUsedFlags = new BitSet(NumberOfPropertyBits);
        // This runs before the d_ and od_ fields are read below, so those fields hold whatever
        // initDefaults assigned.
        initDefaults();
        super.setBackground(getDefaultBackground());
        super.setForeground(getDefaultForeground());
        super.setSelectBackground(getDefaultSelectBackground());
        super.setSelectForeground(getDefaultSelectForeground());
        super.setHorizontalJustify(3);
        super.setVerticalJustify(1);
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
        setBorder();
    }

    /**
     * init runs before initDefaults here. Any od_ value left by initDefaults survives only where
     * the appearance returns null for that colour or font.
     */
    public ViewStyle(DataviewCommon view, Appearance appearance) {
        for (int i = 0; i < NumberOfPropertyBits; i++) {
            NoBitsSet.clear(i);
        }
        init(view, appearance);
        initDefaults();
        Color color = appearance.getBackground();
        if (color != null) {
            // getRGB packs alpha, red, green and blue into one int. For example, opaque red is
            // 0xFFFF0000, which is -65536.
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
        // This is stored in Java alignment form, not in the Appearance justify form.
        od_horizontalAlignment = DataviewUtils.convertHorizAlignToJava(appearance.getHorizontalJustify());
        color = appearance.getSelectBackground();
        if (color != null) {
            od_selectBackground = color.getRGB();
        }
        color = appearance.getSelectForeground();
        if (color != null) {
            od_selectForeground = color.getRGB();
        }
        // The current defaults start equal to the values taken from the appearance.
        d_background = od_background;
        d_fontBold = od_fontBold;
        d_fontItalic = od_fontItalic;
        d_fontName = od_fontName;
        d_fontSize = od_fontSize;
        d_foreground = od_foreground;
        d_horizontalAlignment = od_horizontalAlignment;
        d_selectBackground = od_selectBackground;
        d_selectForeground = od_selectForeground;
        setBorder();
    }

    /**
     * This copies another ViewStyle, including its per-side borders and property-used flags, and
     * binds the copy to the given view.
     */
    public ViewStyle(DataviewCommon view, ViewStyle viewStyle) {
        for (int i = 0; i < NumberOfPropertyBits; i++) {
            NoBitsSet.clear(i);
        }
        init(view, viewStyle);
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
        // side masks: 1 top, 2 left, 4 bottom, 8 right, 15 all
        m_borderWidth = viewStyle.getBorderWidth(15);
        m_borderTopWidth = viewStyle.getBorderWidth(1);
        m_borderLeftWidth = viewStyle.getBorderWidth(2);
        m_borderBottomWidth = viewStyle.getBorderWidth(4);
        m_borderRightWidth = viewStyle.getBorderWidth(8);
        // Mask 15 asks for the value covering all sides at once.
        m_borderColor = viewStyle.getBorderColor(15);
        m_borderTopColor = viewStyle.getBorderColor(1);
        m_borderLeftColor = viewStyle.getBorderColor(2);
        m_borderBottomColor = viewStyle.getBorderColor(4);
        m_borderRightColor = viewStyle.getBorderColor(8);
        m_borderTopStyle = viewStyle.getBorderStyle(1);
        m_borderLeftStyle = viewStyle.getBorderStyle(2);
        m_borderBottomStyle = viewStyle.getBorderStyle(4);
        m_borderRightStyle = viewStyle.getBorderStyle(8);
        // This replaces the empty flag set created by init with the source's flags.
        setPropertyUsedFlags(viewStyle.getPropertyUsedFlags());
        setBorder();
    }

    /**
     * This takes colours, fonts, justification, insets, reading direction and border painter from
     * the appearance. A null font falls back to Dialog plain 12 before its name, size, bold and
     * italic are read.
     */
    protected void init(DataviewCommon view, Appearance appearance) {
        m_view = view;
        // These calls go to super, so any override of these setters in this class or a subclass is
        // bypassed.
        super.setForeground(appearance.getForeground());
        super.setBackground(appearance.getBackground());
        super.setSelectForeground(appearance.getSelectForeground());
        super.setSelectBackground(appearance.getSelectBackground());
        m_font = appearance.getFont();
        if (m_font == null) {
            m_font = defaultFont;
        }
        super.setFont(m_font);
        m_fontName = m_font.getName();
        m_fontSize = m_font.getSize();
        m_fontBold = m_font.isBold();
        m_fontItalic = m_font.isItalic();
        setSelectFont(appearance.getSelectFont());
        // These calls do not use super, so an override of these setters in this class or a
        // subclass does apply.
        setHorizontalJustify(appearance.getHorizontalJustify());
        setVerticalJustify(appearance.getVerticalJustify());
        setInsets(appearance.getInsets());
        setReadingDirection(appearance.getReadingDirection());
        setBorderPainter(appearance.getBorderPainter());
        // This always starts with an empty flag set, so overrides recorded on the source are
        // dropped unless the caller copies them afterwards, as the ViewStyle copy constructor
        // does.
        m_propertyUsedFlags = new BitSet(NumberOfPropertyBits);
    }
}
