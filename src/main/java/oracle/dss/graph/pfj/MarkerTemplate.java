/*
 * Describes one marker shape, either a Rectangle or a Polygon, in a fixed coordinate space where
 * UNIT (900) is half the side of the bounding square, together with a type code and line
 * attributes. Shared static shapes built from UNIT give the standard outlines, the constructors
 * pair a shape with a type, and isValid checks that the shape the type needs is present and fits
 * within a 2*UNIT box. Line width, a separate VC width, line style and line colour are carried
 * along for drawing.
 */
package oracle.dss.graph.pfj;

import java.awt.Color;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

public class MarkerTemplate implements Serializable
{
	public static final int MARKER_TYPE_NULL = 0;
	public static final int MARKER_TYPE_RECT = 1;
	public static final int MARKER_TYPE_OVAL = 2;
	public static final int MARKER_TYPE_DIAMOND = 3;
	public static final int MARKER_TYPE_REFERENCELINE = 4;
	public static final int MARKER_TYPE_PLUS = 5;
	public static final int MARKER_TYPE_TRIANGLE_DN = 6;
	public static final int MARKER_TYPE_TRIANGLE_UP = 7;
	public static final int MARKER_TYPE_DRILL_UP = 8;
	public static final int MARKER_TYPE_BUBBLE = 9;
	public static final int MARKER_TYPE_DATALINE = 10;
	
	/* This is the size of the marker in our own coordinates on :
		half of the side of a bounding square for a square marker, or
		an arbitrary factor by which to scale any polygon
	 */
	public static final int UNIT = 900;
	
	/**
	 * With UNIT 900 these are 450, 300 and 225.
	 */
	private static final int HALF = UNIT/2;
	private static final int THIRD = UNIT/3;
	private static final int QUARTER = UNIT/4;
	
	/**
	 * Spans -900..900 on both axes, 1800 by 1800, which is the largest size isValid accepts for
	 * rectangle types.
	 */
	public static final Rectangle MARKER_SQUARE = new Rectangle(-1 * UNIT, -1 * UNIT, 2 * UNIT, 2 * UNIT);
	/**
	 * Spans x -900..900 and y -450..0, so it is 1800 wide and 450 high.
	 */
	public static final Rectangle MARKER_LINE = new Rectangle(-1 * UNIT, -1 * HALF, 2 * UNIT, HALF);	
    
    // Reference lines are polygons that define a thin rectangle.
    // The x-coords are set to +/- UNIT, the y-coords to +/- 1.
    private static final int[] MARKER_REF_X = { -1 * UNIT, UNIT, UNIT, -1 * UNIT}; 
    /**
     * Bounds are 1800 wide and 2 high, which pass the isValid check for REFERENCELINE.
     */
    private static final int[] MARKER_REF_Y = { -1      ,    -1, 1, 1};
    public static final Polygon MARKER_REFERENCE_LINE = new Polygon(MARKER_REF_X,MARKER_REF_Y,MARKER_REF_X.length);

	/**
	 * 900 * cos(45°) = 636.4, truncated to 636. The sine value is the same.
	 */
	private static final int nXFortyFiveDeg = (int)((double)UNIT * Math.cos(Math.PI/4));
	private static final int nYFortyFiveDeg = (int)((double)UNIT * Math.sin(Math.PI/4));
	
	/**
	 * Eight vertices at 45° steps on a circle of radius UNIT, starting at (UNIT,0), giving an
	 * octagon that stands in for a circle.
	 */
	private static final int [] MARKER_DEPTHCIRCLE_X = {UNIT,
                                                        nXFortyFiveDeg,
                                                        0, 
                                                        -nXFortyFiveDeg, 
                                                        -UNIT, 
                                                        -nXFortyFiveDeg, 
                                                        0, 
                                                        nXFortyFiveDeg};
	
	private static final int [] MARKER_DEPTHCIRCLE_Y = {0,
                                                        nYFortyFiveDeg, 
                                                        UNIT, 
                                                        nYFortyFiveDeg, 
                                                        0, 
                                                        -nYFortyFiveDeg, 
                                                        -UNIT, 
                                                        -nYFortyFiveDeg};
	
	public static final Polygon MARKER_DEPTHCIRCLE = new Polygon(MARKER_DEPTHCIRCLE_X, MARKER_DEPTHCIRCLE_Y, 
		MARKER_DEPTHCIRCLE_X.length);

	/**
	 * One vertex on each axis at distance UNIT, so the bounds are 1800 by 1800.
	 */
	private static final int[] MARKER_DIAMOND_X = {UNIT, 0, -UNIT, 0};
	private static final int[] MARKER_DIAMOND_Y = {0, UNIT, 0, -UNIT};
	public static final Polygon MARKER_DIAMOND = new Polygon(MARKER_DIAMOND_X, MARKER_DIAMOND_Y, MARKER_DIAMOND_X.length);

	/* --------------------------------------------------------------------------
	 *
	 *
	 *	Plus sign marker. 
	 * 
	 * 
	 * --------------------------------------------------------------------------
	 */
	private static final int[] MARKER_PLUS_X=	 {UNIT,   THIRD, THIRD, -THIRD,  -THIRD, -UNIT,  -UNIT, -THIRD, -THIRD, THIRD,  THIRD, UNIT};
	/**
	 * Twelve vertices trace the plus outline. Each arm is 2*THIRD = 600 wide and reaches out to
	 * UNIT.
	 */
	private static final int[] MARKER_PLUS_Y=	 {THIRD, THIRD,  UNIT,  UNIT,	 THIRD, THIRD, -THIRD, -THIRD, -UNIT,  -UNIT,  -THIRD, -THIRD};
	public static final Polygon MARKER_PLUS = new Polygon(MARKER_PLUS_X, MARKER_PLUS_Y, MARKER_PLUS_X.length);

	/**
	 * 900 * sqrt(3) / 2 = 779.4, truncated to 779. The triangles then have a base of 1800 and a
	 * height of 1558, close to equilateral.
	 */
	private static final int YVAL = (int)((double)UNIT * Math.sqrt(3.0) / 2.0);

	private static final int[] MARKER_TRIANGLE_DN_X = {UNIT, 0, -UNIT};
	/**
	 * Base at y = +YVAL and apex at y = -YVAL. TRIANGLE_UP below mirrors this.
	 */
	private static final int[] MARKER_TRIANGLE_DN_Y = {YVAL, -YVAL, YVAL};
	public static final Polygon MARKER_TRIANGLE_DN = new Polygon(MARKER_TRIANGLE_DN_X, MARKER_TRIANGLE_DN_Y, 
		MARKER_TRIANGLE_DN_X.length);

	private static final int[] MARKER_TRIANGLE_UP_X = {UNIT, 0, -UNIT};
	private static final int[] MARKER_TRIANGLE_UP_Y = {-YVAL, YVAL, -YVAL};
	public static final Polygon MARKER_TRIANGLE_UP = new Polygon(MARKER_TRIANGLE_UP_X, MARKER_TRIANGLE_UP_Y, 
		MARKER_TRIANGLE_UP_X.length);

	/* --------------------------------------------------------------------------
	 *
	 *
	 *	Pirate Plus-sign marker.
     *   Four triangular arms meeting at the centre.
	 *
	 *
	 * --------------------------------------------------------------------------
	 */
	private static final int PIRATE_PLUS_OFFSET = 600;
	/**
	 * Each group of three vertices is one arm: the centre plus two points ±600 apart at distance
	 * UNIT on one axis. Each arm returns to the centre before the next begins.
	 */
	private static final int[] MARKER_PIRATE_PLUS_X=  {0,                -PIRATE_PLUS_OFFSET,      PIRATE_PLUS_OFFSET, 
												 0,                UNIT,                     UNIT,
									             0,                PIRATE_PLUS_OFFSET,       -PIRATE_PLUS_OFFSET,
												 0,                -UNIT,                    -UNIT};
	private static final int[] MARKER_PIRATE_PLUS_Y=  {0,                UNIT,                     UNIT,
	  										     0,                PIRATE_PLUS_OFFSET,       -PIRATE_PLUS_OFFSET,
												 0,                -UNIT,                    -UNIT,
												 0,                -PIRATE_PLUS_OFFSET,      PIRATE_PLUS_OFFSET};

	public static final Polygon MARKER_PIRATE_PLUS = new Polygon(MARKER_PIRATE_PLUS_X, MARKER_PIRATE_PLUS_Y, MARKER_PIRATE_PLUS_X.length);

    //
	// members
	//
	// One and only one non-null is a valid state.
	Rectangle m_rect;
	/**
	 * Used by the polygon types. isValid checks only m_rect for the rectangle and bubble types.
	 */
	Polygon m_polygon;
	/**
	 * Selects which field isValid and toString read.
	 */
	int m_markerType;	// function as index. RECT is 1:1.

	/**
	 * Set only by the line-attribute constructors, otherwise 0.
	 */
	int m_nLineWidth;
	/**
	 * m_nLineWidthVC and m_nLineStyle change only through their setters, and m_LineColor stays
	 * null unless a line-attribute constructor supplies it.
	 */
	int m_nLineWidthVC;
	int m_nLineStyle;
    Color m_LineColor;

	/**
	 * Holds no shape. isValid accepts this, because the NULL type is never checked.
	 */
	public MarkerTemplate()
	{
		m_markerType = MARKER_TYPE_NULL;
	}

	public MarkerTemplate(Polygon poly, int markerType)
	{
		this(null, poly, markerType);
	}

	public MarkerTemplate(Polygon poly)
	{
		// With the NULL type, isValid returns true whatever the polygon holds.
		this(null, poly, MARKER_TYPE_NULL);	// If you want a polygon thatic unfilled then set the type!
	}

	public MarkerTemplate(Rectangle rect)
	{
		this(rect, null, MARKER_TYPE_RECT);
	}

	public MarkerTemplate(Rectangle rect, int markerType)
	{
		this(rect, null, markerType);
	}

	public MarkerTemplate(Rectangle rect, Polygon poly, int markerType)
	{
		m_rect = rect;
		m_polygon = poly;
		m_markerType = markerType;
	}

    // Circular marker
    public MarkerTemplate(Rectangle rect, boolean fFilled)
    {
        // Starts as RECT and becomes OVAL only when fFilled is true, so an unfilled call yields a
        // rectangle marker.
        this(rect, null, MARKER_TYPE_RECT);
        if (fFilled)
            m_markerType = MARKER_TYPE_OVAL;
    }

	/**
	 * NULL is always valid. DRILL_UP, RECT and OVAL need a rectangle with sides in (0,1800].
	 * BUBBLE needs only positive sides. DIAMOND, DATALINE and REFERENCELINE need a polygon whose
	 * bounds lie in (0,1800]. Every other code, including PLUS and both TRIANGLE types, gives
	 * false. For example, MARKER_SQUARE as RECT passes since 1800 <= 1800.
	 */
	public boolean isValid()
	{
		Rectangle boundsRect;
		boolean result = true;

		switch (m_markerType)
		{
			case MARKER_TYPE_NULL:
				break;

			case MARKER_TYPE_DRILL_UP:
			case MARKER_TYPE_RECT:
			case MARKER_TYPE_OVAL:
				if ((m_rect == null) || (m_rect.width <= 0) || (m_rect.width > (2 * UNIT)) ||
					(m_rect.height <= 0) || (m_rect.height > (2 * UNIT)))
				{
					result = false;
				}
				break;

			case MARKER_TYPE_BUBBLE:
				if ((m_rect == null) || (m_rect.width <= 0) || (m_rect.height <= 0))
				{
					result = false;
				}
				break;

			case MARKER_TYPE_DIAMOND:
			case MARKER_TYPE_DATALINE :
			case MARKER_TYPE_REFERENCELINE:
				if (m_polygon == null)
				{
					result = false;
				}
				else
				{
					// getBounds returns the smallest integer box that encloses the vertices. For
					// the reference line that is 1800 by 2.
					boundsRect = m_polygon.getBounds();
					if ((boundsRect == null) || (boundsRect.width <= 0) || (boundsRect.width > (2 * UNIT)) ||
													(boundsRect.height <= 0) || (boundsRect.height > (2 * UNIT)))
					{
						result = false;
					}
				}
				break;

			default:
				result = false;
		}

		return (result);
	}

	public String toString()
	{
		String toReturn;

		// PLUS, TRIANGLE_DN and TRIANGLE_UP have no case here and fall through to the default
		// text.
		switch (m_markerType)
		{
			case MARKER_TYPE_NULL	:			toReturn = "Null Marker"; break;
			case MARKER_TYPE_RECT	:			toReturn = "Rect = " + m_rect; break;
			case MARKER_TYPE_OVAL	:			toReturn = "Oval whose rect = " + m_rect; break;
			case MARKER_TYPE_DIAMOND :
			case MARKER_TYPE_REFERENCELINE :
			case MARKER_TYPE_DATALINE:			toReturn = "Polygon = " + m_polygon; break;
			case MARKER_TYPE_DRILL_UP:			toReturn = "Drill-up icon"; break;
			case MARKER_TYPE_BUBBLE:			toReturn = "Bubble whose rect = " + m_rect; break;
			default :

				toReturn = "Unknown marker type!";
		}

		return (toReturn);
	}

	public int getMarkerType()
	{
		return m_markerType;
	}


	/* --------------------------------------------------------------------------
	 *
	 *
	 *	Line attributes
	 *
	 *
	 * --------------------------------------------------------------------------
	 */
    public MarkerTemplate(Rectangle rect, int markerType, int nLineWidth, Color lineColor)
    {
        this(rect, null, markerType, nLineWidth, lineColor);
    }

    /**
     * The line-attribute constructors leave m_nLineWidthVC and m_nLineStyle at 0.
     */
    public MarkerTemplate(Rectangle rect, Polygon poly, int markerType, int nLineWidth, Color lineColor)
    {
        m_rect = rect;
        m_polygon = poly;
        m_markerType = markerType;
		m_nLineWidth = nLineWidth;
		m_LineColor = lineColor;
    }

	/**
	 * The rectangle is always null here, so this suits polygon types only.
	 */
	public MarkerTemplate(Polygon poly, int markerType, int nLineWidth, Color lineColor)
	{
		m_rect = null;
		m_polygon = poly;
		m_markerType = markerType;
		m_nLineWidth = nLineWidth;
		m_LineColor = lineColor;
	}
						   
	public int getLineWidth()
	{
		return (m_nLineWidth);
	}

	public void setLineStyle(int nLineStyle)
	{
		m_nLineStyle = nLineStyle;
	}
	public int getLineStyle()
	{
		return (m_nLineStyle);
	}

	public void setLineWidthVC(int nLineWidth)
	{
		m_nLineWidthVC = nLineWidth;
	}

	public int getLineWidthVC()
	{
		return (m_nLineWidthVC);
	}

	public Color getLineColor()
	{
		return (m_LineColor);
	}
}
