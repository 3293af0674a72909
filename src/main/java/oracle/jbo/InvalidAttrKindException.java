package oracle.jbo;

public class InvalidAttrKindException extends JboException 
{       
  static final long serialVersionUID = 7146596356392796762L;
  /**
   * Thrown for an invalid attribute kind.
   * @param attrKind  attribute kind passed
   */
  public InvalidAttrKindException(String attrKind) {
    // The given kind is the only message parameter and is passed unchanged.
    super(CSMessageBundle.class, "27016", new Object[] {attrKind});
  }
}
