package oracle.jbo;

public class DefinitionChangedException extends JboException 
{
   static final long serialVersionUID = -1907870285304889536L;
     
  private boolean mNotFromDetailMessage = true;
  /**    This Exception wraps the given exception.
   *  @param exception
   */
  public DefinitionChangedException(Exception exception) {
    super(CSMessageBundle.class, "25044", null);
    // The wrapped exception becomes the only detail. getMessage reads it at index 0.
    Exception[] s = new Exception[1];
    s[0] = exception;
    setExceptions(s);
  }
  
  /**
   * Appends the message of the wrapped exception, except while
   * getDetailMessage is being computed.
   */
  public String getMessage()
  {
    String superMsg = super.getMessage();
    // The wrapped message is appended after a carriage return, except while getDetailMessage is
    // running.
    if (mNotFromDetailMessage)
      return new StringBuffer(superMsg).append('\r').append(getExceptions()[0].getMessage()).toString();
    else 
      return superMsg;
  }
  
  /**
   * Builds the detail message without the wrapped exception's message
   * appended by getMessage.
   */
  public String getDetailMessage()
  {
    try {
      // Restored in finally, so getMessage appends again even if building the detail message
      // throws.
      mNotFromDetailMessage = false;
      return mHelper.getDetailMessage();
    }
    finally {
      mNotFromDetailMessage = true;
    }
  }
}
