/*
 * Replacement for the outside library class oracle.sql.CustomDatumFactory (the database vendor's JDBC
 * extension types, not served by any registry): makes the Java object for a SQL value (the older form of ORADataFactory).
 */
package oracle.sql;

import java.sql.SQLException;

public interface CustomDatumFactory
{
  public CustomDatum create(Datum datum, int sqlType) throws SQLException;
}
