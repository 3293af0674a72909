/*
 * Wraps the database collection SYS.XS$COLUMN_CONSTRAINT_LIST for Oracle JDBC so it can be read
 * and written as XsColumnConstraintType objects. The getORADataFactory instance is handed to the
 * driver, and its create method builds a fresh list around each ARRAY fetched from a result.
 * Element conversion goes through XsColumnConstraintType's factory in both directions. Writing
 * back goes through toDatum, which needs a live connection. The remaining methods read or replace
 * elements by delegating to the MutableArray.
 */
package oracle.olap.awm.util;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleTypes;
import oracle.jpub.runtime.MutableArray;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * Class for mapping SYS.XS$COLUMN_CONSTRAINT_LIST to the oracle.sql.ORAData Java type or vice versa. 
 */
public class XsColumnConstraintList implements ORAData, ORADataFactory
{
	public static final String _SQL_NAME = "SYS.XS$COLUMN_CONSTRAINT_LIST";
	public static final int _SQL_TYPECODE = OracleTypes.ARRAY;
	
	/**
	 * Holds the elements for this list; create replaces it on each new instance with one built
	 * over the fetched ARRAY.
	 */
	MutableArray _array;
	
	/**
	 * Shared instance that exists only so the driver has a factory to call create on.
	 */
	private static final XsColumnConstraintList _XsColumnConstraintListFactory = new XsColumnConstraintList();
	
	public static ORADataFactory getORADataFactory()
	{ return _XsColumnConstraintListFactory; }
	/* constructors */
	public XsColumnConstraintList()
	{
		// Begins with no elements; cast selects the element-array constructor over the default
		// one.
		this((XsColumnConstraintType[])null);
	}
	
	public XsColumnConstraintList(XsColumnConstraintType[] elements)
	{
		_array = new MutableArray(2002, elements, XsColumnConstraintType.getORADataFactory());
	}
	
	/* ORAData interface */
	public Datum toDatum(Connection c) throws SQLException
	{
		// Builds a value of the named collection type, so the connection must reach a schema where
		// it is visible.
		return _array.toDatum(c, _SQL_NAME);
	}
	
	/* ORADataFactory interface */
	public ORAData create(Datum d, int sqlType) throws SQLException 
	{ 
		// A null Datum, which is a SQL NULL, gives null rather than an empty wrapper.
		if (d == null) return null;
		XsColumnConstraintList list = new XsColumnConstraintList();
		// The cast to ARRAY fails with ClassCastException if the driver passes any other Datum
		// kind.
		list._array = new MutableArray(2002, (ARRAY)d, XsColumnConstraintType.getORADataFactory());
		return list;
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
	{
		// The array is allocated at the collection's current length and filled with converted
		// elements.
		return (XsColumnConstraintType[])_array.getObjectArray(
				new XsColumnConstraintType[_array.length()]);
	}
	
	public XsColumnConstraintType[] getArray(long index, int count) throws SQLException
	{
		// The slice length computed from index and count sets the result size.
		return (XsColumnConstraintType[])_array.getObjectArray(
				index, new XsColumnConstraintType[_array.sliceLength(index, count)]);
	}
	
	public void setArray(XsColumnConstraintType[] elements) throws SQLException
	{ _array.setObjectArray(elements); }
	
	public void setArray(XsColumnConstraintType[] elements, long index) throws SQLException
	{ _array.setObjectArray(elements, index); }
	
	public XsColumnConstraintType getElement(long index) throws SQLException
	{ return (XsColumnConstraintType)_array.getObjectElement(index); }
	
	/**
	 * Writes one element at the given position through the element factory mapping.
	 */
	public void setElement(XsColumnConstraintType element, long index) throws SQLException
	{ _array.setObjectElement(element, index); }
}
