package oracle.dss.graph.pfj.model3d;

import oracle.dss.graph.pfj.JChart_3D;
import oracle.dss.graph.pfj.MathExt;
import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * Ribbon segment solid with 10 vertices and 7 faces. FRONT to BEVEL index rows of the face table,
 * so the constants and the rows must stay in the same order.
 */
public class Model3DRibbonSeriesSolid extends Model3DFlatFace
{
public static final int FRONT = 0;
public static final int LEFT = 1;
public static final int TOP = 2;
public static final int BACK = 3;
public static final int RIGHT = 4;
public static final int BOTTOM = 5;
public static final int BEVEL = 6;

protected Point3d   m_origin;
protected Point3d   m_size;
protected Point3d[] m_points;

/**
 * Static winding table shared by every instance. The left and right rows hold 5 vertices, and
 * getNumPtsPerFace must match that.
 */
private static int[][] m_myfaces = 
{
  { 0, 1, 3, 2 },       // front
  { 0, 2, 8, 6, 4 },    // left
  { 2, 3, 9, 8 },       // top
  { 6, 8, 9, 7 },       // back
  { 1, 5, 7, 9, 3 },    // right
  { 0, 4, 5, 1 },       // bottom
  { 4, 6, 7, 5 }        // bevel
};

public Model3DRibbonSeriesSolid( JChart_3D chart, IdentObj id, 
                                 BlackBoxIF bb, Point3d origin, Point3d size, 
                                 Point3d[] points, boolean[][] gridStatus, boolean bAutoshading)
{
  // Passes 7 faces and 10 vertices. The face table and the grid-line routines index vertices 0 to
  // 9.
  super( chart, id, bb, 7, 10, gridStatus, bAutoshading);

  m_origin = new Point3d(origin);
  m_size = new Point3d(size);
  // The points array is kept as given, not copied, and the copy constructor passes this same array
  // on.
  m_points = points;

  // The loop copies one point per vertex, so points needs at least m_nVertices entries. Each
  // vertex is a fresh Point3d, so moving a vertex leaves the series points unchanged.
  m_faces = m_myfaces;

  // Copy the series points into our vertices array
  for (int i = 0; i < m_nVertices; i++)
    m_vertices[i] = new Point3d(m_points[i]);

}

public Model3DRibbonSeriesSolid( Model3DRibbonSeriesSolid s )
{
  this(s.m_chart,s.m_id,s.m_bb,s.m_origin,s.m_size,s.m_points,s.m_bGridStatus,s.m_bAutoshading);
  // m_distance is not a constructor argument, so it is copied after delegating.
  m_distance = s.m_distance;
}

/**
 * Centre of the footprint in x and z, kept at the origin's y. Example: origin (1, 0, 2) and size
 * (4, 5, 6) give (3, 0, 5).
 */
protected Point3d getCenter()
{
  return new Point3d(   m_origin.x + m_size.x / 2.0,
                        m_origin.y,
                        m_origin.z + m_size.z / 2.0);
}

public int getNumPtsPerFace(int face)
{
  switch( face )
  {
  case LEFT:
  case RIGHT:
    return 5;
  default:
    return 4;
  }
}

/**
 * Only y-axis grid lines on FRONT, RIGHT and TOP get a point. Every other axis or face returns
 * null.
 */
protected Point3d getGridLineStart(int axisID, int face, double value)
{
  Point3d  pnt=null;

  switch(axisID)
  {
    case 0: // x axis
      break;

    case 1: // y axis
      switch( face )
      {
        case FRONT:
          pnt = getGridLineStartAxisYFront( value );
          break;

        case RIGHT:
          pnt = getGridLineStartAxisYRight( value );
          break;

        case TOP:
          pnt = getGridLineStartAxisYTop( value );
          break;
      }

    case 2: // z axis
      break;
  }

  return pnt;
}

protected Point3d getGridLineEnd(int axisID, int face, double value)
{
  Point3d pnt = null;

  switch(axisID)
  {
    case 0: // x axis
      break;

    case 1: // y axis
      switch( face )
      {
        case FRONT:
          pnt = getGridLineEndAxisYFront( value );
          break;

        case RIGHT:
          pnt = getGridLineEndAxisYRight( value );
          break;

        case TOP:
          pnt = getGridLineEndAxisYTop( value );
          break;
      }

    case 2: // z axis
      break;
  }

  return pnt;
}

// Grid Line routines
protected Point3d getGridLineStartAxisYTop( double value )
{
  // Our starting corner depends on whether we are cutting the bevel
  double x1, x2, x3, x4;
  // Start on the top face, at vertex 2's x, along the edge from vertex 2 to vertex 8. Returns null
  // when value is at or below vertex 2's y.
  double y1, y2, y3, y4;
  double z1, z2, z3, z4;
  double lower, upper, x, z;
  Point3d pnt = null;

  // Vertices for this calculation
  x1 = m_vertices[2].x; 
  y1 = m_vertices[2].y; 
  z1 = m_vertices[2].z;
  x2 = m_vertices[3].x; 
  y2 = m_vertices[3].y; 
  z2 = m_vertices[3].z;
  x3 = m_vertices[9].x; 
  y3 = m_vertices[9].y;
  x4 = m_vertices[8].x; 
  y4 = m_vertices[8].y; 
  z4 = m_vertices[8].z;

  // Lower corner will be above 1
  lower = y1;
  upper = y4;

  x = x1;
  z = z1;
  // Strictly between the y of vertices 2 and 8, z comes from MathExt.getIntercept on that edge. At
  // or above vertex 8's y, z stays at vertex 2's.
  if ((value > lower) && (value < upper) )
  {
    // Bevel case
    z = MathExt.getIntercept( z1, y1, z4, y4, value); 
    pnt = new Point3d( x, value, z);
  }
  else if (value > lower)
  {
    // Cut top corner case
    pnt = new Point3d( x, value, z );
  }

  return pnt;
}

protected Point3d getGridLineEndAxisYTop( double value )
{
  // End on the top face at vertex 3's x, never null. Between the y of vertices 3 and 9, z follows
  // that edge; otherwise it stays at vertex 3's z.
  double x1, x2, x3, x4;
  double y1, y2, y3, y4;
  double z1, z2, z3, z4, z;
  Point3d pnt = null;

  // Vertices for this calculation
  x1 = m_vertices[2].x; 
  y1 = m_vertices[2].y; 
  z1 = m_vertices[2].z;
  x2 = m_vertices[3].x; 
  y2 = m_vertices[3].y; 
  z2 = m_vertices[3].z;
  x3 = m_vertices[9].x; 
  y3 = m_vertices[9].y; 
  z3 = m_vertices[9].z;
  x4 = m_vertices[8].x; 
  y4 = m_vertices[8].y; 
  z4 = m_vertices[8].z;

  // We're only concerned with the corner clips here
  pnt = null;

  if ( (value > y2) && (value < y3) )
  {
    // Bevel case
    z = MathExt.getIntercept( z2, y2, z3, y3, value); 
    pnt = new Point3d( x2, value, z);
  }
  else // Cut top corner case
    pnt = new Point3d( x2, value, z2);

  return pnt;
}

protected Point3d getGridLineStartAxisYFront( double value )
{
  // Our starting corner depends on whether we are cutting the bevel
  double  x1, x2;
  // Start on the front face at vertex 0's x and z. Null unless value lies strictly between the y
  // of vertices 0 and 2.
  double  y1, y2;
  double  lower, upper, x;
  Point3d pnt = null;

  // Initialize temporary shared variables 
  // Vertices for this calculation
  x1 = m_vertices[0].x; 
  y1 = m_vertices[0].y; 
  x2 = m_vertices[2].x; 
  y2 = m_vertices[2].y;

  // No clipping so the lower corner will be the top left corner (0)
  lower = y1;
  upper = y2;

  // Line runs top to bottom, or left edge with no clipping
  x = x1;
  pnt = null;

  // Outside the front face's range no gridline is drawn
  if ((value > lower) && (value < upper) )
    pnt = new Point3d( x, value, m_vertices[0].z );

  return pnt;
}

protected Point3d getGridLineEndAxisYFront( double value )
{
  // End at vertex 1's x for any value; only the start method bounds the range.
  double  x1;
  double  x;
  Point3d pnt = null;

  // Vertices for this calculation
  x1 = m_vertices[1].x; 

  x = x1;
  pnt = new Point3d( x, value, m_vertices[0].z);

  return pnt;
}

protected Point3d getGridLineStartAxisYRight( double value )
{
  // Our starting corner depends on whether we are cutting the bevel
  double x1, x2, x3, x4, x5;
  // Start on the right face, always at vertex 1's x and never null. Branches are tested in order,
  // so where ranges overlap the first wins: edge 5 to 1, then bevel edge 3 to 9, else vertex 1's
  // z.
  double y1, y2, y3, y4, y5;
  double z1, z2, z3, z4, z5, z;
  double upper, lower;
  Point3d pnt = null;
  // Default to full line 
  pnt = null;

  // Vertices for this calculation
  x1 = m_vertices[1].x;
  y1 = m_vertices[1].y; 
  z1 = m_vertices[1].z; 
  y2 = m_vertices[3].y;
  z2 = m_vertices[3].z;
  y3 = m_vertices[7].y; 
  z3 = m_vertices[7].z;
  y4 = m_vertices[9].y; 
  z4 = m_vertices[9].z;
  x5 = m_vertices[5].x;
  y5 = m_vertices[5].y; 
  z5 = m_vertices[5].z ;

  lower = y5;
  upper = y1;
  z = z1;
  if ((value > lower) && (value < upper) )
  {
    // Cut lower corner case
    z = MathExt.getIntercept( z1, y1, z5, y5, value); 
    pnt = new Point3d( x1, value, z);
  }
  else if ((value > y2) && (value < y4) )
  {
    // Bevel case
    z = MathExt.getIntercept( z2, y2, z4, y4, value); 
    pnt = new Point3d( x1, value, z);
  }
  else // Cut upper corner case
    pnt = new Point3d( x1, value, z1 );

  return pnt;
}

protected Point3d getGridLineEndAxisYRight( double value )
{
  // End on the right face at vertex 7's x, never null. Tested in order: bevel on edge 3 to 9 when
  // value is below vertex 3's y and above vertex 9's, then edge 5 to 7, then edge 1 to 7, else
  // vertex 7's z.
  double  x1, x2, x3, x4, x5;
  double  y1, y2, y3, y4, y5;
  double  z1, z2, z3, z4, z5, z;
  double  upper, lower;
  Point3d pnt = null;
  
  // Initialize temporary shared variables 
  // Vertices for this calculation
  x1 = m_vertices[7].x; 
  y1 = m_vertices[7].y; 
  z1 = m_vertices[7].z; 
  x2 = m_vertices[9].x;
  y2 = m_vertices[9].y;
  z2 = m_vertices[9].z;
  y3 = m_vertices[3].y; 
  z3 = m_vertices[3].z;
  y4 = m_vertices[1].y; 
  z4 = m_vertices[1].z;
  x5 = m_vertices[5].x;
  y5 = m_vertices[5].y; 
  z5 = m_vertices[5].z ;

  lower = y5;
  upper = y1;

  // Line runs bottom to top, or right edge such that we'll have 3 boundaries
  if ((value < y3) && (value > y2) )
  {
    // Bevel case
    z = MathExt.getIntercept( z3, y3, z2, y2, value); 
    pnt = new Point3d( x1, value, z);
  }
  else if ((value > lower) && (value < upper) )
  {
    // Cut lower corner case
    z = MathExt.getIntercept( z5, y5, z1, y1, value); 
    pnt = new Point3d( x1, value, z);
  }
  else if ((value > y4) && (value < y1) )
  {
    // Cut upper corner case
    z = MathExt.getIntercept( z4, y4, z1, y1, value); 
    pnt = new Point3d( x1, value, z);
  }
  else // Cut upper corner case
    pnt = new Point3d( x1, value, z1 );

  return pnt;
}

}
