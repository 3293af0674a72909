/*
 * Replacement for the outside library class oracle.sql.Datum (the database vendor's JDBC
 * extension types, not served by any registry): a SQL value, carrying the Java value it stands for.
 */
package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Carries a plain Java value where the vendor class carries the database's internal bytes;
 * conversions, equality and hashing all work on that value, and fromJdbc picks the subclass by the
 * value's Java type.
 */
public abstract class Datum
{
  protected Datum(Object value)
  {
    _value = value;
  }

  /**
   * The Java value this datum carries, as JDBC hands it.
   */
  public Object toJdbc() throws SQLException
  {
    return _value;
  }

  public String stringValue() throws SQLException
  {
    return (_value == null) ? null : _value.toString();
  }

  public BigDecimal bigDecimalValue() throws SQLException
  {
    if (_value instanceof BigDecimal)
      return (BigDecimal) _value;
    if (_value instanceof Number)
      return new BigDecimal(_value.toString());
    if (_value instanceof String)
      return new BigDecimal(((String) _value).trim());
    throw new SQLException("Conversion to number not supported: " + _describe());
  }

  public int intValue() throws SQLException
  {
    return bigDecimalValue().intValue();
  }

  public long longValue() throws SQLException
  {
    return bigDecimalValue().longValue();
  }

  public double doubleValue() throws SQLException
  {
    return bigDecimalValue().doubleValue();
  }

  public Timestamp timestampValue() throws SQLException
  {
    if (_value instanceof Timestamp)
      return (Timestamp) _value;
    if (_value instanceof java.util.Date)
      return new Timestamp(((java.util.Date) _value).getTime());
    throw new SQLException("Conversion to timestamp not supported: " + _describe());
  }

  /**
   * Bytes of the value's text in UTF-8 unless it is a byte array, not the database's internal
   * form.
   */
  public byte[] getBytes()
  {
    if (_value instanceof byte[])
      return ((byte[]) _value).clone();
    return (_value == null) ? null : _value.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
  }

  public InputStream binaryStreamValue() throws SQLException
  {
    byte[] bytes = getBytes();
    return (bytes == null) ? null : new ByteArrayInputStream(bytes);
  }

  public boolean equals(Object o)
  {
    if (o == null || o.getClass() != getClass())
      return false;
    Object v = ((Datum) o)._value;
    if (_value instanceof byte[] && v instanceof byte[])
      return java.util.Arrays.equals((byte[]) _value, (byte[]) v);
    return (_value == null) ? v == null : _value.equals(v);
  }

  public int hashCode()
  {
    if (_value instanceof byte[])
      return java.util.Arrays.hashCode((byte[]) _value);
    return (_value == null) ? 0 : _value.hashCode();
  }

  public String toString()
  {
    return String.valueOf(_value);
  }

  /**
   * The datum for a value read from JDBC: the value itself when it is already one, else the
   * datum of its kind.
   */
  public static Datum fromJdbc(Object value) throws SQLException
  {
    if (value == null || value instanceof Datum)
      return (Datum) value;
    if (value instanceof Number)
      return new NUMBER(new BigDecimal(value.toString()));
    if (value instanceof String)
      return new CHAR((String) value, null);
    if (value instanceof Timestamp)
      return new TIMESTAMP((Timestamp) value);
    if (value instanceof java.util.Date)
      return new DATE(new Timestamp(((java.util.Date) value).getTime()));
    if (value instanceof byte[])
      return new RAW((byte[]) value);
    if (value instanceof java.sql.Clob)
      return new CLOB((java.sql.Clob) value);
    if (value instanceof java.sql.Blob)
      return new BLOB((java.sql.Blob) value);
    if (value instanceof Boolean)
      return new NUMBER(((Boolean) value).booleanValue() ? 1 : 0);
    if (value instanceof java.sql.Array)
    {
      java.sql.Array a = (java.sql.Array) value;
      return new ARRAY(new ArrayDescriptor(a.getBaseTypeName(), null), null, a.getArray());
    }
    return new OPAQUE(value);
  }

  /**
   * The JDBC value for a datum or any other value.
   */
  public static Object toJdbc(Object value) throws SQLException
  {
    return (value instanceof Datum) ? ((Datum) value).toJdbc() : value;
  }

  private String _describe()
  {
    return getClass().getSimpleName() + " " + _value;
  }

  private final Object _value;
}
