package oracle.jbo.domain;

/**
 * A domain value that sends another object across the wire in its place.
 */
public interface MarshalledDomain
{
  /**
   * @return the object that is sent in place of this domain.
   */
  public Object marshal();
}
