package oracle.olap.app.db;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Receives the column description of a query before its rows are delivered.
 */
public interface RowSetMetadataCallback {
    void processRowSetMetadata(ResultSetMetaData metadata) throws SQLException;
}
