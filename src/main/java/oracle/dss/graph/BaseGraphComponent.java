/*
 * Supplies the shared vocabulary that graph components use to move settings between integer codes
 * and XML text. It holds paired int constants and string names for each enumerated setting,
 * attribute-name strings, and conversion helpers. The constructor binds each component to its
 * Graph and caches that graph's PFJ object, which subclasses reach through the protected fields.
 * The alignment helpers translate in both directions between javax.swing.SwingConstants values and
 * this class's own HA_ and VA_ codes, and between Swing values and alignment names. The colour
 * helpers turn an RGB int into a '#'-prefixed hex string and back, and the line-style helpers map
 * LS_ codes to and from their names.
 */
package oracle.dss.graph;

import javax.swing.SwingConstants;

import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * Most int codes below are paired with a string constant that holds the code's name, so a value
 * can be written as readable text and matched back with equals. The strings are protected, while
 * most int codes are public.
 */
public abstract class BaseGraphComponent extends BaseGraphXML {

    /**
     * The DY2_ codes are not ordered by name: FALSE is 0, TRUE is 1 and AUTO_ASSIGN is 2. Code
     * must compare against these constants rather than treat the value as a boolean.
     */
    public static final int DY2_TRUE = 1;
    public static final int DY2_FALSE = 0;
    public static final int DY2_AUTO_ASSIGN = 2;

    protected static final String dy2_true = "DY2_TRUE";
    protected static final String dy2_false = "DY2_FALSE";
    protected static final String dy2_auto_assign = "DY2_AUTO_ASSIGN";

    /**
     * Font-style codes are bit combinations of ITALIC (1), BOLD (2) and UNDERLINE (4). For
     * example, BOLD | UNDERLINE is 2 + 4 = 6, which is FS_BOLD_UNDERLINE, and all three together
     * give 7.
     */
    public static final int FS_PLAIN = 0;
    public static final int FS_ITALIC = 1;
    public static final int FS_BOLD = 2;
    public static final int FS_ITALIC_BOLD = 3;
    public static final int FS_UNDERLINE = 4;
    public static final int FS_ITALIC_UNDERLINE = 5;
    public static final int FS_BOLD_UNDERLINE = 6;
    public static final int FS_BOLD_ITALIC_UNDERLINE = 7;

    protected static final String fs_plain = "FS_PLAIN";
    protected static final String fs_italic = "FS_ITALIC";
    protected static final String fs_bold = "FS_BOLD";
    protected static final String fs_italic_bold = "FS_ITALIC_BOLD";
    protected static final String fs_underline = "FS_UNDERLINE";
    protected static final String fs_italic_underline = "FS_ITALIC_UNDERLINE";
    protected static final String fs_bold_underline = "FS_BOLD_UNDERLINE";
    protected static final String fs_bold_italic_underline =
        "FS_BOLD_ITALIC_UNDERLINE";

    /**
     * Fill-type codes start at 1. Their values overlap the fit-line codes further down (FT_COLOR
     * and FT_LINEAR are both 1), so the two groups share a prefix but their values must not be
     * mixed.
     */
    public static final int FT_COLOR = 1;
    public static final int FT_GRADIENT = 2;
    public static final int FT_TEXTURE = 3;

    protected static final String ft_color = "FT_COLOR";
    protected static final String ft_gradient = "FT_GRADIENT";
    protected static final String ft_texture = "FT_TEXTURE";

    /**
     * Gradient directions 5 and 7 each have two names: GD_DIAGONAL_45 equals GD_DOWN_LEFT, and
     * GD_DIAGONAL_135 equals GD_DOWN_RIGHT. A Java switch over these codes therefore cannot list
     * both names of a pair as separate case labels.
     */
    public static final int GD_RIGHT = 1;
    public static final int GD_LEFT = 2;
    public static final int GD_DOWN = 3;
    public static final int GD_UP = 4;
    public static final int GD_DOWN_LEFT = 5;
    public static final int GD_DIAGONAL_45 = 5;
    public static final int GD_UP_LEFT = 6;
    public static final int GD_DOWN_RIGHT = 7;
    public static final int GD_DIAGONAL_135 = 7;
    public static final int GD_UP_RIGHT = 8;
    public static final int GD_RADIAL = 9;
    public static final int GD_RADIAL_TOP_LEFT = 10;
    public static final int GD_RADIAL_TOP_RIGHT = 11;
    public static final int GD_RADIAL_BOTTOM_LEFT = 12;
    public static final int GD_RADIAL_BOTTOM_RIGHT = 13;

    /**
     * The string list keeps separate names for the aliased directions, so two different strings
     * map to the same int code 5 or 7. Turning such an int back into a string has to pick one of
     * the two.
     */
    protected static final String gd_right = "GD_RIGHT";
    protected static final String gd_left = "GD_LEFT";
    protected static final String gd_down = "GD_DOWN";
    protected static final String gd_up_left = "GD_UP_LEFT";
    protected static final String gd_up = "GD_UP";
    protected static final String gd_down_left = "GD_DOWN_LEFT";
    protected static final String gd_radial = "GD_RADIAL";
    protected static final String gd_down_right = "GD_DOWN_RIGHT";
    protected static final String gd_up_right = "GD_UP_RIGHT";
    protected static final String gd_radial_top_right = "GD_RADIAL_TOP_RIGHT";
    protected static final String gd_radial_bottom_right =
        "GD_RADIAL_BOTTOM_RIGHT";
    protected static final String gd_radial_top_left = "GD_RADIAL_TOP_LEFT";
    protected static final String gd_radial_bottom_left =
        "GD_RADIAL_BOTTOM_LEFT";
    protected static final String gd_diagonal_45 = "GD_DIAGONAL_45";
    protected static final String gd_diagonal_135 = "GD_DIAGONAL_135";

    public static final int GS_GRID = 0;
    public static final int GS_EXTENDED = 1;
    public static final int GS_IN = 2;
    public static final int GS_OUT = 3;
    public static final int GS_SPAN = 4;

    protected static final String gs_grid = "GS_GRID";
    protected static final String gs_extended = "GS_EXTENDED";
    protected static final String gs_in = "GS_IN";
    protected static final String gs_out = "GS_OUT";
    protected static final String gs_span = "GS_SPAN";

    /**
     * Internal horizontal-alignment codes, kept protected. HA_INVALID (-1) is what
     * convertSwingHAlignmentToPFJ returns for a Swing value it has no mapping for.
     */
    protected static final int HA_INVALID = -1;
    protected static final int HA_LEFT = 0;
    protected static final int HA_CENTER = 1;
    protected static final int HA_RIGHT = 2;
    protected static final int HA_START = 3;

    /**
     * Alignment names are plain words rather than prefixed constant names. Because ha_center and
     * va_center hold the same text, the text alone does not say which axis it belongs to.
     */
    protected static final String ha_left = "LEFT";
    protected static final String ha_center = "CENTER";
    protected static final String ha_right = "RIGHT";
    protected static final String ha_leading = "LEADING";

    public static final int LD_VALUE = 0;
    public static final int LD_PERCENT = 1;
    public static final int LD_TEXT = 2;
    public static final int LD_TEXT_PERCENT = 3;

    protected static final String ld_value = "LD_VALUE";
    protected static final String ld_percent = "LD_PERCENT";
    protected static final String ld_text = "LD_TEXT";
    protected static final String ld_text_percent = "LD_TEXT_PERCENT";

    /**
     * Legend-orientation codes run VERTICAL 0, HORIZONTAL 1, AUTOMATIC 2, which is the reverse of
     * their declaration order.
     */
    public static final int LO_AUTOMATIC = 2;
    public static final int LO_HORIZONTAL = 1;
    public static final int LO_VERTICAL = 0;

    protected static final String lo_automatic = "LO_AUTOMATIC";
    protected static final String lo_horizontal = "LO_HORIZONTAL";
    protected static final String lo_vertical = "LO_VERTICAL";

    public static final int LAP_TOP = 0;
    public static final int LAP_BOTTOM = 1;
    public static final int LAP_RIGHT = 2;
    public static final int LAP_LEFT = 3;

    protected static final String lap_top = "LAP_TOP";
    protected static final String lap_bottom = "LAP_BOTTOM";
    protected static final String lap_right = "LAP_RIGHT";
    protected static final String lap_left = "LAP_LEFT";

    public static final int AP_NEVER = 0;
    public static final int AP_ALWAYS = 1;

    protected static final String ap_never = "AP_NEVER";
    protected static final String ap_always = "AP_ALWAYS";

    public static final int LTP_ON_RIGHT = 0;
    public static final int LTP_ON_LEFT = 1;
    public static final int LTP_BELOW = 2;
    public static final int LTP_ABOVE = 3;
    public static final int LTP_ON_MARKER = 4;

    protected static final String ltp_on_right = "LTP_ON_RIGHT";
    protected static final String ltp_on_left = "LTP_ON_LEFT";
    protected static final String ltp_below = "LTP_BELOW";
    protected static final String ltp_above = "LTP_ABOVE";
    protected static final String ltp_on_marker = "LTP_ON_MWRKER";

    /**
     * MS_AUTOMATIC is -1, below MS_NONE, so a range check that starts at zero would reject it.
     */
    public static final int MS_AUTOMATIC = -1;
    public static final int MS_NONE = 0;
    public static final int MS_SQUARE = 1;
    public static final int MS_CIRCLE = 2;
    public static final int MS_DIAMOND = 3;
    public static final int MS_PLUS = 4;
    public static final int MS_TRIANGLE_DOWN = 5;
    public static final int MS_TRIANGLE_UP = 6;

    protected static final String ms_automatic = "MS_AUTOMATIC";
    protected static final String ms_none = "MS_NONE";
    protected static final String ms_square = "MS_SQUARE";
    protected static final String ms_circle = "MS_CIRCLE";
    protected static final String ms_diamond = "MS_DIAMOND";
    protected static final String ms_plus = "MS_PLUS";
    protected static final String ms_triangle_down = "MS_TRIANGLE_DOWN";
    protected static final String ms_triangle_up = "MS_TRIANGLE_UP";

    public static final int MT_DEFAULT = 0;
    public static final int MT_BAR = 1;
    public static final int MT_MARKER = 2;
    public static final int MT_AREA = 3;

    protected static final String mt_default = "MT_DEFAULT";
    protected static final String mt_bar = "MT_BAR";
    protected static final String mt_marker = "MT_MARKER";
    protected static final String mt_area = "MT_AREA";

    public static final int MTP_CUSTOM = 0;
    public static final int MTP_OUTSIDE_MAX = 1;
    public static final int MTP_ON_MAXEDGE = 2;
    public static final int MTP_INSIDE_MAX = 3;
    public static final int MTP_CENTER = 4;
    public static final int MTP_INSIDE_MIN = 5;

    protected static final String mtp_custom = "MTP_CUSTOM";
    protected static final String mtp_outside_max = "MTP_OUTSIDE_MAX";
    protected static final String mtp_on_maxedge = "MTP_ON_MAXEDGE";
    protected static final String mtp_inside_max = "MTP_INSIDE_MAX";
    protected static final String mtp_center = "MTP_CENTER";
    protected static final String mtp_inside_min = "MTP_INSIDE_MIN";

    /**
     * Texture display codes: TILED is 0 and STRETCHED is 1, even though they are declared the
     * other way round.
     */
    public static final int TDM_STRETCHED = 1;
    public static final int TDM_TILED = 0;

    protected static final String tdm_stretched = "TDM_STRETCHED";
    protected static final String tdm_tiled = "TDM_TILED";

    public static final int TLS_NOSKIP = 0;
    public static final int TLS_AUTOMATIC = 1;
    public static final int TLS_MANUAL = 2;

    protected static final String tls_noskip = "TLS_NOSKIP";
    protected static final String tls_automatic = "TLS_AUTOMATIC";
    protected static final String tls_manual = "TLS_MANUAL";

    /**
     * Text-rotation and axis-rotation codes share the values 0, 1 and 2 with matching 90 and 270
     * degree names. Each group keeps its own strings, so the name written depends on which group a
     * setting belongs to.
     */
    public static final int TR_HORIZ = 0;
    public static final int TR_HORIZ_ROTATE_90 = 1;
    public static final int TR_HORIZ_ROTATE_270 = 2;

    protected static final String tr_horiz = "TR_HORIZ";
    protected static final String tr_horiz_rotate_90 = "TR_HORIZ_ROTATE_90";
    protected static final String tr_horiz_rotate_270 = "TR_HORIZ_ROTATE_270";

    public static final int AR_NO_ROTATE = 0;
    public static final int AR_HORIZ_ROTATE_90 = 1;
    public static final int AR_HORIZ_ROTATE_270 = 2;

    protected static final String ar_no_rotate = "AR_NO_ROTATE";
    protected static final String ar_horiz_rotate_90 = "AR_HORIZ_ROTATE_90";
    protected static final String ar_horiz_rotate_270 = "AR_HORIZ_ROTATE_270";

    /**
     * VA_INVALID (-1) is what convertSwingVAlignmentToPFJ returns for any Swing value other than
     * TOP, CENTER or BOTTOM.
     */
    protected static final int VA_INVALID = -1;
    protected static final int VA_TOP = 0;
    protected static final int VA_CENTER = 1;
    protected static final int VA_BOTTOM = 2;

    protected static final String va_top = "TOP";
    protected static final String va_center = "CENTER";
    protected static final String va_bottom = "BOTTOM";

    /**
     * Value-field indexes 0 to 4 have no string names in this class.
     */
    public static final int VF_X1 = 0;
    public static final int VF_Y1 = 1;
    public static final int VF_Y2 = 2;
    public static final int VF_Z = 3;
    public static final int VF_STOCK_VOLUME = 4;

    public static final int AL_LEFT = 0;
    public static final int AL_RIGHT = 1;
    public static final int AL_BOTH = 2;

    protected static final String al_left = "AL_LEFT";
    protected static final String al_right = "AL_RIGHT";
    protected static final String al_both = "AL_BOTH";

    /**
     * Fit-line codes are not contiguous (NONE 0, LINEAR 1, LOGARITHMIC 5, EXPONENTIAL 8), so they
     * cannot serve as indexes into a four-entry table.
     */
    public static final int FT_NONE = 0;
    public static final int FT_LINEAR = 1;
    public static final int FT_LOGARITHMIC = 5;
    public static final int FT_EXPONENTIAL = 8;

    protected static final String ft_none = "FT_NONE";
    protected static final String ft_linear = "FT_LINEAR";
    protected static final String ft_logarithmic = "FT_LOGARITHMIC";
    protected static final String ft_exponential = "FT_EXPONENTIAL";

    public static final int LP_NO_LABELS = 0;

    public static final int LP_OUTSIDE_WITH_FEELER = 1;
    public static final int LP_OUTSIDE_WITHOUT_FEELER = 2;
    public static final int LP_INSIDE = 3;

    protected static final String lp_no_labels = "LP_NO_LABELS";
    protected static final String lp_outside_with_feeler =
        "LP_OUTSIDE_WITH_FEELER";
    protected static final String lp_outside_without_feeler =
        "LP_OUTSIDE_WITHOUT_FEELER";
    protected static final String lp_inside = "LP_INSIDE";

    /**
     * Line-style codes 0 to 3 are the same values that convertLineStyleToString and
     * convertLineStyleToInt spell out as literals. Changing a value here therefore requires
     * changing those methods too.
     */
    public static final int LS_SOLID = 0;
    public static final int LS_DASH = 1;
    public static final int LS_DOTTED = 2;
    public static final int LS_DASH_DOT = 3;

    protected static final String ls_solid = "LS_SOLID";
    protected static final String ls_dash = "LS_DASH";
    protected static final String ls_dotted = "LS_DOTTED";
    protected static final String ls_dash_dot = "LS_DASH_DOT";

    public final static int LEGENDMARKERSLIMIT = 9999;
    public static final int QUADRANTLINEVALUELIMIT = 10;

    // Attributes
    protected static final String a_assignedToY2 = "assignedToY2";
    protected static final String a_axisMaxAutoScaled = "axisMaxAutoScaled";
    protected static final String a_axisMaxValue = "axisMaxValue";
    protected static final String a_axisMinAutoScaled = "axisMinAutoScaled";
    protected static final String a_axisMinValue = "axisMinValue";
    protected static final String a_borderColor = "borderColor";
    protected static final String a_color = "color";
    protected static final String a_fillColor = "fillColor";
    protected static final String a_horizontalAlignment = "horizontalAlignment";
    protected static final String a_verticalAlignment = "verticalAlignment";
    protected static final String a_labelPosition = "labelPosition";
    protected static final String a_lineColor = "lineColor";
    protected static final String a_lineWidth = "lineWidth";
    protected static final String a_logarithmicBase = "logarithmicBase";
    protected static final String a_majorTickStep = "majorTickStep";
    protected static final String a_majorTickStepAutomatic =
        "majorTickStepAutomatic";
    protected static final String a_markerShape = "markerShape";
    protected static final String a_markerTextPlace = "markerTextPlace";
    protected static final String a_markerType = "markerType";
    protected static final String a_position = "position";
    protected static final String a_scaledLogarithmic = "scaledLogarithmic";
    protected static final String a_text = "text";
    protected static final String a_textRotation = "textRotation";
    protected static final String a_automaticRotation = "automaticRotation";
    protected static final String a_tickLabelSkipCount = "tickLabelSkipCount";
    protected static final String a_tickLabelSkipFirst = "tickLabelSkipFirst";
    protected static final String a_tickLabelSkipMode = "tickLabelSkipMode";
    protected static final String a_value = "value";
    protected static final String a_visible = "visible";
    protected static final String a_skippedWithLabels = "skippedWithLabels";
    protected static final String a_textFittingAutomatic =
        "textFittingAutomatic";
    protected static final String a_tickLabelStaggered = "tickLabelStaggered";
    protected static final String a_tickLabelWrapped = "tickLabelWrapped";
    protected static final String a_wordWrapEnabled = "wordWrapEnabled";
    protected static final String a_axisAutoScaledFromZero =
        "axisAutoScaledFromZero";
    protected static final String a_tickStyle = "tickStyle";
    protected static final String a_borderTransparent = "borderTransparent";
    protected static final String a_fillTransparent = "fillTransparent";
    protected static final String a_markersPerRowAutomatic =
        "markersPerRowAutomatic";
    protected static final String a_legendMarkersPerRow = "legendMarkersPerRow";
    protected static final String a_legendTextPosition = "legendTextPosition";
    protected static final String a_legendOrientation = "legendOrientation";
    protected static final String a_backGround = "backGround";
    protected static final String a_markerTextAngleDefault =
        "markerTextAngleDefault";
    protected static final String a_markerTextRadiusDefault =
        "markerTextRadiusDefault";
    protected static final String a_textType = "textType";
    protected static final String a_height = "height";
    protected static final String a_width = "width";
    protected static final String a_x = "x";
    protected static final String a_y = "y";
    protected static final String a_markerSize = "markerSize";
    protected static final String a_quadrantLineCountX = "quadrantLineCountX";
    protected static final String a_quadrantLineCountY = "quadrantLineCountY";
    /**
     * Unlike the other attribute names, the two quadrant line value names begin with an upper-case
     * Q. Case-sensitive lookups must use these constants rather than retyping the text.
     */
    protected static final String a_quadrantLineValueX = "QuadrantLineValueX";
    protected static final String a_quadrantLineValueY = "QuadrantLineValueY";
    protected static final String a_lineIndex = "lineIndex";
    protected static final String a_sharePanelProperties =
        "sharePanelProperties";
    protected static final String a_fitlineType = "fitlineType";
    protected static final String a_pieSliceExplode = "pieSliceExplode";
    protected static final String a_transparent = "transparent";

    protected static final String a_borderUsingDefaults =
        "borderUsingDefaults";
    protected static final String a_defaultBorderColor = "defaultBorderColor";
    protected static final String a_defaultBorderTransparent =
        "defaultBorderTransparent";
    protected static final String a_defaultColor = "defaultColor";
    protected static final String a_defaultMarkerType = "defaultMarkerType";
    protected static final String a_defaultMarkerShape = "defaultMarkerShape";
    protected static final String a_defaultLineWidth = "defaultLineWidth";
    protected static final String a_defaultAssignedToY2 =
        "defaultAssignedToY2";
    protected static final String a_defaultFitlineType = "defaultFitlineType";
    protected static final String a_displayedInLegend = "displayedInLegend";

    protected static final String a_focusFactor = "focusFactor";
    protected static final String a_isometricProjection = "isometricProjection";
    protected static final String a_lightSourceX = "lightSourceX";
    protected static final String a_lightSourceY = "lightSourceY";
    protected static final String a_lightSourceZ = "lightSourceZ";
    protected static final String a_panX = "panX";
    protected static final String a_panY = "panY";
    protected static final String a_sizeX = "sizeX";
    protected static final String a_sizeY = "sizeY";
    protected static final String a_sizeZ = "sizeZ";
    protected static final String a_squareRisers = "squareRisers";
    protected static final String a_translationX = "translationX";
    protected static final String a_translationY = "translationY";
    protected static final String a_translationZ = "translationZ";
    protected static final String a_viewerX = "viewerX";
    protected static final String a_viewerY = "viewerY";
    protected static final String a_viewerZ = "viewerZ";
    protected static final String a_wallThickX = "wallThickX";
    protected static final String a_wallThickY = "wallThickY";
    protected static final String a_wallThickZ = "wallThickZ";
    protected static final String a_zoomFactor = "zoomFactor";

    protected final static String a_lineStyle = "lineStyle";

    /**
     * The graph this component belongs to. It is set once in the constructor, and the reverse
     * alignment conversions use its error handler to log unknown codes.
     */
    protected Graph m_graph;
    /**
     * The graph's PFJ object, fetched once at construction rather than on each use.
     */
    protected PFJ m_pfj;
    /**
     * This class never assigns this field, so it is null unless a subclass sets it.
     */
    protected IdentObj m_identObj;

    /**
     * Passes the graph to the superclass first, as Java requires, then keeps it and caches its
     * PFJ. A null graph cannot be used, since getPFJ is called on it.
     */
    public BaseGraphComponent(Graph graph) {
        super(graph);
        m_graph = graph;
        m_pfj = m_graph.getPFJ();
    }

    /**
     * Default hit test: it reports that the point (x, y) never selects this component. Overriding
     * classes can supply a real test.
     */
    public boolean selectObject(int x, int y) {
        return false;
    }

    /**
     * Maps Swing horizontal alignment to HA_ codes by returning directly from each case.
     * SwingConstants.LEADING becomes HA_START, and any other value, such as TRAILING, gives
     * HA_INVALID, so callers must check for -1 before using the result.
     */
    protected int convertSwingHAlignmentToPFJ(int swingAlignment) {
        switch (swingAlignment) {
        case SwingConstants.LEFT:
            return HA_LEFT;

        case SwingConstants.CENTER:
            return HA_CENTER;

        case SwingConstants.RIGHT:
            return HA_RIGHT;

        case SwingConstants.LEADING:
            return HA_START;

        default:
            return HA_INVALID;
        }
    }

    /**
     * Reverse of convertSwingHAlignmentToPFJ. For a code outside HA_LEFT to HA_START, it logs
     * through the graph's error handler and still returns the initial 0, which is the value of
     * SwingConstants.CENTER. An invalid code therefore comes back as centred rather than raising
     * an error.
     */
    protected int convertPFJHAlignmentToSwing(int pfjC) {
        int result = 0;

        switch (pfjC) {
        case HA_LEFT:
            result = SwingConstants.LEFT;
            break;

        case HA_CENTER:
            result = SwingConstants.CENTER;
            break;

        case HA_RIGHT:
            result = SwingConstants.RIGHT;
            break;

        case HA_START:
            result = SwingConstants.LEADING;
            break;

        default:
            m_graph.getErrorHandler().log("invalid Perspective constant",
                                          "oracle.dss.graph.BaseGraphComponent",
                                          "convertPFJHAlignmentToSwing(int pfjC)");
            break;
        }

        return result;
    }

    /**
     * Vertical counterpart of convertSwingHAlignmentToPFJ. For example, SwingConstants.LEFT (2)
     * has no case here and yields VA_INVALID.
     */
    protected int convertSwingVAlignmentToPFJ(int swingAlignment) {
        switch (swingAlignment) {
        case SwingConstants.TOP:
            return VA_TOP;

        case SwingConstants.CENTER:
            return VA_CENTER;

        case SwingConstants.BOTTOM:
            return VA_BOTTOM;

        default:
            return VA_INVALID;
        }
    }

    /**
     * As with the horizontal reverse mapping, an unknown code is logged and the initial 0 is
     * returned, which equals SwingConstants.CENTER.
     */
    protected int convertPFJVAlignmentToSwing(int pfjC) {
        int result = 0;

        switch (pfjC) {
        case VA_TOP:
            result = SwingConstants.TOP;
            break;

        case VA_CENTER:
            result = SwingConstants.CENTER;
            break;

        case VA_BOTTOM:
            result = SwingConstants.BOTTOM;
            break;

        default:
            m_graph.getErrorHandler().log("invalid Perspective constant",
                                          "oracle.dss.graph.BaseGraphComponent",
                                          "convertPFJVAlignmentToSwing(int pfjC)");
            break;
        }

        return result;
    }

    /**
     * Masks off the top byte so only the red, green and blue bits remain, then prefixes '#'.
     * Integer.toHexString adds no leading zeros, so 0xFF0000FF becomes "#ff" and opaque black
     * becomes "#0". hexStringToInt still reads these back to the same RGB values.
     */
    protected static String toHexString(int value) {
        String hex = Integer.toHexString(value & 0x00ffffff);
        StringBuffer buffer = new StringBuffer("#");
        buffer.append(hex);
        return buffer.toString();
    }

    /**
     * Drops the first character, expected to be '#', and parses the rest as base 16; for example,
     * "#ff8000" gives 0xff8000 = 16744448. The result never carries alpha bits. A string without
     * the '#' loses its first digit, text that is not valid hex throws NumberFormatException, and
     * an empty string fails in substring.
     */
    protected static int hexStringToInt(String hex) {
        return Integer.parseInt(hex.substring(1), 16);
    }

    /**
     * Parses an alignment name into a Swing constant by exact, case-sensitive comparison. A null
     * argument throws NullPointerException. A name with no match, such as "left" or "TRAILING",
     * returns the initial 0, the same value SwingConstants.CENTER has.
     */
    protected int convertHorizontalAlignmentToInt(String alignment) {
        int a = 0;

        if (alignment.equals(ha_left)) {
            a = SwingConstants.LEFT;
        } else if (alignment.equals(ha_center)) {
            a = SwingConstants.CENTER;
        } else if (alignment.equals(ha_right)) {
            a = SwingConstants.RIGHT;
        } else if (alignment.equals(ha_leading)) {
            a = SwingConstants.LEADING;
        }

        return a;
    }

    /**
     * Inverse of convertHorizontalAlignmentToInt for LEFT, CENTER, RIGHT and LEADING. Any other
     * value, for example SwingConstants.TRAILING, falls through the switch and leaves the empty
     * string. The LEADING case is last, so its lack of a break has no effect.
     */
    protected String convertHorizontalAlignmentToString(int alignment) {
        String a = "";

        switch (alignment) {
        case SwingConstants.LEFT:
            a = ha_left;
            break;
        case SwingConstants.CENTER:
            a = ha_center;
            break;
        case SwingConstants.RIGHT:
            a = ha_right;
            break;
        case SwingConstants.LEADING:
            a = ha_leading;
        }
        return a;
    }

    /**
     * Writes LS_ codes 0 to 3 as their names; for example, LS_DOTTED (2) becomes "LS_DOTTED". The
     * switch uses literals equal to the LS_ constants.
     */
    protected String convertLineStyleToString(int lineStyle) {
        String result = lap_bottom;

        switch (lineStyle) {
        case 0:
            result = ls_solid;
            break;

        case 1:
            result = ls_dash;
            break;

        case 2:
            result = ls_dotted;
            break;

        case 3:
            result = ls_dash_dot;
            break;
        }
        return result;
    }

    /**
     * Parses a line-style name back to its code, the inverse of convertLineStyleToString for the
     * four names. Any other text returns -1, and null throws NullPointerException because equals
     * is called on the argument.
     */
    protected int convertLineStyleToInt(String lineStyle) {
        if (lineStyle.equals(ls_solid)) {
            return 0;
        }
        if (lineStyle.equals(ls_dash)) {
            return 1;
        }
        if (lineStyle.equals(ls_dotted)) {
            return 2;
        }
        if (lineStyle.equals(ls_dash_dot)) {
            return 3;
        }
        return -1;
    }
}
