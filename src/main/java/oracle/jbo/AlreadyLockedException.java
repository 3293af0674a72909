package oracle.jbo;

/**
 * Indicates an attempt to lock a row is made while the row is already locked.
 * 
 */
public class AlreadyLockedException extends JboException
{
  /**
   * Creates a AlreadyLockedException with detailed message.
   * @param e the exception raised by the lock attempt
   */
  public AlreadyLockedException(Exception e)
   {
    // The lock failure is the only message parameter and is not added as a detail.
    super(CSMessageBundle.class, "26030", new Object[]{e});
  }

  static final long serialVersionUID = -8543733763602004042L;
}
