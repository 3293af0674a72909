/*
 * Stand-in for the OLAP engine's 10g build driver (the SYS.AWXML program build_driver, a host program that is
 * not rebuilt here), as oracle.AWAction.BuildDatabase calls it: SET_LONG_ARG gives the ids of the objects to
 * build (slot 2) and of the calculation plans to run (slot 1), or ALL_OBJECTS and ALL_SOLVEGROUPS name all of
 * the workspace's. Each dimension and cube is loaded from its 10g mappings as the model kept them (the key
 * expressions of the levels' map groups, the measure and key expressions of the cube's map groups): it is kept
 * for the engine's end of the OLAP API (OlapiServer) as the Metadata XML of a dimension or cube of the
 * workspace, which loads its members or values into the engine's tables and views; a measure builds its cube.
 * Loads are whole reloads, so the clean options change nothing. A calculation plan's steps (aggregation,
 * allocation, forecast) are logged as not computed: the stand-in computes none of them. A build for the job
 * queue or a later start runs at once. What it did goes to the load log OLAPSYS.XML_LOAD_LOG under a new load id.
 */
package oracle.jdbc.host;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AwBuild
{
  private AwBuild()
  {
  }

  static void install(Connection admin) throws SQLException
  {
    try (Statement s = admin.createStatement())
    {
      s.execute("CREATE TABLE IF NOT EXISTS OLAPSYS.XML_LOAD_LOG (XML_LOADID INT, XML_RECORDID INT, XML_AW VARCHAR(256), " +
                "XML_DATE TIMESTAMP, XML_MESSAGE VARCHAR(4000))");
      s.execute("GRANT SELECT, INSERT ON OLAPSYS.XML_LOAD_LOG TO PUBLIC");
    }
  }

  /** The kinds of calculation plan steps, as the plan's log names them. */
  private static final Map<String, String> STEPS = Map.of("AGGRSOLVE", "aggregation", "ALLOCSOLVE", "allocation",
    "FCASTSOLVE", "forecast");

  /** build_driver(type, workspace, objects, plans, clean measures, clean attributes, clean dimensions, ...). */
  static void run(Connection c, DbmsAw.Session session, List<String> args) throws SQLException
  {
    String aw = DbmsAw.qualify(c, args.get(1));
    String[] p = DbmsAw.split2(aw);
    List<String[]> kept = new ArrayList<>();
    try (PreparedStatement ps = c.prepareStatement("SELECT OBJ_NAME, OBJ_TYPE, PARENT_NAME, LOGICAL_NAME, DEFINITION " +
                                                   "FROM OLAPSYS.AW_OBJECTS WHERE OWNER = ? AND AW_NAME = ? ORDER BY SEQ"))
    {
      ps.setString(1, p[0]);
      ps.setString(2, p[1]);
      try (ResultSet r = ps.executeQuery())
      {
        while (r.next())
          kept.add(new String[] { r.getString(1), r.getString(2), r.getString(3), r.getString(4), r.getString(5) });
      }
    }
    List<String> objects = list(session, args.get(2), kept, "DIMENSION", "CUBE");
    List<String> plans = list(session, args.get(3), kept, "SOLVEGROUP");
    int load = Integer.parseInt(OlapiServer.strings(c, "SELECT COALESCE(MAX(XML_LOADID), 0) + 1 FROM OLAPSYS.XML_LOAD_LOG").get(0));
    List<String> log = new ArrayList<>();
    log.add("Started the build of " + aw + ".");
    // the dimensions first, then the cubes (of their measures), each once
    List<String[]> order = new ArrayList<>();
    for (String kind : List.of("DIMENSION", "CUBE"))
      for (String id : objects)
        for (String[] o : kept)
          if (o[0].equalsIgnoreCase(id))
          {
            String[] object = o[1].equals("MEASURE") ? row(kept, "CUBE", o[2]) : o;
            if (object != null && object[1].equals(kind) && !order.contains(object))
              order.add(object);
          }
    for (String[] o : order)
    {
      try
      {
        String xml = o[1].equals("DIMENSION") ? dimension(kept, p[0], p[1], o) : cube(kept, p[0], p[1], o);
        String out = OlapiServer.keepAndLoad(c, p[0], p[1], xml);
        log.add((o[1].equals("DIMENSION") ? "Loaded the members of dimension " : "Loaded the measures of cube ") + o[3]
                + ": " + out.replaceAll("[<>/\"]|DimensionLoad |CubeLoad ", "").trim().replace("=", " ").toLowerCase() + ".");
      }
      catch (SQLException e)
      {
        log.add("Failed to load " + o[3] + ": " + e.getMessage());
        session.retcode = "-1";
        session.errortext = e.getMessage();
      }
    }
    for (String id : plans)
    {
      String[] plan = row(kept, "SOLVEGROUP", id);
      if (plan == null)
        continue;
      log.add("Started calculation plan " + plan[3] + ".");
      for (String[] step : kept)
        if (STEPS.containsKey(step[1]) && plan[3].equals(step[2]))
          log.add("Step " + step[3] + " (" + STEPS.get(step[1]) + ") of " + plan[3] + " was not computed: the engine's stand-in does not compute it.");
      log.add("Finished calculation plan " + plan[3] + ".");
    }
    log.add("Finished the build of " + aw + ".");
    for (int i = 0; i < log.size(); i++)
      OlapiServer.update(c, "INSERT INTO OLAPSYS.XML_LOAD_LOG (XML_LOADID, XML_RECORDID, XML_AW, XML_DATE, XML_MESSAGE) " +
                            "VALUES (?, ?, ?, CURRENT_TIMESTAMP, ?)", load, i + 1, aw, log.get(i));
    if (!c.getAutoCommit())
      c.commit();
  }

  /** The ids an argument names: those given through SET_LONG_ARG (AW$XML_ARG:n), all of the kinds, or ids one a line. */
  private static List<String> list(DbmsAw.Session session, String arg, List<String[]> kept, String... kinds)
  {
    List<String> ids = new ArrayList<>();
    if (arg == null)
      return ids;
    if (arg.toUpperCase().startsWith("AW$XML_ARG:"))
      return session.longArgs.getOrDefault(Integer.valueOf(arg.substring(11).trim()), ids);
    if (arg.equalsIgnoreCase("ALL_OBJECTS") || arg.equalsIgnoreCase("ALL_SOLVEGROUPS"))
    {
      for (String[] o : kept)
        if (List.of(kinds).contains(o[1]))
          ids.add(o[0]);
      return ids;
    }
    return List.of(arg.split("\\\\n|\n"));
  }

  private static String[] row(List<String[]> kept, String kind, String idOrName)
  {
    for (String[] o : kept)
      if (o[1].equals(kind) && (o[0].equalsIgnoreCase(idOrName) || o[3] != null && o[3].equalsIgnoreCase(idOrName)))
        return o;
    return null;
  }

  /** The value a set_ call (kept under GROUP/.../PROGRAM) gave, the argument at index. */
  private static String set(List<String[]> kept, String id, int index)
  {
    String[] o = row(kept, id.substring(id.lastIndexOf('/') + 1), id);
    return o == null ? null : AwXml.args(o[4]).get(index);
  }

  private static String esc(String text)
  {
    return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
  }

  /**
   * A dimension as the OLAP API's Metadata XML: its levels with the key expressions of their map groups, its
   * default (else first) hierarchy's levels from the top, the attributes mapped, in the workspace.
   */
  private static String dimension(List<String[]> kept, String owner, String aw, String[] dim)
  {
    String name = dim[3], id = owner + "." + name;
    List<String> args = AwXml.args(dim[4]);
    boolean prefix = !(args.size() > 7 && "true".equalsIgnoreCase(args.get(7)));
    Map<String, String> keys = new LinkedHashMap<>();
    Map<String, StringBuilder> attributeMaps = new LinkedHashMap<>();
    StringBuilder attributes = new StringBuilder();
    for (String[] o : kept)
      if (o[1].equals("LEVEL") && name.equals(o[2]))
        attributeMaps.put(o[3], new StringBuilder());
    for (String[] group : kept)
      if (group[1].equals("MAPPING_GROUP") && group[2] != null && group[2].startsWith(name + "."))
      {
        String level = group[2].substring(group[2].lastIndexOf('.') + 1);
        String key = set(kept, group[0] + "/SET_DIMENSION_KEY_EXPRESSION", 1);
        if (key == null || !attributeMaps.containsKey(level) || keys.containsKey(level))
          continue;
        keys.put(level, key);
        for (String[] map : kept)
          if (map[1].equals("SET_ATTRIBUTE_EXPRESSION") && group[0].equals(map[2]))
          {
            List<String> a = AwXml.args(map[4]);
            String attribute = a.get(1).split("\\.")[a.get(1).split("\\.").length - 2].toUpperCase();
            attributeMaps.get(level).append("<AttributeMap><AttributeMap ID=\"" + esc(id + "." + level + ".MAP." + attribute) +
              "\" Name=\"" + esc(attribute) + "\" Expression=\"" + esc(a.get(2)) + "\"><Attribute ID=\"" + esc(id + "." + attribute) +
              "\"/></AttributeMap></AttributeMap>");
            if (attributes.indexOf("\"" + id + "." + attribute + "\"") < 0)
              attributes.append("<Attribute><BaseAttribute ID=\"" + esc(id + "." + attribute) + "\" Name=\"" + esc(attribute) +
                                "\" SQLDataType=\"VARCHAR2\"/></Attribute>");
          }
      }
    StringBuilder xml = new StringBuilder("<StandardDimension ID=\"" + esc(id) + "\" Name=\"" + esc(name) + "\" Owner=\"" +
                                          esc(owner) + "\" ETViewName=\"" + esc(name) + "_VIEW\">");
    for (Map.Entry<String, StringBuilder> level : attributeMaps.entrySet())
    {
      String key = keys.get(level.getKey());
      xml.append("<DimensionLevel><DimensionLevel ID=\"" + esc(id + "." + level.getKey()) + "\" Name=\"" + esc(level.getKey()) + "\">");
      if (key != null)
        xml.append("<MemberListMap><MemberListMap ID=\"" + esc(id + "." + level.getKey()) + ".MEMBERLISTMAP\" Name=\"" +
                   esc(level.getKey()) + "\" KeyExpression=\"" + esc(key) + "\">" + level.getValue() + "</MemberListMap></MemberListMap>");
      xml.append("</DimensionLevel></DimensionLevel>");
    }
    String[] hierarchy = null;
    for (String[] o : kept)
      if (o[1].equals("HIERARCHY") && name.equals(o[2]) && (hierarchy == null || "YES".equalsIgnoreCase(AwXml.args(o[4]).get(4))))
        hierarchy = o;
    if (hierarchy != null)
    {
      String hid = id + "." + hierarchy[3];
      xml.append("<Hierarchy><LevelHierarchy ID=\"" + esc(hid) + "\" Name=\"" + esc(hierarchy[3]) + "\" ETViewName=\"" +
                 esc(name) + "_VIEW\">");
      for (String[] o : kept)
        if (o[1].equals("HIERARCHY_LEVEL") && hierarchy[0].equals(o[2]))
          xml.append("<HierarchyLevel><HierarchyLevel ID=\"" + esc(hid + "." + o[3]) + "\" Name=\"" + esc(o[3]) +
                     "\"><DimensionLevel ID=\"" + esc(id + "." + o[3]) + "\"/></HierarchyLevel></HierarchyLevel>");
      xml.append("</LevelHierarchy></Hierarchy><DefaultHierarchy ID=\"" + esc(hid) + "\"/>");
    }
    return xml + attributes.toString() + "<Organization><AWPrimaryDimensionOrganization ID=\"" + esc(id) +
           ".$AW_ORGANIZATION\" Name=\"$AW_ORGANIZATION\" HierarchyConsistencyRule=\"CONSISTENT\" MVOption=\"NONE\" AddUniqueKeyPrefix=\"" + prefix + "\"><AW ID=\"" + esc(owner + "." + aw) +
           "\"/></AWPrimaryDimensionOrganization></Organization></StandardDimension>";
  }

  /** A cube as the OLAP API's Metadata XML: its dimensions, measures and the maps of its map groups. */
  private static String cube(List<String[]> kept, String owner, String aw, String[] cube)
  {
    String name = cube[3], id = owner + "." + name;
    StringBuilder xml = new StringBuilder("<Cube ID=\"" + esc(id) + "\" Name=\"" + esc(name) + "\" Owner=\"" + esc(owner) +
                                          "\" ETViewName=\"" + esc(name) + "_VIEW\">");
    for (String[] o : kept)
      if (o[1].equals("CUBE_DIMENSION") && cube[0].equals(o[2]))
        xml.append("<Dimensionality><Dimensionality ID=\"" + esc(id + "." + o[3]) + "\" Name=\"" + esc(o[3]) +
                   "\"><Dimension ID=\"" + esc(owner + "." + o[3]) + "\"/></Dimensionality></Dimensionality>");
    for (String[] o : kept)
      if (o[1].equals("MEASURE") && name.equals(o[2]))
        xml.append("<Measure><BaseMeasure ID=\"" + esc(id + "." + o[3]) + "\" Name=\"" + esc(o[3]) + "\" SQLDataType=\"NUMBER\">" +
                   OlapiServer.measureMap(owner, aw, name, o[3]) + "</BaseMeasure></Measure>");
    xml.append("<Organization><AWCubeOrganization ID=\"" + esc(id) + ".$AW_ORGANIZATION\" MVOption=\"NONE\" SparseType=\"" +
               ("COMPRESSED".equalsIgnoreCase(AwXml.args(cube[4]).get(5)) ? "COMPRESSED" : "DENSE") + "\" CubeStorageType=\"NUMBER\" MeasureStorage=\"SHARED\"><AW ID=\"" + esc(owner + "." + aw) +
               "\"/></AWCubeOrganization></Organization>");
    for (String[] group : kept)
      if (group[1].equals("MAPPING_GROUP") && name.equals(group[2]))
      {
        String map = id + "." + group[3];
        xml.append("<CubeMap><CubeMap ID=\"" + esc(map) + "\" Name=\"" + esc(group[3]) + "\">");
        for (String[] o : kept)
          if (group[0].equals(o[2]) && o[1].equals("SET_MEASURE_DATA_EXPRESSION"))
          {
            List<String> a = AwXml.args(o[4]);
            String measure = a.get(1).split("\\.")[a.get(1).split("\\.").length - 2].toUpperCase();
            xml.append("<MeasureMap><MeasureMap ID=\"" + esc(map + "." + measure) + "\" Name=\"" + esc(measure) + "\" Expression=\"" +
                       esc(a.get(2)) + "\"><Measure ID=\"" + esc(id + "." + measure) + "\"/></MeasureMap></MeasureMap>");
          }
        for (String[] o : kept)
          if (group[0].equals(o[2]) && o[1].equals("SET_MEASURE_KEY_EXPRESSION"))
          {
            List<String> a = AwXml.args(o[4]);
            // the key of a level (DIM.LEVEL.LEVEL), or of the dimension (DIM.DIMENSION: its lowest level's)
            String[] level = (a.get(2) != null ? a.get(2) : a.get(1)).toUpperCase().split("\n")[0].split("\\.");
            String mapped = owner + "." + level[0] + (a.get(2) != null ? "." + level[1] : "");
            xml.append("<CubeDimensionalityMap><CubeDimensionalityMap ID=\"" + esc(map + "." + level[0]) + "\" Expression=\"" +
                       esc(a.get(3)) + "\"><Dimensionality ID=\"" + esc(id + "." + level[0]) + "\"/><MappedDimension ID=\"" +
                       esc(mapped) + "\"/></CubeDimensionalityMap></CubeDimensionalityMap>");
          }
        xml.append("</CubeMap></CubeMap>");
      }
    return xml + "</Cube>";
  }
}
