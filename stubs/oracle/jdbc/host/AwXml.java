/*
 * Stand-in for the OLAP engine's SYS.AWXML workspace (a host program that is not rebuilt here): the
 * programs that the 10g XML model (oracle.AWXML through AWConnection) calls with "call ..." once
 * sys.awxml is attached. initialize_aw and attach_aw create and attach workspaces; each
 * create_KIND(id, ...) keeps the object of that id in the current workspace (OLAPSYS.AW_OBJECTS,
 * the arguments as sent), alter_KIND replaces what is kept, delete_KIND removes it with the
 * objects below it; add_language, remove_language and set_default_language keep the workspace's
 * languages (OLAPSYS.AW_LANGUAGES; none kept: the database's language), which GET_AW_LANGUAGES and
 * GET_DEFAULT_LANGUAGE show (with __XML_GET_METADATA_FORMAT, the metadata format of a workspace: 10.2 from a
 * workspace of 10.2 on, whose descriptions get_lng_property reads); the deferred-mode programs are accepted, SET_LONG_ARG keeps the
 * ids that build_driver (the 10g build, AwBuild) builds and the lines a create_ call names as AW$XML_ARG:N. Each answers
 * the status pair the model reads (___xml_retcode: 0, or -1 with ___xml_errortext). The model reads
 * the kept objects back as from the engine's catalogs (__RTL_NAMETOMETADATA, NAME limited by the
 * objects' properties, the catalogs and lists of each dimension and cube, their values as the calls gave
 * them; the measure folders with their measures and parents: ALL_MEASUREFOLDERS, MEAS_IN_FOLDER, FOLDER_PARENTREL; the solve
 * definitions and the calculation plans' solves in their order: ALL_SOLVEDFNS, ALL_SOLVES, SOLVE_ORDER). The OLAP catalog views of the kept workspaces (ALL_OLAP2_*) read the same table. Also the
 * database's Java procedure sys.InteractionExecute, which runs the program's own Interaction.Execute
 * on the calling session, as the database's Java VM would.
 */
package oracle.jdbc.host;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AwXml
{
  private AwXml()
  {
  }

  /** Programs that are accepted and keep nothing. */
  private static final Set<String> ACCEPTED = Set.of("START_DEFFERED_MODE", "STOP_DEFFERED_MODE",
    "SET_LONG_ARG", "ADD_LANGUAGE", "REMOVE_LANGUAGE", "SET_DEFAULT_LANGUAGE");

  /** The set_ programs of maps and projections, with the position of the value they set after their keys. */
  private static final Map<String, Integer> SETS = Map.of("SET_DIMENSION_KEY_EXPRESSION", 1,
    "SET_PARENT_EXPRESSION", 1, "SET_ATTRIBUTE_EXPRESSION", 2, "SET_ATTR_VISIBLE", 3,
    "SET_MEASURE_DATA_EXPRESSION", 2, "SET_MEASURE_KEY_EXPRESSION", 3);

  /** The variables that read those values back, and the program that sets each. */
  private static final Map<String, String> MAPS = Map.of("DIM_KEY_MAP", "SET_DIMENSION_KEY_EXPRESSION",
    "PARENT_KEY_MAP", "SET_PARENT_EXPRESSION", "ATTR_DATA_MAP", "SET_ATTRIBUTE_EXPRESSION",
    "ATTR_VISIBLE", "SET_ATTR_VISIBLE", "MEAS_DATA_MAP", "SET_MEASURE_DATA_EXPRESSION",
    "MEAS_KEY_MAP", "SET_MEASURE_KEY_EXPRESSION");

  /** Kinds of object whose create_ call gives short, long and plural names after the id. */
  private static final Set<String> NAMED = Set.of("DIMENSION", "LEVEL", "HIERARCHY", "ATTRIBUTE", "CUBE", "MEASURE", "CALCULATEDMEASURE", "SOLVEGROUP",
    "MEASUREFOLDER");

  public static void install(Connection admin) throws SQLException
  {
    DbmsAw.install(admin);
    AwBuild.install(admin);
    String d = DbmsAw.DICTIONARY;
    String objects = "FROM OLAPSYS.AW_OBJECTS O WHERE O.OBJ_TYPE = ";
    try (Statement s = admin.createStatement())
    {
      s.execute("CREATE SCHEMA IF NOT EXISTS SYS");
      // the languages of each workspace (add_language ...), one of them its default
      s.execute("CREATE TABLE IF NOT EXISTS OLAPSYS.AW_LANGUAGES (OWNER VARCHAR(128) NOT NULL, AW_NAME VARCHAR(128) NOT NULL, " +
                "LANGUAGE VARCHAR(64) NOT NULL, IS_DEFAULT BOOLEAN DEFAULT FALSE, PRIMARY KEY (OWNER, AW_NAME, LANGUAGE))");
      s.execute("GRANT SELECT, INSERT, UPDATE, DELETE ON OLAPSYS.AW_LANGUAGES TO PUBLIC");
      s.execute("CREATE ALIAS IF NOT EXISTS SYS.INTERACTIONEXECUTE FOR 'oracle.jdbc.host.AwXml.interactionExecute'");
      s.execute("CREATE OR REPLACE VIEW " + d + ".ALL_OLAP2_AWS AS SELECT OWNER, AW_NAME AS AW, AW_NUMBER, " +
                "AW_VERSION AS SF_VERSION FROM OLAPSYS.AWS");
      s.execute("CREATE OR REPLACE VIEW " + d + ".ALL_OLAP2_AW_PHYS_OBJ AS SELECT OWNER AS AW_OWNER, AW_NAME, " +
                "COALESCE(LOGICAL_NAME, OBJ_NAME) AS AW_OBJECT_NAME, OBJ_TYPE AS AW_OBJECT_TYPE, OBJ_NAME AS AW_OBJECT_ID " +
                "FROM OLAPSYS.AW_OBJECTS");
      for (String kind : new String[] { "DIMENSION", "CUBE" })
        s.execute("CREATE OR REPLACE VIEW " + d + ".ALL_OLAP2_AW_" + kind + "S AS SELECT OWNER AS AW_OWNER, AW_NAME, " +
                  "LOGICAL_NAME AS AW_LOGICAL_NAME, OBJ_NAME AS AW_PHYSICAL_OBJECT, " + source("O", "OWNER") +
                  " AS SOURCE_OWNER, " + source("O", "NAME") + " AS SOURCE_NAME " + objects + "'" + kind + "'");
      s.execute("CREATE OR REPLACE VIEW " + d + ".ALL_OLAP2_AW_DIM_LEVELS AS SELECT O.OWNER AS AW_OWNER, " +
                "O.AW_NAME, P.LOGICAL_NAME AS AW_LOGICAL_NAME, O.LOGICAL_NAME AS LEVEL_NAME, " +
                // a label of the 10.2 format is given by language (LANGUAGE::TEXT::...): the first one's text
                "COALESCE(REGEXP_REPLACE(O.LONG_NAME, '^[A-Z_ ]+::(.*?)(::[A-Z_ ]+::.*)?$', '\\1'), O.LOGICAL_NAME) AS DISPLAY_NAME, " +
                "O.SEQ AS POSITION " +
                "FROM OLAPSYS.AW_OBJECTS O JOIN OLAPSYS.AW_OBJECTS P ON P.OWNER = O.OWNER " +
                "AND P.AW_NAME = O.AW_NAME AND P.LOGICAL_NAME = O.PARENT_NAME AND P.OBJ_TYPE = 'DIMENSION' WHERE O.OBJ_TYPE = 'LEVEL'");
      s.execute("CREATE OR REPLACE VIEW " + d + ".ALL_OLAP2_AW_CUBE_MEASURES AS SELECT O.OWNER AS AW_OWNER, " +
                "O.AW_NAME, P.LOGICAL_NAME AS AW_CUBE_NAME, O.LOGICAL_NAME AS AW_MEASURE_NAME, " +
                source("O", "NAME") + " AS SOURCE_MEASURE_NAME, CAST(NULL AS VARCHAR(30)) AS AGGREGATION_OPERATOR, " +
                "CAST(NULL AS VARCHAR(256)) AS DIMENSION_NAME, 'YES' AS CAN_AGGREGATE " +
                "FROM OLAPSYS.AW_OBJECTS O JOIN OLAPSYS.AW_OBJECTS P ON P.OWNER = O.OWNER " +
                "AND P.AW_NAME = O.AW_NAME AND P.LOGICAL_NAME = O.PARENT_NAME AND P.OBJ_TYPE = 'CUBE' WHERE O.OBJ_TYPE = 'MEASURE'");
      s.execute("CREATE OR REPLACE VIEW " + d + ".ALL_OLAP2_AW_CUBE_DIM_USES AS SELECT O.OWNER AS AW_OWNER, " +
                "O.AW_NAME, P.LOGICAL_NAME AS AW_LOGICAL_NAME, O.LOGICAL_NAME AS AW_DIMENSION_NAME, O.SEQ AS POSITION " +
                "FROM OLAPSYS.AW_OBJECTS O JOIN OLAPSYS.AW_OBJECTS P ON P.OWNER = O.OWNER AND P.AW_NAME = O.AW_NAME " +
                "AND P.OBJ_NAME = O.PARENT_NAME WHERE O.OBJ_TYPE = 'CUBE_DIMENSION'");
      for (String view : new String[] { "AWS", "AW_PHYS_OBJ", "AW_DIMENSIONS", "AW_CUBES", "AW_DIM_LEVELS",
                                        "AW_CUBE_MEASURES", "AW_CUBE_DIM_USES" })
        s.execute("GRANT SELECT ON " + d + ".ALL_OLAP2_" + view + " TO PUBLIC");
    }
  }

  /**
   * The languages kept for the workspace (owner, name); with all, the default one first, and a
   * workspace that keeps none has the database's language (NLS_LANGUAGE).
   */
  private static List<String> languages(Connection c, String[] aw, boolean all) throws SQLException
  {
    List<String> languages = new ArrayList<>();
    try (PreparedStatement p = c.prepareStatement("SELECT LANGUAGE FROM OLAPSYS.AW_LANGUAGES WHERE OWNER = ? AND AW_NAME = ? " +
                                                  "ORDER BY IS_DEFAULT DESC, LANGUAGE"))
    {
      p.setString(1, aw[0]);
      p.setString(2, aw[1]);
      try (ResultSet r = p.executeQuery())
      {
        while (r.next())
          languages.add(r.getString(1));
      }
    }
    if (languages.isEmpty() && all)
      languages.add(DbmsAw.query(c, "SELECT VALUE FROM SYS.NLS_DATABASE_PARAMETERS WHERE PARAMETER = 'NLS_LANGUAGE'"));
    return languages;
  }

  /** The catalog object an object was made from: its tools property SOURCE_OWNER or SOURCE_NAME. */
  private static String source(String object, String part)
  {
    return "(SELECT T.LONG_NAME FROM OLAPSYS.AW_OBJECTS T WHERE T.OWNER = " + object + ".OWNER AND T.AW_NAME = " +
           object + ".AW_NAME AND T.OBJ_TYPE = 'TOOLS_PROPERTY' AND T.PARENT_NAME = " + object + ".OBJ_NAME " +
           "AND T.LOGICAL_NAME = 'SOURCE_" + part + "')";
  }

  /**
   * sys.InteractionExecute(clob): the program's Interaction.Execute, whose jdbc:default:connection
   * works for the calling user.
   */
  public static String interactionExecute(Connection c, Clob content) throws SQLException
  {
    String old = DbmsAw.CALLER.get();
    DbmsAw.CALLER.set(DbmsAw.user(c));
    try
    {
      return oracle.AWAction.Interaction.Execute(new oracle.sql.CLOB(content));
    }
    finally
    {
      DbmsAw.CALLER.set(old);
    }
  }

  /** exists('name'): an AWXML program, or an object of a workspace ('AW!OBJ') or of an attached one. */
  static boolean exists(Connection c, DbmsAw.Session session, String name) throws SQLException
  {
    if (name == null)
      return false;
    String n = name.toUpperCase();
    int bang = n.indexOf('!');
    List<String> workspaces = new ArrayList<>();
    if (bang >= 0)
    {
      workspaces.add(DbmsAw.qualify(c, n.substring(0, bang)));
      n = n.substring(bang + 1);
    }
    else
      workspaces.addAll(session.attached.keySet());
    for (String aw : workspaces)
    {
      if (aw.equals("SYS.AWXML") && (ACCEPTED.contains(n) || n.matches("(CREATE|ALTER|DELETE)_\\w+|INITIALIZE_AW|ATTACH_AW")))
        return true;
      String[] p = DbmsAw.split2(aw);
      // its objects: those that DML defines, and the dimensions and cubes of its model (OLAP 11g)
      if (DbmsAw.query(c, "SELECT OBJ_NAME FROM OLAPSYS.AW_OBJECTS WHERE OWNER = ? AND AW_NAME = ? " +
                          "AND (OBJ_NAME = ? OR LOGICAL_NAME = ?) UNION SELECT NAME FROM OLAPSYS.OLAPI_OBJECTS " +
                          "WHERE OWNER = ? AND AW_NAME = ? AND NAME = ?", p[0], p[1], n, n, p[0], p[1], n) != null)
        return true;
    }
    return false;
  }

  /** call PROGRAM[(args)]: a program of SYS.AWXML, which must be attached. */
  static void call(Connection c, DbmsAw.Session session, String text) throws SQLException
  {
    text = text.trim();
    int paren = text.indexOf('(');
    String program = (paren < 0 ? text : text.substring(0, paren)).trim().toUpperCase();
    List<String> args = args(text);
    if (program.startsWith("__RTL_NAMETO"))
    {
      // the catalogs, or the objects of the dimension named, become the status of NAME
      String owner = program.equals("__RTL_NAMETODIMOBJS") ? String.valueOf(arg(args, 0)).toUpperCase() + "$" : null;
      session.names = new ArrayList<>();
      for (String[] o : names(kept(c, session)))
        if (owner == null ? o[3] == null && !ROLES.containsValue(o[1]) : o[0].startsWith(owner))
          session.names.add(o[0]);
      return;
    }
    boolean known = ACCEPTED.contains(program) || program.equals("INITIALIZE_AW") || program.equals("ATTACH_AW")
      || SETS.containsKey(program) || program.equals("BUILD_DRIVER")
      || program.matches("(CREATE|ALTER|DELETE)_\\w+");
    if (!known || !session.attached.containsKey("SYS.AWXML"))
      throw DbmsAw.error(34492, "Analytic workspace object " + program + " does not exist.");
    session.retcode = "0";
    session.errortext = "Success";
    try
    {
      run(c, session, program, args, text);
    }
    catch (SQLException e)
    {
      session.retcode = "-1";
      session.errortext = e.getMessage();
    }
  }

  private static void run(Connection c, DbmsAw.Session session, String program, List<String> args, String text)
    throws SQLException
  {
    if (program.equals("INITIALIZE_AW"))
    {
      String name = DbmsAw.qualify(c, arg(args, 0));
      if ("CREATE".equalsIgnoreCase(arg(args, 1)) || !DbmsAw.exists(c, name))
        DbmsAw.create(c, name, "10.2");
      DbmsAw.attach(c, session, name, "RW", "FIRST");
      session.current = name;
      return;
    }
    if (program.equals("ATTACH_AW"))
    {
      String name = DbmsAw.qualify(c, arg(args, 0));
      String mode = args.size() > 1 && args.get(1) != null ? args.get(1).toUpperCase() : "RO";
      DbmsAw.attach(c, session, name, mode.equals("RWX") ? "EXCLUSIVE" : mode, "FIRST");
      session.current = name;
      return;
    }
    if (program.equals("SET_LONG_ARG"))
    {
      // the ids the next build_driver call names (slot 2: objects, 1: calculation plans); NA empties the slot
      List<String> slot = session.longArgs.computeIfAbsent(Integer.valueOf(arg(args, 1)), k -> new ArrayList<>());
      if (arg(args, 0) == null)
        slot.clear();
      else
        slot.add(arg(args, 0).toUpperCase());
      return;
    }
    if (program.equals("BUILD_DRIVER"))
    {
      AwBuild.run(c, session, args);
      return;
    }
    if (ACCEPTED.contains(program) && !program.endsWith("_LANGUAGE"))
      return;
    String aw = session.current != null && session.attached.containsKey(session.current) ? session.current : null;
    for (String a : session.attached.keySet())
      if (aw == null && !DbmsAw.ENGINE_AWS.contains(a))
        aw = a;
    if (aw == null || session.attached.get(aw).equals("RO"))
      throw DbmsAw.error(33292, "No analytic workspace is attached read/write for " + program + ".");
    String[] p = DbmsAw.split2(aw);
    if (program.endsWith("_LANGUAGE"))
    {
      // add_language, remove_language (not the default one), set_default_language (added if new)
      String language = String.valueOf(arg(args, 0)).toUpperCase();
      List<String> kept = languages(c, p, false);
      if (program.equals("REMOVE_LANGUAGE") && language.equals(languages(c, p, true).get(0)))
        throw DbmsAw.error(34492, "The default language " + language + " cannot be removed.");
      if (program.equals("REMOVE_LANGUAGE"))
        DbmsAw.update(c, "DELETE FROM OLAPSYS.AW_LANGUAGES WHERE OWNER = ? AND AW_NAME = ? AND LANGUAGE = ?", p[0], p[1], language);
      else
      {
        // the first language kept is the default one until another is set
        if (kept.isEmpty() && program.equals("ADD_LANGUAGE"))
          DbmsAw.update(c, "INSERT INTO OLAPSYS.AW_LANGUAGES VALUES (?, ?, ?, TRUE)", p[0], p[1], languages(c, p, true).get(0));
        if (!kept.contains(language))
          DbmsAw.update(c, "MERGE INTO OLAPSYS.AW_LANGUAGES (OWNER, AW_NAME, LANGUAGE) KEY (OWNER, AW_NAME, LANGUAGE) VALUES (?, ?, ?)",
                        p[0], p[1], language);
        if (program.equals("SET_DEFAULT_LANGUAGE"))
          DbmsAw.update(c, "UPDATE OLAPSYS.AW_LANGUAGES SET IS_DEFAULT = (LANGUAGE = ?) WHERE OWNER = ? AND AW_NAME = ?", language, p[0], p[1]);
      }
      session.changed.add(aw);
      return;
    }
    if (SETS.containsKey(program))
    {
      // the value of a map (of a map group) or of a projection, kept under its keys; NA removes it
      List<String> keys = new ArrayList<>();
      for (String key : args.subList(0, SETS.get(program)))
        keys.add(String.valueOf(key).toUpperCase());
      String id = String.join("/", keys) + "/" + program;
      DbmsAw.update(c, "DELETE FROM OLAPSYS.AW_OBJECTS WHERE OWNER = ? AND AW_NAME = ? AND OBJ_NAME = ?", p[0], p[1], id);
      if (arg(args, SETS.get(program)) != null)
        DbmsAw.update(c, "INSERT INTO OLAPSYS.AW_OBJECTS (OWNER, AW_NAME, OBJ_NAME, OBJ_TYPE, PARENT_NAME, DEFINITION) " +
                         "VALUES (?, ?, ?, ?, ?, ?)", p[0], p[1], id, program, keys.get(0), text);
      session.changed.add(aw);
      return;
    }
    String kind = program.substring(program.indexOf('_') + 1).replace("AGGREGATE_SOLVE", "AGGRSOLVE").replace("ALLOCATE_SOLVE", "ALLOCSOLVE");
    // an object's id is its owners' names, its name and its kind (PRODUCT.ITEM.LEVEL); the kinds
    // that join two objects (AGGRDEFINITION_COMP, HIERARCHY_LEVEL ...) are kept under both ids
    boolean property = kind.equals("TOOLS_PROPERTY");
    boolean joins = kind.indexOf('_') >= 0 && !property && !kind.equals("MAPPING_GROUP");
    String first = arg(args, 0).toUpperCase();
    String id = joins ? first + "/" + String.valueOf(arg(args, 1)).toUpperCase() : first;
    // an aggregation definition's dimension is solved (SOLVE) and calculated (CALC): two components
    if (kind.equals("AGGRDEFINITION_COMP") && "CALC".equalsIgnoreCase(arg(args, program.startsWith("DELETE_") ? 2 : 4)))
      id += "/CALC";
    String[] parts = (joins ? String.valueOf(arg(args, 1)).toUpperCase() : id).split("\\.");
    String logical = parts.length >= 2 ? parts[parts.length - 2] : parts[0];
    if (property)
      logical = String.valueOf(arg(args, 3)).toUpperCase();
    String parent = joins ? first : property ? String.valueOf(arg(args, 1)).toUpperCase()
      : parts.length >= 3 ? String.join(".", java.util.Arrays.copyOf(parts, parts.length - 2)) : null;
    boolean kept = DbmsAw.query(c, "SELECT OBJ_NAME FROM OLAPSYS.AW_OBJECTS WHERE OWNER = ? AND AW_NAME = ? " +
                                   "AND OBJ_NAME = ?", p[0], p[1], id) != null;
    if (program.startsWith("CREATE_") && kept)
      throw DbmsAw.error(33270, kind + " " + id + " already exists in " + aw + ".");
    if (!program.startsWith("CREATE_") && !kept)
      throw DbmsAw.error(34492, kind + " " + id + " does not exist in " + aw + ".");
    if (program.startsWith("DELETE_"))
      DbmsAw.update(c, "DELETE FROM OLAPSYS.AW_OBJECTS WHERE OWNER = ? AND AW_NAME = ? AND (OBJ_NAME = ? " +
                       "OR PARENT_NAME IN (?, ?) OR PARENT_NAME LIKE ?)", p[0], p[1], id, id,
                    joins ? id : logical, joins ? id : logical + ".%");
    else
    {
      boolean named = NAMED.contains(kind);
      // an argument AW$XML_ARG:N stands for the lines SET_LONG_ARG gave slot N (none: NA), which are kept
      text = java.util.regex.Pattern.compile("(?i)'AW\\$XML_ARG:(\\d+)'").matcher(text).replaceAll(m -> {
        List<String> slot = session.longArgs.getOrDefault(Integer.valueOf(m.group(1)), List.of());
        return java.util.regex.Matcher.quoteReplacement(slot.isEmpty() ? "NA" : "'" + String.join("\\n", slot).replace("'", "''") + "'");
      });
      DbmsAw.update(c, "MERGE INTO OLAPSYS.AW_OBJECTS (OWNER, AW_NAME, OBJ_NAME, OBJ_TYPE, PARENT_NAME, " +
                       "LOGICAL_NAME, SHORT_NAME, LONG_NAME, PLURAL_NAME, DEFINITION) KEY (OWNER, AW_NAME, OBJ_NAME) " +
                       "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", p[0], p[1], id,
                    program.startsWith("ALTER_") ? DbmsAw.query(c, "SELECT OBJ_TYPE FROM OLAPSYS.AW_OBJECTS " +
                      "WHERE OWNER = ? AND AW_NAME = ? AND OBJ_NAME = ?", p[0], p[1], id) : kind,
                    parent, logical, named ? arg(args, 1) : null, named ? arg(args, 2) : property ? arg(args, 4) : null,
                    named ? arg(args, 3) : null,
                    text.replaceFirst("(?i)^alter_", "create_"));
      // the dimensions of a cube, one id a line, are kept as the cube's uses of them
      if (program.equals("CREATE_CUBE") && args.size() > 6 && args.get(6) != null)
        for (String dim : args.get(6).toUpperCase().split("\n"))
        {
          String[] dimParts = dim.split("\\.");
          DbmsAw.update(c, "INSERT INTO OLAPSYS.AW_OBJECTS (OWNER, AW_NAME, OBJ_NAME, OBJ_TYPE, PARENT_NAME, " +
                           "LOGICAL_NAME) VALUES (?, ?, ?, 'CUBE_DIMENSION', ?, ?)", p[0], p[1], id + "/" + dim, id,
                        dimParts.length >= 2 ? dimParts[dimParts.length - 2] : dim);
        }
      // the measures of a folder, the ids SET_LONG_ARG gave slot 1, are kept as its measures (MEAS_IN_FOLDER)
      if (program.equals("CREATE_MEASUREFOLDER") && args.size() > 4 && "AW$XML_ARG:1".equalsIgnoreCase(args.get(4)))
        for (String measure : session.longArgs.getOrDefault(1, List.of()))
          DbmsAw.update(c, "MERGE INTO OLAPSYS.AW_OBJECTS (OWNER, AW_NAME, OBJ_NAME, OBJ_TYPE, PARENT_NAME, LOGICAL_NAME) " +
                           "KEY (OWNER, AW_NAME, OBJ_NAME) VALUES (?, ?, ?, 'MEAS_IN_FOLDER', ?, ?)", p[0], p[1], id + "/" + measure, id, measure);
    }
    session.changed.add(aw);
  }

  private static String arg(List<String> args, int i) throws SQLException
  {
    if (i >= args.size())
      throw DbmsAw.error(34492, "Argument " + (i + 1) + " is missing.");
    return args.get(i);
  }

  /** The arguments of a call, NA as null. */
  static List<String> args(String text)
  {
    List<String> args = new ArrayList<>();
    int paren = text.indexOf('(');
    if (paren >= 0)
    {
      DbmsAw.Words words = new DbmsAw.Words(text.substring(paren + 1, text.lastIndexOf(')') > paren ? text.lastIndexOf(')') : text.length()));
      for (String w = words.next(); w != null; w = words.next())
        args.add(w.equalsIgnoreCase("NA") ? null : DbmsAw.unquote(w));
    }
    return args;
  }

  // ---- the kept objects as the model reads them back -------------------------------------------

  /** The role (property AW$ROLE) of each kind of kept object that the model reads back. */
  private static final Map<String, String> ROLES = Map.of("DIMENSION", "DIMDEF", "LEVEL", "LEVELDEF",
    "HIERARCHY", "HIERDEF", "ATTRIBUTE", "ATTRDEF", "CUBE", "CUBEDEF", "MEASURE", "MEASUREDEF");

  /** The catalogs that list the ids of a kind of kept object (all kinds: ""). */
  private static final Map<String, String> CATALOGS = Map.of("ALL_OBJECTS", "", "ALL_DIMENSIONS", "DIMENSION",
    "ALL_LEVELS", "LEVEL", "ALL_HIERARCHIES", "HIERARCHY", "ALL_ATTRIBUTES", "ATTRIBUTE", "ALL_MODELS", "MODEL", "MAPGROUP_DIM", "MAPPING_GROUP",
    "ALL_CUBES", "CUBE", "ALL_MEASURES", "MEASURE", "ALL_SOLVEGROUPS", "SOLVEGROUP");

  /** The lists of a dimension (DIMENSION$LIST) and the kind of kept object each lists. */
  private static final Map<String, String> LISTS = Map.of("LEVELLIST", "LEVEL", "HIERLIST", "HIERARCHY",
    "HIER_LEVELS", "HIERARCHY_LEVEL", "ALL_CALC_MEMBERS", "CALCULATEDMEMBER");

  /** The properties of a calculated member in the order of create_calculatedmember's arguments. */
  private static final List<String> CALC_MEMBER_PROPS = List.of("INPUT_MEMBER", "INPUT_EQUATION", "MEMBER_TYPE",
    "MEMBER_SHORT_DESCRIPTION", "MEMBER_LONG_DESCRIPTION");

  private static final List<String> DESCTYPES = List.of("SHORT", "LONG", "PLURAL");

  /** The properties of a measure (MEASURE_PROP) that its create_measure call gives. */
  private static final List<String> MEASURE_PROPS = List.of("DATATYPE", "MEASTYPE", "AGGR_DFLT", "FORCECALC", "FORCEORDER");

  /** The properties of a solve definition (*_GENERIC_PROP, from the 5th argument of its create_ call; FORECAST_PROP, from
   *  the 6th), and of an aggregation or allocation definition's step on a dimension (*_DIMENSION_PROP, from the 6th of
   *  create_aggrdefinition_comp or create_allocdefinition_comp). */
  private static final Map<String, List<String>> SOLVE_PROPS = Map.of(
    "AGGREGATE_GENERIC_PROP", List.of("AGGINDEX", "CACHE_STORE", "CACHE_NA"),
    "ALLOCATE_GENERIC_PROP", List.of("CHILDLOCK", "DEADLOCK", "SOURCEVAL"),
    "FORECAST_PROP", List.of("NUMPERIODS", "ALLOCCAST", "ALPHA MIN", "ALPHA MAX", "ALPHA STEP", "APPROACH", "BETA MIN", "BETA MAX",
                             "BETA STEP", "COMPSMOOTH", "CYCDECAY MIN", "CYCDECAY MAX", "GAMMA MIN", "GAMMA MAX", "GAMMA STEP",
                             "MAXFCFACTOR", "METHOD", "MINFCFACTOR", "MPTDECAY MIN", "MPTDECAY MAX", "NTRIALS", "PERIODICITY",
                             "RATIO", "SMOOTHING", "TRANSFORM", "TRENDHOLD MIN", "TRENDHOLD MAX", "TRENDHOLD STEP", "WINDOWLEN"),
    "ALLOCATE_DIMENSION_PROP", List.of("TARGET_LIST", "OPERATOR", "NAOPERATOR", "REMOPERATOR", "FLOOR", "CEILING", "MIN", "MAX",
                                       "NAHANDLE", "ADD_ASSIGN", "PROTECT_LIST", "NORMALIZE", "READWRITE_WRITE", "WEIGHTBY",
                                       "ADD_MULTIPLY", "WNAFILL"),
    "AGGREGATE_DIMENSION_PROP", List.of("HIER_LIST", "PRECOMPUTE_LIST", "OPERATOR", "DIVIDEBYZERO", "DECIMALOVERFLOW",
                                        "NASKIP", "WEIGHTBY", "WNAFILL"));

  /** The solve definitions' catalogs, a cube's default aggregation and the solves' measures and member selections, answered by solve(). */
  private static final List<String> SOLVE_VARS = List.of("SOLVEDFN_TYPE", "CUBE_AGGREGATION", "AGGREGATE_GENERIC_CATALOG",
    "ALLOCATE_GENERIC_CATALOG", "AGGREGATE_DIMENSION_CATALOG", "ALLOCATE_DIMENSION_CATALOG", "FORECAST_CATALOG",
    "SOLVE_SOURCE_MEAS", "SOLVE_BASE_MEAS", "SOLVE_MEMBER_SELECTION");

  /** The kinds of a calculation plan's solves (its steps). */
  private static final String SOLVES = "(AGGR|ALLOC|FCAST)SOLVE";

  /**
   * The kept objects of the workspace the programs work on (attach_aw), else of the attached ones: id,
   * kind, parent, name, short, long and plural names, call.
   */
  private static List<String[]> kept(Connection c, DbmsAw.Session session) throws SQLException
  {
    List<String[]> rows = new ArrayList<>();
    for (String aw : session.attached.containsKey(session.current) ? List.of(session.current) : session.attached.keySet())
      try (PreparedStatement p = c.prepareStatement("SELECT OBJ_NAME, OBJ_TYPE, PARENT_NAME, LOGICAL_NAME, SHORT_NAME, " +
             "LONG_NAME, PLURAL_NAME, DEFINITION FROM OLAPSYS.AW_OBJECTS WHERE OWNER = ? AND AW_NAME = ? ORDER BY SEQ"))
      {
        p.setString(1, DbmsAw.split2(aw)[0]);
        p.setString(2, DbmsAw.split2(aw)[1]);
        try (ResultSet r = p.executeQuery())
        {
          while (r.next())
          {
            String[] row = new String[8];
            for (int i = 0; i < row.length; i++)
              row[i] = r.getString(i + 1);
            rows.add(row);
          }
        }
      }
    return rows;
  }

  /**
   * The objects of NAME, each with its properties AW$ROLE, AW$LOGICAL_NAME, AW$PARENT_NAME and the kept
   * call: the catalogs, the kept objects of the kinds read back and the lists and catalogs of each
   * dimension (DIMENSION$ROLE).
   */
  private static List<String[]> names(List<String[]> kept)
  {
    List<String[]> names = new ArrayList<>();
    for (String catalog : List.of("ALL_OBJECTS", "ALL_DIMENSIONS", "ALL_LEVELS", "ALL_HIERARCHIES", "ALL_ATTRIBUTES",
                                  "ALL_MODELS", "ALL_DESCTYPES", "ALL_DESCRIPTIONS", "MAPGROUP_DIM", "DIM_KEY_MAP",
                                  "PARENT_KEY_MAP", "ATTR_DATA_MAP", "ATTR_VISIBLE", "ALL_CUBES", "ALL_MEASURES", "MEAS_DATA_MAP", "MEAS_KEY_MAP",
                                  "MEASURE_PROP", "MEASURE_CATALOG", "DYNAMIC_MEAS_AGGREGATION", "CUBE_PROP", "CUBE_CATALOG",
                                  "ALL_SOLVEGROUPS", "ALL_SOLVEDFNS", "SOLVEDFN_TYPE", "SOLVEDFN_SOLVE_ORDER",
                                  "SOLVEDFN_CALCULATION_ORDER", "CUBE_AGGREGATION", "AGGREGATE_DIMENSION_PROP",
                                  "AGGREGATE_DIMENSION_CATALOG", "AGGREGATE_GENERIC_PROP", "AGGREGATE_GENERIC_CATALOG",
                                  "ALLOCATE_GENERIC_PROP", "ALLOCATE_GENERIC_CATALOG", "ALL_TOOLS_PROP", "VISIBLE",
                                  "CALC_MEMBERS_IN_MODEL", "MODEL_BASE_DIMENSION", "AW_NAMES"))
      names.add(new String[] { catalog, catalog, catalog, null, null });
    for (String catalog : List.of("ALL_MEASUREFOLDERS", "MEAS_IN_FOLDER", "FOLDER_PARENTREL", "ALL_SOLVES", "SOLVE_ORDER",
                                  "SOLVE_TARGET_MEAS", "SOLVE_SOURCE_MEAS", "SOLVE_BASE_MEAS", "SOLVE_MEMBER_SELECTION",
                                  "FORECAST_PROP", "FORECAST_CATALOG", "ALLOCATE_DIMENSION_PROP", "ALLOCATE_DIMENSION_CATALOG"))
      names.add(new String[] { catalog, catalog, catalog, null, null });
    for (String[] row : kept)
      if (ROLES.containsKey(row[1]))
      {
        names.add(new String[] { row[0], ROLES.get(row[1]), row[3], row[2], row[7] });
        if (row[1].equals("DIMENSION"))
          for (String role : List.of("LEVELLIST", "HIERLIST", "HIER_LEVELS", "HIER_IS_VALUE", "DIMKEY_IS_UNIQUE",
                                     "ALL_CALC_MEMBERS", "CALC_MEMBER_PROP", "CALC_MEMBER_CATALOG"))
            names.add(new String[] { row[3] + "$" + role, role, role, row[3], null });
      }
    return names;
  }

  /** obj(property 'NAME' 'OBJECT'): the property of an object of NAME; AW$TYPE of a dimension and DATA (the
   *  data type) of an attribute as made. */
  static String property(Connection c, DbmsAw.Session session, String property, String object) throws SQLException
  {
    for (String[] o : names(kept(c, session)))
      if (o[0].equalsIgnoreCase(String.valueOf(object)))
        return property(o, String.valueOf(property).toUpperCase());
    return null;
  }

  private static String property(String[] o, String property)
  {
    int i = List.of("AW$ROLE", "AW$LOGICAL_NAME", "AW$PARENT_NAME").indexOf(property);
    if (i >= 0)
      return o[i + 1];
    if (property.equals("AW$CLASS") && o[0].matches("CUBE_(CATALOG|PROP)|MEAS_KEY_MAP|(AGGREGATE|ALLOCATE)_GENERIC_(CATALOG|PROP)"
                                                    + "|ALL_TOOLS_PROP|CALC_MEMBERS_IN_MODEL|MODEL_BASE_DIMENSION"))
      return "EXTENSIONS";
    if (property.equals("AW$CLASS") && o[0].matches("VISIBLE|AW_NAMES"))
      return o[0].equals("VISIBLE") ? "FEATURES" : "CATALOGS";
    if (property.equals("DATA") && o[1].equals("ATTRDEF") && args(o[4]).size() > 5)
      return args(o[4]).get(5);
    return property.equals("AW$TYPE") && o[1].equals("DIMDEF") && args(o[4]).size() > 4 ? args(o[4]).get(4) : null;
  }

  /** The name of an object, AW!NAME or NAME, in upper case. */
  static String object(String word)
  {
    return word.substring(word.indexOf('!') + 1).toUpperCase();
  }

  /** The values of a dimension of the stand-in (NAME, a catalog, a dimension's list) in their order, or null. */
  private static List<String> values(List<String[]> kept, DbmsAw.Session session, String dim)
  {
    List<String> values = new ArrayList<>();
    if (dim.equals("NAME"))
      for (String[] o : names(kept))
        values.add(o[0]);
    if (dim.equals("NAME") || dim.equals("ALL_DESCTYPES") || dim.equals("MEASURE_PROP"))
      return dim.equals("NAME") ? values : dim.equals("MEASURE_PROP") ? MEASURE_PROPS : DESCTYPES;
    if (SOLVE_PROPS.containsKey(dim))
      return SOLVE_PROPS.get(dim);
    // the calculated members of the model in status, as create_model_calcmember gave them: DIMENSION.MEMBER
    if (dim.equals("CALC_MEMBERS_IN_MODEL"))
    {
      String model = current(kept, session, "ALL_MODELS", null);
      for (String[] r : kept)
        if (r[1].equals("MODEL_CALCMEMBER") && r[2].equals(model))
          values.add(r[0].substring(r[0].indexOf('/') + 1).split("\\.")[0] + "." + logical(r[0].substring(r[0].indexOf('/') + 1)));
      return values;
    }
    // a cube: the names of the dimensions its create_cube gave
    if (kept.stream().anyMatch(r -> r[0].equals(dim) && r[1].equals("CUBE")))
    {
      for (String[] r : kept)
        if (r[1].equals("CUBE_DIMENSION") && dim.equals(r[2]))
          values.add(r[3]);
      return values;
    }
    // the measure folders, by their ids
    if (dim.equals("ALL_MEASUREFOLDERS"))
      return kept.stream().filter(r -> r[1].equals("MEASUREFOLDER")).map(r -> r[0]).toList();
    int dollar = dim.indexOf('$');
    String owner = dim.substring(0, Math.max(dollar, 0)), list = dim.substring(dollar + 1);
    if (list.equals("CALC_MEMBER_PROP") && dollar > 0)
      return CALC_MEMBER_PROPS;
    String kind = dollar > 0 ? LISTS.get(list) : dim.equals("ALL_SOLVEDFNS") ? "(AGGR|ALLOC|FCAST)DEFINITION"
      : dim.equals("ALL_SOLVES") ? SOLVES : CATALOGS.get(dim);
    if (kind == null || dollar > 0 && kept.stream().noneMatch(r -> r[1].equals("DIMENSION") && r[3].equals(owner)))
      return null;
    String hierarchy = list.equals("HIER_LEVELS") ? current(kept, session, owner + "$HIERLIST", null) : null;
    for (String[] row : kept)
      if ((kind.isEmpty() || row[1].matches(kind) || kind.equals("MEASURE") && row[1].equals("CALCULATEDMEASURE")) && (dollar < 0 || (hierarchy == null ? owner.equals(row[2])
            : row[2].startsWith(owner + ".") && hierarchy.equals(logical(row[2]))))
          && !(kind.equals("CALCULATEDMEMBER") && "S".equals(args(row[7]).size() > 2 ? args(row[7]).get(2) : null)))
        values.add(dollar < 0 || kind.equals("CALCULATEDMEMBER") ? row[0] : row[3]);
    // the levels of a hierarchy from the lowest, as the model reads them from the last
    if (hierarchy != null)
      java.util.Collections.reverse(values);
    return values;
  }

  /** The name part of an id: PRODUCT of PRODUCT.DIMENSION, STANDARD of PRODUCT.STANDARD.HIERARCHY. */
  private static String logical(String id)
  {
    String[] parts = id.split("\\.");
    return parts.length >= 2 ? parts[parts.length - 2] : parts[0];
  }

  /** The values of a dimension in status (limit), all of them when it is not limited. */
  private static List<String> status(List<String[]> kept, DbmsAw.Session session, String dim)
  {
    List<String> limited = dim.equals("NAME") ? session.names : session.status.get(dim);
    return limited != null ? limited : values(kept, session, dim);
  }

  /** The value of a dimension that a variable is read at: the one given, else the first in status. */
  private static String current(List<String[]> kept, DbmsAw.Session session, String dim, Map<String, String> at)
  {
    if (at != null && at.containsKey(dim))
      return at.get(dim);
    List<String> status = status(kept, session, dim);
    return status == null || status.isEmpty() ? null : status.get(0);
  }

  /** values(DIMENSION) or charlist(DIMENSION): its values in status, one a line; null when it is no dimension. */
  static String values(Connection c, DbmsAw.Session session, String word) throws SQLException
  {
    List<String[]> kept = kept(c, session);
    return values(kept, session, object(word)) == null ? null : String.join("\n", status(kept, session, object(word)));
  }

  /** The values of NAME in status. */
  static List<String> names(Connection c, DbmsAw.Session session) throws SQLException
  {
    return status(kept(c, session), session, "NAME");
  }

  /**
   * The value of an object of NAME at the dimension values given or in status: NAME itself (the value
   * that joincols is at), a dimension, a dimension's calculated members catalog or key flag as its
   * kept calls give them, or the descriptions of the kept objects.
   */
  static String value(Connection c, DbmsAw.Session session, String word, Map<String, String> at, String name)
    throws SQLException
  {
    if (object(word).equals("GET_AW_LANGUAGES") || object(word).equals("GET_DEFAULT_LANGUAGE")
        || object(word).equals("__XML_GET_METADATA_FORMAT"))
    {
      // of the workspace named (AW!GET_AW_LANGUAGES), else of the one the programs work on, else of the first attached one
      String aw = word.indexOf('!') > 0 ? DbmsAw.qualify(c, word.substring(0, word.indexOf('!')))
        : session.attached.containsKey(session.current) ? session.current : null;
      for (String a : session.attached.keySet())
        if (aw == null && !DbmsAw.ENGINE_AWS.contains(a))
          aw = a;
      if (aw == null)
        throw DbmsAw.error(34492, "No analytic workspace is attached for " + word + ".");
      if (object(word).equals("__XML_GET_METADATA_FORMAT"))
      {
        // the format of its metadata: 10.2 (languages, descriptions by language) from a workspace of 10.2 on
        String format = DbmsAw.query(c, "SELECT AW_VERSION FROM OLAPSYS.AWS WHERE OWNER = ? AND AW_NAME = ?", (Object[]) DbmsAw.split2(aw));
        return format != null && format.compareTo("10.2") < 0 ? format : "10.2";
      }
      List<String> languages = languages(c, DbmsAw.split2(aw), true);
      return object(word).equals("GET_DEFAULT_LANGUAGE") ? languages.get(0) : String.join("\n", languages);
    }
    List<String[]> kept = kept(c, session);
    String object = object(word), list = object.substring(object.indexOf('$') + 1);
    String owner = object.substring(0, Math.max(object.indexOf('$'), 0));
    if (object.equals("NAME") && name != null)
      return name;
    if (object.equals("GET_LNG_PROPERTY") || object.equals("FOLDER_PARENTREL"))
      return described(kept, session, object, at);
    if (values(kept, session, object) != null)
      return current(kept, session, object, at);
    if (MAPS.containsKey(object))
      return map(kept, session, object, at);
    if (List.of("MEASURE_CATALOG", "DYNAMIC_MEAS_AGGREGATION", "CUBE_CATALOG").contains(object))
      return catalog(kept, session, object, at);
    if (SOLVE_VARS.contains(object))
      return solve(kept, session, object, at);
    if (object.equals("ALL_TOOLS_PROP"))
      return toolsProperties(kept, session);
    if (names(kept).stream().noneMatch(o -> o[0].equals(object)))
      throw DbmsAw.error(34492, "Analytic workspace object " + object + " does not exist.");
    String[] row = null;
    String id = object.equals("ALL_DESCRIPTIONS") ? current(kept, session, "ALL_OBJECTS", at)
      : list.equals("CALC_MEMBER_CATALOG") ? current(kept, session, owner + "$ALL_CALC_MEMBERS", at) : null;
    for (String[] r : kept)
      if (id != null ? r[0].equals(id) : list.equals("DIMKEY_IS_UNIQUE") && r[1].equals("DIMENSION") && r[3].equals(owner))
        row = r;
    if (row != null && object.equals("ALL_DESCRIPTIONS"))
      return DESCTYPES.contains(current(kept, session, "ALL_DESCTYPES", at))
        ? row[4 + DESCTYPES.indexOf(current(kept, session, "ALL_DESCTYPES", at))] : null;
    List<String> args = row == null ? List.of() : args(row[7]);
    if (row != null && list.equals("CALC_MEMBER_CATALOG"))
    {
      int i = CALC_MEMBER_PROPS.indexOf(current(kept, session, owner + "$CALC_MEMBER_PROP", at));
      // a member that stands for another: the member, then the one it stands for
      return i == 0 && args.size() > 6 && args.get(6) != null ? args.get(0) + "\n" + args.get(6)
        : i >= 0 && i < args.size() ? args.get(i) : null;
    }
    if (row != null && list.equals("DIMKEY_IS_UNIQUE"))
      return args.size() > 7 && args.get(7) != null ? args.get(7).equalsIgnoreCase("true") ? "1" : "0" : null;
    return null;
  }

  /**
   * get_lng_property('ID'): the short, long and plural descriptions of the object, one a line after its
   * kind (S:, L:, P:), as its create_ call gave them (LANGUAGE::TEXT pairs); FOLDER_PARENTREL: the id of
   * the folder that holds the measure folder in status.
   */
  private static String described(List<String[]> kept, DbmsAw.Session session, String object, Map<String, String> at)
    throws SQLException
  {
    String id = object.equals("FOLDER_PARENTREL") ? current(kept, session, "ALL_MEASUREFOLDERS", at)
      : at == null || at.isEmpty() ? null : at.values().iterator().next();
    if (object.equals("GET_LNG_PROPERTY"))
    {
      for (String[] r : kept)
        if (r[0].equalsIgnoreCase(String.valueOf(id)))
          return "S:" + (r[4] == null ? "" : r[4]) + "\nL:" + (r[5] == null ? "" : r[5]) + "\nP:" + (r[6] == null ? "" : r[6]);
      throw DbmsAw.error(34492, "Analytic workspace object " + id + " does not exist.");
    }
    for (String[] r : kept)
      if (r[0].equals(id) && r[2] != null)
        for (String[] folder : kept)
          if (folder[1].equals("MEASUREFOLDER") && folder[3].equals(r[2]))
            return folder[0];
    return null;
  }

  /**
   * A property of the measure in status (MEASURE_CATALOG at MEASURE_PROP) or its aggregation (DYNAMIC_MEAS_AGGREGATION),
   * or of the cube in status (CUBE_CATALOG at CUBE_PROP), as their create_ calls gave them.
   */
  private static String catalog(List<String[]> kept, DbmsAw.Session session, String object, Map<String, String> at)
  {
    boolean cube = object.equals("CUBE_CATALOG");
    String id = current(kept, session, cube ? "ALL_CUBES" : "ALL_MEASURES", at);
    String property = cube ? current(kept, session, "CUBE_PROP", at)
      : object.equals("MEASURE_CATALOG") ? current(kept, session, "MEASURE_PROP", at) : "AGGREGATION";
    for (String[] r : kept)
      if (r[0].equals(id) && !cube && r[1].equals("CALCULATEDMEASURE"))
      {
        // a calculated measure: its type, the keywords and the values (one a line) its create_calculatedmeasure gave
        int i = List.of("MEASTYPE", "KEYWORD", "VALUE").indexOf(property);
        return i < 0 ? null : args(r[7]).get(4 + i);
      }
      else if (r[0].equals(id) && r[1].equals(cube ? "CUBE" : "MEASURE"))
      {
        List<String> args = args(r[7]);
        boolean own = !"AW$CUBE_DFLT".equalsIgnoreCase(args.get(9));
        switch (cube ? "CUBE_" + property : property)
        {
          case "DATATYPE": case "CUBE_DATATYPE": return args.get(4);
          case "MEASTYPE": return "BASE";
          case "AGGR_DFLT": return own ? "NO" : "YES";
          case "FORCECALC": return args.get(11);
          case "FORCEORDER": return args.get(12);
          case "AGGREGATION": return own ? args.get(9) : null;
          case "CUBE_COMP_COMPRESSED": return "COMPRESSED".equalsIgnoreCase(args.get(5)) ? "YES" : null;
          case "CUBE_COMP_LOCAL": return "LOCAL".equalsIgnoreCase(args.get(10)) ? "YES" : null;
          case "CUBE_AUTO_SOLVE": return "AUTO_SOLVE".equalsIgnoreCase(args.get(12)) ? "YES" : "NO";
          default: return null;
        }
      }
    return null;
  }

  /**
   * A cube's default aggregation definition (CUBE_AGGREGATION, of the cube in status); of the solve in status its
   * source or base measure or the lines of its member selection on the dimension in status; or of the solve definition
   * in status its type, its property in status (*_GENERIC_CATALOG, FORECAST_CATALOG) or that of its step on the
   * dimension in status (*_DIMENSION_CATALOG), as their create_ calls gave them.
   */
  private static String solve(List<String[]> kept, DbmsAw.Session session, String object, Map<String, String> at)
  {
    if (object.equals("CUBE_AGGREGATION"))
      return argument(kept, current(kept, session, "ALL_CUBES", at), 11);
    // a solve's arguments: definition, position, anchor, targets, source, then an allocation's base, the member selection
    String step = current(kept, session, "ALL_SOLVES", at);
    boolean alloc = kept.stream().anyMatch(r -> r[0].equals(step) && r[1].equals("ALLOCSOLVE"));
    if (object.equals("SOLVE_SOURCE_MEAS") || object.equals("SOLVE_BASE_MEAS"))
      return object.equals("SOLVE_SOURCE_MEAS") ? argument(kept, step, 8) : alloc ? argument(kept, step, 9) : null;
    if (object.equals("SOLVE_MEMBER_SELECTION"))
    {
      String dim = logical(String.valueOf(current(kept, session, "ALL_DIMENSIONS", at))) + ".";
      List<String> lines = new ArrayList<>();
      for (String line : String.valueOf(argument(kept, step, alloc ? 10 : 9)).split("\n"))
        if (line.substring(line.indexOf(' ') + 1).startsWith(dim))
          lines.add(line);
      return lines.isEmpty() ? null : String.join("\n", lines);
    }
    String def = current(kept, session, "ALL_SOLVEDFNS", at);
    if (object.equals("SOLVEDFN_TYPE"))
      for (String[] r : kept)
        if (r[0].equals(def))
          return Map.of("AGGRDEFINITION", "AGGREGATIONDEFINITION", "ALLOCDEFINITION", "ALLOCATIONDEFINITION",
                        "FCASTDEFINITION", "FORECASTDEFINITION").get(r[1]);
    String prop = object.replace("_CATALOG", "_PROP");
    int i = SOLVE_PROPS.containsKey(prop) ? SOLVE_PROPS.get(prop).indexOf(current(kept, session, prop, at)) : -1;
    if (i < 0)
      return null;
    return object.endsWith("_DIMENSION_CATALOG") ? argument(kept, def + "/" + current(kept, session, "ALL_DIMENSIONS", at), 5 + i)
      : argument(kept, def, (object.equals("FORECAST_CATALOG") ? 5 : 4) + i);
  }

  /**
   * The tools properties of the objects in status of ALL_OBJECTS, one a line, as create_tools_property gave them:
   * ID:$$$:OBJECT:%%%:CREATOR:###:EXTENSION:@@@:VALUE (a part not given left out); NA when there are none.
   */
  private static String toolsProperties(List<String[]> kept, DbmsAw.Session session)
  {
    List<String> objects = status(kept, session, "ALL_OBJECTS"), lines = new ArrayList<>();
    for (String[] r : kept)
    {
      List<String> a = r[1].equals("TOOLS_PROPERTY") ? args(r[7]) : List.of();
      if (a.size() > 4 && objects.contains(String.valueOf(a.get(1)).toUpperCase()))
      {
        StringBuilder line = new StringBuilder(a.get(0));
        for (int i = 1; i <= 4; i++)
          if (a.get(i) != null)
            line.append(":").append(List.of("$$$", "%%%", "###", "@@@").get(i - 1)).append(":").append(a.get(i));
        lines.add(line.toString());
      }
    }
    return lines.isEmpty() ? null : String.join("\n", lines);
  }

  /** The argument (from 0) of the kept create_ call of an object, or null. */
  private static String argument(List<String[]> kept, String id, int i)
  {
    for (String[] r : kept)
      if (r[0].equals(id))
        return i < args(r[7]).size() ? args(r[7]).get(i) : null;
    return null;
  }

  /**
   * The steps in their order: of the solve definition in status, its dimensions and models solved
   * (SOLVEDFN_SOLVE_ORDER; a forecast's time dimension) or the dimensions calculated (SOLVEDFN_CALCULATION_ORDER);
   * of the calculation plan in status, its solves (SOLVE_ORDER); placed as their create_ calls gave them
   * (FIRST, LAST, BEFORE or AFTER another step).
   */
  private static List<String> order(List<String[]> kept, DbmsAw.Session session, String object)
  {
    boolean plan = object.equals("SOLVE_ORDER");
    String def = String.valueOf(current(kept, session, plan ? "ALL_SOLVEGROUPS" : "ALL_SOLVEDFNS", null));
    List<String> order = new ArrayList<>();
    for (String[] r : kept)
    {
      if (r[0].equals(def) && r[1].equals("FCASTDEFINITION") && object.startsWith("SOLVEDFN_SOLVE"))
        order.add(args(r[7]).get(4).toUpperCase());
      List<String> a = plan ? r[1].matches(SOLVES) && r[2].equals(logical(def)) ? args(r[7]) : List.of()
        : r[1].endsWith("DEFINITION_COMP") && r[2].equals(def) ? args(r[7]) : List.of();
      if (a.size() > 6 && (plan || "CALC".equalsIgnoreCase(a.get(4)) == object.startsWith("SOLVEDFN_CALC")))
      {
        int p = plan ? 5 : 2;
        String position = String.valueOf(a.get(p)).toUpperCase();
        int anchor = order.indexOf(String.valueOf(a.get(p + 1)).toUpperCase());
        order.add(position.equals("FIRST") ? 0 : anchor < 0 ? order.size() : position.equals("AFTER") ? anchor + 1 : anchor,
                  plan ? r[0] : a.get(1).toUpperCase());
      }
    }
    return order;
  }

  /**
   * A map of the map group in status, or an attribute's visibility, for the object read: the dimension,
   * or its level and/or hierarchy in status (the AW$NONE values stand for none), as set_ calls gave them.
   */
  private static String map(List<String[]> kept, DbmsAw.Session session, String object, Map<String, String> at)
  {
    if (object.equals("MEAS_KEY_MAP"))
    {
      // the key columns of the level given, or of each level in status (one a line), in the cube's map group in status;
      // a key of a whole dimension is read at the dimension's AW$NONE level
      String group = current(kept, session, "MAPGROUP_DIM", at);
      List<String> keys = new ArrayList<>();
      for (String lv : at != null && at.containsKey("ALL_LEVELS") ? List.of(at.get("ALL_LEVELS")) : status(kept, session, "ALL_LEVELS"))
      {
        String key = null;
        for (String[] r : kept)
          if (r[1].equals("SET_MEASURE_KEY_EXPRESSION") && r[2].equals(group)
              && (args(r[7]).get(2) == null ? (logical(String.valueOf(args(r[7]).get(1))) + ".AW$NONE.LEVEL").equalsIgnoreCase(lv)
                  : List.of(args(r[7]).get(2).toUpperCase().split("\n")).contains(lv)))
            key = args(r[7]).get(3);
        keys.add(key);
      }
      return keys.size() == 1 ? keys.get(0) : String.join("\n", keys.stream().map(k -> k == null ? "NA" : k).toList());
    }
    String level = current(kept, session, "ALL_LEVELS", at), hier = current(kept, session, "ALL_HIERARCHIES", at);
    String lv = level == null || level.contains(".AW$NONE.") ? null : level;
    String hv = hier == null || hier.contains(".AW$NONE.") ? null : hier;
    String attr = String.valueOf(current(kept, session, "ALL_ATTRIBUTES", at));
    String id = attr + "/" + String.valueOf(hv).toUpperCase() + "/" + String.valueOf(lv).toUpperCase();
    // a measure's map: of the measure in status, in the (cube's) map group in status
    if (object.equals("MEAS_DATA_MAP"))
      id = current(kept, session, "MAPGROUP_DIM", at) + "/" + current(kept, session, "ALL_MEASURES", at);
    else if (!object.equals("ATTR_VISIBLE"))
    {
      String group = current(kept, session, "MAPGROUP_DIM", at), any = level != null ? level : hier;
      String owner = (any == null ? "" : any.split("\\.")[0]) + (hv == null ? "" : "." + logical(hv)) + (lv == null ? "" : "." + logical(lv));
      if (kept.stream().noneMatch(r -> r[0].equals(group) && owner.equals(r[2])))
        return null;
      id = group + (object.equals("ATTR_DATA_MAP") ? "/" + attr : "");
    }
    for (String[] r : kept)
      if (r[0].equals(id + "/" + MAPS.get(object)))
        return args(r[7]).get(SETS.get(MAPS.get(object)));
    return null;
  }

  /**
   * limit DIMENSION to|keep values | ALL | another dimension (the values it owns) | obj(property 'P')
   * eq 'V' for NAME: the status of NAME or of a catalog or list of the stand-in, for the session.
   */
  static void limit(Connection c, DbmsAw.Session session, String text) throws SQLException
  {
    DbmsAw.Words words = new DbmsAw.Words(text);
    String dim = object(DbmsAw.need(words, "LIMIT"));
    String how = DbmsAw.need(words, "LIMIT " + dim).toUpperCase();
    String rest = words.rest().trim();
    List<String[]> kept = kept(c, session);
    List<String> all = values(kept, session, dim);
    if (all == null)
      throw DbmsAw.error(34492, "Analytic workspace object " + dim + " does not exist.");
    // Only LIMIT ... TO and KEEP are handled in this stub. The OLAP DML LIMIT command also takes
    // ADD, REMOVE, COMPLEMENT and other keywords, which here raise error 34492.
    if (!how.equals("TO") && !how.equals("KEEP"))
      throw DbmsAw.error(34492, "LIMIT " + how + " is not kept by the stand-in.");
    List<String> chosen = new ArrayList<>();
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)obj\\(property\\s+'([^']*)'\\)\\s+eq\\s+(.*)").matcher(rest);
    if (rest.equalsIgnoreCase("all"))
      chosen = null;
    else if (rest.matches("(?i)\\S+\\s+(ne|eq)\\s+\\S+") && (MAPS.containsKey(object(rest.split("\\s+")[0]))
                                                          || object(rest.split("\\s+")[0]).matches("SOLVEDFN_TYPE|VISIBLE|SOLVE_MEMBER_SELECTION")))
    {
      // the values at which a map or visibility differs from (ne) or equals (eq) the value given: NA, or true (an
      // object's VISIBLE, which the engine's validation sets, is NA: the stand-in validates nothing)
      String[] w = rest.split("\\s+");
      List<String> over = new ArrayList<>(all);
      if (object(w[0]).equals("MEAS_KEY_MAP"))
        for (String[] r : kept)
          if (r[1].equals("DIMENSION"))
            over.add(r[3] + ".AW$NONE.LEVEL");
      for (String v : over)
      {
        String value = MAPS.containsKey(object(w[0])) ? map(kept, session, object(w[0]), Map.of(dim, v))
          : solve(kept, session, object(w[0]), Map.of(dim, v));
        if (w[1].equalsIgnoreCase("ne") == !(value == null ? "NA" : value).equalsIgnoreCase(w[2].equalsIgnoreCase("true") ? "YES" : DbmsAw.unquote(w[2])))
          chosen.add(v);
      }
    }
    else if (dim.equals("NAME") && m.matches())
    {
      for (String[] o : names(kept))
        if (DbmsAw.unquote(m.group(2)).equalsIgnoreCase(String.valueOf(property(o, m.group(1).toUpperCase()))))
          chosen.add(o[0]);
    }
    else
    {
      DbmsAw.Words values = new DbmsAw.Words(rest);
      for (String v = values.next(); v != null; v = values.next())
        if (v.startsWith("'"))
          chosen.add(DbmsAw.unquote(v));
        else if (object(v).matches("SOLVEDFN_(SOLVE|CALCULATION)_ORDER|SOLVE_ORDER"))
          chosen.addAll(order(kept, session, object(v)));
        else if (object(v).matches("SOLVE_TARGET_MEAS|ALL_SOLVES"))
        {
          // the target measures (SOLVE_TARGET_MEAS) or the definition (ALL_SOLVES) of each solve in status
          for (String step : status(kept, session, "ALL_SOLVES"))
          {
            String value = argument(kept, step, object(v).equals("ALL_SOLVES") ? 4 : 7);
            if (value != null)
              chosen.addAll(List.of(value.toUpperCase().split("\n")));
          }
        }
        else if (object(v).equals("MEAS_IN_FOLDER"))
        {
          // the measures kept in the measure folders in status
          for (String folder : status(kept, session, "ALL_MEASUREFOLDERS"))
            for (String[] r : kept)
              if (r[1].equals("MEAS_IN_FOLDER") && r[2].equals(folder) && all.contains(r[3]))
                chosen.add(r[3]);
        }
        else
        {
          if (values(kept, session, object(v)) == null)
            throw DbmsAw.error(34492, "Analytic workspace object " + object(v) + " does not exist.");
          for (String owner : status(kept, session, object(v)))
            for (String value : all)
              if (value.startsWith(logical(owner) + "."))
                chosen.add(value);
        }
    }
    if (how.equals("KEEP"))
      (chosen = new ArrayList<>(chosen == null ? all : chosen)).retainAll(status(kept, session, dim));
    if (dim.equals("NAME"))
      session.names = chosen;
    else if (chosen == null)
      session.status.remove(dim);
    else
      session.status.put(dim, chosen);
  }
}
