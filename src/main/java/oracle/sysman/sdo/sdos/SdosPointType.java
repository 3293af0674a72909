package oracle.sysman.sdo.sdos;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleConnection;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.STRUCT;

/**
 * Maps MDSYS.Sdo_POINT_TYPE by position: 0 x, 1 y, 2 z, all NUMBER (code 2) with no factory.
 */
public class SdosPointType implements CustomDatum, CustomDatumFactory {
	public static final String _SQL_NAME = "MDSYS.Sdo_POINT_TYPE";
	public static final int _SQL_TYPECODE = 2002;

	MutableStruct _struct;

	/**
	 * Shared by all instances, and it must keep one entry per attribute, three in all.
	 */
	static int[] _sqlType = { 2, 2, 2 };
	static CustomDatumFactory[] _factory = new CustomDatumFactory[3];

	static final SdosPointType _SdosPointTypeFactory = new SdosPointType();

	public static CustomDatumFactory getFactory() {
		return _SdosPointTypeFactory;
	}

	public SdosPointType() {
		// Starts with three null attributes, so toString prints "SDO_POINT_TYPE(NULL, NULL,
		// NULL)".
		_struct = new MutableStruct(new Object[3], _sqlType, _factory);
	}

	/**
	 * A null datum yields null rather than an empty point.
	 */
	public CustomDatum create(Datum d, int sqlType) throws SQLException {
		if (d == null) {
			return null;
		}

		SdosPointType o = new SdosPointType();
		// Replaces the empty struct with the one read from the database.
		o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
		return o;
	}

	public Datum toDatum(OracleConnection c) throws SQLException {
		return _struct.toDatum(c, _SQL_NAME);
	}

	/**
	 * Prints as "SDO_POINT_TYPE(x, y, z)", a missing or unreadable coordinate as NULL.
	 */
	public String toString() {
		StringBuffer str = new StringBuffer("SDO_POINT_TYPE(");
		for (int k = 0; k < 3; k++) {
			String value = "NULL";
			try {
				NUMBER n = (NUMBER) _struct.getOracleAttribute(k);
				if (n != null) {
					value = String.valueOf(n.doubleValue());
				}
			} catch (SQLException sqlexception) {
			}
			str.append(value);
			// A separator goes only after x and y; for example, a point with no z prints
			// "SDO_POINT_TYPE(1.0, 2.0, NULL)".
			if (k < 2) {
				str.append(", ");
			}
		}
		return str.append(")").toString();
	}
}
