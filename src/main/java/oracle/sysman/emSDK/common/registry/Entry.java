package oracle.sysman.emSDK.common.registry;

/**
 * One key of a registry with its value; the value is null for a key that only has sub-keys.
 */
public class Entry
{
  /**
   * In a subtree, the key is relative to the key asked for.
   */
  public String key;
  public String val;

  public Entry(String key, String val)
  {
    this.key = key;
    this.val = val;
  }

  public String toString()
  {
    return key + "=" + val;
  }
}
