package oracle.dss.persistence.storagemanager.bi.mapping;

/**
 * Holder for an integer. It is used to leverage the Holder design pattern
 * and will have outputs of the methods it is used by shared with callers
 */
public class IntHolder
{
  /**
   * Public so that a called method can write a result the caller reads back.
   */
  public int i;

  public IntHolder(int value)
  {
    i = value;
  }
}
