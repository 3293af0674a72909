package oracle.dss.dataView;

import java.awt.Font;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

import javax.swing.SwingConstants;

import oracle.dss.util.Utility;

/**
 * Helpers shared by the views: conversions between Swing and EWT alignments, font styles, zoom
 * and hexadecimal colors.
 * <p>
 * EWT horizontal justification: 0 follows the reading direction, 1 left, 2 right, 3 center.
 * EWT vertical justification: 0 top, 1 center, 2 bottom.
 */
public class DataviewUtils {

    private DataviewUtils() {
    }

    /**
     * The number that text shows in the given format (the locale's number format when none is
     * given), or null when the text, surrounding blanks aside, is not wholly such a number.
     */
    public static Double toDouble(String text, Locale locale, NumberFormat format) {
        // Null text gives null rather than an exception.
        if (text == null)
            return null;
        String trimmed = text.trim();
        // A given format is used as it is, so its own locale wins over the locale argument.
        if (format == null)
            format = NumberFormat.getNumberInstance((locale != null) ? locale : Locale.getDefault());
        ParsePosition pos = new ParsePosition(0);
        Number number = format.parse(trimmed, pos);
        // The parse must reach the end: "12abc" parses 12 but gives null, because
        // NumberFormat.parse stops at the first character it cannot read.
        if (number == null || trimmed.length() == 0 || pos.getIndex() != trimmed.length())
            return null;
        return Double.valueOf(number.doubleValue());
    }

    /**
     * Compares two XML version strings such as "2.2.0.11": negative when v1 is older, zero when
     * equal, positive when newer.
     */
    public static int compareXMLVersions(String v1, String v2) {
        return Utility.compareXMLVersions(v1, v2);
    }

    /**
     * Converts a SwingConstants horizontal alignment to an EWT horizontal justification.
     */
    public static int convertHorizAlignToEWT(int align) {
        // Any other value, LEADING and TRAILING included, maps to 0, the reading direction.
        switch (align) {
            case SwingConstants.LEFT:
                return 1;
            case SwingConstants.RIGHT:
                return 2;
            case SwingConstants.CENTER:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Converts an EWT horizontal justification to a SwingConstants horizontal alignment.
     */
    public static int convertHorizAlignToJava(int justify) {
        // Not a full inverse: 0 and unknown values come back as LEADING, so TRAILING does not
        // survive a round trip.
        switch (justify) {
            case 1:
                return SwingConstants.LEFT;
            case 2:
                return SwingConstants.RIGHT;
            case 3:
                return SwingConstants.CENTER;
            default:
                return SwingConstants.LEADING;
        }
    }

    /**
     * Converts a SwingConstants vertical alignment to an EWT vertical justification.
     */
    public static int convertVertAlignToEWT(int align) {
        // TOP and every other value map to 0.
        switch (align) {
            case SwingConstants.CENTER:
                return 1;
            case SwingConstants.BOTTOM:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Converts an EWT vertical justification to a SwingConstants vertical alignment.
     */
    public static int convertVertAlignToJava(int justify) {
        switch (justify) {
            case 1:
                return SwingConstants.CENTER;
            case 2:
                return SwingConstants.BOTTOM;
            default:
                return SwingConstants.TOP;
        }
    }

    /**
     * Returns the Font style for the given weight and slope.
     */
    public static int fontStyle(boolean bold, boolean italic) {
        int style = Font.PLAIN;
        if (bold)
            style |= Font.BOLD;
        if (italic)
            style |= Font.ITALIC;
        return style;
    }

    /**
     * Scales a size by a zoom factor given in percent (100 leaves it unchanged).
     */
    public static int scaleByZoom(int size, int zoomFactor) {
        // Float math, then rounding: size 15 at zoom 150 is 22.5, rounded to 23.
        return Math.round(size * zoomFactor / 100.0f);
    }

    /**
     * The size before the zoom: the inverse of scaleByZoom (a zoom of 200 halves it).
     */
    public static int scaleDownByZoom(int size, int zoomFactor) {
        // Rounding makes round trips inexact: 23 at zoom 150 is 15.33, so 15; 7 at zoom 50 gives
        // 14.
        return Math.round(size * 100.0f / zoomFactor);
    }

    /**
     * Returns the height a text needs with the lines that BaseTitle.drawEnhancedAdornments draws
     * under it: an underline lies 2 pixels below the baseline, a double underline 4.
     */
    public static int adjustForEnhancedFont(int height, boolean underline, boolean doubleUnderline) {
        // A double underline wins when both flags are set: 10 with both gives 14.
        if (doubleUnderline)
            return height + 4;
        if (underline)
            return height + 2;
        return height;
    }

    /**
     * Returns an RGB color as "#rrggbb"; the alpha bits are left out.
     */
    public static String toHexString(int color) {
        // Masking drops the alpha: 0xff0000ff gives "ff", padded to "#0000ff".
        String hex = Integer.toHexString(color & 0xffffff);
        while (hex.length() < 6)
            hex = "0" + hex;
        return "#" + hex;
    }

    /**
     * Reads a color written by toHexString; a leading "#" or "0x" is optional.
     */
    public static int hexStringToInt(String hexString) {
        String hex = hexString.trim();
        if (hex.startsWith("#"))
            hex = hex.substring(1);
        else if (hex.startsWith("0x") || hex.startsWith("0X"))
            hex = hex.substring(2);
        // Parsing as a long lets eight digits above 0x7fffffff through, and the cast keeps the low
        // 32 bits. Null text throws NullPointerException, bad digits NumberFormatException.
        return (int)Long.parseLong(hex, 16);
    }

    /**
     * Sets the cursor of a component and of every component inside it.
     */
    /**
     * Selects the page item of the given index in the view's paging control and marks a page
     * item selected; an index out of the items does nothing.
     */
    public static void selectPageItem(Dataview view, int pageItem) {
        // A view without a paging control, or a control without a component, is left alone.
        if (view == null || view.getPagingControl() == null)
            return;
        DataviewPagingComponent paging = view.getPagingControl().getPagingComponent();
        if (paging == null || pageItem < 0 || pageItem >= paging.getComponentCount())
            return;
        paging.setSelectedItem(paging.getItem(pageItem));
        // Set only after a selection, so an out-of-range index never marks an item selected.
        paging.setPageItemSelected(true);
    }

    public static void setCursor(java.awt.Component c, java.awt.Cursor cursor) {
        if (c == null)
            return;
        c.setCursor(cursor);
        // Recurses into containers so that children with a cursor of their own get this one too.
        if (c instanceof java.awt.Container) {
            java.awt.Container container = (java.awt.Container)c;
            for (int i = 0; i < container.getComponentCount(); i++)
                setCursor(container.getComponent(i), cursor);
        }
    }

    /**
     * Gives the target component the colors and font of the source component.
     */
    public static void copyStyleProperties(Object target, Object source) {
        // Does nothing unless both are AWT components.
        if (!(target instanceof java.awt.Component) || !(source instanceof java.awt.Component))
            return;
        java.awt.Component to = (java.awt.Component)target;
        java.awt.Component from = (java.awt.Component)source;
        // The getters may return values the source inherits from its parent, and those are copied
        // too.
        to.setBackground(from.getBackground());
        to.setForeground(from.getForeground());
        to.setFont(from.getFont());
    }
}
