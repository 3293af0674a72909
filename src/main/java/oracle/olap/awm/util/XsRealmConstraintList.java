/*
 * Converts the database collection named in _SQL_NAME between its driver form and a Java list of
 * XsRealmConstraintType elements kept in a MutableArray. The static instance returned by
 * getORADataFactory acts as the factory: create wraps a fetched ARRAY in a new list. When the list
 * is sent back, toDatum rebuilds an ARRAY of that SQL type on the given connection. Elements are
 * converted through XsRealmConstraintType's own factory, and all remaining methods forward to
 * _array.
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

 XS$REALM_CONSTRAINT_LIST

 **************************************************************/
public class XsRealmConstraintList implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.XS$REALM_CONSTRAINT_LIST";
  public static final int _SQL_TYPECODE = 2003;

  /**
   * Package-visible so that create can replace it on the new instance; the no-argument constructor
   * first fills it with a wrapper over a null element array.
   */
  MutableArray _array;
  private static final XsRealmConstraintList _XsRealmConstraintListFactory = new XsRealmConstraintList();

  public static ORADataFactory getORADataFactory()
  { return _XsRealmConstraintListFactory; }
  /* constructors */
  public XsRealmConstraintList()
  { this((XsRealmConstraintType[])null); }
  public XsRealmConstraintList(XsRealmConstraintType[] a)
  { _array = new MutableArray(2002, a, XsRealmConstraintType.getORADataFactory()); }

  public Datum toDatum(Connection c) throws SQLException
  { return _array.toDatum(c, _SQL_NAME); }
  /**
   * Returns null for a null datum, so a SQL NULL collection maps to a null list rather than an
   * empty one; any non-null datum must be an ARRAY or the cast throws.
   */
  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    if (d == null) return null;
    XsRealmConstraintList a = new XsRealmConstraintList();
    a._array = new MutableArray(2002, (ARRAY) d, XsRealmConstraintType.getORADataFactory());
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

  /**
   * Passes a typed array of length() entries so that the result can be cast to
   * XsRealmConstraintType[].
   */
  public XsRealmConstraintType[] getArray() throws SQLException
  { return (XsRealmConstraintType[]) _array.getObjectArray( new oracle.olap.awm.util.XsRealmConstraintType[_array.length()]); }

  public XsRealmConstraintType[] getArray(long index, int count) throws SQLException
  {
    return (XsRealmConstraintType[]) _array.getObjectArray(index,
               new oracle.olap.awm.util.XsRealmConstraintType[_array.sliceLength(index,count)]);
  }

  public void setArray(XsRealmConstraintType[] a) throws SQLException
  { _array.setObjectArray(a); }

  public void setArray(XsRealmConstraintType[] a, long index) throws SQLException
  { _array.setObjectArray(a, index); }

  public XsRealmConstraintType getElement(long index) throws SQLException
  { return (XsRealmConstraintType)_array.getObjectElement(index); }

  public void setElement(XsRealmConstraintType a, long index) throws SQLException
  { _array.setObjectElement(a, index); }
 
}
