/*
 * Exception for variant errors; the two shorter constructors load CSMessageBundle by class name,
 * which is why they declare ClassNotFoundException.
 */
package oracle.jbo;

public  class VariantException extends JboException {
  static final long serialVersionUID = 5308326355677694631L;

  public VariantException(Class messageBundle, java.lang.String errorMsgId,
                          Object[] errorMsgParams) {
    super(messageBundle, errorMsgId, errorMsgParams);
  }



  /**
   * Same as the first constructor with CSMessageBundle as the bundle.
   */
  public VariantException(java.lang.String errorMsgId, Object[] errorMsgParams)
    throws java.lang.ClassNotFoundException {
    super(Class.forName("oracle.jbo.CSMessageBundle"), errorMsgId, errorMsgParams);
  }



  public VariantException(java.lang.String errorMsgId)
    throws java.lang.ClassNotFoundException {
    // Passes null for the message parameters.
    super(Class.forName("oracle.jbo.CSMessageBundle"), errorMsgId, null);
  }



}
