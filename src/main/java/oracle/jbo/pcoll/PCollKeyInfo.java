package oracle.jbo.pcoll;

import java.io.Serializable;

/**
 * This class is used to hold a key id and value which is to be stored
 * in persistent store.
 * <p>
 *
 */
public class PCollKeyInfo implements Serializable
{
  /**
   * Both fields are serialized with the object. mKey must be null or Serializable, or writing
   * fails.
   */
  public int    mKeyId;
  public Object mKey;

  /**
   * Creates a PCollKeyInfo object with a given key information
   * @param kid the key's id number, associated with a given object
   * found in the hierarchy.
   * @param key the object's actual key value.
   */
  public PCollKeyInfo(int kid, Object key)
  {
    mKeyId = kid;
    mKey   = key;
  }
}
