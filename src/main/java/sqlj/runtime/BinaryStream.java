package sqlj.runtime;

import java.io.InputStream;

/**
 * A stream of uninterpreted bytes for a LONG or LOB column.
 */
public class BinaryStream extends StreamWrapper
{
  public BinaryStream(InputStream in)
  {
    super(in);
  }

  /**
   * length is the number of bytes, or -1 when it is not known.
   */
  public BinaryStream(InputStream in, int length)
  {
    super(in, length);
  }
}
