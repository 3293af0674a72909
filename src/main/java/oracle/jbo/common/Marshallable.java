package oracle.jbo.common;

/**
 * An object told when it has been marshalled to a client and when a client's copy of it has been
 * unmarshalled back.
 */
public interface Marshallable
{
  public void marshalled();

  /**
   * Pairs with marshalled, once a client's copy comes back.
   */
  public void unMarshalled();
}
