/*
 * Implements Database over a single JDBC connection and passes most queries and schema lookups to
 * DatabaseUtils. getConnection or setConnection must be called first, since every query method
 * reads the conn field and none of them opens a connection. Auto-commit is switched off, so
 * changes stay uncommitted until commit is called; close discards any error from closing. A
 * string-keyed map lets callers attach arbitrary objects to the instance. main is a command-line
 * demo that connects, prints a query's rows and runs a cube build procedure.
 */
package oracle.olap.awm.util.jdbc;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.olap.app.db.Database;
import oracle.olap.app.db.DatabaseUtils;

public class DatabaseImpl implements Database {
    private Connection conn;
    private String user;
    private String url;
    /**
     * Holds the objects stored by putObject; putting an existing key replaces its value, and
     * getObject returns null for an absent key.
     */
    private Map<String, Object> userMap = new HashMap<>();

    public DatabaseImpl() {
    }

    /**
     * The conn, user and url fields are set only after DatabaseUtils returns a connection, so a
     * failed call leaves the earlier values in place.
     */
    public Connection getConnection(String user, String password, String url) throws SQLException {
        this.conn = DatabaseUtils.GetConnection(url, user, password);
        this.user = user;
        this.url = url;
        this.conn.setAutoCommit(false); // changes are committed explicitly via commit()
        return this.conn;
    }

    public String getConnectionURL() {
        return url;
    }

    /**
     * Asks the live connection for its user name instead of returning the user passed to
     * getConnection; for a non-Oracle connection, or when none is set, it returns null.
     */
    public String getUser() throws SQLException {
        if (this.conn instanceof OracleConnection) {
            OracleConnection oconn = (OracleConnection) conn;
            return oconn.getUserName();
        }
        return null;
    }

    public Connection getConnection() {
        return conn;
    }

    public void setConnection(Connection conn) {
        this.conn = conn;
    }

    public List<String> getSchemas() throws SQLException {
        return DatabaseUtils.GetSchemas(conn);
    }

    /**
     * Drops every table name that contains a dollar sign; for example, SALES stays and A$B is
     * removed.
     */
    public List<String> getTables(String schema) throws SQLException {
        List<String> lst = DatabaseUtils.GetTables(conn, schema);
        Iterator<String> iter = lst.iterator();

        while (iter.hasNext()) {
            String name = iter.next();
            if (name.contains("$")) {
                iter.remove();
            }
        }
        return lst;
    }

    public List getColumns(String schema, String table) throws SQLException {
        return DatabaseUtils.GetTableColumns(conn, schema, table);
    }

    public List<List<String>> executeSQL(String sql) throws SQLException {
        return DatabaseUtils.ExecuteSQL(conn, sql);
    }

    public List<List<String>> executeSQL(String sql, Object[] values) throws SQLException {
        return DatabaseUtils.ExecuteSQL(conn, sql, values);
    }

    public List<List<String>> executeSQL(String sql, Map<String, Object> vars) throws SQLException {
        return DatabaseUtils.ExecuteSQL(conn, sql, vars);
    }

    /**
     * The string values of each row become the MessageFormat arguments {0}, {1} and so on, and the
     * formatted rows are joined with no separator. For the format "{0}={1};" and the rows [A,1]
     * and [B,2], the result is "A=1;B=2;". No rows gives an empty string.
     */
    public String formatQueryToMessage(String sql, String format) throws SQLException {
        List<List<String>> rows = executeSQL(sql);

        StringBuffer buf = new StringBuffer();
        for (List<String> vals : rows) {
            String finaltxt = MessageFormat.format(format, vals.toArray());
            buf.append(finaltxt);
        }

        return buf.toString();
    }

    public void executeStoredProc(String sql, List params) throws SQLException, IOException {
        DatabaseUtils.ExecuteStoredProc(conn, sql, params);
    }

    /**
     * Does nothing when no connection has been set.
     */
    public void commit() throws SQLException {
        if (conn != null) {
            conn.commit();
        }
    }

    public void close() {
        if (conn != null) {
            try {
                this.conn.close();
            } catch (SQLException sqle) {
                // Ignore the error
            }
        }
    }

    public Object getObject(String key) {
        return userMap.get(key);
    }

    public void putObject(String key, Object value) {
        userMap.put(key, value);
    }

    /**
     * Expects the user, password and URL as the first three arguments; the connection is closed
     * only when an exception is caught.
     */
    public static void main(String[] args) {
        Database connInfo = new DatabaseImpl();
        try {
            connInfo.getConnection(args[0], args[1], args[2]);
            String demoqrycho = "select * from channel_dim";
            List<List<String>> rs = connInfo.executeSQL(demoqrycho);
            for (List<String> vals : rs) {
                for (String val : vals) {
                    System.out.print(val + ",");
                }
                System.out.println();
            }
            // Passes a single parameter to the dbms_cube.build procedure through
            // executeStoredProc.
            List<String> params = new ArrayList<>();
            params.add("GLOBAL.TIME");
            connInfo.executeStoredProc("dbms_cube.build", params);
        } catch (Exception e) {
            e.printStackTrace();
            connInfo.close();
        }
    }
}
