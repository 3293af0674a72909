package oracle.dss.persistence.storagemanager.bi.mapping;

/**
 * Holder for a byte array. It is used to leverage the Holder design pattern
 * and will have outputs of the methods it is used by shared with callers
 */
public class ByteArrayHolder
{
  /**
   * Null until the method it is passed to fills it.
   */
  public byte[] array = null;
}
