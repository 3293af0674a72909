package oracle.dss.gantt.draw;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;

/**
 * Line class is used as a Drawing task to draw a primitive line given two endpoints.
 */
public class Line extends DrawingTask 
{
 
	/**
     * Create a solid line.
     * @param x1 integer default user coordinate.
     * @param y1 integer default user coordinate.
     * @param x2 integer default user coordinate.
     * @param y2 integer default user coordinate.
     * @param color Color of the line.
     **/
    public Line(int x1, int y1, int x2, int y2, Color color) 
	{
		this(x1, y1, x2, y2, color, false);
    }
	
	/**
     * Create a line.
     * @param x1 integer default user coordinate.
     * @param y1 integer default user coordinate.
     * @param x2 integer default user coordinate.
     * @param y2 integer default user coordinate.
     * @param color Color of the line.
     * @param IsDashed true for Dashed line and false for solid line.    
     **/
    public Line(int x1, int y1, int x2, int y2, Color color, boolean IsDashed) 
	{
		m_x = x1;
        m_y = y1;
        m_x1 = x2;
        m_y1 = y2;
        m_color = color;
        m_isDashed = IsDashed;
    }

    /**
     * Draw this line in a given graphics.
     * @param g2 Graphics2D used to render this drawing task.
     */
    public void paint(Graphics2D g2) 
	{
		g2.setColor(m_color);
		Stroke origin = null;
		if(m_isDashed) 
		{
			// The caller's stroke is saved so the dashed stroke does not carry over to later tasks
			// painted on the same graphics.
			origin = g2.getStroke();
         	float[] dash1 = {1.0f};
         	// Width 1 with a dash array of {1.0} alternates 1-unit drawn and 1-unit skipped
         	// segments; butt caps stop dashes from growing into each other.
         	g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dash1, 0.0f));
		}
       	g2.drawLine(m_x, m_y, m_x1, m_y1);  
		if(m_isDashed) 
		{
			// Restores the stroke saved above; this runs only for dashed lines, the only case
			// where origin is set.
			g2.setStroke(origin);
		}
    }


    /**
     * getBounds() finds out the rectangle spanned by the endpoints of the line.
     * @param g2 Graphics2D to render on.
     * @return Rectangle of the bound for this line
     */
    public Rectangle getBounds(Graphics2D g2) 
	{
		int x= m_x;
		int x2 = m_x1;
		// Orders the endpoints so that x <= x2 whatever direction the line was given in.
		if (m_x1 < x) 
		{
			x = m_x1;    
            x2 = m_x;	
		}

		// A zero x-width wouldn't be included 
        // in certain intersection tests, so increase the width
		if (x == x2) 
		{
			// Example: a vertical line at x=5 gives x from 4 to 6, a width of 2 instead of 0.
			x--; x2++;
		}
		

        int y = m_y;
        int y2 = m_y1;
        if (m_y1 < y) 
        { 
            y = m_y1;
	        y2 = m_y;
		}

		// A zero y-height wouldn't be included 
        // in certain intersection tests, so increase the height
        if (y == y2) 
		{
         	y--; y2++;
        }
		
		// return rectangle round the Line.
    	   return new Rectangle (x, y, x2 - x, y2 - y);    
    }




	private int m_x;
	private int m_y;
	private int m_x1;
	private int m_y1;
    private Color m_color;
    private boolean m_isDashed;
}
