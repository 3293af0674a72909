/*
 * Maps the database collection type named in _SQL_NAME to and from Java, holding its elements as
 * XsPrivilege objects inside a MutableArray. The driver gets the shared instance from
 * getORADataFactory and calls create to turn a fetched ARRAY into a new list. toDatum goes the
 * other way, rebuilding an ARRAY of the named type on the given connection. Every accessor
 * forwards to _array, and each element is converted through XsPrivilege's own factory.
 */
package oracle.olap.awm.util;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jpub.runtime.MutableArray;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/***************************************************************

 xs$Privilege_List

 **************************************************************/
public class XsPrivilegeList implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.XS$PRIVILEGE_LIST";
  public static final int _SQL_TYPECODE = 2003;

  MutableArray _array;
  /**
   * Shared instance that serves only as the factory; create leaves it untouched and returns a
   * fresh list each time.
   */
  private static final XsPrivilegeList _XsPrivilegeListFactory = new XsPrivilegeList();

  public static ORADataFactory getORADataFactory()
  { return _XsPrivilegeListFactory; }
  /* constructors */
  public XsPrivilegeList()
  { this((XsPrivilege[])null); }
  public XsPrivilegeList(XsPrivilege[] a)
  { _array = new MutableArray(2002, a, XsPrivilege.getORADataFactory()); }

  public Datum toDatum(Connection c) throws SQLException
  { return _array.toDatum(c, _SQL_NAME); }
  /**
   * A null datum yields null rather than an empty list; any other datum is cast to ARRAY, so a
   * Datum of another class throws ClassCastException.
   */
  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    if (d == null) return null;
    XsPrivilegeList a = new XsPrivilegeList();
    a._array = new MutableArray(2002, (ARRAY) d, XsPrivilege.getORADataFactory());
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

  public XsPrivilege[] getArray() throws SQLException
  { return (XsPrivilege[]) _array.getObjectArray( new oracle.olap.awm.util.XsPrivilege[_array.length()]); }

  /**
   * Sizes the result by sliceLength(index, count) rather than by count itself, so the returned
   * length is whatever the wrapper reports for that slice.
   */
  public XsPrivilege[] getArray(long index, int count) throws SQLException
  {
    return (XsPrivilege[]) _array.getObjectArray(index,
               new oracle.olap.awm.util.XsPrivilege[_array.sliceLength(index,count)]);
  }

  public void setArray(XsPrivilege[] a) throws SQLException
  { _array.setObjectArray(a); }

  public void setArray(XsPrivilege[] a, long index) throws SQLException
  { _array.setObjectArray(a, index); }

  public XsPrivilege getElement(long index) throws SQLException
  { return (XsPrivilege)_array.getObjectElement(index); }

  public void setElement(XsPrivilege a, long index) throws SQLException
  { _array.setObjectElement(a, index); }
  
 
}
