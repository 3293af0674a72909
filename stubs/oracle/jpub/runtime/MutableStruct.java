/*
 * Replacement for the outside library class oracle.jpub.runtime.MutableStruct (the runtime of the
 * database vendor's type publisher, not served by any registry): the attributes of a value of a
 * SQL object type, read as Java values, as vendor SQL values or, where a factory is given for the
 * attribute, as the published class that factory makes.
 */
package oracle.jpub.runtime;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

public class MutableStruct
{
  public MutableStruct(Object[] attributes, int[] sqlTypes, ORADataFactory[] factories)
  {
    this(attributes, sqlTypes, (Object[]) factories);
  }

  public MutableStruct(Object[] attributes, int[] sqlTypes, CustomDatumFactory[] factories)
  {
    this(attributes, sqlTypes, (Object[]) factories);
  }

  public MutableStruct(STRUCT struct, int[] sqlTypes, ORADataFactory[] factories) throws SQLException
  {
    this(struct.getAttributes(), sqlTypes, (Object[]) factories);
  }

  public MutableStruct(STRUCT struct, int[] sqlTypes, CustomDatumFactory[] factories) throws SQLException
  {
    this(struct.getAttributes(), sqlTypes, (Object[]) factories);
  }

  private MutableStruct(Object[] attributes, int[] sqlTypes, Object[] factories)
  {
    _attributes = attributes;
    _sqlTypes = sqlTypes;
    _factories = factories;
  }

  public Object getAttribute(int index) throws SQLException
  {
    Object value = Values.javaValue(_factories[index], _attributes[index], _sqlTypes[index]);
    _attributes[index] = value;
    return value;
  }

  public Object getOracleAttribute(int index) throws SQLException
  {
    Object value = Values.oracleValue(_factories[index], _attributes[index], _sqlTypes[index]);
    _attributes[index] = value;
    return value;
  }

  public void setAttribute(int index, Object value)
  {
    _attributes[index] = value;
  }

  public void setOracleAttribute(int index, Object value)
  {
    _attributes[index] = value;
  }

  /**
   * The value of SQL object type sqlName, to store through connection.
   */
  public Datum toDatum(Connection connection, String sqlName) throws SQLException
  {
    Object[] values = new Object[_attributes.length];
    for (int i = 0; i < values.length; i++)
      values[i] = Values.toDatum(_attributes[i], connection);
    return new STRUCT(StructDescriptor.createDescriptor(sqlName, connection), connection, values);
  }

  private final Object[] _attributes;
  private final int[] _sqlTypes;
  private final Object[] _factories;
}
