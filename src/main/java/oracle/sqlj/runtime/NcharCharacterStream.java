package oracle.sqlj.runtime;

import java.io.Reader;

import sqlj.runtime.CharacterStream;

/**
 * A character stream of a national character set (NCHAR) column.
 */
public class NcharCharacterStream extends CharacterStream
{
  public NcharCharacterStream(Reader in)
  {
    // Adds nothing to CharacterStream; only its type tells it apart.
    super(in);
  }
}
