package oracle.dss.gantt.draw;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Background class is used as a drawing task to fill the given rectangular
 * region with a solid color.
 */
public class Background extends DrawingTask 
{
	
	/**
	 * Create a Background object to be setup as a drawing task for 
	 * the background.
	 * @param bounds Rectangle to be filled
	 * @param background background color
	 */
    public Background(Rectangle bounds, Color background) 
	{
		m_rect = bounds;
		m_color = background;
    }


    /**
     * Called by the drawing pass.
     * @param g2
     */
    public void paint(Graphics2D g2) 
	{
        g2.setColor(m_color);
        // The filled area is exactly m_rect, the same rectangle that getBounds reports.
        g2.fillRect(m_rect.x, m_rect.y,m_rect.width, m_rect.height);
    }


    /** Compute area that is filled using the given graphics object. 
     * @param g
     * @return Rectangle containing the area that is filled.
     */
    public Rectangle getBounds(Graphics2D g) 
	{
		// Returns the rectangle given to the constructor, not a copy, so changing it also changes
		// what paint fills.
		return m_rect;
    }

   
	private Rectangle m_rect;
	private Color m_color;
	
}
