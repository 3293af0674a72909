/*
 * Stand-in for the OLAP engine's SYS.AWXML workspace (a host program that is not rebuilt here): the
 * programs that the 10g XML model (oracle.AWXML through AWConnection) calls with "call ..." once
 * sys.awxml is attached. initialize_aw and attach_aw create and attach workspaces; each
 * create_KIND(id, ...) keeps the object of that id in the current workspace (OLAPSYS.AW_OBJECTS,
 * the arguments as sent), alter_KIND replaces what is kept, delete_KIND removes it with the
 * objects below it; the language, deferred-mode and argument programs are accepted. Each answers
 * the status pair the model reads (___xml_retcode: 0, or -1 with ___xml_errortext). The OLAP
 * catalog views of the kept workspaces (ALL_OLAP2_*) read the same table. Also the database's
 * Java procedure sys.InteractionExecute, which runs the program's own Interaction.Execute on the
 * calling session, as the database's Java VM would.
 */
package oracle.jdbc.host;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class AwXml
{
  private AwXml()
  {
  }

  /** Programs that are accepted and keep nothing. */
  private static final Set<String> ACCEPTED = Set.of("START_DEFFERED_MODE", "STOP_DEFFERED_MODE",
    "SET_LONG_ARG", "ADD_LANGUAGE", "REMOVE_LANGUAGE", "SET_DEFAULT_LANGUAGE");

  /** Kinds of object whose create_ call gives short, long and plural names after the id. */
  private static final Set<String> NAMED = Set.of("DIMENSION", "LEVEL", "HIERARCHY", "CUBE", "MEASURE");

  public static void install(Connection admin) throws SQLException
  {
    DbmsAw.install(admin);
    String d = DbmsAw.DICTIONARY;
    String objects = "FROM OLAPSYS.AW_OBJECTS O WHERE O.OBJ_TYPE = ";
    try (Statement s = admin.createStatement())
    {
      s.execute("CREATE SCHEMA IF NOT EXISTS SYS");
      s.execute("CREATE ALIAS IF NOT EXISTS SYS.INTERACTIONEXECUTE FOR 'oracle.jdbc.host.AwXml.interactionExecute'");
      s.execute("CREATE OR REPLACE VIEW " + d + ".ALL_OLAP2_AWS AS SELECT OWNER, AW_NAME AS AW, AW_NUMBER, " +
                "AW_VERSION AS SF_VERSION FROM OLAPSYS.AWS");
      s.execute("CREATE OR REPLACE VIEW " + d + ".ALL_OLAP2_AW_PHYS_OBJ AS SELECT OWNER AS AW_OWNER, AW_NAME, " +
                "LOGICAL_NAME AS AW_OBJECT_NAME, OBJ_TYPE AS AW_OBJECT_TYPE, OBJ_NAME AS AW_OBJECT_ID " +
                "FROM OLAPSYS.AW_OBJECTS");
      for (String kind : new String[] { "DIMENSION", "CUBE" })
        s.execute("CREATE OR REPLACE VIEW " + d + ".ALL_OLAP2_AW_" + kind + "S AS SELECT OWNER AS AW_OWNER, AW_NAME, " +
                  "LOGICAL_NAME AS AW_LOGICAL_NAME, OBJ_NAME AS AW_PHYSICAL_OBJECT, " + source("O", "OWNER") +
                  " AS SOURCE_OWNER, " + source("O", "NAME") + " AS SOURCE_NAME " + objects + "'" + kind + "'");
      s.execute("CREATE OR REPLACE VIEW " + d + ".ALL_OLAP2_AW_DIM_LEVELS AS SELECT O.OWNER AS AW_OWNER, " +
                "O.AW_NAME, P.LOGICAL_NAME AS AW_LOGICAL_NAME, O.LOGICAL_NAME AS LEVEL_NAME, " +
                "COALESCE(O.LONG_NAME, O.LOGICAL_NAME) AS DISPLAY_NAME, O.SEQ AS POSITION " +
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
      if (DbmsAw.query(c, "SELECT OBJ_NAME FROM OLAPSYS.AW_OBJECTS WHERE OWNER = ? AND AW_NAME = ? " +
                          "AND (OBJ_NAME = ? OR LOGICAL_NAME = ?)", p[0], p[1], n, n) != null)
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
    List<String> args = new ArrayList<>();
    if (paren >= 0)
    {
      DbmsAw.Words words = new DbmsAw.Words(text.substring(paren + 1, text.lastIndexOf(')') > paren ? text.lastIndexOf(')') : text.length()));
      for (String w = words.next(); w != null; w = words.next())
        args.add(w.equalsIgnoreCase("NA") ? null : DbmsAw.unquote(w));
    }
    boolean known = ACCEPTED.contains(program) || program.equals("INITIALIZE_AW") || program.equals("ATTACH_AW")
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
    if (ACCEPTED.contains(program))
      return;
    String aw = session.current != null && session.attached.containsKey(session.current) ? session.current : null;
    for (String a : session.attached.keySet())
      if (aw == null && !DbmsAw.ENGINE_AWS.contains(a))
        aw = a;
    if (aw == null || session.attached.get(aw).equals("RO"))
      throw DbmsAw.error(33292, "No analytic workspace is attached read/write for " + program + ".");
    String[] p = DbmsAw.split2(aw);
    String kind = program.substring(program.indexOf('_') + 1);
    // an object's id is its owners' names, its name and its kind (PRODUCT.ITEM.LEVEL); the kinds
    // that join two objects (AGGRDEFINITION_COMP, HIERARCHY_LEVEL ...) are kept under both ids
    boolean property = kind.equals("TOOLS_PROPERTY");
    boolean joins = kind.indexOf('_') >= 0 && !property;
    String first = arg(args, 0).toUpperCase();
    String id = joins ? first + "/" + String.valueOf(arg(args, 1)).toUpperCase() : first;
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
    }
    session.changed.add(aw);
  }

  private static String arg(List<String> args, int i) throws SQLException
  {
    if (i >= args.size())
      throw DbmsAw.error(34492, "Argument " + (i + 1) + " is missing.");
    return args.get(i);
  }
}
