/*
 * Replacement for the outside library class oracle.sql.BLOB (the database vendor's JDBC
 * extension types, not served by any registry): a binary large object, handing on to the java.sql.Blob of the database it came from.
 */
package oracle.sql;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

/**
 * Passes every Blob call on to the wrapped Blob, and toJdbc gives that Blob back.
 */
public class BLOB extends Datum implements Blob
{
  public BLOB(Blob blob)
  {
    super(blob);
    _blob = blob;
  }

  public Object toJdbc()
  {
    return _blob;
  }

  /**
   * Gives the whole content, where the vendor class gives its internal locator bytes.
   */
  public byte[] getBytes()
  {
    try
    {
      return _blob.getBytes(1L, (int) _blob.length());
    }
    catch (SQLException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public OutputStream getBinaryOutputStream() throws SQLException
  {
    return setBinaryStream(1L);
  }

  public long length() throws SQLException
  {
    return _blob.length();
  }

  public byte[] getBytes(long pos, int length) throws SQLException
  {
    return _blob.getBytes(pos, length);
  }

  public InputStream getBinaryStream() throws SQLException
  {
    return _blob.getBinaryStream();
  }

  public long position(byte[] pattern, long start) throws SQLException
  {
    return _blob.position(pattern, start);
  }

  public long position(Blob pattern, long start) throws SQLException
  {
    return _blob.position(pattern, start);
  }

  public int setBytes(long pos, byte[] bytes) throws SQLException
  {
    return _blob.setBytes(pos, bytes);
  }

  public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException
  {
    return _blob.setBytes(pos, bytes, offset, len);
  }

  public OutputStream setBinaryStream(long pos) throws SQLException
  {
    return _blob.setBinaryStream(pos);
  }

  public void truncate(long len) throws SQLException
  {
    _blob.truncate(len);
  }

  public void free() throws SQLException
  {
    _blob.free();
  }

  public InputStream getBinaryStream(long pos, long length) throws SQLException
  {
    return _blob.getBinaryStream(pos, length);
  }

  private final Blob _blob;
}
