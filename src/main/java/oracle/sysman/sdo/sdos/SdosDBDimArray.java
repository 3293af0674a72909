/*
 * Wraps an Oracle SQL collection of SdosDimElement objects so JDBC code can read and write it as a
 * Java object. The shared factory's create wraps an incoming ARRAY in a MutableArray that builds
 * each element through SdosDimElement's factory. The getters and setters then read or replace
 * elements in that MutableArray, and toDatum turns it back into a SQL ARRAY named by _SQL_NAME on
 * the given connection.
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

public class SdosDBDimArray implements CustomDatum , CustomDatumFactory {
	public static final String _SQL_NAME = "MDSYS.Sdo_DIM_ARRAY";
	/**
	 * 2003 is java.sql.Types.ARRAY.
	 */
	public static final int _SQL_TYPECODE = 2003;

	MutableArray _array;

	/**
	 * The one instance that getFactory hands out; create never changes it and builds a new object
	 * for each datum instead.
	 */
	static final SdosDBDimArray _SdosDBDimArrayFactory = new SdosDBDimArray();

	public static CustomDatumFactory getFactory() {
		return _SdosDBDimArrayFactory;
	}

	/**
	 * Leaves _array null, so an object made here can only act as a factory; the array accessors
	 * need one from the other constructor or from create.
	 */
	public SdosDBDimArray() {

	}

	public SdosDBDimArray(SdosDimElement[] vVal) {
		// Element type code 0 together with a factory means each element is built by
		// SdosDimElement's factory rather than kept as a plain SQL value.
		_array = new MutableArray(vVal, 0, SdosDimElement.getFactory());
	}

	/**
	 * The sqlType argument is not used; a null datum yields null, and a datum that is not an ARRAY
	 * fails the cast.
	 */
	public CustomDatum create(Datum d, int sqlType) throws SQLException {
		if (d == null) {
			return null;
		}

		SdosDBDimArray a = new SdosDBDimArray();
		a._array = new MutableArray((ARRAY) d, 0, SdosDimElement.getFactory());
		return a;
	}

	public SdosDimElement[] getArray() throws SQLException {
		return (SdosDimElement[]) _array.getOracleArray(new SdosDimElement[_array
				.length()]);
	}

	public SdosDimElement[] getArray(long index, int count)
			throws SQLException {
		return (SdosDimElement[]) _array.getOracleArray(index, new SdosDimElement[_array
				.sliceLength(index, count)]);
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

	public SdosDimElement getObjectElement(long index) throws SQLException {
		return (SdosDimElement) _array.getOracleElement(index);
	}

	public void setArray(SdosDimElement[] a) throws SQLException {
		_array.setOracleArray(a);
	}

	public void setArray(SdosDimElement[] a, long index) throws SQLException {
		_array.setOracleArray(a, index);
	}

	public void setElement(SdosDimElement element, long index)
			throws SQLException {
		_array.setOracleElement(element, index);
	}

	public Datum toDatum(OracleConnection c) throws SQLException {
		return _array.toDatum(c, _SQL_NAME);
	}
}
