package sqlj.runtime;

import java.io.FilterReader;
import java.io.Reader;

/**
 * A stream of characters for a LONG or LOB column, with the number of characters it holds; the
 * length is -1 until it is known.
 */
public class CharacterStream extends FilterReader
{
  private int m_length = -1;

  public CharacterStream(Reader in)
  {
    super(in);
  }

  /**
   * length counts characters, not bytes.
   */
  public CharacterStream(Reader in, int length)
  {
    super(in);
    m_length = length;
  }

  public Reader getReader()
  {
    return in;
  }

  public int getLength()
  {
    return m_length;
  }

  /**
   * Only records the length. The data is neither cut nor checked.
   */
  public void setLength(int length)
  {
    m_length = length;
  }
}
