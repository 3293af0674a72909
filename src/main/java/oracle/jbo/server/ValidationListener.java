package oracle.jbo.server;

/**
 * An object that its transaction or its containing entity validates before a commit; once valid,
 * it is dropped from the list of objects to validate.
 */
public interface ValidationListener
{
  public void validate();

  /**
   * Once true, the listener is dropped from the list of objects to validate.
   */
  public boolean isValid();
}
