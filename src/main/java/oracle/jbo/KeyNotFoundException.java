/*
 * Raises message 27017 of CSMessageBundle, with the given key representation as its single
 * parameter.
 */
package oracle.jbo;

public class KeyNotFoundException extends JboException {
  static final long serialVersionUID = -6273755646282283632L;

  public KeyNotFoundException(String keyRep) {
    super(CSMessageBundle.class, 
                       "27017",
                       new Object[] { keyRep });
  }
}
