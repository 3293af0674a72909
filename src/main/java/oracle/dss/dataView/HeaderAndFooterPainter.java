package oracle.dss.dataView;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Paints one of the six headers and footers of a printout page (ViewPrinter.HEADER_LEFT ...
 * FOOTER_RIGHT): its lines, after token substitution, in the third of the page width that starts
 * at the x it is given, aligned to the left, the center or the right as its type says.
 */
public class HeaderAndFooterPainter {
    protected static final Font DEFAULT_FONT = new Font("Dialog", Font.PLAIN, 10);

    protected Dataview m_dataview;
    /** Which header or footer this is. */
    protected int m_type;
    protected String[] m_strings;
    protected Font m_font;
    /** The component of the printout this belongs to, such as ViewPrinter.PAGE_HEADER. */
    protected int m_component;
    /** The distance between the paper edge and the header or footer. */
    protected int m_margin;
    protected TokenSubstitution m_tokenSubstitution;

    /** The strings are the lines of text; any that are not strings are shown as their text. */
    public HeaderAndFooterPainter(Dataview dataview, int type, Font font, Object[] strings, int component) {
        m_dataview = dataview;
        m_type = type;
        // A String[] is kept as given, not copied, so later changes to that array show in the
        // printout.
        m_strings = _strings(strings);
        m_font = font;
        m_component = component;
    }

    private static String[] _strings(Object[] strings) {
        // Null stays null; getLines then gives no lines, so nothing is painted.
        if (strings == null || strings instanceof String[])
            return (String[])strings;
        String[] text = new String[strings.length];
        for (int i = 0; i < strings.length; i++)
            text[i] = (strings[i] == null) ? null : strings[i].toString();
        return text;
    }

    public String[] getStrings() {
        return m_strings;
    }

    public void setStrings(String[] strings) {
        m_strings = strings;
    }

    public Font getFont() {
        // A null font falls back to 10-point plain Dialog, which is not stored.
        return (m_font != null) ? m_font : DEFAULT_FONT;
    }

    public void setFont(Font font) {
        m_font = font;
    }

    public int getMargin() {
        return m_margin;
    }

    public void setMargin(int margin) {
        m_margin = margin;
    }

    public void setTokenSubstitution(TokenSubstitution tokenSubstitution) {
        m_tokenSubstitution = tokenSubstitution;
    }

    /**
     * Returns the height the lines need on the given page.
     */
    public int calcMaximumHeight(Graphics g, CustomHeaderAndFooterCallback callback, int pageNumber, int[] hPos) {
        String[] lines = getLines(callback, pageNumber, hPos);
        // No lines take no height, so an empty header or footer leaves no gap.
        if (lines.length == 0)
            return 0;
        // Line height times line count: 3 lines at a 13-pixel height need 39.
        return g.getFontMetrics(getFont()).getHeight() * lines.length;
    }

    /**
     * Paints the lines from the top of the area at (x, y); the area is a third of width wide.
     */
    public void paint(Graphics g, int x, int y, int width, int height, CustomHeaderAndFooterCallback callback,
                      int pageNumber, int[] hPos) {
        String[] lines = getLines(callback, pageNumber, hPos);
        if (lines.length == 0)
            return;
        Font oldFont = g.getFont();
        Font font = getFont();
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics(font);
        // Lines align within a third of width: at 600 the column is 200 wide, starting at x.
        int columnWidth = width / 3;
        // drawString takes the baseline, so the first line sits one ascent below the area's top.
        int baseline = y + fm.getAscent();
        for (int i = 0; i < lines.length; i++) {
            // Stops at the first line whose bottom would pass the area's bottom, but the first
            // line is always painted.
            if (baseline - fm.getAscent() + fm.getHeight() > y + height && i > 0)
                break;
            String line = lines[i];
            int lineX = x;
            // The type is tested as a bit mask; a type with no center or right bit is
            // left-aligned.
            if ((m_type & (ViewPrinter.HEADER_CENTER | ViewPrinter.FOOTER_CENTER)) != 0)
                lineX = x + (columnWidth - fm.stringWidth(line)) / 2;
            else if ((m_type & (ViewPrinter.HEADER_RIGHT | ViewPrinter.FOOTER_RIGHT)) != 0)
                lineX = x + columnWidth - fm.stringWidth(line);
            g.drawString(line, lineX, baseline);
            baseline += fm.getHeight();
        }
        // Restores the caller's font; the early return needs no restore, since the font was not
        // yet changed.
        g.setFont(oldFont);
    }

    /**
     * The lines to paint, from the callback when there is one, with the tokens replaced.
     */
    protected String[] getLines(CustomHeaderAndFooterCallback callback, int pageNumber, int[] hPos) {
        // A callback replaces the stored strings entirely, and may give different lines for each
        // page and page position.
        String[] strings = (callback != null) ? callback.getStrings(m_type, pageNumber, hPos) : m_strings;
        if (strings == null)
            return new String[0];
        String[] lines = new String[strings.length];
        for (int i = 0; i < strings.length; i++) {
            // A null line becomes empty, so it still takes one line of height and drawString never
            // gets null.
            String s = (strings[i] != null) ? strings[i] : "";
            lines[i] = (m_tokenSubstitution != null) ? m_tokenSubstitution.getParsedString(s) : s;
        }
        return lines;
    }
}
