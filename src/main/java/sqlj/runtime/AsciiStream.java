package sqlj.runtime;

import java.io.InputStream;

/**
 * A stream of ASCII characters for a LONG or LOB column.
 */
public class AsciiStream extends StreamWrapper
{
  public AsciiStream(InputStream in)
  {
    super(in);
  }

  /**
   * length is the number of bytes, or -1 when it is not known.
   */
  public AsciiStream(InputStream in, int length)
  {
    super(in, length);
  }
}
