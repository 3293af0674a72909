/*
 * Maps a collection of XsKeyType elements to and from the database: create wraps a fetched ARRAY
 * datum in a new instance, the accessors read or replace its elements, and toDatum turns them back
 * into a datum of the SQL type named in _SQL_NAME. The MutableArray holds the only state and
 * converts each element through the XsKeyType factory.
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
 * Java mapping of the SQL collection SYS.XS$KEY_LIST; each element is built through
 * the XsKeyType factory.
 */
public class XsKeyList implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.XS$KEY_LIST";
  public static final int _SQL_TYPECODE = 2003;

  MutableArray _array;

  /**
   * Shared instance returned by getORADataFactory; it serves only to call create.
   */
  private static final XsKeyList _XsKeyListFactory = new XsKeyList();

  public static ORADataFactory getORADataFactory()
  { return _XsKeyListFactory; }
  /* constructor */
  public XsKeyList()
  {
    // Starts from a null element array, filled later by setArray, setElement or create.
    this((XsKeyType [])null);
  }

  public XsKeyList(XsKeyType [] a)
  {
    _array = new MutableArray(2002, a, XsKeyType.getORADataFactory());
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _array.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    // SQL NULL becomes a Java null rather than an empty list.
    if (d == null) return null;
    XsKeyList a = new XsKeyList();
    // The cast makes a datum other than an ARRAY fail with a ClassCastException.
    a._array = new MutableArray(2002, (ARRAY) d, XsKeyType.getORADataFactory());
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
  public XsKeyType[] getArray() throws SQLException
  { return (XsKeyType[])_array.getObjectArray(
    new XsKeyType[_array.length()]); }

  /**
   * The returned array is sized by sliceLength(index, count) rather than by count.
   */
  public XsKeyType[] getArray(long index, int count) throws SQLException
  { return (XsKeyType[])_array.getObjectArray(
    index, new XsKeyType[_array.sliceLength(index, count)]); }

  public void setArray(XsKeyType[] a) throws SQLException
  { _array.setObjectArray(a); }

  public void setArray(XsKeyType[] a, long index) throws SQLException
  { _array.setObjectArray(a, index); }

  public XsKeyType getElement(long index) throws SQLException
  { return (XsKeyType)_array.getObjectElement(index); }

  public void setElement(XsKeyType a, long index) throws SQLException
  { _array.setObjectElement(a, index); }

}
