/*
 * Extends the driver's custom datum factory so a Datum can also be built from a callable-statement
 * or result-set column.
 */
package oracle.jbo.domain;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;

public interface DatumFactory extends CustomDatumFactory {
    Datum createDatum(CallableStatement cstmt, int arg1) throws SQLException;
    Datum createDatum(ResultSet rst, int arg1) throws SQLException;
}
