package oracle.jbo.domain;

/**
 * A value that writes itself into a key's bytes and reads itself back from them.
 */
public interface KeyAttributeInterface
{
  /**
   * getBytes and setBytes must round-trip: setBytes(getBytes()) restores the same value.
   */
  public byte[] getBytes();

  public void setBytes(byte[] bytes);
}
