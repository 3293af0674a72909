package oracle.dss.graph.pfj.model3d;

import oracle.dss.graph.pfj.JChart_3D;
import oracle.dss.graph.pfj.MathExt;
import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * Ribbon Group class Draw a solid ribbon in 3D with the given group of points
 */
public class Model3DRibbonGroupSolid extends Model3DFlatFace {
	/**
	 * Constants to identify the faces of this model (faces are drawn
	 * according to the order).
	 */
	public static final int FRONT = 0;
	public static final int LEFT = 1;
	public static final int TOP = 2;
	public static final int BACK = 3;
	public static final int RIGHT = 4;
	public static final int BOTTOM = 5;
	public static final int BEVEL = 6;

	/**
	 * the position of the point at the back bottom left
	 */
	protected Point3d m_origin;

	/**
	 * the 3d dimensions of this shape - height is irrelevant
	 */
	protected Point3d m_size;

	/**
	 * Array of points for group ribbon
	 */
	protected Point3d[] m_points;

	/**
	 * Constructs the model, given the input values which define its location,
	 * shape, and attributes.
	 * 
	 * @param chart
	 *            The parent chart.
	 * @param id
	 *            The id which will be used to identify this model to the
	 *            blackbox.
	 * @param bb
	 *            The blackbox, for notifying of selection and highlighting.
	 * @param origin
	 *            The position of the model.
	 * @param size
	 *            The 3 dimensional size of this region.
	 * @param points
	 *            The transformed points to be drawn as Ribbon.
	 * @param bGridStatus
	 *            The array indicating which parts of the model gridlines will
	 *            lie on.
	 * @param bAutoshading
	 *            Is the ribbon transition lighted.
	 */
	public Model3DRibbonGroupSolid(JChart_3D chart, IdentObj id, BlackBoxIF bb, Point3d origin,
			Point3d size, Point3d[] points, boolean[][] bGridStatus, boolean bAutoshading) {
		// Seven faces and ten vertices; points must hold at least ten entries or the loop below
		// throws ArrayIndexOutOfBoundsException.
		super(chart, id, bb, 7, 10, bGridStatus, bAutoshading);

		m_origin = new Point3d(origin);
		m_size = new Point3d(size);
		// The array is kept as given, not copied; the copy constructor passes the same array on,
		// so copies share it.
		m_points = points;

		m_faces = m_myfaces;

		// Each vertex is a new Point3d built from the point, so m_vertices and m_points are
		// separate objects.
		for (int i = 0; i < m_nVertices; ++i) {
			m_vertices[i] = new Point3d(m_points[i]);
		}
	}

	/**
	 * Copy constructor
	 * 
	 * @param ribbonGroup
	 *            Model to copy.
	 */
	public Model3DRibbonGroupSolid(Model3DRibbonGroupSolid ribbonGroup) {
		this(ribbonGroup.m_chart, ribbonGroup.m_id, ribbonGroup.m_bb, ribbonGroup.m_origin,
				ribbonGroup.m_size, ribbonGroup.m_points, ribbonGroup.m_bGridStatus,
				ribbonGroup.m_bAutoshading);
		// m_distance is not set by the constructor, so it is copied here.
		m_distance = ribbonGroup.m_distance;
	}

	/**
	 * size.y is ignored; y stays at origin.y.
	 */
	protected Point3d getCenter() {
		return new Point3d(m_origin.x + m_size.x / 2, m_origin.y, m_origin.z + m_size.z / 2);
	}

	/**
	 * This function detects the number of points for the current face being
	 * drawn. The LEFT and RIGHT faces have five points, all others four.
	 * 
	 * @param face
	 *            int indicating which face's number of points to return
	 * @return the number of points for the specified face.
	 */
	public int getNumPtsPerFace(int face) {
		// Matches the row lengths of m_myfaces: LEFT and RIGHT are pentagons.
		return ((face == LEFT) || (face == RIGHT)) ? 5 : 4;
	}

	/**
	 * Gets the starting point of a gridline, given the part, the axis, and the
	 * value at which the gridline should be placed.
	 * 
	 * @param gridline_axis
	 *            The axis along which the gridline will be created (it takes the
	 *            AXIS_X, AXIS_Y or AXIS_Z value).
	 * @param solid_part
	 *            The part to assign the line to.
	 * @param coord
	 *            The value at which to define the gridline starting point.
	 * @return The point which is the starting pt of the gridline, or null.
	 */
	protected Point3d getGridLineStart(int gridline_axis, int solid_part, double coord) {

		// Only y gridlines on TOP, BACK and RIGHT exist; anything else yields null. BACK uses the
		// AxisYRight helpers and RIGHT the AxisYFront helpers, each reading vertices of the face
		// it serves (BACK 6,8,9,7; RIGHT 1,5,7,9,3).
		Point3d ptStart = null;

		switch (gridline_axis) {
		case AXIS_Y:
			switch (solid_part) {
			case TOP:
				ptStart = getGridLineStartAxisYTop(coord);
				break;

			case BACK:
				ptStart = getGridLineStartAxisYRight(coord);
				break;

			case RIGHT:
				ptStart = getGridLineStartAxisYFront(coord);
				break;
			} // switch
			break;
		} // switch
		return ptStart;
	}

	/**
	 * Gets the ending point of a gridline, given the part, the axis, and the
	 * value at which the gridline should be placed.
	 * 
	 * @param gridline_axis
	 *            The axis along which the gridline will be created (it takes the
	 *            AXIS_X, AXIS_Y or AXIS_Z value).
	 * @param solid_part
	 *            The part to assign the line to.
	 * @param coord
	 *            The value at which to define the gridline ending point.
	 * @return The point which is the ending pt of the gridline, or null.
	 */
	protected Point3d getGridLineEnd(int gridline_axis, int solid_part, double coord) {

		// Same part-to-helper mapping as getGridLineStart.
		Point3d ptEnd = null;

		switch (gridline_axis) {
		case AXIS_Y:
			switch (solid_part) {
			case TOP:
				ptEnd = getGridLineEndAxisYTop(coord);
				break;

			case BACK:
				ptEnd = getGridLineEndAxisYRight(coord);
				break;

			case RIGHT:
				ptEnd = getGridLineEndAxisYFront(coord);
				break;
			} // switch
			break;
		} // switch
		return ptEnd;
	}

	/***************** TOP **************************************************************************/
	/**
	 * Gets the starting point of a gridline on the top face, given the y value
	 * at which the gridline should be placed.
	 * 
	 * @param coord
	 *            The y value of the gridline.
	 * @return The starting point of the gridline part.
	 */
	protected Point3d getGridLineStartAxisYTop(double coord) {
		// The start slides along the edge from vertex 9 to vertex 2; z is always vertex 9's.
		double ax = m_vertices[9].x;
		double ay = m_vertices[9].y;
		double az = m_vertices[9].z;

		double bx = m_vertices[8].x;
		double by = m_vertices[8].y;
		double bz = m_vertices[8].z;

		double cx = m_vertices[2].x;
		double cy = m_vertices[2].y;
		double cz = m_vertices[2].z;

		Point3d ptStart = null;
		double dx;
		double dy;
		// Strictly between the two y values, x comes from MathExt.getIntercept on the 9-2 edge.
		// Above vertex 9 but not below vertex 2, x is fixed at vertex 9's. At or below vertex 9's
		// y the intercept is used again, so this never returns null.
		if ((coord > ay) && (coord < cy)) {
			dx = MathExt.getIntercept(ax, ay, cx, cy, coord);
			dy = coord;
			ptStart = new Point3d(dx, dy, az);
		} else if (coord > ay) {
			ptStart = new Point3d(ax, coord, az);
		} else {
			dx = MathExt.getIntercept(ax, ay, cx, cy, coord);
			ptStart = new Point3d(dx, coord, az);
		}
		return ptStart;
	}

	/**
	 * Gets the ending point of a gridline on the top face, given the y value at
	 * which the gridline should be placed.
	 * 
	 * @param coord
	 *            The y value of the gridline.
	 * @return The ending point of the gridline part, or null.
	 */
	protected Point3d getGridLineEndAxisYTop(double coord) {
		Point3d ptEnd = null;
		double ax = m_vertices[9].x;
		double ay = m_vertices[9].y;
		double az = m_vertices[9].z;

		double bx = m_vertices[8].x;
		double by = m_vertices[8].y;
		double bz = m_vertices[8].z;

		double cx = m_vertices[2].x;
		double cy = m_vertices[2].y;
		double cz = m_vertices[2].z;

		// Returns null unless coord lies strictly inside one of the two ranges, so equal y values
		// and anything outside give no end; z is vertex 8's.
		if ((coord > by) && (coord < cy)) { // bottom shape
			double dx = MathExt.getIntercept(bx, by, cx, cy, coord);
			double dy = coord;
			ptEnd = new Point3d(dx, dy, bz);
		} else if ((coord < ay) && (coord > cy)) { // other part on top
			double dx = MathExt.getIntercept(ax, ay, cx, cy, coord);
			double dy = coord;
			ptEnd = new Point3d(dx, dy, bz);
		} // otherwise return null
		return ptEnd;
	}

	/***************** RIGHT (Front!!!) *************************************************************/
	/**
	 * Gets the starting point of a gridline, given the y value at which the
	 * gridline should be placed.
	 * 
	 * @param coord
	 *            The y value of the gridline.
	 * @return The starting point of the gridline part, or null.
	 */
	protected Point3d getGridLineStartAxisYRight(double coord) {
		double ax = m_vertices[7].x;
		double ay = m_vertices[7].y;
		double az = m_vertices[7].z;

		double bx = m_vertices[8].x;
		double by = m_vertices[8].y;

		Point3d ptStart = null;
		// Null unless coord is strictly between the y values of vertices 7 and 8; the point uses
		// vertex 7's x and z.
		if ((coord > ay) && (coord < by)) {
			ptStart = new Point3d(ax, coord, az);
		}
		return ptStart;
	}

	/**
	 * Gets the ending point of a gridline, given the y value at which the
	 * gridline should be placed.
	 * 
	 * @param coord
	 *            The y value of the gridline.
	 * @return The ending point of the gridline part.
	 */
	protected Point3d getGridLineEndAxisYRight(double coord) {
		Point3d ptEnd = null;

		double ax = m_vertices[6].x;
		double az = m_vertices[6].z;

		// No range check and never null; uses vertex 6's x and z with y = coord.
		ptEnd = new Point3d(ax, coord, az);

		return ptEnd;
	}

	/***************** FRONT (Back!!!) **************************************************************/
	/**
	 * Gets the starting point of a gridline, given the y value at which the
	 * gridline should be placed.
	 * 
	 * @param coord
	 *            The y value of the gridline.
	 * @return The starting point of the gridline part.
	 */
	protected Point3d getGridLineStartAxisYFront(double coord) {
		Point3d ptStart = null;

		double ax = m_vertices[1].x;
		double ay = m_vertices[1].y;
		double az = m_vertices[1].z;

		double bx = m_vertices[3].x;
		double by = m_vertices[3].y;
		double bz = m_vertices[3].z;

		double cx = m_vertices[7].x;
		double cy = m_vertices[7].y;
		double cz = m_vertices[7].z;

		double dx = m_vertices[9].x;
		double dy = m_vertices[9].y;
		double dz = m_vertices[9].z;

		// Branches are tried in order and the first match wins: edge 1-3, edge 1-5 (vertex 5 as
		// the extra point), edge 3-9, else vertex 1's x. z is always vertex 1's, and the result is
		// never null.
		double extrax = m_vertices[5].x;
		double extray = m_vertices[5].y;
		if ((coord > ay) && (coord < by) && (coord > extray)) {
			dx = MathExt.getIntercept(ax, ay, bx, by, coord);
			dy = coord;
			ptStart = new Point3d(dx, dy, az);
		} else if ((coord > cy) && (coord < ay)) {
			dx = MathExt.getIntercept(ax, ay, extrax, extray, coord);
			dy = coord;
			ptStart = new Point3d(dx, dy, az);
		} else if ((coord > by) && (coord < dy)) {
			// dx and dy still hold vertex 9 here because the earlier branches did not run; both
			// are read before dy is overwritten.
			dx = MathExt.getIntercept(bx, by, dx, dy, coord);
			dy = coord;
			ptStart = new Point3d(dx, dy, az);
		} else {
			ptStart = new Point3d(ax, coord, az);
		}

		return ptStart;
	}

	/**
	 * Gets the ending point of a gridline, given the y value at which the
	 * gridline should be placed.
	 * 
	 * @param coord
	 *            The y value of the gridline.
	 * @return The ending point of the gridline part.
	 */
	protected Point3d getGridLineEndAxisYFront(double coord) {
		Point3d ptEnd = null;

		double ax = m_vertices[7].x;
		double ay = m_vertices[7].y;
		double az = m_vertices[7].z;

		double extrax = m_vertices[5].x;
		double extray = m_vertices[5].y;

		double bx = m_vertices[9].x;
		double by = m_vertices[9].y;
		double bz = m_vertices[9].z;

		double cx = m_vertices[3].x;
		double cy = m_vertices[3].y;
		double cz = m_vertices[3].z;

		double dx = m_vertices[1].x;
		double dy = m_vertices[1].y;
		double dz = m_vertices[1].z;

		// ax and ay start as vertex 7 and double as outputs. First match wins: edge 3-9, vertex
		// 7's x, edge 1-7 below vertex 5's y, edge 5-7 otherwise, else vertex 7's x. Interpolated
		// ends take vertex 1's z and the others vertex 7's; never null.
		if ((coord < cy) && (coord > by)) {
			ax = MathExt.getIntercept(cx, cy, bx, by, coord);
			ay = coord;
			ptEnd = new Point3d(ax, ay, dz);
		} else if ((coord > dy) && (coord > ay) && (coord < by)) {
			ptEnd = new Point3d(ax, coord, az);
		} else if ((coord > dy) && (coord < ay) && (coord < by) && (coord < extray)) {
			// Reads ax and ay as vertex 7 before they are overwritten.
			ax = MathExt.getIntercept(dx, dy, ax, ay, coord);
			ay = coord;
			ptEnd = new Point3d(ax, ay, dz);
		} else if ((coord > dy) && (coord < ay) && (coord < by)) {
			ax = MathExt.getIntercept(extrax, extray, ax, ay, coord);
			ay = coord;
			ptEnd = new Point3d(ax, ay, dz);
		} else {
			ptEnd = new Point3d(ax, coord, az);
		}
		return ptEnd;
	}

	// the order of the vertices is correct for lefthanded systems
	private static int[][] m_myfaces =

	{ { 0, 1, 3, 2 }, // FRONT
			{ 0, 2, 8, 6, 4 }, // LEFT
			{ 2, 3, 9, 8 }, // TOP
			{ 6, 8, 9, 7 }, // BACK
			{ 1, 5, 7, 9, 3 }, // RIGHT
			{ 0, 4, 5, 1 }, // BOTTOM
			{ 4, 6, 7, 5 }, // BEVEL
	};
}
