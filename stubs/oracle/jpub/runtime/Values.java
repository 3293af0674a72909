/*
 * Part of the replacement for the outside library package oracle.jpub.runtime (the runtime of
 * the database vendor's type publisher, not served by any registry): turns the values of object
 * attributes and collection elements from one form to another.
 */
package oracle.jpub.runtime;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

final class Values
{
  private Values()
  {
  }

  /**
   * The object the factory makes of a value read from the database, or null without a factory.
   */
  static Object create(Object factory, Object value, int sqlType) throws SQLException
  {
    if (factory == null || value == null || value instanceof ORAData || value instanceof CustomDatum)
      return null;
    Datum datum = Datum.fromJdbc(value);
    if (factory instanceof ORADataFactory)
      return ((ORADataFactory) factory).create(datum, sqlType);
    return ((CustomDatumFactory) factory).create(datum, sqlType);
  }

  static Object javaValue(Object factory, Object value, int sqlType) throws SQLException
  {
    Object made = create(factory, value, sqlType);
    if (made != null)
      return made;
    return Datum.toJdbc(value);
  }

  static Object oracleValue(Object factory, Object value, int sqlType) throws SQLException
  {
    Object made = create(factory, value, sqlType);
    if (made != null)
      return made;
    if (value instanceof ORAData || value instanceof CustomDatum)
      return value;
    return Datum.fromJdbc(value);
  }

  /**
   * The value to store in the database through connection.
   */
  static Object toDatum(Object value, Connection connection) throws SQLException
  {
    if (value instanceof ORAData)
      return ((ORAData) value).toDatum(connection);
    if (value instanceof CustomDatum)
      return ((CustomDatum) value).toDatum((oracle.jdbc.driver.OracleConnection) connection);
    return value;
  }
}
