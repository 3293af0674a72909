/*
 * Maps the SQL collection type SYS.XS$LIST to Java for Oracle JDBC. A MutableArray of strings
 * holds the elements. toDatum turns them into a database ARRAY under the collection's SQL name,
 * and create wraps an ARRAY that the driver read. The shared factory instance is what callers hand
 * to the driver to get such objects back, and the accessors pass straight through to the
 * MutableArray.
 */
package oracle.olap.app.security.jpubgen12102;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jpub.runtime.MutableArray;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * Java mapping of the SQL collection SYS.XS$LIST; its elements are
 * VARCHAR2 names, read as strings.
 */
public class XsList implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.XS$LIST";
  /**
   * 2003 is the JDBC Types.ARRAY code: the SQL type this class maps is a collection.
   */
  public static final int _SQL_TYPECODE = 2003;

  MutableArray _array;

  private static final XsList _XsListFactory = new XsList();

  public static ORADataFactory getORADataFactory()
  { return _XsListFactory; }
  /* constructor */
  public XsList()
  {
    // Used by the shared factory and by create, which replaces _array right after.
    this((String [])null);
  }

  public XsList(String [] a)
  {
    // 12 is the JDBC VARCHAR code: the elements are plain strings.
    _array = new MutableArray(12, a, null);
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    // The SQL name tells the driver which collection type the strings are bound as.
    return _array.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    // A SQL NULL collection becomes a null Java reference, not an empty list.
    if (d == null) return null;
    XsList a = new XsList();
    // The fresh wrapper's array is swapped for one over the driver's ARRAY; any other kind of
    // Datum fails the cast with ClassCastException.
    a._array = new MutableArray(12, (ARRAY) d, null);
    return a;
  }

  public int length() throws SQLException
  { return _array.length(); }

  public int getBaseType() throws SQLException
  { return _array.getBaseType(); }

  public String getBaseTypeName() throws SQLException
  { return _array.getBaseTypeName(); }

  public ArrayDescriptor getDescriptor() throws SQLException
  { return _array.getDescriptor(); }

  /* array accessor methods */
  public String[] getArray() throws SQLException
  { return (String[])_array.getObjectArray(
    new String[_array.length()]); }

  /**
   * Reads from index into a String array sized by sliceLength(index, count), so the result holds
   * exactly the slice MutableArray reports.
   */
  public String[] getArray(long index, int count) throws SQLException
  { return (String[])_array.getObjectArray(
    index, new String[_array.sliceLength(index, count)]); }

  public void setArray(String[] a) throws SQLException
  { _array.setObjectArray(a); }

  public void setArray(String[] a, long index) throws SQLException
  { _array.setObjectArray(a, index); }

  public String getElement(long index) throws SQLException
  { return (String)_array.getObjectElement(index); }

  public void setElement(String a, long index) throws SQLException
  { _array.setObjectElement(a, index); }

}
