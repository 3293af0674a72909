package sqlj.runtime.ref;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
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

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.RAW;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.CharacterStream;
import sqlj.runtime.ResultSetIterator;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.UnicodeStream;
import sqlj.runtime.error.ProfileRefErrors;
import sqlj.runtime.profile.RTResultSet;

/**
 * RTResultSet implementation for Oracle that delegates to an
 * Oracle JDBC result set.
 */

public class OraDrvRTResultSet implements RTResultSet
{
  // The untyped resultset
  protected         OracleResultSet       rs;

  // Closed and valid row indicators
  private           boolean               m_isClosed = false;
  private           boolean               m_isValidRow = false;
  private           Map                   m_typeMap = null;
  // Statement closed together with this result set, if any
  private OraclePreparedStatement   m_ops = null;

  // We load these at class load time to keep the reflection overhead
  // to a minimum.
  private static Class  oracle_sql_ORAData = null;
  private static Method   GetORAData = null;

  /**
   * The ORAData types are looked up by name so this class still loads when they are not on the
   * classpath. If either lookup fails, the exception is dropped, and the ORAData branch in
   * getObject is skipped when the class is missing.
   */
  static
  {
    try
    {
      oracle_sql_ORAData = Class.forName("oracle.sql.ORAData");
      GetORAData = OracleResultSet.class.getMethod("getORAData",
        new Class[] { int.class,
          Class.forName("oracle.sql.ORADataFactory")});
    }
    catch(Exception e){}
  }

  /**
   * Construct the RTResultSet according to the specified JDBC object
   * @param drs the JDBC result set to wrap
   */

  public OraDrvRTResultSet(ResultSet drs, OraclePreparedStatement ops,
                           Object typeMap)
  {
    // The result set must be an OracleResultSet and typeMap must be a Map or null. Any other type
    // fails here with a ClassCastException.
    rs = (OracleResultSet)drs;
    m_ops = ops;
    m_typeMap = (Map)typeMap;
  }

  public OraDrvRTResultSet(ResultSet drs)
  {
    this(drs, null, null);
  }


  // Returns the underlying JDBC result set
  public ResultSet getJDBCResultSet()
  {
    // This returns the wrapped object itself. Closing it directly does not set m_isClosed and does
    // not close m_ops.
    return rs;
  }

  ///////////////////
  // Navigation
  ///////////////////

  // Moves the cursor forward one row from its current position
  public boolean next() throws SQLException
  {
    // m_isValidRow mirrors the last positioning result, and isValidRow reads it without calling
    // the driver. Every call that moves the cursor must update it. The is* queries below do not
    // move the cursor and leave it alone.
    m_isValidRow = rs.next();
    return m_isValidRow;
  }



  ///////////////////
  // Cursor
  ///////////////////

  // Returns the cursor name
  public String getCursorName() throws SQLException
  {
    return rs.getCursorName();
  }

  // Maps a column name to a column number
  public int findColumn(String columnName) throws SQLException
  {
    return rs.findColumn(columnName);
  }



  ///////////////////
  // Simple GETs
  ///////////////////

  // Retrieves the specified column value as a String in the Java programming language

  public String getString(int columnIndex) throws SQLException
  {
    return rs.getString(columnIndex);
  }



  // Retrieves the specified column value as an array of bytes
  public byte[] getBytes(int columnIndex) throws SQLException
  {
    return rs.getBytes(columnIndex);
  }

  // Retrieves the specified column value as a Blob in the Java programming language
  public Blob getBlob(int columnIndex) throws SQLException
  {
    return rs.getBlob(columnIndex);
  }

  // Retrieves the specified column value as a Clob in the Java programming language
  public Clob getClob(int columnIndex) throws SQLException
  {
    return rs.getClob(columnIndex);
  }

  // Retrieves the specified column value as a Ref in the Java programming language
  public Ref getRef(int columnIndex) throws SQLException
  {
    return rs.getRef(columnIndex);
  }

  // Retrieves the specified column value as a Date in the Java programming language
  public Date getDate(int columnIndex) throws SQLException
  {
    return rs.getDate(columnIndex);
  }

  // Retrieves the specified column value as a Time in the Java programming language
  public Time getTime(int columnIndex) throws SQLException
  {
    return rs.getTime(columnIndex);
  }

  // Retrieves the specified column value as a Timestamp in the Java programming language
  public Timestamp getTimestamp(int columnIndex) throws SQLException
  {
    return rs.getTimestamp(columnIndex);
  }



  ///////////////////
  // No-null GETs
  ///////////////////

  // Retrieves the specified column value as a Boolean in the Java programming language
  public boolean getBooleanNoNull(int columnIndex) throws SQLException
  {
    // The primitive getters give 0 or false for SQL NULL, so only wasNull can tell NULL apart from
    // a real zero. wasNull refers to the column read last, so it must come straight after the get,
    // with no other column read in between.
    boolean curVal = rs.getBoolean(columnIndex);
    if(rs.wasNull())
      throw new SQLNullException();
    return curVal;
  }

  // Retrieves the specified column value as an Byte in the Java programming language
  public byte getByteNoNull(int columnIndex) throws SQLException
  {
    byte curVal = rs.getByte(columnIndex);
    if(rs.wasNull())
      throw new SQLNullException();
    return curVal;
  }

  // Retrieves the specified column value as an Short in the Java programming language
  public short getShortNoNull(int columnIndex) throws SQLException
  {
    short curVal = rs.getShort(columnIndex);
    if(rs.wasNull())
      throw new SQLNullException();
    return curVal;
  }

  // Retrieves the specified column value as an Int in the Java programming language
  public int getIntNoNull(int columnIndex) throws SQLException
  {
    int curVal = rs.getInt(columnIndex);
    if(rs.wasNull())
      throw new SQLNullException();
    return curVal;
  }

  // Retrieves the specified column value as an Long in the Java programming language
  public long getLongNoNull(int columnIndex) throws SQLException
  {
    long curVal = rs.getLong(columnIndex);
    if(rs.wasNull())
      throw new SQLNullException();
    return curVal;
  }

  // Retrieves the specified column value as an Float in the Java programming language
  public float getFloatNoNull(int columnIndex) throws SQLException
  {
    float curVal = rs.getFloat(columnIndex);
    if(rs.wasNull())
      throw new SQLNullException();
    return curVal;
  }

  // Retrieves the specified column value as an Double in the Java programming language
  public double getDoubleNoNull(int columnIndex) throws SQLException
  {
    double curVal = rs.getDouble(columnIndex);
    if(rs.wasNull())
      throw new SQLNullException();
    return curVal;
  }

  ///////////////////
  // Wrapper GETs
  ///////////////////

  // Retrieves the specified column value as a Boolean in the Java programming language
  public Boolean getBooleanWrapper(int columnIndex) throws SQLException
  {
    // This reads the column once and maps SQL NULL to a null wrapper, not to 0 or false.
    boolean curVal = rs.getBoolean(columnIndex);
    return rs.wasNull() ? null : new Boolean(curVal);
  }

  // Retrieves the specified column value as an Byte in the Java programming language
  public Byte getByteWrapper(int columnIndex) throws SQLException
  {
    byte curVal = rs.getByte(columnIndex);
    return rs.wasNull() ? null : new Byte(curVal);
  }

  // Retrieves the specified column value as an Short in the Java programming language
  public Short getShortWrapper(int columnIndex) throws SQLException
  {
    short curVal = rs.getShort(columnIndex);
    return rs.wasNull() ? null : new Short(curVal);
  }

  // Retrieves the specified column value as an Integer in the Java programming language
  public Integer getIntWrapper(int columnIndex) throws SQLException
  {
    int curVal = rs.getInt(columnIndex);
    return rs.wasNull() ? null : new Integer(curVal);
  }

  // Retrieves the specified column value as an Long in the Java programming language
  public Long getLongWrapper(int columnIndex) throws SQLException
  {
    long curVal = rs.getLong(columnIndex);
    return rs.wasNull() ? null : new Long(curVal);
  }

  // Retrieves the specified column value as an Float in the Java programming language
  public Float getFloatWrapper(int columnIndex) throws SQLException
  {
    float curVal = rs.getFloat(columnIndex);
    return rs.wasNull() ? null : new Float(curVal);
  }

  // Retrieves the specified column value as an Double in the Java programming language
  public Double getDoubleWrapper(int columnIndex) throws SQLException
  {
    double curVal = rs.getDouble(columnIndex);
    return rs.wasNull() ? null : new Double(curVal);
  }

  // Retrieves the specified column value as an AsciiStream in the Java programming language
  public AsciiStream getAsciiStreamWrapper(int columnIndex) throws SQLException
  {
    java.io.InputStream curVal = rs.getAsciiStream(columnIndex);
    // The null test comes first and short-circuits, so a null stream is never wrapped, whatever
    // wasNull reports.
    return (curVal == null) || rs.wasNull() ? null : new AsciiStream(curVal);
  }

  // Retrieves the specified column value as an BinaryStream in the Java programming language
  public BinaryStream getBinaryStreamWrapper(int columnIndex) throws SQLException
  {
    java.io.InputStream curVal = rs.getBinaryStream(columnIndex);
    return (curVal == null) || rs.wasNull() ? null : new BinaryStream(curVal);
  }

  // Retrieves the specified column value as an CharacterStream in the Java programming language
  public CharacterStream getCharacterStreamWrapper(int columnIndex) throws SQLException
  {
    java.io.Reader curVal = rs.getCharacterStream(columnIndex);
    return (curVal == null) || rs.wasNull() ? null : new CharacterStream(curVal);
  }

  // Retrieves the specified column value as an UnicodeStream in the Java programming language
  public UnicodeStream getUnicodeStreamWrapper(int columnIndex) throws SQLException
  {
    java.io.InputStream curVal = rs.getUnicodeStream(columnIndex);
    return (curVal == null) || rs.wasNull() ? null : new UnicodeStream(curVal);
  }

  ///////////////////
  // OBJECT and others
  ///////////////////
  public Object getObject(int columnIndex,
                             Class cls) throws SQLException
  {
    // The order of these tests matters. A class that matches several of them, for example both
    // ORAData and SQLData, is handled only by the first branch it matches. A nested cursor column
    // needs a public constructor on cls that takes an RTResultSet.
    if(ResultSetIterator.class.isAssignableFrom(cls))
    {
      try
      {
        ResultSet sub = rs.getCursor(columnIndex);
        Constructor cstr = cls.getConstructor(new Class[]
        { RTResultSet.class });
        // The sub-cursor is wrapped without a statement or type map. Closing the nested iterator
        // therefore closes no statement, and SQLData columns read from it get only the temporary
        // _SQL_NAME map.
        return cstr.newInstance(new Object[]
        { new OraDrvRTResultSet(sub) });
      }
      catch(Throwable t)
      {
        ProfileRefErrors.raise_INCOMPATIBLE_TYPE(
          cls, ResultSet.class);
        return null;
      }
    }

    // If this is an ORAData object, we must go through getORAData
    // before calling getObject.
    if((oracle_sql_ORAData != null) &&
      oracle_sql_ORAData.isAssignableFrom(cls))
    {
      try
      {
        // Get the ORADataFactory
        Object factory = cls.getMethod("getFactory",
          new Class[]{}).invoke(null, new Object[]{});

        // Call getORAData on the ResultSet
        return GetORAData.invoke(rs, new Object[]{new Integer(columnIndex),
          factory });
      }
      catch (Exception e)
      {
        ProfileRefErrors.raise_INCOMPATIBLE_TYPE(
          cls,
          oracle_sql_ORAData);
        return null;
      }
    }

    // If it's a CustomDatum, do the same as for an ORAData
    if(CustomDatum.class.isAssignableFrom(cls))
    {
      try
      {
        // Get the factory
        CustomDatumFactory factory =
          (CustomDatumFactory)(cls.getMethod("getFactory",
          new Class[]{}).invoke(null, new Object[]{}));

        // Call getCustomDatum on the ResultSet
        return rs.getCustomDatum(columnIndex, factory);
      }
      catch (Exception e)
      {
        ProfileRefErrors.raise_INCOMPATIBLE_TYPE(
          cls,
          CustomDatum.class);
        return null;
      }
    }

    if(SQLData.class.isAssignableFrom(cls))
    {
      // The instance type map is used only when cls is one of its values. Otherwise a one-entry
      // map is built from the class's public static _SQL_NAME field. That map replaces the
      // instance map for this call; it is not merged with it.
      if((m_typeMap == null) || !m_typeMap.containsValue(cls))
      {
        try
        {
          // Register the class under its _SQL_NAME in a temporary type map
          String sql_name = (String)cls.getField("_SQL_NAME").get(null);
          Hashtable tmp = new Hashtable(1);
          tmp.put(sql_name, cls);
          return rs.getObject(columnIndex, tmp);
        }
        catch(Exception e)
        {
          ProfileRefErrors.raise_INCOMPATIBLE_TYPE(cls, SQLData.class);
          return null;
        }
      }
      return rs.getObject(columnIndex, m_typeMap);
    }

    // This returns the driver's native Datum. A SQL NULL comes back as null, and any other value
    // must be an instance of cls.
    if(Datum.class.isAssignableFrom(cls))
    {
      Datum obj = rs.getOracleObject(columnIndex);
      if((obj != null) && !cls.isAssignableFrom(obj.getClass()))
      {
        ProfileRefErrors.raise_INCOMPATIBLE_TYPE(cls, obj.getClass());
        return null;
      }
      return obj;
    }

    // A Datum subclass never gets here, because the Datum branch above runs first. The value must
    // come back as RAW or BLOB holding a Java serialization stream.
    if (Serializable.class.isAssignableFrom(cls))
    {
      // The object is stored in the database as RAW or BLOB and the
      // type map does not get involved, so we deserialize it ourselves.
      Datum obj = rs.getOracleObject(columnIndex);
      if (obj == null)
        return null;

      Object result;
      try
      {
        java.io.InputStream ins = null;
        if(obj instanceof RAW)
          ins = ((RAW)obj).binaryStreamValue();
        else
        if(obj instanceof BLOB)
          ins = ((BLOB)obj).getBinaryStream();
        else
          ProfileRefErrors.raise_INCOMPATIBLE_TYPE(cls, obj.getClass());

        // The stream is built with the requested class, so the check happens while the first
        // descriptor is resolved, not only after the object is built.
        ObjectInputStream i = newObjectInputStream(ins, cls);

        result = i.readObject();
        i.close();
        // This second type check covers a top-level object that readObject or readResolve replaced
        // with an object of another class.
        if((result != null) && !cls.isAssignableFrom(result.getClass()))
        {
          ProfileRefErrors.raise_INCOMPATIBLE_TYPE(cls, result.getClass());
          return null;
        }
      }
      catch(Exception e)
      {
        ProfileRefErrors.raise_INCOMPATIBLE_TYPE(cls, obj.getClass());
        return null;
      }
      return result; // This should be a Serializable...
    }
    // The two-argument getObject is used only when a type map was given. The result is still
    // checked against cls, and a null value is returned unchecked.
    Object obj = (m_typeMap == null) ? rs.getObject(columnIndex)  :
      rs.getObject(columnIndex, m_typeMap);
    if((obj != null) && !cls.isAssignableFrom(obj.getClass()))
    {
      ProfileRefErrors.raise_INCOMPATIBLE_TYPE(cls, obj.getClass());
      return null;
    }
    return obj;
  }

  // Opens an object stream whose top-level object must be of the
  // requested class before any of its state is read.
  private static ObjectInputStream newObjectInputStream(java.io.InputStream ins,
                                                        final Class cls)
    throws IOException
  {
    // The stream checks only the first class it resolves, which is the class of the top-level
    // object, so a wrong type is rejected before any of its fields are read. Classes met later,
    // such as field types, pass unchecked. The InvalidClassException reaches the catch in
    // getObject and is reported as an incompatible type.
    return new ObjectInputStream(ins)
    {
      private boolean m_first = true;

      private Class checkFirst(Class c, String name) throws IOException
      {
        if(m_first)
        {
          m_first = false;
          if(!cls.isAssignableFrom(c))
            throw new InvalidClassException(name, "incompatible with " + cls.getName());
        }
        return c;
      }

      protected Class resolveClass(ObjectStreamClass desc)
        throws IOException, ClassNotFoundException
      {
        return checkFirst(super.resolveClass(desc), desc.getName());
      }

      // Proxy descriptors go through the same first-class check, so a proxy can be the top-level
      // object only if the proxy class is assignable to cls.
      protected Class resolveProxyClass(String[] interfaces)
        throws IOException, ClassNotFoundException
      {
        Class c = super.resolveProxyClass(interfaces);
        return checkFirst(c, c.getName());
      }
    };
  }

  /**
  * Retrieves the value of a column in the current row as
  * a java.lang.BigDecimal object.
  *
  * @param columnIndex the first column is 1, the second is 2
  * @exception SQLException if a database-access error occurs
  */
  public BigDecimal getBigDecimal(int columnIndex) throws SQLException
  {
    return rs.getBigDecimal(columnIndex);
  }

  /*
  * Sensitivity.
  */

  /**
  * Gets the number of rows fetched from the database at a time.
  *
  * @return the current fetch size
  * @exception SQLException if a database-access error occurs
  * @see #setFetchSize
  */
  public int getFetchSize() throws SQLException
  {
    return rs.getFetchSize();
  }

  /**
   * Sets the number of rows fetched from the database at a time.
   *
   * @param rows the new fetch size
   * @exception SQLException if a database-access error occurs
   * @see #getFetchSize()
   */
  public void setFetchSize(int rows) throws SQLException
  {
    rs.setFetchSize(rows);
  }

  /**
  * Returns the sensitivity of this result set to changes made
  * while the result set is open.
  *
  * @return the result set type if it is scroll sensitive or scroll
  * insensitive, 1006 otherwise
  * @exception SQLException if a database-access error occurs
  */
  public int getSensitivity() throws SQLException
  {
    // Only the two scrollable types are passed through. Every other type, forward-only included,
    // is reported as 1006.
    int ret = rs.getType();
    return ret == ResultSet.TYPE_SCROLL_SENSITIVE ||
      ret ==  ResultSet.TYPE_SCROLL_INSENSITIVE ? ret :
      1006;
  }

  /*
  * Scrollability.
  */


  /**
  * Moves a result set to an absolute row number with respect
  * to the beginning of the result set.
  *
  * @param row the row number to move to, where the first row is 1
  * @exception SQLException if a database-access error occurs
  */
  public boolean absolute(int row) throws SQLException
  {
    return m_isValidRow = rs.absolute(row);
  }

  /**
  * Moves a result set to the end, right after the last row.
  *
  * @exception SQLException if a database-access error occurs
  */
  public void afterLast() throws SQLException
  {
    rs.afterLast();
    // The position after the last row is never on a row, so the flag is cleared without asking the
    // driver.
    m_isValidRow = false;
  }

  /**
  * Moves a result set to the front, right before the first row.
  *
  * @exception SQLException if a database-access error occurs
  */
  public void beforeFirst() throws SQLException
  {
    rs.beforeFirst();
    m_isValidRow = false;
  }

  /**
  * Moves a result set to the first row.
  *
  * @exception SQLException if a database-access error occurs
  */
  public boolean first() throws SQLException
  {
    return m_isValidRow = rs.first();
  }

  /**
  * Returns the direction for fetching rows from
  * a result set.
  *
  * @return the fetch direction for this result set
  * @exception SQLException if a database-access error occurs
  */
  public int getFetchDirection() throws SQLException
  {
    return rs.getFetchDirection();
  }

  /**
  * Returns true if a result set is after the last row.
  *
  * @return true if after the last row
  * @exception SQLException if a database-access error occurs
  */
  public boolean isAfterLast() throws SQLException
  {
    return rs.isAfterLast();
  }

  /**
  * Returns true if a result set is before the first row.
  *
  * @return true if before the first row
  * @exception SQLException if a database-access error occurs
  */
  public boolean isBeforeFirst() throws SQLException
  {
    return rs.isBeforeFirst();
  }

  /**
  * Returns true if a result set is on the first row.
  *
  * @return true if on the first row
  * @exception SQLException if a database-access error occurs
  */
  public boolean isFirst() throws SQLException
  {
    return rs.isFirst();
  }

  /**
  * Returns true if a result set is on the last row.
  *
  * @return true if on the last row
  * @exception SQLException if a database-access error occurs
  */
  public boolean isLast() throws SQLException
  {
    return rs.isLast();
  }

  /**
  * Moves a result set to the last row.
  *
  * @exception SQLException if a database-access error occurs
  */
  public boolean last() throws SQLException
  {
    return m_isValidRow = rs.last();
  }

  /**
  * Moves a result set to the previous row in the result set.
  *
  * @exception SQLException if a database-access error occurs
  */
  public boolean previous() throws SQLException
  {
    return m_isValidRow = rs.previous();
  }

  /**
  * Moves a result set a relative number of rows, either positive
  * or negative.
  *
  * @param rows the number of rows to move; a positive number
  * moves forwards; a negative number moves backwards
  * @exception SQLException if a database-access error occurs
  */
  public boolean relative(int rows) throws SQLException
  {
    return m_isValidRow = rs.relative(rows);
  }

  /**
  * Gives a hint as to the direction in which the rows in this
  * result set will be processed. The initial value is determined
  * by the <CODE>Statement</CODE> object that produced this
  * <CODE>ResultSet</CODE> object. This method may be ignored
  * by the driver.
  *
  * @param direction an <CODE>int</CODE> specifying the suggested
  * fetch direction; one of
  * <CODE>ResultSet.FETCH_FORWARD</CODE>,
  * <CODE>ResultSet.FETCH_REVERSE</CODE>, or
  * <CODE>ResultSet.FETCH_UNKNOWN</CODE>
  * @exception SQLException if a database-access error occurs
  */
  public void setFetchDirection(int direction) throws SQLException
  {
    rs.setFetchDirection(direction);
  }

  public int getColumnCount() throws SQLException
  {
    // This fetches the metadata again on every call.
    return rs.getMetaData().getColumnCount();
  }

  // Implementation specific

  public boolean isValidRow() throws SQLException
  {
    return m_isValidRow;
  }

  public boolean isClosed() throws SQLException
  {
    return m_isClosed;
  }

  public void close() throws SQLException
  {
    // The flag is set before rs.close, so a second call does nothing even if the first close
    // threw. The statement is closed only when it was passed in, and it is then dropped so it is
    // closed once.
    if(!m_isClosed)
    {
      m_isClosed = true;
      rs.close();
      if(m_ops != null)
      {
        m_ops.close();
        m_ops = null;
      }
    }
  }

  /**
  * Returns the first warning reported by calls on this
  * <CODE>ResultSet</CODE>. Subsequent warnings on this
  * <CODE>ResultSet</CODE> will be chained to the warning
  * that this method returns. The warning chain is automatically
  * cleared each time a new row is read. This method may not
  * be called on a <CODE>ResultSet</CODE> that has been closed;
  * doing so will cause an <CODE>SQLException</CODE> to be thrown.
  * @return the first warning or null if there are none
  * @exception SQLException if a database-access error occurs or this
  * method is called on a closed result set
  */
  public SQLWarning getWarnings() throws SQLException
  {
    return rs.getWarnings();
  }

  /**
  * Clears all warnings reported on this <CODE>ResultSet</CODE>
  * object. After this method is called, the method
  * <CODE>getWarnings</CODE> will return null
  * until a new warning is
  * reported for this <CODE>ResultSet</CODE> object.
  * @exception SQLException if a database access error occurs
  */
  public void clearWarnings() throws SQLException
  {
    rs.clearWarnings();
  }
}
