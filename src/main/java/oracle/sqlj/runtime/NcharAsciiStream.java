package oracle.sqlj.runtime;

import java.io.InputStream;

import sqlj.runtime.AsciiStream;

/**
 * An ASCII stream of a national character set (NCHAR) column.
 */
public class NcharAsciiStream extends AsciiStream
{
  public NcharAsciiStream(InputStream in)
  {
    // Adds nothing to AsciiStream; only its type tells it apart.
    super(in);
  }
}
