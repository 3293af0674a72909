package oracle.sysman.sdo.sdoa;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import oracle.sysman.vbo.vbos.VbosSdoPoint;
import oracle.sysman.vbo.vbos.VbosSdoRectangle;

/**
 * A query on a layer: the geometries of the layer that pass a spatial operator (primary filter,
 * relate with masks, within distance, nearest neighbours) against a query geometry (a point,
 * rectangle, circle or polygon drawn on the canvas).
 */
public class SdoaQueryInfo extends SdoaDisplayableInfo
{
  /**
   * m_type picks which operator condition() builds.
   */
  private static final int FILTER = 0;
  private static final int RELATE = 1;
  private static final int WITHIN_DISTANCE = 2;
  private static final int NEAREST_NEIGHBOR = 3;

  private final SdoaLayerInfo m_layer;
  /** gtype 2001 point, 2003 polygon; etype/interpretation of the one element */
  private int m_gtype;
  private int m_interpretation;
  /**
   * The copy constructor shares this array and m_relations; the setters here always assign a new
   * array rather than change its elements.
   */
  private double[] m_ordinates;
  private boolean m_pointOnly;
  private int m_type = FILTER;
  private String[] m_relations;
  private double m_distance;
  private String m_units;
  private boolean m_distancePrimaryOnly;
  private int m_neighbors;
  private SdoaLayerInfo m_geometryLayer;
  private String m_geometryWhere;

  public SdoaQueryInfo(SdoaLayerInfo layer)
  {
    m_layer = layer;
  }

  /** A new query on the same layer and geometry, with the same settings, not yet named. */
  public SdoaQueryInfo(SdoaQueryInfo other)
  {
    m_layer = other.m_layer;
    m_gtype = other.m_gtype;
    m_interpretation = other.m_interpretation;
    m_ordinates = other.m_ordinates;
    m_pointOnly = other.m_pointOnly;
    m_type = other.m_type;
    m_relations = other.m_relations;
    m_distance = other.m_distance;
    m_units = other.m_units;
    m_distancePrimaryOnly = other.m_distancePrimaryOnly;
    m_neighbors = other.m_neighbors;
    m_geometryLayer = other.m_geometryLayer;
    m_geometryWhere = other.m_geometryWhere;
  }

  public SdoaLayerInfo getLayerInfo()
  {
    return m_layer;
  }

  public void setPoint(VbosSdoPoint point)
  {
    // A point is written as an SDO_POINT with no element info, so m_interpretation is not used for
    // it.
    m_gtype = 2001;
    m_interpretation = 1;
    m_ordinates = new double[] { point.getX(), point.getY() };
  }

  public void setRectangle(VbosSdoPoint ll, VbosSdoPoint ur)
  {
    VbosSdoRectangle r = new VbosSdoRectangle(ll, ur);
    m_gtype = 2003;
    // Interpretation 3: a rectangle given by its lower-left and upper-right corners.
    m_interpretation = 3;
    m_ordinates = new double[] { r.getLowerLeft().getX(), r.getLowerLeft().getY(),
                                 r.getUpperRight().getX(), r.getUpperRight().getY() };
  }

  /** The circle around center that fits the square ll-ur: three points on it. */
  public void setCircle(VbosSdoPoint center, VbosSdoPoint ll, VbosSdoPoint ur)
  {
    // The radius is half the square's width. With ll (0,0), ur (10,10) and centre (5,5): r = 5,
    // points (0,5), (5,10), (10,5); interpretation 4 is a circle through three points.
    double r = Math.abs(ur.getX() - ll.getX()) / 2;
    double x = center.getX();
    double y = center.getY();
    m_gtype = 2003;
    m_interpretation = 4;
    m_ordinates = new double[] { x - r, y, x, y + r, x + r, y };
  }

  public void setPolygon(VbosSdoPoint[] vertices)
  {
    // A ring must end where it starts: an open list gets its first vertex repeated, so a triangle
    // of 3 vertices gives 4 points and 8 ordinates.
    boolean closed = vertices.length > 0
      && vertices[0].getX() == vertices[vertices.length - 1].getX()
      && vertices[0].getY() == vertices[vertices.length - 1].getY();
    int n = closed ? vertices.length : vertices.length + 1;
    m_ordinates = new double[2 * n];
    for (int i = 0; i < n; i++)
    {
      VbosSdoPoint p = vertices[i % vertices.length];
      m_ordinates[2 * i] = p.getX();
      m_ordinates[2 * i + 1] = p.getY();
    }
    m_gtype = 2003;
    m_interpretation = 1;
  }

  /**
   * The query geometry is the first geometry of layer that meets where (a condition on its
   * table's columns).
   */
  public void setGeometry(SdoaLayerInfo layer, String where)
  {
    m_geometryLayer = layer;
    m_geometryWhere = where;
    // Null ordinates make isQueryReasonable answer true; queryGeometry reads from the geometry
    // layer while it is set.
    m_ordinates = null;
  }

  /** Draw each geometry found as a point only. */
  public void setPointOnly(boolean pointOnly)
  {
    m_pointOnly = pointOnly;
  }

  public void setFilter()
  {
    m_type = FILTER;
  }

  public void setRelateType(String[] relations)
  {
    m_type = RELATE;
    m_relations = relations;
  }

  public void setWithinDistance(double distance, String units, boolean primaryOnly)
  {
    m_type = WITHIN_DISTANCE;
    m_distance = distance;
    m_units = units;
    m_distancePrimaryOnly = primaryOnly;
  }

  public void setNearestNeighbor(int number)
  {
    m_type = NEAREST_NEIGHBOR;
    m_neighbors = number;
  }

  /**
   * A within-distance query is reasonable when the area it covers, the query geometry grown by
   * the distance, is no wider than the canvas shows.
   */
  public boolean isQueryReasonable(SdoaDisplay display, SdoaDrawingCanvas canvas, double distance)
  {
    VbosSdoRectangle viewport = canvas.getViewport();
    // Without a viewport or drawn ordinates, the size cannot be judged and the query is allowed.
    if (viewport == null || m_ordinates == null)
      return true;
    double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
    double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
    for (int i = 0; i + 1 < m_ordinates.length; i += 2)
    {
      minX = Math.min(minX, m_ordinates[i]);
      maxX = Math.max(maxX, m_ordinates[i]);
      minY = Math.min(minY, m_ordinates[i + 1]);
      maxY = Math.max(maxY, m_ordinates[i + 1]);
    }
    // A 10 by 10 geometry with distance 5 needs a viewport at least 20 wide and 20 high.
    return (maxX - minX + 2 * distance) <= viewport.getWidth()
      && (maxY - minY + 2 * distance) <= viewport.getHeight();
  }

  /** The query geometry as SQL, its values added to params. */
  String queryGeometry(List params)
  {
    if (m_geometryLayer != null)
    {
      // The geometry layer's transform srid goes into params before any operator parameter,
      // matching the order of the placeholders; rownum = 1 takes whichever matching row comes
      // first.
      Vector inner = new Vector();
      String col = m_geometryLayer.getGeometryColumn(inner);
      params.addAll(inner);
      return "(select " + col + " from " + m_geometryLayer.getQualifiedTable() + " t where "
        + m_geometryWhere + " and rownum = 1)";
    }
    // The same srid as windowGeometry: the transform srid when one is set, else the layer's.
    int srid = m_layer.getTransformSrid() != -1 ? m_layer.getTransformSrid() : m_layer.getSrid();
    params.add((srid == -1) ? null : Integer.valueOf(srid));
    StringBuffer sql = new StringBuffer();
    if (m_gtype == 2001)
    {
      params.add(Double.valueOf(m_ordinates[0]));
      params.add(Double.valueOf(m_ordinates[1]));
      return "sdo_geometry(2001, ?, sdo_point_type(?, ?, null), null, null)";
    }
    sql.append("sdo_geometry(2003, ?, null, sdo_elem_info_array(1, 1003, ")
       .append(m_interpretation).append("), sdo_ordinate_array(");
    // One placeholder per ordinate.
    for (int i = 0; i < m_ordinates.length; i++)
    {
      sql.append(i == 0 ? "?" : ", ?");
      params.add(Double.valueOf(m_ordinates[i]));
    }
    return sql.append("))").toString();
  }

  /** The operator condition on column t.<geometry> of the query. */
  String condition(List params)
  {
    String col = "t." + SdoaLayerInfo.quote(m_layer.getColumn());
    String geometry = queryGeometry(params);
    switch (m_type)
    {
      case RELATE:
        StringBuffer mask = new StringBuffer("mask=");
        // Masks are joined with +: TOUCH and INSIDE give "mask=TOUCH+INSIDE"; no relations give
        // "mask=".
        for (int i = 0; m_relations != null && i < m_relations.length; i++)
          mask.append(i == 0 ? "" : "+").append(m_relations[i]);
        params.add(mask.toString());
        return "sdo_relate(" + col + ", " + geometry + ", ?) = 'TRUE'";
      case WITHIN_DISTANCE:
        // Distance 10, unit KM and primary only give "distance=10.0 unit=KM querytype=FILTER".
        String p = "distance=" + m_distance;
        if (m_units != null && m_units.length() != 0)
          p += " unit=" + m_units;
        if (m_distancePrimaryOnly)
          p += " querytype=FILTER";
        params.add(p);
        return "sdo_within_distance(" + col + ", " + geometry + ", ?) = 'TRUE'";
      case NEAREST_NEIGHBOR:
        params.add("sdo_num_res=" + m_neighbors);
        return "sdo_nn(" + col + ", " + geometry + ", ?) = 'TRUE'";
      default:
        return "sdo_filter(" + col + ", " + geometry + ") = 'TRUE'";
    }
  }

  Vector getShapes(SdoaDrawingInfo dInfo, SdoaDrawingCanvas canvas, SdoaDrawingImage image)
    throws SQLException
  {
    Vector params = new Vector();
    String select = "select sdo_util.to_wktgeometry(" + m_layer.getGeometryColumn(params)
      + ") from " + m_layer.getQualifiedTable() + " t where ";
    // condition() comes after the select's geometry column, so its params follow the column's, in
    // placeholder order.
    String sql = select + condition(params);
    return m_layer.readShapes(sql, params, image, m_pointOnly);
  }
}
