/*
 * Fills the four sides of a rectangle on an AWT Graphics with solid, dashed, dotted, dash-dot,
 * dash-dot-dot or double strokes, choosing each side's pattern by a style number from 1 to 6. Both
 * paintBorder overloads save the Graphics color, set the border color, paint the sides in the
 * order top, left, bottom, right, and then put the saved color back. Patterned strokes are built
 * from the two helpers, each of which turns an inclusive pair of end points into one fillRect of
 * the given thickness. The longer overload lets each side carry its own thickness and color, and
 * falls back to the shared ones when a side has none.
 */
package oracle.dss.dataView;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Paints rectangular borders. Each side has a style:
 * 1 solid, 2 dashed, 3 dotted, 4 dash-dot, 5 dash-dot-dot, 6 double.
 */
public class BorderPainter
{

    /**
     * Fills a horizontal segment from x1 to x2 inclusive, so the width is x2 - x1 + 1. The stroke
     * grows downward from y1 by size pixels, and y2 is not read. Example: x1 10 and x2 25 give a
     * 16-pixel dash.
     */
    protected static void drawHorizLine(Graphics g, int size, int x1, int y1, int x2, int y2)
    {
        g.fillRect(x1, y1, x2 - x1 + 1, size);
    }

    /**
     * Vertical twin of drawHorizLine: it fills from y1 to y2 inclusive, so the height is y2 - y1 +
     * 1. The stroke grows rightward from x1 by size pixels, and x2 is not read.
     */
    protected static void drawVertLine(Graphics g, int size, int x1, int y1, int x2, int y2)
    {
        g.fillRect(x1, y1, size, y2 - y1 + 1);
    }

    /**
     * Paints all four sides with one thickness and one color inside the box given by x, y, w and
     * h. The bottom and right strokes are placed so that their far edges end at y + h and x + w. A
     * style outside 1 to 6, 0 included, reaches the default branch and draws nothing for that
     * side. Sides are drawn top, left, bottom, right, so wherever strokes overlap at a corner the
     * later side covers the earlier one.
     */
    public static void paintBorder(Graphics g, int x, int y, int w, int h, int size, Color color, int topStyle, int bottomStyle, int leftStyle,
                                   int rightStyle)
    {
        // The caller's color is saved here and restored as the last step, so the Graphics keeps
        // the color it had before the call.
        Color prevColor = g.getColor();
        g.setColor(color);
        // Running pen position for the horizontal patterns. It starts at the top-left corner and
        // moves right as each piece is drawn, and it is reset later for the bottom side.
        int hx_start = x;
        int hy_start = y;
        // This branch is taken only when every side is double. It draws a closed double frame: an
        // outer ring that hugs the box and an inner ring inset by size + 1, which leaves a
        // one-pixel gap between the two strokes. Any other mix of styles goes to the per-side
        // switches, whose double case draws two full-length strokes without the inset corners.
        if (topStyle == 6 && bottomStyle == 6 && rightStyle == 6 && leftStyle == 6)
        {
            g.fillRect(x, y, w, size);
            // Inner top stroke: it starts size + 1 in from the left and size + 1 down, and it
            // loses size + 1 at each end. Example: size 2 and w 20 give an outer top at x..x+19
            // and an inner top at x+3 with width 14, so the inner one ends at x+16.
            g.fillRect(x + size + 1, y + size + 1, w - size - size - 2, size);
            g.fillRect(x, y, size, h);
            // Inner left stroke: it starts at the same inset corner as the inner top and is
            // shortened by size + 1 at each end, so it closes the inner ring without reaching the
            // outer top or bottom.
            g.fillRect(x + size + 1, y + size + 1, size, h - size - size - 2);
            g.fillRect(x, y + h - size, w, size);
            // Inner bottom stroke sits one pixel above the outer bottom, with its top row at y + h
            // - 2*size - 1. With h 20 and size 2, the outer bottom covers rows y+18..y+19 and the
            // inner bottom covers rows y+15..y+16.
            g.fillRect(x + size + 1, (y + h) - size - size - 1, w - size - size - 2, size);
            g.fillRect(x + w - size, y, size, h);
            // Inner right stroke mirrors the inner left one at column x + w - 2*size - 1 and spans
            // the same height, which closes the inner ring.
            g.fillRect((x + w) - size - size - 1, y + size + 1, size, h - size - size - 2);
        }
        else
        {
            switch (topStyle)
            {
            default:
                break;

            case 1:
                // Solid style: a single filled bar across the full width.
                g.fillRect(x, y, w, size);
                break;

            // Dashed style uses a 20-pixel period: a 16-pixel dash and then a 4-pixel gap. count
            // is the number of whole periods and rest is the leftover width. Example: w 50 gives
            // count 2, dashes at offsets 0..15 and 20..35, and rest 10 for the tail.
            case 2:
            {
                int count = w / 20;
                int rest = w % 20;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 15, hy_start);
                    hx_start += 20;
                }

                // Tail: a leftover shorter than a dash is filled from the pen through pen + rest,
                // which is rest + 1 pixels, so even rest 0 leaves a one-pixel mark. A leftover of
                // 16 to 19 gets a full 16-pixel dash. With w 50 the tail spans offsets 40..50.
                if (rest < 16)
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + rest, hy_start);
                else
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 15, hy_start);
                break;
            }

            // Dotted style uses 3-pixel dots on a 7-pixel period, each dot followed by a 4-pixel
            // gap. Example: w 24 gives count 3, dots at offsets 0, 7 and 14, and rest 3.
            case 3:
            {
                int count = w / 7;
                int rest = w % 7;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                }

                // A leftover of 0 to 2 is filled through pen + rest, and a leftover of 3 to 6 gets
                // one whole dot. For w 24, rest 3 draws a full dot at offsets 21..23.
                if (rest < 3)
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + rest, hy_start);
                else
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                break;
            }

            // Dash-dot style uses a 27-pixel period: a 3-pixel dot, a 4-pixel gap, a 16-pixel dash
            // and a 4-pixel gap. The pen moves 7 after the dot and 20 after the dash.
            case 4:
            {
                int count = w / 27;
                int rest = w % 27;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 15, hy_start);
                    hx_start += 20;
                }

                // Tail: with fewer than 3 pixels left, a short piece is drawn through pen + rest.
                // Otherwise a full dot is drawn, and from rest 8 upward (rest - 2 > 5) a dash also
                // starts 7 further on and ends at pen + rest, measured from where the tail began.
                // Example: rest 12 draws a dot at 0..2 and a dash at 7..12 of the tail.
                if (rest < 3)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + rest, hy_start);
                }
                else
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                    if (rest - 2 > 5)
                    {
                        hx_start += 7;
                        drawHorizLine(g, size, hx_start, hy_start, hx_start + (rest - 7), hy_start);
                    }
                }
                break;
            }

            // Dash-dot-dot style uses a 34-pixel period: a 16-pixel dash, a gap, a dot, a gap, a
            // dot and a gap. The pen steps 20, then 7, then 7.
            case 5:
            {
                int count = w / 34;
                int rest = w % 34;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 15, hy_start);
                    hx_start += 20;
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                }

                // A leftover under 16 becomes one piece through pen + rest. Otherwise a full dash
                // is drawn. From rest 21 upward (rest - 15 > 5) a first dot follows at offset 20;
                // it is 2 pixels long when rest is exactly 21 and 3 pixels otherwise. From rest 33
                // (rest - 27 > 5) a second dot follows at offset 27. Example: rest 30 gives a dash
                // at 0..15 and one dot at 20..22.
                if (rest < 16)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + rest, hy_start);
                }
                else
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 15, hy_start);
                    if (rest - 15 > 5)
                    {
                        hx_start += 20;
                        if (rest - 20 > 1)
                            drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                        else
                            drawHorizLine(g, size, hx_start, hy_start, hx_start + 1, hy_start);
                    }
                    if (rest - 27 > 5)
                    {
                        hx_start += 7;
                        if (rest - 27 > 1)
                            drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                        else
                            drawHorizLine(g, size, hx_start, hy_start, hx_start + 1, hy_start);
                    }
                }
                break;
            }

            // Double style on a single side: two full-width bars, the second starting size + 1
            // below the first, which leaves a one-pixel line between them.
            case 6:
                g.fillRect(x, y, w, size);
                g.fillRect(x, y + size + 1, w, size);
                break;
            }
            // Pen for the vertical patterns. It starts at the top-left and moves down, and the
            // left side stays in column x.
            int vx_start = x;
            int vy_start = y;
            // The left side repeats the top side's patterns along the height. It uses the same
            // periods of 20, 7, 27 and 34 pixels and the same tail rules, with h in place of w and
            // drawVertLine in place of drawHorizLine.
            switch (leftStyle)
            {
            default:
                break;

            case 1:
                g.fillRect(x, y, size, h);
                break;

            case 2:
            {
                // Example: h 45 gives count 2, dashes at rows 0..15 and 20..35, and a tail from
                // row 40 through row 45.
                int count = h / 20;
                int rest = h % 20;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 15);
                    vy_start += 20;
                }

                if (rest < 16)
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + rest);
                else
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 15);
                break;
            }

            case 3:
            {
                // Example: h 10 gives count 1, a dot at rows 0..2 and rest 3, so a full dot
                // follows at rows 7..9.
                int count = h / 7;
                int rest = h % 7;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                }

                if (rest < 3)
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + rest);
                else
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                break;
            }

            case 4:
            {
                // Example: h 30 gives count 1 and rest 3, so the tail is only a full dot at rows
                // 27..29, because rest - 2 is not above 5.
                int count = h / 27;
                int rest = h % 27;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 15);
                    vy_start += 20;
                }

                if (rest < 3)
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + rest);
                }
                else
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                    if (rest - 2 > 5)
                    {
                        vy_start += 7;
                        drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + (rest - 7));
                    }
                }
                break;
            }

            case 5:
            {
                // Example: h 70 gives count 2 and rest 2, so the tail is a short piece from row 68
                // through row 70.
                int count = h / 34;
                int rest = h % 34;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 15);
                    vy_start += 20;
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                }

                if (rest < 16)
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + rest);
                }
                else
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 15);
                    if (rest - 15 > 5)
                    {
                        vy_start += 20;
                        if (rest - 20 > 1)
                            drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                        else
                            drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 1);
                    }
                    if (rest - 27 > 5)
                    {
                        vy_start += 7;
                        if (rest - 27 > 1)
                            drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                        else
                            drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 1);
                    }
                }
                break;
            }

            case 6:
                // Double left side: the second bar starts at x + size + 1 and runs the full
                // height.
                g.fillRect(x, y, size, h);
                g.fillRect(x + size + 1, y, size, h);
                break;
            }
            // The bottom side reuses the horizontal pen. It is reset to the left edge and placed
            // size rows above y + h, so the stroke's lowest row is y + h - 1.
            hx_start = x;
            hy_start = y + (h - size);
            // Same five patterns as the top side, drawn along the row at hy_start. The pen
            // advances exactly as it does for the top, so the dashes of the two sides line up in
            // the same columns.
            switch (bottomStyle)
            {
            default:
                break;

            case 1:
                g.fillRect(x, y + h - size, w, size);
                break;

            case 2:
            {
                // Example: w 45 gives count 2, dashes at offsets 0..15 and 20..35, and a tail
                // through offset 45 on the bottom row.
                int count = w / 20;
                int rest = w % 20;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 15, hy_start);
                    hx_start += 20;
                }

                if (rest < 16)
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + rest, hy_start);
                else
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 15, hy_start);
                break;
            }

            case 3:
            {
                int count = w / 7;
                int rest = w % 7;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                }

                if (rest < 3)
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + rest, hy_start);
                else
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                break;
            }

            case 4:
            {
                // Example: w 60 gives count 2 and rest 6, so the tail is a dot at offsets 54..56
                // with no dash, because rest - 2 is not above 5.
                int count = w / 27;
                int rest = w % 27;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 15, hy_start);
                    hx_start += 20;
                }

                if (rest < 3)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + rest, hy_start);
                }
                else
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                    if (rest - 2 > 5)
                    {
                        hx_start += 7;
                        drawHorizLine(g, size, hx_start, hy_start, hx_start + (rest - 7), hy_start);
                    }
                }
                break;
            }

            case 5:
            {
                // Example: w 40 gives count 1 and rest 6, so the tail is a short piece from offset
                // 34 through offset 40.
                int count = w / 34;
                int rest = w % 34;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 15, hy_start);
                    hx_start += 20;
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                }

                if (rest < 16)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + rest, hy_start);
                }
                else
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 15, hy_start);
                    if (rest - 15 > 5)
                    {
                        hx_start += 20;
                        if (rest - 20 > 1)
                            drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                        else
                            drawHorizLine(g, size, hx_start, hy_start, hx_start + 1, hy_start);
                    }
                    if (rest - 27 > 5)
                    {
                        hx_start += 7;
                        if (rest - 27 > 1)
                            drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                        else
                            drawHorizLine(g, size, hx_start, hy_start, hx_start + 1, hy_start);
                    }
                }
                break;
            }

            case 6:
                g.fillRect(x, y + h - size, w, size);
                // Double bottom side: the second bar sits above the outer one, one pixel apart,
                // with its top row at y + h - 2*size - 1.
                g.fillRect(x, (y + h) - size - size - 1, w, size);
                break;
            }
            // The right side's pen starts at column x + w - size, so the stroke's right edge falls
            // on x + w - 1. Patterns run down from y, and because this side is drawn last it
            // covers the top-right and bottom-right corners.
            vx_start = x + (w - size);
            vy_start = y;
            switch (rightStyle)
            {
            default:
                break;

            case 1:
                g.fillRect(x + w - size, y, size, h);
                break;

            case 2:
            {
                // Example: h 36 gives count 1 and rest 16, so a second full dash is drawn at rows
                // 20..35.
                int count = h / 20;
                int rest = h % 20;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 15);
                    vy_start += 20;
                }

                if (rest < 16)
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + rest);
                else
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 15);
                break;
            }

            case 3:
            {
                // Example: h 13 gives count 1 and rest 6, so a full dot is drawn at rows 7..9.
                int count = h / 7;
                int rest = h % 7;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                }

                if (rest < 3)
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + rest);
                else
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                break;
            }

            case 4:
            {
                int count = h / 27;
                int rest = h % 27;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 15);
                    vy_start += 20;
                }

                if (rest < 3)
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + rest);
                }
                else
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                    if (rest - 2 > 5)
                    {
                        vy_start += 7;
                        drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + (rest - 7));
                    }
                }
                break;
            }

            case 5:
            {
                // Example: h 55 gives count 1 and rest 21, so the tail is a dash at rows 34..49
                // and a 2-pixel dot at rows 54..55.
                int count = h / 34;
                int rest = h % 34;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 15);
                    vy_start += 20;
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                }

                if (rest < 16)
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + rest);
                }
                else
                {
                    drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 15);
                    if (rest - 15 > 5)
                    {
                        vy_start += 20;
                        if (rest - 20 > 1)
                            drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                        else
                            drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 1);
                    }
                    if (rest - 27 > 5)
                    {
                        vy_start += 7;
                        if (rest - 27 > 1)
                            drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 2);
                        else
                            drawVertLine(g, size, vx_start, vy_start, vx_start, vy_start + 1);
                    }
                }
                break;
            }

            case 6:
                g.fillRect(x + w - size, y, size, h);
                // Double right side: the inner bar is at column x + w - 2*size - 1, one pixel
                // inside the outer bar.
                g.fillRect((x + w) - size - size - 1, y, size, h);
                break;
            }
        }
        // Put back the color saved on entry.
        g.setColor(prevColor);
    }

    /**
     * Variant with a thickness and a color for each side. sizeTop, sizeBottom, sizeLeft and
     * sizeRight are used only when they are above 0, and the per-side colors only when they are
     * not null. Each side resets to color before checking its own color, so a side without a color
     * of its own is painted in the shared color and not in the color of the previous side. The
     * drawing order and the pattern geometry match the shorter overload.
     */
    public static void paintBorder(Graphics g, int x, int y, int w, int h, int size, Color color, int topStyle, int bottomStyle, int leftStyle,
                                   int rightStyle, int sizeTop, int sizeBottom, int sizeLeft, int sizeRight, Color colorTop, Color colorBottom,
                                   Color colorLeft, Color colorRight)
    {
        Color prevColor = g.getColor();
        g.setColor(color);
        int hx_start = x;
        int hy_start = y;

        // per-side sizes and colors fall back to size and color when not given
        int tempSize = size;
        // The all-double frame works as in the shorter overload, but each side is inset by its own
        // thickness. Example: sizeTop 1 and sizeLeft 3 put the inner top at x+2, y+2 and the inner
        // left at x+4, y+4.
        if (topStyle == 6 && bottomStyle == 6 && rightStyle == 6 && leftStyle == 6)
        {
            // size is overwritten with the top's thickness. The shared value survives in tempSize,
            // which the left, bottom and right sides start from.
            if (sizeTop > 0)
                size = sizeTop;
            if (colorTop != null)
                g.setColor(colorTop);
            g.fillRect(x, y, w, size);
            g.fillRect(x + size + 1, y + size + 1, w - size - size - 2, size);
            int leftSize = tempSize;
            // Reset to the shared color first, so that a null colorLeft paints the left side in
            // color and not in the top's color.
            g.setColor(color);
            if (sizeLeft > 0)
                leftSize = sizeLeft;
            if (colorLeft != null)
                g.setColor(colorLeft);
            g.fillRect(x, y, leftSize, h);
            g.fillRect(x + leftSize + 1, y + leftSize + 1, leftSize, h - leftSize - leftSize - 2);
            int bottomSize = tempSize;
            g.setColor(color);
            if (sizeBottom > 0)
                bottomSize = sizeBottom;
            if (colorBottom != null)
                g.setColor(colorBottom);
            g.fillRect(x, y + h - bottomSize, w, bottomSize);
            // The inner bottom stroke is placed and shortened by bottomSize alone. With h 30, w 30
            // and bottomSize 2, its top row is y+25 and it spans x+3..x+26.
            g.fillRect(x + bottomSize + 1, (y + h) - bottomSize - bottomSize - 1, w - bottomSize - bottomSize - 2, bottomSize);
            int rightSize = tempSize;
            g.setColor(color);
            if (sizeRight > 0)
                rightSize = sizeRight;
            if (colorRight != null)
                g.setColor(colorRight);
            g.fillRect(x + w - rightSize, y, rightSize, h);
            // The inner right stroke uses only rightSize for both its column and its inset height,
            // so the inner ring's corners meet only when all four thicknesses are equal.
            g.fillRect((x + w) - rightSize - rightSize - 1, y + rightSize + 1, rightSize, h - rightSize - rightSize - 2);
            // The shared color is set again after the right side. The color saved on entry is
            // restored at the end in either path.
            g.setColor(color);
        }
        else
        {
            // In the mixed-style path the top side again takes sizeTop and colorTop when they are
            // given, and every top pattern below draws with this size.
            if (sizeTop > 0)
                size = sizeTop;
            if (colorTop != null)
                g.setColor(colorTop);
            switch (topStyle)
            {
            default:
                break;

            case 1:
                g.fillRect(x, y, w, size);
                break;

            case 2:
            {
                // Same 20-pixel dash period as the shorter overload, and only the thickness may
                // differ. Example: w 38 gives count 1 and rest 18, so a full dash is drawn at
                // offsets 20..35.
                int count = w / 20;
                int rest = w % 20;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 15, hy_start);
                    hx_start += 20;
                }

                if (rest < 16)
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + rest, hy_start);
                else
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 15, hy_start);
                break;
            }

            case 3:
            {
                // Example: w 16 gives count 2 and rest 2, so dots are drawn at offsets 0..2 and
                // 7..9 and a short piece at offsets 14..16.
                int count = w / 7;
                int rest = w % 7;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                }

                if (rest < 3)
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + rest, hy_start);
                else
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                break;
            }

            case 4:
            {
                // Example: w 35 gives count 1 and rest 8, so the tail draws a dot at offsets
                // 27..29 and a dash from offset 34 through offset 35.
                int count = w / 27;
                int rest = w % 27;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 15, hy_start);
                    hx_start += 20;
                }

                if (rest < 3)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + rest, hy_start);
                }
                else
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                    if (rest - 2 > 5)
                    {
                        hx_start += 7;
                        drawHorizLine(g, size, hx_start, hy_start, hx_start + (rest - 7), hy_start);
                    }
                }
                break;
            }

            case 5:
            {
                // Example: w 68 gives count 2 and rest 0, so only a one-pixel tail is drawn at
                // offset 68.
                int count = w / 34;
                int rest = w % 34;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 15, hy_start);
                    hx_start += 20;
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                }

                if (rest < 16)
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + rest, hy_start);
                }
                else
                {
                    drawHorizLine(g, size, hx_start, hy_start, hx_start + 15, hy_start);
                    if (rest - 15 > 5)
                    {
                        hx_start += 20;
                        if (rest - 20 > 1)
                            drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                        else
                            drawHorizLine(g, size, hx_start, hy_start, hx_start + 1, hy_start);
                    }
                    if (rest - 27 > 5)
                    {
                        hx_start += 7;
                        if (rest - 27 > 1)
                            drawHorizLine(g, size, hx_start, hy_start, hx_start + 2, hy_start);
                        else
                            drawHorizLine(g, size, hx_start, hy_start, hx_start + 1, hy_start);
                    }
                }
                break;
            }

            case 6:
                g.fillRect(x, y, w, size);
                g.fillRect(x, y + size + 1, w, size);
                break;
            }
            // The left side starts from tempSize, the shared thickness before the top's override,
            // and from the shared color, so the top's settings do not carry over.
            int leftSize = tempSize;
            g.setColor(color);
            int vx_start = x;
            int vy_start = y;
            if (sizeLeft > 0)
                leftSize = sizeLeft;
            if (colorLeft != null)
                g.setColor(colorLeft);
            // The left side's patterns match the top's along the height and draw with leftSize
            // instead of size.
            switch (leftStyle)
            {
            default:
                break;

            case 1:
                g.fillRect(x, y, leftSize, h);
                break;

            case 2:
            {
                // Example: h 25 gives count 1 and rest 5, so the tail is a short piece at rows
                // 20..25, drawn with leftSize columns.
                int count = h / 20;
                int rest = h % 20;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + 15);
                    vy_start += 20;
                }

                if (rest < 16)
                    drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + rest);
                else
                    drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + 15);
                break;
            }

            case 3:
            {
                int count = h / 7;
                int rest = h % 7;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                }

                if (rest < 3)
                    drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + rest);
                else
                    drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + 2);
                break;
            }

            case 4:
            {
                // Example: h 54 gives count 2 and rest 0, so the tail is a one-pixel piece at row
                // 54.
                int count = h / 27;
                int rest = h % 27;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                    drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + 15);
                    vy_start += 20;
                }

                if (rest < 3)
                {
                    drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + rest);
                }
                else
                {
                    drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + 2);
                    if (rest - 2 > 5)
                    {
                        vy_start += 7;
                        drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + (rest - 7));
                    }
                }
                break;
            }

            case 5:
            {
                // Example: h 68 gives count 2 and rest 0, so after two full periods only a
                // one-pixel piece is drawn at row 68.
                int count = h / 34;
                int rest = h % 34;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + 15);
                    vy_start += 20;
                    drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                    drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                }

                if (rest < 16)
                {
                    drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + rest);
                }
                else
                {
                    drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + 15);
                    if (rest - 15 > 5)
                    {
                        vy_start += 20;
                        if (rest - 20 > 1)
                            drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + 2);
                        else
                            drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + 1);
                    }
                    if (rest - 27 > 5)
                    {
                        vy_start += 7;
                        if (rest - 27 > 1)
                            drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + 2);
                        else
                            drawVertLine(g, leftSize, vx_start, vy_start, vx_start, vy_start + 1);
                    }
                }
                break;
            }

            case 6:
                g.fillRect(x, y, leftSize, h);
                // Double left side: the second bar starts leftSize + 1 to the right of x.
                g.fillRect(x + leftSize + 1, y, leftSize, h);
                break;
            }
            // bottomSize has to be settled before hy_start is computed, because the stroke's top
            // row is y + h - bottomSize. With h 40 and sizeBottom 3 it spans rows y+37..y+39.
            int bottomSize = tempSize;
            g.setColor(color);
            if (sizeBottom > 0)
                bottomSize = sizeBottom;
            hx_start = x;
            hy_start = y + (h - bottomSize);
            if (colorBottom != null)
                g.setColor(colorBottom);
            // The bottom side uses the same pattern rules as the top and draws each piece
            // bottomSize rows thick.
            switch (bottomStyle)
            {
            default:
                break;

            case 1:
                g.fillRect(x, y + h - bottomSize, w, bottomSize);
                break;

            case 2:
            {
                int count = w / 20;
                int rest = w % 20;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + 15, hy_start);
                    hx_start += 20;
                }

                if (rest < 16)
                    drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + rest, hy_start);
                else
                    drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + 15, hy_start);
                break;
            }

            case 3:
            {
                int count = w / 7;
                int rest = w % 7;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                }

                if (rest < 3)
                    drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + rest, hy_start);
                else
                    drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + 2, hy_start);
                break;
            }

            case 4:
            {
                // Example: w 30 gives count 1 and rest 3, so the tail is a single full dot at
                // offsets 27..29.
                int count = w / 27;
                int rest = w % 27;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                    drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + 15, hy_start);
                    hx_start += 20;
                }

                if (rest < 3)
                {
                    drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + rest, hy_start);
                }
                else
                {
                    drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + 2, hy_start);
                    if (rest - 2 > 5)
                    {
                        hx_start += 7;
                        drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + (rest - 7), hy_start);
                    }
                }
                break;
            }

            case 5:
            {
                // Example: w 54 gives count 1 and rest 20, so the tail is a full dash at offsets
                // 34..49 and no dot, because rest - 15 is not above 5.
                int count = w / 34;
                int rest = w % 34;
                for (int i = 0; i < count; i++)
                {
                    drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + 15, hy_start);
                    hx_start += 20;
                    drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                    drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + 2, hy_start);
                    hx_start += 7;
                }

                if (rest < 16)
                {
                    drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + rest, hy_start);
                }
                else
                {
                    drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + 15, hy_start);
                    if (rest - 15 > 5)
                    {
                        hx_start += 20;
                        if (rest - 20 > 1)
                            drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + 2, hy_start);
                        else
                            drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + 1, hy_start);
                    }
                    if (rest - 27 > 5)
                    {
                        hx_start += 7;
                        if (rest - 27 > 1)
                            drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + 2, hy_start);
                        else
                            drawHorizLine(g, bottomSize, hx_start, hy_start, hx_start + 1, hy_start);
                    }
                }
                break;
            }

            case 6:
                g.fillRect(x, y + h - bottomSize, w, bottomSize);
                // Double bottom side: the second bar's top row is y + h - 2*bottomSize - 1, one
                // pixel above the outer bar.
                g.fillRect(x, (y + h) - bottomSize - bottomSize - 1, w, bottomSize);
                break;
            }
            // rightSize is fixed before vx_start = x + w - rightSize is taken. With w 100 and
            // sizeRight 4, the right stroke covers columns x+96..x+99.
            int rightSize = tempSize;
            g.setColor(color);
            if (sizeRight > 0)
                rightSize = sizeRight;
            vx_start = x + (w - rightSize);
            vy_start = y;
            if (colorRight != null)
                g.setColor(colorRight);
            // The right side is painted last, so in its own color it covers the corner pixels
            // shared with the top and bottom strokes.
            switch (rightStyle)
            {
            default:
                break;

            case 1:
                g.fillRect(x + w - rightSize, y, rightSize, h);
                break;

            case 2:
            {
                // Example: h 17 gives count 0 and rest 17, so the right side is a single full dash
                // at rows 0..15.
                int count = h / 20;
                int rest = h % 20;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + 15);
                    vy_start += 20;
                }

                if (rest < 16)
                    drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + rest);
                else
                    drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + 15);
                break;
            }

            case 3:
            {
                int count = h / 7;
                int rest = h % 7;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                }

                if (rest < 3)
                    drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + rest);
                else
                    drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + 2);
                break;
            }

            case 4:
            {
                // Example: h 62 gives count 2 and rest 8, so the tail draws a dot at rows 54..56
                // and a dash from row 61 through row 62.
                int count = h / 27;
                int rest = h % 27;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                    drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + 15);
                    vy_start += 20;
                }

                if (rest < 3)
                {
                    drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + rest);
                }
                else
                {
                    drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + 2);
                    if (rest - 2 > 5)
                    {
                        vy_start += 7;
                        drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + (rest - 7));
                    }
                }
                break;
            }

            case 5:
            {
                // Example: h 67 gives count 1 and rest 33, so the tail is a dash at rows 34..49
                // and dots at rows 54..56 and 61..63.
                int count = h / 34;
                int rest = h % 34;
                for (int i = 0; i < count; i++)
                {
                    drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + 15);
                    vy_start += 20;
                    drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                    drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + 2);
                    vy_start += 7;
                }

                if (rest < 16)
                {
                    drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + rest);
                }
                else
                {
                    drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + 15);
                    if (rest - 15 > 5)
                    {
                        vy_start += 20;
                        if (rest - 20 > 1)
                            drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + 2);
                        else
                            drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + 1);
                    }
                    if (rest - 27 > 5)
                    {
                        vy_start += 7;
                        if (rest - 27 > 1)
                            drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + 2);
                        else
                            drawVertLine(g, rightSize, vx_start, vy_start, vx_start, vy_start + 1);
                    }
                }
                break;
            }

            case 6:
                g.fillRect(x + w - rightSize, y, rightSize, h);
                // Double right side: the inner bar is at column x + w - 2*rightSize - 1, which
                // leaves a one-pixel gap to the outer bar.
                g.fillRect((x + w) - rightSize - rightSize - 1, y, rightSize, h);
                break;
            }
        }
        // Put back the color saved on entry. This also undoes any per-side color set above.
        g.setColor(prevColor);
    }
}
