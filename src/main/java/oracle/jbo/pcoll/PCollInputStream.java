package oracle.jbo.pcoll;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;

/**
 * Used to retrieve serialized objects from persistent store.
 * <p>
 *
 */
public class PCollInputStream extends ObjectInputStream
{
  /**
   * These are not read from the stream. They come from the constructor caller and are handed back
   * through the getters to code that receives this stream while reading. Any of them may be null.
   */
  PCollection    mColl     = null;
  PCollListener  mListener = null;
  PCollKeyInfo[] mKeyArr   = null;

  /**
   * Creates an input stream to read serialized objects, and to recreate
   * persistent keys.
   * @param parColl the parent collection that the object belongs to.
   * This stream is utilized by the Persist Manager (OraclePersistManager)
   * so that InflaterInputStream can be used to uncompress the object
   * afterwhich it is recreated.  During this process, the un-compressed
   * serialized object stream needs to re-create its container (let's call
   * it C), so the PCollInputStream is used to capture events for this
   * to happen.  The event begins when the serialized object's
   * PCollectionWriteObject method, is called by the C on every inner linked
   * PCollection object.  The event handler PCollectionListener, is used
   * by the Persist Manager, after the C had completed the deserialization
   * processing.
   */
  public PCollInputStream(PCollection   parColl,
                          PCollListener listener,
                          PCollKeyInfo[] keyArr,
                          InputStream   in)
    throws StreamCorruptedException, IOException
  {
    // ObjectInputStream reads the stream header here. So in must start with a header written by
    // ObjectOutputStream, or the constructor throws StreamCorruptedException.
    super(in);
    mColl     = parColl;
    mListener = listener;
    mKeyArr = keyArr;
  }

  /**
   * @return the collection object that the persist manager is currently
   * trying to recreate.
   */
  public PCollection getCollection()
  {
    return mColl;
  }

  /**
   * @return the event handler.
   */
  public PCollListener getListener()
  {
    return mListener;
  }

  /**
   * This returns the array given to the constructor, not a copy.
   */
  public PCollKeyInfo[] getKeyArr()
  {
    return mKeyArr;
  }
}
