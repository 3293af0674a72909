package oracle.jbo.domain;

/**
 * The owner of a domain value, told when the domain is about to change.
 */
public interface DomainOwnerInterface
{
  /**
   * Called before the change, while the domain still holds its old value.
   */
  public void domainToBeModified(DomainInterface domain);
}
