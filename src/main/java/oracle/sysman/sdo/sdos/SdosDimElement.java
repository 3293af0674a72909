/*
 * Maps an Oracle SQL object with four attributes, a character name followed by three numbers, to a
 * Java object held in a MutableStruct. create wraps an incoming STRUCT, the getters and setters
 * reach each attribute by its fixed position, and toDatum writes the values back as a STRUCT of
 * type _SQL_NAME.
 */
package oracle.sysman.sdo.sdos;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleConnection;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.CHAR;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.STRUCT;

public class SdosDimElement implements CustomDatum, CustomDatumFactory {
	public static final String _SQL_NAME = "MDSYS.Sdo_DIM_ELEMENT";
	public static final int _SQL_TYPECODE = 2002;

	MutableStruct _struct;

	/**
	 * 12 is java.sql.Types.VARCHAR for the name at index 0, and 2 is NUMERIC for indexes 1 to 3,
	 * which hold lower bound, upper bound and tolerance in that order.
	 */
	static int[] _sqlType = { 12, 2, 2, 2 };
	/**
	 * Left all null because no attribute needs a custom factory.
	 */
	static CustomDatumFactory[] _factory = new CustomDatumFactory[4];

	static final SdosDimElement _SdosDimElementFactory = new SdosDimElement();

	public static CustomDatumFactory getFactory() {
		return _SdosDimElementFactory;
	}

	public SdosDimElement() {
		_struct = new MutableStruct(new Object[4], _sqlType, _factory);
	}

	/**
	 * sqlType is ignored; a null datum gives null, and a non-STRUCT datum fails the cast.
	 */
	public CustomDatum create(Datum d, int sqlType) throws SQLException {
		if (d == null) {
			return null;
		}

		SdosDimElement o = new SdosDimElement();
		o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
		return o;
	}

	public CHAR getSdosDimname() throws SQLException {
		return (CHAR) _struct.getOracleAttribute(0);
	}

	public NUMBER getSdosLb() throws SQLException {
		return (NUMBER) _struct.getOracleAttribute(1);
	}

	public NUMBER getSdosTolerance() throws SQLException {
		return (NUMBER) _struct.getOracleAttribute(3);
	}

	public NUMBER getSdosUb() throws SQLException {
		return (NUMBER) _struct.getOracleAttribute(2);
	}

	public void setSdosDimname(CHAR sdoDimname) throws SQLException {
		_struct.setOracleAttribute(0, sdoDimname);
	}

	public void setSdosLb(NUMBER sdoLb) throws SQLException {
		_struct.setOracleAttribute(1, sdoLb);
	}

	public void setSdosTolerance(NUMBER sdoTolerance) throws SQLException {
		_struct.setOracleAttribute(3, sdoTolerance);
	}

	public void setSdosUb(NUMBER sdoUb) throws SQLException {
		_struct.setOracleAttribute(2, sdoUb);
	}

	public Datum toDatum(OracleConnection c) throws SQLException {
		return _struct.toDatum(c, _SQL_NAME);
	}
}
