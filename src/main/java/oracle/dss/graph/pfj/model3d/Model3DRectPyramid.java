package oracle.dss.graph.pfj.model3d;

import oracle.dss.graph.pfj.JChart_3D;
import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * Implement a pyramid with a rectangular base
 */
public class Model3DRectPyramid extends Model3DFlatFace
{
	/**
	 * constants to identify the faces of the pyramid
	 */
	public static final int FRONT = 0;
	public static final int LEFT = 1;
	public static final int BACK = 2;
	public static final int RIGHT = 3;
	public static final int BOTTOM = 4;

	public static final int MIN_POINTS = 3;

	/**
	 * point location of the front, lower corner of the solid
	 */
	protected Point3d m_origin;
	
	/**
	 * size of the solid
	 */
	protected Point3d m_size;

	/**
	 * is the pyramid inverted?
	 */
	protected boolean m_bInverted;

	public static final double BY_ANGLE_SCALE = 1.0;

	/**
	 * Constructs the RectPyramid, given a rectangular solid.
	 *
	 * @param chart  The parent chart
	 * @param id  The identification object for the feature this shape represents
	 * @param bb  The blackbox, for notifying of selection and highlighting
	 * @param origin  Lower point of the solid
	 * @param size  Size of the solid
	 * @param bGridStatus  The array indicating which parts of the solid gridlines will lie on.
	 * @param bAutoshading  Flag indicating whether the solid will be autoshaded
	 * @param bInverted Flag indicating whether the solid will be inverted
	 */
	public Model3DRectPyramid(JChart_3D chart, IdentObj id, BlackBoxIF bb,
	  Point3d origin, Point3d size, boolean[][] bGridStatus,
	  boolean bAutoshading, boolean bInverted)
	{
		// Five faces and five vertices: four base corners (0 to 3) and the apex (4), matching the
		// rows of m_myfaces.
		super(chart, id, bb, 5, 5, bGridStatus, bAutoshading);
		m_origin = new Point3d(origin);
		m_size = new Point3d(size);
		m_bInverted = bInverted;

		// Every instance shares the static face table; the face constants are its row indices.
		m_faces = m_myfaces;
		for (int i = 0 ; i < m_nVertices ; ++i)
			m_vertices[i] = new Point3d(origin);
		// The inverted layout is the upright one turned half a turn about the z axis through the
		// centre, so x and y are both mirrored and the winding in m_myfaces still holds. With
		// origin (0,0,0) and size (4,6,2), upright puts the apex at (2,6,1), and inverted puts it
		// at (2,0,1) under a base at y 6.
		if (m_bInverted)
		{
			m_vertices[0].x += m_size.x;
			m_vertices[0].y += m_size.y;
			m_vertices[1].y += m_size.y;
			m_vertices[2].y += m_size.y;
			m_vertices[2].z += m_size.z;
			m_vertices[3].x += m_size.x;
			m_vertices[3].y += m_size.y;
			m_vertices[3].z += m_size.z;
			m_vertices[4].x += m_size.x / 2;
			m_vertices[4].z += m_size.z / 2;
		}
		else
		{
			m_vertices[1].x += m_size.x;
			m_vertices[2].x += m_size.x;
			m_vertices[2].z += m_size.z;
			m_vertices[3].z += m_size.z;
			m_vertices[4].x += m_size.x / 2;
			m_vertices[4].y += m_size.y;
			m_vertices[4].z += m_size.z / 2;
		}
		calcGrids();
	}

	/**
	 * Copy constructor
	 *
	 * @param  pyramid  Model to copy.
	 */
	public Model3DRectPyramid(Model3DRectPyramid pyramid)
	{
		// Rebuilds the vertices from origin and size rather than copying them.
		this(pyramid.m_chart, pyramid.m_id, pyramid.m_bb,
		  pyramid.m_origin, pyramid.m_size, pyramid.m_bGridStatus,
		  pyramid.m_bAutoshading, pyramid.m_bInverted);
	}

	/**
	 * Midpoint of the bounding box in all three axes, y included.
	 */
	protected Point3d getCenter()
	{
		return new Point3d(m_origin.x + m_size.x / 2, m_origin.y + m_size.y / 2,
			m_origin.z + m_size.z / 2);
	}
	
	/**
	 * Only gridlines along y exist here; x, z and unknown parts give null.
	 */
	public Point3d getGridLineEnd(int axis, int part, double value)
	{
		double ax = m_vertices[0].x;
		double bx = m_vertices[4].x;
		double cx = m_vertices[1].x;

		double ay = m_vertices[0].y;
		double by = m_vertices[4].y;
		double dy = value;

		double az = m_vertices[0].z;
		double bz = m_vertices[4].z;
		double cz = m_vertices[3].z;
		
		switch (axis)
		{
		case AXIS_X:
			return null;

		case AXIS_Y:
			// t is the fraction of the way from the base (vertex 0's y) to the apex, in either
			// orientation. A zero height makes by - ay 0 and t non-finite. With base y 0, apex y 6
			// and value 3, t is 0.5.
			double t = (dy - ay) / (by - ay);
			// The section at height t spans t/2 to 1 - t/2 of each base side, and each part yields
			// one edge of it, so t 0.5 gives 0.25 to 0.75.
			switch (part)
			{
			case LEFT :
				return new Point3d(ax + (cx - ax) * t / 2, dy, az + (cz - az) * (1 - t / 2));

			case FRONT :
				return new Point3d(ax + (cx - ax) * (1 - t / 2), dy, az + (cz - az) * (1 - t / 2));

			case BACK :
				return new Point3d(ax + (cx - ax) * (1 - t / 2), dy, az + (cz - az) * t / 2);
				
			case RIGHT :
				return new Point3d(ax + (cx - ax) * (1 - t / 2), dy, az + (cz - az) * (1 - t / 2));

			default :
				return null;
			}
		
		case AXIS_Z:
			return null;

		default:
			break;
		}
		return null;
	}

	protected Point3d getGridLineStart(int axis, int part, double value)
	{
		double ax = m_vertices[0].x;
		double cx = m_vertices[1].x;
		// dx is the value passed in.
		
		double ay = m_vertices[0].y;
		double by = m_vertices[4].y;
		// dy is the value passed in.

		double az = m_vertices[0].z;
		double cz = m_vertices[3].z;
		
		switch (axis)
		{
		case AXIS_X:
			return null;

		case AXIS_Y:
			// Same t as getGridLineEnd; start and end are the two ends of one cross-section edge
			// per part.
			double t = (value - ay) / (by - ay);
			switch (part)
			{
			case LEFT :
				return new Point3d(ax + (cx - ax) * t / 2, value, az + (cz - az) * t / 2);

			case FRONT :
				return new Point3d(ax + (cx - ax) * t / 2, value, az + (cz - az) * (1 - t / 2));

			case BACK :
				return new Point3d(ax + (cx - ax) * t / 2, value, az + (cz - az) * t / 2);
				
			case RIGHT :
				return new Point3d(ax + (cx - ax) * (1 - t / 2), value, az + (cz - az) * t / 2);

			default :
				return null;
			}
		
		case AXIS_Z:
			return null;
			default :
				break;
		}
		return null;
	}

	/**
	 * Returns the correct number of points which be will drawn for the face 
	 * @param  face  face index
	 * @return the number of points for this face
	 */
	public int getNumPtsPerFace(int face)
	{
		// Matches m_myfaces: a quadrilateral base and triangular sides.
		if (face == BOTTOM)
			return 4;
		return 3;
	}

	// the order of the vertices is correct for lefthanded systems
	private static int[][] m_myfaces =
	{
		{ 3, 2, 4 }, // FRONT
		{ 0, 3, 4 }, // LEFT
		{ 1, 0, 4 }, // BACK
		{ 2, 1, 4 }, // RIGHT
		{ 0, 1, 2, 3 }, // BOTTOM
	};
}
