/*
 * Maps an Oracle SQL object with five attributes to a Java object held in a MutableStruct.
 * Attributes 0 and 1 are plain numbers, while 2, 3 and 4 are built by the point, element-info and
 * ordinate factories. Each getter and setter reaches its attribute by a fixed index, and that
 * index must stay in step with _sqlType and _factory. create wraps an incoming STRUCT, toDatum
 * writes the values back as a SQL STRUCT of type _SQL_NAME, and toString renders all five
 * attributes on one line.
 */
package oracle.sysman.sdo.sdos;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleConnection;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.STRUCT;

public class SdosDBGeometry implements CustomDatum, CustomDatumFactory {
	public static final String _SQL_NAME = "MDSYS.Sdo_GEOMETRY";
	/**
	 * 2002 is java.sql.Types.STRUCT.
	 */
	public static final int _SQL_TYPECODE = 2002;

	MutableStruct _struct;

	/**
	 * One type code per attribute by position: 2 is java.sql.Types.NUMERIC for gtype and srid, and
	 * 0 marks the three attributes whose values come from the matching entry in _factory.
	 */
	static int[] _sqlType = { 2, 2, 0, 0, 0 };
	static CustomDatumFactory[] _factory = new CustomDatumFactory[5];
	static {
		_factory[2] = SdosPointType.getFactory();
		_factory[3] = SdosElemInfoArray.getFactory();
		_factory[4] = SdosOrdinateArray.getFactory();
	};

	/**
	 * Declared after _sqlType, _factory and the static block, so under Java's textual
	 * static-initialization order this constructor already sees both arrays filled.
	 */
	static final SdosDBGeometry _SdosDBGeometryFactory = new SdosDBGeometry();

	public static CustomDatumFactory getFactory() {
		return _SdosDBGeometryFactory;
	}

	public SdosDBGeometry() {
		_struct = new MutableStruct(new Object[5], _sqlType, _factory);
	}

	/**
	 * sqlType is ignored; a null datum gives null, and a non-STRUCT datum fails the cast.
	 */
	public CustomDatum create(Datum d, int sqlType) throws SQLException {
		if (d == null) {
			return null;
		}

		SdosDBGeometry o = new SdosDBGeometry();
		o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
		return o;
	}

	public SdosElemInfoArray getSdosElemInfo() throws SQLException {
		return (SdosElemInfoArray) _struct.getOracleAttribute(3);
	}

	public NUMBER getSdosGtype() throws SQLException {
		return (NUMBER) _struct.getOracleAttribute(0);
	}

	public SdosOrdinateArray getSdosOrdinates() throws SQLException {
		return (SdosOrdinateArray) _struct.getOracleAttribute(4);
	}

	public SdosPointType getSdosPoint() throws SQLException {
		return (SdosPointType) _struct.getOracleAttribute(2);
	}

	public NUMBER getSdosSrid() throws SQLException {
		return (NUMBER) _struct.getOracleAttribute(1);
	}

	public void setSdosElemInfo(SdosElemInfoArray sdoElemInfo)
			throws SQLException {
		_struct.setOracleAttribute(3, sdoElemInfo);
	}

	public void setSdosGtype(NUMBER sdoGtype) throws SQLException {
		_struct.setOracleAttribute(0, sdoGtype);
	}

	public void setSdosOrdinates(SdosOrdinateArray sdoOrdinates)
			throws SQLException {
		_struct.setOracleAttribute(4, sdoOrdinates);
	}

	public void setSdosPoint(SdosPointType sdoPoint) throws SQLException {
		_struct.setOracleAttribute(2, sdoPoint);
	}

	public void setSdosSrid(NUMBER sdoSrid) throws SQLException {
		_struct.setOracleAttribute(1, sdoSrid);
	}

	public Datum toDatum(OracleConnection c) throws SQLException {
		return _struct.toDatum(c, _SQL_NAME);
	}

	/**
	 * Override toString() to produce a readable version showing the value of
	 * the struct
	 */
	public String toString() {
		// Each attribute is fetched in its own try, so one failing read leaves only that attribute
		// null, where it prints as NULL, instead of losing the rest.
		NUMBER sdoGtype = null;
		NUMBER sdoSrid = null;
		SdosPointType sdoPoint = null;

		SdosElemInfoArray sdoElemInfo = null;
		SdosOrdinateArray sdoOrdinates = null;
		String str;
		try {
			sdoGtype = getSdosGtype();
		} catch (SQLException sqlexception) {
		}
		try {
			sdoSrid = getSdosSrid();
		} catch (SQLException sqlexception) {
		}
		try {
			sdoPoint = getSdosPoint();
		} catch (SQLException sqlexception) {
		}
		try {
			sdoElemInfo = getSdosElemInfo();
		} catch (SQLException sqlexception) {
		}
		try {
			sdoOrdinates = getSdosOrdinates();
		} catch (SQLException sqlexception) {
		}

		/*
		 * Display structure values
		 */
		str = "SDO_GEOMETRY(";
		// NUMBER.intValue can throw SQLException; if it does, the remaining attributes are skipped
		// and only the closing parenthesis is added, so a failed srid after gtype 2001 gives
		// "SDO_GEOMETRY(2001, )".
		try {

			if (sdoGtype != null) {
				str = (new StringBuffer(String.valueOf(str)))
						.append(
								(new StringBuffer(String.valueOf(sdoGtype
										.intValue()))).append(", ").toString())
						.toString();
			} else {
				str = (new StringBuffer(String.valueOf(str))).append(
						"NULL, ").toString();
			}
			if (sdoSrid != null) {
				str = (new StringBuffer(String.valueOf(str)))
						.append(
								(new StringBuffer(String.valueOf(sdoSrid
										.intValue()))).append(", ").toString())
						.toString();
			} else {
				str = (new StringBuffer(String.valueOf(str))).append(
						"NULL, ").toString();
			}
			if (sdoPoint != null) {
				str = (new StringBuffer(String.valueOf(str))).append(
						(new StringBuffer(String.valueOf(sdoPoint))).append(
								", ").toString()).toString();
			} else {
				str = (new StringBuffer(String.valueOf(str))).append(
						"NULL, ").toString();
			}
			if (sdoElemInfo != null) {
				str = (new StringBuffer(String.valueOf(str))).append(
						(new StringBuffer(String.valueOf(sdoElemInfo)))
								.append(", ").toString()).toString();
			} else {
				str = (new StringBuffer(String.valueOf(str))).append(
						"NULL, ").toString();
			}
			// Ordinates come last, so no separator follows them; gtype 2001 with every other
			// attribute null prints "SDO_GEOMETRY(2001, NULL, NULL, NULL, NULL)".
			if (sdoOrdinates != null) {
				str = (new StringBuffer(String.valueOf(str)))
						.append(sdoOrdinates).toString();
			} else {
				str = (new StringBuffer(String.valueOf(str))).append(
						"NULL").toString();

			}
		} catch (SQLException sqlexception) {
		}
		str = (new StringBuffer(String.valueOf(str))).append(")").toString();
		return str;
	}

}
