/*
 * Replacement for the outside library class oracle.sql.CLOB (the database vendor's JDBC
 * extension types, not served by any registry): a character large object, handing on to the java.sql.Clob of the database it came from.
 */
package oracle.sql;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;

public class CLOB extends Datum implements Clob
{
  public static final int DURATION_SESSION = 10;
  public static final int DURATION_CALL = 12;
  public static final int MODE_READONLY = 0;
  public static final int MODE_READWRITE = 1;

  public CLOB(Clob clob)
  {
    super(clob);
    _clob = clob;
  }

  /**
   * A new empty CLOB of the connection's database.
   */
  public static CLOB createTemporary(Connection connection, boolean cache, int duration)
    throws SQLException
  {
    CLOB clob = new CLOB(connection.createClob());
    clob._connection = connection;
    return clob;
  }

  public void freeTemporary() throws SQLException
  {
    free();
  }

  /**
   * Does nothing here, like close; the driver opens the LOB in this mode.
   */
  public void open(int mode) throws SQLException
  {
  }

  public void close() throws SQLException
  {
  }

  public Object toJdbc()
  {
    return _clob;
  }

  public String stringValue() throws SQLException
  {
    return getSubString(1L, (int) length());
  }

  /**
   * A writer from the start of the CLOB, whose text the CLOB holds once it is flushed.
   */
  public Writer getCharacterOutputStream() throws SQLException
  {
    // Text reaches the database only on flush or close, unlike the driver's writer.
    return new Writer()
    {
      public void write(char[] chars, int offset, int length)
      {
        _text.append(chars, offset, length);
      }

      public void flush() throws java.io.IOException
      {
        try
        {
          // the database's CLOB takes its text once; a later flush makes a new one
          if (_written && _connection != null)
            _clob = _connection.createClob();
          _clob.setString(1L, _text.toString());
          _written = true;
        }
        catch (SQLException e)
        {
          throw new java.io.IOException(e);
        }
      }

      public void close() throws java.io.IOException
      {
        flush();
      }

      private final StringBuilder _text = new StringBuilder();
    };
  }

  public int putChars(long pos, char[] chars) throws SQLException
  {
    return setString(pos, new String(chars));
  }

  public long length() throws SQLException
  {
    return _clob.length();
  }

  public String getSubString(long pos, int length) throws SQLException
  {
    return _clob.getSubString(pos, length);
  }

  public Reader getCharacterStream() throws SQLException
  {
    return _clob.getCharacterStream();
  }

  public InputStream getAsciiStream() throws SQLException
  {
    return _clob.getAsciiStream();
  }

  public long position(String searchstr, long start) throws SQLException
  {
    return _clob.position(searchstr, start);
  }

  public long position(Clob searchstr, long start) throws SQLException
  {
    return _clob.position(searchstr, start);
  }

  public int setString(long pos, String str) throws SQLException
  {
    return _clob.setString(pos, str);
  }

  public int setString(long pos, String str, int offset, int len) throws SQLException
  {
    return _clob.setString(pos, str, offset, len);
  }

  public OutputStream setAsciiStream(long pos) throws SQLException
  {
    return _clob.setAsciiStream(pos);
  }

  public Writer setCharacterStream(long pos) throws SQLException
  {
    return _clob.setCharacterStream(pos);
  }

  public void truncate(long len) throws SQLException
  {
    _clob.truncate(len);
  }

  public void free() throws SQLException
  {
    _clob.free();
  }

  public Reader getCharacterStream(long pos, long length) throws SQLException
  {
    return _clob.getCharacterStream(pos, length);
  }

  private Clob _clob;
  private Connection _connection;
  private boolean _written;
}
