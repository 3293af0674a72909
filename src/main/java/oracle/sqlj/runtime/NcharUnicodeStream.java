package oracle.sqlj.runtime;

import java.io.InputStream;

import sqlj.runtime.UnicodeStream;

/**
 * A Unicode stream of a national character set (NCHAR) column.
 */
public class NcharUnicodeStream extends UnicodeStream
{
  public NcharUnicodeStream(InputStream in)
  {
    // Adds nothing to UnicodeStream; only its type tells it apart.
    super(in);
  }
}
