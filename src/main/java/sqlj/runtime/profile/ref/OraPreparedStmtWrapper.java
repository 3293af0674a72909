/*
 * Wraps an Oracle prepared statement and forwards nearly every call to it unchanged, adding a
 * reference count that decides when a close actually reaches the wrapped statement. Holders call
 * incRefCount when they take the wrapper and decRefCount when they let it go. close and
 * closeWithKey forward only while that count is exactly zero, so one statement can be shared
 * without an early close by one holder ending it for the rest. Parameter bindings, batch contents,
 * fetch settings and results all live in the single delegate, so every holder sees every other
 * holder's changes. The wrapper, poolable and closed queries answer fixed values locally instead
 * of asking the delegate.
 */
package sqlj.runtime.profile.ref;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import oracle.jdbc.OracleParameterMetaData;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.dcn.DatabaseChangeRegistration;
import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BINARY_DOUBLE;
import oracle.sql.BINARY_FLOAT;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.INTERVALDS;
import oracle.sql.INTERVALYM;
import oracle.sql.NUMBER;
import oracle.sql.OPAQUE;
import oracle.sql.ORAData;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sql.TIMESTAMP;
import oracle.sql.TIMESTAMPLTZ;
import oracle.sql.TIMESTAMPTZ;

/**
 * Works by composition: the only state of its own is the delegate reference and the holder count,
 * and no method here holds its own copy of bound values or results.
 */
public class OraPreparedStmtWrapper implements OraclePreparedStatement{
	/**
	 * Package-private and not final, so other code in this package may assign or swap the
	 * delegate. The no-argument constructor leaves it null, and every forwarding method
	 * dereferences it, so each of them throws NullPointerException until a statement is assigned.
	 */
	OraclePreparedStatement m_stmt;
	
	/**
	 * Number of current holders. It starts at 0, so a freshly built wrapper closes its delegate on
	 * the first close call. Example: two incRefCount calls and one decRefCount leave 1, so close
	 * does nothing; a second decRefCount brings it to 0, and the next close reaches the driver.
	 */
	int m_refcount = 0;

	/**
	 * Call once for each new holder before it can call close; each increment must be matched by
	 * one decRefCount, or close never forwards again.
	 */
	public void incRefCount(){
		m_refcount++;
	}

	/**
	 * Only lowers the count: reaching zero here does not close the delegate, so the last holder
	 * must still call close or closeWithKey afterwards. There is no lower bound, and a negative
	 * count blocks forwarding just as a positive one does, because the close methods compare for
	 * equality with 0.
	 */
	public void decRefCount(){
		m_refcount--;	
	}
	
	/**
	 * Leaves both the delegate null and the count 0; the field must be set before any other method
	 * is used.
	 */
	public OraPreparedStmtWrapper(){
	}
	
	/**
	 * Keeps the given reference itself, so changes made directly on stmt elsewhere are visible
	 * through this wrapper and the reverse.
	 */
	public OraPreparedStmtWrapper(OraclePreparedStatement stmt){
		this.m_stmt = stmt;
	}

	/**
	 * The Oracle define calls pass paramIndex, type and size to the driver unchanged; any
	 * SQLException the driver raises reaches the caller unwrapped, as with every forwarding method
	 * below.
	 */
	public void defineParameterTypeBytes(int paramIndex, int type, int size)
			throws SQLException {
		m_stmt.defineParameterTypeBytes(paramIndex, type, size);
	}

	public void defineParameterTypeChars(int paramIndex, int type, int size)
			throws SQLException {
		m_stmt.defineParameterTypeChars(paramIndex, type, size);		
	}

	public void defineParameterType(int paramIndex, int type, int size)
			throws SQLException {
		m_stmt.defineParameterType(paramIndex, type, size);		
	}

	/**
	 * Batch size and pending rows are kept by the delegate, so a value set through setExecuteBatch
	 * here or directly on the delegate is the one reported.
	 */
	public int getExecuteBatch() {
		return m_stmt.getExecuteBatch();
	}

	/**
	 * Returns whatever row count the delegate reports for the rows it sends.
	 */
	public int sendBatch() throws SQLException {
		return m_stmt.sendBatch();
	}

	/**
	 * Oracle-typed setters bind by the standard 1-based JDBC parameter position; the position and
	 * the value go to the delegate unchecked.
	 */
	public void setARRAY(int parameterIndex, ARRAY x) throws SQLException {
		m_stmt.setARRAY(parameterIndex, x);
	}

	/**
	 * setBfile and setBFILE each call the delegate method of the same spelling rather than one
	 * another, so any difference between them comes from the driver.
	 */
	public void setBfile(int parameterIndex, BFILE x) throws SQLException {
		m_stmt.setBfile(parameterIndex, x);
	}

	public void setBFILE(int parameterIndex, BFILE x) throws SQLException {
		m_stmt.setBFILE(parameterIndex, x);				
	}

	public void setBLOB(int parameterIndex, BLOB x) throws SQLException {
		m_stmt.setBLOB(parameterIndex, x);	
	}

	public void setCHAR(int parameterIndex, CHAR x) throws SQLException {
		m_stmt.setCHAR(parameterIndex, x);	
	}

	public void setCLOB(int parameterIndex, CLOB x) throws SQLException {
		m_stmt.setCLOB(parameterIndex, x);	
	}

	/**
	 * The ResultSet is passed through as given; this wrapper does not take ownership of it or
	 * close it.
	 */
	public void setCursor(int parameterIndex, ResultSet x) throws SQLException {
		m_stmt.setCursor(parameterIndex, x);	
	}

	public void setCustomDatum(int parameterIndex, CustomDatum x) throws SQLException {
		m_stmt.setCustomDatum(parameterIndex, x);	
	}

	public void setORAData(int parameterIndex, ORAData x) throws SQLException {
		m_stmt.setORAData(parameterIndex, x);	
	}

	public void setDATE(int parameterIndex, DATE x) throws SQLException {
		m_stmt.setDATE(parameterIndex, x);	
	}

	/**
	 * Changes the delegate's batching for every holder of this wrapper at once, since the value is
	 * stored only there.
	 */
	public void setExecuteBatch(int batchValue) throws SQLException {
		m_stmt.setExecuteBatch(batchValue);	
	}

	public void setFixedCHAR(int parameterIndex, String x) throws SQLException {
		m_stmt.setFixedCHAR(parameterIndex, x);	
	}

	public void setNUMBER(int parameterIndex, NUMBER x) throws SQLException {
		m_stmt.setNUMBER(parameterIndex, x);	
	}

	/**
	 * The primitive and BINARY_FLOAT overloads each reach the matching delegate overload, chosen
	 * at compile time by the argument's static type.
	 */
	public void setBinaryFloat(int parameterIndex, float x) throws SQLException {
		m_stmt.setBinaryFloat(parameterIndex, x);	
	}

	public void setBinaryFloat(int parameterIndex, BINARY_FLOAT x) throws SQLException {
		m_stmt.setBinaryFloat(parameterIndex, x);	
	}

	/**
	 * As with setBinaryFloat, the double and BINARY_DOUBLE forms map one to one onto the
	 * delegate's overloads.
	 */
	public void setBinaryDouble(int parameterIndex, double x) throws SQLException {
		m_stmt.setBinaryDouble(parameterIndex, x);	
	}

	public void setBinaryDouble(int parameterIndex, BINARY_DOUBLE x)
			throws SQLException {
		m_stmt.setBinaryDouble(parameterIndex, x);	
	}

	public void setOPAQUE(int parameterIndex, OPAQUE x) throws SQLException {
		m_stmt.setOPAQUE(parameterIndex, x);	
	}

	/**
	 * Accepts any Datum subtype; the delegate decides how to bind it.
	 */
	public void setOracleObject(int parameterIndex, Datum x) throws SQLException {
		m_stmt.setOracleObject(parameterIndex, x);	
	}

	/**
	 * Only records a descriptor on the delegate for that position; it binds no value by itself.
	 */
	public void setStructDescriptor(int parameterIndex, StructDescriptor descriptor)
			throws SQLException {
		m_stmt.setStructDescriptor(parameterIndex, descriptor);	
	}

	public void setRAW(int parameterIndex, RAW x) throws SQLException {
		m_stmt.setRAW(parameterIndex, x);	
	}

	public void setREF(int parameterIndex, REF x) throws SQLException {
		m_stmt.setREF(parameterIndex, x);	
	}

	/**
	 * setRefType and setREF are forwarded separately, each to its own delegate method.
	 */
	public void setRefType(int parameterIndex, REF x) throws SQLException {
		m_stmt.setRefType(parameterIndex, x);	
	}

	public void setROWID(int parameterIndex, ROWID x) throws SQLException {
		m_stmt.setROWID(parameterIndex, x);	
	}

	public void setSTRUCT(int parameterIndex, STRUCT x) throws SQLException {
		m_stmt.setSTRUCT(parameterIndex, x);	
	}

	public void setTIMESTAMP(int parameterIndex, TIMESTAMP x) throws SQLException {
		m_stmt.setTIMESTAMP(parameterIndex, x);	
	}

	public void setTIMESTAMPTZ(int parameterIndex, TIMESTAMPTZ x) throws SQLException {
		m_stmt.setTIMESTAMPTZ(parameterIndex, x);	
	}

	public void setTIMESTAMPLTZ(int parameterIndex, TIMESTAMPLTZ x)
			throws SQLException {
		m_stmt.setTIMESTAMPLTZ(parameterIndex, x);	
	}

	public void setINTERVALYM(int parameterIndex, INTERVALYM x) throws SQLException {
		m_stmt.setINTERVALYM(parameterIndex, x);	
	}

	public void setINTERVALDS(int parameterIndex, INTERVALDS x) throws SQLException {
		m_stmt.setINTERVALDS(parameterIndex, x);	
	}

	/**
	 * The AtName setters bind by placeholder name instead of by position; the name string goes to
	 * the delegate exactly as given, and the delegate does the lookup and rejects names it cannot
	 * match.
	 */
	public void setNullAtName(String parameterName, int sqlType, String typeName)
			throws SQLException {
		m_stmt.setNullAtName(parameterName, sqlType, typeName);	
	}

	public void setNullAtName(String parameterName, int sqlType) throws SQLException {
		m_stmt.setNullAtName(parameterName, sqlType);	
	}

	/**
	 * Primitive AtName setters pass the value with no conversion here; any range or type checks
	 * happen in the driver.
	 */
	public void setBooleanAtName(String parameterName, boolean value) throws SQLException {
		m_stmt.setBooleanAtName(parameterName, value);	
	}

	public void setByteAtName(String parameterName, byte value) throws SQLException {
		m_stmt.setByteAtName(parameterName, value);	
	}

	public void setShortAtName(String parameterName, short value) throws SQLException {
		m_stmt.setShortAtName(parameterName, value);	
	}

	public void setIntAtName(String parameterName, int value) throws SQLException {
		m_stmt.setIntAtName(parameterName, value);	
	}

	public void setLongAtName(String parameterName, long value) throws SQLException {
		m_stmt.setLongAtName(parameterName, value);	
	}

	public void setFloatAtName(String parameterName, float value) throws SQLException {
		m_stmt.setFloatAtName(parameterName, value);	
	}

	public void setDoubleAtName(String parameterName, double value) throws SQLException {
		m_stmt.setDoubleAtName(parameterName, value);	
	}

	/**
	 * Paired primitive and Oracle-typed overloads follow the same compile-time overload choice as
	 * the positional forms above.
	 */
	public void setBinaryFloatAtName(String parameterName, float value)
			throws SQLException {
		m_stmt.setBinaryFloatAtName(parameterName, value);	
	}

	public void setBinaryFloatAtName(String parameterName, BINARY_FLOAT value)
			throws SQLException {
		m_stmt.setBinaryFloatAtName(parameterName, value);	
	}

	public void setBinaryDoubleAtName(String parameterName, double value)
			throws SQLException {
		m_stmt.setBinaryDoubleAtName(parameterName, value);	
	}

	public void setBinaryDoubleAtName(String parameterName, BINARY_DOUBLE value)
			throws SQLException {
		m_stmt.setBinaryDoubleAtName(parameterName, value);	
	}

	public void setBigDecimalAtName(String parameterName, BigDecimal value)
			throws SQLException {
		m_stmt.setBigDecimalAtName(parameterName, value);	
	}

	public void setStringAtName(String parameterName, String value) throws SQLException {
		m_stmt.setStringAtName(parameterName, value);	
	}

	/**
	 * Positional despite sitting among the named setters; it takes an index, not a name.
	 */
	public void setStringForClob(int parameterIndex, String x) throws SQLException {
		m_stmt.setStringForClob(parameterIndex, x);	
	}

	public void setStringForClobAtName(String parameterName, String value)
			throws SQLException {
		m_stmt.setStringForClobAtName(parameterName, value);	
	}

	public void setFixedCHARAtName(String parameterName, String value) throws SQLException {
		m_stmt.setFixedCHARAtName(parameterName, value);	
	}

	public void setCursorAtName(String parameterName, ResultSet value) throws SQLException {
		m_stmt.setCursorAtName(parameterName, value);	
	}

	public void setROWIDAtName(String parameterName, ROWID value) throws SQLException {
		m_stmt.setROWIDAtName(parameterName, value);	
	}

	/**
	 * setArrayAtName takes the standard Array type and setARRAYAtName the Oracle ARRAY type; each
	 * goes to its own delegate method.
	 */
	public void setArrayAtName(String parameterName, Array value) throws SQLException {
		m_stmt.setArrayAtName(parameterName, value);	
	}

	public void setARRAYAtName(String parameterName, ARRAY value) throws SQLException {
		m_stmt.setARRAYAtName(parameterName, value);	
	}

	public void setOPAQUEAtName(String parameterName, OPAQUE value) throws SQLException {
		m_stmt.setOPAQUEAtName(parameterName, value);	
	}

	public void setStructDescriptorAtName(String parameterName, StructDescriptor descriptor)
			throws SQLException {
		m_stmt.setStructDescriptorAtName(parameterName, descriptor);
	}

	public void setSTRUCTAtName(String parameterName, STRUCT value) throws SQLException {
		m_stmt.setSTRUCTAtName(parameterName, value);	
	}

	public void setRAWAtName(String parameterName, RAW value) throws SQLException {
		m_stmt.setRAWAtName(parameterName, value);	
	}

	public void setCHARAtName(String parameterName, CHAR value) throws SQLException {
		m_stmt.setCHARAtName(parameterName, value);	
	}

	public void setDATEAtName(String parameterName, DATE value) throws SQLException {
		m_stmt.setDATEAtName(parameterName, value);	
	}

	public void setNUMBERAtName(String parameterName, NUMBER value) throws SQLException {
		m_stmt.setNUMBERAtName(parameterName, value);	
	}

	/**
	 * The Blob/BLOB and Clob/CLOB pairs differ only in the declared parameter type; both members
	 * of each pair forward directly.
	 */
	public void setBLOBAtName(String parameterName, BLOB value) throws SQLException {
		m_stmt.setBLOBAtName(parameterName, value);	
	}

	public void setBlobAtName(String parameterName, Blob value) throws SQLException {
		m_stmt.setBlobAtName(parameterName, value);	
	}

	public void setCLOBAtName(String parameterName, CLOB value) throws SQLException {
		m_stmt.setCLOBAtName(parameterName, value);	
	}

	public void setClobAtName(String parameterName, Clob value) throws SQLException {
		m_stmt.setClobAtName(parameterName, value);	
	}

	public void setBFILEAtName(String parameterName, BFILE value) throws SQLException {
		m_stmt.setBFILEAtName(parameterName, value);	
	}

	public void setBfileAtName(String parameterName, BFILE value) throws SQLException {
		m_stmt.setBfileAtName(parameterName, value);	
	}

	public void setBytesAtName(String parameterName, byte[] value) throws SQLException {
		m_stmt.setBytesAtName(parameterName, value);
	}

	/**
	 * Positional form of the byte-array-for-BLOB binding; the named form follows.
	 */
	public void setBytesForBlob(int parameterIndex, byte[] x) throws SQLException {
		m_stmt.setBytesForBlob(parameterIndex, x);	
	}

	public void setBytesForBlobAtName(String parameterName, byte[] value)
			throws SQLException {
		m_stmt.setBytesForBlobAtName(parameterName, value);	
	}

	/**
	 * The Calendar overloads forward the Calendar as well, so the delegate applies it when
	 * converting the value.
	 */
	public void setDateAtName(String parameterName, Date value) throws SQLException {
		m_stmt.setDateAtName(parameterName, value);	
	}

	public void setDateAtName(String parameterName, Date value, Calendar cal)
			throws SQLException {
		m_stmt.setDateAtName(parameterName, value, cal);
	}

	public void setTimeAtName(String parameterName, Time value) throws SQLException {
		m_stmt.setTimeAtName(parameterName, value);	
	}

	public void setTimeAtName(String parameterName, Time value, Calendar cal)
			throws SQLException {
		m_stmt.setTimeAtName(parameterName, value, cal);
	}

	public void setTimestampAtName(String parameterName, Timestamp value)
			throws SQLException {
		m_stmt.setTimestampAtName(parameterName, value);	
	}

	public void setTimestampAtName(String parameterName, Timestamp value, Calendar cal)
			throws SQLException {
		m_stmt.setTimestampAtName(parameterName, value, cal);
	}

	public void setINTERVALYMAtName(String parameterName, INTERVALYM value)
			throws SQLException {
		m_stmt.setINTERVALYMAtName(parameterName, value);	
	}

	public void setINTERVALDSAtName(String parameterName, INTERVALDS value)
			throws SQLException {
		m_stmt.setINTERVALDSAtName(parameterName, value);	
	}

	public void setTIMESTAMPAtName(String parameterName, TIMESTAMP value)
			throws SQLException {
		m_stmt.setTIMESTAMPAtName(parameterName, value);	
	}

	public void setTIMESTAMPTZAtName(String parameterName, TIMESTAMPTZ value)
			throws SQLException {
		m_stmt.setTIMESTAMPTZAtName(parameterName, value);
	}

	public void setTIMESTAMPLTZAtName(String parameterName, TIMESTAMPLTZ value)
			throws SQLException {
		m_stmt.setTIMESTAMPLTZAtName(parameterName, value);	
	}

	/**
	 * These stream setters take an int length; the long-length and no-length forms appear further
	 * down and reach different delegate overloads.
	 */
	public void setAsciiStreamAtName(String parameterName, InputStream stream, int length)
			throws SQLException {
		m_stmt.setAsciiStreamAtName(parameterName, stream, length);
	}

	public void setBinaryStreamAtName(String parameterName, InputStream stream, int length)
			throws SQLException {
		m_stmt.setBinaryStreamAtName(parameterName, stream, length);
	}

	public void setUnicodeStreamAtName(String parameterName, InputStream stream, int length)
			throws SQLException {
		m_stmt.setUnicodeStreamAtName(parameterName, stream, length);
	}

	public void setCustomDatumAtName(String parameterName, CustomDatum value)
			throws SQLException {
		m_stmt.setCustomDatumAtName(parameterName, value);	
	}

	public void setORADataAtName(String parameterName, ORAData value) throws SQLException {
		m_stmt.setORADataAtName(parameterName, value);	
	}

	/**
	 * Three arity forms of setObjectAtName; targetSqlType and scale are forwarded when supplied,
	 * and the conversion of value is left to the delegate.
	 */
	public void setObjectAtName(String parameterName, Object value, int targetSqlType, int scale)
			throws SQLException {
		m_stmt.setObjectAtName(parameterName, value, targetSqlType, scale);	
	}

	public void setObjectAtName(String parameterName, Object value, int targetSqlType)
			throws SQLException {
		m_stmt.setObjectAtName(parameterName, value, targetSqlType);	
	}

	public void setObjectAtName(String parameterName, Object value) throws SQLException {
		m_stmt.setObjectAtName(parameterName, value);	
	}

	public void setRefTypeAtName(String parameterName, REF value) throws SQLException {
		m_stmt.setRefTypeAtName(parameterName, value);
	}

	public void setRefAtName(String parameterName, Ref value) throws SQLException {
		m_stmt.setRefAtName(parameterName, value);	
	}

	public void setREFAtName(String parameterName, REF value) throws SQLException {
		m_stmt.setREFAtName(parameterName, value);	
	}

	public void setOracleObjectAtName(String parameterName, Datum value)
			throws SQLException {
		m_stmt.setOracleObjectAtName(parameterName, value);	
	}

	public void setURLAtName(String parameterName, URL value) throws SQLException {
		m_stmt.setURLAtName(parameterName, value);	
	}

	/**
	 * Declares no SQLException, matching the delegate's method, so it can be called outside a try
	 * block.
	 */
	public void setCheckBindTypes(boolean flag) {
		m_stmt.setCheckBindTypes(flag);	
	}

	/**
	 * All six arguments go to the delegate in the same order; maxLen, curLen, elemSqlType and
	 * elemMaxLen are not checked against arrayData here.
	 */
	public void setPlsqlIndexTable(int parameterIndex, Object arrayData, int maxLen, int curLen,
			int elemSqlType, int elemMaxLen) throws SQLException {
		m_stmt.setPlsqlIndexTable(parameterIndex, arrayData, maxLen, curLen, elemSqlType, elemMaxLen);	
	}

	/**
	 * Like setCheckBindTypes, this declares no checked exception, so errors can surface only as
	 * unchecked ones from the driver.
	 */
	public void setFormOfUse(int parameterIndex, short formOfUse) {
		m_stmt.setFormOfUse(parameterIndex, formOfUse);
	}

	/**
	 * The flag is passed as-is under the name cache; no inversion happens in the wrapper.
	 */
	public void setDisableStmtCaching(boolean cache) {
		m_stmt.setDisableStmtCaching(cache);
	}

	/**
	 * The capitalised name belongs to the implemented interface; the metadata object comes
	 * straight from the delegate.
	 */
	public OracleParameterMetaData OracleGetParameterMetaData()
			throws SQLException {
		return m_stmt.OracleGetParameterMetaData();
	}

	/**
	 * Return-parameter registrations are kept by the delegate; getReturnResultSet reads the values
	 * bound to them after execution.
	 */
	public void registerReturnParameter(int paramIndex, int externalType) throws SQLException {
		m_stmt.registerReturnParameter(paramIndex, externalType);
	}

	public void registerReturnParameter(int paramIndex, int externalType, int maxSize)
			throws SQLException {
		m_stmt.registerReturnParameter(paramIndex, externalType, maxSize);
	}

	public void registerReturnParameter(int paramIndex, int externalType, String typeName)
			throws SQLException {
		m_stmt.registerReturnParameter(paramIndex, externalType, typeName);
	}

	/**
	 * Returns the delegate's result set itself; this wrapper does not wrap it, so closing it acts
	 * directly on the driver's object.
	 */
	public ResultSet getReturnResultSet() throws SQLException {
		return m_stmt.getReturnResultSet();		
	}

	/**
	 * Column defines are delegate state shared by all holders; clearing them affects every later
	 * execution through any holder.
	 */
	public void clearDefines() throws SQLException {
		m_stmt.clearDefines();
	}

	/**
	 * The four defineColumnType overloads map one to one onto the delegate's; formOfUse and
	 * typeName are forwarded only where a caller supplies them.
	 */
	public void defineColumnType(int columnIndex, int type) throws SQLException {
		m_stmt.defineColumnType(columnIndex, type);
	}

	public void defineColumnType(int columnIndex, int type, int size)
			throws SQLException {
		m_stmt.defineColumnType(columnIndex, type, size);
	}

	public void defineColumnType(int columnIndex, int type, int size, short formOfUse)
			throws SQLException {
		m_stmt.defineColumnType(columnIndex, type, size, formOfUse);
	}

	public void defineColumnType(int columnIndex, int type, String typeName)
			throws SQLException {
		m_stmt.defineColumnType(columnIndex, type, typeName);
	}

	public void defineColumnTypeBytes(int columnIndex, int type, int size)
			throws SQLException {
		m_stmt.defineColumnTypeBytes(columnIndex, type, size);
	}

	public void defineColumnTypeChars(int columnIndex, int type, int size)
			throws SQLException {
		m_stmt.defineColumnTypeChars(columnIndex, type, size);
	}

	/**
	 * Prefetch size is read from and written to the delegate, so both calls see the same value.
	 */
	public int getRowPrefetch() {
		return m_stmt.getRowPrefetch();
	}

	public void setRowPrefetch(int rows) throws SQLException {
		m_stmt.setRowPrefetch(rows);
	}

	/**
	 * When the count is not zero the call returns without effect and the key is not kept, so
	 * nothing replays it once the count later drops to zero.
	 */
	public void closeWithKey(String key) throws SQLException {
		// only close the wrapped statement once no references remain
		if(m_refcount == 0){
			m_stmt.closeWithKey(key);
		}
		
	}

	/**
	 * Reports the delegate's own creation state; the wrapper adds no state of its own to it.
	 */
	public int creationState() {
		return m_stmt.creationState();
	}

	public boolean isNCHAR(int index) throws SQLException {
		return m_stmt.isNCHAR(index);
	}

	/**
	 * The registration is attached to the delegate; table names and query id are then read back
	 * from it through the two getters below.
	 */
	public void setDatabaseChangeRegistration(
			DatabaseChangeRegistration registration) throws SQLException {
		m_stmt.setDatabaseChangeRegistration(registration);
	}

	public String[] getRegisteredTableNames() throws SQLException {
		return m_stmt.getRegisteredTableNames();
	}

	public long getRegisteredQueryId() throws SQLException {
		return m_stmt.getRegisteredQueryId();
	}

	/**
	 * Same gate as closeWithKey. Example: with the count at 1, close returns and the delegate
	 * stays open; after decRefCount brings it to 0, the next close forwards.
	 */
	public void close() throws SQLException {
		// only close the wrapped statement once no references remain
		if(m_refcount == 0){
			m_stmt.close();
		}
	}

	/**
	 * The forms that take SQL text run that text through the delegate; they do not use the
	 * parameters bound for the prepared statement.
	 */
	public boolean execute(String sql) throws SQLException {
		return m_stmt.execute(sql);
	}

	public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
		return m_stmt.execute(sql, autoGeneratedKeys);
	}

	public boolean execute(String sql, int[] columnIndexes) throws SQLException {
		return m_stmt.execute(sql, columnIndexes);
	}

	public boolean execute(String sql, String[] columnNames) throws SQLException {
		return m_stmt.execute(sql, columnNames);
	}

	/**
	 * Queues the given SQL text in the delegate's batch, alongside any rows added through
	 * addBatch().
	 */
	public void addBatch(String sql) throws SQLException {
		m_stmt.addBatch(sql);
	}

	public ResultSet executeQuery(String sql) throws SQLException {
		return m_stmt.executeQuery(sql);
	}

	public int executeUpdate(String sql) throws SQLException {
		return m_stmt.executeUpdate(sql);
	}

	public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
		return m_stmt.executeUpdate(sql, autoGeneratedKeys);
	}

	public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
		return m_stmt.executeUpdate(sql, columnIndexes);
	}

	public int executeUpdate(String sql, String[] columnNames) throws SQLException {
		return m_stmt.executeUpdate(sql, columnNames);
	}

	/**
	 * Goes straight to the delegate and ignores the count, so it stops work started by any holder.
	 */
	public void cancel() throws SQLException {
		m_stmt.cancel();
	}

	/**
	 * Empties the shared batch, including rows queued by other holders.
	 */
	public void clearBatch() throws SQLException {
		m_stmt.clearBatch();
	}

	public void clearWarnings() throws SQLException {
		m_stmt.clearWarnings();
	}

	/**
	 * Runs everything queued on the delegate, whichever holder added it.
	 */
	public int[] executeBatch() throws SQLException {
		return m_stmt.executeBatch();
	}

	/**
	 * The connection returned is the delegate's, not one tied to this wrapper.
	 */
	public Connection getConnection() throws SQLException {
		return m_stmt.getConnection();
	}

	public int getFetchDirection() throws SQLException {
		return m_stmt.getFetchDirection();
	}

	public int getFetchSize() throws SQLException {
		return m_stmt.getFetchSize();
	}

	public ResultSet getGeneratedKeys() throws SQLException {
		return m_stmt.getGeneratedKeys();
	}

	public int getMaxFieldSize() throws SQLException {
		return m_stmt.getMaxFieldSize();
	}

	public int getMaxRows() throws SQLException {
		return m_stmt.getMaxRows();
	}

	/**
	 * Result sets and update counts are read from the delegate, so they reflect the last execution
	 * by any holder.
	 */
	public boolean getMoreResults() throws SQLException {
		return m_stmt.getMoreResults();
	}

	public boolean getMoreResults(int current) throws SQLException {
		return m_stmt.getMoreResults(current);
	}

	public int getQueryTimeout() throws SQLException {
		return m_stmt.getQueryTimeout();
	}

	public ResultSet getResultSet() throws SQLException {
		return m_stmt.getResultSet();
	}

	public int getResultSetConcurrency() throws SQLException {
		return m_stmt.getResultSetConcurrency();
	}

	public int getResultSetHoldability() throws SQLException {
		return m_stmt.getResultSetHoldability();
	}

	public int getResultSetType() throws SQLException {
		return m_stmt.getResultSetType();
	}

	public int getUpdateCount() throws SQLException {
		return m_stmt.getUpdateCount();
	}

	/**
	 * Warnings accumulate on the delegate; clearWarnings above clears them for every holder.
	 */
	public SQLWarning getWarnings() throws SQLException {
		return m_stmt.getWarnings();
	}

	public void setCursorName(String name) throws SQLException {
		m_stmt.setCursorName(name);
	}

	public void setEscapeProcessing(boolean enable) throws SQLException {
		m_stmt.setEscapeProcessing(enable);
	}

	/**
	 * Fetch, size and timeout settings are stored on the delegate, so a change made through one
	 * holder applies to the executions of all holders.
	 */
	public void setFetchDirection(int direction) throws SQLException {
		m_stmt.setFetchDirection(direction);
	}

	public void setFetchSize(int rows) throws SQLException {
		m_stmt.setFetchSize(rows);
	}

	public void setMaxFieldSize(int max) throws SQLException {
		m_stmt.setMaxFieldSize(max);
	}

	public void setMaxRows(int max) throws SQLException {
		m_stmt.setMaxRows(max);
	}

	public void setQueryTimeout(int seconds) throws SQLException {
		m_stmt.setQueryTimeout(seconds);
	}

	/**
	 * Standard positional setters; the 1-based index and the value reach the delegate unchanged.
	 */
	public void setBoolean(int parameterIndex, boolean x) throws SQLException {
		m_stmt.setBoolean(parameterIndex, x);
	}

	public void setByte(int parameterIndex, byte x) throws SQLException {
		m_stmt.setByte(parameterIndex, x);
	}

	public void setDouble(int parameterIndex, double x) throws SQLException {
		m_stmt.setDouble(parameterIndex, x);
	}

	public void setFloat(int parameterIndex, float x) throws SQLException {
		m_stmt.setFloat(parameterIndex, x);
	}

	public void setInt(int parameterIndex, int x) throws SQLException {
		m_stmt.setInt(parameterIndex, x);
	}

	public void setLong(int parameterIndex, long x) throws SQLException {
		m_stmt.setLong(parameterIndex, x);
	}

	public void setShort(int parameterIndex, short x) throws SQLException {
		m_stmt.setShort(parameterIndex, x);
	}

	public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
		m_stmt.setTimestamp(parameterIndex, x);
	}

	/**
	 * The Calendar is forwarded with the value, so the delegate applies it when converting.
	 */
	public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal)
			throws SQLException {
		m_stmt.setTimestamp(parameterIndex, x, cal);
	}

	public void setURL(int parameterIndex, URL x) throws SQLException {
		m_stmt.setURL(parameterIndex, x);
	}

	public void setTime(int parameterIndex, Time x) throws SQLException {
		m_stmt.setTime(parameterIndex, x);
	}

	public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
		m_stmt.setTime(parameterIndex, x, cal);
	}

	/**
	 * Runs with whatever parameters are bound on the delegate at that moment, including values
	 * bound earlier by another holder.
	 */
	public boolean execute() throws SQLException {
		return m_stmt.execute();
	}

	/**
	 * Adds the currently bound parameter set to the delegate's shared batch.
	 */
	public void addBatch() throws SQLException {
		m_stmt.addBatch();
	}

	/**
	 * Clears the bindings for every holder, since the bindings exist only on the delegate.
	 */
	public void clearParameters() throws SQLException {
		m_stmt.clearParameters();
	}

	public ResultSet executeQuery() throws SQLException {
		return m_stmt.executeQuery();
	}

	public int executeUpdate() throws SQLException {
		return m_stmt.executeUpdate();
	}

	/**
	 * Both metadata calls return the delegate's objects unchanged.
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		return m_stmt.getMetaData();
	}

	public ParameterMetaData getParameterMetaData() throws SQLException {
		return m_stmt.getParameterMetaData();
	}

	public void setArray(int parameterIndex, Array x) throws SQLException {
		m_stmt.setArray(parameterIndex, x);
	}

	/**
	 * int-length stream form; the delegate reads the stream as it needs to, so the caller must
	 * keep it open until the statement has run.
	 */
	public void setAsciiStream(int parameterIndex, InputStream stream, int length)
			throws SQLException {
		m_stmt.setAsciiStream(parameterIndex, stream, length);
	}

	public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
		m_stmt.setBigDecimal(parameterIndex, x);
	}

	public void setBinaryStream(int parameterIndex, InputStream stream, int length)
			throws SQLException {
		m_stmt.setBinaryStream(parameterIndex, stream, length);
	}

	public void setBlob(int parameterIndex, Blob x) throws SQLException {
		m_stmt.setBlob(parameterIndex, x);
	}

	public void setBytes(int parameterIndex, byte[] x) throws SQLException {
		m_stmt.setBytes(parameterIndex, x);
	}

	public void setCharacterStream(int parameterIndex, Reader reader, int length)
			throws SQLException {
		m_stmt.setCharacterStream(parameterIndex, reader, length);
	}

	public void setClob(int parameterIndex, Clob x) throws SQLException {
		m_stmt.setClob(parameterIndex, x);
	}

	public void setDate(int parameterIndex, Date x) throws SQLException {
		m_stmt.setDate(parameterIndex, x);
	}

	public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
		m_stmt.setDate(parameterIndex, x, cal);
	}

	/**
	 * Both setNull forms pass sqlType, and typeName where given, straight to the delegate.
	 */
	public void setNull(int parameterIndex, int sqlType) throws SQLException {
		m_stmt.setNull(parameterIndex, sqlType);
	}

	public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
		m_stmt.setNull(parameterIndex, sqlType, typeName);
	}

	/**
	 * As with the named forms, targetSqlType and scale are forwarded only in the overloads that
	 * accept them.
	 */
	public void setObject(int parameterIndex, Object x, int targetSqlType, int scale)
			throws SQLException {
		m_stmt.setObject(parameterIndex, x, targetSqlType, scale);
	}

	public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
		m_stmt.setObject(parameterIndex, x, targetSqlType);
	}

	public void setObject(int parameterIndex, Object x) throws SQLException {
		m_stmt.setObject(parameterIndex, x);
	}

	public void setRef(int parameterIndex, Ref x) throws SQLException {
		m_stmt.setRef(parameterIndex, x);
	}

	public void setString(int parameterIndex, String x) throws SQLException {
		m_stmt.setString(parameterIndex, x);
	}

	public void setUnicodeStream(int parameterIndex, InputStream stream, int length)
			throws SQLException {
		m_stmt.setUnicodeStream(parameterIndex, stream, length);
	}

	/**
	 * LOB prefetch size lives on the delegate and applies to every holder.
	 */
	public int getLobPrefetchSize() throws SQLException {
		return m_stmt.getLobPrefetchSize();
	}

	public void setLobPrefetchSize(int size) throws SQLException {
		m_stmt.setLobPrefetchSize(size);
		
	}

	/**
	 * National-character stream binding by name; the long-length and no-length forms reach
	 * different delegate overloads.
	 */
	public void setNCharacterStreamAtName(String parameterName, Reader reader, long length)
			throws SQLException {
		m_stmt.setNCharacterStreamAtName(parameterName, reader, length);
		
	}

	public void setNCharacterStreamAtName(String parameterName, Reader reader)
			throws SQLException {
		m_stmt.setNCharacterStreamAtName(parameterName, reader);
		
	}

	/**
	 * Positional forms of the national-character stream binding.
	 */
	public void setNCharacterStream(int parameterIndex, Reader reader) throws SQLException {
		m_stmt.setNCharacterStream(parameterIndex, reader);
	}

	public void setNCharacterStream(int parameterIndex, Reader reader, long length)
			throws SQLException {
		m_stmt.setNCharacterStream(parameterIndex, reader, length);
		
	}

	/**
	 * Three named NClob forms: an NClob value, a Reader with a length, or a Reader alone, each
	 * sent to the matching delegate overload.
	 */
	public void setNClobAtName(String parameterName, NClob value) throws SQLException {
		m_stmt.setNClobAtName(parameterName, value);
		
	}

	public void setNClobAtName(String parameterName, Reader reader, long length)
			throws SQLException {
		m_stmt.setNClobAtName(parameterName, reader, length);
		
	}

	public void setNClobAtName(String parameterName, Reader reader) throws SQLException {
		m_stmt.setNClobAtName(parameterName, reader);
		
	}

	/**
	 * National-string bindings, by name here and by position next.
	 */
	public void setNStringAtName(String parameterName, String value) throws SQLException {
		m_stmt.setNStringAtName(parameterName, value);
		
	}

	public void setNString(int parameterIndex, String x) throws SQLException {
		m_stmt.setNString(parameterIndex, x);
		
	}

	/**
	 * Standard RowId bindings, distinct from the Oracle ROWID setters above.
	 */
	public void setRowIdAtName(String parameterName, RowId value) throws SQLException {
		m_stmt.setRowIdAtName(parameterName, value);
		
	}

	public void setRowId(int parameterIndex, RowId x) throws SQLException {
		m_stmt.setRowId(parameterIndex, x);
		
	}

	/**
	 * SQLXML bindings by name and by position; the object goes through as given.
	 */
	public void setSQLXMLAtName(String parameterName, SQLXML value) throws SQLException {
		m_stmt.setSQLXMLAtName(parameterName, value);
		
	}

	public void setSQLXML(int parameterIndex, SQLXML x) throws SQLException {
		m_stmt.setSQLXML(parameterIndex, x);
		
	}

	/**
	 * long-length and no-length character stream forms by name, separate from the int-length
	 * positional form above.
	 */
	public void setCharacterStreamAtName(String parameterName, Reader reader, long length)
			throws SQLException {
		m_stmt.setCharacterStreamAtName(parameterName, reader, length);
		
	}

	public void setCharacterStreamAtName(String parameterName, Reader reader)
			throws SQLException {
		m_stmt.setCharacterStreamAtName(parameterName, reader);
		
	}

	/**
	 * Positional counterparts of the character stream setters just above.
	 */
	public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
		m_stmt.setCharacterStream(parameterIndex, reader);
		
	}

	public void setCharacterStream(int parameterIndex, Reader reader, long length)
			throws SQLException {
		m_stmt.setCharacterStream(parameterIndex, reader, length);
		
	}

	/**
	 * long-length and no-length binary stream forms; they do not route through the int-length
	 * overload.
	 */
	public void setBinaryStreamAtName(String parameterName, InputStream stream, long length)
			throws SQLException {
		m_stmt.setBinaryStreamAtName(parameterName, stream, length);
		
	}

	public void setBinaryStreamAtName(String parameterName, InputStream stream)
			throws SQLException {
		m_stmt.setBinaryStreamAtName(parameterName, stream);
		
	}

	public void setBinaryStream(int parameterIndex, InputStream stream) throws SQLException {
		m_stmt.setBinaryStream(parameterIndex, stream);
		
	}

	public void setBinaryStream(int parameterIndex, InputStream stream, long length)
			throws SQLException {
		m_stmt.setBinaryStream(parameterIndex, stream, length);
	}

	/**
	 * ASCII stream forms with a long length or none, by name and then by position.
	 */
	public void setAsciiStreamAtName(String parameterName, InputStream stream, long length)
			throws SQLException {
		m_stmt.setAsciiStreamAtName(parameterName, stream, length);	
	}

	public void setAsciiStreamAtName(String parameterName, InputStream stream)
			throws SQLException {
		m_stmt.setAsciiStreamAtName(parameterName, stream);	
	}

	public void setAsciiStream(int parameterIndex, InputStream stream) throws SQLException {
		m_stmt.setAsciiStream(parameterIndex, stream);
	}

	public void setAsciiStream(int parameterIndex, InputStream stream, long length)
			throws SQLException {
		m_stmt.setAsciiStream(parameterIndex, stream, length);
	}

	/**
	 * Reader-based CLOB bindings by name, with and without a length.
	 */
	public void setClobAtName(String parameterName, Reader reader, long length)
			throws SQLException {
		m_stmt.setClobAtName(parameterName, reader, length);
	}

	public void setClobAtName(String parameterName, Reader reader) throws SQLException {
		m_stmt.setClobAtName(parameterName, reader);
	}

	/**
	 * Stream-based BLOB bindings by name, with and without a length.
	 */
	public void setBlobAtName(String parameterName, InputStream stream, long length)
			throws SQLException {
		m_stmt.setBlobAtName(parameterName, stream, length);
	}

	public void setBlobAtName(String parameterName, InputStream stream) throws SQLException {
		m_stmt.setBlobAtName(parameterName, stream);
	}

	/**
	 * Positional NClob forms, by Reader or by NClob value.
	 */
	public void setNClob(int parameterIndex, Reader reader) throws SQLException {
		m_stmt.setNClob(parameterIndex, reader);
	}

	public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
		m_stmt.setNClob(parameterIndex, reader, length);
	}

	public void setNClob(int parameterIndex, NClob x) throws SQLException {
		m_stmt.setNClob(parameterIndex, x);
	}

	/**
	 * Positional Reader-based CLOB bindings.
	 */
	public void setClob(int parameterIndex, Reader reader) throws SQLException {
		m_stmt.setClob(parameterIndex, reader);
	}

	public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
		m_stmt.setClob(parameterIndex, reader, length);
	}

	/**
	 * Positional stream-based BLOB bindings, with and without a length.
	 */
	public void setBlob(int parameterIndex, InputStream stream) throws SQLException {
		m_stmt.setBlob(parameterIndex, stream);
	}

	public void setBlob(int parameterIndex, InputStream stream, long length)
			throws SQLException {
		m_stmt.setBlob(parameterIndex, stream, length);
	}

	/**
	 * Answers false for every interface without asking the delegate.
	 */
	public boolean isWrapperFor(Class<?> iface) {
		return false;
	}

	/**
	 * Returns null for any requested class and never exposes the delegate; code in this package
	 * reaches the driver statement through the m_stmt field instead.
	 */
	public <T> T unwrap(Class<T> iface) {
		return null;
	}

	/**
	 * Fixed answer that does not consult the delegate.
	 */
	public boolean isPoolable() {
		return false;
	}

	/**
	 * The argument is ignored, and the delegate's poolable setting is left as it was.
	 */
	public void setPoolable(boolean poolable) {
		
	}

	/**
	 * Returns false without checking the delegate or the count, so callers must track for
	 * themselves whether close has reached the driver.
	 */
	public boolean isClosed() {		
		return false;
	}

	/**
	 * Forwarded without checking the count: the close this arranges happens inside the driver, not
	 * through close() here.
	 */
	public void closeOnCompletion() throws SQLException {
		m_stmt.closeOnCompletion();
	}

	/**
	 * Reports the delegate's flag, so it reflects closeOnCompletion calls made by any holder.
	 */
	public boolean isCloseOnCompletion() throws SQLException {		
		return m_stmt.isCloseOnCompletion();
	}

}
