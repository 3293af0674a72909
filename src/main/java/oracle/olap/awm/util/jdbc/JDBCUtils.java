package oracle.olap.awm.util.jdbc;

import java.sql.SQLException;

import oracle.sql.CLOB;

/**
 * Small helpers for reading JDBC values.
 */
public class JDBCUtils {

    private JDBCUtils() {
    }

    /** The whole text of the CLOB; a null CLOB gives the empty text. */
    public static String readClob(CLOB clob) throws SQLException {
        if (clob == null)
            return "";
        // CLOB positions start at 1, so this reads from the first character through the last.
        return clob.getSubString(1, (int)clob.length());
    }
}
