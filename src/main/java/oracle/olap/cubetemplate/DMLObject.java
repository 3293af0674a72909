/*
 * Wraps one named object in a workspace and runs OLAP DML statements about it through
 * DatabaseUtils. Each statement is a format template looked up by id in the shared static Queries,
 * loaded from olapdml.xml when an instance is built while it is still null, and filled with the
 * workspace and object name. The boolean checks read a single value from the first row of a SQL
 * query. The create, drop, compile and fetch calls run DML and return its text output. DMLTemplate
 * uses the package-private ids and runDML to attach, update and detach workspaces around object
 * creation.
 */
package oracle.olap.cubetemplate;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.olap.app.JavaXMLBind;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.app.table.Queries;

public class DMLObject
{
	public static final String OLAP_DML_TYPE_DIMENSION = "DIMENSION";
	public static final String OLAP_DML_TYPE_COMPOSITE = "COMPOSITE";
	public static final String OLAP_DML_TYPE_PARTITION = "PARTITION";

	/**
	 * Shared by every instance and by the static helpers. It stays null until loaded, and getQuery
	 * depends on it to resolve every statement id.
	 */
	private static Queries queries;
	private static final String XMLFILE = "olapdml.xml";
	/**
	 * Statement ids are keys into queries, not SQL text. The package-private ones are also passed
	 * to runDML from other classes in this package.
	 */
	static final String SHOW_OBJLIST = "SHOW_OBJLIST";
	private static final String SHOW_OBJR = "SHOW_OBJR";
	private static final String SHOW_OBJ = "SHOW_OBJ";
	private static final String LOCK_DFN = "LOCK_DFN";
	private static final String IS_INACCESSIBLE = "IS_INACCESSIBLE";
	private static final String DML_EXISTS = "DML_EXISTS";
	private static final String OBJ_TYPE = "OBJ_TYPE";
	private static final String FULLDSC = "FULLDSC";
	private static final String COMPILE = "COMPILE";
	private static final String DELETE = "DELETE";
	private static final String DML_OBJ_LIST = "DML_OBJECT_LIST";
	static final String ATTACH_AW = "ATTACH_AW";
	static final String DETACH_AW = "DETACH_AW";
	static final String UPDATE_AW = "UPDATE_AW";

	private final Connection conn;
	private final String workspace;
	private final String name;
	/**
	 * Holds the DML text that create runs as-is. It is null for objects built from a name only,
	 * such as those returned by getDependencies.
	 */
	private String definition;


	public DMLObject(Connection conn, String workspace, String longTypeObjectName)
	{
		this(conn, workspace, longTypeObjectName, null);
	}

	public DMLObject(Connection conn, String workspace, String longTypeObjectName, String definition)
	{
		this.conn = conn;
		this.workspace = workspace;
		this.name = longTypeObjectName;
		this.definition = definition;

		// The load runs only on the first construction while queries is null. If it throws, the
		// exception is dropped and queries stays null, so the next construction tries again.
		if (null == queries)
			try
			{
				JavaXMLBind.BindToJavaStr(JavaXMLBind.LoadDocument(getClass(), XMLFILE), "oracle.olap.app.table",
						this);
			}
			catch (Exception e)
			{
			}
	}

	/**
	 * Reads the first column of the first row, trims it, and compares it case-insensitively with
	 * the four types that have a compile step. The query must return at least one row.
	 */
	public boolean isCompilable() throws SQLException, IOException
	{
		String sql = "";

		sql = String.format(getQuery(OBJ_TYPE), workspace, name);
		List<?> rs = DatabaseUtils.ExecuteSQL(conn, sql);

		List<?> row = (List<?>) rs.get(0);
		String objType = ((String) row.get(0)).trim();

		return (objType.equalsIgnoreCase("PROGRAM") || objType.equalsIgnoreCase("MODEL")
				|| objType.equalsIgnoreCase("AGGMAP") || objType.equalsIgnoreCase("FORMULA"));
	}

	/**
	 * The query must return one row. Only the string "1" counts as true, and any other value gives
	 * false; isInaccessible and isExists below follow the same rule.
	 */
	public boolean isLockDfn() throws SQLException, IOException
	{
		String sql = String.format(getQuery(LOCK_DFN), workspace, name);
		List<?> result = DatabaseUtils.ExecuteSQL(conn, sql);
		return ((String) ((List<?>) result.get(0)).get(0)).equalsIgnoreCase("1");
	}

	public boolean isInaccessible() throws SQLException, IOException
	{
		String sql = String.format(getQuery(IS_INACCESSIBLE), workspace, name);
		List<?> result = DatabaseUtils.ExecuteSQL(conn, sql);
		return ((String) ((List<?>) result.get(0)).get(0)).equalsIgnoreCase("1");
	}

	public boolean isExists() throws SQLException, IOException
	{
		String sql = String.format(getQuery(DML_EXISTS), workspace, name);
		List<?> result = DatabaseUtils.ExecuteSQL(conn, sql);
		return ((String) ((List<?>) result.get(0)).get(0)).equalsIgnoreCase("1");
	}

	/**
	 * The reverse flag picks SHOW_OBJR instead of SHOW_OBJ. Each line of the reply becomes a
	 * DMLObject on the same connection and workspace with no definition, and lines reading "NA"
	 * are skipped.
	 */
	public List<DMLObject> getDependencies(boolean reverse) throws SQLException,
			IOException
	{
		List<DMLObject> childDeps = new ArrayList<DMLObject>();
		String sql = "";
		String sqlReply = "";
		try
		{
			if (reverse)
				sql = String.format(getQuery(SHOW_OBJR), workspace, name);
			else
				sql = String.format(getQuery(SHOW_OBJ), workspace, name);

			sqlReply = DatabaseUtils.ExecuteSPL(conn, sql);
			String[] ords = sqlReply.split("\n");

			for (int i = 0; i < ords.length; i++)
				if (!ords[i].equalsIgnoreCase("NA"))
					childDeps.add(new DMLObject(conn, workspace, ords[i]));
		}
		catch (SQLException e)
		{
			// Only error code 34492 is swallowed. It returns the list gathered so far, which is
			// empty when the statement itself fails; every other SQL error propagates.
			if (e.getErrorCode() != 34492)
				throw e;
		}
		catch (IOException e)
		{
			throw e;
		}
		return childDeps;
	}

	/**
	 * Runs the stored definition text directly as DML, so a definition must have been supplied or
	 * set first.
	 */
	public String create() throws SQLException, IOException
	{
		return DatabaseUtils.ExecuteSPL(conn, definition);
	}

	public String drop() throws SQLException, IOException
	{
		return runDML(conn, DELETE, workspace, name);
	}

	public String compile() throws SQLException, IOException
	{
		return runDML(conn, COMPILE, workspace, name);
	}

	public String fetchDefinition() throws SQLException, IOException
	{
		return runDML(conn, FULLDSC, workspace, name);
	}

	public String getWorkspace()
	{
		return workspace;
	}

	public String getName()
	{
		return name;
	}

	public void setDefinition(String definition)
	{
		this.definition= definition;
	}

	public String getDefinition()
	{
		return definition;
	}

	/**
	 * Names and workspaces match ignoring case. Definitions are compared only when both are
	 * non-null, so a name-only object equals any definition-bearing object with the same name and
	 * workspace. A String argument is matched against the name alone.
	 */
	public boolean equals(Object obj)
	{
		if (obj instanceof DMLObject)
		{
			DMLObject that = (DMLObject) obj;
			return (name == that.name || name != null && name.equalsIgnoreCase(that.name))
					&& (workspace == that.workspace || workspace != null
					&& workspace.equalsIgnoreCase(that.workspace))
					&& (definition == null || that.definition == null
					|| definition == that.definition || definition != null
					&& definition.equals(that.definition));
		}
		else if (obj instanceof String)
			return (name == obj || name != null && name.equalsIgnoreCase((String) obj));
		else
			return false;

	}

	/**
	 * Parameters fill the template's format specifiers in order, for example (workspace, name) for
	 * most ids, or just the workspace for ATTACH_AW.
	 */
	static String runDML(Connection conn, String sqlId, Object... parameters)
			throws SQLException, IOException
	{
		String sql = String.format(getQuery(sqlId), parameters);
		return DatabaseUtils.ExecuteSPL(conn, sql);
	}

	public String getWorkspaceObjects() throws SQLException, IOException
	{
		return runDML(conn, DML_OBJ_LIST, workspace);
	}

	public void addQueries(Queries queries)
	{
		DMLObject.queries = queries;
	}

	/**
	 * Building a throwaway instance triggers the same static load the constructor performs when
	 * queries is still null.
	 */
	private static String getQuery(String id)
	{
		if (null == queries)
			new DMLObject(null, null, null, null);
		return queries.getSQL(id);
	}
}
