/*
 * Replacement for the outside library class oracle.sql.ORADataFactory (the database vendor's JDBC
 * extension types, not served by any registry): makes the Java object for a SQL value.
 */
package oracle.sql;

import java.sql.SQLException;

public interface ORADataFactory
{
  public ORAData create(Datum datum, int sqlType) throws SQLException;
}
