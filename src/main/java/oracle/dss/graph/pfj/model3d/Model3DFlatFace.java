package oracle.dss.graph.pfj.model3d;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.graph.pfj.AssertionException;
import oracle.dss.graph.pfj.Axis3DObj;
import oracle.dss.graph.pfj.JChart_3D;
import oracle.dss.graph.pfj.Perspective;
import oracle.dss.graph.pfj.PfjAssert;
import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.DetPolygon;
import oracle.dss.graph.pfj.draw.Detectiv;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * Superclass for 3D models with flat faces.
 */
abstract public class Model3DFlatFace implements Serializable
{

  static public final int XX = 0;

  static public final int YY = 1;

  static public final int ZZ = 2;

  // The axes that a gridline runs across, as JChart_3D numbers them.
  static public final int AXIS_X = JChart_3D.AXIS_X;
  static public final int AXIS_Y = JChart_3D.AXIS_Y;
  static public final int AXIS_Z = JChart_3D.AXIS_Z;

  static public final int MIN_POINTS =3;  // points needed for the normal

  // ID factors
  static final int OBJ_FACTOR=1000; // # faces allowed per object in ID
  static final int FACE_FACTOR=1000000; // # grid lines in 1 direction per face
  static final int AXIS_FACTOR=100000000; // max # axis (x,y,z)

  static public final double BY_ANGLE_SCALE = 1.0;  // scale factor for ignoring
                                  // diffuse lighting and merely setting to
                                  // angle based color ramping

  protected JChart_3D m_chart; //chart containing this model
  protected Point3d   m_viewer; // location of viewer in model coords
  protected IdentObj  m_id; //model's id
  protected BlackBoxIF m_bb; //give specific BB for this model
  protected int       m_nVertices; //more than 0, generally, even 4
  protected Point3d   m_vertices[]; // unrotated raw vertices
  protected Point3d   m_xVertices[]; // transformed vertices
  protected Point     m_projVertices[]; // projected 2d vertices
  // was the vertices array transformed during the last transform call on this face?
  protected boolean   m_bIsTransformed;
  // was the vertices array projected during the last transform call on this face?
  protected boolean   m_bIsProjected;
  protected int       m_nFaces; // number of faces
  protected int       m_faces[][]; // indices of re points (vertices)
  protected double    m_distance; // distance of model from Viewer
  protected Detectiv  m_Detectiv; // detectiv for this face
/*
  Gridlines stuff
*/
  // all the gridlines in the current model
  protected Vector[][][] m_GridLines; // in model coords

  // the bounds for each model - used for gridline clipping
  protected Point3d  m_boundMin;
  protected Point3d  m_boundMax;
  protected boolean[][] m_bGridStatus;    // are gridlines turned on?
  protected boolean m_bWantGrids;
  protected boolean m_bAutoshading;

  // true if the algorithm for speeding visibility back face culling speed
  // can be used, false otherwise
  protected boolean m_bCanUseSimpleVisibility;  
  protected Point3d m_ptsForNormal[]; // first 3 available points on face
  protected int m_nPointsFound;

  protected double m_floorLevel;   // record the Y value of the floor
  // color linghting info
  // the light source and focal point in Model space
  protected double m_fLightSourceX;
  protected double m_fLightSourceY;
  protected double m_fLightSourceZ;


  /**
   * Construct a new model given the chart which owns it,
   * its ID, the number of faces, the number of vertices and
   * the gridlines information for the model.
   *
   * (vertex coords are assigned by the subclass's constructor)
   */
  protected Model3DFlatFace(JChart_3D chart, IdentObj id,
      BlackBoxIF bb,int nFaces, int nVertices, boolean[][] gridStatus, boolean bAutoshading)
  {
    m_chart     = chart;
    m_viewer    = null;   // do we need base model knowledge of viewer?
    m_id        = id;
    m_bb        = bb;
    m_nVertices = nVertices;
    m_nFaces    = nFaces;
    // chart must be non-null. The vertex arrays are allocated here but stay empty until the
    // subclass fills m_vertices.
    m_Detectiv  = m_chart.getDetectiv();
    m_bIsTransformed = false;
    m_bIsProjected = false;
    m_vertices  = new Point3d[m_nVertices];
    m_xVertices = new Point3d[m_nVertices];
    m_projVertices = new Point[m_nVertices];

// fast grid code
    m_bGridStatus = gridStatus;
    if (gridStatus == null)
    {
      m_bWantGrids = false;
    }
    else
    {
      // Only the major row (index 1) decides whether grids are wanted; gridStatus must be at least
      // 2 by 3.
      m_bWantGrids = m_bGridStatus[1][0] || 
                      m_bGridStatus[1][1] ||
                      m_bGridStatus[1][2];
    }
    // special cases
    m_bAutoshading  = bAutoshading;
    m_bCanUseSimpleVisibility = false;
    m_GridLines     = null;
    
    m_floorLevel = m_chart.getCubeWallThickY();
    // The light source is copied once here, so later chart changes do not reach this model.
    m_fLightSourceX     = m_chart.m_fColorLightSourceX; // chart retrieved data
    m_fLightSourceY     = m_chart.m_fColorLightSourceY;
    m_fLightSourceZ     = m_chart.m_fColorLightSourceZ;
  }

  public static double applyDiffuseLighting(double normal[], double light[])
  {
    double color_ramp = dotProduct(normal, light);

    // A face turned away from the light still gets a tiny ramp: 0.0005 * 1.5 = 0.00075, which
    // squares to about 5.6e-7. It is near black but not exactly zero.
    if (color_ramp < 0.0)
    {
      // ramp color to light
      color_ramp = 0.0005;
    }

    // amplify to obscure if dark
    color_ramp *= 1.5;
    if (color_ramp < 0.0)
      color_ramp = 0.0;
    if (color_ramp > 1.0)
      color_ramp = 1.0;

    // square to enhance shading
    color_ramp *= color_ramp;

    return color_ramp;
  }

  /**
   * Find minimums and maximums of vertices of this model
   * only for gridlines.
   */
  private void calcBounds()
  {
    // Bounds use the raw model-space vertices, the same space as the chart grid positions; at
    // least one vertex must be set.
    m_boundMin = new Point3d(m_vertices[0].x, m_vertices[0].y,
                              m_vertices[0].z);
    m_boundMax = new Point3d(m_vertices[0].x, m_vertices[0].y,
                               m_vertices[0].z);

    for (int vert = 1; vert < m_nVertices; vert++)
    {
      if (m_vertices[vert].x < m_boundMin.x)
        m_boundMin.x = m_vertices[vert].x;
      if (m_vertices[vert].x > m_boundMax.x)
        m_boundMax.x = m_vertices[vert].x;
      if (m_vertices[vert].y < m_boundMin.y)
        m_boundMin.y = m_vertices[vert].y;
      if (m_vertices[vert].y > m_boundMax.y)
        m_boundMax.y = m_vertices[vert].y;
      if (m_vertices[vert].z < m_boundMin.z)
        m_boundMin.z = m_vertices[vert].z;
      if (m_vertices[vert].z > m_boundMax.z)
        m_boundMax.z = m_vertices[vert].z;
    }
  }

  /**
   * Calculate the distance of this model from a given viewer.
   *
   * Used to determine the model's position in the drawing order.
   * The viewer is always in model space
   */
  public void calcDistance(Matrix4d trans, Point3d viewer)
  {
    Point3d center = getCenter();
    // The center is dropped to the floor level before transforming, so models that differ only in
    // height get the same distance.
    center.y = m_floorLevel;
    transformPoint3d(center, trans);

    m_distance = Math.sqrt((viewer.x - center.x) * (viewer.x - center.x) +
        (viewer.y - center.y) * (viewer.y - center.y) +
        (viewer.z - center.z) * (viewer.z - center.z));
  }

  /**
   * Return the coords of the center of the model in model coords.
   */
  abstract protected Point3d getCenter();

  /**
   * Return the start of the gridline at value along axis on face part, or null when the face
   * carries no such gridline. Models that carry gridlines override this and getGridLineEnd.
   */
  protected Point3d getGridLineStart(int axis, int part, double value)
  {
    return null;
  }

  /**
   * Return the end of the gridline at value along axis on face part, or null when the face
   * carries no such gridline.
   */
  protected Point3d getGridLineEnd(int axis, int part, double value)
  {
    return null;
  }

  /**
   * Calculate all the gridlines needed for the model's quad faces.
   * These should be in model coords.
   */
  private void calcGridLines()
  {
    int gridtype, direction;
    int size;
    int index;
    Vector allGridPos = null;
    Point3d start, end;
    double min=0., max=0., pos;

    // Indexed as [gridtype: 0 minor, 1 major][direction x, y, z][face]. Directions whose status is
    // off keep null entries.
    m_GridLines = new Vector[2][3][m_nFaces];

    for (gridtype = 0; gridtype < 2; gridtype++)
    {
      for (direction = 0; direction <= 2; direction++)
      {
        if (m_bGridStatus[gridtype][direction])
        {
          if (direction == 0)
          {
            min = m_boundMin.x;
            max = m_boundMax.x;
          }
          else if (direction == 1)
          {
            min = m_boundMin.y;
            max = m_boundMax.y;
          }
          else
          {
            min = m_boundMin.z;
            max = m_boundMax.z;
          }

          // get all possible grid locations for the chart
          if (gridtype == 0)
            allGridPos = m_chart.getMinorGridPositions(direction);
          else
            allGridPos = m_chart.getMajorGridPositions(direction);

          // s for each individual face of this particular model
          for (index = 0; index < m_nFaces; index++)
          {
            // An entry stays null when no position falls inside the bounds; projectGrids then
            // returns null and displayGridFace draws nothing for it.
            m_GridLines[gridtype][direction][index] = null;

            // we have the set of all possible point locations - now we
            // need to loop through all points and eliminate those
            // points that do not fall on this particular face of this
            // particular model
            size = allGridPos.size();
            for (int realIndex = 0; realIndex < size; realIndex++)
            {
              pos = ((Double) allGridPos.elementAt(realIndex)).doubleValue();
              start = getGridLineStart(direction, index, pos);
              end = getGridLineEnd(direction, index, pos);

              // if the bounding box is shorter than the chart,
              // we need to intersect the actual point array
              // with the bounding box grid positions and
              // keep only those inside the box
              if (start != null && end != null)
              {
                // The strict comparisons drop grid positions lying exactly on the model's bounds,
                // so no gridline is drawn along its edges. Only the bound along the grid's own
                // direction is tested.
                if (pos > min && pos < max)
                {
                  // this point is acceptable for this direction
                  if (m_GridLines[gridtype][direction][index] == null)
                    m_GridLines[gridtype][direction][index] = new Vector();

                  m_GridLines[gridtype][direction][index].addElement(start);
                  m_GridLines[gridtype][direction][index].addElement(end);
                }
              }
            } // for realIndex.
          } // for index.
        }
      } // for direction
    } // for gridtype
  }

  /**
   * Calc all the gridlines - only if gridlines are desired;
   * Checks first and does not iterate unnecessarilly.
   */
  public void calcGrids()
  {
    if (m_bWantGrids)
    {
      calcBounds(); // get the 3d model bounds
      calcGridLines();
    }
  }
  

  /**
   * For rectangles not able to cut their own pasture, calc and display.
   */
  public void display()
  {
    Polygon  poly;
    IdentObj faceID;
    BlackBoxIF bb = null;

    // reuse this if available
    if (m_bb != null)
      bb = m_bb;
    else
      bb = m_chart.getModelBlackBox(m_id);

    // This path draws only faces 0, 2 and 4 at full lighting and never tests visibility or
    // transparency. It relies on the subclass numbering its faces front=0, right=2, top=4. Grids
    // are excluded here because they need transformGrids.
    if (m_bCanUseSimpleVisibility == true && m_bWantGrids == false)
    {
      // This can speed up performance drastically.
      // The idea is to not calc or display more than we need.
      // If it is not going to be visible anyway, no good to calc it...
      // We need only the front, right and top - of course for
      // solid color bars.

      transformVertices();
      projectVertices();

      // front face is FACE 0
      faceID = new IdentObj(m_id);
      // Each face gets the model ID with its face index added to the misc ID, keeping face IDs
      // distinct within one model.
      faceID.incrMiscID(0);
      poly = projectVertices(0);
      new DetPolygon(m_Detectiv, faceID, poly, bb, null, 1.0, true); // polys

      //right side is FACE 2
      faceID = new IdentObj(m_id);
      faceID.incrMiscID(2);
      poly = projectVertices(2);
      new DetPolygon(m_Detectiv, faceID, poly, bb, null, 1.0, true); // polys

      // top face is FACE 4
      faceID = new IdentObj(m_id);
      faceID.incrMiscID(4);
      poly = projectVertices(4);
      new DetPolygon(m_Detectiv, faceID, poly, bb, null, 1.0, true); // polys

    }
    else  // the bulk of display work...
    {
      double diffuse_lighting = 1.0;
      double new_state[] = null;
      double p0[] = null, p1[] = null, p2[] = null;
      double light[] = null;

      transformVertices();
      if (m_bWantGrids) transformGrids();
      projectVertices();

      if (m_bAutoshading)
        {       // set up standard light source direction
          p0 = new double[3];
          p1 = new double[3];
          p2 = new double[3];
          new_state = new double[3];
          light = new double[3];
          light[0] = m_fLightSourceX;
          light[1] = m_fLightSourceY;
          light[2] = m_fLightSourceZ;
        }

      // go thru all the fronts and display
      for (int face = 0; face < getNumFaces(); face++)
      {
        // simple face visibility algorithm or general
        if (m_bCanUseSimpleVisibility == true)
        {
          if (isVisibleIpsoFacto(face) ||
              bb.getTransparentFillColor() ||
              bb.getFillColor().getAlpha() < 255)
          {
            displayFace(face, bb, diffuse_lighting);
          }
        }
        else  // need to resort to general algorithm
        {
          // A face pointing away is still drawn when the fill is transparent or partly
          // transparent, because it shows through the front faces.
          if (visibility(face) <= 0 &&
                !bb.getTransparentFillColor() &&
                !(bb.getFillColor().getAlpha() < 255))
            continue;

        // apply color method configured for this model found at the BB stack
          if (m_bAutoshading)
          {
            // compute color if auto lighting wanted
            if (getPointsForNormal(face, p0, p1, p2) == true)
            {
              OGL_CalcNormal(p0, p1, p2, new_state);
              diffuse_lighting = applyDiffuseLighting(new_state, light);
            }
          }
          displayFace(face, bb, diffuse_lighting);
        } // if simple visibility
      }
    }
  }

  /**
   * Display a face of an item.
   */
  public void displayFace(int face, BlackBoxIF bb, double diffuse_lighting)
  {
    Polygon  poly;
    IdentObj faceID;

    poly = projectVertices(face);
    faceID = new IdentObj(m_id);
    faceID.incrMiscID(face);
    new DetPolygon(m_Detectiv, faceID, poly, bb, null, diffuse_lighting, true); 
    if (m_bWantGrids)
    {
      displayGridFace(true, XX, face);
      displayGridFace(true, YY, face);
      displayGridFace(true, ZZ, face);
      displayGridFace(false, XX, face);
      displayGridFace(false, YY, face);
      displayGridFace(false, ZZ, face);
    }
  } // display face

  /**
   * Draw the gridlines for the axis passed in, just for 1 quad.
   */
  private void displayGridFace(boolean major, int direction, int face)
  {
    Vector gridLinePts;
    Point  pt0, pt1;
    IdentObj lineID;
    int i = 0;
    IdentObj axisLineID;
    int hairThickness = 0; // graphics engine default
    Perspective perspective;

    gridLinePts = projectGrids(major, direction, face);
    if (gridLinePts == null) return;

    IdentObj gridID = null;
    if (major)
      gridID = m_chart.getMajorGridId(direction);
    else
      gridID = m_chart.getMinorGridId(direction);
    BlackBoxIF gridBB = null;
    if (major)
      gridBB = m_chart.getMajorGridsBlackBox(direction);
    else
      gridBB = m_chart.getMinorGridsBlackBox(direction);


    try
    {
      perspective = m_Detectiv.getPerspective();
      Axis3DObj axis = m_chart.getAxisObj(direction);
      axisLineID = new IdentObj(axis.getMajorGridId().getObjectID());
      // Only major gridlines take the axis line width. Minor ones keep 0, as do majors when the
      // lookup throws AssertionException.
      if (major)
        hairThickness = perspective.getLineWidth(axisLineID);
    }
    catch (AssertionException e)
    {
    }

    // a list of points...draw line pairs
    Enumeration e = gridLinePts.elements();
    while (e.hasMoreElements())
    {
      pt0 = (Point) e.nextElement();
      // Points come in start/end pairs, because calcGridLines always adds both together; an odd
      // count would throw here.
      pt1 = (Point) e.nextElement();

      // create the correct number of user identifiers for the chart.
      // only need enough id space to generate faces of this 1 model at any
      // given time. So use the series and group IDs of the model only.
      // Then we just need to ensure the faceID and lineID are unique within
      // this model only.
      lineID = new IdentObj(gridID.getObjectID(), m_id.getSeriesID(),
          m_id.getGroupID());

      // The misc ID packs direction*100000000 + face*1000000 + objectID*1000 + i. For example,
      // direction 2, face 4, object 7 and i 6 give 204007006. The values stay distinct only while
      // i < 1000, the object ID < 1000 and the face < 100.
      lineID.incrMiscID(direction * AXIS_FACTOR + face * FACE_FACTOR +
      m_id.getObjectID() * OBJ_FACTOR + i);
      new DetLine(m_Detectiv, lineID, pt0.x, pt0.y, pt1.x, pt1.y, gridBB, null,
      hairThickness);

      // i steps by two per line, so it equals the vector index of the line's first point.
      i++;
      i++;
    }
  }

  /**
   * Dot product of two 3-element vectors.
   */
  public static double dotProduct(double a[], double b[])
  {
    return (a[0]*b[0]+a[1]*b[1]+a[2]*b[2]);
  }


  /**
   * Get the distance from the viewer to a given model.
   */
  public double getDistance()
  {
    return m_distance;
  }

  /**
   * Get a face given an index into the list of faces.
   */
  public int[] getFace(int who)
  {
    return m_faces[who];
  }

  /**
   * Get the normal of a particular face of this model.
   * Since we know the model type, calculate only a desired face, not
   * all faces of this model.
   */
  public Point3d getFaceNormal(int index)
  {
    int first = getFace(index)[0];
    m_ptsForNormal = new Point3d[3];

    transformVertices();

    int found = 0;
    m_ptsForNormal[found++] = new Point3d(m_xVertices[first]);
    // Repeated vertices are skipped, so a face stored with a collapsed corner (for example a quad
    // whose last two indices match) still yields three distinct points.
    for (int point, i = 1; i < getNumPtsPerFace(index) && found < 3; i++)
    {
      point = getFace(index)[i];
      switch (found)
      {
        case 1:
          if (!m_xVertices[point].equals(m_ptsForNormal[0]))
            m_ptsForNormal[found++] = new Point3d(m_xVertices[point]);
          break;
        case 2: // found = 2
          if (!m_xVertices[point].equals(m_ptsForNormal[0]) &&
              !m_xVertices[point].equals(m_ptsForNormal[1]))
            m_ptsForNormal[found++] = new Point3d(m_xVertices[point]);
          break;
      }
    } // endfor
    // getPointsForNormal reads this count and m_ptsForNormal, so both always describe the last
    // face passed here.
    m_nPointsFound = found;

    if (found < 3)
      return null;

    // we have 3 distinct points, so now find the normal for the face.
    Point3d U, V; // vectors

    // First find 2 vectors in the face
    U = m_ptsForNormal[1].minus(m_ptsForNormal[0]);
    V = m_ptsForNormal[2].minus(m_ptsForNormal[0]);

    // now the cross product of the two vectors
    double x = U.y * V.z - U.z * V.y;
    double y = U.z * V.x - U.x * V.z;
    double z = U.x * V.y - U.y * V.x;

    // The normal is not scaled to unit length; its length is twice the area of the triangle formed
    // by the three points.
    return new Point3d(x, y, z);
  }

  /**
   * Get the ID of the model.
   */
  public IdentObj getID()
  {
    return m_id;
  }

  /**
   * Get the ID use for color ramping (not for picking).
   */
   public IdentObj getIDColor()
   {
     // return the appropriate color used to lookup the fill color
     // remember that constant styles always shut off coloring
     // based on series ID so still use object id -3
     IdentObj temp = null;
     // A model whose series ID is not -3 maps to object -3 with its series ID, so all such models
     // of a series share one fill color lookup.
     if (m_id.getSeriesID() != -3)
       temp = new IdentObj(-3, m_id.getSeriesID());
     else
       temp = m_id;
     return temp;
   }

  /**
   * Get the # of faces in this model.
   */
  public int getNumFaces()
  {
    return m_nFaces;
  }

  /**
   * Get the number of points per face given a face index.
   */
  abstract public int getNumPtsPerFace(int index);

  /**
   * Get the first three points in the face used to construct a quad face.
   * Store into array by actual ptr.
   */
  public boolean getPointsForNormal(int face, double first[],
                                 double second[], double third[])
  {
    // Only as many arrays are filled as distinct points were found. The face argument does not
    // choose the points.
    if (m_nPointsFound > 0)
    {
      first[0] = m_ptsForNormal[0].x;
      first[1] = m_ptsForNormal[0].y;
      first[2] = m_ptsForNormal[0].z;
      if (m_nPointsFound > 1)
      {
        second[0] = m_ptsForNormal[1].x;
        second[1] = m_ptsForNormal[1].y;
        second[2] = m_ptsForNormal[1].z;
        if (m_nPointsFound > 2)
        {
          third[0] = m_ptsForNormal[2].x;
          third[1] = m_ptsForNormal[2].y;
          third[2] = m_ptsForNormal[2].z;
        }
      }
    }
    return m_nPointsFound >= 3;
  }

  /**
   * Get the excact location of a vertex for this model.
   */
  public Point3d getVertex(int where)
  {
    return m_vertices[where];
  }

  /**
   * Find out if a face is visible without actually calculating
   * its normal or anything...
   *
   * Override only if you can be sure that viewing the face head-on means
   * the user is always seeing the face, not the edge instead.
   * Works only for rectangles.
   */
  public boolean isVisibleIpsoFacto(int index)
  {
    // Subclasses that set m_bCanUseSimpleVisibility must override this, since display calls it for
    // every face on that path.
    throw new AssertionException("Simple visiblity is available only for " +
        "rectangular solids");
  }


  /**
   *  Calculate the normal to the plane of a face.
   */
  public static void OGL_CalcNormal(
    double p0[], double p1[], double p2[], double new_state[])
  {
    double mag;
    double a[]=new double[3], b[]=new double[3]; // just working vars, no data

    // Calculate two vectors from the three points.
    a[0] = p1[0] - p0[0];
    a[1] = p1[1] - p0[1];
    a[2] = p1[2] - p0[2];
    b[0] = p2[0] - p0[0];
    b[1] = p2[1] - p0[1];
    b[2] = p2[2] - p0[2];

    // Take the cross product of the two vectors to get
    // the normal vector.
    new_state[0] = a[1] * b[2] - a[2] * b[1];
    new_state[1] = a[2] * b[0] - a[0] * b[2];
    new_state[2] = a[0] * b[1] - a[1] * b[0];

    // scale vector to unit length
    try
    {
      mag=Math.sqrt(new_state[0]*new_state[0] +
                    new_state[1]*new_state[1] +
                    new_state[2]*new_state[2]);
    }
    catch (Exception ex)
    {
      mag = 0;
    }

    // Collinear or coincident points give a zero cross product, which is left as the zero vector.
    // Example: (0,0,0), (1,0,0), (0,1,0) give (0,0,1).
    if (mag != 0)
    {
      new_state[0]/=mag;
      new_state[1]/=mag;
      new_state[2]/=mag;
    }
  }

  /**
   * Project the vertices of the gridlines from 3d to 2d screen coords
   * in the form of lines. So any pairs of points forma line segment.
   *
   * Return null if this face does not have any points - that is the
   * model's bounds miss the gridlines on this face.
   */
  public Vector projectGrids(boolean major, int direction, int face)
  {
    Point3d pt;
    // Returns a fresh vector of projected Points, read in consecutive start/end pairs.
    Vector ipoints = new Vector();

    // OK for null return

    if (m_GridLines[major ? 1 : 0][direction][face] == null)
      return null;

    // just projects them as points into the unordered vector and returns
    Enumeration e = m_GridLines[major ? 1 : 0][direction][face].elements();
    while (e.hasMoreElements())
    {
      pt = (Point3d) e.nextElement();
      ipoints.addElement(m_chart.projectPoint3d(pt));
    }

    return ipoints;
  }

  /**
   * Project a face of this model to 2D space by projecting 
   * all the vertices of that face.
   *
   * This is needed so that the projected points are ready when needed and
   * the 3D to 2D cost is not incurred again.
   */
  public void projectVertices()
  {
    if (m_bIsProjected) 
      return;

    for (int i=0; i<m_nVertices; i++)
      m_projVertices[i] = m_chart.projectPoint3d(m_xVertices[i]);
    m_bIsProjected = true;
  }

  /**
   * Store the current projection of the vertices of this model to arrays
   * in double.
   *
   * This is implemented to do the work for the 3D/2D intersection
   * code
   */
  public void projectVerticesInDouble(double xVerticesArray[],
                                       double yVerticesArray[])
  {
    Point2D pt;
    // Unlike projectVertices() this is not cached and reads m_xVertices, so transformVertices must
    // have run first. Both arrays need at least m_nVertices slots.
    for (int i=0; i<m_nVertices; i++)
    {
      pt = m_chart.projectPoint3dInDouble(m_xVertices[i]);
      xVerticesArray[i] = pt.getX();
      yVerticesArray[i] = pt.getY();
    }
  }

  /**
   * Project a face of this model to 2D space by projecting all the vertices
   * of that face. This calc is doen once and the transformed and
   * projected vertices cached.
   */
  public Polygon projectVertices(int face)
  {
    Polygon ipoly = new Polygon();
    int p_f, p_s, i;

    p_f = p_s = 0;

    // projectVertices() must have run before this.
    PfjAssert.pfjAssert(m_bIsProjected == true);
    for (i=0; i<m_faces[face].length; i++)
    {
      // look up the cached projected point of this vertex
      int currentPointIndex = m_faces[face][i];
      Point pt = m_projVertices[currentPointIndex];

      ipoly.addPoint(pt.x, pt.y);
      if (i == 0)
      {
        p_f = pt.x;
        p_s = pt.y;
      }
    }

    // add the first point again
    ipoly.addPoint(p_f, p_s);

    return ipoly;
  }

  /**
   * Caclculate by rotating or 3D transforming, all the gridline
   * vertices of the 3d model.
   *
   * This calc is done only once and the transformed
   * vertices cached.
   *
   * The gridline vertices are stored by m_GridLines[gridtype][direction][index]
   * direction is x,y,z
   * gridtype is 0 for minor, 1 for major
   * index is which face
   */
  public void transformGrids()
  {
    int direction, gridtype, index;
    Enumeration grid = null;

    // calcGrids must have run with grids wanted before this is called.
    if (m_GridLines == null)
      throw new RuntimeException("Grid line not initialized in 3D Model");

    for (gridtype = 0; gridtype < 2; gridtype++) // minor, then major
    for (direction = 0; direction < 3; direction++) // x, y, then z
    {
      for (index = 0; index < m_nFaces; index++)
      {
        // minors and majors alike.
        if (m_GridLines[gridtype][direction][index] != null)
        {
          // Points are transformed in place with no flag, so each call applies the chart transform
          // to them again.
          grid = m_GridLines[gridtype][direction][index].elements();
          while (grid.hasMoreElements())
          {
            m_chart.transformPoint3d((Point3d) grid.nextElement());
          }
        }
      }
    }
  }

  /**
   * Transform (i.e. 3D transformation) a point of this model.
   * Store transformed points directly into the point being transformed.
   */
  public void transformPoint3d(Point3d pt, Matrix4d matrix)
  {
      double ptx, pty, ptz;
      ptx = pt.x;   // save in case transforming itself
      pty = pt.y;
      ptz = pt.z;
      // Row-vector convention: the translation sits in m30..m32. Coordinates are read from the
      // saved copies so that pt can also be the output.
      pt.x = ( ptx * matrix.m00 + pty * matrix.m10 + ptz * matrix.m20 + matrix.m30);
      pt.y = ( ptx * matrix.m01 + pty * matrix.m11 + ptz * matrix.m21 + matrix.m31);
      pt.z = ( ptx * matrix.m02 + pty * matrix.m12 + ptz * matrix.m22 + matrix.m32);
  }

  /**
   * Transform a face of this model to 3D coords by transforming all the vertices
   * of that face. This calc is doen once and the transformed vertices cached.
   */
  public void transformVertices()
  {
    Point3d result,pt;
    int i;

    // Neither cache flag is reset in this class, so the first transformation and projection are
    // kept for the model's lifetime.
    if (m_bIsTransformed) // no need to transform vertices again
      return;

    for (i=0; i<m_nVertices; i++)
    {
      pt = m_vertices[i]; // source coords
      result = new Point3d(pt);
      m_chart.transformPoint3d(result); // copy is updated to 3D xformed pt
      m_xVertices[i] = result;
    }
    m_bIsTransformed = true;
  }

  /**
   * Is a given face visible from the Viewer?
   */
  public double visibility(int index)
  {
    Point3d normal;

    normal = getFaceNormal(index);
    int first=getFace(index)[0];
    if (normal == null)
      return -1;

    m_viewer = m_chart.getViewer();
    Point3d centerToViewer = m_viewer.minus(m_xVertices[first]);

    // dot product of the face normal and the direction to the viewer
    double dotprod= normal.x * centerToViewer.x + normal.y *
         centerToViewer.y + normal.z * centerToViewer.z;

    double mag = Math.sqrt(normal.x*normal.x + normal.y*normal.y +
                           normal.z*normal.z);
    // Dividing by the normal's length gives the signed distance of the viewer from the face plane.
    // It is positive on the side the normal points to, which depends on the face's vertex order.
    // Degenerate faces return -1, which display treats as hidden.
    return (mag == 0)? -1 : dotprod * (1.0 * BY_ANGLE_SCALE)/mag;
  }
}
