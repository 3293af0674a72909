/*
 * Replacement for the outside library class oracle.sql.REF (the database vendor's JDBC
 * extension types, not served by any registry): a reference to a row of a SQL object type, carrying the referenced value.
 */
package oracle.sql;

import java.sql.Connection;
import java.sql.Ref;
import java.sql.SQLException;
import java.util.Map;

public class REF extends Datum implements Ref
{
  public REF(StructDescriptor descriptor, Connection connection, byte[] reference)
    throws SQLException
  {
    super(reference);
    _descriptor = descriptor;
    _connection = connection;
  }

  public Connection getJavaSqlConnection() throws SQLException
  {
    return _connection;
  }

  public String getBaseTypeName() throws SQLException
  {
    return _descriptor.getName();
  }

  /**
   * Null until set here; the driver fetches the referenced object.
   */
  public STRUCT getSTRUCT() throws SQLException
  {
    return _value;
  }

  public void setValue(STRUCT value) throws SQLException
  {
    _value = value;
  }

  public Object getObject() throws SQLException
  {
    return _value;
  }

  public Object getObject(Map map) throws SQLException
  {
    return _value;
  }

  public void setObject(Object value) throws SQLException
  {
    _value = (STRUCT) value;
  }

  private final StructDescriptor _descriptor;
  private final Connection _connection;
  private STRUCT _value;
}
