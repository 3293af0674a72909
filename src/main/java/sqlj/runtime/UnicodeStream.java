package sqlj.runtime;

import java.io.InputStream;

/**
 * A stream of Unicode characters, two bytes each for a LONG or LOB column.
 */
public class UnicodeStream extends StreamWrapper
{
  public UnicodeStream(InputStream in)
  {
    super(in);
  }

  /**
   * length is in bytes, two per character, so 10 characters give 20.
   */
  public UnicodeStream(InputStream in, int length)
  {
    super(in, length);
  }
}
