package oracle.sysman.sdo.sdoa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;
import java.util.Vector;

import oracle.sysman.sdo.sdos.SdosDimInfo;
import oracle.sysman.sdo.sdox.SdoxRuntimeException;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vbos.VbosSdoPoint;
import oracle.sysman.vbo.vbos.VbosSdoRectangle;
import oracle.sysman.vdb.VdbIDLSession;

/**
 * A spatial layer: the geometry column of a table, with its metadata (coordinate system,
 * dimensions) and its spatial index, read from the database's dictionary the first time they
 * are asked for. Geometries are read as well-known text.
 */
public class SdoaLayerInfo extends SdoaDisplayableInfo
{
  /** Index types: none, quadtree with fixed tiles, hybrid quadtree, R-tree. */
  static final int NO_INDEX = -1;
  static final int FIXED_INDEX = 0;
  static final int HYBRID_INDEX = 1;
  static final int RTREE_INDEX = 2;

  private final String m_database;
  private final String m_schema;
  private final String m_table;
  private final String m_column;
  private final VdbIDLSession m_session;
  private final VboDBServer m_factory;

  /**
   * Each read flag is set only after a successful read, so a failed query is tried again the next
   * time.
   */
  private boolean m_metadataRead;
  /**
   * -1 both before the metadata is read and when the SRID column is null.
   */
  private int m_srid = -1;
  private SdosDimInfo[] m_dimInfo;
  private boolean m_indexRead;
  private int m_indexType = NO_INDEX;
  private String m_indexName;
  private int m_indexLevel;
  private int m_numTiles;
  /**
   * -1: geometries are read in the layer's own system.
   */
  private int m_transformSrid = -1;
  private SdoaLayerClient m_layerClient;

  public SdoaLayerInfo(String alias, String database, String schema, String table, String column,
                       VdbIDLSession session, VboDBServer factory)
  {
    setAlias(alias);
    m_database = database;
    m_schema = schema;
    m_table = table;
    m_column = column;
    m_session = session;
    m_factory = factory;
  }

  public String getDatabase()
  {
    return m_database;
  }

  public String getSchema()
  {
    return m_schema;
  }

  public String getTable()
  {
    return m_table;
  }

  public String getColumn()
  {
    return m_column;
  }

  public VdbIDLSession getSession()
  {
    return m_session;
  }

  public VboDBServer getFactory()
  {
    return m_factory;
  }

  /** SCHEMA.TABLE.COLUMN */
  public String getFullLayerName()
  {
    return m_schema + "." + m_table + "." + m_column;
  }

  /** The layer's name among all databases: the database, then the full layer name. */
  public String getUniqueLayerName()
  {
    return m_database + ":" + getFullLayerName();
  }

  public SdoaLayerClient getLayerClient()
  {
    if (m_layerClient == null)
      m_layerClient = new SdoaLayerClient(m_session);
    return m_layerClient;
  }

  Connection getConnection()
  {
    return m_session.getCORBASession().getConnection();
  }

  /** The coordinate system of the layer, -1 when it has none. */
  public int getSrid()
  {
    readMetadata();
    return m_srid;
  }

  public SdosDimInfo[] getDimensionInfo()
  {
    readMetadata();
    return m_dimInfo;
  }

  private void readMetadata()
  {
    if (m_metadataRead)
      return;
    Vector dims = new Vector();
    try (PreparedStatement ps = getConnection().prepareStatement(
           "select m.srid, d.sdo_dimname, d.sdo_lb, d.sdo_ub, d.sdo_tolerance "
           + "from all_sdo_geom_metadata m, table(m.diminfo) d "
           + "where m.owner = ? and m.table_name = ? and m.column_name = ?"))
    {
      ps.setString(1, m_schema);
      ps.setString(2, m_table);
      ps.setString(3, m_column);
      try (ResultSet rs = ps.executeQuery())
      {
        // One row per dimension of DIMINFO; every row repeats the layer's SRID, so the last row's
        // value is kept.
        while (rs.next())
        {
          int srid = rs.getInt(1);
          m_srid = rs.wasNull() ? -1 : srid;
          SdosDimInfo dim = new SdosDimInfo();
          // A null dimension name becomes an empty string.
          dim.setDimName(rs.getString(2) == null ? "" : rs.getString(2));
          dim.setLowerBound(rs.getDouble(3));
          dim.setUpperBound(rs.getDouble(4));
          dim.setTolerance(rs.getDouble(5));
          dims.addElement(dim);
        }
      }
    }
    catch (SQLException e)
    {
      throw new SdoxRuntimeException(e.getMessage());
    }
    // Fewer than two dimensions, or no metadata row at all, is an error, because getExtent reads
    // d[0] and d[1].
    if (dims.size() < 2)
      throw new SdoxRuntimeException(SdoaMessage.getMessage("2002", new Object[] { getFullLayerName() }));
    m_dimInfo = new SdosDimInfo[dims.size()];
    dims.copyInto(m_dimInfo);
    m_metadataRead = true;
  }

  /** The extent of the layer given by its first two dimensions. */
  VbosSdoRectangle getExtent()
  {
    SdosDimInfo[] d = getDimensionInfo();
    return new VbosSdoRectangle(new VbosSdoPoint(d[0].getLowerBound(), d[1].getLowerBound()),
                                new VbosSdoPoint(d[0].getUpperBound(), d[1].getUpperBound()));
  }

  private void readIndex()
  {
    if (m_indexRead)
      return;
    try (PreparedStatement ps = getConnection().prepareStatement(
           "select x.index_name, m.sdo_index_type, m.sdo_level, m.sdo_numtiles "
           + "from all_sdo_index_info x, all_sdo_index_metadata m "
           + "where x.table_owner = ? and x.table_name = ? and x.column_name = ? "
           + "and m.sdo_index_owner = x.index_owner and m.sdo_index_name = x.index_name"))
    {
      ps.setString(1, m_schema);
      ps.setString(2, m_table);
      ps.setString(3, m_column);
      try (ResultSet rs = ps.executeQuery())
      {
        // Only the first index row is read; with no row the type stays NO_INDEX and the name null.
        if (rs.next())
        {
          m_indexName = rs.getString(1);
          String type = rs.getString(2);
          m_indexLevel = rs.getInt(3);
          m_numTiles = rs.getInt(4);
          // Anything that is not an R-tree is a quadtree: hybrid with a positive tile count, fixed
          // otherwise.
          if ("RTREE".equalsIgnoreCase(type))
            m_indexType = RTREE_INDEX;
          else
            m_indexType = (m_numTiles > 0) ? HYBRID_INDEX : FIXED_INDEX;
        }
      }
    }
    catch (SQLException e)
    {
      throw new SdoxRuntimeException(e.getMessage());
    }
    m_indexRead = true;
  }

  /** -1 no index, 0 fixed quadtree, 1 hybrid quadtree, 2 R-tree. */
  public int getIndexType()
  {
    readIndex();
    return m_indexType;
  }

  public boolean hasIndex()
  {
    return getIndexType() != NO_INDEX;
  }

  public String getIndexName()
  {
    readIndex();
    return m_indexName;
  }

  int getIndexLevel()
  {
    readIndex();
    return m_indexLevel;
  }

  int getNumTiles()
  {
    readIndex();
    return m_numTiles;
  }

  public void validCreateIndex()
  {
    if (hasIndex())
      throw new SdoxRuntimeException(SdoaMessage.getMessage("2011"));
  }

  public void validModifyIndex()
  {
    if (!hasIndex())
      throw new SdoxRuntimeException(SdoaMessage.getMessage("2012"));
  }

  /** Whether the database is older than release 9i (no units, no coordinate transformation). */
  public boolean isPre9i()
  {
    try
    {
      // A major version of 8 or lower counts as pre-9i.
      return getConnection().getMetaData().getDatabaseMajorVersion() < 9;
    }
    catch (SQLException e)
    {
      throw new SdoxRuntimeException(e.getMessage());
    }
  }

  /** Whether the layer's coordinate system is geodetic (longitude/latitude). */
  public boolean isGeodetic()
  {
    int srid = getSrid();
    // A layer with no coordinate system is not geodetic, and the database is not asked.
    if (srid == -1)
      return false;
    try (PreparedStatement ps = getConnection().prepareStatement(
           "select count(*) from mdsys.geodetic_srids where srid = ?"))
    {
      ps.setInt(1, srid);
      try (ResultSet rs = ps.executeQuery())
      {
        return rs.next() && rs.getInt(1) > 0;
      }
    }
    catch (SQLException e)
    {
      throw new SdoxRuntimeException(e.getMessage());
    }
  }

  /** Geometries are read transformed into srid (-1: in the layer's own system). */
  public void setTransformSrid(int srid)
  {
    m_transformSrid = srid;
  }

  /** Reads the geometries in the layer's own system again. */
  public void setTransformSrid()
  {
    m_transformSrid = -1;
  }

  int getTransformSrid()
  {
    return m_transformSrid;
  }

  /** The quoted table name, as in a FROM clause. */
  String getQualifiedTable()
  {
    return quote(m_schema) + "." + quote(m_table);
  }

  /** The geometry column of alias t, transformed when a transform srid is set. */
  String getGeometryColumn(List params)
  {
    String col = "t." + quote(m_column);
    // The srid is added to params here because this column comes first in the SQL; the order of
    // params must follow the order of the placeholders.
    if (m_transformSrid != -1 && m_transformSrid != getSrid())
    {
      params.add(Integer.valueOf(m_transformSrid));
      return "sdo_cs.transform(" + col + ", ?)";
    }
    return col;
  }

  static String quote(String identifier)
  {
    // Double quotes keep the name's case, and an inner quote is doubled: my"tab becomes "my""tab".
    return "\"" + identifier.replace("\"", "\"\"") + "\"";
  }

  /**
   * The rectangle geometry of window, with its parameters; the window is in the system the
   * layer is shown in (the transform srid when one is set).
   */
  String windowGeometry(VbosSdoRectangle window, List params)
  {
    // Five parameters are added in placeholder order: the srid (null when there is none), then
    // lower-left x, y and upper-right x, y. Etype 1003 with interpretation 3 is a rectangle given
    // by those two corners.
    int srid = (m_transformSrid != -1) ? m_transformSrid : getSrid();
    params.add((srid == -1) ? null : Integer.valueOf(srid));
    params.add(Double.valueOf(window.getLowerLeft().getX()));
    params.add(Double.valueOf(window.getLowerLeft().getY()));
    params.add(Double.valueOf(window.getUpperRight().getX()));
    params.add(Double.valueOf(window.getUpperRight().getY()));
    return "sdo_geometry(2003, ?, null, sdo_elem_info_array(1, 1003, 3), "
      + "sdo_ordinate_array(?, ?, ?, ?))";
  }

  /**
   * The bounding rectangle of the layer's geometries that meet where (all of them when it is
   * empty), or null when none does.
   */
  public VbosSdoRectangle getBoundingRectangle(String where)
  {
    // The aggregate always returns one row; when no geometry meets where, its four values are
    // null.
    String sql = "select min(v.x), min(v.y), max(v.x), max(v.y) from " + getQualifiedTable()
      + " t, table(sdo_util.getvertices(t." + quote(m_column) + ")) v"
      + ((where == null || where.trim().length() == 0) ? "" : " where " + where);
    try (PreparedStatement ps = getConnection().prepareStatement(sql);
         ResultSet rs = ps.executeQuery())
    {
      if (!rs.next())
        return null;
      double minX = rs.getDouble(1);
      // getDouble returns 0 for SQL NULL, so wasNull tells an empty result from a minimum of 0.
      if (rs.wasNull())
        return null;
      return new VbosSdoRectangle(new VbosSdoPoint(minX, rs.getDouble(2)),
                                  new VbosSdoPoint(rs.getDouble(3), rs.getDouble(4)));
    }
    catch (SQLException e)
    {
      throw new SdoxRuntimeException(e.getMessage());
    }
  }

  Vector getShapes(SdoaDrawingInfo dInfo, SdoaDrawingCanvas canvas, SdoaDrawingImage image)
    throws SQLException
  {
    Vector params = new Vector();
    String sql = "select sdo_util.to_wktgeometry(" + getGeometryColumn(params) + ") from "
      + getQualifiedTable() + " t";
    VbosSdoRectangle window = dInfo.getWindow(canvas);
    // With no window the whole table is read. sdo_filter is the primary filter, so geometries near
    // the window but outside it can also come back.
    if (window != null)
      sql += " where sdo_filter(t." + quote(m_column) + ", " + windowGeometry(window, params)
        + ") = 'TRUE'";
    return readShapes(sql, params, image, false);
  }

  /** Runs sql with params and reads its first column, well-known text, into shapes. */
  Vector readShapes(String sql, List params, SdoaDrawingImage image, boolean pointsOnly)
    throws SQLException
  {
    Vector shapes = new Vector();
    try (PreparedStatement ps = getConnection().prepareStatement(sql))
    {
      for (int i = 0; i < params.size(); i++)
      {
        Object p = params.get(i);
        // setObject cannot take a type from null, so a null, such as a missing srid, is bound as a
        // NUMERIC null.
        if (p == null)
          ps.setNull(i + 1, Types.NUMERIC);
        else
          ps.setObject(i + 1, p);
      }
      try (ResultSet rs = ps.executeQuery())
      {
        // Once the image reports the drawing interrupted, reading stops and the shapes read so far
        // are returned.
        while (rs.next() && !image.drawInterrupted())
        {
          java.awt.Shape s = SdoaDrawingImage.parseWkt(rs.getString(1), pointsOnly);
          // Rows that parseWkt turns into null are skipped.
          if (s != null)
            shapes.addElement(s);
        }
      }
    }
    return shapes;
  }
}
