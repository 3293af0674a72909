package oracle.dss.gantt.draw;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Label class is used as a Drawing Task to draw a label (String) using the given font
 * and color at the given point.
 */
public class Label extends DrawingTask 
{
  
	/**
     * Create a label drawing task.
     *
     * @param p - Given a Point, the string will be drawn with baseline at 'p'
     * @param color - Color for the string.
     * @param font - Font for the string.
     * @param labelStr - String that will be drawn.
     */
    public Label(Point p, Color color, Font font, String labelStr) 
	{
        m_origin = p;
        m_color = color;
        m_font = font;
        m_text = labelStr;
    }



   /**
    * Draw the specified label upon rendering with given graphics
    * @param g2 Graphics2D to render on.
    */
    public void paint(Graphics2D g2) 
	{
        g2.setColor(m_color);
        g2.setFont(m_font);
        // drawString places the baseline, not the top, at m_origin.y.
        g2.drawString(m_text, m_origin.x, m_origin.y);
    }

    /** Compute bounding rectangle given the graphics. 
     * @param g2 Graphics2D used for rendering
     * @return The Rectangle that contains the drawing.
     */
    public Rectangle getBounds(Graphics2D g2) 
	{
		FontMetrics metrics = g2.getFontMetrics(m_font);
		int width = metrics.stringWidth(m_text);
	
        // Leading is not included, so the box covers only ascent and descent of the font.
        int height = metrics.getAscent() + metrics.getDescent();

        // the origin is on the baseline, so the top is one ascent above it
        int x = m_origin.x;
        // Example: with the baseline at y=100, ascent 12 and descent 3, the box starts at y=88 and
        // is 15 high.
        int y = m_origin.y - metrics.getAscent();

		return new Rectangle(x,y, width, height);
    }





    private Point m_origin;
    private Font m_font;
    private Color m_color;
    private String m_text;
}
