package oracle.sqlj.runtime.error;

import java.sql.SQLException;

/**
 * Raises the errors of the Oracle type closures of the SQLJ runtime as SQLExceptions.
 */
public class OraCustomizationErrors
{
  /**
   * Holds only static raisers and is never instantiated.
   */
  private OraCustomizationErrors()
  {
  }

  /**
   * A serialized Java object is kept in a column of SQL type BINARY (RAW) or BLOB only.
   */
  public static void raise_INVALID_SQL_SERIALIZATION_TYPE(int sqlType) throws SQLException
  {
    // Always throws; sqlType appears in the message as its bare int code.
    throw new SQLException("A serialized Java object needs a column of SQL type BINARY or BLOB, not of SQL type " +
                           sqlType);
  }

  /**
   * Always throws and never returns normally.
   */
  public static void raise_NO_BLOB_STREAMING() throws SQLException
  {
    throw new SQLException("The JDBC driver cannot stream a serialized Java object into a BLOB");
  }
}
