package oracle.jbo.domain;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Arrays;

import oracle.jbo.Transaction;

/**
 * The binary large object domain: the bytes of a BLOB column, read whole from the column's Blob
 * and bound to statements as a byte array. What is written to an output stream replaces the bytes
 * when that stream is closed.
 */
public class BlobDomain implements DomainInterface, LobStreamInterface, Serializable
{
  private byte[] mBytes;
  private transient ByteArrayOutputStream mOut;
  private transient Writer mWriter;

  public BlobDomain(byte[] bytes)
  {
    // Copied so that later changes to the caller's array don't reach this value.
    mBytes = bytes.clone();
  }

  public BlobDomain(Blob blob) throws SQLException
  {
    // Blob positions start at 1. The length is cast to int, so the whole BLOB is read only when it
    // is under 2^31 bytes.
    mBytes = blob.getBytes(1, (int)blob.length());
  }

  public byte[] toByteArray()
  {
    return mBytes.clone();
  }

  public Object getData()
  {
    return toByteArray();
  }

  public void setContext(DomainOwnerInterface owner, Transaction trans, Object context)
  {
  }

  /**
   * Keeps this domain's bytes, which may be a pending change: they are the whole LOB, so there is
   * no database LOB to take over.
   */
  public void syncServerLob(LobInterface serverLob)
  {
  }

  public InputStream getInputStream()
  {
    // The reader uses the current array. A later close replaces that array rather than changing
    // it, so an open reader keeps the old bytes.
    return new ByteArrayInputStream(mBytes);
  }

  public Reader getCharacterStream()
  {
    return new InputStreamReader(getInputStream(), StandardCharsets.UTF_8);
  }

  public OutputStream getOutputStream()
  {
    // Each call starts a new buffer and drops any buffer still open, so only the latest stream's
    // bytes are kept at close.
    return mOut = new ByteArrayOutputStream();
  }

  public void closeOutputStream()
  {
    try
    {
      // The character writer buffers its encoding, so it is flushed into mOut first. Without this,
      // text written through getCharacterOutputStream would be lost at close.
      if (mWriter != null)
        mWriter.flush();
    }
    catch (java.io.IOException e)
    {
      throw new oracle.jbo.JboException(e);
    }
    // Closing with no open stream leaves the bytes unchanged.
    if (mOut != null)
      mBytes = mOut.toByteArray();
    mOut = null;
    mWriter = null;
  }

  public Writer getCharacterOutputStream()
  {
    // The writer wraps a fresh byte stream, so characters are stored as their UTF-8 bytes.
    return mWriter = new OutputStreamWriter(getOutputStream(), StandardCharsets.UTF_8);
  }

  public void closeCharacterOutputStream()
  {
    closeOutputStream();
  }

  public boolean equals(Object other)
  {
    return other instanceof BlobDomain && Arrays.equals(mBytes, ((BlobDomain)other).mBytes);
  }

  public int hashCode()
  {
    return Arrays.hashCode(mBytes);
  }

  public String toString()
  {
    // Shown as upper-case hexadecimal through Raw: bytes 0x0A and 0xFF give "0AFF".
    return new Raw(mBytes).toString();
  }
}
