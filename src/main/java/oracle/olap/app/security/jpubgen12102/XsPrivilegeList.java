/*
 * Wraps the SQL collection SYS.XS$PRIVILEGE_LIST as a Java list of XsPrivilege elements. All
 * element storage lives in one MutableArray. The constructors fill it from a Java array, and
 * create fills it from a database ARRAY. Every accessor delegates to that MutableArray, and
 * toDatum turns it back into a database value for the collection name.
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

public class XsPrivilegeList implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.XS$PRIVILEGE_LIST";
  public static final int _SQL_TYPECODE = 2003;

  MutableArray _array;

  /**
   * This shared instance is only a factory: create never returns it and always builds a new
   * instance.
   */
  private static final XsPrivilegeList _XsPrivilegeListFactory = new XsPrivilegeList();

  public static ORADataFactory getORADataFactory()
  { return _XsPrivilegeListFactory; }
  /* constructor */
  public XsPrivilegeList()
  {
    // A null element array gives an instance whose contents are not yet set; create replaces its
    // MutableArray right after this call.
    this((XsPrivilege [])null);
  }

  public XsPrivilegeList(XsPrivilege [] a)
  {
    _array = new MutableArray(2002, a, XsPrivilege.getORADataFactory());
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    // The collection name lets the connection resolve the SQL type, while elements are converted
    // with the XsPrivilege factory supplied at construction.
    return _array.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    // A SQL NULL maps to a Java null, not to an empty list.
    if (d == null) return null;
    XsPrivilegeList a = new XsPrivilegeList();
    // The datum must be an ARRAY; any other Datum kind fails this cast with a ClassCastException.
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

  /* array accessor methods */
  public XsPrivilege[] getArray() throws SQLException
  { return (XsPrivilege[])_array.getObjectArray(
    new XsPrivilege[_array.length()]); }

  public XsPrivilege[] getArray(long index, int count) throws SQLException
  { return (XsPrivilege[])_array.getObjectArray(
    index, new XsPrivilege[_array.sliceLength(index, count)]); }

  public void setArray(XsPrivilege[] a) throws SQLException
  { _array.setObjectArray(a); }

  public void setArray(XsPrivilege[] a, long index) throws SQLException
  { _array.setObjectArray(a, index); }

  public XsPrivilege getElement(long index) throws SQLException
  { return (XsPrivilege)_array.getObjectElement(index); }

  public void setElement(XsPrivilege a, long index) throws SQLException
  { _array.setObjectElement(a, index); }

}
