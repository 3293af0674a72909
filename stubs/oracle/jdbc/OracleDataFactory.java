/*
 * Replacement for the outside library type oracle.jdbc.OracleDataFactory (the database vendor's JDBC
 * extensions, not served by any registry): makes the Java object for a value read from JDBC.
 */
package oracle.jdbc;

import java.sql.SQLException;

public interface OracleDataFactory
{
  public Object create(Object jdbcValue, int sqlType) throws SQLException;
}
