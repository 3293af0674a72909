/*
 * Wraps an Oracle SQL collection of numbers in a MutableArray so JDBC code can read and write it
 * as NUMBER objects. create wraps an incoming ARRAY, and the getters and setters copy whole
 * arrays, slices or single elements in and out. toDatum converts the values back to a SQL ARRAY of
 * type _SQL_NAME, and toString prints the elements as a comma-separated list.
 */
package oracle.sysman.sdo.sdos;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleConnection;
import oracle.jpub.runtime.MutableArray;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.NUMBER;

public class SdosElemInfoArray implements CustomDatum , CustomDatumFactory {
	public static final String _SQL_NAME = "MDSYS.Sdo_ELEM_INFO_ARRAY";
	public static final int _SQL_TYPECODE = 2003;

	MutableArray _array;

	static final SdosElemInfoArray _SdosElemInfoArrayFactory = new SdosElemInfoArray();

	public static CustomDatumFactory getFactory() {
		return _SdosElemInfoArrayFactory;
	}

	/**
	 * Leaves _array null, so an object made here is only fit to act as the factory.
	 */
	public SdosElemInfoArray() {

	}

	public SdosElemInfoArray(NUMBER[] vVal) {
		// Element type 2 (java.sql.Types.NUMERIC) with no factory means the elements stay plain
		// NUMBER values.
		_array = new MutableArray(vVal, 2, null);
	}

	/**
	 * sqlType is ignored; a null datum gives null, and a datum that is not an ARRAY fails the
	 * cast.
	 */
	public CustomDatum create(Datum d, int sqlType) throws SQLException {
		if (d == null) {
			return null;
		}

		SdosElemInfoArray a = new SdosElemInfoArray();
		a._array = new MutableArray((ARRAY) d, 2, null);
		return a;
	}

	public NUMBER[] getArray() throws SQLException {
		return (NUMBER[]) _array.getOracleArray(new NUMBER[_array.length()]);
	}

	public NUMBER[] getArray(long index, int count) throws SQLException {
		return (NUMBER[]) _array.getOracleArray(index, new NUMBER[_array.sliceLength(
				index, count)]);
	}

	public int getBaseType() throws SQLException {
		return _array.getBaseType();
	}

	public String getBaseTypeName() throws SQLException {
		return _array.getBaseTypeName();
	}

	public ArrayDescriptor getDescriptor() throws SQLException {
		return _array.getDescriptor();
	}

	public NUMBER getObjectElement(long index) throws SQLException {
		return (NUMBER) _array.getOracleElement(index);
	}

	public void setArray(NUMBER[] a) throws SQLException {
		_array.setOracleArray(a);
	}

	public void setArray(NUMBER[] a, long index) throws SQLException {
		_array.setOracleArray(a, index);
	}

	public void setElement(NUMBER element, long index) throws SQLException {
		_array.setOracleElement(element, index);
	}

	public Datum toDatum(OracleConnection c) throws SQLException {
		return _array.toDatum(c, _SQL_NAME);
	}

	/**
	 * Any SQLException while reading the array makes the whole result "NULL" rather than a partial
	 * list.
	 */
	public String toString() {
		NUMBER arrayArg[] = null;
		String str;
		try {
			arrayArg = getArray();
			str = "SDO_ELEM_INFO_ARRAY(";
		} catch (SQLException sqlexception) {
			return "NULL";
		}
		// Elements are joined with ", " and nothing follows the last one, so the values 1, 2, 1
		// give "SDO_ELEM_INFO_ARRAY(1, 2, 1)". A null element prints NULL, and an element whose
		// intValue throws prints nothing but still keeps its separator.
		for (int k = 0; k < arrayArg.length; k++) {
			try {
				if (arrayArg[k] != null) {
					str = (new StringBuffer(String.valueOf(str)))
							.append(
									(new StringBuffer(String
											.valueOf(arrayArg[k].intValue())))
											.toString()).toString();
				} else {
					str = (new StringBuffer(String.valueOf(str))).append(
							"NULL").toString();
				}
			} catch (SQLException sqlexception) {
			}

			if (k < arrayArg.length - 1) {
				str = (new StringBuffer(String.valueOf(str))).append(", ")
						.toString();
			}

		}

		str = (new StringBuffer(String.valueOf(str))).append(")").toString();
		return str;
	}
}
