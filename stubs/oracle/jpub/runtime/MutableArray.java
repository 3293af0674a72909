/*
 * Replacement for the outside library class oracle.jpub.runtime.MutableArray (the runtime of the
 * database vendor's type publisher, not served by any registry): the elements of a value of a SQL
 * collection type, read as Java values, as vendor SQL values or, where a factory is given, as the
 * published class that factory makes. As in java.sql.Array, the first element has index 1.
 */
package oracle.jpub.runtime;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORADataFactory;

/**
 * Takes the elements once at construction, from the given array or from the ARRAY's getArray, and
 * keeps its own copy; reads turn each element through Values into a Java value or a vendor datum,
 * using the factory where there is one, writes change only that copy, and toDatum builds a new
 * ARRAY from it for the named collection type.
 */
public class MutableArray
{
  public MutableArray(int sqlType, ARRAY array, ORADataFactory factory) throws SQLException
  {
    this(array, (Object[]) array.getArray(), sqlType, factory);
  }

  public MutableArray(int sqlType, Object[] elements, ORADataFactory factory)
  {
    this(null, elements, sqlType, factory);
  }

  public MutableArray(ARRAY array, int sqlType, CustomDatumFactory factory) throws SQLException
  {
    this(array, (Object[]) array.getArray(), sqlType, factory);
  }

  public MutableArray(Object[] elements, int sqlType, CustomDatumFactory factory)
  {
    this(null, elements, sqlType, factory);
  }

  private MutableArray(ARRAY array, Object[] elements, int sqlType, Object factory)
  {
    _array = array;
    _elements = (elements == null) ? new Object[0] : elements.clone();
    _sqlType = sqlType;
    _factory = factory;
  }

  public int length()
  {
    return _elements.length;
  }

  public int getBaseType() throws SQLException
  {
    return (_array != null) ? _array.getBaseType() : _sqlType;
  }

  public String getBaseTypeName() throws SQLException
  {
    return (_array != null) ? _array.getBaseTypeName() : null;
  }

  public ArrayDescriptor getDescriptor()
  {
    return (_array != null) ? _array.getDescriptor() : null;
  }

  /**
   * How many of count elements from index there are.
   */
  public int sliceLength(long index, int count)
  {
    return (int) Math.max(0L, Math.min((long) count, _elements.length - (index - 1)));
  }

  public Object getObjectElement(long index) throws SQLException
  {
    return Values.javaValue(_factory, _elements[_offset(index)], _sqlType);
  }

  public Object getOracleElement(long index) throws SQLException
  {
    return Values.oracleValue(_factory, _elements[_offset(index)], _sqlType);
  }

  public Object[] getObjectArray() throws SQLException
  {
    return _typed(_read(1, _elements.length, null, false));
  }

  public Object[] getObjectArray(Object[] into) throws SQLException
  {
    return _read(1, into.length, into, false);
  }

  public Object[] getObjectArray(long index, Object[] into) throws SQLException
  {
    return _read(index, into.length, into, false);
  }

  public Object[] getObjectArray(long index, int count) throws SQLException
  {
    return _typed(_read(index, sliceLength(index, count), null, false));
  }

  public Object[] getOracleArray() throws SQLException
  {
    return _typed(_read(1, _elements.length, null, true));
  }

  public Object[] getOracleArray(Object[] into) throws SQLException
  {
    return _read(1, into.length, into, true);
  }

  public Object[] getOracleArray(long index, Object[] into) throws SQLException
  {
    return _read(index, into.length, into, true);
  }

  public Object[] getOracleArray(long index, int count) throws SQLException
  {
    return _typed(_read(index, sliceLength(index, count), null, true));
  }

  public void setObjectArray(Object[] elements)
  {
    _elements = elements.clone();
  }

  /**
   * Puts elements from index on, making the array longer where they reach past its end.
   */
  public void setObjectArray(Object[] elements, long index)
  {
    int from = _offset(index);
    if (from + elements.length > _elements.length)
      _elements = Arrays.copyOf(_elements, from + elements.length);
    System.arraycopy(elements, 0, _elements, from, elements.length);
  }

  public void setObjectElement(Object element, long index)
  {
    setObjectArray(new Object[] { element }, index);
  }

  public void setOracleArray(Object[] elements)
  {
    setObjectArray(elements);
  }

  public void setOracleArray(Object[] elements, long index)
  {
    setObjectArray(elements, index);
  }

  public void setOracleElement(Object element, long index)
  {
    setObjectElement(element, index);
  }

  /**
   * The value of SQL collection type sqlName, to store through connection.
   */
  public Datum toDatum(Connection connection, String sqlName) throws SQLException
  {
    Object[] values = new Object[_elements.length];
    for (int i = 0; i < values.length; i++)
      values[i] = Datum.toJdbc(Values.toDatum(_elements[i], connection));
    return new ARRAY(ArrayDescriptor.createDescriptor(sqlName, connection), connection, values);
  }

  private int _offset(long index)
  {
    if (index < 1 || index > _elements.length + 1)
      throw new ArrayIndexOutOfBoundsException("Collection index " + index + " of " + _elements.length);
    return (int) (index - 1);
  }

  private Object[] _read(long index, int count, Object[] into, boolean oracle) throws SQLException
  {
    int from = _offset(index);
    int n = Math.min(count, _elements.length - from);
    Object[] out = (into != null) ? into : new Object[n];
    for (int i = 0; i < n; i++)
      out[i] = oracle ? Values.oracleValue(_factory, _elements[from + i], _sqlType)
                      : Values.javaValue(_factory, _elements[from + i], _sqlType);
    return out;
  }

  /**
   * The values in an array of their common class, so that callers may cast it.
   */
  private static Object[] _typed(Object[] values)
  {
    Class<?> common = null;
    for (Object v : values)
    {
      if (v == null)
        continue;
      if (common == null)
        common = v.getClass();
      else if (common != v.getClass())
        return values;
    }
    if (common == null)
      return values;
    Object[] typed = (Object[]) java.lang.reflect.Array.newInstance(common, values.length);
    System.arraycopy(values, 0, typed, 0, values.length);
    return typed;
  }

  private final ARRAY _array;
  private final int _sqlType;
  private final Object _factory;
  private Object[] _elements;
}
