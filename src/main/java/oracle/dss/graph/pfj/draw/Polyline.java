/*
 * Builds a closed java.awt.Polygon that outlines a thick line through a run of points. The
 * constructor copies the points and computes the outline once. After that, translate and getBounds
 * work only on that polygon.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

import oracle.dss.graph.pfj.AssertionException;
import oracle.dss.graph.pfj.PfjAssert;

/**
 * A line through a series of points with a given thickness,
 * represented as a closed polygon.
 */
public class Polyline implements Serializable
{
// Data members of PolyLine
public int[] m_xpoints = new int[4];
/**
 * Replaced in the constructor with copies sized exactly to npoints, so later changes to the
 * caller's arrays do not affect the line.
 */
public int[] m_ypoints = new int[4];
public int m_npoints;
public int m_nThickness;
public Polygon m_polygon;

// Constructor of PolyLine
public Polyline (int xpoints[],
		 		int ypoints[],
		 		int npoints,
		 		int nThickness
		 		) throws AssertionException
{
	PfjAssert.pfjAssert (npoints >= 2);
	PfjAssert.pfjAssert (xpoints.length >= npoints);
	PfjAssert.pfjAssert (ypoints.length >= npoints);
	PfjAssert.pfjAssert (nThickness > 0);

	m_npoints     = npoints;
	m_xpoints     = new int[npoints];
	m_ypoints     = new int[npoints];
	System.arraycopy (xpoints, 0, m_xpoints, 0, npoints);
	System.arraycopy (ypoints, 0, m_ypoints, 0, npoints);
	m_nThickness  = nThickness;
	// Integer division, so thickness 5 gives 2 and thickness 1 gives 0, which yields a zero-height
	// outline.
	int nHalfWidth = (m_nThickness/2);

	m_polygon = new Polygon ();
	int n;
	for (n=0; n < m_npoints; n++)
		{
		// The offsets are vertical only. For points (0,0),(10,10) with thickness 4, the outline is
		// (0,2),(10,12),(10,8),(0,-2),(0,2): the bottom edge forward, then the top edge backward.
		m_polygon.addPoint (m_xpoints[n], m_ypoints[n] + nHalfWidth);
		}

	for (n=m_npoints-1; n>=0; n--)
		{
		m_polygon.addPoint (m_xpoints[n], m_ypoints[n] - nHalfWidth);
		}
	// Repeats the first bottom point so that the point list ends where it starts.
	m_polygon.addPoint (m_xpoints[0], m_ypoints[0] + nHalfWidth);
}

public void translate (int dx, int dy)
{
	// Moves only m_polygon; m_xpoints and m_ypoints keep the original coordinates.
	m_polygon.translate (dx, dy);
}

public Rectangle getBounds ()
{
	return m_polygon.getBounds ();
}
}
