/*
 * Moves a collection of XsColumnConstraintType elements between Java and the database. A fetched
 * ARRAY datum enters through create on the shared factory, which builds a fresh instance around
 * it. The accessors then read or replace elements by index or in slices, and toDatum writes the
 * elements back as a datum of the SQL type named in _SQL_NAME. All state sits in the MutableArray,
 * which converts each element through the XsColumnConstraintType factory.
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
 * Java mapping of the SQL collection SYS.XS$COLUMN_CONSTRAINT_LIST; each element is built through
 * the XsColumnConstraintType factory.
 */
public class XsColumnConstraintList implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.XS$COLUMN_CONSTRAINT_LIST";
  public static final int _SQL_TYPECODE = 2003;

  MutableArray _array;

  /**
   * The instance getORADataFactory hands out; it holds an empty array and is used only to build
   * other instances through create.
   */
  private static final XsColumnConstraintList _XsColumnConstraintListFactory = new XsColumnConstraintList();

  public static ORADataFactory getORADataFactory()
  { return _XsColumnConstraintListFactory; }
  /* constructor */
  public XsColumnConstraintList()
  {
    // Delegates with a null element array, so the instance has no contents until setArray,
    // setElement or create supplies them.
    this((XsColumnConstraintType [])null);
  }

  public XsColumnConstraintList(XsColumnConstraintType [] a)
  {
    _array = new MutableArray(2002, a, XsColumnConstraintType.getORADataFactory());
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    return _array.toDatum(c, _SQL_NAME);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    // A SQL NULL collection gives null instead of an empty list.
    if (d == null) return null;
    XsColumnConstraintList a = new XsColumnConstraintList();
    // A datum that is not an ARRAY fails here with a ClassCastException from the cast.
    a._array = new MutableArray(2002, (ARRAY) d, XsColumnConstraintType.getORADataFactory());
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
  public XsColumnConstraintType[] getArray() throws SQLException
  { return (XsColumnConstraintType[])_array.getObjectArray(
    new XsColumnConstraintType[_array.length()]); }

  /**
   * The target array length comes from sliceLength(index, count), not from count directly.
   */
  public XsColumnConstraintType[] getArray(long index, int count) throws SQLException
  { return (XsColumnConstraintType[])_array.getObjectArray(
    index, new XsColumnConstraintType[_array.sliceLength(index, count)]); }

  public void setArray(XsColumnConstraintType[] a) throws SQLException
  { _array.setObjectArray(a); }

  public void setArray(XsColumnConstraintType[] a, long index) throws SQLException
  { _array.setObjectArray(a, index); }

  public XsColumnConstraintType getElement(long index) throws SQLException
  { return (XsColumnConstraintType)_array.getObjectElement(index); }

  public void setElement(XsColumnConstraintType a, long index) throws SQLException
  { _array.setObjectElement(a, index); }

}
