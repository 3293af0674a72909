package oracle.jbo.domain;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Clob;
import java.sql.SQLException;

import oracle.jbo.Transaction;

/**
 * The character large object domain: the text of a CLOB column, read whole from the column's
 * Clob and bound to statements as a String. The streams read the text, and what is written to an
 * output stream replaces the text when that stream is closed.
 */
public class ClobDomain implements DomainInterface, LobStreamInterface, Serializable
{
  private String mText;
  private transient ByteArrayOutputStream mOut;
  private transient StringWriter mWriter;

  public ClobDomain(String text)
  {
    mText = text;
  }

  public ClobDomain(Clob clob) throws SQLException
  {
    // Clob positions start at 1. The length is cast to int, so the whole CLOB is read only when it
    // is under 2^31 characters.
    mText = clob.getSubString(1, (int)clob.length());
  }

  public Object getData()
  {
    return mText;
  }

  public void setContext(DomainOwnerInterface owner, Transaction trans, Object context)
  {
  }

  /**
   * Keeps this domain's text, which may be a pending change: the text is the whole LOB, so there
   * is no database LOB to take over.
   */
  public void syncServerLob(LobInterface serverLob)
  {
  }

  public InputStream getInputStream()
  {
    // The bytes are the text's UTF-8 encoding, so there can be more bytes than characters: "é"
    // gives two.
    return new ByteArrayInputStream(mText.getBytes(StandardCharsets.UTF_8));
  }

  public Reader getCharacterStream()
  {
    return new StringReader(mText);
  }

  public OutputStream getOutputStream()
  {
    // Bytes written here are decoded as UTF-8 at close. Malformed sequences become replacement
    // characters.
    return mOut = new ByteArrayOutputStream();
  }

  public void closeOutputStream()
  {
    // The byte and character streams are tracked separately, and each close takes only what its
    // own stream received.
    if (mOut != null)
      mText = new String(mOut.toByteArray(), StandardCharsets.UTF_8);
    mOut = null;
  }

  public Writer getCharacterOutputStream()
  {
    // Each call drops any writer still open, so only the latest writer's text is kept at close.
    return mWriter = new StringWriter();
  }

  public void closeCharacterOutputStream()
  {
    if (mWriter != null)
      mText = mWriter.toString();
    mWriter = null;
  }

  public boolean equals(Object other)
  {
    return other instanceof ClobDomain && mText.equals(((ClobDomain)other).mText);
  }

  public int hashCode()
  {
    return mText.hashCode();
  }

  public String toString()
  {
    return mText;
  }
}
