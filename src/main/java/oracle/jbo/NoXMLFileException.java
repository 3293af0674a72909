package oracle.jbo;

public class NoXMLFileException extends PersistenceException {
  static final long serialVersionUID = 2412134521687873751L;

  public NoXMLFileException(String errorCode, Object[] p) throws ClassNotFoundException {
    super(Class.forName("oracle.jbo.CSMessageBundle"), errorCode, p);
  }

  public NoXMLFileException(String xmlFileName) throws ClassNotFoundException{
     super(Class.forName("oracle.jbo.CSMessageBundle"),
           "26001",
           new Object[] { xmlFileName });
  }
}
