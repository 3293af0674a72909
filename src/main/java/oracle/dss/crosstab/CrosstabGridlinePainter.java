package oracle.dss.crosstab;

import java.awt.Color;
import java.awt.Graphics;

import oracle.bali.ewt.painter.PaintContext;
import oracle.dss.gridView.GridlinePainter;

/**
 * This class provides a custom gridline painter that allows for crosstab gridline
 * painting.
 * 
 * @see oracle.dss.gridView.GridlinePainter
 */
public class CrosstabGridlinePainter extends GridlinePainter
{
	/**
	  * Constructor of CrosstabGridlinePainter <code>CrosstabGridlinePainter</code>
	  * object.
	  * @param paintHoriz Whether to paint horizontal gridlines.
	  * @param paintVert Whether to paint vertical gridlines.
	  */
	public CrosstabGridlinePainter
	(boolean paintHoriz , boolean paintVert)
    {
    	super(paintHoriz, paintVert);
    }

	/**
	 *   This protected method paints a vertical 3D-style gridline 
	 * @param pc The paint context of this painter.
	 * @param g A graphics object to use for painting this line.
	 * @param x x coordinate of where to paint this line.
	 * @param y y coordinate of where to paint this line.
	 * @param w Width of this line.
	 * @param h Height of this line.
	 */
	protected void paintVertical3D(
		PaintContext pc, 
		Graphics g, 
		int x, 
		int y, 
		int w, 
		int h) 
	{
		pc.getPaintUIDefaults();
		Color color1 = m_color;
		int i1 = pc.getPaintState();

		Color color3, color4;
		// With the 4 bit of the paint state set, both lines use the darker shade; otherwise a
		// brighter left line and a darker right line give a raised look.
		if ((i1 & 4) != 0) 
		{
			color3 = darker(color1);
			color4 = color3;
		} 
		else 
		{
			color3 = darker(color1);
			color4 = brighter(color1);
		}

		int dx = x;
		int dy = y;

		// The brighter line at x-1 stops two pixels short of the bottom. The darker line runs the
		// full height at x, and one darker pixel closes the bottom-left corner.
		int ey = dy + h - 1;
		dx--;
		g.setColor(color4);
		g.drawLine(dx, dy, dx, ey - 1);
		dx++;
		g.setColor(color3);
		g.drawLine(dx, dy, dx, ey);
		dx--;
		g.drawLine(dx, ey, dx, ey);
	}

	
}
