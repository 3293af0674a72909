/*
 * Builds an eight-sided prism with flat faces inside the box given by an origin and a size. It has
 * sixteen vertices: a ring of eight at the origin's height and a copy of that ring raised by
 * size.y. A static face table joins them into eight four-point sides and two eight-point caps. The
 * constructor places each ring vertex by cutting the box's corners at fixed fractions of the x and
 * z extents, and the copy constructor reruns that construction. For face 1, the grid line methods
 * read ring vertices directly and use the given depth as y.
 */
package oracle.dss.graph.pfj.model3d;

import oracle.dss.graph.pfj.JChart_3D;
import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.IdentObj;

public class Model3DOctagonSolid extends Model3DFlatFace
{
    /**
     * These are indexes into the face table. 0 to 7 are the sides in ring order, 8 uses vertices 8
     * to 15, and 9 uses vertices 0 to 7 in reverse.
     */
    public static final int LEFT = 0;
    public static final int LEFT_FRONT = 1;
    public static final int FRONT = 2;
    public static final int RIGHT_FRONT = 3;
    public static final int RIGHT = 4;
    public static final int RIGHT_BACK = 5;
    public static final int BACK = 6;
    public static final int LEFT_BACK = 7;
    public static final int TOP = 8;
    public static final int BOTTOM = 9;
    public static final int MIN_POINTS = 3;
    public static final double BY_ANGLE_SCALE = 1.0D;
    /**
     * These are kept for getCenter and for the copy constructor, which rebuilds the vertices from
     * them.
     */
    protected Point3d m_origin;
    protected Point3d m_size;
    /**
     * Every instance shares this array through m_faces, and it is set once by the static
     * initializer.
     */
    private static int m_myfaces[][];
    
    public Model3DOctagonSolid(JChart_3D chart, IdentObj obj, BlackBoxIF bb, Point3d point3d, Point3d point3d1, boolean[][] b_gridStatus, boolean bA)
    {
        // 10 and 16 match the ten rows of the face table and vertices 0 to 15.
        super(chart, obj, bb, 10, 16, b_gridStatus, bA);
        // The two factors add up to 1.0, so a cut placed inset from one side lies oset from the
        // other. With size.x 10, the ring crosses x at 0, 2.928932, 7.071068 and 10.
        double inset_xy = point3d1.x * 0.2928932D;
        double inset_zy = point3d1.z * 0.2928932D;
        double oset_xy = point3d1.x * 0.7071068D;
        double oset_zy = point3d1.z * 0.7071068D;
        m_origin = new Point3d(point3d);
        m_size = new Point3d(point3d1);
        m_faces = m_myfaces;
        // Every vertex starts at the origin, and indexes above 7 are raised by size.y to form the
        // second ring.
        for(int i = 0; i < m_nVertices; i++)
        {
            m_vertices[i] = new Point3d(point3d);
            if(i > 7)
                m_vertices[i].y += m_size.y;
        }
        
        // These offsets walk the ring: 0 and 1 lie on the origin-x side, 2 and 3 on the far-z
        // side, 4 and 5 on the far-x side, and 6 and 7 on the origin-z side. Vertices 8 to 15
        // repeat the same pattern.
        m_vertices[0].z += inset_zy;
        m_vertices[1].z += oset_zy;
        m_vertices[2].x += inset_xy;
        m_vertices[2].z += m_size.z;
        m_vertices[3].x += oset_xy;
        m_vertices[3].z += m_size.z;
        m_vertices[4].x += m_size.x;
        m_vertices[4].z += oset_zy;
        m_vertices[5].x += m_size.x;
        m_vertices[5].z += inset_zy;
        m_vertices[6].x += oset_xy;
        m_vertices[7].x += inset_xy;
        m_vertices[8].z += inset_zy;
        m_vertices[9].z += oset_zy;
        m_vertices[10].x += inset_xy;
        m_vertices[10].z += m_size.z;
        m_vertices[11].x += oset_xy;
        m_vertices[11].z += m_size.z;
        m_vertices[12].x += m_size.x;
        m_vertices[12].z += oset_zy;
        m_vertices[13].x += m_size.x;
        m_vertices[13].z += inset_zy;
        m_vertices[14].x += oset_xy;
        m_vertices[15].x += inset_xy;
    }

    public Model3DOctagonSolid(Model3DOctagonSolid solid)
    {
        // Rebuilds the geometry from the other solid's origin and size, then carries over
        // m_distance, which the constructor arguments do not include.
        this(solid.m_chart, solid.m_id, solid.m_bb, solid.m_origin, solid.m_size, solid.m_bGridStatus, solid.m_bAutoshading);
        m_distance = solid.m_distance;
    }

    protected Point3d getCenter()
    {
        // Returns the middle of the bounding box given by m_origin and m_size.
        return new Point3d(m_origin.x + m_size.x / 2.0D, m_origin.y + m_size.y / 2.0D, m_origin.z + m_size.z / 2.0D);
    }

    /**
     * For face 1 only, edge n ends at vertex n+1's x and z, with y set to depth; other faces or
     * edges give null. Edge 7 reads vertex 8, which shares vertex 0's x and z, so the last segment
     * closes the ring.
     */
    public Point3d getGridLineEnd(int face, int edge, double depth)
    {
        Point3d endPoint = null;
        switch(face)
        {
        case 1:
            switch(edge)
            {
            case 0:
                endPoint = new Point3d(m_vertices[1].x, depth, m_vertices[1].z);
                break;

            case 1:
                endPoint = new Point3d(m_vertices[2].x, depth, m_vertices[2].z);
                break;

            case 2:
                endPoint = new Point3d(m_vertices[3].x, depth, m_vertices[3].z);
                break;

            case 3:
                endPoint = new Point3d(m_vertices[4].x, depth, m_vertices[4].z);
                break;

            case 4:
                endPoint = new Point3d(m_vertices[5].x, depth, m_vertices[5].z);
                break;

            case 5:
                endPoint = new Point3d(m_vertices[6].x, depth, m_vertices[6].z);
                break;

            case 6:
                endPoint = new Point3d(m_vertices[7].x, depth, m_vertices[7].z);
                break;

            case 7:
                endPoint = new Point3d(m_vertices[8].x, depth, m_vertices[8].z);
                break;
            }
            break;
        }
        return endPoint;
    }

    /**
     * Edge n starts at vertex n's x and z, so each start and end pair spans one side of the ring.
     * It returns null outside face 1 or edges 0 to 7.
     */
    public Point3d getGridLineStart(int face, int edge, double depth)
    {
        Point3d startPoint = null;
        switch(face)
        {
        case 1:
            switch(edge)
            {
            case 0:
                startPoint = new Point3d(m_vertices[0].x, depth, m_vertices[0].z);
                break;

            case 1:
                startPoint = new Point3d(m_vertices[1].x, depth, m_vertices[1].z);
                break;

            case 2:
                startPoint = new Point3d(m_vertices[2].x, depth, m_vertices[2].z);
                break;

            case 3:
                startPoint = new Point3d(m_vertices[3].x, depth, m_vertices[3].z);
                break;

            case 4:
                startPoint = new Point3d(m_vertices[4].x, depth, m_vertices[4].z);
                break;

            case 5:
                startPoint = new Point3d(m_vertices[5].x, depth, m_vertices[5].z);
                break;

            case 6:
                startPoint = new Point3d(m_vertices[6].x, depth, m_vertices[6].z);
                break;

            case 7:
                startPoint = new Point3d(m_vertices[7].x, depth, m_vertices[7].z);
                break;
            }
            break;
        }
        return startPoint;
    }

    public int getNumPtsPerFace(int f)
    {
        // Faces 8 and 9 have eight points and every other face has four, matching the row lengths
        // of the face table.
        return f != 8 && f != 9 ? 4 : 8;
    }

    /**
     * Runs when the class loads, before any constructor copies m_myfaces into m_faces.
     */
    static 
    {
        // Each side row lists lower i, lower i+1, upper i+1, upper i. The last side wraps back to
        // vertices 0 and 8, and the lower cap lists its ring in reverse order.
        int face[][] = {
            {
                0, 1, 9, 8
            }, {
                1, 2, 10, 9
            }, {
                2, 3, 11, 10
            }, {
                3, 4, 12, 11
            }, {
                4, 5, 13, 12
            }, {
                5, 6, 14, 13
            }, {
                6, 7, 15, 14
            }, {
                7, 0, 8, 15
            }, {
                8, 9, 10, 11, 12, 13, 14, 15
            }, {
                7, 6, 5, 4, 3, 2, 1, 0
            }
        };
        m_myfaces = face;
    }
}
