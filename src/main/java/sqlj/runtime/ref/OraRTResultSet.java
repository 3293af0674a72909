/*
 * Wraps an Oracle JDBC result set so that code using the RTResultSet interface can read columns by
 * position, move through rows and close resources. Most getters pass straight to the driver. The
 * NoNull and Wrapper variants add SQL NULL handling by calling wasNull right after each read.
 * getObject chooses a conversion strategy from the requested Java class, covering nested cursors,
 * Oracle custom types, SQLData objects, raw Datum values and serialized Java objects. Cursor moves
 * cache whether they landed on a row, and close releases the result set and then the statement
 * passed in, sharing a reference count with a wrapped statement.
 */
package sqlj.runtime.ref;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Reader;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.RAW;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.CharacterStream;
import sqlj.runtime.ResultSetIterator;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.UnicodeStream;
import sqlj.runtime.error.ProfileRefErrors;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.ref.OraPreparedStmtWrapper;

/**
 * An implementation of RTResultSet, which adds some useful
 * proprietary extensions to JDBC.
 * In particular, it supports use of the Oracle datatypes.
 */

public class OraRTResultSet implements RTResultSet
{
    /**
     * Held as the Oracle interface so that getCursor, getORAData, getCustomDatum and
     * getOracleObject can be called; the constructor casts whatever ResultSet it receives.
     */
    protected OracleResultSet rs;
    /**
     * Set once by close and never cleared, which makes close idempotent and backs isClosed.
     */
    private boolean m_isClosed = false;
    /**
     * Outcome of the latest cursor move, which isValidRow reports without asking the driver; it
     * stays false until next or a positioning call succeeds.
     */
    private boolean m_isValidRow = false;
    /**
     * Optional SQL-to-Java type map used by getObject for SQLData and fallback reads; null means
     * the driver's default mapping.
     */
    private Map m_typeMap = null;
    /**
     * Statement that produced rs, which close closes or returns to the cache; null when the
     * one-argument constructor was used.
     */
    private OraclePreparedStatement m_ops = null; 
    /**
     * Statement cache key; when it is set and the connection has a statement cache, close returns
     * the statement under this key instead of closing it outright.
     */
    private String m_tag = null;
    
    public OraRTResultSet(ResultSet rs)
    {
	// Used for nested cursors from getObject; these own no statement, so close only closes the
	// result set.
	this(rs, null, null, null);
    }

    public OraRTResultSet(ResultSet rs, OraclePreparedStatement ops, String tag, Object typemap)
    {
        // Throws ClassCastException unless the driver hands over an OracleResultSet; typemap must
        // likewise be a Map or null.
        this.rs = (OracleResultSet) rs;
        m_ops = ops;
	m_tag = tag;
        m_typeMap = (Map) typemap;
        // Each wrapper instance counts as one user of a wrapped statement; close undoes this with
        // a single decRefCount.
        if (m_ops instanceof OraPreparedStmtWrapper) 
            ((OraPreparedStmtWrapper) m_ops).incRefCount();
    }
    
    /**
     * Return the underlying JDBC ResultSet
     */
    public ResultSet getJDBCResultSet() { return rs; }
    
    /**
     * Move the iterator to the next row
     */
    public boolean next() throws SQLException {
        // Cache the driver's answer so isValidRow reflects the row reached, for example false
        // after moving past the last row.
        m_isValidRow =  rs.next();
        return m_isValidRow;
    }
    
    /**
     * Return the name of the underlying cursor
     */
    public String getCursorName() throws SQLException {
        return rs.getCursorName();
    }
    
    /**
     * Return the index of the named column
     */
    public int findColumn(String columnName) throws SQLException {
        return rs.findColumn(columnName);
    }
    
    public String getString(int position) throws SQLException {
        return rs.getString(position);
    }

    public byte[] getBytes(int position) throws SQLException {
        return rs.getBytes(position);
    }

    public Blob getBlob(int position) throws SQLException {
        return rs.getBlob(position);
    }

    public Clob getClob(int position) throws SQLException {
        return rs.getClob(position);
    }

    public Ref getRef(int position) throws SQLException {
        return rs.getRef(position);
    }

    public Date getDate(int position) throws SQLException {
        return rs.getDate(position);
    }

    public Time getTime(int position) throws SQLException {
        return rs.getTime(position);
    }

    public Timestamp getTimestamp(int position) throws SQLException {
        return rs.getTimestamp(position);
    }

    public boolean getBooleanNoNull(int position) throws SQLException {
        // wasNull refers to the column read just before it, so it must follow the get at once; a
        // NULL becomes SQLNullException instead of a primitive default such as false or 0.
        boolean val = rs.getBoolean(position);
        if (rs.wasNull()) throw new SQLNullException();
        return val;
    }

    public byte getByteNoNull(int position) throws SQLException {
        byte val = rs.getByte(position);
        if (rs.wasNull()) throw new SQLNullException();
        return val;
    }

    public short getShortNoNull(int position) throws SQLException {
        short val = rs.getShort(position);
        if (rs.wasNull()) throw new SQLNullException();
        return val;
    }

    public int getIntNoNull(int position) throws SQLException {
        int val = rs.getInt(position);
        if (rs.wasNull()) throw new SQLNullException();
        return val;
    }

    public long getLongNoNull(int position) throws SQLException {
        long val = rs.getLong(position);
        if (rs.wasNull()) throw new SQLNullException();
        return val;
    }

    public float getFloatNoNull(int position) throws SQLException {
        float val = rs.getFloat(position);
        if (rs.wasNull()) throw new SQLNullException();
        return val;
    }

    public double getDoubleNoNull(int position) throws SQLException {
        double val = rs.getDouble(position);
        if (rs.wasNull()) throw new SQLNullException();
        return val;
    }
    
    public Boolean getBooleanWrapper(int position) throws SQLException {
        boolean val = rs.getBoolean(position);
        // Map SQL NULL to a null reference and otherwise box the value read, so a NULL integer
        // column yields null rather than Integer 0.
        return rs.wasNull() ? null : new Boolean(val);
    }

    public Byte getByteWrapper(int position) throws SQLException {
        byte val = rs.getByte(position);
        return rs.wasNull() ? null : new Byte(val);
    }

    public Short getShortWrapper(int position) throws SQLException {
        short val = rs.getShort(position);
        return rs.wasNull() ? null : new Short(val);
    }

    public Integer getIntWrapper(int position) throws SQLException {
        int val = rs.getInt(position);
        return rs.wasNull() ? null : new Integer(val);
    }

    public Long getLongWrapper(int position) throws SQLException {
        long val = rs.getLong(position);
        return rs.wasNull() ? null : new Long(val);
    }

    public Float getFloatWrapper(int position) throws SQLException {
        float val = rs.getFloat(position);
        return rs.wasNull() ? null : new Float(val);
    }

    public Double getDoubleWrapper(int position) throws SQLException {
        double val = rs.getDouble(position);
        return rs.wasNull() ? null : new Double(val);
    }

    public AsciiStream getAsciiStreamWrapper(int position) throws SQLException {
        InputStream val = rs.getAsciiStream(position);
        // Treat either a null stream or wasNull as SQL NULL, so callers get null rather than a
        // wrapper around no data.
        return (val == null || rs.wasNull()) ? null : new AsciiStream(val);
    }

    public BinaryStream getBinaryStreamWrapper(int position) throws SQLException {
        InputStream val = rs.getBinaryStream(position);
        return (val == null || rs.wasNull()) ? null : new BinaryStream(val);
    }

    public CharacterStream getCharacterStreamWrapper(int position) throws SQLException {
        Reader val = rs.getCharacterStream(position);
        return (val == null || rs.wasNull()) ? null : new CharacterStream(val);
    }


    public UnicodeStream getUnicodeStreamWrapper(int position) throws SQLException {
        InputStream val = rs.getUnicodeStream(position);
        return (val == null || rs.wasNull()) ? null : new UnicodeStream(val);
    }

    /**
     * Before any objects are returned by this method, every implementation of
     * this method must ensure that the type is consistent with the SQL column 
     * type, and must use typemap correctly.
     */
    public Object getObject(int col, Class type) throws SQLException {
	// Branch order decides the strategy when a class passes several tests; for example, a class
	// implementing both ORAData and SQLData is read through its ORAData factory.
	if (ResultSetIterator.class.isAssignableFrom(type)) {
	    try {
		ResultSet cursor = rs.getCursor(col);
		// The iterator class needs a public constructor taking an RTResultSet; any failure in this
		// block, including a missing constructor or a column that is not a cursor, is reported as
		// an incompatible type.
		Constructor c = type.getConstructor(new Class[] {RTResultSet.class});
		return c.newInstance(new Object[] {new OraRTResultSet(cursor)});
	    }
	    catch (Throwable e) {
		ProfileRefErrors.raise_INCOMPATIBLE_TYPE(type, ResultSet.class);
		return null;
	    }
	}
	else if (ORAData.class.isAssignableFrom(type)) {
	    try {
		// getFactory must be a public static no-argument method because it is invoked with a null
		// target; a result that is not an ORADataFactory fails the cast and lands in the catch.
		ORADataFactory fact = (ORADataFactory)type.getMethod("getFactory",null).invoke(null,null);
		return rs.getORAData(col, fact);
	    }
	    catch (Exception e) {
		ProfileRefErrors.raise_INCOMPATIBLE_TYPE(type, ORAData.class);
                return null;
	    }
	}
	else if (CustomDatum.class.isAssignableFrom(type)) {
	    try {
		// Same factory lookup as the ORAData branch, for classes implementing CustomDatum.
		CustomDatumFactory fact = (CustomDatumFactory)type.getMethod("getFactory",null).invoke(null,null);
		return rs.getCustomDatum(col, fact);
	    }
	    catch (Exception e) {
		ProfileRefErrors.raise_INCOMPATIBLE_TYPE(type, CustomDatum.class);
                return null; 
	    }
	}
	else if (SQLData.class.isAssignableFrom(type)) {
	    // Use the caller's map only when it already maps some SQL name to this class; otherwise
	    // fall through and build a map for it.
	    if (m_typeMap != null && m_typeMap.containsValue(type)) {
		return rs.getObject(col, m_typeMap);
	    }
	    try { // try to automatically extend typemap
		// The class must expose a public static String field _SQL_NAME; if its value is N, the
		// column is read through a map holding only N mapped to type.
		String sql_name = (String)type.getField("_SQL_NAME").get(null);
		Hashtable typemap = new Hashtable(1);
		typemap.put(sql_name,type);
		return rs.getObject(col, typemap);
	    }
	    catch (Exception e) {
		ProfileRefErrors.raise_INCOMPATIBLE_TYPE(type, SQLData.class);
                return null;
	    }
	}
	else if (Datum.class.isAssignableFrom(type)) {
	    Datum d = rs.getOracleObject(col);
	    // A null column passes through; a Datum whose class is neither type nor a subclass of it
	    // is reported as incompatible.
	    if (d == null || type.isAssignableFrom(d.getClass()))
		return d;
	    else
		ProfileRefErrors.raise_INCOMPATIBLE_TYPE(type, d.getClass());
	}
	else if (Serializable.class.isAssignableFrom(type)) {
	    Datum d = rs.getOracleObject(col);
            if (d == null) return null;
            try {
                InputStream in = null;
                // Only RAW and BLOB column values supply the bytes of a Java-serialized object.
                if (d instanceof RAW) 
                    in = ((RAW) d).binaryStreamValue();
                else if (d instanceof BLOB)
                    in = ((BLOB) d).getBinaryStream();
                else
                    ProfileRefErrors.raise_INCOMPATIBLE_TYPE(type, d.getClass());
		final Class expected = type;
		// The first class passed through resolveClass must be assignable to the requested type, or
		// reading stops with InvalidClassException, which the catch below reports as incompatible;
		// classes resolved after it are not checked.
		ObjectInputStream si = new ObjectInputStream(in) {
		    private boolean rootResolved = false;
		    protected Class resolveClass(ObjectStreamClass desc)
			throws IOException, ClassNotFoundException {
			Class c = super.resolveClass(desc);
			if (!rootResolved) {
			    rootResolved = true;
			    if (!expected.isAssignableFrom(c))
				throw new InvalidClassException(desc.getName(),
				    "not assignable to " + expected.getName());
			}
			return c;
		    }
		};
                // The returned object is tested again below, which covers a null result and any
                // object whose class did not go through the check above.
                Object obj = si.readObject();
                si.close();
                if (obj == null || type.isAssignableFrom(obj.getClass()))
                    return obj;
                else 
                    ProfileRefErrors.raise_INCOMPATIBLE_TYPE(type, obj.getClass());
            } catch (Exception e) {
                // Any I/O, class-resolution or driver failure while reading is reported against
                // the column's Datum class.
                ProfileRefErrors.raise_INCOMPATIBLE_TYPE(type, d.getClass());
	    }
	}
	else {
	    // Any other type reads the column generically, using the type map when one was given; for
	    // example, a String request on a character column returns the driver's String, while an
	    // Integer request on the same column is incompatible.
	    Object obj = m_typeMap == null
                ? rs.getObject(col) 
		: rs.getObject(col, m_typeMap);
	    if (obj == null || type.isAssignableFrom(obj.getClass()))
		return obj;
	    else 
		ProfileRefErrors.raise_INCOMPATIBLE_TYPE(type, obj.getClass());
	}
        // Reached when a raise call in the Datum, Serializable or fallback branch returns instead
        // of throwing.
        return null;
    }

    /**
     * Return a big decimal
     */
    public BigDecimal getBigDecimal(int col) throws SQLException
    {
        return rs.getBigDecimal(col);
    }
    
    /**
     * Return the fetch size
     */
    public int getFetchSize() throws SQLException {
	return rs.getFetchSize();
    }

    /**
     * Set the fetch size
     */
    public void setFetchSize(int rows) throws SQLException {
	rs.setFetchSize(rows);
    }

    /**
     * Return the scroll sensitivity
     */
    public int getSensitivity() throws SQLException {
        // Scrollable types pass through unchanged; any other result set type, such as
        // TYPE_FORWARD_ONLY, maps to the fixed value 1006.
        int sensitivity = rs.getType(); 
	return (sensitivity == ResultSet.TYPE_SCROLL_INSENSITIVE ||
		sensitivity == ResultSet.TYPE_SCROLL_SENSITIVE) ? 
	    sensitivity : 1006;
    }

    /**
     * Move the iterator to a particular row
     */
    public boolean absolute(int row) throws SQLException {
	// Each positioning call stores whether it landed on a row so that isValidRow stays in step;
	// for example, absolute(0) moves before the first row and yields false.
	return m_isValidRow = rs.absolute(row);
    }

    /**
     * Move the iterator to the position after the last row
     */
    public void afterLast() throws SQLException {
	rs.afterLast();
	// afterLast and beforeFirst never leave the cursor on a row, so the flag is cleared.
	m_isValidRow = false;
    }

    /**
     * Move the iterator to the position before the first row
     */
    public void beforeFirst() throws SQLException {
	rs.beforeFirst();
	m_isValidRow = false;
    }

    public boolean first() throws SQLException {
	return m_isValidRow = rs.first();
    }

    /**
     * Get the fetch direction
     */
    public int getFetchDirection() throws SQLException {
	return rs.getFetchDirection();
    }

    /**
     * Position queries ask the driver directly and do not change the cached flag.
     */
    public boolean isAfterLast() throws SQLException {
	return rs.isAfterLast();
    }

    public boolean isBeforeFirst() throws SQLException {
	return rs.isBeforeFirst();
    }

    public boolean isFirst() throws SQLException {
	return rs.isFirst();
    }

    public boolean isLast() throws SQLException {
	return rs.isLast();
    }

    public boolean last() throws SQLException {
	return m_isValidRow = rs.last();
    }

    public boolean previous() throws SQLException {
	return m_isValidRow = rs.previous();
    }

    public boolean relative(int pos) throws SQLException {
	return m_isValidRow = rs.relative(pos);
    }

    public void setFetchDirection(int pos) throws SQLException {
	rs.setFetchDirection(pos);
    }

    /**
     * Return the number of columns
     */
    public int getColumnCount() throws SQLException {
	return rs.getMetaData().getColumnCount();
    }

    /**
     * Return whether the current row is valid, that is, not past
     * the end or before the beginning
     */
    public boolean isValidRow() throws SQLException {
      // Answered from the cached flag, so it never calls the driver and reflects only moves made
      // through this wrapper.
      return m_isValidRow;
    }

    /**
     * Determine whether the result set is closed.
     */
    public boolean isClosed() throws SQLException {
        return m_isClosed; 
    }

    /**
     * Close the underlying stream, and release all resources. 
     * This method is idempotent, but once it is called, other operations
     * may fail
     */
    public void close() throws SQLException {
        if (! m_isClosed) {
            // Release this user of a wrapped statement before closing, matching the increment in
            // the constructor.
            if (m_ops instanceof OraPreparedStmtWrapper) 
                ((OraPreparedStmtWrapper) m_ops).decRefCount();
	    // The flag is set before rs.close, so if that close throws, later calls skip this whole
	    // block.
	    m_isClosed = true;
            rs.close();
	    if (m_ops != null) {
                if (m_tag != null) {
                    // With a tag and a positive statement cache size, closeWithKey keeps the
                    // statement in the connection's cache under m_tag; otherwise the statement is
                    // closed outright.
                    if (((OracleConnection) m_ops.getConnection()).getStmtCacheSize() > 0)
                        m_ops.closeWithKey(m_tag);
                    else
                        m_ops.close();            
                }
                else
                    m_ops.close();
                // Drop the reference so this object no longer holds the statement it has closed or
                // cached.
                m_ops = null;
            }
        }
    }

    /**
     * Get the first warning
     */
    public SQLWarning getWarnings() throws SQLException {
	return rs.getWarnings();
    }

    /**
     * Clear all warnings
     */
    public void clearWarnings() throws SQLException {
	rs.clearWarnings();
    }
}
