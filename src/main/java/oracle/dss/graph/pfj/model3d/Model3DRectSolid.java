package oracle.dss.graph.pfj.model3d;

import oracle.dss.graph.pfj.JChart_3D;
import oracle.dss.graph.pfj.PfjAssert;
import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * Implement a rectangular solid
 */
public class Model3DRectSolid extends Model3DFlatFace {
	/**
	 * Constants to identify the faces of the solid
	 */
	public static final int FRONT = 0;
	public static final int LEFT = 1;
	public static final int TOP = 2;
	public static final int BACK = 3;
	public static final int RIGHT = 4;
	public static final int BOTTOM = 5;

	/**
	 * point location of the solid
	 */
	protected Point3d m_origin;

	/**
	 * size of the solid
	 */
	protected Point3d m_size;

	/**
	 * number of points per face
	 */
	protected int m_nPtsPerFace = 4;

	/**
	 * Constructs the RectSolid.
	 * 
	 * @param chart
	 *            The parent chart
	 * @param id
	 *            The identification object for the feature this shape
	 *            represents
	 * @param bb
	 *            The blackbox, for notifying of selection and highlighting
	 * @param origin
	 *            Lower point of the solid
	 * @param size
	 *            Size of the solid
	 * @param bGridStatus
	 *            The array indicating which parts of the solid gridlines will
	 *            lie on.
	 * @param bAutoshading
	 *            Flag indicating whether the solid will be autoshaded
	 * @param bCanUseSimpleVisibility
	 *            is the use of FRONT/TOP/RIGHT IpsoFacto legal.
	 */
	public Model3DRectSolid(JChart_3D chart, IdentObj id, BlackBoxIF bb, Point3d origin,
			Point3d size, boolean[][] bGridStatus, boolean bAutoshading,
			boolean bCanUseSimpleVisibility) {
		// Six faces and eight vertices, matching the rows of m_myfaces.
		super(chart, id, bb, 6, 8, bGridStatus, bAutoshading);
		m_origin = new Point3d(origin);
		m_size = new Point3d(size);

		m_faces = m_myfaces;
		for (int i = 0; i < m_nVertices; ++i)
			m_vertices[i] = new Point3d(origin);
		// Vertices 0 to 3 form the face at origin.z + size.z (FRONT), and 4 to 7 the face at
		// origin.z (BACK). Each goes round bottom-left, bottom-right, top-right, top-left, and
		// vertex 4 stays at origin.
		m_vertices[0].z += m_size.z;
		m_vertices[1].x += m_size.x;
		m_vertices[1].z += m_size.z;
		m_vertices[2].x += m_size.x;
		m_vertices[2].y += m_size.y;
		m_vertices[2].z += m_size.z;
		m_vertices[3].y += m_size.y;
		m_vertices[3].z += m_size.z;
		m_vertices[5].x += m_size.x;
		m_vertices[6].x += m_size.x;
		m_vertices[6].y += m_size.y;
		m_vertices[7].y += m_size.y;

		// isVisibleIpsoFacto asserts this flag.
		m_bCanUseSimpleVisibility = bCanUseSimpleVisibility;
	}

	/**
	 * Copy constructor
	 * 
	 * @param solid
	 *            Model to copy.
	 */
	public Model3DRectSolid(Model3DRectSolid solid) {
		this(solid.m_chart, solid.m_id, solid.m_bb, solid.m_origin, solid.m_size,
				solid.m_bGridStatus, solid.m_bAutoshading, solid.m_bCanUseSimpleVisibility);
		// m_distance is not set by the constructor, so it is copied here.
		m_distance = solid.m_distance;
	}

	/**
	 * y stays at origin.y, the bottom, while x and z use midpoints.
	 */
	protected Point3d getCenter() {
		return new Point3d(m_origin.x + m_size.x / 2, m_origin.y, m_origin.z + m_size.z / 2);
	}

	/**
	 * A face lying at a fixed coordinate of the gridline's axis gives null: LEFT/RIGHT for x,
	 * TOP/BOTTOM for y, FRONT/BACK for z. value is not checked against the solid's extent.
	 */
	protected Point3d getGridLineEnd(int axis, int part, double value) {
		switch (axis) {
		case AXIS_X:
			switch (part) {
			case LEFT:
				return null;

			case FRONT:
				return new Point3d(value, m_vertices[3].y, m_vertices[0].z);

			case BACK:
				return new Point3d(value, m_vertices[3].y, m_vertices[4].z);

			case RIGHT:
				return null;

			case BOTTOM:
				return new Point3d(value, m_vertices[0].y, m_vertices[0].z);

			case TOP:
				return new Point3d(value, m_vertices[3].y, m_vertices[3].z);

			default:
				return null;
			}

		case AXIS_Y:
			switch (part) {
			case LEFT:
				return new Point3d(m_vertices[0].x, value, m_vertices[0].z);

			case FRONT:
				return new Point3d(m_vertices[1].x, value, m_vertices[0].z);

			case BACK:
				return new Point3d(m_vertices[1].x, value, m_vertices[4].z);

			case RIGHT:
				return new Point3d(m_vertices[1].x, value, m_vertices[1].z);

			case BOTTOM:
				return null;

			case TOP:
				return null;

			default:
				return null;
			}

		case AXIS_Z:
			switch (part) {
			case LEFT:
				return new Point3d(m_vertices[0].x, m_vertices[3].y, value);

			case FRONT:
				return null;

			case BACK:
				return null;

			case RIGHT:
				return new Point3d(m_vertices[1].x, m_vertices[3].y, value);

			case BOTTOM:
				return new Point3d(m_vertices[1].x, m_vertices[0].y, value);

			case TOP:
				return new Point3d(m_vertices[2].x, m_vertices[3].y, value);

			default:
				return null;
			}

		default:
			break;
		}
		return null;
	}

	/**
	 * Starts sit at the low end of each line: bottom y, back z (vertex 4) or left x (vertex 0).
	 * getGridLineEnd gives the matching high end for the same part.
	 */
	protected Point3d getGridLineStart(int axis, int part, double value) {
		switch (axis) {
		case AXIS_X:
			switch (part) {
			case LEFT:
				return null;

			case FRONT:
				return new Point3d(value, m_vertices[0].y, m_vertices[0].z);

			case BACK:
				return new Point3d(value, m_vertices[0].y, m_vertices[4].z);

			case RIGHT:
				return null;

			case BOTTOM:
				return new Point3d(value, m_vertices[0].y, m_vertices[4].z);

			case TOP:
				return new Point3d(value, m_vertices[3].y, m_vertices[4].z);

			default:
				return null;
			}

		case AXIS_Y:
			switch (part) {
			case LEFT:
				return new Point3d(m_vertices[0].x, value, m_vertices[4].z);

			case FRONT:
				return new Point3d(m_vertices[0].x, value, m_vertices[0].z);

			case BACK:
				return new Point3d(m_vertices[0].x, value, m_vertices[4].z);

			case RIGHT:
				return new Point3d(m_vertices[1].x, value, m_vertices[4].z);

			case BOTTOM:
				return null;

			case TOP:
				return null;

			default:
				return null;
			}

		case AXIS_Z:
			switch (part) {
			case LEFT:
				return new Point3d(m_vertices[0].x, m_vertices[0].y, value);

			case FRONT:
				return null;

			case BACK:
				return null;

			case RIGHT:
				return new Point3d(m_vertices[1].x, m_vertices[0].y, value);

			case BOTTOM:
				return new Point3d(m_vertices[0].x, m_vertices[0].y, value);

			case TOP:
				return new Point3d(m_vertices[0].x, m_vertices[3].y, value);

			default:
				return null;
			}

		default:
			break;
		}
		return null;
	}

	/**
	 * Gets the z coordinate closest to the back of the screen of this model. This
	 * will be computed after the transposed (rotated) points are calculated.
	 * 
	 * @return z coordinate of the back.
	 */
	public double getMinZ() {
		// Keeps the largest transformed z; starting from -Double.MAX_VALUE lets the first vertex
		// always replace it.
		double minZ = -Double.MAX_VALUE;

		// As the doc says, this runs before the loop so that m_xVertices hold the rotated points.
		transformVertices();
		for (int i = 0; i < m_nVertices; ++i) {
			if (m_xVertices[i].z > minZ)
				minZ = m_xVertices[i].z;
		}

		return minZ;
	}

	/**
	 * Returns the number of points which will drawn for the face
	 * 
	 * @param face
	 *            face index
	 * @return the number of points for this face
	 */
	public int getNumPtsPerFace(int face) {
		// Every face is a quadrilateral.
		return 4;
	}

	/**
	 * Is a face always visible to the user
	 * 
	 * @param face
	 *            face number
	 * @return true for the FRONT, TOP and RIGHT faces.
	 */
	public boolean isVisibleIpsoFacto(int face) {
		// Callers must only use this when the model was built with bCanUseSimpleVisibility true,
		// since the flag is asserted.
		PfjAssert.pfjAssert(m_bCanUseSimpleVisibility);
		return face == FRONT || face == TOP || face == RIGHT;
	}

	// the order of the vertices is correct for lefthanded systems
	private static int[][] m_myfaces = { { 0, 1, 2, 3 }, // FRONT
			{ 0, 3, 7, 4 }, // LEFT
			{ 3, 2, 6, 7 }, // TOP
			{ 4, 7, 6, 5 }, // BACK
			{ 1, 5, 6, 2 }, // RIGHT
			{ 0, 4, 5, 1 }, // BOTTOM
	};
}
