/*
 * Replacement for the outside library type oracle.jdbc.OracleResultSet (the database vendor's JDBC
 * extensions, not served by any registry): a result set that reads columns as the vendor's SQL types. OracleDriver's result sets implement it.
 */
package oracle.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.*;

public interface OracleResultSet extends ResultSet
{
  public ARRAY getARRAY(int columnIndex) throws SQLException;
  public BFILE getBFILE(int columnIndex) throws SQLException;
  public BLOB getBLOB(int columnIndex) throws SQLException;
  public CHAR getCHAR(int columnIndex) throws SQLException;
  public CLOB getCLOB(int columnIndex) throws SQLException;
  public ResultSet getCursor(int columnIndex) throws SQLException;
  public CustomDatum getCustomDatum(int columnIndex, CustomDatumFactory factory) throws SQLException;
  public DATE getDATE(int columnIndex) throws SQLException;
  public NUMBER getNUMBER(int columnIndex) throws SQLException;
  public OPAQUE getOPAQUE(int columnIndex) throws SQLException;
  public ORAData getORAData(int columnIndex, ORADataFactory factory) throws SQLException;
  public Datum getOracleObject(int columnIndex) throws SQLException;
  public RAW getRAW(int columnIndex) throws SQLException;
  public REF getREF(int columnIndex) throws SQLException;
  public ROWID getROWID(int columnIndex) throws SQLException;
  public STRUCT getSTRUCT(int columnIndex) throws SQLException;
  public TIMESTAMP getTIMESTAMP(int columnIndex) throws SQLException;
  public TIMESTAMPLTZ getTIMESTAMPLTZ(int columnIndex) throws SQLException;
  public TIMESTAMPTZ getTIMESTAMPTZ(int columnIndex) throws SQLException;
}
