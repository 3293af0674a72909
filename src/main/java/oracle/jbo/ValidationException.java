/*
 * Validation exception that can carry nested detail exceptions and a full row definition name. The
 * static raise helpers build one and always throw it, and getAttributeException searches the
 * nested details recursively for an attribute-level match. Custom serialization writes and reads
 * only mRowDefFullName.
 */
package oracle.jbo;

public  class ValidationException extends JboException {
  static final long serialVersionUID = 2305603018860512231L;

  protected String mRowDefFullName;

  public ValidationException(String msg) {
    super(msg);
  }



  public ValidationException(Class messageBundle, java.lang.String errorMsgId,
                             Object[] errorMsgParams) {
    super(messageBundle, errorMsgId, errorMsgParams);
  }



  public ValidationException(java.lang.String pkgName, java.lang.String errorMsgId,
                             Object[] errorMsgParams) {
    super(pkgName, errorMsgId, errorMsgParams);
  }



  public static void raise(Class messageBundle, java.lang.String errorMsgId,
                           Object[] errorMsgParams, com.sun.java.util.collections.ArrayList details) {
    // Defaults to no peer exception and mapToolsExceptions true.
    raise(messageBundle, errorMsgId, errorMsgParams, details, false, true);
  }






  public static void raise(Class messageBundle, java.lang.String errorMsgId,
                           Object[] errorMsgParams, java.util.Vector details)  {
    // This Vector form copies the details into an array and, unlike the ArrayList forms, neither
    // requests entity-to-view-object mapping nor sets the peer flag.
    ValidationException exc = new ValidationException(messageBundle, errorMsgId, errorMsgParams);
    if (details != null) {
      Object[] detailsA = new Object[details.size()];
      details.copyInto(detailsA);
      exc.setDetails(detailsA);
    }


    throw exc;
  }





  public static void raise(Class messageBundle, java.lang.String errorMsgId,
                           Object[] errorMsgParams, com.sun.java.util.collections.ArrayList details, boolean hasPeerException, boolean mapToolsExceptions)  {
    ValidationException exc = new ValidationException(messageBundle, errorMsgId, errorMsgParams);
    // Marks the exception as needing entity-to-view-object mapping before it is thrown.
    exc.setNeedsEntityToVOMapping(true);
    if (details != null) {
      exc.setDetails(details.toArray());
    }
    exc.mHasPeerException = hasPeerException;


    throw exc;
  }






  public java.lang.String getRowDefFullName() {
    return mRowDefFullName;
  }




  public ValidationException getAttributeException(java.lang.String rowDefName,
                                                   java.lang.String attrName) {
    Throwable[] exceptions = getExceptions();
    if (exceptions != null) {
      // Searches the details from last to first, so the most recently added match wins.
      for (int i = exceptions.length - 1; i >= 0; i--) {
        Throwable t = exceptions[i];
        if (t instanceof ValidationException) {
          ValidationException attrEx  =
            ((ValidationException)t).getAttributeException(rowDefName, attrName);
          if (attrEx != null) {

            // A null rowDefName accepts any match; otherwise the match counts if this exception
            // has no row definition name or the names are equal. The name compared is this
            // exception's, not the nested one's.
            String exceptionRowDefName = rowDefName != null ? getRowDefFullName() : null;
            if (exceptionRowDefName == null || rowDefName.equals(exceptionRowDefName)) {
              return attrEx;
            }
          }
        }
      }
    }
    return null;
  }




  public boolean hasAttributeException(java.lang.String attrName) {
    // A null row definition name means a match in any row definition counts.
    return getAttributeException(null, attrName) != null;
  }



  protected void setRowDefFullName(java.lang.String rowDefName) {
    mRowDefFullName = rowDefName;
  }

  private void writeObject(java.io.ObjectOutputStream out)
    throws java.io.IOException {
    // readObject must read exactly this one object, in the same order.
    out.writeObject(mRowDefFullName);
  }

  private void readObject(java.io.ObjectInputStream in)
    throws java.lang.ClassNotFoundException, java.io.IOException {
    mRowDefFullName = (String)in.readObject();
  }



}
