/*
 * Maps the database collection SYS.XS$KEY_LIST between Oracle JDBC and arrays of XsKeyType. A
 * single shared instance returned by getORADataFactory is what the driver calls. Its create wraps
 * a fetched ARRAY in a new XsKeyList, converting each element with XsKeyType's factory. toDatum
 * converts the held elements back into the named collection over a connection. Every accessor
 * delegates to the one MutableArray field, so a list's state lives only there.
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
 * Class for mapping SYS.XS$KEY_LIST to the oracle.sql.ORAData Java type or vice versa. 
 */
public class XsKeyList implements ORAData, ORADataFactory
{
	/**
	 * The name toDatum uses to build the collection; _SQL_TYPECODE tells type maps that it is an
	 * array.
	 */
	public static final String _SQL_NAME = "SYS.XS$KEY_LIST";
	public static final int _SQL_TYPECODE = OracleTypes.ARRAY;
	
	MutableArray _array;
	
	/**
	 * Factory-only instance; calls to create leave it untouched and return new lists.
	 */
	private static final XsKeyList _XsKeyListFactory = new XsKeyList();
	
	public static ORADataFactory getORADataFactory()
	{ return _XsKeyListFactory; }
	/* constructors */
	public XsKeyList()
	{
		// Constructed without elements; create overwrites _array right after this runs.
		this((XsKeyType[])null);
	}
	
	public XsKeyList(XsKeyType[] elements)
	{
		_array = new MutableArray(2002, elements, XsKeyType.getORADataFactory());
	}
	
	/* ORAData interface */
	public Datum toDatum(Connection c) throws SQLException
	{
		// Resolving the collection by name requires a connection that can see it.
		return _array.toDatum(c, _SQL_NAME);
	}
	
	/* ORADataFactory interface */
	public ORAData create(Datum d, int sqlType) throws SQLException 
	{ 
		// SQL NULL comes back as Java null instead of a list with no elements.
		if (d == null) return null;
		XsKeyList list = new XsKeyList();
		list._array = new MutableArray(2002, (ARRAY)d, XsKeyType.getORADataFactory());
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
	public XsKeyType[] getArray() throws SQLException
	{
		// Sized from length(), so every element is converted into the returned array.
		return (XsKeyType[])_array.getObjectArray(
				new XsKeyType[_array.length()]);
	}
	
	public XsKeyType[] getArray(long index, int count) throws SQLException
	{
		// The returned array is as long as sliceLength reports for this index and count.
		return (XsKeyType[])_array.getObjectArray(
				index, new XsKeyType[_array.sliceLength(index, count)]);
	}
	
	public void setArray(XsKeyType[] elements) throws SQLException
	{ _array.setObjectArray(elements); }
	
	public void setArray(XsKeyType[] elements, long index) throws SQLException
	{ _array.setObjectArray(elements, index); }
	
	public XsKeyType getElement(long index) throws SQLException
	{ return (XsKeyType)_array.getObjectElement(index); }
	
	/**
	 * Replaces one element in place; the change reaches the database only through a later toDatum.
	 */
	public void setElement(XsKeyType element, long index) throws SQLException
	{ _array.setObjectElement(element, index); }
}
