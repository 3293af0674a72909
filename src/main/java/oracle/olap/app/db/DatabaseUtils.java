package oracle.olap.app.db;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The JDBC calls the application shares: queries returned as lists of rows of strings or handed
 * row by row to a callback, stored procedures, OLAP DML commands and the catalog of a schema.
 * Values are always bound as parameters.
 */
public class DatabaseUtils {

    /** The OLAP DML interpreter of the database: the command goes in, its output comes back. */
    private static final String INTERP_SQL = "begin ? := dbms_aw.interp(?); end;";

    /**
     * A colon and the word characters after it, such as :schema; group 1 is the bind name.
     */
    private static final Pattern NAMED_BIND = Pattern.compile(":(\\w+)");

    private DatabaseUtils() {
    }

    public static Connection GetConnection(String url, String user, String password) throws SQLException {
        return DriverManager.getConnection(url, user, password);
    }

    /**
     * Runs the SQL with the values bound by position. A query gives its rows, each a list of the
     * column values as strings (null stays null); any other statement gives an empty list.
     */
    public static List ExecuteSQL(Connection conn, String sql, Object... values) throws SQLException {
        // The statement is closed in finally, also when binding or running throws.
        PreparedStatement stmt = conn.prepareStatement(sql);
        try {
            bind(stmt, values);
            return readRows(stmt);
        } finally {
            stmt.close();
        }
    }

    /**
     * Runs the SQL with its :name binds taken from the map, in the order they stand.
     */
    public static List ExecuteSQL(Connection conn, String sql, Map<String, Object> vars) throws SQLException {
        // A name that stands twice is bound twice, once per place, and a name missing from the map
        // binds as null. Example: "a = :x and b = :x" becomes "a = ? and b = ?" with the value of
        // x bound twice.
        List<Object> values = new ArrayList<Object>();
        Matcher m = NAMED_BIND.matcher(sql);
        StringBuffer positional = new StringBuffer();
        while (m.find()) {
            values.add(vars.get(m.group(1)));
            // appendReplacement copies the text between binds; "?" has no $ or backslash, so it
            // needs no quoting.
            m.appendReplacement(positional, "?");
        }
        m.appendTail(positional);
        return ExecuteSQL(conn, positional.toString(), values.toArray());
    }

    public static void ExecuteSQL(Connection conn, String sql, RowSetCallBack callback) throws SQLException {
        // No metadata callback and no bind values.
        ExecuteSQL(conn, sql, callback, null, null);
    }

    /**
     * Runs the query, hands its column description to the metadata callback (if any) and then
     * each row to the row callback; a query without rows calls the row callback once with null.
     */
    public static void ExecuteSQL(Connection conn, String sql, RowSetCallBack callback,
                                  RowSetMetadataCallback metadataCallback, Object[] values) throws SQLException {
        PreparedStatement stmt = conn.prepareStatement(sql);
        try {
            bind(stmt, values);
            ResultSet rs = stmt.executeQuery();
            try {
                // The metadata callback runs before any row is delivered.
                if (metadataCallback != null)
                    metadataCallback.processRowSetMetadata(rs.getMetaData());
                // Tracks whether a row came, so that an empty result still reaches the callback
                // once, with null.
                boolean any = false;
                while (rs.next()) {
                    any = true;
                    callback.processRowSet(rs);
                }
                if (!any)
                    callback.processRowSet(null);
            } finally {
                // The result set is closed before its statement.
                rs.close();
            }
        } finally {
            stmt.close();
        }
    }

    /**
     * The SQL with each ? replaced by its value, for the log.
     */
    public static String GetSQL(String sql, Object[] values) {
        // With no values the SQL comes back unchanged.
        if (values == null)
            return sql;
        StringBuilder sb = new StringBuilder();
        int next = 0;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            // A ? past the last value stays as it is, and values beyond the last ? are ignored.
            // Example: "a=? and b=?" with {"x", 5} gives "a='x' and b=5".
            if (c == '?' && next < values.length) {
                Object v = values[next++];
                sb.append(v instanceof String ? "'" + v + "'" : String.valueOf(v));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static void ExecuteStoredProc(Connection conn, String procName, List params) throws SQLException, IOException {
        // A null list calls the procedure with no arguments.
        ExecuteStoredProc(conn, procName, params == null ? new Object[0] : params.toArray());
    }

    /**
     * Calls the stored procedure with the values as its arguments.
     */
    public static void ExecuteStoredProc(Connection conn, String procName, Object[] params) throws SQLException {
        // The JDBC call escape with one ? per value: two values give "{call p(?,?)}", none gives
        // "{call p()}".
        StringBuilder call = new StringBuilder("{call ").append(procName).append('(');
        for (int i = 0; i < params.length; i++)
            call.append(i == 0 ? "?" : ",?");
        call.append(")}");
        CallableStatement stmt = conn.prepareCall(call.toString());
        try {
            bind(stmt, params);
            stmt.execute();
        } finally {
            stmt.close();
        }
    }

    /**
     * Runs an OLAP DML command in the session and returns what it printed.
     */
    public static String ExecuteSPL(Connection conn, String command) throws SQLException, IOException {
        CallableStatement stmt = conn.prepareCall(INTERP_SQL);
        try {
            // Parameter 1 is the function's result, read back as a CLOB; parameter 2 is the
            // command.
            stmt.registerOutParameter(1, Types.CLOB);
            stmt.setString(2, command);
            stmt.execute();
            Clob out = stmt.getClob(1);
            // A null result gives an empty string.
            if (out == null)
                return "";
            // CLOB positions start at 1; the int cast limits the text to Integer.MAX_VALUE
            // characters.
            return out.getSubString(1, (int) out.length());
        } finally {
            stmt.close();
        }
    }

    public static List<String> GetSchemas(Connection conn) throws SQLException {
        return column(conn.getMetaData().getSchemas(), "TABLE_SCHEM");
    }

    public static List<String> GetTables(Connection conn, String schema) throws SQLException {
        // A null catalog leaves the catalog out of the search, and only the type TABLE is listed,
        // so views are not included.
        return column(conn.getMetaData().getTables(null, schema, "%", new String[] {"TABLE"}), "TABLE_NAME");
    }

    public static List<String> GetViews(Connection conn, String schema) throws SQLException {
        return column(conn.getMetaData().getTables(null, schema, "%", new String[] {"VIEW"}), "TABLE_NAME");
    }

    public static List<String> GetTableColumns(Connection conn, String schema, String table) throws SQLException {
        DatabaseMetaData md = conn.getMetaData();
        return column(md.getColumns(null, schema, table, "%"), "COLUMN_NAME");
    }

    /**
     * Reads one named column from every row and closes the result set, also when reading fails.
     */
    private static List<String> column(ResultSet rs, String name) throws SQLException {
        List<String> list = new ArrayList<String>();
        try {
            while (rs.next())
                list.add(rs.getString(name));
        } finally {
            rs.close();
        }
        return list;
    }

    private static void bind(PreparedStatement stmt, Object[] values) throws SQLException {
        if (values == null)
            return;
        for (int i = 0; i < values.length; i++) {
            // Null is bound as a VARCHAR NULL, since setObject gets no type from a null value.
            if (values[i] == null)
                stmt.setNull(i + 1, Types.VARCHAR);
            else
                stmt.setObject(i + 1, values[i]);
        }
    }

    private static List<List<String>> readRows(PreparedStatement stmt) throws SQLException {
        List<List<String>> rows = new ArrayList<List<String>>();
        // execute is false when the statement gives an update count rather than rows, so the list
        // stays empty.
        if (!stmt.execute())
            return rows;
        ResultSet rs = stmt.getResultSet();
        try {
            ResultSetMetaData md = rs.getMetaData();
            int count = md.getColumnCount();
            while (rs.next()) {
                // Columns are numbered from 1, and every value is read as a string.
                List<String> row = new ArrayList<String>(count);
                for (int c = 1; c <= count; c++)
                    row.add(rs.getString(c));
                rows.add(row);
            }
        } finally {
            rs.close();
        }
        return rows;
    }
}
