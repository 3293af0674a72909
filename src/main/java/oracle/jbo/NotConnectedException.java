package oracle.jbo;

/**
   NotConnectedException is an exception that is thrown when
   the connection with the datastore is not established.
**/

public class NotConnectedException extends JboException {
  static final long serialVersionUID = -3064513809813312113L;

  public NotConnectedException() {
    // Message 25200 takes no parameters.
    super(CSMessageBundle.class, 
                       "25200",
                       null);
  }
}
