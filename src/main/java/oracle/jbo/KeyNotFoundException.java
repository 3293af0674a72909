package oracle.jbo;

public class KeyNotFoundException extends JboException {
  static final long serialVersionUID = -6273755646282283632L;

  public KeyNotFoundException(String keyRep) throws ClassNotFoundException {
    super(Class.forName("oracle.jbo.CSMessageBundle"), 
                       "27017",
                       new Object[] { keyRep });
  }
}
