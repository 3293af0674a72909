/*
 * Replacement for the outside library type oracle.jdbc.driver.OracleSQLException (the database vendor's JDBC
 * extensions, not served by any registry): an error reported by the database.
 */
package oracle.jdbc.driver;

import java.sql.SQLException;

public class OracleSQLException extends SQLException
{
  public OracleSQLException(String reason, String sqlState, int vendorCode)
  {
    super(reason, sqlState, vendorCode);
  }
}
