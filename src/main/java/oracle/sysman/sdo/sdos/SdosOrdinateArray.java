/*
 * Converts an Oracle collection datum of ordinates to and from a Java object. The shared instance
 * from getFactory builds, in create, one new object per datum that wraps it in a MutableArray.
 * That object reads the elements as NUMBER values, writes itself back with toDatum and prints
 * itself.
 */
package oracle.sysman.sdo.sdos;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleConnection;
import oracle.jpub.runtime.MutableArray;
import oracle.sql.ARRAY;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.NUMBER;

/**
 * Maps MDSYS.Sdo_ORDINATE_ARRAY to a collection of raw NUMBER values. Elements are typed code 2
 * and have no element factory.
 */
public class SdosOrdinateArray implements CustomDatum, CustomDatumFactory {
	public static final String _SQL_NAME = "MDSYS.Sdo_ORDINATE_ARRAY";
	/**
	 * Equal to java.sql.Types.ARRAY.
	 */
	public static final int _SQL_TYPECODE = 2003;

	/**
	 * Null until create fills it, so getArray, toDatum and toString work only on objects that
	 * create built.
	 */
	MutableArray _array;

	static final SdosOrdinateArray _SdosOrdinateArrayFactory = new SdosOrdinateArray();

	public static CustomDatumFactory getFactory() {
		return _SdosOrdinateArrayFactory;
	}

	public SdosOrdinateArray() {

	}

	public CustomDatum create(Datum d, int sqlType) throws SQLException {
		if (d == null) {
			return null;
		}

		SdosOrdinateArray a = new SdosOrdinateArray();
		a._array = new MutableArray((ARRAY) d, 2, null);
		return a;
	}

	public NUMBER[] getArray() throws SQLException {
		return (NUMBER[]) _array.getOracleArray(new NUMBER[_array.length()]);
	}

	public Datum toDatum(OracleConnection c) throws SQLException {
		return _array.toDatum(c, _SQL_NAME);
	}

	/**
	 * Prints as "SDO_ORDINATE_ARRAY(1.0, 2.5)", or just "NULL" if the array cannot be read.
	 */
	public String toString() {
		NUMBER[] arrayArg;
		try {
			arrayArg = getArray();
		} catch (SQLException sqlexception) {
			return "NULL";
		}
		StringBuffer str = new StringBuffer("SDO_ORDINATE_ARRAY(");
		// An empty collection yields "SDO_ORDINATE_ARRAY()"; the comma goes only between elements,
		// so three values give two separators.
		for (int k = 0; k < arrayArg.length; k++) {
			try {
				str.append(arrayArg[k] == null ? "NULL" : String.valueOf(arrayArg[k].doubleValue()));
			} catch (SQLException sqlexception) {
				str.append("NULL");
			}
			if (k < arrayArg.length - 1) {
				str.append(", ");
			}
		}
		return str.append(")").toString();
	}
}
