package oracle.olap.awm.util.jdbc;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.olap.awm.util.Logger;
import oracle.sql.CLOB;

/**
 * This class provides JDBC wrapper for executing SQL statements
 */
public class SQLWrapper {

    /**
     * Execute a SQL statement that does not have any paramreters
     * @param conn the JDBC connection
     * @param cmd the SQL statement to be executed
     * @return the result of this statement
     * @throws SQLException if SQL error occurs
     */
    public static SQLParam execute(Connection conn, String cmd) throws SQLException {
        // An empty array binds nothing, so cmd must contain no '?' markers.
        return execute(conn, cmd, new SQLParam[0]);
    }
    
    /**
     * Execute a SQL statement that has a single parameter
     * @param conn the JDBC connection
     * @param cmd the SQL statement to be executed
     * @param param the parameter of this SQL statement
     * @return the result of this statement
     * @throws SQLException if SQL error occurs
     */
    public static SQLParam execute(Connection conn, String cmd, SQLParam param) throws SQLException {
        return execute(conn, cmd, new SQLParam[] { param });
    }
    
    /**
     * Execute a SQL statement that has multiple parameter
     * @param conn the JDBC connection
     * @param cmd the SQL statement to be executed
     * @param params the list of parameters of this SQL statement.
     * @return the result of this statement
     * @throws SQLException if SQL error occurs
     */
    public static synchronized SQLParam execute(Connection conn, String cmd, SQLParam[] params) throws SQLException {
        // A null array is treated as no parameters.
        if (params == null) {
            params = new SQLParam[] {};
        }

        // Held in a static field so cancel can reach the statement currently running; synchronized
        // keeps two execute calls from replacing it at the same time.
        statement = (OraclePreparedStatement)conn.prepareStatement(cmd);

        // Copy used only for logging: each '?' is swapped for a text rendering of its value.
        // Binding itself is done by position.
        StringBuffer sqltext = new StringBuffer(cmd);
        for (int i = 0; i < params.length; i++) {

            // Always takes the first remaining '?', because every earlier marker has already been
            // replaced.
            int inputpos = sqltext.toString().indexOf('?');

            SQLParam param = params[i];
            if (param.getValue() == null) {
                // The value is null: bind a SQL NULL of the parameter's type
                statement.setNull(i + 1, param.getType());
                sqltext.replace(inputpos, inputpos + 1, "null");
            } else {
                switch (param.getType()) {
                    case Types.VARCHAR:
                        statement.setString(i + 1, (String)param.getValue());
                        sqltext.replace(inputpos, inputpos + 1, "'" + (String)param.getValue() + "'");
                        break;
                    case Types.FLOAT:
                        statement.setFloat(i + 1, ((Float)param.getValue()).floatValue());
                        sqltext.replace(inputpos, inputpos + 1, ((Float)param.getValue()).toString());
                        break;
                    case Types.NUMERIC:
                        statement.setBigDecimal(i + 1, (BigDecimal)param.getValue());
                        sqltext.replace(inputpos, inputpos + 1, ((BigDecimal)param.getValue()).toString());
                        break;
                    case Types.INTEGER:
                        statement.setInt(i + 1, ((Integer)param.getValue()).intValue());
                        sqltext.replace(inputpos, inputpos + 1, ((Integer)param.getValue()).toString());
                        break;
                    case Types.DATE:
                        statement.setDate(i + 1, (Date)param.getValue());
                        sqltext.replace(inputpos, inputpos + 1, ((Date)param.getValue()).toString());
                        break;
                    case Types.TIMESTAMP:
                        statement.setTimestamp(i + 1, (Timestamp)param.getValue());
                        sqltext.replace(inputpos, inputpos + 1, ((Timestamp)param.getValue()).toString());
                        break;
                    case Types.BIGINT:
                        statement.setLong(i + 1, ((Long)param.getValue()).longValue());
                        sqltext.replace(inputpos, inputpos + 1, ((Long)param.getValue()).toString());
                        break;
                    case Types.DOUBLE:
                        statement.setDouble(i + 1, ((Double)param.getValue()).doubleValue());
                        sqltext.replace(inputpos, inputpos + 1, ((Double)param.getValue()).toString());
                        break;
                    case Types.SMALLINT:
                        statement.setShort(i + 1, ((Short)param.getValue()).shortValue());
                        sqltext.replace(inputpos, inputpos + 1, ((Short)param.getValue()).toString());
                        break;
                    case Types.TIME:
                        statement.setTime(i + 1, ((Time)param.getValue()));
                        sqltext.replace(inputpos, inputpos + 1, ((Time)param.getValue()).toString());
                        break;
                    case Types.CLOB:
                        // CLOB values get no text rendering in the logged copy.
                        statement.setClob(i + 1, ((CLOB)param.getValue()));
                        break;
                    case Types.BOOLEAN:
                        statement.setBoolean(i + 1, ((Boolean)param.getValue()).booleanValue());
                        sqltext.replace(inputpos, inputpos + 1, ((Boolean)param.getValue()).toString());
                        break;
                    default:
                        throw new SQLException("Unsupported SQL type " + param.getValue());
                }
            }
        }

        Logger.logDebug("SQLWrapper.execute", "Executing: " + cmd);
        Logger.logDebug("SQLWrapper.execute", "\n--- SQL Start\n" + sqltext.toString() + "\n--- SQL End");

        SQLParam param = null;
        // Stays true unless a result set is handed to the caller, who then owns the statement.
        boolean autoclose = true;
        try {
            // Only text starting with SELECT, after trimming and case-folding, runs as a query.
            if (cmd.trim().toUpperCase().startsWith("SELECT")) {
                OracleResultSet rs = (OracleResultSet)statement.executeQuery();
                param = new SQLParam(Types.REF, rs);
                param.setStatement(statement);
                // the caller closes the statement through SQLParam.closeResultSet()
                autoclose = false;
            } else if (cmd.trim().toUpperCase().startsWith("COMMIT")) {
                Logger.logDebug("SQLWrapper.execute", "Executing COMMIT Statement");
                // COMMIT and ROLLBACK go through the connection; the prepared statement is never
                // executed, and the method returns null.
                conn.commit();
            } else if (cmd.trim().toUpperCase().startsWith("ROLLBACK")) {
                Logger.logDebug("SQLWrapper.execute", "Executing ROLLBACK Statements");
                conn.rollback();
            } else {
                Logger.logDebug("SQLWrapper.execute", "Executing non SELECT/COMMIT/ROLLBACK Statements");
                int n = statement.executeUpdate();
                // The update count comes back as a Types.INTEGER parameter.
                param = new SQLParam(n);
            }

            Logger.logDebug("SQLWrapper.execute", "Finished");
        } catch (SQLException sqle) {
            Logger.logError("SQLWrapper.execute", "Error:", sqle);
            // The stack trace is reset to this frame before rethrowing.
            sqle.fillInStackTrace();
            throw sqle;
        } finally {
            // After a SELECT the statement stays open for the returned result set and has to be
            // closed through SQLParam.closeResultSet.
            if (statement != null && autoclose) {
                statement.close();
            }
        }
        return param;
    }
    
    /**
     * Cancel the executing SQL statement
     */
    public static void cancel() throws SQLException {
        try {
            // Acts on whichever statement was prepared last, even one that has already finished.
            if (statement != null) {
                statement.cancel();
            }
        } catch (SQLException sqle) {
            Logger.logError("SQLWrapper.cancel", "Error:", sqle);
            sqle.fillInStackTrace();
            throw sqle;
        } finally {
            if (statement != null) {
                // The statement is closed even when cancel succeeds, but the static field keeps
                // the reference.
                statement.close();
            }
        }
    }
    /**
     * Static helpers only; no instances.
     */
    private SQLWrapper() {
    }
    private static OraclePreparedStatement statement = null;
}
