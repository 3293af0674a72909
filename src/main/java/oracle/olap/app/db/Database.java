package oracle.olap.app.db;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * A database session of the application: its connection, the queries run through it and a
 * store of objects that callers keep with it.
 */
public interface Database {

    Connection getConnection(String user, String password, String url) throws SQLException;

    String getConnectionURL();

    String getUser() throws SQLException;

    Connection getConnection();

    void setConnection(Connection conn);

    List<String> getSchemas() throws SQLException;

    List<String> getTables(String schema) throws SQLException;

    /**
     * A raw list.
     */
    List getColumns(String schema, String table) throws SQLException;

    /** The rows of the query, each a list of its column values as strings. */
    List executeSQL(String sql) throws SQLException;

    /**
     * Each value binds to the ? at the same position.
     */
    List<List<String>> executeSQL(String sql, Object[] values) throws SQLException;

    /**
     * The map supplies the value of each :name bind in the SQL.
     */
    List<List<String>> executeSQL(String sql, Map<String, Object> vars) throws SQLException;

    String formatQueryToMessage(String sql, String format) throws SQLException;

    /**
     * The params are the procedure's arguments, in order.
     */
    void executeStoredProc(String sql, List params) throws SQLException, IOException;

    void commit() throws SQLException;

    void close();

    Object getObject(String key);

    /**
     * Keeps the object with the session under a key of the caller's choosing, for getObject to
     * return.
     */
    void putObject(String key, Object value);
}
