/*
 * Replacement for the outside library class oracle.sql.ARRAY (the database vendor's JDBC
 * extension types, not served by any registry): a value of a SQL collection type, carrying its elements as a Java array.
 */
package oracle.sql;

import java.sql.Array;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Map;

/**
 * Keeps the given elements array uncopied and answers reads from it; the descriptor supplies only
 * the name.
 */
public class ARRAY extends Datum implements Array
{
  public ARRAY(ArrayDescriptor descriptor, Connection connection, Object elements)
    throws SQLException
  {
    super(elements);
    _descriptor = descriptor;
    _connection = connection;
    _elements = (elements == null) ? new Object[0] : (Object[]) elements;
  }

  public ArrayDescriptor getDescriptor()
  {
    return _descriptor;
  }

  public Connection getJavaSqlConnection() throws SQLException
  {
    return _connection;
  }

  public int length() throws SQLException
  {
    return _elements.length;
  }

  public String getBaseTypeName() throws SQLException
  {
    return _descriptor.getName();
  }

  /**
   * The type is guessed from the first non-null element, where the vendor class takes it from the
   * descriptor.
   */
  public int getBaseType() throws SQLException
  {
    for (Object e : _elements)
    {
      if (e instanceof Number)
        return java.sql.Types.NUMERIC;
      if (e instanceof String)
        return java.sql.Types.VARCHAR;
      if (e instanceof java.sql.Struct)
        return java.sql.Types.STRUCT;
      if (e != null)
        return java.sql.Types.OTHER;
    }
    return java.sql.Types.NULL;
  }

  /**
   * The elements, in an array of the type they were given in.
   */
  public Object getArray() throws SQLException
  {
    return _elements.clone();
  }

  public Object getArray(Map map) throws SQLException
  {
    return getArray();
  }

  /**
   * count elements from index, the first element being 1.
   */
  public Object getArray(long index, int count) throws SQLException
  {
    int from = (int) index - 1;
    if (from < 0 || from > _elements.length)
      throw new SQLException("Invalid array index " + index);
    return java.util.Arrays.copyOfRange(_elements, from, Math.min(_elements.length, from + count));
  }

  public Object getArray(long index, int count, Map map) throws SQLException
  {
    return getArray(index, count);
  }

  public Datum[] getOracleArray() throws SQLException
  {
    Datum[] datums = new Datum[_elements.length];
    for (int i = 0; i < datums.length; i++)
      datums[i] = Datum.fromJdbc(_elements[i]);
    return datums;
  }

  public ResultSet getResultSet() throws SQLException
  {
    // Throws, unlike the vendor driver, which returns the elements as rows.
    throw new SQLFeatureNotSupportedException("ARRAY.getResultSet");
  }

  public ResultSet getResultSet(Map map) throws SQLException
  {
    return getResultSet();
  }

  public ResultSet getResultSet(long index, int count) throws SQLException
  {
    return getResultSet();
  }

  public ResultSet getResultSet(long index, int count, Map map) throws SQLException
  {
    return getResultSet();
  }

  public void free() throws SQLException
  {
  }

  public Object toJdbc()
  {
    return this;
  }

  private final ArrayDescriptor _descriptor;
  private final Connection _connection;
  private final Object[] _elements;
}
