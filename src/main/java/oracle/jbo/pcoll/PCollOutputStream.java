package oracle.jbo.pcoll;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Used to write serialized objects to persistent store.
 * <p>
 *
 */
public class PCollOutputStream extends ObjectOutputStream
{
  /**
   * Creates an output stream to write serialized objects, carrying the
   * persistent keys of the object being written.
   * @param out the underlying stream.
   */
  public PCollOutputStream(OutputStream   out)
    throws IOException
  {
    // ObjectOutputStream writes the stream header to out here, before any object.
    super(out);
  }

  public PCollKeyInfo[] getKeyArr()
  {
    return mKeyArr;
  }

  public void setKeyArr(PCollKeyInfo[] keyArr)
  {
    mKeyArr = keyArr;
  }

  /**
   * This is never written to the stream. It stays null until setKeyArr and is only carried for
   * code that receives this stream.
   */
  private PCollKeyInfo[] mKeyArr   = null;
}
