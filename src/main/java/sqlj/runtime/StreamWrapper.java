package sqlj.runtime;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * A byte stream passed to or read from a SQL statement, with the number of bytes it holds;
 * the length is -1 until it is known.
 */
public class StreamWrapper extends FilterInputStream
{
  private int m_length = -1;

  /**
   * Protected, so that only subclasses say what the bytes hold.
   */
  protected StreamWrapper(InputStream in)
  {
    super(in);
  }

  protected StreamWrapper(InputStream in, int length)
  {
    super(in);
    m_length = length;
  }

  public InputStream getInputStream()
  {
    return in;
  }

  public int getLength()
  {
    return m_length;
  }

  /**
   * Only records the length. The stream is neither cut nor checked.
   */
  public void setLength(int length)
  {
    m_length = length;
  }
}
