/*
 * Raises a CSMessageBundle message as a PersistenceException, either with a caller-given code or
 * code 26001 naming the file.
 */
package oracle.jbo;

public class NoXMLFileException extends PersistenceException {
  static final long serialVersionUID = 2412134521687873751L;

  public NoXMLFileException(String errorCode, Object[] p) {
    super(CSMessageBundle.class, errorCode, p);
  }

  public NoXMLFileException(String xmlFileName) {
     super(CSMessageBundle.class,
           "26001",
           new Object[] { xmlFileName });
  }
}
