package oracle.dss.persistence.storagemanager.bi.mapping;

/**
 * Holder for a boolean. It is used to leverage the Holder design pattern
 * and will have outputs of the methods it is used by shared with callers
 */
public class BooleanHolder
{
  /**
   * False unless the constructor is given a value.
   */
  public boolean value = false;

  public BooleanHolder()
  {
  }

  public BooleanHolder(boolean value)
  {
    this.value = value;
  }
}
