/*
 * Replacement for the outside library class oracle.sql.StructDescriptor (the database vendor's JDBC
 * extension types, not served by any registry): names a SQL object type.
 */
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

public class StructDescriptor
{
  public StructDescriptor(String name, Connection connection) throws SQLException
  {
    _name = name;
    _connection = connection;
  }

  /**
   * Accepts any name; the driver looks the type up.
   */
  public static StructDescriptor createDescriptor(String name, Connection connection)
    throws SQLException
  {
    return new StructDescriptor(name, connection);
  }

  public String getName() throws SQLException
  {
    return _name;
  }

  Connection getConnection()
  {
    return _connection;
  }

  private final String _name;
  private final Connection _connection;
}
