package oracle.jbo;

/**
 * Indicates an attempt to connect an already connected object.
 */
public class AlreadyConnectedException extends JboException
{
  /**
   * Creates a AlreadyConnectedException with a detailed message.
   */
  public AlreadyConnectedException()
   {
    // No message parameters are passed, and there is no cause to attach.
    super(CSMessageBundle.class, "25201", null);
  }

  static final long serialVersionUID = 3061266440818281996L;
}
