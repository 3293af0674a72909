package oracle.dss.dataView;

import java.awt.Color;
import java.awt.Graphics;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The border of a cell, painted with BorderPainter: a style for each side (1 solid, 2 dashed,
 * 3 dotted, 4 dash-dot, 5 dash-dot-dot, 6 double, any other value no line), and either one width
 * and color for all sides or, when the separate setting is on, a width and color for each side.
 */
public class CellBorderPainter extends AbstractBorderPainter {
    /** The painters of borders that share one width and color, which nothing changes. */
    private static Map s_sharedPainters = new HashMap();

    protected Color m_color;
    protected int m_width;
    protected int m_topStyle;
    protected int m_leftStyle;
    protected int m_bottomStyle;
    protected int m_rightStyle;
    protected boolean m_separateSetting;
    protected int m_topWidth;
    protected int m_leftWidth;
    protected int m_bottomWidth;
    protected int m_rightWidth;
    protected Color m_topColor;
    protected Color m_leftColor;
    protected Color m_bottomColor;
    protected Color m_rightColor;

    /**
     * The side widths start at 0 and the side colors at null until the setters fill them in.
     */
    protected CellBorderPainter(Color color, int width, int topStyle, int leftStyle, int bottomStyle,
                                int rightStyle, boolean separateSetting) {
        m_color = color;
        m_width = width;
        m_topStyle = topStyle;
        m_leftStyle = leftStyle;
        m_bottomStyle = bottomStyle;
        m_rightStyle = rightStyle;
        m_separateSetting = separateSetting;
    }

    /**
     * Returns a painter for the border. A border with separate settings gets its own painter,
     * whose sides the caller then sets; the others are shared.
     */
    public static CellBorderPainter getPainter(Color color, int width, int topStyle, int leftStyle,
                                               int bottomStyle, int rightStyle, boolean separateSetting) {
        // A separate-setting painter is never cached, because its caller sets its sides
        // afterwards.
        if (separateSetting)
            return new CellBorderPainter(color, width, topStyle, leftStyle, bottomStyle, rightStyle, true);
        // The key joins the color's text with the width and the four styles. Borders with equal
        // values share one painter.
        String key = color + "/" + width + "/" + topStyle + "/" + leftStyle + "/" + bottomStyle + "/" + rightStyle;
        // Synchronized so that concurrent callers get the same painter for a key, rather than each
        // putting its own.
        synchronized (s_sharedPainters) {
            CellBorderPainter painter = (CellBorderPainter)s_sharedPainters.get(key);
            if (painter == null) {
                painter = new CellBorderPainter(color, width, topStyle, leftStyle, bottomStyle, rightStyle, false);
                s_sharedPainters.put(key, painter);
            }
            return painter;
        }
    }

    public void setBorderSeparateSetting(boolean separateSetting) {
        m_separateSetting = separateSetting;
    }

    public void setBorderTopLineWidth(int width) {
        m_topWidth = width;
    }

    public void setBorderLeftLineWidth(int width) {
        m_leftWidth = width;
    }

    public void setBorderBottomLineWidth(int width) {
        m_bottomWidth = width;
    }

    public void setBorderRightLineWidth(int width) {
        m_rightWidth = width;
    }

    public void setBorderTopColor(Color color) {
        m_topColor = color;
    }

    public void setBorderLeftColor(Color color) {
        m_leftColor = color;
    }

    public void setBorderBottomColor(Color color) {
        m_bottomColor = color;
    }

    public void setBorderRightColor(Color color) {
        m_rightColor = color;
    }

    /**
     * The insets are given in the order top, left, bottom, right.
     */
    protected ImmInsets getOwnInsets(PaintContext ctx) {
        return new ImmInsets(sideInset(m_topStyle, m_topWidth), sideInset(m_leftStyle, m_leftWidth),
                             sideInset(m_bottomStyle, m_bottomWidth), sideInset(m_rightStyle, m_rightWidth));
    }

    /**
     * The room a side takes: its width, or two widths and the gap between them for a double line.
     * A side width of 0 or less, or one not set separately, is the common width.
     */
    private int sideInset(int style, int sideWidth) {
        // Style 6 (double) takes two widths and a one-pixel gap: a width of 2 gives an inset of 5.
        if (style < 1 || style > 6)
            return 0;
        int width = (m_separateSetting && sideWidth > 0) ? sideWidth : m_width;
        return (style == 6) ? 2 * width + 1 : width;
    }

    protected void paintBorder(PaintContext ctx, Graphics g, int x, int y, int width, int height) {
        if (m_separateSetting)
            BorderPainter.paintBorder(g, x, y, width, height, m_width, m_color, m_topStyle, m_bottomStyle,
                                      m_leftStyle, m_rightStyle, m_topWidth, m_bottomWidth, m_leftWidth,
                                      m_rightWidth, m_topColor, m_bottomColor, m_leftColor, m_rightColor);
        else
            BorderPainter.paintBorder(g, x, y, width, height, m_width, m_color, m_topStyle, m_bottomStyle,
                                      m_leftStyle, m_rightStyle);
    }
}
