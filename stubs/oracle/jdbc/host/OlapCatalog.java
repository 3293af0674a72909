/*
 * Stand-in for the 11g OLAP catalog of the database's OLAP engine (a host program that is not
 * rebuilt here): the dictionary views ALL_CUBES, ALL_CUBE_DIMENSIONS, ALL_CUBE_ATTRIBUTES,
 * ALL_CUBE_ATTR_VISIBILITY, ALL_CUBE_DIM_LEVELS, ALL_CUBE_HIERARCHIES, ALL_CUBE_HIER_LEVELS,
 * ALL_CUBE_DIM_VIEWS, ALL_CUBE_HIER_VIEWS, ALL_CUBE_DIM_VIEW_COLUMNS, ALL_CUBE_HIER_VIEW_COLUMNS,
 * ALL_CUBE_DIM_MODELS, ALL_CUBE_DIMENSIONALITY, ALL_CUBE_MEASURES, ALL_CUBE_VIEWS, ALL_CUBE_BUILD_PROCESSES,
 * ALL_MEASURE_FOLDERS and OLAP_DIM_DATA_VALIDATION, read from the Metadata XML that OlapiServer keeps
 * (OLAPSYS.OLAPI_OBJECTS), so that they and the OLAP API see one model; and the packages that run
 * builds as SQL: DBMS_CUBE.BUILD (the build of OlapiServer), DBMS_SCHEDULER.CREATE_JOB (runs a
 * job's DBMS_CUBE.BUILD at once, in the calling session, commits as the scheduler does, and keeps the jobs and their runs for the
 * views ALL_SCHEDULER_JOBS, ALL_SCHEDULER_RUNNING_JOBS and ALL_SCHEDULER_JOB_RUN_DETAILS; STOP_JOB keeps a
 * running job as stopped) and DBMS_CUBE_LOG (its constants, and
 * TABLE_CREATE of the user's log tables, which the builds then write to).
 */
package oracle.jdbc.host;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;
import org.w3c.dom.Element;

public final class OlapCatalog
{
  private OlapCatalog()
  {
  }

  /** The columns of each view; all are text but the ORDER_NUM, DEPTH and DATA_* numbers. */
  private static final Map<String, String[]> VIEWS = new LinkedHashMap<String, String[]>();

  static
  {
    VIEWS.put("ALL_CUBES", new String[] { "OWNER", "CUBE_NAME", "AW_NAME", "DESCRIPTION", "SPARSE_TYPE",
      "PARTITION_DIMENSION_NAME", "PARTITION_HIERARCHY_NAME", "PARTITION_LEVEL_NAME" });
    VIEWS.put("ALL_CUBE_DIMENSIONS", new String[] { "OWNER", "DIMENSION_NAME", "DIMENSION_TYPE", "AW_NAME",
      "DESCRIPTION", "DEFAULT_HIERARCHY_NAME" });
    VIEWS.put("ALL_CUBE_ATTRIBUTES", new String[] { "OWNER", "DIMENSION_NAME", "ATTRIBUTE_NAME", "ATTRIBUTE_ROLE",
      "DESCRIPTION", "DATA_TYPE", "DATA_LENGTH", "DATA_PRECISION", "DATA_SCALE" });
    VIEWS.put("ALL_CUBE_ATTR_VISIBILITY", new String[] { "OWNER", "DIMENSION_NAME", "ATTRIBUTE_NAME",
      "HIERARCHY_NAME", "LEVEL_NAME", "FROM_TYPE", "TO_TYPE" });
    VIEWS.put("ALL_CUBE_DIM_LEVELS", new String[] { "OWNER", "DIMENSION_NAME", "LEVEL_NAME", "DESCRIPTION" });
    VIEWS.put("ALL_CUBE_HIERARCHIES", new String[] { "OWNER", "DIMENSION_NAME", "HIERARCHY_NAME", "HIERARCHY_TYPE",
      "DESCRIPTION" });
    VIEWS.put("ALL_CUBE_HIER_LEVELS", new String[] { "OWNER", "DIMENSION_NAME", "HIERARCHY_NAME", "LEVEL_NAME",
      "ORDER_NUM", "DESCRIPTION" });
    VIEWS.put("ALL_CUBE_DIM_VIEWS", new String[] { "OWNER", "DIMENSION_NAME", "VIEW_NAME" });
    VIEWS.put("ALL_CUBE_HIER_VIEWS", new String[] { "OWNER", "DIMENSION_NAME", "HIERARCHY_NAME", "VIEW_NAME" });
    VIEWS.put("ALL_CUBE_DIM_VIEW_COLUMNS", new String[] { "OWNER", "DIMENSION_NAME", "VIEW_NAME", "COLUMN_NAME",
      "COLUMN_TYPE" });
    VIEWS.put("ALL_CUBE_HIER_VIEW_COLUMNS", new String[] { "OWNER", "DIMENSION_NAME", "HIERARCHY_NAME", "VIEW_NAME",
      "COLUMN_NAME", "COLUMN_TYPE" });
    VIEWS.put("ALL_CUBE_DIM_MODELS", new String[] { "OWNER", "DIMENSION_NAME", "MODEL_NAME", "DESCRIPTION" });
    VIEWS.put("ALL_CUBE_DIMENSIONALITY", new String[] { "OWNER", "CUBE_NAME", "DIMENSION_NAME", "ORDER_NUM" });
    VIEWS.put("ALL_CUBE_MEASURES", new String[] { "OWNER", "CUBE_NAME", "MEASURE_NAME", "MEASURE_TYPE",
      "DESCRIPTION", "DATA_TYPE", "DATA_LENGTH", "DATA_PRECISION", "DATA_SCALE" });
    VIEWS.put("ALL_CUBE_VIEWS", new String[] { "OWNER", "CUBE_NAME", "VIEW_NAME" });
    VIEWS.put("ALL_CUBE_BUILD_PROCESSES", new String[] { "OWNER", "BUILD_PROCESS_NAME", "DESCRIPTION" });
    VIEWS.put("ALL_MEASURE_FOLDERS", new String[] { "OWNER", "MEASURE_FOLDER_NAME", "DESCRIPTION" });
    VIEWS.put("OLAP_DIM_DATA_VALIDATION", new String[] { "OWNER", "DIMENSION_NAME", "HIERARCHY_NAME", "LEVEL_NAME",
      "DEPTH", "TABLE_OWNER", "DIMENSION_TABLE", "MEMBER_COLUMN", "DESCRIPTION_COLUMN" });
  }

  /** The log tables of DBMS_CUBE_LOG, by type (1 to 4). */
  private static final String[] LOG_TABLES =
    { "CUBE_OPERATIONS_LOG", "CUBE_REJECTED_RECORDS", "CUBE_DIMENSION_COMPILE", "CUBE_BUILD_LOG" };

  public static void install(Connection admin) throws SQLException
  {
    try (Statement s = admin.createStatement())
    {
      s.execute("CREATE ALIAS IF NOT EXISTS OLAPSYS.CUBE_CATALOG FOR 'oracle.jdbc.host.OlapCatalog.catalog'");
      s.execute("CREATE SCHEMA IF NOT EXISTS SYS");
      for (String view : VIEWS.keySet())
      {
        // OLAP_DIM_DATA_VALIDATION is the calling user's own.
        s.execute("CREATE OR REPLACE VIEW SYS." + view + " AS SELECT * FROM OLAPSYS.CUBE_CATALOG('" + view + "')" +
                  (view.startsWith("OLAP_") ? " WHERE OWNER = USER" : ""));
        // Oracle's ALL_ views show only the objects the current user may access, but these views
        // show the objects of every owner to PUBLIC.
        s.execute("GRANT SELECT ON SYS." + view + " TO PUBLIC");
      }
      s.execute("CREATE SCHEMA IF NOT EXISTS DBMS_CUBE");
      s.execute("CREATE ALIAS IF NOT EXISTS DBMS_CUBE.BUILD FOR 'oracle.jdbc.host.OlapCatalog.build'");
      s.execute("CREATE SCHEMA IF NOT EXISTS DBMS_SCHEDULER");
      s.execute("CREATE ALIAS IF NOT EXISTS DBMS_SCHEDULER.CREATE_JOB FOR 'oracle.jdbc.host.OlapCatalog.createJob'");
      s.execute("CREATE ALIAS IF NOT EXISTS DBMS_SCHEDULER.STOP_JOB FOR 'oracle.jdbc.host.OlapCatalog.stopJob'");
      // the jobs DBMS_SCHEDULER is given, and their runs
      s.execute("CREATE TABLE IF NOT EXISTS SYS.SCHEDULER_JOBS (OWNER VARCHAR(128), JOB_NAME VARCHAR(128), JOB_ACTION CLOB, " +
                "STATE VARCHAR(15), START_DATE TIMESTAMP WITH TIME ZONE, NEXT_RUN_DATE TIMESTAMP WITH TIME ZONE, " +
                "REPEAT_INTERVAL VARCHAR(4000), LAST_START_DATE TIMESTAMP WITH TIME ZONE, RUN_COUNT INT, FAILURE_COUNT INT, " +
                "SESSION_ID INT, PRIMARY KEY (OWNER, JOB_NAME))");
      s.execute("CREATE TABLE IF NOT EXISTS SYS.SCHEDULER_JOB_RUN_DETAILS (OWNER VARCHAR(128), JOB_NAME VARCHAR(128), " +
                "LOG_DATE TIMESTAMP WITH TIME ZONE, STATUS VARCHAR(30), \"ERROR#\" INT, RUN_DURATION INTERVAL DAY TO SECOND, " +
                "ADDITIONAL_INFO VARCHAR(4000))");
      s.execute("CREATE OR REPLACE VIEW SYS.ALL_SCHEDULER_JOBS AS SELECT OWNER, JOB_NAME, JOB_ACTION, STATE, START_DATE, " +
                "NEXT_RUN_DATE, REPEAT_INTERVAL, LAST_START_DATE, RUN_COUNT, FAILURE_COUNT FROM SYS.SCHEDULER_JOBS");
      // RUNNING_INSTANCE is fixed at 1 and CPU_USED is always null, where Oracle reports the
      // instance and the CPU time of the running job.
      s.execute("CREATE OR REPLACE VIEW SYS.ALL_SCHEDULER_RUNNING_JOBS AS SELECT OWNER, JOB_NAME, SESSION_ID, " +
                "1 RUNNING_INSTANCE, CURRENT_TIMESTAMP - LAST_START_DATE ELAPSED_TIME, CAST(NULL AS INTERVAL DAY TO SECOND) CPU_USED " +
                "FROM SYS.SCHEDULER_JOBS WHERE STATE = 'RUNNING'");
      s.execute("CREATE OR REPLACE VIEW SYS.ALL_SCHEDULER_JOB_RUN_DETAILS AS SELECT * FROM SYS.SCHEDULER_JOB_RUN_DETAILS");
      for (String view : new String[] { "ALL_SCHEDULER_JOBS", "ALL_SCHEDULER_RUNNING_JOBS", "ALL_SCHEDULER_JOB_RUN_DETAILS" })
        s.execute("GRANT SELECT ON SYS." + view + " TO PUBLIC");
      s.execute("CREATE SCHEMA IF NOT EXISTS DBMS_CUBE_LOG");
      String[] constants = { "TYPE_OPERATIONS", "1", "TYPE_REJECTED_RECORDS", "2", "TYPE_DIMENSION_COMPILE", "3",
        "TYPE_BUILD", "4", "TARGET_TABLE", "1", "TARGET_TRACE", "2", "TARGET_FILE", "3", "LEVEL_LOWEST", "1",
        "LEVEL_LOW", "2", "LEVEL_MEDIUM", "3", "LEVEL_HIGH", "4", "LEVEL_HIGHEST", "5" };
      for (int i = 0; i < constants.length; i += 2)
        s.execute("CREATE CONSTANT IF NOT EXISTS DBMS_CUBE_LOG." + constants[i] + " VALUE " + constants[i + 1]);
      for (String f : new String[] { "TABLE_CREATE", "DEFAULT_NAME", "ENABLE", "DISABLE", "SET_PARAMETER" })
        s.execute("CREATE ALIAS IF NOT EXISTS DBMS_CUBE_LOG." + f + " FOR 'oracle.jdbc.host.OlapCatalog." +
                  f.toLowerCase().replace("_c", "C").replace("_n", "N").replace("_p", "P") + "'");
    }
  }

  // ---- the catalog views --------------------------------------------------------------------

  /** The rows of one catalog view, from the metadata kept. */
  public static ResultSet catalog(Connection c, String view) throws SQLException
  {
    SimpleResultSet rs = new SimpleResultSet();
    String[] columns = VIEWS.get(view);
    for (String column : columns)
      rs.addColumn(column, column.matches("ORDER_NUM|DEPTH|DATA_LENGTH|DATA_PRECISION|DATA_SCALE")
                           ? Types.INTEGER : Types.VARCHAR, 0, 0);
    if (c.getMetaData().getURL().startsWith("jdbc:columnlist:"))
      return rs;
    List<String> owners = OlapiServer.strings(c, "SELECT OWNER FROM OLAPSYS.OLAPI_OBJECTS ORDER BY SEQ");
    List<String> xmls = OlapiServer.strings(c, "SELECT XML FROM OLAPSYS.OLAPI_OBJECTS ORDER BY SEQ");
    for (int i = 0; i < xmls.size(); i++)
      rows(view, owners.get(i), OlapiServer.parse(xmls.get(i)).getDocumentElement(), rs);
    return rs;
  }

  private static void rows(String view, String owner, Element e, SimpleResultSet rs)
  {
    String kind = e.getTagName();
    String name = e.getAttribute("Name");
    boolean dimension = "StandardDimension".equals(kind) || "TimeDimension".equals(kind);
    boolean cube = "Cube".equals(kind);
    String aw = null;
    for (Element org : objects(e, "Organization"))
      for (Element ref : OlapiServer.children(org, "AW"))
        aw = last(ref.getAttribute("ID"));
    String viewName = e.hasAttribute("ETViewName") ? e.getAttribute("ETViewName") : null;
    switch (view)
    {
      case "ALL_CUBES":
        if (cube)
          rs.addRow(owner, name, aw, description(e), "COMPRESSED", null, null, null);
        break;
      case "ALL_CUBE_DIMENSIONS":
        if (dimension)
          rs.addRow(owner, name, "TimeDimension".equals(kind) ? "TIME" : "STANDARD", aw, description(e),
                    ref(e, "DefaultHierarchy"));
        break;
      case "ALL_CUBE_ATTRIBUTES":
        if (dimension)
          for (Element a : objects(e, "Attribute"))
          {
            String type = a.getAttribute("SQLDataType");
            Matcher m = Pattern.compile("(\\w+)(?:\\((\\d+)(?:,\\s*(\\d+))?\\))?").matcher(type);
            boolean typed = m.lookingAt();
            boolean text = typed && m.group(1).contains("CHAR");
            String role = a.getAttribute("Name").equals(ref(e, "ValueDescriptionAttribute")) ? "LONG_DESCRIPTION"
                          : a.getAttribute("Name").equals(ref(e, "ShortValueDescriptionAttribute")) ? "SHORT_DESCRIPTION" : null;
            rs.addRow(owner, name, a.getAttribute("Name"), role, description(a), typed ? m.group(1) : null,
                      typed && text ? number(m.group(2)) : null, typed && !text ? number(m.group(2)) : null,
                      typed ? number(m.group(3)) : null);
          }
        break;
      case "ALL_CUBE_ATTR_VISIBILITY":
        if (dimension)
        {
          for (Element a : objects(e, "Attribute"))
            if ("true".equals(a.getAttribute("IsVisibleForAll")))
              rs.addRow(owner, name, a.getAttribute("Name"), null, null, "DIMENSION", "DIMENSION");
          for (Element level : objects(e, "DimensionLevel"))
            for (Element visible : OlapiServer.children(level, "VisibleAttribute"))
              rs.addRow(owner, name, last(visible.getAttribute("ID")), null, level.getAttribute("Name"), "DIMENSION", "DIM_LEVEL");
          for (Element h : objects(e, "Hierarchy"))
            for (Element visible : OlapiServer.children(h, "VisibleAttribute"))
              rs.addRow(owner, name, last(visible.getAttribute("ID")), h.getAttribute("Name"), null, "DIMENSION", "HIERARCHY");
        }
        break;
      case "ALL_CUBE_DIM_LEVELS":
        if (dimension)
          for (Element level : objects(e, "DimensionLevel"))
            rs.addRow(owner, name, level.getAttribute("Name"), description(level));
        break;
      case "ALL_CUBE_DIM_MODELS":
        if (dimension)
          for (Element m : objects(e, "Model"))
            rs.addRow(owner, name, m.getAttribute("Name"), description(m));
        break;
      case "ALL_CUBE_HIERARCHIES":
        if (dimension)
          for (Element h : objects(e, "Hierarchy"))
            rs.addRow(owner, name, h.getAttribute("Name"), "LevelHierarchy".equals(h.getTagName()) ? "LEVEL" : "VALUE",
                      description(h));
        break;
      case "ALL_CUBE_HIER_LEVELS":
        if (dimension)
          for (Element h : objects(e, "Hierarchy"))
          {
            int order = 0;
            for (Element hl : objects(h, "HierarchyLevel"))
              rs.addRow(owner, name, h.getAttribute("Name"), hl.getAttribute("Name"), order++, description(hl));
          }
        break;
      case "ALL_CUBE_DIM_VIEWS":
        if (dimension && null != viewName)
          rs.addRow(owner, name, viewName);
        break;
      case "ALL_CUBE_HIER_VIEWS":
        // A hierarchy is shown through the view of its dimension.
        if (dimension && null != viewName)
          for (Element h : objects(e, "Hierarchy"))
            rs.addRow(owner, name, h.getAttribute("Name"), viewName);
        break;
      case "ALL_CUBE_DIM_VIEW_COLUMNS":
        if (dimension && null != viewName)
          for (String[] column : viewColumns(e))
            rs.addRow(owner, name, viewName, column[0], column[1]);
        break;
      case "ALL_CUBE_HIER_VIEW_COLUMNS":
        if (dimension && null != viewName)
          for (Element h : objects(e, "Hierarchy"))
            for (String[] column : viewColumns(e))
              rs.addRow(owner, name, h.getAttribute("Name"), viewName, column[0],
                        "DIM_ORDER".equals(column[1]) ? "HIER_ORDER" : column[1]);
        break;
      case "ALL_CUBE_DIMENSIONALITY":
        if (cube)
        {
          int order = 0;
          for (Element d : objects(e, "Dimensionality"))
            rs.addRow(owner, name, last(ref(d, "Dimension")), order++);
        }
        break;
      case "ALL_CUBE_MEASURES":
        if (cube)
          for (Element m : objects(e, "Measure"))
          {
            Matcher t = Pattern.compile("(\\w+)(?:\\((\\d+)(?:,\\s*(\\d+))?\\))?").matcher(m.getAttribute("SQLDataType"));
            boolean typed = t.lookingAt();
            rs.addRow(owner, name, m.getAttribute("Name"), "DerivedMeasure".equals(m.getTagName()) ? "DERIVED" : "BASE",
                      description(m), typed ? t.group(1) : "NUMBER", null, typed ? number(t.group(2)) : null,
                      typed ? number(t.group(3)) : null);
          }
        break;
      case "ALL_CUBE_VIEWS":
        if (cube && null != viewName)
          rs.addRow(owner, name, viewName);
        break;
      case "ALL_CUBE_BUILD_PROCESSES":
        if ("NamedBuildProcess".equals(kind))
          rs.addRow(owner, name, description(e));
        break;
      case "ALL_MEASURE_FOLDERS":
        if ("OrganizationalSchema".equals(kind))
          rs.addRow(owner, name, description(e));
        break;
      case "OLAP_DIM_DATA_VALIDATION":
        if (dimension)
          validationRows(owner, e, rs);
        break;
      default:
        break;
    }
  }

  /** The columns of a dimension's view and their types. */
  private static List<String[]> viewColumns(Element dimension)
  {
    List<String[]> columns = new ArrayList<String[]>();
    columns.add(new String[] { "DIM_KEY", "KEY" });
    columns.add(new String[] { "LEVEL_NAME", "LEVEL_NAME" });
    columns.add(new String[] { "PARENT", "PARENT" });
    columns.add(new String[] { "DEPTH", "DEPTH" });
    columns.add(new String[] { "DIM_ORDER", "DIM_ORDER" });
    for (Element a : objects(dimension, "Attribute"))
      columns.add(new String[] { a.getAttribute("Name"), "ATTRIBUTE" });
    return columns;
  }

  /**
   * A row per level of each level hierarchy, from the top, with the table and columns that the
   * level's key and long description are mapped to (OWNER.TABLE.COLUMN expressions).
   */
  private static void validationRows(String owner, Element dim, SimpleResultSet rs)
  {
    Map<String, Element> levels = new LinkedHashMap<String, Element>();
    for (Element level : objects(dim, "DimensionLevel"))
      levels.put(level.getAttribute("ID"), level);
    String description = ref(dim, "ValueDescriptionAttribute");
    for (Element h : objects(dim, "Hierarchy"))
    {
      int depth = 0;
      for (Element hl : objects(h, "HierarchyLevel"))
      {
        depth++;
        Element level = levels.get(OlapiServer.children(hl, "DimensionLevel").isEmpty() ? ""
                                   : OlapiServer.children(hl, "DimensionLevel").get(0).getAttribute("ID"));
        Element map = (null == level || objects(level, "MemberListMap").isEmpty()) ? null
                      : objects(level, "MemberListMap").get(0);
        String[] key = column(null == map ? "" : map.getAttribute("KeyExpression"));
        String descriptionColumn = null;
        if (null != map)
          for (Element am : objects(map, "AttributeMap"))
            if (last(ref(am, "Attribute")).equals(description))
              descriptionColumn = column(am.getAttribute("Expression"))[2];
        rs.addRow(owner, dim.getAttribute("Name"), h.getAttribute("Name"), hl.getAttribute("Name"), depth,
                  key[0], key[1], key[2], descriptionColumn);
      }
    }
  }

  /** OWNER, TABLE and COLUMN of an expression OWNER.TABLE.COLUMN; nulls for any other. */
  private static String[] column(String expression)
  {
    String[] parts = expression.replace("\"", "").split("\\.");
    return (3 == parts.length) ? parts : new String[3];
  }

  private static List<Element> objects(Element e, String property)
  {
    List<Element> result = new ArrayList<Element>();
    for (Element p : OlapiServer.children(e, property))
      result.addAll(OlapiServer.children(p, null));
    return result;
  }

  /** The name (last ID component) of the object a reference element of the property names, or null. */
  private static String ref(Element e, String property)
  {
    List<Element> refs = OlapiServer.children(e, property);
    return refs.isEmpty() ? null : last(refs.get(0).getAttribute("ID"));
  }

  private static String last(String id)
  {
    return (null == id) ? null : id.substring(id.lastIndexOf('.') + 1);
  }

  /** The long description of the object, else its short one, else its name. */
  private static String description(Element e)
  {
    String found = null;
    for (Element d : objects(e, "Description"))
    {
      String type = ref(d, "DescriptionType");
      if ("LONG_DESCRIPTION".equals(type) || (null == found && "SHORT_DESCRIPTION".equals(type)))
        found = d.getAttribute("Value");
    }
    return (null == found) ? e.getAttribute("Name") : found;
  }

  private static Integer number(String s)
  {
    return (null == s) ? null : Integer.valueOf(s);
  }

  // ---- builds as SQL ------------------------------------------------------------------------

  public static void build(Connection c, String script) throws SQLException
  {
    build(c, script, null, null, null, null, null, null, null, null);
  }

  public static void build(Connection c, String script, String method, Boolean refreshAfterErrors,
                           Integer parallelism, Boolean atomicRefresh, Boolean automaticOrder,
                           Boolean addDimensions) throws SQLException
  {
    build(c, script, method, refreshAfterErrors, parallelism, atomicRefresh, automaticOrder, addDimensions, null, null);
  }

  public static void build(Connection c, String script, String method, Boolean refreshAfterErrors,
                           Integer parallelism, Boolean atomicRefresh, Boolean automaticOrder,
                           Boolean addDimensions, String schedulerJob) throws SQLException
  {
    build(c, script, method, refreshAfterErrors, parallelism, atomicRefresh, automaticOrder, addDimensions, schedulerJob, null);
  }

  /**
   * DBMS_CUBE.BUILD: the script (the items of a BUILD, without the keyword) loads as the OLAP
   * API's BuildProcess does, under the given build ID or a new one.
   */
  public static void build(Connection c, String script, String method, Boolean refreshAfterErrors,
                           Integer parallelism, Boolean atomicRefresh, Boolean automaticOrder,
                           Boolean addDimensions, String schedulerJob, Integer buildID) throws SQLException
  {
    // Only the script, the build ID and the scheduler job reach the build; method, refresh after
    // errors, parallelism, atomic refresh, automatic order and add dimensions are ignored, where
    // Oracle's DBMS_CUBE.BUILD honours them.
    int id = (null != buildID) ? buildID.intValue() : OlapiServer.newBuild(c, OlapiServer.user(c), null, script);
    OlapiServer.runBuild(c, "BUILD " + script, id, schedulerJob);
  }

  /**
   * DBMS_SCHEDULER.STOP_JOB: a running job of the caller is kept as STOPPED, and committed, as the
   * scheduler's procedures commit; any other is refused.
   */
  public static void stopJob(Connection c, String jobName) throws SQLException
  {
    // Only the state row changes and nothing interrupts a build; Oracle's STOP_JOB also accepts a
    // comma-separated list of jobs and a force flag, while here jobName is taken as one name.
    if (0 == OlapiServer.update(c, "UPDATE SYS.SCHEDULER_JOBS SET STATE = 'STOPPED' WHERE OWNER = ? AND JOB_NAME = ? " +
                                "AND STATE = 'RUNNING'", OlapiServer.user(c), jobName))
      throw new SQLException("ORA-27366: job \"" + jobName + "\" is not running", "72000", 27366);
    c.commit();
  }

  /**
   * DBMS_SCHEDULER.CREATE_JOB: a PL/SQL block job runs at once in the calling session; the stand-in
   * runs the DBMS_CUBE.BUILD calls of the block (the only jobs the program makes) and refuses any
   * other job. The job is kept for ALL_SCHEDULER_JOBS (dropped after its run unless autoDrop is
   * false) and its run for ALL_SCHEDULER_JOB_RUN_DETAILS; a disabled job, or one whose start date
   * lies ahead, is kept DISABLED or SCHEDULED and not run, as no scheduler runs jobs later here.
   */
  public static void createJob(Connection c, String jobName, String jobType, String action, Integer arguments,
                               java.time.OffsetDateTime startDate, String repeatInterval, Object endDate, String jobClass,
                               Boolean enabled, Boolean autoDrop, String comments) throws SQLException
  {
    Matcher m = Pattern.compile("(?is)DBMS_CUBE\\.BUILD\\s*\\(\\s*'((?:[^']|'')*)'((?:\\s*,\\s*(?:'(?:[^']|'')*'|[^,)]+))*)\\s*\\)")
                       .matcher(String.valueOf(action));
    if (!"plsql_block".equalsIgnoreCase(jobType) || !m.find())
      throw new SQLException("ORA-27475: unknown job action of job " + jobName, "72000", 27475);
    String owner = OlapiServer.user(c);
    // a job that is disabled or starts later stays as it is: no scheduler runs it here afterwards
    String state = Boolean.FALSE.equals(enabled) ? "DISABLED"
                   : null != startDate && startDate.toInstant().isAfter(java.time.Instant.now()) ? "SCHEDULED" : "RUNNING";
    // endDate, jobClass, comments and arguments are not stored, and repeatInterval is kept but
    // never runs the job again, so a job runs at most once, unlike Oracle, which reruns a job on
    // its repeat interval.
    OlapiServer.update(c, "INSERT INTO SYS.SCHEDULER_JOBS VALUES (?, ?, ?, ?, ?, ?, ?, " +
                       ("RUNNING".equals(state) ? "CURRENT_TIMESTAMP" : "NULL") + ", 0, 0, SESSION_ID())",
                       owner, jobName, action, state, startDate, startDate, repeatInterval);
    c.commit(); // the scheduler's procedures commit, the job and (below) its run
    if (!"RUNNING".equals(state))
      return;
    SQLException failure = null;
    try
    {
      do
      {
        List<String> args = new ArrayList<String>();
        Matcher a = Pattern.compile("'((?:[^']|'')*)'|([^,\\s]+)").matcher(m.group(2));
        while (a.find())
          args.add(null != a.group(1) ? a.group(1).replace("''", "'") : "null".equalsIgnoreCase(a.group(2)) ? null : a.group(2));
        String script = m.group(1).replace("''", "'");
        Integer buildID = args.size() > 7 && null != args.get(7) ? Integer.valueOf(args.get(7)) : null;
        build(c, script, args.isEmpty() ? null : args.get(0), null, null, null, null, null,
              args.size() > 6 ? args.get(6) : jobName, buildID);
      }
      while (m.find());
    }
    catch (SQLException e)
    {
      failure = e;
    }
    String status = null == failure ? "SUCCEEDED" : "FAILED";
    OlapiServer.update(c, "INSERT INTO SYS.SCHEDULER_JOB_RUN_DETAILS SELECT OWNER, JOB_NAME, CURRENT_TIMESTAMP, ?, ?, " +
                       "CURRENT_TIMESTAMP - LAST_START_DATE, ? FROM SYS.SCHEDULER_JOBS WHERE OWNER = ? AND JOB_NAME = ?",
                       status, null == failure ? 0 : failure.getErrorCode(), null == failure ? null : failure.getMessage(),
                       owner, jobName);
    OlapiServer.update(c, "UPDATE SYS.SCHEDULER_JOBS SET STATE = ?, RUN_COUNT = 1, FAILURE_COUNT = ? WHERE OWNER = ? AND JOB_NAME = ?",
                       status, null == failure ? 0 : 1, owner, jobName);
    if (!Boolean.FALSE.equals(autoDrop))
      OlapiServer.update(c, "DELETE FROM SYS.SCHEDULER_JOBS WHERE OWNER = ? AND JOB_NAME = ?", owner, jobName);
    c.commit();
    // The build's error is rethrown to the caller of CREATE_JOB; in Oracle the job runs in its own
    // scheduler session, so its failure shows only in the scheduler views and not in the creating
    // call.
    if (null != failure)
      throw failure;
  }

  // ---- DBMS_CUBE_LOG ------------------------------------------------------------------------

  /** The name of the log table of the type (1 operations, 2 rejected records, 3 dimension compile, 4 build). */
  public static String defaultName(Connection c, Integer type)
  {
    int t = (null == type || type < 1 || type > 4) ? 1 : type.intValue();
    return LOG_TABLES[t - 1];
  }

  /** Makes the user's log table of the type, and for the build log the build ID sequence. */
  public static void tableCreate(Connection c, Integer type) throws SQLException
  {
    // The table always takes the default name, as no table-name argument is accepted, unlike
    // Oracle's TABLE_CREATE, which takes the name as an optional second argument.
    String table = OlapiServer.q(OlapiServer.user(c)) + "." + defaultName(c, type);
    try (Statement s = c.createStatement())
    {
      if (null != type && 4 == type.intValue())
      {
        s.execute("CREATE TABLE IF NOT EXISTS " + table + " (BUILD_ID NUMBER, SLAVE_NUMBER NUMBER, STATUS VARCHAR2(10), " +
                  "COMMAND VARCHAR2(25), BUILD_OBJECT VARCHAR2(30), BUILD_OBJECT_TYPE VARCHAR2(10), OUTPUT CLOB, " +
                  "AW VARCHAR2(30), OWNER VARCHAR2(30), PARTITION VARCHAR2(50), SCHEDULER_JOB VARCHAR2(100), " +
                  "TIME TIMESTAMP(6), BUILD_SCRIPT CLOB, BUILD_TYPE VARCHAR2(22), COMMAND_DEPTH NUMBER(2), " +
                  "BUILD_SUB_OBJECT VARCHAR2(30), REFRESH_METHOD VARCHAR2(1), SEQ_NUMBER NUMBER, " +
                  "COMMAND_NUMBER NUMBER, IN_BRANCH NUMBER(1))");
        s.execute("CREATE SEQUENCE IF NOT EXISTS " + OlapiServer.q(OlapiServer.user(c)) + ".CUBE_BUILD_ID");
      }
      else
        s.execute("CREATE TABLE IF NOT EXISTS " + table + " (INST_ID NUMBER, SID NUMBER, SEQ_NUMBER NUMBER, " +
                  "TIME TIMESTAMP(6), LOG_LEVEL VARCHAR2(10), RECORD_TYPE VARCHAR2(100), OBJECT_NAME VARCHAR2(128), " +
                  "MESSAGE CLOB)");
    }
  }

  /** Logging to the log tables is always on: enabling, disabling and the parameters change nothing. */
  public static void enable(Connection c, Integer type, Integer target, Integer level)
  {
  }

  public static void disable(Connection c, Integer type, Integer target)
  {
  }

  public static void setParameter(Connection c, Integer type, Integer parameter, Integer value)
  {
  }
}
