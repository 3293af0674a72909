/*
 * Replacement for the outside library interface oracle.jdbc.OracleCallableStatement (the database vendor's JDBC
 * extensions, not served by any registry): the vendor calls of a callable statement.
 * OracleDriver's connections implement it, handing on to the database a setting names.
 */
package oracle.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.*;
import java.util.Calendar;

import oracle.jdbc.dcn.DatabaseChangeRegistration;
import oracle.sql.*;

public interface OracleCallableStatement extends CallableStatement, OraclePreparedStatement
{
  public ARRAY getARRAY(int i) throws SQLException;
  public BFILE getBFILE(int i) throws SQLException;
  public BFILE getBfile(int i) throws SQLException;
  public BLOB getBLOB(int i) throws SQLException;
  public CHAR getCHAR(int i) throws SQLException;
  public CLOB getCLOB(int i) throws SQLException;
  public ResultSet getCursor(int i) throws SQLException;
  /**
   * Through Handoff, the factories of this and getORAData get OPAQUE as the type code for any
   * value that is not a structure, array or reference. The vendor's driver passes the value's own
   * type.
   */
  public Object getCustomDatum(int i, CustomDatumFactory factory) throws SQLException;
  public Object getORAData(int i, ORADataFactory factory) throws SQLException;
  public Object getAnyDataEmbeddedObject(int i) throws SQLException;
  public DATE getDATE(int i) throws SQLException;
  public NUMBER getNUMBER(int i) throws SQLException;
  public OPAQUE getOPAQUE(int i) throws SQLException;
  public Datum getOracleObject(int i) throws SQLException;
  public RAW getRAW(int i) throws SQLException;
  public REF getREF(int i) throws SQLException;
  public ROWID getROWID(int i) throws SQLException;
  public STRUCT getSTRUCT(int i) throws SQLException;
  public INTERVALYM getINTERVALYM(int i) throws SQLException;
  public INTERVALDS getINTERVALDS(int i) throws SQLException;
  public TIMESTAMP getTIMESTAMP(int i) throws SQLException;
  public TIMESTAMPTZ getTIMESTAMPTZ(int i) throws SQLException;
  public TIMESTAMPLTZ getTIMESTAMPLTZ(int i) throws SQLException;
  /**
   * Through Handoff, the last two arguments of this and of the Bytes and Chars forms are dropped,
   * and only the index and the SQL type are registered with the database.
   */
  public void registerOutParameter(int paramIndex, int sqlType, int maxLength, int scale) throws SQLException;
  public void registerOutParameter(String paramName, int sqlType, int maxLength, int scale) throws SQLException;
  public void registerOutParameterBytes(int paramIndex, int sqlType, int maxLength, int scale) throws SQLException;
  public void registerOutParameterChars(int paramIndex, int sqlType, int maxLength, int scale) throws SQLException;
  /**
   * Through Handoff, this runs what addBatch queued and sums its counts. setExecuteBatch is
   * ignored, so each executeUpdate runs at once rather than waiting for the batch value as in the
   * vendor's driver.
   */
  public int sendBatch() throws SQLException;
  public void setExecuteBatch(int batch) throws SQLException;
  public Object getPlsqlIndexTable(int i) throws SQLException;
  public Object getPlsqlIndexTable(int i, Class arrayclass) throws SQLException;
  public Datum[] getOraclePlsqlIndexTable(int i) throws SQLException;
  public void registerIndexTableOutParameter(int parameterIndex, int sqlType, int arrayMaxLength, int elementMaxLength) throws SQLException;
  public void setBinaryFloat(String parameterName, BINARY_FLOAT x) throws SQLException;
  public void setBinaryFloat(String parameterName, float x) throws SQLException;
  public void setBinaryDouble(String parameterName, BINARY_DOUBLE x) throws SQLException;
  public void setBinaryDouble(String parameterName, double x) throws SQLException;
  public void setStringForClob(String parameterName, String x) throws SQLException;
  public void setBytesForBlob(String parameterName, byte[] x) throws SQLException;
  public void setFixedCHAR(String parameterName, String x) throws SQLException;
  public void setCursor(String parameterName, ResultSet x) throws SQLException;
  public void setROWID(String parameterName, ROWID x) throws SQLException;
  public void setRAW(String parameterName, RAW x) throws SQLException;
  public void setCHAR(String parameterName, CHAR x) throws SQLException;
  public void setDATE(String parameterName, DATE x) throws SQLException;
  public void setNUMBER(String parameterName, NUMBER x) throws SQLException;
  public void setBLOB(String parameterName, BLOB x) throws SQLException;
  public void setCLOB(String parameterName, CLOB x) throws SQLException;
  public void setBFILE(String parameterName, BFILE x) throws SQLException;
  public void setBfile(String parameterName, BFILE x) throws SQLException;
  public void setINTERVALYM(String parameterName, INTERVALYM x) throws SQLException;
  public void setINTERVALDS(String parameterName, INTERVALDS x) throws SQLException;
  public void setTIMESTAMP(String parameterName, TIMESTAMP x) throws SQLException;
  public void setTIMESTAMPTZ(String parameterName, TIMESTAMPTZ x) throws SQLException;
  public void setTIMESTAMPLTZ(String parameterName, TIMESTAMPLTZ x) throws SQLException;
  public void setUnicodeStream(String parameterName, InputStream x, int length) throws SQLException;
  public void setArray(String parameterName, Array x) throws SQLException;
  public void setARRAY(String parameterName, ARRAY x) throws SQLException;
  public void setOPAQUE(String parameterName, OPAQUE x) throws SQLException;
  public void setStructDescriptor(String parameterName, StructDescriptor desc) throws SQLException;
  public void setSTRUCT(String parameterName, STRUCT x) throws SQLException;
  public void setCustomDatum(String parameterName, CustomDatum x) throws SQLException;
  public void setORAData(String parameterName, ORAData x) throws SQLException;
  public void setRefType(String parameterName, REF r) throws SQLException;
  public void setRef(String parameterName, Ref r) throws SQLException;
  public void setREF(String parameterName, REF x) throws SQLException;
  public void setOracleObject(String parameterName, Datum x) throws SQLException;
  public Object getObject(int paramIndex, OracleDataFactory factory) throws SQLException;
  public void registerOutParameterAtName(String paramName, int sqlType, String typeName) throws SQLException;
  public void registerOutParameterAtName(String paramName, int sqlType, int scale) throws SQLException;
  public void registerOutParameterAtName(String paramName, int sqlType) throws SQLException;
  /**
   * Through Handoff, this is always 1, and the size given to setLobPrefetchSize is ignored.
   */
  public int getLobPrefetchSize() throws SQLException;
  public void setLobPrefetchSize(int size) throws SQLException;
  public void setNCharacterStreamAtName(String parameterName, Reader x, long length) throws SQLException;
  public void setNCharacterStreamAtName(String parameterName, Reader x) throws SQLException;
  public void setNClobAtName(String parameterName, NClob x) throws SQLException;
  public void setNClobAtName(String parameterName, Reader x, long length) throws SQLException;
  public void setNClobAtName(String parameterName, Reader x) throws SQLException;
  public void setNStringAtName(String paramName, String value) throws SQLException;
  public void setRowIdAtName(String paramName, RowId x) throws SQLException;
  public void setSQLXMLAtName(String paramName, SQLXML x) throws SQLException;
  public void setCharacterStreamAtName(String paramName, Reader reader, long length) throws SQLException;
  public void setCharacterStreamAtName(String paramName, Reader reader) throws SQLException;
  public void setBinaryStreamAtName(String parameterName, InputStream inputStream, long length) throws SQLException;
  public void setBinaryStreamAtName(String parameterName, InputStream inputStream) throws SQLException;
  public void setAsciiStreamAtName(String parameterName, InputStream inputStream, long length) throws SQLException;
  public void setAsciiStreamAtName(String parameterName, InputStream inputStream) throws SQLException;
  public void setClobAtName(String parameterName, Reader reader, long length) throws SQLException;
  public void setClobAtName(String parameterName, Reader reader) throws SQLException;
  public void setBlobAtName(String parameterName, InputStream inputStream, long length) throws SQLException;
  public void setBlobAtName(String parameterName, InputStream inputStream) throws SQLException;
  public InputStream getAsciiStream(int parameterIndex) throws SQLException;
  public InputStream getBinaryStream(int parameterIndex) throws SQLException;
  public InputStream getBinaryStream(String parameterName) throws SQLException;
  public InputStream getUnicodeStream(int parameterIndex) throws SQLException;
  public InputStream getUnicodeStream(String parameterName) throws SQLException;
}
