/*
 * Replacement for the outside library class oracle.sql.CustomDatum (the database vendor's JDBC
 * extension types, not served by any registry): a Java object that can be stored as a SQL value (the older form of ORAData).
 */
package oracle.sql;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleConnection;

public interface CustomDatum
{
  public Datum toDatum(OracleConnection connection) throws SQLException;
}
