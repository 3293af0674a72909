package oracle.olap.app.db;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Receives the rows of a query one at a time: the result set is positioned on the row to read.
 * A query that returns no row calls it once with null.
 */
public interface RowSetCallBack {
    void processRowSet(ResultSet rs) throws SQLException;
}
