/*
 * Models one triangular cell of a 3D surface graph as a six-vertex prism: vertices 0 to 2 form the
 * base triangle and 3 to 5 the top, joined by a front/back panel, a left/right panel, a top and a
 * bottom. The constructor picks one of two face tables depending on whether the cell is a front or
 * back triangle, copies the vertices, and records the cell's series and group along with their
 * neighbours from the enumerators. visibility combines that grid position with the graph type to
 * decide which faces draw. The gridline methods return the start and end points where an axis
 * value cuts a face, or null where it does not.
 */
package oracle.dss.graph.pfj.model3d;

import oracle.dss.graph.pfj.GroupsEnumerator;
import oracle.dss.graph.pfj.JChart_3D;
import oracle.dss.graph.pfj.JGraphType;
import oracle.dss.graph.pfj.PfjAssert;
import oracle.dss.graph.pfj.SeriesEnumerator;
import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 A triangular piece of a surface graph, built from six vertices,
 with front/back, left/right, top and bottom faces
 */


public class Model3DSurface extends Model3DFlatFace
{
/**
 * Face indices into m_faces; both face tables order their rows this way, so each constant names
 * the same logical face for front and back triangles.
 */
public static final int FRONT_BACK        = 0;
public static final int LEFT_RIGHT        = 1;
public static final int TOP               = 2;
public static final int BOTTOM            = 3;
public static final double BY_ANGLE_SCALE = 1.0;

/**
 * Vertex rows for a front triangle; TOP and BOTTOM have three entries, matching getNumPtsPerFace.
 */
static private int[][] m_myfacesFront =
{
   {0, 1, 4, 3},  // front/back panel   
   {1, 2, 5, 4},  // left/right panel   
   {3, 4, 5},     // top
   {2, 1, 0}      // bottom    
};

/**
 * Vertex rows for a back triangle; the side panels use different vertex pairs, and the top and
 * bottom list their vertices in the opposite order to the front table.
 */
static private int[][] m_myfacesBack =
{
   {2, 1, 4, 5},  // front/back panel   
   {1, 0, 3, 4},  // left/right panel   
   {3, 5, 4},     // top
   {0, 1, 2}      // bottom      
};

private boolean   m_bShowSides;
/**
 * When set, visibility shows the top and bottom faces of a surface with sides.
 */
private boolean   m_bShowTop;
/**
 * Series id of this cell; m_sNext is the series after it (a value of -1 is treated as none), and
 * m_sFirst/m_sLast bound the range used to detect cells on the grid edge.
 */
private int       m_s;
private int       m_sNext;
private int       m_sFirst;
private int       m_sLast;
/**
 * Group counterparts of the series fields, used the same way for the front/back panel.
 */
private int       m_g;
private int       m_gNext;
private int       m_gFirst;
private int       m_gLast;
/**
 * Selects both the face table and which vertex formulas the gridline methods use.
 */
private boolean   m_bFrontTriangle;

public Model3DSurface(  JChart_3D chart, IdentObj id, BlackBoxIF bb,
                        Point3d[] vertices, boolean bShowSides,
                        boolean bShowTop,
                        SeriesEnumerator sDB,
                        GroupsEnumerator gDB,
                        boolean[][] gridStatus,
                        boolean bFrontTriangle, 
                        boolean bAutoshading)
{
   // Four faces and six vertices, matching the face tables and the copy loop below.
   super(chart, id, bb, 4, 6,gridStatus, bAutoshading);

   if (bFrontTriangle)
     m_faces = m_myfacesFront;
   else
     m_faces = m_myfacesBack;
   m_bShowSides = bShowSides;
   m_bShowTop   = bShowTop;

   // The assertions below require both enumerators to report a non-negative first and last entry.
   m_s = id.getSeriesID();
   m_sNext = sDB.peekAtSeriesAfter( m_s );
   m_sFirst = sDB.getFirstSeries();
   m_sLast = sDB.getLastSeries();
   PfjAssert.pfjAssert(m_sFirst >= 0 && m_sLast >= 0);

   m_g = id.getGroupID();
   m_gNext = gDB.peekAtGroupAfter( m_g );
   m_gFirst = gDB.getFirstGroup();
   m_gLast = gDB.getLastGroup();
   PfjAssert.pfjAssert(m_gFirst >= 0 && m_gLast >= 0);
   m_bFrontTriangle = bFrontTriangle;

   // Builds new points from the coordinates, so later edits to the caller's array do not move this
   // cell.
   for(int i=0; i<6; i++)
     m_vertices[i] = new Point3d(vertices[i].x, vertices[i].y, vertices[i].z);

}

/**
 * Places x two thirds of the way from vertex 0 to vertex 1 and z two thirds of the way from vertex
 * 2 to vertex 1, at base height; for example, v0.x=0 and v1.x=3 give a centre x of 2.
 */
protected Point3d getCenter()
{
   return new Point3d( m_vertices[0].x + (m_vertices[1].x - m_vertices[0].x) * 2.0 / 3.0,
                       m_vertices[0].y,
                       m_vertices[2].z + (m_vertices[1].z - m_vertices[2].z) * 2.0 / 3.0);
}

/**
 * The triangular top and bottom have three points; the side panels have four.
 */
public int getNumPtsPerFace(int face)
{
   if (face == TOP || face == BOTTOM)
     return 3;
   return 4;
}


/**
* return visibility of the face to be used for shading; a negative value means the face is hidden
*/

public double visibility( int face )
{
   // Honeycomb graphs show only the two side panels, at a fixed 1; surfaces with sides show panels
   // only on the outer edge of the grid; any other type shows only the top.
   JGraphType  gtype = m_chart.getPerspective().getJGraphType();
   double      vis;
   boolean     shown = false;
   
   if (gtype.isHoneyComb())
   {
     if( face == TOP 
                            || face == BOTTOM)
       return -1; 	    
     else
       return 1;
   }
   else if (gtype.isSurfaceWithSides())
   {
     switch( face )
     {         
      case    FRONT_BACK:
        // The front/back panel is drawn for a front triangle in the first group, or for a back
        // triangle whose next group is the last; the -1 check excludes cells that have no next
        // group.
        if ((( m_bFrontTriangle) && ( m_g == m_gFirst)) ||
            ((!m_bFrontTriangle) && ( m_gNext != -1) && (m_gNext == m_gLast) ))
          shown = true;
         break;
      case    LEFT_RIGHT:
        // The left/right panel is drawn for a front triangle whose next series is the last, or for
        // a back triangle in the first series.
        if  ((( m_bFrontTriangle) && (m_sNext != -1) && (m_sNext == m_sLast))||
             ((!m_bFrontTriangle) && ( m_s == m_sFirst) ))
           shown = true;
        break;     
      case    BOTTOM:
      case    TOP:
           if( m_bShowTop )        
              shown = true;
        break;
     }

     // Hidden faces get -1 without consulting the superclass; shown faces defer to the superclass
     // result.
     if( shown == false )
     {
       vis = -1;
     }
     else
       vis = super.visibility( face );
   }
   else
   {
      if( face == TOP )
         vis = 1;
      else
         vis = -1;
   }
   return vis;
}

/**
 * Returns where the gridline for value on the given axis begins on a face, or null when that axis
 * and face pair draws nothing; getGridLineEnd supplies the matching other end.
 */
protected Point3d getGridLineStart(int axisID, int face, double value)
{
   double     t;

  Point3d point = null;

   switch(axisID)
   {
   case 0: // x axis

     // t is value's fraction of the way from vertex 0 to vertex 2 in x; for example, v0.x=0,
     // v2.x=10 and value 4 give t=0.4.
     t = (value - m_vertices[0].x) / (m_vertices[2].x - m_vertices[0].x);

     switch( face )
     {
     case FRONT_BACK:
     case BOTTOM:
        // Starts at base height in the z plane of vertex 0 (front) or vertex 2 (back).
        if ( m_bFrontTriangle )
         point = new Point3d( value,  m_vertices[0].y, m_vertices[0].z);
       else // Right side to left
         point = new Point3d( value,  m_vertices[0].y, m_vertices[2].z);
        break;
     case TOP:
        // On the top, the start height follows edge 3 to 4 for a front triangle and edge 4 to 5
        // for a back one, at the same t.
        if ( m_bFrontTriangle )
         point = new Point3d( value,  m_vertices[3].y + (m_vertices[4].y - m_vertices[3].y)*t,
                                          m_vertices[0].z);
       else // Right side to left
         point = new Point3d( value,  m_vertices[4].y + (t * (m_vertices[5].y - m_vertices[4].y)),
                                          m_vertices[2].z);
        break;
     }
     break;


   case 1: // y axis
      switch( face )
      {
        case   FRONT_BACK:
          if ( m_bFrontTriangle )
          {
            // Below vertex 3 the level meets the vertical edge above vertex 0; above it, the point
            // slides along the top edge from 3 toward 4. For example, v3.y=2, v4.y=6 and value 4
            // give t=0.5, halfway between their x values.
            if (value < m_vertices[3].y)
             point = new Point3d(m_vertices[0].x, value,
                                 m_vertices[0].z);
            else
            {
              t = ((value - m_vertices[3].y) / (m_vertices[4].y - m_vertices[3].y));
              point = new Point3d(  m_vertices[3].x + (t * ( m_vertices[4].x - m_vertices[3].x)), value, m_vertices[0].z);
            }
          }
          else
          {
            // The back triangle uses the vertical edge at vertex 2 up to vertex 5's height, then
            // slides along edge 5 to 4.
            if (value < m_vertices[5].y)
             point = new Point3d(m_vertices[2].x, value, m_vertices[2].z);
            else
            {
              t = ((value - m_vertices[5].y) / (m_vertices[4].y - m_vertices[5].y));
              point = new Point3d(  m_vertices[5].x - (t * (m_vertices[5].x - m_vertices[4].x)), value,
                                    m_vertices[2].z);
            }
          }
          break;
        case   LEFT_RIGHT:
          if ( m_bFrontTriangle )
          {
            // The front triangle uses the vertical edge at vertex 2's x up to vertex 4, then moves
            // in z along the top edge from 4 toward 5.
            if (value < m_vertices[4].y)
             point = new Point3d(m_vertices[2].x, value, m_vertices[0].z);
            else
            {
              t = ((value - m_vertices[4].y) / (m_vertices[5].y - m_vertices[4].y));
              point = new Point3d(  m_vertices[2].x, value, m_vertices[4].z - (t * ( m_vertices[4].z - m_vertices[5].z)));
            }
          }
          else
          {
            if (value < m_vertices[3].y)
             point = new Point3d(m_vertices[0].x,value, m_vertices[0].z);
            else
            {
              t = ((value - m_vertices[3].y) /(m_vertices[4].y -  m_vertices[3].y));
              point = new Point3d( m_vertices[0].x, value,
                                   m_vertices[3].z + (t * (m_vertices[4].z - m_vertices[3].z)));
            }
          }
          break;
        case   TOP:
        {
          // Each flag is 1 when that top vertex lies above value; if all three agree, the level
          // misses the top triangle and null is returned.
          int vertex0Status = m_vertices[3].y > value ? 1 : 0;
          int vertex1Status = m_vertices[4].y > value ? 1 : 0;
          int vertex2Status = m_vertices[5].y > value ? 1 : 0;
          if ((vertex0Status == vertex1Status) &&
                       (vertex0Status == vertex2Status))
          {
             point = null;
          }
          else if( m_bFrontTriangle )
          {
             // For a front triangle, the crossing is on edge 3 to 4 when those two vertices
             // straddle the level, otherwise on edge 4 to 5. With v3.y=1, v4.y=5, v5.y=3 and value
             // 2, the flags are 0,1,1, so t=(2-5)/(1-5)=0.75 from vertex 4 toward 3.
             if (vertex0Status != vertex1Status)
             {
               t = ((value - m_vertices[4].y) / (m_vertices[3].y - m_vertices[4].y));
               point = new Point3d( m_vertices[4].x + (t * (m_vertices[3].x - m_vertices[4].x)), value,
                                    m_vertices[0].z);
             }
             else
             {
               t = ((value - m_vertices[5].y) / (m_vertices[4].y - m_vertices[5].y));
               point = new Point3d( m_vertices[2].x, value, m_vertices[5].z + (t * (m_vertices[4].z - m_vertices[5].z)));
             }
          }
          else if (vertex0Status != vertex1Status)
          {
               // For a back triangle, edge 4 to 3 moves in z at vertex 0's x; otherwise edge 4 to
               // 5 moves in x at vertex 2's z.
               t = ((value - m_vertices[4].y) / (m_vertices[3].y - m_vertices[4].y));
               point = new Point3d( m_vertices[0].x, value,
                                    m_vertices[4].z + (t * (m_vertices[3].z - m_vertices[4].z)));
          }
          else
          {
               t = ((value - m_vertices[4].y) / (m_vertices[5].y - m_vertices[4].y));
               point = new Point3d( m_vertices[4].x + (t * (m_vertices[5].x - m_vertices[4].x)), value,
                                    m_vertices[2].z);
          }

        }
        break;
     }
     break;

   case 2: // z axis

      // Here t runs from vertex 2's z (t=0) to vertex 0's z (t=1); the front/back panel gets no z
      // gridline.
      t = (value - m_vertices[2].z) / (m_vertices[0].z - m_vertices[2].z);

      switch( face )
      {
        case   FRONT_BACK:
           break;
        case   LEFT_RIGHT:
        case   BOTTOM:
          // LEFT_RIGHT and BOTTOM start on the base at the x of vertex 1 (front) or vertex 0
          // (back).
          if ( m_bFrontTriangle )
           point = new Point3d( m_vertices[1].x, m_vertices[0].y, value);
         else // Right side to left
           point = new Point3d( m_vertices[0].x, m_vertices[0].y, value);
           break;
        case   TOP:
          // The top height is interpolated by t along edge 5 to 4 (front) or 4 to 3 (back).
          if ( m_bFrontTriangle )
           point = new Point3d( m_vertices[2].x, m_vertices[5].y  + (m_vertices[4].y - m_vertices[5].y) *t, value);
         else // Right side to left
           point = new Point3d( m_vertices[0].x, m_vertices[4].y  + (m_vertices[3].y - m_vertices[4].y)* t, value);
            break;
      }
break;
   }

  return point;

}

/**
 * Counterpart of getGridLineStart; x on LEFT_RIGHT, y on BOTTOM and z on FRONT_BACK return null.
 */
protected Point3d getGridLineEnd(int axisID, int face, double value)
{
   double     t;
  Point3d point = null;

   switch(axisID)
   {
   case 0: // x axis

     t = (value - m_vertices[0].x) / (m_vertices[2].x - m_vertices[0].x);

     switch( face )
     {
     case FRONT_BACK:
        // Ends on the top edge at the same t across x: edge 3 to 4 for a front triangle, edge 4 to
        // 5 for a back one.
        if ( m_bFrontTriangle )
         point = new Point3d( value,  m_vertices[3].y + t * (m_vertices[4].y - m_vertices[3].y), m_vertices[0].z);
       else
           point = new Point3d( value,  m_vertices[4].y + t*( m_vertices[5].y - m_vertices[4].y), m_vertices[2].z);
        break;
     case TOP:
        // Both triangle kinds follow edge 3 to 5 in height and z by t.
        if ( m_bFrontTriangle )
           point = new Point3d( value, m_vertices[3].y + t * (m_vertices[5].y - m_vertices[3].y), m_vertices[3].z - t * (m_vertices[3].z - m_vertices[5].z ));
         else
       point = new Point3d( value, m_vertices[3].y + t * ( m_vertices[5].y - m_vertices[3].y), m_vertices[3].z - t * (m_vertices[3].z - m_vertices[5].z ));
        break;
     case LEFT_RIGHT:
        break;
     case BOTTOM:
           // The bottom end stays at base height, with z taken along edge 3 to 5.
           point = new
              Point3d( value, m_vertices[0].y,
                              m_vertices[3].z - t * (m_vertices[3].z - m_vertices[5].z ));

       break;
     }
     break;


   case 1: // y axis
      switch( face )
      {
        case   FRONT_BACK:
          if ( m_bFrontTriangle )
          {
            // Below vertex 4 the end is on the vertical edge at vertex 2's x; above it, the end
            // slides along the top edge from 4 toward 3.
            if (value < m_vertices[4].y)
             point = new Point3d(m_vertices[2].x, value, m_vertices[0].z);
            else
            {
              t = ((value - m_vertices[4].y) / (m_vertices[3].y - m_vertices[4].y));
              point = new Point3d(  m_vertices[4].x + (t * ( m_vertices[3].x - m_vertices[4].x)), value, m_vertices[0].z);
            }
          }
          else // Right side to left
          {
            if (value < m_vertices[4].y)
             point = new Point3d(m_vertices[0].x, value, m_vertices[2].z);
            else
            {
              t = ((value - m_vertices[4].y) / (m_vertices[5].y - m_vertices[4].y));
              point = new Point3d(  m_vertices[4].x + (t * (m_vertices[5].x - m_vertices[4].x)), value, m_vertices[2].z);
            }
          }
           break;
        case   LEFT_RIGHT:
          if ( m_bFrontTriangle )
          {
            if (value < m_vertices[5].y)
             point = new Point3d(m_vertices[2].x, value, m_vertices[2].z);
            else
            {
              t = ((value - m_vertices[5].y) / (m_vertices[4].y - m_vertices[5].y));
              point = new Point3d(  m_vertices[2].x, value, m_vertices[5].z + ( t * ( m_vertices[4].z - m_vertices[5].z)));
            }
          }
          else // Right side to left
          {
            if (value < m_vertices[4].y)
              point = new Point3d(m_vertices[0].x, value, m_vertices[2].z);
            else
            {
              t = ((value - m_vertices[4].y) / (m_vertices[3].y - m_vertices[4].y));
              point = new Point3d(  m_vertices[0].x, value, m_vertices[4].z + (t * ( m_vertices[3].z - m_vertices[4].z)));
            }
          }
           break;
        case   TOP:
          // Uses the same straddle flags as the start. When vertices 3 and 5 straddle the level,
          // the end lies on edge 3 to 5; otherwise it lies on edge 5 to 4 (front) or 4 to 5
          // (back). With 1,5,3 and value 2, edge 3 to 5 is chosen at t=(2-1)/(3-1)=0.5, the second
          // crossing of the triangle.
          int           vertex0Status = m_vertices[3].y > value ? 1 : 0;
          int           vertex1Status = m_vertices[4].y > value ? 1 : 0;
          int           vertex2Status = m_vertices[5].y > value ? 1 : 0;
          if (( vertex0Status == vertex1Status) && ( vertex0Status == vertex2Status))
          {
          }
          else if (vertex0Status != vertex2Status)
          {
            t = ((value - m_vertices[3].y) / (m_vertices[5].y - m_vertices[3].y));
            point = new Point3d(  m_vertices[3].x + (t * ( m_vertices[5].x - m_vertices[3].x)), value,
                                                             m_vertices[3].z + (t * (m_vertices[5].z - m_vertices[3].z)));
          }
          else if ( m_bFrontTriangle )
          {
            t = ((value - m_vertices[5].y) / (m_vertices[4].y - m_vertices[5].y));
            point = new Point3d( m_vertices[2].x, value, m_vertices[5].z + (t * (m_vertices[4].z - m_vertices[5].z)));
          }
          else
         {
            t = ((value - m_vertices[4].y) / (m_vertices[5].y - m_vertices[4].y));
            point = new Point3d( m_vertices[4].x + (t * (m_vertices[5].x - m_vertices[4].x)), value,  m_vertices[2].z);
         }
           break;
        case   BOTTOM:
           break;
      }
     break;

   case 2: // z axis

      // t again runs from vertex 2's z to vertex 0's z.
      t = (value - m_vertices[2].z) / (m_vertices[0].z - m_vertices[2].z);

      switch( face )
      {
        case   FRONT_BACK:
           break;
        case   LEFT_RIGHT:
          // The side end keeps the start's x and takes its height along edge 5 to 4 (front) or 4
          // to 3 (back).
          if ( m_bFrontTriangle )
           point = new Point3d( m_vertices[2].x, m_vertices[5].y  + (m_vertices[4].y - m_vertices[5].y) *t, value);
         else // Right side to left
           point = new Point3d( m_vertices[0].x, m_vertices[4].y + (m_vertices[3].y - m_vertices[4].y)* t, value);
           break;
        case   TOP:
            // The top end interpolates x from vertex 2 toward 0 and height from vertex 5 toward 3
            // by the same t.
            point = new
              Point3d(   m_vertices[2].x + (m_vertices[0].x - m_vertices[2].x)*t,
                                 m_vertices[5].y + (m_vertices[3].y - m_vertices[5].y) * t,
                                 value);
            break;
        case   BOTTOM:
            // The bottom end uses the same x interpolation but keeps base height.
            point = new
              Point3d(   m_vertices[2].x + (m_vertices[0].x - m_vertices[2].x)*t,
                         m_vertices[0].y,
                         value);
            break;
      }
      break;
    }
   return point;
}

}
