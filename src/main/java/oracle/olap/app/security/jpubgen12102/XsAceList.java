/*
 * Carries a collection of XsAceType elements between Java and the database: create turns a fetched
 * ARRAY datum into a new instance, toDatum turns the held elements back into a datum of the SQL
 * type named in _SQL_NAME, and the accessors read or replace elements in between. The MutableArray
 * is the only state, and each element conversion goes through the XsAceType factory given to it.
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
 * Java mapping of the SQL collection SYS.XS$ACE_LIST; each element is built through
 * the XsAceType factory.
 */
public class XsAceList implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.XS$ACE_LIST";
  public static final int _SQL_TYPECODE = 2003;

  MutableArray _array;

  /**
   * Single shared instance returned by getORADataFactory, used only to call create.
   */
  private static final XsAceList _XsAceListFactory = new XsAceList();

  public static ORADataFactory getORADataFactory()
  { return _XsAceListFactory; }
  /* constructor */
  public XsAceList()
  {
    // A null element array leaves the contents to be filled later by setArray, setElement or
    // create.
    this((XsAceType [])null);
  }

  public XsAceList(XsAceType [] a)
  {
    _array = new MutableArray(2002, a, XsAceType.getORADataFactory());
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _array.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    // A SQL NULL maps to a Java null, not to an empty list.
    if (d == null) return null;
    XsAceList a = new XsAceList();
    // The cast makes any datum that is not an ARRAY fail with a ClassCastException.
    a._array = new MutableArray(2002, (ARRAY) d, XsAceType.getORADataFactory());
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
  public XsAceType[] getArray() throws SQLException
  { return (XsAceType[])_array.getObjectArray(
    new XsAceType[_array.length()]); }

  /**
   * The result is sized by sliceLength(index, count), so its length follows what that reports for
   * the range rather than count itself.
   */
  public XsAceType[] getArray(long index, int count) throws SQLException
  { return (XsAceType[])_array.getObjectArray(
    index, new XsAceType[_array.sliceLength(index, count)]); }

  public void setArray(XsAceType[] a) throws SQLException
  { _array.setObjectArray(a); }

  public void setArray(XsAceType[] a, long index) throws SQLException
  { _array.setObjectArray(a, index); }

  public XsAceType getElement(long index) throws SQLException
  { return (XsAceType)_array.getObjectElement(index); }

  public void setElement(XsAceType a, long index) throws SQLException
  { _array.setObjectElement(a, index); }

}
