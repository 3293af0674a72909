package oracle.jbo;

/**
 * Indicates an attempt to connect an already connected object.
 */
public class AlreadyConnectedException extends JboException
{
  /**
   * Creates a AlreadyConnectedException with a detailed message.
   */
  public AlreadyConnectedException() throws ClassNotFoundException
  {
    // No message parameters are passed, and there is no cause to attach.
    super(Class.forName("oracle.jbo.CSMessageBundle"), "25201", null);
  }

  static final long serialVersionUID = 3061266440818281996L;
}
