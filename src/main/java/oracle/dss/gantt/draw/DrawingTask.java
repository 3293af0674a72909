package oracle.dss.gantt.draw;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * DrawingTask abstract class represents a primitive drawing task such as drawing a line, label and polygon.
 * Subclasses of the DrawingTask classes are instantiated to record the rendering operation and 
 * executed later to avoid complications with two pass rendering.
 */
public abstract class DrawingTask 
{
 
 	/**
     * paint() method will draw the desired drawing task.
     * @param g2 Graphics2D to render on.
     */
    public abstract void paint(Graphics2D g2);

	/** Compute the rectangle bounding the area filled using the given graphics object.
     * @param g2 Graphics2D.
     * @return Rectangle whose dimensions are the smallest rectangular area containing the drawing.
     */
    public abstract Rectangle getBounds(Graphics2D g2);
}
