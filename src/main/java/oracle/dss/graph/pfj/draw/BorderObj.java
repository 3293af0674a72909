package oracle.dss.graph.pfj.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import oracle.dss.graph.pfj.Perspective;

/** An object to represent the border properties of a graph object. */
public class BorderObj implements java.io.Serializable
{
    // ---------------------------------------------------------------
    // ---------------------------------------------------------------
    // Public methods
    // ---------------------------------------------------------------
    // ---------------------------------------------------------------

    // Constructor: default
    ////////////////////////////////////////////////////////////////////////
    /** Creates a default <code>BorderObj</code>, with the default
     *  <code>ColorObj</code> color.
     */
    public BorderObj ()
    {
    }

    // Constructor: constant color
    ////////////////////////////////////////////////////////////////////////
    /** Creates a <code>BorderObj</code>, setting the color of the border
     *  to the specified color.
     *
     *  @param  borderColor     The color of the border.
     */
    public BorderObj (Color borderColor)
    {
        // Set the line color
        m_ColorObj.setColor (borderColor);
    }

    // Constructor: copy
    ////////////////////////////////////////////////////////////////////////    
    /** Creates a <code>BorderObj</code>, copying its property settings
     *  from an existing <code>BorderObj</code>.
     *
     *  @param  source  The <code>BorderObj</code> to copy.
     */
    public BorderObj (BorderObj source)
    {
        // Do the generic copy
        copy (source);
    }
    
    ////////////////////////////////////////////////////////////////////////
    /** Copies an existing <code>BorderObj</code>'s property settings. 
     *
     *  @param  source  The <code>BorderObj</code> whose property settings
     *                  are to be copied.
     */
    public void copy (BorderObj source)
    {
        // Copy the line color
        m_ColorObj.copy (source.m_ColorObj);
    }

    //---------------------------------------------------------------------
    // Access Methods
    //---------------------------------------------------------------------
    
    // getColor
    // ----------------------------------------------------------------------
    /**
     * Gets the line color.
     */
    public Color getColor ()
    {
        // Builds a new Color from the stored components on every call, so changing the result does
        // not alter the border.
        return m_ColorObj.getColor ();
    }

    // ---------------------------------------------------------------------
    // paint
    // ---------------------------------------------------------------------
    /**
     * Draws a line.
     *
     * @param       g       the graphics
     * @param       pt1     the start coordinate
     * @param       pt2     the end coordinate
     */
    public void paint ( java.awt.Graphics g, 
                        java.awt.Point pt1, 
                        java.awt.Point pt2 )
    {
        // Every paint method sets the graphics color to the border color and leaves it set.
        // Callers that need their previous color must restore it themselves.
        g.setColor (m_ColorObj.getColor ());
        g.drawLine (pt1.x, pt1.y, pt2.x, pt2.y);
    }

    // paint                                                                                                                    
    // ---------------------------------------------------------------------
    /**                                                                                                                         
     * Draws a border based on a polygon.                                                                                   
     *
     * @param	g		the graphics                                                                                    
     * @param	persp		The perspective to use for transformations                                  
     * @param	virtBounds	The virtual polygon to paint                                                   
     */

    public void paint (java.awt.Graphics g,
                       Perspective persp,
                       java.awt.Polygon virtBounds)
    {
        // The cast needs a Graphics2D context. Any other Graphics fails with ClassCastException
        // before anything is drawn.
        java.awt.Graphics2D gr = (java.awt.Graphics2D) g;
        // Round caps and joins give the polygon rounded corners. This stroke stays on the graphics
        // after the call, so later draws that set no stroke of their own inherit it.
        gr.setStroke (new java.awt.BasicStroke (1.0f, java.awt.BasicStroke.CAP_ROUND, java.awt.BasicStroke.JOIN_ROUND));
        gr.setColor (m_ColorObj.getColor ());
        persp.getVC ();

        // drawPolygon closes the outline from the last point back to the first. Only the first
        // npoints entries of each array are used.
        gr.drawPolygon (virtBounds.xpoints,
                        virtBounds.ypoints,
                        virtBounds.npoints);

    }

    // paint                                                                                                                    
    // ---------------------------------------------------------------------
    /**                                                                                                                         
     * Draws a border based on an area.
     *                                                                                                                     
     * @param	g		the graphics                                                                                    
     * @param	persp		The perspective to use for transformations                                  
     * @param	virtBounds	The virtual area to paint                                                       
     */

    public void paint (java.awt.Graphics g,
                       Perspective persp,
                       java.awt.geom.Area virtBounds)
    {
        g.setColor (m_ColorObj.getColor ());
	java.awt.Graphics2D gr = (java.awt.Graphics2D) g;

        // Both conditions must hold for the widened stroke. With primitive antialiasing on, or
        // before 1.4.0, the area is drawn with whatever stroke is already set.
        if( (Perspective.compareVersions (Perspective.m_JavaVersion, "1.4.0") != -1 )
            && (persp.getPrimitiveAntialiasing () != true ) )
        {
            // On Java 1.4.0 and later without primitive antialiasing,
            // draw with a slightly wider stroke
            gr.setStroke (new java.awt.BasicStroke (1.01f) );
            gr.draw (virtBounds);
            // Resets to a plain 1.0 stroke rather than to the stroke in place before the call.
            // Round caps or joins left by a polygon paint are therefore lost after this branch.
            gr.setStroke (new java.awt.BasicStroke (1.0f));
        }
        else
        {
            // Uses the stroke currently on the graphics, which may be the round stroke left by a
            // polygon paint.
            gr.draw (virtBounds);
        }
    }


    // paint                                                                                                                    
    // ---------------------------------------------------------------------
    /**                                                                                                                         
     * Draws a border based on an arc.                                                                                       
     *
     * @param	g		the graphics                                                                                    
     * @param	persp		The perspective to use for transformations                                  
     * @param	virtBounds	The virtual arc to paint                                                       
     */

    public void paint (java.awt.Graphics g,
                       Perspective persp,
                       java.awt.geom.Arc2D virtBounds)
    {
        g.setColor (m_ColorObj.getColor ());
	java.awt.Graphics2D gr = (java.awt.Graphics2D) g;

        // Same version and antialiasing test as the Area overload; the two must be kept in step.
        if( (Perspective.compareVersions (Perspective.m_JavaVersion, "1.4.0") != -1 )
            && (persp.getPrimitiveAntialiasing () != true ) )
        {
            // On Java 1.4.0 and later without primitive antialiasing,
            // draw with a slightly wider stroke
            gr.setStroke (new java.awt.BasicStroke (1.01f) );
            gr.draw (virtBounds);
            // As with Area, the stroke goes back to a plain 1.0 stroke, not to the one in place
            // before the call.
            gr.setStroke (new java.awt.BasicStroke (1.0f));
        }
        else
        {
            gr.draw (virtBounds);
        }
    }

    // paint                                                                                                                    
    // ---------------------------------------------------------------------
    /**                                                                                                                         
     * Draws a border based on a path.                                                                                       
     *                                                                                                                    
     * @param	g		the graphics                                                                                    
     * @param	persp		The perspective to use for transformations                                  
     * @param	virtBounds	The virtual path to paint                                                       
     */

    public void paint (java.awt.Graphics g,
                       Perspective persp,
                       java.awt.geom.GeneralPath virtBounds)
    {
        g.setColor (m_ColorObj.getColor ());
	java.awt.Graphics2D gr = (java.awt.Graphics2D) g;

        // No stroke is set here, so the outline's width, caps and joins come from whatever an
        // earlier paint left on the graphics.
        gr.draw (virtBounds);
    }

    //  paint
    // ---------------------------------------------------------------------                                                   
    /**                                                                                                                         
     * Draws a border based on a polygon.                                                                                   
     *                                                                                                                    
     * @param	g		the graphics                                                                                    
     * @param	virtBounds	The virtual polygon to paint                                                   
     */
    public void paint ( java.awt.Graphics g, 
                        java.awt.Polygon virtBounds )
    {
        java.awt.Graphics2D gr = (java.awt.Graphics2D) g;
        // Same round stroke as the overload taking a Perspective, and likewise left on the
        // graphics afterwards.
        gr.setStroke (new java.awt.BasicStroke (1.0f, java.awt.BasicStroke.CAP_ROUND, java.awt.BasicStroke.JOIN_ROUND));
        gr.setColor (m_ColorObj.getColor ());

        gr.drawPolygon (virtBounds.xpoints,
                        virtBounds.ypoints,
                        virtBounds.npoints);
    }

    //  paint
    // ---------------------------------------------------------------------                                                   
    /**                                                                                                                         
     * Draws a rectangular border.                                                                                                
     *                                                                                                                     
     * @param	g		the graphics                                                                                    
     * @param	virtBounds	The virtual rectangle to paint                                                  
     */
    public void paint ( java.awt.Graphics g, 
                        java.awt.Rectangle virtBounds )
    {
        // drawRect covers width + 1 by height + 1 pixels, so the right and bottom edges lie at x +
        // width and y + height.
        g.setColor (m_ColorObj.getColor ());
        // Draw the border
        g.drawRect (virtBounds.x, virtBounds.y, virtBounds.width, virtBounds.height);
    }

    //  paint
    ////////////////////////////////////////////////////////////////////////
    /**
     * Draws a border as a dotted line.
     *
     * @param       g            the graphics
     * @param     virtBounds    the virtual coordinates of the border area
     *                            (dots will be drawn enclosing it)
     * @param     outBorder     not used
     */
    public void paint ( Graphics g, 
                        Rectangle virtBounds, 
                        boolean outBorder )
    {
        // Draws dashes DOTTED_SIZE long every 2 * DOTTED_SIZE along each side, then marks each
        // corner. The edges lie at x + width and y + height, matching the plain rectangle
        // overload.
        g.setColor ( m_ColorObj.getColor() );

        // -----------------------------------------------------------
        // Draw the line segments making up the center of the dotted border
        // -----------------------------------------------------------        
        int  i;
        // With DOTTED_SIZE 2 the step is 4. For x = 0 and width = 10, the top dashes start at 0, 4
        // and 8, and the last one ends exactly on the right edge at 10.
        int  DASH_INCR    = 2 * DOTTED_SIZE;
        
        // Draw the top border
        for (i = virtBounds.x; i <= virtBounds.x + virtBounds.width - DOTTED_SIZE ; i += DASH_INCR)
        {
            // The loop stops once a full dash would overrun the side, so no dash passes a corner.
            // A side shorter than DOTTED_SIZE gets no dashes, only the corner marks.
            g.drawLine ( i, 
                         virtBounds.y, 
                         i + DOTTED_SIZE, 
                         virtBounds.y );
        }

        // Draw the bottom border
        for (i = virtBounds.x; i <= virtBounds.x + virtBounds.width - DOTTED_SIZE ; i += DASH_INCR)
        {
            g.drawLine ( i, 
                         virtBounds.y + virtBounds.height, 
                         i + DOTTED_SIZE, 
                         virtBounds.y + virtBounds.height);
        }

        // Draw the left border
        for ( i = virtBounds.y; 
              i <= virtBounds.y + virtBounds.height - DOTTED_SIZE; 
              i += DASH_INCR )
        {
            // The vertical sides use the same dash length and step as the horizontal ones,
            // measured from y.
            g.drawLine ( virtBounds.x, i, virtBounds.x, i + DOTTED_SIZE );
        }
                
        // Draw the right border
        for ( i = virtBounds.y; 
              i <= virtBounds.y + virtBounds.height - DOTTED_SIZE; 
              i += DASH_INCR )
        {
            g.drawLine ( virtBounds.x + virtBounds.width, 
                         i, 
                         virtBounds.x + virtBounds.width, 
                         i + DOTTED_SIZE );
        }
 
        // To close the corners of the border end points
        // are individually drawn.        
        g.drawLine ( virtBounds.x, 
                     virtBounds.y, 
                     virtBounds.x + 1, 
                     virtBounds.y );
        
        // Each corner gets a one-pixel stub along both of its sides. This keeps the corners
        // visible when a side length is not a multiple of the dash step.
        g.drawLine ( virtBounds.x, 
                     virtBounds.y, 
                     virtBounds.x, 
                     virtBounds.y + 1 );
        
        g.drawLine ( virtBounds.x, 
                     virtBounds.y + virtBounds.height - 1, 
                     virtBounds.x, 
                     virtBounds.y + virtBounds.height   );
        
        g.drawLine ( virtBounds.x, 
                     virtBounds.y + virtBounds.height, 
                     virtBounds.x + 1, 
                     virtBounds.y + virtBounds.height );
        
        g.drawLine ( virtBounds.x + virtBounds.width - 1, 
                     virtBounds.y + virtBounds.height, 
                     virtBounds.x + virtBounds.width, 
                     virtBounds.y + virtBounds.height );
        
        g.drawLine ( virtBounds.x + virtBounds.width, 
                     virtBounds.y + virtBounds.height - 1, 
                     virtBounds.x + virtBounds.width, 
                     virtBounds.y + virtBounds.height );
        
        // With x = 0 and width 9, the top dashes stop at 6, so only this stub from 8 to 9 marks
        // the top-right end.
        g.drawLine ( virtBounds.x + virtBounds.width - 1, 
                     virtBounds.y, 
                     virtBounds.x + virtBounds.width, 
                     virtBounds.y );
        
        g.drawLine ( virtBounds.x + virtBounds.width, 
                     virtBounds.y, 
                     virtBounds.x + virtBounds.width, 
                     virtBounds.y + 1);
    }

    // -----------------------------------------------------------------
    // paintOval
    // -----------------------------------------------------------------
    /**
     * Draws an oval border.
     *
     * @param	g		the graphics
     * @param	virtBounds	The virtual rectangle to paint
     */
    public void paintOval ( Graphics g, 
                            Rectangle virtBounds )
    {
        // drawOval fits the oval in a box width + 1 by height + 1 pixels, the same extent as the
        // rectangle border.
        g.setColor (m_ColorObj.getColor ());
        // Draw the border
        g.drawOval (virtBounds.x, virtBounds.y, virtBounds.width, virtBounds.height);
    }

    // ---------------------------------------------------------------------
    // setColor
    // ---------------------------------------------------------------------
    /**
     * Sets the line color to a constant color.
     */
    public void setColor (Color newColor)
    {
        // The alpha of newColor is kept. A null color fails inside ColorObj.setColor with a
        // NullPointerException.
        m_ColorObj.setColor (newColor);
    }

    ////////////////////////////////////////////////////////////////////////
    /** Paint a z-regioned border for a z-regioned shape
      *
      *     @param g        The graphics object in which to paint
      *     @param pt1      First 2D point defining the depth axis
      *     @param pt2      Second 2D point defining the depth axis
      *     @param zThickness Thickness of the z-rectangle
      */
    public void paint ( Graphics g, 
                        Point pt1, 
                        Point pt2, 
                        int zThickness )
    {
        // The line and the filled rectangle are both drawn in the border color. The line is drawn
        // first, so the rectangle covers any part of it that overlaps.
        g.setColor (m_ColorObj.getColor ());
        g.drawLine ( pt1.x, pt1.y, pt2.x, pt2.y );
        g.fillRect ( pt1.x, pt1.y, pt2.x - pt1.x, zThickness );
    }

    // -----------------------------------------------------------------
    // paintOval
    // -----------------------------------------------------------------
    /**
     * Draws an oval border. The two <code>int</code> arguments are not used.
     *
     * @param	g		the graphics
     * @param	virtBounds	The virtual rectangle to paint
     */
    public void paintOval ( Graphics g, 
                            Rectangle virtBounds, 
                            int c5, int c6 )
    {
        // c5 and c6 are ignored, so this draws the same oval as the two-argument overload.
        g.setColor (m_ColorObj.getColor ());
        // Draw the border
        g.drawOval (virtBounds.x, virtBounds.y, virtBounds.width, virtBounds.height);
    }

    // ---------------------------------------------------------------------
    // Constants Constants Constants
    static final int DOTTED_SIZE   = 2;
    
    // ---------------------------------------------------------------------
    // ---------------------------------------------------------------------
    //private variables
    // ---------------------------------------------------------------------
    // ---------------------------------------------------------------------

    /** The color properties */
    private ColorObj    m_ColorObj = new ColorObj ();

  // ---------------------------------------------------------------------
} // BorderObj
