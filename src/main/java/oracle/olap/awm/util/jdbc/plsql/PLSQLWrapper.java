package oracle.olap.awm.util.jdbc.plsql;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.olap.awm.util.AwUtils;

/**
 * Calls PL/SQL procedures and functions with bound parameters, writing each call, and its
 * error, to the PL/SQL log (AwUtils.writePLSQLToLogFile).
 */
public class PLSQLWrapper {

    private PLSQLWrapper() {
    }

    /**
     * Calls the procedure with the parameters; with an out parameter it is called as a
     * function, whose result is put in the out parameter.
     */
    public static void execute(Connection connection, PLSQLOutParam out, String procName,
                               PLSQLParam[] params) throws SQLException {
        // For example, function f with an out parameter and two params gives "begin ? := f(?, ?);
        // end;".
        StringBuilder sql = new StringBuilder("begin ");
        if (out != null)
            sql.append("? := ");
        sql.append(procName).append("(");
        // Null params are taken as none, giving "f()".
        int count = params != null ? params.length : 0;
        for (int i = 0; i < count; i++)
            sql.append(i > 0 ? ", ?" : "?");
        sql.append("); end;");

        // Logged before the call, so a failed call is logged twice: once as made, once with its
        // error.
        AwUtils.writePLSQLToLogFile(procName, params, null);
        CallableStatement statement = connection.prepareCall(sql.toString());
        try {
            // JDBC indexes start at 1; the result takes the first placeholder, so with one the
            // params start at 2.
            int index = 1;
            if (out != null)
                statement.registerOutParameter(index++, out.getType());
            for (int i = 0; i < count; i++)
                statement.setObject(index++, params[i].getValue(), params[i].getType());
            statement.execute();
            if (out != null)
                out.setValue(statement.getObject(1));
        } catch (SQLException e) {
            AwUtils.writePLSQLToLogFile(procName, params, e.getMessage());
            throw e;
        } finally {
            // Closed on success and on failure alike.
            statement.close();
        }
    }

    /** Turns on DBMS_OUTPUT on the connection, with no limit on its buffer. */
    public static void enableDbmsOutput(Connection connection) throws SQLException {
        Statement statement = connection.createStatement();
        try {
            statement.execute("begin dbms_output.enable(null); end;");
        } finally {
            statement.close();
        }
    }
}
