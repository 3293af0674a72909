package oracle.AWXML;

/**
 * Unchecked exception whose message is an AWXML error code. getMessage returns the text looked up
 * for that code, and getErrorCode returns the code itself.
 */
public class AWException extends RuntimeException {

  private Object[] m_arguments;

  public AWException() {
      super();
      m_arguments = null;
  }

  public AWException(String message) {
      super(message);
      m_arguments = null;
  }

  public AWException(String message, Object[] args) {
      super(message);
      // The array is cloned so that later changes to the caller's array cannot alter the arguments
      // used when formatting the message.
      if (args == null)
	  m_arguments = null;
      else
	  m_arguments = args.clone();
  }

  // Construct exception with cause
  public AWException(Throwable cause) {
     // Throwable(cause) sets the message to cause.toString(), so getErrorCode returns that text
     // instead of an AWXML code.
     super(cause);
     m_arguments = null;
  }

  // Construct exception with message and cause
  public AWException(String message, Throwable cause) {
     super(message, cause);
     m_arguments = null;
  }

  // Construct exception with message, arguments, and cause
  public AWException(String message, Object[] args, Throwable cause) {
     super(message, cause);
     if (args == null)
	 m_arguments = null;
     else
	 m_arguments = args.clone();
  }
  
  // Returns the text looked up for the error code, or the error code itself.
  @Override
  public String getMessage() {
      String errMsg = super.getMessage();
      String lookedUp;
      // Without arguments the code must start with "AWXML" to be looked up. With arguments it only
      // has to contain "AWXML".
      if (m_arguments == null) {
          lookedUp = AWExceptionCommon.getMessage(errMsg);
      } else {
          lookedUp = AWExceptionCommon.getMessage(errMsg, m_arguments);
      }
      // The lookup gives null when the code is null, empty or not an AWXML code, and the raw
      // message is returned in that case.
      if (lookedUp != null) {
        errMsg = lookedUp;
      }
      else {
	  // The error message is not in the except resource file, so return the errorcode.
	  errMsg = super.getMessage();
      }
      return errMsg;
  }

  // Returns the raw error code.
  public String getErrorCode() {
      return super.getMessage();
  }

  
}
