package oracle.ewt.popup;

/**
 * Thrown when a popup is shown from a component that has no popup owner
 * among its parents.
 */
public class NoPopupOwnerException extends RuntimeException
{
  /**
   * Carries no message; the type alone says the component has no popup owner.
   */
  public NoPopupOwnerException()
  {
  }
}
