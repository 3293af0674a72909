/*
 * Adapts a driver callable statement to the OracleCallableStatement interface by passing each
 * call, with its arguments unchanged, to the statement given at construction and returning the
 * driver's result as is. The constructor gives that same statement to the prepared-statement
 * wrapper superclass and also keeps it in m_stmt, typed as a callable statement, so the
 * callable-only methods here can reach it without a cast. Apart from that reference the class
 * keeps no state. Call order therefore follows the wrapped statement's rules: bind inputs and
 * register OUT parameters, execute, then read OUT values and check wasNull. Any SQLException from
 * a forwarded call reaches the caller unchanged, because no method here catches or translates it.
 */
package sqlj.runtime.profile.ref;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleDataFactory;
import oracle.sql.ARRAY;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.OPAQUE;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.REF;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

/**
 * Extends the prepared-statement wrapper and also implements OracleCallableStatement, so an
 * instance can be passed wherever the driver's callable type is expected. The many overloads exist
 * because that interface declares them, and each overload forwards to the driver overload with the
 * identical signature.
 */
public class OraCallableStmtWrapper extends OraPreparedStmtWrapper implements OracleCallableStatement {
    /**
     * The one statement every forwarding method calls. Only the constructor assigns it in this
     * class. It is typed as the callable interface, whereas the superclass receives the same
     * object through its constructor.
     */
    OracleCallableStatement m_stmt;

    /**
     * The constructor does not check stmt for null. A null statement would only fail later, when
     * some method dereferences it.
     */
    public OraCallableStmtWrapper(OracleCallableStatement stmt) {
        super(stmt);
        m_stmt = stmt;
    }

    /**
     * Name-based setters bind by the parameter name used in the called routine, not by position.
     * This wrapper does no conversion or caching, so binding the same name twice follows whatever
     * rule the driver applies.
     */
    public void setBoolean(String parameterName, boolean bit) throws SQLException {
        m_stmt.setBoolean(parameterName, bit);
    }

    public void setByte(String parameterName, byte value) throws SQLException {
        m_stmt.setByte(parameterName, value);
    }

    public void setDouble(String parameterName, double value) throws SQLException {
        m_stmt.setDouble(parameterName, value);
    }

    public void setFloat(String parameterName, float value) throws SQLException {
        m_stmt.setFloat(parameterName, value);
    }

    public void setInt(String parameterName, int value) throws SQLException {
        m_stmt.setInt(parameterName, value);
    }

    public void setLong(String parameterName, long value) throws SQLException {
        m_stmt.setLong(parameterName, value);
    }

    public void setShort(String parameterName, short value) throws SQLException {
        m_stmt.setShort(parameterName, value);
    }

    /**
     * Under JDBC, the Calendar overload lets the driver build the stored value in the calendar's
     * time zone. The two-argument form uses the driver default, so one Timestamp can become a
     * different instant depending on the overload chosen.
     */
    public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
        m_stmt.setTimestamp(parameterName, x);
    }

    public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
        m_stmt.setTimestamp(parameterName, x, cal);
    }

    /**
     * The URL goes to the driver as given, and this wrapper performs no validation or encoding.
     */
    public void setURL(String parameterName, URL x) throws SQLException {
        m_stmt.setURL(parameterName, x);
    }

    public void setTime(String parameterName, Time x) throws SQLException {
        m_stmt.setTime(parameterName, x);
    }

    public void setTime(String parameterName, Time x, Calendar cal) throws SQLException {
        m_stmt.setTime(parameterName, x, cal);
    }

    /**
     * Index-based getters read OUT parameters by their 1-based JDBC position. This group returns
     * the driver's native oracle.sql objects rather than java.sql types, and the wrapper adds no
     * conversion.
     */
    public oracle.sql.ARRAY getARRAY(int i) throws SQLException {
        return m_stmt.getARRAY(i);
    }

    public InputStream getAsciiStream(int i) throws SQLException {
        return m_stmt.getAsciiStream(i);
    }

    /**
     * Two spellings, getBFILE and getBfile, are declared, and each calls the driver method of the
     * same spelling. Keeping both lets callers written against either name compile against this
     * wrapper.
     */
    public oracle.sql.BFILE getBFILE(int i) throws SQLException {
        return m_stmt.getBFILE(i);
    }
    
    public oracle.sql.BFILE getBfile(int i) throws SQLException {
        return m_stmt.getBfile(i);
    }

    /**
     * The returned stream is the driver's own object. This wrapper neither buffers it nor closes
     * it, so its lifetime is governed by the statement it came from.
     */
    public InputStream getBinaryStream(int i) throws SQLException {
        return m_stmt.getBinaryStream(i);
    }

    public InputStream getBinaryStream(String parameterName) throws SQLException {
    	return m_stmt.getBinaryStream(parameterName);
    }
    
    public oracle.sql.BLOB getBLOB(int i) throws SQLException {
        return m_stmt.getBLOB(i);
    }

    public oracle.sql.CHAR getCHAR(int i) throws SQLException {
        return m_stmt.getCHAR(i);
    }

    public java.io.Reader getCharacterStream(int i) throws SQLException {
        return m_stmt.getCharacterStream(i);
    }
    
    public java.io.Reader getCharacterStream(String parameterName) throws SQLException {
    	return m_stmt.getCharacterStream(parameterName);
    }

	/**
	 * Both the name and the index overloads for national-character readers go straight through.
	 * The name form is resolved by the driver against the routine's parameter names.
	 */
	public Reader getNCharacterStream(String parameterName) throws SQLException {
		return m_stmt.getNCharacterStream(parameterName);
	}

	public Reader getNCharacterStream(int parameterIndex) throws SQLException {
		return m_stmt.getNCharacterStream(parameterIndex);
	}

    public oracle.sql.CLOB getCLOB(int i) throws SQLException {
        return m_stmt.getCLOB(i);
    }

    /**
     * A cursor OUT parameter comes back as the driver's ResultSet without being wrapped. Closing
     * it or iterating it therefore acts directly on the driver object.
     */
    public ResultSet getCursor(int i) throws SQLException {
        return m_stmt.getCursor(i);
    }

    /**
     * The factory is handed to the driver, which uses it to build the returned object. This class
     * does not inspect the factory or check it for null.
     */
    public Object getCustomDatum(int i, CustomDatumFactory factory) throws SQLException {
        return m_stmt.getCustomDatum(i, factory);
    }

    public Object getORAData(int i, ORADataFactory factory) throws SQLException {
        return m_stmt.getORAData(i, factory);
    }

	/**
	 * Forwarded by index like the other typed getters; this class does not interpret the returned
	 * object's type.
	 */
	public Object getAnyDataEmbeddedObject(int i) throws SQLException {
		return m_stmt.getAnyDataEmbeddedObject(i);
	}

    public oracle.sql.DATE getDATE(int i) throws SQLException {
        return m_stmt.getDATE(i);
    }

    public oracle.sql.NUMBER getNUMBER(int i) throws SQLException {
        return m_stmt.getNUMBER(i);
    }

    public oracle.sql.OPAQUE getOPAQUE(int i) throws SQLException {
        return m_stmt.getOPAQUE(i);
    }

    /**
     * This getter returns the value as the driver's generic Datum, so the caller must cast it to a
     * concrete oracle.sql type if needed.
     */
    public oracle.sql.Datum getOracleObject(int i) throws SQLException {
        return m_stmt.getOracleObject(i);
    }

    public oracle.sql.RAW getRAW(int i) throws SQLException {
        return m_stmt.getRAW(i);
    }

    public oracle.sql.REF getREF(int i) throws SQLException {
        return m_stmt.getREF(i);
    }

    public oracle.sql.ROWID getROWID(int i) throws SQLException {
        return m_stmt.getROWID(i);
    }

    public oracle.sql.STRUCT getSTRUCT(int i) throws SQLException {
        return m_stmt.getSTRUCT(i);
    }

    public oracle.sql.INTERVALYM getINTERVALYM(int i) throws SQLException {
        return m_stmt.getINTERVALYM(i);
    }

    public oracle.sql.INTERVALDS getINTERVALDS(int i) throws SQLException {
        return m_stmt.getINTERVALDS(i);
    }

    public oracle.sql.TIMESTAMP getTIMESTAMP(int i) throws SQLException {
        return m_stmt.getTIMESTAMP(i);
    }
    
    public oracle.sql.TIMESTAMPTZ getTIMESTAMPTZ(int i) throws SQLException {
        return m_stmt.getTIMESTAMPTZ(i);
    }

    public oracle.sql.TIMESTAMPLTZ getTIMESTAMPLTZ(int i) throws SQLException {
        return m_stmt.getTIMESTAMPLTZ(i);
    }

    /**
     * The name and index overloads of the Unicode stream getter each forward to the matching
     * driver overload.
     */
    public InputStream getUnicodeStream(int i) throws SQLException {
        return m_stmt.getUnicodeStream(i);
    }

    public InputStream getUnicodeStream(String parameterName) throws SQLException {
        return m_stmt.getUnicodeStream(parameterName);
    }

    /**
     * All four integers reach the driver positionally. For example, registerOutParameter(2,
     * java.sql.Types.NUMERIC, 0, 3) arrives as paramIndex 2, sqlType 2, maxLength 0 and scale 3.
     * Under JDBC, registration must happen before the statement executes.
     */
    public void registerOutParameter(int paramIndex, int sqlType, int maxLength, int scale) throws SQLException {
        m_stmt.registerOutParameter(paramIndex, sqlType, maxLength, scale);
    }

    /**
     * This is the same four-argument registration, but it selects the parameter by name instead of
     * by index.
     */
    public void registerOutParameter(String paramName, int sqlType, int maxLength, int scale) throws SQLException {
        m_stmt.registerOutParameter(paramName, sqlType, maxLength, scale);
    }

    /**
     * The Bytes and Chars variants take the same four arguments as the plain form. They differ
     * only in which driver method receives them.
     */
    public void registerOutParameterBytes(int paramIndex, int sqlType, int maxLength, int scale) throws SQLException {
        m_stmt.registerOutParameterBytes(paramIndex, sqlType, maxLength, scale);
    }

    public void registerOutParameterChars(int paramIndex, int sqlType, int maxLength, int scale) throws SQLException {
        m_stmt.registerOutParameterChars(paramIndex, sqlType, maxLength, scale);
    }

    /**
     * The batch count comes from the driver, because the wrapper keeps no pending-batch state of
     * its own.
     */
    public int sendBatch() throws SQLException {
        return m_stmt.sendBatch();
    }

    /**
     * The batch size is stored only in the driver, so reading it back or sending the batch must
     * also go through the driver.
     */
    public void setExecuteBatch(int batch) throws SQLException {
        m_stmt.setExecuteBatch(batch);
    }

    /**
     * The overload that takes a class passes arrayclass through so the driver can choose the Java
     * array type of the result. The plain form leaves that choice to the driver.
     */
    public Object getPlsqlIndexTable(int i) throws SQLException {
        return m_stmt.getPlsqlIndexTable(i);
    }

    public Object getPlsqlIndexTable(int i, Class arrayclass) throws SQLException {
        return m_stmt.getPlsqlIndexTable(i, arrayclass);
    }

    /**
     * Returns the elements as a Datum array from the driver, without converting them to Java
     * types.
     */
    public Datum[] getOraclePlsqlIndexTable(int i) throws SQLException {
        return m_stmt.getOraclePlsqlIndexTable(i);
    }

    /**
     * The four integers are forwarded in order. A call with parameterIndex 1, a sqlType,
     * arrayMaxLength 10 and elementMaxLength 20 reaches the driver as those same four values. Like
     * other OUT registrations, it belongs before execution.
     */
    public void registerIndexTableOutParameter(int parameterIndex, int sqlType, int arrayMaxLength, int elementMaxLength)
            throws SQLException {
        m_stmt.registerIndexTableOutParameter(parameterIndex, sqlType, arrayMaxLength, elementMaxLength);
    }

    /**
     * The object and primitive overloads are chosen by Java overload resolution on the argument's
     * static type. For example, setBinaryFloat("p", 1.5f) selects the float form, and each form
     * calls the driver overload with the same signature.
     */
    public void setBinaryFloat(String parameterName, oracle.sql.BINARY_FLOAT x) throws SQLException {
        m_stmt.setBinaryFloat(parameterName, x);
    }

    public void setBinaryFloat(String parameterName, float x) throws SQLException {
        m_stmt.setBinaryFloat(parameterName, x);
    }

    public void setBinaryDouble(String parameterName, oracle.sql.BINARY_DOUBLE x) throws SQLException {
        m_stmt.setBinaryDouble(parameterName, x);
    }

    public void setBinaryDouble(String parameterName, double x) throws SQLException {
        m_stmt.setBinaryDouble(parameterName, x);
    }

    /**
     * These setters bind a String as CLOB content and a byte array as BLOB content. The value
     * passes through without copying or length checks in this class.
     */
    public void setStringForClob(String parameterName, String x) throws SQLException {
		m_stmt.setStringForClob(parameterName, x);        
    }

    public void setBytesForBlob(String parameterName, byte[] x) throws SQLException {
		m_stmt.setBytesForBlob(parameterName, x);        
    }
    
    /**
     * Under JDBC, the typeName overload is the one used for user-defined and reference types. Both
     * overloads pass sqlType unchanged; for example, java.sql.Types.VARCHAR arrives as 12.
     */
    public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
        m_stmt.setNull(parameterName, sqlType, typeName);
    }

    public void setNull(String parameterName, int sqlType) throws SQLException {
        m_stmt.setNull(parameterName, sqlType);
    }

    /**
     * A null BigDecimal or String is not turned into setNull here, so what happens with it is up
     * to the driver's setter.
     */
    public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
        m_stmt.setBigDecimal(parameterName, x);
    }

    public void setString(String parameterName, String x) throws SQLException {
        m_stmt.setString(parameterName, x);
    }

    public void setFixedCHAR(String parameterName, String x) throws SQLException {
        m_stmt.setFixedCHAR(parameterName, x);
    }

    /**
     * Binds a ResultSet by name, passing the driver whatever object the caller supplies.
     */
    public void setCursor(String parameterName, ResultSet x) throws SQLException {
        m_stmt.setCursor(parameterName, x);
    }

    public void setROWID(String parameterName, oracle.sql.ROWID x) throws SQLException {
        m_stmt.setROWID(parameterName, x);
    }

    public void setRAW(String parameterName, oracle.sql.RAW x) throws SQLException {
        m_stmt.setRAW(parameterName, x);
    }

    public void setCHAR(String parameterName, oracle.sql.CHAR x) throws SQLException {
        m_stmt.setCHAR(parameterName, x);
    }

    public void setDATE(String parameterName, oracle.sql.DATE x) throws SQLException {
        m_stmt.setDATE(parameterName, x);
    }

    public void setNUMBER(String parameterName, oracle.sql.NUMBER x) throws SQLException {
        m_stmt.setNUMBER(parameterName, x);
    }

    /**
     * Upper-case LOB setters take the driver's oracle.sql classes, while the mixed-case ones take
     * java.sql interfaces. Both families forward unchanged, so callers can bind whichever kind of
     * LOB object they hold.
     */
    public void setBLOB(String parameterName, oracle.sql.BLOB x) throws SQLException {
        m_stmt.setBLOB(parameterName, x);
    }

    public void setBlob(String parameterName, Blob x) throws SQLException {
        m_stmt.setBlob(parameterName, x);
    }

    public void setCLOB(String parameterName, oracle.sql.CLOB x) throws SQLException {
        m_stmt.setCLOB(parameterName, x);
    }

    public void setClob(String parameterName, Clob x) throws SQLException {
        m_stmt.setClob(parameterName, x);
    }

    public void setBFILE(String parameterName, oracle.sql.BFILE x) throws SQLException {
        m_stmt.setBFILE(parameterName, x);
    }
    
    public void setBfile(String parameterName, oracle.sql.BFILE x) throws SQLException {
        m_stmt.setBfile(parameterName, x);
    }

    public void setBytes(String parameterName, byte[] x) throws SQLException {
        m_stmt.setBytes(parameterName, x);
    }

    /**
     * As with timestamps, the Calendar overload lets the driver interpret the date in that
     * calendar's time zone.
     */
    public void setDate(String parameterName, Date x) throws SQLException {
        m_stmt.setDate(parameterName, x);
    }

    public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
        m_stmt.setDate(parameterName, x, cal);
    }

    /**
     * Interval and timestamp setters take driver-native oracle.sql value objects and forward them
     * by name.
     */
    public void setINTERVALYM(String parameterName, oracle.sql.INTERVALYM x) throws SQLException {
        m_stmt.setINTERVALYM(parameterName, x);
    }

    public void setINTERVALDS(String parameterName, oracle.sql.INTERVALDS x) throws SQLException {
        m_stmt.setINTERVALDS(parameterName, x);
    }
  
    public void setTIMESTAMP(String parameterName, oracle.sql.TIMESTAMP x) throws SQLException {
        m_stmt.setTIMESTAMP(parameterName, x);
    }

    public void setTIMESTAMPTZ(String parameterName, oracle.sql.TIMESTAMPTZ x) throws SQLException {
        m_stmt.setTIMESTAMPTZ(parameterName, x);
    }
  
    public void setTIMESTAMPLTZ(String parameterName, oracle.sql.TIMESTAMPLTZ x) throws SQLException {
        m_stmt.setTIMESTAMPLTZ(parameterName, x);
    }

    /**
     * These stream setters take an int length, and the long-length overloads further down cover
     * streams whose length does not fit in an int. The wrapper never reads from the stream itself;
     * it passes the stream on.
     */
    public void setAsciiStream(String parameterName, java.io.InputStream x, int length) throws SQLException {
        m_stmt.setAsciiStream(parameterName, x, length);
    }

    public void setBinaryStream(String parameterName, java.io.InputStream x, int length) throws SQLException {
        m_stmt.setBinaryStream(parameterName, x, length);
    }

    public void setUnicodeStream(String parameterName, java.io.InputStream x, int length) throws SQLException {
        m_stmt.setUnicodeStream(parameterName, x, length);
    }

    public void setCharacterStream(String parameterName, java.io.Reader x, int length) throws SQLException {
        m_stmt.setCharacterStream(parameterName, x, length);
    }

    /**
     * setArray takes the java.sql.Array interface, while setARRAY takes the driver's ARRAY class.
     * Each calls the driver method of matching spelling.
     */
    public void setArray(String parameterName, Array x) throws SQLException {
        m_stmt.setArray(parameterName, x);
    }

    public void setARRAY(String parameterName, ARRAY x) throws SQLException {
        m_stmt.setARRAY(parameterName, x);
    }

    public void setOPAQUE(String parameterName, OPAQUE x) throws SQLException {
        m_stmt.setOPAQUE(parameterName, x);
    }

    /**
     * Passes a StructDescriptor to the driver by parameter name; the descriptor is not read here.
     */
    public void setStructDescriptor(String parameterName, StructDescriptor desc) throws SQLException {
        m_stmt.setStructDescriptor(parameterName, desc);
    }

    public void setSTRUCT(String parameterName, STRUCT x) throws SQLException {
		m_stmt.setSTRUCT(parameterName, x);
    }
    
    public void setCustomDatum(String parameterName, CustomDatum x) throws SQLException {
        m_stmt.setCustomDatum(parameterName, x);
    }

    public void setORAData(String parameterName, ORAData x) throws SQLException {
        m_stmt.setORAData(parameterName, x);
    }

    /**
     * Under JDBC, scale applies to numeric and decimal targets. For example, setObject("amt", v,
     * java.sql.Types.DECIMAL, 2) reaches the driver with scale 2, and the shorter overloads leave
     * both target type and scale to the driver.
     */
    public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException {
        m_stmt.setObject(parameterName, x, targetSqlType, scale);
    }

    public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {
        m_stmt.setObject(parameterName, x, targetSqlType);
    }

    public void setObject(String parameterName, Object x) throws SQLException {
        m_stmt.setObject(parameterName, x);
    }

    /**
     * Three reference setters exist, setRefType, setRef and setREF. They differ in the argument
     * type (the driver REF class or java.sql.Ref) and in the driver method they call.
     */
    public void setRefType(String parameterName, REF r) throws SQLException {
        m_stmt.setRefType(parameterName, r);
    }

	public void setRef(String parameterName, Ref r) throws SQLException {
		m_stmt.setRef(parameterName, r);
	}
	
	public void setREF(String parameterName, REF x) throws SQLException {
		m_stmt.setREF(parameterName, x);
	}

    /**
     * Binds a generic Datum by name, so the driver decides the SQL type from the Datum's runtime
     * class.
     */
    public void setOracleObject(String parameterName, Datum x) throws SQLException {
        m_stmt.setOracleObject(parameterName, x);
    }

    /**
     * OUT-parameter getters come in index and name forms, and both go to the driver overload with
     * the same signature.
     */
    public java.net.URL getURL(int i) throws java.sql.SQLException {
        return m_stmt.getURL(i);
    }

    public java.net.URL getURL(String parameterName) throws java.sql.SQLException {
        return m_stmt.getURL(parameterName);
    }

    /**
     * Under JDBC, the Calendar overloads let the driver build the returned Timestamp using the
     * calendar's time zone. Mixing the calendar and no-calendar forms for one column can therefore
     * yield different instants.
     */
    public java.sql.Timestamp getTimestamp(int parameterIndex) throws java.sql.SQLException {
        return m_stmt.getTimestamp(parameterIndex);
    }

    public java.sql.Timestamp getTimestamp(int parameterIndex, Calendar cal) throws java.sql.SQLException {
        return m_stmt.getTimestamp(parameterIndex, cal);
    }

    public java.sql.Timestamp getTimestamp(String parameterName) throws java.sql.SQLException {
        return m_stmt.getTimestamp(parameterName);
    }

    public java.sql.Timestamp getTimestamp(String parameterName, Calendar cal) throws java.sql.SQLException {
        return m_stmt.getTimestamp(parameterName, cal);
    }

    public java.sql.Time getTime(int parameterIndex) throws java.sql.SQLException {
        return m_stmt.getTime(parameterIndex);
    }

    public java.sql.Time getTime(int parameterIndex, Calendar cal) throws java.sql.SQLException {
        return m_stmt.getTime(parameterIndex, cal);
    }

    public java.sql.Time getTime(String parameterName) throws java.sql.SQLException {
        return m_stmt.getTime(parameterName);
    }

    public java.sql.Time getTime(String parameterName, Calendar cal) throws java.sql.SQLException {
        return m_stmt.getTime(parameterName, cal);
    }

    /**
     * Follows the same Calendar rule as the Timestamp and Time getters, applied to java.sql.Date.
     */
    public java.sql.Date getDate(int parameterIndex) throws java.sql.SQLException {
        return m_stmt.getDate(parameterIndex);
    }

    public java.sql.Date getDate(int parameterIndex, Calendar cal) throws java.sql.SQLException {
        return m_stmt.getDate(parameterIndex, cal);
    }

    public java.sql.Date getDate(String parameterName) throws java.sql.SQLException {
        return m_stmt.getDate(parameterName);
    }

    public java.sql.Date getDate(String parameterName, Calendar cal) throws java.sql.SQLException {
        return m_stmt.getDate(parameterName, cal);
    }

    /**
     * Array, LOB and Ref getters return the driver's objects typed as java.sql interfaces, with no
     * wrapping added here.
     */
    public java.sql.Array getArray(int parameterIndex) throws java.sql.SQLException {
        return m_stmt.getArray(parameterIndex);
    }

    public java.sql.Array getArray(String parameterName) throws java.sql.SQLException {
        return m_stmt.getArray(parameterName);
    }

    public java.sql.Clob getClob(int i) throws java.sql.SQLException {
        return m_stmt.getClob(i);
    }

    public java.sql.Clob getClob(String parameterName) throws java.sql.SQLException {
        return m_stmt.getClob(parameterName);
    }

    public java.sql.Blob getBlob(int i) throws java.sql.SQLException {
        return m_stmt.getBlob(i);
    }

    public java.sql.Blob getBlob(String parameterName) throws java.sql.SQLException {
        return m_stmt.getBlob(parameterName);
    }

    public Ref getRef(int i) throws SQLException {
        return m_stmt.getRef(i);
    }

    public Ref getRef(String parameterName) throws SQLException {
        return m_stmt.getRef(parameterName);
    }

    /**
     * Under JDBC, the map associates SQL user-defined type names with Java classes for building
     * the result. This wrapper forwards the map without reading it.
     */
    public Object getObject(String parameterName, java.util.Map map) throws java.sql.SQLException {
        return m_stmt.getObject(parameterName, map);
    }
    
    /**
     * The OracleDataFactory overload lets the driver build the result through the supplied
     * factory, in the same way as the ORAData and CustomDatum getters.
     */
    public Object getObject(int paramIndex,OracleDataFactory factory)  throws SQLException {
		return m_stmt.getObject(paramIndex,factory);
	}

    public BigDecimal getBigDecimal(String parameterName) throws java.sql.SQLException {
        return m_stmt.getBigDecimal(parameterName);
    }
    
    public Object getObject(String parameterName) throws java.sql.SQLException {
        return m_stmt.getObject(parameterName);
    }

    public byte[] getBytes(String parameterName) throws java.sql.SQLException {
        return m_stmt.getBytes(parameterName);
    }

    /**
     * Under JDBC, primitive getters return 0 or false when the OUT value is SQL NULL. Callers must
     * check wasNull right after the call to tell a stored 0 from a NULL.
     */
    public double getDouble(String parameterName) throws java.sql.SQLException {
        return m_stmt.getDouble(parameterName);
    }

    public float getFloat(String parameterName) throws java.sql.SQLException {
        return m_stmt.getFloat(parameterName);
    }

    public long getLong(String parameterName) throws java.sql.SQLException {
        return m_stmt.getLong(parameterName);
    }

    public int getInt(String parameterName) throws java.sql.SQLException {
        return m_stmt.getInt(parameterName);
    }

    public short getShort(String parameterName) throws java.sql.SQLException {
        return m_stmt.getShort(parameterName);
    }

    public byte getByte(String parameterName) throws java.sql.SQLException {
        return m_stmt.getByte(parameterName);
    }

    public boolean getBoolean(String parameterName) throws java.sql.SQLException {
        return m_stmt.getBoolean(parameterName);
    }

    public String getString(String parameterName) throws java.sql.SQLException {
        return m_stmt.getString(parameterName);
    }

    /**
     * The national-character string getters forward in both name and index form.
     */
    public String getNString(String parameterName) throws java.sql.SQLException {
    	return m_stmt.getNString(parameterName);
    }
    
    public String getNString(int parameterIndex) throws java.sql.SQLException {
    	return m_stmt.getNString(parameterIndex);
    }
    
    /**
     * Under JDBC, the typeName form is used for user-defined and REF OUT parameters. All
     * name-based registrations must precede execution, just as index-based ones do.
     */
    public void registerOutParameter (String parameterName, int sqlType, String typeName) throws java.sql.SQLException {
        m_stmt.registerOutParameter(parameterName, sqlType, typeName);
    }    

    public void registerOutParameter (String parameterName, int sqlType, int scale) throws java.sql.SQLException {
        m_stmt.registerOutParameter(parameterName,sqlType,scale);
    }

    public void registerOutParameter (String parameterName, int sqlType) throws java.sql.SQLException {
        m_stmt.registerOutParameter(parameterName,sqlType);
    }

    /**
     * This overload registers a typed OUT parameter by index, using typeName for user-defined
     * types.
     */
    public void registerOutParameter (int i, int sqlType, String typeName) throws java.sql.SQLException {
        m_stmt.registerOutParameter(i,sqlType,typeName);
    }    

    
    public Object getObject(int i, java.util.Map map) throws java.sql.SQLException {
        return m_stmt.getObject(i,map);
    }

    public BigDecimal getBigDecimal(int i) throws java.sql.SQLException {
        return m_stmt.getBigDecimal(i);
    }

    public Object getObject(int i) throws java.sql.SQLException {
        return m_stmt.getObject(i);
    }
    
    public byte[] getBytes(int i) throws java.sql.SQLException {
        return m_stmt.getBytes(i);
    }

    /**
     * The scale is forwarded as given. For example, getBigDecimal(1, 2) asks the driver for the
     * value with two digits after the decimal point.
     */
    public BigDecimal getBigDecimal(int i, int scale) throws java.sql.SQLException {
        return m_stmt.getBigDecimal(i,scale);
    }

    public double getDouble(int i) throws java.sql.SQLException {
        return m_stmt.getDouble(i);
    }

    public float getFloat(int i) throws java.sql.SQLException {
        return m_stmt.getFloat(i);
    }

    public long getLong(int i) throws java.sql.SQLException {
        return m_stmt.getLong(i);
    }

    public int getInt(int i) throws java.sql.SQLException {
        return m_stmt.getInt(i);
    }

     /**
      * Follows the same SQL NULL rule as the named primitive getters, so pair each call with
      * wasNull when NULL matters.
      */
     public short getShort(int i) throws java.sql.SQLException {
        return m_stmt.getShort(i);
    }

     public byte getByte(int i) throws java.sql.SQLException {
        return m_stmt.getByte(i);
    }

     public boolean getBoolean(int i) throws java.sql.SQLException {
        return m_stmt.getBoolean(i);
    }

    public String getString(int i) throws java.sql.SQLException {
        return m_stmt.getString(i);
    }

    /**
     * Under JDBC, this reports whether the last OUT value read was SQL NULL. Every getter here
     * reads from the same m_stmt, so a read made through another reference to that statement also
     * changes the answer.
     */
    public boolean wasNull() throws java.sql.SQLException {
        return m_stmt.wasNull();
    }

    public void registerOutParameter (int i, int sqlType, int scale) throws java.sql.SQLException {
        m_stmt.registerOutParameter(i,sqlType,scale);
    }

    /**
     * Under JDBC, registering an index more than once before execution replaces the earlier
     * registration. This wrapper adds no bookkeeping that would change that.
     */
    public void registerOutParameter(int i, int sqlType) throws java.sql.SQLException {
        m_stmt.registerOutParameter(i,sqlType);
    }

	/**
	 * The AtName registrations call driver methods of the same name, which form a separate family
	 * from the plain name-based registerOutParameter overloads. This class does not pick between
	 * the two families; the caller's choice of method decides which one runs.
	 */
	public void registerOutParameterAtName(String paramName, int sqlType,
			String typeName) throws SQLException {
		m_stmt.registerOutParameterAtName(paramName, sqlType, typeName);
	}

	public void registerOutParameterAtName(String paramName, int sqlType,
			int scale) throws SQLException {
		m_stmt.registerOutParameterAtName(paramName, sqlType, scale);
	}

	public void registerOutParameterAtName(String paramName, int sqlType)
			throws SQLException {
		m_stmt.registerOutParameterAtName(paramName, sqlType);
	}

	/**
	 * The LOB prefetch size is stored only in the driver, so setting and getting it both go
	 * straight through.
	 */
	public int getLobPrefetchSize() throws SQLException {
		return m_stmt.getLobPrefetchSize();
	}
	
	public void setLobPrefetchSize(int size) throws SQLException {
		m_stmt.setLobPrefetchSize(size);
	}

	/**
	 * The AtName setters forward to driver methods of identical name and arguments. Overloads
	 * without a length leave the stream's end to be found by the driver.
	 */
	public void setNCharacterStreamAtName(String parameterName, Reader x, long length) throws SQLException {
		m_stmt.setNCharacterStreamAtName(parameterName, x, length);		
	}

	public void setNCharacterStreamAtName(String parameterName, Reader x) throws SQLException {
		m_stmt.setNCharacterStreamAtName(parameterName, x);		
	}
	
	/**
	 * The index and name forms, with or without a long length, each reach the driver overload that
	 * has the same parameter list.
	 */
	public void setNCharacterStream(int parameterIndex, Reader x) throws SQLException {
		m_stmt.setNCharacterStream(parameterIndex, x);
	}

	public void setNCharacterStream(String parameterName, Reader x) throws SQLException {
		m_stmt.setNCharacterStream(parameterName, x);
	}

	public void setNCharacterStream(int parameterIndex, Reader x, long length) throws SQLException {
		m_stmt.setNCharacterStream(parameterIndex, x, length);
	}

	public void setNCharacterStream(String parameterName, Reader x, long length) throws SQLException {
		m_stmt.setNCharacterStream(parameterName, x, length);		
	}

	public void setNClobAtName(String parameterName, NClob x) throws SQLException {
		m_stmt.setNClobAtName(parameterName, x);
	}

	public void setNClobAtName(String parameterName, Reader x, long length) throws SQLException {
		m_stmt.setNClobAtName(parameterName, x, length);
	}

	public void setNClobAtName(String parameterName, Reader x) throws SQLException {
		m_stmt.setNClobAtName(parameterName, x);
	}

	/**
	 * setNStringAtName and setNString are separate driver methods, and this wrapper forwards each
	 * to its own counterpart.
	 */
	public void setNStringAtName(String paramName, String value) throws SQLException {
		m_stmt.setNStringAtName(paramName, value);		
	}

	public void setNString(String paramName, String value) throws SQLException {
		m_stmt.setNString(paramName, value);
	}

	public void setNString(int parameterIndex, String value) throws SQLException {
		m_stmt.setNString(parameterIndex, value);
	}

	/**
	 * Under JDBC 4.0, RowId getters and setters come in name and index forms, with an extra AtName
	 * setter. All of them forward unchanged.
	 */
	public RowId getRowId(String parameterName) throws SQLException {
		return m_stmt.getRowId(parameterName);
	}

	public RowId getRowId(int parameterIndex) throws SQLException {
		return m_stmt.getRowId(parameterIndex);
	}

	public void setRowIdAtName(String paramName, RowId x) throws SQLException {
		m_stmt.setRowIdAtName(paramName, x);
	}

	public void setRowId(String parameterName, RowId x) throws SQLException {
		m_stmt.setRowId(parameterName, x);		
	}

	public void setRowId(int parameterIndex, RowId x) throws SQLException {
		m_stmt.setRowId(parameterIndex, x);
	}

	/**
	 * SQLXML values are handed across as-is in both directions. The wrapper does not create, free
	 * or read them.
	 */
	public SQLXML getSQLXML(String parameterName) throws SQLException {
		return m_stmt.getSQLXML(parameterName);
	}

	public void setSQLXMLAtName(String paramName, SQLXML x) throws SQLException {
		m_stmt.setSQLXMLAtName(paramName, x);
	}

	public SQLXML getSQLXML(int parameterIndex) throws SQLException {
		return m_stmt.getSQLXML(parameterIndex);
	}

	public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
		m_stmt.setSQLXML(parameterIndex, xmlObject);
	}

	public void setSQLXML(String paramName, SQLXML value) throws SQLException {
		m_stmt.setSQLXML(paramName, value);		
	}

	/**
	 * Character-stream binds come in AtName, name and index forms, each with or without a long
	 * length. The wrapper does not consume the reader; only the driver reads from it.
	 */
	public void setCharacterStreamAtName(String paramName, Reader reader, long length) throws SQLException {
		m_stmt.setCharacterStreamAtName(paramName, reader, length);
	}

	public void setCharacterStreamAtName(String paramName, Reader reader) throws SQLException {
		m_stmt.setCharacterStreamAtName(paramName, reader);
	}

	public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
		m_stmt.setCharacterStream(parameterIndex, reader);		
	}

	public void setCharacterStream(String paramName, Reader reader) throws SQLException {
		m_stmt.setCharacterStream(paramName, reader);
	}

	public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
		m_stmt.setCharacterStream(parameterIndex, reader, length);
	}

	public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
		m_stmt.setCharacterStream(parameterName, reader, length);		
	}

    /**
     * The binary-stream setters have the same layout as the character-stream ones, taking an
     * InputStream where those take a Reader.
     */
    public void setBinaryStreamAtName(String parameterName, InputStream inputStream, long length) throws SQLException {
        m_stmt.setBinaryStreamAtName(parameterName, inputStream, length);
    }

    public void setBinaryStreamAtName(String parameterName, InputStream inputStream) throws SQLException {
        m_stmt.setBinaryStreamAtName(parameterName, inputStream);
    }

    public void setBinaryStream(int i, InputStream inputStream) throws SQLException {
        m_stmt.setBinaryStream(i, inputStream);
    }

    public void setBinaryStream(String parameterName, InputStream inputStream) throws SQLException {
        m_stmt.setBinaryStream(parameterName, inputStream);
    }

    public void setBinaryStream(int parameterIndex, InputStream inputStream, long length) throws SQLException {
        m_stmt.setBinaryStream(parameterIndex, inputStream, length);
    }

    public void setBinaryStream(String parameterName, InputStream inputStream, long length) throws SQLException {
        m_stmt.setBinaryStream(parameterName, inputStream, length);
    }

    /**
     * The ASCII-stream setters mirror the binary-stream ones and are forwarded without reading or
     * wrapping the stream.
     */
    public void setAsciiStreamAtName(String parameterName, InputStream inputStream, long length) throws SQLException {
        m_stmt.setAsciiStreamAtName(parameterName, inputStream, length);
    }

    public void setAsciiStreamAtName(String parameterName, InputStream inputStream) throws SQLException {
        m_stmt.setAsciiStreamAtName(parameterName, inputStream);
    }

    public void setAsciiStream(int i, InputStream inputStream) throws SQLException {
        m_stmt.setAsciiStream(i, inputStream);
    }

    public void setAsciiStream(String parameterName, InputStream inputStream) throws SQLException {
        m_stmt.setAsciiStream(parameterName, inputStream);
    }

    public void setAsciiStream(int parameterIndex, InputStream inputStream, long length) throws SQLException {
        m_stmt.setAsciiStream(parameterIndex, inputStream, length);
    }

    public void setAsciiStream(String parameterName, InputStream inputStream, long length) throws SQLException {
        m_stmt.setAsciiStream(parameterName, inputStream, length);
    }

    /**
     * The AtName CLOB setters take a Reader, so the driver builds the CLOB content from the
     * characters it reads.
     */
    public void setClobAtName(String parameterName, Reader reader, long length) throws SQLException {
        m_stmt.setClobAtName(parameterName, reader, length);
    }

    public void setClobAtName(String parameterName, Reader reader) throws SQLException {
        m_stmt.setClobAtName(parameterName, reader);
    }

    /**
     * The AtName BLOB setters take an InputStream, so the driver builds the BLOB content from the
     * bytes it reads.
     */
    public void setBlobAtName(String parameterName, InputStream inputStream, long length) throws SQLException {
        m_stmt.setBlobAtName(parameterName, inputStream, length);
    }

    public void setBlobAtName(String parameterName, InputStream inputStream) throws SQLException {
        m_stmt.setBlobAtName(parameterName, inputStream);
    }

	public NClob getNClob(int parameterIndex) throws SQLException {
		return null;
	}

	public NClob getNClob(String parameterName) throws SQLException {
		return null;
	}
	
	/**
	 * The NClob setters accept either a Reader, with or without a long length, or an existing
	 * NClob. The name and index forms each forward to the matching driver overload.
	 */
	public void setNClob(int parameterIndex, Reader reader) throws SQLException {
		m_stmt.setNClob(parameterIndex, reader);
	}

	public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
		m_stmt.setNClob(parameterIndex, reader, length);
	}

	public void setNClob(int parameterIndex, NClob value) throws SQLException {
		m_stmt.setNClob(parameterIndex, value);
	}

	public void setNClob(String parameterName, NClob value) throws SQLException {
		m_stmt.setNClob(parameterName, value);		
	}

	public void setNClob(String parameterName, Reader reader) throws SQLException {
		m_stmt.setNClob(parameterName, reader);
	}

	public void setNClob(String parameterName, Reader reader, long length) throws SQLException {
		m_stmt.setNClob(parameterName, reader, length);
	}

	/**
	 * These Reader-based CLOB setters are separate from setClob(String, Clob) above, and overload
	 * resolution picks between them by argument type.
	 */
	public void setClob(int parameterIndex, Reader reader) throws SQLException {
		m_stmt.setClob(parameterIndex, reader);
	}

	public void setClob(String parameterName, Reader reader) throws SQLException {
		m_stmt.setClob(parameterName, reader);		
	}

	public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
		m_stmt.setClob(parameterIndex, reader, length);		
	}

	public void setClob(String parameterName, Reader reader, long length) throws SQLException {
		m_stmt.setClob(parameterName, reader, length);
	}

	/**
	 * The InputStream-based BLOB setters differ from setBlob(String, Blob) only in argument type.
	 * Both go to the driver unchanged.
	 */
	public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
		m_stmt.setBlob(parameterIndex, inputStream);
	}

	public void setBlob(String parameterName, InputStream inputStream) throws SQLException {
		m_stmt.setBlob(parameterName, inputStream);		
	}

	public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException {
		m_stmt.setBlob(parameterName, inputStream, length);		
	}

	public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {
		m_stmt.setBlob(parameterIndex, inputStream, length);
	}
	
	public boolean isPoolable() {
		return false;
	}

	public void setPoolable(boolean poolable) {
	}

	public boolean isClosed() { return false; }

	public boolean isWrapperFor(Class<?> iface) { return false; }

	public <T> T unwrap(Class<T> iface) { return null;}

	/**
	 * Under JDBC 4.1, the driver converts the OUT value to the requested class. For example,
	 * getObject(1, Integer.class) asks for the first parameter as an Integer.
	 */
	public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
		return m_stmt.getObject(parameterName,type);
	}

	public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
		return m_stmt.getObject(parameterIndex,type);
	}

}
