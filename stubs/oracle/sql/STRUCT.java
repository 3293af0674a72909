/*
 * Replacement for the outside library class oracle.sql.STRUCT (the database vendor's JDBC
 * extension types, not served by any registry): a value of a SQL object type, carrying its attributes as Java values.
 */
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Struct;
import java.util.Map;

public class STRUCT extends Datum implements Struct
{
  public STRUCT(StructDescriptor descriptor, Connection connection, Object[] attributes)
    throws SQLException
  {
    super(attributes);
    _descriptor = descriptor;
    _connection = connection;
    _attributes = new Object[attributes.length];
    for (int i = 0; i < attributes.length; i++)
      _attributes[i] = Datum.toJdbc(attributes[i]);
  }

  public StructDescriptor getDescriptor()
  {
    return _descriptor;
  }

  public Connection getJavaSqlConnection() throws SQLException
  {
    return _connection;
  }

  public String getSQLTypeName() throws SQLException
  {
    return _descriptor.getName();
  }

  public Object[] getAttributes() throws SQLException
  {
    return _attributes.clone();
  }

  /**
   * The map is ignored here; the driver maps attribute types through it.
   */
  public Object[] getAttributes(Map map) throws SQLException
  {
    return getAttributes();
  }

  public Datum[] getOracleAttributes() throws SQLException
  {
    Datum[] datums = new Datum[_attributes.length];
    for (int i = 0; i < datums.length; i++)
      datums[i] = Datum.fromJdbc(_attributes[i]);
    return datums;
  }

  public Object toJdbc()
  {
    return this;
  }

  private final StructDescriptor _descriptor;
  private final Connection _connection;
  private final Object[] _attributes;
}
