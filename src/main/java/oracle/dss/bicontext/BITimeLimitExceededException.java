/*
 * Signals that a naming operation exceeded a time limit. Each constructor hands its arguments
 * unchanged to the BINamingException constructor with the same parameters, so message text,
 * message keys, locale and chained exceptions behave as in that superclass.
 */
package oracle.dss.bicontext;

import java.util.Locale;

public class BITimeLimitExceededException extends BINamingException {

  public BITimeLimitExceededException() {
    super();
  }

  public BITimeLimitExceededException(String msg) {
    super( msg );
  }

  public BITimeLimitExceededException(String msg, Throwable prevEx) {
    super( msg, prevEx );
  }

  public BITimeLimitExceededException( Class cl, String msgKey, Object[] params ) {
    super( cl, msgKey, params );
  }

  public BITimeLimitExceededException( Class cl, String msgKey, Object[] params, Throwable prevEx ) {
    super( cl, msgKey, params, prevEx );
  }
    
  public BITimeLimitExceededException( Class cl, String msgKey, Object[] params, Locale locale, Throwable prevEx ) {
    super( cl, msgKey, params, locale, prevEx );
  }
    
}
