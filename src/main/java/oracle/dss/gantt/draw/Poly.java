package oracle.dss.gantt.draw;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * Poly class is used as a Drawing task to draw a polygon with solid
 * color.
 */
public class Poly extends DrawingTask 
{
	/**
	 * Default constructor is not available.  Please use 
     * Poly(Polygon, Color)
     * 
     * @param polygon A Polygon object that describes the shape to be rendered.
	 * @param color  Color to be used to fill the polygon 
	 */
	public Poly(Polygon polygon, Color color) 
	{
		m_polygon = polygon;
		m_color = color;
	}

    /** Draw the specified Polygon.
     * @param g2 Graphics2D object to be rendered on.
     */
	public void paint(Graphics2D g2) 
	{
		g2.setColor(m_color);
		// The outline is drawn as well as the fill, in the same color, so edge pixels the fill
		// alone can leave out are also painted.
		g2.drawPolygon(m_polygon);
		g2.fillPolygon(m_polygon);
	}

	/** Find the bounds of the given polygon
     * @param g2 Graphics2D that mimic the rendering to be done for the polygon.
     * @return the Rectangle of the polygon
     */
    public Rectangle getBounds(Graphics2D g2) 
	{
		// The bounds come from the polygon's points alone; g2 is not used.
		return m_polygon.getBounds();
    }

	private Polygon m_polygon;	
    private Color m_color;
}
