/*
 * Converts the database collection SYS.XS$ACE_LIST to and from Java for Oracle JDBC, holding its
 * elements in a MutableArray of XsAceType. The shared instance from getORADataFactory acts as the
 * factory: create wraps each fetched ARRAY in a new object, and each element is converted through
 * XsAceType's own factory. toDatum turns the list back into a database value under _SQL_NAME.
 * Length, type and element accessors all delegate to the wrapped array.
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
 * Class for mapping SYS.XS$ACE_LIST to the oracle.sql.ORAData Java type or vice versa. 
 */
public class XsAceList implements ORAData, ORADataFactory
{
	/**
	 * The collection type name toDatum binds against; _SQL_TYPECODE marks the mapping as an array
	 * for type maps.
	 */
	public static final String _SQL_NAME = "SYS.XS$ACE_LIST";
	public static final int _SQL_TYPECODE = OracleTypes.ARRAY;
	
	MutableArray _array;
	
	/**
	 * Serves only as the factory; create returns new instances instead of filling this one.
	 */
	private static final XsAceList _XsAceListFactory = new XsAceList();
	
	public static ORADataFactory getORADataFactory()
	{ return _XsAceListFactory; }
	/* constructors */
	public XsAceList()
	{
		// Starts with no element array; create then swaps in one built from the fetched data.
		this((XsAceType[])null);
	}
	
	public XsAceList(XsAceType[] elements)
	{
		_array = new MutableArray(2002, elements, XsAceType.getORADataFactory());
	}
	
	/* ORAData interface */
	public Datum toDatum(Connection c) throws SQLException
	{
		// Needs an open connection so the named collection type can be resolved.
		return _array.toDatum(c, _SQL_NAME);
	}
	
	/* ORADataFactory interface */
	public ORAData create(Datum d, int sqlType) throws SQLException 
	{ 
		// A SQL NULL collection maps to Java null, not an empty list.
		if (d == null) return null;
		XsAceList list = new XsAceList();
		list._array = new MutableArray(2002, (ARRAY)d, XsAceType.getORADataFactory());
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
	public XsAceType[] getArray() throws SQLException
	{
		// The target array is sized by length(), so the whole collection is copied into typed
		// elements.
		return (XsAceType[])_array.getObjectArray(
				new XsAceType[_array.length()]);
	}
	
	public XsAceType[] getArray(long index, int count) throws SQLException
	{
		// Sizing by sliceLength makes the array match the slice that starts at index.
		return (XsAceType[])_array.getObjectArray(
				index, new XsAceType[_array.sliceLength(index, count)]);
	}
	
	public void setArray(XsAceType[] elements) throws SQLException
	{ _array.setObjectArray(elements); }
	
	public void setArray(XsAceType[] elements, long index) throws SQLException
	{ _array.setObjectArray(elements, index); }
	
	public XsAceType getElement(long index) throws SQLException
	{ return (XsAceType)_array.getObjectElement(index); }
	
	public void setElement(XsAceType element, long index) throws SQLException
	{ _array.setObjectElement(element, index); }
}
