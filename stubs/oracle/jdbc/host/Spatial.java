/*
 * Stand-in for the vendor database's spatial engine, as host piece of the jdbc:oracle:
 * replacement (see oracle.jdbc.OracleDriver): the SDO_GEOMETRY column type, kept as the geometry's
 * well-known text, its constructors (sdo_geometry, sdo_point_type, sdo_elem_info_array,
 * sdo_ordinate_array), sdo_util.to_wktgeometry, sdo_util.getvertices and the primary filter
 * sdo_filter, which compares bounding boxes. Points, line strings and polygons (with the optimized
 * rectangle) in two dimensions; no spatial index, no coordinate transformation.
 */
package oracle.jdbc.host;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.h2.tools.SimpleResultSet;

public final class Spatial
{
  private Spatial()
  {
  }

  public static void install(Connection admin) throws SQLException
  {
    try (Statement s = admin.createStatement())
    {
      s.execute("CREATE SCHEMA IF NOT EXISTS SYS");
      s.execute("CREATE SCHEMA IF NOT EXISTS SDO_UTIL");
      s.execute("CREATE DOMAIN IF NOT EXISTS SYS.SDO_GEOMETRY AS VARCHAR");
      String[][] aliases = {
        { "SYS", "SDO_GEOMETRY", "geometry" }, { "SYS", "SDO_POINT_TYPE", "point" },
        { "SYS", "SDO_ELEM_INFO_ARRAY", "numbers" }, { "SYS", "SDO_ORDINATE_ARRAY", "numbers" },
        { "SYS", "SDO_FILTER", "filter" }, { "SDO_UTIL", "TO_WKTGEOMETRY", "toWkt" },
        { "SDO_UTIL", "GETVERTICES", "vertices" } };
      for (String[] a : aliases)
        s.execute("CREATE ALIAS IF NOT EXISTS " + a[0] + "." + a[1] + " FOR '" + Spatial.class.getName()
                  + "." + a[2] + "'");
    }
  }

  /** SDO_POINT_TYPE(x, y, z): the point's coordinates. */
  public static Double[] point(Double x, Double y, Double z)
  {
    return new Double[] { x, y };
  }

  /** SDO_ELEM_INFO_ARRAY(...), SDO_ORDINATE_ARRAY(...): the numbers as given. */
  public static Double[] numbers(Double... values)
  {
    return values;
  }

  /**
   * SDO_GEOMETRY(gtype, srid, point, elem_info, ordinates) as well-known text: a point (gtype
   * xx01 with the point or two ordinates), a line string (xx02), a polygon (xx03; interpretation
   * 3 of the element info is the rectangle of its two corners).
   */
  public static String geometry(Integer gtype, Integer srid, Double[] point, Double[] elemInfo,
                                Double[] ordinates) throws SQLException
  {
    int type = (gtype == null) ? 0 : gtype.intValue() % 100;
    double[] xy = coordinates((point != null) ? point : ordinates);
    if (type == 1 && xy.length >= 2)
      return "POINT (" + num(xy[0]) + " " + num(xy[1]) + ")";
    if (type == 3 && elemInfo != null && elemInfo.length >= 3 && elemInfo[2] != null
        && elemInfo[2].intValue() == 3 && xy.length >= 4)
      xy = new double[] { xy[0], xy[1], xy[2], xy[1], xy[2], xy[3], xy[0], xy[3], xy[0], xy[1] };
    if ((type == 2 || type == 3) && xy.length >= 4)
      return (type == 2 ? "LINESTRING (" : "POLYGON ((") + list(xy) + (type == 2 ? ")" : "))");
    throw new SQLException("ORA-13000: unsupported geometry type " + gtype, "22000", 13000);
  }

  public static String toWkt(String geometry)
  {
    return geometry;
  }

  /** SDO_FILTER(g, window): 'TRUE' when their bounding boxes meet. */
  public static String filter(String geometry, String window)
  {
    double[] a = box(geometry);
    double[] b = box(window);
    if (a == null || b == null)
      return "FALSE";
    return (a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3]) ? "TRUE" : "FALSE";
  }

  /** SDO_UTIL.GETVERTICES(g): one row (ID, X, Y) a vertex. */
  public static ResultSet vertices(String geometry)
  {
    SimpleResultSet rs = new SimpleResultSet();
    rs.addColumn("ID", Types.INTEGER, 10, 0);
    rs.addColumn("X", Types.DOUBLE, 17, 0);
    rs.addColumn("Y", Types.DOUBLE, 17, 0);
    double[] xy = wktCoordinates(geometry);
    for (int i = 0; i + 1 < xy.length; i += 2)
      rs.addRow(Integer.valueOf(i / 2 + 1), Double.valueOf(xy[i]), Double.valueOf(xy[i + 1]));
    return rs;
  }

  private static double[] box(String geometry)
  {
    double[] xy = wktCoordinates(geometry);
    if (xy.length < 2)
      return null;
    double[] box = { xy[0], xy[1], xy[0], xy[1] };
    for (int i = 0; i + 1 < xy.length; i += 2)
    {
      box[0] = Math.min(box[0], xy[i]);
      box[1] = Math.min(box[1], xy[i + 1]);
      box[2] = Math.max(box[2], xy[i]);
      box[3] = Math.max(box[3], xy[i + 1]);
    }
    return box;
  }

  private static double[] wktCoordinates(String wkt)
  {
    List<Double> values = new ArrayList<Double>();
    if (wkt != null)
    {
      for (String token : wkt.replaceAll("[A-Za-z(),]", " ").trim().split("\\s+"))
      {
        if (token.length() > 0)
          values.add(Double.valueOf(token));
      }
    }
    double[] xy = new double[values.size()];
    for (int i = 0; i < xy.length; i++)
      xy[i] = values.get(i).doubleValue();
    return xy;
  }

  private static double[] coordinates(Double[] values)
  {
    if (values == null)
      return new double[0];
    double[] xy = new double[values.length];
    for (int i = 0; i < xy.length; i++)
      xy[i] = (values[i] == null) ? 0 : values[i].doubleValue();
    return xy;
  }

  private static String list(double[] xy)
  {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i + 1 < xy.length; i += 2)
      b.append(i == 0 ? "" : ", ").append(num(xy[i])).append(' ').append(num(xy[i + 1]));
    return b.toString();
  }

  private static String num(double d)
  {
    return (d == Math.rint(d) && Math.abs(d) < 1e15) ? String.valueOf((long)d) : String.valueOf(d);
  }
}
