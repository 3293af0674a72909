/*
 * Replacement for the outside library class oracle.sql.ORAData (the database vendor's JDBC
 * extension types, not served by any registry): a Java object that can be stored as a SQL value.
 */
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

public interface ORAData
{
  public Datum toDatum(Connection connection) throws SQLException;
}
