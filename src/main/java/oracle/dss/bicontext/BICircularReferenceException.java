package oracle.dss.bicontext;

import java.util.Locale;

/** This exception is thrown if a link is found to be a circular reference.
 */

public class BICircularReferenceException extends BINamingException
{
  /**
   * Every constructor passes straight to BINamingException. This class adds no state, only a
   * distinct type that catch blocks can single out.
   */
  public BICircularReferenceException()
  {
    super();
  }
  public BICircularReferenceException(String explanation)
  {
    super(explanation);
  }

    /**
     * prev is handed to BINamingException unchanged, so it stays reachable as the previous
     * exception.
     */
    public BICircularReferenceException(String str, Throwable prev)
    {
	super(str,prev);
    }
  /**
   * @parm inheritingClass tells where the package is relative to.  For example, it can be the class inheriting BINamingException.
   *    It is not necessary that it is been inherited.  It is only a parameter that will allow the BINaming toolkit to get the 
   *    bundles for a certain package
   */
  public BICircularReferenceException(Class inheritingClass, String messageId, Object[] params) 
  {
     // messageId is a key in the bundle found relative to inheritingClass's package. params fill
     // that message's placeholders, so their count must match the message.
     super(inheritingClass, messageId, params);
  }
  /**
   * @parm inheritingClass tells where the package is relative to.  For example, it can be the class inheriting BINamingException.
   *    It is not necessary that it is been inherited.  It is only a parameter that will allow the BINaming toolkit to get the 
   *    bundles for a certain package
   * @parm previous if the Exception happens deeply, then the previous is where the previous thrown exception is found.
   */
  public BICircularReferenceException(Class inheritingClass, String messageId, Object[] params, Throwable previous) 
  {
     super(inheritingClass, messageId, params, previous);
  }
  /**
   * @parm inheritingClass tells where the package is relative to.  For example, it can be the class inheriting BINamingException.
   *    It is not necessary that it is been inherited.  It is only a parameter that will allow the BINaming toolkit to get the 
   *    bundles for a certain package
   * @parm previous if the Exception happens deeply, then the previous is where the previous thrown exception is found.
   * @parm locale the localized bundle to use
   */
  public BICircularReferenceException(Class inheritingClass, String messageId, Object[] params, Locale locale, Throwable previous) 
  {
     // The locale chooses which localized variant of the bundle supplies the message.
     super(inheritingClass, messageId, params, locale, previous);
  }
}
